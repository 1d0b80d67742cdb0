/*
 * Shows the statistic tags that a gateway's centre screen can display and lets the user pick up to
 * eight of them, reorder them by dragging, choose a statistics period and save the result.
 * initCreate fetches the current settings, renumbers the tags' sort values to 1..n and binds them
 * to a draggable list. Taps flip each tag's choose flag, and a finished drag rewrites the sort
 * values. saveSettings checks that chosen multi-source tags have a source picked, then posts every
 * tag as JSON together with the period index. The click, drag and save paths all work on the tag
 * objects held in centreScreenHomeIcon, so a change made in one path is seen by the others.
 */
package com.lanlelix.sig.setting.gateway.setting.homeicon

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.http.CentreScreenHomeIcon
import com.lanlelix.sig.bean.http.CentreScreenHomeIconTag
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.databinding.ActivityCentreScreenHomeIconBinding
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.SortUtil
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer

class CentreScreenHomeIconActivity: BaseActivity<ActivityCentreScreenHomeIconBinding>() {

    /**
     * Read from the intent in initCreate. Its nid and mac go into both the load and the save
     * request, and a missing extra throws at the !! in the first request.
     */
    var gatewayDeviceB: GatewayDeviceB ?= null
    /**
     * The last successful load response. After a drag the adapter holds a copy of this tags list,
     * but both lists hold the same tag objects, so choose changes made through the adapter reach
     * saveSettings.
     */
    var centreScreenHomeIcon: CentreScreenHomeIcon ?= null

    var CSHI_TYPE_NAME: HashMap<Int, String> ?= null
    /**
     * Created on the first non-empty load only. Later loads replace its rows with setList instead
     * of building it again.
     */
    var centreScreenHIAdapter : CentreScreenHIAdapter ?= null


    companion object{

        // 根据业务定义的 tags 类型int
         const val Hy_Tag_Type_Temperature = 1  //环境传感器温度
         const val Hy_Tag_Type_Humidity = 2 //环境传感器湿度
         const val Hy_Tag_Type_Lux = 3 //环境传感器lux

         const val Hy_Tag_Type_Energy_Used = 4 //累计电量数据
         const val Hy_Tag_Type_Energy_Saved = 5 //累计节约电量数据
         const val Hy_Tag_Type_Energy_Saved_Co2 = 6 //节约co2数据

         // 带数据源次级选项的 tag.type
         const val Hy_Tag_Type_Co2 = 7 //环境传感器co2数据
         const val Hy_Tag_Type_Co = 8 //环境传感器co数据
         const val Hy_Tag_Type_Pm25 = 9 //环境传感器Pm2.5数据
         const val Hy_Tag_Type_Tvoc = 10 //环境传感器Tvoc数据
         const val Hy_Tag_Type_DayLight_Harvesl = 11 //每日光能收集

         //环境传感器的类型判定
         const val SENSOR_TYPE_NOT = 0
         const val SENSOR_TYPE_LOCAL = 1
         const val SENSOR_TYPE_EN_OCEAN = 2
         const val SENSOR_TYPE_KOOL_MESH =3
         const val SENSOR_TYPE_ENVIRONMENT = 4

    }


