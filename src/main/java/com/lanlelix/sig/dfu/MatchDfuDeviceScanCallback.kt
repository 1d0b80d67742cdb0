/*
 * Attaches freshly scanned BLE devices to list children that stand for mesh nodes. A child matches
 * when its sigNode macAddress equals the scanned mac. Results with no scannerNode, or whose mac is
 * in the activity's macFilters, are ignored. Each result updates only its first matching child. On
 * scan timeout the pull-to-refresh is finished.
 */
package com.lanlelix.sig.dfu

import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

/**
 * @desc ota目标设备的扫描的回调
 */
class MatchDfuDeviceScanCallback(private val activity : NeedDfuDeviceActivity) : BleScannerImp.BleScannerCallBack {
    override fun scannerResult(results: List<ScannerBluetoothDevice>) {
        //这里更新Expam的扫描结果的值 然后更新UI 也可以直接通过修改ExpamData的值 来通知改动
        synchronized(results) {
            if (activity.dfuAdapter != null) {
                for (bld in results) {
                    if (bld.scannerNode == null || activity.macFilters.indexOf(bld.scannerNode!!.mac) >= 0) {
                        continue
                    }
                    // Only top-level adapter items are checked; children nested under title nodes
                    // are not searched here.
                    for (n in activity.dfuAdapter!!.data) {
                        if (n is ExpandOtaDeviceChildN
                            && n.sigNode!= null
                            && bld.scannerNode != null
                            && n.sigNode!!.macAddress == bld.scannerNode!!.mac) {
                            // A redraw is only needed the first time a child gets a device. Later
                            // scans just swap the reference without notifying the adapter.
                            if(n.bluetoothDevice == null){
                                n.bluetoothDevice = bld
                                //找到 更新adapter的ui
                                activity.dfuAdapter!!.notifyDataSetChanged()
                                break
                            }else{
                                n.bluetoothDevice = bld
                                break
                            }
                        }
                    }
                }
            } else {
                LogUtil.e("代码应该有问题 请检查")
            }
        }
    }

    override fun timeOutStopScan() {
        activity.viewBinding.srlDfuDevice.finishRefresh()
    }
}
