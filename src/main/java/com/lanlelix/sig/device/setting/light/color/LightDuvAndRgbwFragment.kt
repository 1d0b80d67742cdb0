/*
 * Shows and edits the state of one mesh light or of a light group: on/off, lightness, colour
 * temperature, DUV and RGB or RGBW colour. initCreate loads the starting values from the light
 * element row, from a group's home room or from a DefaultLightDRBean handed in, picks which panels
 * and tabs are visible, and schedules one initial send. setListener then connects the switch, the
 * sliders, the tab bar and an RxBus on/off reply to SendMessageUtil calls. Colour changes from the
 * seekbars, text fields and swatches go into setColorPickerValue and come back out through the
 * picker's listener to setLayoutColor and sendRGBWMessage. sendRGBWMessage and sendNCSCCT share
 * lastSendTime and sendDisposable, so they throttle each other and a pending send of one is
 * dropped when the other runs.
 */
package com.lanlelix.sig.device.setting.light.color

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.FragmentLightDuvAndRgbwBinding
import com.lanlelix.sig.gateway.receive.BackOnOffReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.InputFilterMinMax
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ToolUtils
import com.lanlelix.sig.widget.BlueTabSelectLinearLayout
import com.lanlelix.sig.widget.CustomBrightnessSlideBar
import com.lanlelix.sig.widget.ImageCheckBox
import com.skydoves.colorpickerview.ActionMode
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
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

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

/**
 * jumpType 0 makes roomOrUnicast the unicast of one light element; any other value treats it as a
 * room id, with 65277 taking the all-lights publisher instead. A non-null defaultBean replaces the
 * stored values as the starting state. hasTabView true puts the light and colour panels on two
 * tabs instead of stacking them. globalListener, if given, is attached to the view tree in
 * beforeInitCreate.
 */
