// Stand-in for a gateway device: registers with the cloud, connects to the broker and answers the app's commands from a simulated mesh.
package com.lanlelix.stubs.gateway

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.MD5Util
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimeZone

/**
 * Plays the gateway's side of the app's protocol, as the gateway app (SplashActivity, GatewayReceiveFromMqtt) does it:
 * `gateway/start` names the broker and topics, the device subscribes to `topicSubscribe/#` and announces itself on
 * `topicPublish` (its will says it went offline). A pass-through BaseGatewayCmd (`appInfoList` set) goes to its simulated
 * mesh, whose status is published as BaseReceiveMessage to each reply topic (`tsc`); server commands (cmdType) log it in to
 * its network (1), unbind it (3), restart it (7), set its time (6), fetch its functions (11) or change its Wi-Fi (18).
 * The Wi-Fi setup over BLE is [onBleWrite]. Start with `main(cloudUrl mac)`.
 */
class GatewayDevice(private val cloudUrl: String, val mac: String, private val gatewayType: Int = 1) {
    private val gson = Gson()
    private var client: MqttAsyncClient? = null
    private var start: JsonObject? = null
    /** The account (uid, token) the cloud gave the device at its login. */
    private var user: Pair<Int, String>? = null

    /** The network the cloud logged the device in to (0: none) and the cloud id it has. */
    @Volatile var nid = 0
        private set
    @Volatile var guid = 0
        private set
    @Volatile var timeZoneStr: String = TimeZone.getDefault().id
        private set
    @Volatile var ssid = ""
        private set
    @Volatile var restarts = 0
        private set
    /** The functions (funcSettings) the cloud gave the device last. */
    @Volatile var functions = JsonArray()
        private set
    /** Server commands (cmdType) and pass-through opcodes as they came in. */
    val received: MutableList<Int> = java.util.concurrent.CopyOnWriteArrayList()

    /** State of one mesh element. */
    private class Element {
        var onOff = 0
        var level = -32768
        var scene = 0
    }

    private val elements = HashMap<Int, Element>()

    val isOnline: Boolean get() = client?.isConnected == true

    /** Registers with the cloud and connects; returns when subscribed. */
    fun start(): GatewayDevice = apply {
        val reply = post("gateway/start", mapOf("mac" to mac, "hardwareType" to "stand-in", "gatewayType" to gatewayType,
            "timeZone" to TimeZone.getTimeZone(timeZoneStr).rawOffset / 3_600_000, "zoneId" to timeZoneStr))
        start = reply
        guid = reply.get("guid").asInt
        nid = reply.get("gnid").asInt
        connect()
    }

