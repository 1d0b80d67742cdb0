/*
 * Base node provider for expandable list headers that turns an indicator image to show whether the
 * node is open: 0 degrees when expanded, -90 when collapsed. A full bind sets the angle at once. A
 * partial bind carrying EXPAND_COLLAPSE_PAYLOAD animates the turn over 200 ms, so the arrow only
 * moves visibly when a group is toggled.
 */
package com.lanlelix.sig.base

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseTitleIndicatorNodeProvider(var indicatorId: Int) :
    BaseNodeProvider() {
    /**
     * Every subclass reports view type 0.
     */
    final override val itemViewType: Int
        get() = 0

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        setArrowSpin(helper, item, false)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        for (payload in payloads) {
            // Other payloads are ignored and leave the row unchanged.
            if (payload is Int && payload == EXPAND_COLLAPSE_PAYLOAD) {
                // 增量刷新，使用动画
                setArrowSpin(helper, item, true)
            }
        }
    }

    /**
     * 设置indicator的转动方向
     */
    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode, isAnimate: Boolean) {
        // Any node that is not a BaseExpandNode throws ClassCastException here.
        val entity = data as BaseExpandNode
        val view = helper.getView<ImageView>(indicatorId)
        if (entity.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(view).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(0f).start()
            } else {
                view.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(view).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(-90f).start()
            } else {
                view.rotation = -90f
            }
        }
    }

    /**
     * A tap does nothing by default; BaseTitleProvider overrides this to toggle expansion.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {}

    companion object {
        // 增量刷新标识
        val EXPAND_COLLAPSE_PAYLOAD = 110
    }
}
