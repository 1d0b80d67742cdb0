// Stand-in for one Shelly meter's local RPC API (Shelly.GetDeviceInfo/GetStatus/Reboot, WiFi/MQTT/BLE.SetConfig) on localhost.
package com.lanlelix.stubs.shelly

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * One device's state behind its RPC paths. Its station joins a network only if [reachable] holds that
 * SSID with that password; MQTT and BLE settings take effect at the next reboot. Point the app's
 * ShellyBaseUrl at `http://localhost:port/`.
 */
class ShellyDeviceServer(val id: String, private val reachable: Map<String, String>, port: Int = 0) {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    var staSsid: String? = null
        private set
    var staPass: String? = null
        private set
    var apEnabled = true
        private set
    var bleEnabled = true
        private set
    var reboots = 0
        private set

    /** The MQTT settings written, and those in force since the last reboot. */
    var mqttConfig: JsonObject? = null
        private set
    var activeMqtt: JsonObject? = null
        private set
    private var pendingBle = true

    init {
        server.createContext("/rpc/") { handle(it) }
    }

    val port: Int get() = server.address.port

    fun start(): ShellyDeviceServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** The station is connected when its SSID is one this device reaches, with the right password. */
    val wifiConnected: Boolean
        @Synchronized get() = staSsid != null && reachable[staSsid] == staPass

    private fun handle(exchange: HttpExchange) {
        exchange.use { ex ->
            val method = ex.requestURI.path.removePrefix("/rpc/")
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val params: JsonObject = when {
                body.isNotBlank() -> JsonParser.parseString(body).asJsonObject
                else -> JsonObject().also { p ->
                    ex.requestURI.rawQuery?.split("&")?.forEach {
                        val (k, v) = it.split("=", limit = 2).let { kv -> kv[0] to URLDecoder.decode(kv.getOrElse(1) { "" }, "UTF-8") }
                        p.add(k, JsonParser.parseString(v))
                    }
                }
            }
            val (status, reply) = try {
                200 to synchronized(this) { call(method, params) }
            } catch (e: NoSuchMethodException) {
                404 to error(404, "No handler for $method")
            } catch (e: Exception) {
                400 to error(-103, e.toString())
            }
            val out = reply.toString().toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(status, out.size.toLong())
            ex.responseBody.write(out)
        }
    }

    private fun error(code: Int, message: String) = JsonObject().apply { addProperty("code", code); addProperty("message", message) }

    private fun call(method: String, params: JsonObject): JsonElement = when (method) {
        "Shelly.GetDeviceInfo" -> JsonObject().apply {
            // Only id, mac and gen are reported; a real Gen2 device also gives fields such as
            // model, fw_id, ver and app.
            addProperty("id", id)
            addProperty("mac", id.substringAfterLast('-').uppercase())
            addProperty("gen", 2)
        }
        "Shelly.GetStatus" -> JsonObject().apply {
            // A real device's GetStatus has a key per component (sys, cloud, ble, its switches or
            // meters and more), and its wifi part also carries sta_ip and rssi; here there are
            // only wifi, eth and mqtt.
            add("wifi", JsonObject().apply {
                addProperty("status", if (wifiConnected) "got ip" else "disconnected")
                if (wifiConnected) addProperty("ssid", staSsid)
            })
            add("eth", JsonObject().apply { add("ip", JsonNull.INSTANCE) })
            add("mqtt", JsonObject().apply { addProperty("connected", wifiConnected && activeMqtt?.get("enable")?.asBoolean == true) })
        }
        "WiFi.SetConfig" -> {
            val config = params.getAsJsonObject("config")
            config.getAsJsonObject("sta")?.let { sta ->
                sta.get("ssid")?.let { staSsid = it.asString }
                sta.get("pass")?.let { staPass = it.asString }
            }
            config.getAsJsonObject("ap")?.get("enable")?.let { apEnabled = it.asBoolean }
            restartRequired(false)
        }
        "MQTT.SetConfig" -> {
            // The app sends the settings themselves as the config parameter.
            mqttConfig = params.getAsJsonObject("config").deepCopy()
            restartRequired(true)
        }
        "BLE.SetConfig" -> {
            params.getAsJsonObject("config").get("enable")?.let { pendingBle = it.asBoolean }
            restartRequired(true)
        }
        "Shelly.Reboot" -> {
            // The new settings take effect at once and the server keeps answering, whereas a real
            // device waits delay_ms and is then unreachable while it restarts.
            reboots++
            activeMqtt = mqttConfig?.deepCopy()
            bleEnabled = pendingBle
            JsonNull.INSTANCE
        }
        else -> throw NoSuchMethodException(method)
    }

    private fun restartRequired(value: Boolean) = JsonObject().apply { addProperty("restart_required", value) }
}
