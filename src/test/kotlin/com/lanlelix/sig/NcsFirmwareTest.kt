/*
 * Exercises NCS nodes end to end under Robolectric: a firmware update over mcumgr from
 * NeedDfuDeviceActivity, a rejected file, the start-and-refresh path from SplashActivity to
 * MainActivity, and a product change in NCSDeviceUpgradeActivity. setUp installs a TestScheduler
 * as RxJava's computation scheduler, so computation-scheduler timers fire only when a test
 * advances timers. The wait loops therefore advance it while the main looper idles. The server
 * answers both the cloud and the NCS API and serves firmware from a temporary folder. Devices are
 * found by pushing a built advert into each callback registered on the shadow LE scanner. tearDown
 * clears the global state these steps leave.
 */
package com.lanlelix.sig

import android.bluetooth.BluetoothAdapter
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.lanlelix.sig.http.NCSHttpClient
import com.lanlelix.sig.setting.ncs.NCSDeviceUpgradeActivity
import java.net.ServerSocket
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.galrabex.novel.net.HttpCall
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.protocol.DeviceJsonStrInfo
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.stubs.cloud.CloudServer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.runtime.mcumgr.ble.McuMgrBleTransport
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.time.Duration
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Firmware update of an NCS node over mcumgr, from Settings, against the cloud stand-in on localhost. */
@RunWith(RobolectricTestRunner::class)
class NcsFirmwareTest {
    /**
     * JUnit makes a new folder for each test and removes it afterwards; setUp hands it to the
     * server as its firmware folder.
     */
    @get:Rule
    val firmware = TemporaryFolder()

    private lateinit var server: CloudServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The network id given to networkWithRoom, which every node lookup uses.
     */
    private val nid = 1
    private val room = AppGlobalData.MIN_PUBLISHER
    /**
     * Virtual clock for RxJava's computation scheduler; it stays at zero until a test advances it.
     */
    private val timers = TestScheduler()
    /**
     * Written without colons. The colon form "AA:BB:CC:DD:EE:40" is used where a remote device is
     * looked up.
     */
    private val mac = "AABBCCDDEE40"

    @Before
    fun setUp() {
        // Installed before any other setup step, so every computation-scheduler timer started from
        // here on runs on timers.
        RxJavaPlugins.setComputationSchedulerHandler { timers }
        server = freshPhoneOnCloud()
        server.firmwareDir = firmware.root
        // The device list as the splash screen loads it on start, before anything is fetched.
        DeviceManager.initDeviceList(DeviceJsonStrInfo.DEVICE_JSON_STR_INFO)
        // Points the NCS API at the same local server as the cloud calls.
        HttpConfig.NCSApiBaseUrl = "http://localhost:${server.port}/"
        // The shadow adapter is switched on and the GPS provider enabled before any screen starts
        // scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        AppGlobalData.setSigUser(registeredUser("ncs@example.com", "Ncs", "Secret#1a"))
        networkWithRoom(nid, room)
    }

    @After
    fun tearDown() {
        // The file provider keeps its roots across tests, and each test has its own files folder.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
        shadowOf(Looper.getMainLooper()).idle()
        // Guarded because setUp may throw before server is assigned.
        if (::server.isInitialized) server.stop()
        // Puts RxJava's default schedulers back for the next test.
        RxJavaPlugins.reset()
        AppGlobalData.setSigUser(null)
        AppGlobalData.setCurrentSigNetwork(null)
    }

    /** Runs the main looper, 50 ms of its clock a round, until the condition holds. */
    private fun waitUntil(what: String, condition: () -> Boolean) = loopUntil(what, Duration.ofMillis(50), done = condition)

