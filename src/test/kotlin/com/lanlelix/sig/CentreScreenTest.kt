/*
 * Drives the app's centre-screen and Gateway2 setting screens under Robolectric against a
 * CloudServer, a GatewayBroker and GatewayDevice instances, then reopens each screen to check that
 * what was set is read back. setUp starts the broker and a cloud built with it, and collects every
 * BaseReceiveMessage posted on RxBus into received; tearDown undoes all of it. Every test starts
 * with signedIn, which stores a network whose one node sits at unicast 2 and makes it current. The
 * helpers open activities the way the app's own rows and menus do, and loopUntil waits for the
 * app's background work to answer. The helpers read nid, so they only work after signedIn.
 */
package com.lanlelix.sig

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.contrarywind.view.WheelView
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.RxBus
import com.lanlelix.sig.bean.http.CentreScreenItemBean
import com.lanlelix.sig.bean.http.Gateway2OtaInfo
import com.lanlelix.sig.bean.http.Gateway2OtaInfoResponse
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetIPAddressReceive
import com.lanlelix.sig.setting.centre.CentreScreenListActivity
import com.lanlelix.sig.setting.gateway.AddGateSettingActivity
import com.lanlelix.sig.setting.gateway.CentreScreenBindLuxActivity
import com.lanlelix.sig.device.simpleenlux.SimpleSelectEnOceanLuxFragment
import androidx.recyclerview.widget.RecyclerView
import com.lanlelix.sig.setting.gateway.GatewayListAdapter
import com.lanlelix.sig.setting.gateway.bms.BMSGateway2Activity
import com.lanlelix.sig.setting.gateway.gateway2.Gateway2TcpActivity
import com.lanlelix.sig.setting.gateway.gateway2.Gateway2WifiActivity
import com.lanlelix.sig.setting.gateway.setting.Gateway2OtaInfoObserver
import com.lanlelix.sig.setting.gateway.setting.GatewayMoreSettingActivity
import com.lanlelix.sig.setting.gateway.setting.btnsetting.CentreScreenBtnSettingActivity
import com.lanlelix.sig.setting.gateway.setting.homeicon.CentreScreenHomeIconActivity
import com.jaredrummler.materialspinner.MaterialSpinner
import com.lanlelix.sig.setting.language.LanguageActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.YellowClearEditTextLL
import com.lanlelix.stubs.cloud.CloudServer
import com.lanlelix.stubs.gateway.GatewayBroker
import com.lanlelix.stubs.gateway.GatewayDevice
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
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
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Centre-screen and Gateway2 settings (issue 12), against the cloud stand-in, the MQTT broker, the gateway stand-in and the
 * mesh stand-in: a setting made on a screen is kept where it goes and shows again when the screen is opened again.
 */
@RunWith(RobolectricTestRunner::class)
class CentreScreenTest {
    /**
     * The centre screen's MAC: given to the GatewayDevice in the first test and used as the key of
     * the cloud's page list in the last.
     */
    private val mac = "AABBCCDDEE10"
    /**
     * Address of the one EnOcean lux entry in netInfo's node; the lux steps expect sensorAddress
     * to be its decimal string and the selected sensor's macAddress to equal it.
     */
    private val enOceanLux = 0x0415_0000_5678L
    /**
     * A getter, so each use reads the application Robolectric made for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var broker: GatewayBroker
    private lateinit var server: CloudServer
    /**
     * Only the first test starts a device, so this stays null elsewhere and tearDown powers it off
     * only when set.
     */
    private var device: GatewayDevice? = null
    /**
     * Assigned by signedIn; netInfo interpolates it into the JSON, so it must be set before
     * netInfo runs.
     */
    private var nid = 0
    /**
     * A copy-on-write list lets the RxBus subscriber add while a loopUntil condition iterates it,
     * without a ConcurrentModificationException.
     */
    private val received = CopyOnWriteArrayList<BaseReceiveMessage>()
    /**
     * Kept so tearDown can dispose it; otherwise the subscription would keep filling this test's
     * list after it ends.
     */
    private var receiving: Disposable? = null

    @Before
    fun setUp() {
        // Started before the cloud because freshPhoneOnCloud takes the broker as its argument.
        broker = GatewayBroker(0).start()
        server = freshPhoneOnCloud(broker)
        // Subscribed before any screen opens, so no reply a screen triggers is missed.
        receiving = RxBus.toObservable(BaseReceiveMessage::class.java).subscribe { received += it }
    }

