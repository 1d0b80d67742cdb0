package com.lanlelix.sig

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.net.wifi.WifiManager
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.RxBus
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.bean.http.upload.PatchUpload
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.device.setting.light.color.LightDuvFragment
import com.lanlelix.sig.gateway.receive.BackOnOffReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.scene.SceneAdapter
import com.lanlelix.sig.setting.gateway.AddGateSettingActivity
import com.lanlelix.sig.setting.gateway.NearbyGetawayActivity
import com.lanlelix.sig.setting.gateway.SimulationGatewayActivity
import com.lanlelix.sig.setting.gateway.automation.AutomationStrategyDetailActivity
import com.lanlelix.sig.setting.gateway.automation.AutomationStrategyGroupDetailActivity
import com.lanlelix.sig.setting.gateway.automation.AutomationStrategyOutputDetailActivity
import com.lanlelix.sig.setting.gateway.remote.RemoteControlActivity
import com.lanlelix.sig.setting.gateway.automation.Gateway2AutomationListActivity
import com.lanlelix.sig.setting.gateway.setting.GatewayMoreSettingActivity
import com.lanlelix.sig.setting.gateway.wifi.SelectWifiActivity
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.setting.gateway.TimeZoneSelectorActivity
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.YellowClearEditTextLL
import com.lanlelix.stubs.cloud.CloudServer
import com.lanlelix.stubs.gateway.GatewayBroker
import com.lanlelix.stubs.gateway.GatewayDevice
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.HttpUpload
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Gateways (issue 12), against the cloud stand-in, the MQTT broker and the gateway stand-in on localhost: the phone finds
 * the broker and the gateway's topics in the cloud's gateway answers and sends its mesh messages through the gateway.
 */
@RunWith(RobolectricTestRunner::class)
class GatewayTest {
    private val light = 3
    private val room = 0xC001
    private val scene = 0x0102
    private val mac = "AABBCCDDEE10"
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var broker: GatewayBroker
    private lateinit var server: CloudServer
    private var device: GatewayDevice? = null
    private var nid = 0
    private val received = CopyOnWriteArrayList<BaseReceiveMessage>()
    private var receiving: Disposable? = null

    /** The main screens of a test; each is closed after it, so that none of them answers the next test's events. */
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    /** Other screens a test opens, closed after it as well. */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <T : Activity> open(controller: ActivityController<T>): T = controller.also { screens += it }.setup().get()

    @Before
    fun setUp() {
        broker = GatewayBroker(0).start()
        server = freshPhoneOnCloud(broker)
        receiving = RxBus.toObservable(BaseReceiveMessage::class.java).subscribe { received += it }
    }

    @After
    fun tearDown() {
        receiving?.dispose()
        mains.forEach { it.pause().stop().destroy() }
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        var closed = false
        MqttAndroidManager.disconnect { closed = true }
        runCatching { loopUntil("the app's MQTT link to close") { closed } }
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
        shadowOf(Looper.getMainLooper()).idle()
        device?.powerOff()
        if (::server.isInitialized) server.stop()
        if (::broker.isInitialized) broker.stop()
        AppGlobalData.isSimulationGatewaySuccess = false
        AppGlobalData.simulationGatewayStartBean = null
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
    }

    /** A signed-in account with a network in the cloud, and the network (a light in a room, a scene) on the phone. */
    private fun signedIn(local: Boolean = true, nodes: Boolean = true) {
        nid = annWithOffice()
        // the cloud holds the network's node, light, room and scene too, as the phone's uploads leave it
        val net = JsonParser.parseString(GsonUtils.toJson(netInfo())).asJsonObject
        val node = net.getAsJsonArray("nodeResults")[0].asJsonObject.deepCopy()
        val lamp = node.getAsJsonArray("lightElements").remove(0)
        if (!nodes) {
            net.add("nodeResults", JsonArray())
            net.add("sceneResults", JsonArray())
        } else HttpCall.service.httpUpload(HttpConfig.getBaseHttpUpload(PatchUpload(nid, listOf(
            HttpUpload(HttpConfig.UPLOAD_NODE, 2, HttpUpload.OPERATION_TYPE_ADD, node, nid),
            HttpUpload(HttpConfig.UPLOAD_LIGHT_ELEMENT, light.toLong(), HttpUpload.OPERATION_TYPE_ADD, lamp, nid),
            HttpUpload(HttpConfig.UPLOAD_PUBLICATION, room.toLong(), HttpUpload.OPERATION_TYPE_ADD, net.getAsJsonArray("publisherResults")[0], nid),
            HttpUpload(HttpConfig.UPLOAD_SCENE, scene.toLong(), HttpUpload.OPERATION_TYPE_ADD, net.getAsJsonArray("sceneResults")[0], nid)
        )))).blockingFirst()
        if (!local) return
        AppGlobalData.setCurrentSigNetwork(storeNetwork(GsonUtils.fromJson(net.toString(), NetInfo::class.java)))
    }

