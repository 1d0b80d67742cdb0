/*
 * Shows the current mesh network's devices grouped by room in an expandable tree, lets the user
 * tick devices, and after confirmation sends each ticked device a batch of mesh messages that
 * clears its data and then resends location, daylight saving, identify and publication settings.
 * refreshUi loads rooms and nodes from the database into roomDeviceList and the adapter. Item
 * clicks and the bar button change the selection codes and expansion flags held in those nodes,
 * and selectedSigNodeList reads the selection back. The confirm handler builds one SyncMessageBean
 * per selected node and passes the list to SendPatchMessageActivity, whose onNextMessage callback
 * writes each reported message into the local database according to its oneKeyType. On success the
 * device time is sent, UpdateMainFragmentEvent is posted and the screen closes.
 */
package com.lanlelix.sig.setting.onekey.cleardata

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandSimpleSelectSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityOneKeyClearDataDerviceBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeAdapter
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.time.summer.DaylightSaveTimeRule
import com.lanlelix.sig.setting.time.summer.SummerUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ToolUtils
import com.galrabex.novel.rx.RxBus

import java.util.ArrayList

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigPushElement
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Shares roomDeviceList with the adapter, so the flags stored in the tree nodes are the only
 * record of what is expanded and what is ticked.
 */
class OneKeyClearDataDerviceActivity : BaseActivity<ActivityOneKeyClearDataDerviceBinding>() {

    /**
     * Stays null until refreshUi finds at least one room. Code that uses it with !! runs only once
     * roomDeviceList is non-empty, and that list is filled just before the adapter is created.
     */
    var deviceAdapter: SimpleSelectSigNodeAdapter? = null
    /**
     * The same list instance is handed to the adapter constructor, so it is always refilled in
     * place with clear and addAll and never reassigned. Each entry is a room title whose children
     * are that room's selectable devices.
     */
    val roomDeviceList: MutableList<ExpandTitleN> = mutableListOf()

    override fun onTitleText(): String {
        return getString(R.string.HY_ClearData)
    }

    override fun createViewBinding(): ActivityOneKeyClearDataDerviceBinding {
        return ActivityOneKeyClearDataDerviceBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_key_clear_data_dervice
    }

    /**
     * The first refreshUi must run before the bar button can act on roomDeviceList. The button
     * does nothing while no rooms were loaded.
     */
    override fun initCreate() {
        refreshUi()
        setBarContent(View.OnClickListener {
            if (roomDeviceList.isNotEmpty()) {
                // If any room is open, the tap collapses every room. Only when all rooms are
                // closed does it expand them all.
                val isExpand = checkTreeExpandStatus()
                onAllTreeExpandOrCollapse(!isExpand)
            }
        }, "", R.mipmap.tree_show)
    }

    /**
     * Returns true as soon as one room title is expanded. It returns false for an empty list or
     * when every title is collapsed.
     */
    private fun checkTreeExpandStatus(): Boolean {
        for (node in roomDeviceList) {
            if (node is ExpandTitleN) {
                if (node.isExpanded) {
                    return true
                }
            }
        }
        return false
    }


    /**
     * With isRefreshUi false only the bar icon is updated, which lets the title-click handler sync
     * the icon after it has already rebuilt the list itself. An expanded tree shows tree_show and
     * a collapsed one shows tree_shrink.
     */
    private fun onAllTreeExpandOrCollapse(isAllExpand: Boolean, isRefreshUi: Boolean = true) {
        if (isAllExpand) {
            setBarRightImageResource(R.mipmap.tree_show)
        } else {
            setBarRightImageResource(R.mipmap.tree_shrink)
        }
        if (isRefreshUi) {
            for (node in roomDeviceList) {
                if (node is ExpandTitleN) {
                    node.isExpanded = isAllExpand
                }
            }
            // setList rebuilds the adapter's flat rows from the titles, so changing the expanded
            // flags alone would not show or hide any children.
            deviceAdapter!!.setList(roomDeviceList)
        }
    }

