/*
 * Binds each automation strategy to a row that shows its name, a summary of its condition-group
 * and output counts, and a next arrow. Inactive strategies get a gray background. Active ones get
 * a white ripple background.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.AutomationStrategyBean

class AutomationStrategyListAdapter( data: MutableList<AutomationStrategyBean>) :
    BaseQuickAdapter<AutomationStrategyBean, BaseViewHolder>(R.layout.item_automation_strategy, data) {

    override fun convert(holder: BaseViewHolder, item: AutomationStrategyBean) {
        //标题
        holder.setText(R.id.tv_title, item.name)
        // A null or empty name hides the title, so the row shows only the summary.
        holder.setGone(R.id.tv_title, TextUtils.isEmpty(item.name))
        //备注
        var memo = context.getString(R.string.HY_Conditions)+":"+(if(ObjectUtils.isEmpty(item.groups))0 else item.groups.size)+" ("+
                (if(item.logic == 1)context.getString(R.string.HY_LogicalAnd) else context.getString(R.string.HY_LogicalOr))+") "
        memo += context.getString(R.string.HY_Output)+":"+(if(ObjectUtils.isEmpty(item.outputs))0 else item.outputs.size)
        holder.setText(R.id.tv_memo, memo)

        val ivActive = holder.getView<ImageView>(R.id.iv_active)
        // Only active equal to 1 keeps the clickable ripple drawable. Every other value paints a
        // plain gray color, which also drops the ripple.
        if(item.active == 1){
            holder.setBackgroundResource(R.id.ll_item, R.drawable.btn_ripple_white)
        }else {
            holder.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(context, R.color.gray))
        }
        ivActive.setImageResource(R.mipmap.next)
        // The arrow is forced to a 15dp square by replacing its layout params with LinearLayout
        // params.
        ivActive.layoutParams = LinearLayout.LayoutParams(ConvertUtils.dp2px(15f),ConvertUtils.dp2px(15f))
    }
}
