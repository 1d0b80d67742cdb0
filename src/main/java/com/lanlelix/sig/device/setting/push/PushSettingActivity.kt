/*
 * Lets the user view and change how one push-button element of a mesh node behaves, and keeps
 * those settings in step with the device through a queue of mesh messages. The element comes in
 * the intent, the selectable functions are built from the node's device info, and refreshUi shows
 * only the sections that fit the element's function code. Edits change sigPushElement in memory.
 * Pull-to-refresh, a function change or the save button fills sendMessageList, and only its head
 * is sent. Each reply on RxBus removes the head and calls sendNoSuccessOrComplete, which sends the
 * next message or, once the queue is empty, redraws the screen and, when saving, writes the
 * element to the database.
 */
package com.lanlelix.sig.device.setting.push

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.NCSLevelFunc
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.bean.event.UpdateDeviceSettingEvent
import com.lanlelix.sig.databinding.ActivityPushSettingBinding
import com.lanlelix.sig.device.setting.emergency.controlobject.SelectEmergencyControlObjectActivity
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ConfigModelPublicationByCustomOpCodeReceive
import com.lanlelix.sig.gateway.receive.PushSettingReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.setting.enocean.AddSetEnOceanActivity
import com.lanlelix.sig.setting.push.subarea.SubareaListActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPushElement
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Function codes as this class maps them: 0 before any function is known, 1 generic push, 2
 * sensor, 3 on/off switch, 4 emergency, 5 fire alarm, 6 generic push with multi scene, 7 emergency
 * SL, 8 subarea control. The function spinner listener and the dspid 1 reply set them, and every
 * renderer and the save button branch on them.
 */
class PushSettingActivity : BaseActivity<ActivityPushSettingBinding>() {
    companion object {
        /**
         * The extra key "sigPushElement" is the one initCreate reads back, so both must change
         * together.
         */
        fun goPushSettingActivity(activity: Activity, sigPushElement: SigPushElement) {
            val intent = Intent(activity, PushSettingActivity::class.java)
            intent.putExtra("sigPushElement", sigPushElement)
            activity.startActivity(intent)
        }
    }
    /**
     * A new dialog is built on every row click while the function is 4, and this field holds only
     * the last one built.
     */
    var emergencyItemsDialog: ItemsIosStyleDialog? = null

    /**
     * Found in initCreate by the element's nid and mainUnicast. It is read with !! throughout, and
     * function 8 keeps its publish address here rather than on the element.
     */
    var sigNode: SigNode? = null
    /**
     * Working copy that every listener and onActivityResult edits. Replies are parsed into it, and
     * it is written to the push element table. A long-press result replaces the whole object
     * rather than single fields.
     */
    var sigPushElement: SigPushElement? = null
    /**
     * False while reading settings from the device and true while writing them. It decides how a
     * dspid 1 reply is applied, which timeout handling runs, and whether an empty queue writes the
     * database and shows HY_SyncSuccess.
     */
    var isSaveSetting = false

    /**
     * Counts resends of the current head message while saving. Every reply resets it to 0, so
     * RETRY_MAX_NUM applies to each message separately, not to the whole save.
     */
    var retrySendCount = 0

    /**
     * Built on first use by getTimeSelectPicker and reused after that, so its callbacks are
     * created only once.
     */
    private var timeSelectDialog: OptionsPickerView<String>? = null


    //获取返回的选择开关控制对象
    val REQUEST_PUSH_CONTROL_OBJECT = 1000 + 701

    //获取返回的点击选择
    val REQUEST_PUSH_CLICK_CODE = 1000 + 702

    //长按选择，需要返回修改后的sigPushElement
    val REQUEST_PUSH_LONG_CLICK_CODE = 1000 + 703

    /**
     * Request code for the T1 scene picker. Its result sets t1Scene1 and the T1 scene row.
     */
    val REQUEST_PUSH_T1_TIME_1 = 1000 + 704
    val REQUEST_PUSH_T1_TIME_2 = 1000 + 705

    /**
     * Request code for the T2 scene picker. Its result sets t2Scene1 and the T2 scene row.
     */
    val REQUEST_PUSH_T2_TIME_1 = 1000 + 706
    val REQUEST_PUSH_T2_TIME_2 = 1000 + 707

    /**
     * With 1, a save message that gets no reply is sent once more, and a second miss reports
     * HY_SaveFail. Example: count 0, miss, count becomes 1 and the message is resent; another miss
     * finds 1 >= 1 and stops.
     */
    var RETRY_MAX_NUM = 1

    /**
     * First-in first-out queue of outgoing mesh messages. Only index 0 is sent at a time. A
     * ConfigModelPublicationByCustomOpCodeReceive or PushSettingReceive removes index 0, and the
     * dspid 1 handler may append more reads while the queue drains.
     */
    var sendMessageList: MutableList<MeshMessage> = ArrayList()

    /**
     * Spinner labels in display order. refreshUi selects index 0 for functions 1 and 6, so
     * HY_GenericPush must stay first. Other functions are found by label through
     * selectFunctionItem, so their order only affects display.
     */
    val itemList = ArrayList<String>()
    override fun createViewBinding(): ActivityPushSettingBinding {
        return ActivityPushSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_push_setting
    }

