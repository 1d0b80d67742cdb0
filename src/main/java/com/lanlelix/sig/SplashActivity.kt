/*
 * Startup screen that, when AppGlobalData.isGatewayApp() is false, just opens the login or main
 * screen, and in gateway builds drives the whole bring-up of the device. In the gateway path
 * onCreate shows the device id and its QR, counts down nine seconds and then calls gatewayStart to
 * register with the server. Success leads to connectMQTTServer, whose subscribe callback either
 * fetches a binding QR when no user is stored or loads projects through successGetNetwork and
 * opens MainActivity; failure leads to gatewayStartFail and a six-second retry loop. Each MQTT
 * payload is parsed as a BaseGatewayCmd and dispatched on cmdType. Timers started in onCreate
 * check for updates, run the early-morning reboot logic and refresh status.
 */
package com.lanlelix.sig

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.bean.CentreScreenChangeButtonBean
import com.lanlelix.sig.bean.CentreScreenChangeLockPsd
import com.lanlelix.sig.bean.CentreScreenLanguageBean
import com.lanlelix.sig.bean.GatewayChangeWifiBean
import com.lanlelix.sig.bean.event.CentreScreenTimeEvent
import com.lanlelix.sig.bean.event.GatewayOnlineChangeEvent
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.CentreScreenGetQrCode
import com.lanlelix.sig.bean.http.GatewayCheckVersionBean
import com.lanlelix.sig.bean.http.GatewayStartBean
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.bean.http.ProjectsInfo
import com.lanlelix.sig.bean.http.UserInfo
import com.lanlelix.sig.bean.http.upload.PatchUpload
import com.lanlelix.sig.databinding.ActivityCentreScreenSplashBinding
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.gateway.GatewayReceiveFromMqtt
import com.lanlelix.sig.gateway.model.BaseGatewayCmd
import com.lanlelix.sig.gateway.model.GatewayGetDali4InfoCmd
import com.lanlelix.sig.gateway.model.GatewayLoginCmd
import com.lanlelix.sig.gateway.model.GatewayMotionSensorQueryNumCmd
import com.lanlelix.sig.gateway.model.GatewaySetTimeCmd
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.protocol.DeviceJsonStrInfo
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.protocol.GatewayDeviceManager
import com.lanlelix.sig.rx.SimpleErrorMaybeObserver
import com.lanlelix.sig.setting.language.LanguageActivity
import com.lanlelix.sig.user.LoginActivity
import com.lanlelix.sig.util.AppInstallUtil
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.CentreScreenOtaUtils
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.NCSAllConfigCache
import com.lanlelix.sig.util.QrCodeUtils
import com.lanlelix.sig.util.RootsUtils
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.lanlelix.sig.widget.ScreenSaverFrameLayout
import com.lanlelix.wifiscan.Utils.WifiUtil
import com.lanlelix.wifiscan.bean.SimpleWifiBean
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.CentreScreenSettings
import no.nordicsemi.android.meshprovisioner.table.GatewayFunSettings
import no.nordicsemi.android.meshprovisioner.table.SigUser
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Many subscribe calls below discard the returned Disposable, which lint would otherwise flag for
 * the whole class.
 */
@SuppressLint("CheckResult")
class SplashActivity : RxAppCompatActivity() {


    /**
     * State that outlives a single MQTT message or timer tick; it is static, so it lasts as long
     * as the process, not as long as one activity instance.
     */
    companion object {
        /**
         * Set to true on the first onConnected callback that gets past the debounce and is never
         * reset in this class, so the network listener starts checkGatewayVersion at most once per
         * process. The three-hour timer does not read this flag.
         */
        var isGatewayCheckVersion = false
        /**
         * Replaced each time a cmdType 5 message is parsed; the status field of the newest command
         * decides whether running sensor-query tasks are cancelled.
         */
        var gatewayMotionSensorQueryNumCmd: GatewayMotionSensorQueryNumCmd? = null
        /**
         * Replaced by each cmdType 10 message, and the same object is posted on RxBus eight
         * seconds later.
         */
        var gatewayGetDali4InfoCmd: GatewayGetDali4InfoCmd? = null
    }

    /**
     * Set on the first tick of the three-hour timer, which comes 40 seconds after onCreate and not
     * at process start, so the 24-hour uptime check counts from that tick.
     */
    private var startAppTime: Long = 0
    private var connectedWifiDisposable: Disposable? = null
    /**
     * Becomes true when the first download progress event arrives and goes back to false only on a
     * download error. While it is true, neither the three-hour timer nor the network listener
     * starts another version check, and after a completed download it stays true.
     */
    private var isDownApk = false

    private var isRetryGateway = false
    /**
     * Disposed when a cmdType 5 or 10 message arrives, and again eight seconds after the cmdType 5
     * upload callback runs.
     */
    var pullNetWorkDisposable: Disposable? = null
    /**
     * Created on the first failed MQTT connect while this screen is in front, shown again on every
     * later failure, and dismissed on the next success.
     */
    var mqttReconnectTipDialog: LoadingDialog? = null

    /**
     * Inflated only in the gateway branch of onCreate. Every later bindingByCentreScreen!! assumes
     * that branch has run, and setCentreScreenGray guards on isCentreScreenApp before it
     * dereferences the binding.
     */
    var bindingByCentreScreen: ActivityCentreScreenSplashBinding? = null
    var centreRefreshPagesDisposable: Disposable? = null
    /**
     * Time of the first back press in the current burst; it is not updated by later presses inside
     * the same three-second window.
     */
    private var resetCurrentTime: Long = 0
    /**
     * Number of back presses in the current burst; onKeyDown resets it to 1 whenever a new window
     * starts.
     */
    private var resetClickNum = 0
    /**
     * Holds the six-second gatewayStart retry loop. gatewayStartFail disposes the old loop before
     * it starts a new one, and a successful start disposes it, so at most one loop is kept here.
     */
    private var noWifiGatewayStartDisposable: Disposable? = null
    /**
     * Created once and reused, so repeated failures show the same dialog; gatewayStart success
     * dismisses it.
     */
    private var screenNoWifiTipDialog: SimpleTipDialog? = null
    private var centreRefreshSensorDisposable: Disposable? = null
    /**
     * While this is not disposed, the nightly reboot is skipped, and a new cmdType 5 message
     * cancels it before starting a new query.
     */
    var gatewayMotionSensorDisposable: Disposable? = null
    private var retryGatewayDisposable: Disposable? = null
    /**
     * Disposed when the user confirms the OTA dialog, before the OTA install is attempted.
     */
    var centreOtaDialogDisposable: Disposable? = null
    /**
     * Debounce window of 15000 ms for onConnected. For example, connects at 0 s and 10 s run the
     * full logic only once, while a connect at 16 s runs it again. Any connect inside the window
     * still clears the gray overlay.
     */
    private val netConnectedTime = 15 * 1000
    /**
     * Time of the last onConnected call that passed the debounce; it starts at 0, so the first
     * connect always passes.
     */
    private var lastNetConnectedTime: Long = 0
    /**
     * Set on the first successful gatewayStart and never cleared in this class. Once true,
     * onConnected stops calling gatewayStart even if MQTT is not subscribed.
     */
    private var gatewayStartSuccess: Boolean = false
    /**
     * Holds the ten-tick startup countdown. While it is live, onConnected leaves the first
     * gatewayStart call to the countdown, so two registrations are not started at once.
     */
    private var centreCreateDisposable: Disposable? = null
    /**
     * Kept so onDestroy can unregister the exact instance that was registered.
     */
    private var networkStatusListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     * Branches on isGatewayApp. Phone builds clear cached config, choose LoginActivity or
     * MainActivity from the stored user, then navigate after 500 ms and finish. Gateway builds
     * stay on this screen, build the UI, start the countdown, the OTA button, the periodic timers
     * and the network listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // gatewayStartFail and successGetNetwork start MainActivity only while getMainActivity()
        // is null, so the reference is reset here before either can run.
        MainActivity.setMainActivity(null)

