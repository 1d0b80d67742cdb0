package com.lanlelix.sig.dfu

import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.graphics.Paint
import android.os.ParcelUuid
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import com.galrabex.novel.rx.transformer.DialogTransformer
import com.google.gson.reflect.TypeToken
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.LocalFileCacheBean
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.bean.event.OtaSdkErrorEvent
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.http.BootloaderFile
import com.lanlelix.sig.bean.http.NCSBootloaderFile
import com.lanlelix.sig.bean.http.NCSOtaFile
import com.lanlelix.sig.bean.http.OtaFile
import com.lanlelix.sig.bean.http.OtaListBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigRespBean
import com.lanlelix.sig.databinding.ActivityNeedDfuDeviceBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.CompileTimeReceive
import com.lanlelix.sig.http.NCSHttpClient
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.DownManager
import com.lanlelix.sig.util.FileProvider7
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.NCSAllConfigCache
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.ZipPackage
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.scwang.smart.refresh.header.BezierRadarHeader
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.runtime.mcumgr.McuMgrCallback
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.FirmwareUpgradeCallback
import io.runtime.mcumgr.dfu.FirmwareUpgradeController
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager.State.CONFIRM
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager.State.NONE
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager.State.RESET
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager.State.TEST
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager.State.UPLOAD
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager.State.VALIDATE
import io.runtime.mcumgr.dfu.mcuboot.model.ImageSet
import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.managers.DefaultManager
import io.runtime.mcumgr.managers.ImageManager
import io.runtime.mcumgr.response.dflt.McuMgrOsResponse
import io.runtime.mcumgr.response.img.McuMgrImageResponse
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse
import io.runtime.mcumgr.transfer.UploadCallback
import java.io.File
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode
import zlc.season.rxdownload4.file

class NeedDfuDeviceActivity : BaseActivity<ActivityNeedDfuDeviceBinding>() {

    companion object {
        /**
         * Companion values are shared by every instance of this activity and outlive any single
         * one. onDestroy resets them, so the next instance starts clean.
         */
        var otaSuccessResetDataUnicast: Int = 0

        /**
         * 保存要OTA的节点的sequenceNo
         */
        var sequenceNo: Int = 0

        /**
         * 标识是否正在OTA配网
         */
        var otaProvisioning: Boolean = false

        /**
         * Raised in enterDfuModel just before the proxy connection. A CompileTimeReceive on RxBus
         * only leads to sendEnterOrder while it is true, and the handler clears it first, so a
         * second reply sends nothing.
         */
        var isQuerySeq: Boolean = false
    }

    /**
     * Created on the first identify tap and reused afterwards, with its text reset to the
     * connecting message on each tap.
     */
    internal var mIdentifyDialog: LoadingDialog? = null
    /**
     * Built once by updateDeviceList. Its data holds ExpandTitleN groups and, when a group is
     * expanded, that group's ExpandOtaDeviceChildN rows.
     */
    var dfuAdapter: DfuNodeAdapter? = null
    /**
     * Firmware catalogue read from AppGlobalData in initCreate. updateDeviceList, startDfu and
     * startNCSOTA dereference it with !!, so it must be non-null before the list is built or an
     * upgrade starts.
     */
    var otaListBean: OtaListBean? = null

    /**
     * Progress-ring dialog created on demand by the start paths. The Nordic listener writes
     * percent into it, and the configuration writer uses its max and progress as a counter of
     * acknowledged commands.
     */
    internal var otaDialog: CircleProgressDialog? = null
    /**
     * Text-only loading dialog reused across steps. Each stage (download, entering OTA mode,
     * mcumgr states, upload percentage) rewrites its message instead of opening a new dialog.
     */
    internal var tipDialog: LoadingDialog? = null
    /**
     * Allows one automatic restart of startDfu after a Nordic DFU error. upgradeError sets it
     * after that restart, so the next error shows the failure dialog, and enterDfuModel clears it
     * when an OTA-mode device is picked.
     */
    internal var isRetryOta: Boolean = false // 是否自动重试
    /**
     * In the Nordic path sdkOta sets it from the archive path: saveFileNamePath gives 1 and
     * saveBootFileNamePath gives 0, and onDfuCompleted chains the application image while it is 0.
     * In the NCS path startNCSOTA sets 1 while the bootloader is flashed and startNCSImageUpgrade
     * sets 0, and mNCSFirmwareUpgradeCallback reads the value to decide whether a reset scan
     * follows.
     */
    internal var enterOtaType: Int = 0 // 0 是 引导 ota  ,1 是普通ota
    /**
     * Local path of the application archive. enterDfuModel returns at once while it is empty, and
     * sdkOta compares its argument against it to choose the mode.
     */
    internal var saveFileNamePath = ""
    /**
     * Path of the decrypted bootloader archive written by startBootOta. sdkOta's comparison and
     * the NCS bootloader methods read it back.
     */
    internal var saveBootFileNamePath = ""
    /**
     * Address given to DfuServiceInitiator. startDfu shows the failure dialog instead of running
     * while it is empty.
     */
    internal var otaIngMac = ""                          // ota正在进行的设备MAC
    /**
     * Disposed before a new acknowledgement delay is scheduled and when a reply forces the command
     * queue to restart, so a stale delay cannot send a command.
     */
    internal var delayMillisDisposable: Disposable? = null
    /**
     * The row the user picked. Most flows dereference it with !!, and the bottom bar with the
     * upgrade buttons is visible only while a row is selected.
     */
    internal var selectDevice: ExpandOtaDeviceChildN? = null //选择要升级的设备

    /**
     * Starts as the default company-id constant and is switched to a second constant when the
     * app's package name matches the one tested in initCreate.
     */
    private var appCompanyId = DeviceManager.HYTRONIK_COMPANY_ID

    /**
     * Created by startNCSOTA only when none exists and replaced after the post-bootloader rescan.
     * It is released on success, before each new upgrade click and in onDestroy.
     */
    private var bleTransport: McuMgrBleTransport? = null // NCSOTA的连接器
    private var imageManager: ImageManager? = null //NCSOTA的固件管理者，发送各种ota命令
    /**
     * Kept so the reset response can reach the transporter and attach the reset observer.
     */
    private var defaultManager: DefaultManager? = null
    /**
     * Replaced on every successful erase. Its start() drives the upload, test and reset states
     * that mNCSFirmwareUpgradeCallback reports.
     */
    private var dfuManager: FirmwareUpgradeManager? = null
    /**
     * Captured in onUpgradeStarted so onDestroy can cancel an upgrade that is still in progress.
     */
    private var dfuController: FirmwareUpgradeController? = null
    /**
     * Enter-OTA mode last written by sendEnterOrder, either 0 or 2. onDfuCompleted rescans for the
     * node by MAC only when it is 2 and the network tab is showing.
     */
    private var currentUpdateType: Int = 0 // 当前模式OTA
    /**
     * Limits automatic re-provisioning after a failed step 1 to one attempt. A successful step 2
     * clears it.
     */
    private var isAutoRetryAdd: Boolean = false //是否已经自动重试过了
    /**
     * Counts reconnects while configuration is written. With MAX_CONNECT_COUNT at 1, the first
     * disconnect triggers one reconnect and the next shows the retry dialog. A successful
     * connection resets it to 0.
     */
    private var retryConnectCount: Int = 0
    /**
     * Number of resends of the current queue head since its last acknowledgement. It is reset by
     * an acknowledgement and by initNCSConfigCode.
     */
    private var retrySendCodeCount: Int = 0
    private val MAX_CONNECT_COUNT = 1
    /**
     * An unacknowledged command is written once, then resent up to this many times, SEND_TIMEOUT
     * apart. That gives writes at 0, 5, 10 and 15 seconds and the retry dialog at 20 seconds.
     */
    private val MAX_SEND_CODE_COUNT = 3
    /**
     * Milliseconds that sendUpgradeCode waits for an acknowledgement before it resends the queue
     * head.
     */
    private val SEND_TIMEOUT = 5000L
    /**
     * Outgoing configuration commands in send order. Index 0 is the command awaiting an
     * acknowledgement, and receiveData removes it only when a reply acknowledges it.
     */
    private val upgradeConfigCodeList: MutableList<ByteArray> = ArrayList()

    /**
     * MACs of nodes whose configuration was just rewritten. sendUpgradeCode adds each one before
     * starting its ten-second timer.
     */
    var macFilters: MutableList<String> = mutableListOf()
    var macFilterDisposables = CompositeDisposable()
    private var writeByteDisposable: Disposable? = null
    private var enterOtaDisposable: Disposable? = null
    /**
     * True from the start of either engine's upload until completion, failure or cancel. onKeyDown
     * swallows the back key while it is set.
     */
    private var isUpgrade: Boolean = false
    /**
     * Float values keyed by an integer. When the reply to the queue head equals one specific
     * value, receiveData turns each entry into a seven-byte command placed at the front of the
     * queue.
     */
    val currentDeltas = mutableMapOf<Int, Float?>()
    // <公司id，ncs配置list>
    private var mProductConfigList: Map<Int, List<NCSMngProductConfigBean>>? = null

    /**
     * Log tag shared by all mcumgr-related log lines.
     */
    internal val NCSTAG = "NCS OTA"

    override fun onTitleText(): String {
        return getString(R.string.HY_NeedUpdateDevice)
    }

    override fun createViewBinding(): ActivityNeedDfuDeviceBinding {
        return ActivityNeedDfuDeviceBinding.inflate(layoutInflater)
    }


    // Progress listener for the Nordic DFU library upgrade
    private val dfuProgressListener = object : DfuProgressListenerAdapter() {

        // Marks the upload as running, so the back key stays blocked until completion or error.
        override fun onDfuProcessStarting(deviceAddress: String) {
            super.onDfuProcessStarting(deviceAddress)
            isUpgrade=true
        }
        
        override fun onProgressChanged(
            deviceAddress: String,
            percent: Int,
            speed: Float,
            avgSpeed: Float,
            currentPart: Int,
            partsTotal: Int
        ) {
            super.onProgressChanged(
                deviceAddress,
                percent,
                speed,
                avgSpeed,
                currentPart,
                partsTotal
            )
            LogUtil.i("deviceAddress:$deviceAddress  percent:$percent  speed:$speed  avgSpeed:$avgSpeed  currentPart:$currentPart  partsTotal:$partsTotal")
            otaDialog?.progress = percent
            // The remaining-time estimate starts only after 5% and needs a positive average speed,
            // so the division never divides by zero. For example, percent 40 with avgSpeed 12.0
            // gives (100 - 40) / 12 = 5, shown as "5s".
            if (percent > 5 && avgSpeed >0) {
                val total = (100 - percent) / avgSpeed
                // In this engine enterOtaType 0 marks the bootloader archive, so that label gets a
                // prefix.
                var msg = if (enterOtaType == 0) {
                    "bootLoader " + getString(R.string.HY_UploadingOTA)
                } else {
                    getString(R.string.HY_UploadingOTA)
                }
                otaDialog?.setMessage(msg + "...\n" + total.toInt() + "s")
            }
        }

        // Every library error goes to upgradeError, which restarts startDfu once before giving up.
        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            super.onError(deviceAddress, error, errorType, message)
            LogUtil.e("ota失败：${message}")
            upgradeError()
        }

