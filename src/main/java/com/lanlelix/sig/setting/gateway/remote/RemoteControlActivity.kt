/*
 * A screen that sends remote commands to the selected target. initCreate fetches a signed list
 * from the server; on success it builds a RemoteProjectPopupView from the returned gateways and
 * shows it under the project selector. The popup callback stores mPid and mNid and updates the two
 * labels. Each command button then passes the mPid check in onClick, highlights itself and sends a
 * signed request with uid, pid and, when positive, nid. mBtnViews is filled in initCreate and
 * onClick reads it, so it must be set before any button is tapped.
 */
package com.lanlelix.sig.setting.gateway.remote

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.RemoteGatewayBean
import com.lanlelix.sig.databinding.ActivityRemoteControlBinding
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.SendMessageUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer

class RemoteControlActivity : BaseActivity<ActivityRemoteControlBinding>(), View.OnClickListener {

    /**
     * The seven command buttons, kept together so setBtnViewStatus can reset all of them before
     * highlighting one. It stays null until initCreate runs.
     */
    var mBtnViews: MutableList<TextView>? = null
    var mRemoteProjectPopupView: RemoteProjectPopupView? = null
    /**
     * Stays null until a list fetch succeeds. The selector click checks it to choose between
     * fetching again and showing the popup it already has.
     */
    var mPopupWindow: BasePopupView? = null
    /**
     * -1 until the popup callback fires. onClick refuses every command while this is 0 or less.
     */
    var mPid = -1
    /**
     * Added to requests as "nid" only when it is greater than 0, so -1 or 0 sends the command
     * without it.
     */
    var mNid = -1

    override fun onTitleText(): String {
        return getString(R.string.HY_RemoteControl)
    }

    override fun createViewBinding(): ActivityRemoteControlBinding {
        return ActivityRemoteControlBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_remote_control
    }

    override fun initCreate() {
        mBtnViews = mutableListOf(
            viewBinding.tvRemoteQuitManual,
            viewBinding.tvRemoteSceneAllOff,
            viewBinding.tvRemoteScene10On,
            viewBinding.tvRemoteScene50On,
            viewBinding.tvRemoteScene75On,
            viewBinding.tvRemoteScene100On,
            viewBinding.tvRemoteSendLevelCct
        )
        // Fetching at creation makes the popup open as soon as the screen is shown.
        getRemoteProjectList()
    }

