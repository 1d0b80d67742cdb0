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
import com.lanlelix.sig.device.setting.emergency.EmergencyMonthSettingAdapter
import com.lanlelix.sig.scene.create.typesetting.ConstantSettingFragment
import com.lanlelix.sig.scene.create.typesetting.NoConstantRhythmSceneFragment
import com.lanlelix.sig.widget.TextSeekBarLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.warkiz.widget.SeekParams
import no.nordicsemi.android.meshprovisioner.table.ConfigFile

class NewConfigFileActivity: BaseActivity<ActivityNewConfigFileBinding>() {

    companion object{
        /**
         * The caller gets the outcome through onActivityResult under
         * BaseActivity.REQUEST_DEFAULE_CODE. The extra keys "configFileRoomBean" and "editType"
         * must match the names used when they are read back. ConfigFileRoomBean must be Parcelable
         * or Serializable for this putExtra call to compile.
         */
        fun goNewConfigFileActivity(activity: Activity, configFileRoomBean: ConfigFileRoomBean, editType: Int){
            var intent = Intent(activity, NewConfigFileActivity::class.java)
            intent.putExtra("configFileRoomBean", configFileRoomBean)
            intent.putExtra("editType", editType)
            activity.startActivityForResult(intent, BaseActivity.REQUEST_DEFAULE_CODE)
        }

    }

    /**
     * Every listener below dereferences this with !!, so it must be assigned before the user can
     * release any bar, or a NullPointerException is thrown.
     */
    var configFileRoomBean: ConfigFileRoomBean? = null
    var configFile: ConfigFile? = null

    override fun onTitleText(): String {
        return "--"
    }

    override fun createViewBinding(): ActivityNewConfigFileBinding {
        return ActivityNewConfigFileBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_config_file
    }

    var timePickerView: TimePickerView? = null
    var editType = 0
    private var emergencyMonthSettingAdapter: EmergencyMonthSettingAdapter? = null
    var mConstantSettingFragment: ConstantSettingFragment? = null
    var noConstantRhythmSceneFragment: NoConstantRhythmSceneFragment? = null
    var nextMonthTimePickerView: TimePickerView? = null
    var nextYearTimePickerView: TimePickerView? = null
    private var timeSelectDialog: OptionsPickerView<String>? = null
    private var timeSelfSelectDialog: OptionsPickerView<String>? = null
    private var nextYearWeekDialog: OptionsPickerView<String>? = null
    private var nextMonthDayDialog: OptionsPickerView<String>? = null
    private var extendsTimeSelectDialog: OptionsPickerView<String>? = null
    private var maxTimeSelectDialog: OptionsPickerView<String>? = null

    private val onTextSeekBarChangeListener: TextSeekBarLL.OnTextSeekBarChangeListener = object : TextSeekBarLL.OnTextSeekBarChangeListener {

        // The model is only written on touch release. Positions passed while dragging are never
        // stored in configFile.
        override fun onSeeking(seekParams: SeekParams) {
        }

        // Lux min and max are kept at least 50 apart
        override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
            // Worked example: with max at 150, releasing min at 120 pushes max to 170; with min at
            // 60, releasing max at 80 pulls min to 30. The other bound is written to configFile
            // only when it has to move, so otherwise it keeps its earlier stored value.
            when (textSeekBarLL.id) {
                R.id.tsbll_on_off_config_file_lux_min -> {
                    var max = textSeekBarLL.progress + 50
                    if (viewBinding.tsbllOnOffConfigFileLuxMax.progress < max) {
                        viewBinding.tsbllOnOffConfigFileLuxMax.setProgress(max)
                        configFile!!.luxMax = max.toInt()
                    }
                    // The dragged bound is stored after the opposite one is adjusted, so both
                    // fields hold a consistent pair before the UI is refreshed. toInt drops any
                    // fraction of the bar's progress.
                    configFile!!.luxMin = textSeekBarLL.progress.toInt()

                    refreshMotionLuxOnOffUi()
                }
                R.id.tsbll_on_off_config_file_lux_max -> {
                    var min = textSeekBarLL.progress - 50
                    if (viewBinding.tsbllOnOffConfigFileLuxMin.progress > min) {
                        viewBinding.tsbllOnOffConfigFileLuxMin.setProgress(min)
                        configFile!!.luxMin = min.toInt()
                    }
                    // Same ordering as the min branch: the adjusted min is stored first, then the
                    // released max.
                    configFile!!.luxMax = textSeekBarLL.progress.toInt()

                    refreshMotionLuxOnOffUi()
                }
            }
        }

