/*
 * A stateless set of static helpers for validating MAC strings, abbreviating counts, ordering mesh
 * nodes by name, hit-testing touches and formatting epoch times at a whole-hour UTC offset. The
 * colour helpers work through Android's HSV conversion. rgbwToLightness turns the largest channel
 * into a 0–100 lightness, and lightnessToRGBWResult applies such a lightness back as the HSV
 * value, rescaling white only in one mode. No method keeps state, so they can be called in any
 * order.
 */
package com.lanlelix.sig.util

import android.graphics.Color
import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.lanlelix.sig.bean.RgbwResult
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlin.math.roundToInt
import no.nordicsemi.android.meshprovisioner.table.SigNode

object ToolUtils {

    @JvmStatic
    fun isValidMacAddress(mac: String): Boolean {
        // Accepts six colon-separated pairs, six dash-separated pairs, or twelve bare hex digits;
        // a string that mixes ':' and '-' matches none of the three alternatives.
        val macPattern = "^([0-9A-Fa-f]{2}[:]){5}([0-9A-Fa-f]{2})\$|^([0-9A-Fa-f]{2}[-]){5}([0-9A-Fa-f]{2})\$|^[0-9A-Fa-f]{12}\$"
        val regex = Regex(macPattern)
        return regex.matches(mac)
    }

    @JvmStatic
    fun convertTerabeePeople(count: Long): String {
        // Between 1000 and 9999 one decimal is kept (1234 gives "1.2K"), while 10000 to 999999
        // uses integer division (12345 gives "12K"); M and B follow the same split, and negative
        // counts fall into the first branch unchanged.
        return when {
            count < 1000L -> count.toString()
            count < 10000L -> String.format("%.1fK", count / 1000.0)
            count < 1000000L -> "${count / 1000}K"
            count < 10000000L -> String.format("%.1fM", count / 1000000.0)
            count < 1000000000L -> "${count / 1000000}M"
            else -> String.format("%.1fB", count / 1000000000.0)
        }
    }

    /**
     * 判断列表当前的分组是否为展开状态
     * 只要有一个节点为展开状态（true）即返回true
     */
    @JvmStatic
    fun isTreeExpandStatus(expandTitleStatus: Map<String, Boolean>): Boolean {
        // An empty map gives false.
        return expandTitleStatus.values.any { it }
    }

    /**
     * 比较字符串中的数字
     */
    @JvmStatic
    fun compareStringsWithNumericSearch(node1: SigNode, node2: SigNode): Int {
        // Compares the names in alternating text and number segments, so "Lamp2" sorts before
        // "Lamp10": the prefixes "Lamp" are equal, then 2 < 10. Any exception is printed and the
        // pair counts as equal.
        try {
            // 正则表达式用于匹配数字
            val pattern = Pattern.compile("\\d+")

            val matcher1 = pattern.matcher(node1.name)
            val matcher2 = pattern.matcher(node2.name)

            var i = 0
            var nextFrom1 = 0
            var nextFrom2 = 0
            // The loop ends as soon as either name has no further digit run; text after the last
            // pair consumed by both names is compared below.
            while (matcher1.find() && matcher2.find()) {
                val neStr1 = node1.name.substring(nextFrom1, matcher1.start())
                val neStr2 = node2.name.substring(nextFrom2, matcher2.start())

                i = neStr1.compareTo(neStr2)
                if (i != 0) {
                    return i
                }

                // A digit run too large for Int makes toIntOrNull return null and counts as 0.
                val int1 = matcher1.group().toIntOrNull() ?: 0
                val int2 = matcher2.group().toIntOrNull() ?: 0
                i = int1.compareTo(int2)
                if (i != 0) {
                    return i
                }
                nextFrom1 = matcher1.end()
                nextFrom2 = matcher2.end()
            }

            // The tails are compared as plain strings, so "A1" versus "A1B" compares "" with "B"
            // and gives a negative result.
            val remaining1: String = node1.name.substring(nextFrom1)
            val remaining2: String = node2.name.substring(nextFrom2)
            i = remaining1.compareTo(remaining2)

            return i
        } catch (e: Exception) {
            e.printStackTrace()
            return 0
        }
    }

    /**
     * 判断触摸点是否在view的范围内
     */
    @JvmStatic
    fun isTouchInsideView(e: MotionEvent, view: View): Boolean {
        // Screen coordinates are used because MotionEvent rawX and rawY are screen-relative too;
        // both edges are inclusive, and the raw values are truncated to Int.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0]
        val viewY = location[1]
        val viewRight = viewX + view.width
        val viewBottom = viewY + view.height

        // 判断触摸点的X、Y轴是否在view的范围内
        return (
                (viewX <= e.rawX.toInt()) &&
                        (e.rawX.toInt() <= viewRight) &&
                        (viewY <= e.rawY.toInt()) &&
                        (e.rawY.toInt() <= viewBottom))
    }

