/*
 * Screen that creates a mesh network for the signed-in user and stores it both on the server and
 * in the local mesh database. On start it loads the user's projects into a spinner, and a dialog
 * can add a new project through the server, which is then appended locally. On confirm it
 * generates random network and app keys and posts them with fixed defaults. On success it builds a
 * SigNetwork from the same keys and inserts it locally as the current network. For one package it
 * also inserts a default scene and schedule, then announces the update and opens the room manager.
 * projectList and the spinner items share one order, so a spinner index picks the matching
 * project.
 */
package com.lanlelix.sig.home.net

import android.app.Activity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.AddProjectBean
import com.lanlelix.sig.bean.http.CreateNetworkBean
import com.lanlelix.sig.databinding.ActivityCreateNetBinding
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.home.room.RoomManagerActivity
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer

import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNetwork
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.UserProject
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime
import no.nordicsemi.android.meshprovisioner.utils.SecureUtils

class CreateNetActivity : BaseActivity<ActivityCreateNetBinding>() {
    /**
     * Holds the dialog's entered name so the asynchronous success callback can build the matching
     * local UserProject.
     */
    private var addProjectName: String = ""
    /**
     * Same order as the spinner items, so the spinner's selectedIndex indexes straight into it.
     * Null or empty means no project, and getSelectProject then returns -1.
     */
    private var projectList: MutableList<UserProject>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_create_net
    }

    override fun createViewBinding(): ActivityCreateNetBinding {
        return ActivityCreateNetBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_NewNetwork)
    }

    override fun initCreate() {
        // Loaded before the spinner is filled, so item positions line up with list indices.
        projectList = MeshNetworkDb.getDatabase().userProjectDao()
            .selectAllByUid(AppGlobalData.getSigUser()!!.uid)
        initSelectProjectView(projectList)
        viewBinding.btsllCreateNet.setArrStr(
            arrayOf(
                getString(R.string.HY_Installer),
                getString(R.string.HY_OWNER)
            )
        )
        // Position 1 is preselected, which createNetwork maps to userType 2.
        viewBinding.btsllCreateNet.setSelectPosition(1)
    }

    override fun setListener() {
        viewBinding.tvCreateNetEstablish.setOnClickListener {
            // An empty network name stops here with a toast, and no request is sent.
            if (viewBinding.ycetCreateNetName.getEtText().isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1019))
            } else {
                createNetwork()
            }
        }
        viewBinding.tvCreateNetNewProject.setOnClickListener {
            EditTextDialog(
                this as Activity,
                "",
                getString(R.string.HY_ProjectAddNewProject) + "\n" +
                        getString(R.string.HY_ProjectSetName)
            ).setOkOnClickListener { resultStr, remarkStr ->
                this@CreateNetActivity.addProjectName = resultStr

                // The new project's parameters go through HttpConfig.getBaseParamSign before the
                // call, with an empty remark.
                HttpCall.service
                    .addProject(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "uid" to AppGlobalData.getSigUser()!!.uid,
                                "name" to addProjectName,
                                "remark" to ""
                            )
                        )
                    )
                    .compose(NetTransformer.transformer())
                    .compose(DialogTransformer(this@CreateNetActivity))
                    .compose(bindToLifecycle())
                    .subscribe(object : HttpObserver<AddProjectBean>() {
                        override fun success(result: AddProjectBean) {
                            ToastUtils.showLong(getString(R.string.HY_Success))
                            // The new project is appended last with the server-assigned pid and a
                            // millisecond timestamp. Rebuilding the spinner and then selecting its
                            // last index therefore selects this project.
                            projectList!!.add(
                                UserProject(
                                    result.pid,
                                    AppGlobalData.getSigUser()!!.uid,
                                    1,
                                    "",
                                    "",
                                    addProjectName,
                                    "",
                                    Date().time,
                                    0
                                )
                            )
                            initSelectProjectView(projectList)
                            // Index is item count minus one. For example, three projects plus the
                            // new one gives index 3.
                            viewBinding.tsllCreateNetSelectProject.getSpinner().selectedIndex =
                                viewBinding.tsllCreateNetSelectProject.getSpinner().getItems<Any>().size - 1
                            // Lets other screens that listen on RxBus reload their project lists.
                            RxBus.send(UpdateProjectListEvent(true))
                        }
                    })
            }.show()
        }
    }

    /**
     * Copies project names in list order. A null or empty list clears the spinner, so stale names
     * never remain.
     */
    private fun initSelectProjectView(pList: List<UserProject>?) {
        if (pList.isNullOrEmpty()) {
            viewBinding.tsllCreateNetSelectProject.getSpinner().setItems(mutableListOf<String>())
        } else {
            val pNameList: MutableList<String> = ArrayList()
            for (project in pList) {
                pNameList.add(project.name)
            }
            viewBinding.tsllCreateNetSelectProject.getSpinner().setItems(pNameList)
        }
    }

    private fun getSelectProject(): Int {
        // Returns -1 when there are no projects; otherwise it returns the id of the project at the
        // spinner's current index, narrowed to Int.
        return if (projectList.isNullOrEmpty()) -1 else projectList!![viewBinding.tsllCreateNetSelectProject.getSpinner().selectedIndex].id.toInt()
    }

    private fun createNetwork() {
        val uid = AppGlobalData.getSigUser()!!.uid
        val name: String = viewBinding.ycetCreateNetName.getEtText()
        // The keys are generated on the device and hex-encoded. The same strings are reused in the
        // local SigNetwork, so the server and local copies hold identical keys.
        val netKey: String = ConvertUtils.bytes2HexString(SecureUtils.generateRandomNumber())
        val phoneUnicast: Int = AppGlobalData.PHONE_ADDRESS
        val appKey: String = ConvertUtils.bytes2HexString(SecureUtils.generateRandomNumber())
        val ttl = AppGlobalData.DEFAULT_TTL
        // Spinner position 0 gives userType 1, and any other position gives 2. The default
        // position 1 therefore yields 2.
        val userType = if (viewBinding.btsllCreateNet.getSelectPosition() == 0) 1 else 2
        // LinkedHashMap keeps insertion order, so when present pid comes first, followed by the
        // fields in the order written here.
        val params: MutableMap<String, Any> = LinkedHashMap()
        val selectProject = getSelectProject()
        // The project id is only sent when a project is selected
        if (selectProject >= 0) {
            params["pid"] = selectProject
        }
        params["uid"] = uid
        params["name"] = name
        params["netKey"] = netKey
        params["phoneUnicast"] = phoneUnicast
        params["phoneUnicastData"] = "7FFF"
        params["image"] = ""
        params["appKey"] = appKey
        params["flags"] = "00"
        params["ivIndex"] = 0
        params["netKeyIndex"] = 0
        params["ttl"] = ttl
        params["userType"] = userType
        params["ivUpdateFlag"] = 0
        HttpCall.service
            .createNetwork(
                HttpConfig.getBaseParamSign(params)
            )
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .compose(bindToLifecycle())
            .subscribe(object : HttpObserver<CreateNetworkBean>() {
                override fun success(result: CreateNetworkBean) {
                    ToastUtils.showShort(getString(R.string.HY_Success))
                    // getSelectProject is read again when the response arrives. It reflects the
                    // spinner selection at that moment, not at request time, and gives -1 when
                    // there are no projects.
                    val network = SigNetwork(
                        getSelectProject(),
                        result.data.nid,
                        name,
                        "",
                        appKey,
                        netKey,
                        0,
                        0,
                        0,
                        0,
                        0,
                        userType,
                        1,
                        1,
                        1,
                        1,
                        1,
                        1,
                        1,
                        Date().time / 1000,
                        0,
                        "",
                        0,
                        0,
                        0,
                        2,
                        3,
                        5,
                        1,
                    )
                    // The network is stored locally before it becomes the current network.
                    MeshNetworkDb.getSigNetworkDbTransfer().insert(network)
                    AppGlobalData.setCurrentSigNetwork(network)

                    // This package additionally gets a default night-time scene and schedule
                    if (AppUtils.getAppPackageName() == "com.purelighting.sig") {
                        MeshNetworkDb.getSigSceneDbTransfer().insert(
                            SigScene(
                                result.data.nid,
                                "Night time",
                                "",
                                65528,
                                7,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                100,
                                0L,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                -1,
                                -1,
                                ArrayList(),
                                mutableListOf(
                                    SceneTime(240, DbDataUtil.KAllLightness_SceneID),
                                    SceneTime(270, DbDataUtil.KOffLightness_SceneID)
                                ),
                                0,
                                0,
                                1,
                                0,
                                0,
                                0
                            )
                        ).subscribe {
                            // The insert result is checked before going on. If it is null or 0,
                            // the schedule is never inserted and goMain never runs, so the screen
                            // stays open.
                            if (it != null && it != 0L) {
                                MeshNetworkDb.getSigScheduleDbTransfer()
                                    .insert(AppInitUtil.getPURENightTimeSchedule(result.data.nid))
                                    .subscribe {
                                        // The same check applies to the schedule insert.
                                        // Navigation happens only after both inserts report a
                                        // non-zero result.
                                        if (it != null && it != 0L) {
                                            goMain(result.data.nid)
                                        }
                                    }
                            }
                        }
                    } else {
                        goMain(result.data.nid)
                    }
                }
            })
    }

    private fun goMain(nid: Int) {
        // The event carries the new network's nid so listeners can refresh toward it. The activity
        // is then replaced by the room manager, and finish keeps Back from returning to this form.
        RxBus.send(UpdateProjectListEvent(true, nid, true))
        goToActivity(RoomManagerActivity::class.java)
        finish()
    }
}
