package com.lanlelix.sig.util

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.bean.http.PublisherResult
import com.lanlelix.sig.bean.http.Subscription
import com.lanlelix.sig.rx.SimpleErrorMaybeObserver
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigNetworkDbTransfer
import no.nordicsemi.android.meshprovisioner.table.DaliBank
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.EnOcean
import no.nordicsemi.android.meshprovisioner.table.FaultLog
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigBpElement
import no.nordicsemi.android.meshprovisioner.table.SigNetwork
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigPushElement
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigSchedule
import no.nordicsemi.android.meshprovisioner.table.SigThythm
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint

object DbDataUtil {

    // Saves the fetched networks, with their publishers, nodes, elements, scenes, rhythms and
    // schedules, into the local database.
    private fun saveSigNetworkData(
        deleteNid: Int,
        sigNetworkList: List<NetInfo>, activity: Activity,
        function: (Boolean) -> Unit/*成功或失败的回调*/,
        needBindGroup: Boolean
    ) {
        // Both snapshots are read before the deletes below, because those deletes remove the very
        // rows they copy. The saved publishers and light states are compared with the fetched data
        // further down. With no current network, both snapshots are empty.
        var cloudSubscriptionInfoList = if (AppGlobalData.currentSigNetwork == null) {
            ArrayList<SigPublisher>()
        } else {
            MeshNetworkDb.getSigPublisherDbTransfer()
                .selectSigPublisherByNid(AppGlobalData.currentSigNetwork!!.nid)
        }
        val lightElementList1 = if (AppGlobalData.currentSigNetwork == null) {
            ArrayList<LightElementExtVo>()
        } else {
            MeshNetworkDb.getLightElementDbTransfer().selectAllExtVoByNid(AppGlobalData.currentSigNetwork!!.nid)
        }
        // A deleteNid of -1 clears every mesh table. Any other value clears only that network's
        // rows, table by table, before the fetched data is written back.
        if (deleteNid == -1) {
            MeshNetworkDb.getDatabase().deleteMeshTable()
        } else {
            //删除该网络
            MeshNetworkDb.getDatabase().sigNetworkDao().deleteNetByNid(deleteNid)
            MeshNetworkDb.getSigOceanLuxDbTransfer()
                .deleteByNid(deleteNid)
            MeshNetworkDb.getEnOceanDbTransfer()
                .deleteByNid(deleteNid)
            MeshNetworkDb.getEnOceanDbTransfer()
                .deleteByNid(deleteNid)
            MeshNetworkDb.getPushElementDbTransfer()
                .deleteAllByNid(deleteNid)

            MeshNetworkDb.getSigBpElementDbTransfer()
                .deleteAllByNid(deleteNid)
            MeshNetworkDb.getMotionSensorElementDbTransfer()
                .deleteAllByNid(deleteNid)
            MeshNetworkDb.getLightSensorElementDbTransfer()
                .deleteAllByNid(deleteNid)
            MeshNetworkDb.getEmergencyElementDbTransfer()
                .deleteAllByNid(deleteNid)
            MeshNetworkDb.getFaultLogDbTransfer()
                .deleteAllByNid(deleteNid)
            MeshNetworkDb.getDaliBankDbTransfer()
                .deleteAllByNid(deleteNid)

            MeshNetworkDb.getSigScheduleDbTransfer()
                .deleteAllByNid(deleteNid)
            MeshNetworkDb.getSigSceneDbTransfer()
                .deleteAllByNid(deleteNid)
            MeshNetworkDb.getLightElementDbTransfer()
                .deleteAllByNid(deleteNid)
            MeshNetworkDb.getSigNodeDbTransfer()
                .deleteAllByNid(deleteNid)
            MeshNetworkDb.getDatabase().sigThythmDao().deleteAllByNid(deleteNid)
        }
        try {
            sigNetworkList.forEach {
                var seqNumber = 0
                // The server's sequence number is pushed forward before use: by 50 in the gateway
                // app and by 21 otherwise. For example, a stored value of 100 becomes 150 or 121.
                // This leaves a gap above the last value the server recorded.
                seqNumber = if (AppGlobalData.isGatewayApp()) {
                    it.sequenceNumber + 50
                }
                else{
                    it.sequenceNumber + 21
                }

                // When the server copy is the network currently in use and its adjusted value does
                // not exceed the sequence number already sent from memory, the next number after
                // the in-memory one is used instead. For example, with sendSeqNum 200 and a server
                // value of 100 in the phone app, 121 is replaced by 201. Bluetooth Mesh nodes
                // reject messages whose sequence number is not greater than one they have already
                // seen, so a stale server value must never take effect.
                if (AppGlobalData.currentSigNetwork != null && it.nid == AppGlobalData.currentSigNetwork?.nid
                    && seqNumber <= SigNetworkDbTransfer.sendSeqNum
                ) {
                    //接口返回的是当前选中的网络，且其sequence Number不大于内存中的sequence number时，沿用内存中较大的值
                    seqNumber = SigNetworkDbTransfer.sendSeqNum + 1
                    LogUtil.i("Sequence Number:使用当前网络比较大的$seqNumber")
                }

                // The network row is rebuilt from the server data, with the adjusted sequence
                // number. Names longer than INPUT_MAX_LENGTH are cut to INPUT_MAX_LENGTH - 1
                // characters, while a name of exactly INPUT_MAX_LENGTH is kept whole. The same
                // rule applies to every name saved below.
                val sigNetwork = SigNetwork(
                    it.pid,
                    it.nid,
                    if (it.name.length > AppGlobalData.INPUT_MAX_LENGTH) it.name.substring(
                        0,
                        AppGlobalData.INPUT_MAX_LENGTH - 1
                    ) else it.name,
                    it.image,
                    it.appKey,
                    it.netKey,
                    it.ivIndex,
                    seqNumber,/* Sequence Number*/
                    it.netKeyIndex,
                    it.ivUpdateFlag,
                    it.userIndex,
                    it.userType,
                    it.permission.addDeviceEnable,
                    it.permission.manageDeviceEnable,
                    it.permission.groupEnable,
                    it.permission.roomEnable,
                    it.permission.scenesEnable,
                    it.permission.schedulingEnable,
                    it.originUnicast,
                    it.createTime,
                    it.isHidden,
                    it.remark,
                    it.presetIdentifyEnable,
                    it.presetMotionSensorType,
                    it.presetPushType,
                    it.t1TimeSteps,
                    it.t1TimeUnit,
                    it.t2TimeSteps,
                    it.t2TimeUnit
                )
                //订阅者
                val cloudSubscriptionInfoList2 = ArrayList<SigPublisher>()
                // One publisher row is built per publisher result, and its subscriber list is
                // worked out first.
                it.publisherResults.forEach { cloudSubscriptionInfo: PublisherResult ->
                    val sigSubscriptionList: ArrayList<SigSubscriptions> =
                        ArrayList<SigSubscriptions>()
                    // For publishType 1, the subscriber list is not taken from the server's
                    // subscriptions. It is rebuilt from light elements whose room equals the
                    // publish address. A positive customRoomId takes precedence over roomId.
                    // Elements with a negative customRoomId are never added.
                    if (cloudSubscriptionInfo.publishType == 1) {
                        it.nodeResults.forEach {
                            if (!ObjectUtils.isEmpty(it.lightElements)) {
                                it.lightElements.forEach { lightElementRsp ->
                                    if (lightElementRsp.customRoomId > 0) {
                                        if (lightElementRsp.customRoomId == cloudSubscriptionInfo.publishAddress) {
                                            sigSubscriptionList.add(
                                                SigSubscriptions(lightElementRsp.unicast)
                                            )
                                        }
                                    } else if (lightElementRsp.customRoomId == 0) {
                                        if (lightElementRsp.roomId == cloudSubscriptionInfo.publishAddress) {
                                            sigSubscriptionList.add(
                                                SigSubscriptions(lightElementRsp.unicast)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // For every other publish type, the element addresses listed by the server
                        // are stored unchanged, in the order given.
                        cloudSubscriptionInfo.subscriptions.forEach { subscription: Subscription ->
                            val subscriptions = SigSubscriptions(subscription.elementAddress)
                            sigSubscriptionList.add(subscriptions)
                        }
                    }
                    // Like the other entities, the publisher name goes through the same length
                    // limit before it is stored.
                    var cloudPublishInfo: SigPublisher = SigPublisher(
                        cloudSubscriptionInfo.id,
                        cloudSubscriptionInfo.publishAddress,
                        cloudSubscriptionInfo.publishType,
                        cloudSubscriptionInfo.image,
                        cloudSubscriptionInfo.imageType,
                        if (cloudSubscriptionInfo.name.length > AppGlobalData.INPUT_MAX_LENGTH) cloudSubscriptionInfo.name.substring(
                            0,
                            AppGlobalData.INPUT_MAX_LENGTH - 1
                        ) else cloudSubscriptionInfo.name,
                        cloudSubscriptionInfo.nid,
                        sigSubscriptionList,
                        cloudSubscriptionInfo.configId,
                        cloudSubscriptionInfo.configFlag,
                        cloudSubscriptionInfo.controlZones,
                        cloudSubscriptionInfo.controlByZones,
                        cloudSubscriptionInfo.controlPublishAddress,
                        cloudSubscriptionInfo.corridorSetting,
                        cloudSubscriptionInfo.hide
                    )
                    cloudSubscriptionInfoList2.add(cloudPublishInfo)
                }
                //订阅关系与本地不一致时，不沿用本地保存的灯状态
                var hasUpdateLightnessAndCct = false
                // Only the current network is compared. For any other network the flag stays
                // false, but the snapshot holds only the current network's light elements. The
                // lookup below therefore finds nothing, and no local light state is carried over
                // for other networks.
                if (AppGlobalData.currentSigNetwork != null && sigNetwork.nid == AppGlobalData.currentSigNetwork?.nid) {
                    hasUpdateLightnessAndCct =
                        if (cloudSubscriptionInfoList2.size > 0 && cloudSubscriptionInfoList2.size == cloudSubscriptionInfoList.size) {
                            var temp = false
                            cloudSubscriptionInfoList2.forEach { cloudSubscriptionInfo2: SigPublisher ->
                                val cloudSubscriptionInfo1 =
                                    cloudSubscriptionInfoList.firstOrNull { cloudSubscriptionInfo ->
                                        cloudSubscriptionInfo.nid == cloudSubscriptionInfo2.nid && cloudSubscriptionInfo.publishAddress == cloudSubscriptionInfo2.publishAddress
                                    }
                                if (cloudSubscriptionInfo1 == null) {
                                    temp = true
                                    return@forEach
                                } else if (GsonUtils.toJson(cloudSubscriptionInfo1.subscriptions) != GsonUtils.toJson(
                                        cloudSubscriptionInfo2.subscriptions
                                    )
                                ) {
                                    temp = true
                                    return@forEach
                                }
                            }
                            temp
                        } else {
                            true
                        }
                    LogUtil.i("insertSigNetwork LightElementList is hasUpdateLightnessAndCct = $hasUpdateLightnessAndCct")
                }
                val sigNodeList = ArrayList<SigNode>()
                val sigLightList = ArrayList<LightElement>()
                val sigEmergencyList = ArrayList<EmergencyElement>()
                val sigFaultLogList = ArrayList<FaultLog>()
                val sigLuxSensorList = ArrayList<LightSensorElement>()
                val sigMotionSensorList = ArrayList<MotionSensorElement>()
                val sigPushList = ArrayList<SigPushElement>()
                val sigBpElementList = ArrayList<SigBpElement>()
                val enOceanList = ArrayList<EnOcean>()
                val enOceanLuxList = ArrayList<SigOceanLux>()
                val d4iBankList = ArrayList<DaliBank>()
                // The node rows are built first, so each element below can look up its node.
                it.nodeResults.forEach { nodeInfoCloud ->
                    val sigNode = SigNode(
                        nodeInfoCloud.companyId.toInt(),
                        nodeInfoCloud.productVersion.toInt(),
                        nodeInfoCloud.deviceType.toInt(),
                        nodeInfoCloud.manufacturer.toInt(),
                        nodeInfoCloud.deviceKey,
                        nodeInfoCloud.unicast,
                        nodeInfoCloud.roomId,
                        if (nodeInfoCloud.name.length > AppGlobalData.INPUT_MAX_LENGTH) nodeInfoCloud.name.substring(
                            0,
                            AppGlobalData.INPUT_MAX_LENGTH - 1
                        ) else nodeInfoCloud.name,
                        nodeInfoCloud.image,
                        nodeInfoCloud.macAddress,
                        nodeInfoCloud.nid,
                        nodeInfoCloud.elementCount,
                        nodeInfoCloud.timeRole,
                        nodeInfoCloud.onFadeTimeUnit,
                        nodeInfoCloud.onFadeTimeSteps,
                        nodeInfoCloud.offFadeTimeUnit,
                        nodeInfoCloud.offFadeTimeSteps,
                        nodeInfoCloud.hardwareVersion,
                        nodeInfoCloud.proxy,
                        nodeInfoCloud.relay,
                        nodeInfoCloud.enOceanMac0,
                        nodeInfoCloud.enOceanMac1,
                        nodeInfoCloud.enOceanMac2,
                        nodeInfoCloud.enOceanMac3,
                        nodeInfoCloud.switchType,
                        nodeInfoCloud.getSingleA0(),
                        nodeInfoCloud.getPressA0(),
                        nodeInfoCloud.getPushIndexA0(),
                        nodeInfoCloud.getSingleA1(),
                        nodeInfoCloud.getPressA1(),
                        nodeInfoCloud.getPushIndexA1(),
                        nodeInfoCloud.getSingleB0(),
                        nodeInfoCloud.getPressB0(),
                        nodeInfoCloud.getPushIndexB0(),
                        nodeInfoCloud.getSingleB1(),
                        nodeInfoCloud.getPressB1(),
                        nodeInfoCloud.getPushIndexB1(),
                        nodeInfoCloud.compileTime,
                        nodeInfoCloud.addTime?.toLong() ?: 0,
                        nodeInfoCloud.editTime?.toLong() ?: 0,
                        nodeInfoCloud.identifyEnable,
                        nodeInfoCloud.daliFadeTimeUnit,
                        nodeInfoCloud.daliFadeTimeSteps,
                        nodeInfoCloud.busPower,
                        nodeInfoCloud.isNCS,
                        0,
                        nodeInfoCloud.subareaPublishAddress,
                        nodeInfoCloud.subareaJson
                    )
                    sigNodeList.add(sigNode)
                    // The light's deviceKey is replaced by that of the node whose unicast equals
                    // the light's mainUnicast. The search covers every node collected so far for
                    // this network, not just the current one. If no node matches, the key sent
                    // with the element is kept.
                    nodeInfoCloud.lightElements.forEach { lightness ->
                        for (node in sigNodeList) {
                            if (node.unicast == lightness.mainUnicast) {
                                lightness.deviceKey = node.deviceKey
                                break
                            }
                        }
                        // These start as the server's light state. They are replaced by the stored
                        // state only when the subscriptions are unchanged and the stored record
                        // qualifies.
                        var lightness_n = lightness.lightness
                        // The server sends cct in a wider type. It is narrowed to Int here, and to
                        // Int when copied from the stored element.
                        var cct_n = lightness.cct.toInt()
                        var onOff_n = lightness.onOff
                        var duv_n = lightness.duv
                        var red_n = lightness.red
                        var green_n = lightness.green
                        var blue_n = lightness.blue
                        var white_n = lightness.white
                        var hasSetRGB = 0
                        var isShare = false
                        // A local state is looked up only when the subscription relationships are
                        // unchanged. A changed subscription means the stored lightness, colour and
                        // on/off values may no longer apply.
                        if (!hasUpdateLightnessAndCct) {
                            val lightElementExt = lightElementList1.firstOrNull {
                                it.lightElement.nid == lightness.nid && it.lightElement.mainUnicast == lightness.mainUnicast && it.lightElement.unicast == lightness.unicast
                            }
                            //本地扩展记录不存在或未超过一天时，沿用本地保存的灯状态
                            if (lightElementExt != null && lightElementExt.lightElement.isLinear == lightness.isLinear
                                && (lightElementExt.lightElementExt == null || (System.currentTimeMillis() / 1000 - lightElementExt.lightElementExt.handlerTime) < 60 * 60 * 24)
                            ) {
                                isShare = true
                                lightness_n = lightElementExt.lightElement.lightness
                                cct_n = lightElementExt.lightElement.cct
                                onOff_n = lightElementExt.lightElement.onOff
                                duv_n = lightElementExt.lightElement.duv
                                red_n = lightElementExt.lightElement.red
                                green_n = lightElementExt.lightElement.green
                                blue_n = lightElementExt.lightElement.blue
                                white_n = lightElementExt.lightElement.white
                                // hasSetRGB stays 0 unless the stored state is reused.
                                hasSetRGB = lightElementExt.lightElement.hasSetRGB
                            }
                        }
                        // When the server values are used, the light's extension record is
                        // removed, so it cannot later pair a fresh state with an old handlerTime.
                        if (!isShare) {
                            //未沿用本地灯状态时，删除其扩展记录
                            MeshNetworkDb.getLightElementExtDbTransfer()
                                .deleteByNidAndUnicast(lightness.nid, lightness.unicast)
                        }
                        // Each light keeps a reference to its owning node. It takes the node's
                        // roomId rather than a room of its own.
                        sigLightList.add(
                            LightElement(
                                sigNode,
                                lightness.deviceKey,
                                lightness.unicast,
                                lightness.mainUnicast,
                                nodeInfoCloud.roomId,
                                lightness.nid,
                                if (lightness.name.length > AppGlobalData.INPUT_MAX_LENGTH) lightness.name.substring(
                                    0,
                                    AppGlobalData.INPUT_MAX_LENGTH - 1
                                ) else lightness.name,
                                lightness.image,
                                lightness.hasCCT,
                                lightness.isLinear,
                                lightness.loadType,
                                onOff_n,
                                lightness_n,
                                cct_n,
                                lightness.maxLightness,
                                lightness.minLightness,
                                lightness.maxCCT,
                                lightness.minCCT,
                                lightness.powerOnStatus,
                                lightness.powerOnSceneId,
                                lightness.powerOnLightness,
                                lightness.powerOnCCT,
                                lightness.clearManualType,
                                lightness.clearManualEndTime,
                                lightness.clearManualEndAction,
                                lightness.clearManualEndSceneId,
                                lightness.powerConsume,
                                lightness.power,
                                lightness.standardDaliDim,
                                lightness.relayType,
                                lightness.productType,
                                lightness.simpleJson,
                                lightness.customRoomId,
                                lightness.daliDriverType,
                                lightness.notD4i,
                                lightness.deviceDailyUsing,
                                hasSetRGB,
                                lightness.hasRGB,
                                red_n,
                                green_n,
                                blue_n,
                                white_n,
                                duv_n,
                                lightness.motionSensorParam,
                                lightness.rgbType,
                            )
                        )
                    }
                    //应急灯元素数据
                    nodeInfoCloud.emergencyElements.forEach { element ->
                        for (node in sigNodeList) {
                            if (node.unicast == element.mainUnicast) {
                                element.deviceKey = node.deviceKey
                                break
                            }
                        }
                        sigEmergencyList.add(
                            EmergencyElement(
                                element.deviceKey,
                                element.unicast,
                                element.mainUnicast,
                                nodeInfoCloud.roomId,
                                element.nid,
                                if (element.name.length > AppGlobalData.INPUT_MAX_LENGTH) element.name.substring(
                                    0,
                                    AppGlobalData.INPUT_MAX_LENGTH - 1
                                ) else element.name,
                                element.image,
                                element.currentMode,
                                element.currentPowerStatus,
                                element.currentEmergencyStatus,
                                element.selfCheckMonth,
                                element.selfCheckMinute,
                                element.beginYearCheckType,
                                element.dischargeType,
                                element.endYearCheckType,
                                element.extendEmergencyTime,
                                element.extendEmergencyRemainTime,
                                element.forbidTime,
                                element.forbidRemainTime,
                                element.emergencyType,
                                element.nextLogIndex,
                                element.recentFaultTime,
                                element.endMonthCheckTime,
                                element.driverType,
                                element.startDurationTestTime,
                                element.startFunctionTestTime,
                                element.functionTestInterval,
                                element.durationTestInterval,
                                element.maxTestDelay,
                            )
                        )
                        // Fault logs are flattened out of each emergency element into a single
                        // list for their own table.
                        element.logs.forEach { d0DaliLog ->
                            sigFaultLogList.add(
                                FaultLog(
                                    d0DaliLog.objectId, d0DaliLog.unicast,
                                    d0DaliLog.nid, d0DaliLog.logTime, d0DaliLog.logId,
                                    d0DaliLog.isClosed, d0DaliLog.logIndex, d0DaliLog.remark,
                                    d0DaliLog.timeZone, d0DaliLog.objectIdType,
                                ),
                            )
                        }
                    }
                    nodeInfoCloud.luxSensorElements.forEach { mainUnicast ->
                        for (node in sigNodeList) {
                            if (node.unicast == mainUnicast.mainUnicast) {
                                mainUnicast.deviceKey = node.deviceKey
                                break
                            }
                        }
                        sigLuxSensorList.add(
                            LightSensorElement(
                                mainUnicast.deviceKey, mainUnicast.unicast, mainUnicast.mainUnicast,
                                nodeInfoCloud.roomId,
                                mainUnicast.nid,
                                if (mainUnicast.name.length > AppGlobalData.INPUT_MAX_LENGTH) mainUnicast.name.substring(
                                    0,
                                    AppGlobalData.INPUT_MAX_LENGTH - 1
                                ) else mainUnicast.name,
                                mainUnicast.image,
                                mainUnicast.publishAddress,
                                mainUnicast.pdType,
                                mainUnicast.luxOffset,
                                mainUnicast.luxPirOffset,
                                mainUnicast.luxIntervalUnit,
                                mainUnicast.luxIntervalSteps,
                            ),
                        )
                    }
                    nodeInfoCloud.motionSensorElements.forEach { mainUnicast ->
                        for (node in sigNodeList) {
                            if (node.unicast == mainUnicast.mainUnicast) {
                                mainUnicast.deviceKey = node.deviceKey
                                break
                            }
                        }
                        sigMotionSensorList.add(
                            MotionSensorElement(
                                mainUnicast.deviceKey,
                                mainUnicast.unicast,
                                mainUnicast.mainUnicast,
                                nodeInfoCloud.roomId,
                                mainUnicast.nid,
                                if (mainUnicast.name.length > AppGlobalData.INPUT_MAX_LENGTH) mainUnicast.name.substring(
                                    0,
                                    AppGlobalData.INPUT_MAX_LENGTH - 1
                                ) else mainUnicast.name,
                                mainUnicast.image,
                                mainUnicast.publishAddress,
                                mainUnicast.hfType,
                                mainUnicast.pirType,
                                mainUnicast.t1FadeOnTimeUnit,
                                mainUnicast.t1FadeOnTimeSteps,
                                mainUnicast.t1TimeUnit,
                                mainUnicast.t1TimeSteps,
                                mainUnicast.t1FadeOffTimeUnit,
                                mainUnicast.t1FadeOffTimeSteps,
                                mainUnicast.t2TimeUnit,
                                mainUnicast.t2TimeSteps,
                                mainUnicast.autoType,
                                mainUnicast.manualClear,
                                mainUnicast.activeType,
                                mainUnicast.hfRange,
                                mainUnicast.pirRange,
                                mainUnicast.invalidRange,
                                mainUnicast.t1Scene1,
                                mainUnicast.t1Scene2,
                                mainUnicast.t2Scene1,
                                mainUnicast.t2Scene2,
                                mainUnicast.corridorEnable,
                                mainUnicast.sensorLockTimeUnit,
                                mainUnicast.sensorLockTimeSteps,
                                mainUnicast.ledEnable,
                                mainUnicast.powerOnAutoSend,
                            )
                        )
                    }
                    nodeInfoCloud.pushElements.forEach { mainUnicast ->
                        for (node in sigNodeList) {
                            if (node.unicast == mainUnicast.mainUnicast) {
                                mainUnicast.deviceKey = node.deviceKey
                                break
                            }
                        }
                        sigPushList.add(
                            SigPushElement(
                                mainUnicast.deviceKey,
                                mainUnicast.unicast,
                                mainUnicast.mainUnicast,
                                nodeInfoCloud.roomId,
                                mainUnicast.nid,
                                if (mainUnicast.name.length > AppGlobalData.INPUT_MAX_LENGTH) mainUnicast.name.substring(
                                    0,
                                    AppGlobalData.INPUT_MAX_LENGTH - 1
                                ) else mainUnicast.name,
                                mainUnicast.image,
                                mainUnicast.onOffPublishAddress,
                                mainUnicast.levelPublishAddress,
                                mainUnicast.sensorPublishAddress,
                                mainUnicast.scenePublishAddress,
                                mainUnicast.function,
                                mainUnicast.isCCT,
                                mainUnicast.isOldCCT,
                                mainUnicast.onTransitionTimeSteps,
                                mainUnicast.onTransitionTimeUnit,
                                mainUnicast.offTransitionTimeSteps,
                                mainUnicast.offTransitionTimeUnit,
                                mainUnicast.sceneTransitionTimeSteps,
                                mainUnicast.sceneTransitionTimeUnit,
                                mainUnicast.click,
                                mainUnicast.clickFunction,
                                mainUnicast.doubleClick,
                                mainUnicast.doubleClickFunction,
                                mainUnicast.press,
                                mainUnicast.deltaLevel,
                                mainUnicast.deltaTransitionTimeSteps,
                                mainUnicast.deltaTransitionTimeUnit,
                                mainUnicast.t1FadeOnTimeUnit,
                                mainUnicast.t1FadeOnTimeSteps,
                                mainUnicast.t1TimeUnit,
                                mainUnicast.t1TimeSteps,
                                mainUnicast.t1FadeOffTimeUnit,
                                mainUnicast.t1FadeOffTimeSteps,
                                mainUnicast.t2TimeUnit,
                                mainUnicast.t2TimeSteps,
                                mainUnicast.autoType,
                                mainUnicast.manualClear,
                                mainUnicast.activeType,
                                mainUnicast.hfRange,
                                mainUnicast.t1Scene1,
                                mainUnicast.t1Scene2,
                                mainUnicast.t2Scene1,
                                mainUnicast.t2Scene2,
                                mainUnicast.emergencyPublishAddress,
                                mainUnicast.funcTestTime,
                                mainUnicast.funcTestStartType,
                                mainUnicast.durationTestTime,
                                mainUnicast.durationEndType,
                                mainUnicast.durationStartType,
                                mainUnicast.fireAlarmNormalStatus,
                                mainUnicast.fireAlarmActivateStatus,
                                mainUnicast.isMultiScene,
                                mainUnicast.multiScene,
                            )
                        )
                    }
                    nodeInfoCloud.bpElements.forEach { mainUnicast ->
                        for (node in sigNodeList) {
                            if (node.unicast == mainUnicast.mainUnicast) {
                                mainUnicast.deviceKey = node.deviceKey
                                break
                            }
                        }
                        sigBpElementList.add(
                            SigBpElement(
                                mainUnicast.deviceKey,
                                mainUnicast.unicast,
                                mainUnicast.mainUnicast,
                                nodeInfoCloud.roomId,
                                mainUnicast.nid,
                                if (mainUnicast.name.length > AppGlobalData.INPUT_MAX_LENGTH) mainUnicast.name.substring(
                                    0,
                                    AppGlobalData.INPUT_MAX_LENGTH - 1
                                ) else mainUnicast.name,
                                mainUnicast.image,
                                mainUnicast.panelType,
                                mainUnicast.onOffPublishAddress,
                                mainUnicast.levelPublishAddress,
                                mainUnicast.scenePublishAddress,
                                mainUnicast.onFadeTimeUnit,
                                mainUnicast.onFadeTimeSteps,
                                mainUnicast.offFadeTimeUnit,
                                mainUnicast.offFadeTimeSteps,
                                mainUnicast.levelType,
                                mainUnicast.deltaLevelTimeUnit,
                                mainUnicast.deltaLevelTimeSteps,
                                mainUnicast.deltaLevel,
                                mainUnicast.cctType,
                                mainUnicast.deltaCCTTimeUnit,
                                mainUnicast.deltaCCTTimeSteps,
                                mainUnicast.deltaCCT,
                                mainUnicast.sceneFadeTimeUnit,
                                mainUnicast.sceneFadeTimeSteps,
                                mainUnicast.sceneCtrl,
                                mainUnicast.scene1,
                                mainUnicast.scene2,
                                mainUnicast.scene3,
                                mainUnicast.scene4,
                                mainUnicast.scene5,
                                mainUnicast.scene6,
                                mainUnicast.voiceFlag,
                                mainUnicast.vibrate,
                                mainUnicast.onOffType,
                                mainUnicast.quitCleanTime,
                                mainUnicast.manualPublishAddress,
                            )
                        )
                    }
                    // EnOcean and EnOcean lux entries are keyed by nodeUnicast. They get no
                    // deviceKey lookup.
                    nodeInfoCloud.enOceans.forEach { element ->
                        enOceanList.add(
                            EnOcean(
                                element.nid,
                                if (element.name.length > AppGlobalData.INPUT_MAX_LENGTH) element.name.substring(
                                    0,
                                    AppGlobalData.INPUT_MAX_LENGTH - 1
                                ) else element.name,
                                element.privateKey,
                                element.macAddress,
                                element.nodeUnicast,
                                element.nodeIndex,
                                element.active
                            )
                        )
                    }
                    nodeInfoCloud.enOceanLuxes.forEach { element ->
                        enOceanLuxList.add(
                            SigOceanLux(
                                element.nid,
                                element.nodeUnicast,
                                if (element.name.length > AppGlobalData.INPUT_MAX_LENGTH) element.name.substring(
                                    0,
                                    AppGlobalData.INPUT_MAX_LENGTH - 1
                                ) else element.name,
                                element.privateKey,
                                element.macAddress,
                                element.active,
                                element.latestUpdateTime,
                                element.publishAddress,
                                element.sendInterval,
                                element.ledInterval,
                                element.batteryLevel,
                                element.batteryVoltage,
                                element.luxForEye,
                                element.luxForEnergy,
                                element.temperature,
                                element.humidity,
                                element.magnetContact,
                                element.accelerateStatus,
                                element.accelerateX,
                                element.accelerateY,
                                element.accelerateZ,
                            )
                        )
                    }

                    // D4i bank objects from the server are stored as received, without conversion.
                    nodeInfoCloud.d4iBanks.forEach { element ->
                        d4iBankList.add(element)
                    }
                }
                val sigSceneList = ArrayList<SigScene>()
                val sigThythmList = ArrayList<SigThythm>()
                val sigScheduleList = ArrayList<SigSchedule>()
                it.sceneResults.forEach { sceneInfoCloud ->
                    val sceneLights = ArrayList<SceneLightElement>()
                    // The scene's light settings and time steps are collected into its own lists,
                    // and stored with the scene row.
                    sceneInfoCloud.lights.forEach { element ->
                        sceneLights.add(
                            SceneLightElement(
                                element.elementId, element.lightness, element.cct,
                                element.onOff
                                        , element.duv
                                        ,element.red
                                        ,element.green
                                        ,element.blue
                                        ,element.white
                            )
                        )
                    }
                    val sceneTimes = ArrayList<SceneTime>()
                    sceneInfoCloud.timeScenes.forEach { element ->
                        sceneTimes.add(
                            SceneTime(
                                element.time, element.timeSceneId,
                                element.fadeTime,
                            )
                        )
                    }
                    // Scene fields are copied as given. sensorAddress is narrowed to Int, and a
                    // null needBindGroup or groupAddress becomes 0.
                    val sigScene = SigScene(
                        sceneInfoCloud.nid,
                        if (sceneInfoCloud.name.length > AppGlobalData.INPUT_MAX_LENGTH) sceneInfoCloud.name.substring(
                            0,
                            AppGlobalData.INPUT_MAX_LENGTH - 1
                        ) else sceneInfoCloud.name,
                        sceneInfoCloud.image,
                        sceneInfoCloud.sceneId,
                        sceneInfoCloud.sceneType,
                        sceneInfoCloud.imageType,
                        sceneInfoCloud.sensorAddress.toInt(),
                        sceneInfoCloud.allLighting,
                        sceneInfoCloud.luxOffEnable,
                        sceneInfoCloud.luxOnEnable,
                        sceneInfoCloud.curveX1,
                        sceneInfoCloud.curveX2,
                        sceneInfoCloud.curveY1,
                        sceneInfoCloud.curveY2,
                        sceneInfoCloud.luxOffValue,
                        sceneInfoCloud.luxConfigEndTime,
                        sceneInfoCloud.lux,
                        sceneInfoCloud.luxMax,
                        sceneInfoCloud.luxMin,
                        sceneInfoCloud.deltaLux,
                        sceneInfoCloud.speedTimeUnit,
                        sceneInfoCloud.speedTimeSteps,
                        sceneInfoCloud.offDelayTimeUnit,
                        sceneInfoCloud.offDelayTimeSteps,
                        sceneInfoCloud.onDelayTimeUnit,
                        sceneInfoCloud.onDelayTimeSteps,
                        sceneInfoCloud.rhythmId,
                        sceneInfoCloud.rhythmId2,
                        sceneLights,
                        sceneTimes,
                        sceneInfoCloud.sensorPriority,
                        sceneInfoCloud.sceneHide,
                        sceneInfoCloud.reload,
                        sceneInfoCloud.restart,
                        sceneInfoCloud.needBindGroup?.toInt() ?: 0,
                        sceneInfoCloud.groupAddress?.toInt() ?: 0,
                    )
                    sigSceneList.add(sigScene)
                }
                // The rhythm's time points are copied in server order.
                it.rhythmResults.forEach { thythmInfoCloud ->
                    val thythmPoints = ArrayList<ThythmPoint>()
                    thythmInfoCloud.rhythmTimes.forEach { element ->
                        thythmPoints.add(ThythmPoint(element.time, element.value))
                    }
                    val sigThythm = SigThythm(
                        thythmInfoCloud.nid,
                        if (thythmInfoCloud.name.length > AppGlobalData.INPUT_MAX_LENGTH) thythmInfoCloud.name.substring(
                            0,
                            AppGlobalData.INPUT_MAX_LENGTH - 1
                        ) else thythmInfoCloud.name,
                        thythmInfoCloud.sceneId,
                        thythmInfoCloud.rhythmId,
                        thythmInfoCloud.transitionEffect,
                        thythmInfoCloud.pointType,
                        thythmInfoCloud.type,
                        thythmPoints,
                    )
                    // Scenes are built before rhythms so this lookup can work. A rhythm's sceneId
                    // is overwritten by the first scene that references it through either rhythmId
                    // or rhythmId2. If no scene references it, the server's sceneId is kept.
                    for (scene in sigSceneList) {
                        if (scene.rhythmId == sigThythm.rhythmId || scene.rhythmId2 == sigThythm.rhythmId) {
                            sigThythm.sceneId = scene.sceneId
                            break
                        }
                    }
                    sigThythmList.add(sigThythm)
                }
                it.scheduleResults.forEach { scheduleInfoCloud ->
                    val sigSchedule = SigSchedule(
                        if (scheduleInfoCloud.name.length > AppGlobalData.INPUT_MAX_LENGTH) scheduleInfoCloud.name.substring(
                            0,
                            AppGlobalData.INPUT_MAX_LENGTH - 1
                        ) else scheduleInfoCloud.name,
                        scheduleInfoCloud.nid,
                        scheduleInfoCloud.isActive,
                        scheduleInfoCloud.action,
                        scheduleInfoCloud.scheduleType,
                        scheduleInfoCloud.scheduleId,
                        scheduleInfoCloud.sceneNumber,
                        scheduleInfoCloud.isWeek,
                        scheduleInfoCloud.transitionTimeSteps,
                        scheduleInfoCloud.transitionTimeUnit,
                        scheduleInfoCloud.year,
                        scheduleInfoCloud.month,
                        scheduleInfoCloud.day,
                        scheduleInfoCloud.hour,
                        scheduleInfoCloud.minute,
                        scheduleInfoCloud.second,
                        scheduleInfoCloud.dayOfWeek,
                        scheduleInfoCloud.sensorEnable,
                        scheduleInfoCloud.sunType,
                        scheduleInfoCloud.sunDirection
                    )
                    sigScheduleList.add(sigSchedule)
                }
                //网络相关保存到数据库中
                MeshNetworkDb.getSigNetworkDbTransfer().insert(sigNetwork)
                MeshNetworkDb.getSigNetworkDbTransfer().justInsert(sigNetwork)
                AppGlobalData.uploadHttpFromDb(
                    {},
                    nid = sigNetwork.nid
                )

                // Each insert is an Rx call handled by SimpleErrorMaybeObserver. Failures
                // delivered to that observer do not reach the catch block below, so they do not
                // change the reported result.
                MeshNetworkDb.getDatabase().sigPublisherDao()
                    .insertList(cloudSubscriptionInfoList2).subscribe(SimpleErrorMaybeObserver())

                MeshNetworkDb.getDatabase().sigNodeDao().insertList(sigNodeList)
                    .subscribe(SimpleErrorMaybeObserver())
                // This only checks that each light's deviceKey belongs to some node in this
                // network. A light without a match is logged together with the key of its main
                // node, and is still inserted.
                sigLightList.forEach { element ->
                    var hasMatch = false
                    var nodeDeviceKey = ""
                    sigNodeList.forEach {
                        if (it.unicast == element.mainUnicast) {
                            nodeDeviceKey = it.deviceKey
                        }
                        if (element.deviceKey == it.deviceKey) {
                            hasMatch = true
                            return@forEach
                        }
                    }
                    if (!hasMatch) {
                        LogUtil.e("nodeDeviceKey: $nodeDeviceKey" + "\nlightDeviceKey:" + element.deviceKey)
                        LogUtil.e("网络返回数据错误，灯元素deviceKey 在node表没找到:" + element.name)
                    }
                }
                // Every insert for this network runs after the node rows are inserted, and before
                // the loop moves to the next network.
                MeshNetworkDb.getDatabase().lightElementDao().insertList(sigLightList)
                    .subscribe(SimpleErrorMaybeObserver())
                MeshNetworkDb.getDatabase().emergencyElementDao().insertList(sigEmergencyList)
                    .subscribe(SimpleErrorMaybeObserver())
                MeshNetworkDb.getDatabase().faultLogDao().insertList(sigFaultLogList)
                    .subscribe(SimpleErrorMaybeObserver())

                MeshNetworkDb.getDatabase().lightSensorElementDao().insertList(sigLuxSensorList)
                    .subscribe(SimpleErrorMaybeObserver())
                MeshNetworkDb.getDatabase().motionSensorElementDao().insertList(sigMotionSensorList)
                    .subscribe(SimpleErrorMaybeObserver())
                MeshNetworkDb.getDatabase().pushElementDao().insertList(sigPushList)
                    .subscribe(SimpleErrorMaybeObserver())
                MeshNetworkDb.getDatabase().sigBpElementDao().insertList(sigBpElementList)
                    .subscribe(SimpleErrorMaybeObserver())
                MeshNetworkDb.getDatabase().enOceanDao().insertList(enOceanList)
                    .subscribe(SimpleErrorMaybeObserver())

                MeshNetworkDb.getDatabase().sigOceanLuxDao().insertList(enOceanLuxList)
                    .subscribe(SimpleErrorMaybeObserver())

                MeshNetworkDb.getDatabase().sigSceneDao().insertList(sigSceneList)
                    .subscribe(SimpleErrorMaybeObserver())
                MeshNetworkDb.getDatabase().sigThythmDao().insertList(sigThythmList)
                    .subscribe(SimpleErrorMaybeObserver())
                MeshNetworkDb.getDatabase().sigScheduleDao().insertList(sigScheduleList)
                    .subscribe(SimpleErrorMaybeObserver())
                MeshNetworkDb.getDatabase().daliBankDao().insertList(d4iBankList)
                    .subscribe(SimpleErrorMaybeObserver())
            }

            // The snapshots belong to the network that was current when this method started. They
            // are cleared once all networks have been written.
            cloudSubscriptionInfoList.clear()
            lightElementList1.clear()
            // The callback runs on the UI thread, and reports true only after every network in the
            // list has been processed.
            activity.runOnUiThread {
                function(true)
            }
        } catch (e: Exception) {
            LogUtil.e("解析网络数据到数据库异常")
            e.printStackTrace()
            // Any exception aborts the remaining networks and reports false. Deletes and inserts
            // already done for earlier networks are not undone.
            activity.runOnUiThread {
                function(false)
            }
        }
    }
}
