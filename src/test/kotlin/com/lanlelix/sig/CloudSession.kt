package com.lanlelix.sig

import android.app.Activity
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.galrabex.novel.net.HttpCall
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.stubs.cloud.CloudServer
import com.lanlelix.stubs.gateway.GatewayBroker
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNetwork
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigUser
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, [tick] of its clock a round (zero: only what is due), doing [step] after each round, until [done]
 * holds, then what that left due; the cloud, the stand-ins and the app's requests answer from their own threads. The
 * looper runs before the first look, so that what the test's last action posted has happened.
 */
internal fun loopUntil(what: String, tick: Duration = Duration.ofMillis(10), step: () -> Unit = {}, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(tick)
        step()
        if (done()) break
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A phone with no settings, no stored rows and no user or network, pointed at a new cloud stand-in (which names [broker] to
 * gateways, when given). Returns the stand-in.
 */
internal fun freshPhoneOnCloud(broker: GatewayBroker? = null): CloudServer {
    val server = CloudServer(0).start()
    broker?.let { server.broker("localhost", it.port) }
    SPUtils.getInstance().clear(true)
    MeshNetworkDb.getDatabase().clearAllTables()
    AppGlobalData.setSigUser(null)
    AppGlobalData.setCurrentSigNetwork(null)
    // and no batch upload in flight: the answer to the last test's batch, due on the main looper, was dropped when that test ended
    AppGlobalData.isUpoladIng = false
    SPUtils.getInstance().put(AppGlobalData.SP_SERVER_URL, "http://localhost:${server.port}/", true)
    return server
}

/**
 * An account registered with the cloud and logged in as the app logs in, stored on the phone as after login (with [kept] as
 * its password, blank where the app keeps none). Returns the stored user.
 */
internal fun registeredUser(email: String, name: String, password: String, kept: String = ""): SigUser {
    val encoded = AES256Cipher.AES_Encode(password)
    HttpCall.service.register(HttpConfig.getBaseParamSign(mapOf("name" to name, "email" to email, "password" to encoded))).blockingFirst()
    val info = HttpCall.service.login(HttpConfig.getBaseParamSign(mapOf("email" to email, "password" to encoded,
        "forceLogin" to 0, "isList" to 1))).blockingFirst()
    val user = SigUser(email, info.name, kept, info.token, info.uid, info.identifyCount)
    MeshNetworkDb.getDatabase().sigUserDao().insert(user).blockingGet()
    return user
}

/** A network the signed-in user makes in the cloud (in the default project unless [pid]); returns its nid. */
internal fun cloudNetwork(name: String, pid: Int? = null): Int = HttpCall.service.createNetwork(HttpConfig.getBaseParamSign(mapOf(
    "pid" to pid, "name" to name, "netKey" to "FFEEDDCCBBAA99887766554433221100", "appKey" to "00112233445566778899AABBCCDDEEFF",
    "phoneUnicast" to AppGlobalData.PHONE_ADDRESS, "ivIndex" to 0, "netKeyIndex" to 0, "ivUpdateFlag" to 0, "userType" to 2)))
    .blockingFirst().data.nid

/** Ann signed in, with her network Office in the cloud (the phone at unicast 1, TTL 5); returns its nid. */
internal fun annWithOffice(): Int {
    AppGlobalData.setSigUser(registeredUser("ann@example.com", "Ann", "Secret#1a"))
    return HttpCall.service.createNetwork(HttpConfig.getBaseParamSign(mapOf("name" to "Office",
        "netKey" to "FFEEDDCCBBAA99887766554433221100", "appKey" to "00112233445566778899AABBCCDDEEFF", "phoneUnicast" to 1,
        "phoneUnicastData" to "7FFF", "image" to "", "flags" to "00", "ivIndex" to 0, "netKeyIndex" to 0, "ttl" to 5,
        "userType" to 2, "ivUpdateFlag" to 0))).blockingFirst().data.nid
}

/** Network [nid] stored on the phone as the current one, with one room, [room]. */
internal fun networkWithRoom(nid: Int, room: Int) {
    val network = SigNetwork(1, nid, "Network", "", "0123456789ABCDEF0123456789ABCDEF", "FEDCBA9876543210FEDCBA9876543210",
        0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0L, 0, "", 0, 0, 0, 0, 0, 0, 0)
    MeshNetworkDb.getSigNetworkDbTransfer().insert(network)
    AppGlobalData.setCurrentSigNetwork(network)
    MeshNetworkDb.getSigPublisherDbTransfer().insert(SigPublisher(room, 1, "", 0, "Room", nid, ArrayList())).subscribe()
}
