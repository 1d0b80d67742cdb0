/*
 * Keeps one GATT link in a process-wide object and moves it through fixed steps. connectDevice
 * resets the shared state, then openGatt starts a 10-second timer and calls connectGatt. A
 * connected event starts service discovery, and discovery may request an MTU. Next,
 * enableNotifications subscribes, and onReady cancels the timer and reports success through
 * connectDeviceCallBack. A drop before discovery succeeds goes to retryOrFail, unless disconnect
 * asked for it; every other drop goes to closeLink, which clears the shared state and calls both
 * callbacks. Writes are queued under a lock on writeQueue, and each onCharacteristicWrite releases
 * the next one.
 */
package com.lanlelix.sig.util.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.util.LogUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.ArrayDeque
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The app's one GATT link: to a mesh proxy or provisioning node, to a device's reset service or to
 * a gateway's Wi-Fi service. connectDevice connects, discovers the services, asks for the MTU and
 * enables notifications on the bean's notify characteristic before it reports success; writes go
 * out one at a time to the device last connected.
 */
@SuppressLint("MissingPermission")
object BleGattManager {

    /**
     * Expands a 16-bit short UUID into the Bluetooth base UUID, e.g. "1827" gives
     * 00001827-0000-1000-8000-00805f9b34fb.
     */
    private fun uuid16(value: String): UUID = UUID.fromString("0000$value-0000-1000-8000-00805f9b34fb")

    /**
     * 0x1827 and 0x1828 are the Bluetooth SIG assigned numbers of the Mesh Provisioning and Mesh
     * Proxy services.
     */
    val MESH_PROVISIONING_UUID: UUID = uuid16("1827")
    val MESH_PROVISIONING_DATA_IN: UUID = uuid16("2adb")
    val MESH_PROVISIONING_DATA_OUT: UUID = uuid16("2adc")
    val MESH_PROXY_UUID: UUID = uuid16("1828")
    val MESH_PROXY_DATA_IN: UUID = uuid16("2add")
    val MESH_PROXY_DATA_OUT: UUID = uuid16("2ade")

    /**
     * Advertised by a device in its DFU bootloader.
     */
    val MESH_OTA_ING: UUID = uuid16("fe59")

    /**
     * The devices' reset service and the gateways' Wi-Fi service (vendor UUIDs).
     */
    val RESET_WRITE_UUID: UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb")
    val RESET_NOTIFY_UUID: UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb")
    val GATEWAY_UUID_SERVICE: UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")
    val GATEWAY_UUID_CHAR_WRITE: UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
    val GATEWAY_UUID_CHAR_READ_NOTIFY: UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb")

    /**
     * Client Characteristic Configuration descriptor; enableNotifications writes
     * ENABLE_NOTIFICATION_VALUE to it so the peripheral starts sending notifications.
     */
    private val CLIENT_CHARACTERISTIC_CONFIG: UUID = uuid16("2902")

    /**
     * Commands of the reset service; a device answers a command with 0x00 followed by the command.
     */
    val resetCommand = byteArrayOf(0x01, 0x01)
    val resetCommandSuccess = byteArrayOf(0x00, 0x01, 0x01)
    val flickerCommand = byteArrayOf(0x04, 0x01)
    val flickerCommandSuccess = byteArrayOf(0x00, 0x04, 0x01)
    val resetOtaCommand = byteArrayOf(0x08, 0x01)
    val resetOtaCommandSuccess = byteArrayOf(0x00, 0x08, 0x01)

    /**
     * 23 is the default ATT MTU of a new link and 517 the largest Android asks for; connectGattMtu
     * falls back to MIN_MTU on every connect and close.
     */
    const val MIN_MTU = 23
    const val MAX_MTU = 517

    /**
     * MTU asked for after service discovery; a stored value selects the compatible (minimum) mode.
     */
    var QUEST_MTU_SIZE: Int = SPUtils.getInstance().getInt(AppGlobalData.SP_BLE_MTU, MAX_MTU)

    /**
     * The connect timer is cancelled only by onReady, closeLink or a final failure, so 10 s bounds
     * the whole connect, discovery, MTU and descriptor sequence of one attempt; the disconnect
     * timer forces closeLink when no disconnected event comes within 3 s.
     */
    private const val CONNECT_TIMEOUT_MS = 10000L
    private const val DISCONNECT_TIMEOUT_MS = 3000L
    /**
     * Retry counts are compared with "<" before incrementing, so a count starting at 0 allows 0,
     * 1, 2: three connect attempts, or three discoverServices calls, in all.
     */
    private const val MAX_CONNECT_RETRY = 2
    private const val MAX_DISCOVER_RETRY = 2

