/*
 * Drives the add-device flow under Robolectric against a CloudServer started on a local port.
 * setUp registers and logs in an account, creates its network on the server and stores the same
 * network on the phone. add() then walks ScanActivity, SelectRoomActivity and AddDeviceActivity:
 * it feeds built adverts to the shadow LE scanner and lets serveMeshGatt answer connections until
 * the add screen finishes. The tests read the resulting nodes and elements from MeshNetworkDb. App
 * singletons (AppGlobalData, SPUtils, the mesh database and repository) carry state between tests,
 * so setUp clears them first and tearDown closes every screen before stopping the server.
 */
package com.lanlelix.sig

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.galrabex.novel.net.HttpCall
import com.jaredrummler.materialspinner.MaterialSpinner
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.device.add.AddDeviceActivity
import com.lanlelix.sig.device.add.SelectRoomActivity
import com.lanlelix.sig.device.scan.ScanActivity
import com.lanlelix.sig.device.setting.simplesetting.SVDeviceSettingActivity
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.widget.TextSpinnerLL
import com.lanlelix.stubs.cloud.CloudServer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Adding devices through the scan screen (issue 20) on a signed-in account whose network the cloud stand-in holds: the ids
 * the cloud hands out, and adding in the quick version; the mesh stand-in plays the devices.
 */
