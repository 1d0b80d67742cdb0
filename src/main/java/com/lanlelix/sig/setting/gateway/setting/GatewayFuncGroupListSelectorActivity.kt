/*
 * Lets the user pick which zones a gateway function controls for the network id passed in, and
 * returns the picked publish addresses to the caller. goFuncGroupListSelectorActivityForResult
 * packs nid and the already selected addresses as extras. initCreate reads them, and refreshUi
 * loads the network's type 1 publishers from MeshNetworkDb, each becoming a row that is checked if
 * its address is in groupList. An extra all-zones row sits at index 0. Done rebuilds groupList
 * from the checked rows, or leaves it empty when all zones are chosen, and returns it with
 * RESULT_OK.
 */
package com.lanlelix.sig.setting.gateway.setting

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectorSigPublisherBaen
import com.lanlelix.sig.databinding.ActivityGatewayFuncGroupListSelectorBinding
import com.lanlelix.sig.room.CreateRoomActivity
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class GatewayFuncGroupListSelectorActivity :
    BaseActivity<ActivityGatewayFuncGroupListSelectorBinding>() {


    companion object {
        val FUNC_GROUP_LIST_SELECTOR: Int = 1021
        val FUNC_CENTER_SCREEN_MAIN_ENERGY_CONTROL_SELECTOR: Int = 1022

        /**
         * The caller gets the result in its own onActivityResult under requestCode, with the
         * chosen addresses under the same groupList key.
         */
        fun goFuncGroupListSelectorActivityForResult(
            activity: Activity,
            nid: Int,
            selectedGroupList: List<Int>,
            requestCode: Int
        ) {
            Intent(
                activity,
                GatewayFuncGroupListSelectorActivity::class.java
            ).apply {
                putExtra("nid", nid)
                putIntegerArrayListExtra("groupList", ArrayList(selectedGroupList))
            }.run {
                activity.startActivityForResult(this, requestCode)
            }
        }
    }

    var nid: Int = 0
    var groupList: MutableList<Int>? = null
    var gatewayFuncGroupListAdapter: GatewayFuncGroupListAdapter? = null

    override
    fun onTitleText():
            String {
        return getString(R.string.HY_GatewayFuncControlZones)
    }

    override fun createViewBinding(): ActivityGatewayFuncGroupListSelectorBinding {
        return ActivityGatewayFuncGroupListSelectorBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gateway_func_group_list_selector
    }

    var funcGroupList: MutableList<SelectorSigPublisherBaen> = mutableListOf()

    override fun initCreate() {
        nid = intent.getIntExtra("nid", 0)
        groupList = intent.getIntegerArrayListExtra("groupList")
        if (nid <= 0) {
            finish()
        }
        refreshUi()
    }

    fun refreshUi() {
        val allByTypeAndNid =
            MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(
                1,
                nid
            )
        funcGroupList.clear()
        allByTypeAndNid.forEach {

            // A row starts checked only if its publishAddress was in the incoming list; with a
            // null or empty list every zone row starts unchecked.
            val isChecked = if (ObjectUtils.isNotEmpty(groupList)) {
                groupList!!.contains(it.publishAddress)
            } else {
                false
            }
            // Counts the subscriptions of the publisher fetched again by nid and publishAddress,
            // so there is one extra database lookup per zone.
            funcGroupList.add(
                SelectorSigPublisherBaen(
                    it, isChecked, MeshNetworkDb.getSigPublisherDbTransfer()
                        .selectByNidAndRoomId(it.nid, it.publishAddress).subscriptions
                        .size
                )
            )
        }
        // Inserted at index 0 after the loop, so zone rows sit at indexes 1 and up. An empty
        // incoming list means all zones, so this row starts checked and the adapter starts in
        // all-checked mode.
        funcGroupList.add(0, SelectorSigPublisherBaen(null, ObjectUtils.isEmpty(groupList)))
        gatewayFuncGroupListAdapter =
            GatewayFuncGroupListAdapter(funcGroupList, ObjectUtils.isEmpty(groupList))
        viewBinding.rvFuncGroupList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvFuncGroupList.adapter = gatewayFuncGroupListAdapter
        gatewayFuncGroupListAdapter?.let { adapter ->
            with(adapter) {

                addChildClickViewIds(R.id.ll_item)
                addChildClickViewIds(R.id.icb_item)
                setOnItemChildClickListener { quickAdapter, _, i ->
                    val bean = quickAdapter.data[i] as SelectorSigPublisherBaen
                    // 全选时单个分组不可点选
                    if (adapter.isAllChecked && bean.sigPublisher != null) {
                        return@setOnItemChildClickListener
                    }
                    // Toggles the tapped row. For the all-zones row, the new state is copied to
                    // isAllChecked and to every zone row: with three zones, checking it sets
                    // indexes 1 to 3 checked and grays them, and unchecking clears all three.
                    bean.isChecked = !bean.isChecked
                    bean.sigPublisher?.run {
                        // do nothing
                    } ?: let {
                        adapter.isAllChecked = bean.isChecked
                        if (funcGroupList.size > 1) {
                            for (index in 1 until funcGroupList.size) {
                                funcGroupList[index].isChecked = bean.isChecked
                            }
                        }
                    }
                    // A whole-list refresh is needed because toggling the all-zones row changes
                    // every row's checkbox and background.
                    quickAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        viewBinding.tvFuncGroupListAddRoom.setOnClickListener {
            CreateRoomActivity.goCreateRoomActivity(this, 0)
        }
        viewBinding.tvFuncGroupListSelectorDone.setOnClickListener {
            // groupList is reused and cleared first. While all zones are chosen it stays empty,
            // which makes the all-zones row start checked when the screen is opened with it next
            // time.
            groupList!!.clear()
            if (!gatewayFuncGroupListAdapter!!.isAllChecked) {
                if (funcGroupList.size > 1) {
                    for (index in 1 until funcGroupList.size) {
                        if (funcGroupList[index].isChecked) {
                            groupList!!.add(funcGroupList[index].sigPublisher!!.publishAddress)
                        }
                    }
                }
            }
            Intent().apply {
                putIntegerArrayListExtra("groupList", ArrayList(groupList!!))
            }.run {
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Reloads from the database so a newly created room appears; row checks are rebuilt
            // from groupList, not carried over from the previous rows.
            if (requestCode == FUNC_GROUP_LIST_SELECTOR || requestCode == CreateRoomActivity.REQUEST_CREATE_ROOM_KEY) {
                refreshUi()
            }
        }
    }
}
