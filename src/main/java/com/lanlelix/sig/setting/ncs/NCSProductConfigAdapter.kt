/*
 * Shows each product configuration as a row with its picture, product name, configuration name and
 * a memo built as organizeId.myId.hardwareVersion, and marks the one row whose key matches
 * selectConfingIds. The selection is kept in the adapter's fields, which setSelectedItem sets and
 * clearSelectConfigItem empties. Only convert reads them, so a row changes only when it is bound
 * again. Rows whose isSelectorEnable is false are drawn at half opacity and are never marked.
 */
package com.lanlelix.sig.setting.ncs

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.util.GlideUtils

class NCSProductConfigAdapter(
    data: MutableList<NCSMngProductConfigBean>
) : BaseQuickAdapter<NCSMngProductConfigBean, BaseViewHolder>(R.layout.item_ncs_config, data) {

    var selectDeviceMac=""
    /**
     * Key of the marked row, in the form organizeId_myId_level; an empty string means no row is
     * marked.
     */
    var selectConfingIds=""

    override fun convert(holder: BaseViewHolder, item: NCSMngProductConfigBean) {
        // A row with no picture has its image cleared, so a reused view never keeps the previous
        // item's picture.
        if (!TextUtils.isEmpty(item.picture)) {
            GlideUtils.load(item.picture, holder.getView<ImageView>(R.id.iv_image))
        } else {
            holder.setImageDrawable(R.id.iv_image, null)
        }
        holder.setText(R.id.tv_title, item.productName)
        holder.setGone(R.id.tv_product, false)
        holder.setTextColor(R.id.tv_product,ContextCompat.getColor(context, R.color.textColorPrimary))
        holder.setText(R.id.tv_product, item.configName)
        holder.setText(R.id.tv_memo,  "${item.organizeId}.${item.myId}.${item.hardwareVersion}")
        if(item.isSelectorEnable){
            holder.setGone(R.id.iv_selected, true)
            holder.setBackgroundResource(R.id.ll_item, R.drawable.btn_ripple_white)
            holder.setTextColor(R.id.tv_title,ContextCompat.getColor(context, R.color.black))
            // Disabled rows set alpha to 0.5, and views are reused, so an enabled row must put it
            // back to 1.
            holder.getView<LinearLayout>(R.id.ll_item).alpha=1f
            // With no selection the row keeps the hidden tick, white ripple and black title set
            // just above.
            if(!TextUtils.isEmpty(selectConfingIds)) {
                // For example, organizeId 3, myId 12 and level 1 give "3_12_1", and only that
                // exact string in selectConfingIds marks the row. The memo text cannot be used as
                // the key because it has dots and hardwareVersion instead.
                if("${item.organizeId}_${item.myId}_${item.level}" == selectConfingIds){

                    holder.setGone(R.id.iv_selected, false)
                    holder.setBackgroundColor(R.id.ll_item,ContextCompat.getColor(context, R.color.theme_color_10))
                    holder.setTextColor(R.id.tv_title,ContextCompat.getColor(context, R.color.theme_color))
                }else{
                    holder.setGone(R.id.iv_selected, true)
                    holder.setBackgroundColor(R.id.ll_item,ContextCompat.getColor(context, R.color.white))
                    holder.setTextColor(R.id.tv_title,ContextCompat.getColor(context, R.color.black))
                }
            }
        }else{
            holder.setGone(R.id.iv_selected, true)
            holder.setBackgroundColor(R.id.ll_item,ContextCompat.getColor(context, R.color.white))
            holder.setTextColor(R.id.tv_title,ContextCompat.getColor(context, R.color.black))
            holder.getView<LinearLayout>(R.id.ll_item).alpha=0.5f
        }
    }

    fun clearSelectConfigItem(){
        selectConfingIds = ""
    }

    /**
     * Only stores the values. The caller must have the list rebound before rows that are already
     * shown change.
     */
    fun setSelectedItem(deviceMac:String, configIds:String){
        selectDeviceMac = deviceMac
        selectConfingIds = configIds
    }

}
