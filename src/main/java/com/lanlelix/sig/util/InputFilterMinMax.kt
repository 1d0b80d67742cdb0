package com.lanlelix.sig.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an edit through only if the whole text afterwards is an integer from min to max, or empty.
 * With 0..255, typing "6" after "25" is refused since 256 is out of range.
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val newText = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (newText.isEmpty()) return null
        val value = newText.toIntOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
