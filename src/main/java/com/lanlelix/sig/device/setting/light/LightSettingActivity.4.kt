package com.lanlelix.sig.device.setting.light

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityLightSettingBinding
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.device.setting.light.d4i.DaliD4iDataActivity
import com.lanlelix.sig.gateway.receive.BackLcAutoReceive
import com.lanlelix.sig.gateway.receive.BackOnOffReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.GenericOnPowerUpSetReceive
import com.lanlelix.sig.gateway.receive.IsLineReceive
import com.lanlelix.sig.gateway.receive.LightCctReceive
import com.lanlelix.sig.gateway.receive.LightCtlDefaultSetReceive
import com.lanlelix.sig.gateway.receive.LightCtlRangeReceive
import com.lanlelix.sig.gateway.receive.LightLightnessRangeReceive
import com.lanlelix.sig.gateway.receive.LightMotionSensorParamReceive
import com.lanlelix.sig.gateway.receive.LoadTypeReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.TextSeekBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.max
import kotlin.math.min
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Settings screen for one light element. lightElement holds the values being edited. initLe holds
 * the last values confirmed by the device and written to the database, and it is the baseline for
 * the change flags.
 */
class LightSettingActivity : BaseActivity<ActivityLightSettingBinding>() {
    //当前灯具的基础数据
    private var initLe: LightElement? = null

    //是否有改变人体感应数据
    private var isMotionSensorParamChange = false

    //是否有改变退出手动模式
    private var isOutAutoChange = false

    //是否有改变重新上电
    private var isPowerUpChange = false

    //灯具设置
    private var lightElement: LightElement? = null

    //人体感应数据
    private var motionSensorParamBean: LightMotionSensorParamBean? = null

    private var selectNode: SigNode? = null

    //发送指令类型  0：刷新获取数据  1：保存数据
    private var sendMessageType = 0

    //发送的指令数据
    private var sendOrderBeanList: ArrayList<MeshMessage>? = null

    //负载类型
    private var sendLoadType = -1
    /**
     * -1 means no value is pending. It is used as the fallback when a reply lacks its own
     * parameters.
     */
    private var sendIsLine = -1
    private var sendDaliType = -1

