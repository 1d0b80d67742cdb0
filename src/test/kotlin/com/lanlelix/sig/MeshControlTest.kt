package com.lanlelix.sig

import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.galrabex.novel.rx.RxBus
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.device.setting.light.color.LightDuvFragment
import com.lanlelix.sig.device.setting.light.color.LightRGBWFragment
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.gateway.receive.BackOnOffReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.DeviceTimeSettingReceive
import com.lanlelix.sig.gateway.receive.LightCctReceive
import com.lanlelix.sig.gateway.receive.LightLightnessRangeReceive
import com.lanlelix.sig.gateway.receive.SensorSettingReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetIPAddressReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2UpgradeInfoReceive
import com.lanlelix.sig.group.LightGroupFragment
import com.lanlelix.sig.home.HomeRoomAdapter
import com.lanlelix.sig.scene.SceneAdapter
import com.lanlelix.sig.setting.gateway.bms.BMSGateway2Activity
import com.lanlelix.sig.setting.gateway.gateway2.Gateway2TcpActivity
import com.lanlelix.sig.setting.time.TimeManagerActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.YellowClearEditTextLL
import com.blankj.utilcode.util.TimeUtils
import com.warkiz.widget.IndicatorSeekBar
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Light, scene and sensor control (issue 5): screen -> SendMessageUtil -> MeshManagerApi.sendMeshMessage -> the mesh
 * stand-in, whose answers come back through NrfMeshRepository -> ParseMessageUtil -> RxBus to the screen.
 */
@RunWith(RobolectricTestRunner::class)
class MeshControlTest {
    private val nid = 7301
    private val room = 0xC001
    private val light = 3
    private val sensor = 5
    private val group = 0xC101
    private val scene = 0x0102
    private val timer = TestScheduler()

    /** What reached sendMeshMessage: destination, then the access PDU (opcode, parameters) as hex. */
    private val sent = mutableListOf<Pair<Int, AccessMessage>>()

    /** What the app's receive path put on RxBus. */
    private val received = CopyOnWriteArrayList<BaseReceiveMessage>()
    private var receiving: Disposable? = null
    private lateinit var proxy: BluetoothGatt

