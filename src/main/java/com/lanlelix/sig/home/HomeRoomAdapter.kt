/*
 * Binds each HomeRoomBean to a row of a quick-adapter list, either fully or by refreshing one
 * sensor block chosen by a payload string. A full bind runs the Terabee, lux, RGBW and environment
 * helpers, then loads the row picture and name, and sets the on/off checkbox and the lightness and
 * cct sliders. User input on those controls sends mesh messages and changes the bound bean, mostly
 * through data[layoutPosition]. The on/off change also updates the mesh database. The lux and
 * environment helpers write into the same text views, so whichever runs last decides what the row
 * shows. layoutResId switches a few layout-specific choices between the small and big room
 * layouts.
 */
package com.lanlelix.sig.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.http.IconData
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.InterceptTouchLL
import com.lanlelix.sig.widget.RGBTagView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.SchedulerTransformer
import java.math.BigDecimal
import java.math.RoundingMode
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

/**
 * layoutResId is kept as a property because setRGBWData and setTerabeeData branch on which layout
 * this adapter inflates.
 */
class HomeRoomAdapter(val layoutResId: Int, data: MutableList<HomeRoomBean>) :
    BaseQuickAdapter<HomeRoomBean, BaseViewHolder>(layoutResId, data) {

    /**
     * An empty payload list means a full rebind, for example from notifyItemChanged(pos) with no
     * payload. Otherwise each payload string reruns only its matching helper. Unknown strings are
     * ignored, and a repeated string reruns the same helper.
     */
    override fun convert(holder: BaseViewHolder, item: HomeRoomBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            for (o in payloads) {
                // The strings must match exactly what callers pass as payloads; the comparison is
                // on string equality.
                when (o) {
                    "SigOceanLux" -> {
                        setSigOceanLuxDada(holder,item)
                    }
                    "Terabee" -> {
                        setTerabeeData(holder,item)
                    }
                    "Environment" -> {
                        setEnvironment(holder,item)
                    }
                    "RGBW" -> {
                        setRGBWData(holder,item)
                    }
                }
            }
        }
    }

    /**
     * Runs only for a publisher of type 1 whose address is not 0xFEFD. Temperature and humidity
     * use one decimal with HALF_DOWN and no stripping, so 23.45 gives "23.4 °C" and 23 gives "23.0
     * °C".
     */
    private fun setEnvironment(helper: BaseViewHolder, item: HomeRoomBean) {
        if (item.sigPublisher!!.publishType==1&& item.sigPublisher!!.publishAddress != 0xFEFD){
            // Hidden first, unless lux data fills it, and shown again when environment data
            // exists, so a row without data is never left showing old values.
            if (item.sigOceanLux == null) {
                helper.setGone(R.id.ll_en_ocean_lux,true)
            }
            if(item.environment!=null){
                if (item.sigPublisher!!.publishType==1&& item.sigPublisher!!.publishAddress != 0xFEFD){
                    helper.setGone(R.id.ll_en_ocean_lux,false)
                    // The BigDecimal is built from the value's string, so rounding starts from the
                    // printed digits rather than the binary expansion.
                    helper.setText(R.id.tv_en_ocean_temp,BigDecimal(item.environment!!.temperature.toString()).setScale(1, RoundingMode.HALF_DOWN).toString()+" °C")
                    helper.setText(R.id.tv_en_ocean_humidity,BigDecimal(item.environment!!.humidity.toString()).setScale(1, RoundingMode.HALF_DOWN).toString()+" %rh")
                    // This hides the lux text and shows pm25 in the views that setSigOceanLuxDada
                    // fills the other way round. When both data sets exist, the call made last
                    // wins.
                    helper.setGone(R.id.tv_en_ocean_lux,true)
                    helper.setGone(R.id.tv_en_ocean_pm25,false)
                    // pm25 is rounded to two places and then stripped: 12.50 prints "12.5", and
                    // 10.00 becomes 1E+1, which toPlainString prints as "10".
                    helper.setText(R.id.tv_en_ocean_pm25,BigDecimal(item.environment!!.pm25.toString()).setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString()+" ug/m³")
                }
            }
        }else{
            // A type 1 room sent to 0xFEFD never shows the sensor row. Other publisher types are
            // left as they are.
            if (item.sigPublisher!!.publishType==1){
                helper.setGone(R.id.ll_en_ocean_lux,true)
            }
        }
    }

    /**
     * hasRGB above zero shows the swatch. The overlay color is built only when all four channels
     * are non-negative, and white is checked but not mixed into the color.
     */
    private fun setRGBWData(helper: BaseViewHolder, item: HomeRoomBean) {
        if (item.hasRGB > 0) {
            helper.setGone(R.id.rl_rgbw_home_room, false)
            if (item.red >= 0 && item.green >= 0 && item.blue >= 0 && item.white >= 0) {
                helper.getView<RGBTagView>(R.id.rgbw_home_room)
                    .setOverlayColor(Color.rgb(item.red, item.green, item.blue))
            } else {
                // A negative channel clears the overlay, so a recycled row does not keep the
                // previous room's color.
                helper.getView<RGBTagView>(R.id.rgbw_home_room).clearOverlayColor()
            }
        } else {
            // In the big layout the swatch becomes INVISIBLE and keeps its space. In the other
            // layouts it is GONE and the row closes up.
            if (layoutResId == R.layout.item_home_room_big) {
                helper.setVisible(R.id.rl_rgbw_home_room, false)
            } else {
                helper.setGone(R.id.rl_rgbw_home_room, true)
            }
        }
    }

    /**
     * Shows the people count only for a type 1 publisher not addressed to 0xFEFD. A negative count
     * hides the text.
     */
    private fun setTerabeeData(helper: BaseViewHolder, item: HomeRoomBean) {
        if (item.sigPublisher!!.publishType==1&& item.sigPublisher!!.publishAddress != 0xFEFD) {
            val tvTerabeeCount = helper.getView<TextView>(R.id.tv_home_room_terabee_count)
            if (item.terabeeCount >= 0) {
                tvTerabeeCount.visibility = View.VISIBLE
                // 设置显示方式
                if (item.terabeeTotalCount == -1) {
                    // terabeeTotalCount of -1 shows the count alone. Otherwise the text is
                    // "count/total", for example "12/50".
                    tvTerabeeCount.text = "${item.terabeeCount}"
                } else {
                    tvTerabeeCount.text = "${item.terabeeCount}/${item.terabeeTotalCount}"
                }
                // Text size and the icon are set only in item_home_room. The bands are checked
                // from large to small, and either number can select one. A count of 500 with a
                // total of 20000 gives 12sp, 2500 with 50 gives 14sp, and 120000 gives 10sp.
                if (layoutResId == R.layout.item_home_room) {
                    if ((item.terabeeCount >= 100000 || item.terabeeTotalCount >= 100000)) {
                        tvTerabeeCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    } else {
                        if ((item.terabeeCount < 100000 && item.terabeeCount >= 10000) || (item.terabeeTotalCount < 100000 && item.terabeeTotalCount >= 10000)) {
                            tvTerabeeCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        } else if ((item.terabeeCount < 10000 && item.terabeeCount >= 1000) || (item.terabeeTotalCount < 10000 && item.terabeeTotalCount >= 1000)) {
                            tvTerabeeCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        } else {
                            tvTerabeeCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        }
                    }

                    // A new drawable is taken on every bind. setCompoundDrawables draws using the
                    // bounds it is given, so the bounds must be set to the 18dp square first.
                    val drawable = ContextCompat.getDrawable(context, R.mipmap.terabee_people)!!
                    drawable.setBounds(
                        0,
                        0,
                        ConvertUtils.dp2px(18f),
                        ConvertUtils.dp2px(18f)
                    )
                    tvTerabeeCount.setCompoundDrawables(null, null, drawable, null)
                }
            } else {
                tvTerabeeCount.visibility = View.GONE
            }
        } else {
            // Only type 1 rows are hidden here; rows of other types keep their count view as it
            // was.
            if (item.sigPublisher!!.publishType==1) {
                helper.setGone(R.id.tv_home_room_terabee_count,true)
            }
        }
    }

    /**
     * Fills the shared sensor row from sigOceanLux for a type 1 publisher not addressed to 0xFEFD,
     * and shows lux in place of pm25.
     */
    private fun setSigOceanLuxDada(helper: BaseViewHolder, item: HomeRoomBean) {
        if (item.sigPublisher!!.publishType==1&& item.sigPublisher!!.publishAddress != 0xFEFD) {
            if (item.sigOceanLux != null) {
                // A temperature of 128 or above counts as no reading. Otherwise it is rounded
                // HALF_UP to one place and stripped, so 21.05 prints "21.1" and 21.0 prints "21".
                if (item.sigOceanLux!!.temperature >= 128f) {
                    helper.setText(R.id.tv_en_ocean_temp, "-- °C")
                } else {
                    helper.setText(
                        R.id.tv_en_ocean_temp,
                        BigDecimal(item.sigOceanLux!!.temperature.toString()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros()
                            .toPlainString() + " °C"
                    )
                }
                // A humidity of -1 or below counts as no reading and prints "-- %rh".
                if (item.sigOceanLux!!.humidity <= -1f) {
                    helper.setText(R.id.tv_en_ocean_humidity, "-- %rh")
                } else {
                    helper.setText(
                        R.id.tv_en_ocean_humidity,
                        BigDecimal(item.sigOceanLux!!.humidity.toString()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()+" %rh"
                    )
                }

                helper.setGone(R.id.tv_en_ocean_lux,false)
                helper.setGone(R.id.tv_en_ocean_pm25,true)
                // luxForEye of -1 or below prints "-- Lux". Any other value is printed as it is,
                // with no rounding.
                if (item.sigOceanLux!!.luxForEye <= -1) {
                    helper.setText(R.id.tv_en_ocean_lux, "-- Lux")
                } else {
                    helper.setText(R.id.tv_en_ocean_lux, "${item.sigOceanLux!!.luxForEye} Lux")
                }
                helper.setGone(R.id.ll_en_ocean_lux, false)
            } else {
                // With no lux data the whole row is hidden. setEnvironment, called later in the
                // full bind, shows it again if environment data exists.
                helper.setGone(R.id.ll_en_ocean_lux, true)
            }
        }else{
            if (item.sigPublisher!!.publishType==1) {
                helper.setGone(R.id.ll_en_ocean_lux,true)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun convert(helper: BaseViewHolder, item: HomeRoomBean) {
        val icb = helper.getView<ImageCheckBox>(R.id.icb_home_room_item)
        val isbLight = helper.getView<IndicatorSeekBar>(R.id.isb_home_room_light)
        val isbCct = helper.getView<IndicatorSeekBar>(R.id.isb_home_room_cct)
        val interceptLight = helper.getView<InterceptTouchLL>(R.id.intercept_home_room_light)
        val interceptCct = helper.getView<InterceptTouchLL>(R.id.intercept_home_room_cct)
        // The Terabee helper runs only for type 1 here, so rows of other types keep their count
        // view untouched.
        if (item.sigPublisher!!.publishType==1){
            setTerabeeData(helper,item)
        }
        // The order matters: setEnvironment runs after the lux helper, so environment values
        // replace lux values in the shared views when both are present.
        setSigOceanLuxDada(helper,item)
        setRGBWData(helper,item)
        setEnvironment(helper,item)
        if (item.sigPublisher != null) {
            // Type 1 picks the room default pictures, and every other type picks the scene
            // defaults.
            val imgArray: Array<Int>
            if (item.sigPublisher!!.publishType == 1){
                imgArray = AppInitUtil.roomDefaultPic
            } else {
                imgArray = AppInitUtil.sceneDefaultPic
            }

            // A non-empty custom image always wins over the system icons and the default pictures.
            if (!TextUtils.isEmpty(item.sigPublisher!!.image)) {
                GlideUtils.load(
                    item.sigPublisher!!.image,
                    helper.getView(R.id.iv_home_room_item)
                )
            } else {
                // The range check keeps imageType a valid index into imgArray for the fallback
                // below.
                if (item.sigPublisher!!.publishType == 1 && item.sigPublisher!!.imageType >= 0 && item.sigPublisher!!.imageType <= imgArray.size - 1) {
                    // 空间默认资源加载
                    var urlIcon = ""
                    // Falls back to the bundled picture when no system icon matches
                    var found = false
                    // The system icon list is read from SPUtils as JSON on every bind. The first
                    // entry whose iconIndex equals imageType supplies the URL.
                    val sigSystemData = SPUtils.getInstance().getString(AppGlobalData.SP_SYSTEM_ICON_ZONE)
                    if (!TextUtils.isEmpty(sigSystemData)) {
                        val type = object : TypeToken<List<IconData>>() {}.type
                        val iconDataList: List<IconData> = GsonUtils.fromJson(sigSystemData, type)
                        if (!ObjectUtils.isEmpty(iconDataList)) {
                            for (iconData in iconDataList) {
                                if (iconData.iconIndex == item.sigPublisher!!.imageType) {
                                    urlIcon = iconData.url;
                                    found = true
                                    break;
                                }
                            }
                        }
                    }
                    if (found) {
                        GlideUtils.load(
                            urlIcon,
                            helper.getView(R.id.iv_home_room_item)
                        )
                    } else {
                        GlideUtils.load(imgArray[item.sigPublisher!!.imageType],helper.getView(R.id.iv_home_room_item))
                    }
                } else if(item.sigPublisher!!.publishType == 2 && (item.sigPublisher!!.imageType == 0 || item.sigPublisher!!.imageType == 11)) {// 场景
                    var urlIcon = ""
                    var found = false
                    val sigSystemData = SPUtils.getInstance().getString(AppGlobalData.SP_SYSTEM_ICON_ZONE)
                    if (!TextUtils.isEmpty(sigSystemData)) {
                        val type = object : TypeToken<List<IconData>>() {}.type
                        val iconDataList: List<IconData> = GsonUtils.fromJson(sigSystemData, type)
                        if (!ObjectUtils.isEmpty(iconDataList)) {
                            for (iconData in iconDataList) {
                                if (iconData.iconIndex == item.sigPublisher!!.imageType) {
                                    urlIcon = iconData.url;
                                    found = true
                                    break;
                                }
                            }
                        }
                    }
                    if (found) {
                        GlideUtils.load(
                            urlIcon,
                            helper.getView(R.id.iv_home_room_item)
                        )
                    } else {
                        GlideUtils.load(imgArray[item.sigPublisher!!.imageType],helper.getView(R.id.iv_home_room_item))
                    }
                } else {
                     // Anything outside the two handled cases shows the other_room picture.
                     GlideUtils.load(R.mipmap.other_room,helper.getView(R.id.iv_home_room_item))
                }
            }
            helper.setText(R.id.tv_home_room_item_name, item.sigPublisher!!.name)
        }
        // The checkbox is set from the stored state before this bind attaches its own listener.
        icb.isChecked = item.open
        // A nodeCount of -1 shows "All" instead of a number.
        helper.setText(R.id.tv_home_room_item_light_count, if (item.nodeCount == -1) "All" else "${item.nodeCount}")
        // The shade view is visible while the room is off.
        helper.setVisible(R.id.v_home_room_item_shade, !icb.isChecked)
        icb.setOnCheckedChangeListener(object : ImageCheckBox.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: ImageCheckBox, isChecked: Boolean) {
                helper.setVisible(R.id.v_home_room_item_shade, !isChecked)
                // The on/off message and the database write run off the main thread. For address
                // 0xFEFD the update uses the overload that takes only the network id; other
                // addresses also pass the address.
                SchedulerTransformer.runIoThread()
                    .subscribe({ b ->
                        SendMessageUtil.sendOnOff(
                            item.sigPublisher!!.publishAddress,
                            isChecked
                        )
                        if (item.sigPublisher!!.publishAddress == 0xFEFD) {
                            MeshNetworkDb.getLightElementDbTransfer().updateOnOff(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                isChecked
                            )
                        } else {
                            MeshNetworkDb.getLightElementDbTransfer().updateOnOff(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                item.sigPublisher!!.publishAddress,
                                isChecked
                            )
                        }
                    });
                // Checking marks the item open and rebinds, so the sliders return to the stored
                // light and cct. Unchecking marks it closed and drops the sliders to their minimum.
                if (isChecked) {
                    item.open = true
                    // helper.layoutPosition is read when the click happens, so the row updated is
                    // the one the holder shows at that moment.
                    notifyItemChanged(helper.layoutPosition)
                } else {
                    item.open = false
                    isbLight.setProgressMin()
                    isbCct.setProgressMin()
                }
            }
        })
        // A light value of -1 marks a row with no lightness control. The intercept flag is then
        // set, and the slider keeps whatever listener it already had.
        if (item.light != -1) {
            interceptLight.setIntercept(false)
            // This condition is true only when isAllNCSDevice is false and isLogarithmRoom is
            // true; for example false with true selects the logarithmic scale.
            if (!item.isAllNCSDevice && (item.isAllNCSDevice || item.isLogarithmRoom)) {
                isbLight.setLightLog(true)
            } else {
                isbLight.setLightLog(false)
            }
            // The range is set before the progress, so the stored light is placed within this
            // row's own max and min.
            isbLight.max = item.maxLightness.toFloat()
            isbLight.min = item.minLightness.toFloat()
            if (item.open) {
                isbLight.setProgress(item.light.toFloat())
            } else {
                isbLight.setProgressMin()
            }
            // The handlers write to data[layoutPosition] rather than the captured item, so they
            // follow the row the holder currently shows.
            isbLight.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    // 控制其余的cct
                    if (seekParams.fromUser) {
                        // Dragging lightness turns the room on. If it was off, the cct slider sits
                        // at its minimum, so the next lines move it back to the stored cct and
                        // clear the shade.
                        data[helper.layoutPosition].open = true
                        data[helper.layoutPosition].light = seekParams.progress
                        if (isbCct.progress != data[helper.layoutPosition].cct) {
                            isbCct.setProgress(data[helper.layoutPosition].cct.toFloat())
                        }
                        icb.isChecked = data[helper.layoutPosition].open
                        helper.setVisible(R.id.v_home_room_item_shade, !icb.isChecked)
                    }
                }

                // While dragging, each interval step sends the lightness with false on the io
                // thread. Releasing sends the final value with true.
                override fun onSeekingInterval(seekParams: SeekParams) {
                    if (seekParams.fromUser) {
                        SchedulerTransformer.runIoThread()
                            .subscribe({ b ->
                                SendMessageUtil.setLightness(
                                    item.sigPublisher!!.publishAddress,
                                    seekParams.progress,
                                    false
                                )
                            });
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    SchedulerTransformer.runIoThread()
                        .subscribe({ b ->
                            SendMessageUtil.setLightness(
                                item.sigPublisher!!.publishAddress,
                                seekBar.progress,
                                true
                            )
                        });
                }
            })
        } else {
            interceptLight.setIntercept(true)
        }
        // The cct range is set even when cct is -1, so the setProgressMin call below moves to this
        // row's minimum.
        isbCct.max = item.maxCCT.toFloat()
        isbCct.min = item.minCCT.toFloat()
        if (item.cct != -1) {
            interceptCct.setIntercept(false)
            if (item.open) {
                isbCct.setProgress(item.cct.toFloat())
            } else {
                isbCct.setProgressMin()
            }
            isbCct.setOnSeekChangeListener(object : OnSeekChangeListener {
                // This mirrors the lightness handler: dragging cct stores the value, restores the
                // lightness slider to the stored light and turns the room on.
                override fun onSeeking(seekParams: SeekParams) {
                    if (seekParams.fromUser) {
                        // 仅拖动时，设置为真正的cct
                        data[helper.layoutPosition].cct = seekParams.progress
                        if (isbLight.progress != data[helper.layoutPosition].light) {
                            isbLight.setProgress(data[helper.layoutPosition].light.toFloat())
                        }
                        data[helper.layoutPosition].open = true
                        icb.isChecked = data[helper.layoutPosition].open
                        helper.setVisible(R.id.v_home_room_item_shade, !icb.isChecked)
                    }
                }

                // Unlike the lightness messages, cct messages are sent directly from the listener
                // without switching to the io thread: false while dragging, true on release.
                override fun onSeekingInterval(seekParams: SeekParams) {
                    if (seekParams.fromUser) {
                        SendMessageUtil.setCct(
                            item.sigPublisher!!.publishAddress,
                            seekParams.progress,
                            false
                        );
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    SendMessageUtil.setCct(item.sigPublisher!!.publishAddress, seekBar.progress, true);
                }
            })
        } else {
            // A cct of -1 sets the intercept flag and drops the slider to its minimum.
            interceptCct.setIntercept(true)
            isbCct.setProgressMin()
        }
    }
}
