/*
 * Fills one motion-sensor settings card in a node-based list from the item's sensorProfile: the
 * on/off switch, the control object name, a range seek bar, two delay-time seek bars and a rebuilt
 * list of trigger-operation rows. Every listener writes the user's choice straight back into that
 * same sensorProfile object, so the node itself holds the edited state. How the range value is
 * encoded depends on the sigNode given at construction. Tapping the control object or a trigger
 * row starts another screen, casting the context to OneKeySVDeviceSettingActivity.
 */
package com.lanlelix.sig.setting.onekey.sv

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.EXpandOneKeySVDeviceLightChildN
import com.lanlelix.sig.bean.EXpandOneKeySVDeviceMotionSensorChildN
import com.lanlelix.sig.bean.http.LightProfile
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.TextSeekScaleBarLL
import com.lanlelix.sig.widget.TextSwitchLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.warkiz.widget.SeekParams
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * sigNode may be null. In that case the range bar uses the five-step encoding, not the head-type-2
 * one.
 */
class OneKeySVDeviceMotionSensorSettingProvider(val sigNode: SigNode?) : BaseNodeProvider() {
    /**
     * Fixed view type that the node adapter uses to send items to this provider.
     */
    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_one_key_sv_device_motion_sensor_setting

    override fun convert(
        helper: BaseViewHolder,
        item: BaseNode
    ) {
        // Any item sent here must be an EXpandOneKeySVDeviceMotionSensorChildN, or this cast
        // throws.
        val motionSensorSettingN = item as EXpandOneKeySVDeviceMotionSensorChildN;
        val sensorOnOffTsll = helper.getView<TextSwitchLL>(R.id.tsll_one_key_sv_sensor_on_off)
        val controlObjectTctll = helper.getView<TextContentTextLL>(R.id.tctll_one_key_sv_sensor_control_object)
        val hfRangeTsbll = helper.getView<TextSeekScaleBarLL>(R.id.tsbll_one_key_sv_sensor_hfRange)
        val t1TimeTtsbll = helper.getView<TimeTextSeekBarLL>(R.id.ttsbll_one_key_sv_sensor_t1_time)
        val t2TimeTtsbll = helper.getView<TimeTextSeekBarLL>(R.id.ttsbll_one_key_sv_sensor_t2_time)

        // Any nonzero activeType shows as on. The listener further down only ever writes 4 or 0.
        sensorOnOffTsll.setChecked(motionSensorSettingN.sensorProfile.activeType != 0)
        controlObjectTctll.setContentText(DbDataUtil.getControlName(motionSensorSettingN.sensorProfile.publishAddress))
        // The bar is hidden first, and the branches below set its final visibility.
        hfRangeTsbll.visibility = View.GONE
        // 区分高频和低频传感器
        val sigNodeDeviceInfo = this.sigNode?.deviceInfo
        val sensorInfo = sigNodeDeviceInfo?.motionSensorInfo

        // Head type 2 uses an eight-step scale, and hfRange is the index itself. For example,
        // hfRange 5 selects "65".
        if (sigNodeDeviceInfo!=null && sensorInfo != null && sensorInfo.sensorHeadType == 2) {
            hfRangeTsbll.visibility = View.VISIBLE
            hfRangeTsbll.initValueStrArray(arrayOf("10", "20", "30", "40", "50", "65", "80", "100"))
            hfRangeTsbll.setProgressIndex(motionSensorSettingN.sensorProfile.hfRange)
            hfRangeTsbll.setOnTextSeekBarChangeListener(object : TextSeekScaleBarLL.OnTextSeekBarChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                }

                override fun onSeekingInterval(seekParams: SeekParams) {
                }

                override fun onStopTrackingTouch(seekBarLL: TextSeekScaleBarLL) {
                    motionSensorSettingN.sensorProfile.hfRange = seekBarLL.getProgress()!!
                }
            })
        } else {
            // Other sensors use a one-based hfRange over five steps, and 0 hides the bar. For
            // example, hfRange 3 maps to index 2, which shows "50", and saving adds the 1 back.
            hfRangeTsbll.visibility = if (motionSensorSettingN.sensorProfile.hfRange == 0) View.GONE else View.VISIBLE
            hfRangeTsbll.initValueStrArray(arrayOf("10", "30", "50", "75", "100"))
            hfRangeTsbll.setProgressIndex(motionSensorSettingN.sensorProfile.hfRange - 1)
            hfRangeTsbll.setOnTextSeekBarChangeListener(object : TextSeekScaleBarLL.OnTextSeekBarChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                }

                override fun onSeekingInterval(seekParams: SeekParams) {
                }

                override fun onStopTrackingTouch(seekBarLL: TextSeekScaleBarLL) {
                    (motionSensorSettingN.sensorProfile.hfRange) = seekBarLL.getProgress()!! + 1
                }
            })
        }
        // The t1 delay bar is always shown and set from the stored unit and step count.
        t1TimeTtsbll.setProgressTime(motionSensorSettingN.sensorProfile.t1TimeUnit, motionSensorSettingN.sensorProfile.t1TimeSteps)

        // 如果该Node上无灯，就不返回相应的状态
        val firstLight = motionSensorSettingN.deviceInfo.lightInfoList?.firstOrNull()
        // The t2 delay bar is offered only when the node has a first light whose product type is
        // neither emergency on/off nor plain on/off. Otherwise it is switched off.
        if (firstLight != null && (firstLight.lightProductType != DeviceManager.HYLightProductType_Emergency_OnOff
                && firstLight.lightProductType != DeviceManager.HYLightProductType_OnOff)) {
            t2TimeTtsbll.visibility = View.VISIBLE
            t2TimeTtsbll.setProgressTime(motionSensorSettingN.sensorProfile.t2TimeUnit, motionSensorSettingN.sensorProfile.t2TimeSteps)
            t2TimeTtsbll.setOnTimeTextSeekBarChangeListener(object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
                override fun onSeekingInterval(seekParams: SeekParams) {}
                override fun onStopTrackingTouch(seekBarLL: TimeTextSeekBarLL) {
                    motionSensorSettingN.sensorProfile.t2TimeUnit = seekBarLL.timeUnit
                    motionSensorSettingN.sensorProfile.t2TimeSteps = seekBarLL.timeStep
                }
            })
        } else {
            // Only the widget is disabled, reset to 0/0 and hidden. The profile's t2 values stay
            // as they were.
            t2TimeTtsbll.enable = false
            t2TimeTtsbll.setProgressTime(0, 0)
            t2TimeTtsbll.visibility = View.GONE
        }

        sensorOnOffTsll.setOnCheckedChangeListener{ view, isChecked ->
            (motionSensorSettingN.sensorProfile.activeType) = if (isChecked) 4 else 0
        }

        controlObjectTctll.setOnClickListener {
            // Passes the current publishAddress and the value 1 to the selection screen.
            SelectGroupOrRoomActivity.goSelectControlObjectAndNotSetting(
                context as OneKeySVDeviceSettingActivity,
                motionSensorSettingN.sensorProfile.publishAddress, 1
            )
        }
        t1TimeTtsbll.setOnTimeTextSeekBarChangeListener(object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
            override fun onSeekingInterval(seekParams: SeekParams) {}
            override fun onStopTrackingTouch(seekBarLL: TimeTextSeekBarLL) {
                motionSensorSettingN.sensorProfile.t1TimeUnit = seekBarLL.timeUnit
                motionSensorSettingN.sensorProfile.t1TimeSteps = seekBarLL.timeStep
            }
        })
        // Trigger rows are rebuilt on each bind, because a recycled holder still holds the views
        // from an earlier item.
        helper.getView<LinearLayout>(R.id.ll_one_key_sv_sensor_trigger_operation).removeAllViews()

        val triggerOperationsCount = motionSensorSettingN.triggerOperations?.size ?: 0
        if (triggerOperationsCount > 0) {
            var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A 1px top margin separates the rows. All rows share this one LayoutParams instance.
            layoutParams.setMargins(0, 1, 0, 0)
            for ((index, triggerOperation) in motionSensorSettingN.triggerOperations!!.withIndex()) {
                val textContentTextLL = TextContentTextLL(context)
                textContentTextLL.setPadding(ConvertUtils.dp2px(-10f), 0, 0, 0)

                // Numbering passed to getSensorTriggerOperation: a single operation gets -1 + 1 =
                // 0, while with several the rows get index + 1, so 1, 2 and so on.
                val i = if (motionSensorSettingN.triggerOperations!!.size > 1) index else -1
                val sensorTriggerOperation = OneKeySVDeviceSettingAdapter.getSensorTriggerOperation(context, triggerOperation.lightInfo, i + 1, triggerOperation.simpleJsonStr)
                // The returned map is read under the keys "title" and "context". Because toString
                // is used, a missing key would show as "null".
                textContentTextLL.setTitleText(sensorTriggerOperation["title"].toString())
                textContentTextLL.setContentText(sensorTriggerOperation["context"].toString())
                textContentTextLL.setOnClickListener {
                    val nodes: MutableList<BaseNode> = ArrayList()
                    // Light child nodes are gathered from the adapter's whole data list when the
                    // click happens, not at bind time.
                    for (data in getAdapter()!!.data) {
                        if (data is EXpandOneKeySVDeviceLightChildN) {
                            nodes.add(data)
                        }
                    }
                    if (nodes.size > 0) {
                        // Trigger n takes its light profile from the nth light child node, in
                        // adapter order.
                        OneKeySVSensorFunctionActivity.goSVSensorFunctionSelectorForActivityResult(
                            context as OneKeySVDeviceSettingActivity, index, triggerOperation.simpleJsonStr,
                            motionSensorSettingN.deviceInfo, triggerOperation.isHasCct, sigNode, (nodes[index] as EXpandOneKeySVDeviceLightChildN).lightProfile
                        )
                    } else {
                        // When there are no light child nodes, a fresh LightProfile is passed
                        // instead.
                        OneKeySVSensorFunctionActivity.goSVSensorFunctionSelectorForActivityResult(
                            context as OneKeySVDeviceSettingActivity, index, triggerOperation.simpleJsonStr,
                            motionSensorSettingN.deviceInfo, triggerOperation.isHasCct, sigNode, LightProfile()
                        )
                    }
                }
                textContentTextLL.layoutParams = layoutParams
                // Each row is added to the container that was cleared at the start of this bind.
                helper.getView<LinearLayout>(R.id.ll_one_key_sv_sensor_trigger_operation).addView(textContentTextLL)
            }
        }
    }
}
