// Stand-in for the cloud account and network server: a JDK HttpServer on localhost with an in-memory store.
package com.lanlelix.stubs.cloud

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanlelix.sig.protocol.DeviceJsonStrInfo
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.MD5Util
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Answers the app's cloud endpoints from its own store: gzip and AES bodies in as the app sends
 * them, `{code, msg, …}` out with a Date header, AES out where the request asks for it. Mails
 * (verification codes) are printed and kept in [lastCode]. Start with `main(port [contextPath])`
 * and point the app's server-address setting at `http://localhost:port/contextPath`.
 */
class CloudServer @JvmOverloads constructor(port: Int, contextPath: String = "/") {

    private class ApiError(val code: Int, message: String) : Exception(message)

    private class User(val uid: Int, var email: String, var name: String, var passwordHash: String) {
        var token: String? = null
        var mac: String? = null
        var identifyCount = 10
        /** Where the phone last was (lbs): latitude, longitude. */
        var location = ""
    }

    private class Project(val id: Int, val uid: Int, var name: String, val remark: String, val isDefault: Int, val date: Long) {
        var isHidden = 0
    }

    private class Member(var userType: Int, val userIndex: Int, var permission: JsonObject, var pid: Int, val shareUid: Int, val date: Long) {
        var isHidden = 0
    }

    private class Network(val nid: Int, val fields: JsonObject) {
        val members = LinkedHashMap<Int, Member>()
        val objects = HashMap<Int, LinkedHashMap<Long, JsonObject>>()
        val nextIds = HashMap<Int, Int>()
        var deleteTime = 0L
        var editTime = now()
        val configs = LinkedHashMap<Long, JsonObject>()
        /** Power data of each light (by unicast): rated and old power, daily use, count, price. */
        val powers = LinkedHashMap<Int, JsonObject>()
        val profiles = LinkedHashMap<Int, JsonObject>()
        val iots = LinkedHashMap<String, JsonObject>()
        val shellies = LinkedHashMap<String, JsonObject>()
        /** Automation strategies of the network's gateway2 nodes, by id. */
        val strategies = LinkedHashMap<Int, JsonObject>()
        var configTime = 0L
        /** Cloud ids of the emergency logs (by their object id), and the notes users added to a fault or self-test id. */
        val logIds = HashMap<Long, Int>()
        val logNotes = HashMap<String, MutableList<JsonObject>>()
        /** Virtual devices (planned lights a node is bound to later), by id; the centre screens' pages. */
        val virtuals = LinkedHashMap<Int, JsonObject>()
        var virtualTime = 0L
        var pages = JsonArray()
        /** Reports the phones and gateways send (light use, sensor triggers, D4i energy, light states, diagnoses), by endpoint. */
        val reports = LinkedHashMap<String, MutableList<JsonObject>>()

        fun table(type: Int) = objects.getOrPut(type) { LinkedHashMap() }
    }

    /** A gateway device, known from its `gateway/start`; bound to a network (nid) by a phone. */
    private class Gateway(val guid: Int, val mac: String) {
        var nid = 0
        var uid = 0
        var name = mac
        var gatewayType = 1
        var companyId = 0
        var version = 0
        var timeZone = 0
        var zoneId = ""
        var status = GATEWAY_DISCONNECTED
        var meshStatus = 0
        var offlineNotify = 0
        var functions = JsonArray()
        var screenTime = 0
        var language = 0
        /** The centre screen's two buttons: speed, control object and dim/CCT of each. */
        val buttons = JsonObject().apply { BUTTON_FIELDS.forEach { addProperty(it, 0) } }
        /** The centre screen's home tags (types 1-11, none chosen until a phone saves them) and their statistics period. */
        var tags = JsonArray().apply { (1..11).forEach { add(JsonObject().apply {
            addProperty("type", it); addProperty("name", ""); addProperty("choose", 0); addProperty("sort", it); add("options", JsonArray())
        }) } }
        var periodType = 0
        /** The EnOcean lux sensor bound to the centre screen: its key and address. */
        var privateKey = ""
        var sensorAddress = ""
        var country = ""
        var ipType = 0
        var ip = ""
        var mask = ""
        var route = ""
        var lockScreenEnabled = 0
        var lockScreenPsd = ""
        var energyType = 0
        var zoneAddress = ""
        /** The objects the centre screen's app-control page offers, as a phone chose them. */
        var appCtrl = JsonArray()
        val password = ByteArray(8).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
    }

    /** A share: of one network (nid), or of a project's networks with the user type of each ([types], nid to type). */
    private class ShareCode(val nid: Int, val pid: Int, val userType: Int, val permission: JsonObject, val fromUid: Int,
                            val types: Map<Int, Int> = emptyMap())

    private val contextPath = "/" + contextPath.trim('/')
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()
    private val random = SecureRandom()

    private val users = LinkedHashMap<Int, User>()
    private val projects = LinkedHashMap<Int, Project>()
    private val networks = LinkedHashMap<Int, Network>()
    private val codes = HashMap<String, String>()
    private val shareCodes = HashMap<String, ShareCode>()
    private val configKeys = HashMap<String, JsonObject>()
    private val mailbox = HashMap<String, String>()
    private var nextUid = 1
    private var nextPid = 1
    private var nextNid = 1
    private val gateways = LinkedHashMap<String, Gateway>()
    private val centreCodes = HashMap<String, String>()
    private var nextGuid = 1
    private var nextStrategyId = 1
    private var brokerHost = ""
    private var brokerPort = 0
    private var mqtt: MqttAsyncClient? = null
    private var nextProfileId = 1
    private var nextIotId = 1
    private var nextVirtualId = 1
    /** The mesh messages sent through each gateway (by MAC) for remote control, in order. */
    private val sent = HashMap<String, MutableList<JsonObject>>()

    init {
        server.createContext(this.contextPath) { handle(it) }
        server.createContext(this.contextPath.trimEnd('/') + "/firmware/file") { download(it) }
        server.createContext(this.contextPath.trimEnd('/') + "/faq") { faq(it) }
    }

    /**
     * The folder the firmware catalogue is read from (ota/check, firmware/version, firmware/file). A package is
     * named `company-productType-hardwareVersion-softwareVersion[-test].zip`, or `ncs-modelType-hardwareVersion-
     * softwareVersion[-test].zip` for an NCS image; a `.txt` file of the same name holds its release note.
     */
    @Volatile
    var firmwareDir: File? = null
    private val firmwareKeys = HashMap<String, String>()

    /** The HBKS switches made (their 12-digit MAC as printed in the QR code); `hbks/check` accepts only these. */
    val hbksSwitches: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

    val port: Int get() = server.address.port

    fun start(): CloudServer = apply { server.start() }

    fun stop() {
        server.stop(0)
        mqtt?.let {
            it.disconnectForcibly(0, 1_000)
            it.close(true)
        }
    }

    /**
     * The MQTT broker the gateways and the app meet at (the gateway answers name it). The server watches each gateway's
     * `server/MAC` topic there (any message says it is online, its will that it went offline), tells the app on `app/MAC`
     * when that changes (cmdType 8) and sends the gateway its commands on `gw/MAC/server`.
     */
    fun broker(host: String, port: Int): CloudServer = apply {
        brokerHost = host
        brokerPort = port
        // Moquette 0.17 may drop a SUBSCRIBE that overtakes its own note of the CONNACK it sent: a new link then
        mqtt = try { link(host, port) } catch (e: MqttException) { link(host, port) }
    }

