/*
 * Lets the user create or edit a lighting config file for one room. A ConfigFileRoomBean and an
 * edit type arrive in the launching Intent, and the bean's ConfigFile becomes the single shared
 * state: every listener writes user changes into it, and every refresh method reads it back into
 * the views. initCreate must call initData first, because every later step dereferences configFile
 * with !!. It then fills spinners, selects their stored values and builds the curve fragments.
 * Saving pulls points from the fragments into the ConfigFile, flattens it into a parameter map and
 * sends it as an add or an update request.
 */
package com.lanlelix.sig.setting.configfile.newfile

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.GsonUtils
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.transformer.DialogTransformer
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ConfigFileRoomBean
import com.lanlelix.sig.databinding.ActivityNewConfigFileBinding
import com.lanlelix.sig.device.setting.emergency.EmergencyMonthSettingAdapter
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.scene.create.typesetting.ConstantSettingFragment
import com.lanlelix.sig.scene.create.typesetting.NoConstantRhythmSceneFragment
import com.lanlelix.sig.setting.configfile.list.ConfigFileListActivity
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SubTextAddLinearLayout
import com.lanlelix.sig.widget.TextScopeSeekBarLL
import com.lanlelix.sig.widget.TextSeekBarLL
import com.lanlelix.sig.widget.TextSeekScaleBarLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.warkiz.widget.SeekParams
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Calendar
import no.nordicsemi.android.meshprovisioner.table.ConfigFile
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigThythm

/**
 * Holds the ConfigFile being edited and a set of pickers that are built on first use and reused
 * afterwards. Each picker is positioned at the current stored value every time it is shown.
 */
class NewConfigFileActivity: BaseActivity<ActivityNewConfigFileBinding>() {

    companion object{
        /**
         * Starts this screen for a result under REQUEST_DEFAULE_CODE. The bean travels as a
         * Parcelable extra, and editType decides which bottom buttons refreshOkBtn shows. If the
         * user saves or picks another file and this screen finishes with RESULT_OK, the caller's
         * onActivityResult receives it.
         */
        fun goNewConfigFileActivity(activity: Activity, configFileRoomBean: ConfigFileRoomBean, editType: Int){
            var intent = Intent(activity, NewConfigFileActivity::class.java)
            intent.putExtra("configFileRoomBean", configFileRoomBean)
            intent.putExtra("editType", editType)
            activity.startActivityForResult(intent, BaseActivity.REQUEST_DEFAULE_CODE)
        }

    }

    /**
     * Bean from the Intent. initData fills in its configFile when it is missing, so every later
     * method can dereference the file without a null check.
     */
    private var configFileRoomBean: ConfigFileRoomBean? = null
    /**
     * Taken from the bean in initData. All listeners write here directly, and getUpoladConfigFile
     * reads every field back from here when saving.
     */
    private var configFile: ConfigFile? = null

    override fun onTitleText(): String {
        return "--"
    }

    override fun createViewBinding(): ActivityNewConfigFileBinding {
        return ActivityNewConfigFileBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_config_file
    }

    /**
     * Picker for the manual-exit end time, built once in selectTime and shared by the countdown
     * field and the fixed-time field.
     */
    private var timePickerView: TimePickerView? = null
    /**
     * Mode read from the Intent, with 0 as the default. Modes 0 and 4 show only Save; 1 shows Edit
     * and change-file; 2 shows Save and change-file; 3 shows only change-file. Mode 4 also makes
     * Save send an add request, even for a file that already has a configId.
     */
    var editType = 0
    // 月份图片布局
    private var emergencyMonthSettingAdapter: EmergencyMonthSettingAdapter? = null
    /**
     * Curve editor used for scene type 3. getUpoladConfigFile reads its points back into curveX1,
     * curveY1, curveX2, curveY2 and luxOffValue before saving.
     */
    private var mConstantSettingFragment: ConstantSettingFragment? = null
    /**
     * Rhythm curve editor for rhythm scene types. refreshMotionUi replaces it on every run, and
     * its saveData is called before the rhythm JSON is built for saving.
     */
    private var noConstantRhythmSceneFragment: NoConstantRhythmSceneFragment? = null
    private var nextMonthTimePickerView: TimePickerView? = null
    private var nextYearTimePickerView: TimePickerView? = null
    /**
     * Emergency extend-time picker in hours, minutes and seconds, built by getTimeSelectPicker.
     */
    private var timeSelectDialog: OptionsPickerView<String>? = null
    /**
     * Self-check time picker in days, hours and minutes, built by getSelfTimeSelectPicker.
     */
    private var timeSelfSelectDialog: OptionsPickerView<String>? = null
    private var nextYearWeekDialog: OptionsPickerView<String>? = null
    private var nextMonthDayDialog: OptionsPickerView<String>? = null
    /**
     * DALI extend-time picker with two columns, built by getExtendsTimeSelectPicker.
     */
    private var extendsTimeSelectDialog: OptionsPickerView<String>? = null
    /**
     * Max test delay picker, built on the first click of its row in setListener.
     */
    private var maxTimeSelectDialog: OptionsPickerView<String>? = null

    /**
     * Shared by the lux min and lux max bars, which are told apart by view id. Only
     * onStopTrackingTouch acts, so values are stored when the finger lifts, not while dragging.
     */
    private val onTextSeekBarChangeListener: TextSeekBarLL.OnTextSeekBarChangeListener = object : TextSeekBarLL.OnTextSeekBarChangeListener {

        override fun onSeeking(seekParams: SeekParams) {
        }

        // Lux min and max are kept at least 50 apart
        override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
            when (textSeekBarLL.id) {
                R.id.tsbll_on_off_config_file_lux_min -> {
                    // Example: min released at 300 while max sits at 320, so max is pushed to 350
                    // and luxMax stores 350. If max was already 400, nothing moves and only luxMin
                    // is stored.
                    var max = textSeekBarLL.progress + 50
                    if (viewBinding.tsbllOnOffConfigFileLuxMax.progress < max) {
                        viewBinding.tsbllOnOffConfigFileLuxMax.setProgress(max)
                        configFile!!.luxMax = max.toInt()
                    }
                    configFile!!.luxMin = textSeekBarLL.progress.toInt()

                    // The on and off delay bars take their lux labels from these two bars, so they
                    // are refreshed after both values settle.
                    refreshMotionLuxOnOffUi()
                }
                R.id.tsbll_on_off_config_file_lux_max -> {
                    // Mirror case: max released at 200 while min sits at 180, so min is pushed
                    // down to 150 and luxMin stores 150.
                    var min = textSeekBarLL.progress - 50
                    if (viewBinding.tsbllOnOffConfigFileLuxMin.progress > min) {
                        viewBinding.tsbllOnOffConfigFileLuxMin.setProgress(min)
                        configFile!!.luxMin = min.toInt()
                    }
                    configFile!!.luxMax = textSeekBarLL.progress.toInt()

                    refreshMotionLuxOnOffUi()
                }
            }
        }

