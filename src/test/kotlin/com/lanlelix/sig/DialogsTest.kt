package com.lanlelix.sig

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Parcelable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.contrarywind.view.WheelView
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.home.room.RoomManagerActivity
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.scene.create.time.CreateTimeSceneActivity
import com.lanlelix.sig.setting.scheduling.AddSchedulingActivity
import com.lanlelix.sig.setting.scheduling.SetSchedulingTimeActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.widget.YellowClearEditTextLL
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigSchedule
import no.nordicsemi.android.meshprovisioner.table.SigUser
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime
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
import java.net.ServerSocket

/** The app's own dialogs and the picker stand-ins (issue 9), used from the screens that open them. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val nid = 7501
    private val room = 49153

    @Before
    fun setUp() {
        SPUtils.getInstance().clear(true)
        MeshNetworkDb.getDatabase().clearAllTables()
        val port = ServerSocket(0).use { it.localPort }
        SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, "http://localhost:$port/", true)
        MeshNetworkDb.getDatabase().sigUserDao().insert(SigUser("ann@example.com", "Ann", "secret1", "tok", 42, 3)).blockingGet()
        AppGlobalData.setSigUser(null)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var stored: Boolean? = null
        DbDataUtil.insertSigNetwork(host, listOf(netInfo()), -1) { stored = it }
        waitFor { stored != null }
        assertEquals(true, stored)
        AppGlobalData.setCurrentSigNetwork(MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nid))
    }

    /** The screens a test builds; each is closed after it. */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
    }

    /** Runs the main looper until [done] holds (the app reads and writes the database on its io thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A network with one empty room "Hall", as the cloud's login answer carries it. */
    private fun netInfo(): NetInfo = GsonUtils.fromJson("""{
        "appKey":"00112233445566778899AABBCCDDEEFF","pid":1,"image":"","ivIndex":0,"ivUpdateFlag":0,"name":"Office",
        "netKey":"FFEEDDCCBBAA99887766554433221100","netKeyIndex":0,"nid":$nid,"originUnicast":1,"sequenceNumber":100,
        "userIndex":0,"userType":1,"createTime":0,"isHidden":0,"remark":"","presetIdentifyEnable":0,"presetMotionSensorType":0,
        "presetPushType":0,
        "permission":{"addDeviceEnable":1,"groupEnable":1,"manageDeviceEnable":1,"roomEnable":1,"scenesEnable":1,"schedulingEnable":1},
        "nodeResults":[],
        "publisherResults":[{"id":1,"publishAddress":$room,"publishType":1,"image":"","imageType":0,"name":"Hall",
            "nid":$nid,"subscriptions":[],"controlZones":[],"controlByZones":[],"corridorSetting":"","date":""}],
        "sceneResults":[],"rhythmResults":[],"scheduleResults":[]
    }""", NetInfo::class.java)

    /** [view] and every view under it. */
    private fun tree(view: View): List<View> =
        listOf(view) + (if (view is ViewGroup) (0 until view.childCount).flatMap { tree(view.getChildAt(it)) } else emptyList())

    private fun clickText(dialog: Dialog, text: String) {
        tree(dialog.window!!.decorView).filterIsInstance<TextView>().single { it.text == text }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : Activity> next(from: Activity, cls: Class<T>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return intent
    }

    @Test
    fun roomMenuHandsBackTheChosenItem() {
        val screen = Robolectric.buildActivity(RoomManagerActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_room_manager)!!
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val menu = ShadowDialog.getLatestDialog()
        assertTrue(menu.isShowing)

        clickText(menu, screen.getString(R.string.HY_EditRoom))
        assertTrue(!menu.isShowing)
        val edit = next(screen, CreateRoomActivity::class.java)
        assertEquals(1, edit.getIntExtra("jumpType", 0))
        assertEquals("Hall", edit.getParcelableExtra<SigPublisher>("sigPublisher")!!.name)
    }

    @Test
    fun schedulingTimePickerReturnsTheChosenTime() {
        val add = Robolectric.buildActivity(AddSchedulingActivity::class.java).setup().get()
        add.viewBinding.tctllAddSchedulingTimeSetting.performClick()
        val request = shadowOf(add).nextStartedActivityForResult
        assertEquals(SetSchedulingTimeActivity::class.java.name, request.intent.component!!.className)
        val screen = Robolectric.buildActivity(SetSchedulingTimeActivity::class.java, request.intent).setup().get()

        screen.viewBinding.includeTimeSetting.tctllTimeSceneTime.performClick()
        val picker = ShadowDialog.getLatestDialog()
        assertTrue(picker.isShowing)
        // hour column: two special entries then 0..23; minute and second: four special entries then 0..59
        val (hour, minute, second) = tree(picker.window!!.decorView).filterIsInstance<WheelView>().filter { it.visibility == View.VISIBLE }
        hour.setCurrentItem(2 + 7)
        minute.setCurrentItem(4 + 45)
        second.setCurrentItem(4 + 10)
        clickText(picker, screen.getString(R.string.HY_Done))
        assertTrue(!picker.isShowing)
        assertEquals("7h:45min:10s", screen.viewBinding.includeTimeSetting.tctllTimeSceneTime.getContentText())

        screen.viewBinding.tvSetSchedulingTimeSave.performClick()
        assertTrue(screen.isFinishing)
        val schedule = shadowOf(screen).resultIntent.getSerializableExtra("sigSchedule") as SigSchedule
        assertEquals(Triple(7, 45, 10), Triple(schedule.hour, schedule.minute, schedule.second))
        shadowOf(add).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(add.viewBinding.tctllAddSchedulingTimeSetting.getContentText().endsWith(",7h:45min:10s"))
    }

    @Test
    fun timeSceneNameRowOpensTheInputDialogWhichRefusesAnEmptyName() {
        // as the scene tab's "create time scene" item opens the screen
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateTimeSceneActivity::class.java).putExtra("sceneTime", SceneTime(0, 0) as Parcelable)
        val screen = Robolectric.buildActivity(CreateTimeSceneActivity::class.java, intent).also { screens += it }.setup().get()
        val row = screen.viewBinding.tecllTimeSceneName
        fun enter(name: String) {
            row.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            dialog.findViewById<YellowClearEditTextLL>(R.id.ycet_edit_text_tip)!!.setEtText(name)
            dialog.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        enter("")
        // ToastUtils shows its text in its own toast view
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
        waitFor { toast() != null }
        assertEquals("Please enter a value; it cannot be empty.", toast())
        enter("Evening")
        assertEquals("Evening", row.getContentText())
    }
}
