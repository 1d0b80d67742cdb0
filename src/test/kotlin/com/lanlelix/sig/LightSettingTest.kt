package com.lanlelix.sig

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.galrabex.novel.net.HttpCall
import com.google.gson.JsonParser
import com.lanlelix.sig.bean.CorridorSettingDetailBean
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.ExpandSimpleSelectSigNodeChildN
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.bean.http.upload.PatchUpload
import com.lanlelix.sig.device.setting.light.DeviceSettingActivity
import com.lanlelix.sig.device.setting.light.LightBatchPowerActivity
import com.lanlelix.sig.device.setting.light.LightSettingActivity
import com.lanlelix.sig.device.setting.light.MaxMinLightSettingActivity
import com.lanlelix.sig.device.setting.light.PowerConsumeActivity
import com.lanlelix.sig.device.setting.light.changedriver.ChangeDriverActivity
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeActivity
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.devicelist.RoomDeviceChildN
import com.lanlelix.sig.setting.configfile.ConfigFileRoomListActivity
import com.lanlelix.sig.setting.configfile.SyncFloorplanConfigActivity
import com.lanlelix.sig.setting.configfile.corridor.ConfigFileCorridorSettingActivity
import com.lanlelix.sig.setting.configfile.list.ConfigFileListActivity
import com.lanlelix.sig.setting.configfile.newfile.NewConfigFileActivity
import com.lanlelix.sig.setting.onekey.OneKeyModuleListActivity
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.TextSpinnerLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.lanlelix.stubs.cloud.CloudServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.ConfigFile
import no.nordicsemi.android.meshprovisioner.table.HttpUpload
import no.nordicsemi.android.meshprovisioner.table.SigUser
import no.nordicsemi.android.meshprovisioner.transport.AccessMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Light element settings, power consumption and corridor config files (issue 10): from the main screen's device list or the
 * floorplan through the screens to the mesh stand-in, the cloud stand-in and the database.
 */
@RunWith(RobolectricTestRunner::class)
class LightSettingTest {
    private var nid = 7401
    private val light = 3
    private val room = 0xC001
    private val sensor = 5
    private val timer = TestScheduler()

