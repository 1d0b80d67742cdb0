/*
 * Adapter for launcher pages, each holding a grid RecyclerView backed by CentreScreenItemAdapter.
 * All pages share one RecycledViewPool and one spacing decoration. The first page also carries a
 * single CentreScreenMainEnergyInfoView overlay sized to cover MAIN_TOOL_ITEM_COL by
 * MAIN_TOOL_ITEM_ROW cells. That overlay is built after the first layout and moved between holders
 * on later binds.
 */
package com.lanlelix.sig.gateway.centre

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.base.GridSpacingItemDecoration
import com.lanlelix.sig.bean.http.CentreScreenPagerBean
import com.lanlelix.sig.widget.CentreScreenMainEnergyInfoView

/**
 * Center-Screen Launcher数据
 */
class CentreScreenLauncherAdapter(data: MutableList<CentreScreenPagerBean>)
  : BaseQuickAdapter<CentreScreenPagerBean, BaseViewHolder>(R.layout.item_centre_screen_launcher, data) {

  /**
   * Built once from the first bound page's numberX, so later pages reuse that column count.
   */
  var gridSpacingItemDecoration: GridSpacingItemDecoration? = null
  var mMainToolView: CentreScreenMainEnergyInfoView? = null
  /**
   * Number of grid cells the overlay spans vertically and horizontally.
   */
  var MAIN_TOOL_ITEM_ROW: Int = 2
  var MAIN_TOOL_ITEM_COL: Int = 2
  /**
   * Shared so cell views recycle across pages.
   */
  val mRecyclerViewPool = RecyclerView.RecycledViewPool()
  /**
   * Inner lists keyed by layout position; a later bind at the same position overwrites the entry.
   */
  val rvMap = mutableMapOf<Int, RecyclerView>()

  override fun convert(holder: BaseViewHolder, item: CentreScreenPagerBean, payloads: List<Any>) {
    super.convert(holder, item, payloads)
  }
  override fun convert(holder: BaseViewHolder, item: CentreScreenPagerBean) {
    val launcherPagesItemRv: RecyclerView = holder.getView(R.id.rv_launcher_item)
    // Disables item animations on the inner grid.
    launcherPagesItemRv.itemAnimator = null
    launcherPagesItemRv.setRecycledViewPool(mRecyclerViewPool)
    launcherPagesItemRv.layoutManager = GridLayoutManager(context, item.numberX, RecyclerView.VERTICAL, false)
    val itemAdapter = CentreScreenItemAdapter(context, item.numberY, item.items, launcherPagesItemRv)
    launcherPagesItemRv.adapter = itemAdapter
    rvMap[holder.layoutPosition] = launcherPagesItemRv

    if (gridSpacingItemDecoration == null) {
      gridSpacingItemDecoration = GridSpacingItemDecoration(item.numberX, GRID_SPACING_WIDTH, 0)
    } else {
      // Removing before adding keeps a rebound RecyclerView from stacking the same decoration
      // twice.
      launcherPagesItemRv.removeItemDecoration(gridSpacingItemDecoration!!)
    }
    launcherPagesItemRv.addItemDecoration(gridSpacingItemDecoration!!)
    // Long clicks in the inner grid are routed to this adapter's child long-click handling with
    // the inner position.
    itemAdapter.mAdapterListener = object : CentreScreenItemAdapter.OnCentreScreenItemAdapterListener {
      override fun onItemLongClick(view: View, adapter: CentreScreenItemAdapter, position: Int) {
        setOnItemChildLongClick(view, position)
      }
    }

    if (holder.layoutPosition == 0) {
      if (mMainToolView == null) {
        // Cell sizes are known only after layout, so the overlay is built then. The listener
        // removes itself first so it runs once.
        launcherPagesItemRv.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            launcherPagesItemRv.viewTreeObserver.removeOnGlobalLayoutListener(this)
            mMainToolView = CentreScreenMainEnergyInfoView(context)
            // Example: with 200 px cells and a 78 px spacing, the overlay is 200*2+78 = 478 px
            // wide.
            val mWidth = launcherPagesItemRv.layoutManager!!.getChildAt(0)!!.width * MAIN_TOOL_ITEM_COL + GRID_SPACING_WIDTH * (MAIN_TOOL_ITEM_COL - 1)
            val mHeight = launcherPagesItemRv.layoutManager!!.getChildAt(0)!!.height * MAIN_TOOL_ITEM_ROW + GRID_SPACING_WIDTH * (MAIN_TOOL_ITEM_ROW - 1)
            val layoutParams = FrameLayout.LayoutParams(mWidth, mHeight)
            // The overlay is placed one spacing inside the inner list's top-left corner.
            layoutParams.leftMargin = launcherPagesItemRv.x.toInt() + GRID_SPACING_WIDTH
            layoutParams.topMargin = launcherPagesItemRv.y.toInt() + GRID_SPACING_WIDTH
            mMainToolView!!.layoutParams = layoutParams
            val flLauncherItem: FrameLayout = holder.getView(R.id.fl_launcher_pages)
            flLauncherItem.addView(mMainToolView)
          }
        })
      } else {
        // A view can have only one parent, so the overlay is detached from its previous page
        // before being added here.
        if (mMainToolView!!.parent != null) {
          (mMainToolView!!.parent as FrameLayout).removeView(mMainToolView!!)
        }
        val flLauncherItem: FrameLayout = holder.getView(R.id.fl_launcher_pages)
        flLauncherItem.addView(mMainToolView)
      }
    } else {
      // Pages other than the first drop the overlay if they held it.
      val flLauncherItem: FrameLayout = holder.getView(R.id.fl_launcher_pages)
      flLauncherItem.removeView(mMainToolView)
    }
  }

  fun clearNotifyItemChanged(position: Int) {
    this.notifyItemChanged(position)
  }

  companion object {
    /**
     * Evaluated once when the companion is first used, using the display density at that time.
     */
    val GRID_SPACING_WIDTH = ConvertUtils.dp2px(26f)
  }

}
