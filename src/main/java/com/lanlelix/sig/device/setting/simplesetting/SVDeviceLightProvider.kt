/*
 * Binds one row of a node-based RecyclerView list for a single light element of a mesh node,
 * optionally paired with motion and light sensor elements. convert first resets views that a
 * recycled holder may have changed. It then either greys out a light the driver cannot drive and
 * returns, or wires on/off, lightness, CCT and RGB controls that update the element in memory, the
 * local database and the mesh through SendMessageUtil. Below those controls it fills the setting
 * rows for dimming curve, load type, lightness and CCT ranges and sensor linkage. Spinner changes
 * register a timeout callback on the hosting activity before sending and restore the stored
 * selection if that callback fires. showLightElementExtHandlerTime shows the element's stored
 * handlerTime, coloured by how old it is.
 */
package com.lanlelix.sig.device.setting.simplesetting

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandSVDeviceLightChildN
import com.lanlelix.sig.device.setting.light.LightSettingActivity
import com.lanlelix.sig.device.setting.light.MaxMinCctSettingActivity
import com.lanlelix.sig.device.setting.light.MaxMinLightSettingActivity
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.device.setting.simplesetting.sensorfunction.SVSensorFunctionActivity
import com.lanlelix.sig.gateway.receive.IsLineReceive
import com.lanlelix.sig.gateway.receive.LoadTypeReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.onekey.sv.OneKeySVDeviceSettingAdapter
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.RGBTagView
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.TextSpinnerLL
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

//simple device light setting and sensor setting
class SVDeviceLightProvider(val sigNode: SigNode) : BaseNodeProvider() {

