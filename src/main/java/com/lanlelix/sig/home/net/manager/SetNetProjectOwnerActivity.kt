/*
 * Lets the user move one mesh network, given by the nid and pid extras, into a different project
 * of the signed-in user. The launcher puts the extras into an Intent. initCreate reads them,
 * builds the user's project list from the local database with the network's current project first,
 * and turns row clicks into a single choice held in mChangePid. setListener adds two actions:
 * creating a project on the server and appending it to the list, and confirming, which uploads
 * local data and then asks the server to move the network. On success the chosen pid goes back as
 * the result, and an UpdateProjectListEvent is posted through RxBus before the screen closes.
 */
package com.lanlelix.sig.home.net.manager

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.NetProjectOwnerBean
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.AddProjectBean
import com.lanlelix.sig.databinding.ActivitySetNetProjectOwnerBinding
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import java.util.Date
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.UserProject

class SetNetProjectOwnerActivity :
    BaseActivity<ActivitySetNetProjectOwnerBinding>() {

    companion object {
        val SET_NET_PROJECT_REQUEST_CODE = 1459
        fun goSetNetProjectOwenerActivity(
            context: Activity,
            pid: Int,
            nid: Int,
            name: String,
            isLocalData: Boolean,
            isScanShareNetwork: Boolean = false,
            requestCode: Int = -2
        ) {
            val intent = Intent(context, SetNetProjectOwnerActivity::class.java)
            intent.putExtra("NetInfo_Pid", pid)
            intent.putExtra("NetInfo_Nid", nid)
            intent.putExtra("NetInfo_Name", name)
            intent.putExtra("isLocalData", isLocalData)
            intent.putExtra("isScanShareNetwork", isScanShareNetwork)
            // The default requestCode of -2 starts the screen without expecting a result. Any
            // other value, such as SET_NET_PROJECT_REQUEST_CODE, uses startActivityForResult so
            // the caller gets the chosen pid back.
            if (requestCode == -2)
                context.startActivity(intent)
            else
                context.startActivityForResult(intent, requestCode)
        }
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_ProjectChangeProject)
    }

    override fun createViewBinding(): ActivitySetNetProjectOwnerBinding {
        return ActivitySetNetProjectOwnerBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_net_project_owner
    }

    var mDataList: MutableList<NetProjectOwnerBean>? = null
    var mAdapter: NetProjectOwnerAdapter? = null
    var mPid: Int = 0
    var mNid: Int = 0
    /**
     * Target project picked in the list. It is set only by row clicks, and 0 means nothing is
     * picked, which the done button treats as leaving without a move.
     */
    var mChangePid = 0
    var isScanShareNetwork = false;
    override fun initCreate() {
        mPid = intent.getIntExtra("NetInfo_Pid", 0)
        mNid = intent.getIntExtra("NetInfo_Nid", 0)
        isScanShareNetwork = intent.getBooleanExtra("isScanShareNetwork", false)
        val name = intent.getStringExtra("NetInfo_Name")
        val isLocalData = intent.getBooleanExtra("isLocalData", false)
        if (mNid <= 0) {
            finish()
        }
        setTitleText(getString(R.string.HY_ProjectChangeProject) + "：" + name)
        if (isLocalData) {
            AppGlobalData.setCurrentSigNetwork(
                MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(mNid)
            )
        }
        // Every project of the current user becomes a row with its network count taken from the
        // database. The row whose id equals mPid is inserted at index 0, and all others keep the
        // order the query returns.
        val list = MeshNetworkDb.getDatabase().userProjectDao()
            .selectAllByUid(AppGlobalData.getSigUser()!!.uid)
        mDataList = ArrayList()
        for (userProject in list) {
            if (userProject.id == mPid) {
                //当前网络所在的项目，排在首位；非本地数据时网络数量需 + 1
                mDataList!!.add(
                    0,
                    NetProjectOwnerBean(
                        userProject,
                        if (isLocalData) MeshNetworkDb.getSigNetworkDbTransfer()
                            .countByPid(userProject.id) else MeshNetworkDb.getSigNetworkDbTransfer()
                            .countByPid(userProject.id) + 1,
                        true
                    )
                )
            } else {
                mDataList!!.add(
                    NetProjectOwnerBean(
                        userProject,
                        MeshNetworkDb.getSigNetworkDbTransfer().countByPid(userProject.id),
                        false
                    )
                )
            }
        }
        mAdapter = NetProjectOwnerAdapter(mDataList)
        viewBinding.rvProjectOwner.layoutManager = LinearLayoutManager(this)
        viewBinding.rvProjectOwner.adapter = mAdapter
        // Taps on the row container and on its select box both go to the same handler.
        mAdapter!!.addChildClickViewIds(R.id.ll_item, R.id.icb_select_owner)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as NetProjectOwnerBean
            // The current project's row cannot be chosen, so tapping it only refreshes the list.
            // Tapping any other row clears every check in mDataList and checks that row alone. For
            // example, with rows [current, A, B], tapping B and then A leaves only A checked and
            // mChangePid equal to A's id.
            if (!bean.isOwner) {
                mDataList!!.forEach { bean ->
                    bean.isChecked = false
                }
                mChangePid = bean.project.id
                bean.isChecked = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun setListener() {
        super.setListener()
        viewBinding.tvCreateProject.setOnClickListener {
            // The entered name is sent with the uid and an empty remark as signed parameters. The
            // request is composed with the network, dialog and lifecycle transformers.
            EditTextDialog(
                this@SetNetProjectOwnerActivity,
                "",
                getString(R.string.HY_ProjectAddNewProject) + "\n" + getString(R.string.HY_ProjectSetName)
            ).setOkOnClickListener { resultStr, _ ->
                HttpCall.service
                    .addProject(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "uid" to AppGlobalData.getSigUser()!!.uid,
                                "name" to resultStr,
                                "remark" to ""
                            )
                        ),
                    ).compose(NetTransformer.transformer())
                    .compose(DialogTransformer(this@SetNetProjectOwnerActivity))
                    .compose(bindToLifecycle())
                    .subscribe(object : HttpObserver<AddProjectBean>() {
                        override fun success(result: AddProjectBean) {
                            // The server's pid and the entered name build a local UserProject. It
                            // is appended after all existing rows with a network count of 0, so it
                            // can be chosen right away without reloading the database.
                            mDataList!!.add(
                                NetProjectOwnerBean(
                                    UserProject(
                                        result.pid,
                                        AppGlobalData.getSigUser()!!.uid,
                                        1,
                                        "",
                                        "",
                                        resultStr,
                                        "",
                                        Date().time,
                                        0
                                    ),
                                    0,
                                    false,
                                    false
                                )
                            )
                            mAdapter!!.notifyDataSetChanged()
                        }
                    })
            }.show()
        }
        viewBinding.tvChangeProjectDone.setOnClickListener {
            // With no target chosen the screen just closes. It still posts an update event, but
            // only when opened for a scanned share network.
            if (mChangePid == 0) {
                finish()
                if (isScanShareNetwork) {
                    RxBus.send(UpdateProjectListEvent(true))
                }
                return@setOnClickListener
            }
            startSendTimeOut()
            //网络变更之前先将数据同步到服务器
            AppGlobalData.uploadHttpFromDb {
                // The move request is sent only from inside the callback given to
                // uploadHttpFromDb. It carries the uid, this network's nid and the chosen pid.
                HttpCall.service
                    .moveNetwork(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "uid" to AppGlobalData.getSigUser()!!.uid,
                                "nid" to mNid,
                                "pid" to mChangePid
                            )
                        ),
                    ).compose(NetTransformer.transformer())
                    .compose(DialogTransformer(this@SetNetProjectOwnerActivity))
                    .compose(bindToLifecycle())
                    .subscribe(object : HttpObserver<AddProjectBean>() {
                        // The chosen pid is returned under the "pid" key with RESULT_OK, which
                        // only reaches callers that started this screen for a result. The RxBus
                        // event is posted on every successful move.
                        override fun success(result: AddProjectBean) {
                            val intent = Intent()
                            intent.putExtra("pid", mChangePid)
                            successReceive()
                            setResult(Activity.RESULT_OK, intent)
                            RxBus.send(UpdateProjectListEvent(true))
                            finish()
                        }
                    })
            }
        }
    }

    /**
     * Leaving with back always posts an update event. The done button with no choice posts one
     * only for scanned share networks.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        RxBus.send(UpdateProjectListEvent(true))
    }

}
