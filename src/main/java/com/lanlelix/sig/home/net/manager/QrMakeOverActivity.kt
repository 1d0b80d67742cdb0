/*
 * Shows a share key as text and as a QR code for one of three targets: a network, a project or a
 * config file. A companion launcher packs the extras and an intent action, initCreate picks a
 * branch from that action, and each branch sets the title and hints, then asks the server for a
 * key. Each branch's success callback passes the returned key to createQr, which puts it on
 * screen. When the screen is destroyed it always posts a project-list update event, whichever
 * branch ran.
 */
package com.lanlelix.sig.home.net.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.http.ConfigFileKey
import com.lanlelix.sig.bean.http.NetworkShareKey
import com.lanlelix.sig.bean.http.Permission
import com.lanlelix.sig.bean.http.ProjectShareKey
import com.lanlelix.sig.databinding.ActivityQrMakeOverBinding
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.QrCodeUtils
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer

/**
 * 二维码分享
 */
class QrMakeOverActivity : BaseActivity<ActivityQrMakeOverBinding>() {


    /**
     * These action strings choose the branch in initCreate. The network launchers set no action,
     * so ACTION_NETWORK only serves as the default of currentIntentAction.
     */
    companion object {
        val ACTION_NETWORK = "ACTION_SHARE_NETWORK"
        val ACTION_PROJECT = "ACTION_SHARE_PROJECT"
        val ACTION_CONFIGFILE = "ACTION_CONFIGFILE"

        /**
         * Starts a network share without a permission set. The extra keys "nid" and "overType"
         * must match what shareNetworkQrCodeView reads, and the result comes back under
         * REQUEST_DEFAULE_CODE.
         */
        fun goQrMakeOverActivity(context: Activity, nid: Int, overType: Int) {
            val intent = Intent(context, QrMakeOverActivity::class.java)
            intent.putExtra("nid", nid)
            intent.putExtra("overType", overType)
            context.startActivityForResult(intent, REQUEST_DEFAULE_CODE)
        }

        /**
         * Like the launcher above, but also passes a Permission. It is only read when overType is
         * 2, and a null value is replaced there by all-zero flags.
         */
        fun goQrMakeOverActivityForPermission(
            context: Activity,
            nid: Int,
            overType: Int,
            userPermission: Permission?
        ) {
            val intent = Intent(context, QrMakeOverActivity::class.java)
            intent.putExtra("nid", nid)
            intent.putExtra("overType", overType)
            intent.putExtra("User_Permission", userPermission)
            context.startActivityForResult(intent, REQUEST_DEFAULE_CODE)
        }

        /**
         * Sets ACTION_PROJECT so initCreate takes the project branch; pid and shareJson are
         * forwarded to the server unchanged.
         */
        fun goQrMakeOverActivityForShareProject(context: Activity, pid: Int, shareJson: String) {
            val intent = Intent(context, QrMakeOverActivity::class.java)
            intent.action = ACTION_PROJECT
            intent.putExtra("pid", pid)
            intent.putExtra("shareJson", shareJson)
            context.startActivityForResult(intent, REQUEST_DEFAULE_CODE)
        }

        /**
         * configId must be above zero, or the config branch shows a load-failure toast and stops.
         */
        fun goQrMakeOverActivityForShareConfigFile(context: Activity, title: String, configId: Long) {
            val intent = Intent(context, QrMakeOverActivity::class.java)
            intent.action = ACTION_CONFIGFILE
            intent.putExtra("Title", title)
            intent.putExtra("ConfigId", configId)
            context.startActivityForResult(intent, REQUEST_DEFAULE_CODE)
        }
    }


    var nid = 0
    var configId: Long = 0L
    private var overType = 0//0:所有者转让   1：安装商转让  2：普通用户转让
    var userPermission: Permission? = null

    var pid = 0
    var shareJson = ""
    var currentIntentAction = ACTION_NETWORK

