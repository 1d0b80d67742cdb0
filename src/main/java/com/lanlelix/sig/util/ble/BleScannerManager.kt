/*
 * Runs one Bluetooth LE scan at a time through a single shared object and reports what it finds to
 * one callback as a sorted list. A start call stops any running scan and stores the MAC, UUID
 * filter, network flag and callback in shared fields. It then waits until at least 6000 ms have
 * passed since the previous start before asking the system scanner to begin. A one-second ticker
 * restarts the scan once if nothing has been found by a set tick, and ends the scan when the time
 * limit runs out. Each system result passes through deviceDiscovered, which filters it, keeps the
 * latest result per address and throttles reports to the callback.
 */
package com.lanlelix.sig.util.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.ParcelUuid
import android.text.TextUtils

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SortUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.UUID
import java.util.concurrent.TimeUnit

@SuppressLint("MissingPermission")
object BleScannerManager : BleScannerImp {
    /**
     * Callback of the scan now running. stopScan clears it, and deviceDiscovered only reports
     * while it is non-null.
     */
    private var bleScannerCallBack: BleScannerImp.BleScannerCallBack? = null
    /**
     * When true, deviceDiscovered drops any result without a parsed node or whose deviceNetType is
     * 0 or -1.
     */
    private var isScanCurrentNetworkNode = false
    /**
     * Guards both directions: results that arrive after this is false are ignored, and stopScan
     * does nothing while it is false.
     */
    private var isScanning = false
    /**
     * Holds the requested limit plus EXT_TIME, or the raw value when no limit (below 1) was given.
     */
    private var scanTime: Long = -1
    /**
     * Keyed by the system device address, so repeated advertisements from one device replace its
     * entry instead of adding a new one.
     */
    private val resultDeviceMap: MutableMap<String, ScannerBluetoothDevice> = HashMap()
    /**
     * Upper-cased target address; when set, every other address is dropped and the first report
     * stops the scan.
     */
    private var mMac: String? = null
    private var mUuids: Array<UUID>? = null
    /**
     * Reused buffer that is refilled from resultDeviceMap before each report.
     */
    private val resultDeviceList = ArrayList<ScannerBluetoothDevice>()
    /**
     * Fetched once from the adapter and then kept for every later scan.
     */
    var mBLEScanner: BluetoothLeScanner? = null
    /**
     * Ticker of the current scan; disposing it cancels both the one-time rescan and the timeout
     * callback.
     */
    var scanTimeDisposable: Disposable? = null
    /**
     * Minimum gap in milliseconds between two reports when UUID filters are set.
     */
    private const val REPORT_DELAY_CALL_TIME = 1500
    /**
     * Time of the last report. It is never reset between scans, so a new scan started within the
     * throttle window reports its first results late.
     */
    private var callBackTime: Long = 0
    /**
     * Set when the system scan actually starts, not when start is requested. At 0 it makes the
     * first delay negative, so the scan starts at once.
     */
    var lastScanTime = 0L
    /**
     * Pending delayed start; disposed by stopScan and by each new start, so only the most recent
     * request can begin a scan.
     */
    var walkScanDisposable: Disposable? = null
    /**
     * Minimum spacing between scan starts in milliseconds (6000).
     */
    private var MAX_WALK_TIME = 2000L + 4000L
    /**
     * Seconds added to any positive scan limit before the ticker is built.
     */
    val EXT_TIME = 10L
    /**
     * Replaces the stored callback only; the next start call overwrites it with its own argument.
     */
    fun setBleScannerCallBack(callBack: BleScannerImp.BleScannerCallBack) {
        bleScannerCallBack = callBack
    }

