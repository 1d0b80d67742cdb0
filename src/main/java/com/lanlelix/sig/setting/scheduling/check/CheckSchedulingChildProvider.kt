/*
 * Draws one schedule row in the checking list with the same name, time, action:scene text, sensor
 * icon and background as the plain scheduling list. It also adds a status icon on the more view,
 * chosen from the node's existType. Each status sets both a tint and an image. After that, a nid
 * of -1 swaps the image for a red star but keeps the tint that was just set.
 */
package com.lanlelix.sig.setting.scheduling.check

import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandCheckSchedulingChildN
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.TimeStringUtil
import no.nordicsemi.android.meshprovisioner.table.SigScene

class CheckSchedulingChildProvider(private var allScene : MutableList<out SigScene>?) : BaseNodeProvider() {
    /**
     * Must equal the type that CheckSchedulingAdapter.getItemType returns for
     * ExpandCheckSchedulingChildN nodes, so that those nodes are routed to this provider.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_scheduling

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // An unchecked cast, so any other node type that reaches this provider throws
        // ClassCastException.
        val n = (item as ExpandCheckSchedulingChildN)
        // Unknown action codes give an empty label, so the scene text then reads ":" followed by
        // the scene name.
        val state = when (n.sigSchedule.action) {
            0x00 -> {
                context.getString(R.string.HY_AllOff)
            }
            0x01 -> {
                context.getString(R.string.HY_OnSceneLight)
            }
            0x02 -> {
                context.getString(R.string.HY_RecallScene)
            }
            else -> {
                ""
            }
        }

        helper.setText(R.id.tv_scheduling_item_name, n.sigSchedule.name)
            .setText(R.id.tv_scheduling_item_time, TimeStringUtil.getTimeSettingStr(n.sigSchedule))
            .setText(R.id.tv_scheduling_item_scene,
                state + ":" + DbDataUtil.getSceneNameFromList(allScene,n.sigSchedule.sceneNumber))
            .setImageResource(R.id.iv_scheduling_item_sensor,
                if (n.sigSchedule.sensorEnable == 1) R.mipmap.main_motion_sensor else R.mipmap.no_motion_sensor)
            .setBackgroundResource(R.id.ll_scheduling_item,
                if (n.sigSchedule.isActive == 1) R.color.white else R.color.gray_tint)

        // NOT_SAME and NOT_SAVED both get the red not_save icon, while NOT_EXIST has its own red
        // icon. If existType matches none of the four values, the recycled view keeps the tint and
        // image from whatever row it showed before.
        if(n.existType == ExpandCheckSchedulingChildN.NOT_EXIST) {
            helper.getView<ImageView>(R.id.iv_scheduling_item_more).imageTintList =
                context.resources.getColorStateList(R.color.red)
            helper.setImageResource(R.id.iv_scheduling_item_more, R.mipmap.not_exist)
        } else if(n.existType == ExpandCheckSchedulingChildN.NOT_SAME){
            helper.getView<ImageView>(R.id.iv_scheduling_item_more).imageTintList =
                context.resources.getColorStateList(R.color.red)
            helper.setImageResource(R.id.iv_scheduling_item_more, R.mipmap.not_save)
        } else if(n.existType == ExpandCheckSchedulingChildN.NOT_SAVED){
            helper.getView<ImageView>(R.id.iv_scheduling_item_more).imageTintList =
                context.resources.getColorStateList(R.color.red)
            helper.setImageResource(R.id.iv_scheduling_item_more, R.mipmap.not_save)
        } else if(n.existType == ExpandCheckSchedulingChildN.NORMAL) {
            helper.getView<ImageView>(R.id.iv_scheduling_item_more).imageTintList =
                context.resources.getColorStateList(R.color.theme_color)
            helper.setImageResource(R.id.iv_scheduling_item_more, R.mipmap.normal_schedule)
        }

        // Runs after the status branch, so it replaces only the image and leaves the red or theme
        // tint in place.
        if(n.sigSchedule.nid == -1) {
            helper.setImageResource(R.id.iv_scheduling_item_more,
                R.mipmap.red_star)
        }
    }

    /**
     * Only stores the list, so only rows bound after this call show names from the new list.
     */
    fun setAllScene(allScene: MutableList<out SigScene>?) {
        this.allScene = allScene
    }
}
