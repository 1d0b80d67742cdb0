/*
 * Draws concentric rings that expand and fade from the view's centre. Once the size is known, a
 * repeating main-thread runnable adds a ring every 700 ms. Each ring gets its own 2800 ms animator
 * that grows its radius and lowers its alpha. onDraw paints every ring in the shared circles list
 * and drops the finished ones, and detaching stops the runnable and cancels the animators.
 */
package com.lanlelix.sig.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.ConvertUtils

import kotlin.math.max

class RippleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint() // 画笔
    private val circles = mutableListOf<Circle>() // 当前活跃圆形
    private var centerX = 0 // 中心点 X
    private var centerY = 0 // 中心点 Y

    /**
     * Half the shorter side, set in onSizeChanged; rings grow to twice this, so they run past the
     * nearer edges before vanishing.
     */
    private var maxRadius = 0f // 最大半径，根据布局尺寸动态计算
    private val lineThickness = ConvertUtils.dp2px(3f).toFloat() // 圆形线条宽度

    private val handler = Handler(Looper.getMainLooper()) // 主线程 Handler
    private val rippleInterval = 700L // 每个波纹添加的间隔时间（毫秒）

    /**
     * Clamped to at least 1 px so a new ring never starts at radius zero.
     */
    private val initialRadius = max(ConvertUtils.dp2px(35f).toFloat(), 1f) // 最小半径
    private val maxRadiusLimit = max(ConvertUtils.dp2px(50f).toFloat(), 1f) // 最大半径限制

    init {
        paint.color = Color.BLUE // 默认画笔颜色为蓝色
        paint.style = Paint.Style.STROKE // 绘制边框
        paint.strokeWidth = lineThickness // 设置线条宽度
        setLayerType(LAYER_TYPE_HARDWARE, null) // 启用硬件加速
    }

    /**
     * Reposts itself, so one post starts an endless 700 ms chain that only removeCallbacks or
     * removeCallbacksAndMessages ends.
     */
    private val rippleRunnable = object : Runnable {
        override fun run() {
            addNewRipple() // 添加新波纹
            handler.postDelayed(this, rippleInterval) // 按照间隔时间重复添加
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2 // 中心点 X
        centerY = h / 2 // 中心点 Y
        maxRadius = minOf(centerX, centerY).toFloat() // 最大半径为布局短边的一半
        startRipples() // 启动波纹动画
    }

    /**
     * 设置画笔颜色
     */
    fun setPaintColor(color: Int) {
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val circleIterator = circles.iterator()
        while (circleIterator.hasNext()) {
            val circle = circleIterator.next()
            // The shared paint's alpha is overwritten for each ring, so any alpha in the colour
            // given to setPaintColor has no effect.
            paint.alpha = circle.alpha
            canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), circle.radius, paint)
            // 如果圆形超过最大半径，则移除
            if (circle.radius >= maxRadius * 2) {
                circleIterator.remove()
            }
        }
    }

    /**
     * 启动波纹动画
     */
    private fun startRipples() {
        // Removing first keeps a single chain running when the size changes again; otherwise each
        // change would add another chain and multiply the ring rate.
        handler.removeCallbacks(rippleRunnable)
        handler.post(rippleRunnable)
    }

    /**
     * 添加一个新的波纹
     */
    private fun addNewRipple() {
        // 限制最大波纹数量
        val maxRipples = 10
        // A new ring every 700 ms that lives 2800 ms gives about four rings at once, so the cap of
        // 10 only matters if removal falls behind.
        if (circles.size < maxRipples) {
            val circle = Circle(initialRadius)
            circles.add(circle)
            animateCircle(circle) // 为波纹添加动画
        }
    }

    /**
     * 数据类：表示波纹
     * @property radius 半径
     * @property alpha 透明度
     * @property animator 动画对象
     */
    data class Circle(
        var radius: Float,
        var alpha: Int = 255,
        var animator: ValueAnimator? = null
    )

    /**
     * 为波纹添加动画效果
     */
    private fun animateCircle(circle: Circle) {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2800 // 动画时长（毫秒）
            interpolator = LinearInterpolator() // 线性插值器
            addUpdateListener { animation ->
                try {
                    val progress = animation.animatedValue as Float
                    // 动态计算半径
                    circle.radius = initialRadius + (maxRadius * 2 - initialRadius) * progress
                    circle.alpha = (255 * (1 - progress)).toInt() // 根据动画进度动态调整透明度

                    // 检查是否超过最大半径
                    synchronized(circles) {
                        // The ring reaches this size on its final frame and leaves the list;
                        // onDraw also drops rings of that size.
                        if (circle.radius >= maxRadius * 2) {
                        circles.remove(circle)
                    }
                    }

                    postInvalidateOnAnimation() // 在动画帧内通知 UI 更新
                } catch (e: Exception) {
                    Log.e("RippleView", "Error during animation update", e)
                    cancel() // 动画取消
                }
            }
        }
        circle.animator = animator
        animator.start() // 启动动画
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null) // 停止所有回调
        circles.forEach { it.animator?.cancel() } // 停止所有动画
    }
}
