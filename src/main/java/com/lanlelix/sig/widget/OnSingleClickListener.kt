package com.lanlelix.sig.widget

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores clicks coming within intervalMs of the last accepted one, so a
 * double tap opens a screen only once.
 */
abstract class OnSingleClickListener(private val intervalMs: Long) : View.OnClickListener {
    private var lastClickTime = -intervalMs

    final override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < intervalMs) return
        lastClickTime = now
        onSingleClick(v)
    }

    abstract fun onSingleClick(v: View)
}
