package com.lanlelix.sig.gateway.centre

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Tracks the page the snap helper settles on. A page change is stamped in mChangePageTime, so a
 * drag does not drop onto the new page within its first second, and the new page's dots, light
 * states and (while dragging) cell animations are refreshed.
 */
class PagerScrollListener(
    private val snapHelper: PagerSnapHelper,
    private val fragment: CentreScreenRvFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return
        }
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position == RecyclerView.NO_POSITION || position == fragment.mCurrentPagerPosition) {
            return
        }
        fragment.mCurrentPagerPosition = position
        fragment.mChangePageTime = System.currentTimeMillis()
        fragment.viewBinding.vivCentreScreen4rv.updateCurrentPage(position)
        fragment.checkElementLightnessCct(position)
        if (fragment.mDragView != null) {
            fragment.stopAnimation()
            fragment.startAnimation()
        }
    }
}
