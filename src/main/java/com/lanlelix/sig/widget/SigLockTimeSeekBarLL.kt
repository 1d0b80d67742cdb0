package com.lanlelix.sig.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutTextSeekBarBinding
import com.lanlelix.sig.util.TimeStringUtil
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SigLockTimeSeekBarLL : LinearLayout {

    interface OnSigLockTimeSeekBarChangeListener {
        fun onSeeking(seekParams: SeekParams)

        fun onStopTrackingTouch(textSeekBarLL: SigLockTimeSeekBarLL)
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view. Because this is a
     * property initializer, it runs before either constructor body, so the binding is ready when
     * the attrs constructor reads it.
     */
    private val viewBinding =
        LayoutTextSeekBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Only the attrs constructor assigns this. While it is null, refreshBackground does nothing.
     */
    var rView: View? = null
    /**
     * This flag controls both the background colour and whether touches reach the children,
     * through onInterceptTouchEvent.
     */
    var enable = true
    private var sigLockTimeSeekBarChangeListener: OnSigLockTimeSeekBarChangeListener? =
        null

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TextSeekBarLL)
        rView = viewBinding.root
        viewBinding.tvTextSeekBarTitle.setTitleText(typedArray.getText(R.styleable.TextSeekBarLL_tsbll_title))

        // The bar covers 0 to 180 seconds until setMinValue or setMaxValue changes its bounds.
        viewBinding.isbTextSeekBarLl.max = 180.0f
        viewBinding.isbTextSeekBarLl.min = 0.0f
        // The starting progress is tsbll_progress if set, otherwise tsbll_min, otherwise the bar's
        // min of 0. With neither attribute set, progress 0 is below minInvalid 3, so the
        // default-time text is shown.
        viewBinding.isbTextSeekBarLl.setProgress(
            typedArray.getInt(
                R.styleable.TextSeekBarLL_tsbll_progress,
                typedArray.getInt(
                    R.styleable.TextSeekBarLL_tsbll_min, viewBinding.isbTextSeekBarLl.min.toInt()
                )
            ).toFloat()
        )
        viewBinding.isbTextSeekBarLl.setProgressTrackColor(
            context
                .resources
                .getColor(R.color.theme_color)
        )
        val info: CharSequence? = typedArray.getString(R.styleable.TextSeekBarLL_tsbll_info)
        if (info != null && info.isNotEmpty()) {
            viewBinding.tvTextSeekBarTitle.setInfoText(info)
        }
        // The flag is read before refreshBackground so the first background already matches the
        // attribute.
        enable = typedArray.getBoolean(R.styleable.TextSeekBarLL_tsbll_enable, true)
        refreshBackground()
        setContentString()

        viewBinding.isbTextSeekBarLl.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Progress set from code is not relayed, so only drags update the text and reach
                // the outer listener.
                if (seekParams.fromUser) {
                    setContentString()
                    if (sigLockTimeSeekBarChangeListener != null) {
                        sigLockTimeSeekBarChangeListener!!.onSeeking(seekParams)
                    }
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {}
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}
            // On release, timeUnit and timeSteps are derived from the final progress before the
            // listener is told.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                changeValue(seekBar.progress)
                setContentString()
                if (sigLockTimeSeekBarChangeListener != null) {
                    sigLockTimeSeekBarChangeListener!!.onStopTrackingTouch(
                        this@SigLockTimeSeekBarLL
                    )
                }
            }
        })
        typedArray.recycle()
    }

    /**
     * timeUnit and timeSteps are a pair written by changeValue or setProgressTime. minInvalid is
     * the threshold below which the default time applies.
     */
    var timeUnit = 0
    var timeSteps = 0
    var minInvalid = 3
    val secondValue: Int
        get() {
            return viewBinding.isbTextSeekBarLl.progress
        }

    /**
     * This moves the bar without calling changeValue or the listener, so the stored pair keeps the
     * caller's values.
     */
    fun setProgressTime(timeUnit: Int, timeStep: Int) {
        this.timeUnit = timeUnit
        this.timeSteps = timeStep
        setProgress(TimeStringUtil.getTimeUnitStep(this.timeUnit, this.timeSteps))
    }

    /**
     * If the new minimum pushes the progress up, the pair is recomputed and the listener is
     * notified. Otherwise only the text is refreshed.
     */
    fun setMinValue(minSecond: Int) {
        viewBinding.isbTextSeekBarLl.min = minSecond.toFloat()
        if (viewBinding.isbTextSeekBarLl.progress < minSecond) {
            viewBinding.isbTextSeekBarLl.setProgress(minSecond.toFloat())
            changeValue(
                viewBinding.isbTextSeekBarLl.progress
            )
            if (sigLockTimeSeekBarChangeListener != null) {
                sigLockTimeSeekBarChangeListener!!.onStopTrackingTouch(this)
            }
        }
        setContentString()
    }

    /**
     * Unlike setMinValue, this recomputes the pair and notifies the listener even when no clamping
     * happened.
     */
    fun setMaxValue(maxSecond: Int) {
        viewBinding.isbTextSeekBarLl.max = maxSecond.toFloat()
        if (viewBinding.isbTextSeekBarLl.progress > maxSecond) {
            viewBinding.isbTextSeekBarLl.setProgress(maxSecond.toFloat())
        }
        setContentString()
        changeValue(
            viewBinding.isbTextSeekBarLl.progress
        )
        if (sigLockTimeSeekBarChangeListener != null) {
            sigLockTimeSeekBarChangeListener!!.onStopTrackingTouch(this)
        }
    }

    /**
     * Only the text changes. The stored pair is recomputed only at the next changeValue.
     */
    fun setMinInvalidValue(minInvalidSecond: Int) {
        minInvalid = minInvalidSecond
        setContentString()
    }

    // Values below minInvalid fall back to the default time (unit 0, no steps)
    private fun changeValue(progress: Int) {
        // With minInvalid 3, progress 2 gives unit 0 and steps 0, while progress 45 gives unit 1
        // and steps 45.
        if (progress < minInvalid) {
            timeUnit = 0
            timeSteps = 0
        } else {
            timeUnit = 1
            timeSteps = progress
        }
    }

    private fun setContentString() {
        val second: Int = secondValue
        // For example, 60 shows "60 s", and 125 gives m=2 and s=5, shown as "2min5s".
        if (second < minInvalid) {
            viewBinding.tvTextSeekBarContent.text =
                context.getString(R.string.HY_DefaultTime)
        } else if (second <= 60) {
            viewBinding.tvTextSeekBarContent.text = "$second s"
        } else {
            val m = second / 60
            val s = second % 60
            val time = m.toString() + "min" + s + "s"
            viewBinding.tvTextSeekBarContent.text = time
        }
    }

    private fun setProgress(sigTime: Float) {
        // Any fractional part of sigTime is dropped before it is applied.
        viewBinding.isbTextSeekBarLl.setProgress(sigTime.toInt().toFloat())
        setContentString()
    }

    /**
     * super.setEnabled is not called, so only the local flag and the background change.
     */
    override fun setEnabled(enable: Boolean) {
        this.enable = enable
        refreshBackground()
    }

    private fun refreshBackground() {
        if (rView != null) {
            if (enable) {
                rView!!.setBackgroundResource(R.color.white)
            } else {
                rView!!.setBackgroundResource(R.color.gray)
            }
        }
    }

    /**
     * When disabled, returning true intercepts every touch, so the seek bar never receives it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (enable) {
            return super.onInterceptTouchEvent(ev)
        }
        return true
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    fun setOnSigTimeTextSeekBarChangeListener(l: OnSigLockTimeSeekBarChangeListener) {
        sigLockTimeSeekBarChangeListener = l
    }
}
