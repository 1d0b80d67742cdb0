package com.lanlelix.sig.setting.configfile.newfile

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.bigkoo.pickerview.view.OptionsPickerView
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ConfigFileRoomBean
import com.lanlelix.sig.databinding.ActivityNewConfigFileBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.setting.configfile.list.ConfigFileListActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.widget.SubTextAddLinearLayout
import com.lanlelix.sig.widget.TextScopeSeekBarLL
import com.lanlelix.sig.widget.TextSeekBarLL
import com.lanlelix.sig.widget.TextSeekScaleBarLL
import com.warkiz.widget.SeekParams
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.transformer.DialogTransformer
import no.nordicsemi.android.meshprovisioner.table.ConfigFile

class NewConfigFileActivity : BaseActivity<ActivityNewConfigFileBinding>() {
    companion object {
        fun goNewConfigFileActivity(activity: Activity, configFileRoomBean: ConfigFileRoomBean, editType: Int) {
            val intent = Intent(activity, NewConfigFileActivity::class.java).apply {
                // The cast selects the Parcelable overload of putExtra. The bean is stored under
                // "configFileRoomBean" and the edit mode under "editType".
                putExtra("configFileRoomBean", configFileRoomBean as Parcelable) //配置文件数据
                putExtra("editType", editType)
            }
            // Started for a result with REQUEST_DEFAULE_CODE, so the caller can react when editing
            // finishes.
            activity.startActivityForResult(intent, REQUEST_DEFAULE_CODE)
        }
    }

    private var maxTimeSelectDialog: OptionsPickerView<String>? = null
    private var configFileRoomBean: ConfigFileRoomBean? = null
    internal var editType = 0
    private var configFile: ConfigFile? = null

