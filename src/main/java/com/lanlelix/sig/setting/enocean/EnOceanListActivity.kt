/*
 * Lists the current mesh network's nodes that have an EnOcean MAC configured, each as a header
 * with its stored EnOcean records as children, and opens AddSetEnOceanActivity for the node that
 * is tapped. initCreate loads the tree from MeshNetworkDb and runs again from onResume. The
 * adapter is built on the first load and later only receives a new list. The add button lets the
 * user pick a simple device, and that device is opened only if it already has push elements
 * stored.
 */
package com.lanlelix.sig.setting.enocean

import android.annotation.SuppressLint
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.ExpandEnOceanChildN
import com.lanlelix.sig.bean.ExpandEnOceanTitleBaseN
import com.lanlelix.sig.databinding.ActivityEnOceanListBinding
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeActivity
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeFragment
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.LogUtil

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode

class EnOceanListActivity : BaseActivity<ActivityEnOceanListBinding>() {
    private var adapter: EnOceanExpandAdapter? = null
    /**
     * Holds the simple devices of the current network that are offered for selection. It is built
     * on a click and kept for later clicks, but it is built again while it is still empty.
     */
    var unSelectList: ArrayList<SigNode>? = null

    override fun createViewBinding() = ActivityEnOceanListBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.activity_en_ocean_list

    override fun onTitleText() = getString(R.string.HY_AddEnOceanTitle)


    @SuppressLint("CheckResult")
    override fun initCreate() {
        // This throws if no current network is set, because of the !! on getCurrentSigNetwork.
        MeshNetworkDb.getSigNodeDbTransfer().selectAllByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)

            .subscribe {
                val sigNodeList = ArrayList<SigNode>()
                // A node is kept when at least one of its four EnOcean MAC fields is non-zero, and
                // a node with all four at 0 is skipped.
                it.forEach { node ->
                    if (node.enOceanMac0 == 0.toLong()
                        && node.enOceanMac1 == 0.toLong()
                        && node.enOceanMac2 == 0.toLong()
                        && node.enOceanMac3 == 0.toLong()
                    ) {
                        // 未配置EnOcean的节点不显示
                    } else {
                        sigNodeList.add(node)
                    }
                }

                val mNList = ArrayList<BaseNode>()
                if (sigNodeList.isNotEmpty()) {
                    // Each kept node gets a header only when its own EnOcean query returns a
                    // non-empty list, so a node with a MAC but no stored records does not appear.
                    sigNodeList.forEach { node ->
                        MeshNetworkDb.getEnOceanDbTransfer()
                            .selectAllByNidAndNodeUnicast(node.nid, node.unicast)
                            .subscribe {

                                val childBaseN = ArrayList<BaseNode>()
                                if (it != null && it.isNotEmpty()) {
                                    it.forEach { enOcean ->
                                        childBaseN.add(ExpandEnOceanChildN(enOcean, node))
                                    }
                                    mNList.add(ExpandEnOceanTitleBaseN(childBaseN, node))
                                }
                            }

                    }
                }

                // The adapter, layout manager and divider are set up once, and later runs from
                // onResume only swap the data with setList.
                if (adapter == null) {
                    adapter = EnOceanExpandAdapter(mNList)
                    viewBinding.rvEnOceanListBind.layoutManager = LinearLayoutManager(this)
                    viewBinding.rvEnOceanListBind.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
                    viewBinding.rvEnOceanListBind.adapter = adapter

                    adapter!!.setOnItemClickListener { baseQuickAdapter, view, position ->
                        val node = adapter!!.getItem(position)

                        val intent = Intent(this, AddSetEnOceanActivity::class.java)
                        // Header rows and child rows both pass the owning SigNode, so tapping a
                        // record opens the same screen as tapping its device.
                        if (node is ExpandEnOceanTitleBaseN) {
                            intent.putExtra("selectNode", node.sigNode)
                        } else if (node is ExpandEnOceanChildN) {
                            intent.putExtra("selectNode", node.sigNode)
                        }
                        startActivity(intent)
                    }

                } else {
                    adapter!!.setList(mNList)
                }

            }
    }

    override fun setListener() {
        viewBinding.tvEnOceanListBind.setOnClickListener {
            // ObjectUtils.isEmpty is true for null and for an empty list, so the list is built
            // again on each click until at least one simple device is found.
            if (ObjectUtils.isEmpty(unSelectList)) {
                unSelectList = ArrayList()
                // The non-Rx query returns the nodes directly, so the list is filled before the
                // selection screen is launched below.
                val sigNodeList =
                    MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(
                        AppGlobalData.getCurrentSigNetwork()!!.nid
                    )
                if (!ObjectUtils.isEmpty(sigNodeList)) {
                    for (sigNode in sigNodeList) {
                        if (DeviceManager.isSimpleDevice(sigNode)) {
                            unSelectList!!.add(sigNode)
                        }
                    }
                }

            }

            SimpleSelectSigNodeActivity.goSimpleSelectSigNode(
                this,
                null,
                unSelectList,
                -1,
                true,
                object : SimpleSelectSigNodeFragment.OnSigNodeListListener {
                    override fun onSignNodeListSelected(sigNodeList: ArrayList<SigNode>) {
                        if (sigNodeList.isEmpty()) {
                            LogUtil.e("代码选择错误")
                            return
                        }
                        // Only the first selected node is used.
                        val sigNode = sigNodeList[0]

                        val pushList = MeshNetworkDb.getPushElementDbTransfer()
                            .selectAllByNidAndMainUnicast(
                                sigNode.nid, sigNode.unicast
                            )

                        // A node without stored push elements is rejected with a toast instead of
                        // opening the setup screen.
                        if (pushList == null || pushList.isEmpty()) {
                            ToastUtils.showShort(R.string.HY_InitPushsFail)
                            return
                        }

                        val intent = Intent(this@EnOceanListActivity, AddSetEnOceanActivity::class.java)
                        intent.putExtra("selectNode", sigNode)
                        startActivity(intent)

                    }
                })


        }
    }


    override fun onResume() {
        // Running the query again here refreshes the list after returning from
        // AddSetEnOceanActivity.
        initCreate()
        super.onResume()
    }
}
