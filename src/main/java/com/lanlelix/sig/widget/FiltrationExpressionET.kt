/*
 * An EditText limited to 150 characters that, after every edit, strips characters matching
 * emojiRegex and puts the cursor at the end. The watcher detaches itself around its own setText so
 * the replacement does not trigger another pass.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

/**
 * Filter emoji expression
 */
class FiltrationExpressionET @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : EditText(context, attrs) {

    val mMax = 150
    private val emojiRegex = Regex("[\\p{So}\\p{Cn}\\p{Cs}\\u200D\\uFE0F]")

    init {
        filters = arrayOf(InputFilter.LengthFilter(mMax))

        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) return

                val filtered = s.toString().replace(emojiRegex, "")
                if (filtered != s.toString()) {
                    removeTextChangedListener(this) // 防止递归
                    setText(filtered)
                    // setText replaced the whole text, so the cursor goes to the end rather than
                    // back to the edit point.
                    setSelection(filtered.length)
                    addTextChangedListener(this)
                }
            }
        })
    }
}
