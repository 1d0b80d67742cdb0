/*
 * Binds one expandable-list row that edits a motion sensor element's settings inside the device
 * settings screen. convert takes the ExpandSVDeviceMotionChildN item and its motionSensorElement,
 * then wires several widgets: the on/off switch, the control-object picker, the range scale, the
 * T1 and T2 time bars, and the list of response functions. Each listener writes straight into that
 * same motionSensorElement object and makes the shared save TextView from the constructor visible.
 * The range scale's index-to-value mapping depends on the device's sensorHeadType and on which
 * PIR/HF heads are present. Click handlers cast context to SVDeviceSettingActivity, so this
 * provider only works when hosted by that activity.
 */
package com.lanlelix.sig.device.setting.simplesetting

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandSVDeviceMotionChildN
import com.lanlelix.sig.bean.SVSimpleJsonBean
import com.lanlelix.sig.device.setting.simplesetting.sensorfunction.SVSensorFunctionActivity
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.setting.onekey.sv.OneKeySVDeviceSettingAdapter
import com.lanlelix.sig.widget.InterceptTouchLL
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.TextSeekScaleBarLL
import com.lanlelix.sig.widget.TextSwitchLL
import com.lanlelix.sig.widget.TimeTextSeekBarLL
import com.warkiz.widget.SeekParams

import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * tvSvDeviceSave is the screen's save control, revealed by edits in this row. sigNode supplies
 * deviceInfo and motionSensorInfo. lightSensorElement may be null and is only forwarded to the
 * sensor function screen.
 */
class SVDeviceMotionProvider(val tvSvDeviceSave: TextView,val sigNode: SigNode,val lightSensorElement: LightSensorElement?):BaseNodeProvider() {
    /**
     * The node adapter picks this provider for items whose type is 2, so this value must not be
     * reused by another provider on the same adapter.
     */
    override val itemViewType: Int get() {
        return 2
    }
    override val layoutId: Int get() {
        return R.layout.item_sv_device_motion
    }

