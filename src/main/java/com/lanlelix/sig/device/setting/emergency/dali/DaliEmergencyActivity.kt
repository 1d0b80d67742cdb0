/*
 * Drives a settings screen for one DALI emergency element reached through a mesh node: it reads
 * the device's state, decodes the replies and lets the user stage and write new test schedules.
 * Reads run one at a time from the queryOrder bit set. sendNoQuery sends the next read, and each
 * RxBus reply in setListener decodes its bytes into daliEmergencyParameterBean or
 * emergencyElement, saves the changed columns through MeshNetworkDb, clears its own bit and calls
 * sendNoQuery again until no bit is left. Pickers stage edits and raise the hasSetCode flags; save
 * queues the matching writes in messageList and sends them one by one as each reply arrives.
 * refreshUi redraws the rows from this shared state.
 */
package com.lanlelix.sig.device.setting.emergency.dali

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.DaliEmergencyParameterBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityDaliEmergencyBinding
import com.lanlelix.sig.device.setting.emergency.EmergencyMonthSettingAdapter
import com.lanlelix.sig.device.setting.emergency.log.EmergencyLogActivity
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.GetEmergenciesOpenCodeReceive
import com.lanlelix.sig.gateway.receive.HealthFaultReceive
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Needs a SigNode in the "selectNode" extra. The emergency element is looked up by that node's nid
 * and unicast, and every request and every reply filter uses the element's unicast, so all traffic
 * on this screen is tied to that one address.
 */
class DaliEmergencyActivity : BaseActivity<ActivityDaliEmergencyBinding>() {
    override fun onTitleText(): String {
        return getString(R.string.HY_Emergency)
    }

    override fun createViewBinding() = ActivityDaliEmergencyBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int {
        return R.layout.activity_dali_emergency
    }

    /**
     * Confirmation dialogs for the duration test, function test and inhibit buttons. Each is built
     * on its first click and reused, so its OK listener is created only once.
     */
    var emergencyStartYearCheckDialog: OkCancelDialog? = null
    var emergencyStartMonthCheckDialog: OkCancelDialog? = null
    var emergencyEnterBanDialog: OkCancelDialog? = null

    /**
     * Node passed in by the caller. It gives the title, is forwarded to the log screen, and is
     * used again to reload the element when that screen returns.
     */
    var selectNode: SigNode? = null

    /**
     * Stored element for this node. Replies whose src differs from its unicast are ignored, and
     * every decoded field that must outlive the screen is written both to this object and to the
     * database.
     */
    var emergencyElement: EmergencyElement? = null
    /**
     * Pickers built on first use and then kept, so each option list and listener is created once
     * per screen instead of on every click.
     */
    private var timeSelfSelectDialog: OptionsPickerView<String>? = null
    private var extendsTimeSelectDialog: OptionsPickerView<String>? = null
    private var nextMonthDayDialog: OptionsPickerView<String>? = null
    private var nextYearWeekDialog: OptionsPickerView<String>? = null

    /**
     * Picker for maxTestDelay. Unlike the date pickers it is moved to the current value before
     * each show.
     */
    private var maxTimeSelectDialog: OptionsPickerView<String>? = null

    /**
     * Twelve-month grid built by refreshUi on its first run. setSelfCheckMonth does nothing until
     * this exists.
     */
    private var emergencyMonthSettingAdapter: EmergencyMonthSettingAdapter? = null

    /**
     * Date pickers for the function and duration test start. Each is built once, starting from the
     * element's stored start time at the moment it is first opened.
     */
    var nextMonthTimePickerView: TimePickerView? = null
    var nextYearTimePickerView: TimePickerView? = null

    /**
     * Sets the screen up in a fixed order: help popup, node and element lookup, title, first draw
     * from stored data, then the pull-to-refresh hook. The lookup has to come before refreshUi,
     * because refreshUi dereferences emergencyElement with !!.
     */
    override fun initCreate() {
        setBarContent(
            IMsgPopupWindow(
                this,
                getString(R.string.HY_EmergencyDaliSyncDataInfo),
                barView!!.findViewById(R.id.tv_bar_right_iv)!!
            ),
            "",
            R.mipmap.help_right
        )


        // The node extra is required. If it is missing, the selectNode!! in the lookup below
        // throws.
        selectNode = intent.getParcelableExtra("selectNode")
        emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer()
            .selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
        // Without a stored element there is nothing to show and no address to send to. The screen
        // therefore shows an error and closes before any other code touches the element.
        if (emergencyElement == null) {
            ToastUtils.showShort("error data")
            finish()
            return
        }

        setTitleText(getString(R.string.HY_Emergency) + ":" + selectNode!!.name)

        // Draws the cached database values at once, so the screen is filled before any reply
        // arrives.
        refreshUi()

        // A pull starts the full read chain. With all four bits set, queryOrder is 0x1E, and each
        // reply clears its bit in turn: 0x1E, 0x1C, 0x18, 0x10, then 0. At 0, sendNoQuery ends the
        // refresh.
        viewBinding!!.srlDaliEmergencySetting.setOnRefreshListener {
            queryOrder = QUERY_81 or QUERY_82 or QUERY_85 or QUERY_SELF_CHECK_SETTING
            sendNoQuery()
        }
        // Refreshes on its own only when a mesh connection or an MQTT subscription exists. When
        // offline, the screen shows stored values and does not wait for a timeout.
        if (MyApplication.getInstance().nrfMeshRepository.isConnectNet || MqttAndroidManager.isSubscribed()) {
            viewBinding!!.srlDaliEmergencySetting.autoRefresh()
        }
    }

