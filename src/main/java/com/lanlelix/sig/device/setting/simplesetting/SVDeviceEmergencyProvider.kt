/*
 * Binds the emergency child row of a device's settings list. When the element supports emergency,
 * the row gets its title and a click that opens the emergency screen for the node given to the
 * constructor. Otherwise the row is greyed and not clickable. The row's original background is
 * kept in a view tag so that a recycled view can get it back.
 */
package com.lanlelix.sig.device.setting.simplesetting

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.widget.LinearLayout
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandSVDeviceEmergencyChildN
import com.lanlelix.sig.device.setting.emergency.EmergencyActivity
import com.lanlelix.sig.device.setting.emergency.dali.DaliEmergencyActivity
import com.lanlelix.sig.widget.InfoTextLL
import no.nordicsemi.android.meshprovisioner.table.SigNode

class SVDeviceEmergencyProvider(val sigNode: SigNode) : BaseNodeProvider() {


    /**
     * Fixed view type through which the adapter sends emergency child nodes to this provider.
     */
    override val itemViewType: Int = 5

    override val layoutId: Int
        get() = R.layout.item_sv_device_emergency


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val child = item as ExpandSVDeviceEmergencyChildN
        val emergencyElement = child.emergencyElement

        val infoText: InfoTextLL = helper.getView(R.id.itll_icon_text_ll)
        val iconTextLayout: LinearLayout = helper.getView(R.id.ll_layout_icon_text)
        if (emergencyElement.isSupportEmergency) {
            infoText.setTitleText(context.getString(R.string.HY_Emergency))
            (iconTextLayout.getTag(R.id.ll_layout_icon_text) as? Array<*>)?.let {
                iconTextLayout.background = it[0] as Drawable?
            }

            iconTextLayout.setOnClickListener {
                val intent = Intent()
                // emergencyType 2 opens the DALI screen; any other value opens the generic
                // emergency screen.
                if (emergencyElement.emergencyType == 2) {
                    intent.setClass(context, DaliEmergencyActivity::class.java)
                } else {
                    intent.setClass(context, EmergencyActivity::class.java)
                }
                intent.putExtra("selectNode", sigNode as Parcelable)
                context.startActivity(intent)
            }

        } else {
            // The listener is removed because a recycled view may still carry the one set by the
            // supported branch.
            iconTextLayout.setOnClickListener(null)
            // The original background is stored only once, so later binds do not overwrite it with
            // the grey tint.
            if (iconTextLayout.getTag(R.id.ll_layout_icon_text) == null) {
                iconTextLayout.setTag(R.id.ll_layout_icon_text, arrayOf(iconTextLayout.background))
            }
            iconTextLayout.setBackgroundResource(R.color.gray_tint)

            infoText.setTitleText(context.getString(R.string.HY_DaliEmergencyDriverNot))
        }
    }

}
