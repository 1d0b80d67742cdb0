package com.lanlelix.sig.setting.configfile.newfile

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityNewConfigFileBinding
import com.lanlelix.sig.device.setting.emergency.EmergencyMonthSettingAdapter
import com.lanlelix.sig.scene.create.typesetting.ConstantSettingFragment
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.TimeStringUtil
import no.nordicsemi.android.meshprovisioner.table.ConfigFile

class NewConfigFileActivity : BaseActivity<ActivityNewConfigFileBinding>() {

    private var configFile: ConfigFile? = null
    private var emergencyMonthSettingAdapter: EmergencyMonthSettingAdapter? = null
    private var mConstantSettingFragment: ConstantSettingFragment? = null

    // Moves the lux on/off rows between the T1 setting body and the motion sensor trigger section
    private fun refreshLuxOffAndAllView() {
        val tsllConfigFileLuxOn = getViewBinding().tsllConfigFileLuxOn
        val tsllConfigFileLuxOff = getViewBinding().tsllConfigFileLuxOff
        val llConfigFileLuxOn = getViewBinding().llConfigFileLuxOn
        val llConfigFileLuxOff = getViewBinding().llConfigFileLuxOff
        // Scene types 6 and 8 keep the four lux rows in the T1 setting body; every other type
        // keeps them in the motion sensor trigger section.
        if (configFile!!.sceneType == 6 || configFile!!.sceneType == 8) {
            var intercept = true
            // Finding the lux-off title already in the body means the rows were moved before.
            // Adding a view that still has a parent throws, so they are removed from the trigger
            // section first.
            for (i in 0 until getViewBinding().llT1SettingBody.childCount) {
                if (getViewBinding().llT1SettingBody.getChildAt(i) == tsllConfigFileLuxOff) {
                    intercept = false
                }
            }
            if (intercept) {
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.removeView(tsllConfigFileLuxOn)
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.removeView(llConfigFileLuxOn)
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.removeView(tsllConfigFileLuxOff)
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.removeView(llConfigFileLuxOff)
                getViewBinding().llT1SettingBody.addView(tsllConfigFileLuxOn)
                getViewBinding().llT1SettingBody.addView(llConfigFileLuxOn)
                getViewBinding().llT1SettingBody.addView(tsllConfigFileLuxOff)
                getViewBinding().llT1SettingBody.addView(llConfigFileLuxOff)
            }
        } else {
            // Hidden rows are left wherever they currently are.
            if (tsllConfigFileLuxOff.visibility == View.GONE) {
                return
            }
            var containOff = false
            for (i in 0 until getViewBinding().llNewConfigMotionSonsorTriggerOperation.childCount) {
                // Matched by id rather than by instance; finding it means the rows are already in
                // this section.
                if (getViewBinding().llNewConfigMotionSonsorTriggerOperation.getChildAt(i).id == tsllConfigFileLuxOff.id) {
                    containOff = true
                }
            }
            if (containOff) {
                return
            }
            getViewBinding().llT1SettingBody.removeView(tsllConfigFileLuxOn)
            getViewBinding().llT1SettingBody.removeView(llConfigFileLuxOn)
            getViewBinding().llT1SettingBody.removeView(tsllConfigFileLuxOff)
            getViewBinding().llT1SettingBody.removeView(llConfigFileLuxOff)
            // Each insert goes to index 0, so adding in reverse puts lux-on title, lux-on, lux-off
            // title and lux-off at the top of the section in that order.
            if (configFile!!.isCorridorType && configFile!!.sceneType == 2) {
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.addView(llConfigFileLuxOff, 0)
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.addView(tsllConfigFileLuxOff, 0)
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.addView(llConfigFileLuxOn, 0)
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.addView(tsllConfigFileLuxOn, 0)
            } else {
                // For other types the rows are appended after the existing trigger rows.
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.addView(tsllConfigFileLuxOn)
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.addView(llConfigFileLuxOn)
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.addView(tsllConfigFileLuxOff)
                getViewBinding().llNewConfigMotionSonsorTriggerOperation.addView(llConfigFileLuxOff)
            }
        }
    }

    private fun initEmergencyUi() {
        getViewBinding().tspllConfigFileEmergencyYearCheckStartTime.spinner
            .setItems(getString(R.string.HY_EmergencyCheckSelfChargeFull))
        getViewBinding().tspllConfigFileEmergencyYearCheckStartTime.initShowInfo(getString(R.string.HY_EmergencyCheckSelfChargeInfo))

        getViewBinding().tspllConfigFileEmergencyYearCheckEndTime.spinner
            .setItems(
                getString(R.string.HY_EmergencyDischargeAccordingSetTime),
                getString(R.string.HY_EmergencyCheckSelfDischargeOver)
            )
        getViewBinding().tspllConfigFileEmergencyYearCheckEndTime.initShowInfo(
            getString(
                R.string.HY_EmergencyCheckSelfDischargeInfo
            )
        )
    }

