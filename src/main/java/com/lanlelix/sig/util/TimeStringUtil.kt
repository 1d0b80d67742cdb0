/*
 * Turns numeric time values into display text and back for a lighting-mesh app. Minute, second and
 * millisecond counts become clock or duration strings, month and weekday bitmasks become localized
 * labels or index sets, and transition times are packed into one byte (a two-bit unit in bits 6-7
 * and a six-bit step in bits 0-5) or split back out of it. Sunrise and sunset come from
 * SunriseSunsetCalculator in the default time zone, either cached per month in listSun or
 * interpolated for today. The picker lists put their special entries first, and the position
 * helpers map special codes (24/25, 60-63) to those list indexes. Because weekDays is filled when
 * the object is first touched, any call here needs MyApplication.getInstance() to be ready.
 */
package com.lanlelix.sig.util

import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.CountryLocation
import com.lanlelix.sig.bean.SunriseSunsetTime
import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.luckycatlabs.sunrisesunset.dto.Location
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigSchedule

object TimeStringUtil {
    /**
     * Month cache filled by getSunriseSunsetList with twelve entries, January first. Nothing here
     * empties it, so once it is filled, later calls return the first computed list whatever
     * coordinates they pass.
     */
    val listSun: MutableList<SunriseSunsetTime> = mutableListOf()

    /**
     * Index 0 is Sunday through index 6 Saturday, which matches Calendar.DAY_OF_WEEK minus one as
     * used by getWeekStr. The strings are read once at object initialization, so a later locale
     * change does not alter this array.
     */
    val weekDays = arrayOf(
        MyApplication.getInstance().getString(R.string.HY_Sun),
        MyApplication.getInstance().getString(R.string.HY_Mon),
        MyApplication.getInstance().getString(R.string.HY_Tue),
        MyApplication.getInstance().getString(R.string.HY_Wed),
        MyApplication.getInstance().getString(R.string.HY_Thu),
        MyApplication.getInstance().getString(R.string.HY_Fri),
        MyApplication.getInstance().getString(R.string.HY_Sat)
    )

    /**
     * 分钟转时间
     */
    fun minuteToTimeStr(minute: Int): String {
        // Hours are not wrapped at 24, so 605 gives "10:05" and 1500 gives "25:00".
        val hour = minute / 60
        val min = minute % 60
        val tempStringBuilder = StringBuilder()
        // Pads to two digits only when below ten; larger values are printed in full, never cut.
        val hourText = if (hour < 10) {
            "0$hour"
        } else {
            hour
        }

        val minuteText = if (min < 10) {
            "0$min"
        } else {
            min
        }
        tempStringBuilder.append("$hourText").append(":").append("$minuteText")
        return tempStringBuilder.toString()
    }

    /**
     * 分钟转为 天 h min 格式
     */
    fun minuteToTimeStrDHMin(minute: Int): String {
        // 1440 minutes make a day. Example: 1505 gives day 1, hour 65/60 = 1 and minute 5, so
        // "1<day unit> 1h 5min". Hours and minutes are not zero-padded here, unlike
        // minuteToTimeStr.
        val day = minute / 1440
        val hour = minute % 1440 / 60
        val min = minute % 60
        val tempStringBuilder = StringBuilder()
        // The day part is left out below one day, so 90 gives "1h 30min".
        if (day > 0) {
            tempStringBuilder.append("${day}${MyApplication.getInstance().getString(R.string.HY_PowerDayUnit)} ")
        }
        tempStringBuilder.append(hour).append("h ").append(min).append("min")
        return tempStringBuilder.toString()
    }

    /**
     * Same split and padding as the one-argument overload, but the caller supplies the unit
     * suffixes and a space separates the two parts: 125 with "h" and "min" gives "02h 05min".
     */
    fun minuteToTimeStr(minute: Int, hUnit: String, minUnit: String): String {
        val hour = minute / 60
        val min = minute % 60
        val tempStringBuilder = StringBuilder()
        val hourText = if (hour < 10) {
            "0$hour"
        } else {
            hour
        }

        val minuteText = if (min < 10) {
            "0$min"
        } else {
            min
        }
        tempStringBuilder.append("$hourText").append(hUnit).append(" ").append("$minuteText").append(minUnit)
        return tempStringBuilder.toString()
    }

    /**
     * 125 gives "2 min 5 s". Below a minute the minute part is dropped, so 45 gives "45 s". The
     * return type is nullable, but the builder always yields a string.
     */
    fun secondToTimeStr(second: Int): String? {
        val tempStringBuilder = StringBuilder()
        val min = second / 60
        val sec = second % 60
        if (min > 0) tempStringBuilder.append("$min").append(" ").append("min").append(" ")
        tempStringBuilder.append("${sec}").append(" ").append("s")
        return tempStringBuilder.toString()
    }

    /**
     * Takes hour and minute separately and does no division, so neither value is wrapped.
     * getSunAllString uses it for sun offsets: (1, 30, "h", "min") gives "01h 30min".
     */
    fun minuteToTimeStr(hour: Int, minute: Int, hUnit: String, minUnit: String): String? {
        val tempStringBuilder = StringBuilder()
        val hourText = if (hour < 10) {
            "0$hour"
        } else {
            hour
        }
        val minuteText = if (minute < 10) {
            "0$minute"
        } else {
            minute
        }
        tempStringBuilder.append("$hourText").append(hUnit).append(" ").append("$minuteText").append(minUnit)
        return tempStringBuilder.toString()
    }

    /**
     * 测试UnitStep把0.1倍的舍去
     */
    @JvmStatic
    fun mergeTimeUnitStepByteRemovePoint(unit: Int, step: Int): Byte {
        // In unit 0 (tenths of a second) the step is rounded down to a multiple of ten, which
        // leaves only whole seconds: unit 0 with step 37 becomes 30, that is 3.0 s. The other
        // units pass the step through unchanged.
        val realStep = if (unit == 0) {
            step / 10 * 10
        } else {
            step
        }
        // Infix calls evaluate left to right, so this is (unit shl 6) or (step masked to six
        // bits). Example: unit 1, step 5 gives 0x45.
        return (unit shl 6 or (realStep and 0x3f)).toByte() //乘以10为了避免测试时候出现小数问题
    }