    /*
     * 根据时间戳和时区获取时间
     * 时间戳
     * 时区
     * 模板 yyyy-MM-dd HH:mm:ss
     */
    @JvmStatic
    fun convertTimeZoneByMillis(millis: Long, timeZone: String, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        // timeZone must be a whole-hour integer string such as "8" or "-5"; anything else makes
        // toInt throw. With millis 0 and "8", both branches give "1970-01-01 08:00:00".
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val instant = Instant.ofEpochMilli(millis)
            val targetZone = ZoneOffset.ofHours(timeZone.toInt())
            DateTimeFormatter.ofPattern(pattern)
                .withZone(targetZone)
                .format(instant)
        } else {
            // Android 7及以下：使用SimpleDateFormat
            val tz = if (timeZone.toInt() >= 0) {
                // A positive Int prints without a sign, so "+" is added to form an ID such as
                // "GMT+8".
                TimeZone.getTimeZone("GMT+${timeZone.toInt()}")
            } else {
                // A negative Int already prints its minus sign, giving "GMT-5".
                TimeZone.getTimeZone("GMT${timeZone.toInt()}")
            }

            SimpleDateFormat(pattern, Locale.getDefault()).apply {
                this.timeZone = tz
            }.format(Date(millis))
        }
    }

    @JvmStatic
    fun rgbToBrightness(r: Int, g: Int, b: Int): Float {
        // The HSV value is max(r, g, b) / 255 in 0..1, so (255, 128, 0) gives 1.0.
        val hsv = FloatArray(3)
        Color.RGBToHSV(r, g, b, hsv)
        LogUtil.e("xxxxxx", "rgbToBrightness", r, g, b, hsv[2] )
        return hsv[2]
    }

    /**
     * Hue and saturation of the source colour are kept and only the value is replaced; for
     * example, lightness 50 on pure red gives roughly half-intensity red.
     */
    @JvmStatic
    fun brightnessHSVToColor(lightness: Int, r: Int, g: Int, b: Int): Int {
        val source = Color.rgb(r, g, b)
        val hsv = FloatArray(3)
        Color.colorToHSV(source, hsv)

        // 关键：把目标亮度（0-100 映射到 0-1）
        hsv[2] = lightness.toFloat() / 100

        val result = Color.HSVToColor(hsv)
        LogUtil.e("xxxxxx", "brightnessHSVToColor", r, g, b, lightness, hsv[2], Color.red(result), Color.green(result), Color.blue(result) )
        return result
    }

    @JvmStatic
    fun rgbwToLightness(
        red: Int,
        green: Int,
        blue: Int,
        white: Int,
        hasRGB: Int // 0-1-2
    ): Int {
        val redValue = red.coerceIn(0, 255)
        val greenValue = green.coerceIn(0, 255)
        val blueValue = blue.coerceIn(0, 255)
        val whiteValue = white.coerceIn(0, 255)

        // Only hasRGB 1 leaves white out of the maximum; every other value includes it.
        val maxValue = when (hasRGB) {
            1 -> maxOf(redValue, greenValue, blueValue)
            else -> maxOf(redValue, greenValue, blueValue, whiteValue)
        }

        // The result is truncated, so white 128 with black RGB gives 128 / 255 * 100 = 50.19 and
        // returns 50.
        return ((maxValue.toFloat() / 255f) * 100f).coerceIn(0f, 100f).toInt()
    }

    @JvmStatic
    fun lightnessToRGBWResult(
        lightness: Int,
        red: Int,
        green: Int,
        blue: Int,
        white: Int,
        hasRGB: Int, // 0-1-2
        rgbType: Int
    ): RgbwResult {
        val redOrg = red.coerceIn(0, 255)
        val greenOrg = green.coerceIn(0, 255)
        val blueOrg = blue.coerceIn(0, 255)
        val whiteOrg = white.coerceIn(0, 255)

        // With hasRGB 0, lightness is ignored and the clamped inputs come back unchanged.
        if (hasRGB == 0) {
            return RgbwResult(
                red = redOrg,
                green = greenOrg,
                blue = blueOrg,
                white = whiteOrg
            )
        } else {
            val hsv = FloatArray(3)
            Color.RGBToHSV(redOrg, greenOrg, blueOrg, hsv)
            // Lightness outside 0..100 is clamped into the 0..1 range used as the HSV value.
            val brightness = (lightness / 100f).coerceIn(0f, 1f)

            // White is recomputed only when rgbType is 0, hasRGB is 2 and white is non-zero; every
            // other path returns the clamped input white.
            val currentWhiteResult = if (rgbType == 0) {
                // 只在 hasRGB 为 2 且 W 不为 0 时重新计算 W
                if (hasRGB == 2) {
                    if (whiteOrg != 0) {
                        val maxValue: Int = maxOf(redOrg, greenOrg, blueOrg, whiteOrg)
                        val ratio: Float = maxValue.toFloat() / 255f
                        if (ratio > 0f) {
                            // White is scaled so that the brightest of the four channels would
                            // reach 255, then multiplied by brightness. For RGB (100, 50, 0),
                            // white 200 and lightness 50, the ratio is 200 / 255, the full-scale
                            // white is 255, and the result is 127.5, which rounds to 128. The
                            // lower bound of 1 keeps a non-zero white from dropping to 0.
                            val w: Int = (whiteOrg / ratio * brightness).coerceIn(1f, 255f).roundToInt()
                            w
                        } else {
                         whiteOrg
                        }
                    } else {
                        // 其他情况 W 都为 0
                        whiteOrg
                    }
                } else {
                    whiteOrg
                }
            } else {
                whiteOrg
            }

            // The RGB maximum here ignores white, so (100, 50, 0) at lightness 50 becomes about
            // (128, 64, 0), while white follows its own scaling above.
            hsv[2] = brightness
            val newColor = Color.HSVToColor(hsv)

            return RgbwResult(
                red = Color.red(newColor).coerceIn(0, 255),
                green = Color.green(newColor).coerceIn(0, 255),
                blue = Color.blue(newColor).coerceIn(0, 255),
                white = currentWhiteResult
            )
        }
    }
}
