package com.lanlelix.sig.setting.configfile.newfile

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ConfigFileRoomBean
import com.lanlelix.sig.databinding.ActivityNewConfigFileBinding
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import java.util.Calendar
import no.nordicsemi.android.meshprovisioner.table.ConfigFile

class NewConfigFileActivity : BaseActivity<ActivityNewConfigFileBinding>() {
    private var timePickerView: TimePickerView? = null

    private var configFile: ConfigFile? = null
    private var configFileRoomBean: ConfigFileRoomBean? = null
    internal var editType: Int = 0


    companion object {

        fun goNewConfigFileActivity(
            activity: Activity,
            configFileRoomBean: ConfigFileRoomBean,
            editType: Int
        ) {
            val intent = Intent(activity, NewConfigFileActivity::class.java)
            intent.putExtra("configFileRoomBean", configFileRoomBean)
            intent.putExtra("editType", editType)
            // Uses the same request code that onActivityResult checks, so a confirmed result from
            // the next screen is passed back.
            activity.startActivityForResult(intent, REQUEST_DEFAULE_CODE)
        }
    }

    private fun refreshPowerLight() {
        // configFile must be assigned before any refresh helper runs, or the !! throws.
        val configFile = configFile!!
        val minLightness = configFile.minLightness
        val maxLightness = configFile.maxLightness
        val powerOnLightness = configFile.powerOnLightness
        viewBinding.tsbllGeneralSettingsCustomLight.setMin(minLightness)
        viewBinding.tsbllGeneralSettingsCustomLight.setMax(maxLightness)
        viewBinding.tsbllGeneralSettingsCustomLight.setProgress(powerOnLightness)
    }

    private fun refreshPowerCct() {
        val configFile = configFile!!
        val cctView = viewBinding.tsbllGeneralSettingsCustomCct
        // The power-on CCT slider is shown only when loadTypeDali is exactly 1.
        cctView.setVisibility(if (configFile.loadTypeDali == 1) View.VISIBLE else View.GONE)
        val cctViewMin = viewBinding.tsbllGeneralSettingsCustomCct
        cctViewMin.setMin(configFile.minCCT)
        val cctViewMax = viewBinding.tsbllGeneralSettingsCustomCct
        cctViewMax.setMax(configFile.maxCCT)
        // Clamp the power-on CCT into the configured range
        if (configFile.powerOnCCT < configFile.minCCT) {
            configFile.powerOnCCT = configFile.minCCT
        }
        // This check runs second, so if minCCT is above maxCCT the stored value ends up as maxCCT.
        if (configFile.powerOnCCT > configFile.maxCCT) {
            configFile.powerOnCCT = configFile.maxCCT
        }
        val cctViewProgress = viewBinding.tsbllGeneralSettingsCustomCct
        cctViewProgress.setProgress(configFile.powerOnCCT)
    }

    private fun setLightAstrict() {
        val minView = viewBinding.stallMaxMinGeneralSettingsMin
        // Keeps the minimum lightness at least 1 below the maximum, and the maximum at least 1
        // above the minimum.
        minView.setMax(configFile!!.maxLightness - 1)
        val maxView = viewBinding.stallMaxMinGeneralSettingsMax
        maxView.setMin(configFile!!.minLightness + 1)
    }

    private fun setCctAstrict() {
        val minView = viewBinding.stallMaxMinCctNewConfigMin
        // Keeps a 50-unit gap between the CCT bounds. For example, a maxCCT of 6500 lets the
        // minimum go up to 6450 at most.
        minView.setMax(configFile!!.maxCCT - 50)
        val maxView = viewBinding.stallMaxMinCctNewConfigMax
        maxView.setMin(configFile!!.minCCT + 50)
    }

    private fun visibilityCct() {
        // Only 0 hides the CCT bounds. Any other value shows them.
        if (configFile!!.loadTypeDali == 0) {
            viewBinding.stallMaxMinCctNewConfigMin.visibility = View.GONE
            viewBinding.stallMaxMinCctNewConfigMax.visibility = View.GONE
        } else {
            viewBinding.stallMaxMinCctNewConfigMin.visibility = View.VISIBLE
            viewBinding.stallMaxMinCctNewConfigMax.visibility = View.VISIBLE
        }
    }

