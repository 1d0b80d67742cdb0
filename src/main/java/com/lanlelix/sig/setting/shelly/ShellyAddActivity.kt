/*
 * Scans for Bluetooth LE devices whose advertised name starts with "Shelly" and lists them. When
 * one is tapped, it asks the server for MQTT details and then opens ShellyNextActivity. initCreate
 * checks location permission and Bluetooth, then calls startScan, which clears the list, starts an
 * unfiltered low-latency scan and posts stopScanRunnable to end it after the given number of
 * seconds. scanCallback adds each new MAC to shellyScanDevices, the same list ShellyAddAdapter
 * shows. The bluetoothState observer keeps bluetoothScanner in step with the Bluetooth on/off
 * state, and a successful return from the next screen starts a 10-second rescan.
 */
package com.lanlelix.sig.setting.shelly

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.ShellyMQTTBean
import com.lanlelix.sig.bean.ShellyScanDevice
import com.lanlelix.sig.databinding.ActivityShellyAddBinding
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.PermissionsCheckerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.permissionx.guolindev.PermissionX
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShellyAddActivity : BaseActivity<ActivityShellyAddBinding>() {
    /**
     * Backing list shared with the adapter: startScan clears it in place, scan results append to
     * it, and item clicks index into it.
     */
    private var shellyScanDevices: MutableList<ShellyScanDevice> = mutableListOf()
    /**
     * Null while Bluetooth is off or not set up; every use goes through ?., so a scan then does
     * nothing except run the timeout.
     */
    private var bluetoothScanner: BluetoothLeScanner? = null
    private var adapter: ShellyAddAdapter? = null
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so the stop
     * runnable runs there.
     */
    private val scanHandler = Handler()
    /**
     * One shared instance, so removeCallbacks in startScan and onDestroy can cancel a pending
     * stop.
     */
    private val stopScanRunnable = Runnable { stopScan() }

    /**
     * Matched in onActivityResult to recognise the return from ShellyNextActivity.
     */
    private val REQUEST_SHELLY_NEXT = 10003

    override fun createViewBinding(): ActivityShellyAddBinding = ActivityShellyAddBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.activity_shelly_add

    override fun onTitleText() = getString(R.string.HY_ShellyDevice)

    override fun initCreate() {
        val activity = this
        var hint = getString(R.string.HY_ShellySupportList)
        // Model names are appended after the localized heading and shown in the help popup.
        hint += "Shelly Plus 1PM \nShelly Plus 2PM \nShelly Pro 1PM \nShelly Pro 2PM \nShelly Pro 4PM \nShelly Pro Dimmer \nShelly Pro EM-50 \nShelly Pro 3EM \nShelly Pro Dual Cover PM \nShelly PM Mini Gen3"
        hint += "\n" + getString(R.string.HY_ShellyAddProgressInfo)
        setBarContent({
            // The help icon opens the hint text, anchored to the clicked view.
            IMsgPopupWindow(activity, hint, it!!).onClick(it)
        }, "", R.mipmap.help_right)
        shellyScanDevices = mutableListOf()
        // Builds the adapter before any scan result arrives, since scanCallback dereferences
        // adapter with !!.
        refreshUi()
        // Without location permission no scan starts here; the request callback only reacts to
        // denial, so scanning starts later from pull-to-refresh.
        if (!PermissionsCheckerUtil.isHasLocationPermission()){
            requestPermission()
        }else {
            if (BluetoothUtil.isEnable()) {
                val bluetoothManager = getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                // Stores the system adapter on BleGattManager as well as taking its LE scanner.
                BleGattManager.bluetoothAdapter = bluetoothManager.adapter
                bluetoothScanner = BleGattManager.bluetoothAdapter!!.bluetoothLeScanner
                startScan(30)
            } else {
                ToastUtils.showShort(getString(R.string.HY_BleOff))
                // No scan runs, so the refresh indicator is closed here.
                viewBinding.srlShellyAdd.finishRefresh()
                BluetoothUtil.enableBle(this)
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onDestroy() {
        // Cancels the pending timeout and stops any live scan so that neither touches the views
        // after destruction.
        scanHandler.removeCallbacks(stopScanRunnable)
        stopScan()
        super.onDestroy()
    }

    override fun setListener() {
        val activity = this

        // Pull-to-refresh clears the list and starts a fresh 30-second scan.
        viewBinding.srlShellyAdd.setOnRefreshListener{
            startScan(30)
        }

        // When Bluetooth turns on, the scanner is fetched again; when it turns off, both
        // references are nulled so later scan calls are skipped. A scan is not restarted
        // automatically.
        AppGlobalData.bluetoothState.observe(this) {
            if (it) {
                val bluetoothManager = activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                BleGattManager.bluetoothAdapter = bluetoothManager.adapter
                bluetoothScanner = BleGattManager.bluetoothAdapter!!.bluetoothLeScanner
            } else {
                BleGattManager.bluetoothAdapter = null
                bluetoothScanner = null
            }
        }
    }

    private fun requestPermission() {
        // From Android 12 (S), Bluetooth runtime permissions are requested together with location;
        // earlier versions need only location.
        val permissions =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                mutableListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                )
            } else {
                mutableListOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            }
        val activity = this
        PermissionX.init(this)
            .permissions(permissions)
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        activity.showReConnectView(activity.getString(R.string.HY_NotPermission))
                    } else {
                        activity.showReConnectView(activity.getString(R.string.HY_NotOpenLocationInfo))
                    }
                }
            }
    }

    private fun startScan(scanDuration: Long) {
        // Shows the refresh indicator for the length of the scan; stopScan or refreshUi closes it.
        viewBinding.srlShellyAdd.autoRefresh()
        // Cleared in place so the adapter keeps pointing at the same list object.
        shellyScanDevices!!.clear()
        adapter?.setList(shellyScanDevices)
        ContextCompat.checkSelfPermission(MyApplication.getInstance().baseContext, Manifest.permission.BLUETOOTH)
        // An empty filter list reports every device; name filtering happens in scanCallback.
        val filters: MutableList<ScanFilter> = ArrayList()
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        // Drops the previous timeout so it cannot cut this scan short, e.g. a refresh 20 s into a
        // 30 s scan still gets a full 30 s.
        scanHandler.removeCallbacks(stopScanRunnable)
        if (hasScanPermission()) {
            // Stops the same callback before restarting it, because starting an already running
            // callback makes Android fail the scan.
            bluetoothScanner?.stopScan(scanCallback)
        }
        bluetoothScanner?.startScan(filters, settings, scanCallback)
        // Seconds to milliseconds, e.g. 30 → 30000.
        scanHandler.postDelayed(stopScanRunnable, scanDuration * 1000)
    }

    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            val bleDevice = result.device
            val bleName = bleDevice.name
            // Devices with no advertised name, or a name not starting with "Shelly", are ignored.
            if (bleName != null && bleName.startsWith("Shelly")){
                // Deduplicates by MAC. The first sighting is kept, and its RSSI is not updated.
                for (shellyScanDevice in shellyScanDevices){
                    if (shellyScanDevice.mac == result.device.address){
                        return
                    }
                }
                // The type is the name before the first "-", lowercased, e.g. "ShellyPro4PM-AB12"
                // → "shellypro4pm". A name without "-" is used whole.
                val deviceName = bleName.split("-")[0]
                val shellyScanDevice = ShellyScanDevice(bleName, bleDevice.address, result.rssi, deviceName.lowercase())
                shellyScanDevices!!.add(shellyScanDevice)
                adapter!!.setList(shellyScanDevices)
                // refreshUi also closes the refresh indicator, so it ends at the first device
                // found even though scanning continues.
                refreshUi()
            }
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            super.onBatchScanResults(results)
            // Batch results come only when a report delay is set, which these settings do not set,
            // so they are just logged.
            LogUtil.i("onBatchScanResults results:" + results?.size)
        }

        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
        }
    }

    private fun stopScan() {
        // The indicator closes even when the scan permission is missing and the scan cannot be
        // stopped.
        viewBinding.srlShellyAdd.finishRefresh()
        if (hasScanPermission()) {
            bluetoothScanner?.stopScan(scanCallback)
        }
    }

    /**
     * Before Android 12, BLUETOOTH_SCAN is not a runtime permission, so the check passes.
     */
    private fun hasScanPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED

    /**
     * The first call builds the adapter, divider, footer and click listener. Later calls only hand
     * the list back to the adapter.
     */
    fun refreshUi(){
        viewBinding.srlShellyAdd.finishRefresh()
        if (adapter == null) {
            adapter = ShellyAddAdapter(shellyScanDevices)
            viewBinding.rvShellyAdd.layoutManager = LinearLayoutManager(this)
            viewBinding.rvShellyAdd.addItemDecoration(RecycleViewDivider(this, 0))
            val footerView = LayoutInflater.from(this).inflate(R.layout.layout_add_shelly_hint, null)
            adapter!!.addFooterView(footerView)
            viewBinding.rvShellyAdd.adapter = adapter
            // The footer comes after the items, so pos maps directly onto shellyScanDevices.
            adapter!!.setOnItemClickListener { adapt, view, pos ->
                fetchMqttInfo(shellyScanDevices!![pos])
            }
        }else{
            adapter!!.setList(shellyScanDevices)
        }
    }

    private fun fetchMqttInfo(shellyScanDevice: ShellyScanDevice) {
        // The advertised name, lowercased, is sent as both shellyMac and shellyName; shellyType is
        // the prefix derived in scanCallback.
        val shellyMac = shellyScanDevice.name.lowercase()
        // Needs a signed-in user and a current network, otherwise the !! calls throw before any
        // request is made.
        HttpCall.service.shellyMqttInfo(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                "uid" to AppGlobalData.getSigUser()!!.uid,
                "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                "timeZone" to TimeStringUtil.getTimeZoneHour(),
                "shellyMac" to shellyMac,
                "shellyName" to shellyMac,
                "shellyType" to shellyScanDevice.type
            ))
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<ShellyMQTTBean>() {
                // On success, the device and the MQTT data go to the next screen. Code 1065 has
                // its own message, and anything else shows a generic network error.
                override fun success(result: ShellyMQTTBean) {
                    if (result.isSuccess()) {
                        val intent = Intent()
                        intent.setClass(this@ShellyAddActivity, ShellyNextActivity::class.java)
                        intent.putExtra("shellyScanDevice", shellyScanDevice)
                        intent.putExtra("shellyMqtt", result.data)
                        startActivityForResult(intent, REQUEST_SHELLY_NEXT)
                    } else if (result.code == 1065){
                        ToastUtils.showShort(getString(R.string.HY_ErrorCode1065))
                    } else {
                        ToastUtils.showShort(R.string.HY_NetworkExceptions)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a completed setup, a shorter 10-second rescan refreshes the list.
        if (requestCode == REQUEST_SHELLY_NEXT && resultCode == Activity.RESULT_OK) {
            startScan(10)
        }
    }
}
