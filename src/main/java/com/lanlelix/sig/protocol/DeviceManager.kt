/*
 * Keeps an in-memory catalogue of device definitions and answers capability questions about mesh
 * nodes and their light elements. initDeviceList parses a JSON description into DeviceInfo
 * entries, adding customized ones first, then standard ones, then NCS products read from
 * MeshNetworkDb, and posts UpdateDeviceListSuccessEvent when done. getDeviceWithDeviceType fills
 * the catalogue on first use, picks the entry for a company, device type and hardware version, and
 * returns an adjusted copy so callers never change cached entries. Both methods synchronize on
 * deviceList itself. The other predicates combine DeviceInfo, SigNode and LightElement fields with
 * KMinVersion and NCSLevelFunc checks, and a few of them read or write database rows.
 */
package com.lanlelix.sig.protocol

import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.NCSLevelFunc
import com.lanlelix.sig.bean.event.UpdateDeviceListSuccessEvent
import com.lanlelix.sig.bean.http.HttpDeviceInfoBean
import com.lanlelix.sig.bean.http.Stander
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.RxBus
import java.util.Locale
import kotlin.jvm.JvmStatic
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * 设备管理 单例
 */
object DeviceManager {


    @JvmStatic
    val KOOL_MESH_COMPANY_ID = 0x0000
    @JvmStatic
    val HYTRONIK_COMPANY_ID = 0x0001
    @JvmStatic
    val PURE_UVC_COMPANY_ID = 0x0002

    //兼容处理用的公司id
    @JvmStatic
    val H_E_COMPANY_ID = 0x0003
    /**
     * With deviceType 1, this company id makes a node a gateway-2 node for isGateway2Node and
     * isBMSGateway2Node, and excludes it in checkHasDeskMultiMeter.
     */
    @JvmStatic
    val KOOL_MESH_GATEWAY_COMPANY_ID = 0x0004

    @JvmStatic
    val EN_OCEAN_COMPANY_ID = 0x03DA


    /**
     * Shared catalogue, in the order customization, standard, then NCS. getDeviceWithDeviceType
     * keeps the first exact match, so earlier entries win when company, type and hardware version
     * repeat.
     */
    val deviceList = ArrayList<DeviceInfo>()

