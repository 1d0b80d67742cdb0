/*
 * Shows a color wheel with a brightness slider, red/green/blue/white seek bars, matching number
 * fields and a grid of preset colors, and sends the chosen color to a mesh light or group.
 * onResume loads the stored color from the mesh database and positions the wheel. Every color
 * change meets in the picker's color listener: bars, fields and presets call setColorPickerValue,
 * the picker reports back, setLayoutColor syncs the bars and fields, and sendRGBWMessage reads the
 * bars to send. Sends are debounced through a shared Rx timer whose handle and timestamp live in
 * fields.
 */
package com.lanlelix.sig.device.setting.light.color

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.FragmentLightRgbwBinding
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.InputFilterMinMax
import com.lanlelix.sig.util.SendMessageUtil
import com.skydoves.colorpickerview.ActionMode
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.min

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

/**
 * jumpType 0 targets one element by roomOrUnicast; any other value treats roomOrUnicast as a room
 * id. globalListener, when given, is attached to the root view's layout observer.
 */
class LightRGBWFragment(val jumpType: Int, val roomOrUnicast: Int, val globalListener: ViewTreeObserver.OnGlobalLayoutListener? = null)
    : BaseFragment<FragmentLightRgbwBinding>() {
    /**
     * Handle of the pending delayed send; it is disposed before each new send so at most one timer
     * is pending, and again in onDestroy.
     */
    private var sendDisposable: Disposable? = null
    var colorAdapter: DefalutColorAdapter? = null
    /**
     * Loaded in onResume. 0 shows the white row; 1 forces white to 0 when sending; other values
     * hide the row but still send the white bar's value.
     */
    var rgbType = 0
    /**
     * Decided on each ACTION_DOWN on the wheel and kept for the rest of that gesture, so a drag
     * that starts outside the circle stays consumed here.
     */
    var isOutsideCircle = false
    /**
     * Wheel center and radius in view pixels, filled by the post in initCreate. Until then the
     * radius is 0, so almost every touch counts as outside.
     */
    var centerX = 0f
    var centerY = 0f
    var radius = 0f
    /**
     * True while the brightness slider is pressed or dragged; setColorPickerValue ignores calls
     * during that time.
     */
    var isBsbGrayLevelTouch = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_light_rgbw
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLightRgbwBinding {
        return FragmentLightRgbwBinding.inflate(layoutInflater, container, false)
    }

    override fun onResume() {
        // isVisible limits the reload to a visible fragment. The stored color is reloaded on every
        // resume, so values changed elsewhere are picked up.
        super.onResume()
        if (isVisible) {
            val red: Int
            val green: Int
            val blue: Int
            val white: Int
            if (jumpType == 0) {
                // Per-element record for this network; the !! makes a missing current network
                // throw.
                val lightBean = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    roomOrUnicast
                )
                red = lightBean.red
                green = lightBean.green
                blue = lightBean.blue
                white = lightBean.white
                rgbType = lightBean.rgbType
            } else {
                val sigModelPublication: SigPublisher?
                if (roomOrUnicast == 65277) {
                    // For this one value of roomOrUnicast, the publisher comes from DbDataUtil
                    // instead of a room lookup; a null result from either branch throws at the !!
                    // below.
                    sigModelPublication = DbDataUtil.getAllLightSigPublisher(1)
                } else {
                    sigModelPublication = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        roomOrUnicast
                    )
                }
                val bean = DbDataUtil.getHomeRoom(sigModelPublication!!)
                red = bean.red
                green = bean.green
                blue = bean.blue
                white = bean.white
                rgbType = bean.rgbType
            }
            // White is applied directly to its bar and field, because the wheel carries only RGB.
            viewBinding.isbColorWhite.progress = white
            viewBinding.etColorWhite.setText(white.toString())
            if (rgbType==0){
                viewBinding.llColorWhite.visibility=View.VISIBLE
            }else{
                viewBinding.llColorWhite.visibility=View.GONE
            }
            // Alpha is fixed at 255, so the wheel always shows an opaque color built from the
            // stored RGB.
            viewBinding.colorPickerView.setInitialColor(Color.argb(255, red, green, blue))
        }
    }

    /**
     * Time of the last send in milliseconds, or 0 to force the delayed path. It is written from
     * the timer's background thread and read on the main thread.
     */
    @Volatile
    private var lastSendTime = 0L
    override fun beforeInitCreate() {
        super.beforeInitCreate()
        if (globalListener!=null){
            // view may still be null here, in which case nothing is registered.
            view?.viewTreeObserver?.addOnGlobalLayoutListener(globalListener)
        }
    }
    override fun initCreate() {
        //添加支持默认色
        val stringArrays = requireContext().resources.getStringArray(R.array.color_default_array)
        // Each entry is a color string given to Color.parseColor when tapped, so every entry must
        // be in a format that method accepts or the tap throws.
        val values: MutableList<String> = stringArrays.toMutableList()
        colorAdapter = DefalutColorAdapter(values)
        viewBinding.rvDefaultColor.layoutManager = GridLayoutManager(requireContext(), 5)
        viewBinding.rvDefaultColor.adapter = colorAdapter
        colorAdapter!!.addChildClickViewIds(R.id.tv_defalut_color)
        colorAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.tv_defalut_color->{
                    val color = Color.parseColor(adapter.getItem(position).toString())
                    // Resetting to 0 makes the send for a preset go through the 350 ms delayed
                    // path.
                    lastSendTime = 0

                    setColorPickerValue(Color.red(color),Color.green(color),Color.blue(color))
                }
            }
        }


        // Binds the brightness slider to the wheel so that the two produce one color together.
        viewBinding.colorPickerView.attachBrightnessSlider(viewBinding.bsbGrayLevel)
        viewBinding.colorPickerView.setLifecycleOwner(this)
        // ALWAYS makes the picker report colors during a drag, not only when the finger lifts;
        // sendRGBWMessage throttles the resulting stream.
        viewBinding.colorPickerView.actionMode = ActionMode.ALWAYS
        // Size is read in post because the view has no width or height until laid out. Example: a
        // 400x300 view gives center (200,150) and radius 150.
        viewBinding.colorPickerView.post{
            val width = viewBinding.colorPickerView.width
            val height = viewBinding.colorPickerView.height
            centerX = width * 0.5f
            centerY = height * 0.5f
            radius = min(width, height) * 0.5f
        }
        if (AppGlobalData.isCentreScreenApp()){
            // A null key listener stops keyboard editing of the RGB fields; the white field stays
            // editable.
            viewBinding.etColorRed.keyListener=null
            viewBinding.etColorGreen.keyListener=null
            viewBinding.etColorBlue.keyListener=null
        }
    }

    override fun setListener() {
        super.setListener()
        // 操作色轮时禁止父布局拦截触摸事件
        viewBinding.colorPickerView.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                val touchX = event.x
                val touchY = event.y

                // Squared distance is compared with the squared radius. Example with center
                // (200,150), radius 150: a touch at (380,150) gives 180²=32400, which is over
                // 22500, so it is outside.
                val dx = touchX - centerX
                val dy = touchY - centerY

                isOutsideCircle = (dx * dx + dy * dy) > (radius * radius)
            }
            // Inside the circle, the parent is blocked from intercepting during down and move. Up
            // and cancel send false so the parent may intercept again.
            val disallow = !isOutsideCircle &&
                    (event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE)

            viewBinding.colorPickerView.requestDisallowInterceptTouchEvent(disallow)

            // 圆环外的触摸由此处消费
            isOutsideCircle
        }
        viewBinding.bsbGrayLevel.setOnTouchListener { _, event ->
            val disallow = event.actionMasked == MotionEvent.ACTION_DOWN || event.actionMasked == MotionEvent.ACTION_MOVE

            if ( disallow){
                isBsbGrayLevelTouch=true
            }else{
                isBsbGrayLevelTouch=false
            }
            viewBinding.bsbGrayLevel.requestDisallowInterceptTouchEvent(disallow)
            false
        }

        viewBinding.colorPickerView.setColorListener(object : ColorEnvelopeListener {
            override fun onColorSelected(envelope: ColorEnvelope?, fromUser: Boolean) {
                // Every picker change, whether from the user or from setColorPickerValue, updates
                // the controls and then sends. Send order matters: the bars must already hold the
                // new RGB when sendRGBWMessage reads them.
                setLayoutColor(envelope!!)
                sendRGBWMessage()
            }
        })
        viewBinding.isbColorRed.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                // Live drag: the moved channel comes from seekParams, the other two from their
                // bars, and the wheel is re-selected.
                if (seekParams!=null){
                    val progressR=seekParams.progress
                    val progressG=viewBinding.isbColorGreen.progress
                    val progressB=viewBinding.isbColorBlue.progress
                    setColorPickerValue(progressR,progressG,progressB)
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            // Applies the final value on release, in case the last onSeeking call was skipped.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progressR=seekBar!!.progress
                val progressG=viewBinding.isbColorGreen.progress
                val progressB=viewBinding.isbColorBlue.progress
                setColorPickerValue(progressR,progressG,progressB)
            }
        }
        viewBinding.isbColorGreen.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                if (seekParams!=null){
                    val progressR=viewBinding.isbColorRed.progress
                    val progressG=seekParams.progress
                    val progressB=viewBinding.isbColorBlue.progress
                    setColorPickerValue(progressR,progressG,progressB)
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progressR=viewBinding.isbColorRed.progress
                val progressG=seekBar!!.progress
                val progressB=viewBinding.isbColorBlue.progress
                setColorPickerValue(progressR,progressG,progressB)
            }
        }
        viewBinding.isbColorBlue.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                if (seekParams!=null){
                    val progressR=viewBinding.isbColorRed.progress
                    val progressG=viewBinding.isbColorGreen.progress
                    val progressB=seekParams.progress
                    setColorPickerValue(progressR,progressG,progressB)
                }
            }

            override fun onSeekingInterval(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progressR=viewBinding.isbColorRed.progress
                val progressG=viewBinding.isbColorGreen.progress
                val progressB=seekBar!!.progress
                setColorPickerValue(progressR,progressG,progressB)
            }
        }
        viewBinding.isbColorWhite.onSeekChangeListener = object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                if (seekParams!=null){
                    val progressR=viewBinding.isbColorRed.progress
                    val progressG=viewBinding.isbColorGreen.progress
                    val progressB=viewBinding.isbColorBlue.progress
                    // The white bar changes no RGB. It updates its field and re-selects the
                    // unchanged RGB to reach the listener path, whose send reads the white bar.
                    viewBinding.etColorWhite.setText(seekParams.progress.toString())
                    setColorPickerValue(progressR,progressG,progressB)
                }

            }

            override fun onSeekingInterval(seekParams: SeekParams?) {
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                val progressR=viewBinding.isbColorRed.progress
                val progressG=viewBinding.isbColorGreen.progress
                val progressB=viewBinding.isbColorBlue.progress
                viewBinding.etColorWhite.setText(seekBar!!.progress.toString())
                setColorPickerValue(progressR,progressG,progressB)
            }
        }

        // All four fields get a filter with bounds 0 and 255, the channel range used for the bars.
        viewBinding.etColorRed.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 255))
        viewBinding.etColorGreen.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 255))
        viewBinding.etColorBlue.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 255))
        viewBinding.etColorWhite.filters = arrayOf<InputFilter>(InputFilterMinMax(0, 255))
        viewBinding.etColorRed.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkInputAndHideKeyboard((v as EditText), 0)
                return@setOnEditorActionListener true
            }
            false
        }
        viewBinding.etColorRed.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                // Skipped while the fragment is detached or hidden, since the method touches the
                // view binding.
                if (isAdded && isVisible)
                    checkInputAndHideKeyboard((v as EditText), 0)
            }
        }
        viewBinding.etColorGreen.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkInputAndHideKeyboard((v as EditText), 0)
                return@setOnEditorActionListener true
            }
            false
        }
        viewBinding.etColorGreen.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                if (isAdded && isVisible)
                    checkInputAndHideKeyboard((v as EditText), 0)
            }
        }
        viewBinding.etColorBlue.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkInputAndHideKeyboard((v as EditText), 0)
                return@setOnEditorActionListener true
            }
            false
        }
        viewBinding.etColorBlue.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                if (isAdded && isVisible)
                    checkInputAndHideKeyboard((v as EditText), 0)
            }
        }
        viewBinding.etColorWhite.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkInputAndHideKeyboard((v as EditText), 0)
                return@setOnEditorActionListener true
            }
            false
        }
        viewBinding.etColorWhite.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) {
                if (isAdded && isVisible)
                    checkInputAndHideKeyboard((v as EditText), 0)
            }
        }

    }
    /**
     * Hides the keyboard, parses the field (an empty field gives defaultPro, 0 at every call here)
     * and routes the value to the matching channel. The field's text is rewritten and focus
     * cleared in a post, so that runs after the current callback. Example: "007" becomes 7 and the
     * field shows "7".
     */
    private fun checkInputAndHideKeyboard(v: EditText, defaultPro: Int) {
        val inputManager =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(v.windowToken, 0)
        var progress = defaultPro
        val s = v.text.toString()
        if (!TextUtils.isEmpty(s)) {
            progress = s.toInt()
        }
        val finalProgress = progress
        v.post {
            v.setText(finalProgress.toString())
            v.clearFocus()
        }

        // Identity comparison picks the channel. The other two RGB channels come from their bars,
        // so the new color keeps them.
        if (v === viewBinding.etColorRed) {
            setColorPickerValue(progress,viewBinding.isbColorGreen.progress,viewBinding.isbColorBlue.progress)
        } else if (v === viewBinding.etColorGreen) {
            setColorPickerValue(viewBinding.isbColorRed.progress,progress,viewBinding.isbColorBlue.progress)
        } else if (v === viewBinding.etColorBlue) {
            setColorPickerValue(viewBinding.isbColorRed.progress,viewBinding.isbColorGreen.progress,progress)
        } else if (v === viewBinding.etColorWhite) {
            val progressR=viewBinding.isbColorRed.progress
            val progressG=viewBinding.isbColorGreen.progress
            val progressB=viewBinding.isbColorBlue.progress
            // White is set on its bar directly, and the wheel is re-selected with the current RGB
            // so that the send carries the new white.
            viewBinding.isbColorWhite.progress = progress
            setColorPickerValue(progressR,progressG,progressB)
        }
    }

    public fun setColorPickerValue(r: Int, g: Int, b: Int) {
        try {
            // While the brightness slider is held, this call is ignored, so a bar or field update
            // cannot move the wheel away from the slider-driven color. Any exception from the
            // picker is swallowed.
            if (isBsbGrayLevelTouch) return
            viewBinding.colorPickerView.selectByHsvColor(Color.argb(255, r, g, b))
        }catch (_:Exception){}
    }

    @SuppressLint("SetTextI18n")
    private fun setLayoutColor(envelope: ColorEnvelope) {
        // The argb array is ordered alpha, red, green, blue, each 0 to 255.
        val a = envelope.argb[0]
        val r = envelope.argb[1]
        val g = envelope.argb[2]
        val b = envelope.argb[3]
        // Text is white on dark swatches and black on light ones, using isColorDark.
        if (isColorDark(envelope.color))
            viewBinding.tvColorRgb.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.white)
            )
        else viewBinding.tvColorRgb.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.black)
        )
        viewBinding.tvColorRgb.setBackgroundColor(envelope.color)
        // hexCode is AARRGGBB, so dropping the first two characters shows #RRGGBB without alpha.
        viewBinding.tvColorRgb.text = "#${envelope.hexCode.substring(2)}"
        // Writing the bars keeps them as the source of truth that sendRGBWMessage reads.
        viewBinding.isbColorRed.progress = r
        viewBinding.etColorRed.setText(r.toString())
        viewBinding.isbColorGreen.progress = g
        viewBinding.etColorGreen.setText(g.toString())
        viewBinding.isbColorBlue.progress = b
        viewBinding.etColorBlue.setText(b.toString())
    }

    private fun sendRGBWMessage() {
        // Values are read on the main thread now, so a delayed send uses the color at call time.
        val red = viewBinding.isbColorRed.progress
        val green = viewBinding.isbColorGreen.progress
        val blue = viewBinding.isbColorBlue.progress
        var white = viewBinding.isbColorWhite.progress
        if (rgbType == 1) {
            white = 0
        }
        // Any pending delayed send is cancelled first, so a burst of changes ends in one delayed
        // message.
        sendDisposable?.dispose()
        // Delayed path when the last send is unknown (0) or under 300 ms ago; otherwise it sends
        // at once. Example: a send at t=1000, then a change at t=1200 (200 ms) is scheduled for
        // 1550; another change at 1400 cancels that one and reschedules for 1750.
        if (lastSendTime == 0L || System.currentTimeMillis() - lastSendTime < 300) {
            Observable.timer(350, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        sendDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                    }

                    override fun onError(e: Throwable) {
                    }

                    // Runs when the timer fires, on a scheduler thread rather than the main
                    // thread. lastSendTime is stamped here, when the message really goes out.
                    override fun onComplete() {
                        lastSendTime = System.currentTimeMillis()
                        SendMessageUtil.sendLightRGBW(
                            roomOrUnicast,
                            red,
                            green,
                            blue,
                            white,
                            3,
                            0,
                            if (jumpType == 0) 2 else 1
                        )
                    }
                })
        } else {
            // The immediate path stamps the time first, so a change within 300 ms afterwards is
            // delayed.
            lastSendTime = System.currentTimeMillis()
            SendMessageUtil.sendLightRGBW(
                roomOrUnicast,
                red,
                green,
                blue,
                white,
                3,
                0,
                if (jumpType == 0) 1 else 0
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending delayed send from going out after the fragment is gone.
        sendDisposable?.dispose()
    }

    fun isColorDark(color: Int): Boolean {
        // 提取颜色的 RGB 值（范围：0-255）
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // 计算亮度（范围：0.0-1.0，0.0 是最暗，1.0 是最亮）
        val brightness = 0.299 * (red / 255.0) + 0.587 * (green / 255.0) + 0.114 * (blue / 255.0)
        // 判断亮度是否小于 0.5
        return brightness < 0.5
    }
}
