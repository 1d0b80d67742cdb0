/*
 * Lets the user pick NCS mesh nodes of the current network, grouped by room, choose one product
 * configuration per node, and send all the choices in one batch request. refreshDeviceListUi
 * builds the room/device tree from the local mesh database. Tapping a device marks it selected
 * (isSelected 1), and refreshConfigUi then loads that company's configurations from the server
 * into the second list. Tapping a configuration stores it in selectedDeviceConfig under the device
 * MAC, and filterDevicesByCompanyId marks devices of other companies with -1 so they can no longer
 * be picked. The Next button turns selectedDeviceConfig into the batch payload, and an RxBus
 * device-update event drops the current device's choice and rebuilds the tree.
 */
package com.lanlelix.sig.setting.ncs

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandNCSSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.http.ncs.NCSMngAppConfigListBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigBean
import com.lanlelix.sig.bean.http.ncs.NCSMngProductConfigRespBean
import com.lanlelix.sig.databinding.ActivityNcscreateProductConfigBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.http.NCSHttpClient
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ToolUtils
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode

class NCSCreateProductConfigActivity : BaseActivity<ActivityNcscreateProductConfigBinding>() {
    var deviceListAdapter: NCSDeviceListAdapter? = null
    var productConfigAdapter: NCSProductConfigAdapter? = null
    /**
     * Room groups built by refreshDeviceListUi; it replaces the whole list on each rebuild, so
     * code that held the old instance sees stale nodes.
     */
    var deviceList: MutableList<ExpandTitleN> = ArrayList()

    /**
     * Shared with NCSProductConfigAdapter by reference when the adapter is first created, so it is
     * cleared and refilled in place rather than reassigned.
     */
    val productConfigList: MutableList<NCSMngProductConfigBean> = ArrayList()

    /**
     * Keyed by device MAC, so each device holds at most one configuration. The Next button reads
     * split indexes 0 and 1 and filterDevicesByCompanyId reads index 0, so the field order of the
     * stored string must not change.
     */
    val selectedDeviceConfig: MutableMap<String, String> = mutableMapOf()
    private var updateEventDisposable: Disposable? = null
    /**
     * Expanded flag per room group, keyed by the group's expandId as a string, which is the room
     * publish address. A missing key counts as expanded.
     */
    private var mExpandTitleStatus: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Reports whether any room group is expanded. If the cache has one entry per room counted in
     * the database, it delegates to ToolUtils. Otherwise it refills the cache from the adapter's
     * title items and returns true as soon as one of them is expanded. With no adapter data it
     * returns false.
     */
    private fun checkTreeExpandStatus(): Boolean {
        val size = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectRoomSidNodeCount(AppGlobalData.getCurrentSigNetwork()!!.nid, true)
        var curTreeExpandStatus: Boolean
        // A size mismatch means rooms were added or removed since the cache was filled, so the
        // cached flags cannot be trusted.
        if (mExpandTitleStatus.isNotEmpty() && mExpandTitleStatus.size == size.toInt()) {
            curTreeExpandStatus = ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            curTreeExpandStatus = false
            if (!deviceListAdapter?.data.isNullOrEmpty()) {
                deviceListAdapter!!.data.forEach {
                    if (it is ExpandTitleN) {
                        mExpandTitleStatus[it.expandId.toString()] = it.isExpanded
                        if (it.isExpanded) {
                            curTreeExpandStatus = true
                        }
                    }
                }
            }
        }
        return curTreeExpandStatus
    }
    override fun createViewBinding(): ActivityNcscreateProductConfigBinding {
        return ActivityNcscreateProductConfigBinding.inflate(layoutInflater)
    }
    override fun onTitleText(): String {
        return getString(R.string.HY_NCSAddList)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_ncscreate_product_config
    }

