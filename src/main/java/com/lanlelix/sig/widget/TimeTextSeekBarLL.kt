/*
 * Shows a titled seek bar whose progress, 0 to 235 by default, stands for a duration on a stepped
 * scale, and prints that duration as text. getTime turns the progress into seconds and, as a side
 * effect, stores the matching timeUnit and timeStep. setContentText reads only those two fields,
 * so it must run after getTime or setProgressTime. setProgressTime does the reverse, turning a
 * unit and step into a progress value. When a drag ends, the time is snapped into the minSecond
 * and maxSecond bounds and the outside listener is told.
 */
package com.lanlelix.sig.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutTextSeekBarBinding
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class TimeTextSeekBarLL : LinearLayout {
    private var viewBinding: LayoutTextSeekBarBinding =
        LayoutTextSeekBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Shown instead of a time below one second; when null or empty, a drag released at zero snaps
     * to minSecond.
     */
    private var zeroText: String? = null
    /**
     * Set by setEnabled; when false the view turns gray and touches are intercepted before they
     * reach the seek bar.
     */
    var enable: Boolean = true
    /**
     * When false, times under 60 s show whole seconds (4.5 s shows as 4s), and any time under 1 s
     * shows zeroText if it is set.
     */
    var timePoint: Boolean = true
    /**
     * Set only by the attribute constructor; refreshBackground does nothing while it is null.
     */
    var rView: View? = null

    /**
     * Once both this and luxString are non-empty, setContentText calls
     * String.format(luxTitleAllString, luxString, content), so the first placeholder gets
     * luxString and the second gets the time text.
     */
    private var luxTitleAllString: String = ""
    private var luxString: String = ""
    /**
     * Lower bound in seconds, applied when a drag ends; 0 turns off the nonzero-time check.
     */
    private var minSecond = 0

    /**
     * 最大时间
     */
    private var maxSecond = 0

    private var onTimeTextSeekBarChangeListener: OnTimeTextSeekBarChangeListener? = null

    /**
     * Reads no attributes and attaches no seek listener, so dragging does not update the text, and
     * rView stays null.
     */
    constructor(context: Context) : super(context) {
        enable = true
        timePoint = true
        luxTitleAllString = ""
        luxString = ""
    }

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        rView = viewBinding.root
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSeekBarLL)
        viewBinding.tvTextSeekBarTitle.setTitleText(typedArray.getText(R.styleable.TextSeekBarLL_tsbll_title))
        viewBinding.tvTextSeekBarContent.setText(typedArray.getText(R.styleable.TextSeekBarLL_tsbll_content))

        // Both default to 0, which means no bound.
        minSecond = typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_min, 0)
        maxSecond = typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_max, 0)

        zeroText = typedArray.getString(R.styleable.TextSeekBarLL_tsbll_zero_text)
        viewBinding.isbTextSeekBarLl.setProgressTrackColor(
            typedArray.getColor(
                R.styleable.TextSeekBarLL_tsbll_progress_track_color,
                ContextCompat.getColor(context, R.color.theme_color)
            )
        )
        viewBinding.isbTextSeekBarLl.thumbColor(
            typedArray.getColor(
                R.styleable.TextSeekBarLL_tsbll_progress_thumb_color,
                ContextCompat.getColor(context, R.color.orange)
            )
        )

        timePoint = typedArray.getBoolean(R.styleable.TextSeekBarLL_tsbll_time_point, true)
        // The default of 235 is the last progress value getTime maps; it gives 37200 s, which is
        // shown as ∞.
        val max: Int =
            typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_progress_max, 235)
        viewBinding.isbTextSeekBarLl.setMax(max)
        val min: Int = typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_progress_min, 0)
        viewBinding.isbTextSeekBarLl.setMin(min)
        enable = typedArray.getBoolean(R.styleable.TextSeekBarLL_tsbll_enable, true)
        val infoText = typedArray.getString(R.styleable.TextSeekBarLL_tsbll_info)
        if (!infoText.isNullOrEmpty()) {
            viewBinding.tvTextSeekBarTitle.setInfoText(infoText)
        }
        // rView is already set above, so the first background follows tsbll_enable.
        refreshBackground()
        val progress =
            typedArray.getInt(R.styleable.TextSeekBarLL_tsbll_progress, 0)
        viewBinding.isbTextSeekBarLl.setProgress(progress.toFloat())
        // getTime must run before setContentText so that timeUnit and timeStep match the first
        // progress.
        getTime()
        setContentText()
        viewBinding.isbTextSeekBarLl.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                getTime()
                setContentText()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // 小于右侧最小时间就取右侧最小时间
                if (minSecond != 0 && (getTime() != 0f && getTime() < minSecond) || (getTime() == 0f && TextUtils.isEmpty(
                        zeroText
                    ))
                ) {
                    // By operator precedence the test is (minSecond set and a nonzero time below
                    // it) or (time is 0 and zeroText is empty); the second case runs even when
                    // minSecond is 0. For example, with minSecond 5, releasing at 2.3 s moves the
                    // thumb to the 5 s position.
                    setProgressTime(
                        TimeStringUtil.getTimeUnit(TimeStringUtil.intTimeTransitionSigTime(minSecond.toFloat())),
                        TimeStringUtil.getTimeStep(TimeStringUtil.intTimeTransitionSigTime(minSecond.toFloat()))
                    )
                }
                //大于右侧最大时间就取右侧最大时间
                if (maxSecond != 0 && getTime() > maxSecond) {
                    setProgressTime(
                        TimeStringUtil.getTimeUnit(TimeStringUtil.intTimeTransitionSigTime(maxSecond.toFloat())),
                        TimeStringUtil.getTimeStep(TimeStringUtil.intTimeTransitionSigTime(maxSecond.toFloat()))
                    )
                }

                // The listener runs after the snap but before the text is refreshed.
                if (onTimeTextSeekBarChangeListener != null) {
                    onTimeTextSeekBarChangeListener?.onStopTrackingTouch(this@TimeTextSeekBarLL)
                }
                // Recomputes the fields from the final progress, since a snap may have moved it.
                getTime()
                setContentText()
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (onTimeTextSeekBarChangeListener != null) {
                    onTimeTextSeekBarChangeListener?.onSeekingInterval(seekParams)
                }
            }
        })
        typedArray.recycle()
    }

    /**
     * Written by getTime and setProgressTime and read by setContentText; they hold the last
     * computed or set time, which may differ from the current progress.
     */
    var timeUnit: Int = 0
    var timeStep: Int = 0
    /**
     * Turns a unit and step back into seconds: unit 0 counts tenths, 1 seconds, 2 tens of seconds
     * and 3 ten-minute blocks, so unit 3 with step 2 gives 1200. Unknown units give 0, and the
     * sign is dropped before StringUtil.saveOnePoint.
     */
    fun getTimeUnitStep(timeUnit: Int, timeStep: Int): Float {
        var step = 0.0
        step = when (timeUnit) {
            0 -> {
                0.1 * timeStep
            }
            1 -> {
                1.0 * timeStep
            }
            2 -> {
                10.0 * timeStep
            }
            3 -> {
                10.0 * timeStep * 60
            }
            else -> {
                0.0
            }
        }
        return StringUtil.saveOnePoint(kotlin.math.abs(step))
    }

    private fun setContentText() {
        val time =
            getTimeUnitStep(timeUnit,timeStep)
        // Without zeroText, a sub-second time falls through to the next branch and shows as, for
        // example, 0.5s.
        var content: String = if (time < 1 && !TextUtils.isEmpty(zeroText)) {
            if (!timePoint) {
                zeroText!!
            } else {
                if (time == 0f) {
                    zeroText!!
                } else {
                    "${time}s"
                }
            }
        } else if (time < 60) {
            if (timePoint) {
                "${time}s"
            } else {
                val i = time.toInt()
                "${i}s"
            }
        } else if (time < 3600) {
            // 80 s gives 1min20s.
            val i = time.toInt()
            val minutes = i / 60
            val seconds = i % 60
            "${minutes}min${seconds}s"
        } else if (time < 37200) {
            // 7200 s gives 2h0min and drops leftover seconds; only exactly 37200 gives ∞, and
            // anything above it leaves the text empty.
            val i = time.toInt()
            val hours = i / 3600
            val minutes = i % 3600 / 60
            "${hours}h${minutes}min"
        } else if (time == 37200f) "∞"
        else ""
        // While either lux string is empty, the text goes to the content view, even if that view
        // was hidden by a lux setter.
        if (TextUtils.isEmpty(luxTitleAllString) || TextUtils.isEmpty(luxString)) {
            viewBinding.tvTextSeekBarContent.text = content
        } else {
            viewBinding.tvTextSeekBarTitle.setTitleText(
                StringUtil.getNumberThemeSpannable(
                    String.format(luxTitleAllString, luxString, content)
                )
            )
        }
    }

    /**
     * 获取时间（秒），同时更新 timeUnit 和 timeStep
     */
    private fun getTime(): Float {
        // Progress above 235 returns 0 and leaves timeUnit and timeStep as they were.
        val progressTime: Float = viewBinding.isbTextSeekBarLl.progressFloat
        // Progress maps to seconds in four segments: 0..62 gives 0.1 s per tick, 63..117 gives 1
        // s, 118..173 gives 10 s and 174..235 gives 10 min. For example, progress 45 gives 4.5 s,
        // or 4 s when timePoint is false.
        val time: Float = if (progressTime < 63) {
            // Only this value is truncated; timeStep keeps the full tenths, so setContentText
            // truncates separately.
            val value: Float = if (!timePoint) {
                val i = (0.1f * progressTime).toInt()
                i.toFloat()
            } else {
                (0.1f * progressTime)
            }
            timeUnit = 0
            timeStep = progressTime.toInt()
            value
        } else if (progressTime < 118) {
            timeUnit = 1
            // Progress 63 gives step 7, which is 7 s, so the scale jumps from 6.2 s at 62 to 7 s.
            timeStep = (6 + 1 * (progressTime - 62)).toInt()
            (6 + 1 * (progressTime - 62))
        } else if (progressTime < 174) {
            timeUnit = 2
            // Progress 118 gives step 6 (60 s), and 120 gives step 8 (80 s).
            timeStep = (6 + (progressTime - 118)).toInt()
            (60 + 1 * 10 * (progressTime - 118))
        } else if (progressTime <= 235) {
            timeUnit = 3
            // Progress 174 gives step 1 (600 s), and 235 gives step 62 (37200 s).
            timeStep = (1 + (progressTime - 174)).toInt()
            (600 + 1 * 10 * (progressTime - 174) * 60)
        } else 0f
        return StringUtil.saveOnePoint(time)
    }

    /**
     * Recomputes from the progress first, so unit 1 with step 5 stored by setProgressTime comes
     * back as unit 0 with step 50.
     */
    fun getUnit(): Int {
        getTime()
        return timeUnit
    }

    fun getStep(): Int {
        getTime()
        return timeStep
    }

    /**
     * Clamps into the seek bar's own min and max, so out-of-range steps land at an end.
     */
    private fun setProgress(value: Float) {
        var v = value
        if (v < viewBinding.isbTextSeekBarLl.min) v =
            viewBinding.isbTextSeekBarLl.min.toFloat()
        if (v > viewBinding.isbTextSeekBarLl.max) v =
            viewBinding.isbTextSeekBarLl.max.toFloat()
        viewBinding.isbTextSeekBarLl.setProgress(v)
    }

    /**
     * 设置进度时间
     */
    fun setProgressTime(unit: Int, step: Int) {
        // The given unit and step are stored first, so the text shows them even if the progress
        // was clamped.
        timeUnit = unit
        timeStep = step
        when (unit) {
            0 -> {
                setProgress(step.toFloat())
            }
            1 -> {
                // Steps under 7 go into the tenths segment: step 5 maps to progress 50, which
                // getTime reads as 5 s, and step 7 maps to 63.
                if (step < 7) setProgress((step * 10).toFloat())
                else setProgress((step + 56).toFloat())
            }
            2 -> {
                // Step 6 maps to 116, the 60 s point of the seconds segment, and step 7 maps to
                // 119, which is 70 s.
                if (step < 7) setProgress((step * 10 + 56).toFloat())
                else setProgress((step + 112).toFloat())
            }
            3 -> {
                if (step < 2) {
                    // Step 1 maps to 172, which is 600 s in the tens segment, and step 2 maps to
                    // 175, which is 1200 s.
                    setProgress((112 + step * 60).toFloat())
                } else {
                    setProgress(step + 173f)
                }
            }
            else -> {
            }
        }
        setContentText()
    }

    /**
     * super is not called, so only the local flag and the background change; touch blocking comes
     * from onInterceptTouchEvent.
     */
    override fun setEnabled(enabled: Boolean) {
        enable = enabled
        refreshBackground()
    }

    private fun refreshBackground() {
        rView?.setBackgroundResource(if (enable) R.color.white else R.color.gray)
    }

    /**
     * Returning true while disabled keeps touches from reaching the seek bar.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (enable) super.onInterceptTouchEvent(ev)
        else true
    }

    /**
     * onSeekingInterval is passed on from the seek bar unchanged.
     */
    interface OnTimeTextSeekBarChangeListener {

        fun onSeekingInterval(seekParams: SeekParams)

        fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL)
    }

    /**
     * 设置滑动的监听
     */
    fun setOnTimeTextSeekBarChangeListener(onTimeTextSeekBarChangeListener: OnTimeTextSeekBarChangeListener) {
        this.onTimeTextSeekBarChangeListener = onTimeTextSeekBarChangeListener
    }

    /**
     * getTime's mapping assumes that this seek bar's progress runs from 0 to 235.
     */
    fun getIndicatorSeekBar(): IndicatorSeekBar {
        return viewBinding.isbTextSeekBarLl
    }

    fun getMaxSecond(): Int {
        return maxSecond
    }

    /**
     * 0 means no upper bound; otherwise a current time above it is snapped down at once, and the
     * listener is not called.
     */
    fun setMaxSecond(maxSecond: Int) {
        this.maxSecond = maxSecond
        if (maxSecond != 0) {
            //当前时间大于最大时间就取最大时间
            val max = maxSecond.toFloat()
            if (getTime() > max) {
                setProgressTime(
                    TimeStringUtil.getTimeUnit(TimeStringUtil.intTimeTransitionSigTime(max)),
                    TimeStringUtil.getTimeStep(TimeStringUtil.intTimeTransitionSigTime(max))
                )
            }
        }
    }

    /**
     * 动态修改title（格式字符串）
     */
    fun setLuxTitleAllString(luxTitleAllString: String) {
        // Hides the content view right away, but the time text moves into the title only once
        // luxString is also non-empty.
        this.luxTitleAllString = luxTitleAllString
        viewBinding.tvTextSeekBarContent.visibility = GONE
        setContentText()
    }

    /**
     * 动态修改照度值（xx照度、下限照度等）
     */
    fun setLuxString(luxString: String) {
        // As with the title format, both strings must be non-empty before the title shows the
        // time.
        this.luxString = luxString
        viewBinding.tvTextSeekBarContent.visibility = GONE
        setContentText()
    }
}
