/*
 * Binds each Shelly device to a row with its name, an icon looked up by its type and a status line
 * colored by its numeric status. The constructor copies the given list into a mutable one, so
 * later changes to the caller's list do not reach the rows until setList is called.
 */
package com.lanlelix.sig.setting.shelly

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ShellyDevice
import com.lanlelix.sig.protocol.DeviceManager

class ShellyListAdapter(data: List<ShellyDevice>) : BaseQuickAdapter<ShellyDevice, BaseViewHolder>(
    R.layout.item_shelly_device, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: ShellyDevice
    ) {
        holder.setText(R.id.tv_shelly_device_name, item.name)
        // 图标资源按设备类型名从 R.mipmap 中反射获取
        val clazz: Class<*> =
            Class.forName(DeviceManager.KOOL_MESH_PACKAGE_NAME + ".R\$mipmap")
        // item.type must exactly match a field name in the app's R.mipmap class. Otherwise
        // no icon is shown.
        val drawable: Int = try {
            clazz.getField(item.type).getInt(null)
        } catch (e: NoSuchFieldException) {
            0
        }

        holder.setImageResource(R.id.iv_shelly_icon,drawable)
        // Status 0 is gray "not initialised", 2 is theme-colored online, 1 is red offline with an
        // "MQTT:" prefix, and any other value is red offline without the prefix.
        if (item.status == 0) {
            holder.setText(R.id.tv_shelly_device_status, context.getString(R.string.HY_NotInit))
            holder.setTextColorRes(R.id.tv_shelly_device_status, R.color.gray)

        } else if (item.status == 2) {
            holder.setText(R.id.tv_shelly_device_status, context.getString(R.string.HY_GatwayOnline))
            holder.setTextColorRes(R.id.tv_shelly_device_status, R.color.theme_color)
        } else if (item.status == 1) {
            holder.setText(R.id.tv_shelly_device_status, "MQTT:" +context.getString(R.string.HY_GatwayOffline))
            holder.setTextColorRes(R.id.tv_shelly_device_status, R.color.red)
        }else {
            holder.setText(R.id.tv_shelly_device_status, context.getString(R.string.HY_GatwayOffline))
            holder.setTextColorRes(R.id.tv_shelly_device_status, R.color.red)
        }

    }
}