    /**
     * Device replies arrive on the main thread for as long as the screen's lifecycle lasts. Each
     * reply updates lightElement, initLe, the database and the views, then marks its queued
     * request and calls sendNoSuccessOrComplete.
     */
    override fun setListener() {
        //设备返回
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if(it is BackOnOffReceive){
                    // 开关灯
                    successReceive()
                    refreshOnOffFromLightElement()
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(lightElement, hashMapOf("onOff" to lightElement!!.onOff))
                    // 更新数据缓存
                    getLightElementExt_2()
                }
                // 返回亮度范围
                else if (it is LightLightnessRangeReceive) {
                    // With no queue, this reply answers a single request, so the wait ends here
                    // and a non-zero status shows the failure toast. Inside a queue,
                    // sendNoSuccessOrComplete decides what happens next.
                    if (ObjectUtils.isEmpty(sendOrderBeanList)) {
                        successReceive()
                        if (it.status != 0) {
                            ToastUtils.showShort(R.string.HY_SetFail)
                        }
                    }
                    // Status 0 is success, and only a successful reply changes the stored range.
                    if (it.status == 0) {
                        lightElement!!.minLightness = it.minLightness
                        lightElement!!.maxLightness = it.maxLightness
                        //NCS标准模组下,灯具最大最小值显示范围,必须是标准最大最小值范围之内
                        if (selectNode!!.isNCS == 1) {
                            // On NCS modules the reported range is clamped inside the module's
                            // standard range. For example, a reply of 1..100 with lightInfo 10..90
                            // is stored as 10..90. Both lightInfo bounds must be non-null for NCS
                            // nodes.
                            lightElement!!.minLightness =
                                max(
                                    lightElement!!.minLightness,
                                    lightElement!!.lightInfo.minLightness!!.toInt()
                                )
                            lightElement!!.maxLightness =
                                min(
                                    lightElement!!.maxLightness,
                                    lightElement!!.lightInfo.maxLightness!!.toInt()
                                )
                        }
                        // Copying into initLe makes later change checks compare against the
                        // device's range.
                        initLe!!.minLightness = lightElement!!.minLightness
                        initLe!!.maxLightness = lightElement!!.maxLightness
                        MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                            initLe,
                            hashMapOf(
                                "minLightness" to initLe!!.minLightness,
                                "maxLightness" to initLe!!.maxLightness
                            )
                        )
                        refreshMaxMinLight()
                        updateMaxMinLight()
                        updateCustomMaxMinLight()
                    }
                    // Only the first unsent request with the matching opcode is marked.
                    // successSendNum = 1 is what makes sendNoSuccessOrComplete skip it and move on
                    // to the next entry.
                    if (!ObjectUtils.isEmpty(sendOrderBeanList)) {
                        for (meshMessage in sendOrderBeanList!!) {
                            if (meshMessage.getOpCode() == 33367) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
                // 返回色温范围
                else if (it is LightCtlRangeReceive) {
                    if (ObjectUtils.isEmpty(sendOrderBeanList)) {
                        successReceive()
                        if (it.status != 0) {
                            ToastUtils.showShort(R.string.HY_SetFail)
                        }
                    }
                    if (it.status == 0) {
                        lightElement!!.minCCT = it.minCct
                        lightElement!!.maxCCT = it.maxCct
                        initLe!!.minCCT = lightElement!!.minCCT
                        initLe!!.maxCCT = lightElement!!.maxCCT
                        MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                            initLe,
                            hashMapOf(
                                "minCCT" to initLe!!.minCCT,
                                "maxCCT" to initLe!!.maxCCT
                            )
                        )
                        refreshMaxMinCct()
                        // The seek bars take the new CCT range so that neither can move outside
                        // it.
                        getViewBinding().isbLightSettingNodeCct.max =
                            lightElement!!.maxCCT.toFloat()
                        getViewBinding().isbLightSettingNodeCct.min =
                            lightElement!!.minCCT.toFloat()
                        getViewBinding().tsbllLightSettingCustomCct.max =
                            lightElement!!.maxCCT.toFloat()
                        getViewBinding().tsbllLightSettingCustomCct.min =
                            lightElement!!.minCCT.toFloat()
                    }
                    if (!ObjectUtils.isEmpty(sendOrderBeanList)) {
                        for (meshMessage in sendOrderBeanList!!) {
                            if (meshMessage.getOpCode() == 33378) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
                // 返回上电状态
                else if (it is GenericOnPowerUpSetReceive) {
                    LogUtil.i("重新上电返回成功")
                    // The status doubles as the spinner index.
                    lightElement!!.powerOnStatus = it.powerOnStatus.toInt()
                    // 上电状态为3时才刷新上电场景
                    if (it.powerOnStatus.toInt() == 3) {
                        lightElement!!.powerOnSceneId = it.powerOnSceneId
                    }
                    initLe!!.powerOnStatus = lightElement!!.powerOnStatus
                    initLe!!.powerOnSceneId = lightElement!!.powerOnSceneId
                    getViewBinding().tsllLightSettingReElectrify.spinner.selectedIndex =
                        lightElement!!.powerOnStatus
                    visibilityPowerOn()
                    if (!sendOrderBeanList.isNullOrEmpty()) {
                        for (i in sendOrderBeanList!!.indices) {
                            val meshMessage = sendOrderBeanList!![i]
                            // Marks the power-on request as answered. If a refresh finds the
                            // custom power-on status (1), the default light/CCT query is inserted
                            // at index i, which pushes the already-marked power-on entry to i+1 so
                            // it is not sent again. The loop breaks straight away, so the shifted
                            // indices are never walked.
                            if (meshMessage.opCode == 33299||meshMessage.opCode == 33297) {
                                meshMessage.successSendNum = 1
                                // 如果获取的是自定义上电的状态,需要把自定义数据补上发送
                                if (it.powerOnStatus.toInt() == 1 && sendMessageType != 1) {
                                    sendOrderBeanList!!.add(
                                        i, SendMessageUtil.getDefaultLightCct(
                                            lightElement!!.unicast
                                        )
                                    )
                                }
                                break
                            }
                        }
                    }
                    // Only the custom status keeps the pending flag. With status 1 the default
                    // light/CCT reply is still expected, and that handler clears the flag. Any
                    // other status has nothing left to wait for.
                    if (lightElement!!.powerOnStatus != 1) {
                        isPowerUpChange = false
                    }
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "powerOnStatus" to initLe!!.powerOnStatus,
                            "powerOnSceneId" to initLe!!.powerOnSceneId
                        )
                    )
                    // Called whether or not a queue exists, unlike the range replies.
                    sendNoSuccessOrComplete()
                }
                // 上电状态自定义,返回默认色
                else if (it is LightCtlDefaultSetReceive) {
                    LogUtil.i("重新上电默认色温亮度返回成功")
                    isPowerUpChange = false
                    val light = it.light
                    //旧版本非NCS对数灯具按对数转换亮度
                    if (selectNode!!.isNCS == 0 && lightElement!!.isLinear == 0
                        && KMinVersion.checkProductVersion(
                            selectNode!!.productVersion, "<",
                            KMinVersion.getKMinVersionForRepowerDim()
                        )
                    ) {
                        lightElement!!.powerOnLightness =
                            DbDataUtil.logarithmChangeToNormal(light / (65535 / 100.00))
                    } else {
                        //新版本固件按对数转换亮度,否则按百分比换算
                        if (KMinVersion.checkProductVersion(
                                selectNode!!.productVersion,
                                ">=",
                                KMinVersion.getKMinVersionForRepowerDim(),
                                selectNode!!
                            )
                        ) {
                            lightElement!!.powerOnLightness =
                                DbDataUtil.logarithmChangeToNormal(light / (65535 / 100.00))
                        } else {
                            // Rounded percentage of the 0..65535 level. For example, 32768 * 100 /
                            // 65535.00 = 50.0008, plus 0.5 gives 50 after truncation. 65535 gives
                            // 100.5, which becomes 100.
                            lightElement!!.powerOnLightness =
                                ((light * 100) / 65535.00 + 0.5).toInt()
                        }
                    }
                    lightElement!!.powerOnCCT = it.cct
                    initLe!!.powerOnLightness = lightElement!!.powerOnLightness
                    initLe!!.powerOnCCT = lightElement!!.powerOnCCT
                    updateCustomMaxMinLight()
                    if (!sendOrderBeanList.isNullOrEmpty()) {
                        for (message in sendOrderBeanList!!) {
                            if ((message.getOpCode() == 33385) || (message.getOpCode() == 33383)) {
                                message.successSendNum = 1
                                break
                            }
                        }
                    }
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "powerOnLightness" to initLe!!.powerOnLightness,
                            "powerOnCCT" to initLe!!.powerOnCCT
                        )
                    )
                    sendNoSuccessOrComplete()
                }
                //退出手动模式
                else if (it is BackLcAutoReceive) {
                    // During a save, a non-zero status ends the wait, shows a retry toast and
                    // returns early. The queued message is therefore left unmarked and the rest of
                    // the queue is not continued. Only a refresh parses the reply into
                    // lightElement.
                    if (sendMessageType == 1) {
                        if ((it as BackLcAutoReceive).status != 0) {
                            successReceive()
                            ToastUtils.showLong(
                                getString(R.string.HY_SyncFailRetry)
                            );
                            return@subscribe
                        }
                    } else {
                        //非保存发送才解析数据
                        (it as BackLcAutoReceive).analyzeParametersToClearManual(lightElement!!)
                    }
                    // Cleared on both the save and the refresh paths once the reply passes the
                    // status check.
                    isOutAutoChange = false
                    LogUtil.i("设置退出手动模式方式返回成功")
                    if (!ObjectUtils.isEmpty(sendOrderBeanList)) {
                        for (meshMessage in sendOrderBeanList!!) {
                            if (meshMessage.getOpCode() == 193 || meshMessage.getOpCode() == 192) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                    }
                    initLe!!.clearManualType = lightElement!!.clearManualType
                    initLe!!.clearManualEndAction = lightElement!!.clearManualEndAction
                    initLe!!.clearManualEndTime = lightElement!!.clearManualEndTime
                    initLe!!.clearManualEndSceneId = lightElement!!.clearManualEndSceneId
                    // Both views show the same minutes, one as a time string and one with h/min
                    // units.
                    getViewBinding().tctllLightSettingCustomTime.setContentText(
                        TimeStringUtil.minuteToTimeStr(
                            lightElement!!.clearManualEndTime
                        )
                    )
                    getViewBinding().tctllLightSettingCountDown.setContentText(
                        TimeStringUtil.minuteToTimeStr(
                            lightElement!!.clearManualEndTime,
                            "h",
                            "min"
                        )
                    )
                    refreshOutManualSelect(lightElement!!.clearManualEndAction, true)
                    getViewBinding().tsllLightSettingOutAutoWay.spinner.selectedIndex =
                        lightElement!!.clearManualType
                    visibilityClearManual()
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "clearManualType" to initLe!!.clearManualType,
                            "clearManualEndAction" to initLe!!.clearManualEndAction,
                            "clearManualEndTime" to initLe!!.clearManualEndTime,
                            "clearManualEndSceneId" to initLe!!.clearManualEndSceneId
                        )
                    )
                    sendNoSuccessOrComplete()
                }
                //获取负载类型返回
                else if (it is LoadTypeReceive) {
                    if (ObjectUtils.isEmpty(sendOrderBeanList)) {
                        successReceive()
                    }
                    LogUtil.i("负载类型")
                    // A 4-parameter reply carries the device's own values. With any other length,
                    // the values last sent through sendLoadType and sendDaliType are stored
                    // instead, and relayType keeps its previous value.
                    if ((it as LoadTypeReceive).parameters.size == 4) {
                        lightElement!!.setLoadType(it.loadType)
                        lightElement!!.standardDaliDim = it.standardDaliDim
                        lightElement!!.relayType = it.relayType
                    } else {
                        lightElement!!.setLoadType(sendLoadType)
                        lightElement!!.standardDaliDim = sendDaliType
                    }
                    initLe!!.setLoadType(lightElement!!.getLoadType())
                    initLe!!.standardDaliDim = lightElement!!.standardDaliDim
                    initLe!!.relayType = lightElement!!.relayType
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "loadType" to initLe!!.getLoadType(),
                            "standardDaliDim" to initLe!!.standardDaliDim,
                            "relayType" to initLe!!.relayType
                        )
                    )
                    // The CCT bar is shown only for load type 1 with CCT configured.
                    if (lightElement!!.getLoadType() == 1) {
                        if (lightElement!!.isLightConfigCct) {
                            getViewBinding().isbLightSettingNodeCct.visibility = View.VISIBLE
                        } else {
                            getViewBinding().isbLightSettingNodeCct.visibility = View.GONE
                        }
                    } else {
                        getViewBinding().isbLightSettingNodeCct.visibility = View.GONE
                    }
                    getViewBinding().tsbllLightSettingCustomCct.visibility =
                        if (lightElement!!.getLoadType() == 1) View.VISIBLE else View.GONE
                    getViewBinding().tctllLightSettingCct.visibility =
                        if (!lightElement!!.isLightConfigCct) View.GONE else View.VISIBLE
                    getViewBinding().tsllLightSettingLoadType.spinner.selectedIndex =
                        lightElement!!.getLoadType()
                    if (getViewBinding().tsllLightSettingDaliFunction.visibility == View.VISIBLE) {
                        getViewBinding()
                            .tsllLightSettingDaliFunction.spinner.selectedIndex = lightElement!!.standardDaliDim
                    }
                    refreshRGBWView()
                    // Flags are OR-combined so that the home page and the group page both reload.
                    RxBus.send(
                        UpdateMainFragmentEvent(
                            UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT
                                    or UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT
                        )
                    )
                    // Reset to -1 so the pending values fall back for one reply only.
                    sendLoadType = -1
                    sendDaliType = -1
                    if (!ObjectUtils.isEmpty(sendOrderBeanList)) {
                        for (meshMessage in sendOrderBeanList!!) {
                            // Matches the load-type query. The refresh sends oneKeyType 2 for
                            // 0-1-10V products and 3 for all others.
                            if (meshMessage.getOpCode() == 235 && (meshMessage.getOneKeyType() == 2 || meshMessage.getOneKeyType() == 3)) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
                // 线性对数返回
                else if (it is IsLineReceive) {
                    if (ObjectUtils.isEmpty(sendOrderBeanList)) {
                        successReceive()
                    }
                    LogUtil.i("线性对数")
                    // Same fallback as the load type: without 4 parameters, the value last sent
                    // through sendIsLine is stored.
                    if (it.parameters.size == 4) {
                        sendIsLine = it.isLine
                    }
                    lightElement!!.isLinear = sendIsLine
                    initLe!!.isLinear = lightElement!!.isLinear
                    initLe!!.lightness = lightElement!!.lightness
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "isLinear" to initLe!!.isLinear
                        )
                    )
                    // isLinear doubles as the spinner index.
                    getViewBinding().tsllLightSettingLineLogarithm.spinner.selectedIndex =
                        initLe!!.isLinear
                    updateMaxMinLight()
                    updateCustomMaxMinLight()
                    RxBus.send(
                        UpdateMainFragmentEvent(
                            UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT
                                    or UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT
                        )
                    )
                    sendIsLine = -1
                    if (!ObjectUtils.isEmpty(sendOrderBeanList)) {
                        for (meshMessage in sendOrderBeanList!!) {
                            if (meshMessage.getOpCode() == 235 && meshMessage.getOneKeyType() == 1) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
                // 灯光参数
                else if (it is LightCctReceive) {
                    // During a save this reply neither ends the wait nor marks a queued entry. It
                    // only updates the cached light state.
                    if (ObjectUtils.isEmpty(sendOrderBeanList) && sendMessageType != 1) {
                        successReceive()
                    }
                    lightElement!!.lightness = (it as LightCctReceive).light
                    lightElement!!.cct = it.cct
                    // onOff is derived from lightness, so 0 means off and any other value means
                    // on.
                    if (lightElement!!.lightness == 0) {
                        lightElement!!.onOff = 0
                    } else {
                        lightElement!!.onOff = 1
                    }
                    initLe!!.lightness = lightElement!!.lightness
                    initLe!!.cct = lightElement!!.cct
                    initLe!!.onOff = lightElement!!.onOff
                    refreshOnOffFromLightElement()
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "lightness" to initLe!!.lightness,
                            "cct" to initLe!!.cct,
                            "onOff" to initLe!!.onOff
                        )
                    )
                    // 更新数据缓存
                    getLightElementExt_2()
                    if (!ObjectUtils.isEmpty(sendOrderBeanList) && sendMessageType != 1) {
                        for (meshMessage in sendOrderBeanList!!) {
                            if (meshMessage.getOpCode() == 235 && meshMessage.getOneKeyType() == 1) {
                                meshMessage.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
                // 灯具人体感应返回
                else if (it is LightMotionSensorParamReceive) {
                    //取消变化标志位
                    isMotionSensorParamChange = false

                    //刷新获取时才解析上报数据
                    if (sendMessageType == 0) {
                        // The reply replaces the bean only when both the current bean and the
                        // reply's parameter are non-null. Otherwise activeType is set to 0 on the
                        // existing bean, so motionSensorParamBean must already be set before a
                        // refresh reply arrives.
                        if ((motionSensorParamBean != null) && (it as LightMotionSensorParamReceive).lightMotionSensorParam != null) {
                            motionSensorParamBean = it.lightMotionSensorParam
                        } else {
                            //失败赋值为0
                            motionSensorParamBean!!.activeType = 0
                        }
                    }

                    //保存数据
                    lightElement!!.motionSensorParam = GsonUtils.toJson(motionSensorParamBean)

                    //保存初始数据用于提交保存对比
                    initLe!!.motionSensorParam = (lightElement!!.motionSensorParam)

                    //更新数据库
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe,
                        hashMapOf(
                            "motionSensorParam" to GsonUtils.fromJson(
                                initLe!!.motionSensorParam, JsonObject::class.java
                            )
                        )
                    )

                    //刷新界面
                    refreshLightMotionSensorSetting()

                    //成功发送的信息状态处理
                    if (!sendOrderBeanList.isNullOrEmpty()) {
                        for (msg in sendOrderBeanList!!) {
                            // Matches either opcode with oneKeyType 33.
                            if ((msg.opCode == 235 || msg.opCode == 241) && msg.oneKeyType == 33) {
                                msg.successSendNum = 1
                                break
                            }
                        }
                        sendNoSuccessOrComplete()
                    }
                }
            }

        getViewBinding().tctllLightSettingLight.setOnClickListener {
            val intent = Intent(this@LightSettingActivity, MaxMinLightSettingActivity::class.java)
            intent.putExtra("minValue", lightElement!!.minLightness)
            intent.putExtra("maxValue", lightElement!!.maxLightness)
            intent.putExtra("LightElement", lightElement!!)
            startActivityForResult(intent, REQUEST_MAX_MIN_LIGHT_CODE)
        }
        getViewBinding().tctllLightSettingDailData.setOnClickListener {
            val intent = Intent(this@LightSettingActivity, DaliD4iDataActivity::class.java)
            intent.putExtra("lightElement", lightElement!!)
            intent.putExtra("selectNode", selectNode!!)
            startActivityForResult(intent, REQUEST_D4I_DATA)
        }
        getViewBinding().tctllLightSettingCct.setOnClickListener {
            val intent = Intent(this@LightSettingActivity, MaxMinCctSettingActivity::class.java)
            intent.putExtra("LightElement", lightElement!!)
            intent.putExtra("minValue", lightElement!!.minCCT)
            intent.putExtra("maxValue", lightElement!!.maxCCT)
            startActivityForResult(intent, REQUEST_MAX_MIN_CCT_CODE)
        }

        // The countdown and custom-time rows open the same time picker.
        getViewBinding().tctllLightSettingCountDown.setOnClickListener { selectTime() }
        getViewBinding().tctllLightSettingCustomTime.setOnClickListener { selectTime() }
        getViewBinding().llLightSettingOutManualClose.setOnClickListener { refreshOutManualSelect(0) }
        getViewBinding().llLightSettingOutManualOpen.setOnClickListener { refreshOutManualSelect(1) }
        getViewBinding().llLightSettingSelectScene.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                REQUEST_SELECT_SCENE,
                lightElement!!.clearManualEndSceneId,
                false,
                false,
                false
            )
        }
        getViewBinding().llLightSettingOutManualKeep.setOnClickListener { refreshOutManualSelect(3) }
        getViewBinding().tctllLightSettingReScene.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                REQUEST_SELECT_RE_SCENE,
                lightElement!!.powerOnSceneId,
                false,
                false,
                false
            )
        }
        // A save builds a new queue only when none is pending, so an unfinished queue is resumed
        // rather than rebuilt. The send order is power-on status, then the custom default
        // light/CCT (only for status 1), then the clear-manual mode, then the motion sensor
        // parameters.
        getViewBinding().tvLightSettingSave.setOnClickListener {
            sendMessageType = 1
            if (sendOrderBeanList.isNullOrEmpty()) {
                sendOrderBeanList = ArrayList<MeshMessage>().apply {
                    if (isPowerUpChange) {
                        add(
                            SendMessageUtil.getSetPowerOnStatus(
                                lightElement!!.unicast,
                                lightElement!!.powerOnStatus,
                                lightElement!!.powerOnSceneId,
                                if (KMinVersion.checkProductVersion(
                                        selectNode!!.productVersion,
                                        ">=",
                                        KMinVersion.getKMinVersionForPowerOnAndSensorOn(), selectNode
                                    )
                                ) KMinVersion.getKMinVersionForPowerOnAndSensorOn() else KMinVersion.getKMinVersionForPowerOnAndSensorOn() - 1
                            )
                        )
                        if (lightElement!!.powerOnStatus == 1) {
                            var ln = lightElement!!.powerOnLightness
                            //NCS标准模组不转亮度
                            if (selectNode!!.isNCS == 0 && lightElement!!.isLinear == 0) {
                                ln = DbDataUtil.logarithmChangeToNormal(lightElement!!.powerOnLightness)
                            }
                            add(
                                SendMessageUtil.getSetDefaultLightCct(
                                    lightElement!!.unicast,
                                    ln,
                                    lightElement!!.powerOnCCT
                                )
                            )
                        }
                    }
                    if (isOutAutoChange) {
                        add(
                            SendMessageUtil.getSetOutManualMode(
                                lightElement!!.unicast,
                                lightElement!!.clearManualType,
                                lightElement!!.clearManualEndAction,
                                lightElement!!.clearManualEndTime,
                                lightElement!!.clearManualEndSceneId
                            )
                        )
                    }
                    if (isMotionSensorParamChange) {
                        add(
                            SendMessageUtil.getSetLightMotionSensorParam(
                                lightElement!!.mainUnicast, lightElement!!.unicast - lightElement!!.mainUnicast,
                                motionSensorParamBean
                            ))
                    }
                }
            }
            // Runs even when nothing changed and the queue is empty, so the save always reaches
            // completion handling.
            this@LightSettingActivity.sendNoSuccessOrComplete()
        }
        getViewBinding().tsllLightSettingOutAutoWay.spinner.setOnItemSelectedListener { view, position, id, item ->
            lightElement!!.clearManualType = position
            // The change flag is set only when the value differs from the last device-confirmed
            // value in initLe. A null initLe counts as a change.
            if ((initLe != null) && (initLe!!.clearManualType == lightElement!!.clearManualType)) {
                setIsOutAutoChange(false)
            } else {
                setIsOutAutoChange(true)
            }
            visibilityClearManual()
        }
        // The RGB type is stored locally at once; no device message is sent.
        getViewBinding().tsllLightSettingRgbwType.spinner.setOnItemSelectedListener { view, position, id, item ->
            lightElement!!.rgbType = position
            initLe!!.rgbType = position
            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                initLe,
                hashMapOf(
                    "rgbType" to initLe!!.rgbType
                )
            )
        }
        // A load-type change is sent to the device immediately rather than waiting for save.
        getViewBinding().tsllLightSettingLoadType.spinner.setOnItemSelectedListener { view, position, id, item ->
            sendLoadTypeAndDaliType()
        }
        getViewBinding().tsllLightSettingReElectrify.spinner.setOnItemSelectedListener { view, position, id, item ->
            lightElement!!.powerOnStatus = position
            // Same change rule as the clear-manual spinner: compared against initLe.
            if ((initLe != null) && (initLe!!.powerOnStatus == lightElement!!.powerOnStatus)) {
                setIsPowerUpChange(false)
            } else {
                setIsPowerUpChange(true)
            }
            visibilityPowerOn()
        }
        getViewBinding().tsbllLightSettingCustomLight.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Any drag marks power-up settings as changed, even if the value ends where it
                // started.
                setIsPowerUpChange(true)
            }

            // The final value becomes both the power-on lightness and the live lightness, and it
            // is sent to the light so the result is visible.
            override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
                lightElement!!.onOff = 1
                lightElement!!.powerOnLightness = seekBar.progress.toInt()
                lightElement!!.lightness = seekBar.progress.toInt()
                SchedulerTransformer.runIoThread().subscribe {
                    SendMessageUtil.setLightness(
                        lightElement!!.unicast, lightElement!!.powerOnLightness, false
                    )
                }
                MeshNetworkDb.getLightElementDbTransfer()
                    .updateLightById(lightElement!!.id, seekBar.progress.toInt())
                refreshOnOffFromLightElement()
            }

            // Intermediate values are sent only for user drags, on the IO scheduler.
            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setLightness(
                            lightElement!!.unicast, seekParams.progress, false
                        )
                    }
                }
            }
        })
        getViewBinding().tsbllLightSettingCustomCct.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                setIsPowerUpChange(true)
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SendMessageUtil.setCct(lightElement!!.unicast, seekParams.progress, false)
                }
            }

            override fun onStopTrackingTouch(seekBar: TextSeekBarLL) {
                lightElement!!.onOff = 1
                lightElement!!.powerOnCCT = seekBar.progress.toInt()
                lightElement!!.cct = seekBar.progress.toInt()
                SendMessageUtil.setCct(
                    lightElement!!.unicast, lightElement!!.powerOnCCT, false
                )
                MeshNetworkDb.getLightElementDbTransfer()
                    .updateCctById(lightElement!!.id, seekBar.progress.toInt())
                refreshOnOffFromLightElement()
            }
        })
        // The sliders jump to the stored lightness and CCT, or to their minimums when switched
        // off. The block given to startSendTimeOut flips onOff back and rewrites the database,
        // undoing the state set here.
        getViewBinding().icbLightSettingNodeOpen.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                lightElement!!.onOff = 1
                getViewBinding().isbLightSettingNodeLight.setProgress(
                    lightElement!!.getLightness().toFloat())
                getViewBinding().isbLightSettingNodeCct.setProgress(
                    lightElement!!.getCct().toFloat())
            } else {
                lightElement!!.onOff = 0
                getViewBinding().isbLightSettingNodeLight.setProgress(
                    lightElement!!.getMinLightness().toFloat())
                getViewBinding().isbLightSettingNodeCct.setProgress(
                    lightElement!!.getMinCCT().toFloat())
            }
            startSendTimeOut(null,  true, true, getString(R.string.HY_Setting)
            ) {
                lightElement!!.onOff = if (lightElement!!.onOff == 1) 0 else 1
                MeshNetworkDb.getLightElementDbTransfer().updateOnOffById(lightElement!!.id, lightElement!!.onOff == 1)
                refreshOnOffFromLightElement()
            }
            // The database is written before any reply, matching the optimistic state above.
            SendMessageUtil.sendOnOffAsd(lightElement!!.unicast, isChecked)
            MeshNetworkDb.getLightElementDbTransfer()
                .updateOnOffById(lightElement!!.id, isChecked)
        }

        //亮度变化监听
        getViewBinding().isbLightSettingNodeLight.setOnSeekChangeListener(object :
            OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    lightElement!!.onOff = 1
                    lightElement!!.lightness = seekParams.progress
                    // Dragging lightness resyncs the CCT bar to the stored cct and forces the
                    // switch on. Android fires the checked listener only when the state actually
                    // changes, so this sends an on message only if the light was off.
                    if (getViewBinding().isbLightSettingNodeCct.progress != lightElement!!.cct) {
                        getViewBinding().isbLightSettingNodeCct.setProgress(
                            lightElement!!.getCct().toFloat())
                    }
                    getViewBinding().icbLightSettingNodeOpen.isChecked = true
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setLightness(
                            lightElement!!.unicast, seekParams.progress, false
                        )
                    }
                }
            }

            // The final lightness is sent with argument 2. After 200 ms, the cache and the RGB tag
            // are refreshed.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                SchedulerTransformer.runIoThread().observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        SendMessageUtil.setLightness(
                            lightElement!!.unicast, seekBar.progress, 2
                        )
                        Handler(Looper.getMainLooper()).postDelayed({
                            // 更新数据缓存
                            getLightElementExt_2()
                            refreshRGBTag(true)
                        }, 200)
                    }
            }
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })

        //色温变化监听
        getViewBinding().isbLightSettingNodeCct.setOnSeekChangeListener(object :
            OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    lightElement!!.onOff = 1
                    lightElement!!.cct = seekParams.progress
                    if (getViewBinding().isbLightSettingNodeLight.progress != lightElement!!.lightness) {
                        getViewBinding().isbLightSettingNodeLight.setProgress(
                            lightElement!!.lightness.toFloat())
                    }
                    getViewBinding().icbLightSettingNodeOpen.isChecked = true
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SendMessageUtil.setCct(
                        lightElement!!.unicast, seekParams.progress, false
                    )
                }
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                SendMessageUtil.setCct(
                    lightElement!!.unicast, seekBar.progress, 2
                )
                Handler(Looper.getMainLooper()).postDelayed({
                    // 更新数据缓存
                    getLightElementExt_2()
                    refreshRGBTag(true)
                }, 200)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }
        })
        // A refresh replaces any pending queue with queries for visible sections only. The
        // clear-manual mode and light/CCT queries are always included, and motion sensor
        // parameters only for NCS nodes.
        getViewBinding().srlLightSetting.setOnRefreshListener {
            sendMessageType = 0
            sendOrderBeanList = ArrayList()
            if (getViewBinding().tsllLightSettingLineLogarithm.visibility == View.VISIBLE) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getIsLineMessage(
                        lightElement!!.mainUnicast,
                        lightElement!!.unicast - lightElement!!.mainUnicast
                    )
                )
            }
            if (getViewBinding().tsllLightSettingLoadType.visibility == View.VISIBLE) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getLoadTypeMessage(
                        lightElement!!.mainUnicast,
                        lightElement!!.unicast - lightElement!!.mainUnicast,
                        if (lightElement!!.lightInfo
                                .getLightProductType() == DeviceManager.getHYLightProductType_0_1_10V()
                        )
                            2 else 3
                    )
                )
            }
            if (getViewBinding().tctllLightSettingLight.visibility == View.VISIBLE) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getMinMaxLightnessMessage(
                        lightElement!!.unicast
                    )
                )
            }
            if (getViewBinding().tctllLightSettingCct.visibility == View.VISIBLE) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getMinMaxCctMessage(
                        lightElement!!.unicast
                    )
                )
            }
            if (getViewBinding().tsllLightSettingReElectrify.visibility == View.VISIBLE) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getPowerOnStatus(lightElement!!.unicast)
                )
            }
            sendOrderBeanList!!.add(
                SendMessageUtil.getOutManualModeMessage(
                    lightElement!!.unicast
                )
            )
            sendOrderBeanList!!.add(
                SendMessageUtil.getLightCctMessage(
                    lightElement!!.mainUnicast,
                    lightElement!!.unicast - lightElement!!.mainUnicast
                )
            )
            // 如果是NCS灯,需要查询人体感应参数
            if (selectNode!!.isNCS == 1) {
                sendOrderBeanList!!.add(
                    SendMessageUtil.getLightMotionSensorParam(
                        lightElement!!.mainUnicast,
                        lightElement!!.unicast - lightElement!!.mainUnicast
                    )
                )
            }
            sendNoSuccessOrComplete()
        }
        getViewBinding().tctllPowerConsume.setOnClickListener {
            val intent = Intent(this, PowerConsumeActivity::class.java)
            intent.putExtra("LightElement", lightElement)
            intent.putExtra("SigNode", selectNode)
            startActivity(intent)
        }

        //设置RGB颜色
        getViewBinding().ivHomeLightRgb.setOnClickListener {
            // DUV counts as supported only when hasDUV is 1; a null value means false.
            LightColorActivity.goLightRGBWActivity(
                this, lightElement!!.name, 0, lightElement!!.unicast,
                lightElement!!.rgbType,lightElement!!.lightInfo.hasDUV?.toInt()==1,
                REQUEST_RGBW_CODE
            )
        }
        // Refreshes only the motion sensor parameters, replacing any pending queue.
        getViewBinding().ivLightSettingRefreshLightMotionSensor.setOnClickListener {
            sendMessageType = 0
            sendOrderBeanList = ArrayList<MeshMessage>().apply {
                add(SendMessageUtil.getLightMotionSensorParam(lightElement!!.mainUnicast,lightElement!!.unicast-lightElement!!.mainUnicast))
            }
            sendNoSuccessOrComplete()
        }
        // Any motion sensor edit shows the save button and sets the change flag. The bean is
        // edited in place, so it must be non-null.
        getViewBinding().btsllLightSettingMotionSensor.setOnItemSelectedListener { position, s ->
            var  index = position.toInt()
            //显示保存按钮
            getViewBinding().tvLightSettingSave.visibility=View.VISIBLE
            isMotionSensorParamChange = true
            motionSensorParamBean!!.activeType = index
            refreshLightMotionSensorSetting()
        }
        getViewBinding().tspllLightSettingMotionSensorAuto.spinner.setOnItemSelectedListener { view, position, id, item ->
            //显示保存按钮
            getViewBinding().tvLightSettingSave.visibility=View.VISIBLE
            isMotionSensorParamChange = true
            motionSensorParamBean!!.autoType = position
        }
        getViewBinding().tspllLightSettingMotionSensorManualClear.spinner.setOnItemSelectedListener { view, position, id, item ->
            //显示保存按钮
            getViewBinding().tvLightSettingSave.visibility=View.VISIBLE
            isMotionSensorParamChange = true
            motionSensorParamBean!!.manualClear = position
        }
        getViewBinding().ttsbllLightSettingMotionSensorT1FadeOnTime.setOnSigTimeTextSeekBarChangeListener(sitTimeSeekBarListener)
        getViewBinding().ttsbllLightSettingMotionSensorT1FadeOffTime.setOnSigTimeTextSeekBarChangeListener(sitTimeSeekBarListener)
        getViewBinding().ttsbllLightSettingMotionSensorT1Time.setOnTimeTextSeekBarChangeListener(
            timeSeekBarListener
        )
        getViewBinding().ttsbllLightSettingMotionSensorT2Time.setOnTimeTextSeekBarChangeListener(
            timeSeekBarListener
        )
        // Request codes 1201 to 1204 identify the four motion sensor scene slots when the result
        // returns.
        getViewBinding().tctllLightSettingMotionSensorT1Scene1.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                1201,
                motionSensorParamBean!!.t1Scene1,
                false, false, false, false, true
            )
        }
        getViewBinding().tctllLightSettingMotionSensorT1Scene2.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                1202,
                motionSensorParamBean!!.t1Scene2,
                false, false, false, false, true
            )
        }
        getViewBinding().tctllLightSettingMotionSensorT2Scene1.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                1203,
                motionSensorParamBean!!.t2Scene1,
                false, false, false, false, true
            )
        }
        getViewBinding().tctllLightSettingMotionSensorT2Scene2.setOnClickListener {
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this@LightSettingActivity,
                1204,
                motionSensorParamBean!!.t2Scene2,
                false, false, false, false, true
            )
        }
    }
}
