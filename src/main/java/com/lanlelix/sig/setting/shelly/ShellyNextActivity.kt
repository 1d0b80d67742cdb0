/*
 * Walks the phone through setting up a scanned device over the device's local HTTP API, using a
 * screen that collects the home Wi-Fi name and password. The phone must first be joined to the
 * device's own network, whose SSID is the scanned name. beginConfig then checks the form, and
 * checkShelly confirms the device id before the chain goes on. setWifi sends the station
 * credentials and checkWiFIStatus polls until the device reports an address; setMQTT then pushes
 * the broker settings from the intent, and wifiOkNext turns off BLE and the access point, reboots
 * the device and finishes with RESULT_OK. The ssid, psd and retryTime fields carry state between
 * these asynchronous steps, and each step starts from the previous request's success callback.
 */
package com.lanlelix.sig.setting.shelly

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.NetworkSpecifier
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.provider.Settings
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ShellyDeviceInfo
import com.lanlelix.sig.bean.ShellyMqtt
import com.lanlelix.sig.bean.ShellyScanDevice
import com.lanlelix.sig.databinding.ActivityShellyNextBinding
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.ShellyHttpClient
import com.lanlelix.sig.util.LogUtil
import com.permissionx.guolindev.PermissionX
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShellyNextActivity : BaseActivity<ActivityShellyNextBinding>() {
    /**
     * Scanned device from the intent. Its name is used as the SSID of the device's own network
     * and, lowercased, must equal the id the device reports.
     */
    private var shellyScanDevice: ShellyScanDevice? = null
    /**
     * Broker settings from the intent; setMQTT stops with an error toast when this is null.
     */
    private var shellyMqtt: ShellyMqtt? = null
    private var shellyInfo: ShellyDeviceInfo? = null
    /**
     * Mirrors the internet checkbox. When true, beginConfig skips the SSID and password checks and
     * checkShelly asks the device whether it is online before going to setMQTT.
     */
    private var isConnected = false
    private var isConfig = false

    /**
     * Request code for the system Wi-Fi settings screen. onActivityResult rechecks the joined SSID
     * on return, whatever the result code.
     */
    private val REQUEST_WIFI_SETTINGS: Int = 10000
    /**
     * Request code for the Wi-Fi picker; only a RESULT_OK reply is read.
     */
    private val REQUEST_SELECT_WIFI: Int = 10001

    /**
     * Trimmed form values captured by beginConfig. setWifi sends these instead of rereading the
     * fields, so edits made after tapping next are not sent.
     */
    private var ssid = ""
    private var psd = ""

    private lateinit var wifiManager: WifiManager
    /**
     * Set by connectToWiFiBySpecifier and handed to requestNetwork once permissions are granted.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun createViewBinding(): ActivityShellyNextBinding {
        return ActivityShellyNextBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shelly_next
    }

    override fun onTitleText(): String {
        return resources.getString(R.string.HY_ShellyConfig)
    }

    override fun initCreate() {
        shellyScanDevice = intent.getSerializableExtra("shellyScanDevice") as ShellyScanDevice?
        shellyMqtt = intent.getSerializableExtra("shellyMqtt") as ShellyMqtt?

        wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // The shellyScanDevice extra is required; if it is missing, the !! here throws.
        viewBinding.tvShellyNextName.text = shellyScanDevice!!.name
        viewBinding.tvShellyNextCurrentWifi.text = resources.getString(R.string.HY_GatewayCurrentWifiName) + ":"

        // The help icon opens a popup with setup instructions, anchored to the tapped view.
        setBarContent({ v ->
            IMsgPopupWindow(this, getString(R.string.HY_ShellyAddProgressInfo), v!!).onClick(v)
        }, "", R.mipmap.help_right)

        // Prefills the network field with the SSID the phone is on now; the user can type over it
        // or pick another one through the picker.
        val currentWiFiName = getCurrentWifiName()
        viewBinding.tvShellyCurrentWifiName.text = currentWiFiName

        viewBinding.etWifiName.setText(currentWiFiName)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from another screen, such as the system Wi-Fi settings, may leave the phone
        // on a different network, so the label is refreshed.
        val currentWiFiName = getCurrentWifiName()
        viewBinding.tvShellyCurrentWifiName.text = currentWiFiName
    }

    /**
     * Returns the current connection's SSID with every double quote stripped, so a reported
     * "\"Home\"" becomes Home; with no connection info it returns an empty string.
     */
    private fun getCurrentWifiName(): String {
        val wifiInfo: WifiInfo? = wifiManager.connectionInfo
        var ssid = ""
        // 判断连接状态
        if (wifiInfo != null) {
            // 此处返回的SSID可能带有双引号（"），为了一致性，在某些情况下可能需要去除它们
            ssid = wifiInfo.ssid.replace("\"", "")
        }
        return ssid
    }

    private fun connectToWiFi() {

        val wifiName = shellyScanDevice?.name.toString()

        // Below Android 10 a WifiConfiguration is added and enabled directly; from Android 10 on,
        // the app must request the network through a WifiNetworkSpecifier instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            connectToWiFiByConfiguration(wifiName)
        } else {
            connectToWiFiBySpecifier(wifiName)
        }
    }

    @Suppress("DEPRECATION")
    private fun connectToWiFiByConfiguration(wifiName: String, password: String = "") {
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager

        // SSID and key are wrapped in double quotes, the form WifiConfiguration expects for
        // plain-text values, and BSSID pins the entry to the scanned MAC.
        val wfc = WifiConfiguration()
        wfc.SSID = "\"$wifiName\""
        wfc.preSharedKey = "\"$password\""
        wfc.BSSID = shellyScanDevice?.mac

        // addNetwork returns -1 on failure, and then nothing else happens. Otherwise disconnect,
        // enable and reconnect switch to the new entry, and beginConfig starts at once without
        // waiting for the link to come up.
        val netId: Int = wifiManager.addNetwork(wfc)
        if (netId != -1) {
            wifiManager.disconnect()
            wifiManager.enableNetwork(netId, true)
            wifiManager.reconnect()
            beginConfig()
        }

    }

    /**
     * 连接到指定的 WiFi 网络
     * @param wifiName WiFi 网络名称
     */

    private fun connectToWiFiBySpecifier(wifiName: String, password: String = "") {
        // Builds the callback and the request first, then issues the request only after the
        // permission prompt.
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager

        // onAvailable refreshes the label and starts beginConfig, and onLost refreshes the label.
        // Both post their UI work through runOnUiThread.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                LogUtil.i("Shelly WIFI网络已连接")
                runOnUiThread {
                    val currentWiFiName = getCurrentWifiName()
                    viewBinding.tvShellyCurrentWifiName.text = currentWiFiName
                    @Suppress("DEPRECATION")
                    wifiManager.reconnect()
                    beginConfig()
                }
            }

            override fun onUnavailable() {
                LogUtil.i("指定的WIFI网络连接不可用")
            }

            override fun onLost(network: Network) {
                LogUtil.i("Shelly WIFI网络已断开")
                runOnUiThread {
                    val currentWiFiName = getCurrentWifiName()
                    viewBinding.tvShellyCurrentWifiName.text = currentWiFiName
                }
            }
        }

        // 创建网络请求
        val networkSpecifierBuilder = WifiNetworkSpecifier
            .Builder()
            .setSsid(wifiName)
            .setWpa2Passphrase(password)
            .setIsEnhancedOpen(true)

        // The specifier matches by SSID with a WPA2 passphrase, and the request limits matching to
        // Wi-Fi transport.
        val networkSpecifier: NetworkSpecifier = networkSpecifierBuilder.build()

