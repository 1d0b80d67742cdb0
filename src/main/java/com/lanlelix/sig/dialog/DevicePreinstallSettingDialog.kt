/*
 * Shows a centered popup for the preset settings applied to newly added devices: identify on/off,
 * motion-sensor mode with two time values, and push mode. The current values live in the dialog's
 * own fields. The fields are seeded from the current Sig network in onCreate, changed by the view
 * listeners, and redrawn by refreshUi. When either bottom button is tapped, the dialog closes,
 * onSaveSetting copies the fields back onto that network object and writes it through
 * MeshNetworkDb.
 */
package com.lanlelix.sig.dialog

import android.content.Context
import android.view.View

import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogDevicePreinstallSettingBinding
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.lxj.xpopup.core.CenterPopupView
import com.warkiz.widget.SeekParams

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

/**
 * The popup's content comes from getImplLayoutId(), and it is bound to the binding in onCreate.
 */
class DevicePreinstallSettingDialog(context: Context) : CenterPopupView(context) {
    /**
     * This is only assigned in onCreate, so initListener and refreshUi must not run before it.
     */
    private lateinit var viewBinding: DialogDevicePreinstallSettingBinding
    /**
     * Only the add-device button calls this; the done button just saves.
     */
    var listener: OnDevicePreinstallSettingListener? = null

    // 识别设定, 1.开启, 0.关闭
    var identifyTtpe = 1

    // 移动传感器设定, 1.关闭, 2.区域配置, 3.自行设置
    var sensorType = 2

    /**
     * These defaults (unit 3, step 2 for T1; unit 1, step 5 for T2) must match the hard-coded
     * setProgressTime(3, 2) and (1, 5) in refreshUi(true), because that branch redraws the bars
     * without reading these fields.
     */
    var t1TimeUnit = 0x03
    var t1TimeSteps = 2

