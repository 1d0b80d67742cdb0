/*
 * Binds one light row of the one-key settings list. It fills spinners and range steppers from the
 * item's lightInfo and lightProfile, and hides controls that the light's product type or
 * capabilities do not support. It also installs listeners that write the user's choices straight
 * back into that same lightProfile object. The node adapter calls convert on every bind, so each
 * visibility is set in both branches to clear state left by a recycled row. A tap on the
 * sensor-trigger row collects the light rows from the adapter and launches the sensor function
 * selector for this row's profile.
 */
package com.lanlelix.sig.setting.onekey.sv

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaredrummler.materialspinner.MaterialSpinner
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.EXpandOneKeySVDeviceLightChildN
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.widget.SubTextAddLinearLayout
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.TextSpinnerLL
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Provider for EXpandOneKeySVDeviceLightChildN rows; sigNode is only forwarded to the sensor
 * function selector when the trigger row is tapped.
 */
class OneKeySVDeviceLightSettingProvider(val sigNode: SigNode?) : BaseNodeProvider() {

    /**
     * The node adapter routes items that report view type 1 to this provider, so the light child
     * nodes must report the same value.
     */
    override val itemViewType: Int
        get() = 1


    override val layoutId: Int
        get() = R.layout.item_one_key_sv_device_light_setting

    /**
     * Runs on every bind; the listeners set below capture this item, so later edits mutate
     * item.lightProfile directly instead of being held by the views.
     */
    override fun convert(helper: BaseViewHolder, data: BaseNode) {
        // The cast is unchecked, so any other node type bound to view type 1 throws
        // ClassCastException here.
        val item = data as EXpandOneKeySVDeviceLightChildN

        val tsllLine =
            helper.getView<TextSpinnerLL>(R.id.tsll_one_key_sv_light_line)
        val tsllLoadType =
            helper.getView<TextSpinnerLL>(R.id.tsll_one_key_sv_light_load_type)
        val stallMinLightness =
            helper.getView<SubTextAddLinearLayout>(R.id.stall_one_key_sv_light_min_lightness)
        val stallMaxLightness =
            helper.getView<SubTextAddLinearLayout>(R.id.stall_one_key_sv_light_max_lightness)
        val stallMinCCT = helper.getView<SubTextAddLinearLayout>(R.id.stall_one_key_sv_light_min_cct)
        val stallMaxCCT = helper.getView<SubTextAddLinearLayout>(R.id.stall_one_key_sv_light_max_cct)
        val tctllOneKeySensorTriggerOperation =
            helper.getView<TextContentTextLL>(R.id.tctll_one_key_sensor_trigger_operation)



        // The code handles three results of getLineType: LINE_LOG_NO hides the row, LINE_ONLY_LINE
        // shows a single disabled linear-dim entry, and LINE_LINE_LOG offers both curves.
        val hardwareLineVersion = DeviceManager.getLineType(item.lightInfo.lightProductType)
        if (hardwareLineVersion == DeviceManager.LINE_LOG_NO) {//无线条事件
            tsllLine.visibility = View.GONE
        } else {
            tsllLine.visibility = View.VISIBLE
            if (hardwareLineVersion == DeviceManager.LINE_ONLY_LINE) {
                val lineArray = arrayOf(context.getString(R.string.HY_LineDim))
                tsllLine.getSpinner().setItems(*lineArray)
                tsllLine.getSpinner().isEnabled = false
            } else if (hardwareLineVersion == DeviceManager.LINE_LINE_LOG) {
                // The order matters: 0 is logarithmic and 1 is linear, because isLinear is used
                // directly as the selected index and the chosen position is stored back into it.
                val lineArray = arrayOf(
                    context.getString(R.string.HY_LogarithmDim),
                    context.getString(R.string.HY_LineDim)
                )
                tsllLine.getSpinner().setItems(*lineArray)
                tsllLine.getSpinner().isEnabled = true
                tsllLine.getSpinner().selectedIndex = item.lightProfile.isLinear
                tsllLine.getSpinner().setOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener<Any> { spinner, position, id, _ ->
                    item.lightProfile.isLinear = position
                })
            }

            // The info text is attached whenever the row is visible, in both the single-entry and
            // the two-choice case.
            val info = context.getString(R.string.HY_InfoLineOrLogarithm)
            tsllLine.initShowInfo(info)
        }


