/*
 * Lets the user find nearby mesh proxy devices over Bluetooth, pick one, make it identify itself,
 * or restore it to factory state. Each scan batch is merged into originalTitleNList, which holds
 * two groups: index 0 for devices with deviceNetType 0 and index 1 for all others.
 * refreshListWidthScope then shows either that list or a copy filtered by the RSSI threshold in
 * scopeDb. A reset connects over GATT and writes a command under a retry timer. A plain device
 * also needs a power cycle inside a countdown, then a rescan, a reconnect and a second command.
 * The two disposables and the secondTryConnect and secondSuccess flags carry this state between
 * the callbacks.
 */
package com.lanlelix.sig.device.reset

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.provider.Settings
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.ResetDeviceListChildN
import com.lanlelix.sig.bean.ResetDeviceScanBean
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.databinding.ActivityResetDeviceBinding
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.SortUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.scwang.smart.refresh.header.BezierRadarHeader
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNetwork
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Tapping a group header folds or unfolds it, and tapping a device row selects it and shows the
 * bottom toolbar with the identify and reset buttons.
 */
class ResetDeviceActivity : BaseActivity<ActivityResetDeviceBinding>() {

    /**
     * Length of the power-cycle countdown in startFirstTimer, counted in one-second ticks.
     */
    private val onOffCountDown: Long = 30
    /**
     * Holds the running write-retry timer from startWriteTimer, which is disposed as soon as the
     * matching reply bytes arrive.
     */
    private var writeByteDisposable: Disposable? = null

    /**
     * Set once okConnectReset has used its single automatic reconnect, so a second drop ends in
     * sendFail.
     */
    var secondTryConnect = false
    /**
     * Set when the final reset command succeeds, so the disconnect that follows is not treated as
     * a failure.
     */
    var secondSuccess = false

    private var identifyDialog: LoadingDialog? = null
    /**
     * Holds the power-cycle countdown; while it is still live, a disconnect in the first reset
     * connection is read as the device losing power.
     */
    var connectDialogDisposable: Disposable? = null
    var resetDialog: LoadingDialog? = null

    /**
     * 扫描过滤强度
     */
    private var scopeDb = 0

    private var resetDeviceAdapter: ResetDeviceAdapter? = null
    /**
     * Every stored mesh network, loaded once in initCreate; startScan matches their net keys
     * against each device's advertised service data to label it.
     */
    private var networkList: List<SigNetwork>? = null
    /**
     * Nodes of the current network, filled in the disconnect callback of initCreate; it stays
     * empty when there is no current network, so devices in group 1 then get no stored name.
     */
    private var netDeviceList: List<SigNode> = arrayListOf()
    /**
     * Unfiltered groups built from scan results; the adapter shows this list directly only when
     * scopeDb is 0.
     */
    val originalTitleNList: MutableList<ExpandTitleN> = arrayListOf()

    /**
     * Fold state per group key ("OtherNetWork" or "CurrentNetwork"); a missing key counts as
     * expanded.
     */
    private var mExpandTitleStatus: MutableMap<String, Boolean> = mutableMapOf()

