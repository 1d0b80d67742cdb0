/*
 * Lists nearby Wi-Fi networks for the user to pick for a Shelly device and returns the chosen SSID
 * to the caller. On creation it turns Wi-Fi on if needed, registers for the state-change broadcast
 * and starts a refresh, whose listener asks YueWifiHelper to scan. Results come back through
 * scanResult, which filters, sorts and shows them. Tapping a row stops the helper and finishes
 * with RESULT_OK and an "ssid" extra. onDestroy releases both the Wi-Fi state receiver and the
 * helper.
 */
package com.lanlelix.sig.setting.shelly

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.databinding.ActivityShellySelectWifiBinding
import com.lanlelix.wifiscan.Utils.YueWifiHelper
import com.lanlelix.wifiscan.listener.ScanResultListener
import com.permissionx.guolindev.PermissionX

class ShellySelectWifiActivity : BaseActivity<ActivityShellySelectWifiBinding>(),
    ScanResultListener {
    private var wifiHelper: YueWifiHelper? = null
    private var scanResults: MutableList<ScanResult> = ArrayList()
    private var adapter: ShellySelectWifiAdapter? = null
    /**
     * Read from the "isSupport5GWifi" extra; when it is false, networks in the 5 GHz band are left
     * out of the list.
     */
    private var isSupport5GWifi: Boolean = false
    /**
     * This stays null unless Wi-Fi was off when initCreate ran.
     */
    private var wifiStateReceiver: BroadcastReceiver? = null

    override fun createViewBinding(): ActivityShellySelectWifiBinding {
        return ActivityShellySelectWifiBinding.inflate(layoutInflater)
    }


    override fun onTitleText(): String {
        return getString(R.string.HY_WifiAccount)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shelly_select_wifi
    }

    override fun initCreate() {
        isSupport5GWifi = intent.getBooleanExtra("isSupport5GWifi",false);
        wifiHelper = YueWifiHelper(this, this)
        // The receiver is registered before Wi-Fi is switched on, so the enabled broadcast that
        // starts a fresh scan is received.
        if (!NetworkUtils.getWifiEnabled()) {
            registerBroadcast()
            NetworkUtils.setWifiEnabled(true)
            viewBinding.srlShellySelectWifi.finishRefresh()
            ToastUtils.showShort(R.string.HY_GatwayOpenWifiInfo)
        }
        // wifiHelper is created above, before this refresh, because the refresh listener
        // dereferences it with !!.
        viewBinding.srlShellySelectWifi.autoRefresh()
    }

    private fun registerBroadcast() {
        val filter =  IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                if (intent.action == WifiManager.WIFI_STATE_CHANGED_ACTION) {
                    val status = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                    // Only the enabled state starts a refresh; enabling, disabling and unknown
                    // states are ignored.
                    if (status == WifiManager.WIFI_STATE_ENABLED) {
                        viewBinding.srlShellySelectWifi.autoRefresh()
                    }
                }
            }
        }
        registerReceiver(wifiStateReceiver,filter)
    }

    override fun onDestroy() {
        // Unregistering a receiver that was never registered throws, so the call is made only when
        // initCreate set the field.
        wifiStateReceiver?.let { unregisterReceiver(it) }
        wifiStateReceiver = null
        if (wifiHelper != null) {
            wifiHelper!!.unregisterReceiver()
            wifiHelper!!.destroy()
        }
        super.onDestroy()
    }

    override fun setListener() {
        viewBinding.srlShellySelectWifi.setOnRefreshListener{
            // Each pull starts a new scan, and scanResult ends the refresh when the results
            // arrive.
            wifiHelper!!.startScan()
        }
    }

    private fun requestPermission() {
        val permissions :MutableList<String> = if (Build.VERSION.SDK_INT < 31) {
            mutableListOf<String>(
                Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.WRITE_SETTINGS,
            )
        } else {
            mutableListOf<String>(
                Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.CHANGE_NETWORK_STATE,
            )
        }
        //申请网络权限
        PermissionX.init(this).permissions(permissions).request { _: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String> -> }
    }



    /**
     * Every callback, including a time-out, builds a fresh scanResults list; null results leave it
     * empty, so the list shows no rows.
     */
    override fun scanResult(results: List<ScanResult>?, isTimeOut: Boolean) {
        viewBinding.srlShellySelectWifi.finishRefresh()
        scanResults = ArrayList()
        if (results != null) {
            for (scanResult in results) {
                val ssid = scanResult.SSID
                val frequency = scanResult.frequency;
                if (isSupport5GWifi) {
                    // Networks with an empty SSID, or with an SSID starting with "Shelly", are
                    // dropped in both modes.
                    if (ssid.isNotEmpty() && !ssid.startsWith("Shelly")) {
                        scanResults.add(scanResult)
                    }
                } else {
                    // Without 5G support, frequencies from 5150 to 5850 MHz are excluded, e.g.
                    // 2412 and 5900 pass while 5180 is dropped.
                    if (ssid.isNotEmpty() && !ssid.startsWith("Shelly") && (frequency <5150||frequency >=5851)) {
                        scanResults.add(scanResult)
                    }
                }

            }
        }
        if (scanResults.size >1) {
            // Sorts by strongest signal first; level is in dBm, so -40 comes before -70.
            scanResults.sortByDescending {
                it.level
            }
        }
        if (adapter == null) {
            adapter = ShellySelectWifiAdapter(scanResults)
            viewBinding.rvShellySelectWifi.layoutManager = LinearLayoutManager(this)
            viewBinding.rvShellySelectWifi.addItemDecoration(RecycleViewDivider(this, 0))
            viewBinding.rvShellySelectWifi.adapter = adapter
            // The handler indexes the field scanResults, which each callback replaces and passes
            // to setList, so positions match the rows shown.
            adapter!!.setOnItemClickListener { adapter, view, position ->
                wifiHelper?.stop()
                viewBinding.srlShellySelectWifi.finishRefresh()
                val scanResult = scanResults[position]
                val intent = Intent()
                intent.putExtra("ssid",scanResult.SSID)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            adapter!!.setList(scanResults)
        }
    }

    override fun filterFailure() {
    }

}