    /**
     * 获取IntTime对应的s
     */
    fun getTimeUnitStep(unit: Int, step: Int): Float {
        // Converts to seconds per step: unit 0 is 0.1 s, unit 1 is 1 s, unit 2 is 10 s and unit 3
        // is 600 s. Any other unit gives 0. Example: unit 3 with step 2 gives 1200.0.
        val result = when (unit) {
            0 -> 0.1 * step
            1 -> 1.0 * step
            2 -> 10.0 * step
            3 -> 10.0 * step * 60.0
            else -> 0.0
        }
        // A negative product is flipped to its magnitude, so the value handed to
        // StringUtil.saveOnePoint is never below zero.
        return StringUtil.saveOnePoint(if (result >= 0) result else -result)
    }


    /**
     * The format follows the size. Under 60 s it shows seconds only; under an hour it shows
     * "XminYs"; above that it shows "XhYmin" and drops the seconds. Example: unit 2, step 15 is
     * 150 s, giving "2min30s". Unit 3, step 7 is 4200 s, giving "1h10min".
     */
    fun getTimeUnitStepStr(unit: Int, step: Int): String {
        val timeUnitStep = getTimeUnitStep(unit, step)
        return if (timeUnitStep < 60) {
            StringUtil.saveOnePoint(timeUnitStep).toString() + "s"
        } else if (timeUnitStep < 60 * 60) {
            var min = (timeUnitStep / 60).toInt().toString() + "min"
            var second = (timeUnitStep % 60).toInt().toString() + "s"
            "$min$second"
        } else {
            (timeUnitStep / (60 * 60)).toInt().toString() + "h" + (timeUnitStep % (60 * 60) / 60).toInt() + "min"
        }
    }

    /**
     * No field is padded. Under a day, 3725 gives "1h:2min:5s". From 86400 on a day field leads,
     * so 90061 gives "1d:1h:1min:1s".
     */
    fun getTimeStringFormSecond(second: Int): String {
        if (second < 24 * 60 * 60) {
            return "${second / 3600}h:" +
                    "${second % 3600 / 60}min:" +
                    "${second % 60}s"
        }
        return "${second / 3600 / 24}d:" +
                "${second % (3600 * 24) / 3600}h:" +
                "${second % 3600 / 60}min:" +
                "${second % 60}s"
    }

    fun getAnimationSceneTimeStringFormSecond(second: Int): String {
        // 0xFFFF is the marker for an endless duration and is shown as the infinity sign.
        if (second == 0xFFFF) {
            return "∞"
        }
        var value = ""
        var minute = ""

        minute = (second % 3600 / 60).toString() + "min"
        value = (second % 60).toString() + "s"

        // The minute part is kept whenever hours are present, even at zero minutes. So 3605 gives
        // "1h 0min 5s", 65 gives "1min 5s" and 5 gives "5s". Hours are not folded into days.
        if (second % 3600 / 60 > 0 || (second % 3600 / 60 >= 0 && second / 3600 > 0)) {
            value = "$minute $value"
        }

        if (second / 3600 > 0) {
            value = "${second / 3600}h $value"
        }
        return value
    }

    /**
     * The day field is counted from 1, so 90 minutes gives "1d:1h:30min" and 1500 gives
     * "2d:1h:0min".
     */
    fun getTimeStringFormMinute(minute: Int): String {
        return "${minute / 24 / 60 + 1}d:" +
                "${minute % (60 * 24) / 60}h:" +
                "${minute % 60}min"
    }

    @JvmStatic
    fun getSunriseSunsetList(latitude: Double, longitude: Double): List<SunriseSunsetTime> {
        // The twelve values are computed only while the cache is empty. Each entry stores minutes
        // since local midnight as a Short, so a sunrise at 07:45 is stored as 465.
        if (listSun.size == 0) {
            val location = Location(latitude, longitude)
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // The day is set to 22 before the month is set to January. Every month has a 22nd, so
            // neither this step nor the monthly add rolls over into another month.
            calendar.set(Calendar.DATE, 22)
            calendar.set(Calendar.MONTH, 0)
            val calculator = SunriseSunsetCalculator(location, TimeZone.getDefault())
            for (i in 0 until 12) {
                val sunriseTime = calculator.getOfficialSunriseCalendarForDate(calendar)
                val sunsetTime = calculator.getOfficialSunsetCalendarForDate(calendar)
                listSun.add(
                    SunriseSunsetTime(
                        (sunriseTime[Calendar.HOUR_OF_DAY] * 60 + sunriseTime[Calendar.MINUTE]).toShort(),
                        (sunsetTime[Calendar.HOUR_OF_DAY] * 60 + sunsetTime[Calendar.MINUTE]).toShort()
                    )
                )
                // Adding a month keeps the 22nd, so the loop visits the 22nd of January through
                // December of the current year.
                calendar.add(Calendar.MONTH, 1)
            }
        }
        return listSun
    }

    /**
     * 获取一天内的时间格式字符串 时：分
     *
     * @param type   时间类型 0:指定时间 1:日出 2：日落
     * @param before 0标识  before  1标识 after
     * @param minute 日出日落后/前 多久
     */
    fun getTimeSchedulingString(type: Int, before: Int, minute: Int): String {
        // Type 0 formats the minute count as a clock time. Types 1 and 2 combine the sunrise or
        // sunset word, the before/after word and the clock text. Any other type gives "00:00".
        var result = ""
        when (type) {
            0 -> result = minuteToTimeStr(minute)
            1 -> {
                // The word order depends on the localized HY_After text. When it equals "Innan",
                // the direction word comes first; otherwise the sun word leads, so sunrise, after,
                // 30 gives "<Sunrise><After> 00:30".
                if (MyApplication.getInstance().getString(R.string.HY_After) == "Innan") {
                    result =
                        if (before == 0) {
                            MyApplication.getInstance().getString(R.string.HY_Before)+
                                    minuteToTimeStr(minute)
                        } else {
                            MyApplication.getInstance().getString(R.string.HY_After) +
                                    MyApplication.getInstance()
                                        .getString(R.string.HY_Sunrise) + " " +
                                    minuteToTimeStr(minute)
                        }
                } else {
                    result =
                        MyApplication.getInstance().getString(R.string.HY_Sunrise) + if (before == 0) {
                            MyApplication.getInstance().getString(R.string.HY_Before) +
                                    minuteToTimeStr(minute)
                        } else {
                            MyApplication.getInstance().getString(R.string.HY_After) + " " +
                                    minuteToTimeStr(minute)
                        }
                }
            }
            // Same layout as the sunrise case, but with the sunset label.
            2 -> {
                if (MyApplication.getInstance().getString(R.string.HY_After) == "Innan") {
                    result =
                        if (before == 0) {
                            MyApplication.getInstance().getString(R.string.HY_Before) +
                                    minuteToTimeStr(minute)
                        } else {
                            MyApplication.getInstance().getString(R.string.HY_After) +
                                    MyApplication.getInstance()
                                        .getString(R.string.HY_Sunset) + " " +
                                    minuteToTimeStr(minute)
                        }
                } else {
                    result =
                        MyApplication.getInstance().getString(R.string.HY_Sunset) + if (before == 0) {
                            MyApplication.getInstance().getString(R.string.HY_Before) +
                                    minuteToTimeStr(minute)
                        } else {
                            MyApplication.getInstance().getString(R.string.HY_After) + " " +
                                    minuteToTimeStr(minute)
                        }
                }

            }
            else -> result = "00:00"
        }
        return result
    }

