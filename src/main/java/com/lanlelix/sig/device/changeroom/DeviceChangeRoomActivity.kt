/*
 * Moves either a whole mesh node with its sub-elements, or a single light element, into another
 * room: first over the mesh, then in the local database. initCreate picks the mode from the intent
 * action and collects the lights to move. onResume fills the room list through updateRoom. The
 * Done button stores the chosen room and calls sendChange, which sends change-room messages for
 * every unconfirmed light. The RxBus listener marks lights confirmed from subscription replies;
 * once all are confirmed, successChangeDb rewrites subscriptions and room ids, broadcasts a
 * refresh event and closes the screen, with changeSaved keeping that step from running twice.
 */
package com.lanlelix.sig.device.changeroom

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.ChangeRoomLightBean
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityDeviceChangeRoomBinding
import com.lanlelix.sig.device.add.SelectRoomAdapter
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ConfigModelSubscriptReceive
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions

class DeviceChangeRoomActivity : BaseActivity<ActivityDeviceChangeRoomBinding>() {

    /**
     * Created on the first updateRoom result and reused afterwards; it holds the picked row and
     * the room that cannot be picked.
     */
    var adapter: SelectRoomAdapter? = null
    /**
     * Read from the "selectNode" extra; later code dereferences it with !! in both modes, so
     * callers must supply it.
     */
    var sigNode: SigNode? = null
    /**
     * One tracking bean per light in lightList; its lightness, cct and state flags record which
     * subscription replies have arrived.
     */
    var elementList: MutableList<ChangeRoomLightBean> = ArrayList()
    /**
     * Elements whose room is changed: the single passed light, or every light stored for the node.
     */
    var lightList: MutableList<LightElement> = ArrayList()
    /**
     * Room the element or node is in now; the list ignores clicks on it, and -1 is passed to the
     * adapter when it is null.
     */
    var notSelectRoomId: Int? = null
    /**
     * Target room, taken from the adapter only when Done is pressed; while it is null the listener
     * never saves.
     */
    var selectRoomId: Int? = null
    /**
     * True when one light is moved; then only that light's customRoomId changes and the node's
     * other elements stay as they are.
     */
    var isLightElementChangeRoom = false
    /**
     * Set at the start of successChangeDb so that replies arriving after the save cannot run it
     * again.
     */
    private var changeSaved = false

    override fun onTitleText(): String {
        return getString(R.string.HY_ChangeRoom)
    }

    override fun createViewBinding(): ActivityDeviceChangeRoomBinding {
        return ActivityDeviceChangeRoomBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_change_room
    }

