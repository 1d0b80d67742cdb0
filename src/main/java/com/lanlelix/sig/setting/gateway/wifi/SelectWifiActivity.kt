/*
 * Connects over Bluetooth LE to the gateway passed in the intent, then either lists nearby Wi‑Fi
 * networks for the user to pick or, when the gateway answers the network query with the
 * connect-success result, shows a setting dialog instead. The chosen SSID and password go to the
 * gateway as text commands, and the replies that arrive in receiveData drive the next step: the
 * password follows the SSID echo, the connect-back code reports the Wi‑Fi result, and the
 * subscription code carries the guid for the server bind call. Two 50-second timers bound the
 * waits, one for the initial connection and one countdown while the gateway joins Wi‑Fi. ssid,
 * psd, helper, mBluetoothGatt and settingWifiDisposable are shared by the UI callbacks, the
 * Bluetooth callbacks and GatewayBindObserver.
 */
package com.lanlelix.sig.setting.gateway.wifi

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.databinding.ActivitySelectWifiBinding
import com.lanlelix.sig.dialog.AddOtherWifiDialog
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.lanlelix.wifiscan.Utils.WifiUtil
import com.lanlelix.wifiscan.Utils.YueWifiHelper
import com.lanlelix.wifiscan.bean.WifiCipherType
import com.lanlelix.wifiscan.listener.ScanResultListener
import com.scwang.smart.refresh.header.BezierRadarHeader
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Implements ScanResultListener so that scan lists arrive in scanResult; helper is built with this
 * activity passed as both of its arguments.
 */
