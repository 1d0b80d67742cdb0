/*
 * Shows the current network's rooms, each with its motion sensors, as expandable groups that can
 * be selected, and reports which sensors are checked. setRoomList reads the rooms and sensors from
 * the database and builds one title node per room that has sensors. It pre-marks the sensors whose
 * unicast is in the passed-in list, then creates the adapter on the first load or replaces its
 * data later. getSelectDeviceChildNList reads the selection back from the adapter's nodes, which
 * the providers change in place.
 */
package com.lanlelix.sig.device.simplemotion

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.bean.ExpandRoomMotionSensorTitleN
import com.lanlelix.sig.bean.HomeRoomMotionSensorBean
import com.lanlelix.sig.bean.RoomMotionSensorTitleBean
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.scene.create.devicelist.RoomMotionSensorChildN
import com.lanlelix.sig.util.DbDataUtil
import com.galrabex.novel.rx.SchedulerTransformer
import com.galrabex.novel.rx.transformer.DialogTransformer

import io.reactivex.Observable

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement

/**
 * motionSensorList is the preselection, matched by unicast; when it is null or empty, nothing
 * starts selected.
 */
class SimpleSelectMotionSensorFragment(private var motionSensorList:MutableList<MotionSensorElement>?,private var isOnlyOneSelect:Boolean) : BaseFragment<LayoutRvBinding>() {

    var roomDeviceAdapter :RoomMotionSensorAdapter?=null
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutRvBinding {

        return  LayoutRvBinding.inflate(inflater,container,false);
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv;
    }

    override fun initCreate() {
        setRoomList()
    }

    private fun setRoomList() {
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1,AppGlobalData.getCurrentSigNetwork()!!.nid).toObservable()
            .flatMap {
                var list =ArrayList<BaseNode>()
                for (sigPublisher in it){
                    val childList = MeshNetworkDb.getMotionSensorElementDbTransfer()
                        .selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid,sigPublisher.publishAddress)
                    // Rooms without sensors get no title node, so every group in the list has at
                    // least one child.
                    if(childList.isNullOrEmpty()){
                        continue
                    }
                    var expandChildList = ArrayList<BaseNode>()
                    var isParentSelect = false
                    childList.forEach { childSensorData ->
                        var isChildSelect=false
                        // The nested scan compares each stored sensor with each preselected one,
                        // so the cost grows with both list sizes; a duplicate unicast in the
                        // preselection changes nothing.
                        if(!motionSensorList.isNullOrEmpty()){
                           motionSensorList!!.forEach { sensorData ->
                               if(sensorData.unicast==childSensorData.unicast){
                                   isChildSelect =true
                               }
                           }
                        }
                        // Each sensor's node is looked up by mainUnicast in the publisher's
                        // network, and the !! requires that node to exist.
                        var sigNode =MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(sigPublisher.nid,childSensorData.mainUnicast)!!
                        var controlName = "${getString(R.string.HY_ControlObject)}:${
                            DbDataUtil.getControlName(childSensorData.publishAddress)
                        }"
                        expandChildList.add(RoomMotionSensorChildN(isChildSelect,sigNode,controlName,childSensorData))
                    }
                    // deviceNum counts the sensors built for this room, which is at least one
                    // here.
                    var deviceNum  =expandChildList.size
                    var roomBean = HomeRoomMotionSensorBean(sigPublisher,deviceNum)
                    // The room starts checked when any of its sensors is preselected; for example,
                    // one preselected sensor out of three sets isParentSelect to true.
                    if(!motionSensorList.isNullOrEmpty()){
                        expandChildList.forEach { child ->
                            isParentSelect = isParentSelect or (child as RoomMotionSensorChildN).isSelect
                        }
                    }

                    list.add(ExpandRoomMotionSensorTitleN
                        (
                        expandChildList,
                        RoomMotionSensorTitleBean(isParentSelect,roomBean)))
                }
                // All the database reads above run inside this flatMap, and the whole group list
                // is emitted once as a single item.
                Observable.just(list);
            }
            .compose(SchedulerTransformer.transformer())
            .compose(DialogTransformer(activity!!))
            .subscribe({
                // The first result creates the layout manager and the adapter, and later results
                // only replace the data, so getSelectDeviceChildNList keeps reading the same
                // adapter.
                if(roomDeviceAdapter==null){
                    viewBinding.rvActivity.layoutManager = LinearLayoutManager(activity)
                    roomDeviceAdapter = RoomMotionSensorAdapter(it,isOnlyOneSelect)
                    viewBinding.rvActivity.adapter = roomDeviceAdapter
                }else{
                    roomDeviceAdapter!!.setList(it)
                }
            });
    }

    /**
     * Child nodes are collected through each title's childNode, so sensors under collapsed
     * rooms are counted too. Before the first load this returns an empty list.
     */
    fun getSelectDeviceChildNList():MutableList<RoomMotionSensorChildN>{
        var selectList = ArrayList<RoomMotionSensorChildN>()
        if(roomDeviceAdapter==null){
            return selectList
        }
        val nList =  roomDeviceAdapter!!.data

        for(node in nList){
            if (node is ExpandRoomMotionSensorTitleN){
                node.childNode?.forEach { child ->
                    if (child is RoomMotionSensorChildN && child.isSelect){
                        selectList.add(child)
                    }
                }
            }
        }
        return selectList
    }
}