    /** The gateway, online at the broker and bound to the network (as commissioning leaves it). */
    private fun boundGateway(): GatewayDevice {
        val gateway = GatewayDevice("http://localhost:${server.port}/", mac).start().also { device = it }
        HttpCall.service.gatewayBindNetwork(HttpConfig.getBaseParamSign(mapOf("guid" to gateway.guid, "gnid" to nid,
            "nid" to nid, "companyId" to 1, "gatewayType" to 1, "gatewayVersion" to 1, "gatewayName" to "Hall gateway",
            "time" to System.currentTimeMillis() / 1000, "timeZoneNum" to 1, "timeZoneStr" to "Europe/Paris"))).blockingFirst()
        loopUntil("the gateway's login") { gateway.nid == nid }
        return gateway
    }

    private fun netInfo(): NetInfo = GsonUtils.fromJson("""{
        "appKey":"00112233445566778899AABBCCDDEEFF","pid":1,"image":"","ivIndex":0,"ivUpdateFlag":0,"name":"Office",
        "netKey":"FFEEDDCCBBAA99887766554433221100","netKeyIndex":0,"nid":$nid,"originUnicast":1,"sequenceNumber":100,
        "userIndex":0,"userType":2,"createTime":0,"isHidden":0,"remark":"","presetIdentifyEnable":0,
        "presetMotionSensorType":0,"presetPushType":0,
        "permission":{"addDeviceEnable":1,"groupEnable":1,"manageDeviceEnable":1,"roomEnable":1,"scenesEnable":1,"schedulingEnable":1},
        "nodeResults":[{"companyId":"1","productVersion":"1","deviceType":"1","manufacturer":"1",
            "deviceKey":"0102030405060708090A0B0C0D0E0F10","unicast":2,"roomId":$room,"name":"Controller","image":"",
            "macAddress":"AABBCCDDEE02","nid":$nid,"elementCount":5,"hardwareVersion":1,"subareaJson":"","d4iBanks":[],
            "luxSensorElements":[],"emergencyElements":[],"bpElements":[],"enOceans":[],"enOceanLuxes":[],"pushElements":[],
            "motionSensorElements":[],
            "lightElements":[{"deviceKey":"","unicast":$light,"mainUnicast":2,"roomId":$room,"customRoomId":0,"nid":$nid,
                "name":"Lamp","image":"","simpleJson":"","motionSensorParam":"","hasCCT":1,"loadType":1,"hasRGB":1,"rgbType":0,
                "lightness":60,"cct":4000,"onOff":1,"maxLightness":100,"minLightness":1,"maxCCT":8000,"minCCT":2000}]}],
        "publisherResults":[{"id":1,"publishAddress":$room,"publishType":1,"image":"","imageType":0,"name":"Hall",
            "nid":$nid,"subscriptions":[],"controlZones":[],"controlByZones":[],"corridorSetting":"","date":""}],
        "sceneResults":[{"nid":$nid,"name":"Evening","image":"","sceneId":$scene,"sceneType":1,"sensorAddress":"0","date":"",
            "lights":[{"elementId":$light,"lightness":20,"cct":3000,"onOff":1}],"timeScenes":[]}],
        "rhythmResults":[],"scheduleResults":[]
    }""", NetInfo::class.java)

