/*
 * Drives the app's settings tools end to end under Robolectric. Each test registers an account on
 * a local CloudServer, starts from the splash screen, and walks from screen to screen by opening
 * whatever activity the previous one started. It then checks the result both on screen and by
 * querying the cloud through the app's own HttpCall service. open and next record every
 * ActivityController in screens, so tearDown, and scanOnAnotherPhone part way through a test, can
 * close them in reverse order. Helpers build the mesh state the screens read (a room, nodes with
 * their elements), and loopUntil waits let background requests, uploads and BLE traffic finish
 * before each assertion.
 */
package com.lanlelix.sig

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanResult
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.galrabex.novel.net.HttpCall
import com.chad.library.adapter.base.BaseNodeAdapter
import com.lanlelix.sig.bean.ExpandConfigFileListChildN
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandTestMeshChildN
import com.lanlelix.sig.bean.SVSimpleJsonBean
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.simplelight.SimpleSelectLightActivity
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import com.lanlelix.sig.bean.http.LightProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.home.net.ScanQrShareNetActivity
import com.lanlelix.sig.protocol.DeviceJsonStrInfo
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.home.net.manager.SetNetProjectOwnerActivity
import com.lanlelix.sig.home.net.manager.ManagerNetActivity
import com.lanlelix.sig.home.net.manager.QrMakeOverActivity
import com.lanlelix.sig.setting.configfile.ConfigFileRoomListActivity
import com.lanlelix.sig.setting.configfile.ScanQrShareConfigFileActivity
import com.lanlelix.sig.setting.configfile.list.ConfigFileListActivity
import com.lanlelix.sig.setting.centre.ScanQrAddCentreScreenActivity
import com.lanlelix.sig.setting.centre.SelectRGSLItemActivity
import com.lanlelix.sig.setting.faq.HelpCenterActivity
import com.lanlelix.sig.setting.gateway.AddGateSettingActivity
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.camera.scan.AnalyzeResult
import com.lanlelix.sig.setting.iot.IoTDeviceDetailActivity
import com.lanlelix.sig.setting.iot.IoTManagerActivity
import com.lanlelix.sig.setting.iot.ScanIotQrCodeActivity
import com.lanlelix.sig.setting.iot.SelectorIoTZoneAddressActivity
import com.lanlelix.sig.setting.onekey.ElementSelectorFragment
import com.lanlelix.sig.setting.onekey.OneKeyModuleListActivity
import com.lanlelix.sig.setting.onekey.OneKeyProfileListActivity
import com.lanlelix.sig.setting.onekey.OneKeyProfileListAdapter
import com.lanlelix.sig.setting.onekey.emergency.OneKeyEmergencySettingActivity
import com.lanlelix.sig.setting.onekey.emergency.OneKeySelectEmergencyActivity
import com.lanlelix.sig.setting.onekey.light.OneKeyLightSettingActivity
import com.lanlelix.sig.setting.onekey.light.OneKeySelectLightActivity
import com.lanlelix.sig.setting.onekey.motion.OneKeyMotionSettingActivity
import com.lanlelix.sig.setting.onekey.motion.OneKeySelectMotionSensorActivity
import com.lanlelix.sig.setting.onekey.sv.OneKeySVDeviceListActivity
import com.lanlelix.sig.setting.onekey.sv.OneKeySVDeviceSelectorActivity
import com.lanlelix.sig.setting.onekey.sv.OneKeySVDeviceSettingActivity
import com.lanlelix.sig.setting.shelly.ShellyAddActivity
import com.lanlelix.sig.setting.shelly.ShellyCtrlObjectActivity
import com.lanlelix.sig.setting.shelly.ShellyDetailActivity
import com.lanlelix.sig.setting.shelly.ShellyListActivity
import com.lanlelix.sig.setting.shelly.ShellyNextActivity
import com.lanlelix.sig.setting.test.TestMeshConnectActivity
import com.lanlelix.sig.test.TestSceneClickCountFragment
import com.lanlelix.sig.test.TestToolsActivity
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.QrCodeUtils
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import com.lanlelix.sig.widget.YellowClearEditTextLL
import com.lanlelix.stubs.cloud.CloudServer
import com.lanlelix.stubs.shelly.ShellyDeviceServer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * One-key profiles, QR sharing, Shelly meters, IoT sensors, mesh diagnostics, test tools and help (issue 13), from the
 * app's start against the cloud replacement on localhost (and the Shelly replacement where a meter is set up).
 */
@RunWith(RobolectricTestRunner::class)
class ProfilesToolsTest {
    /**
     * Assigned in setUp; lateinit lets tearDown check isInitialized and skip stopping a server
     * that setUp never got to create. Tests also read its port and stop it early to go offline.
     */
    private lateinit var server: CloudServer
    /**
     * A getter rather than a stored value, so each use reads the application Robolectric built for
     * the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The room's address, given to every node added here and checked against the IoT sensor's
     * stored zone. 0xC001 (49153) lies in the mesh group-address range, which starts at 0xC000.
     */
    private val room = 0xC001

