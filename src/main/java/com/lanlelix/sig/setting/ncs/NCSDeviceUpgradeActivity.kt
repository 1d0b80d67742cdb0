/*
 * Lets the user pick one nearby mesh device from the product configurations passed in the intent,
 * and rewrites its configuration over BLE one command at a time. A pull-to-refresh scan marks a
 * product activated when a scanned device matches its MAC, old type and level, and only activated
 * rows can be selected. An upgrade builds upgradeConfigCodeList from the server list loaded by
 * getAllConfigList, connects, and waits for a server check. Then sendUpgradeCode writes the head
 * of the list, and receiveData removes it on acknowledgement and schedules the next write. An
 * empty list means success: the stored mesh node is updated and the product leaves the list.
 */
package com.lanlelix.sig.setting.ncs

import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.http.ncs.NCSMngAppConfigListBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigRespBean
import com.lanlelix.sig.databinding.ActivityNcsDeviceUpgradeBinding
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.http.NCSHttpClient
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.scwang.smart.refresh.header.BezierRadarHeader
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class NCSDeviceUpgradeActivity : BaseActivity<ActivityNcsDeviceUpgradeBinding>() {

    /**
     * Pending resend timeout for the command just written. sendUpgradeCode replaces it on each
     * write, and an accepted ack disposes it.
     */
    private var writeByteDisposable: Disposable? = null
    /**
     * Pending gap timer between an accepted ack and the next write. The gap is 150 ms normally and
     * 5000 ms after the request-ID ack.
     */
    private var delayMillisDisposable: Disposable? = null
    var productConfigs: MutableList<NCSMngAppConfigListBean>? = null
    var currentProductConfig: NCSMngProductConfigBean? = null
    var mAdapter: NCSDeviceUpgradeAdapter? = null
    private var upgradeLoading: LoadingDialog? = null
    var allConfigList: List<NCSMngProductConfigBean>? = null
    /**
     * Reconnect attempts after unexpected drops. It is reset on each successful connect and by
     * initNCSConfigCode.
     */
    var retryConnectCount = 0
    /**
     * Resends of the current head command after SEND_TIMEOUT. It is reset whenever an ack is
     * accepted.
     */
    var retrySendCodeCount = 0
    /**
     * Rejections seen during this upgrade. Only startSwitchNCSConfig resets it, so restarts caused
     * by rejections keep counting.
     */
    private var rejectRestartCount = 0
    /**
     * Scanned devices keyed by MAC, filled only for products that matched in startScan.
     * startUpgradeDevice needs an entry here before it can connect.
     */
    private var scannerBleDevices = mutableMapOf<String, ScannerBluetoothDevice>()
    /**
     * Commands still to send. The head is the one in flight, and it is removed only when its ack
     * is accepted.
     */
    val upgradeConfigCodeList = mutableListOf<ByteArray>()
    /**
     * With 1, the first unexpected disconnect reconnects and the second one shows the retry
     * dialog.
     */
    val MAX_CONNECT_COUNT = 1
    /**
     * Serves as two limits: the resends allowed per command (3 resends, so at most 4 writes) and
     * the reject restarts allowed (the 4th rejection fails).
     */
    val MAX_SEND_CODE_COUNT = 3
    val SEND_TIMEOUT: Long = 5 * 1000L
    /**
     * MACs of devices just reconfigured. startScan ignores them for 10 s, so a device still
     * advertising its old type is not reactivated.
     */
    var macFilters = mutableListOf<String>()
    var macFilterDisposables = CompositeDisposable()


    override fun createViewBinding(): ActivityNcsDeviceUpgradeBinding {
        return ActivityNcsDeviceUpgradeBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_NCSChangeConfig)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ncs_device_upgrade
    }

    override fun initCreate() {
        productConfigs = intent.getSerializableExtra("ProductConfigs") as MutableList<NCSMngAppConfigListBean>

        intent.getStringExtra("Title")?.let{
            if ( !TextUtils.isEmpty( it)){
                setTitleText(it)
            }
        }

        if (ObjectUtils.isEmpty(productConfigs)) {
            finish()
            return
        }

        // Drops any GATT connection left open before this page scans and connects.
        BleGattManager.disconnect {}

        mAdapter = NCSDeviceUpgradeAdapter(productConfigs!!)
        viewBinding.rvNcsProductConfigList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvNcsProductConfigList.adapter = mAdapter
        // Single choice: scanning stops, every flag is cleared and the clicked row toggles, so
        // clicking the selected row leaves nothing selected. Rows not yet activated by a scan
        // ignore clicks.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            stopScan()
            val data = adapter.getItem(position) as NCSMngAppConfigListBean
            val selected = data.isSelected

            if (data.isActivate) {
                productConfigs?.forEach { it.isSelected = false }

                data.isSelected = !selected
                mAdapter?.notifyDataSetChanged()


                // The upgrade button shows while any row is selected. The labelled return leaves
                // the listener at the first selected row.
                productConfigs?.let { configs ->
                    configs.forEach {
                        if (it.isSelected) {
                            viewBinding.tvNcsProductConfigUpgrade.visibility = View.VISIBLE
                            return@setOnItemClickListener
                        }
                    }

                    viewBinding.tvNcsProductConfigUpgrade.visibility = View.GONE
                }
            }
        }

        getAllConfigList()

    }

    override fun setListener() {
        super.setListener()
        viewBinding.srlNcsProductConfigList.setRefreshHeader(
            BezierRadarHeader(this).setEnableHorizontalDrag(true).setPrimaryColorId(R.color.theme_color)
        )

        // Each refresh checks Bluetooth and GPS, then hides the progress bar and upgrade button
        // and starts a new scan.
        viewBinding.srlNcsProductConfigList.setOnRefreshListener {
            //检测手机蓝牙是否打开
            if (!BluetoothUtil.isEnable()) {
                SimpleTipDialog(this, getString(R.string.HY_BleOff) + "!!").show()
                viewBinding.srlNcsProductConfigList.finishRefresh()
                return@setOnRefreshListener
            }

            //检测Gps是否打开
            if (!LocationUtil.isGpsLocationOpen()) {
                ToastUtils.showShort("GPS" + getString(R.string.HY_NotOpenLocationInfo))
                viewBinding.srlNcsProductConfigList.finishRefresh()
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                startActivityForResult(intent, LOCATION_REQUEST_CODE)
                return@setOnRefreshListener
            }


            viewBinding.llNcsDeviceUpgradePb.visibility = View.GONE
            viewBinding.tvNcsProductConfigUpgrade.visibility = View.GONE
            dismissReConnectView()
            startScan()
        }

        viewBinding.tvNcsProductConfigUpgrade.setOnClickListener {
            startSwitchNCSConfig()
        }


        // Fires the refresh listener once on open, so a scan starts without a pull gesture.
        viewBinding.srlNcsProductConfigList.autoRefresh()

    }

    /**
     * Builds the command list from the allConfigList entry whose organizeId, myId and level equal
     * the product's organizeId, newMyId and newLevel. Orders named broadcast (in any case) are
     * moved after all other orders, and cfgVersionMap orders are moved before them. The result is
     * [80 13 01], [80 10], cfgVersionMap…, others…, broadcast…, [80 12]. If allConfigList is still
     * null or nothing matches, the list stays empty and currentProductConfig stays null.
     */
    fun initNCSConfigCode(product: NCSMngAppConfigListBean) {
        // Rebuilding the list, whether on a user retry or after a rejection, also resets the
        // reconnect and resend budgets.
        retryConnectCount = 0
        retrySendCodeCount = 0
        currentProductConfig = null
        upgradeConfigCodeList.clear()
        allConfigList?.forEach { item ->
            if (item.organizeId == product.organizeId && item.myId == product.newMyId && item.level == product.newLevel) {
                val broadcastList = mutableListOf<ByteArray>()
                val cfgVersionMapList = mutableListOf<ByteArray>()

                item.orderExtras.forEach { orderExtra ->
                    if (orderExtra.ordersName.equals("broadcast", true)) {
                        broadcastList.addAll(orderExtra.orders)
                    } else if (orderExtra.ordersName == "cfgVersionMap") {
                        cfgVersionMapList.addAll(orderExtra.orders)
                    } else {
                        upgradeConfigCodeList.addAll(orderExtra.orders)
                    }
                }


                currentProductConfig = item
                upgradeConfigCodeList.addAll(broadcastList)
                if (!cfgVersionMapList.isEmpty())
                    upgradeConfigCodeList.addAll(0, cfgVersionMapList)

                // Inserted at index 0 after cfgVersionMap, so it ends up second. Its ack 80 00 80
                // 10 01 triggers the 5 s pause in receiveData.
                upgradeConfigCodeList.add(0, byteArrayOf(0x80.toByte(), 0x10.toByte()))//请求ID 1
                // Inserted at index 0 last, so it is always the first command written.
                upgradeConfigCodeList.add(0, byteArrayOf(0x80.toByte(), 0x13.toByte(), 0x01.toByte()))//格式
                // Appended last, so it is always the final command. Its ack is accepted whatever
                // status byte follows.
                upgradeConfigCodeList.add(byteArrayOf(0x80.toByte(), 0x12.toByte()))//延时重启
            }
        }
    }


    /**
     * Upgrades the first product that is both selected and activated, then returns. With no such
     * product, a toast is shown. The progress max is set to the command count, so each accepted
     * ack moves the bar one step.
     */
    fun startSwitchNCSConfig() {
        //开始修改设备配置
        productConfigs?.forEach { product ->
            if (product.isSelected && product.isActivate) {
                rejectRestartCount = 0
                initNCSConfigCode(product)

                if (upgradeConfigCodeList.size > 0) {
                    viewBinding.llNcsDeviceUpgradePb.visibility = View.VISIBLE
                    viewBinding.pbNcsDeviceUpgrade.progress = 0
                    viewBinding.pbNcsDeviceUpgrade.max = upgradeConfigCodeList.size
                    viewBinding.tvNcsDeviceUpgradePb.text = "0%"
                    startUpgradeDevice(product)
                } else {
                    viewBinding.llNcsDeviceUpgradePb.visibility = View.GONE
                    ToastUtils.showLong(getString(R.string.HY_NCSConfigDataError))
                }
                return
            }
        }

        ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))

    }

    /**
     * Float values keyed by an index. After the request-ID ack, receiveData turns each entry into
     * a 7-byte command: 80 0A, then (key shl 4) + 5, then the float in little-endian order.
     */
    val currentDeltas = mutableMapOf<Int, Float>()

    /**
     * Connects to the product's scanned device and drives the upgrade through the GATT callbacks.
     * If the MAC is not in scannerBleDevices, the product is deactivated and deselected and a new
     * scan starts instead. The loading dialog is created once and reused, and its dismiss listener
     * disconnects GATT however it is closed.
     */
    private fun startUpgradeDevice(product: NCSMngAppConfigListBean) {
        if (upgradeConfigCodeList.size > 0) {
            val device = scannerBleDevices[product.mac]
            if (device != null) {
                if (upgradeLoading == null) {
                    upgradeLoading = LoadingDialog(this)
                    upgradeLoading!!.setOnDismissListener {
                        BleGattManager.disconnect {}
                    }
                }

                upgradeLoading?.setMsg(getString(R.string.HY_Connecting))
                if (upgradeLoading?.isShowing == false) {
                    upgradeLoading?.show()
                }

                BleGattManager.connectDevice(
                    GattAndConnectBean(
                        device,
                        BleGattManager.RESET_NOTIFY_UUID,
                        object : BleGattImp.ConnectDeviceCallBack {

                            // A failed connection only shows a tip dialog and does not retry.
                            override fun connectFail(extendedDevice: ScannerBluetoothDevice, mac: String) {
                                runOnUiThread {
                                    upgradeLoading?.dismiss()
                                    SimpleTipDialog(this@NCSDeviceUpgradeActivity, getString(R.string.HY_BleConnectTimeoutInfo), false, getString(R.string.HY_ConnectFail)).show()
                                }
                            }

                            // Disconnects flagged as user disconnects are ignored. Any other drop
                            // first goes through disconnect, then startUpgradeDevice again, until
                            // MAX_CONNECT_COUNT is used up.
                            override fun disConnected(isUserDisconnect: Boolean, status: Int) {
                                if (isUserDisconnect) return
                                if (retryConnectCount >= MAX_CONNECT_COUNT) {
                                    upgradeLoading?.dismiss()

                                    showRetryUpgradeNCSSetting(getString(R.string.HY_ConnectFail), getString(R.string.HY_NCSConfigFailInfo))
                                } else {
                                    retryConnectCount++
                                    BleGattManager.disconnect {
                                        startUpgradeDevice(product)
                                    }
                                }
                            }

                            // Resetting here lets each new drop get its own reconnect, so the
                            // limit is per drop rather than per upgrade.
                            override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                                retryConnectCount = 0
                                upgradeLoading?.setMsg(getString(R.string.HY_NCSChecking))

                                // The server must accept the device before any command is written.
                                // billType is 0 when product.id is 0 and 1 otherwise. Only the
                                // success callback goes on to sendUpgradeCode.
                                val params = HttpConfig.getBaseParamSign(
                                    hashMapOf<String, Any?>(
                                    "billId" to product.id,
                                    "billType" to if(product.id==0)0 else 1,
                                    "mac" to product.mac,
                                    "newMyId" to product.newMyId,
                                    "oldMyId" to product.oldMyId,
                                    "organizeId" to product.organizeId
                                ))

                                NCSHttpClient.apiService.checkNCSDeviceStatus(params)
                                    .compose(NetTransformer.transformer())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : HttpObserver<Any>() {
                                        override fun success(result: Any) {
                                            sendUpgradeCode()
                                        }
                                    })

                            }


                            // Only replies whose hex starts with 8000 are handled; anything else
                            // is ignored. A reply is accepted when it starts with 80008013 or
                            // 80008012, or when byte 4 is 01. Any other 8000 reply counts as a
                            // rejection. Example: 80 00 80 10 01 is the accepted ack of the
                            // request-ID command.
                            override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {
                                val valueCode = ConvertUtils.bytes2HexString(data)
                                if (valueCode.startsWith("8000")) {
                                    if (valueCode.startsWith("80008013") || valueCode.startsWith("80008012") || data[4] == 0x01.toByte()) {
                                        retrySendCodeCount = 0
                                        runOnUiThread {
                                            viewBinding.pbNcsDeviceUpgrade.progress = viewBinding.pbNcsDeviceUpgrade.progress + 1
                                            // The percent is progress over max, truncated. For
                                            // example, 3 of 12 gives 3.0 / 12 * 100 = 25%.
                                            viewBinding.tvNcsDeviceUpgradePb.text = "${(viewBinding.pbNcsDeviceUpgrade.progress.toDouble() / viewBinding.pbNcsDeviceUpgrade.max * 100).toInt()}%"

                                            // The head is dropped only when its ack is accepted,
                                            // so a timeout resend always rewrites the same
                                            // command.
                                            upgradeConfigCodeList.removeAt(0)

                                            var timerDelay_ms = 150L
                                            if (valueCode == "8000801001") {
                                                timerDelay_ms = 5000L
                                                if (currentDeltas.keys.size > 0) {
                                                    // Keys are inserted at index 0 in descending order,
                                                    // so they are sent in ascending order before the
                                                    // rest. Example: keys 1 and 2 insert key 2 first,
                                                    // then key 1, giving [80 0A 15 …, 80 0A 25 …, rest],
                                                    // because (1 shl 4) + 5 = 0x15.
                                                    val keys = currentDeltas.keys.sortedByDescending { it }
                                                    for (key in keys) {
                                                        val value = currentDeltas[key] ?: 0f
                                                        val buffer = ByteBuffer.allocate(7).order(ByteOrder.LITTLE_ENDIAN)
                                                        buffer.put(0x80.toByte())
                                                        buffer.put(0x0A.toByte())
                                                        buffer.put(((key shl 4) + 0x05).toByte())
                                                        buffer.putFloat(value)
                                                        upgradeConfigCodeList.add(0, buffer.array())
                                                    }
                                                }

                                            }

                                            // Any pending inter-command delay is cancelled, so
                                            // only one delayed sendUpgradeCode can be waiting at a
                                            // time. The acknowledged command's resend timeout is
                                            // cancelled too, or it would write the next command
                                            // early and the delayed send would write it again.
                                            delayMillisDisposable?.dispose()
                                            writeByteDisposable?.dispose()
                                            // When the gap ends, sendUpgradeCode writes the new
                                            // head. If the list is now empty, it completes the
                                            // upgrade instead.
                                            Observable.timer(timerDelay_ms, TimeUnit.MILLISECONDS)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(object : Observer<Long> {
                                                    override fun onSubscribe(d: Disposable) {
                                                        delayMillisDisposable = d
                                                    }

                                                    override fun onNext(aLong: Long) {}
                                                    override fun onError(e: Throwable) {
                                                        e.printStackTrace()
                                                    }

                                                    override fun onComplete() {
                                                        sendUpgradeCode()
                                                    }
                                                })
                                        }
                                    } else {
                                        // The device rejected a command: rebuild the command list and start over
                                        runOnUiThread {
                                            delayMillisDisposable?.dispose()
                                            // With a limit of 3, the 4th rejection stops retrying:
                                            // it disposes the resend timeout and shows the retry
                                            // dialog.
                                            rejectRestartCount++
                                            if (rejectRestartCount > MAX_SEND_CODE_COUNT) {
                                                writeByteDisposable?.dispose()
                                                upgradeLoading?.dismiss()
                                                showRetryUpgradeNCSSetting(getString(R.string.HY_NCSConfigFail), getString(R.string.HY_NCSConfigFailInfo))
                                                return@runOnUiThread
                                            }
                                            // The list is rebuilt from allConfigList, so the
                                            // device receives every command again from the format
                                            // command on. sendUpgradeCode disposes the old resend
                                            // timeout before its first write.
                                            initNCSConfigCode(product)
                                            if (upgradeConfigCodeList.size > 0) {
                                                viewBinding.llNcsDeviceUpgradePb.visibility = View.VISIBLE
                                                viewBinding.pbNcsDeviceUpgrade.progress = 0
                                                viewBinding.pbNcsDeviceUpgrade.max = upgradeConfigCodeList.size
                                                viewBinding.tvNcsDeviceUpgradePb.text = "0%"
                                                sendUpgradeCode()
                                            } else {
                                                runOnUiThread {
                                                    upgradeLoading?.dismiss()
                                                    showRetryUpgradeNCSSetting(getString(R.string.HY_NCSConfigFail), getString(R.string.HY_NCSConfigFailInfo))
                                                }
                                            }
                                        }
                                    }
                                }
                            }


                        }
                    )
                )
            } else {
                // Without a scanned device for this MAC, the product stays unusable until a new
                // scan matches it again.
                scannerBleDevices.remove(product.mac)
                productConfigs?.forEach { item1 ->
                    if (item1.mac == product.mac) {
                        item1.isActivate = false
                        item1.isSelected = false
                    }
                }
                mAdapter?.notifyDataSetChanged()
                viewBinding.srlNcsProductConfigList.autoRefresh()
            }


        }
    }

    /**
     * Retrying disconnects GATT first. startSwitchNCSConfig then resets the reject count, rebuilds
     * the list and reconnects.
     */
    private fun showRetryUpgradeNCSSetting(title: String, tip: String) {
        OkCancelDialog(this, tip, title, getString(R.string.HY_TrySetting), getString(R.string.HY_Cancel))
            .setOkOnClickListener {
                BleGattManager.disconnect {
                    startSwitchNCSConfig()
                }
            }.show()
    }

    /**
     * Writes the head command and starts a 5 s timeout that rewrites the same head while resends
     * remain. Any earlier timeout is disposed first, so only one is pending. The timer is bound to
     * the activity lifecycle. When the list is empty, the upgrade is complete.
     */
    internal fun sendUpgradeCode() {
        writeByteDisposable?.dispose()

        if (upgradeConfigCodeList.size > 0) {
            // This is the 1-based index of the command being sent. With max 12, it shows (1) when
            // 12 remain and (12) when 1 remains.
            val appendMessage = viewBinding.pbNcsDeviceUpgrade.max - upgradeConfigCodeList.size + 1
            upgradeLoading?.setMsg(getString(R.string.HY_Setting) + " ($appendMessage)")

            BleGattManager.writeToLastDevice(BleGattManager.RESET_WRITE_UUID, upgradeConfigCodeList[0])

            Observable.timer(SEND_TIMEOUT, TimeUnit.MILLISECONDS)
                    .compose(SchedulerTransformer.transformer())
                    .compose(bindToLifecycle())
                    .subscribe(object : Observer<Long> {
                        override fun onSubscribe(d: Disposable) {
                            writeByteDisposable = d
                        }

                        override fun onNext(aLong: Long) {
                            // Once a command has been resent 3 times, the next timeout gives up
                            // with the retry dialog instead of writing again.
                            if (retrySendCodeCount >= MAX_SEND_CODE_COUNT) {
                                runOnUiThread {
                                    upgradeLoading?.dismiss()
                                    showRetryUpgradeNCSSetting(getString(R.string.HY_NCSConfigFail), getString(R.string.HY_NCSConfigFailInfo))
                                }
                            } else {
                                retrySendCodeCount++
                                sendUpgradeCode()
                            }
                        }

                        override fun onError(e: Throwable) {}
                        override fun onComplete() {}
                    })
        } else {
            // On completion, the first selected product is taken to be the upgraded one.
            runOnUiThread {
                upgradeLoading?.dismiss()
                viewBinding.llNcsDeviceUpgradePb.visibility = View.GONE
                productConfigs?.iterator()?.run {
                    while (hasNext()) {
                        val it = this.next()

                        if(it.isSelected) {
                            // The stored mesh node with this MAC in the current network takes the
                            // new config's myId, organizeId and hardwareVersion, and only those
                            // three columns are written.
                            val nodes = MeshNetworkDb.getSigNodeDbTransfer()
                                .selectByNidAndMacAddress(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    it.mac
                                )
                            if (nodes != null && nodes.size > 0) {
                                nodes[0].deviceType = currentProductConfig!!.myId
                                nodes[0].companyId = currentProductConfig!!.organizeId
                                nodes[0].hardwareVersion = currentProductConfig!!.hardwareVersion
                                MeshNetworkDb.getSigNodeDbTransfer()
                                    .paramsUpdate(
                                        nodes[0],
                                        hashMapOf(
                                            "deviceType" to nodes[0].deviceType,
                                            "companyId" to nodes[0].companyId,
                                            "hardwareVersion" to nodes[0].hardwareVersion
                                        )
                                    )
                            }

                            // The MAC is left out of scan matching for 10 s. The timer goes into
                            // macFilterDisposables so onDestroy can cancel it.
                            macFilters.add(it.mac)
                            Observable.timer(10, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    object : Observer<Long> {
                                        override fun onSubscribe(d: Disposable) {
                                            macFilterDisposables.add(d)
                                        }

                                        override fun onError(e: Throwable) {}
                                        override fun onComplete() {}
                                        override fun onNext(aLong: Long) {
                                            macFilters.remove(it.mac)
                                        }
                                    }
                                )
                            // A product with id 0 also asks the main device fragment to reload.
                            // The same id 0 gave billType 0 in the server check.
                            if(it.id==0){
                                RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                            }

                            // Removing through the iterator avoids a concurrent-modification
                            // error, and break stops after the first selected product.
                            remove()
                            break
                        }
                    }
                }

                mAdapter?.notifyDataSetChanged()

                // The page closes once every product is done. A null list counts as size 1, so the
                // page stays open.
                if ((productConfigs?.size ?: 1) <= 0) {
                    finish()
                }
            }
        }
    }


    /**
     * Scans for devices advertising the mesh proxy UUID, passing 10 to the scanner. Every result
     * batch rechecks all products. The scan stops early once all products are activated; otherwise
     * timeOutStopScan ends the refresh spinner.
     */
    private fun startScan() {
        val scannerUuids = arrayListOf(BleGattManager.MESH_PROXY_UUID)
        BleScannerManager.startScanWidthUuids(
            object : BleScannerImp.BleScannerCallBack {
                override fun scannerResult(result: List<ScannerBluetoothDevice>) {
                    if (!ObjectUtils.isEmpty(productConfigs)) {
                        var isAllActivate = true
                        productConfigs?.forEach { product ->
                            var isActivate = false
                            for (item in result) {
                                // A product is activated only if the scanned device has the same
                                // MAC and is not filtered, its deviceType equals oldMyId, and its
                                // configLevel (null counts as 0) is at most newLevel. A product
                                // that is missing from a result batch keeps its earlier
                                // isActivate.
                                if (item.scannerNode!!.mac == product.mac && macFilters.indexOf(product.mac) == -1) {
                                    if (item.scannerNode!!.deviceInfo!!.deviceType == product.oldMyId
                                            && (item.scannerNode!!.deviceInfo!!.configLevel ?: 0) <= product.newLevel
                                            ) {
                                        scannerBleDevices[product.mac] = item
                                        product.isActivate = true
                                        isActivate = true
                                        break
                                    }
                                }
                            }
                            // One unmatched product keeps the scan running. This includes a
                            // product activated in an earlier batch but absent from this one.
                            if (!isActivate) isAllActivate = false
                        }

                        mAdapter?.notifyDataSetChanged()

                        if (isAllActivate) {
                            stopScan()
                        }
                    }
                }

                override fun timeOutStopScan() {
                    viewBinding.srlNcsProductConfigList.finishRefresh()
                }
            }, scannerUuids.toTypedArray(), 10
        )
    }

    private fun stopScan() {
        // Posting to the UI thread lets stopScan be called from the scanner callback as well as
        // from clicks.
        runOnUiThread { viewBinding.srlNcsProductConfigList.finishRefresh() }
        BleScannerManager.stopScan()
    }

    /**
     * Loads every product configuration on create, and initNCSConfigCode reads the result. An
     * upgrade started before the result arrives finds no commands and shows the config-data error.
     */
    fun getAllConfigList() {
        NCSHttpClient.apiService.getNCSMngConfigList(HttpConfig.getBaseParamSign(HashMap<String, Any?>()))
            .compose(NetTransformer.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<NCSMngProductConfigRespBean>() {
                override fun success(result: NCSMngProductConfigRespBean) {
                    allConfigList = result.data
                }
            })
    }


    /**
     * Cancels pending timers and closes the loading dialog; its dismiss listener also disconnects
     * GATT.
     */
    override fun onDestroy() {
        super.onDestroy()
        writeByteDisposable?.dispose()
        delayMillisDisposable?.dispose()
        upgradeLoading?.dismiss()
        macFilterDisposables.clear()
    }
}
