/*
 * Draws one or more polylines over a shared grid and lets the user edit the line at operateIndex
 * by dragging, inserting and deleting points. It shows up to two value scales, one in the left
 * margin and one in the right, above an x axis of ticks. Data enters through setPointList or
 * addPointList into lineList. onDraw clamps the edited line's y values, reports its selection
 * through onSelectChange, converts each line's data points into pixel points stored in
 * pointRealList, and paints them. onTouchEvent hit-tests against those pixel points, so touches
 * only find points after a draw has run since the data changed. Dragging rewrites pointList in
 * data units, holding on empty chart area runs longClick to insert a point, and lifting the finger
 * reports the live list through onStopTouchList.
 */
package com.lanlelix.linechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs

/**
 * @desc 可拖动编辑坐标点的折线图
 */
class LineChartView : View {
    /**
     * longClick refuses to insert a point once the edited line holds this many points.
     */
    val MAX_POINT = 22 // 最多能放在节点

    constructor(context: Context) : this(context, null)

    /**
     * Each styled attribute falls back to the literal default given here; xUnitStr keeps its
     * initializer "h" when the attribute is absent, while yUnitStr_2 is set again to "CCT(K)".
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChartView)

        typedArray.getString(R.styleable.LineChartView_lcv_x_unit_str)?.let {
            xUnitStr = it
        }
        yUnitStr_2 =
            typedArray.getString(R.styleable.LineChartView_lcv_y_unit_str_right) ?: "CCT(K)"

        yUnitNum = typedArray.getInt(R.styleable.LineChartView_lcv_y_unit_num, 5)
        xAllValue = typedArray.getInt(R.styleable.LineChartView_lcv_x_all_value, 1440)
        xUnitNum = typedArray.getInt(R.styleable.LineChartView_lcv_x_unit_num, 24)
        xUnitNumInterval = typedArray.getInt(R.styleable.LineChartView_lcv_x_unit_num_interval, 60)
        normalPointColor =
            typedArray.getColor(R.styleable.LineChartView_lcv_normal_point_color, Color.RED)
        normalPointRadius =
            typedArray.getDimension(R.styleable.LineChartView_lcv_normal_point_radius, 10f)
        selectPointColor =
            typedArray.getColor(R.styleable.LineChartView_lcv_select_point_color, Color.BLUE)
        selectPointRadius =
            typedArray.getDimension(R.styleable.LineChartView_lcv_select_point_radius, 16f)
        lineWidth = typedArray.getDimension(R.styleable.LineChartView_lcv_line_width, 8f)
        yTextSize = typedArray.getDimension(
            R.styleable.LineChartView_lcv_y_text_size,
            DensityUtils.dp2px(context, 10f).toFloat()
        )
        xTextSize = typedArray.getDimension(
            R.styleable.LineChartView_lcv_x_text_size,
            DensityUtils.dp2px(context, 10f).toFloat()
        )

        // These margins are not configurable: yUnitStrWidth is reserved on both the left and the
        // right for scale labels, xUnitStrHeight at the bottom for x labels, and yUnitHeight above
        // the chart. The plot area is therefore the rectangle from (yUnitStrWidth, yUnitHeight) to
        // (width - yUnitStrWidth, height - xUnitStrHeight).
        yUnitStrWidth = DensityUtils.dp2px(context, 30f)
        xUnitStrHeight = DensityUtils.dp2px(context, 15f)
        yUnitHeight = DensityUtils.dp2px(context, 30f)
        xScaleHeight = DensityUtils.dp2px(context, 5f)

        // Half-size of the square hit box around each pixel point that ACTION_DOWN tests.
        downValid = DensityUtils.dp2px(context, 20f).toFloat()

        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint!!.setTextSize(yTextSize)

        mDashPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mDashPaint!!.setColor(Color.GRAY)
        mDashPaint!!.setStyle(Paint.Style.STROKE) //禁止填充
        mDashPaint!!.setStrokeWidth(1f) //坐标轴  虚线的宽度
        // 5 px on and 5 px off, used for the crosshair drawn through a selected point while the
        // view is pressed.
        val dashEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
        mDashPaint!!.setPathEffect(dashEffect)
        mDashPath = Path()

        //释放 ，在配置完Attributes后
        typedArray.recycle()
    }

    var yUnitStr_2: String = "CCT(K)"
    var xUnitStr: String = "h"
    var xUnitNumInterval: Int = 60

    var normalPointColor: Int = Color.RED
    var selectPointColor: Int = Color.BLUE
    var lineWidth: Float = 8f
    val RIGHT_UNIT_MARGIN = 5f// 右y轴的文字距离右边的偏移
    var YX_WIDTH = 2f //边线的宽度 ，y轴和x轴
    var xUnitTextRect: Rect = Rect() //每个字母的矩形

    /**
     * Resolved lazily on the first touch by getNestedScrollView; it is told not to intercept while
     * a point is being dragged.
     */
    private var mViewGroup: ViewGroup? = null //当内容过多的时候，不允许滑动，这里代表外层的ScrollView