    /** What reached sendMeshMessage: destination and access PDU as hex. */
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())

    /** The screens a test opened; closed after it, so that none of them answers the next test's events. */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        // the cloud takes part only where a test starts it: else its address points at a closed port on this machine
        storeSignedIn(netInfo(), commit = false)
        recordSent { dst, m -> sent += String.format("%04X:", dst) + ConvertUtils.bytes2HexString((m.message as AccessMessage).accessPdu) }
    }

    @After
    fun tearDown() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        MyApplication.getInstance().nrfMeshRepository.let { it.meshManagerApi.setMeshStatusCallbacks(it) }
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun netInfo(): NetInfo = GsonUtils.fromJson(netJson(), NetInfo::class.java)

    /** The network as the cloud's answer carries it: node 2 with a DALI light (3) and a motion sensor (5), in room Hall. */
    private fun netJson() = networkJson(nid, """{"companyId":"1","productVersion":"42","deviceType":"1","manufacturer":"1",
            "deviceKey":"0102030405060708090A0B0C0D0E0F10","unicast":2,"roomId":$room,"name":"Driver","image":"",
            "macAddress":"AABBCCDDEE02","nid":$nid,"elementCount":5,"hardwareVersion":1,"subareaJson":"","d4iBanks":[],
            "luxSensorElements":[],"emergencyElements":[],"bpElements":[],"enOceans":[],"enOceanLuxes":[],"pushElements":[],
            "motionSensorElements":[{"deviceKey":"","unicast":$sensor,"mainUnicast":2,"roomId":$room,"nid":$nid,"name":"Sensor",
                "image":"","publishAddress":0,"hfType":1,"pirType":1,"activeType":1,"autoType":1,"t1TimeUnit":1,"t1TimeSteps":30,
                "t2TimeUnit":1,"t2TimeSteps":10,"t1Scene1":0,"t1Scene2":0,"t2Scene1":0,"t2Scene2":0}],
            "lightElements":[{"deviceKey":"","unicast":$light,"mainUnicast":2,"roomId":$room,"customRoomId":0,"nid":$nid,
                "name":"Lamp","productType":1,"isLinear":0,"standardDaliDim":0,"powerOnStatus":0,"image":"","simpleJson":"","motionSensorParam":"","hasCCT":0,"hasRGB":0,"rgbType":0,
                "lightness":60,"cct":4000,"onOff":1,"maxLightness":100,"minLightness":1,"maxCCT":8000,"minCCT":2000}]}""",
        publisherJson(nid, 1, room, 1, "Hall", listOf(light)))

    /** Runs the main looper until [done] holds; with [timers], the app's timers run too, on the looper's clock. */
    private fun waitFor(timers: Boolean = false, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            if (timers) timer.advanceTimeBy(10, java.util.concurrent.TimeUnit.MILLISECONDS)
            // in steps of the screen's clock, as pull-to-refresh animates before it loads
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap (down, up) on one of a SubTextAddLinearLayout's buttons. */
    private fun tap(button: View) {
        val t = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The light's settings as the app reaches them: main screen, device tab, the node's row, its light's row. */
    private fun openLightSettings(): LightSettingActivity = lightSettingsOf(openDeviceSettings())

    /** The intent the device list opens the node's settings with: main screen, device tab, the node's row. */
    private fun openDeviceSettings(): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the main screen drops the link to look for a node of its own: the link to the node, made again
        connectProxy("AA:BB:CC:DD:EE:02")
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_device
        shadowOf(Looper.getMainLooper()).idle()
        val devices = main.mDeviceFragment!!.deviceAdapter!!
        val row = devices.data.indexOfFirst { it is ExpandSigNodeChildN && it.sigNode.name == "Driver" }
        row(main.mDeviceFragment!!.viewBinding.rvMainDevice, row).performClick()
        val deviceScreen = shadowOf(main).nextStartedActivity
        assertEquals(DeviceSettingActivity::class.java.name, deviceScreen.component!!.className)
        return deviceScreen
    }

    /** The light's settings from its node's settings screen, opened with [deviceScreen]. */
    private fun lightSettingsOf(deviceScreen: Intent): LightSettingActivity {
        val device = Robolectric.buildActivity(DeviceSettingActivity::class.java, deviceScreen).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        row(device.viewBinding.rvDeviceSettingLight, 0).performClick()
        val lightScreen = shadowOf(device).nextStartedActivity
        assertEquals(LightSettingActivity::class.java.name, lightScreen.component!!.className)
        val screen = Robolectric.buildActivity(LightSettingActivity::class.java, lightScreen).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        sent.clear()
        return screen
    }

    /** The view of a list's row, the list laid out as on a phone screen (lists inside scroll views get no size of their own). */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A user's pick of [item] from the drop-down list of a spinner row. */
    private fun pick(row: TextSpinnerLL, item: String) {
        val spinner = row.getSpinner()
        assertEquals(View.VISIBLE, row.visibility)
        spinner.performClick()
        val list = spinner.listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
        list.performItemClick(null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun storedLight() = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, light)

    @Test
    fun dimmingCurveReachesTheLightAndTheDatabase() {
        val screen = openLightSettings()
        val curve = screen.viewBinding.tsllLightSettingLineLogarithm
        assertEquals(screen.getString(R.string.HY_LogarithmDim), curve.getSpinner().text.toString())

        pick(curve, screen.getString(R.string.HY_LineDim))

        // vendor set (0xF1) of sub-opcode 0x0004: light index 1, linear
        waitFor { storedLight().isLinear == 1 }
        assertEquals("0002:F1590004000101", sent.single())
        assertEquals(screen.getString(R.string.HY_LineDim), curve.getSpinner().text.toString())
    }

    @Test
    fun daliDimmingReachesTheLightAndTheDatabase() {
        val screen = openLightSettings()
        val dali = screen.viewBinding.tsllLightSettingDaliFunction

        pick(dali, screen.getString(R.string.HY_DaliDimYES))

        // vendor set of sub-opcode 0x0008: light index 1, bit 1 = standard DALI dimming
        waitFor { storedLight().standardDaliDim == 1 }
        assertEquals("0002:F1590008000102", sent.single())
        assertEquals(0, storedLight().loadType)
    }

    @Test
    fun powerOnStateIsSavedToTheLightAndTheDatabase() {
        val screen = openLightSettings()
        pick(screen.viewBinding.tsllLightSettingReElectrify, screen.getString(R.string.HY_BeforeNoPowerStatus))
        assertEquals(View.VISIBLE, screen.viewBinding.tvLightSettingSave.visibility)

        screen.viewBinding.tvLightSettingSave.performClick()

        // Generic OnPowerUp Set: restore the state before power loss
        waitFor { storedLight().powerOnStatus == 2 }
        assertEquals("0003:821302", sent.single())
        assertEquals(View.GONE, screen.viewBinding.tvLightSettingSave.visibility)
    }

    /** A user's drag of a seek bar row, let go at [fraction] of its length. */
    private fun drag(row: com.lanlelix.sig.widget.TextSeekBarLL, fraction: Float) {
        val bar = row.findViewById<View>(R.id.isb_text_seek_bar_ll)!!
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        bar.layout(0, 0, 1000, bar.measuredHeight)
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            (bar as android.view.ViewGroup).getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The light as a newly added one holds its custom power-on values (1 %, 2000 K), below its range (10-100 %,
     * 2700-6500 K); the screen shows them within it. Custom power-on is picked and saved; returns the screen.
     */
    private fun customPowerOnSaved(): LightSettingActivity {
        storedLight().apply { loadType = 1; powerOnLightness = 1; powerOnCCT = 2000; minLightness = 10; minCCT = 2700; maxCCT = 6500 }
            .let { MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(it, hashMapOf<String, Any>("loadType" to 1)) }
        val screen = openLightSettings()
        pick(screen.viewBinding.tsllLightSettingReElectrify, screen.getString(R.string.HY_CustomDimAndCCT))
        assertEquals("10" to "2700", shown(screen))
        screen.viewBinding.tvLightSettingSave.performClick()
        waitFor { storedLight().powerOnStatus == 1 && screen.viewBinding.tvLightSettingSave.visibility == View.GONE }
        return screen
    }

    private fun shown(screen: LightSettingActivity) =
        screen.viewBinding.tsbllLightSettingCustomLight.contentStr.trim() to screen.viewBinding.tsbllLightSettingCustomCct.contentStr.trim()

    @Test
    fun customPowerOnValuesShownStoredAndSentAgree() {
        val screen = customPowerOnSaved()

        // Generic OnPowerUp Set (custom), then Light CTL Default Set: 10 % on the dimming curve (0xAB00), 2700 K
        assertEquals(listOf("0003:821301", "0003:826900ABDE1D0000"), sent.toList())
        assertEquals(10 to 2700, storedLight().let { it.powerOnLightness to it.powerOnCCT })
        assertEquals("10" to "2700", shown(screen))

        // a drag of the dimming bar: the output in percent it shows is what is sent and kept
        drag(screen.viewBinding.tsbllLightSettingCustomLight, 0.66f)
        assertEquals("13", shown(screen).first)
        sent.clear()
        screen.viewBinding.tvLightSettingSave.performClick()
        waitFor { storedLight().powerOnLightness == 13 }
        assertEquals(listOf("0003:821301", "0003:8269AFB4DE1D0000"), sent.toList())
        assertEquals("13" to "2700", shown(screen))
    }

    /** Firmware before the dimming-curve default takes a linear light's default as a plain percentage, as the app reads it back. */
    @Test
    fun customPowerOnOfALinearLightOnOlderFirmwareIsAPlainPercentage() {
        MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2).apply { productVersion = KMinVersion.KMinVersionForRepowerDim - 1 }
            .let { MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(it, hashMapOf<String, Any>("productVersion" to it.productVersion)) }
        storedLight().apply { isLinear = 1 }.let { MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(it, hashMapOf<String, Any>("isLinear" to 1)) }
        val screen = customPowerOnSaved()

        // 10 % of 65535 (0x199A), 2700 K
        assertEquals(listOf("0003:821301", "0003:82699A19DE1D0000"), sent.toList())
        assertEquals(10 to 2700, storedLight().let { it.powerOnLightness to it.powerOnCCT })
        assertEquals("10" to "2700", shown(screen))
    }

    /**
     * A signed-in account on [server] with a network, which the app holds as the fixture's network (under the
     * cloud's nid), as the login leaves it; returns the user's uid.
     */
    private fun signInWithNetwork(server: CloudServer): Int {
        SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, "http://localhost:${server.port}/")
        MeshNetworkDb.getDatabase().clearAllTables()
        AppGlobalData.setSigUser(null)
        AppGlobalData.setCurrentSigNetwork(null)
        val api = HttpCall.service
        val password = AES256Cipher.AES_Encode("Secret#1a")
        api.register(HttpConfig.getBaseParamSign(mapOf("email" to "ann@example.com", "name" to "Ann", "password" to password))).blockingFirst()
        val user = api.login(HttpConfig.getBaseParamSign(mapOf("email" to "ann@example.com", "password" to password,
            "forceLogin" to 1, "isList" to 1))).blockingFirst()
        MeshNetworkDb.getDatabase().sigUserDao().insert(SigUser("ann@example.com", "Ann", "Secret#1a", user.token, user.uid, 0)).blockingGet()
        AppGlobalData.setSigUser(null)
        nid = api.createNetwork(HttpConfig.getBaseParamSign(mapOf("name" to "Office", "appKey" to "00112233445566778899AABBCCDDEEFF",
            "netKey" to "FFEEDDCCBBAA99887766554433221100"))).blockingFirst().data.nid
        AppGlobalData.setCurrentSigNetwork(storeNetwork(netInfo()))
        return user.uid
    }

    @Test
    fun daliDriverTypeIsSetForALightWhoseDriverReportedNone() {
        // the driver reported no DALI driver type
        storedLight().let {
            it.daliDriverType = DeviceManager.HYDALIDriverType_None
            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(it, hashMapOf<String, Any>("daliDriverType" to it.daliDriverType))
        }
        val device = Robolectric.buildActivity(DeviceSettingActivity::class.java, openDeviceSettings()).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the light's row does not open its settings, the hint opens the driver change
        row(device.viewBinding.rvDeviceSettingLight, 0).performClick()
        assertTrue(generateSequence { shadowOf(device).nextStartedActivity }.none { it.component?.className == LightSettingActivity::class.java.name })
        assertEquals(View.VISIBLE, device.viewBinding.txDeviceDriverHint.visibility)
        device.viewBinding.txDeviceDriverHint.performClick()
        val toChange = shadowOf(device).nextStartedActivityForResult
        val change = Robolectric.buildActivity(ChangeDriverActivity::class.java, toChange.intent).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val lamp = change.roomDeviceAdapter!!.data.indexOfFirst { it is RoomDeviceChildN && it.lightElement.unicast == light }
        row(change.viewBinding.rvChangeDriver, lamp).findViewById<View>(R.id.icb_room_child_select)!!.performClick()
        pick(change.viewBinding.tsllChangeDriverType, change.getString(R.string.HY_Dim))
        change.viewBinding.tvChangeDriverSave.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        waitFor { change.isFinishing }

        assertEquals(DeviceManager.HYDALIDriverType_Dim, storedLight().daliDriverType)
        shadowOf(device).receiveResult(toChange.intent, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        device.finish()
        assertEquals(LightSettingActivity::class.java, openLightSettings().javaClass)
    }

    /** The network's nodes, elements and rooms on the cloud, as the app uploads them when it adds them. */
    private fun putOnCloud() {
        val net = JsonParser.parseString(netJson()).asJsonObject
        val rows = mutableListOf<HttpUpload>()
        for (item in net.getAsJsonArray("nodeResults")) {
            val node = item.asJsonObject
            for ((type, list) in listOf(HttpConfig.UPLOAD_LIGHT_ELEMENT to "lightElements", HttpConfig.UPLOAD_MOTION_SENSOR_ELEMENT to "motionSensorElements")) {
                node.remove(list).asJsonArray.forEach { rows += HttpUpload(type, it.asJsonObject["unicast"].asLong, HttpUpload.OPERATION_TYPE_ADD, it, nid) }
            }
            rows += HttpUpload(HttpConfig.UPLOAD_NODE, node["unicast"].asLong, HttpUpload.OPERATION_TYPE_ADD, node, nid)
        }
        for (item in net.getAsJsonArray("publisherResults")) {
            rows += HttpUpload(HttpConfig.UPLOAD_PUBLICATION, item.asJsonObject["publishAddress"].asLong, HttpUpload.OPERATION_TYPE_ADD, item, nid)
        }
        HttpCall.service.httpUpload(HttpConfig.getBaseHttpUpload(PatchUpload(nid, rows))).blockingFirst()
    }

    @Test
    fun powerConsumptionShowsTheUploadedPowerAndTheLightsUseTime() {
        val server = CloudServer(0).start()
        try {
            signInWithNetwork(server)
            putOnCloud()
            // the rated power of the room's lights, set in batch from the one-key modules
            val modules = Robolectric.buildActivity(OneKeyModuleListActivity::class.java).also { screens += it }.setup().get()
            modules.viewBinding.itllOneKeyModuleLightPower.performClick()
            val batch = Robolectric.buildActivity(LightBatchPowerActivity::class.java, shadowOf(modules).nextStartedActivity).also { screens += it }.setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            batch.viewBinding.etPowerConsumeDeviceValueOld.setText("60")
            batch.viewBinding.etPowerConsumeDeviceValue.setText("30")
            batch.viewBinding.etPowerConsumeFcstTimeValue.setText("10")
            row(batch.viewBinding.rvLightBatchRoom, 0).findViewById<View>(R.id.icb_all_select)!!.performClick()
            batch.viewBinding.tvLightBatchSave.performClick()
            waitFor { batch.isFinishing }
            val settings = openLightSettings()
            // the light has been lit for two hours (told over the proxy link the screens open)
            SendMessageUtil.sendMeshMessage(SendMessageUtil.getSetDevicePowerConsumption(2, light - 2, 7200))
            settings.viewBinding.tctllPowerConsume.performClick()
            val open = shadowOf(settings).nextStartedActivity
            val screen = Robolectric.buildActivity(PowerConsumeActivity::class.java, open).also { screens += it }.setup().get()
            waitFor { storedLight().powerConsume == 7200L }

            val view = screen.viewBinding
            assertEquals(listOf("60", "30", "10.0", "1"), listOf(view.etPowerConsumeDeviceValueOld, view.etPowerConsumeDeviceValue,
                view.etPowerConsumeFcstTimeValue, view.etPowerConsumeLightNumValue).map { it.text.toString() })
            // 30 W for 2 h; 30 W less than the old light for 10 h a day
            assertEquals(listOf("2.00h", "0.06kWh", "0.30kWh"), listOf(view.tvPowerConsumeTotalTime, view.tvPowerConsumeTotalPower,
                view.tvPowerConsumeEconomizeDayPower).map { it.text.toString() })
        } finally {
            server.stop()
        }
    }

    /** A corridor file's scenes keep each light within its range; a light without limits of its own (not NCS) takes the full ones. */
    @Test
    fun corridorScenesKeepTheLightsInTheirRanges() {
        val file = ConfigFile().apply { configType = 2; sceneType = 2; isLinear = 1 }
        val lamp = storedLight().apply { lightness = 150; cct = 1000 }
        // a floor's scene takes the light's own values, the safe scene the file's; 0 stays off
        val floor = file.getConfigSigScene(7, "Hall", -1, -1, listOf(lamp), 0, 0, false, 1).lights.single()
        val safe = file.getConfigSigSceneNotIndex(8, "Hall", -1, -1, listOf(lamp), 0, 9000, true).lights.single()
        assertEquals(listOf(light, 100, 2000, 1), floor.let { listOf(it.elementId, it.lightness, it.cct, it.onOff) })
        assertEquals(listOf(light, 0, 8000, 0), safe.let { listOf(it.elementId, it.lightness, it.cct, it.onOff) })
    }

    @Test
    fun maxMinLightnessReachesTheLightAndTheDatabase() {
        val screen = openLightSettings()
        assertEquals("1% - 100%", screen.viewBinding.tctllLightSettingLight.getContentText())

        screen.viewBinding.tctllLightSettingLight.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MaxMinLightSettingActivity::class.java.name, request.intent.component!!.className)
        val editor = Robolectric.buildActivity(MaxMinLightSettingActivity::class.java, request.intent).also { screens += it }.setup().get()
        tap(editor.viewBinding.stallMaxMinLightSettingMin.findViewById<View>(R.id.btn_layout_text_add)!!)
        tap(editor.viewBinding.stallMaxMinLightSettingMax.findViewById<View>(R.id.btn_layout_text_sub)!!)
        assertEquals("2 %", editor.viewBinding.stallMaxMinLightSettingMin.findViewById<TextView>(R.id.btn_layout_text_text)!!.text.toString())
        editor.viewBinding.tvMaxMinLightSettingSave.performClick()
        assertTrue(editor.isFinishing)
        val result = shadowOf(editor).resultIntent
        sent.clear()
        shadowOf(screen).receiveResult(request.intent, shadowOf(editor).resultCode, result)

        // Light Lightness Range Set: min 2 % and max 99 % of 65535, little-endian
        waitFor { MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, light).maxLightness == 99 }
        assertEquals("0003:825B1F0570FD", sent.single())
        val stored = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, light)
        assertEquals(2 to 99, stored.minLightness to stored.maxLightness)
        assertEquals("2% - 99%", screen.viewBinding.tctllLightSettingLight.getContentText())
    }

    /** Taps the entry [text] of the dialog on top. */
    private fun dialogEntry(text: String) {
        val views = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        views.first { (it as android.widget.TextView).text.toString() == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A user's drag of a time bar, let go at [fraction] of its length. */
    private fun drag(row: TimeTextSeekBarLL, fraction: Float) {
        val bar = row.getIndicatorSeekBar()
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        bar.layout(0, 0, 1000, bar.measuredHeight)
        val x = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * fraction
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun corridorConfigFileIsSavedOpenedAgainAndAppliedToTheRoom() {
        val server = CloudServer(0).start()
        try {
            val uid = signInWithNetwork(server)
            putOnCloud()
            // the floorplan: the room has no config file yet, so one is made for it
            val floorplan = Robolectric.buildActivity(ConfigFileRoomListActivity::class.java).also { screens += it }.setup()
            val rooms = floorplan.get()
            waitFor { rooms.configFileRoomAdapter?.data?.isNotEmpty() == true }
            row(rooms.viewBinding.rvConfigFileRoomList, 0).performClick()
            dialogEntry(rooms.getString(R.string.HY_FloorplanBindConfigFile))
            val toList = shadowOf(rooms).nextStartedActivityForResult
            val list = Robolectric.buildActivity(ConfigFileListActivity::class.java, toList.intent).also { screens += it }.setup().get()
            list.viewBinding.tvConfigFileListNew.performClick()
            val create = shadowOf(list).nextStartedActivityForResult
            val screen = Robolectric.buildActivity(NewConfigFileActivity::class.java, create.intent).also { screens += it }.setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            screen.viewBinding.tctllGeneralSettingsConfigType.performClick()
            dialogEntry(screen.getString(R.string.HY_FloorplanCorridorTriLevel))
            screen.viewBinding.llT1SettingTitle.performClick()
            val t1 = screen.viewBinding.ttsbllNewConfigMotionT1Time
            val before = t1.timeUnit to t1.timeStep
            drag(t1, 0.5f)
            val t1Time = t1.timeUnit to t1.timeStep
            assertTrue(t1Time != before)
            screen.viewBinding.tvConfigFileChangeEditOrSave.performClick()
            waitFor { screen.isFinishing }
            shadowOf(list).receiveResult(create.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()

            // the cloud holds it and the list, read back from the cloud into the database, shows it chosen
            val configId = shadowOf(screen).resultIntent.getIntExtra("configId", 0).toLong()
            val saved = MeshNetworkDb.getDatabase().configFileDao().selectByConfigId(configId)
            assertEquals(listOf(2, 2, uid), listOf(saved.configType, saved.sceneType, saved.uid))
            assertEquals(t1Time, saved.t1TimeUnit to saved.t1TimeSteps)
            list.viewBinding.tvConfigFileListBind.performClick()
            waitFor { list.isFinishing }
            shadowOf(rooms).receiveResult(toList.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
            floorplan.pause().resume()
            waitFor { rooms.configFileRoomAdapter!!.data[0].configFile?.configId == configId }

            // opened again from the floorplan
            row(rooms.viewBinding.rvConfigFileRoomList, 0).performClick()
            dialogEntry(rooms.getString(R.string.HY_FloorplanModifyConfigFile))
            val edit = Robolectric.buildActivity(NewConfigFileActivity::class.java, shadowOf(rooms).nextStartedActivityForResult.intent).also { screens += it }.setup().get()
            assertEquals(DbDataUtil.getSceneTypeName(2, true), edit.viewBinding.tctllGeneralSettingsConfigType.getContentText())
            // the same time, in the unit the bar picks for it
            assertEquals(TimeStringUtil.getTimeUnitStep(t1Time.first, t1Time.second),
                edit.viewBinding.ttsbllNewConfigMotionT1Time.let { TimeStringUtil.getTimeUnitStep(it.timeUnit, it.timeStep) })
            // an extended emergency time of 59 min 59 s with the hour wheel dragged to its end keeps to the driver's 16 bits
            edit.viewBinding.itllConfigFileEmergencyExtendTime.performClick()
            pickLongestTime()
            assertEquals(TimeStringUtil.getTimeStringFormSecond(0xFFFF), edit.viewBinding.itllConfigFileEmergencyExtendTime.contentText)
            edit.finish()

            // applied to the room: one floor with the node, its scene id and the safe scene's from the cloud
            row(rooms.viewBinding.rvConfigFileRoomList, 0).performClick()
            dialogEntry(rooms.getString(R.string.HY_FloorplanStartSetting))
            val corridor = Robolectric.buildActivity(ConfigFileCorridorSettingActivity::class.java,
                shadowOf(rooms).nextStartedActivityForResult.intent).also { screens += it }.setup().get()
            corridor.viewBinding.ivConfigFileCorridorSettingAdd.performClick()
            waitFor { corridor.configFileCorridorSettingAdapter?.data?.size == 1 }
            row(corridor.viewBinding.rvConfigFileCorridorSetting, 0).performClick()
            // the picker, turned with the phone, still picks
            val select = Robolectric.buildActivity(SimpleSelectSigNodeActivity::class.java, shadowOf(corridor).nextStartedActivityForResult.intent).also { screens += it }.setup().recreate().get()
            shadowOf(Looper.getMainLooper()).idle()
            val nodes = select.findViewById<RecyclerView>(R.id.rv_activity)!!
            val driver = (nodes.adapter as BaseNodeAdapter).data.indexOfFirst { it is ExpandSimpleSelectSigNodeChildN && it.sigNode.unicast == 2 }
            row(nodes, driver).findViewById<View>(R.id.icb_simple_select_sig_node_select)!!.performClick()
            select.findViewById<View>(R.id.tv_rv_ok)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("Driver"), corridor.configFileCorridorSettingAdapter!!.data[0].corridorSigNodeList!!.map { it.sigNode.name })
            sent.clear()
            corridor.viewBinding.tvConfigFileCorridorSettingSave.performClick()
            var toSync: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            waitFor { shadowOf(corridor).nextStartedActivityForResult?.also { toSync = it } != null }
            val sync = Robolectric.buildActivity(SyncFloorplanConfigActivity::class.java, toSync!!.intent).also { screens += it }.setup().get()
            waitFor(timers = true) { sync.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(sync).resultCode)

            // the room keeps its corridor: the floor's node, the floor's scene and the safe scene
            val applied = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(nid, room)
            val corridorSetting = GsonUtils.fromJson(applied.corridorSetting, CorridorSettingDetailBean::class.java)
            assertEquals(listOf(listOf(2)), corridorSetting.nodesArray)
            assertEquals(0, applied.configFlag)
            // the light stores both scenes, the sensor gets its times and publishes to the room
            for (scene in corridorSetting.scenesArray + corridorSetting.t2SceneID) {
                assertTrue(sent.toString(), sent.any { it.startsWith(String.format("%04X:D65900%02X%02X", light, scene and 0xFF, scene shr 8)) })
            }
            assertTrue(sent.toString(), sent.any { it.startsWith(String.format("%04X:CE59", sensor)) })
            assertTrue(sent.toString(), sent.any { it.startsWith(String.format("%04X:CC59", 2)) && it.contains(String.format("%02X%02X", room and 0xFF, room shr 8)) })
        } finally {
            server.stop()
        }
    }
}
