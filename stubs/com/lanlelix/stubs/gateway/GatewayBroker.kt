// Stand-in for the gateways' MQTT broker: the served Moquette broker on localhost, kept in memory.
package com.lanlelix.stubs.gateway

import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import java.net.ServerSocket
import java.util.Properties

/**
 * Moquette on the loopback address (port 0 picks a free one), any user name and password accepted, no store on disk and no
 * telemetry. The cloud stand-in hands its host and port to the app (CloudServer.broker), the gateway stand-in connects to it.
 */
class GatewayBroker(port: Int) {
    private val server = Server()
    /** The port asked for, or a free one: Moquette records a port it picks itself only later, on Netty's thread. */
    val port = if (port != 0) port else ServerSocket(0).use { it.localPort }
    private val config = MemoryConfig(Properties().apply {
        setProperty("host", "127.0.0.1")
        setProperty("port", this@GatewayBroker.port.toString())
        setProperty("allow_anonymous", "true")
        setProperty("persistence_enabled", "false")
        setProperty("telemetry_enabled", "false")
    })

    /** Returns once the broker listens (startServer waits for the bind). */
    fun start(): GatewayBroker = apply { server.startServer(config) }

    fun stop() = server.stopServer()

    companion object {
        /** Arguments: port, e.g. `1883`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val broker = GatewayBroker(args.getOrNull(0)?.toInt() ?: 1883).start()
            println("MQTT broker listening on tcp://localhost:${broker.port}")
        }
    }
}
