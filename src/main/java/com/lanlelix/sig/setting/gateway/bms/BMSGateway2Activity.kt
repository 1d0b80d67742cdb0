/*
 * Shows and manages one mesh gateway node: its version line, Wi-Fi and wired connection status,
 * links to the Wi-Fi and TCP setup screens, a firmware upgrade check, and a JSON file URL fetched
 * from the server. Requests go out as mesh command messages built from the node's unicast address,
 * and replies come back as BaseReceiveMessage events on RxBus, which onResume routes by type. A
 * status refresh chains two queries: the 0x93 reply updates the Wi-Fi label and triggers the 0x92
 * query, whose reply updates the wired label and ends the wait. The upgrade flow moves from the
 * 0x94 info query, to a confirm dialog, to the 0x14 command, and then back to 0x94 until the
 * versions match. Every command uses selectNode with !!, so it must be set in initCreate first.
 */
package com.lanlelix.sig.setting.gateway.bms

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.Gateway2DetailResponse
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.constant.HYGatewayNetStatus
import com.lanlelix.sig.databinding.ActivityBmsGateway2Binding
import com.lanlelix.sig.dialog.InfoCustomAttachPopup
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.CompileTimeReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetIPAddressReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2SetStatusReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2UpgradeInfoReceive
import com.lanlelix.sig.setting.gateway.gateway2.Gateway2TcpActivity
import com.lanlelix.sig.setting.gateway.gateway2.Gateway2WifiActivity
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lxj.xpopup.XPopup
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * 网关设置
 * 包括网络状态
 */
class BMSGateway2Activity : BaseActivity<ActivityBmsGateway2Binding>() {

    /**
     * Read from the "selectNode" extra in initCreate; all commands, the compile-time update and
     * the detail request dereference it with !!, so they rely on initCreate having returned
     * without finishing.
     */
    var selectNode: SigNode? = null

    override fun createViewBinding() = ActivityBmsGateway2Binding.inflate(layoutInflater)

    override fun onTitleText() = getString(R.string.HY_SettingTitle)

    override fun getLayoutId() = R.layout.activity_bms_gateway2

    override fun initCreate() {
        selectNode = intent.getParcelableExtra("selectNode")
        // Without a node nothing on this screen can work, so it shows an error toast and finishes;
        // the return stops the later !! uses from throwing.
        if (selectNode == null) {
            ToastUtils.showLong(getString(R.string.HY_ErrorCode1029))
            finish()
            return
        }
        setTitleText(selectNode!!.name)

        val versionStr = "V：${selectNode!!.companyId}.${selectNode!!.deviceType}." +
                "${selectNode!!.hardwareVersion}.${selectNode!!.productVersion} " +
                "(${selectNode!!.macAddress}) ${if (selectNode!!.addTime > 0) "(${TimeUtils.millis2String(selectNode!!.addTime * 1000, "yyyy-MM-dd")})" else ""}"

        viewBinding.tvDeviceSettingVersion.text = versionStr

        // The builder is anchored to the version text without a shadow and kept for the
        // CompileTimeReceive branch, which attaches the compile-time popup to it. It must exist
        // before a compile-time reply can arrive.
        compilerTimeBuilder = XPopup.Builder(this)
            .isViewMode(true)
            .atView(viewBinding.tvDeviceSettingVersion)
            .hasShadowBg(false)

        // Both labels start as unknown in pale red, and they change only when a matching status
        // reply arrives.
        setTvConnectedStatusView(
            viewBinding.tvDeviceSettingWifiConnectedStatus,
            getString(R.string.HY_UnknownStatus),
            ContextCompat.getColor(this, R.color.pale_red)
        )

        setTvConnectedStatusView(
            viewBinding.tvDeviceSettingNetConnectedStatus,
            getString(R.string.HY_UnknownStatus),
            ContextCompat.getColor(this, R.color.pale_red)
        )

    }

    /**
     * Sets the text and the colour together, so a label never shows a new status in the previous
     * state's colour.
     */
    fun setTvConnectedStatusView(tv: TextView, str: String, color:Int) {
        tv.text = str
        tv.setTextColor(color)
    }

