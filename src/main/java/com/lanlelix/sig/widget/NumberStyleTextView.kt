/*
 * A TextView whose setStyleText enlarges every run of digits, with an optional decimal part, to
 * 1.5 times the text size.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class NumberStyleTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setStyleText(str: String) {
        text = getNumberBigSpannable(str)
    }

    private fun getNumberBigSpannable(str: String): SpannableString {
        return SpannableString(str).apply {
            // For "Total 12.5 kg, 3" the matches span 6 to 10 and 15 to 16. A sign or a leading
            // dot is not part of a match.
            Regex("\\d+(\\.\\d+)?").findAll(str).forEach {
                setSpan(
                    RelativeSizeSpan(1.5f),
                    it.range.first,
                    it.range.last + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(currentTextColor),
                    it.range.first,
                    it.range.last + 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