    /**
     * Reads the intent once; the action string chooses between moving one light and moving the
     * whole node.
     */
    override fun initCreate() {
        sigNode = intent.getParcelableExtra("selectNode")
        when(intent.action?:""){
            ACTION_LIGHT_ELEMENT_CHANGE_ROOM->{
                isLightElementChangeRoom=true
                val lightElement = intent.getParcelableExtra<LightElement>("LightElement")
                if(lightElement==null){
                    finish()
                    return
                }
                // A positive customRoomId overrides roomId, so the effective room is customRoomId
                // when above 0; e.g. customRoomId 0 and roomId 7 gives 7.
                notSelectRoomId = if (lightElement.customRoomId > 0){
                    lightElement.customRoomId
                }else{
                    lightElement.roomId
                }
                lightList.add(lightElement)
                setTitleText(intent.getStringExtra("Title"))
            }
            else->{
                // Node mode replaces the empty list with every light element stored under the
                // node's nid and main unicast.
                lightList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(sigNode!!.nid, sigNode!!.unicast)
                notSelectRoomId = sigNode!!.roomId

            }
        }
        // Beans are built after either branch so elementList matches lightList one to one.
        lightList.forEach { elementList.add(ChangeRoomLightBean(it)) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume shows rooms created through CreateRoomActivity when the user
        // returns.
        updateRoom()
    }

    override fun setListener() {
        // bindToLifecycle ends this bus subscription with the activity, and replies are handled on
        // the main thread.
        RxBus.toObservable(
            BaseReceiveMessage::class.java
        ).bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Only subscription replies with status 0 count. A reply for a light's unicast
                // confirms its lightness part, one for unicast+1 its CCT part; a CCT light at 5
                // needs replies for both 5 and 6.
                if(it is ConfigModelSubscriptReceive){
                    for (bean in elementList) {
                        if(bean.element is LightElement){
                            if(bean.element.unicast==it.elementAddress&& it.status==0){
                                bean.lightness=true
                            }else if(bean.element.unicast+1==it.elementAddress&& it.status==0){
                                bean.cct=true
                            }
                            // A light is done (state 1) once lightness is confirmed and, for
                            // CCT-configured lights, the CCT part too.
                            if(bean.lightness){
                                if (!(bean.element as LightElement).isLightConfigCct){
                                    bean.state=1
                                }else if(bean.cct){
                                    bean.state=1
                                }
                            }
                        }
                    }
                }
                // This check runs after every bus message, not only subscription replies; saving
                // needs all beans done, a chosen room and no earlier save.
                var done=true
                for (bean in elementList) {
                    if(bean.state!=1){
                        done=false
                    }
                }
                if(done && selectRoomId != null && !changeSaved){
                    successChangeDb()
                }

        }
        // A room created here reaches the list through updateRoom when this screen resumes.
        viewBinding.tvDeviceChangeRoomCreate.setOnClickListener{
            CreateRoomActivity.goCreateRoomActivity(this, 0)
        }

        viewBinding.tvDeviceChangeRoomCreateDone.setOnClickListener{
            // The adapter's -1 means no row is picked and is handled like null.
            selectRoomId = adapter?.selectRoomId
            if (selectRoomId == null || selectRoomId == -1) {
                ToastUtils.showShort(getString(R.string.HY_NotSelectRoomInfo))
            } else {
                sendChange()
            }

        }
    }

