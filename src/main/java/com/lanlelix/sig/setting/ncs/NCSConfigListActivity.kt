/*
 * Shows the upgrade configs fetched for the current sig network as expandable groups, lets the
 * user pick status-1 configs and sends the picks to NCSDeviceUpgradeActivity. Each resume starts a
 * refresh whose listener calls getListByApp, and the response passes through convertBaseNodeList
 * into dataList, which is then handed to the adapter with setList. Clicks toggle isSelected on
 * child nodes, and the start button reads those flags back from dataList's title groups, so both
 * rely on the same node objects. Leaving the screen ends any BLE connection and then posts
 * MainConnectMeshEvent.
 */
package com.lanlelix.sig.setting.ncs

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandNCSConfigChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.bean.http.ncs.NCSMngAppConfigListBean
import com.lanlelix.sig.bean.http.ncs.NCSMngConfigListRespBean
import com.lanlelix.sig.databinding.ActivityNcsconfigListBinding
import com.lanlelix.sig.http.NCSHttpClient
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ble.BleGattManager
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Collections

class NCSConfigListActivity : BaseActivity<ActivityNcsconfigListBinding>() {


    /**
     * Holds the current title groups; the adapter is built on this list in initCreate, and each
     * successful load clears and refills it.
     */
    val dataList: MutableList<ExpandTitleN> = arrayListOf()
    var listAdapter:NCSConfigListNodeAdapter? = null

    override fun createViewBinding(): ActivityNcsconfigListBinding =
        ActivityNcsconfigListBinding.inflate(layoutInflater)

