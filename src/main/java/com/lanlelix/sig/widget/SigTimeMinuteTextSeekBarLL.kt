/*
 * A LinearLayout that wraps a seek bar and maps its integer progress onto a two-segment time
 * scale. The time is shown as text with the unit "s", and it is turned into a byte through
 * TimeStringUtil, from which the unit and step are read. User drags refresh the text and are
 * forwarded to one optional listener. On release, a position below slideMinProgress snaps back to
 * it. While disabled, the background turns gray and touches never reach the seek bar.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.lanlelix.sig.databinding.LayoutTextSeekBarBinding
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SigTimeMinuteTextSeekBarLL : LinearLayout {

    /**
     * The view is inflated with attachToRoot set to true, so its views become children of this
     * layout. As a property initializer, it runs before either constructor body uses viewBinding.
     */
    private var viewBinding: LayoutTextSeekBarBinding =
        LayoutTextSeekBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * This is assigned only in the attrs constructor. With the one-argument constructor it stays
     * null, and refreshBackground then does nothing.
     */
    var rView: View? = null
    private var contentUnit: String = "s"

    var enable: Boolean = true

    private var onSigTimeTextSeekBarChangeListener: OnSigTimeTextSeekBarChangeListener? = null

    /**
     * This holds a raw seek-bar progress, not a time. It is applied only in onStopTrackingTouch.
     */
    var slideMinProgress = 0

    // Progress 0..62 maps to 0.0..6.2 in tenths; above that, one step per whole unit starting at 7
    val timeFromProgress: Float
        get() {
            val it = viewBinding.isbTextSeekBarLl.progress
            // For example, progress 35 gives 3.5, progress 63 gives 7.0, and the default max of
            // 116 gives (116 - 63) + 7 = 60.0.
            return if (it <= 62) it / 10.0f else (it - 63) + 7.0f
        }


    fun getSigTimeFromProgress(): Byte {
        return TimeStringUtil.intTimeTransitionSigTime(timeFromProgress)
    }

    val sigTimeUnit: Int
        get() {
            return TimeStringUtil.getTimeUnit(getSigTimeFromProgress())
        }

    val sigTimeStep: Int
        get() {
            return TimeStringUtil.getTimeStep(getSigTimeFromProgress())
        }

    /**
     * The value from getTimeUnitStep is treated as a time. It is then mapped back to a progress by
     * getProgressFromTime, and the text is refreshed.
     */
    fun setProgressTime(timeUnit: Int, timeStep: Int) {
        setProgress(TimeStringUtil.getTimeUnitStep(timeUnit, timeStep).toFloat())
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, com.lanlelix.sig.R.styleable.TextSeekBarLL)
        rView = viewBinding.root

        viewBinding.tvTextSeekBarTitle.setTitleText(
            ta.getText(
                com.lanlelix.sig.R.styleable.TextSeekBarLL_tsbll_title
            )
        )
        viewBinding.isbTextSeekBarLl.setProgressTrackColor(
            context.resources.getColor(
                com.lanlelix.sig.R.color.theme_color
            )
        )
        // If the attribute is not set, the max defaults to 116, which is the progress for 60.0.
        viewBinding.isbTextSeekBarLl.setMax(
            ta.getInt(
                com.lanlelix.sig.R.styleable.TextSeekBarLL_tsbll_progress_max,
                116
            ).toFloat()
        )
        viewBinding.isbTextSeekBarLl.setMin(0f)
        slideMinProgress = ta.getInt(com.lanlelix.sig.R.styleable.TextSeekBarLL_tsbll_min, 0)
        // The initial progress comes from tsbll_progress. If that is unset it falls back to
        // tsbll_min, and then to the seek bar's own min of 0.
        viewBinding.isbTextSeekBarLl.setProgress(
            ta.getInt(
                com.lanlelix.sig.R.styleable.TextSeekBarLL_tsbll_progress,
                ta.getInt(
                    com.lanlelix.sig.R.styleable.TextSeekBarLL_tsbll_min,
                    viewBinding.isbTextSeekBarLl.getMin().toInt()
                )
            ).toFloat()
        )
        val info: CharSequence? =
            ta.getString(com.lanlelix.sig.R.styleable.TextSeekBarLL_tsbll_info)
        if (info != null && info.length != 0) {
            viewBinding.tvTextSeekBarTitle.setInfoText(info)
        }

        enable = ta.getBoolean(com.lanlelix.sig.R.styleable.TextSeekBarLL_tsbll_enable, true)
        refreshBackground()

        setContentStringFromProgress()

        viewBinding.isbTextSeekBarLl.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Changes that do not come from the user are ignored here, so setProgress
                // refreshes the text itself and the listener hears only real drags.
                if (!seekParams.fromUser) {
                    return
                }
                setContentStringFromProgress()
                onSigTimeTextSeekBarChangeListener?.let {
                    it.onSeeking(seekParams)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Snap back to the minimum allowed progress
                if (slideMinProgress > seekBar.progress) {
                    viewBinding.isbTextSeekBarLl.setProgress(slideMinProgress.toFloat())
                    setProgress(timeFromProgress)
                }
                onSigTimeTextSeekBarChangeListener?.let {
                    it.onStopTrackingTouch(this@SigTimeMinuteTextSeekBarLL)
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }
        })

        ta.recycle()
    }

    private fun setContentStringFromProgress() {

        val time = timeFromProgress

        val builder = "${StringUtil.saveOnePoint(time)} $contentUnit"

        viewBinding.tvTextSeekBarContent.setText(builder)
    }

    private fun setProgress(sigTime: Float) {
        viewBinding.isbTextSeekBarLl.setProgress(getProgressFromTime(sigTime).toFloat())
        setContentStringFromProgress()
    }

    private fun getProgressFromTime(sigTime: Float): Int {
        // This is the inverse of timeFromProgress, and fractional tenths are truncated. For
        // example, 14.0 gives 14 + 56 = 70, and 0.35 gives 3.
        return if (sigTime <= 6.2) (sigTime * 10).toInt() else (sigTime + 63 - 7).toInt()
    }

    /**
     * This only stores the flag and repaints the background. Touches are blocked in
     * onInterceptTouchEvent.
     */
    override fun setEnabled(enabled: Boolean) {
        this.enable = enabled
        refreshBackground()
    }

    private fun refreshBackground() {
        rView?.setBackgroundResource(
            if (enable) {
                com.lanlelix.sig.R.color.white
            } else {
                com.lanlelix.sig.R.color.gray
            }
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true when disabled makes this layout consume every gesture, so the child seek
        // bar never moves.
        return if (enable) {
            super.onInterceptTouchEvent(ev)
        } else {
            true
        }
    }


    fun setOnSigTimeTextSeekBarChangeListener(l: OnSigTimeTextSeekBarChangeListener) {
        this.onSigTimeTextSeekBarChangeListener = l
    }

    /**
     * onSeeking fires only for user drags. onStopTrackingTouch fires after any snap-back and
     * passes this view, so the current sigTime values can be read.
     */
    interface OnSigTimeTextSeekBarChangeListener {
        fun onSeeking(seekParams: SeekParams)
        fun onStopTrackingTouch(textSeekBarLL: SigTimeMinuteTextSeekBarLL)
    }
}
