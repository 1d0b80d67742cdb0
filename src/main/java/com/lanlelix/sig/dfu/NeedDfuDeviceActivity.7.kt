package com.lanlelix.sig.dfu

import android.bluetooth.BluetoothGatt
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.http.NCSBootloaderFile
import com.lanlelix.sig.bean.http.OtaListBean
import com.lanlelix.sig.databinding.ActivityNeedDfuDeviceBinding
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.util.FileProvider7
import com.lanlelix.sig.util.ZipPackage
import io.runtime.mcumgr.McuMgrCallback
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.FirmwareUpgradeCallback
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager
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

class NeedDfuDeviceActivity: BaseActivity<ActivityNeedDfuDeviceBinding>() {

    private var imageManager: ImageManager? = null
    private var isUpgrade = false
    var enterOtaType = 0
    private var defaultManager: DefaultManager? = null
    private var bleTransport: McuMgrBleTransport? = null //设备连接对象
    var otaDialog: CircleProgressDialog? = null


    private var otaListBean: OtaListBean? = null

    var selectDevice: ExpandOtaDeviceChildN? = null //选择要升级的设备

    var tipDialog: LoadingDialog? = null


    private var dfuManager: FirmwareUpgradeManager? = null
    private var saveFileNamePath = ""
    private var saveBootFileNamePath = ""

    private val NCSTAG = NeedDfuDeviceActivity::class.java.simpleName

    // NCS 固件升级回调对象
    private lateinit var mNCSFirmwareUpgradeCallback: FirmwareUpgradeCallback
    private lateinit var mUploadCallback: UploadCallback


