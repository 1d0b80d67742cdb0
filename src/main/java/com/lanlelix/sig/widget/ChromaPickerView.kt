/*
 * Draws a bitmap resource stretched over the view, plus a filled circular marker whose position is
 * kept as fractions of an inner axis rectangle inset by four padding attributes. onDraw and
 * onTouchEvent each rebuild that rectangle from the current size and map markerPos to pixels,
 * measuring x from the left edge and y upward from the bottom edge. A drag starts only when
 * ACTION_DOWN lands inside the marker circle. Each move maps the finger back to fractions clamped
 * to the same limits setChromaticity uses, and lift or cancel ends the drag. While a drag lasts,
 * the parent is asked not to intercept touches.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lanlelix.sig.R
import kotlin.ranges.coerceIn

class ChromaPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Decoded once at construction; onDraw scales it to the current width and height on each pass.
     */
    private val backgroundBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.color)
    private val paintMarker = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private var markerRadius = 20f
    /**
     * Stored as fractions of the axis rectangle, not pixels; y counts upward from its bottom edge.
     */
    private var markerPos = PointF(0.8f, 0.9f)
    private var axisPaddingLeft = 0f
    private var axisPaddingRight = 0f
    private var axisPaddingTop = 0f
    private var axisPaddingBottom = 0f

    private var dragging = false

    init {
        // Paddings default to 0, while marker colour and radius fall back to the values already
        // set on the fields above.
        context.obtainStyledAttributes(attrs, R.styleable.ChromaPickerView, 0, 0).apply {
            axisPaddingLeft = getDimension(R.styleable.ChromaPickerView_axisPaddingLeft, 0f)
            axisPaddingRight = getDimension(R.styleable.ChromaPickerView_axisPaddingRight, 0f)
            axisPaddingTop = getDimension(R.styleable.ChromaPickerView_axisPaddingTop, 0f)
            axisPaddingBottom = getDimension(R.styleable.ChromaPickerView_axisPaddingBottom, 0f)
            paintMarker.color = getColor(R.styleable.ChromaPickerView_markerColor, paintMarker.color)
            markerRadius = getDimension(R.styleable.ChromaPickerView_markerRadius, markerRadius)
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val src = Bitmap.createScaledBitmap(backgroundBitmap, width, height, true)
        canvas.drawBitmap(src, 0f, 0f, null)

        // For example, a view 400 px wide with 20 px padding on each side gives axisWidth 360, so
        // an x fraction of 0.5 draws the marker at 20 + 180 = 200.
        val orginRect =
            RectF(axisPaddingLeft, axisPaddingTop, width - axisPaddingRight, height - axisPaddingBottom)
        val axisWidth = orginRect.width()
        val axisHeight = orginRect.height()

        val markX = orginRect.left + markerPos.x * axisWidth
        // Subtracting from the bottom makes a larger y fraction draw higher on screen.
        val markY = orginRect.bottom - markerPos.y * axisHeight
        canvas.drawCircle(markX, markY, markerRadius, paintMarker)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val originRect =
            RectF(axisPaddingLeft, axisPaddingTop, width - axisPaddingRight, height - axisPaddingBottom)
        val axisWidth = originRect.width()
        val axisHeight = originRect.height()
        val markX = originRect.left + markerPos.x * axisWidth
        val markY = originRect.bottom - markerPos.y * axisHeight

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val dx = event.x - markX
                val dy = event.y - markY
                // Squared distances avoid a square root: with radius 20, a touch 12 px right and
                // 16 px below the centre gives 144 + 256 = 400, which counts as a hit.
                if (dx * dx + dy * dy <= markerRadius * markerRadius) {
                    dragging = true
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves without a prior hit on the marker get the default View handling.
                if (!dragging) return super.onTouchEvent(event)

                // The fraction is clamped into 0..0.8, so a finger past the right edge pins the
                // marker at the 0.8 mark instead of leaving the rectangle.
                val newX = ((event.x - originRect.left) / axisWidth)
                    .coerceIn(0f, 0.8f)

                val newY = ((originRect.bottom - event.y) / axisHeight)
                    .coerceIn(0f, 0.9f)

                markerPos.set(newX, newY)
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Returns a new PointF, so callers cannot move the marker without going through
     * setChromaticity.
     */
    fun getChromaticity(): PointF = PointF(markerPos.x, markerPos.y)

    fun setChromaticity(x: Float, y: Float) {
        // Uses the same clamps as dragging, so set values stay within the range a drag can reach.
        markerPos.set(x.coerceIn(0f, 0.8f), y.coerceIn(0f, 0.9f))
        invalidate()
    }
}