    private fun setLuxOnTextTitle() {
        getViewBinding().tsbllOnOffConfigFileOnDelay.setLuxTitleAllString(
            getString(R.string.HY_ONDelay)
        )
        // The delay title is set even before the fragment exists; only the lux value waits for it.
        if (mConstantSettingFragment == null) {
            return
        }
        val points = mConstantSettingFragment!!.getPoint()
        // The on-delay lux is the x of chart point 2, shown truncated to an integer.
        getViewBinding().tsbllOnOffConfigFileOnDelay
            .setLuxString((points[2] as LineChartPoint).x.toInt()
                .toString() + " lux")
    }

    private fun setLuxOffTextTitle() {
        getViewBinding().tsbllOnOffConfigFileOffDelay.setLuxTitleAllString(
            getString(R.string.HY_OFFDelay)
        )
        if (mConstantSettingFragment == null) {
            return
        }
        val points = mConstantSettingFragment!!.getPoint()
        // The off-delay lux is the x of chart point 4.
        getViewBinding().tsbllOnOffConfigFileOffDelay
            .setLuxString((points[4] as LineChartPoint).x.toInt()
                .toString() + " lux")
    }

    private fun refreshEmergencySelfCheckDateUi() {
        if (emergencyMonthSettingAdapter == null) {
            // The adapter is built once; later calls only update the intercept state.
            val selfCheckMonths = mutableListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
            emergencyMonthSettingAdapter = EmergencyMonthSettingAdapter(selfCheckMonths, configFile!!.selfCheckMonth)
            emergencyMonthSettingAdapter!!.setOnItemClickListener { _, _, position ->
                if (((configFile!!.selfCheckMonth shr position * 2) and 3L).toInt() == 2) {
                    setSelfCheckMonth(position, 0x01.toByte())
                } else {
                    setSelfCheckMonth(position, 0x02.toByte())
                }
            }
            getViewBinding().rvConfigFileEmergencyMonthSetting.layoutManager =
                GridLayoutManager(this@NewConfigFileActivity, 6)
            getViewBinding().rvConfigFileEmergencyMonthSetting.adapter = emergencyMonthSettingAdapter
        }

        // The month grid is editable while either the DALI or the regular emergency switch is on.
        if (getViewBinding().tsllNewConfigFileDaliEmergencySwitch.isChecked ||
            getViewBinding().tsllNewConfigEmergencySwitch.isChecked
        ) {
            getViewBinding().itllConfigFileEmergencySelfCheckDateSetting.setIntercept(false)
        } else {
            getViewBinding().itllConfigFileEmergencySelfCheckDateSetting.setIntercept(true)
        }
    }

    private fun refreshEmergencyUi() {
        getViewBinding().tsllNewConfigEmergencySwitch.setChecked(configFile!!.enableEmergency)
        getViewBinding().llNewConfigEmergency.setIntercept(configFile!!.enableEmergency == 0)
        getViewBinding().itllConfigFileEmergencyExtendTime
            .setContentText(TimeStringUtil.getTimeStringFormSecond(configFile!!.extendEmergencyTime.toInt()))
        getViewBinding().tspllConfigFileEmergencyYearCheckEndTime.spinner.selectedIndex =
            if (configFile!!.dischargeType < 2) configFile!!.dischargeType else 1
        getViewBinding().stallConfigFileEmergencyHoldTimeSetting
            .setProgress(StringUtil.saveOnePoint(configFile!!.endYearCheckType * 30 / 60.0f))
        getViewBinding().itllConfigFileEmergencySelfCheckTime
            .setContentText(TimeStringUtil.getTimeStringFormMinute(configFile!!.selfCheckMinute.toInt()))
    }

    private fun refreshDaliEmergencyUi() {
        getViewBinding().tsllNewConfigFileDaliEmergencySwitch.setChecked(configFile!!.enableDaliEmergency)
        getViewBinding().llNewConfigDaliEmergency
            .setIntercept(configFile!!.enableDaliEmergency == 0)
        getViewBinding().tctllConfigFileDaliEmergencyDataTimeMaxTime.setContentText(
            if (configFile!!.maxTestDelay == 0) "15min" else configFile!!.maxTestDelay
                .toString() + getString(R.string.HY_PowerDayUnit)
        )
        getViewBinding().itllConfigFileDaliEmergencyExtendTime.setContentText(
            TimeStringUtil.get05TimeStr(
                configFile!!.extendDaliEmergencyTime.toInt()
            )
        )
    }
}
