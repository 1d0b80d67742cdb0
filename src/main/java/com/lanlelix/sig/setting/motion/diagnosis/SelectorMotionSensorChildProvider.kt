/*
 * Binds one motion-sensor child row in a room-grouped list, picking an icon from the sensor's
 * hfType, pirType and activeType, and, when selectState is 1, making the row selectable. In select
 * mode, tapping an inactive sensor (activeType 0) opens MotionSensorSettingActivity with its node.
 * Tapping an active sensor flips its isSelect, restyles the row in place, then recomputes the
 * parent title's isSelect from its children and refreshes the title row. The identify button
 * starts the activity's send timeout before sending an identify message to the node's unicast
 * address.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandRoomMotionSensorTitleN
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.scene.create.devicelist.RoomMotionSensorChildN
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil

class SelectorMotionSensorChildProvider(val selectState: Int) : BaseNodeProvider() {
    /**
     * Must equal the type SelectorMotionSensorListAdapter.getItemType returns for
     * RoomMotionSensorChildN, or child rows are not routed to this provider.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_room_motion_sensor_select_list

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        // Any other node type reaching this provider throws on the cast, and motionSensorElement
        // is asserted non-null everywhere below.
        val n = baseNode as RoomMotionSensorChildN
        val tvName = helper.getView<TextView>(R.id.tv_room_motion_sensor_child_name)
        val tvLog = helper.getView<TextView>(R.id.tv_room_motion_sensor_child_log)
        val tvDes = helper.getView<TextView>(R.id.tv_room_motion_sensor_des)
        tvName.text = n.motionSensorElement!!.name

        // Reset on each bind because holders are reused; only inactive rows in select mode show
        // the description again.
        tvDes.visibility = View.GONE

        // Both detector types 0 gives the no-sensor icon; otherwise activeType 0 gives the closed
        // icon, e.g. hfType 0, pirType 1, activeType 0 shows icon_close_motion_sensor.
        if (n.motionSensorElement!!.hfType == 0 && n.motionSensorElement!!.pirType == 0) {
            helper.setImageResource(R.id.iv_room_motion_sensor_icon, R.mipmap.icon_not_motion_sensor)
        } else {
            // 关闭
            if (n.motionSensorElement!!.activeType == 0) {
                helper.setImageResource(R.id.iv_room_motion_sensor_icon, R.mipmap.icon_close_motion_sensor)
            } else {
                helper.setImageResource(R.id.iv_room_motion_sensor_icon, R.mipmap.main_motion_sensor)
            }
        }

        if (selectState == 1) {
            // 判断ActiveType，如果是初始状态
            if (n.motionSensorElement!!.activeType == 0) {
                // Inactive rows are dimmed to 0.3, and active rows are set back to 1 so a reused,
                // dimmed view does not stay faded.
                tvName.alpha = 0.3f
                tvDes.visibility = View.VISIBLE
                tvDes.text = context.getString(R.string.HY_TestMotionSensorNotActive)
                tvDes.alpha = 0.3f
            } else {
                tvName.alpha = 1f
                tvDes.alpha = 1f
            }
            helper.setGone(R.id.iv_room_motion_sensor_right_icon, false)
            // Selected rows show the theme colour, the identify button and a check icon;
            // unselected rows show the controlled object's name, looked up from publishAddress
            // with a fallback string, and a next arrow.
            if (n.isSelect) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                helper.setGone(R.id.tv_room_motion_sensor_identify, false)
                helper.setGone(R.id.tv_room_motion_sensor_control_object, true)
                helper.setImageResource(R.id.iv_room_motion_sensor_right_icon, R.mipmap.success)
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.black))
                helper.setGone(R.id.tv_room_motion_sensor_identify, true)
                helper.setGone(R.id.tv_room_motion_sensor_control_object, false)
                helper.setText(R.id.tv_room_motion_sensor_control_object, DbDataUtil.getControlName(n.motionSensorElement!!.publishAddress,context.getString(R.string.HY_MotionSensorControlSelf)))
                helper.setImageResource(R.id.iv_room_motion_sensor_right_icon, R.mipmap.next)
            }
            // The listener captures this bind's helper, views and node, and is replaced on every
            // bind.
            helper.getView<LinearLayout>(R.id.ll_room_motion_sensor_item).setOnClickListener {
                if (n.motionSensorElement!!.activeType == 0) {
                    val intent = Intent(context, MotionSensorSettingActivity::class.java)
                    intent.putExtra("selectNode", n.sigNode as Parcelable?)
                    context.startActivity(intent)
                } else {
                    // The views are changed directly with the same mapping as the bind above, so
                    // this row needs no notify call.
                    n.isSelect = !n.isSelect
                    if (n.isSelect) {
                        tvName.setTextColor(ContextCompat.getColor(context, R.color.theme_color))
                        helper.setGone(R.id.tv_room_motion_sensor_identify, false)
                        helper.setGone(R.id.tv_room_motion_sensor_control_object, true)
                        helper.setImageResource(R.id.iv_room_motion_sensor_right_icon, R.mipmap.success)
                    } else {
                        tvName.setTextColor(ContextCompat.getColor(context, R.color.black))
                        helper.setGone(R.id.tv_room_motion_sensor_identify, true)
                        helper.setGone(R.id.tv_room_motion_sensor_control_object, false)
                        helper.setImageResource(R.id.iv_room_motion_sensor_right_icon, R.mipmap.next)
                        helper.setText(R.id.tv_room_motion_sensor_control_object, DbDataUtil.getControlName(n.motionSensorElement!!.publishAddress,context.getString(R.string.HY_MotionSensorControlSelf)))
                    }
                    // The title is checked only when every active child of this room is selected;
                    // one unselected active child clears it.
                    val parentPosition = getAdapter()!!.findParentNode(baseNode)
                    // parentPosition indexes adapter data, so the same index reads the title's
                    // children and is passed to notifyItemChanged.
                    val items = getAdapter()!!.data[parentPosition].childNode!!
                    var isSelect = true
                    for (item in items) {
                        // Inactive children are skipped, e.g. children with activeType 0, 1
                        // (selected) and 2 (selected) give true, and a room with no active child
                        // also gives true.
                        if ((item as RoomMotionSensorChildN).motionSensorElement!!.activeType != 0 && !item.isSelect) {
                            isSelect = false
                            break
                        }
                    }
                    val parentNode = getAdapter()!!.data[parentPosition] as ExpandRoomMotionSensorTitleN
                    parentNode.titleBean.isSelect = isSelect
                    // Only the title row is redrawn, so its checkbox picks up the new isSelect.
                    getAdapter()!!.notifyItemChanged(parentPosition)
                }
            }

            helper.getView<TextView>(R.id.tv_room_motion_sensor_identify).setOnClickListener {
                (context as BaseActivity<*>).startSendTimeOut()
                SendMessageUtil.sendIdentify(n.sigNode!!.unicast)
            }
            // The loading bar is hidden in both branches.
            helper.setGone(R.id.pb_motion_sensor_loading, true)
        } else {
            helper.setGone(R.id.tv_room_motion_sensor_identify, true)
            helper.setGone(R.id.iv_room_motion_sensor_right_icon, true)
            helper.setGone(R.id.pb_motion_sensor_loading, true)
        }
        // The log text is hidden on every bind, whatever the mode.
        tvLog.visibility = View.GONE
    }
}