    /**
     * Starts the reply timeout, then sends only for lights not yet confirmed, so pressing Done
     * again after partial replies retries just the missing ones. With no lights there is nothing
     * to wait for, so the database is updated at once.
     */
    private fun sendChange() {
        startSendTimeOut()
        if (elementList.isNotEmpty()){
            for (bean in elementList) {
                if(bean.state!=1){
                    val lightElement=(bean.element as LightElement)
                    // The old room is the effective one: customRoomId when positive, otherwise
                    // roomId.
                    val oldRoomId = if (lightElement.customRoomId > 0) lightElement.customRoomId
                    else lightElement.roomId
                    // Messages go to the node's main unicast and name the element's own unicast as
                    // the one to move.
                    val dst = lightElement.mainUnicast
                    val src = lightElement.unicast
                    val newRoomId = selectRoomId!!
                    SendMessageUtil.setLightChangeRoom(dst, src, oldRoomId, newRoomId
                        , AppGlobalData.getCurrentSigNetwork()!!.appKeyBytes)
                    // CCT lights also move the element at unicast+1, with both room ids raised by
                    // one; moving element 5 from room 10 to 20 also sends element 6 from 11 to 21.
                    if ((bean.element as LightElement).isLightConfigCct){
                        SendMessageUtil.setLightChangeRoom(lightElement.mainUnicast,lightElement.unicast+1
                            ,oldRoomId+1,newRoomId+1, AppGlobalData.getCurrentSigNetwork()!!.appKeyBytes)
                    }
                }
            }
        }else{
            successChangeDb()
        }
    }
    /**
     * Writes the confirmed move to the database (or runs directly when there are no lights), then
     * refreshes other screens and closes this one.
     */
    private fun successChangeDb() {
        // Set first so any bus message handled later sees the save as done.
        changeSaved = true
        successReceive()
        DbDataUtil.deleteNodeToRoom(sigNode!!,lightList)

        //更改灯光订阅地址
        MeshNetworkDb.getSigPublisherDbTransfer().
            selectByRoomId(sigNode!!.nid,selectRoomId!!).subscribe {
                        // For each moved light the first existing entry with its unicast is
                        // removed before a fresh one is added, so a repeated move adds no second
                        // entry; the break stops the inner loop right after removing from the list
                        // it walks.
                        for (element in lightList) {
                            for (subscription in it.subscriptions) {
                                if (subscription.elementAddress == element.unicast) {
                                    it.subscriptions.remove(subscription)
                                    break
                                }
                            }
                            it.subscriptions.add(SigSubscriptions(element.unicast))
                        }
                        // The changed publisher is saved once, after all lights are processed.
                        MeshNetworkDb.getSigPublisherDbTransfer().update(it).subscribe()
                    }

        if (isLightElementChangeRoom){
            //给灯改房间
            if (lightList.isNotEmpty()) {
                for (sigElement in lightList) {
                    // A light moved back to its own roomId clears customRoomId to 0 so it follows
                    // the node again; any other room is kept as customRoomId and roomId is
                    // untouched. With roomId 3, choosing 3 gives 0 and choosing 8 gives 8.
                    if (sigElement.roomId==selectRoomId!!){
                        sigElement.customRoomId=0
                    }else{
                        sigElement.customRoomId=selectRoomId!!
                    }
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(sigElement, hashMapOf("roomId" to sigElement.roomId,"customRoomId" to sigElement.customRoomId))
                }
            }
        }else{
            //更改设备归属
            val node =
                MeshNetworkDb.getSigNodeDbTransfer().selectByDevKey(sigNode!!.deviceKey)
            // The node is read again by device key so the stored record, not the intent copy, gets
            // the new room.
            if (node != null) {
                node.roomId = selectRoomId!!
                MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                    node,
                    hashMapOf("roomId" to node.roomId)
                )
            }

            //3.1更改子设备归属
            if (lightList.isNotEmpty()) {
                // In node mode lights take the new room as roomId and drop any custom room, so all
                // of them follow the node.
                for (sigElement in lightList) {
                    sigElement.roomId = selectRoomId!!
                    sigElement.customRoomId=0
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        sigElement,
                        hashMapOf("roomId" to sigElement.roomId, "customRoomId" to sigElement.customRoomId)
                    )
                }
            }

            //3.2更改子设备归属 运动传感器
            val motionSensorElementList = MeshNetworkDb.getMotionSensorElementDbTransfer()
                .selectAllByNidAndMainUnicast(node!!.nid, node.unicast)
            // Motion sensors, light sensors, push buttons and bp elements carry only roomId; each
            // list is looked up by the node found above and set to the new room.
            if (motionSensorElementList != null && motionSensorElementList.isNotEmpty()) {
                for (motionSensorElement in motionSensorElementList) {
                    motionSensorElement.roomId = selectRoomId!!
                    MeshNetworkDb.getMotionSensorElementDbTransfer().paramsUpdate(
                        motionSensorElement,
                        hashMapOf("roomId" to motionSensorElement.roomId)
                    )

                }
            }

            //3.3更改子设备归属 光照传感器
            val lightSensorElementList = MeshNetworkDb.getLightSensorElementDbTransfer()
                .selectAllByNidAndMainUnicast(node.nid, node.unicast)
            if (lightSensorElementList != null && lightSensorElementList.isNotEmpty()) {
                for (lightSensorElement in lightSensorElementList) {
                    lightSensorElement.roomId = selectRoomId!!
                    MeshNetworkDb.getLightSensorElementDbTransfer().paramsUpdate(
                        lightSensorElement,
                        hashMapOf("roomId" to lightSensorElement.roomId)
                    )

                }
            }