    /**
     * Wires three things. First, one RxBus subscription that handles every reply for this element.
     * Second, the click handlers for reads, mode commands, editors and save. Third, two
     * SendMessageUtil calls made once at the end of setup.
     */
    override fun setListener() {

        // Bound to the lifecycle and observed on the main thread, because every branch updates
        // views. Messages from any other source address are dropped before any decoding.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message ->
                if (message.src != emergencyElement!!.unicast) return@subscribe
                if (message is GetEmergenciesOpenCodeReceive) {
                    // The 0x81 reply is the device's status. parameters[1], [2] and [3] each hold
                    // eight one-bit flags, read from bit 0 upward with shr and and 0x01, so every
                    // flag is 0 or 1. Byte 1 holds modes, test progress and the hardwired inputs.
                    if (message.secondOpenCode == SendMessageUtil.EMERGENCY_DALI_81) {
                        daliEmergencyParameterBean.restModeActive =
                            message.parameters[1].toInt() and 0x01
                        daliEmergencyParameterBean.normalModeActive =
                            message.parameters[1].toInt().shr(1) and 0x01
                        daliEmergencyParameterBean.emergencyModeActive =
                            message.parameters[1].toInt().shr(2) and 0x01
                        daliEmergencyParameterBean.extendedEmergencyModeActive =
                            message.parameters[1].toInt().shr(3) and 0x01
                        daliEmergencyParameterBean.functionTestProgress =
                            message.parameters[1].toInt().shr(4) and 0x01
                        daliEmergencyParameterBean.durationTestProgerss =
                            message.parameters[1].toInt().shr(5) and 0x01
                        daliEmergencyParameterBean.hardwireInhibitActive =
                            message.parameters[1].toInt().shr(6) and 0x01
                        daliEmergencyParameterBean.hardwireSwitchOn =
                            message.parameters[1].toInt().shr(7) and 0x01

                        // Byte 2 holds the failure flags: bit 0 circuit failure, up to bit 7
                        // duration test failed.
                        daliEmergencyParameterBean.circuitFailure =
                            message.parameters[2].toInt() and 0x01
                        daliEmergencyParameterBean.batteryDurationFailure =
                            message.parameters[2].toInt().shr(1) and 0x01
                        daliEmergencyParameterBean.batteryFailure =
                            message.parameters[2].toInt().shr(2) and 0x01
                        daliEmergencyParameterBean.emergencyLampFailure =
                            message.parameters[2].toInt().shr(3) and 0x01
                        daliEmergencyParameterBean.functionTestDelayExceeded =
                            message.parameters[2].toInt().shr(4) and 0x01
                        daliEmergencyParameterBean.durationTestDelayExceeded =
                            message.parameters[2].toInt().shr(5) and 0x01
                        daliEmergencyParameterBean.functionTestFailed =
                            message.parameters[2].toInt().shr(6) and 0x01
                        daliEmergencyParameterBean.durationTestFailed =
                            message.parameters[2].toInt().shr(7) and 0x01

                        // Byte 3 holds bit 0 inhibit mode, then test completed, battery fully
                        // charged, test hold, identification and, in bit 7, physically selected.
                        daliEmergencyParameterBean.inhibitMode =
                            message.parameters[3].toInt() and 0x01
                        daliEmergencyParameterBean.functionTestCompleted =
                            message.parameters[3].toInt().shr(1) and 0x01
                        daliEmergencyParameterBean.durationTestCompleted =
                            message.parameters[3].toInt().shr(2) and 0x01
                        daliEmergencyParameterBean.batteryFullyCharged =
                            message.parameters[3].toInt().shr(3) and 0x01
                        daliEmergencyParameterBean.functionTestHold =
                            message.parameters[3].toInt().shr(4) and 0x01
                        daliEmergencyParameterBean.durationTestHold =
                            message.parameters[3].toInt().shr(5) and 0x01
                        daliEmergencyParameterBean.identificationActive =
                            message.parameters[3].toInt().shr(6) and 0x01
                        daliEmergencyParameterBean.physicallySelected =
                            message.parameters[3].toInt().shr(7) and 0x01

                        // The status mask comes from the message's own
                        // currentDaliEmergencyStatus81 helper, not from the bean flags set above.
                        // getDeviceStatusStr renders that mask.
                        emergencyElement!!.currentEmergencyStatus =
                            message.currentDaliEmergencyStatus81()
                        // Picks one mode by priority: rest 2, emergency 1, extended emergency 4,
                        // function test 9, duration test 10, inhibit 3, normal 0. For byte 1 =
                        // 0x11, rest and function-test progress are both set and rest wins, so the
                        // mode is 2. If none of the tested flags is set, the mode keeps its old
                        // value.
                        if (daliEmergencyParameterBean.restModeActive == 1) {
                            emergencyElement!!.currentMode = 2;
                        } else if (daliEmergencyParameterBean.emergencyModeActive == 1) {
                            emergencyElement!!.currentMode = 1;
                        } else if (daliEmergencyParameterBean.extendedEmergencyModeActive == 1) {
                            emergencyElement!!.currentMode = 4;
                        } else if (daliEmergencyParameterBean.functionTestProgress == 1) {
                            emergencyElement!!.currentMode = 9;
                            // A test in progress sets its own status to 1. Only the normal-mode
                            // case puts both statuses back to 0. refreshUi later upgrades a status
                            // to hold or completed from byte 3.
                            functionTestStatus = 1;
                        } else if (daliEmergencyParameterBean.durationTestProgerss == 1) {
                            emergencyElement!!.currentMode = 10;
                            durationTestStatus = 1;
                        } else if (daliEmergencyParameterBean.hardwireInhibitActive == 1 || daliEmergencyParameterBean.inhibitMode == 1) {
                            emergencyElement!!.currentMode = 3;
                        } else if (daliEmergencyParameterBean.normalModeActive == 1) {
                            emergencyElement!!.currentMode = 0;
                            functionTestStatus = 0;
                            durationTestStatus = 0;

                        }
                        // Writes only the two columns that changed, so the other stored settings
                        // of the element stay as they are.
                        MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                            emergencyElement, hashMapOf(
                                "currentEmergencyStatus" to emergencyElement!!.currentEmergencyStatus,
                                "currentMode" to emergencyElement!!.currentMode
                            )
                        )

                        // While a read chain is running, this clears the 0x81 bit and asks for the
                        // next read. With queryOrder already 0, the reply answered a single
                        // request and just ends the wait.
                        if (queryOrder != 0) {
                            queryOrder = queryOrder and QUERY_81.inv()
                            sendNoQuery()
                        } else {
                            successReceive()
                        }

                    } else if (message.secondOpenCode == SendMessageUtil.EMERGENCY_DALI_82) {
                        // The 0x82 reply holds five single bytes: battery, duration test time,
                        // emergency lamp time, total lamp time and end-year check type. Each is
                        // masked with 0xFF so it reads 0..255 and never goes negative.
                        daliEmergencyParameterBean.batteryStatus = message.parameters[1].toInt() and 0xFF
                        daliEmergencyParameterBean.durationTestFactTime =
                            message.parameters[2].toInt() and 0xFF
                        daliEmergencyParameterBean.lightOnTimeEmergency =
                            message.parameters[3].toInt() and 0xFF
                        daliEmergencyParameterBean.lightOnTimeTotal =
                            message.parameters[4].toInt() and 0xFF
                        daliEmergencyParameterBean.endYearCheckType =
                            message.parameters[5].toInt() and 0xFF


                        // Only endYearCheckType is saved. The battery value and the time counters
                        // stay in the bean for this screen and are read again on the next visit.
                        emergencyElement!!.endYearCheckType =
                            daliEmergencyParameterBean.endYearCheckType

                        MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                            emergencyElement, hashMapOf(
                                "endYearCheckType" to emergencyElement!!.endYearCheckType
                            )
                        )

                        // Same chain step as for 0x81, clearing only the 0x82 bit.
                        if (queryOrder != 0) {
                            queryOrder = queryOrder and QUERY_82.inv()
                            sendNoQuery()
                        } else {
                            successReceive()
                        }
                    } else if (message.secondOpenCode == SendMessageUtil.EMERGENCY_DALI_83) {
                        // The 0x83 reply confirms the reset started by the reset-lamp button. The
                        // three counters are zeroed here and not read again.
                        daliEmergencyParameterBean.durationTestFactTime = 0
                        daliEmergencyParameterBean.lightOnTimeEmergency = 0
                        daliEmergencyParameterBean.lightOnTimeTotal = 0

                        successReceive()
                    } else if (message.secondOpenCode == SendMessageUtil.EMERGENCY_DALI_85) {
                        // The 0x85 reply is the schedule. Bytes 1-2 and 3-4 are 16-bit start
                        // offsets, joined by ByteUtil.twoByteToIntReversal; bytes 5 to 8 are
                        // single values masked to 0..255.
                        daliEmergencyParameterBean.startFunctionTestTime =
                            ByteUtil.twoByteToIntReversal(
                                message.parameters[1],
                                message.parameters[2]
                            ).toLong()
                        daliEmergencyParameterBean.startDurationTestTime =
                            ByteUtil.twoByteToIntReversal(
                                message.parameters[3],
                                message.parameters[4]
                            ).toLong()
                        daliEmergencyParameterBean.functionTestInterval =
                            message.parameters[5].toInt() and 0xFF
                        daliEmergencyParameterBean.durationTestInterval =
                            message.parameters[6].toInt() and 0xFF
                        daliEmergencyParameterBean.maxTestDelay =
                            message.parameters[7].toInt() and 0xFF
                        daliEmergencyParameterBean.extendEmergencyTime =
                            message.parameters[8].toInt() and 0xFF

                        // Start offsets count 15-minute steps from now and are stored as epoch
                        // seconds. An offset of 96 gives 96 * 15 * 60 = 86400 s, which is one day
                        // after the moment this reply is handled, so two reads give slightly
                        // different stored times.
                        emergencyElement!!.startFunctionTestTime =
                            daliEmergencyParameterBean.startFunctionTestTime * 15L * 60L + Date().time / 1000L
                        emergencyElement!!.startDurationTestTime =
                            daliEmergencyParameterBean.startDurationTestTime * 15L * 60L + Date().time / 1000L
                        emergencyElement!!.functionTestInterval =
                            daliEmergencyParameterBean.functionTestInterval
                        emergencyElement!!.durationTestInterval =
                            daliEmergencyParameterBean.durationTestInterval
                        emergencyElement!!.maxTestDelay = daliEmergencyParameterBean.maxTestDelay
                        emergencyElement!!.extendEmergencyTime =
                            daliEmergencyParameterBean.extendEmergencyTime.toLong()

                        MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                            emergencyElement, hashMapOf(
                                "startFunctionTestTime" to emergencyElement!!.startFunctionTestTime,
                                "startDurationTestTime" to emergencyElement!!.startDurationTestTime,
                                "functionTestInterval" to emergencyElement!!.functionTestInterval,
                                "durationTestInterval" to emergencyElement!!.durationTestInterval,
                                "maxTestDelay" to emergencyElement!!.maxTestDelay,
                                "extendEmergencyTime" to emergencyElement!!.extendEmergencyTime
                            )
                        )

