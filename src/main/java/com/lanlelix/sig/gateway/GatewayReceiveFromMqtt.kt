/*
 * Takes gateway commands that arrive as JSON over MQTT and turns each into a mesh message sent
 * through SendMessageUtil. gatewayReceive first parses only the envelope to read cmdType,
 * secondCmdType and useParamsType. For useParamsType other than 1 it looks up a reply opcode in
 * the table from getOpenCodeMap, queues the command in receiveCmd when a reply is expected, and
 * for useParamsType 2 calls addWebBack, which starts a six-second timer that publishes a timeout
 * result over MQTT. It then re-parses the payload into the bean class for that cmdType. With
 * useParamsType 1 the typed parsing is skipped and a generic message is built from the command's
 * own fields. Parsing, queueing and sending all run under the receiveCmd monitor, while the
 * timeout path locks only webNeedBackBeanList.
 */
package com.lanlelix.sig.gateway

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.bean.WebNeedBackBean
import com.lanlelix.sig.bean.WebResultBack
import com.lanlelix.sig.gateway.model.BaseGatewayCmd
import com.lanlelix.sig.gateway.model.cmd.CallSceneCmd
import com.lanlelix.sig.gateway.model.cmd.GatewayCmdCode
import com.lanlelix.sig.gateway.model.cmd.SendOnOffCmd
import com.lanlelix.sig.gateway.model.cmd.SetLightnessOrCctCmd
import com.lanlelix.sig.gateway.model.cmd.answer.ActivateEnOceanAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.AddEnOceanAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.DeleteSceneAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.DeleteSubscriptionAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.GetDaliContentListAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.GetDeviceCompileTimeAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.GetLightCctAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.GetLightDaliDetailBankAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.GetOrSetEmergenciesOpenCodeAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.GetPushSettingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.GetScheduleIndexAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.GetSchedulingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.GetSensorDescriptorAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.GetSensorSettingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.LightCtlDefaultSetAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.ResetNodeAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SendIdentifyAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SendOnOffAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetAutoClearAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetBpCctSettingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetBpDimmingSettingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetBpPanelSettingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetBpSceneSettingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetClearDeviceDataAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetCurveAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetDefaultTransitionGlobalAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetEnOceanSinglePressAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetIsLineAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetLightChangeAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetLightSensorSettingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetLoadTypeAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetMinMaxCctAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetMinMaxLightnessAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetMotionSensorSettingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetOutManualModeAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetPowerOnAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetPublicationAddressAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetPushIoTypeAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetPushSettingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetSceneAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetSchedulingAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetSensorCadenceAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetSubscriptionAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetSunriseSunsetAnswerCmd
import com.lanlelix.sig.gateway.model.cmd.answer.SetTimeRoleAnswerCmd
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigThythm
import no.nordicsemi.android.meshprovisioner.transport.BaseGatewayGenericMessage

@Deprecated("这个类过时了，现在APP改为透传了")
object GatewayReceiveFromMqtt {
    /**
     * Commands waiting for a reply, each carrying its receiveOpenCode. The list is also the
     * monitor that gatewayReceive holds for its whole body. Because ArrayList does no locking of
     * its own, code on another thread that reads or removes entries has to take the same monitor
     * to see a consistent list.
     */
    val receiveCmd: MutableList<BaseGatewayCmd<*>> = java.util.ArrayList()

    /**
     * Pending timeouts, one WebNeedBackBean per command with useParamsType 2 that expects a reply,
     * holding the timer's Disposable and the command. addWebBack adds the entry and the timer
     * callback removes it after publishing; both do this while locked on this list.
     */
    val webNeedBackBeanList: MutableList<WebNeedBackBean> =
        java.util.ArrayList<WebNeedBackBean>()

    /**
     * 这个主要用于需要回复时，对应的应答操作码
     */
    private val openCodeMap: MutableMap<Int, Int> = LinkedHashMap()

