package com.lanlelix.sig.dfu

import android.bluetooth.BluetoothGatt
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.databinding.ActivityNeedDfuDeviceBinding
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.http.NCSHttpClient
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit

// Connects to the selected device and writes its NCS configuration codes one by one,
// retrying the connection when it drops.
class NeedDfuDeviceActivity : BaseActivity<ActivityNeedDfuDeviceBinding>() {

    val MAX_CONNECT_COUNT = 5
    var retryConnectCount: Int = 0
    val MAX_SEND_CODE_COUNT = 5
    val SEND_TIMEOUT:Long = 5000
    var retrySendCodeCount: Int = 0
    private var otaDialog: CircleProgressDialog? = null


    private var selectDevice: ExpandOtaDeviceChildN? = null
    val upgradeConfigCodeList: MutableList<ByteArray> = ArrayList()

    /**
     * Rebuilds the send queue from scratch and resets both retry counters. Without an
     * ncsProductConfig the queue stays empty, so startUpgradeDevice falls through to
     * updateDeviceList.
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
                        // "broadcast" is matched ignoring case, while "cfgVersionMap" must match
                        // exactly. Anything else keeps its config order in the middle of the
                        // queue.
                        it.ordersName.equals("broadcast", true) -> broadcastCodes.addAll(it.orders)
                        it.ordersName == "cfgVersionMap" -> cfgVersionCodes.addAll(it.orders)
                        else -> upgradeConfigCodeList.addAll(it.orders)
                    }

                }
                upgradeConfigCodeList.addAll(broadcastCodes)
                if(!ObjectUtils.isEmpty(cfgVersionCodes)){
                    // Inserting at index 0 puts the cfgVersionMap codes ahead of every other
                    // group, and broadcast codes go after them.
                    upgradeConfigCodeList.addAll(0, cfgVersionCodes)
                }
                // Each add(0, …) goes in front of the last one, so the final order is [80 13 01],
                // [80 10], cfgVersionMap…, other groups…, broadcast…, [80 12].
                upgradeConfigCodeList.add(0, byteArrayOf(0x80.toByte(), 0x10))
                upgradeConfigCodeList.add(0, byteArrayOf(0x80.toByte(), 0x13, 0x01))
                upgradeConfigCodeList.add((byteArrayOf(0x80.toByte(), 0x12)))
            }

        }
    }

    private fun startUpgradeDevice() {
        // An empty queue, a missing device or a missing config all end in updateDeviceList. The
        // return inside the block skips that call once a connection is started.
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
                        // The dialog max is the queue length at start, so the progress percentage
                        // counts frames against this number.
                        max = upgradeConfigCodeList.size
                        show()
                    }

                    BleGattManager.connectDevice(
                        GattAndConnectBean(
                            this,
                            BleGattManager.RESET_NOTIFY_UUID,
                            object : BleGattImp.ConnectDeviceCallBack {
                                override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                                    // A successful connection clears the reconnect budget, so
                                    // MAX_CONNECT_COUNT limits consecutive drops, not drops over
                                    // the whole session.
                                    retryConnectCount = 0
                                    runOnUiThread {
                                        otaDialog?.run {
                                            setMessage(getString(R.string.HY_NCSChecking))
                                        }
                                    }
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
                                        .subscribe(object :
                                            CheckNcsStatusObserver(this@NeedDfuDeviceActivity) {
                                            override fun onNext(t: NCSDeviceStatus) {
                                                super.onNext(t)
                                            }
                                        })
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
                                            title = getString(R.string.HY_ConnectFail)
                                        ).show()
                                    }
                                }

                                override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {
                                    val hexData = ConvertUtils.bytes2HexString(data)
                                    // Only replies starting 80 00 are handled. A reply counts as
                                    // an acknowledgement if it echoes 80 13 or 80 12, or if its
                                    // fifth byte is 0x01. Any other 80 00 reply restarts the whole
                                    // sequence.
                                    if (hexData.startsWith("8000")) {
                                        if (hexData.startsWith("80008013")
                                            || hexData.startsWith("80008012")
                                            || data[4].toInt() == 0x01
                                        ) {
                                            retrySendCodeCount = 0
                                            runOnUiThread {
                                                // The percentage is progress over max, for example 3
                                                // of 12 gives 25%.
                                                val progress = (otaDialog?.progress ?: 0) + 1
                                                otaDialog?.progress = progress
                                                otaDialog?.run {
                                                    setMessage(
                                                        getString(R.string.HY_UploadingOTA) +
                                                                "\n" +
                                                                ((otaDialog!!.progress.toDouble() / otaDialog!!.max) * 100).toInt() + "%"
                                                    )
                                                }
                                                // The acknowledged frame is the head of the queue,
                                                // so it is dropped before the next send.
                                                upgradeConfigCodeList.removeAt(0)
                                                val timeMillis: Long
                                                // The reply 80 00 80 10 01 gets a 5000 ms pause
                                                // before the next frame, instead of the usual 150
                                                // ms.
                                                if (hexData == "8000801001") {
                                                    timeMillis = 5000L
                                                    //先保存当前通道的数值
                                                    if (currentDeltas.keys.size > 0) {
                                                        // Keys are walked high to low and each frame is
                                                        // inserted at index 0, so they are sent low to high.
                                                        // For example, keys {1, 3} give the queue [ch1, ch3,
                                                        // …].
                                                        currentDeltas.keys.sortedDescending().forEach {
                                                            val deltaValue = currentDeltas[it]
                                                            // The frame is 7 bytes: 0x80, 0x0A, a channel byte,
                                                            // then a little-endian float. The channel byte is
                                                            // (key shl 4) + 5, so key 2 gives 0x25. Only keys 0
                                                            // to 15 fit in that byte.
                                                            val buffer =
                                                                ByteBuffer.allocate(7)
                                                                    .order(ByteOrder.LITTLE_ENDIAN)
                                                            buffer.put(0x80.toByte())
                                                            buffer.put(0x0A)
                                                            buffer.put(((it shl 4) + 5).toByte())
                                                            // A null delta is sent as 0.0f.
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
                                                // only one timer can trigger sendUpgradeCode.
                                                delayMillisDisposable?.run {
                                                    dispose()
                                                }
                                                Observable.timer(timeMillis,TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SendCodeDelayObserver(){
                                                    override fun onNext(t: Long) {
                                                        sendUpgradeCode()
                                                    }
                                                })
                                            }
                                        } else {
                                            // A rejected reply cancels the pending send, rebuilds
                                            // the full queue and sends again from the first frame.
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

                                override fun disConnected(isUserDisconnect: Boolean, status: Int) {
                                    // After MAX_CONNECT_COUNT reconnect attempts the user is
                                    // offered a manual retry. Before that limit, the link is
                                    // closed and the whole connect flow runs again.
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

    private var delayMillisDisposable:Disposable? = null

    var macFilters: List<String> = ArrayList()

    var macFilterDisposables:CompositeDisposable = CompositeDisposable()

    val currentDeltas = mutableMapOf<Int,Float?>()



    private fun showRetryUpgradeNCSSetting(title: String, tip: String) {
        OkCancelDialog(
            this,
            tip, title, getString(R.string.HY_TrySetting), getString(R.string.HY_Cancel)
        )
            .setOkOnClickListener {
                // The retry disconnects first, then rebuilds the queue and the counters before
                // reconnecting, so it starts from the first frame.
                BleGattManager.disconnect {
                    initNCSConfigCode()
                    startUpgradeDevice()
                }
            }
            .show()
    }

}
