/*
 * Compares the timers stored on one light element with the schedules in the local mesh database,
 * and lets the user pause, resume, edit or delete them. initCreate loads the element. init sorts
 * the local schedules into groups and asks the light for a bitmap of its used timer indexes. The
 * RxBus subscription in onResume receives that bitmap, and sendNoSendIndex then requests one index
 * at a time; each reply sorts one timer into a group and triggers the next request. When no index
 * is left, refreshUi fills the list. Taps on a timer lead to goAddActivity, which sends the change
 * to every light of the bound scene and then updates or deletes the database row.
 */
package com.lanlelix.sig.setting.scheduling.check

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.ProjectConfig
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.ExpandCheckSchedulingChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.FlagSigSchedule
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity.Companion.OnSendPatchMessageCallback
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity.Companion.SyncTypeEnum
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BackSchedulingIndexReceive
import com.lanlelix.sig.gateway.receive.BackSchedulingReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.setting.scheduling.AddSchedulingActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Serializable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigSchedule
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * 检查灯上的定时器与本地数据库中的定时器是否一致
 */
class CheckSchedulingActivity : BaseActivity<LayoutRvBinding>() {

    /**
     * Created on the first refreshUi and reused afterwards; later passes only replace its data.
     */
    var checkSchedulingAdapter: CheckSchedulingAdapter? = null

    //0：打开或关闭定时器  1：删除定时器
    private var goSendJump = 0

    /**
     * The element whose unicast address is queried; set in initCreate and read with !! everywhere
     * else, so init must not run before it is set.
     */
    var lightElement: LightElement? = null
    /**
     * The same object as the tapped item's sigSchedule, and goAddActivity's callbacks write this
     * reference to the database, so any change made to sigSchedule there is what gets saved.
     */
    var openOrCloseOrDeleteSchedule: SigSchedule? = null

    /**
     * Keys are timer indexes 0..15 taken from the device bitmap, and false means not yet
     * requested; the LinkedHashMap insertion order fixes the order in which sendNoSendIndex asks
     * for them.
     */
    var needSendMap: MutableMap<Int, Boolean> = LinkedHashMap() // <Integer:index,Boolean:是否已经发送消息>

    //数据库中定时器及标识
    var dbSchedulingList: MutableList<FlagSigSchedule> = ArrayList()

    //列表展示
    var viewScheduleList: MutableList<ExpandTitleN> = ArrayList()


    /**
     * No listeners are set here; all click handling is attached to the adapter in refreshUi.
     */
    override fun setListener() {

    }

    override fun onTitleText(): String = getString(R.string.HY_CheckSchedule)

    override fun createViewBinding() = LayoutRvBinding.inflate(layoutInflater)
    override fun getLayoutId() = R.layout.layout_rv