    private fun link(host: String, port: Int): MqttAsyncClient {
        val client = MqttAsyncClient("tcp://$host:$port", "cloud-" + newToken().take(8), MemoryPersistence())
        client.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {}
            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            override fun messageArrived(topic: String, message: MqttMessage) {
                val text = String(message.payload, Charsets.UTF_8)
                synchronized(this@CloudServer) {
                    val gateway = gateways[topic.substringAfter('/')] ?: return
                    val state = if (text.isBlank()) null else JsonParser.parseString(text).asJsonObject
                    presence(gateway, state?.int("status") ?: GATEWAY_SUBSCRIBED, state?.int("meshStatus") ?: gateway.meshStatus)
                }
            }
        })
        client.connect(MqttConnectOptions().apply { isCleanSession = true }).waitForCompletion(10_000)
        client.subscribe("server/+", 1).waitForCompletion(10_000)
        return client
    }

    /** A gateway's state as it reports it; a change goes to the app (cmdType 8). */
    private fun presence(gateway: Gateway, status: Int, meshStatus: Int) {
        if (status == gateway.status && meshStatus == gateway.meshStatus) return
        gateway.status = status
        gateway.meshStatus = meshStatus
        publish("app/${gateway.mac}", obj("cmdType" to 8, "topic" to "app/${gateway.mac}",
            "cmdBean" to obj("status" to status, "onlineNumber" to 0, "meshStatus" to meshStatus)))
    }

    private fun publish(topic: String, message: JsonObject) {
        mqtt?.publish(topic, MqttMessage(gson.toJson(message).toByteArray()).apply { qos = 1 })
    }

    /**
     * Adds a virtual device (a planned light in a room, as a project's planning files make them) to a network; the app
     * lists them and binds a provisioned node to one. Returns its id.
     */
    @Synchronized
    fun addVirtualDevice(nid: Int, roomId: Int, name: String, deviceType: Int = 0): Int {
        val net = networks[nid] ?: throw IllegalArgumentException("no network $nid")
        val id = nextVirtualId++
        net.virtuals[id] = obj("id" to id, "nid" to nid, "roomId" to roomId, "name" to name, "image" to "", "companyId" to 0,
            "deviceType" to deviceType, "lightSupplier" to "", "supplierType" to "", "lightIcon" to "", "lightPicture" to "",
            "batteryType" to "", "nameColor" to "", "namePosition" to 0, "nameAngle" to "", "positionX" to 0, "positionY" to 0,
            "nodeId" to 0, "data" to now())
        net.virtualTime = now()
        return id
    }

    /** The mesh messages the server sent through this gateway (by MAC) for remote control so far. */
    @Synchronized
    fun sentTo(mac: String): List<JsonObject> = sent[mac].orEmpty().map { it.deepCopy() }

    /** The last verification code mailed to this address, or null. */
    @Synchronized
    fun lastCode(email: String): String? = mailbox[email.trim().lowercase()]

    private fun handle(exchange: HttpExchange) {
        exchange.use { ex ->
            var status = 200
            var reply: JsonObject
            try {
                var bytes = ex.requestBody.readBytes()
                if ("gzip".equals(ex.requestHeaders.getFirst("Content-Encoding"), true)) {
                    bytes = GZIPInputStream(bytes.inputStream()).readBytes()
                }
                var text = String(bytes, Charsets.UTF_8)
                if ("aes".equals(ex.requestHeaders.getFirst("Content-AES"), true)) {
                    text = AES256Cipher.AES_Decode(text, HttpConfig.key)
                }
                val body = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
                val endpoint = ex.requestURI.path.removePrefix(contextPath).trim('/')
                reply = try {
                    synchronized(this) { route(endpoint, body) }?.also {
                        if (!it.has("code")) it.addProperty("code", HttpConfig.SUCCESS_CODE)
                        if (!it.has("msg")) it.addProperty("msg", "success")
                    } ?: throw ApiError(404, "no such endpoint: $endpoint")
                } catch (e: ApiError) {
                    if (e.code == 404) status = 404
                    error(e.code, e.message ?: "")
                }
            } catch (e: Exception) {
                status = 400
                reply = error(400, e.toString())
            }
            var out = gson.toJson(reply)
            ex.responseHeaders.add("Content-Type", "application/json; charset=UTF-8")
            ex.responseHeaders.add("Date", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)))
            if ("aes".equals(ex.requestHeaders.getFirst("Accept-AES"), true)) {
                out = AES256Cipher.AES_Encode(out, HttpConfig.key)
                ex.responseHeaders.add("Content-AES", "aes")
            }
            val bytes = out.toByteArray(Charsets.UTF_8)
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    }

    private fun error(code: Int, msg: String) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
    }

    private fun route(endpoint: String, b: JsonObject): JsonObject? {
        checkSign(b)
        return when (endpoint) {
            "system/utc" -> obj("utc" to now())
            "register" -> ok(register(b))
            "email/register/code" -> {
                if (findUser(b.str("email")) != null) throw ApiError(1002, "e-mail already registered")
                ok(mail(b.str("email"), "register"))
            }
            "email/register" -> {
                checkCode(b.str("email"), "register", b.str("code"))
                ok(register(b))
            }
            "login" -> login(b)
            "logout" -> ok(auth(b).run { token = null; mac = null })
            "password/verifyCode" -> {
                findUser(b.str("email")) ?: throw ApiError(1001, "account not registered")
                ok(mail(b.str("email"), "password"))
            }
            "password/reset" -> {
                val user = findUser(b.str("email")) ?: throw ApiError(1001, "account not registered")
                checkCode(user.email, "password", b.str("code"))
                user.passwordHash = hash(password(b, "password"))
                user.token = null
                ok()
            }
            "updateEmail" -> {
                val user = auth(b)
                checkPassword(user, b)
                val newEmail = b.str("newEmail").lowercase()
                if (!newEmail.contains('@')) throw ApiError(1044, "invalid e-mail")
                if (findUser(newEmail) != null) throw ApiError(1002, "e-mail already registered")
                user.email = newEmail
                ok()
            }
            "updatePassword" -> {
                val user = auth(b)
                checkPassword(user, b)
                user.passwordHash = hash(password(b, "newPassword"))
                ok()
            }
            "updateUsername" -> ok(auth(b).run { name = b.str("name") })
            "user/identify/count/update" -> ok(auth(b).run { identifyCount = b.int("identifyCount") })
            "user/deleteCode" -> {
                val user = auth(b)
                checkNoOwnedNetworks(user)
                ok(mail(user.email, "delete"))
            }
            "user/delete" -> deleteUser(b)
            "project/list" -> projectList(auth(b))
            "project/add" -> {
                val user = auth(b)
                val project = Project(nextPid++, user.uid, b.str("name"), b.str("remark"), 0, now())
                projects[project.id] = project
                obj("pid" to project.id)
            }
            "project/moveNetwork" -> {
                val user = auth(b)
                val project = projects[b.int("pid")]?.takeIf { it.uid == user.uid } ?: throw ApiError(1023, "project not found")
                member(b, user).second.pid = project.id
                obj("pid" to project.id)
            }
            "addNetwork" -> addNetwork(b)
            "deleteNetwork" -> {
                val user = auth(b)
                checkPassword(user, b)
                val (net, m) = member(b, user)
                if (m.userType == OWNER || m.userType == INSTALLER) net.deleteTime = now() else net.members.remove(user.uid)
                ok()
            }
            "deleted/network/list" -> {
                val user = auth(b)
                val list = networks.values.filter { it.deleteTime > 0 && it.members[user.uid]?.userType in listOf(OWNER, INSTALLER) }
                obj("data" to array(list.map { obj("id" to it.nid, "name" to it.fields.str("name"), "deleteTime" to it.deleteTime, "selected" to false) }))
            }
            "restoreNetwork" -> {
                val user = auth(b)
                val net = networks[b.int("nid")]?.takeIf { it.deleteTime > 0 && user.uid in it.members } ?: throw ApiError(1023, "network not found")
                net.deleteTime = 0
                net.editTime = now()
                ok()
            }
            "getAllNetwork" -> userInfo(auth(b))
            "updateNetworkName" -> {
                val (net, _) = member(b, auth(b))
                net.fields.addProperty("name", b.str("name"))
                net.editTime = now()
                ok()
            }
            "network/updateIsHidden" -> {
                member(b, auth(b)).second.isHidden = b.int("isHidden")
                ok()
            }
            "network/role/change" -> {
                val (_, m) = manager(b, auth(b))
                val type = b.int("userType")
                if (type != OWNER && type != INSTALLER) throw ApiError(1022, "role not allowed")
                m.userType = type
                ok()
            }
            "getAllUserInfo" -> {
                val (net, _) = member(b, auth(b))
                obj("data" to array(net.members.map { (uid, m) ->
                    val u = users[uid]
                    val share = users[m.shareUid]
                    m.permission.deepCopy().apply {
                        addProperty("email", u?.email ?: "")
                        addProperty("name", u?.name ?: "")
                        addProperty("sequenceNumber", net.fields.int("sequenceNumber"))
                        addProperty("uid", uid)
                        addProperty("userIndex", m.userIndex)
                        addProperty("userType", m.userType)
                        addProperty("canEdit", false)
                        addProperty("shareUid", m.shareUid)
                        addProperty("shareName", share?.name ?: "")
                        addProperty("shareEmail", share?.email ?: "")
                        addProperty("date", m.date.toString())
                    }
                }))
            }
            "deleteUserOfNet" -> {
                val (net, _) = manager(b, auth(b))
                net.members.remove(b.int("userId")) ?: throw ApiError(1023, "user not in network")
                ok()
            }
            "setUserPermission" -> {
                val (net, _) = manager(b, auth(b))
                val m = net.members[b.int("userId")] ?: throw ApiError(1023, "user not in network")
                m.userType = b.int("userType")
                m.permission = permission(b)
                ok()
            }
            "getNetworkCode", "network/permission/code/get" -> {
                val user = auth(b)
                val (net, _) = member(b, user)
                val perm = if (endpoint == "getNetworkCode") fullPermission() else permission(b)
                obj(
                    "ownerKey" to share(ShareCode(net.nid, 0, OWNER, fullPermission(), user.uid)),
                    "installerKey" to share(ShareCode(net.nid, 0, INSTALLER, fullPermission(), user.uid)),
                    "userKey" to share(ShareCode(net.nid, 0, USER, perm, user.uid))
                )
            }
            "bindNetwork" -> {
                val user = auth(b)
                val code = shareCodes.remove(b.str("netCode")) ?: throw ApiError(1020, "share code not valid")
                val net = networks[code.nid]?.takeIf { it.deleteTime == 0L } ?: throw ApiError(1023, "network not found")
                join(net, user, code.userType, code.permission, defaultProject(user).id, code.fromUid)
                obj("data" to netInfo(net, user.uid))
            }
            "project/share" -> {
                val user = auth(b)
                val project = projects[b.int("pid")]?.takeIf { it.uid == user.uid } ?: throw ApiError(1023, "project not found")
                // shareJson: [{"nid", "type"}] — each network of the project the user manages, with the user type it is shared as
                val types = JsonParser.parseString(b.str("shareJson").ifEmpty { "null" }).takeIf { it.isJsonArray }?.asJsonArray
                    ?.map { it.asJsonObject }?.associate { it.int("nid") to it.int("type") } ?: throw ApiError(1005, "shareJson missing")
                for ((nid, type) in types) {
                    val m = networks[nid]?.takeIf { it.deleteTime == 0L }?.members?.get(user.uid)
                    if (m?.pid != project.id || (m.userType != OWNER && m.userType != INSTALLER)) throw ApiError(1022, "network $nid not shared from this project")
                    if (type !in listOf(INSTALLER, OWNER, USER)) throw ApiError(1005, "unknown user type $type")
                }
                if (types.isEmpty()) throw ApiError(1005, "no network to share")
                obj("shareCode" to share(ShareCode(0, project.id, USER, fullPermission(), user.uid, types)) + "_p")
            }
            "project/bind" -> {
                val user = auth(b)
                val code = shareCodes.remove(b.str("shareCode").removeSuffix("_p")) ?: throw ApiError(1020, "share code not valid")
                val source = projects[code.pid] ?: throw ApiError(1023, "project not found")
                val project = Project(nextPid++, user.uid, source.name, source.remark, 0, now())
                projects[project.id] = project
                for ((nid, type) in code.types) {
                    networks[nid]?.takeIf { it.deleteTime == 0L }?.let { join(it, user, type, fullPermission(), project.id, code.fromUid) }
                }
                obj("pid" to project.id)
            }
            "project/update" -> {
                val project = ownProject(b)
                project.name = b.str("name").ifEmpty { throw ApiError(1006, "name missing") }
                obj("pid" to project.id)
            }
            "project/updateIsHidden" -> ok(ownProject(b).run { isHidden = b.int("isHidden") })
            "project/delete" -> {
                // its networks go to the recycle bin (those shared with the user are left), and come back in the default project
                val user = auth(b)
                val project = ownProject(b)
                if (project.isDefault == 1) throw ApiError(1022, "the default project stays")
                val default = defaultProject(user)
                for (net in userNetworks(user)) {
                    val m = net.members.getValue(user.uid)
                    if (m.pid != project.id) continue
                    m.pid = default.id
                    if (m.userType == OWNER || m.userType == INSTALLER) net.deleteTime = now() else net.members.remove(user.uid)
                }
                projects.remove(project.id)
                obj("pid" to project.id)
            }
            "network/updateRemark" -> {
                val (net, _) = member(b, auth(b))
                net.fields.addProperty("remark", b.str("remark"))
                net.editTime = now()
                ok()
            }
            "getApplicationId" -> applicationId(b)
            "patchUpload" -> patchUpload(b)
            "virtual/device/edit/time" -> {
                val (net, _) = member(b, auth(b))
                obj("data" to obj("networkTime" to net.editTime, "configTime" to net.configTime, "virtualTime" to net.virtualTime, "otaFileTime" to 0,
                    "productTime" to 0, "iconTime" to 0, "levelTime" to 0))
            }
            "ota/check" -> otaCheck(b)
            "firmware/version" -> obj("data" to array(firmwares().groupBy { it.software }.toSortedMap().values.map { same ->
                val f = same.first()
                obj("time" to DateTimeFormatter.ISO_LOCAL_DATE.format(java.time.Instant.ofEpochMilli(f.file.lastModified()).atZone(ZoneOffset.UTC)),
                    "versionCode" to f.software, "content" to same.joinToString("\n") { it.file.name }, "description" to f.note)
            }))
            "app/product/list/lanlelix" -> obj("data" to array(ncsProducts.filter { !b.has("organizeId") || it.int("organizeId") == b.int("organizeId") }
                .map { it.deepCopy() }))
            // The catalogue's full product details, those changed after the asked updateTime (all when it is not sent).
            "app/product/detail" -> obj("data" to array(ncsProducts.filter { !b.has("updateTime") || it.int("updateTime") > b.int("updateTime") }.map { it.deepCopy() }))
            "app/updateBillApp/add/batch" -> ok(addBills(b))
            "app/updateBillApp/all" -> obj("data" to array(ncsBills.filter { it.int("sigNetworkId") == b.int("sigNetworkId") }
                .drop((maxOf(1, b.int("page")) - 1) * maxOf(1, b.int("limit"))).take(maxOf(1, b.int("limit"))).map { it.deepCopy() }))
            "app/update/log/add/lanlelix" -> updateLog(b)
            // The product catalogue: the standard products the app also carries built in.
            "ota/products" -> JsonParser.parseString(DeviceJsonStrInfo.DEVICE_JSON_STR_INFO).asJsonObject
            // Catalogues this store holds nothing for: their lists are empty.
            "system/icon/list" -> obj("data" to obj("zoneIcons" to JsonArray(), "sceneIcons" to JsonArray()), "editTime" to 0)
            "system/ota/level" -> obj("data" to JsonArray(), "editTime" to 0)
            "getConfigs" -> obj("configResults" to array(member(b, auth(b)).first.configs.values.map { it.deepCopy() }))
            "addConfig", "updateConfig" -> {
                val net = member(b, auth(b)).first
                val id = if (endpoint == "addConfig") (net.configs.keys.maxOrNull() ?: 0L) + 1 else b.long("configId")
                if (id !in net.configs && endpoint == "updateConfig") throw ApiError(1023, "config not found")
                net.configs[id] = b.deepCopy().apply { remove("token"); remove("sign"); addProperty("configId", id) }
                net.configTime = now()
                obj("configId" to id)
            }
            "iot/device/list" -> obj("data" to array(member(b, auth(b)).first.iots.values.map { it.deepCopy() }))
            "bindZoneConfig" -> {
                val net = member(b, auth(b)).first
                if (b.long("configId") !in net.configs) throw ApiError(1023, "config not found")
                val room = net.table(HttpConfig.UPLOAD_PUBLICATION).values.firstOrNull { it.int("publishAddress") == b.int("publishAddress") }
                    ?: throw ApiError(1023, "room not found")
                room.addProperty("configId", b.long("configId"))
                room.addProperty("configFlag", 1)
                net.editTime = now()
                ok()
            }
            "powerConsume/select" -> {
                val net = member(b, auth(b)).first
                obj("data" to net.powers[b.int("unicast")]?.deepCopy())
            }
            "powerConsume/insertOrUpdate" -> ok(savePower(member(b, auth(b)).first, b.int("unicast"), b, "devicePower"))
            "light/power/batch/upload" -> {
                val net = member(b, auth(b)).first
                JsonParser.parseString(b.str("unicastList")).asJsonArray.forEach { savePower(net, it.asInt, b, "power") }
                ok()
            }
            "iot/device/info/get" -> obj("data" to addIot(b).deepCopy())
            "iot/device/detail" -> obj("data" to iot(b).deepCopy())
            "iot/device/bind/zone" -> ok(iot(b).addProperty("zoneAddress", b.int("zoneAddress")))
            "iot/device/info/update" -> ok(iot(b).addProperty("name", b.str("deviceName")))
            "iot/device/unbind" -> ok(member(b, auth(b)).first.iots.remove(iot(b).str("mac")).let {})
            "getConfigKey" -> {
                val net = member(b, auth(b)).first
                val config = net.configs[b.long("configId")] ?: throw ApiError(1023, "config not found")
                val key = (1..12).map { SHARE_CHARS[random.nextInt(SHARE_CHARS.length)] }.joinToString("")
                configKeys[key] = config.deepCopy()
                obj("configKey" to key)
            }
            "bindConfigWithKey" -> {
                val user = auth(b)
                val net = member(b, user).first
                val source = configKeys[b.str("configKey")] ?: throw ApiError(1020, "config key not valid")
                val id = (net.configs.keys.maxOrNull() ?: 0L) + 1
                net.configs[id] = source.deepCopy().apply {
                    addProperty("configId", id); addProperty("uid", user.uid); addProperty("nid", net.nid.toString()); addProperty("userName", user.name)
                }
                net.configTime = now()
                obj("configId" to id.toString())
            }
            "getProfiles" -> obj("data" to array(member(b, auth(b)).first.profiles.values.filter { it.int("type") == b.int("type") }
                .map { it.deepCopy() }))
            "addProfile", "updateProfile" -> ok(saveProfile(endpoint == "addProfile", b))
            "deleteProfile" -> ok(member(b, auth(b)).first.profiles.remove(ownProfile(b).int("profileId")).let {})
            "shelly/ammeter/info/get" -> obj("data" to bindShelly(b))
            "shelly/ammeter/list" -> obj("data" to array(member(b, auth(b)).first.shellies.values.map { it.deepCopy() }))
            "emergency/deviceLog" -> emergencyLogs(member(b, auth(b)).first, b.int("unicast"))
            "emergency/fault/safeguard/add", "emergency/fault/rectify/add", "emergency/fault/verify", "emergency/selfTest/remark/add" -> {
                val user = auth(b)
                val net = member(b, user).first
                val selfTest = endpoint.startsWith("emergency/selfTest")
                val id = b.int(if (selfTest) "selfTestId" else "faultId")
                val kind = when (endpoint.split('/')[2]) { "safeguard" -> "safeguards"; "rectify" -> "rectifies"; "verify" -> "faultVerifies"; else -> "remarks" }
                val logs = emergencyLogs(net, -1)
                if (logs.getAsJsonArray(if (selfTest) "selfTests" else "faults").none { it.asJsonObject.int("id") == id }) {
                    throw ApiError(1023, "log not found")
                }
                val notes = net.logNotes.getOrPut("$kind:$id") { ArrayList() }
                notes += obj("content" to b.str("content"), "date" to now() * 1000, (if (selfTest) "selfTestId" else "faultId") to id,
                    "id" to net.logNotes.values.sumOf { it.size } + 1, "nid" to net.nid, "time" to now(), "uid" to user.uid, "userName" to user.name)
                ok()
            }
            "gateway/start" -> gatewayStart(b)
            "centre/screen/qr/code" -> {
                // the screen (a started gateway, by its guid) shows this code for a phone to bind it
                val gateway = gateways.values.firstOrNull { it.guid == b.int("uid") } ?: throw ApiError(1063, "centre screen not registered")
                obj("qrCode" to "centre-${gateway.guid}-" + newToken().take(8)).also { centreCodes[it.str("qrCode")] = gateway.mac }
            }
            "centre/screen/bind" -> {
                val (net, _) = manager(b, auth(b))
                val gateway = gateways[centreCodes[b.str("code")]] ?: throw ApiError(1020, "code not valid")
                if (gateway.nid != 0 && gateway.nid != net.nid) throw ApiError(1022, "centre screen bound to another network")
                gateway.nid = net.nid
                command(gateway, 1, obj("uid" to gateway.guid, "nid" to net.nid))
                obj("data" to gatewayDevice(gateway).apply {
                    addProperty("clientId", "gw-${gateway.mac}"); addProperty("host", brokerHost); addProperty("port", brokerPort)
                    addProperty("user", "gw-${gateway.mac}"); addProperty("password", ""); addProperty("time", now())
                    addProperty("offlineDelay", 0); addProperty("groupAddress", 0); addProperty("timeZoneNum", gateway.timeZone)
                    addProperty("timeZoneStr", gateway.zoneId); addProperty("currentTimeZoneNum", gateway.timeZone)
                    addProperty("currentTimeZoneStr", gateway.zoneId)
                })
            }
            "gateway/login" -> {
                val gateway = gateways.values.firstOrNull { it.guid == b.int("guid") && it.nid != 0 && it.nid == b.int("gnid") }
                    ?: throw ApiError(1023, "gateway not bound")
                val user = users[gateway.uid] ?: User(nextUid++, "${gateway.mac.lowercase()}@gateway", gateway.name, "")
                    .also { users[it.uid] = it; gateway.uid = it.uid }
                user.token = newToken()
                val net = networks.getValue(gateway.nid)
                if (user.uid !in net.members) join(net, user, USER, fullPermission(), defaultProject(user).id, user.uid)
                userInfo(user)
            }
            "gateway/bindNetwork" -> {
                val (net, _) = manager(b, auth(b))
                val gateway = gateways.values.firstOrNull { it.guid == b.int("guid") } ?: throw ApiError(1023, "gateway not found")
                if (gateway.nid != 0 && gateway.nid != net.nid) throw ApiError(1022, "gateway bound to another network")
                gateway.nid = net.nid
                gateway.name = b.str("gatewayName").ifEmpty { gateway.name }
                gateway.gatewayType = b.int("gatewayType")
                gateway.companyId = b.int("companyId")
                gateway.version = b.int("gatewayVersion")
                gateway.timeZone = b.int("timeZoneNum")
                gateway.zoneId = b.str("timeZoneStr")
                command(gateway, 1, obj("uid" to gateway.guid, "nid" to net.nid))
                ok()
            }
            "gateway/list" -> {
                val user = auth(b)
                val (net, _) = member(b, user)
                obj("data" to obj("clientId" to "app-${user.uid}-${user.token!!.take(8)}", "mqttHost" to brokerHost,
                    "mqttPort" to brokerPort.toString(), "user" to "", "password" to "",
                    "gatewayDevices" to array(gateways.values.filter { it.nid == net.nid }.map { gatewayDevice(it) })))
            }
            "gateway/updateName" -> ok(boundGateway(b).run { name = b.str("name") })
            "gateway/reset" -> ok(command(boundGateway(b), 7, JsonObject()))
            "gateway/setTime" -> {
                val gateway = boundGateway(b)
                gateway.timeZone = b.int("timeZoneNum")
                gateway.zoneId = b.str("timeZoneStr")
                command(gateway, 6, obj("time" to b.long("time"), "timeZoneNum" to gateway.timeZone, "timeZoneStr" to gateway.zoneId))
                ok()
            }
            "gateway/function/list" -> {
                val gateway = gatewayOf(member(b, auth(b)).first, b)
                obj("data" to obj("funcSettings" to gateway.functions.deepCopy(), "status" to gateway.status,
                    "meshStatus" to gateway.meshStatus, "offlineNotify" to gateway.offlineNotify))
            }
            "gateway/functions/update" -> {
                val gateway = boundGateway(b)
                gateway.functions = JsonParser.parseString(b.str("functions").ifEmpty { "[]" }).asJsonArray
                command(gateway, 11, JsonObject())
                ok()
            }
            "gateway/updateMeshStatus", "gateway/stop" -> {
                val gateway = gateways[b.str("mac")] ?: throw ApiError(1023, "gateway not found")
                // a phone running as a gateway names it by its guid in uid, with the phone user's token
                if (b.int("uid") != gateway.guid || users.values.none { it.token != null && it.token == b.str("token") }) auth(b)
                if (endpoint == "gateway/stop") presence(gateway, GATEWAY_DISCONNECTED, 0)
                else presence(gateway, GATEWAY_SUBSCRIBED, b.int("meshStatus"))
                ok()
            }
            "gateway/offline/notify" -> ok(boundGateway(b).run { offlineNotify = b.int("enable") })
            "centre/screen/screensaver/time/update" -> {
                val gateway = boundGateway(b)
                gateway.screenTime = b.int("time")
                command(gateway, 16, obj("screenTime" to gateway.screenTime))
                ok()
            }
            "centre/screen/language/update" -> {
                val gateway = boundGateway(b)
                gateway.language = b.int("language")
                gateway.country = b.str("country")
                command(gateway, 17, obj("language" to gateway.language, "country" to gateway.country))
                ok()
            }
            "centre/screen/button/setup" -> {
                val gateway = boundGateway(b)
                BUTTON_FIELDS.forEach { gateway.buttons.addProperty(it, b.int(it)) }
                command(gateway, 19, gateway.buttons.deepCopy())
                ok()
            }
            "centre/screen/sensor/bind" -> ok(boundGateway(b).run {
                privateKey = b.str("privateKey")
                sensorAddress = b.str("sensorAddress")
            })
            "centre/screen/tag/list" -> gatewayOf(member(b, auth(b)).first, b).let { obj("periodType" to it.periodType, "tags" to it.tags.deepCopy()) }
            "centre/screen/tag/update" -> {
                val gateway = boundGateway(b)
                gateway.tags = JsonParser.parseString(b.str("tags").ifEmpty { "[]" }).asJsonArray
                gateway.periodType = b.int("periodType")
                command(gateway, 22, JsonObject())
                ok()
            }
            "gateway2/detail" -> obj("data" to gatewayDevice(gatewayOf(member(b, auth(b)).first, b)))
            "gateway2/ip/update" -> ok(boundGateway(b).run {
                ipType = b.int("ipType")
                ip = b.str("gatewayIp")
                mask = b.str("mask")
                route = b.str("route")
            })
            "strategy/task/add" -> {
                val net = member(b, auth(b)).first
                val task = obj("id" to nextStrategyId++, "nid" to net.nid, "gatewayId" to 0, "gatewayMac" to b.str("gatewayMac"),
                    "name" to b.str("name"), "logic" to b.int("logic"), "active" to 1, "outputs" to JsonArray(), "groups" to JsonArray(),
                    "date" to now() * 1000)
                net.strategies[task.int("id")] = task
                obj("data" to task.deepCopy())
            }
            "strategy/list" -> {
                val net = member(b, auth(b)).first
                obj("data" to array(net.strategies.values.filter { it.str("gatewayMac") == b.str("gatewayMac") }.map { it.deepCopy() }))
            }
            "strategy/detail" -> obj("data" to strategy(b).deepCopy())
            "strategy/task/update" -> {
                val task = strategy(b)
                for (name in listOf("name", "logic", "active")) b.get(name)?.let { task.add(name, it) }
                ok()
            }
            "strategy/task/delete" -> {
                val net = member(b, auth(b)).first
                net.strategies.remove(b.int("taskId")) ?: throw ApiError(1023, "strategy not found")
                ok()
            }
            "hbks/check" -> if (b.str("macAddress").uppercase() in hbksSwitches) ok() else throw ApiError(1023, "not a known HBKS switch")
            "gateway/unbindNetwork", "gateway2/unbind" -> {
                val gateway = boundGateway(b)
                networks[gateway.nid]?.members?.remove(gateway.uid)
                gateway.nid = 0
                command(gateway, 3, JsonObject())
                ok()
            }
            "ctrl/project/gateways" -> {
                val user = auth(b)
                obj("gateways" to array(projects.values.filter { it.uid == user.uid }.map { p ->
                    obj("pid" to p.id, "projectName" to p.name, "networks" to array(projectNetworks(user, p.id, 0).map { net ->
                        obj("nid" to net.nid, "networkName" to net.fields.str("name"), "gateways" to array(gateways.values.filter { it.nid == net.nid }
                            .map { obj("gid" to it.guid, "name" to it.name, "mac" to it.mac, "version" to it.version.toString(),
                                "netStatus" to it.status, "meshStatus" to it.meshStatus) }))
                    }))
                }))
            }
            // Through each online gateway of the project (or of its one network nid): Scene Recall to every node; the app's
            // signed level and CCT as Generic Level Set Unacknowledged to each light element and to its CCT element (unicast + 1)
            "ctrl/project/callScene" -> remote(b, 0x8243) { listOf(0xFFFF to u16(b.int("sceneId")) + 0) }
            "ctrl/project/levelCct" -> remote(b, 0x8207) { net ->
                net.table(HttpConfig.UPLOAD_LIGHT_ELEMENT).values.flatMap { light ->
                    listOf(light.int("unicast") to u16(b.int("level")) + 0) +
                        if (light.int("hasCCT") != 0) listOf(light.int("unicast") + 1 to u16(b.int("cct")) + 0) else emptyList()
                }
            }
            "strategy/group/add" -> {
                val group = obj("id" to nextStrategyId++, "taskId" to b.int("taskId"), "logic" to b.int("logic"), "items" to JsonArray(),
                    "date" to now() * 1000)
                strategy(b).getAsJsonArray("groups").add(group)
                obj("data" to group.deepCopy())
            }
            "strategy/group/update" -> ok(strategyPart(b, "groups", "groupId").add("logic", b.get("logic")))
            "strategy/group/delete" -> ok(strategy(b).getAsJsonArray("groups").remove(strategyPart(b, "groups", "groupId")).let {})
            "strategy/item/add", "strategy/item/update" -> {
                val items = strategyPart(b, "groups", "groupId").getAsJsonArray("items")
                val item = if (endpoint.endsWith("add")) obj("id" to nextStrategyId++, "groupId" to b.int("groupId")).also { items.add(it) }
                else items.map { it.asJsonObject }.firstOrNull { it.int("id") == b.int("itemId") } ?: throw ApiError(1023, "condition not found")
                val type = b.int("sensorType")
                for (name in listOf("judge", "sensorType", "sensorName", "sensorAddress", "param")) item.add(name, b.get(name))
                item.addProperty("sensorTypeStr", SENSOR_TAGS[type]?.first ?: "")
                item.addProperty("sensorUnitStr", SENSOR_TAGS[type]?.second ?: "")
                obj("data" to item.deepCopy())
            }
            "strategy/item/delete" -> {
                val items = strategyPart(b, "groups", "groupId").getAsJsonArray("items")
                ok(items.remove(items.firstOrNull { it.asJsonObject.int("id") == b.int("itemId") } ?: throw ApiError(1023, "condition not found")).let {})
            }
            "strategy/output/add", "strategy/output/update" -> {
                val output = if (endpoint.endsWith("add")) obj("id" to nextStrategyId++, "taskId" to b.int("taskId"))
                    .also { strategy(b).getAsJsonArray("outputs").add(it) } else strategyPart(b, "outputs", "outputId")
                for (name in OUTPUT_FIELDS) output.add(name, b.get(name) ?: JsonNull.INSTANCE)
                ok()
            }
            "strategy/output/delete" -> ok(strategy(b).getAsJsonArray("outputs").remove(strategyPart(b, "outputs", "outputId")).let {})
            "strategy/sensor/list" -> obj("data" to strategySensors(member(b, auth(b)).first))
            "centre/screen/pages/list" -> obj("data" to member(b, auth(b)).first.pages.deepCopy())
            "centre/screen/pages/update" -> ok(member(b, auth(b)).first.run { pages = b.getAsJsonArray("data")?.deepCopy() ?: JsonArray() })
            "shelly/ammeter/channel/list" -> obj("data" to shelly(b).getAsJsonArray("channels").deepCopy())
            "shelly/ammeter/ctrl/update" -> {
                val shelly = shelly(b)
                shelly.addProperty("name", b.str("shellyName").ifEmpty { shelly.str("name") })
                for (sent in JsonParser.parseString(b.str("channels").ifEmpty { "[]" }).asJsonArray.map { it.asJsonObject }) {
                    val channel = shelly.getAsJsonArray("channels").map { it.asJsonObject }.firstOrNull { it.int("channel") == sent.int("channel") }
                        ?: throw ApiError(1023, "no channel ${sent.int("channel")}")
                    for (name in listOf("name", "type", "zones", "nodes")) sent.get(name)?.let { channel.add(name, it) }
                }
                ok()
            }
            "shelly/ammeter/unbind" -> ok(member(b, auth(b)).first.shellies.remove(shelly(b).str("mac")).let {})
            "shelly/cmd" -> {
                // the RPC goes to the meter on its MQTT topic; the reply says it was sent (the meter answers there)
                val net = member(b, auth(b)).first
                val shelly = shelly(b)
                val rpc = obj("id" to now(), "src" to "cloud", "method" to b.str("method"))
                publish("shelly/${net.nid}/${shelly.str("mac")}/rpc", rpc)
                obj("data" to obj("id" to rpc.long("id"), "src" to shelly.str("mac"), "dst" to "cloud", "result" to JsonObject()))
            }
            "setNodeName" -> {
                val net = member(b, auth(b)).first
                val node = net.table(HttpConfig.UPLOAD_NODE)[b.long("unicast")] ?: throw ApiError(1023, "node not found")
                node.addProperty("name", b.str("name"))
                net.editTime = now()
                ok()
            }
            "deleteConfig" -> {
                val net = member(b, auth(b)).first
                net.configs.remove(b.long("configId")) ?: throw ApiError(1023, "config not found")
                net.table(HttpConfig.UPLOAD_PUBLICATION).values.filter { it.long("configId") == b.long("configId") }
                    .forEach { it.addProperty("configId", 0); it.addProperty("configFlag", 0) }
                net.configTime = now()
                ok()
            }
            "lbs" -> ok(auth(b).run { location = "${b.str("latitude")},${b.str("longitude")}" })
            "centre/screen/lock/setup" -> {
                val gateway = boundGateway(b)
                gateway.lockScreenEnabled = b.int("lockScreenEnabled")
                gateway.lockScreenPsd = b.str("lockScreenPsd")
                command(gateway, 21, obj("lockScreenEnabled" to gateway.lockScreenEnabled, "lockScreenPsd" to gateway.lockScreenPsd))
                ok()
            }
            "centre/screen/energy/setup" -> ok(boundGateway(b).run {
                energyType = b.int("energyType")
                zoneAddress = b.str("zoneAddress")
            })
            // the screen itself (its MAC) changes the period of its statistics
            "centre/screen/period/update" -> ok(gatewayOf(member(b, auth(b)).first, obj("gatewayMac" to b.str("mac"))).run { periodType = b.int("periodType") })
            "centre/screen/app/ctrl/list" -> obj("data" to gatewayOf(member(b, auth(b)).first, b).appCtrl.deepCopy())
            "centre/screen/app/ctrl/update" -> ok(gatewayOf(member(b, auth(b)).first, b).run { appCtrl = b.getAsJsonArray("list")?.deepCopy() ?: JsonArray() })
            "iot/poc/zone/setup" -> ok(iot(b).addProperty("totalPeople", b.int("totalPeople")))
            "light/service/time/batch/upload", "sensor/trigger/times/batch/upload", "d4i/energy/batch/upload",
            "gateway/light/status/batch/upload", "powerConsume/updateThermodynamics", "gateway/diagnosisStatus" -> {
                val net = member(b, auth(b)).first
                net.reports.getOrPut(endpoint) { ArrayList() } += b.deepCopy().apply { listOf("sign", "token", "bundle", "version", "platform").forEach { remove(it) } }
                ok()
            }
            // A Gateway2 (a mesh node with its own link) is registered to the network by its MAC and given the broker's settings
            "gateway2/info/get" -> {
                val (net, _) = manager(b, auth(b))
                val mac = b.str("gatewayMac").ifEmpty { throw ApiError(1006, "gatewayMac missing") }
                val gateway = gateways.getOrPut(mac) { Gateway(nextGuid++, mac).apply { gatewayType = 3 } }
                if (gateway.nid != 0 && gateway.nid != net.nid) throw ApiError(1022, "gateway bound to another network")
                gateway.nid = net.nid
                gateway.timeZone = b.int("timeZone")
                gateway.zoneId = b.str("zoneId")
                gateway.country = b.str("countryCode")
                obj("data" to obj("id" to gateway.guid, "nid" to net.nid, "status" to gateway.status, "gatewayType" to gateway.gatewayType,
                    "mac" to mac, "clientId" to "gw-$mac", "apiUrl" to "http://localhost:$port$contextPath", "groupAddress" to 0,
                    "offlineDelay" to 0, "ipType" to gateway.ipType, "ip" to gateway.ip, "mask" to gateway.mask, "route" to gateway.route,
                    "host" to brokerHost, "port" to brokerPort, "user" to "gw-$mac", "password" to gateway.password,
                    "topicPublish" to "server/$mac", "topicPublishSystem" to "server/$mac", "topicSubscribe" to "gw/$mac",
                    "countryCode" to gateway.country, "zoneId" to gateway.zoneId, "timeZone" to gateway.timeZone, "zoneNum" to 0,
                    "date" to now(), "localTimestamp" to now()))
            }
            "virtualDevice/list", "virtual/device/list" -> obj("data" to array(member(b, auth(b)).first.virtuals.values.map { it.deepCopy() }))
            else -> null
        }
    }

    /** The user's networks in project pid (only network nid of it unless 0). */
    private fun projectNetworks(user: User, pid: Int, nid: Int) =
        userNetworks(user).filter { it.members[user.uid]!!.pid == pid && (nid <= 0 || it.nid == nid) }

    /** A remote command: the mesh messages (destination and parameters, by network) through each online gateway of the chosen networks. */
    private fun remote(b: JsonObject, opCode: Int, messages: (Network) -> List<Pair<Int, List<Int>>>): JsonObject {
        val user = auth(b)
        val project = ownProject(b)
        val nets = projectNetworks(user, project.id, b.int("nid"))
        val online = gateways.values.filter { g -> g.status == GATEWAY_SUBSCRIBED && nets.any { it.nid == g.nid } }
        if (online.isEmpty()) throw ApiError(1063, "no gateway online")
        for (gateway in online) {
            val net = networks.getValue(gateway.nid)
            val key = JsonArray().apply { hexBytes(net.fields.str("appKey")).forEach { add(it) } }
            for ((address, params) in messages(net)) {
                val message = obj("useParamsType" to 1, "sendAddress" to address, "cmdType" to opCode, "keyData" to key,
                    "params" to JsonArray().apply { params.forEach { add(it.toByte()) } }, "receiveOpenCode" to -1,
                    "appInfoList" to JsonArray().apply { add(obj("userIndex" to net.members.getValue(user.uid).userIndex, "tsc" to "app/${gateway.mac}")) })
                sent.getOrPut(gateway.mac) { ArrayList() } += message
                publish("gw/${gateway.mac}/app", message)
            }
        }
        return ok()
    }

    private fun u16(value: Int) = listOf(value and 0xFF, (value shr 8) and 0xFF)

    private fun hexBytes(hex: String) = hex.chunked(2).mapNotNull { it.toIntOrNull(16)?.toByte() }

    /** The user's own project named by pid. */
    private fun ownProject(b: JsonObject): Project {
        val user = auth(b)
        return projects[b.int("pid")]?.takeIf { it.uid == user.uid } ?: throw ApiError(1023, "project not found")
    }

    /** A condition group or an output (list, by the id named by idName) of the strategy named by taskId. */
    private fun strategyPart(b: JsonObject, list: String, idName: String): JsonObject =
        strategy(b).getAsJsonArray(list).map { it.asJsonObject }.firstOrNull { it.int("id") == b.int(idName) }
            ?: throw ApiError(1023, "not in this strategy")

    /**
     * The readings a strategy's condition can follow in the network, by tag type: the EnOcean lux sensors' lux, temperature
     * and humidity; a multi-environment sensor's (IoT type 10) climate and air readings; a people counter's (other IoT
     * types) count, and that of the room it is bound to.
     */
    private fun strategySensors(net: Network): JsonArray {
        val options = LinkedHashMap<Int, JsonArray>()
        fun add(type: Int, name: String, address: String) =
            options.getOrPut(type) { JsonArray() }.add(obj("sensorType" to type, "name" to name, "address" to address))
        for (lux in net.table(HttpConfig.UPLOAD_EN_OCEAN_LUX).values) listOf(3, 1, 2).forEach { add(it, lux.str("name"), lux.str("macAddress")) }
        for (iot in net.iots.values) {
            if (iot.int("type") == 10) listOf(1, 2, 3, 7, 8, 9, 10).forEach { add(it, iot.str("name"), iot.str("mac")) }
            else {
                add(13, iot.str("name"), iot.str("mac"))
                if (iot.int("zoneAddress") != 0) add(12, iot.str("name"), iot.str("zoneAddress"))
            }
        }
        return array(options.toSortedMap().map { (type, list) -> obj("type" to type, "options" to list, "sensorUnit" to (SENSOR_TAGS[type]?.second ?: "")) })
    }

    /** The Shelly meter named by shellyMac in the network named by nid. */
    private fun shelly(b: JsonObject): JsonObject =
        member(b, auth(b)).first.shellies[b.str("shellyMac")] ?: throw ApiError(1023, "meter not found")

    /** The help centre's page (GET faq), plain HTML. */
    private fun faq(exchange: HttpExchange) {
        exchange.use { ex ->
            val bytes = FAQ_PAGE.toByteArray(Charsets.UTF_8)
            ex.responseHeaders.add("Content-Type", "text/html; charset=UTF-8")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    }

    // ---- gateways ----

    /** A gateway registers (or comes back) with its MAC: the broker, its topics and the network it is bound to. */
    private fun gatewayStart(b: JsonObject): JsonObject {
        val mac = b.str("mac").ifEmpty { throw ApiError(1006, "mac missing") }
        val gateway = gateways.getOrPut(mac) { Gateway(nextGuid++, mac) }
        gateway.gatewayType = b.int("gatewayType")
        gateway.timeZone = b.int("timeZone")
        gateway.zoneId = b.str("zoneId")
        return obj("clientId" to "gw-$mac", "guid" to gateway.guid, "gnid" to gateway.nid, "status" to gateway.status,
            "mqttHost" to brokerHost, "mqttPort" to brokerPort.toString(), "user" to "gw-$mac", "password" to gateway.password,
            "topicSubscribe" to "gw/$mac", "topicPublish" to "server/$mac", "gatewayFunction" to 1, "funcSettings" to JsonArray(),
            "screenTime" to 0, "language" to 0, "screenType" to 0, "topButtonSpeed" to 0, "bottomButtonSpeed" to 0,
            "topControlObject" to 0, "bottomControlObject" to 0, "topIsCCT" to 0, "bottomIsCCT" to 0,
            "lockScreenEnabled" to gateway.lockScreenEnabled, "lockScreenPsd" to gateway.lockScreenPsd)
    }

    /** The gateway named by gatewayMac in the network named by nid, which the user manages. */
    private fun boundGateway(b: JsonObject): Gateway = gatewayOf(manager(b, auth(b)).first, b)

    private fun gatewayOf(net: Network, b: JsonObject): Gateway =
        gateways[b.str("gatewayMac")]?.takeIf { it.nid == net.nid } ?: throw ApiError(1023, "gateway not in this network")

    /** The automation strategy named by taskId in the network named by nid. */
    private fun strategy(b: JsonObject): JsonObject =
        member(b, auth(b)).first.strategies[b.int("taskId")] ?: throw ApiError(1023, "strategy not found")

    /** A server command to the gateway (cmdType and its bean); it has no reply topics. */
    private fun command(gateway: Gateway, cmdType: Int, bean: JsonObject) =
        publish("gw/${gateway.mac}/server", obj("cmdType" to cmdType, "cmdBean" to bean))

    /** A gateway as the app's gateway list shows it; the app talks to it on gw/MAC/app and hears it on app/MAC. */
    private fun gatewayDevice(g: Gateway) = obj("id" to g.guid, "mac" to g.mac, "name" to g.name, "nid" to g.nid, "uid" to g.uid,
        "gatewayType" to g.gatewayType, "companyId" to g.companyId, "version" to g.version, "hardwareVersion" to 1,
        "status" to g.status, "meshStatus" to g.meshStatus, "onlineNumber" to 0, "date" to "",
        "topicPublish" to "gw/${g.mac}/app", "topicSubscribe" to "app/${g.mac}", "timeZone" to g.timeZone, "zoneId" to g.zoneId,
        "gatewayFunction" to 1, "privateKey" to g.privateKey, "sensorAddress" to g.sensorAddress, "screenTime" to g.screenTime, "language" to g.language,
        "country" to g.country,
        "energyType" to g.energyType, "zoneAddress" to g.zoneAddress, "screenType" to 0, "lockScreenEnabled" to g.lockScreenEnabled,
        "lockScreenPsd" to g.lockScreenPsd, "offlineNotify" to 0, "host" to "", "ipType" to g.ipType, "ip" to g.ip, "mask" to g.mask, "route" to g.route,
        "shortUrl" to "").also { g.buttons.entrySet().forEach { (name, value) -> it.add(name, value) } }

    // ---- accounts ----

    private fun register(b: JsonObject) {
        val email = b.str("email").lowercase()
        if (b.str("name").isEmpty()) throw ApiError(1006, "name missing")
        if (!email.contains('@')) throw ApiError(1044, "invalid e-mail")
        if (findUser(email) != null) throw ApiError(1002, "e-mail already registered")
        val user = User(nextUid++, email, b.str("name"), hash(password(b, "password")))
        users[user.uid] = user
    }

    private fun login(b: JsonObject): JsonObject {
        val user = findUser(b.str("email")) ?: throw ApiError(1001, "account not registered")
        if (user.passwordHash != hash(password(b, "password"))) throw ApiError(1018, "wrong password")
        val mac = b.str("mac")
        if (user.token != null && user.mac != mac && b.int("forceLogin") != 1) {
            throw ApiError(1043, "signed in on another device")
        }
        user.token = newToken()
        user.mac = mac
        return userInfo(user)
    }

    private fun userInfo(user: User) = obj(
        "uid" to user.uid, "name" to user.name, "token" to user.token, "identifyCount" to user.identifyCount,
        "data" to array(userNetworks(user).map { netInfo(it, user.uid) })
    )

    private fun deleteUser(b: JsonObject): JsonObject {
        val user = auth(b)
        checkCode(user.email, "delete", b.str("verifyCode"))
        checkNoOwnedNetworks(user)
        networks.values.forEach { it.members.remove(user.uid) }
        projects.values.removeIf { it.uid == user.uid }
        users.remove(user.uid)
        return ok()
    }

    private fun checkNoOwnedNetworks(user: User) {
        if (userNetworks(user).any { it.members[user.uid]?.userType == OWNER }) {
            throw ApiError(1061, "account still owns networks")
        }
    }

    private fun findUser(email: String) = users.values.firstOrNull { it.email == email.trim().lowercase() }

    /** The signed-in user named by uid and token. */
    private fun auth(b: JsonObject): User {
        val user = users[b.int("uid")]
        if (user?.token == null || user.token != b.str("token")) throw ApiError(1012, "not signed in")
        return user
    }

    private fun password(b: JsonObject, name: String): String {
        val plain = AES256Cipher.AES_Decode(b.str(name), HttpConfig.key)
        if (plain.isEmpty()) throw ApiError(1007, "password missing")
        return plain
    }

    private fun checkPassword(user: User, b: JsonObject) {
        if (user.passwordHash != hash(AES256Cipher.AES_Decode(b.str("password"), HttpConfig.key))) {
            throw ApiError(1018, "wrong password")
        }
    }

    private fun mail(email: String, purpose: String) {
        val code = (100000 + random.nextInt(900000)).toString()
        codes["$purpose:${email.lowercase()}"] = code
        mailbox[email.lowercase()] = code
        println("cloud mail to $email: $purpose code $code")
    }

    private fun checkCode(email: String, purpose: String, code: String) {
        val key = "$purpose:${email.lowercase()}"
        if (code.isEmpty() || codes[key] != code) throw ApiError(1003, "verification code wrong")
        codes.remove(key)
    }

    /**
     * Requests carry the app's signature (see HttpConfig.getBaseParamSign): over the common
     * parameters, or over every plain value.
     */
    private fun checkSign(b: JsonObject) {
        val sign = b.str("sign")
        val plain = b.entrySet().filter { it.key != "sign" && it.value.isJsonPrimitive }.sortedBy { it.key }
        fun digest(entries: List<Map.Entry<String, JsonElement>>) =
            MD5Util.getMD5(entries.joinToString("&") { "${it.key}=${it.value.asString}" } + "&key=" + HttpConfig.key)
        if (sign != digest(plain.filter { it.key in SIGNED_PARAMS }) && sign != digest(plain)) {
            throw ApiError(1004, "signature check failed")
        }
    }

    // ---- projects and networks ----

    private fun userNetworks(user: User) = networks.values.filter { it.deleteTime == 0L && user.uid in it.members }

    private fun defaultProject(user: User): Project =
        projects.values.firstOrNull { it.uid == user.uid && it.isDefault == 1 }
            ?: Project(nextPid++, user.uid, "Default", "", 1, now()).also { projects[it.id] = it }

    private fun projectList(user: User): JsonObject {
        val own = projects.values.filter { it.uid == user.uid }
        return obj("projects" to array(own.map { p ->
            obj("id" to p.id, "uid" to p.uid, "name" to p.name, "remark" to p.remark, "image" to "", "chartImage" to "",
                "date" to p.date, "isDefault" to p.isDefault, "isHidden" to p.isHidden,
                "networks" to array(userNetworks(user).filter { it.members[user.uid]!!.pid == p.id }.map { netInfo(it, user.uid) }))
        }))
    }

    private fun addNetwork(b: JsonObject): JsonObject {
        val user = auth(b)
        val pid = projects[b.int("pid")]?.takeIf { b.has("pid") && it.uid == user.uid }?.id ?: defaultProject(user).id
        val fields = JsonObject()
        for (name in listOf("name", "image", "appKey", "netKey", "flags", "ttl", "phoneUnicast", "phoneUnicastData")) {
            b.get(name)?.let { fields.add(name, it) }
        }
        for (name in listOf("ivIndex", "ivUpdateFlag", "netKeyIndex")) fields.addProperty(name, b.int(name))
        for (name in listOf("sequenceNumber", "isHidden", "presetIdentifyEnable", "presetMotionSensorType", "presetPushType",
            "t1TimeSteps", "t1TimeUnit", "t2TimeSteps", "t2TimeUnit")) fields.addProperty(name, 0)
        fields.addProperty("originUnicast", 1)
        fields.addProperty("createTime", now())
        fields.addProperty("remark", "")
        val net = Network(nextNid++, fields)
        networks[net.nid] = net
        join(net, user, b.int("userType").takeIf { it == INSTALLER } ?: OWNER, fullPermission(), pid, user.uid)
        val data = netInfo(net, user.uid)
        return obj("data" to data)
    }

    /** Adds the user to the network (an owner share makes the old owners plain users). */
    private fun join(net: Network, user: User, userType: Int, permission: JsonObject, pid: Int, shareUid: Int) {
        if (userType == OWNER) net.members.values.filter { it.userType == OWNER }.forEach { it.userType = USER }
        val old = net.members[user.uid]
        val index = old?.userIndex ?: ((net.members.values.maxOfOrNull { it.userIndex } ?: -1) + 1)
        net.members[user.uid] = Member(userType, index, permission.deepCopy(), pid, shareUid, now())
    }

    /** The network named by nid and the user's place in it. */
    private fun member(b: JsonObject, user: User): Pair<Network, Member> {
        val net = networks[b.int("nid")]?.takeIf { it.deleteTime == 0L } ?: throw ApiError(1023, "network not found")
        val m = net.members[user.uid] ?: throw ApiError(1023, "not a member of this network")
        return net to m
    }

    private fun manager(b: JsonObject, user: User): Pair<Network, Member> = member(b, user).also {
        if (it.second.userType != OWNER && it.second.userType != INSTALLER) throw ApiError(1022, "no right to manage this network")
    }

    private fun share(code: ShareCode): String {
        val text = (1..12).map { SHARE_CHARS[random.nextInt(SHARE_CHARS.length)] }.joinToString("")
        shareCodes[text] = code
        return text
    }

    private fun permission(b: JsonObject) = JsonObject().apply { PERMISSIONS.forEach { addProperty(it, b.int(it)) } }

    private fun fullPermission() = JsonObject().apply { PERMISSIONS.forEach { addProperty(it, 1) } }

    /** The network as the app's NetInfo, for one member, with each node's elements nested in it. */
    private fun netInfo(net: Network, uid: Int): JsonObject {
        val m = net.members.getValue(uid)
        val info = net.fields.deepCopy()
        info.addProperty("nid", net.nid)
        info.addProperty("pid", m.pid)
        info.addProperty("userType", m.userType)
        info.addProperty("userIndex", m.userIndex)
        info.addProperty("isHidden", m.isHidden)
        info.add("permission", m.permission.deepCopy())
        info.add("nodeResults", array(net.table(HttpConfig.UPLOAD_NODE).map { (unicast, node) ->
            node.deepCopy().apply {
                for ((type, list, key) in NESTED) {
                    add(list, array(net.table(type).values.filter { it.long(key) == unicast }.map { it.deepCopy() }))
                }
                // each emergency element carries its logs
                for (element in getAsJsonArray("emergencyElements").map { it.asJsonObject }) {
                    element.add("logs", array(net.table(HttpConfig.UPLOAD_EMERGENCY_LOG).values
                        .filter { it.int("unicast") == element.int("unicast") }.map { it.deepCopy() }))
                }
            }
        }))
        info.add("publisherResults", array(net.table(HttpConfig.UPLOAD_PUBLICATION).values.map { it.deepCopy() }))
        info.add("sceneResults", array(net.table(HttpConfig.UPLOAD_SCENE).values.map { it.deepCopy() }))
        info.add("scheduleResults", array(net.table(HttpConfig.UPLOAD_SCHEDULE).values.map { it.deepCopy() }))
        // the app uploads a rhythm's points as "values" and reads them back as "rhythmTimes"
        info.add("rhythmResults", array(net.table(HttpConfig.UPLOAD_RHYTHM).values.map { rhythm ->
            rhythm.deepCopy().apply { add("rhythmTimes", remove("values") ?: JsonArray()) }
        }))
        return info
    }

    /** Applies the queued local edits (HttpUpload rows) to the stored network, in order. */
    private fun patchUpload(b: JsonObject): JsonObject {
        val user = auth(b)
        val net = networks[b.int("nid")]?.takeIf { it.deleteTime == 0L && user.uid in it.members }
            ?: throw ApiError(1045, "network no longer exists")
        for (element in b.getAsJsonArray("data") ?: JsonArray()) {
            val row = element.asJsonObject
            val type = row.int("objectType")
            val id = row.long("objectId")
            val op = row.int("operationType")
            val data = row.get("operationData")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            if (type == HttpConfig.UPLOAD_NETWORK) {
                if (op != OP_DELETE) data.entrySet().filter { it.key !in NETWORK_KEPT }.forEach { net.fields.add(it.key, it.value) }
                continue
            }
            val table = net.table(type)
            when (op) {
                OP_DELETE -> {
                    table.remove(id)
                    if (type == HttpConfig.UPLOAD_NODE) {
                        for ((nested, _, key) in NESTED) net.table(nested).values.removeIf { it.long(key) == id }
                    }
                }
                OP_ADD -> table[id] = data.deepCopy()
                else -> table.getOrPut(id) { JsonObject() }.let { old -> data.entrySet().forEach { old.add(it.key, it.value) } }
            }
            if (type == HttpConfig.UPLOAD_NODE) bindVirtual(net, id, table[id])
        }
        net.editTime = now()
        return ok()
    }

    /** A node (by unicast) holds the virtual device its virtualId names, and only that one; a deleted node none. */
    private fun bindVirtual(net: Network, unicast: Long, node: JsonObject?) {
        val virtualId = node?.int("virtualId") ?: 0
        for (v in net.virtuals.values) {
            val bound = if (v.int("id") == virtualId) unicast else if (v.long("nodeId") == unicast) 0L else continue
            v.addProperty("nodeId", bound)
            net.virtualTime = now()
        }
    }

    /** Keeps a light's power data and gives its element the rated power and daily use. */
    private fun savePower(net: Network, unicast: Int, b: JsonObject, powerName: String) {
        val power = net.powers.getOrPut(unicast) { obj("nid" to net.nid, "unicast" to unicast, "moneyUnit" to "", "electricityPrice" to 0) }
        power.addProperty("oldPower", b.int("oldPower"))
        power.addProperty("devicePower", b.int(powerName))
        power.addProperty("deviceDailyUsing", b.int("deviceDailyUsing"))
        power.addProperty("lightNum", b.int("lightNum"))
        if (b.has("electricityPrice")) power.addProperty("electricityPrice", b.int("electricityPrice"))
        if (b.has("moneyUnit")) power.addProperty("moneyUnit", b.str("moneyUnit"))
        net.table(HttpConfig.UPLOAD_LIGHT_ELEMENT).values.filter { it.int("unicast") == unicast }.forEach {
            it.addProperty("power", b.int(powerName))
            it.addProperty("deviceDailyUsing", b.int("deviceDailyUsing"))
        }
        net.editTime = now()
    }

    /** Hands out count consecutive ids of one kind, past every id the network already holds. */
    private fun applicationId(b: JsonObject): JsonObject {
        val (net, _) = member(b, auth(b))
        val type = b.int("applicationType")
        val count = maxOf(1, b.int("count"))
        val (min, max) = ID_RANGES[type] ?: throw ApiError(1005, "unknown applicationType")
        val used = when (type) {
            APP_ID_UNICAST -> net.table(HttpConfig.UPLOAD_NODE).map { (unicast, node) -> unicast.toInt() + maxOf(1, node.int("elementCount")) }
            APP_ID_PUBLISH -> net.table(HttpConfig.UPLOAD_PUBLICATION).values.map { it.int("publishAddress") + 1 }
            APP_ID_SCENE -> net.table(HttpConfig.UPLOAD_SCENE).values.map { it.int("sceneId") + 1 }
            else -> emptyList()
        }
        val start = maxOf(min, net.nextIds[type] ?: min, used.maxOrNull() ?: min)
        if (start + count - 1 > max) throw ApiError(1026, "no free ids left")
        net.nextIds[type] = start + count
        return obj("data" to obj("applicationId" to start, "applicationType" to type))
    }

    // ---- firmware and NCS products ----

    private class Firmware(val file: File, val ncs: Boolean, val company: String, val type: Int, val hardware: Int,
                           val software: Int, val test: Int, val note: String)

    private fun firmwares(): List<Firmware> = firmwareDir?.listFiles { f -> f.name.endsWith(".zip") }.orEmpty().sortedBy { it.name }.mapNotNull { f ->
        val parts = f.name.removeSuffix(".zip").split("-")
        val numbers = parts.drop(1).take(3).mapNotNull { it.toIntOrNull() }
        if (numbers.size < 3 || parts.size !in 4..5 || (parts.size == 5 && parts[4] != "test")) return@mapNotNull null
        val note = File(f.parentFile, f.name.removeSuffix(".zip") + ".txt").takeIf { it.isFile }?.readText()?.trim() ?: ""
        Firmware(f, parts[0] == "ncs", parts[0], numbers[0], numbers[1], numbers[2], if (parts.size == 5) 1 else 0, note)
    }

    /** The key a package is encrypted with for download: made once per package. */
    private fun firmwareKey(name: String) = firmwareKeys.getOrPut(name) { newToken() }

    /** The packages of the asked channel (test 0 or 1), each with its download address and its key under the app's key. */
    private fun otaCheck(b: JsonObject): JsonObject {
        auth(b)
        val list = firmwares().filter { it.test == b.int("test") }
        fun url(f: Firmware) = "http://localhost:$port${contextPath.trimEnd('/')}/firmware/file?name=${f.file.name}"
        fun zipCode(f: Firmware) = AES256Cipher.AES_Encode(firmwareKey(f.file.name), HttpConfig.key)
        val ota = list.filter { !it.ncs }.map { f ->
            obj("id" to f.file.name, "company" to f.company, "productType" to f.type, "productVersion" to f.hardware,
                "softwareVersion" to f.software, "quitNetworkVersion" to 0, "updateType" to 1, "test" to f.test,
                "description" to f.note, "message" to f.note, "fileUrl" to url(f), "zipCode" to zipCode(f))
        }
        val ncs = list.filter { it.ncs }.mapIndexed { i, f ->
            obj("id" to i + 1, "fileName" to f.file.name, "modelType" to f.type, "hardwareVersion" to f.hardware,
                "softwareVersion" to f.software.toString(), "quitNetworkVersion" to 0, "updateType" to 1, "test" to f.test,
                "isValid" to 1, "downloadNumber" to 0, "createTime" to f.file.lastModified(), "updateTime" to f.file.lastModified(),
                "createUser" to "", "updateUser" to "", "description" to f.note, "message" to f.note, "fileUrl" to url(f), "zipCode" to zipCode(f))
        }
        return obj("otaFiles" to array(ota), "bootloaderFiles" to JsonArray(), "ncs" to obj("app" to array(ncs), "boot" to JsonArray()),
            "editTime" to (list.maxOfOrNull { it.file.lastModified() / 1000 } ?: 0L))
    }

    /** GET firmware/file?name=…: the package encrypted as the app decrypts it (random IV, then AES-256-CBC under SHA-256 of its key). */
    private fun download(exchange: HttpExchange) {
        exchange.use { ex ->
            val name = ex.requestURI.query.orEmpty().split("&").firstOrNull { it.startsWith("name=") }?.removePrefix("name=")
            val file = firmwares().firstOrNull { it.file.name == name }?.file
            if (file == null) {
                ex.sendResponseHeaders(404, -1)
                return
            }
            val key = synchronized(this) { firmwareKey(file.name) }
            val iv = ByteArray(16).also { random.nextBytes(it) }
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
                init(Cipher.ENCRYPT_MODE, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8)), "AES"), IvParameterSpec(iv))
            }
            val bytes = iv + cipher.doFinal(file.readBytes())
            ex.responseHeaders.add("Content-Type", "application/octet-stream")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.write(bytes)
        }
    }

    private val ncsProducts = ArrayList<JsonObject>()
    private val ncsBills = ArrayList<JsonObject>()
    private val ncsDevices = HashMap<String, JsonObject>()

    /**
     * Adds a product configuration to the NCS catalogue (id, myId, organizeId, level, hardwareVersion, …, order groups);
     * app/product/detail answers it whole, so a product meant for it carries its details too (configType, updateTime, cfg… records).
     */
    @Synchronized
    fun addNcsProduct(product: JsonObject) {
        ncsProducts += product.deepCopy()
    }

    private fun ncsProduct(organizeId: Int, myId: Int) = ncsProducts.firstOrNull { it.int("organizeId") == organizeId && it.int("myId") == myId }

    /** Files change bills; one whose new configuration is in the catalogue passes the check (status 1), others fail it (2). */
    private fun addBills(b: JsonObject) {
        for (element in b.getAsJsonArray("ptUpdateBillApps") ?: JsonArray()) {
            val row = element.asJsonObject
            val old = ncsProduct(row.int("organizeId"), row.int("oldMyId"))
            val new = ncsProduct(row.int("organizeId"), row.int("newMyId"))
            ncsBills += obj("id" to ncsBills.size + 1, "applicantSigUserId" to b.int("sigUid"), "applicantSigUserName" to "",
                "approverUserId" to 0, "approverUserName" to "", "createTime" to row.long("createTime"), "updateTime" to row.long("createTime"),
                "flag" to 0, "mac" to row.str("mac"), "organizeId" to row.int("organizeId"), "points" to 0, "remark" to "",
                "oldMyId" to row.int("oldMyId"), "oldLevel" to (old?.int("level") ?: 0), "oldProductName" to (old?.str("productName") ?: ""),
                "newMyId" to row.int("newMyId"), "newLevel" to (new?.int("level") ?: 0), "newProductName" to (new?.str("productName") ?: ""),
                "sigNetworkId" to row.int("sigNetworkId"), "sigNetworkName" to "", "sigNodeId" to 0, "sigNodeName" to "",
                "sigProductType" to 0, "status" to if (new != null) 1 else 2)
        }
    }

    /** Logs a configuration change of a device and answers what the device held before it. */
    private fun updateLog(b: JsonObject): JsonObject {
        val mac = b.str("mac")
        val before = ncsDevices[mac]
        val now = obj("id" to ncsDevices.size + 1, "mac" to mac, "currentOrganizeId" to b.int("organizeId"), "currentMyId" to b.int("newMyId"),
            "currentLevel" to (ncsProduct(b.int("organizeId"), b.int("newMyId"))?.int("level") ?: 0), "maxLevel" to 3,
            "currentDelta" to 0, "currentDelta1" to 0, "currentDelta2" to 0, "currentDelta3" to 0)
        ncsDevices[mac] = now
        ncsBills.filter { it.int("id") == b.int("billId") && b.int("billType") == 1 }.forEach { it.addProperty("flag", 1) }
        return obj("data" to (before ?: obj("id" to now.int("id"), "mac" to mac, "currentOrganizeId" to b.int("organizeId"),
            "currentMyId" to b.int("oldMyId"), "currentLevel" to 0, "maxLevel" to 3, "currentDelta" to 0, "currentDelta1" to 0,
            "currentDelta2" to 0, "currentDelta3" to 0)).deepCopy())
    }

    /**
     * The emergency logs the app uploaded (HttpConfig.UPLOAD_EMERGENCY_LOG) of the node at unicast (all nodes for -1), oldest
     * first, with what they tell: a fault record (bit 15 clear, not 0) opens a fault that the next record of its element
     * fixes; a test mode record (bit 15 set, mode 5-10) a self-test that the element's next record ends; each with the notes
     * users added to it.
     */
    private fun emergencyLogs(net: Network, unicast: Int): JsonObject {
        val count = maxOf(1, net.table(HttpConfig.UPLOAD_NODE)[unicast.toLong()]?.int("elementCount") ?: 1)
        val logs = net.table(HttpConfig.UPLOAD_EMERGENCY_LOG).entries
            .filter { unicast == -1 || it.value.int("unicast") in unicast until unicast + count }.sortedBy { it.value.long("logTime") }
        val faults = JsonArray()
        val selfTests = JsonArray()
        for ((i, entry) in logs.withIndex()) {
            val log = entry.value
            val logId = log.int("logId")
            val next = logs.drop(i + 1).firstOrNull { it.value.int("unicast") == log.int("unicast") }?.value
            val id = net.logIds.getOrPut(entry.key) { net.logIds.size + 1 }
            fun notes(kind: String) = array(net.logNotes["$kind:$id"]?.map { it.deepCopy() } ?: emptyList())
            val common = arrayOf("id" to id, "nid" to net.nid, "unicast" to log.int("unicast"), "elementId" to log.int("unicast"),
                "emergencyId" to log.int("unicast"), "emergencyType" to 1, "nodeId" to unicast, "mac" to "", "productId" to 0,
                "zoneId" to 0, "isVerify" to 0, "verifyRemark" to "", "verifyTime" to 0, "verifyUid" to 0, "verifyUserName" to "")
            if (logId and 0x8000 == 0 && logId != 0) {
                faults.add(obj(*common, "fault" to logId, "logTime" to log.long("logTime"), "date" to log.long("logTime") * 1000,
                    "fixTime" to (next?.long("logTime") ?: 0), "remarks" to JsonArray(), "safeguards" to notes("safeguards"),
                    "rectifies" to notes("rectifies"), "faultVerifies" to notes("faultVerifies")))
            } else if (logId and 0x8000 != 0 && (logId and 0xFF) in 5..10) {
                selfTests.add(obj(*common, "type" to (logId and 0xFF), "fault" to 0, "beginTime" to log.long("logTime"),
                    "endTime" to (next?.long("logTime") ?: 0), "date" to log.long("logTime") * 1000, "timeZone" to log.str("timeZone"),
                    "remarks" to notes("remarks")))
            }
        }
        return obj("logs" to array(logs.map { it.value.deepCopy() }), "faults" to faults, "selfTests" to selfTests)
    }

    // ---- helpers ----

    /** An empty success reply; the argument is the work done before it. */
    private fun ok(@Suppress("UNUSED_PARAMETER") done: Unit = Unit) = JsonObject()

    /** A one-key profile of the network, kept as the app sends it; only its creator changes it. */
    private fun saveProfile(add: Boolean, b: JsonObject) {
        val user = auth(b)
        val net = member(b, user).first
        val id = if (add) nextProfileId++ else ownProfile(b).int("profileId")
        net.profiles[id] = obj("profileId" to id, "nid" to net.nid, "uid" to user.uid, "userName" to user.name,
            "name" to b.str("name"), "type" to b.int("type"), "profile" to b.str("profile"))
    }

    private fun ownProfile(b: JsonObject): JsonObject {
        val user = auth(b)
        val profile = member(b, user).first.profiles[b.int("profileId")] ?: throw ApiError(1023, "profile not found")
        if (profile.int("uid") != user.uid) throw ApiError(1022, "not the creator of this profile")
        return profile
    }

    /** A device bound to one network at a time: 1065 while another network holds it. */
    private fun boundElsewhere(net: Network, mac: String, of: (Network) -> Map<String, JsonObject>) {
        if (networks.values.any { it !== net && it.deleteTime == 0L && mac in of(it) }) throw ApiError(1065, "device bound to another network")
    }

    /** Binds an IoT sensor to the network; it reports to this server's broker under its own client id. */
    private fun addIot(b: JsonObject): JsonObject {
        val net = member(b, auth(b)).first
        val mac = b.str("deviceMac")
        boundElsewhere(net, mac) { it.iots }
        return net.iots.getOrPut(mac) {
            obj("id" to nextIotId++, "mac" to mac, "name" to b.str("deviceName"), "nid" to net.nid, "type" to b.int("iotType"),
                "timeZone" to b.int("timeZone"), "date" to now(), "status" to 0, "zoneAddress" to 0, "zoneId" to 0,
                "clientId" to "iot-$mac", "host" to brokerHost, "port" to brokerPort, "user" to "iot-${net.nid}", "password" to newToken(),
                "topicPublishSystem" to "iot/${net.nid}/$mac", "offlineDelay" to 0, "people" to 0, "totalPeople" to 0, "inNum" to 0,
                "outNum" to 0, "time" to 0)
        }
    }

    private fun iot(b: JsonObject): JsonObject =
        member(b, auth(b)).first.iots[b.str("deviceMac")] ?: throw ApiError(1023, "device not found")

    /** Binds a Shelly meter to the network (not initialised until it reports) and hands out its MQTT settings. */
    private fun bindShelly(b: JsonObject): JsonObject {
        val net = member(b, auth(b)).first
        val mac = b.str("shellyMac")
        boundElsewhere(net, mac) { it.shellies }
        net.shellies.getOrPut(mac) { obj("mac" to mac, "name" to b.str("shellyName"), "type" to b.str("shellyType"), "status" to 0,
            "channels" to shellyChannels(net, mac, b.str("shellyType"))) }
        return obj("clientId" to mac, "host" to brokerHost, "port" to brokerPort, "topicPublish" to "shelly/${net.nid}/$mac/rpc",
            "topicPublishSystem" to "shelly/${net.nid}/$mac", "topicSubscribe" to "shelly/${net.nid}/$mac/events", "user" to "shelly-${net.nid}",
            "password" to newToken(), "apiUrl" to "http://localhost:${port}$contextPath")
    }

    /** A meter's measuring channels, by its type (a three-phase "3em" three, another "em" two, else one), named by number, none read yet. */
    private fun shellyChannels(net: Network, mac: String, type: String) = array((0 until when {
        type.contains("3em") -> 3
        type.contains("em") -> 2
        else -> 1
    }).map {
        obj("id" to it + 1, "mac" to mac, "nid" to net.nid, "channel" to it, "name" to "Channel ${it + 1}", "type" to 0, "zones" to "", "nodes" to "",
            "source" to "", "output" to 0, "apparentPower" to 0, "activePower" to 0, "voltage" to 0, "freq" to 0, "current" to 0,
            "pf" to 0, "temperature" to 0, "originEnergy" to 0, "currentEnergy" to 0)
    })

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        for ((name, value) in pairs) {
            when (value) {
                null -> {}
                is JsonElement -> add(name, value)
                is Number -> addProperty(name, value)
                is Boolean -> addProperty(name, value)
                else -> addProperty(name, value.toString())
            }
        }
    }

    private fun array(items: List<JsonElement>) = JsonArray().apply { items.forEach { add(it) } }

    private fun JsonObject.str(name: String): String =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim() ?: ""

    private fun JsonObject.long(name: String): Long =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toLong() ?: 0L

    private fun JsonObject.int(name: String): Int = long(name).toInt()

    private fun hash(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

    private fun newToken() = ByteArray(16).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    companion object {
        private const val INSTALLER = 1
        private const val OWNER = 2
        private const val USER = 3

        /** GatewayDeviceManager.GatewayState: subscribed to its topic, disconnected. */
        private const val GATEWAY_SUBSCRIBED = 2
        private const val GATEWAY_DISCONNECTED = 4

        private val BUTTON_FIELDS = listOf("topButtonSpeed", "topControlObject", "topIsCCT", "bottomButtonSpeed",
            "bottomControlObject", "bottomIsCCT")

        private const val OP_DELETE = 0
        private const val OP_ADD = 1

        private const val APP_ID_UNICAST = 1
        private const val APP_ID_PUBLISH = 2
        private const val APP_ID_SCENE = 3

        /** applicationType -> first and last id (unicast, publish/group address, scene, schedule, curve). */
        private val ID_RANGES = mapOf(1 to (0x0001 to 0x7F00), 2 to (0xC001 to 0xFEFF), 3 to (1 to 200), 4 to (1 to 200), 5 to (1 to 200))

        /** Strategy condition tag types: their name and unit. */
        private val SENSOR_TAGS = mapOf(1 to ("Temperature" to "°C"), 2 to ("Humidity" to "%rh"), 3 to ("Lux" to "Lux"),
            7 to ("CO2" to "PPM"), 8 to ("CO" to "PPM"), 9 to ("PM2.5" to "ug/m³"), 10 to ("TVOC" to "ug/m³"),
            12 to ("People by room" to ""), 13 to ("People by sensor" to ""))
        private val OUTPUT_FIELDS = listOf("type", "address", "email", "isFlash", "isLinear", "lightness", "cct", "red", "green",
            "blue", "white", "flashTime")

        private const val FAQ_PAGE = """<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>Help centre</title></head>
<body><h1>Help centre</h1>
<h2>How do I add a light?</h2><p>Open Devices, tap +, pick the light when it shows in the scan, then choose its room.</p>
<h2>How do I share a network?</h2><p>Open the left menu, tap the network's edit button, then Share, and let the other phone scan the code.</p>
<h2>A gateway shows offline</h2><p>Check its power and Wi-Fi; it shows online again a few seconds after it reaches the server.</p>
</body></html>"""

        private val SIGNED_PARAMS = setOf("bundle", "mac", "version", "platform", "uid", "token")
        private val PERMISSIONS = listOf("addDeviceEnable", "groupEnable", "manageDeviceEnable", "roomEnable", "scenesEnable", "schedulingEnable")
        private val NETWORK_KEPT = setOf("nid", "pid", "userType", "userIndex", "permission")
        private const val SHARE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"

        /** Upload types kept under their node: the node's list and the field naming the node. */
        private val NESTED = listOf(
            Triple(HttpConfig.UPLOAD_LIGHT_ELEMENT, "lightElements", "mainUnicast"),
            Triple(HttpConfig.UPLOAD_MOTION_SENSOR_ELEMENT, "motionSensorElements", "mainUnicast"),
            Triple(HttpConfig.UPLOAD_LUX_SENSOR_ELEMENT, "luxSensorElements", "mainUnicast"),
            Triple(HttpConfig.UPLOAD_PUSH_ELEMENT, "pushElements", "mainUnicast"),
            Triple(HttpConfig.UPLOAD_EMERGENCY, "emergencyElements", "mainUnicast"),
            Triple(HttpConfig.UPLOAD_BP, "bpElements", "mainUnicast"),
            Triple(HttpConfig.UPLOAD_EN_OCEAN, "enOceans", "nodeUnicast"),
            Triple(HttpConfig.UPLOAD_EN_OCEAN_LUX, "enOceanLuxes", "nodeUnicast"),
            Triple(HttpConfig.UPLOAD_DALI_BANK, "d4iBanks", "unicast")
        )

        private fun now() = System.currentTimeMillis() / 1000

        /** Arguments: port [contextPath], e.g. `8080 /SigMesh/`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = CloudServer(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1) ?: "/").start()
            args.getOrNull(2)?.let { server.broker("localhost", it.toInt()) }
            println("cloud stand-in listening on http://localhost:${server.port}${server.contextPath.trimEnd('/')}/")
        }
    }
}