    /**
     * 设置网络状态显示
     */
    fun setConnectStatusView(receive: Gateway2BaseGetIPAddressReceive) {
        // A dspid of 0x93 marks the reply to the Wi-Fi query, and any other dspid is treated as
        // wired. Only Connected and Connecting use the theme colour; the other listed Wi-Fi states
        // use pale red, and a netStatus not listed leaves the label unchanged.
        if (receive.dspid == 0x93) {
            when (receive.netStatus) {
                HYGatewayNetStatus.HYWifiStautsType_Connected -> {
                    setTvConnectedStatusView(
                        viewBinding.tvDeviceSettingWifiConnectedStatus,
                        HYGatewayNetStatus.getWifiStatusTxt(receive.netStatus),
                        ContextCompat.getColor(this, R.color.theme_color)
                    )
                }
                HYGatewayNetStatus.HYWifiStautsType_Connecting -> {
                    setTvConnectedStatusView(
                        viewBinding.tvDeviceSettingWifiConnectedStatus,
                        HYGatewayNetStatus.getWifiStatusTxt(receive.netStatus),
                        ContextCompat.getColor(this, R.color.theme_color)
                    )
                }
                HYGatewayNetStatus.HYWifiStautsType_Disconnect -> {
                    setTvConnectedStatusView(
                        viewBinding.tvDeviceSettingWifiConnectedStatus,
                        HYGatewayNetStatus.getWifiStatusTxt(receive.netStatus),
                        ContextCompat.getColor(this, R.color.pale_red)
                    )
                }
                HYGatewayNetStatus.HYWifiStautsType_PasswordError -> {
                    setTvConnectedStatusView(
                        viewBinding.tvDeviceSettingWifiConnectedStatus,
                        HYGatewayNetStatus.getWifiStatusTxt(receive.netStatus),
                        ContextCompat.getColor(this, R.color.pale_red)
                    )
                }
                HYGatewayNetStatus.HYWifiStautsType_NoSSID -> {
                    setTvConnectedStatusView(
                        viewBinding.tvDeviceSettingWifiConnectedStatus,
                        HYGatewayNetStatus.getWifiStatusTxt(receive.netStatus),
                        ContextCompat.getColor(this, R.color.pale_red)
                    )
                }
                HYGatewayNetStatus.HYWifiStautsType_NeedPassword -> {
                    setTvConnectedStatusView(
                        viewBinding.tvDeviceSettingWifiConnectedStatus,
                        HYGatewayNetStatus.getWifiStatusTxt(receive.netStatus),
                        ContextCompat.getColor(this, R.color.pale_red)
                    )
                }
                HYGatewayNetStatus.HYWifiStautsType_Unkonwn -> {
                    setTvConnectedStatusView(
                        viewBinding.tvDeviceSettingWifiConnectedStatus,
                        HYGatewayNetStatus.getWifiStatusTxt(receive.netStatus),
                        ContextCompat.getColor(this, R.color.pale_red)
                    )
                }
            }
        } else {
            // For a wired reply, Has uses the theme colour and None uses pale red; any other value
            // leaves the wired label as it was.
            when (receive.netStatus) {
                HYGatewayNetStatus.HYWiredStautsType_Has -> {
                    setTvConnectedStatusView(
                        viewBinding.tvDeviceSettingNetConnectedStatus,
                        HYGatewayNetStatus.getNetStatusTxt(receive.netStatus),
                        ContextCompat.getColor(this, R.color.theme_color)
                    )
                }
                HYGatewayNetStatus.HYWiredStautsType_None -> {
                    setTvConnectedStatusView(
                        viewBinding.tvDeviceSettingNetConnectedStatus,
                        HYGatewayNetStatus.getNetStatusTxt(receive.netStatus),
                        ContextCompat.getColor(this, R.color.pale_red)
                    )
                }
            }
        }
    }


    /**
     * 查询wifi
     */
    fun queryWifiConnected() {
        // Starts a wait with a dialog tied to the refresh layout, passing queryNetConnected as its
        // block, and then sends command 0x93. The wired query normally runs when the Wi-Fi reply
        // arrives (see the Gateway2BaseGetIPAddressReceive branch).
        startOrAnewTimeOut(
            isShowDialog = true,
            srl = viewBinding.srlDeviceSetting,
            msg = getString(R.string.HY_GatewayStautsSearching)
        ) {
            queryNetConnected()
        }
        SendMessageUtil.sendMeshMessage(
            SendMessageUtil.getGateway2CommandMessage(
                selectNode!!.unicast,
                0x93
            )
        )
    }

    /**
     * 有线状态
     */
    fun queryNetConnected() {
        // Restarts the same wait without a trailing block, so this step ends the chain; the 0x92
        // reply calls successReceive.
        startOrAnewTimeOut(
            isShowDialog = true,
            srl = viewBinding.srlDeviceSetting,
            msg = getString(R.string.HY_GatewayStautsSearching)
        )
        SendMessageUtil.sendMeshMessage(
            SendMessageUtil.getGateway2CommandMessage(
                selectNode!!.unicast,
                0x92
            )
        )
    }

