/*
 * Renders one row per IoTInfoBean. The row shows a type icon, the device name, a coloured status
 * line, and the control-zone name. The status text adds live readings only for online devices of
 * type 7 or 10.
 */
package com.lanlelix.sig.setting.iot

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.IoTInfoBean
import com.lanlelix.sig.util.DbDataUtil
import java.math.BigDecimal
import java.math.RoundingMode

class IotDeviceListAdapter(data: MutableList<IoTInfoBean>) :
    BaseQuickAdapter<IoTInfoBean, BaseViewHolder>(R.layout.item_iot_info, data) {

    override fun convert(holder: BaseViewHolder, item: IoTInfoBean) {
        holder.setGone(R.id.iv_device_icon, false)
        // Type 7 gets the Terabee icon, type 10 the environmental icon, and any other type the
        // unknown icon.
        when (item.type) {
            7 -> {
                holder.setImageResource(R.id.iv_device_icon, R.mipmap.terabee)
            }
            10 -> {
                holder.setImageResource(R.id.iv_device_icon, R.mipmap.iot_environmental)
            }
            else -> {
                holder.setImageResource(R.id.iv_device_icon, R.mipmap.iot_unknow)
            }
        }
        holder.setText(R.id.tv_device_name, item.name)
        // 0 未入网，1 MQTT 离线，2 在线，其他值为离线
        if (item.status == 0) {
            holder.setText(R.id.tv_device_status, context.getString(R.string.HY_NotInit))
            holder.setTextColorRes(R.id.tv_device_status, R.color.gray)
        } else if (item.status == 2) {
            var state = ""
            if (item.type == 7) {
                // A totalPeople of -1 drops the total. For example, people 3 with total 10 gives "
                // (3/10)", and with total -1 it gives " (3)".
                state = if (item.totalPeople != -1){
                    " (${item.people}/${item.totalPeople})"
                } else{
                    " (${item.people})"
                }
            } else if (item.type == 10) {
                // The value goes through toString so the BigDecimal holds the printed decimal,
                // then it is rounded to one place with HALF_DOWN. For example, 23.45 becomes 23.4
                // and 23.46 becomes 23.5.
                val temper = BigDecimal(item.temperature.toString()).setScale(1, RoundingMode.HALF_DOWN)
                val humi = BigDecimal(item.humidity.toString()).setScale(1, RoundingMode.HALF_DOWN)
                state = " (${temper}°C ${humi}%RH)"
            }
            holder.setText(
                R.id.tv_device_status,
                context.getString(R.string.HY_GatwayOnline) + state
            )
            holder.setTextColorRes(R.id.tv_device_status, R.color.theme_color)
        } else if (item.status == 1) {
            holder.setText(R.id.tv_device_status, "MQTT:" + context.getString(R.string.HY_GatwayOffline))
            holder.setTextColorRes(R.id.tv_device_status, R.color.red)
        } else {
            holder.setText(R.id.tv_device_status, context.getString(R.string.HY_GatwayOffline))
            holder.setTextColorRes(R.id.tv_device_status, R.color.red)
        }
        // A positive zoneAddress shows the name in the theme colour, and zero or negative shows it
        // in pale red.
        if (item.zoneAddress > 0) {
            holder.setTextColor(
                R.id.tv_control_name, ContextCompat.getColor(context, R.color.theme_color)
            )
        } else {
            holder.setTextColor(
                R.id.tv_control_name, ContextCompat.getColor(context, R.color.pale_red)
            )
        }
        // "N/A" is passed as the fallback name for the zone lookup.
        holder.setText(R.id.tv_control_name, DbDataUtil.getControlName(item.zoneAddress, "N/A"))

    }
}
