/*
 * Binds the activity's section list to two row types. Header beans show a network name in the
 * title layout; other beans show a log's name, its formatted start time and a selection icon. The
 * base section adapter picks the layout from each bean's header flag, and the init block registers
 * the row layout for non-header beans.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.MotionSensorTestLogListBean
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs

class MotionSensorTaskLogListAdapter(
    layoutId: Int,
    headResId: Int,
    listData: MutableList<MotionSensorTestLogListBean>
) :
    BaseSectionQuickAdapter<MotionSensorTestLogListBean, BaseViewHolder>(
        headResId,
        listData
    ) {

    init {
        setNormalLayout(layoutId)
    }

    override fun convertHeader(
        helper: BaseViewHolder,
        item: MotionSensorTestLogListBean
    ) {
        helper.setText(
            R.id.tv_device_main_title,
            item.header
        )
    }

    /**
     * startTime is treated as epoch milliseconds and formatted with the given pattern.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: MotionSensorTestLogListBean
    ) {
        holder.setText(
            R.id.tv_task_name, (item.t as MotionSensorTestLogs).name
        )
        holder.setText(
            R.id.tv_task_start_time, TimeUtils.millis2String(
                (item.t as MotionSensorTestLogs).startTime, "yyyy-MM-dd HH:mm:ss"
            )
        )
        val iv = holder.getView<ImageView>(R.id.iv_task_log_arrow)
        // Both branches set the image and the tint, because recycled views would otherwise keep
        // the theme tint from a previously selected row.
        if ((item.t as MotionSensorTestLogs).isSelected) {
            iv.setImageResource(R.mipmap.success)
            iv.imageTintList = context.resources.getColorStateList(R.color.theme_color)
        } else {
            iv.setImageResource(R.mipmap.next)
            iv.imageTintList = null
        }
    }
}
