/*
 * Lets the user choose a lower and an upper colour-temperature limit for one light element with
 * two stepper widgets, then returns the pair to the caller. initCreate reads the element and the
 * start values from the launching intent, sizes both widgets from the element's own limits (or app
 * defaults), and places the start values. During a drag only the fields and the cross limits
 * change. When a change stops, that value is also sent to the element's unicast address through
 * SendMessageUtil.setCct. Save writes the values back into the same intent as the result.
 */
package com.lanlelix.sig.device.setting.light

import android.app.Activity

import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityMaxMinCctSettingBinding
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.SubTextAddLinearLayout

import no.nordicsemi.android.meshprovisioner.table.LightElement

class MaxMinCctSettingActivity : BaseActivity<ActivityMaxMinCctSettingBinding>() {
    /**
     * These defaults hold only until initCreate overwrites them from the intent extras of the same
     * names.
     */
    var minValue = AppGlobalData.DEFAULT_MIN_CCT
    var maxValue = AppGlobalData.DEFAULT_MAX_CCT

    /**
     * Null when the launcher passed no "LightElement" extra; then the outer widget ranges keep
     * their layout values and no command is sent.
     */
    var lightElement: LightElement? = null

    override fun createViewBinding(): ActivityMaxMinCctSettingBinding =
        ActivityMaxMinCctSettingBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.activity_max_min_cct_setting

    override fun onTitleText(): String = getString(R.string.HY_MinMaxCCT)

    override fun initCreate() {
        lightElement = intent.getParcelableExtra("LightElement")
        minValue = intent.getIntExtra("minValue", AppGlobalData.DEFAULT_MIN_CCT)
        maxValue = intent.getIntExtra("maxValue", AppGlobalData.DEFAULT_MAX_CCT)
        if (lightElement != null) {
            // Each bound falls back to the app default when lightInfo has none, so both widgets
            // start with the element's full range before setAstrict narrows the inner bounds.
            viewBinding.stallMaxMinCctSettingMin.setMin((lightElement!!.lightInfo.minCct ?: AppGlobalData.DEFAULT_MIN_CCT).toFloat())
            viewBinding.stallMaxMinCctSettingMin.setMax((lightElement!!.lightInfo.maxCct ?: AppGlobalData.DEFAULT_MAX_CCT).toFloat())
            viewBinding.stallMaxMinCctSettingMax.setMin((lightElement!!.lightInfo.minCct ?: AppGlobalData.DEFAULT_MIN_CCT).toFloat())
            viewBinding.stallMaxMinCctSettingMax.setMax((lightElement!!.lightInfo.maxCct ?: AppGlobalData.DEFAULT_MAX_CCT).toFloat())
        }
        viewBinding.stallMaxMinCctSettingMin.setProgress(minValue.toFloat())
        viewBinding.stallMaxMinCctSettingMax.setProgress(maxValue.toFloat())
        // Must run after setProgress so the cross limits use the loaded values; e.g. min 3000 and
        // max 5000 give the min widget a max of 4950 and the max widget a min of 3050.
        setAstrict()
    }

    override fun setListener() {
        viewBinding.stallMaxMinCctSettingMin.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            // Runs when the user finishes adjusting; unlike valueChange it also sends the new
            // minimum to the element.
            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                minValue = value.toInt()
                if (lightElement != null) {
                    SendMessageUtil.setCct(lightElement!!.unicast, minValue, 2)
                }
                setAstrict()
            }

            override fun valueChangeScale(scale: Float) {}
            // Updates only local state while adjusting, so the device gets nothing until the
            // change stops.
            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                minValue = value.toInt()
                setAstrict()
            }
        })
        viewBinding.stallMaxMinCctSettingMax.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout, value: Float) {
                maxValue = value.toInt()
                if (lightElement != null) {
                    SendMessageUtil.setCct(lightElement!!.unicast, maxValue, 2)
                }
                setAstrict()
            }

            override fun valueChangeScale(scale: Float) {}
            override fun valueChange(stall: SubTextAddLinearLayout, value: Float) {
                maxValue = value.toInt()
                setAstrict()
            }
        })
        viewBinding.tvMaxMinCctSettingSave.setOnClickListener {
            // The unicast is added only when an element was passed; the extras overwrite those
            // already in the launching intent, which is then returned.
            lightElement?.let { intent.putExtra("lightElementUnicast", it.unicast) }
            intent.putExtra("minValue", minValue)
            intent.putExtra("maxValue", maxValue)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    // Keeps the minimum at least 50 below the maximum and vice versa
    private fun setAstrict() {
        viewBinding.stallMaxMinCctSettingMin.setMax((maxValue - 50).toFloat())
        viewBinding.stallMaxMinCctSettingMax.setMin((minValue + 50).toFloat())
    }
}
