/*
 * Lets the user view and change one light element of a mesh node: on/off, lightness and CCT,
 * dimming curve, load and DALI type, lightness and CCT ranges, power-on behaviour, how manual mode
 * ends, RGB colour and, on NCS nodes, motion-sensor parameters. Some edits are sent at once and
 * confirmed by a matching reply, while power-on, manual-exit and sensor edits only set a change
 * flag and wait for the save button. Pull-to-refresh and save both fill sendOrderBeanList, and
 * sendNoSuccessOrComplete sends its messages one at a time. Each reply arrives on RxBus, marks its
 * message done and calls sendNoSuccessOrComplete again until the list is finished. Most replies
 * are written into lightElement, initLe and the database, which keeps initLe the baseline that the
 * change flags compare against.
 */
package com.lanlelix.sig.device.setting.light

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import com.google.gson.JsonObject
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityLightSettingBinding
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.device.setting.light.d4i.DaliD4iDataActivity
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.gateway.receive.BackLcAutoReceive
import com.lanlelix.sig.gateway.receive.BackOnOffReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.GenericOnPowerUpSetReceive
import com.lanlelix.sig.gateway.receive.IsLineReceive
import com.lanlelix.sig.gateway.receive.LightCctReceive
import com.lanlelix.sig.gateway.receive.LightCtlDefaultSetReceive
import com.lanlelix.sig.gateway.receive.LightCtlRangeReceive
import com.lanlelix.sig.gateway.receive.LightLightnessRangeReceive
import com.lanlelix.sig.gateway.receive.LightMotionSensorParamReceive
import com.lanlelix.sig.gateway.receive.LoadTypeReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.setting.scheduling.check.CheckSchedulingActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.TextSeekBarLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightElementExt
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Settings screen for one light element. It builds every control from the element passed in the
 * intent and from its node, so that element must be present or the first `!!` throws.
 * lightElement holds the values being edited. initLe holds the last values confirmed by the device
 * and written to the database, and it is the baseline for the change flags.
 */
class LightSettingActivity : BaseActivity<ActivityLightSettingBinding>() {
    /**
     * The node that owns this element, taken from the intent or looked up by nid and mainUnicast;
     * its isNCS and productVersion decide which rows are shown and which message variants are
     * sent.
     */
    private var selectNode: SigNode? = null // 当前选中的节点

    //灯具设置
    private var lightElement: LightElement? = null
    /**
     * Extra runtime data for the element, read from the database by nid and unicast; it only feeds
     * the last-handler-time row and is reloaded after on/off and lightness replies and after the
     * main sliders stop.
     */
    private var lightElementExt: LightElementExt? = null

    //当前灯具的基础数据
    private var initLe: LightElement? = null

    //人体感应数据
    private var motionSensorParamBean: LightMotionSensorParamBean? = null

    //发送指令类型  0：刷新获取数据  1：保存数据
    private var sendMessageType: Int = 0

    //发送的指令数据
    private var sendOrderBeanList: ArrayList<MeshMessage>? = null
    /**
     * Built on the first selectTime call and reused afterwards, so its preset time is
     * clearManualEndTime as it was at that first opening.
     */
    private var timePickerView: TimePickerView? = null

    /**
     * -1 means no value of that kind is being sent; any other value is the one last sent. It is
     * used as the fallback when a reply lacks its own parameters.
     */
    //负载类型
    private var sendLoadType = -1
    /**
     * Holds the curve sent by the line/log spinner until IsLineReceive resets it to -1; while it
     * is not -1, a timeout in save mode puts the spinner back to the element's isLinear.
     */
    private var sendIsLine = -1
    /**
     * Read from the DALI spinner in sendLoadTypeAndDaliType together with sendLoadType, and reset
     * with it to -1 once LoadTypeReceive has been handled.
     */
    private var sendDaliType = -1
    /**
     * Set from the range screen's result and passed only to setMinMaxLightness; the range the
     * screen applies comes from LightLightnessRangeReceive, not from these fields.
     */
    private var sendMaxLightness = -1
    private var sendMinLightness = -1
    /**
     * Set from the CCT range screen's result and passed only to setMinMaxCct; LightCtlRangeReceive
     * supplies the values the screen actually applies.
     */
    private var sendMaxCct = -1
    private var sendMinCct = -1

    //是否有改变重新上电
    private var isPowerUpChange = false

    //是否有改变退出手动模式
    private var isOutAutoChange = false

    //是否有改变人体感应数据
    private var isMotionSensorParamChange = false

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; the four
     * motion-sensor scene pickers use MotionSensorSettingActivity's request codes instead of
     * these.
     */
    companion object {
        val REQUEST_MAX_MIN_LIGHT_CODE = 1101
        val REQUEST_MAX_MIN_CCT_CODE = 1102
        val REQUEST_SELECT_SCENE = 1103
        val REQUEST_SELECT_RE_SCENE = 1104
        val REQUEST_D4I_DATA = 1105
        val REQUEST_RGBW_CODE = 1106

        /**
         * Starts the send timeout and asks the device for the element's lightness and CCT,
         * addressed by the node's mainUnicast plus the element's offset from it.
         */
        private fun sendLightCctOnClick(lightSettingActivity: LightSettingActivity, view: View) {
            lightSettingActivity.startSendTimeOut()
            SendMessageUtil.getLightCct(lightSettingActivity.lightElement!!.mainUnicast, lightSettingActivity.lightElement!!.unicast - lightSettingActivity.lightElement!!.mainUnicast)
        }
    }

