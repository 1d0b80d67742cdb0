/*
 * Draws one row per SigScene and reads the selection back out of the list. Each row gets its label
 * with either an all-lights note or a light count, a white or grey background showing whether it
 * can be picked, and a checkmark and text colour from isSelected. The list it holds is the
 * activity's sceneList, so selection flags set there show after the next notify.
 */
package com.lanlelix.sig.scene.simple

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R

import no.nordicsemi.android.meshprovisioner.table.SigScene

class SimpleSceneSelectAdapter(layoutResId: Int, data: MutableList<SigScene>, val isHideBaseScene: Boolean, val canSelectNotLight: Boolean) : BaseQuickAdapter<SigScene, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: SigScene) {
        val sceneDescription = helper.getView<TextView>(R.id.tv_simple_scene_select_des)

        // scene type 0 is a base scene covering all lights
        if(isHideBaseScene.not() && item.sceneType == 0) {
            sceneDescription.text = "${item.name} (${context.getString(R.string.HY_AllLights)})"
            // Rows are recycled, so the bulb icon must be cleared here or it would remain from a
            // previous row.
            sceneDescription.setCompoundDrawables(null,null,null,null)
        }else{
            sceneDescription.text = "${item.name}(${item.lights.size})"
            sceneDescription.setCompoundDrawablesWithIntrinsicBounds(null,null,ContextCompat.getDrawable(context, R.mipmap.light_on),null)
            sceneDescription.compoundDrawablePadding = ConvertUtils.dp2px(4f)
        }

        // Must stay in step with the activity's tap rule, so that exactly the greyed rows ignore
        // taps.
        if (canSelectNotLight || item.sceneType == 0 || (item.lights?.isNotEmpty() == true)) {
            helper.setBackgroundResource(R.id.ll_simple_scene_select,R.color.white)
        }else{
            helper.setBackgroundResource(R.id.ll_simple_scene_select,R.color.gray_tint)
        }

        helper.setVisible(R.id.iv_simple_scene_select_success, item.isSelected)

        helper.setTextColor(R.id.tv_simple_scene_select_des,
            if (item.isSelected) context.resources.getColor(R.color.theme_color) else context.resources.getColor(
                R.color.black))
    }

    /**
     * Returns the first selected scene in list order, or null when none is selected.
     */
    fun getSelectScene(): SigScene? {
        data.forEach {
            if (it.isSelected) {
                return it
            }
        }
        return null
    }

    /**
     * Collects IDs of all selected scenes in list order, and is empty when none is selected.
     */
    fun getMultiSelectScene(): ArrayList<Int> {
        val selectSceneList = arrayListOf<Int>()
        data.forEach {
            if (it.isSelected) {
                selectSceneList.add(it.sceneId)
            }
        }
        return selectSceneList
    }
}
