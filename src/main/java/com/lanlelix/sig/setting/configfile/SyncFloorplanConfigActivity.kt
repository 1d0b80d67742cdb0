/*
 * Pushes a saved lighting configuration (ConfigFile) onto the mesh devices of one room or
 * corridor, one message at a time, and saves each confirmed setting to the local database.
 * initCreate reads the launch extras. initGraupSetting settles the room's control group address.
 * initDeviceArrayData picks the devices and builds the work: one settings SyncMessageBean, then
 * one bean per device. sendSyncMessages sends the first unconfirmed message; the RxBus reply
 * listener in setListener, or the timeout task, marks it and calls sendSyncMessages again.
 * sendNodeIndex, sendNodeMessageIndex and currentMeshMessage form the shared cursor for the
 * message in flight.
 */
package com.lanlelix.sig.setting.configfile

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy
import com.lanlelix.sig.bean.CorridorSettingDetailBean
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.databinding.ActivitySyncFloorplanConfigBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BackSceneReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.CurveBackReceive
import com.lanlelix.sig.gateway.receive.LightCtlRangeReceive
import com.lanlelix.sig.gateway.receive.LightLightnessRangeReceive
import com.lanlelix.sig.gateway.receive.SensorDescriptorReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.ConfigFile
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Screen that runs the sync. It is started for a result by goSyncFloorplanConfigActivityForResult
 * and returns RESULT_OK only after every bean has succeeded and the upload callback has run.
 */
class SyncFloorplanConfigActivity : BaseActivity<ActivitySyncFloorplanConfigBinding>() {

    override fun createViewBinding() = ActivitySyncFloorplanConfigBinding.inflate(layoutInflater)

    override fun onTitleText(): String = getString(R.string.HY_Syncing)

    /**
     * Configuration being applied, read from the "ConfigFile" extra. Later code dereferences it
     * with !!, so the launch must supply it.
     */
    var configFile: ConfigFile? = null

    /**
     * Room or corridor group the config is applied to. initCreate and initGraupSetting may rewrite
     * its controlPublishAddress before any message is built. That value decides the control group
     * subscriptions and the motion sensor publication target.
     */
    var room: SigPublisher? = null

    /**
     * Nodes that each get a per-device bean. initDeviceArrayData fills it, and it must be filled
     * before initSyncDeviceMessage iterates it with !!.
     */
    var deviceArray: ArrayList<SigNode>? = null

    /**
     * Nodes supplied by the caller for corridor configs. They are copied whole into deviceArray
     * and must be non-null in that case.
     */
    var corridorDervicesArray: ArrayList<SigNode>? = null

    /**
     * Corridor layout. nodesArray and scenesArray are read by matching index to pick each motion
     * sensor's t1Scene1. It is saved to the room as JSON once the sync succeeds.
     */
    var corridorSetting: CorridorSettingDetailBean? = null

    /**
     * Corridor scenes. Each is first deleted from the network by the settings bean, then sent
     * again to every light element it lists.
     */
    var corridorSceneArray: ArrayList<SigScene>? = null

    /**
     * Work queue shown by the adapter; index 0 holds the settings bean and device beans follow
     * deviceArray order. Per bean, isSendRetry is 0 while eligible to send, 1 after a device
     * reported a failing status, and 2 after timeouts ran out or a stop. Per message,
     * successSendNum 1 means confirmed, 0 means failed, and -1 means reset for another try.
     */
    val syncMessageList = arrayListOf<SyncMessageBean>()

    /**
     * Optional light sensor to subscribe. When it is null, no sensor message is queued.
     */
    var luxSensor: SelectLightSensorItemBean? = null

    /**
     * Holds the repeating quietness subscription so onDestroy can end it.
     */
    val quietnessDisposable = CompositeDisposable()

    /**
     * Holds the reply timeout, or the one-second timer for reply-less messages.
     * startSendMessageTimeOutTask clears it before arming a new timeout.
     */
    val sendMessageDisposable = CompositeDisposable()

    /**
     * Automatic retry rounds done since the last manual retry. sendSyncMessages compares it with
     * retrySendDeviceMax.
     */
    var retrySendNum: Int = 0

