/*
 * A titled text field with a clear button, configured from the same styleable attributes as
 * TextContentTextLL. A TextWatcher copies each edit into etText, shows the clear button only while
 * the text is non-empty, and reports the new text, together with this view, to the listener from
 * setTextChangeListener. Focus changes also toggle the button, hiding it whenever the field loses
 * focus.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutTextEditChangeLlBinding

class TextEditChangeLL : LinearLayout {
    private val viewBinding = LayoutTextEditChangeLlBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // tctll_text becomes the title and tctll_content_text the starting text.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextContentTextLL)
        viewBinding.tvTextEditChangeTitle.text = array.getString(R.styleable.TextContentTextLL_tctll_text)
        // Runs before the watcher is attached, so the starting text neither reaches the change
        // listener nor toggles the clear button.
        setEtText(array.getString(R.styleable.TextContentTextLL_tctll_content_text))
        viewBinding.etTextEditChangeContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    viewBinding.ivTextEditChangeDelete.visibility = View.GONE
                } else {
                    viewBinding.ivTextEditChangeDelete.visibility = View.VISIBLE
                }

                // etText holds the latest edit, but getEtText reads the field directly.
                etText = s.toString()

                textChangeList?.invoke(this@TextEditChangeLL, etText)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Losing focus always hides the clear button; gaining focus shows it only if the field has
        // text.
        viewBinding.etTextEditChangeContent.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (TextUtils.isEmpty(viewBinding.etTextEditChangeContent.text)) {
                    viewBinding.ivTextEditChangeDelete.visibility = View.GONE
                } else {
                    viewBinding.ivTextEditChangeDelete.visibility = View.VISIBLE
                }
            } else {
                viewBinding.ivTextEditChangeDelete.visibility = View.GONE
            }
        }

        viewBinding.ivTextEditChangeDelete.setOnClickListener {
            // Clearing goes through setText, so the watcher fires and the listener receives an
            // empty string.
            viewBinding.etTextEditChangeContent.setText("")
        }

        array.recycle()
    }


    /**
     * Edits made before a listener is set are not reported; a later call replaces the earlier
     * listener.
     */
    private var textChangeList: ((TextEditChangeLL, String)-> Unit) ?= null
    fun setTextChangeListener(l: ((TextEditChangeLL, String)-> Unit)) {
        textChangeList = l
    }

    private var etText = ""
    fun setEtText(text: String?) {
        // A null value, as from a missing attribute, leaves the current text unchanged.
        if (text == null) return
        etText = text
        viewBinding.etTextEditChangeContent.setText(etText)
        // Places the cursor after the last character.
        viewBinding.etTextEditChangeContent.setSelection(etText.length)
    }

    fun getEtText() = viewBinding.etTextEditChangeContent.text.toString()
}
