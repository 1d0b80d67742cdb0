/*
 * Lays a screen saver over its children after a period without touches. A main-thread handler runs
 * an idle countdown, and each ACTION_DOWN restarts it while the saver is hidden. When the
 * countdown fires, the saver layout and background appear, the window dims to 0.3 and a second
 * handler glides the logo to a random spot every 10 s. A tap on the saver hides it at once, or,
 * when lock is enabled in the AppGlobalData settings, only after the matching password is entered
 * in a dialog. The timeout lives in the companion and a CentreScreenTimeEvent on RxBus can change
 * it at runtime.
 */
package com.lanlelix.sig.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.event.CentreScreenTimeEvent
import com.lanlelix.sig.bean.event.HiddenRGBWSettingEvent
import com.lanlelix.sig.databinding.LayoutScreenSaverLlBinding
import com.lanlelix.sig.dialog.CentreScreenLockDialog
import com.galrabex.novel.rx.RxBus

import kotlin.random.Random

class ScreenSaverFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var viewBinding: LayoutScreenSaverLlBinding // 布局文件绑定
    private val handler = Handler(Looper.getMainLooper())

    val handlerPosition = Handler(Looper.getMainLooper())
    val positionTime = 10000L // 移动间隔时间
    /**
     * Full display size, read once at construction, bounds the random logo positions.
     */
    private val screenWidth = resources.displayMetrics.widthPixels.toFloat()
    private val screenHeight = resources.displayMetrics.heightPixels.toFloat()

    /**
     * Last target of the logo, used as the start of the next move; both begin at 0 whatever
     * position the layout gave the logo.
     */
    private var xPosition = 0f
    private var yPosition = 0f

    val positionRunnable: Runnable = object : Runnable {
        override fun run() {
            animateToNewPosition()
            handlerPosition.postDelayed(this, positionTime)
        }
    }

    private fun animateToNewPosition() {
        // nextInt needs an upper bound above zero, so the logo must be smaller than the screen on
        // both axes; e.g. a 1920 px wide screen and a 400 px logo give x in 0 until 1520.
        val newX = Random.nextInt(0, screenWidth.toInt() - viewBinding.ivCentreScreenSaverLogo.width).toFloat()
        val newY = Random.nextInt(0, screenHeight.toInt() - viewBinding.ivCentreScreenSaverLogo.height).toFloat()

        val animatorX = ObjectAnimator.ofFloat(viewBinding.ivCentreScreenSaverLogo, "x", xPosition, newX)
        val animatorY = ObjectAnimator.ofFloat(viewBinding.ivCentreScreenSaverLogo, "y", yPosition, newY)

        // The duration equals the repost interval, so each move ends as the next begins and the
        // logo keeps drifting.
        animatorX.duration = positionTime
        animatorY.duration = positionTime

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.start()

        xPosition = newX
        yPosition = newY
    }

    var isScreenSaverActive = false
    /**
     * Only watches events and returns the default result, so children still get every touch; while
     * the saver shows, taps do not restart the countdown.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (!isScreenSaverActive) {
                resetTimer()
            }
        }
        // 继续事件传递
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * 启动超时计时
     */
    private fun startTimer() {
        handler.postDelayed( {
            showScreenSaver()
        },idleTimeoutMs)
    }

    /**
     * 重置计时
     */
    fun resetTimer() {
        // Clears everything on this handler, which holds only the pending countdown, so just one
        // timer remains.
        handler.removeCallbacksAndMessages(null)
        startTimer()
    }

    /**
     * 显示屏幕保护程序
     */
    fun showScreenSaver() {
        // The Activity cast below requires this view to be created with an Activity context.
        isScreenSaverActive = true
        RxBus.send(HiddenRGBWSettingEvent())
        viewBinding.llCentreScreenSaverIvLl?.visibility = VISIBLE // 显示保护程序布局
        // 显示屏幕保护布局
        setBackgroundResource(R.mipmap.screen_saver_bg)
         // Starts the 10 s logo loop at once; hideScreenSaver stops it.
         handlerPosition.post(positionRunnable)
        // 降低屏幕亮度
        setWindowBrightness((context as Activity), 0.3f) // 0.3f 是较暗的亮度
    }

    private var centreScreenLockDialog: CentreScreenLockDialog? = null
    /**
     * 隐藏屏幕保护程序，恢复原屏幕内容
     */
    private fun hideScreenSaver() {
        // Restarting the countdown here is what arms the timer when the saver was shown at
        // construction, since init starts no timer in that case.
        isScreenSaverActive = false
        viewBinding.llCentreScreenSaverIvLl?.visibility = GONE // 隐藏保护程序布局
        // 恢复背景为透明
        resetTimer()
        handlerPosition.removeCallbacksAndMessages(null)
        setBackgroundResource(R.color.transparent)
        // 恢复屏幕亮度
        setWindowBrightness((context as Activity), 0.8f)
    }

    init {
        viewBinding = LayoutScreenSaverLlBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.apply {
            llCentreScreenSaverIvLl.setOnClickListener {
                clickTime = System.currentTimeMillis()
                // With lock enabled, a tap on an active saver asks for the password; in every
                // other case a tap hides the saver at once.
                if (AppGlobalData.centreScreenSettings?.lockScreenEnabled == 1) {
                    if (isScreenSaverActive) {
                        // Built on first need and then reused; the OK callback hides the saver
                        // only on an exact match with lockScreenPsd, and an empty entry or a
                        // mismatch shows the same error toast.
                        if (centreScreenLockDialog == null) {
                            centreScreenLockDialog = (context as Activity?)?.let { activity ->
                                CentreScreenLockDialog(activity)
                                    .setOkOnClickListener {
                                        if (!TextUtils.isEmpty(it)) {
                                            if (AppGlobalData.centreScreenSettings?.lockScreenPsd == it) {
                                                hideScreenSaver()
                                            } else {
                                                ToastUtils.showLong(R.string.HY_ErrorCode1018)
                                            }
                                        } else {
                                            ToastUtils.showLong(R.string.HY_ErrorCode1018)
                                        }
                                    }
                            }
                        }
                    centreScreenLockDialog!!.showDialog()
                    } else {
                        hideScreenSaver()
                    }
                } else {
                    hideScreenSaver()
                }
            }
        }
        // With lock enabled the saver shows right away instead of waiting for the first timeout.
        if (AppGlobalData.centreScreenSettings?.lockScreenEnabled == 1) {
            showScreenSaver()
        } else {
            // 初始化计时器
            startTimer()
        }
    }

    /**
     * Converts the event's seconds to ms in the shared companion value, so every instance uses it
     * on its next countdown, and restarts this instance's countdown.
     */
    private fun subscribeTimeEvent() = RxBus.toObservableMain(CentreScreenTimeEvent::class.java).subscribe {
        idleTimeoutMs = it.screenTime * 1000L
        resetTimer()
    }

    /**
     * Subscribed during construction; onDetachedFromWindow disposes it and onAttachedToWindow
     * subscribes again on reattach.
     */
    private var timeEventDisposable = subscribeTimeEvent()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timeEventDisposable.isDisposed) {
            timeEventDisposable = subscribeTimeEvent()
        }
    }

    /**
     * 设置窗口亮度
     */
    fun setWindowBrightness(activity: Activity, brightness: Float) {
        val window = activity.window
        val layoutParams = window.attributes
        // Clamped to 0..1; the attributes must be assigned back to the window for the change to
        // take effect.
        layoutParams.screenBrightness = brightness.coerceIn(0.0f, 1.0f) // 确保亮度在 0.0 和 1.0 之间
        window.attributes = layoutParams
    }

    /**
     * 移除所有待执行的回调
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null)
        handlerPosition.removeCallbacksAndMessages(null)
        timeEventDisposable.dispose()
    }

    companion object {
        /**
         * Computed once, when the companion is first used: missing settings or a screenTime of 0
         * give 300000 ms, otherwise e.g. screenTime 60 gives 60000 ms.
         */
        var idleTimeoutMs =  if(AppGlobalData.centreScreenSettings==null) 300 * 1000L
        else if( AppGlobalData.centreScreenSettings?.screenTime==0) 300 * 1000L
        else AppGlobalData.centreScreenSettings!!.screenTime*1000L
        /**
         * Wall-clock time of the latest tap on the saver layout, shared by all instances.
         */
        var clickTime = System.currentTimeMillis()
    }
}
