/*
 * Shows the current user's deleted networks in a pull-to-refresh list and lets the user restore
 * one of them. fetchData requests the list for the current user and network and stores it in
 * deletedNetworks. It then hands the list to refreshUi, which builds the adapter once and
 * afterwards only swaps its data. Tapping a row stores its position in selectedIndex, marks that
 * entry selected and shows the restore button. The button sends that entry's id, then broadcasts
 * UpdateProjectListEvent and reloads. Each reload sets the selection back to -1 and hides the
 * button, so a restore always needs a tap on the fresh list.
 */
package com.lanlelix.sig.home.net

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.DeletedNetwork
import com.lanlelix.sig.bean.DeletedNetworkBean
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.databinding.ActivityRecoverNetworkBinding
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer

class RecoverNetworkActivity : BaseActivity<ActivityRecoverNetworkBinding>() {

    /**
     * Position into deletedNetworks used by the restore button; fetchData sets it to -1 right
     * away, and it only holds a real row index while the restore button is visible.
     */
    var selectedIndex = 0
    var deletedNetworks: MutableList<DeletedNetwork>? = null
    private var adapter: RecoverNetworkAdapter? = null
    override fun createViewBinding(): ActivityRecoverNetworkBinding {
        return ActivityRecoverNetworkBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recover_network
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_NetworkRecycleBin)
    }

    override fun initCreate() {

        viewBinding.tvDeletedNetworkHint.text = getString(R.string.HY_NetworkRecoverInfo)
        viewBinding.tvDeletedNetworkRecover.visibility = View.GONE
        fetchData()
    }

    /**
     * Reloads each time the activity comes back from being stopped, so the list matches the server
     * again.
     */
    override fun onRestart() {
        super.onRestart()
        fetchData()
    }

    override fun setListener() {
        viewBinding.srlDeletedNetwork.setOnRefreshListener() {
            fetchData()
        }
        viewBinding.tvDeletedNetworkRecover.setOnClickListener() {
            // Reads the entry chosen by the last row tap; the button is only made visible by that
            // tap, so selectedIndex points into the list currently shown.
            var deletedNetwork = deletedNetworks?.get(selectedIndex)
            HttpCall.service.restoreNetwork(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        Pair("uid", AppGlobalData.getSigUser()!!.uid),
                        Pair("nid", deletedNetwork!!.id),
                    ), HttpConfig.key
                )
            )
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(this))
                .compose(bindToLifecycle())
                .subscribe(object : HttpObserver<BaseResponse>() {
                    override fun success(result: BaseResponse) {
                        // Tells RxBus listeners to update their project list, then reloads the
                        // bin, which also clears the selection and hides the button.
                        RxBus.send(UpdateProjectListEvent(true, 0, false))
                        fetchData()
                    }
                })
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    public fun fetchData() {

        // Clears the selection before the request so a position from the previous list is never
        // applied to the new one.
        selectedIndex = -1
        viewBinding.tvDeletedNetworkRecover.visibility = View.GONE

        // doOnTerminate stops the refresh spinner whether the call succeeds or fails; only success
        // reaches refreshUi.
        HttpCall.service.deletedNetworkList(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    Pair("uid", AppGlobalData.getSigUser()!!.uid),
                    Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid)
                )
            )
        )
            .compose(NetTransformer.transformer())
            .compose(bindToLifecycle())
            .doOnTerminate { viewBinding.srlDeletedNetwork.finishRefresh() }
            .subscribe(object : HttpObserver<DeletedNetworkBean>() {
                override fun success(result: DeletedNetworkBean) {
                    // Stored as a new mutable list that the adapter and the row click handler both
                    // read.
                    deletedNetworks = result.data.toMutableList()
                    refreshUi()
                }

            })
    }

    private fun refreshUi() {
        viewBinding.srlDeletedNetwork.finishRefresh()
        // The first load sets up the layout manager, divider, adapter and click listener; later
        // loads only call setList, so none of these are added twice.
        if (adapter == null) {
            adapter =
                if (deletedNetworks != null) RecoverNetworkAdapter(deletedNetworks!!) else null
            viewBinding.rvDeletedNetwork.layoutManager = LinearLayoutManager(this)
            viewBinding.rvDeletedNetwork.addItemDecoration(
                RecycleViewDivider(
                    this, 0
                )
            )

            viewBinding.rvDeletedNetwork.adapter = adapter
            // The handler reads deletedNetworks when a row is tapped, so after setList it uses the
            // latest list. It marks only the entry whose id matches the tapped one, clears every
            // other entry, then redraws all rows so that only one row shows the status icon.
            adapter!!.setOnItemClickListener() { _, _, position ->
                selectedIndex = position
                viewBinding.tvDeletedNetworkRecover.visibility = View.VISIBLE
                val deletedNetwork = deletedNetworks?.get(position)
                deletedNetworks!!.forEach() {
                    it.selected = false
                    if (deletedNetwork != null && deletedNetwork.id == it.id) it.selected = true
                }
                adapter!!.notifyDataSetChanged()
            }
        } else {
            adapter!!.setList(deletedNetworks)
        }
    }

}
