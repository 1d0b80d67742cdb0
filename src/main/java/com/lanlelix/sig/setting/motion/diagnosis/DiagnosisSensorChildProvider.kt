/*
 * Binds one sensor row of the diagnosis list. It shows the sensor name, builds a log line from the
 * search, self-activation and fail counts when a log exists, and picks the right-hand indicator
 * from diagnosisState. The row is registered as item type 1, which DiagnosisSensorListAdapter
 * returns for ExpandDiagnosisSensorChildN nodes.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandDiagnosisSensorChildN

/**
 * Motion Sensor Diagnosis Logs
 */
class DiagnosisSensorChildProvider : BaseNodeProvider() {

    /**
     * Must equal the value getItemType returns for child nodes, or these rows are not routed to
     * this provider.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_room_motion_sensor_select_list

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException for any other node type; the adapter only gives type
        // 1 to ExpandDiagnosisSensorChildN.
        val data: ExpandDiagnosisSensorChildN = item as ExpandDiagnosisSensorChildN

        // Rows are recycled, so the identify text, arrow and spinner are hidden on every bind; the
        // state switch below shows again only what it needs.
        helper.setGone(R.id.tv_room_motion_sensor_identify, true)
        helper.setGone(R.id.iv_room_motion_sensor_right_icon, true)
        helper.setGone(R.id.pb_motion_sensor_loading, true)

        helper.setText(R.id.tv_room_motion_sensor_child_name, data.sensorName)
        if (null != data.motionSensorLog) {
            helper.setGone(R.id.tv_room_motion_sensor_child_log, false)
            // Example: totalCount 12 and triggerCount 3 give "<search label>:12 <self-active
            // label>:3". The fail part is appended only when failCount is above zero.
            var motionSensorLog = context.getString(R.string.HY_TestMotionSensorSearchCount) + ":" + data.motionSensorLog!!.totalCount
            motionSensorLog += " " + context.getString(R.string.HY_TestMotionSensorSelfActiveCount) + ":" + data.motionSensorLog!!.triggerCount
            if (data.motionSensorLog!!.failCount > 0) {
                motionSensorLog += " " +  context.getString(R.string.HY_TestMotionSensorFailCount) + ":" + data.motionSensorLog!!.failCount
            }
            helper.setText(R.id.tv_room_motion_sensor_child_log, motionSensorLog)
            // Any self-activation turns both the name and the log red. Otherwise the name is black
            // and the log is gray.
            if (data.motionSensorLog!!.triggerCount > 0) {
                helper.setTextColorRes(R.id.tv_room_motion_sensor_child_name, R.color.red)
                helper.setTextColorRes(R.id.tv_room_motion_sensor_child_log, R.color.red)
            } else {
                helper.setTextColorRes(R.id.tv_room_motion_sensor_child_name, R.color.black)
                helper.setTextColorRes(R.id.tv_room_motion_sensor_child_log, R.color.gray)
            }
        } else {
            // With no log, the name is set back to black because a recycled view may still be red.
            helper.setTextColorRes(R.id.tv_room_motion_sensor_child_name, R.color.black)
            helper.setGone(R.id.tv_room_motion_sensor_child_log, true)
        }

        // State 0 shows the next arrow, 1 shows neither the arrow nor the spinner, and 2 shows the
        // loading spinner. Any other value leaves both hidden from the reset above.
        when (data.diagnosisState) {
            0 -> {
                helper.setGone(R.id.iv_room_motion_sensor_right_icon, false)
                helper.setImageResource(R.id.iv_room_motion_sensor_right_icon, R.mipmap.next)
                helper.setGone(R.id.pb_motion_sensor_loading, true)
            }
            1 -> {
                helper.setGone(R.id.iv_room_motion_sensor_right_icon, true)
                helper.setGone(R.id.pb_motion_sensor_loading, true)
            }
            2 -> {
                helper.setGone(R.id.iv_room_motion_sensor_right_icon, true)
                helper.setGone(R.id.pb_motion_sensor_loading, false)
            }
        }
    }
}
