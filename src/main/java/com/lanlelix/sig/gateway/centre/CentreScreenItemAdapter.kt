/*
 * Supplies the grid cells of a centre-screen page to a RecyclerView, one cell per
 * CentreScreenItemBean in dataList, and picks each cell's layout and holder from the bean's
 * contentType. Room and group cells show a HomeRoomBean with an on/off toggle, lightness and
 * colour-temperature sliders, environment readings, an RGBW tag and a people count. Scene cells
 * show a SigScene that is recalled on tap, light cells show one LightElementExtVo, and time and
 * placeholder cells carry no data. Toggle and slider input is written back into the bound bean and
 * sent through SendMessageUtil, with intermediate values during a drag and a final value on
 * release. Every cell gets the same height, worked out once from the screen height and numberY,
 * and the refresh methods update the readouts of an already laid-out room cell without rebinding
 * it.
 */
package com.lanlelix.sig.gateway.centre

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.event.OpenRGBWSettingEvent
import com.lanlelix.sig.bean.http.CentreScreenItemBean
import com.lanlelix.sig.bean.http.IconData
import com.lanlelix.sig.bean.http.IotEnvironmentByZone
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.ImageCheckBox
import com.lanlelix.sig.widget.InterceptTouchLL
import com.lanlelix.sig.widget.OnSingleClickListener
import com.lanlelix.sig.widget.RGBTagView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElementExtVo
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.table.SigScene

/**
 * context supplies colours and strings for the holders. numberY is the number of rows that must
 * fit on one screen and must be positive, because it divides the screen height. dataList may be
 * null, in which case the adapter reports no items. recyclerView is used only by the refresh
 * methods to reach child views that are already laid out.
 */
