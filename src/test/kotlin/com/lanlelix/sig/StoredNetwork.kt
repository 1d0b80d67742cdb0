package com.lanlelix.sig

import android.app.Activity
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.util.DbDataUtil
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.MeshStatusCallbacks
import no.nordicsemi.android.meshprovisioner.table.SigNetwork
import no.nordicsemi.android.meshprovisioner.table.SigUser
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.time.Duration

/**
 * The app as a signed-in user left it: database and settings emptied (with [commit], the settings written at once), the
 * cloud's address [cloud] (by default a closed port on this machine, so that no cloud takes part), [user] stored as the
 * user signed in, and [network] stored as the login stores it and made the current network.
 */
internal fun storeSignedIn(network: NetInfo, user: SigUser = SigUser("ann@example.com", "Ann", "secret", "tok", 7, 3),
    commit: Boolean = true, cloud: String = "http://localhost:${ServerSocket(0).use { it.localPort }}/") {
    MeshNetworkDb.getDatabase().clearAllTables()
    SPUtils.getInstance().clear(commit)
    SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, cloud, commit)
    MeshNetworkDb.getDatabase().sigUserDao().insert(user).blockingGet()
    AppGlobalData.setSigUser(null)
    AppGlobalData.setCurrentSigNetwork(null)
    AppGlobalData.setCurrentSigNetwork(storeNetwork(network))
}

/**
 * Stores [network] as LoginActivity stores the login answer (with [replacedNid], as a refresh replaces that network);
 * returns the network as stored.
 */
internal fun storeNetwork(network: NetInfo, replacedNid: Int = -1): SigNetwork {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    var stored: Boolean? = null
    DbDataUtil.insertSigNetwork(host, listOf(network), replacedNid) { stored = it }
    idleUntil("the network to be stored") { stored != null }
    assertEquals(true, stored)
    return MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(network.nid)
}

/**
 * The network [nid] "Office" as the cloud's login answer carries it, every permission given, with the contents of its
 * lists of [nodes], [publishers] (rooms and groups), [scenes] and [schedules] as JSON. [originUnicast] is the network's
 * first unicast address, [presets] whether its add-device presets are made.
 */
internal fun networkJson(nid: Int, nodes: String, publishers: String, scenes: String = "", schedules: String = "",
    originUnicast: Int = 1, presets: Int = 0) = """{
    "appKey":"00112233445566778899AABBCCDDEEFF","pid":1,"image":"","ivIndex":0,"ivUpdateFlag":0,"name":"Office",
    "netKey":"FFEEDDCCBBAA99887766554433221100","netKeyIndex":0,"nid":$nid,"originUnicast":$originUnicast,"sequenceNumber":100,
    "userIndex":0,"userType":1,"createTime":0,"isHidden":0,"remark":"","presetIdentifyEnable":0,"presetMotionSensorType":$presets,
    "presetPushType":$presets,
    "permission":{"addDeviceEnable":1,"groupEnable":1,"manageDeviceEnable":1,"roomEnable":1,"scenesEnable":1,"schedulingEnable":1},
    "nodeResults":[$nodes],"publisherResults":[$publishers],"sceneResults":[$scenes],"rhythmResults":[],"scheduleResults":[$schedules]
}"""

/** A room (type 1) or group (type 2) of network [nid] with the elements [members], as the login answer carries it. */
internal fun publisherJson(nid: Int, id: Int, address: Int, type: Int, name: String, members: List<Int> = listOf()) =
    """{"id":$id,"publishAddress":$address,"publishType":$type,"image":"","imageType":0,"name":"$name","nid":$nid,
    "subscriptions":[${members.joinToString(",") { """{"elementAddress":$it}""" }}],"controlZones":[],"controlByZones":[],
    "corridorSetting":"","date":""}"""

/**
 * Hands each message the app gives the mesh to [onSent] (destination, message) before the app's repository takes it;
 * [lock] is held while the repository takes a message from the mesh.
 */
internal fun recordSent(lock: Any = Any(), onSent: (Int, MeshMessage) -> Unit) {
    val repository = MyApplication.getInstance().nrfMeshRepository
    repository.meshManagerApi.setMeshStatusCallbacks(object : MeshStatusCallbacks by repository {
        override fun onMeshMessageSent(dst: Int, meshMessage: MeshMessage) {
            onSent(dst, meshMessage)
            repository.onMeshMessageSent(dst, meshMessage)
        }

        override fun onMeshMessageReceived(src: Int, meshMessage: MeshMessage) = synchronized(lock) { repository.onMeshMessageReceived(src, meshMessage) }

        // a default method of the interface, which delegation does not pass on
        override fun onUnknownPduReceived(src: Int, accessMessageRaw: ByteArray) = repository.onUnknownPduReceived(src, accessMessageRaw)
    })
}

/** Runs the main looper's due tasks, its clock held, until [condition] holds (the app uses the database on its io thread). */
internal fun idleUntil(what: String, condition: () -> Boolean) = loopUntil(what, Duration.ZERO, done = condition)

/**
 * Runs the main looper in steps of its clock until [done] holds (the mesh stand-in answers from its own thread), then one
 * step more, for what the answer queued.
 */
internal fun waitForMesh(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
}