@RunWith(RobolectricTestRunner::class)
class MeshStandInTest {
    /**
     * Publish address of the single room in the network JSON stored by signedIn.
     */
    private val room = 49153
    /**
     * Set from the createNetwork response in signedIn; every database lookup in add and the tests
     * filters by it.
     */
    private var nid = 0
    /**
     * Started in setUp with port 0; the port it actually listens on is read back through
     * server.port.
     */
    private lateinit var server: CloudServer
    /**
     * A getter, so each use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screens of a test; each is closed after it, so that none of them answers the next test's events. */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        // The server must be running before signedIn sends its register, login and createNetwork
        // requests.
        server = CloudServer(0).start()
        // These four steps wipe preferences, the mesh tables and the global user and network left
        // by an earlier test.
        SPUtils.getInstance().clear(true)
        MeshNetworkDb.getDatabase().clearAllTables()
        AppGlobalData.setSigUser(null)
        AppGlobalData.setCurrentSigNetwork(null)
        // The server's address is stored under SP_SERVER_URL before signedIn makes its first
        // request.
        SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, "http://localhost:${server.port}/", true)
        signedIn()
        radiosOn()
    }

    @After
    fun tearDown() {
        // Every screen a test built is taken through pause, stop and destroy, so none of them
        // receives events in the next test.
        screens.forEach { it.pause().stop().destroy() }
        // Undoes the quick version the second test selects.
        AppGlobalData.setSimpleVersion(false, false)
        NeedDfuDeviceActivity.otaSuccessResetDataUnicast = 0
        // Drops provisioning state from this test and makes the repository its own mesh status
        // callback receiver again.
        MyApplication.getInstance().nrfMeshRepository.let { it.disposePro(); it.meshManagerApi.setMeshStatusCallbacks(it) }
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
        // Runs the work posted by stopScan and disconnect before the server goes away.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
    }

    /** An account and its network (a room "Hall", no devices, the add-device presets made) in the cloud and on the phone. */
    private fun signedIn() {
        // The encoded password is sent unchanged to both register and login.
        val password = AES256Cipher.AES_Encode("Secret#1a")
        HttpCall.service.register(HttpConfig.getBaseParamSign(mapOf("name" to "Ann", "email" to "ann@example.com",
            "password" to password))).blockingFirst()
        val user = HttpCall.service.login(HttpConfig.getBaseParamSign(mapOf("email" to "ann@example.com",
            "password" to password, "forceLogin" to 0, "isList" to 1))).blockingFirst()
        // The login response supplies the name, token, uid and identifyCount of the phone's user.
        val sigUser = SigUser("ann@example.com", user.name, "", user.token, user.uid, user.identifyCount)
        // blockingGet waits for the insert, so the user row exists before the network is created.
        MeshNetworkDb.getDatabase().sigUserDao().insert(sigUser).blockingGet()
        AppGlobalData.setSigUser(sigUser)
        // The netKey and appKey sent here match those in the NetInfo JSON below, so the phone's
        // copy and the cloud's copy describe one network.
        nid = HttpCall.service.createNetwork(HttpConfig.getBaseParamSign(mapOf("name" to "Office",
            "netKey" to "FFEEDDCCBBAA99887766554433221100", "appKey" to "00112233445566778899AABBCCDDEEFF", "phoneUnicast" to 1,
            "phoneUnicastData" to "7FFF", "image" to "", "flags" to "00", "ivIndex" to 0, "netKeyIndex" to 0, "ttl" to 5,
            "userType" to 1, "ivUpdateFlag" to 0))).blockingFirst().data.nid
        // A bare activity that exists only to give insertSigNetwork a host.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Stays null until the insert callback runs; the wait below polls it.
        var stored: Boolean? = null
        // The JSON takes $nid from the server and $room as the single publisher "Hall".
        // nodeResults is empty, so the network has no devices yet.
        DbDataUtil.insertSigNetwork(host, listOf(GsonUtils.fromJson("""{
            "appKey":"00112233445566778899AABBCCDDEEFF","pid":1,"image":"","ivIndex":0,"ivUpdateFlag":0,"name":"Office",
            "netKey":"FFEEDDCCBBAA99887766554433221100","netKeyIndex":0,"nid":$nid,"originUnicast":1,"sequenceNumber":100,
            "userIndex":0,"userType":1,"createTime":0,"isHidden":0,"remark":"","presetIdentifyEnable":0,"presetMotionSensorType":2,
            "presetPushType":2,
            "permission":{"addDeviceEnable":1,"groupEnable":1,"manageDeviceEnable":1,"roomEnable":1,"scenesEnable":1,"schedulingEnable":1},
            "nodeResults":[],
            "publisherResults":[{"id":1,"publishAddress":$room,"publishType":1,"image":"","imageType":0,"name":"Hall",
                "nid":$nid,"subscriptions":[],"controlZones":[],"controlByZones":[],"corridorSetting":"","date":""}],
            "sceneResults":[],"rhythmResults":[],"scheduleResults":[]
        }""", NetInfo::class.java)), -1) { stored = it }
        waitUntil("the network to be stored") { stored != null }
        // Read back by nid only after the insert has finished, so the current network is the
        // stored row.
        AppGlobalData.setCurrentSigNetwork(MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nid))
    }

    private fun adapter() = app.getSystemService(BluetoothManager::class.java)!!.adapter

    /**
     * The advert of an unprovisioned device: the mesh provisioning service with the device UUID, and the maker's data
     * (company 1): device type, hardware and software version, a spare byte, then the MAC last byte first.
     */
    private fun unprovisionedAdvert(mac: String, deviceType: Int): ScanResult {
        // Each colon-separated pair is parsed as hex, so "AA:BB:CC:00:00:0A" gives the bytes AA BB
        // CC 00 00 0A.
        val macBytes = mac.split(":").map { it.toInt(16).toByte() }
        // The UUID's first six bytes are the MAC and each later byte equals its own index, 6
        // through 15.
        val uuid = ByteArray(16) { i -> if (i < 6) macBytes[i] else i.toByte() }
        val maker = ByteArray(12)
        maker[0] = deviceType.toByte()
        maker[2] = 1
        maker[3] = 5
        // Puts the MAC in bytes 6 to 11 in reverse order: for ...:0A, byte 6 is 0A and byte 11 is
        // AA.
        for (i in 0 until 6) maker[11 - i] = macBytes[i]
        // Each structure starts with its length, counting the bytes after the length byte. The
        // service data is 21 (1 type + 2 UUID + 16 + 2 trailing zeros) and the maker data is 3 +
        // 12 = 15.
        val record = byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0x27, 0x18) +
            byteArrayOf(21, 0x16, 0x27, 0x18) + uuid + byteArrayOf(0, 0) +
            byteArrayOf((3 + maker.size).toByte(), 0xFF.toByte(), 0x01, 0x00) + maker
        return ScanResult(adapter().getRemoteDevice(mac), ScanRecord.parseFromBytes(record), -50, System.nanoTime())
    }

    /**
     * Each round idles the main looper 10 ms, runs step, then tests condition. The sleep gives
     * background threads real time. After 30 s of wall time, check throws with the message.
     */
    private fun waitUntil(what: String, step: () -> Unit = {}, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            step()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /**
     * The GATT that the last serveMeshGatt call returned, fed back on the next round. Because it
     * is a field, it carries over between add calls within one test.
     */
    private var served: BluetoothGatt? = null

    /** Adds the devices of [deviceType] advertising as [macs] into the room, from the scan screen; returns their nodes. */
    private fun add(macs: List<String>, deviceType: Int): List<SigNode> {
        // The screen joins screens before setup, so tearDown closes it even if a later step
        // throws.
        val scan = Robolectric.buildActivity(ScanActivity::class.java).also { screens += it }.setup().get()
        val scanner = shadowOf(adapter().bluetoothLeScanner)
        waitUntil("the scan to start") { scanner.activeScans.isNotEmpty() }
        // Each round delivers every advert to each active scan whose filter list is empty or
        // matches it. The list must reach one row more than the MACs: three rows for two devices.
        waitUntil("the devices to be listed", step = {
            for (advert in macs.map { unprovisionedAdvert(it, deviceType) }) for (scanning in scanner.activeScans) {
                if (scanning.scanFilters().isNullOrEmpty() || scanning.scanFilters()!!.any { it.matches(advert) }) {
                    scanning.scanCallback()!!.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert)
                }
            }
        }) { scan.viewBinding.rvScanDevice.adapter!!.itemCount >= macs.size + 1 }
        scan.viewBinding.llScanSelectAll.performClick()
        scan.viewBinding.tvScanAdd.performClick()
        // The room picker is built from the intent the scan screen started when Add was clicked.
        val select = Robolectric.buildActivity(SelectRoomActivity::class.java, shadowOf(scan).nextStartedActivity).also { screens += it }.setup().get()
        // Waits for position 0 to be selected; the network has only the room "Hall".
        waitUntil("the only room to be picked") { select.adapter?.selectPosition == 0 }
        select.viewBinding.tvSelectRoomNext.performClick()
        val add = Robolectric.buildActivity(AddDeviceActivity::class.java, shadowOf(select).nextStartedActivity).also { screens += it }.setup().get()
        add.viewBinding.tvAddDeviceStartAdd.performClick()
        // Every round lets serveMeshGatt answer the device side until the add screen calls finish.
        waitUntil("the devices to be added", step = { served = serveMeshGatt(served) }) { add.isFinishing }
        // Stored MACs have no colons, so the given MACs are stripped before matching. Sorting by
        // MAC puts ...0A before ...0B.
        return MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(nid)
            .filter { it.macAddress in macs.map { m -> m.replace(":", "") } }.sortedBy { it.macAddress }
    }

    @Test
    fun twoThreeElementDevicesTakeTheAddressesTheCloudHandsOut() {
        val nodes = add(listOf("AA:BB:CC:00:00:0A", "AA:BB:CC:00:00:0B"), deviceType = 3)

        assertEquals(listOf(3, 3), nodes.map { it.elementCount })
        // Each device takes three addresses: the first takes 1 to 3, so the second starts at 4.
        assertEquals(listOf(1, 4), nodes.map { it.unicast })
    }

    @Test
    fun quickVersionAddsDaliSensorControllersUnderBothSensorPresetsAndADimmingCurveThenChanges() {
        // Choosing the quick version first makes both later add calls go through its path.
        val choose = Robolectric.buildActivity(ChooseSimpleVersionActivity::class.java).also { screens += it }.setup().get()
        choose.viewBinding.llChooseSimpleVersionQuick.performClick()
        choose.viewBinding.tvChooseSimpleVersionNext.performClick()
        val node = add(listOf("AA:BB:CC:00:00:0C"), deviceType = 1).single()
        val lamp = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(nid, node.unicast).single()
        // The first device is added while the stored presetMotionSensorType is 2, and its light
        // starts non-linear.
        assertEquals(0, lamp.isLinear)
        // with the network's motion sensors set not to control the lights, the quick version asks the sensor's descriptor twice:
        // the add ends, and the sensor keeps the head types the descriptor tells (a PIR head: HF and PIR type 1)
        AppGlobalData.getCurrentSigNetwork()!!.presetMotionSensorType = 1
        val second = add(listOf("AA:BB:CC:00:00:0D"), deviceType = 1).single()
        val sensor = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndMainUnicast(nid, second.unicast)
        assertEquals(listOf(1, 1), listOf(sensor.hfType, sensor.pirType))

        // the quick version's settings of the node: its light's dimming curve set to linear
        val settings = Robolectric.buildActivity(SVDeviceSettingActivity::class.java,
            Intent(app, SVDeviceSettingActivity::class.java).putExtra("selectNode", node as Parcelable)).also { screens += it }.setup().get()
        // Flattens a view tree depth first, the parent before its children.
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf()
        // A manual measure and a 20000-pixel-tall layout make the RecyclerView create its rows so
        // their views can be searched.
        val list = settings.viewBinding.rvSvDeviceSettings.apply { measure(0, 0); layout(0, 0, 1080, 20000) }
        // Only the visible spinner with this id is taken; single fails if none or several are
        // shown.
        val curve = views(list).filterIsInstance<TextSpinnerLL>().single { it.id == R.id.tsll_sv_device_line_logarithm && it.isShown }
        val spinner: MaterialSpinner = curve.getSpinner()
        spinner.expand()
        // The item is found by its text, so the test does not depend on the order of the options.
        val position = (0 until spinner.listView.adapter.count).single { spinner.listView.adapter.getItem(it).toString() == app.getString(R.string.HY_LineDim) }
        spinner.listView.performItemClick(null, position, position.toLong())
        // The click is counted as applied once the stored light element reads isLinear 1.
        waitUntil("the light to take the linear curve") {
            MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, lamp.unicast).isLinear == 1
        }
    }
}
