/*
 * Binds each condition group of an automation strategy to one row of the shared strategy item
 * layout, with the leading icon hidden and a fixed black "more" icon at the end. The title numbers
 * the group by its row position and names its logic, and the memo lists one line per condition,
 * built from the sensor type name, comparison sign, parameter and unit.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.content.res.ColorStateList
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.AutomationStrategyGroupBean

class AutomationStrategyGroupListAdapter( data: MutableList<AutomationStrategyGroupBean>) :
    BaseQuickAdapter<AutomationStrategyGroupBean, BaseViewHolder>(R.layout.item_automation_strategy, data) {

    override fun convert(holder: BaseViewHolder, item: AutomationStrategyGroupBean) {
        holder.setGone(R.id.iv_icon, true)
        // Numbering is one-based from layoutPosition, so the first row reads Conditions-1. Logic 1
        // shows the And text and every other value shows Or.
        holder.setText(R.id.tv_title, context.getString(R.string.HY_Conditions)+"-"+(holder.layoutPosition+1)+" "+
                if(item.logic == 1)context.getString(R.string.HY_LogicalAnd) else context.getString(R.string.HY_LogicalOr))

        //备注
        var memo = ""
        for(detail in item.items){
             // Each condition's sensorType must map to an AutomationIotTagTypeEnum entry, because
             // the !! below throws when fromType returns null and stops the row from binding.
             val typeEnum = AutomationIotTagTypeEnum.fromType(detail.sensorType)

            memo += typeEnum!!.typeName + " "
            //0:= 1:> 2:< 3:>= 4:<=
            when(detail.judge){
                0 ->memo += "="
                1 ->memo += ">"
                2 ->memo += "<"
                3 ->memo += ">="
                4 ->memo += "<="
            }
            // Every condition ends with a newline, so a group with two conditions gives two lines
            // plus a trailing line break.
            memo += " " + detail.param + " " + detail.sensorUnitStr + "\n"
        }
        // A group with no conditions shows N/A instead of a blank memo.
        memo = memo.ifEmpty { "N/A"}
        holder.setText(R.id.tv_memo, memo)

        val ivActive = holder.getView<ImageView>(R.id.iv_active)
        ivActive.setImageResource(R.mipmap.more)
        ivActive.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
    }
}
