package com.lanlelix.sig

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.device.setting.light.LightSettingActivity
import com.lanlelix.sig.device.setting.light.MaxMinLightSettingActivity
import com.lanlelix.sig.util.DbDataUtil
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks
import no.nordicsemi.android.meshprovisioner.table.SigUser
import no.nordicsemi.android.meshprovisioner.transport.AccessMessage
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage
import com.galrabex.novel.net.HttpCall
import com.lanlelix.sig.bean.ConfigFileRoomBean
import com.lanlelix.sig.setting.configfile.newfile.NewConfigFileActivity
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.stubs.cloud.CloudServer
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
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
import java.net.ServerSocket

/** Light element settings and room config files (issue 10): LightSettingActivity -> its editors -> the mesh stand-in -> the database. */
@RunWith(RobolectricTestRunner::class)
class LightSettingTest {
    private val nid = 7401
    private val light = 3
    private val timer = TestScheduler()

    /** What reached sendMeshMessage: destination and access PDU as hex. */
    private val sent = java.util.Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { timer }
        MeshNetworkDb.getDatabase().clearAllTables()
        SPUtils.getInstance().clear()
        // the cloud is not part of this job: its address points at a closed port on this machine
        val port = ServerSocket(0).use { it.localPort }
        SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, "http://localhost:$port/")
        MeshNetworkDb.getDatabase().sigUserDao().insert(SigUser("ann@example.com", "Ann", "secret", "tok", 7, 3)).blockingGet()
        AppGlobalData.setSigUser(null)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ok = false
        DbDataUtil.insertSigNetwork(host, listOf(netInfo()), -1) { ok = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ok)
        AppGlobalData.setCurrentSigNetwork(MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nid))
        val repository = MyApplication.getInstance().nrfMeshRepository
        repository.meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks by repository {
            override fun onMeshMessageSent(dst: Int, meshMessage: MeshMessage) {
                sent += String.format("%04X:", dst) + ConvertUtils.bytes2HexString((meshMessage.message as AccessMessage).accessPdu)
                repository.onMeshMessageSent(dst, meshMessage)
            }
        })
    }

    @After
    fun tearDown() {
        MyApplication.getInstance().nrfMeshRepository.let { it.meshManagerApi.setMeshStatusCallbacks(it) }
        AppGlobalData.setCurrentSigNetwork(null)
        AppGlobalData.setSigUser(null)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** One dimmable light (element 3) on node 2, as the cloud's network answer carries it. */
    private fun netInfo(): NetInfo = GsonUtils.fromJson("""{
        "appKey":"00112233445566778899AABBCCDDEEFF","pid":1,"image":"","ivIndex":0,"ivUpdateFlag":0,"name":"Office",
        "netKey":"FFEEDDCCBBAA99887766554433221100","netKeyIndex":0,"nid":$nid,"originUnicast":1,"sequenceNumber":100,
        "userIndex":0,"userType":1,"createTime":0,"isHidden":0,"remark":"","presetIdentifyEnable":0,
        "presetMotionSensorType":0,"presetPushType":0,
        "permission":{"addDeviceEnable":1,"groupEnable":1,"manageDeviceEnable":1,"roomEnable":1,"scenesEnable":1,"schedulingEnable":1},
        "nodeResults":[{"companyId":"1","productVersion":"1","deviceType":"1","manufacturer":"1",
            "deviceKey":"0102030405060708090A0B0C0D0E0F10","unicast":2,"roomId":0,"name":"Driver","image":"",
            "macAddress":"AABBCCDDEE02","nid":$nid,"elementCount":2,"hardwareVersion":1,"subareaJson":"","d4iBanks":[],
            "luxSensorElements":[],"emergencyElements":[],"bpElements":[],"enOceans":[],"enOceanLuxes":[],"pushElements":[],
            "motionSensorElements":[],
            "lightElements":[{"deviceKey":"","unicast":$light,"mainUnicast":2,"roomId":0,"customRoomId":0,"nid":$nid,
                "name":"Lamp","image":"","simpleJson":"","motionSensorParam":"","hasCCT":0,"hasRGB":0,"rgbType":0,
                "lightness":60,"cct":4000,"onOff":1,"maxLightness":100,"minLightness":1,"maxCCT":8000,"minCCT":2000}]}],
        "publisherResults":[],"sceneResults":[],"rhythmResults":[],"scheduleResults":[]
    }""", NetInfo::class.java)

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A tap (down, up) on one of a SubTextAddLinearLayout's buttons. */
    private fun tap(button: View) {
        val t = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun maxMinLightnessReachesTheLightAndTheDatabase() {
        val element = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, light)
        val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, 2)
        val open = Intent(RuntimeEnvironment.getApplication(), LightSettingActivity::class.java)
            .putExtra("lightElement", element).putExtra("selectNode", node)
        val screen = Robolectric.buildActivity(LightSettingActivity::class.java, open).setup().get()
        assertEquals("1% - 100%", screen.viewBinding.tctllLightSettingLight.getContentText())

        screen.viewBinding.tctllLightSettingLight.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MaxMinLightSettingActivity::class.java.name, request.intent.component!!.className)
        val editor = Robolectric.buildActivity(MaxMinLightSettingActivity::class.java, request.intent).setup().get()
        tap(editor.viewBinding.stallMaxMinLightSettingMin.findViewById<View>(R.id.btn_layout_text_add)!!)
        tap(editor.viewBinding.stallMaxMinLightSettingMax.findViewById<View>(R.id.btn_layout_text_sub)!!)
        editor.viewBinding.tvMaxMinLightSettingSave.performClick()
        assertTrue(editor.isFinishing)
        val result = shadowOf(editor).resultIntent
        sent.clear()
        shadowOf(screen).receiveResult(request.intent, shadowOf(editor).resultCode, result)

        // Light Lightness Range Set: min 2 % and max 99 % of 65535, little-endian
        waitFor { MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, light).maxLightness == 99 }
        assertEquals("0003:825B1F0570FD", sent.single())
        val stored = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, light)
        assertEquals(2 to 99, stored.minLightness to stored.maxLightness)
        assertEquals("2% - 99%", screen.viewBinding.tctllLightSettingLight.getContentText())
    }

    @Test
    fun newRoomConfigFileIsSavedToTheCloudAndTheDatabase() {
        val server = CloudServer(0).start()
        try {
            SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, "http://localhost:${server.port}/")
            MeshNetworkDb.getDatabase().clearAllTables()
            AppGlobalData.setSigUser(null)
            AppGlobalData.setCurrentSigNetwork(null)
            // an account with one network on the cloud, stored in the app as its login does
            val api = HttpCall.service
            val password = AES256Cipher.AES_Encode("Secret#1a")
            api.register(HttpConfig.getBaseParamSign(mapOf("email" to "ann@example.com", "name" to "Ann", "password" to password))).blockingFirst()
            val user = api.login(HttpConfig.getBaseParamSign(mapOf("email" to "ann@example.com", "password" to password,
                "forceLogin" to 1, "isList" to 1))).blockingFirst()
            MeshNetworkDb.getDatabase().sigUserDao().insert(SigUser("ann@example.com", "Ann", "Secret#1a", user.token, user.uid, 0)).blockingGet()
            AppGlobalData.setSigUser(null)
            api.createNetwork(HttpConfig.getBaseParamSign(mapOf("name" to "Office", "appKey" to "00112233445566778899AABBCCDDEEFF",
                "netKey" to "FFEEDDCCBBAA99887766554433221100"))).blockingFirst()
            val nets = api.getAllNetwork(HttpConfig.getBaseParamSign(mapOf<String, Any>())).blockingFirst().data
            var stored = false
            DbDataUtil.insertSigNetwork(Robolectric.buildActivity(Activity::class.java).setup().get(), nets, -1) { stored = it }
            waitFor { stored }
            AppGlobalData.setCurrentSigNetwork(MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nets[0].nid))

            val room = GsonUtils.fromJson("""{"publishAddress":49153,"publishType":1,"name":"Hall","nid":${nets[0].nid}}""", SigPublisher::class.java)
            val open = Intent(RuntimeEnvironment.getApplication(), NewConfigFileActivity::class.java)
                .putExtra("configFileRoomBean", ConfigFileRoomBean(room, null)).putExtra("editType", 0)
            val screen = Robolectric.buildActivity(NewConfigFileActivity::class.java, open).setup().get()
            assertEquals(screen.getString(R.string.HY_Save), screen.viewBinding.tvConfigFileChangeEditOrSave.text)
            screen.viewBinding.tvConfigFileChangeEditOrSave.performClick()
            waitFor { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            val configId = shadowOf(screen).resultIntent.getIntExtra("configId", 0)

            AppGlobalData.fetchConfigFiles()
            waitFor { MeshNetworkDb.getDatabase().configFileDao().selectAll().isNotEmpty() }
            val saved = MeshNetworkDb.getDatabase().configFileDao().selectByConfigId(configId.toLong())
            assertEquals("Hall-" + screen.getString(R.string.HY_ConfigFile), saved.name)
            assertEquals(user.uid, saved.uid)
        } finally {
            server.stop()
        }
    }
}
