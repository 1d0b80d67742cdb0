/*
 * After an OTA, scans for the updated device so it can rejoin the mesh. The first result whose
 * address equals mac stops the scan. The selected node's unicast is kept in a static field and its
 * productVersion is set to the OTA file's version, in memory and in the database. Provisioning of
 * the scanned device then starts. On timeout a failure dialog is shown instead.
 * activity.selectDevice, with its sigNode and otaFile, must be set.
 */
package com.lanlelix.sig.dfu

import com.lanlelix.sig.R
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode

/**
 * @desc OTA成功 扫描结果监听
 */
class OtaSuccessScanCallback(
        private val mac:String,
        private val activity : NeedDfuDeviceActivity) : BleScannerImp.BleScannerCallBack {
    override fun scannerResult(results: List<ScannerBluetoothDevice>) {
        for (bld in results) {
            // The address is compared exactly, colons included, unlike the 11-character prefix
            // match in the near-device callback.
            if(mac == bld.scanResult!!.device.address) {
                // Scanning stops first so no further results arrive while provisioning runs.
                BleScannerManager.stopScan()
                LogUtil.i("找OTA成功后的设备进行重新入网:${activity.selectDevice?.sigNode?.macAddress}")
                // Stored on the companion so the old unicast is still available once provisioning
                // replaces the node.
                NeedDfuDeviceActivity.otaSuccessResetDataUnicast = activity.selectDevice!!.sigNode!!.unicast
                activity.selectDevice!!.sigNode!!.productVersion = activity.selectDevice!!.otaFile!!.softwareVersion.toInt()
                // Only the productVersion column is written, using the value just set on the node.
                MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(activity.selectDevice!!.sigNode,
                    hashMapOf("productVersion" to activity.selectDevice!!.sigNode!!.productVersion))
                activity.startProvisionDevice(UnprovisionedMeshNode(bld))
                // Only the first matching result is provisioned.
                break
            }
        }
    }
    override fun timeOutStopScan() {
        //主线程操作
        activity.runOnUiThread{
            // The progress dialog is closed before the failure tip is shown.
            activity.tipDialog?.dismiss()
            SimpleTipDialog(
                activity,
                activity.getString(R.string.HY_DataRecoveryFail)
            ).show()
        }
    }
}
