/*
 * Builds a vertical bubble from a bound text view and a 12dp arrow image, styled from the
 * TipChatBg XML attributes. Only the two-argument constructor reads them: it sets the text, picks
 * a border drawable and matching arrow tint from the background mode, then uses the gravity bit
 * flags to place and align the arrow. The constants at the end of the class are the values those
 * attributes are compared against.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutTipChatBgTextViewLlBinding

class TipChatBgTextViewLL : LinearLayout {
    private val viewBinding: LayoutTipChatBgTextViewLlBinding =
        LayoutTipChatBgTextViewLlBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(mContext: Context) : super(mContext) {}
    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        val typedArray = mContext.obtainStyledAttributes(
            attrs,
            R.styleable.TipChatBg
        )
        val strTex = typedArray.getString(R.styleable.TipChatBg_tcbtvll_text)
        // With no attribute set, the flags are TOP or LEFT, 0x09, so the arrow sits above the text
        // with a 15dp left margin.
        val layoutGravity = typedArray.getInt(
            R.styleable.TipChatBg_tcbtvll_layout_gravity,
            TOP or LEFT
        )
        val bgMode =
            typedArray.getInt(R.styleable.TipChatBg_tcbtvll_bg_mode, THEME_COLOR)
        viewBinding.tvTipChatBgText.text = strTex ?: "--"
        if (bgMode == THEME_COLOR) {
            viewBinding.tvTipChatBgText.background =
                resources.getDrawable(R.drawable.shape_theme_color_bg_border)
        } else if (bgMode == RED_COLOR) {
            viewBinding.tvTipChatBgText.background =
                resources.getDrawable(R.drawable.shape_pale_red_bg_border)
        }
        orientation = VERTICAL
        var ivLayoutParams =
            LayoutParams(ConvertUtils.dp2px(12f), ConvertUtils.dp2px(12f))
        val iv = ImageView(mContext)
        iv.layoutParams = ivLayoutParams
        iv.setImageResource(R.mipmap.tip_chat_go)
        if (bgMode == THEME_COLOR) {
            viewBinding.tvTipChatBgText.background =
                resources.getDrawable(R.drawable.shape_theme_color_bg_border)
            iv.imageTintList =
                resources.getColorStateList(R.color.theme_color)
        } else if (bgMode == RED_COLOR) {
            viewBinding.tvTipChatBgText.background =
                resources.getDrawable(R.drawable.shape_pale_red_bg_border)
            iv.imageTintList = resources.getColorStateList(R.color.pale_red)
        }
        // TOP is tested first, so it wins when both bits are set. The arrow goes in at index 0,
        // before the inflated content, or is rotated to point down and goes in at index 1, after
        // the first child. With neither bit set, it is never added.
        if (layoutGravity and TOP != 0) {
            addView(iv, 0)
        } else if (layoutGravity and BOTTOM != 0) {
            iv.rotation = 180f
            addView(iv, 1)
        }

        // These edits change the same params object the arrow was added with, before any layout
        // pass. LEFT wins over RIGHT, and CENTER applies only when neither is set. For example,
        // 0x14 gives a downward arrow aligned right with a 15dp right margin.
        if (layoutGravity and LEFT != 0) {
            ivLayoutParams.leftMargin = ConvertUtils.dp2px(15f)
        } else if (layoutGravity and RIGHT != 0) {
            ivLayoutParams.gravity = Gravity.RIGHT
            ivLayoutParams.rightMargin = ConvertUtils.dp2px(15f)
        } else if (layoutGravity and CENTER != 0) {
            ivLayoutParams.gravity = Gravity.CENTER
        }
        typedArray.recycle()
    }

    private val LEFT = 0x01
    private val CENTER = 0x02
    private val RIGHT = 0x04
    private val TOP = 0x08
    private val BOTTOM = 0x10
    private val THEME_COLOR = 0x01
    private val RED_COLOR = 0x02
}
