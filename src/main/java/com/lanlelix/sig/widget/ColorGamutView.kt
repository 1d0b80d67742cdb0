/*
 * Draws a background bitmap stretched over the whole view and, on top of it, a draggable anchor
 * inside a rectangular axis area given in view pixels. The anchor is a bordered circle, optionally
 * with a tinted marker bitmap above it. setAxisStartEnd must come before setDefaultAnchorPercent
 * or setAnchorByReal, because both convert through the bounds. Touch drags or taps move the
 * anchor, which is clamped to the bounds, redrawn, and reported to anchorMoveListener as a value
 * scaled by xMaxScale and yMaxScale. The y value is inverted: yEnd (bottom) maps to 0.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.ranges.coerceIn

class ColorGamutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Scaled to the full view size, not to the axis rectangle.
     */
    private var backgroundBitmap: Bitmap? = null
    private var anchorImage: Bitmap? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Anchor
    private var anchorRadius = 15f
    /**
     * The stroke is centred on the radius. With radius 15 and width 8 it spans 11 to 19, and the
     * fill drawn after it covers up to 15, leaving a visible ring from 15 to 19.
     */
    private var anchorBorderWidth = 8f
    private var anchorColor = Color.BLACK
    private var anchorBorderColor = Color.WHITE

    // Anchor image
    private var anchorImageOffsetY = 0f

    // Axis bounds
    private var xStart = 0f
    /**
     * Axis bounds in view pixels: xStart is the left edge, yStart the top, yEnd the bottom. Each
     * start must not exceed its end, or coerceIn in moveAnchorTo throws.
     */
    private var xEnd = 0f
    private var yStart = 0f
    private var yEnd = 0f

    /**
     * Anchor centre in view pixels. A value of (0,0) is treated by setAxisStartEnd as not yet
     * placed.
     */
    private var anchorX = 0f
    private var anchorY = 0f

    private var isDragging = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * Value reported at the right and top edges; the left and bottom edges report 0.
     */
    private var xMaxScale: Float = 0.8f
    private var yMaxScale: Float = 0.9f

    /**
     * When true, a tap inside the axis rectangle that misses the anchor jumps the anchor there.
     */
    var isClickedEnable = false

    fun setImageBitmap(bitmap: Bitmap) {
        backgroundBitmap = bitmap
        invalidate()
    }

    fun setAnchorImage(bitmap: Bitmap) {
        anchorImage = bitmap
        anchorImageOffsetY = bitmap.height.toFloat()
        invalidate()
    }

    fun setAnchorColor(color: Int) {
        anchorColor = color
        invalidate()
    }

    fun setAnchorBorderColor(color: Int) {
        anchorBorderColor = color
        invalidate()
    }

    /**
     * Only the first call (anchor still at 0,0) places the anchor at the bottom-left, value zero.
     * Later calls leave its pixel position unchanged.
     */
    fun setAxisStartEnd(xStart: Float, xEnd: Float, yStart: Float, yEnd: Float) {
        this.xStart = xStart
        this.xEnd = xEnd
        this.yStart = yStart
        this.yEnd = yEnd

        // Initial anchor position
        if (anchorX == 0f && anchorY == 0f) {
            anchorX = xStart
            anchorY = yEnd
        }

        invalidate()
    }


    /**
     * Percents are not clamped. Example: bounds x 100..500 and y 50..350 with (0.5, 0.25) give x =
     * 300 and y = 350 - 75 = 275. The listener is not notified.
     */
    fun setDefaultAnchorPercent(xPercent: Float, yPercent: Float) {
        val width = xEnd - xStart
        val height = yEnd - yStart

        anchorX = xStart + width * xPercent
        anchorY = yEnd - height * yPercent
        invalidate()
    }

    /**
     * Does not redraw or move the anchor; it only changes later conversions.
     */
    fun setMaxScale(xMax: Float, yMax: Float) {
        this.xMaxScale = xMax

        this.yMaxScale = yMax
    }

    fun setAnchorImageColor(color: Int) {
        // Multiplying by 0 and adding color turns every pixel's RGB into color while keeping the
        // bitmap's alpha, so the image becomes a solid silhouette.
        anchorImageColorFilter = LightingColorFilter(0, color)
        invalidate()
    }

    private var anchorImageColorFilter: ColorFilter? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        backgroundBitmap?.let {
            val dstRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            canvas.drawBitmap(it, null, dstRect, paint)
        }

        // The border is drawn before the fill so the fill hides the inner half of the stroke.
        paint.color = anchorBorderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = anchorBorderWidth
        canvas.drawCircle(anchorX, anchorY, anchorRadius, paint)

        paint.color = anchorColor
        paint.style = Paint.Style.FILL
        canvas.drawCircle(anchorX, anchorY, anchorRadius, paint)

        if (anchorImage != null) {
            val bitmap = anchorImage!!
            // Integer division centres the image horizontally. Its bottom edge sits on the top of
            // the circle.
            val left = anchorX - bitmap.width / 2
            val top = anchorY - anchorRadius - bitmap.height

            paint.colorFilter = anchorImageColorFilter
            canvas.drawBitmap(bitmap, left, top, paint)
            // Reset so the circles on the next frame draw without the tint.
            paint.colorFilter = null
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchX = event.x
        val touchY = event.y

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Without an anchor image isTouchAnchor is false, so the anchor can then only be
                // moved by taps.
                if (isTouchAnchor(touchX, touchY)) {
                    isDragging = true
                    lastTouchX = touchX
                    lastTouchY = touchY
                    // Keeps a scrolling parent from taking the move events during the drag.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }

                if (isTouchInAxis(touchX, touchY)) {

                    // A tap moves the anchor but leaves isDragging false, so the following moves
                    // of that gesture do not drag it.
                    moveAnchorTo(touchX, touchY)
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    moveAnchorTo(touchX, touchY)
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                // Runs on every up or cancel, even if no drag started.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Before setAxisStartEnd all bounds are 0, so the anchor clamps to (0,0) and
     * notifyAnchorPercent returns without calling the listener.
     */
    private fun moveAnchorTo(x: Float, y: Float) {
        anchorX = x.coerceIn(xStart, xEnd)
        anchorY = y.coerceIn(yStart, yEnd)

        invalidate()
        notifyAnchorPercent()
    }

    private fun isTouchAnchor(x: Float, y: Float): Boolean {
        val bitmap = anchorImage ?: return false
        val left = anchorX - bitmap.width / 2
        val top = anchorY - anchorRadius - bitmap.height

        // Bitmap area above the circle, with inclusive edges.
        val inBitmapBounds = x in left..(left + bitmap.width) &&
                y in top..(top + bitmap.height)

        // Only the radius counts, so the outer half of the border stroke is not a hit.
        val inCircleBounds = Math.hypot((x - anchorX).toDouble(), (y - anchorY).toDouble()) <= anchorRadius

        return inBitmapBounds || inCircleBounds
    }

    private fun isTouchInAxis(x: Float, y: Float): Boolean {
        return if (!isClickedEnable) false else x in xStart..xEnd && y in yStart..yEnd
    }

    private fun notifyAnchorPercent() {
        val width = xEnd - xStart
        val height = yEnd - yStart

        // A zero or negative size would divide by zero, so the listener is skipped.
        if (width <= 0f || height <= 0f) return

        val xPercent = (anchorX - xStart) / width
        // Example: bounds x 100..500 and y 50..350 with the anchor at (300, 275) give 0.5 and
        // 0.25. Scales 0.8 and 0.9 then report 0.4 and 0.225.
        val yPercent = (yEnd - anchorY) / height

        // percent 0 to 1, scaled to the configured maximum
        val xReal = xPercent * xMaxScale
        val yReal = yPercent * yMaxScale

        anchorMoveListener?.invoke(xReal, yReal)
    }

    var anchorMoveListener: ((xReal: Float, yReal: Float) -> Unit)? = null

    fun setAnchorByReal(xReal: Float, yReal: Float) {
        val width = xEnd - xStart
        val height = yEnd - yStart

        if (width <= 0f || height <= 0f) return

        // Inverse of notifyAnchorPercent. With xMaxScale 0.8, xReal 0.4 gives 0.5, which is x =
        // 100 + 200 = 300 on a 100..500 axis.
        val coercedX = xReal.coerceIn(0f, xMaxScale)
        val coercedY = yReal.coerceIn(0f, yMaxScale)

        val xPercent = coercedX / xMaxScale
        val yPercent = coercedY / yMaxScale

        // toInt truncates to whole pixels, so a round trip through notifyAnchorPercent may differ
        // slightly.
        anchorX = (xStart + xPercent * width).toInt().toFloat()
        anchorY = (yEnd - yPercent * height).toInt().toFloat()

        invalidate()

        // Notify the listener with the requested values
        anchorMoveListener?.invoke(xReal, yReal)
    }


}
