/*
 * Keeps a single MQTT connection for the process, publishes outgoing messages and sends incoming
 * ones to a caller-supplied handler. initConnectAndSub stores the settings, builds the client and
 * connects. A successful connect subscribes, and a successful subscribe starts the outgoing-queue
 * consumer and a 13 s heartbeat timer. Any failed connect, failed subscribe, lost connection or
 * repeated heartbeat failure goes through reConnectMqtt, which tears everything down with
 * cleanupResources. It then starts a timer that replays initConnectAndSub with the stored
 * settings. gatewayPublish and appPublish only enqueue messages; the consumer coroutine sends them
 * one at a time, at least 500 ms apart.
 */
package com.lanlelix.sig.util.mqtt

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.bean.GatewayOnlineStatus
import com.lanlelix.sig.bean.event.Gateway2OtaStatus
import com.lanlelix.sig.gateway.model.BaseGatewayCmd
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ParseMessageUtil
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import info.mqtt.android.service.MqttAndroidClient

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * There is at most one client at a time. cleanupResources always sets client to null, so the
 * reconnect timer and isSubscribed read a non-null client as "an attempt or connection exists".
 */
object MqttAndroidManager : MqttCallback {
    private var client: MqttAndroidClient? = null
    /**
     * These settings are overwritten on every initConnectAndSub so that the reconnect timer can
     * repeat that call with the same arguments.
     */
    var serverUri = ""
    var clientId = ""
    var topicPublish = ""
    var topicSubscribe = ""
    var timeZone: Int = -100
    var gatewayType: Int = 5
    var user: String? = null
    var psd: String? = null

    /**
     * Counts consecutive failed heartbeat publishes. A successful heartbeat or subscribe resets it
     * to 0, and reaching 5 forces a reconnect.
     */
    var keepAliveFailNum: Int = 0

    /**
     * Assigned in the heartbeat timer's onSubscribe; disposed before a new heartbeat timer starts
     * and by cleanupResources.
     */
    var keepAliveDisposable: Disposable? = null

    /**
     * Assigned in the reconnect timer's onSubscribe; disposed on connect success, on cleanup, or
     * when the stored callbacks are missing.
     */
    var reConnectDisposable: Disposable? = null

    private var onMessageCallback: ((topic: String, message: String) -> Unit)? = null

    /**
     * Makes the success callback fire with true only once per clearing init. The reconnect path
     * passes false for clearing, so later reconnects do not report success again, though each
     * failure still reports false.
     */
    var isCallbackSubSuccess = false

    var isUserDisconnect = false

    /**
     * SupervisorJob keeps the scope alive after a failed child, and cleanup cancels only its
     * children, so the same scope serves every connection.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var onConnectAndSubscribeResult: ((isSuccess: Boolean) -> Unit)? = null

    data class MqttMessageQueuedData(val topic: String, val message: String)
    /**
     * Set through postValue, so its value changes later on the main thread, not at the moment of
     * subscribe or cleanup.
     */
    val mqttSubscribed = MutableLiveData(false)

    /**
     * Unbounded queue, so put in the publish methods never blocks. It is cleared on cleanup, which
     * drops messages not yet sent.
     */
    private val linkedBlockingQueue = LinkedBlockingQueue<MqttMessageQueuedData>()


