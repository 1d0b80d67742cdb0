/*
 * Sends a batch of mesh messages, grouped per node, one message at a time, and shows each node's
 * progress in a list. The batch, the callback, the ignore-button mode and the sync type are
 * companion statics that sendMessagesForCallBack sets before the activity starts, so the adapter,
 * the send loop and the caller all share one list. sendMessage scans for the first undelivered
 * message of an active node, sends it and records its position in the cursor fields. The reply
 * subscription and the timeout timer both read that cursor, update the node's counters and call
 * sendMessage again, and the loop runs until nothing is pending. Nodes that run out of resends are
 * flagged, and whole passes are retried a limited number of times before the retry and ignore
 * buttons appear. Back presses and the ignore button go through a confirmation dialog that ends
 * with either onIgnoredSave or a plain finish.
 */
package com.lanlelix.sig.device.sendorder

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.databinding.ActivitySendPatchMessageBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BackSceneReceive
import com.lanlelix.sig.gateway.receive.BackSchedulingReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ClearDataReceive
import com.lanlelix.sig.gateway.receive.CurveBackReceive
import com.lanlelix.sig.gateway.receive.LightCtlRangeReceive
import com.lanlelix.sig.gateway.receive.LightLightnessRangeReceive
import com.lanlelix.sig.gateway.receive.SensorDescriptorReceive
import com.lanlelix.sig.setting.configfile.SendPatchMessageAdapter
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.Pair
import kotlin.math.max
import kotlin.math.min
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Holds no batch of its own: every read and write of node state goes through the companion's
 * mMessageList. A node's isSendRetry is used as 0 for active, 1 for rejected by the device and 2
 * for failed after timeouts (retryable). A message's successSendNum is 1 once delivered; 0 and -1
 * both count as not delivered.
 */
class SendPatchMessageActivity : BaseActivity<ActivitySendPatchMessageBinding>() {
    /**
     * Built in initCreate over the shared mMessageList. Later calls use !!, so nothing may touch
     * it before initCreate has run.
     */
    var mAdapter: SendPatchMessageAdapter? = null

    override fun createViewBinding(): ActivitySendPatchMessageBinding {
        return ActivitySendPatchMessageBinding.inflate(layoutInflater)
    }

    /**
     * Only the initial title; initCreate replaces it with the "Title" extra passed by
     * sendMessagesForCallBack.
     */
    override fun onTitleText(): String {
        return getString(R.string.HY_Syncing)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_send_patch_message
    }

