package com.lanlelix.sig

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.contrarywind.view.WheelView
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.group.CreateGroupActivity
import com.lanlelix.sig.group.manager.GroupManagerActivity
import com.lanlelix.sig.home.room.RoomManagerActivity
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.scene.create.CreateSceneActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectAdapter
import com.lanlelix.sig.setting.scheduling.AddSchedulingActivity
import com.lanlelix.sig.setting.scheduling.SchedulingActivity
import com.lanlelix.sig.setting.scheduling.SetSchedulingTimeActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks
import no.nordicsemi.android.meshprovisioner.table.SigUser
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage
import no.nordicsemi.android.meshprovisioner.transport.SceneRecallUnacknowledged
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/**
 * The lighting jobs of issue 14 from their screens, on a user and a current network of two lights stored as the app
 * stores a login answer; the mesh stand-in answers the lights' messages.
 */
@RunWith(RobolectricTestRunner::class)
class LightingJobsTest {
    private val nid = 8101
    private val room = 49153
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SPUtils.getInstance().clear(true)
        MeshNetworkDb.getDatabase().clearAllTables()
        // the cloud does not hold this network: its address is a closed port here, so ids come from the offline path
        val port = ServerSocket(0).use { it.localPort }
        SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, "http://localhost:$port/", true)
        MeshNetworkDb.getDatabase().sigUserDao().insert(SigUser("ann@example.com", "Ann", "secret1", "tok", 42, 3)).blockingGet()
        AppGlobalData.setSigUser(null)
        AppGlobalData.setCurrentSigNetwork(null)
        store(netInfo())
        AppGlobalData.setCurrentSigNetwork(MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nid))
    }

    @After
    fun tearDown() {
        BleGattManager.disconnect {}
        shadowOf(Looper.getMainLooper()).idle()
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
    }

    private fun light(unicast: Int) = """{"companyId":"1","productVersion":"1","deviceType":"1","manufacturer":"1",
        "deviceKey":"00112233445566778899AABBCCDDEE0$unicast","unicast":$unicast,"roomId":$room,"name":"Lamp $unicast","image":"","macAddress":"AABBCCDDEE0$unicast",
        "nid":$nid,"elementCount":1,"subareaJson":"","d4iBanks":[],"luxSensorElements":[],"emergencyElements":[],"bpElements":[],
        "enOceans":[],"enOceanLuxes":[],"motionSensorElements":[],"pushElements":[],
        "lightElements":[{"deviceKey":"","unicast":$unicast,"mainUnicast":$unicast,"roomId":$room,"customRoomId":0,"nid":$nid,
            "name":"Light $unicast","image":"","simpleJson":"","motionSensorParam":"","lightness":30000,"cct":4000,"onOff":1}]}"""

    /** A network of two lights in the room "Hall", as the cloud's login answer carries it. */
    private fun netInfo(scenes: String = ""): NetInfo = GsonUtils.fromJson("""{
        "appKey":"00112233445566778899AABBCCDDEEFF","pid":1,"image":"","ivIndex":0,"ivUpdateFlag":0,"name":"Office",
        "netKey":"FFEEDDCCBBAA99887766554433221100","netKeyIndex":0,"nid":$nid,"originUnicast":1,"sequenceNumber":100,
        "userIndex":0,"userType":1,"createTime":0,"isHidden":0,"remark":"","presetIdentifyEnable":0,"presetMotionSensorType":0,
        "presetPushType":0,
        "permission":{"addDeviceEnable":1,"groupEnable":1,"manageDeviceEnable":1,"roomEnable":1,"scenesEnable":1,"schedulingEnable":1},
        "nodeResults":[${light(2)},${light(3)}],
        "publisherResults":[{"id":1,"publishAddress":$room,"publishType":1,"image":"","imageType":0,"name":"Hall",
            "nid":$nid,"subscriptions":[],"controlZones":[],"controlByZones":[],"corridorSetting":"","date":""}],
        "sceneResults":[$scenes],"rhythmResults":[],"scheduleResults":[]
    }""", NetInfo::class.java)

    /** Stores the network as LoginActivity does with the login answer. */
    private fun store(network: NetInfo) {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var stored: Boolean? = null
        DbDataUtil.insertSigNetwork(host, listOf(network), -1) { stored = it }
        waitUntil("the network to be stored") { stored != null }
        assertEquals(true, stored)
    }

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Opens the screen [from] started last, as the system would. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Clicks the row at [position] of [list], or the view [id] in it. */
    private fun clickItem(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById<View>(id)!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The proxy link as MainActivity opens it: the node's mesh proxy service, notifications on its data out. */
    private fun connectProxy() {
        BleGattManager.bluetoothAdapter = null
        val callBack = object : BleGattImp.ConnectDeviceCallBack {
            override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {}
            override fun connectFail(extendedDevice: ScannerBluetoothDevice, mac: String) {}
            override fun disConnected(isUserDisconnect: Boolean, status: Int) {}
            override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {}
        }
        val bean = GattAndConnectBean("AA:BB:CC:DD:EE:02", BleGattManager.MESH_PROXY_DATA_OUT, callBack)
        BleGattManager.connectDevice(bean)
        val service = BluetoothGattService(BleGattManager.MESH_PROXY_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(BleGattManager.MESH_PROXY_DATA_IN,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        service.addCharacteristic(BluetoothGattCharacteristic(BleGattManager.MESH_PROXY_DATA_OUT,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ))
        shadowOf(bean.bluetoothGatt!!).addDiscoverableService(service)
        shadowOf(bean.bluetoothGatt!!).notifyConnection("AA:BB:CC:DD:EE:02")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BleGattManager.isConnectedDevice())
    }

    @Test
    fun createRoomWithNameStoresRoom() {
        val manager = Robolectric.buildActivity(RoomManagerActivity::class.java).setup().get()
        manager.viewBinding.tvRoomManagerAdd.performClick()
        val create = next(manager, CreateRoomActivity::class.java)
        // picking a tile names the new room after it
        clickItem(create.viewBinding.rvCreateRoom, 2)
        val name = app.getString(R.string.HY_officeRoom)
        assertEquals(name, create.viewBinding.tctllCreateRoomSelectName.getContentText())
        create.viewBinding.tvCreateRoomDone.performClick()
        waitUntil("the room to be saved") { create.isFinishing }

        val office = MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).single { it.name == name }
        assertEquals(listOf(1, 2, room + 2), listOf(office.publishType, office.imageType, office.publishAddress))
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
    }

    @Test
    fun createGroupOfTwoLightsSubscribesThemAndStoresGroup() {
        connectProxy()
        val manager = Robolectric.buildActivity(GroupManagerActivity::class.java).setup().get()
        manager.viewBinding.tvGroupManagerAdd.performClick()
        val create = next(manager, CreateGroupActivity::class.java)
        clickItem(create.viewBinding.rvCreateGroupRoom, 0, R.id.icb_all_select)
        fun group() = MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).firstOrNull { it.publishType == 2 }
        waitUntil("both lights to answer") { group() != null }
        create.viewBinding.tvCreateGroupSave.performClick()
        waitUntil("the group to be saved") { create.isFinishing }

        val desks = group()!!
        assertEquals(listOf(app.getString(R.string.HY_Group), room + 2, listOf(2, 3)),
            listOf(desks.name, desks.publishAddress, desks.subscriptions.map { it.elementAddress }.sorted()))
    }

    /** Every message the app hands to the mesh, by destination. */
    private fun recordSent(): MutableList<Pair<Int, MeshMessage>> {
        val sent = java.util.Collections.synchronizedList(mutableListOf<Pair<Int, MeshMessage>>())
        val repository = MyApplication.getInstance().nrfMeshRepository
        repository.meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks by repository {
            override fun onMeshMessageSent(dst: Int, meshMessage: MeshMessage) {
                sent += dst to meshMessage
                repository.onMeshMessageSent(dst, meshMessage)
            }
        })
        return sent
    }

    @Test
    fun createSceneOfTheRoomStoresItOnTheLightsAndRecallsIt() {
        connectProxy()
        val sent = recordSent()
        val create = Robolectric.buildActivity(CreateSceneActivity::class.java).setup().get()
        waitUntil("the room list") { create.viewBinding.rvCreateSceneRoom.adapter?.itemCount ?: 0 > 0 }
        clickItem(create.viewBinding.rvCreateSceneRoom, 0, R.id.icb_room_device_title_select)
        create.viewBinding.tvCreateSceneSave.performClick()
        waitUntil("the send screen") { shadowOf(create).peekNextStartedActivity() != null }
        next(create, SendPatchMessageActivity::class.java)
        waitUntil("the scene to be saved") { create.isFinishing }

        val scene = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(nid).single()
        assertEquals(listOf(1, listOf(2, 3)), listOf(scene.sceneId, scene.lights.map { it.elementId }.sorted()))
        assertEquals(listOf(2, 3), sent.map { it.first }.filter { it in 2..3 }.distinct().sorted())
        val recall = sent.last()
        assertEquals(0xFEFB, recall.first)
        assertEquals(scene.sceneId, (recall.second as SceneRecallUnacknowledged).sceneNumber)
    }

    @Test
    fun addScheduleAtTimeOnWorkdaysWithSceneSendsItToTheLightsAndStoresIt() {
        store(netInfo("""{"nid":$nid,"name":"Evening","image":"","sceneId":1,"sensorAddress":"0",
            "date":"","lights":[{"elementId":2,"lightness":20000,"cct":3000,"onOff":1},{"elementId":3,"lightness":20000,"cct":3000,"onOff":1}],
            "timeScenes":[]}"""))
        connectProxy()
        val sent = recordSent()
        val list = Robolectric.buildActivity(SchedulingActivity::class.java).setup().get()
        list.findViewById<View>(R.id.tv_bar_right_iv)!!.performClick()
        val add = next(list, AddSchedulingActivity::class.java)

        // time: 07:30:00 on the wheels of the time picker, repeated on work days
        add.viewBinding.tctllAddSchedulingTimeSetting.performClick()
        val timeIntent = shadowOf(add).peekNextStartedActivity()
        val time = next(add, SetSchedulingTimeActivity::class.java)
        time.viewBinding.includeTimeSetting.tctllTimeSceneTime.performClick()
        val picker = (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup)
            .getChildAt(0) as ViewGroup
        val wheels = picker.getChildAt(1) as ViewGroup
        listOf(7 + 2, 30 + 4, 0 + 4).forEachIndexed { i, item -> (wheels.getChildAt(i) as WheelView).currentItem = item }
        (picker.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
        time.viewBinding.btsllTimeSettingDateSelect.getChildAt(1).performClick()
        time.viewBinding.tctllDateSelectText.performClick()
        val days = ShadowDialog.getLatestDialog()
        days.findViewById<View>(R.id.rv_more_select_work_day)!!.performClick()
        days.findViewById<View>(R.id.tv_more_select_done)!!.performClick()
        time.viewBinding.tvSetSchedulingTimeSave.performClick()
        shadowOf(add).receiveResult(timeIntent, shadowOf(time).resultCode, shadowOf(time).resultIntent)

        // scene: the stored scene in the scene picker
        add.viewBinding.tctllAddSchedulingObject.performClick()
        val pickIntent = shadowOf(add).peekNextStartedActivity()
        val pick = next(add, SimpleSceneSelectActivity::class.java)
        waitUntil("the scene list") { pick.viewBinding.rvSimpleSceneSelect.adapter != null }
        val adapter = pick.viewBinding.rvSimpleSceneSelect.adapter as SimpleSceneSelectAdapter
        clickItem(pick.viewBinding.rvSimpleSceneSelect, adapter.data.indexOfFirst { it.name == "Evening" })
        pick.viewBinding.tvSimpleSceneDone.performClick()
        shadowOf(add).receiveResult(pickIntent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)

        add.viewBinding.tvAddSchedulingSave.performClick()
        waitUntil("the send screen") { shadowOf(add).peekNextStartedActivity() != null }
        next(add, SendPatchMessageActivity::class.java)
        waitUntil("the schedule to be saved") { add.isFinishing }

        val schedule = MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(nid).single()
        assertEquals(listOf(7, 30, 0, 0x1F, 1), listOf(schedule.hour, schedule.minute, schedule.second, schedule.dayOfWeek, schedule.sceneNumber))
        assertEquals(listOf(2, 3), sent.map { it.first }.filter { it in 2..3 }.distinct().sorted())
    }

    /** ToastUtils shows its text in its own toast view. */
    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    @Test
    fun screensRefuseWhatTheyCannotSave() {
        // a room without a picked tile
        val room = Robolectric.buildActivity(CreateRoomActivity::class.java).setup().get()
        room.viewBinding.tvCreateRoomDone.performClick()
        assertEquals(app.getString(R.string.HY_NotSelectRoomInfo), toast())
        assertFalse(room.isFinishing)
        // group members without a link to the mesh
        val sent = recordSent()
        val group = Robolectric.buildActivity(CreateGroupActivity::class.java).setup().get()
        waitUntil("the room list") { group.viewBinding.rvCreateGroupRoom.adapter != null }
        clickItem(group.viewBinding.rvCreateGroupRoom, 0, R.id.icb_all_select)
        assertEquals(app.getString(R.string.HY_SetFail), toast())
        // a schedule without a scene
        val schedule = Robolectric.buildActivity(AddSchedulingActivity::class.java).setup().get()
        schedule.viewBinding.tvAddSchedulingSave.performClick()
        assertEquals(app.getString(R.string.HY_ScheduleObjectNot), toast())
        assertNull(shadowOf(schedule).peekNextStartedActivity())

        assertEquals(listOf("Hall"), MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).map { it.name })
        assertEquals(0, MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(nid).size)
        assertTrue(sent.isEmpty())
    }
}
