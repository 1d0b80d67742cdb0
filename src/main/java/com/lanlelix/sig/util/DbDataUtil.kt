/*
 * Maps the local mesh database into view models for the screens, rebuilds that database from cloud
 * network data, and turns stored device settings into an ordered list of mesh messages that
 * restore a node. Cloud data enters through insertSigNetwork: on an IO thread saveSigNetworkData
 * deletes the old rows, converts each NetInfo into table rows, keeps recent local light state
 * where it can, and puts pending uploads back in the queue. Readers such as getHomeRoom and
 * getMaxMinLightOrCctFromUncaist combine light elements per room, per group or for the all-lights
 * address. The update methods write new lightness, CCT or RGBW values back to the tables and post
 * RxBus events so the screens refresh. Most methods read AppGlobalData's current network, and many
 * dereference it with !!, so a network must be selected before they run. The handler time stored
 * by the setLightElementExtHandlerTime methods is the value a later cloud sync checks against one
 * day when it decides whether to keep local light state.
 */
package com.lanlelix.sig.util

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ArrayUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import com.lanlelix.linechart.LineChartPoint
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.KMinVersion.checkProductVersion
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.ProjectConfig
import com.lanlelix.sig.bean.CCTRangeBean
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.bean.SVSimpleJsonBean
import com.lanlelix.sig.bean.SunriseSunsetTime
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateCentreScreenPageItemEvent
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent
import com.lanlelix.sig.bean.event.UpdatedRGBWUIEvent
import com.lanlelix.sig.bean.http.Gateway2InfoBean
import com.lanlelix.sig.bean.http.Gateway2InfoResponse
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.bean.http.Project
import com.lanlelix.sig.bean.http.PublisherResult
import com.lanlelix.sig.bean.http.Subscription
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BackLcAutoReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.GenericOnPowerUpSetReceive
import com.lanlelix.sig.gateway.receive.GetEmergenciesOpenCodeReceive
import com.lanlelix.sig.gateway.receive.IsLineReceive
import com.lanlelix.sig.gateway.receive.LightCctReceive
import com.lanlelix.sig.gateway.receive.LightCtlDefaultSetReceive
import com.lanlelix.sig.gateway.receive.LightCtlRangeReceive
import com.lanlelix.sig.gateway.receive.LightLightnessRangeReceive
import com.lanlelix.sig.gateway.receive.LoadTypeReceive
import com.lanlelix.sig.gateway.receive.PushSettingReceive
import com.lanlelix.sig.gateway.receive.SensorCadenceReceive
import com.lanlelix.sig.gateway.receive.SensorSettingReceive
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.rx.SimpleErrorMaybeObserver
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
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import java.util.ArrayList
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import kotlin.math.absoluteValue
import kotlin.math.log10
import kotlin.math.log2
import kotlin.math.pow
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
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigNetworkDbTransfer
import no.nordicsemi.android.meshprovisioner.dao.transfer.SigPublisherDbTransfer
import no.nordicsemi.android.meshprovisioner.table.ConfigFile
import no.nordicsemi.android.meshprovisioner.table.DaliBank
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.EnOcean
import no.nordicsemi.android.meshprovisioner.table.FaultLog
import no.nordicsemi.android.meshprovisioner.table.GatewayFunSettings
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
import no.nordicsemi.android.meshprovisioner.table.UserProject
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * The object holds no per-call state except the uploadHttpTime field. The scene-ID constants below
 * are the reserved values on which getSceneName, getSceneNameFromList, isDefaultScene and
 * updateLightnessCctByScene branch, so changing one changes how those methods label or apply a
 * scene.
 */
object DbDataUtil {
    /**
     * 十档
     */
    @JvmStatic
    val K10Lightness_SceneID = 65531
    /**
     * 七五档场景
     */
    @JvmStatic
    val K75Lightness_SceneID = 65532
    /**
     * 半亮档场景
     */
    @JvmStatic
    val KHalfLightness_SceneID = 65534
    /**
     * 全亮档场景
     */
    @JvmStatic
    val KAllLightness_SceneID = 0xffff
    /**
     * 全关档场景
     */
    @JvmStatic
    val KOffLightness_SceneID = 65533

    /**
     * 紧急功能模式地址
     */
    @JvmStatic
    val EMERGENCY_ADDRESS = 0xFEF9

    /**
     * Reserved scene ID for the T1 profile. Both scene-name helpers return a localised label for
     * it instead of reading the scene table. It is lower than K10Lightness_SceneID (65531), so
     * updateLightnessCctByScene treats it as an ordinary stored scene and looks it up in the
     * database.
     */
    @JvmStatic
    val SV_T1_SceneID = 65530

    /**
     * Reserved scene ID for the T2 profile. svGetT2Basic puts it on the SigScene it builds, and
     * the scene-name helpers label it without a database lookup.
     */
    @JvmStatic
    val SV_T2_SceneID = 65529

    @JvmStatic
    var uploadHttpTime = 0L

    @JvmStatic
    val SV_CURVE_1 = 1022
    @JvmStatic
    val SV_CURVE_2 = 1023
    @JvmStatic
    val SV_CURVE_T2_1 = 1021
    @JvmStatic
    val SV_CURVE_T2_2 = 1020

    // 紧急健康故障码对应的位标志
    private val emergencyHealthFaultMap = mapOf(
        "0a" to 1,
        "0c" to 2,
        "80" to 4,
        "81" to 8,
        "82" to 16,
        "83" to 32,
        "84" to 64,
        "85" to 128,
        "86" to 256,
        "87" to 512,
        "88" to 1024,
        "89" to 2048
    )

    /**
     * Scans every light element of network nid and returns the smallest minimum and the largest
     * maximum among elements configured for CCT. Example: elements with 2700–6500 and 3000–5700,
     * plus one without CCT configured that stores 1800–8000, give 2700–6500. An empty list, or a
     * list with no CCT-configured element, gives the AppGlobalData default pair.
     */
    @JvmStatic
    fun getAllLightCctRange(nid: Int): CCTRangeBean {
        val lightElementList = MeshNetworkDb.getLightElementDbTransfer()
                .selectAllByNidNotRx(nid)
        // Both ends start at -1, which means "nothing seen yet", so the first CCT-configured
        // element always sets them whatever its values are.
        var minCCT = -1
        var maxCCT = -1
        if (!ObjectUtils.isEmpty(lightElementList)) {
            for (lightElement in lightElementList) {
                // Elements whose isLightConfigCct is false are ignored even when they store min
                // and max CCT values.
                if (lightElement.isLightConfigCct) {
                    if (maxCCT == -1 || maxCCT < lightElement.maxCCT) {
                        maxCCT = lightElement.maxCCT
                    }
                    if (minCCT == -1 || minCCT > lightElement.minCCT) {
                        minCCT = lightElement.minCCT
                    }
                }
            }
        }
        // Each end falls back to its default separately. Because any element that sets one end
        // also sets the other, in practice both ends come from elements or both come from the
        // defaults.
        if (minCCT == -1) {
            minCCT = AppGlobalData.DEFAULT_MIN_CCT
        }
        if (maxCCT == -1) {
            maxCCT = AppGlobalData.DEFAULT_MAX_CCT
        }
        return CCTRangeBean(minCCT, maxCCT)
    }

    /**
     * Builds one HomeRoomBean per publisher through getHomeRoom, in the order given, and can put a
     * synthetic all-lights entry in front. Rooms or groups that resolve to zero light elements are
     * dropped unless isNeedShowNullGroup is true. getHomeRoom removes stale group subscriptions
     * and writes the publisher back, so calling this on a list of groups can change the database.
     */
    @JvmStatic
    @JvmOverloads
    fun getHomeRoomList(publishers: List<SigPublisher>, isNeedShowNullGroup: Boolean = false, isShowAllLightness: Boolean? = false, initAllLightnessPublishType: Int? = -1): List<HomeRoomBean> {
        val data = ArrayList<HomeRoomBean>()
        // Each publisher is resolved on its own, so a list of n publishers costs n getHomeRoom
        // passes, each with its own queries.
        for (group in publishers) {
            val room = getHomeRoom(group)
            if (!isNeedShowNullGroup && room.lightElementCount <= 0) {
                continue
            }
            data.add(room)
        }
        // The nullable parameters are forced with !!. Passing null for isShowAllLightness throws a
        // NullPointerException, and so does passing null for initAllLightnessPublishType when the
        // first flag is true.
        if (isShowAllLightness!!) {
            val allLightness = getAllLightSigPublisher(initAllLightnessPublishType!!)
            // Inserted at index 0 so the all-lights entry always comes first. Its getHomeRoom pass
            // reads every light element of the current network.
            data.add(0, getHomeRoom(allLightness))
        }
        return data
    }

