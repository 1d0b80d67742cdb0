/*
 * Shows and edits the emergency-lighting settings of one mesh node. These cover current mode,
 * fault status, extended emergency time, forbid time and the monthly and yearly self-check
 * schedule. Values start from the local mesh database and are refreshed by get requests sent
 * through SendMessageUtil; the replies arrive over RxBus as GetEmergenciesOpenCodeReceive or
 * HealthFaultReceive and are written back to emergencyElement and the database. A bit mask in
 * queryOrder chains the get requests: each reply clears its bit and calls sendNoQuery, which sends
 * the next outstanding query until the mask is empty. Some edits go out at once as set requests;
 * others only change emergencyElement in memory until the save button sends them together, and
 * refreshUi redraws the views from emergencyElement.
 */
package com.lanlelix.sig.device.setting.emergency

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityEmergencyBinding
import com.lanlelix.sig.device.setting.emergency.log.EmergencyLogActivity
import com.lanlelix.sig.dialog.EmergencyEnterBanDialog
import com.lanlelix.sig.dialog.EmergencyStartMonthCheckDialog
import com.lanlelix.sig.dialog.EmergencyStartYearCheckDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.GetEmergenciesOpenCodeReceive
import com.lanlelix.sig.gateway.receive.HealthFaultReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.lanlelix.sig.widget.SubTextAddLinearLayout
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.utils.AddressArray

/**
 * Keeps one EmergencyElement, looked up by the node's nid and unicast, in step with device replies
 * and the database, and turns dialog and picker choices into the raw byte payloads sent to that
 * element's unicast address.
 */
class EmergencyActivity : BaseActivity<ActivityEmergencyBinding>() {

    /**
     * Working copy of the node's emergency settings. The handlers read and write it through !!, so
     * it must be non-null once initCreate has run; initCreate finishes the activity when the
     * database lookup returns null.
     */
    var emergencyElement: EmergencyElement? = null
    /**
     * Node passed in the "selectNode" intent extra. Besides the title and lookup keys, isNCS == 1
     * on it decides whether battery temperature is taken from replies and shown in the status
     * text.
     */
    var selectNode: SigNode? = null
    /**
     * Preparation state from the last status reply, kept only in memory. While currentMode is 0,
     * refreshUi appends the month-ready label for 1, the year-ready label for 2, and nothing for
     * any other value.
     */
    private var appPrepareStatus: Int = 0

    override fun onTitleText(): String {
        return getString(R.string.HY_Emergency)
    }

    override fun createViewBinding(): ActivityEmergencyBinding = ActivityEmergencyBinding.inflate(layoutInflater)


    override fun getLayoutId(): Int = R.layout.activity_emergency

    /**
     * Requires the "selectNode" parcelable extra; if it is missing, the !! on the next line throws
     * before anything is shown.
     */
    override fun initCreate() {
        selectNode = intent.getParcelableExtra("selectNode")
        emergencyElement =
            MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
        // With no stored element there is nothing to edit or address, so the screen closes before
        // any listener can dereference emergencyElement.
        if (emergencyElement == null) {
            ToastUtils.showShort("error data")
            finish()
            return
        }
        setTitleText(getString(R.string.HY_Emergency) + ":" + selectNode!!.name)

        // The spinner items are set before refreshUi runs, because refreshUi selects indices in
        // them. The end-time spinner's index is the dischargeType (0 or 1), and the hold-time
        // spinner's index 0 means the dial option while 1 means a custom duration.
        viewBinding.tspllEmergencyYearCheckStartTime.getSpinner().setItems(getString(R.string.HY_EmergencyCheckSelfChargeFull))
        viewBinding.tspllEmergencyYearCheckStartTime.initShowInfo(getString(R.string.HY_EmergencyCheckSelfChargeInfo))

        viewBinding.tspllEmergencyYearCheckEndTime.getSpinner().setItems(getString(R.string.HY_EmergencyDischargeAccordingSetTime), getString(R.string.HY_EmergencyCheckSelfDischargeOver))
        viewBinding.tspllEmergencyYearCheckEndTime.initShowInfo(getString(R.string.HY_EmergencyCheckSelfDischargeInfo))

        viewBinding.tspllEmergencyHoldTimeSetting.getSpinner().setItems(getString(R.string.HY_EmergencyCheckSelfDischargeDial), getString(R.string.HY_Custom))
        viewBinding.tspllEmergencyHoldTimeSetting.initShowInfo(getString(R.string.HY_EmergencyCheckSelfDischargeSetInfo))

        refreshUi()

        // The automatic read runs only when the mesh network is connected and no MQTT subscription
        // is active. The status request is sent directly here, so its bit is left out of the mask;
        // when its reply clears that bit (no change), sendNoQuery goes on to the mode query, then
        // the extend time query, then the self-check query.
        if (MyApplication.getInstance().nrfMeshRepository.isConnectNet && !MqttAndroidManager.isSubscribed()) {
            queryOrder = QUERY_CURRENT_MODE or QUERY_EXTEND_EMERGENCY_TIME or QUERY_SELF_CHECK_SETTING
            queryDeviceStatus(true)
        }
    }

    /**
     * Bit flags OR-ed into queryOrder. sendNoQuery serves them in the fixed order device status,
     * current mode, extend time, self-check, sending one request per call.
     */
    private val QUERY_DEVICE_STATUS: Int = 1 shl 1
    private val QUERY_CURRENT_MODE: Int = 1 shl 2
    private val QUERY_EXTEND_EMERGENCY_TIME: Int = 1 shl 3
    private val QUERY_SELF_CHECK_SETTING: Int = 22