    private fun connect(again: Boolean = false) {
        val s = start!!
        val c = MqttAsyncClient("tcp://${s.get("mqttHost").asString}:${s.get("mqttPort").asString}", s.get("clientId").asString, MemoryPersistence())
        c.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {}
            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            override fun messageArrived(topic: String, message: MqttMessage) {
                val text = String(message.payload, Charsets.UTF_8)
                if (text.isNotBlank()) Thread { onCommand(JsonParser.parseString(text).asJsonObject) }.start()
            }
        })
        val options = MqttConnectOptions().apply {
            isCleanSession = true
            keepAliveInterval = 13
            userName = s.get("user").asString
            password = s.get("password").asString.toCharArray()
            setWill(s.get("topicPublish").asString, presence(false), 1, false)
        }
        try {
            c.connect(options).waitForCompletion(10_000)
            c.subscribe(s.get("topicSubscribe").asString + "/#", 1).waitForCompletion(10_000)
        } catch (e: MqttException) {
            // Moquette drops a SUBSCRIBE that overtakes its note (on another thread) of the CONNACK sent: a new link then
            if (again) throw e
            return connect(true)
        }
        client = c
        c.publish(s.get("topicPublish").asString, MqttMessage(presence(true)).apply { qos = 1 })
    }

    /** The device loses power: the connection drops without a goodbye, so the broker sends its will. */
    fun powerOff() {
        client?.let {
            it.disconnectForcibly(0, 1_000, false)
            it.close(true)
        }
        client = null
    }

    private fun presence(online: Boolean) =
        gson.toJson(mapOf("status" to if (online) 2 else 4, "meshStatus" to if (online) 1 else 0)).toByteArray()

    private fun onCommand(cmd: JsonObject) {
        val apps = cmd.getAsJsonArray("appInfoList")
        if (apps != null && apps.size() > 0) {
            received += cmd.int("cmdType")
            val reply = mesh(cmd.int("sendAddress"), cmd.int("cmdType"), bytes(cmd.getAsJsonArray("params")), cmd.int("receiveOpenCode"))
            reply?.addProperty("cmdStrId", cmd.get("cmdStrId")?.takeIf { it.isJsonPrimitive }?.asString ?: "")
            if (reply != null) apps.forEach { publish(it.asJsonObject.get("tsc").asString, reply) }
            return
        }
        received += cmd.int("cmdType")
        val bean = cmd.getAsJsonObject("cmdBean") ?: JsonObject()
        when (cmd.int("cmdType")) {
            1 -> post("gateway/login", mapOf("guid" to bean.int("uid"), "gnid" to bean.int("nid"))).let {
                user = it.get("uid").asInt to it.get("token").asString
                nid = bean.int("nid")
            }
            3 -> {
                nid = 0
                user = null
            }
            6 -> timeZoneStr = bean.get("timeZoneStr").asString
            7 -> {
                powerOff()
                start()
                restarts++
            }
            11 -> functions = post("gateway/function/list", mapOf("nid" to nid, "type" to gatewayType, "gatewayMac" to mac))
                .getAsJsonObject("data").getAsJsonArray("funcSettings")
            18 -> ssid = bean.get("ssid").asString
        }
    }

    /**
     * The simulated mesh: Generic OnOff, Generic Level, Scene Recall, Config Node Reset; an acknowledged vendor
     * message (opcode 0xC0-0xFF) is answered on its reply opcode with its own parameters. A unicast address names one
     * element, any other address every element known.
     */
    private fun mesh(dst: Int, opCode: Int, params: ByteArray, replyOpCode: Int): JsonObject? {
        val targets = synchronized(elements) {
            if (dst in 1..0x7FFF) listOf(elements.getOrPut(dst) { Element() }) else elements.values.toList()
        }
        fun u16(at: Int) = (params[at].toInt() and 0xFF) or ((params[at + 1].toInt() and 0xFF) shl 8)
        var status: Pair<Int, ByteArray>? = null
        for (e in targets) {
            when (opCode) {
                0x8201, 0x8202, 0x8203 -> {
                    if (opCode != 0x8201) e.onOff = params[0].toInt()
                    if (opCode != 0x8203) status = 0x8204 to byteArrayOf(e.onOff.toByte())
                }
                0x8206, 0x8207 -> {
                    e.level = u16(0).toShort().toInt()
                    e.onOff = if (e.level > -32768) 1 else 0
                }
                0x8242, 0x8243 -> e.scene = u16(0)
                0x8049 -> status = 0x804A to ByteArray(0)
                else -> if (opCode in 0xC0..0xFF && replyOpCode > 0) status = replyOpCode to params
            }
        }
        if (opCode == 0x8049) synchronized(elements) { elements.remove(dst) }
        val (statusOpCode, parameters) = status ?: return null
        return JsonObject().apply {
            addProperty("src", dst)
            addProperty("dst", 0)
            addProperty("opCode", statusOpCode)
            add("parameters", JsonArray().apply { parameters.forEach { add(it) } })
        }
    }

    /** The state the simulated mesh keeps for an element: on/off and level. */
    fun element(address: Int): Pair<Int, Int>? = synchronized(elements) { elements[address]?.let { it.onOff to it.level } }

    fun scene(address: Int): Int? = synchronized(elements) { elements[address]?.scene }

    private fun publish(topic: String, message: JsonObject) {
        client?.publish(topic, MqttMessage(gson.toJson(message).toByteArray()).apply { qos = 1 })
    }

    /**
     * The gateway's Wi-Fi setup characteristic: a command is a three-character code and its value (SSID 001, password
     * 002, network query 005). Returns the notifications the device sends back: the query's answer, and after the
     * password the connect result (003) and, once registered with the cloud, its cloud id (004).
     */
    fun onBleWrite(text: String): List<String> = when (text.take(3)) {
        "001" -> {
            ssid = text.drop(3)
            listOf("001")
        }
        "002" -> {
            if (!isOnline) start()
            listOf("0031", "004$guid")
        }
        "005" -> listOf("005" + if (isOnline) "1" else "0")
        else -> emptyList()
    }

    /** POSTs a signed request to the cloud and returns its answer; throws on a failure code. */
    private fun post(endpoint: String, params: Map<String, Any>): JsonObject {
        val body = LinkedHashMap<String, Any>(params)
        user?.let { (uid, token) ->
            body["uid"] = uid
            body["token"] = token
        }
        val text = body.entries.filter { it.value is String || it.value is Number }.sortedBy { it.key }
            .joinToString("&") { "${it.key}=${it.value}" }
        body["sign"] = MD5Util.getMD5("$text&key=${HttpConfig.key}")
        val connection = URL(cloudUrl.trimEnd('/') + "/" + endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(gson.toJson(body).toByteArray()) }
        val reply = JsonParser.parseString(connection.inputStream.use { String(it.readBytes()) }).asJsonObject
        check(reply.int("code") == HttpConfig.SUCCESS_CODE) { "$endpoint: ${reply.get("msg")}" }
        return reply
    }

    private fun JsonObject.int(name: String) = get(name)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0

    private fun bytes(array: JsonArray?) = ByteArray(array?.size() ?: 0) { array!![it].asByte }

    companion object {
        /** Arguments: the cloud's address and the device's MAC, e.g. `http://localhost:8080/ AABBCCDDEE10`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val device = GatewayDevice(args.getOrNull(0) ?: "http://localhost:8080/", args.getOrNull(1) ?: "AABBCCDDEE10").start()
            println("gateway ${device.mac} online (cloud id ${device.guid})")
        }
    }
}
