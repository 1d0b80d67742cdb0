/*
 * Looks up a two-letter country code in a lazily built table of fifteen groups and fills a
 * DaylightSaveTimeRule with that group's month, week, weekday and hour settings. The isSummer flag
 * picks which of two variants each group builds. The public entry point consults the table only
 * when the device's default time zone uses daylight time, and otherwise returns a default rule.
 * The group key selects one branch of a single when expression, and some branches derive the hour
 * from the current zone offset and carry any overflow into the weekday. A shared apply step then
 * shifts the hour by one, in opposite directions for the two variants, except for fixed-date
 * rules.
 */
package com.lanlelix.sig.setting.time.summer

import android.util.SparseArray
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.TimeStringUtil
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object SummerUtil {
    /**
     * Built lazily by initCountryCodeList on the first lookup. Because it is a public var, a
     * non-null value assigned elsewhere is used as it stands and skips that initialisation.
     */
    var countryCodeArray: SparseArray<List<String>>? = null

    /**
     * The table is consulted only when TimeZone.getDefault() reports daylight time use. Otherwise,
     * and whenever the lookup yields null, a fresh rule is returned with enable 1 and every other
     * field 0, so callers never receive null.
     */
    fun getRuleStructWithCountryCode(countryStr: String, isSummer: Boolean): DaylightSaveTimeRule {
        var rule: DaylightSaveTimeRule? = null
        val tz = TimeZone.getDefault()
        val useDaylight = tz.useDaylightTime()
        if (useDaylight) {
            LogUtil.i("该地区使用夏令时")
            rule = getRuleWithCountry(countryStr, isSummer)
        }
        if (rule == null) rule = DaylightSaveTimeRule()
        return rule
    }

    private fun getRuleWithCountry(countryStr: String, isSummer: Boolean): DaylightSaveTimeRule? {
        // Shadows the parameter with its upper-cased form, so codes match the upper-case table
        // entries regardless of input case.
        val countryStr = countryStr.uppercase(Locale.ROOT)
        // Only groups 6, 7 and 13 read this value. It is lowered by one just below whenever the
        // default zone is in daylight time at this moment.
        var timeZoneHour = TimeStringUtil.getTimeZoneHour()
        val inDaylightTime = TimeZone.getDefault().inDaylightTime(Date())
        if (inDaylightTime) timeZoneHour -= 1
        // After this call countryCodeArray stays non-null, which the !! accesses below depend on.
        if (countryCodeArray == null) initCountryCodeList()
        // Created non-null; the !! on the first assignment in each branch only satisfies the
        // nullable type.
        var rule: DaylightSaveTimeRule? = DaylightSaveTimeRule()
        // 查找国家所在的分组，未找到时使用分组0
        var countryKey = 0
        val size = countryCodeArray!!.size()
        var i = 0
        // SparseArray keeps its keys ascending, so the first matching group in key order wins.
        // With the built table, GB is listed in both group 6 and group 7 and so always resolves to
        // group 6.
        while (i < size) {
            val key: Int = countryCodeArray!!.keyAt(i)
            // countryStr is upper-cased on entry, so the later "CU", "LB" and "WS" checks
            // match any case.
            if (countryCodeArray!![key].contains(countryStr.uppercase(Locale.ROOT))) {
                LogUtil.i("找到了国家：" + countryStr.uppercase(Locale.ROOT))
                countryKey = key
                break
            }
            ++i
        }
        // Each branch mutates the same rule object and yields it, and the result then passes
        // through the apply block below before it is returned.
        return when (countryKey) {
            0 -> {
                //巴拉圭
                rule!!.month = 10
                rule.weekCount = 1
                rule.weekDay = 7
                rule.time = 1
                if (!isSummer) {
                    rule.month = 3
                    rule.weekCount = 4
                    rule.weekDay = 6
                    rule.time = 23
                }
                rule
            }
            1 -> {
                //澳大利亚
                rule!!.month = 10
                rule.time = 3
                rule.weekCount = 1
                rule.weekDay = 7
                // This variant keeps weekCount 1 and weekDay 7 and changes only the month and the
                // hour.
                if (!isSummer) {
                    rule.month = 4
                    rule.time = 2
                }
                rule
            }
            2 -> {
                //斐济
                rule!!.month = 11
                rule.weekCount = 2
                rule.weekDay = 7
                rule.time = 3
                if (!isSummer) {
                    rule.month = 1
                    rule.weekCount = 3
                    rule.time = 2
                }
                rule
            }
            3 -> {
                //伊朗 按固定日期切换
                rule!!.ruleType = 1
                rule.month = 3
                rule.day = 21
                rule.time = 23
                if (!isSummer) {
                    rule.month = 9
                    rule.day = 22
                    rule.time = 1
                }
                rule
            }
            4 -> {
                //北美部分国家
                rule!!.month = 3
                rule.weekCount = 2
                rule.weekDay = 7

                // CU is the only code in this group that differs: it uses hour 1 instead of 3, and
                // hour 0 instead of 1 in the non-summer variant.
                if (countryStr == "CU") {
                    rule.time = 1
                } else rule.time = 3

                if (!isSummer) {
                    rule.month = 11
                    rule.weekCount = 1

                    if (countryStr == "CU") {
                        rule.time = 0
                    } else rule.time = 1
                }
                rule
            }
            5 -> {
                //加拿大
                rule!!.month = 3
                rule.time = 3
                rule.weekCount = 2
                rule.weekDay = 7
                if (!isSummer) {
                    rule.month = 11
                    rule.weekCount = 1
                    rule.time = 1
                }
                rule
            }
            6 -> {
                //欧洲部分国家及黎巴嫩
                rule!!.month = 3
                rule.weekDirection = 1
                rule.weekCount = 1
                rule.weekDay = 7

                // Offsets of 24 or more are treated as 0 for every code except LB, which uses
                // fixed hours and ignores timeZoneHour.
                if (countryStr != "LB" && timeZoneHour >= 24) timeZoneHour = 0
                // Worked example: timeZoneHour 1 gives realTime 3 when isSummer is true and 2 when
                // it is false. LB always gets 1, or 23 with weekDay 6 when isSummer is false.
                var realTime = if (countryStr == "LB") 1 else timeZoneHour + 1
                if (isSummer) {
                    realTime = if (countryStr == "LB") 1 else timeZoneHour + 2
                }
                if (!isSummer) {
                    rule.month = 10
                    if (countryStr == "LB") {
                        realTime = 23
                        rule.weekDay = 6
                    }
                }
                // Hour overflow carries into the weekday. For example, realTime 24 becomes 0 and
                // weekDay 7 becomes 8 % 8 = 0, while realTime -1 becomes 23 and weekDay 7 becomes
                // 6.
                if (realTime >= 24) {
                    realTime -= 24
                    rule.weekDay = rule.weekDay + 1

                    rule.weekDay = rule.weekDay % 8
                } else if (realTime < 0) {
                    realTime += 24
                    rule.weekDay = rule.weekDay - 1
                }
                rule.time = realTime
                rule
            }
            7 -> {
                //欧洲部分国家
                rule!!.month = 3
                // This is the same derivation as group 6 without the LB exceptions. For example,
                // timeZoneHour 23 with isSummer true gives 25, which the carry below turns into
                // time 1 with weekDay 0.
                if (timeZoneHour >= 24) timeZoneHour = 0
                var time = timeZoneHour + 1
                rule.weekDirection = 1
                rule.weekCount = 1
                rule.weekDay = 7
                time = if (isSummer) {
                    timeZoneHour + 2
                } else {
                    timeZoneHour + 1
                }
                if (!isSummer) {
                    rule.month = 10
                }
                if (time >= 24) {
                    time -= 24
                    rule.weekDay = rule.weekDay + 1

                    rule.weekDay = rule.weekDay % 8
                } else if (time < 0) {
                    time += 24
                    rule.weekDay = rule.weekDay - 1
                }
                rule.time = time
                rule
            }
            8 -> {
                //格陵兰岛
                rule!!.month = 3
                rule.time = 23
                rule.weekDirection = 1
                rule.weekCount = 1
                rule.weekDay = 7
                // Groups 8 and 9 are the only ones that set weekDayOffsetDirection and
                // weekDayOffset, and group 9 resets the offset to 0 in the non-summer variant.
                rule.weekDayOffsetDirection = 1
                rule.weekDayOffset = 1
                if (!isSummer) {
                    rule.time = 22
                    rule.month = 10
                }
                rule
            }
            9 -> {
                //以色列
                rule!!.month = 3
                rule.weekDirection = 1
                rule.weekCount = 1
                rule.weekDay = 7
                rule.weekDayOffsetDirection = 1
                rule.weekDayOffset = 2
                rule.time = 3
                if (!isSummer) {
                    rule.month = 10
                    rule.weekDayOffset = 0
                    rule.time = 1
                }
                rule
            }
            10 -> {
                //约旦
                rule!!.month = 3
                rule.weekDirection = 1
                rule.weekCount = 1
                // Groups 10 and 11 build identical rules: weekDay 5 at hour 1, or weekDay 4 at
                // hour 23 when isSummer is false.
                rule.weekDay = 5
                rule.time = 1
                if (!isSummer) {
                    rule.month = 10
                    rule.weekDay = 4
                    rule.time = 23
                }
                rule
            }
            11 -> {
                //叙利亚
                rule!!.month = 3
                rule.weekDirection = 1
                rule.weekCount = 1
                rule.weekDay = 5
                rule.time = 1
                if (!isSummer) {
                    rule.month = 10
                    rule.weekDay = 4
                    rule.time = 23
                }
                rule
            }
            12 -> {
                //墨西哥
                rule!!.month = 4
                rule.weekCount = 1
                rule.weekDay = 7
                rule.time = 3
                if (!isSummer) {
                    rule.month = 10
                    // Only this variant of group 12 sets weekDirection to 1.
                    rule.weekDirection = 1
                    rule.time = 1
                }
                rule
            }
            13 -> {
                //智利
                rule!!.month = 9
                rule.weekCount = 1
                rule.weekDay = 6
                // The time is 29 or 27 plus timeZoneHour, carried at most once into the next
                // weekday. For example, timeZoneHour -4 gives 25, which becomes weekDay 7 at time
                // 1 when isSummer is true, and 23 on weekDay 6 otherwise.
                if (timeZoneHour >= 24) timeZoneHour = 0
                if (!isSummer) {
                    rule.month = 4
                    rule.time = 27
                    rule.time += timeZoneHour
                } else {
                    rule.time = 29
                    rule.time += timeZoneHour
                }
                if (rule.time >= 24) {
                    rule.weekDay = rule.weekDay + 1
                    rule.time -= 24
                }
                rule
            }
            14 -> {
                //新西兰、萨摩亚
                rule!!.month = 9
                rule.weekDirection = 1
                rule.weekCount = 1
                rule.weekDay = 7
                // WS runs one hour later than NZ in both variants, and the non-summer variant also
                // resets weekDirection to 0.
                if (countryStr == "WS") {
                    rule.time = 4
                } else {
                    rule.time = 3
                }
                if (!isSummer) {
                    rule.weekDirection = 0
                    rule.month = 4
                    if (countryStr == "WS") {
                        rule.time = 3
                    } else {
                        rule.time = 2
                    }
                }
                rule
            }
            else -> return null
        }.apply {
            // Only group 3 sets ruleType 1, and this return inside the inline apply lambda leaves
            // getRuleWithCountry with the rule unshifted.
            if (this!!.ruleType == 1) return this
            // Non-summer rules move one hour later. For example, time 23 becomes 24, which resets
            // to 0, and the weekday advances only when it is below 7, so weekDay 7 stays 7.
            if (!isSummer) {
                this.time = this.time + 1

                if (this.time > 23) {
                    this.time = 0
                    if (this.weekDay < 7) this.weekDay = this.weekDay + 1
                }
            } else {
                // Summer rules move one hour earlier, and hour 0 wraps to 23 of the previous
                // weekday, with weekDay 1 wrapping to 7. For example, time 0 on weekDay 1 becomes
                // time 23 on weekDay 7.
                if (this.time > 0) {
                    this.time = this.time - 1
                } else {
                    this.time = 23
                    if (this.weekDay > 1) this.weekDay = this.weekDay - 1
                    else this.weekDay = 7
                }
            }
        }
    }

    /**
     * Fills keys 0 to 14 in order, and each key must match a branch of the when expression in
     * getRuleWithCountry.
     */
    private fun initCountryCodeList() {
        countryCodeArray = SparseArray()
        initGroup0()
        initGroup1()
        initGroup2()
        initGroup3()
        initGroup4()
        initGroup5()
        initGroup6()
        initGroup7()
        initGroup8()
        initGroup9()
        initGroup10()
        initGroup11()
        initGroup12()
        initGroup13()
        initGroup14()
    }

    /**
     * Each initGroupN puts one list under key N. Lists are matched with contains against the
     * upper-cased code, so their entries must be upper case.
     */
    private fun initGroup0() {
        countryCodeArray!!.put(
            0x0000,
            arrayListOf("PY")
        )
    }

    private fun initGroup1() {
        countryCodeArray!!.put(
            0x0001,
            arrayListOf("AU")
        )
    }

    private fun initGroup2() {
        countryCodeArray!!.put(
            0x0002,
            arrayListOf("FJ")
        )
    }

    private fun initGroup3() {
        countryCodeArray!!.put(
            0x0003,
            arrayListOf("IR")
        )
    }

    /**
     * CU is the one member whose hours are special-cased in branch 4.
     */
    private fun initGroup4() {
        countryCodeArray!!.put(
            0x0004,
            arrayListOf("BS","BM","CU","HT","US","PM","TC")
        )
    }

    private fun initGroup5() {
        countryCodeArray!!.put(
            0x0005,
            arrayListOf("CA")
        )
    }

    /**
     * LB takes fixed hours in branch 6, and GB also appears in group 7 but matches here first.
     */
    private fun initGroup6() {
        countryCodeArray!!.put(
            0x0006,
            arrayListOf("AL","AD","MK","BA","FO","FI","ME","XK","LB","LI","MD","MC","SM","VA","UA","GB")
        )
    }

    /**
     * Members of this group get hours derived from timeZoneHour in branch 7.
     */
    private fun initGroup7() {
        countryCodeArray!!.put(
            0x0007,
            arrayListOf("IE","EE","AT","BG","BE","PL","DK","DE","FR","GG","NL","CZ","HR","LV","LT","LU","RO","IM","MT","NO","PT","SE","CH","RS","CY","SK","SI","ES","GR","HU","IT","GB","JE")
        )
    }

    private fun initGroup8() {
        countryCodeArray!!.put(
            0x0008,
            arrayListOf("GL")
        )
    }

    private fun initGroup9() {
        countryCodeArray!!.put(
            0x0009,
            arrayListOf("IL")
        )
    }

    private fun initGroup10() {
        countryCodeArray!!.put(
            0x000a,
            arrayListOf("JO")
        )
    }

    private fun initGroup11() {
        countryCodeArray!!.put(
            0x000b,
            arrayListOf("SY")
        )
    }

    private fun initGroup12() {
        countryCodeArray!!.put(
            0x000c,
            arrayListOf("MX")
        )
    }

    private fun initGroup13() {
        countryCodeArray!!.put(
            0x000d,
            arrayListOf("CL")
        )
    }

    /**
     * WS gets hours one later than NZ in branch 14.
     */
    private fun initGroup14() {
        countryCodeArray!!.put(
            0x000e,
            arrayListOf("WS","NZ")
        )
    }

}
