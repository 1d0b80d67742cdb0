/*
 * Drives the app's lighting screens end to end under Robolectric and checks what each one stores
 * in MeshNetworkDb, queues for the cloud, and hands to the mesh. Each test starts from the
 * signed-in network that setUp stores, or replaces it through storeNetwork or storeSignedIn. It
 * opens screens with Robolectric controllers and follows each started activity with next. Results
 * between screens are handed back by hand with receiveResult. Outgoing messages are captured
 * through recordSent. tearDown destroys every screen in screens and clears AppGlobalData, so no
 * state carries over to the next test.
 */
package com.lanlelix.sig

import android.Manifest
import com.lanlelix.sig.setting.scene.RhythmSceneActivity
import com.lanlelix.sig.scene.create.typesetting.SceneTypeSettingActivity
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.contrarywind.view.WheelView
import com.galrabex.novel.rx.RxBus
import com.lanlelix.sig.bean.ExpandAuthorityTimeChildN
import com.lanlelix.sig.bean.ExpandCheckSchedulingChildN
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandSigPublisherChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.device.add.SelectRoomAdapter
import com.lanlelix.sig.device.changeroom.DeviceChangeRoomActivity
import com.lanlelix.sig.device.setting.simplesetting.socialrelations.DeviceSocialRelationsActivity
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.simplelight.SimpleSelectLightActivity
import com.lanlelix.sig.gateway.receive.SunriseSunsetReceive
import com.lanlelix.sig.group.CreateGroupActivity
import com.lanlelix.sig.group.manager.GroupManagerActivity
import com.lanlelix.sig.group.manager.NewGroupManagerAdapter
import com.lanlelix.sig.home.room.RoomManagerActivity
import com.lanlelix.sig.home.room.RoomManagerAdapter
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.scene.create.CreateSceneActivity
import com.lanlelix.sig.scene.luxstudy.SceneLuxStudyActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectAdapter
import com.lanlelix.sig.setting.authoritytime.AuthorityTimeAdapter
import com.lanlelix.sig.setting.authoritytime.AuthorityTimeSettingActivity
import com.lanlelix.sig.setting.scene.DaylightSceneActivity
import com.lanlelix.sig.setting.scheduling.AddSchedulingActivity
import com.lanlelix.sig.setting.scheduling.SchedulingActivity
import com.lanlelix.sig.setting.scheduling.SchedulingAdapter
import com.lanlelix.sig.setting.scheduling.SetSchedulingTimeActivity
import com.lanlelix.sig.setting.scheduling.check.CheckSchedulingActivity
import com.lanlelix.sig.setting.scheduling.check.CheckSchedulingAdapter
import com.lanlelix.sig.setting.time.SunriseSunsetManagerActivity
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ble.BleGattManager
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigUser
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage
import no.nordicsemi.android.meshprovisioner.transport.SceneRecallUnacknowledged
import no.nordicsemi.android.meshprovisioner.transport.VendorModelMessageAcked
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.TimeZone

/**
 * The lighting jobs of issue 14 from their screens, on a user and a current network of two lights stored as the app
 * stores a login answer; the mesh stand-in answers the lights' messages.
 */
@RunWith(RobolectricTestRunner::class)
class LightingJobsTest {
    /**
     * Network id written into every JSON fragment below and used as the key of every database
     * query, so stored rows and the rows the screens read belong to the same network.
     */
    private val nid = 8101
    /**
     * Group address of the room "Hall" (49153, 0xC001). Tests expect the next room or group to get
     * room + 2 (49155). Fixtures place other rooms or groups at room + 2 and room + 4.
     */
    private val room = 49153
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The screens of a test; each is closed after it, so that none of them answers the next test's events. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Every test begins signed in on the two-light network of netInfo(). Tests that need scenes,
     * schedules or more rooms overwrite it afterwards with storeNetwork, or with storeSignedIn
     * when stored light state must not survive.
     */
    @Before
    fun setUp() {
        // the cloud does not hold this network: its address is a closed port here, so ids come from the offline path
        storeSignedIn(netInfo(), SigUser("ann@example.com", "Ann", "secret1", "tok", 42, 3))
    }

    @After
    fun tearDown() {
        // Runs each screen through the rest of its lifecycle, so screens still subscribed to
        // events are destroyed before the next test.
        screens.forEach { it.pause().stop().destroy() }
        BleGattManager.disconnect {}
        // Runs whatever the destroyed screens and the disconnect posted to the main looper, before
        // the globals below are cleared under them.
        shadowOf(Looper.getMainLooper()).idle()
        // Clears the current network and user, so a later test sees only what its own setUp
        // stores.
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
    }

    /**
     * JSON of a node whose single light element has the same unicast as the node, lightness 30000,
     * cct 4000, on. The unicast is appended as one character to deviceKey and macAddress. For
     * example, light(2) gets MAC AABBCCDDEE02, the device that connectProxy("AA:BB:CC:DD:EE:02")
     * names in the tests.
     */
    private fun light(unicast: Int) = """{"companyId":"1","productVersion":"1","deviceType":"1","manufacturer":"1",
        "deviceKey":"00112233445566778899AABBCCDDEE0$unicast","unicast":$unicast,"roomId":$room,"name":"Lamp $unicast","image":"","macAddress":"AABBCCDDEE0$unicast",
        "nid":$nid,"elementCount":1,"subareaJson":"","d4iBanks":[],"luxSensorElements":[],"emergencyElements":[],"bpElements":[],
        "enOceans":[],"enOceanLuxes":[],"motionSensorElements":[],"pushElements":[],
        "lightElements":[{"deviceKey":"","unicast":$unicast,"mainUnicast":$unicast,"roomId":$room,"customRoomId":0,"nid":$nid,
            "name":"Light $unicast","image":"","simpleJson":"","motionSensorParam":"","lightness":30000,"cct":4000,"onOff":1}]}"""

    /** A network of two lights in the room "Hall", as the cloud's login answer carries it. */
    private fun netInfo(scenes: String = "", publishers: String = "", schedules: String = ""): NetInfo = GsonUtils.fromJson(
        networkJson(nid, "${light(2)},${light(3)}", publisherJson(nid, 1, room, 1, "Hall") + publishers, scenes, schedules),
        NetInfo::class.java)

