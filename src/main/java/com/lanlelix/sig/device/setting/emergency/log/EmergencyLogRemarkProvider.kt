/*
 * Formats the emergency log's remark rows into one text view as three lines: recorder, time, and a
 * labelled content line. It handles the three node classes that EmergencyLogAdapter maps to type
 * 2, and reads different fields for each. Any other node leaves the view untouched.
 */
package com.lanlelix.sig.device.setting.emergency.log

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.util.LogUtil

class EmergencyLogRemarkProvider : BaseNodeProvider() {
    override val layoutId: Int
        get() = R.layout.item_tv

    override val itemViewType: Int
        get() = 2

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        //fault主备注信息
        if (item is EmergencyLogRemarkN) {
            // When logRemark is null, this branch only logs an error and sets no text.
            if (item.logRemark != null) {
                // LogRemark.time is multiplied by 1000 before formatting, so it is read as
                // seconds; for example, a time of 60 becomes 60000 ms, one minute past the epoch.
                val s =
                    context.getString(R.string.HY_Recorder) + ":" + item.logRemark.author + "\n" + context.getString(
                        R.string.HY_Time
                    ) + ":" + TimeUtils.millis2String(
                        item.logRemark.time * 1000L,
                        "yyyy-MM-dd HH:mm:ss"
                    ) + "\n" + context.getString(R.string.HY_Remark) + ":" + item.logRemark.remark
                helper.setText(R.id.tv_item_tv, s)
            } else {
                LogUtil.e("logRemark解析错误")
            }
        } else if (item is EmergencyHttpFaultRemarkN) {
            // faultType 1, 2 or 3 picks the label for the content line. Any other value leaves str
            // empty, so that line begins with just the colon.
            var str = ""
            when (item.allFault.faultType) {
                1 -> {
                    str = context.getString(R.string.HY_EmergencyLogSafeguards)
                }
                2 -> {
                    str = context.getString(R.string.HY_EmergencyLogRectifies)
                }
                3 -> {
                    str = context.getString(R.string.HY_EmergencyCheckSelfList)
                }
            }

            // Unlike LogRemark.time, AllFault.date is passed to millis2String unscaled, so it is
            // read as milliseconds.
            val s =
                context.getString(R.string.HY_Recorder) + ":" + item.allFault.userName + "\n" + context.getString(
                    R.string.HY_Time
                ) + ":" + TimeUtils.millis2String(
                    item.allFault.date,
                    "yyyy-MM-dd HH:mm:ss"
                ) + "\n" + str + ":" + item.allFault.content
            helper.setText(R.id.tv_item_tv, s)
        } else if (item is EmergencyHttpLogRemarkN) {
            // Remark.date is also passed unscaled, as milliseconds, and the content line always
            // uses the generic remark label.
            val s =
                context.getString(R.string.HY_Recorder) + ":" + item.selfRemark.userName + "\n" + context.getString(
                    R.string.HY_Time
                ) + ":" + TimeUtils.millis2String(
                    item.selfRemark.date,
                    "yyyy-MM-dd HH:mm:ss"
                ) + "\n" + context.getString(R.string.HY_Remark) + ":" + item.selfRemark.content
            helper.setText(R.id.tv_item_tv, s)
        }
    }


}
