/*
 * Manages one mesh network passed in as the "sigNetwork" extra: it shows the network's name,
 * remark, project and creation time, lists the network's members grouped by role, and offers
 * renaming, transfer, adding sub-accounts or installers, switching role and deleting. initCreate
 * reads the network and calls refreshUi, which starts fetchData and then fills the static fields.
 * fetchData's success callback rebuilds the grouped list and updates userType, hasOwner and
 * hasOwnerUid. It then uses those fields to rebuild the footer and set which buttons are shown.
 * onActivityResult reacts to screens opened from here by closing, opening a QR screen, or
 * refreshing.
 */
package com.lanlelix.sig.home.net.manager

import android.Manifest
import android.content.Intent
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.NetUserListBean
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.NetworkAllUserInfo
import com.lanlelix.sig.bean.http.NetworkUserInfo
import com.lanlelix.sig.bean.http.Permission
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.databinding.ActivityManagerNetBinding
import com.lanlelix.sig.home.net.DeleteNetActivity
import com.lanlelix.sig.home.net.ScanQrShareNetActivity
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.permissionx.guolindev.PermissionX
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNetwork

class ManagerNetActivity : BaseActivity<ActivityManagerNetBinding>() {
    /**
     * Created on the first successful fetch and reused for every later response.
     */
    var adapter: ManagerNetUserListAdapter? = null
    /**
     * True when the latest member response contained at least one type-2 row. It is reset in
     * fetchData and read by setFootView.
     */
    var hasOwner: Boolean = false
    /**
     * Set once in initCreate. Nearly every method dereferences it with !!, so it must be non-null
     * after that.
     */
    var sigNetwork: SigNetwork? = null
    /**
     * Starts as the stored role of the network. It is overwritten by the server row whose uid
     * matches the signed-in user.
     */
    var userType = 0
    /**
     * Uid of the last type-2 row in the latest response, or -1. It is passed to the adapter, and
     * for userType 1 it hides the transfer button.
     */
    var hasOwnerUid = -1
    companion object {
        /**
         * Request codes that onActivityResult uses to tell the returned screens apart.
         */
        val MANAGER_NET_DELETE_NET = 3029;
        val MANAGER_SELECTOR_PERMISSION = 3030;
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_manager_net
    }

