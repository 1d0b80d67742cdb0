/*
 * Binds each EmergencyCheckBean to one list row. It decodes detailBean.selfCheckMonth into two
 * comma-joined month lists and turns selfCheckMinute into a day number and a time of day. All four
 * detail texts are coloured by the saved flag. A publisher with no corridorSetting shows "N/A" in
 * every detail field, in red.
 */
package com.lanlelix.sig.group

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.EmergencyCheckBean
import com.lanlelix.sig.util.TimeStringUtil

class EmergencyGroupAdapter(data: MutableList<EmergencyCheckBean>) :
    BaseQuickAdapter<EmergencyCheckBean, BaseViewHolder>(
        R.layout.item_main_emergency_group,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: EmergencyCheckBean) {
        var sangoku: String = context.getString(R.string.HY_NotSetScene)
        var real_sangoku: String = context.getString(R.string.HY_NotSetScene)
        var actMinute = "N/A"
        var actDay = "N/A"
        var hasSaved: Boolean = item.detailBean.hasSaved == 1

        // Each month takes two bits: 1 = monthly check, 2 = yearly check
        for (i in 0..11) {
            // Example: selfCheckMonth = 0b1001 gives 1 for i = 0, so the first month goes into
            // sangoku, and 2 for i = 1, so the second month goes into real_sangoku. The i + 1
            // makes month numbers start at 1.
            when ((item.detailBean.selfCheckMonth shr (2 * i)) and 3L) {
                1.toLong() -> {
                    // If the text still equals the not-set placeholder, this is the first month
                    // found, so it replaces the placeholder. Later months are appended after a
                    // comma. If no month matches, the placeholder is shown.
                    if (sangoku == context.getString(R.string.HY_NotSetScene)) {
                        sangoku = TimeStringUtil.getStrMonthFronNum(i + 1)
                    } else {
                        sangoku = sangoku.plus(",${TimeStringUtil.getStrMonthFronNum(i + 1)}")
                    }
                }
                2.toLong() -> {
                    if (real_sangoku == context.getString(R.string.HY_NotSetScene)) {
                        real_sangoku = TimeStringUtil.getStrMonthFronNum(i + 1)
                    } else {
                        real_sangoku =
                            real_sangoku.plus(",${TimeStringUtil.getStrMonthFronNum(i + 1)}")
                    }
                }
                // A value of 3, or a zero pair, adds the month to neither list.
                3.toLong() -> {}
                else -> {}
            }
        }
        holder.setText(R.id.tv_main_emergency_group_name, item.sigPublisher.name)
        holder.setText(
            R.id.tv_main_emergency_group_count,
            item.sigPublisher.subscriptions.size.toString()
        )

        // A missing corridorSetting overrides the decoded months. It also forces hasSaved to
        // false, so every detail turns red.
        if (item.sigPublisher.corridorSetting == null) {
            sangoku = "N/A"
            real_sangoku = "N/A"
            actMinute = "N/A"
            actDay = "N/A"
            hasSaved = false
        } else {
            // Example: selfCheckMinute = 2970 gives 2970 / 1440 = 2, plus 1, so the day is "3".
            // The remainder of 90 minutes goes to minuteToTimeStr.
            actDay = "${item.detailBean.selfCheckMinute.div(1440L).plus(1L)}"
            actMinute =
                TimeStringUtil.minuteToTimeStr((item.detailBean.selfCheckMinute.rem(1440L)).toInt())
        }

        // The same rule colours all four detail views: theme colour only when hasSaved was 1 and a
        // corridorSetting exists, red otherwise.
        holder.setTextColorRes(
            R.id.tv_main_emergency_group_month_detail,
            if (hasSaved) {
                R.color.theme_color
            } else {
                R.color.red
            }
        ).setText(R.id.tv_main_emergency_group_month_detail, sangoku)

        holder.setTextColorRes(
            R.id.tv_main_emergency_group_year_detail,
            if (hasSaved) {
                R.color.theme_color
            } else {
                R.color.red
            }
        ).setText(R.id.tv_main_emergency_group_year_detail, real_sangoku)

        holder.setTextColorRes(
            R.id.tv_main_emergency_group_day,
            if (hasSaved) {
                R.color.theme_color
            } else {
                R.color.red
            }
        ).setText(
            R.id.tv_main_emergency_group_day,
            actDay
        )

        holder.setTextColorRes(
            R.id.tv_main_emergency_group_time,
            if (hasSaved) {
                R.color.theme_color
            } else {
                R.color.red
            }
        ).setText(
            R.id.tv_main_emergency_group_time,
            actMinute
        )

    }
}
