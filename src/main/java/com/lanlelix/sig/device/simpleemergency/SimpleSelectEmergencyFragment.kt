/*
 * Reads the publisher records of type 1 for the current network, together with the emergency
 * elements stored for each one. From them it builds title nodes holding element child nodes and
 * shows them through RoomEmergencyAdapter. Elements whose unicast appears in emergencyList start
 * selected, and jumpType decides which elements are kept at all. The load runs from initCreate
 * inside an Rx chain that passes through SchedulerTransformer and DialogTransformer before the
 * subscriber fills the list. The host later reads the checked elements through
 * getSelectDeviceChildNList.
 */
package com.lanlelix.sig.device.simpleemergency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.bean.ExpandRoomEmergencyTitleN
import com.lanlelix.sig.bean.HomeRoomEmergencyBean
import com.lanlelix.sig.bean.RoomEmergencyTitleBean
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.scene.create.devicelist.RoomEmergencyChildN
import com.galrabex.novel.rx.SchedulerTransformer
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.Observable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement

class SimpleSelectEmergencyFragment(
    private var emergencyList: List<EmergencyElement>?,
    private var isOnlyOneSelect: Boolean,
    jumpType: Int? = 0,
) : BaseFragment<LayoutRvBinding>() {
    var roomDeviceAdapter: RoomEmergencyAdapter? = null
    /**
     * A null jumpType falls back to 0, the mode that keeps every element.
     */
    var jumpType = jumpType ?: 0
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutRvBinding {
        return LayoutRvBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv
    }

    override fun initCreate() {
        setRoomList()
    }

    private fun setRoomList() {
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            .toObservable().flatMap {
                val homeRoomList = ArrayList<BaseNode>()
                it.forEach { homeRoom ->
                    val list =
                        MeshNetworkDb.getEmergencyElementDbTransfer()
                            .selectAllByNidAndRoomId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                homeRoom.publishAddress
                            )
                    // An entry with no elements produces no title node.
                    if (!list.isNullOrEmpty()) {
                        val childList = ArrayList<BaseNode>()
                        list.forEach { deviceElement ->
                            var isEmergency = false
                            // Each element is checked against the whole emergencyList. It is
                            // preselected if any entry has the same unicast, and a null or empty
                            // list leaves every element unselected.
                            if (!emergencyList.isNullOrEmpty()) {
                                emergencyList!!.forEach { emergency ->
                                    if (emergency.unicast == deviceElement.unicast) {
                                        isEmergency = true
                                    }
                                }
                            }

                            // The owning node is found by the element's mainUnicast, within the
                            // entry's own nid.
                            val sigNodeDbTransfer =
                                MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(homeRoom.nid, deviceElement.mainUnicast)

                            // jumpType 14 keeps elements whose node has emergencyInfo, 15 keeps
                            // those with daliEmergencyInfo, and 0 keeps all. Any other value keeps
                            // none, so every entry is then dropped at the next check.
                            if (jumpType == 14) {
                                if (sigNodeDbTransfer.deviceInfo.emergencyInfo != null) {
                                    childList.add(
                                        RoomEmergencyChildN(isEmergency, sigNodeDbTransfer, deviceElement)
                                    )
                                }

                            }else if(jumpType == 15){
                                if (sigNodeDbTransfer.deviceInfo.daliEmergencyInfo != null) {
                                    childList.add(
                                        RoomEmergencyChildN(isEmergency, sigNodeDbTransfer, deviceElement)
                                    )
                                }
                            } else if (jumpType == 0) {
                                childList.add(
                                    RoomEmergencyChildN(isEmergency, sigNodeDbTransfer, deviceElement)
                                )
                            }
                        }
                        // The title is added only if filtering left at least one child. It starts
                        // selected when any child is preselected, so 1 preselected child out of 3
                        // marks the title selected.
                        if (!childList.isNullOrEmpty()) {
                            val homeRoomBean = HomeRoomEmergencyBean(homeRoom)
                            //Determine whether to select the room.
                            var isSelect = false
                            for (node in childList) {
                                if ((node as RoomEmergencyChildN).isSelect) {
                                    isSelect = true
                                }
                            }

                            homeRoomList.add(
                                ExpandRoomEmergencyTitleN(
                                    childList,
                                    RoomEmergencyTitleBean(isSelect, homeRoomBean)
                                )
                            )
                        }
                    }
                }
                // The whole list is emitted as a single item, so the subscriber replaces the
                // adapter contents in one step.
                Observable.just(homeRoomList)
            }.compose(SchedulerTransformer.transformer())
            .compose(DialogTransformer(activity!!))
            .subscribe {
                // The first load creates the layout manager and adapter. Later loads reuse the
                // adapter through setList.
                if (roomDeviceAdapter == null) {
                    viewBinding.rvActivity.layoutManager = LinearLayoutManager(activity)
                    roomDeviceAdapter = RoomEmergencyAdapter(it!!, isOnlyOneSelect)
                    viewBinding.rvActivity.adapter = roomDeviceAdapter
                } else {
                    roomDeviceAdapter!!.setList(it)
                }

            }
    }

    /**
     * Collects the checked elements from the adapter's data. Only RoomEmergencyChildN entries are
     * counted, and title flags are ignored.
     */
    fun getSelectDeviceChildNList(): List<RoomEmergencyChildN> {
        val list = ArrayList<RoomEmergencyChildN>()
        roomDeviceAdapter?.let {
            it.data.forEach { baseNode ->
                if (baseNode is RoomEmergencyChildN) {
                    if (baseNode.isSelect) {
                        list.add(baseNode)
                    }
                }
            }
        } ?: return list
        return list
    }

}