    override fun createViewBinding(): ActivityCentreScreenHomeIconBinding =  ActivityCentreScreenHomeIconBinding.inflate(layoutInflater)
    override fun getLayoutId(): Int {
        return R.layout.activity_centre_screen_home_icon
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_CenterScreenStatisticShowSet)
    }

    /**
     * The five spinner entries are added in a fixed order, and that order is the periodType
     * encoding. The load selects index periodType, and the save sends selectedIndex, so 2 means
     * the month entry.
     */
    override fun initCreate() {

        CSHI_TYPE_NAME = hashMapOf(Hy_Tag_Type_Temperature to MyApplication.getInstance().getString(R.string.HY_EnOceanLuxTemperature),
                                    Hy_Tag_Type_Humidity to MyApplication.getInstance().getString(R.string.HY_EnOceanLuxHumidity)
                                    ,Hy_Tag_Type_Lux to MyApplication.getInstance().getString(R.string.HY_EnOceanLuxSensor)
                                    ,Hy_Tag_Type_Energy_Used to MyApplication.getInstance().getString(R.string.HY_TotalElectricUsed)
                                    ,Hy_Tag_Type_Energy_Saved to MyApplication.getInstance().getString(R.string.HY_TotalElectricSaved)
                                    ,Hy_Tag_Type_Energy_Saved_Co2 to MyApplication.getInstance().getString(R.string.HY_CO2Saved)
                                    ,Hy_Tag_Type_Co2 to MyApplication.getInstance().getString(R.string.HY_CenterScreenStatisticItemC02)
                                    ,Hy_Tag_Type_Co to MyApplication.getInstance().getString(R.string.HY_CenterScreenStatisticItemC0)
                                    ,Hy_Tag_Type_Pm25 to MyApplication.getInstance().getString(R.string.HY_CenterScreenStatisticItemPM25)
                                    ,Hy_Tag_Type_Tvoc to MyApplication.getInstance().getString(R.string.HY_CenterScreenStatisticItemTVOC)
                                    ,Hy_Tag_Type_DayLight_Harvesl to MyApplication.getInstance().getString(R.string.HY_CenterScreenStatisticItemDaylightIcon))

        gatewayDeviceB = intent.getSerializableExtra("GatewayDeviceB") as GatewayDeviceB?

        //设置统计时间段选择器
        viewBinding.tslllCentreScreenHomeIconTime.getSpinner().setItems(getString(R.string.HY_CenterScreenStatisticAllTime),
            getString(R.string.HY_CenterScreenStatisticYear),
            getString(R.string.HY_CenterScreenStatisticMonth),
            getString(R.string.HY_CenterScreenStatisticWeek),
            getString(R.string.HY_CenterScreenStatisticDay))

        // Needs a logged-in user and the gateway extra; either being null throws before the
        // request is made.
        HttpCall.service.centreScreenHomeIcon(
            HttpConfig.getBaseParamSign(hashMapOf("uid" to AppGlobalData.getSigUser()!!.uid,
                "nid" to gatewayDeviceB!!.nid,
                "gatewayMac" to gatewayDeviceB!!.mac)))
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<CentreScreenHomeIcon>(){
                override fun success(response: CentreScreenHomeIcon) {

                    centreScreenHomeIcon = response



                    // periodType is used directly as a spinner index, so the server must return a
                    // value from 0 to 4.
                    viewBinding.tslllCentreScreenHomeIconTime.getSpinner().setSelectedIndex(centreScreenHomeIcon!!.periodType)  //根据 periodType 设置选择器
                    if (centreScreenHomeIcon?.tags != null && !centreScreenHomeIcon?.tags.isNullOrEmpty()){

                        // After sorting, the sort values are renumbered to match list positions,
                        // so server values 3, 7, 10 become 1, 2, 3. The drag handler depends on
                        // this, because it reads each sort value by its index.
                        SortUtil.sortScHomeIconOkData(centreScreenHomeIcon?.tags!!)
                        //特殊处理，tag保留sort 值 根据当前list 顺序排序
                        centreScreenHomeIcon!!.tags.forEachIndexed { index, centreScreenHomeIconTag ->
                            centreScreenHomeIconTag.sort = index+1
                        }

                        if(centreScreenHIAdapter == null) {
                            centreScreenHIAdapter = CentreScreenHIAdapter(R.layout.item_centre_screen_home_icon_app, centreScreenHomeIcon!!.tags);
                            viewBinding.rvCentreScreenHomeIcon.layoutManager = LinearLayoutManager(this@CentreScreenHomeIconActivity)
                            viewBinding.rvCentreScreenHomeIcon.addItemDecoration(RecycleViewDivider(this@CentreScreenHomeIconActivity,0))

                            // Swipe and long-press dragging are turned off while dragging stays
                            // enabled, and the move flags limit dragging to vertical.
                            centreScreenHIAdapter!!.draggableModule.isSwipeEnabled = false
                            centreScreenHIAdapter!!.draggableModule.isDragEnabled = true
                            centreScreenHIAdapter!!.draggableModule.isDragOnLongPressEnabled = false
                            centreScreenHIAdapter!!.draggableModule.setOnItemDragListener(mDragListener)

                            centreScreenHIAdapter!!.draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN) //只允许上下拖动
                            centreScreenHIAdapter?.setOnItemClickListener { adapter, _, position ->
                                val data = adapter.getItem(position) as CentreScreenHomeIconTag

                                // The limit is checked only when a tag is being switched on. With
                                // eight tags already chosen, tapping a ninth shows a toast and
                                // changes nothing. Tapping a chosen tag always unchooses it.
                                if (data.choose == 0){

                                    var chooseNum = 0
                                    centreScreenHIAdapter!!.data.forEach {
                                        if (it.choose == 1){
                                            ++chooseNum
                                        }
                                    }
                                    if (chooseNum >= 8){//超过选择最大值
                                        ToastUtils.showShort(getString(R.string.HY_CenterScreenStatisticLimitInfo))
                                        return@setOnItemClickListener
                                    }

                                }

                                data.choose = if(data.choose == 0) 1 else 0

                                // When a tag with data-source options is chosen and none of its
                                // options is chosen yet, the first option is chosen. Unchoosing
                                // the tag leaves its options as they are.
                                if (data.choose == 1 && data.options != null && !data.options.isNullOrEmpty()){  //选中时 可能有二级 需要主动添加个
                                     if (!data.options.any { it.choose == 1}){  //没一个选中 就默认选中
                                         data.options[0].choose = 1
                                     }
                                }

                                adapter.notifyItemChanged(position)
                            }

                            viewBinding.rvCentreScreenHomeIcon.adapter = centreScreenHIAdapter!!
                        }else{
                            centreScreenHIAdapter!!.setList(centreScreenHomeIcon!!.tags)
                        }


                    }else{
                        centreScreenHIAdapter?.setList(mutableListOf())
                    }

                }

            })
    }

    override fun setListener() {
        viewBinding.tvCentreScreenHomeIconSave.setOnClickListener {
            saveSettings()
        }
    }

    /**
     * startPosition carries the index from drag start to drag end, because onItemDragEnd only
     * receives the final position.
     */
    var mDragListener: OnItemDragListener = object : OnItemDragListener {
        var startPosition = 0
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            startPosition = pos
            LogUtils.i("startPosition: $startPosition")
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder,
            from: Int,
            target: RecyclerView.ViewHolder,
            to: Int
        ) {
        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {

            // Both indices must fall inside the tags list; otherwise the drag leaves the sort
            // values unchanged.
            if (centreScreenHomeIcon != null && centreScreenHomeIcon!!.tags != null && startPosition < centreScreenHomeIcon!!.tags.size && pos < centreScreenHomeIcon!!.tags.size){

                //交换sort值并刷新
                val sorts = centreScreenHomeIcon!!.tags.map { it.sort }
                centreScreenHomeIcon!!.tags[startPosition].sort = sorts[pos]
                if (startPosition < pos) {
                    for (i in startPosition + 1..pos) centreScreenHomeIcon!!.tags[i].sort = sorts[i - 1]
                } else {
                    for (i in pos until startPosition) centreScreenHomeIcon!!.tags[i].sort = sorts[i + 1]
                }


                SortUtil.sortScHomeIcon(centreScreenHomeIcon!!.tags)

                // The adapter gets a new list holding the same tag objects in the new order, so
                // its rows follow the rewritten sort values.
                centreScreenHIAdapter!!.setNewInstance(centreScreenHomeIcon!!.tags.toMutableList());

            }

        }

    }

    /**
     * Runs only after a load has succeeded. A chosen tag of type 7 to 10 whose options list is
     * non-empty must have at least one chosen option; otherwise a toast is shown and nothing is
     * sent. A tag with null or empty options passes.
     */
    private fun saveSettings(){
        if (centreScreenHomeIcon == null) return
        // 保存更改
        for (tag in centreScreenHomeIcon!!.tags){
            if (tag.choose == 1 && (tag.type == Hy_Tag_Type_Co2 || tag.type == Hy_Tag_Type_Co || tag.type == Hy_Tag_Type_Pm25
                    || tag.type == Hy_Tag_Type_Tvoc)){
                if (tag.options != null &&  !(tag.options.isNullOrEmpty())){

                    var isHasChoose = false
                    tag.options.forEach {
                        if (it.choose == 1){
                            isHasChoose = true
                            // return@forEach only skips to the next option and does not stop the
                            // loop, but the flag result is the same.
                            return@forEach
                        }
                    }

                    if (!isHasChoose){ // 二级里没有选中的
                        //无效提示
                        ToastUtils.showLong(getString(R.string.HY_Invalid)+getString(R.string.HY_CenterScreenSelectDataSource))
                        return
                    }
                }
            }
        }

        // All tags are sent as one JSON string, including their choose flags, sort values and
        // options, with the period as the spinner index.
        HttpCall.service.centreScreenHomeIconUpdate(
            HttpConfig.getBaseParamSign(hashMapOf("uid" to AppGlobalData.getSigUser()!!.uid,
                "nid" to gatewayDeviceB!!.nid,
                "gatewayMac" to gatewayDeviceB!!.mac,
                "tags" to GsonUtils.toJson(centreScreenHomeIcon!!.tags),
                "periodType" to viewBinding.tslllCentreScreenHomeIconTime.getSpinner().selectedIndex)))
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<BaseResponse>(){
                // The screen closes only on success; failures are left to HttpObserver.
                override fun success(response: BaseResponse) {
                    //保存成功
                    finish()
                }

            })
    }

}
