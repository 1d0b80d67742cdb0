/*
 * Binds each SceneTime to a row that shows its fade and time text and the name of its scene, found
 * in allScene. Rows can be dragged through DraggableModule, and their time and scene areas report
 * child clicks.
 */
package com.lanlelix.sig.scene.create.animation

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.TimeStringUtil
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime

class CreateAnimationListAdapter constructor(
    data: MutableList<SceneTime>,
    var allScene: List<SigScene>,
    var isDragView: Boolean
) : BaseQuickAdapter<SceneTime, BaseViewHolder>(
    R.layout.item_create_animation, data
), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: SceneTime) {
        val timeStr =
            TimeStringUtil.getAnimationSceneTimeStringFormSecond(item.time)
        val fadeStr =
            "(+" + TimeStringUtil.getAnimationSceneTimeStringFormSecond(
                item.fadeTime
            ) + ")"
        // The span length is the fade part only, so the gray stops before the two spaces and the
        // time. For example, a 5-character fade part colours indices 0 to 4.
        val timeStrLength: Int = fadeStr.length
        val stringBuilder = SpannableStringBuilder("$fadeStr  $timeStr")
        val grayColor =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_dark))
        stringBuilder.setSpan(grayColor, 0, timeStrLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tv_create_animation_time_scene, stringBuilder)

        // The scene name is looked up in allScene by the item's scene id.
        holder.setText(
            R.id.tv_create_animation_scene, DbDataUtil.getSceneNameFromList(
                allScene, item.getTimeSceneId()
            )
        )
        // The drag handle shows only while isDragView is true; it is read at bind time.
        holder.setGone(R.id.iv_drag, !isDragView)
    }


    /**
     * Registers both row areas so the adapter's child-click listener fires for them.
     */
    init {
        addChildClickViewIds(R.id.ll_create_animation_time)
        addChildClickViewIds(R.id.ll_create_animation_scene)
    }
}
