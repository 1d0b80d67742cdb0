/*
 * Binds each PushClickMultiSceneBean to a list row. A bean with a scene shows its position and
 * name, and a bean without one becomes an empty row with the add icon. isMultiScene and isDragView
 * are read on each bind, so changing them shows only on rows that are bound again.
 */
package com.lanlelix.sig.device.setting.push

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R

class PushClickMultiSceneAdapter(
    var isMultiScene: Int,
    var isDragView: Boolean,
    data: MutableList<PushClickMultiSceneBean>
) : BaseQuickAdapter<PushClickMultiSceneBean, BaseViewHolder>(R.layout.item_push_multi_scene, data),
    DraggableModule {

    override fun convert(holder: BaseViewHolder, item: PushClickMultiSceneBean) {
        if (item.sigScene != null) {
            // The index is layoutPosition plus one, so the first row shows 1.
            holder.setText(
                R.id.tv_push_click_multi_scene_index,
                (holder.layoutPosition + 1).toString()
            )
            holder.setText(R.id.tv_push_click_multi_scene_title, item.sigScene!!.name)
            holder.setGone(R.id.iv_push_click_multi_scene_add, true)
            // When isMultiScene is 1, the next arrow is hidden and the drag handle follows
            // isDragView. Any other value shows the arrow.
            if (isMultiScene == 1) {
                holder.setGone(R.id.iv_push_click_multi_scene_next, true)
                if (isDragView) {
                    holder.setGone(R.id.rl_push_click_multi_scene_drag, false)
                } else {
                    holder.setGone(R.id.rl_push_click_multi_scene_drag, true)
                }
            } else {
                holder.setGone(R.id.iv_push_click_multi_scene_next, false)
            }
        } else {
            holder.setText(R.id.tv_push_click_multi_scene_index, "")
            holder.setText(R.id.tv_push_click_multi_scene_title, "")
            holder.setGone(R.id.iv_push_click_multi_scene_add, false)
            // Empty rows never show the drag handle, whatever isDragView is.
            holder.setGone(R.id.rl_push_click_multi_scene_drag, true)
            if (isMultiScene == 1) {
                holder.setGone(R.id.iv_push_click_multi_scene_next, true)
            } else {
                holder.setGone(R.id.iv_push_click_multi_scene_next, false)
            }
        }

    }
}
