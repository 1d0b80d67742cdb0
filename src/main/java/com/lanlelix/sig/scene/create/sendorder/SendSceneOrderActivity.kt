/*
 * Sends a batch of mesh commands one entry at a time and shows each device's progress. The bean
 * list arrives as JSON in the "bundle" extra built by goSendActivity. Each bean holds an address
 * and a list of message states, and SendSceneOrderAdapter displays them. sendNoSuccessOrComplete
 * picks the next entry, gives it a sending code, starts a timeout and sends it through
 * SendMessageUtil according to jumpType. The RxBus reply handler or sendTimeOut then writes a
 * result code and calls sendNoSuccessOrComplete again, followed by one automatic retry pass and
 * then Retry and Save buttons if failures remain.
 */
package com.lanlelix.sig.scene.create.sendorder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SendSceneOrderBean
import com.lanlelix.sig.databinding.ActivitySendSceneOrderBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BackSceneReceive
import com.lanlelix.sig.gateway.receive.BackSchedulingReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ConfigModelSubscriptReceive
import com.lanlelix.sig.gateway.receive.CurveBackReceive
import com.lanlelix.sig.gateway.receive.SceneRegisterReceive
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.recyclerview.widget.RecyclerView

/**
 * des 批量发送进度页面
 */
class SendSceneOrderActivity : BaseActivity<ActivitySendSceneOrderBinding>() {
    /**
     * Filled from JSON in initCreate. Every later method dereferences it with !!, so it must be
     * set before setListener starts sending. The same list is given to SendSceneOrderAdapter, and
     * its stateCode values are changed in place as replies arrive.
     */
    private var sendBeanList: ArrayList<SendSceneOrderBean>? = null
    var adapter: SendSceneOrderAdapter? = null

    /**
     * Chooses which SendMessageUtil call sendMessageWhenJumpType makes, which sending code index 1
     * gets in sendNoSuccessOrComplete, and the exit dialog text. It is read from the bundle and
     * defaults to 1 when the key is missing.
     */
    var jumpType = 0

    /**
     * 当前正在发送的数据实体类
     */
    var currentSendBean: SendSceneOrderBean? = null

    /**
     * 是否是第一次自动发送结束（对所有发送失败的id进行重试）
     */
    var isAutoSendNotSuccess = false

    /**
     * 最后一个发送失败的id 位置(默认-1:还没有最后一个发送失败)
     */
    var retryPosition = -1

