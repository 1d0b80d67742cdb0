/*
 * Binds one light row in a room device list: name, select box, on/off switch, brightness and
 * colour-temperature seek bars, an RGB swatch and a last-operated time badge. Each bind reads the
 * row's LightElement and SigNode, sets up the widgets, and then installs fresh listeners that
 * capture this entity and view holder. User actions change the in-memory LightElement, send mesh
 * commands through SendMessageUtil on an IO scheduler, and restamp the row's time badge.
 * setItemHandlerTime reads the matching LightElementExt from MeshNetworkDb and colours the badge
 * by how long ago the light was operated.
 */
package com.lanlelix.sig.scene.create.devicelist

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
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

import java.util.Date

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightElementExt

class RoomDeviceChildProvider(isOnlyOneSelect: Boolean, isCanChangeSelect: Boolean) :
    BaseNodeProvider() {

    val isOnlyOneSelect: Boolean//每个房间内只选择一个
    var isCanChangeSelect = false//是否可以修改选择状态

    /**
     * The node adapter uses type 1 to send rows to this provider, so the adapter's node-to-type
     * mapping must return the same value for light rows.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int get() = R.layout.item_room_device_light_list

    init {
        this.isCanChangeSelect = isCanChangeSelect
        this.isOnlyOneSelect = isOnlyOneSelect
    }

    /**
     * Runs on every bind of a recycled view. Widget state is set first and listeners are installed
     * last, so state set during this bind is not handled by the listeners created in this call.
     */
    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        val entity = baseNode as RoomDeviceChildN
        val interceptView = helper.getView<InterceptTouchLL>(R.id.intercept_room_device)
        val icbSelect = helper.getView<ImageCheckBox>(R.id.icb_room_device_child_select)
        val isbLight = helper.getView<IndicatorSeekBar>(R.id.isb_room_device_child_light)
        val aboutCCTIsb = helper.getView<IndicatorSeekBar>(R.id.isb_room_device_child_cct)
        val icbOpen = helper.getView<ImageCheckBox>(R.id.icb_room_device_child_open)
        val rgbIv = helper.getView<RGBTagView>(R.id.iv_room_light_rgb)

        //照明灯 并且是NCS 并且总线支持 才显示RGB
        if (entity.lightElement.isLightConfigCct && entity.sigNode.isNCS == 1 && entity.lightElement.hasRGB > 0) {
            rgbIv.visibility = View.VISIBLE
            if (entity.lightElement.hasSetRGB == 1) {//调过RGB颜色
                rgbIv.setOverlayColor(Color.rgb(entity.lightElement.red, entity.lightElement.green, entity.lightElement.blue))
            } else {
                rgbIv.clearOverlayColor()
            }
        } else {
            rgbIv.visibility = View.GONE
        }

        // -1 (not yet touched) shows unchecked, the same as 0. Any other value leaves the checkbox
        // as the recycled view had it.
        when (entity.selectCode) {
            0 -> icbSelect.isChecked = false
            1 -> icbSelect.isChecked = true
            -1 -> icbSelect.isChecked = false
        }

        //判断是不是照明灯
        if (!entity.lightElement.isDriverSupportLight || entity.lightElement.isNCSDevice && entity.selectCode == -1) {
            helper.setText(
                R.id.tv_room_device_child_name,
                entity.lightElement.name + " (" + context.getString(R.string.HY_NotSupportDevice) + ")"
            )
            helper.setTextColor(R.id.tv_room_device_child_name, ContextCompat.getColor(context, R.color.gray_dark))
            helper.setBackgroundColor(R.id.intercept_room_device, ContextCompat.getColor(context, R.color.window_gray))
            //选择框置灰
            icbSelect.isEnabled = false
        } else {
            //设置设备名称
            helper.setText(R.id.tv_room_device_child_name, entity.lightElement.name)
            //设置名称颜色
            helper.setTextColor(R.id.tv_room_device_child_name, ContextCompat.getColor(context, R.color.black))
            helper.setBackgroundColor(R.id.intercept_room_device, ContextCompat.getColor(context, R.color.white))
            icbSelect.isEnabled = true
        }

        if (entity.lightElement.isOnOffDevice) {
            isbLight.visibility = View.GONE
        } else {
            isbLight.visibility = View.VISIBLE
        }
        // NCS nodes and lights with isLinear == 1 use a linear brightness scale. All others use
        // the logarithmic one.
        if (entity.sigNode.isNCS == 1 || entity.lightElement.isLinear == 1) {
            isbLight.setLightLog(false)
        } else {
            isbLight.setLightLog(true)
        }
        // Both bars take their ranges from the element before any progress is set, so the progress
        // values below fall inside the device's own limits.
        isbLight.max = entity.lightElement.maxLightness.toFloat()
        isbLight.min = entity.lightElement.minLightness.toFloat()
        aboutCCTIsb.max = entity.lightElement.maxCCT.toFloat()
        aboutCCTIsb.min = entity.lightElement.minCCT.toFloat()

        aboutCCTIsb.visibility = if (entity.lightElement.isLightConfigCct) View.VISIBLE else View.GONE

        // The control area under the name shows only for a selected row (selectCode == 1).
        helper.setGone(R.id.ll_room_device_child_content, !(entity.selectCode == 1))

        // Passing false only reads the stored time, so a plain rebind does not count as an
        // operation.
        setItemHandlerTime(helper, entity.lightElement, false)
        icbOpen.isChecked = entity.lightElement.onOff == 1
        // A light that is off shows both bars at their minimum, while its stored lightness and cct
        // stay unchanged for when it is switched on again.
        if (entity.lightElement.onOff == 1) {
            //刷新当前进度条
            isbLight.setProgress(entity.lightElement.lightness.toFloat())
            aboutCCTIsb.setProgress(entity.lightElement.cct.toFloat())
        } else {
            isbLight.setProgressMin()
            aboutCCTIsb.setProgressMin()
        }

        // Turning the switch on rebinds the row, so the bars jump back to the stored lightness and
        // cct. Turning it off only moves the bars to their minimum. Either way, the command and
        // the DB update run off the main thread.
        icbOpen.setOnCheckedChangeListener { _, isOpen ->
            entity.lightElement.onOff = if (isOpen) 1 else 0
            SchedulerTransformer.runIoThread().subscribe {
                SendMessageUtil.sendOnOff(entity.lightElement.unicast, isOpen)
                no.nordicsemi.android.meshprovisioner.MeshNetworkDb.getLightElementDbTransfer().updateOnOffById(entity.lightElement.id, isOpen)
            }
            if (isOpen) {
                //重新刷新下该灯颜色
                getAdapter()!!.notifyItemChanged(helper.layoutPosition)
            } else {
                isbLight.setProgressMin()
                aboutCCTIsb.setProgressMin()
            }
            setItemHandlerTime(helper, entity.lightElement, true)
        }
        isbLight.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only user drags are handled, so the setProgress calls made while binding do not
                // switch the light on.
                if (seekParams.fromUser) {
                    //似乎在速度很快的滑动时会出现item刷新不及时的问题，定义一个变量，每次手动触摸时将变量保存到当前调光设备中，这样就不会有问题了
                    val thisLight: LightElement = (getAdapter()!!.data[helper.layoutPosition] as RoomDeviceChildN).lightElement
                    thisLight.onOff = 1
                    thisLight.lightness = seekParams.progress

                    // Keeps the CCT bar in step with the element during a drag. If the bar shows
                    // 3000 but the element holds 4000, the bar is set back to 4000.
                    if (aboutCCTIsb.progress.toInt() != thisLight.cct)
                        aboutCCTIsb.setProgress(thisLight.cct.toFloat())
                    icbOpen.isChecked = true
                    entity.lightElement.onOff = 1
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            // On release, the final brightness is sent with the last argument true. The
            // intermediate values in onSeekingInterval are sent with false.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                //发送mesh给该调光设备指定亮度
                SchedulerTransformer.runIoThread().subscribe {
                    SendMessageUtil.setLightness(entity.lightElement.unicast, seekBar.progress.toInt(), true)
                }
                setItemHandlerTime(helper, entity.lightElement, true)
            }

            // Streams intermediate brightness values while the finger is still moving, each on the
            // IO scheduler.
            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setLightness(entity.lightElement.unicast, seekParams.progress, false)
                    }
                }
            }
        })
        aboutCCTIsb.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    //似乎在速度很快的滑动时会出现item刷新不及时的问题，定义一个变量，每次手动触摸时将变量保存到当前调光设备中，这样就不会有问题了
                    val thisLight: LightElement = (getAdapter()!!.data[helper.layoutPosition] as RoomDeviceChildN).lightElement
                    thisLight.onOff = 1
                    thisLight.cct = seekParams.progress
                    if (isbLight.progress.toInt() != thisLight.lightness)
                        isbLight.setProgress(thisLight.lightness.toFloat())
                    icbOpen.isChecked = true
                    entity.lightElement.onOff = 1
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
            }

            // Unlike brightness, the final CCT is sent on the calling thread. The time badge
            // refresh and the RGB overlay reset follow 200 ms later on the main looper.
            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                //发送mesh给该调光设备指定色温
                SendMessageUtil.setCct(entity.lightElement.unicast, seekBar.progress.toInt(), true);
                Handler(Looper.getMainLooper()).postDelayed({
                    setItemHandlerTime(helper, entity.lightElement, true)
                    if (rgbIv.visibility == View.VISIBLE)
                        rgbIv.clearOverlayColor()//恢复默认灰色
                }, 200)
            }

            override fun onSeekingInterval(seekParams: SeekParams) {
                if (seekParams.fromUser) {
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setCct(entity.lightElement.unicast, seekParams.progress, false)
                    }
                }
            }

        });
    }

    /**
     * Reads the extension record by nid and unicast. With isRefresh true, it stamps the current
     * time in whole seconds on the record, creating one if missing, and that object is then used
     * for display in this call.
     */
    fun setItemHandlerTime(helper: BaseViewHolder, lightElement: LightElement, isRefresh: Boolean) {
        var lightElementExt = MeshNetworkDb.getLightElementExtDbTransfer().selectByNidAndUnicast(lightElement.nid, lightElement.unicast)
        if (isRefresh) {
            if (lightElementExt == null) {
                lightElementExt = LightElementExt()
                lightElementExt.nid = lightElement.nid
                lightElementExt.unicast = lightElement.unicast
                lightElementExt.handlerTime = 0
            }
            //更新操作时间
            lightElementExt.handlerTime = System.currentTimeMillis() / 1000 * 1
        }
        // The badge is hidden when there is no record or when ObjectUtils reports its handlerTime
        // as empty.
        if (ObjectUtils.isEmpty(lightElementExt) || ObjectUtils.isEmpty(lightElementExt.handlerTime)) {
            helper.setGone(R.id.ll_room_light_handler_time, true)
            return
        }
        // handlerTime is held in seconds, so it is multiplied by 1000 to get milliseconds. For
        // example, 1,700,000,000 becomes 1,700,000,000,000 ms.
        val handlerTimeDate: Date = TimeUtils.millis2Date(lightElementExt.handlerTime * 1 * 1000)
        val handlerTimeLongTime = handlerTimeDate.time
        //当前时间
        val nowTimeLongTime = TimeUtils.getNowMills()
        //判断时间差
        val time = nowTimeLongTime - handlerTimeLongTime
        // Operations 24 hours or more ago (86,400,000 ms) hide the badge.
        if (time >= 24 * 60 * 60 * 1000) {
            helper.setGone(R.id.ll_room_light_handler_time, true)
        } else {
            helper.setGone(R.id.ll_room_light_handler_time, false)
            //判断颜色
            var color = Color.rgb(200, 200, 200)
            if (time < 30 * 1000) {
                color = Color.rgb(6, 190, 23)
            } else if (time < 120 * 1000) {
                color = Color.rgb(123, 211, 131)
            } else if (time < 300 * 1000) {
                color = Color.rgb(174, 204, 177)
            }

            var handlerTime = TimeUtils.date2String(handlerTimeDate, "HH:mm:ss")
            // Sensor states 1 and 2 add a T suffix, so "14:05:09" becomes "14:05:09 T2". Any other
            // state gives "14:05:09 -".
            handlerTime = if (lightElementExt.sensorEnableStatus == 1 || lightElementExt.sensorEnableStatus == 2) {
                handlerTime + " T" + lightElementExt.sensorEnableStatus
            } else {
                "$handlerTime -"
            }
            helper.setText(R.id.tv_room_light_handler_time, handlerTime)
            helper.setTextColor(R.id.tv_room_light_handler_time_ball, color)
            val tv = helper.getView<TextView>(R.id.tv_room_light_handler_time)
            // manualStatus 1 puts a 10 dp icon at the end of the text. Otherwise the drawable is
            // cleared, so a recycled row does not keep an icon from another light.
            if (lightElementExt.manualStatus == 1) {
                handlerTime += " "
                val drawable = ContextCompat.getDrawable(context, R.mipmap.single_click)!!
                drawable.setBounds(0, 0, ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f))
                tv.setCompoundDrawables(null, null, drawable, null)
            } else {
                tv.setCompoundDrawables(null, null, null, null)
            }
            helper.setTextColor(R.id.tv_room_light_handler_time_ball, color)
            tv.text = handlerTime
        }
    }

}
