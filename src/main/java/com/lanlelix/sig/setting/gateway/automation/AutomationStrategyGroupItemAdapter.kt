/*
 * Binds each strategy group item to a row with the sensor name, a location line and a trigger
 * line. For sensor type 12 the address is treated as a room id and looked up in the mesh network
 * database for the current network, while other types show the address as a MAC. The trigger line
 * combines the tag type name, a comparison operator decoded from judge, the threshold param and
 * the unit text.
 */
package com.lanlelix.sig.setting.gateway.automation

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.AutomationStrategyGroupItemBean
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class AutomationStrategyGroupItemAdapter(data: MutableList<AutomationStrategyGroupItemBean>) :
    BaseQuickAdapter<AutomationStrategyGroupItemBean, BaseViewHolder>(R.layout.item_automation_strategy_group_item, data) {
    override fun convert(holder: BaseViewHolder, item: AutomationStrategyGroupItemBean) {
        holder.setText(R.id.tv_sensor_name, item.sensorName)

        // Type 12 items store a numeric room id in sensorAddress, which is parsed with toInt for
        // the database lookup.
        if (item.sensorType == 12) {
            val node = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, item.sensorAddress.toInt())
            //查询组信息
            if (node != null) {
                holder.setText(R.id.tv_sensor_mac, context.getString(R.string.HY_Room) + ":" + node.name)
            } else {
                // If no matching room exists in the local database, the row shows placeholder text
                // instead of a room name.
                holder.setText(R.id.tv_sensor_mac, "unknow")
            }
        } else {
            holder.setText(R.id.tv_sensor_mac, "Mac:" + item.sensorAddress)
        }

        val iotTagType = AutomationIotTagTypeEnum.fromType(item.sensorType)
        // Judge codes 0 to 4 become =, >, <, >= and <=, and any other code gives an empty
        // operator.
        val judgeStr = when (item.judge) {
            0 -> "="
            1 -> ">"
            2 -> "<"
            3 -> ">="
            4 -> "<="
            else -> ""
        }
        // For example, judge 3 with param "30" and unit "%" yields "<Trigger>:<typeName> >= 30 %".
        holder.setText(R.id.tv_judge, context.getString(R.string.HY_Trigger) + ":" + iotTagType!!.typeName + " " + judgeStr + " " + item.param + " " + item.sensorUnitStr)
    }

}
