/*
 * Scans over BLE for nearby gateways, lists them and sends the chosen one on to the next setup
 * screen. On creation it stops any running scan, drops the GATT link and then triggers a
 * pull-to-refresh, whose listener checks Bluetooth and GPS before scanning with two service UUID
 * filters. Scan results are deduplicated by MAC into deviceList, sorted and pushed to the adapter,
 * and tapping an item stops the scan and selects it. The add button routes the selection onward
 * and sets isNextStep, which makes onDestroy skip its disconnect-and-notify step.
 */
package com.lanlelix.sig.setting.gateway

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.databinding.ActivityNearbyGatewayBinding
import com.lanlelix.sig.device.add.SelectRoomActivity
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.gateway.wifi.SelectWifiActivity
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SortUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.scwang.smart.refresh.header.BezierRadarHeader
import com.galrabex.novel.rx.RxBus

class NearbyGetawayActivity : BaseActivity<ActivityNearbyGatewayBinding>() {
    /**
     * Set only by the add button just before finish(). onDestroy reads it to decide whether to
     * disconnect and post MainConnectMeshEvent.
     */
    private var isNextStep = false
    private var mAdapter: NearbyGatewayAdapter? = null
    /**
     * Backs the adapter. It is cleared at each scan start and grown only by addDevice, and item
     * clicks index into it, so adapter positions must match it.
     */
    private val deviceList: MutableList<ScannerBluetoothDevice> = ArrayList()

    override fun onTitleText(): String = getString(R.string.HY_GatwayChoice)

    override fun createViewBinding(): ActivityNearbyGatewayBinding {
        return ActivityNearbyGatewayBinding.inflate(layoutInflater);
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nearby_gateway
    }

    override fun initCreate() {
        dismissReConnectView()
        if (BleScannerManager.isScanning()) {
            BleScannerManager.stopScan()
        }
        LogUtil.i("搜索附近的网关 断开连接")
        viewBinding.srlNearbyGateway
            .setRefreshHeader(
                BezierRadarHeader(this)
                    .setEnableHorizontalDrag(true)
                    .setPrimaryColorId(R.color.theme_color)
            )
        initAdapter()
        // The refresh, and so the scan, starts only once the disconnect callback fires. The
        // callback is posted to the UI thread before it touches the view.
        BleGattManager.disconnect {
            runOnUiThread { viewBinding.srlNearbyGateway.autoRefresh() }
        }
    }

    override fun setListener() {
        viewBinding.srlNearbyGateway.setOnRefreshListener { //下拉刷新
            // With Bluetooth off, the spinner is stopped and enabling is requested.
            // onActivityResult auto-refreshes if the user accepts.
            if (!BluetoothUtil.isEnable()) {
                ToastUtils.showShort(getString(R.string.HY_BleOff))
                viewBinding.srlNearbyGateway.finishRefresh()
                BluetoothUtil.enableBle(this)
                return@setOnRefreshListener
            }
            if (LocationUtil.isGpsLocationOpen()) { //先判断是否开了GPS定位
                startScan();
            } else {
                ToastUtils.showShort("GPS" + getString(R.string.HY_NotOpenLocationInfo))
                viewBinding.srlNearbyGateway.finishRefresh()
                val locationIntent = Intent()
                locationIntent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                // onActivityResult reacts only to the Bluetooth request code, so coming back from
                // location settings does not restart the scan by itself.
                startActivityForResult(locationIntent, LOCATION_REQUEST_CODE)
            }
        }
        viewBinding.tvScanAdd.setOnClickListener { ///添加网关
            // With no selection the tap does nothing. The button is shown only after an item is
            // picked.
            val device = mAdapter!!.selectedItem ?: return@setOnClickListener
            // Entries carrying gateway info go to Wi-Fi selection as a single Parcelable. Others
            // go to room selection as a one-element list.
            if (device.gatewayDeviceInfo != null) {
                val intent = Intent(this, SelectWifiActivity::class.java)
                intent.putExtra("currentGateway", device as Parcelable)
                startActivity(intent)
            } else {
                val devices = ArrayList<ScannerBluetoothDevice>()
                devices.add(device)
                val intent = Intent(this, SelectRoomActivity::class.java)
                intent.putParcelableArrayListExtra("devices", devices)
                startActivity(intent)
            }
            isNextStep = true
            finish()
        }
    }

