package com.lanlelix.sig.util

import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.ProjectConfig
import com.lanlelix.sig.bean.SVSimpleJsonBean
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.rx.SimpleErrorMaybeObserver
import com.galrabex.novel.rx.RxBus
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigThythm
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement
import no.nordicsemi.android.meshprovisioner.table.bean.ThythmPoint

/**
 * Scene ids for the built-in lightness presets. getSceneNameFromList maps them to fixed names.
 */
object DbDataUtil {
    val KAllLightness_SceneID = 0x101
    val K75Lightness_SceneID = 0x102
    val KHalfLightness_SceneID = 0x103
    val K10Lightness_SceneID = 0x104
    val KOffLightness_SceneID = 0x105

    val SV_T1_SceneID = 0x111
    val SV_T2_SceneID = 0x112


    fun deleteNode(dNode: SigNode, l: (() -> Unit)? = null) {
        // The element list is read once, before any row is deleted. The group, room, scene and
        // DALI bank cleanups all share it.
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
        // The list-refresh event and the caller's callback fire only from the uploadHttpFromDb
        // completion block, not straight after the local deletes.
        AppGlobalData.uploadHttpFromDb {
            LogUtil.i("设备已删除")
            // The connected device address has its colons stripped before it is compared with
            // macAddress. The third event argument is true only when the deleted node is the one
            // currently connected.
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

    fun deleteNodeToRoom(sigNode: SigNode, lList: List<LightElement>? = null) {
        val list = ArrayList<LightElement>()
        // ObjectUtils.isEmpty is true for both null and an empty list. In either case the elements
        // are queried again from the node's nid and unicast.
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
                // Only the first subscription whose elementAddress equals this element's unicast
                // is removed.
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

    fun deleteEnOcean(sigNode: SigNode) {
        MeshNetworkDb.getEnOceanDbTransfer().deleteFromNidAndNodeUnicast(sigNode.nid, sigNode.unicast)
    }

    fun deleteEnOceanLux(sigNode: SigNode){
        val byNidAndUnicast = MeshNetworkDb.getSigOceanLuxDbTransfer()
            .selectByNidAndUnicast(sigNode.nid, sigNode.unicast)
        if(byNidAndUnicast != null){
            MeshNetworkDb.getSigOceanLuxDbTransfer().delete(byNidAndUnicast).subscribe()
        }
    }

    fun deleteFaultLog(sigNode: SigNode){
        val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(sigNode.nid,
            sigNode.unicast)
        if(emergencyElement != null){
            LogUtil.i("删除faultLog")
            MeshNetworkDb.getFaultLogDbTransfer().deleteFromNidAndUnicast(emergencyElement.nid,emergencyElement.unicast)
        }
    }

    fun deleteDaliBank(lightList: MutableList<LightElement>) {
        lightList.forEach {
            MeshNetworkDb.getDaliBankDbTransfer().deleteByNidAndUnicast(it.nid, it.unicast)
        }
    }

    fun deleteScene(lightList: List<LightElement>) {
        // This requires a current network; the !! throws when none is set.
        val allScene = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(AppGlobalData.getCurrentSigNetwork()!!.nid)

        allScene.forEach { sigScene->
            lightList.forEach {
            // The labelled run block lets return@loop leave forEachIndexed at the first match.
            // Each light removes at most one entry per scene, and the list is never iterated
            // further after removeAt.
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

        // A null return tells deleteNodeToGroup to skip the database update for this publisher.
        if (lList.isNullOrEmpty()) {
            LogUtil.i("设备时候灯元素列表 null")
            return null
        }

        // The iterator is used so subscriptions can be removed while walking the list.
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

    fun deleteNodeToGroup(sigNode: SigNode, lightList: List<LightElement>?) {
        // Only publishers of type 2 in the node's network are scanned.
        val list = MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(2, sigNode.nid)

        list.forEach {
            val publisher = removeSigPublisherSubscriptions(it, lightList)
            if (publisher != null) {
                MeshNetworkDb.getSigPublisherDbTransfer().update(publisher)
                    .subscribe(SimpleErrorMaybeObserver())
            }
        }
    }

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
                        // The update is issued once per removed subscription, so one publisher can
                        // be written more than once.
                        MeshNetworkDb.getSigPublisherDbTransfer().update(sigPublisher)
                            .subscribe(SimpleErrorMaybeObserver())
                    }
                }
            }
        }
    }

    fun getControlName(
        publishAddress: Int,
        notSetControlName: String = MyApplication.getInstance().getString(R.string.HY_NotSet)
    ): String {
        // Address 0 means nothing is set and 0xfefd means all devices. Any other address is looked
        // up as a publisher room id first, then as a light unicast.
        when (publishAddress) {
            0 -> {
                return notSetControlName
            }
            0xfefd -> {
                return MyApplication.getInstance().getString(R.string.HY_AllDevice)
            }
            else -> {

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
                    // publishType 1 is labelled as a room; every other type is labelled as a
                    // group.
                    return "${if (publisher.publishType == 1) MyApplication.getInstance().getString(R.string.HY_Room) else MyApplication.getInstance().getString(
                        R.string.HY_Groups
                    )} : ${publisher.name}"
                }
            }
        }
    }

    fun getSceneNameFromList(allScene: List<SigScene>?, sceneId: Int): String {
        // The fixed scene ids are matched before the list is searched. A stored scene reusing one
        // of them never shows its own name. Zero, an unmatched id and a null list all give "N/A".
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

    @JvmStatic fun svThythmToSigThythm(sVThythm: SVSimpleJsonBean.SVThythm?): SigThythm? {
        if (sVThythm == null) {
            return null
        }
        val sigThythm = SigThythm()
        // With no current network, nid falls back to 0 here but to -1 in the scene builders below.
        sigThythm.nid = AppGlobalData.getCurrentSigNetwork()?.nid ?: 0
        sigThythm.sceneId = sVThythm.sceneId
        sigThythm.rhythmId = sVThythm.rhythmId
        sigThythm.transitionEffect = sVThythm.transitionEffect
        sigThythm.type = sVThythm.type
        val thythmPoint = ArrayList<ThythmPoint>()
        // Points are built only when both arrays have the same length; otherwise values stays
        // empty. For example, times [0, 60] with values [100, 50] give points (0, 100) and (60,
        // 50).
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


    @JvmStatic
    fun sigThythmToSvThythm(sigThythm: SigThythm?): SVSimpleJsonBean.SVThythm? {
        if (sigThythm == null) {
            return null
        }
        val timeArray = ArrayList<Int>()
        val valuesArray = ArrayList<Int>()
        // The points are split back into parallel arrays. name and pointType are copied out here
        // but are not read back by svThythmToSigThythm.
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

        // Only NCS devices carry duv and RGBW. Each channel is -1 unless hasSetRGB is 1, e.g.
        // hasSetRGB 0 gives r = g = b = w = -1.
        if (lightElement.isNCSDevice) {
            val sceneLightElement = SceneLightElement(
                elementId = lightElement.unicast,
                lightness = lightness,
                cct = cct,
                onOff = lightElement.onOff,
                name = lightElement.name,
                duv = lightElement.duv,
                r = if (lightElement.hasSetRGB == 1) lightElement.red else -1,
                g = if (lightElement.hasSetRGB == 1) lightElement.green else -1,
                b = if (lightElement.hasSetRGB == 1) lightElement.blue else -1,
                w = if (lightElement.hasSetRGB == 1) lightElement.white else -1,
            )
            scenes.add(sceneLightElement)
        } else {
            val sceneLightElement = SceneLightElement(
                elementId = lightElement.unicast,
                lightness = lightness,
                cct = cct,
                onOff = lightElement.onOff,
                name = lightElement.name
            )
            scenes.add(sceneLightElement)
        }
        // The arguments are positional, so their order must match the SigScene constructor. The
        // scene holds exactly one light, and nid is -1 when no network is current.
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
    @JvmStatic
    fun svGetT2Basic(): SigScene {
        // The T2 base scene is built with empty light lists and uses the same positional layout as
        // svSimpleBeanToSigScene.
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


}
