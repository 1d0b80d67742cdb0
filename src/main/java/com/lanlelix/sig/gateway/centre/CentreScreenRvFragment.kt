/*
 * Shows a paged grid of room, light and scene tiles and keeps it in sync with the server and with
 * live device readings. initCreate loads the page layout from the server, or from the JSON cached
 * in SPUtils when the request fails. refreshUi rebuilds mPagesList through initPagesList and binds
 * it to an outer RecyclerView that a PagerSnapHelper moves one page at a time; each page holds an
 * inner RecyclerView found by R.id.rv_launcher_item. A long press starts a drag: startDrag puts a
 * bitmap copy over the grid, the DragViewGroup listener forwards moves to it, and stopDrag swaps
 * the two items and calls uploadPages to post and re-cache the layout. RxBus events and a periodic
 * IoT poll patch single tiles in place, while mDragView and isDragging hold off refreshes, new
 * drags and polling.
 */
package com.lanlelix.sig.gateway.centre

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Vibrator
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.daimajia.androidanimations.library.YoYo
import com.google.android.material.card.MaterialCardView
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseMainFragment
import com.lanlelix.sig.bean.DragViewData
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.event.HiddenRGBWSettingEvent
import com.lanlelix.sig.bean.event.OpenRGBWSettingEvent
import com.lanlelix.sig.bean.event.UpdateCentreScreenPageItemEvent
import com.lanlelix.sig.bean.http.CentreScreenItemBean
import com.lanlelix.sig.bean.http.CentreScreenPagerBean
import com.lanlelix.sig.bean.http.CentreScreenPagesBean
import com.lanlelix.sig.bean.http.GetIotListBean
import com.lanlelix.sig.bean.http.IoTInfoBean
import com.lanlelix.sig.bean.http.IotEnvironmentByZone
import com.lanlelix.sig.bean.http.IotPocByZone
import com.lanlelix.sig.databinding.FragmentCentreScreenRecyclerviewBinding
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.AnimationUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ToolUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.min

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.table.SigScene

/**
 * Fragment hosting the launcher pages; most state is public vars that the adapters, scroll
 * listener and IoT observer in this package read or write.
 */
class CentreScreenRvFragment : BaseMainFragment<FragmentCentreScreenRecyclerviewBinding>() {
    /**
     * While true, UpdateCentreScreenPageItemEvent is ignored; the hide-RGBW event resets it to
     * false.
     */
    var isRGBWShowing = false

    /**
     * Disposed when the RGBW popup is hidden and in onDestroy.
     */
    var rgbwStatusDisposable: Disposable? = null

    /**
     * Kept after dismissal so the open-RGBW handler can show it again for the same roomOrUnicast
     * instead of building a new one.
     */
    var rgbwPopupDialog: BasePopupView? = null

    /**
     * Content of rgbwPopupDialog; its roomOrUnicast decides whether the dialog can be reused.
     */
    var rgbwPopupView: CentreScreenRGBWSettingPopupView? = null

    /**
     * Handle of the repeating IoT poll from getTerabeePocAtZone; checkTerabeeCount disposes it
     * before checking again, so at most one poll started here keeps running.
     */
    var teraBeePocDisposable: Disposable? = null

    /**
     * Pending 100 ms timer before the scene group popup opens; each qualifying double tap disposes
     * the previous one, so only the latest tap opens a popup.
     */
    var doubleTapDisposable: Disposable? = null

    /**
     * Index in mPagesList of the page on screen; double tap, long press, drag refresh and
     * startAnimation all read it, and uploadPages shifts it down when it removes an earlier empty
     * page.
     */
    var mCurrentPagerPosition = 0

    var mChangePageTime = 0L

    var mNextPageTime = 0L

    var defaultRowNum = 3

    var defaultColNum = 3

    /**
     * Working copy of all pages; the launcher adapter is built over this same instance, so swaps
     * in stopDrag change what the adapter shows.
     */
    var mPagesList: MutableList<CentreScreenPagerBean> = mutableListOf()

    /**
     * Set when a long press starts a drag and while the RGBW popup is visible; it blocks further
     * long-press drags, makes the DragViewGroup claim move events and makes the IoT poll skip its
     * request.
     */
    var isDragging = false

    /**
     * One map per running tile animation, holding "itemPosition" and the YoYo handle under
     * "yString"; stopAnimation stops and clears them all.
     */
    private var animationList = mutableListOf<Map<String, Any>>()

    /**
     * Non-null from startDrag until stopDrag; while set, refreshUi and the page-item update event
     * do nothing so the dragged tile is not rebuilt under the finger.
     */
    var mDragView: DragViewData? = null

    /**
     * Holds the delay timers from startAnimation so stopDrag can cancel one that has not fired
     * yet.
     */
    var mAnimationDisposables: CompositeDisposable = CompositeDisposable()

    var mTouchInitialX = 0f

    var mTouchInitialY = 0f

    var mTouchDownState = false

    /**
     * Time of ACTION_DOWN in milliseconds; set to 0 after the first forwarded move, which both
     * keeps the vibration to once per gesture and lets every later move pass the 800 ms check.
     */
    var mTouchDownTime = 0L

    var mTouchDownX = 0f

    var mTouchDownY = 0f

    /**
     * Created once by refreshUi; later refreshes only hand it the rebuilt list.
     */
    var mLauncherAdapter: CentreScreenLauncherAdapter? = null

    /**
     * Searched by zone address in initPagesList to seed people counts on room tiles.
     */
    val teraBeePocList:MutableList<IotPocByZone> = mutableListOf()
    /**
     * Searched by zone address in initPagesList to seed environment data on room tiles that have
     * no sigOceanLux.
     */
    val environmentList:MutableList<IotEnvironmentByZone> = mutableListOf()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCentreScreenRecyclerviewBinding {
        // attachToParent is false; the fragment host adds the root view itself.
        return FragmentCentreScreenRecyclerviewBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_centre_screen_recyclerview
    }

