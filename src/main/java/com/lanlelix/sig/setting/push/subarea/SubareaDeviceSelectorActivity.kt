/*
 * Shows the current mesh network's rooms as an expandable tree of their nodes so the user can pick
 * devices, then returns the picked unicast addresses to the caller. The companion helpers start it
 * for a result with a selector type, a preselected id list and a nonselectable id list. initCreate
 * reads these extras and calls refreshUi, which rebuilds one title per room with one child per
 * node and decides each child's selectability by type. Expansion state per room lives in
 * mExpandTitleStatus and outlives each rebuild. The Done button gathers selected children into the
 * result intent.
 */
package com.lanlelix.sig.setting.push.subarea

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.databinding.ActivitySubareaDeviceSelectorBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.IdentifyReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ToolUtils
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class SubareaDeviceSelectorActivity : BaseActivity<ActivitySubareaDeviceSelectorBinding>() {
    var mAdapter: SubareaDeviceSelectorAdapter? = null
    var mDataList = mutableListOf<ExpandTitleN>()
    /**
     * Keys are title ids as strings; refreshUi looks them up with the room publishAddress string,
     * and a missing key counts as expanded both there and in the title click handler.
     */
    private val mExpandTitleStatus =
        mutableMapOf<String, Boolean>() // 每个树结构展开闭合状态 树结构rooId，status

    /**
     *  展开or闭合按钮
     */
    private fun checkTreeExpandStatus(): Boolean {
        // Returns true when at least one room title is expanded, which drives the bar icon and the
        // expand-all/collapse-all toggle.
        val roomCount = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectRoomSidNodeCount(AppGlobalData.getCurrentSigNetwork()!!.nid, true)
        // The stored map is trusted only once it holds one entry per room counted in the database;
        // otherwise it is rebuilt from the adapter's title nodes.
        return if (mExpandTitleStatus.size > 0 && mExpandTitleStatus.size == roomCount.toInt()) {
            ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            if (mAdapter?.data?.isNotEmpty() == true) {
                var isTreeStatus = false
                mAdapter!!.data.forEach {
                    if (it is ExpandTitleN) {
                        mExpandTitleStatus[it.expandId.toString()] = it.isExpanded
                        // The flag only ever moves from false to true, so one expanded title is
                        // enough; for example, three titles with only the second expanded still
                        // return true.
                        if (it.isExpanded) isTreeStatus = it.isExpanded
                    }
                }
                isTreeStatus
            } else {
                // With no adapter or no rows, the tree counts as collapsed.
                false
            }
        }
    }

    companion object {
        /**
         * Callers tell the two launch paths apart by these codes in onActivityResult.
         */
        val SUBAREA_TYPE_1_SELECTOR_REQUEST_CODE = 3333
        val SUBAREA_TYPE_2_SELECTOR_REQUEST_CODE = 3334
        /**
         * Always launches with SelectorType 0, the single-selection screen-device mode.
         */
        fun goSubareaDeviceSelector(
            activity: Activity,
            selectedIds: ArrayList<Int>,
            nonselectableIds: ArrayList<Int>
        ) {
            val mIntent = Intent(activity, SubareaDeviceSelectorActivity::class.java)
            mIntent.putExtra("SelectorType", 0)
            mIntent.putExtra("SelectedIds", selectedIds)
            mIntent.putExtra("NonselectableIds", nonselectableIds)
            activity.startActivityForResult(mIntent, SUBAREA_TYPE_1_SELECTOR_REQUEST_CODE)
        }

        /**
         * Passes the caller's type through, so any non-zero value selects the NCS filtering and
         * multi-selection paths.
         */
        fun goNCSDeviceSelector(
            activity: Activity,
            type: Int,
            selectedIds: ArrayList<Int>,
            nonselectableIds: ArrayList<Int>
        ) {
            val mIntent = Intent(activity, SubareaDeviceSelectorActivity::class.java)
            mIntent.putExtra("SelectorType", type)
            mIntent.putExtra("SelectedIds", selectedIds)
            mIntent.putExtra("NonselectableIds", nonselectableIds)
            activity.startActivityForResult(mIntent, SUBAREA_TYPE_2_SELECTOR_REQUEST_CODE)
        }
    }

    //column type : 0 池幕 1: NCS
    var sType = 0
    var selectedIds = arrayListOf<Int>()
    var nonselectableIds = arrayListOf<Int>()

    override fun createViewBinding(): ActivitySubareaDeviceSelectorBinding {
        return ActivitySubareaDeviceSelectorBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SubareaControl)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_subarea_device_selector
    }

    override fun initCreate() {
        // A missing extra falls back to type 0.
        sType = intent.getIntExtra("SelectorType", 0)
        if (sType == 0) {
            setTitleText(getString(R.string.HY_SelectScreenDevice))
        } else {
            setTitleText(getString(R.string.HY_SelectDevice))
        }
        selectedIds = intent.getIntegerArrayListExtra("SelectedIds") ?: arrayListOf()
        nonselectableIds = intent.getIntegerArrayListExtra("NonselectableIds") ?: arrayListOf()
        setBarContent({
            // This call also fills mExpandTitleStatus from the adapter when needed, so the loop
            // below has keys to flip.
            val isTreeExpandStatus = checkTreeExpandStatus()
            if (isTreeExpandStatus) {
                setBarRightImageResource(R.mipmap.tree_shrink)
            } else {
                setBarRightImageResource(R.mipmap.tree_show)
            }
            // Every stored title is set to the opposite of the current overall state, so one press
            // expands all when none is open and collapses all when any is open.
            for (mKey in mExpandTitleStatus.keys) {
                mExpandTitleStatus[mKey] = !isTreeExpandStatus
            }

            // refreshUi rebuilds every child from selectedIds, so the current picks are copied
            // back first; without this, selections made since launch would be lost on the rebuild.
            selectedIds = arrayListOf<Int>().apply {
                mDataList.forEach { title ->
                    title.childNode?.forEach { node ->
                        if (node is ExpandSigNodeChildN && node.isSelected == true) add(node.sigNode.unicast)
                    }
                }
            }
            refreshUi()
        }, "", R.mipmap.tree_show)
        refreshUi()
    }

    fun refreshUi() {
        // A new list is built on each call, and the adapter receives it through setList below.
        mDataList = mutableListOf()
        // Only publishers of type 1 in the current network are read as rooms; the non-null
        // assertion throws if no network is current.
        val rooms = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNidNotRx(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
        if (!ObjectUtils.isEmpty(rooms)) {
            rooms.forEach { room ->
                val roomNodes = MeshNetworkDb.getSigNodeDbTransfer()
                    .selectAllByNidAndRoomIdNotRx(room.nid, room.publishAddress)
                val nodes = arrayListOf<BaseNode>()
                if (!ObjectUtils.isEmpty(roomNodes)) {
                    roomNodes.forEach { roomNode ->
                        if (nonselectableIds.indexOf(roomNode.unicast) > -1) {
                            nodes.add(
                                ExpandSigNodeChildN(
                                    roomNode,
                                    isNonselectable = true
                                )
                            )
                        } else {
                            // Type 0 offers only the named company's two listed device types at or
                            // above the minimum supported version.
                            if (sType == 0) {
                                //0:池幕
                                if (roomNode.companyId == DeviceManager.HYTRONIK_COMPANY_ID && (roomNode.deviceType == SubareaListActivity.HY_SubareaDevice_HBTD8200P || roomNode.deviceType == SubareaListActivity.HY_SubareaDevice_HBTD8200PDC)
                                    && roomNode.productVersion >= KMinVersion.kMinVersionSupportsSubareaDevice
                                ) {
                                    // A candidate is selectable only while its subareaJson is
                                    // empty; a node that already has subarea data is shown but
                                    // locked.
                                    if (ObjectUtils.isEmpty(roomNode.subareaJson)) {
                                        nodes.add(
                                            ExpandSigNodeChildN(
                                                roomNode,
                                                isSelected = selectedIds.indexOf(roomNode.unicast) > -1,
                                                isNonselectable = false
                                            )
                                        )
                                    } else {
                                        nodes.add(
                                            ExpandSigNodeChildN(
                                                roomNode,
                                                isNonselectable = true
                                            )
                                        )
                                    }
                                } else {
                                    nodes.add(
                                        ExpandSigNodeChildN(
                                            roomNode,
                                            isNonselectable = true
                                        )
                                    )
                                }
                            } else {
                                //1:NCS
                                if (roomNode.isNCS == 1) {
                                    nodes.add(
                                        ExpandSigNodeChildN(
                                            roomNode,
                                            isSelected = selectedIds.indexOf(roomNode.unicast) > -1,
                                            isNonselectable = false
                                        )
                                    )
                                } else {
                                    // Nodes with isNCS 0 are selectable only when they are plain
                                    // lights: no motion sensor, no lux sensor and a non-empty
                                    // light list. For example, one light entry and both sensors
                                    // null gives a selectable row, while the same node with a
                                    // motion sensor is locked.
                                    if (roomNode.isNCS == 0 && roomNode.deviceInfo.motionSensorInfo == null && roomNode.deviceInfo.luxSensorInfo == null
                                        && !ObjectUtils.isEmpty(roomNode.deviceInfo.lightInfoList)
                                    ) {
                                        nodes.add(
                                            ExpandSigNodeChildN(
                                                roomNode,
                                                isSelected = selectedIds.indexOf(roomNode.unicast) > -1,
                                                isNonselectable = false
                                            )
                                        )
                                    } else {
                                        nodes.add(
                                            ExpandSigNodeChildN(
                                                roomNode,
                                                isNonselectable = true
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Rooms that yield no children are left out of the tree.
                if (nodes.size > 0) {
                    val expand = ExpandTitleN(nodes, room.name, room.publishAddress.toString())
                    // A room not yet in the map opens expanded.
                    expand.isExpanded = mExpandTitleStatus[room.publishAddress.toString()] ?: true

                    mDataList.add(expand)
                }
            }
        }
        // The adapter and its click listeners are created only on the first call; later calls just
        // swap in the new list.
        if (mAdapter == null) {
            mAdapter = SubareaDeviceSelectorAdapter(mDataList, sType)
            viewBinding.rvSubareaDevice.layoutManager = LinearLayoutManager(this)
            viewBinding.rvSubareaDevice.adapter = mAdapter
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item is ExpandTitleN) {
                    // The stored state is flipped before the adapter toggles the row, so the map
                    // and the visible tree stay in step for later rebuilds.
                    val oldIsExpand = mExpandTitleStatus[item.expandId.toString()] ?: true
                    mExpandTitleStatus[item.expandId.toString()] = !oldIsExpand
                    (adapter as SubareaDeviceSelectorAdapter).expandOrCollapse(position)
                    if (checkTreeExpandStatus()) {
                        setBarRightImageResource(R.mipmap.tree_show)
                    } else {
                        setBarRightImageResource(R.mipmap.tree_shrink)
                    }
                } else if (item is ExpandSigNodeChildN) {
                    // Locked rows ignore taps.
                    if (item.isNonselectable == true) {
                        return@setOnItemClickListener
                    } else {
                        if (sType == 0) {
                            // Type 0 allows one pick: every selectable child in all rooms is
                            // cleared before the tapped one is set, so the whole list is redrawn.
                            for (title in mDataList) {
                                title.childNode!!.forEach { node ->
                                    if (node is ExpandSigNodeChildN && node.isNonselectable == false) {
                                        node.isSelected = false
                                    }
                                }
                            }
                            item.isSelected = true
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            // Other types toggle the tapped row alone, treating a null state as
                            // unselected, and only that row is redrawn.
                            item.isSelected = !(item.isSelected ?: false)
                            mAdapter?.notifyItemChanged(position)
                        }
                        // The Done button appears after the first selection change.
                        viewBinding.tvSubareaDeviceDone.visibility = View.VISIBLE
                    }
                }
            }
            mAdapter!!.addChildClickViewIds(
                R.id.tv_identify
            )
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_identify -> {
                        // tv_identify is registered only on child rows, so the item is taken to be
                        // a device node.
                        val item = adapter.getItem(position) as ExpandSigNodeChildN
                        // The timeout starts before the identify message is sent, and
                        // successReceive in setListener runs when an IdentifyReceive arrives.
                        startSendTimeOut()
                        SendMessageUtil.sendIdentify(item.sigNode.unicast)
                    }
                }
            }
        } else {
            mAdapter?.setList(mDataList)
        }
    }

    override fun setListener() {
        super.setListener()
        // The subscription is bound to the activity lifecycle, and results are moved to the main
        // thread because they update the UI.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { baseReceiveMessage ->
                when (baseReceiveMessage) {
                    is IdentifyReceive -> {
                        successReceive()
                    }
                }
            }
        viewBinding.tvSubareaDeviceDone.setOnClickListener {
            val allIds = arrayListOf<Int>()
            // Ids are collected in tree order, room by room, from the current mDataList.
            for (title in mDataList) {
                title.childNode!!.forEach { node ->
                    if (node is ExpandSigNodeChildN && node.isSelected == true) {
                        allIds.add(node.sigNode.unicast)
                    }
                }
            }

            // Type 0 requires at least one device; other types may return an empty list.
            if (sType == 0 && allIds.size <= 0) {
                ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
            } else {
                val mIntent = Intent()
                // The caller reads the ids back under SelectedIds and the mode under Type.
                mIntent.putExtra("SelectedIds", allIds)
                mIntent.putExtra("Type", sType)
                setResult(Activity.RESULT_OK, mIntent)
                finish()
            }
        }
    }
}
