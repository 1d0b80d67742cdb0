/*
 * Robolectric tests that drive the brightness-monitoring, wall-panel dimming, push press-and-hold
 * and quick-mode sensor-function screens end to end. Each test goes through the UI, then checks
 * the PDUs sent, the views and the rows stored in MeshNetworkDb. The network from netInfo has
 * three nodes: node 2 with motion sensor element 5, lux element 6 and light 3; node 10 with pushes
 * 11 and 12 and an EnOcean switch; and node 20 with wall-panel element 21. It also has a room and
 * a group holding light 3, and the scene "Evening". A child activity's result reaches its caller
 * only when the test peeks the started intent, opens the child with next(...) and passes all three
 * to returnResult. The virtual `timer` paces the sensor polling and the splash delay, and the main
 * looper is idled after each step.
 */
package com.lanlelix.sig

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.github.mikephil.charting.data.LineData
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.device.ElementSelectorActivity
import com.lanlelix.sig.device.setting.bp.BpDimmingActivity
import com.lanlelix.sig.device.setting.bp.BpSettingActivity
import com.lanlelix.sig.setting.bp.BpListActivity
import com.lanlelix.sig.bean.ExpandSVDeviceMotionChildN
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.device.setting.simplesetting.SVDeviceSettingActivity
import com.lanlelix.sig.device.setting.simplesetting.sensorfunction.SVSensorFunctionActivity
import com.lanlelix.sig.device.setting.push.PushAutoRecognizeActivity
import com.lanlelix.sig.device.setting.push.PushPressSelectActivity
import com.lanlelix.sig.device.setting.push.PushSettingActivity
import no.nordicsemi.android.meshprovisioner.transport.MeshTransport
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.setting.light.BrightnessMonitoringActivity
import com.lanlelix.sig.setting.light.BrightnessMonitoringLogActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.BrightnessMonitoringLog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * More sensor, push-button and wall-panel jobs of issue 14 (brightness monitoring, the quick-mode sensor function, a push's
 * press function, a panel's dimming), on the stored network of SensorJobsTest; the mesh stand-in answers the devices.
 */
@RunWith(RobolectricTestRunner::class)
class SensorMoreJobsTest : SensorJobsFixture() {
    /**
     * Overrides the fixture's firmware value for every test in this class.
     */
    override val firmware = "16"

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
                "onOffPublishAddress":$room,"levelPublishAddress":$room,"deltaLevel":6553,"scenePublishAddress":$room,"onTransitionTimeUnit":1,
                "onTransitionTimeSteps":2,"offTransitionTimeUnit":1,"offTransitionTimeSteps":2,"sceneTransitionTimeUnit":1,
                "sceneTransitionTimeSteps":2}],
            "enOceanMac0":$enOcean,"pushIndexA0":0,
            "enOceans":[{"macAddress":$enOcean,"nodeUnicast":10,"nid":$nid,"name":"Switch","nodeIndex":0,"active":1,
                "privateKey":"00112233445566778899AABBCCDDEEFF","date":""}]""")},
            ${node(20, 2, "Panel", """
            "bpElements":[{"deviceKey":"","unicast":21,"mainUnicast":20,"roomId":$room,"nid":$nid,"name":"Wall","image":"",
                "levelType":1,"deltaLevel":6553,"deltaLevelTimeUnit":1,"deltaLevelTimeSteps":1}]""")}""",
        publisherJson(nid, 1, room, 1, "Hall") + "," + publisherJson(nid, 2, group, 2, "Desks", listOf(3)),
        """{"nid":$nid,"name":"Evening","image":"","sceneId":$scene,"sceneType":1,"sensorAddress":"0","date":"",
            "lights":[{"elementId":3,"lightness":20,"cct":3000,"onOff":1}],"timeScenes":[]}""")), NetInfo::class.java)



    /** Types [text] in the text dialog shown last and confirms it. */
    private fun typeInDialog(text: String) {
        // Fails with a null-pointer error if no dialog has been shown yet, so call this only right
        // after the click that opens the text dialog.
        val dialog = ShadowDialog.getLatestDialog()
        // Depth-first search: a view that is itself an EditText is returned, otherwise the
        // children of a ViewGroup are searched in order and the first EditText found wins; a leaf
        // that is neither gives null.
        fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        // The `!!` makes the test fail at once if the dialog's tip container holds no EditText.
        edit(dialog.findViewById(R.id.ycet_edit_text_tip)!!)!!.setText(text)
        dialog.findViewById<View>(R.id.tv_edit_text_ok)!!.performClick()
        // Runs the tasks posted by the OK click, so the typed name is applied before the caller's
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun brightnessMonitoringSamplesTheMotionSensorAndItsLogIsLoadedBack() {
        // Opens the settings entry and then the brightness-monitoring screen; every later step in
        // this test acts on that one `monitor` instance.
        val main = fromSettings(R.id.itll_brightness_monitoring)
        val monitor = next(main, BrightnessMonitoringActivity::class.java)
        // the motion sensor, picked in the element selector
        monitor.viewBinding.itllBrightnessMonitoringMotion.performClick()
        // The intent is peeked before next(...) so the same request can be handed to returnResult;
        // this order is needed for the picked element to come back to `monitor`.
        val pickIntent = shadowOf(monitor).peekNextStartedActivity()
        val pick = next(monitor, ElementSelectorActivity::class.java)
        val fragment = pick.elementSelectorFragment!!
        // The selector fills its adapter asynchronously; clicking before it exists would
        // dereference a null adapter.
        waitFor("the sensors") { fragment.mAdapter != null }
        // Picks the first child row of the list, which on this network is the motion sensor named
        // "Sensor".
        clickItem(fragment.viewBinding.rvList, fragment.mAdapter!!.data.indexOfFirst { it is ExpandObjectChildN })
        pick.viewBinding.tvElementSelected.performClick()
        returnResult(monitor, pick, pickIntent)
        assertEquals("Sensor", monitor.viewBinding.itllBrightnessMonitoringMotion.contentText)

        // without a name nothing starts
        monitor.viewBinding.tvBrightnessMonitoringStart.performClick()
        // A status of 0 shows the start button was ignored because no name had been set yet.
        assertEquals(0, monitor.monitoringStatus)
        monitor.viewBinding.itllBrightnessMonitoringName.performClick()
        typeInDialog("Morning")
        monitor.viewBinding.tvBrightnessMonitoringStart.performClick()
        // the first round 200 ms after the start, the next 3 s after the answer
        timer.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        // Each 0x8231 request to the sensor produces one SensorReceive, so the counts 1 and 2 mark
        // the first and second polling rounds.
        waitFor("the sensor's answer") { received.count { it is SensorReceive } == 1 }
        timer.advanceTimeBy(3, TimeUnit.SECONDS)
        waitFor("the second answer") { received.count { it is SensorReceive } == 2 }
        // Two rounds give two identical entries, each with destination 0005 (element 5, the motion
        // sensor) and opcode 8231.
        assertEquals(List(2) { "0005:8231" }, sentPdus(0x8231))
        assertEquals(View.VISIBLE, monitor.viewBinding.lineChartMotion.visibility)
        // One chart point per answer: two answers give two entries in the first data set.
        assertEquals(2, (monitor.viewBinding.lineChartMotion.data as LineData).getDataSetByIndex(0).values.size)

        // paused: the samples are kept as the log "Morning"
        monitor.viewBinding.tvBrightnessMonitoringStart.performClick()
        // The second click on the start button pauses and asks for confirmation; confirming with
        // OK writes the log to the database.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok_cancel_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val log = MeshNetworkDb.getDatabase().brightnessMonitoringDao().getAllListByNid(nid).single()
        // Only the motion sensor was picked, so the light and lux unicasts stay 0 while the
        // monitored sensor is 5.
        assertEquals(listOf<Any>("Morning", 0, 0, 5), listOf(log.title, log.lightUnicast, log.luxSensorUnicast, log.monitorSensorUnicast))
        assertEquals(2, GsonUtils.fromJson(log.motionCharts, List::class.java).size)
        // With polling every 3 s, 10 s of virtual time would allow about three more requests; the
        // unchanged count of 2 shows the pause stopped the polling.
        timer.advanceTimeBy(10, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, sentPdus(0x8231).size)

        // cleared, then the log picked from the history brings the sensor and its samples back
        monitor.viewBinding.tvBrightnessMonitoringStart.performClick()
        // The third click clears the samples, and with no data the motion chart is hidden.
        assertEquals(View.GONE, monitor.viewBinding.lineChartMotion.visibility)
        // The right-hand title bar icon opens the stored logs; the peek-next-returnResult order is
        // the same as for the element selector.
        monitor.findViewById<View>(R.id.tv_bar_right_iv)!!.performClick()
        val logsIntent = shadowOf(monitor).peekNextStartedActivity()
        val logs = next(monitor, BrightnessMonitoringLogActivity::class.java)
        clickItem(logs.viewBinding.rvBrightnessMonitoringLog, 0)
        logs.viewBinding.tvBrightnessMonitoringLogImport.performClick()
        returnResult(monitor, logs, logsIntent)
        assertEquals(listOf<Any>("Morning", "Sensor"), listOf(monitor.viewBinding.itllBrightnessMonitoringName.contentText.toString(),
            monitor.viewBinding.itllBrightnessMonitoringMotion.contentText.toString()))
        assertEquals(2, (monitor.viewBinding.lineChartMotion.data as LineData).getDataSetByIndex(0).values.size)
    }

    @Test
    fun brightnessMonitoringLogOfThreeMotionSamplesShowsEachChangeSinceTheSampleBefore() {
        // a stored log "Night": the motion sensor's counts 10, 12 and 15, 3 s apart
        val start = 1_700_000_000L
        // blockingGet waits for the insert to finish, so the log screen opened below already finds
        // the row.
        MeshNetworkDb.getDatabase().brightnessMonitoringDao().insert(BrightnessMonitoringLog().apply {
            nid = this@SensorMoreJobsTest.nid
            title = "Night"
            monitorSensorUnicast = 5
            startTime = start
            // endTime is start + 6, the time of the third sample (start + 3 × 2).
            endTime = start + 6
            dimCharts = "[]"
            luxCharts = "[]"
            // The samples go in at start, start + 3 and start + 6 with counts 10, 12 and 15; the
            // chart should then show 0 for the first (the base), 12 − 10 = 2 and 15 − 12 = 3.
            motionCharts = GsonUtils.toJson(listOf(10L, 12L, 15L).mapIndexed { i, count ->
                BrightnessMonitoringActivity.MotionMonitoringChart(start + 3 * i, 0x42, count) })
        }).blockingGet()
        val main = fromSettings(R.id.itll_brightness_monitoring)
        val monitor = next(main, BrightnessMonitoringActivity::class.java)
        monitor.findViewById<View>(R.id.tv_bar_right_iv)!!.performClick()
        val logsIntent = shadowOf(monitor).peekNextStartedActivity()
        val logs = next(monitor, BrightnessMonitoringLogActivity::class.java)
        clickItem(logs.viewBinding.rvBrightnessMonitoringLog, 0)
        logs.viewBinding.tvBrightnessMonitoringLogImport.performClick()
        returnResult(monitor, logs, logsIntent)

        // the motion chart: the first count is the base, then each count's change since the count before
        assertEquals(listOf(0f, 2f, 3f), (monitor.viewBinding.lineChartMotion.data as LineData).getDataSetByIndex(0).values.map { it.y })
    }

    @Test
    fun wallPanelDimmingKeysStepTheLevelAtTheStoredRate() {
        val main = fromSettings(R.id.itll_more_bp_setting)
        val list = next(main, BpListActivity::class.java)
        waitFor("the panels") { list.adapter != null }
        clickItem(list.viewBinding.rvActivity, list.adapter!!.data.indexOfFirst { it is ExpandObjectChildN })
        val panel = next(list, BpSettingActivity::class.java)
        waitFor("the panel") { panel.sigBpElement != null }
        panel.viewBinding.tctllBpSettingDimming.performClick()
        val dimIntent = shadowOf(panel).peekNextStartedActivity()
        // The stored deltaLevel of 6553 per second sweeps the 0–65535 range in about 65535 / 6553
        // ≈ 10 s, which is the progress of 10 checked next.
        val dimming = next(panel, BpDimmingActivity::class.java)
        // the stored rate, 6553 a second: the full range in 10 s
        assertEquals(10, dimming.viewBinding.tsbllBpSettingPressSelect.progress.toInt())
        // Switches the panel from level type 1, as stored, to the delta type 2 before saving.
        dimming.viewBinding.tsllBpDimmingPressDelta.performClick()
        dimming.viewBinding.tvBpDimmingSave.performClick()
        // The screen finishes only after the panel's answer, so isFinishing marks the end of the
        // exchange.
        waitFor("the panel's answer") { dimming.isFinishing }
        returnResult(panel, dimming, dimIntent)

        // the panel's dimming setting (vendor 0xF1, setting 5) to the node: no fades, type 2 (delta), the step and its time (1 s)
        assertEquals(listOf("0014:F15900" + "0500" + "00" + "00" + "02" + "9919" + "41"), sentPdusTo(20))
        assertEquals(2, MeshNetworkDb.getSigBpElementDbTransfer().selectNidAndUnicastNotRx(nid, 21).levelType)
    }

    /** A message [src] sends on its own (a button's command) to [dst], as the proxy passes it on. */
    private fun heard(src: Int, dst: Int, opCode: Int, parameters: ByteArray) {
        // Builds the message as if it came from device `src`, so the app receives it as traffic
        // from the mesh rather than as something it sent itself.
        val message = MeshTransport().createMeshMessage(src, dst, 5, 1000, null, 0, 0, 0,
            MeshTransport.accessPdu(opCode, 0, parameters))
        val repository = MyApplication.getInstance().nrfMeshRepository
        // The leading 0 is the proxy PDU header for a complete network PDU; single() requires the
        // message to fit one network PDU.
        repository.meshManagerApi.handleNotifications(repository.mtu, byteArrayOf(0) + message.networkPdu.single())
        // Gives the main looper 50 ms of virtual time to decode the message and notify the
        // screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun pushPressAndHoldStepsTheColourTemperatureOfItsRoom() {
        val main = fromSettings(R.id.itll_more_push_setting)
        connectProxy("AA:BB:CC:DD:EE:02")
        // While this screen is open, the Generic OnOff Set Unacknowledged (0x8203) from element 12
        // below identifies push 2 and opens its settings.
        val recognize = next(main, PushAutoRecognizeActivity::class.java)
        // the user presses the second push, which switches its room on
        heard(12, room, 0x8203, byteArrayOf(1, 0x21, 0, 0))
        val push = next(recognize, PushSettingActivity::class.java)
        push.viewBinding.tctllPushSettingLongPress.performClick()
        val pressIntent = shadowOf(push).peekNextStartedActivity()
        // The stored step of push 2 is deltaLevel 6553, shown as a progress of 1.
        val press = next(push, PushPressSelectActivity::class.java)
        // the stored step, 6553 a tenth of a second
        assertEquals(1, press.viewBinding.tsbllPushPressSelect.progress.toInt())
        press.viewBinding.tsPushPressCct.performClick()
        press.viewBinding.tsPushPressDelta.performClick()
        press.viewBinding.tvPushPressSelectSave.performClick()
        waitFor("the push's publication") { press.isFinishing }
        returnResult(push, press, pressIntent)
        push.viewBinding.tvPushSettingSave.performClick()
        // The save button disappears once the push has answered, and the waitFor uses that as its
        // signal.
        waitFor("the push's answer") { push.viewBinding.tvPushSettingSave.visibility == View.GONE }

        // the push's level model (0x1003) now publishes to the room's CCT address (room + 1), by the custom publication
        // message to its node; then the push setting (vendor 0xEE, setting 2): no clicks, press 2 (delta), the step 6553 a tenth of a second
        assertEquals(listOf("000A:CC5900" + "0C00" + "02C0" + "0000" + "19" + "00" + "00" + "0310"), sentPdus(0xCC))
        // Push 2 is element 12, so this message is checked by destination, while the publication
        // above goes to node 10 (000A).
        assertEquals(listOf("000C:EE5900" + "0200" + "424242" + "00" + "0000" + "0000" + "02" + "9919" + "01"), sentPdusTo(12))
        val stored = MeshNetworkDb.getPushElementDbTransfer().selectByNidAndUnicast(nid, 12)
        // The stored element now has press type 2, the CCT flag on and the unchanged step of 6553.
        assertEquals(listOf(2, 1, 6553), listOf(stored.press, stored.isCCT, stored.deltaLevel))
    }

    @Test
    fun quickModeSensorFunctionSetsTheLightsSceneForT1AndT2() {
        // the app started in quick mode, as the user chose it; the controller picked in the device list
        SPUtils.getInstance().put(AppGlobalData.SP_SIMPLE_VERSION_NUM, 1)
        // The quick-mode preference is written before the splash starts, so it is already set when
        // the app starts.
        val splash = open(SplashActivity::class.java)
        // Moves the virtual timer past the splash delay; the idle then lets MainActivity be
        // started.
        timer.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        val main = next(splash, MainActivity::class.java)
        connectProxy("AA:BB:CC:DD:EE:02")
        main.viewBinding.navMainTabContainer.selectedItemId = R.id.navigation_device
        shadowOf(Looper.getMainLooper()).idle()
        val devices = main.mDeviceFragment!!
        waitFor("the devices") { devices.deviceAdapter != null }
        // Picks the row for node 2, the controller that carries the motion sensor and light 3.
        clickItem(devices.viewBinding.rvMainDevice, devices.deviceAdapter!!.data.indexOfFirst { it is ExpandSigNodeChildN && it.sigNode.unicast == 2 })
        val device = next(main, SVDeviceSettingActivity::class.java)
        waitFor("the settings") { device.sVDeviceSettingAdapter != null }
        val list = device.viewBinding.rvSvDeviceSettings
        // A RecyclerView that is never measured and laid out creates no view holders; the
        // 8000-pixel height keeps the motion row on screen, so the lookup below finds it.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 8000)
        val row = list.findViewHolderForAdapterPosition(device.sVDeviceSettingAdapter!!.data.indexOfFirst { it is ExpandSVDeviceMotionChildN })!!.itemView
        // the lux reading's spinner turns endlessly: frames only when the clock moves
        ShadowChoreographer.setPaused(true)
        // Choreographer frames are paused first, because the endless lux spinner would otherwise
        // keep the looper from ever going idle.
        row.findViewById<ViewGroup>(R.id.tctll_sv_device_sensor_fun)!!.getChildAt(0).performClick()
        val functionIntent = shadowOf(device).peekNextStartedActivity()
        // touchEnd drags the standby seek bar to its maximum; no other setting on the function
        // screen is changed.
        val function = next(device, SVSensorFunctionActivity::class.java)
        // general dimming, the standby level raised to its top
        touchEnd(function.viewBinding.tsbllSvTriLevelDuringStandLight.findViewById(R.id.isb_text_seek_bar_ll)!!)
        function.viewBinding.tvSvDeviceSensorSave.performClick()
        waitFor("the light's answers") { function.isFinishing }
        // Two scene messages go to light 3, one for T1 and one for T2, and both carry the full
        // standby level.
        returnResult(device, function, functionIntent)

        // the scenes (vendor 0xD6) to the light: T1 (65530) at full lightness (FFFF), T2 (65529), the standby level, full too
        assertEquals(listOf("0003:D65900FAFF0200004C044C044A9E1DFFFFFFBF", "0003:D65900F9FF0200004C044C044A9E1DFFFFFFBF"), sentPdusTo(3))
        // the light keeps the function
        val stored = GsonUtils.fromJson(MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, 3).simpleJson, Map::class.java)
        // Gson reads JSON numbers in an untyped Map as Double, so the stored 100 is compared as
        // 100.0.
        assertEquals(listOf(100.0, 100.0), listOf(stored["t1Lightness"], stored["t2Lightness"]))
    }
}
