/*
 * Shows a bottom popup that lists sensors grouped by type in an expandable tree, lets the user
 * pick a single sensor and reports the pick through a listener when Done is tapped. onCreate turns
 * each group with options into a title node. The group's type and unit are stored as JSON in the
 * title's expandId, and the title holds one child node per option. Every click handler works on
 * the shared mNodeList: selecting clears the flag on all children and sets it on the clicked one,
 * and tapping a title toggles its expansion. Done scans mNodeList for the first selected child and
 * decodes its group's JSON to get the type and unit.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.http.AutomationStrategySensorBean
import com.lanlelix.sig.bean.http.AutomationStrategySensorListBean
import com.lanlelix.sig.bean.http.ExpandAutomationSensorChildN
import com.lanlelix.sig.widget.ImageCheckBox
import com.lxj.xpopup.core.BottomPopupView
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import org.json.JSONObject

class SelectorAutomationSensorListDialog(context: Context,
                                            val dataList: List<AutomationStrategySensorListBean>,
                                            val selectedType: Int?,
                                            val selectedSensor: AutomationStrategySensorBean?,
                                            val listener: Companion.OnAutomationSensorDialogListener?) : BottomPopupView(context) {

    lateinit var tvTitle: TextView
    lateinit var ivClose: ImageView
    lateinit var rvSensor: RecyclerView
    lateinit var tvDone: TextView

    /**
     * Title nodes shared by the adapter and all click handlers; null until onCreate fills it.
     */
    var mNodeList: MutableList<ExpandTitleN>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_automation_sensor_list
    }

    /**
     * Caps the popup at the screen height minus 100 dp, e.g. a 2000 px screen at density 3 gives
     * 2000 - 300 = 1700 px.
     */
    override fun getMaxHeight(): Int {
        return ScreenUtils.getScreenHeight() - ConvertUtils.dp2px(100f)
    }
    override fun onCreate() {
        super.onCreate()
        tvTitle=findViewById(R.id.tv_title)!!
        ivClose=findViewById(R.id.iv_close)!!
        rvSensor=findViewById(R.id.rv_automation_sensor)!!
        tvDone=findViewById(R.id.tv_done)!!

        mNodeList = ArrayList()
        for(item in dataList){
            if(ObjectUtils.isEmpty(item)){
                continue
            }
            val sensorList=ArrayList<BaseNode>()
            for(s in item.options){
                // A child starts selected only when a sensor was passed, its group type equals
                // selectedType (null counts as 0) and the addresses match; with selectedType null,
                // only groups of type 0 can match.
                val isSelected=selectedSensor!=null&&item.type==(selectedType ?: 0)&&selectedSensor.address==s.address
                sensorList.add(ExpandAutomationSensorChildN(s,isSelected,null))
            }
            // Groups with no options are dropped, so no empty title is shown.
            if(sensorList.size>0){
                // The JSON in expandId lets Done recover type and unit from the title alone;
                // fromType(...)!! throws if the type has no enum entry.
                val json=JSONObject()
                json.put("sensorType",item.type)
                json.put("sensorUnit",item.sensorUnit)
                val bean=ExpandTitleN(sensorList,AutomationIotTagTypeEnum.fromType(item.type)!!.typeName,json.toString())
                mNodeList!!.add(bean)
            }
        }
        val adapter=AutomationSensorListAdapter(mNodeList!!)
        rvSensor.layoutManager=LinearLayoutManager(context)
        rvSensor.adapter=adapter
        adapter.addChildClickViewIds(R.id.icb_element)
        // The checkbox reports its own child click, so this handler repeats the row-click
        // selection so both targets behave the same.
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            if(R.id.icb_element==view.id&&adapter1.getItem(position) is ExpandAutomationSensorChildN){
                for(item in mNodeList!!){
                    // The cast and childNode!! rely on every title holding only sensor children,
                    // as built above.
                    for(node in item.childNode!!){
                        (node as ExpandAutomationSensorChildN).isSelected=false
                    }
                }
                if(adapter1.getItem(position) is ExpandAutomationSensorChildN){
                    val item=adapter1.getItem(position) as ExpandAutomationSensorChildN
                    item.isSelected=true
                    adapter1.notifyDataSetChanged()
                }
            }
        }
        // A row click either selects a sensor or, for any other node, toggles the group it belongs
        // to.
        adapter.setOnItemClickListener { ad, _, position ->
            if(ad.getItem(position) is ExpandAutomationSensorChildN){
                if(!ObjectUtils.isEmpty(mNodeList)){
                    for(item in mNodeList!!){
                        for(node in item.childNode!!){
                            (node as ExpandAutomationSensorChildN).isSelected=false
                        }
                    }
                    if(ad.getItem(position) is ExpandAutomationSensorChildN){
                        val item=ad.getItem(position) as ExpandAutomationSensorChildN
                        item.isSelected=true
                        ad.notifyDataSetChanged()
                    }
                }
            }else {
                // Non-sensor rows are cast to titles; any other node type would throw here.
                val n = ad.getItem(position) as ExpandTitleN
                for (item in mNodeList!!) {
                    // The title is found by comparing expandId strings, and the loop stops at the
                    // first match.
                    if (item.expandId.equals(n.expandId)) {
                        if (item.isExpanded) {
                            item.isExpanded = false
                        } else {
                            item.isExpanded = true
                        }
                        break
                    }
                }
                // setList rebuilds the rows from mNodeList, so the toggled group's children are
                // shown or removed.
                adapter.setList(mNodeList)
            }
        }
        // Without an item animator, the full-list refreshes above redraw without change
        // animations.
        rvSensor.itemAnimator = null
        tvDone.setOnClickListener {
            // If mNodeList is empty, Done does nothing, and no toast is shown.
            if(!ObjectUtils.isEmpty(mNodeList)){
                var bean:AutomationStrategySensorBean?=null
                var type=-1
                var unit=""
                // The label lets the break leave both loops at the first selected child.
                loop@ for(item in mNodeList!!){
                    // the title's expandId holds the sensor type and unit as JSON
                    val json=JSONObject(item.expandId.toString())
                    for(node in item.childNode!!){
                        val sensorNode=node as ExpandAutomationSensorChildN
                        if(sensorNode.isSelected){
                            bean=sensorNode.automationSensor
                            type=json.getInt("sensorType")
                            unit=json.getString("sensorUnit")
                            break@loop
                        }
                    }
                }
                // With nothing selected the popup stays open and shows a toast. Otherwise the
                // listener runs after dismiss().
                if(bean!=null){
                    dismiss()
                    listener?.onSelected(type,unit,bean)
                }else{
                    ToastUtils.showLong(context.getString(R.string.HY_SelectSensorTIp))
                }
            }
        }
        ivClose.setOnClickListener { dismiss() }
        // Posting waits until the list has been laid out, then scrolls to the first row in
        // adapter.data whose address matches. The type is not checked, and rows missing from the
        // data cannot be found.
        rvSensor.post {
            if (selectedSensor != null){
                for((i, node) in adapter.data.withIndex()) {
                    if (node is ExpandAutomationSensorChildN) {
                        if (selectedSensor.address == node.automationSensor.address) {
                            rvSensor.scrollToPosition(i)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Title nodes map to the full-span BaseTitleProvider as type 0, and sensor nodes map to the
     * child provider as type 1.
     */
    class AutomationSensorListAdapter(nList: List<ExpandTitleN>) : BaseNodeAdapter(nList as MutableList<BaseNode>) {
        init {
            addFullSpanNodeProvider(BaseTitleProvider())
            addNodeProvider(AutomationSensorChildProvider())
        }

        /**
         * Any other node gets -1, and no provider is registered for that type.
         */
        override fun getItemType(data: List<BaseNode>, position: Int): Int {
            val cityNode = data[position]
            if (cityNode is ExpandTitleN) {
                return 0
            } else if (cityNode is ExpandAutomationSensorChildN) {
                return 1
            }
            return -1
        }
    }

    class AutomationSensorChildProvider : BaseNodeProvider() {

        override val itemViewType: Int
            get() = 1


        override val layoutId: Int
            get() = R.layout.item_element_selector

        /**
         * Binds one sensor row: name, subtitle, checkbox state and an icon chosen by sensor type.
         */
        override fun convert(helper: BaseViewHolder, item: BaseNode) {
            val node = item as ExpandAutomationSensorChildN
            helper.setText(R.id.tv_title, node.automationSensor.name)
            // For type 12 the address is converted to an Int and looked up with the current
            // network's nid. The subtitle shows the found record's name after the room label, or a
            // fixed text when nothing is found. Other types show the address.
            if(node.automationSensor.sensorType==12){
                val bean= MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid,node.automationSensor.address.toInt())
                if(bean!=null){
                    helper.setText(R.id.tv_title_des, context.getString(R.string.HY_Room)+":"+bean.name)
                }else{
                    helper.setText(R.id.tv_title_des,"unknow")
                }
            }else{
                helper.setText(R.id.tv_title_des, "Mac:"+node.automationSensor.address)
            }
            // The forward arrow is hidden, and the checkbox is shown and mirrors isSelected, which
            // the click handlers keep current.
            helper.setGone(R.id.iv_element_go, true)

            val icb=helper.getView<ImageCheckBox>(R.id.icb_element)
            icb.visibility = View.VISIBLE
            icb.setChecked(node.isSelected)

            val iv=helper.getView<ImageView>(R.id.iv_icon)
            // The icon is resized to 35 dp square with a 6 dp right margin on every bind.
            val layoutParams = iv.layoutParams
            val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.width = ConvertUtils.dp2px(35f)
            marginLayoutParams.height = ConvertUtils.dp2px(35f)
            marginLayoutParams.rightMargin = ConvertUtils.dp2px(6f)
            iv.layoutParams = marginLayoutParams
            // Types 2, 3 and 10 each have their own icon, and 7 and 8 share one; every other type
            // falls back to the unknown icon.
            if(node.automationSensor.sensorType==2){
                helper.setImageResource(R.id.iv_icon,R.mipmap.ocean_lux)
            }else if(node.automationSensor.sensorType==3){
                helper.setImageResource(R.id.iv_icon,R.mipmap.hbml01)
            }else if(node.automationSensor.sensorType==7||node.automationSensor.sensorType==8){
                helper.setImageResource(R.id.iv_icon,R.mipmap.terabee)
            }else if(node.automationSensor.sensorType==10){
                helper.setImageResource(R.id.iv_icon,R.mipmap.iot_environmental)
            }else{
                helper.setImageResource(R.id.iv_icon,R.mipmap.iot_unknow)
            }
        }
    }

    companion object {
        /**
         * The callback gets the group type and unit read from the title JSON and the chosen sensor
         * bean.
         */
        interface OnAutomationSensorDialogListener{
            fun onSelected(type:Int,sensorUnit:String,sensor:AutomationStrategySensorBean)
        }
    }
}
