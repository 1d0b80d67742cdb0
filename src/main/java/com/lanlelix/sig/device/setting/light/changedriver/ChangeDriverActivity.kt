/*
 * Lets the user pick a driver type for chosen lights grouped by room, then stores it in the local
 * mesh database. `initCreate` fills the spinner and builds one header node per room publisher,
 * each holding the qualifying light elements. Picking a spinner item sets `driverType` and shows
 * the save button. Save gathers the children whose `selectCode` is 1 (the row providers write
 * this), asks for confirmation, then `beginSave` updates each light and its matching emergency
 * element and finishes with RESULT_OK.
 */
package com.lanlelix.sig.device.setting.light.changedriver

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandRoomDeviceTitleN
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.RoomDeviceTitleBean
import com.lanlelix.sig.databinding.ActivityChangeDriverBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.devicelist.RoomDeviceChildN
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class ChangeDriverActivity : BaseActivity<ActivityChangeDriverBinding>() {



    override fun createViewBinding(): ActivityChangeDriverBinding {
        return ActivityChangeDriverBinding.inflate(layoutInflater)
    }

    override fun getLayoutId()= R.layout.activity_change_driver

    override fun onTitleText()=getString(R.string.HY_ManualChangeLightType)

    override fun initCreate() {
        setFunctionType()
        setRoomList()
    }

    override fun setListener() {
        viewBinding.tvChangeDriverSave.setOnClickListener {
            val nList = getSelectDeviceChildNList()
            if (nList.size < 1) {
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
                return@setOnClickListener
            }
            var text = getString(R.string.HY_ConfirmChangeDriverType)
            // `driverType` 1 to 3 adds the label of the spinner item at the same position; any
            // other value keeps the bare prompt.
            when (driverType) {
                1 -> {
                    text = getString(R.string.HY_ConfirmChangeDriverType) + getString(R.string.HY_DimOrCCT)
                }
                2 -> {
                    text = getString(R.string.HY_ConfirmChangeDriverType) + getString(R.string.HY_Dim)
                }
                3 -> {
                    text = getString(R.string.HY_ConfirmChangeDriverType) + getString(R.string.HY_OnOff)
                }
            }
            OkCancelDialog(this, text).setOkOnClickListener {
                beginSave()
            }.show()
        }
        viewBinding.tsllChangeDriverType.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvChangeDriverSave.visibility = View.VISIBLE
            // Spinner positions 0, 1 and 2 map to types 1, 2 and 3, in the order `setFunctionType`
            // adds the labels. For example, picking "Dim" at position 1 gives type 2.
            driverType = position+1
        }
    }

    private fun beginSave() {
        // The selection is read again when the dialog is confirmed, so rows toggled while the
        // dialog was open still count.
        val nList = getSelectDeviceChildNList()
        if (nList.size < 1) {
            ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
            return
        }
        for (n in nList) {
            // This changes the in-memory element held by the row node, and then the same object is
            // written to the database.
            n.lightElement.daliDriverType = driverType
            // `subscribe()` only starts the write; the loop and `finish()` do not wait for it.
            MeshNetworkDb.getLightElementDbTransfer().updateAll(n.lightElement).subscribe()

            // The lookup uses the current network id and the light's main unicast. If there is no
            // emergency element, it returns null and `run` is skipped.
            val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, n.lightElement.mainUnicast)

            emergencyElement?.run {
                // The qualified `this` is needed because inside `run` a bare `driverType` is the
                // emergency element's field. Light types 1, 2 and 3 become emergency types 6, 7
                // and 8, so Dim (2) gives 7.
                when (this@ChangeDriverActivity.driverType) {
                    1 -> {
                        this.driverType = 6
                    }
                    2 -> {
                        this.driverType = 7
                    }
                    3 -> {
                        this.driverType = 8
                    }
                }
                MeshNetworkDb.getEmergencyElementDbTransfer().update(this).subscribe()
            }
        }
        // The caller gets only the result code; the intent carries no extras.
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    /**
     * 1 = Dim/CCT, 2 = Dim, 3 = On/Off. The default of 1 matches the first spinner item before any
     * pick.
     */
    var driverType = 1

    /**
     * This returns an empty list before the adapter exists. Only nodes currently in the adapter's
     * data list are checked, and header nodes are skipped by the type test.
     */
    fun getSelectDeviceChildNList(): MutableList<RoomDeviceChildN> {
        val nList: MutableList<RoomDeviceChildN> = mutableListOf()
        if (roomDeviceAdapter == null) {
            return nList
        }
        for (n in roomDeviceAdapter!!.data) {
            if (n is RoomDeviceChildN) {
                if (n.selectCode == 1) {
                    nList.add(n)
                }
            }
        }
        return nList
    }


    private fun setFunctionType(){
        val nList = mutableListOf<String>()
        nList.add(getString(R.string.HY_DimOrCCT))
        nList.add(getString(R.string.HY_Dim))
        nList.add(getString(R.string.HY_OnOff))
        viewBinding.tsllChangeDriverType.getSpinner().setItems(nList)
    }

    /**
     * The adapter is created once; later calls to `setRoomList` replace its list instead.
     */
    var roomDeviceAdapter: ChangeDriverAdapter? = null
    private fun setRoomList(){
        val roomNList = mutableListOf<BaseNode>()
        // Publishers of type 1 in the current network serve as rooms. Each one's `publishAddress`
        // is used as the room id when lights are looked up.
        val sigPublisherList = MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(1,AppGlobalData.getCurrentSigNetwork()!!.nid)
        for (sigPublishItem in sigPublisherList){
            val nList = mutableListOf<BaseNode>()
            val lightElementList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid,sigPublishItem.publishAddress)
            for (interItem in lightElementList){
                var sigNodeLight = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(interItem.nid,interItem.mainUnicast)
                // A light is listed if its node has a DALI emergency element or a DALI address.
                // Both cases add a child with `selectCode` 0, which means selectable but not
                // selected.
                if (sigNodeLight.hasDaliEmergencyElement()){
                    nList.add(RoomDeviceChildN(0, sigNodeLight, interItem))
                }else if (DeviceManager.isSigNodeHasDaliAddress(sigNodeLight!!)){
                    nList.add(RoomDeviceChildN(0, sigNodeLight, interItem))
                }
            }
            // Rooms with no qualifying light get no header, and each header starts unselected.
            if (nList.size>0){
                val selectAllBean: RoomDeviceTitleBean = RoomDeviceTitleBean(false, HomeRoomBean(sigPublisher = sigPublishItem))
                val roomDeviceTitleN = ExpandRoomDeviceTitleN(nList, selectAllBean)
                roomNList.add(roomDeviceTitleN)
            }
        }

        if (roomDeviceAdapter == null) {
            // setup with recyclerView
            viewBinding.rvChangeDriver.layoutManager = LinearLayoutManager(this)
            roomDeviceAdapter = ChangeDriverAdapter(roomNList)
            viewBinding.rvChangeDriver.adapter = roomDeviceAdapter
        } else {
            roomDeviceAdapter!!.setList(roomNList)
        }
    }
}
