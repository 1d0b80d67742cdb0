/*
 * A horizontal scroll view that keeps its ancestors from intercepting a gesture from the first
 * touch until it ends, so horizontal drags are not taken by the parents.
 */
package com.lanlelix.sig.gateway.centre

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class SmartHorizontalScrollView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    when (ev.actionMasked) {
      MotionEvent.ACTION_DOWN -> {
        // 通知所有父容器不要拦截事件，让当前子类的水平滑动得以处理。
        parent.requestDisallowInterceptTouchEvent(true)
      }

      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        // 事件结束，恢复父容器的行为
        parent.requestDisallowInterceptTouchEvent(false)
      }
    }
    // The scrolling itself is still done by HorizontalScrollView.
    return super.onTouchEvent(ev)
  }
}
