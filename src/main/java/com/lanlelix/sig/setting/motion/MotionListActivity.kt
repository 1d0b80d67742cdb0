/*
 * Shows the current mesh network's motion sensor elements in an expandable tree grouped by room
 * publishers. A sensor click either opens its settings or starts choosing a control target,
 * depending on jumpType. setRoomList rebuilds the tree from the database, creating the adapter on
 * the first load and replacing its list after that. mExpandTitleStatus holds each room's expand
 * state; list rebuilds, title clicks and the toolbar toggle all read or write it. While the screen
 * is resumed, sensor reports flash an icon on the matching row and store a changed publish
 * address.
 */
package com.lanlelix.sig.setting.motion

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.setting.onekey.ElementSelectorAdapter
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ToolUtils
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import java.util.concurrent.TimeUnit

class MotionListActivity:BaseActivity<LayoutRvBinding>(){
    /**
     * Read from the intent with a default of 0; 0 opens the settings screen on a sensor click, and
     * any other value goes to control-target selection.
     */
    private var jumpType = 0
    /**
     * Set on every sensor click and later dereferenced with !! in onActivityResult, so a result is
     * only expected after a sensor was clicked.
     */
    private var selectMotionSensorElement: MotionSensorElement?= null
    /**
     * Keyed by a room publisher's publishAddress as a string, with true meaning expanded; a
     * missing key counts as expanded when the list is built and when a title is clicked.
     */
    private val mExpandTitleStatus: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Created once by the first setRoomList result; later loads only swap its data.
     */
    var adapter: ElementSelectorAdapter?= null

