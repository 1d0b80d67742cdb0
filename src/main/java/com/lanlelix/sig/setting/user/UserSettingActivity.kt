/*
 * Shows and edits the signed-in user's settings: name, email, identify count, fingerprint, motion
 * and push toggles, account deletion, language and logout. initCreate fills the views from the
 * user cached in AppGlobalData and from SharedPreferences, and setListener wires the edits. Name
 * and identify-count edits are sent to the server with signed parameters. Only when a call
 * succeeds are the in-memory user changed and the record written through the mesh database's user
 * DAO. Email is changed on another screen and re-read from the cached user when that screen
 * returns RESULT_OK.
 */
package com.lanlelix.sig.setting.user

import android.app.Activity
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.databinding.ActivityUserSettingBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.language.LanguageActivity
import com.lanlelix.sig.user.LoginActivity
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class UserSettingActivity : BaseActivity<ActivityUserSettingBinding>(), View.OnClickListener {
    /**
     * Matched in onActivityResult so the email row is refreshed only after the email screen
     * reports success.
     */
    val UPDATE_EMAIL_REQUEST_CODE = 1801
    override fun createViewBinding(): ActivityUserSettingBinding {
        return ActivityUserSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int = R.layout.activity_user_setting

    override fun onTitleText(): String = getString(R.string.HY_SettingTitle)

    override fun initCreate() {
        viewBinding.tvUserSettingVersionName.text = "V:${AppUtils.getAppVersionName()}"
        // getSigUser() is force-unwrapped here and in every method below, so the screen requires a
        // logged-in user and throws NullPointerException without one.
        viewBinding.tctllUserSettingUserName.setContentText(AppGlobalData.getSigUser()!!.name)
        viewBinding.itllUserSettingChangeEmail.contentText = AppGlobalData.getSigUser()!!.email
        viewBinding.itllUserIdentifyCount.contentText = AppGlobalData.getIdentifyCount().toString()
        // The fingerprint toggle exists only in the simple version. Its listener stores the choice
        // before calling super.setFingerView(), so the base class reads the new value.
        if (AppGlobalData.getSimpleVersion()) {
            viewBinding.itiwllUsrSettingFinger.visibility = View.VISIBLE
            viewBinding.itiwllUsrSettingFinger.setCheck(isShowFinger)
            viewBinding.itiwllUsrSettingFinger.setOnCheckedChangeListener { buttonView, isChecked ->
                SPUtils.getInstance().put(AppGlobalData.SP_IS_SHOW_FINGER, isChecked)
                super.setFingerView()
            }
        } else {
            viewBinding.itiwllUsrSettingFinger.visibility = View.GONE
        }
        // Motion and push both default to true when no preference has been stored yet.
        viewBinding.itiwllUsrSettingMotionSetting.setCheck(SPUtils.getInstance().getBoolean(AppGlobalData.SP_PREINSTALL_MOTION, true))
        viewBinding.itiwllUsrSettingPushSetting.setCheck(SPUtils.getInstance().getBoolean(AppGlobalData.SP_PREINSTALL_PUSH, true))

        // Delete-account visibility is set only for the package equal to KENON_PACKAGE_NAME, where
        // it is shown only against the release base URL. Other packages keep the layout's own
        // visibility.
        if (AppUtils.getAppPackageName() == DeviceManager.KENON_PACKAGE_NAME) {
            if (HttpConfig.baseUrl.equals(HttpConfig.BASE_URL_RELEASE)) {
                viewBinding.itllUserSettingDeleteAccount.visibility = View.VISIBLE
            } else {
                viewBinding.itllUserSettingDeleteAccount.visibility = View.GONE
            }
        }
    }

    override fun setListener() {
        viewBinding.itllUserSettingChangeEmail.setOnClickListener(this)
        viewBinding.itllUserSettingChangePsd.setOnClickListener(this)
        viewBinding.itllUserSettingDeleteAccount.setOnClickListener(this)
        viewBinding.itllUserSettingChangeLanguage.setOnClickListener(this)
        viewBinding.tvUserSettingLoginOut.setOnClickListener(this)


        viewBinding.tctllUserSettingUserName.setOkOnClickListener {
            changeName(viewBinding.tctllUserSettingUserName.getContentText())
        }

        viewBinding.itllUserIdentifyCount.setOkOnClickListener {
            // Empty or non-numeric text returns without changing the field or sending a request.
            var input = viewBinding.itllUserIdentifyCount.contentText.toIntOrNull() ?: return@setOkOnClickListener
            // Keep the identify count within 2..100
            if (input < 2) {
                input = 2
            } else if (input > 100) {
                input = 100
            }
            // The clamped value is written back so the field shows what is sent. For example, 150
            // becomes "100" and 1 becomes "2".
            viewBinding.itllUserIdentifyCount.contentText = input.toString()
            updateIdentifyCount(input)
        }

        // Motion and push toggles are saved locally at once, with no server call.
        viewBinding.itiwllUsrSettingMotionSetting.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance().put(AppGlobalData.SP_PREINSTALL_MOTION, isChecked)
        }

        viewBinding.itiwllUsrSettingPushSetting.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance().put(AppGlobalData.SP_PREINSTALL_PUSH, isChecked)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.itll_user_setting_change_email -> {
                goToActivityForResult(UpdateUserEmailActivity::class.java, UPDATE_EMAIL_REQUEST_CODE)
            }
            R.id.itll_user_setting_change_psd -> {
                goToActivity(UpdateUserPsdActivity::class.java)
            }
            R.id.itll_user_setting_delete_account -> {
                goToActivity(DeleteAccountActivity::class.java)
            }
            R.id.itll_user_setting_change_language -> {
                goToActivity(LanguageActivity::class.java)
            }
            R.id.tv_user_setting_login_out -> {
                OkCancelDialog(
                    this, getString(R.string.HY_LogoutInfo),
                    getString(R.string.HY_Logout), getString(R.string.HY_Logout), getString(R.string.HY_Cancel)
                ).setOkOnClickListener {
                    // Logout is refused while the last connection event's message equals the
                    // localized "connecting" text. Otherwise it goes to the login flow.
                    if (connectStateChangeEvent != null && connectStateChangeEvent!!.msg == getString(R.string.HY_Connecting)) {
                        ToastUtils.showShort(getString(R.string.HY_Connecting))
                    } else {
                        LoginActivity.goNeedLoginActivity()
                    }
                }.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match, so cancelling the email screen leaves the displayed email
        // unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == UPDATE_EMAIL_REQUEST_CODE) {
            viewBinding.itllUserSettingChangeEmail.contentText = AppGlobalData.getSigUser()!!.email
        }
    }

    private fun updateIdentifyCount(identifyCount: Int) {
        // Sends uid, the current network's nid and the new count, signed by getBaseParamSign. The
        // request runs on the IO scheduler and its result is handled on the main thread, with no
        // loading dialog or lifecycle binding.
        HttpCall.service.updateIdentifyCount(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "identifyCount" to identifyCount
                )
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<BaseResponse>() {
                override fun success(result: BaseResponse) {
                    // The count is stored on the cached user only after isSuccess(); a failed
                    // result just shows a network-error toast.
                    if (result.isSuccess()) {
                        AppGlobalData.getSigUser()!!.identifyCount = identifyCount
                        // The DAO update is started by subscribe() and is not awaited here.
                        MeshNetworkDb.getDatabase().sigUserDao().update(AppGlobalData.getSigUser()).subscribe()
                    } else {
                        ToastUtils.showShort(R.string.HY_NetworkExceptions)
                    }
                }
            })
    }

    private fun changeName(name: String) {
        // An unchanged name sends no request.
        if (AppGlobalData.getSigUser()!!.name != name) {
            val map = mutableMapOf(
                "uid" to AppGlobalData.getSigUser()!!.uid,
                "name" to name
            )

            // The DialogTransformer and bindToLifecycle() steps tie the call to this activity, so
            // it is disposed when the lifecycle ends.
            HttpCall.service.updateUsername(HttpConfig.getBaseParamSign(map))
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(this))
                .compose(bindToLifecycle())
                .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                    // The local name and stored user change only when HttpObserver delivers
                    // success. Until then the cached name stays the old one, so a retry with the
                    // same text is still sent.
                    override fun success(result: ResponseCodeMsg) {
                        AppGlobalData.getSigUser()!!.name = name;
                        MeshNetworkDb.getDatabase().sigUserDao().update(AppGlobalData.getSigUser()).subscribe()
                    }

                })
        }
    }


}
