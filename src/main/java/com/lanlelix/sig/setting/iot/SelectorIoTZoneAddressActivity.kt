/*
 * Lets the user pick one SigPublisher record of the current network and returns its publishAddress
 * to the caller as the "ZoneAddress" extra, or 0 when nothing is picked. The incoming
 * "ZoneAddress" extra preselects the matching row. The adapter's mSelectedPosition is the only
 * selection state: item taps change it, and the save button reads it to build the result.
 */
package com.lanlelix.sig.setting.iot

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivitySelectorIoTzoneAddressBinding
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class SelectorIoTZoneAddressActivity : BaseActivity<ActivitySelectorIoTzoneAddressBinding>() {
    var mAdapter: SelectorIoTZoneAddressAdapter? = null
    /**
     * Holds the incoming address at first and the address to return later; 0 stands for no
     * selection in both directions.
     */
    var zoneAddress:Int? = 0
    var dataList: MutableList<SigPublisher>? = null
    override fun createViewBinding(): ActivitySelectorIoTzoneAddressBinding {
        return ActivitySelectorIoTzoneAddressBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectControlObject)
    }

    override fun getLayoutId()= R.layout.activity_selector_io_tzone_address

    override fun initCreate() {
        zoneAddress = intent.getIntExtra("ZoneAddress", 0)
        val activity = this
        // Records are fetched once, by type 1 and the current network's nid. An empty or null
        // result becomes an empty list, so the later non-null assertions and indexOfFirst still
        // work and the screen simply shows no rows.
        dataList = MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
        if (ObjectUtils.isEmpty(dataList)){
            dataList = ArrayList()
        }
        // indexOfFirst gives -1 when no publisher matches, so the adapter starts with nothing
        // selected. Example: publishers with addresses [49153, 49154] and an incoming 49154 give
        // position 1.
        val position = dataList!!.indexOfFirst { it.publishAddress == zoneAddress }
        mAdapter = SelectorIoTZoneAddressAdapter(dataList!!, position)
        viewBinding.rvIotZone.layoutManager = LinearLayoutManager(this)
        viewBinding.rvIotZone.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            // Tapping the selected item again clears the selection
            if(position==mAdapter!!.mSelectedPosition){
                mAdapter!!.mSelectedPosition = -1
            }else{
                mAdapter!!.mSelectedPosition = position
            }
            // A full refresh is used because both the previously checked row and the newly checked
            // row must be redrawn.
            mAdapter!!.notifyDataSetChanged()
        }
        viewBinding.tvIotZoneSave.setOnClickListener {
            // A selection of -1 (nothing chosen, or a chosen row tapped again) is returned as
            // address 0.
            if(mAdapter!!.mSelectedPosition>=0){
                zoneAddress = dataList!![mAdapter!!.mSelectedPosition].publishAddress
            }else{
                zoneAddress = 0
            }
            val intent = Intent()
            intent.putExtra("ZoneAddress",zoneAddress)
            activity.setResult(RESULT_OK,intent)
            activity.finish()
        }
    }
}
