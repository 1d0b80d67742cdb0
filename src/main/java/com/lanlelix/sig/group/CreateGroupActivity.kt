/*
 * Lets the user create a new group publisher or edit an existing one by choosing which light
 * elements, listed room by room, subscribe to the group's publish address. initCreate builds or
 * receives the SigPublisher, and setRoomList loads rooms and their elements into an expandable
 * selector. Each checkbox tap makes setRoomSubscription fill syncMessageList, and sendSyncMessage
 * sends one mesh message at a time. A matching reply from the RxBus listener in setListener, or
 * the 6-second timer, calls sendSyncMessage again to advance. When nothing is pending, checkbox
 * states are rebuilt from the results and saveGroup writes the publisher to MeshNetworkDb;
 * sendNodeIndex, sendNodeMessageIndex and currentMeshMessage name the message in flight.
 */
package com.lanlelix.sig.group

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityCreateGroupBinding
import com.lanlelix.sig.dialog.TakePhotoDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.setting.onekey.ElementSelectorAdapter
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 创建分组 编辑分组
 * 创建分组和编辑分组用一页，需要通过标记位区分
 */
class CreateGroupActivity : BaseActivity<ActivityCreateGroupBinding>() {

    /**
     * 跳转的类型   0，创建新的，1，编辑页面跳转过来的
     */
    var jumpType = 0

    // 设备列表
    private var roomDeviceAdapter: ElementSelectorAdapter? = null

    private var mTakePhotoDialog: TakePhotoDialog? = null     // 获取图片的弹窗

    // 临时缓存的图片路径
    var tempPicPatch = ""

    /**
     * 编辑的房间内部的model
     */
    private var sigPublisher: SigPublisher? = null//房间内部组信息


    //控制开关的列表
    private val roomDeviceList = mutableListOf<BaseNode>()

    /**
     * 即将发送的数据
     */
    private val syncMessageList = mutableListOf<SyncMessageBean>()
    /**
     * Index into syncMessageList of the bean whose message is in flight; each pass of
     * sendSyncMessage first resets it to -1, so -1 means nothing is pending.
     */
    private var sendNodeIndex: Int = 0
    /**
     * Index of the in-flight message inside that bean's messageList; it also indexes the bean's
     * elementObjectList, which is filled in step with it.
     */
    private var sendNodeMessageIndex: Int = 0
    /**
     * Last sent message, used by the reply listener to match opcode and target; it stays null when
     * a pass finds nothing to send, so late replies are dropped.
     */
    private var currentMeshMessage: MeshMessage? = null
    private var currentMeshMessageElementObject: SyncElementObject? = null
    /**
     * Holds only the current timeout timer: it is cleared before each new timer, when a pass finds
     * nothing pending, and in onDestroy.
     */
    private val sendMessageDisposable = CompositeDisposable()
    /**
     * Once set to false here it is not set back to true in this class, so later taps in the same
     * screen get no automatic retry.
     */
    private var isAutoRetrySend = true//是否重试，如果全部失败，就不再重试了
    private var retrySendMax = 1
    /**
     * Not reset between taps. With retrySendMax 1: a pass ends with a timeout at retrySendNum 0,
     * so 0 < 1 allows one retry and the count becomes 1; if that retry times out again, 1 < 1
     * fails and sending gives up.
     */
    private var retrySendNum = 0  //重试次数，重试后仍然有失败，再这次发送后，如果仍然有失败，就不在重试了

