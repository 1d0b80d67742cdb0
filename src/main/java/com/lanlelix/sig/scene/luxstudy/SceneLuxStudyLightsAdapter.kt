/*
 * Binds mesh light elements into list rows that show a name, an on/off toggle, lightness and CCT
 * bars, an RGB tag and a "last handled" time marker. convert first draws the row from the
 * LightElement fields, then installs listeners that change that same item in place, send mesh
 * commands through SendMessageUtil and write on/off to MeshNetworkDb. Because the items are the
 * list's own objects, a later rebind draws the values the listeners left behind.
 * setItemHandlerTime draws the time marker from the LightElementExt row matching the item's nid
 * and unicast, and each control path calls it with isRefresh true so the marker shows the current
 * time.
 */
package com.lanlelix.sig.scene.luxstudy

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.InterceptTouchLL
import com.lanlelix.sig.widget.RGBTagView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.SchedulerTransformer

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightElementExt

class SceneLuxStudyLightsAdapter(data: MutableList<LightElement>) :
    BaseQuickAdapter<LightElement, BaseViewHolder>(R.layout.item_room_device_light_list, data) {

    override fun convert(helper: BaseViewHolder, item: LightElement) {

        val interceptRoomDevice = helper.getView<InterceptTouchLL>(R.id.intercept_room_device)
        val ivSelect = helper.getView<ImageCheckBox>(R.id.icb_room_device_child_select)
        val isbLight = helper.getView<IndicatorSeekBar>(R.id.isb_room_device_child_light)
        val isbCct = helper.getView<IndicatorSeekBar>(R.id.isb_room_device_child_cct)
        val icbOnOff = helper.getView<ImageCheckBox>(R.id.icb_room_device_child_open)
        val ivRGB = helper.getView<RGBTagView>(R.id.iv_room_light_rgb)


        // The RGB tag appears only when all three hold: CCT config, NCS device and hasRGB above
        // zero; without hasSetRGB == 1 the overlay is cleared so a recycled view does not keep
        // another item's tint.
        if (item.isLightConfigCct && item.isNCSDevice && item.hasRGB > 0) {
            ivRGB.visibility = View.VISIBLE
            if(item.hasSetRGB == 1){
                ivRGB.setOverlayColor(Color.rgb(item.red, item.green, item.blue))
            }else{
                ivRGB.clearOverlayColor()
            }
            // 设备支持RGB
        } else {
            ivRGB.visibility = View.GONE
        }


        // Rows whose driver cannot drive light are greyed, get the string resource appended to the
        // name, and have the select box disabled.
        if (item.isDriverSupportLight) {
            // driver support light
            helper.setText(R.id.tv_room_device_child_name, item.getName())
            helper.setTextColor(
                R.id.tv_room_device_child_name, ContextCompat.getColor(
                    this.context, R.color.black
                )
            )
            helper.setBackgroundColor(
                R.id.intercept_room_device, ContextCompat.getColor(
                    context, R.color.white
                )
            )
            ivSelect.isEnabled = true
        } else {
            // driver not support light
            helper.setText(
                R.id.tv_room_device_child_name,
                item.name + " (" + context.getString(R.string.HY_DaliEmergencyDriverNotLight) + ")"
            )
            helper.setTextColor(
                R.id.tv_room_device_child_name, ContextCompat.getColor(
                    this.context, R.color.gray_dark
                )
            )
            helper.setBackgroundColor(
                R.id.intercept_room_device, ContextCompat.getColor(
                    this.context, R.color.window_gray
                )
            )
            ivSelect.isEnabled = false
        }

        if (item.isOnOffDevice) {
            isbLight.visibility = View.GONE
        } else {
            isbLight.visibility = View.VISIBLE
        }


        // log region
        if (item.isNCSDevice or (item.isLinear == 1)) {
            isbLight.setLightLog(false)
        } else {
            isbLight.setLightLog(true)
        }
        // The ranges are set before any progress below, so progress is placed against this item's
        // limits and not those left on a recycled bar.
        isbLight.max = item.maxLightness.toFloat()
        isbLight.min = item.minLightness.toFloat()
        isbCct.max = item.maxCCT.toFloat()
        isbCct.min = item.minCCT.toFloat()
        isbCct.visibility = if (item.isLightConfigCct) View.VISIBLE else View.GONE

        // isRefresh false only draws the stored time and changes nothing.
        setItemHandlerTime(helper, item, false)

        ivSelect.visibility = View.GONE

        icbOnOff.isChecked = item.onOff == 1


        // When off, both bars sit at their minimum while item.lightness and item.cct keep the
        // stored levels for the next switch-on.
        if (item.onOff == 1) {
            isbLight.setProgress(item.lightness.toFloat())
            isbCct.setProgress(item.cct.toFloat())
        } else {
            isbLight.setProgressMin()
            isbCct.setProgressMin()
        }

        // The item is updated first so the bars and later rebinds see the new state, and the bar
        // changes below happen at once on the calling thread.
        icbOnOff.setOnCheckedChangeListener { _, isChecked ->
            item.onOff = if (isChecked) 1 else 0
            // The send and the database write run one after the other inside the block passed to
            // subscribe, off the UI thread.
            SchedulerTransformer.runIoThread().subscribe {
                SendMessageUtil.sendOnOff(item.unicast, isChecked)
                MeshNetworkDb.getLightElementDbTransfer().updateOnOffById(item.id, isChecked)
            }

            if (isChecked) {
                // Turning on returns the bars to the item's stored lightness
                // and cct. Turning off only drops the bars to their minimum.
                isbLight.setProgress(item.lightness.toFloat())
                isbCct.setProgress(item.cct.toFloat())
            } else {
                isbLight.setProgressMin()
                isbCct.setProgressMin()
            }
            setItemHandlerTime(helper, item, true)
        }


        // Dragging lightness counts as switching the light on, e.g. with the light off and both
        // bars at minimum, dragging to 60 sets lightness 60 and onOff 1, returns the CCT bar to
        // item.cct and checks the toggle.
        isbLight.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    item.onOff = 1
                    item.lightness = seekParams.progress
                    if (isbCct.progress != item.cct) {
                        isbCct.setProgress(item.cct.toFloat())
                    }
                    icbOnOff.setChecked(true)
                    item.onOff = 1
                }
            }

            // Values in the middle of a drag go out with the last argument false; the value on
            // release is sent again with true.
            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setLightness(item.unicast, seekParams.progress, false)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            // The final lightness is sent off the UI thread, then the time marker is refreshed.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                SchedulerTransformer.runIoThread().subscribe {
                    SendMessageUtil.setLightness(item.unicast, seekBar.progress, true)
                }
                setItemHandlerTime(helper, item, true)
            }
        })


        isbCct.setOnSeekChangeListener(object : OnSeekChangeListener {
            // Mirrors the lightness listener: dragging CCT switches the item on and returns the
            // lightness bar to item.lightness.
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    item.onOff = 1
                    item.cct = seekParams.progress
                    if (isbLight.progress != item.lightness) {
                        isbLight.setProgress(item.lightness.toFloat())
                    }

                    icbOnOff.setChecked(true)
                    item.onOff = 1

                }
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setCct(item.unicast, seekParams.progress, false)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            // This final CCT send is called on the listener's own thread, unlike the lightness
            // send; the marker refresh and RGB clearing then run 200 ms later on the main looper.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                SendMessageUtil.setCct(item.unicast, seekBar.progress, true)
                Handler(Looper.getMainLooper()).postDelayed({
                    setItemHandlerTime(helper, item, true)
                    if (ivRGB.visibility == View.VISIBLE) // 需要在改变色温时，手动取消rgb颜色表示
                        ivRGB.clearOverlayColor()
                }, 200)

            }
        })

    }

    /**
     * handlerTime is stored in whole seconds and compared in milliseconds, e.g. a value of 1,000
     * becomes the date at 1,000,000 ms.
     */
    fun setItemHandlerTime(helper: BaseViewHolder, lightElement: LightElement, isRefresh: Boolean) {
        var handlerTime = MeshNetworkDb.getLightElementExtDbTransfer()
            .selectByNidAndUnicast(lightElement.nid, lightElement.unicast)
        // With no stored row, a new LightElementExt is built for this nid and unicast; the new
        // time is set only on this in-memory object, and this method writes nothing back to the
        // database.
        if (isRefresh) { // 控制了灯后 直接修改时间
            if (handlerTime == null) {
                handlerTime = LightElementExt()
                handlerTime.nid = lightElement.nid
                handlerTime.unicast = lightElement.unicast
                handlerTime.handlerTime = 0
            }
            handlerTime.handlerTime = System.currentTimeMillis() / 1000
        }


        // With no record, or a handlerTime that ObjectUtils treats as empty, the time row is
        // hidden.
        if (!ObjectUtils.isEmpty(handlerTime) && !ObjectUtils.isEmpty(handlerTime.handlerTime)) {
            val handlerTimeDate = TimeUtils.millis2Date(handlerTime.handlerTime * 1000)
            val diffTime = TimeUtils.getNowMills() - handlerTimeDate.time

            // 1000 * 60 * 60 * 24L is 86,400,000 ms, so any control 24 hours old or more hides the
            // row.
            if (diffTime >= 1000 * 60 * 60 * 24L) {
                helper.setGone(R.id.ll_room_light_handler_time, true)
            } else {
                helper.setGone(R.id.ll_room_light_handler_time, false)
                // The ball fades with age: under 30 s bright green, under 2 min lighter green,
                // under 5 min pale green, otherwise grey; e.g. diffTime 90,000 ms falls in the
                // second band.
                var handlerBallColor = Color.rgb(200, 200, 200)
                if (diffTime < 30000) {
                    handlerBallColor = Color.rgb(6, 190, 23)
                } else if (diffTime < 120000) {
                    handlerBallColor = Color.rgb(123, 211, 131)
                } else if (diffTime < 300000) {
                    handlerBallColor = Color.rgb(174, 204, 177)
                }
                var timeStr = TimeUtils.date2String(handlerTimeDate, "HH:mm:ss")

                // Sensor status 1 or 2 is shown as a suffix, e.g. "14:05:09 T2"; any other value
                // gives "14:05:09 -".
                timeStr = if (handlerTime!!.sensorEnableStatus == 1 || handlerTime.sensorEnableStatus == 2) {
                    "$timeStr T${handlerTime.sensorEnableStatus}"
                } else {
                    "$timeStr -"
                }
                helper.setText(R.id.tv_room_light_handler_time, "$timeStr")
                helper.setTextColor(R.id.tv_room_light_handler_time_ball, handlerBallColor)
                val textView = helper.getView<TextView>(R.id.tv_room_light_handler_time)
                // manualStatus 1 puts a 10 dp icon after the text and appends a space; otherwise
                // the drawable is cleared so a recycled row does not keep it.
                if (handlerTime.manualStatus == 1) { // 手动单击控灯
                    timeStr = "$timeStr "
                    val drawable =
                        ContextCompat.getDrawable(context, R.mipmap.single_click)
                    drawable!!.setBounds(
                        0, 0,
                        ConvertUtils.dp2px(10f),
                        ConvertUtils.dp2px(10f)
                    )
                    textView.setCompoundDrawables(null, null, drawable, null)
                } else {
                    textView.setCompoundDrawables(null, null, null, null)
                }
                helper.setTextColor(R.id.tv_room_light_handler_time_ball, handlerBallColor)
                // This overwrites the text set above, so the shown text carries the trailing space
                // when manualStatus is 1.
                textView.text = timeStr
            }

        } else {
            helper.setGone(R.id.ll_room_light_handler_time, true)
        }
    }

}