        override fun onSeekingInterval(seekParams: SeekParams) {
        }

    }

    /**
     * One listener for the four motion time bars. The view id picks which pair of unit and step
     * fields receives the bar's timeUnit and timeStep.
     */
    private val timeSeekBarListener = object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
        override fun onSeekingInterval(seekParams: SeekParams) {
        }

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
                    // The T2 fade bar stores into the t1FadeOff fields. refreshMotionUi loads the
                    // same fields back into this bar, so the bar and the saved values stay in
                    // step.
                    configFile!!.t1FadeOffTimeUnit = timeTextSeekBarLL.timeUnit
                    configFile!!.t1FadeOffTimeSteps = timeTextSeekBarLL.timeStep
                }
            }
        }

    }

    /**
     * Stores the on-delay time when the finger lifts. The same instance is returned by
     * getOnOnTimeTextSeekBarChangeListener.
     */
    private val onOnTimeTextSeekBarChangeListener =
        object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onSeekingInterval(seekParams: SeekParams) {
            }

            override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
                configFile!!.onDelayTimeSteps = timeTextSeekBarLL.timeStep
                configFile!!.onDelayTimeUnit = timeTextSeekBarLL.timeUnit
            }

        }

    /**
     * Stores the off-delay time when the finger lifts. The same instance is returned by
     * getOnOffTimeTextSeekBarChangeListener.
     */
    private val onOffTimeTextSeekBarChangeListener =
        object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onSeekingInterval(seekParams: SeekParams) {
            }

            override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
                configFile!!.offDelayTimeSteps = timeTextSeekBarLL.timeStep
                configFile!!.offDelayTimeUnit = timeTextSeekBarLL.timeUnit
            }

        }

    /**
     * Every title row toggles its body between GONE and VISIBLE. The arrow is rotated to 90
     * degrees while the body is open and back to 0 while it is closed. A new section needs both a
     * case here and a setOnClickListener call in initAllSettingView.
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


    /**
     * Order matters. initData sets configFile, and the sections are then opened. Each init method
     * fills its spinners before the matching refresh method selects indexes from stored values.
     * refreshOkBtn(null) applies the editType read from the Intent.
     */
    override fun initCreate() {
        initData()

        initAllSettingView()

        initGeneralSettingsUi()
        refreshGeneralSettingsUi()

        initMotionUi()
        refreshMotionUi()

        initEmergencyUi()
        refreshEmergencyUi()
        refreshDaliEmergencyUi()
        refreshEmergencySelfCheckDateUi()

        refreshOkBtn(null)
    }

    private fun initData() {
        // The bean extra is required: without it, the !! on the next lines throws.
        configFileRoomBean = intent.getParcelableExtra("configFileRoomBean")
        editType = intent.getIntExtra("editType", 0)

        // A bean without a file gets a new non-template ConfigFile named after the room. For
        // example, a room called Hall gives Hall, a hyphen, then the HY_ConfigFile string. Every
        // other field keeps the ConfigFile defaults.
        if (configFileRoomBean!!.configFile == null) {
            configFileRoomBean!!.configFile = ConfigFile()
            configFileRoomBean!!.configFile!!.name = configFileRoomBean!!.room.name + "-" + getString(R.string.HY_ConfigFile)
            configFileRoomBean!!.configFile!!.isTemplate = 0
        }
        configFile = configFileRoomBean!!.configFile

        setTitleText(configFileRoomBean!!.room.name)

        // The type label depends on sceneType and isCorridorType together, so both must be set
        // before it is shown.
        viewBinding.tctllGeneralSettingsConfigType.setContentText(DbDataUtil.getSceneTypeName(configFile!!.sceneType, configFile!!.isCorridorType))
        if (configFile!!.isTemplate == 1) {
            // Templates are always named after their scene type
            val sceneTypeName = DbDataUtil.getSceneTypeName(configFile!!.sceneType, configFile!!.isCorridorType)
            viewBinding.tctllGeneralSettingsConfigName.setContentText(sceneTypeName)
            configFile!!.name = sceneTypeName
        } else {
            viewBinding.tctllGeneralSettingsConfigName.setContentText(configFile!!.name)
        }
        // The edited name goes straight into configFile.name. Nothing reaches the server until
        // Save sends the request.
        viewBinding.tctllGeneralSettingsConfigName.setOkOnClickListener {
            configFile!!.name = it
        }
    }

    override fun setListener() {
        // The dialog rows map to fixed configType and sceneType pairs, so reordering the rows or
        // the when branches below changes what gets stored.
        viewBinding.tctllGeneralSettingsConfigType.setOnClickListener {
            ItemsIosStyleDialog(this@NewConfigFileActivity).setTitle(getString(R.string.HY_FloorplanProfileType))
                .setItems(
                    mutableListOf(
                        getString(R.string.HY_FloorplanCorridorTriLevel),
                        getString(R.string.HY_FloorplanCorridorDaylight),
                        getString(R.string.HY_OnOffProfile),
                        getString(R.string.HY_DaylightHarvestProfile),
                        getString(R.string.HY_PhotocellProfile),
                        getString(R.string.HY_LuxRhythmProfile),
                        getString(R.string.HY_LightRhythmProfile),
                        getString(R.string.HY_SunTimeScene),
                        getString(R.string.HY_SunTimeLightScene),
                    )
                ).setOnItemClickListener { index, text ->
                when (index) {
                    // Rows 0 and 1 use configType 2, and rows 2 and 3 use configType 1, with the
                    // same scene types 2 and 3. Row 5 stores sceneType 6 while row 6 stores 5, so
                    // row order and scene number do not follow each other.
                    0 -> {
                        configFile!!.configType = 2
                        configFile!!.sceneType = 2
                    }

                    1 -> {
                        configFile!!.configType = 2
                        configFile!!.sceneType = 3
                    }

                    2 -> {
                        configFile!!.configType = 1
                        configFile!!.sceneType = 2
                    }

                    3 -> {
                        configFile!!.configType = 1
                        configFile!!.sceneType = 3
                    }

                    4 -> {
                        configFile!!.configType = 1
                        configFile!!.sceneType = 4
                    }

                    5 -> {
                        configFile!!.configType = 1
                        configFile!!.sceneType = 6
                    }

                    6 -> {
                        configFile!!.configType = 1
                        configFile!!.sceneType = 5
                    }

                    7 -> {
                        configFile!!.configType = 1
                        configFile!!.sceneType = 8
                    }

                    8 -> {
                        configFile!!.configType = 1
                        configFile!!.sceneType = 9
                    }
                }
                // After a type change, the label, the power-on controls and the whole motion
                // section are rebuilt, because their visibility, fragments and row placement
                // depend on configType, sceneType and isCorridorType.
                viewBinding.tctllGeneralSettingsConfigType.setContentText(
                    DbDataUtil.getSceneTypeName(
                        configFile!!.sceneType,
                        configFile!!.isCorridorType
                    )
                )
                refreshPowerLightCct()
                refreshMotionUi()
            }
        }
        // The spinner position is stored as is: 0 is the first item set in initGeneralSettingsUi
        // and 1 the second. The power-on lightness bar is then redrawn.
        viewBinding.tsllGeneralSettingsLine.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            configFile!!.isLinear = position
            refreshPowerLight()
        }
        viewBinding.tsllGeneralSettingsOneTen.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            configFile!!.loadType10V = position
        }
        // Load type 1 shows the CCT range steppers and the power-on CCT bar; 0 hides them.
        // refreshPowerCct also clamps powerOnCCT to the range.
        viewBinding.tsllGeneralSettingsLoadType.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            configFile!!.loadTypeDali = position
            visibilityCct()
            refreshPowerCct()
        }
        viewBinding.tsllGeneralSettingsDaliFunction.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            configFile!!.standardDaliDim = position
        }
        // valueChange runs during the change and only stores the value and re-limits the other
        // stepper. The bars that depend on the range are refreshed once, in valueChangeStop.
        viewBinding.stallMaxMinGeneralSettingsMin.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                refreshPowerLight()
                refreshT1T2MaxMinLight()
            }

            override fun valueChangeScale(scale: Float) {
            }

            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                // Storing min first lets setLightAstrict cap the max stepper's lower bound at min
                // plus 1.
                configFile!!.minLightness = value.toInt()
                setLightAstrict()
                setIsLineText()
            }
        })

        viewBinding.stallMaxMinGeneralSettingsMax.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                refreshPowerLight()
                refreshT1T2MaxMinLight()
            }

            override fun valueChangeScale(scale: Float) {
            }

            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                configFile!!.maxLightness = value.toInt()
                setLightAstrict()
                setIsLineText()
            }
        })
        // CCT steppers follow the same pattern as lightness, but setCctAstrict keeps the two
        // values 50 apart.
        viewBinding.stallMaxMinCctNewConfigMin.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                refreshPowerCct()
                refreshT1T2MaxMinCct()
            }

            override fun valueChangeScale(scale: Float) {
            }

            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                configFile!!.minCCT = value.toInt()
                setCctAstrict()
            }
        })

        viewBinding.stallMaxMinCctNewConfigMax.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                refreshPowerCct()
                refreshT1T2MaxMinCct()
            }

            override fun valueChangeScale(scale: Float) {
            }

            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                configFile!!.maxCCT = value.toInt()
                setCctAstrict()
            }
        })
        // Position 1 shows the custom lightness and CCT row through visibilityPowerOn; positions 0
        // and 2 hide it.
        viewBinding.tsllGeneralSettingsReElectrify.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            configFile!!.powerOnStatus = position
            visibilityPowerOn()
        }
        viewBinding.tsbllGeneralSettingsCustomLight.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            // Power-on lightness is stored only on release. Its range is set by refreshPowerLight
            // from the min and max lightness.
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                configFile!!.powerOnLightness = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.tsbllGeneralSettingsCustomCct.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                configFile!!.powerOnCCT = textSeekBarLL.progress.toInt()
            }
        })
        // Exit-manual mode 1 shows the countdown field and mode 4 the fixed-time field.
        // visibilityClearManual applies both rules.
        viewBinding.tsllGeneralSettingsOutAutoWay.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            configFile!!.clearManualType = position
            visibilityClearManual()
        }

        // Both fields open the same picker and write the same clearManualEndTime. Only the display
        // format differs.
        viewBinding.tctllGeneralSettingsCountDown.setOnClickListener { selectTime() }
        viewBinding.tctllGeneralSettingsCustomTime.setOnClickListener { selectTime() }
        // The three end-action rows store 0, 1 and 3 in clearManualEndAction. Value 2 can only
        // come from stored data, and it hides all three check marks.
        viewBinding.llGeneralSettingsOutManualClose.setOnClickListener {
            refreshOutManualSelect(0)
        }
        viewBinding.llGeneralSettingsOutManualOpen.setOnClickListener {
            refreshOutManualSelect(1)
        }
        viewBinding.llGeneralSettingsOutManualKeep.setOnClickListener {
            refreshOutManualSelect(3)
        }
        // Motion on stores activeType 4 and off stores 0. While off, the motion settings block
        // intercepts touches.
        viewBinding.tsllNewConfigMotionOnOff.setOnCheckedChangeListener { switchView, isChecked ->
            configFile!!.activeType = if (isChecked) 4 else 0
            viewBinding.itllNewConfigMotionSetting.setIntercept(!isChecked)
        }
        viewBinding.tspllNewConfigMotionAuto.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            configFile!!.autoType = position
        }
        viewBinding.tsbllNewConfigMotionHfRange.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            // The scale bar index starts at 0 while hfRange starts at 1. Index 0 stores 1, and
            // refreshMotionUi sets the index back to hfRange - 1.
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                configFile!!.hfRange = (textSeekBarLL.getProgress() + 1)
            }
        })
        viewBinding.tspllNewConfigMotionManualClear.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            configFile!!.manualClear = position
        }
        // Lux off depends on lux on. Turning lux on off unchecks and disables the lux off switch
        // and clears luxOffEnable. Turning it back on re-enables the switch and shows the lux off
        // body only if luxOffEnable is still 1.
        viewBinding.tsllConfigFileLuxOn.setOnCheckedChangeListener { switchView, isChecked ->
            viewBinding.llConfigFileLuxOn.visibility = if (isChecked) View.VISIBLE else View.GONE
            configFile!!.luxOnEnable = if (isChecked) 1 else 0
            if (isChecked) {
                viewBinding.llConfigFileLuxOff.visibility =
                    if (configFile!!.luxOffEnable == 1) View.VISIBLE else View.GONE
                viewBinding.tsllConfigFileLuxOff.setSwitchEnable(true)
            } else {
                // isChecked is false in this branch, so the lux off body is always hidden here.
                viewBinding.llConfigFileLuxOff.visibility = if (isChecked) View.VISIBLE else View.GONE
                viewBinding.tsllConfigFileLuxOff.setChecked(false)
                viewBinding.tsllConfigFileLuxOff.setSwitchEnable(false)
                configFile!!.luxOffEnable = 0
            }
        }
        viewBinding.tsllConfigFileLuxOff.setOnCheckedChangeListener { switchView, isChecked ->
            viewBinding.llConfigFileLuxOff.visibility = if (isChecked) View.VISIBLE else View.GONE
            configFile!!.luxOffEnable = if (isChecked) 1 else 0
        }
        viewBinding.tsbllOnOffConfigFileLuxMax.setOnTextSeekBarChangeListener(onTextSeekBarChangeListener)
        viewBinding.tsbllOnOffConfigFileLuxMin.setOnTextSeekBarChangeListener(onTextSeekBarChangeListener)
        viewBinding.tsbllOnOffConfigFileOnDelay.setOnTimeTextSeekBarChangeListener(onOnTimeTextSeekBarChangeListener)
        viewBinding.tsbllOnOffConfigFileOffDelay.setOnTimeTextSeekBarChangeListener(onOffTimeTextSeekBarChangeListener)
        // The speed bar reports its unit and step on every change, not only on release.
        viewBinding.tsbllNewConfigBasicConstantSpeed.onSeekBarListener = object :
            TextScopeSeekBarLL.OnTextScopeSeekBarChangeListener {
            override fun onProgressChanged(progress: Int, timeUnit: Int, timeStep: Int) {
                configFile!!.speedTimeUnit = timeUnit
                configFile!!.speedTimeSteps = timeStep
            }

        }
        // Lux keep is stored while dragging as well as on release. This lets the plus and minus 15
        // labels from refreshMotionLuxOnOffUi follow the finger.
        viewBinding.tsbllConfigFileLuxKeep.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                configFile!!.lux = seekParams.progress
                refreshMotionLuxOnOffUi()
            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                configFile!!.lux = textSeekBarLL.progress.toInt()
                refreshMotionLuxOnOffUi()
            }
        })
        // All four bars share timeSeekBarListener, which tells them apart by view id.
        viewBinding.ttsbllNewConfigMotionT1Time.setOnTimeTextSeekBarChangeListener(timeSeekBarListener)
        viewBinding.ttsbllNewConfigMotionT2Time.setOnTimeTextSeekBarChangeListener(timeSeekBarListener)
        viewBinding.ttsbllNewConfigMotionT1FadeTime.setOnTimeTextSeekBarChangeListener(timeSeekBarListener)
        viewBinding.ttsbllNewConfigMotionT2FadeTime.setOnTimeTextSeekBarChangeListener(timeSeekBarListener)
        viewBinding.ttsbllNewConfigMotionT1Light.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                configFile!!.t1Lightness = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.ttsbllNewConfigMotionT2Light.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                configFile!!.t2Lightness = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.ttsbllNewConfigMotionT1Cct.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                configFile!!.t1CCT = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.ttsbllNewConfigMotionT2Cct.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                configFile!!.t2CCT = textSeekBarLL.progress.toInt()
            }
        })
        // The safe-light index is stored, and the power-on lightness bar is redrawn.
        viewBinding.tsllConfigFileSafeLight.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            configFile!!.safeLightingEnable = position
            refreshPowerLight()
        }

        //应急
        viewBinding.tsllNewConfigEmergencySwitch.setOnCheckedChangeListener { switchView, isChecked ->
            viewBinding.llNewConfigEmergency.setIntercept(!isChecked)
            if (isChecked) {
                configFile!!.enableEmergency = 1
            } else {
                configFile!!.enableEmergency = 0
            }
            refreshEmergencySelfCheckDateUi()
        }
        viewBinding.itllConfigFileEmergencyExtendTime.setOnClickListener { getTimeSelectPicker().show() }
        viewBinding.tspllConfigFileEmergencyYearCheckStartTime.getSpinner().setOnItemSelectedListener { view, position, id, item ->
        }

        viewBinding.tspllConfigFileEmergencyYearCheckEndTime.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            configFile!!.dischargeType = position
        }
        viewBinding.stallConfigFileEmergencyHoldTimeSetting.setOnValueChange(object :
            SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
            }

            override fun valueChangeScale(scale: Float) {
            }

            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                // The stored value is twice the shown one. For example, 1.5 is stored as 3, and
                // refreshEmergencyUi shows 3 * 30 / 60 = 1.5. toInt truncates, so 1.25 is stored
                // as 2 and later shows 1.0.
                configFile!!.endYearCheckType = (value * 2).toInt()
            }
        })
        // Opens the self-check picker, already positioned at the stored selfCheckMinute.
        viewBinding.itllConfigFileEmergencySelfCheckTime.setOnClickListener { getSelfTimeSelectPicker().show() }
        //dali应急灯
        viewBinding.tsllNewConfigFileDaliEmergencySwitch.setOnCheckedChangeListener { switchView, isChecked ->
            viewBinding.llNewConfigDaliEmergency.setIntercept(!isChecked)
            if (isChecked) {
                configFile!!.enableDaliEmergency = 1
            } else {
                configFile!!.enableDaliEmergency = 0
            }
            // The self-check date lock also reads the DALI switch, so it is refreshed here as
            // well.
            refreshEmergencySelfCheckDateUi()
        }
        viewBinding.itllConfigFileDaliEmergencyExtendTime.setOnClickListener { getExtendsTimeSelectPicker().show() }
        // The list has 256 entries. Index 0 shows 15min and index n shows n. The chosen index is
        // stored unchanged as maxTestDelay: index 7 stores 7 and shows 7 followed by
        // HY_PowerDayUnit.
        viewBinding.tctllConfigFileDaliEmergencyDataTimeMaxTime.setOnClickListener {
            if (maxTimeSelectDialog == null) {
                val maxTimeList = mutableListOf<String>()
                for (i in 0..255) {
                    if (i == 0) {
                        maxTimeList.add("15min")
                    } else {
                        maxTimeList.add(i.toString())
                    }
                }
                maxTimeSelectDialog = TimePickerUtil.getOneStringListSelectPicker(
                    this@NewConfigFileActivity,
                    maxTimeList,
                    getString(R.string.HY_EmergencyMaxTestDelay),
                    { option1, option2, option3, v ->
                        configFile!!.maxTestDelay = option1
                        viewBinding.tctllConfigFileDaliEmergencyDataTimeMaxTime.setContentText(
                            if (configFile!!.maxTestDelay == 0) {
                                "15min"
                            } else {
                                "${configFile!!.maxTestDelay}" + getString(R.string.HY_PowerDayUnit)
                            }
                        )
                    }
                )
            }
            // The dialog is built only once, so each opening moves it to the current maxTestDelay.
            maxTimeSelectDialog!!.setSelectOptions(configFile!!.maxTestDelay)
            maxTimeSelectDialog!!.show()
        }
        // Opens the file list for the same bean. If the list returns RESULT_OK, onActivityResult
        // closes this screen as well.
        viewBinding.tvConfigFileChangeFile.setOnClickListener {
            ConfigFileListActivity.goConfigFileListActivity(this@NewConfigFileActivity, configFileRoomBean!!)
        }
        //保存按钮
        viewBinding.tvConfigFileChangeEditOrSave.setOnClickListener {
            // The button text decides the action. Save sends the request. Edit calls
            // refreshOkBtn(2), which changes the text to Save and unlocks the general settings.
            if (viewBinding.tvConfigFileChangeEditOrSave.text == getString(R.string.HY_Save)) {
                // An existing config is updated, except when editType is 4
                val observable = if (configFile != null && configFile!!.configId > 0L && editType != 4) {
                    // Both requests receive the full parameter map from getUpoladConfigFile, which
                    // first pulls the fragments' points into configFile.
                    HttpCall.service.updateConfig(getUpoladConfigFile())
                } else {
                    HttpCall.service.addConfig(getUpoladConfigFile())
                }
                // Network errors are handled by NetTransformer, and a progress dialog is tied to
                // this activity by DialogTransformer; CreateConfigFileObserver receives the result.
                observable
                    .compose(NetTransformer.transformer())
                    .compose(DialogTransformer(this@NewConfigFileActivity))
                    .subscribe(CreateConfigFileObserver(this@NewConfigFileActivity))
            } else {
                refreshOkBtn(2)
            }
        }
    }

    // Gathers the values of the config file, updated from the scene fragments,
    // into a map of request parameters.
    private fun getUpoladConfigFile():Map<String, Any> {
        // Fragment state is pulled into configFile first, so the map below carries what the curve
        // editors show. If a fragment was never created, the stored fields are sent unchanged.
        if (noConstantRhythmSceneFragment != null) {
            if (configFile!!.isRhythmSceneType) {
                // saveData runs before the points are read from configFile.curveScene, the scene
                // object the fragment was built from in refreshMotionUi.
                noConstantRhythmSceneFragment?.saveData()
                if(configFile!!.curveScene != null){
                    if(configFile!!.curveScene.rhythmPoints1 != null){
                        // Each curve is stored as the JSON of its point collection's values. A
                        // null point set leaves the earlier JSON field unchanged.
                        configFile!!.luxRhythm = GsonUtils.toJson(configFile!!.curveScene.rhythmPoints1.values)
                    }
                    if(configFile!!.curveScene.rhythmPoints2 != null){
                        configFile!!.lightnessRhythm = GsonUtils.toJson(configFile!!.curveScene.rhythmPoints2.values)
                    }
                    if(configFile!!.curveScene.rhythmPoints3 != null){
                        configFile!!.cctRhythm = GsonUtils.toJson(configFile!!.curveScene.rhythmPoints3.values)
                    }
                }
            }
        }

        if (mConstantSettingFragment != null) {
            if (configFile!!.sceneType == 3) {
                // Indexes 1, 2 and 4 are read, so getPoint must return at least five points. The x
                // of point 4 becomes luxOffValue, the same point setLuxOffTextTitle shows.
                val pointList: List<LineChartPoint> = mConstantSettingFragment!!.getPoint()
                configFile!!.curveX1 = pointList[1].x.toInt()
                configFile!!.curveY1 = pointList[1].y.toInt()
                configFile!!.curveX2 = pointList[2].x.toInt()
                configFile!!.curveY2 = pointList[2].y.toInt()
                configFile!!.luxOffValue = pointList[4].x.toInt()
            }
        }

        // Every field is sent on both add and update. getSigUser and getCurrentSigNetwork must be
        // non-null, or the !! throws before any request is built.
        var map  = mutableMapOf<String,Any?>(
            "uid" to AppGlobalData.getSigUser()!!.uid,
            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
            "configId" to configFile!!.configId,
            "configType" to configFile!!.configType,
            "isTemplate" to configFile!!.isTemplate,
            "name" to configFile!!.name,
            "remark" to configFile!!.remark,
            "date" to configFile!!.date,
            "staircaseScenes" to configFile!!.staircaseScenes,
            "publishAddress" to configFile!!.publishAddress,
            "hasMotionSensor" to configFile!!.hasMotionSensor,
            "hasLuxSensor" to configFile!!.hasLuxSensor,
            "sceneType" to configFile!!.sceneType,
            "t1Lightness" to configFile!!.t1Lightness,
            "t1CCT" to configFile!!.t1CCT,
            "t2Lightness" to configFile!!.t2Lightness,
            "t2CCT" to configFile!!.t2CCT,
            "t1SafeLightness" to configFile!!.t1SafeLightness,
            "t1SafeCCT" to configFile!!.t1SafeCCT,
            "sensorAddress" to configFile!!.sensorAddress,
            "sensorPriority" to configFile!!.sensorPriority,
            "allLighting" to configFile!!.allLighting,
            "luxOffEnable" to configFile!!.luxOffEnable,
            "luxOnEnable" to configFile!!.luxOnEnable,
            "curveX1" to configFile!!.curveX1,
            "curveX2" to configFile!!.curveX2,
            "curveY1" to configFile!!.curveY1,
            "curveY2" to configFile!!.curveY2,
            "luxOffValue" to configFile!!.luxOffValue,
            "lux" to configFile!!.lux,
            "luxMax" to configFile!!.luxMax,
            "luxMin" to configFile!!.luxMin,
            "deltaLux" to configFile!!.deltaLux,
            "offDelayTimeUnit" to configFile!!.offDelayTimeUnit,
            "offDelayTimeSteps" to configFile!!.offDelayTimeSteps,
            "onDelayTimeUnit" to configFile!!.onDelayTimeUnit,
            "onDelayTimeSteps" to configFile!!.onDelayTimeSteps,
            "speedTimeUnit" to configFile!!.speedTimeUnit,
            "speedTimeSteps" to configFile!!.speedTimeSteps,
            "cctRhythm" to configFile!!.cctRhythm,
            "lightnessRhythm" to configFile!!.lightnessRhythm,
            "luxRhythm" to configFile!!.luxRhythm,
            "t1FadeOnTimeUnit" to configFile!!.t1FadeOnTimeUnit,
            "t1FadeOnTimeSteps" to configFile!!.t1FadeOnTimeSteps,
            "t1TimeUnit" to configFile!!.t1TimeUnit,
            "t1TimeSteps" to configFile!!.t1TimeSteps,
            "t1FadeOffTimeUnit" to configFile!!.t1FadeOffTimeUnit,
            "t1FadeOffTimeSteps" to configFile!!.t1FadeOffTimeSteps,
            "t2TimeUnit" to configFile!!.t2TimeUnit,
            "t2TimeSteps" to configFile!!.t2TimeSteps,
            "autoType" to configFile!!.autoType,
            "manualClear" to configFile!!.manualClear,
            "activeType" to configFile!!.activeType,
            "hfRange" to configFile!!.hfRange,
            "corridorEnable" to configFile!!.corridorEnable,
            "safeLightingEnable" to configFile!!.safeLightingEnable,
            "hasCCT" to configFile!!.hasCCT,
            "isLinear" to configFile!!.isLinear,
            "loadTypeTail" to configFile!!.loadTypeTail,
            "loadType10V" to configFile!!.loadType10V,
            "loadTypeDali" to configFile!!.loadTypeDali,
            "maxLightness" to configFile!!.maxLightness,
            "minLightness" to configFile!!.minLightness,
            "maxCCT" to configFile!!.maxCCT,
            "minCCT" to configFile!!.minCCT,
            "powerOnStatus" to configFile!!.powerOnStatus,
            "powerOnLightness" to configFile!!.powerOnLightness,
            "powerOnCCT" to configFile!!.powerOnCCT,
            "clearManualType" to configFile!!.clearManualType,
            "clearManualEndAction" to configFile!!.clearManualEndAction,
            "clearManualEndTime" to configFile!!.clearManualEndTime,
            "standardDaliDim" to configFile!!.standardDaliDim,
            "enableEmergency" to configFile!!.enableEmergency,
            "selfCheckMonth" to configFile!!.selfCheckMonth,
            "selfCheckMinute" to configFile!!.selfCheckMinute,
            "beginYearCheckType" to configFile!!.beginYearCheckType,
            "endYearCheckType" to configFile!!.endYearCheckType,
            "dischargeType" to configFile!!.dischargeType,
            "extendEmergencyTime" to configFile!!.extendEmergencyTime,
            "enableDaliEmergency" to configFile!!.enableDaliEmergency,
            "startFunctionTestTime" to configFile!!.startFunctionTestTime,
            "startDurationTestTime" to configFile!!.startDurationTestTime,
            "functionTestInterval" to configFile!!.functionTestInterval,
            "durationTestInterval" to configFile!!.durationTestInterval,
            "maxTestDelay" to configFile!!.maxTestDelay,
            "extendDaliEmergencyTime" to configFile!!.extendDaliEmergencyTime,
            "emergencySelfTestTimes" to configFile!!.emergencySelfTestTimes
        )
        return HttpConfig.getBaseParamSign(map)
    }

    // Edit types 1 and 3 lock the general settings section against touches.
    private fun refreshOkBtn(eType: Int?) {
        // Null keeps the current editType, as at startup. A number replaces it, for example 2
        // after Edit is tapped.
        eType?.let { editType = it }

        viewBinding.itllGeneralSettingsSetting.setIntercept(editType == 1 || editType == 3)
        // Mode 3 hides the save button, so the file can only be swapped through the list. An
        // editType outside 0 to 4 leaves both buttons as the layout defines them.
        when (editType) {
            0, 4 -> {
                viewBinding.tvConfigFileChangeFile.visibility = View.GONE
                viewBinding.tvConfigFileChangeEditOrSave.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.text = getString(R.string.HY_Save)
            }
            1 -> {
                viewBinding.tvConfigFileChangeFile.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.text = getString(R.string.HY_Edit)
            }
            2 -> {
                viewBinding.tvConfigFileChangeFile.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.text = getString(R.string.HY_Save)
            }
            3 -> {
                viewBinding.tvConfigFileChangeFile.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the same instance used by the on-delay bar, so any bar given it writes
     * onDelayTimeSteps and onDelayTimeUnit of this configFile.
     */
    fun getOnOnTimeTextSeekBarChangeListener(): TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
        return onOnTimeTextSeekBarChangeListener
    }

    /**
     * Returns the same instance used by the off-delay bar, so any bar given it writes
     * offDelayTimeSteps and offDelayTimeUnit of this configFile.
     */
    fun getOnOffTimeTextSeekBarChangeListener(): TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
        return onOffTimeTextSeekBarChangeListener
    }

    /**
     * Item order matches the stored integers. The position a spinner reports is what setListener
     * stores and what refreshGeneralSettingsUi selects, so reordering items changes the meaning of
     * saved values.
     */
    private fun initGeneralSettingsUi() {
        with(viewBinding.tsllGeneralSettingsLine) {
            getSpinner().setItems(*arrayOf(getString(R.string.HY_LogarithmDim), getString(R.string.HY_LineDim)))
            initShowInfo(getString(R.string.HY_OnlyUseForSomeDevice))
        }
        with(viewBinding.tsllGeneralSettingsOneTen) {
            getSpinner().setItems(*arrayOf("0-10v", "1-10v"))
            initShowInfo(getString(R.string.HY_OnlyUse10V))
        }
        with(viewBinding.tsllGeneralSettingsLoadType) {
            getSpinner().setItems(*arrayOf(getString(R.string.HY_OnlyDim), getString(R.string.HY_DimAndCCT)))
            initShowInfo(getString(R.string.HY_OnlyUseDaliDevice))
        }
        with(viewBinding.tsllGeneralSettingsDaliFunction) {
            getSpinner().setItems(
                *arrayOf(
                    getString(R.string.HY_DaliDimNO),
                    getString(R.string.HY_DaliDimYES)
                )
            )
            initShowInfo(getString(R.string.HY_DaliDimInfo))
        }
        with(viewBinding.tsllGeneralSettingsReElectrify) {
            getSpinner().setItems(
                *arrayOf(
                    getString(R.string.HY_StayOFF),
                    getString(R.string.HY_CustomDimAndCCT),
                    getString(R.string.HY_BeforeNoPowerStatus)
                )
            )
        }
        with(viewBinding.tsllGeneralSettingsOutAutoWay) {
            getSpinner().setItems(
                *arrayOf(
                    getString(R.string.HY_NotAutoExitManual),
                    getString(R.string.HY_CountDown),
                    getString(R.string.HY_AfterT1Exit),
                    getString(R.string.HY_AfterT2Exit),
                    getString(R.string.HY_DetailTime)
                )
            )
        }

        // Both CCT steppers start with the full range from AppGlobalData. setCctAstrict later
        // narrows each one to stay 50 from the other.
        viewBinding.stallMaxMinCctNewConfigMin.setMax(AppGlobalData.NCS_MAX_CCT.toFloat())
        viewBinding.stallMaxMinCctNewConfigMin.setMin(AppGlobalData.NCS_MIN_CCT.toFloat())
        viewBinding.stallMaxMinCctNewConfigMax.setMax(AppGlobalData.NCS_MAX_CCT.toFloat())
        viewBinding.stallMaxMinCctNewConfigMax.setMin(AppGlobalData.NCS_MIN_CCT.toFloat())
    }

    private fun initMotionUi() {
        with(viewBinding.tspllNewConfigMotionAuto) {
            getSpinner().setItems(*arrayOf(getString(R.string.HY_SemiAuto), getString(R.string.HY_Auto)))
        }

        with(viewBinding.tspllNewConfigMotionManualClear) {
            getSpinner().setItems(
                *arrayOf(
                    getString(R.string.HY_ManualPriority),
                    getString(R.string.HY_SensorPriority)
                )
            )
        }

        with(viewBinding.tsllConfigFileSafeLight) {
            getSpinner().setItems(
                *arrayOf(
                    getString(R.string.HY_FloorplanCorridorSafeDimT1),
                    getString(R.string.HY_FloorplanCorridorSafeDimT2)
                )
            )
            initShowInfo(getString(R.string.HY_FloorplanCorridorSafeDimInfo))
        }
    }

    /**
     * Rebuilds the whole motion section from configFile. It runs at start and after every type
     * change, so it must tolerate repeats: fragments are shown, hidden or replaced, and rows move
     * only when they are not already in place.
     */
    private fun refreshMotionUi() {
        // Corridor types always have motion active. activeType is forced to 4 and the switch is
        // hidden, so it cannot be turned off.
        if (configFile!!.isCorridorType) {
            configFile!!.activeType = 4
            viewBinding?.tsllNewConfigMotionOnOff?.setChecked(1)
            viewBinding?.tsllNewConfigMotionOnOff?.visibility = View.GONE
        } else {
            viewBinding?.tsllNewConfigMotionOnOff?.visibility = View.VISIBLE
            if (configFile!!.activeType == 0)
                viewBinding?.tsllNewConfigMotionOnOff?.setChecked(0)
            else
                viewBinding?.tsllNewConfigMotionOnOff?.setChecked(1)
        }
        // hfRange starts at 1, so it is shifted to the bar's zero-based index; a stored 1 selects
        // index 0.
        viewBinding?.tsbllNewConfigMotionHfRange?.setProgressIndex(configFile!!.hfRange - 1)
        viewBinding?.tspllNewConfigMotionAuto?.getSpinner()?.setSelectedIndex(configFile!!.autoType)
        viewBinding?.tspllNewConfigMotionManualClear?.getSpinner()?.setSelectedIndex(configFile!!.manualClear)
        viewBinding?.ttsbllNewConfigMotionT1FadeTime?.setProgressTime(
            configFile!!.t1FadeOnTimeUnit, configFile!!.t1FadeOnTimeSteps
        )
        viewBinding?.ttsbllNewConfigMotionT1Time?.setProgressTime(
            configFile!!.t1TimeUnit, configFile!!.t1TimeSteps
        )
        viewBinding?.ttsbllNewConfigMotionT2FadeTime?.setProgressTime(
            configFile!!.t1FadeOffTimeUnit, configFile!!.t1FadeOffTimeSteps
        )
        viewBinding?.ttsbllNewConfigMotionT2Time?.setProgressTime(
            configFile!!.t2TimeUnit, configFile!!.t2TimeSteps
        )
        // The T1 lightness bar is shown only for scene type 2, but its progress is still loaded
        // for every type.
        if (configFile!!.sceneType == 2)
            viewBinding?.ttsbllNewConfigMotionT1Light?.visibility = View.VISIBLE
        else
            viewBinding?.ttsbllNewConfigMotionT1Light?.visibility = View.GONE
        viewBinding?.ttsbllNewConfigMotionT1Light?.setProgress(configFile!!.t1Lightness)
        viewBinding?.ttsbllNewConfigMotionT2Light?.setProgress(configFile!!.t2Lightness)
        viewBinding?.ttsbllNewConfigMotionT2Cct?.setProgress(configFile!!.t2CCT)
        // Rhythm types take CCT from the rhythm curve. The T1 CCT bar is hidden and the T2 CCT
        // block intercepts touches.
        if (!configFile!!.isRhythmSceneType) {
            viewBinding?.ttsbllNewConfigMotionT1Cct?.visibility = View.VISIBLE
            viewBinding?.llNewConfigMotionT2Cct?.setIntercept(false)
        } else {
            viewBinding?.ttsbllNewConfigMotionT1Cct?.visibility = View.GONE
            viewBinding?.llNewConfigMotionT2Cct?.setIntercept(true)
        }
        viewBinding?.ttsbllNewConfigMotionT1Cct?.setProgress(configFile!!.t1CCT)

        // One transaction covers both fragment containers and is committed once, after both have
        // been handled.
        val ft = supportFragmentManager.beginTransaction()
        if (configFile!!.sceneType == 3) {
            // Show the existing constant setting fragment, or create and add it
            if (mConstantSettingFragment == null || ft.show(mConstantSettingFragment!!) == null) {
                // The points come from the stored curve fields: (curveX1, curveY1), (curveX2,
                // curveY2), (luxOffValue, curveY2), (luxOffValue, 0). For example, curveX2 300,
                // curveY2 80 and luxOffValue 500 give (300, 80), (500, 80), (500, 0) for the last
                // three.
                val points = mutableListOf(
                    LineChartPoint(configFile!!.curveX1.toFloat(), configFile!!.curveY1.toFloat()),
                    LineChartPoint(configFile!!.curveX2.toFloat(), configFile!!.curveY2.toFloat()),
                    LineChartPoint(configFile!!.luxOffValue.toFloat(), configFile!!.curveY2.toFloat()),
                    LineChartPoint(configFile!!.luxOffValue.toFloat(), 0f)
                )
                // Every change to the curve redraws the lux labels of the on and off delay bars
                // from the fragment's points.
                mConstantSettingFragment = ConstantSettingFragment(points, lineValueChangeListener = {
                    setLuxOnTextTitle()
                    setLuxOffTextTitle()
                })
                ft.add(
                    R.id.fl_new_config_motion_constant_interaction,
                    mConstantSettingFragment!!,
                    "mConstantSettingFragment"
                )
            }
        } else {
            // Other types hide the fragment instead of removing it, so its points survive a switch
            // back to type 3 while this screen is open.
            mConstantSettingFragment?.let { ft.hide(it) }
        }

        var rSceneLum: SigThythm? = null
        var rSceneCct: SigThythm? = null
        if (configFile!!.isRhythmSceneType) {
            // For no-constant rhythm types the first curve is lightness, from lightnessRhythm.
            // Otherwise it is lux from luxRhythm: that branch assigns rSceneLum and yields null
            // for rSceneLight. CCT always comes from cctRhythm with the second curve id.
            val rSceneLight: SigThythm? = if (SigScene.isNoConstantRhythm(configFile!!.sceneType)) {
                AppInitUtil.configFilePointToSigThythm(
                    configFile!!.lightnessRhythm,
                    DbDataUtil.SV_T1_SceneID,
                    DbDataUtil.SV_CURVE_1,
                    configFile!!.sceneType,
                    false
                )
            } else {
                rSceneLum = AppInitUtil.configFilePointToSigThythm(
                    configFile!!.luxRhythm,
                    DbDataUtil.SV_T1_SceneID,
                    DbDataUtil.SV_CURVE_1,
                    configFile!!.sceneType,
                    false
                )
                null
            }
            rSceneCct = AppInitUtil.configFilePointToSigThythm(
                configFile!!.cctRhythm,
                DbDataUtil.SV_T1_SceneID,
                DbDataUtil.SV_CURVE_2,
                configFile!!.sceneType,
                true
            )

            // The new scene is stored as configFile.curveScene, where getUpoladConfigFile later
            // reads the three point sets.
            configFile!!.curveScene = SigScene(
                DbDataUtil.SV_T1_SceneID,
                configFile!!.sceneType,
                DbDataUtil.SV_CURVE_1,
                DbDataUtil.SV_CURVE_2,
                rSceneLum,
                rSceneLight,
                rSceneCct
            )
            noConstantRhythmSceneFragment = NoConstantRhythmSceneFragment(
                configFile!!.curveScene,
                false,
                false
            ) { _, _ ->
            }
            // replace puts a fresh fragment into the container on every run, dropping the earlier
            // one and its unsaved edits.
            ft.replace(
                R.id.fl_new_config_motion_rhythm,
                noConstantRhythmSceneFragment!!,
                "noConstantRhythmSceneFragment"
            )
        } else {
            // Non-rhythm types remove the fragment, but the field keeps its reference.
            // getUpoladConfigFile therefore also checks isRhythmSceneType before calling saveData.
            noConstantRhythmSceneFragment?.let { ft.remove(it) }
        }
        // commitAllowingStateLoss does not throw IllegalStateException when it runs after the
        // activity state was saved. In that case the transaction can be lost if the state is later
        // restored.
        ft.commitAllowingStateLoss()

        // Lux min and max bars are shown only for scene type 2. Their progress is set below for
        // every type, because the delay-bar labels read these bar values.
        if (configFile!!.sceneType == 2) {
            viewBinding?.tsbllOnOffConfigFileLuxMin?.visibility = View.VISIBLE
            viewBinding?.tsbllOnOffConfigFileLuxMin?.setProgress(configFile!!.luxMin)
            viewBinding?.tsbllOnOffConfigFileLuxMax?.visibility = View.VISIBLE
        } else {
            viewBinding?.tsbllOnOffConfigFileLuxMin?.visibility = View.GONE
            viewBinding?.tsbllOnOffConfigFileLuxMax?.visibility = View.GONE
        }
        viewBinding?.tsllConfigFileLuxOn?.setChecked(configFile!!.luxOnEnable)
        viewBinding?.tsllConfigFileLuxOff?.setChecked(configFile!!.luxOffEnable)
        // The lux off switch is enabled only while luxOnEnable is 1, the same rule the lux on
        // listener applies.
        viewBinding?.tsllConfigFileLuxOff?.setSwitchEnable(configFile!!.luxOnEnable == 1)

        viewBinding?.tsbllOnOffConfigFileLuxMin?.setProgress(configFile!!.luxMin)
        viewBinding?.tsbllOnOffConfigFileOnDelay?.setLuxTitleAllString(getString(R.string.HY_ONDelay))
        viewBinding?.tsbllOnOffConfigFileLuxMax?.setProgress(configFile!!.luxMax)
        viewBinding?.tsbllOnOffConfigFileOnDelay?.setProgressTime(
            configFile!!.onDelayTimeUnit,
            configFile!!.onDelayTimeSteps
        )
        viewBinding?.tsbllOnOffConfigFileOffDelay?.setProgressTime(
            configFile!!.offDelayTimeUnit,
            configFile!!.offDelayTimeSteps
        )
        viewBinding?.tsbllOnOffConfigFileOffDelay?.setLuxTitleAllString(getString(R.string.HY_OFFDelay))
        // Runs after every bar progress is set, because it reads the lux bar values to build the
        // labels.
        refreshMotionLuxOnOffUi()
        /*
        * Scene types 5 and 9 hide the motion sensor and lux on/off settings;
        * scene types 6 and 8 hide only the motion sensor setting title.
        * */
        if (configFile!!.sceneType == 5 || configFile!!.sceneType == 9) {
            // The arrow is reset together with hiding the body, so the section shows as closed if
            // the title is shown again later.
            viewBinding?.llMotionSensorSettingTitle?.visibility = View.GONE
            viewBinding?.ivMotionSensorSettingTitle?.rotation = 0f
            viewBinding?.llMotionSensorSettingBody?.visibility = View.GONE
            viewBinding?.tsllConfigFileLuxOn?.visibility = View.GONE
            viewBinding?.llConfigFileLuxOn?.visibility = View.GONE
            viewBinding?.tsllConfigFileLuxOff?.visibility = View.GONE
            viewBinding?.llConfigFileLuxOff?.visibility = View.GONE
        } else if (configFile!!.sceneType == 6 || configFile!!.sceneType == 8) {
            viewBinding?.llMotionSensorSettingTitle?.visibility = View.GONE
            viewBinding?.tsllConfigFileLuxOn?.visibility = View.VISIBLE
            viewBinding?.tsllConfigFileLuxOff?.visibility = View.VISIBLE
            viewBinding?.llConfigFileLuxOn?.visibility =
                if (configFile!!.luxOnEnable == 1) View.VISIBLE else View.GONE
            viewBinding?.llConfigFileLuxOff?.visibility =
                if (configFile!!.luxOffEnable == 1) View.VISIBLE else View.GONE
            // Called after the visibility lines above, because refreshLuxOffAndAllView returns
            // early when the lux off switch is GONE.
            refreshLuxOffAndAllView()
        } else {
            viewBinding?.llMotionSensorSettingTitle?.visibility = View.VISIBLE
            viewBinding?.tsllConfigFileLuxOn?.visibility = View.VISIBLE
            viewBinding?.tsllConfigFileLuxOff?.visibility = View.VISIBLE
            viewBinding?.llConfigFileLuxOn?.visibility =
                if (configFile!!.luxOnEnable == 1) View.VISIBLE else View.GONE
            viewBinding?.llConfigFileLuxOff?.visibility =
                if (configFile!!.luxOffEnable == 1) View.VISIBLE else View.GONE
            refreshLuxOffAndAllView()
        }

        /*
        * The lux keep setting is shown only for scene type 4.
        * */
        if (configFile!!.sceneType == 4) {
            viewBinding?.tsbllConfigFileLuxKeep?.visibility = View.VISIBLE
        } else {
            viewBinding?.tsbllConfigFileLuxKeep?.visibility = View.GONE
        }
        // Lux keep progress is loaded even while the bar is hidden, so it is already correct if
        // the type changes to 4.
        viewBinding?.tsbllConfigFileLuxKeep?.setProgress(configFile!!.lux)

        // The safe-light spinner is shown only for corridor types with scene type 2.
        if (configFile!!.isCorridorType && configFile!!.sceneType == 2) {
            viewBinding?.tsllConfigFileSafeLight?.visibility = View.VISIBLE
        } else {
            viewBinding?.tsllConfigFileSafeLight?.visibility = View.GONE
        }
        viewBinding?.tsllConfigFileSafeLight?.getSpinner()?.setSelectedIndex(configFile!!.safeLightingEnable)
        viewBinding?.tsbllNewConfigBasicConstantSpeed?.setProgress(
            configFile!!.speedTimeUnit,
            configFile!!.speedTimeSteps
        )
    }

    // Moves the lux on/off rows between the T1 setting body and the motion sensor trigger section
    private fun refreshLuxOffAndAllView() {
        val tsllConfigFileLuxOn = viewBinding.tsllConfigFileLuxOn
        val tsllConfigFileLuxOff = viewBinding.tsllConfigFileLuxOff
        val llConfigFileLuxOn = viewBinding.llConfigFileLuxOn
        val llConfigFileLuxOff = viewBinding.llConfigFileLuxOff
        // Scene types 6 and 8 place the four lux rows in the T1 body. The loop finds the lux off
        // switch there by identity, so the rows are not added twice. A view with a parent makes
        // addView throw IllegalStateException, so each row is removed from the trigger section
        // first.
        if (configFile!!.sceneType == 6 || configFile!!.sceneType == 8) {
            var intercept = true
            for (i in 0 until viewBinding.llT1SettingBody.childCount) {
                if (viewBinding.llT1SettingBody.getChildAt(i) == tsllConfigFileLuxOff) {
                    intercept = false
                }
            }
            if (intercept) {
                viewBinding.llNewConfigMotionSonsorTriggerOperation.removeView(tsllConfigFileLuxOn)
                viewBinding.llNewConfigMotionSonsorTriggerOperation.removeView(llConfigFileLuxOn)
                viewBinding.llNewConfigMotionSonsorTriggerOperation.removeView(tsllConfigFileLuxOff)
                viewBinding.llNewConfigMotionSonsorTriggerOperation.removeView(llConfigFileLuxOff)
                viewBinding.llT1SettingBody.addView(tsllConfigFileLuxOn)
                viewBinding.llT1SettingBody.addView(llConfigFileLuxOn)
                viewBinding.llT1SettingBody.addView(tsllConfigFileLuxOff)
                viewBinding.llT1SettingBody.addView(llConfigFileLuxOff)
            }
        } else {
            // Other types move the rows back to the trigger section, but only while the lux off
            // switch is visible. Here presence is checked by id rather than by identity.
            if (tsllConfigFileLuxOff.visibility == View.GONE) {
                return
            }
            var containOff = false
            for (i in 0 until viewBinding.llNewConfigMotionSonsorTriggerOperation.childCount) {
                if (viewBinding.llNewConfigMotionSonsorTriggerOperation.getChildAt(i).id == tsllConfigFileLuxOff.id) {
                    containOff = true
                }
            }
            if (containOff) {
                return
            }
            viewBinding.llT1SettingBody.removeView(tsllConfigFileLuxOn)
            viewBinding.llT1SettingBody.removeView(llConfigFileLuxOn)
            viewBinding.llT1SettingBody.removeView(tsllConfigFileLuxOff)
            viewBinding.llT1SettingBody.removeView(llConfigFileLuxOff)
            // Corridor scene type 2 inserts each row at index 0 in reverse order, so they end up
            // first, in the order on switch, on body, off switch, off body. Other types append
            // them at the end.
            if (configFile!!.isCorridorType && configFile!!.sceneType == 2) {
                viewBinding.llNewConfigMotionSonsorTriggerOperation.addView(llConfigFileLuxOff, 0)
                viewBinding.llNewConfigMotionSonsorTriggerOperation.addView(tsllConfigFileLuxOff, 0)
                viewBinding.llNewConfigMotionSonsorTriggerOperation.addView(llConfigFileLuxOn, 0)
                viewBinding.llNewConfigMotionSonsorTriggerOperation.addView(tsllConfigFileLuxOn, 0)
            } else {
                viewBinding.llNewConfigMotionSonsorTriggerOperation.addView(tsllConfigFileLuxOn)
                viewBinding.llNewConfigMotionSonsorTriggerOperation.addView(llConfigFileLuxOn)
                viewBinding.llNewConfigMotionSonsorTriggerOperation.addView(tsllConfigFileLuxOff)
                viewBinding.llNewConfigMotionSonsorTriggerOperation.addView(llConfigFileLuxOff)
            }
        }
    }

    private fun initEmergencyUi() {
        // Discharge spinner positions 0 and 1 are stored as dischargeType. refreshEmergencyUi
        // shows any stored value of 2 or more at position 1.
        viewBinding.tspllConfigFileEmergencyYearCheckStartTime.getSpinner()
            .setItems(getString(R.string.HY_EmergencyCheckSelfChargeFull))
        viewBinding.tspllConfigFileEmergencyYearCheckStartTime.initShowInfo(getString(R.string.HY_EmergencyCheckSelfChargeInfo))

        viewBinding.tspllConfigFileEmergencyYearCheckEndTime.getSpinner()
            .setItems(
                getString(R.string.HY_EmergencyDischargeAccordingSetTime),
                getString(R.string.HY_EmergencyCheckSelfDischargeOver)
            )
        viewBinding.tspllConfigFileEmergencyYearCheckEndTime.initShowInfo(
            getString(
                R.string.HY_EmergencyCheckSelfDischargeInfo
            )
        )
    }

    /**
     * The title is reset first. Without the constant fragment, only the title is shown. Otherwise
     * the x of point 2 becomes the lux value, so 120.7 shows 120 lux.
     */
    private fun setLuxOnTextTitle() {
        viewBinding.tsbllOnOffConfigFileOnDelay.setLuxTitleAllString(
            getString(R.string.HY_ONDelay)
        )
        if (mConstantSettingFragment == null) {
            return
        }
        val points = mConstantSettingFragment!!.getPoint()
        viewBinding.tsbllOnOffConfigFileOnDelay
            .setLuxString((points[2] as LineChartPoint).x.toInt()
                .toString() + " lux")
    }

    /**
     * Uses point 4, the same point whose x getUpoladConfigFile saves as luxOffValue.
     */
    private fun setLuxOffTextTitle() {
        viewBinding.tsbllOnOffConfigFileOffDelay.setLuxTitleAllString(
            getString(R.string.HY_OFFDelay)
        )
        if (mConstantSettingFragment == null) {
            return
        }
        val points = mConstantSettingFragment!!.getPoint()
        viewBinding.tsbllOnOffConfigFileOffDelay
            .setLuxString((points[4] as LineChartPoint).x.toInt()
                .toString() + " lux")
    }

    private fun refreshEmergencySelfCheckDateUi() {
        // The adapter is built once with 12 months in a six-column grid, which gives two rows.
        // Later calls only re-evaluate the lock below.
        if (emergencyMonthSettingAdapter == null) {
            val selfCheckMonths = mutableListOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
            emergencyMonthSettingAdapter = EmergencyMonthSettingAdapter(selfCheckMonths, configFile!!.selfCheckMonth)
            emergencyMonthSettingAdapter!!.setOnItemClickListener { _, _, position ->
                if (((configFile!!.selfCheckMonth shr position * 2) and 3L).toInt() == 2) {
                    setSelfCheckMonth(position, 0x01.toByte())
                } else {
                    setSelfCheckMonth(position, 0x02.toByte())
                }
            }
            viewBinding.rvConfigFileEmergencyMonthSetting.layoutManager =
                GridLayoutManager(this@NewConfigFileActivity, 6)
            viewBinding.rvConfigFileEmergencyMonthSetting.adapter = emergencyMonthSettingAdapter
        }

        // The lock reads both switches rather than configFile, so it must run after a switch's
        // checked state changes.
        if (viewBinding.tsllNewConfigFileDaliEmergencySwitch.isChecked() ||
            viewBinding.tsllNewConfigEmergencySwitch.isChecked()
        ) {
            viewBinding.itllConfigFileEmergencySelfCheckDateSetting.setIntercept(false)
        } else {
            viewBinding.itllConfigFileEmergencySelfCheckDateSetting.setIntercept(true)
        }
    }

    private fun refreshEmergencyUi() {
        viewBinding.tsllNewConfigEmergencySwitch.setChecked(configFile!!.enableEmergency)
        viewBinding.llNewConfigEmergency.setIntercept(configFile!!.enableEmergency == 0)
        // extendEmergencyTime is kept in seconds, as set by getTimeSelectPicker.
        viewBinding.itllConfigFileEmergencyExtendTime.contentText = (TimeStringUtil.getTimeStringFormSecond(configFile!!.extendEmergencyTime.toInt()))
        // Stored values of 2 or more are shown at position 1, the last item.
        viewBinding.tspllConfigFileEmergencyYearCheckEndTime.getSpinner().selectedIndex =
            if (configFile!!.dischargeType < 2) configFile!!.dischargeType else 1
        // Shows half of endYearCheckType: a stored 3 shows 3 * 30 / 60 = 1.5.
        viewBinding.stallConfigFileEmergencyHoldTimeSetting
            .setProgress(StringUtil.saveOnePoint(configFile!!.endYearCheckType * 30 / 60.0f))
        // selfCheckMinute is a total in minutes, built by getSelfTimeSelectPicker from days, hours
        // and minutes.
        viewBinding.itllConfigFileEmergencySelfCheckTime.contentText = (TimeStringUtil.getTimeStringFormMinute(configFile!!.selfCheckMinute.toInt()))
    }

    private fun refreshDaliEmergencyUi() {
        viewBinding.tsllNewConfigFileDaliEmergencySwitch.setChecked(configFile!!.enableDaliEmergency)
        viewBinding.llNewConfigDaliEmergency
            .setIntercept(configFile!!.enableDaliEmergency == 0)
        // Uses the same display rule as the max delay picker: 0 shows 15min, and any other value
        // shows the number with HY_PowerDayUnit.
        viewBinding.tctllConfigFileDaliEmergencyDataTimeMaxTime.setContentText(
            if (configFile!!.maxTestDelay == 0) "15min" else configFile!!.maxTestDelay
                .toString() + getString(R.string.HY_PowerDayUnit)
        )
        // extendDaliEmergencyTime counts 30-second steps (see getExtendsTimeSelectPicker) and is
        // formatted by get05TimeStr.
        viewBinding.itllConfigFileDaliEmergencyExtendTime.contentText = (
            TimeStringUtil.get05TimeStr(
                configFile!!.extendDaliEmergencyTime.toInt()
            )
        )
    }

    // 获取延长时间选择器
    private fun getTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelectDialog == null) {
            val hourList = TimeStringUtil.getHourListOriginal(23)
            val minuteList = TimeStringUtil.getMinuteListOriginal()
            val secondList = TimeStringUtil.getSecondListOriginal()

            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                this, hourList!!, minuteList!!, secondList!!, getString(R.string.HY_EmergencyExtendTime), { options1: Int, options2: Int, options3: Int, _: View? ->
                val totalSeconds = options1 * 3600 + options2 * 60 + options3
                configFile!!.extendEmergencyTime = totalSeconds.toLong()

                // 确保延长时间不为0
                if (configFile!!.extendEmergencyTime == 0L) {
                    configFile!!.extendEmergencyTime = 1L
                }

                refreshEmergencyUi()
            }, changeList = { hour, minute, second ->
                // the time goes out in 16 bits, so 0xFFFF s (18 h 12 min 15 s) is the longest
                if (hour * 3600 + minute * 60 + second > 0xFFFF) {
                    timeSelectDialog!!.setSelectOptions(18, 12, 15)
                }
            })
        }

        // 设置当前选中的时间
        timeSelectDialog!!.setSelectOptions(
            (configFile!!.extendEmergencyTime / 3600).toInt(), // 小时
            (configFile!!.extendEmergencyTime % 3600 / 60.0f).toInt(), // 分钟
            (configFile!!.extendEmergencyTime % 60.0f).toInt() // 秒
        )

        // The returned dialog is already positioned at the stored time. For example, 3725 s opens
        // at 1 h, 2 min, 5 s, so the caller only needs to call show().
        return timeSelectDialog!!
    }

    // 设置月份数据
    private fun setSelfCheckMonth(selectPosition: Int, data: Byte) {
        // Unpacks the 12 two-bit fields into separate bytes, replaces the one at selectPosition,
        // then packs them back. With selfCheckMonth 0b10, position 1 and data 2, the bytes become
        // 2, 2, 0 and so on, and the new value is 0b1010, which is 10. Only single bytes are read
        // or written, so the byte order has no effect.
        if (emergencyMonthSettingAdapter != null) {
            val buffer = ByteBuffer.allocate(12).order(ByteOrder.LITTLE_ENDIAN)
            for (i in 0..11) {
                buffer.put(
                    i, ((configFile!!.selfCheckMonth shr (i * 2) and 3).toInt().toByte())
                )
            }
            buffer.put(selectPosition, data)
            var newData: Long = 0
            for (i in 0..11) {
                newData = newData or ((buffer[i].toLong()) shl (i * 2))
            }
            // The adapter receives the new mask, so its marks match what will be saved.
            configFile!!.selfCheckMonth = newData
            emergencyMonthSettingAdapter!!.refreshNewMonth(configFile!!.selfCheckMonth)
        }
    }

    private fun getSelfTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelfSelectDialog == null) {
            val dayList = TimeStringUtil.getDayListOriginal()
            val hourList = TimeStringUtil.getHourListOriginal()
            val minuteList = TimeStringUtil.getMinuteListOriginal()
            timeSelfSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                this,
                dayList!!,
                hourList!!,
                minuteList!!,
                getString(R.string.HY_EmergencyCheckDayAndTimeSet), { options1: Int, options2: Int, options3: Int, _: View? ->
                val totalMinute = (options1 * 24 * 60 + options2 * 60 + options3 * 1).toLong()
                configFile!!.selfCheckMinute = totalMinute
                refreshEmergencyUi()
            })
        }
        // Reverses the sum: 3075 splits into day 3075 / 1440 = 2, hour 195 / 60 = 3 and minute
        // 3075 % 60 = 15.
        timeSelfSelectDialog!!.setSelectOptions(
            (configFile!!.selfCheckMinute / (24 * 60)).toInt(),
            (configFile!!.selfCheckMinute % (24 * 60) / 60).toInt(),
            (configFile!!.selfCheckMinute % 60 / 1).toInt()
        )
        return timeSelfSelectDialog!!
    }

    private fun refreshMotionLuxOnOffUi() {
        // Scene type 4 shows lux minus and plus 15 around the keep value: 200 gives 185Lux and
        // 215Lux.
        if (configFile!!.sceneType == 4) {
            viewBinding.tsbllOnOffConfigFileOnDelay.setLuxString("${configFile!!.lux - 15}Lux")
            viewBinding.tsbllOnOffConfigFileOffDelay.setLuxString("${configFile!!.lux + 15}Lux")
        } else {
            // Rhythm types show a fixed target text instead of a number.
            if (configFile!!.isRhythmSceneType()) {
                viewBinding.tsbllOnOffConfigFileOnDelay.setLuxString(getString(R.string.HY_TargetLuxLevel))
                viewBinding.tsbllOnOffConfigFileOffDelay.setLuxString(getString(R.string.HY_TargetLuxLevel))
            } else {
                // With min 100 and max 250, the text is (Lux ON + 150), set as the max bar's unit
                // text. The off label is the max bar's content with that same text removed, so the
                // text must be rebuilt before the replace call.
                var text =
                    "(Lux ON + " + (viewBinding.tsbllOnOffConfigFileLuxMax.progress - viewBinding.tsbllOnOffConfigFileLuxMin.progress).toInt() + ")"
                viewBinding.tsbllOnOffConfigFileLuxMax.setContentUnitText(text)
                viewBinding.tsbllOnOffConfigFileOnDelay.setLuxString(viewBinding.tsbllOnOffConfigFileLuxMin.contentStr)
                viewBinding.tsbllOnOffConfigFileOffDelay.setLuxString(viewBinding.tsbllOnOffConfigFileLuxMax.contentStr.replace(text, ""))
            }
        }
    }

    //刷新线型灯、0~10v、负载类型、DALI功能、重新通电
    private fun refreshGeneralSettingsUi() {
        // Selecting by index requires the items filled by initGeneralSettingsUi, which initCreate
        // calls first.
        viewBinding.tsllGeneralSettingsLine.getSpinner().setSelectedIndex(configFile!!.isLinear)
        viewBinding.tsllGeneralSettingsOneTen.getSpinner().setSelectedIndex(configFile!!.loadType10V)
        viewBinding.tsllGeneralSettingsLoadType.getSpinner().setSelectedIndex(configFile!!.loadTypeDali)
        viewBinding.tsllGeneralSettingsDaliFunction.getSpinner().setSelectedIndex(configFile!!.standardDaliDim)
        //刷新最大最小
        refreshMaxMinLightCctUi()
        viewBinding.tsllGeneralSettingsReElectrify.getSpinner().setSelectedIndex(configFile!!.powerOnStatus)
        refreshPowerLightCct()
        viewBinding.tsllGeneralSettingsOutAutoWay.getSpinner().setSelectedIndex(configFile!!.clearManualType)
        //倒计时时长
        viewBinding.tctllGeneralSettingsCountDown.setContentText(
            TimeStringUtil.minuteToTimeStr(configFile!!.clearManualEndTime, "h", "min")
        )
        //晚上到次日固定时间
        viewBinding.tctllGeneralSettingsCustomTime.setContentText(
            TimeStringUtil.minuteToTimeStr(
                configFile!!.clearManualEndTime
            )
        )
        //退出手动结束后动作
        refreshOutManualSelect(configFile!!.clearManualEndAction, true)
        //色温
        visibilityCct()
        //重新通电控件显示
        visibilityPowerOn()
        //退出手动控件显示
        visibilityClearManual()
    }

    //最大最小亮度色温
    private fun refreshMaxMinLightCctUi() {
        // The progresses are set before refreshT1T2MaxMinLight and refreshT1T2MaxMinCct copy the
        // same stored bounds onto the T1 and T2 bars.
        viewBinding.stallMaxMinGeneralSettingsMin.setProgress(configFile!!.minLightness.toFloat())
        viewBinding.stallMaxMinGeneralSettingsMax.setProgress(configFile!!.maxLightness.toFloat())
        setIsLineText()
        viewBinding.stallMaxMinCctNewConfigMin.setProgress(configFile!!.minCCT.toFloat())
        viewBinding.stallMaxMinCctNewConfigMax.setProgress(configFile!!.maxCCT.toFloat())
        refreshT1T2MaxMinLight()
        refreshT1T2MaxMinCct()
    }

    //刷新“重新通电”展示模块【亮度，色温】
    private fun refreshPowerLightCct() {
        // Corridor types hide both the power-on row and the exit-manual settings block.
        // visibilityClearManual applies the same corridor rule to that block.
        if (configFile!!.isCorridorType()) { //走廊类型 不支持
            viewBinding.lltsllGeneralSettingsReElectrify.visibility = View.GONE
            viewBinding.llGeneralSettingsOutSetting.visibility = View.GONE
        } else { //其他支持
            viewBinding.lltsllGeneralSettingsReElectrify.visibility = View.VISIBLE
            refreshPowerLight()
            refreshPowerCct()
        }
    }


    /**
     * The T1 and T2 lightness bars are limited to the configured min and max lightness, so their
     * stored values stay within that range.
     */
    private fun refreshT1T2MaxMinLight() {
        viewBinding.ttsbllNewConfigMotionT1Light.setMin(configFile!!.minLightness.toFloat())
        viewBinding.ttsbllNewConfigMotionT2Light.setMin(configFile!!.minLightness.toFloat())
        viewBinding.ttsbllNewConfigMotionT1Light.max = configFile!!.maxLightness.toFloat()
        viewBinding.ttsbllNewConfigMotionT2Light.max = configFile!!.maxLightness.toFloat()
    }

    /**
     * The T1 and T2 CCT bars are limited to the configured CCT range.
     */
    private fun refreshT1T2MaxMinCct() {
        viewBinding.ttsbllNewConfigMotionT1Cct.setMin(configFile!!.minCCT.toFloat())
        viewBinding.ttsbllNewConfigMotionT2Cct.setMin(configFile!!.minCCT.toFloat())
        viewBinding.ttsbllNewConfigMotionT1Cct.max = configFile!!.maxCCT.toFloat()
        viewBinding.ttsbllNewConfigMotionT2Cct.max = configFile!!.maxCCT.toFloat()
    }

    /**
     * The power-on lightness bar gets the configured range, then the stored powerOnLightness.
     */
    private fun refreshPowerLight() {
        val configFile = configFile!!
        val minLightness = configFile.minLightness
        val maxLightness = configFile.maxLightness
        val powerOnLightness = configFile.powerOnLightness
        viewBinding.tsbllGeneralSettingsCustomLight.setMin(minLightness.toFloat())
        viewBinding.tsbllGeneralSettingsCustomLight.max = maxLightness.toFloat()
        viewBinding.tsbllGeneralSettingsCustomLight.setProgress(powerOnLightness)
    }

    private fun refreshPowerCct() {
        val configFile = configFile!!
        val cctView = viewBinding.tsbllGeneralSettingsCustomCct
        // The power-on CCT bar is visible only for load type 1, dim and CCT.
        cctView.setVisibility(if (configFile.loadTypeDali == 1) View.VISIBLE else View.GONE)
        val cctViewMin = viewBinding.tsbllGeneralSettingsCustomCct
        cctViewMin.setMin(configFile.minCCT.toFloat())
        val cctViewMax = viewBinding.tsbllGeneralSettingsCustomCct
        cctViewMax.max = configFile.maxCCT.toFloat()
        // Clamp the power-on CCT into the configured range
        if (configFile.powerOnCCT < configFile.minCCT) {
            // With min 2700 and max 6500, a powerOnCCT of 2000 becomes 2700 and 7000 becomes 6500.
            // The clamp writes into configFile, so the corrected value is the one saved.
            configFile.powerOnCCT = configFile.minCCT
        }
        if (configFile.powerOnCCT > configFile.maxCCT) {
            configFile.powerOnCCT = configFile.maxCCT
        }
        val cctViewProgress = viewBinding.tsbllGeneralSettingsCustomCct
        cctViewProgress.setProgress(configFile.powerOnCCT)
    }

    /**
     * Each stepper's limit follows the other stepper's value. With max 80, min can go up to 79;
     * with min 10, max can go down to 11.
     */
    private fun setLightAstrict() {
        val minView = viewBinding.stallMaxMinGeneralSettingsMin
        minView.setMax((configFile!!.maxLightness - 1).toFloat())
        val maxView = viewBinding.stallMaxMinGeneralSettingsMax
        maxView.setMin((configFile!!.minLightness + 1).toFloat())
    }

    /**
     * Same rule as lightness, with a gap of 50: max 6500 lets min go up to 6450, and min 2700 lets
     * max go down to 2750.
     */
    private fun setCctAstrict() {
        val minView = viewBinding.stallMaxMinCctNewConfigMin
        minView.setMax((configFile!!.maxCCT - 50).toFloat())
        val maxView = viewBinding.stallMaxMinCctNewConfigMax
        maxView.setMin((configFile!!.minCCT + 50).toFloat())
    }

    private fun visibilityCct() {
        // Load type 0 hides the CCT range steppers; any other value shows them.
        if (configFile!!.loadTypeDali == 0) {
            viewBinding.stallMaxMinCctNewConfigMin.visibility = View.GONE
            viewBinding.stallMaxMinCctNewConfigMax.visibility = View.GONE
        } else {
            viewBinding.stallMaxMinCctNewConfigMin.visibility = View.VISIBLE
            viewBinding.stallMaxMinCctNewConfigMax.visibility = View.VISIBLE
        }
    }

    /**
     * The custom lightness and CCT row is shown only for powerOnStatus 1.
     */
    private fun visibilityPowerOn() {
        val llGeneralSettingsLightCct = viewBinding.llGeneralSettingsLightCct
        llGeneralSettingsLightCct.visibility =
            if (configFile!!.powerOnStatus == 1) View.VISIBLE else View.GONE
    }

    private fun visibilityClearManual() {
        val countDownView = viewBinding.tctllGeneralSettingsCountDown
        // Mode 1 shows the countdown field and mode 4 the fixed-time field. The surrounding block
        // is shown only for non-corridor types in one of those modes.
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
        // The picker is built once, so its starting time is clearManualEndTime at the first
        // opening. A picked time is stored as minutes since midnight, so 1:30 stores 90, and both
        // time fields are redrawn with it.
        if (timePickerView == null) {
            timePickerView = TimePickerUtil.getMinSelectPicker(
                this,
                configFile!!.clearManualEndTime
            ) { date, view ->
                val calendar = Calendar.getInstance()
                calendar.time = date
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

    /**
     * Shows the check mark for one end action and stores the index in clearManualEndAction. When
     * refreshGeneralSettingsUi calls it, it writes back the stored value.
     */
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
        configFile!!.clearManualEndAction = index
    }

    private fun getExtendsTimeSelectPicker(): OptionsPickerView<String> {
        // The stored value counts 30-second steps: 120 per hour plus the minute column index. The
        // hour column goes up to 2.
        if (extendsTimeSelectDialog == null) {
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

                    viewBinding.itllConfigFileDaliEmergencyExtendTime.contentText = (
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
        // Converts the stored steps back to seconds to position the picker. For example, 255 gives
        // 7650 s, which is hour 2, minute index (450 / 60) * 2 = 15 and second 30.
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
        // A RESULT_OK from anything started under REQUEST_DEFAULE_CODE, such as the file list, is
        // passed on to this screen's caller, and this screen closes.
        if (requestCode == REQUEST_DEFAULE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun setIsLineText() {}
    /**
     * Every section starts open with its arrow at 90 degrees, the open state
     * settingViewOnclickListener checks for when toggling.
     */
    private fun initAllSettingView() {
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

    /**
     * Exposes the same toggle listener wired to every section title in initAllSettingView.
     */
    fun getSettingViewOnclickListener() =settingViewOnclickListener
}
