/*
 * A LinearLayout that can block touches to its children and shade itself while doing so.
 * setIntercept stores the flag that onInterceptTouchEvent returns and swaps the foreground between
 * the overlay and a transparent color.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import com.lanlelix.sig.R

class InterceptTouchLL : LinearLayout {
    private var interceptColor: Int
    private var interceptDrawable: Drawable?
    private var intercept: Boolean = false
    private var mPaint: Paint = Paint()

    /**
     * Only an XML constructor exists. A given intercept_drawable is used before the color, which
     * defaults to black_transparency_50 when intercept_color is unset.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InterceptTouchLL)
        interceptColor = typedArray.getColor(
            R.styleable.InterceptTouchLL_intercept_color,
            resources.getColor(R.color.black_transparency_50)
        )
        interceptDrawable =
            typedArray.getDrawable(R.styleable.InterceptTouchLL_intercept_drawable)
        mPaint.color = interceptColor
        this.setWillNotDraw(false)
        typedArray.recycle()
    }

    /**
     * When true, every event is taken from the children, which then get ACTION_CANCEL mid-gesture,
     * or nothing at all if interception starts at ACTION_DOWN.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return intercept
    }

    fun setIntercept(intercept: Boolean) {
        this.intercept = intercept
        if (intercept) {
            this.foreground = interceptDrawable ?: ColorDrawable(interceptColor)
        } else {
            this.foreground = ColorDrawable(resources.getColor(R.color.transparent))
        }
    }
}