    @After
    fun tearDown() {
        // Disposed first, so nothing lands in received while the links shut down.
        receiving?.dispose()
        var closed = false
        // The callback flips closed, which the wait below polls.
        MqttAndroidManager.disconnect { closed = true }
        // runCatching keeps a link that never opened, or never reports closing, from failing
        // teardown and skipping the steps after it.
        runCatching { loopUntil("the app's MQTT link to close") { closed } }
        BleGattManager.disconnect {}
        // Runs the callbacks the disconnects posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        device?.powerOff()
        // The isInitialized checks let teardown finish even when setUp failed before assigning
        // these fields.
        if (::server.isInitialized) server.stop()
        if (::broker.isInitialized) broker.stop()
        // Cleared so the next test does not start with this test's network or user.
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
    }

    /** A signed-in account with a network in the cloud and on the phone (node 2, its controller, a Gateway2). */
    private fun signedIn() {
        // Must come before netInfo, which reads nid.
        nid = annWithOffice()
        // storeNetwork's result becomes the current network that all screens below read.
        AppGlobalData.setCurrentSigNetwork(storeNetwork(netInfo()))
    }

    /**
     * Parsed with GsonUtils into a NetInfo holding one node at unicast 2 whose macAddress matches
     * the one the Gateway2 test binds and connects to, with one lux entry at enOceanLux.
     */
    private fun netInfo(): NetInfo = GsonUtils.fromJson("""{
        "appKey":"00112233445566778899AABBCCDDEEFF","pid":1,"image":"","ivIndex":0,"ivUpdateFlag":0,"name":"Office",
        "netKey":"FFEEDDCCBBAA99887766554433221100","netKeyIndex":0,"nid":$nid,"originUnicast":1,"sequenceNumber":100,
        "userIndex":0,"userType":2,"createTime":0,"isHidden":0,"remark":"","presetIdentifyEnable":0,
        "presetMotionSensorType":0,"presetPushType":0,
        "permission":{"addDeviceEnable":1,"groupEnable":1,"manageDeviceEnable":1,"roomEnable":1,"scenesEnable":1,"schedulingEnable":1},
        "nodeResults":[{"companyId":"1","productVersion":"1","deviceType":"1","manufacturer":"1",
            "deviceKey":"0102030405060708090A0B0C0D0E0F10","unicast":2,"roomId":49153,"name":"Controller","image":"",
            "macAddress":"AABBCCDDEE02","nid":$nid,"elementCount":1,"hardwareVersion":1,"subareaJson":"","d4iBanks":[],
            "luxSensorElements":[],"emergencyElements":[],"bpElements":[],"enOceans":[],"pushElements":[],
            "enOceanLuxes":[{"macAddress":$enOceanLux,"nodeUnicast":2,"nid":$nid,"name":"Daylight","active":1,"publishAddress":0,
                "privateKey":"00112233445566778899AABBCCDDEEFF","sendInterval":60,"ledInterval":0}],
            "motionSensorElements":[],"lightElements":[]}],
        "publisherResults":[],"sceneResults":[],"rhythmResults":[],"scheduleResults":[]
    }""", NetInfo::class.java)

    /** The gateway list's "more settings" for its only gateway. */
    private fun moreSettings(): GatewayMoreSettingActivity {
        // Built directly, without a click, since the list screen needs no extras.
        val list = Robolectric.buildActivity(AddGateSettingActivity::class.java).setup().get()
        // Waits for exactly one gateway, so row 0 below is the bound one.
        loopUntil("the gateway list") { list.gatewayDevices?.size == 1 }
        // Clicking the row opens the menu dialog that menu then searches.
        list.viewBinding.rvAddGatewaySetting.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        menu(app.getString(R.string.HY_MoreSetting))
        // The list starts this screen for a result, so its intent is read from
        // nextStartedActivityForResult.
        val more = Robolectric.buildActivity(GatewayMoreSettingActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
            .setup().get()
        // Both conditions must hold: settings loaded and isFristStart false, so the rows show
        // loaded values before assertions read them.
        loopUntil("the gateway's settings") { more.gatewaySettings != null && !more.isFristStart }
        return more
    }

    /** Clicks the row with this text in the menu dialog on top. */
    private fun menu(text: String) {
        // single throws when no row, or more than one, carries the text, so menu texts must be
        // unique.
        val rows = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.ll_items_ios_dialog_content)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }.filterIsInstance<TextView>().single { it.text == text }.performClick()
        // Lets the work the click posted run before the caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first, parent before children; callers rely on this order, e.g. wheels[1] and
     * wheels[2] are the second and third WheelView found.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The button screen as the more-settings screen opens it. */
    private fun buttonScreen(more: GatewayMoreSettingActivity) = Robolectric.buildActivity(CentreScreenBtnSettingActivity::class.java,
        Intent(app, CentreScreenBtnSettingActivity::class.java).putExtra("gatewayDeviceB", more.gatewayDeviceB!!)).setup().get()