    /**
     * Measured in pixels against the down position; moving farther than this on either axis
     * cancels the pending long press.
     */
    private val TOUCH_MAX = 50 //如果 move时候距离大于这个，代表是拖动事件
    /**
     * Set only when ACTION_DOWN misses every point and lands inside the plot area; longClick
     * converts this pixel position into the inserted point.
     */
    private var mLastMotionX //记录距离边缘的位置
            = 0
    private var mLastMotionY //记录距离边缘的位置
            = 0
    val DOWN_LONG_TIME = 500L //500毫秒 长按的时候的时间

    /**
     * Move events arriving within this time after ACTION_DOWN are ignored, so a plain tap does not
     * nudge the grabbed point.
     */
    val DOWN_CAN_MORE_TIME = 100L //100毫秒 移动点的时间间隔

    var downTime = 0L
    /**
     * Runs longRunnable after DOWN_LONG_TIME; ACTION_DOWN, ACTION_UP, ACTION_CANCEL and far moves
     * remove the pending callback.
     */
    private val handler = object : Handler() {}


    /**
     * @desc 长按事件
     */
    private val longRunnable: Runnable = Runnable {
        longClick()
    }


    /**
     * In each entry, pointList holds data units and is what touches edit; pointRealList holds
     * pixel positions that drawLine rebuilds on every draw, index for index.
     */
    private var lineList: MutableList<LineChartData>? =
        null //曲线参数，包括最小值，最大值，颜色，和曲线图中的坐标点
    /**
     * The property initializers run before the secondary constructor body, so the attribute values
     * assigned there replace these zeros.
     */
    var yUnitNum: Int = 0
    var xAllValue: Int = 0
    var xUnitNum: Int = 0
    var normalPointRadius: Float = 0f
    var selectPointRadius: Float = 0f
    var yTextSize: Float = 0f //Y轴的文字
    var xTextSize: Float = 0f

    var yUnitStrWidth: Int = 0 //Y轴的宽度
    var xUnitStrHeight: Int = 0 //X轴文字的高度
    var yUnitHeight: Int = 0 //Y轴距离顶部
    var xScaleHeight: Int = 0 //X轴小标尺
    var downValid: Float = 0f //按下的时候有效范围


    var mPaint: Paint? = null
    var mDashPaint: Paint? = null
    var mDashPath: Path? = null

    /**
     * True from an ACTION_DOWN that hit a point until up or cancel; only while it is set does
     * ACTION_MOVE edit data.
     */
    var pointDown: Boolean = false

    /**
     * Invoked on every onDraw, not only when the selection changes: once per selected point of the
     * edited line, or once with null when none is selected.
     */
    var onSelectChange: ((LineChartData, LineChartPoint?) -> Unit)? = null

    /**
     * @desc 松开手，如果有拖动数据，这里需要进行同步
     */
    var onStopTouchList: ((lineList: List<LineChartData>?) -> Unit)? = null

