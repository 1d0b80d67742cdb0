package com.lanlelix.sig.dfu

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.http.NCSOtaFile
import com.lanlelix.sig.bean.http.OtaFile
import com.lanlelix.sig.bean.http.OtaListBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.databinding.ActivityNeedDfuDeviceBinding
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.util.ble.BleScannerManager
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Maybe
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class NeedDfuDeviceActivity : BaseActivity<ActivityNeedDfuDeviceBinding>() {

    private var dfuAdapter: DfuNodeAdapter? = null
    private var otaListBean: OtaListBean? = null

    /**
     * Selected device
     */
    private var selectDevice: ExpandOtaDeviceChildN? = null
    // <公司id，ncs配置list>
    private var mProductConfigList: Map<Int, List<NCSMngProductConfigBean>>? = null

    private fun updateDeviceList() {
        // The adapter and its listeners are created only once. Later calls just reload the data.
        if (dfuAdapter == null) {
            viewBinding.rvNeedDfuDevice.layoutManager = LinearLayoutManager(this)
            dfuAdapter = DfuNodeAdapter(arrayListOf())
            viewBinding.rvNeedDfuDevice.adapter = dfuAdapter
            dfuAdapter!!.setOnItemClickListener { ad, view, i ->
                val item = dfuAdapter!!.getItem(i)
                if (item is ExpandOtaDeviceChildN) {
                    if (item.bluetoothDevice == null) {
                        // 未扫描到蓝牙设备，不处理
                        return@setOnItemClickListener
                    }
                    // Choosing a device stops BLE scanning and ends the pull-to-refresh.
                    BleScannerManager.stopScan()
                    viewBinding.srlDfuDevice.finishRefresh()
                    // 取消掉以前的选中
                    for (node in dfuAdapter!!.data) {
                        if (node is ExpandOtaDeviceChildN) {
                            node.isSelected = false
                        } else if (node is ExpandTitleN) {
                            // childNode must be non-null for every group row, or this throws.
                            for (other in node.childNode!!) {
                                (other as ExpandOtaDeviceChildN).isSelected = false
                            }
                        }
                    }
                    // 选中新的
                    if (selectDevice != null) {
                        // Only rows with a bluetoothDevice can be selected, so the previous
                        // selection's device is non-null here. Tapping the row with the same MAC
                        // again clears the selection instead of reselecting it.
                        if (selectDevice!!.bluetoothDevice!!.scannerNode!!.mac == item.bluetoothDevice!!.scannerNode!!.mac) {
                            // 表示点两次就是取消
                            item.isSelected = false
                            selectDevice = null
                        } else {
                            // 取消以前选中的，保存新的
                            item.isSelected = true
                            selectDevice = item
                        }
                    } else {
                        // 保存新的
                        item.isSelected = true
                        selectDevice = item
                    }
                    if (selectDevice == null) {
                        viewBinding.llNeedDfuBottom.visibility = View.GONE
                    } else {
                        viewBinding.llNeedDfuBottom.visibility = View.VISIBLE
                        // 控制按钮状态
                        if (ObjectUtils.isEmpty(selectDevice!!.bluetoothDevice?.scannerNode?.deviceInfo?.getLightInfoList())) {
                            viewBinding.tvNeedIdentify.isClickable = false
                            viewBinding.tvNeedIdentify.isEnabled = false
                            viewBinding.tvNeedIdentify.alpha = 0.3f
                        } else {
                            viewBinding.tvNeedIdentify.isClickable = true
                            viewBinding.tvNeedIdentify.isEnabled = true
                            viewBinding.tvNeedIdentify.alpha = 1f
                        }
                    }
                    dfuAdapter!!.notifyDataSetChanged()
                } else if (item is ExpandTitleN) {
                    dfuAdapter!!.expandOrCollapse(i)
                }
            }
            dfuAdapter!!.addChildClickViewIds(R.id.iv_scan_dev_go)
            dfuAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_scan_dev_go) {
                    val item = adapter.getItem(position)
                    if (item is ExpandOtaDeviceChildN) {
                        // Tapping the arrow on a selected row deselects it and hides the bottom
                        // bar. On any other row it shows a popup.
                        if (item.isSelected == true) {
                            item.isSelected = false
                            selectDevice = null
                            viewBinding.llNeedDfuBottom.visibility = View.GONE
                            dfuAdapter!!.notifyDataSetChanged()
                        } else {
                            // Rows without an NCS config are always built with an otaFile, so its
                            // description is shown.
                            if (item.ncsProductConfig != null) {
                                // 这个是ncs的硬件配置项
                                IMsgPopupWindow(this, item.ncsProductConfig!!.configName, view).onClick(view)
                            } else {
                                // 其它都是有升级固件
                                IMsgPopupWindow(this, item.otaFile!!.description, view).onClick(view)
                            }
                        }
                    }
                }
            }
        }
        // Only the first tab builds the list from the local mesh database. Other tabs only start a
        // refresh.
        if (viewBinding.btsllNeedDfuDevice.selectPosition == 0) {
            // The list is cleared before the query so stale rows never remain while it runs.
            dfuAdapter?.setList(ArrayList())
            // Rooms are the type-1 publishers of the current network, and each room's devices are
            // looked up by its publish address.
            MeshNetworkDb.sigPublisherDbTransfer.selectAllByTypeAndNid(
                1,
                AppGlobalData.currentSigNetwork!!.nid
            ).flatMap { rooms ->
                val dataList = arrayListOf<BaseNode>()
                val ncsProductList = arrayListOf<BaseNode>()
                for (room in rooms) {
                    val devices =
                        MeshNetworkDb.sigNodeDbTransfer.selectAllByNidAndRoomIdNotRx(
                            AppGlobalData.currentSigNetwork!!.nid, room.publishAddress
                        )
                    if (devices != null && devices.size > 0) {
                        val otaDevices = arrayListOf<BaseNode>()
                        for (device in devices) {
                            if (device.isNCS == 0) {
                                // 表示是非NCS的固件
                                for (otaFile in otaListBean!!.otaFiles) {
                                    if (otaFile is OtaFile) {
                                        // A file matches only if product type, test flag (stored
                                        // setting, default 0), company and hardware version are
                                        // equal and its software version is higher than the
                                        // device's. toInt throws on a non-numeric field.
                                        if (device.deviceType == otaFile.productType.toInt()
                                            && otaFile.test == SPUtils.getInstance()
                                                .getInt(AppGlobalData.SP_OTA_FILE_IS_TEST, 0)
                                            && otaFile.company == device.companyId.toString()
                                            && device.hardwareVersion == otaFile.productVersion.toInt()
                                            && device.productVersion < otaFile.softwareVersion.toInt()
                                        ) {
                                            // 能匹配上
                                            otaDevices.add(
                                                ExpandOtaDeviceChildN(
                                                    device,
                                                    null,
                                                    otaFile,
                                                    null, null
                                                )
                                            )
                                            // Only the first matching file is used, so each device
                                            // appears at most once in its room group.
                                            break
                                        }
                                    }
                                }
                            } else {
                                // 表示NCS的固件
                                // 知道该设备的配置id后，再根据这个id返回的固件包判断是否需要升级

                                // 第一步，先判断固件包是否存在比该设备新的固件
                                if (otaListBean!!.ncs != null && !ObjectUtils.isEmpty(otaListBean!!.ncs!!.app)) {
                                    for (otaFile in otaListBean!!.ncs!!.app) {
                                        if (otaFile is NCSOtaFile) {
                                            // An NCS device needs a configType equal to the file's
                                            // modelType and an older software version.
                                            if (device.deviceInfo.configType != null
                                                && device.deviceInfo.configType == otaFile.modelType
                                                && device.productVersion < otaFile.softwareVersion.toInt()
                                            ) {
                                                otaDevices.add(
                                                    ExpandOtaDeviceChildN(device, null, otaFile, null,
                                                        null)
                                                )
                                                break
                                            }
                                        }
                                    }
                                }

                                // 第二步，再判断是否需要显示配置更新
                                val configList = mProductConfigList?.get(device.companyId)
                                if (!ObjectUtils.isEmpty(configList)) {
                                    for (config in configList!!) {
                                        // A config update is offered when the config's myId equals
                                        // the device type and its hardware version is higher than
                                        // the device's.
                                        if (config.myId == device.deviceType && config.hardwareVersion > device.hardwareVersion) {
                                            // Config updates from all rooms go into one shared
                                            // group. A device can appear both here and in its room
                                            // group.
                                            ncsProductList.add(
                                                ExpandOtaDeviceChildN(
                                                    device,
                                                    null,
                                                    null,
                                                    null, config
                                                )
                                            )
                                            break
                                        }
                                    }
                                }
                            }
                        }

                        // Rooms with no upgradable devices get no group row.
                        if (otaDevices.size > 0) {
                            dataList.add(ExpandTitleN(otaDevices, room.name))
                        }
                    }
                }
                // The config update group is always added after all room groups.
                if (ncsProductList.size > 0) {
                    dataList.add(ExpandTitleN(ncsProductList, getString(R.string.HY_ConfigUpdate)))
                }
                Maybe.just(dataList)
            }.compose(SchedulerTransformer.transformerMayBe()).subscribe {
                // If nothing matches, the list stays empty from the clear above and no refresh is
                // started.
                if (it != null && !it.isEmpty()) {
                    dfuAdapter!!.setList(it)
                    viewBinding.srlDfuDevice.autoRefresh()
                }
            }
        } else {
            viewBinding.srlDfuDevice.autoRefresh()
        }
    }

}
