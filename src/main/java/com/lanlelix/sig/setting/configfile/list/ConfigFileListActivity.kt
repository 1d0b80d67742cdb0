/*
 * Lists the config files stored in the local mesh database for the current network, grouped under
 * up to three collapsible headers, and lets the user pick one and bind it to the room passed in
 * the intent. refreshUi always builds the list from the database; server fetches write into that
 * database and then call refreshUi again. mExpandTitleStatus keeps each header's open state across
 * rebuilds, and the adapter's selected configId (-1 for none) decides which bottom panel
 * refreshOkBtn shows. Screens for new, copy, edit and scan are started with REQUEST_DEFAULE_CODE,
 * and their OK result comes back through onActivityResult, which refetches and, for new or copy,
 * selects the returned id.
 */
package com.lanlelix.sig.setting.configfile.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.ConfigFileRoomBean
import com.lanlelix.sig.bean.ExpandConfigFileListChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.MenuItemBean
import com.lanlelix.sig.bean.http.ConfigFileHttpBean
import com.lanlelix.sig.databinding.ActivityConfigFileListBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.home.net.manager.QrMakeOverActivity
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.setting.configfile.ScanQrShareConfigFileActivity
import com.lanlelix.sig.setting.configfile.newfile.NewConfigFileActivity
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ToolUtils
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.SchedulerTransformer
import com.galrabex.novel.rx.transformer.DialogTransformer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.ConfigFile

class ConfigFileListActivity : BaseActivity<ActivityConfigFileListBinding>() {
    /**
     * Open state per header. refreshUi reads it with the same literal keys it gives each header,
     * and treats a missing key as expanded. Toggles and checkTreeExpandStatus write it; the list
     * is not rebuilt at those points.
     */
    private val mExpandTitleStatus = mutableMapOf<String, Boolean>()

    /**
     * Reports whether any header is expanded. When the map already holds the expected number of
     * entries, the answer comes from ToolUtils.isTreeExpandStatus. Otherwise the map is refilled
     * from the header nodes now in the adapter, and the result is true if any of them is expanded.
     */
    private fun checkTreeExpandStatus(): Boolean {
        // Expected entry count is the database count for type 1 and the current nid, plus one. For
        // example, a count of 2 means the map must hold 3 entries to be treated as complete.
        val totalExpandTitleNum = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectCountByTypeAndNid(
                1,
                AppGlobalData.getCurrentSigNetwork()!!.nid
            ).plus(1)
        if (mExpandTitleStatus.isNotEmpty() && mExpandTitleStatus.size == totalExpandTitleNum.toInt()) {
            return ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            // With no adapter or no rows there is nothing to scan. The result is false and the map
            // stays as it was.
            if (configFileListAdapter?.data.isNullOrEmpty()) {
                return false
            }
            var treeExpandStatus = false
            // Child rows are skipped. Each header's current isExpanded is copied into the map as a
            // side effect, so later toggles have keys to flip.
            configFileListAdapter!!.data.forEach {
                if (it is ExpandTitleN) {
                    mExpandTitleStatus[it.expandId.toString()] = it.isExpanded
                    if (it.isExpanded) {
                        treeExpandStatus = true
                    }
                }
            }
            return treeExpandStatus
        }
    }

