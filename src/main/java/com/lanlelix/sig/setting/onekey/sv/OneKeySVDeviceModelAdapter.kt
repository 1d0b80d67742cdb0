/*
 * Binds each SigNode in the list to one row, putting the device name in the InfoTextLL title and
 * loading the device icon into the ImageView through GlideUtils.
 */
package com.lanlelix.sig.setting.onekey.sv

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.widget.InfoTextLL
import no.nordicsemi.android.meshprovisioner.table.SigNode

class OneKeySVDeviceModelAdapter (deviceInfoList:MutableList<SigNode>):BaseQuickAdapter<SigNode, BaseViewHolder> (R.layout.item_sv_device_model,deviceInfoList){

    override fun convert(holder: BaseViewHolder, item: SigNode) {
        var name = item.deviceInfo.deviceName;
        // Hardware version 2 or higher is appended in parentheses, so "Panel" with version 2 shows
        // "Panel (2)". Version 1 or lower leaves the name as it is.
        if (item.hardwareVersion>1){
           name+=" ("+item.hardwareVersion+")"
        }
         holder.getView<InfoTextLL>(R.id.itll_icon_text_ll).setTitleText(name)
        GlideUtils.loadDeviceInfo(item.deviceInfo.icon, holder.getView<ImageView>(R.id.iv_icon_text_ll))
    }
}
