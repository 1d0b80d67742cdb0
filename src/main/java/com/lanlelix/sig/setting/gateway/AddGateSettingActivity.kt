/*
 * Shows the gateways of the current mesh network as loaded from the server, and lets the user
 * connect, disconnect, rename, restart, change the time zone of, configure or delete each one.
 * fetchData loads the list and removes simulation entries. It keeps the server result, whose MQTT
 * host, port and client id connectGatewayDeviceB needs later, and then calls refreshUi. refreshUi
 * builds the adapter and its menu once and afterwards only swaps the list. Switching gateways goes
 * through onToggleGatewayDeviceBConnect, which ends any current MQTT session before connecting the
 * chosen gateway. Event-bus messages, the MQTT subscription LiveData and pull-to-refresh all lead
 * back to refreshUi or fetchData.
 */
package com.lanlelix.sig.setting.gateway

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.GatewayOnlineStatus
import com.lanlelix.sig.bean.event.GatewayOnlineChangeEvent
import com.lanlelix.sig.bean.event.SuccessConfigGatewayEvent
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.DataGateway
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.bean.http.GatewayListBean
import com.lanlelix.sig.databinding.ActivityAddGatewaySettingBinding
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ConfigNodeResetReceive
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.protocol.GatewayDeviceManager
import com.lanlelix.sig.setting.centre.ScanQrAddCentreScreenActivity
import com.lanlelix.sig.setting.gateway.automation.Gateway2AutomationListActivity
import com.lanlelix.sig.setting.gateway.setting.GatewayMoreSettingActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.permissionx.guolindev.PermissionX
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class AddGateSettingActivity : BaseActivity<ActivityAddGatewaySettingBinding>() {

    override fun onTitleText(): String {
        return getString(R.string.HY_GatwayList)
    }

    override fun createViewBinding() = ActivityAddGatewaySettingBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.activity_add_gateway_setting

    /**
     * Holds the last successful server result. connectGatewayDeviceB reads clientId, mqttHost and
     * mqttPort from it with !!, so a connect attempt must come after at least one successful
     * fetchData.
     */
    var dataGatewayResult: DataGateway? = null
    /**
     * Holds the same list object as the server result's gatewayDevices, after simulation entries
     * are removed. It stays null until the first successful fetch, and refreshUi treats null as an
     * empty list.
     */
    var gatewayDevices: MutableList<GatewayDeviceB>? = null
    /**
     * Created by the first refreshUi call. Later calls only replace its data, so the item click
     * listener is registered exactly once.
     */
    var adapter: GatewayListAdapter? = null

    /**
     * While the help tip is visible, any finger lift anywhere on screen hides it and consumes the
     * event, so that tap never reaches the view underneath. Once the tip is GONE, touches pass
     * through as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            if (viewBinding.tctllAddGatewayHelpTip.visibility != View.GONE) {
                viewBinding.tctllAddGatewayHelpTip.visibility = View.GONE
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initCreate() {
        // The switch starts from the stored preference. Its listener in setListener writes changes
        // back, and fetchData reads the same key to decide whether to auto-connect.
        viewBinding
            .tsllAddGatewayUseGateway
            .setChecked(SPUtils.getInstance().getBoolean(AppGlobalData.SP_IS_DEFAULT_USE_GATEWAY))
        // The title bar gets two icons. The help icon opens the reset info popup anchored to the
        // tapped view. The scan icon asks for camera permission before opening the QR scanner; if
        // permission is denied, only a toast is shown.
        setBarContent({
            IMsgPopupWindow(
                this,
                "(HBGW01) " + getString(R.string.HY_GatwayResetInfo),
                it
            ).onClick(it)
        }, "", R.mipmap.help_right, {
            PermissionX.init(this)
                .permissions(android.Manifest.permission.CAMERA)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        goToActivity(ScanQrAddCentreScreenActivity::class.java)
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    }
                }
        }, R.mipmap.icon_scan)
        // The first load allows auto-connect because isAutoConnected keeps its default of true.
        fetchData()
    }

    /**
     * Coming back to this screen reloads the list with auto-connect allowed, so changes made in
     * screens opened from here show up.
     */
    override fun onRestart() {
        super.onRestart()
        fetchData()
    }

    /**
     * Only an explicit true allows auto-connect, so both false and null turn it off. The
     * disconnect menu action passes false so that the reload after a manual disconnect does not
     * reconnect right away.
     */
    fun fetchData(isAutoConnected: Boolean? = true) {
        // The request carries the signed uid and nid. Both getters are read with !!, so a missing
        // user or network throws before any request is sent.
        HttpCall.service
            .gatewayList(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid
                    )
                )
            )
            .compose(NetTransformer.transformer())
            .doFinally { viewBinding.srlAddGateway.finishRefresh() }
            .subscribe(object : HttpObserver<GatewayListBean>() {
                override fun success(result: GatewayListBean) {
                    // The result is stored before filtering. Its gatewayDevices is the same list
                    // that is filtered below, so the stored result loses the simulation entries
                    // too.
                    dataGatewayResult = result.data

                    // Entries are removed through the iterator because removing them inside a
                    // for-each loop would throw ConcurrentModificationException. Every entry with
                    // the simulation MAC is dropped, not only the first.
                    val iterator = result.data.gatewayDevices.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().mac == AppGlobalData.getSimulationMac()) {
                            iterator.remove()
                        }
                    }

                    viewBinding.srlAddGateway.finishRefresh()
                    gatewayDevices = result.data.gatewayDevices
                    refreshUi()
                    // Auto-connect runs only when no MQTT session is subscribed, the
                    // default-gateway preference is on and the caller allowed it.
                    if (!MqttAndroidManager.isSubscribed()
                        && SPUtils.getInstance().getBoolean(AppGlobalData.SP_IS_DEFAULT_USE_GATEWAY)
                        && isAutoConnected == true
                    ) {
                        if (!ObjectUtils.isEmpty(gatewayDevices!!.size > 0)) {
                            var isConnectNormal = false
                            var tempGatewayDeviceB: GatewayDeviceB? = null
                            gatewayDevices!!.forEach {
                                // A gateway qualifies when the server reports it as subscribed,
                                // its mesh is connected, and its function is 1 or its type is 3 or
                                // 4. For example, type 3 with function 0 qualifies, while type 1
                                // with function 0 does not.
                                if ((it.status == GatewayDeviceManager.GatewayState.Gateway_Subscribed &&
                                            it.meshStatus == GatewayDeviceManager.GatewayMeshState.MESH_CONNECTED &&
                                            (it.gatewayFunction == 1 || it.gatewayType == 3 || it.gatewayType == 4))
                                ) {
                                    LogUtil.i("找到了 正常的网关")
                                    // isConnectNormal becomes true only if a session is subscribed
                                    // at this point and its publish topic equals this gateway's,
                                    // which means that gateway is already in use.
                                    if (MqttAndroidManager.isSubscribed()) {
                                        if (it.topicPublish == MqttAndroidManager.topicPublish
                                        ) {
                                            isConnectNormal = true
                                        }
                                    }
                                    // The first qualifying gateway in list order is kept as the
                                    // candidate; later matches only affect isConnectNormal.
                                    if (tempGatewayDeviceB == null) {
                                        tempGatewayDeviceB = it
                                    }
                                }
                            }
                            // This gives at most one connect attempt per fetch, and none when no
                            // gateway qualifies.
                            if (!isConnectNormal && tempGatewayDeviceB != null) {
                                onToggleGatewayDeviceBConnect(tempGatewayDeviceB!!)
                            }
                        }
                    }
                }
            })
    }

    /**
     * The first call creates the adapter, layout manager, divider and click menu. Later calls only
     * pass the current list to setList. The empty-state footer is worked out again on every call.
     */
    fun refreshUi() {
        if (adapter == null) {
            adapter = GatewayListAdapter(gatewayDevices ?: ArrayList())
            viewBinding.rvAddGatewaySetting.layoutManager = LinearLayoutManager(this)
            viewBinding.rvAddGatewaySetting.addItemDecoration(RecycleViewDivider(this, 0))
            viewBinding.rvAddGatewaySetting.adapter = adapter
            // The menu is built on each tap from the tapped gateway's type, status, version and
            // connection state. The dialog's handler then picks a branch by comparing the chosen
            // text with the same string resources, so each label must lead to exactly one branch.
            adapter!!.setOnItemClickListener { _, view, position ->
                adapter!!.getItem(position).let {
                    val list = ArrayList<String>()
                    // Type 5 gateways get no time zone entry.
                    if (it.gatewayType != 5){
                        list.add(getString(R.string.HY_GatewayChangeTimeZone))
                    }
                    // The restart entry is shown only while the gateway is reported as subscribed.
                    if (it.status == GatewayDeviceManager.GatewayState.Gateway_Subscribed) {
                        list.add(getString(R.string.HY_RestartGateway))
                    }
                    // Because && binds tighter than ||, this reads (type 5 and function 1) or type
                    // other than 5. A type 5 gateway with any other function gets neither connect
                    // nor disconnect.
                    if (it.gatewayType == 5 && it.gatewayFunction == 1 || it.gatewayType != 5) {
                        if (it.isCurrentConnectedGateway()) {
                            list.add(getString(R.string.HY_GatwayDisconnect))
                        } else {
                            list.add(getString(R.string.HY_GatwayConnect))
                        }
                    }
                    list.add(getString(R.string.HY_ChangeName))
                    // Inserted at index 0, but the More settings entry below is also inserted at
                    // index 0 and pushes it to second place.
                    if (it.gatewayType == 3 && 
                        it.version >= KMinVersion.KMinVersionGateway2AutomationStrategy) {
                        list.add(0, getString(R.string.HY_AutomationStrategy))
                    }

                    // Types 0 and 2 get no More settings entry. Example: a subscribed, currently
                    // connected type 3 gateway with a high enough version ends up with More
                    // settings, Automation strategy, Time zone, Restart, Disconnect, Change name,
                    // and then Delete.
                    if (it.gatewayType != 0 && it.gatewayType != 2) {
                        list.add(0, getString(R.string.HY_MoreSetting))
                    }
                    // Delete is always appended last, whatever the type.
                    list.add(getString(R.string.HY_DeleteDevice))
                    ItemsIosStyleDialog(this)
                        .setTitle(it.name)
                        .setItems(list)
                        .setOnItemClickListener { _, itemText ->

                            if (itemText == getString(R.string.HY_AutomationStrategy)) {
                                //自动化策略
                                var sigNodes = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndMacAddress(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    it.mac
                                )
                                // The automation screen receives the first local mesh node that
                                // matches this network and MAC. If the local node database has no
                                // match, the tap does nothing.
                                if (!ObjectUtils.isEmpty(sigNodes)) {
                                    startActivity(
                                        Intent(
                                            this,
                                            Gateway2AutomationListActivity::class.java
                                        )
                                            .putExtra("SigNode", sigNodes[0])
                                    )
                                }
                            } else if (itemText == getString(R.string.HY_MoreSetting)) {
                                // Opens the settings screen with a type extra of 1 and the whole
                                // gateway object.
                                startActivityForResult(
                                    Intent(
                                        this,
                                        GatewayMoreSettingActivity::class.java
                                    ).putExtra("type", 1)
                                        .putExtra("GatewayDeviceB", it),
                                    REQUEST_DEFAULE_CODE
                                )
                            } else if (itemText == getString(R.string.HY_ChangeName)) {
                                EditTextDialog(
                                    this, it.name,
                                    getString(R.string.HY_ChangeName)
                                )
                                    .setOkOnClickListener { resultStr, _ ->
                                        if (it.gatewayType != 3 && it.gatewayType != 4) {
                                            // Gateways other than types 3 and 4 are renamed on the
                                            // server, and a full refetch then shows the new name.
                                            HttpCall.service
                                                .gatewayUpdateName(
                                                    HttpConfig.getBaseParamSign(
                                                        mutableMapOf(
                                                            "uid" to AppGlobalData.getSigUser()!!.uid,
                                                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                            "gatewayMac" to it.mac,
                                                            "name" to resultStr
                                                        )
                                                    )
                                                )
                                                .compose(NetTransformer.transformer())
                                                .subscribe(object : HttpObserver<BaseResponse>() {
                                                    override fun success(result: BaseResponse) {
                                                        ToastUtils.showShort(getString(R.string.HY_Success))
                                                        fetchData()
                                                    }
                                                })
                                        } else {
                                            // Types 3 and 4 are renamed in the local mesh node
                                            // database instead. The in-memory item is updated and
                                            // its row redrawn without a refetch. If no node
                                            // matches the MAC, nothing changes.
                                            var sigNodes =
                                                MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndMacAddress(
                                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                    it.mac
                                                )
                                            if (sigNodes.isNotEmpty()) {
                                                sigNodes[0].name = resultStr
                                                MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                                                    sigNodes!![0],
                                                    hashMapOf<String, Any>("name" to resultStr)
                                                )

                                                // The upload callback is empty, so the row updates
                                                // below do not wait for the upload to finish.
                                                AppGlobalData.uploadHttpFromDb { }

                                                it.name = resultStr
                                                adapter!!.notifyItemChanged(position)
                                            }
                                        }
                                    }
                                    .show(it.name, getString(R.string.HY_ChangeName))

                            } else if (itemText == getString(R.string.HY_GatwayDisconnect)) {
                                // Shows a progress dialog, then disconnects MQTT. After 500 ms on
                                // the main thread it reloads with auto-connect off, so the dropped
                                // gateway is not picked again, sends the project-list event and
                                // closes the dialog.
                                initSendDialog(getString(R.string.HY_GatwayDisconnect))
                                sendDialog?.show()

                                MqttAndroidManager.disconnect {
                                    // Posting to the main looper keeps the view and dialog work on
                                    // the UI thread, whatever thread runs the disconnect callback.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        fetchData(false)
                                        RxBus.send(
                                            UpdateProjectListEvent(
                                                false,
                                                0,
                                                false
                                            )
                                        )

                                        sendDialog?.dismiss()
                                    }, 500)
                                }
                            } else if (itemText == getString(R.string.HY_GatwayConnect)) {
                                onToggleGatewayDeviceBConnect(it)

                            } else if (itemText == getString(R.string.HY_DeleteDevice)) {
                                // The guard applies only when no BLE device is connected and the
                                // type is not 0 or 2. In that case only types 1 and 5 pass, and
                                // only if selectCountByNidNotRx returns 0 for this network.
                                // Example: type 3 without BLE gets a toast and stops, while with
                                // BLE connected every type reaches the dialog.
                                if (!BleGattManager.isConnectedDevice() && it.gatewayType != 0 && it.gatewayType != 2) {
                                    if (!(it.gatewayType == 1 || it.gatewayType == 5)) {
                                        ToastUtils.showShort(getString(R.string.HY_CannotRemoteSet))
                                        return@setOnItemClickListener
                                    }
                                    if (MeshNetworkDb.getSigNodeDbTransfer().selectCountByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid) > 0) {
                                        ToastUtils.showShort(getString(R.string.HY_CannotRemoteSet))
                                        return@setOnItemClickListener
                                    }
                                }
                                showDeleteDialog(it)
                            } else if (itemText == getString(R.string.HY_GatewayChangeTimeZone)) {
                                // The time zone picker gets the gateway object, and
                                // TIMEZONE_SELECTOR_RESULT_CODE is used as the request code.
                                startActivityForResult(Intent(this,
                                    TimeZoneSelectorActivity::class.java)
                                    .putExtra("gatewayDeviceB", it),
                                    TimeZoneSelectorActivity.TIMEZONE_SELECTOR_RESULT_CODE)
                            } else if (itemText == getString(R.string.HY_RestartGateway)) {
                                // The confirmation dialog is titled with the gateway name. On OK a
                                // reset request carrying the gateway type and MAC is sent, with a
                                // progress dialog, and success triggers a refetch.
                                OkCancelDialog(this, getString(R.string.HY_RestartGatewayInfo), it.name )
                                    .setOkOnClickListener { _ ->
                                        HttpCall.service
                                           .gatewayReset(
                                               HttpConfig.getBaseParamSign(
                                                   mutableMapOf(
                                                       "uid" to AppGlobalData.getSigUser()!!.uid,
                                                       "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                       "type" to it.gatewayType,
                                                       "gatewayMac" to it.mac
                                                   )
                                               )
                                           )
                                           .compose(NetTransformer.transformer())
                                           .compose(DialogTransformer(this))
                                           .subscribe(object : HttpObserver<BaseResponse>() {
                                               override fun success(result: BaseResponse) {
                                                   ToastUtils.showShort(getString(R.string.HY_Success))
                                                   fetchData()
                                               }

                                               override fun failure(code: Int, msg: String, result: BaseResponse?) {
                                                   super.failure(code, msg, result)
                                               }
                                           })
                                    }
                                    .show()
                            }
                        }.show()
                }
            }
        } else {
            // Later refreshes replace the adapter data with the current list instead of building a
            // new adapter.
            adapter!!.setList(gatewayDevices)
        }
        // The footer is removed first, so repeated calls never stack more than one empty-state
        // view. It is added back only when the list is null or empty.
        adapter?.removeAllFooterView()
        if (gatewayDevices == null || gatewayDevices!!.size < 1) {
            val footerView = LayoutInflater.from(this).inflate(R.layout.layout_no_data, null)
            adapter?.addFooterView(footerView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            TimeZoneSelectorActivity.TIMEZONE_SELECTOR_RESULT_CODE
        }
    }

    /**
     * Every delete goes through this confirmation before unbindGateway runs.
     */
    private fun showDeleteDialog(gatewayDeviceB: GatewayDeviceB) {
        OkCancelDialog(this, getString(R.string.HY_DeleteConfirm))
            .setOkOnClickListener {
                unbindGateway(gatewayDeviceB)
            }.show()
    }

    private fun unbindGateway(gatewayDeviceB: GatewayDeviceB) {
        // Types other than 3 and 4 are unbound on the server directly, with forceUnbind set to 1.
        if (gatewayDeviceB.gatewayType != 3 && gatewayDeviceB.gatewayType != 4) {
            HttpCall.service
                .gatewayUnbindNetwork(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            "uid" to AppGlobalData.getSigUser()!!.uid,
                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                            "gatewayMac" to gatewayDeviceB.mac,
                            "forceUnbind" to 1
                        )
                    )
                )
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(this, getString(R.string.HY_Deleting)))
                .subscribe(object : HttpObserver<BaseResponse>() {
                    override fun success(result: BaseResponse) {
                        // If the deleted gateway is the current MQTT one, MQTT is disconnected
                        // first. After 500 ms the success toast, refetch and project-list event
                        // follow. Otherwise only a refetch runs, with no toast or event.
                        if (gatewayDeviceB.isCurrentConnectedGateway()) {
                            MqttAndroidManager.disconnect {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    ToastUtils.showLong(getString(R.string.HY_Success))
                                    fetchData()
                                    RxBus.send(
                                        UpdateProjectListEvent(
                                            false,
                                            0,
                                            true
                                        )
                                    )
                                }, 500)
                            }
                        } else {
                            fetchData()
                        }
                    }
                    override fun failure(code: Int, msg: String, result: BaseResponse?) {
                        super.failure(code, msg, result)
                    }
                })

        } else {
            // Types 3 and 4 are looked up in the local mesh node database by network and MAC, so
            // they can be reset over the mesh.
            var sigNodes = (MeshNetworkDb.getSigNodeDbTransfer()
                .selectByNidAndMacAddress(AppGlobalData.getCurrentSigNetwork()!!.nid, gatewayDeviceB.mac))
            if (sigNodes.size > 0) {
                // The lambda builds a force-delete dialog that deletes the node locally and then
                // unbinds it on the server. It is handed to startOrAnewTimeOut with a duration of
                // SEND_OUT_TIME plus 3000 ms and the Deleting label.
                startOrAnewTimeOut(SEND_OUT_TIME + 3000L, true, null, getString(R.string.HY_Deleting)) {
                    OkCancelDialog(
                        this,
                        getString(R.string.HY_DeleteForceInfo),
                        getString(R.string.HY_ResetFail) + "\n" + getString(R.string.HY_DeleteForce) + "?",
                        getString(R.string.HY_DeleteForce),
                        getString(R.string.HY_Cancel)
                    )
                        .setOkOnClickListener {
                            // The MAC is read before deleteNode, so the server unbind still has it
                            // after the node record is gone.
                            var macAddress = sigNodes[0].macAddress
                            DbDataUtil.deleteNode(sigNodes[0]) {
                                unbindNetworkByGateway2(macAddress!!)
                            }
                        }.show()

                }
                // The reset message is sent to the node's unicast address after the timer is set
                // up. A ConfigNodeResetReceive reply is handled in setListener, which deletes the
                // node and unbinds it.
                SendMessageUtil.resetNode(sigNodes!![0].unicast)

            } else {
                // If there is no local node, the mesh reset is skipped and the gateway is unbound
                // on the server at once.
                unbindNetworkByGateway2(gatewayDeviceB.mac)
            }
        }
    }

    /**
     * Server unbind for types 3 and 4, reached after the local node has been handled or when none
     * exists.
     */
    private fun unbindNetworkByGateway2(gatewayMac: String) {
        HttpCall.service
            .gateway2UnbindNetwork(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "gatewayMac" to gatewayMac
                    )
                )
            )
            .compose(NetTransformer.transformer())
            .compose(this.let { DialogTransformer(it, getString(R.string.HY_Deleting)) })
            .subscribe(object : HttpObserver<BaseResponse>() {
                override fun success(result: BaseResponse) {
                    ToastUtils.showLong(getString(R.string.HY_Success))
                    // With an empty or missing list, successReceive runs and the list is reloaded
                    // at once. Otherwise only an entry with a matching MAC triggers them,
                    // disconnecting MQTT first if it is the current gateway; with no match,
                    // neither runs here.
                    if (ObjectUtils.isEmpty(gatewayDevices)) {
                        successReceive()
                        fetchData()
                    } else {
                        gatewayDevices!!.forEach {
                            if (it.mac == gatewayMac) {
                                if (it.isCurrentConnectedGateway()) {
                                    MqttAndroidManager.disconnect {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            successReceive()
                                            fetchData()
                                        }, 500)
                                    }
                                } else {
                                    successReceive()
                                    fetchData()
                                }
                            }
                        }
                    }
                    // The project-list event is sent on every success, whichever branch ran above.
                    RxBus.send(
                        UpdateProjectListEvent(
                            false,
                            0,
                            true
                        )
                    )
                }
                override fun failure(code: Int, msg: String, result: BaseResponse?) {
                    super.failure(code, msg, result)


                }
            })
    }

    override fun setListener() {
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only node-reset replies are handled. The node is found by the current network id
                // and the reply's source unicast address.
                if (it is ConfigNodeResetReceive) {
                    var resetNode =
                        MeshNetworkDb.getSigNodeDbTransfer()!!.selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            it.src
                        )
                    // For a known node, it is deleted locally and then unbound on the server using
                    // the MAC captured before deletion. If no node matches, the reset counts as
                    // done: toast, successReceive, refetch and project-list event.
                    resetNode?.let {
                        val macAddress = resetNode.macAddress
                        MyApplication.getInstance().nrfMeshRepository.isConnectNet()
                        DbDataUtil.deleteNode(resetNode) {
                            unbindNetworkByGateway2(macAddress!!)
                        }
                    }
                        ?: kotlin.run {
                            ToastUtils.showLong(getString(R.string.HY_Success))
                            successReceive()
                            fetchData()
                            RxBus.send(
                                UpdateProjectListEvent(
                                    false,
                                    0,
                                    true
                                )
                            )
                        }
                }
            }

        // The observer is tied to this activity's lifecycle. Each change in the subscription state
        // redraws the list from the cached data, so connect and disconnect labels stay current.
        MqttAndroidManager.mqttSubscribed.observe(this) {
            runOnUiThread {
                refreshUi()
            }
        }

        // Config-success and online-change events only redraw from the cached list, with no
        // network request.
        RxBus.toObservable(SuccessConfigGatewayEvent::class.java)
            .compose(bindToLifecycle())
            .subscribe {
                refreshUi()
            }
        RxBus.toObservable(GatewayOnlineChangeEvent::class.java)
            .compose(bindToLifecycle())
            .subscribe {
                refreshUi()
            }

        // Online-status events trigger a full server refetch on the main thread.
        RxBus.toObservable(GatewayOnlineStatus::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                fetchData()
            }
        viewBinding.srlAddGateway.setOnRefreshListener {
            fetchData()
        }
        // Only the preference is saved here. The new value takes effect at the next fetchData that
        // allows auto-connect.
        viewBinding.tsllAddGatewayUseGateway.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance().put(AppGlobalData.SP_IS_DEFAULT_USE_GATEWAY, isChecked)

        }
        // The add and simulation buttons just open their screens; the list reloads in onRestart
        // when the user comes back.
        viewBinding.tvAddGatewayAdd.setOnClickListener {
            startActivity(Intent(this, NearbyGetawayActivity::class.java))
        }
        viewBinding.tvAddGatewaySimulationGateway.setOnClickListener {
            startActivity(Intent(this, SimulationGatewayActivity::class.java))
        }
        // Same camera permission gate as the title bar scan icon.
        viewBinding.tvAddGatewayCentreScreen.setOnClickListener {
            PermissionX.init(this)
                .permissions(android.Manifest.permission.CAMERA)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        goToActivity(ScanQrAddCentreScreenActivity::class.java)
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    }
                }
        }
    }

    /**
     * If the adapter's copy of this gateway is already the current connection, the list is only
     * reloaded. Otherwise any subscribed session is disconnected behind a progress dialog, and the
     * connect starts 500 ms later on the main thread; with no session it connects at once.
     */
    fun onToggleGatewayDeviceBConnect(gatewayDeviceB: GatewayDeviceB) {
        adapter!!.data.forEach {
            if (it.mac == gatewayDeviceB.mac) {
                if (it.isCurrentConnectedGateway()) {
                    //当前正在连接
                    fetchData()
                    return
                }
            }
        }

        if (MqttAndroidManager.isSubscribed()) {
            initSendDialog(getString(R.string.HY_GatewaySimulationDisconnecting))
            sendDialog?.show()
            MqttAndroidManager.disconnect {
                Handler(Looper.getMainLooper()).postDelayed({
                    connectGatewayDeviceB(gatewayDeviceB)
                }, 500)
            }
        } else {
            connectGatewayDeviceB(gatewayDeviceB)
        }
    }

    fun connectGatewayDeviceB(gatewayDeviceB: GatewayDeviceB) {
        initSendDialog(getString(R.string.HY_Connecting))
        sendDialog?.show()
        val subscribeTopic = gatewayDeviceB.topicSubscribe
        val publishTopic = gatewayDeviceB.topicPublish
        var clientId = dataGatewayResult!!.clientId
        val mqttHost = "tcp://" + dataGatewayResult!!.mqttHost + ":" + dataGatewayResult!!.mqttPort
        MqttAndroidManager.appInitConnectAndSub(
            mqttHost, clientId, subscribeTopic, publishTopic, gatewayDeviceB.timeZone, gatewayDeviceB.gatewayType
        ) {
            // Both results dismiss the connecting dialog and redraw the list. This is done on the
            // UI thread.
            if (it) {
                // Only a successful connect also dismisses the reconnect view.
                ToastUtils.showShort(R.string.HY_Success)
                runOnUiThread {
                    dismissReConnectView()
                    sendDialog?.dismiss()
                    refreshUi()
                }
            } else {
                ToastUtils.showShort(R.string.HY_ConnectFail)
                runOnUiThread {
                    sendDialog?.dismiss()
                    refreshUi()
                }
            }
        }
    }
}
