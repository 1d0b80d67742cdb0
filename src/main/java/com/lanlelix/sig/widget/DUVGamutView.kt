/*
 * A custom view draws a background image, five black-body curves parsed from string-array
 * resources and a draggable anchor circle that always rests on a curve point. The curve picked by
 * mCurrentDuv is drawn solid and the others dashed. setCctRange, setCurrentDuv and
 * enableBlackBodySlider rebuild visibleCurvePoints, which the percent-based positioning and
 * queries read while slider mode is on. Every chart-to-pixel conversion divides by
 * xMaxScale/yMaxScale and scales by the axis span, so setAxisStartEnd must run before any
 * positioning; until then both spans are zero and every point maps to the origin. Anchor moves
 * report chart coordinates through anchorMoveListener, and drags in slider mode also report a
 * percent.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lanlelix.sig.R
import com.lanlelix.sig.device.setting.light.color.BlackBodyCurve
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Chart (x, y) maps to pixels as xStart + x / xMaxScale * (xEnd - xStart) and yEnd - y / yMaxScale
 * * (yEnd - yStart), so y grows upward. The formula is repeated in drawing, snapping and
 * positioning. With xMaxScale 0.8, x = 0.4 lands halfway between xStart and xEnd.
 */
class DUVGamutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 黑体滑块开关状态
    var isBlackBodySlideEnabled = false

    // 当前 duv 曲线上可见的点
    private var visibleCurvePoints: List<BlackBodyCurve> = emptyList()

    companion object {
        // 曲线样式常量
        private const val LINE_WIDTH = 6f
        // Dashes use the interval array {5, 10}: 5 px drawn, then 10 px gap, starting at phase 0.
        private const val DOTTED_LINE_WIDTH = 4f
        private const val DASH_PATH_EFFECT_INTERVAL = 5f
        private const val DASH_PATH_EFFECT_PHASE = 10f

        // 坐标轴比例
        private const val DEFAULT_X_SCALE = 0.8f
        // These defaults also bound isValidXy and the label position, whatever setMaxScale sets.
        private const val DEFAULT_Y_SCALE = 0.9f

        // 文字样式
        private const val TEXT_SIZE = 12f
        private const val LABEL_TEXT_SIZE_MULTIPLIER = 1.5f

        // 文字位置比例
        private const val LABEL_X_OFFSET_RATIO = 0.75f
        private const val START_X_RATIO = 0.65f
        private const val START_Y_RATIO = 0.35f
    }

    /**
     * 最小的色温
     */
    private var minCCT = Integer.MIN_VALUE

    /**
     * 最大的色温
     */
    private var maxCCT = Integer.MAX_VALUE

    private var backgroundBitmap: Bitmap? = null
    private var anchorImage: Bitmap? = null
    private var anchorImageColorFilter: ColorFilter? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Pixel position of the anchor centre; (0, 0) counts as "not yet placed" in setAxisStartEnd.
     */
    private var anchorX = 0f
    private var anchorY = 0f
    private var anchorRadius = 15f
    private var anchorBorderWidth = 8f
    private var anchorColor = Color.BLACK
    private var anchorBorderColor = Color.WHITE
    private var xStart = 0f
    private var xEnd = 0f
    private var yStart = 0f
    private var yEnd = 0f

    var isClickedEnable = false

    // 坐标系最大范围
    private var xMaxScale = DEFAULT_X_SCALE
    private var yMaxScale = DEFAULT_Y_SCALE
    private var anchorImageOffsetY = 0f
    private var isDragging = false

    /**
     * Key into mBlackBodyCurveList (0..4). Any other value finds no curve, so the visible points
     * become empty and the anchor cannot move.
     */
    var mCurrentDuv: Int = 2
    var mCurrentCCT: Int = 2000

    /**
     * 存储5条线的数据
     */
    private val mBlackBodyCurveList :HashMap<Int, List<BlackBodyCurve>> = HashMap()

    init {
        // 初始化曲线数据 依序为L2,L1,Mid,R1,R2
        mBlackBodyCurveList[0] = getBlackBodyCurveList(R.array.BlackBody_Cct_Xy_L2)
        mBlackBodyCurveList[1] = getBlackBodyCurveList(R.array.BlackBody_Cct_Xy_L1)
        mBlackBodyCurveList[2] = getBlackBodyCurveList(R.array.BlackBody_CCT_Xy_Mid)
        mBlackBodyCurveList[3] = getBlackBodyCurveList(R.array.BlackBody_CCT_Xy_R1)
        mBlackBodyCurveList[4] = getBlackBodyCurveList(R.array.BlackBody_CCT_Xy_R2)
    }

    /**
     * Each entry is read as "cct,x,y", so "3000,0.43,0.40" becomes BlackBodyCurve(3000, 0.43,
     * 0.40). Entries with missing or non-numeric fields are dropped by runCatching instead of
     * throwing, and fields after the third are ignored.
     */
    private fun getBlackBodyCurveList(arrResId: Int): List<BlackBodyCurve> {
        val stringArray = context.resources.getStringArray(arrResId)
        return stringArray.mapNotNull { str ->
            runCatching {
                val parts = str.split(",")
                BlackBodyCurve(
                    parts[0].toInt(),
                    parts[1].toDouble(),
                    parts[2].toDouble()
                )
            }.getOrNull()
        }.toMutableList()
    }

    // region 对外API
    /**
     * 启用/禁用黑体滑块功能
     */
    fun enableBlackBodySlider(enable: Boolean) {
        isBlackBodySlideEnabled = enable
        // The list is refreshed only on enable. Every percent-based method checks the flag first,
        // so the stale list left after disabling is not read.
        if (enable) updateVisibleCurvePoints()
        invalidate()
    }

    /**
     * 根据当前 duv 和色温范围过滤曲線點
     */
    private fun updateVisibleCurvePoints() {
        // 按色温范围和XY合法性过滤
        visibleCurvePoints = mBlackBodyCurveList[mCurrentDuv]?.filter {
            // Both filters must pass: CCT inside the inclusive range, and x, y inside the
            // isValidXy region. If minCCT > maxCCT, no point is kept.
            it.cct in minCCT..maxCCT
        }?.filter { isValidXy(it.x.toFloat(), it.y.toFloat()) } ?: emptyList()
    }

    /**
     * 根据百分比设置Anchor位置
     * @param percent 0.0~1.0
     */
    fun setAnchorByPercent(percent: Float) {
        if (!isBlackBodySlideEnabled || visibleCurvePoints.isEmpty()) return

        // The index is rounded down: with 11 points, percent 0.55 gives 5.5, so index 5, and 1.0
        // always gives the last point.
        val index = (percent.coerceIn(0f, 1f) * (visibleCurvePoints.size - 1)).toInt()
        val point = visibleCurvePoints[index]

        anchorX = xStart + (point.x.toFloat() / xMaxScale) * (xEnd - xStart)
        anchorY = yEnd - (point.y.toFloat() / yMaxScale) * (yEnd - yStart)
        mCurrentCCT = point.cct

        invalidate()
        notifyAnchorPercent()
    }
    /**
     * The visible list is rebuilt first so setAnchorByCct (in slider mode) maps against the new
     * range. coerceIn throws when min > max, so min must not exceed max.
     */
    fun setCctRange(min: Int, max: Int) {
        minCCT = min
        maxCCT = max
        updateVisibleCurvePoints()
        mCurrentCCT = mCurrentCCT.coerceIn(minCCT, maxCCT)
        // 强制刷新锚点位置
        setAnchorByCct(mCurrentCCT)
    }
    /**
     * In slider mode the anchor keeps roughly the same CCT on the new curve by going through the
     * nearest-CCT percent. If no points are visible, the 0f fallback returns early and the anchor
     * stays where it was.
     */
    fun setCurrentDuv(duv: Int) {
        mCurrentDuv = duv
        updateVisibleCurvePoints()
        if (isBlackBodySlideEnabled) {
            // 黑体模式按百分比定位
            val percent = getPercentByCct(mCurrentCCT)
            if (percent != null) {
                setAnchorByPercent(percent)
            } else {
                // 如果无法转换，重置为起点
                setAnchorByPercent(0f)
            }

        } else {
            // 非黑体模式强制刷新锚点位置
            setAnchorByCct(mCurrentCCT)
        }
        invalidate()
    }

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
     * Nothing is redrawn or repositioned here, so the anchor keeps its old pixel place until the
     * next positioning call.
     */
    fun setMaxScale(xMax: Float, yMax: Float) {
        xMaxScale = xMax
        yMaxScale = yMax
    }

    fun setAnchorImageColor(color: Int) {
        // A multiply of 0 clears each pixel's RGB and the add term supplies the colour's RGB. The
        // image becomes a solid tint and keeps its own alpha.
        anchorImageColorFilter = LightingColorFilter(Color.TRANSPARENT, color)
        invalidate()
    }

    fun setAxisStartEnd(xStart: Float, xEnd: Float, yStart: Float, yEnd: Float) {
        this.xStart = xStart
        this.xEnd = xEnd
        this.yStart = yStart
        this.yEnd = yEnd

        // Only an anchor that was never placed is moved, to the chart origin (bottom-left); a
        // placed anchor keeps its pixels even if the axes change.
        if (anchorX == 0f && anchorY == 0f) {
            anchorX = this.xStart
            anchorY = this.yEnd
        }
    }
    // endregion

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景
        backgroundBitmap?.let {
            // The bitmap is stretched over the whole view, independent of the axis rectangle.
            canvas.drawBitmap(it, null, RectF(0f, 0f, width.toFloat(), height.toFloat()), paint)
        }

        // Anchor is drawn last so it sits above the curves and label.
        drawCurves(canvas)
        drawLabel(canvas)
        drawAnchor(canvas)
    }

    // region 绘图方法
    private fun drawCurves(canvas: Canvas) {
        val solidPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK // 精确黑色
            style = Paint.Style.STROKE
            strokeWidth = LINE_WIDTH
        }

        val dottedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY // 灰色虚线
            style = Paint.Style.STROKE
            strokeWidth = DOTTED_LINE_WIDTH
            pathEffect = DashPathEffect(
                floatArrayOf(DASH_PATH_EFFECT_INTERVAL, DASH_PATH_EFFECT_PHASE),
                0f
            )
        }

        // Each curve gets its own path; the key decides solid versus dashed.
        for ((key, colorIndex) in mBlackBodyCurveList) {
            val path = Path()
            var isFirstPoint = true

            for (bean in colorIndex) {

                val x = bean.x.toFloat()
                val y = bean.y.toFloat()
                // In slider mode, invalid points are skipped and the path joins the neighbouring
                // kept points with a straight segment, so the drawn curve matches what the anchor
                // can reach.
                if (isBlackBodySlideEnabled) {
                    // 应用XY合法性过滤
                    if (!isValidXy(x, y)) continue
                }


                // 超出坐标系范围的点跳过
                if (x > xMaxScale || y > yMaxScale) continue

                // 坐标转换
                val screenX = xStart + (x / xMaxScale) * (xEnd - xStart)
                val screenY = yEnd - (y / yMaxScale) * (yEnd - yStart)

                if (isFirstPoint) {
                    path.moveTo(screenX, screenY)
                    isFirstPoint = false
                } else {
                    path.lineTo(screenX, screenY)
                }
            }

            // 当前 duv 曲线用实线，其余用虚线
            canvas.drawPath(path, if (key == mCurrentDuv) solidPaint else dottedPaint)
        }
    }
    private fun drawLabel(canvas: Canvas) {
        val defDUV = context.getString(R.string.HY_DuvBlack)

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // 12 × density × 1.5, i.e. an 18 dp text size.
            textSize = TEXT_SIZE * resources.displayMetrics.density * LABEL_TEXT_SIZE_MULTIPLIER
        }
        val textWidth = textPaint.measureText(defDUV)

        // 计算文字位置
        val x = xStart + (DEFAULT_X_SCALE / xMaxScale) * (xEnd - xStart) - textWidth
        val y = yEnd - (LABEL_X_OFFSET_RATIO / yMaxScale) * (yEnd - yStart)
        canvas.drawText(defDUV, x, y, textPaint)

        // 绘制装饰线
        val lineX = xStart + (START_X_RATIO / xMaxScale) * (xEnd - xStart)
        val lineY = yEnd - (START_Y_RATIO / yMaxScale) * (yEnd - yStart)
        val decorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = DOTTED_LINE_WIDTH
        }
        // The decoration runs from chart point (0.65, 0.35) to 60 px further right at the label
        // baseline; the 60 px are not scaled by density.
        canvas.drawLine(lineX, lineY, lineX + 30 * 2, y, decorPaint)
    }
    private fun drawAnchor(canvas: Canvas) {
        // 最后绘制锚点在最上层
        paint.color = anchorBorderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = anchorBorderWidth
        canvas.drawCircle(anchorX, anchorY, anchorRadius, paint)

        paint.color = anchorColor
        paint.style = Paint.Style.FILL
        canvas.drawCircle(anchorX, anchorY, anchorRadius, paint)

        // Image is centred horizontally with its bottom edge at the circle's top. The filter is
        // cleared afterwards because paint is shared with the circle draws.
        anchorImage?.let { img ->
            val px = anchorX - img.width / 2f
            val py = anchorY - anchorRadius - img.height
            paint.colorFilter = anchorImageColorFilter
            canvas.drawBitmap(img, px, py, paint)
            paint.colorFilter = null
        }
    }
    // endregion

    // region 触摸事件
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A drag starts only when the press hits the anchor circle or its image. Any other
                // press goes to super and does not drag.
                if (isTouchAnchor(event.x, event.y)) {
                    isDragging = true
                    // Keeps scrolling parents from taking over the move events while dragging.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    moveAnchorSnapped(event.x, event.y)
                    return true
                }
            }

            // UP and CANCEL still fall through to super.onTouchEvent after resetting.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

    private fun moveAnchorSnapped(x: Float, y: Float) {
        // Slider mode snaps to visible points only. Otherwise the current curve is limited to the
        // CCT range, falling back to the whole curve when no point is in range.
        val curvePoints = if (isBlackBodySlideEnabled) {

            if (visibleCurvePoints.isEmpty()) return
            visibleCurvePoints
        } else {
            val allPoints = mBlackBodyCurveList[mCurrentDuv] ?: return
            allPoints.filter { it.cct in minCCT..maxCCT }.takeIf { it.isNotEmpty() } ?: allPoints
        }

        var minDistance = Float.MAX_VALUE
        var nearestPoint: BlackBodyCurve? = null

        for (point in curvePoints) {
            val curveX = xStart + (point.x.toFloat() / xMaxScale) * (xEnd - xStart)
            val curveY = yEnd - (point.y.toFloat() / yMaxScale) * (yEnd - yStart)

            val dx = curveX - x
            val dy = curveY - y
            val distance = hypot(dx.toDouble(), dy.toDouble()).toFloat()

            // Strict comparison keeps the earliest point when distances tie.
            if (distance < minDistance) {
                minDistance = distance
                nearestPoint = point
            }
        }

        nearestPoint?.let { point ->
            val nonNullPoint: BlackBodyCurve = point
            anchorX = xStart + (nonNullPoint.x.toFloat() / xMaxScale) * (xEnd - xStart)
            anchorY = yEnd - (nonNullPoint.y.toFloat() / yMaxScale) * (yEnd - yStart)
            mCurrentCCT = nonNullPoint.cct

            invalidate()
            notifyAnchorPercent()
            // The percent comes from the exact point's index, is reported only in slider mode with
            // at least two points, and follows the anchorMoveListener call.
            if (isBlackBodySlideEnabled && visibleCurvePoints.isNotEmpty()) {
                val index = visibleCurvePoints.indexOfFirst {
                    it.cct == nonNullPoint.cct && it.x == nonNullPoint.x && it.y == nonNullPoint.y
                }
                if (index >= 0 && visibleCurvePoints.size > 1) {
                    val percent = index / (visibleCurvePoints.size - 1).toFloat()
                    anchorPercentListener?.invoke(percent)
                }
            }
        }
    }

    /**
     * The image box is checked first. The circle test covers only the 15 px radius, not the border
     * drawn outside it.
     */
    private fun isTouchAnchor(x: Float, y: Float): Boolean {
        // 如果有锚点图片，检查图片区域
        anchorImage?.let { img ->
            val px = anchorX - img.width / 2f
            val py = anchorY - anchorRadius - img.height
            if (x in px..(px + img.width) &&
                y in py..(py + img.height)
            ) {
                return true
            }
        }
        // 检查默认圆形区域
        val dx = x - anchorX
        val dy = y - anchorY
        return hypot(dx.toDouble(), dy.toDouble()).toFloat() <= anchorRadius
    }
    // endregion

    // region 锚点监听
    /**
     * 设置锚点百分比变化监听器
     */
    var anchorPercentListener: ((Float) -> Unit)? = null

    /**
     * Reverses the pixel mapping back to chart units: with xMaxScale 0.8, an anchor halfway along
     * x reports 0.4. Equal start and end values give NaN or infinity, since this is float
     * division.
     */
    private fun notifyAnchorPercent() {
        anchorMoveListener?.invoke(
            (anchorX - xStart) / (xEnd - xStart) * xMaxScale,
            (yEnd - anchorY) / (yEnd - yStart) * yMaxScale
        )
    }
    // endregion

    // region 按色温定位
    fun setAnchorByCct(cct: Int) {
        if (isBlackBodySlideEnabled) {
            // 黑体模式：转换为百分比再定位
            val percent = getPercentByCct(cct)
            percent?.let { setAnchorByPercent(it) }
        } else {
            // 非黑体模式：直接定位
            mCurrentCCT = cct.coerceIn(minCCT, maxCCT) / 100 * 100
            mBlackBodyCurveList[mCurrentDuv]?.let { points ->
                val targetPoint =  points.filter { it.cct in minCCT..maxCCT }.minByOrNull { abs(it.cct - cct) }
                targetPoint?.let {
                    anchorX = xStart + (it.x.toFloat() / xMaxScale) * (xEnd - xStart)
                    anchorY = yEnd - (it.y.toFloat() / yMaxScale) * (yEnd - yStart)
                    invalidate()
                }
            }
        }

    }
    var anchorMoveListener: ((xRatio: Float, yRatio: Float) -> Unit)? = null
    // endregion

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
    fun cleanup() {
        // Recycles the bitmaps handed in through the setters, so callers must not reuse them;
        // nothing is drawn behind the curves afterwards.
        backgroundBitmap?.recycle()  // 背景图片释放
        backgroundBitmap = null

        anchorImage?.recycle()       // 锚点图片释放
        anchorImage = null
        anchorImageColorFilter = null // 颜色过滤器置空
    }

    /**
     * 获取当前可见的色温范围
     */
    fun getVisibleCctRange(): Pair<Int, Int>? {
        return if (isBlackBodySlideEnabled && visibleCurvePoints.isNotEmpty()) {
            // Takes the minimum and maximum over all points rather than the first and last, so
            // resource order does not matter.
            val minCct = visibleCurvePoints.minOfOrNull { it.cct }!!
            val maxCct = visibleCurvePoints.maxOfOrNull { it.cct }!!
            minCct to maxCct
        } else {
            null
        }
    }

    /**
     * 根据百分比获取实际色温值
     */
    fun getCctByPercent(percent: Float): Int? {
        if (!isBlackBodySlideEnabled || visibleCurvePoints.isEmpty()) return null

        // Same index formula as setAnchorByPercent, so the two agree on which point a percent
        // selects.
        val index = (percent.coerceIn(0f, 1f) * (visibleCurvePoints.size - 1)).toInt()
        return visibleCurvePoints.getOrNull(index)?.cct
    }

    /**
     * 根据色温值获取百分比
     */
    fun getPercentByCct(cct: Int): Float? {
        if (!isBlackBodySlideEnabled || visibleCurvePoints.isEmpty()) return null

        // Nearest CCT wins, and ties keep the lower index. For points 2700, 3000, 3500 and cct
        // 3200, index 1 is chosen, giving 0.5.
        val closestPoint = visibleCurvePoints.withIndex()
            .minByOrNull { abs(it.value.cct - cct) } ?: return null

        return if (visibleCurvePoints.size > 1) {
            closestPoint.index / (visibleCurvePoints.size - 1).toFloat()
        } else {
            0f
        }
    }
    /**
     * Allowed region is the triangle under x + y = 1, cut by the fixed default bounds, not by
     * xMaxScale/yMaxScale.
     */
    private fun isValidXy(x: Float, y: Float): Boolean {
        return x in 0f..DEFAULT_X_SCALE
                && y in 0f..DEFAULT_Y_SCALE
                && x + y <= 1f
    }
}
