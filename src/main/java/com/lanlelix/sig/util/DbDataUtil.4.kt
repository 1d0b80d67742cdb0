package com.lanlelix.sig.util

import android.text.TextUtils
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.KMinVersion.checkProductVersion
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.bean.SunriseSunsetTime
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.http.Gateway2InfoBean
import com.lanlelix.sig.bean.http.Gateway2InfoResponse
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.push.subarea.SubareaListActivity
import com.lanlelix.sig.setting.time.summer.SummerUtil
import com.lanlelix.sig.util.ByteUtil.longToMacAddressBytes
import com.lanlelix.sig.util.SendMessageUtil.EMERGENCY_DRIVER_TYPE
import com.lanlelix.sig.util.SendMessageUtil.EMERGENCY_SECOND_DALI_EMERGENCY_86
import com.lanlelix.sig.util.SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT
import com.lanlelix.sig.util.SendMessageUtil.EMERGENCY_SECOND_EXTEND_EMERGENCY_TIME
import com.lanlelix.sig.util.SendMessageUtil.getActivateEnOcean
import com.lanlelix.sig.util.SendMessageUtil.getActivateEnOceanLux
import com.lanlelix.sig.util.SendMessageUtil.getAddEnOcean
import com.lanlelix.sig.util.SendMessageUtil.getDevicePushFunctionBatchSetMessage
import com.lanlelix.sig.util.SendMessageUtil.getGetOrSetEmergenciesOpenCode
import com.lanlelix.sig.util.SendMessageUtil.getGetSensorDescriptor
import com.lanlelix.sig.util.SendMessageUtil.getLatitudeLongitude
import com.lanlelix.sig.util.SendMessageUtil.getSchedulingSendMeshMessage
import com.lanlelix.sig.util.SendMessageUtil.getSetBpCctSetting
import com.lanlelix.sig.util.SendMessageUtil.getSetBpDimmingSetting
import com.lanlelix.sig.util.SendMessageUtil.getSetBpPanelSetting
import com.lanlelix.sig.util.SendMessageUtil.getSetBpSceneSetting
import com.lanlelix.sig.util.SendMessageUtil.getSetCurve
import com.lanlelix.sig.util.SendMessageUtil.getSetDefaultLightCct
import com.lanlelix.sig.util.SendMessageUtil.getSetDevicePowerConsumption
import com.lanlelix.sig.util.SendMessageUtil.getSetEmergenciesOpenCode
import com.lanlelix.sig.util.SendMessageUtil.getSetEnOceanSinglePress
import com.lanlelix.sig.util.SendMessageUtil.getSetHealthPeriod
import com.lanlelix.sig.util.SendMessageUtil.getSetIsLineMessage
import com.lanlelix.sig.util.SendMessageUtil.getSetLightMotionSensorParam
import com.lanlelix.sig.util.SendMessageUtil.getSetLightSensorSetting
import com.lanlelix.sig.util.SendMessageUtil.getSetLoadTypeMessage
import com.lanlelix.sig.util.SendMessageUtil.getSetMinMaxCct
import com.lanlelix.sig.util.SendMessageUtil.getSetMinMaxLightnessMessage
import com.lanlelix.sig.util.SendMessageUtil.getSetMotionSensorSetting
import com.lanlelix.sig.util.SendMessageUtil.getSetOutManualMode
import com.lanlelix.sig.util.SendMessageUtil.getSetPowerOnStatus
import com.lanlelix.sig.util.SendMessageUtil.getSetPublicationAddress
import com.lanlelix.sig.util.SendMessageUtil.getSetPublicationAddressCompanyId
import com.lanlelix.sig.util.SendMessageUtil.getSetPushIoType
import com.lanlelix.sig.util.SendMessageUtil.getSetPushMultiSceneMessage
import com.lanlelix.sig.util.SendMessageUtil.getSetPushSetting
import com.lanlelix.sig.util.SendMessageUtil.getSetSendSetScene
import com.lanlelix.sig.util.SendMessageUtil.getSetSensorCadenceUnacknowledged
import com.lanlelix.sig.util.SendMessageUtil.getSetSubscriptionMessage
import com.lanlelix.sig.util.SendMessageUtil.getSetSunriseSunset
import com.lanlelix.sig.util.SendMessageUtil.getSummerDay
import com.lanlelix.sig.util.SendMessageUtil.getSummerDayByGateway2
import com.lanlelix.sig.util.SendMessageUtil.setGateway2SettingFor52840ModuleByUrl
import com.lanlelix.sig.util.TimeStringUtil.getSunriseSunsetList
import com.lanlelix.sig.util.TimeStringUtil.getTimeUnitStep
import com.lanlelix.sig.util.TimeStringUtil.mergeTimeUnitStepByte
import com.galrabex.novel.net.HttpCall
import java.util.ArrayList
import java.util.TimeZone
import kotlin.math.log2
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getEmergencyElementDbTransfer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getEnOceanDbTransfer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getLightElementDbTransfer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getLightSensorElementDbTransfer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getMotionSensorElementDbTransfer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getPushElementDbTransfer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getSigBpElementDbTransfer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getSigOceanLuxDbTransfer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getSigPublisherDbTransfer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getSigSceneDbTransfer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getSigScheduleDbTransfer
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigPublisherDbTransfer
import no.nordicsemi.android.meshprovisioner.table.EnOcean
import no.nordicsemi.android.meshprovisioner.table.SigBpElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigThythm
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Builds the messages that restore a node's mesh settings from the local database.
 */
object DbDataUtil {

    //应急广播地址
    private val EMERGENCY_ADDRESS = 0

