/*
 * Waits two seconds, then scans over BLE for devices that advertise the gateway service UUID. When
 * a result's MAC equals the MAC of the gateway passed in the intent, it opens SelectWifiActivity
 * in change-Wi-Fi mode and closes itself. MainActivity's add-device flag is set when the screen is
 * created and cleared when it is destroyed. If the screen closes without reaching Wi-Fi selection,
 * it stops scanning and posts a MainConnectMeshEvent on RxBus.
 */
package com.lanlelix.sig.setting.gateway.wifi

import android.content.Intent
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.databinding.ActivityGatewayChagneWifiBinding
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * 更换网关 Wi-Fi：扫描到对应网关后进入 Wi-Fi 选择页面
 */
class GatewayChangeWifiActivity : BaseActivity<ActivityGatewayChagneWifiBinding>() {
    var gatewayDeviceB : GatewayDeviceB? = null
    /**
     * Set only after the Wi-Fi selection screen is started, so onDestroy can skip stopping the
     * scan and skip posting the mesh-connect event.
     */
    private var isGoSelectWifi = false
    private var timerDisposable: Disposable? = null
    override fun createViewBinding(): ActivityGatewayChagneWifiBinding {
        return ActivityGatewayChagneWifiBinding.inflate(layoutInflater)
    }
    override fun onTitleText() = "--"

    override fun getLayoutId(): Int {
        return R.layout.activity_gateway_chagne_wifi
    }

    override fun initCreate() {
        // The "gatewayDeviceB" extra is required, because casting a missing extra to the non-null
        // type throws.
        gatewayDeviceB = intent.getSerializableExtra("gatewayDeviceB") as GatewayDeviceB
        setTitleText(gatewayDeviceB!!.name)
        //标记添加入网关
        MainActivity.setAddDevice(true)
        // Stops any scan that is already running before the delayed scan for this gateway starts.
        BleScannerManager.stopScan()
        // The delayed start is disposed in onDestroy, so leaving within the 2000 ms means the scan
        // never starts.
        timerDisposable = Observable.timer(2000,TimeUnit.MILLISECONDS)
            .compose(SchedulerTransformer.transformer())
            .subscribe {
                val mac = gatewayDeviceB!!.mac.uppercase(Locale.ROOT)
                BleScannerManager.startScanWidthUuids(object : BleScannerImp.BleScannerCallBack {
                    override fun scannerResult(results: List<ScannerBluetoothDevice>) {
                        for (scannerBluetoothDevice in results){
                            LogUtil.i("mMac:$mac  address:${scannerBluetoothDevice.gatewayDeviceInfo?.mac}")
                            // The gateway MAC is uppercased and the scanned MAC has its colons
                            // removed before comparing. For example, a scanned "AA:BB:CC:DD:EE:FF"
                            // matches a stored "aabbccddeeff".
                            if (mac == scannerBluetoothDevice.gatewayDeviceInfo?.mac?.replace(":", "")){
                                BleScannerManager.stopScan()
                                val intent = Intent(this@GatewayChangeWifiActivity,SelectWifiActivity::class.java).apply {
                                    putExtra("currentGateway",scannerBluetoothDevice)
                                    putExtra("isChangeWifi",true)
                                }
                                startActivity(intent)
                                isGoSelectWifi = true
                                finish()
                                // Only the first matching result is handled, and the rest of the
                                // batch is ignored.
                                break
                            }
                        }
                    }

                    override fun timeOutStopScan() {

                    }
                }, arrayOf(BleGattManager.GATEWAY_UUID_SERVICE))
            }
    }

    override
    fun onDestroy() {
        super.onDestroy()
        timerDisposable?.dispose()
        // The stop and reconnect request happen only when no handoff to Wi-Fi selection took
        // place.
        if (!isGoSelectWifi){
            BleScannerManager.stopScan()
            RxBus.send(MainConnectMeshEvent())
        }

        MainActivity.setAddDevice(false)
    }
}
