/*
 * Wraps an IndicatorSeekBar with a title view and a content text in one LinearLayout, set up from
 * TextSeekBarLL XML attributes. Values seen from outside are the bar's internal values divided by
 * multiple and multiplied by scale. The progress getter, setProgress, max, setMin and the
 * forwarded listener callbacks convert between the two. The content text is rewritten from the
 * bar's progress on user drags and on each setProgress call, using contentUnit and, at the top of
 * the range, maxText. The enable flag drives both the background colour and touch interception.
 */
package com.lanlelix.sig.widget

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
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class TextSeekBarLL : LinearLayout {

    private lateinit var viewBinding: LayoutTextSeekBarBinding

    /**
     * 拖动seekbar时显示内容的单位
     */
    private var contentUnit: String

    /**
     * 倍数 设置进度时需要*倍数 获取进度时需要/倍数
     */
    var multiple = 1

    /**
     * Kept apart from View's own enabled state; read by onInterceptTouchEvent and
     * refreshBackground and changed through setEnabled.
     */
    var enable = true

    /**
     * 刻度 获取进度时需要*刻度 设置进度时需要/刻度
     */
    var scale = 1

    /**
     * 进度最大值文本内容
     */
    var maxText = "" // 默认为""，即显示max，可由外部设置

    /**
     * 主跟View
     */
    var rView: View? = null

    constructor(context: Context) : super(context) {
        viewBinding = LayoutTextSeekBarBinding.inflate(LayoutInflater.from(context), this, true)
        contentUnit = ""
        multiple = 1
        enable = true
        scale = 1
        maxText = ""
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewBinding = LayoutTextSeekBarBinding.inflate(LayoutInflater.from(context), this, true)
        contentUnit = ""
        multiple = 1
        enable = true
        scale = 1
        maxText = ""
        // Only this constructor assigns rView, so a view built with the one-argument constructor
        // gets no background change from refreshBackground unless rView is set from outside.
        rView = viewBinding.root
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextSeekBarLL)

        viewBinding.tvTextSeekBarTitle.setTitleText(ta.getText(R.styleable.TextSeekBarLL_tsbll_title))
        scale = ta.getInt(R.styleable.TextSeekBarLL_tsbll_scale, 1)

        viewBinding.isbTextSeekBarLl.setProgressTrackColor(ta.getColor(R.styleable.TextSeekBarLL_tsbll_progress_track_color,
                ContextCompat.getColor(context, R.color.theme_color)))

        viewBinding.isbTextSeekBarLl.thumbColor(ta.getColor(
                R.styleable.TextSeekBarLL_tsbll_progress_thumb_color,
                ContextCompat.getColor(context, R.color.orange)))

        // The bar stores range values divided by scale: with tsbll_max 100 and tsbll_scale 10 the
        // bar's max is 10, and the max getter reports 10 * 10 = 100.
        viewBinding.isbTextSeekBarLl.max = (ta.getInt(R.styleable.TextSeekBarLL_tsbll_max, 100).toFloat() / scale).toFloat()
        viewBinding.isbTextSeekBarLl.min = (ta.getInt(R.styleable.TextSeekBarLL_tsbll_min, 0).toFloat() / scale).toFloat()

        val info = ta.getString(R.styleable.TextSeekBarLL_tsbll_info)
        if (info != null && info.isNotEmpty()) {
            viewBinding.tvTextSeekBarTitle.setInfoText(info)
        }

        // tsbll_progress falls back to tsbll_min, then to the bar's min, and the result is divided
        // by scale like the range; multiple is read only afterwards, on the next line.
        viewBinding.isbTextSeekBarLl.setProgress((ta.getInt(R.styleable.TextSeekBarLL_tsbll_progress, ta.getInt(R.styleable.TextSeekBarLL_tsbll_min, viewBinding.isbTextSeekBarLl.min.toInt()))).toFloat() / scale)
        multiple = ta.getInt(R.styleable.TextSeekBarLL_tsbll_multiple, 1)
        enable = ta.getBoolean(R.styleable.TextSeekBarLL_tsbll_enable, true)
        // enable is read just above, so the first background already matches the attribute.
        refreshBackground()

        contentUnit = ta.getString(R.styleable.TextSeekBarLL_tsbll_content_unit) ?: ""
        maxText = ta.getString(R.styleable.TextSeekBarLL_tsbll_max_text) ?: ""

        val content = ta.getText(R.styleable.TextSeekBarLL_tsbll_content)
        // Without tsbll_content the text comes from progress: internal 5 with multiple 1 and scale
        // 10 gives 50.0 followed directly by the unit, without the space the other branch adds.
        viewBinding.tvTextSeekBarContent.text = if (TextUtils.isEmpty(content)) {
            val dis: Float = viewBinding.isbTextSeekBarLl.progress.toFloat() / multiple * scale
            dis.toString() + contentUnit
        } else {
            content.toString() + " " + contentUnit
        }

        viewBinding.isbTextSeekBarLl.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only user drags update the text and reach the outer listener; programmatic
                // changes go through setProgress, which writes the text itself.
                if (!seekParams.fromUser) {
                    return
                }
                // 更新内容区文本
                setContentStringFromProgress(seekParams.progress)

                // The text is built from the raw progress first, then seekParams is rewritten in
                // place to outer units before forwarding: raw 25 with multiple 10 and scale 1
                // gives progressFloat 2.5 and progress 2, since the Int division truncates.
                seekParams.progressFloat = seekParams.progressFloat / multiple * scale
                seekParams.progress = seekParams.progress * scale / multiple
                if (onTextSeekBarChangeListener != null) {
                    onTextSeekBarChangeListener!!.onSeeking(seekParams)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            // No fromUser check here, so every end of tracking reaches the outer listener.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // 外部回调
                if (onTextSeekBarChangeListener != null) {
                    onTextSeekBarChangeListener?.onStopTrackingTouch(this@TextSeekBarLL)
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                // 外部回调
                if (!seekParams.fromUser) {
                    return
                }

                // Unlike onSeeking, the conversion happens only when a listener is set.
                if (onTextSeekBarChangeListener != null) {
                    seekParams.progressFloat = seekParams.progressFloat / multiple * scale
                    seekParams.progress = seekParams.progress * scale / multiple
                    onTextSeekBarChangeListener?.onSeekingInterval(seekParams)
                }
            }
        })

        ta.recycle()
    }

    /**
     * 根据Progress设置Content区的文本
     */
    private fun setContentStringFromProgress(progress: Int) {
        // progress is in the bar's units and is compared with the bar's own max, not with the
        // scaled max getter.
        if (!TextUtils.isEmpty(maxText) && progress >= viewBinding.isbTextSeekBarLl.max) {
            viewBinding.tvTextSeekBarContent.text = maxText// 如果设置了maxText，progress为最大值时，显示maxText
        } else {
            // 未设置maxText，或progress小于最大值时，组装成“progressStr contentUnit”形式，如“100 %”
            // 每变化1，progress有multiple变化 实际变化scale
            val progressVal =
                    if (multiple == 1) progress * scale.toFloat() else StringUtil.saveOnePoint(progress.toDouble() / multiple * scale.toFloat())
            // With multiple 1 the value is progress times scale as a Float; otherwise progress 25,
            // multiple 10 and scale 2 give 25 / 10 * 2 = 5.0 before StringUtil.saveOnePoint, and
            // the bar's getProgressString formats the result.
            val contentString = "${viewBinding.isbTextSeekBarLl.getProgressString(progressVal)} $contentUnit"
            viewBinding.tvTextSeekBarContent.text = contentString
        }
    }

    /**
     * Bar progress 30 with multiple 10 and scale 2 reads as 30 / 10 * 2 = 6.0.
     */
    val progress: Float
        get() = viewBinding.isbTextSeekBarLl.progress.toFloat() / multiple * scale

    fun setProgress(p: Int) {
        // Int division by scale truncates (p 25 with scale 10 gives 2); the clamp uses the bar's
        // min and max, already in scaled units, before the value is multiplied by multiple for the
        // bar.
        var progress = p / scale

        if (progress < viewBinding.isbTextSeekBarLl.min) {
            progress = viewBinding.isbTextSeekBarLl.min.toInt() // 不能小于Min
        }
        if (progress > viewBinding.isbTextSeekBarLl.max) {
            progress = viewBinding.isbTextSeekBarLl.max.toInt() // 不能大于Max
        }
        viewBinding.isbTextSeekBarLl.setProgress(progress.toFloat() * multiple)

        val progressStr = progress * multiple
        // The text is written here because onSeeking ignores changes not made by the user.
        setContentStringFromProgress(progressStr)
    }

    fun setProgress(p: Float) {
        // Same steps as the Int overload but fractions are kept; only the value handed to the text
        // is truncated to Int.
        var progress = p / scale

        if (progress < viewBinding.isbTextSeekBarLl.min) {
            progress = viewBinding.isbTextSeekBarLl.min // 不能小于Min
        }
        if (progress > viewBinding.isbTextSeekBarLl.max) {
            progress = viewBinding.isbTextSeekBarLl.max // 不能大于Max
        }

        viewBinding.isbTextSeekBarLl.setProgress(progress * multiple)

        val progressStr = (progress * multiple).toInt()
        setContentStringFromProgress(progressStr)
    }

    fun setContentUnitText(text: String) {
        contentUnit = text
        val dis: String
        // Rebuilds the text from the current bar progress with the new unit, without checking
        // maxText; with multiple 1 the product stays an Int, so no decimal point appears.
        if (multiple == 1) {
            dis = (viewBinding.isbTextSeekBarLl.progress * scale).toString() + " " + contentUnit
        } else {
            dis = StringUtil.saveOnePoint(viewBinding.isbTextSeekBarLl.progress.toFloat() / multiple * scale).toString() + " " + contentUnit
        }
        viewBinding.tvTextSeekBarContent.text =dis
    }

    fun setSeekBarContent(value: Int) {
        // Only the text changes; the bar's progress stays where it is.
        viewBinding.tvTextSeekBarContent.text = "$value $contentUnit"
    }

    val contentStr: String
        get() = viewBinding.tvTextSeekBarContent.text.toString()

    override fun setEnabled(enabled: Boolean) {
        // super.setEnabled is not called, so touches are blocked through onInterceptTouchEvent
        // reading enable.
        enable = enabled
        refreshBackground()
    }

    /**
     * 根据enable刷新背景
     */
    private fun refreshBackground() {
        if (rView != null) {
            rView!!.setBackgroundResource(if (enable) R.color.white else R.color.gray)
        }
    }

    var max: Float
        get() = viewBinding.isbTextSeekBarLl.max * scale
        set(max) {
            val maxNew = max / scale
            // progress and max are outer values here; the clamp through setProgress(Float) runs
            // against the old bar max, because maxNew is stored only on the next step.
            if (progress > max) {
                setProgress(max)
            }
            viewBinding.isbTextSeekBarLl.max = maxNew
        }

    fun setMin(min: Float) {
        val minNew = min / scale
        // Same order as the max setter: progress is clamped against the old bar min before minNew
        // is stored.
        if (progress < min) {
            setProgress(min)
        }
        viewBinding.isbTextSeekBarLl.min = minNew
    }

    fun setInfoText(infoStr: String) {
        viewBinding.tvTextSeekBarTitle.setInfoText(infoStr)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true while disabled keeps every touch event from reaching the seek bar and the
        // other children.
        return if (!enable) true else super.onInterceptTouchEvent(ev)
    }

    /**
     * The seeking callbacks get SeekParams already converted to outer units; onStopTrackingTouch
     * passes this wrapper, not the inner bar.
     */
    interface OnTextSeekBarChangeListener {
        fun onSeeking(seekParams: SeekParams)
        fun onSeekingInterval(seekParams: SeekParams)
        fun onStopTrackingTouch(seekBar: TextSeekBarLL)
    }

    fun setOnTextSeekBarChangeListener(onTextSeekBarChangeListener: OnTextSeekBarChangeListener) {
        this.onTextSeekBarChangeListener = onTextSeekBarChangeListener
    }

    fun setLightLog(lightLog: Boolean) {
        viewBinding.isbTextSeekBarLl.setLightLog(lightLog)
    }

    /**
     * Null until setOnTextSeekBarChangeListener is called; each callback checks it before use.
     */
    private var onTextSeekBarChangeListener: OnTextSeekBarChangeListener? = null
}
