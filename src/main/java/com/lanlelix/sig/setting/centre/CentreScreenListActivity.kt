/*
 * Shows the current network's gateways, kept only when their type is QUAD_COREA133c3_GATEWAY, and
 * offers actions on each one. Every onResume starts a pull-to-refresh that calls refreshUi. It
 * fetches the list over HTTP and filters it in place. On the first success it builds the adapter
 * and item menu; on later ones it only swaps the data. Menu actions open another screen, send a
 * request through HttpCall.service, or drive MqttAndroidManager to connect or disconnect. The
 * image actions share selectImgType and selectGateway across showSelectImg, a single
 * TakePhotoDialog, the upload, and uploadBgImg or uploadSaverImg, with onActivityResult feeding
 * results back to the dialog.
 */
package com.lanlelix.sig.setting.centre

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.bean.http.GatewayListBean
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.databinding.ActivityCentreScreenListBinding
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.TakePhotoDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.protocol.GatewayDeviceManager
import com.lanlelix.sig.setting.gateway.GatewayListAdapter
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.permissionx.guolindev.PermissionX
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Deprecated("暂时不用了 合并在网关那里20241202")
class CentreScreenListActivity : BaseActivity<ActivityCentreScreenListBinding>() {

    /**
     * Stays null until the first successful refreshUi, which creates it once and reuses it
     * afterwards; refreshUi tests it for null to decide between building the list and only
     * replacing its data.
     */
    private var gatewayListAdapter: GatewayListAdapter? = null
    override fun onTitleText(): String {
        return getString(R.string.HY_CenterScreen)
    }

    override fun createViewBinding(): ActivityCentreScreenListBinding {
        return ActivityCentreScreenListBinding.inflate(layoutInflater)
    }