    /**
     * Labels the ignore button for the mode, binds the list, wires per-row retry, then starts the
     * first pass at once without waiting for input.
     */
    override fun initCreate() {
        setTitleText(intent.getStringExtra("Title"))
        // Default mode keeps the layout's label. The button is never shown in that mode anyway,
        // because every place that shows it requires isIgnoredBtn above Default.
        if (isIgnoredBtn == SyncIgnoredBtnEnum.Save.type) {
            viewBinding.tvIgnoreSave.setText(getString(R.string.HY_IgnoreFailure))
        } else if (isIgnoredBtn == SyncIgnoredBtnEnum.Delete.type) {
            viewBinding.tvIgnoreSave.setText(getString(R.string.HY_IgnoreFailureToDelete))
        }
        mAdapter = SendPatchMessageAdapter(mMessageList)
        viewBinding.rvSendNodes.setLayoutManager(LinearLayoutManager(this))
        viewBinding.rvSendNodes.setAdapter(mAdapter)
        mAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val item = adapter.getItem(position)
                val bean = item as SyncMessageBean
                // Only nodes at state 2, which failed through timeouts, can be retried from their
                // row. Nodes at 1 were rejected by the device and stay failed.
                if (view.id == R.id.tv_item_send_retry && bean.isSendRetry == 2) {
                    for (message in bean.messageList) {
                        // Delivered messages keep 1 so they are not resent. Every other message
                        // becomes -1, which sendMessage treats as pending because it skips only 1.
                        if (message.successSendNum != 1) {
                            message.successSendNum = -1
                        }
                    }
                    bean.isSendRetry = 0
                    bean.retryNum = 0
                    adapter.notifyItemChanged(position)

                    // A visible retry button means the loop has stopped, so this restarts it with
                    // a fresh auto-retry budget. If the loop is still running, the reset node is
                    // picked up by its next sendMessage call, because the node is active again.
                    if (viewBinding.tvSendRetry.visibility == View.VISIBLE) {
                        isAutoRetrySend = true
                        retrySendNum = 0
                        viewBinding.tvSendRetry.visibility = View.GONE
                        viewBinding.tvIgnoreSave.visibility = View.GONE
                        sendMessage()
                    }
                }
            }

        })

        sendMessage()
    }

    /**
     * Marks every node not yet settled as retryable (2) and shows the buttons. Nodes that are
     * active with isAllSuccess() true, and nodes rejected with 1, keep their state. It is reached
     * when a device rejects a message in Default mode, so the remaining nodes are not sent.
     */
    fun stopSendMessage() {
        if (!ObjectUtils.isEmpty(mMessageList)) {
            for (bean in mMessageList) {
                if (bean.isSendRetry == 0 && bean.isAllSuccess() || bean.isSendRetry == 1) {
                    continue
                }
                bean.isSendRetry = 2
            }
        }
        mAdapter!!.notifyDataSetChanged()
        isAutoRetrySend = false
        viewBinding.tvSendRetry.visibility = View.VISIBLE
        if (isIgnoredBtn > SyncIgnoredBtnEnum.Default.type) {
            viewBinding.tvIgnoreSave.visibility = View.VISIBLE
        }
    }

    /**
     * The message in flight. The reply handler drops every reply while this is null and matches
     * replies against its receiveOpCode and uncaist.
     */
    var currentMeshMessage: MeshMessage? = null
    /**
     * Element object paired with the in-flight message. Type handlers and onNextMessage read it,
     * and its elementJson may be overwritten with the reply.
     */
    var currentMeshMessageElementObject: SyncElementObject? = null
    /**
     * Positions of the in-flight node and message in mMessageList. They are -1 when the last scan
     * found nothing to send.
     */
    var sendNodeIndex = 0
    var sendNodeMessageIndex = 0
    /**
     * Sends the next pending message, or settles the batch when none is left. The reply handler,
     * the timeout, the retry buttons and the fixed-delay timers all call it again, so each call
     * sends at most one message.
     */
    fun sendMessage() {
        // An empty batch cannot be synced. The screen shows a toast and closes after 500 ms
        // without calling back.
        if (ObjectUtils.isEmpty(mMessageList)) {
            ToastUtils.showShort(getString(R.string.HY_SyncFail))
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 500)
            return
        }
        // Resets the cursor before the scan so that, if nothing is sent, the reply handler ignores
        // late replies and the timeout sees -1.
        sendNodeIndex = -1
        sendNodeMessageIndex = -1
        currentMeshMessage = null
        currentMeshMessageElementObject = null

        for ((nodeIndex, bean) in mMessageList.withIndex()) {
            // A null successNum counts as 0.
            var successSize = bean.successNum
            if (successSize == null) {
                successSize = 0
            }
            // Only active nodes that still have fewer deliveries than messages are scanned. For
            // example, a node with successNum 3 and three messages is skipped even if one message
            // flag is not 1.
            if (bean.isSendRetry == 0 && successSize < bean.messageList.size) {

                for ((messageIndex, message) in bean.messageList.withIndex()) {
                    if (message.successSendNum != 1) {
                        sendNodeIndex = nodeIndex
                        sendNodeMessageIndex = messageIndex

                        currentMeshMessage = message
                        // elementObjectList is indexed in step with messageList. Both must keep
                        // equal length and order, which the removal in the type 10 handler
                        // preserves.
                        currentMeshMessageElementObject = bean.elementObjectList[messageIndex]
                        SendMessageUtil.sendMeshMessage(message)
                        // For oneKeyType 99 no reply is awaited. After 1000 ms the message counts
                        // as delivered and the loop moves on. Clearing first cancels any pending
                        // timeout, so two timers cannot advance the cursor.
                        if (message.oneKeyType == 99) {//宁静指令无指令回复，直接处理完成
                            sendMessageDisposable.clear()
                            sendMessageDisposable.add(Observable.timer(
                                1000,
                                TimeUnit.MILLISECONDS
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe {
                                    mMessageList[sendNodeIndex].retryNum = 0
                                    mMessageList[sendNodeIndex]
                                        .successNum =
                                        (mMessageList[sendNodeIndex].successNum ?: 0) + 1
                                    mMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]
                                        .successSendNum = 1
                                    mAdapter!!.notifyDataSetChanged()
                                    sendMessage()
                                })
                        } else {
                            // Every other message waits for a matching reply, which is handled in
                            // the RxBus subscription, or for this timeout.
                            startSendMessageTimeOutTask()
                        }
                        // Returning here keeps exactly one message in flight.
                        return
                    }
                }
            }
        }

        // Reached only when no active node has an undelivered message left.
        var isAllSuccess = true
        var isAnyFail = false
        for (o in mMessageList) {
            // One node at 2 is enough to take the retryable-failure path.
            if (o.isSendRetry == 2) {
                isAllSuccess = false
                isAnyFail = true
                break
            }
        }

        // With no retryable failure, any node at 1 still stops the loop and shows the buttons
        // instead of reporting success. Only when no node is at 1 or 2 does the batch end through
        // saveSceneFinish(true).
        if (isAllSuccess) {
            for (o in mMessageList) {
                if (o.isSendRetry == 1) {
                    mAdapter!!.notifyDataSetChanged()
                    isAutoRetrySend = false
                    viewBinding.tvSendRetry.visibility = View.VISIBLE
                    if (isIgnoredBtn > SyncIgnoredBtnEnum.Default.type) {
                        viewBinding.tvIgnoreSave.visibility = View.VISIBLE
                    }
                    return
                }
            }
            saveSceneFinish(true)
        } else {
            if (isAnyFail) {
                // With retrySendDeviceMax 2, retrySendNum goes 0 to 1 to 2, so failed nodes are
                // resent in at most two extra passes, three passes in all, before the buttons
                // appear. A user retry resets the count.
                if (isAutoRetrySend && retrySendNum < retrySendDeviceMax) {
                    for (bean in mMessageList) {
                        if (bean.isSendRetry == 2) {
                            for (message in bean.messageList) {
                                if (message.successSendNum != 1) {
                                    message.successSendNum = -1
                                }
                            }
                            // Resetting retryNum gives each message of the node its full resend
                            // budget again.
                            bean.isSendRetry = 0
                            bean.retryNum = 0
                        }
                    }
                    mAdapter!!.notifyDataSetChanged()
                    retrySendNum++
                    sendMessage()
                } else {
                    // Out of automatic passes: the loop waits for the user to press retry or
                    // ignore.
                    mAdapter!!.notifyDataSetChanged()
                    isAutoRetrySend = false
                    viewBinding.tvSendRetry.visibility = View.VISIBLE
                    if (isIgnoredBtn > SyncIgnoredBtnEnum.Default.type) {
                        viewBinding.tvIgnoreSave.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Holds the interval started by startSonserQuietness so onDestroy can end it.
     */
    val quietnessDisposable = CompositeDisposable()

    /**
     * Calls sendQuietness(1, 60) twice right away and then every 55 seconds. bindToLifecycle also
     * ends the interval with the activity.
     */
    fun startSonserQuietness() {
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 55, TimeUnit.SECONDS)
            .compose(bindToLifecycle<Long>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    quietnessDisposable.add(d)
                }

                override fun onNext(t: Long) {
                    SendMessageUtil.sendQuietness(1, 60)
                    SendMessageUtil.sendQuietness(1, 60)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Counts automatic whole-batch passes in sendMessage and is compared with retrySendDeviceMax.
     */
    var retrySendNum = 0 //制动重发次数，每个设备重发不成功，整体发送轮询重发设备。
    var retrySendDeviceMax = 2 //设备轮询最大重发次数
    /**
     * Compared with the node's retryNum when a timeout fires. With 3, a message is sent four times
     * (the first send plus three resends) before its node goes to 2. retryNum belongs to the node
     * and is reset on every delivery.
     */
    var retrySendMeshMax = 3 //单条命令重发最大次数
    /**
     * Turned off whenever the buttons are shown, and turned on again by either retry action.
     */
    var isAutoRetrySend = true //自动重发


    /**
     * Holds at most one pending wait: the reply timeout, the type 99 delay or the ClearData delay.
     * Every path clears it before adding, so only one timer can advance the cursor.
     */
    val sendMessageDisposable = CompositeDisposable()

    /**
     * Arms the reply timeout for the message that sendMessage just sent, cancelling any earlier
     * wait.
     */
    fun startSendMessageTimeOutTask() {
        sendMessageDisposable.clear()
        // SEND_OUT_TIME is extended by 3000 ms when the MQTT client is subscribed and no BLE
        // device is connected.
        var timeoutMillis = SEND_OUT_TIME
        if (MqttAndroidManager.isSubscribed() && !BleGattManager.isConnectedDevice()) {
            timeoutMillis += 3000
        }
        Observable.timer(timeoutMillis, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {

                override fun onSubscribe(d: Disposable) {
                    sendMessageDisposable.add(d)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }

                override fun onNext(t: Long) {
                    // No message in flight: the loop stops and the buttons are shown.
                    if (sendNodeIndex <= -1) {
                        mAdapter!!.notifyDataSetChanged()
                        isAutoRetrySend = false
                        viewBinding.tvSendRetry.visibility = View.VISIBLE
                        if (isIgnoredBtn > SyncIgnoredBtnEnum.Default.type) {
                            viewBinding.tvIgnoreSave.visibility = View.VISIBLE
                        }
                        return
                    }
                    // The node's resend budget is spent. The message is marked 0 and the node 2,
                    // and sendMessage moves on to the next active node because this one no longer
                    // qualifies.
                    if (mMessageList[sendNodeIndex].retryNum >= retrySendMeshMax) {
                        mMessageList[sendNodeIndex]
                            .isSendRetry = 2
                        mMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]
                            .successSendNum = 0
                        mAdapter!!.notifyDataSetChanged()
                        sendMessage()
                    } else {
                        // sendMessage rescans and finds this same message first, since its flag is
                        // still not 1, so the message is resent and a new timeout is armed.
                        mMessageList[sendNodeIndex].retryNum += 1
                        sendMessage()
                    }
                }

            })
    }

    /**
     * Clears both timer holders so no pending callback advances the loop after the screen is gone.
     * The companion's list and callback are left as they are.
     */
    override fun onDestroy() {
        super.onDestroy()
        quietnessDisposable.clear()
        sendMessageDisposable.clear()
    }

    /**
     * Built once on first use and reused for later back or ignore actions.
     */
    var backDialog: OkCancelDialog? = null
    /**
     * Set on each outTipDialog call and read only when OK is clicked, so it reflects the latest
     * call.
     */
    private var backDialogIgnoredSave: Boolean? = false
    /**
     * DeleteGroup exits without asking. The dialog is built once and reused; its OK action
     * reads the isIgnoredSave of the latest call.
     */
    private fun outTipDialog(isIgnoredSave: Boolean? = false) {
        if (syncType == SyncTypeEnum.DeleteGroup.type) {
            saveSceneFinish(false)
        } else {
            backDialogIgnoredSave = isIgnoredSave
            if (backDialog == null) {
                // Types without a branch below keep these replace texts. The Group branch uses the
                // exit info string as its title.
                var tip = getString(R.string.HY_ReplaceExitInfo)
                var title = getString(R.string.HY_ReplaceExitTitle)
                if (syncType == SyncTypeEnum.SCENE.type) {
                    tip = getString(R.string.HY_SaveSceneExitInfo)
                    title = getString(R.string.HY_SaveSceneExitTitle)
                } else if (syncType == SyncTypeEnum.SCHEDULE.type) {
                    tip = getString(R.string.HY_ExitSaveScheduleInfo)
                    title = getString(R.string.HY_ExitSaveScheduleAlert)
                } else if (syncType == SyncTypeEnum.Group.type) {
                    tip = getString(R.string.HY_Group)
                    title = getString(R.string.HY_ReplaceExitInfo)
                } else if (syncType == SyncTypeEnum.OTA.type) {
                    tip = getString(R.string.HY_NotAllSetting)
                }
                // OK reports an ignored save only when the latest call asked for one and the type
                // is one of the six listed. Default and SIMPLE_SYNC always take the plain finish.
                backDialog = OkCancelDialog(this, tip, title).setOkOnClickListener { view ->
                    if (backDialogIgnoredSave == true
                        && (syncType == SyncTypeEnum.SCHEDULE.type
                                || syncType == SyncTypeEnum.SCENE.type
                                || syncType == SyncTypeEnum.Group.type
                                || syncType == SyncTypeEnum.Replace.type
                                || syncType == SyncTypeEnum.OTA.type
                                || syncType == SyncTypeEnum.ClearData.type)
                    ) {
                        saveSceneFinish(false)
                    } else {
                        finish()
                    }
                }
            }
            backDialog!!.show()
        }
    }

    /**
     * Always closes the screen. Success shows a toast and calls onSuccess. Failure calls
     * onIgnoredSave with the shared list only in Save or Delete mode; in Default mode it closes
     * with no callback.
     */
    private fun saveSceneFinish(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtils.showLong(getString(R.string.HY_Done))
            mCallBack?.onSuccess()
        } else {
            if (isIgnoredBtn > SyncIgnoredBtnEnum.Default.type) {
                mCallBack?.onIgnoredSave(mMessageList)
            }
        }

        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // DeleteGroup closes at once, without the dialog or any callback.
        if (syncType == SyncTypeEnum.DeleteGroup.type) {
            super.onBackPressed()
        } else if ((syncType == SyncTypeEnum.SCHEDULE.type || syncType == SyncTypeEnum.SCENE.type) && isIgnoredBtn == SyncIgnoredBtnEnum.Save.type) {
            // For schedule or scene saves in Save mode, OK offers the ignored save only if at
            // least one active node has delivered all its messages. For example, a node with
            // successNum 2 of 2 at state 0 qualifies; if no node qualifies, OK just finishes.
            var isIgnoredSave = false
            for (bean in mMessageList) {
                if (bean.isSendRetry == 0 && (bean.successNum ?: 0) >= bean.messageList.size) {
                    isIgnoredSave = true
                    break
                }
            }
            outTipDialog(isIgnoredSave)
        } else {
            // No ignored save is requested here, so OK just finishes.
            outTipDialog()
        }
    }

    override fun setListener() {
        super.setListener()
        // Always requests the ignored save. DeleteGroup still skips the dialog and ends through
        // saveSceneFinish(false).
        viewBinding.tvIgnoreSave.setOnClickListener {
            outTipDialog(isIgnoredSave = true)
        }
        // Resets every node at 2 in the same way as the row retry. If no node was at 2, for
        // example when all failures were device rejections, nothing restarts and the buttons stay
        // visible.
        viewBinding.tvSendRetry.setOnClickListener { view ->
            var isRetry = false
            for (bean in mMessageList) {
                if (bean.isSendRetry == 2) {
                    for (message in bean.messageList) {
                        if (message.successSendNum != 1) {
                            message.successSendNum = -1
                        }
                    }
                    bean.isSendRetry = 0
                    bean.retryNum = 0
                    isRetry = true
                }
            }
            if (isRetry) {
                viewBinding.tvSendRetry.visibility = View.GONE
                viewBinding.tvIgnoreSave.visibility = View.GONE

                isAutoRetrySend = true
                retrySendNum = 0
                mAdapter!!.notifyDataSetChanged()
                sendMessage()
            }
        }
        // Receives all replies, on the main thread, until the activity ends. Replies that do not
        // match the in-flight message are dropped and its timeout keeps running.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(bindToLifecycle<BaseReceiveMessage>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message ->

                if (isDestroyed || currentMeshMessage == null) {
                    return@subscribe
                }
                // A reply matches when its opcode equals the expected receiveOpCode and its source
                // equals the destination uncaist. When the destination is 0xFFFF, any source is
                // accepted.
                if (message.opCode == currentMeshMessage!!.receiveOpCode &&
                    (message.src == currentMeshMessage!!.uncaist || currentMeshMessage!!.uncaist == 0xFFFF)
                ) {
                    LogUtils.i(
                        "收到的指令opCode:${message.opCode}" + " src:${message.src}",
                        "nodeIndex:${sendNodeIndex} messageIndex:${sendNodeMessageIndex}",
                        "nodeMessages:${mMessageList[sendNodeIndex].messageList.size}" +
                                " elementObjects:${mMessageList[sendNodeIndex].elementObjectList.size}"
                    )

                    // Type-specific handling runs only when the reply comes from the paired
                    // element's unicast or mainUnicast. Otherwise the reply falls straight through
                    // to the generic success path below.
                    if (currentMeshMessageElementObject!!.unicast == message.src
                        || currentMeshMessageElementObject!!.mainUnicast == message.src
                    ) {
                        when (currentMeshMessage!!.oneKeyType) {
                            //亮度范围
                            4 -> {
                                // For type 4, the reply is read as a lightness range, and the
                                // light element is looked up by the current network's nid and the
                                // message destination.
                                val lightElement = MeshNetworkDb.getLightElementDbTransfer()
                                    .selectByNidAndUnicast(
                                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                                        currentMeshMessage!!.uncaist
                                    )
                                if (lightElement != null) {
                                    message as LightLightnessRangeReceive
                                    // A non-zero status, or a missing element, changes nothing
                                    // here, yet the message is still counted as delivered below.
                                    if (message.status == 0) {
                                        lightElement.maxLightness = message.maxLightness
                                        lightElement.minLightness = message.minLightness
                                        // Clamps the stored range to the device's lightInfo range.
                                        // For example, a reply of 5..95 against lightInfo 10..90
                                        // is stored as 10..90.
                                        if (lightElement.isNCSDevice) {
                                            lightElement.minLightness =
                                                max(
                                                    lightElement.minLightness,
                                                    lightElement.lightInfo.minLightness!!
                                                )
                                            lightElement.maxLightness =
                                                min(
                                                    lightElement.maxLightness,
                                                    lightElement.lightInfo.maxLightness!!
                                                )
                                        }
                                        // Persists only the two range columns.
                                        MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                                            lightElement,
                                            hashMapOf(
                                                Pair("maxLightness", lightElement.maxLightness),
                                                Pair("minLightness", lightElement.minLightness)
                                            )
                                        )

                                        // Lets the element object passed to onNextMessage carry
                                        // the reply as JSON.
                                        currentMeshMessageElementObject!!.elementJson =
                                            GsonUtils.toJson(message)
                                    }
                                }
                            }
                            //色温范围
                            5 -> {
                                // For type 5, the colour-temperature range is stored the same way
                                // as type 4, without clamping.
                                val lightElement = MeshNetworkDb.getLightElementDbTransfer()
                                    .selectByNidAndUnicast(
                                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                                        currentMeshMessage!!.uncaist
                                    )
                                if (lightElement != null) {
                                    message as LightCtlRangeReceive
                                    if (message.status == 0) {
                                        lightElement.maxCCT = message.maxCct
                                        lightElement.minCCT = message.minCct

                                        MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                                            lightElement,
                                            hashMapOf(
                                                Pair("maxCCT", lightElement.maxCCT),
                                                Pair("minCCT", lightElement.minCCT)
                                            )
                                        )

                                        currentMeshMessageElementObject!!.elementJson =
                                            GsonUtils.toJson(message)
                                    }
                                }
                            }

                            //感应器DSPID
                            10 -> {
                                LogUtils.i("ONE_KEY_MOTION_SENSOR_DSPID:${currentMeshMessageElementObject!!.unicast} DSPID:${(message as SensorDescriptorReceive).sensorPropertyId}")
                                val dspid = message.sensorPropertyId
                                // The element is looked up by its own unicast first, then by the
                                // main unicast.
                                var element =
                                    MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(
                                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                                        currentMeshMessageElementObject!!.unicast
                                    )
                                if (element == null) {
                                    element =
                                        MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndMainUnicast(
                                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                                            currentMeshMessageElementObject!!.mainUnicast
                                        )
                                }

                                //无感应头信息或找不到元素：同步类操作跳过灵敏度指令，其余标记失败
                                if (dspid == 0 || element == null) {
                                    // SIMPLE_SYNC, Replace, OTA and ClearData take the skip path
                                    // below. Every other type fails the node with state 2, so it
                                    // can be retried like a timeout, records the error text and
                                    // moves on.
                                    if (syncType != SyncTypeEnum.SIMPLE_SYNC.type && syncType != SyncTypeEnum.Replace.type && syncType != SyncTypeEnum.OTA.type && syncType != SyncTypeEnum.ClearData.type) {
                                        mMessageList[sendNodeIndex]
                                            .isSendRetry = 2
                                        mMessageList[sendNodeIndex]
                                            .retryNum = 0
                                        mMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]
                                            .successSendNum = 0
                                        mMessageList[sendNodeIndex].err =
                                            getString(R.string.HY_NotSensorHead)
                                        mAdapter!!.notifyDataSetChanged()
                                        sendMessage()
                                        return@subscribe
                                    }
                                    // On the skip path this message still counts as delivered and
                                    // the callback fires.
                                    mCallBack?.onNextMessage(
                                        currentMeshMessage!!,
                                        currentMeshMessageElementObject!!
                                    )
                                    mMessageList[sendNodeIndex]
                                        .successNum =
                                        (mMessageList[sendNodeIndex].successNum ?: 0) + 1
                                    mMessageList[sendNodeIndex].retryNum = 0
                                    mMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]
                                        .successSendNum = 1
                                    // The node's undelivered oneKeyType 9 and 11 messages are
                                    // dropped, so on the next pass successNum is compared against
                                    // the shortened list. Their element objects go with them.
                                    val iterator = mMessageList[sendNodeIndex].messageList.iterator()
                                    val objectIterator = mMessageList[sendNodeIndex].elementObjectList.iterator()
                                    while (iterator.hasNext()) {
                                        val o = iterator.next()
                                        // Advancing objectIterator in step keeps each removal
                                        // paired. For example, messages of types 10, 9 and 11 with
                                        // only the first delivered leave one message, so
                                        // successNum 1 equals the size and the node is done.
                                        objectIterator.next()
                                        if ((o.oneKeyType == 9 || o.oneKeyType == 11) && o.successSendNum != 1) {
                                            iterator.remove()
                                            objectIterator.remove()
                                        }
                                    }
                                    mAdapter!!.notifyDataSetChanged()
                                    sendMessage()
                                    return@subscribe
                                }
                                if (dspid != 0 && element != null) {
                                    // The low two bits of dspid give hfType and the next two give
                                    // pirType. For dspid 6 (0b110) this gives hfType 2 and pirType
                                    // 1.
                                    element.hfType = dspid and 0b11
                                    element.pirType = dspid shr 2 and 0b11
                                    MeshNetworkDb.getMotionSensorElementDbTransfer()
                                        .paramsUpdate(
                                            element,
                                            hashMapOf(
                                                Pair(
                                                    "hfType",
                                                    element.hfType
                                                ),
                                                Pair(
                                                    "pirType",
                                                    element.pirType
                                                )
                                            )
                                        )
                                    // Patches the first oneKeyType 11 message of this node with
                                    // the descriptor: the low byte first, then (dspid shr 8)
                                    // masked to a byte. For dspid 6 this writes 6 and 0. It only
                                    // takes effect if that message is still unsent, that is, if it
                                    // comes after this one in the node's list.
                                    for (o in mMessageList[sendNodeIndex].messageList) {
                                        if (o.oneKeyType == 11) {
                                            o.mParameters[0] = (dspid and 0xff).toByte()
                                            o.mParameters[1] = (dspid shr 8 and 0xff).toByte()
                                            break
                                        }
                                    }
                                }
                            }

                            //场景
                            17 -> {
                                // For type 17, a non-zero status marks the node rejected (1) with
                                // a scene-limit error. Nodes at 1 are never retried automatically.
                                message as BackSceneReceive
                                if (message.status != 0) {
                                    mMessageList[sendNodeIndex]
                                        .isSendRetry = 1
                                    mMessageList[sendNodeIndex]
                                        .retryNum = 0
                                    mMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]
                                        .successSendNum = 0
                                    mMessageList[sendNodeIndex].err =
                                        getString(R.string.HY_SceneCountLimitInfo)
                                    // In Save or Delete mode the loop continues with the other
                                    // nodes, and this node is reported through onIgnoredSave
                                    // later. In Default mode, stopSendMessage halts the batch.
                                    if (isIgnoredBtn > SyncIgnoredBtnEnum.Default.type) {
                                        mAdapter!!.notifyDataSetChanged()
                                        sendMessage()
                                    } else {
                                        stopSendMessage()
                                    }
                                    return@subscribe
                                }
                            }

                            // Type 18 is handled exactly like type 17.
                            18 -> {
                                message as BackSceneReceive
                                if (message.status != 0) {
                                    mMessageList[sendNodeIndex]
                                        .isSendRetry = 1
                                    mMessageList[sendNodeIndex]
                                        .retryNum = 0
                                    mMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]
                                        .successSendNum = 0
                                    mMessageList[sendNodeIndex].err =
                                        getString(R.string.HY_SceneCountLimitInfo)
                                    if (isIgnoredBtn > SyncIgnoredBtnEnum.Default.type) {
                                        mAdapter!!.notifyDataSetChanged()
                                        sendMessage()
                                    } else {
                                        stopSendMessage()
                                    }
                                    return@subscribe
                                }
                            }

                            //节律
                            19 -> {
                                // For type 19, the reply is read as a curve reply and a failure
                                // carries the rhythm-full error. The rest matches type 17.
                                message as CurveBackReceive
                                if (message.status != 0) {
                                    mMessageList[sendNodeIndex]
                                        .isSendRetry = 1
                                    mMessageList[sendNodeIndex]
                                        .retryNum = 0
                                    mMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]
                                        .successSendNum = 0
                                    mMessageList[sendNodeIndex].err =
                                        getString(R.string.HY_RhythmFull)
                                    if (isIgnoredBtn > SyncIgnoredBtnEnum.Default.type) {
                                        mAdapter!!.notifyDataSetChanged()
                                        sendMessage()
                                    } else {
                                        stopSendMessage()
                                    }
                                    return@subscribe
                                }
                            }

                            // Type 21 is also handled like type 17.
                            21 -> {
                                message as BackSceneReceive
                                if (message.status != 0) {
                                    mMessageList[sendNodeIndex]
                                        .isSendRetry = 1
                                    mMessageList[sendNodeIndex]
                                        .retryNum = 0
                                    mMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]
                                        .successSendNum = 0
                                    mMessageList[sendNodeIndex].err =
                                        getString(R.string.HY_SceneCountLimitInfo)
                                    if (isIgnoredBtn > SyncIgnoredBtnEnum.Default.type) {
                                        mAdapter!!.notifyDataSetChanged()
                                        sendMessage()
                                    } else {
                                        stopSendMessage()
                                    }
                                    return@subscribe
                                }
                            }

                            //日程
                            22, 23 -> {
                                message as BackSchedulingReceive
                                // analysisParameters must run before isFull is read. Only type 22
                                // fails when the device is full; a full reply to type 23 counts as
                                // delivered.
                                message.analysisParameters()
                                if (message.isFull && currentMeshMessage!!.oneKeyType == 22) {
                                    mMessageList[sendNodeIndex]
                                        .isSendRetry = 1
                                    mMessageList[sendNodeIndex]
                                        .retryNum = 0
                                    mMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]
                                        .successSendNum = 0
                                    mMessageList[sendNodeIndex].err =
                                        getString(R.string.HY_ScheduleCountLimitInfo)
                                    if (isIgnoredBtn > SyncIgnoredBtnEnum.Default.type) {
                                        mAdapter!!.notifyDataSetChanged()
                                        sendMessage()
                                    } else {
                                        stopSendMessage()
                                    }
                                    return@subscribe
                                }
                            }

                        }
                    }

                    // The callback runs before the counters change. It sees the delivered message
                    // and its element object, including any elementJson set above.
                    mCallBack?.onNextMessage(
                        currentMeshMessage!!,
                        currentMeshMessageElementObject!!
                    )
                    mMessageList[sendNodeIndex]
                        .retryNum = 0
                    mMessageList[sendNodeIndex]
                        .successNum =
                        (mMessageList[sendNodeIndex].successNum ?: 0) + 1
                    mMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]
                        .successSendNum = 1
                    mAdapter!!.notifyDataSetChanged()


                    // After a ClearData reply, the loop waits 5000 ms before sending more.
                    // Clearing first cancels the pending reply timeout, so it cannot fire during
                    // the wait. The timer emits once and completes, so onComplete continues the
                    // loop.
                    if (message is ClearDataReceive) {
                        sendMessageDisposable.clear()
                        Observable.timer(
                            5000,
                            TimeUnit.MILLISECONDS
                        )
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : io.reactivex.Observer<Long> {

                                override fun onSubscribe(d: Disposable) {
                                    sendMessageDisposable.add(d)
                                }

                                override fun onError(e: Throwable) {
                                    e.printStackTrace()
                                }

                                override fun onComplete() {
                                    sendMessage()
                                }

                                override fun onNext(t: Long) {

                                }

                            })
                    } else {
                        sendMessage()
                    }
                }
            }
    }

    /**
     * Static state shared by the caller and the screen. It outlives the activity and is replaced
     * on each sendMessagesForCallBack call.
     */
    companion object {
        var mCallBack: OnSendPatchMessageCallback? = null
        /**
         * The same list the adapter shows. Its beans are mutated in place as messages are
         * delivered, failed or dropped.
         */
        var mMessageList = arrayListOf<SyncMessageBean>()
        var isIgnoredBtn = SyncIgnoredBtnEnum.Default.type
        var syncType = SyncTypeEnum.Default.type
        /**
         * Starts a sync. The list is copied into a new ArrayList, but the beans themselves are
         * shared, so the caller sees their changes. Null mode and type fall back to Default, and
         * only the title travels in the intent.
         */
        fun sendMessagesForCallBack(
            activity: Activity,
            title: String,
            messageList: ArrayList<SyncMessageBean>,
            callBack: OnSendPatchMessageCallback,
            isIgnoredBtn: Int? = SyncIgnoredBtnEnum.Default.type,
            syncType: Int? = SyncTypeEnum.Default.type
        ) {
            mMessageList = arrayListOf()
            mMessageList.addAll(messageList)
            mCallBack = callBack
            this.isIgnoredBtn = isIgnoredBtn ?: SyncIgnoredBtnEnum.Default.type
            this.syncType = syncType ?: SyncTypeEnum.Default.type

            val intent = Intent(activity, SendPatchMessageActivity::class.java)
            intent.putExtra("Title", title)
            activity.startActivity(intent)

        }

        /**
         * Modes are compared by number: anything above Default, that is Save or Delete, enables
         * the ignore button and onIgnoredSave.
         */
        enum class SyncIgnoredBtnEnum(val type: Int) {
            Default(0),//没有忽略功能
            Save(1),//忽略失败保存按钮
            Delete(2)   //忽略失败删除按钮
        }

        /**
         * Only the type values are stored, and every check compares against .type.
         */
        enum class SyncTypeEnum(val type: Int) {
            Default(0),//默认
            SCENE(1),//彩灯保存场景
            SIMPLE_SYNC(2),//简洁同步
            SCHEDULE(3),//保存日程
            Group(4),//编辑组
            Replace(5),//代替更换
            OTA(6),
            DeleteGroup(7),
            ClearData(8)
        }

        /**
         * onNextMessage fires for each delivered message, including type 10 messages on the skip
         * path. onSuccess fires once when the whole batch succeeds. onIgnoredSave receives the
         * shared list when the user leaves through an ignored save.
         */
        interface OnSendPatchMessageCallback {
            fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject)
            fun onSuccess()

            fun onError() {}
            fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>)
        }
    }
}
