package com.lanlelix.sig

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.camera.scan.AnalyzeResult
import com.king.mlkit.vision.barcode.BarcodeDecoder
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.setting.SimpleQrActivity
import com.lanlelix.sig.setting.enocean.AddEnOceanByQrAndNfcDialogActivity
import com.lanlelix.sig.setting.enocean.AddSetEnOceanActivity
import com.lanlelix.sig.setting.enocean.EnOceanListActivity
import com.lanlelix.sig.setting.enocean.nfc.NfcActivity
import com.lanlelix.sig.util.QrCodeUtils
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.stubs.cloud.CloudServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.transport.AccessMessage
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Adding an EnOcean switch to a node by its QR code (issues 13 and 14, J21), from the EnOcean list: the cloud replacement
 * checks an HBKS switch, the mesh stand-in's node learns it into a free slot, and the database holds it. The stored network
 * has a push-button node (10) with one switch learnt, one (30) whose four slots are all taken, and an NCS node (20) with one
 * switch learnt and no push elements.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnOceanAddTest {
    private val nid = 7401
    private val room = 0xC001
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: CloudServer
    private val sent = CopyOnWriteArrayList<Pair<Int, MeshMessage>>()
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        server = CloudServer(0).start()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        storeSignedIn(netInfo(), cloud = "http://localhost:${server.port}/")
        connectProxy("AA:BB:CC:DD:EE:0A")
        recordSent { dst, m -> sent += dst to m }
    }

    @After
    fun tearDown() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        BleGattManager.disconnect {}
        shadowOf(Looper.getMainLooper()).idle()
        if (::server.isInitialized) server.stop()
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun json(fields: String) = fields.trimIndent().replace("\n", "")

    private fun netInfo(): NetInfo = GsonUtils.fromJson(json(networkJson(nid,
        "${node(10, "Buttons", listOf(0x0415_0000_1234L))},${node(20, "NCS", listOf(0x0415_0000_3001L), ncs = true)}," +
        "${node(30, "Full", (1L..4L).map { 0x0415_0000_2000L + it })}",
        publisherJson(nid, 1, room, 1, "Hall"))), NetInfo::class.java)

    /**
     * A push-button node (firmware 0x2C, which takes HBKS switches) at [unicast] with the switches [macs] learnt; with [ncs],
     * an NCS node whose first key has a single and a press function (default switch, dim up or down) but no push elements.
     */
    private fun node(unicast: Int, name: String, macs: List<Long>, ncs: Boolean = false): String {
        val pushes = if (ncs) "\"isNCS\":1,\"singleA0\":3,\"pressA0\":3,\"pushElements\":[]" else
            "\"pushElements\":[{\"deviceKey\":\"\",\"unicast\":${unicast + 1},\"mainUnicast\":$unicast,\"roomId\":$room," +
            "\"nid\":$nid,\"name\":\"Push\",\"image\":\"\"}]"
        val learnt = macs.indices.joinToString("") { "\"enOceanMac$it\":${macs[it]}," }
        val enOceans = macs.indices.joinToString(",") { """{"macAddress":${macs[it]},"nodeUnicast":$unicast,"nid":$nid,
            "name":"Switch $it","nodeIndex":${1 shl it},"active":1,"privateKey":"00112233445566778899AABBCCDDEEFF","date":""}""" }
        return """{"companyId":"1","productVersion":"44","deviceType":"7","manufacturer":"1",
            "deviceKey":"0102030405060708090A0B0C0D0E0F${String.format("%02X", unicast)}","unicast":$unicast,"roomId":$room,
            "name":"$name","image":"","macAddress":"AABBCCDDEE${String.format("%02X", unicast)}","nid":$nid,"elementCount":5,
            "hardwareVersion":1,"subareaJson":"","d4iBanks":[],"luxSensorElements":[],"emergencyElements":[],"bpElements":[],
            "enOceanLuxes":[],"motionSensorElements":[],"lightElements":[],$pushes,$learnt"enOceans":[$enOceans]}"""
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent?): T {
        assertEquals(cls.name, intent?.component?.className ?: cls.name)
        return Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()
            .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)) }
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): T = open(cls, shadowOf(from).nextStartedActivity)

    /** The view showing [text] in the latest dialog. */
    private fun inDialog(text: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return ShadowDialog.getLatestDialog()?.window?.decorView?.let { find(it) }
    }

    /** From a node's switch screen: add, by camera, pointed at the QR code [text]; returns the add dialog. */
    private fun addByQr(keys: AddSetEnOceanActivity, text: String): AddEnOceanByQrAndNfcDialogActivity {
        keys.viewBinding.llAddSetEnOceanAdd.performClick()
        val dialog = next(keys, AddEnOceanByQrAndNfcDialogActivity::class.java)
        dialog.viewBinding.llAddEnOceanCamera.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(dialog).nextStartedActivityForResult
        val scan = open(SimpleQrActivity::class.java, request.intent)
        // the camera's frame: the printed code, as the decoder reads it
        val code = QrCodeUtils.createQRCode(text, 0)!!
        val frame = Bitmap.createScaledBitmap(code, code.width * 8, code.height * 8, false)
        val decoded = BarcodeDecoder.process(frame, Barcode.FORMAT_ALL_FORMATS)
        waitForMesh("the decoder") { decoded.isComplete }
        scan.onScanResultCallback(AnalyzeResult(decoded.result, frame.width, frame.height))
        assertTrue(scan.isFinishing)
        shadowOf(dialog).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
        return dialog
    }

    private fun keysOf(unicast: Int): AddSetEnOceanActivity = open(AddSetEnOceanActivity::class.java,
        Intent(app, AddSetEnOceanActivity::class.java).putExtra("selectNode", MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, unicast)))

    @Test
    fun hbksSwitchIsAddedByQrCodeFromTheEnOceanList() {
        server.hbksSwitches += "A1B2C3D400C0"
        // as the settings tab's EnOcean row opens it (no extras); the main screen would sync with a cloud that does not hold
        // this network, so the list is opened directly
        val list = open(EnOceanListActivity::class.java, null)
        val rows = list.viewBinding.rvEnOceanListBind
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val keys = next(list, AddSetEnOceanActivity::class.java)
        assertEquals(10, keys.selectNode!!.unicast)

        val dialog = addByQr(keys, "a1b2c3d400c0+09E2+00012345+0A")
        waitForMesh("the node's answer") { dialog.isFinishing }

        // the EnOcean learn setting (vendor 0xF1, setting 12) to the node: the MAC as printed, the all-zero key of HBKS switches
        assertEquals(listOf("000A:F15900" + "0C00" + "A1B2C3D400C0" + "00".repeat(16)), sent.filter { it.first == 10 }
            .take(1).map { (dst, m) -> String.format("%04X:", dst) + ConvertUtils.bytes2HexString((m.message as AccessMessage).accessPdu) })
        // slot 1 was taken, so the node learnt it into slot 2; the four-key HBKS02D is stored under it
        val stored = MeshNetworkDb.getEnOceanDbTransfer().selectAllByNidAndNodeUnicast(nid, 10).blockingGet().single { it.nodeIndex == 2 }
        assertEquals("HBKS02D 2", stored.name)
        assertEquals("0".repeat(32), stored.privateKey)
        assertEquals(stored.macAddress, MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 10).enOceanMac1)
    }

    @Test
    fun ncsNodeWithoutPushElementsShowsItsKeys() {
        val keys = keysOf(20)

        assertFalse(keys.isFinishing)
        assertEquals(View.VISIBLE, keys.viewBinding.llAddSetEnOceanA0.visibility)
        assertEquals(app.getString(R.string.HY_DefaultSwitch), keys.viewBinding.tctllAddSetEnOceanOneA0.getContentText())
        assertEquals(app.getString(R.string.HY_AddOrReduceSwitch), keys.viewBinding.tctllAddSetEnOceanPressA0.getContentText())
    }

    @Test
    fun switchIsRefusedByTheCloudOrAFullNode() {
        // a code the cloud does not know as an HBKS switch: nothing is sent
        addByQr(keysOf(10), "A1B2C3D900C0+09E2+00012345+0A")
        waitForMesh("the cloud's answer") { inDialog(app.getString(R.string.HY_CheckQRCodeError)) != null }
        assertTrue(sent.none { it.first == 10 })

        // a known switch, but the node's four slots are taken: it answers slot 0 and nothing is stored
        server.hbksSwitches += "A1B2C3D500C0"
        addByQr(keysOf(30), "A1B2C3D500C0+09E2+00012345+0A")
        waitForMesh("the node's answer") { inDialog(app.getString(R.string.HY_AddFail)) != null }
        assertEquals(null, inDialog(app.getString(R.string.HY_MaybeDeviceOffLine)))
        assertEquals(1, sent.count { it.first == 30 })
        assertEquals(4, MeshNetworkDb.getEnOceanDbTransfer().selectAllByNidAndNodeUnicast(nid, 30).blockingGet().size)
    }

    @Test
    fun nfcScanOfABoundSensorLetsTheUserChooseInItsDialog() {
        // a Hytronik sensor (all-zero key) already bound to node 10
        MeshNetworkDb.getSigOceanLuxDbTransfer().insert(SigOceanLux(nid, 10, "Lux", "0".repeat(32), 0xE50011223344L, 1, 0L, 0, 6, 30,
            0f, 0f, 0, 0, 0f, 0f, 0, 0, 0f, 0f, 0f)).blockingGet()
        val nfc = open(NfcActivity::class.java, Intent(app, NfcActivity::class.java).putExtra("JumpType", 1))
        // its tag: one NDEF record whose payload holds the MAC at offset 3
        val record = NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, null, ConvertUtils.hexString2Bytes("000000E50011223344" + "00".repeat(12)))
        val ndef = Bundle().apply { putParcelable("ndefmsg", NdefMessage(record)); putInt("ndefmaxlength", 64); putInt("ndefcardstate", 2); putInt("ndeftype", 2) }
        val tag = Tag::class.java.getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, Long::class.java)
            .invoke(null, byteArrayOf(1), intArrayOf(6), arrayOf(ndef), 0L) as Tag
        opened.last().newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        waitForMesh("the tag to be read") { !nfc.sendDialog!!.isShowing }
        assertFalse(nfc.isFinishing)
        inDialog(app.getString(R.string.HY_Cancel))!!.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(nfc).resultCode)
    }
}
