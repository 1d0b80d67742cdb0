/*
 * Drives the app's account screens end to end under Robolectric, against a CloudServer on
 * localhost that setUp starts fresh for each test. The helpers open each screen from the intent
 * the previous one started, type into its view binding and tap buttons. They then poll with
 * waitUntil while the app's requests run on Rx io threads. Verification codes are read straight
 * from server.lastCode rather than from mail. Every test begins at startApp, because the splash
 * only goes to login when no user is stored. The process-wide state (SPUtils, the Room database,
 * and AppGlobalData's user and network) is reset before each test and shared by every step of it.
 */
package com.lanlelix.sig

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.galrabex.novel.net.HttpCall
import com.lanlelix.sig.home.room.RoomManagerActivity
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.setting.user.DeleteAccountActivity
import com.lanlelix.sig.setting.user.UpdateUserEmailActivity
import com.lanlelix.sig.setting.user.UpdateUserPsdActivity
import com.lanlelix.sig.setting.user.UserSettingActivity
import com.lanlelix.sig.user.ChangeServerAddressActivity
import com.lanlelix.sig.user.ForgotPsdActivity
import com.lanlelix.sig.user.LoginActivity
import com.lanlelix.sig.user.RegisterActivity
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.stubs.cloud.CloudServer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigSchedule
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
import java.time.Duration

/** The cloud account jobs, from the app's start, against the cloud stand-in on localhost. */
@RunWith(RobolectricTestRunner::class)
class CloudAccountTest {
    /**
     * Assigned in setUp. tearDown checks isInitialized first, because setUp can throw before the
     * assignment and the lateinit read would then throw a second time.
     */
    private lateinit var server: CloudServer
    /**
     * A getter rather than a stored value, so every read returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The main screens of a test; each is closed after it, so that none of them answers the next test's events. */
    private val mains = mutableListOf<ActivityController<MainActivity>>()

    /**
     * freshPhoneOnCloud also stores this server's URL under SP_SERVER_URL. That is how every
     * request the app makes reaches it instead of the release address.
     */
    @Before
    fun setUp() {
        // SPUtils and the Room database are process-wide: start every test without a user.
        server = freshPhoneOnCloud()
    }

    /**
     * Only the MainActivity controllers are torn down here. Every other screen is left as the test
     * leaves it.
     */
    @After
    fun tearDown() {
        // The lifecycle is walked in the order pause, stop, destroy, so each activity leaves the
        // resumed state before it is destroyed.
        mains.forEach { it.pause().stop().destroy() }
        if (::server.isInitialized) server.stop()
    }

    /**
     * Ends in a slash, as freshPhoneOnCloud stores it. The server address test compares
     * HttpConfig.baseUrl with this, after typing the same address without the slash.
     */
    private fun serverUrl() = "http://localhost:${server.port}/"

    /** Runs the main looper, without moving its clock, until the condition holds; the requests run on Rx io threads. */
    private fun waitUntil(what: String, condition: () -> Boolean) = loopUntil(what, Duration.ZERO, done = condition)

    /**
     * When an intent is passed, its target must be cls, so a wrong screen change fails at this
     * point. setup() takes the activity through create, start, resume and visible.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        intent?.let { assertEquals(cls.name, it.component?.className) }
        return Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()
    }

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so a second call returns the
     * following start, or null.
     */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T = open(cls, shadowOf(from).nextStartedActivity)

