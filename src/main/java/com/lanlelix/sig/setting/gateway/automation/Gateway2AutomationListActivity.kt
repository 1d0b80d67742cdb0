/*
 * Shows the automation strategies of one gateway node and lets the user create, pause, activate,
 * edit or delete them through HTTP calls. initCreate reads the SigNode from the intent, and its
 * MAC address (and its nid, for creation) is used by the list and create requests afterwards, so
 * it must be set before any listener fires. Every onResume triggers the pull-to-refresh control,
 * whose listener calls refreshUi. The first successful list response builds the adapter and later
 * ones only replace its data. Create and edit open the detail screen through goTaskDetail, while a
 * successful toggle or delete starts another refresh.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.AutomationStrategyBean
import com.lanlelix.sig.bean.http.AutomationStrategyListRespBean
import com.lanlelix.sig.bean.http.AutomationStrategyRespBean
import com.lanlelix.sig.databinding.ActivityGateway2AutomationListBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lxj.xpopup.XPopup
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import no.nordicsemi.android.meshprovisioner.table.SigNode

class Gateway2AutomationListActivity :
    BaseActivity<ActivityGateway2AutomationListBinding>() {

    /**
     * Null until initCreate reads the "SigNode" extra. Later code dereferences it with !!, so a
     * missing extra throws a NullPointerException at the first request or click that uses it.
     */
    var sigNode: SigNode? = null
    /**
     * Created on the first successful list response and kept for the life of the activity. Before
     * that it is null, so the add button's size check counts zero strategies.
     */
    var mAdapter: AutomationStrategyListAdapter? = null

    override fun createViewBinding(): ActivityGateway2AutomationListBinding {
        return ActivityGateway2AutomationListBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_AutomationStrategyList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gateway2_automation_list
    }

    override fun initCreate() {
        // The key "SigNode" must match the key the starting screen used when it put the node into
        // the intent.
        sigNode = intent.getParcelableExtra("SigNode")
    }

    override fun setListener() {
        super.setListener()
        // This listener is the only place in the class that calls refreshUi. onResume and the
        // toggle and delete callbacks reach it indirectly through autoRefresh.
        viewBinding.srlGateway2AutomationList.setOnRefreshListener {
            refreshUi()
        }
        viewBinding.tvGateway2AutomationAdd.setOnClickListener {
            // At most five strategies may be created per gateway
            if ((mAdapter?.data?.size ?: 0) >= 5) {
                // The limit counts only what the adapter currently holds. If no list has loaded
                // yet (mAdapter is null), creation is allowed even when the server already has
                // five strategies.
                ToastUtils.showLong(getString(R.string.HY_AutomationStrategyCreateVerify))
            } else {
                // Creates a strategy at once with an empty name and logic 1, without asking the
                // user for values. On success the user goes straight to the detail screen to fill
                // it in.
                HttpCall.service.addAutomationStrategy(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            "uid" to AppGlobalData.getSigUser()!!.uid,
                            "nid" to sigNode!!.nid,
                            "gatewayMac" to sigNode!!.macAddress,
                            "name" to "",
                            "logic" to 1
                        )
                    )
                )
                    .compose(NetTransformer.transformerNoScheduler())
                    .compose(DialogTransformer(this, getString(R.string.HY_Loading)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : HttpObserver<AutomationStrategyRespBean>() {
                        override fun success(result: AutomationStrategyRespBean) {
                            if (result.isSuccess()) {
                                // The id comes from the create response. The title is empty
                                // because the new strategy has no name yet.
                                goTaskDetail("", sigNode!!.macAddress, result.data.id)
                            } else {
                                ToastUtils.showLong(getString(R.string.HY_SaveFail))
                            }
                        }
                    })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh shows the refresh indicator and fires the listener set in setListener.
        // Because this runs on every return to the screen, changes made in the detail activity
        // appear when the user comes back.
        viewBinding.srlGateway2AutomationList.autoRefresh()
    }

    fun refreshUi() {
        // The nid here comes from the current network in AppGlobalData, not from sigNode, while
        // the MAC address comes from sigNode.
        HttpCall.service.getGateway2AutomationList(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "gatewayMac" to sigNode!!.macAddress
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs on success and on error alike. Without it, a failed request would
                // leave the refresh spinner running.
                viewBinding.srlGateway2AutomationList.finishRefresh()
            }
            .subscribe(object : HttpObserver<AutomationStrategyListRespBean>() {
                override fun success(result: AutomationStrategyListRespBean) {
                    if (result.isSuccess()) {
                        // The adapter, layout manager and click listener are set up only once.
                        // Later responses go to setList at the else branch, so the listener is
                        // never attached twice.
                        if (mAdapter == null) {
                            mAdapter = AutomationStrategyListAdapter(result.data.toMutableList())
                            viewBinding.rvGateway2AutomationList.layoutManager =
                                LinearLayoutManager(this@Gateway2AutomationListActivity)
                            viewBinding.rvGateway2AutomationList.adapter = mAdapter
                            mAdapter!!.setOnItemClickListener { adapter, _, i ->
                                val entity = adapter.getItem(i) as AutomationStrategyBean
                                val items = arrayListOf(
                                    getString(R.string.HY_Edit),
                                    getString(R.string.HY_Delete)
                                )
                                // The first option depends on the current state. Example: active
                                // == 1 gives [Pause, Edit, Delete]; any other value gives [Active,
                                // Edit, Delete].
                                if (entity.active == 1) {
                                    items.add(0, getString(R.string.HY_Puase))
                                } else {
                                    items.add(0, getString(R.string.HY_Active))
                                }
                                ItemsIosStyleDialog(this@Gateway2AutomationListActivity)
                                    .setTitle(entity.name)
                                    .setItems(items)
                                    .setOnItemClickListener { _, s ->
                                        if (s == getString(R.string.HY_Puase) || s == getString(R.string.HY_Active)) {
                                            // The choice is found by comparing the tapped text
                                            // with the resource strings, so the four labels must
                                            // stay distinct in every language. Pause maps to 0 and
                                            // Active maps to 1.
                                            val active = if (s == getString(R.string.HY_Puase)) 0 else 1
                                            // The toggle uses the strategy's own nid and id, not
                                            // sigNode.
                                            HttpCall.service.setAutomationStrategy(
                                                HttpConfig.getBaseParamSign(
                                                    mutableMapOf(
                                                        "uid" to AppGlobalData.getSigUser()!!.uid,
                                                        "nid" to entity.nid,
                                                        "taskId" to entity.id,
                                                        "active" to active
                                                    )
                                                )
                                            )
                                                .compose(DialogTransformer(this@Gateway2AutomationListActivity, getString(R.string.HY_Syncing)))
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(object : HttpObserver<BaseResponse>() {
                                                    override fun success(result: BaseResponse) {
                                                        if (result.isSuccess()) {
                                                            // The list is fetched again rather than changing
                                                            // entity.active locally, so the screen shows the
                                                            // state the server reports.
                                                            viewBinding.srlGateway2AutomationList.autoRefresh()
                                                        } else {
                                                            ToastUtils.showLong(getString(R.string.HY_SyncFail))
                                                        }
                                                    }
                                                })
                                        } else if (s == getString(R.string.HY_Edit)) {
                                            // Editing passes the existing name as the title,
                                            // unlike creation, which passes an empty string.
                                            goTaskDetail(entity.name, sigNode!!.macAddress, entity.id)
                                        } else if (s == getString(R.string.HY_Delete)) {
                                            // Deletion asks for confirmation first. The delete
                                            // request is sent only from the OK callback.
                                            OkCancelDialog(
                                                this@Gateway2AutomationListActivity,
                                                getString(R.string.HY_DeleteConfirm),
                                                entity.name,
                                                getString(R.string.HY_Delete)
                                            ).setOkOnClickListener {
                                                HttpCall.service.delAutomationStrategy(
                                                    HttpConfig.getBaseParamSign(
                                                        mutableMapOf(
                                                            "uid" to AppGlobalData.getSigUser()!!.uid,
                                                            "nid" to entity.nid,
                                                            "taskId" to entity.id
                                                        )
                                                    )
                                                )
                                                    .compose(
                                                        DialogTransformer(
                                                            this@Gateway2AutomationListActivity,
                                                            getString(
                                                                R.string.HY_Deleting
                                                            )
                                                        )
                                                    )
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe(object : HttpObserver<BaseResponse>() {
                                                        override fun success(result: BaseResponse) {
                                                            if (result.isSuccess()) {
                                                                // As with the toggle, the list is reloaded from the
                                                                // server rather than removing the row from the
                                                                // adapter.
                                                                viewBinding.srlGateway2AutomationList.autoRefresh()
                                                            } else {
                                                                ToastUtils.showLong(getString(R.string.HY_DeleteFail))
                                                            }
                                                        }
                                                    })
                                            }.show()
                                        }
                                    }.show()
                            }
                        } else {
                            // setList replaces the whole list with the server's data, so rows
                            // deleted on the server disappear here too.
                            mAdapter?.setList(result.data)
                        }
                    }
                }
            })
    }

    /**
     * Passes the title, task id and gateway MAC to AutomationStrategyDetailActivity as extras
     * under the keys "Title", "TaskId" and "gatewayMac". The receiving screen must read the same
     * keys.
     */
    fun goTaskDetail(title: String, gatewayMac: String, taskId: Int) {
        startActivity(Intent(this, AutomationStrategyDetailActivity::class.java).apply {
            putExtra("Title", title)
            putExtra("TaskId", taskId)
            putExtra("gatewayMac", gatewayMac)
        })
    }

    /**
     * Offers a second way to create a strategy. The dialog opens with an empty name and logic 1,
     * and it cannot be closed by tapping outside it. onSave sends the same add request as the add
     * button, using the typed name and chosen logic, and opens the detail screen titled with that
     * name. Unlike the add button, this path does not check the five-strategy limit.
     */
    fun showAddTaskDialog() {
        XPopup.Builder(this)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .borderRadius(10f)
            .asCustom(
                AddAutomationStrategyTaskDialog(
                    this,
                    getString(R.string.HY_Add),
                    "",
                    1,
                    object : AddAutomationStrategyTaskDialog.Companion.onDialogListListener {
                        override fun onSave(name: String, logic: Int) {
                            HttpCall.service.addAutomationStrategy(
                                HttpConfig.getBaseParamSign(
                                    mutableMapOf(
                                        "uid" to AppGlobalData.getSigUser()!!.uid,
                                        "nid" to sigNode!!.nid,
                                        "gatewayMac" to sigNode!!.macAddress,
                                        "name" to name,
                                        "logic" to logic
                                    )
                                )
                            )
                                .compose(NetTransformer.transformerNoScheduler())
                                .compose(DialogTransformer(this@Gateway2AutomationListActivity, getString(R.string.HY_Saving)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : HttpObserver<AutomationStrategyRespBean>() {
                                    override fun success(result: AutomationStrategyRespBean) {
                                        if (result.isSuccess()) {
                                            goTaskDetail(name, sigNode!!.macAddress, result.data.id)
                                        } else {
                                            ToastUtils.showLong(getString(R.string.HY_SaveFail))
                                        }
                                    }
                                })
                        }
                    }
                )
            )
            .show()
    }

}