    /** The NCS node's advert: proxy service, company 5, type 30, hardware 1, firmware 1 with the NCS bit, the MAC backwards. */
    private fun advert(mac: String): ScanResult {
        // The MAC is split into byte pairs and reversed, so "AABBCCDDEE40" ends the payload as
        // "40EEDDCCBBAA".
        val payload = "1E00" + "01" + "0180" + "00" + mac.chunked(2).reversed().joinToString("")
        // Length bytes count what follows them: 0C is 12 (type, 2-byte UUID, 00, 8 bytes) and 0F
        // is 15 (type, 2-byte company, 12-byte payload).
        val hex = "020106" + "0303" + "2818" + "0C16" + "2818" + "00" + "0102030405060708" + "0FFF" + "0500" + payload
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        // parseFromBytes is looked up by name and invoked with a null receiver as a static method.
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
        @Suppress("DEPRECATION")
        return ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.chunked(2).joinToString(":")), record, -50, 0L)
    }

    /** An MCUboot image: the 32-byte header (magic, header size, image size, version 1.2.0.0) and its body. */
    private fun mcubootImage(): ByteArray {
        // 10000 bytes of (index × 7) truncated to a byte, so the body is not all one value.
        val body = ByteArray(10_000) { (it * 7).toByte() }
        val header = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN)
            .putInt(0, 0x96f3b83d.toInt()).putShort(8, 32).putShort(10, 0).putInt(12, body.size).put(20, 1).put(21, 2)
        // The image is 10032 bytes: the 32-byte header followed by the body.
        return header.array() + body
    }

    /** An nRF Connect SDK update package: its manifest naming the application image for image 0. */
    private fun ncsPackage(image: ByteArray): ByteArray {
        // The zip is built in memory; use closes the stream, which writes the central directory
        // before toByteArray reads it.
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { zip ->
            for ((name, data) in listOf(
                "manifest.json" to """{"format-version":0,"files":[{"type":"application","file":"app_update.bin","image_index":"0"}]}""".toByteArray(),
                "app_update.bin" to image)) {
                zip.putNextEntry(java.util.zip.ZipEntry(name))
                zip.write(data)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /**
     * Null when no dialog has been shown or the latest one lacks that text view.
     */
    private fun latestTip() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_ok_cancel_tip)?.text?.toString()

    /**
     * An NCS node at firmware 1 whose product the NCS catalogue details (configType 1), and [file] offered as its
     * firmware 2: the app fetches both as on start, Settings → firmware update lists the node, the scan finds it, it is
     * picked and the update started. Returns the screen.
     */
    private fun startUpdate(file: ByteArray): NeedDfuDeviceActivity {
        // "%032X" pads 0x40 to 32 hex digits, so the node's UUID ends in 40 and its unicast is
        // 0x40. The node is in room and network nid, with MAC mac.
        val node = SigNode(5, 1, 30, 0, "%032X".format(0x40), 0x40, room, "Node 40", "", mac, nid, 4, 0, 0, 0, 0, 0, 1, 1, 1,
            0L, 0L, 0L, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0L, 0L, 0, 0, 0, 0, 1, 0, 0, "")
        node.initElement(node.deviceInfo, room)
        // A normal configuration (configType 1) without outputs or sensors.
        server.addNcsProduct(JsonParser.parseString("""{"id":1,"myId":30,"organizeId":5,"organizeName":"Org","level":1,
            "hardwareVersion":1,"currentConfigVersion":0,"productId":7,"productName":"Sensor","name":"Sensor","productGroupId":1,
            "configId":3,"configName":"Normal","configType":1,"updateTime":100,"picture":"","oem":"","en":0,"enLight0":0,
            "enLight1":0,"enLight2":0,"enLux":0,"enMotion":0,"enPush":0,"enRtc":0,"hasVirPush":0,"virPushCount":0,"isDeleted":0,
            "cfgOutputs":[],"cfgLedIndicator":{"enLamp":0,"lampOutNetEn":0,"lampOnNetEn":0}}""").asJsonObject)
        // NCS firmware for configuration type 1, hardware 1, version 2.
        File(firmware.root, "ncs-1-1-2.zip").writeBytes(file)

        // Both fetches start before the wait, which needs the product and the firmware list
        // together.
        AppGlobalData.fetchNCSProducts()
        AppGlobalData.fetchOtaFiles()
        waitUntil("the product details and firmware list") {
            DeviceManager.getDeviceWithDeviceType(5, 1, 30, 1).configType == 1 && AppGlobalData.getStoreOtaFile().ncs.app.isNotEmpty()
        }

        val screen = Robolectric.buildActivity(NeedDfuDeviceActivity::class.java).setup().get()
        // Re-read on each call, so it always looks at the adapter's current rows.
        fun row() = screen.dfuAdapter!!.data.filterIsInstance<ExpandOtaDeviceChildN>().firstOrNull { it.sigNode?.unicast == 0x40 }
        waitUntil("the node to be listed") { row() != null }
        // The offered version "2" is the one named in the file name.
        assertEquals("2", row()!!.otaFile!!.softwareVersion)
        // Each round advances the timers 100 ms and hands the advert to every registered scan
        // callback. The set is empty while the app has no scanner. The row gains its
        // bluetoothDevice once the advert is matched.
        waitUntil("the device to be found") {
            timers.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            val scanner = BleScannerManager.mBLEScanner
            val callbacks: Set<ScanCallback> = if (scanner == null) emptySet() else shadowOf(scanner).scanCallbacks
            callbacks.forEach { it.onScanResult(1, advert(mac)) }
            row()?.bluetoothDevice != null
        }
        val rv: RecyclerView = screen.viewBinding.rvNeedDfuDevice
        // Matched by identity against the row found by unicast.
        val position = screen.dfuAdapter!!.data.indexOfFirst { it === row() }
        // Scrolling and idling make the RecyclerView bind the row; without that,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        rv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, row()!!.isSelected)
        // The caller waits on the dialogs this starts; the screen is returned for that.
        screen.viewBinding.tvNeedStartUpgrade.performClick()
        return screen
    }

    @Test
    fun ncsNodeListedPickedAndItsPackageUploadedOverMcumgr() {
        val image = mcubootImage()
        startUpdate(ncsPackage(image))

        // The package is downloaded, decrypted and its image uploaded; the device takes it and restarts into it.
        waitUntil("the update to complete") { latestTip() == app.getString(R.string.HY_CompletedOTA) }
        assertTrue(ShadowDialog.getLatestDialog() is SimpleTipDialog)
        // The last loading dialog shown ends with the success text and is already dismissed.
        val loading = ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().last()
        assertEquals(app.getString(R.string.HY_Success), loading.findViewById<TextView>(R.id.tv_loading_msg)!!.text.toString())
        assertFalse(loading.isShowing)
        // A separate transport to the same device reads the image list the device now holds.
        val device = McuMgrBleTransport(app, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:40"))
        val running = device.state().images.single { it.active }
        // The running image hashes the same as the image built above, so the package's image
        // reached the device byte for byte.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(image), running.hash)
        assertEquals("1.2.0.0", running.version)
        // Test mode: the new image runs unconfirmed; the node is stored at its new firmware.
        assertFalse(running.confirmed)
        // The stored productVersion moves from 1 to 2, the version of the offered file.
        assertEquals(2, MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 0x40).productVersion)
    }

    @Test
    fun fileThatIsNeitherImageNorPackageFailsWithCode001() {
        // Sixty-four 0x55 bytes are not a zip and do not start with the header magic.
        startUpdate(ByteArray(64) { 0x55 })
        waitUntil("the error") { latestTip()?.contains("Code:001") == true }
        // The tip is three lines: the failure text, the code and the file-error text.
        assertEquals("${app.getString(R.string.HY_UpdateOTAFail)}\nCode:001\n${app.getString(R.string.HY_OTAFileError)}", latestTip())
        // After the failure the node stays at version 1.
        assertEquals(1, MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 0x40).productVersion)
    }

    /** The texts of the toasts shown so far. */
    private fun toasts() = shadowOf(app).shownToasts.mapNotNull { it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    /**
     * From the app's start, pointed at the stand-in as the start runner points it (the NCS server's own address is a
     * closed port on this machine until then): the NCS catalogue arrives, and neither the start nor a refresh shows a
     * network error.
     */
    @Test
    fun startAndRefreshShowNoNetworkError() {
        // Opening and closing a ServerSocket on port 0 yields a port that is free once use
        // returns, so nothing listens at this URL.
        HttpConfig.NCSApiBaseUrl = "http://localhost:${ServerSocket(0).use { it.localPort }}/"
        StartApp.pointAt(server)
        server.addNcsProduct(JsonParser.parseString("""{"id":1,"myId":30,"organizeId":5,"organizeName":"Org","level":1,
            "hardwareVersion":1,"currentConfigVersion":0,"productId":7,"productName":"Sensor","name":"Sensor","productGroupId":1,
            "configId":3,"configName":"Normal","configType":1,"updateTime":100,"picture":"","oem":"","en":0,"enLight0":0,
            "enLight1":0,"enLight2":0,"enLux":0,"enMotion":0,"enPush":0,"enRtc":0,"hasVirPush":0,"virPushCount":0,"isDeleted":0,
            "cfgOutputs":[],"cfgLedIndicator":{"enLamp":0,"lampOutNetEn":0,"lampOnNetEn":0}}""").asJsonObject)
        // the account's network (nid 1) is on the cloud too
        HttpCall.service.createNetwork(HttpConfig.getBaseParamSign(mapOf("name" to "Network", "netKey" to "00", "appKey" to "00",
            "phoneUnicast" to AppGlobalData.PHONE_ADDRESS, "ivIndex" to 0, "netKeyIndex" to 0, "ivUpdateFlag" to 0, "userType" to 2))).blockingFirst()

        // The splash controller is kept so the finally block can close it.
        val splashController = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = splashController.get()
        // The splash screen's timers run only as the loop advances them. peekNextStartedActivity
        // leaves the intent in place for nextStartedActivity below.
        waitUntil("the main screen") { timers.advanceTimeBy(100, TimeUnit.MILLISECONDS); shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        // The finally block closes both screens even when a wait or assertion fails.
        try {
            waitUntil("the NCS catalogue") { DeviceManager.getDeviceWithDeviceType(5, 1, 30, 1).configType == 1 }
            // The counter is read before the refresh so the wait can tell that a new refresh
            // completed.
            val refreshes = main.get().refreshNetworkTime
            main.get().viewBinding.layoutMainLeftDrawer.srlMainLeftRefresh.autoRefresh()
            // Done when the counter has passed its old value and no refresh is still running.
            waitUntil("the refresh") { timers.advanceTimeBy(100, TimeUnit.MILLISECONDS); main.get().refreshNetworkTime > refreshes && !main.get().isRefreshNetwork }
            // The message lists every toast shown, so a failure shows what appeared.
            assertFalse(toasts().toString(), toasts().contains(app.getString(R.string.HY_NetworkExceptions)))
        } finally {
            main.pause().stop().destroy()
            splashController.pause().stop().destroy()
        }
    }

    /** A change filed for the node of type 30 to product 31: the device, still advertising type 30, takes the new product. */
    @Test
    fun ncsDeviceOfTheOldTypeIsChangedToTheNewProduct() {
        val node = SigNode(5, 1, 30, 0, "%032X".format(0x40), 0x40, room, "Node 40", "", mac, nid, 4, 0, 0, 0, 0, 0, 1, 1, 1,
            0L, 0L, 0L, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0L, 0L, 0, 0, 0, 0, 1, 0, 0, "")
        node.initElement(node.deviceInfo, room)
        // Products 30 and 31 share organisation 5, hardware 1 and configuration 3; only myId and
        // name differ.
        for ((myId, name) in listOf(30 to "Sensor", 31 to "Sensor Plus")) {
            server.addNcsProduct(JsonParser.parseString("""{"id":$myId,"myId":$myId,"organizeId":5,"level":1,"hardwareVersion":1,
                "currentConfigVersion":0,"productId":7,"productName":"$name","productGroupId":1,"configId":3,"configName":"$name",
                "output":{"orders":[[1,128,5]]}}""").asJsonObject)
        }
        // The change bill asks the server to move this MAC from product 30 to 31 in network nid.
        NCSHttpClient.apiService.batchAddNCSConfig(HttpConfig.getBaseParamSign(mapOf("sigUid" to 1, "ptUpdateBillApps" to listOf(
            mapOf("createTime" to 0, "mac" to mac, "organizeId" to 5, "newMyId" to 31, "oldMyId" to 30, "sigNetworkId" to nid))))).blockingFirst()
        // The bills come back from the server and become the screen's ProductConfigs extra, as the
        // app would receive them.
        val bills = NCSHttpClient.apiService.getNCSMngConfigListByApp(HttpConfig.getBaseParamSign(mapOf("sigNetworkId" to nid, "page" to 1, "limit" to 100)))
            .blockingFirst().data
        val intent = android.content.Intent(app, NCSDeviceUpgradeActivity::class.java).putExtra("ProductConfigs", ArrayList(bills))
        val controller = Robolectric.buildActivity(NCSDeviceUpgradeActivity::class.java, intent).setup()
        try {
            val upgrade = controller.get()
            // Scanning continues until the first bill is marked active and the full config list
            // has loaded.
            waitUntil("the device to be found") {
                timers.advanceTimeBy(100, TimeUnit.MILLISECONDS)
                val scanner = BleScannerManager.mBLEScanner
                val callbacks: Set<ScanCallback> = if (scanner == null) emptySet() else shadowOf(scanner).scanCallbacks
                callbacks.forEach { it.onScanResult(1, advert(mac)) }
                upgrade.productConfigs!![0].isActivate && upgrade.allConfigList != null
            }
            val rv = upgrade.viewBinding.rvNcsProductConfigList
            rv.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idle()
            // A click on the first row makes the upgrade button visible, which the next line
            // checks.
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals(View.VISIBLE, upgrade.viewBinding.tvNcsProductConfigUpgrade.visibility)
            upgrade.viewBinding.tvNcsProductConfigUpgrade.performClick()
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:40")
            // Waits for the app to open a GATT to the device; the helper then answers on the
            // newest one.
            waitUntil("the connection") { shadowOf(device).bluetoothGatts.isNotEmpty() }
            // The answers lambda returns true, so every command gets its acknowledgement.
            val received = answerConfigCommands(shadowOf(device).bluetoothGatts.last()) { true }
            // Rounds of 200 ms run the app's timed steps until the screen finishes.
            waitUntil("the new product to be written") {
                timers.advanceTimeBy(200, TimeUnit.MILLISECONDS)
                upgrade.isFinishing
            }
            // The device received exactly these four commands, in this order, shown as hex.
            assertEquals(listOf("801301", "8010", "800105", "8012"), received.map { ConvertUtils.bytes2HexString(it) })
            // The stored node now has type 31, though the advert still says 30.
            assertEquals(31, MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 0x40).deviceType)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