// 创建网络请求
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(networkSpecifier)
            .build()

        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            mutableListOf(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CHANGE_NETWORK_STATE
            )
        } else {
            mutableListOf(
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CHANGE_NETWORK_STATE
            )
        }

        // requestNetwork is called only when every listed permission is granted; on denial nothing
        // happens and no message is shown.
        PermissionX.init(this)
            .permissions(permissionList)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    connectivityManager.requestNetwork(networkRequest, networkCallback!!)
                }
            }

    }

    override fun setListener() {
        // The internet checkbox state is copied into isConnected, which beginConfig and
        // checkShelly read.
        viewBinding.icbShellyNextInternet.setOnCheckedChangeListener { buttonView, isChecked ->
            isConnected = isChecked
        }
        viewBinding.ivWifiMore.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ShellySelectWifiActivity::class.java)
            startActivityForResult(intent, REQUEST_SELECT_WIFI)
        }
        viewBinding.tvShellyNext.setOnClickListener {
            // Exact, case-sensitive comparison with the scanned name. When the phone is not on the
            // device's network, the user is sent to the system settings and configuration does not
            // start.
            val currentWiFiName = getCurrentWifiName()
            if (currentWiFiName != shellyScanDevice?.name) {
                // 需要先连接shelly 否则 直接去设置wifi
                jump2SystemSetting()

                return@setOnClickListener
            }

            beginConfig()

        }

        // Switches the password field between visible and masked text.
        viewBinding.icbShellyWifiEye.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding.etWifiPsd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.etWifiPsd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end of the text after the transformation method is
            // replaced.
            viewBinding.etWifiPsd.setSelection(viewBinding.etWifiPsd.text.length)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_WIFI_SETTINGS) {
            val connectedWifi = getCurrentWifiName()
            // If the user joined the device network in settings, configuration starts by itself;
            // otherwise a toast names the network to join.
            if (connectedWifi == shellyScanDevice?.name) {
                beginConfig()
                return
            }
            ToastUtils.showLong(getString(R.string.HY_NeedToConnetWifiFirst) + ":" + shellyScanDevice?.name)
        } else if (requestCode == REQUEST_SELECT_WIFI) {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK reply must carry data with the picked SSID. The password is cleared
                // so it can be entered for the chosen network.
                val ssid = data!!.getStringExtra("ssid")
                viewBinding.etWifiName.setText(ssid)
                viewBinding.etWifiPsd.setText("")
            }
        }
    }

    private fun jump2SystemSetting() {
        // The confirm button opens the system Wi-Fi settings for a result, which onActivityResult
        // handles under REQUEST_WIFI_SETTINGS.
        val okCancelDialog = OkCancelDialog(
            this@ShellyNextActivity,
            getString(R.string.HY_NeedToConnetWifiFirst) + ":" + shellyScanDevice?.name,
            null,
            getString(R.string.HY_Confirm),
            null
        )
        okCancelDialog
            .setOkOnClickListener {
                startActivityForResult(
                    Intent(Settings.ACTION_WIFI_SETTINGS),
                    REQUEST_WIFI_SETTINGS
                )
            }
            .show()
    }

    private fun beginConfig() {
        // Captures the form before any request, because later steps read only the ssid and psd
        // fields.
        ssid = viewBinding.etWifiName.text.toString().trim()
        psd = viewBinding.etWifiPsd.text.toString().trim()

        // With the internet checkbox on, the form checks are skipped. Otherwise the SSID must be
        // non-empty and the password at least eight characters, the WPA2 passphrase minimum, so a
        // seven-character "abc1234" is rejected.
        if (isConnected) {
        } else {
            if (ssid.length < 1) {
                ToastUtils.showLong(getString(R.string.HY_GatwayPasswordInfo))
                return
            }
            if (psd.length < 8) {
                ToastUtils.showLong(getString(R.string.HY_ShellyWifiAccountEmptyError))
                return
            }
        }

        isConfig = true
        checkShelly()
    }

    private fun checkShelly() {
        val apiService = ShellyHttpClient.shellyService
        // Asks the device for its info; the device-branch checks below run only from this
        // request's success callback.
        apiService.shellyGetDeviceInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<ShellyDeviceInfo>() {
                override fun success(t: ShellyDeviceInfo) {
                    shellyInfo = t
                    // The reported id must equal the scanned name in lowercase, so a scanned
                    // "Dev-AB12" matches only id "dev-ab12"; any other id stops the flow with a
                    // toast.
                    if (shellyInfo!!.id != shellyScanDevice?.name?.lowercase(Locale.ROOT)) {
                        ToastUtils.showLong(getString(R.string.HY_ShellyModelPairError))
                        return
                    }

                    // When the checkbox is on, the device is first asked whether it is already
                    // online. If it is, Wi-Fi setup is skipped and MQTT is configured directly. If
                    // not, the checkbox is cleared and Wi-Fi is set.
                    if (isConnected) {
                        checkWifiConnectComplete { connected, ethernetConnected ->
                            if (connected || ethernetConnected) {
                                LogUtil.i("已经联网了")
                                setMQTT()
                            } else {
                                ToastUtils.showLong(getString(R.string.HY_ShellyNetError))
                                viewBinding.icbShellyNextInternet.isChecked = false
                                setWifi()
                            }
                        }
                    } else {
                        setWifi()
                    }
                }
            })
    }

    /**
     * Counts status re-polls. setWifi resets it to zero on an accepted reply, and checkWiFIStatus
     * reads and increments it.
     */
    private var retryTime = 0
    private fun setWifi() {
        LogUtil.i("shelly进度...开始设置wifi")
        // The progress dialog stays open across the chain until a step fails or wifiOkNext
        // finishes.
        initSendDialog(getString(R.string.HY_ShellySettingWifi))
        sendDialog?.show()
        val apiService = ShellyHttpClient.shellyService
        // Body shape is {"sta":{"ssid":ssid,"pass":psd,"enable":true}}.
        val json = Gson().toJson(mutableMapOf("sta" to mutableMapOf("ssid" to ssid, "pass" to psd, "enable" to true)))
        apiService.shellyDeviceSetWifi(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<JsonObject>() {
                override fun success(t: JsonObject) {
                    // A non-empty reply object counts as accepted, and an empty one as a failure.
                    if (t.size() > 0) {
                        retryTime = 0
                        checkWiFIStatus()
                    } else {
                        sendDialog?.dismiss()
                        ToastUtils.showShort(getString(R.string.HY_ShellyConfigFail))
                    }
                }
            })
    }

    /**
     * Sends {"config":{"enable":enable}}; the callback gets the reply and whether it has any
     * members.
     */
    private fun shellyDeviceSetBleEnable(enable: Boolean, callback: (t: JsonObject, success: Boolean) -> Unit) {
        val apiService = ShellyHttpClient.shellyService
        apiService.shellyDeviceSetBleEnable(mutableMapOf("config" to mutableMapOf("enable" to enable)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<JsonObject>() {
                override fun success(t: JsonObject) {
                    callback.invoke(t, t.size() > 0)
                }
            })
    }

    /**
     * Sends {"config":{"ap":{"enable":enable}}}, with the same reply handling as the BLE call.
     */
    private fun shellyDeviceSetApEnable(enable: Boolean, callback: (t: JsonObject, success: Boolean) -> Unit) {
        val apiService = ShellyHttpClient.shellyService
        apiService.shellyDeviceSetApEnable(mutableMapOf("config" to mutableMapOf("ap" to mutableMapOf("enable" to enable))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<JsonObject>() {
                override fun success(t: JsonObject) {
                    callback.invoke(t, t.size() > 0)
                }
            })
    }

    /**
     * Posts an empty body. The callback runs with true on a success reply and with false on an
     * error, so the caller continues in both cases.
     */
    private fun shellyDeviceReboot(callback: (success: Boolean) -> Unit) {
        val apiService = ShellyHttpClient.shellyService
        apiService.shellyDeviceReboot(mutableMapOf())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    callback.invoke(true)
                }, {
                    callback.invoke(false)
            })
    }

    private fun setMQTT() {
        LogUtil.i("shelly进度...设置mqtt")
        // setMQTT is reached only after the device is known to be online, either from the checkbox
        // path or from checkWiFIStatus.
        if (shellyMqtt == null) {
            ToastUtils.showShort(getString(R.string.HY_ShellyNetError))
            return
        }
        initSendDialog(getString(R.string.HY_ShellySettingMQTT))
        sendDialog?.show()
        val apiService = ShellyHttpClient.shellyService
        // The server value joins host and port with a colon, so host "h" and port 1883 give
        // "h:1883"; topicPublishSystem becomes the topic prefix.
        val json = Gson().toJson(
            mutableMapOf(
            "server" to shellyMqtt!!.host + ":" + shellyMqtt!!.port,
            "user" to shellyMqtt!!.user,
            "pass" to shellyMqtt!!.password,
            "client_id" to shellyMqtt!!.clientId,
            "topic_prefix" to shellyMqtt!!.topicPublishSystem,
            "enable" to true
        ))
        apiService.shellyDeviceSetMqtt(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<JsonObject>() {
                override fun success(t: JsonObject) {
                    // A non-empty reply moves on to the BLE, access point and reboot steps.
                    if (t.size() > 0) {
                        wifiOkNext()
                    } else {
                        sendDialog?.dismiss()
                        ToastUtils.showShort(getString(R.string.HY_ShellyConfigFail))
                    }
                }
            })
    }

    /**
     * Polls the device's network status after the Wi-Fi credentials are accepted, going to setMQTT
     * as soon as Wi-Fi or Ethernet reports an address.
     */
    fun checkWiFIStatus() {
        checkWifiConnectComplete { connected, ethernetConnected ->
            if (connected || ethernetConnected) {
                setMQTT()
            } else {
                if (retryTime < 3) {
                    // Waits two seconds off the main thread, then polls again. The counter is
                    // bumped right after the next poll is subscribed, before that poll's reply
                    // arrives. Starting from zero, the device is asked at most four times, the
                    // first check plus three retries, before HY_SetFail is shown.
                    GlobalScope.launch {
                        delay(2000)
                        checkWiFIStatus()
                        retryTime++
                    }
                } else {
                    sendDialog?.dismiss()
                    ToastUtils.showShort(getString(R.string.HY_SetFail))
                }
            }
        }
    }

    private fun wifiOkNext() {
            // Each step starts from the previous one's callback: BLE off, then access point off,
            // then a success dialog, reboot, a two-second wait, RESULT_OK and finish. The booleans
            // passed along the chain are not read.
            shellyDeviceSetBleEnable(false) { t: JsonObject, b1 ->
                shellyDeviceSetApEnable(false) { t: JsonObject, b2 ->
                    initSendDialog(getString(R.string.HY_ShellySettingOK))
                    sendDialog?.show()
                    shellyDeviceReboot { success ->
                        GlobalScope.launch {
                            delay(2000)
                            sendDialog?.dismiss()
                            val intent = Intent()
                            setResult(RESULT_OK, intent)
                            finish()
                        }

                    }

                }

            }

    }

    /**
     * Reads the device's network status and reports two flags: Wi-Fi is connected only when
     * wifi.status is exactly "got ip", and Ethernet counts when eth.ip exists and is not JSON
     * null. For example, {"wifi":{"status":"got ip"}} with no eth object gives (true, false).
     */
    private fun checkWifiConnectComplete(callback: (connected: Boolean, ethernetConnected: Boolean) -> Unit) {
        val apiService = ShellyHttpClient.shellyService
        apiService.shellyDeviceGetWifi()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<JsonObject>() {
                override fun success(t: JsonObject) {
                    val wifi = t.getAsJsonObject("wifi")
                    // A reply without a wifi object yields an empty status, which counts as not
                    // connected.
                    val connected = if (wifi != null) wifi.get("status").asString else ""
                    var ethernetConnected = ""
                    t.getAsJsonObject("eth")?.let {
                        // toString gives the IP's JSON text with its quotes, but only whether the
                        // string is empty is used.
                        ethernetConnected = if (it.get("ip")==null || it.get("ip").isJsonNull) "" else it.get("ip").toString()
                    }
                    callback.invoke(connected=="got ip", ethernetConnected.isNotEmpty())
                }
            })

    }

}