    /**
     * @description:  数据恢复指令
     */
    fun getDataRecoverMessage(
        nid: Int,
        unicast: Int
    ): java.util.ArrayList<SyncMessageBean> {
        // Builds every message needed to restore one node's configuration and queues them, in send
        // order, in a single SyncMessageBean. The returned list always holds exactly that one
        // bean, even when nothing was queued. The database reads and, for gateways, the network
        // request block the caller.
        var resultMessageList: java.util.ArrayList<SyncMessageBean> = ArrayList()
        val sigNodeDbTransfer = MeshNetworkDb.getSigNodeDbTransfer()
        // The declared non-null type means a missing row throws NullPointerException here; no
        // empty result is returned.
        val node: SigNode = sigNodeDbTransfer.selectByNidAndUnicast(nid, unicast)
        var nodeName: String = node.name
        var syncMessageBean =
            SyncMessageBean(nodeName, 0, ArrayList(), ArrayList(), 0, 1)
        val deviceInfo: DeviceInfo = node.deviceInfo
        val hb: Boolean = DeviceManager.isGateway2Node(deviceInfo)
        // Only BMS gateway2 nodes take this branch, and they receive just location, summer-time
        // and API URL messages. Every other node, including other gateway2 nodes, goes through the
        // element-by-element restore below.
        if (hb && DeviceManager.isBMSGateway2Node(node.getDeviceInfo())) {
            //恢复经纬度并同步夏令时数据
            val latitude: Double =
                SPUtils.getInstance().getString(AppGlobalData.SP_LATITUDE_KEY, "0").toDouble()
            val longitude: Double =
                SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_KEY, "0").toDouble()
            if (latitude != 0.0 && longitude != 0.0) {
                val latitudeLongitude: MeshMessage = getLatitudeLongitude(
                    unicast,
                    latitude.toFloat(), longitude.toFloat()
                )
                //添加一条同步消息
                syncMessageBean.addSyncMessage(
                    latitudeLongitude,
                    unicast,
                    unicast
                )
            } else {
                LogUtil.e("初始化node时候经纬度 = 0 不同经纬度")
            }
            // Summer-time rules are queued only when a longitude string is stored. This check
            // looks at the raw string, not the parsed value.
            if (TextUtils.isEmpty(SPUtils.getInstance()
                    .getString(AppGlobalData.SP_LONGITUDE_KEY, ""))
            ) {
                LogUtil.e("初始化node时候获取国家编码失败 不同步夏令时规则")
            } else {
                val meshMessage: MeshMessage =
                    getSummerDayByGateway2(unicast)
                //添加一条同步消息
                syncMessageBean.addSyncMessage(
                    meshMessage,
                    unicast,
                    unicast
                )
            }


            //请求网络数据，通过getGateway2InfoByCall
            val execute = HttpCall.service
                .getGateway2InfoByCall(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            "uid" to AppGlobalData.getSigUser()!!.uid,
                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                            "gatewayMac" to node.macAddress,
                            "gatewayType" to 4,
                            "timeZone" to TimeStringUtil.getTimeZoneHour(),
                            "zoneId" to TimeZone.getDefault().id,
                            "countryCode" to SPUtils.getInstance()
                                .getString(AppGlobalData.SP_LONGITUDE_COUNTRY, "")
                        ),
                        HttpConfig.getKey(),
                        true
                    )
                ).execute()
            // The execute() call above runs synchronously on the calling thread. The request also
            // throws if there is no current user or network, because of the !! on uid and nid. On
            // a failed response, an unsuccessful body, or a short apiUrl, only the location and
            // summer-time messages stay queued for the gateway.
            if (null != execute) {
                if (execute.isSuccessful) {
                    // A successful HTTP response with an empty body throws here.
                    val body: Gateway2InfoResponse = execute.body()!!
                    if (body.isSuccess) {
                        val data: Gateway2InfoBean = body.data
                        // Splits apiUrl in two. The first part gets length / 2 characters, rounded
                        // down, and is sent with 64; the remainder is sent with 65. Example:
                        // length 7 gives 3 and 4 characters. A URL of 2 characters or fewer queues
                        // neither message.
                        if (data.apiUrl.length > 2) {
                            //如果ApiURL 长度大于两个 说明可以拆分
                            val firstStr = data.apiUrl.substring(0, data.apiUrl.length / 2)
                            val endStr = data.apiUrl.substring(firstStr.length)
                            val message: MeshMessage =
                                setGateway2SettingFor52840ModuleByUrl(
                                    unicast,
                                    64,
                                    firstStr
                                )
                            syncMessageBean.addSyncMessage(
                                message,
                                unicast,
                                unicast
                            )
                            val message1: MeshMessage =
                                setGateway2SettingFor52840ModuleByUrl(
                                    unicast,
                                    65,
                                    endStr
                                )
                            syncMessageBean.addSyncMessage(
                                message1,
                                unicast,
                                unicast
                            )
                        }
                    }
                }
            }

        } else {
            val lightElementDbTransfer = getLightElementDbTransfer()
            val lightElementList =
                lightElementDbTransfer.selectAllByNidAndMainUnicast(node.nid, node.unicast)
            val sigSceneDbTransfer = getSigSceneDbTransfer()
            // sceneList and publisherList are loaded once and rescanned for every light element.
            // The publishers are the type 2 entries of the current network.
            val sceneList = sigSceneDbTransfer.selectAllByNidNoRx(node.nid)
            val sigPublisherDbTransfer: SigPublisherDbTransfer = getSigPublisherDbTransfer()
            val publisherList = sigPublisherDbTransfer.selectAllByTypeAndNidNotRx(
                2,
                AppGlobalData.getCurrentSigNetwork()!!.nid
            )
            val scheduleList = getSigScheduleDbTransfer().selectAllByNid(node.nid)
            if (!ObjectUtils.isEmpty(lightElementList)) {
                // For each light element, messages are queued in this order: room subscription,
                // groups, scenes and curves, linear flag, load type, limits, power-on,
                // manual-clear, power consumption, sensor parameters. Schedules and location for
                // the same element come in a second pass after the push, sensor, EnOcean and BP
                // messages.
                for (lightElement in lightElementList) {//生成设置订阅指令
                    LogUtil.i("数据恢复：区域亮度")
                    // A customRoomId above 0 overrides the node's room. Zero or a negative value
                    // falls back to node.roomId.
                    val setSubscriptionMessage: MeshMessage = getSetSubscriptionMessage(
                        lightElement.mainUnicast,
                        lightElement.unicast,
                        if (lightElement.customRoomId > 0) lightElement.customRoomId else node.roomId,
                        4098
                    )
                    syncMessageBean.addSyncMessage(
                        setSubscriptionMessage,
                        lightElement.unicast,
                        lightElement.mainUnicast
                    )
                    //区域色温
                    if (lightElement.isLightConfigCct) {
                        LogUtil.i("数据恢复：区域色温")
                        // CCT pairs the next element with the next address: element 0x0010 gets
                        // 0x0011, and room 100 gets 101. The message is still queued under the
                        // lightness element's unicast.
                        val subscriptionMessage: MeshMessage = getSetSubscriptionMessage(
                            lightElement.mainUnicast,
                            lightElement.unicast + 1,
                            (if (lightElement.customRoomId > 0) lightElement.customRoomId else node.roomId) + 1,
                            4098
                        )
                        syncMessageBean.addSyncMessage(
                            subscriptionMessage,
                            lightElement.unicast,
                            lightElement.mainUnicast
                        )
                    }

                    //如果有组
                    if (!ObjectUtils.isEmpty(publisherList)) {
                        for (publisher in publisherList) {
                            for (sigSubscriptions in publisher.getSubscriptions()) {
                                // A publisher applies when any of its subscriptions names this
                                // light element's unicast.
                                if (sigSubscriptions.getElementAddress() == lightElement.unicast) {
                                    LogUtil.i("数据恢复：群组亮度")
                                    val subscriptionMessage: MeshMessage =
                                        getSetSubscriptionMessage(
                                            lightElement.mainUnicast,
                                            lightElement.unicast,
                                            publisher.getPublishAddress(),
                                            4098
                                        )
                                    syncMessageBean.addSyncMessage(
                                        subscriptionMessage,
                                        lightElement.unicast,
                                        lightElement.mainUnicast
                                    )
                                    if (lightElement.isLightConfigCct) {
                                        LogUtil.i("数据恢复：群组色温")
                                        val colorSubscriptionMessage: MeshMessage =
                                            getSetSubscriptionMessage(
                                                lightElement.mainUnicast,
                                                lightElement.unicast + 1,
                                                publisher.getPublishAddress() + 1,
                                                4098
                                            )
                                        syncMessageBean.addSyncMessage(
                                            colorSubscriptionMessage,
                                            lightElement.unicast,
                                            lightElement.mainUnicast
                                        )
                                    }
                                    // Stops scanning this publisher after the first match, so one
                                    // group yields at most one lightness and one CCT subscription.
                                    // The outer loop still visits the remaining publishers.
                                    break
                                }
                            }
                        }
                    }
                    //如果有场景
                    if (!ObjectUtils.isEmpty(sceneList)) {
                        for (scene in sceneList) {
                            for (sigMeshAddress in scene.getLights()) {
                                // There is no break here. A scene that lists the element more than
                                // once queues its messages once per entry.
                                if (sigMeshAddress.elementId == lightElement.unicast) {
                                    LogUtil.i("数据恢复：场景")
                                    val setSendSetScene: MeshMessage = getSetSendSetScene(
                                        scene, lightElement.unicast,
                                        lightElement.lightness,
                                        lightElement.cct
                                    )
                                    setSendSetScene.setOneKeyType(21);
                                    syncMessageBean.addSyncMessage(
                                        setSendSetScene,
                                        lightElement.unicast,
                                        lightElement.mainUnicast
                                    )
                                    // Scene types 5, 6, 8 and 9 also carry up to two curves,
                                    // fetched by rhythmId and rhythmId2. A curve that isn't in the
                                    // database is skipped without a log entry.
                                    if (scene.getSceneType() == 5 ||
                                        scene.getSceneType() == 6 ||
                                        scene.getSceneType() == 8 ||
                                        scene.getSceneType() == 9
                                    ) {
                                        val sigThythm: SigThythm? =
                                            MeshNetworkDb.getSigThythmDbTransfer()
                                                .selectThythmByNidThythmId(
                                                    scene.getNid(),
                                                    scene.getRhythmId()
                                                )
                                        if (sigThythm != null) {
                                            LogUtil.i("数据恢复：曲线1")
                                            val setCurve1: MeshMessage =
                                                getSetCurve(
                                                    lightElement.unicast,
                                                    sigThythm
                                                )
                                            setCurve1.setOneKeyType(19)
                                            syncMessageBean.addSyncMessage(
                                                setCurve1,
                                                lightElement.unicast,
                                                lightElement.mainUnicast
                                            )
                                        }
                                        val sigThythm2: SigThythm? =
                                            MeshNetworkDb.getSigThythmDbTransfer()
                                                .selectThythmByNidThythmId(
                                                    scene.getNid(),
                                                    scene.getRhythmId2()
                                                )
                                        if (sigThythm2 != null) {
                                            LogUtil.i("数据恢复：曲线2")
                                            val setCurve2: MeshMessage =
                                                getSetCurve(
                                                    lightElement.unicast,
                                                    sigThythm2
                                                )
                                            setCurve2.setOneKeyType(19)
                                            syncMessageBean.addSyncMessage(
                                                setCurve2,
                                                lightElement.unicast,
                                                lightElement.mainUnicast
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Product types are compared as an ordered range. Types below 0_1_10V get the
                    // linear flag. Types up to 1_10V get lightness limits. Types up to
                    // Emergency_DimAndCCT, or exactly 0_1_10V, may get a load type.
                    if (lightElement.productType < DeviceManager.getHYLightProductType_0_1_10V()) {
                        // The third argument is the element's offset within its node. Example:
                        // main 0x0010 and element 0x0012 give 2. The load type, power consumption
                        // and motion parameters use the same offset.
                        val setIsLineMessage: MeshMessage =
                            getSetIsLineMessage(
                                lightElement.mainUnicast,
                                lightElement.isLinear,
                                lightElement.unicast - lightElement.mainUnicast
                            )
                        syncMessageBean.addSyncMessage(
                            setIsLineMessage,
                            lightElement.unicast,
                            lightElement.mainUnicast
                        )
                        LogUtil.i("添加 IsLinear")
                    }
                    // The load type is also gated by isCanChangeDeviceType. A product type in
                    // range alone is not enough.
                    if ((lightElement.productType <= DeviceManager.getHYLightProductType_Emergency_DimAndCCT()
                                || lightElement.productType == DeviceManager.getHYLightProductType_0_1_10V()
                                ) && DeviceManager.isCanChangeDeviceType(lightElement)
                    ) {
                        // The DALI branch sends standardDaliDim and ends with 3. The 0-10/1-10
                        // branch sends 0 in its place and ends with 2. In both branches the
                        // version argument is never the node's real version. It is the threshold
                        // itself when the node is below KMinVersionForSendDaliData, and threshold
                        // + 1 otherwise. The message builder only learns which side of the
                        // threshold the node is on.
                        if (lightElement.productType <= DeviceManager.getHYLightProductType_Emergency_DimAndCCT()) {
                            //写入dali
                            val setLoadTypeMessage: MeshMessage =
                                getSetLoadTypeMessage(
                                    lightElement.mainUnicast, if (checkProductVersion(
                                            node.productVersion,
                                            "<",
                                            KMinVersion.getKMinVersionForSendDaliData(),
                                            node
                                        )
                                    ) {
                                        KMinVersion.getKMinVersionForSendDaliData()
                                    } else {
                                        KMinVersion.getKMinVersionForSendDaliData() + 1
                                    },
                                    lightElement.productType, lightElement.loadType,
                                    lightElement.standardDaliDim, lightElement.relayType,
                                    lightElement.unicast - lightElement.mainUnicast, 3
                                )
                            LogUtil.i("添加dali LoadType")
                            syncMessageBean.addSyncMessage(
                                setLoadTypeMessage,
                                lightElement.unicast,
                                lightElement.mainUnicast
                            )
                        } else {
                            //写入0-10 1-10
                            val setLoadTypeMessage: MeshMessage =
                                getSetLoadTypeMessage(
                                    lightElement.mainUnicast, if (checkProductVersion(
                                            node.productVersion,
                                            "<",
                                            KMinVersion.getKMinVersionForSendDaliData(),
                                            node
                                        )
                                    ) {
                                        KMinVersion.getKMinVersionForSendDaliData()
                                    } else {
                                        KMinVersion.getKMinVersionForSendDaliData() + 1
                                    },
                                    lightElement.productType, lightElement.loadType,
                                    0, lightElement.relayType,
                                    lightElement.unicast - lightElement.mainUnicast, 2
                                )
                            LogUtil.i("添加0-10 1-10 LoadType")
                            syncMessageBean.addSyncMessage(
                                setLoadTypeMessage,
                                lightElement.unicast,
                                lightElement.mainUnicast
                            )
                        }
                    }

                    if (lightElement.productType <= DeviceManager.getHYLightProductType_1_10V()) {
                        //设定最大和最小亮度
                        val setMaxLightnessMessage: MeshMessage =
                            getSetMinMaxLightnessMessage(
                                lightElement.unicast,
                                lightElement.maxLightness,
                                lightElement.minLightness
                            )
                        LogUtil.i("配置文件：最大最小亮度")
                        syncMessageBean.addSyncMessage(
                            setMaxLightnessMessage,
                            lightElement.unicast,
                            lightElement.mainUnicast
                        )
                    }
                    // CCT limits depend on isDeviceHasCct, not on isLightConfigCct, so the two CCT
                    // checks can disagree for one element.
                    if (DeviceManager.isDeviceHasCct(lightElement)) {
                        //设定最大和最小色温
                        val setMinMaxCCTMessage: MeshMessage =
                            getSetMinMaxCct(
                                lightElement.unicast,
                                lightElement.maxCCT,
                                lightElement.minCCT
                            )
                        LogUtil.i("配置文件：最大最小色温")
                        syncMessageBean.addSyncMessage(
                            setMinMaxCCTMessage,
                            lightElement.unicast,
                            lightElement.mainUnicast
                        )
                    }

                    // Nodes with emergencyInfo skip both the power-on status and the power-on
                    // lightness and CCT.
                    if (node.getDeviceInfo().emergencyInfo == null) {
                        // As with the load type, the version argument only marks the side of the
                        // threshold. It is KMinVersionForPowerOnAndSensorOn when the node is at or
                        // above it, and one less otherwise.
                        val setPowerOnStatusMessage: MeshMessage =
                            getSetPowerOnStatus(
                                lightElement.unicast,
                                lightElement.powerOnStatus, 0,
                                if (checkProductVersion(
                                        node.productVersion,
                                        ">=",
                                        KMinVersion.getKMinVersionForPowerOnAndSensorOn(),
                                        node
                                    )
                                ) {
                                    KMinVersion.getKMinVersionForPowerOnAndSensorOn()
                                } else {
                                    KMinVersion.getKMinVersionForPowerOnAndSensorOn() - 1
                                }
                            )
                        syncMessageBean.addSyncMessage(
                            setPowerOnStatusMessage,
                            lightElement.unicast,
                            lightElement.mainUnicast
                        )
                        //存在开机状态是上电开的时候,才下发上电开的亮度与色温,否则也已开机状态为准
                        if (lightElement.powerOnStatus == 1) {
                            var powerOnLightness: Int = lightElement.powerOnLightness
                            // Only non-linear elements (isLinear == 0) on firmware below
                            // KMinVersionForRepowerDim have their lightness converted by
                            // normalChangeToLogarithm. Linear elements and newer firmware receive
                            // the stored value unchanged.
                            if (lightElement.isLinear == 0) {
                                //非线性的要处理
                                if (checkProductVersion(
                                        node.getProductVersion(),
                                        "<",
                                        KMinVersion.getKMinVersionForRepowerDim(),
                                        node
                                    )
                                ) {
                                    powerOnLightness = normalChangeToLogarithm(
                                        powerOnLightness!!.toDouble()
                                    )
                                }
                            }
                            val setDefaultLightCCTMessage: MeshMessage =
                                getSetDefaultLightCct(
                                    lightElement.unicast,
                                    powerOnLightness,
                                    lightElement.powerOnCCT
                                )
                            syncMessageBean.addSyncMessage(
                                setDefaultLightCCTMessage,
                                lightElement.unicast,
                                lightElement.mainUnicast
                            )
                        }
                    }
                    // Manual-clear and power consumption are queued for every light element, with
                    // no guard.
                    val setClearManualMessage = getSetOutManualMode(
                        lightElement.unicast,
                        lightElement.clearManualType,
                        lightElement.clearManualEndAction,
                        lightElement.clearManualEndTime,
                        0
                    )
                    syncMessageBean.addSyncMessage(
                        setClearManualMessage,
                        lightElement.unicast,
                        lightElement.mainUnicast
                    )

                    val setDevicePowerConsumptionMessage: MeshMessage =
                        getSetDevicePowerConsumption(
                            lightElement.mainUnicast,
                            lightElement.unicast - lightElement.mainUnicast,
                            lightElement.powerConsume
                        )
                    syncMessageBean.addSyncMessage(
                        setDevicePowerConsumptionMessage,
                        lightElement.unicast,
                        lightElement.mainUnicast
                    )
                    //恢复灯的sensor感应参数
                    if (node.isNCS == 1) {
                        // An empty value or the literal "{}" counts as no stored parameters.
                        val isHasMotionSensorParam: Boolean = !ObjectUtils.isEmpty(
                            lightElement.motionSensorParam
                        ) && lightElement.motionSensorParam != "{}"
                        if (isHasMotionSensorParam) {
                            val lightMotionSensorParamBean: LightMotionSensorParamBean? =
                                GsonUtils.fromJson(
                                    lightElement.motionSensorParam,
                                    LightMotionSensorParamBean::class.java
                                )
                            // The parameters are sent only when both T1 and T2 time steps are 0. A
                            // parse that yields null also skips them.
                            if (lightMotionSensorParamBean != null &&
                                lightMotionSensorParamBean.getT1TimeSteps() == 0 &&
                                lightMotionSensorParamBean != null
                                && lightMotionSensorParamBean.getT2TimeSteps() == 0
                            ) {
                                val setLightMotionSensorParamMessage: MeshMessage =
                                    getSetLightMotionSensorParam(
                                        lightElement.mainUnicast,
                                        lightElement.unicast - lightElement.mainUnicast,
                                        lightMotionSensorParamBean
                                    )
                                syncMessageBean.addSyncMessage(
                                    setLightMotionSensorParamMessage,
                                    lightElement.unicast,
                                    lightElement.mainUnicast
                                )
                            }
                        }
                    }
                }
            }
            // The emergency publication value is (Math.random() * 10).toInt() + 54, an integer
            // from 54 to 63 inclusive. It is drawn afresh on every call, so two restores of the
            // same node can send different values.
            if (node.isNCS == 1 ||
                node.getDeviceInfo().emergencyInfo != null ||
                node.getDeviceInfo().daliEmergencyInfo != null
            ) {
                //应急和dali紧急 特有属性
                //前两个参数 是uncast
                val emergencyPublishMessage: MeshMessage =
                    getSetPublicationAddress(
                        node.unicast,
                        node.unicast,
                        (Math.random() * 10).toInt() + 54,
                        3,
                        EMERGENCY_ADDRESS,
                        2,
                        -0x1
                    )
                syncMessageBean.addSyncMessage(
                    emergencyPublishMessage,
                    node.unicast,
                    node.unicast
                )

                //发布周期
                var healthTime: Int = 10
                // The health period is 4 for NCS nodes and 10 for all others.
                if (node.isNCS == 1) {
                    healthTime = 4
                }
                val setHealthMessage: MeshMessage = getSetHealthPeriod(node.unicast, healthTime)
                syncMessageBean.addSyncMessage(setHealthMessage, node.unicast, node.unicast)
                // && binds tighter than ||, so this reads as daliEmergencyInfo != null || (has a
                // DALI address && emergencyInfo != null). A plain emergency node without a DALI
                // address therefore skips the driver-type query.
                if (node.getDeviceInfo().daliEmergencyInfo != null
                    || DeviceManager.isSigNodeHasDaliAddress(node)
                    && node.getDeviceInfo().emergencyInfo != null
                ) {
                    LogUtil.i("需要查询datli 驱动类型")
                    val message: MeshMessage = getGetOrSetEmergenciesOpenCode(
                        node.unicast,
                        244,
                        EMERGENCY_DRIVER_TYPE,
                        null,
                        -1
                    )
                    syncMessageBean.addSyncMessage(
                        message,
                        node.unicast,
                        node.unicast
                    )
                }
                val emergencyElementDbTransfer =
                    getEmergencyElementDbTransfer()

                // Without an emergency element, the DALI payload, the self-check and the emergency
                // group subscriptions are all skipped.
                val element = emergencyElementDbTransfer.selectByNidAndMainUnicast(
                    node.nid,
                    node.unicast
                )
                if (element != null) {
                    // The DALI emergency payload is 8 bytes, with 16-bit values sent low byte
                    // first: start function test time (2), start duration test time (2), function
                    // interval, duration interval, max delay, and the low byte of
                    // extendEmergencyTime. Example: a start function time of 0x1234 goes out as
                    // 0x34, 0x12. Only one byte of the extend time is sent here, unlike the
                    // two-byte form in the else branch.
                    if (element.getEmergencyType() == DeviceManager.getHYElementType_DaliEmergency()) {
                        //dali紧急
                        val daliEmergencyMessage: MeshMessage =
                            getSetEmergenciesOpenCode(
                                element.getUnicast(),
                                EMERGENCY_SECOND_DALI_EMERGENCY_86,
                                byteArrayOf(
                                    (element.getStartFunctionTestTime() and 0xFFL).toByte(),
                                    ((element.getStartFunctionTestTime() shr 8) and 0xFFL).toByte(),
                                    (element.getStartDurationTestTime() and 0xFFL).toByte(),
                                    ((element.getStartDurationTestTime() shr 8) and 0xFFL).toByte(),
                                    (element.getFunctionTestInterval() and 0xFF).toByte(),
                                    (element.getDurationTestInterval() and 0xFF).toByte(),
                                    (element.getMaxTestDelay() and 0xFF).toByte(),
                                    (element.getExtendEmergencyTime() and 0xFFL).toByte()
                                ),
                                14
                            )
                        syncMessageBean.addSyncMessage(
                            daliEmergencyMessage,
                            element.getUnicast(), element.getMainUnicast()
                        )
                    } else {
                        //dali延长
                        val extendEmergencyTimeBytes =
                            byteArrayOf(
                                (element.getExtendEmergencyTime() and 0xFFL).toByte(),
                                ((element.getExtendEmergencyTime() shr 8) and 0xFFL).toByte()
                            )
                        // The extend time was packed into 2 bytes, low byte first: 0x0102 goes out
                        // as 0x02, 0x01. Values above 0xFFFF lose their high bits.
                        val daliTimeMessage: MeshMessage = getSetEmergenciesOpenCode(
                            element.getUnicast(),
                            EMERGENCY_SECOND_EXTEND_EMERGENCY_TIME,
                            extendEmergencyTimeBytes,
                            12
                        )
                        syncMessageBean.addSyncMessage(
                            daliTimeMessage,
                            element.getUnicast(), element.getMainUnicast()
                        )
                    }

                    //设置dali 自检
                    val dischargeType =
                        if (element.getDischargeType() >= 2) 1 else element.getDischargeType()
                    val endYearCheckType = element.getEndYearCheckType()
                    val beginYearCheckType = element.getBeginYearCheckType()
                    // Any dischargeType of 2 or more was already clamped to 1, so for non-negative
                    // input the shift by 6 only ever sets bit 6.
                    val type = (dischargeType shl 6).toByte()
                    // Only the low five bits of endYearCheckType survive, which gives a range of
                    // 0-31.
                    val type1 = (endYearCheckType and 0x1F).toByte()
                    // Shifting by 7 and then calling toByte keeps only the lowest bit of
                    // beginYearCheckType and places it in bit 7. Higher bits are dropped.
                    val type2 = (beginYearCheckType shl 7).toByte()
                    // Packs the self-check flags into one byte: bit 7 comes from the lowest bit of
                    // beginYearCheckType, bit 6 from dischargeType, and bits 0-4 from
                    // endYearCheckType. Bit 5 is always clear. Example: discharge 1, end 5, begin
                    // 1 gives 0x80 | 0x40 | 0x05 = 0xC5. The Int values pass through toByte first,
                    // but the final toByte drops any sign-extended high bits.
                    val checkByte = (type.toInt() or type1.toInt() or type2.toInt()).toByte()
                    // The payload is seven bytes: selfCheckMonth as 3 bytes, low byte first;
                    // selfCheckMinute as 2 bytes, low byte first; the literal 3; then checkByte. A
                    // month value above 0xFFFFFF or a minute value above 0xFFFF loses its high
                    // bits.
                    val emergencySelfCheckMessage: MeshMessage =
                        getSetEmergenciesOpenCode(
                            element.getUnicast(),
                            EMERGENCY_SECOND_EMERGENCY_SELF_CHECKOUT,
                            byteArrayOf(
                                (element.getSelfCheckMonth() and 0xFFL).toByte(),
                                ((element.getSelfCheckMonth() shr 8) and 0xFFL).toByte(),
                                ((element.getSelfCheckMonth() shr 16) and 0xFFL).toByte(),
                                (element.getSelfCheckMinute() and 0xFFL).toByte(),
                                ((element.getSelfCheckMinute() shr 8) and 0xFFL).toByte(),
                                3,
                                checkByte
                            ),
                            13
                        )
                    syncMessageBean.addSyncMessage(
                        emergencySelfCheckMessage,
                        element.getUnicast(), element.getMainUnicast()
                    )
                    // Type 3 publishers from the current network. The element joins each one whose
                    // subscriptions name its main unicast, with 16 for NCS nodes and 3 otherwise.
                    // There is no break, so a repeated subscription entry queues a repeated
                    // message.
                    val publisherList1: MutableList<SigPublisher> =
                        MeshNetworkDb.getSigPublisherDbTransfer().
                        selectAllByTypeAndNidNotRx(
                            3,
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                    for (publisher1 in publisherList1) {
                        for (sigSubscriptions in publisher1.getSubscriptions()) { //如果是设备订阅过这个组地址
                            if ((
                                        sigSubscriptions.getElementAddress() == element.getMainUnicast()
                                        ) ) {
                                LogUtil.i("数据恢复：应急群组")
                                val subscriptionMessage: MeshMessage = getSetSubscriptionMessage(
                                    node.unicast,
                                    element.getMainUnicast(),
                                    publisher1.getPublishAddress(),
                                    89,
                                    if (node.isNCS == 1) 16 else 3
                                )

                                syncMessageBean.addSyncMessage(
                                    subscriptionMessage,
                                    element.getUnicast(),
                                    element.getMainUnicast()
                                )
                            }
                        }

                    }
                }
            }


            // For push elements, each of the four publish addresses is sent only when it is
            // non-zero. The emergency subscription follows the same rule. The I/O type and push
            // setting are always sent, and function 6 adds the multi-scene message.
            val pushElementDbTransfer = getPushElementDbTransfer()
            val pushElementList =
                pushElementDbTransfer.selectAllByNidAndMainUnicast(node.nid, node.unicast)
            for (sigPushElement in pushElementList) {
                LogUtil.i("数据恢复：Push控制对象")
                if (sigPushElement.getOnOffPublishAddress() != 0) {
                    val onOffPublishMessage: MeshMessage =
                        getSetPublicationAddress(
                            sigPushElement.getMainUnicast(), sigPushElement.getUnicast(),
                            0,
                            0,
                            sigPushElement.getOnOffPublishAddress(),
                            4097,
                            9
                        )
                    syncMessageBean.addSyncMessage(
                        onOffPublishMessage,
                        sigPushElement.getUnicast(),
                        sigPushElement.getMainUnicast()
                    )
                }
                if (sigPushElement.getLevelPublishAddress() != 0) {
                    val onOffPublishMessage: MeshMessage =
                        getSetPublicationAddress(
                            sigPushElement.getMainUnicast(), sigPushElement.getUnicast(),
                            0,
                            0,
                            sigPushElement.getLevelPublishAddress(),
                            4099,
                            9
                        )
                    syncMessageBean.addSyncMessage(
                        onOffPublishMessage,
                        sigPushElement.getUnicast(),
                        sigPushElement.getMainUnicast()
                    )
                }
                if (sigPushElement.getSensorPublishAddress() != 0) {
                    val onOffPublishMessage: MeshMessage =
                        getSetPublicationAddress(
                            sigPushElement.getMainUnicast(), sigPushElement.getUnicast(),
                            0,
                            0,
                            sigPushElement.getSensorPublishAddress(),
                            4352,
                            9
                        )
                    syncMessageBean.addSyncMessage(
                        onOffPublishMessage,
                        sigPushElement.getUnicast(),
                        sigPushElement.getMainUnicast()
                    )
                }
                if (sigPushElement.getScenePublishAddress() != 0) {
                    val scenePublishMessage: MeshMessage =
                        getSetPublicationAddress(
                            sigPushElement.getMainUnicast(), sigPushElement.getUnicast(),
                            0,
                            0,
                            sigPushElement.getScenePublishAddress(),
                            4613,
                            9
                        )
                    syncMessageBean.addSyncMessage(
                        scenePublishMessage,
                        sigPushElement.getUnicast(),
                        sigPushElement.getMainUnicast()
                    )
                }
                // The last argument is 19 for NCS nodes and 4 otherwise.
                if (sigPushElement.getEmergencyPublishAddress() != 0) {
                    //应急订阅组
                    val subscriptionMessage: MeshMessage =
                        getSetSubscriptionMessage(
                            sigPushElement.getMainUnicast(), sigPushElement.getUnicast(),
                            sigPushElement.getEmergencyPublishAddress(),
                            89,
                            if (node.isNCS == 1) 19 else 4
                        )
                    syncMessageBean.addSyncMessage(
                        subscriptionMessage,
                        sigPushElement.getUnicast(),
                        sigPushElement.getMainUnicast()
                    )
                }
                val ioMessage: MeshMessage =
                    getSetPushIoType(sigPushElement.getUnicast(), sigPushElement.getFunction())
                syncMessageBean.addSyncMessage(
                    ioMessage,
                    sigPushElement.getUnicast(),
                    sigPushElement.getMainUnicast()
                )

                val meshMessage =
                    getSetPushSetting(sigPushElement)
                syncMessageBean.addSyncMessage(
                    meshMessage,
                    sigPushElement.getUnicast(),
                    sigPushElement.getMainUnicast()
                )

                //如果是多场景的push 需要发送多场景
                if (sigPushElement.getFunction() == 6) {
                    val sceneGroupByPush: MeshMessage =
                        getSetPushMultiSceneMessage(sigPushElement)
                    syncMessageBean.addSyncMessage(
                        sceneGroupByPush,
                        sigPushElement.getUnicast(),
                        sigPushElement.getMainUnicast()
                    )
                }
            }
            val motionSensorElementDbTransfer =
                getMotionSensorElementDbTransfer()
            val sensorElementList =
                motionSensorElementDbTransfer.selectAllByNidAndMainUnicast(
                    node.nid,
                    node.unicast
                )
            // The motion sensor publication is queued even when publishAddress is 0. Push elements
            // and the light sensor check for zero first.
            for (sensorElement in sensorElementList) {
                val onOffPublishMessage: MeshMessage =
                    getSetPublicationAddress(
                        sensorElement.getMainUnicast(), sensorElement.getUnicast(),
                        0,
                        0,
                        sensorElement.getPublishAddress(),
                        4352,
                        9
                    )
                syncMessageBean.addSyncMessage(
                    onOffPublishMessage,
                    sensorElement.getUnicast(),
                    sensorElement.getMainUnicast()
                )

                //获取传感器描述符
                val setMotionSensorDescriptorMessage: MeshMessage =
                    getGetSensorDescriptor(sensorElement.getUnicast())
                syncMessageBean.addSyncMessage(
                    setMotionSensorDescriptorMessage,
                    sensorElement.getUnicast(),
                    sensorElement.getMainUnicast()
                )
                //添加动作感应器设置
                val hfSensor: Int = sensorElement.getHfType()
                val pirSensor: Int = sensorElement.getPirType()
                // hfType goes into the low bits unshifted and pirType is shifted left by 2.
                // Examples: pir 1 and hf 1 give 5; pir 1 and hf 0 give 4. An hfType above 3
                // overlaps the pirType bits. A result of 0 means neither type is set, so no motion
                // setting is queued.
                val propertyId: Int = (pirSensor shl 2) or hfSensor
                //对bit2和bit3进行赋值，
                if (propertyId != 0) {
                    LogUtil.i("添加动作感应器 propertyId:$propertyId")
                    val setMotionSensorStateMessage: MeshMessage =
                        getSetMotionSensorSetting(
                            sensorElement.getUnicast(),
                            propertyId,
                            sensorElement.getT1FadeOnTimeUnit().toInt(),
                            sensorElement.getT1FadeOnTimeSteps(),
                            sensorElement.getT1TimeUnit().toInt(),
                            sensorElement.getT1TimeSteps(),
                            sensorElement.getT1FadeOffTimeUnit().toInt(),
                            sensorElement.getT1FadeOffTimeSteps(),
                            sensorElement.getT2TimeUnit().toInt(),
                            sensorElement.getT2TimeSteps(),
                            sensorElement.getT1Scene1(),
                            sensorElement.getT1Scene2(),
                            sensorElement.getT2Scene1(),
                            sensorElement.getT2Scene2(),
                            sensorElement.getAutoType(),
                            sensorElement.getManualClear(),
                            sensorElement.getActiveType(),
                            sensorElement.getHfRange().toInt(),
                            sensorElement.getCorridorEnable().toInt(),
                            sensorElement.getLedEnable().toInt(),
                            sensorElement.getPowerOnAutoSend(),
                            sensorElement.getSensorLockTimeUnit().toInt(),
                            sensorElement.getSensorLockTimeSteps(),
                            sensorElement.getPirRange().toInt(),
                            sensorElement.getInvalidRange(),
                            node.getProductVersion(),
                            node.isNCS == 1
                        )
                    syncMessageBean.addSyncMessage(
                        setMotionSensorStateMessage,
                        sensorElement.getUnicast(),
                        sensorElement.getMainUnicast()
                    )
                } else {
                    LogUtil.i("感应器设置 propertyId == 0 ")
                }
            }
            val lightSensorElementDbTransfer =
                getLightSensorElementDbTransfer()
            val lightSensorElement =
                lightSensorElementDbTransfer.selectByNidAndMainUnicast(
                    node.nid,
                    node.unicast
                )
            // The light sensor's publication is checked separately from pdType, so a pdType of 0
            // still allows a publication.
            if (lightSensorElement != null) {
                if (lightSensorElement.getPdType() != 0) { ////光照类型不为0为有效传感器
                    // OR-ing with 0x03 forces the two low bits on before the value is shifted into
                    // the upper nibble. pdType 1 gives 3, so 0x30 (48); pdType 4 gives 7, so 0x70
                    // (112). A pdType of 16 or more gives a value above 0xFF.
                    val sensorPropertyId = ((lightSensorElement.getPdType() or 0x03) shl 4)
                    LogUtil.i("添加光传感器 sensorPropertyId:$sensorPropertyId")
                    val luxIntervalStep: Int = getTimeUnitStep(
                        lightSensorElement.getLuxIntervalUnit(),
                        lightSensorElement.getLuxIntervalSteps()
                    ).toInt()
                    val lightSensorSettingMessage: MeshMessage =
                        getSetLightSensorSetting(
                            lightSensorElement.getUnicast(),
                            sensorPropertyId, 1, 0, 0, luxIntervalStep
                        )
                    syncMessageBean.addSyncMessage(
                        lightSensorSettingMessage,
                        lightSensorElement.getUnicast(), lightSensorElement.getMainUnicast()
                    )
                    // The cadence period is fixed at 10 for steps of 6 or fewer. Larger steps use
                    // floor(log2(step * 1024)). Examples: step 7 gives log2(7168) ≈ 12.8, so 12;
                    // step 60 gives log2(61440) ≈ 15.9, so 15. The result therefore jumps from 10
                    // straight to 12 at the threshold.
                    val period =
                        if (luxIntervalStep <= 6) 10 else (log2(
                            (luxIntervalStep * 1024).toDouble()
                        ).toInt())
                    val sensorCadence: MeshMessage =
                        getSetSensorCadenceUnacknowledged(
                            lightSensorElement.getUnicast(),
                            sensorPropertyId,
                            period
                        )
                    sensorCadence.setOneKeyType(99)
                    syncMessageBean.addSyncMessage(
                        sensorCadence,
                        lightSensorElement.getUnicast(), lightSensorElement.getMainUnicast()
                    )
                }
                if (lightSensorElement.getPublishAddress() != 0) {
                    val onOffPublishMessage: MeshMessage =
                        getSetPublicationAddress(
                            lightSensorElement.getMainUnicast(), lightSensorElement.getUnicast(),
                            0,
                            0,
                            lightSensorElement.getPublishAddress(),
                            4352,
                            9
                        )
                    syncMessageBean.addSyncMessage(
                        onOffPublishMessage,
                        lightSensorElement.getUnicast(),
                        lightSensorElement.getMainUnicast()
                    )
                }
            }
            //check havao ocean lux
            val sigOceanLux: SigOceanLux? = getSigOceanLuxDbTransfer().
            selectByNidAndUnicast(node.nid, node.unicast)
            // For EnOcean lux, active == 1 maps to 3 and any other value to 1.
            if (sigOceanLux != null) {
                val activateEnOceanLuxMessage: MeshMessage =
                    getActivateEnOceanLux(
                        sigOceanLux.nodeUnicast,
                        if (sigOceanLux.active == 1) 3 else 1
                    )
                syncMessageBean.addSyncMessage(
                    activateEnOceanLuxMessage,
                    sigOceanLux.nodeUnicast,
                    sigOceanLux.nodeUnicast
                )
                val publishAddressCompanyId: MeshMessage =
                    getSetPublicationAddressCompanyId(
                        sigOceanLux.nodeUnicast, sigOceanLux.nodeUnicast,
                        0,
                        0,
                        sigOceanLux.publishAddress,
                        89,
                        if (node.isNCS == 1) 21 else 5,
                        9
                    )
                syncMessageBean.addSyncMessage(
                    publishAddressCompanyId,
                    sigOceanLux.nodeUnicast,
                    sigOceanLux.nodeUnicast
                )
            }
            //check havao enocean
            val yMnocean: MutableList<EnOcean>? = getEnOceanDbTransfer().
            selectAllByNidAndNodeUnicastNotRx(node.nid, node.unicast)
            if (yMnocean != null && !yMnocean.isEmpty()) {
                for (enOcean in yMnocean) {
                    // The MAC bytes are reversed in place before sending, so the device receives
                    // them in the opposite order to longToMacAddressBytes. The private key is
                    // converted from a hex string to bytes.
                    val macReverseBytes: ByteArray =
                        longToMacAddressBytes(enOcean.getMacAddress())
                    ArrayUtils.reverse(macReverseBytes)
                    val addEnOceanMessage: MeshMessage =
                        getAddEnOcean(
                            enOcean.getNodeUnicast(), macReverseBytes,
                            ConvertUtils.hexString2Bytes(enOcean.getPrivateKey())
                        )
                    syncMessageBean.addSyncMessage(
                        addEnOceanMessage,
                        enOcean.getNodeUnicast(),
                        enOcean.getNodeUnicast()
                    )


                    // Here active == 0 maps to 1 and any other value to 3. The two EnOcean
                    // mappings differ for values other than 0 and 1.
                    val activateEnOceanMessage: MeshMessage =
                        getActivateEnOcean(
                            node.unicast,
                            enOcean.getNodeIndex(),
                            if (enOcean.getActive() == 0) 1 else 3
                        )
                    syncMessageBean.addSyncMessage(
                        activateEnOceanMessage,
                        enOcean.getNodeUnicast(),
                        enOcean.getNodeUnicast()
                    )

                    // Single-press settings are read from the node, not from the EnOcean entry, so
                    // the same message is queued once per EnOcean entry.
                    val enOceanSinglePressMessage: MeshMessage =
                        getSetEnOceanSinglePress(
                            node.unicast, node.getSingleA0(), node.getPressA0(),
                            node.getPushIndexA0(), node.getSingleA1(), node.getPressA1(),
                            node.getPushIndexA1(), node.getSingleB0(), node.getPressB0(),
                            node.getPushIndexB0(), node.getSingleB1(), node.getPressB1(),
                            node.getPushIndexB1()
                        )
                    syncMessageBean.addSyncMessage(
                        enOceanSinglePressMessage,
                        enOcean.getNodeUnicast(),
                        enOcean.getNodeUnicast()
                    )

                }
            }


            //bp模组写入信息
            val sigNodeBps: MutableList<SigBpElement>? = getSigBpElementDbTransfer()
                .selectAllByNidAndMainUnicast(node.nid, node.unicast)
            if (sigNodeBps != null && !sigNodeBps.isEmpty()) {
                for (sigNodeBp in sigNodeBps) {
                    // mergeTimeUnitStepByte folds a time unit and its step count into one byte.
                    // The same is done for every BP fade and delta time.
                    val sceneFadeTime: Byte =
                        mergeTimeUnitStepByte(
                            sigNodeBp.sceneFadeTimeUnit,
                            sigNodeBp.sceneFadeTimeSteps
                        )
                    val bpSceneSettingMessage: MeshMessage =
                        getSetBpSceneSetting(
                            sigNodeBp.mainUnicast,
                            sceneFadeTime, sigNodeBp.scene1, sigNodeBp.scene2, sigNodeBp.scene3,
                            sigNodeBp.scene4, sigNodeBp.scene5, sigNodeBp.scene6, sigNodeBp.sceneCtrl
                        )
                    syncMessageBean.addSyncMessage(
                        bpSceneSettingMessage,
                        sigNodeBp.unicast, sigNodeBp.mainUnicast
                    )
                    val bpPanelSettingMessage: MeshMessage =
                        getSetBpPanelSetting(
                            sigNodeBp.mainUnicast, sigNodeBp.voiceFlag,
                            sigNodeBp.vibrate, sigNodeBp.onOffType, sigNodeBp.quitCleanTime
                        )
                    syncMessageBean.addSyncMessage(
                        bpPanelSettingMessage,
                        sigNodeBp.unicast, sigNodeBp.mainUnicast
                    )
                    val bpDimmingSettingMessage: MeshMessage =
                        getSetBpDimmingSetting(
                            sigNodeBp.mainUnicast,
                            mergeTimeUnitStepByte(sigNodeBp.onFadeTimeUnit,sigNodeBp.onFadeTimeSteps),
                            mergeTimeUnitStepByte(sigNodeBp.offFadeTimeUnit,sigNodeBp.offFadeTimeSteps),
                            sigNodeBp.levelType, sigNodeBp.deltaLevel,
                            mergeTimeUnitStepByte(sigNodeBp.deltaLevelTimeUnit,sigNodeBp.deltaLevelTimeSteps)
                        )
                    syncMessageBean.addSyncMessage(
                        bpDimmingSettingMessage,
                        sigNodeBp.unicast, sigNodeBp.mainUnicast
                    )
                    val bpCctSettingMessage: MeshMessage =
                        getSetBpCctSetting(
                            sigNodeBp.mainUnicast, sigNodeBp.cctType,
                            sigNodeBp.deltaCCT,
                            mergeTimeUnitStepByte(sigNodeBp.deltaCCTTimeUnit,sigNodeBp.deltaCCTTimeSteps)
                        )
                    syncMessageBean.addSyncMessage(
                        bpCctSettingMessage,
                        sigNodeBp.unicast, sigNodeBp.mainUnicast
                    )
                }
            }
            //add subarea of device
            if (node.companyId == DeviceManager.getHYTRONIK_COMPANY_ID() &&
                (node.deviceType == SubareaListActivity.HY_SubareaDevice_HBTD8200P || node.deviceType == SubareaListActivity.HY_SubareaDevice_HBTD8200PDC) &&
                node.productVersion >= KMinVersion.getKMinVersionSupportsSubareaDevice() &&
                node.subareaPublishAddress != 0 &&
                !ObjectUtils.isEmpty(node.subareaJson)
            ) {
                // Subarea restore needs all of the following: the company id, one of the two
                // device types, a minimum version, a non-zero subareaPublishAddress and a
                // non-empty subareaJson. The publisher lookup passes node.unicast and
                // subareaPublishAddress. Without a match, nothing is sent for the subarea.
                val sigPublisher =
                    getSigPublisherDbTransfer().selectByNidAndRoomId(
                        node.unicast,
                        node.subareaPublishAddress
                    )
                if (sigPublisher != null) {
                    val subareaPublishAddress: MeshMessage =
                        getSetPublicationAddressCompanyId(
                            node.unicast,
                            node.unicast,
                            0, 0,
                            sigPublisher.getPublishAddress(),
                            89,
                            0,
                            24
                        )
                    syncMessageBean.addSyncMessage(
                        subareaPublishAddress,
                        node.unicast,
                        node.unicast
                    )
                    val devicePushFunctionBatchSetMessage = getDevicePushFunctionBatchSetMessage(8)
                    // The batch message is built from the function value 8 alone, so its target
                    // unicast is set afterwards.
                    devicePushFunctionBatchSetMessage.setUncaist(node.unicast)
                    syncMessageBean.addSyncMessage(
                        devicePushFunctionBatchSetMessage,
                        node.unicast,
                        node.unicast
                    )
                }
            }
            // Second pass over the light elements: schedules and location are queued after every
            // other message. Any scene a schedule refers to was already written in the first pass.
            if (!ObjectUtils.isEmpty(lightElementList)) {
                for (lightElement in lightElementList) {
                    if (!ObjectUtils.isEmpty(scheduleList)) {
                        for (schedule in scheduleList) {
                            // A default scene sends the schedule to every light element, and
                            // continue skips the scene lookup.
                            if (isDefaultScene(schedule.sceneNumber)) {
                                val meshMessage =
                                    getSchedulingSendMeshMessage(lightElement.unicast, schedule)
                                meshMessage.setOneKeyType(22)
                                syncMessageBean.addSyncMessage(
                                    meshMessage,
                                    lightElement.unicast,
                                    lightElement.mainUnicast
                                )
                                continue
                            }

                            val sigScene = getSigSceneDbTransfer()
                                .selectSceneByNidAndScene(schedule.nid, schedule.sceneNumber)
                            // For other scenes, only elements listed in the scene get the
                            // schedule. The break limits this to one copy per schedule per
                            // element. A scene missing from the database logs an error and skips
                            // that schedule.
                            if (sigScene != null) {
                                for (address in sigScene.lights) {
                                    if (address.elementId == lightElement.unicast) {
                                        LogUtil.i("定时器找到了场景ID：${sigScene.sceneId}")
                                        val meshMessage = getSchedulingSendMeshMessage(
                                            lightElement.unicast,
                                            schedule
                                        )
                                        meshMessage.setOneKeyType(22)
                                        syncMessageBean.addSyncMessage(
                                            meshMessage,
                                            lightElement.unicast,
                                            lightElement.mainUnicast
                                        )
                                        break
                                    }
                                }
                            } else {
                                LogUtil.e("定时器上面的ID 居然数据库没有 数据恢复定时器失败")
                            }
                        }
                    }
                    // Location is reread for each light element. A zero latitude or longitude
                    // skips location and sunrise/sunset for that element only. Its schedules are
                    // already queued.
                    val latitude = SPUtils.getInstance().getString(AppGlobalData.SP_LATITUDE_KEY, "0").toDouble()
                    val longitude = SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_KEY, "0").toDouble()
                    val country =
                        SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_COUNTRY, "")
                    if (latitude == 0.0 || longitude == 0.0) {
                        LogUtil.e("数据恢复同步日出日落 位置信息在SP 保存为 0 跳过")
                        continue
                    }
                    // Firmware at or above KMinVersionForDaylightSavingTime gets coordinates plus
                    // daylight-saving rules for the stored country. Older firmware gets a
                    // sunrise/sunset table computed on the phone. The coordinates target
                    // node.unicast but are queued under each light element, so a node with several
                    // light elements receives them once per element.
                    if (checkProductVersion(
                            node.getProductVersion(), ">=",
                            KMinVersion.getKMinVersionForDaylightSavingTime(),
                            node
                        )
                    ) {
                        val latitudeLongitude: MeshMessage = getLatitudeLongitude(
                            node.unicast,
                            latitude.toFloat(), longitude.toFloat()
                        )
                        //发送消息
                        syncMessageBean.addSyncMessage(
                            latitudeLongitude,
                            lightElement.unicast,
                            lightElement.mainUnicast
                        )

                        //如果版本支持夏令时  优先发送夏令时
                        val daylightSaveTimeRuleUS =
                            SummerUtil.getRuleStructWithCountryCode(country, true)
                        val daylightSaveTimeRuleDS =
                            SummerUtil.getRuleStructWithCountryCode(country, false)
                        val summerDay: MeshMessage =
                            getSummerDay(node.unicast, daylightSaveTimeRuleUS, daylightSaveTimeRuleDS)
                        //发送消息
                        syncMessageBean.addSyncMessage(
                            summerDay,
                            lightElement.unicast,
                            lightElement.mainUnicast
                        )
                    } else {
                        val sunriseSunsetList: MutableList<SunriseSunsetTime> =
                            getSunriseSunsetList(latitude, longitude)
                        // A null table is logged and skipped. The rest of the restore continues.
                        val meshMessage: MeshMessage? =
                            getSetSunriseSunset(lightElement.unicast, sunriseSunsetList)
                        if (meshMessage != null) {
                            syncMessageBean.addSyncMessage(
                                meshMessage,
                                lightElement.unicast,
                                lightElement.mainUnicast
                            )
                        } else {
                            LogUtil.e("数据恢复同步日出日落 meshMessage == null")
                        }
                    }
                }
            }
        }

        resultMessageList.add(syncMessageBean)
        return resultMessageList
    }

}
