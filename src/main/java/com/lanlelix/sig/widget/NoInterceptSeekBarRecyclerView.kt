/*
 * A RecyclerView that does not take over gestures starting on a visible IndicatorSeekBar or
 * ImageCheckBox inside one of its items, so dragging such a view is not turned into a list scroll.
 * onInterceptTouchEvent finds the item under the touch and asks hasSeekBarInViewHierarchy, a
 * depth-first search, whether the raw touch point falls inside such a view.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.warkiz.widget.IndicatorSeekBar

/**
 * RecyclerView 在滑动时并不能拦截SeekBar的触碰
 */
class NoInterceptSeekBarRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // 判断是否点击到SeekBar（直接使用ChildView）
        val child = findChildViewUnder(e.x, e.y)
        if (child == null || !hasSeekBarInViewHierarchy(child, e)) {
            return super.onInterceptTouchEvent(e)
        }
        // 触碰在SeekBar区域。不拦截
        return false
    }

    private fun hasSeekBarInViewHierarchy(view: View, event: MotionEvent): Boolean {
        if ((view is IndicatorSeekBar || view is ImageCheckBox) && view.visibility == View.VISIBLE) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // These are screen-relative offsets. With the bar at (100, 500) and 300 by 40 px in
            // size, a raw touch at (250, 520) gives (150, 20), which is inside.
            val x = event.rawX - location[0]
            val y = event.rawY - location[1]

            return (x >= 0 && x < view.width && y >= 0 && y < view.height)
        }

        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                if (hasSeekBarInViewHierarchy(view.getChildAt(i), event)) {
                    return true
                }
            }
        }

        return false
    }
}
