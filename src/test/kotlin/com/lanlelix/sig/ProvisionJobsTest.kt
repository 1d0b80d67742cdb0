package com.lanlelix.sig

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.lanlelix.sig.bean.ResetDeviceListChildN
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.bean.http.VirtualDeviceBean
import com.lanlelix.sig.device.add.AddDeviceActivity
import com.lanlelix.sig.device.add.SelectRoomActivity
import com.lanlelix.sig.device.reset.ResetDeviceActivity
import com.lanlelix.sig.device.reset.ResetDeviceAdapter
import com.lanlelix.sig.device.scan.ScanActivity
import com.lanlelix.sig.device.scan.ScanAdapter
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.virtual.BindVirtualDeviceActivity
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity
import com.lanlelix.sig.dialog.DevicePreinstallSettingDialog
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks
import no.nordicsemi.android.meshprovisioner.table.HttpUpload
import no.nordicsemi.android.meshprovisioner.table.SigUser
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage
import no.nordicsemi.android.meshprovisioner.utils.SecureUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/**
 * The device jobs of issue 14 (scan, provision, replace, reset, virtual pre-bind) from their screens, on a user and a
 * current network of two lights stored as the app stores a login answer. Unprovisioned devices advertise through
 * Robolectric's Bluetooth scanner; the mesh stand-in plays the device side of provisioning and the mesh messages.
 */
