/*
 * Colours each row of a month list by reading a two-bit field from a packed `selfCheckMonth`
 * value, where the row's position picks the field. `refreshNewMonth` swaps in a new packed value
 * and redraws every row.
 */
package com.lanlelix.sig.device.setting.emergency

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R

class EmergencyMonthSettingAdapter(data: MutableList<Int>, var selfCheckMonth: Long) :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_emergency_month_setting_select, data) {

    override fun convert(helper: BaseViewHolder, item: Int) {
        helper.setText(R.id.tv_emergency_month_setting, item.toString())
        val textView = helper.getView<TextView>(R.id.tv_emergency_month_setting)

        try {
            // Each month takes two bits of selfCheckMonth; the value 2 marks it
            val data = selfCheckMonth shr helper.layoutPosition * 2 and 3L
            if (data.toInt() == 2) {
                helper.setBackgroundResource(R.id.tv_emergency_month_setting, R.color.pale_red)
            } else {
                helper.setBackgroundResource(R.id.tv_emergency_month_setting, R.color.gray_dark)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshNewMonth(selfCheckMonth: Long) {
        // Returns early when the value is unchanged, so an identical update causes no full redraw.
        if (this.selfCheckMonth == selfCheckMonth) {
            return
        }

        this.selfCheckMonth = selfCheckMonth
        notifyDataSetChanged()
    }
}
