package com.lanlelix.sig

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandDiagnosisSensorChildN
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.device.setting.bp.BpCctActivity
import com.lanlelix.sig.device.setting.bp.BpSceneSettingActivity
import com.lanlelix.sig.device.setting.bp.BpSettingActivity
import com.lanlelix.sig.device.setting.enoceanlux.EnOceanLuxActivity
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.device.setting.push.PushAutoRecognizeActivity
import com.lanlelix.sig.device.setting.push.PushClickSelectActivity
import com.lanlelix.sig.device.setting.push.PushSettingActivity
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.gateway.receive.SensorSettingReceive
import com.lanlelix.sig.scene.create.devicelist.RoomMotionSensorChildN
import com.lanlelix.sig.scene.create.selectlight.SelectControlObjectActivity
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomAdapter
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectAdapter
import com.lanlelix.sig.setting.bp.BpListActivity
import com.lanlelix.sig.setting.enocean.AddSetEnOceanActivity
import com.lanlelix.sig.setting.enocean.EnOceanListActivity
import com.lanlelix.sig.setting.kmfiles.ImportKMFileActivity
import com.lanlelix.sig.setting.lightsensor.LightSensorListActivity
import com.lanlelix.sig.setting.motion.MotionListActivity
import com.lanlelix.sig.setting.motion.diagnosis.MotionSensorDiagnosisActivity
import com.lanlelix.sig.setting.motion.diagnosis.MotionSensorTaskLogDetailActivity
import com.lanlelix.sig.setting.motion.diagnosis.MotionSensorTaskLogListActivity
import com.lanlelix.sig.setting.motion.diagnosis.SelectorMotionSensorActivity
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs
import no.nordicsemi.android.meshprovisioner.table.SigPushElement
import no.nordicsemi.android.meshprovisioner.transport.AccessMessage
import no.nordicsemi.android.meshprovisioner.transport.MeshTransport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * The sensor, push-button, wall-panel and EnOcean jobs of issue 14 from the settings tab of the main screen, on a stored
 * network of a sensor controller (light 3, motion sensor 5, lux sensor 6), a push-button node (pushes 11, 12) and a BLE
 * panel (21), with an EnOcean switch and an EnOcean lux sensor bound to nodes; the mesh stand-in answers the devices'
 * messages, and what a device says on its own (a sensor's report, a button's command) comes in through the proxy link.
 */
@RunWith(RobolectricTestRunner::class)
class SensorJobsTest : SensorJobsFixture() {
    /** The network as the cloud's login answer carries it. */
    override fun netInfo(): NetInfo = GsonUtils.fromJson(json(networkJson(nid, """${node(2, 1, "Controller", """
            "motionSensorElements":[{"deviceKey":"","unicast":5,"mainUnicast":2,"roomId":$room,"nid":$nid,"name":"Sensor",
                "image":"","publishAddress":0,"hfType":1,"pirType":1,"activeType":1,"autoType":1,"t1TimeUnit":1,"t1TimeSteps":30,
                "t2TimeUnit":1,"t2TimeSteps":10,"t1Scene1":0,"t1Scene2":0,"t2Scene1":0,"t2Scene2":0}],
            "enOceanLuxes":[{"macAddress":$enOceanLux,"nodeUnicast":2,"nid":$nid,"name":"Daylight","active":1,"publishAddress":0,
                "privateKey":"00112233445566778899AABBCCDDEEFF","sendInterval":60,"ledInterval":0}],
            "luxSensorElements":[{"deviceKey":"","unicast":6,"mainUnicast":2,"roomId":$room,"nid":$nid,"name":"Lux","image":"",
                "publishAddress":0,"pdType":0,"luxOffset":0,"luxIntervalUnit":1,"luxIntervalSteps":10}],
            "lightElements":[{"deviceKey":"","unicast":3,"mainUnicast":2,"roomId":$room,"customRoomId":0,"nid":$nid,
                "name":"Lamp","image":"","simpleJson":"","motionSensorParam":"","hasCCT":1,"loadType":1,"hasRGB":0,"rgbType":0,
                "lightness":60,"cct":4000,"onOff":1,"maxLightness":100,"minLightness":1,"maxCCT":8000,"minCCT":2000}]""")},
            ${node(10, 7, "Buttons", """
            "pushElements":[{"deviceKey":"","unicast":11,"mainUnicast":10,"roomId":$room,"nid":$nid,"name":"Push 1","image":""},
                {"deviceKey":"","unicast":12,"mainUnicast":10,"roomId":$room,"nid":$nid,"name":"Push 2","image":"","function":1,
                "onOffPublishAddress":$room,"levelPublishAddress":$room,"scenePublishAddress":$room,"onTransitionTimeUnit":1,
                "onTransitionTimeSteps":2,"offTransitionTimeUnit":1,"offTransitionTimeSteps":2,"sceneTransitionTimeUnit":1,
                "sceneTransitionTimeSteps":2}],
            "enOceanMac0":$enOcean,"pushIndexA0":0,
            "enOceans":[{"macAddress":$enOcean,"nodeUnicast":10,"nid":$nid,"name":"Switch","nodeIndex":0,"active":1,
                "privateKey":"00112233445566778899AABBCCDDEEFF","date":""}]""")},
            ${node(20, 2, "Panel", """
            "bpElements":[{"deviceKey":"","unicast":21,"mainUnicast":20,"roomId":$room,"nid":$nid,"name":"Wall","image":""}]""")}""",
        publisherJson(nid, 1, room, 1, "Hall") + "," + publisherJson(nid, 2, group, 2, "Desks", listOf(3)),
        """{"nid":$nid,"name":"Evening","image":"","sceneId":$scene,"sceneType":1,"sensorAddress":"0","date":"",
            "lights":[{"elementId":3,"lightness":20,"cct":3000,"onOff":1}],"timeScenes":[]}""")), NetInfo::class.java)