    /** The screens a phone opened; closed after it, so that none of them answers the next phone's or test's events. */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Closes the most recently opened screens first. runCatching stops one controller that is
     * already destroyed, or fails to close, from leaving the rest open.
     */
    private fun closeScreens() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Cleared so the next call, for example tearDown after scanOnAnotherPhone, does not walk
        // the same controllers again.
        screens.clear()
    }

    /**
     * Every test starts from a fresh cloud and these stored settings. The third argument to put
     * makes SPUtils commit synchronously, so the values are on disk before the first screen reads
     * them.
     */
    @Before
    fun setUp() {
        // This server is the one whose port the help-centre test checks and which the
        // offline-profile test stops.
        server = freshPhoneOnCloud()
        // the advanced version, as chosen after the first login
        SPUtils.getInstance().put(AppGlobalData.SP_SIMPLE_VERSION_NUM, 2, true)
        // the phone's built-in device catalogue is the one of the cloud's product edit time (0): it is not fetched again
        SPUtils.getInstance().put(AppGlobalData.SP_DEVICE_INFO_TIMESTAMP, 0, true)
        // the user has allowed what the screens ask for
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Screens are closed before BLE is shut down, so no open screen handles the scan stop or the
     * disconnect.
     */
    @After
    fun tearDown() {
        closeScreens()
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
        // Runs what the stop and disconnect posted to the main looper while this test's objects
        // still exist, so nothing runs late in the next test.
        shadowOf(Looper.getMainLooper()).idle()
        if (::server.isInitialized) server.stop()
        // AppGlobalData is process-wide, so the signed-in user and the current network would
        // otherwise carry over into the next test.
        AppGlobalData.setSigUser(null)
        AppGlobalData.setCurrentSigNetwork(null)
    }

    /**
     * Checks the intent targets cls before building, so a wrong screen fails here with the intent
     * printed, not later with a ClassCastException.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
        assertEquals(intent.toString(), cls.name, intent.component?.className)
        // setup() drives the activity through create, start, resume and visible. The controller is
        // recorded first, so closeScreens reaches it even if setup throws.
        return Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()
    }

    /** Opens the screen [from] started last, as the system would. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T = open(cls, shadowOf(from).nextStartedActivity)

    /**
     * Reads the message from the toast view's standard android.R.id.message TextView. If no toast
     * has been shown, or the toast has no view, the safe calls give null and the result is false.
     * Only the latest toast is compared.
     */
    private fun toastIs(id: Int) =
        ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == app.getString(id)

    /** An account on the cloud with one network of its own; the phone keeps it signed in, as after login. */
    private fun signIn(email: String, network: String): Int {
        // The returned account is not used. The in-memory user is cleared so that the splash
        // screen in startMain starts from the stored login rather than from a user already in
        // memory.
        registeredUser(email, email.substringBefore('@'), "secret1", kept = "secret1")
        AppGlobalData.setSigUser(null)
        // The value returned is used as the network's nid when a test talks to the cloud directly.
        return cloudNetwork(network)
    }

    /** SplashActivity with the stored user goes to the main screen, which loads the account's networks. */
    private fun startMain(): MainActivity {
        // screens a previous phone left started are not this start's
        while (shadowOf(app).nextStartedActivity != null) continue
        // Built through screens as well, so the splash is closed with the rest.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { screens += it }.setup().get()
        // Moves the main looper's clock 500 ms, so posts the splash screen delays by time can run
        // before the wait for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // peek rather than take, so next() below can still take the started intent and check its
        // target.
        loopUntil("splash to go on") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = next(splash, MainActivity::class.java)
        // isRefreshNetwork is also false before any refresh has begun. refreshNetworkTime > 0
        // rules that case out, so the wait ends only once a refresh has run to completion and
        // chosen a current network.
        loopUntil("the networks") { !main.isRefreshNetwork && main.refreshNetworkTime > 0 && AppGlobalData.getCurrentSigNetwork() != null }
        return main
    }

    /** Clicks a row of the Settings tab. */
    private fun setting(main: MainActivity, id: Int) {
        // Selecting the settings tab is what brings mSettingFragment's view up. The idle lets it
        // attach before the row is looked up by id.
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_setting
        shadowOf(Looper.getMainLooper()).idle()
        // The !! makes a row that is missing from this layout fail here rather than skip the
        // click.
        main.mSettingFragment!!.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The network's devices as provisioning leaves them, uploaded to the cloud: a DALI sensor controller (node 2: a light,
     * a motion and a lux sensor) in the room Hall.
     */
    private fun provisionDevices() {
        // The room goes into the local database with the same address as room, so nodes added to
        // room land in Hall.
        val nid = AppGlobalData.getCurrentSigNetwork()!!.nid
        // subscribe() starts the insert without waiting for it. The test relies on the upload wait
        // below instead of on this call.
        MeshNetworkDb.getSigPublisherDbTransfer().insert(SigPublisher(room, 1, "", 0, "Hall", nid, ArrayList())).subscribe()
        // Node 2 of type 1 is the controller whose light element the one-key tests pick and whose
        // MAC connectProxy is given.
        addNode(2, 1, "Controller")
        // the main screen's upload timer sends the queued rows
        loopUntil("the devices to reach the cloud") { MeshNetworkDb.getDatabase().httpUploadDao().selectCountByNid(nid) == 0 }
    }

    /** A node of the catalogue's [type] with its elements, added to the room as provisioning adds it. */
    private fun addNode(unicast: Int, type: Int, name: String) {
        // Every node gets company 1 and 0x30 in the place OtaTest's helper passes the firmware
        // version.
        val nid = AppGlobalData.getCurrentSigNetwork()!!.nid
        // "%032X" pads the unicast to 32 hex digits, so node 2 gives thirty zeros then 02. The
        // MAC's last byte is the unicast in hex, so node 20 ends in 14.
        val node = SigNode(1, 0x30, type, 0, "%032X".format(unicast), unicast, room, name, "", "AABBCCDDEE%02X".format(unicast), nid, 4,
            0, 0, 0, 0, 0, 1, 1, 1, 0L, 0L, 0L, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0L, 0L, 0, 0, 0, 0, 0, 0, 0, "")
        // initElement gives the node its elements from the catalogue entry for its type. Element
        // addresses then follow the node's unicast (20, 21, 22 for a three-element node), as the
        // quick-mode test relies on.
        node.initElement(node.deviceInfo, room)
        // Reloads the network row after the node is added, so screens opened afterwards read the
        // network as the database now holds it.
        AppGlobalData.setCurrentSigNetwork(MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nid))
    }

    /**
     * Screens never lay out a RecyclerView under test on their own, so this does it by hand.
     * measure(0, 0) passes UNSPECIFIED specs, and the 1080×4000 px layout binds as many rows as
     * fit.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // The children come back in layout order. For the short lists here, index i is adapter
        // position i, which lets callers mix rows() indices with adapter indices.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Types a name into a row's edit dialog and confirms it. */
    private fun rename(row: View, name: String) {
        // The click opens the edit dialog, and ShadowDialog.getLatestDialog() is that dialog
        // because nothing else is shown in between.
        row.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<YellowClearEditTextLL>(R.id.ycet_edit_text_tip)!!.setEtText(name)
        dialog.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
    }

    /** The network's profiles of one type as the cloud holds them. */
    private fun cloudProfiles(type: Int): List<ProfileInfo> = HttpCall.service.getProfiles(HttpConfig.getBaseParamSign(mutableMapOf(
        "uid" to AppGlobalData.getSigUser()!!.uid, "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid, "type" to type))).blockingFirst().data

    /**
     * Each call opens a new module list and profile list from Settings, so a test can reopen it
     * after the cloud or the cached data has changed.
     */
    private fun profileList(main: MainActivity, row: (OneKeyModuleListActivity) -> View): OneKeyProfileListActivity {
        setting(main, R.id.itll_more_one_key_setting)
        val modules = next(main, OneKeyModuleListActivity::class.java)
        row(modules).performClick()
        val list = next(modules, OneKeyProfileListActivity::class.java)
        // Waits only for an adapter to be attached. Callers wait for its rows separately, because
        // an attached adapter may still be empty.
        loopUntil("the profile list") { list.viewBinding.rvOneKeyProfileList.adapter != null }
        return list
    }

    @Test
    fun oneKeyLightProfileIsAddedCopiedUpdatedAndApplied() {
        signIn("ann@example.com", "Office")
        val main = startMain()
        provisionDevices()
        // A var, because the list is reopened from Settings after the light has been configured.
        var list = profileList(main) { it.viewBinding.itllOneKeyModuleLight }

        // a new profile, named and set to linear dimming, goes to the cloud and on to the light selection
        list.viewBinding.tvAddNewProfile.performClick()
        val add = next(list, OneKeyLightSettingActivity::class.java)
        rename(add.viewBinding.tctllOneKeyLightName, "Desk")
        // performItemClick at position 1 picks the spinner's second entry. The assertion on
        // isLinear below ties that entry to linear dimming.
        add.viewBinding.tsllOneKeyLightLine.getSpinner().let { spinner ->
            spinner.performClick()
            spinner.listView.performItemClick(null, 1, 1)
        }
        add.viewBinding.tvOneKeyLightNext.performClick()
        // A new screen being started is taken as the sign that the save request has finished. peek
        // leaves the intent for next() further down.
        loopUntil("the profile to be saved") { shadowOf(add).peekNextStartedActivity() != null }
        // Type 2 is the light-profile type in this cloud (3 is motion and 14 emergency in the next
        // test). single() fails if the save stored nothing or more than one profile.
        val saved = cloudProfiles(2).single()
        assertEquals("Desk", saved.name)
        // The profile body is kept in the cloud as a JSON string, so it is parsed back into
        // LightProfile to check the chosen value.
        assertEquals(1, GsonUtils.fromJson(saved.profile, LightProfile::class.java).isLinear)

        // applied to the room's light: its messages go out over the mesh and the light takes the profile's values
        connectProxy("AA:BB:CC:DD:EE:02")
        val select = next(add, OneKeySelectLightActivity::class.java)
        val elements = select.simpleSelectLightFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        // Finds the first row whose child is a LightElement. Rows of other kinds, or non-object
        // rows, give null through the safe cast and are skipped.
        val lamp = (elements.adapter as BaseNodeAdapter).data.indexOfFirst { (it as? ExpandObjectChildN)?.childObject is LightElement }
        // Lays out the list so that findViewHolderForAdapterPosition below has a holder to return.
        rows(elements)
        elements.findViewHolderForAdapterPosition(lamp)!!.itemView.performClick()
        select.viewBinding.tvSimpleSelectLightActivityNext.performClick()
        // Opening the send screen is what sends the batch. The selection screen finishes only
        // after the send has completed.
        next(select, SendPatchMessageActivity::class.java)
        loopUntil("the light to take the profile") { select.isFinishing }
        // Reads back the light element of node 2 from the local database: isLinear 1 shows the
        // mesh answer was stored.
        assertEquals(1, MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, 2)[0].isLinear)

        // the list shows it; a long press copies it as a new profile
        list = profileList(main) { it.viewBinding.itllOneKeyModuleLight }
        // Waits for exactly one row, the profile saved above, before the long press targets row 0.
        loopUntil("the saved profile") { (list.viewBinding.rvOneKeyProfileList.adapter as OneKeyProfileListAdapter).data.size == 1 }
        rows(list.viewBinding.rvOneKeyProfileList)[0].performLongClick()
        // The long-press menu is a dialog, so its items are found by their localized text within
        // the dialog's decor view.
        ShadowDialog.getLatestDialog().window!!.decorView.let { menu ->
            ArrayList<View>().also { menu.findViewsWithText(it, app.getString(R.string.HY_Copy), View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        }
        val copy = next(list, OneKeyLightSettingActivity::class.java)
        // Confirming without a rename saves the copy under the name the setting screen prefilled.
        copy.viewBinding.tvOneKeyLightNext.performClick()
        loopUntil("the copy to be saved") { cloudProfiles(2).size == 2 }
        // The copy is named after the original with the localized HY_Copy word appended, and the
        // cloud lists the original first.
        assertEquals(listOf("Desk", "Desk" + app.getString(R.string.HY_Copy)), cloudProfiles(2).map { it.name })

        // a click opens the creator's profile for editing: the change replaces it
        rows(list.viewBinding.rvOneKeyProfileList)[0].performClick()
        val edit = next(list, OneKeyLightSettingActivity::class.java)
        rename(edit.viewBinding.tctllOneKeyLightName, "Desk 2")
        edit.viewBinding.tvOneKeyLightNext.performClick()
        loopUntil("the update") { cloudProfiles(2).first().name == "Desk 2" }
        // Same profileId as the first save, so the edit replaced that profile rather than adding a
        // third.
        assertEquals(saved.profileId, cloudProfiles(2).first().profileId)
        assertEquals(2, cloudProfiles(2).size)
    }

    /** Picks the first element of [type] in an element selector and goes on; the batch is sent and the screen closes. */
    private fun applyTo(select: Activity, fragment: ElementSelectorFragment, type: Class<*>) {
        // Works for any selector whose fragment uses the rv_list id, which is why the fragment is
        // passed in.
        val elements = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        rows(elements)
        // type.isInstance(null) is false, so non-object rows are skipped. If no element matches,
        // indexOfFirst gives -1 and the holder lookup fails.
        val row = (elements.adapter as BaseNodeAdapter).data.indexOfFirst { type.isInstance((it as? ExpandObjectChildN)?.childObject) }
        elements.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The next button is found by id on the activity, because the motion and emergency
        // selectors are different classes.
        select.findViewById<View>(R.id.tv_simple_select_light_activity_next)!!.performClick()
        next(select, SendPatchMessageActivity::class.java)
        // The selector finishing is the sign that the send screen has sent the batch.
        loopUntil("the batch to be sent") { select.isFinishing }
    }

    @Test
    fun oneKeyMotionAndEmergencyProfilesAreStoredAndApplied() {
        signIn("ann@example.com", "Office")
        val main = startMain()
        provisionDevices()
        // Node 10, of type 6, provides the EmergencyElement that the emergency selector needs
        // further down.
        addNode(10, 6, "Exit")
        // The proxy connection is made before either batch, so both sends have a connected node to
        // go through.
        connectProxy("AA:BB:CC:DD:EE:02")

        // A var, because the emergency module reuses it for a second list.
        var list = profileList(main) { it.viewBinding.itllOneKeyModuleMotionSensor }
        list.viewBinding.tvAddNewProfile.performClick()
        val motion = next(list, OneKeyMotionSettingActivity::class.java)
        rename(motion.viewBinding.tctllOneKeyMotionName, "Corridor")
        motion.viewBinding.tvOneKeyMotionNext.performClick()
        loopUntil("the motion profile") { shadowOf(motion).peekNextStartedActivity() != null }
        // Pairs each stored name with its type, so a profile saved under the wrong type fails as
        // well.
        assertEquals(listOf("Corridor" to 3), cloudProfiles(3).map { it.name to it.type })
        val sensors = next(motion, OneKeySelectMotionSensorActivity::class.java)
        applyTo(sensors, sensors.simpleSelectMotionSensorFragment!!, MotionSensorElement::class.java)

        list = profileList(main) { it.viewBinding.itllOneKeyModuleEmergency }
        list.viewBinding.tvAddNewProfile.performClick()
        val emergency = next(list, OneKeyEmergencySettingActivity::class.java)
        rename(emergency.viewBinding.tctllOneKeyEmergencyName, "Exits")
        emergency.viewBinding.tvOneKeyEmergencyNext.performClick()
        loopUntil("the emergency profile") { shadowOf(emergency).peekNextStartedActivity() != null }
        // Type 14 holds the emergency profile; the motion profile stays apart under type 3.
        assertEquals(listOf("Exits" to 14), cloudProfiles(14).map { it.name to it.type })
        val drivers = next(emergency, OneKeySelectEmergencyActivity::class.java)
        applyTo(drivers, drivers.simpleSelectEmergencyFragment!!, EmergencyElement::class.java)
    }

    @Test
    fun cachedProfilesOpenReadOnlyWhenTheCloudIsAway() {
        signIn("ann@example.com", "Office")
        val main = startMain()
        val nid = AppGlobalData.getCurrentSigNetwork()!!.nid
        // The profile is added straight through the API before any list opens, so the first list
        // loads it from the cloud and the phone keeps its copy.
        HttpCall.service.addProfile(HttpConfig.getBaseParamSign(mutableMapOf("nid" to nid, "uid" to AppGlobalData.getSigUser()!!.uid,
            "name" to "Mine", "type" to 2, "profile" to GsonUtils.toJson(LightProfile())))).blockingFirst()
        // offline, the list falls back to the copy kept on the phone, which opens read-only
        val list = profileList(main) { it.viewBinding.itllOneKeyModuleLight }
        // Waiting for the row here, while the cloud is up, is what fills the copy the offline list
        // reads later.
        loopUntil("the list") { (list.viewBinding.rvOneKeyProfileList.adapter as OneKeyProfileListAdapter).data.size == 1 }
        // From here on, every cloud request fails.
        server.stop()
        val offline = profileList(main) { it.viewBinding.itllOneKeyModuleLight }
        // The list opened after the stop shows the one profile from the phone's copy.
        loopUntil("the cached list") { (offline.viewBinding.rvOneKeyProfileList.adapter as OneKeyProfileListAdapter).data.size == 1 }
        rows(offline.viewBinding.rvOneKeyProfileList)[0].performClick()
        val view = shadowOf(offline).nextStartedActivity
        // getBooleanExtra defaults to true here, so the assertion passes only if the screen put
        // canEdit=false on the intent.
        assertFalse(view.getBooleanExtra("canEdit", true))
        assertEquals("Mine", (view.getSerializableExtra("profileInfo") as ProfileInfo).name)
        // the list opened while the cloud was there, refreshed now (as a pull down does), shows the cached rows too, and they open read-only
        val adapter = list.viewBinding.rvOneKeyProfileList.adapter as OneKeyProfileListAdapter
        // Keeps the row object that is shown now, so the wait below can tell a rebuilt row from
        // the old one.
        val shown = adapter.data[0]
        list.refreshUi()
        // The identity check (!==) ends the wait only once a new row object is at position 0, not
        // merely a row being present.
        loopUntil("the cached rows") { adapter.data.getOrNull(0).let { it != null && it !== shown } }
        rows(list.viewBinding.rvOneKeyProfileList)[0].performClick()
        // The first list, now showing cached rows, also opens its profile without editing.
        assertFalse(shadowOf(list).nextStartedActivity.getBooleanExtra("canEdit", true))
    }

    @Test
    fun helpCentreOpensFromSettings() {
        signIn("ann@example.com", "Office")
        val main = startMain()
        setting(main, R.id.itll_more_faq)
        val help = next(main, HelpCenterActivity::class.java)
        // lastLoadedUrl is where the WebView was told to go. Robolectric's WebView does not fetch
        // pages.
        val url = shadowOf(help.viewBinding.wvHelpCenter).lastLoadedUrl
        // The help page is served by the local server at its faq path.
        assertEquals("http://localhost:${server.port}/faq", url)
        // the page the WebView loads is the cloud's help page
        val page = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        assertEquals(listOf(200, "text/html; charset=UTF-8"), listOf(page.responseCode, page.contentType))
        // A title check is enough to show it is the server's help page and not an error body.
        assertTrue(page.inputStream.reader().readText().contains("<title>Help centre</title>"))
    }

    @Test
    fun testToolsScreenHostsItsTool() {
        signIn("ann@example.com", "Office")
        val main = startMain()
        provisionDevices()
        // The tool is chosen by the enum passed in the intent, and open starts TestToolsActivity
        // for a result.
        TestToolsActivity.open(main, TestToolsActivity.Companion.TestToolEnum.SCENE_CLICK_COUNT)
        val request = shadowOf(main).nextStartedActivityForResult
        // The request code on the captured start is the one TestToolsActivity declares for its
        // tools.
        assertEquals(TestToolsActivity.TEST_TOOL_ACTIVITY_FOR_RESULT, request.requestCode)
        val tools = open(TestToolsActivity::class.java, request.intent)
        // The chosen tool is hosted as a fragment in fl_main.
        assertTrue(tools.supportFragmentManager.findFragmentById(R.id.fl_main) is TestSceneClickCountFragment)

        // with a light picked and the send delay cleared, start leaves the task unstarted
        val tool = tools.supportFragmentManager.findFragmentById(R.id.fl_main)!!.requireView()
        // The light row starts the light selection for a result. Its intent is captured so the
        // result can be handed back by hand.
        tool.findViewById<View>(R.id.tctll_task_light)!!.performClick()
        val pick = shadowOf(tools).nextStartedActivityForResult
        val lights = open(SimpleSelectLightActivity::class.java, pick.intent)
        val elements = lights.simpleSelectLightFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        rows(elements)
        val lamp = (elements.adapter as BaseNodeAdapter).data.indexOfFirst { (it as? ExpandObjectChildN)?.childObject is LightElement }
        elements.findViewHolderForAdapterPosition(lamp)!!.itemView.performClick()
        lights.viewBinding.tvFragmentNextNext.performClick()
        // Robolectric does not pass results between activities built on their own, so the
        // selection's result code and intent are delivered to tools directly.
        shadowOf(tools).receiveResult(pick.intent, shadowOf(lights).resultCode, shadowOf(lights).resultIntent)
        // The row shows the name of node 2's light element, read from the local database.
        assertEquals(MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, 2)[0].name,
            tool.findViewById<com.lanlelix.sig.widget.TextContentTextLL>(R.id.tctll_task_light)!!.getContentText())
        // An empty delay field is what keeps the task from starting.
        tool.findViewById<android.widget.EditText>(R.id.et_task_send_delay_time)!!.setText("")
        tool.findViewById<View>(R.id.ll_task_start)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The button still reads the localized Start text, so the tool did not enter its running
        // state.
        assertEquals(app.getString(R.string.HY_Start), tool.findViewById<android.widget.TextView>(R.id.tv_task_start)!!.text.toString())

        // the device-info tool needs the node it is opened for: without one it closes
        val noNode = Intent(main, TestToolsActivity::class.java).putExtra("TestTool", TestToolsActivity.Companion.TestToolEnum.QUERY_DEVICE_ALLINFO)
        // isFinishing right after setup shows the device-info tool closes itself when the intent
        // has no node.
        assertTrue(Robolectric.buildActivity(TestToolsActivity::class.java, noNode).also { screens += it }.setup().get().isFinishing)
    }

    @Test
    fun meshDiagnosticsCountsTheAnswersOfEachNode() {
        // A local clock rather than a field, so only this test swaps the computation scheduler.
        val timers = TestScheduler()
        // The finally block resets RxJava's plugins even when an assertion fails, so later tests
        // get real schedulers back.
        try {
            signIn("ann@example.com", "Office")
            val main = startMain()
            provisionDevices()
            connectProxy("AA:BB:CC:DD:EE:02")
            // the test's query and time-out timers run when the test moves this clock
            RxJavaPlugins.setComputationSchedulerHandler { timers }
            // The handler was installed after startMain and connectProxy, so only timers created
            // from here on run on the test clock.
            setting(main, R.id.itll_more_test_mesh)
            val test = next(main, TestMeshConnectActivity::class.java)
            // single() at both levels fails unless the screen lists exactly one group holding
            // exactly one node.
            val node = test.deviceMainBean.single().childNode!!.single() as ExpandTestMeshChildN
            assertEquals(2, node.sigNode.unicast)

            // ten compile-time queries 300 ms apart; each answer is counted with its TTL
            test.viewBinding.tvTestMeshConnectSend.performClick()
            // The send button is hidden while the test runs, and shown again once it ends.
            assertEquals(View.GONE, test.viewBinding.tvTestMeshConnectSend.visibility)
            // triggerActions runs tasks due at the current time without moving the clock, which
            // releases the first query.
            timers.triggerActions()
            // The clock moves only after an answer has been counted, so each answer is in before
            // the next query is let go. Ten rounds move it 10 × 300 = 3000 ms in all.
            for (answers in 1..10) {
                loopUntil("answer $answers") { node.successNum == answers }
                timers.advanceTimeBy(300, TimeUnit.MILLISECONDS)
            }
            loopUntil("the test to end") { !node.isSending }
            // No query went unanswered, and each of the ten answers recorded one TTL.
            assertEquals(0, node.failNum)
            assertEquals(10, node.ttls!!.size)
            assertEquals(View.VISIBLE, test.viewBinding.tvTestMeshConnectSend.visibility)

        } finally {
            // Puts RxJava's default schedulers back whatever happened above.
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun shellyMeterIsAddedSetOnTheWifiAndListed() {
        // The device server knows one Wi-Fi network, Office, with the password secret123. Only
        // that pair lets it join.
        val meter = ShellyDeviceServer("shellypro3em-a0b1c2d3e4f5", mapOf("Office" to "secret123")).start()
        // The finally block stops the device server even when the test fails.
        try {
            // the Shelly client is built once per run with the address this setting holds then
            HttpConfig.ShellyBaseUrl = "http://localhost:${meter.port}/"
            // Bluetooth is switched on so the add screen's scan can start.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            signIn("ann@example.com", "Office")
            val main = startMain()
            setting(main, R.id.itll_more_shelly)
            val list = next(main, ShellyListActivity::class.java)
            list.viewBinding.tvShellyListAdd.performClick()

            // the meter advertises over BLE; picking it fetches the network's MQTT settings from the cloud
            val add = next(list, ShellyAddActivity::class.java)
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A0:B1:C2:D3:E4:F5")
            // The advertised name is what the add screen shows for the device.
            shadowOf(device).setName("ShellyPro3EM-A0B1C2D3E4F5")
            // The callback is the one registered from ShellyAddActivity's class or its inner
            // classes, matched by name prefix. single() fails if there is no such callback or more
            // than one. The result carries no scan record, only the device and its name.
            @Suppress("DEPRECATION")
            shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks
                .single { it.javaClass.name.startsWith(ShellyAddActivity::class.java.name) }
                .onScanResult(1, ScanResult(device, null, -50, 0L))
            // a nearby switch of a type the app has no icon for is listed too, without one
            val other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("A0:B1:C2:D3:E4:F6")
            // A second device, of a type that has no icon in the app.
            shadowOf(other).setName("ShellyPlus1PM-A0B1C2D3E4F6")
            @Suppress("DEPRECATION")
            shadowOf(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner).scanCallbacks
                .single { it.javaClass.name.startsWith(ShellyAddActivity::class.java.name) }
                .onScanResult(1, ScanResult(other, null, -60, 0L))
            // Counts rows that have a device-name view, so any header or footer rows are not
            // counted.
            assertEquals(2, rows(add.viewBinding.rvShellyAdd).count { it.findViewById<View>(R.id.tv_scan_dev_name) != null })
            // Row 0 is the first device delivered, the meter.
            rows(add.viewBinding.rvShellyAdd)[0].performClick()
            // The next screen starting marks that the cloud's MQTT settings have arrived.
            loopUntil("the MQTT settings") { shadowOf(add).peekNextStartedActivity() != null }

            // on the meter's own access point the user gives the home Wi-Fi
            val wifi = app.getSystemService(WifiManager::class.java)
            // The phone reports the meter's own access-point SSID, so the setup screen sees it is
            // joined to the meter.
            shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("ShellyPro3EM-A0B1C2D3E4F5") })
            val setup = next(add, ShellyNextActivity::class.java)
            setup.viewBinding.etWifiName.setText("Office")
            // a password under 8 characters never reaches the meter
            setup.viewBinding.etWifiPsd.setText("short")
            // The password has 5 characters, under the 8 required.
            setup.viewBinding.tvShellyNext.performClick()
            assertTrue(toastIs(R.string.HY_ShellyWifiAccountEmptyError))
            // staSsid stays null: the check happens on the phone, before any request reaches the
            // meter.
            assertNull(meter.staSsid)
            // with a wrong one the meter cannot join: its status is polled four times 2 s apart, then the setup gives up
            setup.viewBinding.etWifiPsd.setText("wrong-password")
            setup.viewBinding.tvShellyNext.performClick()
            // The failure toast is the end of the status polling that the comment above describes.
            loopUntil("the failure") { toastIs(R.string.HY_SetFail) }
            // The station settings reached the meter (SSID Office), but the setup gave up before
            // any reboot.
            assertEquals(listOf("Office", 0), listOf(meter.staSsid, meter.reboots))
            // The screen stays open so the user can correct the password.
            assertFalse(setup.isFinishing)

            setup.viewBinding.etWifiPsd.setText("secret123")
            setup.viewBinding.tvShellyNext.performClick()
            loopUntil("the meter to be set up") { setup.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(setup).resultCode)
            // With the right password, the meter joins the network, reboots once, and turns off
            // its access point and BLE.
            assertTrue(meter.wifiConnected)
            assertEquals(1, meter.reboots)
            assertFalse(meter.apEnabled)
            assertFalse(meter.bleEnabled)
            // The MQTT client id sent to the meter is the meter's own lowercase id.
            assertEquals("shellypro3em-a0b1c2d3e4f5", meter.activeMqtt!!.get("client_id").asString)
            // set up again with the box ticked that says it is online, and no password: it keeps its Wi-Fi and takes MQTT
            val online = open(ShellyNextActivity::class.java, setup.intent)
            // Ticking the online box and leaving the password empty takes the path that does not
            // resend Wi-Fi credentials.
            online.viewBinding.icbShellyNextInternet.performClick()
            online.viewBinding.tvShellyNext.performClick()
            loopUntil("the online meter to be set up") { online.isFinishing }
            // The password is still the earlier one, and the reboot count rose from 1 to 2, so
            // this run only pushed MQTT and restarted.
            assertEquals(listOf<Any?>("secret123", 2), listOf(meter.staPass, meter.reboots))

            // the list holds the meter, not initialised until it reports over MQTT
            setting(main, R.id.itll_more_shelly)
            // A new list screen, so it loads the meters from the cloud afresh.
            val again = next(main, ShellyListActivity::class.java)
            loopUntil("the meter in the list") { again.viewBinding.rvShellyList.adapter?.itemCount == 1 }
            // With no MQTT report yet, the row shows the localized not-initialised status.
            assertEquals(app.getString(R.string.HY_NotInit),
                rows(again.viewBinding.rvShellyList)[0].findViewById<android.widget.TextView>(R.id.tv_shelly_device_status)!!.text.toString())

            // a meter of a type the app has no icon for, bound to the network too, is listed beside it
            HttpCall.service.shellyMqttInfo(HttpConfig.getBaseParamSign(mutableMapOf("nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                "shellyMac" to "A0B1C2D3E4F6", "shellyName" to "Boiler", "shellyType" to "shellyplus1pm"))).blockingFirst()
            // Reopened after the direct bind, so the list reloads and includes the second meter.
            setting(main, R.id.itll_more_shelly)
            val both = next(main, ShellyListActivity::class.java)
            // Two rows, so a meter type with no icon is still listed.
            loopUntil("both meters in the list") { both.viewBinding.rvShellyList.adapter?.itemCount == 2 }
            // Names are sorted because the test does not depend on the list's order.
            assertEquals(listOf("Boiler", "shellypro3em-a0b1c2d3e4f5"), rows(both.viewBinding.rvShellyList)
                .map { it.findViewById<android.widget.TextView>(R.id.tv_shelly_device_name)!!.text.toString() }.sorted())
        } finally {
            // Stops the device server even when an assertion above failed.
            meter.stop()
        }
    }

    /** A three-phase meter's channels are listed from the cloud; one is bound to the room Hall and the cloud keeps it. */
    @Test
    fun shellyMetersChannelsAreListedAndOneIsBoundToARoom() {
        signIn("ann@example.com", "Office")
        val main = startMain()
        val nid = AppGlobalData.getCurrentSigNetwork()!!.nid
        // a room with a light in it (the statistics objects list rooms that hold something)
        MeshNetworkDb.getSigPublisherDbTransfer().insert(SigPublisher(0xC002, 1, "", 0, "Plant", nid,
            arrayListOf(no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions(3)))).blockingGet()
        // the meter as its setup leaves it, bound to the network
        HttpCall.service.shellyMqttInfo(HttpConfig.getBaseParamSign(mutableMapOf("nid" to nid, "shellyMac" to "A0B1C2D3E4F5",
            "shellyName" to "Mains", "shellyType" to "shellypro3em"))).blockingFirst()
        // The room Plant (0xC002) inserted above holds one subscription, which is what lets the
        // statistics objects list offer it. blockingGet made sure it was stored before any screen
        // opens.
        setting(main, R.id.itll_more_shelly)
        val list = next(main, ShellyListActivity::class.java)
        loopUntil("the meter in the list") { list.viewBinding.rvShellyList.adapter?.itemCount == 1 }
        rows(list.viewBinding.rvShellyList)[0].performClick()
        // The detail screen is opened with the intent the list started for a result, so it can
        // return a result to the list.
        val detail = open(ShellyDetailActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
        // The three-phase meter has three channels, 0, 1 and 2. The adapter check makes sure the
        // rows can be laid out.
        loopUntil("the channels") { detail.shellyChannels?.map { it.channel } == listOf(0, 1, 2) && detail.viewBinding.rvShellyDetail.adapter != null }

        // the first channel's statistics object: the room Plant
        rows(detail.viewBinding.rvShellyDetail).first { row ->
            ArrayList<View>().also { row.findViewsWithText(it, app.getString(R.string.HY_ShellyStatisticObject), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }.performClick()
        // The statistics row starts the object picker for a result. The intent is kept so its
        // answer can be delivered by hand.
        val request = shadowOf(detail).nextStartedActivityForResult
        val objects = open(ShellyCtrlObjectActivity::class.java, request.intent)
        // a channel not set yet opens on the node tab: the room tab
        ArrayList<View>().also { objects.viewBinding.tabShellyCtrlObject.findViewsWithText(it, app.getString(R.string.HY_ZoneList),
            View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        // Waits for more than one item, so the list has loaded and is not just empty or starting.
        loopUntil("the rooms") { (objects.viewBinding.rvSelectGroupOrRoom.adapter?.itemCount ?: 0) > 1 }
        // Only rows with the room-item container are candidates. The one containing the text Plant
        // is clicked.
        rows(objects.viewBinding.rvSelectGroupOrRoom).mapNotNull { it.findViewById<View>(R.id.ll_select_group_or_room_item) }
            .first { ArrayList<View>().also { list -> it.findViewsWithText(list, "Plant", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }.performClick()
        objects.viewBinding.tvShellyCtrlObject.performClick()
        // The picker's result is handed to detail by hand, as Robolectric does not pass it on.
        shadowOf(detail).receiveResult(request.intent, shadowOf(objects).resultCode, shadowOf(objects).resultIntent)
        detail.viewBinding.tvShellySave.performClick()
        // The save button hides once the save has finished.
        loopUntil("the save") { detail.viewBinding.tvShellySave.visibility == View.GONE }
        val kept = HttpCall.service.shellyChannelList(HttpConfig.getBaseParamSign(mutableMapOf("nid" to nid, "shellyMac" to "A0B1C2D3E4F5")))
            .blockingFirst().data.first { it.channel == 0 }
        // Type 2 and zones "[49154]", which is 0xC002 written in decimal as a JSON-like list: the
        // channel is bound to Plant.
        assertEquals(listOf<Any>(2, "[${0xC002}]"), listOf(kept.type, kept.zones))

        // opened again it starts on the room tab; a look at the node tab, a confirm and a save keep the chosen room
        rows(detail.viewBinding.rvShellyDetail).first { row ->
            ArrayList<View>().also { row.findViewsWithText(it, app.getString(R.string.HY_ShellyStatisticObject), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }.performClick()
        // Second round: the picker is opened again for the same channel.
        val again = shadowOf(detail).nextStartedActivityForResult
        val reopened = open(ShellyCtrlObjectActivity::class.java, again.intent)
        // Tab 0 is selected, because the channel already has a room.
        assertEquals(0, reopened.viewBinding.tabShellyCtrlObject.getSelectPosition())
        ArrayList<View>().also { reopened.viewBinding.tabShellyCtrlObject.findViewsWithText(it, app.getString(R.string.HY_ShellyNodeList),
            View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting the node tab only changes the visible tab, as the saved result below shows.
        assertEquals(1, reopened.viewBinding.tabShellyCtrlObject.getSelectPosition())
        // Confirms without choosing a node.
        reopened.viewBinding.tvShellyCtrlObject.performClick()
        shadowOf(detail).receiveResult(again.intent, shadowOf(reopened).resultCode, shadowOf(reopened).resultIntent)
        detail.viewBinding.tvShellySave.performClick()
        loopUntil("the second save") { detail.viewBinding.tvShellySave.visibility == View.GONE }
        val still = HttpCall.service.shellyChannelList(HttpConfig.getBaseParamSign(mutableMapOf("nid" to nid, "shellyMac" to "A0B1C2D3E4F5")))
            .blockingFirst().data.first { it.channel == 0 }
        // Same type and zones as before: looking at the node tab and confirming did not replace
        // the room.
        assertEquals(listOf<Any>(2, "[${0xC002}]"), listOf(still.type, still.zones))
    }

    /**
     * A virtual device the cloud holds for the room Hall is offered when a scanned device is put in that room; the device
     * bound to it there becomes a node the cloud binds to it when the node is uploaded.
     */
    @Test
    fun aScannedDeviceIsBoundToTheCloudsVirtualDevice() {
        // signIn's return value is the network's nid, which the cloud calls below need.
        val nid = signIn("ann@example.com", "Office")
        val main = startMain()
        // the room Hall (id 1 in the cloud), and a desk lamp planned for it
        MeshNetworkDb.getSigPublisherDbTransfer().insert(SigPublisher(1, room, 1, "", 0, "Hall", nid, ArrayList(), 0L, 0, ArrayList(),
            ArrayList(), 0, "", 0)).blockingGet()
        // The virtual device is created in the cloud for room id 1 in this network. Its returned
        // id is what the node must end up bound to.
        val desk = server.addVirtualDevice(nid, 1, "Desk lamp")
        // Raw advertising data as hex. Each pair of hex digits becomes one byte below.
        val advert = "020106" + "03032718" + "151627180102030405060708090A0B0C0D0E0F100000" + "0FFF0100" + "010001010000" + "50EEDDCCBBAA"
        // parseFromBytes is called through reflection to turn the bytes into a ScanRecord, as the
        // app would get it from a scan.
        val record = android.bluetooth.le.ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, advert.chunked(2).map { it.toInt(16).toByte() }.toByteArray()) as android.bluetooth.le.ScanRecord
        // The scanned device is wrapped as the app's ScannerBluetoothDevice. It is passed in a
        // parcelable list, as the scan screen hands it over.
        val scanned = com.lanlelix.sig.util.ble.ScannerBluetoothDevice(ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:BB:CC:DD:EE:50"),
            record, -50, 0L))
        // the scan screen hands the picked device to the room screen, which asks the cloud for the virtual devices
        val select = open(com.lanlelix.sig.device.add.SelectRoomActivity::class.java,
            Intent(main, com.lanlelix.sig.device.add.SelectRoomActivity::class.java).putParcelableArrayListExtra("devices", arrayListOf(scanned)))
        // Both the cloud's virtual devices (exactly one) and the room list must be loaded before a
        // room is picked.
        loopUntil("the virtual devices and rooms") { select.virtualDeviceList?.size == 1 && select.adapter != null }
        rows(select.viewBinding.rvSelectRoom)[0].performClick()
        // The tip shows once a room with a virtual device is picked, and it leads to the binding
        // screen.
        assertEquals(View.VISIBLE, select.viewBinding.tvVirtualDeviceTip.visibility)
        select.viewBinding.tvVirtualDeviceTip.performClick()
        val request = shadowOf(select).nextStartedActivityForResult
        val bind = open(com.lanlelix.sig.device.virtual.BindVirtualDeviceActivity::class.java, request.intent)
        rows(bind.viewBinding.rvVirtualDevice)[0].performClick()
        bind.viewBinding.tvDone.performClick()
        // The binding screen's result goes back to the room screen by hand, which sets the virtual
        // id on the picked device.
        shadowOf(select).receiveResult(request.intent, shadowOf(bind).resultCode, shadowOf(bind).resultIntent)
        // single() fails unless the room screen still holds just the one scanned device.
        val picked = select.devices!!.single()
        assertEquals(desk, picked.virtualId)

        // provisioned, the device is a node that carries the virtual device's id; its upload binds it in the cloud
        val node = SigNode(1, 0x30, 1, 0, "%032X".format(5), 5, room, "Desk lamp", "", "AABBCCDDEE50", nid, 4,
            0, 0, 0, 0, 0, 1, 1, 1, 0L, 0L, 0L, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "", 0L, 0L, 0, 0, 0, 0, 0, 0, 0, "")
        // Set before initElement, the call that adds the node to the room, so the node that is
        // added carries the virtual id.
        node.virtualId = picked.virtualId
        node.initElement(node.deviceInfo, room)
        // the main screen's upload timer sends the queued node
        fun listed() = HttpCall.service.getVirtualDeviceListByNid(HttpConfig.getBaseParamSign(mutableMapOf("nid" to nid))).blockingFirst().data.single()
        // nodeId stays 0 until the cloud has bound a node to the virtual device.
        loopUntil("the node to reach the cloud") { listed().nodeId != 0 }
        // The virtual device keeps its id and now points at node 5.
        assertEquals(listOf(desk, 5), listOf(listed().id, listed().nodeId))
    }

    /** A photo of a QR code as the album hands it over: the code drawn 8 times larger, saved as a PNG file. */
    private fun photo(code: Bitmap): Uri {
        // nanoTime keeps the file names apart when one test takes several photos.
        val file = File(app.cacheDir, "qr-${System.nanoTime()}.png")
        // An 8× scale with filtering off makes each QR module a sharp 8×8 block, so a 33-pixel
        // code becomes 264 pixels. PNG is lossless, so the quality 100 argument has no effect on
        // it.
        file.outputStream().use { Bitmap.createScaledBitmap(code, code.width * 8, code.height * 8, false).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A file URI, which the scan screens read as the album's pick.
        return Uri.fromFile(file)
    }

    /** Opens the album from a scan screen and picks [photo]. */
    private fun pickPhoto(screen: Activity, photo: Uri) {
        // The album button on the scan screen's top bar starts the picker for a result.
        screen.findViewById<View>(R.id.top_openpicture)!!.performClick()
        // Runs the click's posted work, so the picker request has been made before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Returns RESULT_OK with the photo as the intent data, as the album would.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    /**
     * NATIVE graphics make Bitmap drawing, PNG encoding and decoding real, which the QR photo
     * round trip needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun iotSensorIsAddedByQrListedAndPutInARoom() {
        signIn("ann@example.com", "Office")
        val main = startMain()
        provisionDevices()
        setting(main, R.id.itll_iot_manager)
        val manager = next(main, IoTManagerActivity::class.java)
        manager.viewBinding.tvAddIotEnvironmental.performClick()
        val scan = next(manager, ScanIotQrCodeActivity::class.java)

        // an environment sensor's code must hold its MAC: a Terabee address is refused before any request
        pickPhoto(scan, photo(QrCodeUtils.createQRCode("https://tb-0001.local", 0)!!))
        // The refusal toast shows that the code was checked for a MAC on the phone.
        loopUntil("the refusal") { toastIs(R.string.HY_GatewayContentTypeError) }
        // The cloud still lists no IoT device, so the refused code sent nothing.
        assertTrue(HttpCall.service.getIoTDeviceList(HttpConfig.getBaseParamSign(mutableMapOf("uid" to AppGlobalData.getSigUser()!!.uid,
            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid))).blockingFirst().data.isEmpty())

        // A code holding just a MAC is accepted as an environment sensor.
        pickPhoto(scan, photo(QrCodeUtils.createQRCode("A0:B1:C2:D3:E4:F5", 0)!!))
        // The scan screen finishing marks that the sensor has been added in the cloud.
        loopUntil("the sensor to be added") { scan.isFinishing }
        assertTrue(toastIs(R.string.HY_Success))

        // listed, then put in the room Hall
        setting(main, R.id.itll_iot_manager)
        val list = next(main, IoTManagerActivity::class.java)
        // A new manager screen, so the list is loaded from the cloud and shows the sensor.
        loopUntil("the sensor in the list") { list.viewBinding.rvIotList.adapter?.itemCount == 1 }
        rows(list.viewBinding.rvIotList)[0].performClick()
        val detail = next(list, IoTDeviceDetailActivity::class.java)
        detail.viewBinding.tctllIotDeviceBindZone.performClick()
        // The zone row starts the zone picker for a result. Its answer is delivered by hand below.
        val request = shadowOf(detail).nextStartedActivityForResult
        val zones = open(SelectorIoTZoneAddressActivity::class.java, request.intent)
        // The first zone row is Hall, the only room provisionDevices created.
        rows(zones.viewBinding.rvIotZone)[0].performClick()
        zones.viewBinding.tvIotZoneSave.performClick()
        shadowOf(detail).receiveResult(request.intent, shadowOf(zones).resultCode, shadowOf(zones).resultIntent)
        detail.viewBinding.tvIotDeviceSave.performClick()
        // The save button hides once the cloud has stored the zone.
        loopUntil("the room to be saved") { detail.viewBinding.tvIotDeviceSave.visibility == View.GONE }
        val stored = HttpCall.service.getIoTDeviceList(HttpConfig.getBaseParamSign(mutableMapOf("uid" to AppGlobalData.getSigUser()!!.uid,
            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid))).blockingFirst().data.single()
        // MAC, type 10 and zone address room (0xC001, 49153) as the cloud now holds them for the
        // sensor.
        assertEquals(listOf<Any>("A0:B1:C2:D3:E4:F5", 10, room), listOf(stored.mac, stored.type, stored.zoneAddress))
    }

    /** Another phone, with its own account and network, scans the [code] from its network manager. */
    private fun scanOnAnotherPhone(code: Uri): ScanQrShareNetActivity {
        // The first phone's screens are closed so that none of them reacts while the second phone
        // runs.
        closeScreens()
        // Wipes the local database, so the second phone starts with none of the first account's
        // networks, rooms or nodes.
        MeshNetworkDb.getDatabase().clearAllTables()
        // Clears the in-memory network, so startMain waits for the second account's own network to
        // be chosen.
        AppGlobalData.setCurrentSigNetwork(null)
        signIn("bob@example.com", "Flat")
        val bob = startMain()
        setting(bob, R.id.itll_setting_permission_manager)
        val bobManager = next(bob, ManagerNetActivity::class.java)
        // The bar's second right icon starts the share-code scanner.
        bobManager.findViewById<View>(R.id.tv_bar_right_iv2)!!.performClick()
        val scan = next(bobManager, ScanQrShareNetActivity::class.java)
        pickPhoto(scan, code)
        return scan
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun networkIsSharedByQrCode() {
        signIn("ann@example.com", "Office")
        val main = startMain()
        setting(main, R.id.itll_setting_permission_manager)
        val manager = next(main, ManagerNetActivity::class.java)
        manager.viewBinding.tvManagerNetAddInstall.performClick()
        val share = next(manager, QrMakeOverActivity::class.java)
        // The code bitmap is set on the image view only once the share data is ready, so a
        // drawable means the code exists.
        loopUntil("the code") { share.viewBinding.ivQrMakeOverQr.drawable != null }
        // The on-screen bitmap is saved as a photo, so the second phone scans what the first one
        // shows.
        val code = photo((share.viewBinding.ivQrMakeOverQr.drawable as BitmapDrawable).bitmap)

        val scan = scanOnAnotherPhone(code)
        // The scan screen finishing marks that the join request has been answered.
        loopUntil("the network to be joined") { scan.isFinishing }
        // The owner screen may be started either for a result or plainly, so both queues are read.
        val owner = shadowOf(scan).nextStartedActivityForResult?.intent ?: shadowOf(scan).nextStartedActivity
        assertEquals(SetNetProjectOwnerActivity::class.java.name, owner.component!!.className)
        val office = MeshNetworkDb.getSigNetworkDbTransfer().selectAll().single { it.name == "Office" }
        // The joined network is stored on the second phone with userType 1, the rights given by
        // the share.
        assertEquals(1, office.userType)
        // The second account now sees its own network and the shared one in the cloud.
        assertEquals(listOf("Flat", "Office"), HttpCall.service.getAllNetwork(HttpConfig.getBaseParamSign(mutableMapOf<String, Any>()))
            .blockingFirst().data.map { it.name }.sorted())
    }

    /** A project shared from the drawer's project menu: one network as a sub-user's, the other an installer's. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun projectIsSharedWithARoleForEachNetwork() {
        signIn("ann@example.com", "Office")
        // The project, and then its two networks, are made through the API while the first account
        // is the signed-in user.
        val works = HttpCall.service.addProject(HttpConfig.getBaseParamSign(mapOf("name" to "Works", "remark" to ""))).blockingFirst().pid
        // Both networks are made with userType 2 (the value the second account's own network also
        // reports below) and placeholder keys.
        for (name in listOf("Hall", "Yard")) HttpCall.service.createNetwork(HttpConfig.getBaseParamSign(mapOf("pid" to works, "name" to name,
            "netKey" to "00", "appKey" to "00", "phoneUnicast" to AppGlobalData.PHONE_ADDRESS, "ivIndex" to 0, "netKeyIndex" to 0,
            "ivUpdateFlag" to 0, "userType" to 2))).blockingFirst()
        // The main screen is started after the project exists, so its network refresh includes the
        // project.
        val main = startMain()
        main.openLeftDrawer()
        // Among the drawer's edit icons, the one whose parent row contains the text Works is the
        // project's.
        rows(main.viewBinding.layoutMainLeftDrawer.rvMainLeftNetwork).mapNotNull { it.findViewById<View>(R.id.iv_expand_edit) }
            .first { ArrayList<View>().also { list -> (it.parent as View).findViewsWithText(list, "Works", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .performClick()
        // The edit icon opens a menu dialog, and the share item is found in it by its localized
        // text.
        val menu = ArrayList<View>().also {
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, app.getString(R.string.HY_ProjectShare), View.FIND_VIEWS_WITH_TEXT)
        }
        menu.first().performClick()
        val share = next(main, com.lanlelix.sig.home.net.manager.ShareProjectActivity::class.java)
        // Hall (the first row) as a sub-user's; Yard keeps the installer's rights it starts with
        rows(share.viewBinding.rvShareProjectNet)[0].performClick()
        ArrayList<View>().also {
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, app.getString(R.string.HY_SUBUSERS), View.FIND_VIEWS_WITH_TEXT)
        }.first().performClick()
        share.viewBinding.tvShareProjectNext.performClick()
        val qr = next(share, QrMakeOverActivity::class.java)
        loopUntil("the code") { qr.viewBinding.ivQrMakeOverQr.drawable != null }
        val code = photo((qr.viewBinding.ivQrMakeOverQr.drawable as BitmapDrawable).bitmap)

        // The second phone scans the project code exactly as it scanned the network code.
        val scan = scanOnAnotherPhone(code)
        loopUntil("the project to be joined") { scan.isFinishing }
        val roles = HttpCall.service.getAllNetwork(HttpConfig.getBaseParamSign(mutableMapOf<String, Any>())).blockingFirst().data
            .associate { it.name to it.userType }
        // Flat keeps userType 2, Hall comes in as 3 (sub-user) and Yard as 1 (installer), so each
        // network got its own role from the one code.
        assertEquals(mapOf("Flat" to 2, "Hall" to 3, "Yard" to 1), roles)
    }

    @Test
    fun oneKeySetupInQuickModeSendsTheSettingsToTheChosenDevices() {
        // 1 selects the quick version, overriding setUp's 2 for this test only.
        SPUtils.getInstance().put(AppGlobalData.SP_SIMPLE_VERSION_NUM, 1, true)
        signIn("ann@example.com", "Office")
        val main = startMain()
        // The stored value is read back as quick mode before any screen is checked.
        assertTrue(AppGlobalData.getSimpleVersion())
        provisionDevices()
        connectProxy("AA:BB:CC:DD:EE:02")
        // In quick mode the same settings row opens the device-model list, not the module list.
        setting(main, R.id.itll_more_one_key_setting)
        val models = next(main, OneKeySVDeviceListActivity::class.java)
        // Row 0 is the first model offered. Its setting screen is reused below for the model-only
        // comparison.
        rows(models.viewBinding.rvOneKeySvDeviceModel)[0].performClick()
        val settings = next(models, OneKeySVDeviceSettingActivity::class.java)
        // Next starts the node selector for a result. The intent is kept so the result can be
        // delivered by hand.
        settings.viewBinding.tvOneKeySvNext.performClick()
        val request = shadowOf(settings).nextStartedActivityForResult
        val selector = open(OneKeySVDeviceSelectorActivity::class.java, request.intent)
        val nodes = selector.simpleSelectLightFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        rows(nodes)
        // The node row is the one whose child is a SigNode, that is node 2 itself rather than one
        // of its elements.
        val controller = (nodes.adapter as BaseNodeAdapter).data.indexOfFirst { (it as? ExpandObjectChildN)?.childObject is SigNode }
        nodes.findViewHolderForAdapterPosition(controller)!!.itemView.performClick()
        selector.viewBinding.tvOneKeySvDeviceModelNext.performClick()
        // The selector returns the chosen nodes as a serialized list, here just unicast 2.
        assertEquals(listOf(2), (shadowOf(selector).resultIntent.getSerializableExtra("selectedSigNodes") as List<*>).map { (it as SigNode).unicast })
        shadowOf(settings).receiveResult(request.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        next(settings, SendPatchMessageActivity::class.java)
        // The setting screen finishes once the send screen has delivered the settings.
        loopUntil("the devices to take the settings") { settings.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)

        // the settings of the device model alone, with no node, are listed as well
        OneKeySVDeviceSettingActivity.goSVDeviceSetting(models, settings.deviceInfo!!, null)
        // Opened with the model only and no node, it still builds as many setting rows as the
        // node's screen did.
        val byModel = next(models, OneKeySVDeviceSettingActivity::class.java)
        // Lays the rows out so the adapter has bound its data before the sizes are compared.
        rows(byModel.viewBinding.rvOneKeySvDeviceSetting)
        assertEquals(settings.mAdapter!!.data.size, byModel.mAdapter!!.data.size)

        // a model with a relay before a dimmer and no sensor: its one light row is the dimmer's, and so is the function chosen there
        fun element(kind: Int, light: Int) = """{"elementType":"$kind","lightProductType":"$light","rhythmType":"0","sensorSceneType":"2",""" +
            """"d4iType":"0","relayType":"0","suffixName":"","clockType":"1","identifyType":"1"}"""
        // A made-up model of type 41 with three elements, written in the catalogue's JSON with
        // every value as a string.
        val model = """{"companyId":1,"hardwareVersion":1,"icon":"","largeIcon":"","productName":"Relay Dimmer","config":{"companyId":1,""" +
            """"deviceType":41,"hardwareVersion":1,"name":"Relay Dimmer","elements":[${element(9, 0)},${element(2, 11)},${element(2, 6)}]}}"""
        // Adds the model to the catalogue by putting it into the empty customization array of the
        // built-in JSON.
        DeviceManager.initDeviceList(DeviceJsonStrInfo.DEVICE_JSON_STR_INFO.replace("\"customization\":[]", "\"customization\":[$model]"))
        // The finally block reloads the built-in catalogue, because DeviceManager's list is global
        // and other tests expect it unchanged.
        try {
            addNode(20, 41, "Relay Dimmer")
            // Reads the node back from the database, so the screen gets the deviceInfo that
            // initElement stored.
            val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, 20)
            OneKeySVDeviceSettingActivity.goSVDeviceSetting(models, node.deviceInfo, node)
            val relayDimmer = next(models, OneKeySVDeviceSettingActivity::class.java)
            // single() with the VISIBLE filter fails unless exactly one row shows the
            // trigger-operation control.
            rows(relayDimmer.viewBinding.rvOneKeySvDeviceSetting).mapNotNull { it.findViewById<View>(R.id.tctll_one_key_sensor_trigger_operation) }
                .single { it.visibility == View.VISIBLE }.performClick()
            val function = shadowOf(relayDimmer).nextStartedActivityForResult.intent
            // The function JSON the screen passed out is changed to 55% lightness and handed back
            // as the edited result.
            val chosen = GsonUtils.fromJson(function.getStringExtra("simpleJsonStr"), SVSimpleJsonBean::class.java).apply { t1Lightness = 55 }
            // jumpIndex is passed back as received (-1 if it was missing), so the screen applies
            // the function to the row that asked for it.
            shadowOf(relayDimmer).receiveResult(function, Activity.RESULT_OK, Intent().putExtra("simpleJsonStr", GsonUtils.toJson(chosen))
                .putExtra("jumpIndex", function.getIntExtra("jumpIndex", -1)))
            relayDimmer.goSendSyncMessagesActivity(arrayListOf(node))
            next(relayDimmer, SendPatchMessageActivity::class.java)
            loopUntil("the dimmer to take the function") { relayDimmer.isFinishing }
            // Element 22 is node 20's third element (20 + 2). Its stored simple JSON carries the
            // 55 chosen above.
            assertEquals(55, GsonUtils.fromJson(MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(node.nid, 22).simpleJson,
                SVSimpleJsonBean::class.java).t1Lightness)
        } finally {
            // Restores the built-in catalogue even when an assertion above failed.
            DeviceManager.initDeviceList(DeviceJsonStrInfo.DEVICE_JSON_STR_INFO)
        }
    }

    /** The room list of the floorplan, then the config files offered for the room Hall, which has none bound yet. */
    private fun configFilesOfHall(main: MainActivity): ConfigFileListActivity {
        setting(main, R.id.itll_more_config_file)
        val rooms = next(main, ConfigFileRoomListActivity::class.java)
        // Waits until the floorplan lists exactly the one room, Hall.
        loopUntil("the rooms") { rooms.configFileRoomAdapter?.data?.size == 1 }
        rows(rooms.viewBinding.rvConfigFileRoomList)[0].performClick()
        // Choosing the room asks for a confirmation first; its OK button leads on to the file
        // list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        // The file list is opened for a result from the room list.
        return open(ConfigFileListActivity::class.java, shadowOf(rooms).nextStartedActivityForResult.intent)
    }

    /**
     * The adapter is cast as nullable, so an unset adapter gives an empty list rather than an
     * exception. Only config-file child rows contribute names.
     */
    private fun configNames(list: ConfigFileListActivity) = ((list.viewBinding.rvConfigFileList.adapter as BaseNodeAdapter?)?.data ?: listOf())
        .mapNotNull { (it as? ExpandConfigFileListChildN)?.configFile?.name }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun configFileIsSharedByQrCode() {
        signIn("ann@example.com", "Office")
        val main = startMain()
        provisionDevices()
        // a corridor-free room profile of the network, as the config file screen saves it
        HttpCall.service.addConfig(HttpConfig.getBaseParamSign(mutableMapOf("nid" to AppGlobalData.getCurrentSigNetwork()!!.nid.toString(),
            "name" to "Meeting", "remark" to "", "userName" to "ann", "sceneType" to 1, "hasMotionSensor" to 1, "t1Lightness" to 80,
            "t2Lightness" to 20, "staircaseScenes" to "", "cctRhythm" to "", "lightnessRhythm" to "", "luxRhythm" to "",
            "emergencySelfTestTimes" to ""))).blockingFirst()
        // The config file was added through the API before this screen opens (with nid sent as a
        // string), so the first load includes it.
        val files = configFilesOfHall(main)
        assertEquals(listOf("Meeting"), configNames(files))
        val list = files.viewBinding.rvConfigFileList
        // The adapter index of the first config row is used as a child index. This holds because
        // every row fits in the 4000 px layout.
        rows(list)[(list.adapter as BaseNodeAdapter).data.indexOfFirst { it is ExpandConfigFileListChildN }].performLongClick()
        ShadowDialog.getLatestDialog().window!!.decorView.let { menu ->
            ArrayList<View>().also { menu.findViewsWithText(it, app.getString(R.string.HY_Share), View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        }
        // The share entry opens the same QR screen that network sharing uses.
        val share = next(files, QrMakeOverActivity::class.java)
        loopUntil("the code") { share.viewBinding.ivQrMakeOverQr.drawable != null }
        val code = photo((share.viewBinding.ivQrMakeOverQr.drawable as BitmapDrawable).bitmap)

        // another account's phone scans the picture into its own network
        closeScreens()
        // The second phone starts from an empty database, as in scanOnAnotherPhone.
        MeshNetworkDb.getDatabase().clearAllTables()
        AppGlobalData.setCurrentSigNetwork(null)
        signIn("bob@example.com", "Flat")
        val bob = startMain()
        // The second network also gets a room named Hall, so configFilesOfHall works the same way
        // for it.
        provisionDevices()
        val bobFiles = configFilesOfHall(bob)
        // The second network's Hall starts with no config files.
        assertEquals(listOf<String>(), configNames(bobFiles))
        // The bar's second right icon starts the config-file scanner for a result.
        bobFiles.findViewById<View>(R.id.tv_bar_right_iv2)!!.performClick()
        val request = shadowOf(bobFiles).nextStartedActivityForResult
        val scan = open(ScanQrShareConfigFileActivity::class.java, request.intent)
        pickPhoto(scan, code)
        loopUntil("the config file to be added") { scan.isFinishing }
        // The scanner's result is handed back to the file list, which then reloads.
        shadowOf(bobFiles).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        // The shared file now appears in the second network's list under the same name.
        loopUntil("the new config file in the list") { configNames(bobFiles) == listOf("Meeting") }
    }

    @Test
    fun centreScreenIsAddedByQrCode() {
        signIn("ann@example.com", "Office")
        val main = startMain()
        // the centre screen has started and shows the code the cloud gave it
        val guid = HttpCall.service.gatewayStart(HttpConfig.getBaseParamSign(mapOf("mac" to "A0B1C2D3E4F6", "gatewayType" to 5))).blockingFirst().guid
        // The code comes from the cloud for the guid that gatewayStart returned, as the centre
        // screen would show it.
        val code = HttpCall.service.centreScreenGetQrCode(HttpConfig.getBaseParamSign(mutableMapOf("uid" to guid))).blockingFirst().qrCode

        setting(main, R.id.itll_more_gateway_setting)
        val gateways = next(main, AddGateSettingActivity::class.java)
        gateways.viewBinding.tvAddGatewayCentreScreen.performClick()
        val scan = next(gateways, ScanQrAddCentreScreenActivity::class.java)
        // the camera sees the code on the screen
        scan.onScanResultCallback(AnalyzeResult(listOf(Barcode(code, null)), 640, 480))
        // The scan screen finishing marks that the bind request has been answered.
        loopUntil("the centre screen to be bound") { scan.isFinishing }
        assertTrue(toastIs(R.string.HY_SyncSuccess))
        // The next screen receives the bound gateway's MAC in the gatewayMac extra.
        assertEquals("A0B1C2D3E4F6", next(scan, SelectRGSLItemActivity::class.java).intent.getStringExtra("gatewayMac"))
        val bound = HttpCall.service.gatewayList(HttpConfig.getBaseParamSign(mutableMapOf("uid" to AppGlobalData.getSigUser()!!.uid,
            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid))).blockingFirst().data.gatewayDevices
        // The cloud lists the centre screen among the network's gateways, with the same MAC.
        assertEquals(listOf("A0B1C2D3E4F6"), bound.map { it.mac })
    }
}

