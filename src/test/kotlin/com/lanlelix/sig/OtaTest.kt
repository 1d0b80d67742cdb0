package com.lanlelix.sig

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.JsonParser
import com.lanlelix.sig.bean.ExpandNCSConfigChildN
import com.lanlelix.sig.bean.ExpandNCSSigNodeChildN
import com.lanlelix.sig.bean.ExpandOtaDeviceChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.dfu.DfuService
import com.lanlelix.sig.dfu.FirmwareVersionActivity
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.http.NCSHttpClient
import com.lanlelix.sig.setting.ncs.NCSConfigListActivity
import com.lanlelix.sig.setting.ncs.NCSCreateProductConfigActivity
import com.lanlelix.sig.setting.ncs.NCSDeviceUpgradeActivity
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.stubs.cloud.CloudServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.dfu.DfuBaseService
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
import java.time.Duration

/** Firmware update (OTA) and NCS product configuration, from Settings, against the cloud stand-in on localhost. */
@RunWith(RobolectricTestRunner::class)
class OtaTest {
    @get:Rule
    val firmware = TemporaryFolder()

    private lateinit var server: CloudServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val nid = 1
    private val room = AppGlobalData.MIN_PUBLISHER

    /** Scan starts, scan windows and GATT timeouts run only when the test moves this clock. */
    private val timers = TestScheduler()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { timers }
        server = freshPhoneOnCloud()
        server.firmwareDir = firmware.root
        HttpConfig.NCSApiBaseUrl = "http://localhost:${server.port}/"
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // a user signed in on the cloud, with a network holding one room
        AppGlobalData.setSigUser(registeredUser("ota@example.com", "Ota", "Secret#1a"))
        networkWithRoom(nid, room)
    }

    @After
    fun tearDown() {
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
        shadowOf(Looper.getMainLooper()).idle()
        if (::server.isInitialized) server.stop()
        RxJavaPlugins.reset()
        AppGlobalData.setSigUser(null)
        AppGlobalData.setCurrentSigNetwork(null)
    }

    /** A node of the room: the given company (1 unless NCS) and type, hardware 1, firmware [version]. */
    private fun addNode(unicast: Int, type: Int, version: Int, company: Int = 1, ncs: Int = 0) {
        val node = SigNode(company, version, type, 0, "%032X".format(unicast), unicast, room, "Node $unicast", "",
            "AABBCCDDEE%02X".format(unicast), nid, 4, 0, 0, 0, 0, 0, 1, 1, 1, 0L, 0L, 0L, 0L, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0L, 0L, 0, 0, 0, 0, ncs, 0, 0, "")
        node.initElement(node.deviceInfo, room)
    }

    /** Runs the main looper (and its clock) until the condition holds; requests and downloads run on their own threads. */
    private fun waitUntil(what: String, condition: () -> Boolean) = loopUntil(what, Duration.ofMillis(50), done = condition)

    /**
     * A device's advert as the scanner sees it: flags, the 16-bit service UUID, optional service data, and the
     * manufacturer data of company 1 (type, hardware 1, firmware version with the NCS bit, the MAC backwards).
     */
    private fun advert(unicast: Int, uuid16: String, version: Int, type: Int = 1, serviceData: String = "", company: String = "0100"): ScanResult {
        val mac = "AABBCCDDEE%02X".format(unicast)
        val payload = "%02X%02X".format(type and 0xFF, type shr 8) + "01" + "%02X%02X".format(version and 0xFF, version shr 8) + "00" +
            mac.chunked(2).reversed().joinToString("")
        val hex = "020106" + "0303" + uuid16 + serviceData + "0FFF" + company + payload
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
        @Suppress("DEPRECATION")
        return ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac.chunked(2).joinToString(":")), record, -50, 0L)
    }

    /** The devices keep advertising while the app's scan runs, until [seen] holds. */
    private fun advertiseUntil(what: String, vararg adverts: ScanResult, seen: () -> Boolean) {
        waitUntil(what) {
            timers.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            val scanner = BleScannerManager.mBLEScanner
            val callbacks: Set<ScanCallback> = if (scanner == null) emptySet() else shadowOf(scanner).scanCallbacks
            callbacks.forEach { cb -> adverts.forEach { cb.onScanResult(1, it) } }
            seen()
        }
    }

    private fun rowOf(activity: NeedDfuDeviceActivity, unicast: Int) =
        activity.dfuAdapter!!.data.indexOfFirst { it is ExpandOtaDeviceChildN && it.sigNode?.unicast == unicast }

    private fun clickRow(rv: RecyclerView, position: Int) {
        rv.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun latestText(dialog: Dialog?) = dialog?.findViewById<TextView>(R.id.tv_ok_cancel_tip)?.text?.toString()

    @Test
    fun firmwareListPickTwoUpdateOneStartsDfuOtherSilentShowsError() {
        // Two sensor controllers at firmware 1, one already at firmware 2, and a device type the package does not fit.
        addNode(2, 1, 1)
        addNode(10, 1, 1)
        addNode(20, 7, 1)
        addNode(30, 1, 2)
        // A test-channel DFU package for company 1, type 1, hardware 1, firmware 2.
        val zip = dfuPackage()
        File(firmware.root, "1-1-1-2-test.zip").writeBytes(zip)
        File(firmware.root, "1-1-1-2-test.txt").writeText("Faster dimming")

        // Settings → firmware update opens the screen without extras.
        val screen = Robolectric.buildActivity(NeedDfuDeviceActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no package is stored yet", screen.dfuAdapter!!.data.isEmpty())

        // The title bar's right corner switches to the test channel and asks ota/check again.
        val right = screen.findViewById<TextView>(R.id.tv_bar_right_text)!!
        right.performClick()
        assertEquals("测试OTA", right.text.toString())
        assertEquals(1, SPUtils.getInstance().getInt(AppGlobalData.SP_OTA_FILE_IS_TEST))
        waitUntil("the list of devices to update") { screen.dfuAdapter!!.data.any { it is ExpandOtaDeviceChildN } }
        // The list is rebuilt as the screen refreshes, so its rows are read afresh each time.
        fun listed() = screen.dfuAdapter!!.data.filterIsInstance<ExpandOtaDeviceChildN>().sortedBy { it.sigNode!!.unicast }
        assertEquals(listOf(2, 10), listed().map { it.sigNode!!.unicast })
        assertEquals("2", listed()[0].otaFile!!.softwareVersion)
        assertEquals("Faster dimming", listed()[0].otaFile!!.description)

        // The release-notes link lists the firmware versions the cloud holds.
        screen.viewBinding.tvFirmwareVersion.performClick()
        val notes = Robolectric.buildActivity(FirmwareVersionActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        waitUntil("the release notes") { notes.mAdapter!!.data.isNotEmpty() }
        assertEquals("V:2", (notes.mAdapter!!.data[0] as ExpandTitleN).title)

        // The pull-to-refresh scan finds node 2 already in OTA mode and node 10 advertising for provisioning (version 10).
        val provisioningData = "1516" + "2718" + "0A0B0C0D0E0F10111213141516171819" + "0000"
        advertiseUntil("both devices to be found", advert(2, "59FE", 1), advert(10, "2718", 10, serviceData = provisioningData)) {
            listed().all { it.bluetoothDevice != null }
        }

        // Picking the first, then the second, moves the choice to the second.
        val rv = screen.viewBinding.rvNeedDfuDevice
        clickRow(rv, rowOf(screen, 2))
        clickRow(rv, rowOf(screen, 10))
        assertEquals(listOf(false, true), listed().map { it.isSelected })
        assertEquals(View.VISIBLE, screen.viewBinding.llNeedDfuBottom.visibility)

        // Node 10 does not answer the connection: after the connect retries the app says the update failed.
        screen.viewBinding.tvNeedStartUpgrade.performClick()
        waitUntil("the update to fail") {
            timers.advanceTimeBy(10, TimeUnit.SECONDS)
            latestText(ShadowDialog.getLatestDialog()) == app.getString(R.string.HY_UpdateOTAFail)
        }
        assertTrue(ShadowDialog.getLatestDialog() is SimpleTipDialog)
        // Confirming scans again; node 10 stays silent, node 2 is found again and picked.
        ShadowDialog.getLatestDialog().dismiss()
        advertiseUntil("node 2 again", advert(2, "59FE", 1)) { listed()[0].bluetoothDevice != null }
        assertEquals(null, listed()[1].bluetoothDevice)

        // Node 2: the package is downloaded, decrypted and handed to the DFU service, and the progress shows from 0.
        clickRow(rv, rowOf(screen, 2))
        assertEquals(listOf(true, false), listed().map { it.isSelected })
        screen.viewBinding.tvNeedStartUpgrade.performClick()
        var started: android.content.Intent? = null
        waitUntil("the DFU service to start") { shadowOf(app).nextStartedService?.also { started = it } != null }
        assertEquals(DfuService::class.java.name, started!!.component!!.className)
        assertEquals("AA:BB:CC:DD:EE:02", started!!.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        val uri = started!!.getParcelableExtra<Uri>(DfuBaseService.EXTRA_FILE_URI)!!
        // The file provider's "files" root is the app's files folder: the decrypted package is the one the cloud holds.
        assertEquals("/files/", uri.path!!.substring(0, 7))
        assertArrayEquals(zip, File(app.filesDir, uri.path!!.removePrefix("/files/")).readBytes())
        val progress = ShadowDialog.getShownDialogs().filterIsInstance<CircleProgressDialog>().last()
        assertTrue(progress.isShowing)
        assertEquals(0, progress.progress)
        assertFalse(screen.isFinishing)
    }

    /** A Nordic DFU package: its manifest, the application image and its init packet. */
    private fun dfuPackage(): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { zip ->
            for ((name, data) in listOf(
                "manifest.json" to """{"manifest":{"application":{"bin_file":"app.bin","dat_file":"app.dat"}}}""".toByteArray(),
                "app.bin" to ByteArray(1024) { it.toByte() },
                "app.dat" to ByteArray(14) { 1 })) {
                zip.putNextEntry(java.util.zip.ZipEntry(name))
                zip.write(data)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /** An NCS node (organisation 5, type 30, hardware 1) and the NCS catalogue's level-2 configuration for it. */
    private fun ncsNodeAndCatalogue() {
        addNode(40, 30, 1, company = 5, ncs = 1)
        server.addNcsProduct(JsonParser.parseString("""{"id":1,"myId":30,"organizeId":5,"level":2,"hardwareVersion":1,
            "currentConfigVersion":0,"productId":7,"productName":"Sensor L2","productGroupId":1,"configId":3,"configName":"Level 2",
            "output":{"orders":[[1,128,5],[2,128,6]]}}""").asJsonObject)
    }

    /**
     * The configuration screen opened for a filed change finds the device advertising; the change is picked and
     * started, and the device (answering as [answers] says) takes the connection. Returns the screen and the commands
     * the device receives.
     */
    private fun sendOverBle(upgradeIntent: android.content.Intent, answers: (ByteArray) -> Boolean): Pair<NCSDeviceUpgradeActivity, List<ByteArray>> {
        val upgrade = Robolectric.buildActivity(NCSDeviceUpgradeActivity::class.java, upgradeIntent).setup().get()
        val proxyData = "0C16" + "2818" + "00" + "0102030405060708"
        advertiseUntil("the device to be found", advert(40, "2818", 0x8001, type = 30, serviceData = proxyData, company = "0500")) {
            upgrade.productConfigs!![0].isActivate && upgrade.allConfigList != null
        }
        clickRow(upgrade.viewBinding.rvNcsProductConfigList, 0)
        assertEquals(View.VISIBLE, upgrade.viewBinding.tvNcsProductConfigUpgrade.visibility)
        upgrade.viewBinding.tvNcsProductConfigUpgrade.performClick()
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:28")
        waitUntil("the connection") { shadowOf(device).bluetoothGatts.isNotEmpty() }
        return upgrade to answerConfigCommands(shadowOf(device).bluetoothGatts.last(), answers)
    }

    @Test
    fun ncsConfigurationListedCreatedAndSentToTheDevice() {
        ncsNodeAndCatalogue()

        // Settings → NCS configuration (opened without extras): nothing filed yet; the bar's add button opens the new configuration screen.
        val listController = Robolectric.buildActivity(NCSConfigListActivity::class.java).setup()
        val list = listController.get()
        // The screen's refresh waits in mViceState until it starts; wait until it has run and ended.
        val vice = SmartRefreshLayout::class.java.getDeclaredField("mViceState").apply { isAccessible = true }
        waitUntil("the empty list") { list.viewBinding.srlNcsConfigList.let { it.state == RefreshState.None && vice.get(it) == RefreshState.None } }
        assertTrue(list.dataList.isEmpty())
        list.findViewById<View>(R.id.tv_bar_right_iv)!!.performClick()
        val createIntent = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(NCSCreateProductConfigActivity::class.java.name, createIntent.component!!.className)
        listController.pause().stop()

        // Pick the node, then the configuration the cloud offers it, and file the change.
        val create = Robolectric.buildActivity(NCSCreateProductConfigActivity::class.java, createIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nodeRow = create.deviceListAdapter!!.data.indexOfFirst { it is ExpandNCSSigNodeChildN }
        clickRow(create.viewBinding.rvNcsDevices, nodeRow)
        waitUntil("the offered configurations") { create.productConfigList.isNotEmpty() }
        assertEquals(listOf("Sensor L2"), create.productConfigList.map { it.productName })
        val productRv = create.viewBinding.rvNcsConfig
        productRv.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        productRv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_item)!!.performClick()
        assertEquals("5_30_2", create.selectedDeviceConfig["AABBCCDDEE28"])
        create.viewBinding.tvNcsConfigNext.performClick()
        waitUntil("the change to be filed") { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)

        // Back on the list, the filed change passed the cloud's check; select it and start.
        listController.restart().start().resume()
        waitUntil("the filed change") { list.dataList.isNotEmpty() && !list.viewBinding.srlNcsConfigList.isRefreshing }
        assertEquals(listOf(app.getString(R.string.HY_NCSCheckOK)), list.dataList.map { it.title })
        val billRow = list.listAdapter!!.data.indexOfFirst { it is ExpandNCSConfigChildN }
        clickRow(list.viewBinding.rvProductConfig, billRow)
        list.viewBinding.tvNcsProductConfigStart.performClick()
        val upgradeIntent = shadowOf(list).nextStartedActivity
        assertEquals(NCSDeviceUpgradeActivity::class.java.name, upgradeIntent.component!!.className)

        // The configuration screen finds the device advertising, and writes the configuration to it.
        val (upgrade, received) = sendOverBle(upgradeIntent) { true }
        waitUntil("the configuration to be written") {
            timers.advanceTimeBy(200, TimeUnit.MILLISECONDS)
            upgrade.isFinishing
        }
        assertEquals(listOf("801301", "8010", "800105", "800206", "8012"), received.map { ConvertUtils.bytes2HexString(it) })
        assertEquals("100%", upgrade.viewBinding.tvNcsDeviceUpgradePb.text.toString())
        assertTrue(upgrade.productConfigs!!.isEmpty())
    }

    @Test
    fun ncsCommandUnansweredIsResentThreeTimesThenRetryIsOffered() {
        ncsNodeAndCatalogue()
        // A change filed for the node, as the list hands it on.
        NCSHttpClient.apiService.batchAddNCSConfig(HttpConfig.getBaseParamSign(mapOf("sigUid" to 1, "ptUpdateBillApps" to listOf(
            mapOf("createTime" to 0, "mac" to "AABBCCDDEE28", "organizeId" to 5, "newMyId" to 30, "oldMyId" to 30, "sigNetworkId" to nid))))).blockingFirst()
        val bills = NCSHttpClient.apiService.getNCSMngConfigListByApp(HttpConfig.getBaseParamSign(mapOf("sigNetworkId" to nid, "page" to 1, "limit" to 100)))
            .blockingFirst().data
        val intent = android.content.Intent(app, NCSDeviceUpgradeActivity::class.java).putExtra("ProductConfigs", ArrayList(bills))

        // The device takes the format and request-ID commands, then stops answering.
        val (upgrade, received) = sendOverBle(intent) { ConvertUtils.bytes2HexString(it) in setOf("801301", "8010") }
        waitUntil("the retry offer") {
            timers.advanceTimeBy(1, TimeUnit.SECONDS)
            ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.tv_ok_cancel_title)?.text?.toString() == app.getString(R.string.HY_NCSConfigFail) }
        }
        // The unanswered command went out once and was resent three times, five seconds apart.
        assertEquals(listOf("801301", "8010", "800105", "800105", "800105", "800105"), received.map { ConvertUtils.bytes2HexString(it) })
        assertEquals(1, upgrade.productConfigs!!.size)
        assertFalse(upgrade.isFinishing)
    }
}
