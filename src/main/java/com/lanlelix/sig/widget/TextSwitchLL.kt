/*
 * A titled switch row that shows checkText or unCheckText beside a SwitchButton, according to the
 * switch's state. The constructor registers one internal listener on the switch. It updates the
 * label and then forwards to the optional caller listener, so callers attach through
 * setOnCheckedChangeListener rather than to the switch itself. setChecked writes the label itself
 * right after setting the switch.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutTextSwitchButtonBinding
import com.suke.widget.SwitchButton

class TextSwitchLL : LinearLayout {

    private val viewBinding: LayoutTextSwitchButtonBinding = LayoutTextSwitchButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var onCheckedChangeListener: ((view: SwitchButton, isChecked: Boolean) -> Unit)? = null

    /**
     * Both default to empty when their attributes are absent. Assigning a new value does not
     * refresh the label until the next toggle or setChecked call.
     */
    var checkText: String = ""
    var unCheckText: String = ""

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSwitchLL)
        viewBinding.infoTllTextSwitchButton.setTitleText(typedArray.getText(R.styleable.TextSwitchLL_tsll_title))
        viewBinding.infoTllTextSwitchButton.setInfoText(typedArray.getText(R.styleable.TextSwitchLL_textsll_info))
        // The initial state is set before the internal listener exists, so the label is written
        // explicitly below instead of through the listener.
        viewBinding.sbTextSwitchButton.isChecked = typedArray.getBoolean(R.styleable.TextSwitchLL_tsll_check, false)
        checkText = typedArray.getText(R.styleable.TextSwitchLL_tsll_check_text)?.toString().orEmpty()
        unCheckText = typedArray.getText(R.styleable.TextSwitchLL_tsll_un_check_text)?.toString().orEmpty()
        viewBinding.tvTextSwitchButtonContent.text = if (viewBinding.sbTextSwitchButton.isChecked) checkText else unCheckText
        // The lambda reads onCheckedChangeListener at each change, so a listener set later, or
        // null to stop forwarding, takes effect at once. Under the one-argument constructor this
        // is never registered, so toggling leaves the label unchanged.
        viewBinding.sbTextSwitchButton.setOnCheckedChangeListener { view, isChecked ->
            viewBinding.tvTextSwitchButtonContent.text = if (isChecked) checkText else unCheckText
            onCheckedChangeListener?.invoke(view, isChecked)
        }
        typedArray.recycle()
    }

    fun setOnCheckedChangeListener(l: ((view: SwitchButton, isChecked: Boolean) -> Unit)?) {
        this.onCheckedChangeListener = l
    }

    fun setChecked(check: Boolean) {
        viewBinding.sbTextSwitchButton.isChecked = check
        viewBinding.tvTextSwitchButtonContent.text = if (viewBinding.sbTextSwitchButton.isChecked) checkText else unCheckText

    }

    /*
        Int : 1 ->true 其他 ->false
     */
    fun setChecked(checkInt: Int) {
        viewBinding.sbTextSwitchButton.isChecked = checkInt == 1
        viewBinding.tvTextSwitchButtonContent.text = if (viewBinding.sbTextSwitchButton.isChecked) checkText else unCheckText
    }

    fun isChecked() = viewBinding.sbTextSwitchButton.isChecked

    fun initShowInfo(infoStr: String) {
        viewBinding.infoTllTextSwitchButton.setInfoText(infoStr)
    }

    @Suppress("unused")
    fun setSwitchEnable(enable: Boolean) {
        viewBinding.sbTextSwitchButton.isEnabled = enable
    }
}
