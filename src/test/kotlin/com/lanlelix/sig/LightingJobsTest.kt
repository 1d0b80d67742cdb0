package com.lanlelix.sig

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.group.CreateGroupActivity
import com.lanlelix.sig.group.manager.GroupManagerActivity
import com.lanlelix.sig.home.room.RoomManagerActivity
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.user.LoginActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigUser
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
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        var stored: Boolean? = null
        DbDataUtil.insertSigNetwork(login, listOf(netInfo()), -1) { stored = it }
        waitUntil("the network to be stored") { stored != null }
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
        "deviceKey":"DK$unicast","unicast":$unicast,"roomId":$room,"name":"Lamp $unicast","image":"","macAddress":"AABBCCDDEE0$unicast",
        "nid":$nid,"elementCount":1,"subareaJson":"","d4iBanks":[],"luxSensorElements":[],"emergencyElements":[],"bpElements":[],
        "enOceans":[],"enOceanLuxes":[],"motionSensorElements":[],"pushElements":[],
        "lightElements":[{"deviceKey":"","unicast":$unicast,"mainUnicast":$unicast,"roomId":$room,"customRoomId":0,"nid":$nid,
            "name":"Light $unicast","image":"","simpleJson":"","motionSensorParam":"","lightness":30000,"cct":4000,"onOff":1}]}"""

    /** A network of two lights in the room "Hall", as the cloud's login answer carries it. */
    private fun netInfo(): NetInfo = GsonUtils.fromJson("""{
        "appKey":"00112233445566778899AABBCCDDEEFF","pid":1,"image":"","ivIndex":0,"ivUpdateFlag":0,"name":"Office",
        "netKey":"FFEEDDCCBBAA99887766554433221100","netKeyIndex":0,"nid":$nid,"originUnicast":1,"sequenceNumber":100,
        "userIndex":0,"userType":1,"createTime":0,"isHidden":0,"remark":"","presetIdentifyEnable":0,"presetMotionSensorType":0,
        "presetPushType":0,
        "permission":{"addDeviceEnable":1,"groupEnable":1,"manageDeviceEnable":1,"roomEnable":1,"scenesEnable":1,"schedulingEnable":1},
        "nodeResults":[${light(2)},${light(3)}],
        "publisherResults":[{"id":1,"publishAddress":$room,"publishType":1,"image":"","imageType":0,"name":"Hall",
            "nid":$nid,"subscriptions":[],"controlZones":[],"controlByZones":[],"corridorSetting":"","date":""}],
        "sceneResults":[],"rhythmResults":[],"scheduleResults":[]
    }""", NetInfo::class.java)

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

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
        val repository = MyApplication.getInstance().nrfMeshRepository
        repository.meshManagerApi.setMeshStatusCallbacks(object : no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks by repository {
            override fun onMeshMessageReceived(src: Int, meshMessage: no.nordicsemi.android.meshprovisioner.transport.MeshMessage) {
                println("DBG recv $src ${meshMessage.opCode} node=" + AppGlobalData.getCurrentSigNetwork()?.getProvisionedNode(src))
                try { repository.onMeshMessageReceived(src, meshMessage); println("DBG handled") } catch (e: Throwable) { e.printStackTrace(System.out) }
            }
        })
        com.galrabex.novel.rx.RxBus.toObservable(com.lanlelix.sig.gateway.receive.BaseReceiveMessage::class.java).subscribe { println("DBG bus ${it.opCode} ${it.src}") }
        val manager = Robolectric.buildActivity(GroupManagerActivity::class.java).setup().get()
        manager.viewBinding.tvGroupManagerAdd.performClick()
        val create = next(manager, CreateGroupActivity::class.java)
        clickItem(create.viewBinding.rvCreateGroupRoom, 0, R.id.icb_all_select)
        fun group() = MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).firstOrNull { it.publishType == 2 }
        Thread.sleep(2000); shadowOf(Looper.getMainLooper()).idle()
        println("DBG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " sync=" + create.getSyncMessageList().map { it.successNum.toString() + "/" + it.messageList.size + " retry=" + it.isSendRetry } + " cur=" + create.getCurrentMeshMessage() + " list=" + create.getRoomDeviceList().size)
        try { com.lanlelix.sig.util.SendMessageUtil.sendMeshMessage(create.getCurrentMeshMessage()) } catch (e: Throwable) { e.printStackTrace(System.out) }
        waitUntil("both lights to answer") { group() != null }
        create.viewBinding.tvCreateGroupSave.performClick()
        waitUntil("the group to be saved") { create.isFinishing }

        val desks = group()!!
        assertEquals(listOf(app.getString(R.string.HY_Group), room + 2, listOf(2, 3)),
            listOf(desks.name, desks.publishAddress, desks.subscriptions.map { it.elementAddress }.sorted()))
    }
}