    override fun onTitleText(): String {
        return getString(R.string.HY_NCSAPPList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ncsconfig_list
    }

    override fun initCreate() {
        setBarContent(
            {
                // The add button in the bar opens the product config creation screen; returning
                // from it resumes this activity, and onResume then reloads the list.
                startActivityForResult(
                    Intent(this, NCSCreateProductConfigActivity::class.java),
                    REQUEST_DEFAULE_CODE
                )
            }, "", R.mipmap.add
        )

        listAdapter = NCSConfigListNodeAdapter(dataList)
        viewBinding.rvProductConfig.layoutManager = LinearLayoutManager(this)
        viewBinding.rvProductConfig.adapter = listAdapter
        // Title rows expand or collapse. A child row toggles its selection only when its config
        // status is 1, and other statuses ignore the click. Selecting is refused with a toast when
        // another selected status-1 row has the same MAC, while deselecting skips the check.
        // Example: rows X and Y share a MAC and X is selected, so tapping Y shows the toast, but
        // tapping X clears its selection.
        listAdapter!!.setOnItemClickListener { baseQuickAdapter, view, position ->
            val item = baseQuickAdapter.getItem(position)
            if (item is ExpandTitleN) {
                listAdapter?.expandOrCollapse(position)
            }else if (item is ExpandNCSConfigChildN) {
                if (item.configBean.status == 1) {
                    //如果已选择的列表中包含待选择的项目
                    val mac = item.configBean.mac
                    val id = item.configBean.id
                    if (!item.isSelected) {
                        // Scans the adapter's current flat rows; the clicked row is still
                        // unselected at this point, so it never matches itself.
                        listAdapter!!.data.forEach{
                            if (it is ExpandNCSConfigChildN && it.configBean.status == 1) {
                                if (mac == it.configBean.mac) {
                                    //当前页面选择中已经存在相同MAC
                                    if (it.isSelected) {
                                        ToastUtils.showLong(getString(R.string.HY_NCSListDuplication))
                                        // Returns from the whole click listener, so the toggle
                                        // below is skipped and nothing is redrawn.
                                        return@setOnItemClickListener
                                    }
                                }
                            }
                        }
                    }

                    item.isSelected = !item.isSelected
                    // Rebinds only this row so NCSConfigListChildProvider shows or hides the check
                    // mark for the new state.
                    listAdapter?.notifyItemChanged(position)
                }
            }
        }

    }

    /**
     * Sorts by deviceType (oldMyId) descending, then splits into groups in the order status 1, status 2,
     * then any other status. Each group keeps the sorted order. Empty groups get no title, so
     * empty or null input gives an empty list.
     */
    fun convertBaseNodeList(data: List<NCSMngAppConfigListBean>): List<ExpandTitleN> {
        val title = ArrayList<ExpandTitleN>()
        if (!ObjectUtils.isEmpty(data)) {
            // Collections.sort reorders the given list itself, so the caller's response list ends
            // up sorted too.
            if (data.size > 1) Collections.sort(data, convertBaseNodeListComparator())

            val okList = ArrayList<BaseNode>()
            val noList = ArrayList<BaseNode>()
            val errorList = ArrayList<BaseNode>()
            data.forEach {
                if (it.status == 1) {
                    // Every child is rebuilt unselected, so each reload drops the selections made
                    // before it.
                    okList.add(ExpandNCSConfigChildN(it, false, null))
                } else if (it.status == 2) {
                    errorList.add(ExpandNCSConfigChildN(it, false, null))
                } else {
                    noList.add(ExpandNCSConfigChildN(it, false, null))
                }
            }
            if (okList.size>0) {
                title.add(ExpandTitleN(okList,getString(R.string.HY_NCSCheckOK)))
            }
            if (errorList.size>0) {
                title.add(ExpandTitleN(errorList,getString(R.string.HY_NCSCheckFail)))
            }
            if (noList.size>0) {
                title.add(ExpandTitleN(noList,getString(R.string.HY_NCSCheckNO)))
            }


        }
        return title
    }

    private fun convertBaseNodeListComparator(): Comparator<NCSMngAppConfigListBean>{
        // Compares o2 against o1 to get descending order: oldMyId values 5, 9, 2 come out as 9, 5,
        // 2.
        return Comparator { o1,
                            o2 ->
            return@Comparator o2.oldMyId.compareTo(o1.oldMyId)
        }
    }

    fun getListByApp() {
        // Loads page 1 with a limit of 100 in a single request; the !! throws if no sig network is
        // current.
        NCSHttpClient.apiService
            .getNCSMngConfigListByApp(HttpConfig.getBaseParamSign(hashMapOf(
                "sigNetworkId" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                "page" to 1,
                "limit" to 100
            ))).compose(NetTransformer.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after success, error or disposal, so the refresh indicator stops
                // whether or not the request worked.
                viewBinding.srlNcsConfigList.finishRefresh()
            }
            .subscribe(object : HttpObserver<NCSMngConfigListRespBean>() {
                override fun success(result: NCSMngConfigListRespBean) {
                    // A null data field leaves the list empty instead of keeping the previous
                    // groups.
                    dataList.clear()
                    result.data?.let {
                        dataList.addAll(convertBaseNodeList(it))
                    }
                    listAdapter?.setList(dataList)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener set in setListener, so every resume reloads
        // through getListByApp.
        viewBinding.srlNcsConfigList.autoRefresh()
    }

    override fun setListener() {
        super.setListener()
        viewBinding.srlNcsConfigList.setOnRefreshListener {
            getListByApp()
        }
        viewBinding.tvNcsProductConfigStart.setOnClickListener {
            // Collects selected children from every group in group order; since only status-1 rows
            // can be toggled, the list holds only status-1 configs. An empty selection shows a
            // toast instead of opening the upgrade screen.
            val selectList = arrayListOf<NCSMngAppConfigListBean>()
            dataList.forEach {
                it.childNode?.forEach { child ->
                    if (child is ExpandNCSConfigChildN && child.isSelected) {
                        selectList.add(child.configBean)
                    }
                }
            }
            if (selectList.size > 0) {
                val intent = Intent(this, NCSDeviceUpgradeActivity::class.java)
                intent.putExtra("ProductConfigs",selectList)
                startActivity(intent)
            }else {
                ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
            }
        }
    }

    /**
     * 断开当前设备连接后通知重新连接Mesh
     */
    override fun onDestroy() {
        super.onDestroy()

        // Either branch posts exactly one MainConnectMeshEvent; when a device is connected, the
        // post happens in the disconnect callback instead of right away.
        if (BleGattManager.isConnectedDevice()) {
            BleGattManager.disconnect {
                RxBus.send(MainConnectMeshEvent())
            }
        } else {
            RxBus.send(MainConnectMeshEvent())
        }
    }

}
