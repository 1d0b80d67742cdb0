/*
 * Shows each SceneTime as two rows that accept clicks and long clicks: a readable time decoded
 * from its packed time field, and the name of its scene looked up by timeSceneId in allScene.
 */
package com.lanlelix.sig.scene.create.time

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.TextContentTextLL

import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime

class CreateTimeSceneAdapter(
    layoutResId: Int,
    data: MutableList<SceneTime>,
    allScene: List<SigScene>
) :
    BaseQuickAdapter<SceneTime, BaseViewHolder>(layoutResId, data) {

    /**
     * Replacing this list changes rows only when they are next bound.
     */
    var allScene: List<SigScene>

    init {
        this.allScene = allScene
        addChildClickViewIds(R.id.tctll_item_time_scene_time, R.id.tctll_item_time_scene_scene)
        addChildLongClickViewIds(R.id.tctll_item_time_scene_time, R.id.tctll_item_time_scene_scene)
    }

    override fun convert(helper: BaseViewHolder, item: SceneTime) {
        helper.getView<TextContentTextLL>(R.id.tctll_item_time_scene_time).apply {
            // time packs minutes in bits 0-10, a before/after flag in bit 11 and the type in bits
            // 12-13. For example, 6174 decodes to 30 minutes, flag 1 and type 1.
            val time = item.time and 0x7ff
            val before = (item.time shr 11) and 0x1
            val type = (item.time shr 12) and 0x3
            setContentText(TimeStringUtil.getTimeSchedulingString(type, before, time))
        }
        helper.getView<TextContentTextLL>(R.id.tctll_item_time_scene_scene).apply {

            setContentText(DbDataUtil.getSceneNameFromList(allScene,item.timeSceneId))
        }
    }

}