    /** The home-icon screen as the more-settings screen's row opens it, with the tags the cloud keeps. */
    private fun homeIcons(more: GatewayMoreSettingActivity): CentreScreenHomeIconActivity {
        more.viewBinding.itllGatewayMoreSettingCentreHomeIcon.performClick()
        val tags = Robolectric.buildActivity(CentreScreenHomeIconActivity::class.java, shadowOf(more).nextStartedActivity).setup().get()
        // The adapter is null until the tags have loaded.
        loopUntil("the tags") { tags.centreScreenHIAdapter != null }
        return tags
    }

    /** The lux-sensor screen as the more-settings screen's row opens it (for a result). */
    private fun luxScreen(more: GatewayMoreSettingActivity): Pair<CentreScreenBindLuxActivity, Intent> {
        more.viewBinding.itllGatewayMoreSettingCentreHome.performClick()
        // Returned with the screen so the test can later deliver the result against this same
        // intent.
        val intent = shadowOf(more).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(CentreScreenBindLuxActivity::class.java, intent).setup().get() to intent
    }

    /** Opens the spinner and taps the item with this text. */
    private fun pick(spinner: MaterialSpinner, text: Int) {
        // Expanding fills listView, which is searched next.
        spinner.expand()
        val list = spinner.listView
        // Matches the adapter item's toString to the string resource; single requires exactly one
        // match.
        val position = (0 until list.adapter.count).single { list.adapter.getItem(it).toString() == app.getString(text) }
        // A null view is passed; the listener gets the position and id.
        list.performItemClick(null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun centreScreenSettingsReachTheScreenAndShowOnReopening() {
        signedIn()
        // The device is told the cloud's URL with this run's port and the MAC above.
        val screen = GatewayDevice("http://localhost:${server.port}/", mac, gatewayType = 5).start().also { device = it }
        // Binds the device to the network through the cloud API directly, with no screen involved.
        HttpCall.service.gatewayBindNetwork(HttpConfig.getBaseParamSign(mapOf("guid" to screen.guid, "gnid" to nid,
            "nid" to nid, "companyId" to 1, "gatewayType" to 5, "gatewayVersion" to 37, "gatewayName" to "Hall screen",
            "time" to System.currentTimeMillis() / 1000, "timeZoneNum" to 1, "timeZoneStr" to "Europe/Paris"))).blockingFirst()
        // The device reports the network it logged into; the screens below need it logged in.
        loopUntil("the screen's login") { screen.nid == nid }
        val more = moreSettings()
        // The saver-time row must show for this gateway type before it is clicked.
        assertEquals(View.VISIBLE, more.viewBinding.itllGatewayMoreSettingCentreSaverTime.visibility)

        // the update check answers with the version the gateway runs: nothing newer, and the screen says so
        Gateway2OtaInfoObserver(more).onNext(Gateway2OtaInfoResponse("success", Gateway2OtaInfo(more.versionCode, "")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.HY_GatewayHasNewVersion),
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString())

        // screen-saver time: 5 min 30 s on the picker's wheels
        more.viewBinding.itllGatewayMoreSettingCentreSaverTime.performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        val wheels = views(picker).filterIsInstance<WheelView>()
        // Wheel 1 at 5 and wheel 2 at 30, with wheel 0 left alone, give the row text "00:05:30"
        // checked below.
        wheels[1].currentItem = 5
        wheels[2].currentItem = 30
        views(picker).filterIsInstance<TextView>().single { it.text == app.getString(R.string.HY_Done) }.performClick()
        // Needs both: the device received 16 and the row shows the new time.
        loopUntil("the screen-saver time at the screen and on the row") {
            16 in screen.received && more.viewBinding.itllGatewayMoreSettingCentreSaverTime.contentText == "00:05:30"
        }

        // language: one the cloud doesn't start with
        val language = LanguageActivity.languageList.first { it.settingCode != 0 }
        more.viewBinding.itllGatewayMoreSettingCentreLanguage.performClick()
        menu(language.showName)
        loopUntil("the language at the screen and on the row") {
            17 in screen.received && more.viewBinding.itllGatewayMoreSettingCentreLanguage.contentText == language.showName
        }

        // the right-hand buttons: the top one to CCT at the slowest step
        val buttons = buttonScreen(more)
        pick(buttons.viewBinding.tsllCentreScreenBtnTopType.getSpinner(), R.string.HY_CCT)
        pick(buttons.viewBinding.tspllCentreScreenBtnTopCctSpeed.getSpinner(), R.string.HY_CenterControlSpeed1)
        buttons.viewBinding.tvCentreScreenBtnSave.performClick()
        // The screen finishes once the device has received 19, so both are awaited together.
        loopUntil("the button setting at the screen") { 19 in screen.received && buttons.isFinishing }

        // the home screen's tags: the first one chosen, statistics by month
        val tags = homeIcons(more)
        // Clicking row 0 chooses it; the reopened screen reports choose as 1 for it.
        tags.viewBinding.rvCentreScreenHomeIcon.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        pick(tags.viewBinding.tslllCentreScreenHomeIconTime.getSpinner(), R.string.HY_CenterScreenStatisticMonth)
        tags.viewBinding.tvCentreScreenHomeIconSave.performClick()
        // Same pattern: 22 at the device and the screen finished.
        loopUntil("the tags at the screen") { 22 in screen.received && tags.isFinishing }

        // the lux sensor the screen follows (the row older screens show): picked there, kept by the cloud
        val (lux, luxIntent) = luxScreen(more)
        // The screen holds exactly one such fragment; its list's first row is the lux entry from
        // netInfo.
        lux.supportFragmentManager.fragments.filterIsInstance<SimpleSelectEnOceanLuxFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.rv_activity)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        lux.viewBinding.tvFragmentNextNext.performClick()
        loopUntil("the sensor to be bound") { lux.isFinishing }
        // Robolectric does not pass results between separately built activities, so the test hands
        // the result intent to the more-settings screen itself.
        shadowOf(more).receiveResult(luxIntent, Activity.RESULT_OK, shadowOf(lux).resultIntent)
        // Compared as the Long's decimal string, e.g. 0x5678 alone would read "22136".
        assertEquals("$enOceanLux", more.gatewayDeviceB!!.sensorAddress)

        // opened again, the screen shows what the cloud keeps
        val again = moreSettings()
        assertEquals("00:05:30", again.viewBinding.itllGatewayMoreSettingCentreSaverTime.contentText)
        assertEquals(language.showName, again.viewBinding.itllGatewayMoreSettingCentreLanguage.contentText)
        // The sensor picked earlier is preselected when the lux screen opens again.
        val selected = luxScreen(again).first.supportFragmentManager.fragments.filterIsInstance<SimpleSelectEnOceanLuxFragment>().single()
        assertEquals(enOceanLux, selected.getSelectSol()!!.macAddress)
        val tagsAgain = homeIcons(again)
        // The first tag's choose flag and the statistics spinner's selected index.
        assertEquals(listOf(1, 2), listOf(tagsAgain.centreScreenHIAdapter!!.data[0].choose,
            tagsAgain.viewBinding.tslllCentreScreenHomeIconTime.getSpinner().selectedIndex))
        val buttonsAgain = buttonScreen(again)
        // The top button's type index and its CCT speed index, as picked above.
        assertEquals(listOf(1, 2), listOf(buttonsAgain.viewBinding.tsllCentreScreenBtnTopType.getSpinner().selectedIndex,
            buttonsAgain.viewBinding.tspllCentreScreenBtnTopCctSpeed.getSpinner().selectedIndex))

        // the centre-screen list: a rename there is kept by the cloud, whose list the screen shows again
        val list = Robolectric.buildActivity(CentreScreenListActivity::class.java).setup().get()
        // A lambda, so each call reads the adapter current at that moment; it is null until the
        // list loads.
        val screens = { list.viewBinding.rvCentreScreenList.adapter as GatewayListAdapter? }
        loopUntil("the centre-screen list") { screens()?.data?.size == 1 }
        list.viewBinding.rvCentreScreenList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        menu(app.getString(R.string.HY_ChangeName))
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<YellowClearEditTextLL>(R.id.ycet_edit_text_tip)!!.setEtText("Stairs screen")
        rename.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
        // The list reloads from the cloud, so the single entry's name reflects what the cloud
        // kept.
        loopUntil("the new name") { screens()!!.data.single().name == "Stairs screen" }
    }

    /** Types into a field through its input dialog. */
    private fun type(field: TextContentTextLL, text: String) {
        // Clicking the field opens its input dialog, which is the latest dialog next.
        field.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<YellowClearEditTextLL>(R.id.ycet_edit_text_tip)!!.setEtText(text)
        dialog.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each call builds a fresh screen for node 2 of the current network.
     */
    private fun tcpScreen(): Gateway2TcpActivity {
        val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2)
        // Cleared so the wait below only counts a reply to this screen's own request.
        received.clear()
        val tcp = Robolectric.buildActivity(Gateway2TcpActivity::class.java,
            Intent(app, Gateway2TcpActivity::class.java).putExtra("sigNode", node).putExtra("jumpType", 2)).setup().get()
        // Waits for the reply and for the field it fills; either alone may come first.
        loopUntil("the Gateway2's wired address") {
            received.any { it is Gateway2BaseGetIPAddressReceive } && tcp.viewBinding.illGateway2TcpIp.getContentText().isNotEmpty()
        }
        return tcp
    }

    @Test
    fun gateway2AddressAndWifiAreSetOverTheMeshKeptAndReadBack() {
        signedIn()
        // Starts a gateway in the cloud under node 2's MAC and takes the guid it returns for
        // binding.
        val guid = HttpCall.service.gatewayStart(HttpConfig.getBaseParamSign(mapOf("mac" to "AABBCCDDEE02"))).blockingFirst().guid
        HttpCall.service.gatewayBindNetwork(HttpConfig.getBaseParamSign(mapOf("guid" to guid, "gnid" to nid, "nid" to nid,
            "gatewayType" to 3, "gatewayName" to "BMS"))).blockingFirst()
        // Connects to node 2 by its MAC in colon form; the settings below go over the mesh through
        // it.
        connectProxy("AA:BB:CC:DD:EE:02")

        // none set yet: automatic (DHCP), the switch off
        val tcp = tcpScreen()
        assertFalse(tcp.viewBinding.tsllGateway2TcpEnable.isChecked())
        // With nothing set, the screen shows this address and the switch off.
        assertEquals("0.0.0.0", tcp.viewBinding.illGateway2TcpIp.getContentText())

        // a fixed address: the switch on, the three fields typed, saved over the mesh; the cloud keeps what the screen shows
        val switch = tcp.viewBinding.tsllGateway2TcpEnable.findViewById<View>(R.id.sb_text_switch_button)!!
        // A down then an up event at the switch's centre, each recycled after dispatch.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, switch.width / 2f, switch.height / 2f, 0)
            switch.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
        type(tcp.viewBinding.illGateway2TcpIp, "192.168.2.20")
        type(tcp.viewBinding.itllGateway2TcpMask, "255.255.255.0")
        type(tcp.viewBinding.itllGateway2TcpRoute, "192.168.2.1")
        tcp.viewBinding.tvGateway2IpSave.performClick()
        // The save button is hidden once the Gateway2 answers.
        loopUntil("the Gateway2's answer") { tcp.viewBinding.tvGateway2IpSave.visibility == View.GONE }
        // Queried afresh on each call, so loopUntil sees the cloud's latest record.
        val detail = { HttpCall.service.getGateway2Detail(HttpConfig.getBaseParamSign(mapOf("nid" to nid,
            "gatewayMac" to "AABBCCDDEE02"))).blockingFirst().data }
        loopUntil("the cloud to keep the address") { detail().ip == "192.168.2.20" }
        // With a fixed address, the cloud records ipType 0 along with mask and route.
        assertEquals(listOf(0, "255.255.255.0", "192.168.2.1"), detail().let { listOf(it.ipType, it.mask, it.route) })

        // opened again, the Gateway2 reports the fixed address
        val again = tcpScreen()
        assertTrue(again.viewBinding.tsllGateway2TcpEnable.isChecked())
        assertEquals(listOf("192.168.2.20", "255.255.255.0", "192.168.2.1"), listOf(again.viewBinding.illGateway2TcpIp.getContentText(),
            again.viewBinding.itllGateway2TcpMask.getContentText(), again.viewBinding.itllGateway2TcpRoute.getContentText()))

        // Wi-Fi: the name and password go over the mesh; opened again, the screen shows the name the Gateway2 reports
        val wifiIntent = { Intent(app, Gateway2WifiActivity::class.java).putExtra("gatewayDeviceB", detail())
            .putExtra("sigNode", MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2)) }
        val wifi = Robolectric.buildActivity(Gateway2WifiActivity::class.java, wifiIntent()).setup().get()
        wifi.viewBinding.etWifiName.setText("Office-WiFi")
        wifi.viewBinding.etWifiPsd.setText("wifi-secret")
        wifi.viewBinding.tvGateway2Next.performClick()
        // The screen finishes only after the Gateway2 takes the Wi-Fi.
        loopUntil("the Gateway2 to take the Wi-Fi") { wifi.isFinishing }
        val wifiAgain = Robolectric.buildActivity(Gateway2WifiActivity::class.java, wifiIntent()).setup().get()
        loopUntil("the Gateway2's Wi-Fi name") { wifiAgain.viewBinding.tvGateway2SetupWifiName.text.toString() == "Office-WiFi" }

        // the BMS screen asks the Gateway2 for its Wi-Fi, then its wired link
        val bms = Robolectric.buildActivity(BMSGateway2Activity::class.java, Intent(app, BMSGateway2Activity::class.java)
            .putExtra("selectNode", MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2) as android.os.Parcelable)).setup().get()
        // The wired status is awaited; the Wi-Fi status is asserted only after it.
        loopUntil("the Gateway2's links") {
            bms.viewBinding.tvDeviceSettingNetConnectedStatus.text.toString() == app.getString(R.string.HY_GatewayNetWired)
        }
        assertEquals(app.getString(R.string.HY_Connected), bms.viewBinding.tvDeviceSettingWifiConnectedStatus.text.toString())
    }

    /** The centre screen's home shows the pages the cloud keeps for the network (here one with the all-on scene and the clock). */
    @Test
    fun centreScreenHomeListsThePagesTheCloudKeeps() {
        signedIn()
        // One 3×3 page at position 0: the all-lightness scene in cell 0 and a time item in cell 1.
        val page = mapOf("numberX" to 3, "numberY" to 3, "position" to 0, "items" to listOf(mapOf("contentId" to DbDataUtil.KAllLightness_SceneID,
            "contentJson" to "", "contentType" to CentreScreenItemBean.SCENE_CONTENT_TYPE, "itemPosition" to 0),
            mapOf("contentId" to 0, "contentJson" to "", "contentType" to CentreScreenItemBean.TIME_CONTENT_TYPE, "itemPosition" to 1)))
        // Stored straight into the cloud for this nid and mac, before the screen opens.
        HttpCall.service.setCentreScreenPagesList(HttpConfig.getBaseParamSign(mapOf("nid" to nid, "mac" to mac, "data" to listOf(page))))
            .blockingFirst()
        // the screen app (the gateway package on a centre-screen model) shows its home in place of the main screen's tabs
        val gatewayApp = AppGlobalData::class.java.getDeclaredField("gatewayApp").apply { isAccessible = true }
        // Together with gatewayApp set to true, this model makes MainActivity create
        // mCentreScreenFragment.
        ShadowBuild.setModel(AppGlobalData.MODE_ID_QUAD_COREA133c3)
        gatewayApp.set(AppGlobalData, true)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        try {
            // Fails at once if the fragment was not created.
            val home = controller.setup().get().mCentreScreenFragment!!
            loopUntil("the pages") { home.mPagesList.size == 1 }
            // Only scene items are compared, so the time item does not disturb the scene list.
            val scenes = home.mPagesList.single().items.filter { it.contentType == CentreScreenItemBean.SCENE_CONTENT_TYPE }
            assertEquals(listOf(DbDataUtil.KAllLightness_SceneID), scenes.map { it.contentId })
            // and the clock cell stays a clock
            assertEquals(1, home.mPagesList.single().items.count { it.contentType == CentreScreenItemBean.TIME_CONTENT_TYPE })
        } finally {
            // Runs even when an assertion fails, so the activity is closed and the global flags
            // set back for the next test.
            controller.pause().stop().destroy()
            gatewayApp.set(AppGlobalData, null)
            AppGlobalData.centreScreenSettings = null
        }
    }
}
