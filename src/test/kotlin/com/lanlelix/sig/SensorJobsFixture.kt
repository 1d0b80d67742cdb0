package com.lanlelix.sig

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.galrabex.novel.rx.RxBus
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.util.ble.BleGattManager
import com.warkiz.widget.IndicatorSeekBar
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import no.nordicsemi.android.meshprovisioner.transport.AccessMessage
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The world of the sensor job tests: a stored network (netInfo) with its proxy link open, the mesh stand-in answering, what
 * is sent and received recorded, and the screens the tests open closed after them.
 */
abstract class SensorJobsFixture {
    protected val nid = 7401
    protected val room = 0xC001
    protected val group = 0xC101
    protected val scene = 0x0102
    protected val enOcean = 0x0415_0000_1234L
    protected val enOceanLux = 0x0415_0000_5678L
    protected val timer = TestScheduler()
    protected val app get() = RuntimeEnvironment.getApplication()

    /** What reached sendMeshMessage: destination and message. */
    protected val sent = CopyOnWriteArrayList<Pair<Int, MeshMessage>>()
    protected val received = CopyOnWriteArrayList<BaseReceiveMessage>()
    /** The screens a test opened: closed after it, as their RxBus listeners live until then. */
    protected val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()
    protected var receiving: Disposable? = null

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        // the cloud is not part of these jobs: its address points at a closed port on this machine
        storeSignedIn(netInfo())
        connectProxy("AA:BB:CC:DD:EE:02")
        receiving = RxBus.toObservable(BaseReceiveMessage::class.java).subscribe { received += it }
        // a reply shows in [received] once the screens' handlers of it are queued (see waitFor)
        recordSent(lock = received) { dst, m -> sent += dst to m }
    }

    @After
    fun tearDown() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        receiving?.dispose()
        BleGattManager.disconnect {}
        shadowOf(Looper.getMainLooper()).idle()
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
        ShadowChoreographer.setPaused(false)
        AppGlobalData.setSimpleVersion(false, false)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }


    /** Runs the main looper until [done] holds (the stand-in answers from its own thread). */
    protected fun waitFor(what: String, done: () -> Boolean) = waitForMesh(what) { synchronized(received) { done() } }

    /** dst:opcode+parameters of the messages sent with [opCode], as hex. */
    protected fun sentPdus(opCode: Int): List<String> = pdus(sent.filter { it.second.opCode == opCode })

    /** dst:opcode+parameters of the messages sent to [dst], as hex. */
    protected fun sentPdusTo(dst: Int): List<String> = pdus(sent.filter { it.first == dst })

    private fun pdus(messages: List<Pair<Int, MeshMessage>>) = messages.map { (dst, m) ->
        String.format("%04X:", dst) + ConvertUtils.bytes2HexString((m.message as AccessMessage).accessPdu)
    }

    protected fun json(fields: String) = fields.trimIndent().replace("\n", "")

    /** The firmware (productVersion) the stored nodes report. */
    protected open val firmware = "1"

    /** A node of [deviceType] of the built-in catalogue at [unicast] in the room, with the element lists [elements]. */
    protected fun node(unicast: Int, deviceType: Int, name: String, elements: String): String {
        val lists = listOf("luxSensorElements", "emergencyElements", "bpElements", "enOceans", "enOceanLuxes", "pushElements",
            "motionSensorElements", "lightElements").filter { "\"$it\"" !in elements }.joinToString(",") { "\"$it\":[]" }
        return """{"companyId":"1","productVersion":"$firmware","deviceType":"$deviceType","manufacturer":"1",
            "deviceKey":"0102030405060708090A0B0C0D0E0F${String.format("%02X", unicast)}","unicast":$unicast,"roomId":$room,
            "name":"$name","image":"","macAddress":"AABBCCDDEE${String.format("%02X", unicast)}","nid":$nid,"elementCount":5,
            "hardwareVersion":1,"subareaJson":"","d4iBanks":[],$lists,$elements}"""
    }

    /** The network as the cloud's login answer carries it. */
    protected abstract fun netInfo(): NetInfo

    /** Opens the screen [from] started last, as the system would. */
    protected fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        val activity = open(cls, intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        return activity
    }

    protected fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /** Hands the result of [child], started by [parent] for a result, back to [parent]. */
    protected fun returnResult(parent: Activity, child: Activity, intent: Intent) {
        shadowOf(parent).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    /** Clicks the row at [position] of [list], or the view [id] in it. */
    protected fun clickItem(list: RecyclerView, position: Int, id: Int = View.NO_ID) {
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == View.NO_ID) row else row.findViewById<View>(id)!!).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    /** The main screen as the app starts it, on its settings tab: the row [rowId] clicked; returns the main screen. */
    protected fun fromSettings(rowId: Int): MainActivity {
        val main = open(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        // the main screen drops the link to look for a node of its own: the link, made again
        connectProxy("AA:BB:CC:DD:EE:02")
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_setting
        shadowOf(Looper.getMainLooper()).idle()
        main.mSettingFragment!!.requireView().findViewById<View>(rowId)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The view showing [text] in the latest dialog. */
    protected fun inDialog(text: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    /** A user's touch on [seekBar] at its right end, lifted there. */
    protected fun touchEnd(seekBar: IndicatorSeekBar) {
        val bar = seekBar.getChildAt(0) as SeekBar
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, bar.width + 10f, bar.height / 2f, 0)
            bar.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