    companion object {
        /**
         * Passes the bean as a parcelable extra under "configFileRoomBean", which initCreate reads
         * back with the same key and `!!`. The activity is started for a result, so the caller is
         * told RESULT_OK after a bind, a delete or a refetch.
         */
        fun goConfigFileListActivity(activity: Activity, configFileRoomBean: ConfigFileRoomBean) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    ConfigFileListActivity::class.java
                ).apply { putExtra("configFileRoomBean", configFileRoomBean) },
                REQUEST_DEFAULE_CODE
            )
        }
    }

    /**
     * The room is the bind target. Its configFile, when set, is the config already bound, which
     * refreshOkBtn marks as bound and initCreate preselects.
     */
    var configFileRoomBean: ConfigFileRoomBean? = null
    /**
     * Last list read from the database by refreshUi. It is used only as a non-empty guard before
     * searching the adapter for a config to select.
     */
    var configList: List<ConfigFile>? = null
    /**
     * Stays null until refreshUi first finds rows. That is why every other use goes through `?.`
     * or an explicit null check.
     */
    var configFileListAdapter  : ConfigFileListAdapter?= null

    override fun onTitleText(): String {
        return "--"
    }

    override fun createViewBinding(): ActivityConfigFileListBinding {
        return ActivityConfigFileListBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_config_file_list
    }

    @SuppressLint("CheckResult")
    override fun initCreate() {
        // The extra is required; a missing bean fails at the `!!` on the next line.
        configFileRoomBean = intent.getParcelableExtra("configFileRoomBean")
        setTitleText(configFileRoomBean!!.room.name)
        // Left bar action toggles all headers at once; right action opens the QR scanner for a
        // shared config. The icon shows tree_show while any header is open and tree_shrink once
        // all are collapsed, matching the per-header toggle below.
        setBarContent(
            { v ->
                var isAnyExpanded = checkTreeExpandStatus()
                if (isAnyExpanded) {
                    setBarRightImageResource(R.mipmap.tree_shrink)
                } else {
                    setBarRightImageResource(R.mipmap.tree_show)
                }
                // Every known key is set to the opposite of isAnyExpanded. One tap therefore
                // collapses all headers if any was open, and expands all if none was. refreshUi
                // then rebuilds the headers from the map.
                mExpandTitleStatus.keys.forEach {
                    mExpandTitleStatus.put(it, !isAnyExpanded)
                }
                refreshUi()
            }, "", R.mipmap.tree_show, { v ->
                goToActivityForResult(
                    ScanQrShareConfigFileActivity::class.java,
                    REQUEST_DEFAULE_CODE
                )
            }, R.mipmap.icon_scan
        )

        // First build comes from the local database only. No network call is made here.
        refreshUi()
        // Preselects the room's bound config when it appears in the list. The `return` inside
        // forEach leaves initCreate after the first match.
        if (configFileRoomBean?.configFile != null && configFileListAdapter != null && !configList.isNullOrEmpty()) {
            run loop@{
                configFileListAdapter!!.data.forEach {
                    if (it is ExpandConfigFileListChildN) {
                        if (configFileRoomBean!!.configFile!!.configId == it.configFile.configId) {
                            configFileListAdapter!!.setSelectedConfig(configFileRoomBean!!.configFile!!.configId)
                            refreshOkBtn(it.configFile)
                            return
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun setListener() {
        // Pull-to-refresh replaces the local config table with the server's list.
        viewBinding.srlConfigFileList.setOnRefreshListener {
            getConfigListByHttp()
        }
        viewBinding.tvConfigFileListNew.setOnClickListener {
            // A new file starts with no source configFile.
            // edit type 0: new config file
            NewConfigFileActivity.goNewConfigFileActivity(
                this,
                configFileRoomBean!!.copy(configFile = null),
                0
            )
        }
        // Serialising to JSON and back gives a separate ConfigFile, so edits to the copy do not
        // touch the adapter's row.
        viewBinding.tvConfigFileListCopy.setOnClickListener {
            val expandConfigFileListChildN = configFileListAdapter!!.getSelectExpandConfigFileListChildN()
            val copyBean = GsonUtils.toJson(expandConfigFileListChildN?.configFile)
            val copyConfigFile =
                GsonUtils.fromJson(copyBean, ConfigFile::class.java)
            copyConfigFile.uid = AppGlobalData.getSigUser()!!.uid
            // configId 0 and the current user's uid and nid make the copy a new file owned by this
            // user. The id the server assigns later comes back through onActivityResult.
            copyConfigFile.configId = 0L
            copyConfigFile.nid = AppGlobalData.getCurrentSigNetwork()!!.nid.toString()
            // edit type 4: copy of the selected config file
            NewConfigFileActivity.goNewConfigFileActivity(
                this,
                configFileRoomBean!!.copy(configFile = copyConfigFile),
                4
            )
        }
        // Binds the selected config to the room. It sends the room's publish address, the
        // controlZones as JSON (an empty string when null) and the room name JSON-encoded, so the
        // name goes as a quoted string.
        viewBinding.tvConfigFileListBind.setOnClickListener {
            val expandConfigFileListChildN = configFileListAdapter?.getSelectExpandConfigFileListChildN()
            if (expandConfigFileListChildN == null) {
                ToastUtils.showShort("error")
                return@setOnClickListener
            }
            HttpCall.service.bindZoneConfig(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        Pair("uid", AppGlobalData.getSigUser()!!.uid),
                        Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                        Pair("publishAddress", configFileRoomBean!!.room.publishAddress),
                        Pair("configId", expandConfigFileListChildN.configFile.configId),
                        Pair(
                            "Json",
                            if (configFileRoomBean!!.room.controlZones == null) "" else GsonUtils.toJson(
                                configFileRoomBean!!.room.controlZones
                            )
                        ),
                        Pair("zoneName", GsonUtils.toJson(configFileRoomBean!!.room.name)),
                    )
                )
            )
                .compose(NetTransformer.transformer<BaseResponse>())
                .compose(DialogTransformer<BaseResponse>(this))
                .subscribe(object : HttpObserver<BaseResponse>() {
                    // Mirrors the server binding into the local room record (configId, configFlag
                    // 1) and saves it. It then runs uploadHttpFromDb, and only in that callback
                    // reports RESULT_OK and closes.
                    override fun success(baseResponse: BaseResponse) {
                        configFileRoomBean!!.room.configId = expandConfigFileListChildN.configFile.configId
                        configFileRoomBean!!.room.configFlag = 1
                        MeshNetworkDb.getSigPublisherDbTransfer()
                            .update(configFileRoomBean!!.room).subscribe()
                        AppGlobalData.uploadHttpFromDb {
                            ToastUtils.showShort(getString(R.string.HY_Success))
                            setResult(RESULT_OK)
                            finish()
                        }
                    }

                    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                        super.failure(code, msg, baseResponse)
                    }
                })
        }
    }

    /**
     * On success the whole local table is cleared before the server list is inserted, so rows the
     * server no longer has disappear. The list is then rebuilt.
     */
    private fun getConfigListByHttp() {
        HttpCall.service.getConfigs(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    Pair("uid", AppGlobalData.getSigUser()!!.uid),
                    Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid)
                )
            )
        )
            .compose(NetTransformer.transformer<ConfigFileHttpBean>())
            .subscribe(object : HttpObserver<ConfigFileHttpBean>() {
                override fun success(configFileBean: ConfigFileHttpBean) {
                    MeshNetworkDb.getDatabase().configFileDao().deleteAll()
                    MeshNetworkDb.getDatabase().configFileDao().insertList(configFileBean.configResults)
                        .subscribe()
                    refreshUi()
                    // finishRefresh is called on both success and failure, so the pull spinner
                    // always stops.
                    viewBinding.srlConfigFileList.finishRefresh()
                }

                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    viewBinding.srlConfigFileList.finishRefresh()
                    super.failure(code, msg, baseResponse)
                }
            })
    }

    /**
     * Rebuilds the grouped tree from the database and creates the adapter on first use.
     */
    private fun refreshUi() {
        configList = MeshNetworkDb.getDatabase().configFileDao().selectAll()
        // Empty list clears the selection, shows bottom panel 0 and empties the adapter. If the
        // first load is empty, the adapter is still not created.
        if (configList.isNullOrEmpty()) {
            configFileListAdapter?.setSelectedConfig(-1L)
            viewBinding.vsConfigFileListBottom.displayedChild = 0
            configFileListAdapter?.setList(mutableListOf())
        } else {
            val configList = configList!!
            var templateExpandTitleN: ExpandTitleN? = null
            var corridorExpandTitleN: ExpandTitleN? = null
            var normalExpandTitleN: ExpandTitleN? = null
            // Each file goes to exactly one group, checked in this order: isTemplate == 1, then
            // isCorridorType, then normal. A template that is also a corridor type lands under
            // template.
            for (i in configList.indices) {
                val configFile = configList[i]
                if (configFile.isTemplate == 1) {
                    // A header is created only when its first child arrives, so groups with no
                    // files get no header.
                    if (templateExpandTitleN == null) {
                        templateExpandTitleN =
                            ExpandTitleN(
                                mutableListOf(),
                                getString(R.string.HY_FloorplanDefaultProfile),
                                "HY_FloorplanDefaultProfile"
                            )
                    }
                    // The open state comes from the map and defaults to true. It is reassigned on
                    // every child of the group with the same value.
                    templateExpandTitleN.isExpanded = mExpandTitleStatus["HY_FloorplanDefaultProfile"] ?: true
                    templateExpandTitleN.childNode!!.add(
                        ExpandConfigFileListChildN(
                            configFile
                        )
                    )
                } else if (configFile.isCorridorType) {
                    if (corridorExpandTitleN == null) {
                        corridorExpandTitleN =
                            ExpandTitleN(
                                mutableListOf(),
                                getString(R.string.HY_FloorplanCorridorProfile),
                                "HY_FloorplanCorridorProfile"
                            )
                    }
                    corridorExpandTitleN.isExpanded = mExpandTitleStatus["HY_FloorplanCorridorProfile"] ?: true
                    corridorExpandTitleN.childNode!!
                        .add(ExpandConfigFileListChildN(configFile))
                } else {
                    if (normalExpandTitleN == null) {
                        normalExpandTitleN =
                            ExpandTitleN(
                                mutableListOf(),
                                getString(R.string.HY_FloorplanNormalProfile),
                                "HY_FloorplanNormalProfile"
                            )
                    }
                    normalExpandTitleN.isExpanded = mExpandTitleStatus["HY_FloorplanNormalProfile"] ?: true
                    normalExpandTitleN.childNode!!.add(ExpandConfigFileListChildN(configFile))
                }
            }
            // Header order is fixed: template, corridor, normal. For example, two templates and
            // one normal file give two headers with template first.
            val expandNodeList: MutableList<ExpandTitleN> =
                ArrayList()
            if (templateExpandTitleN != null) {
                expandNodeList.add(templateExpandTitleN)
            }
            if (corridorExpandTitleN != null) {
                expandNodeList.add(corridorExpandTitleN)
            }
            if (normalExpandTitleN != null) {
                expandNodeList.add(normalExpandTitleN)
            }
            // First call sets the layout, divider, adapter and listeners. Later calls only swap
            // the data, so listeners are never registered twice.
            if (configFileListAdapter == null) {
                viewBinding.rvConfigFileList.layoutManager = LinearLayoutManager(this)
                viewBinding.rvConfigFileList.addItemDecoration(
                    RecycleViewDivider(
                        this,
                        LinearLayoutManager.HORIZONTAL
                    )
                )
                configFileListAdapter = ConfigFileListAdapter(expandNodeList)
                // Tapping a child toggles selection: the already selected id clears to -1, any
                // other id becomes selected. refreshOkBtn then switches the bottom panel.
                configFileListAdapter!!.setOnItemClickListener { adapter, view, position ->
                    if (adapter.getItem(position) is ExpandConfigFileListChildN) {
                        val expandConfigFileListChildN =
                            adapter.getItem(
                                position
                            ) as ExpandConfigFileListChildN?
                        if (configFileListAdapter!!.getSelectedConfig() == expandConfigFileListChildN!!.configFile.configId) {
                            configFileListAdapter!!.setSelectedConfig(-1L)
                        } else {
                            configFileListAdapter!!.setSelectedConfig(expandConfigFileListChildN.configFile.configId)
                        }
                        configFileListAdapter!!.notifyDataSetChanged()
                        refreshOkBtn(expandConfigFileListChildN.configFile)
                    } else {
                        // Tapping a header expands or collapses it in the adapter and flips its
                        // map entry. A missing entry counts as expanded, so the first tap stores
                        // false.
                        configFileListAdapter!!.expandOrCollapse(position)
                        val expandTitleN =
                            adapter.getItem(position) as ExpandTitleN
                        var isExpanded = mExpandTitleStatus[expandTitleN.expandId.toString()] ?: true
                        mExpandTitleStatus.put(expandTitleN.expandId.toString(), !isExpanded)

                        if (checkTreeExpandStatus()) {
                            setBarRightImageResource(R.mipmap.tree_show)
                        } else {
                            setBarRightImageResource(R.mipmap.tree_shrink)
                        }
                    }
                }
                // Long-press only opens a menu for child rows whose file belongs to the current
                // user. Other rows still return true, which consumes the press.
                configFileListAdapter!!.setOnItemLongClickListener(OnItemLongClickListener { adapter, _, position ->
                    if (adapter.getItem(position) !is ExpandConfigFileListChildN) {
                        return@OnItemLongClickListener true
                    }
                    val expandConfigFileListChildN =
                        adapter.getItem(position) as ExpandConfigFileListChildN
                    if (expandConfigFileListChildN.configFile == null || expandConfigFileListChildN.configFile.uid != AppGlobalData.getSigUser()!!.uid) {
                        return@OnItemLongClickListener true
                    }
                    ItemsIosStyleDialog(this)
                        .setMenuItems(
                            mutableListOf(
                                MenuItemBean(
                                    getString(R.string.HY_Share),
                                    ContextCompat.getColor(this, R.color.black)
                                ),
                                MenuItemBean(
                                    getString(R.string.HY_Edit),
                                    ContextCompat.getColor(this, R.color.black)
                                ),
                                MenuItemBean(
                                    getString(R.string.HY_Delete),
                                    ContextCompat.getColor(this, R.color.pale_red)
                                )
                            )
                        )
                        .setOnItemClickListener { position, name ->
                            if (name == getString(R.string.HY_Share)) {//分享配置文件到他人
                                QrMakeOverActivity.goQrMakeOverActivityForShareConfigFile(
                                    this,
                                    expandConfigFileListChildN.configFile.name,
                                    expandConfigFileListChildN.configFile.configId
                                )
                            } else if (name == getString(R.string.HY_Edit)) {//修改配置文件
                                // The adapter's own ConfigFile instance is passed for editing.
                                // edit type 2: edit existing config file
                                NewConfigFileActivity.goNewConfigFileActivity(
                                    this@ConfigFileListActivity,
                                    configFileRoomBean!!.copy(configFile = expandConfigFileListChildN.configFile),
                                    2
                                )
                            } else if (name == getString(R.string.HY_Delete)) {//删除配置文件
                                // Delete asks for confirmation, deletes on the server, then
                                // removes the local row.
                                OkCancelDialog(this, getString(R.string.HY_DeleteConfirm))
                                    .setOkOnClickListener {
                                        HttpCall.service.deleteConfig(
                                            HttpConfig.getBaseParamSign(
                                                mutableMapOf(
                                                    Pair("uid", AppGlobalData.getSigUser()!!.uid),
                                                    Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                                                    Pair("configId", expandConfigFileListChildN.configFile.configId)
                                                )
                                            )
                                        )
                                            .compose(NetTransformer.transformer<BaseResponse>())
                                            .compose(
                                                DialogTransformer<BaseResponse>(this)
                                            )
                                            .subscribe(object : HttpObserver<BaseResponse>() {
                                                override fun success(baseResponse: BaseResponse) {
                                                    val configId =
                                                        expandConfigFileListChildN.configFile.configId
                                                    MeshNetworkDb.getDatabase()
                                                        .configFileDao()
                                                        .delete(expandConfigFileListChildN.configFile)
                                                        .subscribe()
                                                    // If the deleted file was selected, the selection is
                                                    // cleared and the bottom panel goes back to 0 before
                                                    // the list is refetched.
                                                    if (configFileListAdapter!!.getSelectedConfig() == configId) {
                                                        configFileListAdapter!!.setSelectedConfig(-1L)
                                                        viewBinding.vsConfigFileListBottom.displayedChild =
                                                            0
                                                    }
                                                    // editType -1 makes refreshUiFromHttp skip its
                                                    // auto-select step.
                                                    refreshUiFromHttp(
                                                        -1,
                                                        0L
                                                    )
                                                    ToastUtils.showShort(getString(R.string.HY_Success))
                                                    // RESULT_OK is set so the caller refreshes even
                                                    // though this screen stays open.
                                                    setResult(RESULT_OK)
                                                }
                                            })
                                    }
                                    .show()
                            }
                        }
                        .show()
                    // Returning true consumes the long-press, so no click follows it.
                    true
                })
                viewBinding.rvConfigFileList.adapter = configFileListAdapter
            } else {
                configFileListAdapter!!.setList(expandNodeList)
            }
        }
    }

    /**
     * The panel is chosen from the adapter's selection, not from the argument: with selection -1
     * panel 0 shows even though a file was passed. Otherwise panel 1 shows, and the bind button is
     * disabled and grey when the argument is the room's already bound config.
     */
    private fun refreshOkBtn(configFile: ConfigFile) {
        if (configFileListAdapter == null) {
            return
        }
        if (configFileListAdapter!!.getSelectedConfig() == -1L) {
            viewBinding.vsConfigFileListBottom.displayedChild = 0
        } else {
            viewBinding.vsConfigFileListBottom.displayedChild = 1
            if (configFileRoomBean?.configFile != null && configFile.configId == configFileRoomBean!!.configFile!!.configId) {
                viewBinding.tvConfigFileListBind.text = getString(R.string.HY_FloorplanHadBindProfile)
                viewBinding.tvConfigFileListBind.isEnabled = false
                viewBinding.tvConfigFileListBind.setBackgroundResource(R.color.gray)
            } else {
                viewBinding.tvConfigFileListBind.text = getString(R.string.HY_FloorplanBindProfile)
                viewBinding.tvConfigFileListBind.isEnabled = true
                viewBinding.tvConfigFileListBind.setBackgroundResource(R.drawable.btn_ripple_theme)
            }
        }
    }


    /**
     * Handles only OK results for REQUEST_DEFAULE_CODE, which both the edit screen and the scanner
     * use. The result intent must be present. A missing editType reads as -1 and a missing
     * configId as 0; configId is read as an Int and widened to Long.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DEFAULE_CODE) {
            if (resultCode == RESULT_OK) {
                val editType = data!!.getIntExtra("editType", -1)
                val configId = data.getIntExtra("configId", 0)
                refreshUiFromHttp(editType, configId.toLong())
            }
        }
    }

    /**
     * Refetches the server list and inserts it without clearing the table first, unlike
     * pull-to-refresh. It sets RESULT_OK, rebuilds the list and, for new or copy, selects the
     * returned file.
     */
    @SuppressLint("CheckResult")
    fun refreshUiFromHttp(editType: Int, configId: Long) {
        //参数（uid、nid）
        HttpCall.service.getConfigs(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    Pair("uid", AppGlobalData.getSigUser()!!.uid),
                    Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid)
                )
            )
        )
            .compose(SchedulerTransformer.transformer<ConfigFileHttpBean>())
            .subscribe(object : HttpObserver<ConfigFileHttpBean>() {
                override fun success(configFileBean: ConfigFileHttpBean) {
                    MeshNetworkDb.getDatabase().configFileDao()
                        .insertList(configFileBean.configResults).subscribe()
                    setResult(RESULT_OK)
                    refreshUi()
                    // edit types 0 (new) and 4 (copy) select the resulting config file
                    if ((editType == 0 || editType == 4) && configId > 0 && configFileListAdapter != null && !configList.isNullOrEmpty()) {
                        configFileListAdapter!!.data.forEachIndexed { index, node ->
                            if (node is ExpandConfigFileListChildN) {
                                if (configId == node.configFile.configId) {
                                    configFileListAdapter!!.setSelectedConfig(configId)
                                    configFileListAdapter!!.notifyDataSetChanged()
                                    viewBinding.rvConfigFileList.smoothScrollToPosition(index)
                                    refreshOkBtn(node.configFile)
                                    return
                                }
                            }
                        }
                    }
                }
            })
    }
}
