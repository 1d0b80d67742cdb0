/*
 * Fills the full size offered by its parent and stacks its children from top to bottom, each at
 * its measured size. An optional listener sees every touch first; if it consumes the event, the
 * children never receive it.
 */
package com.lanlelix.sig.gateway.centre

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup

class DragViewGroup @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
  ViewGroup(context, attrs, defStyleAttr) {
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    measureChildren(widthMeasureSpec, heightMeasureSpec)
    // The spec size is used whatever its mode, so wrap_content still takes all of the space it is
    // offered.
    setMeasuredDimension(
      MeasureSpec.getSize(widthMeasureSpec),
      MeasureSpec.getSize(heightMeasureSpec)
    )
  }

  // Stacks the children vertically from the top
  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    val count = childCount
    var lastTop = 0
    for (i in 0 until count) {
      val child = getChildAt(i)
      val childHeight = child.measuredHeight
      val childWidth = child.measuredWidth
      // For example, children 100 and 50 px tall are laid out at top 0 and top 100.
      child.layout(0, lastTop, childWidth, lastTop + childHeight)
      lastTop += childHeight
    }
  }

  var listener: OnDragViewGroupListener? = null

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {

    return if (listener != null) {
      //交给监听程序处理
      if (listener!!.onTouchEvent(event)) {
        true
      } else super.dispatchTouchEvent(event)
    } else super.dispatchTouchEvent(event)
  }

  interface OnDragViewGroupListener {
    fun onTouchEvent(event: MotionEvent?): Boolean
  }
}
