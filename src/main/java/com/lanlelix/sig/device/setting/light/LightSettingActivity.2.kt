package com.lanlelix.sig.device.setting.light

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.databinding.ActivityLightSettingBinding
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.scheduling.check.CheckSchedulingActivity
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Settings screen for one light element. It builds every control from the element passed in the
 * intent and from its node, so that element must be present or the first `!!` throws.
 */
class LightSettingActivity : BaseActivity<ActivityLightSettingBinding>() {

    private var selectNode: SigNode? = null
    private var lightElement: LightElement? = null
    private var initLe: LightElement? = null
    private var motionSensorParamBean: LightMotionSensorParamBean? = null
    /**
     * -1 means no linear/logarithmic change is pending. The spinner listener stores the chosen
     * position here just before sending.
     */
    private var sendIsLine = -1

    override fun initCreate() {
        lightElement = intent.getParcelableExtra("lightElement")
        var sNode = intent.getParcelableExtra<SigNode>("selectNode")
        // With no node in the intent, the node is looked up by the element's nid and main unicast.
        if (sNode == null) {
            sNode =
                MeshNetworkDb.getSigNodeDbTransfer()
                    .selectByNidAndUnicast(lightElement!!.nid, lightElement!!.mainUnicast)
        }
        // Neither the intent nor the database gave a node. Stop here so nothing below runs against
        // a null node.
        if (sNode == null) {
            ToastUtils.showShort("query error")
            finish()
            return
        }
        selectNode = sNode
        getLightElementExt_2()
        val lineType = DeviceManager.getLineType(lightElement!!.productType)
        if (lineType == DeviceManager.getLINE_LOG_NO()) {
            getViewBinding().tsllLightSettingLineLogarithm.visibility = View.GONE
        } else {
            if (lineType == DeviceManager.getLINE_ONLY_LINE()) {
                getViewBinding().tsllLightSettingLineLogarithm.getSpinner()
                    .setItems(getString(R.string.HY_LineDim))
                getViewBinding().tsllLightSettingLineLogarithm.getSpinner().isEnabled = false
                // Only linear dimming is possible, so the single item is locked and the row is
                // hidden, though its info text is still set below.
                getViewBinding().tsllLightSettingLineLogarithm.visibility = View.GONE
            } else if (lineType == DeviceManager.getLINE_LINE_LOG()) {
                getViewBinding().tsllLightSettingLineLogarithm.getSpinner().setItems(
                    getString(R.string.HY_LogarithmDim),
                    getString(R.string.HY_LineDim)
                )
                // The index follows the item order above: 0 is logarithmic, 1 is linear.
                getViewBinding().tsllLightSettingLineLogarithm.getSpinner().selectedIndex =
                    lightElement!!.isLinear
                getViewBinding().tsllLightSettingLineLogarithm.getSpinner()
                    .setOnItemSelectedListener { _, position, _, _ ->
                        sendIsLine = position
                        // The "Setting" progress and its timeout are started before the message
                        // goes out.
                        startSendTimeOut(null, true, true, getString(R.string.HY_Setting))
                        // The last argument is the element's offset from the node's main unicast.
                        // For example, main 0x0010 and element 0x0012 give 2.
                        SendMessageUtil.setIsLine(
                            lightElement!!.mainUnicast, position,
                            lightElement!!.unicast - lightElement!!.mainUnicast
                        )
                    }
            }

            getViewBinding().tsllLightSettingLineLogarithm.initShowInfo(getString(R.string.HY_InfoLineOrLogarithm))
        }

        if (DeviceManager.isCanChangeDeviceType(lightElement)) {
            if (lightElement!!.lightInfo.lightProductType == DeviceManager.getHYLightProductType_0_1_10V()) {
                getViewBinding().tsllLightSettingLoadType.getSpinner().setItems("0-10V", "1-10V")
                // loadType is used directly as the index: 0 is 0-10V, 1 is 1-10V.
                getViewBinding().tsllLightSettingLoadType.getSpinner().selectedIndex =
                    lightElement!!.loadType
            } else {
                getViewBinding().tsllLightSettingLoadType.getSpinner().setItems(
                    getString(R.string.HY_OnlyDim),
                    getString(R.string.HY_DimAndCCT)
                )
                // Without CCT configured, this always shows index 0 (dimming only), whatever
                // loadType holds.
                getViewBinding().tsllLightSettingLoadType.getSpinner().selectedIndex =
                    if (lightElement!!.isLightConfigCct) lightElement!!.loadType else 0
            }
        } else {
            getViewBinding().tsllLightSettingLoadType.visibility = View.GONE
        }

        // The DALI row stays visible here only for non-NCS nodes that can DALI-dim and have no
        // DALI emergency info.
        if (selectNode!!.isNCS == 0) {
            if (DeviceManager.isCanDaliDim(
                    selectNode!!.productVersion,
                    selectNode!!.deviceInfo.daliEmergencyInfo != null,
                    lightElement
                )
            ) {
                if (selectNode!!.deviceInfo.daliEmergencyInfo == null) {
                    getViewBinding().tsllLightSettingDaliFunction.getSpinner().setItems(
                        getString(R.string.HY_DaliDimNO),
                        getString(R.string.HY_DaliDimYES)
                    )
                    getViewBinding().tsllLightSettingDaliFunction.initShowInfo(
                        getString(
                            R.string.HY_DaliDimInfo
                        )
                    )
                    getViewBinding().tsllLightSettingDaliFunction.getSpinner().selectedIndex =
                        lightElement!!.standardDaliDim
                    getViewBinding().tsllLightSettingDaliFunction.getSpinner()
                        .setOnItemSelectedListener { view, position, id, item ->
                            sendLoadTypeAndDaliType()
                        }
                } else {
                    getViewBinding().tsllLightSettingDaliFunction.visibility = View.GONE
                }
            } else {
                getViewBinding().tsllLightSettingDaliFunction.visibility = View.GONE
            }
        } else {
            getViewBinding().tsllLightSettingDaliFunction.visibility = View.GONE
        }

        // This second check runs after the one above and can hide the row again or replace its
        // items and listener. Its result decides, except for the on/off override further down.
        if (KMinVersion.checkProductVersion(
                selectNode!!.productVersion,
                ">=",
                KMinVersion.getKMinVersionForDaliDimType(),
                selectNode!!
            )
        ) {
            if (!lightElement!!.isOnOffDevice) {
                if (!lightElement!!.isOneTenV) {
                    getViewBinding().tsllLightSettingDaliFunction.getSpinner().setItems(
                        getString(R.string.HY_DaliDimNO),
                        getString(R.string.HY_DaliDimYES)
                    )
                    getViewBinding().tsllLightSettingDaliFunction.initShowInfo(
                        getString(
                            R.string.HY_DaliDimInfo
                        )
                    )
                    getViewBinding().tsllLightSettingDaliFunction.getSpinner().selectedIndex =
                        lightElement!!.standardDaliDim
                    getViewBinding().tsllLightSettingDaliFunction.getSpinner()
                        .setOnItemSelectedListener { view, position, id, item ->
                            sendLoadTypeAndDaliType()
                        }
                } else {
                    getViewBinding().tsllLightSettingDaliFunction.visibility = View.GONE
                }
            } else {
                getViewBinding().tsllLightSettingDaliFunction.visibility = View.GONE
            }
        } else {
            getViewBinding().tsllLightSettingDaliFunction.visibility = View.GONE
        }

        getViewBinding().tctllLightSettingCct.visibility =
            if (lightElement!!.isLightConfigCct) View.VISIBLE else View.GONE
        getViewBinding().tsllLightSettingReElectrify.visibility =
            if (selectNode!!.deviceInfo.emergencyInfo == null) View.VISIBLE else View.GONE
        // Item order must match powerOnStatus, which is applied as the index below. "Recall scene"
        // (index 3) exists only on firmware that meets the minimum version.
        var arrs = mutableListOf(
            getString(R.string.HY_StayOFF),
            getString(R.string.HY_CustomDimAndCCT),
            getString(R.string.HY_BeforeNoPowerStatus)
        )
        (if (KMinVersion.checkProductVersion(
                selectNode!!.productVersion,
                ">=",
                KMinVersion.getKMinVersionForPowerOnAndSensorOn(), selectNode!!
            )
        ) arrs.add(getString(R.string.HY_RecallScene)) else {})
        getViewBinding().tsllLightSettingReElectrify.getSpinner().setItems(arrs)
        getViewBinding().tsllLightSettingOutAutoWay.getSpinner().setItems(
            getString(R.string.HY_NotAutoExitManual),
            getString(R.string.HY_CountDown),
            getString(R.string.HY_AfterT1Exit),
            getString(R.string.HY_AfterT2Exit),
            getString(R.string.HY_DetailTime)
        )
        // A separate instance built from the element as loaded. It is kept apart from
        // lightElement, which the screen edits.
        initLe = LightElement(lightElement!!)
        refreshOnOffFromLightElement()
        getViewBinding().isbLightSettingNodeCct.visibility =
            if (lightElement!!.isLightConfigCct) View.VISIBLE else View.GONE
        getViewBinding().tsbllLightSettingCustomCct.visibility =
            if (lightElement!!.isLightConfigCct) View.VISIBLE else View.GONE
        getViewBinding().tvLightSettingNodeName.text = lightElement!!.name
        updateMaxMinLight()
        updateCustomMaxMinLight()
        // The same clearManualEndTime is shown twice: once as a time of day, once as a countdown
        // in h/min.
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
        // The exit action is refreshed before the spinners take their saved indices.
        refreshOutManualSelect(lightElement!!.clearManualEndAction, true)
        getViewBinding().tsllLightSettingReElectrify.getSpinner().selectedIndex =
            lightElement!!.powerOnStatus
        visibilityPowerOn()
        getViewBinding().tsllLightSettingOutAutoWay.getSpinner().selectedIndex =
            lightElement!!.clearManualType
        visibilityClearManual()
        refreshMaxMinLight()
        refreshMaxMinCct()

        // On/off elements have no dimming. This runs last so it overrides the visibility set
        // above, and it shows the DALI row again only when daliDriverType is 3.
        if (lightElement!!.isOnOffDevice) {
            getViewBinding().isbLightSettingNodeLight.visibility = View.GONE
            getViewBinding().isbLightSettingNodeCct.visibility = View.GONE
            getViewBinding().tsllLightSettingLineLogarithm.visibility = View.GONE
            getViewBinding().tsllLightSettingLoadType.visibility = View.GONE
            if (lightElement!!.daliDriverType == 3) {
                getViewBinding().tsllLightSettingDaliFunction.visibility = View.VISIBLE
            }
            getViewBinding().tctllLightSettingLight.visibility = View.GONE
            getViewBinding().tctllLightSettingCct.visibility = View.GONE
            getViewBinding().tsbllLightSettingCustomLight.visibility = View.GONE
            getViewBinding().tsbllLightSettingCustomCct.visibility = View.GONE

        }
        getViewBinding().tctllQueryLightnessCct.visibility = View.GONE

        setBarContent({
            // The schedule view opens only for an element with a positive unicast.
            if (lightElement!!.unicast > 0) {
                val intent = Intent(this, CheckSchedulingActivity::class.java)
                intent.putExtra("elementId", lightElement!!.unicast)
                startActivity(intent)
            }
        }, "", R.mipmap.check_schedule)

        if (selectNode!!.isNCS == 1) {
            // Empty or "{}" parameters fall back to a default bean instead of being parsed.
            if (ObjectUtils.isEmpty(lightElement!!.motionSensorParam) ||
                lightElement!!.motionSensorParam
                == "{}"
            ) {
                motionSensorParamBean = LightMotionSensorParamBean()
            } else {
                motionSensorParamBean = GsonUtils.fromJson(
                    lightElement!!.motionSensorParam,
                    LightMotionSensorParamBean::class.java
                )
                // Stored parameters without T1/T2 steps are saved back as inactive
                if (motionSensorParamBean!!.t1TimeSteps == 0
                    && motionSensorParamBean!!.t2TimeSteps == 0
                ) {
                    // The reset is written into both lightElement and initLe, so the two stay
                    // equal. The database is updated through initLe, with the JSON passed as a
                    // JsonObject.
                    motionSensorParamBean!!.activeType = 0
                    lightElement!!.motionSensorParam =
                        GsonUtils.toJson(motionSensorParamBean)
                    initLe!!.motionSensorParam =
                        lightElement!!.motionSensorParam
                    MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                        initLe, hashMapOf(
                            "motionSensorParam" to GsonUtils.fromJson(
                                initLe!!.motionSensorParam,
                                JsonObject::class.java
                            )
                        )
                    )
                }
            }
            getViewBinding().llLightSettingMotionSensor.visibility = View.VISIBLE
            getViewBinding().btsllLightSettingMotionSensor.setArrStr(
                arrayOf(
                    getString(R.string.HY_LightMotionSensorPassive),
                    getString(R.string.HY_LightMotionSensorSelf)
                )
            )
            getViewBinding().tspllLightSettingMotionSensorAuto.getSpinner()
                .setItems(
                    getString(R.string.HY_SemiAuto),
                    getString(R.string.HY_Auto)
                )
            getViewBinding().tspllLightSettingMotionSensorManualClear.getSpinner()
                .setItems(
                    getString(R.string.HY_ManualPriority),
                    getString(R.string.HY_SensorPriority)
                )
            refreshLightMotionSensorSetting()
        } else {
            getViewBinding().llLightSettingMotionSensor.visibility = View.GONE
        }

        // Index 0 is RGBW, 1 is RGB.
        getViewBinding().tsllLightSettingRgbwType.getSpinner()
            .setItems("RGBW", "RGB")
        refreshRGBWView()
    }
}