    override fun createViewBinding(): LayoutRvBinding {
        return LayoutRvBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_MotionSensorLists)
    }

    override fun initCreate() {
        jumpType = intent.getIntExtra("jumpType",0)
        setBarContent({
            val busy: Boolean = checkTreeExpandStatus()
            if (busy) {
                setBarRightImageResource(R.mipmap.tree_shrink)
            } else {
                setBarRightImageResource(R.mipmap.tree_show)
            }
            // Only rooms already in the map are flipped; checkTreeExpandStatus may have just
            // filled it from the adapter's title rows.
            for (key in mExpandTitleStatus.keys) {
                mExpandTitleStatus[key] = !busy
            }
            setRoomList()
        }, "", R.mipmap.tree_show)
    }

    override fun onResume() {
        super.onResume()
        //监听传感器上报：闪烁提示图标，并同步传感器的发布地址
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
                if (message is SensorReceive) {
                    if (!ObjectUtils.isEmpty(adapter?.data)) {
                        // Every row is scanned, title rows are skipped, and each sensor row whose
                        // unicast equals the report's src reacts.
                        for ((position, node) in adapter!!.data.withIndex()) {
                            if (node is ExpandObjectChildN) {
                                (node.childObject as MotionSensorElement).let { element ->
                                    if (element.unicast == message.src) {
                                        // Returns null for rows without a bound view, such as rows
                                        // scrolled off screen, so only visible rows flash.
                                        adapter!!.getViewByPosition(
                                            position,
                                            R.id.v_red_icon
                                        )?.let { view ->
                                            view.visibility = View.VISIBLE
                                            // Hides the icon again after 1500 ms; the timer is
                                            // tied to the activity lifecycle.
                                            Observable.timer(1500, TimeUnit.MILLISECONDS)
                                                .compose(bindToLifecycle())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe {
                                                    view.visibility = View.INVISIBLE
                                                }
                                        }

                                        // A report only overwrites the stored publish address when
                                        // its dst differs from it and is not this phone's own
                                        // address (PHONE_ADDRESS minus the network's userIndex).
                                        if (element.publishAddress != message.dst && message.dst != AppGlobalData.PHONE_ADDRESS - AppGlobalData.getCurrentSigNetwork()!!.userIndex) {
                                            element.publishAddress = message.dst
                                            // Only the publishAddress column is written, using the
                                            // element object already held by the row.
                                            MeshNetworkDb.getMotionSensorElementDbTransfer()
                                                .paramsUpdate(
                                                    element,
                                                    hashMapOf(Pair("publishAddress", element.publishAddress))
                                                )
                                            // The row object was changed in place, so a full
                                            // refresh is enough to show the new address without
                                            // reloading.
                                            adapter!!.notifyDataSetChanged()
                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            }

        // Reloaded on every resume so changes made on the settings or selection screens appear.
        setRoomList()
        SendMessageUtil.sendBlackModel()
    }

    override fun onStop() {
        super.onStop()
        // Undoes the sendBlackModel call from onResume and clears the proxy address filter with an
        // empty list.
        SendMessageUtil.sendWhiteModel()
        SendMessageUtil.proxyConfigAddAddressToFilter(arrayListOf())
    }

    /**
     * 刷新房间列表
     */
    private fun setRoomList(){
        // Publishers of type 1 in the current network are the rooms. Each one's publishAddress is
        // used as the room id for the sensor query, and rooms with no sensors get no title node.
        var observableDatas: Observable<ArrayList<ExpandSelectTitleN>> = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1,AppGlobalData.getCurrentSigNetwork()!!.nid)!!.toObservable()
            .flatMap {
                //查询房间内的人体传感器列表
                val childs = arrayListOf<ExpandSelectTitleN>()
                it.forEach {
                    val sensorElementList = MeshNetworkDb.getMotionSensorElementDbTransfer()
                        .selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid,it.publishAddress)
                    if (!sensorElementList.isNullOrEmpty()){
                        val sensorChildList = arrayListOf<BaseNode>()

                        sensorElementList.forEach {
                            sensorChildList.add(ExpandObjectChildN(it, ExpandObjectChildN.SELECTOR_MOTION_SENSOR,R.mipmap.main_motion_sensor, isSelected = false))
                        }

                        childs.add(ExpandSelectTitleN(sensorChildList,it.name,nodeId = it.publishAddress))
                        // For example, a room whose key maps to false stays collapsed after a
                        // rebuild, and a room never seen before starts expanded.
                        childs[childs.size-1].isExpanded = mExpandTitleStatus[it.publishAddress.toString()] ?: true
                    }

                }
                // The whole tree is emitted as one list.
                Observable.just(childs)
            }.compose(SchedulerTransformer.transformer())

        observableDatas.subscribe {lists->
            if (adapter == null) {
                viewBinding.rvActivity.layoutManager = LinearLayoutManager(this)
                adapter = ElementSelectorAdapter(lists.toMutableList<BaseNode>(),1)
                adapter!!.setOnItemClickListener { adapter, view, position ->
                    val node = adapter.getItem(position)
                    if (node is ExpandObjectChildN) {//点击传感器的回调
                        val motionSensorElement = node.childObject as MotionSensorElement
                        selectMotionSensorElement = motionSensorElement
                        // May return null; the settings branch passes it on as is, while the
                        // selection branch requires it with !!.
                        val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByDevKey(motionSensorElement.deviceKey)
                        if (jumpType == 0) {
                            val motionSensorSettingIntent = Intent(
                                this,
                                MotionSensorSettingActivity::class.java
                            )
                            motionSensorSettingIntent.putExtra("motionSensorElement", selectMotionSensorElement)
                            motionSensorSettingIntent.putExtra("selectNode", sigNode)
                            startActivity(motionSensorSettingIntent)
                        } else {
                            // The chosen target comes back through onActivityResult, which writes
                            // it into selectMotionSensorElement.
                            SelectGroupOrRoomActivity.goSelectControlActivity(this@MotionListActivity,
                                getControlBean(sigNode!!, motionSensorElement), motionSensorElement, 1, motionSensorElement.unicast)
                        }
                    } else if (node is ExpandSelectTitleN) {//点击标题的回调
                        //切换分类的展开状态
                        val busy: Boolean =mExpandTitleStatus[node.nodeId.toString()] ?: true
                        // The stored state is flipped before the adapter expands or collapses the
                        // row, so the map matches the row's new state.
                        mExpandTitleStatus[node.nodeId.toString()] = !busy
                        //展开或收起该分类
                        (adapter as BaseNodeAdapter).expandOrCollapse(position)
                        //判断所有组是否都收起了
                        if (checkTreeExpandStatus()) {
                            setBarRightImageResource(R.mipmap.tree_show)
                        } else {
                            setBarRightImageResource(R.mipmap.tree_shrink)
                        }
                    }
                }
                viewBinding.rvActivity.adapter = adapter

            } else {
                // Replaces the data but keeps the existing adapter and its click listener.
                adapter!!.setList(lists)
            }

        }
    }
    /**
     * Returns true when at least one room is expanded. The map is trusted only when it has exactly
     * one entry per type-1 publisher. Otherwise it is refilled from the adapter's title rows, and
     * it returns false if there are none. Rooms without sensors never get a title row. So if any
     * room is empty, the map is always refilled from the adapter.
     */
    private fun checkTreeExpandStatus(): Boolean {
        var isTreeExpand = false
        val publisherSize: Long = MeshNetworkDb.getSigPublisherDbTransfer().selectCountByTypeAndNid(1,AppGlobalData.getCurrentSigNetwork()!!.nid)!!
        // Example: with three publishers and three stored keys, ToolUtils decides; with three
        // publishers and two keys, the adapter rows are read instead.
        if (mExpandTitleStatus.isNotEmpty() && mExpandTitleStatus.size == publisherSize.toInt()) {
            isTreeExpand = ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            if (!adapter?.data.isNullOrEmpty()) {
                for (node in adapter!!.data) {
                    if (node is ExpandSelectTitleN) {
                        mExpandTitleStatus[node.nodeId.toString()] = node.isExpanded
                        if (node.isExpanded) {
                            isTreeExpand = true
                        }
                    }
                }
            }
        }
        return isTreeExpand
    }
    /**
     * Packs the sensor's node, mainUnicast and current publishAddress with a display name from
     * DbDataUtil. The HY_MotionSensorControlSelf string is passed to DbDataUtil alongside that
     * address.
     */
    private fun getControlBean(selectNode: SigNode, motionSensorElement: MotionSensorElement): SelectLightSensorItemBean {
        return SelectLightSensorItemBean(selectNode, motionSensorElement.mainUnicast,
            DbDataUtil.getControlName(motionSensorElement.publishAddress,getString(R.string.HY_MotionSensorControlSelf)),
            motionSensorElement.publishAddress)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code REQUEST_SELECT_CONTROL_CODE is handled. The new target is applied to
        // the element from the last sensor click and saved to the database.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE) {
            val selectLightSensorItemBean = data.getParcelableExtra<SelectLightSensorItemBean>("selectLightSensorItemBean")
            // Stores the returned controlObjectAddress on the last clicked element and saves only
            // that column; the list shows it after the reload in onResume.
            selectMotionSensorElement!!.publishAddress = selectLightSensorItemBean!!.controlObjectAddress
            MeshNetworkDb.getMotionSensorElementDbTransfer().paramsUpdate(selectMotionSensorElement,
                hashMapOf(Pair("publishAddress", selectMotionSensorElement!!.publishAddress)))
        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }

    companion object{
        /**
         * jumpType decides what a sensor click does on the opened screen.
         */
        fun goMotionListActivity(activity: Activity,jumpType:Int){
            val intent = Intent(activity, MotionListActivity::class.java)
            intent.putExtra("jumpType",jumpType)
            activity.startActivity(intent)
        }
    }
}
