/*
 * Lists emergency devices grouped by room as expandable sections, and opens a device's emergency
 * settings on tap. setRoomList loads the rooms of the current network, collects each room's
 * emergency elements and filters them by the chosen emergency group or by queryType. It wraps the
 * survivors in ExpandTitleN sections and hands the list to the adapter, creating it on the first
 * result and replacing its data after that. mExpandTitleStatus keeps each section's expanded state
 * across rebuilds and toggles. Every change of that state is broadcast through RxBus as
 * BaseNodeExpandChangedEvent.
 */
package com.lanlelix.sig.device.simpleemergency.click

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.device.setting.emergency.EmergencyActivity
import com.lanlelix.sig.device.setting.emergency.dali.DaliEmergencyActivity
import com.lanlelix.sig.scene.create.devicelist.RoomEmergencyChildN
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ToolUtils
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

/**
 * When currencyEmergencyGroup is set, it alone decides which elements are shown and queryType is
 * ignored. Otherwise queryType selects DALI (2) or single-channel devices, and a 0 is rewritten to
 * 1 or 2 by setRoomList once a room passes the filter.
 */
class SimpleClickEmergencyFragment(
    var currencyEmergencyGroup: SigPublisher? = null,
    var queryType: Int = 0
) : BaseFragment<LayoutRvBinding>() {

    /**
     * This stays null until setRoomList delivers its first result.
     */
    var clickEmergencyAdapter: ClickEmergencyAdapter? = null
    //各分组展开状态，true展开，false收缩
    private var mExpandTitleStatus: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * 检查分组的展开状态
     * true代表存在展开的分组，false代表都为收缩
     */
    private fun checkTreeExpandStatus():Boolean {
        // The map is trusted only when it holds one entry per room of this network; otherwise it
        // is seeded from the titles currently in the adapter.
        val roomCount =
            MeshNetworkDb.getSigPublisherDbTransfer().selectCountByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
        if (mExpandTitleStatus.isNotEmpty() && mExpandTitleStatus.size == roomCount.toInt()) {
            return ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            // With no data, the result is false and the map is left untouched.
            if (clickEmergencyAdapter?.data.isNullOrEmpty()) {
                return false
            }
            var expandStatus = false
            // adapter.data also holds the children of expanded sections; only the titles are
            // recorded here.
            clickEmergencyAdapter!!.data.forEach { node ->
                if (node is ExpandTitleN) {
                    mExpandTitleStatus[node.expandId.toString()] = node.isExpanded
                    if (node.isExpanded) {
                        expandStatus = true
                    }
                }
            }
            return expandStatus
        }
    }

    /**
     *列表 切换所有分组的展开/闭合
     */
    fun setTreeAllExpandOrCollapse() {
        // If any section is expanded, all are collapsed; otherwise all are expanded. For example,
        // with three rooms and one open, oldStatus is true, every entry becomes false and false is
        // broadcast.
        val oldStatus = checkTreeExpandStatus()
        mExpandTitleStatus.keys.forEach {
            mExpandTitleStatus[it] = !oldStatus
        }
        RxBus.send(BaseNodeExpandChangedEvent(!oldStatus))
        // The adapter is not told to collapse anything directly; the rebuild applies the map
        // through isExpanded when the titles are created.
        setRoomList()
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutRvBinding {
        return LayoutRvBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int = R.layout.layout_rv

    override fun initCreate() {
        setRoomList()
    }

    fun setRoomList() {
        // This throws if there is no current network, and the query inside the flatMap relies on
        // the same thing.
        val observable = MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            .toObservable().flatMap {
                val roomEmergencyNList = mutableListOf<BaseNode>()
                it.forEach { publisher ->
                    val emergencyElements = MeshNetworkDb.getEmergencyElementDbTransfer()
                        .selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid,publisher.publishAddress)
                    // 当前选择为应急群组，只显示应急群组有的应急设备
                    if (!emergencyElements.isNullOrEmpty()) {
                        val emergencyList = mutableListOf<EmergencyElement>()
                        emergencyElements.forEach {
                            // With a group set, an element is kept only if its main unicast equals
                            // one of the group's subscription addresses. The break stops a second
                            // match from adding it twice.
                            currencyEmergencyGroup?.let { group ->
                                for (subscription in group.subscriptions) {
                                    if (it.mainUnicast == subscription.elementAddress) {
                                        emergencyList.add(it)
                                        break
                                    }
                                }
                            } ?: run { //queryType 0默认状态刚进入点击应急测序是都是单路，1是单路应急，2是dali应急
                                // Only queryType 2 keeps devices with DALI emergency info; 0 and 1
                                // both keep devices with single-channel emergency info.
                                if(queryType == 2){
                                    //dali应急设备
                                    val sigNode = MeshNetworkDb.getSigNodeDbTransfer()
                                        .selectByNidAndUnicast(it.nid,it.mainUnicast)
                                    if (sigNode != null && sigNode.deviceInfo.daliEmergencyInfo != null){
                                        emergencyList.add(it)
                                    }
                                }else{
                                    //单路应急
                                    val sigNode = MeshNetworkDb.getSigNodeDbTransfer()
                                        .selectByNidAndUnicast(it.nid,it.mainUnicast)
                                    if (sigNode != null && sigNode.deviceInfo.emergencyInfo != null){
                                        emergencyList.add(it)
                                    }
                                }
                            }
                        }
                        // A room whose elements were all filtered out adds no section.
                        if (emergencyList.isNullOrEmpty()) {
                            LogUtil.i("这个房间没有合规的 应急")
                            return@forEach
                        }
                        val emergencyNList = mutableListOf<BaseNode>()
                        var emergencyTypeOfSignalCount = 0
                        var emergencyTypeOfDaliCount = 0
                        emergencyList.forEach {
                            // Elements are counted by emergencyType within this room only, for the
                            // queryType decision below.
                            if (it.emergencyType == 1){
                                emergencyTypeOfSignalCount++
                            }else if (it.emergencyType == 2){
                                emergencyTypeOfDaliCount++
                            }
                            val sigNode = MeshNetworkDb.getSigNodeDbTransfer()
                                .selectByNidAndUnicast(publisher.nid,it.mainUnicast)
                            val deviceN = RoomEmergencyChildN(true, sigNode, it)
                            emergencyNList.add(deviceN)
                        }
                        // A queryType of 0 is resolved by the first room that passes the filter:
                        // it becomes 2 if that room has DALI-type elements and no single-type
                        // ones, and 1 otherwise. Later rooms in the same pass, and later rebuilds,
                        // then filter with the new value.
                        if (queryType == 0 && emergencyTypeOfSignalCount == 0 && emergencyTypeOfDaliCount > 0  ){
                            queryType = 2
                        }else if (queryType == 0){
                            queryType = 1
                        }
                        val expandTitleN =
                            ExpandTitleN(emergencyNList, publisher.name, publisher.publishAddress.toString())
                        // The recorded state is reused, and a room seen for the first time opens
                        // expanded.
                        expandTitleN.isExpanded = mExpandTitleStatus[publisher.publishAddress.toString()] ?: true
                        roomEmergencyNList.add(expandTitleN)
                    }
                }
                Observable.just(roomEmergencyNList)
            }.compose(SchedulerTransformer.transformer())
        observable.subscribe {
            // Only the first result creates the layout manager, the adapter and the click
            // listener. Later results just replace the data, so the listener and the view setup
            // are kept.
            if (clickEmergencyAdapter == null) {
                viewBinding.rvActivity.layoutManager = LinearLayoutManager(activity as Context?)
                clickEmergencyAdapter = ClickEmergencyAdapter(it)
                clickEmergencyAdapter!!.setOnItemClickListener { adapter, _, position ->
                    if (adapter.getItem(position) is ExpandTitleN) {
                        val expandTitleN = adapter.getItem(position) as ExpandTitleN
                        val oldOrNot = mExpandTitleStatus[expandTitleN.expandId] ?: true
                        mExpandTitleStatus[expandTitleN.expandId.toString()] = !oldOrNot
                        // The map entry is flipped before the adapter toggles, so the broadcast
                        // state below matches what the list shows.
                        clickEmergencyAdapter!!.expandOrCollapse(position)

                        // The map and the title are updated first, so the sent state already
                        // includes this toggle.
                        val b = checkTreeExpandStatus()
                        RxBus.send(BaseNodeExpandChangedEvent(b))
                    } else {
                        // Device rows open settings only when the current network has groupEnable
                        // equal to 1; otherwise a no-permission toast is shown.
                        if (AppGlobalData.getCurrentSigNetwork()?.groupEnable == 1) {
                            val entity = adapter.getItem(position) as RoomEmergencyChildN
                            //支持应急的才进入应急设置页面
                            if (entity.emergencyElement.isSupportEmergency) {
                                val intent = Intent()
                                // Devices with DALI emergency info open DaliEmergencyActivity and
                                // all others open EmergencyActivity. Either way the node is passed
                                // under "selectNode".
                                if (entity.sigNode!!.deviceInfo!!.daliEmergencyInfo != null){
                                    intent.setClass(requireActivity(), DaliEmergencyActivity::class.java)
                                }else{
                                    intent.setClass(requireActivity(), EmergencyActivity::class.java)
                                }
                                intent.putExtra("selectNode", entity.sigNode!! as Parcelable)
                                startActivity(intent)
                            }
                        } else {
                            ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_NotPermission))
                        }
                    }
                }
                viewBinding.rvActivity.adapter = clickEmergencyAdapter
            } else {
                // setList swaps in the whole new tree; each section's expansion comes from the
                // isExpanded value set during the rebuild.
                clickEmergencyAdapter!!.setList(it)
            }
        }
    }
}
