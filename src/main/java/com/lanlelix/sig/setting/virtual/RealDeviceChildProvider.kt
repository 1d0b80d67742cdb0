/*
 * Binds one child row of an expandable device list: it loads the device icon through GlideUtils,
 * shows the node and device names, tints the row white or gray by selection, and hides the
 * identify action when the device has no light info. RealDeviceNodeAdapter registers it for view
 * type 1, which its getItemType returns for ExpandSigNodeChildN nodes.
 */
package com.lanlelix.sig.setting.virtual

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.util.GlideUtils

class RealDeviceChildProvider : BaseNodeProvider() {
    /**
     * Must match the value RealDeviceNodeAdapter.getItemType returns for ExpandSigNodeChildN, or
     * rows are never routed here.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_real_device

    override fun convert(
        holder: BaseViewHolder,
        item: BaseNode
    ) {
        // Any other node type routed to view type 1 fails here with a ClassCastException.
        val data = item as ExpandSigNodeChildN

        holder.getView<ImageView>(R.id.iv_device).run {
            GlideUtils.loadDeviceInfo(
                data.sigNode.deviceInfo.icon,
                this@run
            )
        }

        holder.setText(
            R.id.tv_identify_name,
            data.sigNode.name
        )
        holder.setText(
            R.id.tv_device_name,
            data.sigNode.deviceInfo.deviceName
        )

        // A null isSelected falls into the gray branch, like false.
        if (data.isSelected == true) {
            holder.setBackgroundColor(
                R.id.ll_item,
                ContextCompat.getColor(context, R.color.white)
            )
        } else {
            holder.setBackgroundColor(
                R.id.ll_item,
                ContextCompat.getColor(context, R.color.window_gray)
            )
        }

        // The identify action is only shown for devices that have lights
        if (ObjectUtils.isEmpty(data.sigNode.deviceInfo.lightInfoList)){
            // Both branches set visibility because a recycled holder keeps the previous row's
            // state.
            holder.setGone(
                R.id.tv_identify,
                true
            )
        }else{
            holder.setGone(
                R.id.tv_identify,
                false
            )
        }


    }


}