    /**
     * An element id of 0 or below, which includes a missing extra since the default is 0, closes
     * the screen before any query runs.
     */
    override fun initCreate() {
        val elementId = intent.getIntExtra("elementId", 0)
        if (elementId <= 0) {
            ToastUtils.showShort("error data")
            finish()
            return
        }
        // Looks the element up by the current network's nid, with the passed id used as the
        // unicast; getCurrentSigNetwork is asserted non-null.
        lightElement =
            MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                elementId
            )
        init()
    }

    /**
     * When the activity comes back after being stopped, for example after an activity it started,
     * the whole comparison is redone with fresh database data.
     */
    override fun onRestart() {
        super.onRestart()
        init()
    }

    /**
     * Rebuilds the four groups and the local flags from scratch, then starts the device query.
     */
    private fun init() {
        dbSchedulingList.clear()
        viewScheduleList.clear()
        // The four groups are later addressed by the ExpandCheckSchedulingChildN constants used as
        // list indexes, so the order of these adds must match the values of those constants.
        viewScheduleList.add(
            ExpandTitleN(
                ArrayList(),
                getString(R.string.HY_CheckScheduleNotExist)
            )
        ) //不存在
        viewScheduleList.add(
            ExpandTitleN(
                ArrayList(),
                getString(R.string.HY_CheckScheduleNotSame)
            )
        ) //存在不一致的数据
        viewScheduleList.add(
            ExpandTitleN(
                ArrayList(),
                getString(R.string.HY_CheckScheduleNotSaved)
            )
        ) //不存在的本地数据
        viewScheduleList.add(
            ExpandTitleN(
                ArrayList(),
                getString(R.string.HY_CheckScheduleNormal)
            )
        ) //正常

        //查询本地数据库中定时器列表，所有有添加到灯的相关的定时器
        for (schedule: SigSchedule in MeshNetworkDb.getSigScheduleDbTransfer()
            .selectAllByNid(lightElement!!.nid)) {
            // A schedule on a default scene counts for this light directly. One with isActive 0 is
            // placed in the normal group now, without waiting for the device; active ones are
            // grouped only when the device reply arrives in onResume. isNormal is passed as
            // FlagSigSchedule's second constructor argument.
            if (DbDataUtil.isDefaultScene(schedule.sceneNumber)) {
                val isNormal = schedule.isActive == 0
                dbSchedulingList.add(FlagSigSchedule(schedule, isNormal))
                if (isNormal) {
                    viewScheduleList[ExpandCheckSchedulingChildN.NORMAL].childNode!!.add(
                        ExpandCheckSchedulingChildN(schedule, ExpandCheckSchedulingChildN.NORMAL)
                    )
                }
            } else {
                // Other schedules count only if their scene row exists and lists this light's
                // unicast; a missing scene skips the schedule.
                val scene: SigScene =
                    MeshNetworkDb.getSigSceneDbTransfer()
                        .selectSceneByNidAndScene(lightElement!!.nid, schedule.sceneNumber)
                        ?: continue
                for (element: SceneLightElement in scene.lights) {
                    val elementId = element.elementId
                    if (elementId == lightElement!!.unicast) {
                        val isNormal = schedule.isActive == 0
                        dbSchedulingList.add(FlagSigSchedule(schedule, isNormal))
                        if (isNormal) {
                            viewScheduleList[ExpandCheckSchedulingChildN.NORMAL].childNode!!.add(
                                ExpandCheckSchedulingChildN(schedule, ExpandCheckSchedulingChildN.NORMAL)
                            )
                        }
                    }
                }
            }
        }
        // Calls startOrAnewTimeOut with a dialog and then sends the index request; sendNoSendIndex
        // calls it again before each later request.
        startOrAnewTimeOut(isShowDialog = true)
        SendMessageUtil.getSchedulingIndex(lightElement!!.unicast)

    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // A subscription is made on each resume and bound to the lifecycle with bindToLifecycle.
        // Replies are handled on the main thread because they modify the lists that back the UI.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                if (it is BackSchedulingIndexReceive) {
                    // Each set bit in the low 16 bits marks a used timer index. For example,
                    // schedules = 0x0005 has bits 0 and 2 set, so indexes 0 and 2 are added as not
                    // yet requested. A value of 0 adds nothing.
                    if (it.schedules > 0) {
                        for (i in 0 until 16) {
                            if (it.schedules and (0x1 shl i) != 0) {
                                needSendMap[i] = false
                                LogUtil.i("有定时器Index:$i")
                            }
                        }
                    }
                    // If the map is empty, this ends the query at once and builds the list.
                    sendNoSendIndex()
                } else if (it is BackSchedulingReceive) {
                    // A reply without a schedule only calls successReceive; it neither requests
                    // further indexes nor calls refreshUi.
                    if (it.sigSchedule == null){
                        LogUtil.e("it.sigSchedule == null 返回")
                        successReceive()
                    }else{
                        var flag = false
                        if (dbSchedulingList.isNotEmpty()){
                            // Matches by scheduleId. Any match marks the local schedule as present
                            // on the device, so refreshUi will not put it in the not-saved group.
                            for (flagSchedule in dbSchedulingList){
                                if (it.sigSchedule.scheduleId == flagSchedule.sigSchedule.scheduleId){
                                    LogUtil.i("本地数据库存在的定时器 id ：${it.sigSchedule.scheduleId}")
                                    flagSchedule.isExistDevice = true
                                    // Schedules with isActive 0 were already put in the normal
                                    // group by init, so only active ones are classified here. A
                                    // schedule equal to the device copy, by SigSchedule's equals,
                                    // goes to normal; otherwise it goes to not same.
                                    if (flagSchedule.sigSchedule.isActive != 0){
                                        if (it.sigSchedule == flagSchedule.sigSchedule){
                                            viewScheduleList[ExpandCheckSchedulingChildN.NORMAL].childNode!!.add(
                                                ExpandCheckSchedulingChildN(flagSchedule.sigSchedule, ExpandCheckSchedulingChildN.NORMAL))
                                        }else{
                                            viewScheduleList[ExpandCheckSchedulingChildN.NOT_SAME].childNode!!.add(
                                                ExpandCheckSchedulingChildN(flagSchedule.sigSchedule, ExpandCheckSchedulingChildN.NOT_SAME))
                                        }
                                    }
                                    flag = true
                                }
                            }
                        }
                        // A device timer with no local id match is listed under not exist, shown
                        // with the device's own data.
                        if (!flag){
                            LogUtil.i("返回的定时器不在列表中 id :${it.sigSchedule.scheduleId}")
                            viewScheduleList[ExpandCheckSchedulingChildN.NOT_EXIST].childNode!!.add(
                                ExpandCheckSchedulingChildN(it.sigSchedule, ExpandCheckSchedulingChildN.NOT_EXIST))
                        }
                        // Requests the next index, so replies are processed one per request.
                        sendNoSendIndex()
                    }
                }

            }
    }

    private fun addViewScheduleList(index: Int, expandCheckSchedulingChildN: ExpandCheckSchedulingChildN) {
        ExpandCheckSchedulingChildN.NORMAL
    }


    //刷新UI的数据
    private fun refreshUi() {
        // Runs only after all replies. Local schedules that no device reply matched go to the
        // not-saved group.
        for (flagIt: FlagSigSchedule in dbSchedulingList) {
            if (!flagIt.isExistDevice) {
                viewScheduleList[ExpandCheckSchedulingChildN.NOT_SAVED].childNode!!.add(
                    ExpandCheckSchedulingChildN(flagIt.sigSchedule, ExpandCheckSchedulingChildN.NOT_SAVED)
                )
            }
        }
        // Empty groups are removed here. After this the constant indexes no longer line up with
        // the list, which is why the removal comes last and why init rebuilds all four groups
        // before the next pass.
        val it: MutableIterator<ExpandTitleN?> = viewScheduleList.iterator()
        while (it.hasNext()) {
            val childList: List<BaseNode>? = it.next()!!.childNode
            if (childList == null || childList.isEmpty()) {
                it.remove()
            }
        }
        if (viewScheduleList.isEmpty()) {
            LogUtil.i("没有数据")
            ToastUtils.showLong(getString(R.string.HY_CheckScheduleNone))
        }
        // 查询所有scene数据
        val allScene = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(lightElement!!.nid)
        if (checkSchedulingAdapter == null) {
            viewBinding.rvActivity.layoutManager = LinearLayoutManager(this)
            //传入viewScheduleList
            checkSchedulingAdapter = CheckSchedulingAdapter(viewScheduleList, allScene)
            viewBinding.rvActivity.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
            val emptyView = View.inflate(this, R.layout.view_empty, null)
            emptyView.findViewById<TextView>(R.id.tv_empty_tip)!!.text = getString(R.string.HY_CheckScheduleNone)
            checkSchedulingAdapter!!.setEmptyView(emptyView)
            // Timer rows open an action dialog, while group header rows expand or collapse.
            checkSchedulingAdapter!!.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item is ExpandCheckSchedulingChildN) {
                    var dialogArray: MutableList<String>? = null
                    // For that one package name and schedule id the Delete entry is left out, so
                    // only dialog indexes 0 and 1 can be chosen. The first label depends on the
                    // current state: isActive 1 shows HY_Puase, otherwise HY_Active.
                    dialogArray = if (
                        AppUtils.getAppPackageName() == "com.purelighting.sig" &&
                        item.sigSchedule.scheduleId == ProjectConfig.PURE_SCHEDULE_OPEN_ID) {
                        mutableListOf(
                            getString(
                                if (item.sigSchedule.isActive == 1)
                                    R.string.HY_Puase else
                                    R.string.HY_Active
                            ),getString(R.string.HY_Edit)
                        )
                    }else{
                        mutableListOf(
                            getString(
                                if (item.sigSchedule.isActive == 1)
                                    R.string.HY_Puase else
                                    R.string.HY_Active
                            ),getString(R.string.HY_Edit),getString(R.string.HY_Delete)
                        )
                    }

                    ItemsIosStyleDialog(this).setTitle(item.sigSchedule.name)
                        .setItems(dialogArray).setOnItemClickListener { index: Int, str: String ->
                            if (index == 0) {
                                // The flag is flipped on the shared object before sending.
                                // goAddActivity therefore builds the message and the tip from the
                                // new state, and the same object is what gets saved later.
                                item.sigSchedule.isActive =
                                    if (item.sigSchedule.isActive == 1) 0 else 1
                                goSendJump = 0
                                openOrCloseOrDeleteSchedule = item.sigSchedule
                                goAddActivity(item.sigSchedule)
                            } else if (index == 1) {
                                // Editing hands the schedule over serialized; the result is picked
                                // up when onRestart runs init again.
                                val intent = Intent(this, AddSchedulingActivity::class.java)
                                intent.putExtra("sigSchedule", item.sigSchedule as Serializable)
                                startActivity(intent)

                            } else if (index == 2) {
                                // 删除提示框
                                OkCancelDialog(
                                    this,
                                    getString(R.string.HY_DeleteConfirm)
                                ).setOkOnClickListener {
                                    // Deletion sets the schedule inactive and switches to mode 1
                                    // before anything is sent.
                                    item.sigSchedule.isActive = 0
                                    goSendJump = 1
                                    openOrCloseOrDeleteSchedule = item.sigSchedule
                                    goAddActivity(item.sigSchedule)
                                }.show()

                            }
                        }
                } else {
                    checkSchedulingAdapter!!.expandOrCollapse(position)
                }
            }
            viewBinding.rvActivity.adapter = checkSchedulingAdapter
        }else{
            // On later passes only the scene list and the data are replaced on the existing
            // adapter.
            checkSchedulingAdapter!!.simpleSelectSigNodeChildProvider!!
                .setAllScene(allScene)
            checkSchedulingAdapter!!.setList(viewScheduleList)
        }
    }

    /**
     * Asks for one unrequested index at a time in map order, marks it as requested and returns;
     * the reply handled in onResume calls this again. Once every index has been requested, the
     * query ends and the list is built. For example, with indexes 0 and 2 the calls go to index 0,
     * then index 2, then successReceive and refreshUi.
     */
    private fun sendNoSendIndex() {
        startOrAnewTimeOut()
        for ((key, value) in needSendMap) {
            if (!value) {
                // Because value is false here, this stores true, marking the entry as requested;
                // only an existing key's value changes.
                needSendMap[key] = !value;
                SendMessageUtil.getScheduling(
                    lightElement!!.unicast,
                    key
                )
                return
            }
        }
        //没有发送的Index ， 查询结束
        successReceive()
        refreshUi()
    }

    /**
     * Sends the toggle (goSendJump 0) or the delete (goSendJump 1) of one schedule to every light
     * of its scene, then updates or deletes the database row from the result callbacks.
     */
    private fun goAddActivity(sigSchedule: SigSchedule) {
        val scene: SigScene
        // A default scene has no stored row, so a scene holding every light element of the current
        // network is built in memory. NCS devices carry their colour values, or -1 for each
        // channel when hasSetRGB is not 1.
        if (DbDataUtil.isDefaultScene(sigSchedule.sceneNumber)) {
            scene = SigScene(
                DbDataUtil.getSceneName(sigSchedule.sceneNumber),
                sigSchedule.sceneNumber, 0
            )
            val lights: MutableList<SceneLightElement> = ArrayList()
            for (element: LightElement in MeshNetworkDb.getLightElementDbTransfer()
                .selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)) {
                if (element.isNCSDevice) {
                    lights.add(
                        SceneLightElement(
                            element.unicast,
                            element.lightness,
                            element.cct,
                            element.onOff,
                            element.name,
                            element.duv,
                            if (element.hasSetRGB == 1) element.red else -1,
                            if (element.hasSetRGB == 1) element.green else -1,
                            if (element.hasSetRGB == 1) element.blue else -1,
                            if (element.hasSetRGB == 1) element.white else -1
                        )
                    )
                } else {
                    lights.add(
                        SceneLightElement(
                            element.unicast,
                            element.lightness,
                            element.cct,
                            element.onOff,
                            element.name
                        )
                    )
                }
            }
            // With no lights in the network, nothing is sent or saved.
            if (lights.size < 1) {
                ToastUtils.showShort(R.string.HY_SceneIsEmpty)
                return
            }
            scene.lights = lights
        } else {
            // If the schedule's scene row is gone, the schedule is deleted from the database and
            // the screen closes.
            scene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                sigSchedule.getSceneNumber()
            ) ?: run {
                LogUtil.e("定时器绑定的场景查询 = null 直接删除该定时器")
                MeshNetworkDb.getSigScheduleDbTransfer().delete(sigSchedule).subscribe()
                ToastUtils.showShort(R.string.HY_SceneIsEmpty)
                finish()
                return
            }
        }
        // One sync entry is built per scene light, and the name falls back to the stored element's
        // name when the scene entry has none. Delete uses isDevice 3 and oneKeyType 23; toggle
        // uses isDevice 2 and oneKeyType 22.
        val syncList: ArrayList<SyncMessageBean> = ArrayList()
        for (lightIt in scene.lights) {
            val unicastElement: LightElement = MeshNetworkDb.getLightElementDbTransfer()
                .selectByNidAndUnicast(scene.nid, lightIt.elementId)
            val elementName: String = if (TextUtils.isEmpty(lightIt.elementName)) unicastElement.name else lightIt.elementName
            val syncMessageBean = SyncMessageBean(elementName, 0, ArrayList(), ArrayList(),
                isDevice = if (goSendJump == 1) 3 else 2
            )
            val sendMeshMessage: MeshMessage =
                SendMessageUtil.getSchedulingSendMeshMessage(lightIt.elementId, sigSchedule)
            if (goSendJump == 1) sendMeshMessage.oneKeyType =
                23 else sendMeshMessage.oneKeyType =
                22

            syncMessageBean.addSyncMessage(
                sendMeshMessage,
                unicastElement.unicast,
                unicastElement.mainUnicast
            )
            syncList.add(syncMessageBean)
        }
        // A scene with no lights skips sending. The row is saved or deleted directly, the delete
        // broadcast goes out for the schedule id, and the screen is rebuilt.
        if (syncList.size <= 0) {
            if (goSendJump == 0) {
                MeshNetworkDb.getSigScheduleDbTransfer().update(openOrCloseOrDeleteSchedule).subscribe()
            } else {
                MeshNetworkDb.getSigScheduleDbTransfer().delete(openOrCloseOrDeleteSchedule).subscribe()
            }
            SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
            SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
            init()
            return
        }
        // Mode 1 shows the delete text. For a toggle, the pause text is shown unless isActive is 1
        // after the flip, in which case the activate text is shown.
        var tip = getString(if (goSendJump == 1) R.string.HY_DeleteSchedule else R.string.HY_PauseSchedule)
        if (goSendJump == 0 && sigSchedule.isActive == 1) {
            tip = getString(R.string.HY_ActiveSchedule)
        }
        // SendPatchMessageActivity sends the list. The last two arguments pick the ignore-button
        // type (Save for a toggle, Delete for a delete) and the schedule sync type.
        SendPatchMessageActivity.sendMessagesForCallBack(
            this,
            tip,
            syncList,
            object : OnSendPatchMessageCallback {
                override fun onNextMessage(
                    successMeshMessage: MeshMessage,
                    elementSyncListBean: SyncElementObject
                ) {
                }

                // When the user chooses to ignore and save, a toggle is stored with isActive 0
                // whatever its flipped value was, and a delete removes the row; both cases send
                // the broadcast.
                override fun onIgnoredSave(syncMessages: ArrayList<SyncMessageBean>) {
                    if (goSendJump == 0) {
                        sigSchedule.isActive = 0
                        MeshNetworkDb.getSigScheduleDbTransfer()
                            .update(openOrCloseOrDeleteSchedule).subscribe()
                    } else {
                        MeshNetworkDb.getSigScheduleDbTransfer()
                            .delete(openOrCloseOrDeleteSchedule).subscribe()
                    }
                    SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
                    SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
                }

                override fun onError() {}
                // On success, a toggle only updates the row, while a delete removes it and also
                // sends the broadcast.
                override fun onSuccess() {
                    if (goSendJump == 0) {
                        MeshNetworkDb.getSigScheduleDbTransfer()
                            .update(openOrCloseOrDeleteSchedule).subscribe()
                    } else {
                        MeshNetworkDb.getSigScheduleDbTransfer()
                            .delete(openOrCloseOrDeleteSchedule).subscribe()
                        SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
                        SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
                    }
                }
            },
            if (goSendJump == 0) SyncIgnoredBtnEnum.Save.type else SyncIgnoredBtnEnum.Delete.type,
            SyncTypeEnum.SCHEDULE.type
        )
    }

}
