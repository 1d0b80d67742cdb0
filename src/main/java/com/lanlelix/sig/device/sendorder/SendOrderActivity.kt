/*
 * Sends the mesh messages of a list of SendOrderBean items one at a time and tracks each message's
 * outcome in its successSendNum: -1 not yet sent, 0 failed or timed out, 1 answered. The list and
 * a completion callback are handed in through the companion object before the activity starts.
 * sendNoSuccessOrComplete chooses the next message, and sendMessage records it as
 * currentSendMessage and starts the timeout. A matching RxBus reply or sendTimeOut then updates
 * the statuses and calls sendNoSuccessOrComplete again. When every bean reports success the
 * callback runs and the screen closes; once the automatic retry passes run out, the Retry and Save
 * buttons are shown.
 */
package com.lanlelix.sig.device.sendorder

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.SendOrderBean
import com.lanlelix.sig.databinding.ActivitySendSceneOrderBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorDescriptorReceive
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class SendOrderActivity : BaseActivity<ActivitySendSceneOrderBinding>() {
    /**
     * -1 while the first sweep over unsent messages runs. Otherwise it is the bean index where a
     * retry scan starts: 0 scans every bean, and a positive value skips the beans before it.
     */
    var retryPosition = -1
    var MAX_AUTO_SEND = 2
    /**
     * Counts the passes that found nothing left to send. It is compared with MAX_AUTO_SEND to
     * decide when to stop retrying and show the buttons.
     */
    var currentAutoSendNotSuccessNum = 0
    /**
     * The message awaiting a reply. Incoming replies are matched against its uncaist, opCode and
     * receiveOpCode.
     */
    var currentSendMessage: MeshMessage? = null
    private var sendOrderAdapter: SendOrderAdapter? = null;


    override fun onTitleText(): String {
        return getString(R.string.HY_Syncing)
    }

    override fun getLayoutId() = R.layout.activity_send_scene_order

    override fun createViewBinding() = ActivitySendSceneOrderBinding.inflate(layoutInflater)


    override fun initCreate() {

        // With nothing to send the screen closes at once, and finishCallBack is not invoked on
        // this path.
        if (sendOrderBeanList.isNullOrEmpty()) {
            ToastUtils.showShort("error data")
            finish()
            return
        }

        refreshUi()
    }

    override fun setListener() {
        // Replies are matched only against currentSendMessage. A reply that fits neither success
        // branch below is only logged and leaves every status unchanged, so the pending message is
        // left to the timeout.
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
                if (sendOrderBeanList != null && currentSendMessage != null) {
                    // isReply is true exactly when one of the two success branches below will run,
                    // since it joins their two conditions with or.
                    val isReply =
                        (message is SensorDescriptorReceive && currentSendMessage!!.opCode == 0x8230) ||
                                ((currentSendMessage!!.uncaist == 0xfeff || currentSendMessage!!.uncaist == message.src) &&
                                        currentSendMessage!!.receiveOpCode == message.opCode)
                    if (isReply) {
                        // A matching reply resets the pass counter and raises the limit. With a
                        // limit of 5 the checks allow six automatic passes instead of three.
                        currentAutoSendNotSuccessNum = 0
                        MAX_AUTO_SEND = 5
                        // Stored only for a reply that matches the pending message.
                        currentSendMessage!!.backParameters = message.parameters
                    }

                    if (message is SensorDescriptorReceive && currentSendMessage!!.opCode == 0x8230) {
                        successReceive()
                        // Not reached, since the enclosing check already requires opcode 0x8230.
                        if (currentSendMessage!!.opCode != 0x8230) {
                            LogUtil.e("返回的opCode跟当前发送的 不一致肯定有问题 正常情况不会执行")
                            currentSendMessage!!.successSendNum = 1
                            sendOrderAdapter?.setCurrentSendPosition(currentSendMessage!!)
                            sendNoSuccessOrComplete()
                            return@subscribe
                        }

                        currentSendMessage!!.successSendNum = 1


                        // Looks for the first message with oneKeyType 11 whose uncaist equals the
                        // reply's src. Only that message is updated before the next send; if none
                        // matches, control falls through to the same send step below.
                        sendOrderBeanList!!.forEach { beanItem ->
                            beanItem.messageList.forEach { itemMessage ->
                                if (itemMessage.oneKeyType == 11) {
                                    if (itemMessage.uncaist == message.src) {
                                        LogUtil.i("找到了dspid对应的感应器setting：${message.src}")
                                        if (message.getSensorPropertyId() == 0) {
                                            // A property id of 0 marks this message as failed. The
                                            // first sweep only takes messages at -1, so it skips
                                            // this one and only a retry pass sends it.
                                            itemMessage.successSendNum = 0
                                        } else {
                                            // For example, property id 0x004E gives 0x4E here and
                                            // 0x00 in the next byte.
                                            itemMessage.mParameters[0] =
                                                (message.getSensorPropertyId() and 255).toByte()
                                            itemMessage.mParameters[1] =
                                                ((message.getSensorPropertyId() shr 8) and 255).toByte()
                                        }
                                        sendOrderAdapter?.setCurrentSendPosition(currentSendMessage!!)
                                        sendNoSuccessOrComplete()
                                        return@subscribe
                                    }
                                }
                            }
                        }

                        sendOrderAdapter?.setCurrentSendPosition(currentSendMessage!!)
                        sendNoSuccessOrComplete()
                        return@subscribe
                    }

                    // A reply is accepted when the message went to 0xfeff or to the reply's
                    // source, and the reply's opCode equals the expected receiveOpCode.
                    if (currentSendMessage!!.uncaist == 0xfeff || currentSendMessage!!.uncaist == message.src) {
                        if (currentSendMessage!!.receiveOpCode == message.opCode) {
                            LogUtil.i("找到返回的message：" + message.src + " " + message.opCode)

                            successReceive()
                            currentSendMessage!!.successSendNum = 1
                            sendOrderAdapter?.setCurrentSendPosition(currentSendMessage!!)
                            sendNoSuccessOrComplete()
                            return@subscribe
                        }
                    }

                    LogUtil.e("找不到返回的找到返回的message：" + (currentSendMessage!!.uncaist) + "  " + message.src + "  " + message.opCode)
                }

            }


        viewBinding.tvSendSceneOrderRetry.setOnClickListener {
            retrySend(0)
        }
        viewBinding.tvSendSceneOrderSave.setOnClickListener {
            saveSendFinish()
        }

        // The first send starts only after the RxBus subscription above exists, so a reply to the
        // first message can be matched.
        if (sendOrderBeanList != null) sendNoSuccessOrComplete()

    }

    /**
     * position is a bean index from an item's retry view, or 0 from the Retry button, which makes
     * the next retry scan cover every bean. Messages still at -1 are sent before any retry.
     */
    private fun retrySend(position: Int) {
        viewBinding.tvSendSceneOrderRetry.visibility = View.INVISIBLE
        viewBinding.tvSendSceneOrderSave.visibility = View.INVISIBLE

        retryPosition = position

        sendNoSuccessOrComplete()
    }

    private fun refreshUi() {
        // The adapter is created once over the shared list. Later calls hand the same list back
        // through setList so that updated statuses are redrawn.
        if (sendOrderAdapter == null) {
            sendOrderAdapter = SendOrderAdapter(sendOrderBeanList!!)
            sendOrderAdapter!!.setOnItemChildClickListener() { adapter, view, position ->
                if (view.id == R.id.tv_item_send_order_retry) {
                    retrySend(position)
                }

            }
            viewBinding.rvSendSceneOrder.layoutManager = LinearLayoutManager(this)
            viewBinding.rvSendSceneOrder.adapter = sendOrderAdapter
            viewBinding.rvSendSceneOrder.addItemDecoration(
                RecycleViewDivider(
                    this,
                    LinearLayoutManager.HORIZONTAL
                )
            )
        } else {
            sendOrderAdapter?.setList(sendOrderBeanList!!)
        }
    }


    /**
     * Picks the next step in a fixed order. It finishes when every bean reports isAllSuccess, or
     * sends the first message still at -1. With no retry pass running it counts a pass and starts
     * one; otherwise it continues the current retry pass. Each path either sends one message and
     * waits for a reply or timeout, or stops and shows the buttons.
     */
    private fun sendNoSuccessOrComplete() {

        var isAllSuccess = true

        var currentNoSendMessage: MeshMessage? = null
        var findNoSendPosition = -1
        var findNoSendBean: SendOrderBean? = null
        var currentIndex = 0
        sendOrderBeanList!!.forEach { bean ->
            if (!bean.isAllSuccess()) {
                isAllSuccess = false
            }
            // currentIndex is raised before the inner scan, so the matched bean's index is
            // currentIndex - 1.
            ++currentIndex
            if (currentNoSendMessage == null) {
                bean.messageList.forEach {
                    if (currentNoSendMessage == null && it.successSendNum == -1) {
                        currentNoSendMessage = it
                        findNoSendPosition = currentIndex - 1
                        findNoSendBean = bean
                    }
                }
            }
        }


        //全部成功完成了场景绑定 关闭页面
        if (isAllSuccess) {
            saveSendFinish()
        } else if (currentNoSendMessage != null) {
            LogUtil.i("发送还没发送过的 uncaist：${currentNoSendMessage!!.uncaist}   opCode：${currentNoSendMessage!!.opCode} receiveOpCode：${currentNoSendMessage!!.receiveOpCode}")

            if (findNoSendBean != null) {
                findNoSendBean!!.isSendAlready = true
            }

            sendOrderAdapter?.setCurrentSendPosition(findNoSendPosition)
            sendMessage(currentNoSendMessage!!)
            return
        } else if (retryPosition == -1) {

            // Reached when no message is at -1 and no retry pass is running. Below the limit,
            // setting retryPosition to 0 and recursing starts a retry pass over every bean.
            if (currentAutoSendNotSuccessNum > MAX_AUTO_SEND) {
                //停止尾递归 把目前所有状态都刷新一下
                refreshUi()
                viewBinding.tvSendSceneOrderRetry.visibility = View.VISIBLE
                viewBinding.tvSendSceneOrderSave.visibility = View.VISIBLE
            } else {
                currentAutoSendNotSuccessNum++
                LogUtil.i("失败后重试 currentAutoSendNotSuccessNum：${currentAutoSendNotSuccessNum}")
                retryPosition = 0
                sendNoSuccessOrComplete()
            }
            return
        } else {
            var currentIndex = 0
            sendOrderBeanList!!.forEach {
                var findIt: MeshMessage? = null
                // A bean qualifies if it still has a message not at 1, and its first such message
                // is sent. retryPosition moves to that bean, so a successful reply resumes with
                // the same bean's next unanswered message.
                if (retryPosition == 0 || currentIndex >= retryPosition) {
                    it.messageList.forEach {
                        if (findIt == null && it.successSendNum != 1) {
                            findIt = it
                        }
                    }
                    if (findIt != null) {
                        retryPosition = currentIndex
                        sendOrderAdapter?.setCurrentSendPosition(currentIndex)
                        sendMessage(findIt!!)

                        return
                    }
                }
                ++currentIndex
            }

            // No bean from retryPosition on has anything left. Example with MAX_AUTO_SEND 2: after
            // the first sweep the counter goes from 0 to 1, and exhausted retry passes raise it to
            // 2 and then 3. The next exhausted pass finds 3 > 2, resets retryPosition and shows
            // the buttons.
            if (currentAutoSendNotSuccessNum > MAX_AUTO_SEND) {
                retryPosition = -1
                sendOrderAdapter?.setCurrentSendPosition(-1)
                viewBinding.tvSendSceneOrderRetry.visibility = View.VISIBLE
                viewBinding.tvSendSceneOrderSave.visibility = View.VISIBLE
            } else {
                currentAutoSendNotSuccessNum++
                LogUtil.i("失败后重试 currentAutoSendNotSuccessNum：${currentAutoSendNotSuccessNum}")
                // performClick runs the Retry button's listener, which hides both buttons and
                // restarts the scan from bean 0.
                viewBinding.tvSendSceneOrderRetry.performClick()
            }

            return
        }
    }

    /**
     * Handles a timeout of the pending message. Every message in that message's bean that has not
     * succeeded is set to 0, including later ones still at -1. For example, statuses [1, -1, -1]
     * with the second message pending become [1, 0, 0], so the rest of that bean waits for a retry
     * pass.
     */
    override fun sendTimeOut() {
        if (currentSendMessage != null) {
            for (sendOrderBean in sendOrderBeanList!!) {
                // The bean is found by comparing its messages with currentSendMessage using ==.
                if (sendOrderBean.messageList.any { aMessage -> aMessage == currentSendMessage }) {
                    sendOrderBean.messageList.forEach {

                        if (it.successSendNum != 1) {
                            it.successSendNum = 0
                        }

                    }
                    break
                }
            }

        }

        // During a retry pass, the scan moves past the bean that just timed out. A timeout at bean
        // 2 makes the next scan start at bean 3, and a timeout with retryPosition 0 makes it start
        // at bean 1.
        if (retryPosition != -1) {
            retryPosition++

        }

        sendNoSuccessOrComplete()
    }


    private fun sendMessage(normalMeshMessage: MeshMessage) {
        // The message is recorded and the timeout started before the send, so a reply to it can be
        // matched.
        currentSendMessage = normalMeshMessage
        startOrAnewTimeOut()
        SendMessageUtil.sendMeshMessage(normalMeshMessage)
    }


    companion object {
        /**
         * The list is handed over in a static field rather than in the Intent, and the same list
         * is passed to finishCallBack. Send status is written into its messages, and both fields
         * are cleared in onDestroy.
         */
        private var sendOrderBeanList: ArrayList<SendOrderBean>? = null
        var finishCallBack: ((ArrayList<SendOrderBean>) -> Unit)? = null

        val SEND_All_ORDER_REQUEST_CODE = 4002

        fun goSendActivityWithLightElementList(
            activity: Activity,
            sendBeanList: ArrayList<SendOrderBean>,
            finishCallBack: (ArrayList<SendOrderBean>) -> Unit
        ) {

            // Both static fields are set before the activity starts, because initCreate reads the
            // list when the screen is created.
            this.finishCallBack = finishCallBack
            this.sendOrderBeanList = sendBeanList
            activity.startActivityForResult(
                Intent(activity, SendOrderActivity::class.java),
                SEND_All_ORDER_REQUEST_CODE
            )
        }
    }

    /**
     * Invokes finishCallBack with the same list whose statuses were updated here, inside doOnNext
     * of the stream from SchedulerTransformer.runIoThread wrapped in DialogTransformer. It then
     * shows the success toast and finishes. This runs both when every bean has succeeded and from
     * the Save button.
     */
    private fun saveSendFinish() {
        SchedulerTransformer.runIoThread().doOnNext {
            finishCallBack?.invoke(sendOrderBeanList!!)
        }.compose(
            DialogTransformer(
                this
            )
        ).subscribe {
            ToastUtils.showShort(getString(R.string.HY_Success))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        sendOrderBeanList = null
        finishCallBack = null
    }
}
