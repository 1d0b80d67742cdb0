/*
 * Shows the phone clock and the device clock side by side, lets the user push either the phone's
 * time or a hand-picked time to the device, and shows today's sunrise and sunset for the phone's
 * location. initCreate starts a one-second ticker, asks the device for its time and requests
 * location permission. Replies arrive over RxBus as DeviceTimeSettingReceive and set deviceTime.
 * The ticker then advances and prints deviceTime, so the two paths share that field. A reply that
 * never arrives ends in sendTimeOut, which shows the failure text instead.
 */
package com.lanlelix.sig.setting.time

import android.Manifest
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.CountryLocation
import com.lanlelix.sig.databinding.ActivityTimeManagerBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.DeviceTimeSettingReceive
import com.lanlelix.sig.util.EDSunriseSet
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.permissionx.guolindev.PermissionX
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TimeManagerActivity : BaseActivity<ActivityTimeManagerBinding>() {
    /**
     * False means system-time mode, where the pickers are locked and follow the phone. True means
     * custom mode, where the user edits them and their values are sent.
     */
    var isTimeManagerEnabled: Boolean = false
    protected override fun createViewBinding(): ActivityTimeManagerBinding {
        return ActivityTimeManagerBinding.inflate(this.layoutInflater)
    }

    override fun getLayoutId(): Int =
        R.layout.activity_time_manager

    override fun onTitleText(): String {
        return getString(R.string.HY_TimeManager)
    }

    override fun initCreate() {
        setIconTitleText(
            this, getString(R.string.HY_TimeManager), R.mipmap.red_exclamation, 1,
            getString(R.string.HY_ChangeTimeWarn)
        )
        // Pickers start disabled to match the system-time label given to the bar in setListener.
        viewBinding!!.dpTimeManager.setEnabled(isTimeManagerEnabled)
        viewBinding!!.tpTimeManager.setEnabled(isTimeManagerEnabled)
        viewBinding!!.tpTimeManager.setIs24HourView(true)
        // The ticker starts before the device request, so the phone time shows at once while the
        // device time stays blank until a reply arrives.
        startSetTime()
        syncTime()
        setSunriseAndSunSet()
    }

    /**
     * Flips the mode and relabels the bar view with the mode now active. It enables the pickers
     * only in custom mode.
     */
    private fun toggleTimeManagerMode(activity: TimeManagerActivity, v: View) {
        val tsView = v as TextView
        if (!activity.isTimeManagerEnabled) {
            activity.isTimeManagerEnabled = true
            tsView.text = activity.getString(R.string.HY_CustomTime)
        } else {
            activity.isTimeManagerEnabled = false
            tsView.text = activity.getString(R.string.HY_SystemTime)
        }
        activity.viewBinding!!.dpTimeManager.setEnabled(activity.isTimeManagerEnabled)
        activity.viewBinding!!.tpTimeManager.setEnabled(activity.isTimeManagerEnabled)
    }

    private fun syncTime() {
        // Child 0 stays up while a request is pending, and the reply handler or getDeviceFailure
        // switches to child 1.
        viewBinding!!.vsTimeManager.displayedChild = 0
        // Arms the base class timeout before sending, so a missing reply leads to sendTimeOut and
        // then getDeviceFailure.
        startSendTimeOut(null, false)
        SendMessageUtil.getDeviceTime()
    }

    override fun setListener() {
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message: BaseReceiveMessage? ->
                if (message is DeviceTimeSettingReceive) {
                    viewBinding!!.vsTimeManager.displayedChild = 1
                    successReceive()
                    // A reply carrying 0 keeps the previous device time, so the ticker does not
                    // start from an empty value.
                    if (message.time != 0L) {
                        deviceTime = message.time
                    }
                }
            }
        setBarContent(View.OnClickListener { v: View -> toggleTimeManagerMode(this, v) }, getString(R.string.HY_SystemTime))
        viewBinding!!.llTimeManagerSync
            .setOnClickListener(View.OnClickListener { v: View? -> syncTime() })

        viewBinding!!.tvTimeManagerSyncTime.setOnClickListener(View.OnClickListener { v: View? ->
            if (!MyApplication.getInstance().getNrfMeshRepository()
                    .isConnectNet() && !MqttAndroidManager.isSubscribed()
            ) {
                // Without a mesh connection or an MQTT subscription, nothing is sent and no
                // timeout is armed.
                return@OnClickListener
            }
            startSendTimeOut()
            if (isTimeManagerEnabled) {
                // Only year through minute are overwritten, so seconds and milliseconds keep the
                // current phone values.
                val myCalendar: Calendar = Calendar.getInstance()
                myCalendar.set(Calendar.YEAR, viewBinding!!.dpTimeManager.getYear())
                myCalendar.set(Calendar.MONTH, viewBinding!!.dpTimeManager.getMonth())
                myCalendar.set(
                    Calendar.DAY_OF_MONTH,
                    viewBinding!!.dpTimeManager.getDayOfMonth()
                )
                myCalendar.set(Calendar.HOUR_OF_DAY, viewBinding!!.tpTimeManager.getHour())
                myCalendar.set(Calendar.MINUTE, viewBinding!!.tpTimeManager.getMinute())
                val zoneOffset: Int = TimeZone.getDefault().getOffset(Date().getTime())
                // Adds the zone offset for the present moment and converts to seconds. In UTC+8,
                // picking 12:00 gives epoch millis for 04:00 UTC, and adding 28,800,000 ms yields
                // 12:00 UTC, so the device receives local wall-clock time as epoch seconds.
                val time: Long = (myCalendar.time!!.getTime() + zoneOffset) / 1000
                SendMessageUtil.setTestDeviceTime(time)
            } else {
                SendMessageUtil.setDeviceTime()
            }
        })
        viewBinding!!.tvTimeManagerSyncSun.setOnClickListener(View.OnClickListener { v: View? ->
            goToActivity(
                SunriseSunsetManagerActivity::class.java
            )
        })
    }

    private fun startSetTime() {
        // Emits immediately and then every 1000 ms with an effectively endless count, and
        // bindToLifecycle disposes it with the activity.
        Observable.intervalRange(
            0,
            Long.MAX_VALUE,
            0,
            1000,
            TimeUnit.MILLISECONDS
        )
            .compose<Long?>(SchedulerTransformer.transformer<Long?>())
            .bindToLifecycle(this)
            .subscribe { aLong: Long? ->
                if (deviceTime > 0) {
                    // Between replies, the device clock is extrapolated locally by one second per
                    // tick rather than asked for again.
                    deviceTime += (1000).toLong()
                    viewBinding!!.tvTimeManagerDeviceTime.text =
                        getString(R.string.HY_DeviceTime) + ":" + TimeUtils.millis2String(
                            deviceTime, timeStringFormat
                        ) + " " + TimeStringUtil.getWeekStr(
                            deviceTime
                        )
                }
                val systemTime: Long = Date().getTime()
                viewBinding!!.tvTimeManagerPhoneTime.text =
                    getString(R.string.HY_PhoneTime) + ":" + TimeUtils.millis2String(
                        systemTime, timeStringFormat
                    ) + " " + TimeStringUtil.getWeekStr(
                        systemTime
                    )
                // In custom mode the pickers keep the user's choice, because they are refreshed
                // from the phone clock only in system mode.
                if (!isTimeManagerEnabled) {
                    // 获取Calendar对象，用于获取当前时间
                    val myCalendar: Calendar = Calendar.getInstance()
                    viewBinding!!.dpTimeManager.updateDate(
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)
                    )
                    viewBinding!!.tpTimeManager.setHour(myCalendar.get(Calendar.HOUR_OF_DAY))
                    viewBinding!!.tpTimeManager.setMinute(myCalendar.get(Calendar.MINUTE))
                }
            }
    }

    /**
     * Device time in epoch milliseconds, where 0 means no reply yet and hides the device line.
     */
    var deviceTime: Long = 0
    val timeStringFormat: String = "yyyy-MM-dd HH:mm:ss"
    /**
     * Shows the failure text in place of the device time. deviceTime is left as it was, so a value
     * from an earlier reply keeps being printed and advanced by the ticker.
     */
    fun getDeviceFailure() {
        viewBinding!!.vsTimeManager.displayedChild = 1
        viewBinding!!.tvTimeManagerDeviceTime.text =
            getString(R.string.HY_DeviceTime) + ":" + getString(
                R.string.HY_GetDeviceTimeFail
            )
    }

    fun setSunriseAndSunSet() {
        // Needs both coarse and fine location granted, because any denial takes the else branch.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    LocationUtil.getSyncLocation(this, false, false) { countryLocation ->
                        if (countryLocation!!.resultCode == CountryLocation.NO_PERMISSION) {
                            viewBinding!!.tvTimeManagerSunriseAndSunset.text =
                                getString(R.string.HY_NotOpenLocationInfo)
                            return@getSyncLocation
                        }
                        val set = EDSunriseSet()
                        // Rounds through the decimal string to two places, so 31.23456 becomes
                        // 31.23 without binary double error.
                        val geoLatitude: Double =
                            BigDecimal(countryLocation.latitude.toString())
                                .setScale(2, RoundingMode.HALF_UP).toDouble()
                        val geoLongitude: Double =
                            BigDecimal(countryLocation.longitude.toString())
                                .setScale(2, RoundingMode.HALF_UP).toDouble()
                        val currentTime: Date = Calendar.getInstance().time
                        if (set.calculateSunriseSunset(currentTime, geoLatitude, geoLongitude)) {
                            viewBinding!!.tvTimeManagerSunriseAndSunset.text =
                                "(" + getString(R.string.HY_Phone) + ") " + getString(R.string.HY_Sunrise) + ":" + TimeUtils.date2String(
                                    set.sunrise, "HH:mm"
                                ) +
                                        "   " + getString(R.string.HY_Sunset) + ":" + TimeUtils.date2String(
                                    set.sunset, "HH:mm"
                                )
                        } else {
                            // When the calculation reports failure, the line is cleared rather
                            // than left with old values.
                            viewBinding!!.tvTimeManagerSunriseAndSunset.text = ""
                        }
                    }
                } else {
                    // With permission denied, subscribed users see a sync failure and the rest see
                    // a prompt to enable location.
                    if (MqttAndroidManager.isSubscribed()) {
                        viewBinding!!.tvTimeManagerSunriseAndSunset.text =
                            getString(R.string.HY_SyncFail)
                    } else {
                        viewBinding!!.tvTimeManagerSunriseAndSunset.text =
                            getString(R.string.HY_NotOpenLocationInfo)
                    }
                }
            }
    }

    override fun sendTimeOut() {
        // Base timeout handling runs first, and then the device line is switched to the failure
        // text.
        super.sendTimeOut()
        getDeviceFailure()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates so the helper does not keep calling back into a destroyed
        // activity.
        LocationUtil.stopLocation()
    }
}
