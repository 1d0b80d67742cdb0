/*
 * Lets the user pair each scanned real BLE device with a virtual device taken from the launching
 * intent, then returns the updated device list. Tapping a real-device row moves the highlight and
 * passes that node's MAC to the virtual list. Tapping a virtual row toggles that virtual id on the
 * highlighted real device. Both adapters are built on the same `devices` list, so a change to
 * `virtualId` appears in each list once it is refreshed. The identify button connects over GATT,
 * writes an identify command and waits for a matching reply before disconnecting.
 */
package com.lanlelix.sig.device.virtual

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.VirtualDeviceBean
import com.lanlelix.sig.databinding.ActivityBindVirtualDeviceBinding
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import java.util.Arrays
import java.util.LinkedHashMap

class BindVirtualDeviceActivity : BaseActivity<ActivityBindVirtualDeviceBinding>() {

    var realDeviceAdapter: RealDeviceAdapter? = null
    var virtualDeviceAdapter: VirtualDeviceAdapter? = null

    var devices: java.util.ArrayList<ScannerBluetoothDevice>? = null
    var virtualDeviceList: MutableList<VirtualDeviceBean>? = null

    var bindDevices: MutableMap<String, Int> = LinkedHashMap()

    companion object {
        val BIND_VIRTUAL_DEVICE_REQUEST_CODE = 2211
    }

