package com.lanlelix.sig.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shows exactly one of its children at a time; the others are GONE. The first child shows until
 * showIndexView picks another. An index without a child hides them all.
 */
class OnlyOneViewGroup : FrameLayout {
    private var showIndex = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        showIndexView(showIndex)
    }

    fun showIndexView(index: Int) {
        showIndex = index
        for (i in 0 until childCount) {
            getChildAt(i).visibility = if (i == index) VISIBLE else GONE
        }
    }
}
