package com.lanlelix.sig.util

import android.text.TextUtils
import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.bean.event.UpdateCentreScreenPageItemEvent
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent
import com.lanlelix.sig.bean.event.UpdatedRGBWUIEvent
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import kotlin.jvm.JvmStatic
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

object DbDataUtil {
    /**
     * 更新某个房间、组或单灯的亮度和色温
     */
    @JvmStatic
    fun updateRoomOrGroupLightnessCct(roomOrUncaist: Int, needSaveDbType: Int, lightness: Int?, cct: Int?, duv: Int?) {
        // With neither value given there is nothing to change.
        if (lightness == null && cct == null) {
            return
        }
        // Zero or a negative type does nothing. Type 2 writes only the listed columns, and any
        // other positive type saves the whole element.
        if (needSaveDbType > 0) {
            // Runs on the IO thread, so the database may not be updated yet when this method
            // returns.
            SchedulerTransformer.runIoThread().subscribe {
                var newDuv = duv ?: 0
                if (newDuv > 2 && newDuv < -2 && newDuv != 100) {
                    newDuv = 0
                }
                var updateElements = ArrayList<LightElement>()
                // Target kind: 4 is a single light (default), 0 is the whole network, 1 is a
                // room-type publisher and 2 is a publisher's subscription list.
                var isCharging = 4
                var noLinearLight = false
                var allNCSDevice = false
                if (roomOrUncaist == 65277) {//网络内所有灯
                    updateElements.addAll(MeshNetworkDb.getLightElementDbTransfer().selectAllByNid(AppGlobalData.getCurrentSigNetwork().nid))
                    allNCSDevice = MeshNetworkDb.getSigNodeDbTransfer().isAllNCSDeviceHasLight(AppGlobalData.getCurrentSigNetwork().nid)
                    noLinearLight = !hasLinearLight(updateElements)
                    isCharging = 0
                } else {
                    val publisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork().nid, roomOrUncaist)
                    if (publisher != null) {
                        allNCSDevice = publisher.isAllNCS
                        if (publisher.publishType == 1) {
                            updateElements.addAll(MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork().nid, roomOrUncaist))
                            isCharging = 1
                        } else {
                            if (!ObjectUtils.isEmpty(publisher.subscriptions)) {
                                publisher.subscriptions.forEach { sub ->
                                    val element = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().nid, sub.getElementAddress())
                                    if (element != null) updateElements.add(element)
                                }
                            }
                            isCharging = 2
                        }
                        noLinearLight = !hasLinearLight(updateElements)
                    } else {
                        val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork().nid, roomOrUncaist)
                        if (lightElement != null) {
                            allNCSDevice = lightElement.isNCSDevice
                            // A single light keeps its stored duv when the caller passes none, so
                            // a cct-only update writes its own duv back.
                            if (duv != null) newDuv =duv else newDuv = lightElement.duv
                            updateElements.add(lightElement)
                        }
                    }
                }
                if (updateElements.size > 0) {
                    updateElements.forEach { element ->
                        val isNCS = element.isNCSDevice
                        // Any brightness or colour-temperature change also turns the light on.
                        element.onOff = 1
                        if (lightness != null) {
                            element.lightness = lightness
                            if (element.hasSetRGB == 1) {
                                val rgbResult = ToolUtils.lightnessToRGBWResult(element.lightness, element.red, element.green, element.blue, element.white, element.hasRGB, element.rgbType)
                                element.red = rgbResult.red
                                element.green = rgbResult.green
                                element.blue = rgbResult.blue
                                element.white = rgbResult.white
                            }
                            // Lightness is remapped only for room, group or whole-network updates
                            // (not single lights), when no target is linear, not all devices are
                            // NCS, and this element is NCS. The RGBW values above were already
                            // derived from the unmapped lightness.
                            if (isCharging != 4 && noLinearLight && !allNCSDevice && isNCS) {
                                element.lightness = logarithmChangeToNormal(lightness.toDouble())
                            }
                        }
                        if (cct != null) {
                            // Setting cct clears hasSetRGB. When both lightness and cct are given,
                            // the RGB recomputed above is therefore not included in the partial
                            // save below.
                            element.hasSetRGB = 0
                            element.cct = cct
                            if (isNCS && newDuv != 100) element.duv = newDuv
                        }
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
                        // The RGBW UI refresh goes out only for a single NCS light that has RGB.
                        if (isCharging == 4 && isNCS) {//更新单灯RGB值,只更新单灯
                            if (element.hasRGB > 0) {
                                RxBus.send(UpdatedRGBWUIEvent(element.unicast))
                            }
                        }
                    }
                    // A single light saved with a type other than 2 sends no refresh event here.
                    // Every room, group or network update sends one.
                    if (needSaveDbType == 2 || isCharging != 4) {
                        if (AppGlobalData.isCentreScreenApp) {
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
     * True if any element has isLinear == 1. An empty list gives false.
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
        val hashMap = HashMap<String, Any?>()
        hashMap["name"] = selectNode.name
        MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(selectNode, hashMap)
        val lightElements = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(selectNode.nid, selectNode.unicast)
        // A null result from the query skips renaming for that element type.
        lightElements?.forEachIndexed { index, lightElement ->
            lightElement.name = (selectNode.name)
            // Example: a node "Desk" with two elements, one with suffix "Warm", gives "Desk
            // (Warm)" and "Desk (2)". A lone element without a suffix is just "Desk".
            if (lightElement.lightInfo != null && !TextUtils.isEmpty(lightElement.lightInfo.getSuffixName())) {
                lightElement.name += " (${lightElement.lightInfo.suffixName})"
            } else if (lightElements.size > 1 && (lightElement.lightInfo == null || lightElement.lightInfo != null && TextUtils.isEmpty(lightElement.lightInfo.getSuffixName()))) {
                lightElement.name = selectNode.name + " (${index + 1})"
            }
            val contentValues: HashMap<String, Any?> = HashMap()
            contentValues["name"] = lightElement.name
            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(lightElement, contentValues)
        }
        val pushElements = MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndMainUnicast(selectNode.nid, selectNode.unicast)
        pushElements?.forEachIndexed { index, pushElement ->
            pushElement.name = selectNode.name+ "(${index + 1})"
            val contentValues: HashMap<String, Any?> = HashMap()
            contentValues["name"] = pushElement.name
            MeshNetworkDb.getPushElementDbTransfer().paramsUpdate(pushElement, contentValues)
        }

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

        // The emergency element is matched on the node's own unicast, not by main unicast.
        val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndUnicast(selectNode.nid, selectNode.unicast)
        if (emergencyElement != null) {
            emergencyElement.name = (selectNode.name)
            val contentValues: HashMap<String, Any?> = HashMap()
            contentValues["name"] = emergencyElement.name
            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(emergencyElement, contentValues)
        }
    }


}
