/*
 * Shows the current network's mesh nodes as a collapsible tree, one title per room publisher and
 * one child per node, and hands chosen nodes to an OnSigNodeListListener. updateDeviceList
 * rebuilds the tree from the database each time it is called, marking each child with a select
 * code and restoring each title's expanded state from mExpandTitleStatus. With selectTypeCode of
 * -1, a tap on a selectable child reports that single node at once. Any other code shows an OK
 * button that gathers every child whose code is 1. Expand and collapse changes are stored in the
 * shared map and broadcast over RxBus as BaseNodeExpandChangedEvent.
 */
package com.lanlelix.sig.device.simplesignode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode

import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.bean.ExpandSimpleSelectSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.ToolUtils
import com.galrabex.novel.rx.RxBus

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

/**
 * A roomId above 0 limits the tree to that room's publisher. selectedNodeList and unSelectNodeList
 * are matched against nodes by unicast address only.
 */
class SimpleSelectSigNodeFragment(
    selectedNodeList: ArrayList<SigNode> = ArrayList(),
    unSelectNodeList: ArrayList<SigNode> = ArrayList(),
    selectTypeCode: Int = -1,
    isNeedFinish: Boolean = false,
    onSigNodeListListener: OnSigNodeListListener? = null,
    roomId: Int = -1
) : BaseFragment<LayoutRvBinding>() {

    /**
     * Expanded flag per title, keyed by the publisher's publish address as a string; titles with
     * no entry are shown expanded.
     */
    private var mExpandTitleStatus: MutableMap<String, Boolean> = LinkedHashMap()


    /**
     * Returns whether any title counts as expanded. When the map already holds one entry per group
     * (1 for a single room, otherwise the database's room count), the answer comes from
     * ToolUtils.isTreeExpandStatus. Otherwise the map is filled from the adapter's titles, and the
     * result is true if any title is expanded. With no adapter or no data, it returns false.
     */
    private fun checkTreeExpandStatus(): Boolean {
        val groupTotal = if (roomId > 0) {
            1
        } else {
            MeshNetworkDb.getSigPublisherDbTransfer()
                .selectRoomSidNodeCount(AppGlobalData.getCurrentSigNetwork()!!.nid, true)
                .toInt()
        }
        return if (mExpandTitleStatus.isNotEmpty() && mExpandTitleStatus.size == groupTotal) {
            ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            var treeExpandStatus = false
            val list = deviceAdapter?.data
            if (!list.isNullOrEmpty()) {
                for (node in deviceAdapter!!.data) {
                    if (node is ExpandTitleN) {
                        mExpandTitleStatus[node.expandId.toString()] = node.isExpanded
                        if (node.isExpanded) {
                            treeExpandStatus = true
                        }
                    }
                }
            }
            treeExpandStatus
        }
    }


    /**
     * Flips the whole tree. If any title is expanded, every stored title is set collapsed;
     * otherwise every one is set expanded. Example: with titles A expanded and B collapsed,
     * expanded is true, so both become false and the event carries false. updateDeviceList is then
     * called so the titles pick up the new flags.
     */
    fun setTreeAllExpandOrCollapse() {
        //是否有展开了的树
        val expanded = checkTreeExpandStatus()
        mExpandTitleStatus.keys.forEach {
            mExpandTitleStatus[it] = !expanded
        }
        RxBus.send(BaseNodeExpandChangedEvent(!expanded))

        updateDeviceList()
    }


    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): LayoutRvBinding {
        return LayoutRvBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv
    }


    var deviceAdapter: SimpleSelectSigNodeAdapter? = null

    private var selectedNodeList: ArrayList<SigNode> = selectedNodeList
    private var unSelectNodeList: ArrayList<SigNode> = unSelectNodeList

    private var selectTypeCode = selectTypeCode
    private var isNeedFinish = isNeedFinish
    private var onSigNodeListListener: OnSigNodeListListener? = onSigNodeListListener
    private var roomId = roomId



    /**
     * The OK button exists only in multi-select mode, where selectTypeCode is not -1; in single
     * mode, picking happens through item taps.
     */
    override fun initCreate() {
        if (selectTypeCode != -1) {

            viewBinding.tvRvOk.setVisibility(View.VISIBLE)
            viewBinding.tvRvOk.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val selectNodeList =
                        java.util.ArrayList<SigNode>()
                    val adapter = deviceAdapter
                    if (adapter != null) {
                        // Only titles are walked, and each title's children are read, so nodes
                        // inside collapsed titles are still collected.
                        for (title in adapter.data) {
                            if (title !is ExpandTitleN) continue
                            for (node in title.childNode.orEmpty()) {
                                if (node is ExpandSimpleSelectSigNodeChildN) {
                                    if (node.selectCode == 1) {
                                        selectNodeList.add(node.sigNode)
                                    }
                                }
                            }
                        }
                        // The listener must be set in multi-select mode. The list may be empty if
                        // nothing is marked.
                        onSigNodeListListener!!.onSignNodeListSelected(selectNodeList)
                        if (isNeedFinish) {
                            requireActivity().finish()
                        }
                    }
                }
            })
        } else {
            viewBinding.tvRvOk.setVisibility(View.GONE)
        }

        updateDeviceList()
    }



    /**
     * Rebuilds the full tree from the database and either creates the adapter on the first
     * non-empty build or replaces its list afterwards.
     */
    public fun updateDeviceList() {
        val publisherList: ArrayList<SigPublisher> = java.util.ArrayList()
        if (roomId > 0) {
            val sidPublisher =
                MeshNetworkDb.getSigPublisherDbTransfer()
                    .selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, roomId)
            if (sidPublisher != null) {
                publisherList.add(sidPublisher)
            }
        } else {
            publisherList.addAll(
                MeshNetworkDb.getSigPublisherDbTransfer()
                    .selectRoomSidNode(AppGlobalData.getCurrentSigNetwork()!!.nid, true)
            )
        }

        //构建全局的树形
        val sigNodeTreeList: ArrayList<ExpandTitleN> = java.util.ArrayList()
        for (publisher in publisherList) {
            val list: ArrayList<BaseNode> =
                java.util.ArrayList<BaseNode>()

            // Nodes are fetched by network id and this publisher's publish address, which ties
            // each node to its room title.
            val sigNodeByNid =
                MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    publisher.getPublishAddress()
                )

            // Children are ordered with ToolUtils.compareStringsWithNumericSearch, so their order
            // does not depend on database order.
            for (sigNode in sigNodeByNid!!.sortedWith(Comparator { lhs, rhs ->
                ToolUtils.compareStringsWithNumericSearch(lhs!!, rhs!!)
            })) {
                val deviceWithDeviceType =
                    DeviceManager.getDeviceWithDeviceType(sigNode!!)

                // Nodes in the unselectable list cannot be chosen
                var isSelectable = true
                for (node in unSelectNodeList) {
                    if (sigNode.getUnicast() == node.unicast) {
                        isSelectable = false
                        break
                    }
                }
                // Panel, time-check and gateway nodes cannot be chosen either
                if (deviceWithDeviceType.panelInfo != null
                    || DeviceManager.isTimeCheck(sigNode.deviceInfo)
                    || DeviceManager.isGateway2Node(sigNode.deviceInfo)
                ) {
                    isSelectable = false
                }


                // -1: not selectable, 0: not selected, 1: selected
                var nodeSelectCode = 0
                if (!isSelectable) {
                    nodeSelectCode = -1
                }
                if (nodeSelectCode != -1) {
                    if (selectedNodeList.isNotEmpty()) {
                        for (node in selectedNodeList) {
                            if (sigNode.getUnicast() == node.unicast) {
                                nodeSelectCode = 1
                                break
                            }
                        }
                    }
                }

                list.add(
                    ExpandSimpleSelectSigNodeChildN(
                        sigNode, nodeSelectCode
                    )
                )
            }


            val nodeTitle = ExpandTitleN(
                list,
                publisher.name,
                publisher.publishAddress.toString()
            )
            // A title keeps the state last stored for its address, so a rebuild does not reset the
            // user's expand choices.
            nodeTitle.isExpanded = mExpandTitleStatus[publisher.publishAddress.toString()] ?: true
            sigNodeTreeList.add(nodeTitle)
        }

        // An empty tree clears any existing adapter. On a first empty load, no adapter is created,
        // so the OK button collects nothing until a later call finds nodes.
        if (sigNodeTreeList.isEmpty()) {
            deviceAdapter?.setList(java.util.ArrayList())
            return
        }

        // The layout manager, adapter and click listener are set up only once; later calls only
        // swap the list.
        if (deviceAdapter == null) {
            viewBinding.rvActivity.setLayoutManager(LinearLayoutManager(getActivity()))
            deviceAdapter = SimpleSelectSigNodeAdapter(sigNodeTreeList, selectTypeCode)
            viewBinding.rvActivity.setAdapter(deviceAdapter)

            deviceAdapter!!.setOnItemClickListener { adapter, view, position ->
                val baseNode = adapter.getItem(position)
                if (baseNode is ExpandSimpleSelectSigNodeChildN) {
                    val sigNode = deviceAdapter!!.getItem(position) as ExpandSimpleSelectSigNodeChildN
                    // Taps on children coded -1 are ignored. In multi-select mode, other child
                    // taps are not handled here either.
                    if (sigNode.selectCode == -1) {
                        //如果是-1 说明该节点不可选择，直接返回
                        return@setOnItemClickListener
                    }
                    if (selectTypeCode == -1) {
                        // 普通选择
                        onSigNodeListListener?.onSignNodeListSelected(arrayListOf(sigNode.sigNode))
                        if (isNeedFinish) {
                            requireActivity().finish()
                        }
                    }
                } else {
                    // Any item that is not a child is treated as a title. Its stored flag is
                    // flipped, with expanded assumed when none is stored, the adapter expands or
                    // collapses it, and the recomputed overall state is broadcast.
                    val expandTitleN = adapter.getItem(position) as ExpandTitleN
                    var titleExpand = mExpandTitleStatus[expandTitleN.expandId] ?: true
                    mExpandTitleStatus[expandTitleN.expandId.toString()] = !titleExpand
                    deviceAdapter!!.expandOrCollapse(position)
                    val expansion = checkTreeExpandStatus()
                    RxBus.send(
                        BaseNodeExpandChangedEvent(expansion)
                    )
                    return@setOnItemClickListener
                }
            }

        } else {
            deviceAdapter!!.setList(sigNodeTreeList)
        }
    }

 

    /**
     * Receives the chosen nodes: one node in single-select mode, or every node coded 1 in
     * multi-select mode.
     */
    public interface OnSigNodeListListener {
        public abstract fun onSignNodeListSelected(sigNodeList: ArrayList<SigNode>)
    }
}
