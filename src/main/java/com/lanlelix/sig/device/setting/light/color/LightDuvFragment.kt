/*
 * Shows and edits the on/off state, brightness, colour temperature and DUV of either one light
 * (jumpType 0, addressed by unicast) or a group (any other jumpType, addressed by room id), and
 * sends changes over the mesh through SendMessageUtil. initCreate binds the views and sets up the
 * gamut view, and setListener wires the controls and the RxBus reply stream. onResume loads the
 * stored state from MeshNetworkDb into the m* fields and pushes it into the views, so the views
 * must be bound before onResume runs. The listeners keep the m* fields, seek bars and gamut view
 * in step, and every CCT/DUV send goes through sendNCSCCT, which throttles and debounces them.
 */
package com.lanlelix.sig.device.setting.light.color

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.FragmentLightDuvBinding
import com.lanlelix.sig.gateway.receive.BackOnOffReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.DUVGamutView
import com.lanlelix.sig.widget.ImageCheckBox
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

/**
 * @param jumpType 类型 0：灯控 1：群组
 * @param roomOrUnicast 灯控或群组的地址
 */
class LightDuvFragment(val jumpType: Int, val roomOrUnicast: Int) : BaseFragment<FragmentLightDuvBinding>() {
    /**
     * Working copy of the target's state. onResume fills it from the database, the listeners
     * change it, and refreshOnOffFromLightElement reads it; the defaults here only hold until the
     * first load. mDuv is the real DUV, while the DUV seek bar and gamut view work in that value
     * plus 2.
     */
    var mDuv = 0
    var mOnOff = 0
    var mLightness = 1
    var mLightnessMax = 1
    var mLightnessMin = 100
    var mCCT = AppGlobalData.NCS_MAX_CCT
    var mCCTMax = AppGlobalData.NCS_MAX_CCT
    var mCCTMin = AppGlobalData.NCS_MIN_CCT

    /**
     * Bound in initCreate, so any use before initCreate, such as in onResume, throws for an
     * uninitialized lateinit property.
     */
    lateinit var icbColorLightOpen: ImageCheckBox
    lateinit var isbColorLightDim: IndicatorSeekBar
    lateinit var tvColorLightDim: TextView
    lateinit var isbColorLightCct: IndicatorSeekBar
    lateinit var tvColorLightCct: TextView
    lateinit var isbColorLightDuv: IndicatorSeekBar
    lateinit var tvColorLightDuv: TextView
    lateinit var duvGamutView: DUVGamutView