    /**
     * Filled lazily by openGatt from the BluetoothManager when still null.
     */
    var bluetoothAdapter: BluetoothAdapter? = null

    /**
     * Set with postValue because it changes on GATT callback and timer threads: true in onReady,
     * false when a link is closed.
     */
    val bleConnectedLiveData = MutableLiveData(false)

    /**
     * MTU of the current link.
     */
    var connectGattMtu: Int = MIN_MTU
        /**
         * Written only by connectDevice, closeLink and a successful onMtuChanged.
         */
        private set

    /**
     * Null with no bean, after closeLink, and between a retry's close and its new connectGatt.
     */
    val bleConnectDevice: BluetoothDevice?
        get() = connectBean?.bluetoothGatt?.device

    /**
     * Bean of the link being opened or open; cleared by closeLink or by the final failed retry,
     * and GATT callbacks from any other gatt are closed against it.
     */
    private var connectBean: GattAndConnectBean? = null
    private var connectDeviceCallBack: BleGattImp.ConnectDeviceCallBack? = null
    /**
     * Set by disconnect so the disconnected event goes to closeLink instead of a retry, and passed
     * on to disConnected as wasUser.
     */
    private var isUserDisconnect = false
    private var onDisconnected: (() -> Unit)? = null
    private var timeoutDisposable: Disposable? = null
    /**
     * Pending writes as (characteristic, data); isWriting is true while one write is outstanding
     * at the gatt.
     */
    private val writeQueue = ArrayDeque<Pair<UUID, ByteArray>>()
    private var isWriting = false

    fun setConnectDeviceCallBack(callBack: BleGattImp.ConnectDeviceCallBack?) {
        connectDeviceCallBack = callBack
    }

    /**
     * Needs both the link and service discovery to have succeeded; the MTU and notification steps
     * may still be pending.
     */
    fun isConnectedDevice(): Boolean {
        val bean = connectBean ?: return false
        return bean.connectState == GattAndConnectBean.STATE_SUCCESS && bean.discoveredState == GattAndConnectBean.STATE_SUCCESS
    }

    /**
     * Connects to the bean's device, the scanned one or else the one with its mac. A link that is
     * still open is closed first.
     */
    fun connectDevice(bean: GattAndConnectBean) {
        // The old link is closed directly, not through closeLink, so neither disConnected nor
        // onDisconnected fires for it.
        connectBean?.bluetoothGatt?.let {
            it.close()
            bleConnectedLiveData.postValue(false)
        }
        connectBean = bean
        isUserDisconnect = false
        // Each connect starts from the default MTU and an empty queue, so writes still queued for
        // the previous device are dropped.
        connectGattMtu = MIN_MTU
        synchronized(writeQueue) {
            writeQueue.clear()
            isWriting = false
        }
        openGatt(bean)
    }