    /**
     * 开始nsc的升级流程
     */
    fun startNCSOTA() {
        if (otaListBean!!.ncs != null) {
            if (!ObjectUtils.isEmpty(otaListBean!!.ncs.boot)) {
                // Takes the first boot file whose model type matches the device and whose version
                // is newer. A null ncs or an empty boot list leads straight to the image upgrade.
                for (bootFile in otaListBean!!.ncs.boot) {
                    if (bootFile is NCSBootloaderFile) {
                        if (selectDevice!!.bluetoothDevice!!.scannerNode!!.deviceInfo!!.configType == bootFile.getModelType()) {
                            // toInt() throws NumberFormatException on a non-numeric version, and
                            // nothing here catches it.
                            if (selectDevice!!.bluetoothDevice!!.scannerNode!!.version < bootFile.getSoftwareVersion().toInt()) {
                                selectDevice!!.bootloaderFile = bootFile
                                break
                            }
                        }
                    }
                }
            }
        }
        // The transport is reused across calls, so high connection priority is requested only when
        // it is first created; imageManager is rebuilt each time on that transport.
        if (bleTransport == null) {
            bleTransport =
                McuMgrBleTransport(this,
                    selectDevice!!.bluetoothDevice!!.scanResult!!.device
                )
            bleTransport!!.requestConnPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
        }
        imageManager = ImageManager(bleTransport!!)

        if (selectDevice!!.bootloaderFile != null) {
            LogUtils.d(NCSTAG, "startBootOta")
            runOnUiThread {
                tipDialog?.setMsg(getString(R.string.HY_OTARequestBootloaderInfo))
            }
            // enterOtaType records the branch: 1 for the bootloader path, 0 (set in
            // startNCSImageUpgrade) for the application image.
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
        val file = File(saveBootFileNamePath)
        val uri = FileProvider7.getUriForFile(this, file)
        val firmware = contentResolver.openInputStream(uri)!!.readBytes()
        var bootImageSet: ImageSet? = null
        try {
            val zipPackage = ZipPackage(firmware)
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
            // bootImageSet is assigned only here, and any failure returns before the erase, so the
            // erase callback never sees null.
            bootImageSet = ImageSet().add(zipPackage.binaries.images[index].image.data)
        } catch (e: Exception) {
            showNCSOtaErrorDialog("001", "Invalid boot image file")
            return
        }


        runOnUiThread {
            tipDialog?.setMsg(getString(R.string.HY_OTAEraseSetting))
        }
        imageManager?.erase(1, object : McuMgrCallback<McuMgrImageResponse> {
            // The upgrade starts whatever response.isSuccess reports; only onError stops the flow,
            // with code 003.
            override fun onResponse(response: McuMgrImageResponse) {
                LogUtils.d(NCSTAG, "ImageManager erase", response.isSuccess, response.toString())
                dfuManager = FirmwareUpgradeManager(
                    bleTransport!!, mNCSFirmwareUpgradeCallback
                )

                // TEST_ONLY leaves the uploaded image unconfirmed; confirming is done separately
                // through uploadConfirm.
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

        runOnUiThread {
            tipDialog?.setMsg(getString(R.string.HY_OTARequestParameters))
        }
        enterOtaType = 0
        val file = File(saveFileNamePath)
        val uri = FileProvider7.getUriForFile(this, file)
        //读取固件数据
        val firmware = contentResolver.openInputStream(uri)!!.readBytes()
        LogUtils.d(NCSTAG, "Read OTA file size: ${firmware.size}")
        var imageSet: ImageSet? = null
        try {
            // The bytes are first tried as a plain image. If ImageSet rejects them they are read
            // as a zip package: a SUIT envelope plus optional cache images, otherwise the zip's
            // binaries. Both failing gives code 001.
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
        imageManager?.erase(1, object : McuMgrCallback<McuMgrImageResponse> {
            // As in the boot path, the upgrade starts whatever isSuccess reports; only onError
            // stops it.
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

    fun startNCSBootUpload() {
        try {
            val file = File(saveBootFileNamePath)
            val uri = FileProvider7.getUriForFile(this, file)
            val firmware = contentResolver.openInputStream(uri)!!.readBytes()
            val zipPackage = ZipPackage(firmware)
            val size = zipPackage.binaries.images.size
            // Same index rule as startNCSBootUpgrade: two or more images pick index 1, otherwise
            // 0.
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

            // Runnable.run() executes on the current thread, so the upload is started
            // synchronously here, not on a new thread.
            Runnable {
                imageManager?.imageUpload(
                    data,
                    0,
                    mUploadCallback
                )//开始升级
            }.run()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure here, including a missing file or an empty image list, is reported as
            // code 001.
            showNCSOtaErrorDialog("001", getString(R.string.HY_OTAFileError))
        }
    }

    /**
     * 重置设备，并监听重置后的连接状态
     */
    fun uploadDeviceReset() {

        val manager = DefaultManager(bleTransport!!)
        defaultManager = manager

        manager.reset(object : McuMgrCallback<McuMgrOsResponse> {
            override fun onResponse(response: McuMgrOsResponse) {
                // The reset observer is attached only after the device answers the reset; on
                // error, code 006 is shown instead.
                defaultManager?.transporter?.addObserver(DeviceResetObserver(this@NeedDfuDeviceActivity))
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
        imageManager?.list(object : McuMgrCallback<McuMgrImageStateResponse> {
            override fun onResponse(response: McuMgrImageStateResponse) {
                // When images is null, neither confirm nor an error dialog follows, so the flow
                // stops without any message.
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

                        // The inner loop scans the whole list on every outer pass, so hash ends as
                        // the hash of the last unconfirmed image in the list; repeating it per
                        // image changes nothing.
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

                    // Confirm is sent only when the device lists at least two images; a single
                    // image counts as failure even if it is unconfirmed.
                    if (response.images.size > 1) {
                        LogUtils.d(NCSTAG, "confirm boot hash", ConvertUtils.bytes2HexString(hash))
                        imageManager?.confirm(
                            hash, ConfirmCallback(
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
    protected fun showNCSOtaErrorDialog(code: String, error: String? = null) {
        // isUpgrade is cleared at once on the calling thread, before the dialog work posted to the
        // UI thread runs.
        isUpgrade = false
        val activity = this

        runOnUiThread {
            // A dialog on a finishing or destroyed activity has no valid window, so in that case
            // the error is only logged.
            if (!activity.isFinishing && !activity.isDestroyed) {
                tipDialog?.dismiss()
                otaDialog?.dismiss()
                var message = "${activity.getString(R.string.HY_UpdateOTAFail)}\nCode:$code"

                // Example: code "003" with "erase error:x" gives the fail text, "Code:003" and
                // "erase error:x" on three lines; a null error leaves the last line empty.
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

}
