package com.lanlelix.sig.util

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.ProjectConfig
import com.lanlelix.sig.bean.CCTRangeBean
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.rx.SimpleErrorMaybeObserver
import com.galrabex.novel.rx.SchedulerTransformer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions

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

    @JvmStatic
    val SV_T1_SceneID = 65530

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

    @JvmStatic
    fun getAllLightCctRange(nid: Int): CCTRangeBean {
        val lightElementList = MeshNetworkDb.getLightElementDbTransfer()
                .selectAllByNidNotRx(nid)
        // -1 marks "no CCT light seen yet"; each bound falls back to its default on its own, so
        // with no CCT lights the result is (DEFAULT_MIN_CCT, DEFAULT_MAX_CCT).
        var minCCT = -1
        var maxCCT = -1
        if (!ObjectUtils.isEmpty(lightElementList)) {
            for (lightElement in lightElementList) {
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
        if (minCCT == -1) {
            minCCT = AppGlobalData.DEFAULT_MIN_CCT
        }
        if (maxCCT == -1) {
            maxCCT = AppGlobalData.DEFAULT_MAX_CCT
        }
        return CCTRangeBean(minCCT, maxCCT)
    }

    @JvmStatic
    @JvmOverloads
    fun getHomeRoomList(publishers: List<SigPublisher>, isNeedShowNullGroup: Boolean = false, isShowAllLightness: Boolean? = false, initAllLightnessPublishType: Int? = -1): List<HomeRoomBean> {
        val data = ArrayList<HomeRoomBean>()
        for (group in publishers) {
            val room = getHomeRoom(group)
            // Groups with no lights are dropped unless isNeedShowNullGroup is set.
            if (!isNeedShowNullGroup && room.lightElementCount <= 0) {
                continue
            }
            data.add(room)
        }
        // isShowAllLightness and initAllLightnessPublishType must be non-null when the all-lights
        // entry is requested.
        if (isShowAllLightness!!) {
            val allLightness = getAllLightSigPublisher(initAllLightnessPublishType!!)
            // The all-lights entry is inserted at index 0 so it always comes first.
            data.add(0, getHomeRoom(allLightness))
        }
        return data
    }

    @JvmStatic
    fun getHomeRoom(publisher: SigPublisher): HomeRoomBean {
        // 判断本组是否为一个设备都属于Provisioner的组
        var isAllNCSDevice: Boolean
        val lightElements: MutableList<LightElement> = ArrayList()
        var onlineCount: Int
        // onlineCount stays -1 for the all-lights group rather than holding a count; every other
        // branch sets it to the number of collected elements.
        if (publisher.publishAddress == 65277) { // 全部灯光组
            val dbLightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
            lightElements.addAll(dbLightElements)
            isAllNCSDevice = MeshNetworkDb.getSigNodeDbTransfer().isAllNCSDeviceHasLight(AppGlobalData.getCurrentSigNetwork()!!.nid)
            onlineCount = -1
        } else if (publisher.publishType == 1) {
            val dbLightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, publisher.publishAddress)
            if (dbLightElements != null && !ObjectUtils.isEmpty(dbLightElements)) {
                for (lightElement in dbLightElements) {
                    // Elements moved to a custom room are skipped here and picked up by the
                    // custom-room query below, so each light is listed under one room only.
                    if (lightElement.customRoomId > 0) {
                        continue
                    }
                    lightElements.add(lightElement)
                }
            }
            val lightElementsNeedToCustomRoom = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndCustomRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, publisher.publishAddress)
            if (lightElementsNeedToCustomRoom != null) {
                lightElements.addAll(lightElementsNeedToCustomRoom)
            }
            onlineCount = lightElements.size
            isAllNCSDevice = publisher.isAllNCS
        } else {
            isAllNCSDevice = true
            val elementAddressList = publisher.subscriptions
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
            // Stale subscriptions are removed after the loop, not while iterating
            // publisher.subscriptions.
            for (unsubscribe in unsubscribeList) {
                publisher.subscriptions.remove(unsubscribe)
            }
            // The publisher is written back only when at least one subscription was dropped.
            if (unsubscribeList.size > 0) {
                MeshNetworkDb.getSigPublisherDbTransfer().update(publisher).subscribe(SimpleErrorMaybeObserver())
            }
            onlineCount = lightElements.size
        }
        if (!ObjectUtils.isEmpty(lightElements)) {
            // isLinear holds the negation of hasLinearLight, so it is true when that call returns
            // false.
            val isLinear = !hasLinearLight(lightElements)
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
                // Lux is read only for room-type publishers; the lookup repeats per element until
                // one returns a non-null row.
                if (publisher.publishType == 1 && lux == null) {
                    lux = MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndUnicast(publisher.nid, lightElement.mainUnicast)
                }
                // The group counts as on if any element is on, including switch-only devices,
                // since this check runs before the skip below.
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
                    // The group's current CCT is the highest CCT among its dimmable elements, not
                    // an average.
                    if (currentCct < lightElement.cct) {
                        currentCct = lightElement.cct
                    }
                    // In a mixed group, each local element's range is first clamped into
                    // [DEFAULT_MIN_CCT, DEFAULT_MAX_CCT] before widening the group range.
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
                    if (lightElement.hasRGB > 0) {
                        // Once any element reports hasRGB 2 it sticks; otherwise the last RGB
                        // element's value wins. rgbType likewise sticks at 1.
                        if (hasRGB != 2) {
                            hasRGB = lightElement.hasRGB
                        }
                        if (rgbType != 1) {
                            rgbType = lightElement.rgbType
                        }
                        // Colour values come from the last element that has hasSetRGB == 1, not
                        // from the first.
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
                // Per-element bounds are clamped to 1..100; e.g. min 0 and max 120 become 1 and
                // 100.
                elementMinLightness = Math.max(1, elementMinLightness)
                elementMaxLightness = Math.min(100, elementMaxLightness)

                if (minActLightness == -1 || minActLightness > elementMinLightness) {
                    minActLightness = elementMinLightness
                }
                if (maxActLightness == -1 || maxActLightness < elementMaxLightness) {
                    maxActLightness = elementMaxLightness
                }
                // Only local, non-linear elements in a mixed group whose isLinear flag is true are
                // converted before taking the maximum.
                if (lightElement.isLinear == 0 && !isAllNCSDevice && isLinear && isNCSDevice) {

                    currentLightness = normalChangeToLogarithm(lightElement.lightness.toDouble())
                }
                if (groupCurrentLightness == -1 || groupCurrentLightness < currentLightness) {
                    groupCurrentLightness = currentLightness
                }
            }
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
                white = white,
                colorLightness = 100
            )
        } else {
            // Empty group: off, lightness 0, lightness range 1..100 and the default CCT range.
            return HomeRoomBean(
                publisher,
                isOpen = false,
                onlineCount = onlineCount,
                0,
                AppGlobalData.DEFAULT_MIN_CCT,
                lightElements.size,
                null,
                isHasSensor = false,
                1,
                100,
                minCCT = AppGlobalData.DEFAULT_MIN_CCT,
                AppGlobalData.DEFAULT_MAX_CCT
            )
        }
    }

    /**
     * Branches are tried in order, so the fixed IDs win over any stored scene with the same ID; 0
     * and an empty stored name both give "N/A".
     */
    fun getSceneName(sceneId: Int) = when (sceneId) {
        0 -> "N/A"
        K10Lightness_SceneID -> MyApplication.getInstance().getString(R.string.HY_10On)
        K75Lightness_SceneID -> MyApplication.getInstance().getString(R.string.HY_75On)
        KOffLightness_SceneID -> MyApplication.getInstance().getString(R.string.HY_AllOff)
        KHalfLightness_SceneID -> MyApplication.getInstance().getString(R.string.HY_HalfOn)
        KAllLightness_SceneID -> MyApplication.getInstance().getString(R.string.HY_AllOn)
        ProjectConfig.getPURE_NIGHT_SCENE_ID() -> "Night time"
        ProjectConfig.getPURE_DAY_SCENE_ID() -> "Day time"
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

        SchedulerTransformer.runIoThread()
            .subscribe { value: Boolean ->
                MeshNetworkDb.getSigNetworkDbTransfer().apply {
                    // associateBy keeps the last NetInfo for a duplicated meshUuid.
                    val netWorkMap = netInfoList.associateBy {
                        it.meshUuid
                    }
                    data.apply {
                        forEach { sigNetWork ->
                            if (netWorkMap.containsKey(sigNetWork.meshUuid)) {
                                sigNetWork.netName = netWorkMap[sigNetWork.meshUuid]!!.netName
                            }
                        }
                    }
                    // The network being deleted maps to null, so it can never match the contains
                    // checks below.
                    val nids = netInfoList.map {
                        // 排除掉需要删除的网络
                        if (needDeleteNid == it.sNid) return@map null
                        it.sNid
                    }
                    // A local network is kept only if it has mustDelByNetServerFlag and both its
                    // meshAddress and nid appear in the server list; every other network is
                    // deleted.
                    val needRemoveList = data.filterNot {
                        it.mustDelByNetServerFlag && nids.contains(it.meshAddress) && nids.contains(it.nid)
                    }
                    needRemoveList.forEach {
                        // 需要删除
                        procDeleteAppByInternet(it, activity) {}
                    }
                    // Networks without a createTime are created locally unless flagged for
                    // server-side deletion.
                    data.filter {
                        (it.createTime == null)
                    }.apply {
                        forEach {
                            if (!it.mustDelByNetServerFlag) {
                                selectOrCreatLocalNet(it)
                            }
                        }
                    }
                    // The callback always receives true; it is reached only if none of the steps
                    // above throw.
                    l(true)
                }

            }

    }
}