    override fun initCreate() {
        // The bar's right button toggles every group at once. When any group is open, all groups
        // are collapsed and the icon becomes the shrink image. When none is open, all groups are
        // expanded.
        setBarContent({ v ->
            val curTreeExpandStatus = checkTreeExpandStatus()
            if (curTreeExpandStatus) {
                setBarRightImageResource(R.mipmap.tree_shrink)
            } else {
                setBarRightImageResource(R.mipmap.tree_show)
            }
            // Every stored flag is set to the opposite of the current overall state. Groups
            // without a cached flag fall back to expanded in the next loop.
            mExpandTitleStatus.keys.forEach {
                mExpandTitleStatus[it] = !curTreeExpandStatus
            }
            deviceList.forEach { item ->
                item.isExpanded = mExpandTitleStatus[item.expandId] ?: true
            }
            deviceListAdapter?.setList(deviceList)
        }, "", R.mipmap.tree_show)
        refreshDeviceListUi()
    }

    override fun setListener() {
        super.setListener()
        var subscribeUpdateFragmentEvent= RxBus.toObservable(UpdateMainFragmentEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread()).toObservable()
        updateEventDisposable = subscribeUpdateFragmentEvent.subscribe {
            // The event carries a bit mask, and only the device-fragment bit triggers a reset
            // here.
            if (it.updateFlag and UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT !=0) {
                productConfigList.clear()
                // Only the choice of the device currently shown in the configuration list is
                // dropped. Choices for other devices stay in selectedDeviceConfig.
                productConfigAdapter?.selectDeviceMac?.let { selectedDeviceConfig.remove(it) }
                productConfigAdapter?.clearSelectConfigItem()
                productConfigAdapter?.setSelectedItem("","")
                productConfigAdapter?.notifyDataSetChanged()
                refreshDeviceListUi()
            }
        }
        // Pull-to-refresh reloads configurations for the first device with isSelected 1. That
        // request ends the refresh in its doFinally. With no device selected, the refresh is ended
        // right away.
        viewBinding.srlNcsConfigList.setOnRefreshListener {
            for (item in deviceList) {
                for (child in item.childNode.orEmpty()){
                    if (child is ExpandNCSSigNodeChildN && child.isSelected == 1) {
                        refreshConfigUi(child.sigNode)
                        return@setOnRefreshListener
                    }
                }
            }
            viewBinding.srlNcsConfigList.finishRefresh()
        }
        viewBinding.tvNcsConfigNext.setOnClickListener {
            // Nothing chosen yet, so there is nothing to send.
            if (selectedDeviceConfig.isEmpty()) {
                ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
                return@setOnClickListener
            }
            var deviceMapList = mutableListOf<MutableMap<String,Any>>()
            // The timestamp is in seconds, and one value is shared by every entry of the batch.
            var curSystemTime=System.currentTimeMillis()/1000
            var it=selectedDeviceConfig.keys.iterator()
            while (it.hasNext()) {
                var keyMac=it.next()
                var curSelectedNode :SigNode ?=null
                // Looks up the SigNode for this MAC across all room groups. A MAC no longer
                // present in the tree is skipped and leaves nothing in the payload.
                for(item in deviceList) {
                    if (item.childNode.isNullOrEmpty()) {
                        continue
                    }
                    for (child in item.childNode!!){
                        // The cast relies on refreshDeviceListUi putting only
                        // ExpandNCSSigNodeChildN items into group children.
                        if((child as ExpandNCSSigNodeChildN).sigNode.macAddress == keyMac) {
                            curSelectedNode = child.sigNode
                            break
                        }
                    }
                    if (curSelectedNode != null) {
                        break
                    }
                }
                if(curSelectedNode !=null && selectedDeviceConfig.containsKey(keyMac)) {
                    // For a stored value "5_20_1" this yields organizeId 5 and newMyId 20. The
                    // device's current deviceType is sent as oldMyId.
                    var selectedConfig = selectedDeviceConfig[keyMac]?.split("_")
                    if (selectedConfig != null) {
                        deviceMapList.add(
                            mutableMapOf<String, Any>(
                                "createTime" to curSystemTime,
                                "mac" to curSelectedNode!!.macAddress,
                                "organizeId" to selectedConfig[0].toInt(),
                                "newMyId" to selectedConfig[1].toInt(),
                                "oldMyId" to curSelectedNode!!.deviceType,
                                "sigNetworkId" to AppGlobalData.getCurrentSigNetwork()!!.nid
                            )
                        )
                    }
                }
            }
            // The list stays empty when none of the chosen MACs could be matched to a node in the
            // tree.
            if(deviceMapList.size>0) {
                NCSHttpClient.apiService.batchAddNCSConfig(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf<String, Any>(
                            "sigUid" to AppGlobalData.getSigUser()!!.uid,
                            "ptUpdateBillApps" to deviceMapList,
                        )
                    )
                ).compose(NetTransformer.transformer())
                    .compose(DialogTransformer(this, getString(R.string.HY_Syncing)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : HttpObserver<BaseResponse>() {
                        override fun success(result: BaseResponse) {
                            if (result.isSuccess()) {
                                ToastUtils.showLong(getString(R.string.HY_SyncSuccess))
                                // Returns RESULT_OK to the caller and closes the screen only when
                                // the server reports success. Otherwise the screen stays open with
                                // the choices kept.
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                ToastUtils.showLong(getString(R.string.HY_SyncFail))
                            }
                        }
                    })
            } else {
                ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
            }
        }
    }