    /**
     * 标题默认
     */
    private var initTitle: String = ""
    override fun createViewBinding(): ActivitySendSceneOrderBinding = ActivitySendSceneOrderBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int {
        return R.layout.activity_send_scene_order
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SceneSetting)
    }

    /**
     * The activity must be entered through goSendActivity, because the bundle extra is
     * dereferenced with !!. A missing extra throws here.
     */
    override fun initCreate() {
        val bundle = intent.getBundleExtra("bundle")
        // The anonymous TypeToken keeps the generic element type, so Gson builds
        // SendSceneOrderBean objects rather than generic maps.
        sendBeanList = GsonUtils.fromJson(bundle!!.getString("sendBeanList"), object : TypeToken<ArrayList<SendSceneOrderBean?>?>() {}.type)
        jumpType = bundle.getInt("jumpType", 1)
        initTitle = getString(R.string.HY_Setting)
        setTitleText(initTitle)
        // setContent hands sendBeanList to the adapter, so it has to run after the parse above.
        setContent()
    }

    @SuppressLint("CheckResult")
    override fun setListener() {
        // Every gateway reply arrives through RxBus. bindToLifecycle ends the subscription with
        // the activity, and observeOn moves handling to the main thread, where the views and the
        // shared send state are touched.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { receiveMessage: BaseReceiveMessage ->
                //批量发送数据回调  场景，定时，曲线，分组等
                val address = receiveMessage.src
                // Each reply type answers one kind of batch command. A branch writes a result code
                // into currentSendBean and calls sendNoSuccessOrComplete to move on. A type or
                // status that no branch handles changes nothing, so the entry keeps its sending
                // code until sendTimeOut.
                when (receiveMessage) {
                    is BackSceneReceive -> {
                        for (sendBean in sendBeanList!!) {
                            if (sendBean.sendAddress == address) {
                                // A scene reply is dropped when any entry for that address has a
                                // first state code other than SEND_SENDING_CODE, so a repeated
                                // reply (the log blames the device's 3 second resend) cannot
                                // advance the queue twice.
                                if (sendBean.sendMeshMessageState[0].stateCode != SendSceneOrderBean.SEND_SENDING_CODE) {
                                    LogUtil.e("场景：应该是3秒重试机制 多次发送回调一样的地址，忽略次消息")
                                    return@subscribe
                                }
                            }
                        }
                        // Status 0 marks success and 1 marks the scene as full. Neither is a
                        // failure code, so the retry pass never resends them. Any other status is
                        // ignored here.
                        when (receiveMessage.getStatus()) {
                            0 -> {
                                sendTimeDisposable?.dispose()
                                // Index 0 is the scene command itself; sendMessageWhenJumpType
                                // sends later indexes as curves.
                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SUCCESS_CODE, 0)
                                sendNoSuccessOrComplete()
                            }

                            1 -> {
                                sendTimeDisposable?.dispose()
                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SCENE_FULL_CODE, 0)
                                sendNoSuccessOrComplete()
                            }
                        }
                    }

                    is CurveBackReceive -> {
                        // The reply is matched to a state by comparing onlyId with getCurveId, and
                        // the matching index is the one updated. The outer loop only checks that
                        // some bean has the reply's address, while the states searched belong to
                        // currentSendBean.
                        when (receiveMessage.getStatus()) {
                            0 -> {
                                for (sceneOrderBean in sendBeanList!!) {
                                    if (sceneOrderBean.sendAddress == address) {
                                        var i = 0
                                        for (orderMeshMessageState in currentSendBean!!.sendMeshMessageState) {
                                            if (orderMeshMessageState.onlyId == receiveMessage.getCurveId()) {
                                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SUCCESS_CODE, i)
                                                refreshUi()
                                                sendTimeDisposable?.dispose()
                                                sendNoSuccessOrComplete()
                                                return@subscribe
                                            }
                                            i++
                                        }
                                    }
                                }
                            }

                            1 -> {
                                for (sceneOrderBean in sendBeanList!!) {
                                    if (sceneOrderBean.sendAddress == address) {
                                        var i = 0
                                        for (orderMeshMessageState in currentSendBean!!.sendMeshMessageState) {
                                            if (orderMeshMessageState.onlyId == receiveMessage.getCurveId()) {
                                                // A full reply at index 1 gives
                                                // SEND_FIRST_RHYTHM_FULL_CODE, and any other index
                                                // gives SEND_SECOND_RHYTHM_FULL_CODE. For example, a
                                                // match at i = 2 is marked as second-rhythm full.
                                                changeCurrentDeviceStatus(if (i == 1) SendSceneOrderBean.SEND_FIRST_RHYTHM_FULL_CODE else SendSceneOrderBean.SEND_SECOND_RHYTHM_FULL_CODE, i)
                                                refreshUi()
                                                sendTimeDisposable?.dispose()
                                                sendNoSuccessOrComplete()
                                                return@subscribe
                                            }
                                            i++
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is SceneRegisterReceive -> {
                        for (sendBean in sendBeanList!!) {
                            if (sendBean.sendAddress == address) {
                                // This is the same duplicate guard as the scene branch, keyed on
                                // the first state of each bean with this address.
                                if (sendBean.sendMeshMessageState[0].stateCode != SendSceneOrderBean.SEND_SENDING_CODE) {
                                    LogUtil.e("删除场景：应该是3秒重试机制 多次发送回调一样的地址，忽略次消息")
                                    return@subscribe
                                }
                            }
                        }
                        sendTimeDisposable?.dispose()
                        val sceneRegisterReceive = receiveMessage
                        // Statuses 0 and 2 both count as success. Any other value becomes a
                        // failure code that the retry pass may resend.
                        if (sceneRegisterReceive.getStatus() == 0 || sceneRegisterReceive.getStatus() == 2) {
                            changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SUCCESS_CODE, 0)
                        } else {
                            changeCurrentDeviceStatus(SendSceneOrderBean.SEND_FAILURE_CODE, 0)
                            // During a retry pass this moves retryPosition past the bean that just
                            // failed again, so the next scan does not pick it straight back up.
                            // For example, a resend at bean 2 that fails sets it to 3. On the
                            // first pass it stays -1.
                            if (retryPosition != -1) retryPosition += 1
                        }
                        sendNoSuccessOrComplete()
                    }

                    is BackSchedulingReceive -> {
                        //定时
                        if (currentSendBean?.sendAddress != address) return@subscribe
                        sendTimeDisposable?.dispose()
                        val receive = receiveMessage
                        // analysisParameters runs before isSuccess and isFull are read. When
                        // neither is true, the entry is marked as failed.
                        receive.analysisParameters()
                        if (receive.isSuccess()) {
                            changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SUCCESS_CODE, 0)
                        } else if (receive.isFull()) {
                            changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SCHEDULER_FULL_CODE, 0)
                        } else {
                            changeCurrentDeviceStatus(SendSceneOrderBean.SEND_FAILURE_CODE, 0)
                            // This bump works the same way as in the scene-delete branch: it only
                            // moves retryPosition when a retry pass is running.
                            if (retryPosition != -1) retryPosition += 1
                        }
                        sendNoSuccessOrComplete()
                    }

                    is ConfigModelSubscriptReceive -> {
                        //分组
                        for (sceneOrderBean in sendBeanList!!) {
                            if (sceneOrderBean.sendAddress == address) {
                                var i = 0
                                for (orderMeshMessageState in currentSendBean!!.sendMeshMessageState) {
                                    // States are matched to the reply by parity: index i is taken
                                    // when (i + 1) % 2 equals the subscription address % 2. For
                                    // example, address 5 gives 1, which matches i = 0, while an
                                    // even address matches i = 1.
                                    if ((i + 1) % 2 == receiveMessage.getSubscriptionAddress() % 2) {
                                        // States already in SEND_SUCCESS_CODE are skipped, so a
                                        // repeated reply falls through to a later state of the
                                        // same parity or is ignored.
                                        if (orderMeshMessageState.stateCode != SendSceneOrderBean.SEND_SUCCESS_CODE) {
                                            sendTimeDisposable?.dispose()
                                            if (receiveMessage.isSuccessful()) {
                                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SUCCESS_CODE, i)
                                            } else {
                                                // A failure at index 1 gets the group CCT failure
                                                // code, so the retry pass resends it with
                                                // SEND_GROUP_CCT_SENDING_CODE. Other indexes get the
                                                // plain failure code. This branch does not advance
                                                // retryPosition.
                                                if (i == 1) {
                                                    changeCurrentDeviceStatus(SendSceneOrderBean.SEND_GROUP_CCT_FAILURE_CODE, i)
                                                } else {
                                                    changeCurrentDeviceStatus(SendSceneOrderBean.SEND_FAILURE_CODE, i)
                                                }
                                            }
                                            refreshUi()
                                            sendNoSuccessOrComplete()
                                            return@subscribe
                                        }
                                    }
                                    i++
                                }
                            }
                        }
                    }
                }
            }
        // Save asks for confirmation and then leaves without RESULT_OK.
        viewBinding.tvSendSceneOrderSave.setOnClickListener { outTipDialog() }

        //设置重试机制点击监听
        viewBinding.tvSendSceneOrderRetry.setOnClickListener {
            // Both buttons are hidden while the manual retry pass runs. The retry path shows them
            // again once no failure code is left to resend.
            viewBinding.tvSendSceneOrderRetry.visibility = View.GONE
            viewBinding.tvSendSceneOrderSave.visibility = View.GONE
            // Setting retryPosition to 0 makes the retry scan cover every bean from the start.
            retryPosition = 0
            sendNoSuccessOrComplete()
        }
        // The first send starts only after the subscription above exists, so a quick reply to it
        // is still received.
        sendNoSuccessOrComplete()
    }

    private fun setContent() {
        viewBinding.rvSendSceneOrder.layoutManager = LinearLayoutManager(this)
        adapter = SendSceneOrderAdapter(sendBeanList!!)
        viewBinding.rvSendSceneOrder.adapter = adapter
        // For scheduler deletion the device label text is replaced with the removal wording.
        if (jumpType == SendSceneOrderBean.SEND_JUMP_TYPE_DELETE_SCHEDULER) viewBinding.tvSendSceneOrderDevice.text = getString(R.string.HY_NeedRemoveDevice)
    }

    //发送全部或结束后检索没有发送成功的数据
    private fun sendNoSuccessOrComplete() {
        //上一次没有发送成功的数据
        var noSuccessSendBean: SendSceneOrderBean? = null
        //没发送成功的MeshMessage数据位置
        var idPosition = -1
        // This stays true only if isAllSuccess() is true for every bean. One bean that is not all
        // success keeps the batch going.
        var isAllSuccess = true

        /**遍历所有数据查看是否全部发送成功*/for (sendBean in sendBeanList!!) {
            if (!sendBean.isAllSuccess()) {
                isAllSuccess = false
            }
            // Only the first bean with isNormalSendBean() >= 0 is kept, together with the index it
            // returns, so the first pass walks the list in order.
            if (noSuccessSendBean == null) {
                val position = sendBean.isNormalSendBean()
                if (position >= 0) {
                    idPosition = position
                    noSuccessSendBean = sendBean
                }
            }
        }

        //发送完成
        if (isAllSuccess) {
            // Completion is checked before any resend, so the activity closes as soon as every
            // bean reports all success, whatever retryPosition holds.
            saveSceneFinish(true)
        } else {
            //发送还没结束
            if (null != noSuccessSendBean) {
                currentSendBean = noSuccessSendBean
                // The sending code depends on the index: 0 is the main command, 1 is the first
                // curve for scenes or the CCT subscription for groups, and 2 is the second curve.
                // For example, SEND_JUMP_TYPE_SET_GROUP with idPosition 1 gives
                // SEND_GROUP_CCT_SENDING_CODE, which sendTimeOut turns into
                // SEND_GROUP_CCT_FAILURE_CODE.
                val sceneSendCode = when (idPosition) {
                    0 -> {
                        SendSceneOrderBean.SEND_SENDING_CODE
                    }

                    1 -> {
                        if (jumpType == SendSceneOrderBean.SEND_JUMP_TYPE_SET_SCENE) {
                            SendSceneOrderBean.SEND_FIRST_RHYTHM_SENDING_CODE
                        } else if (jumpType == SendSceneOrderBean.SEND_JUMP_TYPE_SET_GROUP) {
                            //暖白灯色温
                            SendSceneOrderBean.SEND_GROUP_CCT_SENDING_CODE
                        } else {
                            //其他情况不存在曲线发送
                            SendSceneOrderBean.SEND_SENDING_CODE
                        }
                    }

                    2 -> {
                        SendSceneOrderBean.SEND_SECOND_RHYTHM_SENDING_CODE
                    }

                    else -> SendSceneOrderBean.SEND_SENDING_CODE
                }
                //将该数据修改发送状态
                changeCurrentDeviceStatus(sceneSendCode, idPosition)
                // Each message gets a fresh timeout before it is sent. Replies dispose
                // sendTimeDisposable, and sendTimeOut handles an entry still left in a sending
                // code.
                startOrAnewTimeOut()
                // idPosition is passed on, so for scene setting index 0 is sent as a scene and
                // other indexes as curves.
                sendMessageWhenJumpType(noSuccessSendBean.sendAddress, noSuccessSendBean.sendMeshMessageState[idPosition].meshMessage, noSuccessSendBean.sendMeshMessageState[idPosition].operationType, idPosition)
                return
            }

            //这一次发送结束，没有再需要重试发送的数据
            if (retryPosition == -1) {
                //如果第一次自动重试还有没有发送成功，则开启最后的UI显示【重试/保存按钮】
                if (isAutoSendNotSuccess) {
                    refreshUi()
                    //这里设置重试机制
                    viewBinding.tvSendSceneOrderRetry.visibility = View.VISIBLE
                    viewBinding.tvSendSceneOrderSave.visibility = View.VISIBLE
                } else {
                    //自动重试，遍历所有未发送成功数据
                    isAutoSendNotSuccess = true
                    retryPosition = 0
                    // This recursion happens only once, because isAutoSendNotSuccess is now true
                    // and retryPosition is 0. The next call therefore goes to the retry scan
                    // instead of back here.
                    sendNoSuccessOrComplete()
                }
            } else {
                //重试
                var reP = 0
                for (sendBean in sendBeanList!!) {
                    //如果等于0或者不小于最后一个发送失败的id 位置
                    if (retryPosition == 0 || reP >= retryPosition) {
                        var mesPosition = 0
                        for (orderMeshMessageState in sendBean.sendMeshMessageState) {
                            val stateCode = orderMeshMessageState.stateCode
                            // Each failure code is resent with its matching sending code.
                            // retryPosition is set to this bean, so a failed resend moves the scan
                            // one bean on.
                            if (stateCode == SendSceneOrderBean.SEND_FAILURE_CODE) {
                                currentSendBean = sendBean
                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SENDING_CODE, mesPosition)
                                retryPosition = reP
                                startOrAnewTimeOut()
                                // This passes 0 as the position, so for scene setting the scene
                                // call is used whatever mesPosition is.
                                sendMessageWhenJumpType(sendBean.sendAddress, sendBean.sendMeshMessageState[mesPosition].meshMessage, sendBean.sendMeshMessageState[mesPosition].operationType, 0)
                                return
                            }
                            if (stateCode == SendSceneOrderBean.SEND_FIRST_RHYTHM_FAILURE_CODE) {
                                currentSendBean = sendBean
                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_FIRST_RHYTHM_SENDING_CODE, mesPosition)
                                retryPosition = reP
                                startOrAnewTimeOut()
                                sendMessageWhenJumpType(sendBean.sendAddress, sendBean.sendMeshMessageState[mesPosition].meshMessage, sendBean.sendMeshMessageState[mesPosition].operationType, mesPosition)
                                return
                            }
                            if (stateCode == SendSceneOrderBean.SEND_SECOND_RHYTHM_FAILURE_CODE) {
                                currentSendBean = sendBean
                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SECOND_RHYTHM_SENDING_CODE, mesPosition)
                                retryPosition = reP
                                startOrAnewTimeOut()
                                sendMessageWhenJumpType(sendBean.sendAddress, sendBean.sendMeshMessageState[mesPosition].meshMessage, sendBean.sendMeshMessageState[mesPosition].operationType, mesPosition)
                                return
                            }
                            if (stateCode == SendSceneOrderBean.SEND_GROUP_CCT_FAILURE_CODE) {
                                currentSendBean = sendBean
                                changeCurrentDeviceStatus(SendSceneOrderBean.SEND_GROUP_CCT_SENDING_CODE, mesPosition)
                                retryPosition = reP
                                startOrAnewTimeOut()
                                // This also passes 0. For groups the position is not used by
                                // sendMessageWhenJumpType, which chooses by operationType.
                                sendMessageWhenJumpType(sendBean.sendAddress, sendBean.sendMeshMessageState[mesPosition].meshMessage, sendBean.sendMeshMessageState[mesPosition].operationType, 0)
                                return
                            }
                            mesPosition++
                        }
                    }
                    reP++
                }

                //没有找到最后至少发送一次发送失败的数据
                refreshUi()
                viewBinding.tvSendSceneOrderRetry.visibility = View.VISIBLE
                viewBinding.tvSendSceneOrderSave.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Chooses the SendMessageUtil command from jumpType. idPosition matters only for scene
     * setting, and operationType only for groups. An unknown jumpType, or an operationType other
     * than 0 or 1, sends nothing and leaves the entry in its sending code.
     */
    private fun sendMessageWhenJumpType(desMac: Int, meshMessageParam: ByteArray, operationType: Int, idPosition: Int) {
        //根据类型判断怎么设置
        if (jumpType == SendSceneOrderBean.SEND_JUMP_TYPE_SET_SCENE) {
            if (idPosition == 0) {
                SendMessageUtil.setScene(desMac, meshMessageParam)
            } else {
                SendMessageUtil.setCurve(desMac, meshMessageParam)
            }
        } else if (jumpType == SendSceneOrderBean.SEND_JUMP_TYPE_DELETE_SCENE) {
            SendMessageUtil.sendsDeleteScene(desMac, meshMessageParam)
        } else if (jumpType == SendSceneOrderBean.SEND_JUMP_TYPE_SET_SCHEDULER ||
            jumpType == SendSceneOrderBean.SEND_JUMP_TYPE_DELETE_SCHEDULER
        ) {
            SendMessageUtil.setScheduling(desMac, meshMessageParam)
        } else if (jumpType == SendSceneOrderBean.SEND_JUMP_TYPE_SET_GROUP) {
            when (operationType) {
                1 -> {
                    // operationType 1 adds a subscription and 0 removes it. Both calls pass 0x1002
                    // as the last argument.
                    SendMessageUtil.setSendSetSubscription(desMac, meshMessageParam, 0x1002)
                }

                0 -> {
                    SendMessageUtil.setSendDeleteSubscription(desMac, meshMessageParam, 0x1002)
                }
            }
        }
    }

    /**
     * 发送超时1.修改数据状态，2.判断下一次需发送的数据
     */
    override fun sendTimeOut() {
        // This finds the bean with currentSendBean's address and turns its first state in a
        // sending code into the matching failure code: plain, first rhythm, second rhythm or group
        // CCT. It then advances retryPosition during a retry pass and moves on. If no state of
        // that bean is in a sending code, nothing further is sent from here.
        LogUtil.i("sendTimeOut 再次调用 sendNoSuccessOrComplete")
        for (sendOrderBean in sendBeanList!!) {
            if (currentSendBean != null && sendOrderBean!!.sendAddress == currentSendBean!!.sendAddress) {
                for ((mesPosition, orderMeshMessageState) in sendOrderBean.sendMeshMessageState.withIndex()) {
                    val sendingCode = orderMeshMessageState.stateCode
                    if (sendingCode == SendSceneOrderBean.SEND_SENDING_CODE) {
                        // currentSendBean is always taken from sendBeanList, so both writes
                        // normally reach the same state object.
                        currentSendBean!!.sendMeshMessageState[mesPosition].stateCode = SendSceneOrderBean.SEND_FAILURE_CODE
                        orderMeshMessageState.stateCode = currentSendBean!!.sendMeshMessageState[mesPosition].stateCode
                        refreshUi()
                        if (retryPosition != -1) retryPosition += 1
                        sendNoSuccessOrComplete()
                        return
                    } else if (sendingCode == SendSceneOrderBean.SEND_FIRST_RHYTHM_SENDING_CODE) {
                        currentSendBean!!.sendMeshMessageState[mesPosition].stateCode = SendSceneOrderBean.SEND_FIRST_RHYTHM_FAILURE_CODE
                        orderMeshMessageState.stateCode = currentSendBean!!.sendMeshMessageState[mesPosition].stateCode
                        refreshUi()
                        if (retryPosition != -1) retryPosition += 1
                        sendNoSuccessOrComplete()
                        return
                    } else if (sendingCode == SendSceneOrderBean.SEND_SECOND_RHYTHM_SENDING_CODE) {
                        currentSendBean!!.sendMeshMessageState[mesPosition].stateCode = SendSceneOrderBean.SEND_SECOND_RHYTHM_FAILURE_CODE
                        orderMeshMessageState.stateCode = currentSendBean!!.sendMeshMessageState[mesPosition].stateCode
                        refreshUi()
                        if (retryPosition != -1) retryPosition += 1
                        sendNoSuccessOrComplete()
                        return
                    } else if (sendingCode == SendSceneOrderBean.SEND_GROUP_CCT_SENDING_CODE) {
                        currentSendBean!!.sendMeshMessageState[mesPosition].stateCode = SendSceneOrderBean.SEND_GROUP_CCT_FAILURE_CODE
                        orderMeshMessageState.stateCode = currentSendBean!!.sendMeshMessageState[mesPosition].stateCode
                        refreshUi()
                        if (retryPosition != -1) retryPosition += 1
                        sendNoSuccessOrComplete()
                        return
                    }
                }
            }
        }
    }

    /**
     * 刷新
     */
    private fun refreshUi() {
        // i counts beans from 1, so the title shows the position of the bean being sent. With the
        // third of five beans sending, the title reads initTitle followed by " (3/5)".
        var i = 0
        var sendingCount = 0
        //遍历所有数据是否在发送中
        for (sendBean in sendBeanList!!) {
            i++
            for (orderMeshMessageState in sendBean.sendMeshMessageState) {
                if (orderMeshMessageState.stateCode == SendSceneOrderBean.SEND_SENDING_CODE
                    || orderMeshMessageState.stateCode == SendSceneOrderBean.SEND_FIRST_RHYTHM_SENDING_CODE
                    || orderMeshMessageState.stateCode == SendSceneOrderBean.SEND_SECOND_RHYTHM_SENDING_CODE
                    ||
                    orderMeshMessageState.stateCode == SendSceneOrderBean.SEND_GROUP_CCT_SENDING_CODE
                ) {
                    // The list scrolls only when it is idle, so it does not jump while the user is
                    // dragging it.
                    if (viewBinding.rvSendSceneOrder.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewBinding.rvSendSceneOrder.scrollToPosition(i - 1)
                    }
                    setTitleText(initTitle + " (" + i + "/" + sendBeanList!!.size + ")")
                    sendingCount++
                    break
                }
            }
        }
        // When no bean is in a sending code, the plain title is restored.
        if (sendingCount == 0) setTitleText(initTitle)
        // The same list is handed back to the adapter after every state change.
        adapter?.setSendNewData(sendBeanList!!)
    }

    /**
     * 场景保存结束
     */
    private fun saveSceneFinish(isSuccess: Boolean) {
        // Only a finish after all beans succeeded sets RESULT_OK. Otherwise no result is set,
        // which the caller receives as RESULT_CANCELED.
        if (isSuccess) {
            ToastUtils.showLong(getString(R.string.HY_Done))
            setResult(RESULT_OK)
        }
        finish()
    }

    /**
     * Writes sceneStatus into state stateIndex of the bean that has currentSendBean's address and
     * the same onlyId at that index, then refreshes the UI. Nothing changes when currentSendBean
     * is null or no bean matches. stateIndex must be valid for both beans, or the indexing throws.
     */
    private fun changeCurrentDeviceStatus(sceneStatus: Int, stateIndex: Int) {
        for (sendOrderBean in sendBeanList!!) {
            if (currentSendBean != null && sendOrderBean!!.sendAddress == currentSendBean!!.sendAddress) {
                if (sendOrderBean.sendMeshMessageState[stateIndex].onlyId == currentSendBean!!.sendMeshMessageState[stateIndex].onlyId) {
                    currentSendBean!!.sendMeshMessageState[stateIndex].stateCode = sceneStatus
                    sendOrderBean.sendMeshMessageState[stateIndex].stateCode = currentSendBean!!.sendMeshMessageState[stateIndex].stateCode
                    refreshUi()
                    break
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 退出弹框提示
     */
    private fun outTipDialog() {
        // Scheduler batches show their own two-part exit warning, and every other jumpType uses
        // the scene text. Confirming leaves without RESULT_OK.
        if (jumpType == SendSceneOrderBean.SEND_JUMP_TYPE_SET_SCHEDULER ||
            jumpType == SendSceneOrderBean.SEND_JUMP_TYPE_DELETE_SCHEDULER) {
            OkCancelDialog(this, getString(R.string.HY_ExitSaveScheduleAlert) + "\n" + getString(R.string.HY_ExitSaveScheduleInfo)).setOkOnClickListener { saveSceneFinish(false) }.show()
        } else {
            OkCancelDialog(this, getString(R.string.HY_SaveSceneExitInfo)).setOkOnClickListener { saveSceneFinish(false) }.show()
        }
    }

    /**
     * Back never closes the screen directly; it goes through the same confirmation as Save.
     */
    override fun onBackPressed() {
        outTipDialog()
    }

    companion object {
        /**
         * Callers receive this screen's result under this request code.
         */
        val SEND_ORDER_REQUEST_CODE = 4001

        /**
         * @param activity         [（场景）上一个页面的activity]
         * @param sendBeanList     [需要批量发送的数据]
         * @param jumpType         [批量发送的类型]
         */

        fun goSendActivity(activity: Activity, sendBeanList: ArrayList<SendSceneOrderBean>, jumpType: Int) {
            // The list travels as a JSON string inside a nested Bundle stored under "bundle",
            // which initCreate reads back. If GsonUtils.toJson gives null, the method returns
            // without starting anything.
            val intent = Bundle()
            val sendBeanListStr = GsonUtils.toJson(sendBeanList) ?: return
            intent.putString("sendBeanList", sendBeanListStr)
            intent.putInt("jumpType", jumpType)
            val intents = Intent(activity, SendSceneOrderActivity::class.java)
            intents.putExtra("bundle", intent)
            activity.startActivityForResult(intents, SEND_ORDER_REQUEST_CODE)
        }
    }
}
