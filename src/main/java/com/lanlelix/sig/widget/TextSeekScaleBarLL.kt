/*
 * Wraps an IndicatorSeekBar in a LinearLayout with a title view and a content text, so the bar
 * picks an index into either an int array or a string array, and the content shows that entry
 * followed by a unit. The bar's range is 0 to size minus one of whichever array is active, and
 * valueArray wins whenever both are non-null. Seek events go to the inner listener, which updates
 * the content text first and then calls an optional outer OnTextSeekBarChangeListener. The enable
 * flag recolors the root background and makes the layout intercept touches.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutTextSeekBarBinding
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class TextSeekScaleBarLL : LinearLayout {
    /**
     * Appended after a space to every content text, so with the empty default the text ends in a
     * trailing space.
     */
    private var contentUnit: String = ""
    private lateinit var viewBinding: LayoutTextSeekBarBinding
    private var onTextSeekBarChangeListener: OnTextSeekBarChangeListener? = null

    /**
     * Only the attribute constructor assigns this, so refreshBackground changes nothing on
     * instances built from code.
     */
    var rView: View? = null
    var enable: Boolean = true
    /**
     * One of these two arrays must be non-null before any seek or setProgressIndex call, since
     * both paths dereference them with !!.
     */
    var valueStrArray: Array<String>? = null
    var valueArray: IntArray? = null

    /**
     * Set by both constructors: the content text follows the bar, then the outer listener is told.
     */
    private val seekChangeListener = object : OnSeekChangeListener {
        override fun onSeeking(seekParams: SeekParams) {
            // Progress is used directly as the array index, which holds because the bar's min is 0
            // and max is the last index.
            setContentStringFromProgress(seekParams.progress)
            if (onTextSeekBarChangeListener != null) {
                onTextSeekBarChangeListener!!.onSeeking(seekParams)
            }
        }

        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
            if (onTextSeekBarChangeListener != null) {
                // Passes this wrapper rather than the inner bar, so the listener can call
                // getProgressStr or getProgress.
                onTextSeekBarChangeListener!!.onStopTrackingTouch(this@TextSeekScaleBarLL)
            }
        }

        override fun onSeekingInterval(seekParams: SeekParams) {
            if (onTextSeekBarChangeListener != null) {
                onTextSeekBarChangeListener!!.onSeekingInterval(seekParams)
            }
        }
    }

    constructor(context: Context) : super(context) {
        viewBinding =
            LayoutTextSeekBarBinding.inflate(LayoutInflater.from(getContext()), this, true)
         contentUnit = ""
        enable = true

        viewBinding.isbTextSeekBarLl.setOnSeekChangeListener(seekChangeListener)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewBinding =
            LayoutTextSeekBarBinding.inflate(LayoutInflater.from(getContext()), this, true)
        contentUnit = ""
        enable = true
        rView = viewBinding.root
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.TextSeekBarLL)

        viewBinding.tvTextSeekBarTitle.setTitleText(ta.getText(R.styleable.TextSeekBarLL_tsbll_title))

        val resourceId: Int = ta.getResourceId(R.styleable.TextSeekBarLL_tsbll_value_array, 0)
        // The same resource id is loaded as strings or as ints depending on this flag, and the
        // other array stays null.
        if (ta.getBoolean(R.styleable.TextSeekBarLL_tsbll_time_use_array_str, false)) {
            this.valueStrArray = context.resources.getStringArray(resourceId)
        } else {
            this.valueArray = context.resources.getIntArray(resourceId)
        }

        viewBinding.isbTextSeekBarLl.setProgressTrackColor(context.resources.getColor(R.color.theme_color))
        // A five-entry array gives max 4, so progress runs 0..4 and maps straight onto indices.
        viewBinding.isbTextSeekBarLl.setMax(((if (valueArray != null) valueArray!!.size else valueStrArray!!.size) - 1).toFloat())
        viewBinding.isbTextSeekBarLl.setMin(0f)

        val info = ta.getString(R.styleable.TextSeekBarLL_tsbll_info)
        if (info != null && info.isNotEmpty()) {
            viewBinding.tvTextSeekBarTitle.setInfoText(info)
        }

        // With no progress attribute, the bar starts at its min, which is 0.
        viewBinding.isbTextSeekBarLl.setProgress(
            ta.getInt(
                R.styleable.TextSeekBarLL_tsbll_progress,
                viewBinding.isbTextSeekBarLl.getMin()
                    .toInt()
            ).toFloat()
        )
        // Read after rView is set, so refreshBackground can color the root here.
        enable = ta.getBoolean(R.styleable.TextSeekBarLL_tsbll_enable, true)
        refreshBackground()

        contentUnit = ta.getString(R.styleable.TextSeekBarLL_tsbll_content_unit) ?: ""

        val content: CharSequence? = ta.getText(R.styleable.TextSeekBarLL_tsbll_content)
        // With no content attribute this shows the array entry at the progress index, as later
        // updates do. Given content gets a space before the unit ("Low s").
        if (TextUtils.isEmpty(content)) setContentStringFromProgress(viewBinding.isbTextSeekBarLl.getProgress())
        else viewBinding.tvTextSeekBarContent.setText(content.toString() + " " + contentUnit)

        viewBinding.isbTextSeekBarLl.setOnSeekChangeListener(seekChangeListener)

        ta.recycle()
    }

    /**
     * Resets the range but does not refresh the content text, so call setProgressIndex afterwards
     * to show a matching value.
     */
    fun initValueStrArray(values: Array<String>) {
        valueArray = null
        this.valueStrArray = values

        viewBinding.isbTextSeekBarLl.setMax((valueStrArray!!.size - 1).toFloat())
        viewBinding.isbTextSeekBarLl.setMin(0f)
    }

    fun initValueStrArray(values: Array<String>, unit: String) {
        this.contentUnit = unit
        initValueStrArray(values)
    }

    private fun setContentStringFromProgress(progress: Int) {
        // A progress outside the active array throws ArrayIndexOutOfBoundsException.
        val value: Any = if (valueArray != null) valueArray!![progress] else valueStrArray!![progress]
        viewBinding.tvTextSeekBarContent.setText(value.toString() + " " + this.contentUnit)
    }

    fun getProgress(): Int {
        return viewBinding.isbTextSeekBarLl.getProgress()
    }

    fun getProgressStr(): String {
        // Returns "0" when the bar is backed by the int array.
        if (valueStrArray == null) return "0"
        return valueStrArray!![viewBinding.isbTextSeekBarLl.getProgress()]
    }

    /**
     * Picks the first equal entry; an unmatched string leaves progress and text unchanged.
     */
    fun setProgressStr(valueStr: String) {
        if (valueStrArray == null) return
        for (i in valueStrArray!!.indices) {
            if (valueStr == valueStrArray!![i]) {
                setProgressIndex(i)
                return
            }
        }
    }

    fun setProgressIndex(index: Int) {
        var index = index
        // Clamps to the active array, e.g. with four entries 7 becomes 3 and -2 becomes 0.
        var maxIndex = if (valueArray != null) valueArray!!.size - 1 else valueStrArray!!.size - 1
        if (index < 0) {
            index = 0
        } else if (index > maxIndex) {
            index = maxIndex
        }
        viewBinding.isbTextSeekBarLl.setProgress(index.toFloat())
        setContentStringFromProgress(index)
    }

    /**
     * Does not call super, so View's own enabled state is untouched; only the flag and background
     * change.
     */
    override fun setEnabled(enabled: Boolean) {
        this.enable = enabled
        refreshBackground()
    }

    private fun refreshBackground() {
        if (rView != null) rView!!.setBackgroundResource(if (enable) R.color.white else R.color.gray)
    }

    // While disabled, all touches are swallowed so the seek bar cannot be moved.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true sends the gesture to this layout's onTouchEvent instead of the child bar.
        if (!enable) return true
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnTextSeekBarChangeListener(listener: OnTextSeekBarChangeListener) {
        this.onTextSeekBarChangeListener = listener
    }

    /**
     * onSeeking fires after the content text has already been updated for the new progress.
     */
    interface OnTextSeekBarChangeListener {
        fun onSeeking(seekParams: SeekParams)
        fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL)
        fun onSeekingInterval(seekParams: SeekParams)
    }

    /**
     * Goes to the same title view that the tsbll_title attribute sets.
     */
    fun setTitleText(title: String) {
        viewBinding.tvTextSeekBarTitle.setTitleText(title)
    }

    fun setInfoText(info: String) {
        viewBinding.tvTextSeekBarTitle.setInfoText(info)
    }
}
