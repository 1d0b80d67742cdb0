/*
 * Builds a settings-style row from an inflated binding: an optional icon, a title view, a content
 * text and a red dot, all configured from XML attributes in the attribute constructor. When either
 * input-dialog flag is set, clicking the row opens an EditTextDialog, created on first use and
 * prefilled with the current content and title. Confirming the dialog writes the result into the
 * content text, re-runs refreshWeight and forwards the string to the listener given to
 * setOkOnClickListener. The single-argument constructor skips all attribute handling, so rows
 * built that way never get dialog behaviour.
 */
package com.lanlelix.sig.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutIconTextLlBinding
import com.lanlelix.sig.dialog.EditTextDialog

/**
 * Row made of an icon, a title and a content text; can optionally open an input dialog on click.
 */
class IconTextLinearLayout : LinearLayout {

    /**
     * Created on first click and reused afterwards, so its OK listener is registered only once.
     */
    private var inputDialog: EditTextDialog? = null

    /**
     * Called with the confirmed text after the content view has been updated; when null, nothing
     * is forwarded.
     */
    private var inputCompeletListener: ((String) -> Unit)? = null

    fun setOkOnClickListener(listener: (String) -> Unit) {
        this.inputCompeletListener = listener
    }

    /**
     * Inflated and attached to this layout before either constructor body runs, so the attribute
     * constructor can use it directly.
     */
    private var viewBinding: LayoutIconTextLlBinding =
        LayoutIconTextLlBinding.inflate(LayoutInflater.from(context), this, true)

    private var isInputDialog = false

    private var isOnlyNumberInputDialog = false

    /**
     * Icon size in pixels read from XML; stays 0 when no icon is given or the single-argument
     * constructor is used.
     */
    var iconSize: Float = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextLinearLayout)
        isInputDialog = typedArray.getBoolean(R.styleable.IconTextLinearLayout_itll_is_input_dialog, false)
        isOnlyNumberInputDialog = typedArray.getBoolean(R.styleable.IconTextLinearLayout_itll_is_only_number_input_dialog, false)
        val okText = typedArray.getText(R.styleable.IconTextLinearLayout_itll_ok_str) as String?
        super.setOnClickListener {
            if (isInputDialog || isOnlyNumberInputDialog) {
                if (inputDialog == null) {
                    // Both branches cast the context to Activity, so the view must be hosted in an
                    // Activity context or the cast throws.
                    inputDialog = if (TextUtils.isEmpty(okText)) {
                        EditTextDialog(context as Activity)
                    } else {
                        EditTextDialog(context as Activity, "", "", -1, -1, -1, okText!!, "")

                    }
                    // The number-only flag on its own also enables the dialog, and it additionally
                    // restricts the input.
                    if (isOnlyNumberInputDialog) {
                        inputDialog!!.isOnlyNumberInput()
                    }
                    inputDialog!!.setOkOnClickListener { resultStr, remarkStr ->
                        viewBinding.tvIconTextContent.text = resultStr
                        refreshWeight()
                        inputCompeletListener?.invoke(resultStr)
                    }

                }
                // Each show passes the current content and title, so the dialog reflects changes
                // made through contentText.
                inputDialog!!.show(
                    viewBinding.tvIconTextContent.text.toString(),
                    viewBinding.itllIconTextLl.getTitleText()
                )
            }
        }


        val icon = typedArray.getDrawable(R.styleable.IconTextLinearLayout_itll_icon)
        if (icon != null) {
            // Defaults to 25dp converted to pixels, e.g. 50px on a density-2 screen; the same
            // value sets both width and height, so the icon is square.
            iconSize =
                typedArray.getDimension(
                    R.styleable.IconTextLinearLayout_itll_icon_size,
                    ConvertUtils.dp2px(25f).toFloat()
                )
            viewBinding.ivIconTextLl.layoutParams.height = iconSize.toInt()
            viewBinding.ivIconTextLl.layoutParams.width = iconSize.toInt()

            viewBinding.ivIconTextLl.setImageDrawable(icon)
        } else {
            // Without an icon, the image view is removed from the layout and takes no space.
            viewBinding.ivIconTextLl.visibility = View.GONE
        }


        viewBinding.itllIconTextLl.setTitleText(typedArray.getText(R.styleable.IconTextLinearLayout_itll_text))
        val info = typedArray.getText(R.styleable.IconTextLinearLayout_itll_info)
        if (!TextUtils.isEmpty(info)) {
            viewBinding.itllIconTextLl.setInfoText(info)
        }
        viewBinding.tvIconTextContent.text =
            typedArray.getText(R.styleable.IconTextLinearLayout_itll_content_text)
        typedArray.recycle()
        // Hides the content view when no content text was supplied.
        refreshWeight()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // In dialog mode, any listener supplied by a caller is silently dropped.
        if (!isInputDialog && !isOnlyNumberInputDialog) {
            super.setOnClickListener(l)
        }
    }

    private fun refreshWeight() {


        // Only toggles visibility: empty or null text gives GONE, and anything else gives VISIBLE.
        if (TextUtils.isEmpty(viewBinding.tvIconTextContent.text)) {
            viewBinding.tvIconTextContent.visibility = View.GONE
        } else {
            viewBinding.tvIconTextContent.visibility = View.VISIBLE
        }
    }


    override fun setBackgroundResource(resid: Int) {
        // Applies the background to the inner root layout rather than to this view itself.
        viewBinding.llLayoutIconText.setBackgroundResource(resid)
    }

    /**
     * Content text; setting it also updates the content view's visibility.
     */
    var contentText: String
        get() = viewBinding.tvIconTextContent.text.toString()
        set(value) {
            viewBinding.tvIconTextContent.text = value
            refreshWeight()
        }


    fun setTitleColor(color: Int) {
        viewBinding.itllIconTextLl.setTitleTextColor(color)
    }

    fun setTitleText(text: String) {
        viewBinding.itllIconTextLl.setTitleText(text)
    }

    fun setRedCircleVisibility(isShow: Boolean) {
        viewBinding.vRedIconTextLl.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setRedCircleVisibility(isShow: Boolean, isThemeColor: Boolean) {
        viewBinding.vRedIconTextLl.visibility = if (isShow) View.VISIBLE else View.GONE
        // Passing false leaves the dot's current background unchanged, including a theme
        // background set by an earlier call.
        if (isThemeColor) {
            viewBinding.vRedIconTextLl.setBackgroundResource(R.drawable.shape_theme_circle)
        }
    }

    fun setImageResource(resId: Int){
        viewBinding.ivIconTextLl.setImageResource(resId)
    }

    fun setContentTextColor(color: Int) {
        viewBinding.tvIconTextContent.setTextColor(color)

    }

    fun setEnableState(bl: Boolean) {
        // Only dims the icon, title and content to half opacity; clicks are still handled.
        val alpha = if (bl) 1f else 0.5f
        viewBinding.ivIconTextLl.alpha = alpha
        viewBinding.itllIconTextLl.alpha = alpha
        viewBinding.tvIconTextContent.alpha = alpha
    }

}
