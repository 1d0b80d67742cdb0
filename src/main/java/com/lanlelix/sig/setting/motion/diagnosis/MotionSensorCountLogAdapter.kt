/*
 * Renders the per-query count records of one tested sensor. Each row shows either a
 * self-activation count or a single failure, the query time, and highlighting when triggers
 * occurred. MotionSensorTaskLogDetailActivity supplies the list after dropping its first record.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs.TestSensorSelfExcitedCountBean

/**
 * Motion Sensor Diagnosis Logs
 */
class MotionSensorCountLogAdapter(data: MutableList<TestSensorSelfExcitedCountBean>) :
    BaseQuickAdapter<TestSensorSelfExcitedCountBean, BaseViewHolder>(R.layout.item_motion_sensor_count_log, data) {

    override fun convert(holder: BaseViewHolder, item: TestSensorSelfExcitedCountBean) {
        // A negative count marks a failed request, and the row then shows a fail count of 1.
        if (item.count >= 0) {
            // Sensory count
            val count = if (item.triggerCount == 1) 2 else item.triggerCount
            holder.setText(R.id.tv_task_log_count, context.getString(R.string.HY_TestMotionSensorSelfActiveCount) +":"+ (count / 2))
        } else {
            // Request failed
            holder.setText(R.id.tv_task_log_count, context.getString(R.string.HY_TestMotionSensorFailCount) +":"+ "1")
        }

        // Time
        holder.setText(R.id.tv_task_log_count_time, TimeUtils.millis2String(item.queryTime, "yyyy-MM-dd HH:mm:ss"))

        val llCountItem: LinearLayout = holder.getView(R.id.ll_task_log_item)

        // The highlight uses the raw triggerCount, so a record with triggerCount 1 is highlighted.
        // Both branches set the background because row views are reused.
        if (item.triggerCount > 0) {
            holder.setTextColorRes(R.id.tv_task_log_count, R.color.red)
            holder.setTextColorRes(R.id.tv_task_log_count_time, R.color.red)
            llCountItem.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_ripple_50))
        } else {
            holder.setTextColorRes(R.id.tv_task_log_count, R.color.black)
            holder.setTextColorRes(R.id.tv_task_log_count_time, R.color.black)
            llCountItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
