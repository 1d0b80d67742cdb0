/*
 * Limits typed text to a numeric range and a number of decimal places. It checks the text the edit
 * would produce, returns "" to reject the edit and null to accept it.
 */
package com.lanlelix.sig.util

import android.text.InputFilter
import android.text.Spanned

/**
 * 根据@param min ，@param max 限制输入范围，并限制小数位数不超过@param maxDecimalDigits
 */
class DecimalRangeInputFilter(
    private val min: Float,
    private val max: Float,
    private val maxDecimalDigits: Int
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds the text after the edit; with dest "1.2", the caret at the end and "5" typed,
        // this gives "1.25".
        val currentText = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end) +
                dest.subSequence(dend, dest.length).toString()

        // 空值或仅有小数点，允许输入过程
        if (currentText == "." || currentText == "") return null

        try {
            val inputValue = currentText.toFloat()
            // 低于下限的非负值可能仍在输入过程中，仅拒绝无法再达到下限的值
            if (inputValue < minOf(min, 0f) || inputValue > max) {
                return ""
            }
            // 小数位数校验
            val dotPos = currentText.split(".")
            // With maxDecimalDigits 2, "1.25" passes and "1.255" is rejected; text that does not
            // parse, such as "1..", is also rejected.
            if (dotPos.size == 2 && dotPos[1].length > maxDecimalDigits) {
                return ""
            }
        } catch (e: NumberFormatException) {
            return ""
        }

        return null
    }
}