    override fun setListener() {

        // Replies are observed on the main thread and the subscription is bound to the activity
        // lifecycle, so it stops when the activity does. Replies whose src is not this element's
        // unicast are dropped before any state changes.
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it.src != emergencyElement!!.unicast) return@subscribe
                LogUtil.i("GetEmergenciesOpenCodeReceive", "DeviceSettingActivity2")
                when (it) {
                    is GetEmergenciesOpenCodeReceive -> {

                        val out = it
                        // secondOpenCode tells which request the reply answers. Each branch
                        // updates emergencyElement, clears its own queryOrder bit to move the
                        // chain on, and writes only the affected columns through paramsUpdate.
                        when (out.secondOpenCode) {
                            SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK -> {
                                emergencyElement!!.currentEmergencyStatus = out.currentEmergencyStatus
                                emergencyElement!!.currentPowerStatus = out.currentPowerStatus
                                emergencyElement!!.currentMode = out.currentMode
                                appPrepareStatus = out.appPrepareStatus
                                emergencyElement!!.extendEmergencyTime = out.extendEmergencyTime
                                emergencyElement!!.currentVoltage = out.batteryVoltage
                                // Battery temperature is taken only for NCS nodes; for other nodes
                                // currentTemperature keeps whatever value it had.
                                if (selectNode!!.isNCS == 1) {
                                    emergencyElement!!.currentTemperature = out.batteryTemperature
                                }

                                LogUtils.i("emergencyElement 1", emergencyElement!!.currentMode)

                                // This runs only while a chain is active. Clearing the status bit
                                // and calling sendNoQuery sends the next pending query, or
                                // finishes the chain when no bits are left.
                                if (queryOrder != 0) {
                                    queryOrder = queryOrder and QUERY_DEVICE_STATUS.inv()
                                    sendNoQuery()
                                }
                                successReceive()
                                // Persists status, power, mode and extend time; voltage and
                                // temperature are kept only in the in-memory element.
                                MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                                    emergencyElement, hashMapOf(
                                        "currentEmergencyStatus" to emergencyElement!!.currentEmergencyStatus,
                                        "currentPowerStatus" to emergencyElement!!.currentPowerStatus,
                                        "currentMode" to emergencyElement!!.currentMode,
                                        "extendEmergencyTime" to emergencyElement!!.extendEmergencyTime
                                    )
                                )
                            }
                            SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING -> {
                                // updateMap starts with currentMode and gains only the columns
                                // that belong to the reported mode, so one paramsUpdate call
                                // writes exactly what changed.
                                val updateMap = hashMapOf<String, Any>()
                                emergencyElement!!.currentMode = out.currentMode
                                LogUtils.i("emergencyElement 2", emergencyElement!!.currentMode)

                                updateMap["currentMode"] = emergencyElement!!.currentMode

                                when (emergencyElement!!.currentMode) {
                                    //强制禁止模式
                                    3 -> {
                                        // sendForbidTime is the duration last sent from the forbid
                                        // dialog; -1 means none was sent from this screen, in
                                        // which case the stored forbidTime is left as it was.
                                        if (sendForbidTime != -1L) {
                                            emergencyElement!!.forbidTime = sendForbidTime
                                            updateMap["forbidTime"] = emergencyElement!!.forbidTime
                                        }
                                        // The remaining forbid time comes from reply parameter
                                        // bytes 2 and 3, combined by
                                        // ByteUtil.twoByteToIntReversal; the reply must carry at
                                        // least four parameter bytes or the index throws.
                                        emergencyElement!!.forbidRemainTime = ByteUtil.twoByteToIntReversal(out.parameters[2], out.parameters[3]).toLong()
                                        updateMap["forbidRemainTime"] = emergencyElement!!.forbidRemainTime
                                    }
                                    //延长应急模式
                                    4 -> {
                                        // Same two parameter bytes as the forbid case, here read
                                        // as the remaining extended-emergency time.
                                        emergencyElement!!.extendEmergencyRemainTime = ByteUtil.twoByteToIntReversal(out.parameters[2], out.parameters[3]).toLong()
                                        updateMap["extendEmergencyRemainTime"] = emergencyElement!!.extendEmergencyRemainTime
                                    }
                                    // 6 and 5 are the mode codes the year and month check dialogs
                                    // send. Clicking the device-status item sets queryOrder to
                                    // status plus mode and sends the status query, so the views
                                    // catch up with the device after a check starts. The observer
                                    // already runs on the main thread, so runOnUiThread executes
                                    // the click at once.
                                    6 -> {
                                        runOnUiThread {
                                            viewBinding.itllDeviceSettingEmergencyDeviceStatus.performClick()
                                        }
                                    }
                                    5 -> {
                                        runOnUiThread {
                                            viewBinding.itllDeviceSettingEmergencyDeviceStatus.performClick()
                                        }
                                    }
                                }

                                // The mode bit is cleared and the chain moved on after the
                                // mode-specific work above. For modes 5 and 6 the click has just
                                // replaced queryOrder, so this acts on the new mask.
                                if (queryOrder != 0) {
                                    queryOrder = queryOrder and QUERY_CURRENT_MODE.inv()
                                    sendNoQuery()
                                }

                                successReceive()
                                MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                                    emergencyElement,
                                    updateMap
                                )

                            }
                            // Reply to an extend time query; only the extendEmergencyTime column
                            // is written.
                            SendMessageUtil.EMERGENCY_SECOND_EXTEND_EMERGENCY_TIME -> {
                                emergencyElement!!.extendEmergencyTime = out.extendEmergencyTime
                                if (queryOrder != 0) {
                                    queryOrder = queryOrder and QUERY_EXTEND_EMERGENCY_TIME.inv()
                                    sendNoQuery()
                                }
                                successReceive()
                                MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                                    emergencyElement,
                                    hashMapOf("extendEmergencyTime" to emergencyElement!!.extendEmergencyTime)
                                )
                            }
                            SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT -> {
                                // setEmergencySelfCheckTime fills the self-check fields of
                                // emergencyElement from the reply. The five columns are written to
                                // the database only when it returns true.
                                if (out.setEmergencySelfCheckTime(emergencyElement!!)) {
                                    MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                                        emergencyElement,
                                        hashMapOf(
                                            "selfCheckMonth" to emergencyElement!!.selfCheckMonth,
                                            "selfCheckMinute" to emergencyElement!!.selfCheckMinute,
                                            "endYearCheckType" to emergencyElement!!.endYearCheckType,
                                            "dischargeType" to emergencyElement!!.dischargeType,
                                            "beginYearCheckType" to emergencyElement!!.beginYearCheckType
                                        )
                                    )
                                }

