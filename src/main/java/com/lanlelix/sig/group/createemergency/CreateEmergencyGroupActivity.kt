/*
 * Lets a user build or edit an emergency-lighting group. Rooms and their emergency elements are
 * loaded from the mesh database into an expandable selector, and each tick sends subscription add
 * or delete messages to the affected elements. sendSyncMessage sends these messages one at a time,
 * and it is advanced either by the RxBus receive listener on a matching reply or by a six-second
 * timeout. After a round finishes, the on-screen ticks are rebuilt from the real results and
 * saveGroup writes the group record. Once self-test settings exist in corridorSetting, the save
 * button hands per-element settings messages to SendPatchMessageActivity, whose callback stores
 * the sent values and saves the group.
 */
package com.lanlelix.sig.group.createemergency

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy
import com.lanlelix.sig.bean.EmergencyCheckDetailBean
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityCreateEmergencyGroupBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.setting.onekey.ElementSelectorAdapter
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class CreateEmergencyGroupActivity : BaseActivity<ActivityCreateEmergencyGroupBinding>() {
    companion object{
        val CREATE_EMERGENCY_GROUP_REQUEST_CODE = 2475
    }
    /**
     * Group being built or edited. Every method dereferences it with !!, so initCreate must set it
     * before anything else runs. Its publishAddress is the group address that subscription
     * messages point at, and 0 means none has been allocated yet.
     */
    private var sigPublisher: SigPublisher? = null
    //默认0 添加 1 编辑
    private var jumpType: Int = 0

    /**
     * Created once on the first room load and reused afterwards. It shares roomDeviceList, so
     * setList and notifyDataSetChanged redraw from the same nodes that setRoomSubscription,
     * sendSyncMessage and saveGroup read.
     */
    var roomDeviceAdapter: ElementSelectorAdapter? = null
    /**
     * Holds only ExpandSelectTitleN nodes, each with ExpandObjectChildN children wrapping an
     * EmergencyElement; the casts in later loops rely on this.
     */
    val roomDeviceList: MutableList<BaseNode> = ArrayList()
    /**
     * Work queue for the current send round. setRoomSubscription clears and refills it, and
     * sendSyncMessage walks it bean by bean and message by message.
     */
    val syncMessageList: MutableList<SyncMessageBean> = ArrayList()
    /**
     * True once self-test settings are stored in corridorSetting. It switches the save button
     * between offering to leave the screen and going on to send settings.
     */
    var setupTime: Boolean = false
    override fun createViewBinding(): ActivityCreateEmergencyGroupBinding {
        return ActivityCreateEmergencyGroupBinding.inflate(
            layoutInflater
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_emergency_group
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_AddNewGroup)
    }

    override fun initCreate() {
        jumpType = intent.getIntExtra("jumpType", 0)
        if (jumpType == 0) {
            // A new group starts in the current network with an empty subscription list. Its
            // publishAddress is filled in by the callback below.
            sigPublisher = SigPublisher(
                0, 3, "", 12, getString(R.string.HY_EmergencyGroup),
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                ArrayList<SigSubscriptions>()
            )
            // In add mode the group address is allocated asynchronously. Until the callback runs,
            // publishAddress stays 0, which setRoomSubscription checks for.
            MyApplication.getInstance().httpOrDbPolicy.getApplicationId(
                this,
                1,
                IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH,
                false
            ) {
                sigPublisher!!.publishAddress = it.toInt()
                // Derives a display number from the allocated address. For example, 49155 gives
                // (49155 - 49151) / 2 = 2, so the name becomes the group resource string followed
                // by 2; integer division drops any remainder.
                val number: Int = (it.toInt() - 49151) / 2
                viewBinding.tctllCreateEmergencyGroupName.setContentText(
                    "${sigPublisher!!.name} $number"
                )

            }
        } else {
            setTitleText(getString(R.string.HY_EditGroup))
            // Edit mode takes the group from the intent extra, so the !! below throws if the
            // caller passed none.
            sigPublisher = intent.getParcelableExtra("sigPublisher")
            // Settings already stored on the group mean the self-test step is treated as done.
            setupTime = !TextUtils.isEmpty(sigPublisher!!.corridorSetting)
            viewBinding.tctllCreateEmergencyGroupName.setContentText(sigPublisher!!.name)
        }
        // Runs in both modes without waiting for the address callback above. The list only needs
        // the subscriptions, which start empty in add mode.
        setRoomList()
    }

    /**
     * Builds the room tree from the database. Every room publisher in the current network becomes
     * a title node, whose children are the emergency elements stored under that room's publish
     * address. A child starts ticked when the group's subscriptions already list its unicast. The
     * query chain goes through SchedulerTransformer, and the subscriber swaps the result into
     * roomDeviceList.
     */
    private fun setRoomList() {
        //获取房间列表
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            .toObservable().flatMap {
                val baseNodes: MutableList<ExpandSelectTitleN> =
                    ArrayList<ExpandSelectTitleN>()
                for (roomPublisher in it) {

                    val sigElementByRoomId = MeshNetworkDb.getEmergencyElementDbTransfer()
                        .selectAllByNidAndRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            roomPublisher.publishAddress
                        )
                    // A room with no emergency elements is skipped, so no empty title node reaches
                    // the adapter.
                    if (sigElementByRoomId.isNullOrEmpty()) {
                        continue
                    }
                    val deviceList: MutableList<BaseNode> = ArrayList<BaseNode>()
                    for (sigElement in sigElementByRoomId) {
                        //是否已在当前分组的订阅中
                        val isSelect =
                            if (!sigPublisher!!.subscriptions.isNullOrEmpty() && sigPublisher!!.subscriptions!!.firstOrNull { subscriptions ->
                                    subscriptions.elementAddress == sigElement.unicast
                                } != null) {
                                true
                            } else {
                                false
                            }

                        deviceList.add(
                            ExpandObjectChildN(
                                sigElement,
                                ExpandObjectChildN.SELECTOR_EMERGENCY,
                                R.mipmap.emergency,
                                isSelect
                            )
                        )


                    }
                    if (deviceList.isNotEmpty()) {
                        baseNodes.add(
                            ExpandSelectTitleN(
                                deviceList,
                                roomPublisher.name,
                                false,
                                roomPublisher.publishAddress
                            )
                        )
                    }
                }
                Observable.just(baseNodes)
            }.compose(SchedulerTransformer.transformer())
            .subscribe {
                //刷新房间列表
                roomDeviceList.clear()
                roomDeviceList.addAll(it)
                // Listeners are attached only on the first load. Later loads just hand the
                // refreshed list to the existing adapter.
                if (roomDeviceAdapter == null) {

                    viewBinding.rvCreateGroupRoom.layoutManager = LinearLayoutManager(this)

                    roomDeviceAdapter = ElementSelectorAdapter(roomDeviceList, 0)
                    viewBinding.rvCreateGroupRoom.adapter = roomDeviceAdapter

                    roomDeviceAdapter!!.addChildClickViewIds(R.id.icb_all_select)
                    roomDeviceAdapter!!.addChildClickViewIds(R.id.icb_element)
                    roomDeviceAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                        if (!MyApplication.getInstance().nrfMeshRepository.isConnectNet() && !MqttAndroidManager.isSubscribed()) {
                            ToastUtils.showLong(getString(R.string.HY_SetFail))
                            return@setOnItemChildClickListener
                        }
                        if (view.id == R.id.icb_all_select) {
                            val nodeGroup = adapter.getItem(position) as ExpandSelectTitleN
                            // The room flag is flipped before anything is sent, and a null flag
                            // counts as unticked.
                            nodeGroup.isAllSelect = !(nodeGroup.isAllSelect ?: false)

                            // The room's new all-select value is passed on as the target state for
                            // every enabled child in that room.
                            setRoomSubscription(0, nodeGroup.nodeId!!, nodeGroup.isAllSelect!!)
                        } else if (view.id == R.id.icb_element) {

                            val nodeChild = adapter.getItem(position) as ExpandObjectChildN
                            // Children marked disabled cannot be toggled.
                            if (nodeChild.isEnabled == false) {
                                return@setOnItemChildClickListener
                            }
                            // The child is flipped before sending. After the round,
                            // sendSyncMessage overwrites it with the real outcome, so a failed add
                            // does not leave the box ticked.
                            nodeChild.isSelected = !(nodeChild.isSelected ?: false)

                            setRoomSubscription(
                                1,
                                (nodeChild.childObject as EmergencyElement).unicast,
                                nodeChild.isSelected ?: false
                            )
                        }
                    }
                    roomDeviceAdapter!!.setOnItemClickListener { adapter, view, position ->
                        val nodeItem = adapter.getItem(position)
                        if (nodeItem is ExpandSelectTitleN) {

                            // Only title rows expand or collapse on a plain item tap. Child rows
                            // act only through their tick box.
                            roomDeviceAdapter!!.expandOrCollapse(position)

                        }

                    }


                } else {
                    roomDeviceAdapter!!.setList(roomDeviceList)
                }
                // Runs after every load so the button text and visibility follow setupTime and the
                // current subscriptions.
                setSelfTestTime()
            }
    }

    /**
     * Turns one tick into subscription messages. With itemType 0, itemObjId is a room's nodeId and
     * isChecked is the room's target state. Any other value makes itemObjId an element unicast
     * whose tick was just flipped. Only elements whose state differs from the target get a
     * message, and nothing is sent when none do.
     */
    private fun setRoomSubscription(itemType: Int, itemObjId: Int, isChecked: Boolean) {
        // If no group address exists yet, one is fetched and this same call is repeated from the
        // callback, so messages are not built with address 0.
        if (sigPublisher!!.publishAddress == 0) {
            MyApplication.getInstance().httpOrDbPolicy.getApplicationId(
                this,
                1,
                IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH,
                false
            ) {
                sigPublisher!!.publishAddress = it.toInt()
                setRoomSubscription( itemType, itemObjId, isChecked)
            }
            return
        }

        // Each tick starts a fresh round, and the beans of an earlier round are dropped here.
        syncMessageList.clear()
        if (itemType == 0) {//房间所有

            for (expandSelectTitle in roomDeviceList) {
                expandSelectTitle as ExpandSelectTitleN
                if (expandSelectTitle.nodeId == itemObjId) {


                    if (ObjectUtils.isEmpty(expandSelectTitle.childNode)) {
                        return
                    }
                    for (expandObjectChild in expandSelectTitle.childNode!!) {
                        expandObjectChild as ExpandObjectChildN
                        if (expandObjectChild.isEnabled == false) {
                            continue
                        }
                        val device = expandObjectChild.childObject as EmergencyElement

                        // Room children still hold their old state at this point. For example,
                        // take a room whose children are ticked, unticked, ticked: ticking the
                        // room sends one add, for the middle child only, while unticking it sends
                        // deletes for the first and third.
                        if (isChecked) {
                            if (expandObjectChild.isSelected != true) {
                                syncMessageList.add(
                                    getSubscriptSyncMessages(
                                        device,
                                        false
                                    )
                                )
                            }
                        } else {
                            if (expandObjectChild.isSelected == true) {
                                syncMessageList.add(
                                    getSubscriptSyncMessages(
                                        device,
                                        true
                                    )
                                )
                            }

                        }
                    }
                    break

                }
            }

        } else {//设备

            // The element is read back from the database by unicast. If it is missing, nothing is
            // queued and nothing is sent.
            val sigElement = MeshNetworkDb.getEmergencyElementDbTransfer()
                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, itemObjId)
            if (null != sigElement) {

                // The child was already flipped, so ticked means add and unticked means delete.
                syncMessageList.add(
                    getSubscriptSyncMessages(
                        sigElement,
                        !isChecked
                    )
                )
            }

        }

        if (!ObjectUtils.isEmpty(syncMessageList)) {
            sendSyncMessage()

        }
    }

    /**
     * Builds a one-message bean for one element: a subscription add or delete using the element's
     * main unicast, its unicast and the group's publish address. The owning node is looked up by
     * main unicast because its isNCS flag picks the last argument: 16 when it is 1, and 3
     * otherwise. oneKeyType tags the message so sendSyncMessage can tell adds from deletes when it
     * updates the ticks.
     */
    private fun getSubscriptSyncMessages(
        device: EmergencyElement,
        isDelete: Boolean
    ): SyncMessageBean {

        val syncMessageBean = SyncMessageBean(
            device.name, 0, ArrayList(), ArrayList(), 0, 0
        )
        val sigNode = MeshNetworkDb.getSigNodeDbTransfer()
            .selectByNidAndUnicast(device.nid, device.mainUnicast)

        fun deviceSubscription() {

            if (isDelete) {

                val deviceSendMessage1: MeshMessage =
                    SendMessageUtil.getSendDeleteSubscription(
                        device.mainUnicast,
                        device.unicast,
                        sigPublisher!!.publishAddress,
                        89,
                        if (sigNode.isNCS == 1) {
                            16
                        } else {
                            3
                        }
                    )
                deviceSendMessage1.oneKeyType = SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_DELETE_SETTING

                syncMessageBean.addSyncMessage(
                    deviceSendMessage1,
                    device.unicast,
                    device.mainUnicast
                )


            } else {
                val deviceSendMessage1: MeshMessage = SendMessageUtil.getSetSubscriptionMessage(
                    device.mainUnicast,
                    device.unicast,
                    sigPublisher!!.publishAddress,
                    89,
                    if (sigNode.isNCS == 1) {
                        16
                    } else {
                        3
                    }
                )
                deviceSendMessage1.oneKeyType = SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_ADD_SETTING

                syncMessageBean.addSyncMessage(
                    deviceSendMessage1,
                    device.unicast,
                    device.mainUnicast
                )

            }


        }

        deviceSubscription()

        return syncMessageBean
    }

    /**
     * Position of the message in flight, as a bean index and a message index into syncMessageList.
     * Both are -1 when nothing is in flight, which the timeout checks.
     */
    var sendNodeMessageIndex = 0
    var sendNodeIndex = 0
    /**
     * Counts automatic retry rounds. It is never reset, so retrySendMax limits retries over the
     * whole life of the screen.
     */
    var retrySendNum = 0
    /**
     * Message in flight and its target element. The receive listener matches replies against both
     * and ignores everything while they are null.
     */
    var currentMeshMessage: MeshMessage? = null
    var currentMeshMessageElementObject: SyncElementObject? = null
    /**
     * Sends the next pending message or, when none remain, closes the round. A bean is pending
     * while isSendRetry is 0 and successNum is below its message count. Inside it, the first
     * message whose successSendNum is not 1 is sent, the timeout is armed and the method returns.
     * Replies and timeouts call it again, so it runs once per message and once more to finish.
     */
    private fun sendSyncMessage() {
        // An empty queue here means there is no work: a failure toast is shown and the screen
        // closes after half a second.
        if (ObjectUtils.isEmpty(syncMessageList)) {
            ToastUtils.showShort(getString(R.string.HY_SetFail))
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 500)
            return
        }

        // Reset before the search, so that the timeout and the listener see -1 and null once the
        // round is over.
        sendNodeIndex = -1
        sendNodeMessageIndex = -1
        currentMeshMessage = null
        currentMeshMessageElementObject = null
        for ((i, syncMessage) in syncMessageList.withIndex()) {
            // Beans marked 2 by a timeout are skipped for the rest of this pass, so one silent
            // element cannot stall the others.
            if (syncMessage.isSendRetry != 0) {
                continue
            }
            if ((syncMessage.successNum ?: 0) >= syncMessage.messageList.size) {
                continue
            }
            for ((j, meshMessage) in syncMessage.messageList.withIndex()) {
                if (meshMessage.successSendNum == 1) {
                    continue
                } else {
                    sendNodeIndex = i
                    sendNodeMessageIndex = j
                    currentMeshMessage = meshMessage
                    currentMeshMessageElementObject =
                        syncMessage.elementObjectList[j]
                    startSendTimeOut(tipMsg = getString(R.string.HY_Setting))
                    startSendMessageTimeOutTask()
                    SendMessageUtil.sendMeshMessage(meshMessage)
                    return
                }
            }

        }
        // Nothing is in flight any more, so the pending six-second timer is cancelled.
        sendMessageDisposable.clear()

        var isAllSuccess = true//远程全部成功
        var isHasFailAndWait = false//存在失败待重发的
        // Any bean still marked 2 means at least one message timed out. Otherwise the round counts
        // as fully successful.
        for (syncMessage in syncMessageList) {
            if (syncMessage.isSendRetry == 2) {//需要失败重发
                isAllSuccess = false
                isHasFailAndWait = true
                break
            }
        }

        //更改展示UI
        for (syncMessageBean in syncMessageList) {

            // Each bean is matched to its tick box by its first element's unicast. The labelled
            // break stops at the first match across all rooms.
            outerloop@ for (roomDevice in roomDeviceList) {
                roomDevice as ExpandSelectTitleN
                if (ObjectUtils.isEmpty(roomDevice.childNode)) {
                    continue
                }
                for (expandObjectChild in roomDevice.childNode!!) {
                    expandObjectChild as ExpandObjectChildN
                    if ((expandObjectChild.childObject as EmergencyElement).unicast == syncMessageBean.elementObjectList[0].unicast) {
                        // For an add, the box stays ticked only if every message in the bean
                        // succeeded. For a delete, it stays ticked only if the delete did not
                        // fully succeed. Either way the box follows the result rather than the
                        // tap.
                        if ((syncMessageBean.messageList[0]).oneKeyType == SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_ADD_SETTING) {//订阅绑定
                            expandObjectChild.isSelected =
                                syncMessageBean.isAllSuccess()
                        } else if ((syncMessageBean.messageList[0]).oneKeyType == SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_DELETE_SETTING) {//订阅解绑
                            expandObjectChild.isSelected =
                                !syncMessageBean.isAllSuccess()
                        }
                        break@outerloop
                    }
                }

            }

        }
        //分类是否全选
        for (roomDevice in roomDeviceList) {
            roomDevice as ExpandSelectTitleN
            // A room with no children counts as all selected, because the flag starts true and the
            // loop is skipped.
            var isAllSelect = true
            if (!ObjectUtils.isEmpty(roomDevice.childNode)) {
                for (expandObjectChild in roomDevice.childNode!!) {
                    if ((expandObjectChild as ExpandObjectChildN).isSelected != true) {
                        isAllSelect = false
                        break
                    }
                }
            }
            roomDevice.isAllSelect = isAllSelect
        }
        roomDeviceAdapter!!.notifyDataSetChanged()
        // A fully successful round persists the new subscriptions through saveGroup. The button
        // then reads Next when settings exist and Done otherwise.
        if (isAllSuccess) {
            saveGroup()
            if (setupTime) {
                viewBinding.tvCreateEmergencyGroupSave.text = getString(R.string.HY_Next)
            } else
            //设置完成
                viewBinding.tvCreateEmergencyGroupSave.text = getString(R.string.HY_Done)
            successReceive()
            return
        }

        if (isHasFailAndWait) {
            // Retry path, allowing one round with the default retrySendMax of 1. Failed messages
            // get successSendNum -1 and their beans go back to 0, so the recursive call resends
            // only those. For example, in a two-message bean where the first got a reply and the
            // second timed out, only the second is resent.
            if (isAutoRetrySend && retrySendNum < retrySendMax) {
                for (syncMessage in syncMessageList) {
                    if (syncMessage.isSendRetry == 2) {
                        for (message in syncMessage.messageList) {
                            if (message.successSendNum != 1) {
                                message.successSendNum = -1
                            }
                        }
                        syncMessage.isSendRetry = 0
                    }
                }
                retrySendNum++
                sendSyncMessage()
                return
            } else {
                // Retries are used up, so automatic retry is switched off for the rest of the
                // session. The failure toast appears only when the round held a single bean.
                isAutoRetrySend = false
                runOnUiThread {
                    successReceive()
                    if (syncMessageList.size == 1) {
                        ToastUtils.showLong(getString(R.string.HY_SetFail))
                    }
                }

            }

        }


    }

    /**
     * Arms a six-second timer for the message in flight, replacing any earlier one. When it fires
     * with a message in flight, that message is marked 0 and its bean 2, and sendSyncMessage moves
     * on to the next bean. With nothing in flight, it only turns automatic retry off. The timer is
     * observed on the main thread, the same thread the receive listener uses.
     */
    fun startSendMessageTimeOutTask() {
        sendMessageDisposable.clear()
        Observable.timer(6, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    sendMessageDisposable.add(d)
                }

                override fun onNext(t: Long) {
                    if (sendNodeIndex > -1) {
                        syncMessageList[sendNodeIndex].isSendRetry = 2
                        syncMessageList[sendNodeIndex].messageList[sendNodeMessageIndex].successSendNum = 0
                        sendSyncMessage()
                    } else {
                        //没有正在发送的指令，不再自动重发
                        isAutoRetrySend = false
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Holds at most one timer subscription at a time, because startSendMessageTimeOutTask clears
     * it before adding.
     */
    val sendMessageDisposable = CompositeDisposable()
    //是否自动重试发送指令
    var isAutoRetrySend = true

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending timer so that its callback does not touch the list after the screen is
        // gone.
        sendMessageDisposable.clear()
    }

    //自动重发的最大次数
    var retrySendMax = 1
    /**
     * Rebuilds the group's subscription list from the ticked children and writes the group to the
     * database, taking the name from the name field at this moment. A new group left with no
     * subscriptions is deleted if a record for its address already exists; otherwise the record is
     * inserted or updated. Other screens are then notified through RxBus, and the bottom bar is
     * refreshed.
     */
    private fun saveGroup() {

        val subscriptions = ArrayList<SigSubscriptions>()
        for (roomDevice in roomDeviceList) {
            roomDevice as ExpandSelectTitleN
            if (ObjectUtils.isEmpty(roomDevice.childNode)) {
                continue
            }
            for (expandObjectChild in roomDevice.childNode!!) {
                expandObjectChild as ExpandObjectChildN
                if (expandObjectChild.isSelected == true) {
                    subscriptions.add(
                        SigSubscriptions(
                            (expandObjectChild.childObject as EmergencyElement).unicast
                        )
                    )
                }
            }

        }
        sigPublisher!!.subscriptions = subscriptions
        sigPublisher!!.name = viewBinding.tctllCreateEmergencyGroupName.getContentText()
        // The stored record is found by network and publish address, and that lookup decides
        // between insert and update below.
        val existingPublisher = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectByNidAndRoomId(sigPublisher!!.nid, sigPublisher!!.publishAddress)
        if (sigPublisher!!.subscriptions.isNullOrEmpty() && jumpType == 0 && existingPublisher != null) {
            MeshNetworkDb.getSigPublisherDbTransfer()
                .deleteByNidPublishAddressHttp(sigPublisher!!.nid, existingPublisher)
        } else {
            if (existingPublisher == null) {
                LogUtil.i("数据库没有 插入新的：" + sigPublisher!!.publishAddress)
                // The generated row id is copied back onto sigPublisher.
                MeshNetworkDb.getSigPublisherDbTransfer().insert(sigPublisher)
                    .subscribe { id -> sigPublisher!!.id = id.toInt() }
            } else {

                MeshNetworkDb.getSigPublisherDbTransfer().update(sigPublisher)
                    .subscribe()
            }

        }

        RxBus.send(
            UpdateMainFragmentEvent(
                UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT
            )
        )
        setSelfTestTime()
    }

    /**
     * Wires the RxBus reply stream and the screen's buttons. A reply is accepted only while a
     * message is in flight and only if it carries that message's expected receive opcode. It must
     * also come from the target address, unless the target is the broadcast address. On acceptance
     * the message counts as a success and the next one is sent, which re-arms or clears the timer.
     */
    override fun setListener() {
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                if (isDestroyed) {
                    return@subscribe
                }

                if (currentMeshMessage == null) {
                    return@subscribe
                }
                if (it.opCode == currentMeshMessage!!.receiveOpCode) {

                    if (it.src != currentMeshMessage!!.uncaist && currentMeshMessage!!.uncaist != SendMessageUtil.BROADCAST_ADDRESS) {
                        return@subscribe
                    }

                    LogUtils.i(
                        "收到的指令opCode:" + it.opCode + " src:" + it.src,
                        "nodeIndex:" + sendNodeIndex + " messageIndex:" + sendNodeMessageIndex,
                        "nodeMessages:" + syncMessageList[sendNodeIndex].messageList.size + " elementObjects:" + syncMessageList[sendNodeIndex].elementObjectList.size
                    )
                    // Even for a broadcast target, the sender must be the element in flight or its
                    // main unicast.
                    if (currentMeshMessageElementObject!!.unicast != it.src && currentMeshMessageElementObject!!.mainUnicast != it.src) {
                        return@subscribe
                    }
                    // sendSyncMessage reads successNum and successSendNum to skip finished beans
                    // and messages.
                    syncMessageList[sendNodeIndex].successNum = (syncMessageList[sendNodeIndex].successNum ?: 0) + 1
                    syncMessageList[sendNodeIndex].messageList[sendNodeMessageIndex].successSendNum = 1
                    sendSyncMessage()
                }


            }

        // Opens the self-test settings with the current values. The result comes back through
        // onActivityResult.
        viewBinding.tctllCreateEmergencyGroupCheck.setOnClickListener {
            val intent = Intent(this, CreateEmergencyGroupSettingActivity::class.java)
            intent.putExtra(
                "emergencyCheckDetailBean",
                getEmergencyCheckDetailBeanFromCorridorSetting()
            )
            startActivityForResult(
                intent,
                CreateEmergencyGroupSettingActivity.CREATE_EMERGENCY_GROUP_SETTING_REQUEST_CODE
            )
        }
        viewBinding.tvCreateEmergencyGroupSave.setOnClickListener {
            // Without settings, save only offers to leave the screen. The subscriptions were
            // already stored by saveGroup after each successful round.
            if (!setupTime) {
                OkCancelDialog(
                    this,
                    getString(R.string.HY_ExitNotEmergencySetInfo),
                    "",
                    getString(R.string.HY_Exit),
                    getString(R.string.HY_Continue)
                ).setOkOnClickListener {
                    finish()
                }.show()
                return@setOnClickListener
            }
            sigPublisher!!.name = viewBinding.tctllCreateEmergencyGroupName.getContentText()
            goSendActivity()
        }
        viewBinding.tctllCreateEmergencyGroupName.setOkOnClickListener {
            // In edit mode a name change is written at once. In add mode it is picked up by the
            // next saveGroup.
            if (jumpType == 1) {
                saveGroup()
            }
        }
    }

    /**
     * Syncs the bottom bar and the check row with setupTime. The save button is shown only when
     * the stored subscription list is non-empty. That list changes only in saveGroup, so in add
     * mode the button appears after the first successful round.
     */
    private fun setSelfTestTime() {

        if (setupTime) {
            viewBinding.tvCreateEmergencyGroupSave.text = getString(R.string.HY_Next)
            viewBinding.tctllCreateEmergencyGroupCheck.setContentText("")
            viewBinding.tctllCreateEmergencyGroupCheck.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
        } else {
            viewBinding.tvCreateEmergencyGroupSave.text = getString(R.string.HY_Done)
            viewBinding.tctllCreateEmergencyGroupCheck.setContentText("N/A")
            viewBinding.tctllCreateEmergencyGroupCheck.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
        }
        if (!ObjectUtils.isEmpty(sigPublisher!!.subscriptions)) {
            viewBinding.tvCreateEmergencyGroupSave.visibility = View.VISIBLE
        } else {
            viewBinding.tvCreateEmergencyGroupSave.visibility = View.GONE
        }
    }


    /**
     * Builds a batch for every subscribed element from the current settings and hands it to
     * SendPatchMessageActivity. Each bean holds two messages. The first is a DALI message or an
     * extend-time message, depending on whether the node has DALI emergency info; the second is
     * the self-check message. The callback stores each sent value on the element row, and on
     * success saves the group and closes the screen.
     */
    private fun goSendActivity() {
        if (!ObjectUtils.isEmpty(sigPublisher!!.subscriptions)) {
            val syncMessageList = ArrayList<SyncMessageBean>()
            val emergencyCheckDetailBean = getEmergencyCheckDetailBeanFromCorridorSetting()

            for (subscription in sigPublisher!!.subscriptions) {
                val sigElement = MeshNetworkDb.getEmergencyElementDbTransfer()
                    .selectByNidAndUnicast(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        subscription.elementAddress
                    )
                val sigNode = MeshNetworkDb.getSigNodeDbTransfer()
                    .selectByNidAndUnicast(sigElement.nid, sigElement.mainUnicast)

                val syncMessageBean = SyncMessageBean(
                    sigElement.name, 0, ArrayList(), ArrayList(),
                )
                // The DALI payload is eight bytes: six zeros, then the low byte of maxTestDelay
                // and the low byte of extendDaliEmergencyTime. Higher bits of either value are
                // dropped, so 300 is sent as 44.
                if (sigNode.deviceInfo.daliEmergencyInfo != null) {
                    //设置扩展时间
                    val deviceSendMessage1: MeshMessage =
                        SendMessageUtil.getSetEmergenciesOpenCode(
                            sigElement!!.unicast,
                            SendMessageUtil.EMERGENCY_SECOND_DALI_EMERGENCY_86,
                            byteArrayOf(
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                emergencyCheckDetailBean.maxTestDelay.and(0xFF)
                                    .toByte(),
                                emergencyCheckDetailBean.extendDaliEmergencyTime.and(
                                    0xFF
                                )
                                    .toByte()
                            ),
                            SendMessageUtil.ONE_KEY_EMERGENCY_DALI_SETTING
                        )
                    syncMessageBean!!.addSyncMessage(
                        deviceSendMessage1,
                        sigElement.unicast,
                        sigElement.mainUnicast
                    )
                }else{
                    //设置扩展时间
                    val deviceSendMessage1: MeshMessage = SendMessageUtil.getSetEmergenciesOpenCode(
                        sigElement!!.unicast,
                        SendMessageUtil.EMERGENCY_SECOND_EXTEND_EMERGENCY_TIME,
                        byteArrayOf(
                            emergencyCheckDetailBean!!.extendEmergencyTime.and(
                                0xFF
                            ).toByte()
                            ,
                            (emergencyCheckDetailBean!!.extendEmergencyTime shr 8).and(
                                0xFF
                            ).toByte()
                        ),
                        SendMessageUtil.ONE_KEY_EMERGENCY_EXTEND_TIME_SETTING
                    )
                    syncMessageBean!!.addSyncMessage(
                        deviceSendMessage1,
                        sigElement.unicast,
                        sigElement.mainUnicast
                    )
                }
                //自检设置
                // 放电类型在bit6（大于等于2时按1处理），年检开始类型在bit7，年检结束类型在低5位
                val selfCheckInt = ((if (emergencyCheckDetailBean.dischargeType >= 2) 1 else emergencyCheckDetailBean.dischargeType) shl 6) or
                emergencyCheckDetailBean.endYearCheckType.and(0x1f) or
                (emergencyCheckDetailBean.beginYearCheckType shl 7)
                // Worked example for the flags byte: dischargeType 3 is clamped to 1, giving 64;
                // endYearCheckType 5 gives 5; beginYearCheckType 1 gives 128. That makes
                // selfCheckInt 197, which toByte sends as -59. The payload carries selfCheckMonth
                // as three little-endian bytes and selfCheckMinute as two, so 0x010203 becomes 03
                // 02 01.
                val deviceSendMessage: MeshMessage = SendMessageUtil.getSetEmergenciesOpenCode(
                    sigElement!!.unicast,
                    SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT,
                    byteArrayOf(
                        emergencyCheckDetailBean.selfCheckMonth.and(0xFF).toByte(),
                        emergencyCheckDetailBean.selfCheckMonth.shr(8).and(0xFF).toByte(),
                        emergencyCheckDetailBean.selfCheckMonth.shr(16).and(0xFF).toByte(),
                        emergencyCheckDetailBean.selfCheckMinute.and(0xFF).toByte(),
                        emergencyCheckDetailBean.selfCheckMinute.shr(8).and(0xFF).toByte(),
                        0x03,
                        selfCheckInt.toByte()
                    ),
                    SendMessageUtil.ONE_KEY_EMERGENCY_MONTH_CHECK_SETTING
                )
                syncMessageBean!!.addSyncMessage(
                    deviceSendMessage,
                    sigElement.unicast,
                    sigElement.mainUnicast
                )
                // One bean per subscribed element, in subscription order.
                syncMessageList.add(syncMessageBean!!)
            }
            if (!ObjectUtils.isEmpty(syncMessageList)) {
                // Sending and retrying for this batch are left to SendPatchMessageActivity; this
                // screen's own queue and timer play no part in it.
                SendPatchMessageActivity.sendMessagesForCallBack(
                    this,
                    getString(R.string.HY_BatchSetEmergency),
                    syncMessageList,
                    object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                        override fun onNextMessage(
                            sendMessage: MeshMessage, elementObject: SyncElementObject
                        ) {
                            // The element is re-read by unicast and the settings are re-parsed.
                            // Then only the fields that belong to this message's oneKeyType are
                            // written with paramsUpdate.
                            val sigElement = MeshNetworkDb.getEmergencyElementDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    elementObject.unicast
                                )
                            val emergencyCheckDetailBean =
                                getEmergencyCheckDetailBeanFromCorridorSetting()
                            //自检设置
                            when (sendMessage.oneKeyType) {
                                SendMessageUtil.ONE_KEY_EMERGENCY_MONTH_CHECK_SETTING -> {
                                    sigElement.dischargeType = emergencyCheckDetailBean.dischargeType
                                    sigElement.endYearCheckType =
                                        emergencyCheckDetailBean.endYearCheckType
                                    sigElement.beginYearCheckType =
                                        emergencyCheckDetailBean.beginYearCheckType
                                    sigElement.selfCheckMonth =
                                        emergencyCheckDetailBean.selfCheckMonth
                                    sigElement.selfCheckMinute =
                                        emergencyCheckDetailBean.selfCheckMinute
                                    MeshNetworkDb.getEmergencyElementDbTransfer()
                                        .paramsUpdate(
                                            sigElement, hashMapOf(
                                                Pair("dischargeType", sigElement.dischargeType),
                                                Pair(
                                                    "endYearCheckType",
                                                    sigElement.endYearCheckType
                                                ),
                                                Pair(
                                                    "beginYearCheckType",
                                                    sigElement.beginYearCheckType
                                                ),
                                                Pair(
                                                    "selfCheckMonth",
                                                    sigElement.selfCheckMonth
                                                ),
                                                Pair(
                                                    "selfCheckMinute",
                                                    sigElement.selfCheckMinute
                                                )
                                            )
                                        )
                                }
                                // Besides the extend time, this branch also stores
                                // endYearCheckType.
                                SendMessageUtil.ONE_KEY_EMERGENCY_EXTEND_TIME_SETTING -> {
                                    sigElement.extendEmergencyTime =
                                        emergencyCheckDetailBean.extendEmergencyTime
                                    sigElement.endYearCheckType =
                                        emergencyCheckDetailBean.endYearCheckType
                                    MeshNetworkDb.getEmergencyElementDbTransfer()
                                        .paramsUpdate(
                                            sigElement, hashMapOf(
                                                Pair(
                                                    "extendEmergencyTime",
                                                    sigElement.extendEmergencyTime
                                                ),
                                                Pair(
                                                    "endYearCheckType",
                                                    sigElement.endYearCheckType
                                                )
                                            )
                                        )
                                }
                                SendMessageUtil.ONE_KEY_EMERGENCY_DALI_SETTING -> {
                                    // The full DALI time is stored as a Long, not the single byte
                                    // that was sent.
                                    sigElement.extendEmergencyTime =
                                        emergencyCheckDetailBean.extendDaliEmergencyTime.toLong()
                                    sigElement.maxTestDelay = emergencyCheckDetailBean.maxTestDelay
                                    MeshNetworkDb.getEmergencyElementDbTransfer()
                                        .paramsUpdate(
                                            sigElement, hashMapOf(
                                                Pair(
                                                    "extendEmergencyTime",
                                                    sigElement.extendEmergencyTime
                                                ),
                                                Pair(
                                                    "maxTestDelay",
                                                    sigElement.maxTestDelay
                                                )
                                            )
                                        )
                                }

                            }


                        }

                        // Saves the group with the current ticks and closes this screen.
                        override fun onSuccess() {
                            saveGroup()
                            this@CreateEmergencyGroupActivity.finish()
                        }

                        override fun onIgnoredSave(syncMessageList: ArrayList<SyncMessageBean>) {
                        }


                        override fun onError() {

                        }

                    },
                    SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Default.type,
                    SendPatchMessageActivity.Companion.SyncTypeEnum.Group.type
                )
            }

        } else
        {
            // Nothing is subscribed, so there is nothing to configure.
            ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
        }
    }

    /**
     * Returns the stored self-test settings. If corridorSetting is empty or its JSON throws while
     * parsing, a default bean is returned instead.
     */
    private fun getEmergencyCheckDetailBeanFromCorridorSetting(): EmergencyCheckDetailBean {
        return if (TextUtils.isEmpty(sigPublisher!!.corridorSetting)) {
            EmergencyCheckDetailBean()
        } else {
            try {
                GsonUtils.fromJson(
                    sigPublisher!!.corridorSetting,
                    EmergencyCheckDetailBean::class.java
                )
            } catch (e: Exception) {
                EmergencyCheckDetailBean()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CreateEmergencyGroupSettingActivity.CREATE_EMERGENCY_GROUP_SETTING_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned settings are kept as JSON in corridorSetting, the same form that
                // getEmergencyCheckDetailBeanFromCorridorSetting parses.
                sigPublisher!!.corridorSetting = GsonUtils.toJson(
                    data!!.getParcelableExtra<Parcelable>("emergencyCheckDetailBean")
                )
                RxBus.send(
                    UpdateMainFragmentEvent(
                        UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT
                    )
                )
                setupTime = true
                setSelfTestTime()
                // Only edit mode saves right away. In add mode the settings reach the database
                // with the next saveGroup.
                if (jumpType == 1) {
                    saveGroup()
                }
            } else {
                // Cancelling the settings screen leaves setupTime matching the stored settings.
                setupTime = !TextUtils.isEmpty(sigPublisher!!.corridorSetting)
                setSelfTestTime()
            }
        }
    }

}
