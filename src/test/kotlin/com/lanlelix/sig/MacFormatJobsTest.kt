/*
 * Drives whole app screens under Robolectric against simulated Bluetooth, cloud, broker and
 * gateway endpoints to check jobs that find a device by its MAC, which is stored without colons
 * but advertised with them. Each test builds a stored network with `network()`, opens screens
 * through `Robolectric.buildActivity`, then alternates between feeding radio events (adverts, GATT
 * services, Wi-Fi broadcasts) and polling the UI until a condition holds. Screens, stubs and Rx
 * scheduler hooks are shared through fields so that `tearDown` can close them in reverse order.
 * `nid` must be set before `network()` runs, because the JSON embeds it.
 */
package com.lanlelix.sig

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.galrabex.novel.net.HttpCall
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.setting.gateway.AddGateSettingActivity
import com.lanlelix.sig.setting.gateway.setting.GatewayMoreSettingActivity
import com.lanlelix.sig.setting.gateway.wifi.GatewayChangeWifiActivity
import com.lanlelix.sig.setting.gateway.wifi.SelectWifiActivity
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.lanlelix.stubs.cloud.CloudServer
import com.lanlelix.stubs.gateway.GatewayBroker
import com.lanlelix.stubs.gateway.GatewayDevice
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.UUID
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigUser
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Jobs that find a device by its MAC (issue 22): the cloud and the database keep a MAC as "AABBCCDDEE02", the scanner
 * and the adverts as "AA:BB:CC:DD:EE:02".
 */
@RunWith(RobolectricTestRunner::class)
class MacFormatJobsTest {
    /**
     * A getter, so each use asks Robolectric for the current application instead of caching one
     * from before the test runner sets it up.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Used as both the light's `roomId` and the Hall publisher's `publishAddress` in `network()`,
     * which ties the light to that room.
     */
    private val room = 0xC001
    /**
     * Starts at 7501, but `gatewayWifiIsChanged` overwrites it with the id `annWithOffice` returns
     * before calling `network()`; JUnit builds a new instance per test, so other tests see 7501
     * again.
     */
    private var nid = 7501

    /** The screens of a test; each is closed after it, so that none of them answers the next test's events. */
    private val screens = mutableListOf<ActivityController<*>>()
    /**
     * The three stubs are held so `tearDown` can shut them down; they stay null in tests that
     * never start them, and the `?.` calls then skip them.
     */
    private var broker: GatewayBroker? = null
    private var server: CloudServer? = null
    private var gateway: GatewayDevice? = null

    @Before
    fun setUp() {
        // Wiping the database, preferences and global user and network first keeps one test's
        // stored state out of the next.
        MeshNetworkDb.getDatabase().clearAllTables()
        SPUtils.getInstance().clear(true)
        AppGlobalData.setSigUser(null)
        AppGlobalData.setCurrentSigNetwork(null)
        radiosOnWithWifi()
    }

    @After
    fun tearDown() {
        // Screens close newest first; `runCatching` keeps a screen that fails to pause, stop or
        // destroy from leaving the rest open.
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Disconnects only when a subscription exists, so tests that never reached the broker skip
        // it.
        if (MqttAndroidManager.isSubscribed()) MqttAndroidManager.disconnect {}
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
        // Idling lets callbacks posted by the disconnects above run while the stubs still exist;
        // after that the gateway, cloud and broker stop in the reverse order of their start.
        shadowOf(Looper.getMainLooper()).idle()
        gateway?.powerOff()
        server?.stop()
        broker?.stop()
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
        // Undoes the computation scheduler swapped in by `bridgeNodeConnects`, which would
        // otherwise freeze timers in later tests.
        RxJavaPlugins.reset()
    }

    /**
     * The `!!` fails the test at once if the Bluetooth service is missing.
     */
    private fun adapter() = app.getSystemService(BluetoothManager::class.java)!!.adapter