    private fun visibilityPowerOn() {
        val llGeneralSettingsLightCct = viewBinding.llGeneralSettingsLightCct
        llGeneralSettingsLightCct.visibility =
            if (configFile!!.powerOnStatus == 1) View.VISIBLE else View.GONE
    }

    private fun visibilityClearManual() {
        // Type 1 shows the countdown and type 4 shows the custom time. Every other type hides
        // both.
        val countDownView = viewBinding.tctllGeneralSettingsCountDown
        countDownView.visibility =
            if (configFile!!.clearManualType == 1) View.VISIBLE else View.GONE
        val customTimeView = viewBinding.tctllGeneralSettingsCustomTime
        customTimeView.visibility =
            if (configFile!!.clearManualType == 4) View.VISIBLE else View.GONE
        val llGeneralSettingsOutSetting = viewBinding.llGeneralSettingsOutSetting
        llGeneralSettingsOutSetting.visibility =
            if (!configFile!!.isCorridorType && (configFile!!.clearManualType == 1 || configFile!!.clearManualType == 4)) View.VISIBLE else View.GONE
    }

    private fun selectTime() {
        // The picker is built once from the end time current at that moment. Later calls only show
        // the same instance.
        if (timePickerView == null) {
            timePickerView = TimePickerUtil.getMinSelectPicker(
                this,
                configFile!!.clearManualEndTime
            ) { date, view ->
                val calendar = Calendar.getInstance()
                calendar.time = date
                // Minutes since midnight. For example, 01:30 is stored as 90.
                val time = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
                configFile!!.clearManualEndTime = time

                viewBinding.tctllGeneralSettingsCountDown.setContentText(
                    TimeStringUtil.minuteToTimeStr(
                        time,
                        "h",
                        "min"
                    )
                )
                viewBinding.tctllGeneralSettingsCustomTime.setContentText(
                    TimeStringUtil.minuteToTimeStr(
                        time
                    )
                )
            }
        }
        timePickerView!!.show()
    }

    private fun refreshOutManualSelect(index: Int, isInit: Boolean = false) {
        when (index) {
            0 -> {
                viewBinding.ivGeneralSettingsOutManualClose.visibility = View.VISIBLE;
                viewBinding.ivGeneralSettingsOutManualOpen.visibility = View.GONE;
                viewBinding.ivGeneralSettingsOutManualKeep.visibility = View.GONE;
            }
            1 -> {
                viewBinding.ivGeneralSettingsOutManualClose.visibility = View.GONE;
                viewBinding.ivGeneralSettingsOutManualOpen.visibility = View.VISIBLE;
                viewBinding.ivGeneralSettingsOutManualKeep.visibility = View.GONE;
            }
            2 -> {
                viewBinding.ivGeneralSettingsOutManualClose.visibility = View.GONE;
                viewBinding.ivGeneralSettingsOutManualOpen.visibility = View.GONE;
                viewBinding.ivGeneralSettingsOutManualKeep.visibility = View.GONE;
            }
            3 -> {
                viewBinding.ivGeneralSettingsOutManualClose.visibility = View.GONE;
                viewBinding.ivGeneralSettingsOutManualOpen.visibility = View.GONE;
                viewBinding.ivGeneralSettingsOutManualKeep.visibility = View.VISIBLE;
            }
        }
        // The index is stored even when it is outside 0..3 and no icon changed. Index 2 hides all
        // three marks.
        configFile!!.clearManualEndAction = index
    }

    private var extendsTimeSelectDialog: OptionsPickerView<String>? = null