    /**
     * 1、做透传
     * 2、使用需要回复的判断逻辑
     * 3、把操作码和应答操作码存起来，然后判断，如果需要应答的，就把应答操作码存入 receiveCmd 中，这里就只负责添加，不负责删除的事了
     */
    @JvmStatic
    fun gatewayReceive(topicName: String, payload: String) {
        // With the global flag off, the payload is dropped before it is parsed: nothing is queued,
        // no timer starts and no mesh message or answer is sent.
        if (!AppGlobalData.isGatewayCanReceiveCmd) {
            LogUtil.i("网关不接收指令 考虑是否需要告诉前端")
            return
        }
        // Holding this monitor for the whole body means two payloads arriving on different threads
        // are handled one after the other. A reply handler that also locks receiveCmd cannot look
        // at the list between the moment a command is queued and the moment its message goes out.
        synchronized(receiveCmd) {
            // With the raw class Gson has no concrete type for cmdBean, so this first parse is
            // used only for envelope fields such as cmdType, secondCmdType, useParamsType and
            // receiveOpenCode. Each branch below parses the same payload again through a TypeToken
            // that keeps the full generic type, so cmdBean comes back as the matching bean class.
            val gatewayCmd: BaseGatewayCmd<*> =
                GsonUtils.fromJson(
                    payload,
                    BaseGatewayCmd::class.java,
                )
            // Stamped before the command can enter receiveCmd, so every queued entry carries the
            // time its payload arrived, in both the parsed and the pass-through paths.
            gatewayCmd.receiveTime = System.currentTimeMillis()
            //解析指令
            if (gatewayCmd.useParamsType != 1) {
                //说明不是透传，就使用需要应答的判断逻辑

                val openCode: Int = getOpenCodeMap().get(gatewayCmd.cmdType) ?: -1
                // A missing key and a key mapped to -1 end up the same here, because the elvis
                // operator turns a missing key into -1. For example, 0x829E looks up 0x8245 and is
                // queued. 0x8203, which maps to -1, and 0x8269, which has no entry, are sent below
                // without being queued.
                if (openCode != -1) {
                    //说明是需要回复的 就把给这个指令标记职位回复
                    LogUtil.i("添加receiveOpenCod：" + openCode)
                    // The reply opcode is set on the command before it is queued, so anything
                    // matching replies against receiveCmd sees it. A command is queued whenever
                    // its cmdType has a reply code, even if no branch below sends anything for it
                    // or for its secondCmdType. Only the built curve and scene branches, with no
                    // current network, take it out of receiveCmd again.
                    gatewayCmd.receiveOpenCode = openCode
                    receiveCmd.add(gatewayCmd)
                    // Only commands with useParamsType 2 get the timeout timer. Any other value
                    // apart from 1, such as 0, is queued when it has a reply code but never times
                    // out here.
                    if ( gatewayCmd.useParamsType == 2 && openCode != -1) {
                        LogUtil.i("web需要应答的执行 cmdStrId:" + gatewayCmd.cmdStrId)
                        addWebBack(gatewayCmd)
                    }
                } else {
                    //说明不是需要回复的
                    LogUtil.i("receiveOpenCod = null  or -1")
                }

                // Each branch re-parses the payload into BaseGatewayCmd of its own bean class and
                // passes that bean's fields to one SendMessageUtil call. An unlisted cmdType falls
                // to the empty else at the end and sends nothing, though it may already have been
                // queued above.
                LogUtil.i("网关解析后发送:" + gatewayCmd.cmdType)
                when (gatewayCmd.cmdType) {
                    // Reply code 0x57 from the table, so this command is always queued; the three
                    // sensor fields are passed to setSensorCadence unchanged.
                    0x55 -> run {
                        val setSensorCadenceAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetSensorCadenceAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetSensorCadenceAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.setSensorCadence(
                            setSensorCadenceAnswerCmd.cmdBean.elementAddress,
                            setSensorCadenceAnswerCmd.cmdBean.propertyId,
                            setSensorCadenceAnswerCmd.cmdBean.statusMinInterval
                        )
                    }

                    // Queued with reply code 0xC3; the main unicast address, function, end action,
                    // auto time and scene id are passed through in that order.
                    0xC1 -> run {
                        val setOutManualModeAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetOutManualModeAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetOutManualModeAnswerCmd>>() {}.type
                            )
                        SendMessageUtil.setOutManualMode(
                            setOutManualModeAnswerCmd.cmdBean.mainUicast,
                            setOutManualModeAnswerCmd.cmdBean.function, setOutManualModeAnswerCmd.cmdBean.endAction,
                            setOutManualModeAnswerCmd.cmdBean.autoTime, setOutManualModeAnswerCmd.cmdBean.scenesId
                        )
                    }

                    // Queued with reply code 0xC6; only roomOrUncaist is read from the bean.
                    0xC4 -> run {
                        val setAutoClearAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetAutoClearAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetAutoClearAnswerCmd>>() {}.type
                            )
                        SendMessageUtil.setAutoClear(setAutoClearAnswerCmd.cmdBean.roomOrUncaist)
                    }

                    // Queued with reply code 0xCA. The on transition and the off transition are
                    // each passed as a unit and step pair, on first and then off.
                    0xC8 -> run {
                        val setDefaultTransitionGlobalAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetDefaultTransitionGlobalAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetDefaultTransitionGlobalAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.setDefaultTransitionGlobal(
                            setDefaultTransitionGlobalAnswerCmd.cmdBean.mainUicast,
                            setDefaultTransitionGlobalAnswerCmd.cmdBean.onTimeUnit,
                            setDefaultTransitionGlobalAnswerCmd.cmdBean.onTimeStep,
                            setDefaultTransitionGlobalAnswerCmd.cmdBean.offTimeUnit,
                            setDefaultTransitionGlobalAnswerCmd.cmdBean.offTimeStep,
                        )
                    }

                    // Queued with reply code 0x801F, the same code the table gives 0x801B and
                    // 0x801C, so that reply code by itself does not tell these three requests
                    // apart.
                    0xCB -> run {
                        val setLightChangeAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetLightChangeAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetLightChangeAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.setLightChangeRoom(
                            setLightChangeAnswerCmd.cmdBean.mainUicast,
                            setLightChangeAnswerCmd.cmdBean.lightAddress,
                            setLightChangeAnswerCmd.cmdBean.oldAddress,
                            setLightChangeAnswerCmd.cmdBean.newAddress,
                            setLightChangeAnswerCmd.cmdBean.devKey
                        )
                    }

                    // Queued with reply code 0x8019; which setPublicationAddress overload is used
                    // depends on whether the bean carries ready parameters.
                    0xCC -> run {
                        val setPublicationAddressAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetPublicationAddressAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetPublicationAddressAnswerCmd>>() {}.type,
                            )
                        //有现成参数就直接转发，否则按地址构建
                        if (setPublicationAddressAnswerCmd.cmdBean.parameters != null && setPublicationAddressAnswerCmd.cmdBean.parameters.isNotEmpty()) {
                            // Taken only when parameters is non-null and has at least one element;
                            // the prebuilt parameters go out for mainAddress as they are.
                            SendMessageUtil.setPublicationAddress(
                                setPublicationAddressAnswerCmd.cmdBean.mainAddress,
                                setPublicationAddressAnswerCmd.cmdBean.parameters
                            )
                        } else {
                            // An empty parameters list is treated like a missing one, so the
                            // message is built from the element address, publish address and model
                            // identifier instead.
                            SendMessageUtil.setPublicationAddress(
                                setPublicationAddressAnswerCmd.cmdBean.mainAddress,
                                setPublicationAddressAnswerCmd.cmdBean.elementAddress,
                                setPublicationAddressAnswerCmd.cmdBean.publishAddress,
                                setPublicationAddressAnswerCmd.cmdBean.modelIdentifier
                            )
                        }
                    }

                    // Queued with reply code 0x5B, the same code the table gives 0x8236. The
                    // secondCmdType chooses the bean class, and any other secondCmdType sends
                    // nothing while the command stays queued.
                    0xCE -> run {
                        when (gatewayCmd.secondCmdType) {
                            // Motion sensor setting: property id, motion sensor element and the
                            // node's product version are passed to setMotionSensorSetting.
                            GatewayCmdCode.SET_PRIVATE_LIGHT_SENSOR_SETTING_MOTION -> run {
                                val setMotionSensorSettingAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetMotionSensorSettingAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetMotionSensorSettingAnswerCmd>>() {}.type,
                                    )
                                SendMessageUtil.setMotionSensorSetting(
                                    setMotionSensorSettingAnswerCmd.cmdBean.propertyId,
                                    setMotionSensorSettingAnswerCmd.cmdBean.motionSensorElement,
                                    setMotionSensorSettingAnswerCmd.cmdBean.selectNodeProductVersion
                                )
                            }

                            // Light sensor setting: element, property id, setting property ids,
                            // the two lux values and the send interval are passed through in that
                            // order.
                            GatewayCmdCode.SET_PRIVATE_LIGHT_SENSOR_SETTING_LIGHT -> run {
                                val setLightSensorSettingAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetLightSensorSettingAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetLightSensorSettingAnswerCmd>>() {}.type,
                                    )
                                SendMessageUtil.setLightSensorSetting(
                                    setLightSensorSettingAnswerCmd.cmdBean.elementAddress,
                                    setLightSensorSettingAnswerCmd.cmdBean.propertyId,
                                    setLightSensorSettingAnswerCmd.cmdBean.sensorSettingPropertyIds,
                                    setLightSensorSettingAnswerCmd.cmdBean.lux1,
                                    setLightSensorSettingAnswerCmd.cmdBean.luxPir,
                                    setLightSensorSettingAnswerCmd.cmdBean.sendIntervalTime
                                )
                            }

                            else -> {}
                        }
                    }

                    //设置曲线
                    0xD2 -> run {
                        // Queued with reply code 0xD4. The bean is parsed once, and its paramType
                        // then decides whether param is sent as it is or a rhythm is built first.
                        val setCurveAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetCurveAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetCurveAnswerCmd>>() {}.type,
                            )
                        // For example, paramType 1 sends param directly, paramType 2 builds a
                        // SigThythm from the bean, and paramType 0 or 3 falls to the else branch,
                        // which sends only when param has content.
                        when (setCurveAnswerCmd.cmdBean.paramType) {
                            1 -> run {
                                //说明是直接控制曲线
                                SendMessageUtil.setCurve(setCurveAnswerCmd.cmdBean.lightAddress, setCurveAnswerCmd.cmdBean.param)
                            }

                            // With no current network nothing is sent, and the command, which was
                            // queued before this switch, is taken out of receiveCmd again.
                            2 -> run {
                                //说明是构建曲线
                                val currentSigNetwork = AppGlobalData.getCurrentSigNetwork()
                                // return@run leaves only this run lambda. gatewayReceive then
                                // reaches the end of its synchronized block with nothing more to
                                // do, so no other branch runs.
                                if (currentSigNetwork == null) {
                                    receiveCmd.remove(gatewayCmd)
                                    return@run
                                }

                                // The rhythm takes the current network's nid, an empty string as
                                // its second argument, and the scene, rhythm, transition, point
                                // type, type and values from the bean. getSendSetCurve turns
                                // lightAddress and this rhythm into the parameter for setCurve, so
                                // paramTypes 1 and 2 end in the same setCurve call and differ only
                                // in where that parameter comes from.
                                val mSigThythm = SigThythm(
                                    currentSigNetwork.nid,
                                    "",
                                    setCurveAnswerCmd.cmdBean.sceneId,
                                    setCurveAnswerCmd.cmdBean.rhythmId,
                                    setCurveAnswerCmd.cmdBean.transitionEffect,
                                    setCurveAnswerCmd.cmdBean.pointType,
                                    setCurveAnswerCmd.cmdBean.type, setCurveAnswerCmd.cmdBean.values
                                )
                                SendMessageUtil.setCurve(
                                    setCurveAnswerCmd.cmdBean.lightAddress, SendMessageUtil.getSendSetCurve(
                                        setCurveAnswerCmd.cmdBean
                                            .lightAddress, mSigThythm
                                    )
                                )
                            }

                            else -> {
                                // A null or empty param sends nothing, but the command queued
                                // above stays in receiveCmd with reply code 0xD4.
                                if (setCurveAnswerCmd.cmdBean.param != null && setCurveAnswerCmd.cmdBean.param.isNotEmpty()) {
                                    SendMessageUtil.setCurve(setCurveAnswerCmd.cmdBean.lightAddress, setCurveAnswerCmd.cmdBean.param)
                                }
                            }
                        }
                    }

                    //设置场景
                    0xD6 -> run {
                        // Queued with reply code 0xD8, and split by paramType in the same way as
                        // the curve branch.
                        val setSceneAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetSceneAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetSceneAnswerCmd>>() {}.type,
                            )
                        when (setSceneAnswerCmd.cmdBean.paramType) {
                            1 -> run {
                                // paramType 1: the ready param goes out as it is, for
                                // lightAddress.
                                SendMessageUtil.setScene(setSceneAnswerCmd.cmdBean.lightAddress, setSceneAnswerCmd.cmdBean.param)
                            }

                            2 -> run {
                                // As in the curve branch, with no current network nothing is sent
                                // and the queued command is taken out of receiveCmd again.
                                val currentSigNetwork = AppGlobalData.getCurrentSigNetwork()
                                if (currentSigNetwork == null) {
                                    receiveCmd.remove(gatewayCmd)
                                    return@run
                                }

                                // getSendSetScene takes the built SigScene together with
                                // lightAddress, sendLight and sendCtt. The SigScene gets the
                                // network nid, two empty strings and fixed literals in the slots
                                // the bean does not fill, so those slots are identical for every
                                // scene sent from here.
                                SendMessageUtil.setScene(
                                    setSceneAnswerCmd.cmdBean.lightAddress, SendMessageUtil
                                        .getSendSetScene(
                                            SigScene(
                                                currentSigNetwork.nid,
                                                "",
                                                "",
                                                setSceneAnswerCmd.cmdBean.sceneId,
                                                setSceneAnswerCmd.cmdBean.sceneType,
                                                0,
                                                setSceneAnswerCmd.cmdBean.sensorAddress,
                                                setSceneAnswerCmd.cmdBean.allLighting,
                                                setSceneAnswerCmd.cmdBean.luxOffEnable,
                                                setSceneAnswerCmd.cmdBean.luxOnEnable,
                                                setSceneAnswerCmd.cmdBean.curveX1,
                                                setSceneAnswerCmd.cmdBean.curveX2,
                                                setSceneAnswerCmd.cmdBean.curveY1,
                                                setSceneAnswerCmd.cmdBean.curveY2,
                                                setSceneAnswerCmd.cmdBean.luxOffValue,
                                                setSceneAnswerCmd.cmdBean.luxConfigEndTime,
                                                setSceneAnswerCmd.cmdBean.lux,
                                                setSceneAnswerCmd.cmdBean.luxMax,
                                                setSceneAnswerCmd.cmdBean.luxMin,
                                                setSceneAnswerCmd.cmdBean.deltaLux, setSceneAnswerCmd.cmdBean.speedTimeUnit,
                                                setSceneAnswerCmd.cmdBean.speedTimeSteps,
                                                setSceneAnswerCmd.cmdBean.offDelayTimeUnit,
                                                setSceneAnswerCmd.cmdBean.offDelayTimeSteps,
                                                setSceneAnswerCmd.cmdBean.onDelayTimeUnit,
                                                setSceneAnswerCmd.cmdBean.onDelayTimeSteps, setSceneAnswerCmd.cmdBean.rhythmId,
                                                setSceneAnswerCmd.cmdBean.rhythmId2, setSceneAnswerCmd.cmdBean.lights,
                                                setSceneAnswerCmd.cmdBean.timeScenes,
                                                setSceneAnswerCmd.cmdBean.sensorPriority,
                                                0, 1, 0, 0, 0
                                            ),
                                            setSceneAnswerCmd.cmdBean.lightAddress,
                                            setSceneAnswerCmd.cmdBean.sendLight,
                                            setSceneAnswerCmd.cmdBean.sendCtt
                                        )
                                )
                            }

                            else -> {}
                        }
                    }

                    //读取定时（获取所有定时）
                    0xD9 -> run {
                        // Queued with reply code 0xDA; only lightAddress is read, since the
                        // request covers every schedule index of that light.
                        val getScheduleIndexAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<GetScheduleIndexAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<GetScheduleIndexAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.getSchedulingIndex(getScheduleIndexAnswerCmd.cmdBean.lightAddress)
                    }

                    //读取定时
                    0xDB -> run {
                        // 0xDB has no entry in the table, so a single-schedule read is sent
                        // without being queued. The scheduleIndex from the bean selects the entry.
                        val getSchedulingAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<GetSchedulingAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<GetSchedulingAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.getScheduling(getSchedulingAnswerCmd.cmdBean.lightAddress, getSchedulingAnswerCmd.cmdBean.scheduleIndex)
                    }

                    //设置定时
                    0xDC -> run {
                        // Queued with reply code 0xDE; the schedule param prepared by the sender
                        // is passed through unchanged.
                        val setSchedulingAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetSchedulingAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetSchedulingAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.setScheduling(setSchedulingAnswerCmd.cmdBean.lightAddress, setSchedulingAnswerCmd.cmdBean.param)
                    }

                    //日出日落时间
                    0xE0 -> run {
                        // Queued with reply code 0xE2; listSun goes to setSunriseSunset as a whole
                        // for lightAddress.
                        val setSunriseSunsetAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetSunriseSunsetAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetSunriseSunsetAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.setSunriseSunset(setSunriseSunsetAnswerCmd.cmdBean.lightAddress, setSunriseSunsetAnswerCmd.cmdBean.listSun)
                    }

                    // 0xE3 and the 0xE4 branch that follows parse no bean, so any cmdBean in their
                    // payload is ignored. Both are queued with reply code 0xE6, so that reply code
                    // by itself does not tell a read from a set.
                    0xE3 -> run {
                        SendMessageUtil.getDeviceTime()
                    }

                    //设置设备时间
                    0xE4 -> SendMessageUtil.setDeviceTime()

                    //设置时间角色
                    0xE8 -> run {
                        // Queued with reply code 0xEA; the time role is set on mainUicast.
                        val setTimeRoleAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetTimeRoleAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetTimeRoleAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.setTimeRole(
                            setTimeRoleAnswerCmd.cmdBean.mainUicast,
                            setTimeRoleAnswerCmd.cmdBean.timeRole,
                        )
                    }

                    // Queued with reply code 0xEC, the same code as every 0xF1 subcommand. The
                    // secondCmdType picks between reading light and CCT for one light index and
                    // reading the compile time; any other value sends nothing.
                    0xEB -> run {
                        when ( gatewayCmd.secondCmdType) {
                            GatewayCmdCode.GET_DEVICE_STATE_LIGHT_AND_CCT -> run {
                                val getLightCctAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<GetLightCctAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<GetLightCctAnswerCmd>>() {}.type,
                                    )
                                SendMessageUtil.getLightCct(
                                    getLightCctAnswerCmd.cmdBean.mainUicast,
                                    getLightCctAnswerCmd.cmdBean.lightIndex,
                                )
                            }
                            GatewayCmdCode.GET_DEVICE_STATE_COMPILE_TIME -> run {
                                val getDeviceCompileTimeAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<GetDeviceCompileTimeAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<GetDeviceCompileTimeAnswerCmd>>() {}.type,
                                    )
                                SendMessageUtil.getDeviceCompileTime(
                                    getDeviceCompileTimeAnswerCmd.cmdBean.mainUicast,
                                )
                            }
                            else -> {}
                        }
                    }

                    //获取推送设置
                    0xED -> run {
                        // Queued with reply code 0xF0, shared with 0xEE.
                        val getPushSettingAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<GetPushSettingAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<GetPushSettingAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.getPushSetting(
                            getPushSettingAnswerCmd.cmdBean.elementAddress,
                            getPushSettingAnswerCmd.cmdBean.pspid,
                        )
                    }

                    // Queued with reply code 0xF0. The secondCmdType picks between setting the IO
                    // type and sending a whole push element; any other value sends nothing.
                    0xEE -> run {
                        when ( gatewayCmd.secondCmdType) {
                            GatewayCmdCode.SET_PUSH_SETTING_ACKNOWLEDGED_IO_TYPE -> run {
                                val setPushIoTypeAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetPushIoTypeAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetPushIoTypeAnswerCmd>>() {}.type,
                                    )
                                SendMessageUtil.setPushIoType(
                                    setPushIoTypeAnswerCmd.cmdBean.elementAddress,
                                    setPushIoTypeAnswerCmd.cmdBean.function,
                                )
                            }
                            GatewayCmdCode.SET_PUSH_SETTING_ACKNOWLEDGED_SETTING -> run {
                                val setPushSettingAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetPushSettingAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetPushSettingAnswerCmd>>() {}.type,
                                    )
                                SendMessageUtil.setPushSetting(
                                    setPushSettingAnswerCmd.cmdBean.sigPushElement,
                                )
                            }
                            else -> {}
                        }
                    }

                    // Queued with reply code 0xEC. Every subcommand below parses its own bean
                    // class from the same payload, and an unknown secondCmdType sends nothing
                    // while the command stays queued.
                    0xF1 -> run {
                        when (gatewayCmd.secondCmdType) {
                            // Line state for one light index on mainUicast.
                            GatewayCmdCode.SET_DEVICE_STATE_IS_LINE -> run {
                                val setIsLineCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetIsLineAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetIsLineAnswerCmd>>() {

                                        }.type )
                                SendMessageUtil.setIsLine(
                                    setIsLineCmd.cmdBean.mainUicast,
                                    setIsLineCmd.cmdBean.isLine,
                                    setIsLineCmd.cmdBean.lightIndex
                                )
                            }
                            //设置单灯负载（DALI）
                            GatewayCmdCode.SET_DEVICE_STATE_LOAD_TYPE -> run {
                                // Load type: product version and type, load type, standard DALI
                                // dimming, relay type and light index are passed through in that
                                // order.
                                val setLoadTypeAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetLoadTypeAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetLoadTypeAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.setLoadType(
                                    setLoadTypeAnswerCmd.cmdBean.mainUicast,
                                    setLoadTypeAnswerCmd.cmdBean.productVersion,
                                    setLoadTypeAnswerCmd.cmdBean.productType,
                                    setLoadTypeAnswerCmd.cmdBean.type,
                                    setLoadTypeAnswerCmd.cmdBean.standardDaliDim,
                                    setLoadTypeAnswerCmd.cmdBean.relayType,
                                    setLoadTypeAnswerCmd.cmdBean.lightIndex
                                )
                            }

                            GatewayCmdCode.SET_DEVICE_STATE_IDENTIFY -> run {
                                // Identify only needs mainUicast.
                                val sendIdentifyCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SendIdentifyAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SendIdentifyAnswerCmd>>() {}.type
                                    )
                                SendMessageUtil.sendIdentify(sendIdentifyCmd.cmdBean.mainUicast)
                            }

                            GatewayCmdCode.SET_DEVICE_STATE_BP_SCENE -> run {
                                // Panel scene buttons: element address, ddt, six scene values and
                                // ctrl.
                                val setBpSceneSettingAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetBpSceneSettingAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetBpSceneSettingAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.setBpSceneSetting(
                                    setBpSceneSettingAnswerCmd.cmdBean.elementAddress,
                                    setBpSceneSettingAnswerCmd.cmdBean.ddt,
                                    setBpSceneSettingAnswerCmd.cmdBean.scene1,
                                    setBpSceneSettingAnswerCmd.cmdBean.scene2,
                                    setBpSceneSettingAnswerCmd.cmdBean.scene3,
                                    setBpSceneSettingAnswerCmd.cmdBean.scene4,
                                    setBpSceneSettingAnswerCmd.cmdBean.scene5,
                                    setBpSceneSettingAnswerCmd.cmdBean.scene6,
                                    setBpSceneSettingAnswerCmd.cmdBean.ctrl
                                )
                            }

                            GatewayCmdCode.SET_DEVICE_STATE_BP_PANEL_SETTING -> run {
                                // Panel behaviour: beep, vibrate, on/off type and clear time for
                                // the element.
                                val setBpPanelSettingAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetBpPanelSettingAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetBpPanelSettingAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.setBpPanelSetting(
                                    setBpPanelSettingAnswerCmd.cmdBean.elementAddress,
                                    setBpPanelSettingAnswerCmd.cmdBean.beepOnOff,
                                    setBpPanelSettingAnswerCmd.cmdBean.vibrate,
                                    setBpPanelSettingAnswerCmd.cmdBean.onOffType,
                                    setBpPanelSettingAnswerCmd.cmdBean.clearTime
                                )
                            }

                            GatewayCmdCode.SET_DEVICE_STATE_BP_DIMMING_SETTING -> run {
                                // Panel dimming: on and off values, ctrl, level and level dtt for
                                // the element.
                                val setBpDimmingSettingAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetBpDimmingSettingAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetBpDimmingSettingAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.setBpDimmingSetting(
                                    setBpDimmingSettingAnswerCmd.cmdBean.elementAddress,
                                    setBpDimmingSettingAnswerCmd.cmdBean.onDtt,
                                    setBpDimmingSettingAnswerCmd.cmdBean.ofDtt,
                                    setBpDimmingSettingAnswerCmd.cmdBean.ctrl,
                                    setBpDimmingSettingAnswerCmd.cmdBean.level,
                                    setBpDimmingSettingAnswerCmd.cmdBean.levelDtt
                                )
                            }

                            GatewayCmdCode.SET_DEVICE_STATE_BP_CCT_SETTING -> run {
                                // Panel CCT: ctrl, level and level dtt for the element.
                                val setBpCctSettingAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetBpCctSettingAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetBpCctSettingAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.setBpCctSetting(
                                    setBpCctSettingAnswerCmd.cmdBean.elementAddress,
                                    setBpCctSettingAnswerCmd.cmdBean.ctrl,
                                    setBpCctSettingAnswerCmd.cmdBean.level,
                                    setBpCctSettingAnswerCmd.cmdBean.levelDtt
                                )
                            }

                            GatewayCmdCode.SET_DEVICE_STATE_ADD_EN_OCEAN -> run {
                                // Adding an EnOcean device passes its MAC array and key array to
                                // mainUicast.
                                val addEnOceanAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<AddEnOceanAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<AddEnOceanAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.addEnOcean(
                                    addEnOceanAnswerCmd.cmdBean.mainUicast,
                                    addEnOceanAnswerCmd.cmdBean.macArray,
                                    addEnOceanAnswerCmd.cmdBean.keyArray
                                )
                            }

                            GatewayCmdCode.SET_DEVICE_STATE_ACTIVATE_EN_OCEAN -> run {
                                // Activation passes the EnOcean index and ctrl.
                                val activateEnOceanAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<ActivateEnOceanAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<ActivateEnOceanAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.activateEnOcean(
                                    activateEnOceanAnswerCmd.cmdBean.mainUicast,
                                    activateEnOceanAnswerCmd.cmdBean.index,
                                    activateEnOceanAnswerCmd.cmdBean.ctrl
                                )
                            }

                            GatewayCmdCode.SET_DEVICE_STATE_SET_EN_OCEAN_SINGLE_PRESS -> run {
                                // Single-press setup passes four groups, A0, A1, B0 and B1, each
                                // as single, press and push index, in that order.
                                val setEnOceanSinglePressAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetEnOceanSinglePressAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetEnOceanSinglePressAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.setEnOceanSinglePress(
                                    setEnOceanSinglePressAnswerCmd.cmdBean.mainUicast,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.singleA0, setEnOceanSinglePressAnswerCmd.cmdBean.pressA0,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.pushIndexA0,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.singleA1,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.pressA1,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.pushIndexA1,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.singleB0,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.pressB0,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.pushIndexB0,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.singleB1,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.pressB1,
                                    setEnOceanSinglePressAnswerCmd.cmdBean.pushIndexB1
                                )
                            }

                            GatewayCmdCode.SET_DEVICE_STATE_SET_CLEAR_DEVICE_DATA -> run {
                                // Clearing device data needs only mainUicast.
                                val setClearDeviceDataAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<SetClearDeviceDataAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<SetClearDeviceDataAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.clearDeviceData(
                                    setClearDeviceDataAnswerCmd.cmdBean.mainUicast
                                )
                            }

                            GatewayCmdCode.SET_DEVICE_STATE_DEVICE_GET_LIGHT_DALI_DETAIL_BANK -> run {
                                // DALI bank access: light index, address, bank index, buffer index
                                // and isSet are passed through; the isSet flag goes to the same
                                // call, so one call covers both reading and setting.
                                val getLightDaliDetailBankAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<GetLightDaliDetailBankAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<GetLightDaliDetailBankAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.getLightDaliDetailBank(
                                    getLightDaliDetailBankAnswerCmd.cmdBean.mainUicast,
                                    getLightDaliDetailBankAnswerCmd.cmdBean.lightIndex,
                                    getLightDaliDetailBankAnswerCmd.cmdBean.addr,
                                    getLightDaliDetailBankAnswerCmd.cmdBean.bankIndex,
                                    getLightDaliDetailBankAnswerCmd.cmdBean.bankBuffIndex,
                                    getLightDaliDetailBankAnswerCmd.cmdBean.isSet
                                )
                            }

                            GatewayCmdCode.SET_OR_GET_DEVICE_STATE_DEVICE_GET_DALI_CONTENT_LIST -> run {
                                // DALI content list for a light index and address, again with
                                // isSet carried through.
                                val getDaliContentListAnswerCmd =
                                    GsonUtils.fromJson<BaseGatewayCmd<GetDaliContentListAnswerCmd>>(
                                        payload,
                                        object : TypeToken<BaseGatewayCmd<GetDaliContentListAnswerCmd>>() {}.type
                                    )

                                SendMessageUtil.getDaliContentList(
                                    getDaliContentListAnswerCmd.cmdBean.mainUicast,
                                    getDaliContentListAnswerCmd.cmdBean.lightIndex,
                                    getDaliContentListAnswerCmd.cmdBean.addr,
                                    getDaliContentListAnswerCmd.cmdBean.isSet
                                )
                            }

                            else -> {}
                        }
                    }

                    // Both opcodes parse the same bean and make the same call, and cmdType is not
                    // passed on, so identical bean fields give identical messages for 0xF4 and
                    // 0xF5. Both are queued with reply code 0xF7.
                    0xF4, 0xF5 -> run {
                        val emergenciesOpenCodeAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<GetOrSetEmergenciesOpenCodeAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<GetOrSetEmergenciesOpenCodeAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.getOrSetEmergenciesOpenCode(
                            emergenciesOpenCodeAnswerCmd.cmdBean.elementAddress,
                            emergenciesOpenCodeAnswerCmd.cmdBean.bigOpenCode,
                            emergenciesOpenCodeAnswerCmd.cmdBean.openCode,
                            emergenciesOpenCodeAnswerCmd.cmdBean.secondParam
                        )
                    }

                    // Queued with reply code 0x801F. A non-empty parameters list is forwarded with
                    // the literal 4098. Otherwise the subscription is built from element and
                    // publisher addresses with the literals 89 and 4, passed as given.
                    0x801B -> run {
                        val setSubscriptionAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetSubscriptionAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetSubscriptionAnswerCmd>>() {}.type,
                            )
                        if (setSubscriptionAnswerCmd.cmdBean.parameters != null && setSubscriptionAnswerCmd.cmdBean.parameters.isNotEmpty()) {
                            SendMessageUtil.setSendSetSubscription(
                                setSubscriptionAnswerCmd.cmdBean.mainAddress,
                                setSubscriptionAnswerCmd.cmdBean.parameters,
                                4098
                            )
                        } else {
                            SendMessageUtil.setSubscription(
                                setSubscriptionAnswerCmd.cmdBean.mainAddress,
                                setSubscriptionAnswerCmd.cmdBean.elementAddress,
                                setSubscriptionAnswerCmd.cmdBean.publisherAddress,
                                89,
                                4
                            )
                        }
                    }

                    // Queued with reply code 0x801F. Both paths pass the literal 4098; the built
                    // path uses element and publisher addresses when parameters is null or empty.
                    0x801C -> run {
                        val deleteSubscriptionAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<DeleteSubscriptionAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<DeleteSubscriptionAnswerCmd>>() {}.type,
                            )
                        if (deleteSubscriptionAnswerCmd.cmdBean.parameters != null && deleteSubscriptionAnswerCmd.cmdBean.parameters.isNotEmpty()) {
                            SendMessageUtil.setSendDeleteSubscription(
                                deleteSubscriptionAnswerCmd.cmdBean.mainAddress,
                                deleteSubscriptionAnswerCmd.cmdBean.parameters,
                                4098
                            )
                        } else {
                            SendMessageUtil.deleteSubscription(
                                deleteSubscriptionAnswerCmd.cmdBean.mainAddress,
                                deleteSubscriptionAnswerCmd.cmdBean.elementAddress,
                                deleteSubscriptionAnswerCmd.cmdBean.publisherAddress,
                                4098
                            )
                        }
                    }

                    // Queued with reply code 0x804A; resetting needs only mainUicast.
                    0x8049 -> run {
                        val resetNodeAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<ResetNodeAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<ResetNodeAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.resetNode(resetNodeAnswerCmd.cmdBean.mainUicast)
                    }

                    // Queued with reply code 0x8204 and sent through sendOnOffAsd. This is the
                    // on/off path that waits for an answer, unlike 0x8203 below.
                    0x8202 -> run {
                        val sendOnOffAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SendOnOffAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SendOnOffAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.sendOnOffAsd(
                            sendOnOffAnswerCmd.cmdBean.roomOrUncaist,
                            sendOnOffAnswerCmd.cmdBean.isOn,
                        )
                    }

                    // 0x8203 maps to -1, so this on/off is never queued and goes out through
                    // sendOnOff with the same two fields.
                    0x8203 -> run {
                        val sendOnOffCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SendOnOffCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SendOnOffCmd>>() {}.type,
                            )
                        SendMessageUtil.sendOnOff(
                            sendOnOffCmd.cmdBean.roomOrUncaist,
                            sendOnOffCmd.cmdBean.isOn,
                        )
                    }

                    //只设置亮度或色温
                    0x8207 -> run {
                        // Mapped to -1, so never queued. The bean is parsed once, and
                        // secondCmdType decides whether level is applied as lightness or as CCT,
                        // with isNeedSaveDb passed through either way.
                        val setLightnessOrCctCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetLightnessOrCctCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetLightnessOrCctCmd>>() {

                                }.type

                            )
                        // Any other secondCmdType sends nothing; since 0x8207 is not queued,
                        // nothing is left waiting either.
                        when (gatewayCmd.secondCmdType) {
                            GatewayCmdCode.GENERIC_LEVEL_SET_LIGHT -> {
                                //说明是只设置亮度
                                SendMessageUtil.setLightness(
                                    setLightnessOrCctCmd.cmdBean.roomOrUncaist,
                                    setLightnessOrCctCmd.cmdBean.level,
                                    setLightnessOrCctCmd.cmdBean.isNeedSaveDb
                                )
                            }

                            GatewayCmdCode.GENERIC_LEVEL_SET_CCT -> {
                                //说明是设置色温
                                SendMessageUtil.setCct(
                                    setLightnessOrCctCmd.cmdBean.roomOrUncaist,
                                    setLightnessOrCctCmd.cmdBean.level,
                                    setLightnessOrCctCmd.cmdBean.isNeedSaveDb
                                )
                            }

                            else -> {}
                        }
                    }

                    //设置开机状态
                    0x8213 -> run {
                        // Queued with reply code 0x8212; onPowerUp, the power-on scene id and
                        // version are sent for lightUicast.
                        val setPowerOnAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetPowerOnAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetPowerOnAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.setPowerOnStatus(
                            setPowerOnAnswerCmd.cmdBean.lightUicast,
                            setPowerOnAnswerCmd.cmdBean.onPowerUp,
                            setPowerOnAnswerCmd.cmdBean.powerOnSceneId,
                            setPowerOnAnswerCmd.cmdBean.version
                        )
                    }

                    0x8230 -> run {
                        // Queued with reply code 0x51; only the element address is needed.
                        val getSensorDescriptorAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<GetSensorDescriptorAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<GetSensorDescriptorAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.getSensorDescriptor(getSensorDescriptorAnswerCmd.cmdBean.elementAddress)
                    }

                    0x8236 -> run {
                        // Queued with reply code 0x5B, the same code as the 0xCE sensor setting
                        // commands.
                        val getSensorSettingAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<GetSensorSettingAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<GetSensorSettingAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.getSensorSetting(
                            getSensorSettingAnswerCmd.cmdBean.elementAddress,
                            getSensorSettingAnswerCmd.cmdBean.propertyId,
                            getSensorSettingAnswerCmd.cmdBean.sensorSettingPropertyIds
                        )
                    }

                    //场景控制
                    0x8243 -> run {
                        // 0x8243 maps to -1, so calling a scene is never queued; only sceneId is
                        // read from the bean.
                        val callSceneCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<CallSceneCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<CallSceneCmd>>() {}.type,
                            )
                        SendMessageUtil.callScene(callSceneCmd.cmdBean.sceneId)
                    }

                    //设置设备的 min和max
                    0x825B -> run {
                        // Queued with reply code 0x8258; note that max is passed before min.
                        val setMinMaxLightnessAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetMinMaxLightnessAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetMinMaxLightnessAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.setMinMaxLightness(
                            setMinMaxLightnessAnswerCmd.cmdBean.lightElement,
                            setMinMaxLightnessAnswerCmd.cmdBean.maxLightness,
                            setMinMaxLightnessAnswerCmd.cmdBean.minLightness
                        )
                    }

                    0x8269 -> run {
                        // 0x8269 has no entry in the table, so this default light and CCT set is
                        // sent without being queued.
                        val lightCtlDefaultSetAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<LightCtlDefaultSetAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<LightCtlDefaultSetAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.setDefaultLightCct(
                            lightCtlDefaultSetAnswerCmd.cmdBean.lightUicast, lightCtlDefaultSetAnswerCmd.cmdBean.light, lightCtlDefaultSetAnswerCmd.cmdBean.cct,
                        )
                    }

                    // Queued with reply code 0x8263; as with lightness, max is passed before min.
                    0x826B -> run {
                        // set max and min cct
                        val setMinMaxCctAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<SetMinMaxCctAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<SetMinMaxCctAnswerCmd>>() {}.type,
                            )
                        SendMessageUtil.setMinMaxCct(
                            setMinMaxCctAnswerCmd.cmdBean.lightElement,
                            setMinMaxCctAnswerCmd.cmdBean.maxCct,
                            setMinMaxCctAnswerCmd.cmdBean.minCct,
                        )
                    }

                    // Queued with reply code 0x8245.
                    0x829E -> run {
                        val deleteSceneAnswerCmd =
                            GsonUtils.fromJson<BaseGatewayCmd<DeleteSceneAnswerCmd>>(
                                payload,
                                object : TypeToken<BaseGatewayCmd<DeleteSceneAnswerCmd>>() {}.type,
                            )
                        // A non-empty param is forwarded through sendsDeleteScene. A null or empty
                        // one falls back to deleteScene built from the address and sceneId.
                        if (deleteSceneAnswerCmd.cmdBean.param != null && deleteSceneAnswerCmd.cmdBean.param.isNotEmpty()) {
                            SendMessageUtil.sendsDeleteScene(
                                deleteSceneAnswerCmd.cmdBean.address,
                                deleteSceneAnswerCmd.cmdBean.param
                            )
                        } else {
                            SendMessageUtil.deleteScene(
                                deleteSceneAnswerCmd.cmdBean.address,
                                deleteSceneAnswerCmd.cmdBean.sceneId
                            )
                        }
                    }

                    else -> {}
                }
            } else {
                //是透传的时候，也标记职位回复
                LogUtil.i("IOS 模式添加receiveOpenCod：" + gatewayCmd.receiveOpenCode)
                // In this pass-through path the reply code comes from the payload's own
                // receiveOpenCode, not from the table, and no timeout timer is started even when
                // one is set.
                if (gatewayCmd.receiveOpenCode != -1) {
                    receiveCmd.add(gatewayCmd)
                }
                // The message is built straight from the envelope fields, with no bean parsing, so
                // the sender must have already encoded params for cmdType.
                SendMessageUtil.sendBaseGatewayParams(
                    BaseGatewayGenericMessage(
                        gatewayCmd.sendAddress,
                        gatewayCmd.keyData,
                        gatewayCmd.cmdType,
                        gatewayCmd.params,
                        gatewayCmd.receiveOpenCode
                    ),
                )
            }
        }
    }

    /**
     * 操作码 -> 应答操作码，-1 表示不需要应答
     */
    @JvmStatic
   fun getOpenCodeMap(): Map<Int, Int> {
        // Filled only while empty, so the first call does all the puts and later calls return the
        // same instance. The returned Map is openCodeMap itself, exposed through a read-only type.
        if (openCodeMap.isEmpty()) {
            //初始化
            openCodeMap.put(0x8243, -1)
            // Entries with -1 mark opcodes that are sent without waiting for a reply;
            // gatewayReceive treats them exactly like opcodes that have no entry.
            openCodeMap.put(0x8203, -1)
            openCodeMap.put(0x8207, -1)
            // Deleting a scene waits for 0x8245. Several requests below share one reply code, so a
            // reply code cannot always be traced back to a single request.
            openCodeMap.put(0x829E, 0x8245)
            openCodeMap.put(0xD6, 0xD8)
            openCodeMap.put(0xD2, 0xD4)
            openCodeMap.put(0xCC, 0x8019)
            openCodeMap.put(0x8230, 0x51)
            openCodeMap.put(0x8236, 0x5B)
            // 0xCE shares 0x5B with 0x8236.
            openCodeMap.put(0xCE, 0x5B)
            // 0x801B, 0x801C and, further down, 0xCB all map to 0x801F.
            openCodeMap.put(0x801B, 0x801F)
            openCodeMap.put(0x801C, 0x801F)
            // Every 0xF1 and 0xEB subcommand waits for the same 0xEC.
            openCodeMap.put(0xF1, 0xEC)
            openCodeMap.put(0xEB, 0xEC)
            openCodeMap.put(0x8213, 0x8212)
            // 0x826A and 0xF3 are marked -1 but have no branch in gatewayReceive, so in the parsed
            // path they are neither queued nor sent.
            openCodeMap.put(0x826A, -1)
            openCodeMap.put(0xC1, 0xC3)
            openCodeMap.put(0x825B, 0x8258)
            openCodeMap.put(0x826B, 0x8263)
            openCodeMap.put(0xC8, 0xCA)
            openCodeMap.put(0xE8, 0xEA)
            openCodeMap.put(0x8049, 0x804A)
            openCodeMap.put(0xED, 0xF0)
            openCodeMap.put(0xEE, 0xF0)
            openCodeMap.put(0xE3, 0xE6)
            openCodeMap.put(0xE4, 0xE6)
            openCodeMap.put(0xE0, 0xE2)
            openCodeMap.put(0xDC, 0xDE)
            openCodeMap.put(0xD9, 0xDA)
            openCodeMap.put(0xCB, 0x801F)
            openCodeMap.put(0x55, 0x57)
            openCodeMap.put(0xF3, -1)
            openCodeMap.put(0xF4, 0xF7)
            openCodeMap.put(0xF5, 0xF7)
            openCodeMap.put(0xC4, 0xC6)
            openCodeMap.put(0x8202, 0x8204)
            // 0x8257, 0x8211, 0x8267 and 0x8262 have reply codes but no branch in gatewayReceive.
            // Their reply codes repeat those of 0x825B, 0x8213 and 0x826B, except 0x8268.
            openCodeMap.put(0x8257, 0x8258)
            openCodeMap.put(0x8211, 0x8212)
            openCodeMap.put(0x8267, 0x8268)
            openCodeMap.put(0x8262, 0x8263)
        }
        // The same mutable instance is returned on every call, filled or not.
        return openCodeMap
    }

    /**
     * 添加需要应答的指令，并且展开定时器
     * @param baseGatewayCmd
     */
    private fun addWebBack(baseGatewayCmd: BaseGatewayCmd<*>) {
        // Called while gatewayReceive still holds receiveCmd, so the locks are taken in the order
        // receiveCmd, then webNeedBackBeanList. The timer callback later takes only this list.
        synchronized(webNeedBackBeanList) {
            // Both variables are captured by the anonymous observer. Observable.timer calls
            // onSubscribe during subscribe, before it schedules the delay, so webDisposable is
            // already set when the bean is built after subscribe returns.
            var webDisposable: Disposable? = null
            var bean: WebNeedBackBean? = null
            // The timer emits one value after six seconds on RxJava's default timer scheduler and
            // then completes. onNext therefore runs on another thread, long after this
            // synchronized block has ended.
            Observable.timer(6, TimeUnit.SECONDS).subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    webDisposable = d
                }

                // If nothing disposes the timer first, a WebResultBack built from the command's
                // cmdStrId is published to the command's appInfoList.
                override fun onNext(t: Long) {
                    //说明是web指令超时 返回状态码 0
                    MqttAndroidManager.gatewayPublish(
                        baseGatewayCmd.appInfoList,
                        GsonUtils.toJson(
                            WebResultBack(
                                baseGatewayCmd.cmdStrId,
                                0x00
                            )
                        )
                    )
                    // The lock is taken again because this runs on the timer thread. let skips the
                    // removal when bean is still null, so a missing entry is not an error.
                    synchronized(webNeedBackBeanList) {
                        bean?.let { webNeedBackBeanList.remove(it) }
                    }
                }

                // A timer with no upstream source completes after its one value, so onError and
                // onComplete need no work.
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })

            // The bean pairs the command with its timer. Disposing the stored Disposable before
            // the six seconds pass stops onNext, so no timeout result is published and the entry
            // is not removed by the timer.
            bean = WebNeedBackBean(webDisposable, baseGatewayCmd)
            // bean was assigned on the line above, so the non-null assertion holds; the entry is
            // added while the list lock is still held.
            webNeedBackBeanList.add(bean!!)
        }
    }
}
