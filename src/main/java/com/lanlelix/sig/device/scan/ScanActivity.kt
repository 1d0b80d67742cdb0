/*
 * Scans for unprovisioned mesh devices and, in add mode, for gateways, and shows them in a list
 * that can be filtered by signal strength. From this list the user can add the selected devices,
 * replace an existing node, identify a device and save a name and remark for it, or push an NCS
 * configuration switch over GATT. The screen has two modes, set in initCreate by the
 * "replaceSigNode" extra. Each refresh runs startScan, which fills originalResults;
 * refreshListWidthScope then applies the RSSI threshold and calls checkSelectedStatus, which
 * drives the bottom bar. The click handlers share selection state in scanAdapter.selectDeviceList
 * and mSelectedNCSMac, and the NCS switch works through a frame queue (upgradeNCSConfigCodeList)
 * that advances one frame per acknowledgement.
 */
package com.lanlelix.sig.device.scan

import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.CompleteAddDeviceEvent
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.bean.event.UpdateDeviceListSuccessEvent
import com.lanlelix.sig.bean.http.NCSOtaFile
import com.lanlelix.sig.bean.http.OtaFile
import com.lanlelix.sig.bean.http.OtaListBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigRespBean
import com.lanlelix.sig.databinding.ActivityScanBinding
import com.lanlelix.sig.device.add.SelectRoomActivity
import com.lanlelix.sig.device.reset.ResetDeviceActivity
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity
import com.lanlelix.sig.dialog.DevicePreinstallSettingDialog
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.http.NCSHttpClient
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.gateway.wifi.SelectWifiActivity
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.header.BezierRadarHeader
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode
import no.nordicsemi.android.meshprovisioner.table.NodeRemark
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class ScanActivity : BaseActivity<ActivityScanBinding>() {
    /**
     * The node being replaced. When it is non-null the screen is in replace mode, which changes
     * the title, the scan UUIDs, the company/deviceType result filter, selection (one device at a
     * time) and what addDevice does (provisioning instead of room selection).
     */
    private var replaceSigNode: SigNode? = null
    /**
     * Mirrors the select-all icon. checkSelectedStatus recomputes it from the selection size, and
     * the select-all click flips it.
     */
    private var isSelectAll = false
    /**
     * RSSI threshold in dB, taken from the seek bar through getScopeBySeekBar; 0 means no
     * threshold. For example, progress 40 gives -60, so only results with rssi >= -60 are shown.
     */
    private var scopeDb = 0
    var scanAdapter: ScanAdapter? = null
    /**
     * Non-null while the identify dialog is open. Its dismiss listener clears it, and
     * connectedAndServicesSuccess opens a dialog only while it is null, so reconnecting from
     * inside the dialog does not stack a second one.
     */
    var mIdentifyDialog: EditTextDialog? = null
    var mIdentifyLoadingDialog: LoadingDialog? = null

    // nrf Mesh 相关
    var provisionDialog: LoadingDialog? = null
    /**
     * Set on the first provisioning failure in setProCallBack, so a second failure shows the
     * failure dialog instead of retrying again; reset when AppKey configuration succeeds.
     */
    private var isAutoRetryAdd = false  //是否已经重试过一次

    /**
     * Configurations last fetched from the server for the selected NCS device. checkSelectedStatus
     * and the upgrade button compare the first entry's organizeId with the device's companyId to
     * decide whether to fetch again or only re-filter.
     */
    var ncsConfigList = mutableListOf<NCSMngProductConfigBean>()
    /**
     * The filtered subset of ncsConfigList shown in rvNcsConfig. The item click handler keeps at
     * most one entry with isSelected set, and that entry is what the upgrade button and the retry
     * dialog apply.
     */
    var upgradeNCSConfigList = mutableListOf<NCSMngProductConfigBean>()
    var upgradeNCSConfigAdapter: ScanNCSUpgradeConfigAdapter? = null
    /**
     * Created once and reused across attempts. Its dismiss listener disconnects GATT, so every
     * failure path that dismisses it also drops the connection.
     */
    var upgradeNCSLoading: LoadingDialog? = null

    /**
     * Results of the latest scan callback after the mode and macFilters filters, before the RSSI
     * threshold; rebuilt from scratch on each callback.
     */
    private var originalResults = mutableListOf<ScannerBluetoothDevice>()

    /**
     * MACs of devices that have just finished an NCS configuration switch. Each one is left out of
     * scan results for 10 seconds, counted from the end of sendUpgradeCode.
     */
    var macFilters = mutableListOf<String>()
    /**
     * Holds the 10-second timers that remove entries from macFilters. It is cleared once the list
     * is empty and again in onDestroy.
     */
    var macFilterDisposables = CompositeDisposable()

    //ota版本
    var otaListBean: OtaListBean = AppGlobalData.getStoreOtaFile()
    /**
     * Pending delay before the next queued frame is written after an acknowledgement. It is
     * disposed before each reschedule so only one send is pending.
     */
    var delayMillisDisposable: Disposable? = null
    /**
     * Map from delta key to float. When the reply 8000801001 arrives, each entry becomes a 7-byte
     * frame pushed onto the head of the frame queue.
     */
    val currentDeltas = mutableMapOf<Int, Float>()

    override fun getLayoutId() = R.layout.activity_scan

    override fun onTitleText() = getString(R.string.HY_AddDevice)

    override fun createViewBinding(): ActivityScanBinding {
        return ActivityScanBinding.inflate(layoutInflater)
    }

    override fun initCreate() {
        // A null extra means add mode; every later branch on replaceSigNode depends on this single
        // read.
        replaceSigNode = intent.getParcelableExtra<SigNode?>("replaceSigNode")
        val self = this
        if (null == replaceSigNode) {
            //恢复出厂按钮
            NeedDfuDeviceActivity.otaSuccessResetDataUnicast = 0
            setBarContent({
                self.stopScan()
                // With an active MQTT subscription the user must confirm first, and the reset
                // screen opens only after MQTT has disconnected.
                if (MqttAndroidManager.isSubscribed()) {
                    OkCancelDialog(self, getString(R.string.HY_GatwayNotAddDeviceInfo))
                        .setOkOnClickListener {
                            MqttAndroidManager.disconnect {
                                self.stopScan()
                                goToActivityForResult(
                                    ResetDeviceActivity::class.java,
                                    REQUEST_DEFAULE_CODE
                                )
                            }
                        }.show()
                } else {
                    goToActivityForResult(ResetDeviceActivity::class.java, REQUEST_DEFAULE_CODE)
                }
            }, "", R.mipmap.restore)
            // The replace tip is hidden in add mode; the replace branch fills and shows it
            // instead.
            viewBinding.tvReplaceDeviceTip.visibility = View.GONE
            viewBinding.tvScanAdd.setText(R.string.HY_AddDevice)
        } else {
            //替换设备
            setTitleText(getString(R.string.HY_ReplaceNode))
            viewBinding.tvScanAdd.setText(R.string.HY_StartReplace)
            viewBinding.tvScanPreinstall.visibility = View.GONE
            // In replace mode the bar button opens a help popup anchored to the tapped view
            // instead of the reset screen.
            setBarContent(
                { v ->
                    IMsgPopupWindow(self, getString(R.string.HY_ReplaceOldNodeWarn), v).onClick(v)
                },
                "",
                R.mipmap.help_right
            )
            // Builds "label:name" plus an info line, then colours the first occurrence of the old
            // node's name in that text with the theme colour.
            val sl = "${getString(R.string.HY_ReplaceOldNode)}:${replaceSigNode!!.name}\n${
                getString(R.string.HY_ReplaceOldNodeInfo)
            }"
            val builder = SpannableStringBuilder(sl)
            val index = builder.indexOf(replaceSigNode!!.name)
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(self, R.color.theme_color)),
                index, index + replaceSigNode!!.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.run {
                tvReplaceDeviceTip.visibility = View.VISIBLE
                tvReplaceDeviceTip.text = builder
            }
            // Drops any existing GATT connection before replace-mode scanning begins.
            BleGattManager.disconnect {}
        }
        // The adapter wraps upgradeNCSConfigList directly, so refreshNCSConfigList updates it
        // through setList on that same list.
        upgradeNCSConfigAdapter = ScanNCSUpgradeConfigAdapter(upgradeNCSConfigList)
        viewBinding.run {
            rvNcsConfig.run {
                layoutManager = LinearLayoutManager(self)
                adapter = upgradeNCSConfigAdapter
            }
        }
        // A configuration whose currentConfigVersion is greater than the target device's firmware
        // version is rejected: a tip is shown and every selection is cleared on OK. Otherwise the
        // tapped entry becomes the only selected one. For example, firmware 12 against
        // currentConfigVersion 15 is rejected.
        upgradeNCSConfigAdapter!!.setOnItemClickListener { a, view, p ->
            val currentData = a.getItem(p) as NCSMngProductConfigBean
            if (scanAdapter?.getUpgradeNCSDevice()!!.scannerNode!!.version < currentData.currentConfigVersion) {
                SimpleTipDialog(
                    self,
                    self.getString(R.string.HY_DeviceVersionTooSmall)
                ).setOkOnClickListener {
                    upgradeNCSConfigList.forEach {
                        it.isSelected = false
                    }
                    a.notifyDataSetChanged()
                }.show()
                return@setOnItemClickListener
            }
            upgradeNCSConfigList.forEach {
                it.isSelected = false
            }
            currentData.isSelected = true
            a.notifyDataSetChanged()
        }
        // Starts empty; refreshListWidthScope fills it through setList after each scan or filter
        // change.
        scanAdapter = ScanAdapter(R.layout.item_new_scan_device, ArrayList())
        // The footer, which holds the reset link and the remark export link, is added only in add
        // mode, so checkNodeRemarkExportView does nothing in replace mode.
        if (null == replaceSigNode) {
            val bottom = LayoutInflater.from(self)
                .inflate(R.layout.layout_textview_gray_bg, null)
            bottom.findViewById<TextView>(R.id.tv_layout_text_view_gray)!!.run {
                // Ends any running refresh animation before leaving for the reset screen.
                setOnClickListener {
                    viewBinding.srlScan.finishRefresh()
                    goToActivityForResult(ResetDeviceActivity::class.java, REQUEST_DEFAULE_CODE)
                }
            }
            //导出本地备注
            val tvExportRemark = bottom.findViewById<TextView>(R.id.tv_export_remark)!!.apply {
                // Underlines the export link; it is visible only while remarks exist for the
                // current network.
                paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    // Exports every stored remark of the current network as CSV. Each row holds
                    // the device name looked up from companyId, hardwareVersion and deviceType,
                    // then MAC, version, name, remark, formatted time and the raw timestamp.
                    // Nothing is shared when there are no remarks.
                    val lists =
                        MeshNetworkDb.getDatabase().nodeRemarkDao()
                            .selectListByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
                    if (!ObjectUtils.isEmpty(lists)) {
                        var context = "Mode type,Mac,Version,Name,Remark,Time,Timestamp\n"
                        lists.forEach { li ->
                            context += DeviceManager.getDeviceWithDeviceType(
                                li.companyId,
                                li.hardwareVersion,
                                li.deviceType
                            ).deviceName + ","
                            context += "${li.mac}" + ","
                            context += "${li.productVersion}" + ","
                            context += "${li.name}" + ","
                            context += "${li.remark}" + ","
                            // addTime is stored in seconds, so it is multiplied by 1000 before
                            // formatting. For example, 1700000000 becomes 1700000000000 ms; the
                            // last column keeps the raw seconds.
                            context += TimeUtils.millis2String(
                                li.addTime * 1000,
                                "yyyy-MM-dd HH:mm:ss"
                            ) + ","
                            context += "${li.addTime}" + "\n"
                        }
                        // Each export writes a new file in cacheDir named after the current
                        // millisecond time, so earlier exports are not overwritten.
                        val file = File(cacheDir, System.currentTimeMillis().toString() + ".csv")
                        file.writeText(context)

                        // The file is exposed through the FileProvider authority
                        // "<packageName>.fileProvider", and the intent grants read permission so
                        // the chosen app can open the content URI.
                        val contentUri: Uri =
                            FileProvider.getUriForFile(
                                self,
                                "${packageName}.fileProvider",
                                file
                            )
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/csv"
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.HY_Share)))
                    }
                }
            }
            // Sets the export link's initial visibility; checkNodeRemarkExportView repeats the
            // same count query after remarks change.
            val localDataSize =
                MeshNetworkDb.getDatabase().nodeRemarkDao().selectCountByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
            if (localDataSize > 0) {
                tvExportRemark.visibility = View.VISIBLE
            } else {
                tvExportRemark.visibility = View.GONE
            }
            scanAdapter!!.addFooterView(bottom)
        }
        // The list is attached after the footer is added, so the footer appears below the items
        // from the start.
        viewBinding.rvScanDevice.adapter = scanAdapter
        // Toggles selection for the tapped item, keyed by MAC, then updates the NCS upgrade target
        // and the bottom bar. Scanning is stopped first so the list does not reorder while
        // selections change.
        scanAdapter!!.setOnItemClickListener { _, _, p ->
            stopScan()
            val bluetoothDevice = scanAdapter!!.getItem(p)
            // Gateways are keyed by their MAC with the colons removed, other devices by
            // scannerNode.mac as it is. selectDeviceList holds these keys, and the gateway checks
            // below strip colons the same way to match them.
            val macAddress = if (null != bluetoothDevice.gatewayDeviceInfo) {
                bluetoothDevice.gatewayDeviceInfo!!.mac.replace(":", "")
            } else {
                bluetoothDevice.scannerNode!!.mac
            }
            // Replace mode selects one device at a time: tapping the selected device clears the
            // selection, and tapping another one replaces it.
            if (null != replaceSigNode) {
                // 替换设备
                if (ObjectUtils.isEmpty(scanAdapter!!.selectDeviceList)) {
                    scanAdapter!!.selectDeviceList.add(macAddress)
                } else {
                    if (scanAdapter!!.selectDeviceList.contains(macAddress)) {
                        scanAdapter!!.selectDeviceList.clear()
                    } else {
                        scanAdapter!!.selectDeviceList.clear()
                        scanAdapter!!.selectDeviceList.add(macAddress)
                    }
                }
            } else {
                // 添加设备
                if (scanAdapter!!.selectDeviceList.contains(macAddress)) {
                    // A second tap on a selected NCS device that checkNCSDeviceUpgradeVersion
                    // rates 1 or higher, and that is not yet the target, makes it the upgrade
                    // target without deselecting it. A tap on the current target, or on a device
                    // that cannot be upgraded, deselects it.
                    if (null == bluetoothDevice.gatewayDeviceInfo && bluetoothDevice.scannerNode!!.isNCS == 1) {
                        // 如果是升级按钮
                        if (scanAdapter!!.mSelectedNCSMac != macAddress && DeviceManager.checkNCSDeviceUpgradeVersion(
                                bluetoothDevice.scannerNode!!.deviceInfo!!.companyId,
                                bluetoothDevice.scannerNode!!.deviceInfo!!.deviceType,
                                bluetoothDevice.scannerNode!!.deviceInfo!!.hardwareVersion,
                                bluetoothDevice.scannerNode!!.deviceInfo!!
                            ) >= 1
                        ) {
                            // The device stays in selectDeviceList and also becomes
                            // mSelectedNCSMac, which checkSelectedStatus reads to show the upgrade
                            // button.
                            scanAdapter!!.mSelectedNCSMac = macAddress
                        } else {
                            // Deselecting the target also clears mSelectedNCSMac, so no NCS device
                            // is the target until another tap sets one.
                            scanAdapter!!.mSelectedNCSMac = ""
                            scanAdapter!!.selectDeviceList.remove(macAddress)
                        }
                        scanAdapter!!.notifyDataSetChanged()
                    } else {
                        // 如果是取消按钮
                        scanAdapter!!.selectDeviceList.remove(macAddress)
                        scanAdapter!!.mSelectedNCSMac = ""
                    }
                } else {
                    // Selecting a gateway keeps the current selection if it already holds a
                    // gateway from the list; otherwise it clears the selection first, so lamps
                    // picked earlier are dropped.
                    if (null != bluetoothDevice.gatewayDeviceInfo) {
                        run {
                            scanAdapter!!.selectDeviceList.forEach {
                                scanAdapter!!.data.forEach { device ->
                                    if (null != device.gatewayDeviceInfo) {
                                        if (device.gatewayDeviceInfo!!.mac.replace(":", "") == it) {
                                            return@run
                                        }
                                    }
                                }
                            }
                            scanAdapter!!.selectDeviceList.clear()
                            scanAdapter!!.mSelectedNCSMac = ""
                        }
                    } else {
                        // 单灯
                        run {
                            // Selecting a lamp clears the selection as soon as it finds a selected
                            // key that belongs to a listed gateway, so a gateway picked earlier is
                            // dropped before the lamp is added.
                            scanAdapter!!.selectDeviceList.forEach {
                                scanAdapter!!.data.forEach { device ->
                                    if (null != device.gatewayDeviceInfo) {
                                        val addMac = device.gatewayDeviceInfo!!.mac.replace(":", "")
                                        if (addMac == it) {
                                            scanAdapter!!.selectDeviceList.clear()
                                            scanAdapter!!.mSelectedNCSMac = ""
                                            return@run
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The key is added after the clearing checks, so the newly tapped device is
                    // always in the selection at this point.
                    scanAdapter!!.selectDeviceList.add(macAddress)
                    // Picks the upgrade target among selected NCS devices, preferring those rated
                    // 2. With no target, this device becomes it. If this device is rated 1, a
                    // selected device rated 2 is looked for and kept, or else this one takes over.
                    // For example, with target A rated 2, tapping B rated 1 leaves A as the
                    // target.
                    if (null == bluetoothDevice.gatewayDeviceInfo && bluetoothDevice.scannerNode!!.isNCS == 1) {
                        val checkVersion = DeviceManager.checkNCSDeviceUpgradeVersion(
                            bluetoothDevice.scannerNode!!.deviceInfo!!.companyId,
                            bluetoothDevice.scannerNode!!.deviceInfo!!.deviceType,
                            bluetoothDevice.scannerNode!!.hardwareVersion,
                            bluetoothDevice.scannerNode!!.deviceInfo!!
                        )
                        if (checkVersion > 0) {
                            // 如果是升级按钮
                            if (TextUtils.isEmpty(scanAdapter!!.mSelectedNCSMac)) {
                                scanAdapter!!.mSelectedNCSMac = bluetoothDevice.scannerNode!!.mac
                            } else {
                                if (checkVersion != 2) {
                                    var hasVersion2 = false
                                    loop@ for (select in scanAdapter!!.selectDeviceList) {
                                        val d = scanAdapter!!.data.find {
                                            it.gatewayDeviceInfo == null && it.scannerNode!!.isNCS == 1 && it.scannerNode!!.mac == select
                                        }
                                        if (null != d && DeviceManager.checkNCSDeviceUpgradeVersion(
                                                d.scannerNode!!.deviceInfo!!.companyId,
                                                d.scannerNode!!.deviceInfo!!.deviceType,
                                                d.scannerNode!!.deviceInfo!!.hardwareVersion,
                                                d.scannerNode!!.deviceInfo!!
                                            ) == 2
                                        ) {
                                            scanAdapter!!.mSelectedNCSMac =
                                                d.scannerNode!!.mac
                                            hasVersion2 = true
                                            break@loop
                                        }
                                    }
                                    if (!hasVersion2) {
                                        scanAdapter!!.mSelectedNCSMac = bluetoothDevice.scannerNode!!.mac
                                    }
                                } else {
                                    scanAdapter!!.mSelectedNCSMac = bluetoothDevice.scannerNode!!.mac
                                }
                            }
                        }
                    }
                }
            }
            // Recomputes the bottom bar buttons, the select-all icon and the config panel after
            // every tap, in both modes.
            checkSelectedStatus()
            // The update prompt applies only to non-gateway devices that scannerResult flagged
            // with hasOtaVersion, and only while the tip preference is still true.
            if (null == bluetoothDevice.gatewayDeviceInfo) {
                //点击了设备列表才去检查更新版本
                if (bluetoothDevice.scannerNode!!.hasOtaVersion) {
                    if (SPUtils.getInstance().getBoolean(AppGlobalData.SP_OTA_HAS_TIP, true)) {
                        XPopup.Builder(self).isViewMode(true).asCenterList(
                            getString(R.string.HY_DeviceHasNewVersion),
                            arrayOf(
                                getString(R.string.HY_ThisTimeNotNotice),
                                getString(R.string.HY_Update),
                                getString(R.string.HY_Cancel)
                            )
                        ) { _, text ->
                            if (text == getString(R.string.HY_ThisTimeNotNotice)) {
                                // The preference is persisted, so choosing this option silences
                                // the prompt for later taps and later visits as well.
                                SPUtils.getInstance().put(AppGlobalData.SP_OTA_HAS_TIP, false)
                            } else if (text == getString(R.string.HY_Update)) {
                                goToActivity(NeedDfuDeviceActivity::class.java)
                            }
                        }.show()
                    }
                }
            }
        }
        // The identify button on a row connects to that device; on success the naming and remark
        // dialog opens.
        scanAdapter!!.setOnItemChildClickListener { a, v, position ->
            if (v.id == R.id.tv_new_scan_dev_identify) {
                connectAndSendIdentify((a.getItem(position) as ScannerBluetoothDevice).scannerNode!!.mac)
            }
        }
        // A pull to refresh is what starts a scan. It first checks that Bluetooth is on, showing
        // an empty view if not, and that GPS location is on, opening the location settings if not.
        viewBinding.srlScan.run {
            setRefreshHeader(BezierRadarHeader(self).setEnableHorizontalDrag(true).setPrimaryColorId(R.color.theme_color))
            setOnRefreshListener {
                if (!BluetoothUtil.isEnable()) {
                    ToastUtils.showShort(getString(R.string.HY_BleOff))
                    viewBinding.srlScan.finishRefresh()
                    val emptyView = View.inflate(self, R.layout.view_empty, null)
                    emptyView.findViewById<TextView>(R.id.tv_empty_tip)!!.text =
                        (getString(R.string.HY_BleOff) + "!!")
                    scanAdapter?.setEmptyView(emptyView)
                    return@setOnRefreshListener
                }
                if (!LocationUtil.isGpsLocationOpen()) {
                    ToastUtils.showShort("GPS" + getString(R.string.HY_NotOpenLocationInfo))
                    viewBinding.srlScan.finishRefresh()
                    val intent = Intent()
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    // Opens the system location settings; the scan does not start in this pass.
                    startActivityForResult(intent, LOCATION_REQUEST_CODE)
                    return@setOnRefreshListener
                }
                // The bottom bar and the reconnect view are hidden before each new scan;
                // checkSelectedStatus shows the bar again once results arrive with a selection.
                viewBinding.llScanBottom.visibility = View.GONE
                dismissReConnectView()
                startScan()
            }
        }
        // Starts loading the NCS product list, then triggers the refresh listener so the first
        // scan runs without a pull.
        AppGlobalData.fetchNCSProducts()
        viewBinding.srlScan.autoRefresh()
    }

    /**
     * Re-reads the remark count for the current network and shows or hides the footer's export
     * link. It does nothing in replace mode or when the footer is missing; it is called after a
     * remark is inserted or updated.
     */
    private fun checkNodeRemarkExportView() {
        if (null == replaceSigNode) {
            if (scanAdapter!!.hasFooterLayout()) {
                val bottom = scanAdapter!!.footerLayout!!
                val tvExportRemark = bottom.findViewById<TextView>(R.id.tv_export_remark)!!
                val localDataSize =
                    MeshNetworkDb.getDatabase().nodeRemarkDao().selectCountByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
                if (localDataSize > 0) {
                    tvExportRemark.visibility = View.VISIBLE
                } else {
                    tvExportRemark.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Derives the bottom bar from the selection. An empty selection hides everything and resets
     * select-all and the target. Replace mode shows only the add button. In add mode, a target
     * rated 2 hides the preset and add buttons; otherwise they show with the upgrade button.
     * Without a target the upgrade button and the config panel are hidden.
     */
    private fun checkSelectedStatus() {
        if (ObjectUtils.isEmpty(scanAdapter!!.selectDeviceList)) {
            viewBinding.srlNcsConfig.visibility = View.GONE
            viewBinding.llScanBottom.visibility = View.GONE
            isSelectAll = false
            scanAdapter!!.mSelectedNCSMac = ""
            viewBinding.ivScanSelectAll.setImageResource(R.mipmap.select_f)
        } else {
            if (null != replaceSigNode) {
                // 如果是替换设备
                viewBinding.llScanBottom.visibility = View.VISIBLE
                viewBinding.tvScanPreinstall.visibility = View.GONE
                viewBinding.tvNcsUpgrade.visibility = View.GONE
                viewBinding.tvScanAdd.visibility = View.VISIBLE
            } else {
                viewBinding.llScanBottom.visibility = View.VISIBLE
                // Stays 0 when the target MAC is not among the listed items, for example after the
                // RSSI filter removed it, so the add and preset buttons stay visible.
                var version = 0
                if (!TextUtils.isEmpty(scanAdapter!!.mSelectedNCSMac)) {
                    val device = scanAdapter!!.data.find {
                        it.gatewayDeviceInfo == null && it.scannerNode!!.mac == scanAdapter!!.mSelectedNCSMac
                    }
                    if (null != device) {
                        version = DeviceManager.checkNCSDeviceUpgradeVersion(
                            device.scannerNode!!.deviceInfo!!.companyId,
                            device.scannerNode!!.deviceInfo!!.deviceType,
                            device.scannerNode!!.hardwareVersion,
                            device.scannerNode!!.deviceInfo!!
                        )
                    }
                    if (version == 2) {
                        viewBinding.tvScanPreinstall.visibility = View.GONE
                        viewBinding.tvScanAdd.visibility = View.GONE
                        viewBinding.tvNcsUpgrade.visibility = View.VISIBLE
                    } else {
                        viewBinding.tvScanPreinstall.visibility = View.VISIBLE
                        viewBinding.tvScanAdd.visibility = View.VISIBLE
                        viewBinding.tvNcsUpgrade.visibility = View.VISIBLE
                    }
                    // Only when the config panel is already open: the cached configs are refetched
                    // or re-filtered for the current target, so switching the target updates the
                    // panel in place.
                    if (viewBinding.srlNcsConfig.visibility == View.VISIBLE) {
                        if (upgradeNCSConfigAdapter == null) {
                            startSendTimeOut(
                                viewBinding.srlNcsConfig,
                                true,
                                tipMsg = getString(R.string.HY_Loading)
                            )
                        }
                        if (null != device) {
                            if (ncsConfigList.size != 0) {
                                // Refetches when the cache belongs to another organizeId, and also
                                // when it holds a single entry with a matching organizeId.
                                // Otherwise the cache is only re-filtered for this device.
                                if ((ncsConfigList.size > 0 && ncsConfigList[0].organizeId != device.scannerNode!!.deviceInfo!!.companyId) || (ncsConfigList.size == 1 && ncsConfigList[0].organizeId == device.scannerNode!!.deviceInfo!!.companyId)) {
                                    viewBinding.srlNcsConfig.autoRefresh()
                                } else {
                                    refreshNCSConfigList(device)
                                }
                            } else {
                                viewBinding.srlNcsConfig.autoRefresh()
                            }
                        } else {
                            // With no matching device, refreshNCSConfigList(null) empties the
                            // panel.
                            refreshNCSConfigList(null)
                        }
                    }
                } else {
                    viewBinding.tvScanPreinstall.visibility = View.VISIBLE
                    viewBinding.tvScanAdd.visibility = View.VISIBLE
                    viewBinding.tvNcsUpgrade.visibility = View.GONE
                    viewBinding.srlNcsConfig.visibility = View.GONE
                }
                // Gateways are not counted as selectable, so the select-all icon turns on when
                // every non-gateway device is selected. For example, 5 listed items with 1 gateway
                // need 4 selections.
                var selectableCount = scanAdapter!!.data.size
                scanAdapter!!.data.forEach {
                    if (null != it.gatewayDeviceInfo) {
                        selectableCount--
                    }
                }
                if (selectableCount == scanAdapter!!.selectDeviceList.size) {
                    isSelectAll = true
                    viewBinding.ivScanSelectAll.setImageResource(R.mipmap.select_t)
                } else {
                    isSelectAll = false
                    viewBinding.ivScanSelectAll.setImageResource(R.mipmap.select_f)
                }
            }
        }
        // Redraws the rows so their selected and target states match the fields changed above.
        scanAdapter!!.notifyDataSetChanged()
    }

    /**
     * Counts automatic reconnects during one configuration switch; reset when a switch starts and
     * when a connection comes up, and compared with NCS_MAX_CONNECT_COUNT in disConnected.
     */
    var mNCSRetryConnectCount = 0
    /**
     * Counts resends of the current head frame after acknowledgement timeouts; reset on every
     * acknowledgement and when a switch starts.
     */
    var mNCSRetrySendCodeCount = 0
    val NCS_MAX_CONNECT_COUNT: Int = 1 // 自动重试几次
    val NCS_MAX_SEND_CODE_COUNT = 3 //换设置 多次重试
    /**
     * Time in milliseconds that sendUpgradeCode waits for an acknowledgement before resending the
     * head frame.
     */
    val NCS_SEND_TIMEOUT: Long = 5000
    /**
     * Rebuilds the frame queue from configBean and resets both retry counters. The resulting order
     * is [80 13 01], [80 10], the cfgVersionMap frames, the other frames, the broadcast frames,
     * [80 12]. "broadcast" is matched ignoring case, "cfgVersionMap" exactly. For example, extras
     * broadcast:B, cfgVersionMap:C, x:R1,R2 give [80 13 01],[80 10],C,R1,R2,B,[80 12].
     */
    fun initSwitchNCSConfigMessage(configBean: NCSMngProductConfigBean) {
        mNCSRetryConnectCount = 0
        mNCSRetrySendCodeCount = 0
        upgradeNCSConfigCodeList.clear()
        val otherList = mutableListOf<ByteArray>()
        val cfgVersionList = mutableListOf<ByteArray>()
        configBean.orderExtras.forEach {
            if (it.ordersName.equals("broadcast", true)) {
                otherList.addAll(it.orders)
            } else if (it.ordersName == "cfgVersionMap") {
                cfgVersionList.addAll(it.orders)
            } else {
                upgradeNCSConfigCodeList.addAll(it.orders)
            }
        }
        // Broadcast frames are collected separately so they follow all ordinary frames, whatever
        // order the extras arrive in.
        upgradeNCSConfigCodeList.addAll(otherList)
        if (!ObjectUtils.isEmpty(cfgVersionList)) {
            upgradeNCSConfigCodeList.addAll(0, cfgVersionList)
        }
        // Each add(0, …) pushes in front of the previous one, so the frame added last is sent
        // first.
        upgradeNCSConfigCodeList.add(0, byteArrayOf(0x80.toByte(), 0x10))
        upgradeNCSConfigCodeList.add(
            0,
            byteArrayOf(0x80.toByte(), 0x13, 0x01)
        )
        upgradeNCSConfigCodeList.add(byteArrayOf(0x80.toByte(), 0x12))
    }

    /**
     * Entry point for applying a configuration. It builds the queue, sizes the progress bar to the
     * number of frames and shows it at 0%, then starts the connection.
     */
    fun startSwitchNCSConfig(configBean: NCSMngProductConfigBean) {
        initSwitchNCSConfigMessage(configBean)
        viewBinding.run {
            llNcsDeviceUpgradePb.visibility = View.VISIBLE
            pbNcsDeviceUpgrade.progress = 0
            // The bar max equals the frame count, so one acknowledged frame advances the bar by
            // one step.
            pbNcsDeviceUpgrade.max = upgradeNCSConfigCodeList.size
            tvNcsDeviceUpgradePb.text = "0%"
        }
        startUpgradeNCSDevice(configBean)
    }

    /**
     * The acknowledgement timeout for the frame just written. sendUpgradeCode replaces it on each
     * write and disposes it first, so there is at most one at a time.
     */
    private var writeByteDisposable: Disposable? = null

    /**
     * Queue of frames still to send. The head is the frame waiting for an acknowledgement and is
     * removed when one arrives; sendUpgradeCode treats an empty queue as completion.
     */
    val upgradeNCSConfigCodeList = mutableListOf<ByteArray>()

    /**
     * Connects to the current upgrade target, asks the server to check the device status for this
     * configuration, and on success starts writing frames. It does nothing if the queue is empty
     * or there is no target. It is called again from disConnected for an automatic reconnect.
     */
    private fun startUpgradeNCSDevice(product: NCSMngProductConfigBean) {
        val self = this
        if (upgradeNCSConfigCodeList.size > 0) {
            //直接连接 并发送
            val bleDevice = scanAdapter?.getUpgradeNCSDevice()
            if (null != bleDevice) {
                if (upgradeNCSLoading == null) {
                    upgradeNCSLoading = LoadingDialog(this).apply {
                        // Every dismissal, whether a failure, completion or retry path, also
                        // disconnects GATT.
                        setOnDismissListener {
                            BleGattManager.disconnect {}
                        }
                    }
                }
                upgradeNCSLoading?.setMsg(getString(R.string.HY_Connecting))
                // The loader may already be showing from an earlier attempt, so it is shown only
                // if it is hidden.
                if (upgradeNCSLoading!!.isShowing.not()) {
                    upgradeNCSLoading!!.show()
                }
                BleGattManager.connectDevice(
                    GattAndConnectBean(
                        bleDevice, BleGattManager.RESET_NOTIFY_UUID,
                        object : BleGattImp.ConnectDeviceCallBack {
                            // The retry counters are reset once a connection and its services are
                            // ready, so a later disconnect gets its own automatic reconnect.
                            override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                                mNCSRetryConnectCount = 0
                                mNCSRetrySendCodeCount = 0
                                self.runOnUiThread {
                                    upgradeNCSLoading?.setMsg(getString(R.string.HY_NCSChecking))
                                }
                                // Server-side status check before any frame is written. oldMyId is
                                // the new myId when companyId is below 100 and the device's
                                // deviceType otherwise; frames are written only after the server
                                // answers.
                                NCSHttpClient.apiService.checkNCSDeviceStatus(
                                    HttpConfig.getBaseParamSign(
                                        hashMapOf(
                                            "billId" to 0,
                                            "billType" to 0,
                                            "mac" to bleDevice.scannerNode!!.mac,
                                            "newMyId" to product.myId,
                                            "oldMyId" to if (bleDevice.scannerNode!!.deviceInfo!!.companyId < 100) {
                                                product.myId
                                            } else {
                                                bleDevice.scannerNode!!.deviceInfo!!.deviceType
                                            },
                                            "organizeId" to product.organizeId
                                        )
                                    )
                                )
                                    .compose(NetTransformer.transformer())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : HttpObserver<Any>() {
                                        override fun success(result: Any) {
                                            // If the queue is already empty when the server
                                            // answers, nothing is sent; the loader closes and the
                                            // retry dialog is offered.
                                            if (upgradeNCSConfigCodeList.isEmpty()) {
                                                self.runOnUiThread {
                                                    upgradeNCSLoading?.dismiss()
                                                    showRetryUpgradeNCSSetting(
                                                        getString(R.string.HY_NCSConfigFail),
                                                        getString(R.string.HY_NCSConfigFailInfo)
                                                    )
                                                }
                                            } else {
                                                // GATT callbacks and HTTP results are not guaranteed
                                                // to run on the main thread, so the first write is
                                                // posted to it.
                                                self.runOnUiThread {
                                                    sendUpgradeCode()
                                                }
                                            }
                                        }
                                    })
                            }

                            // A failed connection ends this attempt with a tip; no automatic
                            // reconnect is made on this path.
                            override fun connectFail(
                                extendedDevice: ScannerBluetoothDevice,
                                mac: String
                            ) {
                                self.runOnUiThread {
                                    upgradeNCSLoading?.dismiss()
                                    SimpleTipDialog(
                                        self,
                                        getString(R.string.HY_BleConnectTimeoutInfo),
                                        titleStr = getString(R.string.HY_ConnectFail)
                                    ).show()
                                }
                            }

                            // Notifications are compared as uppercase hex. Only replies beginning
                            // "8000" are handled; others are ignored. An acknowledgement is
                            // 80008013, 80008012, or a reply whose byte at index 4 is 1. Any other
                            // 8000 reply restarts the whole queue.
                            override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {
                                val receiveData = ConvertUtils.bytes2HexString(data)!!
                                if (receiveData.startsWith("8000")) {
                                    if (receiveData.startsWith("80008013") || receiveData.startsWith(
                                            "80008012"
                                        ) || data[4] == 1.toByte()
                                    ) {
                                        self.runOnUiThread {
                                            mNCSRetrySendCodeCount = 0
                                            // The bar advances one step per acknowledgement and
                                            // the label shows the share rounded down. For example,
                                            // 3 of 7 gives 42%.
                                            viewBinding.pbNcsDeviceUpgrade.progress += 1
                                            viewBinding.tvNcsDeviceUpgradePb.text =
                                                (viewBinding.pbNcsDeviceUpgrade.progress.toDouble() / viewBinding.pbNcsDeviceUpgrade.max.toDouble() * 100).toInt()
                                                    .toString() + "%"
                                            // Removing the head here is what moves sendUpgradeCode
                                            // on to the next frame.
                                            upgradeNCSConfigCodeList.removeFirstOrNull()
                                            // Cancels the acknowledgement timeout so the frame
                                            // just confirmed is not resent.
                                            writeByteDisposable?.dispose()
                                            // The next frame normally goes out 150 ms after an
                                            // acknowledgement. After the reply 8000801001 the wait
                                            // is 5000 ms, and the currentDeltas frames are
                                            // inserted first.
                                            var delayMillis = 150L
                                            if (receiveData == "8000801001") {
                                                if (currentDeltas.keys.size > 0) {
                                                    // Keys are visited in descending order and each
                                                    // frame is inserted at index 0, so the frames end up
                                                    // in ascending key order at the head of the queue.
                                                    currentDeltas.keys.sortedDescending()
                                                        .forEach { delta ->
                                                            val value =
                                                                currentDeltas[delta] ?: 0f
                                                            val bb = ByteBuffer
                                                                .allocate(8 - 1)
                                                                .order(
                                                                    ByteOrder.LITTLE_ENDIAN
                                                                )
                                                            bb.put(0x80.toByte())
                                                            bb.put(0x0A.toByte())
                                                            // The third byte combines 0x05 with the key shifted
                                                            // left by 4. For example, key 1 gives 0x15 and key 2
                                                            // gives 0x25. The 4-byte float follows in
                                                            // little-endian order, for 7 bytes in total.
                                                            val deltaVId =
                                                                0x05 + (delta shl 4)
                                                            bb.put(deltaVId.toByte())
                                                            bb.putFloat(value)
                                                            upgradeNCSConfigCodeList.add(
                                                                0,
                                                                bb.array()
                                                            )
                                                        }
                                                    // The max becomes the remaining queue size while
                                                    // progress keeps its count, so the step label in
                                                    // sendUpgradeCode restarts at 1.
                                                    viewBinding.pbNcsDeviceUpgrade.max =
                                                        upgradeNCSConfigCodeList.size
                                                }
                                                delayMillis = 5000L
                                            }
                                            // A newer acknowledgement replaces any pending send,
                                            // so two frames are never scheduled at once.
                                            delayMillisDisposable?.dispose()
                                            delayMillisDisposable =
                                                Observable.timer(
                                                    delayMillis,
                                                    TimeUnit.MILLISECONDS
                                                )
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe {
                                                        sendUpgradeCode()
                                                    }

                                        }
                                    } else {
                                        // Any other 8000 reply cancels the pending send and
                                        // rebuilds the queue from the same product, which drops
                                        // the inserted delta frames and zeroes progress and
                                        // counters. The switch then starts again from the first
                                        // frame, or fails if the rebuilt queue is empty.
                                        self.runOnUiThread {
                                        delayMillisDisposable?.dispose()
                                        initSwitchNCSConfigMessage(product)
                                        if (upgradeNCSConfigCodeList.size > 0) {
                                            viewBinding.llNcsDeviceUpgradePb.visibility =
                                                View.VISIBLE
                                            viewBinding.pbNcsDeviceUpgrade.progress = 0
                                            viewBinding.pbNcsDeviceUpgrade.max =
                                                upgradeNCSConfigCodeList.size
                                            viewBinding.tvNcsDeviceUpgradePb.text = "0%"
                                            sendUpgradeCode()
                                        } else {
                                            self.runOnUiThread {
                                                upgradeNCSLoading?.dismiss()
                                                showRetryUpgradeNCSSetting(
                                                    getString(R.string.HY_NCSConfigFail),
                                                    getString(R.string.HY_NCSConfigFailInfo)
                                                )
                                            }
                                        }
                                        }
                                    }
                                }
                            }

                            override fun disConnected(isUserDisconnect: Boolean, status: Int) {
                                // One automatic reconnect (NCS_MAX_CONNECT_COUNT = 1). The restart
                                // waits for the disconnect to finish; a second drop shows the
                                // retry dialog.
                                if (mNCSRetryConnectCount < NCS_MAX_CONNECT_COUNT) {
                                    mNCSRetryConnectCount++
                                    BleGattManager.disconnect {
                                        self.startUpgradeNCSDevice(product)
                                    }
                                } else {
                                    self.runOnUiThread {
                                        upgradeNCSLoading?.dismiss()
                                        showRetryUpgradeNCSSetting(
                                            getString(R.string.HY_ConnectFail),
                                            getString(R.string.HY_NCSConfigFailInfo)
                                        )
                                    }
                                }
                            }
                        }
                    )
                )
            }
        }
    }

    /**
     * Offers to repeat the switch. On OK it disconnects, then restarts with the first selected
     * entry of upgradeNCSConfigList. If no entry is selected, for example after completion cleared
     * the list, nothing restarts.
     */
    private fun showRetryUpgradeNCSSetting(title: String, tip: String) {
        val self = this
        OkCancelDialog(
            this,
            tip,
            title,
            getString(R.string.HY_TrySetting),
            getString(R.string.HY_Cancel)
        ).setOkOnClickListener {
            BleGattManager.disconnect {
                run {
                    self.upgradeNCSConfigList.forEach {
                        if (it.isSelected) {
                            startSwitchNCSConfig(it)
                            return@run
                        }
                    }
                }
            }
        }.show()
    }

    /**
     * Writes the head frame to RESET_WRITE_UUID on the last connected device and arms the
     * acknowledgement timeout. With an empty queue it finishes the switch instead. receiveData,
     * the timeout and the delay timer all call it.
     */
    internal fun sendUpgradeCode() {
        writeByteDisposable?.dispose()
        if (upgradeNCSConfigCodeList.size > 0) {
            // One-based step shown in the loader. For example, max 7 with 5 frames left gives step
            // 3.
            val current = viewBinding.pbNcsDeviceUpgrade.max - upgradeNCSConfigCodeList.size + 1
            upgradeNCSLoading?.setMsg(getString(R.string.HY_Setting) + " (" + current + ")")
            BleGattManager.writeToLastDevice(
                BleGattManager.RESET_WRITE_UUID,
                upgradeNCSConfigCodeList[0]
            )
            // If no acknowledgement arrives within NCS_SEND_TIMEOUT (5000 ms), the same head frame
            // is written again. That happens up to NCS_MAX_SEND_CODE_COUNT (3) times per frame,
            // and the count resets on each acknowledgement.
            Observable
                .timer(NCS_SEND_TIMEOUT, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformer.transformer())
                .compose(bindToLifecycle())
                .subscribe(object : io.reactivex.Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        writeByteDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // Each timeout resends the same head frame. After three resends, so four
                        // writes and about 20 seconds without an acknowledgement, the retry dialog
                        // replaces the loader.
                        if (mNCSRetrySendCodeCount < NCS_MAX_SEND_CODE_COUNT) {
                            mNCSRetrySendCodeCount++
                            sendUpgradeCode()
                        } else {
                            runOnUiThread {
                                upgradeNCSLoading?.dismiss()
                                showRetryUpgradeNCSSetting(
                                    getString(R.string.HY_NCSConfigFail),
                                    getString(R.string.HY_NCSConfigFailInfo)
                                )
                            }
                        }
                    }

                    // Timer errors are ignored, and the timer is bound to the lifecycle, so it
                    // stops with the activity.
                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })

        } else {
            // Completion: disconnects, hides the configured MAC from scans for 10 seconds, clears
            // the queue, the config list and the selection, hides the panels, and starts a new
            // scan so the list reflects the change.
            runOnUiThread {
                val self = this
                BleGattManager.disconnect {}
                val mac = scanAdapter!!.mSelectedNCSMac
                // The filter entry is added before the rescan, so the device just configured is
                // left out of its results.
                macFilters.add(mac)
                Observable.timer(10, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Removes this MAC once its 10 seconds are up; the composite is cleared
                        // only when no filter is left.
                        macFilters.remove(mac)
                        if (macFilters.isEmpty()) {
                            macFilterDisposables.clear()
                        }
                    }.run {
                        macFilterDisposables.add(this)
                    }
                upgradeNCSLoading?.dismiss()
                SimpleTipDialog(self, getString(R.string.HY_NCSConfigSendCompleteInfo)).show()
                viewBinding.llNcsDeviceUpgradePb.visibility = View.GONE
                self.upgradeNCSConfigCodeList.clear()
                self.upgradeNCSConfigList.clear()
                self.upgradeNCSConfigAdapter?.setList(self.upgradeNCSConfigList)
                scanAdapter!!.selectDeviceList.clear()
                scanAdapter!!.mSelectedNCSMac = ""
                viewBinding.llScanBottom.visibility = View.GONE
                viewBinding.srlNcsConfig.visibility = View.GONE
                viewBinding.srlScan.autoRefresh()
            }
        }
    }

    /**
     * Fetches candidate configurations for the current upgrade target. Without a target the panel
     * is emptied. A companyId below 100 takes a two-step query that keeps one matching entry; any
     * other companyId fetches the list for that companyId as the organizeId. An empty result
     * leaves ncsConfigList as it was, and both paths end in refreshNCSConfigList.
     */
    private fun getNCSUpgradeConfigList() {
        val bleDevice = scanAdapter!!.data.find {
            it.gatewayDeviceInfo == null && it.scannerNode!!.mac == scanAdapter!!.mSelectedNCSMac
        }
        if (null == bleDevice) {
            upgradeNCSConfigList.clear()
            upgradeNCSConfigAdapter?.setList(ArrayList())
            return
        }
        if (bleDevice.scannerNode!!.deviceInfo!!.companyId < 100) {
            // Filled from the first response and used by the second step to pick the device's
            // current configuration.
            var currentMyId = 0
            var currentLevel = 0
            //官方设备
            NCSHttpClient.apiService.queryUnknownNCSDeviceConfigByMac(
                HttpConfig.getBaseParamSign(hashMapOf("mac" to bleDevice.scannerNode!!.mac))
            ).flatMap {
                // A failed first step throws inside flatMap, so the second request is skipped and
                // doOnError shows the message as a toast.
                if (!it.isSuccess()) {
                    throw Exception(this@ScanActivity.getString(R.string.HY_NCSListDataError))
                }
                currentMyId = it.data.currentMyId
                currentLevel = it.data.currentLevel
                NCSHttpClient.apiService.getNCSMngConfigList(
                    HttpConfig.getBaseParamSign(
                        hashMapOf(
                            "organizeId" to it.data.currentOrganizeId
                        )
                    )
                )
            }
                .compose(NetTransformer.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e ->
                    ToastUtils.showLong(e.message)
                }.doFinally {
                    // Ends the panel's pull animation whether the request succeeded or failed.
                    if (viewBinding.srlNcsConfig.isRefreshing) {
                        viewBinding.srlNcsConfig.finishRefresh()
                    }
                }
                .subscribe(object : HttpObserver<NCSMngProductConfigRespBean>() {
                    override fun success(result: NCSMngProductConfigRespBean) {
                        if (!ObjectUtils.isEmpty(result.data)) {
                            ncsConfigList.clear()
                            for (it in result.data!!) {
                                // Only the first entry matching both the device's current myId and
                                // level is kept, so the list holds at most one entry.
                                if (it.myId == currentMyId && it.level == currentLevel) {
                                    ncsConfigList.add(it)
                                    break
                                }
                            }
                        }
                        refreshNCSConfigList(bleDevice)
                    }
                })
        } else {
            NCSHttpClient.apiService.getNCSMngConfigList(
                HttpConfig.getBaseParamSign(
                    hashMapOf(
                        "organizeId" to bleDevice.scannerNode!!.deviceInfo!!.companyId
                    )
                )
            ).compose(NetTransformer.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    if (viewBinding.srlNcsConfig.isRefreshing) {
                        viewBinding.srlNcsConfig.finishRefresh()
                    }
                }
                .subscribe(object : HttpObserver<NCSMngProductConfigRespBean>() {
                    override fun success(result: NCSMngProductConfigRespBean) {
                        // Replaces the cache only when the server returned data; otherwise the
                        // previous entries stay and are re-filtered.
                        if (!ObjectUtils.isEmpty(result.data)) {
                            ncsConfigList.clear()
                            ncsConfigList.addAll(result.data!!)
                        }
                        refreshNCSConfigList(bleDevice)
                    }
                })
        }
    }

    /**
     * Rebuilds the list shown in the panel from the cache. An empty cache or a null device leaves
     * it empty. A companyId below 100 shows the cache as it is. Otherwise it keeps other products
     * in the same non-zero cfgGroupId and level that are not deleted, and puts first the entries
     * for the same deviceType and level with a different hardwareVersion.
     */
    private fun refreshNCSConfigList(bleDevice: ScannerBluetoothDevice?) {
        upgradeNCSConfigList.clear()
        if (!ObjectUtils.isEmpty(ncsConfigList) && null != bleDevice) {
            if (bleDevice.scannerNode!!.deviceInfo!!.companyId < 100) {
                upgradeNCSConfigList.addAll(ncsConfigList)
            } else {
                ncsConfigList.forEach {
                    // The cross-product rule here matches the one the upgrade button checks before
                    // asking for confirmation.
                    if (it.myId != bleDevice.scannerNode!!.deviceInfo!!.deviceType && it.isDeleted == 0 && it.productGroupId != 0 && it.productGroupId == bleDevice.scannerNode!!.deviceInfo!!.cfgGroupId && it.level == bleDevice.scannerNode!!.deviceInfo!!.configLevel) {
                        upgradeNCSConfigList.add(it)
                    } else if (it.myId == bleDevice.scannerNode!!.deviceInfo!!.deviceType && it.level == bleDevice.scannerNode!!.deviceInfo!!.configLevel && it.hardwareVersion != bleDevice.scannerNode!!.hardwareVersion) {
                        // Inserted at index 0 so that entries for the device's own product type
                        // but another hardware version come before the cross-product ones.
                        upgradeNCSConfigList.add(0, it)
                    }
                }
            }
        }
        // Always pushes the list, even an empty one, so stale entries vanish from the panel.
        upgradeNCSConfigAdapter!!.setList(upgradeNCSConfigList)
    }

    /**
     * Starts a scan for the provisioning service, plus the gateway service in add mode only. The
     * last argument, 10L, sets when timeOutStopScan ends the refresh animation.
     */
    private fun startScan() {
        val self = this
        val uuids = arrayListOf(BleGattManager.MESH_PROVISIONING_UUID)
        if (null == replaceSigNode) {
            uuids.add(BleGattManager.GATEWAY_UUID_SERVICE)
        }
        BleScannerManager.startScanWidthUuids(object : BleScannerImp.BleScannerCallBack {
            // Each callback carries the full result set; originalResults is rebuilt from it.
            // Replace mode keeps only devices with the old node's companyId and deviceType. Both
            // modes drop MACs in macFilters.
            override fun scannerResult(results: List<ScannerBluetoothDevice>) {
                originalResults.clear()
                if (null != replaceSigNode) {
                    results.forEach {
                        if (it.scannerNode!!.deviceInfo!!.companyId == replaceSigNode!!.companyId && it.scannerNode!!.deviceInfo!!.deviceType == replaceSigNode!!.deviceType && macFilters.indexOf(
                                it.scannerNode!!.mac
                            ) == -1
                        ) {
                            originalResults.add(it)
                        }
                    }
                } else {
                    if (macFilters.size > 0) {
                        results.forEach {
                            if (macFilters.indexOf(it.scannerNode!!.mac) == -1) {
                                originalResults.add(it)
                            }
                        }
                    } else {
                        originalResults.addAll(results)
                    }
                }
                // Flags devices that have newer firmware. Non-NCS nodes are matched on deviceType,
                // company, the test flag and hardwareVersion with a lower version; NCS nodes on
                // configType equal to modelType, a lower version and the test flag. Gateways are
                // skipped, and the first match stops the search for that device.
                if (null != otaListBean && !ObjectUtils.isEmpty(otaListBean.otaFiles)) {
                    for (scanResult in originalResults) {
                        if (null != scanResult.gatewayDeviceInfo) {
                            continue
                        }
                        if (scanResult.scannerNode!!.isNCS == 0) {
                            for (otaFile in otaListBean.otaFiles) {
                                if (otaFile is OtaFile) {
                                    if (scanResult.scannerNode!!.deviceInfo!!.deviceType == Integer.parseInt(
                                            otaFile.productType
                                        )
                                        && scanResult.scannerNode!!.deviceInfo!!.companyId == Integer.parseInt(
                                            otaFile.company
                                        )
                                        && otaFile.test == SPUtils.getInstance().getInt(
                                            AppGlobalData.SP_OTA_FILE_IS_TEST, 0
                                        )
                                        && scanResult.scannerNode!!.hardwareVersion == Integer.parseInt(
                                            otaFile.productVersion
                                        )
                                        && scanResult.scannerNode!!.version < Integer.parseInt(otaFile.softwareVersion)
                                    ) {
                                        scanResult.scannerNode!!.hasOtaVersion = true
                                        break
                                    }
                                }
                            }
                        } else {
                            if (null != otaListBean.ncs && !ObjectUtils.isEmpty(otaListBean.ncs.app)) {
                                for (ncsOtaFile in otaListBean.ncs.app) {
                                    if (ncsOtaFile is NCSOtaFile) {
                                        if (scanResult.scannerNode!!.deviceInfo!!.configType == ncsOtaFile.modelType) {
                                            if (scanResult.scannerNode!!.version < Integer.parseInt(
                                                    ncsOtaFile.softwareVersion
                                                ) && ncsOtaFile.test == SPUtils.getInstance()
                                                    .getInt(AppGlobalData.SP_OTA_FILE_IS_TEST, 0)
                                            ) {
                                                scanResult.scannerNode!!.hasOtaVersion = true
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Applies the RSSI threshold and refreshes the title and bottom bar for the new
                // results.
                refreshListWidthScope()
            }

            // Only ends the pull animation; the results already shown stay in the list.
            override fun timeOutStopScan() {
                self.viewBinding.srlScan.finishRefresh()
            }
        }, uuids.toTypedArray(), 10L)
    }

    /**
     * Can be called from GATT and scan callbacks, so the refresh UI is finished on the main thread
     * while the scanner is stopped right away.
     */
    private fun stopScan() {
        runOnUiThread {
            viewBinding.srlScan.finishRefresh()
        }
        BleScannerManager.stopScan()
    }

    override fun setListener() {
        // Another screen reported a device list change, so the rows and bottom bar are recomputed
        // here.
        RxBus.toObservable(UpdateDeviceListSuccessEvent::class.java)
            .bindToLifecycle(this)
            .subscribe {
                runOnUiThread {
                    scanAdapter?.notifyDataSetChanged()
                    checkSelectedStatus()
                }
            }

        val self = this
        // Turning Bluetooth on triggers a new scan through the refresh listener; turning it off
        // stops any running scan.
        AppGlobalData.bluetoothState.observe(this, androidx.lifecycle.Observer { enable ->
            if (enable) {
                viewBinding.srlScan.autoRefresh()
            } else {
                this.stopScan()
            }
        })
        // Closes this screen once adding devices has completed elsewhere.
        RxBus.toObservable(CompleteAddDeviceEvent::class.java)
            .bindToLifecycle(this)
            .subscribe {
                finish()
            }
        viewBinding.isbScanScope.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            // The threshold is applied both when the thumb is released and at each interval tick,
            // so the list follows the drag.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                refreshSeekBarScopeResult(seekBar.progress)
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                refreshSeekBarScopeResult(seekParams.progress)
            }
        })
        viewBinding.run {
            // The preset button always opens the preset dialog, and the dialog's add button runs
            // addDevice.
            tvScanPreinstall.setOnClickListener {
                showPreInstallSettingDialog(true)
            }
            tvScanAdd.setOnClickListener {
                // Adding is routed through the preset dialog when either network preset type is 0;
                // otherwise devices are added directly.
                if (showPreInstallSettingDialog(false)) {
                    return@setOnClickListener
                }
                addDevice()
            }
            // Select-all toggle. It stops scanning and clears the selection; turning on selects
            // every non-gateway device and picks an upgrade target, while turning off clears the
            // target. The list is then refreshed, which also recomputes isSelectAll.
            llScanSelectAll.setOnClickListener {
                if (null == scanAdapter) {
                    return@setOnClickListener
                }
                stopScan()
                scanAdapter!!.selectDeviceList.clear()
                var ncsHasSelect = false
                val currentSet = !isSelectAll
                if (currentSet) {
                    viewBinding.ivScanSelectAll.setImageResource(R.mipmap.select_t)
                    // Target choice: the first upgradable NCS device, replaced by the first device
                    // rated 2 if the first was not rated 2. For example, with A rated 1, B rated 2
                    // and C rated 2, the target goes to A and then to B, and C is passed over.
                    scanAdapter!!.data.forEach {
                        if (null == it.gatewayDeviceInfo) {
                            scanAdapter!!.selectDeviceList.add(it.scannerNode!!.mac)
                            if (it.scannerNode!!.isNCS == 1) {
                                val checkVersion = DeviceManager.checkNCSDeviceUpgradeVersion(
                                    it.scannerNode!!.deviceInfo!!.companyId,
                                    it.scannerNode!!.deviceInfo!!.deviceType,
                                    it.scannerNode!!.deviceInfo!!.hardwareVersion,
                                    it.scannerNode!!.deviceInfo!!
                                )
                                if (checkVersion > 0) {
                                    // 如果是升级按钮
                                    if (TextUtils.isEmpty(scanAdapter!!.mSelectedNCSMac)) {
                                        scanAdapter!!.mSelectedNCSMac = it.scannerNode!!.mac
                                        if (checkVersion == 2) {
                                            ncsHasSelect = true
                                        }
                                    } else {
                                        if (!ncsHasSelect && checkVersion == 2) {
                                            scanAdapter!!.mSelectedNCSMac = it.scannerNode!!.mac
                                            ncsHasSelect = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    scanAdapter!!.mSelectedNCSMac = ""
                    viewBinding.ivScanSelectAll.setImageResource(R.mipmap.select_f)
                }
                isSelectAll = currentSet
                refreshListWidthScope()
            }
            // Pulling the config panel reloads the candidates for the current target.
            srlNcsConfig.setOnRefreshListener {
                getNCSUpgradeConfigList()
            }
            // First tap: opens the panel and fills it, fetching when the cache is empty or belongs
            // to another organizeId. Later taps apply the selected entry; a cross-product entry
            // needs confirmation, showing the old and new product names. With no selection a toast
            // asks the user to pick one.
            tvNcsUpgrade.setOnClickListener {
                if (srlNcsConfig.visibility == View.GONE) {
                    srlNcsConfig.visibility = View.VISIBLE
                    if (upgradeNCSConfigAdapter == null) {
                        startSendTimeOut(
                            viewBinding.srlNcsConfig,
                            true,
                            tipMsg = getString(R.string.HY_Loading)
                        )
                    }
                    if (null != scanAdapter?.getUpgradeNCSDevice()) {
                        if (ncsConfigList.size != 0) {
                            if ((ncsConfigList.size > 0 && ncsConfigList[0].organizeId != scanAdapter?.getUpgradeNCSDevice()!!.scannerNode!!.deviceInfo!!.companyId)) {
                                viewBinding.srlNcsConfig.autoRefresh()
                            } else {
                                refreshNCSConfigList(scanAdapter?.getUpgradeNCSDevice()!!)
                            }
                        } else {
                            viewBinding.srlNcsConfig.autoRefresh()
                        }
                    } else {
                        refreshNCSConfigList(null)
                    }
                } else {
                    upgradeNCSConfigList.forEach { bean ->
                        if (bean.isSelected) {
                            if (null != scanAdapter?.getUpgradeNCSDevice()) {
                                if (bean.myId != scanAdapter?.getUpgradeNCSDevice()!!.scannerNode!!.deviceInfo!!.deviceType && bean.isDeleted == 0 && bean.productGroupId != 0 && bean.productGroupId == scanAdapter?.getUpgradeNCSDevice()!!.scannerNode!!.deviceInfo!!.cfgGroupId && bean.level == scanAdapter?.getUpgradeNCSDevice()!!.scannerNode!!.deviceInfo!!.configLevel) {
                                    OkCancelDialog(
                                        self,
                                        "${scanAdapter?.getUpgradeNCSDevice()!!.scannerNode!!.deviceInfo!!.deviceName} -> ${bean.productName}",
                                        getString(R.string.HY_ChangeConfigAlert),
                                        getString(R.string.HY_NCSChangeConfig),
                                        getString(R.string.HY_Cancel)
                                    ).setOkOnClickListener {
                                        startSwitchNCSConfig(bean)
                                    }.show()
                                    // Returning from the click lambda also leaves the forEach, so
                                    // the toast below is skipped once an entry is found.
                                    return@setOnClickListener
                                }
                            }
                            startSwitchNCSConfig(bean)
                            return@setOnClickListener
                        }
                    }
                    ToastUtils.showLong(getString(R.string.HY_SelectAProfile))
                }
            }
        }
    }

    /**
     * Connects to a listed non-gateway device for identification and records its MAC in
     * identifyBleMac for the dialog. It returns silently if the MAC is not in the list. It is also
     * used for the dialog's identify and month buttons.
     */
    private fun connectAndSendIdentify(bleMac: String, identifyType: Int = 0) {
        // Stops scanning first so the list stays fixed while a device is connected.
        viewBinding.srlScan.finishRefresh()
        stopScan()
        val bDevice = scanAdapter!!.data.find {
            it.gatewayDeviceInfo == null && it.scannerNode!!.mac == bleMac
        } ?: return
        scanAdapter!!.identifyBleMac = bDevice.scannerNode!!.mac
        if (null == mIdentifyLoadingDialog) {
            mIdentifyLoadingDialog = LoadingDialog(this, getString(R.string.HY_Connecting))
        } else {
            mIdentifyLoadingDialog!!.setMsg(getString(R.string.HY_Connecting))
        }
        mIdentifyLoadingDialog!!.show()
        BleGattManager.connectDevice(
            GattAndConnectBean(
                bDevice,
                BleGattManager.RESET_NOTIFY_UUID,
                object : BleGattImp.ConnectDeviceCallBack {
                    override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                        runOnUiThread {
                            mIdentifyLoadingDialog?.dismiss()
                            // The identify dialog is opened only if none is showing, so a
                            // reconnect from inside the dialog keeps the one already open.
                            if (null == mIdentifyDialog) {
                                showIdentifyDialog()
                            }
                        }
                    }

                    override fun connectFail(extendedDevice: ScannerBluetoothDevice, mac: String) {
                        runOnUiThread {
                            mIdentifyLoadingDialog?.dismiss()
                            ToastUtils.showShort(getString(R.string.HY_ConnectFail))
                        }
                    }

                    override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {}

                    // A disconnect only closes the loader; an open identify dialog stays on
                    // screen.
                    override fun disConnected(isUserDisconnect: Boolean, status: Int) {
                        runOnUiThread {
                            mIdentifyLoadingDialog?.dismiss()
                        }
                    }
                }
            )
        )
    }

    /**
     * Opens the naming and remark dialog for the device in identifyBleMac. If the MAC (without
     * colons, uppercase) has no stored remark, one is created first with the device name, an empty
     * remark, its ids, its version and the current time in seconds. OK saves the edited name and
     * remark back to the database.
     */
    internal fun showIdentifyDialog() {
        val self = this
        if (TextUtils.isEmpty(scanAdapter!!.identifyBleMac)) {
            LogUtil.e("必须检查代码")
            return
        }
        val scanDevice = scanAdapter!!.getIdentifyDev() ?: return
        // Remarks are keyed by uppercase MAC without colons, the same form the insert below
        // stores.
        val mac = (scanDevice.scannerNode?.mac ?: "").replace(":", "").uppercase()
        var sigNodeRemark = MeshNetworkDb.getDatabase().nodeRemarkDao().selectMac(mac)
        // Falls back to the literal "unknow" without device info; a non-empty remark name takes
        // precedence over the device name.
        var deviceName = scanDevice.scannerNode?.deviceInfo?.deviceName ?: "unknow"

        if (null != scanDevice.scannerNode?.nodeRemark) {
            if (!TextUtils.isEmpty(scanDevice.scannerNode?.nodeRemark!!.name)) {
                deviceName = scanDevice.scannerNode?.nodeRemark!!.name
            }
        }
        // Devices without emergency info get 0. Others get 1, except non-NCS devices below version
        // 51, which get 0; for example, version 50 gives 0. The value is passed to the dialog as
        // isDaliEmergencyIdentify.
        val isNL = if (scanDevice.scannerNode?.deviceInfo?.emergencyInfo == null && scanDevice.scannerNode?.deviceInfo?.daliEmergencyInfo == null) {
            0
        } else {
            if (scanDevice.scannerNode?.isNCS != 1) {
                if (scanDevice.scannerNode?.version!! < 51) 0 else 1
            } else {
                1
            }
        }
        if (sigNodeRemark == null) {
            LogUtil.i("数据库没这个备注信息新增一条数据:$mac")
            val newRemark = NodeRemark(
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                deviceName,
                "",
                mac,
                scanDevice.scannerNode?.deviceInfo?.companyId ?: 0,
                scanDevice.scannerNode?.deviceInfo?.deviceType ?: 0,
                scanDevice.scannerNode?.deviceInfo?.hardwareVersion ?: 0,
                scanDevice.scannerNode?.version ?: 0,
                Date().time / 1000
            )
            sigNodeRemark = newRemark
            // The insert completes asynchronously, and the generated id is copied onto newRemark
            // when it arrives.
            MeshNetworkDb.getDatabase().nodeRemarkDao().insert(newRemark).subscribe {
                newRemark.id = it
            }
            // The new remark is also attached to the scanned node so the list can show it before
            // the next scan.
            scanDevice.scannerNode?.nodeRemark = newRemark
            //更新本地备注
            checkNodeRemarkExportView()
        }

        mIdentifyDialog = EditTextDialog(
            this,
            deviceName,
            getString(R.string.HY_PreSetName),
            0,
            isDaliEmergencyIdentify = isNL,
            nodeRemark = sigNodeRemark
        ).setIsAllowReturnEmpty(true)
            .setIdentifyClickListener {
                // The dialog's identify button reconnects to the same device with identifyType 0.
                connectAndSendIdentify(scanAdapter!!.identifyBleMac)
            }.setOkOnClickListener { etStr, reStr ->
                if (null != mIdentifyDialog!!.nodeRemark) {
                    // An empty name falls back to the device's product name, both on the scanned
                    // node and in the stored remark.
                    if (!TextUtils.isEmpty(etStr)) {
                        if (null != scanDevice.scannerNode && null != scanDevice.scannerNode!!.nodeRemark) {
                            scanDevice.scannerNode!!.nodeRemark!!.name = etStr
                        }
                        mIdentifyDialog!!.nodeRemark!!.name = etStr
                    } else {
                        if (null != scanDevice.scannerNode && null != scanDevice.scannerNode!!.nodeRemark) {
                            scanDevice.scannerNode!!.nodeRemark!!.name =
                                scanDevice.scannerNode!!.deviceInfo!!.deviceName
                        }
                        mIdentifyDialog!!.nodeRemark!!.name =
                            scanDevice.scannerNode!!.deviceInfo!!.deviceName
                    }
                    mIdentifyDialog!!.nodeRemark!!.remark = reStr
                    // Saving refreshes addTime to the current time in seconds, which the CSV
                    // export shows.
                    mIdentifyDialog!!.nodeRemark!!.addTime = Date().time / 1000
                    MeshNetworkDb.getDatabase().nodeRemarkDao().update(mIdentifyDialog!!.nodeRemark!!).subscribe()
                    checkNodeRemarkExportView()
                }
                scanAdapter!!.notifyDataSetChanged()
            }.setDaliEmergencyIdentifyListener(object : EditTextDialog.OnDaliEmergencyIdentityListener {
                override fun onStartMonthClick() {
                    // The start and stop month buttons reconnect with identifyType 1 and 2
                    // respectively.
                    connectAndSendIdentify(scanAdapter!!.identifyBleMac, 1)
                }

                override fun onStopMonthClick() {
                    connectAndSendIdentify(scanAdapter!!.identifyBleMac, 2)
                }
            })
        mIdentifyDialog!!.run {
            // Clearing the field on dismiss lets the next successful identify connection open a
            // fresh dialog.
            setOnDismissListener {
                self.mIdentifyDialog = null
            }
            show()
        }
    }

    /**
     * 显示预设置弹框
     */
    private fun showPreInstallSettingDialog(isDirectShow: Boolean): Boolean {
        // Returns true when it showed the dialog: whenever isDirectShow is true, and otherwise
        // when either preset type of the current network is 0. Both branches build the same
        // dialog, which the back key or an outside tap cannot dismiss; its add button runs
        // addDevice.
        if (isDirectShow || AppGlobalData.getCurrentSigNetwork()!!.presetPushType == 0
            || AppGlobalData.getCurrentSigNetwork()!!.presetMotionSensorType == 0
        ) {
            if (isDirectShow) {
                val dialog = DevicePreinstallSettingDialog(this)
                dialog.listener = object : DevicePreinstallSettingDialog.OnDevicePreinstallSettingListener {
                    override fun onAddDeviceClickListener() {
                        addDevice()
                    }

                }
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show()
                return true
            } else {
                val dialog = DevicePreinstallSettingDialog(this)
                dialog.listener = object : DevicePreinstallSettingDialog.OnDevicePreinstallSettingListener {
                    override fun onAddDeviceClickListener() {
                        addDevice()
                    }

                }
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show()
                return true
            }
        } else {
            return false
        }
    }

    /**
     * Maps the seek bar position to a dB threshold, updates the label and the signal icon, and
     * filters the list. For example, progress 35 gives -65 dB, and progress 0 shows "-∞ dB" with
     * no filter.
     */
    private fun refreshSeekBarScopeResult(progress: Int) {
        scopeDb = getScopeBySeekBar(progress)
        viewBinding.tvScanScopeStr.text = if (scopeDb == 0) "-∞ dB" else "$scopeDb dB"
        viewBinding.ivScanScope.setImageResource(BluetoothUtil.getRssiImageByRssi(scopeDb))
        refreshListWidthScope()
    }

    /**
     * Shows originalResults filtered by scopeDb, keeping rssi >= scopeDb; for example, -65 keeps
     * -60 and drops -70. It then updates the count in the title and the select-all row, hides the
     * config panel when nothing is listed, and recomputes the bottom bar. Selections of devices
     * that are filtered out stay in selectDeviceList.
     */
    private fun refreshListWidthScope() {
        if (scopeDb == 0) {
            scanAdapter?.setList(originalResults ?: ArrayList())
        } else {
            if (null != originalResults && originalResults.isNotEmpty()) {
                var results = mutableListOf<ScannerBluetoothDevice>()
                originalResults.forEach {
                    if (it.scanResult!!.rssi >= scopeDb) {
                        results.add(it)
                    }
                }
                scanAdapter?.setList(results)
            } else {
                scanAdapter?.setList(ArrayList())
            }
        }
        val size = scanAdapter?.data?.run {
            this.size
        } ?: 0
        // The select-all row appears only in add mode and only when something is listed; replace
        // mode always hides it.
        if (null == replaceSigNode) {
            if (scanAdapter!!.data.size > 0) {
                viewBinding.llScanSelectAll.visibility = View.VISIBLE
            } else {
                viewBinding.llScanSelectAll.visibility = View.GONE
                viewBinding.srlNcsConfig.visibility = View.GONE
            }
            setTitleText("${getString(R.string.HY_AddDevice)}($size)")
        } else {
            if (scanAdapter!!.data.size <= 0) {
                viewBinding.srlNcsConfig.visibility = View.GONE
            }
            viewBinding.llScanSelectAll.visibility = View.GONE
            setTitleText("${getString(R.string.HY_ReplaceNode)}($size)")
        }
        checkSelectedStatus()
    }

    /**
     * Acts on the adapter's selectDevices. Nothing selected shows a toast. In add mode the first
     * selected gateway opens the Wi-Fi setup after scanning stops and GATT disconnects; with no
     * gateway, all selected devices go to room selection. Replace mode provisions the first
     * selected device.
     */
    fun addDevice() {
        val devices = scanAdapter!!.selectDevices
        if (devices.isEmpty()) {
            ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
            return
        }
        if (null == replaceSigNode) {
            run loop@{
                devices.forEach { d ->
                    if (null != d.gatewayDeviceInfo) {
                        BleScannerManager.stopScan()
                        BleGattManager.disconnect {
                            val intent = Intent(this, SelectWifiActivity::class.java)
                            intent.putExtra("currentGateway", d)
                            startActivity(intent)
                            return@disconnect
                        }
                        // Returns from addDevice right after the first gateway, so no further
                        // devices are handled and the room screen is not opened.
                        return
                    }
                }
                val i = Intent(this, SelectRoomActivity::class.java)
                i.putParcelableArrayListExtra("devices", devices)
                startActivity(i)
            }
        } else {
            if (this.provisionDialog == null) {
                this.provisionDialog = LoadingDialog(this, getString(R.string.HY_Loading))
            }
            provisionDialog?.show()
            // Only the first selected device is used, which matches replace mode's one-at-a-time
            // selection.
            var device = UnprovisionedMeshNode(devices[0])
            startReplaceDevice(device)
        }
    }

    /**
     * Position 0 means no filter; any other position p maps to p - 100 dB. For example, 70 gives
     * -30.
     */
    private fun getScopeBySeekBar(progress: Int): Int {
        if (progress == 0) {
            return 0
        }
        return progress - 100
    }

    /**
     * Arms the replace flow. It sets the add-device flag, sequenceNo and
     * otaSuccessResetDataUnicast (to the old node's unicast), and registers the callback before
     * provisioning starts, so no step result is missed.
     */
    private fun startReplaceDevice(unprovisionedMeshNode: UnprovisionedMeshNode) {
        MainActivity.setAddDevice(true)
        NeedDfuDeviceActivity.sequenceNo = 8372224
        NeedDfuDeviceActivity.otaSuccessResetDataUnicast = replaceSigNode!!.unicast
        setProCallBack()
        startProvisionDevice(unprovisionedMeshNode)
    }

    /**
     * Steps through replace provisioning. Step 1 success configures the AppKey; step 1 failure
     * retries once and then shows a failure dialog. Step 2 success dismisses the loader and sends
     * the data-recovery messages for the old node's nid and unicast; step 2 failure restarts
     * provisioning. Other steps are ignored.
     */
    private fun setProCallBack() {
        val self = this
        MyApplication.getInstance().nrfMeshRepository.setProvisioningCallBack { node ->
            LogUtil.i("替换设备接收到了：${node.toString()}")
            // The callback is shared through the repository, so it ignores reports while this is
            // 0, which is the add-mode value.
            if (NeedDfuDeviceActivity.otaSuccessResetDataUnicast == 0) {
                LogUtil.i("替换设备 NeedDfuDeviceActivity.otaSuccessResetDataUnicast == 0")
                return@setProvisioningCallBack
            }
            self.dismissReConnectView()
            when (node.provisionStepRecord.provisionStep) {
                1 -> {
                    if (node.provisionStepRecord.state == 2) {
                        LogUtil.i("替换设备入网陈功，准备配置AppKey")
                        MyApplication.getInstance().nrfMeshRepository.configAppKey()
                    } else if (node.provisionStepRecord.state == 3) {
                        // The first failure retries with the repository's stored node, and the
                        // second one offers a rescan through the dialog.
                        if (!isAutoRetryAdd) {
                            LogUtil.e("替换设备入网失败 正在重试")
                            startProvisionDevice(MyApplication.getInstance().nrfMeshRepository.unprovisionedMeshNode)
                            isAutoRetryAdd = true
                        } else {
                            self.runOnUiThread {
                                provisionDialog?.dismiss()
                                SimpleTipDialog(self, getString(R.string.HY_DataRecoveryFail)).setOkOnClickListener {
                                    viewBinding.srlScan.autoRefresh()
                                }.show()
                            }
                        }
                    }
                }
                2 -> {
                    if (node.provisionStepRecord.state == 2) {
                        isAutoRetryAdd = false
                        LogUtil.i("配置AppKey成功 准备数据恢复")
                        self.runOnUiThread {
                            provisionDialog?.dismiss()
                        }
                        SendPatchMessageActivity.sendMessagesForCallBack(
                            self, getString(R.string.HY_ReplaceNode),
                            DbDataUtil.getDataRecoverMessage(replaceSigNode!!.nid, replaceSigNode!!.unicast),
                            object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                                override fun onSuccess() {
                                    self.runOnUiThread {
                                        // The new device has taken the old node's place: it keeps
                                        // the old node's name, on the phone and in the cloud.
                                        val replacement = MyApplication.getInstance().nrfMeshRepository.unprovisionedMeshNode.sigNode
                                        replacement.name = replaceSigNode!!.name
                                        MeshNetworkDb.getSigNodeDbTransfer().update(replacement).subscribe()
                                        // Clears the selection after a successful replacement so
                                        // the bottom bar hides.
                                        scanAdapter!!.selectDevices.clear()
                                        scanAdapter!!.selectDeviceList.clear()
                                        scanAdapter!!.notifyDataSetChanged()
                                        checkSelectedStatus()
                                        OkCancelDialog(
                                            self, getString(R.string.HY_ReplaceSuccessInfo),
                                            getString(R.string.HY_ReplaceSuccess),
                                            getString(R.string.HY_DeleteOldNode), getString(R.string.HY_ToAddDevice)
                                        ).setOkOnClickListener {
                                            // The replacement holds the old node's unicast, which
                                            // also keys the node, its elements and its rooms and
                                            // groups in the cloud: only the old record goes, on
                                            // the phone (its elements go with it by device key).
                                            MeshNetworkDb.getDatabase().sigNodeDao().delete(replaceSigNode!!).subscribe()
                                            AppGlobalData.removeSigNodeSigNetwork(replaceSigNode!!.macAddress)
                                            // The replacement's elements take their names from it, as a rename
                                            // does, now that the old elements at the same addresses are gone.
                                            DbDataUtil.changeNameDb(replacement)
                                            // Closing after the delete hands control back;
                                            // onDestroy then clears the provisioning callback
                                            // because replace mode is active.
                                            finish()
                                        }.setCancelOnClickListener {
                                            // Choosing to add devices closes the screen and keeps
                                            // the old node's record.
                                            finish()
                                        }.show()
                                    }
                                }

                                fun onFail(msg: String) {
                                    self.runOnUiThread {
                                        SimpleTipDialog(self, msg).show()
                                    }
                                }

                                override fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject) {}
                                override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {}
                            },
                            SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Default.type,
                            SendPatchMessageActivity.Companion.SyncTypeEnum.Replace.type
                        )
                    } else if (node.provisionStepRecord.state == 3) {
                        LogUtil.e("配置AppKey失败 继续重试")
                        // AppKey failure restarts provisioning with the stored node;
                        // isAutoRetryAdd is not checked on this path.
                        startProvisionDevice(MyApplication.getInstance().nrfMeshRepository.unprovisionedMeshNode)
                    }
                }
                else -> {}
            }
        }
    }

    //=================================nrf======================start
    private fun startProvisionDevice(unprovisionedMeshNode: UnprovisionedMeshNode?) {
        // Logs and returns on a null node, which the retry paths can pass in from the repository.
        if (unprovisionedMeshNode == null) {
            LogUtil.e("配网时候 unprovisionedMeshNode==null ")
            return
        }
        LogUtil.d("正在配网设备：" + unprovisionedMeshNode.scannerBluetoothDevice.scanResult!!.device.address)
        LogUtil.i("扫描页面替换设备 断开连接")
        // Provisioning starts in the disconnect callback, so its connection is opened only after
        // the current GATT link is gone.
        BleGattManager.disconnect {
            MyApplication.getInstance().nrfMeshRepository.connectAndStartProvision(unprovisionedMeshNode)
            return@disconnect
        }
    }
    //==================================================================nrf=====================end

    override fun onStop() {
        // Ends the pull animation when the screen leaves the foreground, so it is not still
        // spinning when the user returns.
        viewBinding.srlScan.finishRefresh()
        super.onStop()
    }

    override fun onDestroy() {
        LogUtil.i("ScanActivity 调用  onDestroy")
        // Disposes all timers first so none of them touches the view after destruction.
        macFilterDisposables.clear()
        delayMillisDisposable?.dispose()
        writeByteDisposable?.dispose()
        // Clears the provisioning callback, resets the add-device flag, stops scanning and
        // requests the mesh reconnect in replace mode, or in add mode when there is neither a GATT
        // connection nor an MQTT subscription; otherwise these are left as they are.
        if (null != replaceSigNode || (null == replaceSigNode && !BleGattManager.isConnectedDevice() && !MqttAndroidManager.isSubscribed())) {
            MyApplication.getInstance().nrfMeshRepository.setProvisioningCallBack(null)
            MainActivity.setAddDevice(false)
            stopScan()
            RxBus.send(MainConnectMeshEvent())
        }
        super.onDestroy()
    }
}
