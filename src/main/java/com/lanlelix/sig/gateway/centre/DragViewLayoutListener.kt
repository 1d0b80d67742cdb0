/*
 * Turns an ImageView into a free-floating drag handle for reordering items on a paged grid whose
 * pages are rows of an outer RecyclerView, each holding an inner item RecyclerView. Once the view
 * is laid out, a touch listener moves it with the finger and reads and writes drag state kept on
 * the fragment: touch offsets, page-flip timers, the page list and the from/to positions in
 * mDragView. Holding the view past a screen edge for over a second scrolls to the neighbouring
 * page, or creates a new page. Covering at least 60% of a slot rewrites the page data and notifies
 * the inner adapter. Release or cancel clears the touch fields and calls stopDrag.
 */
package com.lanlelix.sig.gateway.centre

import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.CentreScreenItemBean
import com.lanlelix.sig.bean.http.CentreScreenPagerBean

/**
 * Registered as a global layout listener on dragView, so the touch handler is attached only after
 * the view has been laid out and its x, y and width can be read.
 */
class DragViewLayoutListener(private val dragView: ImageView, private val fragment: CentreScreenRvFragment) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs at most once per registration, because it unregisters itself before doing anything
     * else; otherwise every later layout pass would install the touch listener again.
     */
    override fun onGlobalLayout() {
        //移除全局监听
        dragView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Every branch returns true, so this listener consumes each event it sees, including
        // ACTION_DOWN, which falls through to the final true.
        dragView.setOnTouchListener { _, event ->
            val action = event.action
            when (action) {
                MotionEvent.ACTION_MOVE -> {

                    // On the first move after a press, stores the gap between the view's position
                    // and the press point (e.g. x 300, mTouchDownX 320 gives -20), so the view
                    // keeps its grab offset instead of jumping to the finger.
                    if (fragment.mTouchDownState) {
                        fragment.mTouchDownState = false
                        fragment.mTouchInitialX = dragView.x - fragment.mTouchDownX
                        fragment.mTouchInitialY = dragView.y - fragment.mTouchDownY
                    }
                    // The offset is applied to raw screen coordinates, so with an offset of -20 a
                    // finger at rawX 500 places the view at x 480.
                    val newX = event.rawX + fragment.mTouchInitialX
                    val newY = event.rawY + fragment.mTouchInitialY
                    dragView.x = newX
                    dragView.y = newY
                    // 计算拖拽的视图是否靠近边缘
                    if (dragView.x + dragView.width / 4 < 0) {
                        // Left edge case: more than a quarter of the view is off screen (width 200
                        // means x below -50). The first such move starts the mNextPageTime timer;
                        // a later move more than 1000 ms after that flips the page.
                        if (fragment.mNextPageTime > 0) {
                            if (System.currentTimeMillis() - fragment.mNextPageTime > 1000) {
                                fragment.mNextPageTime = 0
                                // Scrolls back only when a previous page exists, that is, index
                                // current-1 is at least 0 and within the outer layout manager's
                                // item count.
                                if (fragment.mCurrentPagerPosition - 1 >= 0 && fragment.mCurrentPagerPosition - 1 < fragment.viewBinding.rvCenterScreen!!.layoutManager!!.itemCount) {
                                    val item = fragment.mCurrentPagerPosition - 1
                                    fragment.viewBinding.rvCenterScreen!!.layoutManager!!.smoothScrollToPosition(
                                        fragment.viewBinding.rvCenterScreen, RecyclerView.State(), item
                                    )
                                }
                            }
                        } else {
                            // Starts the dwell timer; zero in mNextPageTime means no timer is
                            // running.
                            fragment.mNextPageTime = System.currentTimeMillis()
                        }
                    } else if (dragView.x + dragView.width - dragView.width / 4 > fragment.resources.displayMetrics.widthPixels) {
                        // Right edge case: more than a quarter of the view lies past the screen
                        // width (width 200 on a 1080-pixel screen means x above 930), with the
                        // same one-second dwell rule as the left edge.
                        if (fragment.mNextPageTime > 0) {
                            if (System.currentTimeMillis() - fragment.mNextPageTime > 1000) {
                                fragment.mNextPageTime = 0
                                // After a flip the timer is reset to 0, so holding at the edge
                                // flips again only after another full second.
                                var item = fragment.mCurrentPagerPosition + 1
                                if (item >= 0 && item < fragment.viewBinding.rvCenterScreen!!.layoutManager!!.itemCount) {
                                    fragment.viewBinding.rvCenterScreen!!.layoutManager!!.smoothScrollToPosition(
                                        fragment.viewBinding.rvCenterScreen, RecyclerView.State(), item
                                    )
                                } else {
                                    // 当前页至少有两个非空白项时才创建下一页
                                    var viewCount = 0
                                    // Reaching past the last page counts the non-blank items on
                                    // the current page and stops counting at two, since two is all
                                    // the check needs.
                                    for (itemBean in fragment.mPagesList[fragment.mCurrentPagerPosition].items) {
                                        if (itemBean.contentType != CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE) {
                                            viewCount++
                                            if (viewCount >= 2) break
                                        }
                                    }
                                    // The new page uses the default column and row counts and an
                                    // empty item list. The outer adapter is refreshed first, and
                                    // the delayed block then rebuilds the dots and scrolls, giving
                                    // the new page 100 ms to be bound.
                                    if (viewCount >= 2) {
                                        // 创建下一页,添加进全局集合
                                        fragment.mPagesList.add(
                                            CentreScreenPagerBean(
                                                fragment.defaultColNum, fragment.defaultRowNum, item, ArrayList()
                                            )
                                        )
                                        // 通知更新页
                                        fragment.mLauncherAdapter!!.clearNotifyItemChanged(item)
                                        // 在下一页更新后的100ms执行页切换
                                        fragment.viewBinding.rvCenterScreen!!.postDelayed({
                                            // 开启一个新的点图
                                            fragment.viewBinding.vivCentreScreen4rv.setupDots(fragment.mPagesList.size)
                                            // The scroll and the drag-target update run inside the
                                            // delayed block, so they see mPagesList after the new
                                            // page was added.
                                            fragment.viewBinding.rvCenterScreen!!.layoutManager!!.smoothScrollToPosition(
                                                fragment.viewBinding.rvCenterScreen, RecyclerView.State(), item
                                            )
                                            // 更新拖拽数据
                                            if (fragment.mDragView != null) {
                                                // Points the drop target at slot 0 of the last page,
                                                // which is the page just added, and marks it empty.
                                                fragment.mDragView!!.toEmptyView = true
                                                fragment.mDragView!!.toPagePosition = fragment.mPagesList.size - 1
                                                fragment.mDragView!!.toItemPosition = 0
                                            }
                                        }, 100)
                                    }
                                }
                            }
                        } else {
                            fragment.mNextPageTime = System.currentTimeMillis()
                        }
                    } else {
                        // Leaving both edge zones cancels any pending flip, so the view must stay
                        // near an edge without a break for the delay to pass.
                        fragment.mNextPageTime = 0
                    }
                    // Hit testing runs only when the current page's inner RecyclerView is found;
                    // otherwise the move has no effect on the data.
                    if (fragment.mLauncherAdapter!!.getViewByPosition(
                            fragment.mCurrentPagerPosition, R.id.rv_launcher_item
                        ) != null
                    ) {
                        // 获取当前屏幕视图的RecyclerView
                        val mLauncherItemRv =
                            fragment.mLauncherAdapter!!.getViewByPosition(fragment.mCurrentPagerPosition, R.id.rv_launcher_item) as RecyclerView
                        // 根据位置计算dragView下面的插入view的位置
                        val position =
                            fragment.getItemPositionUnderView(fragment.mDragView!!.dragView, mLauncherItemRv)
                        // 当前拖拽的view位置
                        if (position >= 0) {
                            // Over its own starting slot on the starting page, nothing changes and
                            // the overlap test is skipped.
                            if (fragment.mCurrentPagerPosition == fragment.mDragView!!.fromPagePosition && position == fragment.mDragView!!.fromItemPosition) {
                                return@setOnTouchListener true
                            }
                            // 找到这个位置的下一层的View
                            val neathView = mLauncherItemRv.layoutManager?.findViewByPosition(position)
                            // findViewByPosition gives null for a slot that is not laid out, in
                            // which case this move leaves the data untouched.
                            if (neathView != null) {
                                // 找到下一层View后计算拖拽的View的移动轨迹是否覆盖满了neathView的60%
                                val percentage = fragment.calculateOverlapPercentage(
                                    fragment.mDragView!!.dragView,
                                    neathView,
                                    fragment.mCurrentPagerPosition,
                                    position
                                )
                                // At 60% or more coverage the slot becomes the target. Below that,
                                // the else branch further down may clear the target.
                                if (percentage >= 60) {
                                    // 下一层View是空白的
                                    if (neathView.tag.toString().toInt() == CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE) {
                                        // A slot is treated as empty when its view's tag, read as
                                        // an integer, equals the blank content type. Only the
                                        // target fields change, and no data is moved yet.
                                        fragment.mDragView!!.toPagePosition = fragment.mCurrentPagerPosition
                                        fragment.mDragView!!.toItemPosition = position
                                        fragment.mDragView!!.toEmptyView = true
                                    } else if (fragment.mCurrentPagerPosition == fragment.mDragView!!.fromPagePosition) {
                                        // 在同一个页面中移动
                                        fragment.mDragView!!.toPagePosition = fragment.mDragView!!.fromPagePosition
                                        // Same-page case over an occupied slot: the old origin
                                        // becomes the "to" index and the slot under the view
                                        // becomes the new "from", so from here on "from" tracks
                                        // where the dragged item now sits.
                                        fragment.mDragView!!.toItemPosition = fragment.mDragView!!.fromItemPosition
                                        fragment.mDragView!!.toEmptyView = false
                                        fragment.mDragView!!.fromPagePosition = fragment.mCurrentPagerPosition
                                        fragment.mDragView!!.fromItemPosition = position

                                        // On page 0, a move touching index 2 or 5 swaps the two
                                        // entries in place instead of shifting the items between
                                        // them. Both rows are redrawn and the animation is
                                        // restarted with 200 passed to startAnimation.
                                        if (fragment.mCurrentPagerPosition == 0 && (fragment.mDragView!!.fromItemPosition == 2 || fragment.mDragView!!.fromItemPosition == 5 || fragment.mDragView!!.toItemPosition == 2 || fragment.mDragView!!.toItemPosition == 5)) {
                                            val removeBean =
                                                fragment.mPagesList[fragment.mCurrentPagerPosition].items[fragment.mDragView!!.toItemPosition!!]
                                            fragment.mPagesList[fragment.mCurrentPagerPosition].items[fragment.mDragView!!.toItemPosition!!] =
                                                fragment.mPagesList[fragment.mCurrentPagerPosition].items[fragment.mDragView!!.fromItemPosition]
                                            fragment.mPagesList[fragment.mCurrentPagerPosition].items[fragment.mDragView!!.fromItemPosition] =
                                                removeBean
                                            (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemChanged(
                                                fragment.mDragView!!.fromItemPosition
                                            )
                                            (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemChanged(
                                                fragment.mDragView!!.toItemPosition!!
                                            )
                                            fragment.stopAnimation()
                                            fragment.startAnimation(200)
                                            return@setOnTouchListener true
                                        }

                                        // The ordinary case takes the dragged item out of its old
                                        // index and reinserts it at the new one, shifting the
                                        // items in between. For example, 1 to 4 moves the items at
                                        // 2, 3 and 4 back by one, and notifyItemMoved animates
                                        // that shift.
                                        val removeBean =
                                            fragment.mPagesList[fragment.mCurrentPagerPosition].items.removeAt(
                                                fragment.mDragView!!.toItemPosition!!
                                            )
                                        fragment.mPagesList[fragment.mCurrentPagerPosition].items.add(
                                            fragment.mDragView!!.fromItemPosition,
                                            removeBean
                                        )
                                        (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemMoved(
                                            fragment.mDragView!!.toItemPosition!!, fragment.mDragView!!.fromItemPosition
                                        )
                                    } else {
                                        // Cross-page moves are skipped while less than 1000 ms has
                                        // passed since mChangePageTime.
                                        if (System.currentTimeMillis() - fragment.mChangePageTime < 1000) {
                                            return@setOnTouchListener true
                                        }
                                        // mChangePageTime is cleared here, so this guard blocks a
                                        // move only if mChangePageTime was set to a recent time
                                        // before this point.
                                        fragment.mChangePageTime = 0
                                        var emptyPosition = -1
                                        // Searches from the last index down for a blank slot to
                                        // absorb the incoming item. On page 0, blanks at indices
                                        // 0, 1, 3 and 4 are skipped, so they are never chosen.
                                        for (i in fragment.mPagesList[fragment.mCurrentPagerPosition].items.size - 1 downTo 0) {
                                            if (fragment.mPagesList[fragment.mCurrentPagerPosition].items[i].contentType == CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE) {
                                                if (fragment.mCurrentPagerPosition == 0 && (i == 0 || i == 1 || i == 3 || i == 4)) {
                                                    continue
                                                }
                                                emptyPosition = i
                                                break
                                            }
                                        }
                                        // A blank was found: the dragged item leaves its original
                                        // page and a new blank bean takes its old index there, so
                                        // that page keeps the same length.
                                        if (emptyPosition != -1) {
                                            // 找到了空白项后,先把移动的view保存起来
                                            val newBean =
                                                fragment.mPagesList[fragment.mDragView!!.fromPagePosition].items[fragment.mDragView!!.fromItemPosition]
                                            // The original page is read through fromPagePosition
                                            // before it is reassigned below, so the item and the
                                            // blank refer to the page the drag started on.
                                            fragment.mPagesList[fragment.mDragView!!.fromPagePosition].items.removeAt(
                                                fragment.mDragView!!.fromItemPosition
                                            )
                                            // 在原位置新增一个空白项
                                            fragment.mPagesList[fragment.mDragView!!.fromPagePosition].items.add(
                                                fragment.mDragView!!.fromItemPosition, CentreScreenItemBean(
                                                    CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE, fragment.mDragView!!.fromItemPosition, 0
                                                )
                                            )
                                            // 第一页原位替换,其他页移除空白项后插入
                                            if (fragment.mCurrentPagerPosition == 0) {
                                                // On page 0 the item now under the view is copied
                                                // into the blank slot, and the dragged item then
                                                // overwrites its slot. Every index keeps its place,
                                                // and only the two rows are redrawn.
                                                val itemBean =
                                                    fragment.mPagesList[fragment.mCurrentPagerPosition].items[position]
                                                fragment.mPagesList[fragment.mCurrentPagerPosition].items[emptyPosition] =
                                                    itemBean
                                                fragment.mDragView!!.fromPagePosition = fragment.mCurrentPagerPosition
                                                fragment.mDragView!!.fromItemPosition = position
                                                fragment.mDragView!!.toPagePosition = fragment.mCurrentPagerPosition
                                                fragment.mDragView!!.toItemPosition = position
                                                fragment.mDragView!!.toEmptyView = true

                                                // Marks the bean as the item being dragged and
                                                // records the slot it now occupies.
                                                newBean.isDragItem = true
                                                newBean.itemPosition = fragment.mDragView!!.fromItemPosition
                                                fragment.mPagesList[fragment.mCurrentPagerPosition].items[position] =
                                                    newBean
                                                (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemChanged(
                                                    emptyPosition
                                                )
                                                (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemChanged(
                                                    position
                                                )
                                            } else {
                                                // On other pages the blank is removed and the
                                                // dragged item is inserted at the target index, so
                                                // the items between the two indices shift by one and
                                                // the page length ends where it began.
                                                fragment.mPagesList[fragment.mCurrentPagerPosition].items.removeAt(
                                                    emptyPosition
                                                )
                                                (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemRemoved(emptyPosition)

                                                fragment.mDragView!!.fromPagePosition = fragment.mCurrentPagerPosition
                                                fragment.mDragView!!.fromItemPosition = position
                                                fragment.mDragView!!.toPagePosition = fragment.mCurrentPagerPosition
                                                fragment.mDragView!!.toItemPosition = position
                                                fragment.mDragView!!.toEmptyView = true

                                                newBean.isDragItem = true
                                                newBean.itemPosition = fragment.mDragView!!.fromItemPosition
                                                // Insertion happens after the removal, so position
                                                // is applied to the list as it stands with the blank
                                                // already gone.
                                                fragment.mPagesList[fragment.mCurrentPagerPosition].items.add(
                                                    position,
                                                    newBean
                                                )
                                                (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemInserted(
                                                    position
                                                )
                                            }
                                            // Returns at once, so the move-end code below does not
                                            // run for this event.
                                            return@setOnTouchListener true
                                        } else {
                                            // 找不到空白容器,需要互换
                                            fragment.mDragView!!.toPagePosition = fragment.mDragView!!.fromPagePosition
                                            // No blank exists, so the two items trade places
                                            // across pages: "to" becomes the drag origin and
                                            // "from" becomes the slot under the view.
                                            fragment.mDragView!!.toItemPosition = fragment.mDragView!!.fromItemPosition
                                            fragment.mDragView!!.toEmptyView = false
                                            fragment.mDragView!!.fromPagePosition = fragment.mCurrentPagerPosition
                                            fragment.mDragView!!.fromItemPosition = position
                                            // Both items are removed before either is reinserted.
                                            // Because the two lists are different pages, removing
                                            // one does not shift the other's indices.
                                            val fromBean =
                                                fragment.mPagesList[fragment.mDragView!!.fromPagePosition].items.removeAt(
                                                    fragment.mDragView!!.fromItemPosition
                                                )
                                            val toBean =
                                                fragment.mPagesList[fragment.mDragView!!.toPagePosition!!].items.removeAt(
                                                    fragment.mDragView!!.toItemPosition!!
                                                )
                                            // The dragged item takes the target slot on the
                                            // current page, and the displaced item goes back to
                                            // the origin slot on the other page.
                                            fragment.mPagesList[fragment.mDragView!!.fromPagePosition].items.add(
                                                fragment.mDragView!!.fromItemPosition,
                                                toBean
                                            )
                                            fragment.mPagesList[fragment.mDragView!!.toPagePosition!!].items.add(
                                                fragment.mDragView!!.toItemPosition!!,
                                                fromBean
                                            )
                                            (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemRemoved(
                                                fragment.mDragView!!.fromItemPosition
                                            )
                                            (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemInserted(
                                                fragment.mDragView!!.fromItemPosition
                                            )
                                            (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemRemoved(
                                                fragment.mDragView!!.fromItemPosition
                                            )
                                            (mLauncherItemRv.adapter as CentreScreenItemAdapter).notifyItemInserted(
                                                fragment.mDragView!!.fromItemPosition
                                            )
                                            // The current page's inner adapter is notified
                                            // directly, while the origin page is refreshed through
                                            // the outer adapter, since its inner RecyclerView is
                                            // not the one obtained here.
                                            fragment.mLauncherAdapter!!.clearNotifyItemChanged(fragment.mDragView!!.toPagePosition!!)
                                        }
                                    }
                                } else {
                                    // Below 60% coverage, a pending empty target (or a null flag)
                                    // is cleared, so dropping now has no destination. Newly
                                    // created pages are exempt, which keeps the slot-0 target set
                                    // when the page was made.
                                    if ((fragment.mDragView!!.toEmptyView ?: true) && !fragment.isNewCreatePager(fragment.mCurrentPagerPosition)) {
                                        fragment.mDragView!!.toPagePosition = null
                                        fragment.mDragView!!.toItemPosition = null
                                        fragment.mDragView!!.toEmptyView = true
                                    }
                                }
                            }
                        }
                    }
                    return@setOnTouchListener true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Release or cancel zeroes the stored press point and offset and clears
                    // mTouchDownState, so the next drag starts from fresh values.
                    fragment.mTouchDownX = 0f
                    fragment.mTouchDownY = 0f
                    fragment.mTouchInitialX = 0f
                    fragment.mTouchInitialY = 0f
                    fragment.mTouchDownState = false
                    fragment.isDragging = false
                    // Called after isDragging is cleared, and ends the drag.
                    fragment.stopDrag()
                    return@setOnTouchListener true
                }
            }
            // Events other than move, up and cancel, including the initial press, are still
            // consumed.
            true
        }
    }
}