        override fun onSeekingInterval(seekParams: SeekParams) {
        }

    }

    private val timeSeekBarListener = object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
        override fun onSeekingInterval(seekParams: SeekParams) {
        }

        // Each branch stores the unit and the step count from the same widget together. A duration
        // is read as a pair, and updating only one half would mix a new unit with an old step
        // count.
        override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
            when (timeTextSeekBarLL.id) {
                R.id.ttsbll_new_config_motion_t1_time -> {
                    configFile!!.t1TimeUnit = timeTextSeekBarLL.timeUnit
                    configFile!!.t1TimeSteps = timeTextSeekBarLL.timeStep
                }
                R.id.ttsbll_new_config_motion_t2_time -> {
                    configFile!!.t2TimeUnit = timeTextSeekBarLL.timeUnit
                    configFile!!.t2TimeSteps = timeTextSeekBarLL.timeStep
                }
                R.id.ttsbll_new_config_motion_t1_fade_time -> {
                    configFile!!.t1FadeOnTimeUnit = timeTextSeekBarLL.timeUnit
                    configFile!!.t1FadeOnTimeSteps = timeTextSeekBarLL.timeStep
                }
                R.id.ttsbll_new_config_motion_t2_fade_time -> {
                    configFile!!.t1FadeOffTimeUnit = timeTextSeekBarLL.timeUnit
                    configFile!!.t1FadeOffTimeSteps = timeTextSeekBarLL.timeStep
                }
            }
        }

    }

    private val onOnTimeTextSeekBarChangeListener =
        object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onSeekingInterval(seekParams: SeekParams) {
            }

            // Unit and steps are copied as a pair on release. This listener ignores which bar
            // fired, so it must be attached only to the on-delay bar.
            override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
                configFile!!.onDelayTimeSteps = timeTextSeekBarLL.timeStep
                configFile!!.onDelayTimeUnit = timeTextSeekBarLL.timeUnit
            }

        }

    private val onOffTimeTextSeekBarChangeListener =
        object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onSeekingInterval(seekParams: SeekParams) {
            }

            // As with the on-delay listener, this writes the off-delay pair for whichever bar it
            // is attached to, so attach it only to that bar.
            override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
                configFile!!.offDelayTimeSteps = timeTextSeekBarLL.timeStep
                configFile!!.offDelayTimeUnit = timeTextSeekBarLL.timeUnit
            }

        }

    /**
     * Every section header toggles its own body. The arrow turns 90 degrees when the body is shown
     * and back to 0 when it is hidden. Only GONE counts as collapsed, so a body left INVISIBLE is
     * treated as open and the next click sets it to GONE.
     */
    private val settingViewOnclickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.ll_general_setting_title -> {
                    if (viewBinding.llGeneralSettingBody.visibility == View.GONE) {
                        viewBinding.ivGeneralSettingTitle.rotation = 90f
                        viewBinding.llGeneralSettingBody.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivGeneralSettingTitle.rotation = 0f
                        viewBinding.llGeneralSettingBody.visibility = View.GONE
                    }
                }
                R.id.ll_sensor_setting_title -> {
                    if (viewBinding.llSensorSettingBody.visibility == View.GONE) {
                        viewBinding.ivSensorSettingTitle.rotation = 90f
                        viewBinding.llSensorSettingBody.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivSensorSettingTitle.rotation = 0f
                        viewBinding.llSensorSettingBody.visibility = View.GONE
                    }
                }
                R.id.ll_motion_sensor_setting_title -> {
                    if (viewBinding.llMotionSensorSettingBody.visibility == View.GONE) {
                        viewBinding.ivMotionSensorSettingTitle.rotation = 90f
                        viewBinding.llMotionSensorSettingBody.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivMotionSensorSettingTitle.rotation = 0f
                        viewBinding.llMotionSensorSettingBody.visibility = View.GONE
                    }
                }
                R.id.ll_T1_setting_title -> {
                    if (viewBinding.llT1SettingBody.visibility == View.GONE) {
                        viewBinding.ivT1SettingTitle.rotation = 90f
                        viewBinding.llT1SettingBody.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivT1SettingTitle.rotation = 0f
                        viewBinding.llT1SettingBody.visibility = View.GONE
                    }
                }
                R.id.ll_T2_setting_title -> {
                    if (viewBinding.llT2SettingBody.visibility == View.GONE) {
                        viewBinding.ivT2SettingTitle.rotation = 90f
                        viewBinding.llT2SettingBody.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivT2SettingTitle.rotation = 0f
                        viewBinding.llT2SettingBody.visibility = View.GONE
                    }
                }
                R.id.ll_emergency_setting_title -> {
                    if (viewBinding.llEmergencySettingBody.visibility == View.GONE) {
                        viewBinding.ivEmergencySettingTitle.rotation = 90f
                        viewBinding.llEmergencySettingBody.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivEmergencySettingTitle.rotation = 0f
                        viewBinding.llEmergencySettingBody.visibility = View.GONE
                    }
                }
                R.id.ll_dali_emergency_setting_title -> {
                    if (viewBinding.llDaliEmergencySettingBody.visibility == View.GONE) {
                        viewBinding.ivDaliEmergencySettingTitle.rotation = 90f
                        viewBinding.llDaliEmergencySettingBody.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivDaliEmergencySettingTitle.rotation = 0f
                        viewBinding.llDaliEmergencySettingBody.visibility = View.GONE
                    }
                }
                R.id.ll_emergency_self_check_date_setting_title -> {
                    if (viewBinding.llEmergencySelfCheckDateSettingBody.visibility == View.GONE) {
                        viewBinding.ivEmergencySelfCheckDateSettingTitle.rotation = 90f
                        viewBinding.llEmergencySelfCheckDateSettingBody.visibility = View.VISIBLE
                    } else {
                        viewBinding.ivEmergencySelfCheckDateSettingTitle.rotation = 0f
                        viewBinding.llEmergencySelfCheckDateSettingBody.visibility = View.GONE
                    }
                }
            }
        }
    }

}