    /** The group "Desks" picked on the control object screen [from] opened, saved there, and handed back to [from]. */
    private fun pickDesks(from: Activity) {
        val pickIntent = shadowOf(from).peekNextStartedActivity()
        val pick = next(from, SelectGroupOrRoomActivity::class.java)
        waitFor("the control objects") { pick.viewBinding.rvSelectGroupOrRoom.adapter != null }
        val objects = pick.viewBinding.rvSelectGroupOrRoom.adapter as SelectGroupOrRoomAdapter
        clickItem(pick.viewBinding.rvSelectGroupOrRoom, objects.data.indexOfFirst { it.t?.publisherOrLightName == "Desks" }, R.id.ll_select_group_or_room_item)
        pick.viewBinding.tvSelectGroupOrRoomSave.performClick()
        waitFor("the publication to be set") { pick.isFinishing }
        returnResult(from, pick, pickIntent)
    }

    @Test
    fun motionSensorGetsAGroupAsControlObjectAndASceneForT1() {
        val main = fromSettings(R.id.itll_more_action_sensor)
        val list = next(main, MotionListActivity::class.java)
        waitFor("the sensor list") { list.adapter != null }
        val rows = list.adapter!!.data
        clickItem(list.viewBinding.rvActivity, rows.indexOfFirst { it is ExpandObjectChildN })
        val setting = next(list, MotionSensorSettingActivity::class.java)

        // control object: the group "Desks", set on the sensor as the publication of its sensor server model (0x1100)
        setting.viewBinding.tctllMotionSensorControlObject.performClick()
        pickDesks(setting)
        assertEquals(app.getString(R.string.HY_Groups) + " : Desks", setting.viewBinding.tctllMotionSensorControlObject.getContentText())

        // T1 scene 1: the stored scene "Evening"
        setting.viewBinding.tctllMotionSensorT1Scene1.performClick()
        pickEvening(setting)
        assertEquals("Evening", setting.viewBinding.tctllMotionSensorT1Scene1.getContentText())

        assertEquals(View.VISIBLE, setting.viewBinding.tvMotionSensorSave.visibility)
        setting.viewBinding.tvMotionSensorSave.performClick()
        waitFor("the sensor's answer") { received.any { it is SensorSettingReceive } }

        // the custom publication message (0xCC) to the node: sensor element, group, key index 0, TTL, period 0, no
        // retransmissions, sensor server model
        assertEquals(listOf("0002:CC5900" + "0500" + "01C1" + "0000" + "19" + "00" + "00" + "0011"), sentPdus(0xCC))
        // Sensor Descriptor Get, then the setting (0xCE) with the scene in T1 scene 1 (after property, setting, T1/T2 times)
        assertEquals(listOf("0005:8230"), sentPdus(0x8230))
        assertEquals(listOf("0005:CE5900" + "05000100" + "005E004A" + "0201000000000000" + "0500"), sentPdus(0xCE))
        val stored = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(nid, 5)
        assertEquals(listOf(group, scene), listOf(stored.publishAddress, stored.t1Scene1))
    }