    /**
     * Names the same layout that createViewBinding inflates.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_centre_screen_list
    }

    override fun initCreate() {
    }

    override fun setListener() {
        // Pull-to-refresh and autoRefresh both end in refreshUi. The spinner is stopped in the
        // success and failure callbacks.
        viewBinding.srlCentreScreenList.setOnRefreshListener { refreshUi() }
        // ScanQrAddCentreScreenActivity opens only if CAMERA is granted; a denial shows a toast
        // and nothing else happens.
        viewBinding.tvCentreScreenListAdd.setOnClickListener {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.CAMERA
                )
                .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                    if (allGranted) {
                        goToActivity(ScanQrAddCentreScreenActivity::class.java)
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the activity returns to the foreground, including when it
        // comes back from activities started from this screen.
        viewBinding.srlCentreScreenList.autoRefresh()
    }

    fun refreshUi() {
        // The !! on getSigUser() and getCurrentSigNetwork() means refreshUi throws if either is
        // null. This request passes HttpConfig.key to getBaseParamSign, while the other requests
        // in this class use the one-argument form.
        HttpCall.service.gatewayList(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid
                ), HttpConfig.key
            )
        )
            .compose(NetTransformer.transformer<GatewayListBean>())
            .subscribe(object : HttpObserver<GatewayListBean>() {
                override fun success(r: GatewayListBean) {
                    // The spinner is stopped before any list work, so it ends even if filtering or
                    // binding below throws.
                    viewBinding.srlCentreScreenList.finishRefresh()
                    // Only centre screen gateways are listed here
                    val iterator = r.data.gatewayDevices.iterator()
                    // Removing through the iterator mutates r.data.gatewayDevices in place and
                    // avoids the ConcurrentModificationException that list.remove inside a
                    // for-each would raise. The list therefore has to be mutable. Example: types
                    // [QUAD, other, QUAD] leave two entries.
                    while (iterator.hasNext()) {
                        val gateway = iterator.next()
                        if (gateway.gatewayType != GatewayDeviceManager.QUAD_COREA133c3_GATEWAY) {
                            iterator.remove()
                        }
                    }
                    if (gatewayListAdapter == null) {
                        // The adapter receives the filtered list object itself, not a copy.
                        gatewayListAdapter = GatewayListAdapter(r.data.gatewayDevices)
                        viewBinding.rvCentreScreenList.layoutManager =
                            LinearLayoutManager(this@CentreScreenListActivity)
                        // This branch runs once, so repeated refreshes never stack extra dividers.
                        viewBinding.rvCentreScreenList.addItemDecoration(
                            RecycleViewDivider(
                                this@CentreScreenListActivity,
                                LinearLayoutManager.HORIZONTAL
                            )
                        )

                        viewBinding.rvCentreScreenList.adapter = gatewayListAdapter
                        val context = this@CentreScreenListActivity
                        // The listener is set only once. Its closure therefore keeps the r of the
                        // first successful response. The gateway is read by position at click
                        // time, so it matches the current list.
                        gatewayListAdapter!!.setOnItemClickListener { adapter, view, i ->
                            val gateway = gatewayListAdapter!!.getItem(i)
                            // The menu is assembled by inserting at index 1, so later inserts push
                            // earlier ones down. For a subscribed gateway that is not connected,
                            // the order is: configure, Connect, Restart, background, screensaver,
                            // ChangeName, Delete. For an unsubscribed, connected gateway it is:
                            // configure, Disconnect, background, screensaver, ChangeName, Delete.
                            val items: MutableList<String> = ArrayList()
                            items.add("配置中控屏")
                            items.add("设置背景图")
                            items.add("设置屏保")
                            if (gateway.status == GatewayDeviceManager.GatewayState.Gateway_Subscribed) {
                                items.add(1, getString(R.string.HY_RestartGateway))
                            }
                            items.add(getString(R.string.HY_ChangeName))
                            if (gateway.isCurrentConnectedGateway()) {
                                items.add(1, getString(R.string.HY_GatwayDisconnect))
                            } else {
                                items.add(1, getString(R.string.HY_GatwayConnect))
                            }
                            items.add(getString(R.string.HY_DeleteDevice))

                            // Choices are dispatched by comparing the chosen label text. The three
                            // hard-coded labels must match the literals tested below exactly, and
                            // identical labels would always resolve to the first matching branch.
                            ItemsIosStyleDialog(context)
                                .setTitle(gateway.name)
                                .setItems(items)
                                .setOnItemClickListener { which: Int, data: String ->
                                    if (data == "配置中控屏") {
                                        // Only the MAC is handed over, under the extra key
                                        // "gatewayMac".
                                        val intent =
                                            Intent(context, SelectRGSLItemActivity::class.java)
                                        intent.putExtra("gatewayMac", gateway.mac)
                                        startActivity(intent)
                                    } else if (data == "设置背景图") {
                                        // selectImgType must be set before showSelectImg runs: 0
                                        // for the background item, 1 for the screensaver item.
                                        // Nothing in this class reads it afterwards.
                                        selectImgType = 0
                                        showSelectImg(gateway)
                                    } else if (data == "设置屏保") {
                                        selectImgType = 1
                                        showSelectImg(gateway)
                                    } else if (data == getString(R.string.HY_ChangeName)) {
                                        // The dialog is prefilled with the current name. The
                                        // confirmed text is sent as "name" together with the
                                        // gateway MAC, and GatewayNameObserver handles the reply.
                                        EditTextDialog(
                                            context,
                                            gateway.name,
                                            getString(R.string.HY_ChangeName)
                                        )
                                            .setOkOnClickListener { result, resultTag ->
                                                HttpCall.service.gatewayUpdateName(
                                                    HttpConfig.getBaseParamSign(
                                                        mutableMapOf(
                                                            "uid" to AppGlobalData.getSigUser()!!.uid,
                                                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                            "gatewayMac" to gateway.mac,
                                                            "name" to result
                                                        )
                                                    )
                                                )
                                                    .compose(NetTransformer.transformer())
                                                    .compose(DialogTransformer(context))
                                                    .subscribe(GatewayNameObserver(context))
                                            }
                                            .show(gateway.name, getString(R.string.HY_ChangeName))
                                    } else if (data == getString(R.string.HY_GatwayDisconnect)) {
                                        // The progress dialog stays up until the disconnect
                                        // callback runs. That callback reloads the list, posts
                                        // UpdateProjectListEvent on RxBus with both flags false,
                                        // then closes the dialog.
                                        initSendDialog(getString(R.string.HY_GatwayDisconnect))
                                        sendDialog?.show()
                                        MqttAndroidManager.disconnect {
                                            refreshUi()
                                            RxBus.send(
                                                UpdateProjectListEvent(
                                                    isNeedRequestHttp = false,
                                                    needDisconnect = false
                                                )
                                            )
                                            sendDialog?.dismiss()
                                        }
                                    } else if (data == getString(R.string.HY_GatwayConnect)) {
                                        initSendDialog(getString(R.string.HY_Connecting))
                                        sendDialog?.show()
                                        val brokerUrl =
                                            "tcp://" + r.data.mqttHost + ":" + r.data.mqttPort
                                        // Connects and subscribes using this gateway's own
                                        // subscribe and publish topics, time zone and type. The
                                        // callback's Boolean it reports whether the connection
                                        // succeeded.
                                        MqttAndroidManager.appInitConnectAndSub(
                                            brokerUrl,
                                            r.data.clientId,
                                            gateway.topicSubscribe,
                                            gateway.topicPublish,
                                            gateway.timeZone,
                                            gateway.gatewayType
                                        ) {
                                            // Only a successful connect refreshes the list and hides
                                            // the reconnect view; the progress dialog is closed either way.
                                            // The UI steps are posted with runOnUiThread.
                                            if (it) {
                                                ToastUtils.showShort(R.string.HY_Success)
                                                runOnUiThread{
                                                    refreshUi()
                                                    dismissReConnectView()
                                                    sendDialog?.dismiss()
                                                }
                                            } else {
                                                ToastUtils.showShort(R.string.HY_ConnectFail)
                                                runOnUiThread {
                                                    sendDialog?.dismiss()
                                                }
                                            }
                                        }
                                    } else if (data == getString(R.string.HY_DeleteDevice)) {
                                        // Nothing is sent until the user confirms. OK sends
                                        // gatewayUnbindNetwork with forceUnbind set to 1, and
                                        // GatewayUnbindObserver gets both the gateway and the
                                        // context. DialogTransformer is given an empty message
                                        // here.
                                        OkCancelDialog(
                                            context, getString(
                                                R.string.HY_DeleteConfirm
                                            )
                                        )
                                            .setOkOnClickListener { view ->
                                                HttpCall.service.gatewayUnbindNetwork(
                                                    HttpConfig.getBaseParamSign(
                                                        mutableMapOf(
                                                            "uid" to AppGlobalData.getSigUser()!!.uid,
                                                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                            "gatewayMac" to gateway.mac,
                                                            "forceUnbind" to 1
                                                        )
                                                    )
                                                )
                                                    .compose(NetTransformer.transformer())
                                                    .compose(DialogTransformer(context, ""))
                                                    .subscribe(
                                                        GatewayUnbindObserver(
                                                            gateway,
                                                            context
                                                        )
                                                    )
                                            }
                                            .show()
                                    } else if (data == getString(R.string.HY_RestartGateway)) {
                                        // Restart appears in the menu only when the status is
                                        // Gateway_Subscribed. The request sends gatewayType under
                                        // "type". Success shows a toast and reloads the list; the
                                        // failure callback has an empty body, so nothing happens
                                        // on failure.
                                        OkCancelDialog(
                                            context,
                                            getString(R.string.HY_RestartGatewayInfo),
                                            gateway.name
                                        )
                                            .setOkOnClickListener { view ->
                                                HttpCall.service.gatewayReset(
                                                    HttpConfig.getBaseParamSign(
                                                        mutableMapOf(
                                                            "uid" to AppGlobalData.getSigUser()!!.uid,
                                                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                            "type" to gateway.gatewayType,
                                                            "gatewayMac" to gateway.mac
                                                        )
                                                    )
                                                )
                                                    .compose(NetTransformer.transformer())
                                                    .compose(DialogTransformer(context))
                                                    .subscribe(object : HttpObserver<BaseResponse>() {
                                                        override fun success(result: BaseResponse) {
                                                            ToastUtils.showShort(getString(R.string.HY_Success))
                                                            refreshUi()
                                                        }

                                                        override fun failure(
                                                            code: Int,
                                                            msg: String,
                                                            baseResponse: BaseResponse?
                                                        ) {
                                                        }
                                                    })
                                            }
                                            .show()
                                    }
                                }
                                .show()
                        }
                    } else {
                        // Later refreshes only replace the data. The item listener, layout manager
                        // and divider set on the first build remain in place.
                        gatewayListAdapter!!.setList(r.data.gatewayDevices)
                    }
                }

                override fun failure(
                    code: Int,
                    msg: String,
                    baseResponse: BaseResponse?
                ) {
                    // A failed request only stops the spinner, so the list from the previous
                    // success stays on screen.
                    viewBinding.srlCentreScreenList.finishRefresh()
                }
            })

    }

    /**
     * Created lazily once in showSelectImg and reused for every later image action.
     * onActivityResult forwards results to it.
     */
    private var mTakePhotoDialog: TakePhotoDialog? = null

