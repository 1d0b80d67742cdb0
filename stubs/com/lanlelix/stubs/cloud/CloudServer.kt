// Stand-in for the cloud account and network server: a JDK HttpServer on localhost with an in-memory store.
package com.lanlelix.stubs.cloud

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.MD5Util
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.zip.GZIPInputStream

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
    }

    private class Project(val id: Int, val uid: Int, var name: String, val remark: String, val isDefault: Int, val date: Long)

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
        var configTime = 0L

        fun table(type: Int) = objects.getOrPut(type) { LinkedHashMap() }
    }

    private class ShareCode(val nid: Int, val pid: Int, val userType: Int, val permission: JsonObject, val fromUid: Int)

    private val contextPath = "/" + contextPath.trim('/')
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()
    private val random = SecureRandom()

    private val users = LinkedHashMap<Int, User>()
    private val projects = LinkedHashMap<Int, Project>()
    private val networks = LinkedHashMap<Int, Network>()
    private val codes = HashMap<String, String>()
    private val shareCodes = HashMap<String, ShareCode>()
    private val mailbox = HashMap<String, String>()
    private var nextUid = 1
    private var nextPid = 1
    private var nextNid = 1

    init {
        server.createContext(this.contextPath) { handle(it) }
    }

    val port: Int get() = server.address.port

    fun start(): CloudServer = apply { server.start() }

    fun stop() = server.stop(0)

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
                obj("shareCode" to share(ShareCode(0, project.id, USER, fullPermission(), user.uid)) + "_p")
            }
            "project/bind" -> {
                val user = auth(b)
                val code = shareCodes.remove(b.str("shareCode").removeSuffix("_p")) ?: throw ApiError(1020, "share code not valid")
                val source = projects[code.pid] ?: throw ApiError(1023, "project not found")
                val project = Project(nextPid++, user.uid, source.name, source.remark, 0, now())
                projects[project.id] = project
                networks.values.filter { it.deleteTime == 0L && it.members[source.uid]?.pid == source.id }
                    .forEach { join(it, user, code.userType, code.permission, project.id, code.fromUid) }
                obj("pid" to project.id)
            }
            "getApplicationId" -> applicationId(b)
            "patchUpload" -> patchUpload(b)
            "virtual/device/edit/time" -> {
                val (net, _) = member(b, auth(b))
                obj("data" to obj("networkTime" to net.editTime, "configTime" to net.configTime, "virtualTime" to 0, "otaFileTime" to 0,
                    "productTime" to 0, "iconTime" to 0, "levelTime" to 0))
            }
            // Catalogues this store holds nothing for: their lists are empty.
            "ota/check" -> obj("otaFiles" to JsonArray(), "bootloaderFiles" to JsonArray(),
                "ncs" to obj("app" to JsonArray(), "boot" to JsonArray()), "editTime" to 0).also { auth(b) }
            "ota/products" -> obj("customization" to JsonArray(), "stander" to JsonArray(), "editTime" to 0)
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
            "iot/device/list" -> obj("data" to JsonArray()).also { member(b, auth(b)) }
            else -> null
        }
    }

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
                "date" to p.date, "isDefault" to p.isDefault, "isHidden" to 0,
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
            }
        }))
        info.add("publisherResults", array(net.table(HttpConfig.UPLOAD_PUBLICATION).values.map { it.deepCopy() }))
        info.add("sceneResults", array(net.table(HttpConfig.UPLOAD_SCENE).values.map { it.deepCopy() }))
        info.add("scheduleResults", JsonArray())
        info.add("rhythmResults", JsonArray())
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
        }
        net.editTime = now()
        return ok()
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

    // ---- helpers ----

    /** An empty success reply; the argument is the work done before it. */
    private fun ok(@Suppress("UNUSED_PARAMETER") done: Unit = Unit) = JsonObject()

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

        private const val OP_DELETE = 0
        private const val OP_ADD = 1

        private const val APP_ID_UNICAST = 1
        private const val APP_ID_PUBLISH = 2
        private const val APP_ID_SCENE = 3

        /** applicationType -> first and last id (unicast, publish/group address, scene, schedule, curve). */
        private val ID_RANGES = mapOf(1 to (0x0001 to 0x7F00), 2 to (0xC001 to 0xFEFF), 3 to (1 to 200), 4 to (1 to 200), 5 to (1 to 200))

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
            println("cloud stand-in listening on http://localhost:${server.port}${server.contextPath.trimEnd('/')}/")
        }
    }
}