    val latestOldData: MutableList<ByteArray> = ArrayList()
    /**
     * One callback instance is shared by every start and stop call, which lets stopScan stop
     * whichever scan it began.
     */
    private val androidScanCallback: ScanCallback = object : ScanCallback() {
        // The guard drops results that the system still delivers after stopScan. Exceptions from
        // deviceDiscovered, including failed non-null assertions on its parsed fields, are printed
        // and the result is dropped.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (!isScanning) {
                LogUtil.e("扫描到又设备 但是 isScanning == false 停止了扫描 系统回调的或者注意是否检查代码")
                return
            }
            try {
                deviceDiscovered(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only logs, so batched results never reach deviceDiscovered or the callback.
        override fun onBatchScanResults(results: List<ScanResult>?) {
            super.onBatchScanResults(results)
            LogUtil.i("onBatchScanResults results:" + results?.size.toString())
        }

        // Ends the scan locally, which clears the callback; the callback is not told about the
        // failure.
        override fun onScanFailed(errorCode: Int) {
            super.onScanFailed(errorCode)
            try {
                stopScan()
            } catch (e: Exception) {
                LogUtil.e(e.message + " : Error code: " + errorCode)
            }
        }
    }

    /**
     * Stops a running scan first, so the new call's callback, filters and time limit fully replace
     * the old ones.
     */
    override fun startScan(
        mac: String?,
        bleScannerCallBack: BleScannerImp.BleScannerCallBack,
        uuids: Array<UUID>?,
        isCurrentNetwork: Boolean,
        scanTime: Long
    ) {
        if (isScanning) {
            LogUtil.e("正在扫描时候又调用扫描 先停止 stopScan")
            stopScan()
        }
        okStartScanByReScan(mac, bleScannerCallBack, uuids, isCurrentNetwork, scanTime)
    }


    /**
     * Runs the shared start sequence: store the parameters, check Bluetooth, build filters, clear
     * old results, wait out the start spacing, then start the system scan and its ticker.
     */
    private fun okStartScanByReScan(
        mac: String?,
        bleScannerCallBack: BleScannerImp.BleScannerCallBack,
        uuids: Array<UUID>?,
        isCurrentNetwork: Boolean,
        scanTime: Long
    ) {
        // scanTime is in seconds; example: 20 becomes 30, and -1 (no limit) stays -1.
        var mScanTime = scanTime
        if (mScanTime >= 1) mScanTime += EXT_TIME
        this@BleScannerManager.scanTime = mScanTime
        // Upper-cased so it matches the colon-separated uppercase form of system device addresses;
        // a MAC without colons never matches.
        mMac = mac?.uppercase()
        mUuids = uuids
        this.bleScannerCallBack = bleScannerCallBack
        isScanCurrentNetworkNode = isCurrentNetwork
        val enable: Boolean = BluetoothUtil.isEnable()
        // With Bluetooth off, the caller gets timeOutStopScan at once and no scan state changes.
        // The toast is skipped while MQTT is subscribed.
        if (!enable) {
            if (!MqttAndroidManager.isSubscribed()) ToastUtils.showShort(
                MyApplication.getInstance().getString(R.string.HY_BleOff)
            )
            // This reads the field just set from the parameter, so it is the caller's callback.
            if (this@BleScannerManager.bleScannerCallBack != null) {
                this@BleScannerManager.bleScannerCallBack?.timeOutStopScan()
            }
            return
        }
        if (!isScanning) {
            val mBluetoothManager =
                MyApplication.getInstance().baseContext
                    .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val mBluetoothAdapter: BluetoothAdapter? = mBluetoothManager.getAdapter()
            if (mBluetoothAdapter == null) {
                ToastUtils.showShort("phone no support bluetooth")
                return
            }
            // Reuses the scanner cached by an earlier scan on the same adapter.
            if (mBLEScanner == null) {
                mBLEScanner = mBluetoothAdapter.getBluetoothLeScanner()
            }
            // Low latency with sticky matching, and every matching advertisement is reported
            // rather than only the first or a lost event.
            val settingBuilder = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            settingBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            settingBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY)
            // Left null when no UUIDs are given, which makes the system scan unfiltered. Otherwise
            // there is one service UUID filter per entry, and a device matching any one of them is
            // reported.
            var scanFilterList: ArrayList<ScanFilter>? = null
            if (this@BleScannerManager.mUuids != null && this@BleScannerManager.mUuids?.isNotEmpty() == true) {
                scanFilterList = ArrayList()
                for (uuid in this@BleScannerManager.mUuids!!) {

                    val scanFilter =
                        ScanFilter.Builder().setServiceUuid(ParcelUuid(uuid)).build()
                    scanFilterList.add(scanFilter)
                }
            }
            // Set before the delay, so results, stop calls and repeated starts treat the scan as
            // running while it is still waiting to begin.
            this@BleScannerManager.isScanning = true
            resultDeviceMap.clear()
            resultDeviceList.clear()
            LogUtil.i("真正调用 开始扫描 isScanning = " + this@BleScannerManager.isScanning)
            // Example: if the last scan started 2000 ms ago, 6000 - 2000 = 4000 ms of delay; after
            // 6000 ms or more the delay is clamped to 0.
            var walkScanDelay = MAX_WALK_TIME - (System.currentTimeMillis() - lastScanTime)
            if (walkScanDelay > 0) {
                LogUtil.i("距离上一次扫描太快了需要延迟再扫描：" + walkScanDelay)
            } else {
                walkScanDelay = 0
            }
            // Drops a delayed start that has not fired yet, so two system scans cannot both begin
            // from overlapping requests.
            walkScanDisposable?.dispose()
            Observable
                .timer(walkScanDelay, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        walkScanDisposable = d
                    }

                    // Runs on RxJava's computation scheduler, because the timer has no observeOn;
                    // only the ticker below is moved to the main thread.
                    override fun onNext(t: Long) {
                        // Stamped here, at the real start, so the spacing is measured between
                        // actual system scans.
                        lastScanTime = System.currentTimeMillis()
                        if (BluetoothUtil.isEnable()) {
                            mBLEScanner!!.startScan(
                                scanFilterList,
                                settingBuilder.build(),
                                androidScanCallback
                            )
                            // The rescan tick is 0.3 of the total ticks, truncated and capped at
                            // 30. Example: mScanTime 30 gives tick 9; mScanTime 200 gives 60,
                            // capped to 30.
                            var reScanTime = 30L  // 30 秒再次尝试扫描
                            var intervalTime = mScanTime
                            if (intervalTime >= 1) {
                                reScanTime = (intervalTime * 0.3).toInt().toLong() //总时间的 0.3 倍后重新扫描一次
                                if (reScanTime > 30L) reScanTime = 30L
                            } else {
                                // With no limit, the ticker effectively never completes, so the
                                // scan runs until stopScan and the rescan falls at tick 30.
                                intervalTime = Long.MAX_VALUE
                            }
                            scanTimeDisposable?.dispose()
                            // Emits 0, 1, 2, … once a second starting at once, intervalTime values
                            // in all. Example: 30 emits 0 to 29, and onComplete fires right after
                            // tick 29.
                            Observable.intervalRange(0L, intervalTime, 0, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<Long> {
                                    override fun onSubscribe(d: Disposable) {
                                        scanTimeDisposable = d
                                    }

                                    override fun onError(e: Throwable) {
                                        LogUtil.e("scanTime： " + e.message)
                                    }

                                    // bleScannerCallBack here is the function parameter, not the
                                    // field. It still holds the caller's callback after stopScan
                                    // has cleared the field, so the timeout notice reaches the
                                    // caller.
                                    override fun onComplete() {
                                        LogUtil.i("规定扫描时间到了停止扫描")
                                        stopScan()
                                        bleScannerCallBack?.timeOutStopScan()
                                    }

                                    override fun onNext(t: Long) {
                                        // Matches exactly one tick, so the scan is restarted at
                                        // most once, and only if the result map is still empty at
                                        // that tick.
                                        if (reScanTime == t) {
                                            if (resultDeviceMap.values.size <= 0) {
                                                //到达重扫时间点还没有扫描到设备就重新扫描一次
                                                LogUtil.i("mBLEScanner ScanTime：" + mScanTime + "秒，在扫描" + t + "秒后,还是没有扫描到设备，准备自动重新扫描")
                                                if (BluetoothUtil.isEnable()) {
                                                    // The scan is stopped before it is started again, so
                                                    // the same callback is never registered twice.
                                                    mBLEScanner!!.stopScan(androidScanCallback)
                                                    LogUtil.i("mBLEScanner 停止扫描 stopScan...")
                                                    mBLEScanner!!.startScan(
                                                        scanFilterList,
                                                        settingBuilder.build(),
                                                        androidScanCallback
                                                    )
                                                    LogUtil.i("mBLEScanner 已重新启动扫描 startScan...")
                                                } else {
                                                    LogUtil.e("蓝牙未打开，无法重新扫描")
                                                    stopScan()
                                                    bleScannerCallBack?.timeOutStopScan()
                                                }
                                            }
                                        }
                                    }
                                })
                        } else {
                            LogUtil.e("蓝牙未打开，无法开始扫描")
                            stopScan()
                            bleScannerCallBack?.timeOutStopScan()
                        }
                    }

                    override fun onComplete() {}
                    override fun onError(e: Throwable) {}
                })

        } else {
            LogUtil.e("调用扫描时候标记变量 isScanning == true 不会执行扫描 一定要检查代码")
        }
    }

    private fun okStartScan(
        mac: String?,
        bleScannerCallBack: BleScannerImp.BleScannerCallBack,
        uuids: Array<UUID>?,
        isCurrentNetwork: Boolean,
        scanTime: Long
    ) {
        mMac = mac?.uppercase()
        mUuids = uuids
        this.bleScannerCallBack = bleScannerCallBack
        isScanCurrentNetworkNode = isCurrentNetwork
        this@BleScannerManager.scanTime = scanTime
        val enable: Boolean = BluetoothUtil.isEnable()
        if (!enable) {
            if (!MqttAndroidManager.isSubscribed()) ToastUtils.showShort(
                MyApplication.getInstance().getString(R.string.HY_BleOff)
            )
            if (this@BleScannerManager.bleScannerCallBack != null) {
                this@BleScannerManager.bleScannerCallBack?.timeOutStopScan()
            }
            return
        }
        if (!isScanning) {
            val mBluetoothManager =
                MyApplication.getInstance().baseContext
                    .getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val mBluetoothAdapter: BluetoothAdapter? = mBluetoothManager.getAdapter()
            if (mBluetoothAdapter == null) {
                ToastUtils.showShort("phone no support bluetooth")
                return
            }
            if (mBLEScanner == null) {
                mBLEScanner = mBluetoothAdapter.getBluetoothLeScanner()
            }
            val settingBuilder = ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            settingBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            settingBuilder.setMatchMode(ScanSettings.MATCH_MODE_STICKY)
            var scanFilterList: ArrayList<ScanFilter>? = null
            if (this@BleScannerManager.mUuids != null && this@BleScannerManager.mUuids?.isNotEmpty() == true) {
                scanFilterList = ArrayList()
                for (uuid in this@BleScannerManager.mUuids!!) {

                    val scanFilter =
                        ScanFilter.Builder().setServiceUuid(ParcelUuid(uuid)).build()
                    scanFilterList.add(scanFilter)
                }
            }
            this@BleScannerManager.isScanning = true
            resultDeviceMap.clear()
            resultDeviceList.clear()
            LogUtil.i("真正调用 开始扫描 isScanning = " + this@BleScannerManager.isScanning)
            var walkScanDelay = MAX_WALK_TIME - (System.currentTimeMillis() - lastScanTime)
            if (walkScanDelay > 0) {
                LogUtil.i("距离上一次扫描太快了需要延迟再扫描：" + walkScanDelay)
            } else {
                walkScanDelay = 0
            }
            walkScanDisposable?.dispose()
            Observable
                .timer(walkScanDelay, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        walkScanDisposable = d
                    }

                    override fun onNext(t: Long) {
                        lastScanTime = System.currentTimeMillis()
                        mBLEScanner!!.startScan(
                            scanFilterList,
                            settingBuilder.build(),
                            androidScanCallback
                        )
                        if (scanTime >= 1) {
                            scanTimeDisposable?.dispose()
                            Observable.timer(scanTime, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<Long> {
                                    override fun onSubscribe(d: Disposable) {
                                        scanTimeDisposable = d
                                    }

                                    override fun onNext(t: Long) {
                                        LogUtil.i("规定扫描时间到了停止扫描")
                                        stopScan()
                                        bleScannerCallBack?.timeOutStopScan()
                                    }

                                    override fun onError(e: Throwable) {}
                                    override fun onComplete() {}
                                })
                        }
                    }

                    override fun onComplete() {}
                    override fun onError(e: Throwable) {}
                })

        } else {
            LogUtil.e("调用扫描时候标记变量 isScanning == true 不会执行扫描 一定要检查代码")
        }
    }

    /**
     * Filters one system result, stores it by address and, at most once per throttle window, sends
     * the whole sorted list to the callback.
     */
    fun deviceDiscovered(result: ScanResult) {
        // Results without an address or scan record are dropped before any parsing, because the
        // address is the map key.
        if (TextUtils.isEmpty(result.device.address)) {
            LogUtil.e("扫描出来的蓝牙没有物理地址 丢弃这个设备")
            return
        }
        if (result.scanRecord == null) {
            LogUtil.e("扫描出来的 result.scanRecord == null")
            return
        }
        //基本过滤一遍
        if (!TextUtils.isEmpty(mMac) && mMac != result.device.address) return
        // Parsing happens here. A record without service UUIDs is kept only if it parsed as a
        // gateway, a mesh node or the lux type.
        val scannerBluetoothDevice = ScannerBluetoothDevice(result)
        //这里就会解析过一遍扫描内容序列化内容
        if (scannerBluetoothDevice.scanResult == null || scannerBluetoothDevice.scanResult?.scanRecord == null || scannerBluetoothDevice.scanResult?.scanRecord?.serviceUuids == null) {
            if (scannerBluetoothDevice.gatewayDeviceInfo == null && scannerBluetoothDevice.scannerNode == null && scannerBluetoothDevice.scanSigOceanLux == null) return
        }
        // For a provisioning scan, the advertised node MAC must equal the system address with the
        // colons removed. Example: AA:BB:CC:DD:EE:FF must match AABBCCDDEEFF; a missing node also
        // counts as a mismatch.
        if (mUuids != null) {
            //代表扫描的是提供认证的设备
            if (mUuids!!.contains(BleGattManager.MESH_PROVISIONING_UUID) && scannerBluetoothDevice.scanResult!!.scanRecord!!.serviceUuids.contains(
                    ParcelUuid(
                        BleGattManager.MESH_PROVISIONING_UUID
                    )
                )
            ) {
                //认证设备的广播 mac 需跟物理 mac 一致
                if (result.device.address.replace(
                        ":", ""
                    ).uppercase() != scannerBluetoothDevice.scannerNode?.mac
                ) {
                    LogUtil.e(
                        "扫描出来的广播mac 跟物理mac不一致\n真实：" + result.device.address + " 广播：" + scannerBluetoothDevice.scannerNode?.mac
                    )
                    return
                }
            }
        }
        // For current-network scans, results without a node and nodes with deviceNetType 0 or -1
        // are dropped.
        if (isScanCurrentNetworkNode) {
            //只保留当前网络的节点
            if (scannerBluetoothDevice.scannerNode == null) {
                AppGlobalData.isGatewayApp()
                return
            }
            if (scannerBluetoothDevice.scannerNode!!.deviceNetType == 0) {
                AppGlobalData.isGatewayApp()
                return
            }
            if (scannerBluetoothDevice.scannerNode!!.deviceNetType == -1) {
                AppGlobalData.isGatewayApp()
                return
            }
        }
        // A device seen again more than 3500 ms after its stored entry, with RSSI above -70, gets
        // scanTime -1 on its new entry. The new entry then replaces the stored one.
        val now = System.currentTimeMillis()
        for ((_, value) in resultDeviceMap) {
            //计算响应时间 如果大于 3.5 秒 代表刚刚发现
            if (value.scanResult!!.device.address == scannerBluetoothDevice.scanResult!!.device.address) {
                val intervalTime = now - value.scanTime
                if (intervalTime > 3500 && scannerBluetoothDevice.scanResult!!.rssi > -70) {
                    LogUtil.i(
                        "扫描出间隔时间大于3500 mac:" + value.scanResult?.device?.address + " " + intervalTime + "\n信号强度:" + scannerBluetoothDevice.scanResult?.rssi
                    )
                    scannerBluetoothDevice.scanTime = -1
                }
                break
            }
        }

        //put 方法会修改，最新的一直保留在 Map中
        resultDeviceMap.put(result.device.address, scannerBluetoothDevice)
        //限制回调频率：未指定 UUID 时 2500 毫秒一次，否则 1500 毫秒一次
        val duration = if (mUuids == null) 2500 else REPORT_DELAY_CALL_TIME
        // Throttles reports per scan window. Example: with UUID filters, results at 0, 800 and
        // 1600 ms report at 0 and 1600 only; results in between are stored and appear in the next
        // report.
        if (now - callBackTime < duration) return
        callBackTime = now
        if (bleScannerCallBack != null) {

            // The list is rebuilt from the map each time, so every report carries all devices
            // found so far, not just the new one.
            resultDeviceList.clear()
            resultDeviceList.addAll(resultDeviceMap.values)
            bleScannerCallBack?.let {
                LogUtil.i("扫描回调数据：resultDeviceList.size:" + resultDeviceList.size)
                //排序之后再回调给 UI
                it.scannerResult(SortUtil.sortScanMeshBle(resultDeviceList))
                //指定了 mac 时找到设备就停止扫描
                if (!TextUtils.isEmpty(mMac)) {
                    // With a target MAC, only that device can reach this point, so the first
                    // report ends the scan and clears the callback. timeOutStopScan is not called
                    // on this path.
                    stopScan()
                }
            }
        }
    }


    /**
     * Scans for advertisements carrying any of the given service UUIDs, across all networks; a
     * null or empty array scans everything.
     */
    fun startScanWidthUuids(
        bleScannerCallBack: BleScannerImp.BleScannerCallBack,
        uuids: Array<UUID>?,
        scanTime: Long = -1L
    ) {
        //当前网络的话连接 MESH_PROXY_UUID    设备认证 连接 MESH_PROVISIONING_UUID
        startScan(null, bleScannerCallBack, uuids, false, scanTime)
    }

    /**
     * Scans for proxy-service advertisements and keeps only nodes that pass the current-network
     * check in deviceDiscovered.
     */
    fun startScanCurrentNetwork(
        bleScannerCallBack: BleScannerImp.BleScannerCallBack,
        scanTime: Long = -1

    ) {
        // With no current network it returns without calling the callback, so the caller is never
        // told the scan did not start.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            LogUtil.e(" startScanCurrentNetwork AppGlobalData.getCurrentSigNetwork()==null")
            return
        }
        startScan(null, bleScannerCallBack, arrayOf(BleGattManager.MESH_PROXY_UUID), true, scanTime)
    }

    /**
     * mac must use the colon-separated form of system addresses; case does not matter.
     */
    fun startScanWidthMac(
        mac: String,
        scannerListCallBack: BleScannerImp.BleScannerCallBack,
        scanTime: Long = -1
    ) {
        LogUtil.i("扫描指定mac:$mac")
        startScan(mac, scannerListCallBack, null, false, scanTime)
    }

    /**
     * Unfiltered scan; reports are throttled to one every 2500 ms because no UUIDs are set.
     */
    fun startScanAllDevice(
        scannerListCallBack: BleScannerImp.BleScannerCallBack,
        scanTime: Long = -1
    ) {

        startScan(null, scannerListCallBack, null, false, scanTime)
    }


    /**
     * Ends the running scan and resets the per-scan state, so the next start begins clean. It is
     * safe to call repeatedly, because the guard makes later calls do nothing.
     */
    override fun stopScan() {
        LogUtil.i("调用 stopScan  isScanning = $isScanning")
        // With Bluetooth off, only isScanning is cleared and a pending delayed start is cancelled.
        // The callback, filters and timeout subscription are left as they are.
        if (!isScanning) return
        // Cancelled before the Bluetooth check, so a start still waiting on its delay can never
        // begin after this call.
        walkScanDisposable?.dispose()
        if (!BluetoothUtil.isEnable()) {
            LogUtil.e("调用扫描蓝牙为开启")
            isScanning = false
            return
        }
        // Uses the same callback object that started the scan, which the system needs in order to
        // find and stop it.
        mBLEScanner?.stopScan(androidScanCallback)
        isScanning = false
        // After this, deviceDiscovered no longer reports, and the ticker's timeout notice relies
        // on its captured parameter instead of this field.
        bleScannerCallBack = null
        isScanCurrentNetworkNode = false
        mMac = null
        mUuids = null
        scanTimeDisposable?.dispose()
        scanTimeDisposable = null
    }

    /**
     * True from the start request, including the delay before the system scan begins, until
     * stopScan.
     */
    fun isScanning(): Boolean {
        return isScanning
    }
}