    /**
     * Polls because the screen change happens only once the server answers on another thread.
     */
    private fun waitForStart(from: Activity, what: String): Intent {
        var started: Intent? = null
        // The intent is captured inside the condition, because reading nextStartedActivity
        // consumes it and a later read would miss it. The !! below holds, since loopUntil only
        // returns once this is non-null and otherwise throws after 30 seconds.
        waitUntil(what) { shadowOf(from).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    /** ToastUtils shows its text in its own toast view. */
    private fun toastIs(id: Int) =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() == app.getString(id)

    /**
     * Assumes the latest dialog uses the layout with tv_ok_cancel_ok. The !! fails the test if it
     * does not.
     */
    private fun okOnLatestDialog() {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        // Runs what the click posted, so a dialog that the OK handler opens is the latest one by
        // the next call. logOut relies on this to answer two dialogs in a row.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** SplashActivity without a stored user goes to the login screen. */
    private fun startApp(): LoginActivity {
        // The splash is not set up by the caller, and its start of LoginActivity is awaited. open
        // then asserts that the intent really targets LoginActivity.
        val splash = open(SplashActivity::class.java)
        return open(LoginActivity::class.java, waitForStart(splash, "splash to go on"))
    }

    /**
     * Leaves the login screen in place. Only the register screen finishes, and the test then
     * continues from the login activity it was given.
     */
    private fun register(login: LoginActivity, name: String, email: String, password: String) {
        login.viewBinding.tvLoginRegister.performClick()
        val register = next(login, RegisterActivity::class.java)
        with(register.viewBinding) {
            etRegisterName.setText(name)
            etRegisterEmail.setText(email)
            etRegisterPsd.setText(password)
            etRegisterPsd2.setText(password)
            // Ticks the agreement before the code is asked for.
            llRegisterAgree.performClick()
            tvRegisterGetCode.performClick()
            // The button turns disabled once the code request has gone through, so after this the
            // server holds the code for this email.
            waitUntil("the register code") { !tvRegisterGetCode.isEnabled }
            etRegisterCode.setText(server.lastCode(email))
            tvRegisterCreate.performClick()
        }
        // Finishing is taken as the sign that the server accepted the account. A refusal would
        // keep the screen open until loopUntil times out.
        waitUntil("the account to be created") { register.isFinishing }
    }

    /** Types [email] and [password] on the login screen and taps Login. */
    private fun tryLogIn(login: LoginActivity, email: String, password: String) {
        login.viewBinding.etLoginEmail.setText(email)
        login.viewBinding.etLoginPsd.setText(password)
        login.viewBinding.tvLogin.performClick()
    }

    /** Logs in on the login screen and returns the screen it goes to. */
    private fun logIn(login: LoginActivity, email: String, password: String): Intent {
        // Returns the intent unopened, so the caller chooses whether to build the next screen from
        // it.
        tryLogIn(login, email, password)
        return waitForStart(login, "the login")
    }

    /** A login with [email] and [password] goes on to the choice of version, as for a user without a choice stored. */
    private fun assertLogsIn(login: LoginActivity, email: String, password: String) =
        assertEquals(ChooseSimpleVersionActivity::class.java.name, logIn(login, email, password).component!!.className)

    /** A registered, logged-in user on the account settings screen. */
    private fun userSettings(email: String, password: String): UserSettingActivity {
        // Registers through the UI, opens the version chooser from the login's intent, then opens
        // the settings screen directly rather than through MainActivity.
        val login = startApp()
        register(login, "Ann", email, password)
        open(ChooseSimpleVersionActivity::class.java, logIn(login, email, password))
        return open(UserSettingActivity::class.java)
    }

    @Test
    fun registerLogInChooseQuickModeReachesMain() {
        val login = startApp()
        register(login, "Ann", "ann@example.com", "Secret#1a")
        // Checked right away, with no wait: register returns only after the screen finished, by
        // which time the toast was shown.
        assertTrue(toastIs(R.string.HY_Success))

        val choose = open(ChooseSimpleVersionActivity::class.java, logIn(login, "ann@example.com", "Secret#1a"))
        // The login screen finishes itself once it starts the chooser.
        assertTrue(login.isFinishing)
        // The logged-in user is written to the sig_user table, not only held in memory.
        assertEquals("ann@example.com", MeshNetworkDb.getDatabase().sigUserDao().select().email)
        choose.viewBinding.llChooseSimpleVersionQuick.performClick()
        choose.viewBinding.tvChooseSimpleVersionNext.performClick()
        assertEquals(1, SPUtils.getInstance().getInt(AppGlobalData.SP_SIMPLE_VERSION_NUM))
        assertTrue(AppGlobalData.getSimpleVersion())
        val main = shadowOf(choose).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // Added to mains so tearDown destroys it, rather than leaving it to answer events in later
        // tests.
        Robolectric.buildActivity(MainActivity::class.java, main).also { mains += it }.setup()
    }

    @Test
    fun refusalsShowTheAppsErrors() {
        val login = startApp()
        register(login, "Ann", "ann@example.com", "Secret#1a")

        // The password is wrong but the email is registered, so the toast expected is
        // HY_ErrorCode1018.
        tryLogIn(login, "ann@example.com", "Wrong#1a2")
        waitUntil("wrong password refused") { toastIs(R.string.HY_ErrorCode1018) }
        // Only the email changes. The wrong password typed before stays in its field, and this
        // unregistered email gives HY_ErrorCode1001.
        login.viewBinding.etLoginEmail.setText("bob@example.com")
        login.viewBinding.tvLogin.performClick()
        waitUntil("unknown account refused") { toastIs(R.string.HY_ErrorCode1001) }
        // Neither refusal started a screen or stored a user.
        assertNull(shadowOf(login).nextStartedActivity)
        assertNull(AppGlobalData.getSigUser())

        login.viewBinding.tvLoginRegister.performClick()
        val again = next(login, RegisterActivity::class.java)
        // Only the email is filled in. The code request alone is refused, with HY_ErrorCode1002,
        // because this address was registered above.
        again.viewBinding.etRegisterEmail.setText("ann@example.com")
        again.viewBinding.tvRegisterGetCode.performClick()
        waitUntil("second register refused") { toastIs(R.string.HY_ErrorCode1002) }
        // Still enabled, because a refused request starts no countdown. Compare the success case
        // in register, where it is waited for to turn disabled.
        assertTrue(again.viewBinding.tvRegisterGetCode.isEnabled)
    }

    @Test
    fun forgotPasswordResetsItWithTheMailedCode() {
        val login = startApp()
        register(login, "Ann", "ann@example.com", "Secret#1a")
        // Typed before tapping, so the forgot screen is expected to arrive with the email already
        // filled in, as asserted below.
        login.viewBinding.etLoginEmail.setText("ann@example.com")
        login.viewBinding.tvLoginForgotPsd.performClick()
        val forgot = next(login, ForgotPsdActivity::class.java)
        with(forgot.viewBinding) {
            assertEquals("ann@example.com", etForgotPsdEmail.text.toString())
            tvForgotPsdGetCode.performClick()
            waitUntil("the password code") { !tvForgotPsdGetCode.isEnabled }
            etForgotPsdCode.setText(server.lastCode("ann@example.com"))
            etForgotPsdPsd.setText("Newer#2b")
            etForgotPsdPsd2.setText("Newer#2b")
            tvForgotPsdDone.performClick()
        }
        waitUntil("the reset") { forgot.isFinishing }

        // The new password leads on to the version chooser, just as a fresh login does.
        assertLogsIn(login, "ann@example.com", "Newer#2b")
    }

    @Test
    fun serverAddressChangesAndGoesBackToTheDefault() {
        // Removes the URL that setUp stored, so the change screen starts with an empty field and
        // the login screen shows the release state.
        SPUtils.getInstance().remove(AppGlobalData.SP_SERVER_URL, true)
        val login = startApp()
        val request = Intent(login, ChangeServerAddressActivity::class.java)
        // Started for a result so that ChangeServerAddressActivity can finish with one.
        // Robolectric does not route that result back itself, so receiveResult hands RESULT_OK to
        // the login screen by hand.
        login.startActivityForResult(request, ChangeServerAddressActivity.CHANGE_SERVER_URL_RESULT_CODE)
        val change = next(login, ChangeServerAddressActivity::class.java)
        assertEquals("", change.viewBinding.etCustomUrl.getEtText())
        // Typed without the trailing slash. The assert on baseUrl below expects serverUrl(), with
        // the slash.
        change.viewBinding.etCustomUrl.setEtText("http://localhost:${server.port}")
        change.viewBinding.tvChangeServerAddress.performClick()
        assertTrue(change.isFinishing)
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, null)
        assertEquals(serverUrl(), HttpConfig.baseUrl)
        assertEquals(serverUrl(), login.viewBinding.tvChangeHttpUrlConfig.text.toString())
        // With a custom server set, the login screen hides its forgot-password link. It shows
        // again once the release address is restored.
        assertEquals(View.GONE, login.viewBinding.tvLoginForgotPsd.visibility)

        // Requests now reach the stand-in, which knows no such account.
        tryLogIn(login, "bob@example.com", "Secret#1a")
        waitUntil("the login answer") { toastIs(R.string.HY_ErrorCode1001) }

        // Reuses the same request intent, so receiveResult matches it a second time.
        login.startActivityForResult(request, ChangeServerAddressActivity.CHANGE_SERVER_URL_RESULT_CODE)
        val back = next(login, ChangeServerAddressActivity::class.java)
        // The field reopens with the current address, and the history row is visible now that an
        // address has been used.
        assertEquals(serverUrl(), back.viewBinding.etCustomUrl.getEtText())
        assertEquals(View.VISIBLE, back.viewBinding.llServerUrlHistory.visibility)
        // Taps the second child of the button row. The asserts that follow show it returns baseUrl
        // to BASE_URL_RELEASE, with the label reading HY_CustomURL.
        back.viewBinding.btsllChangeServerAddress.getChildAt(1).performClick()
        back.viewBinding.tvChangeServerAddress.performClick()
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, null)
        assertEquals(HttpConfig.BASE_URL_RELEASE, HttpConfig.baseUrl)
        assertEquals(app.getString(R.string.HY_CustomURL), login.viewBinding.tvChangeHttpUrlConfig.text.toString())
        assertEquals(View.VISIBLE, login.viewBinding.tvLoginForgotPsd.visibility)
    }

    /** Network [nid] as the cloud holds it. */
    private fun cloudNetwork(nid: Int) = HttpCall.service.getProjectList(HttpConfig.getBaseParamSign(mapOf("nid" to nid)))
        .blockingFirst().projects.flatMap { it.networks }.single { it.nid == nid }

    /**
     * The room and the schedule are never uploaded by the test. The first wait passes only if the
     * app pushes its local changes to the cloud by itself.
     */
    @Test
    fun aRoomAndAScheduleMadeOnThePhoneReachTheCloudAndStayAfterRefreshAndLogIn() {
        val login = startApp()
        register(login, "Ann", "ann@example.com", "Secret#1a")
        val choose = open(ChooseSimpleVersionActivity::class.java, logIn(login, "ann@example.com", "Secret#1a"))
        // The String argument resolves to the top-level cloudNetwork, which creates a network
        // named Flat for the user just logged in and returns its nid. It needs that login's token,
        // so it must follow logIn.
        val nid = cloudNetwork("Flat")
        choose.viewBinding.llChooseSimpleVersionAdvanced.performClick()
        choose.viewBinding.tvChooseSimpleVersionNext.performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(choose).nextStartedActivity).also { mains += it }.setup().get()
        // Waits until the main screen has taken the new network as current and finished refreshing
        // it. Otherwise the room would be created with no network behind it.
        waitUntil("the network") { AppGlobalData.getCurrentSigNetwork()?.nid == nid && !main.isRefreshNetwork }

        val manager = open(RoomManagerActivity::class.java)
        manager.viewBinding.tvRoomManagerAdd.performClick()
        val create = next(manager, CreateRoomActivity::class.java)
        // An unattached RecyclerView lays out no rows. Measuring and laying it out at 1080 by 4000
        // creates the view holders, without which findViewHolderForAdapterPosition returns null.
        create.viewBinding.rvCreateRoom.run { measure(0, 0); layout(0, 0, 1080, 4000) }
        create.viewBinding.rvCreateRoom.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        create.viewBinding.tvCreateRoomDone.performClick()
        // The room made from the item at position 2 is expected to carry the name of
        // HY_officeRoom.
        val name = app.getString(R.string.HY_officeRoom)
        // a schedule, stored as the schedule screen stores it once its lights have it
        MeshNetworkDb.getSigScheduleDbTransfer().insert(SigSchedule("Morning", nid, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 7, 30, 0, 0x1F, 0, 0, 0)).subscribe()
        // Each round makes a new blocking request to the cloud and compares names. The schedule
        // list must be exactly the one schedule.
        waitUntil("the room and the schedule in the cloud, with no other action") {
            cloudNetwork(nid).let { net -> name in net.publisherResults.map { it.name } && net.scheduleResults.map { it.name } == listOf("Morning") }
        }

        // pull-to-refresh in the network drawer
        val refreshed = main.refreshNetworkTime
        main.viewBinding.layoutMainLeftDrawer.srlMainLeftRefresh.autoRefresh()
        waitUntil("the refresh") { main.refreshNetworkTime > refreshed && !main.isRefreshNetwork }
        // After the refresh rewrites the network from the cloud, the phone still has the room and
        // the schedule.
        assertTrue(MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).any { it.name == name })
        assertEquals(listOf("Morning"), MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(nid).map { it.name })

