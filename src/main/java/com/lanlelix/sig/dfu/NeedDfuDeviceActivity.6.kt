package com.lanlelix.sig.dfu

import android.bluetooth.BluetoothGatt
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.http.BootloaderFile
import com.lanlelix.sig.bean.http.OtaListBean
import com.lanlelix.sig.databinding.ActivityNeedDfuDeviceBinding
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DownManager
import com.lanlelix.sig.util.FileProvider7
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.disposables.Disposable
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.managers.ImageManager
import java.io.File
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode
import zlc.season.rxdownload4.file

/*
 * Excerpt: this file shows one part of NeedDfuDeviceActivity, the screen that
 * runs firmware upgrades for nearby devices. This part covers starting the
 * upgrade, the SDK and boot-image OTA flows, error dialogs, handing a device
 * to provisioning, and the check for a device that is resetting after upgrade.
 *
 * Members used here that are declared in other parts:
 *   val dfuProgressListener: DfuProgressListenerAdapter
 *   fun startNCSImageUpgrade()
 *   internal fun showNCSOtaErrorDialog(code: String, error: String)
 */
class NeedDfuDeviceActivity : BaseActivity<ActivityNeedDfuDeviceBinding>() {

    private var enterOtaDisposable: Disposable?=null
    private var otaListBean: OtaListBean?=null



    private var isUpgrade = false
    internal var isRetryOta = false
    internal var tipDialog: LoadingDialog?=null
    internal var saveBootFileNamePath = ""


    internal fun startDfu() {
        // DfuServiceInitiator needs the device address, so an empty MAC fails at once.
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
        // A newer boot image must be flashed before the normal firmware; without one the normal
        // package at saveFileNamePath goes straight out.
        if (selectDevice!!.bootloaderFile != null){
            LogUtil.i("下载boot 文件 ")
            startBootOta()
        }else{
            LogUtil.i("开始ota")
            sdkOta(saveFileNamePath)
            otaDialog!!.setMessage("${getString(R.string.HY_UploadingOTA)}...")
        }
    }
    internal var enterOtaType = 0 // 0 是 引导 ota  ,1 是普通ota
    internal fun sdkOta(patch: String) {
        // The mode is chosen by which saved path was passed; a path matching neither leaves
        // enterOtaType unchanged.
        if (patch == saveFileNamePath){
            enterOtaType = 1
            LogUtil.i("进入升级普通")
        }else if(patch == saveBootFileNamePath){
            enterOtaType = 0
            LogUtil.i("进入升级boot")
        }
        tipDialog?.dismiss()
        if (otaDialog == null){
            otaDialog = CircleProgressDialog(this, "")
        }
        otaDialog!!.show()
        otaDialog!!.setProgressColor(R.color.theme_color)
        otaDialog!!.setProgress(0)
        // Drops any earlier enter-OTA subscription so it cannot act on this new DFU run.
        enterOtaDisposable?.dispose()
        val otaUri = FileProvider7.getUriForFile(this, File(patch))
        LogUtil.i("OTA路径 otaUri:$otaUri")

        val starter = DfuServiceInitiator(otaIngMac)
            .setForeground(false)
            .setDeviceName(selectDevice!!.bluetoothDevice!!.scannerNode!!.deviceInfo!!.deviceName)
            .setKeepBond(true)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            .setPrepareDataObjectDelay(200)
        // The Nordic DFU service takes the package as a content Uri from FileProvider7, not a raw
        // file path.
        starter.setZip(otaUri, null)
            .start(this, DfuService::class.java)
    }

    /**
     * 引导ota
     */
    private fun startBootOta(){

        // No boot file URL means there is nothing to download, so the boot flow quietly stops.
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

        var saveFileMName = "${System.currentTimeMillis()}"
        try {
            // The name is the text between the first and second "=" of the URL, with "/" turned
            // into "_". For example "...?f=a/b.zip" gives "a_b.zip". With no "=" the index throws
            // and the timestamp name is kept.
            saveFileMName = selectDevice!!.bootloaderFile!!.fileUrl.split("=")[1].replace("/","_")
        }catch (e:Exception){
            e.printStackTrace()
        }
        var saveFileName = "/otaDown/$saveFileMName"
        DownManager.startDown(selectDevice!!.bootloaderFile!!.fileUrl, saveFileName, object :
            DownManager.DownCallBack {
            override fun completeDown(filePath: String) {
                LogUtil.i("下载完成 filePath:$filePath")
                SchedulerTransformer.runIoThread().subscribe {
                    // Decryption runs on the IO thread; an empty key aborts before any file is
                    // written.
                    val zipCode = AES256Cipher.AES_Decode(selectDevice!!.bootloaderFile!!.zipCode)
                    if (TextUtils.isEmpty(zipCode)){
                        LogUtil.e("获取文件秘钥错误")
                        tipDialog?.dismiss()
                        ToastUtils.showShort(getString(R.string.HY_UpdateOTAFail))
                        return@subscribe
                    }
                    saveBootFileNamePath = "${AppInitUtil.getDfuPath()}boot${file(selectDevice!!.bootloaderFile!!.fileUrl).name}.zip"
                    LogUtil.i("ota文件解密后准备保存路径："+saveBootFileNamePath)
                    AES256Cipher.decryptFile(zipCode, filePath, saveBootFileNamePath!!, BootOtaSaveFileCallBack(this@NeedDfuDeviceActivity))
                }
            }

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
        SimpleTipDialog(
            this,
            getString(R.string.HY_UpdateOTAFail)
        ).setOkOnClickListener {
            // Confirming the failure rescans the list so the device state is current again.
            viewBinding.srlDfuDevice.autoRefresh()
        }.show()
    }
    /**
     * ota错误重试
     */
    private fun upgradeError() {
        isUpgrade = false
        // Only one automatic retry: the first error restarts startDfu, the second shows the
        // failure dialog.
        if (!isRetryOta) {
            startDfu()
            isRetryOta = true
        } else {
            otaDialog?.dismiss()
            SimpleTipDialog(this, getString(R.string.HY_UpdateOTAFail)).show()
        }
    }
    internal fun checkOTADeviceResetState() {
        BleScannerManager.startScanAllDevice(object : BleScannerImp.BleScannerCallBack {
            override fun scannerResult(results: List<ScannerBluetoothDevice>) {
                for (result in results) {
                    //是否Ncs OTA后的设备
                    if (result.scannerNode!!.isNCS() == 1) {
                        if (result.scanResult == null) continue
                        //判断是否同步扫描到的同一个设备
                        if (selectDevice!!.bluetoothDevice!!.scanResult!!.device.address.equals(result.scanResult!!.device.address)) {
                            selectDevice!!.bluetoothDevice = result
                            BleScannerManager.stopScan()
                            bleTransport = McuMgrBleTransport(this@NeedDfuDeviceActivity, result.scanResult!!.device)
                            bleTransport!!.requestConnPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
                            imageManager = ImageManager(bleTransport!!)
                            startNCSImageUpgrade()
                            break
                        }
                    }
                }
            }
            override fun timeOutStopScan() {
                isUpgrade = false
                // A scan that ends without finding the device is reported as error "501".
                showNCSOtaErrorDialog("501","ble scan timeout")
            }

        },60)
    }
    internal var selectDevice: ExpandOtaDeviceChildN?=null
    private var bleTransport: McuMgrBleTransport?=null // NCSOTA的连接器
    private var imageManager: ImageManager?=null //NCSOTA的固件管理者，发送各种ota命令

    internal var otaIngMac = ""//OTA的设备mac地址
    internal var saveFileNamePath = ""
    internal var otaDialog : CircleProgressDialog ?=null
}
