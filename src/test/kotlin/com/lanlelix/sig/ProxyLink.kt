/*
 * Stands in for the device end of mesh GATT links under Robolectric. Each function takes the
 * BluetoothGatt that BleGattManager has opened and adds the services its shadow will report on
 * discovery. It then signals the connection. connectProxy starts the connection itself and runs
 * the main looper until the manager reports it connected. serveMeshGatt only answers a connection
 * the app has already begun and otherwise hands back what it was given, so it can be called
 * repeatedly.
 */
package com.lanlelix.sig

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Looper
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * The proxy link as MainActivity opens it to the node at [address]: its mesh proxy service, notifications on its data out,
 * handed on to the mesh API. Returns the link.
 */
internal fun connectProxy(address: String): BluetoothGatt {
    BleGattManager.bluetoothAdapter = null
    val callBack = object : BleGattImp.ConnectDeviceCallBack {
        override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {}
        override fun connectFail(extendedDevice: ScannerBluetoothDevice, mac: String) {}
        override fun disConnected(isUserDisconnect: Boolean, status: Int) {}
        // Every notification on the data-out characteristic goes to the mesh API with the
        // repository's current MTU; this is how device messages reach the app in tests.
        override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {
            val repository = MyApplication.getInstance().nrfMeshRepository
            repository.meshManagerApi.handleNotifications(repository.mtu, data)
        }
    }
    val bean = GattAndConnectBean(address, BleGattManager.MESH_PROXY_DATA_OUT, callBack)
    BleGattManager.connectDevice(bean)
    // connectDevice must have set the bean's link before returning; otherwise the !! fails the
    // test here.
    val gatt = bean.bluetoothGatt!!
    val service = BluetoothGattService(BleGattManager.MESH_PROXY_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    service.addCharacteristic(BluetoothGattCharacteristic(BleGattManager.MESH_PROXY_DATA_IN,
        BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
    service.addCharacteristic(BluetoothGattCharacteristic(BleGattManager.MESH_PROXY_DATA_OUT,
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ).apply {
        // 0x2902 is the Client Characteristic Configuration descriptor; the app writes it to
        // switch notifications on.
        addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
            BluetoothGattDescriptor.PERMISSION_WRITE))
    })
    // The service is added before the connection is signalled, so the discovery that follows finds
    // it.
    shadowOf(gatt).addDiscoverableService(service)
    shadowOf(gatt).notifyConnection(address)
    // Runs the queued connection and discovery callbacks, so the assertion sees their outcome.
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue(BleGattManager.isConnectedDevice())
    return gatt
}

/**
 * The device end of a GATT link the app opens to add a device: its provisioning and proxy services, then the connection.
 * Returns the link it serves ([served] when no new link is opening).
 */
internal fun serveMeshGatt(served: BluetoothGatt?): BluetoothGatt? {
    val bean = BleGattManager::class.java.getDeclaredField("connectBean").apply { isAccessible = true }.get(null) as GattAndConnectBean? ?: return served
    val gatt = bean.bluetoothGatt ?: return served
    // A link that is already served, or a bean no longer in STATE_ING, returns [served] unchanged,
    // so each new connection is answered only once.
    if (gatt === served || bean.connectState != GattAndConnectBean.STATE_ING) return served
    for ((service, dataIn, dataOut) in listOf(
        Triple(BleGattManager.MESH_PROVISIONING_UUID, BleGattManager.MESH_PROVISIONING_DATA_IN, BleGattManager.MESH_PROVISIONING_DATA_OUT),
        Triple(BleGattManager.MESH_PROXY_UUID, BleGattManager.MESH_PROXY_DATA_IN, BleGattManager.MESH_PROXY_DATA_OUT))) {
        val s = BluetoothGattService(service, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        s.addCharacteristic(BluetoothGattCharacteristic(dataIn, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
            BluetoothGattCharacteristic.PERMISSION_WRITE))
        s.addCharacteristic(BluetoothGattCharacteristic(dataOut, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ))
        shadowOf(gatt).addDiscoverableService(s)
    }
    // Signals the connection for the link's own device address, after both services are in place.
    shadowOf(gatt).notifyConnection(gatt.device.address)
    return gatt
}
