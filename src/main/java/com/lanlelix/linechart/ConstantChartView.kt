/*
 * Draws a line chart with labelled y and x scales and lets the user drag some of the polyline's
 * points with a finger. Points are held in data units in pointList. Each onDraw maps them into
 * pixels inside dp-based margins, keeps those pixel positions in pointRealList, and draws the
 * line, markers and value labels. onTouchEvent hit-tests pointRealList on press, then on move
 * turns the finger position back into data units, writes it into pointList, moves linked
 * neighbours with it, and redraws. Selection flags on the points drive the highlight colour, the
 * dashed crosshair and the onSelectChange callback, which onDraw fires.
 */
package com.lanlelix.linechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs

/**
 * 支持多个点的线性拖拽
 */
class ConstantChartView : View {
    private var yUnitStr = "Dim"
    private var xUnitStr = "h"
    private var normalPointColor = Color.RED
    private var selectPointColor = Color.BLUE
    private var lineColor = Color.BLUE
    private var lineWidth = 8f
    /**
     * Data-unit points. setPointList keeps the caller's list itself, and lineList returns it.
     * onDraw (clamping y) and onTouchEvent (drag, isSelect) write straight into these objects, so
     * the caller sees every change.
     */
    private var pointList: List<LineChartPoint>? = null
    /**
     * Pixel positions rebuilt by each onDraw when pointList is not empty, index-aligned with
     * pointList. ACTION_DOWN hit-tests against it, so a press is matched against the last drawn
     * frame.
     */
    private val pointRealList = mutableListOf<LineChartPoint>()
    /**
     * Pixel thickness of the left y-axis bar and the right border bar.
     */
    private val YX_WIDTH = 2f

    //x刻度文字
    private var xUnitTextRect = Rect()
    private lateinit var mPaint: Paint

    /**
     * Passing null attrs makes obtainStyledAttributes return only the defaults given in initAttrs.
     */
    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    /**
     * Kotlin runs all property initializers, including those declared further down, before a
     * secondary constructor body, so the values set here are not reset to 0 afterwards.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChartView)
        val string = typedArray.getString(R.styleable.LineChartView_lcv_y_unit_str)
        val xUnitStr_ = typedArray.getString(R.styleable.LineChartView_lcv_x_unit_str)
        if (string != null) {
            yUnitStr = string
        }
        if (xUnitStr_ != null) {
            xUnitStr = xUnitStr_
        }
        //y max值
        yMaxValue = typedArray.getInt(R.styleable.LineChartView_lcv_y_max, 100)
        //y min值
        yMinValue = typedArray.getInt(R.styleable.LineChartView_lcv_y_min, 0)
        //y轴范围
        yAllValue = yMaxValue - yMinValue
        //y刻度 5
        yUnitNum = typedArray.getInt(R.styleable.LineChartView_lcv_y_unit_num, 5)
        //x轴总长度
        xAllValue = typedArray.getInt(R.styleable.LineChartView_lcv_x_all_value, 1000)
        //x刻度 24
        xUnitNum = typedArray.getInt(R.styleable.LineChartView_lcv_x_unit_num, 24)

        //普通点的颜色
        normalPointColor =
            typedArray.getColor(R.styleable.LineChartView_lcv_normal_point_color, Color.RED)
        normalPointRadius =
            typedArray.getDimension(R.styleable.LineChartView_lcv_normal_point_radius, 10f)
        //选中点的颜色
        selectPointColor =
            typedArray.getColor(R.styleable.LineChartView_lcv_select_point_color, Color.RED)
        selectPointRadius =
            typedArray.getDimension(R.styleable.LineChartView_lcv_select_point_radius, 10f)
        //折线的颜色
        lineColor = typedArray.getColor(R.styleable.LineChartView_lcv_line_color, Color.BLUE)
        lineWidth = typedArray.getDimension(R.styleable.LineChartView_lcv_line_width, 8f)
        //刻度文本的大小
        yTextSize = typedArray.getDimension(
            R.styleable.LineChartView_lcv_y_text_size,
            DensityUtils.dp2px(context, 10f).toFloat()
        )
        xTextSize = typedArray.getDimension(
            R.styleable.LineChartView_lcv_x_text_size,
            DensityUtils.dp2px(context, 10f).toFloat()
        )


        //y刻度文字的宽度
        yUnitStrWidth = DensityUtils.dp2px(context, 25f)

        //x刻度竖线下方的 高度
        xUnitStrHeight = DensityUtils.dp2px(context, 15f)

        //y刻度竖线上方的 高度
        yUnitHeight = DensityUtils.dp2px(context, 30f)

        //x刻度右边的宽度
        xUnitWidth = DensityUtils.dp2px(context, 40f)

        //x刻度竖线长度
        xScaleHeight = DensityUtils.dp2px(context, 5f)

        // A press hits a point when it lies within this distance on both axes, which forms a
        // square around the point, not a circle.
        downValid = DensityUtils.dp2px(context, 20f).toFloat()
        // Single paint shared by axes, labels, line and markers. onDraw switches its color, style
        // and stroke width as it goes.
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = yTextSize
            color = Color.BLACK
        }
        // One-pixel grey stroke, 5 px dash and 5 px gap, used only for the crosshair through the
        // selected point.
        mDashPaint = Paint(Paint.ANTI_ALIAS_FLAG);
        mDashPaint.color = Color.GRAY;
        mDashPaint.style = Paint.Style.STROKE;
        mDashPaint.strokeWidth = 1f;
        mDashPaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f);
        mDashPath = Path()

        // Recycled only after every attribute has been read. The TypedArray must not be used after
        // this.
        typedArray.recycle()
    }

    /**
     * Stores the list by reference, not as a copy, and redraws. Touch hit-testing works only after
     * a draw has filled pointRealList.
     */
    fun setPointList(points: List<LineChartPoint>) {
        this.pointList = points
        invalidate()
    }