        LogUtil.i("DeviceUtils.getModel():" + DeviceUtils.getModel())
        // Removes the saved OTA tip flag, so every launch starts without it.
        SPUtils.getInstance().remove(AppGlobalData.SP_OTA_HAS_TIP)
        // Loads the device definitions before any login, network or MQTT work starts.
        initDeviceList()
        // A null row means no stored login. In the phone path this selects the login screen; in
        // the gateway path gatewayStart reads the table again later.
        val sigUser = MeshNetworkDb.getDatabase().sigUserDao().select()
        if (!AppGlobalData.isGatewayApp()) {
            NCSAllConfigCache.clear(this)
            val intent = Intent()
            if (sigUser == null) {
                intent.setClass(this, LoginActivity::class.java)
            } else {
                AppGlobalData.setSigUser(sigUser)
                if (AppGlobalData.isUseSimpleVersion()) {
                    // SPUtils.getInt returns -1 when the key was never written, so a fresh install
                    // counts as the simple version, just like a stored 1. Any other stored value,
                    // such as 0, turns it off.
                    val simpleVersionNum = SPUtils.getInstance().getInt(AppGlobalData.SP_SIMPLE_VERSION_NUM)
                    AppGlobalData.setSimpleVersion(simpleVersionNum == 1 || simpleVersionNum == -1, false)
                }
                intent.setClass(this, MainActivity::class.java)
            }
            // The 500 ms delay runs through SchedulerTransformer before startActivity. finish
            // removes the splash, so pressing back from the next screen does not return here.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .compose(SchedulerTransformer.transformer())
                    .subscribe {
                        startActivity(intent)
                        finish()
                    }


        } else {
            LogUtil.i("current version code:" + AppUtils.getAppVersionCode())
            // Bluetooth is switched on only when it is off; the mesh work after startup depends on
            // it.
            if (!BluetoothUtil.isEnable()) {
                BluetoothUtil.enableBle(this)
            }
            if (bindingByCentreScreen == null) {
                bindingByCentreScreen = ActivityCentreScreenSplashBinding.inflate(layoutInflater)
            } else {
                LogUtil.e("代码错误必须检查？")
            }
            setContentView(bindingByCentreScreen!!.root)
            // Shows the same id that is encoded, with the screen type, into the QR below.
            bindingByCentreScreen!!.tvCentreScreenAndroidId.text = "ID:" + AppGlobalData.getDeviceMacOrAndroidId()

            // The QR payload is the device id, a fixed separator and the screen type, drawn at 120
            // dp converted to pixels.
            bindingByCentreScreen!!.ivCentreScreenAndroidIdQr.setImageBitmap(
                    QrCodeUtils.createQRCode(AppGlobalData.getDeviceMacOrAndroidId() + "_lanlelix_" + AppGlobalData.getScreenTypeFromBundleId(), ConvertUtils.dp2px(120f)))
            // Reveals the device-id QR. getCentreScreenQrCode also triggers this through
            // performClick when the server answers with code 1063.
            bindingByCentreScreen!!.llCentreScreenAndroidId.setOnClickListener {
                bindingByCentreScreen!!.ivCentreScreenAndroidIdQr.visibility = View.VISIBLE
            }
            // Opens the system Wi-Fi settings in a new task so the device can be put online; the
            // no-network tip shown by gatewayStartFail points the user to this button.
            bindingByCentreScreen!!.ivCentreScreenSplashSettings.setOnClickListener {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                startActivity(intent)
            }
            bindingByCentreScreen!!.ivCentreScreenSplashQrCode.setOnClickListener { }
            centreCreateDisposable?.dispose()
            // intervalRange(0, 10, 0, 1 s) emits 0 to 9 once per second, starting at once. Ticks 0
            // to 8 show the remaining seconds (tick 3 shows 6), and tick 9, nine seconds in, calls
            // gatewayStart.
            Observable.intervalRange(0, 10, 0, 1, TimeUnit.SECONDS).compose(SchedulerTransformer.transformer()).subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    centreCreateDisposable = d
                }

                override fun onNext(t: Long) {
                    if (t == 9L) {
                        gatewayStart()
                    } else {
                        bindingByCentreScreen!!.tvCentreScreenSplashTip.text = getString(R.string.HY_Loading) + (9 - t) + "\nV:" + AppUtils.getAppVersionCode()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {

                }
            })

            // These values are written by checkGatewayVersion when a download completes, so the
            // OTA button reflects an update fetched in an earlier run.
            val centreScreenSaveApkPath = SPUtils.getInstance().getString(AppGlobalData.SP_CENTRE_SCREEN_SAVE_APK_PATH)
            val centreScreenSaveVersionCode = SPUtils.getInstance().getInt(AppGlobalData.SP_CENTRE_SCREEN_SAVE_OTA_VERSION_CODE)

            // The button appears only when a path exists, the saved version code is at least 1 and
            // it is newer than the running build. For example, saved 105 with running 104 shows
            // it, while saved 105 with running 105 hides it.
            if (TextUtils.isEmpty(centreScreenSaveApkPath) || centreScreenSaveVersionCode < 1 || centreScreenSaveVersionCode <= AppUtils.getAppVersionCode()) {
                LogUtil.i("没有需要OTA的文件")
                bindingByCentreScreen!!.tvCentreScreenSplashOta.visibility = View.INVISIBLE
            } else {
                bindingByCentreScreen!!.tvCentreScreenSplashOta.visibility = View.VISIBLE
                bindingByCentreScreen!!.tvCentreScreenSplashOta.setOnClickListener {
                    // On rk3566r devices the update goes through CentreScreenOtaUtils, which
                    // reports failure with false and then shows a toast; other devices hand the
                    // APK to the system installer.
                    if (AppGlobalData.isRk3566r()) {
                        if (!CentreScreenOtaUtils.centreScreenOta(centreScreenSaveApkPath)) {
                            ToastUtils.showLong(R.string.HY_UpdateOTAFail)
                        }
                    } else {
                        AppUtils.installApp(centreScreenSaveApkPath)
                    }
                }
            }


            // The observer is tied to this activity's lifecycle, and it updates the overlay only
            // while this screen is the current one.
            MqttAndroidManager.mqttSubscribed.observe(this) {
                if (MyApplication.getInstance().currentActivity == this) {
                    setCentreScreenGray(it!!)
                }
            }

            // First tick after 40 seconds, then every 10800 seconds (three hours). Each tick
            // records the start time, refreshes the date collection, checks for an update unless a
            // download is running, and then runs the reboot logic.
            Observable.intervalRange(0, Long.MAX_VALUE, 40, 3 * 3600, TimeUnit.SECONDS)
                    .compose(SchedulerTransformer.transformer())
                    .subscribe {
                        if (startAppTime == 0L) {
                            startAppTime = System.currentTimeMillis()
                        }
                        AppGlobalData.updateDateCollection()
                        if (!isDownApk) {
                            checkGatewayVersion()
                        }

                        // Reboot checks begin only after 24 hours measured from the first tick.
                        // For example, a first tick at 08:00 on day one means every tick returns
                        // here until 08:00 on day two.
                        if (!AppGlobalData.isGatewayApp() || System.currentTimeMillis() - startAppTime <= 24 * 3600 * 1000) {
                            LogUtil.i("启动时间不足一天不需要触发检查重启机制")
                            return@subscribe
                        }

                        // Only centre-screen builds reboot here, and any live motion-sensor task,
                        // whether from this screen or from MainActivity, blocks the reboot for
                        // this tick.
                        if (AppGlobalData.isCentreScreenApp()) {
                            if (gatewayMotionSensorDisposable != null && !gatewayMotionSensorDisposable!!.isDisposed) {
                                LogUtil.i("当前存在自激任务测试，不能重启")
                                return@subscribe
                            }
                            if (MainActivity.getMotionSensorQueryIntervalTimeDisposable() != null && !MainActivity.getMotionSensorQueryIntervalTimeDisposable()!!.isDisposed) {
                                LogUtil.i("当前存在自激任务测试，不能重启")
                                return@subscribe
                            }
                            if (MainActivity.getMotionSensorQueryDisposable() != null && !MainActivity.getMotionSensorQueryDisposable()!!.isDisposed) {
                                LogUtil.i("当前存在自激任务测试，不能重启")
                                return@subscribe
                            }

                            val calendar = Calendar.getInstance()
                            val hour = calendar.get(Calendar.HOUR_OF_DAY)
                            // hour in 2..5 covers 02:00 to 05:59, a four-hour span, so a
                            // three-hour tick always lands in it once each night. The reboot
                            // happens only if the screen has been untouched for more than 30
                            // minutes; otherwise checkoutScreenReboot keeps retrying.
                            if (hour in 2..5) {
                                if (System.currentTimeMillis() - ScreenSaverFrameLayout.clickTime > 30 * 60 * 1000) {
                                    AppInstallUtil.rebootGateway()
                                } else {
                                    checkoutScreenReboot()
                                }
                            } else {
                                LogUtil.i("当前时间不在2-5点")
                            }

                        }

                    }


