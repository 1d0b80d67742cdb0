/*
 * Robolectric tests that drive the app's screens, dialogs and pickers the way a user would, and
 * check the intents, results, toasts and database rows that follow. setUp signs a user in with a
 * network holding one room. Screens are opened through open, openNext or a direct add to screens,
 * so tearDown can close them newest first and reset the shared mesh, scan, link and global state
 * before the next test. The next and openNext helpers read the shadow's started-activity queue, so
 * each must come right after the click that starts the screen it expects. The emergency tests
 * share emergencyList, setEmergencyStatus and reload, which seed a driver, change its alarm state
 * in the database and rebuild the list from it.
 */
package com.lanlelix.sig

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import com.lanlelix.sig.device.add.AddDeviceActivity
import com.lanlelix.sig.device.add.SelectRoomActivity
import com.lanlelix.sig.device.scan.ScanActivity
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.setting.light.DeviceSettingActivity
import com.lanlelix.sig.device.setting.light.LightSettingActivity
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import android.app.Dialog
import android.content.Intent
import android.os.Parcelable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.contrarywind.view.WheelView
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.device.simpleemergency.click.SimpleClickEmergencyFragment
import com.lanlelix.sig.setting.emergency.EmergencyListActivity
import com.lanlelix.sig.home.room.RoomManagerActivity
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.scene.create.time.CreateTimeSceneActivity
import com.lanlelix.sig.setting.scheduling.AddSchedulingActivity
import com.lanlelix.sig.setting.scheduling.SetSchedulingTimeActivity
import com.lanlelix.sig.widget.YellowClearEditTextLL
import java.time.Duration
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigSchedule
import no.nordicsemi.android.meshprovisioner.table.SigUser
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The app's own dialogs and the picker stand-ins (issue 9), used from the screens that open them. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * Network id used by setUp and every test except the RGB one.
     */
    private val nid = 7501
    /**
     * Id of the room "Hall", passed to the network JSON and to every node the tests store.
     */
    private val room = 49153

    @Before
    fun setUp() {
        // Runs before each test, so every screen finds a signed-in user and a current network
        // built from netInfo.
        storeSignedIn(netInfo(), SigUser("ann@example.com", "Ann", "secret1", "tok", 42, 3))
    }

    /** The screens a test builds; each is closed after it. */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Newest first, so a screen opened from another closes before it. runCatching keeps one
        // failing close from skipping the rest.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // the add screen's provisioning time-out is still armed when it finishes; scans and links end with the test
        MyApplication.getInstance().nrfMeshRepository.let { it.disposePro(); it.meshManagerApi.setMeshStatusCallbacks(it) }
        // The scan and the link are stopped so neither carries its callbacks into the next test.
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
        // Runs what the stops above posted to the main thread while this test still owns it.
        shadowOf(Looper.getMainLooper()).idle()
        // Undoes the pause set by the blink test; the choreographer's state is static and would
        // otherwise hold for later tests.
        ShadowChoreographer.setPaused(false)
        // The globals are cleared so the next setUp starts from its own network and user only.
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
    }

    /** A network with one empty room "Hall", as the cloud's login answer carries it. */
    private fun netInfo(): NetInfo = GsonUtils.fromJson(networkJson(nid, "", publisherJson(nid, 1, room, 1, "Hall")), NetInfo::class.java)

    /** [view] and every view under it. */
    private fun tree(view: View): List<View> =
        listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { tree(view.getChildAt(it)) } else emptyList())

    private fun clickText(dialog: Dialog, text: String) {
        // single() throws unless exactly one TextView in the dialog shows this exact text, so the
        // label must be unique there.
        tree(dialog.window!!.decorView).filterIsInstance<TextView>().single { it.text == text }.performClick()
        // Idles so the click's posted work, such as dismissing the dialog, has run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): Intent {
        // nextStartedActivity takes the intent off the shadow's queue, so calls check started
        // screens in the order they started.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        // The intent is returned so the caller can read its extras or build the screen with it.
        return intent
    }

    /**
     * A separate network id, so the provisioning test stores its nodes apart from the network
     * setUp stores.
     */
    private val rgbNid = 8121

    /**
     * The Bluetooth adapter of the test application, used for remote devices and the LE scanner
     * shadow.
     */
    private fun adapter() = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter

    /** The advert of an unprovisioned NCS device of company 1 and [deviceType] (software version 5 with the NCS bit). */
    private fun ncsAdvert(mac: String, deviceType: Int): ScanResult {
        // Each hex pair becomes a byte, e.g. "1C" gives 28.
        val macBytes = mac.split(":").map { it.toInt(16).toByte() }
        // Bytes 0 to 5 are the MAC; each of bytes 6 to 15 holds its own index, 6 through 15.
        val uuid = ByteArray(16) { i -> if (i < 6) macBytes[i] else i.toByte() }
        // Twelve bytes, zero except where set below.
        val maker = ByteArray(12)
        maker[0] = deviceType.toByte()
        maker[2] = 1
        maker[3] = 5
        maker[4] = 0x80.toByte()
        // The MAC is written in reverse into bytes 6 to 11: for AA:BB:CC:00:00:1C, byte 11 is 0xAA
        // and byte 6 is 0x1C.
        for (i in 0 until 6) maker[11 - i] = macBytes[i]
        // Each structure starts with a length that counts the bytes after it: 21 = 1 type byte + 2
        // + 16 UUID bytes + 2, and 3 + 12 = 15 covers the type, the two company bytes and the
        // maker data.
        val record = byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0x27, 0x18) + byteArrayOf(21, 0x16, 0x27, 0x18) + uuid + byteArrayOf(0, 0) +
            byteArrayOf((3 + maker.size).toByte(), 0xFF.toByte(), 0x01, 0x00) + maker
        // RSSI -50 and the current time, on a device the adapter resolves from the MAC.
        return ScanResult(adapter().getRemoteDevice(mac), ScanRecord.parseFromBytes(record), -50, System.nanoTime())
    }

    /**
     * Kept between steps of the provisioning loop, so each call to serveMeshGatt gets what the
     * previous one returned.
     */
    private var served: BluetoothGatt? = null

    /** The screen [cls] that [from] started, opened with the intent it was started with. */
    private fun <T : Activity> openNext(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, next(from, cls)).also { screens += it }.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The controller is added to screens before setup, so tearDown also closes a screen whose
     * setup throws.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** An NCS light with RGB of the built-in catalogue, from the scan screen to the colour screen of its settings. */
    @Test
    fun anRgbLightProvisionedFromTheScanScreenOpensTheColourScreenFromItsSettings() {
        val app = RuntimeEnvironment.getApplication()
        // The network is stored and made current before the scan screen opens, so it provisions
        // into rgbNid.
        val network = GsonUtils.fromJson(networkJson(rgbNid, "", publisherJson(rgbNid, 1, room, 1, "Hall"), presets = 1), NetInfo::class.java)
        AppGlobalData.setCurrentSigNetwork(storeNetwork(network))
        radiosOn()
        val mac = "AA:BB:CC:00:00:1C"
        val scan = open(ScanActivity::class.java, Intent(app, ScanActivity::class.java))
        val scanner = shadowOf(adapter().bluetoothLeScanner)
        loopUntil("the scan to start") { scanner.activeScans.isNotEmpty() }
        // Each step gives the advert to every active scan that has no filters or a filter matching
        // it, as the system scanner delivers results. The wait ends once the list holds at least
        // two rows.
        loopUntil("the light to be listed", step = {
            val advert = ncsAdvert(mac, 1)
            for (s in scanner.activeScans) if (s.scanFilters().isNullOrEmpty() || s.scanFilters()!!.any { it.matches(advert) })
                s.scanCallback()!!.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advert)
        }) { scan.viewBinding.rvScanDevice.adapter!!.itemCount >= 2 }
        // Select all, then Add, so the listed light goes on to the room step.
        scan.viewBinding.llScanSelectAll.performClick()
        scan.viewBinding.tvScanAdd.performClick()
        val select = openNext(scan, SelectRoomActivity::class.java)
        // With only "Hall" stored, the picker must settle on position 0 before Next is pressed.
        loopUntil("the only room to be picked") { select.adapter?.selectPosition == 0 }
        select.viewBinding.tvSelectRoomNext.performClick()
        val add = openNext(select, AddDeviceActivity::class.java)
        add.viewBinding.tvAddDeviceStartAdd.performClick()
        // The wait ends when the add screen finishes.
        loopUntil("the light to be provisioned", step = { served = serveMeshGatt(served) }) { add.isFinishing }

        // Stored MACs carry no colons, so the lookup uses "AABBCC00001C". single() fails if
        // provisioning stored none or several.
        val node = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(rgbNid).single { it.macAddress == mac.replace(":", "") }
        assertEquals(1, node.isNCS)
        // its settings, as the device list opens them, then the light's row
        val device = open(DeviceSettingActivity::class.java, Intent(app, DeviceSettingActivity::class.java).putExtra("selectNode", node as Parcelable))
        val lights = device.viewBinding.rvDeviceSettingLight
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null.
        lights.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        lights.layout(0, 0, 1080, 1920)
        lights.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val light = openNext(device, LightSettingActivity::class.java)
        // The RGB button must be shown for this node before it is clicked.
        assertEquals(View.VISIBLE, light.viewBinding.ivHomeLightRgb.visibility)
        light.viewBinding.ivHomeLightRgb.performClick()
        // openNext asserts the started class, which is this test's final check.
        openNext(light, LightColorActivity::class.java)
    }

    @Test
    fun roomMenuHandsBackTheChosenItem() {
        val screen = Robolectric.buildActivity(RoomManagerActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_room_manager)!!
        idleUntil("the rooms") { (list.adapter?.itemCount ?: 0) > 0 }
        // A spec of 0 is UNSPECIFIED, so the list measures without limit. The tall layout below
        // then binds the first rows.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click on the room row opens the menu dialog, taken here as the most recent one.
        val menu = ShadowDialog.getLatestDialog()
        assertTrue(menu.isShowing)

        clickText(menu, screen.getString(R.string.HY_EditRoom))
        assertTrue(!menu.isShowing)
        val edit = next(screen, CreateRoomActivity::class.java)
        // Edit mode is passed as jumpType 1; 0 is only getIntExtra's default.
        assertEquals(1, edit.getIntExtra("jumpType", 0))
        // "Hall" comes from netInfo in setUp.
        assertEquals("Hall", edit.getParcelableExtra<SigPublisher>("sigPublisher")!!.name)
    }

    @Test
    fun schedulingTimePickerReturnsTheChosenTime() {
        val add = Robolectric.buildActivity(AddSchedulingActivity::class.java).setup().get()
        add.viewBinding.tctllAddSchedulingTimeSetting.performClick()
        // The request keeps the intent, so the result can be sent back to the add screen below.
        val request = shadowOf(add).nextStartedActivityForResult
        assertEquals(SetSchedulingTimeActivity::class.java.name, request.intent.component!!.className)
        val screen = Robolectric.buildActivity(SetSchedulingTimeActivity::class.java, request.intent).setup().get()

        screen.viewBinding.includeTimeSetting.tctllTimeSceneTime.performClick()
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker.isShowing)
        // hour column: two special entries then 0..23; minute and second: four special entries then 0..59
        val (hour, minute, second) = tree(picker.window!!.decorView).filterIsInstance<WheelView>().filter { it.visibility == View.VISIBLE }
        // Index 9 is two special entries plus hour 7; likewise 49 picks minute 45 and 14 picks
        // second 10.
        hour.setCurrentItem(2 + 7)
        minute.setCurrentItem(4 + 45)
        second.setCurrentItem(4 + 10)
        clickText(picker, screen.getString(R.string.HY_Done))
        assertTrue(!picker.isShowing)
        assertEquals("7h:45min:10s", screen.viewBinding.includeTimeSetting.tctllTimeSceneTime.getContentText())

        screen.viewBinding.tvSetSchedulingTimeSave.performClick()
        assertTrue(screen.isFinishing)
        val schedule = shadowOf(screen).resultIntent.getSerializableExtra("sigSchedule") as SigSchedule
        assertEquals(Triple(7, 45, 10), Triple(schedule.hour, schedule.minute, schedule.second))
        // Delivers the picker's result to the add screen as the system would.
        shadowOf(add).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        // The row shows other content before the time, so only the ending is checked.
        assertTrue(add.viewBinding.tctllAddSchedulingTimeSetting.getContentText().endsWith(",7h:45min:10s"))
    }

    @Test
    fun timeSceneNameRowOpensTheInputDialogWhichRefusesAnEmptyName() {
        // as the scene tab's "create time scene" item opens the screen
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateTimeSceneActivity::class.java).putExtra("sceneTime", SceneTime(0, 0) as Parcelable)
        // Added to screens so tearDown closes it.
        val screen = Robolectric.buildActivity(CreateTimeSceneActivity::class.java, intent).also { screens += it }.setup().get()
        val row = screen.viewBinding.tecllTimeSceneName
        // Each call opens the name dialog afresh from the row, fills it and presses OK.
        fun enter(name: String) {
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<YellowClearEditTextLL>(R.id.ycet_edit_text_tip)!!.setEtText(name)
            dialog.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // An empty name must be refused with a toast, not stored.
        enter("")
        // ToastUtils shows its text in its own toast view
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        idleUntil("the toast") { toast() != null }
        assertEquals("Please enter a value; it cannot be empty.", toast())
        // Run after the refusal, so the dialog is shown again for the same row.
        enter("Evening")
        assertEquals("Evening", row.getContentText())
    }

    @Test
    fun timeSceneOfASceneListingALightNoLongerStoredIsSavedAndSentForTheLightThatIs() {
        // the scene "Evening" lists light 2 of the network and light 9, which the network no longer holds
        AppGlobalData.setCurrentSigNetwork(storeNetwork(GsonUtils.fromJson(networkJson(nid, """{"companyId":"1","productVersion":"1","deviceType":"1","manufacturer":"1",
            "deviceKey":"00112233445566778899AABBCCDDEE02","unicast":2,"roomId":$room,"name":"Lamp 2","image":"","macAddress":"AABBCCDDEE02",
            "nid":$nid,"elementCount":1,"subareaJson":"","d4iBanks":[],"luxSensorElements":[],"emergencyElements":[],"bpElements":[],
            "enOceans":[],"enOceanLuxes":[],"motionSensorElements":[],"pushElements":[],
            "lightElements":[{"deviceKey":"","unicast":2,"mainUnicast":2,"roomId":$room,"customRoomId":0,"nid":$nid,
                "name":"Light 2","image":"","simpleJson":"","motionSensorParam":"","lightness":30000,"cct":4000,"onOff":1}]}""",
            publisherJson(nid, 1, room, 1, "Hall"), """{"nid":$nid,"name":"Evening","image":"","sceneId":1,"sensorAddress":"0","date":"",
            "lights":[{"elementId":2,"lightness":20000,"cct":3000,"onOff":1},{"elementId":9,"lightness":20000,"cct":3000,"onOff":1}],
            "timeScenes":[]}"""), NetInfo::class.java)))
        // The MAC matches node 2's "AABBCCDDEE02" in the stored network.
        connectProxy("AA:BB:CC:DD:EE:02")
        // Collects the destination of each message recordSent reports.
        val sent = java.util.Collections.synchronizedList(mutableListOf<Int>()).also { sent -> recordSent { dst, _ -> sent += dst } }
        // as the scene tab's "create time scene" item opens the screen, its one time entry on "Evening"
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateTimeSceneActivity::class.java).putExtra("sceneTime", SceneTime(0, 1) as Parcelable)
        val screen = open(CreateTimeSceneActivity::class.java, intent)
        screen.viewBinding.tvCreateTimeSceneSave.performClick()
        // Save leads to the send screen first; the scene is stored only after it runs.
        idleUntil("the send screen") { shadowOf(screen).peekNextStartedActivity() != null }
        openNext(screen, SendPatchMessageActivity::class.java)
        idleUntil("the time scene to be saved") { screen.isFinishing }

        // The existing scene keeps id 1, so the new time scene is the only row with another id.
        val saved = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(nid).single { it.sceneId != 1 }
        // Light 9, absent from the network, is dropped from the saved scene.
        assertEquals(listOf(2), saved.lights.map { it.elementId })
        // Only addresses 2 to 9 are kept, to ignore other traffic; distinct collapses repeats, so
        // 9 must never have been sent to.
        assertEquals(listOf(2), sent.filter { it in 2..9 }.distinct())
    }

    /**
     * The emergency list of a network whose room "Hall" holds an emergency driver (catalogue type 6, added as provisioning
     * adds it) in state [status], and whose room "Store" holds none.
     */
    private fun emergencyList(status: Int): SimpleClickEmergencyFragment {
        // "Store" is room + 2, so it is 49155.
        AppGlobalData.setCurrentSigNetwork(storeNetwork(GsonUtils.fromJson(networkJson(nid, "",
            publisherJson(nid, 1, room, 1, "Hall") + "," + publisherJson(nid, 2, room + 2, 1, "Store")), NetInfo::class.java)))
        // Driver at unicast 10, MAC ending 0A; initElement stores its elements in room "Hall".
        SigNode(1, 0x30, 6, 0, "%032X".format(10), 10, room, "Node 10", "", "AABBCCDDEE0A", nid, 4, 0, 0, 0, 0, 0, 1, 1, 1, 0L, 0L, 0L, 0L, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0L, 0L, 0, 0, 0, 0, 0, 0, 0, "").let { it.initElement(it.deviceInfo, room) }
        // Set before the list opens, so the first load already shows this state.
        setEmergencyStatus(status)
        val list = open(EmergencyListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EmergencyListActivity::class.java).putExtra("jumpType", 1))
        // The fragment's adapter exists only once the rooms are loaded.
        idleUntil("the room list") { list.mFragment!!.clickEmergencyAdapter != null }
        return list.mFragment!!
    }

    /**
     * Reads the driver's element, changes its status and writes it back; blockingGet waits for the
     * write so the next reload sees it.
     */
    private fun setEmergencyStatus(status: Int, unicast: Int = 10) = MeshNetworkDb.getEmergencyElementDbTransfer().let { db ->
        db.update(db.selectByNidAndMainUnicast(nid, unicast).also { it.currentEmergencyStatus = status }).blockingGet()
    }

    /** The list of [fragment] reloaded from the database, as the screen does on a driver's answer, and laid out. */
    private fun reload(fragment: SimpleClickEmergencyFragment): RecyclerView {
        // Kept to compare by identity below.
        val before = fragment.clickEmergencyAdapter!!.data.first()
        fragment.setRoomList()
        // !== is true only once the list holds new row objects, so a rebuild that yields equal
        // rows still counts while an untouched list does not.
        idleUntil("the reloaded list") { fragment.clickEmergencyAdapter!!.data.first() !== before }
        return fragment.viewBinding.rvActivity.also { it.measure(0, 0); it.layout(0, 0, 1080, 4000) }
    }

    @Test
    fun aRoomCollapsedInTheEmergencyListStaysCollapsedWhenTheListReloads() {
        val fragment = emergencyList(0)
        // single() also checks that "Store", which has no driver, shows no room title.
        fun hall() = fragment.clickEmergencyAdapter!!.data.filterIsInstance<ExpandTitleN>().single()
        val rv = reload(fragment)
        // Position 0 is Hall's title; clicking it collapses the room.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, hall().isExpanded)
        // The second reload must keep the collapsed state rather than reset it.
        reload(fragment)
        assertEquals(false, hall().isExpanded)
    }

    @Test
    fun anEmergencyRowLosesItsRedMarkWhenTheDriversAlarmClears() {
        val fragment = emergencyList(1)
        // Row 1 is the driver, right under Hall's title at row 0.
        fun redMark(rv: RecyclerView) = rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.v_red_icon)!!.visibility
        assertEquals(View.VISIBLE, redMark(reload(fragment)))
        setEmergencyStatus(0)
        assertEquals(View.GONE, redMark(reload(fragment)))
    }

    @Test
    fun anAlarmedRowStopsBlinkingWhenItShowsAnotherDriverOrTheListCloses() {
        val fragment = emergencyList(1)
        // frames only when the clock moves: the blink is endless
        ShadowChoreographer.setPaused(true)
        fun mark(rv: RecyclerView) = rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.v_red_icon)!!
        // Reads alpha 200 ms apart; a changed value means the animation is running.
        fun blinks(mark: View): Boolean {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val alpha = mark.alpha
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            return alpha != mark.alpha
        }
        val mark = mark(reload(fragment))
        assertTrue(blinks(mark))
        // the alarmed driver leaves the hall and a driver without alarm takes its row
        MeshNetworkDb.getEmergencyElementDbTransfer().let { db -> db.delete(db.selectByNidAndMainUnicast(nid, 10)).blockingGet() }
        SigNode(1, 0x30, 6, 0, "%032X".format(11), 11, room, "Node 11", "", "AABBCCDDEE0B", nid, 4, 0, 0, 0, 0, 0, 1, 1, 1, 0L, 0L, 0L, 0L, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0L, 0L, 0, 0, 0, 0, 0, 0, 0, "").let { it.initElement(it.deviceInfo, room) }
        // A View equals only itself, so this checks the holder of row 1 was reused for driver 11.
        assertEquals(mark, mark(reload(fragment)))
        // The reused view must stop the animation it started for driver 10.
        assertFalse(blinks(mark))
        // its alarm blinks until the list closes
        setEmergencyStatus(1, 11)
        assertTrue(blinks(mark(reload(fragment))))
        // The list screen is the last one opened. It is taken off screens here so tearDown does
        // not close it again.
        screens.removeAt(screens.size - 1).pause().stop().destroy()
        // After destroy, the mark must stop changing.
        assertFalse(blinks(mark))
    }
}
