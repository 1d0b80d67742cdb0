/*
 * Shows a title whose color and marker image follow a checked flag, plus an optional info image.
 * The flag comes from XML attributes in the constructor or from setCheck, and both paths apply
 * checkColor or unCheckColor to the title and show or hide the marker. initShowInfo and
 * initShowImage reveal the info image and give it and the title the same kind of click listener.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutTextSelectBinding
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.dialog.ImgPopupWindow

class TextSelectLL : LinearLayout {

    /**
     * This is a property initializer, so the layout is inflated and attached to this before either
     * constructor body reads attributes or writes to its views.
     */
    private val viewBinding: LayoutTextSelectBinding = LayoutTextSelectBinding.inflate(LayoutInflater.from(context), this, true)
    private var check = false
    /**
     * Both colors stay 0 under the one-argument constructor until the caller assigns them. From
     * XML they default to R.color.theme_color and R.color.black.
     */
    var checkColor = 0
    var unCheckColor = 0


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSelectLL)
        viewBinding.tvTextSelectTitle.text = typedArray.getText(R.styleable.TextSelectLL_ts_title)
        check = typedArray.getBoolean(R.styleable.TextSelectLL_ts_check, false)
        checkColor = typedArray.getColor(R.styleable.TextSelectLL_ts_check_color, resources.getColor(R.color.theme_color))
        unCheckColor = typedArray.getColor(R.styleable.TextSelectLL_ts_un_check_color, resources.getColor(R.color.black))
        viewBinding.tvTextSelectTitle.setTextColor(if (check) checkColor else unCheckColor)
        viewBinding.ivTextSelectTitle.visibility = if (check) View.VISIBLE else View.INVISIBLE
        typedArray.recycle()
    }


    /**
     * Assigning checkColor or unCheckColor alone does not recolor the title. New colors take
     * effect only on the next call here.
     */
    fun setCheck(c: Boolean) {
        this.check = c
        viewBinding.tvTextSelectTitle.setTextColor(if (check) checkColor else unCheckColor)
        viewBinding.ivTextSelectTitle.visibility = if (check) View.VISIBLE else View.INVISIBLE
    }

    fun isCheck() = check


    fun initShowInfo(infoStr: String) {
        viewBinding.ivImageInfo.visibility = View.VISIBLE
        viewBinding.ivImageInfo.isClickable = true
        viewBinding.ivImageInfo.setOnClickListener(IMsgPopupWindow(context, infoStr, viewBinding.ivImageInfo))
        viewBinding.tvTextSelectTitle.setOnClickListener(IMsgPopupWindow(context, infoStr, viewBinding.tvTextSelectTitle))
    }

    fun initShowImage(infoStr: String, imgId: Int = -1) {
        viewBinding.ivImageInfo.visibility = View.VISIBLE
        viewBinding.ivImageInfo.isClickable = true
        viewBinding.ivImageInfo.setOnClickListener(ImgPopupWindow(context, infoStr, imgId, viewBinding.tvTextSelectTitle))
        viewBinding.tvTextSelectTitle.setOnClickListener(ImgPopupWindow(context, infoStr, imgId, viewBinding.tvTextSelectTitle))
    }
}
