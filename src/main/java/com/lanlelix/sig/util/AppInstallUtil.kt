package com.lanlelix.sig.util

import android.app.AlarmManager
import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import com.lanlelix.sig.MyApplication

/**
 * System actions of the gateway and centre-screen app: reboot, clock, time zone and network time.
 * Android grants them only to system apps (or with the matching privileged permission), so on any
 * other device the refusal is logged and false is returned.
 */
object AppInstallUtil {

    fun rebootGateway(): Boolean {
        return try {
            val powerManager = MyApplication.getInstance().getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.reboot(null)
            true
        } catch (e: SecurityException) {
            LogUtil.e("重启网关失败", e)
            false
        }
    }

    /**
     * @param timeMillis UTC milliseconds
     * @param timeZoneStr a time zone id such as "Europe/Berlin"
     */
    fun setSystemTime(timeMillis: Long, timeZoneStr: String): Boolean {
        val isTimeZoneSet = setTimeZone(timeZoneStr)
        return try {
            alarmManager().setTime(timeMillis)
            isTimeZoneSet
        } catch (e: SecurityException) {
            LogUtil.e("设置系统时间失败", e)
            false
        }
    }

    fun setTimeZone(timeZoneStr: String): Boolean {
        return try {
            alarmManager().setTimeZone(timeZoneStr)
            true
        } catch (e: SecurityException) {
            LogUtil.e("设置时区失败", e)
            false
        } catch (e: IllegalArgumentException) {
            LogUtil.e("时区无效：$timeZoneStr", e)
            false
        }
    }

    /**
     * "1" lets the system take its time from the network, "0" stops it.
     */
    fun updateSystemTime(autoTime: String): Boolean {
        val value = autoTime.toIntOrNull() ?: return false
        return try {
            Settings.Global.putInt(MyApplication.getInstance().contentResolver, Settings.Global.AUTO_TIME, value)
        } catch (e: SecurityException) {
            LogUtil.e("设置网络时间失败", e)
            false
        }
    }

    private fun alarmManager(): AlarmManager =
        MyApplication.getInstance().getSystemService(Context.ALARM_SERVICE) as AlarmManager
}