class CentreScreenItemAdapter(val context: Context, val numberY: Int,val dataList: MutableList<CentreScreenItemBean>? = ArrayList(),
                                       val recyclerView: RecyclerView): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives long presses on any cell. It gets the view to treat as the pressed card, this
     * adapter, and the holder's layout position at the moment of the press.
     */
    interface OnCentreScreenItemAdapterListener {
        fun onItemLongClick(view: View, adapter: CentreScreenItemAdapter, position: Int)
    }

    /**
     * Pixel height forced onto every inflated cell. The 500 is replaced in init before any holder
     * is created.
     */
    private var itemHeight: Int = 500

    init {
        val spaceHeight = ConvertUtils.dp2px(10f)
        // Screen height, minus a 10 dp margin and numberY + 1 grid gaps, is split evenly across
        // numberY rows using integer division. Example: a 1920 px screen, 10 dp = 30 px, a 20 px
        // gap and numberY 3 give (1920 - 30 - 80) / 3 = 603 px per cell, so three rows and four
        // gaps fill the screen.
        itemHeight = (ScreenUtils.getScreenHeight() - spaceHeight - CentreScreenLauncherAdapter.GRID_SPACING_WIDTH * (numberY + 1)) / numberY
    }

    /**
     * Optional. When it is null, a long press is still consumed but nobody is notified.
     */
    var mAdapterListener: OnCentreScreenItemAdapterListener? = null

    /**
     * The first when inflates a layout for each content type and the second when picks the holder.
     * Room and group types share one layout and RoomHolder. An unknown type is logged, inflated
     * from the home room layout and wrapped in NotViewHolder, so no data is bound to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when(viewType){
            CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.v_not_view, parent, false)
            }
            CentreScreenItemBean.ROOM_CONTENT_TYPE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_centre_screen_room, parent, false)
            }
            CentreScreenItemBean.GROUP_CONTENT_TYPE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_centre_screen_room, parent, false)
            }
            CentreScreenItemBean.SCENE_CONTENT_TYPE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_centre_screen_scene, parent, false)
            }
            CentreScreenItemBean.LIGHT_CONTENT_TYPE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_centre_screen_light, parent, false)
            }
            CentreScreenItemBean.TIME_CONTENT_TYPE -> {
                LayoutInflater.from(parent.context).inflate(R.layout.item_centre_screen_time_other, parent, false)
            }
            else -> {
                LogUtil.e("viewType错误："+viewType)
                LayoutInflater.from(parent.context).inflate(R.layout.item_home_room, parent, false)
            }
        }
        // Inflating with the parent and attachToRoot false gives the view layout params from that
        // parent. This lets the height be overwritten here for every type, placeholders included.
        val layoutParams = view.layoutParams
        layoutParams.height = itemHeight
        return when(viewType){
            CentreScreenItemBean.NOT_VIEW_CONTENT_TYPE -> {
                NotViewHolder(view)
            }
            CentreScreenItemBean.ROOM_CONTENT_TYPE -> {
                RoomHolder(view)
            }
            CentreScreenItemBean.GROUP_CONTENT_TYPE -> {
                RoomHolder(view)
            }
            CentreScreenItemBean.SCENE_CONTENT_TYPE -> {
                SceneHolder(view)
            }
            CentreScreenItemBean.LIGHT_CONTENT_TYPE -> {
                LightHolder(view)
            }
            CentreScreenItemBean.TIME_CONTENT_TYPE -> {
                TimeOtherViewHolder(view)
            }
            else -> {
                LogUtil.e("错误 viewType："+viewType)
                NotViewHolder(view)
            }
        }
    }

    /**
     * Falls back to the room type only when dataList is null or the lookup yields null. A position
     * outside the list still throws.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList?.get(position)?.contentType ?: CentreScreenItemBean.ROOM_CONTENT_TYPE
    }


    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    /**
     * Binds data according to the holder class, then sets the tag, visibility and long-press
     * listener that apply to every type. Room, scene and light holders need dataList and the
     * entry's contentUiAny to be non-null, or the !! throws. Each holder then returns quietly if
     * contentUiAny is not the class it expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is RoomHolder ->{
                holder.bindData(dataList!![position].contentUiAny!!,this)
            }
            is SceneHolder -> {
                holder.bindData(dataList!![position].contentUiAny!!,this)
            }
            is LightHolder -> {
                holder.bindData(dataList!![position].contentUiAny!!)
            }
            is TimeOtherViewHolder -> {
                holder.bindData()
            }
        }
        // Puts the content type on the view tag. It is overwritten on every bind because holders
        // are reused across positions.
        holder.itemView.tag = dataList!![position].contentType
        // A cell marked as being dragged is made INVISIBLE rather than GONE, so it keeps its slot
        // in the grid. Every other bind resets it to VISIBLE, because a reused holder may still be
        // hidden.
        if(dataList!![position].isDragItem){
            holder.itemView.visibility = View.INVISIBLE
        }else{
            holder.itemView.visibility = View.VISIBLE
        }
        // Scene cells listen on their v_btn view but report the mcv_item card as the pressed view;
        // other cells listen on mcv_item directly. Returning true consumes the press.
        // holder.layoutPosition is read when the press happens, so a cell that has moved since
        // binding reports its current slot.
        if (holder is SceneHolder) {
            holder.itemView.findViewById<View>(R.id.v_btn_centre_screen_scene)!!.setOnLongClickListener { v ->
                if (mAdapterListener != null) {
                    mAdapterListener!!.onItemLongClick(holder.itemView.findViewById(R.id.mcv_item)!!, this@CentreScreenItemAdapter, holder.layoutPosition)
                }
                true
            }
        } else {
            holder.itemView.findViewById<View>(R.id.mcv_item)!!.setOnLongClickListener { v ->
                if (mAdapterListener != null) {
                    mAdapterListener!!.onItemLongClick(v, this@CentreScreenItemAdapter, holder.layoutPosition)
                }
                true
            }
        }
    }

    /**
     * Shows a room or group from a HomeRoomBean. The internal toggle, sliders and shade can be
     * reached from outside the holder; the other views are filled only by bindData.
     */
    inner class RoomHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private val ivCentreScreenRoomItem: ImageView = itemView.findViewById(R.id.iv_centre_screen_room_item)!!
        private val tvCentreScreenItemName: TextView = itemView.findViewById(R.id.tv_centre_screen_item_name)!!
        private val ivCentreScreenItemLight: ImageView = itemView.findViewById(R.id.iv_centre_screen_item_light)!!
        private val tvCentreScreenItemLightCount: TextView = itemView.findViewById(R.id.tv_centre_screen_item_light_count)!!
        internal val icbOpen: ImageCheckBox = itemView.findViewById(R.id.icb_centre_screen_item)!!
        internal val isbLight: IndicatorSeekBar = itemView.findViewById(R.id.isb_centre_screen_light)!!
        internal val isbCct: IndicatorSeekBar = itemView.findViewById(R.id.isb_centre_screen_cct)!!
        private val interceptLight: InterceptTouchLL = itemView.findViewById(R.id.intercept_centre_screen_light)!!
        private val interceptCct: InterceptTouchLL = itemView.findViewById(R.id.intercept_centre_screen_cct)!!
        /**
         * Covers the cell while the toggle is off, and is hidden while it is on.
         */
        internal val vShade: View = itemView.findViewById(R.id.v_centre_screen_room_shade)!!
        private val llSol: LinearLayout = itemView.findViewById(R.id.ll_centre_screen_item_sig_ocean_lux)!!
        private val tvTemp: TextView = itemView.findViewById(R.id.tv_centre_screen_item_temp)!!
        private val tvHumidity: TextView = itemView.findViewById(R.id.tv_centre_screen_item_humidity)!!
        private val llLux: LinearLayout = itemView.findViewById(R.id.ll_centre_screen_item_lux)!!
        private val tvLux: TextView = itemView.findViewById(R.id.tv_centre_screen_item_lux)!!
        private val llPM25: LinearLayout = itemView.findViewById(R.id.ll_centre_screen_item_pm25)!!
        private val tvPM25: TextView = itemView.findViewById(R.id.tv_centre_screen_item_pm25)!!
        private val ivSensor: ImageView = itemView.findViewById(R.id.iv_centre_screen_item_light_sensor)!!
        private val rgbwTag: RGBTagView = itemView.findViewById(R.id.rgbw_centre_screen_item)!!
        private val tvTerabeeCount: TextView = itemView.findViewById(R.id.tv_centre_screen_item_terabee_count)!!
        /**
         * Fills every part of the cell from the bean and attaches listeners that capture this
         * bean. It returns without touching any view when item is not a HomeRoomBean or has no
         * sigPublisher, so the views keep whatever they last showed.
         */
        fun bindData(item: Any, centreScreenItemAdapter: CentreScreenItemAdapter) {
            if(item !is HomeRoomBean){
                return
            }
            val bean = item
            val sigPublisher = bean.sigPublisher?:return
            // Images are chosen in this order: an explicit image URL, then a type-based icon, then
            // the generic room picture. For publishType 1 with imageType 3, an entry with
            // iconIndex 3 in the icon list saved under SP_SYSTEM_ICON_ZONE supplies the URL. If
            // the saved string is empty, the list is empty or no entry matches, roomDefaultPic[3]
            // is used instead.
            when{
                !TextUtils.isEmpty(sigPublisher.image) ->{
                    GlideUtils.load(sigPublisher.image,ivCentreScreenRoomItem)
                }
                // The range check keeps the roomDefaultPic index in bounds for publish type 1.
                sigPublisher.publishType == 1 && sigPublisher.imageType in 0..AppInitUtil.roomDefaultPic.size-1 ->{
                    val iconZoneString = SPUtils.getInstance().getString(AppGlobalData.SP_SYSTEM_ICON_ZONE)
                    var loadDefault = true
                    var url = ""
                    if(!TextUtils.isEmpty(iconZoneString)){
                        // The saved icon list is parsed from JSON again on every bind; Gson builds
                        // the MutableList from the TypeToken's generic type.
                        val mDatas = GsonUtils.fromJson<MutableList<IconData>>(iconZoneString, object : TypeToken<MutableList<IconData>>() {}.type)
                        if(!ObjectUtils.isEmpty(mDatas)){
                            val iconData = mDatas.firstOrNull {
                                it.iconIndex == sigPublisher.imageType
                            }
                            if(iconData != null){
                                loadDefault = false
                                url = iconData.url
                            }
                        }
                    }
                    if(loadDefault){
                        GlideUtils.load(AppInitUtil.roomDefaultPic[sigPublisher.imageType],ivCentreScreenRoomItem)
                    }else{
                        GlideUtils.load(url,ivCentreScreenRoomItem)
                    }
                }
                // Publish type 2 accepts only image types 0 and 11 and uses the same lookup. Its
                // fallback indexes roomDefaultPic directly, so for type 11 that array must hold at
                // least 12 entries.
                sigPublisher.publishType == 2 && (sigPublisher.imageType == 0 || sigPublisher.imageType == 11) ->{
                    val iconZoneString = SPUtils.getInstance().getString(AppGlobalData.SP_SYSTEM_ICON_ZONE)
                    var loadDefault = true
                    var url = ""
                    if(!TextUtils.isEmpty(iconZoneString)){
                        val mDatas = GsonUtils.fromJson<MutableList<IconData>>(iconZoneString, object : TypeToken<MutableList<IconData>>() {}.type)
                        if(!ObjectUtils.isEmpty(mDatas)){
                            val iconData = mDatas.firstOrNull {
                                it.iconIndex == sigPublisher.imageType
                            }
                            if(iconData != null){
                                loadDefault = false
                                url = iconData.url
                            }
                        }
                    }
                    if(loadDefault){
                        GlideUtils.load(AppInitUtil.roomDefaultPic[sigPublisher.imageType],ivCentreScreenRoomItem)
                    }else{
                        GlideUtils.load(url,ivCentreScreenRoomItem)
                    }
                }
                else ->{
                    GlideUtils.load(R.mipmap.other_room,ivCentreScreenRoomItem)
                }
            }
            // The toggle listener updates the captured bean. Turning on sets item.open and rebinds
            // the row, so bindData restores the sliders from item.light and item.cct. Turning off
            // only drops both sliders to their minimum on screen and leaves item.light and
            // item.cct untouched, so the next switch-on brings the old values back.
            icbOpen.setOnCheckedChangeListener { buttonView, isChecked ->
                SchedulerTransformer.runIoThread().subscribe {
                    val sigPublisher = item.sigPublisher!!
                    SendMessageUtil.sendOnOff(sigPublisher.publishAddress, isChecked)
                }
                item.open = isChecked
                if(isChecked){
                    centreScreenItemAdapter.notifyItemChanged(layoutPosition)
                    icbOpen.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.theme_color))
                }else{
                    isbLight.setProgressMin()
                    isbCct.setProgressMin()
                    icbOpen.imageTintList = null
                }
                vShade.visibility = if(icbOpen.isChecked) View.GONE else View.VISIBLE
            }
            // 0xFEFD is the publish address that covers all lights
            if(sigPublisher.publishAddress == SendMessageUtil.ALL_LIGHTNESS_ADDRESS){
                tvCentreScreenItemName.text = MyApplication.getInstance().getString(R.string.HY_AllLights)
            }else {
                tvCentreScreenItemName.text = sigPublisher.name
            }
            // Restores the toggle and its tint from the bean. The tint is set here as well because
            // a reused holder may still carry the tint of the previous cell.
            icbOpen.isChecked = item.open
            if(icbOpen.isChecked){
                icbOpen.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.theme_color))
            }else{
                icbOpen.imageTintList = null
            }
            // A node count of -1 is shown as All; any other value is shown as a number.
            tvCentreScreenItemLightCount.text = if(item.nodeCount == -1) "All" else item.nodeCount.toString()
            vShade.visibility = if(icbOpen.isChecked) View.GONE else View.VISIBLE
            // A light value of -1 hides the lightness slider. INVISIBLE keeps its space, so the
            // layout does not shift.
            if(item.light != -1){
                interceptLight.visibility = View.VISIBLE
                // The logarithmic scale is used only when the room is marked logarithmic and not
                // every device in it is an NCS device; otherwise the scale is linear.
                if(!item.isAllNCSDevice && item.isLogarithmRoom){
                    isbLight.setLightLog(true)
                } else {
                    isbLight.setLightLog(false)
                }
                // Ranges for both sliders are set before any progress is applied. The
                // colour-temperature range is set again further down when that slider is shown.
                isbLight.max = item.maxLightness.toFloat()
                isbLight.min = item.minLightness.toFloat()
                isbCct.max = item.maxCCT.toFloat()
                isbCct.min = item.minCCT.toFloat()
                // While the room is off, the slider sits at its minimum whatever the stored
                // lightness is.
                if(item.open){
                    isbLight.setProgress(item.light.toFloat())
                }else{
                    isbLight.setProgressMin()
                }
                isbLight.setOnSeekChangeListener(object : OnSeekChangeListener {
                    override fun onSeeking(seekParams: SeekParams) {
                        // Only user drags change state; progress changes made in code are ignored
                        // here. The bean is fetched from dataList at the holder's current position
                        // rather than taken from the captured item.
                        if (seekParams.fromUser) {
                            val contentUiAny = dataList!![layoutPosition].contentUiAny
                            if (contentUiAny is HomeRoomBean) {
                                val bean = contentUiAny
                                bean.light = seekParams.progress
                                // Dragging lightness on a room that is off switches it on locally.
                                // open becomes true and the toggle is checked and tinted. The
                                // colour-temperature slider, which was parked at its minimum,
                                // moves back to the stored cct.
                                if(!bean.open){
                                    bean.open = true
                                    icbOpen.isChecked = bean.open
                                    icbOpen.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.theme_color))
                                    if(isbCct.progress != bean.cct){
                                        isbCct.setProgress(bean.cct.toFloat())
                                    }
                                }
                                vShade.visibility = if(icbOpen.isChecked) View.GONE else View.VISIBLE
                            }
                        }
                    }

                    // During a drag, intermediate lightness values are sent with false as the last
                    // argument; on release the final value is sent with true. Both sends go
                    // through runIoThread().
                    override fun onSeekingInterval(seekParams: SeekParams) {
                        if (seekParams.fromUser) {
                            SchedulerTransformer.runIoThread().subscribe {
                                val sigPublisher = item.sigPublisher!!
                                SendMessageUtil.setLightness(sigPublisher.publishAddress,seekParams.progress,false)
                            }
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

                    }

                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                        SchedulerTransformer.runIoThread().subscribe {
                            val sigPublisher = item.sigPublisher!!
                            SendMessageUtil.setLightness(sigPublisher.publishAddress,seekBar.progress,true)
                        }
                    }
                })
            }else{
                interceptLight.visibility = View.INVISIBLE
            }
            if(item.cct != -1){
                interceptCct.visibility = View.VISIBLE
                isbCct.max = item.maxCCT.toFloat()
                isbCct.min = item.minCCT.toFloat()
                if(item.open){
                    isbCct.setProgress(item.cct.toFloat())
                }else{
                    isbCct.setProgressMin()
                }
                // Mirrors the lightness slider for colour temperature. Dragging updates bean.cct
                // and, for a room that is off, switches it on and restores the lightness slider to
                // bean.light.
                isbCct.setOnSeekChangeListener(object : OnSeekChangeListener {
                    override fun onSeeking(seekParams: SeekParams) {
                        if (seekParams.fromUser) {
                            val contentUiAny = dataList!![layoutPosition].contentUiAny
                            if (contentUiAny is HomeRoomBean) {
                                val bean = contentUiAny
                                bean.cct = seekParams.progress
                                if(!bean.open){
                                    bean.open = true
                                    icbOpen.isChecked = bean.open
                                    icbOpen.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.theme_color))
                                    if(isbLight.progress != bean.light){
                                        isbLight.setProgress(bean.light.toFloat())
                                    }
                                }
                                vShade.visibility = if(icbOpen.isChecked) View.GONE else View.VISIBLE
                            }
                        }
                    }

                    // Unlike the lightness slider, colour-temperature messages are sent directly
                    // from the listener callback, not through runIoThread().
                    override fun onSeekingInterval(seekParams: SeekParams) {
                        if (seekParams.fromUser) {
                            val sigPublisher = item.sigPublisher!!
                            SendMessageUtil.setCct(sigPublisher.publishAddress,seekParams.progress,false)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

                    }

                    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                        val sigPublisher = item.sigPublisher!!
                        SendMessageUtil.setCct(sigPublisher.publishAddress,seekBar.progress,true)
                    }
                })
            }else{
                interceptCct.visibility = View.INVISIBLE
            }
            // A SigOceanLux reading takes precedence over a zone environment reading. The first
            // shows lux and hides PM2.5, the second shows PM2.5 and hides lux, and with neither
            // the whole readout block is hidden.
            if(item.sigOceanLux != null){
                llSol.visibility = View.VISIBLE
                // Each value goes through a BigDecimal of its string form, is rounded to one
                // decimal with HALF_DOWN and has trailing zeros stripped. 23.45 becomes 23.4℃,
                // 23.46 becomes 23.5℃ and 25.0 becomes 25℃.
                tvTemp.text = BigDecimal(item.sigOceanLux!!.temperature.toString()).setScale(1,
                    RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "℃"
                tvHumidity.text = BigDecimal(item.sigOceanLux!!.humidity.toString()).setScale(1,
                    RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "%"
                tvLux.text = item.sigOceanLux!!.luxForEye.toString() +"Lux"
                llLux.visibility = View.VISIBLE
                llPM25.visibility = View.GONE
            }else if(item.environment != null){
                llSol.visibility = View.VISIBLE
                tvTemp.text = BigDecimal(item.environment!!.temperature.toString()).setScale(1,
                    RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "℃"
                tvHumidity.text = BigDecimal(item.environment!!.humidity.toString()).setScale(1,
                    RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "%"
                llLux.visibility = View.GONE
                llPM25.visibility = View.VISIBLE
                // PM2.5 keeps up to two decimals before the unit is appended: 12.345 becomes 12.34
                // and 10.50 becomes 10.5.
                tvPM25.text = BigDecimal(item.environment!!.pm25.toString()).setScale(2,
                    RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + " ug/m³"
            }else {
                llSol.visibility = View.GONE
            }
            // The sensor icon follows isHasLightSensor and is set on every bind, so a reused
            // holder never keeps a stale icon.
            ivSensor.visibility = if(item.isHasLightSensor) View.VISIBLE else View.GONE
            // The RGBW tag shows only when hasRGB is positive. It is tinted only when red, green,
            // blue and white are all non-negative, and white is left out of the colour itself. A
            // negative channel clears the tint.
            if(item.hasRGB > 0){
                rgbwTag.visibility = View.VISIBLE
                if(item.red >= 0 && item.green >= 0 && item.blue >=0 && item.white >= 0){
                    rgbwTag.setOverlayColor(Color.rgb(item.red,item.green,item.blue))
                }else {
                    rgbwTag.clearOverlayColor()
                }
                // Tapping the tag posts an OpenRGBWSettingEvent on RxBus with 1 as its first
                // argument, plus the room's publish address and name; light cells post the same
                // event with 0. The listener is an OnSingleClickListener built with 1000.
                rgbwTag.setOnClickListener(object : OnSingleClickListener(1000){
                    override fun onSingleClick(v: View) {
                        RxBus.send(OpenRGBWSettingEvent(1, item.sigPublisher!!.publishAddress,
                            item.sigPublisher!!.name, item.rgbType,false))
                    }
                })
            }else {
                rgbwTag.visibility = View.GONE
            }
            // A negative people count hides the label. Otherwise the label shows count/total, or
            // only the count when the total is -1. Example: 3 and 10 give 3/10, while 3 and -1
            // give 3.
            if(item.terabeeCount >= 0){
                tvTerabeeCount.visibility = View.VISIBLE
                if(item.terabeeTotalCount != -1){
                    tvTerabeeCount.text = "${item.terabeeCount}/${item.terabeeTotalCount}"
                }else{
                    tvTerabeeCount.text = item.terabeeCount.toString()
                }
            } else {
                tvTerabeeCount.visibility = View.GONE
            }

        }
    }

    /**
     * Rewrites the sensor readout of one room cell in place, without rebinding and without
     * changing the HomeRoomBean, so a later rebind shows whatever the bean holds. vItemIndex
     * selects both the dataList entry, which must be a room, and the child view of recyclerView
     * whose text views are updated. Any exception, such as an index with no entry or no child
     * view, is caught and printed.
     */
    fun refreshSol(sigOceanLux: SigOceanLux, vItemIndex: Int){
        try{
            if(dataList!![vItemIndex].contentType != CentreScreenItemBean.ROOM_CONTENT_TYPE) {
                LogUtil.e("调用数据有误 一定要检查代码");return
            }
            val itemContentUi = recyclerView.getChildAt(vItemIndex)
            val llSol: LinearLayout = itemContentUi.findViewById(R.id.ll_centre_screen_item_sig_ocean_lux)!!
            val tvTemp: TextView = itemContentUi.findViewById(R.id.tv_centre_screen_item_temp)!!
            val tvHumidity: TextView = itemContentUi.findViewById(R.id.tv_centre_screen_item_humidity)!!
            val llLux: LinearLayout = itemContentUi.findViewById(R.id.ll_centre_screen_item_lux)!!
            val tvLux: TextView = itemContentUi.findViewById(R.id.tv_centre_screen_item_lux)!!
            val llPM25: LinearLayout = itemContentUi.findViewById(R.id.ll_centre_screen_item_pm25)!!

            // Uses the same formatting and the same lux-or-PM2.5 switch as the SigOceanLux branch
            // of RoomHolder.bindData.
            llSol.visibility = View.VISIBLE
            tvTemp.text = BigDecimal(sigOceanLux.temperature.toString()).setScale(1,
                RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "℃"
            tvHumidity.text = BigDecimal(sigOceanLux.humidity.toString()).setScale(1,
                RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "%"
            tvLux.text = sigOceanLux.luxForEye.toString() +"Lux"
            llLux.visibility = View.VISIBLE
            llPM25.visibility = View.GONE
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * The environment counterpart of refreshSol. It shows temperature, humidity and PM2.5 with lux
     * hidden, as the environment branch of RoomHolder.bindData does, and follows the same index
     * and error-handling rules.
     */
    fun refreshSolByEnvironment(environmentByZone: IotEnvironmentByZone,vItemIndex: Int){
        try{
            if(dataList!![vItemIndex].contentType != CentreScreenItemBean.ROOM_CONTENT_TYPE) {
                LogUtil.e("调用数据有误 一定要检查代码");return
            }
            val itemContentUi = recyclerView.getChildAt(vItemIndex)
            val llSol: LinearLayout = itemContentUi.findViewById(R.id.ll_centre_screen_item_sig_ocean_lux)!!
            val tvTemp: TextView = itemContentUi.findViewById(R.id.tv_centre_screen_item_temp)!!
            val tvHumidity: TextView = itemContentUi.findViewById(R.id.tv_centre_screen_item_humidity)!!
            val llLux: LinearLayout = itemContentUi.findViewById(R.id.ll_centre_screen_item_lux)!!
            val llPM25: LinearLayout = itemContentUi.findViewById(R.id.ll_centre_screen_item_pm25)!!
            val tvPM25: TextView = itemContentUi.findViewById(R.id.tv_centre_screen_item_pm25)!!

            llSol.visibility = View.VISIBLE
            tvTemp.text = BigDecimal(environmentByZone.temperature.toString()).setScale(1,
                RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "℃"
            tvHumidity.text = BigDecimal(environmentByZone.humidity.toString()).setScale(1,
                RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "%"
            llLux.visibility = View.GONE
            llPM25.visibility = View.VISIBLE
            tvPM25.text = BigDecimal(environmentByZone.pm25.toString()).setScale(2,
                RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + " ug/m³"
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Updates only the people-count label of one room cell, with the same index and error handling
     * as refreshSol. Here only a count of exactly -1 hides the label, while bindData hides any
     * negative count. A totalPeople of -1 shows the count alone.
     */
    fun refreshPeople(people: Int, totalPeople: Int, vItemIndex: Int){
        try{
            if(dataList!![vItemIndex].contentType != CentreScreenItemBean.ROOM_CONTENT_TYPE) {
                LogUtil.e("调用数据有误 一定要检查代码");return
            }
            val itemContentUi = recyclerView.getChildAt(vItemIndex)
            val tvTerabeeCount: TextView = itemContentUi.findViewById(R.id.tv_centre_screen_item_terabee_count)!!
            if(people != -1){
                (tvTerabeeCount).visibility = View.VISIBLE
                if(totalPeople != -1){
                    tvTerabeeCount.text = "${people}/${totalPeople}"
                }else{
                    tvTerabeeCount.text = people.toString()
                }
            } else {
                tvTerabeeCount.visibility = View.GONE
            }

        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Shows a SigScene. A tap on the button view recalls the scene; the long press is wired in
     * onBindViewHolder.
     */
    inner class SceneHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private val bgIv: ImageView = itemView.findViewById(R.id.iv_centre_screen_scene)!!
        private val lightSensor: ImageView = itemView.findViewById(R.id.tv_centre_screen_scene_light_sensor)!!
        private val ivSceneGroup: ImageView = itemView.findViewById(R.id.tv_centre_screen_scene_group)!!
        private val tvLightCount: TextView = itemView.findViewById(R.id.tv_centre_screen_scene_light_count)!!
        private val tvName: TextView = itemView.findViewById(R.id.tv_centre_screen_scene_name)!!
        private val vBtn: View = itemView.findViewById(R.id.v_btn_centre_screen_scene)!!

        /**
         * Returns without touching any view unless item is a SigScene. The image is chosen the way
         * the room image is: an explicit URL first. For an imageType within sceneDefaultPic, a
         * matching entry from the list saved under SP_SYSTEM_ICON_SCENE comes next, then
         * sceneDefaultPic at that index, and finally the generic room picture.
         */
        fun bindData(item: Any, centreScreenItemAdapter: CentreScreenItemAdapter) {
            if(item !is SigScene){
                return
            }
            // The click listener captures this scene, so binding another scene replaces it.
            vBtn.setOnClickListener {
                SendMessageUtil.callScene(item.sceneId)
            }
            val scene = item
            when{
                !TextUtils.isEmpty(scene.image) ->{
                    GlideUtils.load(scene.image,bgIv)
                }
                scene.imageType in 0..AppInitUtil.sceneDefaultPic.size-1 -> {
                    val iconSceneString = SPUtils.getInstance().getString(AppGlobalData.SP_SYSTEM_ICON_SCENE)
                    var loadDefault = true
                    var url = ""
                    if(!TextUtils.isEmpty(iconSceneString)){
                        val mDatas = GsonUtils.fromJson<MutableList<IconData>>(iconSceneString, object : TypeToken<MutableList<IconData>>() {}.type)
                        if(!ObjectUtils.isEmpty(mDatas)){
                            val iconData = mDatas.firstOrNull {
                                it.iconIndex == scene.imageType
                            }
                            if(iconData != null){
                                loadDefault = false
                                url = iconData.url
                            }
                        }
                    }
                    if(loadDefault){
                        GlideUtils.load(AppInitUtil.sceneDefaultPic[scene.imageType],bgIv)
                    }else{
                        GlideUtils.load(url,bgIv)
                    }
                }
                else ->{
                    GlideUtils.load(R.mipmap.other_room,bgIv)
                }
            }
            tvName.text = scene.name
            // Scene type 0 shows All instead of a count; every other type shows how many lights
            // the scene holds.
            if(scene.sceneType == 0){
                tvLightCount.text = "All"
            }else {
                tvLightCount.text = scene.lights.size.toString()+""
            }
            // The group icon needs needBindGroup equal to 1 and a positive group address.
            if(scene.needBindGroup == 1 && (scene.groupAddress > 0)){
                (ivSceneGroup).visibility = View.VISIBLE
            }else{
                (ivSceneGroup).visibility = View.GONE
            }
            // The light-sensor icon is shown for scene types 2, 3, 4, 6 and 8 and hidden for all
            // others.
            if(scene.sceneType == 2 || scene.sceneType == 4 || scene.sceneType == 3 || scene.sceneType == 6 || scene.sceneType == 8){
                (lightSensor).visibility = View.VISIBLE
            }else{
                (lightSensor).visibility = View.GONE
            }
        }

        /**
         * Counts down allTime seconds on tvTime. intervalRange emits 0 up to allTime - 1, one
         * value per second with no initial delay. Each tick shows allTime - t seconds, and the
         * last tick shows the Done text instead. Example with allTime 3: t=0 shows 3 seconds, t=1
         * shows 2 and t=2 shows Done. With allTime 0 nothing is emitted. llStudy is not touched.
         */
        private fun startRefreshTime(tvTime: TextView, llStudy: LinearLayout, allTime:Long){
            Observable.intervalRange(0, allTime, 0, 1, TimeUnit.SECONDS)
                .compose(SchedulerTransformer.transformer())
                .subscribe(object : Observer<Long>{
                    // The subscription is kept on the view tag so that whoever holds the view can
                    // dispose it. The tag is cleared on the final tick.
                    override fun onSubscribe(d: Disposable) {
                        tvTime.tag = d
                    }

                    override fun onNext(t: Long) {
                        if(t == allTime - 1){
                            tvTime.tag = null
                            tvTime.text = MyApplication.getInstance().getString(R.string.HY_Done)
                        }else{
                            tvTime.text = TimeStringUtil.getTimeStringFormSecond((allTime -  t).toInt())
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
        }
    }

    /**
     * Shows a single light element from a LightElementExtVo. It has its own toggle, sliders and
     * RGBW tag and sends to the element's unicast address.
     */
    inner class LightHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        private val tvName: TextView = itemView.findViewById(R.id.tv_centre_screen_node_name)!!
        internal val icbOpen: ImageCheckBox = itemView.findViewById(R.id.icb_centre_screen_node_open)!!
        internal val isbLight: IndicatorSeekBar = itemView.findViewById(R.id.isb_centre_screen_node_light)!!
        internal val isbCct: IndicatorSeekBar = itemView.findViewById(R.id.isb_centre_screen_node_cct)!!
        private val rgbwTag: RGBTagView = itemView.findViewById(R.id.rgbw_centre_screen_item)!!
        private val rlRGBWView: RelativeLayout = itemView.findViewById(R.id.rl_centre_screen_item_rgbw)!!
        private val ivMotionSensor: ImageView = itemView.findViewById(R.id.iv_centre_screen_light_motion_sensor)!!

        /**
         * Returns without touching any view unless lightExt is a LightElementExtVo. Every change
         * from user input is written straight into lightExt.lightElement.
         */
        fun bindData(lightExt: Any) {
            if(lightExt !is LightElementExtVo){
                return
            }
            // The icon is hidden first on every bind, so a reused holder does not keep the
            // previous light's sensor icon. The lookup below shows it only in the two cases it
            // handles.
            ivMotionSensor.visibility = View.GONE
            // Looks up a motion sensor in MeshNetworkDb with the same nid and main unicast as this
            // light.
            val sensor = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndMainUnicast(lightExt.lightElement.nid,
                lightExt.lightElement.mainUnicast)
            if(sensor != null){
                //人体使用无兴趣区域，推导出非人体感应器
                if(sensor.hfType == 0 && sensor.pirRange == 0){
                    ivMotionSensor.visibility = View.VISIBLE
                    ivMotionSensor.setImageResource(R.mipmap.icon_not_motion_sensor)
                }else if(sensor.activeType == 0){//不使用发送状态
                    ivMotionSensor.visibility = View.VISIBLE
                    ivMotionSensor.setImageResource(R.mipmap.icon_close_motion_sensor)
                }
            }
            // A light whose driver does not support light output gets a suffixed name, a disabled
            // toggle with a fixed image, and no sliders or RGBW area. Binding stops here, before
            // any of the listeners below are attached.
            if (!lightExt.lightElement.isDriverSupportLight) {
                tvName.text = lightExt.lightElement.name+" ("+ context.getString(R.string.HY_DaliEmergencyDriverNotLight)+")"
                icbOpen.isEnabled = false
                icbOpen.setImageResource(R.mipmap.centre_scene_light_off_enable)
                isbLight.visibility = View.GONE
                isbCct.visibility = View.GONE
                rlRGBWView.visibility = View.GONE
                return
            } else {
                icbOpen.isEnabled = true
            }
            tvName.text = lightExt.lightElement.name
            // Colour-temperature slider visibility follows isLightConfigCct, and on/off-only
            // devices hide the lightness slider. Lightness is linear for NCS devices or when
            // isLinear is 1, and logarithmic otherwise.
            isbCct.visibility = if (lightExt.lightElement.isLightConfigCct) View.VISIBLE else View.GONE
            if (lightExt.lightElement.isOnOffDevice) {
                isbLight.visibility = View.GONE
            } else {
                isbLight.visibility = View.VISIBLE
                if (lightExt.lightElement.isNCSDevice || lightExt.lightElement.isLinear.toInt() == 1) {
                    isbLight.setLightLog(false)
                } else {
                    isbLight.setLightLog(true)
                }
            }
            // Ranges for both sliders are set before any progress, whether the slider is visible
            // or not.
            isbLight.max = lightExt.lightElement.maxLightness.toFloat()
            isbLight.min = lightExt.lightElement.minLightness.toFloat()
            isbCct.max = lightExt.lightElement.maxCCT.toFloat()
            isbCct.min = lightExt.lightElement.minCCT.toFloat()
            // An onOff of 1 means the light is on. When it is off, both sliders show their
            // minimums; the minimum is cut to a whole number first, so a minimum of 2.7 shows as
            // 2.
            icbOpen.isChecked = lightExt.lightElement.onOff == 1
            if (lightExt.lightElement.onOff == 1) {
                isbLight.setProgress(lightExt.lightElement.lightness.toFloat())
                isbCct.setProgress(lightExt.lightElement.cct.toFloat())
            } else {
                isbLight.setProgress(isbLight.min.toInt().toFloat())
                isbCct.setProgress(isbCct.min.toInt().toFloat())
            }
            // Switching on restores the sliders to the stored lightness and cct. Switching off
            // moves them to the element's minimums but keeps the stored values, so the next
            // switch-on brings them back. onOff is updated before the message is sent with 2 as
            // its last argument, directly from the callback.
            icbOpen.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    lightExt.lightElement.onOff = 1
                    isbLight.setProgress(lightExt.lightElement.lightness.toFloat())
                    isbCct.setProgress(lightExt.lightElement.cct.toFloat())
                } else {
                    lightExt.lightElement.onOff = 0
                    isbLight.setProgress(lightExt.lightElement.minLightness.toFloat())
                    isbCct.setProgress(lightExt.lightElement.minCCT.toFloat())
                }
                SendMessageUtil.sendOnOff(lightExt.lightElement.unicast, isChecked, 2)
            }
            isbLight.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    // Dragging lightness stores the value. If the light was off, it also restores
                    // the cct slider to the stored cct, sets onOff to 1 and checks the toggle.
                    if (seekParams.fromUser) {
                        lightExt.lightElement.lightness = seekParams.progress
                        if (lightExt.lightElement.onOff == 0) {
                            if (isbCct.progress != lightExt.lightElement.cct) {
                                isbCct.setProgress(lightExt.lightElement.cct.toFloat())
                            }
                            lightExt.lightElement.onOff = 1
                            icbOpen.isChecked = true
                        }
                    }
                }

                // Intermediate lightness values are sent with false, and the release sends the
                // final value with 2 instead. Both go through runIoThread().
                override fun onSeekingInterval(seekParams: SeekParams) {
                    if (seekParams.fromUser) {
                        SchedulerTransformer.runIoThread().subscribe {
                            SendMessageUtil.setLightness(lightExt.lightElement.unicast, seekParams.progress, false)
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    SchedulerTransformer.runIoThread().subscribe {
                        SendMessageUtil.setLightness(lightExt.lightElement.unicast, seekBar.progress, 2)
                    }
                }
            })

            // Colour temperature mirrors the lightness slider but sends directly from the
            // callback, without runIoThread().
            isbCct.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    if (seekParams.fromUser) {
                        lightExt.lightElement.cct = seekParams.progress
                        if (lightExt.lightElement.onOff == 0) {
                            if (isbLight.progress != lightExt.lightElement.lightness) {
                                isbLight.setProgress(lightExt.lightElement.lightness.toFloat())
                            }
                            lightExt.lightElement.onOff = 1
                            icbOpen.isChecked = true
                        }
                    }
                }

                override fun onSeekingInterval(seekParams: SeekParams) {
                    if (seekParams.fromUser) {
                        SendMessageUtil.setCct(lightExt.lightElement.unicast, seekParams.progress, false)
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    SendMessageUtil.setCct(lightExt.lightElement.unicast, seekBar.progress, 2)
                }
            })

            // The RGBW area needs both a CCT-configured light and a hasRGB above zero. The tint is
            // applied only when hasSetRGB is 1, and is cleared otherwise.
            if (lightExt.lightElement.isLightConfigCct && lightExt.lightElement.hasRGB > 0) {
                rlRGBWView.visibility = View.VISIBLE
                if (lightExt.lightElement.hasSetRGB == 1) {
                    rgbwTag.setOverlayColor(Color.rgb(lightExt.lightElement.red, lightExt.lightElement.green, lightExt.lightElement.blue))
                } else {
                    rgbwTag.clearOverlayColor()
                }
                // Unlike the room cell, this event also carries whether the light info reports
                // hasDUV equal to 1.
                rgbwTag.setOnClickListener(object : OnSingleClickListener(1000) {
                    override fun onSingleClick(v: View) {
                        RxBus.send(OpenRGBWSettingEvent(0, lightExt.lightElement.unicast, lightExt.lightElement.name, lightExt.lightElement.rgbType,lightExt.lightElement.lightInfo.hasDUV == 1))
                    }
                })
            } else {
                rlRGBWView.visibility = View.GONE
            }
        }
    }

    /**
     * Holder for the time cell. Binding sets nothing, so the layout is shown as inflated.
     */
    inner class TimeOtherViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bindData() {

        }
    }

    /**
     * Holder for placeholder cells and unknown view types; onBindViewHolder binds no data to it.
     */
    inner class NotViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
}