class LightDuvAndRgbwFragment(
    val jumpType: Int,
    val roomOrUnicast: Int,
    val globalListener: ViewTreeObserver.OnGlobalLayoutListener? = null,
    val defaultBean: DefaultLightDRBean? = null,
    val hasTabView: Boolean? = false,
) : BaseFragment<FragmentLightDuvAndRgbwBinding>() {
    lateinit var icbColorLightOpen: ImageCheckBox
    lateinit var isbColorLightDim: IndicatorSeekBar
    lateinit var tvColorLightDim: TextView
    lateinit var llColorCct: LinearLayout
    lateinit var isbColorLightCct: IndicatorSeekBar
    lateinit var llColorDuv: LinearLayout
    lateinit var isbColorLightDuv: IndicatorSeekBar
    lateinit var tvColorLightCct: TextView
    lateinit var tvColorLightDuv: TextView
    lateinit var cardColorRgbw: CardView

    var colorAdapter: DefalutColorAdapter? = null
    lateinit var llColorTip: LinearLayout
    lateinit var tvColorRgb: TextView
    lateinit var colorPickerView: ColorPickerView
    lateinit var flGrayLevel: FrameLayout
    lateinit var bsbGrayLevel: CustomBrightnessSlideBar
    lateinit var isbColorRed: IndicatorSeekBar
    lateinit var etColorRed: EditText
    lateinit var isbColorGreen: IndicatorSeekBar
    lateinit var etColorGreen: EditText
    lateinit var isbColorBlue: IndicatorSeekBar
    lateinit var etColorBlue: EditText
    lateinit var llColorWhite: LinearLayout
    lateinit var isbColorWhite: IndicatorSeekBar
    lateinit var etColorWhite: EditText
    lateinit var cardColorDefaultRgbw: CardView
    lateinit var rvDefaultColor: RecyclerView
    lateinit var btsllLightOrRgbw: BlueTabSelectLinearLayout
    lateinit var llLightView: CardView
    lateinit var llRgbwView: LinearLayout
    /**
     * Centre and radius of the colour wheel in view pixels, filled after layout from the picker's
     * size. They stay 0 until then, and the tab listener uses 0,0 as its test for a picker that
     * has not been measured.
     */
    var centerX: Float = 0f
    var centerY: Float = 0f
    var radius: Float = 0f
    /**
     * Set on each ACTION_DOWN and kept for the rest of that gesture. While it is true, the
     * picker's touch listener consumes the events, so the wheel does not react to a touch that
     * started outside its circle.
     */
    var isOutsideCircle = false
    /**
     * True while the brightness slider is pressed or dragged. setColorPickerValue returns early
     * while it is set, so colour updates made in code do not fight the slider.
     */
    var isBsbGrayLevelTouch = false
    /**
     * Copied from the element's isNCSDevice or from the home room's isAllNCSDevice. It chooses
     * setNCSCct over setCct and selects the NCS layout branch in initCreate.
     */
    var isAllNCS = false
    /**
     * 0 or 1. getLightDuvAndRgbwValue converts lightness to the logarithmic scale only when this
     * is 0 and the seekbar is not logarithmic.
     */
    var isLinear = 0
    /**
     * When true, the dim seekbar runs in log mode and the displayed percentages go through
     * DbDataUtil.logarithmChangeToNormal.
     */
    var isLogarithmSeekBar = false
    /**
     * -1 marks a light with no lightness control and hides the dim seekbar and its label.
     */
    var mLightness = 1
    var mLightnessMax = 1
    /**
     * -1 marks a light without CCT. initCreate then hides the CCT and DUV rows and the colour
     * panel and shows lightness only.
     */
    var mCCT = AppGlobalData.DEFAULT_MAX_CCT
    var mCCTMax = AppGlobalData.DEFAULT_MAX_CCT
    var mCCTMin = AppGlobalData.DEFAULT_MIN_CCT
    /**
     * Signed DUV value. The DUV seekbar holds it shifted up by 2, so mDuv -2 is progress 0 and
     * mDuv 1 is progress 3.
     */
    var mDuv = 0
    /**
     * Channel values 0..255 read from the colour seekbars. A stored -1 is drawn as 255 when the
     * picker gets its first colour.
     */
    var mRed = 0
    var mGreen = 0
    var mBlue = 0
    var mWhite = 0
    /**
     * True when the light was last set by colour rather than by CCT. sendRGBWMessage sets it,
     * sendNCSCCT clears it, and initCreate uses it to open on the colour tab.
     */
    var hasSetRGB = false
    var hasDuv = false
    /**
     * Above 0 when colour is supported. It is also passed into the ToolUtils lightness and RGBW
     * conversions.
     */
    var hasRGB = 0
    /**
     * 1 means an RGB-only light: the tab reads RGB, the white row is hidden and white is sent as
     * 0. Any other value shows RGBW.
     */
    var rgbType = 0
    /**
     * Keeps sendRGBWMessage silent until the 500 ms start-up timer has fired, so colour callbacks
     * during setup send nothing.
     */
    var isFirstRun = true
    /**
     * Time of the last throttled send, shared by the RGBW and CCT paths. 0 means no send yet or a
     * forced wait, and either case goes through the 350 ms timer.
     */
    private var lastSendTime: Long = 0
    /**
     * The pending delayed send of either path. Each new call disposes it, so only the latest
     * values leave after the wait.
     */
    private var sendDisposable: Disposable? = null
    /**
     * 1 for on, 0 for off. refreshOnOffFromLightElement reads it to choose between the stored
     * lightness and the seekbar minimum.
     */
    var mOnOff = 0
    /**
     * Lower bound of the dim seekbar, replaced in initCreate from the element or the room.
     */
    var mLightnessMin = 100

    /**
     * Snapshot of the editable state, passed in as defaultBean and returned by
     * getLightDuvAndRgbwValue. isLogarithm tells whether lightness is on the logarithmic scale;
     * initCreate compares it with the device before converting the value back.
     */
    data class DefaultLightDRBean(
        var isOnOff: Boolean,
        var lightness: Int,
        var cct: Int,
        var duv: Int,
        var red: Int,
        var green: Int,
        var blue: Int,
        var white: Int,
        var hasSetRGB: Boolean,
        var isLogarithm:Boolean
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLightDuvAndRgbwBinding {
        return FragmentLightDuvAndRgbwBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_light_duv_and_rgbw
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initCreate() {
        // Every lookup ends in !!, so this must run after the view exists, and a missing id throws
        // a NullPointerException instead of leaving a field unset.
        icbColorLightOpen = view?.findViewById<ImageCheckBox>(R.id.icb_color_light_open)!!
        isbColorLightDim = view?.findViewById<IndicatorSeekBar>(R.id.isb_color_light_dim)!!
        tvColorLightDim = view?.findViewById<TextView>(R.id.tv_color_light_dim)!!
        llColorCct = view?.findViewById<LinearLayout>(R.id.ll_color_cct)!!
        isbColorLightCct = view?.findViewById<IndicatorSeekBar>(R.id.isb_color_light_cct)!!
        tvColorLightCct = view?.findViewById<TextView>(R.id.tv_color_light_cct)!!
        llColorDuv = view?.findViewById<LinearLayout>(R.id.ll_color_duv)!!
        isbColorLightDuv = view?.findViewById<IndicatorSeekBar>(R.id.isb_color_light_duv)!!
        tvColorLightDuv = view?.findViewById<TextView>(R.id.tv_color_light_duv)!!
        cardColorRgbw = view?.findViewById<CardView>(R.id.card_color_rgbw)!!

        llColorTip = view?.findViewById<LinearLayout>(R.id.ll_color_tip)!!
        tvColorRgb = view?.findViewById<TextView>(R.id.tv_color_rgb)!!
        colorPickerView = view?.findViewById<ColorPickerView>(R.id.colorPickerView)!!
        flGrayLevel = view?.findViewById<FrameLayout>(R.id.fl_gray_level)!!
        bsbGrayLevel = view?.findViewById<CustomBrightnessSlideBar>(R.id.bsb_gray_level)!!
        isbColorRed = view?.findViewById<IndicatorSeekBar>(R.id.isb_color_red)!!
        etColorRed = view?.findViewById<EditText>(R.id.et_color_red)!!
        isbColorGreen = view?.findViewById<IndicatorSeekBar>(R.id.isb_color_green)!!
        etColorGreen = view?.findViewById<EditText>(R.id.et_color_green)!!
        isbColorBlue = view?.findViewById<IndicatorSeekBar>(R.id.isb_color_blue)!!
        etColorBlue = view?.findViewById<EditText>(R.id.et_color_blue)!!
        llColorWhite = view?.findViewById<LinearLayout>(R.id.ll_color_white)!!
        isbColorWhite = view?.findViewById<IndicatorSeekBar>(R.id.isb_color_white)!!
        etColorWhite = view?.findViewById<EditText>(R.id.et_color_white)!!
        cardColorDefaultRgbw = view?.findViewById<CardView>(R.id.card_color_default_rgbw)!!
        rvDefaultColor = view?.findViewById<RecyclerView>(R.id.rv_default_color)!!
        btsllLightOrRgbw = view?.findViewById<BlueTabSelectLinearLayout>(R.id.btsll_light_or_rgbw)!!
        llLightView = view?.findViewById<CardView>(R.id.ll_light_view)!!
        llRgbwView = view?.findViewById<LinearLayout>(R.id.ll_rgbw_view)!!

        // Tab titles for btsllLightOrRgbw. Position 0 is the light tab, and position 1 reads RGB
        // or RGBW depending on rgbType.
        val arr: ArrayList<String> = ArrayList()
        arr.add(getString(R.string.HY_PointLight))
        if (jumpType == 0) {
            // Single light: the element row for the current network and this unicast supplies the
            // ranges and capabilities, and also the values unless defaultBean overrides them.
            val lightElement: LightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                AppGlobalData.getCurrentSigNetwork()!!.nid, roomOrUnicast
            )
            if (defaultBean != null) {
                this.mDuv = defaultBean.duv
                this.mOnOff = if (defaultBean.isOnOff) 1 else 0
                this.mLightness = defaultBean.lightness
                this.mCCT = defaultBean.cct
                this.mRed = defaultBean.red
                this.mGreen = defaultBean.green
                this.mBlue = defaultBean.blue
                this.mWhite = defaultBean.white
                this.hasSetRGB = defaultBean.hasSetRGB
                // Converts the bean's lightness back to the normal scale when the NCS light's
                // linear flag agrees with the bean's isLogarithm. For example, isLinear 0 with
                // isLogarithm true converts, and isLinear 0 with isLogarithm false keeps the
                // value.
                if (lightElement.isNCSDevice && ((lightElement.isLinear == 0) == defaultBean.isLogarithm)) {
                    mLightness = DbDataUtil.logarithmChangeToNormal(mLightness.toDouble())
                }
            } else {
                this.mDuv = lightElement.duv
                this.mOnOff = lightElement.onOff
                this.mLightness = lightElement.lightness
                this.mCCT = lightElement.cct
                this.mRed = lightElement.red
                this.mGreen = lightElement.green
                this.mBlue = lightElement.blue
                this.mWhite = lightElement.white
                this.hasSetRGB = lightElement.hasSetRGB == 1
            }
            this.mLightnessMax = lightElement.maxLightness
            this.mLightnessMin = lightElement.minLightness
            this.mCCTMin = lightElement.minCCT
            this.mCCTMax = lightElement.maxCCT
            // An on/off-only light has neither lightness nor CCT, and a light without configured
            // CCT keeps lightness but loses CCT. The -1 values drive the visibility checks below.
            if (lightElement.isOnOffDevice) {
                this.mLightness = -1
                this.mCCT = -1
            } else if (!lightElement.isLightConfigCct) {
                this.mCCT = -1
            }
            isAllNCS = lightElement.isNCSDevice
            isLinear = lightElement.isLinear
            // True only for a non-NCS light whose isLinear is not 1; NCS lights and linear lights
            // get a plain seekbar.
            isLogarithmSeekBar = !(isAllNCS || (!isAllNCS && lightElement.isLinear == 1))
            this.hasRGB = lightElement.hasRGB
            this.rgbType = lightElement.rgbType
            // A null hasDUV counts as no DUV.
            this.hasDuv = lightElement.lightInfo.hasDUV?.toInt() == 1
            if (lightElement.rgbType == 1) {
                arr.add("RGB")
            } else {
                arr.add("RGBW")
            }
        } else {
            // Group: values come from the home room of the publisher, found by room id, or from
            // DbDataUtil.getAllLightSigPublisher(1) when roomOrUnicast is 65277. A null publisher
            // makes the !! below throw.
            var sigPublisher: SigPublisher? = null
            sigPublisher = if (roomOrUnicast == 65277) {
                DbDataUtil.getAllLightSigPublisher(1)
            } else {
                MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    roomOrUnicast
                )
            }
            val homeRoom = DbDataUtil.getHomeRoom(sigPublisher!!)
            isAllNCS = homeRoom.isAllNCSDevice
            // A room has no element isLinear, so it is derived from the room: a logarithmic room
            // gives 0 and any other room gives 1.
            isLinear = if (!homeRoom.isLogarithmRoom) 1 else 0
            isLogarithmSeekBar = homeRoom.isLogarithmRoom
            // NCS rooms never use the log seekbar, even when the room is logarithmic.
            if (isAllNCS && homeRoom.isLogarithmRoom) {
                isLogarithmSeekBar = false
            }
            this.hasRGB = homeRoom.hasRGB
            this.rgbType = homeRoom.rgbType
            // DUV is only offered for a single light.
            this.hasDuv = false
            if (defaultBean != null) {
                this.mDuv = defaultBean.duv
                this.mOnOff = if (defaultBean.isOnOff) 1 else 0
                this.mLightness = defaultBean.lightness
                this.mCCT = defaultBean.cct
                this.mRed = defaultBean.red
                this.mGreen = defaultBean.green
                this.mBlue = defaultBean.blue
                this.mWhite = defaultBean.white
                this.hasSetRGB = defaultBean.hasSetRGB
                // Same back-conversion as for a single light, keyed on the room's logarithmic flag
                // matching the bean's.
                if (homeRoom.isAllNCSDevice && (homeRoom.isLogarithmRoom == defaultBean.isLogarithm)) {
                    mLightness = DbDataUtil.logarithmChangeToNormal(mLightness.toDouble())
                }
            } else {
                this.mDuv = homeRoom.duv
                this.mOnOff = if (homeRoom.open) 1 else 0
                this.mLightness = homeRoom.light
                this.mCCT = homeRoom.cct
                this.mRed = homeRoom.red
                this.mGreen = homeRoom.green
                this.mBlue = homeRoom.blue
                this.mWhite = homeRoom.white
                // A room counts as colour-set only when all four channels are non-negative; any
                // negative channel means no colour was stored.
                this.hasSetRGB =
                    this.mRed >= 0 && this.mGreen >= 0 && this.mBlue >= 0 && this.mWhite >= 0
            }
            this.mLightnessMax = homeRoom.maxLightness
            this.mLightnessMin = homeRoom.minLightness
            this.mCCTMin = homeRoom.minCCT
            this.mCCTMax = homeRoom.maxCCT
            if (homeRoom.rgbType == 1) {
                arr.add("RGB")
            } else {
                arr.add("RGBW")
            }
            // A room with no light elements has its colour and DUV features cleared and its
            // switch, dim and CCT sliders disabled, while the stored values are still shown.
            if (homeRoom.lightElementCount <= 0) {
                hasDuv = false
                isAllNCS = false
                hasRGB = 0
                hasSetRGB = false
                isbColorLightDim.setEnabled(false)
                isbColorLightCct.setEnabled(false)
                icbColorLightOpen.setEnabled(false)
            }
        }
        btsllLightOrRgbw.setArrStr(arr)
        // With mCCT -1 all colour setup below is skipped, so initRGBWView never runs and the
        // colour inputs are never connected for such a light.
        if (mCCT != -1) {
            // NCS branch: the colour panel is always set up, and the DUV row shows only when
            // hasDuv is true.
            if (isAllNCS) {
                initRGBWView()
                llColorDuv.setVisibility(if (hasDuv) View.VISIBLE else View.GONE)
                tvColorLightDuv.setText(mDuv.toString())
                isbColorLightDuv.setProgress(mDuv + 2)
                // A white of -1 puts the white seekbar at 255.
                isbColorWhite.setProgress(if (mWhite == -1) 255 else mWhite)
                etColorWhite.setText(mWhite.toString())
                colorPickerView.setInitialColor(
                    Color.rgb(
                        if (mRed == -1) 255 else mRed,
                        if (mGreen == -1) 255 else mGreen,
                        if (mBlue == -1) 255 else mBlue
                    )
                )
                // With a tab bar, one panel is shown at a time, opening on the colour tab when
                // colour was last set. Without it, both panels are stacked and the bar is hidden.
                if (hasTabView == true) {
                    btsllLightOrRgbw.setVisibility(View.VISIBLE)
                    if (hasSetRGB) {
                        llLightView.setVisibility(View.GONE)
                        llRgbwView.setVisibility(View.VISIBLE)
                        btsllLightOrRgbw.setSelectPosition(1)
                    } else {
                        llLightView.setVisibility(View.VISIBLE)
                        llRgbwView.setVisibility(View.GONE)
                        btsllLightOrRgbw.setSelectPosition(0)
                    }
                } else {
                    btsllLightOrRgbw.setVisibility(View.GONE)
                    llLightView.setVisibility(View.VISIBLE)
                    llRgbwView.setVisibility(View.VISIBLE)
                    btsllLightOrRgbw.setSelectPosition(0)
                }
                // rgbType 0 has a white channel, so its row is shown.
                if (rgbType == 0) {
                    llColorWhite.setVisibility(View.VISIBLE)
                } else {
                    llColorWhite.setVisibility(View.GONE)
                }
            } else {
                // Non-NCS branch: the colour panel exists only when hasRGB is above 0, and DUV is
                // always hidden.
                if (hasRGB > 0) {
                    btsllLightOrRgbw.setVisibility(View.VISIBLE)
                    initRGBWView()
                    isbColorWhite.setProgress(mWhite)
                    etColorWhite.setText(mWhite.toString())
                    if (rgbType == 0) {
                        llColorWhite.setVisibility(View.VISIBLE)
                    } else {
                        llColorWhite.setVisibility(View.GONE)
                    }
                    colorPickerView.setInitialColor(
                        Color.rgb(
                            if (mRed == -1) 255 else mRed,
                            if (mGreen == -1) 255 else mGreen,
                            if (mBlue == -1) 255 else mBlue
                        )
                    )
                    if (hasTabView == true) {
                        btsllLightOrRgbw.setVisibility(View.VISIBLE)
                        if (hasSetRGB) {
                            llLightView.setVisibility(View.GONE)
                            llRgbwView.setVisibility(View.VISIBLE)
                            btsllLightOrRgbw.setSelectPosition(1)
                        } else {
                            llLightView.setVisibility(View.VISIBLE)
                            llRgbwView.setVisibility(View.GONE)
                            btsllLightOrRgbw.setSelectPosition(0)
                        }
                    } else {
                        btsllLightOrRgbw.setVisibility(View.GONE)
                        llLightView.setVisibility(View.VISIBLE)
                        llRgbwView.setVisibility(View.VISIBLE)
                        btsllLightOrRgbw.setSelectPosition(0)
                    }
                } else {
                    // No colour support: only the light panel, with no tab bar.
                    btsllLightOrRgbw.setVisibility(View.GONE)
                    llLightView.setVisibility(View.VISIBLE)
                    llRgbwView.setVisibility(View.GONE)
                    btsllLightOrRgbw.setSelectPosition(0)
                }
                llColorDuv.setVisibility(View.GONE)
            }
        } else {
            // No CCT: lightness only, with no tabs.
            llColorCct.setVisibility(View.GONE)
            llColorDuv.setVisibility(View.GONE)
            llLightView.setVisibility(View.VISIBLE)
            llRgbwView.setVisibility(View.GONE)
            btsllLightOrRgbw.setVisibility(View.GONE)
            btsllLightOrRgbw.setSelectPosition(0)
        }
        // mLightness -1 hides the dim row.
        if (mLightness != -1) {
            isbColorLightDim.setVisibility(View.VISIBLE)
            tvColorLightDim.setVisibility(View.VISIBLE)
        } else {
            isbColorLightDim.setVisibility(View.GONE)
            tvColorLightDim.setVisibility(View.GONE)
        }
        // A fragment opened with a defaultBean never shows DUV, whatever was chosen above.
        if (defaultBean != null) {
            llColorDuv.setVisibility(View.GONE)
        }
        // Pushes the loaded on/off state, ranges, CCT and lightness into the switch and seekbars.
        refreshOnOffFromLightElement()
        // One send of the initial state 500 ms after setup, once the views exist. It also lifts
        // the isFirstRun guard in sendRGBWMessage. It sends CCT when the tab view shows the light
        // tab, and RGBW when the RGBW view is shown.
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                isFirstRun = false
                if (hasTabView == true && btsllLightOrRgbw.getSelectPosition() == 0) {
                    sendNCSCCT()
                } else if (llRgbwView.visibility == View.VISIBLE) {
                    sendRGBWMessage()
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun initRGBWView() {
        // Swatches come from the color_default_array resource as strings for Color.parseColor,
        // shown five per row.
        val array = requireContext().resources.getStringArray(R.array.color_default_array)
        val arr = array.toMutableList()
        colorAdapter = DefalutColorAdapter(arr)
        rvDefaultColor.setLayoutManager(GridLayoutManager(requireContext(), 5))
        rvDefaultColor.setAdapter(colorAdapter)
        colorAdapter!!.addChildClickViewIds(R.id.tv_defalut_color)
        colorAdapter!!.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                if (view.id == R.id.tv_defalut_color) {
                    // Splits the parsed colour into channels; for example, "#FF8000" gives 255,
                    // 128 and 0.
                    val colorInt = Color.parseColor(adapter.getItem(position).toString())
                    // Zeroing lastSendTime makes the send that follows take the 350 ms delayed
                    // path instead of going out at once.
                    lastSendTime = 0
                    setColorPickerValue(
                        (colorInt shr 16) and 0xFF, (colorInt shr 8) and 0xFF, colorInt and 0xFF
                    )
                }
            }
        })
        // Attaching the slider lets the picker's colour follow its brightness.
        colorPickerView.attachBrightnessSlider(bsbGrayLevel)
        colorPickerView.setLifecycleOwner(this)
        // ALWAYS makes the library report the colour on every move, not only on release, so the
        // number of sends depends on the throttle in sendRGBWMessage.
        colorPickerView.setActionMode(ActionMode.ALWAYS)
        // The picker has no size until it is laid out, so the wheel geometry is read in a posted
        // runnable. The radius is half the smaller side: a 600x500 view gives centre (300, 250)
        // and radius 250.
        colorPickerView.post {
            val width = colorPickerView.width
            val height = colorPickerView.height
            centerX = 0.5f * width
            centerY = 0.5f * height
            radius = kotlin.math.min(width, height) * 0.5f
        }
        // Posted so that focus is dropped after layout and none of the RGB fields starts focused.
        etColorRed.post { etColorRed.clearFocus() }
        etColorGreen.post { etColorGreen.clearFocus() }
        etColorBlue.post { etColorBlue.clearFocus() }
        // When AppGlobalData.isCentreScreenApp() is true, the RGB fields lose their key listener
        // and cannot be typed into, though they still show values.
        if (AppGlobalData.isCentreScreenApp()) {
            etColorRed.setKeyListener(null)
            etColorGreen.setKeyListener(null)
            etColorBlue.setKeyListener(null)
        }
        // Compares squared distances, so no square root is needed. With centre (300, 250) and
        // radius 250, a touch at (10, 10) gives 84100 + 57600 = 141700 > 62500, so it is outside.
        // Inside the wheel, parents are asked not to intercept DOWN and MOVE so a scrolling parent
        // cannot take over the drag. Outside it, returning true consumes the event before the
        // picker sees it.
        colorPickerView.setOnTouchListener { view, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                val x = event.x
                val y = event.y
                //计算触摸点到圆心的距离
                val distanceToCenter = (x - centerX) * (x - centerX) + (y - centerY) * (y - centerY)
                //判断触摸点是否为外部圆形区域
                isOutsideCircle = distanceToCenter > radius * radius
            }
            val disallowIntercept = !isOutsideCircle && (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE)
            colorPickerView.requestDisallowInterceptTouchEvent(disallowIntercept)
            //如果触摸点在外部圆形区域，让其他View处理触摸事件
            isOutsideCircle
        }
        // The flag clears on UP or CANCEL. Returning false lets the slider handle the touch as
        // usual.
        bsbGrayLevel.setOnTouchListener { v, event ->
            val isTouching = event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE
            if (isTouching) {
                isBsbGrayLevelTouch = true
            } else {
                isBsbGrayLevelTouch = false
            }
            bsbGrayLevel.requestDisallowInterceptTouchEvent(isTouching)
            false
        }
        // fromUser is ignored, so every colour the picker reports updates the labels and goes
        // through sendRGBWMessage. There, isFirstRun and the tab check decide whether anything is
        // sent.
        colorPickerView.setColorListener(object : ColorEnvelopeListener {
            override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
                setLayoutColor(envelope)
                sendRGBWMessage()
            }
        })
        // The RGB seekbars check fromUser, so programmatic progress updates do not reach
        // setColorPickerValue.
        isbColorRed.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                if (seekParams == null || !seekParams.fromUser) {
                    return
                }
                val etColorRedInt = seekParams.progress
                val etColorGreenInt = isbColorGreen.getProgress()
                val etColorBlueInt = isbColorBlue.getProgress()
                setColorPickerValue(etColorRedInt, etColorGreenInt, etColorBlueInt)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onSeekingInterval(seekParams: SeekParams?) {
            }

            // Release applies the final value without the fromUser check that onSeeking uses.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val etColorRedInt = seekBar.progress
                val etColorGreenInt = isbColorGreen.getProgress()
                val etColorBlueInt = isbColorBlue.getProgress()
                setColorPickerValue(etColorRedInt, etColorGreenInt, etColorBlueInt)
            }
        })
        isbColorGreen.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                if (seekParams == null || !seekParams.fromUser) {
                    return
                }
                val etColorRedInt = isbColorRed.getProgress()
                val etColorGreenInt = seekParams.progress
                val etColorBlueInt = isbColorBlue.getProgress()
                setColorPickerValue(etColorRedInt, etColorGreenInt, etColorBlueInt)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onSeekingInterval(seekParams: SeekParams?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val etColorRedInt = isbColorRed.getProgress()
                val etColorGreenInt = seekBar.progress
                val etColorBlueInt = isbColorBlue.getProgress()
                setColorPickerValue(etColorRedInt, etColorGreenInt, etColorBlueInt)
            }
        })
        isbColorBlue.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                if (seekParams == null || !seekParams.fromUser) {
                    return
                }
                val etColorRedInt = isbColorRed.getProgress()
                val etColorGreenInt = isbColorGreen.getProgress()
                val etColorBlueInt = seekParams.progress
                setColorPickerValue(etColorRedInt, etColorGreenInt, etColorBlueInt)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onSeekingInterval(seekParams: SeekParams?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val etColorRedInt = isbColorRed.getProgress()
                val etColorGreenInt = isbColorGreen.getProgress()
                val etColorBlueInt = seekBar.progress
                setColorPickerValue(etColorRedInt, etColorGreenInt, etColorBlueInt)
            }
        })
        // Unlike the RGB bars, this listener also reacts to progress set in code. It mirrors the
        // value into etColorWhite and applies the current RGB again through setColorPickerValue;
        // sendRGBWMessage reads white from this bar.
        viewBinding!!.isbColorWhite.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                if (seekParams == null) return
                val etColorRedInt = viewBinding!!.isbColorRed.getProgress()
                val etColorGreenInt = viewBinding!!.isbColorGreen.getProgress()
                val etColorBlueInt = viewBinding!!.isbColorBlue.getProgress()
                viewBinding!!.etColorWhite.setText(seekParams.progress.toString())
                setColorPickerValue(etColorRedInt, etColorGreenInt, etColorBlueInt)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            override fun onSeekingInterval(seekParams: SeekParams?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                val etColorRedInt = viewBinding!!.isbColorRed.getProgress()
                val etColorGreenInt = viewBinding!!.isbColorGreen.getProgress()
                val etColorBlueInt = viewBinding!!.isbColorBlue.getProgress()
                viewBinding!!.etColorWhite.setText(seekBar.getProgress().toString())
                setColorPickerValue(etColorRedInt, etColorGreenInt, etColorBlueInt)
            }
        })
        etColorRed.setFilters(arrayOf<InputFilter>(InputFilterMinMax(0, 255)))
        etColorGreen.setFilters(arrayOf<InputFilter>(InputFilterMinMax(0, 255)))
        etColorBlue.setFilters(arrayOf<InputFilter>(InputFilterMinMax(0, 255)))
        etColorWhite.setFilters(arrayOf<InputFilter>(InputFilterMinMax(0, 255)))
        // Pressing Done and losing focus both commit the field through checkInputAndHideKeyboard.
        etColorRed.setOnEditorActionListener(mOnEditorActionListener)
        etColorRed.onFocusChangeListener = mOnFocusChangeListener
        etColorGreen.setOnEditorActionListener(mOnEditorActionListener)
        etColorGreen.onFocusChangeListener = mOnFocusChangeListener
        etColorBlue.setOnEditorActionListener(mOnEditorActionListener)
        etColorBlue.onFocusChangeListener = mOnFocusChangeListener
        etColorWhite.setOnEditorActionListener(mOnEditorActionListener)
        etColorWhite.onFocusChangeListener = mOnFocusChangeListener
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Attaches globalListener, if there is one, to the fragment view's tree before initCreate.
     */
    override fun beforeInitCreate() {
        super.beforeInitCreate()
        globalListener?.let {
            view?.viewTreeObserver?.addOnGlobalLayoutListener(it)
        }
    }

    /**
     * Redraws the switch and the dim and CCT seekbars from the fields only; it sends nothing.
     * Labels are capped at the maximum: mCCT 7000 with mCCTMax 6500 shows 6500K. On a log seekbar
     * the lightness label is converted to the normal scale. When off, the dim bar drops to its
     * minimum and reads 0%, but mLightness is kept for the next switch-on.
     */
    private fun refreshOnOffFromLightElement() {
        icbColorLightOpen.setChecked(mOnOff == 1)
        isbColorLightDim.setLightLog(isLogarithmSeekBar)
        isbColorLightDim.setMin(mLightnessMin.toFloat())
        isbColorLightDim.setMax(mLightnessMax.toFloat())
        isbColorLightCct.setMin(mCCTMin.toFloat())
        isbColorLightCct.setMax(mCCTMax.toFloat())

        isbColorLightCct.setProgress(mCCT)
        tvColorLightCct.setText((if (mCCT > mCCTMax) mCCTMax else mCCT).toString() + "K")
        if (mOnOff == 1) {
            isbColorLightDim.setProgress(mLightness)
            tvColorLightDim.setText(((if (mLightness > this.mLightnessMax) this.mLightnessMax else mLightness).let {
                if (isLogarithmSeekBar) DbDataUtil.logarithmChangeToNormal(it.toDouble()) else it
            }).toString() + "%")
        } else {
            isbColorLightDim.setProgressMin()
            tvColorLightDim.setText("0%")
        }
    }

    override fun setListener() {
        super.setListener()
        // Each BackOnOffReceive acknowledges the pending command through the activity while this
        // fragment is shown, redraws from the current fields and, for a single light, writes
        // mOnOff to the element row. Other message types are ignored, and bindToLifecycle ends the
        // subscription with the fragment.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it is BackOnOffReceive) {
                    if (isAdded() && isVisible) {
                        (requireActivity() as BaseActivity<*>).successReceive()
                    }
                    refreshOnOffFromLightElement()
                    if (jumpType == 0) {
                        val lightElement = MeshNetworkDb.getLightElementDbTransfer()
                            .selectByNidAndUnicast(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                roomOrUnicast
                            )
                        lightElement.onOff = mOnOff
                        MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                            lightElement, hashMapOf("onOff" to mOnOff)
                        )
                    }
                }
            }
        // The UI changes first: switching on restores the stored lightness on the dim bar, and
        // switching off drops it to the minimum. Only then is the command sent.
        icbColorLightOpen.setOnCheckedChangeListener(object : ImageCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(icb: ImageCheckBox, isChecked: Boolean) {
                if (isChecked) {
                    mOnOff = 1
                    val tempLightness =
                        if (mLightness > mLightnessMax) mLightnessMax else mLightness
                    val showLightness =
                        if (isLogarithmSeekBar) DbDataUtil.logarithmChangeToNormal(tempLightness.toDouble()) else tempLightness
                    isbColorLightDim.setProgress(mLightness)
                    tvColorLightDim.setText("$showLightness%")
                } else {
                    mOnOff = 0
                    isbColorLightDim.setProgressMin()
                    tvColorLightDim.setText("0%")
                }
                if (jumpType == 0) {
                    //单灯设置界面，先变化UI状态，然后再发送命令，最后更新db
                    (requireActivity() as BaseActivity<*>).startSendTimeOut(null,
                        true,
                        true,
                        getString(R.string.HY_Setting)
                    ) {
                        // Inverts the state set above and stores it, so when this block runs, the
                        // field, the element row and the switch return to the previous on/off.
                        mOnOff = if (mOnOff == 1) 0 else 1
                        MeshNetworkDb.getLightElementDbTransfer()
                            .updateOnOffByUnicast(roomOrUnicast, mOnOff == 1)
                        refreshOnOffFromLightElement()
                    }
                    // The element row takes the new state right after the send, before any reply
                    // arrives.
                    SendMessageUtil.sendOnOffAsd(roomOrUnicast, isChecked)
                    MeshNetworkDb.getLightElementDbTransfer()
                        .updateOnOffByUnicast(roomOrUnicast, isChecked)
                } else {
                    //分组界面，在IO线程发送命令
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.sendOnOff(roomOrUnicast, isChecked)
                    }
                }
            }
        })
        // Dragging only updates labels and turns the switch on; commands go out at seek intervals
        // and on release. mDuv is updated only on release, while sendNCSCCT reads the DUV bar
        // directly.
        isbColorLightDuv.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    //仅仅进行滑竿调节时，不需要发送命令
                    tvColorLightDuv.setText((seekParams.progress - 2).toString())
                    mOnOff = 1
                    isbColorLightDim.setProgress(mLightness)
                    val tempLightness =
                        if (mLightness > mLightnessMax) mLightnessMax else mLightness
                    val showLightness =
                        if (isLogarithmSeekBar) DbDataUtil.logarithmChangeToNormal(tempLightness.toDouble()) else tempLightness
                    tvColorLightDim.setText("$showLightness%")
                    icbColorLightOpen.setChecked(true)
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    sendNCSCCT()
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                tvColorLightDuv.setText((seekBar.getProgress() - 2).toString())
                mDuv = seekBar.getProgress() - 2
                sendNCSCCT()
            }
        })
        // mLightness follows the drag. Intervals send setLightness with a Boolean that is true for
        // a single light, and release sends once more with the Int 2 form.
        isbColorLightDim.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    //仅仅进行滑竿调节时，不需要发送命令
                    mOnOff = 1
                    mLightness = seekParams.progress
                    icbColorLightOpen.setChecked(true)
                    val tempLightness =
                        if (mLightness > mLightnessMax) mLightnessMax else mLightness
                    val showLightness =
                        if (isLogarithmSeekBar) DbDataUtil.logarithmChangeToNormal(tempLightness.toDouble()) else tempLightness
                    tvColorLightDim.setText("$showLightness%")
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setLightness(
                            roomOrUnicast,
                            seekParams.progress,
                            jumpType == 0
                        )
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // observeOn moves the whole subscribe block to the main thread, including the send
                // and the label update.
                SchedulerTransformer.runIoThread().observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        SendMessageUtil.setLightness(roomOrUnicast, seekBar.getProgress(), 2)
                        val tempLightness =
                            if (mLightness > mLightnessMax) mLightnessMax else mLightness
                        val showLightness =
                            if (isLogarithmSeekBar) DbDataUtil.logarithmChangeToNormal(tempLightness.toDouble()) else tempLightness
                        tvColorLightDim.setText("$showLightness%")
                        // On the light tab with colour last set, ToolUtils converts the new
                        // lightness into RGBW channels, which are pushed into the picker so the
                        // colour stays in step with the dim level.
                        if (hasTabView == true && btsllLightOrRgbw.getSelectPosition() == 0 && this@LightDuvAndRgbwFragment.hasSetRGB) {
                            val res = ToolUtils.lightnessToRGBWResult(
                                mLightness,
                                mRed,
                                mGreen,
                                mBlue,
                                mWhite,
                                hasRGB,
                                rgbType
                            )
                            mRed = res.red
                            mGreen = res.green
                            mBlue = res.blue
                            mWhite = res.white
                            setColorPickerValue(mRed, mGreen, mBlue)
                        }
                    }
            }
        })

        // Every user move updates mCCT, turns the switch on and calls sendNCSCCT, whose 300/350 ms
        // throttle limits how often commands leave. The interval callback does nothing.
        isbColorLightCct.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    tvColorLightCct.setText(seekParams.progress.toString() + "K")
                    mCCT = seekParams.progress
                    mOnOff = 1
                    isbColorLightDim.setProgress(mLightness)
                    val tempLightness =
                        if (mLightness > mLightnessMax) mLightnessMax else mLightness
                    val showLightness =
                        if (isLogarithmSeekBar) DbDataUtil.logarithmChangeToNormal(tempLightness.toDouble()) else tempLightness
                    tvColorLightDim.setText("$showLightness%")
                    icbColorLightOpen.setChecked(true)
                    sendNCSCCT()
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {

                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                tvColorLightCct.setText(seekBar.getProgress().toString() + "K")
                mCCT = seekBar.getProgress()
                sendNCSCCT()
            }
        })
        // Position 1 shows the colour panel. If the wheel geometry is still 0, the picker has not
        // been measured, so geometry and initial colour are set after layout without a send;
        // otherwise the current colour is sent. Position 0 shows the light panel and sends CCT,
        // which also clears hasSetRGB.
        btsllLightOrRgbw.setOnItemSelectedListener { position, title ->
            if (position == 1) {
                llRgbwView.setVisibility(View.VISIBLE)
                llLightView.setVisibility(View.GONE)
                //重新更新RGBW滑竿状态
                if (centerX.toInt() == 0 && centerY.toInt() == 0) {
                    colorPickerView.post {
                        val width = colorPickerView.width
                        val height = colorPickerView.height
                        centerX = 0.5f * width
                        centerY = 0.5f * height
                        radius = kotlin.math.min(width, height) * 0.5f

                        colorPickerView.setInitialColor(
                            Color.rgb(
                                if (mRed == -1) 255 else mRed,
                                if (mGreen == -1) 255 else mGreen,
                                if (mBlue == -1) 255 else mBlue
                            )
                        )
                    }
                } else {
                    sendRGBWMessage()
                }
            } else {
                llRgbwView.setVisibility(View.GONE)
                llLightView.setVisibility(View.VISIBLE)
                sendNCSCCT()
            }
        }
    }

    /**
     * Done on the keyboard commits the field, with 0 used for empty text.
     */
    val mOnEditorActionListener: TextView.OnEditorActionListener =
        object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    checkInputAndHideKeyboard(v as EditText, 0)
                    return true
                }
                return false
            }
        }

    /**
     * Losing focus also commits the field, but only while the fragment is attached and shown.
     */
    val mOnFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && isAdded() && isVisible) {
                checkInputAndHideKeyboard(v as EditText, 0)
            }
        }

    /**
     * Hides the keyboard and reads the field, taking inputResource when it is empty. It writes the
     * number back in a post and clears focus, then routes it by field. R, G or B replace that
     * channel and keep the other two bars; white sets the white bar and applies the RGB again.
     */
    private fun checkInputAndHideKeyboard(view: EditText, inputResource: Int) {
        //点击键盘完成隐藏键盘
        val imm = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        //处理输入框为空的情况，默认设置输入框为最低值
        var inputNum = inputResource
        val inputString = view.getText().toString()
        if (!TextUtils.isEmpty(inputString)) {
            inputNum = inputString.toInt()
        }
        val finalInputNum = inputNum
        view.post(Runnable { //为输入框设置输入的值
            view.setText(finalInputNum.toString())
            //清除输入框焦点
            view.clearFocus()
        })
        when (view) {
            etColorRed -> {
                setColorPickerValue(inputNum, isbColorGreen.getProgress(), isbColorBlue.getProgress())
            }

            etColorGreen -> {
                setColorPickerValue(isbColorRed.getProgress(), inputNum, isbColorBlue.getProgress())
            }

            etColorBlue -> {
                setColorPickerValue(isbColorRed.getProgress(), isbColorGreen.getProgress(), inputNum)
            }

            etColorWhite -> {
                val etColorRedInt = isbColorRed.getProgress()
                val etColorGreenInt = isbColorGreen.getProgress()
                val etColorBlueInt = isbColorBlue.getProgress()
                viewBinding!!.isbColorWhite.setProgress(inputNum)
                setColorPickerValue(etColorRedInt, etColorGreenInt, etColorBlueInt)
            }
        }
    }

    /**
     * Selects a colour in the picker from 0..255 channels with alpha fixed at 255. Nothing happens
     * while the brightness slider is being touched, and any exception from the picker is dropped,
     * leaving the current colour.
     */
    fun setColorPickerValue(red: Int, green: Int, blue: Int) {
        try {
            if (isBsbGrayLevelTouch) {
                return
            }
            colorPickerView.selectByHsvColor(Color.argb(255, red, green, blue))
        } catch (e: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setLayoutColor(envelope: ColorEnvelope) {
        // ColorEnvelope.argb holds alpha, red, green and blue in that order.
        val a = envelope.argb[0]
        val r = envelope.argb[1]
        val g = envelope.argb[2]
        val b = envelope.argb[3]
        // isColorDark picks white text on dark colours and black on light ones.
        if (isColorDark(envelope.color)) {
            tvColorRgb.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        } else {
            tvColorRgb.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
        tvColorRgb.setBackgroundColor(envelope.color)
        // hexCode is AARRGGBB, so dropping two characters leaves RRGGBB: FFFF8000 shows #FF8000.
        tvColorRgb.text = "#" + envelope.hexCode.substring(2)
        // Mirrors the chosen channels into the seekbars and fields that sendRGBWMessage and the
        // other colour inputs read.
        isbColorRed.setProgress(r)
        etColorRed.setText(r.toString())
        isbColorGreen.setProgress(g)
        etColorGreen.setText(g.toString())
        isbColorBlue.setProgress(b)
        etColorBlue.setText(b.toString())
    }

    /**
     * Sends nothing before the start-up timer or while the tab bar shows the light tab. Otherwise
     * it copies the four bars into the fields, forces white to 0 for rgbType 1 and marks colour as
     * last set.
     */
    private fun sendRGBWMessage() {
        if (!isFirstRun && (hasTabView != true || btsllLightOrRgbw.getSelectPosition() != 0)) {
            mRed = isbColorRed.getProgress()
            mGreen = isbColorGreen.getProgress()
            mBlue = isbColorBlue.getProgress()
            mWhite = isbColorWhite.getProgress()
            if (rgbType == 1) {
                mWhite = 0
            }
            hasSetRGB = true
            // Throttle shared with sendNCSCCT. At least 300 ms after the previous send the values
            // go out at once; otherwise they go after 350 ms, and each call cancels the pending
            // one. Example: a send at t=0 and calls at t=100 and t=200. The t=100 timer is
            // cancelled, and the t=200 timer sends at t=550 with the latest values.
            sendDisposable?.dispose()
            if (lastSendTime != 0L && (System.currentTimeMillis() - lastSendTime >= 300)) {
                lastSendTime = System.currentTimeMillis()
                // The immediate path passes 1 for a single light and 0 otherwise as the last
                // argument; the delayed path passes 2 and 1.
                SendMessageUtil.sendLightRGBW(
                    roomOrUnicast, mRed, mGreen, mBlue, mWhite, 3, 0, if (jumpType == 0) 1 else 0
                )
            } else {
                Observable.timer(350, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object : Observer<Long> {
                            override fun onSubscribe(d: Disposable) {
                                sendDisposable = d
                            }

                            override fun onNext(aLong: Long) {}

                            override fun onComplete() {
                                lastSendTime = System.currentTimeMillis()
                                SendMessageUtil.sendLightRGBW(
                                    roomOrUnicast,
                                    mRed,
                                    mGreen,
                                    mBlue,
                                    mWhite,
                                    3,
                                    0,
                                    if (jumpType == 0) 2 else 1
                                )
                                // After a delayed send on the colour tab, lightness is computed
                                // again from the channels, and the switch and dim bar are redrawn.
                                if (hasTabView == true && btsllLightOrRgbw.getSelectPosition() == 1) {
                                    mLightness = ToolUtils.rgbwToLightness(
                                        mRed, mGreen, mBlue, mWhite, hasRGB
                                    )
                                    refreshOnOffFromLightElement()
                                }
                            }

                            override fun onError(e: Throwable) {
                            }
                        })
            }
        }
    }

    /**
     * Cancels any pending RGBW or CCT send, marks CCT as last set, then uses the same 300/350 ms
     * throttle as sendRGBWMessage.
     */
    private fun sendNCSCCT() {
        sendDisposable?.dispose()
        hasSetRGB = false
        if (lastSendTime != 0L && (System.currentTimeMillis() - lastSendTime >= 300)) {
            lastSendTime = System.currentTimeMillis()
            // NCS lights get CCT rounded down to a whole hundred and DUV as the bar minus 2:
            // progress 4567 with DUV progress 3 sends 4500 and 1. Other lights get mCCT unchanged.
            if (isAllNCS) {
                SendMessageUtil.setNCSCct(
                    roomOrUnicast,
                    isbColorLightCct.getProgress() / 100 * 100,
                    isbColorLightDuv.getProgress() - 2,
                    if (jumpType == 0) 1 else 0
                )
            } else {
                SendMessageUtil.setCct(
                    roomOrUnicast,
                    mCCT,
                    if (jumpType == 0) 1 else 0
                )
            }
        } else {
            // Unlike sendRGBWMessage, no observeOn is applied, so onComplete runs off the main
            // thread. The delayed path always passes 2 as the last argument.
            Observable.timer(350, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).subscribe(
                    object : Observer<Long> {
                        override fun onSubscribe(d: Disposable) {
                            sendDisposable = d
                        }

                        override fun onNext(aLong: Long) {}
                        override fun onComplete() {
                            lastSendTime = System.currentTimeMillis()
                            if (isAllNCS) {
                                SendMessageUtil.setNCSCct(
                                    roomOrUnicast,
                                    isbColorLightCct.getProgress() / 100 * 100,
                                    isbColorLightDuv.getProgress() - 2,
                                    2
                                )
                            } else {
                                SendMessageUtil.setCct(
                                    roomOrUnicast,
                                    mCCT,
                                    2
                                )
                            }
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
        }
    }

    /**
     * Returns the current state as a bean. For a device with isLinear 0 whose seekbar is not
     * logarithmic, lightness is converted to the logarithmic scale, written back into mLightness,
     * and the bean is marked logarithmic. In every other case the bean's flag follows
     * isLogarithmSeekBar.
     */
    fun getLightDuvAndRgbwValue(): DefaultLightDRBean {
        var logarithm = isLogarithmSeekBar
        if ((isLinear == 0) && !logarithm) {
            mLightness = DbDataUtil.normalChangeToLogarithm(mLightness.toDouble())
            logarithm = true
        }
        return DefaultLightDRBean(
            mOnOff == 1,
            mLightness,
            mCCT,
            mDuv,
            mRed,
            mGreen,
            mBlue,
            mWhite,
            hasSetRGB,
            logarithm
        )
    }

    /**
     * Weighs the channels by 0.299, 0.587 and 0.114 and scales the sum to 0..1; below 0.5 counts
     * as dark. Pure red gives 0.299 and is dark, while yellow gives 0.886 and is light.
     */
    fun isColorDark(color: Int): Boolean {
        val luminance =
            (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return luminance < 0.5
    }
}