    /**
     * Replaces any existing client and starts an asynchronous connect; the outcome arrives through
     * onConnectAndSubscribeResult. With isNeedClearCallbackStatue false (the reconnect path), the
     * previous client is assumed to be already cleaned up, and the running reconnect timer is left
     * alive until connect succeeds.
     */
    fun initConnectAndSub(
        serverUri: String,
        clientId: String,
        topicSubscribe: String,
        topicPublish: String,
        timeZone: Int,
        user: String?,
        psd: String?,
        gatewayType: Int,
        onConnectAndSubscribeResult: (isSuccess: Boolean) -> Unit,
        onMessageArrived: (topicName: String, message: String) -> Unit,
        isNeedClearCallbackStatue: Boolean = true
    ) {
        if (isNeedClearCallbackStatue) {
            isCallbackSubSuccess = false
            // A manual disconnect of a connected client is followed by no connectionLost, so its
            // flag is cleared here and cannot swallow this connection's first reconnect.
            isUserDisconnect = false
            // Cleanup runs before the new settings are stored, so the old client is closed and the
            // old queue is emptied first.
            cleanupResources() // 初始化前先清理
        }
        this.gatewayType = gatewayType
        this.serverUri = serverUri
        this.clientId = clientId
        this.topicPublish = topicPublish
        this.topicSubscribe = topicSubscribe
        this.timeZone = timeZone
        this.user = user
        this.psd = psd
        onMessageCallback = onMessageArrived
        this.onConnectAndSubscribeResult = onConnectAndSubscribeResult
        /**
         * The client uses the application context. Setting this object as the callback routes
         * connectionLost and messageArrived to the overrides below.
         */
        client = MqttAndroidClient(MyApplication.getInstance()!!, serverUri, clientId)
        client!!.setCallback(this)
        val options = MqttConnectOptions()
        /**
         * Paho auto-reconnect is off; reconnects are handled only by reConnectMqtt's timer. With a
         * clean session, the subscription must be made again after every connect.
         */
        options.isAutomaticReconnect = false
        options.connectionTimeout = 30
        options.keepAliveInterval = 13
        options.isCleanSession = true
        /**
         * Credentials are chosen in order: explicit user and psd if both are non-empty, then the
         * signed-in user's email and token, otherwise an empty password.
         */
        if (!user.isNullOrEmpty() && !psd.isNullOrEmpty()) {
            options.userName = user
            val chatList = psd.toCharArray()
            options.password = chatList
        } else if (AppGlobalData.getSigUser() != null && !TextUtils.isEmpty(AppGlobalData.getSigUser()!!.getToken())) {

            val chatList = AppGlobalData.getSigUser()!!.getToken().toCharArray()
            options.password = chatList
            options.userName = AppGlobalData.getSigUser()!!.getEmail()
            // This branch returns early, but it makes the same connect call as the shared tail
            // below.
            connect(options, this.onConnectAndSubscribeResult)
            return
        } else {
            val chatList = "".toCharArray()
            options.password = chatList
            // With no credentials, the username is the current epoch milliseconds as a string, for
            // example "1700000000000".
            options.userName = Date().time.toString()
        }
        connect(options, this.onConnectAndSubscribeResult)
    }

