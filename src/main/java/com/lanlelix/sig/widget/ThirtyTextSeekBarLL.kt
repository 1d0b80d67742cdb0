/*
 * Wraps an IndicatorSeekBar, a title view and a content text view in one LinearLayout, and sets
 * them up from TextSeekBarLL styled attributes. The inner bar holds values divided by scale. The
 * progress property, both setProgress overloads, setMax and setMin take or return values
 * multiplied by scale. While the user drags, the bar's values are multiplied by scale, shown as a
 * time string or maxText, and then passed to the one registered OnTextSeekBarChangeListener.
 * Turning the view off grays its background and stops its children from getting touches.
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
import com.lanlelix.sig.util.TimeStringUtil
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class ThirtyTextSeekBarLL : LinearLayout {
    private lateinit var viewBinding: LayoutTextSeekBarBinding
    private var onTextSeekBarChangeListener: OnTextSeekBarChangeListener? = null
    /**
     * Only the attrs constructor sets this. While it is null, refreshBackground leaves the
     * background as it is.
     */
    var rView : View? = null
    var enable: Boolean = true //是否可用
    /**
     * The bar stores attribute values divided by this number. For example, a max attribute of 1800
     * with scale 60 gives the bar a max of 30.
     */
    var scale = 1 //进度缩放倍数
    /**
     * An empty value means the content always shows the time string.
     */
    var maxText: String = ""

    constructor(context: Context) : super(context) {
        viewBinding =
            LayoutTextSeekBarBinding.inflate(LayoutInflater.from(getContext()), this, true)
        enable = true
        scale = 1
        maxText = ""
    }

    constructor(context : Context, attrs : AttributeSet) : super(context, attrs) {
        viewBinding =
            LayoutTextSeekBarBinding.inflate(LayoutInflater.from(getContext()), this, true)
        rView = viewBinding.root

        enable = true
        scale = 1
        maxText = ""

        //从属性中获取
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSeekBarLL)
        //特性1
        viewBinding.tvTextSeekBarTitle.setTitleText(ta.getText(R.styleable.TextSeekBarLL_tsbll_title))

        //特性11
        scale = ta.getInt(R.styleable.TextSeekBarLL_tsbll_scale,1)

        //特性2
        viewBinding.isbTextSeekBarLl.setProgressTrackColor(context.resources.getColor(R.color.theme_color))
        //特性3
        viewBinding.isbTextSeekBarLl.max = ta.getInt(R.styleable.TextSeekBarLL_tsbll_max, 1800) / scale.toFloat()

        //特性4
        viewBinding.isbTextSeekBarLl.min = ta.getInt(R.styleable.TextSeekBarLL_tsbll_min, 0) / scale.toFloat()

        //设置特性5,info
        val infoText = ta.getString(R.styleable.TextSeekBarLL_tsbll_info)
        if (!(infoText == null || infoText.isEmpty())) {
            viewBinding.tvTextSeekBarTitle.setInfoText(infoText)
        }

        //设置progress
        viewBinding.isbTextSeekBarLl.setProgress(
            ta.getInt(
                R.styleable.TextSeekBarLL_tsbll_progress,
                ta.getInt(
                    R.styleable.TextSeekBarLL_tsbll_min,
                    viewBinding.isbTextSeekBarLl.min.toInt()
                )
            ).toFloat() / scale
        )
        //设置enable
        enable = ta.getBoolean(R.styleable.TextSeekBarLL_tsbll_enable, true)
        // This runs after rView is set at the top of this constructor, so an enable attribute of
        // false grays the view at once.
        refreshBackground()

        //设置达到最大值时的显示文本
        maxText = ta.getString(R.styleable.TextSeekBarLL_tsbll_max_text)  ?: ""

        //设置content的文本
        var setContent = ta.getText(R.styleable.TextSeekBarLL_tsbll_content)
        // If the content attribute is empty, the content shows the bar's progress. Otherwise it
        // shows the attribute's text.
        viewBinding.tvTextSeekBarContent.text = if (TextUtils.isEmpty(setContent)) {
            // This shows the bar's stored value, which is not multiplied by scale. For example, a
            // progress attribute of 600 with scale 60 shows 10.
            viewBinding.isbTextSeekBarLl.getProgress().toString()
        } else {
            setContent.toString()
        }

        viewBinding.isbTextSeekBarLl.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Changes made in code stop here. setProgress updates the content text itself.
                if (!seekParams.fromUser) return

                //sb正在滑动
                //设置返回进度
                seekParams.progressFloat = seekParams.progressFloat * scale
                // The listener gets the same units as the progress property. For example, a bar
                // value of 10 with scale 60 becomes 600.
                seekParams.progress = seekParams.progress * scale
                setContentStringFromProgress(seekParams.progress)
                if (onTextSeekBarChangeListener != null) {
                    onTextSeekBarChangeListener!!.onSeeking(seekParams)
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            // Unlike onSeeking, this callback does not update the content text. It scales the
            // values only when a listener is set.
            override fun onSeekingInterval(seekParams: SeekParams) {
                if (!seekParams.fromUser) return

                //sb跳动时
                if (onTextSeekBarChangeListener != null) {
                    //设置返回进度
                    seekParams.progressFloat = seekParams.progressFloat * scale
                    seekParams.progress = seekParams.progress * scale
                    onTextSeekBarChangeListener!!.onSeekingInterval(seekParams)
                }
            }

            // The listener gets this layout, not the inner IndicatorSeekBar.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                if (onTextSeekBarChangeListener != null) {
                    //sb滑动停止
                    onTextSeekBarChangeListener!!.onStopTrackingTouch(this@ThirtyTextSeekBarLL)
                }
            }
        })
        // The seek listener above reads only fields, not ta, so recycling here has no effect on
        // later callbacks.
        ta.recycle()
    }

    /**
     * p is in scaled units. Once p reaches the bar max times scale, maxText replaces the time string. An empty
     * maxText always gives the time string.
     */
    private fun setContentStringFromProgress(p: Int) {
        //设置文字
        if (TextUtils.isEmpty(maxText)) {
            //不设置maxText
            viewBinding.tvTextSeekBarContent.text =
                TimeStringUtil.secondToTimeStr(p).toString()
        } else {
            //若设置了maxText
            if (p.toFloat() < viewBinding.isbTextSeekBarLl.max * scale) {
                //正常修改
                viewBinding.tvTextSeekBarContent.text =
                    TimeStringUtil.secondToTimeStr(p).toString()
            } else {
                // For example, with a bar max of 30 and scale 60, any p of 1800 or more shows
                // maxText.
                viewBinding.tvTextSeekBarContent.text = maxText
            }
        }
    }

    /**
     * The bar's progress times scale, so it uses the same units as setProgress and setMax.
     */
    val progress: Float
        get() = viewBinding.isbTextSeekBarLl.getProgress()
            .toFloat() * scale

    fun setProgress(p: Int) {
        var pi: Int = p
        // p is clamped to the bar's min and max times scale, then divided by scale for the bar.
        if (pi.toFloat() < viewBinding.isbTextSeekBarLl.min * scale) {
            pi = (viewBinding.isbTextSeekBarLl.min * scale).toInt()
        }
        if (pi.toFloat() > viewBinding.isbTextSeekBarLl.max * scale) {
            pi = (viewBinding.isbTextSeekBarLl.max * scale).toInt()
        }
        // For example, pi 1800 with scale 60 gives the bar 30.0. 1799 gives about 29.98.
        viewBinding.isbTextSeekBarLl.setProgress(pi / scale.toFloat())
        setContentStringFromProgress(pi)
    }

    /**
     * This clamps the same way as the Int overload. The bar gets the fractional value, but the
     * content text uses the value cut down to an Int.
     */
    fun setProgress(p: Float) {
        var pf: Float = p
        if (pf < viewBinding.isbTextSeekBarLl.min * scale) {
            pf = viewBinding.isbTextSeekBarLl.min * scale
        }
        if (pf > viewBinding.isbTextSeekBarLl.max * scale) {
            pf = viewBinding.isbTextSeekBarLl.max * scale
        }
        viewBinding.isbTextSeekBarLl.setProgress(pf / scale.toFloat())

        setContentStringFromProgress(pf.toInt())
    }

    /**
     * super.setEnabled is not called. Touches are blocked by onInterceptTouchEvent reading enable.
     */
    override fun setEnabled(enabled: Boolean) {
        enable = enabled
        refreshBackground()
    }

    private fun refreshBackground() {
        if (rView != null) {
            rView!!.setBackgroundResource(if (enable) R.color.white else R.color.gray)
        }
    }

    /**
     * p is in scaled units. The progress is lowered to p first, while the bar still has its old
     * max, and only then is the bar's max set to p divided by scale.
     */
    fun setMax(p: Float) {
        val pi = p / scale.toFloat()
        if (progress > p ) {
            setProgress(p)
        }
        viewBinding.isbTextSeekBarLl.max = pi
    }

    /**
     * This returns the bar's own max, divided by scale, not the scaled value that setMax takes.
     */
    fun getMax(): Float {
        return viewBinding.isbTextSeekBarLl.max
    }

    /**
     * This mirrors setMax. A progress below the new minimum p is raised to p before the bar's min
     * changes.
     */
    fun setMin(p: Float) {
        val pi = p/ scale
        if (this.progress < p) {
            setProgress(p.toFloat())
        }
        viewBinding.isbTextSeekBarLl.min = pi
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When the view is off, returning true keeps every touch away from the inner bar, so no
        // seek callbacks fire.
        return if (enable) super.onInterceptTouchEvent(ev) else true
    }

    /**
     * Only one listener is kept. A new call replaces the one set before.
     */
    fun setOnTextSeekBarChangeListener(l: OnTextSeekBarChangeListener) {
        onTextSeekBarChangeListener = l
    }

    /**
     * onSeeking and onSeekingInterval get SeekParams whose progress is already multiplied by
     * scale.
     */
    interface OnTextSeekBarChangeListener {
        fun onSeeking(seekParams: SeekParams)
        fun onSeekingInterval(seekParams: SeekParams)
        fun onStopTrackingTouch(textSeekBarLL: ThirtyTextSeekBarLL?)
    }
}