            // First tick after 60 seconds, then every 300 seconds. The chain of safe calls does
            // nothing while the main screen or its fragment is not present.
            Observable.intervalRange(0, Long.MAX_VALUE, 60, 5 * 60, TimeUnit.SECONDS)
                    .compose(SchedulerTransformer.transformer())
                    .subscribe {
                        if (AppGlobalData.isGatewayApp()) {
                            AppGlobalData.updateMeshStatus()
                        }
                        if (AppGlobalData.isCentreScreenApp()) {
                            MainActivity.getMainActivity()?.getMCentreScreenFragment()?.mLauncherAdapter?.mMainToolView?.refreshEnergyInfo()
                        }
                    }

            // A disconnect grays the QR at once. A connect clears the gray first and then, once
            // per debounce window, runs the startup, time-sync and version-check logic.
            val listener = object : NetworkUtils.OnNetworkStatusChangedListener {
                override fun onDisconnected() {
                    LogUtil.i("本地网络 network disconnect")
                    setCentreScreenGray(false)
                }

                override fun onConnected(networkType: NetworkUtils.NetworkType) {
                    LogUtil.i("本地网络 connect network")
                    setCentreScreenGray(true)

                    // The gray overlay is updated before the debounce, so it follows every network
                    // change even when the rest is skipped.
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastNetConnectedTime < netConnectedTime) {
                        return
                    }
                    lastNetConnectedTime = currentTime
                    LogUtil.i("调用网络通了的代码")
                    // Centre screens restart registration only while MQTT is not subscribed, the
                    // countdown has finished and no earlier gatewayStart has succeeded. Other
                    // builds resync the system time and reapply the saved time zone when one was
                    // stored.
                    if (AppGlobalData.isCentreScreenApp()) {
                        if (!MqttAndroidManager.isSubscribed()) {
                            if (centreCreateDisposable != null && !centreCreateDisposable!!.isDisposed) {
                                LogUtil.i("create时候有延迟会调用gatewayStart")
                            } else if (!gatewayStartSuccess) {
                                gatewayStart()
                            }

                        }
                    } else {
                        AppInstallUtil.updateSystemTime("1")
                        val timezoneStr = SPUtils.getInstance().getString(AppGlobalData.SP_GATEWAY_TIME_ZONE_STR, "")
                        if (!TextUtils.isEmpty(timezoneStr)) {
                            AppInstallUtil.setTimeZone(timezoneStr)
                        }
                    }


                    // isGatewayCheckVersion is set before the call, so a failed request is not
                    // retried from here; the three-hour timer still retries.
                    if (!isGatewayCheckVersion && !isDownApk) {
                        isGatewayCheckVersion = true
                        checkGatewayVersion()
                    }
                    AppGlobalData.updateDateCollection()
                }
            }
            networkStatusListener = listener
            // Registered once in onCreate and unregistered in onDestroy through
            // networkStatusListener.
            NetworkUtils.registerNetworkStatusChangedListener(listener)
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, because the immersive flags are reset once the window loses
        // focus or another screen has been in front.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so the listener, which refers to this activity, is
        // dropped.
        networkStatusListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        networkStatusListener = null
        super.onDestroy()
    }

    /**
     * Reschedules itself every 30 minutes on the timer's default scheduler, and it is not bound to
     * the activity lifecycle. From 05:00 on it gives up. For example, a touch at 03:00 and a check
     * at 03:10 lead to a recheck at 03:40, which reboots if the screen has been idle for more than
     * 30 minutes.
     */
    private fun checkoutScreenReboot() {
        LogUtil.i("凌晨到了应该重启的 但是有人操作时间小于30分钟 开启定时器，如果定时器超过了凌晨五点就不执行")
        // The recheck comes 1800 seconds later; each run schedules at most one follow-up.
        Observable.timer(30 * 60L, TimeUnit.SECONDS).subscribe {
            LogUtil.i("中控屏到了时间继续检查是否可以重启")
            val calendar = Calendar.getInstance()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            // The stop condition here is hour >= 5, so the 05:00 hour allowed by the main tick is
            // never used for a retry.
            if (hour >= 5) {
                LogUtil.i("超过5点了这次不重启")
            } else {
                if (System.currentTimeMillis() - ScreenSaverFrameLayout.clickTime > 30 * 60 * 1000) {
                    AppInstallUtil.rebootGateway()
                } else {
                    checkoutScreenReboot()
                }
            }
        }

    }

    /**
     * Asks the server for a newer APK and, when one is returned, downloads and installs it, with
     * the install path depending on the device.
     */
    private fun checkGatewayVersion() {
        // Returns without any message when storage permission is missing, since the downloaded APK
        // has to be written to storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        // The saved gateway time zone falls back to the device's current offset and id when none
        // was pushed through cmdType 6.
        val timeZone = SPUtils.getInstance().getInt(AppGlobalData.SP_GATEWAY_TIME_ZONE, TimeStringUtil.getTimeZoneHour())
        val timeZoneStr = SPUtils.getInstance().getString(AppGlobalData.SP_GATEWAY_TIME_ZONE_STR, TimeZone.getDefault().id)

        // time is epoch seconds (milliseconds divided by 1000). The request carries both the
        // device's actual zone and the zone last pushed by the server, so the two can be compared.
        val params = mutableMapOf(
                "time" to Date().time / 1000,
                "currentTimeZoneNum" to TimeStringUtil.getTimeZoneHour(),
                "currentTimeZoneStr" to TimeZone.getDefault().id,
                "timeZoneNum" to timeZone,
                "timeZoneStr" to timeZoneStr,
                "gatewayType" to GatewayDeviceManager.getGatewayType()
        )
        // transformerOriginal hands back the raw body as a String, and it is parsed by hand below
        // so the response code can be checked before the download starts.
        HttpCall.service.gatewayCheckVersion(HttpConfig.getBaseParamSign(params))
                .compose(NetTransformer.transformerOriginal())
                .subscribe(object : HttpObserver<String>() {
                    override fun success(rString: String) {
                        // Any code other than SUCCESS_CODE ends the check quietly, with no
                        // download.
                        val bean = GsonUtils.fromJson(rString, GatewayCheckVersionBean::class.java)
                        if (bean.code == HttpConfig.SUCCESS_CODE) {
                            // Each progress event sets isDownApk. On completion the local file
                            // path and version code are saved for the OTA button on the next
                            // launch, then rk3566r devices get a confirm dialog and other devices
                            // a root install. An error clears isDownApk so the next tick can try
                            // again.
                            bean.version.fileUrl.download()
                                    .subscribeBy(
                                            onError = {
                                                println("下载apk失败：${it.message}")
                                                isDownApk = false
                                            },
                                            onComplete = {
                                                println("下载apk完成:")
                                                ToastUtils.showShort("download apk 100")

                                                SPUtils.getInstance().put(AppGlobalData.SP_CENTRE_SCREEN_SAVE_APK_PATH, bean.version.fileUrl.file().absolutePath)
                                                SPUtils.getInstance().put(AppGlobalData.SP_CENTRE_SCREEN_SAVE_OTA_VERSION_CODE, bean.version.versionCode)
                                                if (AppGlobalData.isRk3566r()) {
                                                    // The dialog is built and shown on the main thread,
                                                    // because the download callbacks are not guaranteed
                                                    // to arrive there.
                                                    runOnUiThread {
                                                        val otaDialog = SimpleTipDialog(this@SplashActivity, getString(R.string.HY_CompletedOTA) + getString(R.string.HY_RestartGateway))
                                                        otaDialog.setOkOnClickListener {
                                                            centreOtaDialogDisposable?.dispose()
                                                            if (!CentreScreenOtaUtils.centreScreenOta(bean.version.fileUrl.file().absolutePath)) {
                                                                ToastUtils.showLong(R.string.HY_UpdateOTAFail)
                                                            }
                                                        }
                                                        otaDialog.show()
                                                    }
                                                    Observable.timer(5000, TimeUnit.MILLISECONDS).subscribe(object : Observer<Long> {
                                                        override fun onSubscribe(d: Disposable) {

                                                        }

                                                        override fun onNext(t: Long) {

                                                        }

                                                        override fun onError(e: Throwable) {

                                                        }

                                                        override fun onComplete() {


                                                        }
                                                    })
                                                } else {
                                                    // Non-rk3566r devices install the downloaded file
                                                    // through a root install, with no confirmation.
                                                    RootsUtils.rootInstallApk(bean.version.fileUrl.file())
                                                }
                                            },
                                            onNext = {
                                                isDownApk = true
                                                println("下载apk进度:${it.percent().toInt()}")
                                            })
                        }
                    }

                    // Only a toast is shown; the next three-hour tick retries.
                    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                        ToastUtils.showShort("request version exception")
                    }
                })
    }


    /**
     * Used only when no user is stored, to fetch the binding QR for the guid returned by
     * gatewayStart. On success it replaces the tip text, clears the gray overlay and draws the QR
     * at the image view's current height.
     */
    private fun getCentreScreenQrCode(uId: Int) {
        if (!AppGlobalData.isCentreScreenApp()) {
            return
        }
        HttpCall.service
                .centreScreenGetQrCode(HttpConfig.getBaseParamSign(mutableMapOf("uid" to uId)))
                .compose(NetTransformer.transformer())
                .subscribe(object : HttpObserver<CentreScreenGetQrCode>() {
                    override fun success(result: CentreScreenGetQrCode) {
                        LogUtil.i("result.qrCode:" + result.qrCode)
                        bindingByCentreScreen!!.tvCentreScreenSplashTip.text = getString(R.string.HY_CenterScreenAddInfo) + "\nV:" + AppUtils.getAppVersionCode()

                        setCentreScreenGray(true)
                        // The QR is sized to the view's height in pixels at the moment the
                        // response arrives.
                        bindingByCentreScreen!!.ivCentreScreenSplashQrCode.setImageBitmap(
                                QrCodeUtils.createQRCode(result.qrCode, bindingByCentreScreen!!.ivCentreScreenSplashQrCode.height))


                    }

                    // Code 1063 shows a fixed dialog and reveals the device-id QR through
                    // performClick; any other failure grays out the QR.
                    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                        super.failure(code, msg, baseResponse)
                        if (code == 1063) {
                            SimpleTipDialog(this@SplashActivity, "Please contact Exampleco's sales representative for registration").show()
                            bindingByCentreScreen!!.llCentreScreenAndroidId.performClick()
                        } else {
                            setCentreScreenGray(false)
                        }

                    }
                })

    }

    /**
     * Does nothing unless this is a centre screen and a QR drawable is already set. isOK true
     * hides the overlay view and false shows it. The change is posted to the UI thread because
     * callers include network and MQTT callbacks.
     */
    private fun setCentreScreenGray(isOK: Boolean) {
        if (AppGlobalData.isCentreScreenApp()) {
            if (bindingByCentreScreen!!.ivCentreScreenSplashQrCode.drawable != null) {
                runOnUiThread {
                    if (isOK) {
                        bindingByCentreScreen!!.vCentreScreenSplashQrCodeView.visibility = View.INVISIBLE
                    } else {
                        bindingByCentreScreen!!.vCentreScreenSplashQrCodeView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * 初始化设备列表
     */
    private fun initDeviceList() {
        // Prefers the device list saved in preferences and falls back to the built-in JSON when
        // the stored value is null or empty.
        var deviceJsonStr = SPUtils.getInstance().getString(AppGlobalData.SP_DEVICE_INFO_LIST_STR)
        if (deviceJsonStr.isNullOrEmpty()) {
            LogUtil.i("deviceJsonStr == null 使用默认的")
            deviceJsonStr = DeviceJsonStrInfo.DEVICE_JSON_STR_INFO
        }
        DeviceManager.initDeviceList(deviceJsonStr)
    }

    /**
     * Registers this device with the server, sending its model, a gateway type chosen by build,
     * and the zone offset and id. bindToLifecycle drops the response once the activity is
     * destroyed. Success caches the settings, checks the login state, flushes pending uploads and
     * connects MQTT; failure goes to gatewayStartFail.
     */
    private fun gatewayStart() {
        connectedWifiDisposable?.dispose()
        HttpCall.service
                .gatewayStart(
                        HttpConfig.getBaseParamSign(
                                mutableMapOf(
                                        "hardwareType" to DeviceUtils.getModel(),
                                        "gatewayType" to if (AppGlobalData.isCentreScreenApp()) GatewayDeviceManager.QUAD_COREA133c3_GATEWAY else GatewayDeviceManager.TX60_GATEWAY,
                                        "timeZone" to TimeStringUtil.getTimeZoneHour(),
                                        "zoneId" to TimeZone.getDefault().id
                                )
                        )
                )
                .compose(NetTransformer.transformer())
                .compose(bindToLifecycle())
                .subscribe(object : HttpObserver<GatewayStartBean>() {
                    override fun success(result: GatewayStartBean) {
                        // Success stops every retry path: the flag blocks onConnected, the retry
                        // loop is disposed, and the no-network dialog is dismissed.
                        gatewayStartSuccess = true
                        retryGatewayDisposable?.dispose()
                        isRetryGateway = false
                        screenNoWifiTipDialog?.dismiss()
                        noWifiGatewayStartDisposable?.dispose()
                        // The user row is read again here because a login through cmdType 1 may
                        // have stored one since onCreate.
                        val sigUser = MeshNetworkDb.getDatabase().sigUserDao().select()
                        if (AppGlobalData.isCentreScreenApp()) {
                            // deleteAll followed by insert keeps a single settings row. The insert
                            // runs asynchronously, but the global copy is set right away, so
                            // readers use update before the database write finishes.
                            MeshNetworkDb.getDatabase().centreScreenSettingsDao().deleteAll()
                            val centreScreenSettings = CentreScreenSettings(result.screenType, result.topButtonSpeed, result.bottomButtonSpeed,
                                    result.topControlObject, result.bottomControlObject, result.topIsCCT, result.bottomIsCCT,
                                    if (result.sensor?.privateKey.isNullOrEmpty()) "" else result.sensor?.privateKey,
                                    if (result.sensor?.sensorAddress.isNullOrEmpty()) "" else result.sensor?.sensorAddress,
                                    result.screenTime, result.gatewayFunction, result.lockScreenEnabled, result.lockScreenPsd)
                            // With no stored user, defaults for the returned screen type and
                            // function replace the server values; a logged-in device keeps the
                            // server values.
                            val update = if (sigUser == null) CentreScreenSettings.getDefault(result.screenType, result.gatewayFunction) else {
                                centreScreenSettings//老用户
                            }
                            MeshNetworkDb.getDatabase().centreScreenSettingsDao().insert(update).subscribe()
                            AppGlobalData.centreScreenSettings = update
                        }

                        // With no user only gateway builds connect MQTT here, and the binding QR
                        // is then fetched from the subscribe callback.
                        if (sigUser == null) {
                            if (AppGlobalData.isGatewayApp()) {
                                connectMQTTServer(result, sigUser)
                            }
                        } else {
                            // A zero gnid with a stored user leads to a logout, and MQTT is not
                            // connected.
                            if (result.gnid == 0) {
                                LogUtil.i("有登录过 result.gnid == 0 && sigUser != null 解绑了 退出登录")
                                LoginActivity.loginOutApp()
                                return
                            } else {
                                AppGlobalData.setSigUser(sigUser)
                            }

                            // Only entries whose nid equals result.gnid are kept; groupList is
                            // JSON parsed into a raw List. If every entry is filtered out, default
                            // settings are created instead. If the list is null or empty the
                            // stored table is left as it is. Parse errors are caught so that MQTT
                            // still connects.
                            try {
                                if (!result.funcSettings.isNullOrEmpty()) {
                                    val needInsertList = arrayListOf<GatewayFunSettings>()
                                    val type: Type = object : TypeToken<List<*>>() {}.type
                                    for (funcSettings in result.funcSettings) {
                                        if (funcSettings.nid != result.gnid) {
                                            continue
                                        }
                                        needInsertList.add(GatewayFunSettings(funcSettings.nid, funcSettings.mac, funcSettings.funType, funcSettings.isActivate, funcSettings.priorityNum, funcSettings.intervalTime, funcSettings.startMinute, GsonUtils.fromJson(funcSettings.groupList, type)))
                                    }
                                    if (needInsertList.isNotEmpty()) {
                                        MeshNetworkDb.getDatabase().gatewayFunSettingsDao().deleteAll()
                                        MeshNetworkDb.getDatabase().gatewayFunSettingsDao().insertList(needInsertList).subscribe(SimpleErrorMaybeObserver())
                                    } else {
                                        LogUtil.e("服务器返回数据有问题")
                                        DbDataUtil.initGatewayFunSettingAndSaveDb()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Pending offline uploads are sent as one batch under the first row's
                            // nid. MQTT connects after the batch either completes or fails, so
                            // connection always follows; with nothing pending it connects at once.
                            val allHttpUpload = MeshNetworkDb.getDatabase().httpUploadDao().selectAll()
                            if (!allHttpUpload.isNullOrEmpty()) {
                                LogUtil.i("网关启动时gateway后有需要批量上传的内容")
                                val patchUpload = PatchUpload(allHttpUpload[0].nid, allHttpUpload)
                                HttpCall.service.httpUpload(HttpConfig.getBaseHttpUpload(patchUpload))
                                        .compose(NetTransformer.transformer())
                                        .subscribe(object : Observer<Any> {
                                            override fun onSubscribe(d: Disposable) {
                                            }

                                            override fun onNext(t: Any) {
                                            }

                                            override fun onError(e: Throwable) {
                                                connectMQTTServer(result, sigUser)
                                            }

                                            override fun onComplete() {
                                                connectMQTTServer(result, sigUser)
                                            }
                                        })
                            } else {
                                connectMQTTServer(result, sigUser)
                            }
                        }
                    }

                    // The user is read from the database so gatewayStartFail can decide between
                    // the offline main screen and the no-network tip.
                    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                        super.failure(code, msg, baseResponse)
                        val sigUser = MeshNetworkDb.getDatabase().sigUserDao().select()
                        gatewayStartFail(sigUser)
                    }
                })
    }

    /**
     * Handles a failed registration. Without a user a centre screen shows the Wi-Fi tip. With a
     * user the cached settings and the user are restored from the database, and MainActivity opens
     * offline if this screen is current and the main screen is not yet open. In both cases the
     * retry loop is restarted.
     */
    fun gatewayStartFail(sigUser: SigUser? = null) {
        if (sigUser == null) {
            if (AppGlobalData.isCentreScreenApp()) {
                if (screenNoWifiTipDialog == null) {
                    screenNoWifiTipDialog = SimpleTipDialog(this, "If there is no internet connection, please click the settings button in the top right corner to configure WiFi.")
                }
                screenNoWifiTipDialog?.show()
            }
        } else {
            AppGlobalData.centreScreenSettings = MeshNetworkDb.getDatabase().centreScreenSettingsDao().select()
            AppGlobalData.setSigUser(sigUser)

            if (MyApplication.getInstance().currentActivity == this && MainActivity.getMainActivity() == null) {
                startActivity(Intent(this, MainActivity::class.java))
            } else {
                LogUtil.i("请求gatewayStart失败 但是又不能跳转到主页 可能是已经在主页了")
            }

        }

        noWifiGatewayStartDisposable?.dispose()
        // The first retry comes six seconds later and runs on the io scheduler. Because each
        // failed retry comes back here and replaces the loop, a failure at 0 s retries at 6 s, and
        // if that one fails at 6.5 s the next retry is at about 12.5 s.
        Observable.intervalRange(0, Long.MAX_VALUE, 6, 6, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        noWifiGatewayStartDisposable = d
                    }

                    override fun onNext(t: Long) {
                        LogUtil.i("没有网络循环调用 gatewayStart()")
                        gatewayStart()
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                    }
                })
    }


    /**
     * Connects to the broker returned by gatewayStart and subscribes to every subtopic of
     * topicSubscribe through the "/#" suffix. The value passed after the credentials is 5 on
     * centre screens and 1 otherwise. The result callback moves startup forward, and the message
     * callback dispatches commands.
     */
    fun connectMQTTServer(result: GatewayStartBean, sigUser: SigUser?) {
        val mqttHost = "tcp://${result.mqttHost}:${result.mqttPort}"
        LogUtil.i("网关订阅地址：$mqttHost")
        MqttAndroidManager.initConnectAndSub(mqttHost, result.clientId, "${result.topicSubscribe}/#", result.topicPublish, TimeStringUtil.getTimeZoneHour(), result.user, result.password, if (AppGlobalData.isCentreScreenApp()) 5 else 1, onConnectAndSubscribeResult = { isSuccess ->
            LogUtil.i("网关 SplashActivity subscribeCompleted 订阅 isSuccess:$isSuccess")
            if (!isSuccess) {
                // On failure the reconnect dialog is shown only while this screen is in front, and
                // startup goes no further until a later success.
                if (MyApplication.getInstance().currentActivity == this) {
                    if (mqttReconnectTipDialog == null) {
                        mqttReconnectTipDialog = LoadingDialog(this, getString(R.string.HY_CenterScreenSetWifiInfo))
                    }
                    runOnUiThread {
                        mqttReconnectTipDialog!!.show()
                    }
                }

                return@initConnectAndSub
            }
            runOnUiThread {
                // On success any reconnect dialog is dismissed. A centre screen without a user
                // then fetches the binding QR, and one with a user loads projects and opens
                // MainActivity.
                mqttReconnectTipDialog?.dismiss()
            }
            if (AppGlobalData.isCentreScreenApp()) {
                if (sigUser == null) {
                    getCentreScreenQrCode(result.guid)
                } else {
                    // getSigUser() is non-null here because gatewayStart success stored the user
                    // before connecting.
                    successGetNetwork(AppGlobalData.getSigUser()!!.uid, result.gnid)
                }
            }
            if (AppGlobalData.isGatewayApp()) {
                AppGlobalData.updateMeshStatus()
            }
        }, onMessageArrived = { topicName: String, receiveStr: String ->
            try {
                // The whole handler sits in a try block, so a malformed payload is only logged.
                // return@initConnectAndSub ends handling of the current message only.
                LogUtil.i("Gateway接收 topicName:$topicName  payload:$receiveStr")
                // Only gateway builds act on messages. A payload with a non-empty appInfoList is
                // forwarded to GatewayReceiveFromMqtt as a whole, and all others are dispatched by
                // cmdType.
                if (AppGlobalData.isGatewayApp() && !TextUtils.isEmpty(receiveStr)) {
                    val baseGatewayCmd = GsonUtils.fromJson(receiveStr, BaseGatewayCmd::class.java)
                    if (baseGatewayCmd.appInfoList != null && baseGatewayCmd.appInfoList.size != 0) {//如果是web app 指令发来的直接后台发给蓝牙
                        //没有网关功能 就不要跳转 也不要接收这条指令
                        if (AppGlobalData.isPhoneHasGatewayFun()) {
                            GatewayReceiveFromMqtt.gatewayReceive(topicName, receiveStr)
                        } else {
                            LogUtil.e("没有网关功能还是收到指令 app web需要检查")
                        }
                    } else {
                        LogUtil.i("这是后台系统发来的消息 cmdType:" + baseGatewayCmd.cmdType)
                        //后台系统发来的消息处理
                        when (baseGatewayCmd.cmdType) {
                            1 -> {//网关登录
                                // Each case parses the payload again with its own TypeToken, so
                                // cmdBean takes that case's type. A missing uid or nid falls back
                                // to 0 before gatewayLogin is called.
                                val sendData = GsonUtils.fromJson<BaseGatewayCmd<GatewayLoginCmd>>(receiveStr, object : TypeToken<BaseGatewayCmd<GatewayLoginCmd>>() {}.type)
                                gatewayLogin(sendData.cmdBean?.uid ?: 0, sendData.cmdBean?.nid ?: 0)
                            }
                            11 -> {//拉取网关功能
                                // Ignored when the gateway function is absent or no network is
                                // current, since the request needs that network's nid.
                                if (!AppGlobalData.isPhoneHasGatewayFun()) {
                                    return@initConnectAndSub
                                }
                                if (AppGlobalData.getCurrentSigNetwork() == null) {
                                    LogUtil.e(" GatewayCmdCode.BASE_CMD_TYPE_GATEWAY_FUN  AppGlobalData.getCurrentSigNetwork()==null")
                                    return@initConnectAndSub
                                }
                                HttpCall.service.getGatewayFunctions(HttpConfig.getBaseParamSign(mutableMapOf("nid" to AppGlobalData.getCurrentSigNetwork()!!.nid, "type" to 1, "gatewayMac" to AppGlobalData.getDeviceMacOrAndroidId())))
                                        .compose(NetTransformer.transformer())
                                        .subscribe(object : Observer<Any> {
                                            override fun onSubscribe(d: Disposable) {
                                            }

                                            override fun onNext(t: Any) {
                                            }

                                            override fun onError(e: Throwable) {
                                            }

                                            override fun onComplete() {
                                            }
                                        })
                            }
                            3 -> {//清除项目信息 退出登录
                                // Runs only when a user row still exists, so a repeated message
                                // does not log out twice. Pending uploads are flushed before the
                                // logout; if that throws, MQTT is disconnected and the app exits.
                                if (MeshNetworkDb.getDatabase().sigUserDao().select() == null) {
                                    LogUtil.i("已经删除过了 不再删除")
                                } else {
                                    try {
                                        AppGlobalData.uploadHttpFromDb {
                                            LoginActivity.loginOutApp()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        LogUtil.e("解析传过来的网关数据错误:${e.message}---$e")
                                        MqttAndroidManager.disconnect {
                                            MyApplication.appExit()
                                        }
                                    }
                                }
                            }
                            7 -> {//断开mqtt并退出
                                // The app exits only after the MQTT disconnect completes.
                                MqttAndroidManager.disconnect {
                                    MyApplication.appExit()
                                }
                            }
                            4 -> {//网关在线状态变化
                                // Only broadcasts an event; subscribers decide what to refresh.
                                RxBus.send(GatewayOnlineChangeEvent())
                            }
                            2 -> {//同步项目数据
                                // After pending uploads are flushed, a project-list refresh is
                                // requested. Eight seconds later, if a network is still current,
                                // the proxy filter is set with an empty address list.
                                AppGlobalData.uploadHttpFromDb {
                                    RxBus.send(UpdateProjectListEvent(true, 0, true))
                                    Observable.timer(8000, TimeUnit.MILLISECONDS).subscribe {
                                        if (AppGlobalData.getCurrentSigNetwork() == null) return@subscribe
                                        SendMessageUtil.proxyConfigAddAddressToFilter(arrayListOf())
                                    }
                                }
                            }
                            9 -> AppGlobalData.uploadLogFile()
                            6 -> {//设置系统时间和时区
                                // The pushed time is in seconds and is multiplied by 1000 before
                                // it is applied. The offset and zone id are saved so that
                                // checkGatewayVersion and onConnected reuse them.
                                val sendData = GsonUtils.fromJson<BaseGatewayCmd<GatewaySetTimeCmd>>(receiveStr, object : TypeToken<BaseGatewayCmd<GatewaySetTimeCmd>>() {}.type)
                                AppInstallUtil.setSystemTime((sendData.cmdBean as GatewaySetTimeCmd).time * 1000, (sendData.cmdBean as GatewaySetTimeCmd).timeZoneStr)
                                SPUtils.getInstance().put(AppGlobalData.SP_GATEWAY_TIME_ZONE, (sendData.cmdBean as GatewaySetTimeCmd).timeZoneNum)
                                SPUtils.getInstance().put(AppGlobalData.SP_GATEWAY_TIME_ZONE_STR, (sendData.cmdBean as GatewaySetTimeCmd).timeZoneStr)
                            }
                            5 -> {//查询自激传感器  但是需要判断有网关功能
                                if (!AppGlobalData.isPhoneHasGatewayFun()) {//如果手机上没有网关功能 还是收到查询自激时候 就不执行
                                    return@initConnectAndSub
                                }

                                val sendData = GsonUtils.fromJson<BaseGatewayCmd<GatewayMotionSensorQueryNumCmd>>(receiveStr, object : TypeToken<BaseGatewayCmd<GatewayMotionSensorQueryNumCmd>>() {}.type)
                                // Stored in the companion so other screens can read the newest
                                // query command.
                                gatewayMotionSensorQueryNumCmd = sendData.cmdBean as GatewayMotionSensorQueryNumCmd
                                pullNetWorkDisposable?.dispose()


                                // Status 10 reports 10 upstream, cancels the scheduled task and
                                // all three MainActivity query tasks, and starts nothing new.
                                if (gatewayMotionSensorQueryNumCmd!!.status == 10) {
                                    LogUtil.i("接收到服务器传过来 status = 10 ")
                                    MainActivity.uploadQueryMotionStatus(10)
                                    gatewayMotionSensorDisposable?.dispose()
                                    MainActivity.getMotionSensorQueryTotalTimeDisposable()?.dispose()
                                    MainActivity.getMotionSensorQueryIntervalTimeDisposable()?.dispose()
                                    MainActivity.getMotionSensorQueryDisposable()?.dispose()
                                    return@initConnectAndSub
                                }
                                // If a scheduled or polling query is already live, status 3 is
                                // reported and everything is cancelled before the new query
                                // replaces it.
                                if (gatewayMotionSensorDisposable != null && !gatewayMotionSensorDisposable!!.isDisposed) {
                                    MainActivity.uploadQueryMotionStatus(3)
                                    LogUtil.i("未来时间的查询 又来一条 取消以前的")
                                    MainActivity.getMotionSensorQueryTotalTimeDisposable()?.dispose()
                                    MainActivity.getMotionSensorQueryIntervalTimeDisposable()?.dispose()
                                    MainActivity.getMotionSensorQueryDisposable()?.dispose()
                                    gatewayMotionSensorDisposable?.dispose()
                                }
                                if (MainActivity.getMotionSensorQueryTotalTimeDisposable() != null && !MainActivity.getMotionSensorQueryTotalTimeDisposable()!!.isDisposed) {
                                    MainActivity.uploadQueryMotionStatus(3)
                                    LogUtil.i("已经在循环查询 取消当前查询重新轮循")
                                    MainActivity.getMotionSensorQueryTotalTimeDisposable()?.dispose()
                                    MainActivity.getMotionSensorQueryIntervalTimeDisposable()?.dispose()
                                    MainActivity.getMotionSensorQueryDisposable()?.dispose()
                                    gatewayMotionSensorDisposable?.dispose()
                                }



                                // The new query starts only after pending uploads are flushed and
                                // a project-list refresh is requested; pullNetWorkDisposable is
                                // disposed eight seconds later.
                                AppGlobalData.uploadHttpFromDb {
                                    RxBus.send(UpdateProjectListEvent(true, 0, false))
                                    Observable.timer(8000, TimeUnit.MILLISECONDS).subscribe {
                                        pullNetWorkDisposable?.dispose()
                                    }
                                }

                            }

                            10 -> {//查询DALI信息
                                if (!AppGlobalData.isPhoneHasGatewayFun()) {//如果手机上没有网关功能 就不执行
                                    return@initConnectAndSub
                                }
                                val sendData = GsonUtils.fromJson<BaseGatewayCmd<GatewayGetDali4InfoCmd>>(receiveStr, object : TypeToken<BaseGatewayCmd<GatewayGetDali4InfoCmd>>() {}.type)

                                // The command is stored, a project refresh is requested, and eight
                                // seconds later the stored command is posted on RxBus. A newer
                                // cmdType 10 arriving within those eight seconds replaces what
                                // gets posted.
                                gatewayGetDali4InfoCmd = sendData.cmdBean as GatewayGetDali4InfoCmd
                                pullNetWorkDisposable?.dispose()

                                RxBus.send(UpdateProjectListEvent(true, 0, false))
                                Observable.timer(8000, TimeUnit.MILLISECONDS).subscribe {
                                    RxBus.send(gatewayGetDali4InfoCmd)
                                }
                            }
                            // cmdType 12 and 13 are only logged on builds that are not centre
                            // screens; nothing else happens here.
                            12 -> if (!AppGlobalData.isCentreScreenApp()) {
                                LogUtil.e("不是中控屏但是收到：GatewayCmdCode.BASE_CMD_TYPE_CENTRE_SCREEN_SAVER")
                            }//中控屏才用 中控屏幕保护app
                            13 -> if (!AppGlobalData.isCentreScreenApp()) {
                                LogUtil.e("不是中控屏但是收到：GatewayCmdCode.BASE_CMD_TYPE_CENTRE_SCREEN_BG")
                            }//中控屏才用 更换中控屏背景
                            14 -> {
                                if (!AppGlobalData.isCentreScreenApp()) {
                                    LogUtil.e("不是中控屏但是收到：GatewayCmdCode.BASE_CMD_TYPE_CENTRE_SCREEN_REFRESH_PAGE")
                                    return@initConnectAndSub
                                }//更系中控屏界面
                                // The request uses the current user's uid and the current
                                // network's nid, so both must be set.
                                if (AppGlobalData.getSigUser() == null || AppGlobalData.getCurrentSigNetwork() == null) {
                                    LogUtil.e("更系中控屏 AppGlobalData.getSigUser() == null || AppGlobalData.getCurrentSigNetwork() == null")
                                    return@initConnectAndSub
                                }
                                HttpCall.service.getCentreScreenPagesList(HttpConfig.getBaseParamSign(mutableMapOf("uid" to AppGlobalData.getSigUser()!!.uid, "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid)))
                                        .compose(NetTransformer.transformer())
                                        .subscribe(object : Observer<Any> {
                                            override fun onSubscribe(d: Disposable) {
                                            }

                                            override fun onNext(t: Any) {
                                            }

                                            override fun onError(e: Throwable) {
                                            }

                                            override fun onComplete() {
                                            }
                                        })

                            }
                            16 -> {//屏保时间
                                // Needs a centre screen and loaded settings, because the settings
                                // object is changed in place.
                                if (!AppGlobalData.isCentreScreenApp() || AppGlobalData.centreScreenSettings == null) {
                                    LogUtil.e("不是中控屏但是收到：GatewayCmdCode.BASE_CMD_TYPE_CENTRE_SCREEN_SAVER_TIME")
                                    return@initConnectAndSub
                                }
                                val sendData = GsonUtils.fromJson<BaseGatewayCmd<CentreScreenTimeEvent>>(receiveStr, object : TypeToken<BaseGatewayCmd<CentreScreenTimeEvent>>() {}.type)
                                val cmdBean = sendData.cmdBean as CentreScreenTimeEvent
                                // screenTime is truncated with toInt, then the updated settings
                                // are saved and the event is posted for subscribers.
                                AppGlobalData.centreScreenSettings!!.screenTime = cmdBean.screenTime.toInt()
                                MeshNetworkDb.getDatabase().centreScreenSettingsDao().update(AppGlobalData.centreScreenSettings!!).subscribe()
                                RxBus.send(cmdBean)
                            }
                            17 -> {//切换语言
                                if (!AppGlobalData.isCentreScreenApp()) {
                                    LogUtil.e("不是中控屏但是收到：GatewayCmdCode.BASE_CMD_TYPE_CENTRE_SCREEN_LANGUAGE")
                                    return@initConnectAndSub
                                }
                                val sendData = GsonUtils.fromJson<BaseGatewayCmd<CentreScreenLanguageBean>>(receiveStr, object : TypeToken<BaseGatewayCmd<CentreScreenLanguageBean>>() {}.type)
                                val centreScreenLanguageBean = sendData.cmdBean as CentreScreenLanguageBean

                                // Stops the BLE scan and disconnects GATT before applying the
                                // locale on the UI thread. 2 and 3 pick fixed Chinese locales; any
                                // other code is looked up by settingCode in
                                // LanguageActivity.languageList and falls back to "en" when none
                                // matches. MQTT is then disconnected and the app exits. An
                                // exception shows a toast and requests a refresh.
                                try {
                                    BleScannerManager.stopScan()
                                    BleGattManager.disconnect {
                                        runOnUiThread {
                                            if (centreScreenLanguageBean.language == 2) {
                                                LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, false)
                                            } else if (centreScreenLanguageBean.language == 3) {
                                                LanguageUtils.applyLanguage(Locale.TRADITIONAL_CHINESE, false)
                                            } else {
                                                var localModel = "en"
                                                for (languageBean in LanguageActivity.languageList) {
                                                    if (languageBean.settingCode == centreScreenLanguageBean.language) {
                                                        localModel = languageBean.settingStr
                                                        break
                                                    }
                                                }
                                                LanguageUtils.applyLanguage(Locale(localModel), false)
                                            }

                                            MqttAndroidManager.disconnect {
                                                MyApplication.appExit()
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ToastUtils.showLong(R.string.HY_SyncFail)
                                    RxBus.send(UpdateProjectListEvent(true, 0, false))
                                }

                            }
                            18 -> {//app设置了wifi同步下来
                                // Applies only to gateway builds that are not centre screens; they
                                // join the network pushed from the app with its ssid, password and
                                // type.
                                if (!AppGlobalData.isGatewayApp()) return@initConnectAndSub
                                if (AppGlobalData.isCentreScreenApp()) return@initConnectAndSub
                                val sendData = GsonUtils.fromJson<BaseGatewayCmd<GatewayChangeWifiBean>>(receiveStr, object : TypeToken<BaseGatewayCmd<GatewayChangeWifiBean>>() {}.type)
                                val gatewayWifiBean = sendData.cmdBean as GatewayChangeWifiBean
                                WifiUtil.connectTargetWifi(this, SimpleWifiBean(gatewayWifiBean.ssid, gatewayWifiBean.psd, gatewayWifiBean.psdType))
                            }
                            19 -> {//中控屏按键设置
                                if (!AppGlobalData.isCentreScreenApp()) return@initConnectAndSub
                                val sendData = GsonUtils.fromJson<BaseGatewayCmd<CentreScreenChangeButtonBean>>(receiveStr, object : TypeToken<BaseGatewayCmd<CentreScreenChangeButtonBean>>() {}.type)
                                val cmdBean = sendData.cmdBean as CentreScreenChangeButtonBean

                                if (AppGlobalData.centreScreenSettings == null) return@initConnectAndSub

                                // The saved top and bottom progress values are removed along with
                                // the button change.
                                SPUtils.getInstance().remove(AppGlobalData.SP_CENTRE_SCREEN_TOP_PROGRESS)
                                SPUtils.getInstance().remove(AppGlobalData.SP_CENTRE_SCREEN_BOTTOM_PROGRESS)
                                // All six button fields are written under the lock of the shared
                                // settings object, so code that locks the same instance never sees
                                // a half-applied change; the object is then saved.
                                synchronized(AppGlobalData.centreScreenSettings!!) {
                                    AppGlobalData.centreScreenSettings!!.topButtonSpeed = cmdBean.topButtonSpeed
                                    AppGlobalData.centreScreenSettings!!.bottomButtonSpeed = cmdBean.bottomButtonSpeed
                                    AppGlobalData.centreScreenSettings!!.topControlObject = cmdBean.topControlObject
                                    AppGlobalData.centreScreenSettings!!.bottomControlObject = cmdBean.bottomControlObject
                                    AppGlobalData.centreScreenSettings!!.topIsCCT = cmdBean.topIsCCT
                                    AppGlobalData.centreScreenSettings!!.bottomIsCCT = cmdBean.bottomIsCCT
                                }
                                MeshNetworkDb.getDatabase().centreScreenSettingsDao().update(AppGlobalData.centreScreenSettings!!).subscribe()

                            }
                            21 -> {//中控屏锁屏密码
                                if (!AppGlobalData.isCentreScreenApp()) return@initConnectAndSub
                                val sendData = GsonUtils.fromJson<BaseGatewayCmd<CentreScreenChangeLockPsd>>(receiveStr, object : TypeToken<BaseGatewayCmd<CentreScreenChangeLockPsd>>() {}.type)
                                val cmdBean = sendData.cmdBean as CentreScreenChangeLockPsd

                                if (AppGlobalData.centreScreenSettings == null) return@initConnectAndSub
                                // Both lock fields are changed together under the same lock used
                                // for the button fields, then saved, and the main screen's lock
                                // icon is refreshed if it is showing.
                                synchronized(AppGlobalData.centreScreenSettings!!) {
                                    AppGlobalData.centreScreenSettings!!.lockScreenEnabled = cmdBean.lockScreenEnabled
                                    AppGlobalData.centreScreenSettings!!.lockScreenPsd = cmdBean.lockScreenPsd
                                }
                                MeshNetworkDb.getDatabase().centreScreenSettingsDao().update(AppGlobalData.centreScreenSettings!!).subscribe()

                                MainActivity.getMainActivity()?.getMCentreScreenFragment()?.mLauncherAdapter?.mMainToolView?.refreshLockVisible()
                            }
                            22 -> {//刷新标签
                                // Does nothing when the main screen or its tool view is absent.
                                MainActivity.getMainActivity()?.getMCentreScreenFragment()?.mLauncherAdapter?.mMainToolView?.refreshTag(true)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e("解析传过来的网关数据错误:${e.message}")
            }
        })

    }

    /**
     * Exchanges guid and gnid for user info and hands the result to successLoginSave; failures are
     * ignored, so no retry happens until another cmdType 1 arrives.
     */
    private fun gatewayLogin(guid: Int, gnid: Int) {
        LogUtil.i("gatewayLogin    guid:$guid  gnid:$gnid")
        HttpCall.service
                .gatewayLogin(HttpConfig.getBaseParamSign(mutableMapOf("guid" to guid, "gnid" to gnid)))
                .compose(NetTransformer.transformer())
                .subscribe(object : HttpObserver<UserInfo>() {
                    override fun success(result: UserInfo) {
                        successLoginSave(result)
                    }

                    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {

                    }
                });
    }

    /**
     * 保存用户信息 并且插入新的网络
     */
    private fun successLoginSave(result: UserInfo) {
        // Builds the stored user with fixed gateway values for the fields that are not returned by
        // the server, sets it globally and inserts it asynchronously. The networks are then
        // inserted with -1 as the current id.
        val sigUser = SigUser("gateway", result.name, "gateway", result.token, result.uid, result.identifyCount)
        AppGlobalData.setSigUser(sigUser)
        MeshNetworkDb.getDatabase().sigUserDao().insert(sigUser).subscribe()
        DbDataUtil.insertSigNetwork(this, result.data, -1) {
            if (it) {
                // When the insert succeeds, the first returned network becomes current and is
                // saved to preferences before projects are loaded; an empty list is only logged.
                if (result.data.isNullOrEmpty()) {
                    LogUtil.e("gateway start 返回数据有问题")
                } else {
                    SPUtils.getInstance().put(AppGlobalData.SP_CURRENT_NEWWORK_KEY, result.data[0].nid)
                    successGetNetwork(result.uid, result.data[0].nid)
                }
            } else {
                ToastUtils.showShort("Get historical data exception.Suggest to register new account to use")
            }
        }
    }

    /**
     * 请求网络成功的回调
     */
    private fun successGetNetwork(uId: Int, currentNetId: Int) {
        // Replaces the stored projects, collects every network of every project and inserts them
        // with currentNetId. Once the insert succeeds, MainActivity opens if this screen is
        // current and the main screen is not already open.
        HttpCall.service
                .getProjectList(HttpConfig.getBaseParamSign(mutableMapOf("uid" to uId, "nid" to currentNetId)))
                .compose(NetTransformer.transformer())
                .subscribe(object : HttpObserver<ProjectsInfo>() {
                    override fun success(result: ProjectsInfo) {
                        // deleteAll before insertList keeps only the projects from this response;
                        // the insert runs asynchronously.
                        MeshNetworkDb.getDatabase().userProjectDao().deleteAll()
                        MeshNetworkDb.getDatabase().userProjectDao().insertList(DbDataUtil.httpProjectToDbProject(result.projects)).subscribe()

                        // Flattens the networks of all projects. For example, two projects with
                        // three networks and one network give four NetInfo entries.
                        val allNetwork = arrayListOf<NetInfo>()
                        result.projects.forEach { project ->
                            project.networks.forEach {
                                LogUtil.i("添加网络 nid:" + it.nid)
                                allNetwork.add(it)
                            }
                        }

                        DbDataUtil.insertSigNetwork(this@SplashActivity, allNetwork, currentNetId) {
                            if (it) {

                                // The same guard as in gatewayStartFail, so only one of these two
                                // paths opens MainActivity.
                                if (MyApplication.getInstance().currentActivity == this@SplashActivity && MainActivity.getMainActivity() == null) {
                                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                                } else {
                                    LogUtil.i("接收到Mqtt订阅成功 但是不是在SplashActivity 不启动 MainActivity")
                                }
                            } else {
                                LogUtil.e("请求网络后插入数据库失败 大概率是数据格式错误")
                            }
                        }
                    }

                    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                        super.failure(code, msg, baseResponse)
                    }
                })

    }

    /**
     * The back key is always consumed, so it never closes this screen. In gateway builds five
     * presses within three seconds of the first press of a burst disconnect GATT and log out.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppGlobalData.isGatewayApp()) {
                // The window is measured from the first press. Presses at 0, 1, 1.5, 2 and 2.8 s
                // reset the device on the fifth, while a press at 3.2 s starts a new burst.
                // Presses after the fifth inside the same window trigger the reset again.
                if (System.currentTimeMillis() - resetCurrentTime > 3 * 1000) {
                    ToastUtils.showShort("Click reset five times in a row")
                    resetCurrentTime = System.currentTimeMillis()
                    resetClickNum = 1
                } else {
                    resetClickNum++
                    if (resetClickNum >= 5) {
                        LogUtil.i("鼠标右键重置网关 断开连接")
                        BleGattManager.disconnect {
                            LoginActivity.loginOutApp()
                        }
                    }
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


}