    private fun openGatt(bean: GattAndConnectBean) {
        val context: Context = MyApplication.getInstance()
        val adapter = bluetoothAdapter
            ?: (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.also { bluetoothAdapter = it }
        // A scanned device object is used as is; otherwise the adapter looks the device up by its
        // mac.
        val device = bean.extendDevice?.scanResult?.device ?: adapter.getRemoteDevice(bean.getConnectMac())
        LogUtil.i("BleGattManager connect ${device.address} (${bean.currentConnectRetryCount})")
        // Reset on every attempt, retries included, so isConnectedDevice stays false until
        // discovery succeeds again.
        bean.connectState = GattAndConnectBean.STATE_ING
        bean.discoveredState = GattAndConnectBean.STATE_DEFALT_OR_FAIL
        bean.requestMtuState = GattAndConnectBean.STATE_DEFALT_OR_FAIL
        // The identity check keeps a timer left from an earlier connect from retrying a bean that
        // is no longer current.
        startTimeout(CONNECT_TIMEOUT_MS) { if (connectBean === bean) retryOrFail(bean) }
        // autoConnect false makes a direct connection; TRANSPORT_LE forces LE on dual-mode
        // devices.
        bean.bluetoothGatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
    }

    /**
     * Example: with the count at 2, no retry is left, so the timer is cancelled, connectBean
     * cleared and connectFail gets the scanned device or an empty ScannerBluetoothDevice.
     */
    private fun retryOrFail(bean: GattAndConnectBean) {
        bean.bluetoothGatt?.close()
        bean.bluetoothGatt = null
        if (bean.currentConnectRetryCount < MAX_CONNECT_RETRY) {
            bean.currentConnectRetryCount++
            openGatt(bean)
        } else {
            timeoutDisposable?.dispose()
            bean.connectState = GattAndConnectBean.STATE_DEFALT_OR_FAIL
            connectBean = null
            connectDeviceCallBack?.connectFail(bean.extendDevice ?: ScannerBluetoothDevice(), bean.getConnectMac())
        }
    }

    /**
     * Only one timer exists at a time; starting one cancels the last, so disconnect's timer
     * replaces a pending connect timer.
     */
    private fun startTimeout(delayMs: Long, onTimeout: () -> Unit) {
        timeoutDisposable?.dispose()
        timeoutDisposable = Observable.timer(delayMs, TimeUnit.MILLISECONDS).subscribe { onTimeout() }
    }

    /**
     * Writes to a characteristic of the device last connected; writes queue up and go out one at
     * a time.
     */
    fun writeToLastDevice(characteristicUuid: UUID, data: ByteArray) {
        // Without a gatt the data is logged and dropped, not queued.
        if (connectBean?.bluetoothGatt == null) {
            LogUtil.e("BleGattManager write: no device connected")
            return
        }
        // Adding and testing isWriting under one lock lets only the caller that sets it to true
        // start writeNext; the others only queue.
        synchronized(writeQueue) {
            writeQueue.add(characteristicUuid to data)
            if (isWriting) return
            isWriting = true
        }
        writeNext()
    }

    /**
     * Called by writeToLastDevice and onCharacteristicWrite. An empty queue clears isWriting; an
     * item whose characteristic is missing or whose write is refused is skipped by a recursive
     * call, one level per skipped item.
     */
    private fun writeNext() {
        val gatt = connectBean?.bluetoothGatt ?: return
        val (uuid, data) = synchronized(writeQueue) {
            val next = writeQueue.poll()
            isWriting = next != null
            next
        } ?: return
        val characteristic = findCharacteristic(gatt, uuid)
        if (characteristic == null) {
            LogUtil.e("BleGattManager write: no characteristic $uuid")
            writeNext()
            return
        }
        // Uses write-without-response when the characteristic allows it, else a write with
        // response; in both cases the next item waits for onCharacteristicWrite.
        characteristic.writeType = if (characteristic.properties and BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE != 0)
            BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE else BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
        characteristic.value = data
        if (!gatt.writeCharacteristic(characteristic)) {
            LogUtil.e("BleGattManager write failed: $uuid")
            writeNext()
        }
    }

    /**
     * Searches every discovered service in gatt.services order and takes the first match.
     */
    private fun findCharacteristic(gatt: BluetoothGatt, uuid: UUID): BluetoothGattCharacteristic? =
        gatt.services.asSequence().mapNotNull { it.getCharacteristic(uuid) }.firstOrNull()

    /**
     * Closes the link, then calls onDisconnected; at once when there is none.
     */
    fun disconnect(onDisconnected: () -> Unit) {
        val gatt = connectBean?.bluetoothGatt
        // With no gatt, a leftover bean is dropped and the callback runs at once, without
        // disConnected.
        if (gatt == null) {
            connectBean = null
            onDisconnected()
            return
        }
        isUserDisconnect = true
        this.onDisconnected = onDisconnected
        // If no disconnected event arrives within 3 s, closeLink runs as though the disconnect
        // succeeded.
        startTimeout(DISCONNECT_TIMEOUT_MS) { closeLink(BluetoothGatt.GATT_SUCCESS) }
        gatt.disconnect()
    }

    /**
     * Drops the link when it goes to the node with unicast src (a node being reset), so the app
     * reconnects through another node. Returns whether it did.
     */
    fun isDeleteDeviceBleConnectBySrc(src: Int): Boolean {
        // False when there is no link, no current network, no node with that src, or the macs
        // differ (case ignored).
        val connectedMac = bleConnectDevice?.address ?: return false
        val node = AppGlobalData.getCurrentSigNetwork()?.getProvisionedNode(src) ?: return false
        if (!connectedMac.equals(node.macAddress, ignoreCase = true)) return false
        // Only requests the disconnect; isUserDisconnect stays false, so the event retries if
        // discovery had not succeeded and otherwise reaches closeLink with wasUser false.
        connectBean?.bluetoothGatt?.disconnect()
        return true
    }

    /**
     * The timer is cancelled before the bean check, so a second call, e.g. the disconnect timeout
     * after the real event, does nothing else.
     */
    private fun closeLink(status: Int) {
        timeoutDisposable?.dispose()
        val bean = connectBean ?: return
        bean.bluetoothGatt?.close()
        bean.bluetoothGatt = null
        bean.connectState = GattAndConnectBean.STATE_DEFALT_OR_FAIL
        bean.discoveredState = GattAndConnectBean.STATE_DEFALT_OR_FAIL
        connectBean = null
        connectGattMtu = MIN_MTU
        bleConnectedLiveData.postValue(false)
        val wasUser = isUserDisconnect
        isUserDisconnect = false
        connectDeviceCallBack?.disConnected(wasUser, status)
        // onDisconnected is cleared before it runs, so it fires once even if it starts a new
        // connect or disconnect.
        val callback = onDisconnected
        onDisconnected = null
        callback?.invoke()
    }

    /**
     * A missing characteristic or descriptor, or a refused call, skips straight to onReady, so
     * success is reported even without notifications; otherwise onDescriptorWrite leads to
     * onReady.
     */
    private fun enableNotifications(gatt: BluetoothGatt) {
        val bean = connectBean ?: return
        val characteristic = findCharacteristic(gatt, bean.notifyUuid)
        val descriptor = characteristic?.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG)
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, true) || descriptor == null) {
            onReady(gatt)
            return
        }
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        if (!gatt.writeDescriptor(descriptor)) onReady(gatt)
    }

    /**
     * Cancelling the timer here means a link that got this far is no longer retried on timeout.
     */
    private fun onReady(gatt: BluetoothGatt) {
        timeoutDisposable?.dispose()
        bleConnectedLiveData.postValue(true)
        connectDeviceCallBack?.connectedAndServicesSuccess(gatt)
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            val bean = connectBean
            // Events are ignored and their gatt closed when there is no bean or the bean holds
            // another gatt; a bean whose gatt is still null, before connectGatt returns, accepts
            // them.
            if (bean == null || bean.bluetoothGatt != null && bean.bluetoothGatt !== gatt) {
                gatt.close()
                return
            }
            // A connected state with a failure status changes nothing here; the timer or a later
            // disconnected event handles it.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                bean.connectState = GattAndConnectBean.STATE_SUCCESS
                bean.discoveredState = GattAndConnectBean.STATE_ING
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Example: a drop during discovery without disconnect() goes to retryOrFail; after
                // discovery succeeded, or after disconnect(), it goes to closeLink with the
                // status.
                if (bean.discoveredState != GattAndConnectBean.STATE_SUCCESS && !isUserDisconnect) retryOrFail(bean)
                else closeLink(status)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val bean = connectBean ?: return
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // After the last retry, gatt.disconnect leads back here to retryOrFail, since
                // discoveredState is not yet SUCCESS.
                if (bean.discoveredRetryCount < MAX_DISCOVER_RETRY) {
                    bean.discoveredRetryCount++
                    gatt.discoverServices()
                } else {
                    gatt.disconnect()
                }
                return
            }
            bean.discoveredState = GattAndConnectBean.STATE_SUCCESS
            // A stored MIN_MTU (compatible mode) skips the MTU step; when requestMtu is accepted,
            // enableNotifications waits for onMtuChanged.
            if (QUEST_MTU_SIZE > MIN_MTU) {
                bean.requestMtuState = GattAndConnectBean.STATE_ING
                if (gatt.requestMtu(QUEST_MTU_SIZE)) return
                bean.requestMtuState = GattAndConnectBean.STATE_DEFALT_OR_FAIL
            }
            enableNotifications(gatt)
        }

        // A failed MTU exchange keeps connectGattMtu at 23 and still moves on.
        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            val bean = connectBean ?: return
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connectGattMtu = mtu
                bean.mtu = mtu
                bean.requestMtuState = GattAndConnectBean.STATE_SUCCESS
            } else {
                bean.requestMtuState = GattAndConnectBean.STATE_DEFALT_OR_FAIL
            }
            enableNotifications(gatt)
        }

        // Any status counts as ready.
        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            onReady(gatt)
        }

        // The status is ignored; every finished write, failed or not, releases the next queued
        // one.
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            writeNext()
        }

        // Every notification from any characteristic is passed to receiveData unfiltered.
        @Deprecated("Deprecated in Java")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            val data = characteristic.value ?: return
            connectDeviceCallBack?.receiveData(gatt, data)
        }
    }
}