    override fun getLayoutId(): Int {
        return R.layout.fragment_light_duv
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLightDuvBinding {
        return FragmentLightDuvBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment is not visible, so a hidden fragment keeps its previous values
        // until it resumes while shown.
        if (isVisible) {
            if (jumpType == 0) {
                // Single light: reads the element for the current network's nid and this unicast;
                // getCurrentSigNetwork() is asserted non-null.
                val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, roomOrUnicast)
                mDuv = lightElement.duv
                mOnOff = lightElement.onOff
                mLightness = lightElement.lightness
                mLightnessMax = lightElement.maxLightness
                mLightnessMin = lightElement.minLightness
                mCCT = lightElement.cct
                mCCTMin = lightElement.minCCT
                mCCTMax = lightElement.maxCCT
            } else {
                var room: SigPublisher? = null
                // When roomOrUnicast equals 0xFEFD, the publisher comes from
                // DbDataUtil.getAllLightSigPublisher(1); otherwise it is looked up by nid and room
                // id. A null result fails at the assertion on the next statement.
                room = if (roomOrUnicast == 0xFEFD) {
                    DbDataUtil.getAllLightSigPublisher(1)
                } else {
                    MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, roomOrUnicast)
                }
                val homeRoom = DbDataUtil.getHomeRoom(room!!)
                mDuv = homeRoom.duv
                // The group stores on/off as a Boolean, which is mapped here to the same 1/0
                // convention used for a single light.
                mOnOff = if (homeRoom.open) 1 else 0
                mLightness = homeRoom.light
                mLightnessMax = homeRoom.maxLightness
                mLightnessMin = homeRoom.minLightness
                mCCT = homeRoom.cct
                mCCTMin = homeRoom.minCCT
                mCCTMax = homeRoom.maxCCT
            }
            refreshOnOffFromLightElement()
            tvColorLightDuv.setText(mDuv.toString())
            // The DUV seek bar progress is the DUV value shifted by 2
            isbColorLightDuv.setProgress((mDuv + 2).toFloat())
            // The gamut view takes the same shifted value as the seek bar, so a stored DUV of -2
            // becomes 0 for both.
            duvGamutView.setCurrentDuv(mDuv + 2)
            duvGamutView.setCctRange(mCCTMin, mCCTMax)
            duvGamutView.setAnchorByCct(mCCT)
        }
    }

    override fun initCreate() {
        // Each lookup asserts non-null, so a missing id or a null fragment view throws here.
        icbColorLightOpen = view?.findViewById<ImageCheckBox>(R.id.icb_color_light_open)!!
        isbColorLightDim = view?.findViewById<IndicatorSeekBar>(R.id.isb_color_light_dim)!!
        tvColorLightDim = view?.findViewById<TextView>(R.id.tv_color_light_dim)!!
        isbColorLightCct = view?.findViewById<IndicatorSeekBar>(R.id.isb_color_light_cct)!!
        tvColorLightCct = view?.findViewById<TextView>(R.id.tv_color_light_cct)!!
        isbColorLightDuv = view?.findViewById<IndicatorSeekBar>(R.id.isb_color_light_duv)!!
        tvColorLightDuv = view?.findViewById<TextView>(R.id.tv_color_light_duv)!!
        duvGamutView = view?.findViewById<DUVGamutView>(R.id.dgv_duv)!!
        duvGamutView.setImageBitmap(BitmapFactory.decodeResource(resources, R.mipmap.color))
        // Deferred with post so that width and height are measured before the axis bounds are
        // derived from them. For example, a 360 px wide view where 38 dp and 15 dp are 114 and 45
        // px gives start 114 and end 315.
        duvGamutView.post {
            duvGamutView.setAnchorColor(ContextCompat.getColor(requireContext(), R.color.theme_color))
            duvGamutView.setAnchorBorderColor(ContextCompat.getColor(requireContext(), R.color.window_gray))
            var start = ConvertUtils.dp2px(38f).toFloat()
            var end = duvGamutView.width.toFloat() - ConvertUtils.dp2px(15f).toFloat()
            var bottom = ConvertUtils.dp2px(10f).toFloat()
            var top = duvGamutView.height.toFloat() - ConvertUtils.dp2px(34f).toFloat()
            // Centre-screen builds use wider margins on all four sides.
            if (AppGlobalData.isCentreScreenApp()) {
                start = ConvertUtils.dp2px(50f).toFloat()
                end = duvGamutView.width.toFloat() - ConvertUtils.dp2px(22f).toFloat()
                bottom = ConvertUtils.dp2px(15f).toFloat()
                top = duvGamutView.height.toFloat() - ConvertUtils.dp2px(44f).toFloat()
            }
            duvGamutView.setAxisStartEnd(start, end, bottom, top)
            //设置开始最小值和开始最大值，格式0.0-1.0
            duvGamutView.setMaxScale(0.8f, 0.9f)
            val anchor = BitmapFactory.decodeResource(resources, R.mipmap.gesture_triangle_bg)
            val bitmap: Bitmap = Bitmap.createScaledBitmap(anchor, ConvertUtils.dp2px(30f), ConvertUtils.dp2px(25f), true)
            duvGamutView.setAnchorImage(bitmap)
            duvGamutView.setAnchorImageColor(ContextCompat.getColor(requireContext(), R.color.color_duv))
            duvGamutView.enableBlackBodySlider(true)
        }
        // Fires while the anchor is dragged and only mirrors the view's current CCT into the CCT
        // bar and label; nothing is sent or stored here.
        duvGamutView.anchorMoveListener = { xRatio, yRatio ->
            isbColorLightCct.setProgress(duvGamutView.mCurrentCCT.toFloat())
            tvColorLightCct.setText(duvGamutView.mCurrentCCT.toString() + "K")
        }
        // The percent argument is ignored. The CCT is taken from the view instead, saved to mCCT
        // and sent through sendNCSCCT.
        duvGamutView.anchorPercentListener = { percent ->
            mCCT = duvGamutView.mCurrentCCT.toInt()
            sendNCSCCT()
        }
    }

    /**
     * Redraws the switch, dim and CCT controls from the m* fields only, never from the database.
     * Lightness and CCT labels are capped at their maximum, so mLightness 120 with mLightnessMax
     * 100 shows 100%. When off, the dim bar goes to its minimum and reads 0% regardless of
     * mLightness.
     */
    private fun refreshOnOffFromLightElement() {
        icbColorLightOpen.isChecked = mOnOff == 1
        isbColorLightDim.setLightLog(false)
        isbColorLightDim.setMin(mLightnessMin.toFloat())
        isbColorLightDim.setMax(mLightnessMax.toFloat())
        isbColorLightCct.setMin(mCCTMin.toFloat())
        isbColorLightCct.setMax(mCCTMax.toFloat())
        isbColorLightCct.setProgress(mCCT.toFloat())
        tvColorLightCct.setText((if (mCCT > mCCTMax) mCCTMax else mCCT).toString() + "K")
        if (mOnOff == 1) {
            val light = if (mLightness > mLightnessMax) mLightnessMax else mLightness
            isbColorLightDim.setProgress(light.toFloat())
            tvColorLightDim.text = "$light%"
        } else {
            isbColorLightDim.setProgressMin()
            tvColorLightDim.text = "0%"
        }
    }

    override fun setListener() {
        super.setListener()
        // Listens for gateway replies for the fragment's lifecycle and handles them on the main
        // thread; only BackOnOffReceive is acted on.
        RxBus.toObservable(BaseReceiveMessage::class.java)
                .bindToLifecycle(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it is BackOnOffReceive) {
                        // The activity is told of success only while the fragment is attached and
                        // shown, since requireActivity throws when the fragment is detached.
                        if (isAdded && isVisible) {
                            (requireActivity() as BaseActivity<*>).successReceive()
                        }
                        // The reply's content is not read. The UI is redrawn from the current
                        // fields, and for a single light the current mOnOff is written back to the
                        // database.
                        refreshOnOffFromLightElement()
                        if (jumpType == 0) {
                            val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, roomOrUnicast)
                            lightElement.onOff = mOnOff
                            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(lightElement, hashMapOf("onOff" to mOnOff))
                        }
                    }
                }
        // Updates the label and bar first, then sends. For a single light it starts the activity's
        // send timeout and writes the new state to the database before any reply arrives. Groups
        // only send, on an I/O thread, with no database write here.
        icbColorLightOpen.setOnCheckedChangeListener { _, b ->
            if (b) {
                mOnOff = 1
                val light = if (mLightness > mLightnessMax) mLightnessMax else mLightness
                tvColorLightDim.text = "$light%"
                isbColorLightDim.setProgress(light.toFloat())
            } else {
                mOnOff = 0
                isbColorLightDim.setProgressMin()
                tvColorLightDim.text = "0%"
            }
            if (jumpType == 0) {
                (requireActivity() as BaseActivity<*>).startSendTimeOut(null, true, true, getString(R.string.HY_Setting)) {
                    mOnOff = if (mOnOff == 1) {
                        0
                    } else {
                        1
                    }
                    MeshNetworkDb.getLightElementDbTransfer().updateOnOffByUnicast(roomOrUnicast, mOnOff == 1)
                    refreshOnOffFromLightElement()
                }
                SendMessageUtil.sendOnOffAsd(roomOrUnicast, b)
                MeshNetworkDb.getLightElementDbTransfer().updateOnOffByUnicast(roomOrUnicast, b)
            } else {
                SchedulerTransformer.runIoThread().subscribe {
                    SendMessageUtil.sendOnOff(roomOrUnicast, b)
                }
            }
        }
        // The DUV bar's progress is DUV plus 2: progress 0 means DUV -2, and progress 5 means DUV
        // 3.
        isbColorLightDuv.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // During a user drag the label and gamut view follow the bar and the light is
                // shown as on; mDuv is only committed on release.
                if (seekParams.fromUser) {
                    tvColorLightDuv.setText((seekParams.progress - 2).toString())
                    duvGamutView.setCurrentDuv(seekParams.progress)
                    mOnOff = 1
                    // The dim bar gets the raw mLightness, while the label is capped at
                    // mLightnessMax.
                    isbColorLightDim.setProgress(mLightness.toFloat())
                    tvColorLightDim.setText(((if (mLightness > mLightnessMax) mLightnessMax else mLightness).toString() + "%"))
                    icbColorLightOpen.isChecked = true
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    // Intermediate sends read the bar's current progress and go through
                    // sendNCSCCT.
                    sendNCSCCT()
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                
            }

            // On release, the label, gamut view and mDuv are set from the final progress and one
            // more send is queued, so the last position is sent even when interval sends were
            // throttled.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                tvColorLightDuv.setText((seekBar.progress - 2).toString())
                duvGamutView.setCurrentDuv(seekBar.progress)
                mDuv = seekBar.progress - 2
                sendNCSCCT()
            }
        })
        // Dragging updates mLightness and the label locally. Interval ticks send the level on an
        // I/O thread, and release sends it once more.
        isbColorLightDim.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    mOnOff = 1
                    mLightness = seekParams.progress
                    icbColorLightOpen.isChecked = true
                    tvColorLightDim.text = "${seekParams.progress}%"
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    // Intermediate sends pass false as the third argument, while the release send
                    // passes 2 for a single light and 1 for a group.
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setLightness(roomOrUnicast, seekParams.progress, false)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // The subscribe block runs on the main thread, so this final setLightness call and
                // the label update happen there.
                SchedulerTransformer.runIoThread().observeOn(AndroidSchedulers.mainThread()).subscribe {
                    SendMessageUtil.setLightness(roomOrUnicast, seekBar.progress, if (jumpType == 0) 2 else 1)
                    tvColorLightDim.text = "${seekBar.progress}%"
                }
            }
        })
        // Unlike the DUV bar, every user change here calls sendNCSCCT and relies on its
        // throttling; onSeekingInterval does nothing.
        isbColorLightCct.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    tvColorLightCct.text = "${seekParams.progress}K"
                    duvGamutView.setAnchorByCct(seekParams.progress)
                    mOnOff = 1
                    val light = if (mLightness > mLightnessMax) mLightnessMax else mLightness
                    isbColorLightDim.setProgress(light.toFloat())
                    tvColorLightDim.text = "$light%"
                    icbColorLightOpen.isChecked = true
                    sendNCSCCT()
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                tvColorLightCct.text = "${seekBar.progress}K"
                duvGamutView.setAnchorByCct(seekBar.progress)
                // mCCT is only stored on release; during the drag it keeps the old value.
                mCCT = seekBar.progress
                sendNCSCCT()
            }
        })
    }

    /**
     * Time of the last CCT/DUV send. It is 0 until the first send, which forces the first call
     * onto the delayed path.
     */
    private var lastSendTime = 0L
    /**
     * Handle of the pending delayed send. Each call disposes it before a new timer replaces it, so
     * at most one is outstanding.
     */
    private var sendDisposable: Disposable? = null

    /**
     * Sends CCT and DUV right away if the last send was at least 300 ms ago,
     * otherwise schedules the send after 350 ms, replacing any pending one.
     */
    private fun sendNCSCCT() {
        // Cancels any queued send on every call, so rapid calls keep pushing the delayed send back
        // and only the last one survives.
        sendDisposable?.dispose()
        // Example: a first call at 0 ms is delayed and sends at 350 ms. A call at 700 ms is 350 ms
        // after that send and goes out at once, while a call at 500 ms would be delayed again.
        if (lastSendTime != 0L && System.currentTimeMillis() - lastSendTime >= 300L) {
            lastSendTime = System.currentTimeMillis()
            // CCT is truncated to a multiple of 100, so 4567 becomes 4500, and DUV is recovered by
            // subtracting 2. The last argument is 1 or 0 here but 2 or 1 in the delayed path.
            SendMessageUtil.setNCSCct(roomOrUnicast, isbColorLightCct.progress / 100 * 100, isbColorLightDuv.progress - 2, if (jumpType == 0) 1 else 0)
        } else {
            // The seek bars are read when the timer fires, not when it is scheduled, so the latest
            // positions are sent; onError is empty, so a failed timer sends nothing.
            Observable.timer(350, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    sendDisposable = d
                }

                override fun onNext(t: Any) {}

                override fun onError(e: Throwable) {}

                // lastSendTime is set only when a send actually happens, so the 300 ms window is
                // measured from real sends.
                override fun onComplete() {
                    lastSendTime = System.currentTimeMillis()
                    SendMessageUtil.setNCSCct(roomOrUnicast, isbColorLightCct.progress / 100 * 100, isbColorLightDuv.progress - 2, if (jumpType == 0) 2 else 1)
                }
            })
        }
    }

}