    override fun createViewBinding() : ActivityManagerNetBinding {
        return ActivityManagerNetBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_MangerNetwork)
    }

    override fun initCreate() {
        // If the extra is absent, the next line throws because of the !!.
        sigNetwork = intent.getParcelableExtra("sigNetwork")
        userType = sigNetwork!!.userType
        // The first block opens the delete screen for a result, and the block after the icon
        // argument requests the camera before opening the scan screen.
        setBarContent({
            val intent = Intent(this@ManagerNetActivity, DeleteNetActivity::class.java)
            intent.putExtra("sigNetwork",sigNetwork as Parcelable?)
            this@ManagerNetActivity.startActivityForResult(intent, MANAGER_NET_DELETE_NET)
        }, "", R.mipmap.delete_red, {
            PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        // The scan screen opens only when every requested permission, here just
                        // CAMERA, is granted. Otherwise a toast is shown.
                        goToActivity(ScanQrShareNetActivity::class.java)
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_NotPermission));
                    }
                }

        }, R.mipmap.icon_scan)
        refreshUi()
    }

    /**
     * The member fetch runs asynchronously, so the fields below are filled from sigNetwork before
     * the server answers.
     */
    private fun refreshUi() {
        fetchData()
        // The remark row is hidden for a null or empty remark. Otherwise it shows the label
        // followed by the remark.
        if (StringUtils.isEmpty(sigNetwork?.remark)) {
            viewBinding.tctllManagerNetNetworkRemark.visibility = View.GONE
        } else {
            viewBinding.tctllManagerNetNetworkRemark.visibility = View.VISIBLE
            viewBinding.tctllManagerNetNetworkRemark.text = getString(R.string.HY_Remark) + ": " + sigNetwork?.remark
        }
        viewBinding.tctllManagerNetNetworkName.setContentText(sigNetwork!!.name)
        // The project name is looked up among the signed-in user's locally stored projects by
        // matching pid. If nothing matches, the project row keeps whatever text it had.
        val projects = MeshNetworkDb.getDatabase().userProjectDao().selectAllByUid(
            AppGlobalData.getSigUser()!!.uid
        )
        for (project in projects) {
            if (sigNetwork!!.pid == project.id) {
                viewBinding.tctllManagerNetNetworkProject.setContentText(project.name)
                break
            }
        }
        // createTime is treated as seconds and scaled to milliseconds for formatting, so a value
        // of 60 becomes 60000 ms.
        viewBinding.tctllManagerNetNetworkCreateTime.text = getString(R.string.HY_CreateTime) + ":" + TimeUtils.millis2String(sigNetwork!!.createTime*1000,"yyyy-MM-dd HH:mm")
    }

    override fun setListener() {
        // A pull-to-refresh only reloads members. Both fetch callbacks call finishRefresh, which
        // ends the spinner.
        viewBinding.srlManagerNet.setOnRefreshListener {
            fetchData()
        }
        viewBinding.tvManagerNetTransfer.setOnClickListener {
            CheckPsdMakeOverNetActivity.goCheckPsdMakeOverNetActivity(this, sigNetwork!!.nid)
        }
        viewBinding.tvManagerNetAddAccount.setOnClickListener {
            // The chosen Permission comes back in onActivityResult under
            // MANAGER_SELECTOR_PERMISSION.
            startActivityForResult(Intent(this, SelectorChildAccountPermissionActivity::class.java), MANAGER_SELECTOR_PERMISSION)
        }
        viewBinding.tvManagerNetAddInstall.setOnClickListener {
            // Passes mode 1 here, while the sub-account path in onActivityResult passes 2 with a
            // Permission.
            QrMakeOverActivity.goQrMakeOverActivity(this, sigNetwork!!.nid, 1)
        }
        viewBinding.tctllManagerNetNetworkName.setOkOnClickListener {
            // The text currently in the name field is sent as the new name.
            changeName(viewBinding.tctllManagerNetNetworkName.getContentText())
        }
        viewBinding.tctllManagerNetNetworkProject.setOnClickListener {
            // The chosen project returns through onActivityResult under
            // SET_NET_PROJECT_REQUEST_CODE.
            SetNetProjectOwnerActivity.goSetNetProjectOwenerActivity(this,
                sigNetwork!!.pid, sigNetwork!!.nid, sigNetwork!!.name, true, false,SetNetProjectOwnerActivity.SET_NET_PROJECT_REQUEST_CODE )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == MANAGER_NET_DELETE_NET) {
                /**
                 * 删除网络返回了
                 */
                this@ManagerNetActivity.finish()
            } else if (requestCode == MANAGER_SELECTOR_PERMISSION) {
                // The selector is expected to return a Serializable Permission under
                // "User_Permission". A missing data Intent throws here.
                val p = data!!.getSerializableExtra("User_Permission") as Permission
                QrMakeOverActivity.goQrMakeOverActivityForPermission(this, sigNetwork!!.nid, 2, p)
            } else if (requestCode == SetNetProjectOwnerActivity.SET_NET_PROJECT_REQUEST_CODE){
                // A missing extra yields -1, and -1 leaves pid unchanged. The screen refreshes
                // either way.
                val pid = data?.getIntExtra("pid",-1)
                if (pid != null) {
                    if (pid != -1) {
                        sigNetwork!!.pid = pid
                    }
                }
                refreshUi()
            }else {
                // Any other OK result, such as one from the child account settings screen, reloads
                // the whole screen.
                refreshUi()
            }
        }
    }


    private fun fetchData() {
        // Reset before each request so the role footer reflects only the newest response.
        // hasOwnerUid is reset too, and -1 means no owner was seen.
        this.hasOwner = false
        this.hasOwnerUid = -1
        // Sends the signed uid and nid, shows a dialog while loading, and is tied to the activity
        // lifecycle through bindToLifecycle.
        HttpCall.service.getAllUserInfo(HttpConfig.getBaseParamSign(mutableMapOf(Pair("uid", AppGlobalData.getSigUser()!!.uid), Pair("nid", sigNetwork!!.nid)))).compose(NetTransformer.transformer()).compose(DialogTransformer(this)).compose(this.bindToLifecycle()).
        subscribe(object : HttpObserver<NetworkAllUserInfo>(){
            override fun success(result: NetworkAllUserInfo) {
                viewBinding.srlManagerNet.finishRefresh()
                // A fresh list is built for each response, so rows from earlier responses never
                // linger.
                val list = ArrayList<NetUserListBean>()
                val installList = ArrayList<NetworkUserInfo>()
                val ownList = ArrayList<NetworkUserInfo>()
                val childAccountList = ArrayList<NetworkUserInfo>()
                // Each row goes into one list by userType 1, 2 or 3. Rows with any other type are
                // left out of the display but still get canEdit set.
                for (mNetworkUserInfo in result.data) {
                    when (mNetworkUserInfo.userType) {
                        1 -> {
                            installList.add(mNetworkUserInfo)
                        }
                        2 -> {
                            ownList.add(mNetworkUserInfo)
                            // If several type-2 rows arrive, the uid of the last one is kept.
                            hasOwnerUid = mNetworkUserInfo.uid
                            hasOwner = true
                        }
                        3 -> {
                            childAccountList.add(mNetworkUserInfo)
                        }
                    }
                    // When the signed-in user's own row is reached, this screen's role is taken
                    // from the server, and the stored role is updated when this is the current
                    // network. The footer, the buttons and canEdit for later rows all read that
                    // updated role.
                    if (AppGlobalData.getSigUser()!!.uid == mNetworkUserInfo.uid) {
                        userType = mNetworkUserInfo.userType
                        if (sigNetwork!!.nid == AppGlobalData.getCurrentSigNetwork()!!.nid) {
                            LogUtil.i("userType被修改：原来 --> ${ AppGlobalData.getCurrentSigNetwork()!!.userType }  修改后 -->${mNetworkUserInfo.userType}")
                            AppGlobalData.getCurrentSigNetwork()!!.userType = mNetworkUserInfo.userType;
                        }
                    }
                    // Example: if this screen's role is 2 and the signed-in uid is 7, a row with
                    // uid 5 is editable whatever its type. With role 1, only other users' type-3
                    // rows are editable, and with any other role no row is editable.
                    mNetworkUserInfo.canEdit = when(userType) {
                        1 -> {
                            if(mNetworkUserInfo.userType == 3 && AppGlobalData.getSigUser()!!.uid != mNetworkUserInfo.uid) {
                                true
                            } else {
                                false
                            }
                        }
                        2 -> {
                            if(AppGlobalData.getSigUser()!!.uid != mNetworkUserInfo.uid) {
                                true
                            } else {
                                false
                            }
                        }
                        else -> {
                            false
                        }
                    }
                }
                // Groups are emitted in the order owners, installers, sub-users, each as a header
                // followed by its members. Empty groups get no header.
                if (ownList.size > 0) {
                    list.add(NetUserListBean(getString(R.string.HY_Owner)))
                    for (userOwner in ownList) {
                        list.add(NetUserListBean(userOwner))
                    }
                }
                if (installList.size > 0) {
                    list.add(NetUserListBean(getString(R.string.HY_Installer)))
                    for (userInstaller in installList) {
                        list.add(NetUserListBean(userInstaller))
                    }
                }
                if (childAccountList.size > 0) {
                    list.add(NetUserListBean(getString(R.string.HY_SubUser)))
                    for (userChild in childAccountList) {
                        list.add(NetUserListBean(userChild))
                    }
                }
                // The first response sets up the layout manager, footer, adapter and click
                // handling. Later responses only swap the data and rebuild the footer.
                if (adapter == null) {
                    adapter = ManagerNetUserListAdapter(R.layout.item_manager_net_user, R.layout.item_device_main_title,
                        list, hasOwnerUid)
                    viewBinding.rvManagerNetUserList.layoutManager = LinearLayoutManager(this@ManagerNetActivity)
                    setFootView()
                    viewBinding.rvManagerNetUserList.adapter = adapter
                    // Tapping the signed-in user's own row does nothing. Other rows open the
                    // settings screen only when canEdit was set during the last fetch.
                    adapter!!.setOnItemChildClickListener { adapter, view, position ->
                        val childItem = (adapter.getItem(position) as NetUserListBean)
                        val netUser = childItem.t!!
                        if (netUser.uid == AppGlobalData.getSigUser()!!.uid) {
                            return@setOnItemChildClickListener
                        }
                        if (netUser.canEdit) {
                            val mIntent = Intent(this@ManagerNetActivity, ChildAccountSettingActivity::class.java)
                            mIntent.putExtra("networkUserInfo", netUser)
                            mIntent.putExtra("nid", sigNetwork!!.nid)
                            startActivityForResult(mIntent, ChildAccountSettingActivity.CHILD_ACCOUNT_SETTING_REQUEST_CODE)
                        }
                    }
                } else {
                    // The adapter receives the new owner uid before the new list is handed over.
                    adapter!!.hasOwnerUid = hasOwnerUid
                    adapter!!.setList(list)
                    // The footer is rebuilt because userType or hasOwner may have changed with
                    // this response.
                    setFootView()
                }
                // Role 1 sees the transfer button only while no owner exists, role 2 sees all
                // three buttons, and role 3 sees none. Any other value leaves visibility as it
                // was.
                when(userType) {
                    1 -> {
                        if (hasOwnerUid != -1) viewBinding.tvManagerNetTransfer.visibility = View.GONE
                        else viewBinding.tvManagerNetTransfer.visibility = View.VISIBLE
                        viewBinding.tvManagerNetAddAccount.visibility = View.VISIBLE
                        viewBinding.tvManagerNetAddInstall.visibility = View.VISIBLE
                    }
                    2 -> {
                        viewBinding.tvManagerNetTransfer.visibility = View.VISIBLE
                        viewBinding.tvManagerNetAddAccount.visibility = View.VISIBLE
                        viewBinding.tvManagerNetAddInstall.visibility = View.VISIBLE
                    }
                    3 -> {
                        viewBinding.tvManagerNetTransfer.visibility = View.GONE
                        viewBinding.tvManagerNetAddAccount.visibility = View.GONE
                        viewBinding.tvManagerNetAddInstall.visibility = View.GONE
                    }
                }
            }

            override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                // Code 1023 removes the network from the local database and closes this screen. If
                // it was the current network, the first remaining network is selected, or 0 when
                // none remain. Other failure codes only end the refresh.
                viewBinding.srlManagerNet.finishRefresh()
                if (code == 1023) {
                    MeshNetworkDb.getSigNetworkDbTransfer().delete(sigNetwork).subscribe()
                    if (sigNetwork!!.nid == AppGlobalData.getCurrentSigNetwork()!!.nid) {
                        val networks = MeshNetworkDb.getSigNetworkDbTransfer().selectAll()
                        // True only when the list is non-null and non-empty. Otherwise 0 is sent
                        // as the nid.
                        if (networks?.isEmpty() == false) {
                            RxBus.send(UpdateProjectListEvent(true, networks[0].nid, true))
                        } else {
                            RxBus.send(UpdateProjectListEvent(true, 0, true))
                        }
                    } else {
                        RxBus.send(UpdateProjectListEvent(true, 0, true))
                    }
                    finish()
                }
            }

        })
    }




    /**
     * The field shows the new name at once. The stored network, the local database and the
     * project-list event are updated only after the server succeeds.
     */
    private fun changeName(name: String) {
        viewBinding.tctllManagerNetNetworkName.setContentText(name)
        HttpCall.service.updateNetworkName(HttpConfig.getBaseParamSign(mutableMapOf(Pair("uid", AppGlobalData.getSigUser()!!.uid), Pair("nid",sigNetwork!!.nid), Pair("name", name)))).compose(NetTransformer.transformer()).compose(DialogTransformer(this)).compose(this.bindToLifecycle())
            .subscribe(object : HttpObserver<ResponseCodeMsg>(){
                override fun success(result: ResponseCodeMsg) {
                    sigNetwork!!.name = name
                    MeshNetworkDb.getDatabase().sigNetworkDao().updateNameByNid(sigNetwork!!.nid,name)
                    RxBus.send(UpdateProjectListEvent(false, 0, false))
                }
            })
    }

    private fun changeRole(userType: Int) {
        // Sends the requested role for the signed-in user on this network, signed with
        // HttpConfig.getKey().
        HttpCall.service.changeRole(HttpConfig.getBaseParamSign(mutableMapOf(Pair("uid", AppGlobalData.getSigUser()!!.uid), Pair("nid", sigNetwork!!.nid), Pair("userType", userType)), HttpConfig.getKey()))
            .compose(NetTransformer.transformer()).compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<BaseResponse>(){
                override fun success(result: BaseResponse) {
                    // Re-fetching reloads the member list, userType, footer and buttons under the
                    // new role.
                    fetchData()
                }

            })
    }


    /**
     * Existing footers are removed first, so repeated calls never stack footers. Role 1 gets a
     * link to become owner only while no owner exists, role 2 gets a link to become installer, and
     * other roles get no footer.
     */
    private fun setFootView() {
        adapter?.removeAllFooterView()
        if (userType == 1 ) {
            if (!hasOwner) {
                val footView3: View =
                    LayoutInflater.from(this).inflate(R.layout.layout_network_change_role, null)
                val tvChangeRole = footView3.findViewById<TextView>(R.id.tv_change_role)!!
                tvChangeRole.text =
                    Html.fromHtml("<u>" + getString(R.string.HY_ChangeUserRoleToOwner) + "</u>")
                tvChangeRole.setOnClickListener {
                    changeRole(2)
                }
                adapter?.addFooterView(footView3)
            }
        } else if(userType == 2) {
            val footView2: View = LayoutInflater.from(this).inflate(R.layout.layout_network_change_role, null)
            val tvChangeRole = footView2.findViewById<TextView>(R.id.tv_change_role)!!
            // The link switches the signed-in user to role 1 through changeRole, which re-fetches
            // on success.
            tvChangeRole.text = Html.fromHtml("<u>" + getString(R.string.HY_ChangeUserRoleToInstall) + "</u>")
            tvChangeRole.setOnClickListener {
                changeRole(1)
            }

            adapter?.addFooterView(footView2)
        }
    }
}