    /**
     * Combines the light elements behind one publisher into a HomeRoomBean. The address and
     * publishType decide which elements belong; one pass over them then derives on/off, current
     * lightness and CCT, the lightness and CCT ranges, the RGB flags and an EnOcean lux record.
     * Elements that are on/off-only, or whose driver cannot dim, add to the counts and to on/off
     * but not to lightness or CCT. A current network is required (dereferenced with !!), and for
     * groups the method can rewrite the publisher row.
     */
    @JvmStatic
    fun getHomeRoom(publisher: SigPublisher): HomeRoomBean {
        // 判断本组是否为一个设备都属于Provisioner的组
        var isAllNCSDevice: Boolean
        val lightElements: MutableList<LightElement> = ArrayList()
        var onlineCount: Int
        // The all-lights address takes every light element of the network and asks the node table
        // whether every node with a light is NCS. onlineCount is set to -1 for this entry instead
        // of a count.
        if (publisher.publishAddress == SendMessageUtil.ALL_LIGHTNESS_ADDRESS) { // 全部灯光组
            val dbLightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
            lightElements.addAll(dbLightElements)
            isAllNCSDevice = MeshNetworkDb.getSigNodeDbTransfer().isAllNCSDeviceHasLight(AppGlobalData.getCurrentSigNetwork()!!.nid)
            onlineCount = -1
        } else if (publisher.publishType == 1) {
            val dbLightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, publisher.publishAddress)
            if (dbLightElements != null && !ObjectUtils.isEmpty(dbLightElements)) {
                for (lightElement in dbLightElements) {
                    if (lightElement.customRoomId > 0) {
                        continue
                    }
                    lightElements.add(lightElement)
                }
            }
            // Elements moved into this room through customRoomId are added here. An element
            // therefore appears under its custom room and not under its original roomId.
            val lightElementsNeedToCustomRoom = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndCustomRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, publisher.publishAddress)
            if (lightElementsNeedToCustomRoom != null) {
                lightElements.addAll(lightElementsNeedToCustomRoom)
            }
            onlineCount = lightElements.size
            // For rooms the NCS flag is read from the publisher record; the group branch below
            // works it out from the elements instead.
            isAllNCSDevice = publisher.isAllNCS
        } else {
            // A group starts as all-NCS and turns false at the first element that is not an NCS
            // device. A group whose subscriptions match no element stays true.
            isAllNCSDevice = true
            val elementAddressList = publisher.subscriptions
            // Subscriptions that point at a unicast with no light element in this network are
            // collected here and removed after the loop. This keeps the subscription list from
            // being changed while it is being iterated.
            val unsubscribeList = ArrayList<SigSubscriptions>()
            for (model in elementAddressList) {
                val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, model.elementAddress)
                if (lightElement != null) {
                    if (!lightElement.isNCSDevice) {
                        isAllNCSDevice = false
                    }
                    lightElements.add(lightElement)
                } else {
                    unsubscribeList.add(model)
                }
            }
            for (unsubscribe in unsubscribeList) {
                publisher.subscriptions.remove(unsubscribe)
            }
            // The pruned publisher is written back only when something was removed. The update is
            // started with SimpleErrorMaybeObserver and not awaited, so for groups this read-style
            // method has a database side effect.
            if (unsubscribeList.size > 0) {
                MeshNetworkDb.getSigPublisherDbTransfer().update(publisher).subscribe(SimpleErrorMaybeObserver())
            }
            onlineCount = lightElements.size
        }
        // An empty element list goes to the fixed defaults at the end: off, lightness 0, lightness
        // range 1–100 and the default CCT range.
        if (!ObjectUtils.isEmpty(lightElements)) {
            // hasLinearLight reports whether any element has isLinear == 1, so this flag is true
            // only when none does. It controls the logarithmic display conversion below and is
            // passed into the bean unchanged.
            val isLinear = !hasLinearLight(lightElements)
            // A light sensor counts when the light-sensor table has an element, in this
            // publisher's network, whose room equals the publish address. For groups the publish
            // address is a group address, and the lookup uses that value as given.
            val haveSensor = MeshNetworkDb.getLightSensorElementDbTransfer().selectAllByNidAndRoomId(publisher.nid, publisher.publishAddress).let { it != null && it.isNotEmpty() }
            var lux: SigOceanLux? = null
            var minCCT = -1
            var maxCCT = -1
            var currentCct = -1

            var minActLightness = -1
            var maxActLightness = -1

            var groupCurrentLightness = -1
            var hasRGB = 0
            var rgbType = 0
            var red = -1
            var green = -1
            var blue = -1
            var white = -1
            var onOff = 0
            for (lightElement in lightElements) {
                // Only rooms look for an EnOcean lux record. Each element's mainUnicast is tried
                // in turn until the first hit; once one is found, later elements are not checked.
                if (publisher.publishType == 1 && lux == null) {
                    lux = MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndUnicast(publisher.nid, lightElement.mainUnicast)
                }
                // The room or group shows as on when any element reports onOff 1, including the
                // on/off-only devices that are skipped just below.
                if (lightElement.onOff == 1) {
                    onOff = lightElement.onOff
                }
                if (lightElement.isOnOffDevice || !lightElement.isDriverSupportLight) {
                    // 是开关设备或驱动不支持调光，不处理亮度和色温
                    continue
                }
                // 判断本设备是否为Provisioner本地配网
                val isNCSDevice = lightElement.isNCSDevice
                // 色温
                if (lightElement.isLightConfigCct) {
                    // currentCct is the highest CCT among CCT-configured elements. When there are
                    // none it stays -1 and is passed on as -1; the range defaults are applied only
                    // in the constructor call.
                    if (currentCct < lightElement.cct) {
                        currentCct = lightElement.cct
                    }
                    // In a group that mixes NCS and other devices, an NCS element's range is first
                    // clamped into the default span and then used to widen the group range.
                    // Example: an NCS element storing 1800–8000 contributes max(1800,
                    // DEFAULT_MIN_CCT) to min(8000, DEFAULT_MAX_CCT). All other elements
                    // contribute their stored range unchanged.
                    if (!isAllNCSDevice && isNCSDevice) {
                        // 不全是NCS设备,统一按照本地增大范围处理
                        val maxCct = if (lightElement.maxCCT > AppGlobalData.DEFAULT_MAX_CCT) AppGlobalData.DEFAULT_MAX_CCT else lightElement.maxCCT
                        val minCct = if (lightElement.minCCT < AppGlobalData.DEFAULT_MIN_CCT) AppGlobalData.DEFAULT_MIN_CCT else lightElement.minCCT
                        if (maxCCT == -1 || maxCCT < maxCct) {
                            maxCCT = maxCct
                        }
                        if (minCCT == -1 || minCCT > minCct) {
                            minCCT = minCct
                        }
                    } else {
                        if (maxCCT == -1 || maxCCT < lightElement.maxCCT) {
                            maxCCT = lightElement.maxCCT
                        }
                        if (minCCT == -1 || minCCT > lightElement.minCCT) {
                            minCCT = lightElement.minCCT
                        }
                    }
                    // RGB flags come only from CCT-configured elements. hasRGB takes the latest
                    // positive value until an element reports 2, after which it stays 2; rgbType
                    // likewise stays at 1 once it is 1. The RGBW values are those of the last
                    // element with hasSetRGB == 1, so when several lights have a colour set, the
                    // later one wins.
                    if (lightElement.hasRGB > 0) {
                        if (hasRGB != 2) {
                            hasRGB = lightElement.hasRGB
                        }
                        if (rgbType != 1) {
                            rgbType = lightElement.rgbType
                        }
                        if (lightElement.hasSetRGB == 1) {
                            red = lightElement.red
                            green = lightElement.green
                            blue = lightElement.blue
                            white = lightElement.white
                        }
                    }
                }
                // 亮度
                var currentLightness = lightElement.lightness
                var elementMinLightness = lightElement.minLightness
                var elementMaxLightness = lightElement.maxLightness
                // Each element's range is clamped to 1–100 before the group range is widened, so a
                // stored minimum of 0 counts as 1 and a stored maximum of 120 counts as 100. The
                // group range is the smallest minimum and the largest maximum.
                elementMinLightness = Math.max(1, elementMinLightness)
                elementMaxLightness = Math.min(100, elementMaxLightness)

                if (minActLightness == -1 || minActLightness > elementMinLightness) {
                    minActLightness = elementMinLightness
                }
                if (maxActLightness == -1 || maxActLightness < elementMaxLightness) {
                    maxActLightness = elementMaxLightness
                }
                // For display, stored lightness is moved to the logarithmic scale for a non-linear
                // NCS element when the group mixes NCS and other devices and contains no linear
                // light. Example: a stored 10 becomes normalChangeToLogarithm(10.0) = 66.
                // updateRoomOrGroupLightnessCct applies logarithmChangeToNormal under the same
                // conditions, which turns 66 back into 10.
                if (lightElement.isLinear == 0 && !isAllNCSDevice && isLinear && isNCSDevice) {

                    currentLightness = normalChangeToLogarithm(lightElement.lightness.toDouble())
                }
                // The group's current lightness is the highest element lightness after that
                // conversion.
                if (groupCurrentLightness == -1 || groupCurrentLightness < currentLightness) {
                    groupCurrentLightness = currentLightness
                }
            }
            // The positional arguments must keep the HomeRoomBean constructor order. CCT range
            // ends still at -1 are replaced by the defaults here, while currentCct and
            // groupCurrentLightness are passed through as -1 when nothing set them.
            return HomeRoomBean(
                publisher,
                onOff == 1,
                onlineCount,
                groupCurrentLightness,
                currentCct,
                lightElements.size,
                lux,
                haveSensor,
                minActLightness,
                maxActLightness,
                if (minCCT == -1) AppGlobalData.DEFAULT_MIN_CCT else minCCT,
                if (maxCCT == -1) AppGlobalData.DEFAULT_MAX_CCT else maxCCT,
                isAllNCSDevice,
                isLinear,
                hasRGB = hasRGB,
                rgbType = rgbType,
                red = red,
                green = green,
                blue = blue,
                white = white
            )
        } else {
            // The node count still comes from the branch above, so an all-lights entry reports -1
            // here as well.
            return HomeRoomBean(
                publisher,
                open = false,
                nodeCount = onlineCount,
                0,
                AppGlobalData.DEFAULT_MIN_CCT,
                lightElements.size,
                null,
                isHasLightSensor = false,
                1,
                100,
                minCCT = AppGlobalData.DEFAULT_MIN_CCT,
                AppGlobalData.DEFAULT_MAX_CCT
            )
        }
    }

    /**
     * Returns a display name for a scene ID. 0 gives "N/A"; the reserved IDs map to localised
     * strings or fixed English labels. Any other ID is looked up by name in the current network's
     * scene table, and a null or empty name also gives "N/A". The lookup needs a current network.
     */
    fun getSceneName(sceneId: Int) = when (sceneId) {
        0 -> "N/A"
        K10Lightness_SceneID -> MyApplication.getInstance().getString(R.string.HY_10On)
        K75Lightness_SceneID -> MyApplication.getInstance().getString(R.string.HY_75On)
        KOffLightness_SceneID -> MyApplication.getInstance().getString(R.string.HY_AllOff)
        KHalfLightness_SceneID -> MyApplication.getInstance().getString(R.string.HY_HalfOn)
        KAllLightness_SceneID -> MyApplication.getInstance().getString(R.string.HY_AllOn)
        ProjectConfig.PURE_NIGHT_SCENE_ID -> "Night time"
        ProjectConfig.PURE_DAY_SCENE_ID -> "Day time"
        SV_T1_SceneID -> MyApplication.getInstance().getString(R.string.HY_T1SceneForProfile)
        SV_T2_SceneID -> MyApplication.getInstance().getString(R.string.HY_T2SceneForProfile)
        else -> {
            val name = MeshNetworkDb.getSigSceneDbTransfer().selectNameByNidAndSceneId(AppGlobalData.getCurrentSigNetwork()!!.nid, sceneId)
            if (TextUtils.isEmpty(name)) {
                "N/A"
            } else name
        }
    }

    /**
     * 更新网络对应的网络信息
     */
    @JvmStatic
    fun insertSigNetwork(
        activity: Activity,
        netInfoList: List<NetInfo>,
        needDeleteNid: Int,
        l: (Boolean) -> Unit
    ) {
        // The networks are written on an IO thread; saveSigNetworkData reports the result on the
        // UI thread.
        SchedulerTransformer.runIoThread()
            .subscribe {
                // needBindGroup is always false here. A needDeleteNid of -1 makes
                // saveSigNetworkData clear every mesh table instead of one network's rows; the
                // callback l then receives true or false.
                saveSigNetworkData(needDeleteNid, netInfoList, activity, l, false)
            }
    }

    // Saves the fetched networks, with their publishers, nodes, elements, scenes, rhythms and
    // schedules, into the local database.
    private fun saveSigNetworkData(
        deleteNid: Int,
        sigNetworkList: List<NetInfo>, activity: Activity,
        function: (Boolean) -> Unit/*成功或失败的回调*/,
        needBindGroup: Boolean
    ) {
        // The current network's publishers and extended light elements are read before anything is
        // deleted. These snapshots are the only local copies later compared with the cloud data,
        // so this order must stay. With no current network, both snapshots are empty.
        var cloudSubscriptionInfoList = if (AppGlobalData.getCurrentSigNetwork() == null) {
            ArrayList<SigPublisher>()
        } else {
            MeshNetworkDb.getSigPublisherDbTransfer()
                .selectSigPublisherByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
        }
        val lightElementList1 = if (AppGlobalData.getCurrentSigNetwork() == null) {
            ArrayList<LightElementExtVo>()
        } else {
            MeshNetworkDb.getLightElementDbTransfer().selectAllExtVoByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
        }
        // The queued local edits (http_upload) are deleted below with their network (ON DELETE
        // CASCADE, or deleteMeshTable); they are kept and put back once the network is stored
        // again, so the uploadHttpFromDb there sends them.
        val pendingUploads = MeshNetworkDb.getDatabase().httpUploadDao().selectAll()
        // -1 clears every mesh table through deleteMeshTable; any other value deletes only that
        // nid's network row and its rows in each table, one DAO at a time. These deletions run
        // before the try block, so when parsing later throws, the rows are already gone by the
        // time the callback reports false.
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
                // The stored sequence number is raised above the server's value: by 50 in the
                // gateway app, by 21 otherwise. Example: a server value of 100 gives 150 or 121.
                var seqNumber = 0
                seqNumber = if (AppGlobalData.isGatewayApp()) {
                    it.sequenceNumber + 50
                }
                else{
                    it.sequenceNumber + 21
                }

                // For the currently selected network the in-memory counter wins when it is not
                // lower. Example: with 121 computed and SigNetworkDbTransfer.sendSeqNum at 130,
                // the stored value becomes 131; with sendSeqNum at 110 it stays 121.
                if (AppGlobalData.getCurrentSigNetwork() != null && it.nid == AppGlobalData.getCurrentSigNetwork()?.nid
                    && seqNumber <= SigNetworkDbTransfer.sendSeqNum
                ) {
                    //接口返回的是当前选中的网络，且其sequence Number不大于内存中的sequence number时，沿用内存中较大的值
                    seqNumber = SigNetworkDbTransfer.sendSeqNum + 1
                    LogUtil.i("Sequence Number:使用当前网络比较大的$seqNumber")
                }

                // Every cloud name in this method follows the same rule: a name longer than
                // AppGlobalData.INPUT_MAX_LENGTH becomes substring(0, INPUT_MAX_LENGTH - 1). Such
                // a name therefore keeps one character fewer than the limit, while a name exactly
                // at the limit is kept whole.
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
                // Each cloud publisher becomes a SigPublisher. For rooms the subscription list is
                // rebuilt from local data; for other types it is copied from the cloud.
                it.publisherResults.forEach { cloudSubscriptionInfo: PublisherResult ->
                    val sigSubscriptionList: ArrayList<SigSubscriptions> =
                        ArrayList<SigSubscriptions>()
                    // Rooms (publishType 1) get their subscriptions from this network's light
                    // elements. An element with a positive customRoomId belongs only to that
                    // custom room, one with customRoomId 0 belongs to its roomId, and one with a
                    // negative customRoomId belongs to no room.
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
                        // Publishers that are not rooms keep the element addresses sent by the
                        // cloud; no check is made that a light element exists for them.
                        cloudSubscriptionInfo.subscriptions.forEach { subscription: Subscription ->
                            val subscriptions = SigSubscriptions(subscription.elementAddress)
                            sigSubscriptionList.add(subscriptions)
                        }
                    }
                    // The publisher keeps its cloud id. The type-specific fields (config id and
                    // flag, zones, corridor setting, hide) are passed through unchanged.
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
                // Decides whether local light state may be reused. It is computed only for the
                // currently selected network and stays false for any other nid. Reuse still cannot
                // happen for other networks, because lightElementList1 holds only the current
                // network's elements and a match requires the same nid.
                if (AppGlobalData.getCurrentSigNetwork() != null && sigNetwork.nid == AppGlobalData.getCurrentSigNetwork()?.nid) {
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
                                    // return@forEach ends only this lambda call. The loop goes on
                                    // over the remaining publishers, but temp is already true and
                                    // nothing sets it back.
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
                // The row lists for this network are filled while walking the nodes, and each is
                // written with one insertList call after the walk.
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
                // companyId, productVersion, deviceType and manufacturer go through toInt();
                // addTime and editTime fall back to 0 when null; a literal 0 fills the slot after
                // isNCS in the SigNode constructor.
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
                        nodeInfoCloud.singleA0,
                        nodeInfoCloud.pressA0,
                        nodeInfoCloud.pushIndexA0,
                        nodeInfoCloud.singleA1,
                        nodeInfoCloud.pressA1,
                        nodeInfoCloud.pushIndexA1,
                        nodeInfoCloud.singleB0,
                        nodeInfoCloud.pressB0,
                        nodeInfoCloud.pushIndexB0,
                        nodeInfoCloud.singleB1,
                        nodeInfoCloud.pressB1,
                        nodeInfoCloud.pushIndexB1,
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
                    // Each child element takes the device key of the node whose unicast equals its
                    // mainUnicast. The current node was added to sigNodeList just above, so it is
                    // found here. Elements whose mainUnicast matches no node keep the key sent by
                    // the cloud.
                    nodeInfoCloud.lightElements.forEach { lightness ->
                        for (node in sigNodeList) {
                            if (node.unicast == lightness.mainUnicast) {
                                lightness.deviceKey = node.deviceKey
                                break
                            }
                        }
                        // By default the stored state is the cloud's lightness, CCT, on/off, duv
                        // and RGBW, with hasSetRGB set to 0.
                        var lightness_n = lightness.lightness
                        var cct_n = lightness.cct.toInt()
                        var onOff_n = lightness.onOff
                        var duv_n = lightness.duv
                        var red_n = lightness.red
                        var green_n = lightness.green
                        var blue_n = lightness.blue
                        var white_n = lightness.white
                        var hasSetRGB = 0
                        var isShare = false
                        // Local state is considered only while hasUpdateLightnessAndCct is false,
                        // which means the current network with publishers matching the snapshot.
                        if (!hasUpdateLightnessAndCct) {
                            val lightElementExt = lightElementList1.firstOrNull {
                                it.lightElement.nid == lightness.nid && it.lightElement.mainUnicast == lightness.mainUnicast && it.lightElement.unicast == lightness.unicast
                            }
                            //本地扩展记录不存在或未超过一天时，沿用本地保存的灯状态
                            if (lightElementExt != null && lightElementExt.lightElement.isLinear == lightness.isLinear
                                && (lightElementExt.lightElementExt == null || (System.currentTimeMillis() / 1000 - lightElementExt.lightElementExt.handlerTime) < 60 * 60 * 24)
                            ) {
                                // Reuse needs a snapshot element with the same nid, mainUnicast
                                // and unicast and the same isLinear. Its extended record must be
                                // missing, or have a handlerTime less than 86400 seconds old.
                                // Example: a handlerTime one hour old keeps the local lightness,
                                // CCT, on/off, duv, RGBW and hasSetRGB; one two days old leaves
                                // the cloud values.
                                isShare = true
                                lightness_n = lightElementExt.lightElement.lightness
                                cct_n = lightElementExt.lightElement.cct
                                onOff_n = lightElementExt.lightElement.onOff
                                duv_n = lightElementExt.lightElement.duv
                                red_n = lightElementExt.lightElement.red
                                green_n = lightElementExt.lightElement.green
                                blue_n = lightElementExt.lightElement.blue
                                white_n = lightElementExt.lightElement.white
                                hasSetRGB = lightElementExt.lightElement.hasSetRGB
                            }
                        }
                        // With the extended record deleted, a later sync that again finds matching
                        // publishers will reuse this element's local state whatever its age,
                        // because a missing record passes the age test.
                        if (!isShare) {
                            //未沿用本地灯状态时，删除其扩展记录
                            MeshNetworkDb.getLightElementExtDbTransfer()
                                .deleteByNidAndUnicast(lightness.nid, lightness.unicast)
                        }
                        // The LightElement takes roomId from its node, not from the element, and
                        // uses the state values chosen above; every other setting comes from the
                        // cloud element.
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
                        // Emergency elements also take roomId from their node. All mode, test
                        // timing and delay values are copied from the cloud unchanged.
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
                        // Every log attached to an emergency element becomes its own FaultLog row,
                        // tied to the element only through the unicast and nid it carries.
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
                    // Lux sensor, motion sensor, push and panel elements all follow one pattern:
                    // the device key comes from the owning node, roomId from the node, the name is
                    // truncated, and every other field is copied.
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
                    // Push elements keep their four publish addresses and the emergency publish
                    // address. getDataRecoverMessage later turns these into publication and
                    // subscription messages and skips any address that is 0.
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
                    // Panel (BP) element times are stored as separate unit and step values;
                    // getDataRecoverMessage merges each pair into one byte with
                    // mergeTimeUnitStepByte.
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
                    // EnOcean switches and lux sensors are keyed by the node unicast they are
                    // bound to, not by an element address, and carry no device key.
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

                    // D4i bank rows arrive already in table form and are stored unchanged.
                    nodeInfoCloud.d4iBanks.forEach { element ->
                        d4iBankList.add(element)
                    }
                }
                val sigSceneList = ArrayList<SigScene>()
                val sigThythmList = ArrayList<SigThythm>()
                val sigScheduleList = ArrayList<SigSchedule>()
                // Each scene carries its per-light values and its time entries as nested lists; a
                // null needBindGroup or groupAddress becomes 0.
                it.sceneResults.forEach { sceneInfoCloud ->
                    val sceneLights = ArrayList<SceneLightElement>()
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
                // Each rhythm's sceneId is replaced by the first scene whose rhythmId or rhythmId2
                // equals the rhythm's id; with no such scene the cloud's sceneId is kept. The
                // lookup needs sigSceneList already filled, which is why scenes are parsed before
                // rhythms.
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
                    for (scene in sigSceneList) {
                        if (scene.rhythmId == sigThythm.rhythmId || scene.rhythmId2 == sigThythm.rhythmId) {
                            sigThythm.sceneId = scene.sceneId
                            break
                        }
                    }
                    sigThythmList.add(sigThythm)
                }
                // Schedules are copied field by field; nothing is derived.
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
                // Filtered by nid, so each network gets back only its own saved entries, in the
                // loop pass that stores that network.
                MeshNetworkDb.getDatabase().httpUploadDao().insertList(pendingUploads.filter { u -> u.nid == sigNetwork.nid })
                    .subscribe(SimpleErrorMaybeObserver())
                AppGlobalData.uploadHttpFromDb(
                    {},
                    nid = sigNetwork.nid
                )

                // Each insertList result is subscribed with SimpleErrorMaybeObserver. An error it
                // emits goes to that observer's onError instead of being thrown into the catch
                // block below, so it does not change the callback result.
                MeshNetworkDb.getDatabase().sigPublisherDao()
                    .insertList(cloudSubscriptionInfoList2).subscribe(SimpleErrorMaybeObserver())

                MeshNetworkDb.getDatabase().sigNodeDao().insertList(sigNodeList)
                    .subscribe(SimpleErrorMaybeObserver())
                // This is a consistency check only. A light whose device key matches no node key
                // is logged together with the key of the node at its mainUnicast, and it is still
                // inserted. return@forEach moves on to the next node rather than ending the scan.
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

            // The snapshots are cleared only after every network has been processed, because each
            // loop pass reads them.
            cloudSubscriptionInfoList.clear()
            lightElementList1.clear()
            activity.runOnUiThread {
                function(true)
            }
        } catch (e: Exception) {
            // Any exception thrown while building rows ends the whole loop. Networks stored before
            // it stay written, and the callback receives false.
            LogUtil.e("解析网络数据到数据库异常")
            e.printStackTrace()
            activity.runOnUiThread {
                function(false)
            }
        }
    }

    /**
     * Removes a node and everything that refers to it. Its light elements are read once and reused
     * for group, room, scene and DALI bank cleanup; emergency group subscriptions, EnOcean and lux
     * pairings and fault logs are removed next, then the node row itself. After AppGlobalData
     * drops the node, pending uploads are sent; their callback posts a project-list refresh and
     * runs l last.
     */
    fun deleteNode(dNode: SigNode, l: (() -> Unit)? = null) {
        // Read once before any cleanup so that every helper works on the same set of elements.
        val list = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(dNode.nid, dNode.unicast)
        deleteNodeToGroup(dNode, list)
        deleteNodeToEmergencyGroup(dNode)
        deleteNodeToRoom(dNode, list)
        deleteEnOcean(dNode)
        deleteEnOceanLux(dNode)
        deleteFaultLog(dNode)
        deleteScene(list)
        deleteDaliBank(list)
        MeshNetworkDb.getSigNodeDbTransfer().delete(dNode).subscribe(SimpleErrorMaybeObserver())
        AppGlobalData.removeSigNodeSigNetwork(dNode.macAddress)
        // The refresh waits until uploadHttpFromDb calls back, so the list is rebuilt after the
        // upload attempt.
        AppGlobalData.uploadHttpFromDb {
            LogUtil.i("设备已删除")
            // Colons are removed from the connected device's address before it is compared with
            // macAddress, so "AA:BB:CC" matches a stored "AABBCC". The third argument of
            // UpdateProjectListEvent is true only when the deleted node is the one currently
            // connected.
            val currentDevice =
                if (MyApplication.getInstance().nrfMeshRepository.meshConnectDevice == null) 0
                else if (MyApplication.getInstance().nrfMeshRepository.meshConnectDevice!!.address.replace(
                        ":",
                        ""
                    ) == dNode.macAddress
                ) 1
                else 0

            if (currentDevice == 1) {
                LogUtil.i("删除设备是当前连接断开这个连接")
                RxBus.send(UpdateProjectListEvent(false, 0, true))
            } else {
                RxBus.send(UpdateProjectListEvent(false, 0, false))
            }
            l?.invoke()
        }

    }

    /**
     * Removes each element's subscription from the room it belongs to: the custom room when
     * customRoomId is positive, otherwise roomId. Only the first matching subscription is removed,
     * and the publisher is written back only when one was found.
     */
    fun deleteNodeToRoom(sigNode: SigNode, lList: List<LightElement>? = null) {
        val list = ArrayList<LightElement>()
        // ObjectUtils.isEmpty treats null and an empty list alike, so both make the method look
        // the node's elements up by its unicast.
        if (ObjectUtils.isEmpty(lList)) {
            val lightElements =
                MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(
                    sigNode.nid,
                    sigNode.unicast
                )
            list.addAll(lightElements)
        } else {
            list.addAll(lList!!)
        }

        list.forEach { element ->
            val roomId = if (element.customRoomId > 0) {
                element.customRoomId
            } else {
                element.roomId
            }

            val sigPublisher =
                MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(element.nid, roomId)
            if (sigPublisher != null && sigPublisher.subscriptions != null && sigPublisher.subscriptions.size > 0) {
                val removeFirstOrNull = sigPublisher.subscriptions.firstOrNull {
                    it.elementAddress == element.unicast
                }
                if (removeFirstOrNull != null) {
                    sigPublisher.subscriptions.remove(removeFirstOrNull)
                    MeshNetworkDb.getSigPublisherDbTransfer().update(sigPublisher)
                        .subscribe(SimpleErrorMaybeObserver())
                }
            }

        }
    }

    /**
     * Deletes every EnOcean switch bound to this node's unicast in its network.
     */
    fun deleteEnOcean(sigNode: SigNode) {
        MeshNetworkDb.getEnOceanDbTransfer().deleteFromNidAndNodeUnicast(sigNode.nid, sigNode.unicast)
    }

    /**
     * Deletes the lux record bound to this node's unicast, if there is one.
     */
    fun deleteEnOceanLux(sigNode: SigNode){
        val byNidAndUnicast = MeshNetworkDb.getSigOceanLuxDbTransfer()
            .selectByNidAndUnicast(sigNode.nid, sigNode.unicast)
        if(byNidAndUnicast != null){
            MeshNetworkDb.getSigOceanLuxDbTransfer().delete(byNidAndUnicast).subscribe()
        }
    }

    /**
     * Fault logs are keyed by the emergency element's unicast, so the element is looked up from
     * the node first. A node without an emergency element deletes nothing.
     */
    fun deleteFaultLog(sigNode: SigNode){
        val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(sigNode.nid,
            sigNode.unicast)
        if(emergencyElement != null){
            LogUtil.i("删除faultLog")
            MeshNetworkDb.getFaultLogDbTransfer().deleteFromNidAndUnicast(emergencyElement.nid,emergencyElement.unicast)
        }
    }

    /**
     * Deletes the DALI bank rows of each given light element, matched by nid and unicast.
     */
    fun deleteDaliBank(lightList: MutableList<LightElement>) {
        lightList.forEach {
            MeshNetworkDb.getDaliBankDbTransfer().deleteByNidAndUnicast(it.nid, it.unicast)
        }
    }

    /**
     * For every scene of the current network, removes the entry whose elementId equals each
     * deleted element's unicast and writes that scene back. The labelled run block lets
     * return@loop leave the index loop right after the removal, so one entry per element is
     * removed and the changed list is not iterated further.
     */
    fun deleteScene(lightList: List<LightElement>) {
        val allScene = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(AppGlobalData.getCurrentSigNetwork()!!.nid)

        allScene.forEach { sigScene->
            lightList.forEach {
            run loop@{
            sigScene.lights.forEachIndexed { index, scene_Light_e ->
                if (scene_Light_e.elementId == it.unicast) {
                    sigScene.lights.removeAt(index)
                    MeshNetworkDb.getSigSceneDbTransfer().update(sigScene).subscribe(SimpleErrorMaybeObserver())
                    return@loop
                }
            }
            }
            }
        }
    }

    /**
     * Removes the subscriptions of the given light elements; returns null when the list is null or empty.
     */
    private fun removeSigPublisherSubscriptions(sigPublisher: SigPublisher, lList: List<LightElement>? = null): SigPublisher? {

        // Each subscription is removed through the iterator when any given light has the same
        // unicast, which allows removal during the walk. The publisher is returned even when
        // nothing matched, so deleteNodeToGroup writes back every group.
        if (lList.isNullOrEmpty()) {
            LogUtil.i("设备时候灯元素列表 null")
            return null
        }

        val iterator = sigPublisher.subscriptions.iterator()
        while (iterator.hasNext()) {
            val subscriptions = iterator.next()
            val elementAddress = subscriptions.elementAddress
            lList?.forEach {
                if (elementAddress == it.unicast) {
                    iterator.remove()
                }
            }
        }

        return sigPublisher
    }

    /**
     * Removes the node's light elements from every type-2 publisher in the node's network and
     * updates each one. With a null or empty light list nothing is updated.
     */
    fun deleteNodeToGroup(sigNode: SigNode, lightList: List<LightElement>?) {
        val list = MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(2, sigNode.nid)

        list.forEach {
            val publisher = removeSigPublisherSubscriptions(it, lightList)
            if (publisher != null) {
                MeshNetworkDb.getSigPublisherDbTransfer().update(publisher)
                    .subscribe(SimpleErrorMaybeObserver())
            }
        }
    }

    /**
     * Emergency groups (type 3) subscribe the emergency element's mainUnicast, so those entries
     * are removed, with one publisher write per removed entry. Nothing happens when the node has
     * no emergency element or there are no such groups.
     */
    fun deleteNodeToEmergencyGroup(sigNode: SigNode) {
        val emergencyElement =
            MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(sigNode.nid, sigNode.unicast)
        if (emergencyElement != null) {
            val publisherList =
                MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(3, sigNode.nid)
            if (publisherList.isNullOrEmpty()) {
                LogUtil.i("应急群组=null  null")
                return
            }
            publisherList.forEach { sigPublisher ->
                val iterator = sigPublisher.subscriptions.iterator()
                while (iterator.hasNext()) {
                    val subscriptions = iterator.next()
                    if (subscriptions.elementAddress == emergencyElement.mainUnicast) {
                        iterator.remove()
                        MeshNetworkDb.getSigPublisherDbTransfer().update(sigPublisher)
                            .subscribe(SimpleErrorMaybeObserver())
                    }
                }
            }
        }
    }

    /**
     * Turns a publish address into a label. 0 gives notSetControlName; the all-lights address
     * gives a fixed label; a room or group address gives the room or group label, " : " and the
     * name; a light unicast gives the light label and name; an unknown address gives
     * notSetControlName again. Publishers are checked before lights, so an address used by both is
     * labelled as the publisher.
     */
    fun getControlName(
        publishAddress: Int,
        notSetControlName: String = MyApplication.getInstance().getString(R.string.HY_NotSet)
    ): String {
        when (publishAddress) {
            0 -> {
                return notSetControlName
            }
            SendMessageUtil.ALL_LIGHTNESS_ADDRESS -> {
                return MyApplication.getInstance().getString(R.string.HY_AllDevice)
            }
            else -> {

                // Room and group addresses are looked up with selectByNidAndRoomId in the current
                // network, which is dereferenced with !!.
                val publisher =
                    MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, publishAddress)
                if (publisher == null) {

                    val light =
                        MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            publishAddress
                        )
                    if (light == null) {
                        return notSetControlName
                    }
                    return "${MyApplication.getInstance().getString(R.string.HY_Light)} : ${light.name}"
                } else {
                    return "${if (publisher.publishType == 1) MyApplication.getInstance().getString(R.string.HY_Room) else MyApplication.getInstance().getString(
                        R.string.HY_Groups
                    )} : ${publisher.name}"
                }
            }
        }
    }

    /**
     * Uses the same reserved-ID mapping as getSceneName, but other IDs are searched in the given
     * list instead of the database. The first scene with that ID returns its name as stored, even
     * when the name is empty; a null list or no match gives "N/A".
     */
    fun getSceneNameFromList(allScene: List<SigScene>?, sceneId: Int): String {
        return when (sceneId) {
            0x0 -> {
                "N/A"
            }
            K10Lightness_SceneID -> {
                "${MyApplication.getInstance().getString(R.string.HY_10On)}"
            }
            K75Lightness_SceneID -> {
                "${MyApplication.getInstance().getString(R.string.HY_75On)}"
            }
            KOffLightness_SceneID -> {
                "${MyApplication.getInstance().getString(R.string.HY_AllOff)}"
            }
            KHalfLightness_SceneID -> {
                "${MyApplication.getInstance().getString(R.string.HY_HalfOn)}"
            }
            KAllLightness_SceneID -> {
                "${MyApplication.getInstance().getString(R.string.HY_AllOn)}"
            }
            ProjectConfig.PURE_NIGHT_SCENE_ID ->{
                "Night time"
            }
            ProjectConfig.PURE_DAY_SCENE_ID ->{
                "Day time"
            }
            SV_T1_SceneID -> {
                "${MyApplication.getInstance().getString(R.string.HY_T1SceneForProfile)}"
            }
            SV_T2_SceneID -> {
                "${MyApplication.getInstance().getString(R.string.HY_T2SceneForProfile)}"
            }
            else -> {
                if (allScene != null) {
                    allScene.forEach {
                        if (it.sceneId == sceneId) {
                            return it.name
                        }
                    }
                }
                "N/A"
            }
        }
    }

    /**
     * Copies an SV rhythm into a SigThythm for the current network (nid 0 when none is selected).
     * Points are paired by index only when both arrays have the same length; otherwise the rhythm
     * gets an empty point list, never a partial one. Example: times [0, 600] with values [100, 50]
     * give (0, 100) and (600, 50).
     */
    @JvmStatic fun svThythmToSigThythm(sVThythm: SVSimpleJsonBean.SVThythm?): SigThythm? {
        if (sVThythm == null) {
            return null
        }
        val sigThythm = SigThythm()
        sigThythm.nid = AppGlobalData.getCurrentSigNetwork()?.nid ?: 0
        sigThythm.sceneId = sVThythm.sceneId
        sigThythm.rhythmId = sVThythm.rhythmId
        sigThythm.transitionEffect = sVThythm.transitionEffect
        sigThythm.type = sVThythm.type
        val thythmPoint = ArrayList<ThythmPoint>()
        if (sVThythm.timesArray.size == sVThythm.valuesArray.size) {
            var offset = 0
            sVThythm.timesArray.forEach {
                thythmPoint.add(ThythmPoint(it, sVThythm.valuesArray[offset]))
                offset++
            }
        }
        sigThythm.values = thythmPoint
        return sigThythm
    }


    /**
     * Splits the points back into parallel time and value arrays in their stored order, and also
     * copies name and pointType, which svThythmToSigThythm does not read.
     */
    @JvmStatic
    fun sigThythmToSvThythm(sigThythm: SigThythm?): SVSimpleJsonBean.SVThythm? {
        if (sigThythm == null) {
            return null
        }
        val timeArray = ArrayList<Int>()
        val valuesArray = ArrayList<Int>()
        sigThythm.values.forEach {
            timeArray.add(it.time)
            valuesArray.add(it.value)
        }

        return SVSimpleJsonBean.SVThythm(
            name = sigThythm.name,
            rhythmId = sigThythm.rhythmId,
            sceneId = sigThythm.sceneId,
            transitionEffect = sigThythm.transitionEffect,
            pointType = sigThythm.pointType,
            type = sigThythm.type,
            timesArray = timeArray,
            valuesArray = valuesArray
        )
    }


    /**
     * Builds a one-light SigScene from an SV settings bean. The single SceneLightElement holds the
     * element's unicast, the given lightness and CCT, and the element's current on/off. The lux,
     * curve, delay and rhythm fields come from the bean. The remaining slots are literals (empty
     * name and image, zero sensor address, trailing flags) passed by position, so their order must
     * match the SigScene constructor.
     */
    @JvmStatic
    fun svSimpleBeanToSigScene(
        lightElement: LightElement,
        svSimpleJsonBean: SVSimpleJsonBean,
        sceneId: Int,
        allLighting: Int,
        lightness: Int,
        cct: Int
    ): SigScene {
        val scenes = ArrayList<SceneLightElement>()

        // NCS devices also carry duv and RGBW. Each colour is -1 unless hasSetRGB is 1, so a light
        // that never had a colour set stores -1 and not its leftover colour values.
        if (lightElement.isNCSDevice) {
            val sceneLightElement = SceneLightElement(
                lightElement.unicast,
                lightness,
                cct,
                lightElement.onOff,
                lightElement.name,
                lightElement.duv,
                if (lightElement.hasSetRGB == 1) lightElement.red else -1,
                if (lightElement.hasSetRGB == 1) lightElement.green else -1,
                if (lightElement.hasSetRGB == 1) lightElement.blue else -1,
                if (lightElement.hasSetRGB == 1) lightElement.white else -1,
            )
            scenes.add(sceneLightElement)
        } else {
            val sceneLightElement = SceneLightElement(
                lightElement.unicast,
                lightness,
                cct,
                lightElement.onOff,
                lightElement.name
            )
            scenes.add(sceneLightElement)
        }
        val scene = SigScene(
            AppGlobalData.getCurrentSigNetwork()?.nid ?: -1,
            "",
            "",
            sceneId,
            svSimpleJsonBean.sceneType,
            0,
            0,
            allLighting,
            svSimpleJsonBean.luxOffEnable,
            1,
            svSimpleJsonBean.curveX1,svSimpleJsonBean.curveX2,svSimpleJsonBean.curveY1,svSimpleJsonBean.curveY2,
            svSimpleJsonBean.luxOffValue,
            0L,
            svSimpleJsonBean.lux ,
            svSimpleJsonBean.luxMax,
            svSimpleJsonBean.luxMin,
            svSimpleJsonBean.deltaLux,
            1,
            5,
            svSimpleJsonBean.offDelayTimeUnit,
            svSimpleJsonBean.offDelayTimeSteps,
            svSimpleJsonBean.onDelayTimeUnit,
            svSimpleJsonBean.onDelayTimeSteps,
            svSimpleJsonBean.rhythmId,
            svSimpleJsonBean.rhythmId2,
            scenes,
            ArrayList(),1,0,1,0,0,0
        )
        return scene
    }
    /**
     * Builds the T2 basic scene for the current network (nid -1 when none is selected) with no
     * lights and no time entries; every other field is a literal passed by position.
     */
    @JvmStatic
    fun svGetT2Basic(): SigScene {
        val scene = SigScene(
            AppGlobalData.getCurrentSigNetwork()?.nid ?: -1,
            "",
            "",
            SV_T2_SceneID,
            1,
            0,
            0,
            1,
            1, 1, 0,0,0,
            0,
            0,
            0,0,0,0,0,
            1,
            5,0,0,0,0,
            0,
            0,
            ArrayList(),
            ArrayList(),1,0,1,0,0,0
        )
        return scene
    }

    /**
     * @description:  数据恢复指令
     */
    fun getDataRecoverMessage(
        nid: Int,
        unicast: Int
    ): java.util.ArrayList<SyncMessageBean> {
        // Returns a list with exactly one SyncMessageBean named after the node, with messages
        // added in the order a restore sends them. BMS gateway nodes get location, summer-time and
        // server URL settings. Every other node gets element subscriptions, scenes and curves,
        // limits, power-on state, emergency, push, sensor, EnOcean, panel, subarea, schedule and
        // time settings; each block is added only when the stored data calls for it.
        var resultMessageList: java.util.ArrayList<SyncMessageBean> = ArrayList()
        val sigNodeDbTransfer = MeshNetworkDb.getSigNodeDbTransfer()
        // The node row must exist, because the result is used directly as a non-null SigNode.
        val node: SigNode = sigNodeDbTransfer.selectByNidAndUnicast(nid, unicast)
        var nodeName: String = node.name
        var syncMessageBean =
            SyncMessageBean(nodeName, 0, ArrayList(), ArrayList(), 0, 1)
        val deviceInfo: DeviceInfo = node.deviceInfo
        val isGateway2: Boolean = DeviceManager.isGateway2Node(deviceInfo)
        // The gateway branch needs both isGateway2Node and isBMSGateway2Node; any other node,
        // including other gateway types, uses the element-based branch below.
        if (isGateway2 && DeviceManager.isBMSGateway2Node(node.getDeviceInfo())) {
            //恢复经纬度并同步夏令时数据
            val latitude: Double =
                SPUtils.getInstance().getString(AppGlobalData.SP_LATITUDE_KEY, "0").toDouble()
            val longitude: Double =
                SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_KEY, "0").toDouble()
            // Latitude and longitude are read from SPUtils as strings with "0" as the default. The
            // location message is queued only when both are non-zero, so a stored coordinate of
            // exactly 0 counts as no location.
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
            // Summer-time rules are queued only when a country code is stored.
            if (TextUtils.isEmpty(SPUtils.getInstance()
                    .getString(AppGlobalData.SP_LONGITUDE_COUNTRY, ""))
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
            // execute() is the blocking Retrofit call, so this method must run off the main
            // thread. The request sends uid and nid (both forced with !!), the gateway MAC,
            // gateway type 4, the time-zone offset and ID, and the stored country code. A failed
            // response, or a body whose isSuccess() is false, adds nothing; a successful response
            // with a null body throws at body()!!.
            if (null != execute) {
                if (execute.isSuccessful) {
                    val body: Gateway2InfoResponse = execute.body()!!
                    if (body.isSuccess()) {
                        val data: Gateway2InfoBean = body.data
                        // Only an apiUrl longer than two characters is sent. It is split into two
                        // halves that go out as two settings messages, the first with 64 and the
                        // second with 65. Example: a 25-character URL becomes its first 12
                        // characters and its remaining 13.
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
            // Element-based restore. Light elements, scenes, type-2 groups and schedules are read
            // once here and reused in the loops below.
            val lightElementDbTransfer = getLightElementDbTransfer()
            val lightElementList =
                lightElementDbTransfer.selectAllByNidAndMainUnicast(node.nid, node.unicast)
            val sigSceneDbTransfer = getSigSceneDbTransfer()
            val sceneList = sigSceneDbTransfer.selectAllByNidNoRx(node.nid)
            val sigPublisherDbTransfer: SigPublisherDbTransfer = getSigPublisherDbTransfer()
            val publisherList = sigPublisherDbTransfer.selectAllByTypeAndNidNotRx(
                2,
                AppGlobalData.getCurrentSigNetwork()!!.nid
            )
            // Schedules and scenes are read for the node's nid while groups use the current
            // network's nid; the two are the same when the node belongs to the selected network.
            val scheduleList = getSigScheduleDbTransfer().selectAllByNid(node.nid)
            if (!ObjectUtils.isEmpty(lightElementList)) {
                for (lightElement in lightElementList) {//生成设置订阅指令
                    LogUtil.i("数据恢复：区域亮度")
                    // Room subscription: the element joins its custom room when customRoomId is
                    // positive, otherwise the node's roomId.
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
                        // CCT uses the next element address and the next group address. Example:
                        // element 13 of a light at 12 in room 49168 subscribes to 49169.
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
                        // Each type-2 group subscribes the element at most once: the inner loop
                        // stops at the first subscription naming this element, and CCT elements
                        // also get the matching +1 subscription.
                        for (publisher in publisherList) {
                            for (sigSubscriptions in publisher.getSubscriptions()) {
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
                                    break
                                }
                            }
                        }
                    }
                    //如果有场景
                    if (!ObjectUtils.isEmpty(sceneList)) {
                        // Every scene that lists this element adds a set-scene message carrying
                        // the element's current lightness and CCT. Scenes of type 5, 6, 8 or 9
                        // also send the curves stored under rhythmId and rhythmId2, each only if
                        // that rhythm row exists.
                        for (scene in sceneList) {
                            for (sigMeshAddress in scene.getLights()) {
                                if (sigMeshAddress.elementId == lightElement.unicast) {
                                    LogUtil.i("数据恢复：场景")
                                    val setSendSetScene: MeshMessage = getSetSendSetScene(
                                        scene, lightElement.unicast,
                                        lightElement.lightness,
                                        lightElement.cct
                                    )
                                    // setOneKeyType marks each queued message with a type value:
                                    // 21 for scenes, 19 for curves, 22 for schedules and 99 for
                                    // the sensor cadence further down.
                                    setSendSetScene.setOneKeyType(21);
                                    syncMessageBean.addSyncMessage(
                                        setSendSetScene,
                                        lightElement.unicast,
                                        lightElement.mainUnicast
                                    )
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

                    // The linear or non-linear setting is sent only for product types below the
                    // 0-1-10V type. The element index is unicast minus mainUnicast, so element 12
                    // on a node at 10 is index 2.
                    if (lightElement.productType < DeviceManager.HYLightProductType_0_1_10V) {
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
                    // Load type is sent for product types up to the emergency dim-and-CCT type, or
                    // exactly the 0-1-10V type, and only when DeviceManager allows the device type
                    // to change. The version argument is KMinVersionForSendDaliData for firmware
                    // below that version and one more than it otherwise; the message builder
                    // receives it as a version value.
                    if ((lightElement.productType <= DeviceManager.HYLightProductType_Emergency_DimAndCCT
                                || lightElement.productType == DeviceManager.HYLightProductType_0_1_10V
                                ) && DeviceManager.isCanChangeDeviceType(lightElement)
                    ) {
                        // The DALI variant passes standardDaliDim and a trailing 3; the 0-10/1-10
                        // variant passes 0 and 2 in those slots.
                        if (lightElement.productType <= DeviceManager.HYLightProductType_Emergency_DimAndCCT) {
                            //写入dali
                            val setLoadTypeMessage: MeshMessage =
                                getSetLoadTypeMessage(
                                    lightElement.mainUnicast, if (checkProductVersion(
                                            node.productVersion,
                                            "<",
                                            KMinVersion.KMinVersionForSendDaliData,
                                            node
                                        )
                                    ) {
                                        KMinVersion.KMinVersionForSendDaliData
                                    } else {
                                        KMinVersion.KMinVersionForSendDaliData + 1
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
                                            KMinVersion.KMinVersionForSendDaliData,
                                            node
                                        )
                                    ) {
                                        KMinVersion.KMinVersionForSendDaliData
                                    } else {
                                        KMinVersion.KMinVersionForSendDaliData + 1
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

                    // Lightness limits are sent for product types up to the 1-10V type. CCT limits
                    // are sent for any element DeviceManager reports as having CCT, whatever its
                    // product type.
                    if (lightElement.productType <= DeviceManager.HYLightProductType_1_10V) {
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

                    // Power-on behaviour is restored only for nodes without emergency info. The
                    // version slot gets KMinVersionForPowerOnAndSensorOn for firmware at or above
                    // it and one less for older firmware.
                    if (node.getDeviceInfo().emergencyInfo == null) {
                        val setPowerOnStatusMessage: MeshMessage =
                            getSetPowerOnStatus(
                                lightElement.unicast,
                                lightElement.powerOnStatus, 0,
                                if (checkProductVersion(
                                        node.productVersion,
                                        ">=",
                                        KMinVersion.KMinVersionForPowerOnAndSensorOn,
                                        node
                                    )
                                ) {
                                    KMinVersion.KMinVersionForPowerOnAndSensorOn
                                } else {
                                    KMinVersion.KMinVersionForPowerOnAndSensorOn - 1
                                }
                            )
                        syncMessageBean.addSyncMessage(
                            setPowerOnStatusMessage,
                            lightElement.unicast,
                            lightElement.mainUnicast
                        )
                        //存在开机状态是上电开的时候,才下发上电开的亮度与色温,否则也已开机状态为准
                        if (lightElement.powerOnStatus == 1) {
                            // Power-on lightness is moved to the logarithmic scale only for
                            // non-linear elements on firmware older than KMinVersionForRepowerDim.
                            // Example: a stored 50 is sent as 90.
                            var powerOnLightness: Int = lightElement.powerOnLightness
                            if (lightElement.isLinear == 0) {
                                //非线性的要处理
                                if (checkProductVersion(
                                        node.getProductVersion(),
                                        "<",
                                        KMinVersion.KMinVersionForRepowerDim,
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
                    // Manual-mode clearing and power consumption are sent for every light element,
                    // whatever its type.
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
                        // NCS nodes only. A motion-sensor parameter JSON that is neither empty nor
                        // "{}" is parsed, and the message is queued only when both t1TimeSteps and
                        // t2TimeSteps are 0; any other stored values send nothing.
                        val isHasMotionSensorParam: Boolean = !ObjectUtils.isEmpty(
                            lightElement.motionSensorParam
                        ) && lightElement.motionSensorParam != "{}"
                        if (isHasMotionSensorParam) {
                            val lightMotionSensorParamBean: LightMotionSensorParamBean? =
                                GsonUtils.fromJson(
                                    lightElement.motionSensorParam,
                                    LightMotionSensorParamBean::class.java
                                )
                            if (lightMotionSensorParamBean != null &&
                                lightMotionSensorParamBean.t1TimeSteps == 0 &&
                                lightMotionSensorParamBean != null
                                && lightMotionSensorParamBean.t2TimeSteps == 0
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
            // Node-level emergency setup applies to NCS nodes and to nodes with emergency or DALI
            // emergency info. It queues a publication to EMERGENCY_ADDRESS, a health period of 4
            // for NCS nodes or 10 otherwise, and possibly a driver-type query.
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
                // The publication above carries (Math.random() * 10).toInt() + 54, a value from 54
                // to 63 that can differ from one restore to the next.
                syncMessageBean.addSyncMessage(
                    emergencyPublishMessage,
                    node.unicast,
                    node.unicast
                )

                //发布周期
                var healthTime: Int = 10
                if (node.isNCS == 1) {
                    healthTime = 4
                }
                val setHealthMessage: MeshMessage = getSetHealthPeriod(node.unicast, healthTime)
                syncMessageBean.addSyncMessage(setHealthMessage, node.unicast, node.unicast)
                // && binds tighter than ||, so the driver type is queried when DALI emergency info
                // exists, or when the node has a DALI address and also has emergency info.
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

                // Element-level emergency settings need the emergency element row; without one,
                // only the node-level messages above are queued.
                val element = emergencyElementDbTransfer.selectByNidAndMainUnicast(
                    node.nid,
                    node.unicast
                )
                if (element != null) {
                    // The DALI emergency payload is eight bytes, low byte first: function-test
                    // start (2 bytes), duration-test start (2 bytes), then one byte each for
                    // function interval, duration interval, maximum delay and extend time.
                    // Example: a start time of 0x1234 is sent as 0x34, 0x12.
                    if (element.getEmergencyType() == DeviceManager.HYElementType_DaliEmergency) {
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
                        // Other emergency types restore only the extend time, as two little-endian
                        // bytes; 300 is sent as 0x2C, 0x01.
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
                    // The check byte packs three settings: dischargeType in bit 6 (any value of 2
                    // or more is sent as 1), endYearCheckType in bits 0–4, and beginYearCheckType
                    // from bit 7 up. Example: discharge 1, end 3 and begin 1 give 0x40 | 0x03 |
                    // 0x80 = 0xC3.
                    val dischargeBits = (dischargeType shl 6).toByte()
                    val endYearBits = (endYearCheckType and 0x1F).toByte()
                    val beginYearBits = (beginYearCheckType shl 7).toByte()
                    val checkByte = (dischargeBits.toInt() or endYearBits.toInt() or beginYearBits.toInt()).toByte()
                    // Self-check payload: selfCheckMonth as three little-endian bytes,
                    // selfCheckMinute as two, a literal 3, then the check byte.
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
                    // Type-3 groups of the current network that list the element's mainUnicast get
                    // a subscription message whose last argument is 16 for NCS nodes and 3
                    // otherwise.
                    val publisherList1: MutableList<SigPublisher> =
                        MeshNetworkDb.getSigPublisherDbTransfer().
                        selectAllByTypeAndNidNotRx(
                            3,
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                    // The inner loop does not stop at a match, so every matching subscription in a
                    // group adds its own message.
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


            // For each push element, every non-zero publish address (on/off, level, sensor, scene)
            // gets its own publication message. A zero address means not set and is skipped.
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
                // A non-zero emergency address becomes a subscription, with a last argument of 19
                // for NCS nodes and 4 otherwise.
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
                // The IO type and the full push setting are sent for every push element; function
                // 6 also sends the multi-scene table.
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
            // Each motion sensor element gets a publication to its stored address and a descriptor
            // request.
            val sensorElementList =
                motionSensorElementDbTransfer.selectAllByNidAndMainUnicast(
                    node.nid,
                    node.unicast
                )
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
                // propertyId puts the PIR type from bit 2 up and the HF type in the low bits, so
                // PIR 1 and HF 1 give 5. When both are 0, no sensor setting is sent; the case is
                // only logged.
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
            // selectByNidAndMainUnicast returns a single light sensor per node, so at most one
            // element is restored here.
            val lightSensorElement =
                lightSensorElementDbTransfer.selectByNidAndMainUnicast(
                    node.nid,
                    node.unicast
                )
            if (lightSensorElement != null) {
                if (lightSensorElement.getPdType() != 0) { ////光照类型不为0为有效传感器
                    // A pdType of 0 skips the setting and cadence, although a publication may
                    // still be sent below. The property ID ORs 0x03 into pdType and shifts left by
                    // four: pdType 4 gives (4 | 3) << 4 = 112, and pdType 1 gives 48.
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
                    // The cadence period is 10 for intervals up to 6; otherwise it is the whole
                    // part of log2(interval × 1024). Example: 60 gives log2(61440) ≈ 15.9, so 15;
                    // 7 gives log2(7168) ≈ 12.8, so 12.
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
            // A lux sensor bound to this node is activated with 3 when active is 1 and with 1
            // otherwise, and then its publication is set; the second-to-last argument is 21 for
            // NCS nodes and 5 for others.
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
            // Each EnOcean switch bound to the node is added with its MAC bytes and decoded hex
            // private key, then activated with 1 when active is 0 and 3 otherwise. The node's
            // single and press assignments are sent once per switch, so a node with two switches
            // sends them twice.
            if (yMnocean != null && !yMnocean.isEmpty()) {
                for (enOcean in yMnocean) {
                    val macReverseBytes: ByteArray =
                        longToMacAddressBytes(enOcean.getMacAddress())
                    // The bytes from longToMacAddressBytes are reversed in place before sending,
                    // so the first byte goes last.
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
            // Each panel element gets the scene, panel, dimming and CCT settings, with each fade
            // or delta time merged from its unit and steps into one byte.
            if (sigNodeBps != null && !sigNodeBps.isEmpty()) {
                for (sigNodeBp in sigNodeBps) {
                    val sceneFadeTime: Byte =
                        mergeTimeUnitStepByte(
                            sigNodeBp.sceneFadeTimeUnit,
                            sigNodeBp.sceneFadeTimeSteps
                        )
                    val bpSceneSettingMessage: MeshMessage =
                        getSetBpSceneSetting(
                            sigNodeBp.mainUnicast,
                            sceneFadeTime.toInt(), sigNodeBp.scene1, sigNodeBp.scene2, sigNodeBp.scene3,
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
                            mergeTimeUnitStepByte(sigNodeBp.onFadeTimeUnit,sigNodeBp.onFadeTimeSteps).toInt(),
                            mergeTimeUnitStepByte(sigNodeBp.offFadeTimeUnit,sigNodeBp.offFadeTimeSteps).toInt(),
                            sigNodeBp.levelType, sigNodeBp.deltaLevel,
                            mergeTimeUnitStepByte(sigNodeBp.deltaLevelTimeUnit,sigNodeBp.deltaLevelTimeSteps).toInt()
                        )
                    syncMessageBean.addSyncMessage(
                        bpDimmingSettingMessage,
                        sigNodeBp.unicast, sigNodeBp.mainUnicast
                    )
                    val bpCctSettingMessage: MeshMessage =
                        getSetBpCctSetting(
                            sigNodeBp.mainUnicast, sigNodeBp.cctType,
                            sigNodeBp.deltaCCT,
                            mergeTimeUnitStepByte(sigNodeBp.deltaCCTTimeUnit,sigNodeBp.deltaCCTTimeSteps).toInt()
                        )
                    syncMessageBean.addSyncMessage(
                        bpCctSettingMessage,
                        sigNodeBp.unicast, sigNodeBp.mainUnicast
                    )
                }
            }
            //add subarea of device
            if (node.companyId == DeviceManager.HYTRONIK_COMPANY_ID &&
                (node.deviceType == SubareaListActivity.HY_SubareaDevice_HBTD8200P || node.deviceType == SubareaListActivity.HY_SubareaDevice_HBTD8200PDC) &&
                node.productVersion >= KMinVersion.kMinVersionSupportsSubareaDevice &&
                node.subareaPublishAddress != 0 &&
                !ObjectUtils.isEmpty(node.subareaJson)
            ) {
                // Subarea restore needs all of the following: the company id, one of the two
                // device types, a minimum version, a non-zero subareaPublishAddress and a
                // non-empty subareaJson. The publisher lookup passes node.nid and
                // subareaPublishAddress. Without a match, nothing is sent for the subarea.
                val sigPublisher =
                    getSigPublisherDbTransfer().selectByNidAndRoomId(
                        node.nid,
                        node.subareaPublishAddress
                    )
                // With a matching publisher, the node publishes to it and then receives a batch
                // push-function setting with value 8. That message is addressed through
                // setUncaist, because the builder is given only the value.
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
                    devicePushFunctionBatchSetMessage.setUncaist(node.unicast)
                    syncMessageBean.addSyncMessage(
                        devicePushFunctionBatchSetMessage,
                        node.unicast,
                        node.unicast
                    )
                }
            }
            // Schedules and time data are restored per light element, after all other settings.
            if (!ObjectUtils.isEmpty(lightElementList)) {
                for (lightElement in lightElementList) {
                    if (!ObjectUtils.isEmpty(scheduleList)) {
                        for (schedule in scheduleList) {
                            // Schedules on default scene IDs go to every light element. Other
                            // schedules go only to elements listed in the schedule's scene, at
                            // most once per schedule because of the break. A schedule whose scene
                            // row is gone is logged and skipped.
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
                    // Location is read again for each element. A zero latitude or longitude skips
                    // the rest of this element's time setup through continue, after its schedules
                    // have already been queued.
                    val latitude = SPUtils.getInstance().getString(AppGlobalData.SP_LATITUDE_KEY, "0").toDouble()
                    val longitude = SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_KEY, "0").toDouble()
                    val country =
                        SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_COUNTRY, "")
                    if (latitude == 0.0 || longitude == 0.0) {
                        LogUtil.e("数据恢复同步日出日落 位置信息在SP 保存为 0 跳过")
                        continue
                    }
                    // Firmware at or above KMinVersionForDaylightSavingTime gets the location,
                    // addressed to the node, and summer-time rules built twice from the stored
                    // country code, once with true and once with false. Older firmware gets a
                    // computed sunrise/sunset table instead, sent only when the builder returns a
                    // message.
                    if (checkProductVersion(
                            node.getProductVersion(), ">=",
                            KMinVersion.KMinVersionForDaylightSavingTime,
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
                        val sunriseSunsetList: List<SunriseSunsetTime> =
                            getSunriseSunsetList(latitude, longitude)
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

        // Both branches fill the same bean, and it is always returned as the only list entry, even
        // when no message was added.
        resultMessageList.add(syncMessageBean)
        return resultMessageList
    }

    /**
     * Maps server projects to UserProject rows field for field, keeping list order; null or empty
     * input gives an empty list.
     */
    fun httpProjectToDbProject(projects: List<Project>?): List<UserProject> {
        val userProjects = ArrayList<UserProject>()
        if (!projects.isNullOrEmpty()) {
            for (i in projects.indices) {
                val table = UserProject(
                    projects[i].id, projects[i].uid, projects[i].isDefault,
                    projects[i].image, projects[i].chartImage, projects[i].name,
                    projects[i].remark, projects[i].date, projects[i].isHidden
                );
                userProjects.add(table)
            }
        }
        return userProjects
    }

    /**
     * Null gives "--". Corridor-type config files have labels only for scene types 2 and 3; any
     * other corridor type gives "--". Other files use the generic scene-type names with isC false.
     */
    fun getConfigFileTypeName(configFile: ConfigFile?): String {
        if (configFile == null) {
            return "--"
        }
        if (configFile.isCorridorType) {
            return when (configFile.sceneType) {
                2 -> {
                    MyApplication.getInstance().getString(R.string.HY_FloorplanCorridorTriLevel)
                }
                3 -> {
                    MyApplication.getInstance().getString(R.string.HY_FloorplanCorridorDaylight)
                }
                else -> {
                    "--"
                }
            }
        } else {

            return getSceneTypeName(configFile.getSceneType())
        }
    }

    /**
     * isC switches types 2 and 3 to the corridor labels. Types 1 and 4–9 ignore it, and any other
     * value gives the "other" label.
     */
    fun getSceneTypeName(sceneType: Int, isC: Boolean = false): String {
        return when (sceneType) {
            1 -> {
                MyApplication.getInstance().getString(R.string.HY_GenericScene)
            }
            2 -> {
                if (isC) {
                    MyApplication.getInstance().getString(R.string.HY_FloorplanCorridorTriLevel)
                } else {
                    MyApplication.getInstance().getString(R.string.HY_OnOffProfile)
                }
            }
            3 -> {
                if (isC) {
                    MyApplication.getInstance().getString(R.string.HY_FloorplanCorridorDaylight)
                } else {
                    MyApplication.getInstance().getString(R.string.HY_DaylightHarvestProfile)
                }
            }
            4 -> {
                MyApplication.getInstance().getString(R.string.HY_PhotocellProfile)
            }
            5 -> {
                MyApplication.getInstance().getString(R.string.HY_LightRhythmProfile)
            }
            6 -> {
                MyApplication.getInstance().getString(R.string.HY_LuxRhythmProfile)
            }
            7 -> {
                MyApplication.getInstance().getString(R.string.HY_TimesScene)
            }
            8 -> {
                MyApplication.getInstance().getString(R.string.HY_SunTimeScene)
            }
            9 -> {
                MyApplication.getInstance().getString(R.string.HY_SunTimeLightScene)
            }
            else -> {
                MyApplication.getInstance().getString(R.string.HY_other)
            }
        }
    }



    /**
     * Converts chart points to rhythm points in the same order, applying toInt() to x and y; a
     * null list gives an empty one.
     */
    fun LineChartPointListToThythmPointList(lineChartPointList: List<LineChartPoint>?): List<ThythmPoint> {
        if (lineChartPointList == null) {
            return ArrayList()
        }
        val thythmPoints = ArrayList<ThythmPoint>()
        for (lineChartPoint in lineChartPointList) {
            val thythmPoint =
                ThythmPoint(lineChartPoint.x.toInt(), lineChartPoint.y.toInt())
            thythmPoints.add(thythmPoint)
        }
        return thythmPoints
    }


    /**
     * The default scene IDs run from PURE_DAY_SCENE_ID (0xFFF7) up to KAllLightness_SceneID
     * (0xFFFF), both ends included.
     */
    fun isDefaultScene(sceneID: Int): Boolean {
        // Schedule restore sends schedules on these IDs to every light without a scene lookup, and
        // setLightElementExtHandlerTimeForScene stamps all light elements for them.
        return sceneID >= ProjectConfig.PURE_DAY_SCENE_ID && sceneID <= KAllLightness_SceneID
    }

    /**
     * Creates the five default gateway function settings for the current network and this device's
     * MAC or Android ID. The fifth constructor argument is 0, 0, 600, 3600 and 43200 in that
     * order. deleteAll runs before the insert, so the table ends up holding these rows. With no
     * current network the table is left alone and an empty list is returned.
     */
    fun initGatewayFunSettingAndSaveDb(): List<GatewayFunSettings> {
        val gatewayFunSettingsTables = ArrayList<GatewayFunSettings>()
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            return gatewayFunSettingsTables
        }
        gatewayFunSettingsTables.add(GatewayFunSettings(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            AppGlobalData.getDeviceMacOrAndroidId(),
            GatewayFunSettings.FUN_TYPE_CONTROL_CMD,1,0,0,0,ArrayList()))
        gatewayFunSettingsTables.add(GatewayFunSettings(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            AppGlobalData.getDeviceMacOrAndroidId(),
            GatewayFunSettings.FUN_TYPE_EMERGENCY,1,0,0,0,ArrayList()))
        gatewayFunSettingsTables.add(GatewayFunSettings(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            AppGlobalData.getDeviceMacOrAndroidId(),
            GatewayFunSettings.FUN_TYPE_LIGHT_STATUS,1,0,600,0,ArrayList()))
        gatewayFunSettingsTables.add(GatewayFunSettings(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            AppGlobalData.getDeviceMacOrAndroidId(),
            GatewayFunSettings.FUN_TYPE_LIGHT_LOG_MONITION,1,0,3600,0,ArrayList()))
        gatewayFunSettingsTables.add(GatewayFunSettings(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            AppGlobalData.getDeviceMacOrAndroidId(),
            GatewayFunSettings.FUN_TYPE_D4I,1,0,43200,0,ArrayList()))
        MeshNetworkDb.getDatabase().gatewayFunSettingsDao().deleteAll()
        MeshNetworkDb.getDatabase().gatewayFunSettingsDao().insertList(gatewayFunSettingsTables).subscribe()
        return gatewayFunSettingsTables
    }

    /**
     * 所有灯广播地址
     */
    fun getAllLightSigPublisher(publishType: Int, image: String = "", imageType: Int? = 11): SigPublisher {
        // Builds the synthetic all-lights publisher used for the first home-room entry:
        // ALL_LIGHTNESS_ADDRESS, an empty subscription list and the current network's nid. A null
        // imageType throws at !!, and a current network is required.
        return SigPublisher(SendMessageUtil.ALL_LIGHTNESS_ADDRESS,
            publishType, image, imageType!!, MyApplication.getInstance().getString(R.string.HY_AllLights),
            AppGlobalData.getCurrentSigNetwork()!!.nid, ArrayList()
        )
    }

    /**
     * 通过接收到的信息判断是否是单灯节点，然后更新单灯节点编辑时间，同步时需要使用
     */
    @Suppress("UNUSED_EXPRESSION")
    @JvmStatic
    fun updateSigNodeEditTimeByBaseReceiveMessage(receive: BaseReceiveMessage) {
        val nid = receive.nid
        val src = receive.src
        var node: SigNode? = null
        // Finds the node a received message belongs to. Element-level replies are looked up in
        // their element table by src and mapped to the node through mainUnicast; node-level
        // replies use src as the node unicast. When the element is not found, node stays null and
        // nothing is updated.
        when(receive) {
            is LightLightnessRangeReceive, is LightCtlRangeReceive, is GenericOnPowerUpSetReceive, is LightCtlDefaultSetReceive
            ,is BackLcAutoReceive -> {
                val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(nid, src)
                lightElement?.let {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, lightElement.mainUnicast)
                }
            }
            is LightCctReceive -> {
                node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, src)

                // A CCT reply also refreshes the handler time of each light element on the node
                // and passes the reply along, so a later cloud sync can keep these elements' local
                // state.
                val lightElementList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(nid, src)
                for (lightElement in lightElementList) {
                    setLightElementExtHandlerTime(lightElement.unicast, receive)
                }
            }
            is IsLineReceive,is LoadTypeReceive -> {
                node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, src)
            }
            is SensorCadenceReceive -> {
                val sensorElement = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(nid, src)
                sensorElement?.let {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, sensorElement.mainUnicast)
                }
            }
            is GetEmergenciesOpenCodeReceive -> {
                val element = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndUnicast(nid, src)
                element?.let {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, element.mainUnicast)
                }
            }
            is SensorSettingReceive -> {
                val element = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(nid, src)
                element?.let {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, element.mainUnicast)
                }
            }
            is PushSettingReceive -> {
                val element = MeshNetworkDb.getPushElementDbTransfer().selectByNidAndUnicast(nid, src)
                element?.let {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, element.mainUnicast)
                }
            }
            is BackDeviceReceive -> {
                val dspid = receive.dspid
                // Device replies count only for dspid 12, 14 or 15; any other value leaves the
                // node untouched.
                if (dspid == 12 || dspid == 14 || dspid == 15) {
                    node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, src)
                }
            }
        }
        // The gateway app never stamps edit times. Otherwise editTime becomes the current time in
        // seconds, only that column is written, and the updated node is posted on RxBus.
        node?.let {
            if(!AppGlobalData.isGatewayApp()) {
                node!!.editTime = System.currentTimeMillis() / 1000
            MeshNetworkDb.getSigNodeDbTransfer()
                .paramsUpdate(node!!,hashMapOf("editTime" to node!!.editTime) )
            RxBus.send(node!!)
            }
        }
    }

    /**
     * 更新场景中灯的扩展处理时间，默认场景时更新当前网络中的所有灯
     */
    @JvmStatic
    fun setLightElementExtHandlerTimeForScene(sceneId: Int) {
        // Returns at once in the gateway app, and when there is neither a mesh connection nor an
        // MQTT subscription. The work runs on the calling thread, unlike the two-argument
        // setLightElementExtHandlerTime.
        if (AppGlobalData.isGatewayApp() ||
            (!MyApplication.getInstance().getNrfMeshRepository().isConnectNet() && !MqttAndroidManager.isSubscribed())) {
            return
        }
        LogUtil.d("LightElementExt", AppGlobalData.getCurrentSigNetwork()!!.nid, sceneId)
        val handlerTime = System.currentTimeMillis() / 1000
        var lightElements:List<LightElement>?
        if (isDefaultScene(sceneId)) {
            // Default scene IDs stamp every light element of the network; other scenes stamp only
            // the light elements they list that still exist.
            lightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
        } else {
            val scene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(AppGlobalData.getCurrentSigNetwork()!!.nid, sceneId)
            // A missing scene, or one without lights, leaves the list null and nothing is stamped.
            lightElements = if(scene != null && !ObjectUtils.isEmpty(scene.lights)) {
                ArrayList<LightElement>().apply {
                    scene.lights.forEach {
                        val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it.elementId)
                        if (!ObjectUtils.isEmpty(lightElement)) add(lightElement)
                    }
                }
            } else null
        }
        // All elements get the same handlerTime in seconds, the value saveSigNetworkData checks
        // against one day.
        if (!ObjectUtils.isEmpty(lightElements)) {
            lightElements!!.forEach {
                MeshNetworkDb.getLightElementExtDbTransfer().insertOrUpdate(it, handlerTime)
            }
        }
        
    }

    /**
     * Shortcut with no CCT reply; the guards and IO-thread work are those of the two-argument
     * form.
     */
    @JvmStatic
    fun setLightElementExtHandlerTime(roomOrUncaist: Int) {
        setLightElementExtHandlerTime(roomOrUncaist, null)
    }

    /**
     * Modes 1–10 have labels, with modes 5–10 combining a test kind and its trigger in
     * parentheses; any other mode keeps the generic emergency label.
     */
    fun getEmergencyModeName(mode: Int): String {
        var modeNameStr = MyApplication.getInstance().getString(R.string.HY_Emergency)

        when (mode) {
            1 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyMode)
            2 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyRelaxMode)
            3 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyForbitMode)
            4 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyExtendMode)
            5 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckFuncMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyManual) + ")"
            6 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckAllMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyManual) + ")"
            7 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckFuncMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyTestButton) + ")"
            8 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckAllMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyTestButton) + ")"
            9 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckFuncMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyAuto) + ")"
            10 -> modeNameStr = MyApplication.getInstance().getString(R.string.HY_EmergencyCheckAllMode) +
                    "(" + MyApplication.getInstance().getString(R.string.HY_EmergencyAuto) + ")"
        }

        return modeNameStr
    }

    /**
     * 99 and 100 are checked first. 0 gives the "driver not searched" label only when hasNotSet is
     * true; otherwise it gives an empty string, the same as an unknown value.
     */
    fun getEmergencyDriverTypeName(driverType: Int, hasNotSet: Boolean = true): String {


        if (driverType == 99) {
            return MyApplication.getInstance().getString(R.string.HY_DaliEmergencyNoneDriver)
        } else if (driverType == 100) {
            return "DT1 + DT1...";
        }

        return when (driverType) {
            0 -> if (hasNotSet) MyApplication.getInstance().getString(R.string.HY_DaliEmergencyUnserachDriver) else ""
            1 -> "DT1"
            2 -> "DT1 + DT6"
            3 -> "DT1 + DT8"
            4 -> "DT1 + " + MyApplication.getInstance().getString(R.string.HY_Dim)
            5 -> "DT1 + ONOFF"
            6 -> "DT8"
            7 -> "DT6"
            8 -> "ONOFF"
            else -> ""
        }
    }

    /**
     * Builds a comma-separated list of fault labels from status bits 0x0001 to 0x0800, with a
     * different bit layout for DALI emergency nodes than for other nodes. Status 0 returns the
     * repaired label. Example for a non-DALI node: 0x0005 gives the load-open-circuit label with
     * its drive suffix, then the battery-open-circuit label.
     */
    fun getEmergencyStatusName(sigNode: SigNode, status: Int): String{
        var statusName = ""
        val invalidStr = MyApplication.getInstance().getString(R.string.HY_EmergencyFaultRepaired)

        if (status == 0x00) {
            return invalidStr
        }

        val daliEmergencyInfo = sigNode.deviceInfo.daliEmergencyInfo

        // DALI emergency nodes read, from bit 0 up: circuit, battery capacity, battery, lamp, the
        // two test delays, the two test faults, then four temperature bits.
        if (daliEmergencyInfo != null) {
            if(status.and(0x0001) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyCircuitFault) + ","
            }

            if(status.and(0x0002) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultBatteryCapacityError) + ","
            }

            if(status.and(0x0004) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyBatteryFault) + ","
            }

            if(status.and(0x0008) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyLampFault) + ","
            }

            if(status.and(0x0010) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFunctionalTestDelay) + ","
            }

            if(status.and(0x0020) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyDurationTestDelay) + ","
            }

            if(status.and(0x0040) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFunctionFault) + ","
            }

            if(status.and(0x0080) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyDurationFault) + ","

            }

            if(status.and(0x0100) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultDischargeHighTem) + ","
            }

            if(status.and(0x0200) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultDischargeLowTem) + ","
            }

            if(status.and(0x0400) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultChargeHighTem) + ","
            }

            if(status.and(0x0800) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultChargeLowTem) + ","
            }

        } else {

            if(status.and(0x0001) != 0){
                // For bits 0x0001 and 0x0002, NCS nodes with a positive ncsHealthFaultStatus get
                // the plain label. Other nodes get "/" plus a drive label, chosen by
                // DeviceManager.isHBEM01.
                if (sigNode.isNCS == 1 && sigNode.ncsHealthFaultStatus > 0) {
                    statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultLoadOpenCircuit) + ","
                } else {
                    val faultStr = if (DeviceManager.isHBEM01(sigNode)) MyApplication.getInstance().getString(R.string.HY_EmergencyFaultAllDrive) else MyApplication.getInstance().getString(R.string.HY_EmergencyFaultEmergencyDrive)
                    statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultLoadOpenCircuit) + "/" +  faultStr + ","
                }
            }

            if(status.and(0x0002) != 0){
                if (sigNode.isNCS == 1 && sigNode.ncsHealthFaultStatus > 0) {
                    statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultLoadShortCircuit) + ","
                } else {
                    val faultStr = if (DeviceManager.isHBEM01(sigNode)) MyApplication.getInstance().getString(R.string.HY_EmergencyFaultAllDrive) else MyApplication.getInstance().getString(R.string.HY_EmergencyFaultEmergencyDrive)
                    statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultLoadShortCircuit) + "/" + faultStr + ","
                }
            }

            if(status.and(0x0004) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultBatteryOpenCircuit) + ","
            }

            if(status.and(0x0008) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultBatteryShortCircuit) + ","
            }

            if(status.and(0x0010) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultMainDrive) + ","
            }

            if(status.and(0x0020) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultEmergencyDrive) + ","
            }

            if(status.and(0x0040) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultChargingError) + ","
            }

            if(status.and(0x0080) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_EmergencyFaultBatteryCapacityError) + ","
            }

            if(status.and(0x0100) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultDischargeHighTem) + ","
            }

            if(status.and(0x0200) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultDischargeLowTem) + ","
            }

            if(status.and(0x0400) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultChargeHighTem) + ","
            }

            if(status.and(0x0800) != 0){
                statusName += MyApplication.getInstance().getString(R.string.HY_DeviceFaultChargeLowTem) + ","
            }
        }

        // Each label was appended with a trailing comma, so the last comma is cut. A status with
        // no known bit set returns an empty string.
        if (statusName.isNotEmpty() && statusName.last().toString() == ",") {
            statusName = statusName.substring(0, statusName.length - 1)
        }
        return statusName
    }

    fun getEmergencyHealthFaultStatusToEmergencyStatus(healthFaultStatus: String?): Int {
        var emergencyStatus = 0
        // A null or blank string gives 0.
        if (healthFaultStatus.isNullOrBlank()) return emergencyStatus

        // "0x" is removed before lowercasing, and the rest is read in two-character codes; an
        // odd-length string leaves a one-character piece that matches no entry.
        val normalized = healthFaultStatus.removePrefix("0x").lowercase()
        val pairs = normalized.chunked(2)
        // Unknown codes are dropped, and a repeated code only sets the same bit again. For
        // example, "0x0a80" gives 0x0001 or 0x0004, which is 0x0005.
        val codes = pairs.mapNotNull { emergencyHealthFaultMap[it] }

        codes.forEach { code -> emergencyStatus = emergencyStatus or code }
        return emergencyStatus
    }


    @JvmStatic
    fun setLightElementExtHandlerTime(roomOrUncaist: Int, lightCctReceive: LightCctReceive?) {
        // The gateway app returns at once unless it is also the centre-screen app; any other app
        // returns when there is neither a mesh connection nor MQTT.
        if (!AppGlobalData.isGatewayApp() || AppGlobalData.isCentreScreenApp()) {
            if (!MyApplication.getInstance().nrfMeshRepository.isConnectNet() && !MqttAndroidManager.isSubscribed()) {
                return
            }
        } else {
            return
        }
        LogUtil.d("LightElementExt", AppGlobalData.getCurrentSigNetwork()!!.nid, roomOrUncaist)
        // The lookup and writes run inside the IO-thread subscription, so this method returns
        // before the handler times are stored.
        val lightElementExtsObservableTransformer = SchedulerTransformer.runIoThread()
        lightElementExtsObservableTransformer.subscribe {
            val handTime = System.currentTimeMillis() / 1000
            val lightElements: MutableList<LightElement>
            // Targets resolve in this order: the all-lights address gives every light element; a
            // room publisher gives elements with that roomId; any other publisher gives its
            // subscribed elements that exist; with no publisher, the single element at that
            // unicast. An unknown address, or a group without subscriptions, stores nothing.
            if (roomOrUncaist == SendMessageUtil.ALL_LIGHTNESS_ADDRESS) {
                lightElements = MeshNetworkDb.getLightElementDbTransfer()
                    .selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
            } else {
                val groupPublisher =
                    MeshNetworkDb.getSigPublisherDbTransfer()
                        .selectByNidAndRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            roomOrUncaist
                        )
                if (groupPublisher == null) {
                    val node = MeshNetworkDb.getLightElementDbTransfer()
                        .selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            roomOrUncaist
                        )
                    if (!ObjectUtils.isEmpty(node)) {
                        lightElements = ArrayList<LightElement>()
                        lightElements.add(node)
                    } else {
                        return@subscribe
                    }
                } else if (groupPublisher.publishType == 1) {
                    lightElements = MeshNetworkDb.getLightElementDbTransfer()
                        .selectAllByNidAndRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            groupPublisher.publishAddress
                        )
                } else {
                    if (ObjectUtils.isEmpty(groupPublisher.subscriptions)) {
                        return@subscribe
                    }
                    lightElements = ArrayList<LightElement>()
                    for (subscription in groupPublisher.subscriptions) {
                        val element = MeshNetworkDb.getLightElementDbTransfer()
                            .selectByNidAndUnicast(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                subscription.elementAddress
                            )
                        if (!ObjectUtils.isEmpty(element)) {
                            lightElements.add(element)
                        }
                    }
                }
            }
            if (!ObjectUtils.isEmpty(lightElements)) {
                for (lightElement in lightElements) {
                    MeshNetworkDb.getLightElementExtDbTransfer().insertOrUpdate(lightElement, handTime, lightCctReceive)
                }
            }
        }
    }

    // Maps a 0-100 logarithmic level to the linear scale
    @JvmStatic
    fun logarithmChangeToNormal(logarithm: Double): Int {
        // Example: 100 gives 10^((65535 − 1) / 21844.67 − 1) = 10^2 = 100. 66 gives about 10^0.98
        // ≈ 9.55, which the + 0.5 rounds to 10. 90 gives 50.
        return (10.0.pow((logarithm * 655.35 - 1) / 21844.666666666668 - 1) + 0.5).toInt()
    }

    // Inverse of logarithmChangeToNormal
    @JvmStatic
    fun normalChangeToLogarithm(normal: Double): Int {
        // The result is truncated: 100 gives 100, 50 gives 90, 10 gives 66 and 1 gives 33. The
        // input must be positive; log10 of 0 is negative infinity, which converts to
        // Int.MIN_VALUE.
        return (((log10(normal) + 1) * 84.33333333333333 + 1) / 2.54 + 0.1).toInt()
    }

    /**
     * Returns an empty array when no network is selected, when the unicast is not a provisioned
     * node, or when that node is NCS; otherwise the node's hex deviceKey decoded into bytes.
     */
    @JvmStatic
    fun getDeviceKeyFromUnicast(dstUnicast: Int): ByteArray {
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            return ByteArray(0)
        }
        val node = AppGlobalData.getCurrentSigNetwork()!!.getProvisionedNode(dstUnicast) ?: return ByteArray(0)
        if (node.isNCS == 1) {
            return ByteArray(0)
        }
        return ConvertUtils.hexString2Bytes(node.deviceKey)
    }

    /**
     * Returns the current time in seconds, unless it differs from the last stored server time by
     * more than 180 seconds; then the server time is returned. Example: now 1000 and server 900
     * give 1000, while server 500 gives 500.
     */
    @JvmStatic
    fun getOperationTime4Db(): Long{
        val currentTime = System.currentTimeMillis() / 1000
        val lastNetworkDateTime =
            SPUtils.getInstance().getLong(AppGlobalData.SP_SERVER_DATETIME, 0)
        // absoluteValue makes the check two-sided: a clock 200 seconds ahead of or behind the
        // stored server time falls back to it either way.
        return if ((currentTime - lastNetworkDateTime).absoluteValue.toInt() > 3 * 60){
            lastNetworkDateTime
        }else{
            currentTime
        }
    }

    /**
     * 根据 灯的类型，获取 灯或 CCT 的最大最小值
     */
    fun getMaxMinLightOrCctFromUncaist(
        uncaist: Int,
        isMax: Boolean,
        isLight: Boolean
    ): Int {
        // Resolves the lightness or CCT limit for a control target. No network gives 0; the
        // all-lights address uses the DAO aggregates; a light unicast uses that element's own
        // value; a room or group uses the extreme over its subscribed elements. Anything else
        // gives 100 or 0 for lightness and the default CCT bounds.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            return 0
        }
        //控制的是所有设备
        if (uncaist == SendMessageUtil.ALL_LIGHTNESS_ADDRESS) {
            if (isLight) {
                return if (isMax) {
                    MeshNetworkDb.getDatabase()
                        .lightElementDao()
                        .selectAllLightMaxLightnessByNid(
                            AppGlobalData.getCurrentSigNetwork()!!
                                .nid
                        )
                } else {
                    MeshNetworkDb.getDatabase()
                        .lightElementDao()
                        .selectAllLightMinLightnessByNid(
                            AppGlobalData.getCurrentSigNetwork()!!
                                .nid
                        )
                }
            } else {
                return if (isMax) {
                    MeshNetworkDb.getDatabase()
                        .lightElementDao()
                        .selectAllLightMaxCCTByNid(
                            AppGlobalData.getCurrentSigNetwork()!!
                                .nid
                        )
                } else {
                    MeshNetworkDb.getDatabase()
                        .lightElementDao()
                        .selectAllLightMinCCTByNid(
                            AppGlobalData.getCurrentSigNetwork()!!
                                .nid
                        )
                }
            }
        } else {
            // A light element at this unicast wins over any publisher with the same address.
            val lightElement: LightElement? = MeshNetworkDb.getLightElementDbTransfer()
                .selectByNidAndUnicast(
                    AppGlobalData.getCurrentSigNetwork()!!
                        .nid, uncaist
                )
            if (lightElement != null) {
                return if (isLight) {
                    if (isMax) {
                        lightElement.maxLightness
                    } else {
                        lightElement.minLightness
                    }
                } else {
                    if (isMax) {
                        lightElement.maxCCT
                    } else {
                        lightElement.minCCT
                    }
                }
            }
            //是群组，沒有獨立的灯
            val sigPublisher: SigPublisher? = MeshNetworkDb.getSigPublisherDbTransfer()
                .selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, uncaist)
            // Rooms and groups both go through the stored subscription list here; for rooms that
            // list is the one saveSigNetworkData built from light elements.
            if (sigPublisher != null) {
                if (!sigPublisher.subscriptions.isNullOrEmpty()) {
                    val lightElemnts: MutableList<LightElement?> = ArrayList()
                    var result = -1
                    // Missing elements are skipped, and -1 means no value yet. Example: a group
                    // whose maximum lightness values are 80 and 100 gives 100 for isMax; minimums
                    // of 5 and 1 give 1.
                    sigPublisher.subscriptions.forEach {
                        val element: LightElement = MeshNetworkDb.getLightElementDbTransfer()
                            .selectByNidAndUnicast(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                it.elementAddress
                            ) ?: return@forEach
                        if (isLight) {
                            if (isMax) {
                                val max: Int = element.maxLightness
                                if (result == -1) {
                                    result = max
                                } else if (result < max) {
                                    result = max
                                }
                            } else {
                                val min: Int = element.minLightness
                                if (result == -1) {
                                    result = min
                                } else if (result > min) {
                                    result = min
                                }
                            }
                        } else {
                            if (isMax) {
                                val max: Int = element.maxCCT
                                if (result == -1) {
                                    result = max
                                } else if (result < max) {
                                    result = max
                                }
                            } else {
                                val min: Int = element.minCCT
                                if (result == -1) {
                                    result = min
                                } else if (result > min) {
                                    result = min
                                }
                            }
                        }
                    }
                    // A publisher whose subscriptions resolve to no element falls through to the
                    // defaults below.
                    if (result != -1) return result
                }
            }

            //没有符合的结果 就返回默认值
            com.lanlelix.sig.util.LogUtil.e("查不到指定控制对象 或者是  subscriptions 没有数据 返回默认的:" + uncaist)
            if (isLight) {
                if (isMax) {
                    return 100
                } else {
                    return 0
                }
            } else {
                if (isMax) {
                    return AppGlobalData.DEFAULT_MAX_CCT
                } else {
                    return AppGlobalData.DEFAULT_MIN_CCT
                }

            }
        }
    }

    /**
     * 根据 scene id 更改 下面所有的灯的 灯和 cct 值，可能还有RGBW值
     */
    @JvmStatic
    fun updateLightnessCctByScene(sceneId: Int, needSaveDbType: Int) {
        // Only needSaveDbType 1 writes anything; the database work and the refresh event run on an
        // IO thread.
        if (needSaveDbType == 1) {
            SchedulerTransformer.runIoThread().subscribe {
                //普通开关灯 需要从 灯的模式获取 专用scene 获取亮度
                if (sceneId >= K10Lightness_SceneID) {
                    // IDs from K10Lightness_SceneID up are the reserved brightness steps: 65531
                    // gives 10, 65534 gives 50, 65532 gives 75, and the rest (the off and all-on
                    // IDs) start at 100.
                    var l = if (K10Lightness_SceneID == sceneId) {
                        10
                    } else if (KHalfLightness_SceneID == sceneId) {
                        50
                    }  else if (K75Lightness_SceneID == sceneId) {
                        75
                    } else  {
                        100
                    }
                    var toOff = false

                    //是统一的灯光,需要单独设置
                    val lightElements = MeshNetworkDb.getLightElementDbTransfer()
                        .selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
                    // The first argument of updateLightnessCct is false for the off scene and true
                    // for the others, the same slot the stored-scene branch fills with onOff == 1.
                    // CCT is set to each element's maxCCT.
                    lightElements.forEach {
                        if (sceneId == KOffLightness_SceneID) {
                            if (it.isNCSDevice) {
                                l = it.lightness
                            }
                            toOff = false
                        } else {
                            toOff = true
                        }
                        //非 NCS 设备且是非线性的，亮度需要转换
                        val lightness = if (!it.isNCSDevice && it.isLinear == 0) {
                            // Non-NCS, non-linear elements store the logarithmic value: 50 becomes
                            // 90, 10 becomes 66 and 100 stays 100.
                            normalChangeToLogarithm(l.toDouble())
                        } else {
                            l
                        }
                        MeshNetworkDb.getLightElementDbTransfer()
                            .updateLightnessCct(
                                toOff,
                                lightness,
                                it.maxCCT,
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                it.unicast
                            )
                    }


                } else {
                    //非普通scene
                    val scene = MeshNetworkDb.getSigSceneDbTransfer()
                        .selectSceneByNidAndScene(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            sceneId
                        )
                    // Stored scenes copy each light entry's on/off, lightness and CCT onto the
                    // element at elementId. RGBW is written, with hasSetRGB 1, only when all four
                    // colour values are present.
                    if (scene != null && !ObjectUtils.isEmpty(scene.lights)) {
                        scene.lights.forEach {
                            //灯光和CCT值
                            MeshNetworkDb.getLightElementDbTransfer().updateLightnessCct(
                                it.onOff == 1,
                                it.lightness,
                                it.cct,
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                it.elementId
                            )
                            //    如果 存在 RGBW值，就更新一下
                            if (it.red != null && it.green != null && it.blue != null && it.white != null) {
                                MeshNetworkDb.getLightElementDbTransfer()
                                    .updateRGBW(
                                        it.red.toInt(),
                                        it.green.toInt(),
                                        it.blue.toInt(),
                                        it.white.toInt(),
                                        1,
                                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                                        it.elementId
                                    )
                            }
                        }
                    }
                }
                // The centre-screen app refreshes the all-lights item; other apps post a general
                // publisher refresh.
                if (AppGlobalData.isCentreScreenApp()) {
                    RxBus.send(UpdateCentreScreenPageItemEvent(0, SendMessageUtil.ALL_LIGHTNESS_ADDRESS))
                } else {
                    //发送更新刷新 UI
                    RxBus.send(UpdateSigPublisherEvent())
                }
            }

        }
    }

    /**
     * Writes one RGBW colour to an all-lights, room, group or single-light target and refreshes
     * the UI. Only elements with hasRGB > 0 change. They are switched on, take the colour with
     * hasSetRGB 1, get a lightness derived by ToolUtils.rgbwToLightness, and have CCT reset to 0.
     */
    @JvmStatic
    fun updateRoomOrGroupRGBW(
        roomOrUncaist: Int,
        needSaveDbType: Int,
        red: Int,
        green: Int,
        blue: Int,
        white: Int
    ) {

        // A needSaveDbType of 0 or less does nothing at all, not even handler-time stamping.
        if (needSaveDbType > 0) {
            // Handler times are stamped first so that a following cloud sync can keep the new
            // colour; the stamping runs in its own IO subscription.
            setLightElementExtHandlerTime(roomOrUncaist, null)
            SchedulerTransformer.runIoThread().subscribe {
                val lightElemnts: MutableList<LightElement?> = ArrayList()
                // typeSetAll records the target kind for the refresh event: 0 for all lights, 1
                // for a room, 2 for a group, and 4 for a single light, also used when no element
                // exists at that unicast.
                val typeSetAll = if (roomOrUncaist == SendMessageUtil.ALL_LIGHTNESS_ADDRESS) {
                    val allLight = MeshNetworkDb.getLightElementDbTransfer()
                        .selectAllByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
                    lightElemnts.addAll(allLight)
                    0
                } else {
                    // 按房间或群组查找
                    val sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer()
                            .selectByNidAndRoomId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                roomOrUncaist
                            )
                    // A publisher found at this address decides between room (publishType 1,
                    // elements by roomId) and group (subscribed elements); no publisher means a
                    // single light.
                    if (sigPublisher != null) {
                        if (sigPublisher.publishType == 1) {
                            val lightElemntsRoom = MeshNetworkDb.getLightElementDbTransfer()
                                .selectAllByNidAndRoomId(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    roomOrUncaist
                                )

                            lightElemnts.addAll(lightElemntsRoom)
                            1
                        } else {
                            if (!ObjectUtils.isEmpty(sigPublisher.subscriptions)) {
                                sigPublisher.subscriptions.forEach {
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .selectByNidAndUnicast(
                                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                                            it.elementAddress
                                        )?.apply { lightElemnts.add(this) }
                                }

                            }
                            2
                        }
                    } else {
                        //找不到房间或群组，按单独的灯查找
                        MeshNetworkDb.getLightElementDbTransfer()
                            .selectByNidAndUnicast(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                roomOrUncaist
                            )?.apply { lightElemnts.add(this) }
                        4
                    }

                }


                if (lightElemnts.size > 0) {

                    lightElemnts.forEach {
                        if (it!!.hasRGB > 0) {
                            it.onOff = 1
                            it.red = red
                            it.green = green
                            it.blue = blue
                            it.white = white
                            it.hasSetRGB = 1 //更新了RGB值
                            it.lightness = ToolUtils.rgbwToLightness(
                                it.red, it.green,
                                it.blue, it.white, it.hasRGB
                            )
                            it.cct = 0//更新了RGB值 cct 重置为0

                            //最后只更新一次灯 不需要逐个更新
                            if (needSaveDbType == 2) {
                                // needSaveDbType 2 writes every changed column in one
                                // paramsUpdate; other positive values use separate updates for
                                // on/off, lightness and RGBW.
                                val hashMap = HashMap<String, Any?>()
                                hashMap["onOff"] = it.onOff
                                hashMap["red"] = it.red
                                hashMap["green"] = it.green
                                hashMap["blue"] = it.blue
                                hashMap["white"] = it.white
                                hashMap["lightness"] = it.lightness
                                hashMap["cct"] = it.cct
                                MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(it,hashMap)
                            } else {
                                MeshNetworkDb.getLightElementDbTransfer()
                                    .updateOnOffById(it.id, it.onOff == 1)
                                MeshNetworkDb.getLightElementDbTransfer()
                                    .updateLightById(it.id, it.lightness)
                                //存 RGBW
                                MeshNetworkDb.getLightElementDbTransfer().updateRGBW(
                                    it.red,
                                    it.green,
                                    it.blue,
                                    it.white,
                                    it.hasSetRGB,
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    it.unicast
                                )
                            }
                            // A single light gets its own RGBW refresh event for each changed
                            // element.
                            if (typeSetAll == 4) {
                                //当前是单独的灯
                                RxBus.send(
                                    UpdatedRGBWUIEvent(
                                        it.unicast
                                    )
                                )
                            }

                        }

                    }
                    // With type 2, the page refresh is always sent and the subscription ends here.
                    // Otherwise it is sent only for targets other than a single light, whose
                    // elements had no individual event. An empty list sends no event.
                    if (needSaveDbType == 2) {
                        //刷新 UI
                        if (AppGlobalData.isCentreScreenApp()) {
                            RxBus.send(UpdateCentreScreenPageItemEvent(typeSetAll, roomOrUncaist))
                        } else {
                            //发送更新刷新
                            RxBus.send(UpdateSigPublisherEvent())
                        }
                        return@subscribe
                    }
                    //不是单独的灯，未单独刷新过 UI
                    if (typeSetAll != 4) {
                        if (AppGlobalData.isCentreScreenApp()) {
                            RxBus.send(UpdateCentreScreenPageItemEvent(typeSetAll, roomOrUncaist))
                        } else {
                            //发送更新刷新
                            RxBus.send(UpdateSigPublisherEvent())
                        }
                    }
                }

            }

        }
    }

    /**
     * 更新某个房间、组或单灯的亮度和色温
     */
    @JvmStatic
    fun updateRoomOrGroupLightnessCct(roomOrUncaist: Int, needSaveDbType: Int, lightness: Int?, cct: Int?, duv: Int?) {
        // Does nothing when both lightness and CCT are null, or when needSaveDbType is 0 or less.
        if (lightness == null && cct == null) {
            return
        }
        if (needSaveDbType > 0) {
            SchedulerTransformer.runIoThread().subscribe {
                // A null duv becomes 0. A duv of 100 acts as "leave duv unchanged" further down.
                var newDuv = duv ?: 0
                if (newDuv > 2 && newDuv < -2 && newDuv != 100) {
                    newDuv = 0
                }
                var updateElements = ArrayList<LightElement>()
                // isCharging records the target kind the same way as typeSetAll in
                // updateRoomOrGroupRGBW: 0 for all lights, 1 for a room, 2 for a group, 4 for a
                // single light or when nothing was found.
                var isCharging = 4
                var noLinearLight = false
                var allNCSDevice = false
                // The literal 65277 selects every light of the network. isAllNCSDeviceHasLight and
                // hasLinearLight set the two flags used for scale conversion.
                if (roomOrUncaist == 65277) {//网络内所有灯
                    updateElements.addAll(MeshNetworkDb.getLightElementDbTransfer().selectAllByNid(AppGlobalData.getCurrentSigNetwork()!!.nid))
                    allNCSDevice = MeshNetworkDb.getSigNodeDbTransfer().isAllNCSDeviceHasLight(AppGlobalData.getCurrentSigNetwork()!!.nid)
                    noLinearLight = !hasLinearLight(updateElements)
                    isCharging = 0
                } else {
                    val publisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, roomOrUncaist)
                    if (publisher != null) {
                        // Rooms and groups take the NCS flag from the publisher. Rooms read their
                        // elements by roomId; groups read the subscribed elements that exist.
                        allNCSDevice = publisher.isAllNCS
                        if (publisher.publishType == 1) {
                            updateElements.addAll(MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, roomOrUncaist))
                            isCharging = 1
                        } else {
                            if (!ObjectUtils.isEmpty(publisher.subscriptions)) {
                                publisher.subscriptions.forEach { sub ->
                                    val element = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, sub.getElementAddress())
                                    if (element != null) updateElements.add(element)
                                }
                            }
                            isCharging = 2
                        }
                        noLinearLight = !hasLinearLight(updateElements)
                    } else {
                        // A single light uses its own NCS flag. When duv is null it keeps its
                        // stored duv instead of 0.
                        val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, roomOrUncaist)
                        if (lightElement != null) {
                            allNCSDevice = lightElement.isNCSDevice
                            if (duv != null) newDuv =duv else newDuv = lightElement.duv
                            updateElements.add(lightElement)
                        }
                    }
                }
                // An empty target list ends the work with no write and no event.
                if (updateElements.size > 0) {
                    updateElements.forEach { element ->
                        val isNCS = element.isNCSDevice
                        // Every targeted element is switched on, whether lightness, CCT or both
                        // were given.
                        element.onOff = 1
                        if (lightness != null) {
                            element.lightness = lightness
                            // A light in colour mode (hasSetRGB 1) has its RGBW rescaled from the
                            // caller's lightness before any scale conversion, so the colour
                            // follows the value the caller passed.
                            if (element.hasSetRGB == 1) {
                                val rgbResult = ToolUtils.lightnessToRGBWResult(element.lightness, element.red, element.green, element.blue, element.white, element.hasRGB, element.rgbType)
                                element.red = rgbResult.red
                                element.green = rgbResult.green
                                element.blue = rgbResult.blue
                                element.white = rgbResult.white
                            }
                            // For a room, group or all lights that mixes NCS and other devices and
                            // has no linear light, NCS elements store the linear value, so 66 is
                            // stored as 10. getHomeRoom converts it back for display.
                            if (isCharging != 4 && noLinearLight && !allNCSDevice && isNCS) {
                                element.lightness = logarithmChangeToNormal(lightness.toDouble())
                            }
                        }
                        // Setting CCT clears hasSetRGB, so the light leaves colour mode. duv
                        // changes only for NCS elements, and only when newDuv is not 100.
                        if (cct != null) {
                            element.hasSetRGB = 0
                            element.cct = cct
                            if (isNCS && newDuv != 100) element.duv = newDuv
                        }
                        // Type 2 writes only the changed columns, including RGBW only when
                        // lightness was given and the light is still in colour mode. Other types
                        // save the whole element with upldateByOnlyDb.
                        if (needSaveDbType == 2) {
                            val contentValues = HashMap<String, Any?>()
                            contentValues["lightness"] = element.lightness
                            contentValues["cct"] = element.cct
                            if (newDuv != 100) contentValues["duv"] = element.duv
                            if (lightness != null && element.hasSetRGB == 1) {
                                contentValues["red"] = element.red
                                contentValues["green"] = element.green
                                contentValues["blue"] = element.blue
                                contentValues["white"] = element.white
                            }
                            contentValues["onOff"] = element.onOff
                            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(element, contentValues)
                        } else {
                            MeshNetworkDb.getLightElementDbTransfer().upldateByOnlyDb(element)
                        }
                        // Single NCS lights with RGB get their own refresh event; the page-level
                        // refresh below is sent for type 2 or for any target other than a single
                        // light.
                        if (isCharging == 4 && isNCS) {//更新单灯RGB值,只更新单灯
                            if (element.hasRGB > 0) {
                                RxBus.send(UpdatedRGBWUIEvent(element.unicast))
                            }
                        }
                    }
                    if (needSaveDbType == 2 || isCharging != 4) {
                        if (AppGlobalData.isCentreScreenApp()) {
                            RxBus.send(UpdateCentreScreenPageItemEvent(isCharging, roomOrUncaist))
                        } else {
                            RxBus.send(UpdateSigPublisherEvent())
                        }
                    }
                }
            }
        }
    }
    /**
     * Returns true as soon as one element has isLinear == 1; an empty list gives false.
     */
    private fun hasLinearLight(lights: List<LightElement>): Boolean {
        lights.forEach {
            if (it.isLinear == 1) return true
        }
        return false
    }

    /**
     * Update node
     *
     * @param selectNode
     */
    @JvmStatic
    fun changeNameDb(selectNode: SigNode) {
        // Copies a node's new name into the node row and into its elements' rows, writing only the
        // name column each time.
        val hashMap = HashMap<String, Any?>()
        hashMap["name"] = selectNode.name
        MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(selectNode, hashMap)
        val lightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(selectNode.nid, selectNode.unicast)
        // A light element becomes "<name> (<suffix>)" when its lightInfo has a suffix. With
        // several elements and no suffix, they become "<name> (1)", "<name> (2)" and so on by
        // index. A lone element without a suffix gets the plain name.
        lightElements?.forEachIndexed { index, lightElement ->
            lightElement.name = (selectNode.name)
            if (lightElement.lightInfo != null && !TextUtils.isEmpty(lightElement.lightInfo.suffixName)) {
                lightElement.name += " (${lightElement.lightInfo.suffixName})"
            } else if (lightElements.size > 1 && (lightElement.lightInfo == null || lightElement.lightInfo != null && TextUtils.isEmpty(lightElement.lightInfo.suffixName))) {
                lightElement.name = selectNode.name + " (${index + 1})"
            }
            val contentValues: HashMap<String, Any?> = HashMap()
            contentValues["name"] = lightElement.name
            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(lightElement, contentValues)
        }
        // Push elements are always numbered, with no space before the number: a single push
        // element on a node named "Hall" becomes "Hall(1)".
        val pushElements = MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndMainUnicast(selectNode.nid, selectNode.unicast)
        pushElements?.forEachIndexed { index, pushElement ->
            pushElement.name = selectNode.name+ "(${index + 1})"
            val contentValues: HashMap<String, Any?> = HashMap()
            contentValues["name"] = pushElement.name
            MeshNetworkDb.getPushElementDbTransfer().paramsUpdate(pushElement, contentValues)
        }

        // Light sensor and motion sensor elements take the plain node name.
        val lightSensorElements = MeshNetworkDb.getLightSensorElementDbTransfer().selectAllByNidAndMainUnicast(selectNode.nid, selectNode.unicast)
        lightSensorElements?.forEach { lightSensorElement ->
            lightSensorElement.name = (selectNode.name)
            val contentValues: HashMap<String, Any?> = HashMap()
            contentValues["name"] = lightSensorElement.name
            MeshNetworkDb.getLightSensorElementDbTransfer().paramsUpdate(lightSensorElement, contentValues)
        }

        val motionSensorElements = MeshNetworkDb.getMotionSensorElementDbTransfer().selectAllByNidAndMainUnicast(selectNode.nid, selectNode.unicast)
        motionSensorElements?.forEach { motionSensorElement ->
            motionSensorElement.name = (selectNode.name)
            val contentValues: HashMap<String, Any?> = HashMap()
            contentValues["name"] = motionSensorElement.name
            MeshNetworkDb.getMotionSensorElementDbTransfer().paramsUpdate(motionSensorElement, contentValues)
        }

        // The emergency element is looked up with the node's own unicast as the element unicast,
        // so only an emergency element at that address is renamed.
        val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndUnicast(selectNode.nid, selectNode.unicast)
        if (emergencyElement != null) {
            emergencyElement.name = (selectNode.name)
            val contentValues: HashMap<String, Any?> = HashMap()
            contentValues["name"] = emergencyElement.name
            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(emergencyElement, contentValues)
        }
    }
}
