/*
 * Lists the current mesh network's rooms as groups that open and close, each holding the subarea
 * devices in that room. Tapping a device opens its detail screen, and the add button opens the
 * same screen with no device. refreshUi reads the database again on every onResume and after each
 * toolbar toggle. It builds ExpandTitleN groups and takes each group's expanded state from
 * mExpandTitleStatus. checkTreeExpandStatus fills and reads that map. The toolbar button flips
 * every stored entry before the list is rebuilt.
 */
package com.lanlelix.sig.setting.push.subarea

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.databinding.ActivitySubareaListBinding
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.ToolUtils

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class SubareaListActivity : BaseActivity<ActivitySubareaListBinding>() {

    /**
     * Created once, on the first refreshUi. Later refreshes replace its data through setList.
     */
    var mAdapter: SubareaListAdapter? = null

    // 存放节点expand状态 才能重新刷新的时候和页面保持一致
    private val mExpandTitleStatus: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Reports whether any group is open. If the map is filled and holds exactly as many entries as
     * the database room count, the answer comes from the map. Otherwise it reads every title's
     * isExpanded from the adapter into the map. A null or empty adapter gives false.
     */
    private fun checkTreeExpandStatus(): Boolean {

        val roomGrounpNodeCounts = MeshNetworkDb.getSigPublisherDbTransfer()
                .selectRoomSidNodeCount(AppGlobalData.getCurrentSigNetwork()!!.nid, true)


        // For example, 3 rooms counted with 3 stored entries reads the map. With only 2 entries it
        // scans the adapter instead.
        if (mExpandTitleStatus.size > 0 && mExpandTitleStatus.size == roomGrounpNodeCounts.toInt()) {
            return ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        }

        if (mAdapter?.data.isNullOrEmpty())
            return false

        var hasExpendItem = false
        for (item in mAdapter!!.data) {
            // Child rows are skipped, so only group titles are stored and counted.
            if (item is ExpandTitleN) {
                mExpandTitleStatus[item.expandId.toString()] = item.isExpanded
                if (item.isExpanded) {
                    hasExpendItem = true
                }
            }
        }
        return hasExpendItem
    }

    override fun createViewBinding(): ActivitySubareaListBinding {
        return ActivitySubareaListBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SubareaControl)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_subarea_list
    }

    override fun initCreate() {
        // If any group is open, the toolbar button closes them all, and if none is open, it opens
        // them all. For example, A open and B closed gives hasExpendItem true, so both entries
        // become false. Groups not yet in the map still open by default in refreshUi.
        setBarContent({
            val hasExpendItem = checkTreeExpandStatus()
            if (hasExpendItem) {//有展开的就收缩全部
                setBarRightImageResource(R.mipmap.tree_shrink)
            } else {
                setBarRightImageResource(R.mipmap.tree_show)
            }
            for (key in mExpandTitleStatus.keys) {
                mExpandTitleStatus[key] = !hasExpendItem
            }
            refreshUi()
        }, "", R.mipmap.tree_show)
    }

    override fun onResume() {
        super.onResume()
        // Loads the list again on every return, so changes made on the detail screen show up.
        refreshUi()

    }

    private fun refreshUi() {
        // Throws if there is no current network. Each publisher's publishAddress is then used as a
        // room id for the node query.
        val sigPublisherBeanList: List<SigPublisher> = MeshNetworkDb.getSigPublisherDbTransfer()
                .selectAllByTypeAndNidNotRx(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
        val list: MutableList<ExpandTitleN> = mutableListOf()
        for (sigPublisherBean in sigPublisherBeanList) {
            val sigPublisherBeans = MeshNetworkDb.getSigNodeDbTransfer()
                    .selectAllByNidAndRoomIdNotRx(sigPublisherBean.nid, sigPublisherBean.publishAddress)

            if (!ObjectUtils.isEmpty(sigPublisherBeans)) {
                val expandNodeN: MutableList<BaseNode> = mutableListOf()
                for (sigNode in sigPublisherBeans) {
                    // Keeps only nodes with the company id, device type 60 or 61, and a non-empty
                    // subareaJson.
                    if(sigNode.companyId==DeviceManager.HYTRONIK_COMPANY_ID
                        &&(sigNode.deviceType== HY_SubareaDevice_HBTD8200P
                                ||sigNode.deviceType== HY_SubareaDevice_HBTD8200PDC)
                        &&!ObjectUtils.isEmpty(sigNode.subareaJson))
                        expandNodeN.add(ExpandSigNodeChildN(sigNode))
                }
                // Rooms with no matching devices are left out, so they never appear as groups.
                if (expandNodeN.size > 0) {
                    val expandTitleN: ExpandTitleN = ExpandTitleN(expandNodeN, sigPublisherBean.name, sigPublisherBean.publishAddress.toString())
                    // A group with no stored state starts open, the same default the click handler
                    // uses.
                    expandTitleN.isExpanded = mExpandTitleStatus[sigPublisherBean.publishAddress.toString()] ?: true
                    list.add(expandTitleN)
                }
            }
        }

        if (mAdapter == null) {
            mAdapter = SubareaListAdapter(list)
            viewBinding.rvSubarea.layoutManager = LinearLayoutManager(this)
            viewBinding.rvSubarea.adapter = mAdapter
            // The listener is set only once, because the adapter is created only once. It reads
            // mExpandTitleStatus at the time of each tap.
            mAdapter?.setOnItemClickListener(listener = { adapter, view, position ->
                val item = adapter.getItem(position)
                if (item is ExpandTitleN) {
                    // The map is flipped before expandOrCollapse, so a later refresh keeps the
                    // state the user chose.
                    val isExpended = mExpandTitleStatus[item.expandId.toString()] ?: true
                    mExpandTitleStatus[item.expandId.toString()] = !isExpended
                    (adapter as BaseNodeAdapter).expandOrCollapse(position)
                    if (checkTreeExpandStatus()) {//判断是否有展开的
                        setBarRightImageResource(R.mipmap.tree_show)

                    } else
                        setBarRightImageResource(R.mipmap.tree_shrink)
                } else if (item is ExpandSigNodeChildN) {// device
                    val intent = Intent(this@SubareaListActivity, SubareaDeviceDetailActivity::class.java)
                    // The detail screen receives the device's unicast address under the key
                    // NodeUnicast.
                    intent.putExtra("NodeUnicast", item.sigNode.unicast)
                    startActivity(intent)
                }
            })
        } else {
            // Expanded states are not kept in the old list. They are taken from mExpandTitleStatus
            // when refreshUi builds each new group.
            mAdapter!!.setList(list)
        }
    }

    companion object {
        val HYSubareaType_2 = 0
        val HYSubareaType_3 = 1
        val HYSubareaType_4 = 2
        val HYSubareaType_5 = 3
        val HYSubareaType_3_3 = 4
        val HYSubareaType_4_4 = 5
        /**
         * The two device types that refreshUi accepts as subarea devices.
         */
        val HY_SubareaDevice_HBTD8200P = 60
        val HY_SubareaDevice_HBTD8200PDC = 61
    }

    override fun setListener() {
        super.setListener()
        viewBinding.tvSubareaAdd.setOnClickListener {
            // Opens the detail screen with no NodeUnicast extra.
            goToActivity(SubareaDeviceDetailActivity::class.java)

        }
    }

}
