/*
 * Wraps a bound edit field and a clear icon in a LinearLayout, configured from the
 * YellowClearEditText attributes. The two-argument constructor caps the input length, applies the
 * hint at size 14, sets the input type and the enabled flag, then calls refreshEnable, which
 * installs the text watcher and the clear-icon click listener. After that, every text change
 * passes through the watcher: typed text, text set through setEtText, and text cleared by the
 * icon. The watcher updates the icon's visibility, stores the text in etText and notifies the
 * listener given to setTextChangeListener. The one-argument constructor skips all of this, so
 * nothing is wired until refreshEnable(true) is called.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutYellowClearEditTextLlBinding

class YellowClearEditTextLL : LinearLayout {

    constructor(mContext: Context) : super(mContext) {}
    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        val typedArray =
            mContext.obtainStyledAttributes(attrs, R.styleable.YellowClearEditText)
        viewBinding.etYellowClear.filters = arrayOf(InputFilter.LengthFilter(AppGlobalData.INPUT_MAX_LENGTH))
        val hintText = typedArray.getString(R.styleable.YellowClearEditText_android_hint) ?: ""
        setHintWithSize(hintText, hintSize)
        viewBinding.etYellowClear.inputType = typedArray.getInt(
            R.styleable.YellowClearEditText_android_inputType,
            InputType.TYPE_CLASS_TEXT
        )
        enable = typedArray.getBoolean(R.styleable.YellowClearEditText_android_enabled, true)
        refreshEnable(enable)
        typedArray.recycle()
    }

    /**
     * This is declared after the constructor, yet it is set before the constructor body runs,
     * because Kotlin runs property initializers before a secondary constructor's body; the same
     * holds for hintSize.
     */
    private val viewBinding: LayoutYellowClearEditTextLlBinding =
        LayoutYellowClearEditTextLlBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_yellow_clear_edit_text_ll, this)
        )
    val hintSize = 14
    private var etText = ""
    private var enable = true

    fun setHintWithSize(hintText: String, sizeSp: Int) {
        val ss = SpannableString(hintText)
        // The true flag makes the span read sizeSp as density-independent pixels, and the span
        // covers the whole hint string.
        val ass = AbsoluteSizeSpan(sizeSp, true)
        ss.setSpan(ass, 0, hintText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding.etYellowClear.hint = ss
    }

    private var textChangeList: ((YellowClearEditTextLL, String) -> Unit)? = null
    private var textWatcher: TextWatcher? = null

    fun refreshEnable(setEnable: Boolean) {
        enable = setEnable
        viewBinding.etYellowClear.isEnabled = enable
        if (enable) {
            // The icon is shown at once, whatever the current text; the watcher hides it on the
            // next change that leaves the field empty.
            viewBinding.ivYellowClear.visibility =
                View.VISIBLE
            // Each call with true replaces the previous watcher, which is not removed on disable.
            // That is why onTextChanged checks enable again.
            textWatcher?.let { viewBinding.etYellowClear.removeTextChangedListener(it) }
            val watcher = object :
                TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (enable) {
                        // The clear icon is shown only while the field holds text.
                        if (s.isNullOrEmpty()) {
                            viewBinding.ivYellowClear.visibility =
                                View.INVISIBLE
                        } else {
                            viewBinding.ivYellowClear.visibility =
                                View.VISIBLE
                        }
                    } else {
                        viewBinding.ivYellowClear.visibility = View.INVISIBLE
                    }
                    etText = s.toString()
                    textChangeList?.invoke(this@YellowClearEditTextLL, etText)
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            textWatcher = watcher
            viewBinding.etYellowClear.addTextChangedListener(watcher)
            viewBinding.ivYellowClear.setOnClickListener {
                // Clearing goes through setText, so the watcher sees an empty string, hides the
                // icon and reports "" to the listener.
                viewBinding.etYellowClear.setText("")
            }
        } else {
            viewBinding.ivYellowClear.visibility =
                View.INVISIBLE
        }
    }

    fun setTextChangeListener(l: (YellowClearEditTextLL, String) -> Unit) {
        textChangeList = l
    }

    fun setEtHint(hint: String) {
        setHintWithSize(hint, hintSize)
    }

    fun setEtText(text: String) {
        etText = text
        // setText fires the watcher, which sets etText again and calls the listener, so the
        // listener also hears about text set from code.
        viewBinding.etYellowClear.setText(etText)
        // Keep the cursor within the field's maximum length
        viewBinding.etYellowClear.setSelection(
            if (etText.length > viewBinding.etYellowClear.mMax) {
                viewBinding.etYellowClear.mMax
            } else {
                etText.length
            }
        )
    }

    fun getEtText(): String {
        // This reads the live field, not etText, so it also reflects text changed before any
        // watcher was installed.
        return viewBinding.etYellowClear.text.toString()
    }

    val etView: FiltrationExpressionET
        get() = viewBinding.etYellowClear
}
