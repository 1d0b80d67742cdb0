/*
 * Shows the rooms of the current mesh network, each paired with the config file bound to it, and
 * lets the user start, change or unbind that file. A pull-to-refresh first fetches the server's
 * edit timestamps and compares them with those stored in SPUtils: a changed network time reloads
 * the network and then the config list, a changed config time reloads only the config list, and
 * otherwise the list is rebuilt from the local database alone. Every path ends in
 * refreshUIRoomFromDb and finishRefresh. Tapping a room either offers to bind a file or opens an
 * action dialog. A result from the setting screens is forwarded through RxBus.
 */
package com.lanlelix.sig.setting.configfile

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.NCSLevelFunc
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.ConfigFileRoomBean
import com.lanlelix.sig.bean.EditTimeBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.http.ConfigFileHttpBean
import com.lanlelix.sig.bean.http.UserInfo
import com.lanlelix.sig.databinding.ActivityConfigFileRoomListBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.setting.configfile.corridor.ConfigFileCorridorSettingActivity
import com.lanlelix.sig.setting.configfile.list.ConfigFileListActivity
import com.lanlelix.sig.setting.configfile.newfile.NewConfigFileActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode

class ConfigFileRoomListActivity : BaseActivity<ActivityConfigFileRoomListBinding>() {

    /**
     * Stays null until the first refreshUIRoomFromDb call that finds rooms; after that, the same
     * adapter only has its data replaced.
     */
    var configFileRoomAdapter: ConfigFileRoomAdapter? = null

    /**
     * Room to open automatically. It is matched against room.publishAddress, not a database id.
     */
    var roomId = 0

    /**
     * One-shot flag: set when a positive RoomId is passed, and cleared by the first database
     * refresh that reaches the auto-open step.
     */
    var isShowItemDialog = false

    override fun onTitleText(): String {
        return getString(R.string.HY_MainZone)
    }

    override fun createViewBinding(): ActivityConfigFileRoomListBinding {
        return ActivityConfigFileRoomListBinding.inflate(layoutInflater)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_config_file_room_list
    }


    override fun initCreate() {
        // A missing extra reads as 0, so the screen then opens without auto-opening any dialog.
        roomId = intent.getIntExtra("RoomId", 0)
        if (roomId > 0) {
            isShowItemDialog = true
        }
    }

    override fun setListener() {
        viewBinding.srlConfigFileRoomList.setOnRefreshListener {
            refreshUiFromHttp()
        }
    }