                                if (queryOrder != 0) {
                                    queryOrder = queryOrder and QUERY_SELF_CHECK_SETTING.inv()
                                    sendNoQuery()
                                }
                                // The save button is hidden whatever setEmergencySelfCheckTime
                                // returned.
                                viewBinding.tvEmergencySave.visibility = View.GONE

                                successReceive()
                            }
                            // Second code 0 is handled as the answer to a set request: it ends the
                            // wait and hides save. If an extend time was sent from the picker,
                            // that value becomes the stored extendEmergencyTime.
                            // sendExtendEmergencyTime then returns to -1 so a later code-0 reply
                            // does not apply it again.
                            0 -> {
                                successReceive()
                                viewBinding.tvEmergencySave.visibility = View.GONE
                                if (sendExtendEmergencyTime != -1L) {
                                    emergencyElement!!.extendEmergencyTime = sendExtendEmergencyTime
                                    MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                                        emergencyElement,
                                        hashMapOf("extendEmergencyTime" to emergencyElement!!.extendEmergencyTime)
                                    )
                                    if (queryOrder != 0) {
                                        queryOrder = queryOrder and QUERY_EXTEND_EMERGENCY_TIME.inv()
                                        sendNoQuery()
                                    }
                                    sendExtendEmergencyTime = -1L
                                }
                            }
                        }
                        // Redraws after every GetEmergenciesOpenCodeReceive, whichever branch ran,
                        // including codes that match no branch.
                        refreshUi()
                    }
                    is HealthFaultReceive -> {
                        if (emergencyElement != null) {
                            emergencyElement!!.currentEmergencyStatus = DbDataUtil.getEmergencyHealthFaultStatusToEmergencyStatus(it.faultToHexStr)
                            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                                emergencyElement,
                                hashMapOf("currentEmergencyStatus" to emergencyElement!!.currentEmergencyStatus)
                            )
                            refreshUi()
                            RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                        }
                    }
                }

            }

        // Pull-to-refresh queues all four reads; sendNoQuery starts with device status. The
        // refresh indicator stops when the mask empties or when sendTimeOut fires.
        viewBinding.srlEmergencySetting.setOnRefreshListener {
            queryOrder = QUERY_DEVICE_STATUS or QUERY_CURRENT_MODE or QUERY_EXTEND_EMERGENCY_TIME or QUERY_SELF_CHECK_SETTING
            sendNoQuery()
        }

        // The log screen gets a fresh database copy of the element, keyed by its nid and
        // mainUnicast, instead of the in-memory working copy. Its RESULT_OK is handled in
        // onActivityResult.
        viewBinding.itllDeviceSettingEmergencyLog.setOnClickListener {
            Intent(this, EmergencyLogActivity::class.java).apply {
                putExtra("emergencyElement", MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(emergencyElement!!.nid, emergencyElement!!.mainUnicast))
                putExtra("selectNode", selectNode)
            }.run {
                startActivityForResult(this, REQUEST_DEFAULE_CODE)
            }
        }
        viewBinding.itllDeviceSettingEmergencyDeviceStatus.setOnClickListener {
            // Queues status and mode only. The status query goes out now and the mode query
            // follows once the status reply clears its bit.
            queryOrder = QUERY_DEVICE_STATUS or QUERY_CURRENT_MODE
            sendNoQuery()
        }

        viewBinding.itllDeviceSettingEmergencyCurrentModel.setOnClickListener {
            // Sends a single mode query with the waiting dialog and leaves queryOrder untouched.
            // If no chain is running, the reply just updates, persists and redraws.
            queryCurrentMode(true)
        }

        viewBinding.itllEmergencyReturnNormal.setOnClickListener {
            startSendTimeOut()
            // Mode code 0 with no further bytes is sent through the mode-setting code. The reply's
            // mode, read back in the EMERGENCY_SECOND_MODE_SETTING branch, drives what refreshUi
            // then enables.
            SendMessageUtil.setEmergenciesOpenCode(emergencyElement!!.unicast, SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING, byteArrayOf(0))
        }

        viewBinding.itllEmergencyExtendTime.setOnClickListener {
            getTimeSelectPicker().show()
        }
        viewBinding.itllEmergencySelfCheckTime.setOnClickListener {
            getSelfTimeSelectPicker().show()
        }


        viewBinding.itllEmergencyEnterBanModel.setOnClickListener {
            // The forbid dialog is built once, seeded with the stored forbidTime; later opens
            // reuse it and only update forbidTime. On OK the chosen duration is kept in
            // sendForbidTime for the mode-3 reply. The payload is mode code 3 followed by the two
            // bytes from ByteUtil.intTo2Bytes in reverse index order.
            if (emergencyEnterBanDialog == null) {
                emergencyEnterBanDialog = EmergencyEnterBanDialog(this, emergencyElement!!.forbidTime)
                    .setOkOnClickListener { sendForbidTime ->
                        this.sendForbidTime = sendForbidTime.toLong()
                        startOrAnewTimeOut(isShowDialog = true)
                        val forbidTime = ByteUtil.intTo2Bytes(this.sendForbidTime.toInt())
                        SendMessageUtil.setEmergenciesOpenCode(emergencyElement!!.unicast, SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING, byteArrayOf(3, forbidTime[1], forbidTime[0]))
                    }
            } else {
                emergencyEnterBanDialog!!.forbidTime = emergencyElement!!.forbidTime.toInt()
            }
            emergencyEnterBanDialog!!.show()
        }
        viewBinding.itllEmergencyStartMoth.setOnClickListener {
            // The month check dialog is built once and reused; later opens only update
            // beginMonthCheckType. The payload is mode code 5, the low byte of selectMonthIndex,
            // then a byte with beginMonthCheckType in bit 7 and selectMonthIndex shifted right by
            // 8 below it. For example, type 1 and index 0x123 give bytes 5, 0x23, 0x81.
            if(emergencyStartMonthCheckDialog == null){
                emergencyStartMonthCheckDialog = EmergencyStartMonthCheckDialog(this, beginMonthCheckType).setOkOnClickListener { beginMonthCheckType, selectMonthIndex ->
                    this.beginMonthCheckType = beginMonthCheckType
                    val beginYearCheckTypeWithMonthCheck = (beginMonthCheckType shl 7) or (selectMonthIndex shr 8).toInt()

                    startSendTimeOut()
                    SendMessageUtil.setEmergenciesOpenCode(emergencyElement!!.unicast, SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING, byteArrayOf(5, (selectMonthIndex and 0xFF).toByte(), (beginYearCheckTypeWithMonthCheck).toByte()))
                }
            }else{
                emergencyStartMonthCheckDialog!!.beginMonthCheckType = beginMonthCheckType
            }
            emergencyStartMonthCheckDialog!!.show()
        }
        viewBinding.itllEmergencyStartYear.setOnClickListener {
            // The year check dialog starts with dischargeType limited to 0 or 1, matching the two
            // items of the end-time spinner. The payload is mode code 6, the low byte of
            // endYearCheckType, then beginYearCheckType in bit 7, dischargeType in bit 6, and
            // endYearCheckType shifted right by 8. For example, 1, 0 and 500 give bytes 6, 0xF4,
            // 0x81.
            if (emergencyStartYearCheckDialog == null) {
                emergencyStartYearCheckDialog =
                    EmergencyStartYearCheckDialog(
                        this,
                        if (emergencyElement!!.dischargeType >= 2) 1 else emergencyElement!!.dischargeType,
                        emergencyElement!!.beginYearCheckType
                    )
                    .setOkOnClickListener { sendDischargeType, sendBeginYearCheckType, endYearCheckType ->

                        this.sendDischargeType = sendDischargeType
                        this.sendBeginYearCheckType = sendBeginYearCheckType


                        startSendTimeOut()
                        SendMessageUtil.setEmergenciesOpenCode(emergencyElement!!.unicast, SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING,
                            byteArrayOf(6, (endYearCheckType and 0xFF).toByte(), ((sendBeginYearCheckType shl 7) or (sendDischargeType shl 6) or (endYearCheckType shr 8)).toByte()))
                    }
            } else {
                // Reopening the dialog copies the current stored dischargeType and
                // beginYearCheckType into it instead of rebuilding it.
                emergencyStartYearCheckDialog!!.dischargeType = emergencyElement!!.dischargeType
                emergencyStartYearCheckDialog!!.beginYearCheckType = emergencyElement!!.beginYearCheckType

            }
            emergencyStartYearCheckDialog!!.show()
        }


        viewBinding.tspllEmergencyYearCheckStartTime.getSpinner().setOnItemSelectedListener { view, position, id, item ->

        }
        // The spinner position (0 or 1) is stored directly as dischargeType and only takes effect
        // on the device when save is pressed.
        viewBinding.tspllEmergencyYearCheckEndTime.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvEmergencySave.visibility = View.VISIBLE
            emergencyElement!!.dischargeType = position
        }

        // endYearCheckType counts half-hours. Position 0 stores 0, which refreshUi reads back as
        // the dial option. For a custom duration, a stall value of 0 is replaced by 0.5 h so the
        // stored value is at least 1 and never reads back as the dial option; for example, 2.5 h
        // stores 5.
        viewBinding.tspllEmergencyHoldTimeSetting.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvEmergencySave.visibility = View.VISIBLE
            val stallValue: Float
            if (position == 0) {
                emergencyElement!!.endYearCheckType = 0
            } else {
                stallValue = if (viewBinding.stallEmergencyHoldTimeSetting.progress == 0f) {
                    0.5f
                } else {
                    viewBinding.stallEmergencyHoldTimeSetting.progress
                }
                emergencyElement!!.endYearCheckType = (stallValue * 2).toInt()

            }
            // Redrawn at once so the stall row is shown or hidden to match the chosen option.
            refreshUi()
        }
        viewBinding.stallEmergencyHoldTimeSetting.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                viewBinding.tvEmergencySave.visibility = View.VISIBLE
                // Same half-hour encoding as the spinner; toInt truncates, so 1.2 h stores 2,
                // which refreshUi shows as 1.0 h.
                emergencyElement!!.endYearCheckType = (value * 2).toInt()
            }

            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {

            }

            override fun valueChangeScale(scale: Float) {

            }
        })
        viewBinding.tvEmergencySave.setOnClickListener {
            // The save payload has 7 bytes: selfCheckMonth as 3 little-endian bytes (12 months at
            // 2 bits each fill 24 bits), selfCheckMinute as 2 little-endian bytes, a constant 3,
            // and the packed self-check byte. The minute count therefore has to stay within
            // 0..65535.
            sendSelfCheckMonth = emergencyElement!!.selfCheckMonth
            sendSelfCheckMinute = emergencyElement!!.selfCheckMinute
            sendDischargeType = if (emergencyElement!!.dischargeType >= 2) 1 else emergencyElement!!.dischargeType
            // Bit 7 is always set, bit 6 carries dischargeType limited to 0 or 1, and the low five
            // bits carry endYearCheckType, so at most 31 half-hours fit. For example, discharge 1
            // and 4 half-hours give 0xC4.
            val selfCheckTime = 0x80 or (sendDischargeType shl 6) or (emergencyElement!!.endYearCheckType and 0x1F)

            startSendTimeOut()
            // The full re-read is queued before sending. The self-check reply branch clears its
            // bit and calls sendNoQuery, which then sends the queued queries.
            queryOrder = QUERY_DEVICE_STATUS or QUERY_CURRENT_MODE or QUERY_EXTEND_EMERGENCY_TIME or QUERY_SELF_CHECK_SETTING
            SendMessageUtil.setEmergenciesOpenCode(
                emergencyElement!!.unicast,
                SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT,
                byteArrayOf((sendSelfCheckMonth and 0xFF).toByte(), ((sendSelfCheckMonth shr 8) and 0xFF).toByte(), ((sendSelfCheckMonth shr 16) and 0xFF).toByte(),
                    (sendSelfCheckMinute and 0xFF).toByte(), ((sendSelfCheckMinute shr 8) and 0xFF).toByte(), 3, selfCheckTime.toByte())
            )
        }
        val macList = ArrayList<AddressArray>()
        SendMessageUtil.proxyConfigAddAddressToFilter(macList)
    }

    /**
     * Advances the query chain by at most one request per call, choosing the lowest pending bit in
     * the order status, mode, extend time, self-check. Once the mask is 0, it stops the refresh
     * indicator, ends the wait, redraws, hides save and notifies the main fragment.
     */
    private fun sendNoQuery() {
        if (queryOrder != 0) {
            if ((queryOrder and QUERY_DEVICE_STATUS) != 0) {
                queryDeviceStatus(false)
            } else if ((queryOrder and QUERY_CURRENT_MODE) != 0) {
                queryCurrentMode(false)
            } else if ((queryOrder and QUERY_EXTEND_EMERGENCY_TIME) != 0) {
                queryExtendEmergencyTime(false)
            } else if ((queryOrder and QUERY_SELF_CHECK_SETTING) != 0) {
                querySelfCheckSetting(false)
            }
        } else {
            LogUtil.i("")
            viewBinding.srlEmergencySetting.finishRefresh()
            successReceive()
            refreshUi()
            viewBinding.tvEmergencySave.visibility = View.GONE
            RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
        }
    }

    /**
     * Each query helper starts or restarts the reply timeout, optionally with a waiting dialog,
     * then sends a get request carrying the second code whose reply branch clears the matching
     * bit.
     */
    private fun queryDeviceStatus(isShowDialog: Boolean) {
        startOrAnewTimeOut(isShowDialog = isShowDialog)
        SendMessageUtil.getEmergenciesOpenCode(emergencyElement!!.unicast, SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK)
    }

    private fun queryCurrentMode(isShowDialog: Boolean) {
        startOrAnewTimeOut(isShowDialog = isShowDialog)
        SendMessageUtil.getEmergenciesOpenCode(emergencyElement!!.unicast, SendMessageUtil.EMERGENCY_SECOND_MODE_SETTING)
    }

    private fun queryExtendEmergencyTime(isShowDialog: Boolean) {
        startOrAnewTimeOut(isShowDialog = isShowDialog)
        SendMessageUtil.getEmergenciesOpenCode(emergencyElement!!.unicast, SendMessageUtil.EMERGENCY_SECOND_EXTEND_EMERGENCY_TIME)
    }

    private fun querySelfCheckSetting(isShowDialog: Boolean) {
        startOrAnewTimeOut(isShowDialog = isShowDialog)
        SendMessageUtil.getEmergenciesOpenCode(emergencyElement!!.unicast, SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT)
    }

    /**
     * Values last sent to the device, kept so the reply handlers can tell what was requested; -1
     * means nothing is pending.
     */
    private var sendExtendEmergencyTime: Long = -1
    private var sendForbidTime: Long = -1
    private var sendDischargeType: Int = -1
    private var sendBeginYearCheckType: Int = -1
    private var sendSelfCheckMonth: Long = -1
    private var sendSelfCheckMinute: Long = -1


    /**
     * 把 selectPosition 对应月份的 2 bit 状态改为 result
     */
    private fun setSelfCheckMonth(selectPosition: Int, result: Byte) {
        // Does nothing until refreshUi has created the month adapter. selectPosition must be 0..11
        // or the buffer index throws, and result must be 0..3 because it is shifted back without a
        // mask and larger values would spill into the next month's bits.
        if (emergencyMonthSettingAdapter != null) {
            val byteBuffer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
            var resultL: Long = 0
            for (x in 0 until 12) {
                // Unpacks the 2-bit state of each month into one buffer byte: month x comes from
                // bits 2x and 2x+1 of selfCheckMonth.
                byteBuffer.put(x, ((emergencyElement!!.selfCheckMonth shr (x * 2)) and 0x03).toInt().toByte())
            }
            // Replaces the chosen month's state; the other eleven bytes keep their old states.
            byteBuffer.put(selectPosition, result)

            for (x in 0 until 12) {
                // Repacks the twelve 2-bit states into one Long. For example, starting from 0 with
                // position 2 and result 2, the value becomes 0x20.
                resultL = resultL or (byteBuffer.get(x).toInt() shl (x * 2)).toLong()
            }
            emergencyElement!!.selfCheckMonth = resultL
            // The new value is only in memory and the adapter; it reaches the device only through
            // the save button.
            emergencyMonthSettingAdapter!!.refreshNewMonth(emergencyElement!!.selfCheckMonth)
        }
    }

    private fun refreshUi() {

        // Mode 0 enables forbid, month check and year check and disables return-to-normal. Each of
        // modes 1 to 10 does the opposite and shows its own label in red. Any other value leaves
        // the mode text and buttons as they were.
        when (emergencyElement!!.currentMode) {
            0 -> {
                var modeText = ""
                when (appPrepareStatus) {
                    1 -> {
                        modeText = "(${getString(R.string.HY_EmergencyReadyMonth)})"
                    }
                    2 -> {
                        modeText = "(${getString(R.string.HY_EmergencyReadyYear)})"
                    }
                }
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = "${getString(R.string.HY_EmergencyGenericMode)}${modeText}"
                // With no preparation label the mode text uses the theme color; with a ready label
                // it turns pale red.
                if (TextUtils.isEmpty(modeText)) {
                    viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.theme_color))
                } else {
                    viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                }
                viewBinding.itllEmergencyReturnNormal.isEnabled = false
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = true
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyStartMoth.isEnabled = true
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyStartYear.isEnabled = true
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_theme)

            }
            1 -> {
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = getString(R.string.HY_EmergencyMode)
                viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                viewBinding.itllEmergencyReturnNormal.isEnabled = true
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = false
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartMoth.isEnabled = false
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartYear.isEnabled = false
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)

            }
            2 -> {
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = getString(R.string.HY_EmergencyRelaxMode)
                viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                viewBinding.itllEmergencyReturnNormal.isEnabled = true
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = false
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartMoth.isEnabled = false
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartYear.isEnabled = false
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            3 -> {
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = getString(R.string.HY_EmergencyForbitMode)
                viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                viewBinding.itllEmergencyReturnNormal.isEnabled = true
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = false
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartMoth.isEnabled = false
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartYear.isEnabled = false
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)

            }
            4 -> {
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = getString(R.string.HY_EmergencyExtendMode)
                viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                viewBinding.itllEmergencyReturnNormal.isEnabled = true
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = false
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartMoth.isEnabled = false
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartYear.isEnabled = false
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            5 -> {
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = "${getString(R.string.HY_EmergencyCheckFuncMode)}(${getString(R.string.HY_EmergencyManual)})"
                viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                viewBinding.itllEmergencyReturnNormal.isEnabled = true
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = false
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartMoth.isEnabled = false
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartYear.isEnabled = false
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            6 -> {
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = "${getString(R.string.HY_EmergencyCheckAllMode)}(${getString(R.string.HY_EmergencyManual)})"
                viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                viewBinding.itllEmergencyReturnNormal.isEnabled = true
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = false
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartMoth.isEnabled = false
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartYear.isEnabled = false
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            7 -> {
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = "${getString(R.string.HY_EmergencyCheckFuncMode)}(${getString(R.string.HY_EmergencyTestButton)})"
                viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                viewBinding.itllEmergencyReturnNormal.isEnabled = true
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = false
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartMoth.isEnabled = false
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartYear.isEnabled = false
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            8 -> {
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = "${getString(R.string.HY_EmergencyCheckAllMode)}(${getString(R.string.HY_EmergencyTestButton)})"
                viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                viewBinding.itllEmergencyReturnNormal.isEnabled = true
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = false
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartMoth.isEnabled = false
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartYear.isEnabled = false
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            9 -> {
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = "${getString(R.string.HY_EmergencyCheckFuncMode)}(${getString(R.string.HY_EmergencyAuto)})"
                viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                viewBinding.itllEmergencyReturnNormal.isEnabled = true
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = false
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartMoth.isEnabled = false
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartYear.isEnabled = false
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
            10 -> {
                viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText = "${getString(R.string.HY_EmergencyCheckAllMode)}(${getString(R.string.HY_EmergencyAuto)})"
                viewBinding.itllDeviceSettingEmergencyCurrentModel.setContentTextColor(resources.getColor(R.color.pale_red))
                viewBinding.itllEmergencyReturnNormal.isEnabled = true
                viewBinding.itllEmergencyReturnNormal.setBackgroundResource(R.drawable.btn_ripple_theme)
                viewBinding.itllEmergencyEnterBanModel.isEnabled = false
                viewBinding.itllEmergencyEnterBanModel.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartMoth.isEnabled = false
                viewBinding.itllEmergencyStartMoth.setBackgroundResource(R.drawable.btn_ripple_gray)
                viewBinding.itllEmergencyStartYear.isEnabled = false
                viewBinding.itllEmergencyStartYear.setBackgroundResource(R.drawable.btn_ripple_gray)
            }
        }

        // getDeviceStatusStr also sets the status text color and may open the battery capacity
        // dialog, so this line has side effects beyond the text.
        viewBinding.itllDeviceSettingEmergencyDeviceStatus.contentText = getDeviceStatusStr()

        // extendEmergencyTime is held in seconds and selfCheckMinute in minutes, matching the two
        // pickers that set them.
        viewBinding.itllEmergencyExtendTime.contentText = TimeStringUtil.getTimeStringFormSecond(emergencyElement!!.extendEmergencyTime.toInt())
        viewBinding.itllEmergencySelfCheckTime.contentText = TimeStringUtil.getTimeStringFormMinute(emergencyElement!!.selfCheckMinute.toInt())

        // dischargeType values of 2 or more are shown as index 1, the last item of the end-time
        // spinner.
        viewBinding.tspllEmergencyYearCheckEndTime.getSpinner().selectedIndex = if (emergencyElement!!.dischargeType >= 2) 1 else emergencyElement!!.dischargeType
        // 0 selects the dial option and hides the stall. Any other value selects custom and
        // converts half-hours to hours, rounded by saveOnePoint; for example, 3 shows 1.5.
        if (emergencyElement!!.endYearCheckType == 0) {
            viewBinding.tspllEmergencyHoldTimeSetting.getSpinner().selectedIndex = 0
            viewBinding.stallEmergencyHoldTimeSetting.visibility = View.GONE
        } else {
            viewBinding.tspllEmergencyHoldTimeSetting.getSpinner().selectedIndex = 1
            viewBinding.stallEmergencyHoldTimeSetting.visibility = View.VISIBLE
            viewBinding.stallEmergencyHoldTimeSetting.progress = StringUtil.saveOnePoint(emergencyElement!!.endYearCheckType * 30 / 60.0f)
        }

        // The month grid adapter is created once with months 1 to 12 in six columns, so it shows
        // two rows. Later redraws only pass it the new packed month value.
        if (emergencyMonthSettingAdapter == null) {
            emergencyMonthSettingAdapter = EmergencyMonthSettingAdapter(mutableListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), emergencyElement!!.selfCheckMonth)
            emergencyMonthSettingAdapter!!.setOnItemClickListener { adapter, view, position ->
                viewBinding.tvEmergencySave.visibility = View.VISIBLE
                // Tapping a month turns state 2 into 1 and any other state into 2, then marks the
                // screen as unsaved.
                if (((emergencyElement!!.selfCheckMonth shr (position * 2)) and 0x03).toInt() == 2) {
                    setSelfCheckMonth(position, 1)
                } else {
                    setSelfCheckMonth(position, 2)
                }

            }
            viewBinding.rvEmergencyMonthSetting.layoutManager = GridLayoutManager(this, 6)
            viewBinding.rvEmergencyMonthSetting.adapter = emergencyMonthSettingAdapter
        } else {
            emergencyMonthSettingAdapter!!.refreshNewMonth(emergencyElement!!.selfCheckMonth)
        }
    }

    private var emergencyMonthSettingAdapter: EmergencyMonthSettingAdapter? = null

    /**
     * Builds the status text from the fault bits in currentEmergencyStatus and sets the item's
     * text color as it goes, red for any fault and the theme color for none.
     */
    private fun getDeviceStatusStr(): String {
        var currentTemperatureStr = ""
        if (selectNode!!.isNCS == 1) {
            if (emergencyElement!!.currentTemperature != null) {
                // The temperature goes through its decimal string into BigDecimal and is rounded
                // HALF_UP to two places, so 25.456 shows as 25.46.
                currentTemperatureStr = BigDecimal(emergencyElement!!.currentTemperature!!.toDouble().toString()).setScale(2, RoundingMode.HALF_UP).toDouble().toString()
            }
        }

        // Produces the suffix appended to the status text, such as " (25.46)", or an empty string
        // when no temperature applies.
        var extraInfoStr = ""
        if (currentTemperatureStr.isNotEmpty()) {
            val divide = if (extraInfoStr.isNotEmpty()) " , " else ""
            extraInfoStr += "$divide$currentTemperatureStr"
        }

        if (extraInfoStr.isNotEmpty()) {
            extraInfoStr = " ($extraInfoStr)"
        }

        var str = ""
        val repairedStr = getString(R.string.HY_EmergencyFaultRepaired)
        // A status of 0 returns the repaired text at once, so none of the fault bits below are
        // checked.
        if (emergencyElement!!.currentEmergencyStatus == 0) {
            viewBinding.itllDeviceSettingEmergencyDeviceStatus.setContentTextColor(resources.getColor(R.color.theme_color))
            return "$repairedStr${extraInfoStr}"
        } else {
            viewBinding.itllDeviceSettingEmergencyDeviceStatus.setContentTextColor(resources.getColor(R.color.pale_red))
        }
        // Each set bit appends its label and a comma. Bits 0x01 and 0x02 add a drive name that
        // depends on whether the node is an HBEM01. For example, 0x05 gives the load open circuit
        // label with its drive name, followed by battery open circuit.
        if (emergencyElement!!.currentEmergencyStatus and 0x01 != 0) {
            val driveName = if (DeviceManager.isHBEM01(selectNode)) {
                getString(R.string.HY_EmergencyFaultAllDrive)
            } else {
                getString(R.string.HY_EmergencyFaultEmergencyDrive)
            }
            str += "${getString(R.string.HY_EmergencyFaultLoadOpenCircuit)}/${driveName},"
        }
        if (emergencyElement!!.currentEmergencyStatus and 0x02 != 0) {
            val driveName = if (DeviceManager.isHBEM01(selectNode)) {
                getString(R.string.HY_EmergencyFaultAllDrive)
            } else {
                getString(R.string.HY_EmergencyFaultEmergencyDrive)
            }
            str += "${getString(R.string.HY_EmergencyFaultLoadShortCircuit)}/${driveName},"
        }
        if (emergencyElement!!.currentEmergencyStatus and 0x04 != 0) {
            str += "${getString(R.string.HY_EmergencyFaultBatteryOpenCircuit)},"
        }
        if (emergencyElement!!.currentEmergencyStatus and 0x08 != 0) {
            str += "${getString(R.string.HY_EmergencyFaultBatteryShortCircuit)},"
        }
        if (emergencyElement!!.currentEmergencyStatus and 0x10 != 0) {
            str += "${getString(R.string.HY_EmergencyFaultMainDrive)},"
        }
        if (emergencyElement!!.currentEmergencyStatus and 0x20 != 0) {
            str += "${getString(R.string.HY_EmergencyFaultEmergencyDrive)},"
        }
        if (emergencyElement!!.currentEmergencyStatus and 0x40 != 0) {
            str += "${getString(R.string.HY_EmergencyFaultChargingError)},"
        }
        if (emergencyElement!!.currentEmergencyStatus and 0x80 != 0) {
            str += "${getString(R.string.HY_EmergencyFaultBatteryCapacityError)},"
            // The battery capacity alert is created and shown only the first time this bit is seen
            // while the activity lives, because needYearCheckDialog is never set back to null. Its
            // OK button opens the year check dialog.
            if (needYearCheckDialog == null) {
                needYearCheckDialog = OkCancelDialog(this, getString(R.string.HY_EmergencyFaultBatteryCapacityErrorAlert), getString(R.string.HY_EmergencyFaultBatteryCapacityError)).setOkOnClickListener {
                    viewBinding.itllEmergencyStartYear.performClick()
                }
                needYearCheckDialog!!.show()

            }
        }
        // Drops the comma left after the last fault label.
        if (!TextUtils.isEmpty(str)) {
            if (str.last().toString() == ",") {
                str = str.substring(0, str.length - 1)
            }
        }
        return "$str${extraInfoStr}"
    }

    private var timeSelectDialog: OptionsPickerView<String>? = null
    /**
     * The picker is built once and reused. Its choice is turned into total seconds, with 0 raised
     * to 1, and sent as two little-endian bytes. For example, 1 h 30 min 5 s is 5405 = 0x151D,
     * sent as 0x1D, 0x15. The stored value changes only when the code-0 reply arrives.
     */
    private fun getTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelectDialog == null) {
            // TimeStringUtil builds the hour, minute and second option lists; the picker callback
            // and the preset treat each option index as that many units.
            val hourListOriginal = TimeStringUtil.getHourListOriginal(23)
            val minuteListOriginal = TimeStringUtil.getMinuteListOriginal()
            val secondListOriginal = TimeStringUtil.getSecondListOriginal()
            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                this,
                hourListOriginal,
                minuteListOriginal,
                secondListOriginal,
                getString(R.string.HY_EmergencyExtendTime),
                { hour, minute, second, _ ->

                    sendExtendEmergencyTime = (hour * 3600 + minute * 60 + second * 1).toLong()
                    if (sendExtendEmergencyTime == 0L) {
                        sendExtendEmergencyTime = 1
                    }
                    val renewalTime = byteArrayOf(
                        ((sendExtendEmergencyTime shr 0) and 0xFF).toByte(),
                        ((sendExtendEmergencyTime shr 8) and 0xFF).toByte()
                    )
                    startSendTimeOut()
                    SendMessageUtil.setEmergenciesOpenCode(emergencyElement!!.unicast, SendMessageUtil.EMERGENCY_SECOND_EXTEND_EMERGENCY_TIME, renewalTime)

                    // This redraw still shows the stored extend time, since emergencyElement is
                    // updated only by the code-0 reply.
                    refreshUi()
                }, changeList = { hour, minute, second ->
                    // the time goes out in 16 bits, so 0xFFFF s (18 h 12 min 15 s) is the longest
                    if (hour * 3600 + minute * 60 + second > 0xFFFF) {
                        timeSelectDialog!!.setSelectOptions(18, 12, 15)
                    }
                }
            )
        }
        // Each opening preselects the stored time split into hours, minutes and seconds; for
        // example, 5405 s selects 1, 30, 5.
        timeSelectDialog!!.setSelectOptions(
            (emergencyElement!!.extendEmergencyTime / 3600).toInt(),
            (emergencyElement!!.extendEmergencyTime % 3600 / 60).toInt(),
            (emergencyElement!!.extendEmergencyTime % 60).toInt()
        )
        return timeSelectDialog!!
    }

    private var timeSelfSelectDialog: OptionsPickerView<String>? = null
    /**
     * The self-check picker is built once. Day, hour and minute become a minute count, for example
     * day 3, hour 2, minute 15 = 4455, stored only in memory until the save button sends it as two
     * bytes.
     */
    private fun getSelfTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelfSelectDialog == null) {
            val dayListOriginal = TimeStringUtil.getDayListOriginal()
            val hourListOriginal = TimeStringUtil.getHourListOriginal()
            val minuteListOriginal = TimeStringUtil.getMinuteListOriginal()
            timeSelfSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                this,
                dayListOriginal,
                hourListOriginal,
                minuteListOriginal,
                getString(R.string.HY_EmergencyCheckDayAndTimeSet),
                { day, hour, minute, _ ->

                    emergencyElement!!.selfCheckMinute = (day * 1440 + hour * 60 + minute).toLong()
                    refreshUi()
                    // Shows save, because this change is not sent until the save button is
                    // pressed.
                    viewBinding.tvEmergencySave.visibility = View.VISIBLE
                }
            )
        }
        // Each opening preselects the stored minute count split into days, hours and minutes.
        timeSelfSelectDialog!!.setSelectOptions(
            (emergencyElement!!.selfCheckMinute / 1440).toInt(),
            (emergencyElement!!.selfCheckMinute % 1440 / 60).toInt(),
            (emergencyElement!!.selfCheckMinute % 60).toInt()
        )
        return timeSelfSelectDialog!!
    }

    //  ===============================对话框==============================
    private var needYearCheckDialog: OkCancelDialog? = null
    /**
     * The dialogs are created lazily on first use and then reused, with their starting values
     * refreshed from emergencyElement before each show.
     */
    var emergencyEnterBanDialog: EmergencyEnterBanDialog? = null
    var emergencyStartMonthCheckDialog: EmergencyStartMonthCheckDialog? = null
    var emergencyStartYearCheckDialog: EmergencyStartYearCheckDialog? = null

    // ============================生命周期===============================

    override fun sendTimeOut() {
        super.sendTimeOut()
        successReceive()
        viewBinding.srlEmergencySetting.finishRefresh()
    }

    /**
     * Month-check type given to the month dialog. It starts at 1, changes only when that dialog's
     * OK is pressed, and is not read from the device or the database.
     */
    private var beginMonthCheckType = 1 //选择月的起始

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // When the log screen returns RESULT_OK, the element is reloaded from the database; the
        // views show the reloaded values on the next refreshUi.
        if (requestCode == REQUEST_DEFAULE_CODE && resultCode == RESULT_OK) {
            emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
