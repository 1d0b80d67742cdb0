/*
 * Binds a sectioned list in which header rows show a title and normal rows show a title and a
 * value. The constructor sets the layouts and registers ll_item for child clicks. convert reads
 * every field from item.t cast to SectionItem and uses the more flag to choose the arrow
 * visibility and the text color.
 */
package com.lanlelix.sig.setting.shelly

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.SectionItem
import com.lanlelix.sig.bean.ShellySection

class ShellyDetailAdapter(layoutId: Int, headResId: Int, listData: MutableList<ShellySection>) :
    BaseSectionQuickAdapter<ShellySection, BaseViewHolder>(headResId, listData) {
    init {
        setNormalLayout(layoutId)
        addChildClickViewIds(R.id.ll_item)
    }

    override fun convert(holder: BaseViewHolder, item: ShellySection) {
        // The trailing arrow shows only when more equals 1; rows with 0, 2 or any other value hide
        // it.
        holder.setGone(R.id.rl_icon_right_more,(item.t as SectionItem).more != 1)
        holder.setText(R.id.tv_shelly_detail_title, (item.t as SectionItem).title)
        // For more == 1, empty content is replaced by HY_NotSet in red, e.g. "" shows red
        // HY_NotSet while "5" shows "5" in the theme color.
        if((item.t as SectionItem).more ==1){
            if((item.t as SectionItem).content.count()>0){
                holder.setText(R.id.tv_shelly_detail_content,(item.t as SectionItem).content)
                holder.setTextColorRes(R.id.tv_shelly_detail_content, R.color.theme_color)
            }else{
                holder.setText(R.id.tv_shelly_detail_content,context.getString(R.string.HY_NotSet))
                holder.setTextColorRes(R.id.tv_shelly_detail_content,R.color.red)
            }
        }else{
            holder.setText(R.id.tv_shelly_detail_content,(item.t as SectionItem).content)
            // For more == 2, only the exact, case-sensitive text "ON" is theme-colored; "on",
            // "OFF" or anything else is red.
            if((item.t as SectionItem).more ==2){
                if("ON" == (item.t as SectionItem).content){
                    holder.setTextColorRes(R.id.tv_shelly_detail_content,R.color.theme_color)
                }else{
                    holder.setTextColorRes(R.id.tv_shelly_detail_content,R.color.red)
                }
            }else{
                holder.setTextColorRes(R.id.tv_shelly_detail_content, R.color.theme_color)
            }
        }

    }

    override fun convertHeader(helper: BaseViewHolder, item: ShellySection) {
            helper.setText(R.id.tv_device_main_title, item.header)
    }
}