    private fun getConfigListFromHttp() {
        // Both getSigUser and getCurrentSigNetwork must be non-null here, or the `!!` throws
        // before the request is sent.
        HttpCall.service.getConfigs(HttpConfig.getBaseParamSign(mutableMapOf(Pair("uid", AppGlobalData.getSigUser()!!.uid), Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid))))
            .compose(NetTransformer.transformer())
            .subscribe(object : HttpObserver<ConfigFileHttpBean>() {
                override fun success(result: ConfigFileHttpBean) {
                    // AppGlobalData.editTime is set in refreshUiFromHttp's success, so this method
                    // must only run after that call has succeeded.
                    SPUtils.getInstance().put(AppGlobalData.SP_SYSTEM_CONFIG_FILE_TIMESTAMP, AppGlobalData.editTime!!.configTime)
                    // Replaces the whole cached config table with the server list, rather than
                    // merging it.
                    MeshNetworkDb.getDatabase().configFileDao().deleteAll()
                    MeshNetworkDb.getDatabase().configFileDao().insertList(result.configResults).subscribe()
                    refreshUIRoomFromDb()
                    viewBinding.srlConfigFileRoomList.finishRefresh()
                }

                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    viewBinding.srlConfigFileRoomList.finishRefresh()
                    // Falls back to the cached rooms, so a failed request still leaves a usable
                    // list.
                    refreshUIRoomFromDb()
                    super.failure(code, msg, baseResponse)
                }
            })
    }

    private fun getCurrentNetworkFromHttp() {
        HttpCall.service.getAllNetwork(HttpConfig.getBaseParamSign(hashMapOf(Pair("uid", AppGlobalData.getSigUser()!!.uid), Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid))))
            .compose(NetTransformer.transformer())
            .subscribe(object : HttpObserver<UserInfo>() {
                override fun success(result: UserInfo) {
                    // The network timestamp is stored, and the config list fetched, only inside
                    // the insert callback. A network change therefore always reloads configs too,
                    // whatever the config timestamp says.
                    DbDataUtil.insertSigNetwork(this@ConfigFileRoomListActivity, result.data, AppGlobalData.getCurrentSigNetwork()!!.nid) {
                        SPUtils.getInstance().put(AppGlobalData.SP_NETWORK_TIMESTAMP, AppGlobalData.editTime!!.networkTime)
                        getConfigListFromHttp()
                    }
                }

                // On error the refresh indicator is stopped and the cached rooms are still shown.
                override fun onError(e: Throwable) {
                    viewBinding.srlConfigFileRoomList.finishRefresh()
                    refreshUIRoomFromDb()
                    super.onError(e)
                }
            })
    }

    private fun refreshUiFromHttp() {
        // Unlike the follow-up requests, this one is bound to the activity lifecycle. Its success
        // decides which of the other two loaders run.
        HttpCall.service.editTime(HttpConfig.getBaseParamSign(mutableMapOf(Pair("uid", AppGlobalData.getSigUser()!!.uid), Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid)), HttpConfig.key))
            .compose(NetTransformer.transformer())
            .compose(bindToLifecycle())
            .subscribe(object : HttpObserver<EditTimeBean>() {
                override fun success(result: EditTimeBean) {
                    result.data.run {
                        AppGlobalData.editTime = this
                        // Example: stored network time 5 and server time 6 leads to a network then
                        // config reload. Stored 6 and server 6, with config times 3 and 4, leads
                        // to a config reload only. All equal means database only.
                        val networkTimeSp = SPUtils.getInstance().getInt(AppGlobalData.SP_NETWORK_TIMESTAMP)
                        val groupTimeSp = SPUtils.getInstance().getInt(AppGlobalData.SP_SYSTEM_CONFIG_FILE_TIMESTAMP)
                        if (networkTimeSp != this.networkTime) {
                            getCurrentNetworkFromHttp()
                        } else if (groupTimeSp != this.configTime) {
                            //从接口获取配置文件列表
                            getConfigListFromHttp()
                        } else {
                            //刷新界面
                            refreshUIRoomFromDb()
                            //刷新结束
                            viewBinding.srlConfigFileRoomList.finishRefresh()
                        }
                    }
                }

                override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                    viewBinding.srlConfigFileRoomList.finishRefresh()
                    refreshUIRoomFromDb()
                    super.failure(code, msg, baseResponse)
                }
            })
    }


    private fun refreshUIRoomFromDb() {
        // Loads publishers of type 1 with a non-null device number in the current network. A null
        // or empty result returns early and leaves whatever the list already shows.
        val roomList = MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidAndNotNullDeviceNoRx(1, AppGlobalData.getCurrentSigNetwork()!!.nid) ?: return
        if (roomList.isNullOrEmpty()) return
        val rooms = arrayListOf<ConfigFileRoomBean>()
        roomList.forEach { room ->
            val configFile = if (room.configId <= 0L) null else MeshNetworkDb.getDatabase().configFileDao().selectByConfigId(room.configId)
            rooms.add(ConfigFileRoomBean(room, configFile))
        }

        // Layout manager, divider and click handler are attached only on the first call, so later
        // refreshes don't stack another divider.
        if (configFileRoomAdapter == null) {
            viewBinding.rvConfigFileRoomList.layoutManager = LinearLayoutManager(this)
            viewBinding.rvConfigFileRoomList.addItemDecoration(RecycleViewDivider(this, 0))
            configFileRoomAdapter = ConfigFileRoomAdapter(rooms)
            val context = this
            configFileRoomAdapter?.run {
                setOnItemClickListener { adapter, view, position ->
                    (adapter.getItem(position) as ConfigFileRoomBean).run {
                        // A room without a file can only be sent to the file list to bind one; its
                        // action dialog needs a non-null configFile.
                        if (this.configFile == null) {
                            OkCancelDialog(
                                context,
                                room.name + "\n" + getString(R.string.HY_FloorplanNotConfigFile),
                                okStr = getString(R.string.HY_FloorplanBindConfigFile)
                            )
                                .setOkOnClickListener {
                                    ConfigFileListActivity.goConfigFileListActivity(context, this)
                                }.show()

                        } else {
                            showItemDialog(this)
                        }
                    }
                }

            }
            viewBinding.rvConfigFileRoomList.adapter = configFileRoomAdapter
        } else {
            configFileRoomAdapter?.setList(rooms)
        }
        if (isShowItemDialog) {
            // Cleared before searching, so the auto-open is attempted once even when no room
            // matches or the match has no file.
            isShowItemDialog = false
            for (file in rooms) {
                if (file.room.publishAddress == roomId && file.configFile != null) {
                    showItemDialog(file)
                    break
                }
            }
        }
    }

    /**
     * Dialogs are opened from network and database callbacks, which can arrive after the activity
     * has begun finishing.
     */
    private fun isActivityValid(): Boolean = (!isFinishing) && (!isDestroyed)

    fun showItemDialog(configFileRoomBean: ConfigFileRoomBean) {
        if (!isActivityValid()) {
            return
        }
        var title = configFileRoomBean.room.name + "\n"
        // The second title line depends on whether configFlag equals 1.
        title += if (configFileRoomBean.room.configFlag == 1) getString(R.string.HY_FloorplanChangedInfo) else getString(R.string.HY_FloorplanNotChangedInfo)
        val context = this
        ItemsIosStyleDialog(this)
            .setTitle(title)
            .setItems(mutableListOf(getString(R.string.HY_FloorplanStartSetting), getString(R.string.HY_FloorplanModifyConfigFile), getString(R.string.HY_FloorplanUnBindConfigFile)))
            .setOnItemClickListener { position, obj ->
                when (position) {
                    0 -> {
                        // Nodes of the same network whose room id equals the room's
                        // publishAddress.
                        val nodeList = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(configFileRoomBean.room.nid, configFileRoomBean.room.publishAddress)
                        if (nodeList.isNullOrEmpty()) {
                            ToastUtils.showShort(getString(R.string.HY_NotDeviceInZoneInfo))
                            return@setOnItemClickListener
                        }
                        // Only nodes with at least one light or a motion sensor are kept. These
                        // are checked below and handed to the setting screen.
                        val nodeNotBpList = arrayListOf<SigNode>()
                        nodeList.forEach { node ->
                            if (!node.deviceInfo.lightInfoList.isNullOrEmpty() || node.deviceInfo.motionSensorInfo != null) {
                                nodeNotBpList.add(node)
                            }
                        }

                        if (configFileRoomBean.configFile!!.isRhythmSceneType()) {
                            // 节律场景 8/9 需检查 NCS 等级，其它节点需至少有一个节律灯
                            var isSupportRhythm = true
                            // Per node: an NCS node under scene type 8 or 9 must pass the NCS
                            // level check for that scene and then skips the light check. Any other
                            // node without lights is skipped, and one with lights needs a light of
                            // rhythmType 1. Example: type 8 with a non-NCS node whose two lights
                            // both have rhythmType 0 fails.
                            for (node in nodeNotBpList) {
                                if (node.isNCS == 1) {
                                    if (configFileRoomBean.configFile!!.sceneType == 8 || configFileRoomBean.configFile!!.sceneType == 9) {
                                        if (configFileRoomBean.configFile!!.sceneType == 8) {
                                            // A null configLevel is checked as level 0.
                                            if (!NCSLevelFunc.checkNCSLevelFunc(node.deviceInfo.configLevel
                                                    ?: 0, NCSLevelFunc.FuncType.FUNC_ADVANCED_SCENE, NCSLevelFunc.SceneSubFuncType.SUN_RHYTHM.subId)
                                            ) {
                                                isSupportRhythm = false
                                                break
                                            }
                                        }

                                        if (configFileRoomBean.configFile!!.sceneType == 9) {
                                            if (!NCSLevelFunc.checkNCSLevelFunc(node.deviceInfo.configLevel
                                                    ?: 0, NCSLevelFunc.FuncType.FUNC_ADVANCED_SCENE, NCSLevelFunc.SceneSubFuncType.SUN_NOT_CONSTANT_RHYTHM.subId)
                                            ) {
                                                isSupportRhythm = false
                                                break
                                            }
                                        }
                                        continue
                                    }
                                }
                                if (ObjectUtils.isEmpty(node.deviceInfo.lightInfoList)) {
                                    continue
                                }
                                var hasRhythmLight = false
                                for (info in node.deviceInfo.lightInfoList!!) {
                                    if (info.rhythmType == 1) {
                                        hasRhythmLight = true
                                        break
                                    }
                                }
                                if (!hasRhythmLight) {
                                    isSupportRhythm = false
                                    break
                                }
                            }
                            if (!isSupportRhythm) {
                                // Unsupported rooms get a prompt whose confirm leads to changing
                                // the config file instead of starting the setting.
                                OkCancelDialog(context, getString(R.string.HY_FloorplanNotSupportRhythmInfo), configFileRoomBean.room.name)
                                    .setOkOnClickListener {
                                        goChangeConfigFile(configFileRoomBean)
                                    }
                                    .show()
                                return@setOnItemClickListener
                            }
                        }
                        var intent: Intent?
                        if (configFileRoomBean.configFile!!.isCorridorType()) {
                            intent = Intent(this, ConfigFileCorridorSettingActivity::class.java)
                        } else {
                            intent = Intent(this, ConfigFileLuxSensorActivity::class.java)
                        }
                        intent.putExtra("configFileRoomBean", configFileRoomBean)
                        intent.putParcelableArrayListExtra("nodeNotBpList", nodeNotBpList)
                        // The result comes back through onActivityResult under the same request
                        // code.
                        startActivityForResult(intent, REQUEST_DEFAULE_CODE)

                    }
                    1 -> {
                        goChangeConfigFile(configFileRoomBean)
                    }

                    2 -> {
                        OkCancelDialog(this, getString(R.string.HY_DeleteConfirm))
                            .setOkOnClickListener {
                                run {
                                    initSendDialog()
                                    sendDialog?.show()
                                    // Clearing both configId and configFlag makes the next
                                    // database refresh show the room as unbound.
                                    configFileRoomBean.room.configId = 0
                                    configFileRoomBean.room.configFlag = 0
                                    MeshNetworkDb.getSigPublisherDbTransfer().update(configFileRoomBean.room).subscribe()
                                    // The callback may not arrive on the main thread, so the
                                    // dialog dismissal and the refresh are posted to the UI
                                    // thread.
                                    AppGlobalData.uploadHttpFromDb {
                                        runOnUiThread {
                                            sendDialog?.dismiss()
                                            // Starting a refresh afterward reloads the list from
                                            // the server timestamps after the upload.
                                            viewBinding.srlConfigFileRoomList.autoRefresh()
                                        }
                                    }
                                }
                            }
                            .show()

                    }
                }
            }
    }

    private fun goChangeConfigFile(configFileRoomBean: ConfigFileRoomBean) {
        // Passes 1 when the file's uid equals the signed-in user's uid, and 3 otherwise. Both
        // callers reach here only with a non-null configFile.
        NewConfigFileActivity.goNewConfigFileActivity(this, configFileRoomBean,
            if (configFileRoomBean.configFile!!.uid == AppGlobalData.getSigUser()!!.uid) 1 else 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DEFAULE_CODE) {
            if (resultCode == RESULT_OK) {
                // Other screens learn of a completed setting only through this event; a cancelled
                // result sends nothing.
                RxBus.send(UpdateMainFragmentEvent())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts a refresh on every resume, so the list is reloaded at launch and each time the
        // user returns from a bind, change or setting screen.
        viewBinding.srlConfigFileRoomList.autoRefresh()
    }
}