    /**
     * Runs on every bind of a recycled view, so every visibility, value and listener set below
     * replaces what a previous item left behind. For that reason the branches end with T2 either
     * shown or hidden, and the function list is cleared before it is rebuilt.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException if a node of another class is ever routed to view
        // type 2.
        val item = item as ExpandSVDeviceMotionChildN
        val motionSensorElement = item.motionSensorElement
        val selectLightSensorItemBean = item.selectLightSensorItemBean
        val interceptll_sv_device_motion_all = helper.getView<InterceptTouchLL>(R.id.interceptll_sv_device_motion_all)
        val interceptll_sv_device_status = helper.getView<InterceptTouchLL>(R.id.interceptll_sv_device_motion_status)
        val tsll_sv_device_status = helper.getView<TextSwitchLL>(R.id.tsll_sv_device_sensor_status)
        val tctll_sv_device_controlObject = helper.getView<TextContentTextLL>(R.id.tctll_sv_Device_control_object)

        val tsbll_sv_device_hfRange = helper.getView<TextSeekScaleBarLL>(R.id.tsbll_sv_device_hfRange)
        val tsbll_sv_device_t1_time = helper.getView<TimeTextSeekBarLL>(R.id.ttsbll_sv_device_t1_time)
        val tsbll_sv_device_t2_time = helper.getView<TimeTextSeekBarLL>(R.id.ttsbll_sv_device_t2_time)
        val layout_functions = helper.getView<LinearLayout>(R.id.tctll_sv_device_sensor_fun)
        // The status section is intercepted while the sensor is inactive (activeType 0), and the
        // whole block while dspid is 0.
        interceptll_sv_device_status?.setIntercept(motionSensorElement.activeType == 0)
        interceptll_sv_device_motion_all?.setIntercept(motionSensorElement.dspid == 0)

       //Motion detection switch

        tsll_sv_device_status?.setChecked(motionSensorElement.activeType != 0)
        // The save control is revealed unless both head types are 0. When both are 0, it is
        // revealed only if motionSensorInfo reports the NotChange head type, and it stays hidden
        // if motionSensorInfo is null. deviceInfo!! throws if the node has no device info.
        tsll_sv_device_status?.setOnCheckedChangeListener{_,checked->

            motionSensorElement.apply {
                if (this.hfType == 0 && this.pirType == 0){
                    val motionSensorInfo = sigNode.deviceInfo!!.motionSensorInfo
                    if (motionSensorInfo != null && motionSensorInfo.sensorHeadType == DeviceManager.HYSensorHeadType_NotChange){
                        tvSvDeviceSave.visibility = View.VISIBLE
                    }
                }else {
                    tvSvDeviceSave.visibility = View.VISIBLE
                }
            }

            // Later checks overwrite earlier ones. PIR only gives 1, HF only gives 2, both give 3,
            // and neither gives 0. Example: hfType 1 and pirType 2 sets 1, then 2, then 3.
            if (checked){
                if(motionSensorElement.pirType>0){
                    motionSensorElement.activeType = 1
                }
                if (motionSensorElement.hfType>0){
                    motionSensorElement.activeType = 2
                }
                if (motionSensorElement.hfType >0 && motionSensorElement.pirType >0){
                    motionSensorElement.activeType = 3
                }
                if (motionSensorElement.hfType<=0 && motionSensorElement.pirType <=0){
                    motionSensorElement.activeType = 0
                }
            }else {
                motionSensorElement.activeType = 0
            }
            // Recomputes the intercept so the status section follows the new activeType
            // immediately.
            interceptll_sv_device_status?.setIntercept(motionSensorElement.activeType==0)
        }



       //control object

        tctll_sv_device_controlObject?.initShowInfo(context.getString(R.string.HY_InfoMotionSensorControlObject))
        // selectLightSensorItemBean!! throws NullPointerException if the item was built without
        // it.
        tctll_sv_device_controlObject?.setContentText(selectLightSensorItemBean!!.controlObjectName)
        tctll_sv_device_controlObject?.setOnClickListener {
            // Passes the bean and the element to the selection screen together with the fixed
            // value 1 and the element's unicast. The context cast fails if the host is a different
            // activity.
            SelectGroupOrRoomActivity.goSelectControlActivity(context as SVDeviceSettingActivity,selectLightSensorItemBean!!,motionSensorElement, 1, motionSensorElement.unicast)
        }



        // The bar starts hidden; only the branches below make it visible.
        tsbll_sv_device_hfRange?.visibility = View.GONE
        val motionSensorInfo = sigNode.deviceInfo?.motionSensorInfo
        // Head type 2 uses an eight-step scale, and the stored hfRange is the raw index (0 to 7)
        // with no offset.
        if (motionSensorInfo != null && motionSensorInfo.sensorHeadType == 2) {
            tsbll_sv_device_hfRange?.visibility = View.VISIBLE
            tsbll_sv_device_hfRange?.initValueStrArray(arrayOf("10", "20", "30", "40","50","65","80","100"))
            tsbll_sv_device_hfRange?.setProgressIndex(motionSensorElement.hfRange)
            tsbll_sv_device_hfRange?.setOnTextSeekBarChangeListener(object : TextSeekScaleBarLL.OnTextSeekBarChangeListener{
                override fun onSeeking(seekParams: SeekParams) {}
                override fun onSeekingInterval(seekParams: SeekParams) {}
                override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                    tvSvDeviceSave.visibility = View.VISIBLE
                    // Stores the index, not the label. Choosing "65" stores 5.
                    motionSensorElement.hfRange = textSeekBarLL.getProgress()

                }
            })
        } else {
            // Other head types use a five-step scale with 1-based stored ranges, so the index is
            // range-1. Example: hfRange 3 gives index 2, which shows "50".
            tsbll_sv_device_hfRange?.initValueStrArray(arrayOf("10", "30", "50", "75","100"))
            // PIR counts as present only when pirType is non-zero and the device also reports that
            // it has a PIR range type. A PIR head without that report is treated as absent.
            val hasPir = motionSensorElement.pirType!=0 && sigNode.deviceInfo?.motionSensorInfo?.motionSensorPirRangeType==DeviceManager.HYMotionSensorPirRangeType_Has
            val hasHf =  motionSensorElement.hfType != 0
            // Classifies the heads into 1 (HF only), 2 (PIR only), 3 (both) or 0 (neither). With
            // 0, the bar stays hidden, although the listener below is still attached.
            val sensorType = if (hasHf && !hasPir) {
                //1 is HF 2 is PIR 3 is HF+PIR
                1
            } else {
                if (!hasHf && hasPir) {
                    2
                } else {
                    if (hasHf && hasPir){
                        3
                    }else {
                        0
                    }
                }
            }

            // Both single-head cases position the bar from hfRange, even when the head is PIR
            // only.
            if (sensorType == 1){
                tsbll_sv_device_hfRange?.visibility = View.VISIBLE
                tsbll_sv_device_hfRange?.setProgressIndex(motionSensorElement.hfRange-1)
            }else if (sensorType == 2){
                tsbll_sv_device_hfRange?.visibility = View.VISIBLE
                tsbll_sv_device_hfRange?.setProgressIndex(motionSensorElement.hfRange-1)
            }else if (sensorType == 3){
                // With both heads, the shown range follows activeType: 1 uses pirRange, while 2, 3
                // and 4 use hfRange. With activeType 0, the bar stays hidden.
                if (motionSensorElement.activeType == 1){
                    if (hasPir){
                        tsbll_sv_device_hfRange?.visibility = View.VISIBLE
                        tsbll_sv_device_hfRange?.setProgressIndex(motionSensorElement.pirRange-1)
                    }

                }else if (motionSensorElement.activeType == 2){
                    tsbll_sv_device_hfRange?.visibility = View.VISIBLE
                    tsbll_sv_device_hfRange?.setProgressIndex(motionSensorElement.hfRange-1)
                }else if (motionSensorElement.activeType == 3){
                    tsbll_sv_device_hfRange?.visibility = View.VISIBLE
                    tsbll_sv_device_hfRange?.setProgressIndex(motionSensorElement.hfRange-1)
                }else if (motionSensorElement.activeType == 4){
                    tsbll_sv_device_hfRange?.visibility = View.VISIBLE
                    tsbll_sv_device_hfRange?.setProgressIndex(motionSensorElement.hfRange-1)
                }
            }
            // sensorType and hasPir are captured at bind time, while activeType is read when the
            // thumb is released, so a switch toggle between bind and release changes which field
            // is written. Example: index 4 writes 5.
            tsbll_sv_device_hfRange?.setOnTextSeekBarChangeListener(object : TextSeekScaleBarLL.OnTextSeekBarChangeListener{
                override fun onSeeking(seekParams: SeekParams) {}
                override fun onSeekingInterval(seekParams: SeekParams) {}
                override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                    tvSvDeviceSave.visibility = View.VISIBLE
                    if (sensorType == 1 || sensorType == 2){
                        motionSensorElement.hfRange = textSeekBarLL.getProgress()+1
                    }else if (sensorType == 3) {
                        if (motionSensorElement.activeType == 1){
                            if (hasPir){
                                motionSensorElement.pirRange = textSeekBarLL.getProgress()+1
                            }

                        }else if (motionSensorElement.activeType == 2){
                            motionSensorElement.hfRange = textSeekBarLL.getProgress()+1
                        }else if (motionSensorElement.activeType == 3){
                            // In modes 3 and 4, one bar value is written to both the HF and the
                            // PIR range.
                            motionSensorElement.hfRange = textSeekBarLL.getProgress()+1
                            if (hasPir){
                                motionSensorElement.pirRange = textSeekBarLL.getProgress()+1
                            }
                        }else if (motionSensorElement.activeType == 4){
                            motionSensorElement.hfRange = textSeekBarLL.getProgress()+1
                            if (hasPir){
                                motionSensorElement.pirRange = textSeekBarLL.getProgress()+1
                            }
                        }
                    }
                }
            })
        }

        // Uses the same save-visibility rule as the status switch, then copies the bar's unit and
        // step pair into the element.
        tsbll_sv_device_t1_time?.setOnTimeTextSeekBarChangeListener(object :TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener{
            override fun onSeekingInterval(seekParams: SeekParams) {}
            override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
                motionSensorElement.apply {
                    if (motionSensorElement.hfType == 0 && motionSensorElement.pirType == 0){
                        val motionSensorInfo = sigNode.deviceInfo!!.motionSensorInfo
                        if (motionSensorInfo != null && motionSensorInfo.sensorHeadType == DeviceManager.HYSensorHeadType_NotChange){
                            tvSvDeviceSave.visibility = View.VISIBLE
                        }
                    }else {
                        tvSvDeviceSave.visibility = View.VISIBLE
                    }
                }
                motionSensorElement.t1TimeUnit = timeTextSeekBarLL.timeUnit
                motionSensorElement.t1TimeSteps = timeTextSeekBarLL.timeStep
            }
        })
        // Positions T1 from the element's stored unit and steps.
        tsbll_sv_device_t1_time?.setProgressTime(motionSensorElement.t1TimeUnit,motionSensorElement.t1TimeSteps)

        //Whether there are switch lights, decide whether to display T2 configuration
        run breaked@{
            // An empty or null list falls through to the reset, so T2 is hidden.
            if (!item.lightElementList.isNullOrEmpty()) {
                for (lightElement in item.lightElementList!!) {
                    if (lightElement.isOnOffDevice) {
                        continue
                    } else {
                        tsbll_sv_device_t2_time?.setVisibility(View.VISIBLE)
                        tsbll_sv_device_t2_time?.setOnTimeTextSeekBarChangeListener(object : TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener{
                            override fun onSeekingInterval(seekParams: SeekParams) {}
                            override fun onStopTrackingTouch(timeTextSeekBarLL: TimeTextSeekBarLL) {
                                motionSensorElement.apply {
                                    if (motionSensorElement.hfType == 0 && motionSensorElement.pirType == 0){
                                        val motionSensorInfo = sigNode.deviceInfo!!.motionSensorInfo
                                        if (motionSensorInfo!=null && motionSensorInfo.sensorHeadType == DeviceManager.HYSensorHeadType_NotChange){
                                            tvSvDeviceSave.visibility = View.VISIBLE
                                        }
                                    }else {
                                        tvSvDeviceSave.visibility = View.VISIBLE
                                    }
                                }
                                motionSensorElement.t2TimeUnit = timeTextSeekBarLL.timeUnit
                                motionSensorElement.t2TimeSteps = timeTextSeekBarLL.timeStep
                            }
                        })
                        tsbll_sv_device_t2_time?.setProgressTime(motionSensorElement.t2TimeUnit,motionSensorElement.t2TimeSteps)
                        return@breaked
                    }
                }
            }
            //none
            tsbll_sv_device_t2_time?.enable = false
            // Zeroes only the widget; the element's stored T2 unit and steps are left unchanged.
            tsbll_sv_device_t2_time?.setProgressTime(0,0)
            tsbll_sv_device_t2_time?.setVisibility(View.GONE)
        }


        //Response function list
        layout_functions?.removeAllViews()
        // Adds one clickable row per light element. index starts at 1 and is passed as 0 when
        // there is a single element.
        if (!item.lightElementList.isNullOrEmpty()) {
            var index = 0
            for (lightElement in item.lightElementList!!) {
                index++
                val lightElementBean = GsonUtils.fromJson(lightElement.simpleJson,SVSimpleJsonBean::class.java)
                val textContentTextLL = TextContentTextLL(context)
                // The negative left padding shifts each row about 10dp to the left.
                textContentTextLL.setPadding(ConvertUtils.dp2px(-10f),0,0,0)
                val triggerOperation = OneKeySVDeviceSettingAdapter.getSensorTriggerOperation(context, lightElement.lightInfo, if (item.lightElementList!!.size <= 1 ) 0 else index,lightElement.simpleJson)
                // The lookup result is read by the "title" and "context" keys; a missing key
                // displays the text "null".
                textContentTextLL.setTitleText(triggerOperation["title"].toString())
                textContentTextLL.setContentText(triggerOperation["context"].toString())
                textContentTextLL.setOnClickListener {
                    // Opens the function editor for this light, passing the node, the motion
                    // element and the possibly null lightSensorElement.
                    SVSensorFunctionActivity.goSVSensorFunctionActivity(context as SVDeviceSettingActivity,lightElement,sigNode,motionSensorElement,lightSensorElement)
                }
                layout_functions?.addView(textContentTextLL)
            }
        }
    }

}