    /**
     * Needs both the current network and the signed-in user; if either is null it logs and returns
     * without loading, so the grid stays empty until it is called again.
     */
    override fun initCreate() {
        if(AppGlobalData.getCurrentSigNetwork()==null||AppGlobalData.getSigUser()==null){
            LogUtil.e("代码时序有问题 AppGlobalData.getCurrentSigNetwork() == null||AppGlobalData.getSigUser() ==null")
            return
        }
        HttpCall.service.getCentreScreenPagesList(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid
                )
            )
        ).compose(NetTransformer.transformer())
            .subscribe(object : HttpObserver<CentreScreenPagesBean>() {
                // A fresh layout is cached first so the failure path and the update-event handler
                // can rebuild from it later.
                override fun success(result: CentreScreenPagesBean) {
                    SPUtils.getInstance()
                        .put(AppGlobalData.SP_CENTRE_SCREEN_PAGE_LIST, GsonUtils.toJson(result))
                    refreshUi(result)
                    // Runs after refreshUi because it does nothing while mPagesList is empty.
                    checkTerabeeCount()
                }

                // Offline fallback: rebuilds from the last cached layout; with no cache nothing
                // changes on screen.
                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    val pageListStr = SPUtils.getInstance()
                        .getString(AppGlobalData.SP_CENTRE_SCREEN_PAGE_LIST)
                    if (!TextUtils.isEmpty(pageListStr)) {
                        val result: CentreScreenPagesBean =
                            GsonUtils.fromJson<CentreScreenPagesBean>(
                                pageListStr,
                                CentreScreenPagesBean::class.java
                            )
                        refreshUi(result)
                        checkTerabeeCount()
                    }
                }
            })
    }

    /**
     * Builds a new item bean for every server item, copying contentType, itemPosition, contentId
     * and contentJson, so the grid never shares beans with the response object.
     */
    fun initPagesList(result: CentreScreenPagesBean) {
        val newPagesList = mutableListOf<CentreScreenPagerBean>()
        result.data.forEach { pageBean ->
            val newPageItemBeanList = mutableListOf<CentreScreenItemBean>()
            pageBean.items.forEach { itemBean ->
                val newContentBean =
                    CentreScreenItemBean(
                        itemBean.contentType, itemBean.itemPosition, itemBean.contentId,
                    )
                newContentBean.contentJson = itemBean.contentJson
                // Only room tiles other than the all-lightness address get live sensor data; their
                // contentUiAny is treated as a HomeRoomBean.
                if (newContentBean.contentType == CentreScreenItemBean.ROOM_CONTENT_TYPE && newContentBean.contentId != SendMessageUtil.ALL_LIGHTNESS_ADDRESS) {
                    val homeRoomBean =
                        newContentBean.contentUiAny as HomeRoomBean
                    if (!ObjectUtils.isEmpty(teraBeePocList)) {
                        // The first cached people reading whose zone address equals the room's
                        // contentId wins; rooms without one keep their current count.
                        val iotPocByZone = teraBeePocList.firstOrNull { it.zoneAddress==newContentBean.contentId }
                        if(iotPocByZone != null){
                            homeRoomBean.terabeeCount = iotPocByZone.people
                        }
                    }
                    // Environment data applies only to rooms without a sigOceanLux, since
                    // uploadSol updates those rooms from the lux sensor instead.
                    if (!ObjectUtils.isEmpty(environmentList)&&homeRoomBean.sigOceanLux==null) {
                        val iotEnvironmentByZone = environmentList.firstOrNull { it.zoneAddress==newContentBean.contentId }
                        if(iotEnvironmentByZone != null){
                            homeRoomBean.environment = iotEnvironmentByZone
                        }
                    }
                }


                newPageItemBeanList.add(newContentBean)
            }
            newPagesList.add(
                CentreScreenPagerBean(
                    pageBean.numberX,
                    pageBean.numberY,
                    pageBean.position,
                    newPageItemBeanList,
                ),
            )
        }
        // Clears and refills rather than reassigning, so the list instance the launcher adapter
        // was built with stays current.
        mPagesList.clear()
        mPagesList.addAll(newPagesList)
    }

    /**
     * Rebuilds the page model and either sets up the launcher the first time or pushes the new
     * list into the existing adapter.
     */
    fun refreshUi(result: CentreScreenPagesBean) {
        // Returns before rebuilding so a server or cache refresh cannot remove the tile being
        // dragged.
        if (mDragView != null) {
            //防止拖拽时ui刷新将拖拽view删除
            return
        }
        initPagesList(result)
        // Any item with contentId -1 triggers a single uploadPages; the labelled break stops the
        // scan at the first one.
        pages@ for (pageBean in mPagesList) {
            for (itemBean in pageBean.items) {
                if (itemBean.contentId == -1) {
                    LogUtil.i("中控屏图标跟服务器数据对不上 更新中控屏图标")
                    uploadPages()
                    break@pages
                }
            }
        }

        if (mLauncherAdapter == null) {
            mLauncherAdapter = CentreScreenLauncherAdapter(mPagesList)
            viewBinding.rvCenterScreen.adapter = mLauncherAdapter
            // Keeps two off-screen pages bound so their inner lists survive short swipes.
            viewBinding.rvCenterScreen.setItemViewCacheSize(2)
            viewBinding.rvCenterScreen.layoutManager = CentreScreenLayoutManager(requireActivity())

            // attachToRecyclerView throws IllegalStateException when an OnFlingListener is already
            // set, so any existing one is cleared first.
            if (viewBinding.rvCenterScreen.onFlingListener != null) {
                viewBinding.rvCenterScreen.onFlingListener = null
            }
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(viewBinding.rvCenterScreen)
            // Handles double taps on scene tiles; everything else in the gesture passes through to
            // the pages.
            val mGestureDetector = GestureDetector(
                requireContext(),
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        LogUtils.e("xxxxxxx", "中控屏双击了")
                        // Looks up the current page's inner list; if that page is not bound the
                        // tap is consumed and ignored.
                        if (mLauncherAdapter!!
                                .getViewByPosition(mCurrentPagerPosition, R.id.rv_launcher_item)
                            != null
                        ) {
                            val recyclerView: View? = mLauncherAdapter!!
                                .getViewByPosition(mCurrentPagerPosition, R.id.rv_launcher_item)
                            if (recyclerView == null ||
                                recyclerView !is RecyclerView
                            ) {
                                return true
                            }
                            // Hit tests the inner list at the tap point, then needs a valid
                            // adapter position before reading the model.
                            val mView = recyclerView.findChildViewUnder(e.x, e.y)
                            if (mView == null) {
                                return true
                            }
                            val childPosition =
                                recyclerView.getChildAdapterPosition(mView)

                            if (childPosition == RecyclerView.NO_POSITION) {
                                return true
                            }

                            val view = mView.findViewById<View>(R.id.mcv_item)
                            if (view != null && view is MaterialCardView) {
                                // The tap must land inside the tile's card, not merely inside its
                                // cell.
                                if (ToolUtils.isTouchInsideView(e, view)) {
                                    if (mPagesList[mCurrentPagerPosition].items[childPosition].contentType ==
                                        CentreScreenItemBean.SCENE_CONTENT_TYPE &&
                                        mPagesList[mCurrentPagerPosition].items[childPosition].contentUiAny is SigScene
                                    ) {
                                        val sigScene: SigScene =
                                            mPagesList[mCurrentPagerPosition].items[childPosition].contentUiAny as SigScene
                                        // Only scenes with needBindGroup 1 and a positive group
                                        // address qualify, and only when a publisher exists for
                                        // that group in the current network.
                                        if (sigScene.needBindGroup == 1 && sigScene.groupAddress > 0) {
                                            val publisher =
                                                MeshNetworkDb.getSigPublisherDbTransfer()
                                                    .selectByNidAndRoomId(
                                                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                        sigScene.groupAddress
                                                    )
                                            if (publisher != null) {
                                                // The scene is called at once; the group popup
                                                // follows 100 ms later on the main thread.
                                                SendMessageUtil.callScene(sigScene.sceneId)
                                                doubleTapDisposable?.dispose()
                                                Observable
                                                    .timer(100, TimeUnit.MILLISECONDS)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(object : Observer<Long> {
                                                        override fun onSubscribe(d: Disposable) {
                                                            doubleTapDisposable = d
                                                        }

                                                        override fun onNext(t: Long) {
                                                            showSceneGroupBottomPopup(
                                                                publisher.name,
                                                                publisher.publishAddress
                                                            )
                                                        }

                                                        override fun onError(e: Throwable) {}
                                                        override fun onComplete() {}
                                                    })
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // True consumes the double tap even when nothing was triggered.
                        return true
                    }
                })
            // Returning the detector's result lets the outer list take over the rest of the
            // gesture once a double tap is recognised; otherwise touches reach the pages.
            viewBinding.rvCenterScreen.addOnItemTouchListener(object :
                RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return mGestureDetector.onTouchEvent(e)
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    // 可以在这里处理 requestDisallowInterceptTouchEvent
                }
            })
            // The listener receives the fragment so it can act on page changes, using snapHelper
            // to find the settled page.
            viewBinding.rvCenterScreen.addOnScrollListener(
                PagerScrollListener(
                    snapHelper,
                    this@CentreScreenRvFragment,
                ),
            )
            // Long clicks on a tile's card start a drag.
            mLauncherAdapter!!.addChildLongClickViewIds(R.id.mcv_item)
            mLauncherAdapter!!.setOnItemChildLongClickListener { adapter, view, position ->
                if (view.id == R.id.mcv_item) {
                    if (isDragging == false) {
                        // The card's tag holds its content type as a number; null tags and
                        // NOT_VIEW_CONTENT_TYPE cells cannot be dragged.
                        if (view.tag != null &&
                            view.tag.toString()
                                .toInt() != CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE
                        ) {
                            if (view.parent is RecyclerView) {
                                val rvItem = view.parent as RecyclerView
                                isDragging = true
                                // Marks the item in the model and rebinds just that cell so it
                                // redraws in its dragging state before the overlay appears.
                                mPagesList[mCurrentPagerPosition].items[position].isDragItem =
                                    true
                                (rvItem.adapter as CentreScreenItemAdapter).notifyItemChanged(position)
                                startDrag(view, mCurrentPagerPosition, position)
                            }
                        }
                    }
                }
                // True consumes the long click for every child view, whether or not a drag
                // started.
                true
            }
            // With no item animator, rebinding a page does not animate.
            viewBinding.rvCenterScreen.itemAnimator = null
        } else {
            // Later refreshes reuse the adapter and its listeners and only replace the data.
            mLauncherAdapter!!.setList(mPagesList)
        }
        // Page indicator dots follow the page count and the current page.
        viewBinding.vivCentreScreen4rv.setupDots(mPagesList.size)
        viewBinding.vivCentreScreen4rv.updateCurrentPage(mCurrentPagerPosition)
    }

    /**
     * Opens a right-side popup 550 dp wide for the scene's group, titled with the publisher name
     * and addressed by its publish address; it is destroyed when dismissed.
     */
    fun showSceneGroupBottomPopup(
        title:String,
        roomOrUnicast:Int,
    ){
        XPopup.Builder(requireContext())
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .popupPosition(PopupPosition.Right)
            .popupWidth(ConvertUtils.dp2px(550f)) // if Right or Left
            .asCustom(
                CentreScreenGroupScenePopupView(
                    requireActivity(),
                    title, 1, roomOrUnicast
                )
            )
            .show()
    }

    /**
     * Subscribes to three RxBus events, each bound to the fragment lifecycle and handled on the
     * main thread, then installs the drag touch router.
     */
    override fun setListener() {
        super.setListener()
        RxBus.toObservable<HiddenRGBWSettingEvent>(HiddenRGBWSettingEvent::class.java).bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Hide event: clears the flag, stops the status subscription and drops both popup
                // references, so the next open builds a new popup.
                isRGBWShowing = false
                rgbwStatusDisposable?.dispose()
                rgbwPopupDialog?.dismiss()
                rgbwPopupView = null
                rgbwPopupDialog = null
            }

        RxBus.toObservable<OpenRGBWSettingEvent>(OpenRGBWSettingEvent::class.java).bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An open request while the popup is already showing is ignored.
                if(rgbwPopupDialog != null && rgbwPopupDialog!!.isShow){
                    return@subscribe
                }
                // Same target as the last popup: shows the kept dialog again instead of building a
                // new one.
                if(rgbwPopupView != null && rgbwPopupView!!.roomOrUnicast == it.roomOrUnicast ){
                    rgbwPopupDialog!!.show()
                    return@subscribe
                }
                rgbwPopupView = CentreScreenRGBWSettingPopupView(
                    requireContext(), requireActivity(),
                    it.title, it.jumpType, it.roomOrUnicast,
                    it.rgbType,it.hasDuvSetting
                )
                // Built without isDestroyOnDismiss, unlike the scene popup, so the instance can be
                // shown again later.
                rgbwPopupDialog = XPopup.Builder(requireContext())
                    .isViewMode(true)
                    .popupPosition(PopupPosition.Right)
                    .popupWidth(ConvertUtils.dp2px(550f))// if Right or Left
                    .setPopupCallback(object : XPopupCallback{
                        // While the popup is visible isDragging is true, which blocks long-press
                        // drags and skips poll ticks.
                        override fun onShow(popupView: BasePopupView?) {
                            isDragging = true
                        }

                        // Dismissal clears isDragging regardless of how it was set.
                        override fun onDismiss(popupView: BasePopupView?) {
                            isDragging = false
                        }

                        override fun onBackPressed(popupView: BasePopupView): Boolean {
                            return false
                        }

                        override fun onKeyBoardStateChanged(
                            popupView: BasePopupView,
                            height: Int
                        ) {

                        }

                        override fun onDrag(
                            popupView: BasePopupView?,
                            value: Int,
                            percent: Float,
                            upOrLeft: Boolean
                        ) {

                        }

                        override fun onClickOutside(popupView: BasePopupView?) {

                        }

                        override fun onCreated(popupView: BasePopupView?) {

                        }

                        override fun beforeShow(popupView: BasePopupView?) {

                        }

                        override fun beforeDismiss(popupView: BasePopupView?) {

                        }
                    })
                    .asCustom(rgbwPopupView)
                rgbwPopupDialog!!.show()
            }
        // Light state update: copies brightness, colour temperature and on/off into every matching
        // light tile and rebinds it.
        RxBus.toObservable<UpdateCentreScreenPageItemEvent>(
            UpdateCentreScreenPageItemEvent::class.java,
        )
            .bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                LogUtil.i("接收到了UpdateCentreScreenPageItemEvent事件:" + event.type + " id:" + event.objectId)
                // Ignored during a drag or while isRGBWShowing is set, so those views are not
                // rebound underneath.
                if (mDragView != null || isRGBWShowing) {
                    return@subscribe
                }
                val pageListStr =
                    SPUtils.getInstance().getString(AppGlobalData.SP_CENTRE_SCREEN_PAGE_LIST)
                // No cached layout means the grid was never loaded, so a full reload runs instead.
                if (TextUtils.isEmpty(pageListStr)) {
                    //刷新页面列表
                    LogUtil.i("TextUtils.isEmpty(pageListStr) 调用 initCreate()")
                    initCreate()
                    return@subscribe
                }
                if (mLauncherAdapter != null) {
                    // A lightness of -1 carries no usable state and is dropped.
                    if (event.light == -1) {
                        return@subscribe
                    }
                    // Scans every page; more than one tile can show the same light, and each match
                    // is updated.
                    mLauncherAdapter!!.data.forEachIndexed { pageNumber, pageItem ->
                        pageItem.items.forEachIndexed { itemNumber, itemBean ->
                            if (itemBean.contentType == CentreScreenItemBean.LIGHT_CONTENT_TYPE &&
                                itemBean.contentId == event.objectId
                            ) {
                                LogUtil.i("找到了 对应的灯元素")
                                // A light tile without a LightElementExtVo ends the whole handler,
                                // leaving later matches untouched.
                                if (itemBean.contentUiAny !is LightElementExtVo) {
                                    LogUtil.e("itemBean.contentUiAny !is LightElementExtVo 检查代码")
                                    return@subscribe
                                }
                                (itemBean.contentUiAny as LightElementExtVo).lightElement.lightness =
                                    event.light
                                (itemBean.contentUiAny as LightElementExtVo).lightElement.cct =
                                    event.cct
                                (itemBean.contentUiAny as LightElementExtVo).lightElement.onOff =
                                    event.onOff
                                LogUtil.i(
                                    "找到对应的Ui更新 " + (itemBean.contentUiAny as LightElementExtVo).lightElement.name + " " + pageNumber + " " + itemNumber + " it.light:" + event.light + " it.cct:${event.onOff} it.cct:${event.onOff}",
                                )
                                // Rebinds through the adapter's per-page map; if that page has no
                                // entry the model is still updated but nothing redraws now.
                                mLauncherAdapter?.rvMap?.get(pageNumber)?.adapter?.notifyItemChanged(
                                    itemNumber,
                                )
                            }
                        }
                    }
                }
            }
        // Decides which touches the DragViewGroup claims and forwards moves and the release to the
        // drag overlay.
        viewBinding.dragViewGroup.listener = object :
            DragViewGroup.OnDragViewGroupListener {
            override fun onTouchEvent(ev: MotionEvent?): Boolean {
                when (ev!!.action) {
                    // Records where and when the finger went down; coordinates are raw screen
                    // values.
                    MotionEvent.ACTION_DOWN -> {
                        mTouchDownX = ev.rawX
                        mTouchDownY = ev.rawY
                        mTouchInitialX = 0f
                        mTouchInitialY = 0f
                        mTouchDownState = true
                        mTouchDownTime = System.currentTimeMillis()
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // During a drag, moves are forwarded only once 800 ms have passed since
                        // ACTION_DOWN; e.g. down at 1000 ms, a move at 1500 ms gives 500 and is
                        // only consumed, a move at 1900 ms gives 900 and is forwarded with a 100
                        // ms vibration.
                        if ((isDragging || mDragView != null) &&
                            (
                                        !mTouchDownState ||
                                                System.currentTimeMillis() - mTouchDownTime > 800
                                        )
                        ) {
                            if (mDragView != null) {
                                if (mTouchDownTime > 0) {
                                    val vibrator =
                                        context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                    if (vibrator.hasVibrator()) {
                                        vibrator.vibrate(100)
                                    }
                                }
                                // Zeroing the down time means later moves always pass the 800 ms
                                // test and do not vibrate again.
                                mTouchDownTime = 0
                                return mDragView!!.dragView.dispatchTouchEvent(ev)
                            }
                            // isDragging is set but startDrag's posted block has not created the
                            // overlay yet, so the move is consumed without forwarding.
                            return true
                        } else {
                            return isDragging
                        }
                    }

                    // The release or cancel is forwarded so the overlay's own touch handling sees
                    // the gesture end.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (mDragView != null) {
                            return mDragView!!.dragView.dispatchTouchEvent(ev)
                        }
                        return false
                    }
                }
                return false
            }
        }
    }

    /**
     * Runs after the tile's next layout pass via post so its size and screen position are final
     * before it is copied.
     */
    fun startDrag(targetView: View, pagePosition: Int, itemPosition: Int) {
        targetView.post {
            val location = IntArray(2)
            // The tile's screen coordinates become the overlay's margins in flCentreScreen4rv,
            // placing the copy over the original.
            targetView.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]

            // 创建一个临时的ImageView，用于展示拖拽过程中的View
            val dragView = ImageView(context)
            val bitmap = getBitmapFromView(targetView)
            dragView.setImageBitmap(bitmap)
            val layoutParams = FrameLayout.LayoutParams(targetView.width, targetView.height).apply {
                leftMargin = x
                topMargin = y
            }
            dragView.layoutParams = layoutParams
            dragView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 移除监听器以避免重复回调
                    dragView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            dragView.tag = "dragView"
            scaleDownView(dragView) // 将View缩小并添加到父视图中
            // mDragView is set before the overlay is added, so refreshUi and update events already
            // skip from this point.
            mDragView = DragViewData(dragView, pagePosition, itemPosition)
            viewBinding.flCentreScreen4rv.addView(dragView)
            // Starts the tile animations on the current page with no delay.
            startAnimation()
        }
    }

    /**
     * Ends a drag: applies the swap if there is a target, resets drag flags, refreshes both cells,
     * removes the overlay and uploads the layout; mDragView must be non-null.
     */
    fun stopDrag() {
        // Cancels any start-animation timer that has not fired yet.
        if (mAnimationDisposables != null && mAnimationDisposables.size() > 0) {
            mAnimationDisposables.clear()
        }
        // A null toEmptyView counts as true, so the swap runs unless it is explicitly false.
        if (mDragView!!.toEmptyView ?: true) {
            // Needs both target page and target item set and non-negative; otherwise the item
            // stays where it was.
            if (mDragView!!.toPagePosition != null && mDragView!!.toPagePosition!! >= 0 && mDragView!!.toItemPosition != null && mDragView!!.toItemPosition!! >= 0) {
                //交换
                val fromPagePosition = mDragView!!.toPagePosition!!
                val fromItemPosition = mDragView!!.toItemPosition!!
                mDragView!!.toPagePosition = mDragView!!.fromPagePosition
                mDragView!!.toItemPosition = mDragView!!.fromItemPosition
                mDragView!!.fromPagePosition = fromPagePosition
                mDragView!!.fromItemPosition = fromItemPosition
                val toItemBean: CentreScreenItemBean =
                    mPagesList[mDragView!!.toPagePosition!!].items[mDragView!!.toItemPosition!!]
                mPagesList[mDragView!!.toPagePosition!!].items[mDragView!!.toItemPosition!!] =
                    mPagesList[mDragView!!.fromPagePosition].items[mDragView!!.fromItemPosition]
                mPagesList[mDragView!!.fromPagePosition].items[mDragView!!.fromItemPosition] =
                    toItemBean
            }
        }

        // Clears isDragItem on every item of the page, not only the dragged one.
        for (itemBean in mPagesList[mDragView!!.fromPagePosition].items) {
            itemBean.isDragItem = false
        }
        // The visible page is rebound through its inner adapter; another page is handed to
        // clearNotifyItemChanged instead.
        if (mCurrentPagerPosition == mDragView!!.fromPagePosition) {
            (
                    mLauncherAdapter!!.getViewByPosition(
                        mDragView!!.fromPagePosition,
                        R.id.rv_launcher_item
                    ) as RecyclerView
                    )
                .adapter!!.notifyItemChanged(
                    mDragView!!.fromItemPosition,
                )
        } else {
            mLauncherAdapter!!.clearNotifyItemChanged(mDragView!!.fromPagePosition)
        }
        // The target page is reset and refreshed the same way, only when a target page was
        // recorded.
        if (mDragView!!.toPagePosition != null && mDragView!!.toPagePosition!! > -1) {
            for (itemBean in mPagesList[mDragView!!.toPagePosition!!].items) {
                itemBean.isDragItem = false
            }
            if (mCurrentPagerPosition == mDragView!!.toPagePosition) {
                (
                        mLauncherAdapter!!.getViewByPosition(
                            mDragView!!.toPagePosition!!,
                            R.id.rv_launcher_item
                        ) as RecyclerView
                        )
                    .adapter!!.notifyItemChanged(
                        mDragView!!.toItemPosition!!,
                    )
            } else {
                mLauncherAdapter!!.clearNotifyItemChanged(mDragView!!.toPagePosition!!)
            }
        }
        // The overlay's touch listener is removed before the view is detached and mDragView is
        // cleared.
        mDragView!!.dragView.setOnTouchListener(null)
        viewBinding.flCentreScreen4rv.removeView(mDragView!!.dragView)
        mDragView = null
        stopAnimation()
        // Every finished drag posts the whole layout to the server.
        uploadPages()
    }

    /**
     * Posts the current layout, drops trailing empty pages locally, then re-fetches the layout and
     * caches it; an empty page list sends nothing.
     */
    fun uploadPages() {
        if (mPagesList.isEmpty()) {
            return
        }
        val newPageList = mutableListOf<CentreScreenItemBean.UploadPages>()
        mPagesList.forEachIndexed { pageIndex, pageBean ->
            val newPageBean = mutableListOf<CentreScreenItemBean.UploadPagesItem>()
            // Only real tiles are sent; NOT_VIEW_CONTENT_TYPE cells become gaps.
            pageBean.items.forEachIndexed { index, itemBean ->
                if (itemBean.contentType != CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE) {
                    // On the page at position 0, index 2 is sent as 0 and every other index as
                    // index - 4; e.g. index 5 is sent as 1 and index 8 as 4.
                    if (pageBean.position == 0) {
                        newPageBean.add(
                            CentreScreenItemBean.UploadPagesItem(
                                itemBean.contentId,
                                itemBean.contentJson,
                                itemBean.contentType,
                                itemPosition = if (index == 2) {
                                    index - 2
                                } else {
                                    index - 4
                                },
                            ),
                        )
                    } else {
                        newPageBean.add(
                            CentreScreenItemBean.UploadPagesItem(
                                itemBean.contentId,
                                itemBean.contentJson,
                                itemBean.contentType,
                                itemPosition = index,
                            ),
                        )
                    }
                }
            }
            // Pages with no real tiles are left out, except the first, which is always sent.
            if (newPageBean.isNotEmpty() || pageIndex == 0) {
                newPageList.add(
                    CentreScreenItemBean.UploadPages(
                        numberX = pageBean.numberX,
                        numberY = pageBean.numberY,
                        position = pageBean.position,
                        newPageBean,
                    ),
                )
            }
        }
        // Positions are renumbered from 0 in list order; e.g. kept pages at positions 0, 2 and 3
        // are sent as 0, 1 and 2.
        var i = 0
        newPageList.forEach { pageItem ->
            pageItem.position = i
            i++
        }
        // signAll is false for this request, unlike the other calls here.
        HttpCall.service.setCentreScreenPagesList(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "mac" to AppGlobalData.getDeviceMacOrAndroidId(),
                    "data" to newPageList,
                ),
                signAll = false,
            ),
        )
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { pagesBean ->
                if (mPagesList.size > newPageList.size) {
                    var pagesNumber = 0
                    for (pageItem in mPagesList) {
                        var continueStatus = false
                        for (itemBean in pageItem.items) {
                            //检查是否有真实的图标
                            if (itemBean.contentType != CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE) {
                                continueStatus = true
                                break
                            }
                        }
                        if (continueStatus) {
                            pagesNumber++
                            continue
                        } else {
                            // Page 0 is never removed; the first empty page after it is removed
                            // and the loop stops, so one page goes per upload.
                            if (pagesNumber != 0) {
                                //不是第一页并且可以删减,去掉空白页
                                if (pagesNumber < mCurrentPagerPosition) {
                                    mCurrentPagerPosition -= 1
                                }
                                mPagesList.removeAt(pagesNumber)
                                mLauncherAdapter!!.notifyItemRemoved(pagesNumber)
                                break
                            } else {
                                pagesNumber++
                                continue
                            }
                        }
                    }
                    // Local positions are renumbered from 0 to match the uploaded order.
                    var pageNumberber = 0
                    for (pageItem in mPagesList) {
                        pageItem.position = pageNumberber
                        pageNumberber++
                    }
                    viewBinding.vivCentreScreen4rv.setupDots(mPagesList.size)
                    viewBinding.vivCentreScreen4rv.updateCurrentPage(mCurrentPagerPosition)
                }
                // After the save, the layout is fetched again on an io thread.
                HttpCall.service.getCentreScreenPagesList(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            "uid" to AppGlobalData.getSigUser()!!.uid,
                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        ),
                    ),
                ).subscribeOn(Schedulers.io())
            }
            .compose(NetTransformer.transformer())
            .subscribe(object : HttpObserver<CentreScreenPagesBean?>() {
                // The re-fetched layout is only cached; the screen keeps the local list.
                override fun success(result: CentreScreenPagesBean?) {
                    SPUtils.getInstance()
                        .put(AppGlobalData.SP_CENTRE_SCREEN_PAGE_LIST, GsonUtils.toJson(result))
                }
            })
    }

    /**
     * Draws the view into a bitmap of its current size, then rounds the corners with a 30 dp
     * radius; width and height must be non-zero for createBitmap.
     */
    private fun getBitmapFromView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return createRoundedBitmap(bitmap, ConvertUtils.dp2px(30f).toFloat())
    }

    /**
     * Draws an anti-aliased rounded rectangle as a mask, then draws the source with SRC_IN so only
     * pixels inside the mask are kept and the corners stay transparent.
     */
    fun createRoundedBitmap(source: Bitmap, cornerRadius: Float): Bitmap {
        val width = source.width
        val height = source.height
        // ARGB_8888 gives the output an alpha channel, which the transparent corners need.
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(output)
        val paint = Paint().apply {
            isAntiAlias = true
        }

        val path = Path()
        path.addRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            cornerRadius,
            cornerRadius,
            Path.Direction.CCW,
        )
        canvas.drawPath(path, paint)

        // 使用SRC_IN模式绘制
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(source, 0f, 0f, paint)

        return output
    }

    /**
     * Shrinks both axes from 1.0 to 0.9 over 300 ms around the view's default centre pivot; the
     * two animators are started separately and do nothing else.
     */
    private fun scaleDownView(view: View) {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.9f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.9f)
        scaleX.duration = 300
        scaleY.duration = 300
        scaleX.start()
        scaleY.start()
    }

    /**
     * Hit tests the drag view's centre, shifted 60 dp left and up, against the visible children's
     * bounds and returns that child's adapter position, or -1 when no child contains it or the
     * layout manager is not a LinearLayoutManager (GridLayoutManager is one).
     */
    fun getItemPositionUnderView(dragView: View, recyclerView: RecyclerView): Int {
        // E.g. a drag view at x 400 with width 200 has its centre at 500; at a density of 2, 60 dp
        // is 120 px, so x becomes 380.
        var x = dragView.x + dragView.width / 2 - ConvertUtils.dp2px(60f)
        var y = dragView.y + dragView.height / 2 - ConvertUtils.dp2px(60f)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val childCount = recyclerView.childCount
            for (i in 0 until childCount) {
                val child = recyclerView.getChildAt(i)
                if (child.left <= x && child.right >= x &&
                    child.top <= y && child.bottom >= y
                ) {
                    return recyclerView.getChildAdapterPosition(child)
                }
            }
        }
        return -1
    }

    /**
     * Returns how much of the drag view's area the item view covers, as a percentage from 0 to
     * 100, using screen coordinates for both.
     */
    fun calculateOverlapPercentage(
        dragView: View,
        itemView: View,
        pagePosition: Int,
        itemPosition: Int,
    ): Float {
        // On page 0, positions 0, 1, 3 and 4 always report 0, so they never count as covered.
        if (pagePosition == 0 && (
                    itemPosition == 0 ||
                            itemPosition == 1 ||
                            itemPosition == 3 ||
                            itemPosition == 4
                    )
        ) {
            return 0f
        }
        val dragViewLocation = IntArray(2)
        val itemViewLocation = IntArray(2)

        dragView.getLocationOnScreen(dragViewLocation)
        itemView.getLocationOnScreen(itemViewLocation)

        val dragRect = RectF(
            dragViewLocation[0].toFloat(),
            dragViewLocation[1].toFloat(),
            (dragViewLocation[0] + dragView.width).toFloat(),
            (dragViewLocation[1] + dragView.height).toFloat(),
        )

        val itemRect = RectF(
            itemViewLocation[0].toFloat(),
            itemViewLocation[1].toFloat(),
            (itemViewLocation[0] + itemView.width).toFloat(),
            (itemViewLocation[1] + itemView.height).toFloat(),
        )

        val left = max(dragRect.left, itemRect.left)
        val top = max(dragRect.top, itemRect.top)
        val right = min(dragRect.right, itemRect.right)
        val bottom = min(dragRect.bottom, itemRect.bottom)

        // No intersection, including rectangles that only touch at an edge, gives 0.
        if (right <= left || bottom <= top) {
            return 0f
        }

        // E.g. a 200x200 drag view at (100,100) and a 200x200 item at (200,150) intersect over
        // 100x150 = 15000, which is 37.5 percent of 40000.
        val overlapArea = (right - left) * (bottom - top)
        val dragViewArea = dragView.width * dragView.height

        return overlapArea / dragViewArea * 100f
    }

    /**
     * After delay milliseconds, on the main thread, starts AnimationUtil.centreScreenMain on each
     * real tile of the current page and records the returned handle; the timer is added to
     * mAnimationDisposables so stopDrag can cancel it first.
     */
    fun startAnimation(delay: Long = 0) {
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .doOnSubscribe { disposable ->
                mAnimationDisposables?.add(disposable)
            }
            .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
            .subscribe {
                val rv = (
                        mLauncherAdapter!!
                            .getViewByPosition(
                                mCurrentPagerPosition,
                                R.id.rv_launcher_item,
                            ) as RecyclerView
                        )
                if (rv.childCount >= 0) {
                    // Positions are looked up with findViewByPosition, so only tiles currently
                    // laid out are animated.
                    for (position in 0..rv.childCount) {
                        val view = rv.layoutManager!!.findViewByPosition(position)
                        if (view != null &&
                            view.tag.toString().toInt() != CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE
                        ) {
                            val yoyoString = AnimationUtil.centreScreenMain(view)
                            if (yoyoString != null) {
                                animationList.add(
                                    mutableMapOf(
                                        "itemPosition" to position,
                                        "yString" to yoyoString
                                    )
                                )
                            }
                        }
                    }
                }
            }
    }
    /**
     * Runs on the UI thread, stops every recorded YoYo animation and empties the list.
     */
    fun stopAnimation() {
        requireActivity().runOnUiThread {
            animationList.forEach { it ->
                (it["yString"]!! as YoYo.YoYoString).stop()
            }
            animationList.clear()
        }
    }

    /**
     * Copies a zone's people count onto the first room tile whose publisher address matches the
     * zone and rebinds that cell; a room tile without a sigPublisher throws here.
     */
    fun uploadIotPeople(iotPocByZone: IotPocByZone){
        LogUtil.i("调用中控屏更新Terabee："+iotPocByZone)
        //1 找到对应的 Home item
        var vPosition2 = -1
        var vItemPosition2 = -1
        var voTotal = -1
        var voPeople = -1
        // return@pages leaves both nested loops at the first match.
        run pages@{
            mPagesList.forEachIndexed { vPosition, pageBean ->
                pageBean.items.forEachIndexed { vItemPosition, itemBean ->
                    if(itemBean.contentType == CentreScreenItemBean.ROOM_CONTENT_TYPE){
                        val roomBean = itemBean.contentUiAny as HomeRoomBean
                        val sigPublisher = roomBean.sigPublisher!!
                        if(sigPublisher.publishAddress == iotPocByZone.zoneAddress){
                            //设置新的数据
                            if((System.currentTimeMillis()/1000)-iotPocByZone.time <= AppGlobalData.TERABEE_PEOPLE_VALID_TIME){
                                roomBean.terabeeCount = iotPocByZone.people
                                roomBean.terabeeTotalCount = iotPocByZone.totalPeople
                                voPeople = iotPocByZone.people
                                voTotal = iotPocByZone.totalPeople
                            }else{
                                //过期了-1
                                roomBean.terabeeCount = -1
                                roomBean.terabeeTotalCount = -1
                                voPeople = -1
                                voTotal = -1
                            }

                            vPosition2 = vPosition
                            vItemPosition2 = vItemPosition
                            return@pages //退出父循环
                        }
                    }
                }
            }
        }
        // Rebinds only when a tile was found; the model change stays even if the page cannot be
        // reached.
        if(vPosition2 != -1 && vItemPosition2 != -1){
            LogUtil.i("vPosition:${vPosition2}  vItemIndex${vItemPosition2}")
            //找到了 更新UI
            try {
                val recycleView: RecyclerView = mLauncherAdapter!!.getViewByPosition(vPosition2, R.id.rv_launcher_item) as RecyclerView
                val adapter = recycleView.adapter!! as CentreScreenItemAdapter
                adapter.refreshPeople(voPeople,voTotal,vItemPosition2)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores environment data on the first room tile that has no sigOceanLux and whose publisher
     * address matches the zone, then refreshes that cell.
     */
    fun uploadSolByEnvironment(environmentByZone:IotEnvironmentByZone){
        LogUtil.i("调用中控屏更新环境传感器："+environmentByZone)
        //1 找到对应的 Home item
        var vPosition = -1
        var vItemPosition = -1
        var pageIndex = 0
        for (pageBean in mPagesList) {
            var itemIndex = 0
            for (itemBean in pageBean.items) {
                if(itemBean.contentType == CentreScreenItemBean.ROOM_CONTENT_TYPE){
                    val roomBean = itemBean.contentUiAny as HomeRoomBean
                    if(roomBean.sigOceanLux == null&&roomBean.sigPublisher!!.publishAddress == environmentByZone.zoneAddress){
                        roomBean.environment = environmentByZone
                        vItemPosition = itemIndex
                        // The inner break ends the item scan; the check below then ends the page
                        // scan, keeping pageIndex as the found page.
                        break
                    }
                }
                itemIndex++
            }
            if(vItemPosition != -1){
                vPosition = pageIndex
                break
            }else{
                pageIndex+=1
            }
        }
        if(vPosition != -1 && vItemPosition != -1){
            LogUtil.i("vPosition:${vPosition}  vItemIndex${vItemPosition}")
            //找到了 更新UI
            try {
                val recycleView: RecyclerView = mLauncherAdapter!!.getViewByPosition(vPosition, R.id.rv_launcher_item) as RecyclerView
                val adapter = recycleView.adapter!! as CentreScreenItemAdapter
                adapter.refreshSolByEnvironment(environmentByZone,vItemPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Copies temperature, humidity and luxForEye from a lux sensor reading onto the first room
     * tile whose sigOceanLux has the same MAC, then refreshes that cell.
     */
    fun uploadSol(okLux: SigOceanLux){
        LogUtil.i("调用中控屏更新SigOceanLux："+okLux)
        //1 找到对应的 Home item
        var vPosition = -1
        var vItemPosition = -1
        var pageIndex = 0
        for (pageBean in mPagesList) {
            var itemIndex = 0
            for (itemBean in pageBean.items) {
                if(itemBean.contentType == CentreScreenItemBean.ROOM_CONTENT_TYPE){
                    val roomBean = itemBean.contentUiAny as HomeRoomBean
                    // A MAC of 0 never matches, so rooms with an unset MAC are skipped.
                    if(roomBean.sigOceanLux != null&&roomBean.sigOceanLux!!.macAddress != 0L && roomBean.sigOceanLux!!.macAddress == okLux.macAddress){
                        roomBean.sigOceanLux!!.setTemperature(okLux.temperature)
                        roomBean.sigOceanLux!!.setHumidity(okLux.humidity)
                        roomBean.sigOceanLux!!.setLuxForEye(okLux.luxForEye)

                        vItemPosition = itemIndex
                        break
                    }
                }
                itemIndex++
            }
            if(vItemPosition != -1){
                vPosition = pageIndex
                break
            }else{
                pageIndex+=1
            }
        }
        if(vPosition != -1 && vItemPosition != -1){
            LogUtil.i("vPosition:${vPosition}  vItemIndex${vItemPosition}")
            //找到了 更新UI
            try {
                val recycleView: RecyclerView = mLauncherAdapter!!.getViewByPosition(vPosition, R.id.rv_launcher_item) as RecyclerView
                val adapter = recycleView.adapter!! as CentreScreenItemAdapter
                adapter.refreshSol(okLux,vItemPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //判断是否新页面
    fun isNewCreatePager(pagePosition:Int):Boolean{
        // True only for the last page when every item on it is NOT_VIEW_CONTENT_TYPE; any other
        // position or an empty list gives false.
        if(!ObjectUtils.isEmpty(mPagesList) && pagePosition == mPagesList.size-1){
            val pageBean = mPagesList[pagePosition]
            for (itemBean in pageBean.items) {
                if(itemBean.contentType != CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE){
                   return false
                }
            }
            return true
        }
        return false
    }

    /**
     * For each light tile on the given page whose extended state is missing or older than 30
     * seconds, asks the light for its lightness and colour temperature; pagePosition must be a
     * valid index into the adapter data.
     */
    fun checkElementLightnessCct(pagePosition: Int){
        if(mLauncherAdapter == null || ObjectUtils.isEmpty(mLauncherAdapter!!.data)){
            return
        }
        val pageBean = mLauncherAdapter!!.data[pagePosition]
        for (itemBean in pageBean.items) {
            if(itemBean.contentType == CentreScreenItemBean.LIGHT_CONTENT_TYPE && itemBean.contentUiAny is LightElementExtVo){
                val lightVo = itemBean.contentUiAny as LightElementExtVo
                // handlerTime is compared in seconds; e.g. a value 45 seconds old fails the
                // 30-second test and a request is sent.
                if(lightVo.lightElementExt != null &&  ((TimeUtils.getNowMills()/1000)-lightVo.lightElementExt.handlerTime<= 30)){
                    continue
                }else{
                    // The element is addressed as its main unicast plus an offset; e.g. unicast 12
                    // with main unicast 10 sends offset 2.
                    LogUtil.i("滑动时候调用刷新亮度色温 可能会anr")
                    //拿不到 更新灯亮度色温信息
                    SendMessageUtil.getLightCct(lightVo.lightElement.mainUnicast,lightVo.lightElement.unicast-lightVo.lightElement.mainUnicast)
                }
            }
        }

    }

    //检查有无安装TerabeePoc
    fun checkTerabeeCount(){
        // Stops any running poll first, then restarts it only if a room on the grid matches an IoT
        // device zone.
        teraBeePocDisposable?.dispose()
        if(mPagesList.size > 0){
            HttpCall.service.getIoTDeviceList(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    ),
                ),
            ) .compose(NetTransformer.transformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<GetIotListBean>() {
                    override fun success(it: GetIotListBean) {
                        // An unsuccessful response or an empty device list leaves polling stopped.
                        if (!it.isSuccess()) {
                            return
                        }
                        if (it.data.isNullOrEmpty()) {
                            return
                        }
                        if (it.data.size > 0 && mPagesList.size>0) {
                            //有IoT设备
                            for (pageBean in mPagesList) {
                                if(!ObjectUtils.isEmpty(pageBean.items)){
                                    for (itemBean in pageBean.items) {
                                        if(itemBean.contentType == CentreScreenItemBean.ROOM_CONTENT_TYPE){
                                            // A room matches when its contentId equals a device's
                                            // zone address.
                                            val ioTInfoBean: IoTInfoBean? = it.data.firstOrNull { ioTInfoBean ->
                                                ioTInfoBean.zoneAddress == itemBean.contentId
                                            }
                                            if(ioTInfoBean != null){
                                                //单项TerabeePoc
                                                getTerabeePocAtZone()
                                                // The first match starts the poll and returns, so it
                                                // is started once per check.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                })


        }else{
            // With no pages loaded the device list is not requested, so checkTerabeeCount must
            // follow refreshUi.
            LogUtils.d("mPagesList size is 0")
        }
    }
//获取TerabeePoc的检测周期结果
    fun getTerabeePocAtZone() {
        // Emits at once and then every IOT_INFO_REFRESH_TIME seconds on an io thread, with a count
        // of Long.MAX_VALUE, until teraBeePocDisposable is disposed.
        Observable.intervalRange(
            0,
            Long.MAX_VALUE,
            0,
            AppGlobalData.IOT_INFO_REFRESH_TIME.toLong(),
            TimeUnit.SECONDS,
        ).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stores the handle so checkTerabeeCount and onDestroy can stop this poll.
                    teraBeePocDisposable = d
                }

                override fun onNext(t: Long) {
                    // A tick sends a request only while the fragment is added and visible and no
                    // drag or RGBW popup has set isDragging.
                    if (isAdded && isVisible) {
                        //终业务逻辑判断
                        if(isDragging){
                            return
                        }
                        HttpCall.service.getIoTDeviceInfoByZone(
                            HttpConfig.getBaseParamSign(
                                mutableMapOf(
                                    "uid" to AppGlobalData.getSigUser()!!.uid,
                                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                ),
                            ),
                        ).compose(NetTransformer.transformer())
                            .subscribe(IotPocObserver(this@CentreScreenRvFragment))


                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Stops the IoT poll and the RGBW status subscription with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        teraBeePocDisposable?.dispose()
        rgbwStatusDisposable?.dispose()
    }
}