    private fun getExtendsTimeSelectPicker(): OptionsPickerView<String> {
        if (extendsTimeSelectDialog == null) {
            // Both lists must be non-null. A null from the util throws at the !! below.
            val hourList = TimeStringUtil.getHourListOriginal(2)
            val minuteList = TimeStringUtil.getZoneFiveMinuteListOriginal()
            extendsTimeSelectDialog = TimePickerUtil.getTwoStringListSelectPicker(
                this,
                hourList!!,
                minuteList!!,
                getString(R.string.HY_DaliEmergencyExtendTime),
                { options1, options2, options3, v ->
                    configFile!!.extendDaliEmergencyTime =
                        (options1 * 120f + options2).toLong()

                    viewBinding.itllConfigFileDaliEmergencyExtendTime.setContentText(
                        TimeStringUtil.get05TimeStr(configFile!!.extendDaliEmergencyTime.toInt())
                    )
                },
                false,
                { options1, options2, options3 ->
                    if (options1 * 120f + options2 > 255) {
                        extendsTimeSelectDialog!!.setSelectOptions(2, 15)
                    }
                })
        }
        // The stored value counts half-minutes, so it becomes seconds here and is split back into
        // the two picker indices. For example, 135 gives 4050 s, so hour 1 and index 15, and 1 *
        // 120 + 15 restores 135.
        val extendTime = configFile!!.extendDaliEmergencyTime * 0.5f * 60

        extendsTimeSelectDialog!!.setSelectOptions(
            (extendTime / 3600).toInt(),
            ((extendTime % 3600) / 60 * 2).toInt(),
            (extendTime % 60).toInt()
        )
        return extendsTimeSelectDialog!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DEFAULE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Forwards RESULT_OK to this screen's caller and closes it, so the whole flow
                // finishes together. Any other result keeps this screen open.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun setIsLineText() {}
    private fun initAllSettingView() {
        // Every section starts expanded, with its arrow turned 90 degrees. Tapping a title goes
        // through the shared listener.
        viewBinding.ivGeneralSettingTitle.rotation = 90f
        viewBinding.llGeneralSettingBody.visibility = View.VISIBLE
        viewBinding.llGeneralSettingTitle.setOnClickListener(settingViewOnclickListener)

        //传感器
        viewBinding.ivSensorSettingTitle.rotation = 90f
        viewBinding.llSensorSettingBody.visibility = View.VISIBLE
        viewBinding.llSensorSettingTitle.setOnClickListener(settingViewOnclickListener)

        //环境微波传感器
        viewBinding.ivMotionSensorSettingTitle.rotation = 90f
        viewBinding.llMotionSensorSettingBody.visibility = View.VISIBLE
        viewBinding.llMotionSensorSettingTitle.setOnClickListener(settingViewOnclickListener)

        //T1
        viewBinding.ivT1SettingTitle.rotation = 90f
        viewBinding.llT1SettingBody.visibility = View.VISIBLE
        viewBinding.llT1SettingTitle.setOnClickListener(settingViewOnclickListener)

        //T2
        viewBinding.ivT2SettingTitle.rotation = 90f
        viewBinding.llT2SettingBody.visibility = View.VISIBLE
        viewBinding.llT2SettingTitle.setOnClickListener(settingViewOnclickListener)

        //应急测试参数设置
        viewBinding.ivEmergencySettingTitle.rotation = 90f
        viewBinding.llEmergencySettingBody.visibility = View.VISIBLE
        viewBinding.llEmergencySettingTitle.setOnClickListener(settingViewOnclickListener)

        //DALI应急测试参数设置
        viewBinding.ivDaliEmergencySettingTitle.rotation = 90f
        viewBinding.llDaliEmergencySettingBody.visibility = View.VISIBLE
        viewBinding.llDaliEmergencySettingTitle.setOnClickListener(settingViewOnclickListener)

        //紧急自检参数设置
        viewBinding.ivEmergencySelfCheckDateSettingTitle.rotation = 90f
        viewBinding.llEmergencySelfCheckDateSettingBody.visibility = View.VISIBLE
        viewBinding.llEmergencySelfCheckDateSettingTitle.setOnClickListener(
            settingViewOnclickListener
        )
    }

    fun getSettingViewOnclickListener() =settingViewOnclickListener

}
