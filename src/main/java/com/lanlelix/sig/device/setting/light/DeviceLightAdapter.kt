/*
 * Binds each light element of one mesh node into a list row, setting its icon, its title and an
 * enabled or disabled look. When the node has several lights, each title gets a suffix. For every
 * row the node's emergency element is looked up. That element decides whether the light can be
 * driven, and whether an emergency status or a D4i fault should show in red. If the light is
 * assigned to a room, the room name is added to the title as a smaller, faded second line.
 */
package com.lanlelix.sig.device.setting.light

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.widget.InfoTextLL

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * @Description : 灯适配器
 */
class DeviceLightAdapter(layoutResId: Int, var sigNode: SigNode, data: MutableList<LightElement>) :
    BaseQuickAdapter<LightElement, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: LightElement) {
        helper.setImageResource(R.id.iv_icon_text_ll, R.mipmap.main_light2)
        //占位隐藏
        helper.setGone(R.id.tv_icon_text_content, true)
        val infoTextLl = helper.getView<InfoTextLL>(R.id.itll_icon_text_ll)

        var name :String
        if (data.size > 1) {
            MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                item.nid, item.mainUnicast
            )
            // The suffix is the light's stored suffix name when set, otherwise its one-based row
            // position, so the first row without a suffix gets (1) after the light label.
            name = context.getString(R.string.HY_Light) + "(" + (if (item.lightInfo!= null && !TextUtils.isEmpty(
                    item.lightInfo.suffixName
                )
            ) item.lightInfo.suffixName else helper.layoutPosition + 1) + ")"
            helper.setImageResource(R.id.iv_icon_right_more, R.mipmap.more)
        } else {
            name = context.getString(R.string.HY_Light)
            helper.setImageResource(R.id.iv_icon_right_more, R.mipmap.next)
        }

        infoTextLl.setTitleTextColor(ContextCompat.getColor(context, R.color.black))
        infoTextLl.isEnabled=true

        // The emergency element is looked up by the node's own nid and unicast, not by the row
        // item, so every row sees the same element.
        val hasEmergency = sigNode.hasEmergency()
        val sigElement: EmergencyElement? =
            MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(
                sigNode.nid,
                sigNode.unicast
            )
        // Emergency driver of type 1 or 99 cannot drive the light
        val disableFlag: Boolean = if (hasEmergency && sigElement != null
            && sigElement.emergencyType == DeviceManager.HYLightProductType_Emergency_DimAndCCT
            && (sigElement.driverType == 1 || sigElement.driverType == 99)
        ) {
            // Despite the name, false here means the light cannot be driven. Every other
            // combination, including a missing emergency element, gives true.
            false
        } else {
            true
        }
        // A row stays enabled, with a white background, only when the element supports light and
        // disableFlag is true.
        if (item.isDriverSupportLight && disableFlag) {

            // For a DALI dim-and-CCT light whose element has emergency type 0x02, a driver type
            // above 0x05 and a nonzero current status, the status name replaces the whole title in
            // pale red. Otherwise, a D4i fault on such a light only turns the title red.
            if (item.productType == DeviceManager.HYLightProductType_Dali_DimAndCCT && hasEmergency
                && sigElement != null && sigElement.emergencyType == 0x02 && sigElement.driverType > 0x05
                && sigElement.currentEmergencyStatus != 0
            ) {
                name = DbDataUtil.getEmergencyStatusName(
                    sigNode,
                    sigElement.currentEmergencyStatus
                )
                infoTextLl.setTitleTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.pale_red
                    )
                )
            } else if (DeviceManager.isHasD4i(
                    sigNode,
                    item
                ) && item.productType == DeviceManager.HYLightProductType_Dali_DimAndCCT
                && DeviceManager.hasD4iFaultData(
                    item.unicast,
                    1
                )
            ) {
                //有4i且该灯为dali灯
                infoTextLl.setTitleTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.pale_red
                    )
                )
            }

            helper.setBackgroundColor(
                R.id.ll_layout_icon_text,
                ContextCompat.getColor(context, R.color.white)
            )
        } else {
            // A row that cannot drive its light is disabled, turned grey, and gets a
            // driver-not-light note appended to its title.
            infoTextLl.isEnabled=false
            name += " (" + context.getString(R.string.HY_DaliEmergencyDriverNotLight) + ")"
            helper.setBackgroundColor(
                R.id.ll_layout_icon_text,
                ContextCompat.getColor(context, R.color.gray_tint)
            )
        }

        // A positive customRoomId puts the room name on a new line under the title.
        if (item.customRoomId > 0) {
            val sp = SpannableStringBuilder(name)
            sp.append("\n")
            val nodeListName =
                context.getString(R.string.HY_Room) + ":" + MeshNetworkDb.getSigPublisherDbTransfer()
                    .selectByNidAndRoomId(item.nid, item.customRoomId).name
            sp.append(nodeListName)
            // Both spans cover only the appended room text. With a five-character name, the
            // newline makes the length 6, and an eight-character room label brings it to 14, so
            // the spans run from 6 to 14.
            sp.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.black_transparency_99
                    )
                ), sp.length - nodeListName.length, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp.setSpan(
                RelativeSizeSpan(0.7f),
                sp.length - nodeListName.length,
                sp.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            infoTextLl.setTitleText(sp)
        } else {
            infoTextLl.setTitleText(name)
        }
    }
}