    override fun createViewBinding(): ActivityCreateGroupBinding {
        return ActivityCreateGroupBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_group
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_AddNewGroup)
    }

    override fun initCreate() {
        // 0 builds a new publisher in the current network; any other value reads the publisher
        // passed by the caller.
        jumpType = intent.getIntExtra("jumpType", 0)
        if (jumpType == 0) {
            // A new publisher's address is filled in later by setRoomSubscription through
            // getApplicationId when publishAddress is 0.
            sigPublisher =
                SigPublisher(
                    0,
                    2,
                    "",
                    0,
                    getString(R.string.HY_Group),
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    ArrayList()
                )
        } else {
            setTitleText(getString(R.string.HY_EditGroup))
            // The incoming extra key is "sigPublisher", while saveGroup returns the result under
            // "SigPublisher"; callers must use each key exactly as written.
            sigPublisher = intent.getParcelableExtra("sigPublisher")
        }
        viewBinding.tctllCreateGroupName.setContentText(sigPublisher!!.name)

        // setRoomList reads jumpType and sigPublisher to preselect children, so both must be set
        // before it runs.
        setImage()
        setRoomList()
    }

    /**
     * Shows the stored image URL when there is one, otherwise the default room picture.
     */
    private fun setImage() {
        //加载图片
        if (!TextUtils.isEmpty(sigPublisher!!.image)) {
            GlideUtils.load(sigPublisher!!.image, viewBinding.ivCreateGroupPic)
        } else {
            GlideUtils.load(R.mipmap.other_room, viewBinding.ivCreateGroupPic)
        }
    }

    /**
     * 设置设备列表
     */
    private fun setRoomList() {
        // Builds one title node per room publisher of type 1 in the current network, each holding
        // its light elements as child nodes.
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            .toObservable()
            .flatMap {
                val temObjectList = mutableListOf<BaseNode>()
                it.forEach { publisher ->
                    if (publisher.subscriptions.size == 0) {
                        return@forEach
                    }
                    val tempList = mutableListOf<LightElement?>()
                    // Elements whose room is this publisher's address are kept only when
                    // customRoomId <= 0, so an element with a positive customRoomId shows up only
                    // under the room whose address matches that customRoomId, through the next
                    // query.
                    MeshNetworkDb.getLightElementDbTransfer()
                        .selectAllByNidAndRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            publisher.publishAddress
                        )
                        ?.filter { element ->
                            element.customRoomId <= 0
                        }
                        ?.let { list -> tempList += list }
                    MeshNetworkDb.getLightElementDbTransfer()
                        .selectAllByNidAndCustomRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!.nid, publisher.publishAddress
                        )
                        ?.let { list -> tempList += list }
                    //子列表
                    val childList = mutableListOf<BaseNode>()

                    // Starts true and is cleared by any unselected child, so a room with no
                    // elements reports all selected.
                    var isAllSelect = true   //是否全选

                    tempList.forEach { dataObject ->
                        //子菜单是否选中
                        val isSelected = jumpType == 1 && sigPublisher?.let { publisher ->
                            publisher.subscriptions.any { subscription ->
                                subscription.elementAddress == dataObject!!.unicast
                            }
                        } ?: false
                        if (!isSelected) {
                            isAllSelect = false
                        }
                        childList.add(
                            ExpandObjectChildN(
                                dataObject!!,
                                ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT,
                                R.mipmap.main_light2,
                                isSelected
                            )
                        )
                    }

                    // The room's publishAddress is passed as the title's last argument; click
                    // handling and setRoomSubscription use the title's nodeId as the room key.
                    temObjectList.add(
                        ExpandSelectTitleN(
                            childList, publisher.name, isAllSelect, publisher.publishAddress
                        )
                    )
                }
                return@flatMap Observable.just(temObjectList)
            }.compose(SchedulerTransformer.transformer())
            .subscribe { list ->
                roomDeviceList.clear()
                roomDeviceList.addAll(list)
                // The first load creates the adapter and its listeners; later loads only swap the
                // data with setList.
                if (roomDeviceAdapter == null) {
                    viewBinding.rvCreateGroupRoom.layoutManager = LinearLayoutManager(this)
                    roomDeviceAdapter = ElementSelectorAdapter(roomDeviceList, 0)
                    viewBinding.rvCreateGroupRoom.adapter = roomDeviceAdapter
                    roomDeviceAdapter!!.addChildClickViewIds(R.id.icb_all_select)
                    roomDeviceAdapter!!.addChildClickViewIds(R.id.icb_element)
                    roomDeviceAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                        //判断网络连接情况
                        if (!MyApplication.getInstance().nrfMeshRepository.isConnectNet) {
                            if (!MqttAndroidManager.isSubscribed()) {
                                ToastUtils.showLong(getString(R.string.HY_SetFail))
                                return@setOnItemChildClickListener
                            }
                        }
                        if (view.id == R.id.icb_all_select) {
                            val item = adapter.getItem(position)!! as ExpandSelectTitleN
                            // The flag is flipped before sending; sendSyncMessage later recomputes
                            // every room flag from its children's results.
                            val isSelect = (item.isAllSelect ?: false).not()
                            item.isAllSelect = isSelect

                            // Item type 0 means a whole room keyed by nodeId; type 1 means a
                            // single element keyed by its unicast.
                            setRoomSubscription(0, item.nodeId!!, isSelect)
                        } else if (view.id == R.id.icb_element) {
                            val item = adapter.getItem(position)!! as ExpandObjectChildN
                            if (item.isEnabled == false) {
                                return@setOnItemChildClickListener
                            }
                            val isSelect = (item.isSelected ?: false).not()
                            // isSelected now holds the wanted state, so setRoomSubscription sends
                            // a delete when it became false and a subscribe when it became true.
                            item.isSelected = isSelect

                            setRoomSubscription(
                                1,
                                (item.childObject as LightElement).unicast,
                                isSelect
                            )
                        }
                    }
                    // Tapping a title row expands or collapses its children; child rows only react
                    // through their checkbox.
                    roomDeviceAdapter!!.setOnItemClickListener { adapter, _, position ->
                        if (adapter.getItem(position) is ExpandSelectTitleN) {
                            roomDeviceAdapter!!.expandOrCollapse(position)
                        }
                    }
                } else {
                    roomDeviceAdapter!!.setList(roomDeviceList)
                }
            }
    }

    /**
     * 设置子元素的选中与取消。同步到设备上
     */
    private fun setRoomSubscription(itemType: Int, itemObjId: Int, isChecked: Boolean) {
        // Without a publish address, one is fetched first and the call repeats with the same
        // arguments, now taking the send branch.
        if (sigPublisher!!.publishAddress == 0) {
            MyApplication.getInstance().httpOrDbPolicy.getApplicationId(this, 1,
                IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH, false
            ) {
                sigPublisher!!.publishAddress = it
                setRoomSubscription(itemType, itemObjId, isChecked)
            }
        } else {
            // The list is rebuilt on every tap, so results of the previous tap are discarded.
            syncMessageList.clear()
            if (itemType == 0) {
                // Only title nodes sit at the top level of roomDeviceList, so each entry is cast
                // to ExpandSelectTitleN; an unknown room id ends the call.
                val publisherNode = roomDeviceList.firstOrNull { n ->
                    (n as ExpandSelectTitleN).nodeId == itemObjId
                } as ExpandSelectTitleN? ?: return
                if (ObjectUtils.isEmpty(publisherNode.childNode)) {
                    return
                }
                //如果是全选或者取消全选
                publisherNode.childNode!!.forEach { node ->
                    val childNode = node as ExpandObjectChildN
                    if (childNode.isEnabled == false) {
                        return@forEach
                    }
                    val element = childNode.childObject as LightElement
                    // Only enabled children whose current state differs from the target get a
                    // message. Example: a room with three enabled children, one already selected,
                    // and select all yields two subscribe messages.
                    if (isChecked) {
                        //订阅
                        if (childNode.isSelected != true) {
                            syncMessageList.add(getSubscriptSyncMessages(element, false))
                        }
                    } else {
                        //取消
                        if (childNode.isSelected == true) {
                            syncMessageList.add(getSubscriptSyncMessages(element, true))
                        }
                    }
                }
            } else {
                //单个灯光元素
                val lightElement = MeshNetworkDb.getLightElementDbTransfer()
                    .selectByNidAndUnicast(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        itemObjId
                    )
                if (lightElement != null) {
                    syncMessageList.add(getSubscriptSyncMessages(lightElement, !isChecked))
                }
            }

            // An empty list sends nothing, as when selecting all in a room whose enabled children
            // are already all selected.
            if (!ObjectUtils.isEmpty(syncMessageList)) {
                sendSyncMessage()
            }
        }
    }

    /**
     * 获取 订阅的设备列表 获取删除的
     */
    private fun getSubscriptSyncMessages(
        lightElement: LightElement,
        isDelete: Boolean
    ): SyncMessageBean {
        // One bean per element, with one message, or two when isLightConfigCct is set; both
        // messages are recorded with the element's own unicast and mainUnicast, so their replies
        // are matched against those two addresses.
        val syncMessageBean = SyncMessageBean(
            lightElement.name,
            0,
            arrayListOf<MeshMessage>(),
            arrayListOf<SyncElementObject>(),
            0,
            0
        )
        if (isDelete) {
            //删除 订阅地址
            val cwSendBean = lightElement.let {
                SendMessageUtil.getSendDeleteSubscription(
                    it.mainUnicast, it.unicast, sigPublisher!!.publishAddress, 0,
                    4098
                )
            }
            cwSendBean.oneKeyType = SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_DELETE_SETTING
            syncMessageBean.addSyncMessage(
                cwSendBean,
                lightElement.unicast,
                lightElement.mainUnicast
            )
            // The second message targets unicast + 1 and publishAddress + 1. Example: element
            // 0x0010 on publisher 0xC005 also gets 0x0011 removed from 0xC006.
            if (lightElement.isLightConfigCct) {
                //双灯四路，另外一个
                val cwSendBean1 = SendMessageUtil.getSendDeleteSubscription(
                    lightElement.mainUnicast,
                    lightElement.unicast + 1,
                    sigPublisher!!.publishAddress + 1, 0,
                    4098
                )
                cwSendBean1.oneKeyType = SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_DELETE_SETTING
                syncMessageBean.addSyncMessage(
                    cwSendBean1,
                    lightElement.unicast,
                    lightElement.mainUnicast
                )
            }
        } else {
            //订阅地址
            val cwSendBean = lightElement.let {
                SendMessageUtil.getSetSubscriptionMessage(
                    it.mainUnicast, it.unicast, sigPublisher!!.publishAddress, 0,
                    4098
                )
            }
            cwSendBean.oneKeyType = SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_ADD_SETTING
            syncMessageBean.addSyncMessage(
                cwSendBean,
                lightElement.unicast,
                lightElement.mainUnicast
            )
            if (lightElement.isLightConfigCct) {
                //双灯四路，另外一个
                val cwSendBean1 = SendMessageUtil.getSetSubscriptionMessage(
                    lightElement.mainUnicast,
                    lightElement.unicast + 1,
                    sigPublisher!!.publishAddress + 1, 0,
                    4098
                )
                // The added CCT message uses its own oneKeyType; sendSyncMessage reads only
                // messageList[0].oneKeyType, so the first message decides how the checkbox is
                // updated.
                cwSendBean1.oneKeyType = SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_ADD_CCT_SETTING
                syncMessageBean.addSyncMessage(
                    cwSendBean1,
                    lightElement.unicast,
                    lightElement.mainUnicast
                )
            }
        }
        return syncMessageBean
    }

    /**
     * 发送同步消息
     */
    private fun sendSyncMessage() {
        // Each call is one step: it picks the first bean with isSendRetry 0 and fewer successes
        // than messages, sends its first message whose successSendNum is not 1, arms the timer and
        // returns; the reply listener or the timer calls it again. Beans marked 2 by the timer are
        // skipped for the rest of the pass.
        if (!ObjectUtils.isEmpty(syncMessageList)) {
            sendNodeIndex = -1
            sendNodeMessageIndex = -1
            currentMeshMessage = null
            currentMeshMessageElementObject = null
            syncMessageList.forEachIndexed { index, messageBean ->
                //将全部发送完毕的元素排除在外
                if (messageBean.isSendRetry == 0) {
                    if ((messageBean.successNum ?: 0) < messageBean.messageList.size) {
                        messageBean.messageList.forEachIndexed { indexB, meshMessage ->
                            if (meshMessage.successSendNum != 1) {
                                sendNodeIndex = index
                                sendNodeMessageIndex = indexB
                                currentMeshMessage = meshMessage
                                currentMeshMessageElementObject = messageBean.elementObjectList[indexB]
                                startSendTimeOut(tipMsg = getString(R.string.HY_Setting))
                                startSendMessageTimeOutTask()
                                //发送下一条未成功的命令
                                SendMessageUtil.sendMeshMessage(currentMeshMessage)
                                return
                            }
                        }
                    }
                }
            }
            // Reached only when nothing is left to send in this pass, so the pending timer is no
            // longer needed.
            sendMessageDisposable.clear()
            //如果有一条超时，就等超时结束后再处理
            val isSendRetry = syncMessageList.any { it.isSendRetry == 2 }
            var isFinishSend = false
            if (isSendRetry) {
                //等待重试完毕
                isFinishSend = false
            } else {
                //没有等待重试的，发送结束
                isFinishSend = true
            }
            //修改开关状态
            syncMessageList.forEach forEachBean@{ syncMessageBean ->
                roomDeviceList.forEach { root ->
                    root as ExpandSelectTitleN
                    if (!ObjectUtils.isEmpty(root.childNode)) {
                        root.childNode!!.forEach {
                            it as ExpandObjectChildN
                            // Each bean is matched to its child by the unicast of its first
                            // element object; return@forEachBean stops after the first match. A
                            // confirmed subscribe leaves the child checked and a confirmed delete
                            // unchecks it; when not all messages succeed the opposite state is
                            // set, so a failed delete keeps the child checked.
                            if ((it.childObject as LightElement).unicast == syncMessageBean.elementObjectList[0].unicast) {
                                //说明是这个元素
                                if (syncMessageBean.messageList[0].oneKeyType == SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_ADD_SETTING) {
                                    //添加订阅，全部成功就是已订阅状态
                                    it.isSelected = syncMessageBean.isAllSuccess()
                                } else if (syncMessageBean.messageList[0].oneKeyType == SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_DELETE_SETTING) {
                                    //取消订阅，全部成功就是取消订阅了
                                    it.isSelected = !syncMessageBean.isAllSuccess()
                                }
                                return@forEachBean
                            }
                        }
                    }
                }
            }
            // Room flags are rebuilt from the children's final states; a room with no children
            // counts as all selected.
            roomDeviceList.forEach {
                it as ExpandSelectTitleN
                //检查是否全选
                val isAllSelect = ObjectUtils.isEmpty(it.childNode) ||
                        it.childNode!!.all { node ->
                            (node as ExpandObjectChildN).isSelected == true
                        }
                it.isAllSelect = isAllSelect
            }
            roomDeviceAdapter!!.notifyDataSetChanged()
            if (isFinishSend) {
                // saveGroup(false) stores the selection and keeps the screen open.
                saveGroup(false)
                successReceive()
            } else {
                //如果是自动进行的重试，就将有超时错误的进行重试
                if (isAutoRetrySend && retrySendNum < retrySendMax) {
                    // Only messages not yet acknowledged are reset to -1 and their beans to 0;
                    // acknowledged messages keep successSendNum 1 and their successNum, so the
                    // next pass resends just the failures.
                    syncMessageList.forEach {
                        if (it.isSendRetry == 2) {
                            //重置超时的状态，重新发送
                            it.messageList.forEach { retryMessage ->
                                if (retryMessage.successSendNum != 1) {
                                    //重置发送失败的状态
                                    retryMessage.successSendNum = -1
                                }
                            }
                            //重置成未发送状态
                            it.isSendRetry = 0
                        }
                    }
                    retrySendNum += 1
                    sendSyncMessage()
                } else {
                    //不在重试罗，关闭弹窗，
                    isAutoRetrySend = false
                    runOnUiThread {
                        successReceive()
                        //只有一条消息时提示失败

                        if (syncMessageList.size == 1) {
                            ToastUtils.showLong(getString(R.string.HY_SetFail))
                        }

                    }
                }
            }
        } else {
            // With an empty list the screen reports failure and closes after 500 ms.
            ToastUtils.showShort(getString(R.string.HY_SetFail))
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 500)
        }
    }

    /**
     * 启动发送消息超时任务
     */
    fun startSendMessageTimeOutTask() {
        // Clearing disposes the previous timer, so only the latest sent message can time out.
        sendMessageDisposable.clear()
        Observable.timer(6, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    sendMessageDisposable.add(d)
                }

                override fun onNext(t: Long) {
                    // The timer is cleared once nothing is left to send. Should it fire with the
                    // index at -1, the only effect is that auto retry is switched off.
                    if (getSendNodeIndex() <= -1) {
                        setAutoRetrySend(false)
                        return
                    }
                    //标记为超时
                    syncMessageList[getSendNodeIndex()].isSendRetry = 2
                    syncMessageList[getSendNodeIndex()].messageList[getSendNodeMessageIndex()].successSendNum =
                        0

                    sendSyncMessage()
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here keeps the timer from firing after the screen is gone.
        sendMessageDisposable.clear()
    }

    override fun setListener() {
        //接收蓝牙消息
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A reply counts only when its opcode is the expected receiveOpCode, its source is
                // the message target or the target was the broadcast address, and its source is
                // the element's unicast or mainUnicast.
                if (isDestroyed || currentMeshMessage == null) {
                    return@subscribe
                }
                if (it.opCode == currentMeshMessage!!.receiveOpCode) {
                    if (it.src == currentMeshMessage!!.uncaist ||
                        currentMeshMessage!!.uncaist == SendMessageUtil.BROADCAST_ADDRESS
                    ) {
                        if (currentMeshMessageElementObject!!.unicast == it.src ||
                            currentMeshMessageElementObject!!.mainUnicast == it.src
                        ) {
                            //修改状态为已经成功
                            syncMessageList[sendNodeIndex].successNum =
                                (syncMessageList[sendNodeIndex].successNum ?: 0) + 1
                            // Marking success and then calling sendSyncMessage moves straight to
                            // the next pending message; the new timer replaces the current one.
                            syncMessageList[sendNodeIndex].messageList[sendNodeMessageIndex].successSendNum =
                                1
                            //发送下一条命令
                            sendSyncMessage()
                        }
                    }
                }
            }

        //头像选择
        viewBinding.llCreateGroupPic.setOnClickListener {
            // The dialog is created once and reused on later taps.
            if (mTakePhotoDialog == null) {
                mTakePhotoDialog = TakePhotoDialog(this, 1f, 1f, 500, 500,
                    object : TakePhotoDialog.TackFileListener {
                        override fun tackFile(file: File) {
                            tempPicPatch = file.path
                            LogUtils.e("图片选择", tempPicPatch)
                            GlideUtils.load(tempPicPatch, viewBinding.ivCreateGroupPic)
                            // In edit mode a new picture is saved at once without closing the
                            // screen; in create mode it waits for the save button.
                            if (jumpType == 1) {
                                savaNameOrGroupPic(false)
                            }
                        }
                    })
            }
            mTakePhotoDialog?.show()
        }

        //点击保存
        viewBinding.tvCreateGroupSave.setOnClickListener {
            // Uses the default isFinish true, so the screen closes with a result after saving.
            savaNameOrGroupPic()
        }

        // Confirming the name saves immediately only in edit mode.
        viewBinding.tctllCreateGroupName.setOkOnClickListener {
            if (jumpType == 1) {
                savaNameOrGroupPic(false)
            }
        }
    }

    /**
     * 保存名称和图片
     * isFinish  false是不结束
     */
    fun savaNameOrGroupPic(isFinish: Boolean? = true) {
        //如果为空，则直接保存
        if (StringUtils.isEmpty(tempPicPatch)) {
            // Without a picked picture the group is saved directly; in create mode the image is
            // cleared and imageType set first.
            if (jumpType == 0) {
                //新增
                sigPublisher!!.image = ""
                sigPublisher!!.imageType = 10
            }
            saveGroup(isFinish)
            // Runs after saveGroup, so it overrides the save button visibility that saveGroup just
            // set.
            if (isFinish == false) viewBinding.tvCreateGroupSave.visibility = View.GONE
        } else {
            sigPublisher!!.imageType = 10
            val originalUri = File(tempPicPatch)
            val fileBody = RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(), originalUri
            )

            val filePart = MultipartBody.Part.createFormData(
                "file", originalUri.name, fileBody
            )
            // Uploads the picture as a multipart field named "file"; a success code stores the
            // returned URL, and on any code or error the group is saved anyway, keeping the
            // previous image when no URL came back. tempPicPatch is not cleared, so later saves
            // upload it again.
            HttpCall.service.upload(filePart).compose(NetTransformer.transformer())
                .subscribe({
                    if (it.code == HttpConfig.SUCCESS_CODE) {
                        sigPublisher!!.image = it.fileUrl
                    }
                    saveGroup(isFinish)
                    if (isFinish == false) viewBinding.tvCreateGroupSave.visibility = View.GONE
                }, {
                    LogUtils.e("文件上传失败", it.message)
                    saveGroup(isFinish)
                    if (isFinish == false) viewBinding.tvCreateGroupSave.visibility = View.GONE
                })
        }
    }

    /**
     * 保存
     */
    fun saveGroup(isFinish: Boolean? = true) {
        //将编辑的配置，保存到数据库
        sigPublisher!!.name = viewBinding.tctllCreateGroupName.getContentText()
        // Subscriptions are rebuilt from every checked child in every room, replacing the
        // publisher's previous list.
        val subscriptions: MutableList<SigSubscriptions> = ArrayList()
        //子元素的选择
        //先获取标题
        roomDeviceList.forEachIndexed { index, root ->
            root as ExpandSelectTitleN
            if (!ObjectUtils.isEmpty(root.childNode)) {
                //如果标题有子元素
                root.childNode!!.forEach {
                    it as ExpandObjectChildN
                    if (it.isSelected == true) {
                        val element = it.childObject as LightElement
                        subscriptions.add(SigSubscriptions(element.unicast))
                    }
                }
            }
        }

        sigPublisher!!.subscriptions = subscriptions

        //判断是否存在这个房间
        val existingPublisher = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectByNidAndRoomId(sigPublisher!!.nid, sigPublisher!!.publishAddress)

        //没有子元素的时候，且是新建的，已存在就把这个组删除了
        if (sigPublisher!!.subscriptions.isNullOrEmpty() && jumpType == 0 && existingPublisher != null) {
            MeshNetworkDb.getSigPublisherDbTransfer()
                .deleteByNidPublishAddressHttp(sigPublisher!!.nid, existingPublisher)
        } else {
            //判断给房间增加房间信息
            if (existingPublisher == null) {
                LogUtil.i("数据库没有 插入新的：" + sigPublisher!!.publishAddress)
                // The generated row id is copied back to the publisher when it is positive.
                MeshNetworkDb.getSigPublisherDbTransfer().insert(sigPublisher)
                    .subscribe { id ->
                        if (!ObjectUtils.isEmpty(id)) {
                            if (id > 0) {
                                sigPublisher!!.id = id.toInt()
                            }
                        }
                    }

            } else {
                MeshNetworkDb.getSigPublisherDbTransfer().update(sigPublisher).subscribe()
            }
        }

        // Sent on every save so the group list elsewhere can refresh.
        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT))

        if (isFinish == true) {
            // Edit mode returns the updated publisher under "SigPublisher"; create mode returns OK
            // without data.
            if (jumpType == 1) {
                val intent = Intent()
                intent.putExtra("SigPublisher", sigPublisher)
                setResult(Activity.RESULT_OK, intent)
            } else {
                setResult(Activity.RESULT_OK)
            }
            finish()
        } else {
            //判断是否有子元素
            if (sigPublisher!!.subscriptions.isNullOrEmpty() && jumpType == 0) {
                viewBinding.tvCreateGroupSave.visibility = View.GONE
            } else {
                viewBinding.tvCreateGroupSave.visibility = View.VISIBLE
            }
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The photo dialog needs the picker result to produce its file.
        mTakePhotoDialog?.setResult(requestCode, resultCode, data)
    }

    /**
     * Accessors expose the send state; the timer observer reads the indices and switches off auto
     * retry through them.
     */
    fun getSendMessageDisposable(): CompositeDisposable {
        return sendMessageDisposable
    }

    fun getSendNodeIndex(): Int {
        return sendNodeIndex
    }

    fun setSendNodeIndex(sendNodeIndex: Int) {
        this.sendNodeIndex = sendNodeIndex
    }

    fun getSendNodeMessageIndex(): Int {
        return sendNodeMessageIndex
    }

    fun setSendNodeMessageIndex(sendNodeMessageIndex: Int) {
        this.sendNodeMessageIndex = sendNodeMessageIndex
    }

    fun getCurrentMeshMessage(): MeshMessage? {
        return currentMeshMessage
    }

    fun setCurrentMeshMessage(currentMeshMessage: MeshMessage?) {
        this.currentMeshMessage = currentMeshMessage
    }

    fun getCurrentMeshMessageElementObject(): SyncElementObject? {
        return currentMeshMessageElementObject
    }

    fun setCurrentMeshMessageElementObject(currentMeshMessageElementObject: SyncElementObject?) {
        this.currentMeshMessageElementObject = currentMeshMessageElementObject
    }

    fun isAutoRetrySend(): Boolean {
        return isAutoRetrySend
    }

    fun setAutoRetrySend(autoRetrySend: Boolean) {
        isAutoRetrySend = autoRetrySend
    }

    fun getRetrySendNum(): Int {
        return retrySendNum
    }

    fun setRetrySendNum(retrySendNum: Int) {
        this.retrySendNum = retrySendNum
    }

    fun getRetrySendMax(): Int {
        return retrySendMax
    }

    fun setRetrySendMax(retrySendMax: Int) {
        this.retrySendMax = retrySendMax
    }

    fun getRoomDeviceAdapter(): ElementSelectorAdapter? {
        return roomDeviceAdapter
    }

    fun setRoomDeviceAdapter(roomDeviceAdapter: ElementSelectorAdapter?) {
        this.roomDeviceAdapter = roomDeviceAdapter
    }

    fun getMTakePhotoDialog(): TakePhotoDialog? {
        return mTakePhotoDialog
    }

    fun setMTakePhotoDialog(mTakePhotoDialog: TakePhotoDialog?) {
        this.mTakePhotoDialog = mTakePhotoDialog
    }

    fun getRoomDeviceList(): MutableList<BaseNode> {
        return roomDeviceList
    }

    fun getSyncMessageList(): MutableList<SyncMessageBean> {
        return syncMessageList
    }
}
