/*
 * Composite settings row that wraps an inflated title, content label and SeekBar, and turns the
 * bar position into a label from scopeTextArrays and a unit-and-step callback. The init block
 * reads XML attributes, sets the range, colors and starting progress, then hooks the SeekBar.
 * Every progress change goes through showContent, which maps the raw position to a value and picks
 * the first scope whose scopeVal is not below it. When scale is 1 the raw range is split into
 * tiers (raw, seconds, minutes, hours), and onStopTrackingTouch and setProgress(timeUnit,
 * timeStep) use matching tier boundaries, so the three must change together.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutTextScopeSeekBarBinding

class TextScopeSeekBarLL @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val viewBinding =
        LayoutTextScopeSeekBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val rView = viewBinding.root

    /**
     * One label band: scopeText is shown while the mapped progress is at or below scopeVal. Lists
     * must be in ascending scopeVal order, because showContent stops at the first match.
     */
    data class TextScopeSeekBean(val scopeVal: Int, val scopeText: String)

    interface OnTextScopeSeekBarChangeListener {
        /**
         * @param progress : progress or real progress
         * @param timeUnit : 0 default, 1 seconds, 2 minutes, 3 hours
         * @param timeStep : display time step
         */
        fun onProgressChanged(progress: Int, timeUnit: Int, timeStep: Int)
    }

    /**
     * Notified only when a drag ends, with the raw bar position, the unit and the step in that
     * unit; programmatic setProgress calls do not reach it.
     */
    var onSeekBarListener: OnTextScopeSeekBarChangeListener? = null

    /**
     * Within this class the flag only picks the white or gray background; the SeekBar itself stays
     * interactive.
     */
    var enable = true
        set(value) {
            field = value
            refreshBackground()
        }
    /**
     * A value of 1 turns on the tiered time mapping in showContent and onStopTrackingTouch, and
     * selects the progress_max/progress_min attributes; any other value keeps raw progress.
     */
    var scale = 0

    /**
     * The initializer does not run the setter, so the first label comes from the showContent call
     * at the end of init. Assigning later refreshes the label at once, and null clears it.
     */
    var scopeTextArrays: List<TextScopeSeekBean>? =
        mutableListOf(
            TextScopeSeekBean(10, context.getString(R.string.HY_CenterControlSpeed3)),
            TextScopeSeekBean(35, context.getString(R.string.HY_CenterControlSpeed2)),
            TextScopeSeekBean(60, context.getString(R.string.HY_CenterControlSpeed1)),
        )
        set(value) {
            field = value
            showContent() // refresh content
        }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSeekBarLL)
            enable = typedArray.getBoolean(R.styleable.TextSeekBarLL_tsbll_enable, true)
            scale = typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_scale, 0)
            refreshBackground()
            viewBinding.tvTextScopeSeekBarTitle.setTitleText(
                typedArray.getText(
                    R.styleable.TextSeekBarLL_tsbll_title
                )
            )
            viewBinding.tvTextScopeSeekBarTitle.setInfoText(
                typedArray.getText(
                    R.styleable.TextSeekBarLL_tsbll_info
                )
            )
            viewBinding.tvTextScopeSeekBarContent.text =
                typedArray.getText(R.styleable.TextSeekBarLL_tsbll_content)

            setProgressColor(
                typedArray.getColor(
                    R.styleable.TextSeekBarLL_tsbll_progress_thumb_color,
                    context.getColor(R.color.theme_color)
                ),
                typedArray.getColor(
                    R.styleable.TextSeekBarLL_tsbll_progress_track_color,
                    context.getColor(R.color.theme_color)
                )
            )
            var maxProgress = typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_max, 60)
            var minProgress = typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_min, 1)
            // progress defaults to the plain min even when scale 1 replaces the range below. The
            // clamp that follows pulls it into whichever range wins: with scale 1 and no progress
            // attribute, 1 is clamped up to 10.
            var progress = typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_progress, minProgress)
            if (scale == 1) {
                maxProgress =
                    typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_progress_max, 116)
                minProgress =
                    typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_progress_min, 10)
            }
            if (progress < minProgress)
                progress = minProgress
            if (progress > maxProgress)
                progress = maxProgress
            viewBinding.seekbarTextScope.max = maxProgress
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // SeekBar.min exists only from API 26. On older devices the bar starts at 0, while
                // progress was still clamped to minProgress.
                viewBinding.seekbarTextScope.min = minProgress
            }
            viewBinding.seekbarTextScope.progress = progress

            typedArray.recycle()
        }

        viewBinding.seekbarTextScope.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                showContent()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                showContent()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                showContent()
                // Tier boundaries for scale 1: below 63 the raw value with unit 0; 63 to 117
                // seconds as raw minus 56; 118 to 173 minutes as raw minus 112; 174 to 235 hours
                // as raw minus 173. For example, raw 150 reports unit 2, step 38. Outside scale 1,
                // or above 235, the unit stays 1 and the step is the raw value.
                val progressV = seekBar?.progress ?: 0
                var progress = progressV
                var timeUnit = 1
                if(scale == 1) {
                    if(progressV<63) { // raw value
                        progress = progressV
                        timeUnit = 0 // default
                    } else if(progressV<118) { // seconds, not include minutes start
                        progress = progressV - 56
                        timeUnit = 1
                    } else if(progressV<174) { // minutes, include minutes start
                        progress = progressV - 112
                        timeUnit = 2 // minute
                    } else if(progressV<=235) { // hours, not include hours start
                        progress = progressV - 173
                        timeUnit = 3 // hour
                    }
                }
                // The raw position goes in the progress slot and the tier step goes in the
                // timeStep slot.
                onSeekBarListener?.onProgressChanged(progressV, timeUnit, progress)
            }
        })
        // Stops a scrolling parent from taking over the drag; returning false leaves the touch to
        // the SeekBar.
        viewBinding.seekbarTextScope.setOnTouchListener { _, _ ->
            parent?.requestDisallowInterceptTouchEvent(true)
            false
        }

        showContent()
    }

    private fun refreshBackground() {
        rView.setBackgroundResource(
            if (enable)
                R.color.white
            else
                R.color.gray
        )
    }

    /**
     * display progress and align scope
     */
    private fun showContent() {
        // With scale 1 the raw position becomes a display value before matching: below 63 it is a
        // truncated tenth (50 gives 5); 63 to 117 is minus 56 (100 gives 44); 118 to 173 is ten
        // per step from 60 (120 gives 80); 174 to 235 is six hundred per step from 600 (176 gives
        // 1800). The offsets here differ from those onStopTrackingTouch uses for the step.
        var progress = viewBinding.seekbarTextScope.progress
        if(scale == 1) {
            if(progress<63) {
                progress = (progress * 0.1f).toInt()
            } else if(progress<118) { // seconds, not include minutes start
                progress -= 56
            } else if(progress<174) { // minutes, include minutes start
                progress -= 118
                progress *= 10
                progress += 60
            } else if(progress<=235) { // hours, not include hours start
                progress -= 174
                progress *= 600
                progress += 600
            }
        }
        // first scope whose value is not below the progress
        viewBinding.tvTextScopeSeekBarContent.text =
            scopeTextArrays?.let { array ->
                var contentText = ""
                // If no scope's scopeVal is at or above the value, the label ends up empty.
                for (bean in array) {
                    if (progress <= bean.scopeVal) {
                        contentText = bean.scopeText
                        break
                    }
                }
                return@let contentText
            } ?: ""
    }

    fun setTitle(title: String, info: String? = null) {
        viewBinding.tvTextScopeSeekBarTitle.setTitleText(title)
        // A null or empty info keeps the previous info text.
        if (!TextUtils.isEmpty(info))
            viewBinding.tvTextScopeSeekBarTitle.setInfoText(info)
    }

    fun setContent(content: String) {
        // The text lasts only until the next progress change, when showContent replaces it.
        viewBinding.tvTextScopeSeekBarContent.text = content
    }

    fun setScopeMaxMin(max: Int, min: Int) {
        viewBinding.seekbarTextScope.max = max
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) viewBinding.seekbarTextScope.min = min
        showContent()// refresh content
    }

    fun setProgress(progress: Int) {
        // Setting progress also fires the SeekBar's onProgressChanged, which refreshes the label.
        // The outer listener is not called, because only onStopTrackingTouch calls it.
        viewBinding.seekbarTextScope.progress = progress
        showContent()
    }
    /**
     * @param timeUnit : 0 default, 1 seconds, 2 minutes, 3 hours
     * @param timeStep : time step in the given unit
     */
    fun setProgress(timeUnit: Int, timeStep: Int) {
        // For steps at or above the thresholds this reverses the tiering in onStopTrackingTouch:
        // seconds 30 gives 86, which reads back as 30; minutes 10 gives 122; hours 3 gives 176.
        // Smaller steps use a multiplied offset instead, for example hours 1 gives 172, which
        // falls in the minutes tier.
        when(timeUnit) {
            3 -> { // hour
                if(timeStep<2) {
                    setProgress(timeStep*60 + 112)
                } else {
                    setProgress(timeStep + 173)
                }
            }
            2 -> { // minute
                if(timeStep<7) {
                    setProgress(timeStep*10 + 56)
                } else {
                    setProgress(timeStep + 112)
                }
            }
            1 -> { // seconds
                if(timeStep<7) {
                    setProgress(timeStep*10)
                } else {
                    setProgress(timeStep + 56)
                }
            }
            else -> {
                // Unit 0 or any unknown unit sets the raw position directly.
                setProgress(timeStep)
            }
        }
    }

    fun setProgressColor(thumbColor: Int, trackColor: Int) {
        viewBinding.seekbarTextScope.thumbTintList = ColorStateList.valueOf(thumbColor)
        viewBinding.seekbarTextScope.progressTintList = ColorStateList.valueOf(trackColor)
    }

    /**
     * Returns the raw bar position, not the mapped display value or the time step.
     */
    fun getProgress(): Int = viewBinding.seekbarTextScope.progress

}