    /**
     * The code 100 stands for every year. Any other value is an offset that is added to 2000 to
     * give a four-digit year.
     */
    fun getSchedulingYearString(scheduleYear: Int): String? {
        var result = ""
        if (scheduleYear == 100) {
            result = MyApplication.getInstance().getString(R.string.HY_EveryYear)
        } else {
            result = (scheduleYear + 2000).toString()
        }
        return result
    }

    /**
     * Inverse of getSchedulingMonthSet: month index i (0 = January) sets bit i. So {0, 11} gives
     * 0x801, and an empty set gives 0.
     */
    fun getSigSchedulingMonth(months: Set<Int>): Int {
        var result = 0
        months.forEach {
            result = result or (1 shl it)
        }
        return result
    }

    /**
     * Reads bits 0 to 11 in ascending order, so the set iterates from January on; higher bits are
     * ignored. Example: 0x805 gives {0, 2, 11}.
     */
    fun getSchedulingMonthSet(scheduleMonth: Int): Set<Int> {
        val set = LinkedHashSet<Int>()
        if (scheduleMonth == 0) {
            return set
        }
        if (scheduleMonth and 0x001 != 0) {
            set.add(0)
        }
        if (scheduleMonth and 0x002 != 0) {
            set.add(1)
        }
        if (scheduleMonth and 0x004 != 0) {
            set.add(2)
        }
        if (scheduleMonth and 0x008 != 0) {
            set.add(3)
        }
        if (scheduleMonth and 0x010 != 0) {
            set.add(4)
        }
        if (scheduleMonth and 0x020 != 0) {
            set.add(5)
        }
        if (scheduleMonth and 0x040 != 0) {
            set.add(6)
        }
        if (scheduleMonth and 0x080 != 0) {
            set.add(7)
        }
        if (scheduleMonth and 0x100 != 0) {
            set.add(8)
        }
        if (scheduleMonth and 0x200 != 0) {
            set.add(9)
        }
        if (scheduleMonth and 0x400 != 0) {
            set.add(10)
        }
        if (scheduleMonth and 0x800 != 0) {
            set.add(11)
        }
        return set
    }

