/*
 * Lists one representative mesh node per light product model in the current network and opens the
 * one-key device settings for the chosen node. refreshUi runs on every onResume, reloading nodes
 * from the database and deduplicating them by device name plus hardware version, so the list
 * reflects changes made on other screens. A second entry point picks a node through the simple
 * node selector and opens the same settings screen for it.
 */
package com.lanlelix.sig.setting.onekey.sv

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityOneKeySvdeviceListBinding
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeActivity
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeFragment
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode

class OneKeySVDeviceListActivity : BaseActivity<ActivityOneKeySvdeviceListBinding>() {
    /**
     * Null until the first refreshUi creates it; later calls reuse it.
     */
    var mAdapter: OneKeySVDeviceModelAdapter? = null
    override fun initCreate() {}
    override fun getLayoutId(): Int =
        R.layout.activity_one_key_svdevice_list

    override fun createViewBinding(): ActivityOneKeySvdeviceListBinding {
        return ActivityOneKeySvdeviceListBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        refreshUi()
    }

    /**
     * Requires a current network, because its nid is dereferenced with !!.
     */
    fun refreshUi() {

        val productList = ArrayList<String>()
        val sigNodeList = ArrayList<SigNode>()

        val nodes: List<SigNode> = MeshNetworkDb.getSigNodeDbTransfer()
            .selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)

        if (!ObjectUtils.isEmpty(nodes)) {
            // Nodes without light info are skipped. Among nodes that share a name and hardware
            // version, only the first one returned is kept; for example, two nodes named A on
            // hardware 2 and one on hardware 3 give two rows. The label lets continue move on to
            // the next node once a duplicate key is found.
            here@ for (node in nodes) {

                if (ObjectUtils.isEmpty(node.getDeviceInfo().lightInfoList)) {
                    continue
                }
                for (productName in productList) {
                    if (productName == node.getDeviceInfo()
                            .deviceName + "[[hardwareVersion:" + node.getHardwareVersion() + "]]"
                    ) {
                        continue@here
                    }
                }
                productList.add(
                    node.getDeviceInfo()
                        .deviceName + "[[hardwareVersion:" + node.getHardwareVersion() + "]]"
                )
                sigNodeList.add(node)
            }
        }

        // The layout manager, adapter and click listener are set up only once; later calls just
        // replace the data through setList.
        if (mAdapter == null) {
            mAdapter = OneKeySVDeviceModelAdapter(sigNodeList)
            viewBinding.rvOneKeySvDeviceModel.layoutManager = LinearLayoutManager(this)
            viewBinding.rvOneKeySvDeviceModel.adapter = mAdapter
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                val sigNode = adapter.getItem(position) as SigNode
                // Passes 0 as the last argument, while the copy-profile path below leaves it out.
                OneKeySVDeviceSettingActivity.goSVDeviceSetting(
                    this@OneKeySVDeviceListActivity,
                    sigNode.getDeviceInfo(),
                    sigNode,
                    0
                )
            }
        } else {
            mAdapter!!.setList(sigNodeList)
        }
    }


    override fun setListener() {
        super.setListener()
        viewBinding.tctllCopyProfileFormDevice.setOnClickListener {
            SimpleSelectSigNodeActivity.goSimpleSelectSigNode(
                this@OneKeySVDeviceListActivity,
                getString(R.string.HY_SelectDevice),
                ArrayList(),
                ArrayList(),
                0,
                true,
                object : SimpleSelectSigNodeFragment.OnSigNodeListListener {
                    override fun onSignNodeListSelected(selectedSigNodeList: ArrayList<SigNode>) {

                        // Only the first selected node is used, and the settings screen opens with
                        // that node's device info.
                        OneKeySVDeviceSettingActivity.goSVDeviceSetting(
                            this@OneKeySVDeviceListActivity,
                            selectedSigNodeList[0].getDeviceInfo(),
                            selectedSigNodeList[0]
                        )
                    }
                })
        }
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectDeviceType)
    }


}