                        // Same chain step as for 0x81, clearing only the 0x85 bit.
                        if (queryOrder != 0) {
                            queryOrder = queryOrder and QUERY_85.inv()
                            sendNoQuery()
                        } else {
                            successReceive()
                        }
                    } else if (message.secondOpenCode == SendMessageUtil.EMERGENCY_SECOND_DALI_EMERGENCY_86) {
                        // The 0x86 reply confirms a schedule write. The staged bean values are
                        // copied into the element and saved, not the reply bytes, so the stored
                        // schedule is the one that was sent. Start times are rebased on the
                        // current clock the same way as for 0x85.
                        emergencyElement!!.startFunctionTestTime =
                            daliEmergencyParameterBean.startFunctionTestTime * 15L * 60L + Date().time / 1000L
                        emergencyElement!!.startDurationTestTime =
                            daliEmergencyParameterBean.startDurationTestTime * 15L * 60L + Date().time / 1000L
                        emergencyElement!!.functionTestInterval =
                            daliEmergencyParameterBean.functionTestInterval
                        emergencyElement!!.durationTestInterval =
                            daliEmergencyParameterBean.durationTestInterval
                        emergencyElement!!.maxTestDelay = daliEmergencyParameterBean.maxTestDelay
                        emergencyElement!!.extendEmergencyTime =
                            daliEmergencyParameterBean.extendEmergencyTime.toLong()

                        // Setting queryOrder to 0 makes the sendNoQuery below finish the save: it
                        // stops the refresh, hides save and clears the queue and both flags,
                        // including hasSetCode0x07.
                        hasSetCode0x86 = false
                        queryOrder = 0

                        MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                            emergencyElement, hashMapOf(
                                "startFunctionTestTime" to emergencyElement!!.startFunctionTestTime,
                                "startDurationTestTime" to emergencyElement!!.startDurationTestTime,
                                "functionTestInterval" to emergencyElement!!.functionTestInterval,
                                "durationTestInterval" to emergencyElement!!.durationTestInterval,
                                "maxTestDelay" to emergencyElement!!.maxTestDelay,
                                "extendEmergencyTime" to emergencyElement!!.extendEmergencyTime
                            )
                        )
                        sendNoQuery()

                    } else if (message.secondOpenCode == SendMessageUtil.EMERGENCY_DALI_87) {
                        // 0x87 and mode-setting replies only confirm that the command arrived. The
                        // full state is read again after 8000 ms, and the timer is dropped if the
                        // screen is destroyed first, so no read is sent from a closed screen.
                        successReceive(false)
                        Observable.timer(8000, TimeUnit.MILLISECONDS)
                            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                            queryOrder = QUERY_81 or QUERY_82 or QUERY_85 or QUERY_SELF_CHECK_SETTING
                            sendNoQuery()
                        }
                        // Returns before refreshUi, because nothing was decoded from this reply.
                        return@subscribe
                    } else if (message.secondOpenCode == SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING) {
                        successReceive(false)

                        Observable.timer(8000, TimeUnit.MILLISECONDS)
                            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                            queryOrder = QUERY_81 or QUERY_82 or QUERY_85 or QUERY_SELF_CHECK_SETTING
                            sendNoQuery()
                        }
                        return@subscribe

                    } else if (message.secondOpenCode == SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT) {
                        // Self-check reply. setEmergencySelfCheckTime fills the element from the
                        // message and returns whether it did. Only then are the self-check columns
                        // written.
                        if (message.setEmergencySelfCheckTime(emergencyElement!!)) {
                            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                                emergencyElement, hashMapOf(
                                    "selfCheckMonth" to emergencyElement!!.selfCheckMonth,
                                    "selfCheckMinute" to emergencyElement!!.selfCheckMinute,
                                    "endYearCheckType" to emergencyElement!!.endYearCheckType,
                                    "dischargeType" to emergencyElement!!.dischargeType,
                                    "beginYearCheckType" to emergencyElement!!.beginYearCheckType,
                                    "selfCheckMonth" to emergencyElement!!.selfCheckMonth
                                )
                            )
                        }

                        // A non-empty messageList is read as: this reply confirms the 0x07 write
                        // of a save. If a 0x86 write was queued after it, that write is sent now
                        // and its reply finishes the save. Otherwise queryOrder is zeroed and the
                        // save ends here.
                        if (messageList.size > 0) {
                            hasSetCode0x07 = false
                            if (messageList.size >= 2) {
                                SendMessageUtil.sendMeshMessage(messageList[1])
                            } else {
                                queryOrder = 0
                                sendNoQuery()
                            }
                        } else {
                            // With no queued writes this is a read reply. Clearing the self-check
                            // bits ends a full chain at 0, because 0x10 and not 0x16 is 0.
                            // successReceive runs in both cases.
                            if (queryOrder != 0) {
                                queryOrder = queryOrder and QUERY_SELF_CHECK_SETTING.inv()

                                sendNoQuery()
                            }
                            successReceive()
                        }
                    }
                    // Any reply that reaches this point is redrawn, including 0x83 and 0x86. Only
                    // the 0x87 and mode-setting branches returned earlier.
                    refreshUi()
                } else if (message is HealthFaultReceive) {
                    if (emergencyElement == null) {
                        return@subscribe
                    }
                    emergencyElement!!.currentEmergencyStatus =
                        DbDataUtil.getEmergencyHealthFaultStatusToEmergencyStatus(message.faultToHexStr)

                    MeshNetworkDb.getEmergencyElementDbTransfer()
                        .paramsUpdate(
                            emergencyElement,
                            hashMapOf(
                                "currentEmergencyStatus" to emergencyElement!!.currentEmergencyStatus
                            )
                        )
                    refreshUi()

                    RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                }
            }

        // Reloads the element from the database before opening the log, so the log screen gets the
        // stored values. A RESULT_OK answer comes back through onActivityResult.
        viewBinding!!.itllDaliEmergencyLog.setOnClickListener {
            val element =
                MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(
                    emergencyElement!!.nid,
                    emergencyElement!!.mainUnicast
                )
            val intent = Intent(this, EmergencyLogActivity::class.java)
            intent.putExtra("emergencyElement", element)
            intent.putExtra("selectNode", selectNode)
            startActivityForResult(intent, BaseActivity.REQUEST_DEFAULE_CODE)
        }

        // Device status needs both the 0x81 flags and the 0x82 battery byte, so both bits are set.
        // The wait dialog is shown before the first read goes out.
        viewBinding!!.itllDaliEmergencyDeviceStatus.setOnClickListener {
            startOrAnewTimeOut(isShowDialog = true)
            queryOrder = QUERY_81 or QUERY_82
            sendNoQuery()
        }

        // The mode row starts the same full four-step chain as a pull-to-refresh, but also shows
        // the wait dialog.
        viewBinding!!.itllDaliEmergencyCurrentModel.setOnClickListener {
            startOrAnewTimeOut(isShowDialog = true)
            queryOrder = QUERY_81 or QUERY_82 or QUERY_85 or QUERY_SELF_CHECK_SETTING
            sendNoQuery()
        }

        // Ends a running or held test with 0x87. When no test is running or held, it sends mode
        // setting 0 instead. refreshUi labels this button with the same test-status check, so the
        // text matches the command sent.
        viewBinding!!.itllDaliEmergencyReturnNormal.setOnClickListener {
            startSendTimeOut()

            if (functionTestStatus == 1 || functionTestStatus == 2 || durationTestStatus == 1 || durationTestStatus == 2) {
                SendMessageUtil.setEmergenciesOpenCode(
                    emergencyElement!!.unicast,
                    SendMessageUtil.EMERGENCY_DALI_87,
                    null
                )
            } else {
                sendModeSettingType = 0
                SendMessageUtil.setEmergenciesOpenCode(
                    emergencyElement!!.unicast,
                    SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                    byteArrayOf(0)
                )
            }

        }

        // Opens the extend-time picker, which is moved to the stored value each time it is
        // returned.
        viewBinding!!.itllDaliEmergencyExtendTime.setOnClickListener {
            getExtendsTimeSelectPicker().show()
        }

        // Only stages the value: the picked date becomes whole 15-minute steps from now and is
        // shown, but nothing is sent until save. A date 24 hours ahead gives 86400000 / 1000 / 15
        // / 60 = 96; one less than 15 minutes ahead truncates to 0.
        viewBinding!!.tctllDaliEmergencyDataTimeMonth.setOnClickListener {
            if (nextMonthTimePickerView == null) {
                nextMonthTimePickerView =
                    TimePickerUtil.getNowYMDHMPicker(
                        this,
                        emergencyElement!!.startFunctionTestTime * 1000,
                        1
                    ) { date, _ ->

                        daliEmergencyParameterBean.startFunctionTestTime =
                            ((date.time - Date().time) / 1000f / 15f / 60f).toLong()
                        hasSetCode0x86 = true
                        viewBinding!!.tctllDaliEmergencyDataTimeMonth.setContentText(
                            TimeUtils.millis2String(
                                date.time,
                                "yyyy-MM-dd HH:mm"
                            )
                        )
                        viewBinding!!.tvDaliEmergencySave.visibility = View.VISIBLE
                    }
            }
            nextMonthTimePickerView!!.show()

        }
        // Options run from 1 to 255, so index i stores i + 1 as the function test interval, shown
        // in days. The value is staged for the next 0x86 write.
        viewBinding!!.tctllDaliEmergencyDataTimeMonthInterval.setOnClickListener {
            val oneStringList = mutableListOf<String>()
            for (i in 1..255) {
                oneStringList.add(i.toString())
            }
            if (nextMonthDayDialog == null) {
                nextMonthDayDialog =
                    TimePickerUtil.getOneStringListSelectPicker(
                        this,
                        oneStringList,
                        getString(R.string.HY_EmergencyFunctionInterval),
                        { options1, _, _, _ ->
                            daliEmergencyParameterBean.functionTestInterval = options1 + 1
                            hasSetCode0x86 = true
                            viewBinding!!.tctllDaliEmergencyDataTimeMonthInterval.setContentText(
                                daliEmergencyParameterBean.functionTestInterval.toString()
                                        + getString(R.string.HY_PowerDayUnit)
                            )
                            viewBinding!!.tvDaliEmergencySave.visibility = View.VISIBLE
                        }
                    )
            }
            nextMonthDayDialog!!.show()
        }

        // Options run from 1 to 97, shown in weeks. Index and value are one apart, so the picker
        // is moved to value - 1 before each show.
        viewBinding!!.tctllDaliEmergencyDataTimeYearInterval.setOnClickListener {
            val oneStringList = mutableListOf<String>()
            for (i in 1..97) {
                oneStringList.add(i.toString())
            }
            if (nextYearWeekDialog == null) {
                nextYearWeekDialog =
                    TimePickerUtil.getOneStringListSelectPicker(
                        this,
                        oneStringList,
                        getString(R.string.HY_EmergencyDurationInterval),
                        { options1, _, _, _ ->
                            daliEmergencyParameterBean.durationTestInterval = options1 + 1
                            hasSetCode0x86 = true
                            viewBinding!!.tctllDaliEmergencyDataTimeYearInterval.setContentText(
                                daliEmergencyParameterBean.durationTestInterval
                                    .toString() + getString(R.string.HY_EmergencyWeekUnit)
                            )
                            viewBinding!!.tvDaliEmergencySave.visibility = View.VISIBLE
                        }
                    )

            }
            nextYearWeekDialog!!.setSelectOptions(daliEmergencyParameterBean.durationTestInterval - 1)
            nextYearWeekDialog!!.show()
        }


        // The duration test start works like the function test start: 15-minute steps from now,
        // staged for 0x86, with the picker built once from the stored time.
        viewBinding!!.tctllDaliEmergencyDataTimeYear.setOnClickListener {
            if (nextYearTimePickerView == null) {
                nextYearTimePickerView =
                    TimePickerUtil.getNowYMDHMPicker(
                        this,
                        emergencyElement!!.startDurationTestTime * 1000,
                        1
                    ) { date, _ ->
                        daliEmergencyParameterBean.startDurationTestTime =
                            ((date.time - Date().time) / 1000f / 15f / 60f).toLong()
                        hasSetCode0x86 = true
                        viewBinding!!.tctllDaliEmergencyDataTimeYear.setContentText(
                            TimeUtils.millis2String(
                                date.time,
                                "yyyy-MM-dd HH:mm"
                            )
                        )
                        viewBinding!!.tvDaliEmergencySave.visibility = View.VISIBLE
                    }
            }
            nextYearTimePickerView!!.show()

        }

        // Options run from 0 to 255 and the index equals the value. Index 0 is shown as 15min here
        // and in refreshUi, and every other value is shown in days.
        viewBinding!!.tctllDaliEmergencyDataTimeMaxTime.setOnClickListener {
            val oneStringList = mutableListOf<String>()
            for (i in 0..255) {
                if (i == 0) {
                    oneStringList.add("15min")
                } else {
                    oneStringList.add(i.toString())
                }
            }
            if (maxTimeSelectDialog == null) {
                maxTimeSelectDialog =
                    TimePickerUtil.getOneStringListSelectPicker(
                        this,
                        oneStringList,
                        getString(R.string.HY_EmergencyMaxTestDelay),
                        { options1, _, _, _ ->

                            daliEmergencyParameterBean.maxTestDelay = options1
                            viewBinding!!.tctllDaliEmergencyDataTimeMaxTime.setContentText(
                                if (daliEmergencyParameterBean.maxTestDelay == 0) {
                                    "15min"
                                } else {
                                    daliEmergencyParameterBean.maxTestDelay
                                        .toString() + getString(R.string.HY_PowerDayUnit)
                                }
                            )
                            hasSetCode0x86 = true
                            viewBinding!!.tvDaliEmergencySave.visibility = View.VISIBLE
                        }
                    )

            }
            maxTimeSelectDialog!!.setSelectOptions(daliEmergencyParameterBean.maxTestDelay)
            maxTimeSelectDialog!!.show()
        }

        // After confirmation, sends mode-setting byte 3. The reply then triggers the delayed full
        // read.
        viewBinding!!.itllDaliEmergencyEnterBanModel.setOnClickListener {
            if (emergencyEnterBanDialog == null) {
                emergencyEnterBanDialog = OkCancelDialog(
                    this,
                    getString(R.string.HY_EmergencyIntoInhibitAtOnce)
                ).setOkOnClickListener {
                    startSendTimeOut()
                    sendModeSettingType = 3
                    SendMessageUtil.setEmergenciesOpenCode(
                        emergencyElement!!.unicast,
                        SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                        byteArrayOf(3)
                    )
                }
            }
            emergencyEnterBanDialog!!.show()

        }

        // After confirmation, sends mode-setting byte 5. The button is disabled by refreshUi while
        // the function test status is non-zero.
        viewBinding!!.itllDaliEmergencyStartMoth.setOnClickListener {
            if (emergencyStartMonthCheckDialog == null) {
                emergencyStartMonthCheckDialog = OkCancelDialog(
                    this,
                    getString(R.string.HY_EmergencyCheckSelfMonthChargeAtOnce)
                ).setOkOnClickListener {
                    startSendTimeOut()
                    sendModeSettingType = 5
                    SendMessageUtil.setEmergenciesOpenCode(
                        emergencyElement!!.unicast,
                        SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                        byteArrayOf(5)
                    )
                }
            }
            emergencyStartMonthCheckDialog!!.show()
        }

        // After confirmation, sends mode-setting byte 6. The button is disabled by refreshUi while
        // the duration test status is non-zero.
        viewBinding!!.itllDaliEmergencyStartYear.setOnClickListener {
            if (emergencyStartYearCheckDialog == null) {
                emergencyStartYearCheckDialog = OkCancelDialog(
                    this,
                    getString(R.string.HY_EmergencyCheckSelfChargeAtOnce)

                ).setOkOnClickListener {
                    startSendTimeOut()
                    sendModeSettingType = 6
                    SendMessageUtil.setEmergenciesOpenCode(
                        emergencyElement!!.unicast,
                        SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                        byteArrayOf(6)
                    )
                }
            }
            emergencyStartYearCheckDialog!!.show()
        }

        // Any test-status row re-reads only 0x81, which carries the progress, hold and completion
        // flags these rows are built from.
        viewBinding!!.tctllDaliEmergencyStatusMonth.setOnClickListener {
            startOrAnewTimeOut(isShowDialog = true)

            queryOrder = QUERY_81
            sendNoQuery()
        }
        viewBinding!!.tctllDaliEmergencyStatusYear.setOnClickListener {
            startOrAnewTimeOut(isShowDialog = true)
            queryOrder = QUERY_81
            sendNoQuery()
        }
        viewBinding!!.tctllDaliEmergencyStatusHoldTime.setOnClickListener {
            startOrAnewTimeOut(isShowDialog = true)
            queryOrder = QUERY_81
            sendNoQuery()
        }
        // The schedule rows all come from the 0x85 reply, so only that bit is set.
        viewBinding!!.llDaliEmergencyDataTime.setOnClickListener {
            startOrAnewTimeOut(isShowDialog = true)
            queryOrder = QUERY_85
            sendNoQuery()
        }
        // The counter rows all come from the 0x82 reply, so only that bit is set.
        viewBinding!!.tctllDaliEmergencyMoreYearTime.setOnClickListener {
            startOrAnewTimeOut(isShowDialog = true)
            queryOrder = QUERY_82
            sendNoQuery()
        }
        viewBinding!!.tctllDaliEmergencyMoreLightTime.setOnClickListener {
            startOrAnewTimeOut(isShowDialog = true)
            queryOrder = QUERY_82
            sendNoQuery()
        }
        viewBinding!!.tctllDaliEmergencyMoreAllTime.setOnClickListener {
            startOrAnewTimeOut(isShowDialog = true)
            queryOrder = QUERY_82
            sendNoQuery()
        }

        // Sends 0x83 without setting any queryOrder bit. Its reply zeroes the counters here and
        // ends the wait.
        viewBinding!!.tvDaliEmergencyResetLamp.setOnClickListener {
            OkCancelDialog(
                this,
                getString(R.string.HY_EmergencyResetLampBurningHours)

            ).setOkOnClickListener {
                startOrAnewTimeOut(isShowDialog = true)
                SendMessageUtil.setEmergenciesOpenCode(
                    emergencyElement!!.unicast,
                    SendMessageUtil.EMERGENCY_DALI_83,
                    null
                )
            }.show()

        }

        // The self-check time picker is moved to the stored minute count each time it is returned.
        viewBinding!!.itllDaliEmergencySelfCheckTime.setOnClickListener {
            getSelfTimeSelectPicker().show()
        }

        // Save builds the queue in a fixed order, 0x07 before 0x86, sends only the first entry and
        // lets the reply handler send the next one. With nothing staged, it just clears the flags,
        // hides save and starts a refresh.
        viewBinding!!.tvDaliEmergencySave.setOnClickListener {

            messageList.clear()
            if (hasSetCode0x07) {
                // Packs one byte. The discharge type is clamped to 0 or 1 at bit 6, the end-year
                // type fills bits 0-4, and the begin-year type sits at bit 7. dischargeType 2,
                // endYearCheckType 10 and beginYearCheckType 1 give 0x40 or 0x0A or 0x80 = 0xCA.
                val type07 =
                    (if (emergencyElement!!.dischargeType >= 2) 1 else emergencyElement!!.dischargeType).shl(
                        6
                    ) or
                            (emergencyElement!!.endYearCheckType and 0x1f) or
                            emergencyElement!!.beginYearCheckType.shl(7)
                // Payload: the month mask as three bytes, low byte first (24 bits for twelve
                // two-bit months), then the minute count as two bytes, low byte first, then the
                // constant 3 and the packed byte.
                messageList.add(
                    SendMessageUtil.getSetEmergenciesOpenCode(
                        emergencyElement!!.unicast,
                        SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT,
                        byteArrayOf(
                            (emergencyElement!!.selfCheckMonth and 0xFF).toByte(),
                            (emergencyElement!!.selfCheckMonth shr 8 and 0xFF).toByte(),
                            (emergencyElement!!.selfCheckMonth shr 16 and 0xFF).toByte(),

                            (emergencyElement!!.selfCheckMinute and 0xFF).toByte(),
                            (emergencyElement!!.selfCheckMinute shr 8 and 0xFF).toByte(),

                            3,
                            type07.toByte()
                        ), 0x0D
                    )
                )
            }
            // Payload: each start offset as two bytes, low byte first, then function interval,
            // duration interval, max delay and extend time as single bytes. An offset of 300 is
            // sent as 0x2C, 0x01.
            if (hasSetCode0x86) {
                messageList.add(
                    SendMessageUtil.getSetEmergenciesOpenCode(
                        emergencyElement!!.unicast,
                        SendMessageUtil.EMERGENCY_SECOND_DALI_EMERGENCY_86,
                        byteArrayOf(
                            (daliEmergencyParameterBean.startFunctionTestTime and 0xFF).toByte(),
                            (daliEmergencyParameterBean.startFunctionTestTime shr 8 and 0xFF).toByte(),

                            (daliEmergencyParameterBean.startDurationTestTime and 0xFF).toByte(),
                            (daliEmergencyParameterBean.startDurationTestTime shr 8 and 0xFF).toByte(),

                            (daliEmergencyParameterBean.functionTestInterval and 0xFF).toByte(),
                            (daliEmergencyParameterBean.durationTestInterval and 0xFF).toByte(),
                            (daliEmergencyParameterBean.maxTestDelay and 0xFF).toByte(),
                            (daliEmergencyParameterBean.extendEmergencyTime and 0xFF).toByte()
                        ), 0x0C
                    )
                )
            }

            // startSendTimeOut covers the whole queue. Each reply sends the next write, and the
            // last reply ends the save.
            if (messageList.size > 0) {
                startSendTimeOut()
                SendMessageUtil.sendMeshMessage(messageList[0])
            } else {
                hasSetCode0x07 = false
                hasSetCode0x86 = false
                viewBinding!!.tvDaliEmergencySave.visibility = View.GONE
                viewBinding!!.srlDaliEmergencySetting.autoRefresh()
            }

        }

        SendMessageUtil.sendWhiteModel()
        SendMessageUtil.proxyConfigAddAddressToFilter(arrayListOf())
    }

    /**
     * Bits of queryOrder, one per pending read. sendNoQuery checks them in this order.
     */
    private val QUERY_81 = 0x2
    private val QUERY_82 = 0x4
    private val QUERY_85 = 0x08
    private val QUERY_SELF_CHECK_SETTING = 0x16

    /**
     * Holds the latest decoded device values plus the staged edits. Only the 0x86 reply copies the
     * staged schedule into emergencyElement.
     */
    var daliEmergencyParameterBean = DaliEmergencyParameterBean()

    /**
     * Raised when an editor stages a change for that write, and read by save. Both flags are
     * cleared when a save or a read chain reaches queryOrder 0.
     */
    var hasSetCode0x86 = false
    var hasSetCode0x07 = false


    /**
     * Writes queued by save, with 0x07 first when both are present. The self-check reply uses its
     * size to tell a save reply from a read reply.
     */
    var messageList: MutableList<MeshMessage> = mutableListOf()
    /**
     * Sends at most one request per call: the first set bit, in the order 0x81, 0x82, 0x85, then
     * self-check. The reply clears that bit and calls again. At 0 it closes everything: ends the
     * refresh and the wait, hides save, and drops any queued writes and flags.
     */
    private fun sendNoQuery() {
        if (queryOrder == 0) {
            LogUtil.i("刷新指令完毕")

            viewBinding!!.srlDaliEmergencySetting.finishRefresh()
            successReceive()

            viewBinding!!.tvDaliEmergencySave.visibility = View.GONE

            messageList.clear()
            hasSetCode0x86 = false
            hasSetCode0x07 = false
            return
        }
        if (queryOrder and QUERY_81 != 0) {
            querySecondOpenCode(false, SendMessageUtil.EMERGENCY_DALI_81)
        } else if (queryOrder and QUERY_82 != 0) {
            querySecondOpenCode(false, SendMessageUtil.EMERGENCY_DALI_82)
        } else if (queryOrder and QUERY_85 != 0) {
            querySecondOpenCode(false, SendMessageUtil.EMERGENCY_DALI_85)
        } else if (queryOrder and QUERY_SELF_CHECK_SETTING != 0) {
            querySelfCheckSetting(false)
        }
    }

    /**
     * Day, hour and minute picker for selfCheckMinute; a choice is stored as day * 1440 + hour *
     * 60 + minute. Picking redraws and stages a 0x07 write. Before each return the picker is moved
     * to the stored value: 3075 shows day 2, hour 3, minute 15.
     */
    private fun getSelfTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelfSelectDialog == null) {
            val dayList = TimeStringUtil.getDayListOriginal()
            val hourList = TimeStringUtil.getHourListOriginal()
            val minuteList = TimeStringUtil.getMinuteListOriginal()
            timeSelfSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                this, dayList!!, hourList!!, minuteList!!,
                getString(R.string.HY_EmergencyCheckDayAndTimeSet),
                { day, hour, minute, _ ->
                    emergencyElement!!.selfCheckMinute = ((day * 24 * 60) + (hour * 60) + minute).toLong()
                    refreshUi()

                    hasSetCode0x07 = true
                    viewBinding!!.tvDaliEmergencySave.visibility = View.VISIBLE

                }
            )
        }
        timeSelfSelectDialog!!.setSelectOptions((emergencyElement!!.selfCheckMinute / (24 * 60)).toInt(),
            ((emergencyElement!!.selfCheckMinute % (24 * 60)) / 60).toInt(),
            (emergencyElement!!.selfCheckMinute % 60).toInt()

        )
        return timeSelfSelectDialog!!
    }

    /**
     * Reads the self-check settings. The reply is handled by the
     * EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT branch.
     */
    private fun querySelfCheckSetting(isShowDialog: Boolean) {
        startOrAnewTimeOut(isShowDialog = isShowDialog)
        SendMessageUtil.getEmergenciesOpenCode(
            emergencyElement!!.unicast,
            SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT
        )
    }

    /**
     * Reads one DALI value by its second opcode. Chained reads pass false, so no wait dialog opens
     * between steps.
     */
    private fun querySecondOpenCode(isShowDialog: Boolean, secondOpenCode: Int) {
        startOrAnewTimeOut(isShowDialog = isShowDialog)
        SendMessageUtil.getEmergenciesOpenCode(
            emergencyElement!!.unicast,
            secondOpenCode
        )
    }

    /**
     * Replaces one month's two-bit field in selfCheckMonth. All twelve fields are unpacked into
     * bytes, the one at position is overwritten, and all are repacked at i * 2. Setting position 1
     * to 2 on a mask of 0x1 gives 0x1 or 2 shl 2 = 0x9. The grid is then redrawn from the new
     * mask.
     */
    private fun setSelfCheckMonth(position: Int, result: Byte) {
        if (emergencyMonthSettingAdapter != null) {
            // two bits per month, twelve months
            val byteBuffer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0..11) {
                byteBuffer.put(
                    i,
                    (emergencyElement!!.selfCheckMonth.shr(i * 2) and 0x3).toByte()
                )
            }
            // result has to fit in two bits, or it would spill into the next month's field when
            // repacked.
            byteBuffer.put(position, result)
            var selfCheckMonth = 0L
            for (i in 0..11) {
                selfCheckMonth =
                    selfCheckMonth or (byteBuffer.get(i).toInt() shl (i * 2)).toLong()
            }

            emergencyElement!!.selfCheckMonth = selfCheckMonth
            emergencyMonthSettingAdapter!!.refreshNewMonth(emergencyElement!!.selfCheckMonth)
        }
    }

    /**
     * Redraws the rows from emergencyElement and the bean. The test statuses are worked out here
     * from the hold and completed flags before being drawn, so the reply handler only has to set
     * those flags.
     */
    private fun refreshUi() {
        viewBinding!!.itllDaliEmergencyDeviceStatus.contentText = getDeviceStatusStr()

        // Hold gives status 2 and completion gives 3. Completion is checked last, so it wins if
        // both flags are set.
        if (daliEmergencyParameterBean.functionTestHold == 1) {
            functionTestStatus = 2
        }
        if (daliEmergencyParameterBean.durationTestHold == 1) {
            durationTestStatus = 2
        }
        if (daliEmergencyParameterBean.functionTestCompleted == 1) {
            functionTestStatus = 3
        }
        if (daliEmergencyParameterBean.durationTestCompleted == 1) {
            durationTestStatus = 3
        }

        // A status of 1 or 2 on either test turns the button into a terminate-test action,
        // matching the 0x87 branch of its click handler.
        if (functionTestStatus == 1 || functionTestStatus == 2 || durationTestStatus == 1 || durationTestStatus == 2) {
            viewBinding!!.itllDaliEmergencyReturnNormal.setText(getString(R.string.HY_EmergencyTerminatedTest))
        } else {
            viewBinding!!.itllDaliEmergencyReturnNormal.setText(getString(R.string.HY_EmergencyManualNormal))
        }

        viewBinding!!.tctllDaliEmergencyStatusMonth.setContentText(
            when (functionTestStatus) {
                0 -> getString(R.string.HY_EmergencyNone)
                1 -> getString(R.string.HY_EmergencyProgress)
                2 -> getString(R.string.HY_EmergencyHold)
                3 -> getString(R.string.HY_EmergencyCompleted)
                else -> ""
            }
        )

        // The colour goes back to the theme colour before the when, so the red from an earlier
        // hold does not stay once the status changes.
        viewBinding!!.tctllDaliEmergencyStatusYear.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        viewBinding!!.tctllDaliEmergencyStatusYear.setContentText(
            when (durationTestStatus) {
                0 -> getString(R.string.HY_EmergencyNone)
                1 -> getString(R.string.HY_EmergencyProgress)
                2 -> {
                    viewBinding!!.tctllDaliEmergencyStatusYear.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
                    getString(R.string.HY_EmergencyHold)
                }
                3 -> getString(R.string.HY_EmergencyCompleted)
                else -> ""
            }
        )


        // Modes 1 to 10 all enable return-to-normal and disable the inhibit and test-start
        // buttons. Only mode 0 looks at the test statuses. A mode outside 0..10 changes the label
        // and none of the buttons.
        when (emergencyElement!!.currentMode) {
            0 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText = getString(R.string.HY_EmergencyGenericMode)
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.theme_color))

                // In normal mode, return-to-normal can only stop a test, so it is enabled only
                // while some test status is non-zero.
                if (functionTestStatus == 0 && durationTestStatus == 0) {
                    viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = false
                    viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_gray)
                } else {
                    viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                    viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                }

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = true
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_theme)


                // A test cannot be started while its own status is non-zero, and that includes a
                // completed status of 3.
                if (functionTestStatus != 0) {
                    viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                    viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                } else {
                    viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = true
                    viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_theme)
                }

                if (durationTestStatus != 0) {
                    viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                    viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
                } else {
                    viewBinding!!.itllDaliEmergencyStartYear.isEnabled = true
                    viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_theme)
                }

            }
            1 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText = getString(R.string.HY_EmergencyMode)
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))

                viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = false
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)

                viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)

            }
            2 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText = getString(R.string.HY_EmergencyRelaxMode)
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))

                viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = false
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)

                viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)

            }
            3 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText = getString(R.string.HY_EmergencyForbitMode)
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))

                viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = false
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)

                viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)

            }
            4 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText = getString(R.string.HY_EmergencyExtendMode)
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))

                viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = false
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)

                viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            5 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText =
                    getString(R.string.HY_EmergencyCheckFuncMode) + "(" +
                            getString(R.string.HY_EmergencyManual) + ")"
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))

                viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = false
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)

                viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            6 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText =
                    getString(R.string.HY_EmergencyCheckAllMode) + "(" +
                            getString(R.string.HY_EmergencyManual) + ")"
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))

                viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = false
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)

                viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            7 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText =
                    getString(R.string.HY_EmergencyCheckFuncMode) + "(" +
                            getString(R.string.HY_EmergencyTestButton) + ")"
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))

                viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = false
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)

                viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            8 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText =
                    getString(R.string.HY_EmergencyCheckAllMode) + "(" +
                            getString(R.string.HY_EmergencyTestButton) + ")"
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))

                viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = false
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)

                viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            9 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText =
                    getString(R.string.HY_EmergencyCheckFuncMode) + "(" +
                            getString(R.string.HY_EmergencyAuto) + ")"
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))

                viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = false
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)

                viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            10 -> {
                viewBinding!!.itllDaliEmergencyCurrentModel.contentText =
                    getString(R.string.HY_EmergencyCheckAllMode) + "(" +
                            getString(R.string.HY_EmergencyAuto) + ")"
                viewBinding!!.itllDaliEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))

                viewBinding!!.itllDaliEmergencyReturnNormal.isEnabled = true
                viewBinding!!.itllDaliEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)

                viewBinding!!.itllDaliEmergencyEnterBanModel.isEnabled = false
                viewBinding!!.itllDaliEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)

                viewBinding!!.itllDaliEmergencyStartMoth.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding!!.itllDaliEmergencyStartYear.isEnabled = false
                viewBinding!!.itllDaliEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }

        }

        // The hold time passes endYearCheckType * 2 to minuteToTimeStrDHMin; for example, 30
        // becomes 60.
        viewBinding!!.tctllDaliEmergencyStatusHoldTime.setContentText(TimeStringUtil.minuteToTimeStrDHMin(daliEmergencyParameterBean.endYearCheckType * 2))

        // A start time of zero or less shows "--". Stored values are epoch seconds, so they are
        // multiplied by 1000 for millis2String.
        if (emergencyElement!!.startFunctionTestTime > 0) {
            viewBinding!!.tctllDaliEmergencyDataTimeMonth.setContentText(
                TimeUtils.millis2String(
                    emergencyElement!!.startFunctionTestTime * 1000,
                    "yyyy-MM-dd HH:mm"
                )
            )
        } else {
            viewBinding!!.tctllDaliEmergencyDataTimeMonth.setContentText("--")
        }
        viewBinding!!.tctllDaliEmergencyDataTimeMonthInterval.setContentText(
            emergencyElement!!.functionTestInterval.toString() + getString(
                R.string.HY_PowerDayUnit
            )
        )

        if (emergencyElement!!.startDurationTestTime > 0) {
            viewBinding!!.tctllDaliEmergencyDataTimeYear.setContentText(
                TimeUtils.millis2String(
                    emergencyElement!!.startDurationTestTime * 1000,
                    "yyyy-MM-dd HH:mm"
                )
            )
        } else {
            viewBinding!!.tctllDaliEmergencyDataTimeYear.setContentText("--")
        }
        viewBinding!!.tctllDaliEmergencyDataTimeYearInterval.setContentText(
            emergencyElement!!.durationTestInterval.toString() + getString(
                R.string.HY_EmergencyWeekUnit
            )
        )

        viewBinding!!.tctllDaliEmergencyDataTimeMaxTime.setContentText(
            if (emergencyElement!!.maxTestDelay == 0) {
                "15min"
            } else {
                emergencyElement!!.maxTestDelay.toString() + getString(R.string.HY_PowerDayUnit)
            }
        )


        // The counters are scaled before formatting: duration test time * 2, emergency lamp time *
        // 60, total lamp time * 240. A total byte of 10 gives 2400.
        viewBinding!!.tctllDaliEmergencyMoreYearTime.setContentText(TimeStringUtil.minuteToTimeStrDHMin(daliEmergencyParameterBean.durationTestFactTime * 2))
        viewBinding!!.tctllDaliEmergencyMoreLightTime.setContentText(TimeStringUtil.minuteToTimeStrDHMin(daliEmergencyParameterBean.lightOnTimeEmergency * 60))
        viewBinding!!.tctllDaliEmergencyMoreAllTime.setContentText(TimeStringUtil.minuteToTimeStrDHMin(daliEmergencyParameterBean.lightOnTimeTotal * 60 * 4))

        // The self-check minute count is cast to Int for display. The month grid below holds the
        // month part of the same 0x07 write.
        viewBinding!!.itllDaliEmergencySelfCheckTime.contentText =
            TimeStringUtil.getTimeStringFormMinute(
                emergencyElement!!.selfCheckMinute.toInt()
            )


        // The adapter is built once with months 1 to 12 in a six-column grid, which makes two
        // rows. Later calls only push the new month mask.
        if (emergencyMonthSettingAdapter == null) {
            emergencyMonthSettingAdapter =
                EmergencyMonthSettingAdapter(
                    mutableListOf(
                        1,
                        2,
                        3,
                        4,
                        5,
                        6,
                        7,
                        8,
                        9,
                        10,
                        11,
                        12
                    ), emergencyElement!!.selfCheckMonth
                )
            // A tap sets that month's field to 1 if it was 2, and to 2 in every other case. It
            // also stages a 0x07 write and shows save.
            emergencyMonthSettingAdapter!!.setOnItemClickListener { adapter, view, position ->

                viewBinding!!.tvDaliEmergencySave.visibility = View.VISIBLE
                hasSetCode0x07 = true
                if ((emergencyElement!!.selfCheckMonth.shr(position * 2) and 0x3).toInt() == 2) {
                    setSelfCheckMonth(position, 0x1)
                } else {
                    setSelfCheckMonth(position, 0x2)
                }

            }
            viewBinding!!.rvDaliEmergencyMonthSetting.layoutManager =
                GridLayoutManager(this, 6)
            viewBinding!!.rvDaliEmergencyMonthSetting.adapter = emergencyMonthSettingAdapter
        } else {
            emergencyMonthSettingAdapter!!.refreshNewMonth(emergencyElement!!.selfCheckMonth)
        }


        // Extend time is shown from the element, which the extend picker updates at once, unlike
        // the other schedule fields.
        viewBinding!!.itllDaliEmergencyExtendTime.contentText =
            TimeStringUtil.get05TimeStr(
                emergencyElement!!.extendEmergencyTime.toInt()
            )
    }

    /**
     * Builds the device-status text and sets its colour as it goes. A mask of 0 gives the theme
     * colour and the repaired text; any other mask gives red and a comma list of fault names. In
     * both cases a battery part follows, unless batteryFullyCharged is -1.
     */
    private fun getDeviceStatusStr(): String {
        var str = getString(R.string.HY_EmergencyFaultRepaired)
        if (emergencyElement!!.currentEmergencyStatus == 0) {
            viewBinding!!.itllDaliEmergencyDeviceStatus.setContentTextColor(resources.getColor(R.color.theme_color))
            if (daliEmergencyParameterBean.batteryFullyCharged != -1) {
                if (daliEmergencyParameterBean.batteryFullyCharged == 1) {
                    str += ("(" + getString(R.string.HY_EmergencyChargeFilled) + " 100.0%)")
                } else {

                    val batteryStatus =
                        if (daliEmergencyParameterBean.batteryStatus == 0xFF || daliEmergencyParameterBean.batteryStatus == 0) {
                            ""
                        } else {
                            // The battery byte is scaled against 254: 127 gives 127 / 254 * 100 =
                            // 50 before saveOnePoint. A byte of 0 or 0xFF shows no percentage.
                            StringUtil.saveOnePoint(daliEmergencyParameterBean.batteryStatus.toFloat() / 254.0 * 100).toString() + "%"
                        }
                    str += "(" + getString(R.string.HY_EmergencyInChargeing) + batteryStatus + ")"

                }
            }
            return str

        } else {
            viewBinding!!.itllDaliEmergencyDeviceStatus.setContentTextColor(resources.getColor(R.color.red))

            str = ""
            // Each set mask bit adds one fault name; mask 0x05, for example, gives circuit fault
            // and battery fault.
            if (emergencyElement!!.currentEmergencyStatus and 0x1 != 0) {
                str += getString(R.string.HY_EmergencyCircuitFault) + ","
            }
            if (emergencyElement!!.currentEmergencyStatus and 0x2 != 0) {
                str += getString(R.string.HY_EmergencyFaultBatteryCapacityError) + ","
            }
            if (emergencyElement!!.currentEmergencyStatus and 0x4 != 0) {
                str += getString(R.string.HY_EmergencyBatteryFault) + ","
            }
            if (emergencyElement!!.currentEmergencyStatus and 0x8 != 0) {
                str += getString(R.string.HY_EmergencyLampFault) + ","
            }
            if (emergencyElement!!.currentEmergencyStatus and 0x10 != 0) {
                str += getString(R.string.HY_EmergencyFunctionalTestDelay) + ","
            }
            if (emergencyElement!!.currentEmergencyStatus and 0x20 != 0) {
                str += getString(R.string.HY_EmergencyDurationTestDelay) + ","
            }
            if (emergencyElement!!.currentEmergencyStatus and 0x40 != 0) {
                str += getString(R.string.HY_EmergencyFunctionFault) + ","
            }
            if (emergencyElement!!.currentEmergencyStatus and 0x80 != 0) {
                str += getString(R.string.HY_EmergencyDurationFault) + ","
            }
            // Removes the comma left after the last fault name.
            if (str.last().toString() == ",") {
                str = str.substring(0, str.length - 1)
            }

            if (daliEmergencyParameterBean.batteryFullyCharged != -1) {
                if (daliEmergencyParameterBean.batteryFullyCharged == 1) {
                    str += ("(" + getString(R.string.HY_EmergencyChargeFilled) + " 100.0%)")
                } else {

                    val batteryStatus =
                        if (daliEmergencyParameterBean.batteryStatus == 0xFF || daliEmergencyParameterBean.batteryStatus == 0) {
                            ""
                        } else {
                            StringUtil.saveOnePoint(daliEmergencyParameterBean.batteryStatus.toFloat() / 254.0 * 100).toString() + "%"
                        }
                    str += "(" + getString(R.string.HY_EmergencyInChargeing) + batteryStatus + ")"

                }
            }

            return str
        }
    }


    /**
     * Mode byte most recently sent with EMERGENCY_SECOND_MODE_SETTING: 0, 3, 5 or 6, set by the
     * buttons that send it.
     */
    private var sendModeSettingType = -1


    /**
     * Test status: 0 none, 1 in progress, 2 hold, 3 completed. Set by the 0x81 mode decoding and
     * by refreshUi, and read by refreshUi and the return-to-normal button.
     */
    private var functionTestStatus = 0
    private var durationTestStatus = 0
    /**
     * Two-column picker for extendEmergencyTime in half-minute steps, stored as option1 * 120 +
     * option2, so 1 and 30 give 150. A pick updates the bean and the element at once, stages a
     * 0x86 write and redraws the row.
     */
    private fun getExtendsTimeSelectPicker(): OptionsPickerView<String> {
        if (extendsTimeSelectDialog == null) {
            val hourList = TimeStringUtil.getHourListOriginal(2)
            val minuteList = TimeStringUtil.getZoneFiveMinuteListOriginal()
            extendsTimeSelectDialog = TimePickerUtil.getTwoStringListSelectPicker(
                this, hourList!!, minuteList!!,
                getString(R.string.HY_EmergencyExtendTime), l = { option1, option2, _, _ ->
                    daliEmergencyParameterBean.extendEmergencyTime = (option1 * 120 + option2).toInt()
                    emergencyElement!!.extendEmergencyTime = daliEmergencyParameterBean.extendEmergencyTime.toLong()
                    hasSetCode0x86 = true
                    viewBinding!!.tvDaliEmergencySave.visibility = View.VISIBLE
                    viewBinding!!.itllDaliEmergencyExtendTime.contentText =
                        TimeStringUtil.get05TimeStr(
                            daliEmergencyParameterBean.extendEmergencyTime
                        )
                }, isDialog = false, changeList = { option1, option2, _ ->
                    // the device accepts at most 255 half-minute steps
                    if ((option1 * 120 + option2).toLong() > 255) {
                        // Scrolling past the limit snaps back to 2 and 15, which gives 2 * 120 +
                        // 15 = 255.
                        extendsTimeSelectDialog!!.setSelectOptions(2, 15)
                    }
                })
        }

        // Turns the stored steps back into seconds to move the picker. 255 steps give 7650 s, so
        // the columns become 7650 / 3600 = 2 and 450 / 60 * 2 = 15.
        val time = (emergencyElement!!.extendEmergencyTime * 0.5f * 60f).toInt()
        extendsTimeSelectDialog!!.setSelectOptions(
            time / 3600,
            (time % 3600 / 60f * 2f).toInt(),
            time % 60
        )
        return extendsTimeSelectDialog!!
    }

    /**
     * On timeout, both the wait and the pull refresh are ended, so a lost reply does not leave the
     * spinner running.
     */
    override fun sendTimeOut() {
        super.sendTimeOut()
        successReceive()
        viewBinding!!.srlDaliEmergencySetting.finishRefresh()
    }

    /**
     * After the log screen returns RESULT_OK, the element is reloaded from the database. This
     * replaces the object that the reply handler and refreshUi work on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == BaseActivity.REQUEST_DEFAULE_CODE && resultCode == RESULT_OK) {
            emergencyElement =
                MeshNetworkDb.getEmergencyElementDbTransfer()
                    .selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }


}
