/*
 * Binds each SigOceanLux row to its name, a control name derived from its publish address, and a
 * selected or unselected icon. selectPosition is the index of the one selected row, and the owning
 * fragment changes it from outside.
 */
package com.lanlelix.sig.device.simpleenlux

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.util.DbDataUtil
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

class SimpleSigEnLuxAdapter(layoutResId: Int, data: MutableList<SigOceanLux>, var selectPosition: Int) : BaseQuickAdapter<SigOceanLux, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SigOceanLux) {
        helper.setText(R.id.tv_simple_sig_en_lux_name, item.name)
                .setText(R.id.tv_simple_sig_en_lux_control_object, DbDataUtil.getControlName(item.publishAddress))
        helper.getView<ImageView>(R.id.iv_simple_sig_en_lux_select)
                .setImageResource(if (helper.layoutPosition == selectPosition) R.mipmap.select_t else R.mipmap.select_f)
    }

    /**
     * The position is assigned before setList so that rows redrawn by setList already compare
     * against the new selection.
     */
    fun setPList(position: Int, data: List<SigOceanLux>) {
        this.selectPosition = position
        this.setList(data)
    }
}