        // on another phone: the login brings it back
        MeshNetworkDb.getDatabase().clearAllTables()
        AppGlobalData.setSigUser(null)
        // The intent this returns is not opened. The wait below only needs the login to have
        // written the cloud's data into the database.
        logIn(open(LoginActivity::class.java), "ann@example.com", "Secret#1a")
        waitUntil("the room and the schedule from the login") {
            MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).any { it.name == name } &&
                MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(nid).map { it.hour to it.minute } == listOf(7 to 30)
        }
    }

    @Test
    fun changeEmail() {
        val settings = userSettings("ann@example.com", "Secret#1a")
        settings.viewBinding.itllUserSettingChangeEmail.performClick()
        // Peeked before next() consumes it, because receiveResult must be given this same intent.
        val request = shadowOf(settings).peekNextStartedActivityForResult().intent
        val change = next(settings, UpdateUserEmailActivity::class.java)
        change.viewBinding.etUpdateUserEmailNew.setText("ann@example.org")
        change.viewBinding.etUpdateUserEmailPsd.setText("Secret#1a")
        change.viewBinding.etUpdateUserEmailDone.performClick()
        waitUntil("the e-mail change") { change.isFinishing }
        // The screen reports RESULT_OK, and the settings screen then shows the new email once it
        // receives that result.
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, null)
        assertEquals("ann@example.org", settings.viewBinding.itllUserSettingChangeEmail.contentText)
        // a restart reads the user back from the phone's database
        AppGlobalData.setSigUser(null)
        assertEquals("ann@example.org", AppGlobalData.getSigUser()!!.email)

        // The account now answers to the new email with the unchanged password.
        assertLogsIn(open(LoginActivity::class.java), "ann@example.org", "Secret#1a")
    }

    @Test
    fun changePassword() {
        val settings = userSettings("ann@example.com", "Secret#1a")
        settings.viewBinding.itllUserSettingChangePsd.performClick()
        val change = next(settings, UpdateUserPsdActivity::class.java)
        with(change.viewBinding) {
            etUpdateUserPsdOldPsd.setText("Secret#1a")
            etUpdateUserPsdNewPsd.setText("Newer#2b")
            etUpdateUserPsdNewPsdAffirm.setText("Newer#2b")
            etUpdateUserPsdDone.performClick()
        }
        waitUntil("the password change") { change.isFinishing }
        // The new password is kept in memory and in sig_user exactly as typed.
        assertEquals("Newer#2b", AppGlobalData.getSigUser()!!.password)
        assertEquals("Newer#2b", MeshNetworkDb.getDatabase().sigUserDao().select().password)

        assertLogsIn(open(LoginActivity::class.java), "ann@example.com", "Newer#2b")
    }

    @Test
    fun logOut() {
        val settings = userSettings("ann@example.com", "Secret#1a")
        // The first OK confirms the logout itself. The second answers the question that is asked
        // about unsynced data.
        settings.viewBinding.tvUserSettingLoginOut.performClick()
        okOnLatestDialog()
        // A user without a network has nothing synced: the app asks before it logs out.
        okOnLatestDialog()
        val started = waitForStart(settings, "the login screen")
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        // The user is gone from memory and from the database, so the next start would go to login.
        assertNull(AppGlobalData.getSigUser())
        assertNull(MeshNetworkDb.getDatabase().sigUserDao().select())
    }

    @Test
    fun deleteAccount() {
        val settings = userSettings("ann@example.com", "Secret#1a")
        settings.viewBinding.itllUserSettingDeleteAccount.performClick()
        val delete = next(settings, DeleteAccountActivity::class.java)
        delete.viewBinding.etDeleteAccountPsd.setText("Secret#1a")
        // The password is typed before the code is asked for, and the disabled button below is
        // taken as the sign that the code was sent.
        delete.viewBinding.tvDeleteAccountCode.performClick()
        waitUntil("the delete code") { !delete.viewBinding.tvDeleteAccountCode.isEnabled }
        delete.viewBinding.etDeleteAccountCode.setText(server.lastCode("ann@example.com"))
        delete.viewBinding.tvDeleteAccountOk.performClick()
        // the confirmation says, as a sentence, what is about to happen
        assertEquals("Delete your account? You will be logged out.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_ok_cancel_tip)!!.text.toString())
        // Confirms the dialog whose text was checked above. The deletion request goes out after
        // this.
        okOnLatestDialog()
        waitUntil("the account to be deleted") { AppGlobalData.getSigUser() == null }
        assertTrue(toastIs(R.string.HY_DeleteAccountSuccess))

        tryLogIn(open(LoginActivity::class.java), "ann@example.com", "Secret#1a")
        // The deleted account is refused the same way as an email that was never registered.
        waitUntil("the deleted account refused") { toastIs(R.string.HY_ErrorCode1001) }
    }
}
