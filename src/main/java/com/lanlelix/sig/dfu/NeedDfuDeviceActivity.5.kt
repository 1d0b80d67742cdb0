package com.lanlelix.sig.dfu

import android.bluetooth.BluetoothGatt
import android.os.ParcelUuid
import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.http.OtaFile
import com.lanlelix.sig.databinding.ActivityNeedDfuDeviceBinding
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode

/**
 * Screen that moves the selected device toward OTA, choosing a path from the service UUIDs in its
 * last scan record.
 */
class NeedDfuDeviceActivity : BaseActivity<ActivityNeedDfuDeviceBinding>() {

    private var selectDevice: ExpandOtaDeviceChildN? = null
    private var otaDialog: CircleProgressDialog? = null

    private var saveFileNamePath = ""
    private var tipDialog: LoadingDialog? = null

    private var currentUpdateType: Int = 0 // 当前模式OTA
    private var isRetryOta = false // 是否自动重试
    private var otaIngMac = "" //进入ota的蓝牙mac

    fun enterDfuModel() {
        // Nothing is done until an OTA file path has been saved.
        if (TextUtils.isEmpty(saveFileNamePath)) return
        // The branches are checked in order: already advertising MESH_OTA_ING, then proxy, then
        // provisioning. A record matching none of them does nothing.
        if (selectDevice?.bluetoothDevice?.scanResult?.scanRecord?.serviceUuids?.contains(
                ParcelUuid(BleGattManager.MESH_OTA_ING)
            ) == true
        ) {
            isRetryOta = false
            // The `!!` cannot throw here, because the check above is only true when `scanResult`
            // is non-null.
            otaIngMac = selectDevice?.bluetoothDevice?.scanResult!!.device.address
            startDfu()
        } else if (selectDevice?.bluetoothDevice?.scanResult?.scanRecord?.serviceUuids?.contains(
                ParcelUuid(BleGattManager.MESH_PROXY_UUID)
            ) == true
        ) {

            // For this combination the flow stops with an alert instead of connecting: NCS flag 0,
            // product version 1, the Hytronik company id, and device type above 5. A null
            // `deviceType` throws here.
            if ((selectDevice!!.sigNode?.isNCS ?: 0) == 0 && KMinVersion.checkProductVersion(
                    selectDevice!!.sigNode?.productVersion ?: 0,
                    "==",
                    1
                ) && selectDevice!!.sigNode?.let {
                    it.companyId == DeviceManager.getHYTRONIK_COMPANY_ID()
                } == true && selectDevice!!.sigNode?.deviceType!! > 5
            ) {
                otaDialog?.dismiss()
                tipDialog?.dismiss()
                SimpleTipDialog(this, getString(R.string.HY_OTAAlert)).show()
                return
            }
            // This flag must be set before connecting. `connectFail` re-runs `enterDfuModel` for
            // as long as it stays true, so each failed connection starts another attempt.
            isQuerySeq = true
            BleGattManager.connectDevice(
                GattAndConnectBean(
                    selectDevice!!.bluetoothDevice!!,
                    BleGattManager.MESH_PROXY_DATA_OUT,
                    object : BleGattImp.ConnectDeviceCallBack {
                        override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                            //查询设备的版本信息

                            SendMessageUtil.getDeviceCompileTime(selectDevice!!.sigNode!!.unicast)
                        }

                        override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {
                            MyApplication.getInstance().nrfMeshRepository.meshManagerApi.handleNotifications(
                                MyApplication.getInstance().nrfMeshRepository.mtu,
                                data
                            )
                        }

                        override fun disConnected(isUserDisconnect: Boolean, status: Int) {

                        }

                        override fun connectFail(
                            extendedDevice: ScannerBluetoothDevice,
                            mac: String
                        ) {
                            LogUtil.e("enterDfuModel failureConnect    statusCode:")
                            if (isQuerySeq) enterDfuModel()
                        }

                    }
                )
            )
        } else if (selectDevice?.bluetoothDevice?.scanResult?.scanRecord?.serviceUuids?.contains(
                ParcelUuid(BleGattManager.MESH_PROVISIONING_UUID)
            ) == true
        ) {
            tipDialog?.dismiss()
            // The scanner node version decides the path below, so without it the update fails at
            // once.
            if (selectDevice?.bluetoothDevice?.scannerNode?.version == null) {
                ToastUtils.showLong(getString(R.string.HY_UpdateOTAFail))
            } else {
                otaDialog!!.show()
                otaDialog!!.setProgressColor(R.color.theme_color)
                otaDialog!!.setProgress(0)
                otaDialog!!.setMessage(getString(R.string.HY_UploadingOTA) + "...")
                // Versions below 10 are provisioned first. Version 10 and above go through the
                // reset service instead.
                if (selectDevice?.bluetoothDevice?.scannerNode?.version!! < 10) {
                    // 没入网,先配网
                    otaProvisioning = true
                    MyApplication.getInstance().nrfMeshRepository.connectAndStartProvision(
                        UnprovisionedMeshNode(
                            selectDevice?.bluetoothDevice
                        )
                    )
                } else {
                    // 没入网,使用自定义接口
                    BleGattManager.connectDevice(
                        GattAndConnectBean(
                            selectDevice!!.bluetoothDevice!!,
                            BleGattManager.RESET_NOTIFY_UUID,
                            object : BleGattImp.ConnectDeviceCallBack {
                                override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                                    // Dialog work from this callback is posted to the UI thread
                                    // rather than run in place.
                                    runOnUiThread {
                                        otaDialog?.dismiss()
                                    }
                                    sendEnterOrder()
                                }

                                override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {

                                }

                                override fun disConnected(isUserDisconnect: Boolean, status: Int) {

                                }

                                override fun connectFail(
                                    extendedDevice: ScannerBluetoothDevice,
                                    mac: String
                                ) {
                                    runOnUiThread {
                                        showOtaErrorDialog()
                                    }

                                }
                            }
                        )
                    )
                }

            }
        }
    }

    /**
     * 发送指令进入ota模式
     */
    private fun sendEnterOrder() {
        // The loading dialog is reused if it already exists. Otherwise it is created, and either
        // way it is shown on the UI thread.
        if (tipDialog == null) {
            tipDialog = LoadingDialog(
                this,
                getString(R.string.HY_InIntoOTAStatusModel)
            ).apply {
                runOnUiThread { show() }
            }
        } else {
            tipDialog!!.setMsg(getString(R.string.HY_InIntoOTAStatusModel))
            runOnUiThread { tipDialog?.show() }
        }
        // This cast throws if `otaFile` is null or not an `OtaFile`.
        val file = selectDevice?.otaFile as OtaFile
        LogUtil.i("服务器的发送进入ota模式：" + file.updateType.toInt())
        // 选中第二项,或退网版本不低于设备版本时用模式2,否则用0
        val color = when {
            viewBinding.btsllNeedDfuDevice.selectPosition == 1 -> 2
            file.updateType.toInt() == 2 && selectDevice!!.sigNode != null && file.quitNetworkVersion.toInt() >= selectDevice!!.sigNode!!.productVersion -> 2
            file.updateType.toInt() == 2 && selectDevice!!.bluetoothDevice != null && file.quitNetworkVersion.toInt() >= selectDevice!!.bluetoothDevice?.scannerNode!!.version -> 2
            else -> 0
        }
        LogUtil.i("真正发送进入ota模式：$color")
        // The chosen mode is kept for the rest of the OTA flow.
        currentUpdateType = color
        //发送指令进入OTA
        BleGattManager.writeToLastDevice(
            BleGattManager.RESET_WRITE_UUID,
            SendMessageUtil.getEnterBytes(color)
        )
        // Scanning for `MESH_OTA_ING` starts 2 s after the enter command is written. Each match is
        // passed to `addDevice`.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .compose(SchedulerTransformer.transformer())
            .subscribe {
                tipDialog?.setMsg(getString(R.string.HY_SearchHasIntoOTAStatusDevice))
                BleScannerManager.startScanWidthUuids(
                    object : BleScannerImp.BleScannerCallBack {
                        override fun scannerSuccess(
                            scannerDevice: ScannerBluetoothDevice,
                            scanType: String
                        ) {
                            addDevice(scannerDevice)
                        }

                        override fun scanFailure(errorCode: Int) {

                        }

                    }, arrayOf(BleGattManager.MESH_OTA_ING), 15
                )
            }
    }

}
