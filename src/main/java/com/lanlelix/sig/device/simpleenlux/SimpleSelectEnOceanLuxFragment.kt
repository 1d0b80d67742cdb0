/*
 * Lists the SigOceanLux records that belong to the current network and lets the user pick one of
 * them. refreshUi loads the records by the network's nid and finds the row whose MAC address
 * matches the sensor passed to the constructor. It then either builds the adapter with its click
 * handling or, on later calls, pushes the new list and position into it. getSelectSol reads the
 * current choice back from the adapter.
 */
package com.lanlelix.sig.device.simpleenlux

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.LayoutRvBinding
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

class SimpleSelectEnOceanLuxFragment(private var selectedSigOceanLux: SigOceanLux? = null) : BaseFragment<LayoutRvBinding>() {
    var simpleSigEnLuxAdapter: SimpleSigEnLuxAdapter? = null
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutRvBinding {
        return LayoutRvBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv
    }

    override fun initCreate() {
        refreshUi()
    }

    private fun refreshUi() {
        val sigOceanLuxDbTransfer = MeshNetworkDb.getSigOceanLuxDbTransfer()
        val selectByNid = sigOceanLuxDbTransfer.selectByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
        // On a null or empty result the method returns early, so a first call leaves no adapter
        // and getSelectSol returns null.
        if (selectByNid.isNullOrEmpty()) return
        // -1 matches no row position, so every row shows the unselected icon until the user taps
        // one.
        var selectPosition = -1
        if (selectedSigOceanLux != null) {
            // Preselect the first entry matching the given sensor's MAC address
            for ((index, sigOceanLux) in selectByNid.withIndex()) {
                if (selectedSigOceanLux!!.macAddress == sigOceanLux.macAddress) {
                    selectPosition = index
                    break
                }
            }
        }
        // The adapter is built only on the first call, so later refreshes reuse it and do not
        // stack click listeners.
        if (simpleSigEnLuxAdapter == null) {
            viewBinding.rvActivity.layoutManager = LinearLayoutManager(activity)
            simpleSigEnLuxAdapter = SimpleSigEnLuxAdapter(R.layout.item_simple_sig_en_lux_list, selectByNid, selectPosition)
            simpleSigEnLuxAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (simpleSigEnLuxAdapter!!.selectPosition == position) return@setOnItemClickListener
                simpleSigEnLuxAdapter!!.selectPosition = position
                simpleSigEnLuxAdapter!!.notifyDataSetChanged()
            }
            viewBinding.rvActivity.adapter = simpleSigEnLuxAdapter
        } else {
            simpleSigEnLuxAdapter!!.setPList(selectPosition, selectByNid)
        }
    }


    fun getSelectSol(): SigOceanLux? {
        return if (simpleSigEnLuxAdapter != null) {
            // getOrNull gives null when nothing is selected: for example, selectPosition -1
            // returns null instead of throwing.
            simpleSigEnLuxAdapter!!.data.getOrNull(simpleSigEnLuxAdapter!!.selectPosition)
        } else {
            return null
        }
    }
}
