/*
 * Provides the shared base for the app's screens. On create it inflates the content (through a
 * ViewBinding or a plain layout id), then overlays three extra views on the window's content
 * frame: a title bar, a bottom connection-state label and, on two screens, a draggable floating
 * button. A connection-state event stream from RxBus drives the label, and the last event is kept
 * in the companion so a newly opened screen shows the current state at once. Send timeouts come in
 * three kinds, each with its own Disposable: one shared send timer, one restartable timer, and a
 * list of timers keyed by a reply class. All three share one loading dialog and are cancelled by
 * successReceive or successReceiveTimerBack.
 */
package com.lanlelix.sig.base

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.SendTimerDisposable
import com.lanlelix.sig.bean.event.ConnectStateChangeEvent
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.home.room.RoomManagerActivity
import com.lanlelix.sig.setting.user.UserSettingActivity
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * 类的介绍：App 所有Activity的基类
 */
abstract class BaseActivity<T : ViewBinding> : RxAppCompatActivity(), IBaseFragmentActivity {
    /**
     * 主要用来填充V，还有可查找子View
     */
    lateinit var viewBinding: T
        /**
         * Only assigned in onCreate and only when the screen is not a ViewBindingIgnored; reading
         * it on such a screen throws UninitializedPropertyAccessException.
         */
        private set

    //发送指令后 到返回结果中间的弹窗
    var sendDialog: LoadingDialog? = null

    //View
    protected var barView: View? = null
    /**
     * Root of the inflated content; setBarViewToActivity and hideBarView change its top margin to
     * make room for the bar.
     */
    var activityView: View? = null
    var fabBaseSimpleFinger: FloatingActionButton? = null
    private var connectView: TextView? = null
    /**
     * Created once per activity by setFingerView and reused on later calls, so the button is added
     * to the content frame at most once.
     */
    private var fingerFabView: View? = null

    //Timer
    var sendDisposable: Disposable? = null
    var connectStateDisposable: Disposable? = null
    var dismissReConnectViewDisposable: Disposable? = null
    /**
     * Timer from startOrAnewTimeOut, kept apart from sendDisposable so the two kinds of timeout
     * can run side by side.
     */
    var sendTimeDisposable: Disposable? = null

    /**
     * Evaluated once while the instance is constructed, using whatever queryOrder() returns.
     */
    var queryOrder = queryOrder()
    var sendSrl: SmartRefreshLayout? = null
    var retryNumber = 0 //用于存储重试次数

    /**
     * Wraps the base context through LanguageUtils so the language chosen in the app applies to
     * this screen's resources.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
    }

    /**
     * Set once a drag passes the 30 px threshold; it keeps an ACTION_UP from being treated as a
     * tap.
     */
    private var canMove = false

    /**
     * Order matters: the content view must be set before setBarViewToActivity, since that method
     * reads activityView's FrameLayout.LayoutParams, which exist only once the view is attached by
     * setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //非大屏app固定为竖屏
        if (!AppGlobalData.isCentreScreenApp()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Screens marked ViewBindingIgnored inflate getLayoutId() directly and never set
        // viewBinding; all others build it with createViewBinding().
        activityView = if (this is ViewBindingIgnored) {
            LayoutInflater.from(this).inflate(getLayoutId(), null)
        } else {
            viewBinding = createViewBinding()
            viewBinding.root
        }
        setContentView(activityView!!)
        setBarViewToActivity()
        setConnectStateView()
        setFingerView()
        initImmersionBar()
        //do something before initCreate() - mainly some property you have not initialize before initCreate()
        beforeInitCreate()
        // Subclass setup runs after the bar, connection label and button exist, so it may call
        // setTitleText, setBarContent and the like.
        initCreate()
        setListener()
        // 当连接状态改变
        RxBus.toObservable(ConnectStateChangeEvent::class.java).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<ConnectStateChangeEvent> {
            override fun onSubscribe(d: Disposable) {
                connectStateDisposable = d
            }

            override fun onNext(connectStateChangeEvent: ConnectStateChangeEvent) {
                showConnectDialog(connectStateChangeEvent)
                connectStateChange(connectStateChangeEvent)
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
        // Applies the last event stored in the companion, so a screen opened while the connection
        // is down shows the label without waiting for the next event.
        showConnectDialog(connectStateChangeEvent)
    }

    /**
     * Null event hides the label; otherwise isShow decides visibility and msg becomes the text.
     * Does nothing before setConnectStateView has created the label.
     */
    private fun showConnectDialog(connectStateChangeEvent: ConnectStateChangeEvent?) {
        connectView ?: return
        if (connectStateChangeEvent == null) {
            connectView?.visibility = View.GONE
            return
        }
        if (connectStateChangeEvent.isShow) {
            connectView?.visibility = View.VISIBLE
            connectView?.text = connectStateChangeEvent.msg
        } else {
            connectView?.visibility = View.GONE
        }
    }

