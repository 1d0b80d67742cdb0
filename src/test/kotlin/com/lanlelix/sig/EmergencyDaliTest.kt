package com.lanlelix.sig

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.Parcelable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.contrarywind.view.WheelView
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.RxBus
import com.lanlelix.sig.bean.ExpandDaliD4iContentChildN
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.SubareaParamsBean
import com.lanlelix.sig.device.DeviceFragment
import com.lanlelix.sig.device.setting.emergency.EmergencyActivity
import com.lanlelix.sig.device.setting.emergency.log.EmergencyHttpSelfTestLogFaultN
import com.lanlelix.sig.device.setting.emergency.log.EmergencyLogActivity
import com.lanlelix.sig.device.setting.emergency.log.EmergencyLogFaultN
import com.lanlelix.sig.device.setting.light.DeviceSettingActivity
import com.lanlelix.sig.device.setting.light.LightSettingActivity
import com.lanlelix.sig.device.setting.light.d4i.DaliD4iDataActivity
import com.lanlelix.sig.gateway.receive.GetEmergenciesOpenCodeReceive
import com.lanlelix.sig.device.setting.simplesetting.SVDeviceSettingActivity
import com.lanlelix.sig.group.createemergency.CreateEmergencyGroupActivity
import com.lanlelix.sig.group.manager.GroupManagerActivity
import com.lanlelix.sig.setting.SettingFragment
import com.lanlelix.sig.setting.emergency.EmergencyListActivity
import com.lanlelix.sig.setting.push.subarea.SubareaDeviceDetailActivity
import com.lanlelix.sig.setting.push.subarea.SubareaDeviceSelectorActivity
import com.lanlelix.sig.setting.push.subarea.SubareaDevicesSaveActivity
import com.lanlelix.sig.setting.push.subarea.SubareaListActivity
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.widget.TextSpinnerLL
import com.lanlelix.stubs.cloud.CloudServer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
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
import org.robolectric.shadows.ShadowToast

/**
 * Emergency lighting, DALI/D4i readout, subarea control and the device list and settings (issue 14) from their screens,
 * on a signed-in user whose network (in the cloud stand-in) holds a DALI sensor controller and an emergency driver added
 * as provisioning adds them; the mesh stand-in plays the devices.
 */
