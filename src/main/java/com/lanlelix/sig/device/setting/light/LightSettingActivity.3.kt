package com.lanlelix.sig.device.setting.light

import android.text.TextUtils
import android.view.View
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.databinding.ActivityLightSettingBinding
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.TextContentTextLL
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import kotlin.math.max

class LightSettingActivity : BaseActivity<ActivityLightSettingBinding>() {

    /**
     * Every refresh method dereferences this and lightElement with !!, so both must be set before
     * any of them runs, or it throws a NullPointerException.
     */
    private var selectNode: SigNode? = null // 当前选中的节点
    private var lightElement: LightElement? = null // 灯element

    private var motionSensorParamBean: LightMotionSensorParamBean? = null


    fun refreshRGBWView() {
        // RGB views are shown only when all three hold: CCT config, isNCS == 1, and hasRGB above
        // zero.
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
        viewBinding.btsllLightSettingMotionSensor.setSelectPosition(motionSensorParamBean!!.activeType.toInt())
        // An activeType of 0 hides the whole parameter body but still selects position 0 above.
        viewBinding.llLightSettingMotionSensorBody.visibility = if (motionSensorParamBean!!.activeType.toInt() == 0) View.GONE else View.VISIBLE
        viewBinding.tspllLightSettingMotionSensorAuto.spinner.setSelectedIndex(motionSensorParamBean!!.autoType.toInt())
        viewBinding.tspllLightSettingMotionSensorManualClear.spinner.setSelectedIndex(motionSensorParamBean!!.manualClear.toInt())
        viewBinding.ttsbllLightSettingMotionSensorT1FadeOnTime.setProgressTime(motionSensorParamBean!!.t1FadeOnTimeUnit.toInt(), motionSensorParamBean!!.t1FadeOnTimeSteps.toInt())
        viewBinding.ttsbllLightSettingMotionSensorT1Time.setProgressTime(motionSensorParamBean!!.t1TimeUnit.toInt(), motionSensorParamBean!!.t1TimeSteps.toInt())
        viewBinding.ttsbllLightSettingMotionSensorT1FadeOffTime.setProgressTime(motionSensorParamBean!!.t1FadeOffTimeUnit.toInt(), motionSensorParamBean!!.t1FadeOffTimeSteps.toInt())
        viewBinding.ttsbllLightSettingMotionSensorT2Time.setProgressTime(motionSensorParamBean!!.t2TimeUnit.toInt(), motionSensorParamBean!!.t2TimeSteps.toInt())
        setSceneName(viewBinding.tctllLightSettingMotionSensorT1Scene1, motionSensorParamBean!!.t1Scene1)
        setSceneName(viewBinding.tctllLightSettingMotionSensorT1Scene2, motionSensorParamBean!!.t1Scene2)
        setSceneName(viewBinding.tctllLightSettingMotionSensorT2Scene1, motionSensorParamBean!!.t2Scene1)
        setSceneName(viewBinding.tctllLightSettingMotionSensorT2Scene2, motionSensorParamBean!!.t2Scene2)
    }

    private fun setSceneName(tctll: TextContentTextLL, sceneId: Int) {
        val sceneName = DbDataUtil.getSceneName(sceneId)
        // An empty or missing scene name keeps whatever text the row already shows.
        if (!TextUtils.isEmpty(sceneName)) {
            tctll.setContentText(sceneName)
        }
    }

    private fun refreshOnOffFromLightElement() {
        viewBinding.icbLightSettingNodeOpen.setChecked(lightElement!!.onOff == 1)
        // When off, the stored lightness and CCT are not shown. Both bars sit at their minimum.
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
        // The linear scale is used for isNCS == 1, or for isNCS == 0 with isLinear == 1. Any other
        // combination uses the log scale.
        if (selectNode!!.isNCS == 1) {
            viewBinding.isbLightSettingNodeLight.setLightLog(false)
        } else {
            if (selectNode!!.isNCS == 0 && lightElement!!.isLinear == 1) {
                viewBinding.isbLightSettingNodeLight.setLightLog(false)
            } else {
                viewBinding.isbLightSettingNodeLight.setLightLog(true)
            }
        }
        // The progress is brought inside the new range before each bound is set, so it never lies
        // outside the bar's limits.
        if (viewBinding.isbLightSettingNodeLight.progress > lightElement!!.maxLightness) {
            viewBinding.isbLightSettingNodeLight.setProgress(lightElement!!.maxLightness)
        }
        viewBinding.isbLightSettingNodeLight.max = lightElement!!.maxLightness.toFloat()
        if (viewBinding.isbLightSettingNodeLight.progress < lightElement!!.minLightness) {
            viewBinding.isbLightSettingNodeLight.setProgress(lightElement!!.minLightness)
        }
        viewBinding.isbLightSettingNodeLight.min = lightElement!!.minLightness.toFloat()
    }

    private fun updateCustomMaxMinLight() {

        var customLightness = lightElement!!.powerOnLightness
        if (selectNode!!.isNCS == 1) {
            viewBinding.tsbllLightSettingCustomLight.setLightLog(false)
        } else {
            if (selectNode!!.isNCS == 0 && lightElement!!.isLinear == 1) {
                viewBinding.tsbllLightSettingCustomLight.setLightLog(false)
            } else {
                viewBinding.tsbllLightSettingCustomLight.setLightLog(true)
                // The conversion applies only on the log scale. The linear cases pass
                // powerOnLightness through unchanged.
                customLightness = DbDataUtil.normalChangeToLogarithm(customLightness)
            }
        }
        viewBinding.tsbllLightSettingCustomLight.setMax(lightElement!!.maxLightness)
        viewBinding.tsbllLightSettingCustomLight.setMin(lightElement!!.minLightness)
        viewBinding.tsbllLightSettingCustomLight.setProgress(customLightness)
        // The label shows the raw value, raised to at least the minimum. For example,
        // powerOnLightness 0 with minLightness 10 shows 10.
        viewBinding.tsbllLightSettingCustomLight.setSeekBarContent(
            max(lightElement!!.powerOnLightness, lightElement!!.minLightness)
        )
        viewBinding.tsbllLightSettingCustomCct.setMax(lightElement!!.maxCCT)
        viewBinding.tsbllLightSettingCustomCct.setMin(lightElement!!.minCCT)
        viewBinding.tsbllLightSettingCustomCct.setProgress(lightElement!!.powerOnCCT)
    }

    companion object {
                private fun sendLightCctOnClick(lightSettingActivity: LightSettingActivity, view: View) {
                        // The timeout starts before the request is sent, so a reply that never
                        // arrives is still covered.
                        lightSettingActivity.startSendTimeOut()
                // The second argument is the element's offset from the main unicast. For example,
                // unicast 5 with mainUnicast 3 gives 2.
                SendMessageUtil.getLightCct(lightSettingActivity.lightElement!!.mainUnicast, lightSettingActivity.lightElement!!.unicast - lightSettingActivity.lightElement!!.mainUnicast)

    }
        }
}