    @Test
    fun motionSensorWhoseHeadsAreNotKnownYetOpensTheControlObjectPickerBeforeItAnswers() {
        // hfType and pirType 0: the screen asks the sensor for its heads first and shows nothing stored until it answers
        val element = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(nid, 5).apply { hfType = 0; pirType = 0 }
        val intent = Intent(app, MotionSensorSettingActivity::class.java).putExtra("motionSensorElement", element)
            .putExtra("selectNode", MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2))
        val setting = open(MotionSensorSettingActivity::class.java, intent)
        // the control object tapped before the answer is in: the picker opens on the sensor's stored publication
        setting.viewBinding.tctllMotionSensorControlObject.performClick()
        assertEquals(SelectGroupOrRoomActivity::class.java.name, shadowOf(setting).nextStartedActivity.component?.className)
    }

    @Test
    fun motionSensorDiagnosisPollsTheChosenSensorEveryHalfMinuteAndCountsTheWalksPastIt() {
        val main = fromSettings(R.id.itll_more_test_motion_sensor)
        val diagnosis = next(main, MotionSensorDiagnosisActivity::class.java)
        diagnosis.viewBinding.ivTestMotionSensorAddDevice.performClick()
        val selectIntent = shadowOf(diagnosis).peekNextStartedActivity()
        val select = next(diagnosis, SelectorMotionSensorActivity::class.java)
        waitFor("the sensors") { select.mAdapter != null }
        clickItem(select.viewBinding.rvSelectorMotionSensor, select.mAdapter!!.data.indexOfFirst { it is RoomMotionSensorChildN },
            R.id.ll_room_motion_sensor_item)
        select.viewBinding.tvTestMotionSensorDone.performClick()
        returnResult(diagnosis, select, selectIntent)

        // the sensor has counted one detection since it was switched on
        val mesh = MyApplication.getInstance().nrfMeshRepository.meshManagerApi
        var detections = 1L
        mesh.setSensorReading(5, detections)

        // the shortest test: 5 minutes, started after the count-down
        diagnosis.viewBinding.isbTestMotionSensorTestTime.setProgress(0F)
        shadowOf(Looper.getMainLooper()).idle()
        diagnosis.viewBinding.tvTestMotionSensorStart.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        timer.advanceTimeBy(diagnosis.viewBinding.tsbllTestMotionSensorReadyTime.progress.toLong() + 1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, diagnosis.viewBinding.tvTestMotionSensorStart.visibility)
        while (diagnosis.viewBinding.tvTestMotionSensorStart.visibility != View.VISIBLE) {
            waitFor("the sensor's answer to poll ${sentPdus(0x8231).size}") { diagnosis.diagnosisMessageList.isEmpty() }
            // the sensor's answer to the first poll comes in twice, the second time while the screen waits for the next poll
            if (sentPdus(0x8231).size == 1) heard(5, AppGlobalData.getProvisionerAddress(), 0x52, motionReport(detections.toInt()))
            // someone walks past the sensor after the 2nd, 5th and 6th poll
            if (sentPdus(0x8231).size in listOf(2, 5, 6)) mesh.setSensorReading(5, ++detections)
            timer.advanceTimeBy(30, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Sensor Get to the sensor, once each half minute of the 5
        assertEquals(List(10) { "0005:8231" }, sentPdus(0x8231))
        assertEquals(app.getString(R.string.HY_TestMotionSensorStartNew), diagnosis.viewBinding.tvTestMotionSensorStart.text.toString())
        assertTrue(ShadowDialog.getLatestDialog().isShowing && inDialog(app.getString(R.string.HY_TestMotionSensorComplete)) != null)
        val log = MeshNetworkDb.getDatabase().motionSensorTestLogsDao().getAllList()!!.single()
        // each walk is a trigger of the sensor
        assertEquals(listOf(nid, 1, 10, 3), listOf(log.nid, log.triggerDeviceCount, log.testTotalCount, log.triggerCount))
        assertEquals(listOf(listOf(5, 2, 10, 0, 3)), log.sensorsArray.map { listOf(it.unicast, it.mainUnicast, it.totalCount, it.failCount, it.triggerCount) })
        assertTrue(log.endTime >= log.startTime)
    }

    @Test
    fun motionSensorDiagnosisLeftWhileWaitingForTheNextPollShowsNoEndOfTestLater() {
        val main = fromSettings(R.id.itll_more_test_motion_sensor)
        val diagnosis = next(main, MotionSensorDiagnosisActivity::class.java)
        diagnosis.viewBinding.ivTestMotionSensorAddDevice.performClick()
        val selectIntent = shadowOf(diagnosis).peekNextStartedActivity()
        val select = next(diagnosis, SelectorMotionSensorActivity::class.java)
        waitFor("the sensors") { select.mAdapter != null }
        clickItem(select.viewBinding.rvSelectorMotionSensor, select.mAdapter!!.data.indexOfFirst { it is RoomMotionSensorChildN },
            R.id.ll_room_motion_sensor_item)
        select.viewBinding.tvTestMotionSensorDone.performClick()
        returnResult(diagnosis, select, selectIntent)
        // the shortest test, 5 minutes, started after the count-down; the sensor answers the first poll
        diagnosis.viewBinding.isbTestMotionSensorTestTime.setProgress(0F)
        diagnosis.viewBinding.tvTestMotionSensorStart.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        timer.advanceTimeBy(diagnosis.viewBinding.tsbllTestMotionSensorReadyTime.progress.toLong() + 1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the sensor's answer") { diagnosis.diagnosisMessageList.isEmpty() }

        // left, confirmed, while the screen waits for the next poll; then the test's 5 minutes pass
        diagnosis.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        opened.single { it.get() === diagnosis }.pause().stop().destroy()
        timer.advanceTimeBy(5, TimeUnit.MINUTES)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, inDialog(app.getString(R.string.HY_TestMotionSensorComplete)))
    }

    private fun clickInDialog(text: String) {
        inDialog(text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val start = 1_700_000_000_000L

    /** A stored test log "Night" of one minute: the sensor 5 asked twice, counts 7 then 9. */
    private fun storeLog() {
        MeshNetworkDb.getDatabase().motionSensorTestLogsDao().insert(MotionSensorTestLogs().apply {
            nid = this@SensorJobsTest.nid
            name = "Night"
            startTime = start
            endTime = start + 60_000
            testTotalCount = 2
            triggerCount = 1
            triggerDeviceCount = 1
            sensorsArray = mutableListOf(MotionSensorTestLogs.TestSensorBean(room, 5, 2, "Sensor", 2, 1, 0, 9L, mutableListOf(
                MotionSensorTestLogs.TestSensorSelfExcitedCountBean(7L, start), MotionSensorTestLogs.TestSensorSelfExcitedCountBean(9L, start + 30_000))))
        }).blockingGet()
    }

    @Test
    fun testLogOpenedFromTheHistoryShowsTheSensorsCountsAndKeepsThemWhenRenamed() {
        storeLog()
        val main = fromSettings(R.id.itll_more_test_motion_sensor)
        val diagnosis = next(main, MotionSensorDiagnosisActivity::class.java)
        diagnosis.findViewById<View>(R.id.tv_bar_right_iv)!!.performClick()
        val logsIntent = shadowOf(diagnosis).peekNextStartedActivity()
        val logs = next(diagnosis, MotionSensorTaskLogListActivity::class.java)
        clickItem(logs.viewBinding.rvMotionSensorTestLog, logs.mAdapter!!.data.indexOfFirst { !it.isHeader })
        logs.viewBinding.tvMotionSensorTestLogImport.performClick()
        returnResult(diagnosis, logs, logsIntent)
        assertEquals("Night", diagnosis.viewBinding.tctllTestMotionSensorName.getContentText())

        // renamed
        diagnosis.viewBinding.tctllTestMotionSensorName.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.ycet_edit_text_tip)!!.let { field ->
            fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { group ->
                (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
            edit(field)!!.setText("Night 2")
        }
        dialog.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val stored = MeshNetworkDb.getDatabase().motionSensorTestLogsDao().getAllList()!!.single()
        assertEquals("Night 2", stored.name)
        assertEquals(listOf(5), stored.sensorsArray.map { it.unicast })

        // the sensor's counts: the triggers after the first count, from its start to its last count
        val list = diagnosis.viewBinding.rvTestMotionSensorDevice
        clickItem(list, diagnosis.mAdapter!!.data.indexOfFirst { it is ExpandDiagnosisSensorChildN })
        val detail = next(diagnosis, MotionSensorTaskLogDetailActivity::class.java)
        assertTrue(detail.viewBinding.tvTaskLogTotalStartTime.text.endsWith(TimeUtils.millis2String(start + 30_000, "yyyy-MM-dd HH:mm:ss")))
        assertTrue(detail.viewBinding.tvTaskLogTotal.text.toString(), detail.viewBinding.tvTaskLogTotal.text.endsWith(":1"))
        assertEquals(1, detail.viewBinding.rvTaskLogCount.adapter!!.itemCount)
        detail.viewBinding.tvTaskLogSensorEdit.performClick()
        assertEquals(MotionSensorSettingActivity::class.java.name, shadowOf(detail).nextStartedActivity.component?.className)
    }

    @Test
    fun testLogIsSharedAsKmFileDeletedAndOpenedAgainFromTheFile() {
        storeLog()
        val main = fromSettings(R.id.itll_more_test_motion_sensor)
        val diagnosis = next(main, MotionSensorDiagnosisActivity::class.java)
        diagnosis.findViewById<View>(R.id.tv_bar_right_iv)!!.performClick()
        val logs = next(diagnosis, MotionSensorTaskLogListActivity::class.java)
        val list = logs.viewBinding.rvMotionSensorTestLog
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(logs.mAdapter!!.data.indexOfFirst { !it.isHeader })!!.itemView

        // share: the log as a .km file, offered to other apps
        row.performLongClick()
        clickInDialog(app.getString(R.string.HY_Share))
        val chooser = shadowOf(logs).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("$start.km", uri.lastPathSegment)
        val file = File(app.filesDir, "$start.km")
        assertTrue(file.readText(), file.readText().startsWith("""{"nid":$nid,"name":"Night","startTime":${start / 1000},"""))
        // delete
        row.performLongClick()
        clickInDialog(app.getString(R.string.HY_Delete))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        assertEquals(0, MeshNetworkDb.getDatabase().motionSensorTestLogsDao().getAllList()!!.size)

        // the file opened with the app (as a file manager opens it) brings the log back, then the app starts
        val import = open(ImportKMFileActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(import).nextStartedActivity.component?.className)
        val back = MeshNetworkDb.getDatabase().motionSensorTestLogsDao().getAllList()!!.single()
        assertEquals(listOf<Any>(nid, "Night", start, start + 60_000, 2, 1, 1),
            listOf(back.nid, back.name, back.startTime, back.endTime, back.testTotalCount, back.triggerCount, back.triggerDeviceCount))
        val sensor = back.sensorsArray.single()
        assertEquals(listOf<Any>(5, 2, 2, 1, 0, 9L, "Sensor"),
            listOf(sensor.unicast, sensor.mainUnicast, sensor.totalCount, sensor.triggerCount, sensor.failCount, sensor.lastQueryCount, sensor.name))
        // each count with its time, and the triggers between two counts
        assertEquals("[7 at $start: 0, 9 at ${start + 30_000}: 2]",
            sensor.countBeanList.map { "${it.count} at ${it.queryTime}: ${it.triggerCount}" }.toString())
    }

    /** A message [src] sends on its own (a sensor's report, a button's command) to [dst], as the proxy passes it on. */
    private fun heard(src: Int, dst: Int, opCode: Int, parameters: ByteArray) {
        val message = MeshTransport().createMeshMessage(src, dst, 5, 1000 + heardCount++, null, 0, 0, 0,
            MeshTransport.accessPdu(opCode, 0, parameters))
        val repository = MyApplication.getInstance().nrfMeshRepository
        repository.meshManagerApi.handleNotifications(repository.mtu, byteArrayOf(0) + message.networkPdu.single())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    private var heardCount = 0

    /** A motion sensor's report: Motion Sensed (format A, 4 bytes of data), its count of detections. */
    private fun motionReport(count: Int) = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN)
        .putShort(((0x42 shl 5) or (3 shl 1)).toShort()).putInt(count).array()

    /** A user's tap on the switch of [row]. */
    private fun flip(row: View) {
        val switch = row.findViewById<View>(R.id.sb_text_switch_button)!!
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, switch.width / 2f, switch.height / 2f, 0)
            switch.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun walkTestPollsTheSensorAndShowsEachNewDetection() {
        val intent = Intent(app, MotionSensorSettingActivity::class.java)
            .putExtra("motionSensorElement", MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(nid, 5))
            .putExtra("selectNode", MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2))
        val setting = open(MotionSensorSettingActivity::class.java, intent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        flip(setting.viewBinding.tsllMotionSensorWalkTest)
        // frames only when the clock moves: the ripple of the walk test is endless
        ShadowChoreographer.setPaused(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        timer.triggerActions()
        waitFor("the sensor's answer") { received.any { it is SensorReceive } }
        assertEquals(View.VISIBLE, setting.viewBinding.flMotionSensorWalkTest.visibility)
        val activate = setting.viewBinding.ivMotionSensorActivate

        // someone walks past: the sensor reports its count to its control object; the first count is the base
        heard(5, group, 0x52, motionReport(3))
        assertTrue(activate.visibility != View.VISIBLE)
        heard(5, group, 0x52, motionReport(4))
        assertEquals(View.VISIBLE, activate.visibility)
        // the sensor is asked for its count every 2 s; the mark goes 2 s after the last detection
        timer.advanceTimeBy(2, TimeUnit.SECONDS)
        waitFor("the second answer") { received.count { it is SensorReceive } == 4 }
        waitFor("the mark to go") { activate.visibility == View.GONE }
        heard(5, group, 0x52, motionReport(4))
        assertEquals(View.GONE, activate.visibility)
        assertEquals(List(2) { "0005:8231" }, sentPdus(0x8231))
    }

    @Test
    fun luxSensorShowsItsReadingGetsAControlObjectAndTakesALongerReportInterval() {
        // the light level in the sensor's room
        MyApplication.getInstance().nrfMeshRepository.meshManagerApi.setSensorReading(6, 350)
        val main = fromSettings(R.id.itll_more_light_sensor)
        // the proxy link, as the main screen opens it to a node in range
        connectProxy("AA:BB:CC:DD:EE:02")
        val list = next(main, LightSensorListActivity::class.java)
        waitFor("the lux sensors") { list.mAdapter != null }
        clickItem(list.viewBinding.rvActivity, list.mAdapter!!.data.indexOfFirst {
            it is ExpandObjectChildN && it.childType == ExpandObjectChildN.SETTING_LIGHT_SENSOR })
        val lux = next(list, SelectControlObjectActivity::class.java)
        // the sensor's head (lux type 1 in its property) is asked for its setting, then, a second later, for its reading
        waitFor("the setting") { received.any { it is SensorSettingReceive } }
        timer.advanceTimeBy(1, TimeUnit.SECONDS)
        waitFor("the reading") { lux.viewBinding.tvSelectControlObjectLuxShow.text.isNotEmpty() }
        assertEquals(app.getString(R.string.HY_Current) + ":350Lux", lux.viewBinding.tvSelectControlObjectLuxShow.text.toString())
        assertEquals(1, MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(nid, 6).pdType)

        // control object: the group "Desks", set as the sensor's publication
        lux.viewBinding.tctllSelectControlObject.performClick()
        pickDesks(lux)

        // the longest interval, 100 s
        touchEnd(lux.viewBinding.tsbllSelectControlObjectTime.findViewById(R.id.isb_text_seek_bar_ll)!!)
        assertEquals(View.VISIBLE, lux.viewBinding.tvSelectControlObjectDone.visibility)
        lux.viewBinding.tvSelectControlObjectDone.performClick()
        waitFor("the screen to close") { lux.isFinishing }
        // every request was answered: past the send time-out, no time-out toast follows the save's
        timer.advanceTimeBy(BaseActivity.SEND_OUT_TIME + 1000, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        val toasts = shadowOf(app).shownToasts.map { it.view?.findViewById<TextView>(android.R.id.message)?.text.toString() }
        assertTrue(toasts.toString(), app.getString(R.string.HY_SyncSuccess) in toasts && app.getString(R.string.HY_ErrorCode1040) !in toasts)

        assertEquals(listOf("0006:8230"), sentPdus(0x8230))
        assertEquals(listOf("0006:823610000100"), sentPdus(0x8236))
        assertEquals(listOf("0006:82310100"), sentPdus(0x8231))
        // the setting: lux property, setting property, no lux offset, the interval as transition time (10 x 10 s)
        assertEquals(listOf("0006:CE5900" + "1000" + "0100" + "0000" + "0000" + "8A"), sentPdus(0xCE))
        val stored = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(nid, 6)
        assertEquals(listOf(2, 10, group), listOf(stored.luxIntervalUnit, stored.luxIntervalSteps, stored.publishAddress))
        assertEquals(Activity.RESULT_OK, shadowOf(lux).resultCode)
    }

    @Test
    fun pressingAPushButtonOpensItsSettingsWhereItsSingleClickIsSet() {
        val main = fromSettings(R.id.itll_more_push_setting)
        // the proxy link, as the main screen opens it to a node in range
        connectProxy("AA:BB:CC:DD:EE:02")
        val recognize = next(main, PushAutoRecognizeActivity::class.java)
        assertEquals(View.VISIBLE, recognize.viewBinding.rlAutoRecognize.visibility)

        // the user presses the second push: it switches its room on (Generic OnOff Set Unacknowledged)
        heard(12, room, 0x8203, byteArrayOf(1, 0x21, 0, 0))
        val setting = shadowOf(recognize).nextStartedActivity
        assertEquals(PushSettingActivity::class.java.name, setting.component?.className)
        assertEquals(12, setting.getParcelableExtra<SigPushElement>("sigPushElement")!!.unicast)
        // pressed again, no second screen
        heard(12, room, 0x8203, byteArrayOf(0, 0x22, 0, 0))
        assertTrue(generateSequence { shadowOf(recognize).nextStartedActivity }.none { it.component == setting.component })

        // its single click: only on
        val push = open(PushSettingActivity::class.java, setting)
        push.viewBinding.tctllPushSettingOneClick.performClick()
        val clickIntent = shadowOf(push).peekNextStartedActivity()
        val click = next(push, PushClickSelectActivity::class.java)
        click.viewBinding.llPushClickSelectOn.performClick()
        click.viewBinding.tvPushClickSelectSave.performClick()
        returnResult(push, click, clickIntent)
        assertEquals(View.VISIBLE, push.viewBinding.tvPushSettingSave.visibility)
        push.viewBinding.tvPushSettingSave.performClick()
        waitFor("the push's answer") { push.viewBinding.tvPushSettingSave.visibility == View.GONE }

        // the push setting (vendor 0xEE, setting 2) to the push: on, off and scene transitions (2 s), single click 2 (only on) and
        // double click none, the click and double-click scenes, press, dim step and its time
        assertEquals(listOf("000C:EE5900" + "0200" + "424242" + "02" + "0000" + "0000" + "00" + "0000" + "00"), sentPdusTo(12))
        assertEquals(2, MeshNetworkDb.getPushElementDbTransfer().selectByNidAndUnicast(nid, 12).clickFunction)
    }

    /** Picks the stored scene "Evening" in the scene picker [parent] opened last, and hands it back. */
    private fun pickEvening(parent: Activity) {
        val pickIntent = shadowOf(parent).peekNextStartedActivity()
        val scenes = next(parent, SimpleSceneSelectActivity::class.java)
        waitFor("the scene list") { scenes.viewBinding.rvSimpleSceneSelect.adapter != null }
        val sceneAdapter = scenes.viewBinding.rvSimpleSceneSelect.adapter as SimpleSceneSelectAdapter
        clickItem(scenes.viewBinding.rvSimpleSceneSelect, sceneAdapter.data.indexOfFirst { it.name == "Evening" })
        scenes.viewBinding.tvSimpleSceneDone.performClick()
        returnResult(parent, scenes, pickIntent)
    }

    @Test
    fun wallPanelKeyGetsASceneAndItsColourKeysStepTheCct() {
        val main = fromSettings(R.id.itll_more_bp_setting)
        val list = next(main, BpListActivity::class.java)
        waitFor("the panels") { list.adapter != null }
        clickItem(list.viewBinding.rvActivity, list.adapter!!.data.indexOfFirst { it is ExpandObjectChildN })
        val panel = next(list, BpSettingActivity::class.java)
        waitFor("the panel") { panel.sigBpElement != null }
        panel.viewBinding.tctllBpSettingSceneSetting.performClick()
        val scenesIntent = shadowOf(panel).peekNextStartedActivity()
        val keys = next(panel, BpSceneSettingActivity::class.java)
        keys.viewBinding.tctllBpSceneSelectOne.performClick()
        pickEvening(keys)
        assertEquals("Evening", keys.viewBinding.tctllBpSceneSelectOne.getContentText())
        assertEquals(View.VISIBLE, keys.viewBinding.tvBpSceneSave.visibility)
        keys.viewBinding.tvBpSceneSave.performClick()
        waitFor("the panel's answer") { keys.isFinishing }
        returnResult(panel, keys, scenesIntent)

        // its colour temperature keys step the CCT (delta) rather than set it
        panel.viewBinding.tctllBpSettingCctDelta.performClick()
        val cctIntent = shadowOf(panel).peekNextStartedActivity()
        val cct = next(panel, BpCctActivity::class.java)
        cct.viewBinding.tsllBpCctPressDelta.performClick()
        cct.viewBinding.tvBpCctSave.performClick()
        waitFor("the panel's second answer") { cct.isFinishing }
        returnResult(panel, cct, cctIntent)

        // the panel's scene setting (vendor 0xF1, setting 7) to the node: fade 0, the scene of key 1, keys 2-6 none, scene
        // control; then its CCT setting (6): type 2 (delta), the stored step and time
        assertEquals(listOf("0014:F15900" + "0700" + "00" + "0201" + "0000".repeat(5) + "00", "0014:F15900" + "0600" + "02" + "0000" + "00"), sentPdusTo(20))
        val stored = MeshNetworkDb.getSigBpElementDbTransfer().selectNidAndUnicastNotRx(nid, 21)
        assertEquals(listOf(scene, 2), listOf(stored.scene1, stored.cctType))
    }

    @Test
    fun enOceanSwitchKeyGetsOnlyOnForASingleClick() {
        val main = fromSettings(R.id.itll_more_en_ocean)
        val list = next(main, EnOceanListActivity::class.java)
        clickItem(list.viewBinding.rvEnOceanListBind, 0)
        val keys = next(list, AddSetEnOceanActivity::class.java)
        keys.viewBinding.tctllAddSetEnOceanOneA0.performClick()
        clickInDialog(app.getString(R.string.HY_OnlyON))
        assertEquals(View.VISIBLE, keys.viewBinding.tvAddSetEnOceanSave.visibility)
        keys.viewBinding.tvAddSetEnOceanSave.performClick()
        waitFor("the node's answer") { keys.viewBinding.tvAddSetEnOceanSave.visibility == View.GONE }

        // the EnOcean key setting (vendor 0xF1, setting 15) to the node, a byte a key: A0 single click 2 (only on), the others none
        assertEquals(listOf("000A:F15900" + "0F00" + "02000000"), sentPdusTo(10))
        val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 10)
        assertEquals(listOf(2, 0), listOf(node.singleA0, node.pressA0))
    }

    @Test
    fun enOceanLuxSensorIsSwitchedOffFromTheLuxSensorList() {
        val main = fromSettings(R.id.itll_more_light_sensor)
        val list = next(main, LightSensorListActivity::class.java)
        waitFor("the lux sensors") { list.mAdapter != null }
        clickItem(list.viewBinding.rvActivity, list.mAdapter!!.data.indexOfFirst {
            it is ExpandObjectChildN && it.childType == ExpandObjectChildN.SETTING_LIGHT_SENSOR_MULTI_METER })
        val sensor = next(list, EnOceanLuxActivity::class.java)
        assertEquals("Daylight", sensor.viewBinding.itllEnOceanLuxName.getContentText())
        assertTrue(sensor.viewBinding.itllEnOceanLuxActive.isChecked())
        flip(sensor.viewBinding.itllEnOceanLuxActive)
        waitFor("the node's answer") { MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNid(nid).single().active == 0 }

        // the EnOcean lux command (setting 21) to its node: 1, switched off
        assertEquals(listOf("0002:F15900" + "1500" + "01"), sentPdusTo(2))
    }
}
