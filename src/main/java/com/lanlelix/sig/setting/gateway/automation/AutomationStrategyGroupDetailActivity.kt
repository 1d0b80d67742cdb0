/*
 * Shows one automation strategy group's items, lets the user add, edit or delete them, and
 * switches the group's AND/OR logic. The group bean arrives as an intent extra, and its items list
 * is handed straight to the adapter, so every edit changes that list in place and then calls
 * notifyDataSetChanged. Deletes and logic changes go to the server first, and the local bean
 * changes only when the server reports success. Each successful change sets RESULT_OK so the
 * calling screen can tell that the group was modified. initCreate must fill mGroup and mGatewayMac
 * before any dialog or callback runs, because they read both with !!.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.AutomationStrategyGroupBean
import com.lanlelix.sig.bean.http.AutomationStrategyGroupItemBean
import com.lanlelix.sig.databinding.ActivityAutomationStrategyGroupDetailBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lxj.xpopup.XPopup
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AutomationStrategyGroupDetailActivity : BaseActivity<ActivityAutomationStrategyGroupDetailBinding>() {

    /**
     * Deserialized from the intent in initCreate and shared with the adapter through its items
     * list.
     */
    var mGroup : AutomationStrategyGroupBean? = null
    //绑定网关的mac
    var mGatewayMac : String = ""

    override fun onTitleText(): String {
        return getString(R.string.HY_StrategyGroup)
    }

    override fun createViewBinding(): ActivityAutomationStrategyGroupDetailBinding = ActivityAutomationStrategyGroupDetailBinding.inflate(layoutInflater)
    override fun getLayoutId() = R.layout.activity_automation_strategy_group_detail

    /**
     * Created in initCreate over mGroup's items list, and notified after every local change to
     * that list.
     */
    var mAdapter : AutomationStrategyGroupItemAdapter? = null

    /**
     * The same dialog serves both new and existing items, and its success callback merges the
     * returned item into mGroup.items by id.
     */
    private fun showGroupItemEditDialog(item: AutomationStrategyGroupItemBean) {
        XPopup.Builder(this)
            .isViewMode(true)
            .autoFocusEditText(false)
            .asCustom(
                AddAutomationStrategyGroupItemDialog(this, mGroup!!.taskId, mGatewayMac, item, object :
                    AddAutomationStrategyGroupItemDialog.Companion.OnAutomationStrategyGroupItemEditDialogListener {
                    override fun onSuccess(item: AutomationStrategyGroupItemBean) {
                        // An empty list cannot hold a match, so the item is appended without
                        // searching.
                        if (ObjectUtils.isEmpty(mGroup!!.items)) {
                            mGroup!!.items.add(item)
                        } else {
                            val old = mGroup!!.items.find {
                                it.id == item.id
                            }
                            // If no existing item has the returned id, the item is appended as a
                            // new row.
                            if (old == null) {
                                mGroup!!.items.add(item)
                            } else {
                                //update
                                old.sensorName = item.sensorName
                                // Fields are copied onto the existing object instead of swapping
                                // it out, so the object the adapter already holds shows the new
                                // values.
                                old.sensorAddress = item.sensorAddress
                                old.sensorType = item.sensorType
                                old.param = item.param
                                old.judge = item.judge
                                old.sensorUnitStr = item.sensorUnitStr
                                old.sensorTypeStr = item.sensorTypeStr
                            }
                        }
                        // Tells the caller the group changed, even though the dialog did the
                        // server work.
                        setResult(RESULT_OK)
                        mAdapter!!.notifyDataSetChanged()
                    }
                })
            ).show()
    }

    override fun initCreate() {
        setTitleText(intent.getStringExtra("Title"))
        mGroup = intent.getSerializableExtra("AutomationStrategyGroup") as AutomationStrategyGroupBean
        // The string template turns a missing extra into the text "null".
        mGatewayMac = "${intent.getStringExtra("GatewayMac")}"

        viewBinding.itllItllAutomationStrategyGroupType.setTitleText(getString(R.string.HY_LogicalSubType) + " (" + getString(R.string.HY_AutomationStrategyGroupItems) + ")")
        setBarContent(View.OnClickListener {
            // At most five items per group: with five present, the toast shows and no dialog
            // opens.
            if (mGroup!!.items.size >= 5) {
                ToastUtils.showLong(getString(R.string.HY_AutomationStrategyGroupItemCreateVerify))
                return@OnClickListener
            }
            // A blank bean tied to this group's id opens the add flow through the edit dialog.
            showGroupItemEditDialog(AutomationStrategyGroupItemBean(0, mGroup!!.id , 1, -1, "", "", "", "", ""))
        }, "", R.mipmap.add)

        // The adapter shares mGroup's items list rather than a copy, so add, update and remove
        // only need a notify.
        mAdapter = AutomationStrategyGroupItemAdapter(mGroup!!.items)
        viewBinding.rvAutomationStrategyGroupItem.layoutManager = LinearLayoutManager(this)
        viewBinding.rvAutomationStrategyGroupItem.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AutomationStrategyGroupItemBean
            showGroupItemEditDialog(item)
        }
        // Long press asks for confirmation before deleting the item on the server.
        mAdapter!!.setOnItemLongClickListener { adapter, view, position ->
            OkCancelDialog(this, getString(R.string.HY_DeleteConfirm), okStr = getString(R.string.HY_Delete))
                .setOkOnClickListener {
                    // The bean is read at the pressed position when OK is tapped, and the same
                    // reference is removed later.
                    val bean = adapter.getItem(position) as AutomationStrategyGroupItemBean
                    // Signed request carrying the user, network, task, group and item ids; it runs
                    // on the io thread and its result is handled on the main thread.
                    HttpCall.service.delAutomationStrategyGroupItem(HttpConfig.getBaseParamSign(
                        hashMapOf("uid" to AppGlobalData.getSigUser()!!.uid,
                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                            "taskId" to mGroup!!.taskId,
                            "groupId" to mGroup!!.id,
                            "itemId" to bean.id
                        )))
                        .compose(DialogTransformer(this, getString(R.string.HY_Deleting)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : HttpObserver<BaseResponse>() {
                            override fun success(result: BaseResponse) {
                                if (result.isSuccess()) {
                                    // The item leaves the local list only after the server
                                    // confirms the delete.
                                    mGroup!!.items.remove(bean)
                                    mAdapter!!.notifyDataSetChanged()
                                    setResult(RESULT_OK)
                                } else {
                                    ToastUtils.showLong(getString(R.string.HY_DeleteFail))
                                }
                            }
                        })
                }
                .show()
            // Returning true consumes the long press, so the item click that opens the edit dialog
            // does not also fire.
            return@setOnItemLongClickListener true
        }

        // Position 0 is AND and position 1 is OR, so the stored logic value minus one gives the
        // position: logic 2 selects position 1.
        viewBinding.btsllAutomationStrategyGroupLogic.setArrStr(arrayListOf(getString(R.string.HY_LogicalSubAnd), getString(R.string.HY_LogicalSubOr)))
        viewBinding.btsllAutomationStrategyGroupLogic.setSelectPosition(mGroup!!.logic -1)
        viewBinding.btsllAutomationStrategyGroupLogic.setOnItemSelectedListener { position, string ->
            val logic = when(string) {
                // The selected label is mapped back to a logic code: OR gives 2 and any other
                // label gives 1.
                getString(R.string.HY_LogicalSubOr) -> 2
                else -> 1
            }
            // The selector already shows the new choice while this request is pending.
            HttpCall.service.setAutomationStrategyGroup(HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "taskId" to mGroup!!.taskId,
                    "groupId" to mGroup!!.id,
                    "logic" to logic
                )))
                .compose(DialogTransformer(this, getString(R.string.HY_Syncing)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<BaseResponse>() {
                    override fun success(result: BaseResponse) {
                        if (result.isSuccess()) {
                            // The stored logic changes only on success, so it always matches what
                            // the server accepted.
                            mGroup!!.logic = logic
                            setResult(RESULT_OK)
                        } else {
                            ToastUtils.showLong(getString(R.string.HY_SyncFail))
                            // On failure the selector goes back to the last accepted logic.
                            viewBinding.btsllAutomationStrategyGroupLogic.setSelectPosition(mGroup!!.logic -1)
                        }
                    }
                })
        }
    }
}