    /**
     * The parameter map starts empty, so the request carries only what getBaseParamSign adds. If
     * isSuccess() is false nothing is built, mPopupWindow stays null, and the next selector tap
     * tries again.
     */
    private fun getRemoteProjectList() {
        val params: MutableMap<String, Any> = mutableMapOf()
        val baseParamSign: Map<String, Any> = HttpConfig.getBaseParamSign(params)
        HttpCall.service.getRemoteCtrlProjectList(baseParamSign)
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<RemoteGatewayBean>() {
                override fun success(result: RemoteGatewayBean) {
                    result.run {
                        if (isSuccess()) {
                            mRemoteProjectPopupView = RemoteProjectPopupView(this@RemoteControlActivity,
                                gateways,
                                object : RemoteProjectPopupView.RemoteProjectPopupViewListener {
                                    override fun onSelected(
                                        pid: Int,
                                        projectName: String,
                                        nid: Int,
                                        networkName: String
                                    ) {
                                        // Both values are stored before the labels change, so
                                        // later commands use them whichever branch runs below.
                                        mPid = pid
                                        mNid = nid
                                        // A positive pid shows its project name. Under it, an nid
                                        // of 0 or less shows HY_RemoteOneProject instead of a
                                        // network name. A pid of 0 or less sets both "all" labels,
                                        // but onClick will still block commands.
                                        if (pid > 0) {
                                            viewBinding.tvRemoteProject.text = projectName
                                            if (nid > 0) {
                                                viewBinding.tvRemoteNetwork.text = networkName
                                            } else {
                                                viewBinding.tvRemoteNetwork.text =
                                                    getString(R.string.HY_RemoteOneProject)
                                            }
                                        } else {
                                            viewBinding.tvRemoteProject.text =
                                                getString(R.string.HY_RemoteAllProject)
                                            viewBinding.tvRemoteNetwork.text =
                                                getString(R.string.HY_RemoteAllNetwork)
                                        }
                                    }
                                })
                            // atView anchors the popup to the selector row, so it opens next to
                            // it.
                            mPopupWindow = XPopup.Builder(this@RemoteControlActivity)
                                .atView(viewBinding.llRemoteSelectorProject)
                                .asCustom(mRemoteProjectPopupView)
                            mPopupWindow!!.show()
                        }
                    }
                }
            })
    }

    override fun setListener() {
        super.setListener()
        viewBinding.tvRemoteQuitManual.setOnClickListener(this)
        viewBinding.tvRemoteSceneAllOff.setOnClickListener(this)
        viewBinding.tvRemoteScene10On.setOnClickListener(this)
        viewBinding.tvRemoteScene50On.setOnClickListener(this)
        viewBinding.tvRemoteScene75On.setOnClickListener(this)
        viewBinding.tvRemoteScene100On.setOnClickListener(this)
        viewBinding.tvRemoteSendLevelCct.setOnClickListener(this)
        // A separate lambda is used here, so opening the selector is not blocked by the mPid check
        // in onClick.
        viewBinding.llRemoteSelectorProject.setOnClickListener {
            if (mPopupWindow == null) {
                getRemoteProjectList()
            } else {
                mPopupWindow!!.show()
            }
        }
    }

    override fun onClick(v: View?) {
        // This check comes before the cast and before the highlight, so a blocked tap changes no
        // button.
        if (mPid <= 0) {
            ToastUtils.showLong(getString(R.string.HY_ProjectNeedSelectOneProject))
            return
        }
        val tv = v!! as TextView
        // The highlight is applied before the request is sent and stays even if the request fails.
        setBtnViewStatus(tv)
        when (v.id) {
            R.id.tv_remote_quit_manual -> {
                sendQuitManualToGateway()
            }
            R.id.tv_remote_scene_all_off -> {
                // Each scene button sends a fixed sceneId: all off 1, 10 on 5, 50 on 2, 75 on 4,
                // 100 on 3. The values do not follow button order.
                sendDefaultSceneToGateway(1)
            }
            R.id.tv_remote_scene_10_on -> {
                sendDefaultSceneToGateway(5)
            }
            R.id.tv_remote_scene_50_on -> {
                sendDefaultSceneToGateway(2)
            }
            R.id.tv_remote_scene_75_on -> {
                sendDefaultSceneToGateway(4)
            }
            R.id.tv_remote_scene_100_on -> {
                sendDefaultSceneToGateway(3)
            }

            R.id.tv_remote_send_level_cct -> {
                sendLevelCctToGateway()
            }

        }
    }

    /**
     * 发送退出本地控制指令到网关
     */
    private fun sendQuitManualToGateway() {
        // The !! throws if AppGlobalData holds no user.
        val user = AppGlobalData.getSigUser()!!
        val params: MutableMap<String, Any> = mutableMapOf()
        params["uid"] = user.uid
        params["pid"] = mPid
        if (mNid > 0) {
            params["nid"] = mNid
        }
        val baseParamSign: Map<String, Any> = HttpConfig.getBaseParamSign(params)
        HttpCall.service.setRemoteCtrlToQuitManual(baseParamSign)
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this, getString(R.string.HY_RemoteSending)))
            .subscribe(object : HttpObserver<BaseResponse>() {
                override fun success(result: BaseResponse) {
                    // Only success shows a toast. Failures are left to HttpObserver.
                    ToastUtils.showLong(getString(R.string.HY_RemoteSended))
                }
            })
    }

    /**
     * Uses the same request pattern as sendQuitManualToGateway, with sceneId added.
     */
    private fun sendDefaultSceneToGateway(sceneId: Int) {
        val user = AppGlobalData.getSigUser()!!
        val params: MutableMap<String, Any> = mutableMapOf()
        params["uid"] = user.uid
        params["pid"] = mPid
        params["sceneId"] = sceneId
        if (mNid > 0) {
            params["nid"] = mNid
        }
        val baseParamSign: Map<String, Any> = HttpConfig.getBaseParamSign(params)
        HttpCall.service.setRemoteCtrlToScene(baseParamSign)
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this, getString(R.string.HY_RemoteSending)))
            .subscribe(object : HttpObserver<BaseResponse>() {
                override fun success(result: BaseResponse) {
                    ToastUtils.showLong(getString(R.string.HY_RemoteSended))
                }
            })
    }

    private fun sendLevelCctToGateway() {
        val user = AppGlobalData.getSigUser()!!
        // Both values are read from the seek bars when the button is tapped, then converted by
        // SendMessageUtil with false as the second argument.
        val level = SendMessageUtil.getSendLightness(viewBinding.isbRemoteDim.progress, false)
        val cct = SendMessageUtil.getSendCct(viewBinding.isbRemoteCct.progress, false)
        val params: MutableMap<String, Any> = mutableMapOf()
        params["uid"] = user.uid
        params["pid"] = mPid
        params["level"] = level
        params["cct"] = cct
        if (mNid > 0) {
            params["nid"] = mNid
        }
        val baseParamSign: Map<String, Any> = HttpConfig.getBaseParamSign(params)
        HttpCall.service.setRemoteCtrlToLevelCct(baseParamSign)
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this, getString(R.string.HY_RemoteSending)))
            .subscribe(object : HttpObserver<BaseResponse>() {
                override fun success(result: BaseResponse) {
                    ToastUtils.showLong(getString(R.string.HY_RemoteSended))
                }
            })
    }

    /**
     * Every button is first reset to gray with white text, so exactly one button ends up in the
     * theme style.
     */
    private fun setBtnViewStatus(tv: TextView) {
        mBtnViews!!.forEach { view ->
            view.setBackgroundResource(R.drawable.btn_remote_gray_ripple)
            view.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
        tv.setBackgroundResource(R.drawable.btn_remote_theme_ripple)
        tv.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
    }
}