    /**
     * The GATT served in the previous round of the Wi-Fi list loop is passed back to
     * `serveGatewayGatt`, so the value carries over between rounds.
     */
    private var servedGateway: BluetoothGatt? = null

    /** Clicks the row with this text in the menu dialog on top. */
    private fun menu(text: Int) {
        // `single` below throws if no row or more than one row has the text, so a changed menu
        // fails here instead of clicking the wrong row.
        val rows = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.ll_items_ios_dialog_content)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<TextView>()
            .single { it.text == app.getString(text) }.performClick()
        // Idling runs whatever the click posted, such as the dialog closing or the next screen
        // starting.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The network on the phone: node 2 (MAC AABBCCDDEE02) with a light, in room Hall. */
    private fun network() {
        // The JSON is parsed into `NetInfo` and kept by `storeNetwork`, and its result becomes the
        // current network; node unicast 2 carries light element 3, whose `mainUnicast` points back
        // to 2.
        AppGlobalData.setCurrentSigNetwork(storeNetwork(GsonUtils.fromJson("""{
            "appKey":"00112233445566778899AABBCCDDEEFF","pid":1,"image":"","ivIndex":0,"ivUpdateFlag":0,"name":"Office",
            "netKey":"FFEEDDCCBBAA99887766554433221100","netKeyIndex":0,"nid":$nid,"originUnicast":1,"sequenceNumber":100,
            "userIndex":0,"userType":1,"createTime":0,"isHidden":0,"remark":"","presetIdentifyEnable":0,
            "presetMotionSensorType":0,"presetPushType":0,
            "permission":{"addDeviceEnable":1,"groupEnable":1,"manageDeviceEnable":1,"roomEnable":1,"scenesEnable":1,"schedulingEnable":1},
            "nodeResults":[{"companyId":"1","productVersion":"42","deviceType":"1","manufacturer":"1",
                "deviceKey":"0102030405060708090A0B0C0D0E0F10","unicast":2,"roomId":$room,"name":"Driver","image":"",
                "macAddress":"AABBCCDDEE02","nid":$nid,"elementCount":1,"hardwareVersion":1,"subareaJson":"","d4iBanks":[],
                "luxSensorElements":[],"emergencyElements":[],"bpElements":[],"enOceans":[],"enOceanLuxes":[],"pushElements":[],
                "motionSensorElements":[],
                "lightElements":[{"deviceKey":"","unicast":3,"mainUnicast":2,"roomId":$room,"customRoomId":0,"nid":$nid,
                    "name":"Lamp","image":"","simpleJson":"","motionSensorParam":"","hasCCT":0,"hasRGB":0,"rgbType":0,
                    "lightness":60,"cct":4000,"onOff":1,"maxLightness":100,"minLightness":1,"maxCCT":8000,"minCCT":2000}]}],
            "publisherResults":[{"id":1,"publishAddress":$room,"publishType":1,"image":"","imageType":0,"name":"Hall",
                "nid":$nid,"subscriptions":[],"controlZones":[],"controlByZones":[],"corridorSetting":"","date":""}],
            "sceneResults":[],"rhythmResults":[],"scheduleResults":[]
        }""", NetInfo::class.java)))
    }

    /** The node's advert: mesh proxy service (network id), the maker's data of company 1, type 1, the MAC backwards. */
    private fun nodeAdvert(mac: String): ScanResult {
        // The MAC goes in with its byte order reversed: "AABBCCDDEE02" becomes "02EEDDCCBBAA".
        val payload = "0100" + "01" + "2A00" + "00" + mac.chunked(2).reversed().joinToString("")
        val hex = "020106" + "0303" + "2818" + "0C16" + "2818" + "00" + "0102030405060708" + "0FFF" + "0100" + payload
        // The advertised device gets the colon form, so "AABBCCDDEE02" becomes
        // "AA:BB:CC:DD:EE:02", with RSSI -50 and the current time as the timestamp.
        return ScanResult(adapter().getRemoteDevice(mac.chunked(2).joinToString(":")),
            ScanRecord.parseFromBytes(ConvertUtils.hexString2Bytes(hex)), -50, System.nanoTime())
    }

