/*
 * Binds each mesh light entry on the home list to a row and sends on/off, lightness and
 * colour-temperature commands for it. For each bound item, convert first checks whether an
 * emergency record blocks control of the light. Controllable lights get sliders, a switch and an
 * optional colour tag, all drawn from the item's lightElement. Rows that cannot be controlled get
 * a greyed label instead. Commands run on the IO scheduler, and after the final command of a
 * gesture the observable returns to the main thread to stamp and redraw the "last handled" time
 * through setItemHandlerTime, which reads the same leExtVo the bind uses.
 */
package com.lanlelix.sig.home

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.HomeLightBean
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.RGBTagView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.LightElementExt

/**
 * Row views are recycled, so every branch of convert resets the visibility, colours and listeners
 * it touches instead of relying on the previous row's state.
 */
class HomeLightListAdapter constructor(layoutResId: Int, data: MutableList<HomeLightBean>) :
    BaseQuickAdapter<HomeLightBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Chooses between two layouts for the row: full controls when the driver supports light and no
     * emergency record blocks it, otherwise a greyed name with the body hidden.
     */
    override fun convert(helper: BaseViewHolder, item: HomeLightBean) {
        var isEmergencyProduct = false
        var emergencyElement: EmergencyElement? = null
        // The emergency record is looked up by network id and main unicast only for nodes that
        // report emergency support, so other nodes keep a null record.
        if (item.node.hasEmergency()) {
            emergencyElement =
                MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(
                    item.node.nid,
                    item.node.unicast
                )
        }
        // Dim/CCT emergency units with driver type 1 or 99 cannot be controlled as a light
        if (emergencyElement != null &&
            emergencyElement.emergencyType == DeviceManager.HYLightProductType_Emergency_DimAndCCT &&
            (emergencyElement.driverType == 1 ||
                    emergencyElement.driverType == 99)
        ) {
            // Despite its name, the flag is true when the light may be controlled: there is no
            // emergency record, or the record is not the excluded type/driver combination.
            isEmergencyProduct = false
        } else {
            isEmergencyProduct = true
        }
        if (item.leExtVo.lightElement.isDriverSupportLight && isEmergencyProduct) {
            // Undoes the hidden body, grey background and textColorPrimary that the else branch
            // may have left on a recycled holder.
            helper.setGone(R.id.ll_home_light_node_body, false)
            helper.setTextColor(
                R.id.tv_home_light_node_name,
                ContextCompat.getColor(context, R.color.black)
            )
            helper.setBackgroundColor(
                R.id.tv_home_light_node_name,
                ContextCompat.getColor(context, R.color.white)
            )
            helper.setText(R.id.tv_home_light_node_name, item.leExtVo.lightElement.name)
            val icbOpen =
                helper.getView<ImageCheckBox>(R.id.icb_home_light_node_open)
            val lightnessSeekBar =
                helper.getView<IndicatorSeekBar>(R.id.isb_home_light_node_light)
            val cctSeekBar =
                helper.getView<IndicatorSeekBar>(R.id.isb_home_light_node_cct)
            val rgbIsv =
                helper.getView<RGBTagView>(R.id.iv_home_light_rgb)
            // The CCT slider is shown only when the element is configured for CCT.
            cctSeekBar.setVisibility(if (item.leExtVo.lightElement.isLightConfigCct) View.VISIBLE else View.GONE)
            // The RGB tag needs all three conditions: CCT configured, isNCS equal to 1 and hasRGB
            // greater than 0.
            if (item.leExtVo.lightElement.isLightConfigCct
                && item.node.isNCS == 1 && item.leExtVo.lightElement.hasRGB > 0
            ) {
                rgbIsv.setVisibility(View.VISIBLE)
                // Shows the stored red/green/blue only when hasSetRGB is 1, and otherwise clears
                // the overlay so a recycled tag does not show another light's colour.
                if (item.leExtVo.lightElement.hasSetRGB == 1) {
                    rgbIsv.setOverlayColor(
                        Color.rgb(
                            item.leExtVo.lightElement.red,
                            item.leExtVo.lightElement.green,
                            item.leExtVo.lightElement.blue
                        )
                    )
                } else {
                    rgbIsv.clearOverlayColor()
                }
                rgbIsv.setOnClickListener {
                    // Opens the colour screen from whichever activity is on top, passing the
                    // element's name, unicast and rgbType, and true when lightInfo.hasDUV is 1.
                    LightColorActivity.goLightRGBWActivity(
                        ActivityUtils.getTopActivity(),
                        item.leExtVo.lightElement.name,
                        0,
                        item.leExtVo.lightElement.unicast,
                        item.leExtVo.lightElement.rgbType,
                        item.leExtVo.lightElement.lightInfo.hasDUV == 1
                    )
                }
            } else {
                rgbIsv.setVisibility(View.GONE)
            }

            // On/off-only devices hide the lightness slider, but it is still configured below.
            lightnessSeekBar.setVisibility(if (item.leExtVo.lightElement.isOnOffDevice) View.GONE else View.VISIBLE)

            // Rows where isNCS is 1 always use setLightLog(false); other rows turn it on unless
            // isLinear is 1.
            val isOurSaleProduct : Boolean = item.node.isNCS == 1
            if (isOurSaleProduct) {
                lightnessSeekBar.setLightLog(false)
            } else {
                if (item.leExtVo.lightElement.isLinear == 1) {
                    lightnessSeekBar.setLightLog(false)
                } else {
                    lightnessSeekBar.setLightLog(true)
                }
            }
            // Each slider's range comes from the element's min/max before any progress is applied.
            lightnessSeekBar.setMax(item.leExtVo.lightElement.maxLightness.toFloat())
            lightnessSeekBar.setMin(item.leExtVo.lightElement.minLightness.toFloat())
            cctSeekBar.setMax(item.leExtVo.lightElement.maxCCT.toFloat())
            cctSeekBar.setMin(item.leExtVo.lightElement.minCCT.toFloat())
            // Passing false only redraws any stored time and does not stamp a new one.
            setItemHandlerTime(helper, item, false)
            icbOpen.setChecked(item.leExtVo.lightElement.onOff == 1)
            // When off, both sliders sit at their minimum, but the stored lightness and cct stay
            // untouched, so switching on restores them.
            if (item.leExtVo.lightElement.onOff == 1) {
                lightnessSeekBar.setProgress(item.leExtVo.lightElement.lightness.toFloat())
                cctSeekBar.setProgress(item.leExtVo.lightElement.cct.toFloat())
            } else {
                lightnessSeekBar.setProgressMin()
                cctSeekBar.setProgressMin()
            }

            // Toggling writes onOff to the model at once, sends the command on the IO thread and
            // then stamps the handler time on the main thread.
            icbOpen.setOnCheckedChangeListener { _, isChecked ->
                item.leExtVo.lightElement.onOff = if (isChecked) 1 else 0
                SchedulerTransformer.runIoThread()
                    .doOnNext({
                        SendMessageUtil.sendOnOff(item.leExtVo.lightElement.unicast, isChecked)
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        setItemHandlerTime(helper, item, true)
                    })
                // Mirrors the initial bind: on restores the stored levels and off drops both
                // sliders to minimum.
                if (isChecked) {
                    lightnessSeekBar.setProgress(item.leExtVo.lightElement.lightness.toFloat())
                    cctSeekBar.setProgress(item.leExtVo.lightElement.cct.toFloat())
                } else {
                    lightnessSeekBar.setProgressMin()
                    cctSeekBar.setProgressMin()
                }
            }
            // While dragging, onSeeking updates the model and onSeekingInterval sends unconfirmed
            // levels. Releasing sends the final level and stamps the time.
            lightnessSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    // Only user drags change the model, so the programmatic setProgress calls made
                    // during bind do not write back.
                    if (seekParams.fromUser) {
                        if (hasHeaderLayout()) {
                            // The data index is the holder's layout position less the header
                            // count, for example layout position 3 with one header gives data[2].
                            data[helper.layoutPosition - headerLayoutCount].leExtVo.lightElement.onOff =
                                1
                            data[helper.layoutPosition - headerLayoutCount].leExtVo.lightElement.lightness =
                                seekParams.progress
                            // Resets the CCT slider to the stored cct if it has drifted, so the
                            // two sliders keep matching the model while lightness moves.
                            if (cctSeekBar.getProgress().toInt() !=
                                data[helper.layoutPosition - headerLayoutCount].leExtVo.lightElement.cct
                            ) {
                                cctSeekBar.setProgress(
                                    data[helper.layoutPosition - headerLayoutCount].leExtVo.lightElement.cct.toFloat()
                                )
                            }
                        } else {
                            data[helper.layoutPosition].leExtVo.lightElement.onOff = 1
                            data[helper.layoutPosition].leExtVo.lightElement.lightness =
                                seekParams.progress
                            if (cctSeekBar.getProgress().toInt() !=
                                data[helper.layoutPosition].leExtVo.lightElement.cct
                            ) {
                                cctSeekBar.setProgress(
                                    data[helper.layoutPosition].leExtVo.lightElement.cct.toFloat()
                                )
                            }
                        }
                        // A drag implies the light is on, so the switch is ticked to match the
                        // onOff of 1 just written.
                        icbOpen.setChecked(true)

                    }
                }

                override fun onSeekingInterval(seekParams: SeekParams) { // 拖动时
                    if (seekParams.fromUser) {
                        SchedulerTransformer.runIoThread()
                            .subscribe({
                                // Each interval fires its own IO subscription with the third
                                // argument false and no time stamp.
                                SendMessageUtil.setLightness(
                                    item.leExtVo.lightElement.unicast,
                                    seekParams.progress,
                                    false
                                )
                            })
                    }
                }

                // Unlike the seeking callbacks this is not gated on fromUser. It sends the
                // slider's final value with the third argument true.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    SchedulerTransformer.runIoThread()
                        .doOnNext({
                            SendMessageUtil.setLightness(
                                item.leExtVo.lightElement.unicast,
                                seekBar.getProgress(), true
                            )
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            setItemHandlerTime(helper, item, true)
                        })

                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                }
            })
            // Same pattern as the lightness slider, with the roles of lightness and cct swapped.
            cctSeekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    if (seekParams.fromUser) {
                        if (hasHeaderLayout()) {
                            data[helper.layoutPosition - headerLayoutCount].leExtVo.lightElement.onOff =
                                1
                            data[helper.layoutPosition - headerLayoutCount].leExtVo.lightElement.cct =
                                seekParams.progress
                            // Keeps the lightness slider aligned with the stored lightness while
                            // CCT is dragged.
                            if (lightnessSeekBar.getProgress().toInt() !=
                                data[helper.layoutPosition - headerLayoutCount].leExtVo.lightElement.lightness
                            ) {
                                lightnessSeekBar.setProgress(
                                    data[helper.layoutPosition - headerLayoutCount].leExtVo.lightElement.lightness.toFloat()
                                )
                            }
                        } else {
                            data[helper.layoutPosition].leExtVo.lightElement.onOff = 1
                            data[helper.layoutPosition].leExtVo.lightElement.cct =
                                seekParams.progress
                            if (lightnessSeekBar.getProgress().toInt() !=
                                data[helper.layoutPosition].leExtVo.lightElement.lightness
                            ) {
                                lightnessSeekBar.setProgress(
                                    data[helper.layoutPosition].leExtVo.lightElement.lightness.toFloat()
                                )
                            }
                        }
                        icbOpen.setChecked(true)

                    }
                }

                override fun onSeekingInterval(seekParams: SeekParams) {
                    if (seekParams.fromUser) {
                        SchedulerTransformer.runIoThread()
                            .subscribe({
                                // Intermediate CCT values are sent with the third argument false,
                                // and only the release below passes true.
                                SendMessageUtil.setCct(
                                    item.leExtVo.lightElement.unicast,
                                    seekParams.progress,
                                    false
                                )
                            })
                    }
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    SchedulerTransformer.runIoThread()
                        .doOnNext({
                            SendMessageUtil.setCct(
                                item.leExtVo.lightElement.unicast,
                                seekBar.getProgress(), true
                            )
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            setItemHandlerTime(helper, item, true)
                            // After a CCT change the RGB tag loses its overlay, but only if the
                            // tag is shown.
                            if (rgbIsv.getVisibility() == View.VISIBLE) {
                                rgbIsv.clearOverlayColor()
                            }
                        })
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                }
            })
        } else {
            // Blocked lights show their name followed by a localized suffix in a grey style, and
            // their whole control body is hidden.
            helper.setText(
                R.id.tv_home_light_node_name,
                item.leExtVo.lightElement.name + " (" + context.getString(R.string.HY_DaliEmergencyDriverNotLight) + ")"
            )
            helper.setTextColor(
                R.id.tv_home_light_node_name,
                ContextCompat.getColor(context, R.color.textColorPrimary)
            )
            helper.setBackgroundColor(
                R.id.tv_home_light_node_name,
                ContextCompat.getColor(context, R.color.gray_tint)
            )
            helper.setGone(R.id.ll_home_light_node_body, true)
        }

    }

    /**
     * Shows how long ago the light was last handled. With isRefresh true it first stamps the
     * current time in seconds, creating the LightElementExt with this element's nid and unicast if
     * the item has none.
     */
    fun setItemHandlerTime(helper: BaseViewHolder, item: HomeLightBean, isRefresh: Boolean) {
        if (isRefresh) {
            if (item.leExtVo.lightElementExt == null) {
                val lightElementExt = LightElementExt()
                lightElementExt.nid = item.leExtVo.lightElement.nid
                lightElementExt.unicast = item.leExtVo.lightElement.unicast
                // The zero is set only on the new object and is overwritten two lines down.
                lightElementExt.handlerTime = 0L
                item.leExtVo.lightElementExt = lightElementExt
            }
            // Stored in whole seconds; for example 1700000000123 ms becomes 1700000000.
            item.leExtVo.lightElementExt.handlerTime = System.currentTimeMillis() / 1000
        }
        // The row is hidden when the extension or its time is empty. A time of 0 is not empty and
        // gives a 1970 date, so the one-day rule below hides it.
        if (!ObjectUtils.isEmpty(item.leExtVo.lightElementExt) &&
            !ObjectUtils.isEmpty(item.leExtVo.lightElementExt.handlerTime)
        ) {

            // Seconds are turned back into milliseconds, so the sub-second part lost when storing
            // makes the offset up to one second larger.
            val date =
                TimeUtils.millis2Date(item.leExtVo.lightElementExt.handlerTime * 1000)
            val offset = TimeUtils.getNowMills() - date.time
            // hide entries older than one day; fade the marker colour with age
            if (offset >= 86400000L) {
                helper.setGone(R.id.ll_home_light_handler_time, true)
            } else {
                helper.setGone(R.id.ll_home_light_handler_time, false)
                var color = Color.rgb(200, 200, 200)
                // Bands by age: under 30 s bright green, under 2 min lighter green, under 5 min
                // pale green, and otherwise grey up to one day. For example, 90000 ms falls in the
                // second band.
                if (offset < 30000L) {
                    color = Color.rgb(6, 190, 23)
                } else if (offset < 120000L) {
                    color = Color.rgb(123, 211, 131)
                } else if (offset < 300000L) {
                    color = Color.rgb(174, 204, 177)
                }
                // Only the clock time is shown, so a time from the previous day within 24 hours
                // displays without a date.
                var text = TimeUtils.date2String(date, "HH:mm:ss")
                // Sensor status 1 or 2 appends " T1" or " T2", and any other value appends " -".
                if (item.leExtVo.lightElementExt.sensorEnableStatus == 1 || item.leExtVo.lightElementExt.sensorEnableStatus == 2) {
                    text = text + " T" + item.leExtVo.lightElementExt.sensorEnableStatus
                } else {
                    text = text + " -"
                }
                helper.setText(R.id.tv_home_light_handler_time, text)
                helper.setTextColor(R.id.tv_home_light_handler_time_ball, color)
                val textView = helper.getView<TextView>(R.id.tv_home_light_handler_time)
                // A manualStatus of 1 adds a trailing space and a 10 dp square icon on the right.
                // Any other value clears the icon so recycled views lose it.
                if(item.leExtVo.lightElementExt.manualStatus == 1){
                    text += " "
                    val drawableright = ContextCompat.getDrawable(context, R.mipmap.single_click)!!
                    drawableright?.setBounds(0, 0, ConvertUtils.dp2px(10f),ConvertUtils.dp2px(10f))
                    textView.setCompoundDrawables(null, null, drawableright, null)
                }else{
                    textView.setCompoundDrawables(null, null, null, null)
                }
                helper.setTextColor(R.id.tv_home_light_handler_time_ball, color)
                // Text is set last so it includes the space added for the manual icon.
                textView.text = text
            }
        } else {
            // With no extension or no stored time, the time row stays hidden.
            helper.setGone(R.id.ll_home_light_handler_time, true)
        }
    }
}