    /**
     * Every listener dereferences configFile with !!, so it must be assigned before the user can
     * touch any control, or the first event throws.
     */
    override fun setListener() {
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
                    // The list index is mapped to a (configType, sceneType) pair, so the item
                    // order above and these branches must change together. Indices 0 and 1 give
                    // configType 2 and the rest give configType 1. sceneType does not follow the
                    // index: index 5 stores 6 and index 6 stores 5.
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
                // Both fields are set before the label is built, because the name is looked up
                // from sceneType and isCorridorType.
                viewBinding.tctllGeneralSettingsConfigType.setContentText(
                    DbDataUtil.getSceneTypeName(
                        configFile!!.sceneType,
                        configFile!!.isCorridorType
                    )
                )
                // These refreshes run after the new type is stored, so the power, CCT and motion
                // sections are drawn from the chosen profile.
                refreshPowerLightCct()
                refreshMotionUi()
            }
        }
        // Spinner positions are stored as raw values, so the item order of each spinner defines
        // its encoding.
        viewBinding.tsllGeneralSettingsLine.spinner.setOnItemSelectedListener { view, position, id, item ->
            configFile!!.isLinear = position
            refreshPowerLight()
        }
        viewBinding.tsllGeneralSettingsOneTen.spinner.setOnItemSelectedListener { view, position, id, item ->
            configFile!!.loadType10V = position
        }
        // visibilityCct runs before refreshPowerCct, so the CCT rows are shown or hidden before
        // their power values are refreshed.
        viewBinding.tsllGeneralSettingsLoadType.spinner.setOnItemSelectedListener { view, position, id, item ->
            configFile!!.loadTypeDali = position
            visibilityCct()
            refreshPowerCct()
        }
        viewBinding.tsllGeneralSettingsDaliFunction.spinner.setOnItemSelectedListener { view, position, id, item ->
            configFile!!.standardDaliDim = position
        }
        viewBinding.stallMaxMinGeneralSettingsMin.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                refreshPowerLight()
                refreshT1T2MaxMinLight()
            }

            override fun valueChangeScale(scale: Float) {
            }

            // The model is updated on every change, but the heavier power and T1/T2 refreshes wait
            // for valueChangeStop. value.toInt() truncates, so 12.9 stores 12.
            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                getConfigFile()!!.minLightness = value.toInt()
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
                getConfigFile()!!.maxLightness = value.toInt()
                setLightAstrict()
                setIsLineText()
            }
        })
        viewBinding.stallMaxMinCctNewConfigMin.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                refreshPowerCct()
                refreshT1T2MaxMinCct()
            }

            override fun valueChangeScale(scale: Float) {
            }

            // CCT limits follow the same split. The field and its constraint update live, and the
            // power and T1/T2 refreshes run on stop.
            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                getConfigFile()!!.minCCT = value.toInt()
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
                getConfigFile()!!.maxCCT = value.toInt()
                setCctAstrict()
            }
        })
        viewBinding.tsllGeneralSettingsReElectrify.spinner.setOnItemSelectedListener { view, position, id, item ->
            configFile!!.powerOnStatus = position
            visibilityPowerOn()
        }
        viewBinding.tsbllGeneralSettingsCustomLight.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            // The value is written only when the drag ends, so intermediate positions are never
            // stored.
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                getConfigFile()!!.powerOnLightness = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.tsbllGeneralSettingsCustomCct.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                getConfigFile()!!.powerOnCCT = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.tsllGeneralSettingsOutAutoWay.spinner.setOnItemSelectedListener { view, position, id, item ->
            configFile!!.clearManualType = position
            visibilityClearManual()
        }

        viewBinding.tctllGeneralSettingsCountDown.setOnClickListener { selectTime() }
        viewBinding.tctllGeneralSettingsCustomTime.setOnClickListener { selectTime() }
        // The three manual-exit rows pass 0, 1 and 3. These rows never select 2.
        viewBinding.llGeneralSettingsOutManualClose.setOnClickListener {
            refreshOutManualSelect(0)
        }
        viewBinding.llGeneralSettingsOutManualOpen.setOnClickListener {
            refreshOutManualSelect(1)
        }
        viewBinding.llGeneralSettingsOutManualKeep.setOnClickListener {
            refreshOutManualSelect(3)
        }
        // 4 means motion is active and 0 means it is off. The motion settings block intercepts
        // touches while the switch is off.
        viewBinding.tsllNewConfigMotionOnOff.setOnCheckedChangeListener { switchView, isChecked ->
            configFile!!.activeType = if (isChecked) 4 else 0
            viewBinding.itllNewConfigMotionSetting.setIntercept(!isChecked)
        }
        viewBinding.tspllNewConfigMotionAuto.spinner.setOnItemSelectedListener { view, position, id, item ->
            configFile!!.autoType = position
        }
        viewBinding.tsbllNewConfigMotionHfRange.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                // The stored range is one above the seek progress. Progress 0 stores 1 and
                // progress 4 stores 5.
                getConfigFile()!!.hfRange = (textSeekBarLL.progress + 1)
            }
        })
        viewBinding.tspllNewConfigMotionManualClear.spinner.setOnItemSelectedListener { view, position, id, item ->
            configFile!!.manualClear = position
        }
        // Lux-off depends on lux-on. Turning lux-on off unchecks and disables the lux-off switch
        // and forces luxOffEnable to 0. Turning it back on restores the lux-off rows from the
        // stored flag.
        viewBinding.tsllConfigFileLuxOn.setOnCheckedChangeListener { switchView, isChecked ->
            viewBinding.llConfigFileLuxOn.visibility = if (isChecked) View.VISIBLE else View.GONE
            configFile!!.luxOnEnable = if (isChecked) 1 else 0
            if (isChecked) {
                viewBinding.llConfigFileLuxOff.visibility =
                    if (configFile!!.luxOffEnable == 1) View.VISIBLE else View.GONE
                viewBinding.tsllConfigFileLuxOff.setSwitchEnable(true)
            } else {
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
        // The lux max and lux min bars share one listener. The on-delay and off-delay bars each
        // have their own.
        viewBinding.tsbllOnOffConfigFileLuxMax.setOnTextSeekBarChangeListener(onTextSeekBarChangeListener)
        viewBinding.tsbllOnOffConfigFileLuxMin.setOnTextSeekBarChangeListener(onTextSeekBarChangeListener)
        viewBinding.tsbllOnOffConfigFileOnDelay.setOnTimeTextSeekBarChangeListener(onOnTimeTextSeekBarChangeListener)
        viewBinding.tsbllOnOffConfigFileOffDelay.setOnTimeTextSeekBarChangeListener(onOffTimeTextSeekBarChangeListener)
        viewBinding.tsbllNewConfigBasicConstantSpeed.setOnSeekBarListener(object :
            TextScopeSeekBarLL.OnTextScopeSeekBarChangeListener {
            // Time unit and step count are always written together as one speed setting.
            override fun onProgressChanged(progress: Int, timeUnit: Int, timeStep: Int) {
                getConfigFile()!!.speedTimeUnit = timeUnit
                getConfigFile()!!.speedTimeSteps = timeStep
            }

        })
        viewBinding.tsbllConfigFileLuxKeep.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            // Lux is written both while seeking and on release, so the on/off lux view tracks the
            // thumb live.
            override fun onSeeking(seekParams: SeekParams) {
                getConfigFile()!!.lux = seekParams.progress
                refreshMotionLuxOnOffUi()
            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                getConfigFile()!!.lux = textSeekBarLL.progress.toInt()
                refreshMotionLuxOnOffUi()
            }
        })
        // One listener serves all four T1/T2 time bars.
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
                getConfigFile()!!.t1Lightness = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.ttsbllNewConfigMotionT2Light.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                getConfigFile()!!.t2Lightness = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.ttsbllNewConfigMotionT1Cct.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                getConfigFile()!!.t1CCT = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.ttsbllNewConfigMotionT2Cct.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                getConfigFile()!!.t2CCT = textSeekBarLL.progress.toInt()
            }
        })
        viewBinding.tsllConfigFileSafeLight.spinner.setOnItemSelectedListener { view, position, id, item ->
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
        viewBinding.tspllConfigFileEmergencyYearCheckStartTime.spinner.setOnItemSelectedListener { view, position, id, item ->
        }

        viewBinding.tspllConfigFileEmergencyYearCheckEndTime.spinner.setOnItemSelectedListener { view, position, id, item ->
            configFile!!.dischargeType = position
        }
        viewBinding.stallConfigFileEmergencyHoldTimeSetting.setOnValueChange(object :
            SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
            }

            override fun valueChangeScale(scale: Float) {
            }

            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                // The stepper value is doubled and truncated toward zero. 1.5 stores 3 and 1.25
                // stores 2.
                getConfigFile()!!.endYearCheckType = (value * 2).toInt()
            }
        })
        viewBinding.itllConfigFileEmergencySelfCheckTime.setOnClickListener { getSelfTimeSelectPicker().show() }
        //dali应急灯
        viewBinding.tsllNewConfigFileDaliEmergencySwitch.setOnCheckedChangeListener { switchView, isChecked ->
            viewBinding.llNewConfigDaliEmergency.setIntercept(!isChecked)
            if (isChecked) {
                configFile!!.enableDaliEmergency = 1
            } else {
                configFile!!.enableDaliEmergency = 0
            }
            refreshEmergencySelfCheckDateUi()
        }
        viewBinding.itllConfigFileDaliEmergencyExtendTime.setOnClickListener { getExtendsTimeSelectPicker().show() }
        viewBinding.tctllConfigFileDaliEmergencyDataTimeMaxTime.setOnClickListener {
            // The picker is built once and reused. Its callback reads configFile when it fires,
            // not when it is built, so a later change of configFile is still honoured.
            if (maxTimeSelectDialog == null) {
                val maxTimeList = mutableListOf<String>()
                // Index 0 is shown as "15min" and every other index as its own number, so the list
                // index equals the stored maxTestDelay. With 256 entries the valid range is
                // 0..255; picking the sixth entry stores 5 and displays "5" followed by the day
                // unit.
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
            // Preselection passes maxTestDelay straight through as a list index, which only works
            // while index and value stay equal as built above.
            maxTimeSelectDialog!!.setSelectOptions(configFile!!.maxTestDelay)
            maxTimeSelectDialog!!.show()
        }
        viewBinding.tvConfigFileChangeFile.setOnClickListener {
            // configFileRoomBean must have been set, or this throws.
            ConfigFileListActivity.goConfigFileListActivity(this@NewConfigFileActivity, configFileRoomBean!!)
        }
        //保存按钮
        viewBinding.tvConfigFileChangeEditOrSave.setOnClickListener {
            // The button's current text is the mode flag. When it reads the Save string the config
            // is saved; any other text switches the page to edit mode.
            if (viewBinding.tvConfigFileChangeEditOrSave.text == getString(R.string.HY_Save)) {
                // An existing config is updated, except when editType is 4
                val observable = if (configFile != null && configFile!!.configId > 0L && editType != 4) {
                    // Both branches upload the result of getUpoladConfigFile(); they differ only
                    // in the endpoint. A null configFile or a configId of 0 or less takes the add
                    // path.
                    HttpCall.getService().updateConfig(getUpoladConfigFile())
                } else {
                    HttpCall.getService().addConfig(getUpoladConfigFile())
                }
                // Network errors are handled by NetTransformer, and a progress dialog is tied to
                // this activity by DialogTransformer; ConfigSaveObserver receives the result.
                observable
                    .compose(NetTransformer.transformer())
                    .compose(DialogTransformer(this@NewConfigFileActivity))
                    .subscribe(ConfigSaveObserver(this@NewConfigFileActivity))
            } else {
                refreshOkBtn(2)
            }
        }
    }
}
