/*
 * Binds each gateway record to a list row: an icon, a name with version details, a MAC and
 * time-zone line, an online count, a current-connection marker and a coloured status line.
 * gatewayType picks the row format. Types 0 and 2 show a platform label plus the simulation title
 * and no MAC. Types 1, 3/4 and 5 show their own icon, a dotted type.company.hardware.version
 * suffix and the MAC. The status line starts with a gateway label and then appends online and mesh
 * state, in the theme colour when good and in red otherwise.
 */
package com.lanlelix.sig.setting.gateway

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.protocol.GatewayDeviceManager

class GatewayListAdapter(data: MutableList<GatewayDeviceB>) :
    BaseQuickAdapter<GatewayDeviceB, BaseViewHolder>(R.layout.item_gateway_list, data) {

    override fun convert(holder: BaseViewHolder, item: GatewayDeviceB) {
        val tvState = holder.getView<TextView>(R.id.tv_gateway_list_description)
        var gateway = StringUtils.getString(R.string.HY_GatwayStatus)
        // Cleared first because rows are recycled; types 0 and 2 set no image, so without this
        // they would show the icon of an earlier row.
        holder.setImageDrawable(R.id.iv_gateway_list, null)
        if (item.gatewayType == 0) {
            holder.setText(
                R.id.iv_gateway_list_name,
                item.name + "(iOS)" + StringUtils.getString(R.string.HY_GatewaySimulationTitle)
            )
            // A plus sign is added only for positive offsets: 8 gives +8, -5 stays -5 and 0 stays
            // 0, so the line reads like " (zoneId +8)".
            val timeZoneString = (if (item.timeZone > 0) "+" + item.timeZone else item.timeZone)
            holder.setText(R.id.iv_gateway_list_mac, " (" + item.zoneId + " " + timeZoneString + ")")
        } else if (item.gatewayType == 1) {
            holder.setImageResource(R.id.iv_gateway_list, R.mipmap.gateway_hbgw01)
            holder.setText(
                R.id.iv_gateway_list_name,
                item.name + "(" + item.gatewayType + "." + item.companyId + "." + item.hardwareVersion + "." + item.version + ")"
            )
            val timeZoneString = (if (item.timeZone > 0) "+" + item.timeZone else item.timeZone)
            holder.setText(
                R.id.iv_gateway_list_mac,
                "Mac: " + item.mac + " (" + item.zoneId + " " + timeZoneString + ")"
            )
        } else if (item.gatewayType == 2) {
            holder.setText(
                R.id.iv_gateway_list_name,
                item.name + "(Android)" + StringUtils.getString(R.string.HY_GatewaySimulationTitle)
            )
            val timeZoneString = (if (item.timeZone > 0) "+" + item.timeZone else item.timeZone)
            holder.setText(R.id.iv_gateway_list_mac, " (" + item.zoneId + " " + timeZoneString + ")")
        } else if (item.gatewayType == 3 || item.gatewayType == 4) {
            // Types 3 and 4 share one icon and the same text format as type 1.
            holder.setImageResource(R.id.iv_gateway_list, R.mipmap.gateway_hbgw02)
            holder.setText(
                R.id.iv_gateway_list_name,
                item.name + "(" + item.gatewayType + "." + item.companyId + "." + item.hardwareVersion + "." + item.version + ")"
            )
            val timeZoneString = (if (item.timeZone > 0) "+" + item.timeZone else item.timeZone)
            holder.setText(
                R.id.iv_gateway_list_mac,
                "Mac: " + item.mac + " (" + item.zoneId + " " + timeZoneString + ")"
            )
        } else if (item.gatewayType == 5) {
            // Only type 5 replaces the status label; a gatewayFunction of 0 also appends a
            // bracketed suffix to it.
            gateway = StringUtils.getString(R.string.HY_CenterScreen)
            if (item.gatewayFunction == 0) {
                gateway = StringUtils.getString(R.string.HY_CenterScreen) + "(" + StringUtils.getString(R.string.HY_CenterControlNotGateway) + ")"
            }
            holder.setImageResource(R.id.iv_gateway_list, R.mipmap.gateway_centre_screen)
            holder.setText(
                R.id.iv_gateway_list_name,
                item.name + "(" + item.gatewayType + "." + item.companyId + "." + item.hardwareVersion + "." + item.version + ")"
            )
            val timeZoneString = (if (item.timeZone > 0) "+" + item.timeZone else item.timeZone)
            holder.setText(
                R.id.iv_gateway_list_mac,
                "Mac: " + item.mac + " (" + item.zoneId + " " + timeZoneString + ")"
            )
        }
        // The number is turned into text by prefixing an empty string, so the CharSequence
        // overload of setText is used and the Int overload, which expects a string resource id, is
        // not.
        holder.setText(R.id.iv_gateway_list_on_line_num, "" + item.onlineNumber)
        holder.setBackgroundResource(R.id.ll_gateway_list, R.color.white)
        // The marker is shown only for the gateway the app is currently connected to.
        holder.setVisible(R.id.iv_gateway_list_status, item.isCurrentConnectedGateway())
        val builder = SpannableStringBuilder(gateway)
        // index marks where the appended text begins, so each span colours only the new text:
        // after a 10-character label, a 7-character suffix gets the span from 10 to 17.
        var index = builder.length

        // Only a subscribed gateway counts as online, and only then is meshStatus checked; any
        // other status always shows offline and mesh-disconnected.
        if (item.status == GatewayDeviceManager.GatewayState.Gateway_Subscribed) {
            val online = " " + StringUtils.getString(R.string.HY_GatwayOnline)
            builder.append(online)
            var appendLen = online.length
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                index,
                index + appendLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (item.meshStatus == GatewayDeviceManager.GatewayMeshState.MESH_CONNECTED) {
                // index moves to the current end before appending, so the mesh span leaves the
                // online text's colour untouched.
                index = builder.length
                val connectMesh = "  " + StringUtils.getString(R.string.HY_GatewayConnectMesh)
                builder.append(connectMesh)
                appendLen = connectMesh.length
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)),
                    index,
                    index + appendLen,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                index = builder.length
                val disConnectMesh =
                    "  " + StringUtils.getString(R.string.HY_GatewayDisconnectMesh)
                builder.append(disConnectMesh)
                appendLen = disConnectMesh.length
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                    index,
                    index + appendLen,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            // Offline and mesh-disconnected are joined into one text that is coloured red by a
            // single span starting right after the label.
            val offlineDisconnectMesh =
                "  " + context.getString(R.string.HY_GatwayOffline) + "  " + StringUtils.getString(
                    R.string.HY_GatewayDisconnectMesh
                )
            builder.append(offlineDisconnectMesh)
            val appendLen = offlineDisconnectMesh.length
            builder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                index,
                index + appendLen,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }
        // The whole label, with its spans, is set in one call after every piece has been appended.
        tvState.text = builder
    }

}
