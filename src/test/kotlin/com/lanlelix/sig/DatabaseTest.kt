/*
 * Checks the Room database behind MeshNetworkDb under Robolectric. It is opened at application
 * start, read back by SplashActivity, and written from a login answer by
 * DbDataUtil.insertSigNetwork. Rx io work runs on the calling thread and computation work on a
 * TestScheduler, so writes have finished when a call returns and the splash delay moves only when
 * timer is advanced. The singleton's INSTANCE field is reached by reflection. Closing the database
 * and clearing that field acts like a process restart, after which getDatabase() opens the file
 * again. write() builds a LoginActivity and hands insertSigNetwork NetInfo objects parsed from
 * JSON, so the tests see what a real login answer would store.
 */
package com.lanlelix.sig

import android.os.Looper
import com.blankj.utilcode.util.GsonUtils
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.user.LoginActivity
import com.lanlelix.sig.util.DbDataUtil
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.TimeUnit

/** The local database (issue 4): opened by MyApplication, read by SplashActivity, written by DbDataUtil. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * Installed as the computation scheduler, so any delayed step stays pending until startSplash
     * advances this timer by 500 ms.
     */
    private val timer = TestScheduler()

    /**
     * The singleton's static field, made accessible so tests can read, close and clear it.
     */
    private val instance = MeshNetworkDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }

    @Before
    fun setUp() {
        // Trampoline runs io work at once on the calling thread. The DAO calls and writes in these
        // tests have finished when they return.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        // a singleton left open by an earlier test class points at that test's files: start afresh
        val db = instance.get(null) as MeshNetworkDb?
        val file = RuntimeEnvironment.getApplication().getDatabasePath("sig_kool_mesh.db")
        // Compares canonical paths so that a database from an earlier test class, which points at
        // that test's files, is closed and reopened on this test's path. An instance that already
        // matches is kept.
        if (db != null && File(db.openHelper.readableDatabase.path!!).canonicalPath != file.canonicalPath) {
            closeDatabase()
            MeshNetworkDb.getDatabase()
        }
    }

    @After
    fun tearDown() {
        // Closed after every test, so the next one reopens the file. Resetting the plugins gives
        // later test classes the real schedulers back.
        closeDatabase()
        AppGlobalData.setSigUser(null)
        AppGlobalData.setCurrentSigNetwork(null)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** What a process end does to the singleton: the next getDatabase() opens the file again. */
    private fun closeDatabase() {
        (instance.get(null) as MeshNetworkDb?)?.close()
        // With the field null, the next getDatabase() builds a new instance from the file.
        instance.set(null, null)
    }

    /**
     * Lists the tables SQLite holds in the file. The sequence stops when the cursor runs out, and
     * use closes the cursor.
     */
    private fun tables(): Set<String> =
        MeshNetworkDb.getDatabase().openHelper.readableDatabase
            .query("SELECT name FROM sqlite_master WHERE type = 'table'").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
            }

    @Test
    fun databaseOpensAtStartWithEveryTable() {
        // The application is MyApplication, and the singleton is already set with no getDatabase
        // call in the test body.
        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertTrue(instance.get(null) != null)
        val tables = tables()
        assertTrue(tables.containsAll(listOf("sig_network", "sig_node", "light_element", "sig_publisher",
            "sig_scene", "sig_schedule", "sig_user", "user_project", "test_tool_db", "log_brightness_monitering")))
        // Android, SQLite and Room each add one bookkeeping table. Once those three are removed,
        // exactly 33 remain, and the ten named above are among them.
        assertEquals(33, (tables - setOf("android_metadata", "sqlite_sequence", "room_master_table")).size)
    }

    /**
     * Returns the class name of the screen the splash starts, or null if it starts none.
     */
    private fun startSplash(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup().use { splash ->
            timer.advanceTimeBy(500, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(splash.get()).nextStartedActivity?.component?.className
        }
    }

    @Test
    fun userSavedAfterLoginIsReadBackAtNextStart() {
        // An empty database holds no user, so the splash goes to login.
        assertEquals(LoginActivity::class.java.name, startSplash())

        MeshNetworkDb.getDatabase().sigUserDao()
            .insert(SigUser("ann@example.com", "Ann", "secret", "tok-1", 42, 3)).blockingGet()
        // Closing the database and clearing the in-memory user leaves only the file to read. The
        // second splash therefore reads the user back from disk.
        closeDatabase()
        AppGlobalData.setSigUser(null)
        MeshNetworkDb.getDatabase()

        assertEquals(MainActivity::class.java.name, startSplash())
        val user = AppGlobalData.getSigUser()!!
        // The password is not among the fields checked here.
        assertEquals(listOf("ann@example.com", "Ann", "tok-1", 42, 3),
            listOf(user.email, user.name, user.token, user.uid, user.identifyCount))
    }

    /**
     * Every network row in these tests is keyed by this nid, or by the one after it.
     */
    private val nid = 7001

    /** A network as the cloud's login answer carries it (Gson, as Retrofit reads it). */
    private fun netInfo(nid: Int = this.nid, lightness: Int = 30000, room: Int = 49153): NetInfo = GsonUtils.fromJson("""{
        "appKey":"00112233445566778899AABBCCDDEEFF","pid":1,"image":"","ivIndex":0,"ivUpdateFlag":0,"name":"Office","netKey":"FFEEDDCCBBAA99887766554433221100",
        "netKeyIndex":0,"nid":$nid,"originUnicast":1,"sequenceNumber":100,"userIndex":0,"userType":1,
        "createTime":0,"isHidden":0,"remark":"","presetIdentifyEnable":0,"presetMotionSensorType":0,"presetPushType":0,
        "permission":{"addDeviceEnable":1,"groupEnable":1,"manageDeviceEnable":1,"roomEnable":1,"scenesEnable":1,"schedulingEnable":1},
        "nodeResults":[{"companyId":"1","productVersion":"1","deviceType":"1","manufacturer":"1","deviceKey":"DK$nid",
            "unicast":2,"roomId":$room,"name":"Lamp","image":"","macAddress":"AABBCCDDEEFF","nid":$nid,"elementCount":1,
            "subareaJson":"","d4iBanks":[],"luxSensorElements":[],"emergencyElements":[],"bpElements":[],"enOceans":[],
            "enOceanLuxes":[],"motionSensorElements":[],"pushElements":[],
            "lightElements":[{"deviceKey":"","unicast":2,"mainUnicast":2,"roomId":$room,"customRoomId":0,"nid":$nid,
                "name":"Lamp 1","image":"","simpleJson":"","motionSensorParam":"","lightness":$lightness,"cct":4000,"onOff":1}]}],
        "publisherResults":[{"id":1,"publishAddress":$room,"publishType":1,"image":"","imageType":0,"name":"Hall",
            "nid":$nid,"subscriptions":[],"controlZones":[],"controlByZones":[],"corridorSetting":"","date":""}],
        "sceneResults":[{"nid":$nid,"name":"Evening","image":"","sceneId":1,"sensorAddress":"0","date":"",
            "lights":[{"elementId":2,"lightness":20000,"cct":3000,"onOff":1}],"timeScenes":[]}],
        "rhythmResults":[],
        "scheduleResults":[{"name":"Morning","nid":$nid,"isActive":1,"scheduleId":1,"sceneNumber":1,"hour":7,"date":""}]
    }""", NetInfo::class.java)

    /** DbDataUtil.insertSigNetwork as LoginActivity calls it after login; returns what it reports. */
    private fun write(networks: List<NetInfo>, needDeleteNid: Int): Boolean? {
        // A real LoginActivity is set up because insertSigNetwork is called with an activity.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        var ok: Boolean? = null
        DbDataUtil.insertSigNetwork(login, networks, needDeleteNid) { ok = it }
        // The callback's result is only read after the main looper runs. write returns null if the
        // callback was never called.
        shadowOf(Looper.getMainLooper()).idle()
        return ok
    }

    @Test
    fun networkIsWrittenReadBackAndDeletedWithWhatHangsOnIt() {
        // -1 is the needDeleteNid, a value no network here has.
        assertEquals(true, write(listOf(netInfo()), -1))

        val network = MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nid)!!
        assertEquals("Office", network.name)
        // The JSON sends sequenceNumber 100, so insertSigNetwork stores a different value from the
        // one it received.
        assertEquals(121, network.sequenceNumber)
        assertEquals(listOf("DK$nid"), MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(nid).map { it.deviceKey })
        val light = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidNotRx(nid).single()
        assertEquals(listOf("DK$nid", 2, "Lamp 1"), listOf(light.deviceKey, light.unicast, light.name))
        val room = MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).single()
        // The JSON lists no subscriptions for the room. Element 2 comes from the light whose
        // roomId equals the room's publishAddress, 49153.
        assertEquals(listOf("Hall", 49153, listOf(2)),
            listOf(room.name, room.publishAddress, room.subscriptions.map { it.elementAddress }))
        val scene = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(nid).single()
        assertEquals(listOf("Evening", 1, listOf(2)), listOf(scene.name, scene.sceneId, scene.lights.map { it.elementId }))
        assertEquals(listOf("Morning"), MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(nid).map { it.name })

        // A single delete by nid must empty every table below. The asserts check each dependent
        // table for this nid.
        MeshNetworkDb.getDatabase().sigNetworkDao().deleteNetByNid(nid)
        assertNull(MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nid))
        assertEquals(0, MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(nid).size)
        assertEquals(0, MeshNetworkDb.getLightElementDbTransfer().selectAllByNidNotRx(nid).size)
        assertEquals(0, MeshNetworkDb.getSigPublisherDbTransfer().selectSigPublisherByNid(nid).size)
        assertEquals(0, MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(nid).size)
        assertEquals(0, MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(nid).size)
    }

    @Test
    fun rewritingOneNetworkKeepsTheOthersAndTheCurrentLightState() {
        val other = nid + 1
        // Both networks are written, and the first one is made the current network before it is
        // rewritten.
        assertEquals(true, write(listOf(netInfo(), netInfo(other)), -1))
        AppGlobalData.setCurrentSigNetwork(MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nid))
        fun lightness() = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidNotRx(nid).single().lightness

        // same rooms: the light state kept on the phone stays, the cloud's is not taken
        assertEquals(true, write(listOf(netInfo(lightness = 10000)), nid))
        assertEquals(30000, lightness())
        // the light moved to another room: the cloud's state is taken
        assertEquals(true, write(listOf(netInfo(lightness = 10000, room = 49154)), nid))
        assertEquals(10000, lightness())
        // Rewriting the first network leaves the second one's node and schedule in place.
        assertEquals(listOf("DK$other"), MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(other).map { it.deviceKey })
        assertEquals(1, MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(other).size)
    }
}
