/*
 * Shows a light's colour as CIE xyY values and sends the matching RGBW colour over the mesh when
 * the user drags the gamut anchor. onResume loads the stored RGB and white values for one node or
 * for a room or all-lights publisher. It converts them to xyY with getXXYFromRGB and pushes them
 * into the gamut view, three seek bars and three text fields through setXyYToColor. The seek bars
 * hold each value in thousandths and the text fields hold it as a decimal. Bar drags, text entry
 * and preset taps each build a full (x, y, Y) triple from these controls and pass it to
 * setXyYToColor. Only anchor moves on the gamut view call sendRGBWMessageByXyY, which limits the
 * message rate with a 300 ms window and a cancellable 350 ms timer.
 */
package com.lanlelix.sig.device.setting.light.color

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.bean.ColorRGB
import com.lanlelix.sig.bean.ColorXYY
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.databinding.FragmentLightXyyBinding
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.DecimalRangeInputFilter
import com.lanlelix.sig.util.SendMessageUtil
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement

/**
 * When jumpType is 0, roomOrUnicast is a node unicast address that is looked up in the
 * light-element table. Any other jumpType treats it as a room id or the all-lights value handled
 * in onResume. jumpType also changes the last argument passed with each RGBW message.
 */
class LightXYYFragment(val jumpType: Int, val roomOrUnicast: Int) :
    BaseFragment<FragmentLightXyyBinding>() {
    /**
     * Adapter for the preset colour grid, built in initCreate from a string-array resource.
     */
    var colorAdapter: DefalutColorAdapter? = null
    private var eventDisposable: Disposable? = null
    /**
     * Handle of the pending 350 ms delayed send. It is disposed before every new send decision and
     * in onDestroy, so at most one delayed send is pending at a time.
     */
    private var sendDisposable: Disposable? = null
    /**
     * Wall-clock millis of the last RGBW message actually sent. A value of 0 means nothing has
     * been sent yet or a preset was just tapped, and it forces the next send onto the delayed
     * path. It is volatile because the timer callback writes it off the main thread.
     */
    @Volatile
    private var lastSendTime: Long = 0


    /**
     * Loaded in onResume. When it is 1, sendRGBWMessageByXyY zeroes white before sending.
     */
    var rgbType: Int = 0

    /**
     * White channel loaded in onResume and sent with every RGB update. It is volatile because the
     * delayed send reads it from the timer thread.
     */
    @Volatile
    var white: Int = 0


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLightXyyBinding {
        return FragmentLightXyyBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_light_xyy
    }

    /**
     * Reloads the stored colour each time the fragment resumes while visible, so the controls
     * match the database; nothing is sent from here. The !! on the current network and on the
     * publisher throws if either one is missing.
     */
    override fun onResume() {
        super.onResume()
        // isVisible is false for a hidden fragment, so a fragment that resumes while hidden keeps
        // its previous control values.
        if (isVisible) {
            var red = 0
            var green = 0
            var blue = 0
            if (jumpType == 0) {
                // Single-node path: the colour comes from that node's light-element row, matched
                // by network id and unicast address.
                val lightElementDbTransfer =
                    MeshNetworkDb.getLightElementDbTransfer()
                val nodeLightElement: LightElement =
                    lightElementDbTransfer.selectByNidAndUnicast(
                        AppGlobalData.getCurrentSigNetwork()!!.nid, roomOrUnicast
                    )
                red = nodeLightElement.red
                green = nodeLightElement.green
                blue = nodeLightElement.blue
                white = nodeLightElement.white
                rgbType = nodeLightElement.rgbType
            } else {
                // 65277 (0xFEFD) selects the publisher for all lights
                val sigPublisher = if (roomOrUnicast == 65277) {
                    DbDataUtil.getAllLightSigPublisher(1)
                } else {
                    MeshNetworkDb.getSigPublisherDbTransfer()
                        .selectByNidAndRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            roomOrUnicast
                        )
                }
                // Both the room and all-lights paths read their colour and rgbType from the
                // HomeRoomBean built for the chosen publisher.
                var homeRoomBean: HomeRoomBean = DbDataUtil.getHomeRoom(
                    sigPublisher!!
                )
                red = homeRoomBean.red
                green = homeRoomBean.green
                blue = homeRoomBean.blue
                white = homeRoomBean.white
                rgbType = homeRoomBean.rgbType
            }

            // Example: stored white (255, 255, 255) gives x ≈ 0.3127, y ≈ 0.3290 and Y = 1.0.
            var colorXYY = getXXYFromRGB(red, green, blue)
            // setXyYToColor receives the full-precision values, so the anchor position and colour
            // use them. The lines below then overwrite the text fields and bars with the values
            // rounded to three decimals.
            setXyYToColor(
                colorXYY.x,
                colorXYY.y,
                colorXYY.bigY
            )
            // Building a BigDecimal from the Double's string and rounding to 3 places with
            // HALF_DOWN sends an exact tie downward, so 0.3125 becomes 0.312.
            viewBinding.etColorRed.setText(
                java.math.BigDecimal(
                    colorXYY.x.toString()
                ).setScale(3, RoundingMode.HALF_DOWN).toDouble().toString()
            )
            // The bar holds the rounded value in thousandths; toInt truncates any fraction left by
            // the multiplication.
            viewBinding.isbColorRed.setProgress(
                (java.math.BigDecimal(colorXYY.x.toString())
                    .setScale(3, RoundingMode.HALF_DOWN)
                    .toDouble() * 1000).toInt().toFloat()
            )
            viewBinding.etColorGreen.setText(
                java.math.BigDecimal(
                    colorXYY.y.toString()
                ).setScale(3, RoundingMode.HALF_DOWN).toDouble().toString()
            )
            viewBinding.isbColorGreen.setProgress(
                (java.math.BigDecimal(colorXYY.y.toString())
                    .setScale(3, RoundingMode.HALF_DOWN)
                    .toDouble() * 1000).toInt().toFloat()
            )
            viewBinding.etColorBlue.setText(
                java.math.BigDecimal(
                    colorXYY.bigY.toString()
                ).setScale(3, RoundingMode.HALF_DOWN).toDouble().toString()
            )
            viewBinding.isbColorBlue.setProgress(
                (java.math.BigDecimal(colorXYY.bigY.toString())
                    .setScale(3, RoundingMode.HALF_DOWN)
                    .toDouble() * 1000).toInt().toFloat()
            )

        }
    }


    /**
     * Only eventDisposable is cleared here. A delayed send still waiting in sendDisposable can
     * fire after pause and is cancelled only in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        eventDisposable?.dispose()
        eventDisposable = null
    }

    /**
     * Wires up every input once: the gamut view, the preset grid, the three bars and the three
     * text fields. The anchor-move listener rounds the reported x and y to 3 places, reads Y from
     * the blue bar, updates the x and y bars and text fields, and is the only caller of
     * sendRGBWMessageByXyY. Every other path goes through setXyYToColor, which does not send.
     */
    override fun initCreate() {
        this@LightXYYFragment.viewBinding.colorGamutView.setImageBitmap(BitmapFactory.decodeResource(this@LightXYYFragment.resources, R.mipmap.color))
        // Posted so that it runs after layout, when colorGamutView.width and height are non-zero;
        // the axis end points are computed from those sizes.
        this@LightXYYFragment.viewBinding.colorGamutView.post {
            // 初始化锚点颜色
            this@LightXYYFragment.viewBinding.colorGamutView.setAnchorColor(
                ContextCompat.getColor(
                    this@LightXYYFragment.requireContext(),
                    R.color.theme_color
                )
            )
            this@LightXYYFragment.viewBinding.colorGamutView.setAnchorBorderColor(
                ContextCompat.getColor(
                    this@LightXYYFragment.requireContext(),
                    R.color.window_gray
                )
            )

            // The margins frame the marked area of the colour image. For a 1000 px wide view at
            // density 3, the x axis runs from 114 px to 1000 − 45 = 955 px.
            var composeLeftMargin = ConvertUtils.dp2px(38f).toFloat()
            var composeRightMargin =
                this@LightXYYFragment.viewBinding.colorGamutView.width.toFloat() - ConvertUtils.dp2px(15f).toFloat()
            var composeTopMargin = ConvertUtils.dp2px(10f).toFloat()
            var composeBottomMargin =
                this@LightXYYFragment.viewBinding.colorGamutView.height.toFloat() - ConvertUtils.dp2px(34f).toFloat()
            // Same check as the one at the end of initCreate that makes the text fields read-only;
            // in that mode the axis margins here are larger.
            if (AppGlobalData.isCentreScreenApp()) {
                composeLeftMargin = ConvertUtils.dp2px(50f).toFloat()
                composeRightMargin =
                    this@LightXYYFragment.viewBinding.colorGamutView.width.toFloat() - ConvertUtils.dp2px(22f).toFloat()
                composeTopMargin = ConvertUtils.dp2px(15f).toFloat()
                composeBottomMargin =
                    this@LightXYYFragment.viewBinding.colorGamutView.height.toFloat() - ConvertUtils.dp2px(44f).toFloat()
            }

            // 根据色彩图标记区域的边际设置坐标横轴与纵轴的起始点和终点像素x坐标
            this@LightXYYFragment.viewBinding.colorGamutView.setAxisStartEnd(
                composeLeftMargin, composeRightMargin,
                composeTopMargin, composeBottomMargin
            )

            // 设置最大的x/y坐标值（画布最右端对应的上限，画布最底端对应的上限）
            this@LightXYYFragment.viewBinding.colorGamutView.setMaxScale(0.8f, 0.9f)

            // 设置默认的锚点位置
            this@LightXYYFragment.viewBinding.colorGamutView.setDefaultAnchorPercent(0f, 0f)

            val dstSrc = BitmapFactory.decodeResource(
                this@LightXYYFragment.resources,
                R.mipmap.gesture_triangle_bg
            )
            // The anchor icon is scaled to 30 × 25 dp, and setXyYToColor later sets its colour
            // through setAnchorImageColor.
            val anchorImage = Bitmap.createScaledBitmap(
                dstSrc, ConvertUtils.dp2px(30f), ConvertUtils.dp2px(25f), true
            )
            // 设置自定义锚点图标
            this@LightXYYFragment.viewBinding.colorGamutView.setAnchorImage(anchorImage)
        }

        // 监听锚点位置的变动，同步色彩轴上对应实数XY坐标值并发送颜色
        this@LightXYYFragment.viewBinding.colorGamutView.anchorMoveListener = { xPercent, yPercent ->
            var x = BigDecimal(xPercent.toString())
                .setScale(3, RoundingMode.HALF_DOWN).toDouble()
            var y = BigDecimal(yPercent.toString())
                .setScale(3, RoundingMode.HALF_DOWN).toDouble()
            var bigY = BigDecimal(
                (this@LightXYYFragment.viewBinding.isbColorBlue.progress / 1000f).toString()
            )
                .setScale(3, RoundingMode.HALF_DOWN).toDouble()

            this@LightXYYFragment.viewBinding.isbColorRed.setProgress((x * 1000).toFloat())
            this@LightXYYFragment.viewBinding.isbColorGreen.setProgress((y * 1000).toFloat())

            this@LightXYYFragment.viewBinding.etColorRed.setText(x.toString())
            this@LightXYYFragment.viewBinding.etColorGreen.setText(y.toString())
            sendRGBWMessageByXyY(x, y, bigY)
        }


        // Each preset is a colour string that is parsed later with Color.parseColor. The grid
        // shows 5 presets per row.
        val stringArray =
            this@LightXYYFragment.requireContext().resources.getStringArray(R.array.color_default_array)
        val colorList = stringArray.toMutableList()
        colorAdapter = DefalutColorAdapter(colorList)
        viewBinding.rvDefaultColor.layoutManager =
            GridLayoutManager(this@LightXYYFragment.requireContext(), 5)
        viewBinding.rvDefaultColor.adapter = colorAdapter
        colorAdapter!!.addChildClickViewIds(R.id.tv_defalut_color)
        colorAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_defalut_color) {
                // parseColor returns an ARGB int, so shifting by 16 and 8 and masking with 0xFF
                // picks out R, G and B. For example, "#FF8000" gives 255, 128 and 0. A string that
                // parseColor cannot read throws IllegalArgumentException.
                var color = Color.parseColor(adapter.getItem(position).toString())
                var r: Int = color shr 16 and 0xFF
                var g: Int = color shr 8 and 0xFF
                var b: Int = color and 0xFF
                var colorXYY = this@LightXYYFragment.getXXYFromRGB(r, g, b)
                // Resetting lastSendTime makes the next send from an anchor move take the 350 ms
                // delayed path instead of the immediate one.
                lastSendTime=0
                // Updates only the controls and the anchor; this call does not send a message
                // itself.
                this@LightXYYFragment.setXyYToColor(
                    colorXYY.x,
                    colorXYY.y,
                    colorXYY.bigY
                )
            }
        }

        // Each bar holds one component in thousandths. On every seek event, and again on release,
        // the handler combines its own progress with the other two bars, rounds each value to 3
        // places and passes the triple to setXyYToColor.
        this@LightXYYFragment.viewBinding.isbColorRed.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                    if (seekParams != null) {
                        // The value goes from progress / 1000f through Float.toString to
                        // BigDecimal. Progress 313 becomes 0.313f, then "0.313", then the Double
                        // 0.313. Converting the float directly would give 0.31299999356269836.
                        var red = BigDecimal((seekParams.progress / 1000f).toString())
                            .setScale(3, RoundingMode.HALF_DOWN).toDouble()
                        var green = BigDecimal(
                            (this@LightXYYFragment.viewBinding.isbColorGreen.progress / 1000f).toString()
                        ).setScale(3, RoundingMode.HALF_DOWN)
                            .toDouble()
                        var bigY = BigDecimal(
                            (this@LightXYYFragment.viewBinding.isbColorBlue.progress / 1000f).toString()
                        ).setScale(3, RoundingMode.HALF_DOWN)
                            .toDouble()
                        this@LightXYYFragment.setXyYToColor(red, green, bigY)
                    }
                }

                override fun onSeekingInterval(seekParams: SeekParams?) {

                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    // Repeats the onSeeking rebuild on release, using the bar's final progress.
                    var red = BigDecimal((seekBar!!.progress / 1000f).toString())
                        .setScale(3, RoundingMode.HALF_DOWN).toDouble()
                    var green = BigDecimal(
                        (this@LightXYYFragment.viewBinding.isbColorGreen.progress / 1000f).toString()
                    ).setScale(3, RoundingMode.HALF_DOWN)
                        .toDouble()
                    var bigY = BigDecimal(
                        (this@LightXYYFragment.viewBinding.isbColorBlue.progress / 1000f).toString()
                    ).setScale(3, RoundingMode.HALF_DOWN)
                        .toDouble()
                    this@LightXYYFragment.setXyYToColor(red, green, bigY)

                }

            })

        // Green bar uses the same pattern as the red bar, with y taken from this bar and x and Y
        // from the others.
        this@LightXYYFragment.viewBinding.isbColorGreen.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                    if (seekParams != null) {
                        var red = BigDecimal(
                            (this@LightXYYFragment.viewBinding.isbColorRed.progress / 1000f).toString()
                        ).setScale(3, RoundingMode.HALF_DOWN)
                            .toDouble()
                        var green = BigDecimal((seekParams.progress / 1000f).toString())
                            .setScale(3, RoundingMode.HALF_DOWN).toDouble()
                        var bigY = BigDecimal(
                            (this@LightXYYFragment.viewBinding.isbColorBlue.progress / 1000f).toString()
                        ).setScale(3, RoundingMode.HALF_DOWN)
                            .toDouble()
                        this@LightXYYFragment.setXyYToColor(red, green, bigY)
                    }
                }

                override fun onSeekingInterval(seekParams: SeekParams?) {

                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    var red = BigDecimal(
                        (this@LightXYYFragment.viewBinding.isbColorRed.progress / 1000f).toString()
                    ).setScale(3, RoundingMode.HALF_DOWN)
                        .toDouble()
                    var green = BigDecimal((seekBar!!.progress / 1000f).toString())
                        .setScale(3, RoundingMode.HALF_DOWN).toDouble()
                    var bigY = BigDecimal(
                        (this@LightXYYFragment.viewBinding.isbColorBlue.progress / 1000f).toString()
                    ).setScale(3, RoundingMode.HALF_DOWN)
                        .toDouble()
                    this@LightXYYFragment.setXyYToColor(red, green, bigY)

                }

            })

        // Blue bar uses the same pattern, with the luminance Y taken from this bar.
        this@LightXYYFragment.viewBinding.isbColorBlue.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                    if (seekParams != null) {
                        var red = BigDecimal(
                            (this@LightXYYFragment.viewBinding.isbColorRed.progress / 1000f).toString()
                        ).setScale(3, RoundingMode.HALF_DOWN)
                            .toDouble()
                        var green = BigDecimal(
                            (this@LightXYYFragment.viewBinding.isbColorGreen.progress / 1000f).toString()
                        ).setScale(3, RoundingMode.HALF_DOWN)
                            .toDouble()
                        var bigY = BigDecimal((seekParams.progress / 1000f).toString())
                            .setScale(3, RoundingMode.HALF_DOWN).toDouble()
                        this@LightXYYFragment.setXyYToColor(red, green, bigY)
                    }
                }

                override fun onSeekingInterval(seekParams: SeekParams?) {

                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    var red = BigDecimal(
                        (this@LightXYYFragment.viewBinding.isbColorRed.progress / 1000f).toString()
                    ).setScale(3, RoundingMode.HALF_DOWN)
                        .toDouble()
                    var green = BigDecimal(
                        (this@LightXYYFragment.viewBinding.isbColorGreen.progress / 1000f).toString()
                    ).setScale(3, RoundingMode.HALF_DOWN)
                        .toDouble()
                    var bigY = BigDecimal((seekBar!!.progress / 1000f).toString())
                        .setScale(3, RoundingMode.HALF_DOWN).toDouble()
                    this@LightXYYFragment.setXyYToColor(red, green, bigY)

                }

            })

        // The filter arguments allow 0 to 0.8 with 3 decimals for x, matching the x limit given to
        // setMaxScale(0.8f, 0.9f) on the gamut view.
        viewBinding.etColorRed.filters = arrayOf(DecimalRangeInputFilter(0f, 0.8f, 3))
        //限制绿色输入框范围为0-0.9
        viewBinding.etColorGreen.filters = arrayOf(DecimalRangeInputFilter(0f, 0.9f, 3))
        //限制蓝色输入框范围为0-1
        viewBinding.etColorBlue.filters = arrayOf(DecimalRangeInputFilter(0f, 1f, 3))
        // Pressing Done or losing focus both commit the typed value through
        // checkInputAndHideKeyboard. Returning true consumes the Done action.
        viewBinding.etColorRed.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkInputAndHideKeyboard(v as EditText, 0f)
                true
            } else {
                false
            }
        }
        // Focus is also lost when the fragment is removed or hidden. The guard skips the commit in
        // that case, so setXyYToColor does not run against a view that is not shown.
        viewBinding.etColorRed.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!isAdded || !isVisible) {
                    return@setOnFocusChangeListener
                }
                checkInputAndHideKeyboard(v as EditText, 0f)
            }
        }
        viewBinding.etColorGreen.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkInputAndHideKeyboard(v as EditText, 0f)
                true
            } else {
                false
            }
        }
        viewBinding.etColorGreen.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!isAdded || !isVisible) {
                    return@setOnFocusChangeListener
                }
                checkInputAndHideKeyboard(v as EditText, 0f)
            }
        }
        viewBinding.etColorBlue.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                checkInputAndHideKeyboard(viewBinding.etColorBlue, 0f)
                true
            } else {
                false
            }
        }
        viewBinding.etColorBlue.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (!isAdded || !isVisible) {
                    return@setOnFocusChangeListener
                }
                checkInputAndHideKeyboard(v as EditText, 0f)
            }
        }

        // setKeyListener(null) blocks typed input in all three fields in this mode, so the fields
        // only display values set by the bars, the anchor and presets.
        if (AppGlobalData.isCentreScreenApp()) {
            viewBinding.etColorRed.setKeyListener(null)
            viewBinding.etColorGreen.setKeyListener(null)
            viewBinding.etColorBlue.setKeyListener(null)
        }
    }

    /**
     * Hides the keyboard, then parses the field's text. Empty or unparseable text falls back to
     * addValue, which every caller passes as 0, so clearing a field and pressing Done sets that
     * component to 0. The field's value replaces its own component, and the other two components
     * are read back from their seek bars.
     */
    private fun checkInputAndHideKeyboard(editText: EditText, addValue: Float) {
        val imm =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        var checkValue = addValue
        var inputStr = editText.text.toString()
        if (!TextUtils.isEmpty(inputStr)) {
            checkValue = inputStr.toFloatOrNull() ?: addValue
        }
        // Posted so that the text rewrite and focus clearing happen after the current editor or
        // focus callback returns. The rewrite shows the float's string form, so "" becomes "0.0".
        editText.post {
            editText.setText(checkValue.toString())
            editText.clearFocus()
        }
        // The changed component is chosen by comparing the EditText's identity against the three
        // binding fields.
        if (editText == viewBinding.etColorRed) {
            var red = java.math.BigDecimal(checkValue.toString())
                .setScale(3, RoundingMode.HALF_DOWN).toDouble()
            var green = java.math.BigDecimal(
                (viewBinding.isbColorGreen.progress / 1000f).toString()
            ).setScale(3, RoundingMode.HALF_DOWN)
                .toDouble()
            var bigY = java.math.BigDecimal(
                (viewBinding.isbColorBlue.progress / 1000f).toString()
            ).setScale(3, RoundingMode.HALF_DOWN)
                .toDouble()
            this@LightXYYFragment.setXyYToColor(red, green, bigY)
        } else if (editText == viewBinding.etColorGreen) {
            var red = java.math.BigDecimal(
                (viewBinding.isbColorRed.progress / 1000f).toString()
            ).setScale(3, RoundingMode.HALF_DOWN)
                .toDouble()
            var green = java.math.BigDecimal(
                checkValue.toString()
            ).setScale(3, RoundingMode.HALF_DOWN).toDouble()
            var bigY = java.math.BigDecimal(
                (viewBinding.isbColorBlue.progress / 1000f).toString()
            ).setScale(3, RoundingMode.HALF_DOWN)
                .toDouble()
            this@LightXYYFragment.setXyYToColor(red, green, bigY)
        } else if (editText == viewBinding.etColorBlue) {
            var red = java.math.BigDecimal(
                (viewBinding.isbColorRed.progress / 1000f).toString()
            ).setScale(3, RoundingMode.HALF_DOWN)
                .toDouble()
            var green = java.math.BigDecimal(
                (viewBinding.isbColorGreen.progress / 1000f).toString()
            ).setScale(3, RoundingMode.HALF_DOWN)
                .toDouble()
            var bigY = java.math.BigDecimal(
                checkValue.toString()
            ).setScale(3, RoundingMode.HALF_DOWN).toDouble()
            this@LightXYYFragment.setXyYToColor(red, green, bigY)
        }
    }


    /**
     * Single place that applies a triple to the controls: it writes all three text fields and
     * bars, converts (x, y, Y) back to sRGB to colour the anchor icon, and moves the anchor to the
     * real coordinates. Bar progress is the value × 1000, truncated by toInt.
     */
    fun setXyYToColor(x: Double, y: Double, bigY: Double) {
        viewBinding.etColorRed.setText(x.toString())
        viewBinding.isbColorRed.setProgress((x * 1000).toInt().toFloat())
        viewBinding.etColorGreen.setText(y.toString())
        viewBinding.isbColorGreen.setProgress((y * 1000).toInt().toFloat())
        viewBinding.etColorBlue.setText(bigY.toString())
        viewBinding.isbColorBlue.setProgress((bigY * 1000).toInt().toFloat())
        // Alpha is fixed at 255, and colorFromChromaticity has already clamped each channel to
        // 0..255.
        var rgb = colorFromChromaticity(x.toFloat(), y.toFloat(), bigY.toFloat())
        viewBinding.colorGamutView.setAnchorImageColor(
            Color.argb(
                255, rgb.r, rgb.g, rgb.b
            )
        )
        viewBinding.colorGamutView.setAnchorByReal(x.toFloat(), y.toFloat())

    }

    /**
     * Converts the triple to RGB immediately, so a delayed send uses the colour from the time of
     * this call, not a later one.
     */
    private fun sendRGBWMessageByXyY(x: Double, y: Double, bigY: Double) {
        var rgb = colorFromChromaticity(x.toFloat(), y.toFloat(), bigY.toFloat())
        // For rgbType 1 the field itself is overwritten, so white stays 0 until onResume reloads
        // it.
        if (rgbType == 1) {
            white = 0
        }

        // Cancelling first means a burst of calls leaves at most one pending timer, and only the
        // colour from the last call in the burst is sent by it.
        sendDisposable?.dispose()

        // Sends immediately only when an earlier send happened at least 300 ms ago. Trace: a send
        // at t = 0; calls at t = 100 and t = 200 each restart the 350 ms timer; a call at t = 350
        // cancels the timer due at 550, sends immediately and sets lastSendTime to 350.
        if (lastSendTime != 0L && System.currentTimeMillis() - lastSendTime >= 300) {
            lastSendTime = System.currentTimeMillis()
            // Arguments 3 and 0 are the same on both paths; only the last argument differs between
            // the immediate send (1 or 0 by jumpType) and the delayed send (2 or 1).
            SendMessageUtil.sendLightRGBW(
                roomOrUnicast,
                rgb.r,
                rgb.g,
                rgb.b,
                white,
                3,
                0,
                if (this@LightXYYFragment.jumpType == 0) 1 else 0
            )
        } else {
            // Observable.timer emits on RxJava's computation scheduler by default, so onComplete
            // runs off the main thread; subscribeOn(io) affects only the subscription step.
            Observable.timer(350, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        // Stored so that the next call or onDestroy can cancel the timer before it
                        // fires.
                        sendDisposable = d
                    }

                    override fun onComplete() {
                        // Recording the time here means a call 300 ms or more after this send goes
                        // out immediately.
                        lastSendTime = System.currentTimeMillis()
                        SendMessageUtil.sendLightRGBW(
                            roomOrUnicast, rgb.r, rgb.g, rgb.b, white, 3, 0,
                            if (this@LightXYYFragment.jumpType == 0) 2 else 1
                        )
                    }

                    override fun onNext(t: Any) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        }

    }

    /**
     * Disposing here stops a pending delayed send from reaching the light after the fragment has
     * been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendDisposable?.dispose()
    }

    /**
     * Converts 8-bit sRGB to CIE xyY. Each channel is scaled to 0..1, linearised with the sRGB
     * curve, and mixed into XYZ with the sRGB (D65) matrix. Then x = X / (X + Y + Z), y = Y / (X +
     * Y + Z), and Y is kept as the luminance. Example: (255, 0, 0) gives X ≈ 0.4125, Y ≈ 0.2127
     * and Z ≈ 0.0193, so x ≈ 0.640, y ≈ 0.330 and Y ≈ 0.213.
     */
    fun getXXYFromRGB(r: Int, g: Int, b: Int): ColorXYY {
        val red = r / 255.toDouble()
        val green = g / 255.toDouble()
        val blue = b / 255.toDouble()
        // Values at or below 0.04045 take the linear segment; above it the power-2.4 segment
        // applies. For example, 0.5 becomes (0.555 / 1.055)^2.4 ≈ 0.214.
        val rr: Double = if (red > 0.04045) {
            ((red + 0.055) / (1 + 0.055)).pow(2.4)
        } else {
            red / 12.92
        }
        val gg: Double = if (green > 0.04045) {
            ((green + 0.055) / (1 + 0.055)).pow(2.4)
        } else {
            green / 12.92
        }
        val bb: Double = if (blue > 0.04045) {
            ((blue + 0.055) / (1 + 0.055)).pow(2.4)
        } else {
            blue / 12.92
        }
        val bigX = rr * 0.4124564 + gg * 0.3575761 + bb * 0.1804375
        val bigY = rr * 0.2126729 + gg * 0.7151522 + bb * 0.0721750
        val bigZ = rr * 0.0193339 + gg * 0.1191920 + bb * 0.9503041
        val sum = bigX + bigY + bigZ
        // For inputs in 0..255, only black makes the sum zero, because every matrix coefficient is
        // positive. Returning (0, 0, 0) in that case avoids dividing by zero.
        if (sum == 0.00) {
            return ColorXYY(0.00, 0.00, 0.00)
        }
        val x = bigX / sum
        val y = bigY / sum;
        return ColorXYY(x, y, bigY)
    }


    /**
     * 从色度坐标值换算成RGB颜色分量值的算法
     */
    fun colorFromChromaticity(x: Float, y: Float, luminanceY: Float): ColorRGB {
        // 根据xy色度计算xyz值
        val z: Float = 1.0f - x - y
        // Needs y ≠ 0. With y = 0, the float divisions give infinity or NaN; NaN passes through
        // the clamps below, and Math.round turns it into 0.
        val BigY: Float = luminanceY

        // Scaling by Y / y rebuilds X and Z at the requested luminance. For x = 0.3127, y = 0.329
        // and Y = 1, this gives X ≈ 0.9505 and Z ≈ 1.0891.
        val BigX: Float = (BigY / y) * x
        val BigZ: Float = (BigY / y) * z

        // 用xyz值计算线性rgb值
        var redf: Float = 3.2406f * BigX - 1.5372f * BigY - 0.4986f * BigZ
        // These rows form the inverse sRGB matrix. For the white point in the example above, each
        // channel comes out at about 1.0, which ends as (255, 255, 255).
        var greenf: Float = -0.9689f * BigX + 1.8758f * BigY + 0.0415f * BigZ
        var bluef: Float = 0.0557f * BigX - 0.2040f * BigY + 1.0570f * BigZ

        // 修正rgb的值
        if (redf > 0.0031308f) {
            // Colours outside the sRGB gamut give negative linear values. These take the 12.92
            // branch, stay negative and are clamped to 0 below, while values above 1 are clamped
            // to 1.
            redf = 1.055f * redf.toDouble().pow(1.0 / 2.4).toFloat() - 0.055f
        } else {
            redf = 12.92f * redf
        }
        if (greenf > 0.0031308f) {
            greenf = 1.055f * greenf.toDouble().pow(1.0 / 2.4).toFloat() - 0.055f
        } else {
            greenf = 12.92f * greenf
        }
        if (bluef > 0.0031308f) {
            bluef = 1.055f * bluef.toDouble().pow(1.0 / 2.4).toFloat() - 0.055f
        } else {
            bluef = 12.92f * bluef
        }

        // 修正rgb的值的范围
        redf = Math.max(0.0f, Math.min(1.0f, redf)) // 限制redf的范围为(0~1.0)之间的浮点数
        greenf = Math.max(0.0f, Math.min(1.0f, greenf)) // 限制greenf的范围为(0~1.0)之间的浮点数
        bluef = Math.max(0.0f, Math.min(1.0f, bluef)) // 限制bluef的范围为(0~1.0)之间的浮点数

        // 最后将rgb浮点值(0~1.0)转成最终标识RGB颜色分量值(0~255), 作为最终的结果
        val red = Math.round(redf * 255)
        val green = Math.round(greenf * 255)
        val blue = Math.round(bluef * 255)
        return ColorRGB(red, green, blue)
    }
    /**
     * Same conversion as colorFromChromaticity up to the clamping, with the same need for y ≠ 0.
     * It returns the three gamma-encoded channels as floats in 0..1 instead of integers in 0..255.
     */
    fun getRGBFromChromaticity(x: Float, y: Float, luminanceY: Float): FloatArray {
        // 根据xy色度计算xyz值
        val z: Float = 1.0f - x - y
        val BigY: Float = luminanceY

        val BigX: Float = (BigY / y) * x
        val BigZ: Float = (BigY / y) * z

        // 用xyz值计算线性rgb值
        var redf: Float = 3.2406f * BigX - 1.5372f * BigY - 0.4986f * BigZ
        var greenf: Float = -0.9689f * BigX + 1.8758f * BigY + 0.0415f * BigZ
        var bluef: Float = 0.0557f * BigX - 0.2040f * BigY + 1.0570f * BigZ

        // 修正rgb的值
        if (redf > 0.0031308f) {
            redf = 1.055f * redf.toDouble().pow(1.0 / 2.4).toFloat() - 0.055f
        } else {
            redf = 12.92f * redf
        }
        if (greenf > 0.0031308f) {
            greenf = 1.055f * greenf.toDouble().pow(1.0 / 2.4).toFloat() - 0.055f
        } else {
            greenf = 12.92f * greenf
        }
        if (bluef > 0.0031308f) {
            bluef = 1.055f * bluef.toDouble().pow(1.0 / 2.4).toFloat() - 0.055f
        } else {
            bluef = 12.92f * bluef
        }

        // 修正rgb的值的范围
        redf = Math.max(0.0f, Math.min(1.0f, redf)) // 限制redf的范围为(0~1.0)之间的浮点数
        greenf = Math.max(0.0f, Math.min(1.0f, greenf)) // 限制greenf的范围为(0~1.0)之间的浮点数
        bluef = Math.max(0.0f, Math.min(1.0f, bluef)) // 限制bluef的范围为(0~1.0)之间的浮点数


        return floatArrayOf(redf, greenf, bluef)
    }

}
