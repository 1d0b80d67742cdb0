package com.lanlelix.sig.setting.configfile.newfile

import android.view.View
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityNewConfigFileBinding
import com.lanlelix.sig.scene.create.typesetting.ConstantSettingFragment
import com.lanlelix.sig.scene.create.typesetting.NoConstantRhythmSceneFragment
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import no.nordicsemi.android.meshprovisioner.table.ConfigFile
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigThythm

class NewConfigFileActivity : BaseActivity<ActivityNewConfigFileBinding>() {

    private var configFile: ConfigFile? = null
    private var mConstantSettingFragment: ConstantSettingFragment? = null
    private var noConstantRhythmSceneFragment: NoConstantRhythmSceneFragment? = null

    /**
     * Every step dereferences configFile with !!, so this must only run after configFile is set,
     * or it throws.
     */
    private fun refreshMotionUi() {
        if (configFile!!.isCorridorType) {
            // Corridor files always use activeType 4. The motion switch is forced on and hidden so
            // it cannot be turned off.
            configFile!!.activeType = 4
            viewBinding?.tsllNewConfigMotionOnOff?.isChecked = 1
            viewBinding?.tsllNewConfigMotionOnOff?.visibility = View.GONE
        } else {
            viewBinding?.tsllNewConfigMotionOnOff?.visibility = View.VISIBLE
            if (configFile!!.activeType == 0)
                viewBinding?.tsllNewConfigMotionOnOff?.isChecked = 0
            else
                viewBinding?.tsllNewConfigMotionOnOff?.isChecked = 1
        }
        // hfRange is stored 1-based and progressIndex is 0-based, so hfRange 1 selects index 0.
        viewBinding?.tsbllNewConfigMotionHfRange?.progressIndex = configFile!!.hfRange - 1
        viewBinding?.tspllNewConfigMotionAuto?.spinner?.setSelectedIndex(configFile!!.autoType)
        viewBinding?.tspllNewConfigMotionManualClear?.spinner?.setSelectedIndex(configFile!!.manualClear)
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
        if (configFile!!.sceneType == 2)
            viewBinding?.ttsbllNewConfigMotionT1Light?.visibility = View.VISIBLE
        else
            viewBinding?.ttsbllNewConfigMotionT1Light?.visibility = View.GONE
        // The values are written even when the view is hidden, so switching scene type later still
        // shows the stored numbers.
        viewBinding?.ttsbllNewConfigMotionT1Light?.progress = configFile!!.t1Lightness
        viewBinding?.ttsbllNewConfigMotionT2Light?.progress = configFile!!.t2Lightness
        viewBinding?.ttsbllNewConfigMotionT2Cct?.progress = configFile!!.t2CCT
        // For rhythm scenes the CCT follows the rhythm curve. T1 CCT is hidden and the T2 CCT
        // container gets setIntercept(true).
        if (!configFile!!.isRhythmSceneType) {
            viewBinding?.ttsbllNewConfigMotionT1Cct?.visibility = View.VISIBLE
            viewBinding?.llNewConfigMotionT2Cct?.setIntercept(false)
        } else {
            viewBinding?.ttsbllNewConfigMotionT1Cct?.visibility = View.GONE
            viewBinding?.llNewConfigMotionT2Cct?.setIntercept(true)
        }
        viewBinding?.ttsbllNewConfigMotionT1Cct?.progress = configFile!!.t1CCT

        val ft = supportFragmentManager.beginTransaction()
        if (configFile!!.sceneType == 3) {
            // Show the existing constant setting fragment, or create and add it
            if (mConstantSettingFragment == null || ft.show(mConstantSettingFragment!!) == null) {
                // The curve ends with a flat segment at curveY2 out to luxOffValue, then a
                // vertical drop to 0. For example, luxOffValue 500 and curveY2 80 give (500, 80)
                // then (500, 0).
                val points = mutableListOf(
                    LineChartPoint(configFile!!.curveX1, configFile!!.curveY1),
                    LineChartPoint(configFile!!.curveX2, configFile!!.curveY2),
                    LineChartPoint(configFile!!.luxOffValue, configFile!!.curveY2),
                    LineChartPoint(configFile!!.luxOffValue, 0f)
                )
                // Touching the chart refreshes both lux titles so they track the dragged points.
                mConstantSettingFragment = ConstantSettingFragment(points, touchDown = {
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
            // The fragment is hidden, not removed, so its instance and points are kept when
            // sceneType returns to 3.
            mConstantSettingFragment?.let { ft.hide(it) }
        }

        // Only one of rSceneLum and rSceneLight is set, depending on the rhythm kind. The other
        // stays null.
        var rSceneLum: SigThythm? = null
        var rSceneCct: SigThythm? = null
        if (configFile!!.isRhythmSceneType) {
            val rSceneLight: SigThythm? = if (SigScene.isNoConstantRhythm(configFile!!.sceneType)) {
                AppInitUtil.configFilePointToSigThythm(
                    configFile!!.lightnessRhythm,
                    DbDataUtil.getSV_T1_SceneID(),
                    DbDataUtil.getSV_CURVE_1(),
                    configFile!!.sceneType,
                    false
                )
            } else {
                // The lux curve is assigned as a side effect here, and this branch yields null for
                // rSceneLight.
                rSceneLum = AppInitUtil.configFilePointToSigThythm(
                    configFile!!.luxRhythm,
                    DbDataUtil.getSV_T1_SceneID(),
                    DbDataUtil.getSV_CURVE_1(),
                    configFile!!.sceneType,
                    false
                )
                null
            }
            // The CCT curve uses curve ID 2 and passes true, unlike the lux and lightness curves.
            rSceneCct = AppInitUtil.configFilePointToSigThythm(
                configFile!!.cctRhythm,
                DbDataUtil.getSV_T1_SceneID(),
                DbDataUtil.getSV_CURVE_2(),
                configFile!!.sceneType,
                true
            )

            // curveScene is rebuilt and overwritten on every refresh from the current rhythm point
            // lists.
            configFile!!.curveScene = SigScene(
                DbDataUtil.getSV_T1_SceneID(),
                configFile!!.sceneType,
                DbDataUtil.getSV_CURVE_1(),
                DbDataUtil.getSV_CURVE_2(),
                rSceneLum,
                rSceneLight,
                rSceneCct
            )
            // A new fragment is built on each refresh, and replace swaps out any earlier instance.
            // Its callback ignores both arguments.
            noConstantRhythmSceneFragment = NoConstantRhythmSceneFragment(
                configFile!!.curveScene,
                false,
                false
            ) { _, _ ->
            }
            ft.replace(
                R.id.fl_new_config_motion_rhythm,
                noConstantRhythmSceneFragment!!,
                "noConstantRhythmSceneFragment"
            )
        } else {
            noConstantRhythmSceneFragment?.let { ft.remove(it) }
        }
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // change can be lost on restore.
        ft.commitAllowingStateLoss()

        if (configFile!!.sceneType == 2) {
            viewBinding?.tsbllOnOffConfigFileLuxMin?.visibility = View.VISIBLE
            viewBinding?.tsbllOnOffConfigFileLuxMin?.progress = configFile!!.luxMin
            viewBinding?.tsbllOnOffConfigFileLuxMax?.visibility = View.VISIBLE
        } else {
            viewBinding?.tsbllOnOffConfigFileLuxMin?.visibility = View.GONE
            viewBinding?.tsbllOnOffConfigFileLuxMax?.visibility = View.GONE
        }
        viewBinding?.tsllConfigFileLuxOn?.isChecked = configFile!!.luxOnEnable
        viewBinding?.tsllConfigFileLuxOff?.isChecked = configFile!!.luxOffEnable
        // Lux off can only be toggled while lux on is enabled (== 1).
        viewBinding?.tsllConfigFileLuxOff?.isSwitchEnable = configFile!!.luxOnEnable == 1

        // luxMin is written again here, so it is set even when the lux min row is hidden.
        viewBinding?.tsbllOnOffConfigFileLuxMin?.progress = configFile!!.luxMin
        viewBinding?.tsbllOnOffConfigFileOnDelay?.setLuxTitleAllString(getString(R.string.HY_ONDelay))
        viewBinding?.tsbllOnOffConfigFileLuxMax?.progress = configFile!!.luxMax
        viewBinding?.tsbllOnOffConfigFileOnDelay?.setProgressTime(
            configFile!!.onDelayTimeUnit,
            configFile!!.onDelayTimeSteps
        )
        viewBinding?.tsbllOnOffConfigFileOffDelay?.setProgressTime(
            configFile!!.offDelayTimeUnit,
            configFile!!.offDelayTimeSteps
        )
        viewBinding?.tsbllOnOffConfigFileOffDelay?.setLuxTitleAllString(getString(R.string.HY_OFFDelay))
        refreshMotionLuxOnOffUi()
        /*
        * Scene types 5 and 9 hide the motion sensor and lux on/off settings;
        * scene types 6 and 8 hide only the motion sensor setting title.
        * */
        if (configFile!!.sceneType == 5 || configFile!!.sceneType == 9) {
            viewBinding?.llMotionSensorSettingTitle?.visibility = View.GONE
            // The title arrow is reset to collapsed while the section is hidden.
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
        viewBinding?.tsbllConfigFileLuxKeep?.progress = configFile!!.lux

        if (configFile!!.isCorridorType && configFile!!.sceneType == 2) {
            viewBinding?.tsllConfigFileSafeLight?.visibility = View.VISIBLE
        } else {
            viewBinding?.tsllConfigFileSafeLight?.visibility = View.GONE
        }
        // safeLightingEnable is used directly as the spinner index.
        viewBinding?.tsllConfigFileSafeLight?.spinner?.setSelectedIndex(configFile!!.safeLightingEnable)
        viewBinding?.tsbllNewConfigBasicConstantSpeed?.setProgress(
            configFile!!.speedTimeUnit,
            configFile!!.speedTimeSteps
        )
    }
}
