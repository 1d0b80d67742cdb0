/*
 * Binds each EnOcean record to a row, showing its name as a title tinted red when it matches the
 * selected MAC address, and an Active or Inactive label colored from its active flag.
 */
package com.lanlelix.sig.setting.enocean

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.widget.InfoTextLL

import no.nordicsemi.android.meshprovisioner.table.EnOcean

class AddSetEnOceanAdapter(layoutResId: Int, data: MutableList<EnOcean>) :
    BaseQuickAdapter<EnOcean, BaseViewHolder>(layoutResId, data) {

    // 选中设备的mac address
    var selectMacAddress: Long = 0

    override fun convert(helper: BaseViewHolder, item: EnOcean) {
        val infoTextLL = helper.getView<InfoTextLL>(R.id.info_tll_text_content_text)
        infoTextLL.setTitleText(item.name)
        if (selectMacAddress > 0L && selectMacAddress == item.macAddress){
            infoTextLL.setTitleTextColor(ContextCompat.getColor(context, R.color.pale_red))
        } else {
            infoTextLL.setTitleTextColor(ContextCompat.getColor(context, R.color.black))
        }

        // Only active equal to 0 counts as inactive; any other value, such as 2, shows the active
        // text in the theme color.
        helper.setText(
            R.id.tv_text_content_content,
            if (item.active == 0) context.getString(R.string.HY_Inactive) else context.getString(R.string.HY_Active)
        )
        .setTextColor(
            R.id.tv_text_content_content,
            context.resources.getColor(if (item.active == 0) R.color.gray else R.color.theme_color)
        )
    }
}