    /** Clicks the row with this text in the menu dialog on top. */
    private fun menu(text: Int) {
        val rows = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.ll_items_ios_dialog_content)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<TextView>()
            .single { it.text == app.getString(text) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A loop step that runs the app's pending MQTT reconnect timer on by [seconds], at most once in 5 s. */
    private fun reconnectTimer(timer: TestScheduler, seconds: Long): () -> Unit {
        var retried = 0L
        return {
            if (MqttAndroidManager.reConnectDisposable?.isDisposed == false && System.currentTimeMillis() - retried > 5_000) {
                retried = System.currentTimeMillis()
                timer.advanceTimeBy(seconds, TimeUnit.SECONDS)
            }
        }
    }

    private fun gatewayRow(list: AddGateSettingActivity): View {
        shadowOf(Looper.getMainLooper()).idle()
        return list.viewBinding.rvAddGatewaySetting.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun statusText(list: AddGateSettingActivity) =
        gatewayRow(list).findViewById<TextView>(R.id.tv_gateway_list_description)!!.text.toString()

    @Test
    fun remoteModeSwitchesALightAndRecallsASceneThroughTheGateway() {
        signedIn()
        val gateway = boundGateway()
        val list = Robolectric.buildActivity(AddGateSettingActivity::class.java).setup().get()
        loopUntil("the gateway list") { list.gatewayDevices?.size == 1 && statusText(list).contains(app.getString(R.string.HY_GatwayOnline)) }

        gatewayRow(list).performClick()
        menu(R.string.HY_GatwayConnect)
        loopUntil("the app to subscribe to the gateway") { MqttAndroidManager.isSubscribed() }
        assertEquals("app/$mac", MqttAndroidManager.topicSubscribe)
        assertEquals(View.VISIBLE, gatewayRow(list).findViewById<View>(R.id.iv_gateway_list_status)!!.visibility)

        // the user disconnects and connects again; when the broker then drops the link, the app connects again 15 s later
        gatewayRow(list).performClick()
        menu(R.string.HY_GatwayDisconnect)
        loopUntil("the app to disconnect") { !MqttAndroidManager.isSubscribed() }
        gatewayRow(list).performClick()
        menu(R.string.HY_GatwayConnect)
        loopUntil("the app to subscribe again") { MqttAndroidManager.isSubscribed() }
        val timer = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        try {
            // a client with the app's id takes its session over at the broker
            MqttClient("tcp://localhost:${broker.port}", MqttAndroidManager.clientId, MemoryPersistence()).apply { connect(); disconnect(); close() }
            loopUntil("the broker to drop the app") { !MqttAndroidManager.isSubscribed() }
            val retry = reconnectTimer(timer, 15L)
            loopUntil("the app to connect again", step = retry) { MqttAndroidManager.isSubscribed() }
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }

        // the colour screen's switch goes to the gateway as a pass-through Generic OnOff Set; its simulated mesh answers
        val intent = Intent(app, LightColorActivity::class.java).putExtra("title", "Lamp").putExtra("jumpType", 0)
            .putExtra("roomOrUncaist", light).putExtra("rgbType", 0).putExtra("hasDuvSetting", true)
        val colour = Robolectric.buildActivity(LightColorActivity::class.java, intent).setup().get()
        colour.viewBinding.vp2Rgb.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        val switch = colour.supportFragmentManager.fragments.filterIsInstance<LightDuvFragment>().single()
            .requireView().findViewById<ImageCheckBox>(R.id.icb_color_light_open)!!
        assertTrue(switch.isChecked)
        switch.performClick()
        loopUntil("the gateway's answer") { received.any { it is BackOnOffReceive } }
        assertEquals(listOf(1, 0x8202), gateway.received)
        assertEquals(0, gateway.element(light)!!.first)
        assertEquals(false, switch.isChecked)
        assertEquals(0, MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, light).onOff)

        // the scene tab's recall reaches the gateway's mesh too
        val main = Robolectric.buildActivity(MainActivity::class.java).also { mains += it }.setup().get()
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_scene
        shadowOf(Looper.getMainLooper()).idle()
        val scenes = main.mSceneFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_main_scene)!!
        loopUntil("the scene tab") { (scenes.adapter as SceneAdapter).data.any { it.t?.sceneId == scene } }
        val position = (scenes.adapter as SceneAdapter).data.indexOfFirst { it.t?.sceneId == scene }
        scenes.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        val target = scenes.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ll_item_create_room)!!
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, at[0] + target.width / 2f, at[1] + target.height / 2f, 0)
            main.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
        loopUntil("the scene recall at the gateway") { gateway.scene(light) == scene }

        // the gateway loses power: the cloud tells the app, whose gateway list shows it offline
        gateway.powerOff()
        loopUntil("the gateway to show offline") { statusText(list).contains(app.getString(R.string.HY_GatwayOffline)) }
    }

    /** A phone elsewhere: sends on the gateway's app topic and hears the answers on its own reply topic. */
    private fun phone(gatewayMac: String, answers: MutableList<String>, again: Boolean = false): MqttClient {
        val phone = MqttClient("tcp://localhost:${broker.port}", "phone-elsewhere", MemoryPersistence())
        try {
            phone.connect()
            phone.subscribe("app/$gatewayMac", 1) { _, message -> answers += String(message.payload) }
        } catch (e: MqttException) {
            // the broker can drop a SUBSCRIBE right after its CONNACK (as GatewayDevice.connect knows): a new link then
            if (again) throw e
            return phone(gatewayMac, answers, true)
        }
        return phone
    }

    /** [phone] switches the light off through the gateway: a pass-through Generic OnOff Set, answered on its reply topic. */
    private fun switchOff(phone: MqttClient, gatewayMac: String, userIndex: Int, address: Int = light) {
        val appKey = GsonUtils.toJson(ConvertUtils.hexString2Bytes("00112233445566778899AABBCCDDEEFF"))
        phone.publish("gw/$gatewayMac/app", MqttMessage("""{"useParamsType":1,"sendAddress":$address,"cmdType":33282,
            "keyData":$appKey,"params":[0,9,0,0],"receiveOpenCode":33284,
            "appInfoList":[{"userIndex":$userIndex,"tsc":"app/$gatewayMac"}]}""".toByteArray()))
    }

    @Test
    fun phoneAsSimulatedGatewayAnswersACommandRelayedFromAnotherPhone() {
        signedIn()
        val simulation = Robolectric.buildActivity(SimulationGatewayActivity::class.java).setup().get()
        simulation.viewBinding.tvSimulationGatewayStart.performClick()
        loopUntil("the simulated gateway to start") { AppGlobalData.isSimulationGatewaySuccess && MqttAndroidManager.isSubscribed() }
        assertEquals(app.getString(R.string.HY_Connected), simulation.viewBinding.tvSimulationGatewayStart.text.toString())

        // another phone switches the light off through it: a pass-through Generic OnOff Set with its reply topic
        val gatewayMac = AppGlobalData.getSimulationMac()
        val answers = CopyOnWriteArrayList<String>()
        val phone = phone(gatewayMac, answers)
        try {
            // first to a unicast with no node: it stays queued unanswered, and the light's answer still finds its own request
            switchOff(phone, gatewayMac, userIndex = 1, address = 9)
            switchOff(phone, gatewayMac, userIndex = 1)
            loopUntil("the simulated gateway's answer") { answers.isNotEmpty() }
            // the older typed form of a command: a colour temperature range (0x826B) goes to the light as such, and its
            // range status (0x8263) is the answer
            phone.publish("gw/$gatewayMac/app", MqttMessage("""{"useParamsType":0,"cmdType":33387,
                "cmdBean":{"lightElement":$light,"maxCct":6000,"minCct":3000},
                "appInfoList":[{"userIndex":1,"tsc":"app/$gatewayMac"}]}""".toByteArray()))
            loopUntil("the range answer") { answers.size == 2 }
        } finally {
            phone.disconnect()
            phone.close()
        }
        val answer = GsonUtils.fromJson(answers[0], BaseReceiveMessage::class.java)
        assertEquals(listOf(light, 0x8204), listOf(answer.src, answer.opCode))
        assertEquals(listOf<Byte>(0), answer.parameters.toList())
        assertEquals(0x8263, GsonUtils.fromJson(answers[1], BaseReceiveMessage::class.java).opCode)
    }

    /** Runs as the gateway app (its package decides that once), on a centre-screen model. */
    private fun <T> asGatewayApp(block: () -> T): T {
        val field = AppGlobalData::class.java.getDeclaredField("gatewayApp").apply { isAccessible = true }
        ShadowBuild.setModel(AppGlobalData.MODE_ID_QUAD_COREA133c3)
        field.set(AppGlobalData, true)
        try {
            return block()
        } finally {
            field.set(AppGlobalData, null)
            AppGlobalData.centreScreenSettings = null
        }
    }

    @Test
    fun gatewayAppStartsConnectsAndAnswersACommandRelayedFromAPhone() = asGatewayApp {
        val timer = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        try {
            signedIn(local = false)
            val owner = AppGlobalData.getSigUser()!!
            AppGlobalData.setSigUser(null)
            MeshNetworkDb.getDatabase().sigUserDao().deleteAll()

            // the splash shows the device id, asks the cloud after 9 s and connects to the broker it names
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            timer.advanceTimeBy(9, TimeUnit.SECONDS)
            // Moquette may drop a SUBSCRIBE that overtakes its own note of the CONNACK; the app then tries again after 31 s
            val retry = reconnectTimer(timer, 31L)
            loopUntil("the gateway app to subscribe", step = retry) { MqttAndroidManager.isSubscribed() }
            val gatewayMac = AppGlobalData.getDeviceMacOrAndroidId()
            assertEquals("gw/$gatewayMac/#", MqttAndroidManager.topicSubscribe)

            // the owner binds it to the network: the cloud logs it in, it fetches the network and goes on to the main screen
            val guid = HttpCall.service.gatewayStart(HttpConfig.getBaseParamSign(mapOf("mac" to gatewayMac))).blockingFirst().guid
            HttpCall.service.gatewayBindNetwork(HttpConfig.getBaseParamSign(mapOf("uid" to owner.uid, "token" to owner.token,
                "guid" to guid, "gnid" to nid, "nid" to nid, "gatewayType" to 5, "gatewayName" to "Screen"))).blockingFirst()
            var next: Intent? = null
            loopUntil("the gateway's login") {
                shadowOf(splash).nextStartedActivity?.also { next = it }
                next?.component?.className == MainActivity::class.java.name
            }
            Robolectric.buildActivity(MainActivity::class.java, next).also { mains += it }.setup()
            loopUntil("the network") { AppGlobalData.getCurrentSigNetwork()?.nid == nid }

            // a phone elsewhere switches the light off through it; the mesh's answer goes back to the phone
            val answers = CopyOnWriteArrayList<String>()
            val phone = phone(gatewayMac, answers)
            try {
                switchOff(phone, gatewayMac, userIndex = 0)
                loopUntil("the gateway's answer") { answers.any { it.contains("\"opCode\":33284") } }
            } finally {
                phone.disconnect()
                phone.close()
            }
            val answer = GsonUtils.fromJson(answers.first { it.contains("\"opCode\":33284") }, BaseReceiveMessage::class.java)
            assertEquals(listOf(light, 0), listOf(answer.src, answer.parameters.single().toInt()))
        } finally {
            RxJavaPlugins.reset()
        }
    }

    private fun adapter() = app.getSystemService(BluetoothManager::class.java)!!.adapter

    private var served: BluetoothGatt? = null

    private fun okOnLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun commissioningFindsSetsUpBindsRenamesSetsTheTimeZoneRestartsAndUnbindsTheGateway() {
        signedIn(nodes = false)
        val gateway = GatewayDevice("http://localhost:${server.port}/", mac).also { device = it }
        radiosOnWithWifi()

        // find: the list's add button scans for gateways; the one advertising is picked
        val list = Robolectric.buildActivity(AddGateSettingActivity::class.java).setup().get()
        list.viewBinding.tvAddGatewayAdd.performClick()
        val nearby = Robolectric.buildActivity(NearbyGetawayActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        loopUntil("the gateway to be listed", step = { advertise(adapter(), gatewayAdvert(adapter(), mac)) }) { nearby.viewBinding.rvNearbyGateway.adapter!!.itemCount > 0 }
        nearby.viewBinding.rvNearbyGateway.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        nearby.viewBinding.tvScanAdd.performClick()

        // Wi-Fi over BLE: the gateway has no network yet, so the Wi-Fi list is shown; the pick and its password go to the gateway,
        // which joins the cloud and names its cloud id, with which the screen binds it to the network
        val wifi = Robolectric.buildActivity(SelectWifiActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
        loopUntil("the Wi-Fi list", step = { served = serveGatewayGatt(gateway, served) }) {
            app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            (wifi.viewBinding.rvSelectWifi.adapter?.itemCount ?: 0) > 1
        }
        wifi.viewBinding.rvSelectWifi.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val password = ShadowDialog.getLatestDialog()
        password.findViewById<android.widget.EditText>(R.id.et_add_other_wifi_psd)!!.setText("wifi-secret")
        password.findViewById<View>(R.id.tv_add_other_wifi_ok)!!.performClick()
        loopUntil("the gateway to be bound") { wifi.isFinishing && gateway.nid == nid }
        assertEquals("Office-WiFi", gateway.ssid)

        list.fetchData()
        loopUntil("the gateway list") { list.gatewayDevices?.size == 1 }

        // rename: the cloud keeps the name, the list shows it
        gatewayRow(list).performClick()
        menu(R.string.HY_ChangeName)
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<YellowClearEditTextLL>(R.id.ycet_edit_text_tip)!!.setEtText("Stairs gateway")
        rename.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
        loopUntil("the new name") {
            gatewayRow(list).findViewById<TextView>(R.id.iv_gateway_list_name)!!.text.startsWith("Stairs gateway(")
        }

        // time zone: the list opens the selector, whose choice the cloud sends on to the gateway
        gatewayRow(list).performClick()
        menu(R.string.HY_GatewayChangeTimeZone)
        val zones = Robolectric.buildActivity(TimeZoneSelectorActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
            .setup().get()
        val position = zones.mAdapter!!.data.indexOf("Asia/Tokyo")
        zones.viewBinding.rvTimezone.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        zones.viewBinding.rvTimezone.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        okOnLatestDialog()
        loopUntil("the gateway's new time zone") { gateway.timeZoneStr == "Asia/Tokyo" }

        // restart: the gateway goes off and comes back
        gatewayRow(list).performClick()
        menu(R.string.HY_RestartGateway)
        okOnLatestDialog()
        loopUntil("the gateway to restart") { gateway.restarts == 1 && gateway.isOnline }

        // delete: the cloud unbinds it and tells the gateway, the list is empty
        gatewayRow(list).performClick()
        menu(R.string.HY_DeleteDevice)
        okOnLatestDialog()
        loopUntil("the gateway to be unbound") { gateway.nid == 0 && list.gatewayDevices?.isEmpty() == true }
        assertEquals(listOf(1, 6, 7, 3), gateway.received)
    }

    /** A Wi-Fi the gateway cannot join (a wrong password): the failure shows and the countdown closes. */
    @Test
    fun gatewayThatCannotJoinTheWifiClosesTheCountdown() {
        signedIn(nodes = false)
        radiosOnWithWifi()
        val list = open(Robolectric.buildActivity(AddGateSettingActivity::class.java))
        list.viewBinding.tvAddGatewayAdd.performClick()
        val nearby = open(Robolectric.buildActivity(NearbyGetawayActivity::class.java, shadowOf(list).nextStartedActivity))
        loopUntil("the gateway to be listed", step = { advertise(adapter(), gatewayAdvert(adapter(), mac)) }) { nearby.viewBinding.rvNearbyGateway.adapter!!.itemCount > 0 }
        nearby.viewBinding.rvNearbyGateway.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        nearby.viewBinding.tvScanAdd.performClick()
        val wifi = open(Robolectric.buildActivity(SelectWifiActivity::class.java, shadowOf(nearby).nextStartedActivity))
        // the gateway has no network, takes the name, and answers the password with "connect failed"
        val answers = mapOf("005" to "0050", "001" to "001", "002" to "0033")
        loopUntil("the Wi-Fi list", step = {
            val bean = BleGattManager::class.java.getDeclaredField("connectBean").apply { isAccessible = true }.get(null) as GattAndConnectBean?
            val gatt = bean?.bluetoothGatt
            if (gatt != null && gatt !== served && bean.connectState == GattAndConnectBean.STATE_ING) {
                serveWriteNotify(gatt, BleGattManager.GATEWAY_UUID_SERVICE, BleGattManager.GATEWAY_UUID_CHAR_WRITE,
                    BleGattManager.GATEWAY_UUID_CHAR_READ_NOTIFY) { command -> { listOfNotNull(answers[String(command).take(3)]?.toByteArray()) } }
                served = gatt
            }
        }) {
            app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            (wifi.viewBinding.rvSelectWifi.adapter?.itemCount ?: 0) > 1
        }
        wifi.viewBinding.rvSelectWifi.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val password = ShadowDialog.getLatestDialog()
        password.findViewById<android.widget.EditText>(R.id.et_add_other_wifi_psd)!!.setText("wrong-secret")
        password.findViewById<View>(R.id.tv_add_other_wifi_ok)!!.performClick()
        loopUntil("the failure tip") { ShadowDialog.getShownDialogs().any { it is SimpleTipDialog && it.isShowing } }
        assertEquals(emptyList<Dialog>(), ShadowDialog.getShownDialogs().filter { it is LoadingDialog && it.isShowing })
    }

    /** A user's tap on a switch row: down and up on its switch. */
    private fun tap(row: View) {
        val switch = row.findViewById<View>(R.id.sb_text_switch_button)!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, switch.width / 2f, switch.height / 2f, 0)
            switch.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun gatewayFunctionsAreSavedToTheCloudAndReachTheGateway() {
        signedIn()
        val gateway = boundGateway()
        val list = Robolectric.buildActivity(AddGateSettingActivity::class.java).setup().get()
        loopUntil("the gateway list") { list.gatewayDevices?.size == 1 }
        gatewayRow(list).performClick()
        menu(R.string.HY_MoreSetting)
        val more = Robolectric.buildActivity(GatewayMoreSettingActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
            .setup().get()
        // none filed yet: the three collection functions, off
        loopUntil("the gateway's functions") { more.gatewaySettings != null && !more.isFristStart }
        assertEquals(listOf(3, 4, 5), more.gatewaySettings!!.funcSettings.map { it.funType })
        assertEquals(View.GONE, more.viewBinding.itllGatewayMoreSettingIntervalTimeFunType3.visibility)

        tap(more.viewBinding.tsllGatewayMoreSettingActivateFunType3)
        assertEquals(View.VISIBLE, more.viewBinding.itllGatewayMoreSettingIntervalTimeFunType3.visibility)
        more.viewBinding.tvGatewaySettingMoreSave.performClick()
        loopUntil("the gateway to fetch its functions") { gateway.functions.size() == 3 }
        assertEquals(listOf(1, 0, 0), gateway.functions.map { it.asJsonObject.get("isActivate").asInt })

        // offline notification: kept by the cloud, shown again when the screen reloads
        tap(more.viewBinding.tsllGatewayMoreSettingOfflineNotify)
        loopUntil("the offline notification to be saved") { more.gatewayDeviceB!!.offlineNotify == 1 }
        more.gatewaySettings = null
        more.viewBinding.ibtnGatewayMoreSettingRefresh.performClick()
        loopUntil("the reload") { more.gatewaySettings != null }
        assertEquals(1, more.gatewaySettings!!.offlineNotify)
        assertTrue(more.viewBinding.tsllGatewayMoreSettingOfflineNotify.isChecked())
    }

    @Test
    fun automationStrategyOfAGateway2IsAddedPausedActivatedAndDeleted() {
        signedIn()
        val gateway2 = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2)
        val controller = Robolectric.buildActivity(Gateway2AutomationListActivity::class.java,
            Intent(app, Gateway2AutomationListActivity::class.java).putExtra("SigNode", gateway2)).setup()
        val list = controller.get()
        loopUntil("the empty list") { list.mAdapter != null }
        assertEquals(0, list.mAdapter!!.data.size)

        // add: the cloud files a new strategy and its detail screen opens; there it is switched off and saved
        list.viewBinding.tvGateway2AutomationAdd.performClick()
        var started: Intent? = null
        loopUntil("the strategy's screen") { shadowOf(list).nextStartedActivity?.also { started = it } != null }
        val detail = Robolectric.buildActivity(AutomationStrategyDetailActivity::class.java, started).setup().get()
        loopUntil("the strategy") { detail.mTaskBean != null }
        assertEquals(1, detail.mTaskBean!!.active)
        tap(detail.viewBinding.tsllAutomationActive)
        detail.viewBinding.tvAutomationStrategySave.performClick()
        loopUntil("the save") { detail.viewBinding.tvAutomationStrategySave.visibility == View.GONE }

        // back on the list it shows paused; activating it and deleting it go to the cloud
        controller.pause().resume()
        loopUntil("the paused strategy") { list.mAdapter!!.data.singleOrNull()?.active == 0 }
        // the pull-to-refresh header closes before the list can refresh again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.viewBinding.rvGateway2AutomationList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        menu(R.string.HY_Active)
        loopUntil("the active strategy") { list.mAdapter!!.data.singleOrNull()?.active == 1 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        list.viewBinding.rvGateway2AutomationList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        menu(R.string.HY_Delete)
        okOnLatestDialog()
        loopUntil("the strategy to be deleted") { list.mAdapter!!.data.isEmpty() }
    }

    /** The remote-control screen lists the account's projects with their gateways, and recalls a scene and sends a level and CCT through the gateway. */
    @Test
    fun remoteControlListsTheProjectsAndRecallsASceneThroughTheGateway() {
        signedIn()
        val gateway = boundGateway()
        val projects = { HttpCall.service.getRemoteCtrlProjectList(HttpConfig.getBaseParamSign(mapOf<String, Any>())).blockingFirst().gateways }
        loopUntil("the gateway online") { projects().flatMap { it.networks }.flatMap { it.gateways }.any { it.netStatus == 2 && it.meshStatus == 1 } }
        val remote = open(Robolectric.buildActivity(RemoteControlActivity::class.java))
        loopUntil("the project list") { remote.mRemoteProjectPopupView != null }
        val project = projects().single()
        val office = project.networks.single()
        assertEquals(listOf("Office", mac), listOf(office.networkName, office.gateways.single().mac))

        // the project and its network picked in the list, then the 50 % scene (scene 2) to every node
        remote.mRemoteProjectPopupView!!.listener!!.onSelected(project.pid, project.projectName, office.nid, office.networkName)
        remote.viewBinding.tvRemoteScene50On.performClick()
        loopUntil("the scene recall at the gateway") { 0x8243 in gateway.received }
        val recall = server.sentTo(mac).last()
        assertEquals(listOf(0xFFFF, 2, 0), listOf(recall.get("sendAddress").asInt) + recall.getAsJsonArray("params").take(2).map { it.asInt })

        // level 40 and 6500 K (the CCT bar's range comes from its layout): the lamp's dim and CCT levels, as the app sends them
        remote.viewBinding.isbRemoteDim.setProgress(40)
        remote.viewBinding.isbRemoteCct.setProgress(6500)
        remote.viewBinding.tvRemoteSendLevelCct.performClick()
        loopUntil("the lamp's level and CCT at the gateway") {
            gateway.element(light)?.second == SendMessageUtil.getSendLightness(40, false).toInt() &&
                gateway.element(light + 1)?.second == SendMessageUtil.getSendCct(6500, false).toInt()
        }
    }

    /** The screen of [cls] that [from] started for a result (the queue also holds screens started for results before). */
    private fun startedForResult(from: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        loopUntil(cls.simpleName) { shadowOf(from).nextStartedActivityForResult?.intent?.takeIf { it.component?.className == cls.name }?.also { intent = it } != null }
        return intent!!
    }

    /** A strategy gets a condition group (its screen opens, OR chosen there) and an e-mail output; the cloud keeps both. */
    @Test
    fun automationStrategyGetsAConditionGroupAndAnOutput() {
        signedIn()
        val gateway2 = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2)
        val list = open(Robolectric.buildActivity(Gateway2AutomationListActivity::class.java,
            Intent(app, Gateway2AutomationListActivity::class.java).putExtra("SigNode", gateway2)))
        loopUntil("the empty list") { list.mAdapter != null }
        list.viewBinding.tvGateway2AutomationAdd.performClick()
        var started: Intent? = null
        loopUntil("the strategy's screen") { shadowOf(list).nextStartedActivity?.also { started = it } != null }
        val detail = open(Robolectric.buildActivity(AutomationStrategyDetailActivity::class.java, started))
        loopUntil("the strategy") { detail.mTaskBean != null }

        detail.viewBinding.ivAutomationStrategyGroupAdd.performClick()
        val group = open(Robolectric.buildActivity(AutomationStrategyGroupDetailActivity::class.java,
            startedForResult(detail, AutomationStrategyGroupDetailActivity::class.java)))
        assertEquals(detail.mTaskBean!!.id, group.mGroup!!.taskId)
        // any of its conditions (OR)
        ArrayList<View>().also { group.viewBinding.btsllAutomationStrategyGroupLogic.findViewsWithText(it, app.getString(R.string.HY_LogicalSubOr),
            View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        loopUntil("the group's logic") { group.mGroup!!.logic == 2 }

        detail.viewBinding.ivAutomationStrategyOutputAdd.performClick()
        val output = open(Robolectric.buildActivity(AutomationStrategyOutputDetailActivity::class.java,
            startedForResult(detail, AutomationStrategyOutputDetailActivity::class.java)))
        // "E-mail" from the output type list sets the type so
        output.outputBean!!.type = 1
        output.refreshUi()
        output.viewBinding.etAutomationOutputEmail.setText("ann@example.com")
        output.viewBinding.tvAutomationOutputSave.performClick()
        loopUntil("the output to be saved") { output.isFinishing }

        val task = HttpCall.service.getGateway2AutomationTaskDetail(HttpConfig.getBaseParamSign(mapOf("nid" to nid,
            "taskId" to detail.mTaskBean!!.id))).blockingFirst().data
        assertEquals(listOf(group.mGroup!!.id to 2), task.groups.map { it.id to it.logic })
        assertEquals(listOf(1 to "ann@example.com"), task.outputs.map { it.type to it.email })
    }

    /** Leaving the simulated gateway's screen tells the cloud it stopped; the screen names the gateway by its guid. */
    @Test
    fun simulatedGatewayStopsWhenItsScreenCloses() {
        signedIn()
        // another gateway first, so that the simulated one's guid is not the user's uid
        HttpCall.service.gatewayStart(HttpConfig.getBaseParamSign(mapOf("mac" to "AABBCCDDEE99"))).blockingFirst()
        val controller = Robolectric.buildActivity(SimulationGatewayActivity::class.java)
        val simulation = controller.setup().get()
        simulation.viewBinding.tvSimulationGatewayStart.performClick()
        loopUntil("the simulated gateway to start") { AppGlobalData.isSimulationGatewaySuccess && MqttAndroidManager.isSubscribed() }
        val status = { HttpCall.service.gatewayList(HttpConfig.getBaseParamSign(mapOf("nid" to nid))).blockingFirst().data.gatewayDevices
            .single { it.mac == AppGlobalData.getSimulationMac() }.status }
        loopUntil("the cloud to show it online") { status() == 2 }
        controller.pause().stop().destroy()
        loopUntil("the cloud to show it stopped") { status() == 4 }
    }
}