    /** The node's end of the proxy link the app opens to [address]: its mesh proxy service. */
    private fun serveProxy(address: String, served: MutableSet<BluetoothGatt>) {
        // Returns quietly until the app has opened a GATT to this address, so the function can run
        // on every polling round.
        val gatt = shadowOf(adapter().getRemoteDevice(address)).bluetoothGatts.lastOrNull() ?: return
        // The `served` set makes sure each GATT gets its service and connection callback only
        // once, even though this runs repeatedly.
        if (!served.add(gatt)) return
        val service = BluetoothGattService(BleGattManager.MESH_PROXY_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(BluetoothGattCharacteristic(BleGattManager.MESH_PROXY_DATA_IN,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        service.addCharacteristic(BluetoothGattCharacteristic(BleGattManager.MESH_PROXY_DATA_OUT,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ).apply {
            // 0x2902 is the standard client characteristic configuration descriptor; the app
            // writes it to turn on notifications from the data-out characteristic.
            addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE))
        })
        // The service is added before the connection is reported, so a discovery started by the
        // connection callback already finds it.
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).notifyConnection(address)
    }

    @Test
    fun bridgeNodeConnects() {
        val timers = TestScheduler()
        // With a `TestScheduler`, computation timers such as scan timeouts move only when the loop
        // below advances them, 100 ms per round.
        RxJavaPlugins.setComputationSchedulerHandler { timers }
        // The inserted signed-in user lets `MainActivity` open without sending the app to a login
        // screen.
        MeshNetworkDb.getDatabase().sigUserDao().insert(SigUser("ann@example.com", "Ann", "secret", "tok", 7, 3)).blockingGet()
        network()
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screens += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_device
        shadowOf(Looper.getMainLooper()).idle()

        // Device tab → the node's menu → Bridge this device
        val list = main.mDeviceFragment!!.viewBinding.rvMainDevice
        // `indexOfFirst` gives -1 when no node is named "Driver", and the `!!` on the view holder
        // then fails the test.
        val row = main.mDeviceFragment!!.deviceAdapter!!.data.indexOfFirst { it is ExpandSigNodeChildN && it.sigNode.name == "Driver" }
        // Measuring and laying the list out at a fixed 1080×1920 creates its view holders; without
        // this, `findViewHolderForAdapterPosition` returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.iv_scan_dev_more)!!.performClick()
        menu(R.string.HY_BridgeThisDevice)
        // The menu choice sets `bridgeDeviceEvent`; the loop below waits for it to go back to
        // null, which happens once the link is made.
        assertEquals(true, main.bridgeDeviceEvent != null)

        // the node advertises while the app's scan runs; the app links to it
        val served = mutableSetOf<BluetoothGatt>()
        // Each round advances the timers, hands the advert to every scan callback registered at
        // that moment, and serves the proxy service once a GATT exists.
        loopUntil("the link to the node", step = {
            timers.advanceTimeBy(100, TimeUnit.MILLISECONDS)
            val callbacks: Set<ScanCallback> = BleScannerManager.mBLEScanner?.let { shadowOf(it).scanCallbacks } ?: emptySet()
            callbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, nodeAdvert("AABBCCDDEE02")) }
            serveProxy("AA:BB:CC:DD:EE:02", served)
        }) { main.bridgeDeviceEvent == null }
        // The toast text is read from its message view, because `ShadowToast` holds the `Toast`
        // and not the string.
        assertEquals(app.getString(R.string.HY_Connected), ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        assertEquals(true, BleGattManager.isConnectedDevice())
    }

    @Test
    fun gatewayWifiIsChanged() {
        // The MAC in the form kept by the cloud and the database, without colons.
        val mac = "AABBCCDDEE10"
        val broker = GatewayBroker(0).start().also { broker = it }
        val server = freshPhoneOnCloud(broker).also { server = it }
        // a signed-in account whose network has the gateway bound (type 1, a version that changes its Wi-Fi)
        nid = annWithOffice()
        network()
        val device = GatewayDevice("http://localhost:${server.port}/", mac).start().also { gateway = it }
        // Binding through the cloud with the minimum version that allows a Wi-Fi change makes the
        // gateway eligible for this flow; `blockingFirst` waits for the cloud's reply.
        HttpCall.service.gatewayBindNetwork(HttpConfig.getBaseParamSign(mapOf("guid" to device.guid, "gnid" to nid, "nid" to nid,
            "companyId" to 1, "gatewayType" to 1, "gatewayVersion" to KMinVersion.KMinVersionGatewayChangeWifi, "gatewayName" to "Hall gateway",
            "time" to System.currentTimeMillis() / 1000, "timeZoneNum" to 1, "timeZoneStr" to "Europe/Paris"))).blockingFirst()
        // The gateway stub learns its network only from the broker or cloud after binding, so the
        // test waits for its `nid` to match.
        loopUntil("the gateway's login") { device.nid == nid }

        // Settings → gateways → the gateway's menu → More setting → its status row
        val list = Robolectric.buildActivity(AddGateSettingActivity::class.java).also { screens += it }.setup().get()
        loopUntil("the gateway list") { list.gatewayDevices?.size == 1 }
        list.viewBinding.rvAddGatewaySetting.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        menu(R.string.HY_MoreSetting)
        // The menu starts the next screen for a result, so its intent comes from
        // `nextStartedActivityForResult`.
        val more = Robolectric.buildActivity(GatewayMoreSettingActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
            .also { screens += it }.setup().get()
        more.viewBinding.itllGatewayMoreSettingStatus.performClick()
        val change = Robolectric.buildActivity(GatewayChangeWifiActivity::class.java, shadowOf(more).nextStartedActivity)
            .also { screens += it }.setup().get()

        // the gateway advertises; the screen finds it by its MAC and goes on to the Wi-Fi list
        var select: Intent? = null
        loopUntil("the gateway to be found", step = { advertise(adapter(), gatewayAdvert(adapter(), mac)) }) {
            // `generateSequence` drains started intents until `nextStartedActivity` returns null,
            // which skips any screen started before the Wi-Fi list.
            generateSequence { shadowOf(change).nextStartedActivity }.firstOrNull { it.component?.className == SelectWifiActivity::class.java.name }
                ?.also { select = it } != null
        }
        // This extra tells the Wi-Fi list it is changing an existing gateway's Wi-Fi, not setting
        // up a new one.
        assertEquals(true, select!!.getBooleanExtra("isChangeWifi", false))
        val wifi = Robolectric.buildActivity(SelectWifiActivity::class.java, select).also { screens += it }.setup().get()
        // Each round serves the gateway's GATT and broadcasts a finished Wi-Fi scan; the list
        // needs more than one row before the test picks one.
        loopUntil("the Wi-Fi list", step = { servedGateway = serveGatewayGatt(device, servedGateway) }) {
            app.sendBroadcast(Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            (wifi.viewBinding.rvSelectWifi.adapter?.itemCount ?: 0) > 1
        }
        // Picking the first network opens the password dialog filled in below.
        wifi.viewBinding.rvSelectWifi.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_add_other_wifi_psd)!!.setText("wifi-secret")
        dialog.findViewById<View>(R.id.tv_add_other_wifi_ok)!!.performClick()
        // The flow is done only when the result dialog shows the success text.
        loopUntil("the gateway to take the new Wi-Fi") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_ok_cancel_tip)?.text?.toString() == app.getString(R.string.HY_Success)
        }
        // The gateway stub records the SSID it was told to join, so the change is checked on the
        // device side as well as in the UI.
        assertEquals("Office-WiFi", device.ssid)
    }
}