    /**
     * 0 gives the not-set label and 0xfff (all twelve bits) the every-month label. Otherwise each
     * selected month name is appended with a trailing space, so the result ends in a space. A mask
     * with only bits above 11 set gives an empty string.
     */
    fun getSchedulingMonthString(scheduleMonth: Int): String? {
        var result = ""
        if (scheduleMonth == 0) {
            result = MyApplication.getInstance().getString(R.string.HY_NotSet)
            return result
        }
        if (scheduleMonth == 0xfff) {
            result = MyApplication.getInstance().getString(R.string.HY_EveryMonth)
            return result
        }
        if (scheduleMonth and 0x001 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_January) + " "
        }
        if (scheduleMonth and 0x002 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_February) + " "
        }
        if (scheduleMonth and 0x004 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_March) + " "
        }
        if (scheduleMonth and 0x008 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_April) + " "
        }
        if (scheduleMonth and 0x010 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_May) + " "
        }
        if (scheduleMonth and 0x020 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_June) + " "
        }
        if (scheduleMonth and 0x040 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_July) + " "
        }
        if (scheduleMonth and 0x080 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_August) + " "
        }
        if (scheduleMonth and 0x100 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_September) + " "
        }
        if (scheduleMonth and 0x200 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_October) + " "
        }
        if (scheduleMonth and 0x400 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_November) + " "
        }
        if (scheduleMonth and 0x800 != 0) {
            result += MyApplication.getInstance().getString(R.string.HY_December) + " "
        }
        return result
    }

    /**
     * Takes a month number from 1 to 12, unlike the 0-based bit indexes above. Anything outside
     * that range gives an empty string.
     */
    fun getStrMonthFronNum(month: Int): String {
        return when (month) {
            1 -> MyApplication.getInstance().getString(R.string.HY_January)
            2 -> MyApplication.getInstance().getString(R.string.HY_February)
            3 -> MyApplication.getInstance().getString(R.string.HY_March)
            4 -> MyApplication.getInstance().getString(R.string.HY_April)
            5 -> MyApplication.getInstance().getString(R.string.HY_May)
            6 -> MyApplication.getInstance().getString(R.string.HY_June)
            7 -> MyApplication.getInstance().getString(R.string.HY_July)
            8 -> MyApplication.getInstance().getString(R.string.HY_August)
            9 -> MyApplication.getInstance().getString(R.string.HY_September)
            10 -> MyApplication.getInstance().getString(R.string.HY_October)
            11 -> MyApplication.getInstance().getString(R.string.HY_November)
            12 -> MyApplication.getInstance().getString(R.string.HY_December)
            else -> ""
        }
    }


    /**
     * A non-zero scheduleDay wins and the weekday mask is ignored: 15 gives "15<Day> ". With
     * scheduleDay 0, both 0 and 0x7f mean every day. In this mask bit 0 is Monday and bit 6 is
     * Sunday, which differs from weekDays, where Sunday is first.
     */
    fun getSchedulingDayString(dayOfWeek: Int, scheduleDay: Int): String? {
        var result = ""
        if (scheduleDay == 0) {
            if (dayOfWeek == 0) {
                result = MyApplication.getInstance().getString(R.string.HY_EveryDay)
                return result
            }
            if (dayOfWeek == 0x7f) {
                result = MyApplication.getInstance().getString(R.string.HY_EveryDay)
                return result
            }

            if (dayOfWeek and 0x001 != 0) {
                result += MyApplication.getInstance().getString(R.string.HY_Mon) + " "
            }
            if (dayOfWeek and 0x002 != 0) {
                result += MyApplication.getInstance().getString(R.string.HY_Tue) + " "
            }
            if (dayOfWeek and 0x004 != 0) {
                result += MyApplication.getInstance().getString(R.string.HY_Wed) + " "
            }
            if (dayOfWeek and 0x008 != 0) {
                result += MyApplication.getInstance().getString(R.string.HY_Thu) + " "
            }
            if (dayOfWeek and 0x010 != 0) {
                result += MyApplication.getInstance().getString(R.string.HY_Fri) + " "
            }
            if (dayOfWeek and 0x020 != 0) {
                result += MyApplication.getInstance().getString(R.string.HY_Sat) + " "
            }
            if (dayOfWeek and 0x040 != 0) {
                result += MyApplication.getInstance().getString(R.string.HY_Sun) + " "
            }

            return result
        }
        result =
            scheduleDay.toString() + MyApplication.getInstance()
                .getString(R.string.HY_Day) + " "
        return result
    }

    /**
     * Same weekday encoding as getSchedulingDayString: both 0 and 0x7f expand to all seven
     * indexes. Otherwise index 0 is Monday, so 0x41 gives {0, 6}, that is Monday and Sunday.
     */
    fun getSchedulingWeekSet(dayOfWeek: Int): Set<Int> {
        val set = LinkedHashSet<Int>()
        if (dayOfWeek == 0 || dayOfWeek == 0x7f) {
            set.add(0)
            set.add(1)
            set.add(2)
            set.add(3)
            set.add(4)
            set.add(5)
            set.add(6)
            return set
        }

        if (dayOfWeek and 0x001 != 0) {
            set.add(0)
        }
        if (dayOfWeek and 0x002 != 0) {
            set.add(1)
        }
        if (dayOfWeek and 0x004 != 0) {
            set.add(2)
        }
        if (dayOfWeek and 0x008 != 0) {
            set.add(3)
        }
        if (dayOfWeek and 0x010 != 0) {
            set.add(4)
        }
        if (dayOfWeek and 0x020 != 0) {
            set.add(5)
        }
        if (dayOfWeek and 0x040 != 0) {
            set.add(6)
        }
        return set
    }

    /**
     * For sunType 0, each field may hold a special code. Hour 24 means every hour and 25 a random
     * hour. Minute or second 60 means every, 61 every 15, 62 every 20 and 63 random. Plain values
     * get h/min/s suffixes joined by ":", so 7, 30, 0 gives "7h:30min:0s". sunType 1 or 2 treats
     * hour and minute as an offset from the sun event and ignores second. Any other sunType gives
     * an empty string.
     */
    fun getSchedulingTimeString(
        sunType: Int,
        sunDirection: Int,
        hour: Int,
        minute: Int,
        second: Int
    ): String {
        var result = ""
        when (sunType) {
            0 -> {
                result =
                    if (hour == 24) {
                        MyApplication.getInstance().getString(R.string.HY_EveryHour)
                    } else if (hour == 25) {
                        MyApplication.getInstance().getString(R.string.HY_RandomHour)
                    } else {
                        "${hour}h"
                    }

                result += ":"
                result += when (minute) {
                    60 -> {
                        MyApplication.getInstance().getString(R.string.HY_EveryMinute)
                    }
                    61 -> {
                        MyApplication.getInstance().getString(R.string.HY_Every15Minute)
                    }
                    62 -> {
                        MyApplication.getInstance().getString(R.string.HY_Every20Minute)
                    }
                    63 -> {
                        MyApplication.getInstance().getString(R.string.HY_RandomMinute)
                    }
                    else -> {
                        "${minute}min"
                    }
                }
                result += ":"
                result += when (second) {
                    60 -> {
                        MyApplication.getInstance().getString(R.string.HY_EverySecond)
                    }
                    61 -> {
                        MyApplication.getInstance().getString(R.string.HY_Every15Second)
                    }
                    62 -> {
                        MyApplication.getInstance().getString(R.string.HY_Every20Second)
                    }
                    63 -> {
                        MyApplication.getInstance().getString(R.string.HY_RandomSecond)
                    }
                    else -> {
                        "${second}s"
                    }
                }
            }
            1 -> {
                val sunTypeStr = MyApplication.getInstance().getString(R.string.HY_Sunrise)
                result = getSunAllString(sunTypeStr, sunDirection, hour, minute)
            }
            2 -> {
                val sunTypeStr = MyApplication.getInstance().getString(R.string.HY_Sunset)
                result = getSunAllString(sunTypeStr, sunDirection, hour, minute)
            }
        }

        return result
    }

    /**
     * Builds "<sun word> <direction>,<offset label>HHh MMmin". The direction word moves to the
     * front when HY_Before equals "Efter" (before) or HY_After equals "Innan" (after). A
     * sunDirection other than 0 or 1 gives an empty string.
     */
    private fun getSunAllString(
        sunTypeStr: String,
        sunDirection: Int,
        hour: Int,
        minute: Int
    ): String {
        return when (sunDirection) {
            0 -> {
                if (MyApplication.getInstance().getString(R.string.HY_Before) == "Efter") {
                    "${MyApplication.getInstance().getString(R.string.HY_Before)} $sunTypeStr" +
                            "," + MyApplication.getInstance().getString(R.string.HY_Offset) +
                            minuteToTimeStr(hour, minute, "h", "min")
                } else {
                    "$sunTypeStr ${MyApplication.getInstance().getString(R.string.HY_Before)}" +
                            "," + MyApplication.getInstance().getString(R.string.HY_Offset) +
                            minuteToTimeStr(hour, minute, "h", "min")
                }
            }
            1 -> {
                if (MyApplication.getInstance().getString(R.string.HY_After) == "Innan") {
                    "${MyApplication.getInstance().getString(R.string.HY_After)} $sunTypeStr" +
                            "," + MyApplication.getInstance().getString(R.string.HY_Offset) +
                            minuteToTimeStr(hour, minute, "h", "min")
                } else {
                    "$sunTypeStr ${MyApplication.getInstance().getString(R.string.HY_After)}" +
                            "," + MyApplication.getInstance().getString(R.string.HY_Offset) +
                            minuteToTimeStr(hour, minute, "h", "min")
                }
            }
            else -> {
                ""
            }
        }
    }


    /**
     * 显示从今年开始一直到2099年的年列表
     */
    fun getYearListEveryYear(): MutableList<String> {
        // Index 0 is the every-year label, and index k is the current year plus k-1, up to 2099.
        // Once the current year is past 2099, the list holds only the label.
        val mInYears: MutableList<String> = mutableListOf()
        val calendar: Calendar = Calendar.getInstance();
        val year: Int = calendar.get(Calendar.YEAR) - 2000;
        val year1 = MyApplication.getInstance().getString(R.string.HY_EveryYear)
        mInYears.add(year1)
        for (i in year..99) {
            mInYears.add("${i+2000}")
        }
        return mInYears
    }

    /**
     * The every-day label sits at index 0, so the list index equals the day of the month from 1 to
     * 31.
     */
    fun getDayListEveryDay(): MutableList<String> {
        val mInDays: MutableList<String> = mutableListOf()
        val day = MyApplication.getInstance().getString(R.string.HY_EveryDay)
        mInDays.add(day)
        for (i in 1..31) {
            mInDays.add(i.toString())
        }
        return mInDays
    }

    @JvmStatic
    fun getSaveTimeZoneNotDayLight(): Int {
        // -1 is the marker for nothing saved. In that case the device's current offset in whole
        // hours is used, and that offset includes any daylight-saving shift in effect at this
        // moment.
        val saveTimeZone =
            SPUtils.getInstance().getInt(AppGlobalData.SP_GATEWAY_TIME_ZONE, -1)
        return if (saveTimeZone == -1) {
            getTimeZoneHour()
        } else {
            saveTimeZone
        }
    }

    /**
     * 获取所有小时
     */
    fun getHourList(): MutableList<String> {
        // Index 0 is random and index 1 is every hour; hours 0 to 23 follow at indexes 2 to 25.
        // getTimeHourPosition maps hour codes into this layout.
        val mHours: MutableList<String> = mutableListOf()
        val hour = MyApplication.getInstance().getString(R.string.HY_RandomHour)
        mHours.add(hour)
        val hour1 = MyApplication.getInstance().getString(R.string.HY_EveryHour)
        mHours.add(hour1)

        for (i in 0..23) {
            mHours.add("$i h")
        }
        return mHours
    }

    /**
     * 获取所有亮度 0-100
     */
    fun getLightList(): MutableList<String> {
        // 101 entries, and the index equals the brightness value.
        val mLight: MutableList<String> = mutableListOf()
        for (i in 0..100) {
            mLight.add("$i Dim")
        }
        return mLight
    }

    /**
     * 获取所有CCT 2000-8000
     */
    fun getCctList(): MutableList<String> {
        // 40 to 160 times 50 gives 2000 to 8000 K in steps of 50: 121 entries, where index i is
        // 2000 + 50i.
        val mCct: MutableList<String> = mutableListOf()
        for (i in 40..160) {
            mCct.add("${i * 50} Cct")
        }
        return mCct
    }

    /**
     * 获取所有亮度 0-100
     */
    fun getLightIntList(): ArrayList<Int> {
        val mLight: ArrayList<Int> = arrayListOf()
        for (i in 0..100) {
            mLight.add(i)
        }
        return mLight
    }

    /**
     * 获取所有亮度 0-xMax，步长10
     */
    fun getLuxIntList(xMax: Int = 1000): ArrayList<Int> {
        // With the default 1000 this gives 0, 10, ..., 1000 (101 entries). If xMax is not a
        // multiple of ten, the last entry is rounded down, so 995 stops at 990.
        val mLux: ArrayList<Int> = arrayListOf()
        for (i in 0..(xMax / 10)) {
            mLux.add(i * 10)
        }
        return mLux
    }

    /**
     * 获取所有CCT，含NCS设备时 800-31000，否则 2000-8000
     */
    fun getCctIntList(): ArrayList<Int> {
        val mCct: ArrayList<Int> = arrayListOf()
        // When the network holds an NCS device the range is 16 to 620 times 50, that is 800 to
        // 31000; otherwise it is 2000 to 8000. An index chosen under one range points to a
        // different value under the other.
        if (MeshNetworkDb.getSigNodeDbTransfer().isNetworkHasNcsDevice()) {
            for (i in 16..620) {
                mCct.add(i * 50)
            }
        }else{
            for (i in 40..160) {
                mCct.add(i * 50)
            }
        }
        return mCct
    }


    /**
     * 获取所有亮度 0-1000
     */
    fun getLUXtList(): MutableList<String> {
        val mlux: MutableList<String> = mutableListOf()
        for (i in 0..1000) {
            mlux.add("$i Lux")
        }
        return mlux
    }

    /**
     * 获取所有分钟
     */
    fun getMinuteList(): MutableList<String> {
        // Four special entries come first (random, every, every 15, every 20). Minutes 0 to 59
        // then follow at indexes 4 to 63, the layout that getTimeMinutePosition expects.
        val mMinutes: MutableList<String> = mutableListOf()
        val minute = MyApplication.getInstance().getString(R.string.HY_RandomMinute)
        mMinutes.add(minute)
        val minute1 = MyApplication.getInstance().getString(R.string.HY_EveryMinute)
        mMinutes.add(minute1)
        val minute2 = MyApplication.getInstance().getString(R.string.HY_Every15Minute)
        mMinutes.add(minute2)
        val minute3 = MyApplication.getInstance().getString(R.string.HY_Every20Minute)
        mMinutes.add(minute3)
        for (i in 0..59) {
            mMinutes.add("$i min")
        }
        return mMinutes
    }

    /**
     * 获取所有秒
     */
    fun getSecondList(): MutableList<String> {
        // Same layout as getMinuteList: four special entries first, then seconds 0 to 59 at
        // indexes 4 to 63, as getTimeSecondPosition expects.
        val mSeconds: MutableList<String> = mutableListOf()
        val second = MyApplication.getInstance().getString(R.string.HY_RandomSecond)
        mSeconds.add(second)
        val second1 = MyApplication.getInstance().getString(R.string.HY_EverySecond)
        mSeconds.add(second1)
        val second2 = MyApplication.getInstance().getString(R.string.HY_Every15Second)
        mSeconds.add(second2)
        val second3 = MyApplication.getInstance().getString(R.string.HY_Every20Second)
        mSeconds.add(second3)
        for (i in 0..59) {
            mSeconds.add("$i s")
        }
        return mSeconds
    }

    /**
     * Has no special entries, so the index equals the hour. timeNum is an inclusive bound, so the
     * default 23 gives 24 entries.
     */
    fun getHourListOriginal(timeNum: Int = 23): MutableList<String> {
        val mHours: MutableList<String> = mutableListOf()
        for (i in 0..timeNum) {
            mHours.add("$i h")
        }
        return mHours
    }

    fun getSunTimeListOriginal(): MutableList<String> {
        val mSecondStep = mutableListOf<String>()
        // 100 entries, "0 %" to "99 %", and the index equals the value.
        for (i in 0..99) {
            mSecondStep.add("$i %")
        }
        return mSecondStep
    }

    fun getMinuteListOriginal(): MutableList<String> {
        val mMinutes: MutableList<String> = mutableListOf()
        for (i in 0..59) {
            mMinutes.add("$i min")
        }
        return mMinutes
    }

    fun getZoneFiveMinuteListOriginal(): MutableList<String> {
        val mMinutes: MutableList<String> = mutableListOf()
        // Half-minute steps: index i stands for i/2 minutes, from "0.0 min" to "59.5 min". This
        // matches the half-minute unit that get05TimeStr decodes.
        for (i in 0..119) {
            mMinutes.add("${i / 2f} min")

        }
        return mMinutes
    }

    fun getSecondListOriginal(): MutableList<String> {
        val mSeconds: MutableList<String> = mutableListOf()
        for (i in 0..59) {
            mSeconds.add("$i s")
        }
        return mSeconds
    }

    fun getSecondList10s(): MutableList<String> {
        val mSeconds: MutableList<String> = mutableListOf()
        // Six entries: 0, 10, 20, 30, 40 and 50 seconds.
        for (i in 0..5) {
            mSeconds.add("${i * 10} s")
        }
        return mSeconds
    }

    fun getDayListOriginal(): MutableList<String> {
        val mSeconds: MutableList<String> = mutableListOf()
        // Only days 1 to 28, so index i is day i+1.
        for (i in 1..28) {
            mSeconds.add("$i d")
        }
        return mSeconds
    }

    /**
     * Joins the parts in the order month, day, year, time, separated by commas. The month and day
     * parts may already end in a space.
     */
    fun getTimeSettingStr(sigSchedule: SigSchedule): String? {
        val schedulingYearString =
            getSchedulingYearString(
                sigSchedule.year
            )
        val schedulingMonthString =
            getSchedulingMonthString(
                sigSchedule.month
            )
        val schedulingDayString =
            getSchedulingDayString(
                sigSchedule.dayOfWeek,
                sigSchedule.day
            )
        val schedulingTimeString =
            getSchedulingTimeString(
                sigSchedule.sunType,
                sigSchedule.sunDirection,
                sigSchedule.hour,
                sigSchedule.minute,
                sigSchedule.second
            )
        return "$schedulingMonthString,$schedulingDayString,$schedulingYearString,$schedulingTimeString"
    }

    /**
     * 时区校正，当前时区时间
     */
    @JvmStatic
    fun getTimeAddTimeZone(): Long {
        // Shifts the current UTC milliseconds by the default zone's offset at that moment and
        // divides by 1000. The result is local wall-clock seconds counted from the epoch.
        val l = System.currentTimeMillis()
        return (l + TimeZone.getDefault().getOffset(l)) / 1000
    }

    @JvmStatic
    fun getTimeZoneHour(): Int {
        // Integer division truncates toward zero, so an offset of +5:30 gives 5 and -3:30 gives
        // -3.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 3600
    }

    /**
     * 时区校正，减去当前时区偏移
     */
    @JvmStatic
    fun getTimeSubTimeZone(timeLong: Long): Long {
        // The offset is subtracted in milliseconds, so timeLong has to be in milliseconds. The
        // offset used is the one in effect now, not at timeLong. Results below zero are clamped to
        // 0.
        val l = timeLong - TimeZone.getDefault().getOffset(System.currentTimeMillis())
        return if (l < 0) 0 else l
    }

    /**
     *  时间戳转星期几字符串
     * 周日对应数组下标0
     */
    fun getWeekStr(startTime: Long): String? {
        try {
            val newCalendar = Calendar.getInstance()
            val date = Date(startTime)
            newCalendar.time = date
            // DAY_OF_WEEK 1 is Sunday, so subtracting one gives index 0 in weekDays. If anything
            // throws, the method returns an empty string.
            val index = newCalendar[Calendar.DAY_OF_WEEK] - 1
            return weekDays[if (index < 0) 0 else index]
        } catch (e: Exception) {
        }
        return ""
    }



    /**
     * Estimates today's sunrise and sunset by linear interpolation between the calculator's values
     * on the 22nd of two neighbouring months. It returns the pair [sunrise, sunset] as "HH:MM"
     * strings from minuteToTimeStr.
     */
    fun getDeviceSunriseSunset(loacation: CountryLocation): List<String?> {
        val calendar = Calendar.getInstance()
        val day = calendar[Calendar.DATE]
        //拿到当前日历表，及日几号
        //查询当前日历表最小日 均是22号
        val min = 22
        val max = 22
        calendar[Calendar.DATE] = min
        //设置位置相关参数
        val location = Location(loacation.latitude, loacation.longitude)
        val calculator = SunriseSunsetCalculator(location, TimeZone.getDefault())
        val rise = calculator.getOfficialSunriseCalendarForDate(calendar) //获取当月22号日出时间
        val set = calculator.getOfficialSunsetCalendarForDate(calendar) //获取当月22号日落时间
        // Before the 22nd the calendar is moved back one month, so getActualMaximum gives the
        // length of the previous month. The rate is the change per day times the days since the
        // previous 22nd. Example: a 31-day previous month, today the 10th, gives 19 days; a
        // 38-minute shift gives 38/31 × 19 = 23.29, so 23 minutes are added to last month's
        // sunrise. The sunset uses one more day.
        if (day < max) {
            calendar.add(Calendar.MONTH, -1)
            val riseMin = calculator.getOfficialSunriseCalendarForDate(calendar) //获取上月22号日出时间
            val riseDiffMinutes =
                rise[Calendar.HOUR_OF_DAY] * 60 + rise[Calendar.MINUTE] - (riseMin[Calendar.HOUR_OF_DAY] * 60 + riseMin[Calendar.MINUTE]) //获取与上月日出时间的时差
            val maxSecondCalendar = Calendar.getInstance()
            maxSecondCalendar[Calendar.DATE] = max
            val calenderMax = calendar.getActualMaximum(Calendar.DATE) //获取上月最大日
            var riseRate = riseDiffMinutes / calenderMax.toFloat()
            riseRate *= (calendar.getActualMaximum(Calendar.DATE) - max + day).toFloat()
            val riseMinTime = minuteToTimeStr(riseMin[Calendar.HOUR_OF_DAY] * 60 + riseMin[Calendar.MINUTE] + riseRate.toInt())
            val setMin = calculator.getOfficialSunsetCalendarForDate(calendar)
            val setDiffMinutes =
                set[Calendar.HOUR_OF_DAY] * 60 + set[Calendar.MINUTE] - (setMin[Calendar.HOUR_OF_DAY] * 60 + setMin[Calendar.MINUTE])
            var setRate = setDiffMinutes / calenderMax.toFloat()
            setRate *= (calendar.getActualMaximum(Calendar.DATE) - max + day + 1).toFloat()
            val setMinTime = minuteToTimeStr(setMin[Calendar.HOUR_OF_DAY] * 60 + setMin[Calendar.MINUTE] + setRate.toInt())
            return arrayListOf(riseMinTime, setMinTime)
        } else {
            // On or after the 22nd, the calendar moves forward one month, and the change per day
            // uses the length of the current month. On the 22nd itself the sunrise equals this
            // month's value. On the 30th of a 30-day month with a -15-minute change, -0.5 × 8
            // gives -4 minutes. toInt truncates toward zero.
            calendar.add(Calendar.MONTH, 1)
            val riseMax = calculator.getOfficialSunriseCalendarForDate(calendar) //获取下月22号日出时间
            val riseDiffMinutes =
                riseMax[Calendar.HOUR_OF_DAY] * 60 + riseMax[Calendar.MINUTE] - (rise[Calendar.HOUR_OF_DAY] * 60 + rise[Calendar.MINUTE]) //获取与下月日出时间的时差
            val maxSecondCalendar = Calendar.getInstance()
            maxSecondCalendar[Calendar.DATE] = min
            val maxTime = maxSecondCalendar.getActualMaximum(Calendar.DATE) //获取当月最大日
            var riseRate = riseDiffMinutes / maxTime.toFloat()
            riseRate *= (day - min).toFloat()
            val riseMinTime = minuteToTimeStr(rise[Calendar.HOUR_OF_DAY] * 60 + rise[Calendar.MINUTE] + riseRate.toInt())
            val setMax = calculator.getOfficialSunsetCalendarForDate(calendar)
            val setDiffMinutes =
                setMax[Calendar.HOUR_OF_DAY] * 60 + setMax[Calendar.MINUTE] - (set[Calendar.HOUR_OF_DAY] * 60 + set[Calendar.MINUTE])
            var setRate = setDiffMinutes / maxTime.toFloat()
            setRate *= (day - min + 1).toFloat()
            val setMinTime = minuteToTimeStr(set[Calendar.HOUR_OF_DAY] * 60 + set[Calendar.MINUTE] + setRate.toInt())
            return arrayListOf(riseMinTime, setMinTime)
        }
    }

    /**
     * Compares era, year and day of year in the default time zone, so two instants match only if
     * they fall on the same local calendar day.
     */
    fun isSameDay(millis1: Long, millis2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date(millis1)
        val calendar2 = Calendar.getInstance()
        calendar2.time = Date(millis2)
        return calendar1 != null && calendar2 != null && calendar1[Calendar.ERA] == calendar2[Calendar.ERA] && calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    fun getCurrentHour():Int{
        val calendar: Calendar = Calendar.getInstance()
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    /**
     * Seconds since local midnight, from the current hour, minute and second.
     */
    fun getDayOfSecond():Int{
        val calendar: Calendar = Calendar.getInstance()
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600 +
                calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)
    }

    /**
     * Same idea as isSameDay, but compares the month instead of the day of the year.
     */
    fun isSameMonth(millis1: Long, millis2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date(millis1)
        val calendar2 = Calendar.getInstance()
        calendar2.time = Date(millis2)
        return calendar1 != null && calendar2 != null && calendar1[Calendar.ERA] == calendar2[Calendar.ERA] && calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH]
    }

    /**
     * num counts half minutes, 120 per hour. Example: 185 gives hour 1 and 65/2 = 32.5, so "1h
     * 32.5min". A whole value keeps its ".0" from the Float, so 60 gives "0h 30.0min"; only zero
     * is shown as "0".
     */
    fun get05TimeStr(num:Int):String{
        val hour = num/120
        val min = (num%120).toFloat()/2
        val tempStringBuilder = StringBuilder()
        val roundedMin = StringUtil.saveOnePoint(min)
        tempStringBuilder.append("${hour}h ").append(if(roundedMin == 0f) {"0" } else {roundedMin}).append("min")
        return tempStringBuilder.toString()
    }

    /**
     * 两个时间戳之差转为合适的时间跨度字符串
     *
     * @param millis1   毫秒
     * @param millis2   毫秒
     * @param precision 精度 precision<=0 即为返回null
     */
    fun millis2FitTimeSpan(millis1: Long, millis2: Long, precision: Int): String? {
        // Uses millis1 minus millis2. Precision is capped at four fields (days, hours, minutes,
        // seconds), always counted from days.
        var millis = millis1 - millis2
        if (precision <= 0) return null
        val precision1 = Math.min(precision, 4)
        val units =
            arrayOf(MyApplication.getInstance().getString(R.string.HY_PowerDayUnit) + " ", ":", ":", "")
        // A zero difference prints "0" followed by the unit of the last requested field; with
        // precision 4 that unit is empty, giving "0".
        if (millis == 0L) return 0.toString() + units[precision1 - 1]
        val sb = StringBuilder()
        if (millis < 0) {
            sb.append("-")
            millis = -millis
        }
        // Days are printed unpadded with the day unit and a space; the other fields are two digits
        // followed by ":", ":" and "". A day field below one day is omitted, while a lower field
        // at zero still prints "00". Example: 90061000 ms at precision 4 gives "1<day> 01:01:01".
        // Milliseconds below a second are dropped.
        val unitLen = intArrayOf(86400000, 3600000, 60000, 1000)
        for (i in 0 until precision1) {
            if (millis >= unitLen[i]) {
                val mode = millis / unitLen[i]
                millis -= mode * unitLen[i]
                if (i == 0) {
                    sb.append(mode).append(units[i])
                } else {
                    val modeStr = String.format("%02d", mode)
                    sb.append(modeStr).append(units[i])
                }
            } else {
                if (i > 0) {
                    val modeStr = String.format("%02d", 0)
                    sb.append(modeStr).append(units[i])
                }
            }
        }
        return sb.toString()
    }

    /**
     * The input is divided as seconds, and hours are not wrapped: 3725 gives "01:02:05" and 90000
     * gives "25:00:00".
     */
    fun second2HHmmssStr(millis: Int):String{
        val diffHour = millis/3600
        val diffMin = (millis%3600)/60
        val diffSecond = millis%60

        val diffHourStr = String.format("%02d",diffHour)
        val diffMinStr = String.format("%02d",diffMin)
        val diffSecondStr = String.format("%02d",diffSecond)
        return "$diffHourStr${":"}" +
                diffMinStr +
                ":" + diffSecondStr
    }

    /**
     * The input is divided as seconds, and the day prefix appears only from one full day: 90061
     * gives "1<day> 01h 01min 01s".
     */
    fun second2ddHHmmssStr(millis: Int):String{
        val diffDays = millis / 86400
        val diffHour = (millis%86400)/3600
        val diffMin = (millis%3600)/60
        val diffSecond = millis%60

        return "${if (diffDays > 0) {diffDays.toString()+MyApplication.getInstance().getString(R.string.HY_PowerDayUnit)+" "  } else {""}}" +
                "${String.format("%02d",diffHour)}h " +
                "${String.format("%02d",diffMin)}min " +
                "${String.format("%02d",diffSecond)}s"
    }

    /**
     * The minutes always show; hours show when non-zero, and with days the hour is always printed.
     * So 125 gives "2h 5min", 1445 gives "1d 0h 5min" and 1505 gives "1d 1h 5min".
     */
    fun getTestMotionSensorTimeStringFormMinute(minute: Int): String {
        var value = ""
        val day = minute / 24 / 60
        val hour = minute % (60 * 24) / 60
        value = "${minute % 60}min"
        if ( hour > 0) {
            value = "${hour}h $value"
        }

        if ( day > 0) {
            if (hour > 0) {
                value = "${day}d $value"
            } else {
                value = "${day}d ${hour}h $value"
            }
        }
        return value

    }

    fun timeStrToMinutes(timeStr: String): Int {
        // Expects exactly one colon, otherwise it throws IllegalArgumentException; a part that is
        // not a number makes toInt throw NumberFormatException. "10:05" gives 605, the inverse of
        // minuteToTimeStr.
        val parts = timeStr.split(":")
        if (parts.size != 2) {
            throw IllegalArgumentException("Invalid time format")
        }
        val hours = parts[0].toInt()
        val minutes = parts[1].toInt()
        return hours * 60 + minutes
    }

    fun getMinutesValueByPercent(min: Int, max: Int, percent: Int): Int {
        // An empty or inverted range returns min. Otherwise the result is interpolated with
        // integer truncation: min 360, max 480 and 50 percent give 420.
        val diff = max - min
        if (diff <= 0) return min
        if (diff >= max) return max
        return min + diff * percent / 100
    }

    @JvmStatic
    fun getTimeStep(time: Byte): Int {
        // The low six bits are the step, from 0 to 63.
        return time.toInt() and 0x3f
    }

    @JvmStatic
    fun getTimeStep(time: Int): Int {
        return time and 0x3f
    }

    @JvmStatic
    fun getTimeUnit(time: Byte): Int {
        // toInt sign-extends, but masking after the shift still yields 0 to 3: 0xC5 as a Byte is
        // -59, shifting gives -1, and the mask gives 3.
        return time.toInt() shr 6 and 0b11
    }

    @JvmStatic
    fun getTimeUnit(time: Int): Int {
        // Unlike the Byte overload, no mask is applied here, so the input must already lie in 0 to
        // 255 to give a unit from 0 to 3.
        return time shr 6 //time >>6
    }

    @JvmStatic
    fun intTimeTransitionSigTime(intTime: Float): Byte {
        // Picks the smallest unit whose six-bit step can hold the time in seconds, and truncates
        // the fraction. 2.5 gives unit 0 and step 25 (0x19); 30 gives 0x40 or 30 (0x5E); 100 gives
        // 0x80 or 10 (0x8A); 1200 gives 0xC0 or 2 (0xC2). Above 63 × 600 seconds the step wraps
        // through the mask.
        return if (intTime <= 6.3) {
            (intTime * 10).toInt().toByte()
        } else if (intTime <= 63) {
            (intTime.toInt() and 0x3f or 0x40).toByte()
        } else if (intTime <= 630) {
            ((intTime / 10).toInt() and 0x3f or 0x80).toByte()
        } else {
            ((intTime / 600).toInt() and 0x3f or 0xc0).toByte()
        }
    }

    /**
     *  时间单位，unit=时间步长    (unit<<6)|step
     */
    @JvmStatic
    fun mergeTimeUnitStepByte(unit: Int, step: Int): Byte {
        // Packs the unit into bits 6-7 and the step into bits 0-5 without rounding, unlike
        // mergeTimeUnitStepByteRemovePoint; unit 2, step 10 gives 0x8A. getTimeUnit and
        // getTimeStep split the byte back.
        return ((unit shl 6) or (step and 0x3f)).toByte()
    }

    //24:every hour;25:random hour
    fun getTimeHourPosition(timeState: Int): Int {
        // Returns the index in getHourList: code 25 (random) is 0, code 24 (every hour) is 1, and
        // clock hour h is h+2.
        return when (timeState) {
            24 -> {
                1
            }

            25 -> {
                0
            }

            else -> {
                timeState + 2
            }
        }
    }

    //60:every minute;61:every 15 minutes;62:every 20 minutes;63:random minute
    fun getTimeMinutePosition(timeState: Int): Int {
        // Returns the index in getMinuteList: 63 is 0, 60 is 1, 61 is 2, 62 is 3, and minute m is
        // m+4.
        return when (timeState) {
            60 -> {
                1
            }

            61 -> {
                2
            }

            62 -> {
                3
            }

            63 -> {
                0
            }

            else -> {
                timeState + 4
            }
        }
    }


    //60:每秒;61:每15秒;62:每20秒;63:随机秒
    fun getTimeSecondPosition(timeState: Int): Int {
        // Returns the index in getSecondList: 63 is 0, 60 is 1, 61 is 2, 62 is 3, and second s is
        // s+4.
        return when (timeState) {
            60 -> {
                1
            }

            61 -> {
                2
            }

            62 -> {
                3
            }

            63 -> {
                0
            }

            else -> {
                timeState + 4
            }
        }
    }

    //0:0.1秒单位;1:秒单位;2:10秒单位;3:10分钟单位
    fun getTimeUnitStepInt(unit: Int, step: Int): Int {
        // Whole seconds per unit. Unit 0 drops the tenths, so step 25 (2.5 s) gives 2, while
        // getTimeUnitStep keeps the fraction. Unit 3 with step 2 gives 1200, and any other unit
        // gives 0.
        return when (unit) {
            0 -> {
                (0.1 * step).toInt()
            }

            1 -> {
                (1 * step)
            }

            2 -> {
                (10 * step)
            }

            3 -> {
                (10 * 60) * step
            }

            else -> {
                0
            }
        }
    }

}
