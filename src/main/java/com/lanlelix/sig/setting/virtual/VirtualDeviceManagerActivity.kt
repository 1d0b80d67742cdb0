/*
 * Shows the current mesh network's real nodes as an expandable tree grouped by room, with one
 * extra group for nodes that have no room, and pulls virtual-device data from the server.
 * refreshRealUi rebuilds deviceMainBean from the mesh database and hands it to a lazily created
 * RealDeviceNodeAdapter. mExpandTitleStatus keeps each group's expanded flag, so rebuilds and the
 * title-bar toggle keep what the user opened or closed. Tapping a node's identify view calls
 * startSendTimeOut and then sends an identify message, and an IdentifyReceive arriving over RxBus
 * calls successReceive. Pull-to-refresh requests the edit time and the virtual device list.
 */
package com.lanlelix.sig.setting.virtual

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.EditTimeBean
import com.lanlelix.sig.bean.http.VirtualDeviceListBean
import com.lanlelix.sig.databinding.ActivityVirtualDeviceManagerBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.IdentifyReceive
import com.lanlelix.sig.util.getBaseParamSign
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ToolUtils
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class VirtualDeviceManagerActivity: BaseActivity<ActivityVirtualDeviceManagerBinding>() {
    /**
     * Index chosen in the bind-mode selector, 0 to 2, matching the three labels set in initCreate:
     * bind only without sync, real overwrites virtual, virtual overwrites real.
     */
    private var bindType = 0
    var realNodeAdapter: RealDeviceNodeAdapter? = null
    /**
     * One ExpandTitleN per group, replaced by a fresh list on every refreshRealUi; the click
     * handlers walk this list, so it must stay the list the adapter was last given.
     */
    var deviceMainBean: MutableList<ExpandTitleN> = mutableListOf()

    /**
     * Keyed by expandId: a room's publish address as a string, or "0" for the unbound group; a
     * missing key is read as expanded everywhere in this class.
     */
    private val mExpandTitleStatus: MutableMap<String, Boolean> =
        mutableMapOf()

    private fun checkTreeExpandStatus(): Boolean {
        var isExpand = false
        val roomSize =
            MeshNetworkDb.getSigPublisherDbTransfer().selectRoomSidNodeCount(AppGlobalData.getCurrentSigNetwork()!!.nid, true)
        // The map is trusted only once it holds one entry per room from the database; otherwise it
        // is seeded from the adapter's current titles.
        if (mExpandTitleStatus.isNotEmpty() && mExpandTitleStatus.size == roomSize.toInt()) {
            isExpand = ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            // While seeding, the result is true if any title is currently expanded; with no
            // adapter data the map stays empty and false is returned.
            if (realNodeAdapter?.data?.isNotEmpty() == true) {
                realNodeAdapter?.data?.forEach { i ->
                    if (i is ExpandTitleN) {
                        mExpandTitleStatus[i.expandId.toString()] = i.isExpanded
                        if (i.isExpanded) isExpand = true
                    }
                }
            }
        }
        return isExpand
    }

    override fun createViewBinding(): ActivityVirtualDeviceManagerBinding {
        return ActivityVirtualDeviceManagerBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_VirtualNodePreBind)
    }

    override fun getLayoutId(): Int {
       return R.layout.activity_virtual_device_manager
    }
    override fun initCreate() {
        // Title-bar button: reads the current overall state, sets every stored group to the
        // opposite, then applies it to each title and resubmits the list so the adapter redraws
        // the tree.
        setBarContent({
            val isExpand = checkTreeExpandStatus()
            if (isExpand) {
                setBarRightImageResource(R.mipmap.tree_shrink)
            } else {
                setBarRightImageResource(R.mipmap.tree_show)
            }
            for (it in mExpandTitleStatus.keys) {
                mExpandTitleStatus[it] = !isExpand
            }

            for (e in deviceMainBean) {
                // Titles without a stored flag open by default, the same rule refreshRealUi uses.
                e.isExpanded = mExpandTitleStatus[e.expandId] ?: true
            }
            realNodeAdapter?.setList(deviceMainBean)
        }, "", R.mipmap.tree_show)
        viewBinding.btsllVirtualDeviceType.setArrStr(arrayListOf("仅绑定,不同步", "真实覆盖虚拟", "虚拟覆盖真实"))
        startSendTimeOut()
        refreshRealUi()
        refreshVirtualUi()
    }

    fun refreshRealUi() {
        val roomList = MeshNetworkDb.getSigPublisherDbTransfer().selectRoomSidNode(AppGlobalData.getCurrentSigNetwork()!!.nid, true)
        deviceMainBean = mutableListOf()
        //房间列表
        for (publisher in roomList) {
            val nodes: MutableList<BaseNode> = mutableListOf()
            //房间下的节点列表
            val nodeList = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid, publisher.publishAddress)
            // Nodes inside a room are ordered with ToolUtils.compareStringsWithNumericSearch;
            // nodes in the unbound group below keep database order.
            for (node in nodeList.sortedWith(Comparator { o1, o2 ->
                ToolUtils.compareStringsWithNumericSearch(o1, o2)
            })) {
                val sigNodeChildN = ExpandSigNodeChildN(node)
                nodes.add(sigNodeChildN)
            }
            val roomTitle = ExpandTitleN(
                nodes,
                publisher.name, publisher.publishAddress.toString()
            )
            // Restores the user's earlier choice for this room across rebuilds, defaulting to
            // expanded.
            roomTitle.isExpanded = mExpandTitleStatus[publisher.publishAddress.toString()] ?: true
            deviceMainBean.add(roomTitle)
        }

        //未绑定的数据
        val unbindSigList = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid, 0)
        if (!ObjectUtils.isEmpty(unbindSigList)) {
            val nodes: MutableList<BaseNode> = mutableListOf()
            for (node in unbindSigList) {
                val sigNodeChildN = ExpandSigNodeChildN(node)
                nodes.add(sigNodeChildN)
            }
            val roomTitle = ExpandTitleN(nodes, getString(R.string.HY_ErrorCode1025),
                "0", ContextCompat.getColor(this, R.color.pale_red))
            roomTitle.isExpanded = mExpandTitleStatus["0"] ?: true
            deviceMainBean.add(roomTitle)
        }

        if (deviceMainBean.isNotEmpty()) {
            // The adapter and its listeners are created once, on the first non-empty build; later
            // builds only swap the list. If the first build is empty, nothing is created and the
            // clear below does nothing.
            if (realNodeAdapter == null) {
                viewBinding.rvRealDevice.layoutManager = LinearLayoutManager(this)
                realNodeAdapter = RealDeviceNodeAdapter(deviceMainBean)
                viewBinding.rvRealDevice.adapter = realNodeAdapter
                realNodeAdapter!!.setOnItemClickListener { _, _, position ->
                    if (realNodeAdapter!!.getItem(position) is ExpandSigNodeChildN) {
                        val item = realNodeAdapter!!.getItem(position) as ExpandSigNodeChildN
                        // The old flag is saved before the loop clears every node, including this
                        // one; the toggle then leaves at most one node selected across all groups,
                        // and tapping the selected node deselects it.
                        val isSelected = item.isSelected
                        for (e in deviceMainBean) {
                            val childNode = e.childNode!!
                            for (p in childNode) {
                                (p as ExpandSigNodeChildN).isSelected = false
                            }
                        }
                        item.isSelected = isSelected != true
                        realNodeAdapter!!.notifyDataSetChanged()
                    } else {
                        val item = realNodeAdapter!!.getItem(position) as ExpandTitleN
                        // Flips this group's stored flag (missing counts as expanded), expands or
                        // collapses it in the adapter, then recomputes the bar icon from the whole
                        // map.
                        val expand = mExpandTitleStatus[item.expandId] ?: true
                        mExpandTitleStatus[item.expandId.toString()] = !expand
                        realNodeAdapter!!.expandOrCollapse(position)
                        val isExpand = checkTreeExpandStatus()
                        if (isExpand) {
                            setBarRightImageResource(R.mipmap.tree_show)
                        } else {
                            setBarRightImageResource(R.mipmap.tree_shrink)
                        }
                    }
                }
                realNodeAdapter!!.addChildClickViewIds(R.id.tv_identify)
                realNodeAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.tv_identify) {
                        //闪灯定位
                        val item =  adapter.getItem(position)
                        // Only node rows carry the identify view; startSendTimeOut runs before the
                        // send, and the matching IdentifyReceive from RxBus calls successReceive.
                        if (item is ExpandSigNodeChildN) {
                            startSendTimeOut()
                            SendMessageUtil.sendIdentify(item.sigNode.unicast)
                        }
                    }
                }
            } else {
                realNodeAdapter!!.setList(deviceMainBean)
            }
        } else {
            realNodeAdapter?.setList(mutableListOf())
        }
    }

    fun refreshVirtualUi() {
        // Sends the user id and network id through getBaseParamSign and stores the returned data
        // in AppGlobalData.editTime; the list shown on screen is not changed here.
        HttpCall.service.editTime(
            getBaseParamSign(
                hashMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid
                )
            )
        )
            .compose(NetTransformer.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<EditTimeBean>() {
                override fun success(result: EditTimeBean) {
                    AppGlobalData.editTime = result.data
                }
            })
    }

    fun fetchVirtualDevice() {
        HttpCall.service.getVirtualDeviceListByNid(
            getBaseParamSign(
                hashMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid
                )
            )
        )
            .compose(NetTransformer.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success or error, so the pull-to-refresh spinner always
                // stops and successReceive is always called.
                viewBinding.srfVirtualDevice.finishRefresh()
                successReceive()
            }
            .subscribe(object : HttpObserver<VirtualDeviceListBean>() {
                override fun success(result: VirtualDeviceListBean) {
                    // Stores the fetch time in whole seconds, for example 1700000000123 ms becomes
                    // 1700000000.
                    SPUtils.getInstance().put(AppGlobalData.SP_VIRTUAL_DEVICE_TIMESTAMP, System.currentTimeMillis() / 1000)
                }
            })
    }

    override fun setListener() {
        super.setListener()
        // Records the selected mode index into bindType.
        viewBinding.btsllVirtualDeviceType.setOnItemSelectedListener { type, text ->
            bindType = type
        }
        viewBinding.srfVirtualDevice.setOnRefreshListener {
            refreshVirtualUi()
            fetchVirtualDevice()
        }
        // bindToLifecycle ends this subscription with the activity; only IdentifyReceive messages
        // are acted on, all other BaseReceiveMessage types are ignored.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                when(it) {
                    is IdentifyReceive -> successReceive()
                    else -> {
                    }
                }
            }
    }
}