    /**
     * Fills one row from an ExpandSVDeviceLightChildN. Several listeners cast context to
     * SVDeviceSettingActivity or BaseActivity, so hosting this provider in any other activity
     * makes those casts throw when the user touches a control. The inline controls appear only
     * when the node's deviceInfo lists more than one light; the setting rows below are filled for
     * every supported light.
     */
    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The unchecked cast means any other node type bound to this provider's view type throws
        // here.
        val expandLightNode: ExpandSVDeviceLightChildN = item as ExpandSVDeviceLightChildN
        val lightElement = expandLightNode.lightElement
        val motionSensorElement = expandLightNode.motionSensorElement
        // Holders are reused across rows and the unsupported branch greys and disables the name,
        // so every bind first restores the white, enabled state.
        helper.setBackgroundColor(R.id.tv_light_setting_node_name, ContextCompat.getColor(context, R.color.white))
        helper.setEnabled(R.id.tv_light_setting_node_name, true)
        // A light the driver does not support gets only a disabled grey name. The early return
        // skips all listener wiring, so none of the setting rows below are configured for it.
        if (!lightElement.isDriverSupportLight) {
            //no support light device
            helper.setGone(R.id.ll_light_setting_title, false)
            helper.setText(R.id.tv_light_setting_node_name, lightElement.name)
            helper.setBackgroundColor(R.id.tv_light_setting_node_name, ContextCompat.getColor(context, R.color.gray))
            helper.setEnabled(R.id.tv_light_setting_node_name, false)
            helper.setGone(R.id.ll_create_scene_room_light_content, true)
            helper.setGone(R.id.tsll_sv_device_line_logarithm, true)
            helper.setGone(R.id.tsll_sv_device_load_type, true)
            helper.setGone(R.id.tctll_sv_device_light_range, true)
            helper.setGone(R.id.tctll_sv_device_cct_range, true)
            helper.setGone(R.id.tctll_sv_device_sensor_link, true)
            return
        } else {
            // With one light or an empty list, the title and inline controls are hidden and only
            // the setting rows remain.
            if (ObjectUtils.isNotEmpty(sigNode.deviceInfo.lightInfoList) && sigNode.deviceInfo.lightInfoList!!.size > 1) {
                helper.setGone(R.id.ll_light_setting_title, false)
                helper.setGone(R.id.ll_create_scene_room_light_content, false)
                helper.setText(R.id.tv_light_setting_node_name, lightElement.name)
                showLightElementExtHandlerTime(helper, lightElement)
                val icb: ImageCheckBox = helper.getView(R.id.icb_light_setting_node_open)
                val isbLightness: IndicatorSeekBar = helper.getView(R.id.isb_light_setting_node_light)
                val isbCct: IndicatorSeekBar = helper.getView(R.id.isb_light_setting_node_cct)
                val ivRgb: RGBTagView = helper.getView(R.id.iv_home_light_rgb)
                // Restores visibility that an earlier bind for an on/off-only or non-CCT light may
                // have removed.
                isbLightness.visibility = View.VISIBLE
                isbCct.visibility = View.VISIBLE
                // The RGB swatch needs all three conditions: CCT configured, an NCS node (isNCS ==
                // 1) and a positive hasRGB. Any one failing hides it.
                if (expandLightNode.lightElement.isLightConfigCct && sigNode.isNCS == 1 && expandLightNode.lightElement.hasRGB > 0) {
                    ivRgb.visibility = View.VISIBLE
                    // The swatch shows the stored red, green and blue only after a colour has been
                    // set (hasSetRGB == 1); otherwise its overlay is cleared.
                    if (expandLightNode.lightElement.hasSetRGB == 1) {
                        ivRgb.setOverlayColor(
                            Color.rgb(
                                expandLightNode.lightElement.red,
                                expandLightNode.lightElement.green,
                                expandLightNode.lightElement.blue
                            )
                        )
                    } else {
                        ivRgb.clearOverlayColor()
                    }
                    ivRgb.setOnClickListener {
                        // The last argument is true only when hasDUV is 1. The elvis binds tighter
                        // than ==, so a null hasDUV counts as 0 and gives false.
                        LightColorActivity.goLightRGBWActivity(
                            ActivityUtils.getTopActivity(),
                            item.lightElement.name, 0,
                            item.lightElement.unicast,
                            item.lightElement.rgbType,
                            item.lightElement.lightInfo.hasDUV ?: 0 == 1
                        )
                    }
                } else {
                    ivRgb.visibility = View.GONE
                }
                // An on/off-only light hides both bars and the swatch, and a light without CCT
                // hides the CCT bar and the swatch. These override the RGB decision made above.
                if (lightElement.isOnOffDevice) {
                    isbLightness.visibility = View.GONE
                    isbCct.visibility = View.GONE
                    ivRgb.visibility = View.GONE
                } else if (!lightElement.isLightConfigCct) {
                    isbCct.visibility = View.GONE
                    ivRgb.visibility = View.GONE
                }

                icb.isChecked = lightElement.onOff == 1
                // The expression reduces to !isNCSDevice && isLinear != 1. Logarithmic scaling is
                // used only for a non-NCS element that is not set to linear; NCS elements and
                // linear elements both get false.
                if (!lightElement.isNCSDevice && (lightElement.isNCSDevice || lightElement.isLinear != 1)) {
                    isbLightness.setLightLog(true)
                } else {
                    isbLightness.setLightLog(false)
                }
                // The current progress is pulled into the new range before setMax and setMin run,
                // so the bar never holds a value outside its bounds. For example, progress 100
                // with maxLightness 80 becomes 80 before the maximum changes to 80.
                if (isbLightness.progress > lightElement.maxLightness) {
                    isbLightness.progress = lightElement.maxLightness
                }
                isbLightness.setMax(lightElement.maxLightness)
                if (isbLightness.progress < lightElement.minLightness) {
                    isbLightness.progress = lightElement.minLightness
                }
                isbLightness.setMin(lightElement.minLightness)
                isbCct.setMax(lightElement.maxCCT)
                isbCct.setMin(lightElement.minCCT)

                // A light that is off shows both bars at their minimums. The stored lightness and
                // cct stay untouched so switching it on restores them.
                if (lightElement.onOff == 1) {
                    isbLightness.progress = lightElement.lightness
                    isbCct.progress = lightElement.cct
                } else {
                    isbLightness.progress = isbLightness.min.toInt()
                    isbCct.progress = isbCct.min.toInt()
                }
                // The toggle updates the element and the bars optimistically, registers the
                // timeout handler before sending, then sends and writes the new state to the
                // database.
                icb.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        lightElement.onOff = 1
                        isbLightness.progress = lightElement.lightness
                        isbCct.progress = lightElement.cct
                    } else {
                        lightElement.onOff = 0
                        isbLightness.progress = lightElement.minLightness
                        isbCct.progress = lightElement.minCCT
                    }
                    (context as BaseActivity<*>).startSendTimeOut(
                        null, true, true,
                        context.getString(R.string.HY_Setting)
                    ) {
                        // On timeout the current state is flipped back, saved and the row redrawn.
                        // For example, switching on sets onOff to 1, and a timeout turns it back
                        // to 0 and stores false.
                        lightElement.onOff =
                            if (lightElement.onOff == 1) 0 else 1
                        MeshNetworkDb.getLightElementDbTransfer()
                            .updateOnOffById(lightElement.id, lightElement.onOff == 1)
                        getAdapter()?.notifyItemChanged(helper.layoutPosition)
                    }
                    SendMessageUtil.sendOnOffAsd(lightElement.unicast, isChecked)
                    MeshNetworkDb.getLightElementDbTransfer()
                        .updateOnOffById(lightElement.id, isChecked)
                }
                isbLightness.setOnSeekChangeListener(object : OnSeekChangeListener {
                    @SuppressLint("CheckResult")
                    override fun onSeeking(seekParams: SeekParams) {
                        // Only user drags change the model. Dragging lightness implies the light
                        // is on, and the CCT bar is put back to the stored cct in case it was
                        // showing the minimum from the off state.
                        if (seekParams.fromUser) {
                            lightElement.onOff = 1
                            lightElement.lightness = seekParams.progress
                            if (isbCct.progress != lightElement.cct) {
                                isbCct.setProgress(lightElement.cct.toFloat())
                            }
                            icb.isChecked = true
                        }
                    }

                    override fun onSeekingInterval(seekParams: SeekParams) {
                        // Intermediate values are sent from the scheduler that runIoThread
                        // supplies, with false as the third argument. The final value is sent on
                        // release with 2 instead.
                        if (seekParams.fromUser) {
                            SchedulerTransformer.runIoThread().subscribe {
                                SendMessageUtil.setLightness(
                                    lightElement.unicast,
                                    seekParams.progress,
                                    false
                                )
                            }
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                        // observeOn moves the subscribe block to the main thread, so the final
                        // send and the handler-time refresh both run there and the row's views are
                        // touched on the UI thread.
                        SchedulerTransformer.runIoThread().observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                SendMessageUtil.setLightness(
                                    lightElement.unicast,
                                    seekBar.progress,
                                    2
                                )
                                showLightElementExtHandlerTime(helper, lightElement)
                            }
                    }
                })
                isbCct.setOnSeekChangeListener(object : OnSeekChangeListener {
                    override fun onSeeking(seekParams: SeekParams) {
                        // Mirrors the lightness bar: a user drag marks the light on, stores the
                        // cct and puts the lightness bar back to the stored lightness.
                        if (seekParams.fromUser) {
                            lightElement.onOff = 1
                            lightElement.cct = seekParams.progress
                            if (isbLightness.progress != lightElement.lightness) {
                                isbLightness.setProgress(lightElement.lightness.toFloat())
                            }
                            icb.isChecked = true
                        }
                    }

                    override fun onSeekingInterval(seekParams: SeekParams) {
                        if (seekParams.fromUser) {
                            SendMessageUtil.setCct(
                                lightElement.unicast,
                                seekParams.progress,
                                false
                            )
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {}

                    // After the final CCT send, the handler time is refreshed and the RGB overlay
                    // is cleared, so the swatch stops showing a stored colour once a white
                    // temperature is chosen.
                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                        SendMessageUtil.setCct(lightElement.unicast, seekBar.progress, 2)
                        // The refresh runs after a 200 ms delay on the main looper rather than
                        // immediately after the send.
                        Handler(Looper.getMainLooper()).postDelayed({
                            showLightElementExtHandlerTime(helper, lightElement)
                            if (ivRgb.visibility == View.VISIBLE) {
                                ivRgb.clearOverlayColor()
                            }
                        }, 200)

                    }
                })
            } else {
                helper.setGone(R.id.ll_light_setting_title, true)
                helper.setGone(R.id.ll_create_scene_room_light_content, true)
            }

        }
        val tsllLineLogarithm: TextSpinnerLL = helper.getView(R.id.tsll_sv_device_line_logarithm)
        val tsllLoadType: TextSpinnerLL = helper.getView(R.id.tsll_sv_device_load_type)
        val tctllLightRange: TextContentTextLL = helper.getView(R.id.tctll_sv_device_light_range)
        val tctllCctRange: TextContentTextLL = helper.getView(R.id.tctll_sv_device_cct_range)
        val tctllSensorLink: TextContentTextLL = helper.getView(R.id.tctll_sv_device_sensor_link)
        tsllLineLogarithm.visibility = View.VISIBLE
        // The product type picks one of three dimming-curve cases: no row, a linear-only row that
        // is filled but kept hidden, or a selectable logarithmic/linear row.
        val lineType = DeviceManager.getLineType(lightElement.productType)
        if (lineType == DeviceManager.LINE_LOG_NO) {
            tsllLineLogarithm.visibility = View.GONE
        } else {
            if (lineType == DeviceManager.LINE_ONLY_LINE) {
                val items = arrayOf(context.getString(R.string.HY_LineDim))
                tsllLineLogarithm.getSpinner().setItems(*items)
                tsllLineLogarithm.getSpinner().isEnabled = false
                tsllLineLogarithm.visibility = View.GONE
            } else if (lineType == DeviceManager.LINE_LINE_LOG) {
                tsllLineLogarithm.getSpinner().setItems(
                    context.getString(R.string.HY_LogarithmDim), context.getString(
                        R.string.HY_LineDim
                    )
                )
                tsllLineLogarithm.getSpinner().isEnabled = true
                // Index 0 is logarithmic and index 1 is linear, so isLinear selects the item
                // directly; isLinear 1 shows the linear entry.
                tsllLineLogarithm.getSpinner().setSelectedIndex(lightElement.isLinear)
                // The timeout callback waits for an IsLineReceive and resets the spinner to the
                // stored isLinear. The pending unicast and value are left on the activity. The
                // message goes to mainUnicast with the element's offset from it; for example,
                // mainUnicast 16 and unicast 18 give offset 2.
                tsllLineLogarithm.getSpinner().setOnItemSelectedListener { view, position, id, item ->
                    (context as SVDeviceSettingActivity).startSendTimeOutCallBack(
                        false,
                        "",
                        IsLineReceive::class.java
                    ) {
                        (context as BaseActivity<*>).sendTimeOut()
                        tsllLineLogarithm.getSpinner().setSelectedIndex(lightElement.isLinear)
                    }
                    (context as SVDeviceSettingActivity).sendIsLineLightUncaist = lightElement.unicast
                    (context as SVDeviceSettingActivity).sendIsLine = position
                    SendMessageUtil.setIsLine(
                        lightElement.mainUnicast,
                        position,
                        lightElement.unicast - lightElement.mainUnicast
                    )
                }
            }
            // The info text is set for both the linear-only and the selectable cases, even though
            // the linear-only row stays hidden.
            tsllLineLogarithm.initShowInfo(context.getString(R.string.HY_InfoLineOrLogarithm))
        }

        tsllLoadType.visibility = View.VISIBLE
        if (!DeviceManager.isCanChangeDeviceType(lightElement)) {
            tsllLoadType.visibility = View.GONE
        } else {
            // For 0–10V/1–10V products the selected index equals loadType. Other products offer
            // dim-only or dim-plus-CCT, and force index 0 when CCT is not configured.
            if (lightElement.lightInfo.lightProductType == DeviceManager.HYLightProductType_0_1_10V) {
                val items = arrayOf("0-10V", "1-10V")
                tsllLoadType.getSpinner().setItems(*items)
                tsllLoadType.getSpinner().setSelectedIndex(lightElement.loadType)
            } else {
                tsllLoadType.getSpinner().setItems(
                    context.getString(R.string.HY_OnlyDim), context.getString(
                        R.string.HY_DimAndCCT
                    )
                )
                tsllLoadType.getSpinner().setSelectedIndex(
                    if (lightElement.isLightConfigCct) lightElement.loadType else 0
                )
            }
        }
        // The listener is attached only when the row is visible, so hidden rows never send
        // load-type messages.
        if (tsllLoadType.visibility == View.VISIBLE) {
            // Like the curve spinner, a LoadTypeReceive timeout restores the stored loadType, and
            // the pending unicast and value are stored on the activity before sending.
            tsllLoadType.getSpinner().setOnItemSelectedListener { view, position, id, item ->
                (context as SVDeviceSettingActivity).startSendTimeOutCallBack(
                    false,
                    "",
                    LoadTypeReceive::class.java
                ) {
                    (context as BaseActivity<*>).sendTimeOut()
                    tsllLoadType.getSpinner().setSelectedIndex(lightElement.loadType)
                }
                (context as SVDeviceSettingActivity).sendLoadTypeLightUncaist = lightElement.unicast
                (context as SVDeviceSettingActivity).sendLoadType = position
                // The version argument is KMinVersionForSendDaliData when the node's
                // productVersion compares below it, and that value plus one otherwise. The fifth
                // argument is 1 only when lightProductType is below the 0/1-10V constant.
                SendMessageUtil.setLoadType(
                    lightElement.mainUnicast,
                    if (KMinVersion.checkProductVersion(
                            sigNode.productVersion,
                            "<",
                            KMinVersion.KMinVersionForSendDaliData,
                            sigNode
                        )
                    ) KMinVersion.KMinVersionForSendDaliData else KMinVersion.KMinVersionForSendDaliData + 1,
                    lightElement.productType,
                    position,
                    if (lightElement.lightInfo.lightProductType < DeviceManager.HYLightProductType_0_1_10V) 1 else 0,
                    lightElement.relayType,
                    lightElement.unicast - lightElement.mainUnicast
                )
            }
        }
        tctllLightRange.visibility = View.VISIBLE
        tctllCctRange.visibility = View.VISIBLE
        // On/off-only lights have no dimming range, so both range rows are hidden.
        if (lightElement.isOnOffDevice) {
            tctllLightRange.visibility = View.GONE
            tctllCctRange.visibility = View.GONE
        } else {
            tctllLightRange.visibility = View.VISIBLE
            // Shows the range as percentages; minLightness 10 and maxLightness 100 give "10% -
            // 100%".
            tctllLightRange.setContentText(
                lightElement.minLightness.toString() + "% - " + lightElement.maxLightness + "%"
            )
            tctllLightRange.setOnClickListener {
                // The range screen gets the current bounds and the element. Its result is
                // delivered to the host under REQUEST_MAX_MIN_LIGHT_CODE, not back to this
                // provider.
                val intent = Intent(context as SVDeviceSettingActivity, MaxMinLightSettingActivity::class.java)
                intent.putExtra("minValue", lightElement.minLightness)
                intent.putExtra("maxValue", lightElement.maxLightness)
                intent.putExtra("LightElement", lightElement)
                (context as SVDeviceSettingActivity).startActivityForResult(
                    intent,
                    LightSettingActivity.REQUEST_MAX_MIN_LIGHT_CODE
                )
            }
            if (lightElement.isLightConfigCct) {
                tctllCctRange.visibility = View.VISIBLE
                // Shows the range in kelvin; minCCT 2700 and maxCCT 6500 give "2700k - 6500k".
                tctllCctRange.setContentText(
                    lightElement.minCCT.toString() + "k - " + lightElement.maxCCT + "k"
                )
                tctllCctRange.setOnClickListener {
                    val intent = Intent(context as SVDeviceSettingActivity, MaxMinCctSettingActivity::class.java)
                    intent.putExtra("minValue", lightElement.minCCT)
                    intent.putExtra("maxValue", lightElement.maxCCT)
                    intent.putExtra("LightElement", lightElement)
                    (context as SVDeviceSettingActivity).startActivityForResult(
                        intent,
                        LightSettingActivity.REQUEST_MAX_MIN_CCT_CODE
                    )
                }
            } else {
                tctllCctRange.visibility = View.GONE
            }
        }
        // The sensor-link row appears only when the row has no motion sensor element. It is also
        // hidden for an on/off-only light whose sensorSceneType is 1.
        if (motionSensorElement != null) {
            tctllSensorLink.visibility = View.GONE
        } else {
            tctllSensorLink.visibility = View.VISIBLE
            if (LightElement.isOnOffDevice(lightElement.lightInfo) && lightElement.lightInfo.sensorSceneType == 1) {
                tctllSensorLink.visibility = View.GONE
            } else {
                // The summary text comes from the "context" entry of the map returned for the
                // light's info and simpleJson; toString renders a missing entry as "null".
                val sensorTriggerOperation = OneKeySVDeviceSettingAdapter.getSensorTriggerOperation(
                    context, lightElement.lightInfo, -1,
                    lightElement.simpleJson
                )
                tctllSensorLink.setTitleText(context.getString(R.string.HY_DimForSensor))
                tctllSensorLink.setContentText(sensorTriggerOperation["context"].toString())
                tctllSensorLink.setOnClickListener {
                    // Opens the sensor function screen with the light, the node and both sensor
                    // elements. Each can be null at this point because the row shows only when
                    // motionSensorElement is null.
                    SVSensorFunctionActivity.goSVSensorFunctionActivity(
                        context as SVDeviceSettingActivity,
                        lightElement,
                        sigNode,
                        motionSensorElement,
                        item.lightSensorElement
                    )
                }
            }
        }
    }

    /**
     * Reads the element's extension record by nid and unicast. The time row is hidden when no
     * record exists or when the record is at least 24 hours old. Otherwise the row shows the time
     * as HH:mm:ss and colours a marker by age.
     */
    fun showLightElementExtHandlerTime(holder: BaseViewHolder, lightElement: LightElement) {
        val lightElementExt = MeshNetworkDb.getLightElementExtDbTransfer()
            .selectByNidAndUnicast(lightElement.nid, lightElement.unicast)
        if (lightElementExt != null) {
            // handlerTime is stored in seconds and is multiplied by 1000L to get milliseconds; the
            // Long literal keeps the product from overflowing Int.
            val date = TimeUtils.millis2Date(lightElementExt.handlerTime * 1000L)
            val diff = TimeUtils.getNowMills() - date.time
            if (diff >= 24 * 60 * 60 * 1000) {
                holder.setGone(R.id.ll_light_setting_handler_time, true)
            } else {
                holder.setGone(R.id.ll_light_setting_handler_time, false)
                // Four age bands apply: under 30 s, under 2 min, under 5 min, and the default
                // colour for anything older up to 24 h. For example, a diff of 55 s skips the
                // first band and uses the second colour.
                var colorDraw = Color.rgb(200, 200, 200)
                if (diff < 30 * 1000) {
                    colorDraw = Color.rgb(6, 190, 23)
                } else if (diff < 2 * 60 * 1000) {
                    colorDraw = Color.rgb(123, 211, 131)
                } else if (diff < 5 * 60 * 1000) {
                    colorDraw = Color.rgb(174, 204, 177)
                }
                var date1 = TimeUtils.date2String(date, "HH:mm:ss")

                // Only status values 1 and 2 add a suffix, so status 1 at 12:00:05 renders as
                // "12:00:05 T1 - ".
                if (lightElementExt.sensorEnableStatus == 1 || lightElementExt.sensorEnableStatus == 2) {
                    date1 += " T" + lightElementExt.sensorEnableStatus
                }
                val tvLightSettingHandlerTime =
                    holder.getView<TextView>(R.id.tv_light_setting_handler_time)
                tvLightSettingHandlerTime.text = "$date1 - "
                val drawableClick =
                    ContextCompat.getDrawable(context, R.mipmap.single_click)
                // Bounds must be set before setCompoundDrawables, which draws the icon at those
                // bounds; here the icon is 10 dp square.
                drawableClick!!.setBounds(
                    0, 0, ConvertUtils.dp2px(
                        10f
                    ), ConvertUtils.dp2px(10f)
                ) //设置边界
                tvLightSettingHandlerTime.setCompoundDrawables(
                    null,
                    null,
                    drawableClick,
                    null
                ) //设置右图标(上下左右)
                holder.setTextColor(R.id.tv_light_setting_handler_time_ball,colorDraw)
            }
        } else {
            holder.setGone(R.id.ll_light_setting_handler_time, true)
        }
    }

    /**
     * Fixed view type 1 ties this provider to the rows the adapter reports with type 1.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_sv_device_light
}