class SelectWifiActivity : BaseActivity<ActivitySelectWifiBinding>(),
    ScanResultListener {
    override fun onTitleText(): String {
        return getString(R.string.HY_GatewayConfig)
    }

    override fun createViewBinding(): ActivitySelectWifiBinding {
        return ActivitySelectWifiBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_wifi
    }

    /**
     * 网关相关的
     */
    private var currentGateway: ScannerBluetoothDevice? = null
    /**
     * Set only in connectedAndServicesSuccess and used only as a readiness check in write, which
     * sends through BleGattManager.writeToLastDevice rather than through this object.
     */
    private var mBluetoothGatt: BluetoothGatt? = null

    private fun write(writeText: String) {
        if (mBluetoothGatt == null) {
            LogUtil.e("write mBluetoothGatt == null")
            return
        }
        LogUtil.i("网关 write:$writeText")
        // The 200 ms timer means the write happens after this method returns, on the timer's
        // scheduler rather than the caller's thread.
        Observable.timer(200, TimeUnit.MILLISECONDS).subscribe {
            BleGattManager.writeToLastDevice(
                BleGattManager.GATEWAY_UUID_CHAR_WRITE,
                writeText.toByteArray(Charsets.UTF_8)
            )
        }
    }

    private var adapter: SelectWifiAdapter? = null
    /**
     * When true, the gateway's current network is not queried and scanning starts as soon as the
     * connection is ready.
     */
    private var isChangeWifi = false
    /**
     * Non-null exactly while the receiver is registered; registerBroadcast and onDestroy both rely
     * on this.
     */
    private var wifiStateReceiver: BroadcastReceiver? = null
    override fun initCreate() {
        // Must be present, because connectGateway and the bind request dereference it with !!.
        currentGateway = intent.getParcelableExtra("currentGateway")
        isChangeWifi = intent.getBooleanExtra("isChangeWifi", false)
        if (isChangeWifi) {
            setTitleText(getString(R.string.HY_GatewayNetAddWifi))
        }
        viewBinding.srlSelectWifi.setRefreshHeader(
            BezierRadarHeader(this)
                .setEnableHorizontalDrag(true)
                .setPrimaryColorId(R.color.theme_color)
        )
        // The dialog and its 50-second timer start before the connection attempt, so the timer
        // covers the whole connection wait.
        showConnectingDialog()
        //连接到网关
        connectGateway()
    }


    /**
     * 连接中的dialog
     */
    private var checkNetworkDialog: LoadingDialog? = null

    /**
     * 设置网关wifi的dialog
     */
    private var countDownDialog: LoadingDialog? = null

    override fun setListener() {
        viewBinding.srlSelectWifi.setOnRefreshListener {
            // helper stays null until the gateway is connected and the scanning path is chosen, so
            // an earlier pull only ends the refresh animation.
            if (helper == null) {
                viewBinding.srlSelectWifi.finishRefresh()
                return@setOnRefreshListener
            }
            // Stops any running scan before a new one starts or Wi‑Fi is switched on.
            helper?.stop()
            if (!NetworkUtils.getWifiEnabled()) {
                // With Wi‑Fi off, the refresh ends at once, and the receiver calls autoRefresh
                // when Wi‑Fi reports enabled, which runs this listener again and reaches
                // startScan.
                registerBroadcast()
                NetworkUtils.setWifiEnabled(true)
                viewBinding.srlSelectWifi.finishRefresh()
                ToastUtils.showShort(R.string.HY_GatwayOpenWifiInfo)
            } else {
                helper?.startScan()
            }
        }
    }


    /**
     * 判断wifi的广播
     */
    private fun registerBroadcast() {
        // Repeated pulls while Wi‑Fi is still off would otherwise register a second receiver.
        if (wifiStateReceiver != null) return
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        wifiStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action: String? = intent.action
                if (WifiManager.WIFI_STATE_CHANGED_ACTION == action) {
                    val wifiState: Int = intent.getIntExtra(
                        WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN
                    )
                    // Intermediate states such as enabling are ignored; only the enabled state
                    // restarts the scan.
                    if (WifiManager.WIFI_STATE_ENABLED == wifiState) {
                        viewBinding.srlSelectWifi.autoRefresh()
                    }
                }
            }
        }
        registerReceiver(wifiStateReceiver, intentFilter)
    }


    /**
     * 列出的对应wifi信息
     */
    override fun scanResult(results: MutableList<ScanResult>?, isTimeOut: Boolean) {
        // Results that arrive before the timeout update the list while the refresh spinner keeps
        // running; only the timeout call ends it.
        if (isTimeOut) {
            viewBinding.srlSelectWifi.finishRefresh()
        }
        val mScanResults = mutableListOf<ScanResult>()
        results?.let {
            for (item in it) {
                // Networks with an empty SSID cannot be chosen by name, so they are left out.
                if (item.SSID.isNotEmpty()) {
                    mScanResults.add(item)
                }
            }
        }
        if (mScanResults.size > 1) {
            // level is signal strength in dBm, so for example a network at -40 is listed above one
            // at -70.
            mScanResults.sortByDescending { it.level }
        }
        // The local copy lets the compiler smart-cast. The first call builds the adapter, footer
        // and click handler once, and later calls only replace the list.
        var adapter = adapter
        if (adapter == null) {
            adapter = SelectWifiAdapter(mScanResults)
            this.adapter = adapter
            viewBinding.rvSelectWifi.layoutManager = LinearLayoutManager(this)
            viewBinding.rvSelectWifi.addItemDecoration(RecycleViewDivider(this, 0))
            adapter.removeAllFooterView()
            val inflater = LayoutInflater.from(this@SelectWifiActivity)
            val footerLyView =
                inflater.inflate(R.layout.layout_add_other_wifi_footer, null)
            footerLyView.findViewById<TextView>(R.id.tv_select_wifi_add_other)!!
                .setOnClickListener {
                    // The footer dialog takes a typed SSID and password and sends them straight
                    // away, without the length check used for listed networks.
                    AddOtherWifiDialog(this).setOkOnClickListener { ssid, pwd ->
                        this.ssid = ssid
                        this.psd = pwd
                        sendWifiToGateway()
                    }.showImm()

                }
            this.adapter?.addFooterView(footerLyView)
            viewBinding.rvSelectWifi.adapter = this.adapter
            this.adapter!!.setOnItemClickListener { adapter, _, position ->
                helper?.stop()
                viewBinding.srlSelectWifi.finishRefresh()
                val item = adapter.getItem(position) as ScanResult
                val wifiCipher: WifiCipherType = WifiUtil.getWifiCipher(item.capabilities)
                // Tapping an open network does nothing; only networks that need a password open
                // the dialog, with the SSID filled in.
                if (wifiCipher != WifiCipherType.WIFICIPHER_NOPASS) {
                    AddOtherWifiDialog(this, item.SSID).setOkOnClickListener { ssid, pwd ->
                        if (pwd.length < 8) {
                            ToastUtils.showShort(getString(R.string.HY_GatwayPasswordInfo))
                        } else {
                            this.ssid = ssid
                            psd = pwd
                            sendWifiToGateway()
                        }
                    }.showImm()
                }
            }
        } else {
            adapter.setList(mScanResults)
        }
    }

    private var helper: YueWifiHelper? = null


    /**
     * 展示五十秒的计时器
     */
    private fun showConnectingDialog() {
        checkNetworkDialog = LoadingDialog(this, getString(R.string.HY_Connecting))
        checkNetworkDialog?.show()
        // The timer is never disposed. Both success paths set checkNetworkDialog to null, so after
        // either of them this callback finds null and does nothing. Otherwise it closes the dialog
        // and reports failure after 50,000 ms.
        Observable.timer(50 * 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                checkNetworkDialog?.let {
                    it.dismiss()
                    checkNetworkDialog = null
                    ToastUtils.showShort(getString(R.string.HY_ConnectFail))
                }
            }
    }

    /**
     * Filled when the user confirms a dialog. psd is read later, when the gateway echoes the SSID
     * command.
     */
    private var ssid = ""
    private var psd = ""


    private fun sendWifiToGateway() {
        // The countdown starts first, and the SSID command follows one second later plus write's
        // own 200 ms delay; the password is sent only after the gateway replies.
        startFirstTimer()
        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe {
            write(BluetoothUtil.BLE_SSID_CMD + ssid)
        }
    }


    /**
     * 设置wifi倒计时的订阅
     */
    var settingWifiDisposable: Disposable? = null


    private fun startFirstTimer() {
        // The dialog is created once. Its dismiss listener stops the countdown and sends the stop
        // command, so any dismissal, whether by failure, timeout or the user, also tells the
        // gateway to stop.
        if (countDownDialog == null) {
            countDownDialog = LoadingDialog(this, getString(R.string.HY_Setting))
            countDownDialog!!.setOnDismissListener {
                if (settingWifiDisposable != null) {
                    settingWifiDisposable!!.dispose()
                }
                write(BluetoothUtil.BLE_STOP_SCAN_WIFI)
            }
        }
        runOnUiThread {
            countDownDialog!!.show()
        }
        // Disposes a countdown left from an earlier attempt, so a retry never runs two countdowns
        // that both update the dialog.
        if (settingWifiDisposable != null) {
            settingWifiDisposable!!.dispose()
        }
        // intervalRange(0, 50, 0, 1 s) emits 0 through 49, the first one immediately and then one
        // per second; bindToLifecycle ends it with the activity.
        Observable.intervalRange(0, settingWifiCountDown, 0, 1, TimeUnit.SECONDS)
            .compose(SchedulerTransformer.transformer()).compose(bindToLifecycle()).subscribe(
                object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        settingWifiDisposable = d
                    }

                    override fun onNext(second: Long) {
                        runOnUiThread {
                            // The last value, 49 (50 - 1), counts as a timeout. Earlier values
                            // show the seconds left: value 0 shows "50s" and value 10 shows "40s".
                            if (second == settingWifiCountDown - 1) {
                                countDownDialog?.dismiss()
                                SimpleTipDialog(
                                    this@SelectWifiActivity,
                                    getString(R.string.HY_GatwayWifiConnectError)
                                ).show()
                            } else {
                                countDownDialog?.setMsg(
                                    getString(R.string.HY_Setting) + "\n" + (settingWifiCountDown - second) + "s"
                                )
                            }
                        }

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                }
            )
    }


    /**
     * Length of the Wi‑Fi setup countdown in seconds; it sets both the emission count and the
     * remaining-time text.
     */
    private val settingWifiCountDown = 50L

    private var mLoadingDialog: LoadingDialog? = null


    /**
     * Shown when the gateway already reports a working network. Dismissing it stops any countdown
     * but, unlike countDownDialog, sends no stop command.
     */
    private fun showSettingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this, getString(R.string.HY_Setting))
            mLoadingDialog!!.setOnDismissListener {
                if (settingWifiDisposable != null) {
                    settingWifiDisposable!!.dispose()
                }
            }
        }
        mLoadingDialog!!.show()
    }

    private fun connectGateway() {
        // Hides the reconnect view before each connection attempt.
        dismissReConnectView()
        BleGattManager.connectDevice(
            GattAndConnectBean(
                currentGateway!!, BleGattManager.GATEWAY_UUID_CHAR_READ_NOTIFY,
                object : BleGattImp.ConnectDeviceCallBack {
                    // Connection failure and disconnection are not handled here, so only the
                    // 50-second connecting timer reports a failed connection.
                    override fun connectFail(extendedDevice: ScannerBluetoothDevice, mac: String) {
                    }

                    override fun disConnected(isUserDisconnect: Boolean, status: Int) {}

                    // In change-Wi‑Fi mode a scan starts right away. Otherwise the query command
                    // is written directly, without write's 200 ms delay or its null check.
                    override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                        mBluetoothGatt = gatt
                        if (isChangeWifi) {
                            helper = YueWifiHelper(this@SelectWifiActivity, this@SelectWifiActivity)
                            runOnUiThread {
                                checkNetworkDialog?.dismiss()
                                checkNetworkDialog = null
                                viewBinding.srlSelectWifi.autoRefresh()
                            }
                        } else {
                            BleGattManager.writeToLastDevice(
                                BleGattManager.GATEWAY_UUID_CHAR_WRITE,
                                BluetoothUtil.BLE_QUERY_NETWORK_CMD.toByteArray(Charsets.UTF_8)
                            )
                        }
                    }


                    @SuppressLint("CheckResult")
                    override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {
                        // Each reply is read as text whose first three characters are the command
                        // code and whose remainder is the payload. A reply shorter than three
                        // characters makes substring throw.
                        val receiveString = String(data)
                        val requestCode = receiveString.substring(0, 3)
                        LogUtil.i("网关 通知Characteristic:$receiveString\nrequestCode:$requestCode")
                        when (requestCode) {
                            BluetoothUtil.BLE_SSID_CMD -> {
                                //发送密码
                                Observable.timer(500, TimeUnit.MILLISECONDS).subscribe {
                                    // Waiting for the gateway's SSID echo before sending the
                                    // password keeps the two commands in order.
                                    write(BluetoothUtil.BLE_PSD_CMD + psd)
                                }

                            }
                            BluetoothUtil.BLE_CONNECT_BACK_CMD -> {
                                //连接wifi结果
                                try {
                                    val wifiResult =
                                        receiveString.substring(3, receiveString.length)
                                    LogUtil.i("网关 wifi resultCode:$wifiResult")
                                    // The searching and timeout results change nothing, so the
                                    // countdown keeps running until a success, a failure or its
                                    // own last tick.
                                    when (wifiResult) {
                                        BluetoothUtil.BLE_CMD_RESULT_SEARCHING -> {}
                                        BluetoothUtil.BLE_CMD_RESULT_CONNECT_SUCCESS -> {
                                            // In change-Wi‑Fi mode a success ends the flow here,
                                            // and return leaves receiveData. When adding a
                                            // gateway, nothing happens until the subscription
                                            // reply brings the guid.
                                            if (isChangeWifi) {
                                                LogUtil.i("修改wifi成功")
                                                runOnUiThread {
                                                    SimpleTipDialog(
                                                        this@SelectWifiActivity,
                                                        getString(R.string.HY_Success)
                                                    )
                                                        .setOkOnClickListener {
                                                            settingWifiDisposable?.dispose()
                                                            finish()
                                                        }.show()
                                                }
                                                return
                                            }
                                        }
                                        BluetoothUtil.BLE_CMD_RESULT_TIMEOUT -> {

                                        }
                                        BluetoothUtil.BLE_CMD_RESULT_CONNECT_FAIL -> {
                                            runOnUiThread {
                                                // Dismissing countDownDialog also stops the
                                                // countdown and sends the stop command through its
                                                // dismiss listener.
                                                countDownDialog?.dismiss()
                                                mLoadingDialog?.dismiss()
                                                SimpleTipDialog(
                                                    this@SelectWifiActivity,
                                                    getString(R.string.HY_GatwayWifiConnectError)
                                                ).show()
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            BluetoothUtil.BLE_SUBSCRIPTION_CMD -> {
                                //wifi连接成功的返回的uuid
                                SPUtils.getInstance().remove(AppGlobalData.SP_GATEWAY_TIME_ZONE)
                                // The stored gateway time-zone values are cleared before binding,
                                // and the request sends the phone's current time in seconds, its
                                // zone offset and its zone id instead.
                                SPUtils.getInstance().remove(AppGlobalData.SP_GATEWAY_TIME_ZONE_STR)
                                val gatewayUUID =
                                    receiveString.substring(3, receiveString.length)
                                LogUtil.i("网关 guid:$gatewayUUID")
                                // The signed request ties the guid to the current user and
                                // network. GatewayBindObserver posts the events and closes this
                                // activity when the request succeeds.
                                HttpCall.service
                                    .gatewayBindNetwork(
                                        HttpConfig.getBaseParamSign(
                                            mutableMapOf(
                                                "guid" to gatewayUUID,
                                                "gnid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                "uid" to AppGlobalData.getSigUser()!!.uid,
                                                "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                "companyId" to currentGateway!!.gatewayDeviceInfo!!.companyId,
                                                "gatewayType" to currentGateway!!.gatewayDeviceInfo!!.gatewayType,
                                                "gatewayVersion" to currentGateway!!.gatewayDeviceInfo!!.version,
                                                "gatewayName" to currentGateway!!.gatewayDeviceInfo!!.gatewayName,
                                                "time" to Date().time / 1000,
                                                "timeZoneNum" to TimeStringUtil.getTimeZoneHour(),
                                                "timeZoneStr" to TimeZone.getDefault().id,
                                            )
                                        )
                                    ).compose(NetTransformer.transformer())
                                    .subscribe(GatewayBindObserver(this@SelectWifiActivity, gatewayUUID))
                            }
                            BluetoothUtil.BLE_QUERY_NETWORK_CMD -> {
                                // A connect-success payload means the gateway is already online,
                                // so the setting dialog is shown. Any other payload creates helper
                                // and starts the Wi‑Fi scan.
                                val wifiState = receiveString.substring(3, receiveString.length)
                                if (BluetoothUtil.BLE_CMD_RESULT_CONNECT_SUCCESS == wifiState) {
                                    LogUtil.i("网关的网络是连接成功的")
                                    runOnUiThread {
                                        checkNetworkDialog?.dismiss()
                                        checkNetworkDialog = null
                                        showSettingDialog()
                                    }
                                } else {
                                    helper = YueWifiHelper(this@SelectWifiActivity, this@SelectWifiActivity)
                                    runOnUiThread {
                                        checkNetworkDialog?.dismiss()
                                        checkNetworkDialog = null
                                        viewBinding.srlSelectWifi.autoRefresh()
                                    }
                                }
                            }
                        }
                    }

                })
        )
    }

    /**
     * Left empty, so this activity takes no action of its own on failures passed to it.
     */
    override fun filterFailure() {

    }

    override fun onDestroy() {
        // Unregisters only if registerBroadcast ran, then clears the field so the guard stays
        // consistent.
        wifiStateReceiver?.let { unregisterReceiver(it) }
        wifiStateReceiver = null
        helper?.destroy()
        MainActivity.isAddDevice = false
        BleScannerManager.stopScan()
        // MainConnectMeshEvent is sent from the disconnect callback, so listeners hear of it only
        // after the gateway link has been closed.
        BleGattManager.disconnect {
            RxBus.send(
                MainConnectMeshEvent()
            )
        }
        super.onDestroy()
    }


}