    /**
     * Pull-to-refresh starts a read of all settings. The listener reads sigPushElement at the
     * moment the gesture fires.
     */
    override fun beforeInitCreate() {
        viewBinding.srlPushSetting.setOnRefreshListener {
            if (!isHasControl()) {
                ToastUtils.showShort(getString(R.string.HY_NotControlObjectInfo))
                viewBinding.srlPushSetting.finishRefresh()
                return@setOnRefreshListener
            }

            // Read mode: a dspid 1 reply then sets the function and queues follow-up reads, and an
            // empty queue does not write the database.
            isSaveSetting = false
            sendMessageList.clear()
            // Only the dspid 1 read is queued here. Its reply reports the function, and the
            // handler in setListener appends the reads that function needs.
            sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 1))
            sendNoSuccessOrComplete()

        }
    }

    /**
     * Returns false only when no element is loaded. Refresh and save refuse to start in that case
     * and show HY_NotControlObjectInfo.
     */
    private fun isHasControl(): Boolean {
        if (sigPushElement == null) return false
        sigPushElement!!.onOffPublishAddress
        return true
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_PushsSetting)
    }

    override fun initCreate() {
        // Read back under the same key goPushSettingActivity writes. Later code uses it with !!.
        sigPushElement = intent.getParcelableExtra("sigPushElement")


        // The owning node is matched by the element's network id and its mainUnicast, not its own
        // unicast.
        sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(sigPushElement!!.nid, sigPushElement!!.mainUnicast)

        // Cleared so that repeated calls do not duplicate labels. HY_GenericPush is always added
        // first, for every node.
        itemList.clear()
        itemList += getString(R.string.HY_GenericPush)

        // NCS nodes take their offered functions from configLevel through NCSLevelFunc. Other
        // nodes use the first pushInfoList entry and DeviceManager checks.
        if (sigNode != null && sigNode!!.isNCS == 1) {

            sigNode?.let {
                var isVirtual = false

                // index counts positions in the node's push element list, and the same position is
                // read from deviceInfo.pushInfoList, so both lists are expected in the same order.
                // Example: if this push is the third element found, pushInfoList[2].isVirtual
                // decides.
                var index = 0
                // 只取与当前push单播地址相同的第一个元素
                for (sigPushElement in MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndMainUnicast(it.nid, it.unicast)) {
                    if (sigPushElement.unicast == this@PushSettingActivity.sigPushElement!!.unicast && it.deviceInfo != null
                            && !ObjectUtils.isEmpty(it.deviceInfo!!.pushInfoList)) {
                        isVirtual = it.deviceInfo!!.pushInfoList!![index].isVirtual == 1
                        break
                    }
                    index++
                }


                // A null configLevel counts as 0 in every NCSLevelFunc check below.
                val configLevel = it.deviceInfo.configLevel ?: 0

                // A virtual push is offered only the emergency function, whatever configLevel
                // allows.
                if (isVirtual) {
                    itemList += getString(R.string.HY_PushEmergencyFunc)
                } else {
                    // Each check adds its label only when configLevel enables that push
                    // sub-function. Their order here is the order the spinner shows after
                    // HY_GenericPush.
                    if (NCSLevelFunc.checkNCSLevelFunc(configLevel, NCSLevelFunc.FuncType.FUNC_PUSH, NCSLevelFunc.PushSubFuncType.FUNCTION_SENSOR.subId)) {
                        itemList += getString(R.string.HY_PushSensor)
                    }
                    if (NCSLevelFunc.checkNCSLevelFunc(configLevel, NCSLevelFunc.FuncType.FUNC_PUSH, NCSLevelFunc.PushSubFuncType.FUNCTION_ONOFF_SWITCH.subId)) {
                        itemList += getString(R.string.HY_ONOFFSwitchPush)
                    }
                    if (NCSLevelFunc.checkNCSLevelFunc(configLevel, NCSLevelFunc.FuncType.FUNC_PUSH, NCSLevelFunc.PushSubFuncType.FUNCTION_EMERGENCY.subId)) {
                        itemList += getString(R.string.HY_PushEmergencyFunc)
                    }
                    if (NCSLevelFunc.checkNCSLevelFunc(configLevel, NCSLevelFunc.FuncType.FUNC_PUSH, NCSLevelFunc.PushSubFuncType.FUNCTION_FIRE.subId)) {
                        itemList += getString(R.string.HY_PushFireAlarm)
                    }
                }

                // On NCS nodes the double-click row appears only when configLevel enables
                // DOUBLE_CLICK. For other nodes this method leaves the row as the layout sets it.
                if (NCSLevelFunc.checkNCSLevelFunc(configLevel, NCSLevelFunc.FuncType.FUNC_PUSH, NCSLevelFunc.PushSubFuncType.DOUBLE_CLICK.subId)) {
                    viewBinding.tctllPushSettingDoubleClick.visibility = View.VISIBLE
                } else {
                    viewBinding.tctllPushSettingDoubleClick.visibility = View.GONE
                }
            }
        } else {

            // Non-NCS nodes with an empty or missing pushInfoList get no extra functions here;
            // only HY_GenericPush and possibly subarea control are offered.
            val pushInfoList = sigNode?.deviceInfo?.pushInfoList
            if (!ObjectUtils.isEmpty(pushInfoList)) {
                // Only the first pushInfoList entry is checked, whichever element this push is. A
                // non-virtual push gets the sensor function.
                if (sigNode!!.deviceInfo!!.pushInfoList!![0].isVirtual == DeviceManager.HYPushVirtualType_None) {
                    itemList += getString(R.string.HY_PushSensor)
                }
                // When DeviceManager.isPushHasOnOffFireEmergencyCheck passes, emergency is always
                // offered, and on/off and fire only for a non-virtual push. Otherwise emergency is
                // offered if the node has emergencyInfo or daliEmergencyInfo.
                if (DeviceManager.isPushHasOnOffFireEmergencyCheck(sigNode!!)) {
                    if (sigNode!!.deviceInfo!!.pushInfoList!![0].isVirtual == DeviceManager.HYPushVirtualType_None) {
                        itemList += getString(R.string.HY_ONOFFSwitchPush)
                    }
                    itemList += getString(R.string.HY_PushEmergencyFunc)
                    if (sigNode!!.deviceInfo!!.pushInfoList!![0].isVirtual == DeviceManager.HYPushVirtualType_None) {
                        itemList += getString(R.string.HY_PushFireAlarm)
                    }
                } else if ( sigNode!!.deviceInfo.emergencyInfo != null || sigNode!!.deviceInfo.daliEmergencyInfo != null) {
                    itemList += getString(R.string.HY_PushEmergencyFunc)
                }
            }
        }
        // Subarea control is appended last, only for HYTRONIK_COMPANY_ID nodes of the two listed
        // device types whose productVersion reaches kMinVersionSupportsSubareaDevice.
        if (sigNode!!.companyId == DeviceManager.HYTRONIK_COMPANY_ID) {
            if (sigNode!!.deviceType == SubareaListActivity.HY_SubareaDevice_HBTD8200P || sigNode!!.deviceType == SubareaListActivity.HY_SubareaDevice_HBTD8200PDC) {
                if (sigNode!!.productVersion >= KMinVersion.kMinVersionSupportsSubareaDevice) {
                    itemList += getString(R.string.HY_PushSubareaControl)
                }
            }
        }
        // The title-bar button opens AddSetEnOceanActivity for this node.
        setBarContent({
            val intent = Intent(this, AddSetEnOceanActivity::class.java)
            intent.putExtra("selectNode", sigNode)
            startActivity(intent)
        }, "", R.mipmap.bind_switch)
        // Runs after itemList is complete, because the function row's label lookup and index reads
        // both depend on the spinner holding the same list.
        viewBinding.tsllPushSettingFunction.getSpinner().setItems(itemList)



        // Positions are stored directly by the listeners: autoType 0 semi-auto, 1 auto;
        // manualClear 0 manual priority, 1 sensor priority.
        viewBinding.tspllPushSettingAuto.getSpinner().setItems(getString(R.string.HY_SemiAuto), getString(R.string.HY_Auto))
        viewBinding.tspllPushSettingManualClear.getSpinner().setItems(getString(R.string.HY_ManualPriority), getString(R.string.HY_SensorPriority))

        //应急紧急测试
        viewBinding.tspllPushSettingEmergencyYearStart.getSpinner().setItems(getString(R.string.HY_ManualPriority), getString(R.string.HY_SensorPriority))
        // The spinner position is stored as durationStartType: 0 means charge at once, 1 means
        // charge full.
        viewBinding.tspllPushSettingEmergencyYearStart.getSpinner().setItems(getString(R.string.HY_EmergencyCheckSelfChargeAtOnce), getString(R.string.HY_EmergencyCheckSelfChargeFull))

        // The spinner position is stored as durationEndType: 0 means discharge for the set time, 1
        // means discharge until over.
        viewBinding.tspllPushSettingEmergencyYearEnd.getSpinner().setItems(getString(R.string.HY_EmergencyDischargeAccordingSetTime), getString(R.string.HY_EmergencyCheckSelfDischargeOver))

        //火警
        viewBinding.tsllPushSettingFireNot.getSpinner().setItems(getString(R.string.HY_PushFireAlarmNormalOpen), getString(R.string.HY_PushFireAlarmNormalClose))
        // Positions are stored as fireAlarmNormalStatus (0 normally open, 1 normally closed) and
        // fireAlarmActivateStatus (0 persistent, 1 impulse).
        viewBinding.tsllPushSettingFireHas.getSpinner().setItems(getString(R.string.HY_PushFireAlarmActivatePersistent), getString(R.string.HY_PushFireAlarmActivateImpulse))

        // Draws from stored values first, so the screen is filled before any device reply arrives.
        refreshUi()

        setTitleText("Push:${sigPushElement!!.name}")

        viewBinding.tspllPushSettingAuto.initShowInfo(getString(R.string.HY_InfoSensorAutoMode))
        viewBinding.tspllPushSettingManualClear.initShowInfo(getString(R.string.HY_InfoSensorPriority))


        // An element with function 0, or with every on, off and scene transition unit and step at
        // 0, is treated as never read and is synced as the screen opens.
        if (isNoPushInitElement()) {
            viewBinding.srlPushSetting.autoRefresh()
        }
    }

    /**
     * Drives the queue. It runs once to start, after each reply, and on a save retry. With
     * messages left, it starts a timeout and sends the head; once the queue is empty, every queued
     * message has been answered.
     */
    private fun sendNoSuccessOrComplete() {

        if (ObjectUtils.isEmpty(sendMessageList)) {

            successReceive()
            viewBinding.srlPushSetting.finishRefresh()
            refreshUi()
            // Only a save writes the whole element here. Reads were already stored one reply at a
            // time in setListener. UpdateDeviceSettingEvent is then posted on RxBus for other
            // subscribers.
            if (isSaveSetting) {
                MeshNetworkDb.getPushElementDbTransfer().update(sigPushElement).subscribe()
                viewBinding.tvPushSettingSave.visibility = View.GONE
                ToastUtils.showLong(getString(R.string.HY_SyncSuccess))

                RxBus.send(UpdateDeviceSettingEvent())
            }
        } else {
            if (isSaveSetting) {
                // Save mode: this callback handles a missing reply by resending the same head
                // until RETRY_MAX_NUM is reached, then shows HY_SaveFail. The queue keeps its
                // remaining messages after a failure.
                startOrAnewTimeOut(isShowDialog = true, msg = getString(R.string.HY_Saving)) {
                    //超过了N次，自动退出
                    if (retrySendCount >= RETRY_MAX_NUM) {
                        viewBinding.srlPushSetting.finishRefresh()
                        ToastUtils.showLong(getString(R.string.HY_SaveFail))

                    } else {
                        //增加一次重试
                        retrySendCount++
                        sendNoSuccessOrComplete()
                    }
                    Unit
                }

            } else {


                // Read mode has no resend. After the sync-fail toast, the body is blocked only if
                // isNoPushInitElement still holds, so a partly synced element stays editable.
                startOrAnewTimeOut(isShowDialog = true, srl = viewBinding.srlPushSetting, msg = getString(R.string.HY_Syncing)) {
                    ToastUtils.showLong(getString(R.string.HY_SyncFail))
                    if (isNoPushInitElement()) {
                        viewBinding.itllPushSettingBody.setIntercept(true)
                    } else {
                        viewBinding.itllPushSettingBody.setIntercept(false)
                    }

                }
            }
            // Only the head is sent. The next send happens when its reply removes it in
            // setListener, or on a save retry.
            SendMessageUtil.sendMeshMessage(sendMessageList[0])
        }
    }

    override fun setListener() {

        // Replies are handled on the main thread, the same thread as the UI handlers that also
        // edit sendMessageList. The subscription ends with the activity's lifecycle.
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // A publication reply completes a publication message in the queue. For function 8 the
            // returned address becomes the node's subarea publish address; for every other
            // function it pairs with the message queued on save, which sets the publication to
            // address 0, so the local emergencyPublishAddress is cleared to match.
            if (it is ConfigModelPublicationByCustomOpCodeReceive) {

                retrySendCount = 0
                // A reply that arrives when the queue is empty changes nothing. Otherwise it is
                // taken as the answer to the head message, whatever that message was.
                if (sendMessageList.size > 0) {
                    sendMessageList.removeAt(0)

                    if (sigPushElement!!.function == 8){
                        sigNode!!.subareaPublishAddress = it.publishAddress
                        MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(sigNode, hashMapOf("subareaPublishAddress" to it.publishAddress))
                    }else{
                        sigPushElement!!.emergencyPublishAddress = 0
                        MeshNetworkDb.getPushElementDbTransfer().paramsUpdate(sigPushElement!!, hashMapOf("emergencyPublishAddress" to sigPushElement!!.emergencyPublishAddress))
                    }

                    sendNoSuccessOrComplete()
                }
            } else if (it is PushSettingReceive) {

                // The retry counter restarts so the next head message gets its own resend.
                retrySendCount = 0
                if (sendMessageList.size > 0) {
                    sendMessageList.removeAt(0)

                    // dspid 1 answers the function read. In read mode it stores the function and
                    // appends the reads that function needs. In save mode nothing changes locally
                    // and the queue simply moves on.
                    if (it.dspid == 1) {
                        if (!isSaveSetting) {
                            //设置对应function
                            sigPushElement!!.function = it.function
                            // The reads are appended after the head was removed, so they go out in
                            // the order added. Example: function 6 queues dspid 2, then dspid
                            // 0x09.
                            when (it.function) {
                                1, 3, 6 -> {
                                    //获取时间属性
                                    sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 2))
                                    if (it.function == 6) {
                                        //获取多场景列表
                                        sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 0x09))
                                    }
                                }
                                // Sensor (2) reads the T1/T2 group, dspid 3, the same group its
                                // save writes.
                                2 -> {
                                    //获取t1和t2属性
                                    sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 3))
                                }
                                // Emergency (4) reads dspid 7, the group its save writes.
                                4 -> {
                                    //获取时间信息
                                    sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 7))
                                }
                                // Fire alarm (5) reads its own time information (8) and then the
                                // T1/T2 attributes (3), the same pair the save path writes.
                                5 -> {
                                    //获取时间信息
                                    sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 8))
                                    //获取t1和t2属性
                                    sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 3))
                                }
                                // Function 8 asks for the node's publication address; the reply is
                                // handled above and stored on sigNode rather than on the push
                                // element.
                                8 -> {
                                    sendMessageList.add(SendMessageUtil.getConfigModelPublicationAddressMessage(sigNode!!.unicast, sigNode!!.unicast))
                                }
                                else -> {

                                }
                            }
                            // The new function is stored before the follow-up reads finish, so a
                            // later timeout still leaves it in the database.
                            MeshNetworkDb.getPushElementDbTransfer().update(sigPushElement).subscribe()
                        }
                    } else {
                        //解析返回来的属性
                        it.parsePushSetting(sigPushElement)
                        MeshNetworkDb.getPushElementDbTransfer().update(sigPushElement).subscribe()
                        // Clearing hasFuncChanged after the dspid 2 reply of a save stops later
                        // saves from resending the IO type.
                        if (isSaveSetting && it.dspid == 2) {
                            sigPushElement!!.hasFuncChanged = false
                        }
                    }
                    sendNoSuccessOrComplete()
                }
            }
        }

        // Picking a function saves at once. The queue is rebuilt for the new function, and the IO
        // type always goes first.
        viewBinding.tsllPushSettingFunction.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            sendMessageList.clear()
            when (item) {
                getString(R.string.HY_GenericPush) -> {
                    // An element marked multi scene becomes function 6 and queues its scene-order
                    // write. Otherwise it becomes function 1.
                    if (sigPushElement!!.isMultiScene == 1) {

                        sigPushElement!!.function = 6
                        sendMessageList.add(SendMessageUtil.getSetPushMultiSceneMessage(sigPushElement))
                    } else {
                        sigPushElement!!.function = 1
                    }
                    // Inserted at 0 so the dspid 2 read goes before the multi-scene write. Example
                    // for function 6 on a non-NCS node: [IoType 6, read 2, multi-scene] after the
                    // IO type is put in front.
                    sendMessageList.add(0, SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 2))

                }
                getString(R.string.HY_PushSensor) -> {
                    sigPushElement!!.function = 2
                    sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 3))

                }
                getString(R.string.HY_ONOFFSwitchPush) -> {
                    sigPushElement!!.function = 3
                    sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 2))
                }
                getString(R.string.HY_PushEmergencyFunc) -> {
                    sigPushElement!!.function = 4
                    sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 7))

                }
                getString(R.string.HY_PushFireAlarm) -> {
                    sigPushElement!!.function = 5
                    sendMessageList.add(SendMessageUtil.getPushSettingMessage(sigPushElement!!.unicast, 8))

                    // The fire alarm preset fills t1Scene1 and t2Scene1 with
                    // DbDataUtil.KAllLightness_SceneID and K10Lightness_SceneID, and the dspid 3
                    // write queued next sends them. Queue after the IO type insert: [IoType 5,
                    // read 8, write 3].
                    sigPushElement!!.t1Scene1 = DbDataUtil.KAllLightness_SceneID
                    sigPushElement!!.t2Scene1 = DbDataUtil.K10Lightness_SceneID
                    sendMessageList.add(SendMessageUtil.getSetPushSettingMessage(sigPushElement, 3))
                }
                // Functions 7 and 8 queue nothing of their own, so only the IO type message is
                // sent.
                getString(R.string.HY_PushEmergencySL) -> {
                    sigPushElement!!.function = 7
                }
                getString(R.string.HY_PushSubareaControl) -> {
                    sigPushElement!!.function = 8
                }
            }

            // On an NCS node, switching a push that has an emergency target back to a click
            // function (1, 3 or 6) also queues a publication message with address 0; its reply
            // zeroes emergencyPublishAddress locally.
            if ( sigNode!!.isNCS == 1 && sigPushElement!!.emergencyPublishAddress != 0 && (sigPushElement!!.function == 1 || sigPushElement!!.function == 6 || sigPushElement!!.function == 3)){
                sendMessageList.add(SendMessageUtil.getSetPublicationAddressCompanyId(sigPushElement!!.mainUnicast, sigPushElement!!.unicast, 0, 0, 0xFEFD, 0x59, 0x13, -1))
            }

            // refreshUi runs before any reply, so the sections for the new function show at once.
            refreshUi()
            // Save mode from here on, so an empty queue writes the element to the database and
            // shows HY_SyncSuccess.
            isSaveSetting = true
            //设置时间信息，都需要把push设置的类型放在首位发送
            sendMessageList.add(0, SendMessageUtil.getSetPushIoType(sigPushElement!!.unicast, sigPushElement!!.function))

            sendNoSuccessOrComplete()
        }

        viewBinding.tctllPushControlObject.setOnClickListener {
            // Subarea control (8) has no target picker here. Its address comes from the
            // publication reply and is kept on sigNode.
            if (sigPushElement!!.function == 8) return@setOnClickListener
            // The label is taken by the spinner's selected index, which relies on itemList and the
            // spinner holding the same order.
            val itemName = itemList[viewBinding.tsllPushSettingFunction.getSpinner().selectedIndex]
            if (getString(R.string.HY_PushEmergencyFunc) == itemName) {
                goSelectEmergencyControlObject()
                return@setOnClickListener
            }

            // Sensor and fire alarm choose one target, returned under
            // SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE, which sets
            // sensorPublishAddress.
            if (getString(R.string.HY_PushSensor) == itemName ||
                    getString(R.string.HY_PushFireAlarm) == itemName) {
                val isCct = sigPushElement!!.isCCT == 1
                val selectLightSensorItemBean = SelectLightSensorItemBean(null, sigPushElement!!.mainUnicast,
                        viewBinding.tctllPushControlObject.getContentText(), sigPushElement!!.sensorPublishAddress)
                SelectGroupOrRoomActivity.goSelectControlActivity(
                        this@PushSettingActivity,
                        selectLightSensorItemBean,
                        sigPushElement!!,
                        2, sigPushElement!!.unicast, 4352, isCct
                )
            } else {
                // The other functions edit the on/off, level and scene addresses together. The
                // result comes back under REQUEST_PUSH_CONTROL_OBJECT, and missing extras keep the
                // current values.
                PushOrBpControlActivity.goPushOrBpControlActivity(this@PushSettingActivity, 2, sigPushElement as SigElement, sigPushElement!!.onOffPublishAddress, sigPushElement!!.levelPublishAddress, sigPushElement!!.sensorPublishAddress, sigPushElement!!.scenePublishAddress, REQUEST_PUSH_CONTROL_OBJECT)
            }
        }


        // The three rows share allClickListener, which branches on the function and the clicked
        // view's id.
        viewBinding.tctllPushSettingOneClick.setOnClickListener(allClickListener)
        viewBinding.tctllPushSettingDoubleClick.setOnClickListener(allClickListener)
        viewBinding.tctllPushSettingLongPress.setOnClickListener(allClickListener)

        // The fade sliders only store unit and step on the element. Nothing is sent until save.
        viewBinding.ttsbllPushSettingFadeOnTime.setOnSigTimeTextSeekBarChangeListener(sigTimeSeekBarListener)

        viewBinding.ttsbllPushSettingFadeOffTime.setOnSigTimeTextSeekBarChangeListener(sigTimeSeekBarListener)

        viewBinding.ttsbllPushSettingFadeSceneTime.setOnSigTimeTextSeekBarChangeListener(sigTimeSeekBarListener)

        viewBinding.ttsbllPushSettingT1FadeOnTime.setOnSigTimeTextSeekBarChangeListener(sigTimeSeekBarListener)
        viewBinding.ttsbllPushSettingT1FadeOffTime.setOnSigTimeTextSeekBarChangeListener(sigTimeSeekBarListener)


        // The T2 time slider is a TimeTextSeekBarLL and uses timeSeekBarListener; the other time
        // sliders use sigTimeSeekBarListener.
        viewBinding.ttsbllPushSettingT2Time.setOnTimeTextSeekBarChangeListener(timeSeekBarListener)

        viewBinding.tctllPushSettingT1Scene1.setOnClickListener {
            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
            // The save button is shown before the picker opens, even if the pick is then
            // cancelled.
            SimpleSceneSelectActivity.goSceneSelectActivity(this, REQUEST_PUSH_T1_TIME_1, sigPushElement!!.t1Scene1)
        }

        viewBinding.tctllPushSettingT2Scene1.setOnClickListener {
            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
            SimpleSceneSelectActivity.goSceneSelectActivity(this, REQUEST_PUSH_T2_TIME_1, sigPushElement!!.t2Scene1)
        }

        viewBinding.tspllPushSettingAuto.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
            // Only the element changes here. The save button sends it with the dspid 3 group for
            // sensor.
            sigPushElement!!.autoType = position
        }

        viewBinding.tspllPushSettingManualClear.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
            sigPushElement!!.manualClear = position
        }


        // Writes the element's current setting groups to the device for its function.
        viewBinding.tvPushSettingSave.setOnClickListener {

            if (!isHasControl()) {
                ToastUtils.showShort(getString(R.string.HY_NotControlObjectInfo))
                return@setOnClickListener
            }
            // Save mode is set before queuing, so replies and timeouts follow the save path.
            isSaveSetting = true

          sendMessageList.clear()
            // Each function writes the groups its sync reads. Example: fire alarm (5) queues dspid
            // 8, then dspid 3. Functions 0, 7 and 8 queue nothing, so sendNoSuccessOrComplete
            // finds an empty queue, writes the database and reports HY_SyncSuccess right away.
            when (sigPushElement!!.function) {
                1, 6 -> {
                    // The IO type is resent only when a click or double click is set to scene (3)
                    // and the scene result switched the function between 1 and 6. It is
                    // queued before the dspid 2 write.
                    if (sigPushElement!!.clickFunction == 3 || sigPushElement!!.doubleClickFunction == 3) {
                        if (sigPushElement!!.function == 1 || sigPushElement!!.function == 6){
                            if (sigPushElement!!.hasFuncChanged) {
                                sendMessageList.add(SendMessageUtil.getSetPushIoType(sigPushElement!!.unicast, sigPushElement!!.function))
                            }
                        }
                    }

                    // dspid 2 is the group read for functions 1, 3 and 6 during a sync, written
                    // back here from the element.
                    sendMessageList.add(SendMessageUtil.getSetPushSettingMessage(sigPushElement!!, 2))
                    //如果多场景是选择的app完成，则下置app顺序
                    if (sigPushElement!!.function == 6) {
                        // Function 6 also sends the stored scene order after the dspid 2 write.
                        sendMessageList.add(SendMessageUtil.getSetPushMultiSceneMessage(sigPushElement))

                    }
                }

                2 -> {
                    sendMessageList.add(SendMessageUtil.getSetPushSettingMessage(sigPushElement!!, 3))
                }

                3 -> {
                    sendMessageList.add(SendMessageUtil.getSetPushSettingMessage(sigPushElement!!, 2))
                }

                4 -> {
                    sendMessageList.add(SendMessageUtil.getSetPushSettingMessage(sigPushElement!!, 7))
                }

                5 -> {
                    sendMessageList.add(SendMessageUtil.getSetPushSettingMessage(sigPushElement!!, 8))
                    sendMessageList.add(SendMessageUtil.getSetPushSettingMessage(sigPushElement!!, 3))
                }
            }

            sendNoSuccessOrComplete()
        }

        viewBinding.tspllPushSettingEmergencyYearStart.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
            // The stored position follows the items set in initCreate: 0 charge at once, 1 charge
            // full.
            sigPushElement!!.durationStartType = position
        }
        viewBinding.tspllPushSettingEmergencyYearEnd.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
            sigPushElement!!.durationEndType = position

        }
        viewBinding.tspllPushSettingEmergencyYearTime.setOnClickListener {
            // The picker's callbacks write durationTestTime and show the save button.
            getTimeSelectPicker().show()
        }

        viewBinding.tsllPushSettingFireNot.getSpinner().setOnItemSelectedListener { _, position, _, _ ->
            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
            // Stored position: 0 normally open, 1 normally closed.
            sigPushElement!!.fireAlarmNormalStatus = position

        }

        viewBinding.tsllPushSettingFireHas.getSpinner().setOnItemSelectedListener { _, position, _, _ ->
            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
            // Stored position: 0 persistent, 1 impulse.
            sigPushElement!!.fireAlarmActivateStatus = position
        }

    }


    /**
     * Handles only the T2 time slider. It copies timeUnit and timeStep into t2TimeUnit and
     * t2TimeSteps; the interval callback does nothing.
     */
    private val timeSeekBarListener = object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
        override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
            when (timeTextSeekBarLL.id) {
                R.id.ttsbll_push_setting_t2_time -> {
                    sigPushElement!!.t2TimeUnit = timeTextSeekBarLL.timeUnit
                    sigPushElement!!.t2TimeSteps = timeTextSeekBarLL.timeStep
                }
            }
        }

        override fun onSeekingInterval(seekParams: SeekParams) {

        }
    }

    /**
     * && binds tighter than ||, so this is function == 0 OR all six transition fields are 0.
     * Example: function 2 with every on, off and scene transition unit and step at 0 returns true.
     */
    private fun isNoPushInitElement(): Boolean {
        return (sigPushElement!!.function == 0 ||
                sigPushElement!!.onTransitionTimeSteps == 0 && sigPushElement!!.onTransitionTimeUnit == 0
                && sigPushElement!!.offTransitionTimeSteps == 0 && sigPushElement!!.offTransitionTimeUnit == 0
                && sigPushElement!!.sceneTransitionTimeSteps == 0 && sigPushElement!!.sceneTransitionTimeUnit == 0)
    }

    private fun isNoSensorInitElement(): Boolean {

        return (sigPushElement!!.t1FadeOffTimeSteps == 0
                && sigPushElement!!.t2TimeSteps == 0 && sigPushElement!!.t1FadeOnTimeSteps == 0)
    }

    /**
     * Shared by five sliders. The view id picks which unit and step pair on the element is
     * written. Seeking does nothing, so only the released value counts.
     */
    private val sigTimeSeekBarListener = object : SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
        override fun onSeeking(seekParams: SeekParams) {

        }

        override fun onStopTrackingTouch(timeTextSeekBarLL: SigTimeMinuteTextSeekBarLL) {
            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
            when (timeTextSeekBarLL.id) {
                R.id.ttsbll_push_setting_fade_on_time -> {

                    sigPushElement!!.onTransitionTimeUnit = timeTextSeekBarLL.sigTimeUnit
                    sigPushElement!!.onTransitionTimeSteps = timeTextSeekBarLL.sigTimeStep
                }
                R.id.ttsbll_push_setting_fade_off_time -> {

                    sigPushElement!!.offTransitionTimeUnit = timeTextSeekBarLL.sigTimeUnit
                    sigPushElement!!.offTransitionTimeSteps = timeTextSeekBarLL.sigTimeStep
                }
                R.id.ttsbll_push_setting_fade_scene_time -> {

                    sigPushElement!!.sceneTransitionTimeUnit = timeTextSeekBarLL.sigTimeUnit
                    sigPushElement!!.sceneTransitionTimeSteps = timeTextSeekBarLL.sigTimeStep

                }
                R.id.ttsbll_push_setting_t1_fade_on_time -> {

                    sigPushElement!!.t1FadeOnTimeUnit = timeTextSeekBarLL.sigTimeUnit
                    sigPushElement!!.t1FadeOnTimeSteps = timeTextSeekBarLL.sigTimeStep
                }
                R.id.ttsbll_push_setting_t1_fade_off_time -> {

                    sigPushElement!!.t1FadeOffTimeUnit = timeTextSeekBarLL.sigTimeUnit
                    sigPushElement!!.t1FadeOffTimeSteps = timeTextSeekBarLL.sigTimeStep
                }
            }
        }
    }

    /**
     * Passes both the element and the node. The result, under
     * SELECT_EMERGENCY_CONTROL_REQUEST_CODE, copies back only emergencyPublishAddress.
     */
    private fun goSelectEmergencyControlObject() {
        val intent = Intent(this, com.lanlelix.sig.device.setting.emergency.controlobject.SelectEmergencyControlObjectActivity::class.java)
        intent.putExtra("sigPushElement", sigPushElement!!)
        intent.putExtra("sigNode", sigNode!!)
        startActivityForResult(intent, SelectEmergencyControlObjectActivity.SELECT_EMERGENCY_CONTROL_REQUEST_CODE)
    }



    /**
     * Shows and fills the sections for the current function, then hides the save button because
     * the screen now matches the element, and redraws the control object row. For a code with no
     * branch, only the body and control row are made visible.
     */
    private fun refreshUi() {

        viewBinding.itllPushSettingBody.visibility = View.VISIBLE
        viewBinding.tctllPushControlObject.visibility = View.VISIBLE
        // Before the function is known, the click section shows and sensor and fire sections hide.
        // Rows are not filled, and the spinner is not moved.
        if (sigPushElement!!.function == 0) {
            viewBinding.llPushClickAllSetting.visibility = View.VISIBLE
            viewBinding.llSensorPushSetting.visibility = View.GONE
            viewBinding.llPushSettingFireSwitch.visibility = View.GONE
        } else if (sigPushElement!!.function == 1
                || sigPushElement!!.function == 6) {
            viewBinding.llPushClickAllSetting.visibility = View.VISIBLE
            viewBinding.llPushSettingFadeTime.visibility = View.VISIBLE
            viewBinding.llPushSettingFireSwitch.visibility = View.GONE
            viewBinding.llSensorPushSetting.visibility = View.GONE
            viewBinding.itllPushSettingYearSetting.visibility = View.GONE

            // Index 0 is HY_GenericPush, which covers both 1 and 6, so the label lookup is not
            // needed.
            viewBinding.tsllPushSettingFunction.getSpinner().selectedIndex = 0
            viewBinding.tctllPushSettingLongPress.visibility = View.VISIBLE
            freshUISingleClick()
            freshUIDoubleClick()
            freshUILongPress()


            viewBinding.ttsbllPushSettingFadeOnTime.setProgressTime(sigPushElement!!.onTransitionTimeUnit, sigPushElement!!.onTransitionTimeSteps)
            viewBinding.ttsbllPushSettingFadeOffTime.setProgressTime(sigPushElement!!.offTransitionTimeUnit, sigPushElement!!.offTransitionTimeSteps)
            viewBinding.ttsbllPushSettingFadeSceneTime.setProgressTime(sigPushElement!!.sceneTransitionTimeUnit, sigPushElement!!.sceneTransitionTimeSteps)

        } else if (sigPushElement!!.function == 3) {
            viewBinding.llPushClickAllSetting.visibility = View.VISIBLE
            viewBinding.llPushSettingFadeTime.visibility = View.VISIBLE

            viewBinding.llPushSettingFireSwitch.visibility = View.GONE
            viewBinding.llSensorPushSetting.visibility = View.GONE

            // The on/off switch reuses the click rows; freshUISingleClick and freshUIDoubleClick
            // relabel them as on and off normal.
            selectFunctionItem(R.string.HY_ONOFFSwitchPush)
            viewBinding.tctllPushSettingOneClick.setTitleText(getString(R.string.HY_OnNormal))


            // On/off switch has no long-press action, so that row is hidden.
            viewBinding.tctllPushSettingLongPress.visibility = View.GONE
            viewBinding.itllPushSettingYearSetting.visibility = View.GONE
            freshUISingleClick()
            freshUIDoubleClick()

            viewBinding.ttsbllPushSettingFadeOnTime.setProgressTime(sigPushElement!!.onTransitionTimeUnit, sigPushElement!!.onTransitionTimeSteps)
            viewBinding.ttsbllPushSettingFadeOffTime.setProgressTime(sigPushElement!!.offTransitionTimeUnit, sigPushElement!!.offTransitionTimeSteps)
            viewBinding.ttsbllPushSettingFadeSceneTime.setProgressTime(sigPushElement!!.sceneTransitionTimeUnit, sigPushElement!!.sceneTransitionTimeSteps)

        } else if (sigPushElement!!.function == 2) {
            viewBinding.llPushClickAllSetting.visibility = View.GONE
            viewBinding.llPushSettingFadeTime.visibility = View.GONE

            viewBinding.llPushSettingFireSwitch.visibility = View.GONE
            viewBinding.llSensorPushSetting.visibility = View.VISIBLE
            // Sensor shows the T1 fade-on, auto and manual-clear rows, which the fire alarm branch
            // hides in the same section.
            viewBinding.ttsbllPushSettingT1FadeOnTime.visibility = View.VISIBLE
            viewBinding.tspllPushSettingAuto.visibility = View.VISIBLE
            viewBinding.tspllPushSettingManualClear.visibility = View.VISIBLE

            viewBinding.itllPushSettingYearSetting.visibility = View.GONE

            selectFunctionItem(R.string.HY_PushSensor)

            viewBinding.tbSensorPushSettingT1Title.text = getString(R.string.HY_T1Setting)
            viewBinding.tbSensorPushSettingT2Title.text = getString(R.string.HY_T2Setting)

            viewBinding.ttsbllPushSettingT1FadeOnTime.setProgressTime(sigPushElement!!.t1FadeOnTimeUnit, sigPushElement!!.t1FadeOnTimeSteps)
            viewBinding.ttsbllPushSettingT1FadeOffTime.setProgressTime(sigPushElement!!.t1FadeOffTimeUnit, sigPushElement!!.t1FadeOffTimeSteps)

            setSceneName(viewBinding.tctllPushSettingT1Scene1, sigPushElement!!.t1Scene1)

            viewBinding.ttsbllPushSettingT2Time.setProgressTime(sigPushElement!!.t2TimeUnit, sigPushElement!!.t2TimeSteps)

            setSceneName(viewBinding.tctllPushSettingT2Scene1, sigPushElement!!.t2Scene1)


            viewBinding.tspllPushSettingAuto.getSpinner().selectedIndex = sigPushElement!!.autoType
            viewBinding.tspllPushSettingManualClear.getSpinner().selectedIndex = sigPushElement!!.manualClear

        } else if (sigPushElement!!.function == 4) {
            viewBinding.llPushClickAllSetting.visibility = View.VISIBLE
            viewBinding.llPushSettingFadeTime.visibility = View.GONE
            viewBinding.llPushSettingFireSwitch.visibility = View.GONE
            viewBinding.llSensorPushSetting.visibility = View.GONE
            viewBinding.tctllPushSettingLongPress.visibility = View.VISIBLE
            viewBinding.itllPushSettingYearSetting.visibility = View.VISIBLE

            selectFunctionItem(R.string.HY_PushEmergencyFunc)

            viewBinding.tspllPushSettingEmergencyYearStart.getSpinner().selectedIndex = sigPushElement!!.durationStartType
            viewBinding.tspllPushSettingEmergencyYearEnd.getSpinner().selectedIndex = sigPushElement!!.durationEndType

            freshUISingleClick()
            freshUIDoubleClick()
            freshUILongPress()
            // durationTestTime is in 10-second units. Example: 542 shows as 5420 seconds.
            viewBinding.tspllPushSettingEmergencyYearTime.setContentText(TimeStringUtil.getTimeStringFormSecond(sigPushElement!!.durationTestTime * 10))
            refreshEmergencyUi()
        } else if (sigPushElement!!.function == 5) {
            viewBinding.llPushClickAllSetting.visibility = View.GONE
            viewBinding.llPushSettingFadeTime.visibility = View.GONE
            viewBinding.llPushSettingFireSwitch.visibility = View.VISIBLE
            viewBinding.llSensorPushSetting.visibility = View.VISIBLE
            viewBinding.ttsbllPushSettingT1FadeOnTime.visibility = View.GONE
            viewBinding.tspllPushSettingAuto.visibility = View.GONE
            viewBinding.tspllPushSettingManualClear.visibility = View.GONE

            viewBinding.itllPushSettingYearSetting.visibility = View.GONE

            selectFunctionItem(R.string.HY_PushFireAlarm)

            // Fire alarm reuses the sensor section with start and stop titles instead of T1 and
            // T2.
            viewBinding.tbSensorPushSettingT1Title.text = getString(R.string.HY_PushFireAlarmStart)
            viewBinding.tbSensorPushSettingT2Title.text = getString(R.string.HY_PushFireAlarmStop)

            viewBinding.tsllPushSettingFireNot.getSpinner().selectedIndex = sigPushElement!!.fireAlarmNormalStatus
            viewBinding.tsllPushSettingFireHas.getSpinner().selectedIndex = sigPushElement!!.fireAlarmActivateStatus

            setSceneName(viewBinding.tctllPushSettingT1Scene1, sigPushElement!!.t1Scene1)

            viewBinding.ttsbllPushSettingT1FadeOffTime.setProgressTime(sigPushElement!!.t1FadeOffTimeUnit, sigPushElement!!.t1FadeOffTimeSteps)


            viewBinding.ttsbllPushSettingT2Time.setProgressTime(sigPushElement!!.t2TimeUnit, sigPushElement!!.t2TimeSteps)

            setSceneName(viewBinding.tctllPushSettingT2Scene1, sigPushElement!!.t2Scene1)

        } else if (sigPushElement!!.function == 7) {

            // Emergency SL hides both the settings body and the control object row.
            viewBinding.itllPushSettingBody.visibility = View.GONE
            viewBinding.tctllPushControlObject.visibility = View.GONE
            selectFunctionItem(R.string.HY_PushEmergencySL)

        } else if (sigPushElement!!.function == 8) {
            // Subarea control hides the settings body but keeps the control row, which shows
            // sigNode's subarea address.
            viewBinding.itllPushSettingBody.visibility = View.GONE
            selectFunctionItem(R.string.HY_PushSubareaControl)
        }
        // Hidden after every redraw, so the button shows only for edits made after the last
        // render.
        viewBinding.tvPushSettingSave.visibility = View.GONE

        refreshControlObject()
    }

    /**
     * A label missing from itemList (indexOf returns -1) leaves the spinner selection unchanged.
     * That happens when this node was not offered the function.
     */
    private fun selectFunctionItem(resId: Int) {
        val index = itemList.indexOf(getString(resId))
        if (index >= 0) {
            viewBinding.tsllPushSettingFunction.getSpinner().selectedIndex = index
        }
    }

    /**
     * Keeps the row's previous text when DbDataUtil returns no name or an empty one.
     */
    private fun setSceneName(tctll: TextContentTextLL, sceneId: Int) {

        DbDataUtil.getSceneName(sceneId)?.let {
            if (!TextUtils.isEmpty(it)) {
                tctll.setContentText(it)
            }
        }
    }

    /**
     * 刷新控制对象
     */
    private fun refreshControlObject() {
        // Despite its name, isSubareaControl only decides the red colour of the row: it is set
        // when an address the function needs is 0.
        var isSubareaControl = false
        val controlObjectName = when {
            (sigPushElement!!.function == 1
                    || sigPushElement!!.function == 3
                    || sigPushElement!!.function == 6) -> {

                // One shared name is shown only when the on/off, level and scene addresses are all
                // equal; otherwise HY_IndependentControl. Example: addresses A, A, B give the
                // independent label, and if none is 0 the text stays in the theme colour.
                val name = if (sigPushElement!!.onOffPublishAddress == sigPushElement!!.levelPublishAddress && sigPushElement!!.levelPublishAddress == sigPushElement!!.scenePublishAddress) {
                    DbDataUtil.getControlName(sigPushElement!!.onOffPublishAddress)
                } else {
                    getString(R.string.HY_IndependentControl)
                }
                if (sigPushElement!!.onOffPublishAddress == 0 || sigPushElement!!.levelPublishAddress == 0 || sigPushElement!!.scenePublishAddress == 0) {
                    isSubareaControl = true
                }
                name
            }
            sigPushElement!!.function == 4 -> {
                // Emergency address 0 shows HY_NotSet in red, and 0xFFFF shows HY_AllDevice.
                when (sigPushElement!!.emergencyPublishAddress) {
                    0 -> {
                        isSubareaControl = true
                        MyApplication.getInstance().getString(R.string.HY_NotSet)
                    }
                    0xFFFF -> MyApplication.getInstance().getString(R.string.HY_AllDevice)
                    else -> {
                        // Other addresses are looked up first as a publisher room id, then as an
                        // emergency element's main unicast. If neither is found, the row is blank.
                        val publisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(sigPushElement!!.nid, sigPushElement!!.emergencyPublishAddress)
                        if (publisher != null) {
                            publisher.name
                        } else {
                            val elementEmergency = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(sigPushElement!!.nid,sigPushElement!!.emergencyPublishAddress)
                            elementEmergency?.name ?: ""
                        }
                    }
                }
            }
            // Sensor and fire alarm show the single sensorPublishAddress target.
            sigPushElement!!.function == 2 ||
                    sigPushElement!!.function == 5 -> {
                if(sigPushElement!!.sensorPublishAddress == 0){
                    isSubareaControl = true
                }
                DbDataUtil.getControlName(sigPushElement!!.sensorPublishAddress)
            }
            // Subarea control reads the node's address, which the publication reply stores.
            sigPushElement!!.function == 8 ->{
                if ( sigNode!!.subareaPublishAddress == 0){
                    isSubareaControl = true
                }
                DbDataUtil.getControlName(sigNode!!.subareaPublishAddress)
            }
            else -> {
                if (sigPushElement!!.onOffPublishAddress == sigPushElement!!.levelPublishAddress && sigPushElement!!.levelPublishAddress == sigPushElement!!.scenePublishAddress) {
                    DbDataUtil.getControlName(sigPushElement!!.onOffPublishAddress)
                } else {
                    getString(R.string.HY_IndependentControl)
                }
            }
        }
        if(
            sigPushElement!!.onOffPublishAddress != 0 || sigPushElement!!.levelPublishAddress != 0 || sigPushElement!!.scenePublishAddress != 0 ){
            viewBinding.llPushClickAllSetting.setIntercept(false)
            viewBinding.llPushSettingFadeTime.setIntercept(false)
        }else{
            viewBinding.llPushClickAllSetting.setIntercept(true)
            viewBinding.llPushSettingFadeTime.setIntercept(true)
        }
        viewBinding.tctllPushControlObject.setContentText(controlObjectName)
        if (isSubareaControl){
            viewBinding.tctllPushControlObject.setContentColor(ContextCompat.getColor(this, R.color.red))
        }else{
            viewBinding.tctllPushControlObject.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        }
        // controlNotSet compares the shown text with HY_NotSet, which emergency shows for address
        // 0. When true, the click, fade, year and sensor sections stop taking touches.
        val controlNotSet = controlObjectName == getString(R.string.HY_NotSet)
        viewBinding.llPushClickAllSetting.setIntercept(controlNotSet)
        viewBinding.llPushSettingFadeTime.setIntercept(controlNotSet)
        viewBinding.itllPushSettingYearSetting.setIntercept(controlNotSet)

        viewBinding.llSensorPushSetting.setIntercept(controlNotSet)

        // The fire alarm section stays usable even with no target.
        if (sigPushElement!!.function == 5) {
            viewBinding.llSensorPushSetting.setIntercept(false)
        }
        // Functions 7 and 8 hide the body, so they need no filler space.
        if (sigPushElement!!.function == 7 || sigPushElement!!.function == 8) {
            viewBinding.itllPlaceholder.visibility = View.GONE
        } else {
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(200f))
            viewBinding.itllPlaceholder.visibility = View.VISIBLE
            viewBinding.itllPlaceholder.layoutParams = layoutParams
            viewBinding.llPushSettingBody.post {
                // Runs after layout so llPushSettingBody.height is measured. Height = screen -
                // action bar - status bar - body + 200dp. Example: 2000 - 150 - 80 - 1500 + 600 =
                // 870 px.
                val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() - BarUtils.getActionBarHeight() - BarUtils.getStatusBarHeight() - viewBinding.llPushSettingBody.height + ConvertUtils.dp2px(200f))
                viewBinding.itllPlaceholder.layoutParams = layoutParams
                // The filler blocks touches when no target is set, except for fire alarm.
                viewBinding.itllPlaceholder.setIntercept(sigPushElement!!.function != 5 && viewBinding.tctllPushControlObject.getContentText() == getString(R.string.HY_NotSet))
            }
        }

    }

    /**
     * 刷新单击栏
     */
    private fun freshUISingleClick() {
        if (sigPushElement!!.function == 3) {
            viewBinding.tctllPushSettingOneClick.setTitleText(getString(R.string.HY_OnNormal))
        } else {
            viewBinding.tctllPushSettingOneClick.setTitleText(getString(R.string.HY_SingleClick))
        }
        viewBinding.tctllPushSettingOneClick.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        var isLightColor = false
        // Click codes for functions 1, 3 and 6: 0 default switch for 1 and 6 but invalid for 3, 1
        // only off, 2 only on, 3 scene, 4 quit manual, 5 invalid. Red marks an invalid choice or a
        // zero address the choice needs.
        val clickText = if (sigPushElement!!.function == 1
                || sigPushElement!!.function == 3
                || sigPushElement!!.function == 6) {
            when (sigPushElement!!.clickFunction) {
                0 -> {
                    if (sigPushElement!!.function == 1 || sigPushElement!!.function == 6) {
                        getString(R.string.HY_DefaultSwitch)

                    } else {
                        isLightColor = true
                        getString(R.string.HY_Invalid)
                    }
                }
                1 -> {
                    if (sigPushElement!!.onOffPublishAddress == 0) {
                        isLightColor = true
                    }
                    getString(R.string.HY_OnlyOFF)
                }
                2 -> {
                    if (sigPushElement!!.onOffPublishAddress == 0) {
                        isLightColor = true
                    }
                    getString(R.string.HY_OnlyON)
                }
                3 -> {
                    if (sigPushElement!!.scenePublishAddress == 0) {
                        isLightColor = true
                    }
                    // A multi-scene push shows "N/A" until a scene list is stored, then the
                    // cycle-scene label.
                    if (sigPushElement!!.function == 6 && sigPushElement!!.isMultiScene == 1) {
                        if (TextUtils.isEmpty(sigPushElement!!.multiScene)) {
                            "N/A"
                        } else {
                            getString(R.string.HY_PushCallCycleScene)
                        }
                    } else {
                        // A single scene shows the name of the scene whose id is stored in click.
                        getString(R.string.HY_Scenes) + ":" + DbDataUtil.getSceneName(sigPushElement!!.click)
                    }
                }
                4 -> {
                    getString(R.string.HY_QuitMaual)
                }
                5 -> {
                    isLightColor = true
                    getString(R.string.HY_Invalid)
                }
                else -> {
                    ""
                }
            }
        } else if (sigPushElement!!.function == 4) {
            // For emergency, codes 0..3 are the same positions as the dialog items, so a
            // dialog position is stored as the code unchanged.
            when (sigPushElement!!.clickFunction) {
                0 -> {
                    isLightColor = true
                    getString(R.string.HY_Invalid)
                }
                1 -> {
                    getString(R.string.HY_EmergencyManualMonthCheck)
                }
                2 -> {
                    getString(R.string.HY_EmergencyManualYearCheck)
                }
                3 -> {
                    getString(R.string.HY_EmergencyTerminatedTest)
                }
                else -> {
                    ""
                }
            }
        } else {
            ""
        }

        viewBinding.tctllPushSettingOneClick.setContentText(clickText)

        if (isLightColor) {
            viewBinding.tctllPushSettingOneClick.setContentColor(ContextCompat.getColor(this, R.color.red))
        } else {
            viewBinding.tctllPushSettingOneClick.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        }
    }

    /**
     * 刷新双击栏
     */
    private fun freshUIDoubleClick() {

        if (sigPushElement!!.function == 3) {
            viewBinding.tctllPushSettingDoubleClick.setTitleText(getString(R.string.HY_OffNormal))

        } else {
            viewBinding.tctllPushSettingDoubleClick.setTitleText(getString(R.string.HY_DoubleClick))
        }
        viewBinding.tctllPushSettingDoubleClick.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        var isLightColor = false
        val clickText = if (sigPushElement!!.function == 1
                || sigPushElement!!.function == 3
                || sigPushElement!!.function == 6) {
            // Unlike single click, code 0 is invalid for every function, and code 5 has no entry,
            // so it shows empty text.
            when (sigPushElement!!.doubleClickFunction) {
                0 -> {
                    isLightColor = true
                    getString(R.string.HY_Invalid)
                }
                1 -> {
                    if (sigPushElement!!.onOffPublishAddress == 0) {
                        isLightColor = true
                    }
                    getString(R.string.HY_OnlyOFF)

                }
                2 -> {
                    if (sigPushElement!!.onOffPublishAddress == 0) {
                        isLightColor = true
                    }
                    getString(R.string.HY_OnlyON)
                }
                3 -> {

                    if (sigPushElement!!.scenePublishAddress == 0) {
                        isLightColor = true
                    }
                    if (sigPushElement!!.function == 6 && sigPushElement!!.isMultiScene == 1) {
                        if (TextUtils.isEmpty(sigPushElement!!.multiScene)) {
                            "N/A"
                        } else {
                            getString(R.string.HY_PushCallCycleScene)
                        }
                    } else {
                        // The double-click scene name comes from doubleClick, not click.
                        getString(R.string.HY_Scenes) + ":" + DbDataUtil.getSceneName(sigPushElement!!.doubleClick)
                    }
                }
                4 -> {
                    getString(R.string.HY_QuitMaual)
                }
                else -> {
                    ""
                }
            }
        } else if (sigPushElement!!.function == 4) {
            when (sigPushElement!!.doubleClickFunction) {
                0 -> {
                    isLightColor = true
                    getString(R.string.HY_Invalid)
                }
                1 -> {
                    getString(R.string.HY_EmergencyManualMonthCheck)
                }
                2 -> {
                    getString(R.string.HY_EmergencyManualYearCheck)
                }
                3 -> {
                    getString(R.string.HY_EmergencyTerminatedTest)
                }
                else -> {
                    ""
                }
            }
        } else {
            ""
        }
        viewBinding.tctllPushSettingDoubleClick.setContentText(clickText)
        if (isLightColor) {
            viewBinding.tctllPushSettingDoubleClick.setContentColor(ContextCompat.getColor(this, R.color.red))
        } else {
            viewBinding.tctllPushSettingDoubleClick.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        }
    }

    /**
     * 刷新长按栏
     */
    private fun freshUILongPress() {
        var isLightColor = false
        // Any non-zero press on functions 1 and 6 shows CCT or Dim according to isCCT, in red when
        // levelPublishAddress is 0. Function 3 gets empty text; refreshUi hides its row.
        val longPressText = if (sigPushElement!!.function == 1
                || sigPushElement!!.function == 6
        ) {
            if (sigPushElement!!.press == 0) {
                isLightColor = true
                getString(R.string.HY_Invalid)
            } else {
                val isCct = if (sigPushElement!!.isCCT == 1)
                    getString(R.string.HY_CCT)
                else
                    getString(R.string.HY_Dim)

                if (sigPushElement!!.levelPublishAddress == 0) {
                    isLightColor = true
                }
                isCct
            }
        } else if (sigPushElement!!.function == 4) {
            when (sigPushElement!!.press) {
                0 -> {
                    isLightColor = true
                    getString(R.string.HY_Invalid)
                }
                1 -> {
                    getString(R.string.HY_EmergencyManualMonthCheck)
                }
                2 -> {
                    getString(R.string.HY_EmergencyManualYearCheck)
                }
                3 -> {
                    getString(R.string.HY_EmergencyTerminatedTest)
                }
                else -> {
                    ""
                }
            }
        } else {
            ""
        }

        viewBinding.tctllPushSettingLongPress.setContentText(longPressText)
        if (isLightColor) {
            viewBinding.tctllPushSettingLongPress.setContentColor(ContextCompat.getColor(this, R.color.red))
        } else {
            viewBinding.tctllPushSettingLongPress.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        }
    }

    /**
     * Opens the editor for the clicked row. Click functions use picker activities whose results
     * arrive in onActivityResult. Emergency uses an in-place dialog that writes the element
     * directly.
     */
    val allClickListener = View.OnClickListener {
        viewBinding.tvPushSettingSave.visibility = View.VISIBLE
        when (sigPushElement!!.function) {
            1, 6, 3 -> {
                when (it.id) {
                    R.id.tctll_push_setting_one_click -> {
                        // jumpType 0 marks the single-click row, and the result returns under
                        // REQUEST_PUSH_CLICK_CODE with the same jumpType. A null or empty
                        // multiScene is passed as an empty string. The last argument tells the
                        // picker whether the node is NCS.
                        PushClickSelectActivity.goPushClickActivity(this@PushSettingActivity, REQUEST_PUSH_CLICK_CODE,
                                sigPushElement!!.function, sigPushElement!!.clickFunction, 0, sigPushElement!!.click,
                                viewBinding.tctllPushSettingOneClick.getTitleText(),sigPushElement!!.isMultiScene,  if(TextUtils.isEmpty(sigPushElement!!.multiScene))"" else sigPushElement!!.multiScene,sigNode!!.isNCS == 1)
                    }
                    R.id.tctll_push_setting_double_click -> {
                        // jumpType 1 marks the double-click row. The current doubleClickFunction
                        // and doubleClick scene id are passed in.
                        PushClickSelectActivity.goPushClickActivity(this@PushSettingActivity, REQUEST_PUSH_CLICK_CODE,
                                sigPushElement!!.function, sigPushElement!!.doubleClickFunction, 1, sigPushElement!!.doubleClick,
                                viewBinding.tctllPushSettingDoubleClick.getTitleText(),sigPushElement!!.isMultiScene, if(TextUtils.isEmpty(sigPushElement!!.multiScene))"" else sigPushElement!!.multiScene,sigNode!!.isNCS == 1)
                    }
                    R.id.tctll_push_setting_long_press -> {
                        viewBinding.tvPushSettingSave.visibility = View.VISIBLE
                        val intent = Intent(this@PushSettingActivity, PushPressSelectActivity::class.java)
                        intent.putExtra("sigPushElement", sigPushElement)
                        // The long-press picker returns a whole edited element rather than single
                        // fields.
                        startActivityForResult(intent, REQUEST_PUSH_LONG_CLICK_CODE)
                    }
                }
            }
            4 -> {
                // The dialog position 0 to 3 is written unchanged to clickFunction,
                // doubleClickFunction or press, chosen by the clicked view's id, and refreshUi
                // then redraws the rows.
                emergencyItemsDialog = ItemsIosStyleDialog(this@PushSettingActivity)
                        .setItems(bindData = arrayListOf(getString(R.string.HY_Disable), getString(R.string.HY_EmergencyManualMonthCheck), getString(R.string.HY_EmergencyManualYearCheck), getString(R.string.HY_EmergencyTerminatedTest)))
                        .setOnItemClickListener { position, value ->

                            when (it.id) {
                                R.id.tctll_push_setting_one_click -> {
                                    sigPushElement!!.clickFunction = position
                                }
                                R.id.tctll_push_setting_double_click -> {
                                    sigPushElement!!.doubleClickFunction = position
                                }
                                R.id.tctll_push_setting_long_press -> {
                                    sigPushElement!!.press = position
                                }
                            }

                            refreshUi()
                            viewBinding.tvPushSettingSave.visibility = View.VISIBLE
                        }
                // The dialog title is copied from the clicked row's tv_info_text_ll child, so it
                // matches that row's title.
                emergencyItemsDialog!!.setTitle((it.findViewById<TextView>(R.id.tv_info_text_ll))!!.text)
                emergencyItemsDialog!!.show()
            }
        }
    }

    private fun getTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelectDialog == null) {
            // The hour column is built with 45, which matches the 45-hour cap in the scroll
            // callback.
            val hourList = TimeStringUtil.getHourListOriginal(45)
            //分钟
            val minuteList = TimeStringUtil.getMinuteListOriginal()
            val secondList = TimeStringUtil.getSecondList10s()
            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                this,
                hourList,
                minuteList,
                secondList,
                getString(R.string.HY_EmergencyCheckSelfDischargeCustomTime),

                { options1, options2, options3, v ->
                    viewBinding.tvPushSettingSave.visibility = View.VISIBLE

                    //返回的分别是三个级别的选中位置 options1,2
                    sigPushElement!!.durationTestTime = options1 * 360 + options2 * 6 + options3
                    // durationTestTime counts 10-second units: hour*360 + minute*6 + third column.
                    // Example: positions 1, 30, 2 give 360 + 180 + 2 = 542, shown as 5420 seconds.
                    viewBinding.tspllPushSettingEmergencyYearTime.setContentText(TimeStringUtil.getTimeStringFormSecond(sigPushElement!!.durationTestTime * 10))
                    refreshEmergencyUi()
                },
                true,

                { hour, minute, second ->

                    sigPushElement!!.durationTestTime = hour * 360 + minute * 6 + second
                    // The scroll callback keeps the value within 1 to 16380 units (10 s to 45 h 30
                    // min, since 45*360 + 30*6 = 16380) and moves the wheels to the clamped value.
                    if (sigPushElement!!.durationTestTime == 0) {
                        sigPushElement!!.durationTestTime = 1
                        timeSelectDialog!!.setSelectOptions(0, 0, 1)
                    }
                    if (sigPushElement!!.durationTestTime > 16380) {
                        sigPushElement!!.durationTestTime = 16380
                        timeSelectDialog!!.setSelectOptions(45, 30, 0)
                    }

                }
            )


        }

        // The reverse of the formula on every open. Example: 542 gives 542/360 = 1, 542%360/6 =
        // 30, 542%6 = 2.
        timeSelectDialog!!.setSelectOptions(sigPushElement!!.durationTestTime / 360, sigPushElement!!.durationTestTime % 360 / 6, sigPushElement!!.durationTestTime % 6)

        // The picker fills the full width and sits at the bottom of its dialog window.
        val lp: FrameLayout.LayoutParams = timeSelectDialog?.dialogContainerLayout!!.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = 0 //这个值表示距离左边距离,一般0
        lp.rightMargin = 0//这个值表示距离右边距离,一般0
        timeSelectDialog?.dialog?.window?.setGravity(Gravity.BOTTOM)




        return timeSelectDialog!!
    }



    /**
     * 30 minutes or more (durationTestTime >= 180) shows the set-info text in the theme colour.
     * Example: 179 gives 1790/60 = 29, so the test-time info is shown in pale red.
     */
    private fun refreshEmergencyUi() {
        if (sigPushElement!!.durationTestTime * 10 / 60 >= 30) {
            viewBinding.tspllPushSettingEmergencyYearTime.initShowInfo(getString(R.string.HY_EmergencyCheckSelfDischargeSetInfo))
            viewBinding.tspllPushSettingEmergencyYearTime.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        } else {
            viewBinding.tspllPushSettingEmergencyYearTime.initShowInfo(getString(R.string.HY_EmergencyTestTimeInfo))
            viewBinding.tspllPushSettingEmergencyYearTime.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
        }
    }



    /**
     * Only RESULT_OK with data is handled. Each branch updates the element, and the three row
     * redraws at the end show the result. Nothing is sent here; the save button sends it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_PUSH_CONTROL_OBJECT) {
                // A missing extra keeps the current address, so a partial result changes only the
                // returned fields.
                val onOffPublishAddress = data.getIntExtra("onOffPublishAddress", sigPushElement!!.onOffPublishAddress)
                val levelPublishAddress = data.getIntExtra("levelPublishAddress", sigPushElement!!.levelPublishAddress)
                val scenePublishAddress = data.getIntExtra("scenePublishAddress", sigPushElement!!.scenePublishAddress)

                sigPushElement!!.onOffPublishAddress = onOffPublishAddress
                sigPushElement!!.levelPublishAddress = levelPublishAddress
                sigPushElement!!.scenePublishAddress = scenePublishAddress


                refreshControlObject()
            } else if (requestCode == SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE) {
                // A missing bean returns early and skips the final row redraws.
                val selectLightSensorItemBean: SelectLightSensorItemBean = data.getParcelableExtra("selectLightSensorItemBean") ?: return
                sigPushElement!!.sensorPublishAddress = selectLightSensorItemBean.controlObjectAddress


                refreshControlObject()
            } else if (requestCode == REQUEST_PUSH_CLICK_CODE) {
                val jumpType = data.getIntExtra("jumpType", 0)
                // A missing clickType defaults to 5, which the single-click row shows as invalid.
                // jumpType picks the single (0) or double (1) row; any other value leaves clickRow
                // null.
                val clickType = data.getIntExtra("clickType", 5)
                val clickRow = when (jumpType) {
                    0 -> {
                        sigPushElement!!.clickFunction = clickType

                        // Scene picks skip this redraw because the scene text is set below.
                        if (clickType != 3) {
                            freshUISingleClick()
                        }
                        viewBinding.tctllPushSettingOneClick
                    }
                    1 -> {
                        sigPushElement!!.doubleClickFunction = clickType
                        if (clickType != 3) {
                            freshUIDoubleClick()
                        }
                        viewBinding.tctllPushSettingDoubleClick
                    }
                    else -> {
                        null
                    }
                }


                if (clickType == 3) {

                    val selectScene = data.getParcelableExtra<SigScene>("selectScene")
                    val isMultiScene = data.getIntExtra("isMultiScene", 0)
                    val multiScene = data.getStringExtra("multiScene")

                    // Picking a scene can switch between function 1 and 6 depending on
                    // isMultiScene; hasFuncChanged records an actual switch so the next save
                    // resends the IO type.

                    if (sigPushElement!!.function == 1 || sigPushElement!!.function == 6){
                        sigPushElement!!.isMultiScene = isMultiScene
                        if (sigPushElement!!.isMultiScene == 1) {
                            if (sigPushElement!!.function != 6) {
                                sigPushElement!!.hasFuncChanged = true
                            }
                            sigPushElement!!.function = 6
                        } else {
                            if (sigPushElement!!.function != 1) {
                                sigPushElement!!.hasFuncChanged = true
                            }
                            sigPushElement!!.function = 1
                        }
                    }


                    // Shows not set when a single-scene pick returned no scene or a multi-scene
                    // pick returned an empty list. The element's scene fields stay unchanged in
                    // that case.
                    if (isMultiScene == 0 && selectScene == null || isMultiScene == 1 && TextUtils.isEmpty(multiScene)) {
                        clickRow!!.setContentText(getString(R.string.HY_Scene) + ":" + getString(R.string.HY_NotSet))
                    } else {
                        // Only the multi-scene path stores multiScene; the single-scene path
                        // stores the scene id in click or doubleClick by jumpType.
                        if (sigPushElement!!.function == 6 && isMultiScene == 1) {
                            clickRow!!.setContentText(getString(R.string.HY_PushCallCycleScene))
                            sigPushElement!!.multiScene = multiScene
                        } else {
                            clickRow!!.setContentText(getString(R.string.HY_Scene) + ":" + selectScene!!.name)
                            when (jumpType) {
                                0 -> sigPushElement!!.click = selectScene.sceneId
                                1 -> sigPushElement!!.doubleClick = selectScene.sceneId
                            }
                        }
                    }
                }
            } else if (requestCode == REQUEST_PUSH_LONG_CLICK_CODE) {
                // Replaces the whole working copy with the element the long-press picker returned,
                // including fields it did not edit.
                sigPushElement = data.getParcelableExtra("sigPushElement")
                freshUILongPress()
            } else if (requestCode == REQUEST_PUSH_T1_TIME_1) {
                val selectScene = data.getParcelableExtra<SigScene>("selectScene")
                // A result with no scene stores 0 as the scene id.
                sigPushElement!!.t1Scene1 = selectScene?.sceneId ?: 0
                setSceneName(viewBinding.tctllPushSettingT1Scene1, sigPushElement!!.t1Scene1)

            } else if (requestCode == REQUEST_PUSH_T2_TIME_1) {
                val selectScene = data.getParcelableExtra<SigScene>("selectScene")
                sigPushElement!!.t2Scene1 = selectScene?.sceneId ?: 0
                setSceneName(viewBinding.tctllPushSettingT2Scene1, sigPushElement!!.t2Scene1)
            } else if (requestCode == SelectEmergencyControlObjectActivity.SELECT_EMERGENCY_CONTROL_REQUEST_CODE) {

                // The local val hides the field, so this.sigPushElement is needed. Only
                // emergencyPublishAddress is copied from the result.
                val sigPushElement: SigPushElement = data.getParcelableExtra("sigPushElement") ?: return
                viewBinding.tvPushSettingSave.visibility = View.VISIBLE
                this.sigPushElement!!.emergencyPublishAddress = sigPushElement.emergencyPublishAddress


                refreshControlObject()
            }

            // Redraws all three rows from the element, so their text matches the stored fields
            // after any branch.
            freshUISingleClick()
            freshUIDoubleClick()
            freshUILongPress()
        }
    }
}