    //普通点的半径
    private var normalPointRadius = 0f

    //选中点的半径
    private var selectPointRadius = 0f

    //y轴的范围
    private var yAllValue = 0
    /**
     * Total data length of the x axis. It divides x when mapping to pixels and scales pixels back
     * in onTouchEvent.
     */
    private var xAllValue = 0
    private var yMaxValue = 0
    private var yMinValue = 0

    //y的刻度
    private var yUnitNum = 0

    //x的刻度 24
    private var xUnitNum = 0

    /**
     * Called from onDraw, so it fires on every redraw: once per selected point, or once with null
     * when none is selected.
     */
    var onSelectChange: ((LineChartPoint?) -> Unit)? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val lineList = pointList
        var select = false
        // Clamps y into [yMinValue, yMaxValue] on the caller's own objects before anything is
        // drawn.
        lineList?.forEach() {
            if (it.y < yMinValue) {
                it.y = yMinValue.toFloat()
            }
            if (it.y > yMaxValue) {
                it.y = yMaxValue.toFloat()
            }
            if (it.isSelect) {
                // run executes even when the callback is null, so select becomes true whenever any
                // point is selected, and the null call below is skipped.
                onSelectChange?.invoke(it).run {
                    select = true
                }
            }
        }
        if (!select) {
            onSelectChange?.invoke(null)
        }
        // The y layout uses integer division. With defaults, yAllUnitValue = 100/5 = 20, giving
        // labels 100, 80, …, 0. yUnitNum and xUnitNum are divisors here, so they must be non-zero.
        mPaint.color = Color.BLACK
        //y刻度height
        val yUnitHeightTotal: Int = height - xUnitStrHeight - yUnitHeight
        //长度
        val yAllUnitValue = yAllValue / yUnitNum
        //单位长度
        val yUnitStep: Int = yUnitHeightTotal / yUnitNum
        var top = 0f
        //y标题
        top += (DensityUtils.dp2px(context, 10f))
        // Unit title sits at the top-left with its baseline 10 dp down.
        canvas.drawText(yUnitStr, 0f, top, mPaint)
        // Inclusive loop gives yUnitNum + 1 labels, from yMaxValue at i = 0 down to yMinValue at
        // the bottom, each vertically centred on its grid line.
        for (i in 0..yUnitNum) {
            //y刻度文字
            val unitText = (yAllUnitValue * (yUnitNum - i) + yMinValue).toString()
            canvas.drawText(
                unitText,
                0f,
                i * yUnitStep.toFloat() + yTextSize / 2 + yUnitHeight,
                mPaint
            )
            // The last grid line is skipped because the x-axis bar drawn after the tick loop
            // occupies that row.
            if (i != yUnitNum) {
                //绘制刻度竖线右边的线
                canvas.drawRect(
                    yUnitStrWidth.toFloat(),
                    i * yUnitStep.toFloat() + yUnitHeight,
                    width.toFloat(),
                    i * yUnitStep.toFloat() + 1 + yUnitHeight,
                    mPaint
                )
            }

        }
        //y轴的线条
        canvas.drawRect(
            yUnitStrWidth.toFloat(),
            0f,
            yUnitStrWidth + YX_WIDTH,
            (height - xUnitStrHeight).toFloat(),
            mPaint
        )
        //右边矩形线条
        canvas.drawRect(
            (width - YX_WIDTH).toFloat(),
            0f,
            width.toFloat(),
            (height - xUnitStrHeight).toFloat(),
            mPaint
        )
        //x刻度width
        val xUnitWidthTotal: Int = width - yUnitStrWidth - xUnitWidth
        //x刻度长度
        val xAllUnitValue = xAllValue / xUnitNum
        //x单位长度
        val xUnitStep: Int = xUnitWidthTotal / xUnitNum
        //x刻度文本
        canvas.drawText(
            xUnitStr,
            (width - xUnitWidth / 2).toFloat(),
            height.toFloat(),
            mPaint
        )
        // xAllUnitValue is truncated: with defaults, 1000/24 = 41, so labels run 0, 41, …, 984.
        // xUnitStep is also an integer pixel step.
        for (i in 0..xUnitNum) {
            val str = (i * xAllUnitValue).toString()
            // Text bounds are measured so that each label is centred under its tick.
            mPaint.getTextBounds(str, 0, str.length, xUnitTextRect)
            //x刻度文字
            canvas.drawText(
                str,
                i * xUnitStep.toFloat() + yUnitStrWidth - xUnitTextRect.width() / 2,
                height.toFloat(),
                mPaint
            )

            //绘制刻度竖线
            canvas.drawRect(
                i * xUnitStep.toFloat() + yUnitStrWidth,
                (height - xUnitStrHeight).toFloat() - xScaleHeight,
                i * xUnitStep.toFloat() + yUnitStrWidth + 2,
                (height - xUnitStrHeight).toFloat(),
                mPaint
            )
        }

