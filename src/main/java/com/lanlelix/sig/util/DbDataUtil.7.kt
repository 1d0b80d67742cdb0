package com.lanlelix.sig.util

import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.bean.event.UpdateCentreScreenPageItemEvent
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent
import com.lanlelix.sig.bean.event.UpdatedRGBWUIEvent
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

/**
 * Reads and writes light state for the current network's mesh database. Writes run on the IO
 * thread and announce changes over RxBus.
 */
object DbDataUtil {


    /**
     * Scene IDs for the fixed-level scenes used by updateLightnessCctByScene.
     */
    private val K10Lightness_SceneID: Int
    private val KHalfLightness_SceneID: Int
    private val K75Lightness_SceneID: Int
    private val KOffLightness_SceneID: Int


    /**
     * 根据 灯的类型，获取 灯或 CCT 的最大最小值
     */
    fun getMaxMinLightOrCctFromUncaist(
        uncaist: Int,
        isMax: Boolean,
        isLight: Boolean
    ): Int {
        // With no current network every request returns 0, not the 0–100 and CCT defaults used
        // further down.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            return 0
        }
        //控制的是所有设备
        if (uncaist == 65277) {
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
            // A target that is a single stored light returns that light's own range, and the group
            // lookup is never reached.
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
            if (sigPublisher != null) {
                if (!sigPublisher.subscriptions.isNullOrEmpty()) {
                    val lightElemnts: MutableList<LightElement?> = ArrayList()
                    var result = -1
                    // result starts at -1, meaning "not set yet". The first value is taken as is,
                    // and after that the larger (max) or smaller (min) value is kept.
                    sigPublisher.subscriptions.forEach {
                        if (isLight) {
                            if (isMax) {
                                val max: Int = MeshNetworkDb.getDatabase()
                                    .lightElementDao().selectAllLightMaxLightnessByNid(
                                        AppGlobalData.getCurrentSigNetwork()!!
                                            .nid
                                    )
                                if (result == -1) {
                                    result = max
                                } else if (result < max) {
                                    result = max
                                }
                            } else {
                                val min: Int = MeshNetworkDb.getDatabase()
                                    .lightElementDao().selectAllLightMinLightnessByNid(
                                        AppGlobalData.getCurrentSigNetwork()!!
                                            .nid
                                    )
                                if (result == -1) {
                                    result = min
                                } else if (result > min) {
                                    result = min
                                }
                            }
                        } else {
                            if (isMax) {
                                val max: Int = MeshNetworkDb.getDatabase()
                                    .lightElementDao().selectAllLightMaxCCTByNid(
                                        AppGlobalData.getCurrentSigNetwork()!!
                                            .nid
                                    )
                                if (result == -1) {
                                    result = max
                                } else if (result < max) {
                                    result = max
                                }
                            } else {
                                val min: Int = MeshNetworkDb.getDatabase()
                                    .lightElementDao().selectAllLightMinCCTByNid(
                                        AppGlobalData.getCurrentSigNetwork()!!
                                            .nid
                                    )
                                if (result == -1) {
                                    result = min
                                } else if (result > min) {
                                    result = min
                                }
                            }
                        }
                    }
                    return result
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
        // Only needSaveDbType 1 updates the database. Any other value makes this a no-op.
        if (needSaveDbType == 1) {
            SchedulerTransformer.runIoThread().subscribe {
                //普通开关灯 需要从 灯的模式获取 专用scene 获取亮度
                if (sceneId >= K10Lightness_SceneID) {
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
                    lightElements.forEach {
                        // For the off scene, NCS devices keep their stored lightness, and toOff is
                        // false for every light. Every other fixed-level scene passes true.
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
                            normalChangeToLogarithm(l.toDouble())
                        } else {
                            l
                        }
                        // Fixed-level scenes also set each light's CCT to its own maxCCT.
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
                    // A scene that is not found or has no lights changes nothing, but the refresh
                    // event below is still sent.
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
                // The centre-screen app refreshes the page for the all-lights target (65277) with
                // type 0. Otherwise the publisher list is refreshed.
                if (AppGlobalData.isCentreScreenApp()) {
                    RxBus.send(UpdateCentreScreenPageItemEvent(0, 65277))
                } else {
                    //发送更新刷新 UI
                    RxBus.send(UpdateSigPublisherEvent())
                }
            }

        }
    }

    @JvmStatic
    fun updateRoomOrGroupRGBW(
        roomOrUncaist: Int,
        needSaveDbType: Int,
        red: Int,
        green: Int,
        blue: Int,
        white: Int
    ) {

        // needSaveDbType 0 or below skips both the database update and the UI refresh.
        if (needSaveDbType > 0) {
            // This runs on the calling thread before the database work starts on the IO thread.
            setLightElementExtHandlerTime(roomOrUncaist, null)
            SchedulerTransformer.runIoThread().subscribe {
                val lightElemnts: MutableList<LightElement?> = ArrayList()
                // typeSetAll records how the target was resolved: 0 all lights, 1 room
                // (publishType 1), 2 group via subscriptions, 4 single light by unicast. It picks
                // the refresh event sent afterwards.
                val typeSetAll = if (roomOrUncaist == 65277) {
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
                                // Subscriptions whose element address has no stored light are
                                // dropped, so the list never holds null and the later `!!` holds.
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
                        // Lights with hasRGB of 0 or less are skipped entirely: they keep their
                        // state, are not written and send no per-light event.
                        if (it!!.hasRGB > 0) {
                            it.onOff = 1
                            it.red = red
                            it.green = green
                            it.blue = blue
                            it.white = white
                            it.hasSetRGB = 1 //更新了RGB值
                            // Lightness is derived from the new RGBW values, and CCT is cleared to
                            // 0, so the stored state reflects colour mode rather than white mode.
                            it.lightness = ToolUtils.rgbwToLightness(
                                it.red, it.green,
                                it.blue, it.white, it.hasRGB
                            )
                            it.cct = 0//更新了RGB值 cct 重置为0

                            //最后只更新一次灯 不需要逐个更新
                            if (needSaveDbType == 2) {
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
                    if (needSaveDbType == 2) {
                        //刷新 UI
                        if (AppGlobalData.isCentreScreenApp()) {
                            RxBus.send(UpdateCentreScreenPageItemEvent(typeSetAll, roomOrUncaist))
                        } else {
                            //发送更新刷新
                            RxBus.send(UpdateSigPublisherEvent())
                        }
                        // For type 2 the page refresh always goes out once here, even for a single
                        // light that already got UpdatedRGBWUIEvent, and the later refresh step is
                        // skipped.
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


}