    override fun createViewBinding(): ActivityBindVirtualDeviceBinding {
        return ActivityBindVirtualDeviceBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_VirtualNodePreBind)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_virtual_device
    }

    override fun initCreate() {
        // The intent must carry a non-empty "deviceList" and a "virtualDeviceList"; the `!!` and
        // `devices!![0]` below throw if either is missing or the device list is empty.
        devices = intent.getParcelableArrayListExtra<ScannerBluetoothDevice>("deviceList")
        virtualDeviceList = intent.getSerializableExtra("virtualDeviceList") as MutableList<VirtualDeviceBean>

        // The switch defaults to on when the preference was never stored, and each toggle is saved
        // at once, so the choice carries over to later launches.
        viewBinding.sbUseVirtualName.isChecked = SPUtils.getInstance().getBoolean("UseVirtualName", true)

        viewBinding.sbUseVirtualName.setOnCheckedChangeListener { _, isChecked ->
            SPUtils.getInstance().put("UseVirtualName", isChecked)
        }

        realDeviceAdapter = RealDeviceAdapter(devices!!)
        viewBinding.rvRealDevice.layoutManager = LinearLayoutManager(this)
        viewBinding.rvRealDevice.adapter = realDeviceAdapter
        // Only these two child views fire the listener below; taps elsewhere in a row are ignored.
        realDeviceAdapter!!.addChildClickViewIds(R.id.ll_item, R.id.tv_identify)
        realDeviceAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            var device = adapter.getItem(position) as ScannerBluetoothDevice
            if (view.id == R.id.ll_item) {
                realDeviceAdapter!!.currentSelectPosition = position
                realDeviceAdapter!!.notifyDataSetChanged()
                virtualDeviceAdapter!!.currentRealNodeMac = device.scannerNode!!.mac
                virtualDeviceAdapter!!.notifyDataSetChanged()
            } else if (view.id == R.id.tv_identify) {
                connectAndSendIdentify(device)
            }
        }

        // The virtual adapter is handed the same `devices` instance this activity mutates, not a
        // copy.
        virtualDeviceAdapter = VirtualDeviceAdapter(virtualDeviceList!!, devices!!)
        // This keeps the virtual list matched to the default highlighted row, since
        // currentSelectPosition starts at 0.
        virtualDeviceAdapter!!.currentRealNodeMac = devices!![0].scannerNode!!.mac
        viewBinding.rvVirtualDevice.layoutManager = LinearLayoutManager(this)
        viewBinding.rvVirtualDevice.adapter = virtualDeviceAdapter
        virtualDeviceAdapter!!.setOnItemClickListener { adapter, view, position ->
            var virtualDeviceBean = adapter.getItem(position) as VirtualDeviceBean
            // `getViewByPosition` gives null for a row that is not laid out, and such a row is
            // treated as unbound.
            val tv_bind_device_name = adapter.getViewByPosition(position, R.id.tv_bind_device_name)
            // A visible bound-device label means this virtual device is already taken
            if (tv_bind_device_name == null || tv_bind_device_name.visibility != View.VISIBLE) {
                virtualDeviceAdapter!!.notifyDataSetChanged()
                // A `virtualId` of 0 means unbound, which matches the `> 0` checks elsewhere.
                // Tapping the virtual device already paired with the highlighted real device
                // clears the pairing. Any other tap replaces the pairing.
                if (devices!![realDeviceAdapter!!.currentSelectPosition].virtualId == virtualDeviceBean.id) {
                    devices!![realDeviceAdapter!!.currentSelectPosition].virtualId = 0
                } else {
                    devices!![realDeviceAdapter!!.currentSelectPosition].virtualId = virtualDeviceBean.id
                }
                realDeviceAdapter!!.notifyDataSetChanged()
            }
        }


        viewBinding.tvDone.setOnClickListener {
            // Only paired devices get a `virtualName`; unpaired ones keep whatever they arrived
            // with. For example, with the switch on and `virtualId` 5, the name of the bean with
            // id 5 is copied, or "" if no bean has that id.
            for (device in devices!!) {
                if (device.virtualId > 0) {
                    if (viewBinding.sbUseVirtualName.isChecked) {
                        var virtualDeviceBean =
                            virtualDeviceList!!.firstOrNull { it.id == device.virtualId }
                        device.virtualName = virtualDeviceBean?.name ?: ""
                    } else {
                        device.virtualName = ""
                    }
                }
            }
            val intent = Intent()
            // The result goes back under the same "deviceList" key it arrived with and carries the
            // same edited objects.
            intent.putExtra("deviceList", devices)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * A single dialog is created lazily and reused by every identify attempt; later attempts only
     * reset its text.
     */
    private var mIdentifyLoadingDialog: LoadingDialog? = null

    private fun connectAndSendIdentify(device: ScannerBluetoothDevice) {
        if (mIdentifyLoadingDialog == null) {
            mIdentifyLoadingDialog = LoadingDialog(this, getString(R.string.HY_Connecting))
        } else {
            mIdentifyLoadingDialog!!.setMsg(getString(R.string.HY_Connecting))
        }
        mIdentifyLoadingDialog!!.show()

        BleGattManager.connectDevice(
            GattAndConnectBean(
                device,
                BleGattManager.RESET_NOTIFY_UUID,
                object : BleGattImp.ConnectDeviceCallBack {
                    override fun connectFail(
                        extendedDevice: ScannerBluetoothDevice,
                        mac: String
                    ) {
                        // BLE callbacks may run off the main thread, so dialog changes are posted
                        // with `runOnUiThread`.
                        ToastUtils.showShort(getString(R.string.HY_ConnectFail))
                        runOnUiThread {
                            mIdentifyLoadingDialog?.dismiss()
                        }
                    }

                    override fun disConnected(isUserDisconnect: Boolean, status: Int) {
                        runOnUiThread {
                            mIdentifyLoadingDialog?.dismiss()
                        }
                    }

                    // Once services are discovered, the identify command goes to the most recently
                    // connected device and the dialog switches to the identifying message.
                    override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                        BleGattManager.writeToLastDevice(
                            BleGattManager.RESET_WRITE_UUID,
                            SendMessageUtil.getIdentify()
                        )
                        runOnUiThread {
                            mIdentifyLoadingDialog?.setMsg(getString(R.string.HY_InIdentify))
                        }
                    }

                    override fun receiveData(gatt: BluetoothGatt, datas: ByteArray) {
                        // Only a reply that matches the success bytes exactly ends the flow. Other
                        // notifications are ignored and the dialog stays open. The dialog is
                        // dismissed only after the disconnect callback runs.
                        if (Arrays.equals(datas, SendMessageUtil.getSuccessIdentifyByte())) {
                            BleGattManager.disconnect {
                                runOnUiThread {
                                    mIdentifyLoadingDialog?.dismiss()
                                    ToastUtils.showShort(
                                        getString(R.string.HY_Identify) + getString(
                                            R.string.HY_Success
                                        )
                                    )
                                }
                            }
                        }
                    }
                })
        )
    }
}