    /** Opens the screen [from] started last, as the system would. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity takes the intent off the shadow's queue, so consecutive calls follow
        // consecutive starts. The class check fails fast when the screen started something else.
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        // setup() drives create, start and resume. The controller is kept in screens so tearDown
        // destroys it.
        return Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()
    }

    /** Clicks the row at [position] of [list], or the view [id] in it. */
    private fun clickItem(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        // Robolectric lays out nothing by itself. Without this measure and layout,
        // findViewHolderForAdapterPosition returns null and the !! below throws. Only rows that
        // fit in the 4000-pixel height get a view holder.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // A position of -1, as indexOfFirst yields when a row is missing, also fails here, so a
        // missing row ends the test at this line.
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById<View>(id)!!).performClick()
        // Runs the work the click posted, so the caller sees its effects right away.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun createRoomWithNameStoresRoom() {
        // Room creation starts from the manager's add button, as a user would, so the intent the
        // manager builds is what CreateRoomActivity receives.
        val manager = Robolectric.buildActivity(RoomManagerActivity::class.java).also { screens += it }.setup().get()
        manager.viewBinding.tvRoomManagerAdd.performClick()
        val create = next(manager, CreateRoomActivity::class.java)
        // picking a tile names the new room after it
        clickItem(create.viewBinding.rvCreateRoom, 2)
        // The tile at position 2 is the one whose name is HY_officeRoom, and picking it fills the
        // name field with that text.
        val name = app.getString(R.string.HY_officeRoom)
        assertEquals(name, create.viewBinding.tctllCreateRoomSelectName.getContentText())
        create.viewBinding.tvCreateRoomDone.performClick()
        idleUntil("the room to be saved") { create.isFinishing }