    override fun getLayoutId(): Int {
        return R.layout.activity_qr_make_over
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_Transfer)
    }
    override fun createViewBinding(): ActivityQrMakeOverBinding {
        return ActivityQrMakeOverBinding.inflate(layoutInflater)
    }

    override fun setListener() {

    }

    /**
     * Both checks are null-safe, so a missing or unrecognised action falls through to the network
     * branch.
     */
    override fun initCreate() {
        if (intent.action != null && intent.action == ACTION_PROJECT) {

            currentIntentAction = ACTION_PROJECT
            shareProjectQrCodeView()
        } else if (intent.action != null && intent.action == ACTION_CONFIGFILE) {

            currentIntentAction = ACTION_CONFIGFILE
            shareConfigFileQrCodeView()
        } else {
            shareNetworkQrCodeView()
        }
    }

    fun shareConfigFileQrCodeView() {
        // A missing extra reads as 0, which the guard below rejects before any request is made.
        configId = intent.getLongExtra("ConfigId", 0)
        var title = intent.getStringExtra("Title")
        if (configId <= 0) {
            ToastUtils.showLong(getString(R.string.HY_LoadFail))
            return
        }
        setTitleText(title)
        viewBinding.tvQrMakeOverHint1.text = getString(R.string.HY_ShareConfigInfo)
        viewBinding.tvQrMakeOverHint2.text = getString(R.string.HY_ShareKeyUseInfo)

        // Needs a signed-in user and a current network, because both are dereferenced with !!,
        // which throws if either is null. Only success is handled here; the returned configKey
        // becomes the QR content.
        HttpCall.service.getConfigFileKey(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "configId" to configId,
                )
            )
        ).compose(NetTransformer.transformer()).compose(DialogTransformer(this))
            .compose(bindToLifecycle()).subscribe(object : HttpObserver<ConfigFileKey>() {
                override fun success(result: ConfigFileKey) {
                    createQr(result.configKey)
                }
            })
    }


    fun shareProjectQrCodeView() {
        pid = intent.getIntExtra("pid", 0)
        // If the extra is missing, Kotlin's nullable toString turns it into the text "null", and
        // that text is what gets sent.
        shareJson = intent.getStringExtra("shareJson").toString()
        setTitleText(getString(R.string.HY_ProjectShare))

        viewBinding.tvQrMakeOverHint1.text = getString(R.string.HY_ProjectShareInfo)
        viewBinding.tvQrMakeOverHint2.text = getString(R.string.HY_ShareKeyUseInfo)
        HttpCall.service.getShareProjectCode(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "pid" to pid,
                    "shareJson" to shareJson,
                )
            )
        ).compose(NetTransformer.transformer()).compose(DialogTransformer(this))
            .compose(bindToLifecycle()).subscribe(object : HttpObserver<ProjectShareKey>() {
                override fun success(result: ProjectShareKey) {
                    createQr(result.shareCode)
                }
            })

    }


    fun shareNetworkQrCodeView() {
        nid = intent.getIntExtra("nid", 0)
        overType = intent.getIntExtra("overType", 0)
        // Each case sets its own title and hint and hides tvQrMakeOverOut. An overType outside
        // 0..2 matches no case, so the layout defaults stay. Only case 2 reads the permission
        // extra.
        when (overType) {
            //所有者转让
            0 -> {
                setTitleText(getString(R.string.HY_TransferOwnership))

                viewBinding.tvQrMakeOverHint1.text = getString(R.string.HY_AddNewOwnerInfo)
                viewBinding.tvQrMakeOverHint2.text = getString(R.string.HY_ShareKeyUseInfo)
                viewBinding.tvQrMakeOverOut.visibility = View.GONE
            }
            //安装商转让
            1 -> {
                setTitleText(getString(R.string.HY_AddInstaller))
                viewBinding.tvQrMakeOverHint1.text = getString(R.string.HY_AddNewInstallerInfo)
                viewBinding.tvQrMakeOverHint2.text = getString(R.string.HY_ShareKeyUseInfo)
                viewBinding.tvQrMakeOverOut.visibility = View.GONE
            }
            //普通用户转让
            2 -> {
                setTitleText(getString(R.string.HY_AddNewSubUser))
                viewBinding.tvQrMakeOverHint1.text = getString(R.string.HY_AddNewSubUserInfo)
                viewBinding.tvQrMakeOverHint2.text = getString(R.string.HY_ShareKeyUseInfo)
                viewBinding.tvQrMakeOverOut.visibility = View.GONE
                userPermission = intent.getSerializableExtra("User_Permission") as Permission?
            }
        }
        // A subuser key is scoped by permissions, so all six flags are sent. For example, when no
        // Permission was passed, every flag goes out as 0.
        if (overType == 2) {
            if (userPermission == null) {
                userPermission = Permission(0, 0, 0, 0, 0, 0)
            }
            HttpCall.service.getNetworkCodeForByPermission(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to nid,
                        "addDeviceEnable" to userPermission!!.addDeviceEnable,
                        "manageDeviceEnable" to userPermission!!.manageDeviceEnable,
                        "scenesEnable" to userPermission!!.scenesEnable,
                        "groupEnable" to userPermission!!.groupEnable,
                        "roomEnable" to userPermission!!.roomEnable,
                        "schedulingEnable" to userPermission!!.schedulingEnable,
                    )
                )
            ).compose(NetTransformer.transformer()).compose(DialogTransformer(this))
                .compose(bindToLifecycle()).subscribe(object : HttpObserver<NetworkShareKey>() {
                    override fun success(result: NetworkShareKey) {
                        // overType picks which key from the response is shown; for example, 2
                        // shows userKey. Any other value draws nothing.
                        when (overType) {
                            //所有者转让
                            0 -> {
                                createQr(result.ownerKey)
                            }
                            //安装商转让
                            1 -> {
                                createQr(result.installerKey)
                            }
                            //普通用户转让
                            2 -> {
                                createQr(result.userKey)
                            }
                        }
                    }
                })
        } else {
            // Owner and installer keys come from the plain request, which carries only uid and
            // nid.
            HttpCall.service.getNetworkCode(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to nid,
                    )
                )
            ).compose(NetTransformer.transformer()).compose(DialogTransformer(this))
                .compose(bindToLifecycle()).subscribe(object : HttpObserver<NetworkShareKey>() {
                    override fun success(result: NetworkShareKey) {
                        when (overType) {
                            //所有者转让
                            0 -> {
                                createQr(result.ownerKey)
                            }
                            //安装商转让
                            1 -> {
                                createQr(result.installerKey)
                            }
                            //普通用户转让
                            2 -> {
                                createQr(result.userKey)
                            }
                        }
                    }
                })
        }


    }

    /**
     * The bitmap size comes from the image view's current height, and the text and the image
     * always carry the same string.
     */
    private fun createQr(key: String) {
        viewBinding.tvQrMakeOverKey.text = key
        viewBinding.ivQrMakeOverQr.setImageBitmap(
            QrCodeUtils.createQRCode(
                key,
                viewBinding.ivQrMakeOverQr.height
            )
        )
    }

    /**
     * This runs on every exit, so subscribers to UpdateProjectListEvent get true even when no key
     * was fetched. The event is posted before super.onDestroy.
     */
    override fun onDestroy() {
        RxBus.send(UpdateProjectListEvent(true))
        super.onDestroy()
    }
}