        //绘制竖线上方的 线
        canvas.drawRect(
            yUnitStrWidth.toFloat(),
            (height - xUnitStrHeight).toFloat(),
            width.toFloat(),
            (height - xUnitStrHeight).toFloat() + 2,
            mPaint
        )


        val path = Path()
        // Data-to-pixel mapping and the polyline run only when there are points. Otherwise
        // pointRealList keeps its previous contents.
        if (lineList != null && lineList.isNotEmpty()) {
            pointRealList.clear()
            // Maps each point into the plot area. Example: yMinValue 0, yAllValue 100, y = 25,
            // plot height 400 px and top margin 90 px give ty = 90 + 400·0.75 = 390. The first
            // point starts the path and the rest extend it.
            lineList.forEachIndexed { index, it ->
                val tx = yUnitStrWidth + xUnitWidthTotal * it.x / xAllValue
                val ty = yUnitHeight + yUnitHeightTotal * (1 - (it.y - yMinValue) / yAllValue)
                pointRealList.add(LineChartPoint(tx, ty, it.isSelect))
                if (index == 0) {
                    path.moveTo(tx, ty)
                } else {
                    path.lineTo(tx, ty)
                }
            }
            // The line is stroked with lineWidth. The markers and text drawn after it need FILL.
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeWidth = lineWidth
            mPaint.color = lineColor
            canvas.drawPath(path, mPaint)
            // Leaving the paint in FILL matters beyond the markers: the next onDraw draws axes and
            // text with this paint without resetting its style.
            mPaint.style = Paint.Style.FILL  //实心
            pointRealList.forEachIndexed { index, it ->
                if (it.isSelect && isPressed) {
                    //绘制 x , y上面的虚线
                    // 创建一条虚线路径
                    mDashPath.reset()
                    // The horizontal dashed line spans the full view width at the point's pixel y.
                    mDashPath.moveTo(0f, it.y)
                    mDashPath.lineTo(width.toFloat(), it.y)

                    if (mDashPaint != null) {
                        canvas.drawPath(mDashPath!!, mDashPaint!!)
                    }
                    // 创建一条虚线路径
                    mDashPath.reset()
                    // The vertical dashed line spans the full view height at the point's pixel x.
                    mDashPath.moveTo(it.x, 0f)
                    mDashPath.lineTo(it.x, height.toFloat())
                    if (mDashPaint != null) {
                        canvas.drawPath(mDashPath!!, mDashPaint!!)
                    }
                }
                // The colour is chosen before the marker check, so the fixed points still leave
                // the paint coloured until the reset to black below.
                mPaint.color=if(it.isSelect) selectPointColor  else normalPointColor
                //绘制点
                if(index==0 ||index == pointList!!.size-1 ||index ==3){ //上方 和 右侧的不可移动点

                }else{
                    canvas.drawCircle(
                        it.x,
                        it.y,
                        if (it.isSelect) {
                            selectPointRadius
                        } else {
                             normalPointRadius
                        },
                        mPaint
                    )
                }

                mPaint.color = Color.BLACK
                //在点上方绘制文字
                val str: String = pointList!!.get(index).y.toInt().toString()
                mPaint.getTextBounds(str, 0, str.length, xUnitTextRect)
                if(index == 0||index == pointList!!.size-1){
                    //首尾两点不绘制
                }else{
                    // Centred horizontally on the point, with its baseline two marker radii above
                    // the centre.
                    canvas.drawText(
                        str,
                        it.x - xUnitTextRect.width() / 2,
                        it.y - 2 * if (it.isSelect) {
                            selectPointRadius
                        } else {
                            normalPointRadius
                        },
                        mPaint
                    )
                }
            }
        }
    }

    /**
     * Changes only the axis scale. Existing point x values stay in data units, so they move on
     * screen at the next draw.
     */
    fun setXMaxAndUnitNum(xMax: Int, unitNum: Int) {
        xAllValue = xMax
        xUnitNum = unitNum
        invalidate()
    }

    private lateinit var mDashPaint: Paint
    private lateinit var mDashPath: Path
    /**
     * Walks up parents until it finds a ViewGroup and returns the first one found.
     */
    private fun getNestedScrollView(v: View): ViewGroup {
        val parent = v.parent as View
        if (parent is ViewGroup) {
            return parent
        } else {
            return getNestedScrollView(parent)
        }
    }

    private var mLastMotionX = 0
    private var mLastMotionY = 0
    /**
     * Looked up once, on the first touch, and reused to allow or block parent interception.
     */
    private var mViewGroup: ViewGroup? = null
    /**
     * Every event triggers a redraw. It returns true, except on a move with no point held, where
     * the parent is allowed to intercept and View's own result is returned.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mViewGroup == null) {
            mViewGroup = getNestedScrollView(this)
        }
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                if (pointDown) {
                    // The finger y is clamped to the plot band [yUnitHeight, height −
                    // xUnitStrHeight] before it is turned back into a data value.
                    var y = event.y
                    if (event.y < yUnitHeight) {
                        y = yUnitHeight.toFloat()
                    }
                    if (event.y > this.height - xUnitStrHeight) {
                        y = this.height.toFloat() - xUnitStrHeight
                    }
                    run {
                        //实际y轴高度
                        val heightY = this.height - yUnitHeight - xUnitStrHeight
                        // The inverse of the draw mapping. Example: top margin 90, plot height
                        // 400, finger at y = 390 gives yMinValue + yAllValue·0.25, which is 25
                        // with the defaults.
                        if(downIndex ==1){
                            var yValue =
                                yMinValue + yAllValue * (1 - (y - yUnitHeight) / heightY)
                            // Dragged values are floored at 5 in data units, whatever yMinValue
                            // is.
                            if(yValue < 5){
                                yValue = 5f
                            }
                            pointList!![1].y = yValue
                            // Point 0 copies point 1's y, so the first segment stays horizontal.
                            pointList!![0].y = pointList!![1].y
                        }else if(downIndex ==2 ){
                            var yValue =
                                yMinValue + yAllValue * (1 - (y - yUnitHeight) / heightY)
                            if(yValue < 5){
                                yValue = 5f
                            }
                            pointList!![2].y = yValue
                            // Point 3 copies point 2's y, so segment 2–3 stays horizontal.
                            pointList!![3].y = pointList!![2].y
                        }

                    }

                    // The y value has already been applied. x changes only while the finger lies
                    // strictly between the neighbours' pixel x. Outside that range x is left as it
                    // was, not clamped.
                    if((downIndex == 1)){
                        if( event.x>yUnitStrWidth + pointList!![downIndex-1].x/xAllValue*(width -yUnitStrWidth - xUnitWidth)
                            &&event.x< yUnitStrWidth + pointList!![downIndex+1].x/xAllValue*(width -yUnitStrWidth - xUnitWidth)){
                            pointList!![downIndex].x = (event.x-yUnitStrWidth)/(width -yUnitStrWidth - xUnitWidth)*xAllValue
                        }

                    }
                    if((downIndex == 2)){
                        // This keeps 50 data units from each neighbour. Example: neighbours at 200
                        // and 600 allow x only while the finger maps strictly between 250 and 550.
                        if( event.x>yUnitStrWidth + (pointList!![downIndex-1].x+50)/xAllValue*(width -yUnitStrWidth - xUnitWidth)
                            &&event.x< yUnitStrWidth + (pointList!![downIndex+1].x-50)/xAllValue*(width -yUnitStrWidth - xUnitWidth)){
                            pointList!![downIndex].x = (event.x-yUnitStrWidth)/(width -yUnitStrWidth - xUnitWidth)*xAllValue
                        }

                    }
                    // Point 4 changes only x, and point 3 takes the same x, so segment 3–4 stays
                    // vertical. This reads pointList[5], so dragging index 4 needs at least six
                    // points.
                    if((downIndex == 4)){
                        if( event.x>yUnitStrWidth + (pointList!![2].x+50)/xAllValue*(width -yUnitStrWidth - xUnitWidth)
                            &&event.x< yUnitStrWidth + pointList!![downIndex+1].x/xAllValue*(width -yUnitStrWidth - xUnitWidth)){
                            pointList!![4].x = (event.x-yUnitStrWidth)/(width -yUnitStrWidth - xUnitWidth)*xAllValue
                            pointList!![3].x = (event.x-yUnitStrWidth)/(width -yUnitStrWidth - xUnitWidth)*xAllValue

                        }

                    }
                } else {
                    // No point is held, so the parent may take over the gesture, for example to
                    // scroll.
                    mViewGroup?.requestDisallowInterceptTouchEvent(false)
                    return super.onTouchEvent(event)
                }
            }
            MotionEvent.ACTION_DOWN -> {
                // The parent is blocked from intercepting until a move shows that no point was
                // hit.
                mViewGroup?.requestDisallowInterceptTouchEvent(true)
                isPressed = true
                // All selection is cleared first, so at most one point comes out selected from
                // this press.
                pointList!!.forEach {
                    it.isSelect = false
                }
                pointDown = false
                // The hit test uses the last drawn pixel positions and skips the same fixed
                // indices as drawing.
                pointRealList.forEachIndexed() { index, i ->
                    if(index == 0||index ==  pointList!!.size-1 ||index ==3){

                    }else{
                        if (abs(i.x - event.x) < downValid && abs(i.y - event.y) < downValid) {
                            // Only the first point in range is selected and becomes downIndex.
                            // Later hits only keep pointDown true.
                            if (!pointDown) {
                                pointList!![index].isSelect = true
                                downIndex = index
                            }
                            pointDown = true
                        } else {
                            pointList!![index].isSelect = false
                        }
                    }

                }

                // The press position is recorded only when it missed every point and lies inside
                // the plot area.
                if (!pointDown
                    && event.x > yUnitStrWidth
                    && event.x < (width - xUnitWidth)
                    && event.y > yUnitHeight
                    && event.y < (this.height - xUnitStrHeight)
                ) {
                    mLastMotionX = event.x.toInt()
                    mLastMotionY = event.y.toInt()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // Ending the gesture drops the held point and hides the crosshair. The selected
                // point stays selected.
                isPressed = false
                pointDown = false
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                pointDown = false
            }
        }
        // Redraws after every event, which also re-fires onSelectChange from onDraw.
        invalidate()
        return true
    }

    /**
     * Width of the left column for the y labels. The plot starts at this x.
     */
    private var yUnitStrWidth = 0

    //x轴下方的高度
    private var xUnitStrHeight = 0

    //y轴上方的高度
    private var yUnitHeight = 0

    //x轴右边40
    private var xUnitWidth = 0
    private var yTextSize = 0f
    private var xTextSize = 0f
    /**
     * True while a press that started on a draggable point is in progress. It gates dragging in
     * ACTION_MOVE.
     */
    private var pointDown = false

    //对点点中的有效距离
    private var downValid = 0f
    private val DOWN_LONG_TIME: Long = 500


    //x刻度竖线的长度
    private var xScaleHeight = 0
    /**
     * Index in pointList of the point being dragged. It is only meaningful while pointDown is
     * true.
     */
    private var downIndex = 0
    /**
     * Returns the same list given to setPointList, including every clamp and drag applied to it.
     */
    val lineList: List<LineChartPoint>?
        get() = pointList
    private val TOUCH_MAX = 50
}