    override fun setListener() {
        super.setListener()

        // The Wi-Fi screen receives the node under the key "sigNode", not the "selectNode" key
        // this screen reads.
        viewBinding.tctllDeviceSettingWifi.setOnClickListener {
            startActivity(
                Intent(this, Gateway2WifiActivity::class.java).putExtra(
                    "sigNode",
                    selectNode
                )
            )
        }
        // Both TCP entries open the same screen; jumpType 1 marks the Wi-Fi TCP settings and 2
        // (below) marks the wired ones.
        viewBinding.tctllDeviceSettingWifiTcp.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    Gateway2TcpActivity::class.java
                ).putExtra("sigNode", selectNode).putExtra("jumpType", 1)
            )
        }
        viewBinding.tctllDeviceSettingNetTcp.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    Gateway2TcpActivity::class.java
                ).putExtra("sigNode", selectNode).putExtra("jumpType", 2)
            )
        }

        // Each pull-to-refresh runs the full Wi-Fi-then-wired status chain.
        viewBinding.srlDeviceSetting.setOnRefreshListener {
            queryWifiConnected()
        }

        viewBinding.tvDeviceSettingVersion.setOnClickListener {
            // The block shows an error toast. The reply is handled in the CompileTimeReceive
            // branch, which calls successReceive and shows the compile-time popup.
            startOrAnewTimeOut {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1040))
            }
            SendMessageUtil.getDeviceCompileTime(selectNode!!.unicast)
        }

        viewBinding.tvGateway2Update.setOnClickListener {
            // Sends the 0x94 upgrade-info query. Its reply, Gateway2UpgradeInfoReceive, decides
            // between the update offer and the "up to date" path.
            startSendTimeOut(
                tipMsg = getString(
                    R.string.HY_CheckSerialFunc),
            )
            SendMessageUtil.sendMeshMessage(
                SendMessageUtil.getGateway2CommandMessage(selectNode!!.unicast, 0x94)
            )
        }

        viewBinding.tctllDeviceSettingJsonFileUrl.setOnClickListener {
            // The first tap fetches the details, and the success handler also copies the URL.
            // Later taps copy the cached shortUrl without a network call.
            if (gatewayDeviceB == null) {
                getGateway2Detail()
                return@setOnClickListener
            }
            ClipboardUtils.copyText(gatewayDeviceB!!.shortUrl)
        }

    }

    /**
     * Stays null until a detail request succeeds, so a failed request is retried on the next tap.
     */
    var gatewayDeviceB: GatewayDeviceB? = null

    /**
     * Signs uid, nid and the gateway MAC as base parameters. This needs a logged-in user and a
     * current network, or the !! calls throw. DialogTransformer wraps the call with a dialog, and
     * results are delivered on the main thread for the view updates.
     */
    fun getGateway2Detail() {
        HttpCall.service.getGateway2Detail(
            HttpConfig.getBaseParamSign(
                hashMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "gatewayMac" to selectNode!!.macAddress
                )
            )
        )
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<Gateway2DetailResponse>() {
                override fun success(result: Gateway2DetailResponse) {
                    // Only a successful result replaces the cache, shows the URL in the row and
                    // copies it.
                    if (result.isSuccess()) {
                        gatewayDeviceB = result.data
                        viewBinding.tctllDeviceSettingJsonFileUrl.setContentText(gatewayDeviceB!!.shortUrl)
                        ClipboardUtils.copyText(gatewayDeviceB!!.shortUrl)
                    }
                }
            })
    }


    /**
     * Set only when the user confirms an upgrade, so the "versions match" reply shows the
     * completion dialog just once, after an upgrade started here.
     */
    var isUpgradeVersion = false

    private var compilerTimeBuilder: XPopup.Builder? = null

    /**
     * Disposed in onDestroy and again whenever an upgrade-info reply arrives.
     */
    var queryUpgradeStatusDisposable: Disposable? = null

    override fun onDestroy() {
        super.onDestroy()
        queryUpgradeStatusDisposable?.dispose()
    }

    /**
     * Makes the automatic refresh happen on the first resume only, not each time the user returns
     * to the screen.
     */
    var isFirstRun = true

    override fun onResume() {
        super.onResume()

        // A new subscription is made on every resume and bound to the lifecycle, which ends it at
        // the matching pause. Replies are therefore handled only while the screen is resumed, and
        // repeated resumes do not stack duplicate handlers.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is CompileTimeReceive -> {
                        successReceive()
                        // A valid reply has 6 parameter bytes. Bytes 2 to 5 are combined by
                        // fourByteToIntReversal into a seconds value, which is stored on the node
                        // as a string, saved to the database and formatted after being multiplied
                        // by 1000. Any other length is only logged.
                        if (it.parameters.size == 6) {
                            val compileTime = ByteUtil.fourByteToIntReversal(
                                it.parameters[2],
                                it.parameters[3],
                                it.parameters[4],
                                it.parameters[5]
                            )
                            selectNode!!.compileTime = compileTime.toString()
                            MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                                selectNode,
                                hashMapOf("compileTime" to selectNode!!.compileTime)
                            )
                            val date = TimeUtils.millis2String(
                                selectNode!!.compileTime.toLong() * 1000,
                                "yyyy-MM-dd HH:mm:ss"
                            )
                            compilerTimeBuilder!!.asCustom(
                                InfoCustomAttachPopup(
                                    this,
                                    date
                                )
                            )
                                .show()
                        } else LogUtil.e("查询编译时间失败 长度")
                    }
                    is Gateway2SetStatusReceive -> {
                        // A statusCode of 0x01 means the upgrade command was accepted, so the code
                        // queries 0x94 again to read the progress. Any other code ends the wait
                        // and shows the failure toast.
                        if (it.statusCode == 0x01) {
                            startOrAnewTimeOut(
                                isShowDialog = true,
                                msg = getString(R.string.HY_CheckSerialFunc)
                            )
                            SendMessageUtil.sendMeshMessage(
                                SendMessageUtil.getGateway2CommandMessage(
                                    selectNode!!.unicast,
                                    0x94
                                )
                            )
                        } else {
                            successReceive()
                            ToastUtils.showLong(getString(R.string.HY_UpdateOTAFail))
                        }
                    }
                    is Gateway2UpgradeInfoReceive -> {
                        queryUpgradeStatusDisposable?.dispose()
                        // A newer version is available when the current version is lower than the
                        // upgrade version. For example, current 5 and upgrade 6 with status 0
                        // offer "V:5 -> V:6". A non-zero upgradeStatus shows the uploading tip
                        // instead of the offer.
                        if (it.currentVersion < it.upgradeVersion) {
                            successReceive()
                            if (it.upgradeStatus == 0) {
                                OkCancelDialog(
                                    this,
                                    getString(R.string.HY_GatewayCheckUpdateInfo) + "\nV:${it.currentVersion} -> V:${it.upgradeVersion}",
                                    okStr = getString(R.string.HY_Update),
                                    cancelStr = getString(R.string.HY_Cancel)
                                )
                                    .setOkOnClickListener {
                                        // Confirming sets the flag, starts a wait and sends 0x14;
                                        // the reply arrives as Gateway2SetStatusReceive.
                                        isUpgradeVersion = true
                                        startOrAnewTimeOut(
                                            isShowDialog = true,
                                            msg = getString(R.string.HY_UploadingOTA)
                                        )
                                        SendMessageUtil.sendMeshMessage(
                                            SendMessageUtil.getGateway2CommandMessage(
                                                selectNode!!.unicast,
                                                0x14
                                            )
                                        )
                                    }
                                    .show()
                            } else {
                                SimpleTipDialog(
                                    this,
                                    getString(R.string.HY_UploadingOTA) + "\nV:${it.currentVersion} -> V:${it.upgradeVersion}"
                                )
                                    .show()
                            }
                        } else {
                            // The versions are equal (or the current one is higher), so the device
                            // is up to date. The completion dialog appears only if this screen
                            // started the upgrade, and the flag is cleared so it shows just once.
                            successReceive()
                            if (isUpgradeVersion) {
                                isUpgradeVersion = false
                                SimpleTipDialog(this, getString(R.string.HY_CompletedOTA)).show()
                            }
                        }
                    }
                    is Gateway2BaseGetIPAddressReceive -> {
                        // Both replies update their label. 0x93 then starts the wired query, which
                        // restarts the wait, and 0x92 ends the wait.
                        setConnectStatusView(it)
                        when (it.dspid) {
                            0x93 -> {
                                queryNetConnected()
                            }
                            0x92 -> {
                                successReceive()
                            }
                        }
                    }
                }

            }

        if (isFirstRun) {
            isFirstRun = false
            viewBinding.srlDeviceSetting.autoRefresh()
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a screen returns RESULT_OK for REQUEST_DEFAULE_CODE, the status is refreshed to
        // reflect any change made there.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DEFAULE_CODE) {
            viewBinding.srlDeviceSetting.autoRefresh()
        }
    }

}