    /** The screens of a test; each is closed after it, so that none of them answers the next test's events. */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        // the cloud is not part of these jobs: its address points at a closed port on this machine
        storeSignedIn(netInfo(), commit = false)
        proxy = connectProxy("AA:BB:CC:DD:EE:02")
        receiving = RxBus.toObservable(BaseReceiveMessage::class.java).subscribe { received += it }
        recordSent { dst, m -> sent += dst to m.message as AccessMessage }
    }

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        receiving?.dispose()
        BleGattManager.disconnect {}
        shadowOf(Looper.getMainLooper()).idle()
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Runs the main looper until [done] holds (the stand-in answers from its own thread); in steps, as a screen may animate. */
    private fun waitFor(done: () -> Boolean) = waitForMesh("the app", done)

    /** dst:opcode+parameters of each message sent, the TID byte (at [tidAt]) checked against getTid() and shown as TT. */
    private fun sentPdus(tidAt: Int = -1): List<String> = sent.map { (dst, m) ->
        val pdu = m.accessPdu.copyOf()
        if (tidAt >= 0) {
            assertEquals("TID is the low byte of the sequence number", m.sequenceNumber and 0xFF, pdu[tidAt].toInt() and 0xFF)
        }
        String.format("%04X:", dst) + ConvertUtils.bytes2HexString(pdu).let {
            if (tidAt >= 0) it.substring(0, tidAt * 2) + "TT" + it.substring(tidAt * 2 + 2) else it
        }
    }

    /**
     * The network as the cloud's login answer carries it: one sensor controller node (light, CCT, motion sensor) in a room,
     * with the EnOcean lux sensors [enOceanLuxes] (JSON) learnt by it.
     */
    private fun netInfo(enOceanLuxes: String = ""): NetInfo = GsonUtils.fromJson(networkJson(nid, """{"companyId":"1","productVersion":"1","deviceType":"1","manufacturer":"1",
            "deviceKey":"0102030405060708090A0B0C0D0E0F10","unicast":2,"roomId":$room,"name":"Controller","image":"",
            "macAddress":"AABBCCDDEE02","nid":$nid,"elementCount":5,"hardwareVersion":1,"subareaJson":"","d4iBanks":[],
            "luxSensorElements":[],"emergencyElements":[],"bpElements":[],"enOceans":[],"enOceanLuxes":[$enOceanLuxes],"pushElements":[],
            "motionSensorElements":[{"deviceKey":"","unicast":$sensor,"mainUnicast":2,"roomId":$room,"nid":$nid,"name":"Sensor",
                "image":"","publishAddress":0,"hfType":1,"pirType":1,"activeType":1,"autoType":1,"t1TimeUnit":1,"t1TimeSteps":30,
                "t2TimeUnit":1,"t2TimeSteps":10,"t1Scene1":0,"t1Scene2":0,"t2Scene1":0,"t2Scene2":0}],
            "lightElements":[{"deviceKey":"","unicast":$light,"mainUnicast":2,"roomId":$room,"customRoomId":0,"nid":$nid,
                "name":"Lamp","image":"","simpleJson":"","motionSensorParam":"","hasCCT":1,"loadType":1,"hasRGB":1,"rgbType":0,
                "lightness":60,"cct":4000,"onOff":1,"maxLightness":100,"minLightness":1,"maxCCT":8000,"minCCT":2000}]}""",
        publisherJson(nid, 1, room, 1, "Hall") + "," + publisherJson(nid, 2, group, 2, "Desks", listOf(light)),
        """{"nid":$nid,"name":"Evening","image":"","sceneId":$scene,"sceneType":1,"sensorAddress":"0","date":"",
            "lights":[{"elementId":$light,"lightness":20,"cct":3000,"onOff":1}],"timeScenes":[]}"""), NetInfo::class.java)

    private fun storedLight() = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, light)

    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the main screen starts its own search for a node to link to: the link to the node, made again
        proxy = connectProxy("AA:BB:CC:DD:EE:02")
        return main
    }

    /** The tile of [name] in a list of room or group tiles. */
    private fun tile(list: RecyclerView, name: String): View {
        shadowOf(Looper.getMainLooper()).idle()
        val position = (list.adapter as HomeRoomAdapter).data.indexOfFirst { it.sigPublisher?.name == name }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun homeTile(main: MainActivity) = tile(main.mHomeFragment!!.requireView().findViewById(R.id.rv_home_room)!!, "Hall")

    /** A user's touch on the seek bar of a tile at its left (start) or right end, lifted there. */
    private fun touch(seekBar: IndicatorSeekBar, atEnd: Boolean) {
        val bar = seekBar.getChildAt(0) as SeekBar
        val x = if (atEnd) bar.width + 10f else -10f
        val y = bar.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, x, y, 0)
            bar.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun colourScreenSwitchesTheLightAndShowsItsAnswer() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LightColorActivity::class.java)
            .putExtra("title", "Lamp").putExtra("jumpType", 0).putExtra("roomOrUncaist", light)
            .putExtra("rgbType", 0).putExtra("hasDuvSetting", true)
        val activity = Robolectric.buildActivity(LightColorActivity::class.java, intent).also { screens += it }.setup().get()
        activity.viewBinding.vp2Rgb.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        val duv = activity.supportFragmentManager.fragments.filterIsInstance<LightDuvFragment>().single()
        val switch = duv.requireView().findViewById<ImageCheckBox>(R.id.icb_color_light_open)!!
        assertTrue(switch.isChecked)

        switch.performClick()
        assertEquals(true, activity.sendDialog?.isShowing)
        waitFor { received.any { it is BackOnOffReceive } && activity.sendDialog?.isShowing == false }

        assertEquals(listOf("0003:820200TT0700"), sentPdus(3))
        // the proxy link carried it: a network PDU in a complete proxy PDU
        val written = ConvertUtils.bytes2HexString(shadowOf(proxy).latestWrittenBytes)
        assertTrue(written, written.startsWith("00") && written.endsWith(ConvertUtils.bytes2HexString(sent[0].second.accessPdu)))
        assertEquals(false, activity.sendDialog?.isShowing)
        assertEquals(false, switch.isChecked)
        assertEquals(0, storedLight().onOff)
    }

    @Test
    fun afterEachSwitchOfTheLightARestartCarriesOnAboveEverySequenceNumberSent() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LightColorActivity::class.java)
            .putExtra("title", "Lamp").putExtra("jumpType", 0).putExtra("roomOrUncaist", light)
            .putExtra("rgbType", 0).putExtra("hasDuvSetting", true)
        val activity = Robolectric.buildActivity(LightColorActivity::class.java, intent).also { screens += it }.setup().get()
        activity.viewBinding.vp2Rgb.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        val duv = activity.supportFragmentManager.fragments.filterIsInstance<LightDuvFragment>().single()
        val switch = duv.requireView().findViewById<ImageCheckBox>(R.id.icb_color_light_open)!!

        for (times in 1..5) {
            switch.performClick()
            waitFor { received.count { it is BackOnOffReceive } == times && activity.sendDialog?.isShowing == false }
            // a restart: the app forgets its network and counters, then loads the network it had open from the phone
            AppGlobalData.setCurrentSigNetwork(null)
            SPUtils.getInstance().put(AppGlobalData.SP_CURRENT_NEWWORK_KEY, nid)
            assertEquals(times, sent.size)
            assertEquals("the number the network goes on with after switch $times", sent.last().second.sequenceNumber + 1,
                AppGlobalData.getCurrentSigNetwork()!!.sequenceNumber)
        }
        // no number went out twice
        assertEquals(5, sent.map { it.second.sequenceNumber }.distinct().size)
        assertEquals(false, switch.isChecked)
    }

    @Test
    fun homeRoomTileSwitchesTheRoomOff() {
        val tile = homeTile(startMain())
        val switch = tile.findViewById<ImageCheckBox>(R.id.icb_home_room_item)!!
        assertTrue(switch.isChecked)

        switch.performClick()

        // Generic OnOff Set Unacknowledged to the room, sent twice: off, TID, transition 0x07, no delay
        assertEquals(listOf("C001:820300TT0700", "C001:820300TT0700"), sentPdus(3))
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.v_home_room_item_shade)!!.visibility)
        assertEquals(0, storedLight().onOff)
    }

    @Test
    fun homeRoomTileShowsTheRoomsEnOceanLuxSensor() {
        // the network as a refresh brings it: the controller has learnt a daylight sensor, last read at 320 lx
        storeNetwork(netInfo("""{"macAddress":270582939648,"nodeUnicast":2,"nid":$nid,"name":"Daylight","active":1,"publishAddress":0,
            "privateKey":"00112233445566778899AABBCCDDEEFF","sendInterval":60,"ledInterval":0,"luxForEye":320,"temperature":21.5,
            "humidity":40}"""), nid)
        val tile = homeTile(startMain())

        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.ll_en_ocean_lux)!!.visibility)
        assertEquals(View.VISIBLE, tile.findViewById<View>(R.id.tv_en_ocean_lux)!!.visibility)
        assertEquals("320 Lux", tile.findViewById<TextView>(R.id.tv_en_ocean_lux)!!.text.toString())
    }

    @Test
    fun homeRoomTileDimsTheRoom() {
        val main = startMain()
        touch(homeTile(main).findViewById(R.id.isb_home_room_light)!!, atEnd = true)

        // Generic Level Set Unacknowledged to the room with the level for 100 %: while moving, then on release
        assertEquals(listOf("C001:8207FF7FTT0300", "C001:8207FF7FTT0300"), sentPdus(4))
        assertEquals(100, storedLight().lightness)
        assertEquals(100, homeTile(main).findViewById<IndicatorSeekBar>(R.id.isb_home_room_light)!!.progress)
    }

    @Test
    fun homeRoomTileSetsTheRoomsColourTemperature() {
        val main = startMain()
        touch(homeTile(main).findViewById(R.id.isb_home_room_cct)!!, atEnd = false)

        // the CCT is the level of the room's second address: 2000 K is the lowest level
        assertEquals(listOf("C002:82070180TT0300", "C002:82070180TT0300"), sentPdus(4))
        assertEquals(2000, storedLight().cct)
        assertEquals(2000, homeTile(main).findViewById<IndicatorSeekBar>(R.id.isb_home_room_cct)!!.progress)
    }

    @Test
    fun groupTileOpensTheColourScreenThatColoursTheGroup() {
        val main = startMain()
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_group
        shadowOf(Looper.getMainLooper()).idle()
        val groups = main.mGroupFragment!!.childFragmentManager.fragments.filterIsInstance<LightGroupFragment>().single()
        tile(groups.requireView().findViewById(R.id.rv_activity)!!, "Desks").findViewById<View>(R.id.rgbw_home_room)!!.performClick()
        val colour = Robolectric.buildActivity(LightColorActivity::class.java, shadowOf(main).nextStartedActivity).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rgbw = colour.supportFragmentManager.fragments.filterIsInstance<LightRGBWFragment>().single()
        val presets = rgbw.requireView().findViewById<RecyclerView>(R.id.rv_default_color)!!
        presets.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.tv_defalut_color)!!.performClick()
        timer.advanceTimeBy(350, TimeUnit.MILLISECONDS)

        // the preset's colour as the screen shows it (a blue) goes to the group in the vendor colour message (0xFA,
        // company 0x0059): red, green, blue, white, TID, transition 0x03, no delay; and is stored for the group's light
        val shown = listOf(R.id.isb_color_red, R.id.isb_color_green, R.id.isb_color_blue, R.id.isb_color_white)
            .map { rgbw.requireView().findViewById<IndicatorSeekBar>(it)!!.progress }
        assertEquals(listOf(0, 0), shown.subList(0, 2))
        assertTrue(shown[2] > 0)
        assertEquals(listOf("C101:FA5900" + ConvertUtils.bytes2HexString(shown.map { it.toByte() }.toByteArray()) + "TT0300"), sentPdus(7))
        assertEquals(shown.subList(0, 3), storedLight().let { listOf(it.red, it.green, it.blue) })
    }

    /** A user's tap on the scene [id] in the scene tab. */
    private fun recall(main: MainActivity, id: Int) {
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_scene
        shadowOf(Looper.getMainLooper()).idle()
        val scenes = main.mSceneFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_main_scene)!!
        val position = (scenes.adapter as SceneAdapter).data.indexOfFirst { it.t?.sceneId == id }
        scenes.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val target = scenes.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ll_item_create_room)!!
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, x, y, 0)
            main.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
    }

    @Test
    fun sceneTabRecallsTheSceneAndTheRoomTileShowsIt() {
        val main = startMain()
        recall(main, scene)

        // Scene Recall Unacknowledged to all scene servers: scene id, TID, transition 0x07, no delay
        assertEquals(listOf("FEFB:82430201TT0700"), sentPdus(4))
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_home
        val tile = homeTile(main)
        assertEquals(20, tile.findViewById<IndicatorSeekBar>(R.id.isb_home_room_light)!!.progress)
        assertEquals(3000, tile.findViewById<IndicatorSeekBar>(R.id.isb_home_room_cct)!!.progress)
    }

    @Test
    fun motionSensorScreenSavesTheSettingAndShowsTheSensorsAnswer() {
        val element = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(nid, sensor)
        val intent = Intent(RuntimeEnvironment.getApplication(), MotionSensorSettingActivity::class.java)
            .putExtra("motionSensorElement", element)
            .putExtra("selectNode", MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2))
        val activity = Robolectric.buildActivity(MotionSensorSettingActivity::class.java, intent).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val corridor = activity.viewBinding.tsllMotionSensorCorridor
        assertEquals(false, corridor.isChecked())

        val switch = corridor.findViewById<View>(R.id.sb_text_switch_button)!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, switch.width / 2f, switch.height / 2f, 0)
            switch.dispatchTouchEvent(event)
            event.recycle()
        }
        // once laid out, the switch turns on at the end of its animation
        waitFor { corridor.isChecked() }
        assertEquals(View.VISIBLE, activity.viewBinding.tvMotionSensorSave.visibility)
        activity.viewBinding.tvMotionSensorSave.performClick()
        waitFor { received.any { it is SensorSettingReceive } && activity.viewBinding.tvMotionSensorSave.visibility == View.GONE }

        // Sensor Descriptor Get (the answer names the head: HF and PIR, property 0x0005), then the vendor message 0xCE to
        // the sensor: property, setting 0x0001, fade on, T1 (30 s), fade off, T2 (10 s), four scenes, the mode byte (auto,
        // active) and the last byte with the corridor in bit 0
        assertEquals(listOf("0005:8230", "0005:CE5900" + "05000100" + "005E004A" + "0000000000000000" + "0501"), sentPdus())
        // the answer is what the screen and the database now hold
        assertEquals(View.GONE, activity.viewBinding.tvMotionSensorSave.visibility)
        assertEquals(true, corridor.isChecked())
        val stored = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(nid, sensor)
        assertEquals(listOf(1, 1, 1, 1, 1, 30, 1, 10), stored.let {
            listOf(it.corridorEnable, it.hfType, it.pirType, it.activeType, it.t1TimeUnit, it.t1TimeSteps, it.t2TimeUnit, it.t2TimeSteps)
        })
    }

    @Test
    fun lightnessAndColourTemperatureLevels() {
        // lightness 0..100 % over the signed level range (0 % raised by one), clamped; NCS devices take it unsigned
        assertEquals(listOf(-32767, -32767, 0, 32767, 32767), listOf(-5, 0, 50, 100, 120).map { SendMessageUtil.getSendLightness(it, false).toInt() })
        assertEquals(listOf(0, 32767, -1), listOf(0, 50, 100).map { SendMessageUtil.getSendLightness(it, true).toInt() })
        // CCT 2000..8000 K over the level range, clamped; NCS devices take the kelvin, clamped to 800..31000
        assertEquals(listOf(-32767, -32767, 0, 32767, 32767), listOf(1000, 2000, 5000, 8000, 9000).map { SendMessageUtil.getSendCct(it, false).toInt() })
        assertEquals(listOf(800, 4000, 31000), listOf(500, 4000, 40000).map { SendMessageUtil.getSendCct(it, true).toInt() })
    }

    @Test
    fun lightnessRangeGoesOutAsLevelsAndTheAnswerComesBackInPercent() {
        SendMessageUtil.setMinMaxLightness(light, 90, 10)
        waitFor { received.any { it is LightLightnessRangeReceive } }
        // a min above the max is lowered to it
        SendMessageUtil.setMinMaxLightness(light, 80, 90)
        waitFor { received.filterIsInstance<LightLightnessRangeReceive>().size == 2 }

        // Light Lightness Range Set: min, then max, as 16-bit levels
        assertEquals(listOf("0003:825B9A1966E6", "0003:825BCCCCCCCC"), sentPdus())
        assertEquals(listOf(listOf(0, 10, 90), listOf(0, 80, 80)), received.filterIsInstance<LightLightnessRangeReceive>().map {
            listOf(it.status, it.minLightness, it.maxLightness)
        })
    }

    @Test
    fun answersOfNodesOutsideTheNetworkAreDropped() {
        SendMessageUtil.sendOnOffAsd(0x0040, true)
        SendMessageUtil.sendOnOffAsd(light, true)
        waitFor { received.any { it is BackOnOffReceive } }

        assertEquals(listOf("0040:820201TT0700", "0003:820201TT0700"), sentPdus(3))
        assertEquals(listOf(light), received.filterIsInstance<BackOnOffReceive>().map { it.src })
    }

    /** The lightness (%) of the light as the app reads it from its node (the light query of the scene-click test tool). */
    private fun lightInTheMesh(): Int {
        received.clear()
        SendMessageUtil.sendMeshMessage(SendMessageUtil.getLightCctMessage(2, light - 2))
        waitFor { received.any { it is LightCctReceive } }
        return received.filterIsInstance<LightCctReceive>().single().light
    }

    @Test
    fun roomTileAndGroupTileSwitchAndDimTheLight() {
        val main = startMain()
        // the room "Hall" (the light's room) dimmed to full, then switched off
        touch(homeTile(main).findViewById(R.id.isb_home_room_light)!!, atEnd = true)
        assertEquals(100, lightInTheMesh())
        homeTile(main).findViewById<ImageCheckBox>(R.id.icb_home_room_item)!!.performClick()
        assertEquals(0, lightInTheMesh())

        // the group "Desks" (the light is in it) switched on, then dimmed to the tile's lowest
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_group
        shadowOf(Looper.getMainLooper()).idle()
        val groups = main.mGroupFragment!!.childFragmentManager.fragments.filterIsInstance<LightGroupFragment>().single()
        val desks = { tile(groups.requireView().findViewById(R.id.rv_activity)!!, "Desks") }
        desks().findViewById<ImageCheckBox>(R.id.icb_home_room_item)!!.performClick()
        assertEquals(100, lightInTheMesh())
        touch(desks().findViewById(R.id.isb_home_room_light)!!, atEnd = false)
        assertEquals(1, desks().findViewById<IndicatorSeekBar>(R.id.isb_home_room_light)!!.progress)
        assertEquals(1, lightInTheMesh())
    }

    @Test
    fun allOnAndAllOffScenesSwitchTheLight() {
        val main = startMain()
        recall(main, DbDataUtil.KAllLightness_SceneID)
        assertEquals(100, lightInTheMesh())
        recall(main, DbDataUtil.KOffLightness_SceneID)
        assertEquals(0, lightInTheMesh())
        assertEquals(listOf("FEFB:8243FFFFTT0700", "0002:EB59001100" + "01", "FEFB:8243FDFFTT0700", "0002:EB59001100" + "01"),
            sentPdus().map { if (it.startsWith("FEFB")) it.substring(0, 13) + "TT" + it.substring(15) else it })
    }

    @Test
    fun timeScreenReadsAndSetsTheDeviceClock() {
        val time = Robolectric.buildActivity(TimeManagerActivity::class.java).also { screens += it }.setup().get()
        // the screen asks the node at the other end of the link (TTL 1) for its clock; the display ticks each second
        waitFor { time.deviceTime > 0 }
        timer.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        val today = app().getString(R.string.HY_DeviceTime) + ":" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        assertTrue(time.viewBinding.tvTimeManagerDeviceTime.text.toString(), time.viewBinding.tvTimeManagerDeviceTime.text.startsWith(today))

        // the phone's time goes to all nodes' clocks (0xFEFF): the node answers with the time it now keeps
        received.clear()
        time.viewBinding.tvTimeManagerSyncTime.performClick()
        waitFor { received.any { it is DeviceTimeSettingReceive } }
        val set = received.filterIsInstance<DeviceTimeSettingReceive>().single()
        assertEquals(2, set.src)
        assertTrue(Math.abs(set.time - System.currentTimeMillis()) < 60_000)
        assertEquals(listOf("FEFF:E35900", "FEFF:E45900"), sentPdus().map { it.substring(0, 11) })
    }

    @Test
    fun gateway2WiredAddressSavedFromTheBmsScreenSaysItSucceeded() {
        val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2)
        val bms = Robolectric.buildActivity(BMSGateway2Activity::class.java, Intent(app(), BMSGateway2Activity::class.java)
            .putExtra("selectNode", node as Parcelable)).also { screens += it }.setup().get()
        val wired = { received.count { it is Gateway2BaseGetIPAddressReceive && it.dspid == 0x92 } }
        waitFor { wired() == 1 }
        bms.viewBinding.tctllDeviceSettingNetTcp.performClick()
        val tcp = Robolectric.buildActivity(Gateway2TcpActivity::class.java, shadowOf(bms).nextStartedActivity).also { screens += it }.setup().get()
        waitFor { wired() == 2 }

        // a fixed address: the switch on, the three fields typed, saved; the BMS screen then asks for the upgrade state (0x94)
        val switch = tcp.viewBinding.tsllGateway2TcpEnable.findViewById<View>(R.id.sb_text_switch_button)!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, switch.width / 2f, switch.height / 2f, 0)
            switch.dispatchTouchEvent(event)
            event.recycle()
        }
        for ((field, text) in listOf(tcp.viewBinding.illGateway2TcpIp to "192.168.2.20", tcp.viewBinding.itllGateway2TcpMask to "255.255.255.0",
                tcp.viewBinding.itllGateway2TcpRoute to "192.168.2.1")) {
            field.performClick()
            ShadowDialog.getLatestDialog().run {
                findViewById<YellowClearEditTextLL>(R.id.ycet_edit_text_tip)!!.setEtText(text)
                findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        // the answers reach the screens before this later subscriber sees them on the main thread
        var upgrade: Gateway2UpgradeInfoReceive? = null
        val seen = RxBus.toObservable(Gateway2UpgradeInfoReceive::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { upgrade = it }
        tcp.viewBinding.tvGateway2IpSave.performClick()
        waitFor { upgrade != null }
        seen.dispose()
        assertEquals(View.GONE, tcp.viewBinding.tvGateway2IpSave.visibility)
        assertEquals(app().getString(R.string.HY_Success),
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
    }

    private fun app() = RuntimeEnvironment.getApplication()
}