    /**
     * App手机的初始化连接
     */
    fun appInitConnectAndSub(
        serverUri: String,
        clientId: String,
        topicSubscribe: String,
        topicPublish: String,
        timeZone: Int,
        gatewayType: Int,
        onConnectAndSubscribeResult: (isSuccess: Boolean) -> Unit,
    ) {
        // Passes null user and psd, so the connection authenticates with the stored user token
        // when one exists. The handler parses each payload as JSON.
        this.initConnectAndSub(
            serverUri,
            clientId,
            topicSubscribe,
            topicPublish,
            timeZone,
            null,
            null,
            gatewayType,
            onConnectAndSubscribeResult,
            { topicName, MqttMessage ->
                LogUtil.i("App接收 MqttMessage:$MqttMessage")
                // A payload that is empty or not JSON is logged and ignored, so nothing leaves
                // messageArrived.
                val jsonObject = try {
                    // A payload that fails to parse lands in the catch and becomes null.
                    Gson().fromJson(MqttMessage, JsonObject::class.java)
                } catch (e: Exception) {
                    null
                }
                if (jsonObject == null) {
                    LogUtil.e("App接收 MqttMessage 不是JSON:$MqttMessage")
                    return@initConnectAndSub
                }
                // Messages with cmdType are gateway commands decoded into BaseGatewayCmd. Messages
                // without it are treated as mesh messages.
                if (jsonObject.has("cmdType")) {
                    val cmdType = jsonObject.get("cmdType").asInt
                    when (cmdType) {
                        // cmdType 4 and 8 are decoded and sent the same way, as a
                        // GatewayOnlineStatus event on RxBus.
                        4 -> {
                            val baseGatewayCmd: BaseGatewayCmd<GatewayOnlineStatus> =
                                GsonUtils.fromJson(
                                    MqttMessage,
                                    object :
                                        TypeToken<BaseGatewayCmd<GatewayOnlineStatus>>() {}.type
                                )
                            RxBus.send(
                                GatewayOnlineStatus(
                                    baseGatewayCmd.cmdBean.status,
                                    baseGatewayCmd.cmdBean.onlineNumber,
                                    baseGatewayCmd.cmdBean.meshStatus,
                                    baseGatewayCmd.topic
                                )
                            )
                        }

                        8 -> {              //网关在线状态
                            val baseGatewayCmd: BaseGatewayCmd<GatewayOnlineStatus> =
                                GsonUtils.fromJson(
                                    MqttMessage,
                                    object :
                                        TypeToken<BaseGatewayCmd<GatewayOnlineStatus>>() {}.type
                                )
                            RxBus.send(
                                GatewayOnlineStatus(
                                    baseGatewayCmd.cmdBean.status,
                                    baseGatewayCmd.cmdBean.onlineNumber,
                                    baseGatewayCmd.cmdBean.meshStatus,
                                    baseGatewayCmd.topic
                                )
                            )
                        }

                        // cmdType 20 is sent as a Gateway2OtaStatus event carrying status, result
                        // and gatewayMac.
                        20 -> {            //网关下发Ota状态
                            val baseGatewayCmd: BaseGatewayCmd<Gateway2OtaStatus> =
                                GsonUtils.fromJson(
                                    MqttMessage,
                                    object :
                                        TypeToken<BaseGatewayCmd<Gateway2OtaStatus>>() {}.type
                                )
                            RxBus.send(
                                Gateway2OtaStatus(
                                    baseGatewayCmd.cmdBean.status,
                                    baseGatewayCmd.cmdBean.result,
                                    baseGatewayCmd.cmdBean.gatewayMac
                                )
                            )
                        }

                        else -> {
                            LogUtil.d("接收到待处理的 MQTT消息 =$MqttMessage")
                        }
                    }
                } else {
                    // If GsonUtils returns null, the let block is skipped and nothing is sent.
                    val message =
                        GsonUtils.fromJson(MqttMessage, BaseReceiveMessage::class.java)
                    message?.let { receiveMessage ->
                        if (receiveMessage.meshMessage == null)
                            // When the JSON has no embedded meshMessage, one is built from the
                            // flat parameters, opCode, src and dst fields before parsing.
                            receiveMessage.meshMessage = MeshMessage(
                                receiveMessage.parameters,
                                receiveMessage.opCode,
                                receiveMessage.src,
                                receiveMessage.dst
                            )
                        RxBus.send(ParseMessageUtil.parseMessage(receiveMessage.meshMessage))
                    }
                }
            },
            true
        )
    }

    /**
     * Started on each subscribe success. cleanupResources cancels it before any reconnect, so the
     * queue has one consumer per live subscription.
     */
    private fun startMessageConsumer() {
        scope.launch {
            while (isActive) {
                // runInterruptible lets cancelChildren interrupt the blocking take, so the
                // coroutine stops even when the queue is empty.
                val queuedData = runInterruptible { linkedBlockingQueue.take() }  //如果当前队列是空的，将阻塞当前线程，直到其他线程put数据
                publishImmediate(queuedData)
                // The 500 ms pause limits sending to about two messages per second, however fast
                // callers enqueue.
                delay(500)
            }
        }
    }