    /**
     * Updated on every showSelectImg call. The dialog's file listener is created only once, so
     * this field is how a returned file reaches the most recently chosen gateway rather than the
     * first one.
     */
    private var selectGateway: GatewayDeviceB? = null

    private fun showSelectImg(gatewayDeviceB: GatewayDeviceB) {
        selectGateway = gatewayDeviceB
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted. Any denial shows a toast and the
        // dialog is not shown.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    if (mTakePhotoDialog == null) {
                        mTakePhotoDialog = TakePhotoDialog(
                            this, 1920f, 1080f,
                            1920, 1080,
                            object : TakePhotoDialog.TackFileListener {
                                override fun tackFile(file: File) {
                                    val path = file.path
                                    // An empty path only writes a log line. The saving dialog is
                                    // never opened in that case, so nothing is left to close.
                                    if (path.isNotEmpty()) {
                                        // The saving dialog opened here is not closed in this
                                        // listener. uploadBgImg and uploadSaverImg dismiss
                                        // sendDialog in both of their callbacks.
                                        initSendDialog(getString(R.string.HY_Saving))
                                        sendDialog?.show()
                                        val uploadFile = File(path)
                                        // Sends the file as a form part named "file", using the
                                        // file's own name and a multipart/form-data content type.
                                        val requestBody = RequestBody.create(
                                            "multipart/form-data".toMediaTypeOrNull(),
                                            uploadFile
                                        )
                                        val imageBodyPart =
                                            MultipartBody.Part.createFormData(
                                                "file",
                                                uploadFile.name,
                                                requestBody
                                            )
                                        // Upload failures and successes go to
                                        // TackFileSaveObserver. The elvis falls back to the
                                        // gateway captured when the dialog was built only if
                                        // selectGateway is null, and showSelectImg always sets it
                                        // first.
                                        HttpCall.service.upload(imageBodyPart)
                                            .compose(NetTransformer.transformer())
                                            .subscribe(
                                                TackFileSaveObserver(
                                                    this@CentreScreenListActivity,
                                                    selectGateway ?: gatewayDeviceB
                                                )
                                            )
                                    } else {
                                        LogUtil.i("选择的图片路径为null")
                                    }

                                }
                            })
                    }
                    mTakePhotoDialog?.show()
                } else {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                }
            }
    }
    
    /**
     * Set by the item menu: 0 for the background choice, 1 for the screensaver choice. It is
     * public, so code outside this class can read it.
     */
    var selectImgType = 0
    /**
     * Sends the given url (which may be null) with uid, nid and the gateway MAC to
     * centreScreenBgUpdate. It is internal, so other code in the module can call it. No toast or
     * list refresh follows either outcome.
     */
    internal fun uploadBgImg(url: String?, gatewayDeviceB: GatewayDeviceB) {
        HttpCall.service.centreScreenBgUpdate(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "gatewayMac" to gatewayDeviceB.mac,
                    "url" to url
                )
            )
        )
            .compose(NetTransformer.transformer<ResponseCodeMsg>())
            .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                // Closes the "saving" dialog opened when the upload started. It is closed on
                // success and on failure.
                override fun success(r: ResponseCodeMsg) {
                    sendDialog?.dismiss()
                }

                override fun failure(
                    code: Int,
                    msg: String,
                    baseResponse: BaseResponse?
                ) {
                    sendDialog?.dismiss()
                }
            })
    }
    
    /**
     * Same request shape as uploadBgImg but sent to centreScreenSaverUpdate. It also only closes
     * sendDialog, on success and on failure alike.
     */
    internal fun uploadSaverImg(url: String?, gatewayDeviceB: GatewayDeviceB) {
        HttpCall.service.centreScreenSaverUpdate(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "gatewayMac" to gatewayDeviceB.mac,
                    "url" to url
                )
            )
        )
            .compose(NetTransformer.transformer<ResponseCodeMsg>())
            .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                override fun success(r: ResponseCodeMsg) {
                    sendDialog?.dismiss()
                }

                override fun failure(
                    code: Int,
                    msg: String,
                    baseResponse: BaseResponse?
                ) {
                    sendDialog?.dismiss()
                }
            })
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // TakePhotoDialog gets its camera or gallery result only through this forwarding. If the
        // dialog was never created, the result is ignored.
        mTakePhotoDialog?.setResult(requestCode, resultCode, data)
    }
}