@RunWith(RobolectricTestRunner::class)
class ProvisionJobsTest {
    private val nid = 8102
    private val room = 49153
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screens of a test; each is closed after it, so that none of them answers the next test's events. */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // the cloud does not hold this network: its address is a closed port here, so ids come from the offline path
        storeSignedIn(netInfo(), SigUser("ann@example.com", "Ann", "secret1", "tok", 42, 3))
        radiosOn()
    }

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        NeedDfuDeviceActivity.otaSuccessResetDataUnicast = 0
        // the 15 s provisioning time-out of the last add is still armed when an add finishes; the next test must not meet it
        MyApplication.getInstance().nrfMeshRepository.let { it.disposePro(); it.meshManagerApi.setMeshStatusCallbacks(it) }
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
        shadowOf(Looper.getMainLooper()).idle()
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
    }

    private fun adapter() = app.getSystemService(BluetoothManager::class.java)!!.adapter

    private fun light(unicast: Int) = """{"companyId":"1","productVersion":"1","deviceType":"3","manufacturer":"1",
        "deviceKey":"00112233445566778899AABBCCDDEE0$unicast","unicast":$unicast,"roomId":$room,"name":"Lamp $unicast","image":"",
        "macAddress":"AABBCCDDEE0$unicast","nid":$nid,"elementCount":1,"hardwareVersion":1,"subareaJson":"","d4iBanks":[],
        "luxSensorElements":[],"emergencyElements":[],"bpElements":[],"enOceans":[],"enOceanLuxes":[],"motionSensorElements":[],
        "pushElements":[],"lightElements":[{"deviceKey":"","unicast":$unicast,"mainUnicast":$unicast,"roomId":$room,"customRoomId":0,
            "nid":$nid,"name":"Light $unicast","image":"","simpleJson":"","motionSensorParam":"","lightness":30000,"cct":4000,"onOff":1}]}"""

    /** A network of two lights in the room "Hall" with the add-device presets made, as the login answer carries it. */
    private fun netInfo(presets: Int = 1): NetInfo = GsonUtils.fromJson(networkJson(nid, "${light(2)},${light(3)}",
        publisherJson(nid, 1, room, 1, "Hall"), originUnicast = 4, presets = presets), NetInfo::class.java)

    /**
     * The advert of an unprovisioned device: the mesh provisioning service with the device UUID, and the maker's data
     * (company 1): device type, hardware and software version, then the MAC last byte first.
     */
    private fun unprovisionedAdvert(mac: String, deviceType: Int): ScanResult {
        val macBytes = mac.split(":").map { it.toInt(16).toByte() }
        val uuid = ByteArray(16) { i -> if (i < 6) macBytes[i] else i.toByte() }
        val maker = macPayload(deviceType, macBytes)
        val record = byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0x27, 0x18) +
            byteArrayOf(21, 0x16, 0x27, 0x18) + uuid + byteArrayOf(0, 0) +
            byteArrayOf((3 + maker.size).toByte(), 0xFF.toByte(), 0x01, 0x00) + maker
        return ScanResult(adapter().getRemoteDevice(mac), ScanRecord.parseFromBytes(record), -50, System.nanoTime())
    }

    /** The maker's data: device type (2 bytes), hardware version, software version (2 bytes), a spare byte, the MAC reversed. */
    private fun macPayload(deviceType: Int, mac: List<Byte>): ByteArray {
        val p = ByteArray(12)
        p[0] = deviceType.toByte()
        p[2] = 1
        p[3] = 5
        for (i in 0 until 6) p[11 - i] = mac[i]
        return p
    }

    private fun scanner() = shadowOf(adapter().bluetoothLeScanner)

    /** One advert on the air: every running scan whose filters let it through hears it. */
    private fun advertise(advert: ScanResult) {
        for (scan in scanner().activeScans) {
            if (scan.scanFilters().isNullOrEmpty() || scan.scanFilters()!!.any { it.matches(advert) }) {
                scan.scanCallback()!!.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert)
            }
        }
    }

    private var served: BluetoothGatt? = null

    /** The device end of a GATT link the app opens: its provisioning and proxy services, then the connection. */
    private fun serveGatt() {
        val field = BleGattManager::class.java.getDeclaredField("connectBean").apply { isAccessible = true }
        val bean = field.get(null) as GattAndConnectBean? ?: return
        val gatt = bean.bluetoothGatt ?: return
        if (gatt === served || bean.connectState != GattAndConnectBean.STATE_ING) return
        served = gatt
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
        val reset = BluetoothGattService(UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        reset.addCharacteristic(BluetoothGattCharacteristic(BleGattManager.RESET_WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PERMISSION_WRITE))
        reset.addCharacteristic(BluetoothGattCharacteristic(BleGattManager.RESET_NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ))
        shadowOf(gatt).addDiscoverableService(reset)
        shadowOf(gatt).notifyConnection(gatt.device.address)
    }

    /** The scan screen as the user opens it, once it lists the devices advertising as [macs]. */
    private fun scanUntilListed(macs: List<String>): ScanActivity {
        val scan = Robolectric.buildActivity(ScanActivity::class.java).also { screens += it }.setup().get()
        loopUntil("the scan to start") { scanner().activeScans.isNotEmpty() }
        // the devices advertise again and again; the screen lists what it has heard at most every 1.5 s
        loopUntil("the devices to be listed", step = { macs.forEach { advertise(unprovisionedAdvert(it, 3)) } }) {
            scan.viewBinding.rvScanDevice.adapter!!.itemCount >= macs.size + 1
        }
        return scan
    }

    /** The room screen the scan screen opens once it lists the devices advertising as [macs], all picked and added. */
    private fun addAllListed(macs: List<String>): SelectRoomActivity {
        val scan = scanUntilListed(macs)
        scan.viewBinding.llScanSelectAll.performClick()
        scan.viewBinding.tvScanAdd.performClick()
        return Robolectric.buildActivity(SelectRoomActivity::class.java, shadowOf(scan).nextStartedActivity).also { screens += it }.setup().get()
    }

    /** Opens the add screen [select] started, starts adding there and plays the devices' side until the screen closes. */
    private fun provision(select: SelectRoomActivity) {
        val add = Robolectric.buildActivity(AddDeviceActivity::class.java, shadowOf(select).nextStartedActivity).also { screens += it }.setup().get()
        add.viewBinding.tvAddDeviceStartAdd.performClick()
        loopUntil("the devices to be provisioned", step = ::serveGatt) { add.isFinishing }
    }

    private fun added(macs: List<String>) = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(nid)
        .filter { it.macAddress in macs.map { m -> m.replace(":", "") } }.sortedBy { it.macAddress }

    @Test
    fun scanPicksTwoDevicesAndProvisionsThemIntoTheRoom() {
        val macs = listOf("AA:BB:CC:00:00:0A", "AA:BB:CC:00:00:0B")
        val select = addAllListed(macs)
        loopUntil("the only room to be picked") { select.adapter?.selectPosition == 0 }
        select.viewBinding.tvSelectRoomNext.performClick()
        provision(select)

        // each takes the next free addresses for its three elements and a name after the room
        val nodes = added(macs)
        assertEquals(listOf("Hall (Dim Driver) 3", "Hall (Dim Driver) 4"), nodes.map { it.name })
        assertEquals(listOf(room, room), nodes.map { it.roomId })
        val first = nodes[0].unicast
        assertTrue(first > 3)
        assertEquals(listOf(first, first + 3), nodes.map { it.unicast })
        assertEquals(listOf(first, first + 3), MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(nid, room)
            .map { it.mainUnicast }.filter { it > 3 }.distinct().sorted())
    }

    @Test
    fun aPreBoundVirtualDeviceNamesTheDeviceItIsBoundTo() {
        val macs = listOf("AA:BB:CC:00:00:0A", "AA:BB:CC:00:00:0B")
        val select = addAllListed(macs)
        loopUntil("the room list") { select.adapter != null }
        // the devices planned for the room "Hall" (id 1), as the cloud's virtual device list answers
        select.virtualDeviceList = listOf("Desk lamp" to 7, "Shelf" to 8).map { (name, id) ->
            GsonUtils.fromJson("""{"id":$id,"nid":$nid,"roomId":1,"name":"$name","nodeId":0}""", VirtualDeviceBean::class.java)
        }
        select.viewBinding.rvSelectRoom.run { measure(0, 0); layout(0, 0, 1080, 2000) }
        select.viewBinding.rvSelectRoom.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(View.VISIBLE, select.viewBinding.tvVirtualDeviceTip.visibility)
        select.viewBinding.tvVirtualDeviceTip.performClick()

        val bindIntent = shadowOf(select).peekNextStartedActivity()
        val bind = Robolectric.buildActivity(BindVirtualDeviceActivity::class.java, shadowOf(select).nextStartedActivity).also { screens += it }.setup().get()
        val virtual = bind.viewBinding.rvVirtualDevice.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        // the first scanned device is the selected one: it takes "Shelf"
        virtual.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        bind.viewBinding.tvDone.performClick()
        shadowOf(select).receiveResult(bindIntent, shadowOf(bind).resultCode, shadowOf(bind).resultIntent)
        select.viewBinding.tvSelectRoomNext.performClick()
        provision(select)

        // the bound device takes the virtual device's name, and the cloud is told which virtual device it is
        val nodes = added(macs)
        assertEquals(listOf("Shelf", "Hall (Dim Driver) 4"), nodes.map { it.name })
        val upload = MeshNetworkDb.getDatabase().httpUploadDao().selectHttpUploadByNidObjectTypeObjectId(nid, HttpConfig.UPLOAD_NODE, nodes[0].unicast.toLong())
        assertEquals(8, upload.last().operationData.get("virtualId").asInt)
    }

    @Test
    fun aVirtualDeviceNamedWithQuotesGivesItsNameToTheBoundDeviceOnThePhoneAndInTheCloud() {
        val macs = listOf("AA:BB:CC:00:00:0A")
        val select = addAllListed(macs)
        loopUntil("the room list") { select.adapter != null }
        select.virtualDeviceList = listOf(GsonUtils.fromJson("""{"id":7,"nid":$nid,"roomId":1,"name":"Lamp \"A\"","nodeId":0}""",
            VirtualDeviceBean::class.java))
        select.viewBinding.rvSelectRoom.run { measure(0, 0); layout(0, 0, 1080, 2000) }
        select.viewBinding.rvSelectRoom.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        select.viewBinding.tvVirtualDeviceTip.performClick()
        val bindIntent = shadowOf(select).peekNextStartedActivity()
        val bind = Robolectric.buildActivity(BindVirtualDeviceActivity::class.java, shadowOf(select).nextStartedActivity).also { screens += it }.setup().get()
        bind.viewBinding.rvVirtualDevice.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        bind.viewBinding.tvDone.performClick()
        shadowOf(select).receiveResult(bindIntent, shadowOf(bind).resultCode, shadowOf(bind).resultIntent)
        select.viewBinding.tvSelectRoomNext.performClick()
        provision(select)

        // the queued upload of the node carries the name, quotes and all, with the rest of the node
        val node = added(macs).single()
        assertEquals("Lamp \"A\"", node.name)
        val upload = MeshNetworkDb.getDatabase().httpUploadDao().selectHttpUploadByNidObjectTypeObjectId(nid, HttpConfig.UPLOAD_NODE, node.unicast.toLong()).last()
        assertEquals(listOf("Lamp \"A\"", 7), listOf(upload.operationData["name"]?.asString, upload.operationData["virtualId"]?.asInt))
    }

    /** The advert of a node of the network with [netKey]: the mesh proxy service with the network id, and the maker's data. */
    private fun proxyAdvert(mac: String, deviceType: Int, netKey: String): ScanResult {
        val macBytes = mac.split(":").map { it.toInt(16).toByte() }
        val maker = macPayload(deviceType, macBytes)
        val record = byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0x28, 0x18) +
            byteArrayOf(12, 0x16, 0x28, 0x18, 0x00) + SecureUtils.calculateK3(ConvertUtils.hexString2Bytes(netKey)) +
            byteArrayOf((3 + maker.size).toByte(), 0xFF.toByte(), 0x01, 0x00) + maker
        return ScanResult(adapter().getRemoteDevice(mac), ScanRecord.parseFromBytes(record), -50, System.nanoTime())
    }

    private val answered = mutableSetOf<ByteArray>()

    /** The device's reset service: answers a command written to it with 0x00 and the command; returns the command. */
    private fun answerResetCommand(): ByteArray? {
        val field = BleGattManager::class.java.getDeclaredField("connectBean").apply { isAccessible = true }
        val gatt = (field.get(null) as GattAndConnectBean?)?.bluetoothGatt ?: return null
        val written = shadowOf(gatt).latestWrittenBytes ?: return null
        if (!answered.add(written)) return null
        val notify = gatt.services.firstNotNullOf { it.getCharacteristic(BleGattManager.RESET_NOTIFY_UUID) }
        notify.value = byteArrayOf(0) + written
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notify)
        return written
    }

    @Test
    fun factoryResetOfANodeTakesItOutOfTheNetwork() {
        val mac = "AA:BB:CC:DD:EE:02"
        val netKey = "FFEEDDCCBBAA99887766554433221100"
        val reset = Robolectric.buildActivity(ResetDeviceActivity::class.java).also { screens += it }.setup().get()
        val list = reset.viewBinding.rvResetDevice
        fun row() = (list.adapter as ResetDeviceAdapter).data.indexOfFirst { (it as? ResetDeviceListChildN)?.resetDeviceScanBean?.scannerBluetoothDevice?.scannerNode?.mac == mac.replace(":", "") }
        loopUntil("the node to be listed", step = { advertise(proxyAdvert(mac, 3, netKey)) }) { list.adapter != null && row() >= 0 }
        // it is listed under the current network with its stored name
        assertEquals("Lamp 2", ((list.adapter as ResetDeviceAdapter).data[row()] as ResetDeviceListChildN).resetDeviceScanBean.dbName)
        list.run { measure(0, 0); layout(0, 0, 1080, 2000) }
        list.findViewHolderForAdapterPosition(row())!!.itemView.performClick()
        reset.viewBinding.tvResetStart.performClick()

        // the device blinks on the first command; the user then switches it off and on again
        var command: ByteArray? = null
        loopUntil("the blink command", step = { serveGatt(); command = command ?: answerResetCommand() }) { command != null }
        assertEquals(BleGattManager.flickerCommand.toList(), command!!.toList())
        val first = served!!
        shadowOf(first).notifyDisconnection(mac)
        command = null
        loopUntil("the reset command", step = {
            advertise(proxyAdvert(mac, 3, netKey)); serveGatt(); command = command ?: answerResetCommand()
        }) { command != null }
        assertEquals(BleGattManager.resetCommand.toList(), command!!.toList())
        loopUntil("the node to be dropped") { MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2) == null }
        assertEquals(Activity.RESULT_OK, shadowOf(reset).resultCode)
        assertEquals(listOf(3), MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(nid).map { it.unicast })
    }

    @Test
    fun replacingANodeGivesTheNewDeviceItsAddressItsSettingsAndItsName() {
        val old = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 3)
        val sent = java.util.Collections.synchronizedList(mutableListOf<Int>())
        val repository = MyApplication.getInstance().nrfMeshRepository
        repository.meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks by repository {
            override fun onMeshMessageSent(dst: Int, meshMessage: MeshMessage) {
                sent += dst
                repository.onMeshMessageSent(dst, meshMessage)
            }
        })
        // as the device list opens it for the node "Lamp 3"
        val scan = Robolectric.buildActivity(ScanActivity::class.java, Intent(app, ScanActivity::class.java)
            .putExtra("replaceSigNode", old).putExtra("selectNode", old)).also { screens += it }.setup().get()
        loopUntil("the scan to start") { scanner().activeScans.isNotEmpty() }
        // a device of the same type and a push button advertise; only the first can take the node's place
        val twin = "AA:BB:CC:00:00:0C"
        val start = System.currentTimeMillis()
        loopUntil("the scan to list the devices", step = {
            advertise(unprovisionedAdvert(twin, 3)); advertise(unprovisionedAdvert("AA:BB:CC:00:00:0D", 7))
        }) { System.currentTimeMillis() - start > 3500 && scan.viewBinding.rvScanDevice.adapter!!.itemCount > 0 }
        assertEquals(listOf("AABBCC00000C"), (scan.viewBinding.rvScanDevice.adapter as ScanAdapter).data.map { it.scannerNode!!.mac })
        scan.viewBinding.rvScanDevice.run { measure(0, 0); layout(0, 0, 1080, 2000) }
        scan.viewBinding.rvScanDevice.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        scan.viewBinding.tvScanAdd.performClick()

        loopUntil("the settings to be restored", step = ::serveGatt) { shadowOf(scan).peekNextStartedActivity() != null }
        sent.clear()
        val batch = Robolectric.buildActivity(SendPatchMessageActivity::class.java, shadowOf(scan).nextStartedActivity).also { screens += it }.setup().get()
        // while the messages go out, the batch screen offers neither Save nor Retry
        assertEquals(listOf(false, false), listOf(batch.viewBinding.tvIgnoreSave.isShown, batch.viewBinding.tvSendRetry.isShown))
        loopUntil("the replace to be done") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok_cancel_ok)?.isShown == true }
        // "Delete old device"
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        loopUntil("the scan screen to close") { scan.isFinishing }

        // one node at the address, the new device under the old node's name; the cloud is sent that node, not a delete
        assertEquals(listOf("Lamp 3" to "AABBCC00000C"), MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(nid)
            .filter { it.unicast == 3 }.map { it.name to it.macAddress })
        val upload = MeshNetworkDb.getDatabase().httpUploadDao().selectHttpUploadByNidObjectTypeObjectId(nid, HttpConfig.UPLOAD_NODE, 3).single()
        assertEquals(listOf(HttpUpload.OPERATION_TYPE_ADD, "Lamp 3"), listOf(upload.operationType, upload.operationData["name"].asString))
        // its light element (the list's row) takes the name too, on the phone and in what goes to the cloud
        val light = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(nid, 3).single()
        assertEquals("Lamp 3", light.name)
        assertEquals(listOf("Lamp 3"), MeshNetworkDb.getDatabase().httpUploadDao()
            .selectHttpUploadByNidObjectTypeObjectId(nid, HttpConfig.UPLOAD_LIGHT_ELEMENT, light.unicast.toLong()).map { it.operationData["name"].asString })

        // the new device was given the old node's address, and the old node's settings went to it there
        assertEquals(3, repository.unprovisionedMeshNode.unicastAddress)
        assertEquals("AABBCC00000C", repository.unprovisionedMeshNode.scannerBluetoothDevice.scannerNode!!.mac)
        assertTrue(3 in sent)
        assertTrue(sent.all { it in 3 until 3 + repository.unprovisionedMeshNode.numberOfElements })
    }

    @Test
    fun addingWaitsUntilTheNetworksPresetsAreMade() {
        AppGlobalData.setCurrentSigNetwork(storeNetwork(netInfo(presets = 0)))
        val scan = scanUntilListed(listOf("AA:BB:CC:00:00:0A"))
        scan.viewBinding.llScanSelectAll.performClick()
        scan.viewBinding.tvScanAdd.performClick()
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf()
        loopUntil("the preset settings") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { views(it).any { v -> v is DevicePreinstallSettingDialog } } == true
        }
        assertNull(shadowOf(scan).peekNextStartedActivity())
    }
}