        // Product types at or above HYLightProductType_0_1_10V get the 0-10V / 1-10V choice,
        // stored as 0 or 1 in loadType10V. Otherwise only CCT lights with standardDaliDim 1 get
        // the only-dim / dim-and-CCT choice in loadTypeDali, and all other lights hide the row.
        if (item.lightInfo.lightProductType >= DeviceManager.HYLightProductType_0_1_10V) {
            tsllLoadType.visibility = View.VISIBLE
            val loadTypeArray = arrayOf("0-10V", "1-10V")
            tsllLoadType.getSpinner().setItems(*loadTypeArray)
            tsllLoadType.getSpinner().selectedIndex = item.lightProfile.loadType10V
        } else if (item.isHasCct && item.lightProfile.standardDaliDim == 1) {
            tsllLoadType.visibility = View.VISIBLE
            val loadTypeArray = arrayOf(
                context.getString(R.string.HY_OnlyDim),
                context.getString(R.string.HY_DimAndCCT)
            )
            tsllLoadType.getSpinner().setItems(*loadTypeArray)
            tsllLoadType.getSpinner().selectedIndex = item.lightProfile.loadTypeDali
        } else {
            tsllLoadType.visibility = View.GONE
        }



        // This listener is installed even when the row is hidden. It picks its target field by
        // standardDaliDim, not by which item set was loaded above: 0 writes loadType10V, while any
        // other value writes loadTypeDali and shows the CCT steppers only for position 1, dim and
        // CCT.
        tsllLoadType.getSpinner().setOnItemSelectedListener(MaterialSpinner.OnItemSelectedListener<Any> { spinner, position, id, _ ->
            if (item.lightProfile.standardDaliDim == 0) {
                item.lightProfile.loadType10V = position

            } else {
                item.lightProfile.loadTypeDali = position

                if (position == 1) {
                    stallMinCCT.visibility = View.VISIBLE
                    stallMaxCCT.visibility = View.VISIBLE
                } else {
                    stallMinCCT.visibility = View.GONE
                    stallMaxCCT.visibility = View.GONE
                }
            }
        })


        // On/off-only lights hide all four steppers. Other lights always show lightness, and show
        // CCT only for CCT lights whose loadTypeDali is 1, matching what the load-type listener
        // does on later changes.
        if (LightElement.isOnOffDevice(item.lightInfo)) {
            stallMinLightness.visibility = View.GONE
            stallMaxLightness.visibility = View.GONE
            stallMinCCT.visibility = View.GONE
            stallMaxCCT.visibility = View.GONE
        } else {
            stallMinLightness.visibility = View.VISIBLE
            stallMaxLightness.visibility = View.VISIBLE

            if (item.isHasCct && item.lightProfile.loadTypeDali == 1) {

                stallMinCCT.visibility = View.VISIBLE
                stallMaxCCT.visibility = View.VISIBLE
            } else {
                stallMinCCT.visibility = View.GONE
                stallMaxCCT.visibility = View.GONE
            }
        }



        stallMinLightness.setProgress(item.lightProfile.minLightness.toFloat())
        stallMaxLightness.setProgress(item.lightProfile.maxLightness.toFloat())
        //ncs灯特殊处理
        if (item.deviceInfo.isNCS == 1) {
            // NCS lights get the overlap of the global NCS range and the light's own reported
            // range; for example, a light reporting lightness 5 to 120 gets a 5 to 100 stepper
            // range. The !! calls require lightInfo to carry minCct, maxCct, minLightness and
            // maxLightness, or a NullPointerException is thrown.
            stallMinCCT.setMin(Math.max(AppGlobalData.NCS_MIN_CCT, item.lightInfo.minCct!!).toFloat())
            stallMinCCT.setMax(Math.min(AppGlobalData.NCS_MAX_CCT, item.lightInfo.maxCct!!).toFloat())
            stallMaxCCT.setMin(Math.max(AppGlobalData.NCS_MIN_CCT, item.lightInfo.minCct!!).toFloat())
            stallMaxCCT.setMax(Math.min(AppGlobalData.NCS_MAX_CCT, item.lightInfo.maxCct!!).toFloat())
            stallMinLightness.setMin(
                Math.max(1, item.lightInfo.minLightness!!).toFloat())
            stallMinLightness.setMax(
                Math.min(100, item.lightInfo.maxLightness!!).toFloat())
            stallMaxLightness.setMin(
                Math.max(1, item.lightInfo.minLightness!!).toFloat())
            stallMaxLightness.setMax(
                Math.min(100, item.lightInfo.maxLightness!!).toFloat())

        } else {
            // Other lights use the fixed default CCT range and a lightness range of 1 to 100.
            stallMinCCT.setMin(AppGlobalData.DEFAULT_MIN_CCT.toFloat())
            stallMinCCT.setMax(AppGlobalData.DEFAULT_MAX_CCT.toFloat())
            stallMaxCCT.setMin(AppGlobalData.DEFAULT_MIN_CCT.toFloat())
            stallMaxCCT.setMax(AppGlobalData.DEFAULT_MAX_CCT.toFloat())
            stallMinLightness.setMin(1.0f)
            stallMinLightness.setMax(100.0f)
            stallMaxLightness.setMin(1.0f)
            stallMaxLightness.setMax(100.0f)


        }
        // CCT progress is applied once the range for the current light is in place.
        stallMinCCT.setProgress(item.lightProfile.minCCT.toFloat())
        stallMaxCCT.setProgress(item.lightProfile.maxCCT.toFloat())