    private fun initAdapter() {
        mAdapter = NearbyGatewayAdapter(deviceList)
        viewBinding.rvNearbyGateway.layoutManager = LinearLayoutManager(this)
        viewBinding.rvNearbyGateway.adapter = mAdapter
        // Picking an item ends the refresh and the scan, so the list stops changing under the
        // selection.
        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            viewBinding.srlNearbyGateway.finishRefresh() //停止下拉刷新
            BleScannerManager.stopScan()
            mAdapter!!.selectedItem = deviceList[i]
            mAdapter!!.notifyDataSetChanged()
            viewBinding.tvScanAdd.visibility = View.VISIBLE
        }
    }

    private fun startScan() {
        viewBinding.tvScanAdd.visibility = View.GONE
        // Resets the list, the selection and the add button so nothing from a previous scan can be
        // chosen.
        deviceList.clear()
        mAdapter?.run {
            selectedItem = null
            setList(deviceList)
        }
        BleScannerManager.startScanWidthUuids(object : BleScannerImp.BleScannerCallBack {
            override fun scannerResult(results: List<ScannerBluetoothDevice>) {
                // Results with gateway info are matched by that MAC only against entries that have
                // gateway info. Other results are kept only if isGateway2Node accepts them, and
                // they are matched by scannerNode MAC against entries without gateway info. A
                // repeat of the same MAC in one batch is skipped, because the first copy is
                // already in deviceList.
                l1@ for (device in results) {
                    if (device.gatewayDeviceInfo != null) {
                        for (d1 in deviceList) {
                            if (d1.gatewayDeviceInfo == null) continue
                            if (d1.gatewayDeviceInfo!!.mac == device.gatewayDeviceInfo!!.mac) {
                                continue@l1
                            }
                        }
                        addDevice(device)
                    } else if (DeviceManager.isGateway2Node(device.scannerNode!!.deviceInfo!!)) {
                        for (d in deviceList) {
                            if (d.gatewayDeviceInfo != null) continue
                            if (d.scannerNode!!.mac == device.scannerNode!!.mac) {
                                continue@l1
                            }
                        }
                        addDevice(device)
                    }
                }
            }

            // A timeout only stops the spinner; found devices stay listed.
            override fun timeOutStopScan() {
                viewBinding.srlNearbyGateway.finishRefresh()
            }
        }, arrayOf(
            BleGattManager.MESH_PROVISIONING_UUID,
            BleGattManager.GATEWAY_UUID_SERVICE
        ), 15)
    }

    /**
     * Each addition re-sorts the whole list and hands it to the adapter again.
     */
    private fun addDevice(device: ScannerBluetoothDevice) {
        deviceList.add(device)
        SortUtil.sortScanMeshBle(deviceList)
        mAdapter!!.setList(deviceList)
    }

    override fun onDestroy() {
        BleScannerManager.stopScan()
        // Unless the user moved on to the next step, the link is dropped and the main screen is
        // told to reconnect to the mesh.
        if (!isNextStep) BleGattManager.disconnect { //开启主界面监听
            RxBus.send(
                MainConnectMeshEvent()
            )
        }
        LogUtil.i("NearbyGetawayActivity : onDestroy")
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Bluetooth-enable request is handled. RESULT_OK rescans, and a cancel repeats
        // the "Bluetooth off" toast.
        if (requestCode == BluetoothUtil.OPEN_BLE_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> viewBinding.srlNearbyGateway.autoRefresh()
                Activity.RESULT_CANCELED -> ToastUtils.showShort(getString(R.string.HY_BleOff))
                else -> {
                }
            }
        }
    }

}