        val office = MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).single { it.name == name }
        // The new room is stored as type 1 (a room), image type 2, at address room + 2 (49155),
        // the first address the test expects after Hall's.
        assertEquals(listOf(1, 2, room + 2), listOf(office.publishType, office.imageType, office.publishAddress))
        // The screen finishes with RESULT_OK, which is what a caller waiting for the new room
        // would receive.
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)

        // the cloud is out of reach: a refresh with the cloud's older copy of the network keeps the queued upload of the room
        val queued = MeshNetworkDb.getDatabase().httpUploadDao().selectAllByNid(nid).map { it.objectId }
        // objectId is compared as a Long, hence 2L. The room's upload must sit in the queue before
        // the refresh for the next check to mean anything.
        assertTrue(room + 2L in queued)
        storeNetwork(netInfo(), nid)
        // The whole list of queued ids, in order, must be unchanged by storing the cloud's copy of
        // the network again.
        assertEquals(queued, MeshNetworkDb.getDatabase().httpUploadDao().selectAllByNid(nid).map { it.objectId })
    }

    @Test
    fun createGroupOfTwoLightsSubscribesThemAndStoresGroup() {
        // The MAC is light 2's, from light(2), so the proxy link goes to a node of this network.
        connectProxy("AA:BB:CC:DD:EE:02")
        val manager = Robolectric.buildActivity(GroupManagerActivity::class.java).also { screens += it }.setup().get()
        manager.viewBinding.tvGroupManagerAdd.performClick()
        val create = next(manager, CreateGroupActivity::class.java)
        // The all-select box of room row 0 picks both lights of Hall. The lights are asked to join
        // at this point, before save is clicked.
        clickItem(create.viewBinding.rvCreateGroupRoom, 0, R.id.icb_all_select)
        fun group() = MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).firstOrNull { it.publishType == 2 }
        // A type-2 publisher shows up as soon as both lights have answered, so this wait ends
        // before the save button is used.
        idleUntil("both lights to answer") { group() != null }
        create.viewBinding.tvCreateGroupSave.performClick()
        idleUntil("the group to be saved") { create.isFinishing }

        val desks = group()!!
        // The group gets room + 2, the same address a new room gets when only Hall exists, and
        // both light elements 2 and 3 as subscribers.
        assertEquals(listOf(app.getString(R.string.HY_Group), room + 2, listOf(2, 3)),
            listOf(desks.name, desks.publishAddress, desks.subscriptions.map { it.elementAddress }.sorted()))
    }

    /** Every message the app hands to the mesh, by destination. */
    private fun recordSent(): MutableList<Pair<Int, MeshMessage>> =
        java.util.Collections.synchronizedList(mutableListOf<Pair<Int, MeshMessage>>()).also { sent -> recordSent { dst, m -> sent += dst to m } }

    /** On the scene screen: the room (both lights) picked, the scene saved, sent by the send screen, and stored. */
    private fun saveSceneOfTheRoom(create: CreateSceneActivity) {
        // Reads as (itemCount ?: 0) > 0, so the wait goes on while the adapter is still null.
        idleUntil("the room list") { create.viewBinding.rvCreateSceneRoom.adapter?.itemCount ?: 0 > 0 }
        // The room row's title checkbox selects every light of the room, here lights 2 and 3.
        clickItem(create.viewBinding.rvCreateSceneRoom, 0, R.id.icb_room_device_title_select)
        create.viewBinding.tvCreateSceneSave.performClick()
        // Saving opens the send screen after asynchronous work, so next is only called once a
        // start has been recorded.
        idleUntil("the send screen") { shadowOf(create).peekNextStartedActivity() != null }
        next(create, SendPatchMessageActivity::class.java)
        // The scene screen finishes only after the send screen has done its part, so the database
        // checks that follow see the stored scene.
        idleUntil("the scene to be saved") { create.isFinishing }
    }

    @Test
    fun createSceneOfTheRoomStoresItOnTheLightsAndRecallsIt() {
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        val create = Robolectric.buildActivity(CreateSceneActivity::class.java).also { screens += it }.setup().get()
        saveSceneOfTheRoom(create)

        // single() also asserts that exactly one scene exists. As the first scene of the network
        // it gets scene id 1.
        val scene = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(nid).single()
        assertEquals(listOf(1, listOf(2, 3)), listOf(scene.sceneId, scene.lights.map { it.elementId }.sorted()))
        // Messages to other addresses are filtered out, and distinct() allows each light more than
        // one message. Only the set {2, 3} is checked.
        assertEquals(listOf(2, 3), sent.map { it.first }.filter { it in 2..3 }.distinct().sorted())
        val recall = sent.last()
        assertEquals(0xFEFB, recall.first)
        // The last message is an unacknowledged recall to 0xFEFB carrying the number of the scene
        // just stored.
        assertEquals(scene.sceneId, (recall.second as SceneRecallUnacknowledged).sceneNumber)
    }

    @Test
    fun createSceneOfAnNcsLightKeepsTheLightsDuvInTheStoredSceneAndInItsMessage() {
        // light 2 is an NCS light set to a duv of -1 (signed in afresh: a refresh would keep the stored light's state)
        storeSignedIn(GsonUtils.fromJson(networkJson(nid, light(2).replace("\"elementCount\"", "\"isNCS\":1,\"elementCount\"")
            .replace("\"onOff\":1}", "\"onOff\":1,\"duv\":-1}") + "," + light(3), publisherJson(nid, 1, room, 1, "Hall")), NetInfo::class.java),
            SigUser("ann@example.com", "Ann", "secret1", "tok", 42, 3))
        // The proxy link is made after storeSignedIn, so it works on the network that carries the
        // NCS light.
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        val create = Robolectric.buildActivity(CreateSceneActivity::class.java).also { screens += it }.setup().get()
        saveSceneOfTheRoom(create)

        val scene = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(nid).single()
        assertEquals(-1, scene.lights.single { it.elementId == 2 }.duv)
        // the scene message to the NCS light ends with its duv (2 bytes, little-endian)
        val setScene = sent.single { it.first == 2 && (it.second as? VendorModelMessageAcked)?.opCode == 0xD6 }
        // A duv of -1 as a signed 16-bit value is 0xFFFF, so the last four hex digits are FFFF in
        // either byte order.
        assertEquals("FFFF", ConvertUtils.bytes2HexString(setScene.second.getmParameters()).takeLast(4))
    }

    @Test
    fun addScheduleAtTimeOnWorkdaysWithSceneSendsItToTheLightsAndStoresIt() {
        // Stores the scene "Evening" (id 1) on lights 2 and 3, so the scene picker below has a
        // scene to offer.
        storeNetwork(netInfo("""{"nid":$nid,"name":"Evening","image":"","sceneId":1,"sensorAddress":"0",
            "date":"","lights":[{"elementId":2,"lightness":20000,"cct":3000,"onOff":1},{"elementId":3,"lightness":20000,"cct":3000,"onOff":1}],
            "timeScenes":[]}"""))
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        val list = Robolectric.buildActivity(SchedulingActivity::class.java).also { screens += it }.setup().get()
        // The bar's right-hand icon opens the add-schedule screen.
        list.findViewById<View>(R.id.tv_bar_right_iv)!!.performClick()
        val add = next(list, AddSchedulingActivity::class.java)

        // time: 07:30:00 on the wheels of the time picker, repeated on work days
        add.viewBinding.tctllAddSchedulingTimeSetting.performClick()
        // peek leaves the intent queued for next, and the same intent is what receiveResult must
        // be given later.
        val timeIntent = shadowOf(add).peekNextStartedActivity()
        val time = next(add, SetSchedulingTimeActivity::class.java)
        time.viewBinding.includeTimeSetting.tctllTimeSceneTime.performClick()
        // The time picker's views are reached by child index: dialog content, then its first
        // child, then that child's first child is the picker.
        val picker = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
            .getChildAt(0) as ViewGroup
        val wheels = picker.getChildAt(1) as ViewGroup
        // Each wheel item is the wanted value plus that wheel's offset: item 9 for hour 7, item 34
        // for minute 30 and item 4 for second 0. The assertion on the stored 7, 30, 0 relies on
        // these offsets.
        listOf(7 + 2, 30 + 4, 0 + 4).forEachIndexed { i, item -> (wheels.getChildAt(i) as WheelView).currentItem = item }
        (picker.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        // The second option of the date selector switches the schedule to repeat by weekday, which
        // makes the day dialog below available.
        time.viewBinding.btsllTimeSettingDateSelect.getChildAt(1).performClick()
        time.viewBinding.tctllDateSelectText.performClick()
        val days = ShadowDialog.getLatestDialog()
        days.findViewById<View>(R.id.rv_more_select_work_day)!!.performClick()
        days.findViewById<View>(R.id.tv_more_select_done)!!.performClick()
        time.viewBinding.tvSetSchedulingTimeSave.performClick()
        // Robolectric does not pass results between controllers, so the time screen's result is
        // fed back to the add screen by hand.
        shadowOf(add).receiveResult(timeIntent, shadowOf(time).resultCode, shadowOf(time).resultIntent)

        // scene: the stored scene in the scene picker
        add.viewBinding.tctllAddSchedulingObject.performClick()
        val pickIntent = shadowOf(add).peekNextStartedActivity()
        val pick = next(add, SimpleSceneSelectActivity::class.java)
        idleUntil("the scene list") { pick.viewBinding.rvSimpleSceneSelect.adapter != null }
        val adapter = pick.viewBinding.rvSimpleSceneSelect.adapter as SimpleSceneSelectAdapter
        // The row is found by scene name, so the test does not depend on the list's order.
        clickItem(pick.viewBinding.rvSimpleSceneSelect, adapter.data.indexOfFirst { it.name == "Evening" })
        pick.viewBinding.tvSimpleSceneDone.performClick()
        shadowOf(add).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)

        add.viewBinding.tvAddSchedulingSave.performClick()
        idleUntil("the send screen") { shadowOf(add).peekNextStartedActivity() != null }
        next(add, SendPatchMessageActivity::class.java)
        idleUntil("the schedule to be saved") { add.isFinishing }

        val schedule = MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(nid).single()
        // dayOfWeek 0x1F is 31, the value the schedule() fixture writes for work days. sceneNumber
        // 1 is the scene "Evening".
        assertEquals(listOf(7, 30, 0, 0x1F, 1), listOf(schedule.hour, schedule.minute, schedule.second, schedule.dayOfWeek, schedule.sceneNumber))
        assertEquals(listOf(2, 3), sent.map { it.first }.filter { it in 2..3 }.distinct().sorted())
    }

    /** ToastUtils shows its text in its own toast view. */
    private fun toast(): String? {
        // ToastUtils posts its toast, so the looper must run before the latest toast exists.
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null when no toast was shown or the toast has no such text view.
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    @Test
    fun screensRefuseWhatTheyCannotSave() {
        // a room without a picked tile
        val room = Robolectric.buildActivity(CreateRoomActivity::class.java).also { screens += it }.setup().get()
        // In this test, room names the activity, not the address field of the class.
        room.viewBinding.tvCreateRoomDone.performClick()
        assertEquals(app.getString(R.string.HY_NotSelectRoomInfo), toast())
        assertFalse(room.isFinishing)
        // group members without a link to the mesh
        val sent = recordSent()
        val group = Robolectric.buildActivity(CreateGroupActivity::class.java).also { screens += it }.setup().get()
        idleUntil("the room list") { group.viewBinding.rvCreateGroupRoom.adapter != null }
        clickItem(group.viewBinding.rvCreateGroupRoom, 0, R.id.icb_all_select)
        // The failure shows on selecting the room's lights alone, before any save.
        assertEquals(app.getString(R.string.HY_SetFail), toast())
        // a schedule without a scene
        val schedule = Robolectric.buildActivity(AddSchedulingActivity::class.java).also { screens += it }.setup().get()
        schedule.viewBinding.tvAddSchedulingSave.performClick()
        assertEquals(app.getString(R.string.HY_ScheduleObjectNot), toast())
        // Nothing is started when the schedule has no scene, so no send screen opens.
        assertNull(shadowOf(schedule).peekNextStartedActivity())

        // a device "moved" into the room it is in
        val move = Robolectric.buildActivity(DeviceChangeRoomActivity::class.java, Intent(app, DeviceChangeRoomActivity::class.java)
            .putExtra("selectNode", MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2))).also { screens += it }.setup().get()
        idleUntil("the room list") { move.viewBinding.rvDeviceChangeRoom.adapter?.itemCount == 1 }
        clickItem(move.viewBinding.rvDeviceChangeRoom, 0)
        move.viewBinding.tvDeviceChangeRoomCreateDone.performClick()
        assertEquals(app.getString(R.string.HY_NotSelectRoomInfo), toast())
        assertFalse(move.isFinishing)

        // After all four refusals, only Hall exists, no schedule is stored and no message was
        // handed to the mesh.
        assertEquals(listOf("Hall"), MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).map { it.name })
        assertEquals(0, MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(nid).size)
        assertTrue(sent.isEmpty())
    }

    /**
     * Scene 1 on lights 2 and 3 at lightness 20000 and cct 3000, reused by the schedule tests and
     * the two-light-device fixture.
     */
    private val evening = """{"nid":$nid,"name":"Evening","image":"","sceneId":1,"sensorAddress":"0","date":"",
        "lights":[{"elementId":2,"lightness":20000,"cct":3000,"onOff":1},{"elementId":3,"lightness":20000,"cct":3000,"onOff":1}],
        "timeScenes":[]}"""

    /** A room (type 1) or group (type 2) as the login answer carries it, after the room "Hall". */
    private fun publisher(id: Int, address: Int, type: Int, name: String, members: List<Int> = listOf()) =
        "," + publisherJson(nid, id, address, type, name, members)

    /** A schedule of the scene "Evening" at 07:30 on work days. */
    private fun schedule(id: Int, name: String, active: Int) = """{"action":1,"date":"","day":0,"dayOfWeek":31,"hour":7,
        "id":$id,"isActive":$active,"isWeek":1,"minute":30,"month":4095,"name":"$name","nid":$nid,"sceneNumber":1,"scheduleId":$id,
        "scheduleType":0,"second":0,"sensorEnable":0,"sunDirection":0,"sunType":0,"transitionTimeSteps":0,"transitionTimeUnit":0,"year":100}"""

    /**
     * Pre-order list of a view and all its descendants, so dialogs can be searched without knowing
     * their layout.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf()

    /**
     * Throws when no dialog has been shown, because of the !! on its window.
     */
    private fun dialogTexts() = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** Clicks the row showing [text] in the dialog shown last. */
    private fun clickInDialog(text: String) {
        // Clicks the first text view whose text equals the given text exactly. It throws
        // NoSuchElementException when no such view exists.
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Type 1 keeps rooms only, leaving groups (type 2) out.
     */
    private fun rooms() = MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).filter { it.publishType == 1 }

    @Test
    fun moveDeviceIntoAnotherRoomTellsTheLightAndStoresIt() {
        // Adds the empty room "Store" at room + 2 as the target of the move.
        storeNetwork(netInfo(publishers = publisher(2, room + 2, 1, "Store")))
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2)
        val change = Robolectric.buildActivity(DeviceChangeRoomActivity::class.java,
            Intent(app, DeviceChangeRoomActivity::class.java).putExtra("selectNode", node)).also { screens += it }.setup().get()
        val list = change.viewBinding.rvDeviceChangeRoom
        // Two rows, Hall and Store, show that the stored rooms have loaded.
        idleUntil("the room list") { list.adapter?.itemCount == 2 }
        clickItem(list, (list.adapter as SelectRoomAdapter).data.indexOfFirst { it.sigPublisher!!.name == "Store" })
        change.viewBinding.tvDeviceChangeRoomCreateDone.performClick()
        fun store() = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(nid, room + 2)
        // Finishing alone does not mean Store's subscription is stored, so the wait also needs a
        // subscription on Store.
        idleUntil("the move to be stored") { change.isFinishing && store().subscriptions.isNotEmpty() }

        // the node is told to move its light: light address, old room, new room, lightness model
        assertEquals(listOf(2 to "020001C003C00210"), sent.map { it.first to ConvertUtils.bytes2HexString(it.second.getmParameters()) })
        val light = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, 2)
        // Both the node and its light element now carry room + 2, and Store's subscribers are
        // element 2 alone.
        assertEquals(listOf(room + 2, room + 2, listOf(2)), listOf(MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2).roomId,
            light.roomId, store().subscriptions.map { it.elementAddress }))
        // Node 3 is not part of the move and stays in Hall.
        assertEquals(room, MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 3).roomId)
    }

    @Test
    fun moveDeviceWhoseLightWasMovedAloneTellsTheCloudTheLightLeftItsOwnRoom() {
        // light 2 was moved on its own into "Office" before: it is stored with Office as its own room
        val office = room + 4
        // light 2 gets Office (room + 4) as its customRoomId, and Office lists element 2 as a
        // member, so the light sits in a room other than its node's.
        storeNetwork(GsonUtils.fromJson(networkJson(nid, light(2).replace("\"customRoomId\":0", "\"customRoomId\":$office") + "," + light(3),
            publisherJson(nid, 1, room, 1, "Hall") + publisher(2, room + 2, 1, "Store") + publisher(3, office, 1, "Office", listOf(2))),
            NetInfo::class.java))
        connectProxy("AA:BB:CC:DD:EE:02")
        val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2)
        val change = Robolectric.buildActivity(DeviceChangeRoomActivity::class.java,
            Intent(app, DeviceChangeRoomActivity::class.java).putExtra("selectNode", node)).also { screens += it }.setup().get()
        val list = change.viewBinding.rvDeviceChangeRoom
        // Three rows: Hall, Store and Office.
        idleUntil("the room list") { list.adapter?.itemCount == 3 }
        clickItem(list, (list.adapter as SelectRoomAdapter).data.indexOfFirst { it.sigPublisher!!.name == "Store" })
        change.viewBinding.tvDeviceChangeRoomCreateDone.performClick()
        idleUntil("the move to be stored") { change.isFinishing }

        // the whole device now sits in Store, and so does its light: the change queued for the cloud ends its own room too
        val queued = MeshNetworkDb.getDatabase().httpUploadDao().selectAllByNid(nid)
            .single { it.objectType == HttpConfig.UPLOAD_LIGHT_ELEMENT && it.objectId == 2L }.operationData
        // customRoomId drops from room + 4 to 0 as roomId becomes room + 2.
        assertEquals(listOf(room + 2, 0), listOf(queued["roomId"]?.asInt, queued["customRoomId"]?.asInt))
    }

    @Test
    fun roomManagerRenamesAnEmptyRoomAndDeletesIt() {
        storeNetwork(netInfo(publishers = publisher(2, room + 2, 1, "Store")))
        val manager = Robolectric.buildActivity(RoomManagerActivity::class.java).also { screens += it }.setup().get()
        // Waits until a row with that name exists in the adapter, then clicks it by its current
        // index.
        fun clickRoom(name: String) {
            val list = manager.viewBinding.rvRoomManager
            idleUntil("the room list") { (list.adapter as RoomManagerAdapter?)?.data?.any { it.sigPublisher?.name == name } == true }
            clickItem(list, (list.adapter as RoomManagerAdapter).data.indexOfFirst { it.sigPublisher?.name == name })
        }
        // a room with lights in it can only be edited
        clickRoom("Hall")
        // Hall holds lights 2 and 3, so its dialog carries the HY_NotDeleteZoneInfo text.
        assertTrue(dialogTexts().contains(app.getString(R.string.HY_NotDeleteZoneInfo)))
        ShadowDialog.getLatestDialog().dismiss()

        clickRoom("Store")
        clickInDialog(app.getString(R.string.HY_EditRoom))
        // Peeked before next so the same intent can be passed to receiveResult below.
        val editIntent = shadowOf(manager).peekNextStartedActivity()
        val edit = next(manager, CreateRoomActivity::class.java)
        edit.viewBinding.tctllCreateRoomSelectName.performClick()
        val input = ShadowDialog.getLatestDialog()
        // The input dialog holds exactly one EditText inside ycet_edit_text_tip. single() fails
        // otherwise.
        views(input.findViewById(R.id.ycet_edit_text_tip)!!).filterIsInstance<EditText>().single().setText("Stock")
        input.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
        edit.viewBinding.tvCreateRoomDone.performClick()
        idleUntil("the room to be saved") { edit.isFinishing }
        // Hands the edit screen's result to the manager by hand, as Robolectric does not.
        shadowOf(manager).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // Renaming keeps the room at its address room + 2. Sorting by address makes the order
        // fixed.
        assertEquals(listOf("Hall" to room, "Stock" to room + 2), rooms().map { it.name to it.publishAddress }.sortedBy { it.second })

        clickRoom("Stock")
        clickInDialog(app.getString(R.string.HY_Delete))
        // Deleting is asynchronous, so the test waits for only one room to remain.
        idleUntil("the room to be deleted") { rooms().size == 1 }
        assertEquals("Hall", rooms().single().name)
        // The manager's list must also lose the row, not only the database.
        idleUntil("the list to follow") { (manager.viewBinding.rvRoomManager.adapter as RoomManagerAdapter).data.none { it.sigPublisher?.name == "Stock" } }
    }

    @Test
    fun groupManagerTakesTheGroupOffItsLightsAndDropsIt() {
        // The group "Desks" at room + 4 with lights 2 and 3 as members.
        storeNetwork(netInfo(publishers = publisher(2, room + 4, 2, "Desks", listOf(2, 3))))
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        val manager = Robolectric.buildActivity(GroupManagerActivity::class.java).also { screens += it }.setup().get()
        val list = manager.viewBinding.rvGroupManager
        idleUntil("the group list") { list.adapter != null }
        // The adapter mixes row kinds, so only group rows cast to ExpandSigPublisherChildN are
        // matched by name.
        clickItem(list, (list.adapter as NewGroupManagerAdapter).data.indexOfFirst { (it as? ExpandSigPublisherChildN)?.sigPublisher?.name == "Desks" })
        clickInDialog(app.getString(R.string.HY_Remove))
        // HY_Remove opens a confirm dialog, and its OK button starts the removal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        idleUntil("the send screen") { shadowOf(manager).peekNextStartedActivity() != null }
        next(manager, SendPatchMessageActivity::class.java)
        idleUntil("the group to be dropped") { MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).none { it.name == "Desks" } }

        // each light drops the group's address from its lightness model
        assertEquals(listOf(2, 3), sent.map { it.first }.distinct().sorted())
        // room + 4 is 49157 (0xC005), which is 05C0 with its low byte first. Every message must
        // carry it.
        assertTrue(sent.all { ConvertUtils.bytes2HexString(it.second.getmParameters()).contains("05C0") })
    }

    /** Opens the schedule list and picks [option] for the schedule [name]; returns the list. */
    private fun scheduleOption(name: String, option: Int): SchedulingActivity {
        // Each call builds a fresh list screen, added to screens so tearDown destroys it.
        val list = Robolectric.buildActivity(SchedulingActivity::class.java).also { screens += it }.setup().get()
        val rv = list.viewBinding.rvActivity
        idleUntil("the schedule list") { rv.adapter != null }
        clickItem(rv, (rv.adapter as SchedulingAdapter).data.indexOfFirst { it.name == name })
        // option is a string resource id, matched against the menu dialog's texts.
        clickInDialog(app.getString(option))
        idleUntil("the send screen") { shadowOf(list).peekNextStartedActivity() != null }
        next(list, SendPatchMessageActivity::class.java)
        // Returns the list screen so a caller can go on using it after the send screen has opened.
        return list
    }

    /**
     * single() also asserts that exactly one schedule has this name.
     */
    private fun storedSchedule(name: String) = MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(nid).single { it.name == name }

    @Test
    fun pausingAScheduleSendsItInactiveToItsLightsAndStoresIt() {
        // The schedule "Morning" is active (1) and runs scene 1, which lights 2 and 3 hold.
        storeNetwork(netInfo(evening, schedules = schedule(1, "Morning", 1)))
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        scheduleOption("Morning", R.string.HY_Puase)
        idleUntil("the pause to be stored") { storedSchedule("Morning").isActive == 0 }

        // both lights of the scene get the schedule with the inactive action (0xF)
        val records = sent.filter { it.first in 2..3 }
        assertEquals(listOf(2, 3), records.map { it.first }.sorted())
        // Each message has 11 bytes, byte 0 equal to 1, and 0xF in the low four bits of byte 7.
        assertTrue(records.all { it.second.getmParameters().let { p -> p.size == 11 && p[0].toInt() == 1 && p[7].toInt() and 0x0F == 0x0F } })
    }

    @Test
    fun pausingAScheduleWithATwoMinuteFadeSendsItsSceneNumberIntact() {
        // a fade of 12 steps of 10 s (unit 2), as the cloud may hold it for a schedule
        storeNetwork(netInfo(evening, schedules = schedule(1, "Morning", 1)
            .replace("\"transitionTimeSteps\":0,\"transitionTimeUnit\":0", "\"transitionTimeSteps\":12,\"transitionTimeUnit\":2")))
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        scheduleOption("Morning", R.string.HY_Puase)
        idleUntil("the pause to be stored") { storedSchedule("Morning").isActive == 0 }

        // bytes 7 and 8 (fade 0x8C): its low step bits over the pause (0xF), then scene 1 over its unit and high step bits
        val records = sent.filter { it.first in 2..3 }
        assertEquals(listOf(2, 3), records.map { it.first }.sorted())
        // substring(14, 18) is the hex of bytes 7 and 8. Byte 7 is 0xCF, the 0xC from the low bits
        // of 0x8C above the pause 0xF. Byte 8 is 0x18, scene 1 above the 8 from the high bits of
        // 0x8C.
        assertEquals(listOf("CF18", "CF18"), records.map { ConvertUtils.bytes2HexString(it.second.getmParameters()).substring(14, 18) })
    }

    @Test
    fun checkingALightListsTheScheduleItHoldsAndTheOneItLacks() {
        // "Morning" starts inactive and "Noon" active, but only "Morning" is ever sent to the
        // lights in this test.
        storeNetwork(netInfo(evening, schedules = schedule(1, "Morning", 0) + "," + schedule(2, "Noon", 1)))
        connectProxy("AA:BB:CC:DD:EE:02")
        // "Morning" is switched on and goes to both lights; "Noon" was never sent
        val list = scheduleOption("Morning", R.string.HY_Active)
        idleUntil("the schedule to be active") { storedSchedule("Morning").isActive == 1 }

        // The list's footer opens the light picker for checking.
        views(list.viewBinding.rvActivity).first { it.id == R.id.tv_footer_tv }.performClick()
        val pickIntent = shadowOf(list).peekNextStartedActivity()
        val pick = next(list, SimpleSelectLightActivity::class.java)
        val lights = pick.findViewById<RecyclerView>(R.id.rv_list)!!
        idleUntil("the light list") { lights.adapter != null }
        fun lightRow() = (lights.adapter as BaseNodeAdapter).data.indexOfFirst { ((it as? ExpandObjectChildN)?.childObject as? LightElement)?.unicast == 2 }
        // When light 2 has no row in the node adapter's data, row 0 is clicked first so that the
        // row appears. lightRow() is computed again afterwards.
        if (lightRow() < 0) clickItem(lights, 0)
        clickItem(lights, lightRow())
        idleUntil("the pick") { pick.isFinishing }
        shadowOf(list).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        val check = next(list, CheckSchedulingActivity::class.java)
        idleUntil("the light's schedules") { check.viewBinding.rvActivity.adapter != null }

        // Maps each title row's text to the schedule names under it.
        val groups = (check.viewBinding.rvActivity.adapter as CheckSchedulingAdapter).data.filterIsInstance<ExpandTitleN>()
            .associate { title -> title.title to title.childNode!!.map { (it as ExpandCheckSchedulingChildN).sigSchedule.name } }
        // "Noon" is listed as not saved on light 2, and "Morning" as normal.
        assertEquals(mapOf(app.getString(R.string.HY_CheckScheduleNotSaved) to listOf("Noon"),
            app.getString(R.string.HY_CheckScheduleNormal) to listOf("Morning")), groups)
    }

    @Test
    fun authoritativeTimeGoesToOneNodeAndLocksTheOthers() {
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        val screen = Robolectric.buildActivity(AuthorityTimeSettingActivity::class.java).also { screens += it }.setup().get()
        val list = screen.viewBinding.rvActivity
        fun row(unicast: Int) = (list.adapter as AuthorityTimeAdapter).data.indexOfFirst { (it as? ExpandAuthorityTimeChildN)?.sigNode?.unicast == unicast }
        fun role(unicast: Int) = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, unicast).timeRole
        // The authority-time control of node 2's row starts the assignment.
        clickItem(list, row(2), R.id.v_authority_time)
        // Time role 2 on node 2 marks the role as taken.
        idleUntil("the node's answer") { role(2) == 2 }
        // the node publishes time to all nodes (0xFEFF), then takes the role (2)
        assertEquals(listOf(2, 2), sent.map { it.first })
        // The last message's parameter is the single byte 02, the role the node takes.
        assertEquals("02", ConvertUtils.bytes2HexString(sent.last().second.getmParameters()))

        // another node cannot take the role while one holds it
        clickItem(list, row(3), R.id.v_authority_time)
        // Node 3 keeps role 0 and node 2 keeps role 2.
        assertEquals(listOf(2, 0), listOf(role(2), role(3)))
        // The click on node 3 sent nothing: still only the two messages to node 2.
        assertEquals(2, sent.size)
    }

    @Test
    fun sunTimesOfThePhonesLocationGoToEachLight() {
        // The default zone is saved so the finally block can restore it for later tests.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"))
        try {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val london = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5; longitude = -0.12; accuracy = 5f }
            // Gives the location service a fix in London, which the screen reads for the sun
            // times.
            shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, london)
            connectProxy("AA:BB:CC:DD:EE:02")
            val sent = recordSent()
            val screen = Robolectric.buildActivity(SunriseSunsetManagerActivity::class.java).also { screens += it }.setup().get()
            // The wait ends once the list shows three rows.
            idleUntil("the light list") { screen.viewBinding.rvSunriseSunsetManager.adapter?.itemCount == 3 }
            var first: SunriseSunsetReceive? = null
            // Keeps only the first SunriseSunsetReceive on the bus, the first light's answer.
            val answers = RxBus.toObservable(SunriseSunsetReceive::class.java).subscribe { if (first == null) first = it }
            screen.viewBinding.tvSunriseSunsetManagerSyncAll.performClick()
            idleUntil("the first light's answer") { first != null }
            // Disposing stops the capture, so the re-send below is not recorded again.
            answers.dispose()
            // the first light's answer once more, as one late after its timeout, does not settle the second light
            RxBus.send(first)
            // The screen finishing shows that both lights took the table despite the repeated
            // answer.
            idleUntil("both lights to take the table") { screen.isFinishing }

            // 12 months of sunrise and sunset in minutes of the day: late June and late December in London
            assertEquals(listOf(2, 3), sent.map { it.first })
            for (table in sent.map { ByteBuffer.wrap(it.second.getmParameters()).order(ByteOrder.LITTLE_ENDIAN) }) {
                // 48 bytes is 12 months times a sunrise and a sunset of 2 bytes each.
                assertEquals(48, table.limit())
                // Month index 5 (June) starts at byte 20, its sunrise 4 * 60 + 43 = 283 minutes
                // (04:43), within 4 minutes.
                assertEquals(4 * 60 + 43.0, table.getShort(5 * 4).toDouble(), 4.0)
                // Month index 11 (December) starts at byte 44, and its sunset at byte 46: 15 * 60
                // + 55 = 955 minutes (15:55), within 4 minutes.
                assertEquals(15 * 60 + 55.0, table.getShort(11 * 4 + 2).toDouble(), 4.0)
            }
        } finally {
            // Restored even when an assertion fails, so other tests keep the machine's zone.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun luxLearningOfADaylightSceneGoesToItsLightsAndIsStoredWithItsEnd() {
        // Scene 2, of type 3, on lights 2 and 3.
        storeNetwork(netInfo("""{"nid":$nid,"name":"Daylight","image":"","sceneId":2,"sceneType":3,"sensorAddress":"0","date":"",
            "lights":[{"elementId":2,"lightness":20000,"cct":3000,"onOff":1},{"elementId":3,"lightness":20000,"cct":3000,"onOff":1}],
            "timeScenes":[]}"""))
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        val scene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(nid, 2)
        // as the scene list opens it for the scene's "lux learning" item
        val study = Robolectric.buildActivity(SceneLuxStudyActivity::class.java,
            Intent(app, SceneLuxStudyActivity::class.java).putExtra("scene", scene as Parcelable)).also { screens += it }.setup().get()
        // Seconds since the epoch, the unit luxConfigEndTime is compared in.
        val start = System.currentTimeMillis() / 1000
        study.viewBinding.tvLuxStudyStart.performClick()
        idleUntil("the send screen") { shadowOf(study).peekNextStartedActivity() != null }
        next(study, SendPatchMessageActivity::class.java)
        idleUntil("the learning to be stored") { study.isFinishing }

        // each light learns the scene (id 2) for the preset custom time of 60 min: (60 << 1) | 1
        assertEquals(listOf(2, 3), sent.map { it.first }.distinct())
        // (60 << 1) | 1 is 121, hex 79, followed by 0000 at the end of each message.
        assertTrue(sent.all { ConvertUtils.bytes2HexString(it.second.getmParameters()).let { p -> p.startsWith("02000200") && p.endsWith("790000") } })
        val end = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(nid, 2).luxConfigEndTime
        // 60 minutes is 3600 seconds, so the end must lie between one hour after the start and one
        // hour after now.
        assertTrue(end in start + 3600..System.currentTimeMillis() / 1000 + 3600)
    }

    @Test
    fun daylightSceneFromItsIntroPageIsStoredOnTheLightsWithItsType() {
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        val intro = Robolectric.buildActivity(DaylightSceneActivity::class.java).also { screens += it }.setup().get()
        intro.viewBinding.tvDaylightSceneNext.performClick()
        val create = next(intro, CreateSceneActivity::class.java)
        // The intro page presets the type, so the scene screen already shows the daylight harvest
        // type.
        assertEquals(app.getString(R.string.HY_DaylightHarvestScene), create.viewBinding.tctllCreateSceneTypeSetting.getContentText())
        saveSceneOfTheRoom(create)

        // each light keeps the scene as a daylight harvest scene (type 3) with its present light values
        val scene = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(nid).single()
        assertEquals(listOf(3, listOf(2, 3)), listOf(scene.sceneType, scene.lights.map { it.elementId }.sorted()))
        val setScene = sent.filter { it.first in 2..3 && (it.second as? VendorModelMessageAcked)?.opCode == 0xD6 }
        assertEquals(listOf(2, 3), setScene.map { it.first }.distinct().sorted())
        // Byte 2 of each 0xD6 message is the scene type, 3.
        assertTrue(setScene.all { it.second.getmParameters()[2].toInt() == 3 })
        val lights = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidNotRx(nid).associateBy { it.unicast }
        // The scene copies the lights' stored values, 30000 and 4000 from light().
        assertTrue(scene.lights.all { it.lightness == lights[it.elementId]!!.lightness && it.cct == lights[it.elementId]!!.cct })
        // and is recalled on all scene servers once stored
        val recall = sent.last()
        // As in the plain scene test, the last message recalls the stored scene at 0xFEFB.
        assertEquals(0xFEFB, recall.first)
        assertEquals(scene.sceneId, (recall.second as SceneRecallUnacknowledged).sceneNumber)
    }

    @Test
    fun rhythmSceneFromItsIntroPageSendsItsCurveToTheLights() {
        // the intro page, from the circadian rhythm row of the settings tab; the user has allowed what the main screen asks for
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting the settings tab creates the settings fragment that the next line reads.
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_setting
        shadowOf(Looper.getMainLooper()).idle()
        main.mSettingFragment!!.requireView().findViewById<View>(R.id.itll_more_circadian_rhythm)!!.performClick()
        val intro = next(main, RhythmSceneActivity::class.java)
        // The proxy link and the recording start only after the intro is open, so nothing sent
        // while opening the main screen is counted.
        connectProxy("AA:BB:CC:DD:EE:02")
        val sent = recordSent()
        intro.viewBinding.tvRhythmSceneNext.performClick()
        val create = next(intro, CreateSceneActivity::class.java)
        // the type page keeps the curve it shows
        create.viewBinding.tctllCreateSceneTypeSetting.performClick()
        // Peeked before next so the type page's result can be handed back below.
        val typeIntent = shadowOf(create).peekNextStartedActivity()
        val type = next(create, SceneTypeSettingActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        type.viewBinding.tvSceneTypeSettingSave.performClick()
        // Robolectric does not return the type page's result to the scene screen, so it is
        // delivered by hand.
        shadowOf(create).receiveResult(typeIntent, shadowOf(type).resultCode, shadowOf(type).resultIntent)
        saveSceneOfTheRoom(create)

        val scene = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(nid).single()
        // The rhythm scene is stored as type 6 on lights 2 and 3.
        assertEquals(listOf(6, listOf(2, 3)), listOf(scene.sceneType, scene.lights.map { it.elementId }.sorted()))
        // each light gets the scene (0xD6), then its lightness and its colour temperature curves (0xD2)
        val opCodes = sent.filter { it.first in 2..3 }.groupBy({ it.first }, { (it.second as? VendorModelMessageAcked)?.opCode })
        // groupBy keeps each light's messages in the order they were sent.
        assertEquals(mapOf(2 to listOf(0xD6, 0xD2, 0xD2), 3 to listOf(0xD6, 0xD2, 0xD2)), opCodes)
    }

    /**
     * On the relations screen of a device with two lights (4 and 5) in the scene "Evening" and its schedule "Morning",
     * the row of [type] deleted through the menu entries [options]; returns the send screen it opens.
     */
    private fun deleteFromATwoLightDevice(type: Int, vararg options: Int): SendPatchMessageActivity {
        // Node 4 with element count 2: its light 4 plus a second element 5 whose mainUnicast is 4,
        // put in place of the closing brackets of light(4).
        val device = light(4).replace("\"elementCount\":1", "\"elementCount\":2").replace("\"onOff\":1}]}", """"onOff":1},
            {"deviceKey":"","unicast":5,"mainUnicast":4,"roomId":$room,"customRoomId":0,"nid":$nid,"name":"Light 5","image":"",
            "simpleJson":"","motionSensorParam":"","lightness":30000,"cct":4000,"onOff":1}]}""")
        // The network holds light 2 and device 4. Scene "Evening" and schedule "Morning" are moved
        // onto elements 4 and 5.
        storeNetwork(GsonUtils.fromJson(networkJson(nid, "${light(2)},$device", publisherJson(nid, 1, room, 1, "Hall"),
            evening.replace("\"elementId\":2", "\"elementId\":4").replace("\"elementId\":3", "\"elementId\":5"),
            schedule(1, "Morning", 1)), NetInfo::class.java))
        val social = Robolectric.buildActivity(DeviceSocialRelationsActivity::class.java, Intent(app, DeviceSocialRelationsActivity::class.java)
            .putExtra("selectNode", MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 4) as Parcelable)).also { screens += it }.setup().get()
        // Gives -1 while the adapter is null or lacks a row of the type, so the wait below goes
        // on.
        fun row() = social.adapter?.data?.indexOfFirst { (it as? ExpandObjectChildN)?.childType == type } ?: -1
        idleUntil("the device's relations") { row() >= 0 }
        clickItem(social.viewBinding.rvSvSocialRelations, row())
        // Each option is clicked in the dialog shown last, one after another.
        options.forEach { clickInDialog(app.getString(it)) }
        idleUntil("the send screen") { shadowOf(social).peekNextStartedActivity() != null }
        return next(social, SendPatchMessageActivity::class.java)
    }

    @Test
    fun deletingASceneFromADeviceOfTwoLightsListsTheDeviceOnceWithTheDeleteOfEachLight() {
        // HY_DeleteScene opens a second dialog whose HY_Delete confirms.
        val send = deleteFromATwoLightDevice(ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_SCENE, R.string.HY_DeleteScene, R.string.HY_Delete)
        // One entry on the send screen, for device 4, holding both elements 4 and 5.
        assertEquals(listOf(listOf(4, 5)), send.mAdapter!!.data.map { bean -> bean.elementObjectList.map { it.unicast } })
    }

    @Test
    fun deletingAScheduleFromADeviceOfTwoLightsListsTheDeviceOnceWithTheDeleteOfEachLight() {
        // The schedule row's menu uses HY_Delete twice: once to pick the action and once to
        // confirm it.
        val send = deleteFromATwoLightDevice(ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_SCHEDULE, R.string.HY_Delete, R.string.HY_Delete)
        assertEquals(listOf(listOf(4, 5)), send.mAdapter!!.data.map { bean -> bean.elementObjectList.map { it.unicast } })
    }

    @Test
    fun daylightHarvestTypePageKeepsItsCurveWhenThePhoneTurns() {
        // The scene and jumpType are passed as the intent extras the page reads.
        val type = Robolectric.buildActivity(SceneTypeSettingActivity::class.java, Intent(app, SceneTypeSettingActivity::class.java)
            .putExtra("mSigScene", SigScene("Evening", 1, 3, 0) as Parcelable).putExtra("jumpType", 1)).also { screens += it }.setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The controller destroys the activity and builds a new one from its saved state, as on a
        // rotation.
        type.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The constant setting fragment of the rebuilt page still holds 6 curve points.
        assertEquals(6, type.get().mConstantInteractionSceneFragment!!.mConstantSettingFragment!!.getPoint().size)
    }
}
