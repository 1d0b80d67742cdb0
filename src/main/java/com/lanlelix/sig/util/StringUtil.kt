/*
 * Small string and number helpers: half-up rounding to one decimal, turning a 12-character address
 * into a colon-separated MAC, and regex checks for supplementary characters, integer text and
 * password rules. One helper also colors numeric runs with the theme color.
 */
package com.lanlelix.sig.util

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import java.math.BigDecimal
import java.util.regex.Pattern

object StringUtil {

    @JvmStatic
    fun saveOnePoint(number: Double): Float {
        val b = BigDecimal(number)
        // BigDecimal(double) keeps the exact binary value, so 2.25 becomes 2.3, but 0.15, which is
        // stored slightly below, becomes 0.1.
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    @JvmStatic
    fun saveOnePoint(number: Float): Float {
        val b = BigDecimal(number.toDouble())
        return b.setScale(1, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    @JvmStatic
    fun addressToBleMac(address: String): String {
        // Only the length is checked; any other length yields an empty string.
        if (address.length != 12) {
            return ""
        }
        val firstOctet = address.substring(0, 2)
        val secondOctet = address.substring(2, 4)
        val thirdOctet = address.substring(4, 6)
        val fourthOctet = address.substring(6, 8)
        val fifthOctet = address.substring(8, 10)
        val sixthOctet = address.substring(10, 12)
        // E.g. "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6".
        return "$firstOctet:$secondOctet:$thirdOctet:$fourthOctet:$fifthOctet:$sixthOctet"
    }

    @JvmStatic
    fun isEmoji(string: String): Boolean {
        // Matches any code point outside the Basic Multilingual Plane, not only emoji.
        val reg = "[^\u0000-\uFFFF]"
        val p = Pattern.compile(reg)
        return p.matcher(string).find()
    }

    @JvmStatic
    fun isInteger(str: String?): Boolean {
        // Digits are optional, so "", "+" and "-" also count as integers.
        val pattern = Pattern.compile("^[-\\+]?[\\d]*$") //正则表达式
        return pattern.matcher(str).matches()
    }

    @JvmStatic
    fun isOkPassword(str: String?): Boolean {
        // Needs a lowercase letter, an uppercase letter, a digit and a listed symbol, at least 8
        // characters, and nothing outside that set.
        val pattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[!\"#\$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~€£¥¢₱•\\\\])[A-Za-z\\d!\"#\$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~€£¥¢₱•\\\\]{8,}\$") //正则表达式
        return pattern.matcher(str).matches()
    }

    fun getNumberThemeSpannable(str: String): SpannableString {
        val spannableString = SpannableString(str)
        val regex = Regex("""\d+(\.\d+)?""")

        // range.last is inclusive, so +1 gives the exclusive span end; "3.5V" colors "3.5".
        regex.findAll(str).forEach { matchResult ->
            spannableString.setSpan(
                ForegroundColorSpan(MyApplication.getInstance().resources.getColor(R.color.theme_color)),
                matchResult.range.first,
                matchResult.range.last + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        return spannableString
    }


}