    /**
     * Builds one title per room of the current network, each holding that room's devices sorted
     * and wrapped with a selection code. It creates the adapter on the first call that finds a
     * room and reuses it afterwards.
     */
    fun refreshUi() {
        val roomList: MutableList<SigPublisher> = ArrayList()
        val roomAll = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectRoomSidNode(AppGlobalData.getCurrentSigNetwork()!!.nid, false)
        // Copies into a list this method owns, so the loop below never depends on how the database
        // returns its result.
        roomList.addAll(roomAll)
        val mainList: MutableList<ExpandTitleN> = mutableListOf()
        for (room in roomList) {
            val list: MutableList<BaseNode> = mutableListOf()
            val nodeList = MeshNetworkDb.getSigNodeDbTransfer()
                .selectAllByNidAndRoomIdNotRx(
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    room.publishAddress
                )
            // Sorting goes through ToolUtils.compareStringsWithNumericSearch on the node objects,
            // so the device order inside a room is set entirely by that helper.
            nodeList.sortedWith { o1, o2 ->
                ToolUtils.compareStringsWithNumericSearch(o1, o2)
            }.forEach {
                // Gateway nodes are never listed, so they can never be selected for clearing.
                if (DeviceManager.isGateway2Node(it.deviceInfo)) return@forEach
                // Selection codes are -1 for locked, 0 for unticked and 1 for ticked. A node
                // without panelInfo that is not a time-check device starts at 0. A panel, or any
                // device for which isTimeCheck is true, starts at -1, and a later click cannot
                // change that.
                val defaultSelectCode =
                    if (DeviceManager.getDeviceWithDeviceType(it).panelInfo == null
                        && !DeviceManager.isTimeCheck(it.deviceInfo)
                    ) 0 else -1// 是否是面板和可以选择的时间节点
                list.add(ExpandSimpleSelectSigNodeChildN(it, defaultSelectCode))
            }
            // A room whose devices were all gateways still gets a title, only with an empty child
            // list.
            mainList.add(ExpandTitleN(list,room.name,room.publishAddress.toString()))
        }

        // An empty result means the network has no rooms. roomDeviceList is left untouched and, if
        // no adapter exists yet, none is created, so selectedSigNodeList then yields an empty list
        // and the clear button only shows the empty-device toast.
        if (mainList.isEmpty()) {
            deviceAdapter?.setList(ArrayList())
            return
        }
        this.roomDeviceList.clear()
        this.roomDeviceList.addAll(mainList)

        // Only the first successful refresh wires up the layout manager, the adapter and the click
        // listener. Later refreshes just push the new list.
        if (deviceAdapter == null) {
            viewBinding.rvOneKeyClearDataDevice.layoutManager = LinearLayoutManager(this)
            deviceAdapter = SimpleSelectSigNodeAdapter(
                roomDeviceList,
                1,false
            )
            viewBinding.rvOneKeyClearDataDevice.adapter = deviceAdapter
            // Child rows flip between ticked and unticked. Title rows open or close their room.
            deviceAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                if (adapter.getItem(position) is ExpandSimpleSelectSigNodeChildN) { // 点击设备 切换选中状态
                    val node = deviceAdapter!!.getItem(position) as ExpandSimpleSelectSigNodeChildN
                    // Locked nodes with code -1 ignore clicks, so a tap on a panel or time-check
                    // device changes nothing.
                    if (node.selectCode == -1) return@setOnItemClickListener
                    if (node.selectCode == 1) {
                        node.selectCode = 0
                    } else {
                        node.selectCode = 1
                    }
                    // 不全部刷新 局部刷新
                    adapter.notifyItemChanged(position)
                } else {
                    // Any row that is not a device row is treated as a room title. The matching
                    // title in roomDeviceList is found by expandId and its expanded flag is
                    // flipped.
                    item as ExpandTitleN
                    for (node in roomDeviceList) {
                        if (node is ExpandTitleN) {
                            if (node.expandId == item.expandId) {
                                node.isExpanded = !node.isExpanded
                                break
                            }
                        }
                    }
                    // The flat rows are rebuilt after the flag changes, then the bar icon is
                    // brought in line with whether any room is still open.
                    deviceAdapter!!.setList(roomDeviceList)
                    onAllTreeExpandOrCollapse(checkTreeExpandStatus(), false)
                }


            }
        } else {
            // Passes the freshly built list straight to the adapter, while roomDeviceList holds
            // copies of the same title objects from the addAll above.
            deviceAdapter?.setList(mainList)
        }

    }

    override fun setListener() {
        super.setListener()

        viewBinding.tvOneKeyClearDataDevice.setOnClickListener {
            // With nothing ticked, a toast is shown and no dialog opens.
            if (ObjectUtils.isEmpty(selectedSigNodeList)) {
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
                return@setOnClickListener
            }
            OkCancelDialog(
                this,
                getString(R.string.HY_ClearDataInfo),
                getString(R.string.HY_Warning),
                getString(R.string.HY_ClearData),
                getString(R.string.HY_Cancel)
            ).setOkOnClickListener {
                // Each selected node gets one SyncMessageBean, and its messages are added in a
                // fixed order. The clear-data message comes first, then optional location and
                // daylight saving rules, then optional identify enable, then any publication
                // address corrections.
                val syncList = arrayListOf<SyncMessageBean>()
                selectedSigNodeList.forEach {
                    val syncMessageBean = SyncMessageBean(it.name, 0, arrayListOf(), arrayListOf())

                    var clearDataMessage = SendMessageUtil.getClearDeviceDataMeshMessage(it.unicast)
                    // oneKeyType 15 is the tag onNextMessage checks to reset relay, identifyEnable
                    // and the element tables for this node.
                    clearDataMessage.oneKeyType = 15
                    clearDataMessage.uncaist = it.unicast
                    syncMessageBean.addSyncMessage(clearDataMessage, it.unicast, it.unicast)
                    // 清空数据后重置时间
                    if (KMinVersion.checkProductVersion(it.productVersion,">=",KMinVersion.KMinVersionForDaylightSavingTime,it)) {
                        val latitudeStr: String =
                            SPUtils.getInstance().getString(AppGlobalData.SP_LATITUDE_KEY, "0")
                        // Stored coordinates default to the text "0", which parses to 0.0 and
                        // counts as unset.
                        val latitude: Double = latitudeStr.toDouble()
                        val longitudeStr: String =
                            SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_KEY, "0")
                        val longitude: Double = longitudeStr.toDouble()
                        // Both coordinates must be non-zero. For example, latitude 0.0 with
                        // longitude 12.5 skips the location message and only logs.
                        if (latitude != 0.0 && longitude != 0.0) {
                            val setLatitudeLongitude: MeshMessage =
                                SendMessageUtil.getLatitudeLongitude(
                                    it.unicast,
                                    latitude.toFloat(),
                                    longitude.toFloat()
                                )
                            syncMessageBean.addSyncMessage(
                                setLatitudeLongitude,
                                it.unicast,
                                it.unicast
                            )
                        } else {
                            LogUtil.e("初始化node时候经纬度 = 0 不同经纬度")
                        }
                        // An empty or missing country code skips the daylight saving rules, but
                        // the rest of the batch is still sent.
                        val countryCode: String =
                            SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_COUNTRY, "")
                        if (!TextUtils.isEmpty(countryCode)) {
                            if (KMinVersion.checkProductVersion(it.productVersion,">=",KMinVersion.KMinVersionForDaylightSavingTime,it)) {
                                // The start and end rules are both looked up from the same country
                                // code, with true for the start and false for the end, and are
                                // sent in one message.
                                val startSummer: DaylightSaveTimeRule =
                                    SummerUtil.getRuleStructWithCountryCode(countryCode, true)
                                val endSummer: DaylightSaveTimeRule =
                                    SummerUtil.getRuleStructWithCountryCode(countryCode, false)
                                val setSummerDay: MeshMessage = SendMessageUtil.getSummerDay(
                                    it.unicast,
                                    startSummer,
                                    endSummer
                                )
                                syncMessageBean.addSyncMessage(
                                    setSummerDay,
                                    it.unicast,
                                    it.unicast
                                )
                            }
                        } else {
                            LogUtil.e("初始化node时候获取国家编码失败 不同步夏令时规则")
                        }
                    }
                    // 恢复记忆
                    if (AppGlobalData.getCurrentSigNetwork()!!.presetIdentifyEnable == 0) {
                        var getResetMemory =
                            SendMessageUtil.getSendIdentifyEnable(
                                it.unicast,
                                AppGlobalData.getCurrentSigNetwork()!!.presetIdentifyEnable
                            )
                        getResetMemory.uncaist = it.unicast
                        getResetMemory.oneKeyType = 32
                        syncMessageBean.addSyncMessage(
                            getResetMemory,
                            it.unicast,
                            it.unicast
                        )
                    }
                    // 人体传感器发布地址与房间不一致时重新设置
                    if (it.deviceInfo.motionSensorInfo != null) {
                        val sigElement =
                            MeshNetworkDb.getMotionSensorElementDbTransfer()
                                .selectByNidAndMainUnicast(it.nid, it.unicast)
                        if (sigElement != null) {
                            if(sigElement.publishAddress!=it.roomId) {
                                // The final argument 9 equals the oneKeyType branch in
                                // onNextMessage that writes a motion sensor publish address. The
                                // room id is passed below as decimal text, and that branch parses
                                // elementJson back with toInt.
                                var setPublishMessage =
                                    SendMessageUtil.getSetPublicationAddress(
                                        sigElement.mainUnicast,
                                        sigElement.unicast,
                                        0,
                                        0,
                                        it.roomId,
                                        4352,
                                        9
                                    )
                                syncMessageBean.addSyncMessage(
                                    setPublishMessage,
                                    sigElement.unicast,
                                    sigElement.mainUnicast,
                                    it.roomId.toString()
                                )
                            }
                        }
                    }
                    // Each push element is checked twice, once for its on/off publish address and
                    // once for its level publish address, so one element can add zero, one or two
                    // messages.
                    if (!ObjectUtils.isEmpty(it.deviceInfo.pushInfoList)) {
                        val pushList: List<SigPushElement> =
                            MeshNetworkDb.getPushElementDbTransfer()
                                .selectAllByNidAndMainUnicast(it.nid, it.unicast)
                        if (!ObjectUtils.isEmpty(pushList)) {
                            for (element in pushList) {
                                if(element.onOffPublishAddress!=it.roomId){
                                    // The final argument 28 equals the oneKeyType branch that
                                    // stores onOffPublishAddress. Like the other publication
                                    // messages, it carries roomId as text for that branch to
                                    // parse.
                                    var onOffPublishMessage = SendMessageUtil.getSetPublicationAddress(element.mainUnicast,element.unicast,0,0,it.roomId,4097,28)
                                    syncMessageBean.addSyncMessage(onOffPublishMessage,element.unicast,element.mainUnicast,it.roomId.toString())
                                }

                                if(element.levelPublishAddress!=it.roomId) {
                                    // The final argument 29 equals the oneKeyType branch that
                                    // stores levelPublishAddress.
                                    var levelPublishMessage =
                                        SendMessageUtil.getSetPublicationAddress(
                                            element.mainUnicast,
                                            element.unicast,
                                            0,
                                            0,
                                            it.roomId,
                                            4099,
                                            29
                                        )
                                    syncMessageBean.addSyncMessage(
                                        levelPublishMessage,
                                        element.unicast,
                                        element.mainUnicast,
                                        it.roomId.toString()
                                    )
                                }
                            }
                        }
                    }
                    // The bean is added even when it holds only the clear-data message.
                    syncList.add(syncMessageBean)
                }
                // Sends every batch through SendPatchMessageActivity, with ClearData as the sync
                // type and Save as the ignored-button type. All database changes happen in the
                // callbacks below, not at this point.
                SendPatchMessageActivity.sendMessagesForCallBack(
                    this,
                    getString(R.string.HY_ClearData),
                    syncList, object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                        override fun onNextMessage(
                            meshMessage: MeshMessage,
                            elementObject: SyncElementObject
                        ) {
                            // Called once for each message reported back. The oneKeyType set when
                            // the batch was built decides which table is updated.
                            LogUtil.i("清空数据的指令：${meshMessage.receiveOpCode} unicast:${elementObject.unicast} mainUnicast:${elementObject.mainUnicast}")
                            // The node is looked up by mainUnicast within the current network. If
                            // it is not found in the database, nothing is updated for this
                            // message.
                            if (meshMessage.oneKeyType == 15) { // 清空数据指令
                                // 清空数据后把 relay 和 identifyEnable 置为 1 并更新数据库
                                var node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid,elementObject.mainUnicast)
                                if(node!=null) {
                                    node.relay = 1
                                    node.identifyEnable = 1
                                    // paramsUpdate is given only the relay and identifyEnable
                                    // columns, so the node's other fields are not written by this
                                    // call.
                                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(node,hashMapOf(Pair("relay",node.relay),Pair("identifyEnable",node.identifyEnable)))
                                    // 清除调色灯数据
                                    if(!ObjectUtils.isEmpty(node.deviceInfo.lightInfoList)) {
                                        var elementList =
                                            MeshNetworkDb.getLightElementDbTransfer()
                                                .selectAllByNidAndMainUnicast(
                                                    node.nid,
                                                    node.unicast
                                                )
                                        if (!ObjectUtils.isEmpty(elementList)) {
                                            for (element in elementList) {
                                                // Resets each light element using the node's
                                                // productVersion and the element's own CCT,
                                                // line-type, DALI, D4i, RGB and NCS attributes. The
                                                // line-type flag becomes 1 only when getLineType
                                                // returns LINE_ONLY_LINE.
                                                element.clearData(
                                                    node.productVersion,
                                                    if (element.isLightConfigCct) 1 else 0,
                                                    if (DeviceManager.getLineType(
                                                            element.productType
                                                        ) == DeviceManager.LINE_ONLY_LINE
                                                    ) 1 else 0,
                                                    "",
                                                    element.daliDriverType,
                                                    element.notD4i,
                                                    element.hasRGB,
                                                    element.isNCSDevice,
                                                    element.motionSensorParam
                                                )
                                                // For NCS nodes the limits are taken from lightInfo
                                                // where present. Otherwise they fall back to 0 for
                                                // linear, 100 for maximum lightness, 1 for minimum
                                                // lightness and the NCS_MAX_CCT and NCS_MIN_CCT
                                                // constants. The motion parameters are replaced with
                                                // the JSON of a default LightMotionSensorParamBean.
                                                if (node.isNCS ==1) {
                                                    element.isLinear =
                                                        element.lightInfo.isLinear ?: 0
                                                    element.maxLightness =
                                                        element.lightInfo.maxLightness ?: 100
                                                    element.minLightness =
                                                        element.lightInfo.minLightness ?: 1
                                                    element.maxCCT =
                                                        element.lightInfo.maxCct ?: AppGlobalData.NCS_MAX_CCT
                                                    element.minCCT =
                                                        element.lightInfo.minCct ?: AppGlobalData.NCS_MIN_CCT
                                                    element.motionSensorParam =
                                                        GsonUtils.toJson(
                                                            LightMotionSensorParamBean()
                                                        )
                                                }
                                                // The update is started with subscribe and not
                                                // awaited, so it may still be running when the next
                                                // callback or onSuccess runs.
                                                MeshNetworkDb.getLightElementDbTransfer().update(element).subscribe()
                                            }
                                            // Scenes are removed once, for the whole element list,
                                            // after every element has been reset.
                                            DbDataUtil.deleteScene(elementList)
                                        }
                                    }
                                    // EnOcean and EnOcean lux data for the node are deleted
                                    // whether or not the node has light elements.
                                    DbDataUtil.deleteEnOcean(node)
                                    DbDataUtil.deleteEnOceanLux(node)
                                    // 清除人体数据
                                    if(node.deviceInfo.motionSensorInfo!=null) {
                                        val motionSensorElement =
                                            MeshNetworkDb.getMotionSensorElementDbTransfer()
                                                .selectByNidAndMainUnicast(
                                                    node.nid,
                                                    node.unicast
                                                )
                                        if (motionSensorElement != null) {
                                            // The sensor is reset using its own hfType and
                                            // pirType, so these types survive the clear.
                                            motionSensorElement.clearData(motionSensorElement.hfType,motionSensorElement.pirType)
                                            MeshNetworkDb.getMotionSensorElementDbTransfer().update(motionSensorElement).subscribe()
                                        }
                                    }
                                    // 清除光感数据
                                    if(node.deviceInfo.luxSensorInfo!=null) {
                                        val lightSensorElement =
                                            MeshNetworkDb.getLightSensorElementDbTransfer()
                                                .selectByNidAndMainUnicast(
                                                    node.nid,
                                                    node.unicast
                                                )
                                        if (lightSensorElement != null) {
                                            // The light sensor keeps its own pdType across the
                                            // reset.
                                            lightSensorElement.clearData(lightSensorElement.pdType)
                                            MeshNetworkDb.getLightSensorElementDbTransfer().update(lightSensorElement).subscribe()
                                        }
                                    }
                                    if(!ObjectUtils.isEmpty(node.deviceInfo.pushInfoList)){
                                        // 清除推送数据
                                        var pushType = 1
                                        if(DeviceManager.isPushHasOnOffFireEmergencyCheck(node)) pushType = 3
                                        var pushList = MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndMainUnicast(
                                            node.nid,
                                            node.unicast
                                        )
                                        if(!ObjectUtils.isEmpty(pushList)) {
                                            for (element in pushList) {
                                                element.clearData(node.roomId,pushType)
                                                MeshNetworkDb.getPushElementDbTransfer().update(element).subscribe()
                                            }
                                        }
                                    }
                                    // 清除消防应急灯数据
                                    if (node.deviceInfo.emergencyInfo != null || node.deviceInfo.daliEmergencyInfo != null) {
                                        val emergencyElement=MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(node.nid,node.unicast)
                                        if (emergencyElement != null) {
                                            emergencyElement.clearData()
                                            MeshNetworkDb.getEmergencyElementDbTransfer().update(emergencyElement).subscribe()
                                        }
                                    }
                                }
                            }else if(meshMessage.oneKeyType == 32){// 恢复记忆
                                // Writes the network's preset identifyEnable to the node,
                                // overriding the 1 stored by the clear-data branch when both
                                // messages were sent.
                                var node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid,elementObject.mainUnicast)
                                if(node!=null) {
                                    node.identifyEnable = AppGlobalData.getCurrentSigNetwork()!!.presetIdentifyEnable
                                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(node,hashMapOf(Pair("identifyEnable",node.identifyEnable)))
                                }
                            }else if(meshMessage.oneKeyType == 9){
                                // Motion sensor and push elements are looked up by their own
                                // element unicast, not by mainUnicast. elementJson holds the room
                                // id added with the message, so a value that is not a number makes
                                // toInt throw.
                                var motion=MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid,elementObject.unicast)
                                if(motion!=null){
                                    motion.publishAddress= elementObject.elementJson!!.toInt()
                                    MeshNetworkDb.getMotionSensorElementDbTransfer().paramsUpdate(motion,hashMapOf(Pair("publishAddress",motion.publishAddress)))
                                }
                            }else if(meshMessage.oneKeyType == 28){
                                var push=MeshNetworkDb.getPushElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid,elementObject.unicast)
                                if(push!=null){
                                    push.onOffPublishAddress= elementObject.elementJson!!.toInt()
                                    MeshNetworkDb.getPushElementDbTransfer().paramsUpdate(push,hashMapOf(Pair("onOffPublishAddress",push.onOffPublishAddress)))
                                }
                            }else if(meshMessage.oneKeyType == 29){
                                var push=MeshNetworkDb.getPushElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid,elementObject.unicast)
                                if(push!=null){
                                    push.levelPublishAddress= elementObject.elementJson!!.toInt()
                                    MeshNetworkDb.getPushElementDbTransfer().paramsUpdate(push,hashMapOf(Pair("levelPublishAddress",push.levelPublishAddress)))
                                }
                            }
                        }

                        override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
                        }

                        // Runs after the whole batch has been sent. It sends the device time,
                        // tells the main fragment to refresh and closes this screen, so refreshUi
                        // is not run again here.
                        override fun onSuccess() {
                            SendMessageUtil.setDeviceTime()
                            RxBus.send(UpdateMainFragmentEvent())
                            finish()
                        }

                        // Failure changes nothing here. The activity stays open with the same
                        // selections in place.
                        override fun onError() {
                        }

                    },SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Save.type,SendPatchMessageActivity.Companion.SyncTypeEnum.ClearData.type
                )
            }.show()
        }
    }

    /**
     * Walks the adapter's rows and collects every node whose code is 1. Children of an expanded
     * room appear as their own rows, so only collapsed titles are searched through childNode, and
     * no node is counted twice. For example, with room A open and room B closed, ticked devices in
     * A come from the rows and those in B come from B's children.
     */
    val selectedSigNodeList: List<SigNode>
        get() {
            val list = mutableListOf<SigNode>()
            // 没有房间时列表尚未创建
            val adapter = deviceAdapter ?: return list
            for (node in adapter.data) {
                if (node is ExpandSimpleSelectSigNodeChildN) {
                    if (node.selectCode == 1) {
                        list.add(node.sigNode)
                    }
                } else if (node is ExpandTitleN) {
                    if (!node.isExpanded) {
                        for (childNode in node.childNode!!) {
                            if (childNode is ExpandSimpleSelectSigNodeChildN) {
                                if (childNode.selectCode == 1) {
                                    list.add(childNode.sigNode)
                                }
                            }
                        }
                    }
                }
            }
            return list
        }

}