    override fun onDestroy() {
        updateEventDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Loads the configurations for the node's company and keeps, for each configuration level the
     * node can still move to, at most one candidate. It fills productConfigList in place, creates
     * the adapter and its click handling on first use, and otherwise re-applies the stored choice
     * for the selected device.
     */
    fun refreshConfigUi(selectedNode: SigNode) {
        NCSHttpClient.apiService.getNCSMngConfigList(
            HttpConfig.getBaseParamSign(hashMapOf("organizeId" to selectedNode.companyId))
        ).compose(NetTransformer.transformer())
            .compose(DialogTransformer(this, getString(R.string.HY_Loading)))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs on success and on error, so the pull-to-refresh spinner always stops.
                viewBinding.srlNcsConfigList.finishRefresh()
            }
            .subscribe(object : HttpObserver<NCSMngProductConfigRespBean>() {
                override fun success(result: NCSMngProductConfigRespBean) {
                    productConfigList.clear()
                    val curNotifyVerList = mutableMapOf<Int,Int>()
                    // A missing configLevel counts as 1. For configLevel 2 and deviceType 10, the
                    // count is 2 and the map becomes {2:10, 3:11}, pairing each level with its
                    // expected myId. With configLevel 4 or higher the count is zero or negative,
                    // the range is empty and no configuration is listed.
                    val cantoConfigVerCount = 4-(selectedNode.deviceInfo.configLevel?:1)
                    for(i in 0..< cantoConfigVerCount) {
                        curNotifyVerList.put((selectedNode.deviceInfo.configLevel?:1)+i,selectedNode.deviceType!!+i)
                    }
                    if(curNotifyVerList.isNotEmpty()) {
                        // For each level, the scan takes the first server item whose company and
                        // myId match. Under one key, an item with lower hardware is skipped and
                        // the scan goes on, while every other outcome either adds one item or
                        // stops.
                        for (key in curNotifyVerList.keys) {
                            for (item in result.data.orEmpty()) {
                                if (item.organizeId == selectedNode.companyId
                                    && curNotifyVerList[key] == item.myId
                                ) {
                                    // A configuration version newer than the node's product
                                    // version is listed but disabled, so it is shown and cannot be
                                    // chosen.
                                    if(item.currentConfigVersion>selectedNode.productVersion) {
                                        item.isSelectorEnable=false
                                        productConfigList.add(item)
                                        break
                                    } else if (item.hardwareVersion<selectedNode.hardwareVersion) {
                                    } else {
                                        // With equal hardware, an item below the level being
                                        // checked ends the scan without adding it. An item at the
                                        // node's own configured level is added disabled, since
                                        // that level is already on the device.
                                        if (item.hardwareVersion == selectedNode.hardwareVersion) {
                                            if (item.level < key) {
                                                break
                                            } else if (item.level == selectedNode.deviceInfo.configLevel) {
                                                item.isSelectorEnable = false
                                            }
                                        }
                                        productConfigList.add(item)
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // The adapter and its listener are set up once. Later loads only refresh the
                    // selection marker and the list contents.
                    if (productConfigAdapter == null) {
                        productConfigAdapter = NCSProductConfigAdapter(productConfigList)
                        viewBinding.rvNcsConfig.layoutManager = LinearLayoutManager(this@NCSCreateProductConfigActivity)
                        viewBinding.rvNcsConfig.adapter = productConfigAdapter
                        productConfigAdapter!!.addChildClickViewIds(R.id.ll_item)
                        productConfigAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                            if (view.id == R.id.ll_item) {
                                val productConfigBean = adapter.getItem(position) as NCSMngProductConfigBean
                                // Disabled items ignore taps, which matches the flags set in the
                                // candidate scan above.
                                if(!productConfigBean.isSelectorEnable) {
                                    return@setOnItemChildClickListener
                                }
                                // Falls back to the tree's selected device when the adapter has no
                                // device MAC yet.
                                var selectedDeviceMac = productConfigAdapter!!.selectDeviceMac
                                if(TextUtils.isEmpty(selectedDeviceMac)) {
                                    selectedDeviceMac = getCurrentSelectedDeviceMac()
                                }
                               // Format: organizeId_myId_level
                               var selectedValue =  productConfigBean.organizeId.toString()+"_"+productConfigBean.myId.toString()+"_"+productConfigBean.level.toString()
                                // Tapping the stored configuration again clears it. Tapping a
                                // different one replaces it, so a device never holds two choices.
                                if(selectedDeviceConfig.containsKey(selectedDeviceMac)) {
                                    if (selectedDeviceConfig[selectedDeviceMac] == selectedValue) {
                                        selectedDeviceConfig.remove(selectedDeviceMac)
                                        productConfigAdapter!!.clearSelectConfigItem()
                                    } else {
                                        selectedDeviceConfig[selectedDeviceMac] = selectedValue
                                        productConfigAdapter!!.setSelectedItem(selectedDeviceMac,selectedValue)
                                    }
                                } else {
                                    selectedDeviceConfig[selectedDeviceMac] = selectedValue
                                    productConfigAdapter!!.setSelectedItem(selectedDeviceMac,selectedValue)
                                }
                                // Runs after every change so that devices of other companies are
                                // locked while any choice exists and unlocked once none remain.
                                filterDevicesByCompanyId()
                                productConfigAdapter!!.notifyDataSetChanged()
                                // Only the first selected device is updated, and the handler
                                // returns after it. If no device in the tree is selected, no name
                                // is written and the device list is not notified.
                                for(item in deviceList) {
                                    for (child in item.childNode.orEmpty()){
                                        if(child is ExpandNCSSigNodeChildN && child.isSelected==1) {
                                            if (selectedDeviceConfig.containsKey(selectedDeviceMac)) {
                                                child.selectedConfigName = productConfigBean.productName
                                                // When the chosen configuration needs newer hardware
                                                // than the node has, a dialog offers a hardware
                                                // upgrade. Confirming opens NCSDeviceUpgradeActivity
                                                // with a one-element list holding this node and
                                                // configuration.
                                                if (child.sigNode.hardwareVersion < productConfigBean.hardwareVersion) {
                                                    var updateContent = getString(R.string.HY_NCSConfigHasNewInfo)
                                                    var updateVersion = "V:${child.sigNode.hardwareVersion} -> V:${productConfigBean.hardwareVersion}"
                                                    OkCancelDialog(
                                                        this@NCSCreateProductConfigActivity,
                                                        updateVersion,
                                                        updateContent,
                                                        getString(R.string.HY_Start)
                                                    ).setOkOnClickListener { v: View? ->
                                                        var confiUpdateList = mutableListOf<NCSMngAppConfigListBean>()
                                                        // Arguments are positional, so their order must
                                                        // match the NCSMngAppConfigListBean constructor. The
                                                        // same level, myId and product name are passed
                                                        // twice, and the timestamp is in seconds.
                                                        confiUpdateList.add(
                                                            NCSMngAppConfigListBean(
                                                                AppGlobalData.getSigUser()!!.uid,
                                                                AppGlobalData.getSigUser()!!.name,
                                                                AppGlobalData.getSigUser()!!.uid,
                                                                AppGlobalData.getSigUser()!!.name,
                                                                (System.currentTimeMillis()/1000).toInt(),
                                                                1,
                                                                0,
                                                                child.sigNode!!.macAddress,
                                                                productConfigBean.level,
                                                                productConfigBean.myId,
                                                                productConfigBean.productName,
                                                                productConfigBean.level,
                                                                productConfigBean.myId,
                                                                productConfigBean.productName,
                                                                productConfigBean.organizeId,
                                                                0,
                                                                "",
                                                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                                AppGlobalData.getCurrentSigNetwork()!!.name,
                                                                child.sigNode!!.getUnicast(),
                                                                child.sigNode!!.name,
                                                                child.sigNode!!.getDeviceType(),
                                                                0,
                                                                0
                                                            )
                                                        )
                                                        var intent =Intent(this@NCSCreateProductConfigActivity,NCSDeviceUpgradeActivity::class.java)
                                                        // The upgrade screen reads these two extra keys. The
                                                        // list is passed as Serializable, so its elements
                                                        // must be serializable too.
                                                        intent.putExtra("ProductConfigs",confiUpdateList as Serializable)
                                                        intent.putExtra("Title",getString(R.string.HY_NCSUpdateConfig))
                                                        startActivity(
                                                            intent
                                                        )
                                                    }.show()
                                                }
                                            } else {
                                                child.selectedConfigName = ""
                                            }
                                            deviceListAdapter?.notifyDataSetChanged()
                                            return@setOnItemChildClickListener
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // On reload for another device, the adapter's marker is moved to that
                        // device's stored choice, or to an empty value if the device has none.
                        var curDeviceMac = getCurrentSelectedDeviceMac()
                        if(selectedDeviceConfig.containsKey(curDeviceMac)) {
                            productConfigAdapter!!.setSelectedItem(curDeviceMac,selectedDeviceConfig.getValue(curDeviceMac))
                        } else {
                            productConfigAdapter!!.setSelectedItem(curDeviceMac,"")
                        }
                        productConfigAdapter!!.setList(productConfigList)
                    }

                }
            })
    }

    /**
     * Uses isSelected as a three-way state: 1 is the current device, 0 can be picked, and -1 is
     * locked. Devices whose company differs from the company of the first stored choice are
     * locked. When no choice remains, every locked device goes back to 0.
     */
    fun filterDevicesByCompanyId() {
        if(selectedDeviceConfig.isEmpty()) {
            for(item in deviceList) {
                for(child in item.childNode.orEmpty()) {
                    if(child is ExpandNCSSigNodeChildN && child.isSelected==-1) {
                        child.isSelected = 0
                    }
                }
            }
        } else {
            // Only the first stored value is read, which assumes all choices share one company.
            // The lock enforces that. For {"AA": "5_20_1"}, every device with a companyId other
            // than 5 becomes -1.
            var selectedCompanyId = selectedDeviceConfig.values.firstOrNull()?.split("_")
            selectedCompanyId?.let {
                for(item in deviceList) {
                    for(child in item.childNode.orEmpty()) {
                        if(child is ExpandNCSSigNodeChildN && child.sigNode.companyId!=it[0].toInt()) {
                            child.isSelected = -1
                        }
                    }
                }
            }
        }
        deviceListAdapter?.notifyDataSetChanged()
    }
    /**
     * Returns the MAC of the first child with isSelected 1, or "" when none is selected. The cast
     * assumes every child is an ExpandNCSSigNodeChildN.
     */
    fun getCurrentSelectedDeviceMac():String {
        for(item in deviceList) {
            for(child in item.childNode.orEmpty()) {
                val selectedChild = child as ExpandNCSSigNodeChildN
                if(selectedChild.isSelected==1) {
                    return selectedChild.sigNode!!.macAddress
                }
            }
        }
        return ""
    }
    /**
     * Rebuilds the tree from the database each time. It keeps only rooms that have NCS nodes,
     * sorts the nodes of each room, restores group expansion from mExpandTitleStatus, and then
     * reapplies the company lock.
     */
    fun refreshDeviceListUi() {
        var roomListDb = MeshNetworkDb.getSigPublisherDbTransfer().selectRoomSidNode(AppGlobalData.getCurrentSigNetwork()!!.nid,true)
        // Chosen configuration names are saved by MAC before the list is replaced, because the new
        // child objects start without them.
        val oldConfigNames = deviceList.flatMap { it.childNode.orEmpty() }.filterIsInstance<ExpandNCSSigNodeChildN>().associate { it.sigNode.macAddress to it.selectedConfigName }
        deviceList = ArrayList()
        roomListDb.forEach {rooms ->
            var productList = ArrayList<BaseNode>()
            // Keeps only nodes flagged isNCS 1 and orders them with ToolUtils' numeric-aware
            // comparison, which gives a stable display order.
            var productListRes: List<SigNode> = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid,rooms.publishAddress).filter { it.isNCS==1 }
                    .sortedWith { o1, o2 ->
                        ToolUtils.compareStringsWithNumericSearch(o1, o2)
                    }
            if(productListRes.size >0) {
                productListRes.forEach {
                    productList.add(ExpandNCSSigNodeChildN(it).apply {
                        // A name is restored only while the MAC still has a stored choice, so
                        // names of cleared choices are dropped.
                        if (selectedDeviceConfig.containsKey(it.macAddress)) {
                            oldConfigNames[it.macAddress]?.let { name -> selectedConfigName = name }
                        }
                    })
                }
                deviceList.add(ExpandTitleN(productList, rooms.name,rooms.publishAddress.toString()).apply {
                    this.isExpanded = mExpandTitleStatus[rooms.publishAddress.toString()] ?: true
                })
            }
        }
        // Runs before the adapter sees the new list, so the lock states are already set when the
        // rows are drawn.
        filterDevicesByCompanyId()
        if (deviceList.isNotEmpty()) {
            // The adapter and its click handling are created once. Later calls hand the new list
            // over through setList, because deviceList now points to a new instance.
            if (deviceListAdapter == null) {
                viewBinding.rvNcsDevices.layoutManager = LinearLayoutManager(this)
                deviceListAdapter = NCSDeviceListAdapter( deviceList)
                viewBinding.rvNcsDevices.adapter = deviceListAdapter
                deviceListAdapter!!.setOnItemClickListener { adapter, view, position ->
                    if (adapter.getItem(position) !is ExpandNCSSigNodeChildN) {
                        val item = adapter.getItem(position) as ExpandTitleN
                        // Flips the cached flag for this group, treating a missing entry as
                        // expanded, and keeps it in step with what expandOrCollapse shows.
                        val curStatus = mExpandTitleStatus[item.expandId]
                        val status = curStatus ?: true
                        mExpandTitleStatus[item.expandId.toString()] = !status
                        deviceListAdapter!!.expandOrCollapse(position)
                        if (checkTreeExpandStatus()) {
                            setBarRightImageResource(R.mipmap.tree_show)
                        } else {
                            setBarRightImageResource(R.mipmap.tree_shrink)
                        }
                    } else {
                        val item = deviceListAdapter!!.getItem(position) as ExpandNCSSigNodeChildN
                        // Only pickable devices (state 0) react. Locked devices (-1) and the
                        // already selected one (1) ignore taps, and a tap moves the single
                        // selection and loads that device's configurations.
                        if(item.isSelected == 0) {
                            deviceList.forEach { group ->
                                group.childNode?.forEach {
                                    val child = it as ExpandNCSSigNodeChildN
                                    if(child.isSelected == 1) {
                                        child.isSelected = 0
                                    }
                                }
                            }
                            item.isSelected = 1
                            refreshConfigUi(item.sigNode!!)
                            deviceListAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                deviceListAdapter!!.setList(deviceList)
            }
        } else {
            // With no NCS devices at all, an existing adapter is emptied. If no adapter exists
            // yet, nothing is created.
            deviceListAdapter?.setList(ArrayList())
        }
    }
}
