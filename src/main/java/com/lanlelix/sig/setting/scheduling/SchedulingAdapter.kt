/*
 * Binds each SigSchedule to one row of the given layout. Each row shows a label for the action
 * code, the schedule name, its time text and the scene name found in allScene by sceneNumber. It
 * also sets a sensor icon, a white or gray background depending on isActive, and a marker icon.
 */
package com.lanlelix.sig.setting.scheduling

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.TimeStringUtil
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigSchedule

class SchedulingAdapter(layoutResId: Int, data: MutableList<SigSchedule>,private var allScene: List<SigScene>?) :
    BaseQuickAdapter<SigSchedule, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: SigSchedule) {
        // Codes 0x00, 0x01 and 0x02 each pick a string resource. Any other code gives an empty
        // label, so the scene text then starts with a bare ":".
        val state = when (item.action) {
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

        holder.setText(R.id.tv_scheduling_item_name, item.name)
            .setText(R.id.tv_scheduling_item_time, TimeStringUtil.getTimeSettingStr(item))
            .setText(R.id.tv_scheduling_item_scene, state + ":" + DbDataUtil.getSceneNameFromList(allScene,item.sceneNumber))
            .setImageResource(
                R.id.iv_scheduling_item_sensor,
                if (item.sensorEnable == 1) R.mipmap.main_motion_sensor else R.mipmap.no_motion_sensor
            )
            .setBackgroundResource(R.id.ll_scheduling_item,
                if (item.isActive == 1) R.color.white else R.color.gray_tint)

        // A nid of -1 shows a red star in place of the usual more icon.
        holder.setImageResource(R.id.iv_scheduling_item_more,
            if (item.nid == -1) R.mipmap.red_star else R.mipmap.more)
    }

    /**
     * Only stores the list and does not refresh anything, so rows already on screen keep their old
     * scene names until they are bound again.
     */
    fun setAllScene(allScene: List<SigScene>?) {
        this.allScene = allScene
    }
}