@RunWith(RobolectricTestRunner::class)
class EmergencyDaliTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: CloudServer
    private var nid = 0
    private val room = AppGlobalData.MIN_PUBLISHER
    private val sensorNode = 2
    private val emergencyNode = 10

    /** What reached sendMeshMessage: destination and access message. */
    private val sent = java.util.Collections.synchronizedList(mutableListOf<Pair<Int, AccessMessage>>())

    @Before
    fun setUp() {
        SPUtils.getInstance().clear(true)
        MeshNetworkDb.getDatabase().clearAllTables()
        AppGlobalData.setSigUser(null)
        AppGlobalData.setCurrentSigNetwork(null)
        // no batch upload in flight (see freshPhoneOnCloud)
        AppGlobalData.isUpoladIng = false
        server = CloudServer(0).start()
        SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, "http://localhost:${server.port}/", true)
        val password = AES256Cipher.AES_Encode("secret1")
        HttpCall.service.register(HttpConfig.getBaseParamSign(mapOf("email" to "ann@example.com", "name" to "Ann", "password" to password))).blockingFirst()
        val user = HttpCall.service.login(HttpConfig.getBaseParamSign(mapOf("email" to "ann@example.com", "password" to password, "forceLogin" to 1))).blockingFirst()
        MeshNetworkDb.getDatabase().sigUserDao().insert(SigUser("ann@example.com", user.name, "secret1", user.token, user.uid, user.identifyCount)).blockingGet()
        HttpCall.service.createNetwork(HttpConfig.getBaseParamSign(mapOf("name" to "Office",
            "netKey" to "FFEEDDCCBBAA99887766554433221100", "appKey" to "00112233445566778899AABBCCDDEEFF",
            "phoneUnicast" to AppGlobalData.PHONE_ADDRESS, "ivIndex" to 0, "netKeyIndex" to 0, "ivUpdateFlag" to 0, "userType" to 2))).blockingFirst()
        val network = HttpCall.service.getAllNetwork(HttpConfig.getBaseParamSign(mapOf())).blockingFirst().data.single()
        nid = network.nid
        // stored as the login stores the account's networks
        AppGlobalData.setCurrentSigNetwork(storeNetwork(network))
        MeshNetworkDb.getSigPublisherDbTransfer().insert(SigPublisher(room, 1, "", 0, "Hall", nid, ArrayList())).subscribe()
        // the nodes and their elements, as provisioning stores them: a DALI sensor controller (1) and an emergency driver (6)
        addNode(sensorNode, 1)
        addNode(emergencyNode, 6)
        connectProxy("AA:BB:CC:DD:EE:02")
        recordSent { dst, m -> sent += dst to m.message as AccessMessage }
    }

    @After
    fun tearDown() {
        try {
            screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
            BleGattManager.disconnect {}
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            if (::server.isInitialized) server.stop()
        }
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
    }

    /** A node of the catalogue's [type] and its elements, as provisioning stores them. */
    private fun addNode(unicast: Int, type: Int, isNCS: Int = 0, version: Int = 0x30) {
        val node = SigNode(1, version, type, 0, "%032X".format(unicast), unicast, room, "Node $unicast", "",
            "AABBCCDDEE%02X".format(unicast), nid, 4, 0, 0, 0, 0, 0, 1, 1, 1, 0L, 0L, 0L, 0L, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0L, 0L, 0, 0, 0, 0, isNCS, 0, 0, "")
        node.initElement(node.deviceInfo, room)
        AppGlobalData.setCurrentSigNetwork(MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nid))
    }

    private fun node(unicast: Int) = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, unicast)
    private fun emergency() = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(nid, emergencyNode)

    /** The screens a test opened; closed after it, so none of them still listens to the mesh in the next test. */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup().also { screens += it }

    /** Opens the screen [from] started last, as the system would. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return open(cls, intent).get()
    }

    /** Clicks the row at [position] of [list], or the view [id] in it. */
    private fun clickItem(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById<View>(id)!!).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The emergency commands (first parameter byte) sent to [dst] with the vendor set opcode. */
    private fun emergencySets(dst: Int) = synchronized(sent) {
        sent.filter { it.first == dst && it.second.accessPdu[0] == 0xF5.toByte() }.map { it.second.accessPdu.drop(3) }
    }

    @Test
    fun emergencySettingsTestsAndLogRunFromTheDeviceSettings() {
        val setting = open(DeviceSettingActivity::class.java, Intent(app, DeviceSettingActivity::class.java).putExtra("selectNode", node(emergencyNode) as Parcelable)).get()
        setting.viewBinding.itllDeviceSettingEmergency.performClick()
        val screen = next(setting, EmergencyActivity::class.java)
        // on opening, the screen reads the driver's status, mode, extended time and self-test schedule (none set on it)
        idleUntil("the driver's self-test schedule") { emergency().selfCheckMonth == 0L }

        // a duration test started from its dialog, with the dialog's duration (180 steps of 10 s) and types
        screen.viewBinding.itllEmergencyStartYear.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_emergency_start_year_check_ok)!!.performClick()
        idleUntil("the duration test") { emergency().currentMode == 6 }
        assertEquals(listOf<Byte>(1, 6, 180.toByte(), 0x80.toByte()), emergencySets(emergencyNode).last())
        assertTrue(screen.viewBinding.itllDeviceSettingEmergencyCurrentModel.contentText.startsWith(app.getString(R.string.HY_EmergencyCheckAllMode)))
        // back to normal
        screen.viewBinding.itllEmergencyReturnNormal.performClick()
        idleUntil("normal mode") { emergency().currentMode == 0 }
        // a plain acknowledgement (code 0) from the driver, with no extended time chosen, keeps its extended time (60 s)
        val acks = java.util.concurrent.atomic.AtomicInteger()
        val ack = RxBus.toObservable(GetEmergenciesOpenCodeReceive::class.java).subscribe { if (it.src == emergencyNode && it.secondOpenCode == 0) acks.incrementAndGet() }
        SendMessageUtil.getEmergenciesOpenCode(emergencyNode, 0)
        idleUntil("the acknowledgement") { acks.get() == 1 }
        ack.dispose()
        assertEquals(listOf(60L, 60L), listOf(screen.emergencyElement!!.extendEmergencyTime, emergency().extendEmergencyTime))
        // an extended time of 59 min 59 s with the hour wheel dragged to its end: the driver gets the longest time it holds
        screen.viewBinding.itllEmergencyExtendTime.performClick()
        pickLongestTime()
        idleUntil("the extended time") { emergency().extendEmergencyTime != 60L }
        assertEquals(listOf(0xFFFFL, 0xFFFFL), listOf(screen.emergencyElement!!.extendEmergencyTime, emergency().extendEmergencyTime))

        // self-test in January and June, saved to the driver and read back
        clickItem(screen.viewBinding.rvEmergencyMonthSetting, 0)
        clickItem(screen.viewBinding.rvEmergencyMonthSetting, 5)
        screen.viewBinding.tvEmergencySave.performClick()
        idleUntil("the saved schedule") { emergency().selfCheckMonth == 0x802L }
        assertEquals(listOf<Byte>(7, 2, 8, 0), emergencySets(emergencyNode).last().take(4))
        // a custom duration test length in half hours: Custom takes the row's last value (a new element's 3 h), one tap on + gives 3.5 h, sent as 7
        val length = screen.viewBinding.tspllEmergencyHoldTimeSetting.getSpinner().apply { expand() }.listView
        val custom = (0 until length.adapter.count).single { length.adapter.getItem(it).toString() == app.getString(R.string.HY_Custom) }
        length.performItemClick(null, custom, custom.toLong())
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            screen.viewBinding.stallEmergencyHoldTimeSetting.findViewById<View>(R.id.btn_layout_text_add)!!.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 0f, 0f, 0))
        }
        assertEquals("3.5 h", screen.viewBinding.stallEmergencyHoldTimeSetting.findViewById<TextView>(R.id.btn_layout_text_text)!!.text.toString())
        screen.viewBinding.tvEmergencySave.performClick()
        idleUntil("the saved duration") { emergency().endYearCheckType == 7 }
        assertEquals(0x87.toByte(), emergencySets(emergencyNode).last().last())

        // the log: the driver's records of the two mode changes, then the cloud's self-test built from them, with a remark
        screen.viewBinding.itllDeviceSettingEmergencyLog.performClick()
        val log = next(screen, EmergencyLogActivity::class.java)
        idleUntil("the driver's log") { MeshNetworkDb.getFaultLogDbTransfer().selectByNidAndUnicast(nid, emergencyNode).size == 2 }
        assertEquals(listOf(0x8006, 0x8000), MeshNetworkDb.getFaultLogDbTransfer().selectByNidAndUnicast(nid, emergencyNode).sortedBy { it.logIndex }.map { it.logId })
        // and the open screen's list shows them at once
        assertEquals(listOf(0x8006, 0x8000), log.emergencyLogAdapter!!.data.filterIsInstance<EmergencyLogFaultN>().map { it.emergencyLog!! }.sortedBy { it.logIndex }.map { it.logId })
        var uploaded: Boolean? = null
        AppGlobalData.uploadHttpFromDb({ uploaded = it })
        idleUntil("the upload") { uploaded != null }
        log.viewBinding.btsllEmergencyLog.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun selfTests() = log.emergencyLogAdapter!!.data.filterIsInstance<EmergencyHttpSelfTestLogFaultN>()
        idleUntil("the cloud's self-tests") { selfTests().isNotEmpty() }
        assertEquals(6, selfTests().single().selfTest!!.type)
        clickItem(log.viewBinding.rvEmergencyLog, log.emergencyLogAdapter!!.data.indexOf(selfTests().single()), R.id.ll_emergency_log_fault_remark)
        val remark = ShadowDialog.getLatestDialog()
        remark.findViewById<EditText>(R.id.et_edit_big_tip)!!.setText("Battery replaced")
        remark.findViewById<View>(R.id.tv_edit_big_ok)!!.performClick()
        idleUntil("the remark") { selfTests().single().selfTest!!.remarks.isNotEmpty() }
        assertEquals("Battery replaced", selfTests().single().selfTest!!.remarks.single().content)
    }

    @Test
    fun bulkDurationTestReachesEveryEmergencyDriver() {
        val list = open(EmergencyListActivity::class.java, Intent(app, EmergencyListActivity::class.java).putExtra("jumpType", 1)).get()
        list.viewBinding.itllEmergencyListStartYear.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_emergency_start_year_check_ok)!!.performClick()
        idleUntil("the bulk command") { emergencySets(0xFFFF).isNotEmpty() }
        assertEquals(listOf<Byte>(1, 6, 180.toByte(), 0xC0.toByte()), emergencySets(0xFFFF).single())
        // the driver's own screen then reads it in the duration test
        open(EmergencyActivity::class.java, Intent(app, EmergencyActivity::class.java).putExtra("selectNode", node(emergencyNode) as Parcelable))
        idleUntil("the driver's mode") { emergency().currentMode == 6 }
    }

    @Test
    fun emergencyGroupOfTheDriversIsSubscribedStoredAndHeldByTheCloud() {
        // a second emergency driver in the room, and the nodes in the cloud, as the app uploads them after provisioning; the
        // group tab of the main screen opens the group manager
        val secondDriver = 20
        addNode(secondDriver, 6)
        var uploaded: Boolean? = null
        AppGlobalData.uploadHttpFromDb({ uploaded = it })
        idleUntil("the upload") { uploaded != null }
        val main = open(MainActivity::class.java).get()
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_group
        shadowOf(Looper.getMainLooper()).idle()
        // the proxy link, as the main screen opens it to a node in range
        connectProxy("AA:BB:CC:DD:EE:02")
        main.mGroupFragment!!.viewBinding.ivMainGroupManager.performClick()
        val manager = next(main, GroupManagerActivity::class.java)
        manager.viewBinding.tvGroupManagerAddEmergency.performClick()
        val create = next(manager, CreateEmergencyGroupActivity::class.java)
        idleUntil("the room list") { create.viewBinding.rvCreateGroupRoom.adapter?.itemCount ?: 0 > 0 }
        // the room's two drivers (rows 1 and 2, under the room) ticked one after the other
        fun group() = MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).firstOrNull { it.publishType == 3 }
        clickItem(create.viewBinding.rvCreateGroupRoom, 1, R.id.icb_element)
        idleUntil("the first driver to subscribe") { group()?.subscriptions?.size == 1 }
        clickItem(create.viewBinding.rvCreateGroupRoom, 2, R.id.icb_element)
        idleUntil("the second driver to subscribe") { group()?.subscriptions?.size == 2 }
        val stored = group()!!
        assertEquals(listOf(emergencyNode, secondDriver), stored.subscriptions.map { it.elementAddress }.sorted())
        for (driver in listOf(emergencyNode, secondDriver)) {
            assertTrue(sent.any { it.first == driver && it.second.accessPdu[0] == 0x80.toByte() && it.second.accessPdu[1] == 0x1B.toByte() })
        }
        // the main screen's upload timer sends the group
        fun held() = HttpCall.service.getAllNetwork(HttpConfig.getBaseParamSign(mapOf())).blockingFirst().data.single().publisherResults
            .singleOrNull { it.publishAddress == stored.publishAddress }
        idleUntil("the group in the cloud") { held()?.subscriptions?.size == 2 }
        assertEquals(listOf(emergencyNode, secondDriver), held()!!.subscriptions.map { it.elementAddress }.sorted())
    }

    @Test
    fun daliD4iDataOfALightIsReadFromItsDriver() {
        val setting = open(DeviceSettingActivity::class.java, Intent(app, DeviceSettingActivity::class.java).putExtra("selectNode", node(sensorNode) as Parcelable)).get()
        clickItem(setting.viewBinding.rvDeviceSettingLight, 0)
        val light = next(setting, LightSettingActivity::class.java)
        // the light switched on at its default (full) lightness
        val open = light.viewBinding.icbLightSettingNodeOpen
        if (open.isChecked) open.performClick()
        open.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        light.viewBinding.tctllLightSettingDailData.performClick()
        val d4i = next(light, DaliD4iDataActivity::class.java)
        val lightUnicast = d4i.lightElement!!.unicast
        fun bank() = MeshNetworkDb.getDaliBankDbTransfer().selectByNidAndUnicast(nid, lightUnicast).singleOrNull()
        idleUntil("the driver's energy bank") { bank()?.activePower == 40L }
        assertEquals(listOf(0, 1L, "[6,51]"), bank()!!.let { listOf(it.d4iAddress, it.lampOn, it.typeArray) })
        val rows = d4i.daliD4iDataContentAdapter!!.data.filterIsInstance<ExpandDaliD4iContentChildN>()
        assertEquals("40.00 W", rows.single { it.title == app.getString(R.string.HY_D4i_activePower) }.contentStr)
    }

    @Test
    fun deviceListOpensTheAdvancedAndTheQuickSettingsOfANode() {
        // the nodes are in the cloud, as the app uploads them after provisioning; advanced mode chosen
        var uploaded: Boolean? = null
        AppGlobalData.uploadHttpFromDb({ uploaded = it })
        idleUntil("the upload") { uploaded != null }
        SPUtils.getInstance().put(AppGlobalData.SP_SIMPLE_VERSION_NUM, 2)
        val splash = open(SplashActivity::class.java).get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        idleUntil("the main screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = next(splash, MainActivity::class.java)
        idleUntil("the networks") { !main.isRefreshNetwork && main.refreshNetworkTime > 0 }

        fun openFromDeviceList(name: String): Intent {
            main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_device
            shadowOf(Looper.getMainLooper()).idle()
            val list = (main.mDeviceFragment as DeviceFragment).viewBinding.rvMainDevice
            val rows = (list.adapter as BaseNodeAdapter).data
            while (shadowOf(main).nextStartedActivity != null) continue
            clickItem(list, rows.indexOfFirst { it is ExpandSigNodeChildN && it.sigNode.name == name })
            return shadowOf(main).nextStartedActivity
        }
        val advanced = openFromDeviceList("Node 2")
        assertEquals(DeviceSettingActivity::class.java.name, advanced.component!!.className)
        val setting = open(DeviceSettingActivity::class.java, advanced).get()
        assertEquals(listOf(1, View.VISIBLE, View.GONE), listOf(setting.viewBinding.rvDeviceSettingLight.adapter!!.itemCount,
            setting.viewBinding.itllDeviceSettingMotion.visibility, setting.viewBinding.itllDeviceSettingEmergency.visibility))

        // switched to quick mode on the settings tab, the same row opens the quick settings
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_setting
        shadowOf(Looper.getMainLooper()).idle()
        (main.mSettingFragment as SettingFragment).requireView().findViewById<View>(R.id.tv_setting_change_sv_mode)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        assertEquals(1, SPUtils.getInstance().getInt(AppGlobalData.SP_SIMPLE_VERSION_NUM))
        val quick = openFromDeviceList("Node 2")
        assertEquals(SVDeviceSettingActivity::class.java.name, quick.component!!.className)
        val sv = open(SVDeviceSettingActivity::class.java, quick).get()
        val sections = (sv.viewBinding.rvSvDeviceSettings.adapter as BaseNodeAdapter).data.filterIsInstance<ExpandTitleN>().map { it.title }
        assertEquals(sensorNode, sv.selectNode!!.unicast)
        assertTrue(sections.toString(), sections.containsAll(listOf(app.getString(R.string.HY_GeneralSetting), app.getString(R.string.HY_SensorSetting))))
    }

    /** ToastUtils shows its text in its own toast view. */
    private fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    @Test
    fun emergencyFunctionTestStartLogPagingAndNothingSentWithoutALink() {
        val screen = open(EmergencyActivity::class.java, Intent(app, EmergencyActivity::class.java).putExtra("selectNode", node(emergencyNode) as Parcelable)).get()
        idleUntil("the driver's self-test schedule") { emergency().selfCheckMonth == 0L }
        // a function test started at once (the dialog's first start choice) for the dialog's 12 steps of 10 s
        screen.viewBinding.itllEmergencyStartMoth.performClick()
        val month = ShadowDialog.getLatestDialog()
        month.findViewById<TextSpinnerLL>(R.id.tsll_emergency_start_month_check_start)!!.getSpinner().listView.performItemClick(null, 0, 0)
        month.findViewById<View>(R.id.btn_emergency_start_month_check_ok)!!.performClick()
        idleUntil("the function test") { emergency().currentMode == 5 }
        assertEquals(listOf<Byte>(1, 5, 12, 0), emergencySets(emergencyNode).last())
        // then back to normal five times: six records, more than one page of the log (4 records)
        repeat(5) { i ->
            screen.viewBinding.itllEmergencyReturnNormal.performClick()
            idleUntil("mode change $i") { emergencySets(emergencyNode).size == i + 2 }
        }
        screen.viewBinding.itllDeviceSettingEmergencyLog.performClick()
        next(screen, EmergencyLogActivity::class.java)
        idleUntil("the whole log") { MeshNetworkDb.getFaultLogDbTransfer().selectByNidAndUnicast(nid, emergencyNode).size == 6 }
        val reads = synchronized(sent) { sent.filter { it.second.accessPdu[0] == 0xF4.toByte() && it.second.accessPdu[3] == 8.toByte() } }
        assertEquals(listOf(listOf<Byte>(8, 1, 4), listOf<Byte>(8, 5, 4)), reads.map { it.second.accessPdu.drop(3) })
        assertEquals(7, emergency().nextLogIndex)

        // without the link to the mesh: the log screen reads nothing, the group screen refuses members
        BleGattManager.disconnect {}
        shadowOf(Looper.getMainLooper()).idle()
        val before = sent.size
        open(EmergencyLogActivity::class.java, Intent(app, EmergencyLogActivity::class.java)
            .putExtra("emergencyElement", emergency() as Parcelable).putExtra("selectNode", node(emergencyNode) as Parcelable))
        val group = open(CreateEmergencyGroupActivity::class.java).get()
        idleUntil("the room list") { group.viewBinding.rvCreateGroupRoom.adapter?.itemCount ?: 0 > 0 }
        clickItem(group.viewBinding.rvCreateGroupRoom, 0, R.id.icb_all_select)
        assertEquals(app.getString(R.string.HY_SetFail), toast())
        assertEquals(before, sent.size)
    }

    @Test
    fun subareaOfAScreenWithTwoNcsZonesIsSentToTheDevicesAndListed() {
        // a partition screen (catalogue type 60) and two NCS dim drivers in the room
        addNode(20, SubareaListActivity.HY_SubareaDevice_HBTD8200P, version = 0x40)
        addNode(30, 3, isNCS = 1)
        addNode(40, 3, isNCS = 1)
        val listScreen = open(SubareaListActivity::class.java)
        val list = listScreen.get()
        list.viewBinding.tvSubareaAdd.performClick()
        val detail = next(list, SubareaDeviceDetailActivity::class.java)
        fun pick(open: View, unicast: Int) {
            open.performClick()
            val request = shadowOf(detail).peekNextStartedActivity()
            val selector = next(detail, SubareaDeviceSelectorActivity::class.java)
            val rows = (selector.viewBinding.rvSubareaDevice.adapter as BaseNodeAdapter).data
            clickItem(selector.viewBinding.rvSubareaDevice, rows.indexOfFirst { it is ExpandSigNodeChildN && it.sigNode.unicast == unicast })
            selector.viewBinding.tvSubareaDeviceDone.performClick()
            shadowOf(detail).receiveResult(request, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        }
        pick(detail.viewBinding.tctllSubareaControlObject, 20)
        pick(detail.viewBinding.tctllSubareaZone1, 30)
        pick(detail.viewBinding.tctllSubareaZone2, 40)
        detail.viewBinding.tvSubareaSave.performClick()
        val save = next(detail, SubareaDevicesSaveActivity::class.java)
        save.viewBinding.tvSubareaDeviceSave.performClick()
        idleUntil("the subarea to be saved") { save.isFinishing }

        val params = GsonUtils.fromJson(node(20).subareaJson, SubareaParamsBean::class.java)
        assertEquals(listOf("Node 20", listOf(30), listOf(40)), listOf(params.name, params.zone1Nodes, params.zone2Nodes))
        // the screen publishes to the subarea group the NCS drivers subscribe to; each driver got its zone's group addresses
        val group = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(nid, params.nodeGroupPublishAddress)
        assertEquals(listOf(30, 40), group.subscriptions.map { it.elementAddress }.sorted())
        assertTrue(node(30).subareaJson.isNotEmpty() && node(40).subareaJson.isNotEmpty())
        listScreen.pause().resume()
        val listed = (list.viewBinding.rvSubarea.adapter as BaseNodeAdapter).data.filterIsInstance<ExpandSigNodeChildN>()
        assertEquals(listOf(20), listed.map { it.sigNode.unicast })
    }
}

/** In the time picker shown last: 59 min 59 s, the hour wheel dragged to its end and left to come to rest, then Done. */
internal fun pickLongestTime() {
    fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    val picker = views(ShadowDialog.getLatestDialog().window!!.decorView)
    val (hour, minute, second) = picker.filterIsInstance<WheelView>().filter { it.visibility == View.VISIBLE }
    minute.currentItem = 59
    second.currentItem = 59
    val down = SystemClock.uptimeMillis()
    listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -10000f, MotionEvent.ACTION_UP to -10000f).forEachIndexed { i, (action, y) ->
        hour.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 1000L, action, 0f, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    // as drawing does, frame by frame, until the wheel comes to rest
    repeat(2) { hour.computeScroll() }
    picker.filterIsInstance<TextView>().single { it.text == hour.context.getString(R.string.HY_Done) }.performClick()
}
