/*
 * Merges BLE scan results into the activity's expandable DFU list. For each scanned device it
 * walks every title node's children; if a child's listed address matches, the child takes the new
 * scan record and the device is done. Otherwise the activity's otaListBean is searched for a newer
 * firmware file. Non-NCS devices use the OTA file list, the others use the NCS app list. A hit
 * appends one child under the first near-update title and reloads the adapter with
 * nearUpdateTitle. dfuAdapter and otaListBean must be set before results arrive.
 */
package com.lanlelix.sig.dfu

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.http.BaseOtaFile
import com.lanlelix.sig.bean.http.NCSOtaFile
import com.lanlelix.sig.bean.http.OtaFile
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice

/**
 * @desc 添加附近的未添加过到更新列表的设备
 */
class AddNearDeviceScanCallback(private val activity : NeedDfuDeviceActivity,
                                private val nearUpdateTitle : ArrayList<ExpandTitleN>) : BleScannerImp.BleScannerCallBack {
    override fun scannerResult(results: List<ScannerBluetoothDevice>) {
        // Without an adapter there is nothing to match against, so the whole batch is dropped.
        if(activity.dfuAdapter == null){
            LogUtil.e("dfuAdapter==null 代码有误")
            return
        }
        // The label lets a match found deep in the nested loops skip straight to the next scanned
        // device, so listed devices are never re-added.
        results@for(bld: ScannerBluetoothDevice in results){
            for(n : BaseNode in activity.dfuAdapter!!.data){
                if(n is ExpandTitleN){
                    for( child : BaseNode in n.childNode!!){
                        if(child is ExpandOtaDeviceChildN){
                            // Colons are removed and only the first 11 characters are kept, so the
                            // last hex digit is ignored. For example, AA:BB:CC:DD:EE:FF becomes
                            // AABBCCDDEEF and still matches a scanned mac whose last digit
                            // differs. substring throws if either string is shorter than 11
                            // characters.
                            val listedMac = child.bluetoothDevice!!.scanResult!!.device.address.replace(":","").substring(0,11)
                            val scannedMac = bld.scannerNode!!.mac.substring(0,11)
                            if(listedMac == scannedMac){
                                //当前 存在列表中的设备 判断是否要更新信息
                                child.bluetoothDevice = bld
                                continue@results
                            }
                        }

                    }
                }
            }
            //不存在列表的设备需要添加到列表
            LogUtil.i("不存在列表的设备需要添加到列表")
            // Only a value of 0 takes the generic OTA file path; any other value takes the NCS
            // path.
            if(bld.scannerNode!!.isNCS==0) {//是否ncs
                for (file: BaseOtaFile in activity.otaListBean!!.otaFiles) {
                    // The test flag must equal the stored preference, which defaults to 0. Test
                    // and release files are therefore never mixed.
                    if (file is OtaFile &&
                            bld.scannerNode!!.deviceInfo!!.deviceType == file.productType.toInt() &&
                            file.test == SPUtils.getInstance().getInt(AppGlobalData.SP_OTA_FILE_IS_TEST,0)) {
                        if(file.company == bld.scannerNode!!.deviceInfo!!.companyId.toString()){
                            // Hardware version must equal productVersion exactly, and the device's
                            // version must be lower. For example, version 3 against
                            // softwareVersion "5" qualifies, but 5 against "5" does not.
                            if (bld.scannerNode!!.hardwareVersion == file.productVersion.toInt() &&
                                    bld.scannerNode!!.version < file.softwareVersion.toInt()) {
                                //找到 添加到附近设备列表并更新adapter的ui
                                if (nearUpdateTitle.isNotEmpty()) {
                                    // New devices always go under the first title only; the other
                                    // entries in nearUpdateTitle never receive children here.
                                    nearUpdateTitle[0].childNode!!.add(ExpandOtaDeviceChildN(
                                            null,
                                            null,
                                            file,
                                            bld,
                                            null
                                    ))
                                    // setList replaces the adapter's data with nearUpdateTitle
                                    // itself, not a copy, so later adds to that list change the
                                    // shown data.
                                    activity.dfuAdapter?.setList(nearUpdateTitle)
                                    // The first matching file wins and each scanned device is
                                    // added at most once.
                                    break
                                } else {
                                    LogUtil.e("代码有误")
                                    // Returning abandons every remaining result in this batch, not
                                    // just the current one.
                                    return
                                }
                            }
                        }
                    }
                }
            }else if(activity.otaListBean!!.ncs !=null && !ObjectUtils.isEmpty(activity.otaListBean!!.ncs.app)) {
                for (file: BaseOtaFile in activity.otaListBean!!.ncs.app) {
                    // NCS files are matched by configType and version alone, with no hardware or
                    // company check.
                    if (file is NCSOtaFile
                            && bld.scannerNode!!.deviceInfo!!.configType == file.modelType
                            &&  bld.scannerNode!!.version < file.softwareVersion.toInt()
                            && file.test == SPUtils.getInstance().getInt(AppGlobalData.SP_OTA_FILE_IS_TEST,0) ) {
                        //找到 更新adapter的ui
                        if (nearUpdateTitle.isNotEmpty()) {
                            nearUpdateTitle[0].childNode!!.add(
                                ExpandOtaDeviceChildN(
                                null,
                                null,
                                file,
                                bld,
                                null
                            ))
                            activity.dfuAdapter?.setList(nearUpdateTitle)
                            break
                        } else {
                            LogUtil.e("代码有误")
                            return
                        }
                    }
                }

            }
        }
    }
    override fun timeOutStopScan() {
       // Called when the scan times out; it ends the pull-to-refresh spinner.
       activity.viewBinding.srlDfuDevice.finishRefresh()
    }
}