    /**
     * Shared by the T1 and T2 time bars; the view id picks which unit/step pair of the sensor bean
     * is written, and only when the touch ends, so dragging alone changes nothing.
     */
    private val timeSeekBarListener = object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
        override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
            //传感器时间
            viewBinding.tvLightSettingSave.visibility = View.VISIBLE
            // The save button is shown directly here instead of through setIsPowerUpChange or
            // setIsOutAutoChange, so it stays visible until a save or sensor reply clears the
            // flag.
            isMotionSensorParamChange = true
            when (timeTextSeekBarLL.id) {
                (R.id.ttsbll_light_setting_motion_sensor_t1_time) -> {
                    motionSensorParamBean!!.t1TimeUnit = timeTextSeekBarLL.timeUnit
                    motionSensorParamBean!!.t1TimeSteps = timeTextSeekBarLL.timeStep
                }
                (R.id.ttsbll_light_setting_motion_sensor_t2_time) -> {
                    motionSensorParamBean!!.t2TimeUnit = timeTextSeekBarLL.timeUnit
                    motionSensorParamBean!!.t2TimeSteps = timeTextSeekBarLL.timeStep
                }
            }
        }

        // Intermediate positions are ignored; the bean only takes the value in
        // onStopTrackingTouch.
        override fun onSeekingInterval(seekParams: SeekParams) {

        }
    }

    //sensor t1 fade on / fade off times
    private val sitTimeSeekBarListener = object : SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
        // Same scheme as timeSeekBarListener, for the T1 fade-on and fade-off bars, which report
        // their value as sigTimeUnit and sigTimeStep.
        override fun onStopTrackingTouch(textSeekBarLL: SigTimeMinuteTextSeekBarLL) {
            viewBinding.tvLightSettingSave.visibility = View.VISIBLE
            isMotionSensorParamChange = true
            when (textSeekBarLL.id) {
                (R.id.ttsbll_light_setting_motion_sensor_t1_fade_on_time) -> {
                    motionSensorParamBean!!.t1FadeOnTimeUnit = textSeekBarLL.sigTimeUnit
                    motionSensorParamBean!!.t1FadeOnTimeSteps = textSeekBarLL.sigTimeStep
                }
                (R.id.ttsbll_light_setting_motion_sensor_t1_fade_off_time) -> {
                    motionSensorParamBean!!.t1FadeOffTimeUnit = textSeekBarLL.sigTimeUnit
                    motionSensorParamBean!!.t1FadeOffTimeSteps = textSeekBarLL.sigTimeStep
                }
            }
        }

        override fun onSeeking(seekParams: SeekParams) {
        }
    }

    override fun createViewBinding(): ActivityLightSettingBinding {
        return ActivityLightSettingBinding.inflate(layoutInflater)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_light_setting
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_LightsSetting)
    }


    /**
     * Runs on every return to the screen, so the D4i row and the lightness/CCT bars catch up with
     * changes made on other screens.
     */
    override fun onResume() {
        super.onResume()
        if (DeviceManager.isHasD4i(selectNode!!, lightElement!!)) {
            viewBinding.tctllLightSettingDailData.visibility = View.VISIBLE
            // The D4i title turns pale red while fault data is held for this unicast, and goes
            // back to black otherwise.
            if (DeviceManager.hasD4iFaultData(lightElement!!.unicast, 1)) {
                viewBinding.tctllLightSettingDailData.setTitleTextColor(ContextCompat.getColor(this, R.color.pale_red))
            } else {
                viewBinding.tctllLightSettingDailData.setTitleTextColor(ContextCompat.getColor(this, R.color.black))
            }
        } else {
            viewBinding.tctllLightSettingDailData.visibility = View.GONE
        }
        // The second argument is the element's offset from the node's main unicast, e.g. unicast
        // 12 on mainUnicast 10 gives 2; the reply is handled by the LightCctReceive branch in
        // setListener.
        SendMessageUtil.getLightCct(
            lightElement!!.mainUnicast,
            lightElement!!.unicast - lightElement!!.mainUnicast
        )

    }


    /**
     * 刷新RGB显示
     */
    private fun refreshRGBTag(isRefreshDb: Boolean = false) {
        // Only NCS nodes whose element reports hasRGB above 0 have a colour tag; for any other
        // element the method leaves the views unchanged.
        if (selectNode!!.isNCS == 1 && lightElement!!.hasRGB > 0) {
            // With isRefreshDb, the stored colour fields are copied in by nid and unicast, so the
            // views below show the stored colour while other edits held here are kept.
            if (isRefreshDb) {
                MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                    lightElement!!.nid,
                    lightElement!!.unicast
                )?.let {
                    lightElement!!.red = it.red
                    lightElement!!.green = it.green
                    lightElement!!.blue = it.blue
                    lightElement!!.white = it.white
                    lightElement!!.hasSetRGB = it.hasSetRGB
                }
            }
            // Index 0 is RGBW and 1 is RGB, matching the item order set at the end of initCreate.
            viewBinding.tsllLightSettingRgbwType.getSpinner().selectedIndex = lightElement!!.rgbType
            // The overlay uses only red, green and blue, and only once a colour has been set
            // (hasSetRGB == 1); white is not shown.
            if (lightElement!!.hasSetRGB == 1) {
                viewBinding.ivHomeLightRgb.setOverlayColor(
                    Color.rgb(
                        lightElement!!.red,
                        lightElement!!.green,
                        lightElement!!.blue
                    )
                )
            } else {
                viewBinding.ivHomeLightRgb.clearOverlayColor()
            }
        }
    }



    /**
     * Every view is set up from the intent's "lightElement" extra, which must be present; initLe
     * is built partway through, so the refresh helpers called before it must not touch initLe.
     */
    override fun initCreate() {
        lightElement = intent.getParcelableExtra("lightElement")
        var sNode = intent.getParcelableExtra<SigNode>("selectNode")
        // When the caller did not pass the node, it is looked up by the element's nid and
        // mainUnicast; if that also fails, the screen toasts and finishes before any row is set
        // up.
        if (sNode == null) {
            sNode =
                MeshNetworkDb.getSigNodeDbTransfer()
                    .selectByNidAndUnicast(lightElement!!.nid, lightElement!!.mainUnicast)
        }
        if (sNode == null) {
            ToastUtils.showShort("query error")
            finish()
            return
        }
        selectNode = sNode
        // Needs lightElement already set, because the lookup uses its nid and unicast.
        loadLightElementExt()
        // Three cases: LINE_LOG_NO hides the curve row, LINE_ONLY_LINE fills a single disabled
        // item and still hides it, and LINE_LINE_LOG offers both curves and sends a change as soon
        // as one is picked.
        val lineType = DeviceManager.getLineType(lightElement!!.productType)
        if (lineType == DeviceManager.LINE_LOG_NO) {
            viewBinding.tsllLightSettingLineLogarithm.visibility = View.GONE
        } else {
            if (lineType == DeviceManager.LINE_ONLY_LINE) {
                viewBinding.tsllLightSettingLineLogarithm.getSpinner()
                    .setItems(getString(R.string.HY_LineDim))
                viewBinding.tsllLightSettingLineLogarithm.getSpinner().isEnabled = false
                viewBinding.tsllLightSettingLineLogarithm.visibility = View.GONE
            } else if (lineType == DeviceManager.LINE_LINE_LOG) {
                viewBinding.tsllLightSettingLineLogarithm.getSpinner().setItems(
                    getString(R.string.HY_LogarithmDim),
                    getString(R.string.HY_LineDim)
                )
                // With logarithmic listed first, isLinear works directly as the index: 0 selects
                // logarithmic and 1 selects linear.
                viewBinding.tsllLightSettingLineLogarithm.getSpinner().selectedIndex =
                    lightElement!!.isLinear
                viewBinding.tsllLightSettingLineLogarithm.getSpinner()
                    .setOnItemSelectedListener { _, position, _, _ ->
                        sendIsLine = position
                        // The choice is sent at once under a timeout; sendIsLine keeps the value
                        // so IsLineReceive can use it when the reply carries no curve of its own.
                        startSendTimeOut(null, true, true, getString(R.string.HY_Setting))
                        SendMessageUtil.setIsLine(
                            lightElement!!.mainUnicast, position,
                            lightElement!!.unicast - lightElement!!.mainUnicast
                        )
                    }
            }

            viewBinding.tsllLightSettingLineLogarithm.initShowInfo(getString(R.string.HY_InfoLineOrLogarithm))
        }

        // 0-10V/1-10V products choose between those two; other changeable products choose between
        // dim-only and dim-plus-CCT, shown as index 0 when the light has no CCT configuration.
        if (DeviceManager.isCanChangeDeviceType(lightElement)) {
            if (lightElement!!.lightInfo.lightProductType == DeviceManager.HYLightProductType_0_1_10V) {
                viewBinding.tsllLightSettingLoadType.getSpinner().setItems("0-10V", "1-10V")
                viewBinding.tsllLightSettingLoadType.getSpinner().selectedIndex =
                    lightElement!!.loadType
            } else {
                viewBinding.tsllLightSettingLoadType.getSpinner().setItems(
                    getString(R.string.HY_OnlyDim),
                    getString(R.string.HY_DimAndCCT)
                )
                viewBinding.tsllLightSettingLoadType.getSpinner().selectedIndex =
                    if (lightElement!!.isLightConfigCct) lightElement!!.loadType else 0
            }
        } else {
            viewBinding.tsllLightSettingLoadType.visibility = View.GONE
        }

        // On non-NCS nodes the DALI row is offered only when isCanDaliDim allows it and the node
        // has no DALI emergency info; in every other case it is hidden.
        if (selectNode!!.isNCS == 0) {
            if (DeviceManager.isCanDaliDim(
                    selectNode!!.productVersion,
                    selectNode!!.deviceInfo.daliEmergencyInfo != null,
                    lightElement
                )
            ) {
                if (selectNode!!.deviceInfo.daliEmergencyInfo == null) {
                    viewBinding.tsllLightSettingDaliFunction.getSpinner().setItems(
                        getString(R.string.HY_DaliDimNO),
                        getString(R.string.HY_DaliDimYES)
                    )
                    viewBinding.tsllLightSettingDaliFunction.initShowInfo(
                        getString(
                            R.string.HY_DaliDimInfo
                        )
                    )
                    viewBinding.tsllLightSettingDaliFunction.getSpinner().selectedIndex =
                        lightElement!!.standardDaliDim
                    viewBinding.tsllLightSettingDaliFunction.getSpinner()
                        .setOnItemSelectedListener { view, position, id, item ->
                            sendLoadTypeAndDaliType()
                        }
                } else {
                    viewBinding.tsllLightSettingDaliFunction.visibility = View.GONE
                }
            } else {
                viewBinding.tsllLightSettingDaliFunction.visibility = View.GONE
            }
        } else {
            viewBinding.tsllLightSettingDaliFunction.visibility = View.GONE
        }

        // This version check runs after the NCS one. It can hide the DALI row but never makes it
        // visible again, although it re-sets the items, selection and listener, so a row shown
        // above stays only if this check also passes.
        if (KMinVersion.checkProductVersion(
                selectNode!!.productVersion,
                ">=",
                KMinVersion.KMinVersionForDaliDimType,
                selectNode!!
            )
        ) {
            if (!lightElement!!.isOnOffDevice) {
                if (!lightElement!!.isOneTenV) {
                    viewBinding.tsllLightSettingDaliFunction.getSpinner().setItems(
                        getString(R.string.HY_DaliDimNO),
                        getString(R.string.HY_DaliDimYES)
                    )
                    viewBinding.tsllLightSettingDaliFunction.initShowInfo(
                        getString(
                            R.string.HY_DaliDimInfo
                        )
                    )
                    viewBinding.tsllLightSettingDaliFunction.getSpinner().selectedIndex =
                        lightElement!!.standardDaliDim
                    viewBinding.tsllLightSettingDaliFunction.getSpinner()
                        .setOnItemSelectedListener { view, position, id, item ->
                            sendLoadTypeAndDaliType()
                        }
                } else {
                    viewBinding.tsllLightSettingDaliFunction.visibility = View.GONE
                }
            } else {
                viewBinding.tsllLightSettingDaliFunction.visibility = View.GONE
            }
        } else {
            viewBinding.tsllLightSettingDaliFunction.visibility = View.GONE
        }

        // The CCT range row needs a CCT configuration, and the power-on row is shown only for
        // nodes without emergency info.
        viewBinding.tctllLightSettingCct.visibility =
            if (lightElement!!.isLightConfigCct) View.VISIBLE else View.GONE
        viewBinding.tsllLightSettingReElectrify.visibility =
            if (selectNode!!.deviceInfo.emergencyInfo == null) View.VISIBLE else View.GONE
        // The spinner index is powerOnStatus. The fourth item (index 3, recall scene) exists only
        // on firmware at or above KMinVersionForPowerOnAndSensorOn, which is the same check
        // visibilityPowerOn uses for the scene row.
        var arrs = mutableListOf(
            getString(R.string.HY_StayOFF),
            getString(R.string.HY_CustomDimAndCCT),
            getString(R.string.HY_BeforeNoPowerStatus)
        )
        (if (KMinVersion.checkProductVersion(
                selectNode!!.productVersion,
                ">=",
                KMinVersion.KMinVersionForPowerOnAndSensorOn, selectNode!!
            )
        ) arrs.add(getString(R.string.HY_RecallScene)) else {})
        viewBinding.tsllLightSettingReElectrify.getSpinner().setItems(arrs)
        // The spinner index is clearManualType; visibilityClearManual depends on index 1 being the
        // countdown and index 4 the fixed time.
        viewBinding.tsllLightSettingOutAutoWay.getSpinner().setItems(
            getString(R.string.HY_NotAutoExitManual),
            getString(R.string.HY_CountDown),
            getString(R.string.HY_AfterT1Exit),
            getString(R.string.HY_AfterT2Exit),
            getString(R.string.HY_DetailTime)
        )
        // The baseline is taken here, after the spinner items are set and before any edit, so
        // every change flag compares against the values the screen opened with.
        initLe = LightElement(lightElement!!)
        refreshOnOffFromLightElement()
        viewBinding.isbLightSettingNodeCct.visibility =
            if (lightElement!!.isLightConfigCct) View.VISIBLE else View.GONE
        viewBinding.tsbllLightSettingCustomCct.visibility =
            if (lightElement!!.isLightConfigCct) View.VISIBLE else View.GONE
        viewBinding.tvLightSettingNodeName.text = lightElement!!.name
        updateMaxMinLight()
        updateCustomMaxMinLight()
        // Both rows show the same clearManualEndTime in minutes, one as a clock time and one as a
        // duration in h/min.
        viewBinding.tctllLightSettingCustomTime.setContentText(
            TimeStringUtil.minuteToTimeStr(
                lightElement!!.clearManualEndTime
            )
        )
        viewBinding.tctllLightSettingCountDown.setContentText(
            TimeStringUtil.minuteToTimeStr(
                lightElement!!.clearManualEndTime,
                "h",
                "min"
            )
        )
        // isInit is true, so restoring the stored action does not set the manual-exit change flag
        // or show the save button.
        refreshOutManualSelect(lightElement!!.clearManualEndAction, true)
        viewBinding.tsllLightSettingReElectrify.getSpinner().selectedIndex =
            lightElement!!.powerOnStatus
        visibilityPowerOn()
        viewBinding.tsllLightSettingOutAutoWay.getSpinner().selectedIndex =
            lightElement!!.clearManualType
        visibilityClearManual()
        refreshMaxMinLight()
        refreshMaxMinCct()

        // On/off-only devices lose every dimming and CCT row; the DALI row is shown again only for
        // daliDriverType 3, even if the checks above hid it.
        if (lightElement!!.isOnOffDevice) {
            viewBinding.isbLightSettingNodeLight.visibility = View.GONE
            viewBinding.isbLightSettingNodeCct.visibility = View.GONE
            viewBinding.tsllLightSettingLineLogarithm.visibility = View.GONE
            viewBinding.tsllLightSettingLoadType.visibility = View.GONE
            if (lightElement!!.daliDriverType == 3) {
                viewBinding.tsllLightSettingDaliFunction.visibility = View.VISIBLE
            }
            viewBinding.tctllLightSettingLight.visibility = View.GONE
            viewBinding.tctllLightSettingCct.visibility = View.GONE
            viewBinding.tsbllLightSettingCustomLight.visibility = View.GONE
            viewBinding.tsbllLightSettingCustomCct.visibility = View.GONE

        }
        // The query row stays hidden in every case.
        viewBinding.tctllQueryLightnessCct.visibility = View.GONE

        // The schedule button opens the schedule check only for a positive unicast; otherwise a
        // tap does nothing.
        setBarContent({
            if (lightElement!!.unicast > 0) {
                val intent = Intent(this, CheckSchedulingActivity::class.java)
                intent.putExtra("elementId", lightElement!!.unicast)
                startActivity(intent)
            }
        }, "", R.mipmap.check_schedule)

        // The sensor section exists only on NCS nodes. An empty or "{}" parameter string starts
        // from a default bean, and any other string is parsed as JSON.
        if (selectNode!!.isNCS == 1) {
            if (ObjectUtils.isEmpty(lightElement!!.motionSensorParam) ||
                lightElement!!.motionSensorParam
                == "{}"
            ) {
                motionSensorParamBean = LightMotionSensorParamBean()
            } else {
                motionSensorParamBean = GsonUtils.fromJson(
                    lightElement!!.motionSensorParam,
                    LightMotionSensorParamBean::class.java
                )
                // Stored parameters without T1/T2 steps are saved back as inactive
                if (motionSensorParamBean!!.t1TimeSteps == 0
                    && motionSensorParamBean!!.t2TimeSteps == 0
                ) {
                    motionSensorParamBean!!.activeType = 0
                    lightElement!!.motionSensorParam =
                        GsonUtils.toJson(motionSensorParamBean)
                    initLe!!.motionSensorParam =
                        lightElement!!.motionSensorParam
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe, hashMapOf(
                            "motionSensorParam" to GsonUtils.fromJson(
                                initLe!!.motionSensorParam,
                                JsonObject::class.java
                            )
                        )
                    )
                }
            }
            // Passive is listed first, so activeType 0 selects passive, and
            // refreshLightMotionSensorSetting hides the sensor body for that value.
            viewBinding.llLightSettingMotionSensor.visibility = View.VISIBLE
            viewBinding.btsllLightSettingMotionSensor.setArrStr(
                arrayOf(
                    getString(R.string.HY_LightMotionSensorPassive),
                    getString(R.string.HY_LightMotionSensorSelf)
                )
            )
            viewBinding.tspllLightSettingMotionSensorAuto.getSpinner()
                .setItems(
                    getString(R.string.HY_SemiAuto),
                    getString(R.string.HY_Auto)
                )
            viewBinding.tspllLightSettingMotionSensorManualClear.getSpinner()
                .setItems(
                    getString(R.string.HY_ManualPriority),
                    getString(R.string.HY_SensorPriority)
                )
            refreshLightMotionSensorSetting()
        } else {
            viewBinding.llLightSettingMotionSensor.visibility = View.GONE
        }

        // The item order gives rgbType 0 = RGBW and 1 = RGB.
        viewBinding.tsllLightSettingRgbwType.getSpinner()
            .setItems("RGBW", "RGB")
        // Needs the RGBW items set just above, because refreshRGBTag selects rgbType as an index
        // into them.
        refreshRGBWView()
    }


    /**
     * The colour button and the RGB/RGBW choice appear only when the element has a CCT
     * configuration, the node is NCS and hasRGB is above 0; in any other case both are hidden.
     */
    fun refreshRGBWView() {
        if (lightElement!!.isLightConfigCct() && selectNode!!.isNCS == 1 && lightElement!!.hasRGB > 0) {
            viewBinding.ivHomeLightRgb.visibility = View.VISIBLE
            viewBinding.tsllLightSettingRgbwType.visibility = View.VISIBLE
            refreshRGBTag()
        } else {
            viewBinding.ivHomeLightRgb.visibility = View.GONE
            viewBinding.tsllLightSettingRgbwType.visibility = View.GONE
        }
    }

    // 刷新灯Motion Sensor模块设置显示
    fun refreshLightMotionSensorSetting() {
        // Requires motionSensorParamBean, which exists only for NCS nodes. The method is called at
        // startup, after each sensor reply and when the active type changes, and pushes every bean
        // field into its control.
        viewBinding.btsllLightSettingMotionSensor.setSelectPosition(motionSensorParamBean!!.activeType.toInt())
        viewBinding.llLightSettingMotionSensorBody.visibility = if (motionSensorParamBean!!.activeType.toInt() == 0) View.GONE else View.VISIBLE
        viewBinding.tspllLightSettingMotionSensorAuto.getSpinner().setSelectedIndex(motionSensorParamBean!!.autoType.toInt())
        viewBinding.tspllLightSettingMotionSensorManualClear.getSpinner().setSelectedIndex(motionSensorParamBean!!.manualClear.toInt())
        viewBinding.ttsbllLightSettingMotionSensorT1FadeOnTime.setProgressTime(motionSensorParamBean!!.t1FadeOnTimeUnit.toInt(), motionSensorParamBean!!.t1FadeOnTimeSteps.toInt())
        viewBinding.ttsbllLightSettingMotionSensorT1Time.setProgressTime(motionSensorParamBean!!.t1TimeUnit.toInt(), motionSensorParamBean!!.t1TimeSteps.toInt())
        viewBinding.ttsbllLightSettingMotionSensorT1FadeOffTime.setProgressTime(motionSensorParamBean!!.t1FadeOffTimeUnit.toInt(), motionSensorParamBean!!.t1FadeOffTimeSteps.toInt())
        viewBinding.ttsbllLightSettingMotionSensorT2Time.setProgressTime(motionSensorParamBean!!.t2TimeUnit.toInt(), motionSensorParamBean!!.t2TimeSteps.toInt())
        setSceneName(viewBinding.tctllLightSettingMotionSensorT1Scene1, motionSensorParamBean!!.t1Scene1)
        setSceneName(viewBinding.tctllLightSettingMotionSensorT1Scene2, motionSensorParamBean!!.t1Scene2)
        setSceneName(viewBinding.tctllLightSettingMotionSensorT2Scene1, motionSensorParamBean!!.t2Scene1)
        setSceneName(viewBinding.tctllLightSettingMotionSensorT2Scene2, motionSensorParamBean!!.t2Scene2)
    }

    /**
     * An empty name leaves the row's current text, so a scene missing from the database does not
     * blank a previously shown name.
     */
    private fun setSceneName(tctll: TextContentTextLL, sceneId: Int) {
        val sceneName = DbDataUtil.getSceneName(sceneId)
        if (!TextUtils.isEmpty(sceneName)) {
            tctll.setContentText(sceneName)
        }
    }

    /**
     * While the light is off, both bars rest at their minimum instead of the stored lightness and
     * CCT, so those stored values survive and return when the light is switched on.
     */
    private fun refreshOnOffFromLightElement() {
        viewBinding.icbLightSettingNodeOpen.setChecked(lightElement!!.onOff == 1)
        if (lightElement!!.onOff == 1) {
            viewBinding.isbLightSettingNodeLight.setProgress(lightElement!!.lightness)
            viewBinding.isbLightSettingNodeCct.setProgress(lightElement!!.cct)
        } else {
            //未打开，进度置为最小值
            viewBinding.isbLightSettingNodeLight.setProgress(viewBinding.isbLightSettingNodeLight.min.toInt())
            viewBinding.isbLightSettingNodeCct.setProgress(viewBinding.isbLightSettingNodeCct.min.toInt())
        }

    }


    /**
     * 更新主页面，最大最小亮度
     */
    private fun updateMaxMinLight() {
        // NCS nodes and linear non-NCS lights use a linear bar, and the rest use a logarithmic
        // one.
        if (selectNode!!.isNCS == 1) {
            viewBinding.isbLightSettingNodeLight.setLightLog(false)
        } else {
            if (selectNode!!.isNCS == 0 && lightElement!!.isLinear == 1) {
                viewBinding.isbLightSettingNodeLight.setLightLog(false)
            } else {
                viewBinding.isbLightSettingNodeLight.setLightLog(true)
            }
        }
        // The progress is pulled inside each new bound before that bound is set, e.g. progress 95
        // with a new range 10..80 becomes 80 and then max becomes 80.
        if (viewBinding.isbLightSettingNodeLight.progress > lightElement!!.maxLightness) {
            viewBinding.isbLightSettingNodeLight.setProgress(lightElement!!.maxLightness)
        }
        viewBinding.isbLightSettingNodeLight.max = lightElement!!.maxLightness.toFloat()
        if (viewBinding.isbLightSettingNodeLight.progress < lightElement!!.minLightness) {
            viewBinding.isbLightSettingNodeLight.setProgress(lightElement!!.minLightness)
        }
        viewBinding.isbLightSettingNodeLight.min = lightElement!!.minLightness.toFloat()
    }

    /**
     * powerOnLightness is kept as a percent output. For a logarithmic non-NCS light it is
     * converted to a level on the dimming curve for the bar, while the text beside the bar still
     * shows the percent.
     */
    private fun updateCustomMaxMinLight() {

        var customLightness = lightElement!!.powerOnLightness
        if (selectNode!!.isNCS == 1) {
            viewBinding.tsbllLightSettingCustomLight.setLightLog(false)
        } else {
            if (selectNode!!.isNCS == 0 && lightElement!!.isLinear == 1) {
                viewBinding.tsbllLightSettingCustomLight.setLightLog(false)
            } else {
                viewBinding.tsbllLightSettingCustomLight.setLightLog(true)
                customLightness = DbDataUtil.normalChangeToLogarithm(customLightness.toDouble())
            }
        }
        viewBinding.tsbllLightSettingCustomLight.max = lightElement!!.maxLightness.toFloat()
        viewBinding.tsbllLightSettingCustomLight.setMin(lightElement!!.minLightness.toFloat())
        viewBinding.tsbllLightSettingCustomLight.setProgress(customLightness)
        // The text never shows less than minLightness, e.g. powerOnLightness 0 with minLightness
        // 10 shows 10.
        viewBinding.tsbllLightSettingCustomLight.setSeekBarContent(
            max(lightElement!!.powerOnLightness, lightElement!!.minLightness)
        )
        // The custom CCT bar takes the element's CCT range and the stored power-on CCT without any
        // conversion.
        viewBinding.tsbllLightSettingCustomCct.max = lightElement!!.maxCCT.toFloat()
        viewBinding.tsbllLightSettingCustomCct.setMin(lightElement!!.minCCT.toFloat())
        viewBinding.tsbllLightSettingCustomCct.setProgress(lightElement!!.powerOnCCT)
    }

    /**
     * Device replies come in through RxBus as BaseReceiveMessage subclasses, are observed on the
     * main thread and are dropped once the activity lifecycle ends; each branch below handles one
     * reply type.
     */
    override fun setListener() {
        //设备返回
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The on/off state was already set optimistically by the switch; the reply ends
                // the wait, redraws the bars and writes onOff to the database.
                if(it is BackOnOffReceive){
                    // 开关灯
                    successReceive()
                    refreshOnOffFromLightElement()
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(lightElement, hashMapOf("onOff" to lightElement!!.onOff))
                    // 更新数据缓存
                    loadLightElementExt()
                }
                // 返回亮度范围
                else if (it is LightLightnessRangeReceive) {
                    // With no queue running, this reply answers a range change from
                    // onActivityResult, so it ends the wait itself and toasts on a non-zero
                    // status.
                    if (ObjectUtils.isEmpty(sendOrderBeanList)) {
                        successReceive()
                        if (it.status != 0) {
                            ToastUtils.showShort(R.string.HY_SetFail)
                        }
                    }
                    if (it.status == 0) {
                        lightElement!!.minLightness = it.minLightness
                        lightElement!!.maxLightness = it.maxLightness
                        //NCS标准模组下,灯具最大最小值显示范围,必须是标准最大最小值范围之内
                        if (selectNode!!.isNCS == 1) {
                            lightElement!!.minLightness =
                                max(
                                    lightElement!!.minLightness,
                                    lightElement!!.lightInfo.minLightness!!.toInt()
                                )
                            lightElement!!.maxLightness =
                                min(
                                    lightElement!!.maxLightness,
                                    lightElement!!.lightInfo.maxLightness!!.toInt()
                                )
                        }
                        initLe!!.minLightness = lightElement!!.minLightness
                        initLe!!.maxLightness = lightElement!!.maxLightness
                        MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                            initLe,
                            hashMapOf(
                                "minLightness" to initLe!!.minLightness,
                                "maxLightness" to initLe!!.maxLightness
                            )
                        )
                        refreshMaxMinLight()
                        updateMaxMinLight()
                        updateCustomMaxMinLight()
                    }
                    // When a queue is running, the first message with the matching opcode is
                    // marked done and the queue continues with its next pending message.
                    if (!ObjectUtils.isEmpty(sendOrderBeanList)) {
                        for (meshMessage in sendOrderBeanList!!) {
                            if (meshMessage.getOpCode() == 33367) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
                // 返回色温范围
                else if (it is LightCtlRangeReceive) {
                    // Same flow as the lightness range reply: it ends a lone range change on its
                    // own, and inside a queue it marks its message and continues.
                    if (ObjectUtils.isEmpty(sendOrderBeanList)) {
                        successReceive()
                        if (it.status != 0) {
                            ToastUtils.showShort(R.string.HY_SetFail)
                        }
                    }
                    if (it.status == 0) {
                        lightElement!!.minCCT = it.minCct
                        lightElement!!.maxCCT = it.maxCct
                        initLe!!.minCCT = lightElement!!.minCCT
                        initLe!!.maxCCT = lightElement!!.maxCCT
                        MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                            initLe,
                            hashMapOf(
                                "minCCT" to initLe!!.minCCT,
                                "maxCCT" to initLe!!.maxCCT
                            )
                        )
                        refreshMaxMinCct()
                        // Both the main CCT bar and the custom power-on CCT bar take the new
                        // range; refreshMaxMinCct has already updated the main bar and the row
                        // text.
                        viewBinding.isbLightSettingNodeCct.max =
                            lightElement!!.maxCCT.toFloat()
                        viewBinding.isbLightSettingNodeCct.min =
                            lightElement!!.minCCT.toFloat()
                        viewBinding.tsbllLightSettingCustomCct.max =
                            lightElement!!.maxCCT.toFloat()
                        viewBinding.tsbllLightSettingCustomCct.setMin(
                            lightElement!!.minCCT.toFloat())
                    }
                    if (!ObjectUtils.isEmpty(sendOrderBeanList)) {
                        for (meshMessage in sendOrderBeanList!!) {
                            if (meshMessage.getOpCode() == 33378) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
                // 返回上电状态
                else if (it is GenericOnPowerUpSetReceive) {
                    // The reply updates the confirmed power-on status in both the element and the
                    // baseline, whether it came from a query or from a save.
                    LogUtil.i("重新上电返回成功")
                    lightElement!!.powerOnStatus = it.powerOnStatus.toInt()
                    // 上电状态为3时才刷新上电场景
                    if (it.powerOnStatus.toInt() == 3) {
                        lightElement!!.powerOnSceneId = it.powerOnSceneId
                    }
                    initLe!!.powerOnStatus = lightElement!!.powerOnStatus
                    initLe!!.powerOnSceneId = lightElement!!.powerOnSceneId
                    viewBinding.tsllLightSettingReElectrify.getSpinner().selectedIndex =
                        lightElement!!.powerOnStatus
                    visibilityPowerOn()
                    // Indices are used because the loop may insert into the list; it breaks
                    // straight after the insert, so iteration never continues over the changed
                    // list.
                    if (!sendOrderBeanList.isNullOrEmpty()) {
                        for (i in sendOrderBeanList!!.indices) {
                            val meshMessage = sendOrderBeanList!![i]
                            if (meshMessage.opCode == 33299||meshMessage.opCode == 33297) {
                                meshMessage.successSendNum = 1
                                // 如果获取的是自定义上电的状态,需要把自定义数据补上发送
                                if (it.powerOnStatus.toInt() == 1 && sendMessageType != 1) {
                                    // During a refresh, a custom status (1) needs its default
                                    // lightness/CCT too, so that query is inserted at the matched
                                    // message's position and becomes the next pending message
                                    // sent.
                                    sendOrderBeanList!!.add(
                                        i, SendMessageUtil.getDefaultLightCct(
                                            lightElement!!.unicast
                                        )
                                    )
                                }
                                break
                            }
                        }
                    }
                    // Any status other than custom has no lightness/CCT part left to confirm, so
                    // the power-up change flag is cleared here; for status 1 it is cleared by
                    // LightCtlDefaultSetReceive.
                    if (lightElement!!.powerOnStatus != 1) {
                        isPowerUpChange = false
                    }
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "powerOnStatus" to initLe!!.powerOnStatus,
                            "powerOnSceneId" to initLe!!.powerOnSceneId
                        )
                    )
                    sendNoSuccessOrComplete()
                }
                // 上电状态自定义,返回默认色
                else if (it is LightCtlDefaultSetReceive) {
                    // The reply carries a 16-bit level that becomes a percent: light / 655.35 is
                    // that percent, e.g. 32768 gives about 50.0, before any curve conversion.
                    LogUtil.i("重新上电默认色温亮度返回成功")
                    isPowerUpChange = false
                    val light = it.light
                    //旧版本非NCS对数灯具按对数转换亮度
                    if (selectNode!!.isNCS == 0 && lightElement!!.isLinear == 0
                        && KMinVersion.checkProductVersion(
                            selectNode!!.productVersion, "<",
                            KMinVersion.KMinVersionForRepowerDim
                        )
                    ) {
                        lightElement!!.powerOnLightness =
                            DbDataUtil.logarithmChangeToNormal(light / (65535 / 100.00))
                    } else {
                        //新版本固件按对数转换亮度,否则按百分比换算
                        if (KMinVersion.checkProductVersion(
                                selectNode!!.productVersion,
                                ">=",
                                KMinVersion.KMinVersionForRepowerDim,
                                selectNode!!
                            )
                        ) {
                            lightElement!!.powerOnLightness =
                                DbDataUtil.logarithmChangeToNormal(light / (65535 / 100.00))
                        } else {
                            // Plain rounding to a whole percent, e.g. 32768 * 100 / 65535 =
                            // 50.0008, plus 0.5, truncates to 50, and 65535 gives 100.
                            lightElement!!.powerOnLightness =
                                ((light * 100) / 65535.00 + 0.5).toInt()
                        }
                    }
                    lightElement!!.powerOnCCT = it.cct
                    initLe!!.powerOnLightness = lightElement!!.powerOnLightness
                    initLe!!.powerOnCCT = lightElement!!.powerOnCCT
                    // Redraws the custom power-on bars from the new powerOnLightness and
                    // powerOnCCT.
                    updateCustomMaxMinLight()
                    if (!sendOrderBeanList.isNullOrEmpty()) {
                        for (message in sendOrderBeanList!!) {
                            if ((message.getOpCode() == 33385) || (message.getOpCode() == 33383)) {
                                message.successSendNum = 1
                                break
                            }
                        }
                    }
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "powerOnLightness" to initLe!!.powerOnLightness,
                            "powerOnCCT" to initLe!!.powerOnCCT
                        )
                    )
                    sendNoSuccessOrComplete()
                }
                //退出手动模式
                else if (it is BackLcAutoReceive) {
                    if (sendMessageType == 1) {
                        // On a failed save the wait ends with a retry message and nothing is
                        // marked, so sendOrderBeanList keeps its messages in their current states.
                        if (it.status != 0) {
                            successReceive()
                            ToastUtils.showLong(
                                getString(R.string.HY_SyncFailRetry)
                            );
                            return@subscribe
                        }
                    } else {
                        //非保存发送才解析数据
                        it.analyzeParametersToClearManual(lightElement!!)
                    }
                    isOutAutoChange = false
                    LogUtil.i("设置退出手动模式方式返回成功")
                    if (!ObjectUtils.isEmpty(sendOrderBeanList)) {
                        for (meshMessage in sendOrderBeanList!!) {
                            if (meshMessage.getOpCode() == 193 || meshMessage.getOpCode() == 192) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                    }
                    initLe!!.clearManualType = lightElement!!.clearManualType
                    initLe!!.clearManualEndAction = lightElement!!.clearManualEndAction
                    initLe!!.clearManualEndTime = lightElement!!.clearManualEndTime
                    initLe!!.clearManualEndSceneId = lightElement!!.clearManualEndSceneId
                    viewBinding.tctllLightSettingCustomTime.setContentText(
                        TimeStringUtil.minuteToTimeStr(
                            lightElement!!.clearManualEndTime
                        )
                    )
                    viewBinding.tctllLightSettingCountDown.setContentText(
                        TimeStringUtil.minuteToTimeStr(
                            lightElement!!.clearManualEndTime,
                            "h",
                            "min"
                        )
                    )
                    refreshOutManualSelect(lightElement!!.clearManualEndAction, true)
                    viewBinding.tsllLightSettingOutAutoWay.getSpinner().selectedIndex =
                        lightElement!!.clearManualType
                    visibilityClearManual()
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "clearManualType" to initLe!!.clearManualType,
                            "clearManualEndAction" to initLe!!.clearManualEndAction,
                            "clearManualEndTime" to initLe!!.clearManualEndTime,
                            "clearManualEndSceneId" to initLe!!.clearManualEndSceneId
                        )
                    )
                    sendNoSuccessOrComplete()
                }
                //获取负载类型返回
                else if (it is LoadTypeReceive) {
                    if (ObjectUtils.isEmpty(sendOrderBeanList)) {
                        successReceive()
                    }
                    LogUtil.i("负载类型")
                    // Only a four-parameter reply carries the device's own values; otherwise the
                    // values last sent are used as confirmed, and relayType stays as it was.
                    if (it.parameters.size == 4) {
                        lightElement!!.setLoadType(it.loadType)
                        lightElement!!.standardDaliDim = it.standardDaliDim
                        lightElement!!.relayType = it.relayType
                    } else {
                        lightElement!!.setLoadType(sendLoadType)
                        lightElement!!.standardDaliDim = sendDaliType
                    }
                    initLe!!.setLoadType(lightElement!!.getLoadType())
                    initLe!!.standardDaliDim = lightElement!!.standardDaliDim
                    initLe!!.relayType = lightElement!!.relayType
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "loadType" to initLe!!.getLoadType(),
                            "standardDaliDim" to initLe!!.standardDaliDim,
                            "relayType" to initLe!!.relayType
                        )
                    )
                    // The main CCT bar needs load type 1 and a CCT configuration. The custom CCT
                    // bar checks only the load type, and the CCT range row only the configuration.
                    if (lightElement!!.getLoadType() == 1) {
                        if (lightElement!!.isLightConfigCct) {
                            viewBinding.isbLightSettingNodeCct.visibility = View.VISIBLE
                        } else {
                            viewBinding.isbLightSettingNodeCct.visibility = View.GONE
                        }
                    } else {
                        viewBinding.isbLightSettingNodeCct.visibility = View.GONE
                    }
                    viewBinding.tsbllLightSettingCustomCct.visibility =
                        if (lightElement!!.getLoadType() == 1) View.VISIBLE else View.GONE
                    viewBinding.tctllLightSettingCct.visibility =
                        if (!lightElement!!.isLightConfigCct) View.GONE else View.VISIBLE
                    viewBinding.tsllLightSettingLoadType.getSpinner().selectedIndex =
                        lightElement!!.getLoadType()
                    // The DALI selection is pushed into the spinner only while that row is shown.
                    if (viewBinding.tsllLightSettingDaliFunction.visibility == View.VISIBLE) {
                        viewBinding
                            .tsllLightSettingDaliFunction.getSpinner().selectedIndex = lightElement!!.standardDaliDim
                    }
                    refreshRGBWView()
                    // The home and group lists are told to reload, since load type and DALI
                    // settings change how the light appears there.
                    RxBus.send(
                        UpdateMainFragmentEvent(
                            UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT
                                    or UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT
                        )
                    )
                    // Clearing the sent values stops a later save timeout from rolling the
                    // spinners back.
                    sendLoadType = -1
                    sendDaliType = -1
                    if (!ObjectUtils.isEmpty(sendOrderBeanList)) {
                        for (meshMessage in sendOrderBeanList!!) {
                            // The refresh builds its load-type query with oneKeyType 2 for
                            // 0-10V/1-10V products and 3 otherwise, so either value identifies
                            // that message here.
                            if (meshMessage.getOpCode() == 235 && (meshMessage.getOneKeyType() == 2 || meshMessage.getOneKeyType() == 3)) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
                // 线性对数返回
                else if (it is IsLineReceive) {
                    if (ObjectUtils.isEmpty(sendOrderBeanList)) {
                        successReceive()
                    }
                    LogUtil.i("线性对数")
                    // A four-parameter reply overrides the value that was sent, and any other
                    // reply keeps sendIsLine as the confirmed curve.
                    if (it.parameters.size == 4) {
                        sendIsLine = it.isLine
                    }
                    lightElement!!.isLinear = sendIsLine
                    initLe!!.isLinear = lightElement!!.isLinear
                    initLe!!.lightness = lightElement!!.lightness
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "isLinear" to initLe!!.isLinear
                        )
                    )
                    viewBinding.tsllLightSettingLineLogarithm.getSpinner().selectedIndex =
                        initLe!!.isLinear
                    // The main and custom lightness bars switch between linear and logarithmic
                    // display to match the new curve.
                    updateMaxMinLight()
                    updateCustomMaxMinLight()
                    RxBus.send(
                        UpdateMainFragmentEvent(
                            UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT
                                    or UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT
                        )
                    )
                    // Cleared after use so that a later timeout does not reset the curve spinner.
                    sendIsLine = -1
                    if (!ObjectUtils.isEmpty(sendOrderBeanList)) {
                        for (meshMessage in sendOrderBeanList!!) {
                            if (meshMessage.getOpCode() == 235 && meshMessage.getOneKeyType() == 1) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
                // 灯光参数
                else if (it is LightCctReceive) {
                    if (ObjectUtils.isEmpty(sendOrderBeanList) && sendMessageType != 1) {
                        successReceive()
                    }
                    lightElement!!.lightness = it.light
                    lightElement!!.cct = it.cct
                    // Lightness 0 is taken to mean off and any other value means on.
                    if (lightElement!!.lightness == 0) {
                        lightElement!!.onOff = 0
                    } else {
                        lightElement!!.onOff = 1
                    }
                    initLe!!.lightness = lightElement!!.lightness
                    initLe!!.cct = lightElement!!.cct
                    initLe!!.onOff = lightElement!!.onOff
                    refreshOnOffFromLightElement()
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "lightness" to initLe!!.lightness,
                            "cct" to initLe!!.cct,
                            "onOff" to initLe!!.onOff
                        )
                    )
                    // 更新数据缓存
                    loadLightElementExt()
                    // The query is matched by opcode 235 and oneKeyType 1, the same pair the curve
                    // reply uses, and the first match found in the queue is marked done.
                    if (!ObjectUtils.isEmpty(sendOrderBeanList) && sendMessageType != 1) {
                        for (meshMessage in sendOrderBeanList!!) {
                            if (meshMessage.getOpCode() == 235 && meshMessage.getOneKeyType() == 1) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
                // 灯具人体感应返回
                else if (it is LightMotionSensorParamReceive) {
                    //取消变化标志位
                    isMotionSensorParamChange = false

                    //刷新获取时才解析上报数据
                    if (sendMessageType == 0) {
                        // During a refresh, the reported parameters replace the bean when both
                        // exist, and a missing report sets activeType to 0. After a save, the
                        // edited bean is kept as the confirmed value.
                        if ((motionSensorParamBean != null) && it.lightMotionSensorParam != null) {
                            motionSensorParamBean = it.lightMotionSensorParam
                        } else {
                            //失败赋值为0
                            motionSensorParamBean!!.activeType = 0
                        }
                    }

                    //保存数据
                    lightElement!!.motionSensorParam = GsonUtils.toJson(motionSensorParamBean)

                    //保存初始数据用于提交保存对比
                    initLe!!.motionSensorParam = (lightElement!!.motionSensorParam)

                    //更新数据库
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "motionSensorParam" to GsonUtils.fromJson(
                                initLe!!.motionSensorParam, JsonObject::class.java
                            )
                        )
                    )

                    //刷新界面
                    refreshLightMotionSensorSetting()

                    //成功发送的信息状态处理
                    if (!sendOrderBeanList.isNullOrEmpty()) {
                        for (msg in sendOrderBeanList!!) {
                            // The first queued message with opcode 235 or 241 and oneKeyType 33 is
                            // marked done.
                            if ((msg.opCode == 235 || msg.opCode == 241) && msg.oneKeyType == 33) {
                                msg.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
            }

        // The range screen receives the current limits and the element; its result is sent to the
        // device from onActivityResult under REQUEST_MAX_MIN_LIGHT_CODE.
        viewBinding.tctllLightSettingLight.setOnClickListener {
            val intent = Intent(this@LightSettingActivity, MaxMinLightSettingActivity::class.java)
            intent.putExtra("minValue", lightElement!!.minLightness)
            intent.putExtra("maxValue", lightElement!!.maxLightness)
            intent.putExtra("LightElement", lightElement!!)
            startActivityForResult(intent, REQUEST_MAX_MIN_LIGHT_CODE)
        }
        // The D4i screen receives both the element and the node; on return, onResume recolours the
        // D4i row title.
        viewBinding.tctllLightSettingDailData.setOnClickListener {
            val intent = Intent(this@LightSettingActivity, DaliD4iDataActivity::class.java)
            intent.putExtra("lightElement", lightElement!!)
            intent.putExtra("selectNode", selectNode!!)
            startActivityForResult(intent, REQUEST_D4I_DATA)
        }
        // Same pattern as the lightness range row, using MaxMinCctSettingActivity and
        // REQUEST_MAX_MIN_CCT_CODE.
        viewBinding.tctllLightSettingCct.setOnClickListener {
            val intent = Intent(this@LightSettingActivity, MaxMinCctSettingActivity::class.java)
            intent.putExtra("LightElement", lightElement!!)
            intent.putExtra("minValue", lightElement!!.minCCT)
            intent.putExtra("maxValue", lightElement!!.maxCCT)
            startActivityForResult(intent, REQUEST_MAX_MIN_CCT_CODE)
        }

        // The countdown and fixed-time rows open the same picker and both store clearManualEndTime
        // in minutes.
        viewBinding.tctllLightSettingCountDown.setOnClickListener { selectTime() }
        viewBinding.tctllLightSettingCustomTime.setOnClickListener { selectTime() }
        // The exit actions are 0 close, 1 open and 3 keep; action 2 (recall a scene) is set only
        // once the scene picker returns in onActivityResult.
        viewBinding.llLightSettingOutManualClose.setOnClickListener { refreshOutManualSelect(0) }
        viewBinding.llLightSettingOutManualOpen.setOnClickListener { refreshOutManualSelect(1) }
        // The picker opens with the current end scene preselected; its result is handled under
        // REQUEST_SELECT_SCENE.
        viewBinding.llLightSettingSelectScene.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                REQUEST_SELECT_SCENE,
                lightElement!!.clearManualEndSceneId,
                false,
                false,
                false
            )
        }
        viewBinding.llLightSettingOutManualKeep.setOnClickListener { refreshOutManualSelect(3) }
        // Scene picker for the power-on recall-scene status; its result is handled under
        // REQUEST_SELECT_RE_SCENE.
        viewBinding.tctllLightSettingReScene.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                REQUEST_SELECT_RE_SCENE,
                lightElement!!.powerOnSceneId,
                false,
                false,
                false
            )
        }
        viewBinding.tvLightSettingSave.setOnClickListener {
            sendMessageType = 1
            // A new list is built only when none is pending, so pressing save again after an
            // unfinished run continues with the messages left in the old list.
            if (sendOrderBeanList.isNullOrEmpty()) {
                sendOrderBeanList = ArrayList<MeshMessage>().apply {
                    // Messages are queued in this order: power-on status, then default
                    // lightness/CCT when custom, then manual exit, then sensor parameters; each is
                    // added only if its change flag is set.
                    if (isPowerUpChange) {
                        add(
                            SendMessageUtil.getSetPowerOnStatus(
                                lightElement!!.unicast,
                                lightElement!!.powerOnStatus,
                                lightElement!!.powerOnSceneId,
                                if (KMinVersion.checkProductVersion(
                                        selectNode!!.productVersion,
                                        ">=",
                                        KMinVersion.KMinVersionForPowerOnAndSensorOn, selectNode
                                    )
                                ) KMinVersion.KMinVersionForPowerOnAndSensorOn else KMinVersion.KMinVersionForPowerOnAndSensorOn - 1
                            )
                        )
                        // The default lightness/CCT is sent only for the custom power-on status
                        // (1), and each value is clamped into the light's range first.
                        if (lightElement!!.powerOnStatus == 1) {
                            // The values as the rows show them: the output in percent (as stored), both
                            // within the light's range.
                            val ln = min(max(lightElement!!.powerOnLightness, lightElement!!.minLightness), lightElement!!.maxLightness)
                            add(
                                SendMessageUtil.getSetDefaultLightCct(
                                    lightElement!!.unicast,
                                    ln,
                                    min(max(lightElement!!.powerOnCCT, lightElement!!.minCCT), lightElement!!.maxCCT)
                                )
                            )
                        }
                    }
                    // All four manual-exit fields are sent together, whatever part of them was
                    // edited.
                    if (isOutAutoChange) {
                        add(
                            SendMessageUtil.getSetOutManualMode(
                                lightElement!!.unicast,
                                lightElement!!.clearManualType,
                                lightElement!!.clearManualEndAction,
                                lightElement!!.clearManualEndTime,
                                lightElement!!.clearManualEndSceneId
                            )
                        )
                    }
                    // The whole sensor bean is sent, addressed by the main unicast and the
                    // element's offset.
                    if (isMotionSensorParamChange) {
                        add(
                            SendMessageUtil.getSetLightMotionSensorParam(
                                lightElement!!.mainUnicast, lightElement!!.unicast - lightElement!!.mainUnicast,
                                motionSensorParamBean
                            ))
                    }
                }
            }
            // Runs even when no flag is set: an empty list then just ends the wait, hides save and
            // shows the success toast.
            this@LightSettingActivity.sendNoSuccessOrComplete()
        }
        // The flag is compared with initLe, so picking the original way again clears the change;
        // only the way is compared, not the end action or time.
        viewBinding.tsllLightSettingOutAutoWay.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            lightElement!!.clearManualType = position
            if ((initLe != null) && (initLe!!.clearManualType == lightElement!!.clearManualType)) {
                setIsOutAutoChange(false)
            } else {
                setIsOutAutoChange(true)
            }
            visibilityClearManual()
        }
        // The RGB/RGBW choice is kept locally in the element, baseline and database, and no
        // message is sent to the device.
        viewBinding.tsllLightSettingRgbwType.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            lightElement!!.rgbType = position
            initLe!!.rgbType = position
            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                initLe,
                hashMapOf(
                    "rgbType" to initLe!!.rgbType
                )
            )
        }
        // A load type change is sent at once, together with the current DALI selection.
        viewBinding.tsllLightSettingLoadType.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            sendLoadTypeAndDaliType()
        }
        // Choosing the original status again clears the power-up flag, while any other status sets
        // it and shows or hides the custom and scene rows.
        viewBinding.tsllLightSettingReElectrify.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            lightElement!!.powerOnStatus = position
            if ((initLe != null) && (initLe!!.powerOnStatus == lightElement!!.powerOnStatus)) {
                setIsPowerUpChange(false)
            } else {
                setIsPowerUpChange(true)
            }
            visibilityPowerOn()
        }
        // Any drag marks a power-up change, and the interval callback previews the lightness on
        // the light while the user drags.
        viewBinding.tsbllLightSettingCustomLight.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                setIsPowerUpChange(true)
            }

            override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
                lightElement!!.onOff = 1
                // Kept as the output in percent the row shows; the bar of a logarithmic light is a
                // level on the dimming curve.
                lightElement!!.powerOnLightness = if (selectNode!!.isNCS == 0 && lightElement!!.isLinear == 0)
                    DbDataUtil.logarithmChangeToNormal(seekBar.progress.toDouble()) else seekBar.progress.toInt()
                // The live lightness and the database take the bar's raw level, while
                // powerOnLightness above keeps the converted percent.
                lightElement!!.lightness = seekBar.progress.toInt()
                // The lightness message is built and sent on an IO thread, off the main thread.
                SchedulerTransformer.runIoThread().subscribe {
                    SendMessageUtil.setLightness(
                        lightElement!!.unicast, lightElement!!.lightness, false
                    )
                }
                MeshNetworkDb.getLightElementDbTransfer()
                    .updateLightById(lightElement!!.id, seekBar.progress.toInt())
                refreshOnOffFromLightElement()
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setLightness(
                            lightElement!!.unicast, seekParams.progress, false
                        )
                    }
                }
            }
        })
        // Same pattern for the custom power-on CCT bar, except the CCT messages are sent on the
        // calling thread.
        viewBinding.tsbllLightSettingCustomCct.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                setIsPowerUpChange(true)
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SendMessageUtil.setCct(lightElement!!.unicast, seekParams.progress, false)
                }
            }

            override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
                lightElement!!.onOff = 1
                // powerOnCCT and the live CCT both take the bar value, which is also written to
                // the database as the element's CCT.
                lightElement!!.powerOnCCT = seekBar.progress.toInt()
                lightElement!!.cct = seekBar.progress.toInt()
                SendMessageUtil.setCct(
                    lightElement!!.unicast, lightElement!!.powerOnCCT, false
                )
                MeshNetworkDb.getLightElementDbTransfer()
                    .updateCctById(lightElement!!.id, seekBar.progress.toInt())
                refreshOnOffFromLightElement()
            }
        })
        // The switch updates the state and bars before any reply arrives; BackOnOffReceive
        // confirms it, and the timeout callback undoes it.
        viewBinding.icbLightSettingNodeOpen.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                lightElement!!.onOff = 1
                viewBinding.isbLightSettingNodeLight.setProgress(
                    lightElement!!.getLightness().toFloat())
                viewBinding.isbLightSettingNodeCct.setProgress(
                    lightElement!!.getCct().toFloat())
            } else {
                lightElement!!.onOff = 0
                viewBinding.isbLightSettingNodeLight.setProgress(
                    lightElement!!.getMinLightness().toFloat())
                viewBinding.isbLightSettingNodeCct.setProgress(
                    lightElement!!.getMinCCT().toFloat())
            }
            // If no reply comes in time, the callback flips onOff back, writes it to the database
            // and redraws the bars.
            startSendTimeOut(null,  true, true, getString(R.string.HY_Setting)
            ) {
                lightElement!!.onOff = if (lightElement!!.onOff == 1) 0 else 1
                MeshNetworkDb.getLightElementDbTransfer().updateOnOffById(lightElement!!.id, lightElement!!.onOff == 1)
                refreshOnOffFromLightElement()
            }
            // The database receives the intended state right away, so it already holds it before
            // the device answers.
            SendMessageUtil.sendOnOffAsd(lightElement!!.unicast, isChecked)
            MeshNetworkDb.getLightElementDbTransfer()
                .updateOnOffById(lightElement!!.id, isChecked)
        }

        //亮度变化监听
        viewBinding.isbLightSettingNodeLight.setOnSeekChangeListener(object :
            OnSeekChangeListener {
            // Dragging only changes local state. It also puts the CCT bar back on the stored CCT,
            // because it may be resting at its minimum while the light was off.
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    lightElement!!.onOff = 1
                    lightElement!!.lightness = seekParams.progress
                    if (viewBinding.isbLightSettingNodeCct.progress != lightElement!!.cct) {
                        viewBinding.isbLightSettingNodeCct.setProgress(
                            lightElement!!.getCct().toFloat())
                    }
                    viewBinding.icbLightSettingNodeOpen.isChecked = true
                }
            }

            // Intermediate positions are sent as previews from an IO thread while the user drags.
            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setLightness(
                            lightElement!!.unicast, seekParams.progress, false
                        )
                    }
                }
            }

            // The final value is sent with the third argument 2 rather than false, which the
            // interval previews use.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                SchedulerTransformer.runIoThread().observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        SendMessageUtil.setLightness(
                            lightElement!!.unicast, seekBar.progress, 2
                        )
                        // The 200 ms delay lets the reply update the database before the handler
                        // time and stored colour are reloaded from it.
                        Handler(Looper.getMainLooper()).postDelayed({
                            // 更新数据缓存
                            loadLightElementExt()
                            refreshRGBTag(true)
                        }, 200)
                    }
            }
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })

        //色温变化监听
        viewBinding.isbLightSettingNodeCct.setOnSeekChangeListener(object :
            OnSeekChangeListener {
            // Mirror of the lightness listener for the CCT bar: it puts the lightness bar back on
            // the stored lightness and marks the light as on.
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    lightElement!!.onOff = 1
                    lightElement!!.cct = seekParams.progress
                    if (viewBinding.isbLightSettingNodeLight.progress != lightElement!!.lightness) {
                        viewBinding.isbLightSettingNodeLight.setProgress(
                            lightElement!!.lightness.toFloat())
                    }
                    viewBinding.icbLightSettingNodeOpen.isChecked = true
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SendMessageUtil.setCct(
                        lightElement!!.unicast, seekParams.progress, false
                    )
                }
            }

            // Unlike the lightness bar, the final CCT is sent on the calling thread, and the
            // delayed reload is posted from there.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                SendMessageUtil.setCct(
                    lightElement!!.unicast, seekBar.progress, 2
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    // 更新数据缓存
                    loadLightElementExt()
                    refreshRGBTag(true)
                }, 200)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })
        // The query list follows what the rows currently show, so hidden rows are never queried;
        // the manual-exit and lightness/CCT queries are always added.
        viewBinding.srlLightSetting.setOnRefreshListener {
            sendMessageType = 0
            sendOrderBeanList = ArrayList()
            if (viewBinding.tsllLightSettingLineLogarithm.visibility == View.VISIBLE) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getIsLineMessage(
                        lightElement!!.mainUnicast,
                        lightElement!!.unicast - lightElement!!.mainUnicast
                    )
                )
            }
            // The load-type query uses 2 for 0-10V/1-10V products and 3 otherwise; LoadTypeReceive
            // matches its message by the same two values.
            if (viewBinding.tsllLightSettingLoadType.visibility == View.VISIBLE) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getLoadTypeMessage(
                        lightElement!!.mainUnicast,
                        lightElement!!.unicast - lightElement!!.mainUnicast,
                        if (lightElement!!.lightInfo
                                .lightProductType == DeviceManager.HYLightProductType_0_1_10V
                        )
                            2 else 3
                    )
                )
            }
            if (viewBinding.tctllLightSettingLight.visibility == View.VISIBLE) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getMinMaxLightnessMessage(
                        lightElement!!.unicast
                    )
                )
            }
            if (viewBinding.tctllLightSettingCct.visibility == View.VISIBLE) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getMinMaxCctMessage(
                        lightElement!!.unicast
                    )
                )
            }
            if (viewBinding.tsllLightSettingReElectrify.visibility == View.VISIBLE) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getPowerOnStatus(lightElement!!.unicast)
                )
            }
            // These two are added without conditions, so even a node with every optional row
            // hidden gets two queries.
            sendOrderBeanList!!.add(
                SendMessageUtil.getOutManualModeMessage(
                    lightElement!!.unicast
                )
            )
            sendOrderBeanList!!.add(
                SendMessageUtil.getLightCctMessage(
                    lightElement!!.mainUnicast,
                    lightElement!!.unicast - lightElement!!.mainUnicast
                )
            )
            // 如果是NCS灯,需要查询人体感应参数
            if (selectNode!!.isNCS == 1) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getLightMotionSensorParam(
                        lightElement!!.mainUnicast,
                        lightElement!!.unicast - lightElement!!.mainUnicast
                    )
                )
            }
            // Sends the first message; each reply or timeout calls sendNoSuccessOrComplete again
            // to send the next one.
            sendNoSuccessOrComplete()
        }
        // The power consumption screen receives the element and the node.
        viewBinding.tctllPowerConsume.setOnClickListener {
            val intent = Intent(this, PowerConsumeActivity::class.java)
            intent.putExtra("LightElement", lightElement)
            intent.putExtra("SigNode", selectNode)
            startActivity(intent)
        }

        //设置RGB颜色
        viewBinding.ivHomeLightRgb.setOnClickListener {
            // The colour screen receives the name, unicast, rgbType and whether the product
            // reports hasDUV as 1; on success, onActivityResult reloads the colour from the
            // database.
            LightColorActivity.goLightRGBWActivity(
                this, lightElement!!.name, 0, lightElement!!.unicast,
                lightElement!!.rgbType,lightElement!!.lightInfo.hasDUV?.toInt()==1,
                REQUEST_RGBW_CODE
            )
        }
        // Queries only the sensor parameters; the reply's refresh branch then replaces the bean.
        viewBinding.ivLightSettingRefreshLightMotionSensor.setOnClickListener {
            sendMessageType = 0
            sendOrderBeanList = ArrayList<MeshMessage>().apply {
                add(SendMessageUtil.getLightMotionSensorParam(lightElement!!.mainUnicast,lightElement!!.unicast-lightElement!!.mainUnicast))
            }
            sendNoSuccessOrComplete()
        }
        // A new active type takes effect at once and redraws the section, so choosing passive (0)
        // hides the sensor body.
        viewBinding.btsllLightSettingMotionSensor.setOnItemSelectedListener { position, s ->
            //显示保存按钮
            viewBinding.tvLightSettingSave.visibility=View.VISIBLE
            isMotionSensorParamChange = true
            motionSensorParamBean!!.activeType = position
            refreshLightMotionSensorSetting()
        }
        // The auto and manual-clear choices are only stored in the bean, and the save button then
        // offers to send them.
        viewBinding.tspllLightSettingMotionSensorAuto.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            //显示保存按钮
            viewBinding.tvLightSettingSave.visibility=View.VISIBLE
            isMotionSensorParamChange = true
            motionSensorParamBean!!.autoType = position
        }
        viewBinding.tspllLightSettingMotionSensorManualClear.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            //显示保存按钮
            viewBinding.tvLightSettingSave.visibility=View.VISIBLE
            isMotionSensorParamChange = true
            motionSensorParamBean!!.manualClear = position
        }
        // The fade bars and the T1/T2 time bars share one listener per widget type, which uses the
        // view id to tell them apart.
        viewBinding.ttsbllLightSettingMotionSensorT1FadeOnTime.setOnSigTimeTextSeekBarChangeListener(sitTimeSeekBarListener)
        viewBinding.ttsbllLightSettingMotionSensorT1FadeOffTime.setOnSigTimeTextSeekBarChangeListener(sitTimeSeekBarListener)
        viewBinding.ttsbllLightSettingMotionSensorT1Time.setOnTimeTextSeekBarChangeListener(
            timeSeekBarListener
        )
        viewBinding.ttsbllLightSettingMotionSensorT2Time.setOnTimeTextSeekBarChangeListener(
            timeSeekBarListener
        )
        // The four scene rows open the picker with their current scene id; results arrive under
        // MotionSensorSettingActivity's request codes.
        viewBinding.tctllLightSettingMotionSensorT1Scene1.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                MotionSensorSettingActivity.REQUEST_T1_SCENE_1_CODE,
                motionSensorParamBean!!.t1Scene1,
                false, false, false, false, true
            )
        }
        viewBinding.tctllLightSettingMotionSensorT1Scene2.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                MotionSensorSettingActivity.REQUEST_T1_SCENE_2_CODE,
                motionSensorParamBean!!.t1Scene2,
                false, false, false, false, true
            )
        }
        viewBinding.tctllLightSettingMotionSensorT2Scene1.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                MotionSensorSettingActivity.REQUEST_T2_SCENE_1_CODE,
                motionSensorParamBean!!.t2Scene1,
                false, false, false, false, true
            )
        }
        viewBinding.tctllLightSettingMotionSensorT2Scene2.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                MotionSensorSettingActivity.REQUEST_T2_SCENE_2_CODE,
                motionSensorParamBean!!.t2Scene2,
                false, false, false, false, true
            )
        }
    }

    /**
     * Drives the queue through successSendNum: only messages at -1 are ever sent, 2 marks the one
     * in flight, 1 a confirmed reply and 0 a message given up after a timeout. Each call either
     * finishes the run or sends the next message at -1.
     */
    private fun sendNoSuccessOrComplete() {
        // A null or empty list ends the run straight away; in save mode that still counts as a
        // successful sync.
        if (sendOrderBeanList.isNullOrEmpty()) {
            successReceive()
            viewBinding.tvLightSettingSave.visibility = View.GONE

            if (sendMessageType == 1) {
                ToastUtils.showShort(R.string.HY_SyncSuccess)
            }
        } else {
            //如果全部失败/成功
            val isAllError = if (sendMessageType == 1) {
                sendOrderBeanList!!.all {
                    it.successSendNum == 1
                }
            } else {
                sendOrderBeanList!!.all {
                    it.successSendNum != -1
                }
            }
            // The flag is true when the run is finished: in save mode every message must be at 1,
            // and in refresh mode every message only needs to be past -1. For example, [1, 0, 1]
            // finishes a refresh, but in save mode nothing new is sent.
            if (isAllError) {
                successReceive()
                viewBinding.tvLightSettingSave.visibility = View.GONE
                if (sendMessageType == 1) {
                    ToastUtils.showShort(R.string.HY_SyncSuccess)
                }
                // Clearing the list makes the next save or refresh build a fresh one.
                sendOrderBeanList = null
            } else {
                // Send the first message that is still pending
                run breaking@{
                    sendOrderBeanList!!.forEach {
                        if (it.successSendNum == -1) {
                            // Marked as in flight before sending, so the next call skips it while
                            // the timeout for this one runs.
                            it.successSendNum = 2
                            if (sendMessageType == 1) {
                                startOrAnewTimeOut(0, true, viewBinding.srlLightSetting, getString(R.string.HY_Setting)) {
                                    sendOrderListTimeOut()
                                }
                            } else {
                                startOrAnewTimeOut(0, true, viewBinding.srlLightSetting, getString(R.string.HY_Syncing)) {
                                    sendOrderListTimeOut()
                                }
                            }
                            // Only one message is sent per call; the forEach stops at the first
                            // pending one.
                            SendMessageUtil.sendMeshMessage(it)
                            return@breaking
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends load type and DALI type together in a single message, using the current index of both
     * spinners even when the DALI row is hidden.
     */
    private fun sendLoadTypeAndDaliType() {
        startSendTimeOut(null, true, true, getString(R.string.HY_Setting))
        sendLoadType = viewBinding.tsllLightSettingLoadType.getSpinner().selectedIndex
        sendDaliType = viewBinding.tsllLightSettingDaliFunction.getSpinner().selectedIndex

        val mainUnicast = lightElement!!.mainUnicast
        // Nodes below KMinVersionForSendDaliData get that constant as the flag, and newer nodes
        // get the constant plus 1.
        val flag =
            if (KMinVersion.checkProductVersion(
                    selectNode!!.productVersion,
                    "<",
                    KMinVersion.KMinVersionForSendDaliData,
                    selectNode!!
                )
            ) {
                KMinVersion.KMinVersionForSendDaliData
            } else {
                KMinVersion.KMinVersionForSendDaliData + 1
            }
        val productType = lightElement!!.productType
        val relayType = lightElement!!.relayType
        // The element's offset from the main unicast, e.g. 12 - 10 = 2.
        val offset = lightElement!!.unicast - lightElement!!.mainUnicast

        SendMessageUtil.setLoadType(mainUnicast, flag, productType, sendLoadType, sendDaliType, relayType, offset)
    }

    /**
     * The save button stays visible while any of the three change flags is set, and hides only
     * when all are clear.
     */
    private fun setIsPowerUpChange(change: Boolean) {
        isPowerUpChange = change
        viewBinding.tvLightSettingSave.visibility =
            if (isPowerUpChange || isOutAutoChange || isMotionSensorParamChange) View.VISIBLE else View.GONE
    }

    /**
     * Same rule as setIsPowerUpChange, for the manual-exit flag.
     */
    private fun setIsOutAutoChange(change: Boolean) {
        isOutAutoChange = change
        viewBinding.tvLightSettingSave.visibility =
            if (isPowerUpChange || isOutAutoChange || isMotionSensorParamChange) View.VISIBLE else View.GONE
    }

    /**
     * Shows the tick for the chosen exit action and stores it as clearManualEndAction; calls made
     * by the user also set the manual-exit change flag.
     */
    private fun refreshOutManualSelect(select: Int, isInit: Boolean = false) {
        if (!isInit) {
            setIsOutAutoChange(true)
        }
        when (select) {
            0 -> {
                viewBinding.ivLightSettingOutManualClose.visibility = View.VISIBLE
                viewBinding.ivLightSettingOutManualOpen.visibility = View.GONE
                viewBinding.tvLightSettingSelectScene.visibility = View.GONE
                viewBinding.ivLightSettingOutManualKeep.visibility = View.GONE
            }
            1 -> {
                viewBinding.ivLightSettingOutManualClose.visibility = View.GONE
                viewBinding.ivLightSettingOutManualOpen.visibility = View.VISIBLE
                viewBinding.tvLightSettingSelectScene.visibility = View.GONE
                viewBinding.ivLightSettingOutManualKeep.visibility = View.GONE
            }
            2 -> {
                viewBinding.ivLightSettingOutManualClose.visibility = View.GONE
                viewBinding.ivLightSettingOutManualOpen.visibility = View.GONE
                viewBinding.tvLightSettingSelectScene.visibility = View.VISIBLE
                viewBinding.ivLightSettingOutManualKeep.visibility = View.GONE
                // The scene name is looked up only at startup; after the user picks a scene,
                // onActivityResult has already set this text.
                if (isInit) {
                    val sceneName = DbDataUtil.getSceneName(lightElement!!.clearManualEndSceneId)
                    if (!TextUtils.isEmpty(sceneName)) {
                        viewBinding.tvLightSettingSelectScene.text =
                            if ("N/A" != sceneName) getString(R.string.HY_RecallScene) + ":" + sceneName else sceneName
                    }
                }
            }
            3 -> {
                viewBinding.ivLightSettingOutManualClose.visibility = View.GONE
                viewBinding.ivLightSettingOutManualOpen.visibility = View.GONE
                viewBinding.tvLightSettingSelectScene.visibility = View.GONE
                viewBinding.ivLightSettingOutManualKeep.visibility = View.VISIBLE
            }
        }
        lightElement!!.setClearManualEndAction(select)
    }

    /**
     * The change flag is set when the picker opens, so the save button appears even if the picker
     * is dismissed without a choice.
     */
    private fun selectTime() {
        setIsOutAutoChange(true)
        if (timePickerView == null) {
            timePickerView = TimePickerUtil.getMinSelectPicker(
                this, lightElement!!.clearManualEndTime
            ) { date, _ ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Only the hour and minute are used, e.g. 01:30 gives 90 minutes.
                val minutes = (calendar[Calendar.HOUR_OF_DAY] * 60
                        + calendar[Calendar.MINUTE])
                lightElement!!.clearManualEndTime = minutes
                viewBinding.tctllLightSettingCountDown.setContentText(TimeStringUtil.minuteToTimeStr(minutes, "h", "min"))
                viewBinding.tctllLightSettingCustomTime.setContentText(TimeStringUtil.minuteToTimeStr(minutes))
            }
        }
        timePickerView!!.show()
    }

    /**
     * Shows the lightness range in percent, e.g. "10% - 90%".
     */
    private fun refreshMaxMinLight() {
        viewBinding.tctllLightSettingLight.setContentText("${lightElement!!.minLightness}% - ${lightElement!!.maxLightness}%")
    }

    /**
     * Shows the CCT range in kelvin and also moves the bounds of the main CCT bar.
     */
    private fun refreshMaxMinCct() {
        viewBinding.tctllLightSettingCct.setContentText("${lightElement!!.minCCT}k - ${lightElement!!.maxCCT}k")
        viewBinding.isbLightSettingNodeCct.max = lightElement!!.maxCCT.toFloat()
        viewBinding.isbLightSettingNodeCct.min = lightElement!!.minCCT.toFloat()
    }

    /**
     * The custom lightness/CCT rows appear only for status 1, and the scene row only for status 3
     * on firmware that offers that item.
     */
    private fun visibilityPowerOn() {
        viewBinding.llLightSettingLightCct.visibility =
            if (lightElement!!.powerOnStatus == 1) View.VISIBLE else View.GONE

        if (KMinVersion.checkProductVersion(
                selectNode!!.productVersion,
                ">=",
                KMinVersion.KMinVersionForPowerOnAndSensorOn,
                selectNode!!
            )
        ) {
            if (lightElement!!.powerOnStatus == 3) {
                viewBinding.tctllLightSettingReScene.visibility =
                    View.VISIBLE
                val sceneName = DbDataUtil.getSceneName(lightElement!!.powerOnSceneId)
                // A name equal to "N/A" is shown in pale red without the recall-scene prefix; any
                // other name is shown in the theme colour with the prefix.
                if ("N/A" == sceneName) {
                    viewBinding.tctllLightSettingReScene.setContentColor(ContextCompat.getColor(this, R.color.pale_red))
                    viewBinding.tctllLightSettingReScene.setContentText(sceneName)
                } else {
                    viewBinding.tctllLightSettingReScene.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
                    viewBinding.tctllLightSettingReScene.setContentText(getString(R.string.HY_RecallScene) + ":" + sceneName)
                }
            } else {
                viewBinding.tctllLightSettingReScene.visibility = View.GONE
            }
        } else {
            viewBinding.tctllLightSettingReScene.visibility = View.GONE
        }
    }

    /**
     * The countdown row belongs to type 1 and the fixed-time row to type 4, and the settings area
     * is shown only for those two types.
     */
    private fun visibilityClearManual() {
        viewBinding.tctllLightSettingCountDown.visibility =
            if (lightElement!!.clearManualType == 1) View.VISIBLE else View.GONE
        viewBinding.tctllLightSettingCustomTime.visibility =
            if (lightElement!!.clearManualType == 4) View.VISIBLE else View.GONE

        viewBinding.llLightSettingOutSetting.visibility =
            if (lightElement!!.clearManualType == 1 || lightElement!!.clearManualType == 4) View.VISIBLE else View.GONE
    }

    /**
     * Timeout handler used by sendNoSuccessOrComplete. In save mode, spinners with a pending sent
     * value return to the element's values and sendTimeOut runs; in refresh mode, the message in
     * flight is given up and the run goes on.
     */
    fun sendOrderListTimeOut() {
        if (sendMessageType == 1) {
            if (sendLoadType != -1) {
                viewBinding.tsllLightSettingLoadType.getSpinner().selectedIndex =
                    lightElement!!.loadType
            }
            if (sendDaliType != -1) {
                viewBinding.tsllLightSettingDaliFunction.getSpinner().selectedIndex =
                    lightElement!!.standardDaliDim
            }
            if (sendIsLine != -1) {
                viewBinding.tsllLightSettingLineLogarithm.getSpinner().selectedIndex =
                    lightElement!!.isLinear
            }
            sendTimeOut()
        } else {
            // Reset only the first message still marked as in flight
            if (!sendOrderBeanList.isNullOrEmpty()) run breaking@{
                sendOrderBeanList!!.forEach {
                    if (it.successSendNum == 2) {
                        // Setting 0 lets the refresh count this message as finished and send the
                        // next message at -1.
                        it.successSendNum = 0
                        return@breaking
                    }
                }
            }
            sendNoSuccessOrComplete()
        }

    }

    /**
     * Only results with RESULT_OK are handled, so cancelling a screen leaves every value
     * unchanged.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_RGBW_CODE) {
                // The element is replaced by its database row, and the colour, lightness and CCT
                // fields are copied into initLe so that the baseline matches what the colour
                // screen stored.
                lightElement =
                    MeshNetworkDb.getLightElementDbTransfer()
                        .selectByNidAndUnicast(lightElement!!.nid, lightElement!!.unicast)
                initLe!!.red = lightElement!!.red
                initLe!!.green = lightElement!!.green
                initLe!!.blue = lightElement!!.blue
                initLe!!.white = lightElement!!.white
                initLe!!.duv = lightElement!!.duv
                initLe!!.lightness = lightElement!!.lightness
                initLe!!.cct = lightElement!!.cct
                initLe!!.hasSetRGB = lightElement!!.hasSetRGB
                refreshRGBTag()
            } else if (requestCode == REQUEST_MAX_MIN_LIGHT_CODE) {
                startSendTimeOut(null, true, true, getString(R.string.HY_Setting))
                // Missing extras fall back to 100 and 1; the wait ends when
                // LightLightnessRangeReceive arrives with no queue running.
                sendMaxLightness = data!!.getIntExtra("maxValue", 100)
                sendMinLightness = data.getIntExtra("minValue", 1)
                SendMessageUtil.setMinMaxLightness(lightElement!!.unicast, sendMaxLightness, sendMinLightness)
            } else if (requestCode == REQUEST_MAX_MIN_CCT_CODE) {
                startSendTimeOut(null, true, true, getString(R.string.HY_Setting))
                // Missing extras fall back to the app's default CCT limits; the reply is handled
                // by the CCT range branch.
                sendMaxCct = data!!.getIntExtra("maxValue", AppGlobalData.DEFAULT_MAX_CCT)
                sendMinCct = data.getIntExtra("minValue", AppGlobalData.DEFAULT_MIN_CCT)
                SendMessageUtil.setMinMaxCct(lightElement!!.unicast, sendMaxCct, sendMinCct)

            }else if (requestCode == REQUEST_SELECT_SCENE) {
                // Choosing no scene shows "N/A" and stores 0 as the scene id;
                // refreshOutManualSelect(2) then selects the recall-scene action and sets the
                // change flag.
                val sigScene: SigScene? = data!!.getParcelableExtra("selectScene")
                viewBinding.tvLightSettingSelectScene.text = sigScene?.name ?: "N/A"
                lightElement!!.clearManualEndSceneId = sigScene?.sceneId ?: 0
                refreshOutManualSelect(2)
            }else if(requestCode == REQUEST_SELECT_RE_SCENE){
                // Any returned scene, even the one already set, marks a power-up change.
                setIsPowerUpChange(true)
                val sigScene: SigScene? = data?.getParcelableExtra("selectScene")
                lightElement!!.powerOnSceneId = sigScene?.sceneId ?: 0

                val text = sigScene?.name ?: "N/A"
                if ("N/A" == text){
                    viewBinding.tctllLightSettingReScene.setContentColor(ContextCompat.getColor(this,R.color.pale_red))
                    viewBinding.tctllLightSettingReScene.setContentText(text)
                } else {
                    viewBinding.tctllLightSettingReScene.setContentColor(ContextCompat.getColor(this,R.color.theme_color))
                    viewBinding.tctllLightSettingReScene.setContentText(getString(R.string.HY_RecallScene) + ":" + text)
                }
            }
            else if(requestCode == MotionSensorSettingActivity.REQUEST_T1_SCENE_1_CODE) {
                // Each sensor scene result stores the id (0 when none was chosen), shows the name
                // or "N/A", and marks the sensor parameters as changed.
                val sigScene: SigScene? = data!!.getParcelableExtra("selectScene")
                viewBinding.tctllLightSettingMotionSensorT1Scene1.setContentText(sigScene?.name ?: "N/A")
                motionSensorParamBean!!.t1Scene1 = sigScene?.sceneId ?: 0
                viewBinding.tvLightSettingSave.visibility = View.VISIBLE
                isMotionSensorParamChange = true
            } else if(requestCode == MotionSensorSettingActivity.REQUEST_T1_SCENE_2_CODE){
                val sigScene: SigScene? = data!!.getParcelableExtra("selectScene")
                viewBinding.tctllLightSettingMotionSensorT1Scene2.setContentText(sigScene?.name ?: "N/A")
                motionSensorParamBean!!.t1Scene2 = sigScene?.sceneId ?: 0
                viewBinding.tvLightSettingSave.visibility = View.VISIBLE
                isMotionSensorParamChange = true
            }
            else if(requestCode == MotionSensorSettingActivity.REQUEST_T2_SCENE_1_CODE){
                val sigScene: SigScene? = data!!.getParcelableExtra("selectScene")
                viewBinding.tctllLightSettingMotionSensorT2Scene1.setContentText(sigScene?.name ?: "N/A")
                motionSensorParamBean!!.t2Scene1 = sigScene?.sceneId ?: 0
                viewBinding.tvLightSettingSave.visibility = View.VISIBLE
                isMotionSensorParamChange = true
            }
            else if(requestCode == MotionSensorSettingActivity.REQUEST_T2_SCENE_2_CODE){
                val sigScene: SigScene? = data!!.getParcelableExtra("selectScene")
                viewBinding.tctllLightSettingMotionSensorT2Scene2.setContentText(sigScene?.name ?: "N/A")
                motionSensorParamBean!!.t2Scene2 = sigScene?.sceneId ?: 0
                viewBinding.tvLightSettingSave.visibility = View.VISIBLE
                isMotionSensorParamChange = true
            }

        }
    }


    /**
     * Reloads the extra data from the database and redraws the handler-time row; it needs
     * lightElement to be set.
     */
    fun loadLightElementExt(){
        //加载数据操作等
        lightElementExt = MeshNetworkDb.getLightElementExtDbTransfer()
            .selectByNidAndUnicast(lightElement!!.nid, lightElement!!.unicast)

        showLightElementExtHandlerTime()
    }

    /**
     * Shows when the element was last handled and colours a marker by how long ago that was; the
     * row is hidden when there is no data or the time is a day old or more.
     */
    fun showLightElementExtHandlerTime(){
        var colour = Color.rgb(200,200,200)

        if (lightElementExt != null){
            // handlerTime is in seconds, so it is multiplied by 1000 to get milliseconds.
            val date = TimeUtils.millis2Date(lightElementExt!!.handlerTime * 1000)
            val now = TimeUtils.getNowMills()
            val diff = now - date.time

            // Fade the status colour with the age of the last handler time
            if (diff < 30000L){
                // For example, a difference of 90000 ms falls into the second tier, and anything
                // from 300000 ms up keeps the grey default.
                colour = Color.rgb(6,190,23)
            } else if (diff < 120000L){
                colour = Color.rgb(123, 211, 131)
            } else if(diff < 300000L){
                colour = Color.rgb(174,204,177)
            }

            // 86400000 ms is 24 hours; at that age or more the row is hidden.
            if (diff >= 86400000L){
                viewBinding.llLightSettingHandlerTime.visibility = View.GONE
            }else {
                viewBinding.llLightSettingHandlerTime.visibility = View.VISIBLE
                var txt = TimeUtils.date2String(date, "HH:mm:ss")
                // A sensor status of 1 or 2 appends " T1" or " T2" after the time.
                if (lightElementExt!!.sensorEnableStatus == 1 || lightElementExt!!.sensorEnableStatus == 2){
                    txt += " T${lightElementExt!!.sensorEnableStatus}"
                }

                // A manual status of 1 appends a dash and puts a 10 dp icon at the end of the
                // text; in every other case the icon is removed.
                if (lightElementExt!!.manualStatus == 1){
                    txt += " - "
                    val drawable = ContextCompat.getDrawable(this,R.mipmap.single_click)!!
                    drawable.setBounds(0,0, ConvertUtils.dp2px(10f),ConvertUtils.dp2px(10f))
                    viewBinding.tvLightSettingHandlerTime.setCompoundDrawables(null,null, drawable,null)
                } else {
                    viewBinding.tvLightSettingHandlerTime.setCompoundDrawables(null,null,null,null)
                }

                viewBinding.tvLightSettingHandlerTimeBall.setTextColor(colour)
                viewBinding.tvLightSettingHandlerTime.text = txt
            }
        } else{
            viewBinding.llLightSettingHandlerTime.visibility = View.GONE
        }
    }
}
