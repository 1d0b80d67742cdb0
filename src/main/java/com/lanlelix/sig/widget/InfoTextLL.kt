/*
 * A title row whose text can carry a trailing info icon. Tapping the row either calls listener or
 * opens an IMsgPopupWindow that shows the stored info text. The XML constructor reads the bold,
 * title and info attributes and styles the title. It then adds or strips the icon through
 * showInfoDrawable, which appends the icon as an image span via setInfoDrawable. The title
 * TextView is the only place the icon lives, so later title changes replace it.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutInfoTextLlBinding
import com.lanlelix.sig.dialog.IMsgPopupWindow

class InfoTextLL : LinearLayout {

    /**
     * Built in the property initializer, which runs after the super call and before either
     * constructor body, so both bodies can already use the binding.
     */
    private val viewBinding = LayoutInfoTextLlBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var showInfoStr: String = ""
    private var isTextBold = false

    var listener: onInfoTextViewListener? = null

    /**
     * With this constructor no attributes are read, so the row has no title, no icon and no click
     * handler until the setters are called.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val ta: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoTextLL)
        // Bold is the default when the attribute is absent.
        isTextBold = ta.getBoolean(R.styleable.InfoTextLL_infotll_text_bold, true)
        val title = ta.getText(R.styleable.InfoTextLL_infotll_text)
        if (!TextUtils.isEmpty(title)) {
            val spannable = SpannableStringBuilder(title).apply {
                setSpan(
                    StyleSpan(if (isTextBold) Typeface.BOLD else Typeface.NORMAL),
                    0,
                    this.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            viewBinding.tvInfoTextLl.text = spannable
        }
        val infoStr = ta.getText(R.styleable.InfoTextLL_infotll_info)
        if (!TextUtils.isEmpty(infoStr)) {
            // The icon is appended after the styled title has been set, because setInfoDrawable
            // builds its text from the TextView's current content.
            showInfoDrawable(true)
            this.showInfoStr = infoStr.toString()
            viewBinding.llInfoTextLl.setOnClickListener {
                // listener takes precedence. Only when it is null is a popup built, on each click,
                // and it reads showInfoStr at click time.
                listener?.run {
                    onClickListener(it)
                } ?: run {
                    IMsgPopupWindow(
                        context,
                        this@InfoTextLL.showInfoStr,
                        viewBinding.llInfoTextLl
                    ).onClick(it)
                }
            }
        } else {
            showInfoDrawable(false)
        }

        ta.recycle()
    }

    /**
     * Showing adds the icon with bounds (4dp, 0, 12dp, 20dp), an 8dp by 20dp box; at density 2
     * that is (8, 0, 24, 40). Hiding deletes each CenteredImageSpan together with the characters
     * it covers, such as the trailing space added by setInfoDrawable.
     */
    private fun showInfoDrawable(isShow: Boolean) {
        if (isShow) {
            setInfoDrawable(
                R.mipmap.i,
                ConvertUtils.dp2px(4F),
                0,
                ConvertUtils.dp2px(12F),
                ConvertUtils.dp2px(20F)
            )
        } else {
            val text = viewBinding.tvInfoTextLl.text
            if (text is Spanned) {
                val spans = text.getSpans(0, text.length, CenteredImageSpan::class.java)
                if (spans.isNotEmpty()) {
                    val builder = SpannableStringBuilder(text)
                    spans.forEach {
                        // Positions are read from the builder after earlier deletions, so they
                        // stay current. The range check skips a span whose start is -1.
                        val start = builder.getSpanStart(it)
                        val end = builder.getSpanEnd(it)
                        builder.removeSpan(it)
                        if (start in 0..end) builder.delete(start, end)
                    }
                    viewBinding.tvInfoTextLl.text = builder
                }
            }
        }
    }

    /**
     * resId   图标 id
     */
    fun setInfoDrawable(
        resId: Int,
        left: Int? = 0,
        top: Int? = 0,
        right: Int? = 0,
        bottom: Int? = 0
    ) {
        // 读取图标
        val drawable: Drawable = ContextCompat.getDrawable(context, resId)!!
        // A null argument counts as set and becomes 0. When all four are 0, the drawable's own
        // bounds are left unchanged.
        if (left != 0 || top != 0 || right != 0 || bottom != 0) {
            drawable.setBounds(left ?: 0, top ?: 0, right ?: 0, bottom ?: 0)
        }
        val imageSpan = CenteredImageSpan(drawable)

        //创建一个 SpannableString对象
        val spannableString = SpannableStringBuilder().apply {
            val title = viewBinding.tvInfoTextLl.text
            // The title is trimmed and one space is appended, and the image span covers that
            // space, so "Title" becomes "Title " with the icon over index 5.
            append(title.trim())
            append(" ")
            setSpan(imageSpan, this.length - 1, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        //设置在TextView中使用
        viewBinding.tvInfoTextLl.setText(spannableString)
    }

    /**
     * Replaces the whole text, so any icon span is dropped while the row's click handler stays in
     * place.
     */
    fun setTitleText(titleText: CharSequence?) {
        viewBinding.tvInfoTextLl.text = (titleText ?: "")
    }

    /**
     * While the icon is shown, the result keeps the trailing placeholder space.
     */
    fun getTitleText(): String = viewBinding.tvInfoTextLl.text.toString()

    fun setInfoText(infoStr: CharSequence?) {
        if (TextUtils.isEmpty(infoStr)) {
            this.showInfoStr = ""
            showInfoDrawable(false)
            // An empty lambda replaces any earlier handler, so taps do nothing.
            viewBinding.llInfoTextLl.setOnClickListener {}
        } else {
            showInfoDrawable(true)
            this.showInfoStr = infoStr.toString()
            // Clicks go to a single IMsgPopupWindow created here with the info text as it is now.
            // Unlike the constructor path, listener is not consulted.
            viewBinding.llInfoTextLl.setOnClickListener(
                IMsgPopupWindow(
                    context,
                    this.showInfoStr,
                    viewBinding.llInfoTextLl
                )
            )
        }
    }

    fun setTitleTextColor(color: Int) {
        viewBinding.tvInfoTextLl.setTextColor(color)
    }

    interface onInfoTextViewListener {
        fun onClickListener(view: View)
    }
}
