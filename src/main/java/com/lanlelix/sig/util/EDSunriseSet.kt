package com.lanlelix.sig.util

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator
import com.luckycatlabs.sunrisesunset.dto.Location
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Official sunrise and sunset (zenith 90°50') of one day at one place, in the phone's time zone.
 */
class EDSunriseSet {

    /**
     * Set only by a calculation that returned true.
     */
    lateinit var sunrise: Date
    lateinit var sunset: Date

    /**
     * Returns false when the sun does not rise or set that day (polar day or night); sunrise and
     * sunset then keep their earlier values.
     */
    fun calculateSunriseSunset(date: Date, latitude: Double, longitude: Double): Boolean {
        val timeZone = TimeZone.getDefault()
        val calculator = SunriseSunsetCalculator(Location(latitude, longitude), timeZone)
        val day = Calendar.getInstance(timeZone)
        day.time = date
        val sunriseCalendar = calculator.getOfficialSunriseCalendarForDate(day) ?: return false
        val sunsetCalendar = calculator.getOfficialSunsetCalendarForDate(day) ?: return false
        sunrise = sunriseCalendar.time
        sunset = sunsetCalendar.time
        return true
    }
}