            //3.4更改子设备归属 情景按钮
            val sigPushElementList =
                MeshNetworkDb.getPushElementDbTransfer()
                    .selectAllByNidAndMainUnicast(node.nid, node.unicast)
            if (sigPushElementList != null && sigPushElementList.isNotEmpty()) {
                for (sigPushElement in sigPushElementList) {
                    sigPushElement.roomId = selectRoomId!!
                    MeshNetworkDb.getPushElementDbTransfer().paramsUpdate(
                        sigPushElement,
                        hashMapOf("roomId" to sigPushElement.roomId)
                    )
                }
            }

            //3.5更改子设备归属
            val sigBpElementList = MeshNetworkDb.getSigBpElementDbTransfer()
                .selectAllByNidAndMainUnicast(node.nid, node.unicast)
            if (sigBpElementList != null && sigBpElementList.isNotEmpty()) {
                for (sigPushElement in sigBpElementList) {
                    sigPushElement.roomId = selectRoomId!!
                    MeshNetworkDb.getSigBpElementDbTransfer().paramsUpdate(
                        sigPushElement,
                        hashMapOf("roomId" to sigPushElement.roomId)
                    )
                }
            }

            //3.6更改子设备归属 应急开关
            val sigEmergencyElementList =
                MeshNetworkDb.getEmergencyElementDbTransfer()
                    .selectByNidAndMainUnicast(node.nid, node.unicast)
            // The emergency switch is a single record per node, not a list.
            if (sigEmergencyElementList != null) {
                sigEmergencyElementList.roomId = selectRoomId!!
                MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                    sigEmergencyElementList,
                    hashMapOf("roomId" to sigEmergencyElementList.roomId)
                )
            }
        }


        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
        // Both flags are OR-ed into one event so the home and device fragments refresh from one
        // message.
        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT or UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
        finish()
    }

    fun updateRoom() {
        // Loads publishers of type 1 for the current network through the scheduler transformer,
        // then fills or refreshes the room list.
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            .compose(SchedulerTransformer.transformerMayBe()).subscribe { publishers ->
                if (adapter == null) {
                    // Built only once; later loads just swap the list, so the layout manager,
                    // divider and click listener are not added again.
                    adapter = SelectRoomAdapter(R.layout.item_select_room, getHomeRoomList(publishers), notSelectRoomId?:-1)
                    val layoutManager = LinearLayoutManager(this)
                    viewBinding.rvDeviceChangeRoom.layoutManager = layoutManager
                    viewBinding.rvDeviceChangeRoom.addItemDecoration(
                        RecycleViewDivider(
                            this,
                            0
                        )
                    )
                    viewBinding.rvDeviceChangeRoom.adapter = adapter
                    adapter!!.setOnItemClickListener { adapter, view, position ->
                        if (this.adapter!!.getItem(position).sigPublisher!!.publishAddress == this.adapter!!.notSelectRoomId) {
                            return@setOnItemClickListener
                        } else {
                            this.adapter!!.setSelect(position)
                        }
                    }
                } else {
                    adapter!!.setList(getHomeRoomList(publishers))
                }
            }
    }

    /**
     * Wraps each publisher in a HomeRoomBean whose count is the number of subscriptions stored for
     * that room, read with one synchronous query per publisher.
     */
    private fun getHomeRoomList(publishers: List<SigPublisher>): MutableList<HomeRoomBean> {
        val list: MutableList<HomeRoomBean> = ArrayList()
        for (publisher in publishers) {
            list.add(
                HomeRoomBean(
                    publisher,
                    false,
                    MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        publisher.publishAddress
                    ).subscriptions.size,
                    50,
                    4000
                )
            )
        }
        return list
    }

    companion object {
        /**
         * Intent action that selects single-light mode; any other action moves the whole node.
         */
        val ACTION_LIGHT_ELEMENT_CHANGE_ROOM="action_light_element_change_room"
    }

    /**
     * Adds no behaviour of its own on timeout and only delegates to the base class.
     */
    override fun sendTimeOut() {
        super.sendTimeOut()
    }
}