        // Completion of either archive. After the bootloader (enterOtaType 0) the application
        // archive at saveFileNamePath starts at once on the same otaIngMac, and the method returns
        // before any list refresh.
        override fun onDfuCompleted(deviceAddress: String) {
            super.onDfuCompleted(deviceAddress)
            isUpgrade=false
            otaDialog!!.dismiss()
            if (enterOtaType == 0) {   // 1.先进入BootLoader 2.进入OTA
                sdkOta(saveFileNamePath)
                return
            }
            // When the node entered OTA mode with mode 2 from the network tab, its stored MAC is
            // scanned for (duration 20) with OtaSuccessScanCallback. In every other case the
            // device list is rebuilt.
            if (currentUpdateType==2 && viewBinding.btsllNeedDfuDevice.getSelectPosition()==0){
                tipDialog?.show()
                tipDialog?.setMsg(getString(R.string.HY_Setting))
                val macStr: String = StringUtil.addressToBleMac(selectDevice?.sigNode?.macAddress!!).uppercase()
                BleScannerManager.startScanWidthMac(macStr, OtaSuccessScanCallback(macStr,this@NeedDfuDeviceActivity), 20)
            }else{
                updateDeviceList()
            }
        }
    }

    /**
     * Receives FirmwareUpgradeManager events for both the NCS bootloader and application images.
     * Dialog changes are posted through runOnUiThread, while flags such as isUpgrade are set
     * directly on the calling thread.
     */
    private val mNCSFirmwareUpgradeCallback = object : FirmwareUpgradeCallback<FirmwareUpgradeManager.State> {
        override fun onUpgradeStarted(controller: FirmwareUpgradeController) {
            // Stored so onDestroy can cancel a running upgrade.
            dfuController = controller
            isUpgrade=true
            LogUtils.d(NCSTAG, "onUpgradeStarted",dfuController!!.isInProgress)
        }

        override fun onStateChanged(prevState: FirmwareUpgradeManager.State?, newState: FirmwareUpgradeManager.State?) {
            LogUtils.d(NCSTAG, "onStateChanged", prevState?.name, newState?.name)
            runOnUiThread {
                // Each manager state only changes the loading dialog's text. Null and NONE leave
                // it as it is.
                when (newState) {
                    null, NONE -> {

                    }
                    VALIDATE -> tipDialog?.setMsg(getString(R.string.HY_OTAVAlidate))
                    UPLOAD -> tipDialog?.setMsg(getString(R.string.HY_OTAUploading))
                    TEST -> tipDialog?.setMsg(getString(R.string.HY_OTATesting))
                    RESET -> tipDialog?.setMsg(getString(R.string.HY_OTAReseting))
                    CONFIRM -> tipDialog?.setMsg(getString(R.string.HY_OTAConfirm))
                }
            }
        }

        override fun onUploadProgressChanged(bytesSent: Int, imageSize: Int, timestamp: Long) {
            runOnUiThread {
                // The percentage is computed in floats and truncated: 51200 of 204800 bytes gives
                // 25. Here enterOtaType 1 means the bootloader is being flashed, so that label
                // gets a prefix.
                var percent: Int = (bytesSent * 100f / imageSize).toInt()
                if (enterOtaType == 1) {
                    tipDialog?.setMsg(percent.toString() + "%\n" + "Bootloader " + getString(R.string.HY_OTAUploading))
                } else {
                    tipDialog?.setMsg(percent.toString() + "%\n" + getString(R.string.HY_OTAUploading))
                }
            }
            LogUtils.d(NCSTAG, "onUploadProgressChanged", bytesSent, imageSize, timestamp)
        }

        override fun onUpgradeCompleted() {
            LogUtils.d(NCSTAG, "onUpgradeCompleted")
            // Bootloader finished: the mode flips to 0, and checkOTADeviceResetState scans for the
            // same device for up to 60. It then sends the application image over a new transport.
            if (enterOtaType == 1) {
                enterOtaType = 0
                runOnUiThread {
                    tipDialog?.setMsg(getString(R.string.HY_OTAReseting))
                    checkOTADeviceResetState()
                }
            } else {
                runOnUiThread {
                    tipDialog?.setMsg(getString(R.string.HY_Success))
                    tipDialog?.dismiss()
                    otaDialog?.dismiss()
                    isUpgrade=false
                    // On the network tab the node's unicast is remembered for the provisioning
                    // callback, and the file's software version is stored as the node's
                    // productVersion. updateDeviceList needs productVersion to be lower, so this
                    // firmware is no longer offered.
                    if (viewBinding.btsllNeedDfuDevice.getSelectPosition()==0){
                        otaSuccessResetDataUnicast = selectDevice!!.sigNode!!.unicast
                        selectDevice!!.sigNode!!.productVersion = selectDevice!!.otaFile!!.softwareVersion.toInt()
                        MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(selectDevice!!.sigNode,hashMapOf("productVersion" to selectDevice!!.sigNode!!.productVersion))
                    }

                    // The transport and managers are dropped, so the next upgrade builds fresh
                    // ones for whichever device is picked.
                    bleTransport?.release()
                    bleTransport = null
                    imageManager = null
                    dfuManager = null
                    dfuController = null
                    // The list refresh and the main-fragment event fire only after the user
                    // confirms the completion dialog.
                    SimpleTipDialog(this@NeedDfuDeviceActivity,getString(R.string.HY_CompletedOTA)).setOkOnClickListener{
                        RxBus.send(UpdateMainFragmentEvent())
                        updateDeviceList()
                    }.show()
                }
            }
        }

        // Cancel and failure both clear isUpgrade and show the NCS error dialog, with codes 400
        // and 002. The failure text carries the state name, plus the exception message when there
        // is one.
        override fun onUpgradeCanceled(state: FirmwareUpgradeManager.State?) {
            isUpgrade=false
            LogUtils.d(NCSTAG, "onUpgradeCanceled", state?.name)
            showNCSOtaErrorDialog("400", getString(R.string.HY_OTACancel))
        }

        override fun onUpgradeFailed(state: FirmwareUpgradeManager.State?, error: McuMgrException?) {
            error?.printStackTrace()
            isUpgrade=false
            var errorString = "state:" + state?.name
            if (error != null) {
                errorString += " error:" + error.message
            }
            showNCSOtaErrorDialog("002", errorString)
        }
    }

    /**
     * Passed to imageUpload by startNCSBootUpload. Completion chains into uploadConfirm, which
     * confirms the uploaded image.
     */
    private val mUploadCallback = object : UploadCallback {
        override fun onUploadProgressChanged(current: Int, total: Int, timestamp: Long) {
            runOnUiThread {
                // Same truncated percentage as the firmware callback, always labelled as a
                // bootloader upload.
                var percent: Int = (current * 100f / total).toInt()
                tipDialog?.setMsg(percent.toString() + "%\n" + "Bootloader " + getString(R.string.HY_OTAUploading))
            }
            LogUtils.d(NCSTAG, "onUploadProgressChanged", current, total, timestamp)
        }

        override fun onUploadFailed(error: McuMgrException) {
            error.printStackTrace()
            isUpgrade=false
            showNCSOtaErrorDialog("003", "Upload Error:" + error.message)
        }

        // A cancelled upload only clears the flag and logs; no dialog is dismissed or shown.
        override fun onUploadCanceled() {
            isUpgrade=false
            LogUtils.d(NCSTAG, "onUploadCanceled")
        }

        override fun onUploadCompleted() {
            uploadConfirm()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_need_dfu_device
    }

    /**
     * Setup runs only when a current network exists; otherwise the activity finishes at once.
     * Scanning and any GATT link are stopped before this screen starts its own scans.
     */
    override fun initCreate() {
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            finish()
            return
        }
        viewBinding.tvFirmwareVersion.paintFlags =
            viewBinding.tvFirmwareVersion.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // One package name switches appCompanyId to the other company-id constant; every other
        // package keeps the default.
        when (AppUtils.getAppPackageName()) {
            "com.purelighting.sig" -> {
                appCompanyId = DeviceManager.PURE_UVC_COMPANY_ID
            }
        }
        // Tab position 0 is the current network and position 1 is nearby devices. The rest of the
        // class branches on getSelectPosition with these two values.
        viewBinding.btsllNeedDfuDevice.setArrStr(arrayOf(getString(R.string.HY_CurrentNetwork), getString(R.string.HY_NearUpdateDevice)))
        viewBinding.srlDfuDevice.setRefreshHeader(BezierRadarHeader(this).setEnableHorizontalDrag(true).setPrimaryColorId(R.color.theme_color))

        // Raised for the life of this screen; onDestroy lowers it again with setAddDevice(false).
        MainActivity.addDevice = true
        dismissReConnectView()
        BleScannerManager.stopScan()
        // Drops any existing GATT link; the empty lambda ignores the result.
        BleGattManager.disconnect {}
        otaListBean = AppGlobalData.getStoreOtaFile()
        // With any NCS node in the network, the NCS configuration catalogue loads first.
        // getNCSAllConfig ends in updateDeviceList on every outcome, so the list is built either
        // way.
        if (MeshNetworkDb.getSigNodeDbTransfer().selectNCSDeviceCountByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)>0L){
            getNCSAllConfig()
        }else{
            updateDeviceList()
        }

    }

    /**
     * Pull-to-refresh is the scan trigger, and the autoRefresh calls in updateDeviceList and in
     * the error dialog land here too. Bluetooth and GPS location must both be on; otherwise the
     * refresh ends at once, and for GPS the location settings screen opens.
     */
    override fun beforeInitCreate() {
        viewBinding.srlDfuDevice.setOnRefreshListener {
            if (!BluetoothUtil.isEnable()) {
                ToastUtils.showShort(getString(R.string.HY_BleOff))
                viewBinding.srlDfuDevice.finishRefresh()
                return@setOnRefreshListener
            }
            if (!LocationUtil.isGpsLocationOpen()) {
                ToastUtils.showShort("GPS" + getString(R.string.HY_NotOpenLocationInfo))
                viewBinding.srlDfuDevice.finishRefresh()
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                startActivityForResult(intent, LOCATION_REQUEST_CODE)
                return@setOnRefreshListener
            }
            viewBinding.llNeedDfuBottom.visibility = View.GONE
            dismissReConnectView()
            // On the network tab the existing rows stay, but their scan results and selection are
            // wiped. Only devices that MatchDfuDeviceScanCallback sees again during this scan
            // become tappable.
            if (viewBinding.btsllNeedDfuDevice.getSelectPosition() == 0){
                if (null != dfuAdapter){
                    for (node in dfuAdapter!!.data) {
                        if (node is ExpandOtaDeviceChildN){
                            node.bluetoothDevice = null
                            node.isSelected = false
                        }
                    }
                    dfuAdapter!!.notifyDataSetChanged()
                }
                BleScannerManager.startScanAllDevice(MatchDfuDeviceScanCallback(this@NeedDfuDeviceActivity),12)
            }else{
                // On the nearby tab the list is replaced by one empty group, handed to
                // AddNearDeviceScanCallback together with a scan for the provisioning and
                // OTA-in-progress UUIDs.
                val ncsList = arrayListOf(ExpandTitleN(mutableListOf(),getString(R.string.HY_NearUpdateDevice)))
                dfuAdapter?.setList(ncsList)
                BleScannerManager.startScanWidthUuids(AddNearDeviceScanCallback(this@NeedDfuDeviceActivity,ncsList), arrayOf(BleGattManager.MESH_PROVISIONING_UUID,BleGattManager.MESH_OTA_ING),12)
            }
        }
    }

    override fun setListener() {
        setProCallBack()
        viewBinding.tvFirmwareVersion.setOnClickListener {
            goToActivity(FirmwareVersionActivity::class.java)
        }
        // A compile-time reply shows that the proxy link opened by enterDfuModel works. It leads
        // to sendEnterOrder only while isQuerySeq is set, and clearing the flag first keeps a
        // duplicate reply from sending the command twice.
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it is CompileTimeReceive){
                LogUtil.i("接收到编译时间进入OTA sequenceNo:${sequenceNo}")
                if (isQuerySeq){
                    //可以进入OTA了
                    isQuerySeq = false
                    sendEnterOrder()
                }
            }
        }
        //OTA SDK 报错时提示升级失败
        RxBus.toObservable(OtaSdkErrorEvent::class.java).toObservable().compose(SchedulerTransformer.transformer()).bindToLifecycle(this).subscribe {
            // Errors reported by the OTA SDK through RxBus take the same single-retry path as
            // library errors.
            upgradeError()
        }

        // Identify connects to the selected row's scanned device on the reset notify UUID, with
        // results going to GattConnectCallback. The button is disabled for devices whose scan data
        // has no light information.
        viewBinding.tvNeedIdentify.setOnClickListener {
            if (mIdentifyDialog == null) {
                mIdentifyDialog = LoadingDialog(this, getString(R.string.HY_Connecting))
            } else {
                mIdentifyDialog!!.setMsg(getString(R.string.HY_Connecting))
            }
            mIdentifyDialog?.show()
            BleGattManager.connectDevice(
                GattAndConnectBean(
                    selectDevice?.bluetoothDevice!!,
                    BleGattManager.RESET_NOTIFY_UUID,
                    GattConnectCallback(this@NeedDfuDeviceActivity)
                )
            )
        }

        // Any transport left from an earlier NCS run is released first. A row with an NCS hardware
        // configuration goes to the command queue. A row with a firmware file has that file
        // downloaded, and the result goes to DownloadCallback.
        viewBinding.tvNeedStartUpgrade.setOnClickListener {
            if (null != bleTransport){
                bleTransport?.release()
                bleTransport = null
            }
            if (selectDevice!!.ncsProductConfig!=null){
                initNCSConfigCode()
                startUpgradeDevice()
            }else if (selectDevice?.otaFile!=null&&selectDevice?.otaFile?.fileUrl != null) {
                LogUtil.i("ota文件下载地址：${selectDevice?.otaFile?.fileUrl}")
                if (otaDialog == null) {
                    otaDialog = CircleProgressDialog(this,"")
                }
                if (tipDialog == null) {
                    tipDialog = LoadingDialog(this, getString(R.string.HY_Loading))
                }else{
                    tipDialog?.setMsg(getString(R.string.HY_Loading))
                }
                tipDialog?.show()
                // The download name is the text between the first and any second "=" in fileUrl,
                // with "/" replaced by "_": text "ab/cd" after "=" gives "/otaDown/ab_cd". A URL
                // without "=" throws, and the time in milliseconds is kept as the name.
                var progId = System.currentTimeMillis().toString()
                try {
                    progId = selectDevice?.otaFile?.fileUrl?.split("=")?.get(1)?.replace("/", "_")!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val filePath = "/otaDown/$progId"
                DownManager.startDown(selectDevice!!.otaFile!!.fileUrl, filePath, DownloadCallback(this@NeedDfuDeviceActivity))
            }
        }

        // Switching tabs stops scanning and rebuilds the list after a one-second timer tied to the
        // activity's lifecycle.
        viewBinding.btsllNeedDfuDevice.setOnItemSelectedListener { i, s ->
            BleScannerManager.stopScan()
            viewBinding.srlDfuDevice.finishRefresh()
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformer.transformer())
                .bindToLifecycle(this).subscribe {
                updateDeviceList()
            }
        }
    }

    /**
     * Toggles the stored test flag between 0 and 1, shows the new mode in the title bar and
     * fetches the OTA list for that mode into OtaListSuccessObserver. updateDeviceList and
     * startDfu filter files by the same flag.
     */
    override fun clickTitleRightContent() {
        BleScannerManager.stopScan()
        viewBinding.srlDfuDevice.finishRefresh()
        val otaIsTest = if (SPUtils.getInstance().getInt(AppGlobalData.SP_OTA_FILE_IS_TEST,0) == 0){
            setBarRightText("测试OTA")
            1
        }else{
            setBarRightText("正式OTA")
            0
        }
        SPUtils.getInstance().put(AppGlobalData.SP_OTA_FILE_IS_TEST,otaIsTest)
        HttpCall.service.getOtaCheck(HttpConfig.getBaseParamSign(mutableMapOf(Pair("uid",AppGlobalData.getSigUser()!!.uid),
            Pair("nid",AppGlobalData.getCurrentSigNetwork()!!.nid),
            Pair("test",otaIsTest)))).compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .subscribe(OtaListSuccessObserver(this))
    }

    private fun setProCallBack() {
        // Provisioning progress for the node being upgraded arrives here. onDestroy sets the
        // callback back to null.
        MyApplication.getInstance().nrfMeshRepository.setProvisioningCallBack { node ->
            // Provision steps: 1 = added to the network, 2 = data recovery, 4 = initialization complete.
            // States: 2 = success, 3 = failure.
            when (node.provisionStepRecord.provisionStep) {
                // Step 1 success. For nodes with panel info, and for nodes passing both
                // isGateway2Node and isBMSGateway2Node, a unicast different from
                // otaSuccessResetDataUnicast makes the code reload the node by the new unicast. It
                // then swaps the node into the selection and into the list row with the same MAC.
                1 -> if (node.provisionStepRecord.state == 2) {
                    if (selectDevice!!.sigNode!!.deviceInfo.panelInfo != null ||
                        (DeviceManager.isGateway2Node(selectDevice!!.sigNode!!.deviceInfo) &&
                                DeviceManager.isBMSGateway2Node(selectDevice!!.sigNode!!.deviceInfo))
                    ) {
                        if (otaSuccessResetDataUnicast != node.unicastAddress) {
                            val newNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                                selectDevice!!.sigNode!!.nid,
                                node.unicastAddress
                            )
                            if (newNode != null) {
                                selectDevice!!.sigNode = newNode
                                for (item in dfuAdapter!!.data) {
                                    if (item is ExpandOtaDeviceChildN) {
                                        if (item.sigNode != null) {
                                            if (item.sigNode!!.macAddress.equals(newNode.macAddress)) {
                                                item.sigNode = newNode
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // During OTA provisioning, set by enterDfuModel for scan versions below 10,
                    // app-key configuration is skipped and the enter-OTA command is sent instead.
                    if (otaProvisioning) {
                        otaProvisioning = false
                        sendEnterOrder()
                    } else {
                        MyApplication.getInstance().nrfMeshRepository.configAppKey()
                    }
                } else if (node.provisionStepRecord.state == 3) {
                    // A failed step 1 is retried once with the repository's last unprovisioned
                    // node. A second failure only shows the failure dialog, until a successful
                    // step 2 clears the flag.
                    if (!isAutoRetryAdd) {
                        LogUtil.e("OTA后入网失败 正在重试")
                        startProvisionDevice(MyApplication.getInstance().nrfMeshRepository.unprovisionedMeshNode)
                        isAutoRetryAdd = true
                    } else {
                        LogUtil.i("Ota 入网失败")
                        runOnUiThread {
                            SimpleTipDialog(this, getString(R.string.HY_UpdateOTAFail))
                                .setOkOnClickListener {
                                    tipDialog?.dismiss()
                                }.show()
                        }
                    }
                }

                // Step 2 success. For emergency devices the stored log index restarts at 1. Then
                // the loading dialog closes, and the recovery messages built from the database for
                // this unicast are replayed through SendPatchMessageActivity in replace mode.
                2 -> if (node.provisionStepRecord.state == 2) {
                    isAutoRetryAdd = false
                    LogUtil.i("入网成功 准备数据恢复")

                    if (selectDevice!!.sigNode!!.deviceInfo.emergencyInfo != null || selectDevice!!.sigNode!!.deviceInfo.daliEmergencyInfo != null) {
                        val emergencyElement =
                            MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(
                                selectDevice!!.sigNode!!.nid,
                                selectDevice!!.sigNode!!.unicast
                            )
                        if (emergencyElement != null) {
                            emergencyElement.nextLogIndex = 1
                            LogUtil.i("修改 nextLogIndex = 1")
                            MeshNetworkDb.getEmergencyElementDbTransfer()
                                .paramsUpdate(
                                    emergencyElement,
                                    hashMapOf("nextLogIndex" to emergencyElement.nextLogIndex)
                                )
                        }
                    }

                    // The loading dialog closes before data recovery runs; ProCallback refreshes
                    // the list once every patch message is sent.
                    tipDialog?.dismiss()
                    SendPatchMessageActivity.sendMessagesForCallBack(
                        this@NeedDfuDeviceActivity,
                        getString(R.string.HY_OTAUpdate),
                        DbDataUtil.getDataRecoverMessage(
                            selectDevice!!.sigNode!!.nid,
                            selectDevice!!.sigNode!!.unicast
                        ),
                        ProCallback(this@NeedDfuDeviceActivity),
                        SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Default.type,
                        SendPatchMessageActivity.Companion.SyncTypeEnum.Replace.type
                    )
                } else if (node.provisionStepRecord.state == 3) {
                    // After a failed recovery the user can retry, which reruns app-key
                    // configuration, or cancel, which closes the loading dialog.
                    runOnUiThread {
                        OkCancelDialog(this, getString(R.string.HY_DataRecoveryFailInfo))
                            .setOkOnClickListener {
                                MyApplication.getInstance().nrfMeshRepository.configAppKey()
                            }.setCancelOnClickListener {
                                tipDialog?.dismiss()
                            }.show()
                    }
                }

                4 -> LogUtil.i("设备配网成功 并且初始化完成")

                else -> {}
            }
        }
    }


    /**
     * Builds the adapter and its click handlers on the first call only, then refills the list for
     * the current tab. It is called from initCreate, getNCSAllConfig, tab switches, completion
     * paths and sendUpgradeCode, so repeated calls must stay harmless.
     */
    internal fun updateDeviceList() {
        if (dfuAdapter == null) {
            viewBinding.rvNeedDfuDevice.layoutManager = LinearLayoutManager(this)
            dfuAdapter = DfuNodeAdapter(arrayListOf())
            viewBinding.rvNeedDfuDevice.adapter = dfuAdapter
            dfuAdapter!!.setOnItemClickListener { ad, view, i ->
                val item = dfuAdapter!!.getItem(i)
                if (item is ExpandOtaDeviceChildN) {
                    // Rows without a scan result from the current refresh cannot be chosen,
                    // because every upgrade path needs the scanned device.
                    if (item.bluetoothDevice == null) {
                        // 未扫描到蓝牙设备，不处理
                        return@setOnItemClickListener
                    }
                    // Scanning stops once a row is chosen, which also freezes the scan results
                    // stored on the rows.
                    BleScannerManager.stopScan()
                    viewBinding.srlDfuDevice.finishRefresh()
                    // 取消掉以前的选中
                    for (node in dfuAdapter!!.data) {
                        // Selection flags are cleared on top-level rows and on the children of
                        // every group, so at most one row is marked afterwards.
                        if (node is ExpandOtaDeviceChildN) {
                            node.isSelected = false
                        } else if (node is ExpandTitleN) {
                            for (other in node.childNode!!) {
                                (other as ExpandOtaDeviceChildN).isSelected = false
                            }
                        }
                    }
                    // 选中新的
                    if (selectDevice != null) {
                        // A pull-to-refresh drops the previous selection's device until the scan
                        // finds it again. Tapping the row with the same MAC again clears the
                        // selection instead of reselecting it.
                        if (selectDevice!!.bluetoothDevice?.scannerNode?.mac == item.bluetoothDevice!!.scannerNode!!.mac) {
                            // 表示点两次就是取消
                            item.isSelected = false
                            // Tapping the row whose scanned MAC equals the current selection
                            // clears it, and the bottom bar is hidden below.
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
                        // The bottom bar with identify and start shows only while a row is
                        // selected.
                        viewBinding.llNeedDfuBottom.visibility = View.VISIBLE
                        // 控制按钮状态
                        if (ObjectUtils.isEmpty(selectDevice!!.bluetoothDevice?.scannerNode?.deviceInfo?.lightInfoList)) {
                            // Identify is disabled and dimmed to 30% opacity when the scanned
                            // device reports no light information.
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
                    // Group headers expand or collapse instead of being selected.
                    dfuAdapter!!.expandOrCollapse(i)
                }
            }
            dfuAdapter!!.addChildClickViewIds(R.id.iv_scan_dev_go)
            // The arrow on a selected row deselects it. On any other row it opens a popup with the
            // NCS configuration name or the firmware description.
            dfuAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.iv_scan_dev_go) {
                    val item = adapter.getItem(position)
                    if (item is ExpandOtaDeviceChildN) {
                        if (item.isSelected == true) {
                            item.isSelected = false
                            selectDevice = null
                            viewBinding.llNeedDfuBottom.visibility = View.GONE
                            dfuAdapter!!.notifyDataSetChanged()
                        } else {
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
        // Network tab: the list is emptied, then rebuilt from the database. The room and node
        // queries run inside flatMap, and the grouped result goes through
        // SchedulerTransformer.transformerMayBe.
        if (viewBinding.btsllNeedDfuDevice.getSelectPosition() == 0) {
            dfuAdapter?.setList(ArrayList())
            MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNid(
                1,
                AppGlobalData.getCurrentSigNetwork()!!.nid
            ).flatMap { rooms ->
                val dataList = arrayListOf<BaseNode>()
                // NCS nodes that need a hardware configuration go into one extra group after all
                // rooms. A node can therefore appear both in its room, for firmware, and in this
                // group, for configuration.
                val ncsProductList = arrayListOf<BaseNode>()
                // Rooms are publisher records of type 1 in the current network. Each room with at
                // least one matching node becomes one group named after the room.
                for (room in rooms) {
                    val devices =
                        MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(
                            AppGlobalData.getCurrentSigNetwork()!!.nid, room.publishAddress
                        )
                    if (devices != null && devices.size > 0) {
                        val otaDevices = arrayListOf<BaseNode>()
                        for (device in devices) {
                            // Nodes with isNCS 0 are matched against the plain OTA file list; any
                            // other value takes the NCS branch below.
                            if (device.isNCS == 0) {
                                // 表示是非NCS的固件
                                for (otaFile in otaListBean!!.otaFiles) {
                                    if (otaFile is OtaFile) {
                                        // The first OtaFile with the same product type, test flag,
                                        // company id and hardware version, and a higher software
                                        // version, wins. For example, a node of type 3, company 7,
                                        // hardware 2 and software 10 matches productType "3",
                                        // company "7", productVersion "2" and softwareVersion "12"
                                        // when the test flag agrees.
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
                                            break
                                        }
                                    }
                                }
                            } else {
                                // 表示NCS的固件
                                // 知道该设备的配置id后，再根据这个id返回的固件包判断是否需要升级

                                // 第一步，先判断固件包是否存在比该设备新的固件
                                if (otaListBean!!.ncs != null && !ObjectUtils.isEmpty(otaListBean!!.ncs!!.app)) {
                                    // NCS firmware matches on the device's configType and a higher
                                    // software version, so a node without configType never
                                    // matches. Only the first matching file is used.
                                    for (otaFile in otaListBean!!.ncs!!.app) {
                                        if (otaFile is NCSOtaFile) {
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
                                // Configurations are looked up by the node's company id. One whose
                                // myId equals the node's device type and whose hardware version is
                                // higher is offered. While mProductConfigList is null, no
                                // configuration rows appear.
                                if (!ObjectUtils.isEmpty(configList)) {
                                    for (config in configList!!) {
                                        if (config.myId == device.deviceType && config.hardwareVersion > device.hardwareVersion) {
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

                        if (otaDevices.size > 0) {
                            dataList.add(ExpandTitleN(otaDevices, room.name))
                        }
                    }
                }
                if (ncsProductList.size > 0) {
                    dataList.add(ExpandTitleN(ncsProductList, getString(R.string.HY_ConfigUpdate)))
                }
                Maybe.just(dataList)
            }.compose(SchedulerTransformer.transformerMayBe()).subscribe {
                // An empty result leaves the cleared list in place and starts no scan. Otherwise
                // the rows are shown, and autoRefresh starts a scan that attaches live devices to
                // them.
                if (it != null && !it.isEmpty()) {
                    dfuAdapter!!.setList(it)
                    viewBinding.srlDfuDevice.autoRefresh()
                }
            }
        } else {
            // The nearby tab has no stored rows; the refresh listener builds its list by scanning.
            viewBinding.srlDfuDevice.autoRefresh()
        }
    }


    /**
     * Chooses how to bring the selected device into OTA mode from the service UUIDs in its last
     * advertisement: already in OTA mode, reachable as a mesh proxy, or advertising provisioning.
     * Nothing happens until the application archive has a local path, and a device advertising
     * none of these is left as it is.
     */
    fun enterDfuModel() {
        if (TextUtils.isEmpty(saveFileNamePath)) return
        if (selectDevice?.bluetoothDevice?.scanResult?.scanRecord?.serviceUuids?.contains(
                ParcelUuid(BleGattManager.MESH_OTA_ING)
            ) == true
        ) {
            // The device is already in OTA mode, so its scanned address becomes the DFU target and
            // the one-shot retry is armed again.
            isRetryOta = false
            otaIngMac = selectDevice?.bluetoothDevice?.scanResult!!.device.address
            startDfu()
        } else if (selectDevice?.bluetoothDevice?.scanResult?.scanRecord?.serviceUuids?.contains(
                ParcelUuid(BleGattManager.MESH_PROXY_UUID)
            ) == true
        ) {

            // A non-NCS node with software version 1, the company-id constant tested here and a
            // device type above 5 gets an alert instead of an upgrade, after both dialogs close.
            if ((selectDevice!!.sigNode?.isNCS ?: 0) == 0 && KMinVersion.checkProductVersion(
                    selectDevice!!.sigNode?.productVersion ?: 0,
                    "==",
                    1
                ) && selectDevice!!.sigNode?.let {
                    it.companyId == DeviceManager.HYTRONIK_COMPANY_ID
                } == true && selectDevice!!.sigNode?.deviceType!! > 5
            ) {
                otaDialog?.dismiss()
                tipDialog?.dismiss()
                SimpleTipDialog(this, getString(R.string.HY_OTAAlert)).show()
                return
            }
            // This flag must be set before connecting. `connectFail` clears it and shows the
            // failure dialog, so a failed connection ends the attempt.
            isQuerySeq = true
            // The proxy link carries a compile-time query to the node's unicast. Notifications on
            // it are fed to the mesh manager with the repository's MTU, and setListener waits for
            // the resulting CompileTimeReceive.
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
                            // Only an attempt still waiting for its reply reports the failure. If
                            // the reply already arrived, the flag is false and the connect failure
                            // is ignored.
                            LogUtil.e("enterDfuModel failureConnect    statusCode:")
                            if (isQuerySeq) {
                                isQuerySeq = false
                                runOnUiThread {
                                    tipDialog?.dismiss()
                                    otaDialog?.dismiss()
                                    showOtaErrorDialog()
                                }
                            }
                        }

                    }
                )
            )
        } else if (selectDevice?.bluetoothDevice?.scanResult?.scanRecord?.serviceUuids?.contains(
                ParcelUuid(BleGattManager.MESH_PROVISIONING_UUID)
            ) == true
        ) {
            // Devices advertising provisioning need a version in their scan data; without one the
            // upgrade stops with a toast.
            tipDialog?.dismiss()
            if (selectDevice?.bluetoothDevice?.scannerNode?.version == null) {
                ToastUtils.showLong(getString(R.string.HY_UpdateOTAFail))
            } else {
                otaDialog!!.show()
                otaDialog!!.setProgressColor(R.color.theme_color)
                otaDialog!!.progress = 0
                otaDialog!!.setMessage(getString(R.string.HY_UploadingOTA) + "...")
                // Below version 10 the device is provisioned first with otaProvisioning set, and
                // provisioning step 1 sends the enter command. From version 10 the enter command
                // goes straight over a GATT link on the reset notify UUID.
                if (selectDevice?.bluetoothDevice?.scannerNode?.version!! < 10) {
                    // 没入网,先配网
                    otaProvisioning = true
                    // The repository connects and provisions, and progress comes back through the
                    // callback set in setProCallBack.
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
                                    runOnUiThread {
                                        otaDialog?.dismiss()
                                    }
                                    // sendEnterOrder writes through writeToLastDevice, so it is
                                    // called only once this connection is up.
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
                                    // A failed direct connection shows the failure dialog, and
                                    // confirming it starts a rescan.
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
        // Writes the enter-OTA command, then scans for the device advertising the OTA service. The
        // loading dialog is created or retitled and shown through runOnUiThread, because callers
        // include GATT, RxBus and provisioning callbacks.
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
        // The selected row's file is read as an OtaFile for its updateType and quitNetworkVersion.
        val file = selectDevice?.otaFile as OtaFile
        LogUtil.i("服务器的发送进入ota模式：" + file.updateType.toInt())
        // 选中第二项,或退网版本不低于设备版本时用模式2,否则用0
        val color = when {
            // The nearby tab always uses mode 2. Otherwise mode 2 needs updateType 2 and a
            // quitNetworkVersion at least the device's version, checked first against the database
            // node and then against the scanned version. quitNetworkVersion 15 with node version
            // 12 gives 2; with node version 16 the scanned version decides; anything else gives 0.
            viewBinding.btsllNeedDfuDevice.getSelectPosition() == 1 -> 2
            file.updateType.toInt() == 2 && selectDevice!!.sigNode != null && file.quitNetworkVersion.toInt() >= selectDevice!!.sigNode!!.productVersion -> 2
            file.updateType.toInt() == 2 && selectDevice!!.bluetoothDevice != null && file.quitNetworkVersion.toInt() >= selectDevice!!.bluetoothDevice?.scannerNode!!.version -> 2
            else -> 0
        }
        LogUtil.i("真正发送进入ota模式：$color")
        // Stored so onDfuCompleted can recognise a mode-2 upgrade on the network tab.
        currentUpdateType = color
        //发送指令进入OTA
        BleGattManager.writeToLastDevice(
            BleGattManager.RESET_WRITE_UUID,
            SendMessageUtil.getEnterBytes(color)
        )
        // Two seconds after the write, a scan for the OTA service starts (duration 15), and its
        // results go to OtaScanCallback.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .compose(SchedulerTransformer.transformer())
            .subscribe {
                tipDialog?.setMsg(getString(R.string.HY_SearchHasIntoOTAStatusDevice))
                BleScannerManager.startScanWidthUuids(
                    OtaScanCallback(this@NeedDfuDeviceActivity), arrayOf(BleGattManager.MESH_OTA_ING), 15
                )
            }
    }


    /**
     * Picks a bootloader archive for the scanned device before the application image. A file is
     * skipped unless product type, test flag, company id and hardware version all match. The first
     * remaining file whose software version is above the scanned version is chosen and ends the
     * loop.
     */
    internal fun startDfu() {
        if (TextUtils.isEmpty(otaIngMac)) {
            showOtaErrorDialog()
            return
        }
        //查找可比较的boot文件
        for (item in otaListBean!!.bootloaderFiles) {
            if (item !is BootloaderFile) {
                continue
            }
            //产品类型相等
            if (selectDevice!!.bluetoothDevice!!.scannerNode!!.deviceInfo!!.deviceType != item.productType.toInt()) {
                continue
            }
            //是否测试版匹配
            if (item.test != SPUtils.getInstance().getInt(AppGlobalData.SP_OTA_FILE_IS_TEST,0)) {
                continue
            }
            //厂商id匹配
            if (item.company != selectDevice!!.bluetoothDevice!!.scannerNode!!.deviceInfo!!.companyId.toString()) {
                continue
            }
            //硬件版本匹配
            if (selectDevice!!.bluetoothDevice!!.scannerNode!!.hardwareVersion != item.productVersion.toInt()) {
                continue
            }
            //模块当前版本小于boot文件的版本
            if (selectDevice!!.bluetoothDevice!!.scannerNode!!.version < item.softwareVersion.toInt()) {
                selectDevice!!.bootloaderFile = item
                break
            }
        }
        // With a bootloader chosen, it is downloaded and flashed first, and onDfuCompleted chains
        // the application archive afterwards. Otherwise the application archive is sent now.
        if (selectDevice!!.bootloaderFile != null){
            LogUtil.i("下载boot 文件 ")
            startBootOta()
        }else{
            LogUtil.i("开始ota")
            sdkOta(saveFileNamePath)
            otaDialog!!.setMessage("${getString(R.string.HY_UploadingOTA)}...")
        }
    }
    /**
     * Starts the Nordic DFU service for one archive. The path decides enterOtaType, which the
     * progress label and onDfuCompleted read. A path equal to neither field leaves the previous
     * value.
     */
    internal fun sdkOta(patch: String) {
        if (patch == saveFileNamePath){
            enterOtaType = 1
            LogUtil.i("进入升级普通")
        }else if(patch == saveBootFileNamePath){
            enterOtaType = 0
            LogUtil.i("进入升级boot")
        }
        // The loading dialog gives way to the progress ring, which is reset to 0 before the
        // service starts.
        tipDialog?.dismiss()
        if (otaDialog == null){
            otaDialog = CircleProgressDialog(this, "")
        }
        otaDialog!!.show()
        otaDialog!!.setProgressColor(R.color.theme_color)
        otaDialog!!.progress = 0
        enterOtaDisposable?.dispose()
        // The archive is handed over as a content URI from FileProvider7 rather than as a file
        // path.
        val otaUri = FileProvider7.getUriForFile(this, File(patch))
        LogUtil.i("OTA路径 otaUri:$otaUri")

        // The service targets otaIngMac, keeps the bond, runs without a foreground notification
        // and allows buttonless secure DFU. It gives the device 200 ms to prepare each data
        // object.
        val starter = DfuServiceInitiator(otaIngMac)
            .setForeground(false)
            .setDeviceName(selectDevice!!.bluetoothDevice!!.scannerNode!!.deviceInfo!!.deviceName)
            .setKeepBond(true)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            .setPrepareDataObjectDelay(200)
        starter.setZip(otaUri, null)
            .start(this, DfuService::class.java)
    }

    /**
     * 引导ota
     */
    private fun startBootOta(){

        // Downloads and decrypts the bootloader archive for either engine, and returns silently
        // when the selection has no bootloader file. After the download the key is decoded inside
        // SchedulerTransformer.runIoThread, and the decryption result goes to
        // BootDecryptSaveCallback.
        var fileUrl = selectDevice!!.bootloaderFile?.fileUrl ?: return
        LogUtil.i("boot ota文件下载地址：$fileUrl")
        if (otaDialog == null) {
            otaDialog = CircleProgressDialog(this, "")
        }

        if (tipDialog == null){
            tipDialog = LoadingDialog(this,getString(R.string.HY_Loading))
        }else{
            tipDialog?.setMsg(getString(R.string.HY_Loading))
        }
        tipDialog?.show()

        // Same naming rule as the application download: the text after the first "=" with "/"
        // replaced by "_", or the time in milliseconds when the URL has no "=".
        var bootFileName = "${System.currentTimeMillis()}"
        try {
            bootFileName = selectDevice!!.bootloaderFile!!.fileUrl.split("=")[1].replace("/","_")
        }catch (e:Exception){
            e.printStackTrace()
        }
        var saveFileName = "/otaDown/$bootFileName"
        DownManager.startDown(selectDevice!!.bootloaderFile!!.fileUrl, saveFileName, object :
            DownManager.DownCallBack {
            override fun completeDown(filePath: String) {
                LogUtil.i("下载完成 filePath:$filePath")
                SchedulerTransformer.runIoThread().subscribe {
                    val zipCode = AES256Cipher.AES_Decode(selectDevice!!.bootloaderFile!!.zipCode)
                    // A key that decodes to nothing stops the upgrade with a failure toast before
                    // any file is written.
                    if (TextUtils.isEmpty(zipCode)){
                        LogUtil.e("获取文件秘钥错误")
                        tipDialog?.dismiss()
                        ToastUtils.showShort(getString(R.string.HY_UpdateOTAFail))
                        return@subscribe
                    }
                    // The decrypted archive is saved in the DFU directory as "boot", plus the name
                    // of the file that file() gives for the URL, plus ".zip".
                    saveBootFileNamePath = "${AppInitUtil.getDfuPath()}boot${file(selectDevice!!.bootloaderFile!!.fileUrl).name}.zip"
                    LogUtil.i("ota文件解密后准备保存路径："+saveBootFileNamePath)
                    AES256Cipher.decryptFile(zipCode, filePath, saveBootFileNamePath!!, BootDecryptSaveCallback(this@NeedDfuDeviceActivity))
                }
            }

            // A failed download closes both dialogs and shows the error text. No retry follows.
            override fun failDown(err: String) {
                otaDialog?.dismiss()
                tipDialog?.dismiss()
                ToastUtils.showLong(err)
            }
        })
    }
    /**
     * 开始配网设备
     *
     * @param unprovisionedMeshNode 配网的设备
     */
    internal fun startProvisionDevice(unprovisionedMeshNode: UnprovisionedMeshNode?) {
        // Re-provisions a node after a failed step 1. The GATT link is dropped first, and
        // provisioning starts only in the disconnect callback. A null node is only logged.
        if (unprovisionedMeshNode == null){
            LogUtil.e("配网时候 unprovisionedMeshNode==null ")
            return
        }
        LogUtil.d("正在配网设备：${unprovisionedMeshNode.scannerBluetoothDevice.scanResult!!.device.address}")
        //先断开蓝牙，再连接设备开始配网
        BleGattManager.disconnect {
            MyApplication.getInstance().nrfMeshRepository.connectAndStartProvision(unprovisionedMeshNode)
        }
    }

    /**
     * ota 失败弹窗
     */
    internal fun showOtaErrorDialog() {
        // General failure dialog of the Nordic path; confirming it starts a new scan through
        // autoRefresh.
        SimpleTipDialog(
            this,
            getString(R.string.HY_UpdateOTAFail)
        ).setOkOnClickListener {
            viewBinding.srlDfuDevice.autoRefresh()
        }.show()
    }
    /**
     * ota错误重试
     */
    private fun upgradeError() {
        // The first error reruns startDfu against the same otaIngMac and arms isRetryOta. The next
        // error closes the progress ring and shows the failure.
        isUpgrade = false
        if (!isRetryOta) {
            startDfu()
            isRetryOta = true
        } else {
            otaDialog?.dismiss()
            SimpleTipDialog(this, getString(R.string.HY_UpdateOTAFail)).show()
        }
    }
    /**
     * Runs between the NCS bootloader and application images. It scans all devices for up to 60
     * and looks for an NCS result with the same address as the selection, then rebuilds
     * bleTransport and imageManager on it before startNCSImageUpgrade.
     */
    internal fun checkOTADeviceResetState() {
        BleScannerManager.startScanAllDevice(object : BleScannerImp.BleScannerCallBack {
            override fun scannerResult(results: List<ScannerBluetoothDevice>) {
                for (result in results) {
                    //是否Ncs OTA后的设备
                    if (result.scannerNode!!.isNCS == 1) {
                        // Results without a raw ScanResult cannot be compared by address and are
                        // skipped.
                        if (result.scanResult == null) continue
                        //判断是否同步扫描到的同一个设备
                        if (selectDevice!!.bluetoothDevice!!.scanResult!!.device.address.equals(result.scanResult!!.device.address)) {
                            // The fresh scan result replaces the stored one, so later steps use
                            // the current advertisement.
                            selectDevice!!.bluetoothDevice = result
                            BleScannerManager.stopScan()
                            bleTransport?.release()
                            // The old transport is released and a new one is built on the found
                            // device, with high connection priority requested.
                            bleTransport = McuMgrBleTransport(this@NeedDfuDeviceActivity, result.scanResult!!.device)
                            bleTransport!!.requestConnPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                            imageManager = ImageManager(bleTransport!!)
                            startNCSImageUpgrade()
                            break
                        }
                    }
                }
            }
            // If the device is not seen again within the scan window, the upgrade ends with error
            // 501.
            override fun timeOutStopScan() {
                isUpgrade = false
                showNCSOtaErrorDialog("501","ble scan timeout")
            }

        },60)
    }

    /**
     * 开始nsc的升级流程
     */
    fun startNCSOTA() {
        // Entry to the NCS firmware path. A bootloader from ncs.boot is chosen when its modelType
        // equals the device's configType and its version is above the scanned version. The
        // transport is then created if missing, and a new ImageManager wraps it.
        if (otaListBean!!.ncs != null) {
            if (!ObjectUtils.isEmpty(otaListBean!!.ncs.boot)) {
                for (bootFile in otaListBean!!.ncs.boot) {
                    if (bootFile is NCSBootloaderFile) {
                        if (selectDevice!!.bluetoothDevice!!.scannerNode!!.deviceInfo!!.configType == bootFile.modelType) {
                            if (selectDevice!!.bluetoothDevice!!.scannerNode!!.version < bootFile.softwareVersion.toInt()) {
                                selectDevice!!.bootloaderFile = bootFile
                                break
                            }
                        }
                    }
                }
            }
        }
        if (bleTransport == null) {
            bleTransport =
                McuMgrBleTransport(this,
                    selectDevice!!.bluetoothDevice!!.scanResult!!.device
                )
            // High connection priority is requested once, when the transport is created.
            bleTransport!!.requestConnPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
        }
        imageManager = ImageManager(bleTransport!!)

        // A bootloader goes first with enterOtaType 1. mNCSFirmwareUpgradeCallback later sees that
        // value and runs the reset scan before the application image.
        if (selectDevice!!.bootloaderFile != null) {
            LogUtils.d(NCSTAG, "startBootOta")
            runOnUiThread {
                tipDialog?.setMsg(getString(R.string.HY_OTARequestBootloaderInfo))
            }
            enterOtaType = 1
            startBootOta()
        } else {
            LogUtils.d(NCSTAG, "startNCSImageUpgrade")
            startNCSImageUpgrade()
        }
    }


    /**
     * 开始NCS boot升级
     */
    @Throws(FileNotFoundException::class)
    fun startNCSBootUpgrade() {
        // Flashes the NCS bootloader through FirmwareUpgradeManager. It reads the decrypted
        // archive, takes one image from it, erases, then starts the manager in TEST_ONLY mode with
        // default settings.
        val file = File(saveBootFileNamePath)
        val uri = FileProvider7.getUriForFile(this, file)
        val firmware = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        var bootImageSet: ImageSet? = null
        try {
            val zipPackage = ZipPackage(firmware)
            // Index 1 is used when the package holds two or more images, else 0. Three images give
            // 1, one gives 0, and an empty package throws and ends in code 001.
            val size = zipPackage.binaries.images.size
            // 有多个镜像时取第二个作为boot镜像
            val index = if (size > 0 && size > 1) {
                1
            } else {
                0
            }

            LogUtils.d(
                NCSTAG,
                "boot image",
                index,
                zipPackage.binaries.images[index].slot,
                zipPackage.binaries.images[index].imageIndex,
                ConvertUtils.bytes2HexString(zipPackage.binaries.images[index].image.hash)
            )
            // Only the raw data of that one image goes into the ImageSet.
            bootImageSet = ImageSet().add(zipPackage.binaries.images[index].image.data)
        } catch (e: Exception) {
            showNCSOtaErrorDialog("001", "Invalid boot image file")
            return
        }


        runOnUiThread {
            tipDialog?.setMsg(getString(R.string.HY_OTAEraseSetting))
        }
        // The upgrade manager is created and started only inside the erase response; an erase
        // error ends with code 003.
        imageManager?.erase(1, object : McuMgrCallback<McuMgrImageResponse> {
            override fun onResponse(response: McuMgrImageResponse) {
                LogUtils.d(NCSTAG, "ImageManager erase", response.isSuccess, response.toString())
                dfuManager = FirmwareUpgradeManager(
                    bleTransport!!, mNCSFirmwareUpgradeCallback
                )

                dfuManager!!.setMode(FirmwareUpgradeManager.Mode.TEST_ONLY)

                val configuration = FirmwareUpgradeManager.Settings.Builder().build()


                dfuManager!!.start(bootImageSet, configuration)
            }

            override fun onError(error: McuMgrException) {
                showNCSOtaErrorDialog(
                    "003",
                    "erase error:" + error.message
                )
            }
        })
    }

    /**
     * 发送NCS固件镜像升级
     */
    fun startNCSImageUpgrade() {

        // Sends the NCS application image: reads saveFileNamePath, builds an ImageSet, erases,
        // then runs FirmwareUpgradeManager in TEST_ONLY mode. enterOtaType is set to 0 first, so
        // completion is treated as final.
        runOnUiThread {
            tipDialog?.setMsg(getString(R.string.HY_OTARequestParameters))
        }
        enterOtaType = 0
        val file = File(saveFileNamePath)
        val uri = FileProvider7.getUriForFile(this, file)
        //读取固件数据
        val firmware = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        LogUtils.d(NCSTAG, "Read OTA file size: ${firmware.size}")
        var imageSet: ImageSet? = null
        // The file is first tried as a single raw image. If that throws, it is parsed as a zip
        // package, using the SUIT envelope plus any cache images when the envelope exists, else
        // the package's binaries. If both fail, the upgrade ends with code 001.
        try {
            imageSet = ImageSet().add(firmware)
        } catch (e: Exception) {
            try {
                val zipPackage = ZipPackage(firmware)
                val suitEnvelope = zipPackage.suitEnvelope
                if (suitEnvelope != null) {
                    imageSet = ImageSet().add(suitEnvelope)
                    val cacheBinaries = zipPackage.cacheBinaries
                    if (cacheBinaries != null) {
                        imageSet.set(cacheBinaries.images)
                    }
                } else {
                    imageSet = zipPackage.binaries
                }
            } catch (e: Exception) {
                showNCSOtaErrorDialog("001", getString(R.string.HY_OTAFileError))
                return
            }
        }

        runOnUiThread {
            tipDialog?.setMsg(getString(R.string.HY_OTAEraseSetting))
        }
        // Erase comes before the upload, as in the bootloader path. The new manager reports to
        // mNCSFirmwareUpgradeCallback and replaces any previous one.
        imageManager?.erase(1, object : McuMgrCallback<McuMgrImageResponse> {
            override fun onResponse(response: McuMgrImageResponse) {
                LogUtils.d(NCSTAG, "ImageManager erase", response.isSuccess, response.toString())

                dfuManager = FirmwareUpgradeManager(
                    bleTransport!!, mNCSFirmwareUpgradeCallback
                )

                dfuManager!!.setMode(FirmwareUpgradeManager.Mode.TEST_ONLY)

                // You may optionally specify custom FirmwareUpgradeManager settings.
                val configuration = FirmwareUpgradeManager.Settings.Builder().build()
                dfuManager!!.start(imageSet, configuration)
            }

            override fun onError(error: McuMgrException) {
                showNCSOtaErrorDialog(
                    "003", "erase error:" + error.message
                )
            }

        })
    }

    /**
     * Uploads the bootloader image directly with ImageManager instead of FirmwareUpgradeManager,
     * using the same index rule as startNCSBootUpgrade. Progress and completion go to
     * mUploadCallback.
     */
    fun startNCSBootUpload() {
        try {
            val file = File(saveBootFileNamePath)
            val uri = FileProvider7.getUriForFile(this, file)
            val firmware = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            val zipPackage = ZipPackage(firmware)
            val size = zipPackage.binaries.images.size
            val index = if (size > 0 && size > 1) {
                1
            } else {
                0
            }

            LogUtils.d(
                NCSTAG,
                "boot image",
                index,
                zipPackage.binaries.images[index].slot,
                zipPackage.binaries.images[index].imageIndex,
                ConvertUtils.bytes2HexString(zipPackage.binaries.images[index].image.hash)
            )
            val data = zipPackage.binaries.images[index].image.data

            // Wrapping the call in a Runnable and calling run() executes it at once on the current
            // thread; nothing is posted.
            Runnable {
                imageManager?.imageUpload(
                    data,
                    0,
                    mUploadCallback
                )//开始升级
            }.run()
        } catch (e: Exception) {
            // Any read, parse or index error ends with code 001.
            e.printStackTrace()
            showNCSOtaErrorDialog("001", getString(R.string.HY_OTAFileError))
        }
    }

    /**
     * 重置设备，并监听重置后的连接状态
     */
    fun uploadDeviceReset() {

        // Sends an OS reset over the current transport. Once the device accepts it,
        // UploadDeviceResetObserver is attached to the transporter. bleTransport must be set
        // before this is called.
        val manager = DefaultManager(bleTransport!!)
        defaultManager = manager

        manager.reset(object : McuMgrCallback<McuMgrOsResponse> {
            override fun onResponse(response: McuMgrOsResponse) {
                defaultManager?.transporter?.addObserver(UploadDeviceResetObserver(this@NeedDfuDeviceActivity))
            }

            override fun onError(error: McuMgrException) {
                error.printStackTrace()
                showNCSOtaErrorDialog(
                    "006",
                    "device reset fail:" + error.message
                )
            }

        })
    }

    /**
     * 验证置位
     */
    fun uploadConfirm() {
        // Reads the image list and confirms an image. hash ends up as the hash of the last
        // unconfirmed image: with slot 0 confirmed and slot 1 unconfirmed, slot 1's hash goes to
        // confirm with UploadConfirmCallback. No unconfirmed image, or a single-image list, ends
        // with code 500.
        imageManager?.list(object : McuMgrCallback<McuMgrImageStateResponse> {
            override fun onResponse(response: McuMgrImageStateResponse) {
                if (response.images != null) {
                    var hash: ByteArray? = null
                    for (i in response.images) {
                        LogUtils.d(
                            NCSTAG, "McuMgrImageStateResponse 1", "version:${i.version}",
                            "slot:${i.slot}",
                            "bootable:${i.bootable}",
                            "active:${i.active}",
                            "confirmed:${i.confirmed}",
                            "pending:${i.pending}",
                            "permanent:${i.permanent}",
                            "compressed:${i.compressed}",
                            "hash:${ConvertUtils.bytes2HexString(i.hash)}"
                        )

                        for (image in response.images) {
                            if (!image.confirmed) {
                                hash = image.hash
                            }
                        }
                    }

                    if (hash == null) {
                        isUpgrade = false
                        showNCSOtaErrorDialog("500", getString(R.string.HY_UpdateOTAFail))
                        return
                    }

                    if (response.images.size > 1) {
                        LogUtils.d(NCSTAG, "confirm boot hash", ConvertUtils.bytes2HexString(hash))
                        imageManager?.confirm(
                            hash, UploadConfirmCallback(
                                this@NeedDfuDeviceActivity,
                                response
                            )
                        )
                    } else {
                        isUpgrade = false
                        showNCSOtaErrorDialog("500", getString(R.string.HY_UpdateOTAFail))
                    }
                }
            }

            override fun onError(error: McuMgrException) {
                error.printStackTrace()
                isUpgrade = false
                showNCSOtaErrorDialog(
                    "005",
                    "ImageManager read:" + error.message
                )
            }

        })
    }


    /**
     * 弹出一个升级失败的Dialog
     */
    internal fun showNCSOtaErrorDialog(code: String, error: String? = null) {
        // Shared NCS failure dialog. Codes used: 001 file, 002 upgrade failed, 003 erase or
        // upload, 005 image list, 006 reset, 400 cancel, 500 confirm and 501 scan timeout. For
        // example, "003" with "erase error:x" shows the failure text, then "Code:003", then that
        // detail on its own line. Nothing is shown once the activity is finishing or destroyed.
        isUpgrade = false
        val activity = this

        runOnUiThread {
            if (!activity.isFinishing && !activity.isDestroyed) {
                tipDialog?.dismiss()
                otaDialog?.dismiss()
                var message = "${activity.getString(R.string.HY_UpdateOTAFail)}\nCode:$code"

                message += "\n${error ?: ""}"

                SimpleTipDialog(
                    activity, message
                ).show()
            } else {
                LogUtils.d(
                    "NeedDfuDeviceActivity", "Activity 已销毁，无法显示 OTA 错误对话框"
                )
            }
        }
    }

    /**
     * Rebuilds the configuration queue from the selected row's NCS configuration and resets both
     * retry counters. A row without a configuration leaves the queue empty.
     */
    fun initNCSConfigCode() {
        retryConnectCount = 0
        retrySendCodeCount = 0
        upgradeConfigCodeList.clear()
        selectDevice?.run {
            if (null != this.ncsProductConfig) {
                val ncsProductConfig = this.ncsProductConfig!!
                //broadcast 放到后面,cfgVersionMap 放到前面
                val broadcastCodes = ArrayList<ByteArray>()
                val cfgVersionCodes = ArrayList<ByteArray>()
                ncsProductConfig.orderExtras.forEach {
                    when{
                        // broadcast is matched ignoring case and cfgVersionMap exactly. Every
                        // other group keeps its given order.
                        it.ordersName.equals("broadcast", true) -> broadcastCodes.addAll(it.orders)
                        it.ordersName == "cfgVersionMap" -> cfgVersionCodes.addAll(it.orders)
                        else -> upgradeConfigCodeList.addAll(it.orders)
                    }

                }
                upgradeConfigCodeList.addAll(broadcastCodes)
                if(!ObjectUtils.isEmpty(cfgVersionCodes)){
                    upgradeConfigCodeList.addAll(0, cfgVersionCodes)
                }
                // For other groups A, broadcast B and cfgVersionMap C, the final order is: the
                // three-byte fixed command, the two-byte fixed command ending 0x10, C, A, B, and
                // last the two-byte fixed command ending 0x12.
                upgradeConfigCodeList.add(0, byteArrayOf(0x80.toByte(), 0x10))
                upgradeConfigCodeList.add(0, byteArrayOf(0x80.toByte(), 0x13, 0x01))
                upgradeConfigCodeList.add((byteArrayOf(0x80.toByte(), 0x12)))
            }

        }
    }

    /**
     * Connects to the selected device and drives the command queue through its replies. After
     * connecting it checks the device status with the server, and the reply goes to
     * ConnectedServicesLogObserver. An empty queue, or a selection without a scanned device or
     * configuration, only rebuilds the list.
     */
    private fun startUpgradeDevice() {
        if (upgradeConfigCodeList.size > 0) {
            selectDevice!!.bluetoothDevice?.run {
                if (selectDevice!!.ncsProductConfig != null) {
                    if (null == otaDialog) {
                        otaDialog =
                            CircleProgressDialog(this@NeedDfuDeviceActivity, getString(R.string.HY_Connecting))
                    }
                    otaDialog?.run {
                        setMessage(getString(R.string.HY_Connecting))
                        setProgressColor(R.color.theme_color)
                        // The ring's max is the queue length, so each acknowledged command moves
                        // it one step.
                        max = upgradeConfigCodeList.size
                        show()
                    }

                    BleGattManager.connectDevice(
                        GattAndConnectBean(
                            this,
                            BleGattManager.RESET_NOTIFY_UUID,
                            object : BleGattImp.ConnectDeviceCallBack {
                                override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                                    retryConnectCount = 0
                                    runOnUiThread {
                                        otaDialog?.run {
                                            setMessage(getString(R.string.HY_NCSChecking))
                                        }
                                    }
                                    // The request carries the scanned MAC, the device type as both
                                    // old and new id, the company id, and zero bill fields.
                                    NCSHttpClient.apiService.checkNCSDeviceStatus(
                                        HttpConfig.getBaseParamSign(
                                            hashMapOf(
                                                "billId" to 0,
                                                "billType" to 0,
                                                "mac" to selectDevice!!.bluetoothDevice!!.scannerNode!!.mac,
                                                "newMyId" to selectDevice!!.bluetoothDevice!!.scannerNode!!.deviceInfo!!.deviceType,
                                                "oldMyId" to selectDevice!!.bluetoothDevice!!.scannerNode!!.deviceInfo!!.deviceType,
                                                "organizeId" to selectDevice!!.bluetoothDevice!!.scannerNode!!.deviceInfo!!.companyId
                                            )
                                        )
                                    ).compose(NetTransformer.transformer())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(ConnectedServicesLogObserver(this@NeedDfuDeviceActivity))
                                }

                                override fun connectFail(
                                    extendedDevice: ScannerBluetoothDevice,
                                    mac: String
                                ) {
                                    runOnUiThread {
                                        otaDialog?.run {
                                            dismiss()
                                        }
                                        SimpleTipDialog(
                                            this@NeedDfuDeviceActivity,
                                            getString(R.string.HY_BleConnectTimeoutInfo),
                                            titleStr = getString(R.string.HY_ConnectFail)
                                        ).show()
                                    }
                                }

                                // Only replies starting with hex "8000" are handled. Such a reply
                                // is an acknowledgement when it starts with "80008013" or
                                // "80008012" or its fifth byte is 1. "8000801001" has fifth byte
                                // 1, so it counts and also gets a 5000 ms delay; other
                                // acknowledgements wait 150 ms.
                                override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {
                                    val hexData = ConvertUtils.bytes2HexString(data)
                                    if (hexData.startsWith("8000")) {
                                        if (hexData.startsWith("80008013")
                                            || hexData.startsWith("80008012")
                                            || data[4].toInt() == 0x01
                                        ) {
                                            // An acknowledgement resets the resend counter for the
                                            // next command.
                                            retrySendCodeCount = 0
                                            runOnUiThread {
                                                // Progress is acknowledged commands over the ring's
                                                // max: 2 of 8 shows 25%.
                                                val progress = (otaDialog?.progress ?: 0) + 1
                                                otaDialog?.progress = progress
                                                otaDialog?.run {
                                                    setMessage(
                                                        getString(R.string.HY_UploadingOTA) +
                                                                "\n" +
                                                                ((otaDialog!!.progress.toDouble() / otaDialog!!.max) * 100).toInt() + "%"
                                                    )
                                                }
                                                // The acknowledged head is removed before anything
                                                // is inserted, so added commands go in front of what
                                                // remains.
                                                upgradeConfigCodeList.removeAt(0)
                                                val timeMillis: Long
                                                if (hexData == "8000801001") {
                                                    timeMillis = 5000L
                                                    //先保存当前通道的数值
                                                    if (currentDeltas.keys.size > 0) {
                                                        // Each entry becomes 0x80, 0x0A, (key shl 4) + 5 and
                                                        // the value as a little-endian float, seven bytes in
                                                        // all; key 2 gives a third byte of 37. Inserting at
                                                        // index 0 in descending key order leaves keys
                                                        // ascending, so keys 1 and 3 end as [1, 3, ...]. A
                                                        // null value is sent as 0.
                                                        currentDeltas.keys.sortedDescending().forEach {
                                                            val deltaValue = currentDeltas[it]
                                                            val buffer =
                                                                ByteBuffer.allocate(7)
                                                                    .order(ByteOrder.LITTLE_ENDIAN)
                                                            buffer.put(0x80.toByte())
                                                            buffer.put(0x0A)
                                                            buffer.put(((it shl 4) + 5).toByte())
                                                            buffer.putFloat(deltaValue ?: 0f)
                                                            upgradeConfigCodeList.add(
                                                                0,
                                                                buffer.array()
                                                            )
                                                        }
                                                    }
                                                } else {
                                                    timeMillis = 150
                                                }
                                                // Any pending delayed send is cancelled first, so
                                                // only one timer can trigger sendUpgradeCode. The
                                                // acknowledged command's resend timeout is cancelled
                                                // too, or it would write the next command early.
                                                delayMillisDisposable?.run {
                                                    dispose()
                                                }
                                                writeByteDisposable?.dispose()
                                                // ReceiveDataObserver receives the timer tick on the
                                                // main thread after the chosen delay.
                                                Observable.timer(timeMillis,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ReceiveDataObserver(this@NeedDfuDeviceActivity))
                                            }
                                        } else {
                                            // Any other "8000" reply rebuilds the whole queue and
                                            // starts again from the first command. If the rebuilt
                                            // queue is empty, the retry dialog appears instead.
                                            delayMillisDisposable?.dispose()
                                            initNCSConfigCode()
                                            if (upgradeConfigCodeList.size > 0) {
                                                if (null == otaDialog) {
                                                    otaDialog =
                                                        CircleProgressDialog(this@NeedDfuDeviceActivity, getString(R.string.HY_Connecting))
                                                }
                                                otaDialog!!.setMessage(getString(R.string.HY_Connecting))
                                                otaDialog!!.setProgressColor(R.color.theme_color)
                                                otaDialog!!.max = upgradeConfigCodeList.size
                                                sendUpgradeCode()
                                            } else {
                                                runOnUiThread {
                                                    otaDialog?.dismiss()
                                                    showRetryUpgradeNCSSetting(
                                                        getString(R.string.HY_NCSConfigFail),
                                                        getString(R.string.HY_NCSConfigFailInfo)
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                                // The first disconnect reconnects through startUpgradeDevice, and
                                // reaching MAX_CONNECT_COUNT shows the retry dialog instead. The
                                // counter returns to 0 on each successful connection.
                                override fun disConnected(isUserDisconnect: Boolean, status: Int) {
                                    if (retryConnectCount >= MAX_CONNECT_COUNT) {
                                        otaDialog?.dismiss()
                                        showRetryUpgradeNCSSetting(
                                            getString(R.string.HY_ConnectFail),
                                            getString(R.string.HY_NCSConfigFailInfo)
                                        )
                                    } else {
                                        retryConnectCount++
                                        BleGattManager.disconnect {
                                            startUpgradeDevice()
                                        }
                                    }
                                }
                            })
                    )
                    return
                }
            }
            updateDeviceList()
        }
    }


    /**
     * Retry disconnects first, then rebuilds the queue and reconnects from the start. Cancel only
     * closes the dialog.
     */
    private fun showRetryUpgradeNCSSetting(title: String, tip: String) {
        OkCancelDialog(
            this,
            tip, title, getString(R.string.HY_TrySetting), getString(R.string.HY_Cancel)
        )
            .setOkOnClickListener {
                BleGattManager.disconnect {
                    initNCSConfigCode()
                    startUpgradeDevice()
                }
            }
            .show()
    }


    /**
     * Writes the queue head and starts a SEND_TIMEOUT timer. A timeout resends the same head until
     * MAX_SEND_CODE_COUNT resends have been made, then the retry dialog appears.
     */
    internal fun sendUpgradeCode() {
        writeByteDisposable?.dispose()
        if (upgradeConfigCodeList.size > 0) {
            BleGattManager.writeToLastDevice(
                BleGattManager.RESET_WRITE_UUID, upgradeConfigCodeList[0]
            )
            Observable.timer(SEND_TIMEOUT, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformer.transformer())
                .compose(bindToLifecycle())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // The disposable is kept on subscribe, so the next write or an
                        // acknowledgement can cancel this timeout.
                        writeByteDisposable = d
                    }

                    override fun onNext(t: Long) {
                        if (retrySendCodeCount >= MAX_SEND_CODE_COUNT) {
                            runOnUiThread {
                                otaDialog?.dismiss()
                                val tipTitle = getString(R.string.HY_NCSConfigFail)
                                val tip = getString(R.string.HY_NCSConfigFailInfo)
                                showRetryUpgradeNCSSetting(tipTitle, tip)
                            }
                        } else {
                            retrySendCodeCount++
                            sendUpgradeCode()
                        }
                    }

                    override fun onComplete() {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
        } else {
            // An empty queue means the configuration is complete. The node's device type, company
            // id and hardware version are overwritten in the database with the configuration's
            // myId, organizeId and hardwareVersion. The hardware version is then no longer lower,
            // so updateDeviceList stops offering this configuration.
            runOnUiThread {
                otaDialog?.dismiss()
                // Rows without a sigNode skip the database update and only rebuild the list.
                if (selectDevice?.sigNode != null && selectDevice?.ncsProductConfig != null) {
                    val node =
                        MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, selectDevice?.sigNode!!.unicast)
                    node.deviceType = selectDevice?.ncsProductConfig!!.myId
                    node.companyId = selectDevice?.ncsProductConfig!!.organizeId
                    node.hardwareVersion = selectDevice?.ncsProductConfig!!.hardwareVersion
                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(node, hashMapOf("deviceType" to node.deviceType, "companyId" to node.companyId, "hardwareVersion" to node.hardwareVersion))
                    macFilters.add(node.macAddress)
                    // The node's MAC is filtered from scan matches for 10 seconds; MacFilterObserver
                    // removes it again, on the main thread.
                    Observable.timer(10, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(MacFilterObserver(this, node))
                    // The main screen's device fragment is told to refresh.
                    RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                }
                updateDeviceList()
            }
        }
    }


    /**
     * Loads the NCS configuration catalogue, preferring the local cache. A cache entry is used
     * only when its version is at least 88 and its expiry lies in the future; otherwise it is
     * cleared and the method fetches from the server again. A non-empty fetched catalogue is
     * saved, then read back by a second call, so the map is built from the cached form.
     */
    fun getNCSAllConfig(){
        val strCache = NCSAllConfigCache.load(this)
        if (TextUtils.isEmpty(strCache)){
            NCSHttpClient.apiService.getNCSMngConfigList(HttpConfig.getBaseParamSign(HashMap()))
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<NCSMngProductConfigRespBean>() {
                    override fun success(result: NCSMngProductConfigRespBean) {
                        // With empty data nothing is cached and the list is built without configs.
                        if (!ObjectUtils.isEmpty(result.data)) {
                            // cache expires one hour from now
                            val exp = TimeUtils.getMillis(System.currentTimeMillis(), 1L, 3600000)
                            // The saved bean carries version 88, the expiry and the raw list, and
                            // the load check compares against the same version number.
                            val localBean = LocalFileCacheBean(88, exp, result.data!!)
                            NCSAllConfigCache.save(this@NeedDfuDeviceActivity, GsonUtils.toJson(localBean))
                            getNCSAllConfig()
                        } else {
                            updateDeviceList()
                        }
                    }

                    // A failed fetch still builds the list, only without configuration rows.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.printStackTrace()
                        updateDeviceList()
                    }
                })
        }else{
            val type = object : TypeToken<LocalFileCacheBean<List<NCSMngProductConfigBean>>>() {}.type
            val localTypeFileCacheBean: LocalFileCacheBean<List<NCSMngProductConfigBean>> = GsonUtils.fromJson(strCache, type)
            if (localTypeFileCacheBean.version < 88 || localTypeFileCacheBean.exp < System.currentTimeMillis()){
                NCSAllConfigCache.clear(this)
                getNCSAllConfig()
            }else{
                // Configurations are grouped by organizeId, the key later matched against a node's
                // companyId.
                mProductConfigList = localTypeFileCacheBean.data!!.groupBy {
                    it.organizeId
                }
                updateDeviceList()
            }
        }
    }

    /**
     * The Nordic progress listener is attached only while the activity is in the foreground.
     * Events sent while it is paused, completion included, do not reach it.
     */
    override fun onResume() {
        super.onResume()
        DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener)
    }

    override fun onPause() {
        super.onPause()
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener)
    }

    /**
     * Teardown clears the provisioning callback and resets the companion flags for the next
     * instance. It also tells the main screen to reconnect to the mesh, cancels an NCS upgrade
     * still in progress and releases the transport.
     */
    override fun onDestroy() {
        MyApplication.getInstance().nrfMeshRepository.setProvisioningCallBack(null)
        BleScannerManager.stopScan()
        MainActivity.setAddDevice(false)
        isQuerySeq = false
        otaSuccessResetDataUnicast = 0
        otaProvisioning = false
        RxBus.send(MainConnectMeshEvent())
        if (dfuController != null) {
            if (dfuController!!.isInProgress) {
                dfuController!!.cancel()
            }
            dfuController = null
        }
        if (bleTransport != null) {
            bleTransport?.release()
            bleTransport = null
        }
        if (dfuManager != null) {
            dfuManager = null
        }
        super.onDestroy()
    }

    /**
     * While an upgrade is running, the back key is consumed and does nothing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && isUpgrade) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
