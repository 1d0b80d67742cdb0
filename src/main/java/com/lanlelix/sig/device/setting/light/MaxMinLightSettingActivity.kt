/*
 * Does the same for brightness limits: two stepper widgets hold a minimum and a maximum lightness
 * for one light element, and the chosen pair goes back to the caller as the activity result.
 * initCreate sizes both widgets from the element's lightness limits (1 and 100 when missing),
 * places the intent's start values, then applies the cross limits and the title text. Each change
 * updates the fields and reapplies setAstrict and setIsLineText. Only a finished change sends its
 * value through SendMessageUtil.setLightness to the element's unicast. The element's isLinear flag
 * decides whether the titles also show a converted value.
 */
package com.lanlelix.sig.device.setting.light

import android.app.Activity

import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityMaxMinLightSettingBinding
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.SubTextAddLinearLayout

import no.nordicsemi.android.meshprovisioner.table.LightElement

class MaxMinLightSettingActivity : BaseActivity<ActivityMaxMinLightSettingBinding>() {
    /**
     * Start values used when the intent lacks "minValue" or "maxValue"; they match the fallback
     * range of 1 to 100.
     */
    var minValue = 1
    var maxValue = 100

    var lightElement: LightElement? = null

    override fun createViewBinding(): ActivityMaxMinLightSettingBinding =
        ActivityMaxMinLightSettingBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.activity_max_min_light_setting

    override fun onTitleText(): String = getString(R.string.HY_MinMaxLight)

    override fun initCreate() {
        minValue = intent.getIntExtra("minValue", 1)
        maxValue = intent.getIntExtra("maxValue", 100)
        lightElement = intent.getParcelableExtra("LightElement")
        // The element must be present in the intent, because its lightInfo is read directly. A
        // missing bound falls back to 1 or 100.
        viewBinding.stallMaxMinLightSettingMin.setMin((lightElement!!.lightInfo.minLightness ?: 1).toFloat())
        viewBinding.stallMaxMinLightSettingMin.setMax((lightElement!!.lightInfo.maxLightness ?: 100).toFloat())
        viewBinding.stallMaxMinLightSettingMax.setMin((lightElement!!.lightInfo.minLightness ?: 1).toFloat())
        viewBinding.stallMaxMinLightSettingMax.setMax((lightElement!!.lightInfo.maxLightness ?: 100).toFloat())
        viewBinding.stallMaxMinLightSettingMin.setProgress(minValue.toFloat())
        viewBinding.stallMaxMinLightSettingMax.setProgress(maxValue.toFloat())
        // Order matters: setAstrict uses the fields just loaded, e.g. min 10 and max 80 give the
        // min widget a max of 79 and the max widget a min of 11.
        setAstrict()
        setIsLineText()
    }

    override fun setListener() {
        viewBinding.stallMaxMinLightSettingMin
            .setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
                // A finished change sends only this one value, not the pair, and only if an
                // element exists.
                override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                    minValue = value.toInt()
                    if (lightElement != null) {
                        SendMessageUtil.setLightness(
                            lightElement!!.unicast,
                            minValue,
                            2
                        )
                    }
                    setAstrict()
                    setIsLineText()
                }

                override fun valueChangeScale(scale: Float) {}
                // While adjusting, the fields, limits and titles update but nothing is sent.
                override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                    minValue = value.toInt()
                    setAstrict()
                    setIsLineText()
                }
            })
        viewBinding.stallMaxMinLightSettingMax
            .setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
                override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                    maxValue = value.toInt()
                    if (lightElement != null) {
                        SendMessageUtil.setLightness(
                            lightElement!!.unicast,
                            maxValue,
                            2
                        )
                    }
                    setAstrict()
                    setIsLineText()
                }

                override fun valueChangeScale(scale: Float) {}
                override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                    maxValue = value.toInt()
                    setAstrict()
                    setIsLineText()
                }
            })
        viewBinding.tvMaxMinLightSettingSave.setOnClickListener {
            intent.putExtra("minValue", minValue)
            intent.putExtra("maxValue", maxValue)
            // The unicast lets the caller tell which element the returned limits belong to.
            intent.putExtra("lightElementUnicast", lightElement!!.unicast)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    // For logarithmic dimming, appends the converted value to each title
    private fun setIsLineText() {
        // An isLinear value of 0 selects the logarithmic case; any other value leaves the titles
        // untouched.
        if (lightElement!!.isLinear == 0) {
            // progress holds the converted maximum first and is then reused for the minimum; each
            // suffix is built on whatever title the widget shows at that moment.
            var progress = DbDataUtil.logarithmChangeToNormal(maxValue.toDouble())
            viewBinding.stallMaxMinLightSettingMax.setTitleText(
                (viewBinding.stallMaxMinLightSettingMax.title + "("
                        + getString(R.string.HY_LogarithmDim) + " " + progress + ")"))
            progress = DbDataUtil.logarithmChangeToNormal(minValue.toDouble())
            viewBinding.stallMaxMinLightSettingMin.setTitleText(
                (viewBinding.stallMaxMinLightSettingMin.title + "("
                        + getString(R.string.HY_LogarithmDim) + " " + progress + ")"))
        }
    }

    // Keeps the minimum below the maximum and vice versa
    private fun setAstrict() {
        // The gap here is 1, against 50 on the colour-temperature screen; each call replaces the
        // inner bounds that initCreate set.
        viewBinding.stallMaxMinLightSettingMin.setMax((maxValue - 1).toFloat())
        viewBinding.stallMaxMinLightSettingMax.setMin((minValue + 1).toFloat())
    }
}
