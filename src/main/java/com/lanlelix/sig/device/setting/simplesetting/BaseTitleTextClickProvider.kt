/*
 * Renders the title row of an expandable settings list and decides whether to show a status label
 * beside the title. The label's text, colour and background depend on which setting group the
 * title names and, for the sensor group, on the values held by its first child node.
 */
package com.lanlelix.sig.device.setting.simplesetting

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleIndicatorNodeProvider
import com.lanlelix.sig.bean.ExpandSVDeviceMotionChildN
import com.lanlelix.sig.bean.ExpandTitleN

class BaseTitleTextClickProvider : BaseTitleIndicatorNodeProvider(R.id.iv_expand_indicator) {
    override val layoutId: Int
        get() = R.layout.item_expand_text_title

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        // The base provider runs first; it was given the expand-indicator view id in the
        // constructor.
        super.convert(helper, baseNode)
        val n = baseNode as ExpandTitleN
        helper.setText(R.id.tv_expand_text_title, n.title)
        // Rows are matched by their localized display text, so the title must equal the resource
        // string exactly.
        if (n.title == context.getString(R.string.HY_PushsSetting)) {
            helper.setGone(R.id.tv_expand_str_click, false)
            helper.setText(R.id.tv_expand_str_click, context.getString(R.string.HY_AutoIdentify))
            helper.setTextColor(R.id.tv_expand_str_click, ContextCompat.getColor(context, R.color.white))
            helper.setBackgroundResource(R.id.tv_expand_str_click, R.drawable.btn_ripple_theme_radius)
        } else if (n.title == context.getString(R.string.HY_SensorSetting)) {
            // The first child must be an ExpandSVDeviceMotionChildN; a null child list or a
            // different child type makes this cast throw.
            val node = n.childNode?.get(0) as ExpandSVDeviceMotionChildN
            // Any non-zero scene value means scenes are already set, so the label reads
            // HY_InAdvance.
            if (node.motionSensorElement.t1Scene1 == 0 && node.motionSensorElement.t1Scene2 == 0 &&
                node.motionSensorElement.t2Scene1 == 0 && node.motionSensorElement.t2Scene2 == 0
            ) {
                // With no scenes, the label reads HY_NotInit only when all three sensor types are
                // zero as well. For example, hfType 1 and pirType 0 hides the label.
                if (node.motionSensorElement.hfType == 0 && node.motionSensorElement.pirType == 0
                    && node.lightSensorElement.pdType == 0
                ) {
                    helper.setGone(R.id.tv_expand_str_click, false)
                    helper.setText(R.id.tv_expand_str_click, context.getString(R.string.HY_NotInit))
                    helper.setTextColor(R.id.tv_expand_str_click, ContextCompat.getColor(context, R.color.theme_color))
                    // A background of 0 clears the ripple drawable that the push-settings branch
                    // may have left on a recycled view.
                    helper.setBackgroundResource(R.id.tv_expand_str_click, 0)
                } else {
                    helper.setGone(R.id.tv_expand_str_click, true)
                }
            } else {
                helper.setGone(R.id.tv_expand_str_click, false)
                helper.setText(R.id.tv_expand_str_click, context.getString(R.string.HY_InAdvance))
                helper.setTextColor(R.id.tv_expand_str_click, ContextCompat.getColor(context, R.color.theme_color))
                helper.setBackgroundResource(R.id.tv_expand_str_click, 0)
            }
        } else {
            // Other titles hide the label so a recycled view does not keep another group's text.
            helper.setGone(R.id.tv_expand_str_click, true)
        }
    }
}
