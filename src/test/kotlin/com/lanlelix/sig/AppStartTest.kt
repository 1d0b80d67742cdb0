package com.lanlelix.sig

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.galrabex.novel.net.HttpCall
import com.lanlelix.sig.device.DeviceFragment
import com.lanlelix.sig.group.GroupFragment
import com.lanlelix.sig.home.net.CreateNetActivity
import com.lanlelix.sig.home.net.DeleteNetActivity
import com.lanlelix.sig.home.net.RecoverNetworkActivity
import com.lanlelix.sig.home.HomeFragment
import com.lanlelix.sig.scene.SceneFragment
import com.lanlelix.sig.setting.SettingFragment
import com.lanlelix.sig.user.LoginActivity
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.widget.YellowClearEditTextLL
import com.lanlelix.stubs.cloud.CloudServer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigUser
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app's start from SplashActivity: login screen, main screen with its tabs, and the left drawer's networks. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private var server: CloudServer? = null

    /** The main screens of a test; each is closed after it, so that none of them answers the next test's events. */
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun clean() {
        MeshNetworkDb.getDatabase().clearAllTables()
        SPUtils.getInstance().clear()
        AppGlobalData.setSigUser(null)
        AppGlobalData.setCurrentSigNetwork(null)
    }

    @After
    fun stop() {
        mains.forEach { it.pause().stop().destroy() }
        server?.stop()
    }

    /** Idles the main looper, without moving its clock, until [done] holds (the app's requests run on the io pool). */
    private fun waitFor(done: () -> Boolean) = loopUntil("the condition", Duration.ZERO, done = done)

    /** Runs SplashActivity and returns the activity it starts after its timer. */
    private fun startFromSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    /**
     * Starts the cloud stand-in, points the app at it and makes an account there; the signed-in user
     * is stored as the app stores it after login.
     */
    private fun signedInUser() {
        server = freshPhoneOnCloud()
        registeredUser("a@b.c", "Ann", "secret1", kept = "secret1")
    }

    /** Follows Splash to MainActivity and waits until it has loaded the account's networks. */
    private fun startMain(hasNetworks: Boolean): MainActivity {
        val intent = startFromSplash()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).also { mains += it }.setup().get()
        waitFor { !main.isRefreshNetwork && main.refreshNetworkTime > 0 && (AppGlobalData.getCurrentSigNetwork() != null) == hasNetworks }
        return main
    }

    /** The left drawer's rows: project titles and network names. */
    private fun drawer(main: MainActivity): List<String> {
        val list = main.viewBinding.layoutMainLeftDrawer.rvMainLeftNetwork
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return texts(list).filter { it.isNotEmpty() }
    }

    /** A network's row in the drawer. */
    private fun row(main: MainActivity, name: String): View {
        val list = main.viewBinding.layoutMainLeftDrawer.rvMainLeftNetwork
        drawer(main)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_main_network_name)?.text?.toString() == name }
    }

    /** Opens a network's menu from its row in the drawer and picks an entry. */
    private fun networkMenu(main: MainActivity, name: String, entry: Int) {
        row(main, name).findViewById<View>(R.id.tv_main_network_edit)!!.performClick()
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        val item = ArrayList<View>().also { menu.findViewsWithText(it, main.getString(entry), View.FIND_VIEWS_WITH_TEXT) }
        item.first().performClick()
    }

    /** Opens a project's menu from its title row in the drawer, picks an entry; for a name or remark, types it and confirms. */
    private fun projectMenu(main: MainActivity, title: String, entry: Int, text: String? = null) {
        val list = main.viewBinding.layoutMainLeftDrawer.rvMainLeftNetwork
        drawer(main)
        (0 until list.childCount).map { list.getChildAt(it) }.first { title in texts(it) }.findViewById<View>(R.id.iv_expand_edit)!!.performClick()
        pick(main, entry, text)
    }

    private fun pick(main: MainActivity, entry: Int, text: String?) {
        val item = ArrayList<View>().also { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(it, main.getString(entry), View.FIND_VIEWS_WITH_TEXT) }
        item.first().performClick()
        if (text == null) return
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<YellowClearEditTextLL>(R.id.ycet_edit_text_tip)!!.setEtText(text)
        dialog.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
    }

    /** The account's projects as the cloud keeps them. */
    private fun cloudProjects() = HttpCall.service.getProjectList(HttpConfig.getBaseParamSign(mapOf<String, Any>())).blockingFirst().projects

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun firstStartWithoutUserOpensLogin() {
        assertEquals(LoginActivity::class.java.name, startFromSplash().component!!.className)
    }

    @Test
    fun storedUserStartsMainWithItsTabs() {
        signedInUser()
        val main = startMain(false)
        val tabs = main.viewBinding.navMainTabContainer
        val fragments = listOf(
            R.id.navigation_home to { main.mHomeFragment as HomeFragment? },
            R.id.navigation_group to { main.mGroupFragment as GroupFragment? },
            R.id.navigation_scene to { main.mSceneFragment as SceneFragment? },
            R.id.navigation_device to { main.mDeviceFragment as DeviceFragment? },
            R.id.navigation_setting to { main.mSettingFragment as SettingFragment? })
        assertEquals(fragments.map { it.first }, (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId })
        for ((id, fragment) in fragments) {
            tabs.selectedItemId = id
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(fragment()!!.isVisible)
            fragments.filter { it.first != id }.forEach { assertFalse(it.second()?.isVisible ?: false) }
        }
    }

    /** The stored choice of the quick (1, or -1 for none) or advanced (2) version is applied at start. */
    @Test
    fun storedVersionChoiceIsApplied() {
        MeshNetworkDb.getDatabase().sigUserDao().insert(SigUser("a@b.c", "Ann", "secret1", "t", 7, 0)).blockingGet()
        for ((num, simple) in listOf(2 to false, 1 to true, -1 to true)) {
            SPUtils.getInstance().put(AppGlobalData.SP_SIMPLE_VERSION_NUM, num)
            assertEquals(MainActivity::class.java.name, startFromSplash().component!!.className)
            assertEquals(simple, AppGlobalData.getSimpleVersion())
        }
    }

    @Test
    fun leftDrawerListsProjectsAndNetworks() {
        signedInUser()
        val project = HttpCall.service.addProject(HttpConfig.getBaseParamSign(mapOf("name" to "Office", "remark" to ""))).blockingFirst().pid
        cloudNetwork("Hall", project)
        cloudNetwork("Lab", project)
        val main = startMain(true)
        main.openLeftDrawer()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Office(2)", "Hall", "Lab"), drawer(main))
        assertEquals("Hall", AppGlobalData.getCurrentSigNetwork()!!.name)
    }

    /** A network deleted elsewhere leaves the drawer at the next refresh; the current one gives way to the other. */
    @Test
    fun networkGoneFromServerLeavesDrawer() {
        signedInUser()
        val hall = listOf("Flat", "Hall").map { cloudNetwork(it) }.last()
        val main = startMain(true)
        assertEquals(listOf("Default(2)", "Flat", "Hall"), drawer(main))
        main.updateLeftProjectListFromHttp(hall, false)
        waitFor { AppGlobalData.getCurrentSigNetwork()?.name == "Hall" && !main.isRefreshNetwork }
        HttpCall.service.deleteNet(HttpConfig.getBaseParamSign(mapOf("nid" to hall, "password" to AES256Cipher.AES_Encode("secret1")))).blockingFirst()
        main.updateLeftProjectListFromHttp(hall, false)
        waitFor { drawer(main) == listOf("Default(1)", "Flat") && AppGlobalData.getCurrentSigNetwork()?.name == "Flat" }
        assertEquals(null, MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(hall))
    }

    @Test
    fun createSwitchHideDeleteAndRecoverNetwork() {
        signedInUser()
        cloudNetwork("Flat")
        val main = startMain(true)
        val left = main.viewBinding.layoutMainLeftDrawer
        assertEquals(listOf("Default(1)", "Flat"), drawer(main))

        // A new project (the drawer's refresh for it ends first) and a network in it; the main screen switches to the new network.
        left.llMainAddNet.performClick()
        val create = Robolectric.buildActivity(CreateNetActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        create.viewBinding.tvCreateNetNewProject.performClick()
        val nameDialog = ShadowDialog.getLatestDialog()
        nameDialog.findViewById<YellowClearEditTextLL>(R.id.ycet_edit_text_tip)!!.setEtText("Office")
        nameDialog.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
        waitFor { create.viewBinding.tsllCreateNetSelectProject.getSpinner().getItems<Any>().size == 2 && "Office" in drawer(main) && !main.isRefreshNetwork }
        create.viewBinding.ycetCreateNetName.setEtText("Hall")
        create.viewBinding.tvCreateNetEstablish.performClick()
        waitFor { create.isFinishing && drawer(main) == listOf("Default(1)", "Flat", "Office(1)", "Hall") }
        assertEquals("Hall", AppGlobalData.getCurrentSigNetwork()!!.name)
        for (name in listOf("Flat", "Hall")) {
            row(main, name).performClick()
            waitFor { AppGlobalData.getCurrentSigNetwork()?.name == name && !main.isRefreshNetwork }
        }

        // Hidden, it leaves the list until hidden networks are shown.
        networkMenu(main, "Hall", R.string.HY_Hide)
        waitFor { "Hall" !in drawer(main) }
        left.llMainHideNet.performClick()
        assertTrue("Hall" in drawer(main))

        // Deleted with the account's password; the main screen goes back to the other network.
        networkMenu(main, "Hall", R.string.HY_DeleteNetwork)
        val delete = Robolectric.buildActivity(DeleteNetActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        delete.viewBinding.etDeleteNetPsd.setText("secret1")
        delete.viewBinding.tvDeleteNet.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        waitFor { delete.isFinishing && "Hall" !in drawer(main) && AppGlobalData.getCurrentSigNetwork()?.name == "Flat" }

        // Back from the recycle bin.
        left.llMainNetBin.performClick()
        val bin = Robolectric.buildActivity(RecoverNetworkActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { bin.deletedNetworks?.map { it.name } == listOf("Hall") }
        val rows = bin.viewBinding.rvDeletedNetwork
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(0).performClick()
        bin.viewBinding.tvDeletedNetworkRecover.performClick()
        waitFor { bin.deletedNetworks!!.isEmpty() && "Hall" in drawer(main) }
    }

    /**
     * Waits for [done] on the drawer; an answer the main screen drops because a refresh is already running (its rule) is
     * asked for again, as a user pulls the drawer.
     */
    private fun waitForDrawer(main: MainActivity, done: () -> Boolean) {
        var asked = System.currentTimeMillis()
        waitFor {
            done() || false.also {
                if (!main.isRefreshNetwork && System.currentTimeMillis() - asked > 3_000) {
                    asked = System.currentTimeMillis()
                    main.updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), false)
                }
            }
        }
    }

    /** The drawer's project menu renames, hides and deletes a project, its network menu sets a remark; the cloud keeps each. */
    @Test
    fun projectAndNetworkMenusReachTheCloud() {
        signedInUser()
        val office = HttpCall.service.addProject(HttpConfig.getBaseParamSign(mapOf("name" to "Office", "remark" to ""))).blockingFirst().pid
        cloudNetwork("Flat")
        cloudNetwork("Hall", office)
        val main = startMain(true)
        projectMenu(main, "Office(1)", R.string.HY_ProjectSetName, "Studio")
        waitFor { cloudProjects().any { it.id == office && it.name == "Studio" } }
        waitForDrawer(main) { "Studio(1)" in drawer(main) && !main.isRefreshNetwork }

        networkMenu(main, "Hall", R.string.HY_Remark)
        val remark = ShadowDialog.getLatestDialog()
        remark.findViewById<YellowClearEditTextLL>(R.id.ycet_edit_text_tip)!!.setEtText("2nd floor")
        remark.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
        waitFor { cloudProjects().single { it.id == office }.networks.single().remark == "2nd floor" && !main.isRefreshNetwork }

        projectMenu(main, "Studio(1)", R.string.HY_Hide)
        waitFor { cloudProjects().single { it.id == office }.isHidden == 1 }
        waitForDrawer(main) { "Studio(1)" !in drawer(main) && !main.isRefreshNetwork }

        // shown again with the hidden ones, then deleted: its network goes to the recycle bin
        main.viewBinding.layoutMainLeftDrawer.llMainHideNet.performClick()
        projectMenu(main, "Studio(1)", R.string.HY_Delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        waitFor { cloudProjects().none { it.id == office } }
        waitForDrawer(main) { "Hall" !in drawer(main) && !main.isRefreshNetwork }
        assertEquals(listOf("Hall"), HttpCall.service.deletedNetworkList(HttpConfig.getBaseParamSign(mapOf<String, Any>())).blockingFirst().data.map { it.name })
    }
}