        // Only valueChangeStop writes back, so the profile changes once the user finishes
        // adjusting, not on every intermediate step; toInt truncates, so 42.7 becomes 42.
        stallMinLightness.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout?, value: Float) {
                item.lightProfile.minLightness = value.toInt()
            }

            override fun valueChange(stall: SubTextAddLinearLayout?, value: Float) {

            }

            override fun valueChangeScale(scale: Float) {

            }
        })

        stallMaxLightness.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout?, value: Float) {
                item.lightProfile.maxLightness = value.toInt()
            }

            override fun valueChange(stall: SubTextAddLinearLayout?, value: Float) {

            }

            override fun valueChangeScale(scale: Float) {

            }
        })
        // The CCT steppers write back the same way, into minCCT and maxCCT.
        stallMinCCT.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout?, value: Float) {
                item.lightProfile.minCCT = value.toInt()
            }

            override fun valueChange(stall: SubTextAddLinearLayout?, value: Float) {

            }

            override fun valueChangeScale(scale: Float) {

            }
        })

        stallMaxCCT.setOnValueChange(object : SubTextAddLinearLayout.OnValueChange {
            override fun valueChangeStop(stall: SubTextAddLinearLayout?, value: Float) {
                item.lightProfile.maxCCT = value.toInt()
            }

            override fun valueChange(stall: SubTextAddLinearLayout?, value: Float) {

            }

            override fun valueChangeScale(scale: Float) {

            }
        })


        // The trigger row shows only when simpleJsonStr is non-empty and the device has neither a
        // motion sensor nor a lux sensor of its own.
        if (TextUtils.isEmpty(item.simpleJsonStr) || item.deviceInfo.motionSensorInfo != null || item.deviceInfo.luxSensorInfo != null) {
            tctllOneKeySensorTriggerOperation.visibility = View.GONE
        } else {
            tctllOneKeySensorTriggerOperation.visibility = View.VISIBLE

            // The returned map supplies the row text under the keys title and context, built from
            // the light info and the stored JSON.
            val tip = OneKeySVDeviceSettingAdapter.getSensorTriggerOperation(
                context,
                item.lightInfo,
                -1,
                item.simpleJsonStr
            )

            tctllOneKeySensorTriggerOperation.setTitleText(tip["title"].toString())
            tctllOneKeySensorTriggerOperation.setContentText(tip["context"].toString())


            tctllOneKeySensorTriggerOperation.setOnClickListener {
                // Requires the provider to be attached to an adapter; the list of light rows is
                // rebuilt from the adapter data on every tap, leaving out nodes of any other type.
                val adapter: BaseNodeAdapter = getAdapter()!!

                val childNList = ArrayList<BaseNode>()
                for (node in adapter.data) {
                    if (node is EXpandOneKeySVDeviceLightChildN) {
                        childNList.add(node)
                    }
                }

                // index of this light among the light child rows
                val pos: Int = (helper.layoutPosition + 1) / 2 - 1
                // pos comes from layoutPosition, so 1 gives 0, 3 gives 1 and 5 gives 2, and it
                // indexes childNList. The host context must be OneKeySVDeviceSettingActivity,
                // because it is cast to that type for the result launch.
                OneKeySVSensorFunctionActivity.goSVSensorFunctionSelectorForActivityResult(
                    context as OneKeySVDeviceSettingActivity, pos,
                    item.simpleJsonStr,
                    item.deviceInfo,
                    item.isHasCct,
                    sigNode,
                    (childNList[pos] as EXpandOneKeySVDeviceLightChildN).lightProfile
                )

            }
        }
    }


}
