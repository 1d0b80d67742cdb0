/*
 * Lets the user pick which of a project's mesh networks to share, and at what user type, then
 * passes that choice to the QR transfer screen. initCreate loads the project's networks from the
 * mesh database into row beans. Each bean keeps the network's stored user type and a target type
 * that starts as installer or not-permitted. The top permission picker in setListener rewrites the
 * targets for the whole list, while a row click edits a single owner row, and only in Custom mode.
 * Both listeners and the adapter share mProjectSharePermission and mNetworkItemList, and the
 * listeners use !! on lists that initCreate fills. The Next button turns the permitted rows into
 * JSON.
 */
package com.lanlelix.sig.home.net.manager

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.ShareProjectNetItemBean
import com.lanlelix.sig.databinding.ActivityShareProjectBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class ShareProjectActivity : BaseActivity<ActivityShareProjectBinding>() {
    companion object {
        /**
         * These codes are compared with each network's stored userType and sent as "type", and -1
         * marks a row that will not be shared. Their order differs from the mMenuItems order, so
         * menu choices are mapped by label, not by index.
         */
        val USER_TYPE_CUSTOM = 0
        val USER_TYPE_INSTALLERS = 1
        val USER_TYPE_OWNER = 2
        val USER_TYPE_SUBUSERS = 3

        val USER_TYPE_NOT_PERMISSION = -1
    }

    /**
     * The share mode for the whole project, which starts as Custom.
     */
    var mProjectSharePermission = USER_TYPE_CUSTOM
    var mPid = 0

    var mMenuItems: MutableList<String>? = null

    var mNetworkItemList: MutableList<ShareProjectNetItemBean>? = null

    var mAdapter: ShareProjecetNetItemAdapter? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_ProjectShare)
    }

    override fun createViewBinding(): ActivityShareProjectBinding {
        return ActivityShareProjectBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_share_project
    }

    override fun initCreate() {
        // A missing or non-positive project id closes the screen before any view is filled.
        mPid = intent.getIntExtra("ProjectId", 0)
        val projectName = intent.getStringExtra("ProjectName")
        if (mPid <= 0) {
            finish()
            return
        }

        mMenuItems = mutableListOf(
            getString(R.string.HY_Custom),
            getString(R.string.HY_OWNER),
            getString(R.string.HY_SUBUSERS),
            getString(R.string.HY_INSTALLERS)
        )
        viewBinding.tvShareProjectName.text = projectName
        // mProjectSharePermission is still 0 here, so index 0 shows the Custom label.
        viewBinding.tvShareProjectPermission.text = mMenuItems!![mProjectSharePermission]

        mNetworkItemList = mutableListOf<ShareProjectNetItemBean>()
        for (item in MeshNetworkDb.getSigNetworkDbTransfer().selectAllByPid(mPid)) {
            // Only networks whose stored userType is OWNER or INSTALLERS can be shared on. The
            // rest start with the -1 target, so Next leaves them out unless a later choice changes
            // that.
            if ((item.userType != USER_TYPE_OWNER) && (item.userType != USER_TYPE_INSTALLERS)) {
                mNetworkItemList!!.add(
                    ShareProjectNetItemBean(
                        item.nid,
                        item.name,
                        getString(R.string.HY_NotPermission),
                        USER_TYPE_NOT_PERMISSION,
                        item.userType
                    )
                )
                continue
            }

            // In the starting Custom mode every shareable network is offered at installer level,
            // which matches the reset applied when Custom is picked again in setListener.
            mNetworkItemList!!.add(
                ShareProjectNetItemBean(
                    item.nid,
                    item.name,
                    getString(R.string.HY_INSTALLERS),
                    USER_TYPE_INSTALLERS,
                    item.userType
                )
            )
        }

        mAdapter = ShareProjecetNetItemAdapter(mNetworkItemList!!)
        viewBinding.rvShareProjectNet.layoutManager = LinearLayoutManager(this)
        viewBinding.rvShareProjectNet.adapter = mAdapter!!
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ShareProjectNetItemBean
            // A per-row change is allowed only in Custom mode and only for networks the user owns,
            // so installer networks stay at installer level.
            if ((mProjectSharePermission == USER_TYPE_CUSTOM) && (item.originalType == USER_TYPE_OWNER)) {
                ItemsIosStyleDialog(this)
                    .setItems(
                        mutableListOf(
                            getString(R.string.HY_OWNER),
                            getString(R.string.HY_SUBUSERS),
                            getString(R.string.HY_INSTALLERS)
                        )
                    )
                    .setTitle("${item.name}\n${getString(R.string.HY_ProjectShareSetUserType)}")
                    .setOnItemClickListener { position, str ->
                        item.permissionTitle = str
                        // Matched against the localized label the dialog returns, so these labels
                        // must stay distinct.
                        when (str) {
                            getString(R.string.HY_OWNER) -> {
                                item.targetType = USER_TYPE_OWNER
                            }

                            getString(R.string.HY_SUBUSERS) -> {
                                item.targetType = USER_TYPE_SUBUSERS
                            }

                            getString(R.string.HY_INSTALLERS) -> {
                                item.targetType = USER_TYPE_INSTALLERS
                            }
                        }
                        mAdapter!!.notifyDataSetChanged()
                    }
                    .show()
            }
        }
    }

    override fun setListener() {
        super.setListener()
        viewBinding.tvShareProjectPermission.setOnClickListener {
            ItemsIosStyleDialog(this)
                .setItems(mMenuItems!!)
                .setTitle("${getString(R.string.HY_RemoteOneProject)}\n${getString(R.string.HY_ProjectShareSetUserType)}")
                .setOnItemClickListener { position, str ->
                    viewBinding.tvShareProjectPermission.text = str

                    var userType = USER_TYPE_INSTALLERS
                    var permissionTitle = str
                    when (str) {
                        getString(R.string.HY_Custom) -> {
                            // Picking Custom again returns early, so the per-row choices already
                            // made in Custom mode are not wiped.
                            if (mProjectSharePermission == USER_TYPE_CUSTOM) {
                                return@setOnItemClickListener
                            }
                            mProjectSharePermission = USER_TYPE_CUSTOM
                            // Custom mode starts owner networks off with installer rights
                            userType = USER_TYPE_INSTALLERS
                            permissionTitle = getString(R.string.HY_INSTALLERS)
                        }

                        getString(R.string.HY_OWNER) -> {
                            userType = USER_TYPE_OWNER
                            mProjectSharePermission = USER_TYPE_OWNER
                        }

                        getString(R.string.HY_SUBUSERS) -> {
                            userType = USER_TYPE_SUBUSERS
                            mProjectSharePermission = USER_TYPE_SUBUSERS
                        }

                        getString(R.string.HY_INSTALLERS) -> {
                            userType = USER_TYPE_INSTALLERS
                            mProjectSharePermission = USER_TYPE_INSTALLERS
                        }
                    }

                    // For example, choosing Owner sets owner rows to type 2, while installer rows
                    // get -1 and drop out. Choosing Installers or Custom sets both to type 1.
                    // Subuser rows are skipped and keep whatever they had.
                    for (item in mNetworkItemList!!) {
                        if (item.originalType == USER_TYPE_SUBUSERS) {
                            continue
                        }
                        if (item.originalType == USER_TYPE_OWNER) {
                            item.permissionTitle = permissionTitle
                            item.targetType = userType
                            continue
                        }
                        if (item.originalType == USER_TYPE_INSTALLERS && userType == USER_TYPE_INSTALLERS) {
                            item.permissionTitle = permissionTitle
                            item.targetType = userType
                            continue
                        }

                        item.permissionTitle = this.getString(R.string.HY_NotPermission)
                        item.targetType = USER_TYPE_NOT_PERMISSION
                    }

                    mAdapter!!.parentUsertype = mProjectSharePermission
                    mAdapter!!.notifyDataSetChanged()
                }
                .show()
        }

        viewBinding.tvShareProjectNext.setOnClickListener {
            // Each permitted row becomes a map of nid and type. For example, one owner network
            // with nid 7 in Owner mode gives [{"nid":7,"type":2}].
            val shareNetworkArrayList = ArrayList<Map<String, Int>>()
            for (item in mNetworkItemList!!) {
                if (item.targetType != USER_TYPE_NOT_PERMISSION) {
                    shareNetworkArrayList.add(mutableMapOf(Pair("nid", item.nid), Pair("type", item.targetType)))
                }
            }
            // If no row is permitted, for example a project with only subuser networks, the toast
            // is shown and nothing is passed on.
            if (shareNetworkArrayList.size <= 0) {
                ToastUtils.showLong(getString(R.string.HY_ProjectShareCountError))
                return@setOnClickListener
            }
            QrMakeOverActivity.goQrMakeOverActivityForShareProject(this, mPid, GsonUtils.toJson(shareNetworkArrayList))
        }
    }

}