    /**
     * Adds the label as an overlay on the window content frame, centred horizontally and 80dp
     * above the bottom, so it floats above whatever layout the subclass uses.
     */
    private fun setConnectStateView() {
        connectView = LayoutInflater.from(this).inflate(R.layout.layout_connect_window, null) as TextView

        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        layoutParams.bottomMargin = ConvertUtils.dp2px(80f)
        window.decorView.findViewById<FrameLayout>(android.R.id.content)!!.addView(connectView, layoutParams)
    }

    /**
     * Called in onCreate for every screen not marked ViewBindingIgnored; must return a binding
     * whose root becomes the content view.
     */
    protected abstract fun createViewBinding(): T

    private var tipDownX: Float = 0f
    private var tipDownY: Float = 0f

    /**
     * Only MainActivity and UserSettingActivity get the button, and only when the simple version
     * is active and the saved SP_IS_SHOW_FINGER flag is true; otherwise an existing button is
     * hidden.
     */
    fun setFingerView() {
        if (!(this is MainActivity || this is UserSettingActivity)) return
        isShowFinger = SPUtils.getInstance().getBoolean(AppGlobalData.SP_IS_SHOW_FINGER, false)

        if (AppGlobalData.getSimpleVersion() && isShowFinger) {
            if (fingerFabView == null) {
                fingerFabView = LayoutInflater.from(this).inflate(R.layout.layout_simple_version_finger, null)
                fabBaseSimpleFinger = fingerFabView!!.findViewById(R.id.fab_base_simple_finger)

                val layoutParams = FrameLayout.LayoutParams(ConvertUtils.dp2px(56f), ConvertUtils.dp2px(56f))
                // SPUtils.getInt without a default returns -1 when nothing is saved, which
                // triggers the fallback position below.
                fingerLeftMargin = SPUtils.getInstance().getInt(AppGlobalData.SP_FINGER_LEFT_MARGIN)
                fingerTopMargin = SPUtils.getInstance().getInt(AppGlobalData.SP_FINGER_TOP_MARGIN)
                if (fingerLeftMargin == -1 || fingerTopMargin == -1) {
                    // Default spot puts the 56dp button's centre at 340dp from the left; at
                    // density 3 that is 1020 - 168/2 = 936 px left and 900 px top.
                    fingerLeftMargin =
                        ConvertUtils.dp2px(340f) - ConvertUtils.dp2px(56f) / 2
                    fingerTopMargin = ConvertUtils.dp2px(300f)
                }
                layoutParams.leftMargin = fingerLeftMargin
                layoutParams.topMargin = fingerTopMargin
                window.decorView.findViewById<FrameLayout>(android.R.id.content)!!.addView(fingerFabView, layoutParams)
                // Handles drag and tap on one view: DOWN records the start, MOVE drags once past
                // the threshold, UP either opens the menu or saves the position.
                fingerFabView!!.setOnTouchListener { fabBaseView, motionEvent ->
                    when (motionEvent.action) {
                        // Touch x and y are relative to the button, so the 30 px threshold below
                        // measures movement within the button's own frame.
                        MotionEvent.ACTION_DOWN -> {
                            canMove = false
                            tipDownX = motionEvent.x
                            tipDownY = motionEvent.y
                        }
                        MotionEvent.ACTION_MOVE -> {
                            //判断是否是点击事件
                            if (abs(motionEvent.x - tipDownX) > 30 || abs(motionEvent.y - tipDownY) > 30) {
                                canMove = true
                            }
                            // 边界检查，防止按钮移动出屏幕外
                            if ((motionEvent.rawY <= BarUtils.getStatusBarHeight() + (fabBaseView.height / 2)) ||
                                (motionEvent.rawY >= (ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() - (fabBaseView.height / 2))) ||
                                (motionEvent.rawX <= (fabBaseView.width / 2)) ||
                                (motionEvent.rawX >= (ScreenUtils.getScreenWidth() - (fabBaseView.width / 2)))
                            ) {
                                // When the finger is within half a button of the status bar,
                                // navigation bar or side edges, the event is consumed without
                                // moving, so the button stays fully on screen.
                                return@setOnTouchListener true
                            }
                            if (canMove) {
                                val lParams = fabBaseView
                                    .layoutParams as FrameLayout.LayoutParams

                                // Centres the button under the finger: with rawX 500 and width 168
                                // the left margin becomes 500 - 84 = 416. Top subtracts the status
                                // bar height as well as half the height.
                                fingerLeftMargin = (motionEvent.rawX - (fabBaseView.width / 2)).toInt()
                                lParams.leftMargin = fingerLeftMargin
                                fingerTopMargin =
                                    (motionEvent.rawY - BarUtils.getStatusBarHeight() - (fabBaseView.height / 2)).toInt()
                                lParams.topMargin = fingerTopMargin
                                fabBaseView.requestLayout()
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // A tap is a press shorter than 200 ms that never became a drag; it
                            // opens a two-item menu and returns before the position is saved.
                            if (motionEvent.eventTime - motionEvent.downTime < 200 && !canMove) {
                                ItemsIosStyleDialog(this)
                                    .setItems(
                                        mutableListOf(
                                            getString(R.string.HY_IntoGuide),
                                            getString(R.string.HY_HideGuideButton)
                                        )
                                    )
                                    .setOnItemClickListener { i, s ->
                                        when (i) {
                                            0 -> {
                                                //跳转到转空间
                                                if (AppGlobalData.getCurrentSigNetwork()!!.roomEnable == 1 && AppGlobalData.isLbsPermission) {
                                                    goToActivity(RoomManagerActivity::class.java)
                                                } else {
                                                    ToastUtils.showShort(getString(R.string.HY_ErrorCode1027))
                                                }
                                            }
                                            1 -> {
                                                // Second item hides the button and stores the hidden
                                                // flag, so onRestart on any screen keeps it hidden;
                                                // UserSettingActivity reruns initCreate to refresh
                                                // its own view of the setting.
                                                isShowFinger = false
                                                SPUtils.getInstance()
                                                    .put(AppGlobalData.SP_IS_SHOW_FINGER, false)
                                                fingerFabView?.visibility = View.GONE
                                                if (fabBaseView.context is UserSettingActivity) {
                                                    (fabBaseView.context as UserSettingActivity).initCreate()
                                                }
                                            }
                                        }
                                    }
                                return@setOnTouchListener true
                            }
                            // After a drag or a press of 200 ms or longer, the current margins are
                            // saved so the next screen and next launch start from the same spot.
                            SPUtils.getInstance().put(AppGlobalData.SP_FINGER_LEFT_MARGIN, fingerLeftMargin)
                            SPUtils.getInstance().put(AppGlobalData.SP_FINGER_TOP_MARGIN, fingerTopMargin)
                        }
                        // A cancelled gesture saves the margins too, so a drag interrupted by the
                        // system is not lost.
                        MotionEvent.ACTION_CANCEL -> {
                            SPUtils.getInstance().put(AppGlobalData.SP_FINGER_LEFT_MARGIN, fingerLeftMargin)
                            SPUtils.getInstance().put(AppGlobalData.SP_FINGER_TOP_MARGIN, fingerTopMargin)
                        }
                    }
                    // Every event is consumed, so the button's own click handling never runs; the
                    // tap logic above replaces it.
                    true
                }
            } else {
                // Button already exists: show it again and reapply the shared companion margins,
                // which may have been changed by dragging on another screen.
                fingerFabView?.visibility = View.VISIBLE
                var layoutParams = fabBaseSimpleFinger!!.layoutParams as FrameLayout.LayoutParams
                layoutParams.leftMargin = fingerLeftMargin
                layoutParams.topMargin = fingerTopMargin
                fabBaseSimpleFinger!!.requestLayout()

            }
        } else {
            fingerFabView?.visibility = View.GONE
        }
    }

    /**
     * Re-reads the preference and position on return, so hiding or moving the button on another
     * screen carries over here.
     */
    override fun onRestart() {
        super.onRestart()
        setFingerView()
    }

    /**
     * Posts a show event only for the gateway app or while MqttAndroidManager is not subscribed;
     * the event is also stored in the companion for screens created later.
     */
    fun showReConnectView(tip: String) {
        runOnUiThread {
            if (AppGlobalData.isGatewayApp() || !MqttAndroidManager.isSubscribed()) {
                connectStateChangeEvent = ConnectStateChangeEvent(true, tip)
                RxBus.send(connectStateChangeEvent!!)
            }
        }
    }

    /**
     * Cancels any earlier pending hide first, then sends the hide event twice, at 0 ms and 100 ms
     * (intervalRange with count 2), so the label is hidden even if a show event arrives just after
     * the first send.
     */
    fun dismissReConnectView() {
        runOnUiThread {
            dismissReConnectViewDisposable?.dispose()
            connectStateChangeEvent = ConnectStateChangeEvent(false)
            Observable.intervalRange(0, 2, 0, 100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    dismissReConnectViewDisposable = d
                }

                override fun onNext(aLong: Any) {
                    RxBus.send(connectStateChangeEvent!!)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        }
    }


    /**
     * do something before initCreate()
     */
    open fun beforeInitCreate() {}

    /**
     * Hook called in onCreate right after initCreate.
     */
    open fun setListener() {}

    /**
     * 连接状态改变时回调
     *
     * @param connectStateChangeEvent 最新的连接状态
     */
    open fun connectStateChange(connectStateChangeEvent: ConnectStateChangeEvent) {
    }

    /**
     * 发送超时之后的UI处理
     */
    open fun sendTimeOut() {
        // With a connected BLE device the dialog is closed and the HY_ErrorCode1040 toast shown;
        // the second check below can show its own toast as well.
        if (BleGattManager.isConnectedDevice()) {
            sendDialog?.dismiss()
            ToastUtils.showShort(getString(R.string.HY_ErrorCode1040))
        }
        if (!AppGlobalData.isGatewayApp()) {
            // For non-gateway builds, a mesh that is not connected while MQTT is subscribed also
            // closes the dialog, with the HY_SetFail message.
            if (!MyApplication.getInstance().nrfMeshRepository.isConnectNet && MqttAndroidManager.isSubscribed()) {
                sendDialog?.dismiss()
                ToastUtils.showShort(getString(R.string.HY_SetFail))
            }
        }
    }

    /**
     * An empty title means no bar is added at all (see setBarViewToActivity), and every bar helper
     * then does nothing or throws where it uses barView!!.
     */
    abstract fun onTitleText(): String

    protected fun setBarContent(
        rightListener: View.OnClickListener?,
        rightText: String = "",
        srcId: Int = -1
    ) {
        // Passes null for the second image, so only the first right control is set.
        setBarContent(rightListener, rightText, srcId, null, null)
    }

    protected fun setBarContent(
        rightListener: View.OnClickListener?,
        rightText: String = "",
        srcId: Int = -1,
        rightIv2Listener: View.OnClickListener?,
        rightIv2ScrId: Int?
    ) {
        // srcId -1 selects the text button, labelled rightText or, when that is empty, HY_Edit;
        // any other srcId selects the image button. The listener replaces the default
        // clickTitleRightContent handler.
        if (rightListener != null) {
            val rightIv = barView!!.findViewById<ImageView>(R.id.tv_bar_right_iv)!!
            val rightText1 = barView!!.findViewById<TextView>(R.id.tv_bar_right_text)!!
            if (srcId == -1) {
                rightText1.visibility = View.VISIBLE
                if (rightText.isNotEmpty()) {
                    rightText1.text = rightText
                } else {
                    rightText1.text = getString(R.string.HY_Edit)
                }
                rightText1.setOnClickListener(rightListener)
            } else {
                rightIv.visibility = View.VISIBLE
                rightIv.setImageResource(srcId)
                // The image id is kept in the tag because setExpandCollapse reads the tag to know
                // which icon is showing.
                rightIv.tag = srcId
                rightIv.setOnClickListener(rightListener)
            }
        }
        if (rightIv2Listener != null) {
            val rightIv2 = barView!!.findViewById<ImageView>(R.id.tv_bar_right_iv2)!!
            rightIv2.visibility = View.VISIBLE
            // rightIv2ScrId must be non-null whenever rightIv2Listener is given.
            rightIv2.setImageResource(rightIv2ScrId!!)
            rightIv2.setOnClickListener(rightIv2Listener)
        }
    }

    /**
     * Uses the bar's right image as the expand/collapse toggle; needs a bar, so onTitleText must
     * be non-empty.
     */
    protected fun <T : BaseNodeAdapter?> setBarContentExpandCollapse(adapterProvider: () -> T) {
        val rightIv = barView!!.findViewById<ImageView>(R.id.tv_bar_right_iv)!!
        rightIv.visibility = View.VISIBLE
        setExpandCollapse(adapterProvider, rightIv)
    }

    /**
     * 展开，取消展开 列表逻辑
     */
    protected fun <T : BaseNodeAdapter?> setExpandCollapse(
        adapterProvider: () -> T,
        ivClick: ImageView,
        defaultIsShow: Boolean = true,
        srcIdShow: Int = R.mipmap.tree_show,
        srcIdShrink: Int = R.mipmap.tree_shrink
    ) {
        // The tag stores the resource id currently shown; each click compares it with srcIdShow to
        // choose collapse or expand.
        if (defaultIsShow) {
            ivClick.tag = srcIdShow
            ivClick.setImageResource(srcIdShow)
        } else {
            ivClick.tag = srcIdShrink
            ivClick.setImageResource(srcIdShrink)
        }
        ivClick.setOnClickListener {
            // The adapter is fetched on each click, so the provider may return null until data is
            // loaded; a null adapter makes the click a no-op.
            adapterProvider()?.let { adapter ->
                val positions = mutableListOf<Int>()
                adapter.data.forEachIndexed { index, item ->
                    if (item is ExpandTitleN) {
                        positions.add(index)
                    }
                }
                // The icon is switched through setBarRightImageResource, which updates the bar's
                // right image and its tag.
                if (it.tag.toString().toInt() == srcIdShow) {
                    setBarRightImageResource(srcIdShrink)
                    // Rows are processed from last to first because collapsing or expanding a
                    // title inserts or removes its children below it, which would shift the saved
                    // indices of later titles if done front to back.
                    positions.reversed().forEach {
                        adapter.collapse(it)
                        // The expanded flag on each ExpandTitleN is set by hand after the adapter
                        // call so the item's state matches what is shown.
                        val expandTitleN = adapter.getItem(it) as ExpandTitleN
                        expandTitleN.isExpanded = false
                    }
                } else {
                    setBarRightImageResource(srcIdShow)
                    positions.reversed().forEach {
                        adapter.expand(it)
                        val expandTitleN = adapter.getItem(it) as ExpandTitleN
                        expandTitleN.isExpanded = true
                    }
                }
            }
        }
    }

    protected fun setBarRightVisibility(visibility: Int) {
        barView?.findViewById<ImageView>(R.id.tv_bar_right_iv)?.visibility = visibility
    }

    /**
     * Keeps tag and image in step so setExpandCollapse's tag check stays correct.
     */
    protected fun setBarRightImageResource(srcId: Int) {
        barView?.let {
            it.findViewById<ImageView>(R.id.tv_bar_right_iv)!!.let { iv ->
                iv.tag = srcId
                iv.setImageResource(srcId)
            }
        }
    }

    protected fun setBarRightText(text: String) {
        barView?.let {
            it.findViewById<TextView>(R.id.tv_bar_right_text)!!.let { tv ->
                tv.text = text
            }
        }
    }

    /**
     * A null title is shown as an empty string.
     */
    protected fun setTitleText(title: String?) {
        barView?.let {
            it.findViewById<TextView>(R.id.tv_bar_title)!!.let { tv ->
                tv.text = title ?: ""
            }
        }
    }

    protected fun setIconTitleText(
        activity: Activity,
        title: String,
        iconResId: Int = -1,
        iconDrawableRL: Int? = 1,
        titleInfo: String?,
    ) {
        // Passes null width and height, so the icon gets the default 20dp square.
        setIconTitleText(activity, title, iconResId, iconDrawableRL, titleInfo, null, null)
    }

    protected fun setIconTitleText(
        activity: Activity,
        title: String,
        iconResId: Int = -1,
        iconDrawableRL: Int? = 1,
        titleInfo: String?, iconWidth: Int?, iconHeight: Int?
    ) {
        barView?.let {
            it.findViewById<TextView>(R.id.tv_bar_title)!!.let { tv ->
                tv.text = title
                // A negative iconResId adds no icon. iconDrawableRL 0 puts the icon before the
                // text; any other value, including null, puts it after, with 4dp padding.
                if (iconResId > -1) {
                    val drawable = ContextCompat.getDrawable(this, iconResId)
                    drawable!!.setBounds(
                        0,
                        0,
                        iconWidth ?: ConvertUtils.dp2px(20f),
                        iconHeight ?: ConvertUtils.dp2px(20f)
                    )

                    // ｜图标在文字的前面
                    if (iconDrawableRL != null && iconDrawableRL == 0) {
                        tv.setCompoundDrawables(drawable, null, null, null)
                    } else {
                        tv.setCompoundDrawables(null, null, drawable, null)
                    }
                    tv.compoundDrawablePadding = ConvertUtils.dp2px(4f)
                }
                // A non-empty titleInfo makes the title clickable, opening an IMsgPopupWindow
                // anchored to the title.
                if (!StringUtils.isEmpty(titleInfo)) {
                    //添加点击出现弹框功能
                    tv.setOnClickListener(
                        IMsgPopupWindow(
                            this,
                            titleInfo!!,
                            tv,
                            true
                        )
                    )
                }
            }
        }
    }

    /**
     * Hides the bar and drops the content's top margin to 0 so the content takes the space the bar
     * used.
     */
    protected fun hideBarView() {
        barView?.let {
            it.visibility = View.GONE
            val layout = activityView!!.layoutParams as FrameLayout.LayoutParams
            layout.topMargin = ConvertUtils.dp2px(0f)
        }
    }



    /**
     * 往 xml 里面添加 BarView
     */
    private fun setBarViewToActivity() {
        // Screens whose onTitleText() is empty get no bar and barView stays null.
        if (TextUtils.isEmpty(onTitleText())) {
            return
        }
        barView = getBarViewToAdd()
        val layout = activityView!!.layoutParams as FrameLayout.LayoutParams
        // Pushes the content down by the bar height, 45dp; for a non-default bar style the status
        // bar height is added as well. setBarStyleNum returns -1 here, so the default is 45dp.
        layout.topMargin =
            if (setBarStyleNum() == -1) ConvertUtils.dp2px(45f) else ConvertUtils.dp2px(45f) + ImmersionBar.getStatusBarHeight(
                this
            )
        // The bar is added to the content frame after the content, so it is drawn above it.
        window.decorView.findViewById<FrameLayout>(android.R.id.content)!!.addView(
            barView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /***
     * 判断返回哪种类型的 barView
     */
    private fun getBarViewToAdd(): View {
        // Default style (-1) inflates layout_bar_view; any other value inflates the transparent
        // bar layout.
        val vb: View = if (setBarStyleNum() == -1) {
            LayoutInflater.from(this).inflate(R.layout.layout_bar_view, null)
        } else {
            LayoutInflater.from(this).inflate(R.layout.layout_transparency_bar_view, null)
        }
        // Back area calls onBackPressed, so subclasses that override back handling also change the
        // bar's back button.
        vb.findViewById<View>(R.id.ll_bar_back)!!.setOnClickListener { onBackPressed() }
        // setBarContent() replaces this listener on screens that give the right button their own.
        vb.findViewById<View>(R.id.tv_bar_right_text)!!.setOnClickListener { clickTitleRightContent() }
        vb.findViewById<TextView>(R.id.tv_bar_title)!!.text = onTitleText()
        vb.findViewById<TextView>(R.id.tv_bar_title)!!.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        // 判断是否显示点击之后的提帮助示
        val titleHelpTip = vb.findViewById<ImageView>(R.id.tv_bar_title_help)
        // The help icon appears only when the layout has one and getTitleHelpTip() is non-empty;
        // its popup is anchored to the back area.
        if (titleHelpTip != null && !TextUtils.isEmpty(getTitleHelpTip())) {
            titleHelpTip.visibility = View.VISIBLE
            titleHelpTip.setOnClickListener(
                IMsgPopupWindow(
                    this,
                    getTitleHelpTip(),
                    vb.findViewById(
                        R.id.ll_bar_back
                    )!!
                )
            )
        }
        return vb
    }

    /**
     * BarView 返回
     */
    fun getLeftBackIv(): LinearLayout? {
        return barView?.findViewById(R.id.ll_bar_back)
    }

    protected open fun getTitleHelpTip(): String = ""

    open fun clickTitleRightContent() {}

    /**
     * Default bar style: centre screen builds hide the system bars, others get a white status bar
     * with dark icons and fitsSystemWindows. Other styles only set dark status bar font.
     */
    protected open fun initImmersionBar() {
        if (setBarStyleNum() == -1) {
            if (AppGlobalData.isCentreScreenApp()) {
                ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init()
            } else {
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init()
            }
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        }
    }

    /**
     * 标题栏样式，-1 为默认样式
     */
    @Deprecated("暂时不用这个方法")
    protected open fun setBarStyleNum(): Int {
        return -1
    }

    /**
     * Starts the given activity with an empty intent.
     */
    fun goToActivity(activity: Class<*>) {
        startActivity(Intent(this, activity))
    }

    fun goToActivityForResult(activity: Class<*>, requestCode: Int) {
        startActivityForResult(Intent(this, activity), requestCode)
    }


    /**
     * Cancels the first pending timer registered for backClass and runs successReceive. It returns
     * right after removing the entry, so the forEach never continues over the changed list.
     */
    fun successReceiveTimerBack(backClass: Class<*>) {
        if (sendTimerDisposableList.isNullOrEmpty()) {
            LogUtils.i("可能代码有错误 但是没什么问题 sendTimerDisposableList.isNullOrEmpty()")
            return
        }
        synchronized(sendTimerDisposableList!!) {
            sendTimerDisposableList!!.forEach {
                if (it.backClass == backClass) {
                    it.timerDisposable.dispose()
                    sendTimerDisposableList!!.remove(it)
                    successReceive()
                    return
                }
            }
        }

    }

    /**
     * 按 backClass 记录的超时 timer
     */
    var sendTimerDisposableList: MutableList<SendTimerDisposable>? = null

    /**
     * Timeout length depends on the link: MQTT subscribed without a BLE device gives 6000 + 3000 =
     * 9000 ms, a BLE device gives 6000 ms, and neither gives the marker 1.
     */
    open fun startSendTimeOutCallBack(isShowDialog: Boolean = true, tipMsg: String = getString(R.string.HY_Loading), backClass: Class<*>, timeOutCallBack: (() -> Unit)? = null) {
        val sendTime = if (MqttAndroidManager.isSubscribed() && !BleGattManager.isConnectedDevice()) {
            SEND_OUT_TIME + 3000
        } else if (BleGattManager.isConnectedDevice()) {
            SEND_OUT_TIME
        } else {
            1L
        }
        // With no link the callback runs at once, on the calling thread, with no dialog and no
        // timer.
        if (sendTime == 1L) {
            timeOutCallBack?.invoke()
            return
        }
        if (isShowDialog) {
            initSendDialog(tipMsg)
            runOnUiThread {
                if (MqttAndroidManager.isSubscribed() || BleGattManager.isConnectedDevice()) {
                    sendDialog!!.show()
                }
            }
        }
        // The list is created lazily on first use; successReceiveTimerBack treats a still-null
        // list as nothing pending.
        if (sendTimerDisposableList == null) {
            sendTimerDisposableList = mutableListOf()
        }
        // bindToLifecycle ends the timer with the activity's lifecycle, so a timeout never fires
        // into a finished screen.
        Observable.timer(sendTime, TimeUnit.MILLISECONDS)
            .compose(SchedulerTransformer.transformer())
            .compose(bindToLifecycle())
            .subscribe(object : Observer<Any> {

                // Kept so onNext can remove exactly this timer's entry by identity, leaving other
                // timers for the same backClass in the list.
                private var ownDisposable: Disposable? = null

                override fun onSubscribe(d: Disposable) {
                    ownDisposable = d
                    // Registers the timer under backClass as soon as it starts, so a reply
                    // arriving early can still cancel it.
                    synchronized(sendTimerDisposableList!!) {
                        sendTimerDisposableList!!.add(SendTimerDisposable(d, backClass))
                    }
                }

                // On timeout the entry is removed, the dialog closed if this call showed it, then
                // the caller's callback runs; sendTimeOut is not called on this path.
                override fun onNext(t: Any) {
                    synchronized(sendTimerDisposableList!!) {
                        sendTimerDisposableList!!.removeAll { it.timerDisposable === ownDisposable }
                    }
                    if (isShowDialog) {
                        sendDialog?.dismiss()
                    }
                    timeOutCallBack?.invoke()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }

            })
    }

    fun startSendTimeOutCallBack(backClass: Class<*>) {
        startSendTimeOutCallBack(true, getString(R.string.HY_Loading), backClass, null)
    }

    fun startSendTimeOutCallBack(isShowDialog: Boolean, backClass: Class<*>) {
        startSendTimeOutCallBack(isShowDialog, getString(R.string.HY_Loading), backClass, null)
    }

    fun startSendTimeOutCallBack(isShowDialog: Boolean, tipMsg: String, backClass: Class<*>) {
        startSendTimeOutCallBack(isShowDialog, tipMsg, backClass, null)
    }

    @JvmOverloads
    open fun startSendTimeOut(srl: SmartRefreshLayout? = null, isShowDialog: Boolean = true, isHasTimeOut: Boolean = true, tipMsg: String = getString(R.string.HY_Loading), timeOutCallBack: (() -> Unit)? = null) {
        sendSrl = srl
        if (isShowDialog && sendSrl == null) {
            initSendDialog(tipMsg)
            runOnUiThread {
                if (MqttAndroidManager.isSubscribed() || BleGattManager.isConnectedDevice()) {
                    sendDialog!!.show()
                }
            }
        }
        // isHasTimeOut false shows the dialog only; closing it is then left to successReceive or
        // the caller.
        if (!isHasTimeOut) return
        // Any earlier timer from this method is cancelled, so a new send restarts the timeout
        // instead of stacking.
        sendDisposable?.dispose()
        val sendTime = if (MqttAndroidManager.isSubscribed() && !BleGattManager.isConnectedDevice()) {
            SEND_OUT_TIME + 3000
        } else if (BleGattManager.isConnectedDevice()) {
            SEND_OUT_TIME
        } else {
            // With no link the timer still runs for 1 ms, so sendTimeOut and the callback fire
            // almost at once.
            1L
        }
        Observable.timer(sendTime, TimeUnit.MILLISECONDS).compose(SchedulerTransformer.transformer()).compose(bindToLifecycle())
            .subscribe(object : Observer<Any> {

                override fun onSubscribe(d: Disposable) {
                    sendDisposable = d
                }

                // Timeout clears the dialog and refresh, runs the default sendTimeOut handling,
                // then the caller's callback.
                override fun onNext(t: Any) {
                    sendDialog?.dismiss()
                    sendSrl?.finishRefresh()
                    sendTimeOut()
                    timeOutCallBack?.invoke()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Creates the dialog once, on the top activity, and afterwards only updates its message;
     * dismissListener is applied only when the dialog is first created.
     */
    fun initSendDialog(msg: String = getString(R.string.HY_Loading), dismissListener: DialogInterface.OnDismissListener? = null) {
        if (sendDialog == null) {
            sendDialog = LoadingDialog(ActivityUtils.getTopActivity(), msg)
            if (dismissListener != null) {
                sendDialog!!.setOnDismissListener(dismissListener)
            }
        } else {
            sendDialog!!.setMsg(msg)
        }
    }

    fun changeSendDialogMsg(msg: String) {
        sendDialog?.setMsg(msg)
    }

    /**
     *
     * @param sendingTime 0表示使用默认
     * @param isShowDialog 是否需要Dialog
     * @param srl 刷新Layout
     */
    fun startOrAnewTimeOut(sendingTime: Long = 0, isShowDialog: Boolean = false, srl: SmartRefreshLayout? = null, msg: String? = null, timeOutCallBack: (() -> Unit)? = null) {
        // Each call replaces sendSrl, so only the most recent refresh layout is finished on
        // timeout or success.
        sendSrl = srl

        if (isShowDialog) {
            if (TextUtils.isEmpty(msg)) {
                initSendDialog()
            } else {
                initSendDialog(msg!!)
            }
            sendDialog?.show()
        }
        // Restarts the timer: the previous one from this method is cancelled before the new one
        // starts.
        sendTimeDisposable?.dispose()
        // A sendingTime of 0 means the default. Over MQTT without BLE 3000 ms is added:
        // sendingTime 2000 gives 5000, 0 gives 9000. With the mesh connected it is 2000 or 6000;
        // with neither link it is 1000 ms.
        val realSendingTime: Long = if (MqttAndroidManager.isSubscribed() && !BleGattManager.isConnectedDevice()) {
            if (sendingTime == 0L) {
                SEND_OUT_TIME + 3000
            } else {
                sendingTime + 3000
            }
        } else {

            if (MyApplication.getInstance().nrfMeshRepository.isConnectNet) {
                if (sendingTime == 0L) {
                    SEND_OUT_TIME
                } else {
                    sendingTime
                }
            } else {
                1000L
            }
        }

        Observable.timer(realSendingTime, TimeUnit.MILLISECONDS).compose(bindToLifecycle<Any>())
            .compose(SchedulerTransformer.transformer())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    sendTimeDisposable = d
                }

                // A supplied callback replaces sendTimeOut rather than running after it, unlike
                // startSendTimeOut.
                override fun onNext(t: Any) {
                    sendDialog?.dismiss()
                    sendSrl?.finishRefresh()
                    if (timeOutCallBack != null) {
                        timeOutCallBack()
                    } else {
                        sendTimeOut()
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }

            })
    }

    /**
     * 收到回复后关闭弹窗并取消超时计时
     */
    fun successReceive(isCancelDialog: Boolean = true) {
        try {
            runOnUiThread {
                if (isCancelDialog) {
                    sendDialog?.dismiss()
                }
                sendDisposable?.dispose()
                sendSrl?.finishRefresh()
                sendTimeDisposable?.dispose()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Only the two subscriptions not tied to bindToLifecycle are disposed here; the send timers
     * end through bindToLifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectStateDisposable?.dispose()
        dismissReConnectViewDisposable?.dispose()
    }

    /**
     * 默认的查询顺序
     *
     * @return id
     */
    open fun queryOrder(): Int {
        return 0
    }

    companion object {
        /**
         * 6000 ms base timeout; MQTT-only sends add 3000 ms on top.
         */
        val SEND_OUT_TIME = 1000L * 6 // 发送超时
        val REQUEST_DEFAULE_CODE = 1000
        val LOCATION_REQUEST_CODE = 200

        /**
         * Last connection event, shared by all screens so a new one can show the current state in
         * onCreate.
         */
        var connectStateChangeEvent: ConnectStateChangeEvent? = null

        /**
         * Button visibility and position are shared by all screens, so a drag on one screen moves
         * the button on the other; -1 means no position loaded yet.
         */
        var isShowFinger: Boolean = false //当前是否显示了Finger
        var fingerLeftMargin: Int = -1
        var fingerTopMargin: Int = -1
    }

}