    /**
     * The listener reports failure right away but success only after the subscribe step, so
     * callers learn the full connect-and-subscribe result.
     */
    private fun connect(
        options: MqttConnectOptions,
        onConnectAndSubscribeResult: ((isSuccess: Boolean) -> Unit)?
    ) {
        client?.connect(options, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken) {
                // On the reconnect path the retry timer is still running; it is stopped here so it
                // does not start another attempt on this connected client.
                if (reConnectDisposable != null) reConnectDisposable!!.dispose()
                LogUtil.i("MQTT连接成功")
                subscribeWhenConnected(onConnectAndSubscribeResult)
            }

            override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                LogUtil.i("MQTT连接失败 调用 connectionLost 触发重连")
                // reConnectMqtt runs first, so the client is already cleaned up and a retry timer
                // is scheduled when the failure callback runs.
                reConnectMqtt(true)
                onConnectAndSubscribeResult?.invoke(false)
            }
        })
    }

    private fun subscribeWhenConnected(onConnectAndSubscribeResult: ((isSuccess: Boolean) -> Unit)?) {
        LogUtil.i("订阅的地址：$topicSubscribe")
        // Subscribes to the single stored topic with QoS 1.
        client?.subscribe(topicSubscribe, 1, null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken) {
                LogUtil.i("MQTT订阅成功:$isCallbackSubSuccess")
                keepAliveFailNum = 0
                // The consumer starts only after subscribe, so messages enqueued earlier are not
                // sent before the connection is usable.
                startMessageConsumer()
                mqttSubscribed.postValue(true)
                if (!isCallbackSubSuccess) {
                    isCallbackSubSuccess = true
                    onConnectAndSubscribeResult?.invoke(true)
                }
                AppGlobalData.updateMeshStatus()
                // Restarts the heartbeat for this connection, disposing any earlier one first.
                startKeepAliveDisposable()
            }

            override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                LogUtil.e("MQTT订阅失败")
                reConnectMqtt(true)
                onConnectAndSubscribeResult?.invoke(false)
            }
        })
    }

    //检测mqtt连接稳定性
    private fun startKeepAliveDisposable() {
        keepAliveDisposable?.dispose()
        // Emits every 13000 ms, with the first tick after 13000 ms too, which matches the 13 s
        // keepAliveInterval set in options.
        Observable.intervalRange(
            0,
            Long.MAX_VALUE,
            13000L,
            13000L,
            TimeUnit.MILLISECONDS
        )
            .compose(SchedulerTransformer.transformer())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    keepAliveDisposable = d
                }

                override fun onNext(t: Long) {
                    keepAliveFailNum
                    // Without a publish topic the heartbeat cannot run, so the timer stops itself
                    // and is not restarted until the next subscribe.
                    if (TextUtils.isEmpty(topicPublish)) {
                        LogUtil.e("手动心跳包时候 topicPublish = null")
                        keepAliveDisposable?.dispose()
                        return
                    }
                    // A client that is missing or disconnected at a tick is treated as lost and
                    // triggers an immediate reconnect instead of a publish.
                    if (client == null || !client!!.isConnected) {
                        LogUtil.e("心跳包检测时候 client == null || !client!!.isConnected")
                        reConnectMqtt(true)
                        return
                    }
                    try {
                        // The heartbeat is an empty payload on topicPublish at QoS 2. It is
                        // published directly, skipping the queue and its 500 ms pacing.
                        val data: MqttMessageQueuedData =
                            MqttMessageQueuedData(topicPublish, "")
                        if (client != null) {
                            client!!.publish(
                                data.topic,
                                MqttMessage(data.message.toByteArray()).apply {
                                    qos = 2
                                    isRetained = false
                                },
                                null,
                                object : IMqttActionListener {
                                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                                        keepAliveFailNum = 0
                                    }

                                    override fun onFailure(
                                        asyncActionToken: IMqttToken?,
                                        exception: Throwable
                                    ) {
                                        keepAliveFailNum += 1
                                        // Example: four failures in a row leave the count at 4; a
                                        // fifth resets it to 0 and reconnects, while any success
                                        // in between resets it to 0.
                                        if (keepAliveFailNum >= 5) {
                                            keepAliveFailNum = 0
                                            reConnectMqtt(true)
                                        }
                                    }
                                })
                        }
                    } catch (e: MqttException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * Enqueues one copy of sendMessage for every AppMqttInfo whose tsc topic is non-empty; a null
     * sendMessage is sent as an empty payload. Nothing is enqueued unless isSubscribed is true.
     */
    fun gatewayPublish(          //发送网关消息
        appMqttInfoList: List<BaseGatewayCmd.AppMqttInfo?>?,
        sendMessage: String?
    ) {
        if (client == null) {
            LogUtil.e("网关回复消息时 client == nul")
            return
        }
        if (!isSubscribed()) {
            LogUtil.e("网关回复消息时没有MQTT连接")
            return
        }
        if (!appMqttInfoList.isNullOrEmpty()) {
            for (appMqttInfo in appMqttInfoList) {
                if (TextUtils.isEmpty(appMqttInfo!!.getTsc()))
                    LogUtil.e("getTsc返回null")
                else linkedBlockingQueue.put(
                    MqttMessageQueuedData(
                        appMqttInfo.getTsc(), sendMessage ?: ""
                    )
                )
            }
        } else LogUtil.e("消息体里面没有 appMqttInfoList")
    }

    /**
     * Enqueues sendMessage on topicPublish; a null message becomes an empty payload. It drops the
     * message when not subscribed.
     */
    fun appPublish(           //发送APP消息
        sendMessage: String?
    ) {
        if (client == null) {
            LogUtil.e("App push消息时 client == nul")
            return
        }
        if (!isSubscribed()) {
            LogUtil.e("App push消息时没有MQTT连接")
            return
        }
        LogUtil.i("app发送：$sendMessage")
        linkedBlockingQueue.put(MqttMessageQueuedData(topicPublish, sendMessage ?: ""))
    }

    /**
     * Fire-and-forget publish at QoS 2 with no listener, so a delivery failure is not reported.
     * Only a synchronous MqttException is caught and printed.
     */
    private fun publishImmediate(messageData: MqttMessageQueuedData) {
        try {
            client?.publish(messageData.topic, MqttMessage(messageData.message.toByteArray()).apply {
                qos = 2
                isRetained = false
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * onDisconnectComplete always runs on the main thread, before cleanupResources, whether the
     * disconnect succeeds, fails or throws.
     */
    fun disconnect(onDisconnectComplete: () -> Unit) {
        isUserDisconnect = true
        LogUtil.i("有地方调用MQTT disconnect")
        // With nothing connected there will be no disconnect event to absorb, so the flag is
        // cleared right away instead of suppressing a later reconnect.
        if (client == null || !client!!.isConnected) {
            LogUtil.i("有地方调用MQTT disconnect client == null")
            isUserDisconnect = false
            Handler(Looper.getMainLooper()).post {
                onDisconnectComplete()
                cleanupResources()
            }
            return
        }
        // The disconnect call is made from the IO scope; its listener then hands completion back
        // to the main looper.
        scope.launch {
            try {
                client?.disconnect(null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        LogUtil.i("手动断开连接成功")
                        Handler(Looper.getMainLooper()).post {
                            onDisconnectComplete()
                            cleanupResources()
                        }
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        LogUtil.i("手动断开连接失败")
                        Handler(Looper.getMainLooper()).post {
                            onDisconnectComplete()
                            cleanupResources()
                        }
                    }
                })
            } catch (e: IllegalArgumentException) {
                LogUtil.e("Invalid ClientHandle detected during disconnect.", e)
                Handler(Looper.getMainLooper()).post {
                    onDisconnectComplete()
                    cleanupResources()
                }
            }
        }
    }

    /**
     * Safe to call repeatedly, since every step tolerates an already disposed or null resource. It
     * is called before every reconnect and before every clearing init.
     */
    private fun cleanupResources() {
        LogUtil.d("清理 MQTT 资源...")
        // When called from inside the reconnect timer's own tick, this stops that timer, and
        // reConnectMqtt then starts a fresh one.
        reConnectDisposable?.dispose()
        linkedBlockingQueue.clear()
        mqttSubscribed.postValue(false)
        keepAliveDisposable?.dispose()
        // Stops the queue consumer, but the scope stays usable for the next startMessageConsumer.
        scope.coroutineContext.cancelChildren()
        try {
            // disconnect and close errors are only logged, so teardown always ends with client set
            // to null.
            client?.disconnect()
            client?.close()
        } catch (e: Exception) {
            LogUtil.e("清理资源时出错", e)
        }
        client = null
        LogUtil.d("MQTT 资源清理完成。")
    }

    // --- MqttCallback 回调方法 ---
    override fun connectionLost(cause: Throwable?) {
        LogUtil.i("connectionLost 连接丢失 ")
        // A lost connection takes the same teardown-and-timer path as a failed connect; the
        // argument only changes the log line.
        reConnectMqtt(false)
    }
    

    override fun messageArrived(topic: String?, message: MqttMessage?) {
        if (topic != null && message != null) {
            // The payload bytes are decoded with the platform default charset; a null topic or
            // message is ignored.
            onMessageCallback?.invoke(topic, String(message.payload))
        }
    }

    /**
     * Nothing is tracked per delivery; heartbeat results come from its own publish listener
     * instead.
     */
    override fun deliveryComplete(token: IMqttDeliveryToken?) {
    }

    // --- 重连逻辑 ---
    private fun reConnectMqtt(isConnectFail: Boolean) {
        LogUtil.i("调用重连isConnectFail:$isConnectFail")
        // Cleanup runs even when the reconnect is suppressed, so a manual disconnect still leaves
        // no client behind.
        cleanupResources()
        // A manual disconnect suppresses at most one reconnect, until the next connect.
        if (isUserDisconnect) {
            isUserDisconnect = false
            LogUtil.i("手动断开的连接 不开启定时器重连")
            return
        }
        // The retry period is 15000 ms in the phone app and 31000 ms in the gateway app. Each tick
        // happens after a full period.
        val interval = if (!AppGlobalData.isGatewayApp()) 15000L else 31000L

        Observable.intervalRange(
            0,
            Long.MAX_VALUE,
            interval,
            interval,
            TimeUnit.MILLISECONDS
        )
            .compose(SchedulerTransformer.transformer())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    reConnectDisposable = d
                }

                override fun onNext(t: Long) {
                    LogUtil.i("MQTT断开连接后 触发定时器判断重连")
                    // If a previous attempt is still pending at a tick, it is torn down and the
                    // timer is restarted. With the 15 s phone interval and the 30 s
                    // connectionTimeout, a slow connect is cut short this way.
                    if (client != null) {
                        reConnectMqtt(true)
                        LogUtil.e("触发重连时候 client != null 可能是上次重连失败了，再调用一次reConnectMqtt")
                        return
                    }
                    // Both callbacks are needed to replay initConnectAndSub, so without them
                    // retrying stops for good.
                    if (onConnectAndSubscribeResult == null || onMessageCallback == null) {
                        if (reConnectDisposable != null) reConnectDisposable!!.dispose()
                        LogUtil.e("触发重连时候 onConnectAndSubscribeResult == null || onMessageCallback == null 需要检查代码")
                        return
                    }

                    // Passing false keeps isCallbackSubSuccess and the running timer. A success
                    // here disposes the timer in connect, and a failure replaces it through
                    // reConnectMqtt.
                    initConnectAndSub(
                        serverUri,
                        clientId,
                        topicSubscribe,
                        topicPublish,
                        timeZone,
                        user,
                        psd,
                        gatewayType,
                        onConnectAndSubscribeResult!!,
                        onMessageCallback!!,
                        false
                    )
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    // --- 公共状态检查方法 ---
    fun isSubscribed(): Boolean {
        // Both parts must hold: a non-null client and a posted true. Right after subscribe success
        // this can still read false until the main thread applies the posted value.
        return client != null && mqttSubscribed.value ?: false
    }
}