    override fun createViewBinding(): ActivityResetDeviceBinding {
        return ActivityResetDeviceBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reset_device
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_RestoreFactory)
    }

    /**
     * addDevice is set here and cleared in onDestroy, so it is true exactly while this screen
     * exists.
     */
    override fun initCreate() {
        networkList = MeshNetworkDb.getDatabase().sigNetworkDao().selectAll()
        MainActivity.addDevice = true
        dismissReConnectView()
        //保证之前没扫描，先停止一下
        BleScannerManager.stopScan()
        // Any open GATT link is dropped first; netDeviceList is then reloaded inside the callback,
        // so it only has data after that disconnect finishes.
        BleGattManager.disconnect { //再次进入该界面时，断开连接,刷新页面再连接
            if (AppGlobalData.getCurrentSigNetwork() != null) {
                netDeviceList =
                    MeshNetworkDb.getSigNodeDbTransfer()
                        .selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
            }
        }


        resetDeviceAdapter = ResetDeviceAdapter(arrayListOf())
        resetDeviceAdapter?.setOnItemClickListener { adapter, _, position ->
            if (adapter.getItem(position) !is ResetDeviceListChildN) {
                val item = adapter.getItem(position) as ExpandTitleN
                // The map has no entry until a header is first tapped, and the default of true
                // means that first tap collapses the group.
                val expand = mExpandTitleStatus[item.expandId] ?: true
                val newExpand = !expand
                mExpandTitleStatus[item.expandId.toString()] = newExpand
                resetDeviceAdapter?.selectPosition = -1
                viewBinding.llResetDeviceBottomTool.visibility = View.GONE
                resetDeviceAdapter?.expandOrCollapse(position)
                return@setOnItemClickListener
            }
            val itemChild = adapter.getItem(position) as ResetDeviceListChildN
            // Rows for which isGateway2Node is true do nothing when tapped, unless
            // isBMSGateway2Node is also true.
            if (!DeviceManager.isGateway2Node(itemChild.resetDeviceScanBean.scannerBluetoothDevice.scannerNode?.deviceInfo!!)
                || DeviceManager.isBMSGateway2Node(itemChild.resetDeviceScanBean.scannerBluetoothDevice.scannerNode?.deviceInfo!!)
            ) {
                //找到选中
                BleScannerManager.stopScan()
                // Tapping the selected row again clears the selection and hides the toolbar;
                // tapping another row moves the selection there.
                if (resetDeviceAdapter!!.selectPosition == position) {
                    resetDeviceAdapter!!.selectPosition = -1
                    viewBinding.llResetDeviceBottomTool.visibility = View.GONE
                } else {
                    resetDeviceAdapter!!.selectPosition = position
                    viewBinding.llResetDeviceBottomTool.visibility = View.VISIBLE
                    // Identify is enabled for BMS gateway nodes, and otherwise only when the
                    // node's lightInfoList is not empty.
                    if (DeviceManager.isBMSGateway2Node(itemChild.resetDeviceScanBean.scannerBluetoothDevice.scannerNode?.deviceInfo!!)) {
                        viewBinding.tvIdentify.isClickable = true
                        viewBinding.tvIdentify.isEnabled = true
                        viewBinding.tvIdentify.alpha = 1f
                    } else {
                        if (ObjectUtils.isEmpty(itemChild.resetDeviceScanBean.scannerBluetoothDevice.scannerNode?.deviceInfo?.lightInfoList)) {
                            //没点的路灯
                            viewBinding.tvIdentify.isClickable = false
                            viewBinding.tvIdentify.isEnabled = false
                            viewBinding.tvIdentify.alpha = 0.3f
                        } else {
                            viewBinding.tvIdentify.isClickable = true
                            viewBinding.tvIdentify.isEnabled = true
                            viewBinding.tvIdentify.alpha = 1f
                        }
                    }
                }
                // Selecting a row stops scanning, so the pull-to-refresh spinner is closed here as
                // well.
                viewBinding.srlResetDevice.finishRefresh()

                resetDeviceAdapter!!.notifyDataSetChanged()
            }
        }
        viewBinding.rvResetDevice.layoutManager = LinearLayoutManager(this)
        viewBinding.rvResetDevice.adapter = resetDeviceAdapter
    }


    override fun setListener() {
        viewBinding.srlResetDevice.setRefreshHeader(
            BezierRadarHeader(this)
                .setEnableHorizontalDrag(true).setPrimaryColorId(R.color.theme_color)
        )
        // A pull to refresh only starts a scan when Bluetooth is on and GPS location is open;
        // otherwise it stops the spinner.
        viewBinding.srlResetDevice.setOnRefreshListener {


            if (!BluetoothUtil.isEnable()) {
                ToastUtils.showShort(getString(R.string.HY_BleOff))
                viewBinding.srlResetDevice.finishRefresh()
            } else {
                if (LocationUtil.isGpsLocationOpen()) {
                    resetDeviceAdapter?.selectPosition = -1
                    startScan()
                } else {
                    ToastUtils.showShort("GPS" + getString(R.string.HY_NotOpenLocationInfo))
                    viewBinding.srlResetDevice.finishRefresh()
                    // When location is off, the system location settings open, and
                    // onActivityResult starts a new refresh if they return RESULT_OK.
                    val intent = Intent()
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    startActivityForResult(intent, LOCATION_REQUEST_CODE)
                }

            }
        }
        // Starts the first scan as soon as the screen opens, through the same refresh listener.
        viewBinding.srlResetDevice.autoRefresh()

        // Reset runs only when the child provider reports a selection at index 0 or above.
        viewBinding.tvResetStart.setOnClickListener {
            if (resetDeviceAdapter?.resetDeviceChildProvider?.selectPosition != null
                && resetDeviceAdapter?.resetDeviceChildProvider?.selectPosition!! >= 0
            ) {
                resetDevice()
            }
        }
        viewBinding.tvIdentify.setOnClickListener {
            if (resetDeviceAdapter?.getSelectExpandDeviceListChildN()?.resetDeviceScanBean != null) {
                identifyDevice()
            }
        }

        // The threshold is applied both while dragging across intervals and when the drag ends.
        viewBinding.isbScanScope.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                refreshSeekBarScopeResult(seekBar.progress)
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                refreshSeekBarScopeResult(seekParams.progress)
            }
        }

    }

    /**
     * Converts the slider value to a threshold, updates its label and signal icon, clears the
     * selection, and filters the list again.
     */
    private fun refreshSeekBarScopeResult(progress: Int) {
        scopeDb = getScopeBySeekBar(progress)
        // A scopeDb of 0 means no filter, so it is shown as minus infinity rather than as 0 dB.
        viewBinding.tvScanScopeStr.text = if (scopeDb == 0) "-∞ dB" else "$scopeDb dB"
        viewBinding.ivScanScope.setImageResource(
            BluetoothUtil.getRssiImageByRssi(
                scopeDb
            )
        )
        resetDeviceAdapter?.selectPosition = -1
        viewBinding.llResetDeviceBottomTool.visibility = View.GONE
        refreshListWidthScope()
    }

    /**
     * With scopeDb 0 the adapter gets the stored list itself; otherwise it gets new group objects
     * that hold only children at or above the threshold.
     */
    private fun refreshListWidthScope() {
        if (scopeDb == 0) {
            resetDeviceAdapter?.setList(originalTitleNList)
        } else {
            // In filtered mode a group is left out when its unfiltered list is empty, but it is
            // kept with no children when none of its devices reach the threshold.
            val perfectList: MutableList<ExpandTitleN> = arrayListOf()
            if (!ObjectUtils.isEmpty(originalTitleNList)) {
                //其他网络的
                if (originalTitleNList[0].childNode != null && originalTitleNList[0].childNode!!.size > 0) {
                    val itemsWithScope: MutableList<BaseNode> = arrayListOf()
                    originalTitleNList[0].childNode!!.forEach {
                        val item = it as ResetDeviceListChildN
                        // A child passes when its last RSSI is greater than or equal to scopeDb;
                        // with a threshold of -60, a device at -55 stays and one at -70 is
                        // dropped.
                        if (item.resetDeviceScanBean.scannerBluetoothDevice.scanResult!!.rssi >= scopeDb) {
                            itemsWithScope.add(item)
                        }
                    }
                    val expand = ExpandTitleN(
                        itemsWithScope,
                        getString(R.string.HY_OtherNetwork),
                        "OtherNetWork"
                    )
                    // Each rebuilt header takes its fold state from mExpandTitleStatus, so
                    // filtering does not undo a fold the user made.
                    expand.isExpanded = mExpandTitleStatus["OtherNetWork"] ?: true
                    perfectList.add(expand)
                }
                //当前网络的
                if (originalTitleNList.size > 1 && originalTitleNList[1].childNode != null
                    && originalTitleNList[1].childNode!!.size > 0
                ) {
                    // Same filter for group 1, which only runs when the stored list has a second
                    // group with children.
                    val itemsWithScope: MutableList<BaseNode> = arrayListOf()

                    originalTitleNList[1].childNode!!.forEach {
                        val item = it as ResetDeviceListChildN
                        if (item.resetDeviceScanBean.scannerBluetoothDevice.scanResult!!.rssi >= scopeDb) {
                            itemsWithScope.add(item)
                        }
                    }
                    val expand = ExpandTitleN(
                        itemsWithScope,
                        getString(R.string.HY_CurrentNetwork),
                        "CurrentNetwork"
                    )
                    expand.isExpanded = mExpandTitleStatus["CurrentNetwork"] ?: true
                    perfectList.add(expand)
                }
            }
            resetDeviceAdapter?.setList(perfectList)
        }
    }

    /**
     * Scans for devices that advertise the mesh proxy service; each batch of results is merged
     * into originalTitleNList and then shown through the current RSSI filter.
     */
    private fun startScan() {
        viewBinding.llResetDeviceBottomTool.visibility =
            View.GONE

        BleScannerManager.startScanWidthUuids(object : BleScannerImp.BleScannerCallBack {
            override fun scannerResult(results: List<ScannerBluetoothDevice>) {
                // Both groups are created on the first batch, and their order is fixed: index 0
                // for type 0 devices and index 1 for all others.
                if (ObjectUtils.isEmpty(originalTitleNList)) {
                    originalTitleNList.add(
                        ExpandTitleN(
                            arrayListOf(),
                            getString(R.string.HY_OtherNetwork),
                            "OtherNetWork"
                        )
                    )
                    originalTitleNList.add(
                        ExpandTitleN(
                            arrayListOf(),
                            getString(R.string.HY_CurrentNetwork),
                            "CurrentNetwork"
                        )
                    )
                }
                // Fold state is copied onto the stored groups on every batch, because the
                // unfiltered list may be handed to the adapter as it is.
                originalTitleNList[0].isExpanded = mExpandTitleStatus["OtherNetWork"] ?: true
                originalTitleNList[1].isExpanded = mExpandTitleStatus["CurrentNetwork"] ?: true
                for (device in results) {
                    // Results without a parsed scannerNode are skipped.
                    if (device.scannerNode != null) {
                        // A deviceNetType of 0 puts the device in group 0; any other value puts it
                        // in group 1.
                        if (device.scannerNode!!.deviceNetType == 0) {
                            val resetDevice = ResetDeviceScanBean(device, "")

                            // The label starts empty, and the first stored network whose net key
                            // matches the device's service data gives its name plus a colon as
                            // dbName.
                            if (!networkList.isNullOrEmpty()) {
                                for (network in networkList!!) {
                                    if (network.netKeyBytes == null || network.netKeyBytes.isEmpty()) {
                                        network.netKey = network.netKey
                                    }
                                    if (MyApplication.getInstance().nrfMeshRepository.meshManagerApi.networkIdMatches(
                                            network.netKeyBytes,
                                            device.scannerNode?.serviceData
                                        )
                                    ) {
                                        resetDevice.dbName = network.name + ":"
                                        break
                                    }
                                }
                            }
                            // An earlier entry with the same scannerNode.mac is removed and the
                            // fresh one goes in at the top, so a MAC appears at most once in a
                            // group and always carries its latest scan result.
                            if (originalTitleNList[0].childNode!!.size > 0) {
                                for ((index, position) in originalTitleNList[0].childNode!!.withIndex()) {
                                    if ((position as ResetDeviceListChildN).resetDeviceScanBean.scannerBluetoothDevice.scannerNode!!.mac == device.scannerNode!!.mac) {
                                        originalTitleNList[0].childNode!!.removeAt(index)
                                        break
                                    }
                                }
                            }
                            originalTitleNList[0].childNode!!.add(
                                0,
                                ResetDeviceListChildN(
                                    resetDevice
                                )
                            )
                        } else {
                            // The stored node whose colon-free macAddress matches the scanned
                            // address gives the display name, and coverInNetwork is true when that
                            // node's roomId is 0.
                            var coverInNetwork = false
                            var name: String? = null
                            for (i in netDeviceList) {
                                if (i.macAddress == device.scanResult?.device?.address?.replace(
                                        ":",
                                        ""
                                    )
                                ) {
                                    name = i.name
                                    coverInNetwork = i.roomId == 0
                                    break
                                }
                            }
                            if (originalTitleNList[1].childNode!!.size > 0) {
                                for ((index, position) in originalTitleNList[1].childNode!!.withIndex()) {
                                    if ((position as ResetDeviceListChildN).resetDeviceScanBean.scannerBluetoothDevice.scannerNode!!.mac == device.scannerNode!!.mac) {
                                        originalTitleNList[1].childNode!!.removeAt(index)
                                        break
                                    }
                                }
                            }
                            // Devices with no matching stored node get an empty name and
                            // coverInNetwork stays false.
                            originalTitleNList[1].childNode!!.add(
                                0,
                                ResetDeviceListChildN(
                                    ResetDeviceScanBean(device, name ?: "", coverInNetwork)
                                )
                            )
                        }
                    }
                }

                // Each group is sorted again by SortUtil after the merge, so the insert-at-top
                // order only lasts until this point.
                if (originalTitleNList[0].childNode!!.size > 0) {
                    SortUtil.sortScanResetDevice(originalTitleNList[0].childNode)
                }
                if (originalTitleNList[1].childNode!!.size > 0) {
                    SortUtil.sortScanResetDevice(originalTitleNList[1].childNode)
                }
                // The filter is applied again after every batch so that new devices follow the
                // current threshold.
                refreshListWidthScope()
            }

            // When the scanner stops by itself, only the refresh spinner is closed; the merged
            // list stays on screen.
            override fun timeOutStopScan() {
                viewBinding.srlResetDevice.finishRefresh()
            }
        },
            arrayOf(BleGattManager.MESH_PROXY_UUID),
            8
        )
    }


    /**
     * Connects to the selected device, writes the identify bytes once, and closes the dialog
     * either when the success reply arrives or when the link drops.
     */
    fun identifyDevice() {
        viewBinding.srlResetDevice.finishRefresh()
        BleScannerManager.stopScan()
        val extendedBluetoothDevice =
            resetDeviceAdapter?.getSelectExpandDeviceListChildN()?.resetDeviceScanBean?.scannerBluetoothDevice
                ?: return
        // One dialog is created and then reused on later identifies, with its message set back to
        // connecting each time.
        if (identifyDialog == null) {
            identifyDialog = LoadingDialog(this, getString(R.string.HY_Connecting))
        } else {
            identifyDialog!!.setMsg(getString(R.string.HY_Connecting))
        }
        identifyDialog!!.show()

        BleGattManager.connectDevice(
            GattAndConnectBean(
                resetDeviceAdapter?.getSelectExpandDeviceListChildN()?.resetDeviceScanBean!!.scannerBluetoothDevice,
                BleGattManager.RESET_NOTIFY_UUID,
                object : BleGattImp.ConnectDeviceCallBack {
                    override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                        // The identify write has no retry timer, unlike the reset commands, so one
                        // unanswered write leaves the dialog open until the link drops.
                        BleGattManager.writeToLastDevice(
                            BleGattManager.RESET_WRITE_UUID,
                            SendMessageUtil.getIdentify()
                        )
                        runOnUiThread {
                            if (identifyDialog != null) {
                                identifyDialog!!.setMsg(getString(R.string.HY_InIdentify))
                            }
                        }
                    }

                    override fun connectFail(
                        extendedDevice: ScannerBluetoothDevice,
                        mac: String
                    ) {
                        ToastUtils.showShort(getString(R.string.HY_ConnectFail))
                        runOnUiThread { identifyDialog?.dismiss() }
                    }

                    // Replies other than the identify success bytes are ignored; a success
                    // disconnects first and shows the toast after the disconnect completes.
                    override fun receiveData(gatt: BluetoothGatt, datas: ByteArray) {
                        if (datas.contentEquals(SendMessageUtil.getSuccessIdentifyByte())) {
                            BleGattManager.disconnect {
                                runOnUiThread {
                                    identifyDialog?.dismiss()
                                    ToastUtils.showShort(getString(R.string.HY_Identify) + getString(R.string.HY_Success))
                                }
                            }
                        }


                    }

                    // Any drop closes the dialog, including the one requested after a successful
                    // identify.
                    override fun disConnected(isUserDisconnect: Boolean, status: Int) {
                        runOnUiThread {
                            identifyDialog?.dismiss()
                        }
                    }
                }

            )
        )

    }

    /**
     * 点击重置动作
     */
    private fun resetDevice() {
        // First stage of a reset: connect, write a command, and branch on the reply to either
        // finish at once or start the power-cycle wait.
        val extendedBluetoothDevice =
            resetDeviceAdapter?.getSelectExpandDeviceListChildN()?.resetDeviceScanBean?.scannerBluetoothDevice
                ?: return
        // The dismiss listener is set only once, and every dismissal, including those from
        // successReset and sendFail, cancels the countdown and disconnects.
        if (resetDialog == null) {
            resetDialog = LoadingDialog(this, getString(R.string.HY_ResetDevice))
            resetDialog!!.setOnDismissListener {
                connectDialogDisposable?.dispose()
                BleGattManager.disconnect {}
            }
        }
        resetDialog!!.show()
        resetDialog!!.setMsg(getString(R.string.HY_Connecting))

        BleGattManager.connectDevice(
            GattAndConnectBean(
                resetDeviceAdapter?.getSelectExpandDeviceListChildN()?.resetDeviceScanBean!!.scannerBluetoothDevice,
                BleGattManager.RESET_NOTIFY_UUID,
                object : BleGattImp.ConnectDeviceCallBack {
                    override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                        LogUtil.i("第一次连接 connectedAndServicesSuccess")
                        // Nodes with deviceNetType 2 get resetOtaCommand, which can finish the
                        // reset on this connection; all others get flickerCommand, which starts
                        // the power-cycle stage.
                        if (resetDeviceAdapter?.getSelectExpandDeviceListChildN()?.resetDeviceScanBean!!.scannerBluetoothDevice.scannerNode != null
                            && resetDeviceAdapter?.getSelectExpandDeviceListChildN()?.resetDeviceScanBean!!.scannerBluetoothDevice.scannerNode!!.deviceNetType == 2
                        ) {
                            startWriteTimer(BleGattManager.resetOtaCommand)
                        } else {
                            startWriteTimer(BleGattManager.flickerCommand)
                        }
                    }

                    override fun connectFail(
                        extendedDevice: ScannerBluetoothDevice,
                        mac: String
                    ) {
                      sendFail()
                    }

                    // The reply that arrives decides the path, and either known reply stops the
                    // write retries before anything else.
                    override fun receiveData(gatt: BluetoothGatt, datas: ByteArray) {
                        // The flicker reply starts the countdown, during which the user must cut
                        // the device's power.
                        if (datas.contentEquals(BleGattManager.flickerCommandSuccess)) {
                            writeByteDisposable?.dispose()
                            startFirstTimer()
                        } else if (datas.contentEquals(BleGattManager.resetOtaCommandSuccess)) {
                            writeByteDisposable?.dispose()
                            runOnUiThread {
                                resetDialog?.dismiss()
                                SimpleTipDialog(
                                    this@ResetDeviceActivity as Activity, getString(
                                        R.string.HY_AbnormalDeviceRestInfo
                                    )
                                )
                                    .setOkOnClickListener {
                                        BleGattManager.disconnect {
                                            runOnUiThread {
                                                successReset(
                                                    gatt.device.address.uppercase()
                                                )
                                            }
                                        }
                                    }.show()
                            }
                        }
                    }

                    // A disconnect only matters while the countdown is live; it is read as the
                    // power cut, and the countdown is stopped so that it cannot call sendFail
                    // later.
                    override fun disConnected(isUserDisconnect: Boolean, status: Int) {
                        if (connectDialogDisposable != null && !connectDialogDisposable!!.isDisposed) {
                            connectDialogDisposable?.dispose()
                            runOnUiThread { resetDialog?.setMsg(getString(R.string.HY_BleSearching)) }
                            // The uppercase address from the first scan is searched for again,
                            // since the device must come back after power returns.
                            val mac =
                                resetDeviceAdapter?.getSelectExpandDeviceListChildN()?.resetDeviceScanBean!!.scannerBluetoothDevice.scanResult!!.device.address.uppercase()
                            BleScannerManager.startScanWidthMac(mac,
                                object : BleScannerImp.BleScannerCallBack {
                                    // If the scan times out without finding the device, the reset
                                    // fails.
                                    override fun timeOutStopScan() {
                                        sendFail()
                                    }

                                    override fun scannerResult(results: List<ScannerBluetoothDevice>) {
                                        for (device in results) {
                                            // The match uses the uppercase address taken above, so
                                            // it depends on the scanner reporting addresses in
                                            // uppercase.
                                            if (mac == device.scanResult!!.device.address) {
                                                connectDialogDisposable?.dispose()
                                                resetDialog!!.setMsg(getString(R.string.HY_Connecting))
                                                //找到设备了
                                                secondTryConnect = false
                                                secondSuccess = false
                                                // Both flags are cleared before the second
                                                // connection so that okConnectReset starts with its
                                                // single retry unused.
                                                okConnectReset(device)
                                                break
                                            }
                                        }
                                    }
                                })
                        }

                    }
                }

            )
        )

    }

    /**
     * Second stage of a reset: connect to the device found again, write resetCommand, and on a
     * drop before success reconnect once before giving up.
     */
    fun okConnectReset(dev: ScannerBluetoothDevice) {
        BleGattManager.connectDevice(
            GattAndConnectBean(
                dev,
                BleGattManager.RESET_NOTIFY_UUID,
                object : BleGattImp.ConnectDeviceCallBack {
                    override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                        LogUtil.i("主动断开电源后再连接 connectedAndServicesSuccess")
                        runOnUiThread { resetDialog?.setMsg(getString(R.string.HY_StartResetting)) }
                        // The reset command is written 1.5 seconds after the services are ready,
                        // through its own retry timer.
                        Observable.timer(1500, TimeUnit.MILLISECONDS)
                            .subscribe(object : Observer<Any> {
                                override fun onSubscribe(d: Disposable) {}
                                override fun onNext(t: Any) {
                                    startWriteTimer(BleGattManager.resetCommand)
                                }

                                override fun onError(e: Throwable) {}
                                override fun onComplete() {}
                            })

                    }

                    override fun connectFail(
                        extendedDevice: ScannerBluetoothDevice,
                        mac: String
                    ) {
                       sendFail()
                    }

                    // Other replies are ignored; the success reply stops the retries and marks
                    // success before disconnecting, so the drop that follows is not taken as a
                    // failure.
                    override fun receiveData(gatt: BluetoothGatt, datas: ByteArray) {
                        if (datas.contentEquals(BleGattManager.resetCommandSuccess)) {
                            writeByteDisposable?.dispose()
                            secondSuccess = true
                            BleGattManager.disconnect {
                                runOnUiThread {
                                    successReset(gatt.device.address.uppercase())
                                }
                            }
                        }
                    }

                    // A drop before success stops the write retries; the first drop leads to one
                    // reconnect and the second leads to sendFail.
                    override fun disConnected(isUserDisconnect: Boolean, status: Int) {
                        if (!secondSuccess) {
                            writeByteDisposable?.dispose()
                            if (!secondTryConnect) {
                                secondTryConnect = true
                                // The reconnect starts only after the disconnect callback, so the
                                // old link is closed before okConnectReset opens a new one.
                                BleGattManager.disconnect {

                                    okConnectReset(dev)
                                }
                                LogUtil.i("第二条指令发送失败再次尝试连接发送")
                            } else {
                                sendFail()
                            }
                        }

                    }
                }

            )
        )
    }


    /**
     * 如果该设备重置后还在这个网络里，先删掉
     */
    private fun deleteFromNetworkIfPresent(
        mac: String
    ) {
        // Stored macAddress has no colons, so they are removed from the MAC first. With no current
        // network nothing is deleted.
        val netInDevice: List<SigNode>? =
            AppGlobalData.getCurrentSigNetwork()?.let {
                MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndMacAddress(
                    it.nid,
                    mac.replace(":", "")
                )
            }
        // Every stored node matching the MAC in the current network is deleted, not only the
        // first.
        if (netInDevice != null && netInDevice.isNotEmpty()) { //已经存在该设备在这个网络里了
            for (sigNode in netInDevice) {
                LogUtil.i("覆盖入网设备：" + sigNode.macAddress)
                DbDataUtil.deleteNode(sigNode, null)
            }
        }
    }

    /**
     * Runs on the UI thread once the reset is confirmed: it removes the device from the current
     * network's database, drops its row, and reports RESULT_OK.
     */
    private fun successReset(
        mac: String
    ) {
        // Set again here because the OTA path reaches successReset without going through
        // okConnectReset.
        secondSuccess = true
        deleteFromNetworkIfPresent(mac)
        resetSuccessRefreshUi()
        //设备重置成功

        viewBinding.llResetDeviceBottomTool.visibility =
            View.GONE
        ToastUtils.showShort(getString(R.string.HY_Success))
        LogUtil.d("复位成功")
        setResult(RESULT_OK)
        // Dismissing also fires the listener set in resetDevice, which disconnects again and
        // cancels the countdown.
        resetDialog?.dismiss()
    }

    /**
     * Removes the selected device from the stored groups, since a device that was just reset no
     * longer appears as it did in the scan.
     */
    private fun resetSuccessRefreshUi() {
        if (resetDeviceAdapter == null) {
            return
        }
        // With no selection there is no row to remove, so the list is left as it is.
        if (resetDeviceAdapter?.selectPosition == -1) {
            return
        }

        //复位的时候，直接删掉自己的ui,因为复位完设备会立马搜不到已经
        val selectDevice = resetDeviceAdapter?.getSelectExpandDeviceListChildN()
        if (selectDevice != null) {
            // The labeled break stops both loops after the first equal child is removed, which
            // also avoids changing a list while it is being iterated.
            loop@ for (expand in originalTitleNList) {
                if (expand.childNode != null) {
                    for (childN in expand.childNode!!) {
                        if (selectDevice == childN as ResetDeviceListChildN) {
                            expand.childNode!!.remove(childN)
                            break@loop
                        }
                    }
                }
            }
        }
        resetDeviceAdapter!!.resetDeviceChildProvider!!.selectPosition = -1
        // The adapter gets the full stored list here, without the RSSI filter, until the slider
        // moves or the next scan batch arrives.
        resetDeviceAdapter!!.setList(originalTitleNList)
    }

    /**
     * Writes a command and retries it until a reply stops the timer: ticks 0, 1 and 2 come at 0, 3
     * and 6 seconds.
     */
    fun startWriteTimer(writeByte: ByteArray) {
        // Only one write timer runs at a time, so starting a new command cancels the retries for
        // the old one.
        writeByteDisposable?.dispose()
        Observable.intervalRange(0, 3, 0, 3, TimeUnit.SECONDS)
            .compose(SchedulerTransformer.transformer()).compose(bindToLifecycle<Long>())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    writeByteDisposable = d
                }

                override fun onNext(aLong: Any) {
                    // Ticks 0 and 1 each write the command and tick 2 calls sendFail, so two
                    // unanswered writes end in failure after 6 seconds.
                    if (aLong as Long > 1) {
                        //写入俩次都没应答显示失败
                        LogUtil.i("写入俩次都没应答显示失败")
                        sendFail()
                    } else {
                        LogUtil.i("发一次指令")
                        BleGattManager.writeToLastDevice(
                            BleGattManager.RESET_WRITE_UUID,
                            writeByte
                        )
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }


    /**
     * Counts down while the user cycles the device's power; a disconnect in resetDevice stops it,
     * and otherwise sendFail runs when it ends.
     */
    private fun startFirstTimer() {
        connectDialogDisposable?.dispose()
        // The range emits the values 0 to 29, one per second, starting at once.
        Observable.intervalRange(0, onOffCountDown, 0, 1, TimeUnit.SECONDS)
            .compose(SchedulerTransformer.transformer()).compose(bindToLifecycle<Long>())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    connectDialogDisposable = d
                }

                override fun onNext(aLong: Any) {
                    // The last tick, 29, fails the reset; before it, tick n shows 30 - n seconds,
                    // so the message counts down from 30s to 2s.
                    if (aLong as Long == onOffCountDown - 1) {
                        LogUtil.i("定时器调用 sendFail")
                        sendFail()
                    } else {
                        resetDialog?.setMsg(getString(R.string.HY_ResetRepowerInfo) + "\n" + (onOffCountDown - aLong).toString() + "s")
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Ends any reset stage: it shows a retry prompt and stops scanning, the link, both timers and
     * the dialog.
     */
    fun sendFail() {
        LogUtil.i("调用 sendFail ")
        runOnUiThread {
            //设备重置失败！
            if (!isFinishing) {
                SimpleTipDialog(
                    this as Activity, getString(R.string.HY_SyncFailRetry)
                ).setOkOnClickListener {
                    viewBinding.srlResetDevice.autoRefresh()
                }.show()
            }
            BleScannerManager.stopScan()
            // The disconnect and the dismiss both run even when no connection or dialog is active.
            BleGattManager.disconnect { }
            writeByteDisposable?.dispose()
            connectDialogDisposable?.dispose()
            resetDialog?.dismiss()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A new scan starts only when the location settings screen returns RESULT_OK; other
        // results leave the list as it is.
        if (requestCode == LOCATION_REQUEST_CODE && resultCode == RESULT_OK) {
            viewBinding.srlResetDevice.autoRefresh()
        }
    }

    /**
     * Clears the screen's BLE state on exit: the dialog, the scan, the link and the addDevice
     * flag.
     */
    override fun onDestroy() {
        resetDialog?.dismiss()
        MainActivity.addDevice = false
        BleScannerManager.stopScan()
        // MainConnectMeshEvent is posted only after the disconnect finishes, so the link of this
        // screen is closed by the time the event arrives.
        BleGattManager.disconnect {
            RxBus.send(MainConnectMeshEvent())
        }
        LogUtil.i("ResetDeviceActivity : onDestroy")
        super.onDestroy()

    }

    /**
     * A slider value of 0 turns the filter off; any other value p becomes p - 100 dB, so 40 gives
     * -60 dB.
     */
    private fun getScopeBySeekBar(progress: Int): Int {
        return if (progress == 0) 0 else progress - 100
    }

}
