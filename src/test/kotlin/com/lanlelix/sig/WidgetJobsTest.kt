/*
 * Drives the app's own widgets and the third-party views they build on through the screens that
 * host them, under Robolectric, and checks what each view shows and which mesh messages go out.
 * Every test starts from the state setUp stores: one signed-in network with one node whose two
 * dimmable lights, "Lamp" and "Desk", sit in the room "Hall". Io work runs at once on the calling
 * thread, and computation work runs on a TestScheduler that only moves when a test advances it.
 * Outgoing messages land in sent as "DDDD:hex" strings, and tests clear that list right before the
 * action they check. Each screen a test builds goes into screens, and tearDown closes them before
 * it undoes the scheduler, callback, time zone and global state changes.
 */
package com.lanlelix.sig

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.contrarywind.view.WheelView
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.device.scan.ScanActivity
import com.lanlelix.sig.device.setting.light.LightSettingActivity
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.device.setting.light.color.LightDuvFragment
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.home.HomeRoomAdapter
import com.lanlelix.sig.scene.create.CreateSceneActivity
import com.lanlelix.sig.setting.time.TimeManagerActivity
import com.lanlelix.sig.user.LoginActivity
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.ThirtyTextSeekBarLL
import com.warkiz.widget.IndicatorSeekBar
import io.reactivex.android.plugins.RxAndroidPlugins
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
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** The jobs of the own widgets and the UI-library stand-ins (issue 9), each through a screen that uses the view. */
@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
    /**
     * Network id shared by the JSON fixtures and every database lookup; lookups such as
     * selectByNidAndUnicast only find the stored lights while it matches the nid in netInfo.
     */
    private val nid = 7901
    /**
     * Used both as the room's publishAddress and as the lights' roomId, which is what puts both
     * lights in "Hall".
     */
    private val room = 0xC001
    /**
     * Installed as the computation scheduler in setUp; its clock moves only through advanceTimeBy,
     * as in the scan test's 7 seconds.
     */
    private val timer = TestScheduler()
    /**
     * The default zone, captured when the test instance is made, so tearDown can restore it after
     * deviceClockPickersSendTheChosenTime switches to Tokyo.
     */
    private val zone = TimeZone.getDefault()

    /** What reached sendMeshMessage: destination, then the access PDU as hex. */
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())

    /** The screens of a test; each is closed after it, so that none of them answers the next test's events. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * The scheduler handlers are installed before storeSignedIn, so any io or computation work it
     * starts already runs on them.
     */
    @Before
    fun setUp() {
        // Trampoline runs io work inline, so database results are in place when the call returns
        // or the looper idles.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        // the cloud is not part of these jobs: its address points at a closed port on this machine
        storeSignedIn(netInfo())
        // Destination 3 is padded to "0003" by %04X, and the PDU follows as hex, e.g.
        // "0003:820300"; the cast expects every recorded message to carry an AccessMessage.
        recordSent { dst, m -> sent += String.format("%04X:", dst) + ConvertUtils.bytes2HexString((m.message as AccessMessage).accessPdu) }
    }

    @After
    fun tearDown() {
        // Each built screen is walked back through its lifecycle in reverse order, pause, then
        // stop, then destroy.
        screens.forEach { it.pause().stop().destroy() }
        // Scanning and the GATT connection are ended here, so neither carries into the next test.
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
        // Runs what the closing screens and the disconnect posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // Makes the repository its own mesh status callback again, replacing the recording wrapper
        // that recordSent installed in setUp.
        MyApplication.getInstance().nrfMeshRepository.let { it.meshManagerApi.setMeshStatusCallbacks(it) }
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
        TimeZone.setDefault(zone)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Both lights share mainUnicast 2, the node's unicast, and start on at lightness 60 with CCT
     * 4000 inside 2000-8000 K; the colour test later narrows that range to 5000-6000 K.
     */
    private fun lightJson(unicast: Int, name: String) = """{"deviceKey":"","unicast":$unicast,"mainUnicast":2,"roomId":$room,
        "customRoomId":0,"nid":$nid,"name":"$name","image":"","simpleJson":"","motionSensorParam":"","hasCCT":0,"loadType":1,
        "hasRGB":0,"rgbType":0,"lightness":60,"cct":4000,"onOff":1,"maxLightness":100,"minLightness":1,"maxCCT":8000,
        "minCCT":2000,"clearManualType":1,"clearManualEndTime":0}"""

    /** One node with two dimmable lights (3 "Lamp", 4 "Desk") in the room "Hall", as the cloud's login answer carries it. */
    private fun netInfo(): NetInfo = GsonUtils.fromJson(networkJson(nid, """{"companyId":"1","productVersion":"1","deviceType":"1","manufacturer":"1",
            "deviceKey":"0102030405060708090A0B0C0D0E0F10","unicast":2,"roomId":$room,"name":"Driver","image":"",
            "macAddress":"AABBCCDDEE02","nid":$nid,"elementCount":3,"hardwareVersion":1,"subareaJson":"","d4iBanks":[],
            "luxSensorElements":[],"emergencyElements":[],"bpElements":[],"enOceans":[],"enOceanLuxes":[],"pushElements":[],
            "motionSensorElements":[],"lightElements":[${lightJson(3, "Lamp")},${lightJson(4, "Desk")}]}""",
        publisherJson(nid, 1, room, 1, "Hall")), NetInfo::class.java)

    /**
     * Runs the main looper's due tasks without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** [view] and every view under it. */
    private fun tree(view: View): List<View> =
        listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { tree(view.getChildAt(it)) } else emptyList())

    /** The row views of [list], laid out as on a phone screen. */
    private fun rows(list: RecyclerView): List<View> {
        // Measures at an exact 1080 pixels wide and at most 4000 high, then lays out, so the
        // RecyclerView attaches row views; only rows that fit in that height come back.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Picks the first laid-out row whose nameId text equals name; first throws
     * NoSuchElementException when no row matches.
     */
    private fun row(list: RecyclerView, nameId: Int, name: String): View =
        rows(list).first { it.findViewById<TextView>(nameId)?.text?.toString() == name }

    /** A user's touch on [seekBar] at its right end, lifted there. */
    private fun touchEnd(seekBar: IndicatorSeekBar) {
        // Touches go to the IndicatorSeekBar's first child, which is cast to a plain SeekBar.
        val bar = seekBar.getChildAt(0) as SeekBar
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // x lies 10 pixels past the bar's width and y at half its height, so both down and up
            // land beyond the right end.
            val event = MotionEvent.obtain(0, 0, action, bar.width + 10f, bar.height / 2f, 0)
            bar.dispatchTouchEvent(event)
            // Each event goes back to the MotionEvent pool once it has been dispatched.
            event.recycle()
        }
        idle()
    }

    private fun clickText(root: View, text: String) {
        // single demands exactly one TextView with that text in the tree and throws on zero or
        // several; idle then runs what the click posted.
        tree(root).filterIsInstance<TextView>().single { it.text == text }.performClick()
        idle()
    }

    /** The row of the light "Lamp" in the light list that a tap on the room's home tile opens in the right drawer. */
    private fun drawerLampRow(): View {
        // The address is the node's macAddress from netInfo, "AABBCCDDEE02", written with colons.
        connectProxy("AA:BB:CC:DD:EE:02")
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()
        idle()
        val rooms = main.mHomeFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_home_room)!!
        // The tile is located by its publisher's name, so the test does not depend on the order of
        // the tiles.
        val position = (rooms.adapter as HomeRoomAdapter).data.indexOfFirst { it.sigPublisher?.name == "Hall" }
        rooms.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        val lamp = row(main.findViewById(R.id.rv_main_right_light_list)!!, R.id.tv_home_light_node_name, "Lamp")
        // Clearing here leaves in sent only what the caller's action sends.
        sent.clear()
        return lamp
    }

    @Test
    fun roomDrawerSeekBarDimsItsLight() {
        val lamp = drawerLampRow()

        // The touch lands past the bar's right end, so the light should be set to its full level.
        touchEnd(lamp.findViewById(R.id.isb_home_light_node_light)!!)

        // Generic Level Set Unacknowledged to the light with the level for 100 %: while moving, then on release
        assertEquals(listOf("0003:8207FF7FTT0300", "0003:8207FF7FTT0300"), sent.map { it.substring(0, 13) + "TT" + it.substring(15) })
        // The touch also writes 100 into the stored light's lightness.
        assertEquals(100, MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, 3).lightness)
    }

    /** The seconds of the one device time message sent (to all nodes, vendor opcode 0xE4, zone byte 0x12: no daylight saving time). */
    private fun sentTime(): Long {
        // single fails unless exactly one message was sent since the last clear.
        val pdu = sent.single()
        sent.clear()
        // Characters 0-10 hold destination and opcode, 11-18 four bytes of seconds, and 19 onward
        // the zone byte. Example: "01000000" becomes bytes 01 00 00 00, reversed to 00 00 00 01,
        // and the fold gives 1.
        assertEquals("FEFF:E45900", pdu.substring(0, 11))
        assertEquals("12", pdu.substring(19))
        // The mask with 0xFF keeps bytes above 0x7F positive in the fold.
        return ConvertUtils.hexString2Bytes(pdu.substring(11, 19)).reversed().fold(0L) { v, b -> v * 256 + (b.toInt() and 0xFF) }
    }

    @Test
    fun roomDrawerSwitchParksTheSeekBarAndRestoresIt() {
        val lamp = drawerLampRow()
        val switch = lamp.findViewById<ImageCheckBox>(R.id.icb_home_light_node_open)!!
        val bar = lamp.findViewById<IndicatorSeekBar>(R.id.isb_home_light_node_light)!!
        // Start state taken from lightJson: onOff 1 checks the switch and lightness 60 puts the
        // bar at 60.
        assertEquals(true to 60, switch.isChecked to bar.progress)

        // off: Generic OnOff Set Unacknowledged to the light (sent twice), the bar at its minimum; on again: the bar back at 60 %
        switch.performClick()
        idle()
        // Off leaves the bar at 1, the light's minLightness.
        assertEquals(false to 1, switch.isChecked to bar.progress)
        switch.performClick()
        idle()
        assertEquals(true to 60, switch.isChecked to bar.progress)
        // Only "0003:8203" plus the on/off byte is compared: off (00) twice, then on (01) twice.
        assertEquals(listOf("0003:820300", "0003:820300", "0003:820301", "0003:820301"), sent.map { it.substring(0, 11) })
    }

    @Test
    fun deviceClockPickersSendTheChosenTime() {
        // Tokyo puts local time 9 hours ahead of UTC without daylight saving time, which matches
        // the zone byte 0x12 that sentTime expects.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        connectProxy("AA:BB:CC:DD:EE:02")
        val screen = Robolectric.buildActivity(TimeManagerActivity::class.java).also { screens += it }.setup().get()
        idle()
        // the phone's time while the pickers follow the phone clock
        sent.clear()
        // Local wall-clock seconds: UTC millis plus the zone offset (9 h = 32,400,000 ms in
        // Tokyo), divided by 1000.
        val now = (System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis())) / 1000
        screen.viewBinding.tvTimeManagerSyncTime.performClick()
        idle()
        // The 0..2 second window covers the time between reading now and sending.
        assertTrue(sentTime() - now in 0..2)
        // custom time, by the mode toggle in the title bar: the pickers stop following the phone clock
        val toggle = screen.findViewById<TextView>(R.id.tv_bar_right_text)!!
        // The mode toggle has to be visible before it can be clicked.
        assertEquals(View.VISIBLE, toggle.visibility)
        toggle.performClick()
        assertTrue(screen.viewBinding.dpTimeManager.isEnabled && screen.viewBinding.tpTimeManager.isEnabled)
        // DatePicker months start at zero, so 2 here matches month 3 in LocalDateTime.of below.
        screen.viewBinding.dpTimeManager.updateDate(2026, 2, 14)
        screen.viewBinding.tpTimeManager.hour = 8
        screen.viewBinding.tpTimeManager.minute = 30
        sent.clear()

        screen.viewBinding.tvTimeManagerSyncTime.performClick()
        idle()

        // the wall-clock time goes out as seconds since 1970 in UTC, least significant byte first
        // (the seconds are the phone's)
        val minute = LocalDateTime.of(2026, 3, 14, 8, 30).toEpochSecond(ZoneOffset.UTC)
        // The pickers set minutes only and the seconds come from the phone clock, so the sent time
        // can lie up to 59 seconds past the chosen minute.
        val time = sentTime()
        assertTrue("$time", time - minute in 0..59)
    }

    @Test
    fun colourScreenKeepsTheDuvAnchorInsideTheLightsNewCctRange() {
        // roomOrUncaist 3 is the Lamp's unicast.
        val intent = Intent(RuntimeEnvironment.getApplication(), LightColorActivity::class.java)
            .putExtra("title", "Lamp").putExtra("jumpType", 0).putExtra("roomOrUncaist", 3)
            .putExtra("rgbType", 0).putExtra("hasDuvSetting", true)
        val controller = Robolectric.buildActivity(LightColorActivity::class.java, intent).also { screens += it }.setup()
        // Page 2 is selected without smooth scrolling; single then throws unless exactly one
        // LightDuvFragment exists.
        controller.get().viewBinding.vp2Rgb.setCurrentItem(2, false)
        idle()
        val duv = controller.get().supportFragmentManager.fragments.filterIsInstance<LightDuvFragment>().single()
        // the light reports a narrower CCT range (5000-6000 K) while its CCT stays at 4000 K; the user comes back to the screen
        val lamp = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, 3)
        lamp.minCCT = 5000
        lamp.maxCCT = 6000
        // The narrowed range is written with upldateByOnlyDb, and pause then resume replays the
        // user coming back to the screen.
        MeshNetworkDb.getLightElementDbTransfer().upldateByOnlyDb(lamp)
        controller.pause().resume()
        idle()

        // the anchor sits at the nearest CCT the light now takes
        assertEquals("5000K", duv.requireView().findViewById<TextView>(R.id.tv_color_light_cct)!!.text.toString())
    }

    @Test
    fun countdownPickerSetsTheTimeTheLightLeavesManualControl() {
        // The light goes in as the "lightElement" extra and its node, unicast 2, as "selectNode".
        val element = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, 3)
        val open = Intent(RuntimeEnvironment.getApplication(), LightSettingActivity::class.java)
            .putExtra("lightElement", element).putExtra("selectNode", MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2))
        val screen = Robolectric.buildActivity(LightSettingActivity::class.java, open).also { screens += it }.setup().get()
        idle()
        assertEquals(View.VISIBLE, screen.viewBinding.tctllLightSettingCountDown.visibility)

        screen.viewBinding.tctllLightSettingCountDown.performClick()
        val picker = ShadowDialog.getLatestDialog()
        // The first two visible wheels become hour and minute; any further visible wheels are
        // ignored, and fewer than two throw.
        val (hour, minute) = tree(picker.window!!.decorView).filterIsInstance<WheelView>().filter { it.visibility == View.VISIBLE }
        hour.currentItem = 1
        // 1 h 30 min is 90 minutes, which the expected PDU below carries as 0x5A.
        minute.currentItem = 30
        clickText(picker.window!!.decorView, screen.getString(R.string.HY_Done))
        // A click on Done must close the picker dialog.
        assertTrue(!picker.isShowing)
        assertEquals("01h 30min", screen.viewBinding.tctllLightSettingCountDown.getContentText())
        sent.clear()

        screen.viewBinding.tvLightSettingSave.performClick()
        idle()
        // the vendor message 0xC1 to the light: type 1 (countdown), then 90 minutes
        assertEquals(listOf("0003:C15900015A00"), sent)
    }

    @Test
    fun thirtySeekBarShowsTheContentItsLayoutSets() {
        // The attribute set is built in code, so the view reads tsbll_content straight from its
        // constructor attributes.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.tsbll_content, "Off").build()
        val bar = ThirtyTextSeekBarLL(RuntimeEnvironment.getApplication(), attrs)
        assertEquals("Off", bar.findViewById<TextView>(R.id.tv_text_seek_bar_content)!!.text.toString())
    }

    @Test
    fun loginHistoryArrowOpensNoPopupWithoutHistory() {
        // storeSignedIn cleared the settings, so no login history exists; the arrow turns to 90
        // and no popup is made, and a second click turns it back to 270.
        val login = Robolectric.buildActivity(LoginActivity::class.java).also { screens += it }.setup().get()
        login.viewBinding.ivLoginUserHistory.performClick()
        idle()
        assertEquals(90f, login.viewBinding.ivLoginUserHistory.rotation)
        assertEquals(null, login.mPopupWindow)
        login.viewBinding.ivLoginUserHistory.performClick()
        assertEquals(270f, login.viewBinding.ivLoginUserHistory.rotation)
    }

    @Test
    fun loginHistoryPopupFillsInThePickedAccount() {
        // Two accounts are stored as history before the screen is built.
        SPUtils.getInstance().put(AppGlobalData.SP_LOGIN_USERS_HISTORY, linkedSetOf("bob@example.com", "cid@example.com"))
        val login = Robolectric.buildActivity(LoginActivity::class.java).also { screens += it }.setup().get()
        val arrow = login.viewBinding.ivLoginUserHistory

        arrow.performClick()
        idle()
        // The popup's list is looked up in the activity's decor view tree.
        val list = tree(login.window.decorView).filterIsInstance<RecyclerView>().single { it.id == R.id.rv_popup_login_user_name }
        row(list, R.id.tv_item_tv, "cid@example.com").performClick()
        idle()

        assertEquals("cid@example.com", login.viewBinding.etLoginEmail.text.toString())
        // Picking a row closes the popup, removing the list from the tree, and turns the arrow
        // back to 270.
        assertTrue(tree(login.window.decorView).none { it.id == R.id.rv_popup_login_user_name })
        assertEquals(270f, arrow.rotation)
    }

    @Test
    fun sceneLightCheckboxesToggleTheirLight() {
        val create = Robolectric.buildActivity(CreateSceneActivity::class.java).also { screens += it }.setup().get()
        idle()
        val list = create.viewBinding.rvCreateSceneRoom
        fun box(name: String) = row(list, R.id.tv_room_device_child_name, name).findViewById<ImageCheckBox>(R.id.icb_room_device_child_select)!!
        fun title() = rows(list).first().findViewById<ImageCheckBox>(R.id.icb_room_device_title_select)!!
        // The room title box is checked only while every light in the room is: Lamp alone leaves
        // it off, Lamp and Desk turn it on, and Desk alone turns it off again.
        assertEquals(false, box("Lamp").isChecked)

        box("Lamp").performClick()
        assertEquals(listOf(true, false, false), listOf(box("Lamp").isChecked, box("Desk").isChecked, title().isChecked))
        box("Desk").performClick()
        assertEquals(listOf(true, true, true), listOf(box("Lamp").isChecked, box("Desk").isChecked, title().isChecked))
        box("Lamp").performClick()
        assertEquals(listOf(false, true, false), listOf(box("Lamp").isChecked, box("Desk").isChecked, title().isChecked))
    }

    /** A mesh device advertising for provisioning, as the scanner sees it. */
    private fun advert(): ScanResult {
        // The advertisement bytes are assembled from fixed hex pieces and parsed through
        // reflection with ScanRecord's parseFromBytes.
        val hex = "020106" + "03032718" + "151627180102030405060708090A0B0C0D0E0F100000" + "0FFF0100" + "010001010000" + "50EEDDCCBBAA"
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
        @Suppress("DEPRECATION")
        return ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:50"), record, -50, 0L)
    }

    @Test
    fun scanListOffersTheUpdateOfAnOutdatedDevice() {
        // the cloud's firmware list (as stored after the last fetch) holds a newer version of the advertised product
        val node = ScannerBluetoothDevice(advert()).scannerNode!!
        SPUtils.getInstance().put(AppGlobalData.SP_OTA_FILE_JSON, """[{"company":"${node.deviceInfo!!.companyId}","description":"",
            "fileUrl":"","id":"1","message":"","productType":"${node.deviceInfo!!.deviceType}","productVersion":"${node.hardwareVersion}",
            "quitNetworkVersion":"","softwareVersion":"${node.version + 1}","test":0,"updateType":"","zipCode":""}]""")
        // Bluetooth and GPS are switched on before the screen starts scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val scan = Robolectric.buildActivity(ScanActivity::class.java).also { screens += it }.setup().get()
        // The looper's clock is moved 2 seconds, then the computation scheduler 7 seconds, before
        // the result is handed to the single registered scan callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        timer.advanceTimeBy(7, TimeUnit.SECONDS)
        shadowOf(BleScannerManager.mBLEScanner!!).scanCallbacks.single().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert())
        idle()

        // The first laid-out row is the advertised device.
        val device = rows(scan.viewBinding.rvScanDevice).first()
        fun offered() = tree(scan.window.decorView).any { it is TextView && it.text == scan.getString(R.string.HY_DeviceHasNewVersion) }

        // "not this time": no update, and the offer stays away on later taps
        device.performClick()
        idle()
        clickText(scan.window.decorView, scan.getString(R.string.HY_ThisTimeNotNotice))
        // The default of true makes the assert fail if the key was never written.
        assertEquals(false, SPUtils.getInstance().getBoolean(AppGlobalData.SP_OTA_HAS_TIP, true))
        device.performClick()
        idle()
        assertEquals(false, offered())
        // with the offer back on, "update" opens the firmware update screen and closes the list
        SPUtils.getInstance().put(AppGlobalData.SP_OTA_HAS_TIP, true)
        device.performClick()
        idle()
        clickText(scan.window.decorView, scan.getString(R.string.HY_Update))
        assertEquals(false, offered())
        // The first started activity is the firmware update screen; the following null shows no
        // second activity was started.
        assertEquals(NeedDfuDeviceActivity::class.java.name, shadowOf(scan).nextStartedActivity.component!!.className)
        assertEquals(null, shadowOf(scan).nextStartedActivity)
    }
}