    /**
     * The only line that can be edited and the only one that gets markers and value labels; it is
     * drawn last so it sits on top.
     */
    var operateIndex: Int = 0
        private set

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)//(1,0)

        // Clamping writes into the caller's point objects. For example, with yMin 0 and yMax 100,
        // a point at y 130 becomes 100 before it is drawn.
        lineList?.takeIf { it.isNotEmpty() }?.let { lineList ->
            if (lineList.size - 1 >= operateIndex) {
                var hasSelect = false
                lineList[operateIndex].pointList.forEach {
                    if (it.y < lineList[operateIndex].yMin) {
                        it.y = lineList[operateIndex].yMin
                    }
                    if (it.y > lineList[operateIndex].yMax) {
                        it.y = lineList[operateIndex].yMax
                    }
                    if (it.isSelect && onSelectChange != null) {
                        hasSelect = true
                        onSelectChange?.invoke(lineList[operateIndex], it)
                    }
                }
                if (!hasSelect && onSelectChange != null) {
                    onSelectChange?.invoke(lineList[operateIndex], null)
                }
            }
        }
        // Example: height 400, xUnitStrHeight 45 and yUnitHeight 90 give a chartHeight of 265;
        // with yUnitNum 5, yItemSize is 53.
        val chartHeight = (height - xUnitStrHeight - yUnitHeight).toFloat() //图表区域的高度
        val yItemSize = chartHeight / yUnitNum//每个Y轴单位的距离
        (getLine(LineChartData.addScaleLight) ?: getLine(LineChartData.addScaleLux))?.let { luxLine ->
            val luxNum =
                (luxLine.yMax - luxLine.yMin) / yUnitNum// 每个Y轴单位指代值
            mPaint!!.color = luxLine.lineColor
            canvas.drawText(
                LineChartData.getYUnitStr(luxLine.addScale), this.RIGHT_UNIT_MARGIN,
                DensityUtils.dp2px(context, 10f) + 0f, mPaint!!
            )
            // Each label's baseline is offset by half the text size, so the text sits roughly
            // centred on gridline i.
            for (i in 0..yUnitNum) {
                mPaint!!.color = luxLine.lineColor
                canvas.drawText(
                    ((yUnitNum - i) * luxNum + luxLine.yMin).toInt().toString(),
                    this.RIGHT_UNIT_MARGIN, yTextSize / 2 + yUnitHeight + i * yItemSize, mPaint!!
                )
            }
        }

        // The right scale follows the same stepping for the addScaleCct line, titled by yUnitStr_2
        // and drawn inside the right margin.
        getLine(LineChartData.addScaleCct)?.let { cctLine ->

            val cctNum =
                (cctLine.yMax - cctLine.yMin) / yUnitNum// 每个Y轴单位指代值

            mPaint!!.color = cctLine.lineColor
            canvas.drawText(
                this.yUnitStr_2, width - yUnitStrWidth + this.RIGHT_UNIT_MARGIN,
                DensityUtils.dp2px(context, 10f) + 0f, mPaint!!
            )
            for (i in 0..yUnitNum) {
                mPaint!!.color = cctLine.lineColor
                canvas.drawText(
                    ((yUnitNum - i) * cctNum + cctLine.yMin).toInt().toString(),
                    width - yUnitStrWidth + this.RIGHT_UNIT_MARGIN,
                    yTextSize / 2 + yUnitHeight + i * yItemSize,
                    mPaint!!
                )
            }
        }

        //画横向线
        for (i in 0..yUnitNum) {
            // The black set here stays on mPaint for the axes and x labels that follow. The last
            // gridline is skipped because the thicker bottom axis covers that position.
            mPaint!!.color = Color.BLACK
            if (i != this.yUnitNum)
                canvas.drawRect(
                    yUnitStrWidth + 0f,
                    yUnitHeight + i * yItemSize,
                    width - yUnitStrWidth + 0f,
                    yUnitHeight + i * yItemSize + 1,
                    mPaint!!
                )
        }
        // The axes are YX_WIDTH thick and run from the top of the view down to the x-label band.
        canvas.drawRect(
            yUnitStrWidth.toFloat(),
            0f,
            yUnitStrWidth + YX_WIDTH,
            (height - xUnitStrHeight).toFloat(),
            mPaint!!
        )//左侧垂直线
        canvas.drawRect(
            width - yUnitStrWidth - YX_WIDTH,
            0f,
            width - yUnitStrWidth.toFloat(),
            (height - xUnitStrHeight).toFloat(),
            mPaint!!
        )//右侧垂直线
        canvas.drawRect(
            yUnitStrWidth.toFloat(),
            (height - xUnitStrHeight).toFloat(),
            width - yUnitStrWidth.toFloat(),
            (height - xUnitStrHeight) + YX_WIDTH,
            mPaint!!
        )//底部的x轴，这里的高度是 xUnitStrHeight

        //写X轴单位的文字
        canvas.drawText(
            xUnitStr
            ,
            (width - yUnitStrWidth + yUnitStrWidth / 2).toFloat(),
            height.toFloat(),
            mPaint!!
        )


        // With the defaults xAllValue 1440 and xUnitNum 24, xValue is 60 data units per tick.
        val xWidth = (width - yUnitStrWidth * 2).toFloat()
        val xValue = xAllValue.toFloat() / xUnitNum //平均的分钟数

        val xItemSize = xWidth / xUnitNum //每个格子的长度
        // The loop is inclusive, so there are xUnitNum + 1 labels; the final tick mark is skipped
        // because the right axis already stands there.
        for (i in 0..xUnitNum) {
            if (i < xUnitNum)
                canvas.drawRect(
                    yUnitStrWidth + i * xItemSize,
                    (height - xUnitStrHeight).toFloat() - xScaleHeight,
                    yUnitStrWidth + i * xItemSize + YX_WIDTH,
                    (height - xUnitStrHeight).toFloat(),
                    mPaint!!
                )
            // Label = i * xValue / xUnitNumInterval, truncated. For example, i = 6 gives 6 * 60 /
            // 60 = 6. It is centred under its tick by the measured text width.
            val colum = i * xValue / xUnitNumInterval
            val columStr = colum.toInt().toString()
            mPaint!!.getTextBounds(columStr, 0, columStr.length, xUnitTextRect)
            canvas.drawText(
                columStr,
                yUnitStrWidth + i * xItemSize - xUnitTextRect.width() / 2,
                height.toFloat(),
                mPaint!!
            )
        }
        if (lineList.isNullOrEmpty()) {//没数据，不用画曲线
            return
        }
        // Lines other than the edited one are drawn first, so the edited line paints over them.
        lineList?.forEachIndexed { index, lineChartData ->
            if (index != operateIndex) {
                drawLine(canvas, xWidth, chartHeight, index, lineChartData)
            }
        }

        if (lineList!!.size > operateIndex) {
            drawLine(
                canvas,
                xWidth,
                chartHeight,
                operateIndex,
                lineList!![operateIndex]
            ) //最后的操作中的折线应该在最上面
        }

    }

    /**
     * @desc 画一条曲线及其坐标点
     */
    private fun drawLine(
        canvas: Canvas,
        xWidth: Float,
        chartHeight: Float,
        index: Int,
        lineChartData: LineChartData
    ) {
        // Maps data to pixels. For example, x 720 with xAllValue 1440, xWidth 600 and
        // yUnitStrWidth 90 gives tx = 390. A y of 75 in the range 0..100 gives ty = yUnitHeight +
        // 0.25 * chartHeight.
        if (lineChartData.pointList.isNullOrEmpty()) {//没数据，不用画曲线
            return
        }
        val chartLinePoint = Path()
        // Rebuilding the list on every draw keeps it index-aligned with pointList, which the hit
        // test in onTouchEvent depends on.
        lineChartData.pointRealList.clear() //ACTION_UP 的时候更新
        lineChartData.pointList.forEachIndexed { pointIndex, point ->
            val tx =
                yUnitStrWidth + point.x / xAllValue * xWidth
            val ty =
                yUnitHeight + (1 - (point.y - lineChartData.yMin) / (lineChartData.yMax - lineChartData.yMin)) * chartHeight
            lineChartData.pointRealList.add(
                LineChartPoint(
                    tx,
                    ty,
                    point.isSelect
                )
            )

            if (pointIndex == 0) {
                chartLinePoint.moveTo(tx, ty) //连接到x上的第一个点
            } else {
                chartLinePoint.lineTo(tx, ty) //连接到x上的第2个点
            }
        }
        // Lines that are not being edited are drawn at half width and about half alpha.
        mPaint!!.style = Paint.Style.STROKE
        mPaint!!.strokeWidth =
            if (index == operateIndex) lineWidth else (lineWidth / 2)
        mPaint!!.color = lineChartData.lineColor
        mPaint!!.alpha = if (index == operateIndex) 255 else 125
        canvas.drawPath(chartLinePoint, mPaint!!)
        // Style and alpha are restored here because mPaint is shared with the circles and text
        // drawn next.
        mPaint!!.style = Paint.Style.FILL
        mPaint!!.alpha = 255


        lineChartData.pointRealList.forEachIndexed { pointIndex, lineChartPoint ->
            if (index == operateIndex) {
                // isPressed is the View pressed state that onTouchEvent sets on down and clears on
                // up or cancel.
                if (lineChartPoint.isSelect && isPressed) {
                    mDashPath!!.reset()//清除
                    mDashPath!!.moveTo(0f, lineChartPoint.y) //向右的虚线
                    mDashPath!!.lineTo(width.toFloat(), lineChartPoint.y)
                    mDashPaint?.let {
                        canvas.drawPath(mDashPath!!, it) //向右第1根信号强度横向虚线
                    }
                    mDashPath!!.reset()//清除
                    mDashPath!!.moveTo(lineChartPoint.x, 0f) //向右的虚线
                    mDashPath!!.lineTo(lineChartPoint.x, height.toFloat())
                    mDashPaint?.let {
                        canvas.drawPath(mDashPath!!, it) //竖线
                    }
                }
                mPaint!!.color =
                    if (lineChartPoint.isSelect) selectPointColor else normalPointColor
                canvas.drawCircle(
                    lineChartPoint.x,
                    lineChartPoint.y,
                    if (lineChartPoint.isSelect) selectPointRadius else normalPointRadius,
                    mPaint!!
                )
                mPaint!!.color = Color.BLACK
                // The label shows the data value truncated to an integer, drawn twice the marker
                // radius above the point.
                val calStr = lineChartData.pointList[pointIndex].y.toInt().toString()
                mPaint!!.getTextBounds(calStr, 0, calStr.length, xUnitTextRect) //相对于 点的坐标
                canvas.drawText(
                    calStr,
                    lineChartPoint.x - xUnitTextRect.width() / 2,
                    lineChartPoint.y - if (lineChartPoint.isSelect) (2 * selectPointRadius) else (2 * normalPointRadius),
                    mPaint!!
                )
            }
        }
    }


    /**
     * Returning false when there is no data lets the touch go to the parent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (this.lineList.isNullOrEmpty()) {
            return false
        }
        if (mViewGroup == null) {
            mViewGroup = getNestedScrollView(this)
        }
        // The pixel list comes from the last draw and may lag behind pointList until the next
        // onDraw.
        val pointList = lineList!![operateIndex].pointList
        val pointRealList = lineList!![operateIndex].pointRealList

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Intercepting is disallowed on every down; ACTION_MOVE gives it back when no
                // point was grabbed.
                mViewGroup?.requestDisallowInterceptTouchEvent(true)
                //按下后小球不消失
                isPressed = true
                handler.removeCallbacks(longRunnable)
                for (p in pointList) { //不论如何 第一步都是 刷新其他点
                    p.isSelect = false
                }
                pointDown = false
                // The first point whose box contains the touch becomes downIndex and the selected
                // point. Later matches still keep pointDown true but do not replace it.
                pointRealList.forEachIndexed { index, lineChartPoint ->
                    //所有的点相对于当前点的距离
                    if (abs(lineChartPoint.x - event.x) < downValid &&
                        abs(lineChartPoint.y - event.y) < downValid
                    ) {
                        if (!pointDown) {
                            pointList[index].isSelect = true
                            downIndex = index
                        }
                        pointDown = true
                    } else {
                        pointList[index].isSelect = false
                    }
                }
                // A long press is scheduled only when no point was hit and the touch lies strictly
                // inside the plot area.
                if (!pointDown &&
                    event.x > yUnitStrWidth && event.x < width - yUnitStrWidth &&
                    event.y > yUnitHeight && event.y < height - xUnitStrHeight
                ) {
                    mLastMotionX = event.x.toInt()
                    mLastMotionY = event.y.toInt()
                    handler.postDelayed(longRunnable, DOWN_LONG_TIME)
                }
                downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isPressed = false
                pointDown = false
                handler.removeCallbacks(longRunnable)
                // The live list is passed, not a copy.
                onStopTouchList?.invoke(lineList)//主动调用一下 ，代表同步
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(mLastMotionX - event.x) > TOUCH_MAX || abs(mLastMotionY - event.y) > TOUCH_MAX) {
                    handler.removeCallbacks(longRunnable) //说明 是拖动，不是长按，取消长按事件
                }
                if (pointDown) {//说明按下了有效点
                    if (System.currentTimeMillis() - downTime < DOWN_CAN_MORE_TIME) {
                        return true //小于100 毫秒 ，不允许动
                    }
                    // y is clamped to the plot area, so a drag above or below it pins the value to
                    // yMax or yMin.
                    var yValue = event.y
                    if (event.y < yUnitHeight) {
                        yValue = yUnitHeight.toFloat()
                    }
                    if (event.y > (height - xUnitStrHeight)) {
                        yValue = (height - xUnitStrHeight).toFloat()
                    }

                    val yValidHeight = height - yUnitHeight - xUnitStrHeight
                    val xValidWidth = width - yUnitStrWidth * 2

                    // The first and last points move together: both take the same y and keep their
                    // x, which keeps the two ends level and pinned horizontally.
                    if (downIndex == 0 || downIndex == pointList.size - 1) {
                        pointList[0].y =
                            lineList!![operateIndex].yMin + (1 - (yValue - yUnitHeight) / yValidHeight) * (lineList!![operateIndex].yMax - lineList!![operateIndex].yMin)
                        pointList[pointList.size - 1].y = pointList[0].y //最后个点与第一个点同高度
                        invalidate()
                        return true
                    }
                    // This is the inverse of drawLine's mapping. A yValue at yUnitHeight gives
                    // yMax, and one at height - xUnitStrHeight gives yMin.
                    pointList[downIndex].y =
                        lineList!![operateIndex].yMin + (1 - (yValue - yUnitHeight) / yValidHeight) * (lineList!![operateIndex].yMax - lineList!![operateIndex].yMin)

                    //x只能在前后两个点之间移动
                    if (event.x - 1 > pointList[downIndex - 1].x / xAllValue * xValidWidth + yUnitStrWidth && event.x < pointList[downIndex + 1].x / xAllValue * xValidWidth + yUnitStrWidth) {
                        // x changes only while the finger is strictly between the neighbours'
                        // pixel positions; otherwise x stays put while y still follows.
                        pointList[downIndex].x =
                            (event.x - yUnitStrWidth) / xValidWidth * xAllValue
                    }
                } else {
                    // With no point grabbed, the parent may intercept again and the View's default
                    // handling applies.
                    mViewGroup?.requestDisallowInterceptTouchEvent(false)
                    return super.onTouchEvent(event)
                }
            }
        }
        invalidate()
        return true
    }

    /**
     * Returns the first line whose addScale matches, or null.
     */
    private fun getLine(addScale: Int): LineChartData? {
        lineList?.takeIf { it.isNotEmpty() }?.forEach {
            if (it.addScale == addScale) {
                return it
            }
        }
        return null
    }

    /**
     * Index into the edited line's pointList of the point grabbed by the last ACTION_DOWN.
     */
    var downIndex = 0

    /**
     * @desc 每次更新多条曲线 ，根据曲线的类型更新
     */
    fun setPointList(lineList: MutableList<LineChartData>) {
        // The caller's list is kept by reference, so later drags and insertions modify it
        // directly.
        operateIndex = 0
        this.lineList = lineList
        invalidate()
    }


    /**
     * When a line with the same addScale already exists, only its point lists are replaced and its
     * yMin, yMax and colour are kept; otherwise the line is appended.
     */
    fun addPointList(line: LineChartData) {
        if (lineList == null) {
            lineList = ArrayList()
        }
        lineList!!.forEach { exist ->
            if (exist.addScale == line.addScale) {
                exist.pointList = line.pointList
                exist.pointRealList = line.pointRealList
                Log.i("LineChartView", "有当前的曲线类型，替换掉坐标点")
                invalidate()
                return
            }
        }
        lineList!!.add(line)
        invalidate()
    }


    /**
     * When there is no data, the returned empty list is not attached to the view, so adding to it
     * changes nothing.
     */
    fun getLineList(): MutableList<LineChartData> { //主动申请数据
        return lineList ?: ArrayList()
    }

    fun getOperatePointList(): LineChartData? {
        return lineList?.takeIf { it.isNotEmpty() }?.let { list ->
            return@let list[operateIndex]
        }
    }


    /**
     * @desc 进行点的复制，把LineChartData里面的其他属性一起带上
     */
    fun getSavePointList(needRemoveLastPoint: Boolean): List<LineChartData> {
        // Builds new LineChartData objects and new lists, but the LineChartPoint objects are
        // shared with the view. needRemoveLastPoint drops the final element of each list, so 5
        // points become 4.
        var cloneList = ArrayList<LineChartData>()
        if (lineList.isNullOrEmpty()) {
            return cloneList
        }
        lineList!!.forEach { lineChartData ->
            val pointList = ArrayList<LineChartPoint>()
            val pointRealList = ArrayList<LineChartPoint>()
            lineChartData.pointList.forEachIndexed { index, lineChartPoint ->
                if (needRemoveLastPoint) {
                    if (index != lineChartData.pointList.size - 1) { //移除最后一个点
                        pointList.add(lineChartPoint)
                    }
                } else {
                    pointList.add(lineChartPoint)
                }
            }
            lineChartData.pointRealList.forEachIndexed { index, lineRealChartPoint ->
                if (needRemoveLastPoint) {
                    if (index != lineChartData.pointRealList.size - 1) {
                        pointRealList.add(lineRealChartPoint)
                    }
                } else {
                    pointRealList.add(lineRealChartPoint)
                }
            }
            cloneList.add(
                LineChartData(
                    lineChartData.yMin,
                    lineChartData.yMax,
                    lineChartData.lineColor,
                    lineChartData.addScale,
                    pointList,
                    pointRealList
                )
            )
        }
        return cloneList
    }

    /**
     * @desc 查找最近的父级ViewGroup，用于控制是否允许它拦截滑动事件
     */
    private fun getNestedScrollView(v: View): ViewGroup {
        // Climbs the parent chain until it reaches the first ViewGroup.
        val p = v.parent as View
        if (p is ViewGroup) {
            return p
        }
        return getNestedScrollView(p)
    }


    /**
     * @desc 长按添加点
     */
    private fun longClick() {
        // Runs on the handler after a hold of DOWN_LONG_TIME on empty chart area.
        val pointList = lineList!![operateIndex].pointList
        if (pointList.size >= MAX_POINT) {
            return //达到最多点数
        }
        //点击的位置转化 为xy值
        val xValue =
            (mLastMotionX - yUnitStrWidth).toFloat() / (width - yUnitStrWidth * 2) * xAllValue
        // Converts the recorded pixel position back to data units. For example, mLastMotionX 390,
        // yUnitStrWidth 90 and width 780 give (300 / 600) * 1440 = 720.
        val yValue =
            (1 - (mLastMotionY - yUnitHeight).toFloat() / (height - yUnitHeight - xUnitStrHeight)) * (lineList!![operateIndex].yMax - lineList!![operateIndex].yMin) + lineList!![operateIndex].yMin
        pointList.forEach {//所有的点不选中
            it.isSelect = false
        }
        var isSelect = false //这里代表是否已经选中了已有的点

        //这里判断有没有选择
        if (xValue == 0f) {//点击在起点，更新第一个点
            // xValue is exactly 0 only when the truncated press x equals yUnitStrWidth; the first
            // point then takes the new y instead of a point being inserted.
            isSelect = true
            pointList[0].isSelect = true
            pointList[0].y = yValue
        }
        // A press that maps to xAllValue updates the last point the same way.
        if (xValue.toInt() == xAllValue) {//点击在终点，更新最后一个点
            isSelect = true
            pointList.last().isSelect = true
            pointList.last().y = yValue
        }
        val selectPoint = LineChartPoint(xValue, yValue, true)
        // A point with the same integer x takes the new y and is selected. Otherwise the new point
        // is inserted before the first point with a larger x. If no such point exists, nothing is
        // inserted.
        pointList.forEachIndexed { index, lineChartPoint ->
            if (!isSelect) {
                if (pointList[index].x.toInt() == selectPoint.x.toInt()) {//判断有没有已经存在的xValue,如果有了，进行替代
                    isSelect = true
                    pointList[index].isSelect = true
                    pointList[index].y = selectPoint.y
                    return@forEachIndexed
                }
                if (pointList[index].x.toInt() > selectPoint.x) {//当前的点大于插入点了，插入点应该在之前
                    pointList.add(index, selectPoint)
                    invalidate()
                    return
                }
            }
        }
        invalidate()
    }


    /**
     * Changes the x scale only; existing point x values stay in the old units.
     */
    fun setXInfo(xAllValue: Int, xUnitNum: Int, xUnitNumInterval: Int, xUnitStr: String) {
        this.xAllValue = xAllValue
        this.xUnitNum = xUnitNum
        this.xUnitNumInterval = xUnitNumInterval
        this.xUnitStr = xUnitStr
        invalidate()
    }

    /**
     * Removes one selected point from the edited line, whichever its position, including an end
     * point.
     */
    fun deleteSelect() {
        if (lineList.isNullOrEmpty()) {
            return
        }
        val pointList = lineList!![operateIndex].pointList
        var selectIndex = -1
        pointList?.forEach {
            if (it.isSelect) {
                selectIndex = pointList.indexOf(it)
            }
        }
        if (selectIndex != -1) {
            pointList!!.removeAt(selectIndex)
        }
        invalidate()
    }

    /**
     * Returns the first selected point of the edited line, or null.
     */
    fun getSelectLineChartPoint(): LineChartPoint? {
        if (lineList.isNullOrEmpty()) {
            return null
        }
        val pointList = lineList!![operateIndex].pointList
        pointList?.forEach {
            if (it.isSelect) {
                return it
            }
        }
        return null
    }

    /**
     * Matches by exact float equality, so x must equal a stored value exactly.
     */
    fun deleteX(x: Float) {
        if (lineList.isNullOrEmpty()) {
            return
        }
        val pointList = lineList!![operateIndex].pointList
        var selectIndex = -1
        pointList?.forEach {
            if (it.x == x) {
                selectIndex = pointList.indexOf(it)
            }
        }
        if (selectIndex != -1) {
            pointList!!.removeAt(selectIndex)
        }
        invalidate()
    }


    /**
     * The index is not range-checked here; onDraw skips the clamping and top drawing when it is
     * past the end of the list.
     */
    fun setOperateIndex(op: Int, needInvalidate: Boolean = true) {
        operateIndex = op
        if (needInvalidate) {
            invalidate()
        }
    }

    //获取操作中的选择的index
    fun getOperateSelectIndex(): Int {
        // Returns 0 when nothing is selected, the same value as when the first point is selected.
        lineList!![operateIndex].pointList.forEachIndexed { index, lineChartPoint ->
            if (lineChartPoint.isSelect) {
                return index
            }
        }
        return 0
    }
}