    var mAdapter: SendPatchMessageAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_sync_floorplan_config
    }

    /**
     * Reads the launch extras, starts the quietness loop, and sets up the list and its per-item
     * retry. It then starts the chain that builds and sends messages. configFile and room are
     * dereferenced with !!, so a launch without them throws here. A CorridorSetting extra of
     * another type becomes null.
     */
    override fun initCreate() {
        configFile = intent.getParcelableExtra("ConfigFile")
        room = intent.getParcelableExtra("Room")
        luxSensor = intent.getParcelableExtra("LuxSensor")
        val setting = intent.getSerializableExtra("CorridorSetting")
        corridorSetting = if (setting is CorridorSettingDetailBean) {
            setting
        } else null
        corridorDervicesArray = intent.getParcelableArrayListExtra("corridorDervices")
        corridorSceneArray = intent.getParcelableArrayListExtra("corridorScenes")
        // Started before any message goes out; its first emission has no delay, so quietness is
        // already requested when syncing begins.
        startSonserQuietness()
        mAdapter = SendPatchMessageAdapter(syncMessageList)
        viewBinding.rvSyncConfig.layoutManager = LinearLayoutManager(this)
        viewBinding.rvSyncConfig.adapter = mAdapter
        // Per-item retry acts only on a bean in state 2. It resets the bean's unconfirmed messages
        // to -1 and makes the bean eligible again. Sending restarts here only when the global
        // retry button is showing, which means no send loop is running. Otherwise the running loop
        // reaches the bean by itself, because every sendSyncMessages pass rescans the whole list.
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as SyncMessageBean
            when (view.id) {
                R.id.tv_item_send_retry -> {
                    if (bean.isSendRetry == 2) {
                        bean.messageList.forEach {
                            if (it.successSendNum != 1) {
                                it.successSendNum = -1
                            }
                        }
                        bean.isSendRetry = 0
                        adapter.notifyItemChanged(position)
                        if (viewBinding.tvSyncConfigRetry.visibility == View.VISIBLE) {
                            // Re-arms automatic rounds as the global retry button does, because
                            // the user has restarted the sync.
                            isAutoRetrySend = true
                            retrySendNum = 0
                            viewBinding.tvSyncConfigRetry.visibility = View.GONE
                            sendSyncMessages()
                        }
                    }
                }
            }
        }
        // Corridor configs skip the control group. The zero address is set in memory here and is
        // saved only with the final room update. With it, the motion sensors publish to the room
        // address.
        if (configFile!!.isCorridorType) {
            room!!.controlPublishAddress = 0
            initDeviceArrayData()
        } else {
            // Other configs settle the control group first. initGraupSetting calls
            // initDeviceArrayData itself, possibly from an asynchronous callback.
            initGraupSetting()
        }
    }

    /**
     * Makes sure the room has a usable control group address when it has control zones, and clears
     * the address when it has none. Every outcome ends in initDeviceArrayData, so message building
     * always sees the final controlPublishAddress. When a new address is needed, getApplicationId
     * delivers it to a callback and the rest of the work runs there. The insert and update calls
     * are subscribed without waiting for them to finish.
     */
    fun initGraupSetting() {
        if (!ObjectUtils.isEmpty(room!!.controlZones)) { //绑定了灯控分组
            if (room!!.controlPublishAddress == 0) { //自己没有控制组地址,需要请求新的
                // Requests a new publish address. The callback receives it as it, builds a
                // publisher of type 2, stores it, and points the room at it before building
                // messages. it!! throws if the request yields null.
                MyApplication.getInstance().httpOrDbPolicy.getApplicationId(this, 1, IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH, false){
                    val roomId = it!!
                    val sigPublisher =
                        SigPublisher(roomId, 2, 10, configFile!!.name, AppGlobalData.getCurrentSigNetwork()!!.nid, 1) //该分组是用于控制组的
                    MeshNetworkDb.getSigPublisherDbTransfer().insert(sigPublisher).subscribe()
                    room!!.controlPublishAddress = roomId
                    MeshNetworkDb.getSigPublisherDbTransfer().update(room!!).subscribe()
                    //筛选设备
                    initDeviceArrayData()
                }
            } else { //已经有了
                //查询控制组是否存在,如果存在,则更新下名称,如果不存在,则新建
                var sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer()
                    .selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, room!!.controlPublishAddress)
                // A missing row is rebuilt in memory with publishType 2, so it takes the rename
                // branch below. initSyncSettingMessage inserts the control group later if the row
                // is still absent from the database.
                if (sigPublisher == null) { //如果数据为空,则新建该控制组地址
                    sigPublisher =
                        SigPublisher(room!!.controlPublishAddress, 2, 10, configFile!!.name, AppGlobalData.getCurrentSigNetwork()!!.nid, 1) //该分组是用于控制组的
                }
                // An address held by a publisher of another type cannot serve as the control
                // group. A fresh address is requested exactly as in the branch above, and the old
                // row is left unchanged.
                if (sigPublisher.publishType != 2) {
                    MyApplication.getInstance().httpOrDbPolicy.getApplicationId(this, 1, IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH, false){
                        val roomId = it!!
                        val sigPublisher =
                            SigPublisher(roomId, 2, 10, configFile!!.name, AppGlobalData.getCurrentSigNetwork()!!.nid, 1) //该分组是用于控制组的
                        MeshNetworkDb.getSigPublisherDbTransfer().insert(sigPublisher).subscribe()
                        room!!.controlPublishAddress = roomId
                        MeshNetworkDb.getSigPublisherDbTransfer().update(room!!).subscribe()
                        //筛选设备
                        initDeviceArrayData()
                    }
                } else {
                    // An existing control group is kept, renamed to the config name, and given
                    // hide 1.
                    sigPublisher.setName(configFile!!.name)
                    sigPublisher.hide = 1
                    MeshNetworkDb.getSigPublisherDbTransfer().update(sigPublisher).subscribe()
                    //筛选设备
                    initDeviceArrayData()
                }
            }
        } else { //没有绑定灯控分组
            // No control zones: the room loses its control group. Later code then sends no control
            // group subscriptions and uses room.publishAddress for motion sensor publication.
            room!!.controlPublishAddress = 0
            MeshNetworkDb.getSigPublisherDbTransfer().update(room!!).subscribe()
            //筛选设备
            initDeviceArrayData()
        }
    }

    /**
     * Chooses the nodes that get a per-device bean. It then builds the settings bean, then the
     * device beans, and starts sending, in that order; this order puts the settings bean at index
     * 0. Corridor configs take the caller's list. Otherwise nodes of the current network are
     * collected in two passes.
     */
    fun initDeviceArrayData() {
        deviceArray = arrayListOf()
        if (configFile!!.isCorridorType) {
            deviceArray!!.addAll(corridorDervicesArray!!)
        } else {
            val allNode = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
            //所有灯元素
            val lightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
            for (sigNode in allNode) {
                // First pass: nodes whose roomId is this room's publish address and that have a
                // light element.
                if (sigNode.roomId == room!!.publishAddress) { //筛选出房间内带灯元素的设备
                    if (sigNode.hasLightElement()) {
                        deviceArray!!.add(sigNode)
                    }
                }
            }
            // Second pass: adds nodes whose light element was moved into this room from another
            // room (customRoomId set, different from roomId, and equal to this room). The contains
            // check skips a node already listed. Example: a node in room 5 with an element whose
            // customRoomId is 7 joins room 7's list.
            for (lightElement in lightElements) {
                if (lightElement.customRoomId != 0 && lightElement.customRoomId != lightElement.roomId && lightElement.customRoomId == room!!.publishAddress) {
                    val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, lightElement.mainUnicast)
                    if (sigNode != null) {
                        if (!deviceArray!!.contains(sigNode)) deviceArray!!.add(sigNode)
                    }
                }
            }
        }
        initSyncSettingMessage()
        initSyncDeviceMessage()
        sendSyncMessages()
    }

    /**
     * 同步设置消息：走廊类型删除走廊上的场景,否则同步控制组订阅和光传感器订阅
     */
    fun initSyncSettingMessage() {
        // Always added to syncMessageList, even when it ends up holding no messages. An empty bean
        // has nothing to send, so sendSyncMessages passes over it.
        val bean = SyncMessageBean(getString(R.string.HY_FloorplanSaveInitData), 0, arrayListOf(), arrayListOf(), 0, 0)
        if (configFile!!.isCorridorType) {
            //走廊类型先删除该走廊上存在的场景
            if (!ObjectUtils.isEmpty(corridorSceneArray)) {
                for (sigScene in corridorSceneArray!!) {
                    // Each corridor scene is deleted by a message to 0xFEFD with oneKeyType 99.
                    // sendSyncMessages treats type 99 as having no reply and marks it confirmed
                    // one second after sending. The same address is recorded as both the element
                    // and the main unicast.
                    val meshMessage = SendMessageUtil.getSceneDeleteUnacknowledged(0xFEFD, sigScene.sceneId)
                    meshMessage.oneKeyType = 99
                    bean.addSyncMessage(meshMessage, 0xFEFD, 0xFEFD)
                }
            }
        } else {
            // Subscriptions are synced only when a control group address exists. allLightElements
            // is the target set: every light element of the room, plus every light element of each
            // control zone that has a publisher row.
            if (room!!.controlPublishAddress > 0) {
                // 用于添加到控制组上
                val messageProductSubscriptionArray = arrayListOf<LightElement>()
                // 用于从控制组上删除
                val messageProductSubscriptionDeletedArray = arrayListOf<LightElement>()
                // 房间及控制区域内的所有灯元素
                val allLightElements = arrayListOf<LightElement>()
                val elements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(room!!.nid, room!!.publishAddress)
                if (!ObjectUtils.isEmpty(elements)) {
                    allLightElements.addAll(elements) //增加房间组所有灯
                }
                for (zone in room!!.controlZones) {
                    val zonePublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(room!!.nid, zone.zoneId)
                    if (zonePublisher != null) {
                        val subscribeElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(zonePublisher.nid, zonePublisher.publishAddress)
                        if (!ObjectUtils.isEmpty(subscribeElements)) {
                            allLightElements.addAll(subscribeElements) //增加控制区域内的所有灯
                        }
                    }
                }
                // If the control group row is missing, it is inserted now with no subscriptions,
                // so every target element gets an add message.
                val controlPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(room!!.nid, room!!.controlPublishAddress)
                var controlPublish: SigPublisher? = controlPublisher
                if (controlPublisher == null) { //如果数据库不存在,则重新设置
                    controlPublish =
                        SigPublisher(room!!.controlPublishAddress, 2, 10, configFile!!.name, AppGlobalData.getCurrentSigNetwork()!!.nid, 1) //该分组是用于控制组的
                    //新建控制组数据
                    MeshNetworkDb.getSigPublisherDbTransfer().insert(controlPublish).subscribe()
                }
                // Compares the target set with the control group's recorded subscriptions.
                // Recorded subscribers that are still targets need nothing. Recorded subscribers
                // outside the set get a delete. Example: targets A and B with recorded B and C
                // gives an add for A and a delete for C. A recorded address with no light element
                // row is skipped.
                messageProductSubscriptionArray.addAll(allLightElements) //默认全部添加订阅
                //判断需要添加还是删除的数组
                if (!ObjectUtils.isEmpty(controlPublish!!.subscriptions)) {
                    for (subscriptions in controlPublish.subscriptions) {
                        var haveElement: LightElement? = null
                        for (lightElement in allLightElements) {
                            if (lightElement.unicast == subscriptions.elementAddress) {
                                haveElement = lightElement
                                break
                            }
                        }
                        if (haveElement == null) {
                            val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, subscriptions.elementAddress)
                            if (lightElement != null) {
                                messageProductSubscriptionDeletedArray.add(lightElement)
                            }
                        } else {
                            messageProductSubscriptionArray.remove(haveElement) //已订阅的不需要再添加
                        }
                    }
                }
                if (!ObjectUtils.isEmpty(messageProductSubscriptionArray)) {
                    // Each new subscriber listens on the control group address. For CCT-capable
                    // elements, the next element (unicast + 1) also subscribes to the next address
                    // (publishAddress + 1). Both messages are recorded against the lighting
                    // element's unicast and main unicast, so a reply from the node's main unicast
                    // matches either one.
                    for (lightElement in messageProductSubscriptionArray) {
                        //添加订阅:订阅控制组的发布地址
                        val meshMessage =
                            SendMessageUtil.getSetSubscriptionMessage(lightElement.mainUnicast, lightElement.unicast, controlPublish.publishAddress, 0, 4098)
                        bean.addSyncMessage(meshMessage, lightElement.unicast, lightElement.mainUnicast)
                        //支持色温时,下一个元素订阅控制组地址+1
                        if (DeviceManager.isDeviceHasCct(lightElement)) {
                            val meshMessageCct =
                                SendMessageUtil.getSetSubscriptionMessage(lightElement.mainUnicast, lightElement.unicast + 1, controlPublish.publishAddress + 1, 0, 4098)
                            bean.addSyncMessage(meshMessageCct, lightElement.unicast, lightElement.mainUnicast)
                        }
                    }
                }
                if (!ObjectUtils.isEmpty(messageProductSubscriptionDeletedArray)) {
                    // Removal mirrors the add loop, including the second subscription on unicast +
                    // 1 and publishAddress + 1 for CCT-capable elements.
                    for (lightElement in messageProductSubscriptionDeletedArray) {
                        //取消控制组的订阅
                        val meshMessage =
                            SendMessageUtil.getSendDeleteSubscription(lightElement.mainUnicast, lightElement.unicast, controlPublish.publishAddress, 0, 4098)
                        bean.addSyncMessage(meshMessage, lightElement.unicast, lightElement.mainUnicast)
                        //支持色温时,同时取消下一个元素的订阅
                        if (DeviceManager.isDeviceHasCct(lightElement)) {
                            val meshMessageCct =
                                SendMessageUtil.getSendDeleteSubscription(lightElement.mainUnicast, lightElement.unicast + 1, controlPublish.publishAddress + 1, 0, 4098)
                            bean.addSyncMessage(meshMessageCct, lightElement.unicast, lightElement.mainUnicast)
                        }
                    }
                }
            }
            //光传感器订阅
            if (luxSensor != null) {
                // Subscribes the selected light sensor to 0xFEFD. An EnOcean sensor is addressed
                // by its element unicast for both the node and element arguments, and its model
                // argument depends on sigNode.isNCS. Other sensors use the node unicast.
                // oneKeyType 16 makes the reply handler record 0xFEFD as the sensor's
                // publishAddress.
                if (luxSensor!!.isEnOceanLux) {
                    val meshMessageLux =
                        SendMessageUtil.getSetSubscriptionMessage(luxSensor!!.elementUnicast, luxSensor!!.elementUnicast, 0xFEFD, 89, if (luxSensor!!.sigNode!!.isNCS == 1) 0x15 else 0x05)
                    meshMessageLux.oneKeyType = 16
                    bean.addSyncMessage(meshMessageLux, luxSensor!!.elementUnicast, luxSensor!!.sigNode!!.unicast)
                } else {
                    val meshMessageLux =
                        SendMessageUtil.getSetSubscriptionMessage(luxSensor!!.sigNode!!.unicast, luxSensor!!.elementUnicast, 0xFEFD, 0x00, 4352)
                    meshMessageLux.oneKeyType = 16
                    bean.addSyncMessage(meshMessageLux, luxSensor!!.elementUnicast, luxSensor!!.sigNode!!.unicast)
                }
            }
        }
        //添加该条信息到列表中
        syncMessageList.add(bean)
    }

    /**
     * Builds one bean per node in deviceArray, in list order, and appends it to syncMessageList.
     * Per light element it queues, as the config and device allow: linear mode, load type,
     * lightness and CCT ranges, sensor parameters, power-on state, manual-mode exit, T1/T2 scenes
     * and curves, or corridor scenes. It then adds emergency settings and the motion sensor
     * messages. Queue order is send order.
     */
    fun initSyncDeviceMessage() {
        for (node in deviceArray!!) {
            val bean = SyncMessageBean(node.name, 0, arrayListOf(), arrayListOf(), 0, 1)
            val lightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(node.nid, node.unicast)
            if (!ObjectUtils.isEmpty(lightElements)) {
                for (ele in lightElements) {
                    //元素不属于当前房间时,结束该设备灯元素的处理
                    if (room!!.publishAddress != 0) {
                        if (ele.customRoomId != 0 && ele.customRoomId != ele.roomId && ele.customRoomId != room!!.publishAddress) {
                            break
                        }
                        if (ele.roomId != room!!.publishAddress && ele.customRoomId != room!!.publishAddress) {
                            break
                        }
                    }
                    // isNCSDevice decides whether light sensor parameters are sent below, and when
                    // true it prevents the logarithmic lightness conversion.
                    val positionValue: Boolean = ele.isNCSDevice
                    // Linear mode goes only to product types below HYLightProductType_0_1_10V. The
                    // offset unicast - mainUnicast selects the element within the node.
                    if (ele.productType < DeviceManager.HYLightProductType_0_1_10V) {
                        val meshMessage =
                            SendMessageUtil.getSetIsLineMessage(ele.mainUnicast, configFile!!.isLinear, ele.unicast - ele.mainUnicast)
                        bean.addSyncMessage(meshMessage, ele.unicast, ele.mainUnicast)
                        LogUtil.i("\u6dfb\u52a0 IsLinear")
                    }
                    // Load type goes only to changeable devices. Types up to
                    // HYLightProductType_Emergency_DimAndCCT get the DALI load type with final
                    // argument 3. Exactly HYLightProductType_0_1_10V gets the 0-10V load type with
                    // final argument 2. These numbers match reply cases 3 and 2 in setListener,
                    // where case 3 also stores standardDaliDim. productUUID is
                    // KMinVersionForSendDaliData for nodes older than that version and one more
                    // for the rest.
                    if (ele.productType <= DeviceManager.HYLightProductType_Emergency_DimAndCCT || ele.productType == DeviceManager.HYLightProductType_0_1_10V) {
                        if (DeviceManager.isCanChangeDeviceType(ele)) {
                            if (ele.productType <= DeviceManager.HYLightProductType_Emergency_DimAndCCT) {
                                val productUUID = if (KMinVersion.checkProductVersion(
                                        node.productVersion,
                                        "<",
                                        KMinVersion.KMinVersionForSendDaliData,
                                        node
                                    )
                                ) KMinVersion.KMinVersionForSendDaliData else KMinVersion.KMinVersionForSendDaliData + 1
                                val productType = ele.productType
                                val loadTypeDali = configFile!!.loadTypeDali
                                val relayType = ele.relayType
                                val meshMessage = SendMessageUtil.getSetLoadTypeMessage(
                                    ele.mainUnicast, productUUID, productType, loadTypeDali, configFile!!.standardDaliDim,
                                    relayType, ele.unicast - ele.mainUnicast, 3
                                )
                                LogUtil.i("\u6dfb\u52a0dali LoadType")
                                bean.addSyncMessage(meshMessage, ele.unicast, ele.mainUnicast)
                            } else {
                                val productUUID = if (KMinVersion.checkProductVersion(
                                        node.productVersion,
                                        "<",
                                        KMinVersion.KMinVersionForSendDaliData,
                                        node
                                    )
                                ) KMinVersion.KMinVersionForSendDaliData else KMinVersion.KMinVersionForSendDaliData + 1
                                val productType = ele.productType
                                val loadType10V = configFile!!.loadType10V
                                val relayType = ele.relayType
                                val meshMessage =
                                    SendMessageUtil.getSetLoadTypeMessage(ele.mainUnicast, productUUID, productType, loadType10V, 0, relayType, ele.unicast - ele.mainUnicast, 2)
                                LogUtil.i("\u6dfb\u52a00-10 1-10 LoadType")
                                bean.addSyncMessage(meshMessage, ele.unicast, ele.mainUnicast)
                            }
                        }
                    }
                    //亮度范围不超出设备本身的范围
                    if (ele.productType <= DeviceManager.HYLightProductType_1_10V) {
                        val min = Math.min(configFile!!.maxLightness, ele.lightInfo.maxLightness ?: 100)
                        val max = Math.max(configFile!!.minLightness, ele.lightInfo.minLightness ?: 1)
                        val meshMessage = SendMessageUtil.getSetMinMaxLightnessMessage(ele.unicast, min, max)
                        LogUtil.i("\u914d\u7f6e\u6587\u4ef6\uff1a\u6700\u5927\u6700\u5c0f\u4eae\u5ea6")
                        bean.addSyncMessage(meshMessage, ele.unicast, ele.mainUnicast)
                    }
                    // The CCT range goes to CCT-capable elements only when the config's
                    // loadTypeDali is nonzero. Its reply (case 5) stores the range the device
                    // reports, not the one requested.
                    if (DeviceManager.isDeviceHasCct(ele)) { //有色温再发下去
                        if (configFile!!.loadTypeDali != 0) {
                            val meshMessage = SendMessageUtil.getSetMinMaxCct(ele.unicast, configFile!!.maxCCT, configFile!!.minCCT)
                            LogUtil.i("\u914d\u7f6e\u6587\u4ef6\uff1a\u6700\u5927\u6700\u5c0f\u8272\u6e29")
                            bean.addSyncMessage(meshMessage, ele.unicast, ele.mainUnicast)
                        }
                    }
                    //下发有感sensor的参数
                    if (positionValue) { //是有感的时候再发下去
                        if (!ObjectUtils.isEmpty(ele.motionSensorParam) && ele.motionSensorParam != "{}") {
                            val sensorParamBean = GsonUtils.fromJson(ele.motionSensorParam, LightMotionSensorParamBean::class.java)
                            sensorParamBean.activeType = 0
                            sensorParamBean.t1TimeSteps = 0
                            sensorParamBean.t2TimeSteps = 0
                            val meshMessage = SendMessageUtil.getSetLightMotionSensorParam(ele.mainUnicast, ele.unicast - ele.mainUnicast, sensorParamBean)
                            bean.addSyncMessage(meshMessage, ele.unicast, ele.mainUnicast, GsonUtils.toJson(sensorParamBean))
                        }
                    }

                    // Everything in this block is skipped for corridor configs.
                    if (!configFile!!.isCorridorType) { //走廊类型不下发以下消息
                        // Power-on state goes only to nodes without emergency info. Its last
                        // argument is KMinVersionForPowerOnAndSensorOn for nodes at or above that
                        // version and one less below it. With powerOnStatus 1, a default lightness
                        // and CCT message follows. For non-linear configs on nodes older than
                        // KMinVersionForRepowerDim, that lightness first goes through
                        // normalChangeToLogarithm.
                        if (node.deviceInfo.emergencyInfo == null) { //没有应急信息时下发通电状态
                            //通电开关设置
                            val meshMessage = SendMessageUtil.getSetPowerOnStatus(ele.unicast, configFile!!.powerOnStatus, 0, if (KMinVersion.checkProductVersion(node.productVersion, ">=", KMinVersion.KMinVersionForPowerOnAndSensorOn, node)) KMinVersion.KMinVersionForPowerOnAndSensorOn else KMinVersion.KMinVersionForPowerOnAndSensorOn - 1)
                            bean.addSyncMessage(meshMessage, ele.unicast, ele.mainUnicast)
                            if (configFile!!.powerOnStatus == 1) { //上电默认值下发
                                var lightness = configFile!!.powerOnLightness //通电时，实际显示的亮度
                                if (configFile!!.isLinear == 0) { //非线性且设备版本较低时换算为对数值
                                    if (KMinVersion.checkProductVersion(node.productVersion, "<", KMinVersion.KMinVersionForRepowerDim, node)) {
                                        lightness = DbDataUtil.normalChangeToLogarithm(lightness.toDouble())
                                    }
                                }
                                val meshMessagePowerOnLightCct = SendMessageUtil.getSetDefaultLightCct(ele.unicast, lightness, configFile!!.powerOnCCT)
                                bean.addSyncMessage(meshMessagePowerOnLightCct, ele.unicast, ele.mainUnicast)
                            }
                        }
                        //退出手动模式
                        val meshMessageOut =
                            SendMessageUtil.getSetOutManualMode(ele.unicast, configFile!!.clearManualType, configFile!!.clearManualEndAction, configFile!!.clearManualEndTime, 0)
                        // Manual-mode exit is sent to every non-corridor element. Its reply (case
                        // 8) copies the three config values and clears clearManualEndSceneId.
                        bean.addSyncMessage(meshMessageOut, ele.unicast, ele.mainUnicast)
                        //设置场景
                        val scene = configFile!!.getSigSceneByConfigFile()
                        // Two scene objects come from the config. scene gets SV_T1_SceneID here.
                        // scene2 gets SV_T2_SceneID below, after its T2-specific edits. simpleBean
                        // holds the lightness values actually sent and is stored as JSON with both
                        // scene messages.
                        scene.sceneId = DbDataUtil.SV_T1_SceneID
                        val simpleBean = configFile!!.getSimpleJsonBeanByConfigFile() //非NCS设备非线性需要进行换算
                        //T2场景
                        val scene2 = configFile!!.getSigSceneByConfigFile()
                        // simpleBean lightness is converted to logarithmic form only for product
                        // types below HYLightProductType_0_1_10V, on non-linear configs, for
                        // non-NCS elements. In every other case the config values are sent as they
                        // are.
                        if (ele.productType < DeviceManager.HYLightProductType_0_1_10V && configFile!!.isLinear != 1 && !positionValue) {
                            simpleBean.t1Lightness = DbDataUtil.normalChangeToLogarithm(configFile!!.t1Lightness.toDouble())
                            simpleBean.t2Lightness = DbDataUtil.normalChangeToLogarithm(configFile!!.t2Lightness.toDouble())
                        }
                        // For scene types 2, 3, 4, 5, 6, 8 and 9, the T2 scene gets allLighting 0.
                        if (scene.sceneType == 2 || scene.sceneType == 3 || scene.sceneType == 4 || scene.sceneType == 5 || scene.sceneType == 6 || scene.sceneType == 8 || scene.sceneType == 9) {
                            scene2.allLighting = 0
                        }
                        if (scene.sceneType == 5 || scene.sceneType == 6 || scene.sceneType == 8 || scene.sceneType == 9) {
                            // Types 5 and 9 give the T2 scene a flat curve SV_CURVE_T2_2 at the T2
                            // lightness, with two points of the same value. Type 5 uses points 0
                            // and 1260 with pointType 0; type 9 uses 0 and 100 with pointType 1.
                            // tempValue turns a logarithmic value back into a normal one when the
                            // element is a non-linear, non-NCS light below
                            // HYLightProductType_0_1_10V.
                            if (scene.sceneType == 5 || scene.sceneType == 9) { //非线性时t2Lightness为对数值,需要换算回正常值
                                val tempValue = if (configFile!!.isLinear == 0 && ele.lightInfo.lightProductType < DeviceManager.HYLightProductType_0_1_10V && !positionValue) {
                                    DbDataUtil.logarithmChangeToNormal(simpleBean.t2Lightness.toDouble())
                                } else {
                                    simpleBean.t2Lightness
                                }
                                if (scene.sceneType == 5) {
                                    scene2.rhythmPoints2.rhythmId = DbDataUtil.SV_CURVE_T2_2
                                    scene2.rhythmPoints2.type = 2
                                    scene2.rhythmPoints2.pointType = 0
                                    scene2.rhythmPoints2.values.clear()
                                    scene2.rhythmPoints2.values.add(ThythmPoint(0, tempValue))
                                    scene2.rhythmPoints2.values.add(ThythmPoint(1260, tempValue)) // 21 * 60
                                } else {
                                    scene2.rhythmPoints2.rhythmId = DbDataUtil.SV_CURVE_T2_2
                                    scene2.rhythmPoints2.type = 2
                                    scene2.rhythmPoints2.pointType = 1
                                    scene2.rhythmPoints2.values.clear()
                                    scene2.rhythmPoints2.values.add(ThythmPoint(0, tempValue))
                                    scene2.rhythmPoints2.values.add(ThythmPoint(100, tempValue))
                                }
                                scene2.rhythmId = DbDataUtil.SV_CURVE_T2_2
                            }
                        }
                        scene2.sceneId = DbDataUtil.SV_T2_SceneID
                        var t1Lightness = simpleBean.t1Lightness
                        val t1CCT = simpleBean.t1CCT
                        // For scene types above 2, the T1 scene uses the element's own
                        // minLightness instead of the configured T1 lightness. T1 CCT is always
                        // the configured value.
                        if (scene.sceneType > 2) { //场景类型大于2时T1亮度使用元素的最小亮度
                            t1Lightness = ele.minLightness
                        }
                        val meshMessageT1Scene =
                            SendMessageUtil.getSetSendSetScene(scene, ele.unicast, t1Lightness, t1CCT, 17) //需要在返回中修改T1的场景
                        // The final argument, 17 here and 18 for T2, selects the reply case that
                        // checks the scene status and stores simpleJson.
                        bean.addSyncMessage(meshMessageT1Scene, ele.unicast, ele.mainUnicast, GsonUtils.toJson(simpleBean))
                        // Nodes where checkDeviceNotStdbyTime is true get no T2 scene. Reply case
                        // 17 stores simpleJson only for those nodes, and case 18 stores it for the
                        // rest. Each element's simpleJson is therefore written by one of the two.
                        if (!DeviceManager.checkDeviceNotStdbyTime(node.deviceInfo)) { //免待机不需要发scene2
                            //设置scene2
                            val meshMessageT2Scene =
                                SendMessageUtil.getSetSendSetScene(scene2, ele.unicast, simpleBean.t2Lightness, simpleBean.t2CCT, 18) //需要在返回中修改T2的场景
                            bean.addSyncMessage(meshMessageT2Scene, ele.unicast, ele.mainUnicast, GsonUtils.toJson(simpleBean))
                        }
                        //设置节奏
                        if (scene.sceneType == 5 || scene.sceneType == 6 || scene.sceneType == 8 || scene.sceneType == 9) {
                            var meshMessageCurve: MeshMessage? = null
                            if (scene.sceneType == 5 || scene.sceneType == 9) {
                                meshMessageCurve = SendMessageUtil.getSetCurve(ele.unicast, scene.rhythmPoints2)
                            } else {
                                meshMessageCurve = SendMessageUtil.getSetCurve(ele.unicast, scene.rhythmPoints1)
                            }
                            meshMessageCurve.oneKeyType = 19
                            bean.addSyncMessage(meshMessageCurve, ele.unicast, ele.mainUnicast)
                            //第三路节奏
                            if (ele.lightInfo.lightProductType <= DeviceManager.HYLightProductType_Drive_DimAndCCT && ele.loadType == 1) {
                                val meshMessageThirdCurve = SendMessageUtil.getSetCurve(ele.unicast, scene.rhythmPoints3)
                                meshMessageThirdCurve.oneKeyType = 19
                                bean.addSyncMessage(meshMessageThirdCurve, ele.unicast, ele.mainUnicast)
                            }
                            //如果有场景2的节奏，也需要设置下去
                            if (scene2.rhythmId == DbDataUtil.SV_CURVE_T2_2) {
                                var meshMessageT2Curve: MeshMessage? = null
                                if (scene2.sceneType == 5 || scene2.sceneType == 9) {
                                    meshMessageT2Curve = SendMessageUtil.getSetCurve(ele.unicast, scene2.rhythmPoints2)
                                } else {
                                    meshMessageT2Curve = SendMessageUtil.getSetCurve(ele.unicast, scene2.rhythmPoints1)
                                }
                                meshMessageT2Curve.oneKeyType = 19
                                bean.addSyncMessage(meshMessageT2Curve, ele.unicast, ele.mainUnicast)
                            }
                        }
                    }
                    // Corridor configs send each corridor scene that lists this element by
                    // elementId. They use the T2 lightness and CCT when safeLightingEnable is 1
                    // and the T1 values otherwise. With oneKeyType 21, a failing reply status
                    // stops the sync with the scene-limit text. Curves follow the rules above, but
                    // rhythmPoints3 is sent whenever it is not null.
                    if (configFile!!.isCorridorType) { //走廊组
                        if (!ObjectUtils.isEmpty(corridorSceneArray)) {
                            for (scene in corridorSceneArray!!) {
                                if (ObjectUtils.isEmpty(scene.lights)) {
                                    continue
                                }
                                val lightElement = scene.lights.firstOrNull { ele.unicast == it.elementId }
                                if (lightElement != null) {
                                    //获取亮度和CCT值,根据是否开启安全模式选择T1还是T2的值
                                    val meshMessageCorridorScene =
                                        SendMessageUtil.getSetSendSetScene(scene, ele.unicast, if (configFile!!.safeLightingEnable == 1) configFile!!.t2Lightness else configFile!!.t1Lightness, if (configFile!!.safeLightingEnable == 1) configFile!!.t2CCT else configFile!!.t1CCT)
                                    meshMessageCorridorScene.oneKeyType = 21
                                    bean.addSyncMessage(meshMessageCorridorScene, ele.unicast, ele.mainUnicast)
                                    //设置节奏
                                    if (scene.sceneType == 5 || scene.sceneType == 6 || scene.sceneType == 8 || scene.sceneType == 9) {
                                        if (scene.sceneType == 5 || scene.sceneType == 9) {
                                            val meshMessageCurve = SendMessageUtil.getSetCurve(ele.unicast, scene.rhythmPoints2)
                                            meshMessageCurve.oneKeyType = 19
                                            bean.addSyncMessage(meshMessageCurve, ele.unicast, ele.mainUnicast)
                                        } else {
                                            val meshMessageCurve = SendMessageUtil.getSetCurve(ele.unicast, scene.rhythmPoints1)
                                            meshMessageCurve.oneKeyType = 19
                                            bean.addSyncMessage(meshMessageCurve, ele.unicast, ele.mainUnicast)
                                        }
                                        if (scene.rhythmPoints3 != null) {
                                            val meshMessageCurve = SendMessageUtil.getSetCurve(ele.unicast, scene.rhythmPoints3)
                                            meshMessageCurve.oneKeyType = 19
                                            bean.addSyncMessage(meshMessageCurve, ele.unicast, ele.mainUnicast)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Emergency settings go out only when the config enables emergency or DALI emergency
            // and the node has an emergency element row. Whether the node has DALI emergency info
            // changes what getEmergencyElementByConfigFile is asked for.
            if (configFile!!.enableEmergency == 1 || configFile!!.enableDaliEmergency == 1) {
                val element = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(node.nid, node.unicast)
                if (element != null) {
                    val eme = configFile!!.getEmergencyElementByConfigFile(node.deviceInfo.daliEmergencyInfo != null)
                    if (node.deviceInfo.daliEmergencyInfo != null) { //支持dali应急时下发dali应急参数,否则下发延长应急时间
                        //测试时间需晚于当前时间15分钟
                        val millis = System.currentTimeMillis() / 1000 + 900
                        while (eme.startFunctionTestTime <= millis) {
                            eme.startFunctionTestTime = eme.startFunctionTestTime + 15 * 60
                        }
                        while (eme.startDurationTestTime <= millis) {
                            eme.startDurationTestTime = eme.startDurationTestTime + 15 * 60
                        }
                        var serTime = (eme.startFunctionTestTime - millis + 1350).toInt() //距离(基准时间-1350秒)的秒数
                        var serAllTime = (eme.startDurationTestTime - millis + 1350).toInt()
                        serTime = serTime / 60 / 15 //换算成15分钟的个数
                        serAllTime = serAllTime / 60 / 15
                        if (serTime > 35040) {
                            serTime = 35040
                        }
                        if (serAllTime > 35040) {
                            serAllTime = 35040
                        }
                        eme.startFunctionTestTime = serTime.toLong()
                        eme.startDurationTestTime = serAllTime.toLong()
                        val endTime = eme.startDurationTestTime.toInt()
                        val startTime = eme.startFunctionTestTime.toInt()
                        // Parameters are little-endian: each slot count takes two bytes. Then come
                        // the low bytes of the function and duration test intervals, the max test
                        // delay and the extended emergency time. The adjusted eme, holding slot
                        // counts rather than timestamps, is saved as JSON, and reply case 14
                        // stores those fields.
                        val paramDali = byteArrayOf(
                            (startTime and 0xFF).toByte(), (startTime shr 8 and 0xFF).toByte(),
                            (endTime and 0xFF).toByte(), (endTime shr 8 and 0xFF).toByte(),
                            (eme.functionTestInterval and 0xFF).toByte(), (eme.durationTestInterval and 0xFF).toByte(),
                            (eme.maxTestDelay and 0xFF).toByte(), (eme.extendEmergencyTime and 0xFF).toByte(),
                        )
                        val meshMessageS21 = SendMessageUtil.getSetEmergenciesOpenCode(element.unicast, SendMessageUtil.EMERGENCY_SECOND_DALI_EMERGENCY_86, paramDali, 14)
                        bean.addSyncMessage(meshMessageS21, element.unicast, element.mainUnicast, GsonUtils.toJson(eme))
                    } else {
                        // Without DALI emergency, only the extended emergency time goes out, as
                        // two little-endian bytes. Reply case 12 stores it.
                        val value0C = byteArrayOf((eme.extendEmergencyTime and 0xFF).toByte(), (eme.extendEmergencyTime shr 8 and 0xFF).toByte())
                        val meshMessageS21 = SendMessageUtil.getSetEmergenciesOpenCode(element.unicast, SendMessageUtil.EMERGENCY_SECOND_EXTEND_EMERGENCY_TIME, value0C, 12)
                        bean.addSyncMessage(meshMessageS21, element.unicast, element.mainUnicast, GsonUtils.toJson(eme))
                    }
                    // Self-check parameters: month in three little-endian bytes, minute in two, a
                    // fixed 3, then one packed byte. That byte holds beginYearCheckType in bit 7,
                    // dischargeType in bit 6 (2 or more becomes 1) and endYearCheckType in bits
                    // 0-4. Example: begin 1, discharge 2, end 5 gives 0x80 | 0x40 | 0x05 = 0xC5.
                    // Reply case 13 stores the config's values.
                    val  value20Byte = byteArrayOf(
                        (eme.getSelfCheckMonth() and 0xFF).toByte(),
                        (eme.getSelfCheckMonth() shr 8 and 0xFF).toByte(),
                        (eme.getSelfCheckMonth() shr 16 and 0xFF).toByte(),
                        (eme.getSelfCheckMinute() and 0xFF).toByte(),
                        (eme.getSelfCheckMinute() shr 8 and 0xFF).toByte(),
                        3.toByte(),
                        (((if (eme.getDischargeType() >= 2) 1 else eme.getDischargeType()) shl 6) or ((eme.getEndYearCheckType() and 31) or (eme.getBeginYearCheckType() shl 7))).toByte()
                    )
                    val  meshMessageS2E = SendMessageUtil.getSetEmergenciesOpenCode(element.unicast, SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT, value20Byte, 13)
                    bean.addSyncMessage(meshMessageS2E, element.unicast, element.mainUnicast)
                }
            }
            //下发运动传感器参数
            val motionSensorElements = MeshNetworkDb.getMotionSensorElementDbTransfer()
                .selectAllByNidAndMainUnicast(node.nid, node.unicast)
            // Each motion sensor element gets three messages, in order: a descriptor query, the
            // publication address, and the settings. Reply case 10 can rewrite the settings
            // message with the reported sensor types. When the descriptor is 0, it drops the
            // pending publication and settings messages instead.
            if (!ObjectUtils.isEmpty(motionSensorElements)) {
                for (ele in motionSensorElements) {
                    val meshMessage = SendMessageUtil.getGetSensorDescriptor(ele.unicast)
                    bean.addSyncMessage(meshMessage, ele.unicast, ele.mainUnicast)
                    //设置发布地址，如果有灯控组，发布地址为灯控组的地址
                    val address = if (room!!.controlPublishAddress == 0) room!!.publishAddress else room!!.controlPublishAddress
                    // Publication goes to the control group address when there is one and to the
                    // room address otherwise. Reply case 9 stores the same choice.
                    val meshMessagePublic = SendMessageUtil.getSetPublicationAddress(ele.mainUnicast, ele.unicast, 0, 0, address, 4352, 9)
                    bean.addSyncMessage(meshMessagePublic, ele.unicast, ele.mainUnicast)
                    //设置传感器参数
                    // value的bit(0-1)用来表示雷达（0-HF默认,1-HF1,2-HF2）
                    // value的bit(2-3)用来表示红外（0-PIR默认,1-PIR1,2-PIR2）
                    val sensorPropertyId = ele.hfType or (ele.pirType shl 2)
                    //根据是否为走廊，填入相关参数
                    val sensor = configFile!!.getMotionSensorElementByConfig()
                    // sensorPropertyId packs the stored types as the comments above describe;
                    // hfType 1 with pirType 2 gives 1 or 8 = 9. For corridors, t1Scene1 comes from
                    // scenesArray at the index of the first nodesArray group that holds this
                    // node's unicast. If no group holds it, the config's value stays.
                    if (configFile!!.isCorridorType) {
                        var i = 0
                        for (nodes in corridorSetting!!.nodesArray) {
                            var isSetScene1 = false
                            for (unicast in nodes) {
                                if (node.unicast == unicast.toInt()) {
                                    isSetScene1 = true
                                    break
                                }
                            }
                            if (isSetScene1) {
                                sensor.t1Scene1 = corridorSetting!!.scenesArray[i].toInt()
                                break
                            }
                            i++
                        }
                        sensor.corridorEnable = 1 //走廊组开启走廊功能
                        sensor.activeType = 4
                        sensor.t2Scene1 = corridorSetting!!.t2SceneID
                        //全部灯处于安全模式时,t1Scene2写为T2场景,否则写为0
                        if (corridorSetting!!.allLightInSafe == 1) {
                            sensor.t1Scene2 = corridorSetting!!.t2SceneID
                        } else {
                            sensor.t1Scene2 = 0
                        }
                        sensor.t2Scene2 = 0
                        sensor.sensorLockTimeUnit = 1
                        sensor.sensorLockTimeSteps = 3
                    } else { //非走廊组场景ID设置为0
                        // Non-corridor sensors get all four scene IDs zeroed. Both branches set
                        // the same sensor lock time: unit 1, 3 steps.
                        sensor.t1Scene1 = 0
                        sensor.t1Scene2 = 0
                        sensor.t2Scene1 = 0
                        sensor.t2Scene2 = 0
                        sensor.sensorLockTimeUnit = 1
                        sensor.sensorLockTimeSteps = 3
                    }
                    val meshMessageMotionSensorSetting =
                        SendMessageUtil.getSetMotionSensorSetting(
                            ele.unicast,
                            sensorPropertyId,
                            sensor.t1FadeOnTimeUnit,
                            sensor.t1FadeOnTimeSteps,
                            sensor.t1TimeUnit,
                            sensor.t1TimeSteps,
                            sensor.t1FadeOffTimeUnit,
                            sensor.t1FadeOffTimeSteps,
                            sensor.t2TimeUnit,
                            sensor.t2TimeSteps,
                            sensor.t1Scene1,
                            sensor.t1Scene2,
                            sensor.t2Scene1,
                            sensor.t2Scene2,
                            sensor.autoType,
                            sensor.manualClear,
                            sensor.activeType,
                            sensor.hfRange,
                            sensor.corridorEnable,
                            sensor.ledEnable,
                            sensor.powerOnAutoSend,
                            sensor.sensorLockTimeUnit,
                            sensor.sensorLockTimeSteps,
                            sensor.pirRange,
                            sensor.invalidRange,
                            node.productVersion,
                            node.isNCS == 1
                        )
                    // The sensor values sent are saved as JSON so reply case 11 can copy them into
                    // the database.
                    bean.addSyncMessage(meshMessageMotionSensorSetting, ele.unicast, ele.mainUnicast, GsonUtils.toJson(sensor))
                }
            }
            syncMessageList.add(bean)
        }
    }

    /**
     * The message awaiting a reply and its element object, found at sendNodeIndex and
     * sendNodeMessageIndex. sendSyncMessages clears both at the start of each pass and sets them
     * only when it sends. Replies are matched against them, and onBackPressed asks for
     * confirmation while one is set.
     */
    var currentMeshMessage: MeshMessage? = null
    var currentMeshMessageElementObject: SyncElementObject? = null

    /**
     * Sends the next unconfirmed message, or finishes when none is left. It scans beans in order.
     * In the first bean in state 0 with successNum below its size, it sends the first message
     * whose successSendNum is not 1. The reply handler, the timeout task and the type-99 timer
     * each call back here, which drives the whole queue. Because forEachIndexed is inline, the
     * return after sending exits sendSyncMessages itself.
     */
    fun sendSyncMessages() {
        if (!ObjectUtils.isEmpty(syncMessageList)) {
            // The cursor is reset to -1 first. A timeout that fires after a pass that sent nothing
            // then sees sendNodeIndex -1 and only shows the retry button.
            sendNodeIndex = -1
            sendNodeMessageIndex = -1
            currentMeshMessage = null
            currentMeshMessageElementObject = null

            syncMessageList.forEachIndexed { index, sendSaveMessageBean ->
                //列表不在重试状态且未全部成功时,发送其中第一条未成功的指令
                if (sendSaveMessageBean.isSendRetry == 0 && (sendSaveMessageBean.successNum ?: 0) < sendSaveMessageBean.messageList.size) {
                    sendSaveMessageBean.messageList.forEachIndexed { indexM, meshMessage ->
                        if (meshMessage.successSendNum != 1) {
                            sendNodeIndex = index
                            sendNodeMessageIndex = indexM
                            currentMeshMessage = meshMessage
                            // elementObjectList is indexed in step with messageList. The removal
                            // in reply case 10 keeps them aligned by advancing and removing from
                            // both iterators together.
                            currentMeshMessageElementObject = sendSaveMessageBean.elementObjectList[indexM]
                            SendMessageUtil.sendMeshMessage(meshMessage)
                            // The timer reads sendNodeIndex when it fires, not when it was armed.
                            // It counts the success the same way the reply handler does.
                            if (meshMessage.oneKeyType == 99) { //删除场景的指令没有回复,1秒后视为成功
                                sendMessageDisposable.add(Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        syncMessageList[sendNodeIndex].retryNum = 0
                                        syncMessageList[sendNodeIndex].successNum = (syncMessageList[sendNodeIndex].successNum ?: 0) + 1
                                        syncMessageList[sendNodeIndex].messageList[sendNodeMessageIndex].successSendNum = 1
                                        mAdapter!!.notifyDataSetChanged()
                                        sendSyncMessages()
                                    })
                            } else {
                                startSendMessageTimeOutTask()
                            }
                            return //发送完指令直接返回
                        }
                    }
                }
            }
            //没有需要发送的指令,检查是否全部成功
            var successAll = false
            var needRetryNow = false
            // Reached only when no eligible bean has unconfirmed messages. Any bean in state 1 or
            // 2 sets needRetryNow; otherwise all beans are in state 0 and the sync has succeeded.
            // Since the list is not empty here, exactly one of the two flags ends up true.
            for (message in syncMessageList) {
                if (message.isSendRetry < 1) {
                    successAll = true
                } else {
                    successAll = false
                    needRetryNow = true
                    break
                }
            }
            if (successAll) {
                // On success, the corridor setting is stored on the room, configFlag is set to 0
                // and the room row is saved, then data is uploaded. The toast, RESULT_OK and
                // finish run on the UI thread inside the upload callback, after a 500 ms delay.
                if (configFile!!.isCorridorType && corridorSetting != null) {
                    room!!.corridorSetting = GsonUtils.toJson(corridorSetting)
                }
                room!!.configFlag = 0
                MeshNetworkDb.getSigPublisherDbTransfer().update(room!!).subscribe()
                AppGlobalData.uploadHttpFromDb { success ->
                    runOnUiThread {
                        ToastUtils.showShort(getString(R.string.HY_Success))
                        Handler(Looper.getMainLooper()).postDelayed({
                            setResult(Activity.RESULT_OK)
                            finish()
                        }, 500)
                    }
                }
                return
            }
            if (needRetryNow) {
                // Automatic rounds reset only state-2 beans, never state-1 beans whose device
                // reported a failing status. With retrySendDeviceMax 2, the first failing round
                // moves retrySendNum from 0 to 1 and restarts the queue. The second moves it to 2,
                // and the third shows the retry button. If only state-1 beans remain, the rounds
                // pass without sending anything.
                if (isAutoRetrySend && retrySendNum < retrySendDeviceMax) {
                    for (sendSaveMessageBean in syncMessageList) {
                        if (sendSaveMessageBean.isSendRetry == 2) {
                            sendSaveMessageBean.messageList.forEach {
                                if (it.successSendNum != 1) {
                                    it.successSendNum = -1
                                }
                            }
                            sendSaveMessageBean.isSendRetry = 0
                            sendSaveMessageBean.retryNum = 0
                        }
                    }
                    mAdapter!!.notifyDataSetChanged()
                    retrySendNum++
                    sendSyncMessages()
                } else {
                    // Out of rounds, or auto retry is off: the list is refreshed and the user must
                    // press retry.
                    mAdapter!!.notifyDataSetChanged()
                    isAutoRetrySend = false
                    viewBinding.tvSyncConfigRetry.visibility = View.VISIBLE
                }
            }
        } else {
            // With no beans at all, the screen reports failure and closes after 500 ms.
            ToastUtils.showShort(getString(R.string.HY_SyncFail))
            Handler(Looper.getMainLooper()).postDelayed({ finish() }, 500)
        }
    }

    var retrySendMeshMax = 3//单条指令超时重发的最大次数
    var retrySendDeviceMax = 2//自动重试发送的最大轮数
    /**
     * Cleared whenever the retry button is shown and set again by either retry action. While it is
     * false, sendSyncMessages leaves state-2 beans alone.
     */
    var isAutoRetrySend = true


    /**
     * Bean and message index of the outstanding message, or -1 between passes. The timeout, the
     * type-99 timer and the reply handler all read them.
     */
    var sendNodeIndex = 0
    var sendNodeMessageIndex = 0
    /**
     * Arms the reply timeout for the message just sent. The wait is SEND_OUT_TIME, plus 3000 ms
     * when MQTT is subscribed and no BLE device is connected. On expiry, the bean's retryNum rises
     * and sendSyncMessages sends the same message again. Once retryNum has reached
     * retrySendMeshMax, the bean goes to state 2 instead. Every success resets retryNum, so with a
     * max of 3 a message is sent four times before its bean fails.
     */
    fun startSendMessageTimeOutTask() {
        sendMessageDisposable.clear()//首先清除掉所有的倒计时,再倒计时
        var timeOut = SEND_OUT_TIME
        //通过网关发送时延长超时时间
        if (MqttAndroidManager.isSubscribed() && !BleGattManager.isConnectedDevice()) {
            timeOut += 3000L
        }
        Observable.timer(timeOut, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Registering the timer here lets the clear at the start of the next call
                    // cancel it.
                    sendMessageDisposable.add(d)
                }

                override fun onNext(t: Long) {
                    // A cursor of -1 means nothing is outstanding. The timeout then only shows the
                    // retry button and turns off auto retry.
                    if (sendNodeIndex <= -1) {
                        mAdapter!!.notifyDataSetChanged()
                        isAutoRetrySend = false
                        viewBinding.tvSyncConfigRetry.visibility = View.VISIBLE
                        return
                    }
                    if (syncMessageList[sendNodeIndex].retryNum >= retrySendMeshMax) {
                        // The failed message gets successSendNum 0, and the bean leaves the send
                        // loop until a retry.
                        syncMessageList[sendNodeIndex].isSendRetry = 2
                        syncMessageList[sendNodeIndex].messageList.get(sendNodeMessageIndex).successSendNum = 0
                    } else {
                        syncMessageList[sendNodeIndex].retryNum = syncMessageList[sendNodeIndex].retryNum + 1
                    }
                    mAdapter!!.notifyDataSetChanged()
                    sendSyncMessages()
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Halts the sync after a device reported a failing status. && binds tighter than ||, so the
     * kept beans are those in state 0 with all messages succeeded, plus those in state 1. Every
     * other bean moves to state 2. The failing bean therefore keeps state 1 and its error text,
     * and the retry button is shown.
     */
    fun stopSyncMessages() {
        if (!ObjectUtils.isEmpty(syncMessageList)) {
            syncMessageList.forEach {
                if (!(it.isSendRetry == 0 && it.isAllSuccess() || it.isSendRetry == 1)) {
                    it.isSendRetry = 2
                }
            }
        }
        mAdapter!!.notifyDataSetChanged()
        isAutoRetrySend = false
        viewBinding.tvSyncConfigRetry.visibility = View.VISIBLE
    }

    /**
     * Sends sendQuietness(1, 60) twice right away, then again every 55 seconds while the screen
     * lives. The subscription is bound to the lifecycle and also kept in quietnessDisposable.
     * onDestroy clears it and sends sendQuietness(0, 0) twice.
     */
    fun startSonserQuietness() {
        Observable.intervalRange(0, Long.MAX_VALUE, 0, 55, TimeUnit.SECONDS)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    quietnessDisposable.add(d)
                }

                override fun onNext(t: Long) {
                    SendMessageUtil.sendQuietness(1, 60)
                    SendMessageUtil.sendQuietness(1, 60)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Cancels the quietness loop and any pending timeout before turning quietness off, so neither
     * timer runs on the destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        //取消消息界面的静默功能
        quietnessDisposable.clear()
        //取消倒计时
        sendMessageDisposable.clear()
        SendMessageUtil.sendQuietness(0, 0)
        SendMessageUtil.sendQuietness(0, 0)
    }

    /**
     * While a message is outstanding, back asks for confirmation, and OK finishes without setting
     * a result. Otherwise the default back handling applies.
     */
    override fun onBackPressed() {
        if (currentMeshMessage != null) {
            OkCancelDialog(this, getString(R.string.HY_QutiOneKeySettingInfo), getString(R.string.HY_QutiSetting))
                .setOkOnClickListener(View.OnClickListener { finish() })
                .show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Wires the global retry button and the reply listener. The listener is bound to the lifecycle
     * and observed on the main thread, the same thread the timers deliver on, so the cursor fields
     * are touched from one thread.
     */
    override fun setListener() {
        super.setListener()
        // Manual retry resets every bean not in state 0, including state-1 beans that failed on a
        // device status. It marks their unconfirmed messages -1, re-enables automatic rounds and
        // restarts the queue.
        viewBinding.tvSyncConfigRetry.setOnClickListener {
            viewBinding.tvSyncConfigRetry.visibility = View.GONE
            isAutoRetrySend = true
            retrySendNum = 0
            syncMessageList.forEach {
                if (it.isSendRetry != 0) {
                    it.messageList.forEach {
                        if (it.successSendNum != 1) {
                            it.successSendNum = -1
                        }
                    }
                    it.isSendRetry = 0
                }
            }
            mAdapter!!.notifyDataSetChanged()
            sendSyncMessages()
        }
        // A reply counts only if three checks pass. Its opCode must equal the outstanding
        // message's receiveOpCode. Its source must equal the message's uncaist, unless uncaist is
        // 0xFEFD. Its source must also be the element or main unicast recorded for the message.
        // Anything else is ignored and the timeout keeps running.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message ->
                if (!isDestroyed) {
                    if (currentMeshMessage != null) {
                        if (message.opCode == currentMeshMessage!!.receiveOpCode) {
                            if (message.getSrc() == currentMeshMessage!!.uncaist || currentMeshMessage!!.uncaist == 0xFEFD) {
                                LogUtils.i("\u6536\u5230\u7684\u6307\u4ee4opCode:" + message.getOpCode() + " src:" + message.getSrc(), "nodeIndex:" + sendNodeIndex + " messageIndex:" + sendNodeMessageIndex, "nodeMessages:" + syncMessageList[sendNodeIndex].messageList.size + " elementObjects:" + syncMessageList[sendNodeIndex].elementObjectList.size)
                                if (currentMeshMessageElementObject!!.unicast == message.getSrc() || currentMeshMessageElementObject!!.mainUnicast == message.getSrc()) {
                                    // Per-type work before the common success step. Most cases
                                    // copy into the database either the config values that were
                                    // sent or the values the device reported. Failing statuses in
                                    // cases 21, 17, 18 and 19, and a zero descriptor in case 10,
                                    // return before the common step.
                                    when (currentMeshMessage!!.oneKeyType) {
                                        1 -> { //线性设置
                                            //将isLinear设置为当前配置文件
                                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            element.isLinear = configFile!!.isLinear
                                            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(element, hashMapOf("isLinear" to element.isLinear))
                                        }

                                        2, 3 -> { //负载类型,3为dali
                                            //初始化LoadType
                                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            // Both types start from the 0-10V load type with
                                            // standardDaliDim 0, and type 3 replaces them with the
                                            // DALI values.
                                            element.loadType = configFile!!.loadType10V
                                            element.standardDaliDim = 0
                                            if (currentMeshMessage!!.oneKeyType == 3) {
                                                element.loadType = configFile!!.loadTypeDali
                                                element.standardDaliDim = configFile!!.standardDaliDim
                                            }
                                            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(element, hashMapOf("loadType" to element.loadType, "standardDaliDim" to element.standardDaliDim))
                                        }

                                        4 -> { //亮度范围
                                            val lightRangeResponse = message as LightLightnessRangeReceive
                                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            // The reported range is clamped to the product's own
                                            // limits before saving, with 1 and 100 when lightInfo
                                            // has none. Example: a reply of 0-100 with product
                                            // limits 10-90 stores 10-90.
                                            element.maxLightness = lightRangeResponse.maxLightness
                                            element.minLightness = lightRangeResponse.minLightness
                                            //不能超过或小于产品本身的亮度范围
                                            element.minLightness = Math.max(element.minLightness, element.lightInfo.minLightness ?: 1)
                                            element.maxLightness = Math.min(element.maxLightness, element.lightInfo.maxLightness ?: 100)
                                            MeshNetworkDb.getLightElementDbTransfer()
                                                .paramsUpdate(element, hashMapOf("maxLightness" to element.maxLightness, "minLightness" to element.minLightness))
                                        }

                                        5 -> { //色温范围
                                            val rangeResponse = message as LightCtlRangeReceive
                                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            element.maxCCT = rangeResponse.getMaxCct()
                                            element.minCCT = rangeResponse.getMinCct()
                                            MeshNetworkDb.getLightElementDbTransfer()
                                                .paramsUpdate(element, hashMapOf("maxCCT" to element.maxCCT, "minCCT" to element.minCCT))
                                        }

                                        6 -> { //通电状态
                                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            element.powerOnStatus = configFile!!.powerOnStatus
                                            element.powerOnSceneId = 0
                                            MeshNetworkDb.getLightElementDbTransfer()
                                                .paramsUpdate(element, hashMapOf("powerOnStatus" to element.powerOnStatus, "powerOnSceneId" to element.powerOnSceneId))
                                        }

                                        7 -> { //通电默认亮度色温
                                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            element.powerOnLightness = configFile!!.powerOnLightness
                                            element.powerOnCCT = configFile!!.powerOnCCT
                                            MeshNetworkDb.getLightElementDbTransfer()
                                                .paramsUpdate(element, hashMapOf("powerOnLightness" to element.powerOnLightness, "powerOnCCT" to element.powerOnCCT))
                                        }

                                        8 -> { //退出手动模式
                                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            element.clearManualType = configFile!!.clearManualType
                                            element.clearManualEndAction = configFile!!.clearManualEndAction
                                            element.clearManualEndTime = configFile!!.clearManualEndTime
                                            element.clearManualEndSceneId = 0
                                            LogUtil.i("\u66f4\u65b0\u706f\u5143\u7d20:" + element.unicast)
                                            MeshNetworkDb.getLightElementDbTransfer()
                                                .paramsUpdate(
                                                    element, hashMapOf(
                                                        "clearManualType" to element.clearManualType,
                                                        "clearManualEndAction" to element.clearManualEndAction,
                                                        "clearManualEndTime" to element.clearManualEndTime,
                                                        "clearManualEndSceneId" to element.clearManualEndSceneId
                                                    )
                                                )
                                        }

                                        21 -> { //走廊场景
                                            // A nonzero scene status stops the whole sync. This
                                            // bean goes to state 1 with the scene-limit text, its
                                            // message is marked failed, and stopSyncMessages halts
                                            // the rest. The common success step is skipped.
                                            if ((message as BackSceneReceive).status != 0) {
                                                syncMessageList[sendNodeIndex].isSendRetry = 1
                                                syncMessageList[sendNodeIndex].retryNum = 0
                                                syncMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]?.successSendNum = 0
                                                syncMessageList[sendNodeIndex].err = getString(R.string.HY_SceneCountLimitInfo)
                                                stopSyncMessages()
                                                return@subscribe
                                            }
                                        }

                                        17 -> { //T1场景
                                            // Same failure handling as for corridor scenes.
                                            if ((message as BackSceneReceive).status != 0) {
                                                syncMessageList[sendNodeIndex].isSendRetry = 1
                                                syncMessageList[sendNodeIndex].retryNum = 0
                                                syncMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]?.successSendNum = 0
                                                syncMessageList[sendNodeIndex].err = getString(R.string.HY_SceneCountLimitInfo)
                                                stopSyncMessages()
                                                return@subscribe
                                            }
                                            //免待机设备才在T1保存场景数据
                                            if (DeviceManager.checkDeviceNotStdbyTime(
                                                    MeshNetworkDb.getSigNodeDbTransfer()
                                                        .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.mainUnicast)
                                                        .deviceInfo
                                                )
                                            ) {
                                                // simpleJson is taken from the JSON saved with the
                                                // scene message, so it holds the lightness values
                                                // actually sent.
                                                val element = MeshNetworkDb.getLightElementDbTransfer()
                                                    .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                                element.simpleJson = currentMeshMessageElementObject!!.elementJson
                                                MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(element, hashMapOf("simpleJson" to element.simpleJson))
                                            }
                                        }

                                        18 -> { //T2场景
                                            if ((message as BackSceneReceive).status != 0) {
                                                syncMessageList[sendNodeIndex].isSendRetry = 1
                                                syncMessageList[sendNodeIndex].retryNum = 0
                                                syncMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]?.successSendNum = 0
                                                syncMessageList[sendNodeIndex].err = getString(R.string.HY_SceneCountLimitInfo)
                                                stopSyncMessages()
                                                return@subscribe
                                            }
                                            //存储下发的数据
                                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            element.simpleJson = currentMeshMessageElementObject!!.elementJson
                                            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(element, hashMapOf("simpleJson" to element.simpleJson))
                                        }

                                        19 -> { //节奏
                                            // Curve failures stop the sync the same way, with the
                                            // rhythm-full text.
                                            if ((message as CurveBackReceive).status != 0) {
                                                syncMessageList[sendNodeIndex].isSendRetry = 1
                                                syncMessageList[sendNodeIndex].retryNum = 0
                                                syncMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]?.successSendNum = 0
                                                syncMessageList[sendNodeIndex].err =
                                                    getString(R.string.HY_RhythmFull)
                                                stopSyncMessages()
                                                return@subscribe
                                            }
                                        }

                                        9 -> { //运动传感器发布地址
                                            LogUtils.i("ONE_KEY_MOTION_SENSOR_CONTROL_OBJECT:" + currentMeshMessageElementObject!!.unicast)
                                            val element = MeshNetworkDb.getMotionSensorElementDbTransfer()
                                                .selectByNidAndUnicast(
                                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                    currentMeshMessageElementObject!!.unicast
                                                )
                                            // Stores the same address choice used when the
                                            // publication message was built.
                                            element.publishAddress =
                                                if (room!!.controlPublishAddress == 0) room!!.publishAddress else room!!.controlPublishAddress
                                            MeshNetworkDb.getMotionSensorElementDbTransfer().paramsUpdate(element, hashMapOf("publishAddress" to element.publishAddress))
                                        }

                                        10 -> { //运动传感器描述符
                                            val sensorBackReceive = message as SensorDescriptorReceive
                                            LogUtils.i("ONE_KEY_MOTION_SENSOR_DSPID:" + currentMeshMessageElementObject!!.unicast + " DSPID:" + sensorBackReceive.sensorPropertyId)
                                            // A zero descriptor counts this query as confirmed
                                            // right here. It then removes every unconfirmed
                                            // oneKeyType 9 and 11 message from the whole bean,
                                            // including those of other motion sensor elements of
                                            // the node. Both iterators advance together to keep
                                            // messageList and elementObjectList aligned. The early
                                            // return avoids counting the success twice.
                                            if (sensorBackReceive.sensorPropertyId == 0) {
                                                //描述符为0,视为成功
                                                syncMessageList[sendNodeIndex].retryNum = 0
                                                syncMessageList[sendNodeIndex].successNum = (syncMessageList[sendNodeIndex].successNum ?: 0) + 1
                                                syncMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]?.successSendNum = 1
                                                //移除未成功的发布地址和传感器设置指令
                                                val iterator = syncMessageList[sendNodeIndex].messageList.iterator()
                                                val objectIterator = syncMessageList[sendNodeIndex].elementObjectList.iterator()
                                                while (iterator.hasNext()) {
                                                    val item = iterator.next()
                                                    objectIterator.next()
                                                    if ((item.oneKeyType == 9 || item.oneKeyType == 11) && item.successSendNum != 1) { // 等于1表示成功
                                                        iterator.remove()
                                                        objectIterator.remove()
                                                    }
                                                }
                                                mAdapter!!.notifyDataSetChanged()
                                                sendSyncMessages()
                                                return@subscribe
                                            } else {
                                                val element = MeshNetworkDb.getMotionSensorElementDbTransfer()
                                                    .selectByNidAndUnicast(
                                                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                        currentMeshMessageElementObject!!.unicast
                                                    )
                                                // Otherwise the descriptor is split into hfType
                                                // (bits 0-1) and pirType (bits 2-3) and stored.
                                                // Example: 9 gives hfType 1 and pirType 2.
                                                element.hfType = sensorBackReceive.sensorPropertyId and 0x03
                                                element.pirType = sensorBackReceive.sensorPropertyId shr 2 and 0x03
                                                MeshNetworkDb.getMotionSensorElementDbTransfer()
                                                    .paramsUpdate(element, hashMapOf("hfType" to element.hfType, "pirType" to element.pirType))
                                                //找到发送传感器设置的指令,写入传感器类型
                                                val iterator = syncMessageList[sendNodeIndex].messageList.iterator()
                                                var nextSignMessage: MeshMessage? = null
                                                while (iterator.hasNext()) {
                                                    val item = iterator.next()
                                                    if (item.oneKeyType == 11) {
                                                        nextSignMessage = item
                                                        break
                                                    }
                                                }
                                                // The first two parameter bytes of the first
                                                // oneKeyType 11 message in the bean are overwritten
                                                // from the descriptor. The settings message sent
                                                // later then carries the reported value instead of
                                                // the stored types.
                                                if (nextSignMessage != null) {
                                                    nextSignMessage.mParameters[0] = (sensorBackReceive.sensorPropertyId and 0xFF).toByte()
                                                    nextSignMessage.mParameters[1] = (sensorBackReceive.sensorPropertyId shr 4 and 0xFF).toByte()
                                                }
                                            }
                                        }

                                        11 -> { //运动传感器设置
                                            LogUtils.i("ONE_KEY_MOTION_SENSOR_SETTING:" + currentMeshMessageElementObject!!.unicast)
                                            //获取发送的传感器参数
                                            val sendSensor = GsonUtils.fromJson(currentMeshMessageElementObject!!.elementJson, MotionSensorElement::class.java)
                                            val element = MeshNetworkDb.getMotionSensorElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            element.t1FadeOnTimeUnit = sendSensor.t1FadeOnTimeUnit
                                            element.t1FadeOnTimeSteps = sendSensor.t1FadeOnTimeSteps
                                            element.t1TimeUnit = sendSensor.t1TimeUnit
                                            element.t1TimeSteps = sendSensor.t1TimeSteps
                                            element.t1FadeOffTimeUnit = sendSensor.t1FadeOffTimeUnit
                                            element.t1FadeOffTimeSteps = sendSensor.t1FadeOffTimeSteps
                                            element.t2TimeUnit = sendSensor.t2TimeUnit
                                            element.t2TimeSteps = sendSensor.t2TimeSteps
                                            element.autoType = sendSensor.autoType
                                            element.manualClear = sendSensor.manualClear
                                            element.activeType = sendSensor.activeType
                                            element.hfRange = sendSensor.hfRange
                                            element.corridorEnable = sendSensor.corridorEnable
                                            element.ledEnable = sendSensor.ledEnable
                                            element.powerOnAutoSend = sendSensor.powerOnAutoSend
                                            element.t1Scene1 = sendSensor.t1Scene1
                                            element.t1Scene2 = sendSensor.t1Scene2
                                            element.t2Scene1 = sendSensor.t2Scene1
                                            element.t2Scene2 = sendSensor.t2Scene2
                                            element.sensorLockTimeUnit = sendSensor.sensorLockTimeUnit
                                            element.sensorLockTimeSteps = sendSensor.sensorLockTimeSteps
                                            MeshNetworkDb.getMotionSensorElementDbTransfer().update(element).subscribe()
                                        }

                                        12 -> { //应急延长时间
                                            // The extended time comes from the JSON saved with the
                                            // message, not from the config.
                                            val result = GsonUtils.fromJson(currentMeshMessageElementObject!!.elementJson, EmergencyElement::class.java)
                                            //保存数据到数据库
                                            val element = MeshNetworkDb.getEmergencyElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            element.extendEmergencyTime = result.extendEmergencyTime
                                            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(element, hashMapOf("extendEmergencyTime" to element.extendEmergencyTime))
                                        }

                                        13 -> { //应急自检
                                            val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            // Stores the config's self-check values, the same ones
                                            // packed into the message.
                                            emergencyElement.selfCheckMonth = configFile!!.selfCheckMonth
                                            emergencyElement.selfCheckMinute = configFile!!.selfCheckMinute
                                            emergencyElement.beginYearCheckType = configFile!!.beginYearCheckType
                                            emergencyElement.endYearCheckType = configFile!!.endYearCheckType
                                            emergencyElement.dischargeType = configFile!!.dischargeType
                                            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(emergencyElement, hashMapOf("selfCheckMonth" to emergencyElement.selfCheckMonth, "selfCheckMinute" to emergencyElement.selfCheckMinute, "beginYearCheckType" to emergencyElement.beginYearCheckType, "endYearCheckType" to emergencyElement.endYearCheckType, "dischargeType" to emergencyElement.dischargeType))
                                        }

                                        14 -> { //dali应急参数
                                            // Stores the adjusted values saved with the DALI
                                            // message. Both start times are slot counts measured
                                            // from the moment of sending, not timestamps.
                                            val result = GsonUtils.fromJson(currentMeshMessageElementObject!!.elementJson, EmergencyElement::class.java)
                                            val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            emergencyElement.setExtendEmergencyTime(result.getExtendEmergencyTime())
                                            emergencyElement.setMaxTestDelay(result.getMaxTestDelay())
                                            emergencyElement.setStartFunctionTestTime(result.getStartFunctionTestTime())
                                            emergencyElement.setFunctionTestInterval(result.getFunctionTestInterval())
                                            emergencyElement.setStartDurationTestTime(result.getStartDurationTestTime())
                                            emergencyElement.setDurationTestInterval(result.getDurationTestInterval())
                                            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(emergencyElement, hashMapOf("extendEmergencyTime" to emergencyElement.extendEmergencyTime, "maxTestDelay" to emergencyElement.maxTestDelay, "startFunctionTestTime" to emergencyElement.startFunctionTestTime, "functionTestInterval" to emergencyElement.functionTestInterval, "startDurationTestTime" to emergencyElement.startDurationTestTime, "durationTestInterval" to emergencyElement.durationTestInterval))
                                        }

                                        // The EnOcean sensor row is found by main unicast, the
                                        // other sensor table by element unicast, and both get
                                        // publishAddress 0xFEFD. luxSensor is non-null here
                                        // because only a present sensor queues a type-16 message.
                                        16 -> if (luxSensor!!.isEnOceanLux) { //光传感器订阅
                                            val sigOceanLux = MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.mainUnicast)
                                            sigOceanLux.publishAddress = 0xFEFD
                                            MeshNetworkDb.getSigOceanLuxDbTransfer().paramsUpdate(0, sigOceanLux, hashMapOf("publishAddress" to sigOceanLux.publishAddress))
                                        } else {
                                            val lightSensor = MeshNetworkDb.getLightSensorElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            lightSensor.publishAddress = 0xFEFD
                                            MeshNetworkDb.getLightSensorElementDbTransfer().paramsUpdate(lightSensor, hashMapOf("publishAddress" to lightSensor.publishAddress))
                                        }

                                        // Resets the element's stored light sensor parameters to a
                                        // default LightMotionSensorParamBean.
                                        33 -> { //灯的感应参数恢复为默认值
                                            val content = LightMotionSensorParamBean()
                                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, currentMeshMessageElementObject!!.unicast)
                                            element.motionSensorParam = GsonUtils.toJson(content)
                                            MeshNetworkDb.getLightElementDbTransfer()
                                                .paramsUpdate(element, hashMapOf("motionSensorParam" to GsonUtils.fromJson(element.motionSensorParam, JsonObject::class.java)))
                                        }
                                    }
                                }
                                // Common success step: the bean's retryNum is reset, successNum
                                // grows, the message is marked 1 and the next message is sent. It
                                // runs for every accepted reply, including types with no case
                                // above.
                                syncMessageList[sendNodeIndex].retryNum = 0
                                syncMessageList[sendNodeIndex].successNum = (syncMessageList[sendNodeIndex].successNum ?: 0) + 1
                                syncMessageList[sendNodeIndex].messageList[sendNodeMessageIndex]?.successSendNum = 1
                                mAdapter!!.notifyDataSetChanged()
                                sendSyncMessages()
                            }
                        }
                    }
                }
            }
    }

    companion object {
        /**
         * Request code given to startActivityForResult, for the caller to match the result.
         */
        val SYNC_FLOORPLAN_CONFIG_CODE = 4001

        /**
         * Launches the sync for a result. The extra keys must match those read in initCreate. The
         * casts pick the Parcelable or Serializable putExtra overload, and CorridorSetting comes
         * back through getSerializableExtra.
         */
        fun goSyncFloorplanConfigActivityForResult(
            activity: Activity,
            configFile: ConfigFile,
            room: SigPublisher,
            luxSensor: SelectLightSensorItemBean?,
            corridorSetting: CorridorSettingDetailBean?,
            corridorDervices: ArrayList<SigNode>?,
            corridorScenes: ArrayList<SigScene>?
        ) {
            val intent = Intent(activity, SyncFloorplanConfigActivity::class.java)
            intent.putExtra("ConfigFile", configFile as Parcelable)
            intent.putExtra("Room", room as Parcelable)
            intent.putExtra("LuxSensor", luxSensor as Parcelable?)
            intent.putExtra("CorridorSetting", corridorSetting as Serializable?)
            intent.putExtra("corridorDervices", corridorDervices as Serializable?)
            intent.putExtra("corridorScenes", corridorScenes as Serializable?)
            activity.startActivityForResult(intent, SYNC_FLOORPLAN_CONFIG_CODE)
        }
    }
}
