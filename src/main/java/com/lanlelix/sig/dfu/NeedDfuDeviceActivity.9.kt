package com.lanlelix.sig.dfu

import android.text.TextUtils
import android.view.KeyEvent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.LocalFileCacheBean
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigRespBean
import com.lanlelix.sig.databinding.ActivityNeedDfuDeviceBinding
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.http.NCSHttpClient
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.NCSAllConfigCache
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.dfu.FirmwareUpgradeController
import io.runtime.mcumgr.dfu.mcuboot.FirmwareUpgradeManager
import no.nordicsemi.android.dfu.DfuServiceListenerHelper
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import java.util.concurrent.TimeUnit

class NeedDfuDeviceActivity :    BaseActivity<ActivityNeedDfuDeviceBinding>() {
    internal var selectDevice: ExpandOtaDeviceChildN? = null
    internal var otaDialog: CircleProgressDialog? = null
    private val upgradeConfigCodeList: MutableList<ByteArray> = mutableListOf()

    private var dfuController: FirmwareUpgradeController? = null
    private var dfuManager: FirmwareUpgradeManager? = null
    private var isUpgrade = false
    private var bleTransport: McuMgrBleTransport? = null
    private var mProductConfigList: Map<Int?, List<NCSMngProductConfigBean>>? = null
    private val SEND_TIMEOUT: Long = 0
    private var writeByteDisposable: Disposable? = null
    private var macFilters: MutableList<String> = mutableListOf()

    internal fun sendUpgradeCode() {
        // Drop any pending resend timer so only one timer is live. Each call writes the head of
        // the list again and starts a new timer.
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
                        writeByteDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // Once the counter reaches MAX_SEND_CODE_COUNT, resending stops and the
                        // user gets a retry prompt. Below that limit the same head entry is
                        // written again, because nothing here removes it from the list.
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
            // An empty list is the finishing branch. It closes the progress dialog and refreshes
            // the device list. The node record is updated only when both the node and its product
            // config are known.
            runOnUiThread {
                otaDialog?.dismiss()
                if (selectDevice?.sigNode != null && selectDevice?.ncsProductConfig != null) {
                    // This requires a current network, because the !! throws when there is none.
                    val node =
                        MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, selectDevice?.sigNode!!.unicast)
                    node.deviceType = selectDevice?.ncsProductConfig!!.myId
                    node.companyId = selectDevice?.ncsProductConfig!!.organizeId
                    node.hardwareVersion = selectDevice?.ncsProductConfig!!.hardwareVersion
                    // Only these three columns are passed to the update. Other node fields stay as
                    // stored.
                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(node, hashMapOf("deviceType" to node.deviceType, "companyId" to node.companyId, "hardwareVersion" to node.hardwareVersion))
                    macFilters.add(node.macAddress)
                    // SendUpgradeCodeObserver receives this node after 10 seconds, on the main
                    // thread.
                    Observable.timer(10, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(SendUpgradeCodeObserver(this, node))
                    RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                }
                updateDeviceList()
            }
        }
    }


    /**
     * The config list is read from the local cache first. When the cache is empty, it is fetched,
     * saved, and this method runs again to read what was just saved.
     */
    fun getNCSAllConfig(){
        val strCache = NCSAllConfigCache.load(this)
        if (TextUtils.isEmpty(strCache)){
            NCSHttpClient.getApiService().getNCSMngConfigList(HttpConfig.getBaseParamSign(HashMap()))
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<NCSMngProductConfigRespBean>() {
                    override fun success(result: NCSMngProductConfigRespBean) {
                        // With empty data nothing is cached and updateDeviceList is not called.
                        if (!ObjectUtils.isEmpty(result.data)) {
                            // cache expires one hour from now
                            val exp = TimeUtils.getMillis(System.currentTimeMillis(), 1L, 3600000)
                            // 88 must match the version check below, or every cache read is
                            // discarded and fetched again.
                            val localBean = LocalFileCacheBean(88, exp, result.data!!)
                            NCSAllConfigCache.save(this@NeedDfuDeviceActivity, GsonUtils.toJson(localBean))
                            getNCSAllConfig()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        e.printStackTrace()
                        updateDeviceList()
                    }
                })
        }else{
            val type = object : TypeToken<LocalFileCacheBean<List<NCSMngProductConfigBean>>>() {}.type
            val localTypeFileCacheBean: LocalFileCacheBean<List<NCSMngProductConfigBean>> = GsonUtils.fromJson(strCache, type)
            // A stale version or a passed expiry clears the cache and forces a new fetch.
            if (localTypeFileCacheBean.version < 88 || localTypeFileCacheBean.exp < System.currentTimeMillis()){
                NCSAllConfigCache.clear(this)
                getNCSAllConfig()
            }else{
                // The list is grouped by organizeId, so a null id becomes its own key.
                mProductConfigList = localTypeFileCacheBean.data.groupBy {
                    it.organizeId
                }
                updateDeviceList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The DFU progress listener is registered only while the activity is resumed.
        DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener)
    }

    override fun onPause() {
        super.onPause()
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener)
    }

    /**
     * The companion flags are process-wide, so they are reset here and the next instance starts
     * clean.
     */
    override fun onDestroy() {
        MyApplication.getInstance().nrfMeshRepository.setProvisioningCallBack(null)
        BleScannerManager.stopScan()
        MainActivity.setAddDevice(false)
        isQuerySeq = false
        otaSuccessResetDataUnicast = 0
        otaProvisioning = false
        RxBus.send(MainConnectMeshEvent())
        // An upgrade still in progress is cancelled before the controller is dropped.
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

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed while an upgrade is running, so the screen cannot be left
        // midway.
        return if (keyCode == KeyEvent.KEYCODE_BACK && isUpgrade) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    companion object {

        /**
         * Companion values outlive any one activity instance. onDestroy resets this one to 0.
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

        var isQuerySeq: Boolean = false
    }
}
