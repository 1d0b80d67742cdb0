/*
 * Binds each output action of an automation strategy to a numbered row, with the leading icon
 * hidden and a black "more" icon at the end. The memo depends on the output type. Type 1 shows
 * email recipients and type 3 shows the recalled scene name. Types 4 to 7 show either a controlled
 * light or a flashing light. Names for scenes, controls and nodes are looked up by the item's
 * address through DbDataUtil and the mesh node database.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.content.res.ColorStateList
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.AutomationStrategyOutputBean
import com.lanlelix.sig.util.DbDataUtil

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class AutomationStrategyOutputListAdapter( data: MutableList<AutomationStrategyOutputBean>) :
    BaseQuickAdapter<AutomationStrategyOutputBean, BaseViewHolder>(R.layout.item_automation_strategy, data) {

    override fun convert(holder: BaseViewHolder, item: AutomationStrategyOutputBean) {
        holder.setGone(R.id.iv_icon, true)
        // Output numbering is one-based from the row position, so the first row reads Output-1.
        holder.setText(R.id.tv_title, context.getString(R.string.HY_Output)+"-"+(holder.layoutPosition+1))

        //备注 (1:邮件 3:场景 4~7:灯光)
        var memo = ""
        // Any type other than 1, 3 or 4 to 7 leaves the memo empty.
        when(item.type){
            1->{
                // Recipients are comma-separated. Three addresses a,b,c show as a +3, so the count
                // is the total size, not the extra addresses. An empty string splits into one
                // empty element and shows nothing after the colon.
                val emails = item.email.split(",")

                memo = context.getString(R.string.HY_Email)+":"+
                        if(emails.size > 1)"${emails[0]} +${emails.size}" else emails[0]
            }
            3->{
                memo = context.getString(R.string.HY_RecallScene)+":"+ DbDataUtil.getSceneName(item.address)
            }
            4,
            5,
            6,
            7->{
                // isFlash 0 means steady control, and the name comes from the address for all four
                // light types. Any other value takes the flashing branch.
                if(item.isFlash == 0) {
                    memo = context.getString(R.string.HY_ControlLight)+":"
                    memo += " " + DbDataUtil.getControlName(item.address)
                }else{
                    memo = context.getString(R.string.HY_FlashingLight)+":"
                    // Only type 4 resolves a mesh node, by the current network's nid and the
                    // unicast address. This needs a current SIG network, because of the !!. If no
                    // node is found, or the type is 5 to 7, the text shows Not Set.
                    if(item.type == 4) {
                        val node =
                            MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, item.address)
                        memo += if(node != null) " ${node.name} (${node.deviceInfo.deviceName})" else " "+context.getString(R.string.HY_NotSet)
                    }else{
                        memo += " "+context.getString(R.string.HY_NotSet)
                    }
                }
            }
        }
        holder.setText(R.id.tv_memo, memo)
        holder.setImageResource(R.id.iv_active, R.mipmap.more)

        val ivActive = holder.getView<ImageView>(R.id.iv_active)
        ivActive.setImageResource(R.mipmap.more)
        ivActive.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black))
    }
}
