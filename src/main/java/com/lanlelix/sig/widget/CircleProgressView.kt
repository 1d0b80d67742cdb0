/*
 * Draws a ring progress indicator: a full background circle in one colour, then an arc in another
 * colour that starts at the top and sweeps clockwise in proportion to progress over maxProgress.
 * One stroke Paint serves both passes, with its colour switched between them and its stroke width
 * following progressBreadth. Only the attribute-set constructor creates the paint and reads the
 * styled attributes. Otherwise mPaint stays null unless given through setMPaint, and each draw
 * call is skipped while it is null.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.lanlelix.sig.R

/**
 * 圆形进度的进度条
 */
class CircleProgressView : View {
    //最大进度
    private var maxProgress = 0
    //当前进度
    private var progress = 0
    //进度条颜色
    private var progressColor = Color.BLUE
    //进度条背景色
    private var progressBgColor = Color.GRAY
    //进度条宽度
    private var progressBreadth = 0
    /**
     * setMPaint can swap in a caller's Paint; onDraw still overwrites its colour on every pass.
     */
    private var mPaint: Paint? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPaint()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
        maxProgress = typedArray.getInt(R.styleable.CircleProgressView_maxProgress, 100)
        progress = typedArray.getInt(R.styleable.CircleProgressView_cpv_progress, 0)
        // The dimension is read as a float and truncated to whole pixels.
        progressBreadth = typedArray.getDimension(
            R.styleable.CircleProgressView_progress_breadth,
            ConvertUtils.dp2px(8f).toFloat()
        ).toInt()
        progressColor =
            typedArray.getColor(R.styleable.CircleProgressView_progress_color, Color.BLUE)
        progressBgColor =
            typedArray.getColor(R.styleable.CircleProgressView_progress_bg_color, Color.GRAY)
        // This colour only lasts until the first onDraw, which resets it on each pass.
        mPaint!!.color = progressBgColor
        mPaint!!.strokeWidth = progressBreadth.toFloat()
        typedArray.recycle()
    }


    /**
     * 初始化画笔
     */
    private fun initPaint() {
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Round caps extend each arc end by half the stroke width beyond the swept angle.
        mPaint!!.strokeCap = Paint.Cap.ROUND // 设置笔触为圆形
        mPaint!!.style = Paint.Style.STROKE
    }

    fun getMPaint(): Paint? {
        return mPaint
    }

    fun setMPaint(mPaint: Paint?) {
        this.mPaint = mPaint
    }

    fun setMaxProgress(maxProgress: Int) {
        // Stores the value without a redraw and does not re-clamp the progress already stored.
        this.maxProgress = maxProgress
    }

    fun getMaxProgress(): Int {
        return maxProgress
    }

    /**
     * 设置进度
     *
     * @param progress 进度（0 ~ maxProgress）
     */
    fun setProgress(progress: Int) {
        // Clamped into 0..maxProgress: with a maximum of 100, 150 becomes 100 and -5 becomes 0.
        this.progress = if (progress <= maxProgress) progress else maxProgress
        this.progress = if (this.progress < 0) 0 else this.progress
        invalidate()
    }

    fun getProgress(): Int {
        return progress
    }

    fun setProgressColor(progressColor: Int) {
        this.progressColor = progressColor
        invalidate()
    }

    fun getProgressBgColor(): Int {
        return progressBgColor
    }

    fun setProgressBgColor(progressBgColor: Int) {
        // No invalidate here, so the new colour shows only on the next redraw.
        this.progressBgColor = progressBgColor
    }

    fun getProgressBreadth(): Int {
        return progressBreadth
    }

    fun setProgressBreadth(progressBreadth: Int) {
        this.progressBreadth = progressBreadth
        mPaint?.strokeWidth = progressBreadth.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses the shorter side. For a 300x200 view with breadth 16, r = (200 - 16) / 2 = 92, and
        // the stroke's half-width of 8 brings the outer edge to 100, touching the short sides.
        val radius = if (height > width) width else height
        val r = (radius - progressBreadth) / 2

        //绘制背景圆
        mPaint?.color = progressBgColor
        mPaint?.let {
            canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), r.toFloat(), it)
        }

        //绘制进度圆弧
        mPaint?.color = progressColor
        val diameter = 2 * r //圆形的直径
        // A square of side diameter centred in the view, so the arc follows the same circle as the
        // background.
        val rectF = RectF(
            ((width - diameter) / 2).toFloat(), ((height - diameter) / 2).toFloat(),
            ((width - diameter) / 2 + diameter).toFloat(), ((height - diameter) / 2 + diameter).toFloat()
        )

        mPaint?.let {
            // Starting at -90 degrees puts the arc's start at twelve o'clock; progress 25 of 100
            // sweeps 90 degrees, ending at three o'clock.
            canvas.drawArc(rectF, -90f, (360 * (progress.toFloat() / maxProgress.toFloat())), false, it)
        }
    }
}