    /**
     * 初始化设备列表
     * 有的话先清空列表,再创建
     */
    fun initDeviceList(deviceJsonStr: String) {
        // getDeviceWithDeviceType calls this method while it already holds the same monitor; a
        // Java monitor is reentrant, so that nested call does not block.
        synchronized(deviceList) {
            val infoBean = GsonUtils.fromJson(deviceJsonStr, HttpDeviceInfoBean::class.java)
            // A null parse result returns before clear(), so the previous catalogue stays as it
            // was and no update event is posted.
            infoBean ?: run {
                LogUtil.e("设备列表读取有误")
                ToastUtils.showLong("device error")
                return
            }
            deviceList.clear()
            //先添加定制的设备
            infoBean.customization?.takeIf { it.isNotEmpty() }?.forEach {
                it ?: return@forEach
                it.config ?: return@forEach
                addDeviceFromStander(it)
            }
            //在添加标准的设备
            infoBean.stander?.takeIf { it.isNotEmpty() }?.forEach {
                it ?: return@forEach
                it.config ?: return@forEach
                addDeviceFromStander(it)
            }

            //==============================================添加NCS的设备==============================================
            val version = SPUtils.getInstance().getInt("NCS_Product_Info_Version", 0)

            //NCS的版本号变化了，就删除旧的ncs产品信息表
            if (version < 6) {
                // If the stored marker is below 6, it is raised to 6 and every NCS product row is
                // deleted. On that run the NCS loop below then finds nothing to add.
                SPUtils.getInstance().put("NCS_Product_Info_Version", 6)
                MeshNetworkDb.getNcsProductNodeParamsDbTransfer().deleteAll()
            }

            // NCS products come from the database, not from the JSON. They are appended after the
            // JSON entries on every call.
            val allNcsDeviceParams = MeshNetworkDb.getNcsProductNodeParamsDbTransfer().allList
            if (!ObjectUtils.isEmpty(allNcsDeviceParams)) {
                for (ncsDeviceParam in allNcsDeviceParams) {
                    // Any !! below throws when a column is missing. The catch drops only that
                    // product, and the loop goes on with the next one.
                    try {
                        var lightInfoList: ArrayList<LightInfo>? = null
                        var motionSensorInfo: MotionSensorInfo? = null
                        var luxSensorInfo: LuxSensorInfo? = null
                        var pushInfoList: ArrayList<PushInfo>? = null
                        var emergencyInfo: EmergencyInfo? = null
                        var daliEmergencyInfo: DaliEmergencyInfo? = null
                        // A product with no elements gets null light and push lists. A product
                        // with elements gets both lists even if they stay empty: a sensor-only
                        // product has an empty lightInfoList, not a null one.
                        if (ncsDeviceParam.elements.size > 0) {
                            lightInfoList = ArrayList()
                            pushInfoList = ArrayList()
                            for (ncsElementParam in ncsDeviceParam.elements) {

                                // Addresses are read from the stored elementUnicastIndex rather
                                // than counted as in addDeviceFromStander. Other element types are
                                // ignored, and motion, lux, emergency and DALI emergency keep only
                                // the last element of their type.
                                when (ncsElementParam.elementType) {
                                    HYElementType_Light -> {

                                        lightInfoList.add(LightInfo(ncsElementParam.lightProductType!!, ncsElementParam.rhythmType!!, ncsElementParam.sensorSceneType!!, ncsElementParam.d4iType!!, ncsElementParam.relayType!!, ncsElementParam.suffixName
                                                , ncsElementParam.isLine, ncsElementParam.minLightness, ncsElementParam.maxLightness, ncsElementParam.minCCT, ncsElementParam.maxCCT,
                                                ncsElementParam.hasRGB, elementUnicastIndex = ncsElementParam.elementUnicastIndex, ncsElementParam.hasDUV))
                                    }
                                    HYElementType_MotionSensor -> {
                                        motionSensorInfo = MotionSensorInfo(ncsElementParam.sensorHeadType!!, ncsElementParam.motionSensorPirRangeType!!, ncsElementParam.elementUnicastIndex)
                                    }
                                    HYElementType_LuxSensor -> {
                                        luxSensorInfo = LuxSensorInfo(ncsElementParam.sensorHeadType!!, ncsElementParam.elementUnicastIndex)
                                    }
                                    HYElementType_Push -> {
                                        pushInfoList.add(PushInfo(ncsElementParam.isVirtualPush!!, ncsElementParam.suffixPushName, ncsElementParam.pushIndex, ncsElementParam.elementUnicastIndex))
                                    }
                                    HYElementType_Emergency -> {
                                        emergencyInfo = EmergencyInfo()
                                    }
                                    HYElementType_DaliEmergency -> {
                                        daliEmergencyInfo = DaliEmergencyInfo()
                                    }
                                }
                            }
                        }

                        // panelInfo is always null for NCS entries. The NCS-only fields (isNCS,
                        // cfgGroupId, configLevel, configType and so on) are copied unchanged.
                        deviceList.add(
                            DeviceInfo(
                                companyId = ncsDeviceParam.companyId!!,
                                hardwareVersion = ncsDeviceParam.hardwareVersion!!,
                                deviceName = ncsDeviceParam.deviceName!!,
                                deviceType = ncsDeviceParam.deviceType!!,
                                clockType = ncsDeviceParam.clockType!!,
                                identifyType = ncsDeviceParam.identifyType!!,
                                daliBusType = ncsDeviceParam.daliBusType!!,
                                icon = ncsDeviceParam.icon!!,
                                largeIcon = ncsDeviceParam.largeIcon!!,
                                lightInfoList = lightInfoList,
                                motionSensorInfo = motionSensorInfo,
                                luxSensorInfo = luxSensorInfo,
                                pushInfoList = pushInfoList,
                                panelInfo = null,
                                emergencyInfo = emergencyInfo,
                                daliEmergencyInfo = daliEmergencyInfo,
                                isNCS = ncsDeviceParam.isNCS,
                                companyName = ncsDeviceParam.companyName,
                                oem = ncsDeviceParam.oem,
                                lockStatus = ncsDeviceParam.lockStatus,
                                cfgGroupId = ncsDeviceParam.cfgGroupId,
                                configId = ncsDeviceParam.configId,
                                virPushCount = ncsDeviceParam.virPushCount,
                                configLevel = ncsDeviceParam.configLevel,
                                configType = ncsDeviceParam.configType
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtil.e("解析Ncs有误:${Unit}")
                    }

                }
            }
            //==============================================End==添加NCS的设备==============================================
            RxBus.send(UpdateDeviceListSuccessEvent())
        }
    }

    /**
     * Turns one Stander into a DeviceInfo and appends it, without locking; both callers run inside
     * initDeviceList's lock. Elements are walked in order, and each addressed element gets a
     * 1-based offset from the node's main unicast.
     */
    private fun addDeviceFromStander(stander: Stander) {
        var clockType = HYClockType_None
        var identifyType = HYIdentifyType_None
        var lightInfoList: ArrayList<LightInfo>? = null
        var motionSensorInfo: MotionSensorInfo? = null
        var luxSensorInfo: LuxSensorInfo? = null
        var pushInfoList: ArrayList<PushInfo>? = null
        var panelInfo: PanelInfo? = null
        var emergencyInfo: EmergencyInfo? = null
        var daliEmergencyInfo: DaliEmergencyInfo? = null
        var daliBusType = 0
        // With no elements, every info field stays null, clock and identify stay None, and
        // daliBusType stays 0.
        if (!ObjectUtils.isEmpty(stander.config.elements)) {
            // Example for elements [NormalMain, Light with DimAndCCT, Push, MotionSensor]:
            // NormalMain takes no address, the light gets 1 and its CCT takes 2, the push gets 3
            // with pushIndex 0, and the motion sensor gets 4.
            var elementUnicastIndex = 0
            var pushIndex = 0
            for (element in stander.config.elements) {
                when (element.elementType.toInt()) {
                    // A None element takes an address but produces no info object.
                    HYElementType_None -> {
                        elementUnicastIndex++
                    }
                    // Panel elements take no address here.
                    HYElementType_Panel -> {
                        panelInfo = PanelInfo()
                    }
                    HYElementType_Light -> {
                        if (null == lightInfoList) {
                            lightInfoList = ArrayList()
                        }
                        // The light's offset is taken before the CCT step. A hasRGB text that is
                        // missing or not numeric becomes null through toIntOrNull.
                        elementUnicastIndex++
                        val lightInfo = LightInfo(element.lightProductType.toInt(), element.rhythmType.toInt(), element.sensorSceneType.toInt(), element.d4iType.toInt(), element.relayType.toInt(), element.suffixName, hasRGB = element.hasRGB?.toIntOrNull(), elementUnicastIndex = elementUnicastIndex)
                        // CCT light types (see isLightProductTypeHasCct) take a second address
                        // right after the light's own, so every later element shifts by one.
                        // getLightInfoAndUpdateDbProductType counts addresses the same way.
                        if (isLightProductTypeHasCct(lightInfo.lightProductType)) {
                            elementUnicastIndex++
                        }
                        lightInfoList.add(lightInfo)
                    }
                    HYElementType_Push -> {
                        if (null == pushInfoList) {
                            pushInfoList = ArrayList()
                        }
                        // pushIndex counts push elements from 0, separately from the address
                        // offset. A null suffixPushName is stored as "".
                        elementUnicastIndex++
                        pushInfoList.add(PushInfo(element.isVirtualPush.toInt(), element.suffixPushName ?: "", pushIndex, elementUnicastIndex))
                        pushIndex++
                    }
                    HYElementType_LuxSensor -> {
                        elementUnicastIndex++
                        luxSensorInfo = LuxSensorInfo(element.sensorHeadType.toInt(), elementUnicastIndex)
                    }
                    HYElementType_MotionSensor -> {
                        elementUnicastIndex++
                        motionSensorInfo = MotionSensorInfo(element.sensorHeadType.toInt(), element.motionSensorPirRangeType.toInt(), elementUnicastIndex)
                    }
                    // clockType and identifyType are overwritten by each Emergency, NormalMain or
                    // DaliEmergency element, so the last such element in the list decides them.
                    HYElementType_Emergency -> {
                        clockType = element.clockType.toInt()
                        identifyType = element.identifyType.toInt()

                        emergencyInfo = EmergencyInfo()
                    }
                    // Log elements match a branch but add nothing and take no address. Types with
                    // no branch at all, such as CCT, D4iBank and VirtualPush, behave the same way.
                    HYElementType_EmergencyLog -> {

                    }
                    HYElementType_LightConsumeLog -> {

                    }
                    HYElementType_NormalMain -> {
                        clockType = element.clockType.toInt()
                        identifyType = element.identifyType.toInt()

                        // An empty daliBusType keeps the value set earlier, which is 0 at the
                        // start.
                        if (!TextUtils.isEmpty(element.daliBusType)) {
                            daliBusType = element.daliBusType.toInt()
                        }
                    }
                    HYElementType_Panel2 -> {
                        panelInfo = PanelInfo()
                    }
                    HYElementType_DaliEmergency -> {
                        clockType = element.clockType.toInt()
                        identifyType = element.identifyType.toInt()
                        if (!TextUtils.isEmpty(element.daliBusType)) {
                            daliBusType = element.daliBusType.toInt()
                        }
                        daliEmergencyInfo = DaliEmergencyInfo()
                    }
                }
            }
        }
        // Company id, hardware version and icons come from the Stander itself; name and device
        // type come from its config.
        deviceList.add(
            DeviceInfo(
                companyId = stander.companyId,
                hardwareVersion = stander.hardwareVersion,
                deviceName = stander.config.name,
                deviceType = stander.config.deviceType,
                clockType = clockType,
                identifyType = identifyType,
                daliBusType = daliBusType,
                icon = stander.icon,
                largeIcon = stander.largeIcon,
                lightInfoList = lightInfoList,
                motionSensorInfo = motionSensorInfo,
                luxSensorInfo = luxSensorInfo,
                pushInfoList = pushInfoList,
                panelInfo = panelInfo,
                emergencyInfo = emergencyInfo,
                daliEmergencyInfo = daliEmergencyInfo
            )
        )
    }

    /**
     * These strings are compared with AppUtils.getAppPackageName(), which changes a device name in
     * getDeviceWithDeviceType and picks the gateway name in getGatewayName.
     */
    val RELCO_PACKAGE_NAME = "com.relco.sig"
    val KOOL_MESH_PACKAGE_NAME = "com.lanlelix.sig"
    val KENON_PACKAGE_NAME = "com.kenon.sig"
    val PURE_PACKAGE_NAME = "com.purelighting.sig"
    val SATRON_PACKAGE_NAME = "com.satron.sig"

    val LEDLYTICS_PACKAGE_NAME = "com.ledlytics.sig"
    val IOTWORKS_PACKAGE_NAME = "com.iotworks.sig"


    /**
     *  定义设备id
     */
    @JvmStatic
    val DeviceType_HIR15_BLE = 75

    /**
     * 灯的类型
     */
    @JvmStatic
    val HYLightProductType_NotSet = 0
    /**
     * These values are used as LightInfo.lightProductType and LightElement.productType. Their
     * order matters: isCanDaliDim accepts values up to Emergency_DimAndCCT (0, 1, 2), and
     * checkDeviceNotStdbyTime treats values from Emergency_OnOff upward (10, 11, 99) as on/off
     * types.
     */
    @JvmStatic
    val HYLightProductType_Dali_DimAndCCT = 1
    @JvmStatic
    val HYLightProductType_Emergency_DimAndCCT = 2
    @JvmStatic
    val HYLightProductType_Drive_DimAndCCT = 3
    @JvmStatic
    val HYLightProductType_FrontAndTail = 4
    @JvmStatic
    val HYLightProductType_Tail = 5

    @JvmStatic
    val HYLightProductType_Drive_Dim = 6
    @JvmStatic
    val HYLightProductType_Emergency_Dim = 7

    @JvmStatic
    val HYLightProductType_0_1_10V = 8
    @JvmStatic
    val HYLightProductType_1_10V = 9

    @JvmStatic
    val HYLightProductType_Emergency_OnOff = 10

    @JvmStatic
    val HYLightProductType_OnOff = 11

    @JvmStatic
    val HYLightProductType_None = 99
    /**
     * NCS的灯driverType值
     */
    @JvmStatic
    val HYNCSLightProductType_NotSet = 0
    /**
     * These codes are numbered separately from HYLightProductType, and equal numbers mean
     * different things. For example, 0x04 here is VOL_0, but 4 there is FrontAndTail.
     */
    @JvmStatic
    val HYNCSLightProductType_DALI = 0x01//dali
    @JvmStatic
    val HYNCSLightProductType_FRONT = 0x02//调光
    @JvmStatic
    val HYNCSLightProductType_BACK = 0x03//调光
    @JvmStatic
    val HYNCSLightProductType_VOL_0 = 0x04//0-10v
    @JvmStatic
    val HYNCSLightProductType_VOL_1 = 0x05//1-10v

    @JvmStatic
    val HYNCSLightProductType_SPWM = 0x06
    @JvmStatic
    val HYNCSLightProductType_DPWM = 0x07
    @JvmStatic
    val HYNCSLightProductType_CCTPWM = 0x08
    @JvmStatic
    val HYNCSLightProductType_ONOFF = 0x09
    @JvmStatic
    val HYNCSLightProductType_RGBW = 0x0a
    @JvmStatic
    val HYNCSLightProductType_UART = 0x0b
    @JvmStatic
    val HYNCSLightProductType_None = 99


    /**
     * NCS配置类型
     */
    @JvmStatic
    val HYNCSConfigType_Normal = 1
    //RJ11
    @JvmStatic
    val HYNCSConfigType_RJ11 = 2

    @JvmStatic
    val HYNCSConfigType_BleEmergency = 3

    @JvmStatic
    val HYNCSConfigType_DaliEmergency = 4

    @JvmStatic
    val HYNCSConfigType_NLC = 5

    @JvmStatic
    val HYNCSConfigType_None = 0

    /**
     * NCS接口类型
     */
    @JvmStatic
    val HYNCSEmergencyType_Self = 1
    @JvmStatic
    val HYNCSEmergencyType_Out = 2
    @JvmStatic
    val HYNCSEmergencyType_None = 0


    @JvmStatic
    var HYDALIDriverType_NotSet = 0
    /**
     * isCanChangeDeviceType and isDeviceHasCct accept daliDriverType <= 1, which covers NotSet and
     * DimAndCCT.
     */
    @JvmStatic
    var HYDALIDriverType_DimAndCCT = 1
    @JvmStatic
    var HYDALIDriverType_Dim = 2
    @JvmStatic
    var HYDALIDriverType_OnOff = 3
    @JvmStatic
    var HYDALIDriverType_None = 4

    //无时钟
    @JvmStatic
    val HYClockType_None = 0
    //有时钟
    @JvmStatic
    val HYClockType_Has = 1

    //无定位
    @JvmStatic
    val HYIdentifyType_None = 0
    //需要定位
    @JvmStatic
    val HYIdentifyType_Has = 1

    //无光节律
    @JvmStatic
    val HYRhythmType_None = 0
    //有光节律
    @JvmStatic
    val HYRhythmType_Has = 1

    //无push开关
    @JvmStatic
    val HYPushSwitchType_None = 0
    //有push开关
    @JvmStatic
    val HYPushSwitchType_Has = 1

    //无实体使用
    @JvmStatic
    val HYPushSensorType_None = 0
    //有实体使用
    @JvmStatic
    val HYPushSensorType_Has = 1

    //无虚拟使用
    @JvmStatic
    val HYPushVirtualType_None = 0
    //有虚拟使用
    @JvmStatic
    val HYPushVirtualType_Has = 1

    //无逻辑可配范围
    @JvmStatic
    val HYMotionSensorPirRangeType_None = 0
    //有逻辑可配范围
    @JvmStatic
    val HYMotionSensorPirRangeType_Has = 1


    //无传感器头
    @JvmStatic
    val HYMotionSensorHeadType_None = 0
    @JvmStatic
    val HYMotionSensorHeadType_Pir = 1
    @JvmStatic
    val HYMotionSensorHeadType_PirAndRange = 2
    @JvmStatic
    val HYMotionSensorHeadType_PirAndHf = 3
    @JvmStatic
    val HYMotionSensorHeadType_Hf = 4
    @JvmStatic
    val HYMotionSensorHeadType_Exist = 5

    @JvmStatic
    val HYSensorHeadType_NotChange = 0
    @JvmStatic
    val HYSensorHeadType_CanChange = 1
    @JvmStatic
    val HYSensorHeadType_Exist = 2

    @JvmStatic
    val HYLuxSensorType_None = 0
    @JvmStatic
    val HYLuxSensorType_Normal = 1
    @JvmStatic
    val HYLuxSensorType_Light = 2
    @JvmStatic
    val HYLuxSensorType_Advance = 3
    @JvmStatic
    val HYLuxSensorType_Change = 4


    //无驱动类型
    @JvmStatic
    val LINE_LOG_NO = 0
    //不调光调色仅线型
    @JvmStatic
    val LINE_ONLY_LINE = 1
    //调光调色带软件调光调色
    @JvmStatic
    val LINE_LINE_LOG = 2


    /**
     * elementId的定义类型
     */
    @JvmStatic
    val HYElementType_None = 0
    //面板
    @JvmStatic
    val HYElementType_Panel = 1
    //普通灯
    @JvmStatic
    val HYElementType_Light = 2
    //按键
    @JvmStatic
    val HYElementType_Push = 3
    //光照
    @JvmStatic
    val HYElementType_LuxSensor = 4
    //传感器
    @JvmStatic
    val HYElementType_MotionSensor = 5
    //应急
    @JvmStatic
    val HYElementType_Emergency = 6
    //应急日志
    @JvmStatic
    val HYElementType_EmergencyLog = 7
    //灯耗电日志

    @JvmStatic
    val HYElementType_LightConsumeLog = 8
    //普通主控灯
    @JvmStatic
    val HYElementType_NormalMain = 9
    //面板
    @JvmStatic
    val HYElementType_Panel2 = 10
    //dali_emergency
    @JvmStatic
    val HYElementType_DaliEmergency = 11
    //cct
    @JvmStatic
    val HYElementType_CCT = 12
    //d4i数据
    @JvmStatic
    val HYElementType_D4iBank = 13

    /**
     * Neither parsing path in initDeviceList has a branch for this value, so such elements add no
     * info there.
     */
    @JvmStatic
    val HYElementType_VirtualPush = 100


    /**
     * Returns 2, 1 or 0 and reads deviceList without taking its lock. Only NCS catalogue entries
     * are examined, so with none present the result is 0 whatever the arguments are. A 2 is
     * returned as soon as it is found; a 1 is returned only after the whole list has been scanned.
     */
    @JvmStatic
    fun checkNCSDeviceUpgradeVersion(cId: Int, deviceType: Int, hardwareVersion: Int, deviceInfo: DeviceInfo): Int {

        var ncsCheckProductTypeChanged = false
        for (device in deviceList) {
            if (device.isNCS != 1) continue

            //如果传来的设备公司id小于100，要提示固件升级
            if (cId < 100) {
                // Once any NCS entry exists, a cId below 100 returns 2 before companies are
                // compared.
                return 2
            }

            if (cId == device.companyId) {
                //如果设备的型号&硬件版本 发生了变化
                if (deviceType == device.deviceType && hardwareVersion != deviceInfo.hardwareVersion) {
                    //提醒升级固件
                    return 2
                }

                // A product-type change means the same company, the same nonzero cfgGroupId and
                // the same configLevel as a catalogue entry, but a different deviceType. A
                // cfgGroupId of 0 never counts as a change.
                if (deviceInfo.cfgGroupId != 0
                    && deviceInfo.cfgGroupId == device.cfgGroupId
                    && deviceInfo.configLevel == device.configLevel
                    && deviceInfo.deviceType != device.deviceType
                ) {
                    //产品类型变化了
                    ncsCheckProductTypeChanged = true
                }
            }
        }

        if (ncsCheckProductTypeChanged) {
            //提醒产品型号发生了变化
            return 1
        }

        return 0
    }


    @JvmStatic
    fun getDeviceWithDeviceType(cId: Int, hardwareVersion: Int, deviceType: Int, isNCS: Int = 0, isFilterPush: Boolean = false): DeviceInfo {
        synchronized(deviceList) {
            // On first use the catalogue is built from the preference string. If that string is
            // missing or empty, the built-in DeviceJsonStrInfo text is used.
            if (deviceList.size <= 0) {
                var deviceJsonStr = SPUtils.getInstance().getString(AppGlobalData.SP_DEVICE_INFO_LIST_STR)
                if (deviceJsonStr.isNullOrEmpty()) {
                    LogUtil.i("deviceJsonStr == null 使用默认的")
                    deviceJsonStr = DeviceJsonStrInfo.DEVICE_JSON_STR_INFO

                }
                initDeviceList(deviceJsonStr)
            }

            //集成设备的灯与HY一致

            val companyId = if (cId == H_E_COMPANY_ID) {
                // The H_E id is mapped to HYTRONIK only for the catalogue lookup. A matched result
                // still carries cId, while the unknown-device result below carries the mapped id.
                HYTRONIK_COMPANY_ID
            } else {
                cId
            }
            val cfgList = ArrayList<DeviceInfo>()
            for (i in deviceList) {
                if (companyId == i.companyId && deviceType == i.deviceType) {
                    // A Gson round trip gives a deep copy, so the renaming and list changes below
                    // never reach the cached entry.
                    cfgList.add(GsonUtils.fromJson(GsonUtils.toJson(i), object : TypeToken<DeviceInfo>() {}.type))
                }
            }
            //与集合中相同的型号取出硬件版本
            var retCfg: DeviceInfo? = null
            // An exact hardware version match wins, taking the first one in catalogue order.
            for (cfg in cfgList) {
                if (cfg.hardwareVersion == hardwareVersion) {
                    retCfg = cfg
                    break
                }
            }
            //如果找不到,就返回硬件版本最高的

            if (retCfg == null) {
                // Otherwise the highest hardware version is used, and on a tie the earlier entry
                // stays. Example: with versions 1 and 3 in the catalogue, a request for 2 or for 5
                // both return version 3.
                for (cfg in cfgList) {
                    if (retCfg == null || retCfg.hardwareVersion < cfg.hardwareVersion) {
                        retCfg = cfg
                    }
                }
            }

            if (null != retCfg) {
                // The arguments are positional, so their order must follow DeviceInfo's parameter
                // order. The company id is set to cId, not to the mapped id.
                val newDeviceInfo = DeviceInfo(
                    cId, retCfg.hardwareVersion, retCfg.deviceName, retCfg.deviceType, retCfg.clockType, retCfg.identifyType, retCfg.daliBusType, retCfg.icon, retCfg.largeIcon, retCfg.lightInfoList,
                    retCfg.motionSensorInfo, retCfg.luxSensorInfo, retCfg.pushInfoList, retCfg.panelInfo, retCfg.emergencyInfo, retCfg.daliEmergencyInfo, retCfg.isNCS,
                    retCfg.companyName, retCfg.oem, retCfg.lockStatus, retCfg.cfgGroupId, retCfg.configId, retCfg.virPushCount, retCfg.configLevel, retCfg.configType
                )

                //如果是紫光UVC设备的话就要修改一下名称
                if (companyId == HYTRONIK_COMPANY_ID && deviceType == 2 && AppUtils.getAppPackageName() == PURE_PACKAGE_NAME) {
                    newDeviceInfo.deviceName = "PCSUVC"
                }

                if (cId == H_E_COMPANY_ID) {
                    // For H_E devices, "/E" is appended to the name and the push list becomes an
                    // empty list rather than null, so isHasPushElement returns false. Every light
                    // also loses its rhythm type.
                    newDeviceInfo.deviceName += "/E"

                    //集成面板里面是没有push节点的,且没有节律
                    newDeviceInfo.pushInfoList = ArrayList()
                    if (!newDeviceInfo.lightInfoList.isNullOrEmpty()) {
                        for (lightInfo in newDeviceInfo.lightInfoList!!) {
                            lightInfo.rhythmType = DeviceManager.HYRhythmType_None
                        }
                    }
                }


                return newDeviceInfo
            } else {
                LogUtil.e("服务器没有配置好的设备，返回一个未知设备")
                // With no element info at all, predicates that look at the light, push or
                // emergency fields return false for this device. The name depends on isNCS, and
                // the name overrides for H_E and for the package are not applied.
                return DeviceInfo(
                    companyId,
                    hardwareVersion,
                    if (isNCS == 1) "Unknown NCS device" else "Unknown Device",
                    deviceType,
                    DeviceManager.HYClockType_None,
                    DeviceManager.HYIdentifyType_None,
                    0,
                    "",
                    "",
                    null, null, null, null, null, null, null, isNCS
                )
            }


        }
    }

    @JvmStatic
    fun getDeviceWithDeviceType(sigNode: SigNode): DeviceInfo {
        // This form always passes isNCS 0, so a node with no catalogue match is named "Unknown
        // Device".
        return getDeviceWithDeviceType(sigNode.companyId, sigNode.hardwareVersion, sigNode.deviceType)
    }

    /**
     * Finds the LightInfo that covers lightElement by walking the node's lights and adding up the
     * addresses each one takes. It then copies the light's product type onto the element.
     */
    @JvmStatic
    fun getLightInfoAndUpdateDbProductType(sigNode: SigNode?, lightElement: LightElement): LightInfo? {
        var node = sigNode
        if (node == null) {
            // When no node is passed, it is loaded by network id and main unicast. If none is
            // found, the result is null.
            node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(lightElement.nid, lightElement.mainUnicast)
        }
        var lightInfo: LightInfo? = null
        val lightInfoList = node?.deviceInfo?.lightInfoList
        if (lightInfoList != null) {
            // seek is the element's address offset from the node's main element.
            val seek = lightElement.unicast - lightElement.mainUnicast
            try {
                var addressTotal = 0
                for (info in node!!.deviceInfo.lightInfoList!!) {
                    //ncs的或有cct输出的话占两个地址
                    addressTotal += if (node.isNCS == 1 || (node.isNCS == 0 && isLightProductTypeHasCct(info.lightProductType))) {
                        2
                    } else {
                        1
                    }

                    if (addressTotal >= seek) {
                        lightInfo = info
                        break
                    }
                }
            } catch (e: Exception) {
                // Any exception while walking the lights, for example a node without deviceInfo,
                // makes the method return null.
                e.printStackTrace()
                LogUtil.e("找不到 light Info")
                return lightInfo
            }

            if (lightInfo == null) {
                LogUtil.e("找不到 light Info")
                return lightInfo
            }

            // The in-memory element always gets the new productType. The database row is written
            // only when that value is 0, a network is current, and both the element rows and the
            // main node are found.
            lightElement.productType = lightInfo.lightProductType
            if (AppGlobalData.getCurrentSigNetwork() != null && lightElement.productType == 0) {
                val lightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(lightElement.nid, lightElement.mainUnicast)
                val mainNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(lightElement.nid, lightElement.mainUnicast)
                if (lightElements != null && mainNode != null) {
                    val updateFieldMaps = HashMap<String, Any>()
                    updateFieldMaps["productType"] = lightElement.productType
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(lightElement, updateFieldMaps)
                }
            }
        }

        return lightInfo

    }


    /**
     *  0：没有线型
     *  1：只有线型
     *  2：带线型有软件调光调色
     */
    @JvmStatic
    fun getLineType(lightProductType: Int): Int {
        return when (lightProductType) {
            // The literal 0 has the same value as HYLightProductType_NotSet.
            0 -> {
                LINE_LOG_NO
            }
            HYLightProductType_Dali_DimAndCCT, HYLightProductType_Emergency_DimAndCCT, HYLightProductType_Drive_DimAndCCT ,HYLightProductType_FrontAndTail,HYLightProductType_Tail ,
            HYLightProductType_Drive_Dim ,HYLightProductType_Emergency_Dim-> {
                LINE_LINE_LOG
            }
            HYLightProductType_0_1_10V,HYLightProductType_1_10V->{
                LINE_ONLY_LINE
            }
            else -> {
                LINE_LOG_NO
            }
        }
    }

    /**
     * 判断push是否支持全功能按键逻辑配置当前物理按键上电开关灯功能、应急功能，火警功能
     */
    @JvmStatic
    fun isPushHasOnOffFireEmergencyCheck(node: SigNode): Boolean {
        return KMinVersion.checkProductVersion(node.productVersion, ">=", KMinVersion.KMinVersionForFullFuncPush, node)
    }

    /**
     * 判断是否能修改设备类型
     */
    @JvmStatic
    fun isCanChangeDeviceType(lightElement: LightElement?): Boolean {
        lightElement ?: return false
        lightElement.lightInfo ?: return false
        // True only for product types 1, 2 and 8 when daliDriverType is NotSet or DimAndCCT (<=
        // 1). A null element or a null lightInfo gives false.
        return (lightElement.lightInfo.lightProductType == HYLightProductType_Dali_DimAndCCT
                || lightElement.lightInfo.lightProductType == HYLightProductType_Emergency_DimAndCCT
                || lightElement.lightInfo.lightProductType == HYLightProductType_0_1_10V)
                && lightElement.daliDriverType <= 1

    }

    /**
     * 判断dali emergency是否能调光
     */
    fun isCanDaliDim(nodeVersion: Int, isDaliEmergency: Boolean = false, lightElement: LightElement?): Boolean {
        lightElement ?: return false
        lightElement.lightInfo ?: return false
        // Product types 0, 1 and 2 qualify. NCS elements skip the firmware version check.
        if (lightElement.productType <= HYLightProductType_Emergency_DimAndCCT && (lightElement.isNCSDevice || nodeVersion >= KMinVersion.KMinVersionForDaliDimType)) {
            return true
        } else {
            // This is a side effect: a non-dimmable element has its standardDaliDim reset to 0.
            // The early null returns above leave that field unchanged.
            lightElement.standardDaliDim = 0
        }

        return false
    }

    @JvmStatic
    fun isHasPushElement(node: SigNode?): Boolean {
        node ?: return false
        node.deviceInfo ?: return false
        // False for a null node, null deviceInfo, or a null or empty push list, including the
        // empty list set for H_E devices.
        return !ObjectUtils.isEmpty(node.deviceInfo.pushInfoList)
    }

    @JvmStatic
    fun isHBEM01(node: SigNode?): Boolean {
        node ?: return false
        // True only for HYTRONIK_COMPANY_ID together with device type 25.
        return node.companyId == HYTRONIK_COMPANY_ID && node.deviceType == 25
    }

    @JvmStatic
    fun isLightProductTypeHasCct(lightProductType: Int): Boolean {
        // Only these three types use a second, CCT address.
        if (lightProductType == HYLightProductType_Dali_DimAndCCT || lightProductType == HYLightProductType_Emergency_DimAndCCT || lightProductType == HYLightProductType_Drive_DimAndCCT) {
            return true
        }
        return false
    }

    @JvmStatic
    fun isDeviceHasCct(lightElement: LightElement): Boolean {
        // Besides the product type, the element needs loadType 1 and daliDriverType NotSet or
        // DimAndCCT.
        return isLightProductTypeHasCct(lightElement.productType) && lightElement.loadType == 1 && lightElement.daliDriverType <= 1
    }

    @JvmStatic
    fun isHasD4i(sigNode: SigNode, lightElement: LightElement): Boolean {
        // Nodes with the H_E company id never report D4i.
        if (!isSimpleDevice(sigNode)) {
            if (sigNode.isNCS == 1) {
                // For NCS nodes, the configured level must include the D4I sub-function of
                // FUNC_ADVANCED_DALI; a null configLevel is treated as 0.
                if (!NCSLevelFunc.checkNCSLevelFunc(sigNode.deviceInfo.configLevel ?: 0, NCSLevelFunc.FuncType.FUNC_ADVANCED_DALI, NCSLevelFunc.DALISubFuncType.D4I.subId)) {
                    return false
                }
            }
            // Needs a high enough firmware, no emergency or DALI emergency info, the DALI
            // DimAndCCT product type on this element, and notD4i equal to 0.
            val hasD4iVersion = KMinVersion.checkProductVersion(sigNode.productVersion, ">=", KMinVersion.KMinVersionForDaliData, sigNode)
                    && sigNode.deviceInfo.emergencyInfo == null
                    && sigNode.deviceInfo.daliEmergencyInfo == null
                    && lightElement.productType == HYLightProductType_Dali_DimAndCCT
                    && lightElement.notD4i == 0
            // hasD4iVersion is returned as soon as any light on the node has d4iType 0x01,
            // whichever light that is. If no light has it, the result is false.
            sigNode.deviceInfo.lightInfoList?.takeIf { it.isNotEmpty() }?.let { list ->
                list.forEach {
                    if (it.d4iType == 0x01) {
                        return hasD4iVersion
                    }
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isSigNodeHasD4i(sigNode: SigNode): Boolean {
        // True if any light element under this node passes isHasD4i.
        val list = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(sigNode.nid, sigNode.unicast)
        if (list?.isNotEmpty() == true) {
            list.forEach {
                if (isHasD4i(sigNode, it)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun hasD4iFaultData(unicast: Int, elementCount: Int): Boolean {
        // A current network is required, since the !! throws without one.
        val daliBanks = MeshNetworkDb.getDaliBankDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, unicast)
        if (daliBanks?.isNotEmpty() == true) {
            daliBanks.forEach {
                // The bank's unicast must be in [unicast, unicast + elementCount), must not be
                // marked invalid, and must report a fault. Example: unicast 10 with count 2
                // accepts banks at 10 and 11.
                if (it.invalid != 1 && it.unicast >= unicast && it.unicast < unicast + elementCount && it.hasFault()) {
                    return true
                }
            }
        }

        return false
    }

    @JvmStatic
    fun hasD4iFaultDataBySigNode(sigNode: SigNode): Boolean {
        val lightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(sigNode.nid, sigNode.unicast)
        if (lightElements?.isNotEmpty() == true) {
            lightElements.forEach {
                // Each light element is checked alone, with a range of one address.
                if (hasD4iFaultData(it.unicast, 1)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isSigNodeHasDaliAddress(sigNode: SigNode): Boolean {
        // The order matters: H_E nodes are rejected first, then non-NCS nodes on old firmware,
        // before any DALI emergency or D4i check.
        if (isSimpleDevice(sigNode)) {
            return false
        }
        if (sigNode.isNCS == 0 && sigNode.productVersion < KMinVersion.KMinVersionForDaliData) {
            return false
        }
        // A DALI emergency section is enough on its own, even without a D4i light.
        if (sigNode.deviceInfo.daliEmergencyInfo != null) {
            return true
        }
        sigNode.deviceInfo.lightInfoList?.takeIf { it.isNotEmpty() }?.let { list ->
            list.forEach {
                if (it.d4iType == 0x01) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 集成的设备
     */
    @JvmStatic
    fun isSimpleDevice(node: SigNode?): Boolean {
        node ?: return false
        return node.companyId == H_E_COMPANY_ID
    }

    /**
     * 返回网关的名称
     */
    fun getGatewayName(): String {
        // The name depends on the running app's package, with "HBGW01" as the default.
        return when (AppUtils.getAppPackageName()) {
            LEDLYTICS_PACKAGE_NAME -> {
                "ESGW02"
            }
            IOTWORKS_PACKAGE_NAME -> {
                "IWBGW01"
            }
            else -> {
                "HBGW01"
            }
        }
    }

    @JvmStatic
    fun isTimeCheck(deviceInfo: DeviceInfo): Boolean {
        // True only for HYTRONIK_COMPANY_ID together with device type 32.
        return deviceInfo.companyId == HYTRONIK_COMPANY_ID && deviceInfo.deviceType == 32
    }

    @JvmStatic
    fun isGateway2Node(deviceInfo: DeviceInfo): Boolean {
        // Device types 84 and 124 under HYTRONIK_COMPANY_ID, or type 1 under
        // KOOL_MESH_GATEWAY_COMPANY_ID, count as gateway-2 nodes.
        return (deviceInfo.companyId == HYTRONIK_COMPANY_ID && (deviceInfo.deviceType == 84 || deviceInfo.deviceType == 124))
                || (deviceInfo.companyId == KOOL_MESH_GATEWAY_COMPANY_ID && deviceInfo.deviceType == 1)
    }

    @JvmStatic
    fun isGateway2NodeOf5GModule(deviceInfo: DeviceInfo): Boolean {
        // Only type 124 among the HYTRONIK gateway-2 types passes.
        return deviceInfo.companyId == HYTRONIK_COMPANY_ID && deviceInfo.deviceType == 124
    }

    @JvmStatic
    fun hasGateway2AutomationStrategy(sigNode: SigNode): Boolean {
        // Uses the node's own productVersion, and the company and type are read from its
        // deviceInfo, not from the SigNode fields.
        return sigNode.deviceInfo.companyId == HYTRONIK_COMPANY_ID
                && (sigNode.deviceInfo.deviceType == 84 || sigNode.deviceInfo.deviceType == 124)
                && sigNode.productVersion >= KMinVersion.KMinVersionGateway2AutomationStrategy
    }

    @JvmStatic
    fun isBMSGateway2Node(deviceInfo: DeviceInfo): Boolean {
        // Only the KOOL_MESH_GATEWAY_COMPANY_ID gateway-2 form passes; the HYTRONIK types 84 and
        // 124 do not.
        return deviceInfo.companyId == KOOL_MESH_GATEWAY_COMPANY_ID && deviceInfo.deviceType == 1
    }

    @JvmStatic
    fun isGateway2Node(mainUnicast: Int): Boolean {
        // A current network is required, since the !! throws without one. A missing node gives
        // false.
        val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, mainUnicast)
        if (sigNode != null) {
            val deviceInfo = sigNode.deviceInfo
            return isGateway2Node(deviceInfo)
        }
        return false
    }

    @JvmStatic
    fun isThermalSensor(deviceInfo: DeviceInfo): Boolean {
        // True only for HYTRONIK_COMPANY_ID together with device type 125.
        return deviceInfo.companyId == HYTRONIK_COMPANY_ID && deviceInfo.deviceType == 125
    }

    @JvmStatic
    fun checkDeviceNotStdbyTime(deviceInfo: DeviceInfo): Boolean {
        // The name is upper-cased with Locale.ROOT, so the list below matches in any case and is
        // not affected by the user's locale.
        val deviceName = deviceInfo.deviceName.uppercase(Locale.ROOT)
        if (deviceName == "HC05S-BT" || deviceName == "HBTD8200S" || deviceName == "HBTD8200VFC" || deviceName == "HBIR28-2CH"
            || deviceName == "HBIR28-1CH" || deviceName == "HKB01-S"
        ) {
            return true
        }

        // A device that is not on the name list and has no lights returns false.
        if (ObjectUtils.isEmpty(deviceInfo.lightInfoList)) return false

        for (info in deviceInfo.lightInfoList!!) {
            // Every light must have product type 10 or higher. Example: [OnOff (11), Drive_Dim
            // (6)] returns false at the second light.
            if (info.lightProductType < HYLightProductType_Emergency_OnOff) return false
        }
        return true
    }

    @JvmStatic
    fun checkHasDeskMultiMeter(sigNode: SigNode): Boolean {
        // For NCS nodes, the config level must include at least one of the two multi-meter
        // functions; a null configLevel is treated as 0.
        if (sigNode.isNCS == 1) {
            if (!NCSLevelFunc.checkNCSLevelFunc(sigNode.deviceInfo.configLevel ?: 0, NCSLevelFunc.FuncType.FUNC_EN_OCEAN_MULTI_METER)
                && !NCSLevelFunc.checkNCSLevelFunc(sigNode.deviceInfo.configLevel ?: 0, NCSLevelFunc.FuncType.FUNC_HYTRONIK_MULTI_METER)
            ) return false
        }
        if (sigNode.isNCS == 0) {
            //非NCS设备的版本号读取后不参与判断
            sigNode.productVersion
            KMinVersion.KMinVersionForEnOceanLux
        }
        // These company and type pairs are excluded for both NCS and non-NCS nodes. Any other node
        // that got this far returns true.
        if ((sigNode.companyId == HYTRONIK_COMPANY_ID && (sigNode.deviceType == 2 || sigNode.deviceType == 30 || sigNode.deviceType == 32 || sigNode.deviceType == 84 || sigNode.deviceType == 124))
            || (sigNode.companyId == KOOL_MESH_GATEWAY_COMPANY_ID && sigNode.deviceType == 1)
        ) {
            return false
        }
        return true
    }

    @JvmStatic
    fun showDeviceNotAdaptedTip() {
        ToastUtils.showLong("Device not adapted")
    }

    //用户自己删除:不给设备发复位,只删除本地数据并上传
    @JvmStatic
    val DELETE_TYPE_USER_SELF = 1

    /**
     * 删除设备
     * The node's rows are removed locally and the change is uploaded; success runs once that is done.
     * A null node calls error.
     */
    @JvmStatic
    fun delete(sigNode: SigNode?, deleteType: Int, success: () -> Unit, error: () -> Unit) {
        // With a null node only error runs. On every other path error is never called here.
        if (sigNode == null) {
            error()
            return
        }
        // deleteType is only logged in this method and does not change how the node is deleted.
        LogUtil.i("删除设备 unicast:${sigNode.unicast} deleteType:$deleteType")
        // DbDataUtil.deleteNode does the removal and receives success as its completion callback.
        DbDataUtil.deleteNode(sigNode) { success() }
    }
}
