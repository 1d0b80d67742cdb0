/*
 * Binds each corridor floor row in a draggable list: the floor number as title, the joined node
 * names as content coloured by whether any node has motion sensor elements, and either a move
 * handle or a next arrow chosen by isDragView.
 */
package com.lanlelix.sig.setting.configfile.corridor

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.CorridorListBean
import com.lanlelix.sig.widget.InfoTextLL

class ConfigFileCorridorSettingAdapter(data: MutableList<CorridorListBean>, var isDragView: Boolean) :
    BaseQuickAdapter<CorridorListBean, BaseViewHolder>(R.layout.item_corridor_setting, data), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: CorridorListBean) {
        // 楼层号
        holder.getView<InfoTextLL>(R.id.info_tll_text_content_text).setTitleText(item.floor.toString())

        // Each name is appended with a trailing comma, so nodes A and B give "A,B," and the trim
        // below turns it into "A,B". A null or empty node list leaves the string empty, which
        // becomes "N/A".
        var all = ""
        item.corridorSigNodeList?.let {
            if(it.isNotEmpty()){
                it.forEach {
                    all = all + (it.sigNode.name) + ","
                }
            }
        }
        if(TextUtils.isEmpty(all)){
            all = "N/A"
        } else {
            if(all.last().toString() == ","){
                all = all.substring(0 ,all.length - 1)
            }
        }
        holder.setText(R.id.tv_text_content_content, all)

        // The flag turns true once any node has a non-empty motion sensor element list. After
        // that, the remaining nodes leave it true.
        var isSelectValue = false // 至少一个motion被选中
        item.corridorSigNodeList?.let {
            it.forEach {
                if(it.motionSensorElement?.isNotEmpty() == true){
                    isSelectValue = true
                    return@forEach
                }
            }
        }

        // Red marks a row that has no nodes or no node with a motion sensor element. Every other
        // row gets the theme colour.
        if(all == "N/A" || !isSelectValue) {
            holder.setTextColorRes(R.id.tv_text_content_content, R.color.red)
        } else {
            holder.setTextColorRes(R.id.tv_text_content_content, R.color.theme_color)
        }


        // isDragView is a public var, so a new value applies to each row the next time it is bound
        // here. True shows the move handle and hides the next arrow. False does the reverse.
        if(isDragView){
            holder.setGone(R.id.rl_right_move, false)
            holder.setGone(R.id.rl_right_next, true)
        } else {
            holder.setGone(R.id.rl_right_move, true)
            holder.setGone(R.id.rl_right_next, false)

        }

    }

}
