/*
 * Binds the push elements of one mesh node into list rows. Each push is titled with its stored
 * suffix, or with a name taken from the element name. When isNeedPusSwitch is set, the last row
 * with unicast 0 is shown as an entry for adding an EnOcean switch, not as a push.
 */
package com.lanlelix.sig.device.setting.light

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.widget.InfoTextLL

import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPushElement

class DevicePushAdapter(layoutResId: Int, data: MutableList<SigPushElement>, var
isNeedPusSwitch: Boolean, val sigNode: SigNode) :
    BaseQuickAdapter<SigPushElement, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: SigPushElement) {
        if (helper.layoutPosition == data.size - 1 && isNeedPusSwitch &&
            item.unicast == 0
        ) {
            helper.setImageResource(R.id.iv_icon_text_ll,R.mipmap.bind_switch)
            helper.getView<InfoTextLL>(R.id.itll_icon_text_ll).setTitleText(context.getString
                (R.string.HY_AddEnOceanTitle))
        } else {
            helper.setImageResource(R.id.iv_icon_text_ll,R.mipmap.main_push)
            // The switch row is not counted as a push, so suffixes appear only when there are at
            // least two pushes. For example, with the switch on and three rows, 3 > 2 takes the
            // suffix branch.
            if (data.size > if (isNeedPusSwitch) 2 else 1) {
                try {
                    // pushInfoList is read by row position, so its order must match the adapter
                    // data.
                    val suffixPushName =
                        sigNode.deviceInfo.pushInfoList?.get(helper.layoutPosition)?.suffixPushName
                    if (!TextUtils.isEmpty(suffixPushName)) {
                        helper.getView<InfoTextLL>(R.id.itll_icon_text_ll)
                            .setTitleText(context.getString
                            (R.string.HY_Push) + "(" + sigNode.deviceInfo.pushInfoList?.get
                                (helper.layoutPosition)?.
                                suffixPushName + ")")
                    } else {
                        // Without a suffix, the node name is removed from the element name,
                        // leaving only the part that tells this push apart.
                        helper.getView<InfoTextLL>(R.id.itll_icon_text_ll).setTitleText(context
                            .getString
                        (R.string.HY_Push) + "${item.name.replace(sigNode.name,"")}")
                    }
                } catch (e: Exception) {
                    // Any failure while reading the suffix, such as a position past the end of
                    // pushInfoList, falls back to the same derived name.
                    helper.getView<InfoTextLL>(R.id.itll_icon_text_ll).setTitleText(context.getString
                        (R.string.HY_Push) + "${item.name.replace(sigNode.name,"")}")
                }
            } else {
                helper.getView<InfoTextLL>(R.id.itll_icon_text_ll).setTitleText(context.getString
                    (R.string.HY_Push))
            }
        }
    }
}