    var t2TimeUnit = 1
    var t2TimeSteps = 5
    // 推送设定, 1.关闭, 2.区域配置, 3.自行设置
    var pushType = 2


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_device_preinstall_setting
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogDevicePreinstallSettingBinding.bind(popupImplView)
        // A stored preset is used only when both the sensor type and the push type are nonzero. If
        // either is 0, every field keeps its initializer value and the fixed default layout is
        // drawn instead.
        if (AppGlobalData.getCurrentSigNetwork()!!.presetMotionSensorType != 0
            && AppGlobalData.getCurrentSigNetwork()!!.presetPushType != 0
        ) {
            identifyTtpe = AppGlobalData.getCurrentSigNetwork()!!.presetIdentifyEnable
            sensorType = AppGlobalData.getCurrentSigNetwork()!!.presetMotionSensorType
            pushType = AppGlobalData.getCurrentSigNetwork()!!.presetPushType

            val sig = AppGlobalData.getCurrentSigNetwork()!!
            val sigNetwork = AppGlobalData.getCurrentSigNetwork()!!
            // When both stored values are 0, the time settings count as unset and the defaults are
            // used. For example, unit 0 with steps 0 would give T1 = 3/2 and T2 = 1/5.
            if (sig.t1TimeUnit == 0 && sigNetwork.t2TimeSteps == 0) {
                t1TimeUnit = 0x03
                t1TimeSteps = 2

                t2TimeUnit = 1
                t2TimeSteps = 5

            } else {
                t1TimeUnit = AppGlobalData.getCurrentSigNetwork()!!.t1TimeUnit
                t1TimeSteps = AppGlobalData.getCurrentSigNetwork()!!.t1TimeSteps
                t2TimeUnit = AppGlobalData.getCurrentSigNetwork()!!.t2TimeUnit
                t2TimeSteps = AppGlobalData.getCurrentSigNetwork()!!.t2TimeSteps
            }

            // Draws the switches, panels and bars from the fields that were just loaded.
            refreshUi(false)
        } else {
            //init
            refreshUi(true)
        }
        // Listeners are attached only after the first draw.
        initListener()
    }

    fun initListener() {
        // Both buttons dismiss first and then save. The save reads only the dialog's fields, so it
        // does not depend on the view still being shown.
        viewBinding.tvPreinstallDone.setOnClickListener {
            dismiss()
            onSaveSetting()
        }
        viewBinding.tvPreinstallAddDevice.setOnClickListener {
            dismiss()
            onSaveSetting()
            listener?.onAddDeviceClickListener()
        }

        viewBinding.itiwllPreistallIdentify.setOnCheckedChangeListener { view, isChecked ->
            identifyTtpe = if (isChecked) 1 else 0
        }
        // Turning the switch on always picks mode 2 (zone), even if mode 3 was chosen before.
        // Turning it off stores 1.
        viewBinding.itiwllPreistallMotionSensor.setOnCheckedChangeListener { view, isChecked ->
            sensorType = if (isChecked) 2 else 1
            refreshUi(false)

        }
        viewBinding.itiwllPreistallPush.setOnCheckedChangeListener { view, isChecked ->
            pushType = if (isChecked) 2 else 1
            refreshUi(false)

        }

        // Each row click sets one mode and redraws, which moves the check mark to that row.
        viewBinding.tctllPreinstallZoneSensor.setOnClickListener { sensorType = 2;refreshUi(false) }
        viewBinding.tctllPreinstallSelfSensor.setOnClickListener { sensorType = 3;refreshUi(false) }
        viewBinding.tctllPreinstallZonePush.setOnClickListener { pushType = 2;refreshUi(false) }
        viewBinding.tctllPreinstallSelfPush.setOnClickListener { pushType = 3;refreshUi(false) }

        viewBinding.ttsbllPreinstallMotionSensorT1Time.setOnTimeTextSeekBarChangeListener(object :
            TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onSeekingInterval(seekParams: SeekParams) {
            }

            // Values are taken only when the finger lifts, so intermediate seek positions are
            // never stored.
            override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
                t1TimeUnit = timeTextSeekBarLL.timeUnit
                t1TimeSteps = timeTextSeekBarLL.timeStep
            }
        })
        viewBinding.ttsbllPreinstallMotionSensorT2Time.setOnTimeTextSeekBarChangeListener(object :
            TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onSeekingInterval(seekParams: SeekParams) {
            }

            override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
                t2TimeUnit = timeTextSeekBarLL.timeUnit
                t2TimeSteps = timeTextSeekBarLL.timeStep
            }
        })

    }

    /**
     * With init true, the method draws fixed defaults and ignores the fields. With false, it
     * mirrors identifyTtpe, sensorType, pushType and the four time fields.
     */
    fun refreshUi(init: Boolean) {
        // 初始化值
        if (init) {
            viewBinding.itiwllPreistallIdentify.setCheck(true)

            viewBinding.itiwllPreistallMotionSensor.setCheck(true)
            viewBinding.llPreinstallSensorView.visibility = View.VISIBLE

            viewBinding.tctllPreinstallZoneSensor.setRightImageSrc(R.mipmap.success,R.color.theme_color)
            viewBinding.tctllPreinstallSelfSensor.setRightImageSrc(-1)
            viewBinding.ttsbllPreinstallMotionSensorT1Time.setProgressTime(3, 2)
            viewBinding.ttsbllPreinstallMotionSensorT2Time.setProgressTime(1,5)

            viewBinding.itiwllPreistallPush.setCheck(true)
            viewBinding.llPreinstallPushView.visibility = View.VISIBLE
            viewBinding.tctllPreinstallZonePush.setRightImageSrc(R.mipmap.success,R.color.theme_color)
            viewBinding.tctllPreinstallSelfPush.setRightImageSrc(-1)
            return
        }

        // 其他初始化构建值
        viewBinding.itiwllPreistallIdentify.setCheck(identifyTtpe == 1)
        // Any mode of 2 or higher shows the sensor panel. For example, with sensorType 3 the
        // switch is on, the "self" row gets the check icon and the "zone" row is cleared with -1.
        // Mode 1 hides the panel.
        if (sensorType >= 2) {
            viewBinding.itiwllPreistallMotionSensor.setCheck(true)
            viewBinding.llPreinstallSensorView.visibility = View.VISIBLE
            if (sensorType == 2) {
                viewBinding.tctllPreinstallZoneSensor.setRightImageSrc(R.mipmap.success,R.color.theme_color)
                viewBinding.tctllPreinstallSelfSensor.setRightImageSrc(-1)
            } else if (sensorType == 3) {
                viewBinding.tctllPreinstallZoneSensor.setRightImageSrc(-1)
                viewBinding.tctllPreinstallSelfSensor.setRightImageSrc(R.mipmap.success,R.color.theme_color)
            }
            // The time bars are refreshed only while the sensor panel is visible.
            viewBinding.ttsbllPreinstallMotionSensorT1Time.setProgressTime(
                t1TimeUnit,
                t1TimeSteps
            )
            viewBinding.ttsbllPreinstallMotionSensorT2Time.setProgressTime(
                t2TimeUnit,
                t2TimeSteps
            )
        } else {
            viewBinding.itiwllPreistallMotionSensor.setCheck(false)
            // The hidden sensor panel gives up its space (GONE), while the push panel below uses
            // INVISIBLE and keeps its space.
            viewBinding.llPreinstallSensorView.visibility = View.GONE
        }

        if (pushType >= 2) {
            viewBinding.itiwllPreistallPush.setCheck(true)
            viewBinding.llPreinstallPushView.visibility = View.VISIBLE
            if (pushType == 2) {
                viewBinding.tctllPreinstallZonePush.setRightImageSrc(R.mipmap.success,R.color.theme_color)
                viewBinding.tctllPreinstallSelfPush.setRightImageSrc( -1)
            } else if (pushType == 3) {
                viewBinding.tctllPreinstallZonePush.setRightImageSrc(-1)
                viewBinding.tctllPreinstallSelfPush.setRightImageSrc(R.mipmap.success,R.color.theme_color)
            }
        } else {
            viewBinding.itiwllPreistallPush.setCheck(false)
            viewBinding.llPreinstallPushView.visibility = View.INVISIBLE

        }

    }

    /**
     * The values are written onto the same object that getCurrentSigNetwork() returns, and then
     * that whole object is persisted.
     */
    fun onSaveSetting() {
        //保存
        AppGlobalData.getCurrentSigNetwork()!!.presetIdentifyEnable = identifyTtpe
        AppGlobalData.getCurrentSigNetwork()!!.presetMotionSensorType = sensorType
        AppGlobalData.getCurrentSigNetwork()!!.presetPushType = pushType
        AppGlobalData.getCurrentSigNetwork()!!.t1TimeUnit = t1TimeUnit
        AppGlobalData.getCurrentSigNetwork()!!.t1TimeSteps = t1TimeSteps
        AppGlobalData.getCurrentSigNetwork()!!.t2TimeUnit = t2TimeUnit
        AppGlobalData.getCurrentSigNetwork()!!.t2TimeSteps = t2TimeSteps

        // The update result is a stream, and subscribe() is what starts the database write.
        MeshNetworkDb.getSigNetworkDbTransfer().update(AppGlobalData.getCurrentSigNetwork()!!)
            .subscribe()

    }

    /**
     * This is implemented by the caller to continue into the add-device flow after the preset has
     * been saved.
     */
    interface OnDevicePreinstallSettingListener {
        fun onAddDeviceClickListener()

    }


}
