package com.lanlelix.sig.dfu

import com.blankj.utilcode.util.LogUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.http.OtaListBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.databinding.ActivityNeedDfuDeviceBinding
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.ble.BleScannerManager
import com.galrabex.novel.rx.RxBus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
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
import io.runtime.mcumgr.exception.McuMgrException
import io.runtime.mcumgr.managers.DefaultManager
import io.runtime.mcumgr.managers.ImageManager
import io.runtime.mcumgr.transfer.UploadCallback
import java.util.ArrayList
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class NeedDfuDeviceActivity : BaseActivity<ActivityNeedDfuDeviceBinding>() {
    internal var mIdentifyDialog: LoadingDialog? = null

    companion object {
        /**
         * Companion values are shared by every instance of this activity and outlive any single
         * one.
         */
        var otaSuccessResetDataUnicast: Int = 0

        private var otaProvisioning = false
        private var sequenceNo = 0
        private var isQuerySeq = false
    }
    
    var dfuAdapter : DfuNodeAdapter? = null;
    var otaListBean: OtaListBean? = null;

    internal var otaDialog: CircleProgressDialog? = null
    internal var isRetryOta: Boolean = false
    internal var enterOtaType: Int = 0
    internal var saveFileNamePath = ""
    internal var saveBootFileNamePath = ""
    internal var otaIngMac = ""                          // ota正在进行的设备MAC
    internal var tipDialog: LoadingDialog? = null
    internal var delayMillisDisposable: Disposable? = null
    internal var selectDevice: ExpandOtaDeviceChildN? = null

    private var appCompanyId = DeviceManager.HYTRONIK_COMPANY_ID

    override fun onTitleText(): String {
        return getString(R.string.HY_NeedUpdateDevice)
    }

    override fun createViewBinding(): ActivityNeedDfuDeviceBinding {
        return ActivityNeedDfuDeviceBinding.inflate(layoutInflater)
    }

    private var bleTransport: McuMgrBleTransport? = null

    private var imageManager: ImageManager? = null
    private var defaultManager: DefaultManager? = null
    private var dfuManager: FirmwareUpgradeManager? = null
    private var dfuController: FirmwareUpgradeController? = null
    private var currentUpdateType: Int = 0
    private var isAutoRetryAdd: Boolean = false
    private var retryConnectCount: Int = 0
    private var retrySendCodeCount: Int = 0
    private val MAX_CONNECT_COUNT = 1
    private val MAX_SEND_CODE_COUNT = 3
    private val SEND_TIMEOUT = 5000L
    private val upgradeConfigCodeList: MutableList<ByteArray> = ArrayList()

    private var macFilters: List<String> = ArrayList()
    private var macFilterDisposables = CompositeDisposable()
    private var writeByteDisposable: Disposable? = null
    private var enterOtaDisposable: Disposable? = null
    private var isUpgrade: Boolean = false
    private val currentDeltas = mutableMapOf<Int, Float>()
    var mProductConfigList: Map<Int, List<NCSMngProductConfigBean>>? = null

    // Progress listener for the Nordic DFU library upgrade
    private val dfuProgressListener = object : DfuProgressListenerAdapter() {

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
            otaDialog?.setProgress(percent)
            // The guard skips the first 5% and any zero average speed, so the division never
            // divides by zero. For example, percent 40 and avgSpeed 2.5 give 24, shown as "24s".
            if (percent > 5 && avgSpeed >0) {
                val total = (100 - percent) / avgSpeed
                var msg = if (enterOtaType == 0) {
                    "bootLoader " + getString(R.string.HY_UploadingOTA)
                } else {
                    getString(R.string.HY_UploadingOTA)
                }
                // The toInt() call drops the fraction, so 23.9 shows as "23s".
                otaDialog?.setMessage(msg + "...\n" + total.toInt() + "s")
            }
        }

        override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
            super.onError(deviceAddress, error, errorType, message)
            LogUtil.e("ota失败：${message}")
            upgradeError()
        }

        override fun onDfuCompleted(deviceAddress: String) {
            super.onDfuCompleted(deviceAddress)
            isUpgrade=false
            // This throws if otaDialog was never created, because of the !! assertion.
            otaDialog!!.dismiss()
            // Type 0 means the bootloader image has just finished. Return here so the second
            // upload, sdkOta(saveFileNamePath), starts without reaching the device-list refresh
            // below.
            if (enterOtaType == 0) {   // 1.先进入BootLoader 2.进入OTA
                sdkOta(saveFileNamePath)
                return
            }
            // The device is rescanned by MAC only for update type 2 on the first tab. Every other
            // completion goes straight to refreshing the list.
            if (currentUpdateType==2 && viewBinding.btsllNeedDfuDevice.selectPosition==0){
                tipDialog?.show()
                tipDialog?.setMsg(getString(R.string.HY_Setting))
                // This throws if selectDevice, its sigNode or the MAC is null. The scan filter
                // uses the uppercased BLE form of the address.
                val macStr: String = StringUtil.addressToBleMac(selectDevice?.sigNode?.macAddress!!).uppercase()
                BleScannerManager.startScanWidthMac(macStr, ScanCallbackForDfu(macStr,this@NeedDfuDeviceActivity), 20)
            }else{
                updateDeviceList()
            }
        }
    }

    internal val NCSTAG = "NCS OTA"
    private val mNCSFirmwareUpgradeCallback = object : FirmwareUpgradeCallback<FirmwareUpgradeManager.State> {
        override fun onUpgradeStarted(controller: FirmwareUpgradeController) {
            dfuController = controller
            isUpgrade=true
            LogUtils.d(NCSTAG, "onUpgradeStarted",dfuController!!.isInProgress)
        }

        override fun onStateChanged(prevState: FirmwareUpgradeManager.State?, newState: FirmwareUpgradeManager.State?) {
            LogUtils.d(NCSTAG, "onStateChanged", prevState?.name, newState?.name)
            // Library callbacks can arrive off the main thread, so dialog updates are posted to
            // the UI thread.
            runOnUiThread {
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
                // Float math avoids Int overflow in bytesSent * 100 and truncation to zero. For
                // example, 51200 of 204800 gives 25. In this path enterOtaType 1 marks the
                // bootloader stage, the reverse of the Nordic listener, where 0 does.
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
            // Reset the type to 0 before checking the reset state, so the next completion takes
            // the final branch.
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
                    // Only the first tab stores the new version and records the node's unicast.
                    // The node object and the database row are both updated.
                    if (viewBinding.btsllNeedDfuDevice.selectPosition==0){
                        otaSuccessResetDataUnicast = selectDevice!!.sigNode!!.unicast
                        selectDevice!!.sigNode!!.productVersion = selectDevice!!.otaFile!!.softwareVersion.toInt()
                        MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(selectDevice!!.sigNode,hashMapOf("productVersion" to selectDevice!!.sigNode!!.productVersion))
                    }

                    // Release the transport and drop the managers so a later upgrade builds fresh
                    // ones.
                    bleTransport?.release()
                    bleTransport = null
                    imageManager = null
                    dfuManager = null
                    dfuController = null
                    // The main-fragment event and the list refresh run only after the user
                    // confirms the dialog.
                    SimpleTipDialog(this@NeedDfuDeviceActivity,getString(R.string.HY_CompletedOTA)).setOkOnClickListener{
                        RxBus.send(UpdateMainFragmentEvent())
                        updateDeviceList()
                    }.show()
                }
            }
        }

        override fun onUpgradeCanceled(state: FirmwareUpgradeManager.State?) {
            isUpgrade=false
            LogUtils.d(NCSTAG, "onUpgradeCanceled", state?.name)
            // Cancel, upgrade failure and upload failure report the codes "400", "002" and "003",
            // so the dialog shows which path failed.
            showNCSOtaErrorDialog("400", getString(R.string.HY_OTACancel))
        }

        override fun onUpgradeFailed(state: FirmwareUpgradeManager.State?, error: McuMgrException?) {
            error?.printStackTrace()
            isUpgrade=false
            // The text reads like "state:UPLOAD error:<message>". The error part is added only
            // when an exception is present.
            var errorString = "state:" + state?.name
            if (error != null) {
                errorString += " error:" + error.message
            }
            showNCSOtaErrorDialog("002", errorString)
        }
    }

    private val mUploadCallback = object : UploadCallback {
        override fun onUploadProgressChanged(current: Int, total: Int, timestamp: Long) {
            runOnUiThread {
                // Same float percentage as above. This callback always labels the upload as the
                // bootloader.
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

        // A cancelled raw upload only clears the flag and shows no dialog.
        override fun onUploadCanceled() {
            isUpgrade=false
            LogUtils.d(NCSTAG, "onUploadCanceled")
        }

        // The image upload alone does not finish the update; uploadConfirm() follows.
        override fun onUploadCompleted() {
            uploadConfirm()
        }
    }
}
