/*
 * A labelled row that shows a title, optional info text, a content value and a right-side icon,
 * all set from XML attributes. When it is built from XML with either input flag set, tapping the
 * row creates one EditTextDialog on first use and fills it with the current content. On
 * confirmation the dialog writes the result back, resizes the content view and passes the text to
 * the listener from setOkOnClickListener. Each path that changes the content here calls
 * refreshWeight afterwards, so the layout weight follows the text.
 */
package com.lanlelix.sig.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutTextContentTextBinding
import com.lanlelix.sig.dialog.EditTextDialog

class TextContentTextLL : LinearLayout {
    private val viewBinding = LayoutTextContentTextBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * When true, a click opens the input dialog, and setOnClickListener ignores outside listeners.
     */
    private var isInputDialog = false
    /**
     * This also opens the dialog on click and limits its input to numbers, but it does not block
     * outside click listeners.
     */
    private var isOnlyNumberInputDialog = false
    /**
     * Created on the first click and reused afterwards, so the ok listener is attached only once.
     */
    private var inputDialog: EditTextDialog ?= null
    private var inputCompeletListener: ((String)->Unit) ?= null

    /**
     * No click handler is installed here, so the input flags have no effect on rows built from
     * code.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextContentTextLL)
        isInputDialog = array.getBoolean(R.styleable.TextContentTextLL_tctll_is_input_dialog, false)
        isOnlyNumberInputDialog = array.getBoolean(R.styleable.TextContentTextLL_tctll_is_only_number_input_dialog, false)
        viewBinding.infoTllTextContentText.setTitleText(array.getText(R.styleable.TextContentTextLL_tctll_text))
        viewBinding.tvTextContentContent.text = array.getText(R.styleable.TextContentTextLL_tctll_content_text)
        val infoString = array.getText(R.styleable.TextContentTextLL_tctll_info)
        if (!TextUtils.isEmpty(infoString)) {
            viewBinding.infoTllTextContentText.setInfoText(infoString)
        }
        // The right icon is shown unless the attribute is explicitly false.
        if (array.getBoolean(R.styleable.TextContentTextLL_tctll_is_show_right_image, true)) {
            viewBinding.ivRightArrow.visibility = View.VISIBLE
        } else {
            viewBinding.ivRightArrow.visibility = View.GONE
        }
        val okStr = array.getText(R.styleable.TextContentTextLL_tctll_ok_str) as String?
        super.setOnClickListener {
            if (isInputDialog || isOnlyNumberInputDialog) {
                if (inputDialog == null) {
                    if (TextUtils.isEmpty(okStr)) {
                        // The cast requires the view's context to be an Activity; any other
                        // context throws ClassCastException on the first click.
                        inputDialog = EditTextDialog(context as Activity)
                    } else {
                        inputDialog = EditTextDialog(context as Activity, "", "", -1, -1, -1, okStr!!, "")
                    }
                    inputDialog!!.apply {
                        if (isOnlyNumberInputDialog) {
                            isOnlyNumberInput()
                        }
                    }.setOkOnClickListener { resultStr, _ ->
                        viewBinding.tvTextContentContent.text = resultStr
                        refreshWeight()
                        inputCompeletListener?.invoke(resultStr)
                    }
                }

                // When the content equals the not-set placeholder, the dialog opens empty, so the
                // placeholder is never offered as an editable value.
                if (viewBinding.tvTextContentContent.text.toString() == context.getString(R.string.HY_NotSet)) {
                    inputDialog!!.show("", viewBinding.infoTllTextContentText.getTitleText())
                } else {
                    inputDialog!!.show(viewBinding.tvTextContentContent.text.toString(), viewBinding.infoTllTextContentText.getTitleText())
                }
            }
        }

        // okStr has already been read into a local that the click lambda captures, so recycling
        // here does not affect the dialog.
        array.recycle()

        // Sizes the content view for the text just read from attributes.
        refreshWeight()
    }

    private fun refreshWeight() {
        // Empty content shrinks to a small share beside the title: for example, "" gives 0.1f and
        // "5" gives 1f.
        val weight = if (TextUtils.isEmpty(viewBinding.tvTextContentContent.text)) 0.1f else 1f
        // The cast assumes the content view's parent is a LinearLayout. The params are assigned
        // back so the new weight is applied.
        val contentLayoutParams = viewBinding.tvTextContentContent.layoutParams as LayoutParams
        contentLayoutParams.weight = weight
        viewBinding.tvTextContentContent.layoutParams = contentLayoutParams
    }

    fun setContentColor(@ColorInt color: Int) {
        viewBinding.tvTextContentContent.setTextColor(color)
    }

    fun setContentText(contentText: String) {
        viewBinding.tvTextContentContent.text = contentText
        refreshWeight()
    }
    fun setTitleText(titleText: String) {
        viewBinding.infoTllTextContentText.setTitleText(titleText)
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        viewBinding.infoTllTextContentText.setTitleTextColor(color)
    }

    fun getContentText() = viewBinding.tvTextContentContent.text.toString()

    fun getTitleText() = viewBinding.infoTllTextContentText.getTitleText()
    fun getTitleTextView() = viewBinding.infoTllTextContentText
    fun initShowInfo(infoStr: String) {
        viewBinding.infoTllTextContentText.setInfoText(infoStr)
    }

    /**
     * Only changes the flag; the dialog handler exists only on rows built from XML.
     */
    fun setInputDialogEnable(isInputDialog: Boolean) {
        this.isInputDialog = isInputDialog
    }

    fun setOkOnClickListener(listener: ((String)->Unit)) {
        this.inputCompeletListener = listener
    }

    /**
     * While isInputDialog is true, outside listeners are dropped without notice so the dialog
     * handler stays in place.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (isInputDialog) return
        super.setOnClickListener(l)
    }

    fun setRightImageSrc(@DrawableRes resId: Int, @ColorRes tintResId: Int ?= null) {
        // A resId of 0 or less clears the icon. A tint is applied only together with a new image,
        // and a null tint leaves any earlier tint in place.
        if (resId > 0) {
            viewBinding.ivRightArrow.setImageResource(resId)
            tintResId?.let { id ->
                viewBinding.ivRightArrow.imageTintList = context.resources.getColorStateList(id)
            }
        } else {
            viewBinding.ivRightArrow.setImageDrawable(null)
        }
    }

    /**
     * Sends the background to the inner content layout instead of this view.
     */
    override fun setBackgroundResource(resid: Int) {
        viewBinding.llTextContent.setBackgroundResource(resid)
    }
}
