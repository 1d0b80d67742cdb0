package com.lanlelix.sig.dfu

import android.content.Intent
import android.graphics.Paint
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.event.OtaSdkErrorEvent
import com.lanlelix.sig.bean.http.OtaListBean
import com.lanlelix.sig.databinding.ActivityNeedDfuDeviceBinding
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.CompileTimeReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.DownManager
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.scwang.smart.refresh.header.BezierRadarHeader
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.runtime.mcumgr.ble.McuMgrBleTransport
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class NeedDfuDeviceActivity : BaseActivity<ActivityNeedDfuDeviceBinding>(){
    var selectDevice: ExpandOtaDeviceChildN? = null
    private var bleTransport: McuMgrBleTransport? = null
    private var dfuAdapter: DfuNodeAdapter? = null
    private var otaListBean: OtaListBean? = null
    var mIdentifyDialog: LoadingDialog? = null
    var tipDialog: LoadingDialog? = null
    var otaDialog: CircleProgressDialog? = null
    private var appCompanyId = DeviceManager.getHYTRONIK_COMPANY_ID()

    override fun getLayoutId(): Int {
        return R.layout.activity_need_dfu_device
    }

    override fun initCreate() {
        // Later steps use currentSigNetwork with "!!", so the screen closes when there is none.
        if (AppGlobalData.currentSigNetwork == null) {
            finish()
            return
        }
        viewBinding.tvFirmwareVersion.paintFlags =
            viewBinding.tvFirmwareVersion.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Only this package name changes the company ID from the default.
        when (AppUtils.getAppPackageName()) {
            "com.purelighting.sig" -> {
                appCompanyId = DeviceManager.getPURE_UVC_COMPANY_ID()
            }
        }
        viewBinding.btsllNeedDfuDevice.setArrStr(arrayOf(getString(R.string.HY_CurrentNetwork), getString(R.string.HY_NearUpdateDevice)))
        viewBinding.srlDfuDevice.setRefreshHeader(BezierRadarHeader(this).setEnableHorizontalDrag(true).setPrimaryColorId(R.color.theme_color))

        MainActivity.addDevice = true
        dismissReConnectView()
        // Any running scan and GATT connection are stopped before this screen starts its own.
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
        otaListBean = AppGlobalData.storeOtaFile
        // If the current network has any NCS device, its config is loaded first. Otherwise the
        // list is built right away.
        if (MeshNetworkDb.getSigNodeDbTransfer().selectNCSDeviceCountByNid(AppGlobalData.currentSigNetwork!!.nid)>0L){
            getNCSAllConfig()
        }else{
            updateDeviceList()
        }

    }

    override fun beforeInitCreate() {
        viewBinding.srlDfuDevice.setOnRefreshListener {
            if (!BluetoothUtil.isEnable()) {
                ToastUtils.showShort(getString(R.string.HY_BleOff))
                // The refresh is ended on each early return so the header does not keep spinning.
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
            // On the first tab, scan results and selections from the last scan are cleared before
            // scanning again, so old devices are not shown.
            if (viewBinding.btsllNeedDfuDevice.selectPosition == 0){
                if (null != dfuAdapter){
                    for (node in dfuAdapter!!.data) {
                        if (node is ExpandOtaDeviceChildN){
                            node.bluetoothDevice = null
                            node.isSelected = false
                        }
                    }
                    dfuAdapter!!.notifyDataSetChanged()
                }
                BleScannerManager.startScanAllDevice(AllDeviceScanCallback(this@NeedDfuDeviceActivity),12)
            }else{
                // The second tab starts from one empty title group, which the scan callback fills.
                // The scan only reports devices with the provisioning or OTA UUID.
                val ncsList = arrayListOf(ExpandTitleN(mutableListOf(),getString(R.string.HY_NearUpdateDevice)))
                dfuAdapter?.setList(ncsList)
                BleScannerManager.startScanWidthUuids(NearDeviceScanCallback(this@NeedDfuDeviceActivity,ncsList), arrayOf(BleGattManager.MESH_PROVISIONING_UUID,BleGattManager.MESH_OTA_ING),12)
            }
        }
    }

    override fun setListener() {
        setProCallBack()
        viewBinding.tvFirmwareVersion.setOnClickListener {
            goToActivity(FirmwareVersionActivity::class.java)
        }
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it is CompileTimeReceive){
                LogUtil.i("接收到编译时间进入OTA sequenceNo:${sequenceNo}")
                // Only a reply that arrives while the query flag is set sends the enter order. The
                // flag is cleared first, so a repeated reply does not send it twice.
                if (isQuerySeq){
                    //可以进入OTA了
                    isQuerySeq = false
                    sendEnterOrder()
                }
            }
        }
        //OTA SDK 报错时提示升级失败
        RxBus.toObservable(OtaSdkErrorEvent::class.java).toObservable().compose(SchedulerTransformer.transformer()).bindToLifecycle(this).subscribe {
            upgradeError()
        }

        viewBinding.tvNeedIdentify.setOnClickListener {
            if (mIdentifyDialog == null) {
                mIdentifyDialog = LoadingDialog(this, getString(R.string.HY_Connecting))
            }
            mIdentifyDialog?.show()
            // This throws if no device is selected or the selected one has no scanned Bluetooth
            // device.
            BleGattManager.connectDevice(
                GattAndConnectBean(
                    selectDevice?.bluetoothDevice!!,
                    BleGattManager.RESET_NOTIFY_UUID,
                    ConnectCallback(this@NeedDfuDeviceActivity)
                )
            )
        }

        viewBinding.tvNeedStartUpgrade.setOnClickListener {
            // Any transport from an earlier upgrade is released before a new one starts.
            if (null != bleTransport){
                bleTransport?.release()
                bleTransport = null
            }
            // A device with an NCS product config takes that path, even if it also has an OTA file
            // URL.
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
                var progId = System.currentTimeMillis().toString()
                try {
                    // Takes the text after the first "=" in the URL and replaces "/" with "_" to
                    // get one file name, so "x?id=a/b" gives "a_b". A URL without "=" throws here,
                    // and the timestamp from the line above is kept.
                    progId = selectDevice?.otaFile?.fileUrl?.split("=")?.get(1)?.replace("/", "_")!!
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val filePath = "/otaDown/$progId"
                DownManager.startDown(selectDevice!!.otaFile!!.fileUrl, filePath, DownloadCallback(this@NeedDfuDeviceActivity))
            }
        }

        viewBinding.btsllNeedDfuDevice.setOnItemSelectedListener { i, s ->
            BleScannerManager.stopScan()
            viewBinding.srlDfuDevice.finishRefresh()
            // After a tab switch, the list is rebuilt one second after the scan stops. The timer
            // is tied to the lifecycle.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformer.transformer())
                .bindToLifecycle(this).subscribe {
                updateDeviceList()
            }
        }
    }

    override fun clickTitleRightContent() {
        BleScannerManager.stopScan()
        viewBinding.srlDfuDevice.finishRefresh()
        // Flips the stored flag: 0 becomes 1 and shows "测试OTA", anything else becomes 0. The OTA
        // check is then asked again with the new value.
        val otaIsTest = if (SPUtils.getInstance().getInt(AppGlobalData.SP_OTA_FILE_IS_TEST,0) == 0){
            setBarRightText("测试OTA")
            1
        }else{
            setBarRightText("正式OTA")
            0
        }
        SPUtils.getInstance().put(AppGlobalData.SP_OTA_FILE_IS_TEST,otaIsTest)
        HttpCall.getService().getOtaCheck(HttpConfig.getBaseParamSign(mutableMapOf(Pair("uid",AppGlobalData.sigUser!!.uid),
            Pair("nid",AppGlobalData.currentSigNetwork!!.nid),
            Pair("test",otaIsTest)))).compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .subscribe(OtaCheckObserver(mActivity = this))
    }
    /**
     * These are shared by every instance of this activity and keep their values after it is
     * recreated.
     */
    companion object{
        private var sequenceNo = 0
        private var isQuerySeq = false
    }
}
