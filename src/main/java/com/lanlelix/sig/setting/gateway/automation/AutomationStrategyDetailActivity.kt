/*
 * Shows one automation task of a gateway and lets the user edit its name, logic, active flag,
 * condition groups and outputs. The task is loaded by getTaskDetail into mTaskBean, and refreshUi
 * binds it to the views and both lists. Name, logic and active edits only change mTaskBean and
 * show the save button; the save button sends those three fields to the server. Groups and outputs
 * are added, edited or deleted through their own requests or child screens, after which the whole
 * task is reloaded. The save button is hidden until a local edit or a returning child screen makes
 * it visible.
 */
package com.lanlelix.sig.setting.gateway.automation

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.AutomationStrategyBean
import com.lanlelix.sig.bean.http.AutomationStrategyGroupBean
import com.lanlelix.sig.bean.http.AutomationStrategyGroupRespBean
import com.lanlelix.sig.bean.http.AutomationStrategyOutputBean
import com.lanlelix.sig.bean.http.AutomationStrategyRespBean
import com.lanlelix.sig.databinding.ActivityAutomationStrategyDetailBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AutomationStrategyDetailActivity :BaseActivity<ActivityAutomationStrategyDetailBinding>() {
    /**
     * Must be non-empty, together with a non-zero mTaskId, or initCreate closes the screen before
     * any request is made.
     */
    var mGatewayMac: String ="" //网关mac地址
    var mTaskId: Int = 0 //任务ID
    /**
     * Null until the first successful load; the edit and add listeners return early while it is
     * null.
     */
    var mTaskBean: AutomationStrategyBean? =null
    var mGroupAdapter: AutomationStrategyGroupListAdapter?=null
    var mOutPutAdapter: AutomationStrategyOutputListAdapter?=null
    override fun createViewBinding(): ActivityAutomationStrategyDetailBinding {
        return ActivityAutomationStrategyDetailBinding.inflate(layoutInflater)
    }
    override fun onTitleText(): String {
        return getString(R.string.HY_Strategy)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_automation_strategy_detail

    }
    override fun onResume() {
        super.onResume()
    }
    override fun initCreate() {
        // A missing "gatewayMac" extra becomes "", so the emptiness check below covers both absent
        // and blank values.
        mGatewayMac = intent.getStringExtra("gatewayMac")?:""
        mTaskId = intent.getIntExtra("TaskId",0)
        if(TextUtils.isEmpty(mGatewayMac) || mTaskId == 0){
            ToastUtils.showLong("data is empty")
            finish()
            return
        }
        //逻辑运算单选
        viewBinding.itllAutomationStrategyType
            .setTitleText(getString(R.string.HY_LogicalType) + " (" + getString(R.string.HY_StrategyGroup) + ")")

        // Option order matters: index 0 is AND and index 1 is OR, matching logic values 1 and 2
        // through the position + 1 mapping in the listener and logic - 1 in refreshUi.
        viewBinding.btsllAutomationStrategyLogic
            .setArrStr(arrayOf(getString(R.string.HY_LogicalAnd),getString(R.string.HY_LogicalOr)))
        // Hidden at start; a local edit or a RESULT_OK from a child screen makes it visible again.
        viewBinding.tvAutomationStrategySave.visibility = View.GONE

        startSendTimeOut()
        // Starts the refresh whose listener, set in setListener, calls getTaskDetail for the first
        // load.
        viewBinding.srlGateway2AutomationDetail.autoRefresh()
    }

    override fun setListener() {
        super.setListener()
        val activity =this
        viewBinding.srlGateway2AutomationDetail.setOnRefreshListener {
            activity.getTaskDetail()
        }
        //任务名字
        viewBinding.tctllAutomationTaskName.setOkOnClickListener {
            if (mTaskBean == null) return@setOkOnClickListener
            // Only the local copy changes; the new name reaches the server when the save button is
            // pressed.
            mTaskBean!!.name = it
            activity.viewBinding.tvAutomationStrategySave.visibility = View.VISIBLE
        }
        //逻辑选择
        viewBinding.btsllAutomationStrategyLogic.setOnItemSelectedListener{ position, string ->
            if (mTaskBean == null) return@setOnItemSelectedListener
            // Maps the selected index to the stored logic value, e.g. position 1 (OR) gives logic
            // 2.
            mTaskBean!!.logic = position + 1
            activity.viewBinding.tvAutomationStrategySave.visibility = View.VISIBLE
        }
        //活动
        viewBinding.tsllAutomationActive.setOnCheckedChangeListener { switchButton, isChecked ->
            if (mTaskBean == null) return@setOnCheckedChangeListener
            // Stored as an int flag: checked gives 1, unchecked gives 0; refreshUi reads it back
            // with active == 1.
            mTaskBean!!.active = if (isChecked)1 else 0
            activity.viewBinding.tvAutomationStrategySave.visibility = View.VISIBLE
        }
        //添加逻辑
        viewBinding.ivAutomationStrategyGroupAdd.setOnClickListener {
            if (mTaskBean == null) return@setOnClickListener
            // The group is created on the server first, with logic 1 (AND), so the returned group
            // has a server id before its detail screen opens.
            HttpCall.service.addAutomationStrategyGroup(
                HttpConfig.getBaseParamSign(mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "taskId" to mTaskBean!!.id,
                    "logic" to 1,
                ))
            )
                .compose(DialogTransformer(
                    activity,
                    activity.getString(com.lanlelix.sig.R.string.HY_Adding)
                )) //加入加载弹框
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<AutomationStrategyGroupRespBean>(){
                    override fun success(result: AutomationStrategyGroupRespBean) {
                        if(result.isSuccess()){
                            if(mTaskBean!!.groups == null){
                                // Creates the list when the loaded task came without groups, so
                                // the add below has a target.
                                mTaskBean!!.groups = ArrayList()
                            }
                            mTaskBean!!.groups.add(result.data)
                            refreshUi()
                            // The title number is the list size after the add, e.g. with 2 groups
                            // already present the new one is titled Conditions-3.
                            goStrategyGroupDetail(getString(R.string.HY_Add)+ (" ") + getString(R.string.HY_Conditions)
                                        + "-" + mTaskBean!!.groups.size  , result.data)
                        }else{
                            ToastUtils.showLong(getString(R.string.HY_AddFail))
                        }
                    }
                })
        }

        //添加执行
        viewBinding.ivAutomationStrategyOutputAdd.setOnClickListener {
            if (mTaskBean == null) return@setOnClickListener
            // The number is one past the current count, e.g. 2 outputs give Output-3; no server
            // request is made until the output screen saves.
            goStrategyOutputDetail(getString(R.string.HY_Add) + (" ") + getString(R.string.HY_Output)
                        + "-" + (mTaskBean!!.outputs.size + 1)  , null)
        }
        //保存
        viewBinding.tvAutomationStrategySave.setOnClickListener {
            // Sends only name, logic and active; groups and outputs are changed through their own
            // requests.
            HttpCall.service.setAutomationStrategy(
                HttpConfig.getBaseParamSign(mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to mTaskBean!!.nid,
                    "taskId" to mTaskBean!!.id,
                    "name" to mTaskBean!!.name,
                    "logic" to mTaskBean!!.logic,
                    "active" to mTaskBean!!.active
                ))
            )
                .compose(DialogTransformer(
                    activity,
                    activity.getString(com.lanlelix.sig.R.string.HY_Saving)
                )) //加入加载弹框
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<BaseResponse>(){
                    override fun success(result: BaseResponse) {
                        if(result.isSuccess()){
                            ToastUtils.showLong(getString(R.string.HY_Success))
                            // The button is hidden only on success, so after a failure it stays
                            // visible for another attempt.
                            activity.viewBinding.tvAutomationStrategySave.visibility = View.GONE
                        }else{
                            ToastUtils.showLong(getString(R.string.HY_SaveFail))
                        }
                    }
                })
        }

    }
    /**
     * Loads the task for this gateway and replaces mTaskBean. If the response is not a success,
     * the previous task and UI stay as they were.
     */
    fun getTaskDetail(){
        HttpCall.service.getGateway2AutomationTaskDetail(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "gatewayMac" to mGatewayMac,
                    "taskId" to mTaskId
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after both success and error, so the refresh indicator always
                // stops even when the request fails.
                successReceive()
                viewBinding.srlGateway2AutomationDetail.finishRefresh()
            }
            .subscribe(object : HttpObserver<AutomationStrategyRespBean>() {
                override fun success(result: AutomationStrategyRespBean) {
                    if (result.isSuccess()) {
                        mTaskBean = result.data
                        refreshUi()
                    }
                }
            })
    }
    fun refreshUi(){
        // Requires mTaskBean to be set; it is called only after a successful load or after adding
        // a group to the loaded task.
        viewBinding.tctllAutomationTaskName.setContentText(mTaskBean!!.name)
        // Converts the stored logic back to a selector index, e.g. logic 1 selects index 0 (AND).
        viewBinding.btsllAutomationStrategyLogic.setSelectPosition(mTaskBean!!.logic - 1)
        viewBinding.tsllAutomationActive.setChecked(mTaskBean!!.active == 1)
        // The adapter and its click listener are created on the first call only; later calls just
        // replace the list shown.
        if(mGroupAdapter == null){
            mGroupAdapter = AutomationStrategyGroupListAdapter(mTaskBean!!.groups)
            viewBinding.rvAutomationStrategyGroup.layoutManager = LinearLayoutManager(this)
            viewBinding.rvAutomationStrategyGroup.adapter = mGroupAdapter
            // Each tap opens an Edit/Delete chooser; the title numbers groups from 1 and names
            // their logic, e.g. the first group with logic 2 reads Conditions-1 (OR).
            mGroupAdapter!!.setOnItemClickListener{adapter, view, position ->
                val group = adapter.getItem(position) as AutomationStrategyGroupBean
                ItemsIosStyleDialog(this)
                    .setTitle(getString(R.string.HY_Conditions)+ ("-") + (position + 1) + (" (") + (if(group.logic == 1) getString(R.string.HY_LogicalAnd)
                            else getString(R.string.HY_LogicalOr)) + (")"))
                    .setItems(arrayListOf(getString(R.string.HY_Edit), getString(R.string.HY_Delete)))
                    .setOnItemClickListener { dialog, string ->
                        if (string == getString(R.string.HY_Delete)) {
                            val okCancelDialog =
                                OkCancelDialog(this, getString(R.string.HY_DeleteConfirm), okStr = getString(R.string.HY_Delete))
                            okCancelDialog.setOkOnClickListener {
                                // Delete only runs after the confirmation dialog's OK, and uses
                                // the group's own taskId and id.
                                HttpCall.service.delAutomationStrategyGroup(
                                    HttpConfig.getBaseParamSign(
                                        mutableMapOf(
                                            "uid" to AppGlobalData.getSigUser()!!.uid,
                                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                            "taskId" to group.taskId,
                                            "groupId" to group.id
                                        )
                                    )
                                )
                                    .compose(
                                        DialogTransformer(
                                            this@AutomationStrategyDetailActivity,
                                            getString(R.string.HY_Deleting)
                                        )
                                    )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : HttpObserver<BaseResponse>() {
                                        override fun success(result: BaseResponse) {
                                            if (result.isSuccess()) {
                                                // Reloads the whole task instead of removing the row
                                                // locally, so the list and the add button limit
                                                // follow the server.
                                                getTaskDetail()
                                            } else {
                                                ToastUtils.showLong(getString(R.string.HY_DeleteFail))
                                            }
                                        }
                                    })
                            }.show()
                        } else {
                            goStrategyGroupDetail(getString(R.string.HY_Edit) + " " + getString(R.string.HY_Conditions)
                                    + "-" + (position + 1), group)
                        }
                    }.show()
            }
        }else{
            mGroupAdapter!!.setList(mTaskBean!!.groups)
        }
        // At most five groups can be added from here: with 5 groups the add button is hidden, with
        // 4 it is shown.
        if (mTaskBean!!.groups.size >= 5) {
            viewBinding.ivAutomationStrategyGroupAdd.visibility = View.GONE
        }else{
            viewBinding.ivAutomationStrategyGroupAdd.visibility = View.VISIBLE
        }
        if(mOutPutAdapter == null){
            mOutPutAdapter = AutomationStrategyOutputListAdapter(mTaskBean!!.outputs)
            viewBinding.rvAutomationStrategyOutput.layoutManager = LinearLayoutManager(this)
            viewBinding.rvAutomationStrategyOutput.adapter = mOutPutAdapter
            // Same Edit/Delete flow as the groups above, but for outputs and their outputId.
            mOutPutAdapter!!.setOnItemClickListener{adapter, view, position ->
                val output = adapter.getItem(position) as AutomationStrategyOutputBean
                ItemsIosStyleDialog(this)
                    .setTitle(getString(R.string.HY_Output) + ("-") + (position + 1))
                    .setItems(arrayListOf(getString(R.string.HY_Edit), getString(R.string.HY_Delete)))
                    .setOnItemClickListener { dialog, string ->
                        if (string ==getString(R.string.HY_Delete)) {
                            val okCancelDialog =
                                OkCancelDialog(this, getString(R.string.HY_DeleteConfirm), okStr = getString(R.string.HY_Delete))
                            okCancelDialog.setOkOnClickListener {
                                HttpCall.service.delAutomationStrategyOutput(
                                    HttpConfig.getBaseParamSign(
                                        mutableMapOf(
                                            "uid" to AppGlobalData.getSigUser()!!.uid,
                                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                            "taskId" to output.taskId,
                                            "outputId" to output.id
                                        )
                                    )
                                )
                                    .compose(
                                        DialogTransformer(
                                            this@AutomationStrategyDetailActivity,
                                            getString(R.string.HY_Deleting)
                                        )
                                    )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(object : HttpObserver<BaseResponse>() {
                                        override fun success(result: BaseResponse) {
                                            if (result.isSuccess()) {
                                                // Reloads the task so the output list and its add
                                                // button reflect the deletion.
                                                getTaskDetail()
                                            } else {
                                                ToastUtils.showLong(getString(R.string.HY_DeleteFail))
                                            }
                                        }
                                    })
                            }.show()
                        } else {
                            goStrategyOutputDetail(getString(R.string.HY_Edit) + " " + getString(R.string.HY_Output)
                                    + "-" + (position + 1), output)
                        }
                    }.show()
            }
        }else{
            mOutPutAdapter!!.setList(mTaskBean!!.outputs)
        }
        // The same five-item limit applies to outputs.
        if (mTaskBean!!.outputs.size >= 5) {
            viewBinding.ivAutomationStrategyOutputAdd.visibility = View.GONE
        }else{
            viewBinding.ivAutomationStrategyOutputAdd.visibility = View.VISIBLE
        }
    }
    /**
     * Opens the group editor with the chosen title, the group and the gateway MAC; its RESULT_OK
     * is handled in onActivityResult.
     */
    fun goStrategyGroupDetail(title:String, data: AutomationStrategyGroupBean){
        val intent = Intent(this, AutomationStrategyGroupDetailActivity::class.java)
        intent.putExtra("Title", title)
        intent.putExtra("AutomationStrategyGroup", data)
        intent.putExtra("GatewayMac", mGatewayMac)
        startActivityForResult(intent, REQUEST_CODE_AUTOMATION)
    }

    /**
     * A null data means a new output; then the Title extra is the HY_Add string alone and a
     * default output bean is sent instead.
     */
    fun goStrategyOutputDetail(title:String, data:AutomationStrategyOutputBean? = null){
        val intent = Intent(this, AutomationStrategyOutputDetailActivity::class.java)
        if (data != null) {
            intent.putExtra("Title"
                , title
            )
            intent.putExtra("AutomationStrategyOutput", data)
        }else {
            intent.putExtra(
                "Title",
                getString(R.string.HY_Add)
            )
            // Defaults for an output that is not on the server yet: id 0 and the current task id,
            // no type or address chosen, and -1 in the light values (red -1 means no RGBW).
            intent.putExtra(
                "AutomationStrategyOutput", AutomationStrategyOutputBean(
                    id = 0,
                    taskId = mTaskId,
                    type = 0,
                    address = 0,
                    email = "",
                    isFlash = 0,
                    isLinear = 0,
                    lightness = -1,
                    cct = -1,
                    red = -1,
                    green = -1,
                    blue = -1,
                    white = -1,
                    flashTime = 0,
                )
            )
        }
        // Both branches share one request code, so onActivityResult treats a return from either
        // editor the same way.
        startActivityForResult(intent, REQUEST_CODE_AUTOMATION)
    }
    override fun onActivityResult(requestCode : Int,  resultCode :Int,  data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with this screen's request code counts; a cancelled child screen leaves
        // the view untouched.
        if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_AUTOMATION){
            runOnUiThread(Runnable {
                // Shows save and reloads, so changes made in the child screen appear in the lists.
                viewBinding.tvAutomationStrategySave.visibility = View.VISIBLE
                viewBinding.srlGateway2AutomationDetail.autoRefresh()
            })
        }
    }
    companion object {
        /**
         * Single request code for the group and output editors; results are not told apart by
         * editor.
         */
        val REQUEST_CODE_AUTOMATION: Int = 2344
    }
}
