/*
 * Binds one network row: builds a two-line styled label from the network's name and optional
 * remark, colors the name by whether it is the current network, and dims the row when the network
 * is hidden.
 */
package com.lanlelix.sig.home.net.left

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat.getColor
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import android.widget.TextView
import android.widget.ImageView

class MainLeftNetworkChildProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1


    override val layoutId: Int
        get() = R.layout.item_main_network_list

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        val mainLeftNetworkChildN = baseNode as MainLeftNetworkChildN
        // The name stays at offset 0, so the later spans over 0 to name length cover it whether or
        // not a remark follows.
        val spanString = SpannableStringBuilder(mainLeftNetworkChildN.sigNetwork.name)
        if (!StringUtils.isEmpty(mainLeftNetworkChildN.sigNetwork.remark)) {
            spanString.append("\n")
            spanString.append(mainLeftNetworkChildN.sigNetwork.remark)
            // Remark spans run from the builder length minus the remark length to the end; e.g.
            // name "Home" and remark "Lab" give "Home\nLab" of length 8 and a span from 5 to 8,
            // drawn grey at 0.7 size.
            spanString.setSpan(ForegroundColorSpan(getColor(context, R.color.black_transparency_99)), spanString.length - mainLeftNetworkChildN.sigNetwork.remark.length, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanString.setSpan(RelativeSizeSpan(0.7f), spanString.length - mainLeftNetworkChildN.sigNetwork.remark.length, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val nid = mainLeftNetworkChildN.sigNetwork.nid
        val currentSigNetwork = AppGlobalData.getCurrentSigNetwork()
        // Elvis binds tighter than ==, so this compares nid with the current network's nid, or
        // with -1 when no current network is set; a match paints the name in the theme color.
        if (nid == currentSigNetwork?.nid ?: -1) {
            spanString.setSpan(ForegroundColorSpan(getColor(context, R.color.theme_color)), 0, mainLeftNetworkChildN.sigNetwork.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spanString.setSpan(ForegroundColorSpan(getColor(context, R.color.black)), 0, mainLeftNetworkChildN.sigNetwork.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        helper.setText(R.id.tv_main_network_name, spanString)

        // Both branches set every alpha because row views are recycled, so a value left from a
        // hidden row would otherwise carry into a visible one.
        if (mainLeftNetworkChildN.sigNetwork.isHidden == 0) {
            helper.setVisible(R.id.iv_main_network_eye_close, false)

            helper.getView<TextView>(R.id.tv_main_network_name).alpha = 1F
            helper.getView<ImageView>(R.id.tv_main_network_edit).alpha = 1F
        } else {
            //  如果隐藏了，就显示闭眼图标，并将闭眼图标，名字和编辑设置为透明度值
            helper.setVisible(R.id.iv_main_network_eye_close, true)
            helper.getView<ImageView>(R.id.iv_main_network_eye_close).alpha = 0.2F
            helper.getView<TextView>(R.id.tv_main_network_name).alpha = 0.4F
            helper.getView<ImageView>(R.id.tv_main_network_edit).alpha = 0.2F
        }
    }
}
