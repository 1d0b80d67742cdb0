/*
 * Lets the signed-in user delete their account in two steps: get a verification code, then submit
 * it. The code button checks that the typed password equals the stored user's password. It refuses
 * while any stored mesh network has userType 2 and lists those names in a tip dialog; otherwise it
 * posts the user's email and token. The confirm button needs a non-empty code and a yes in
 * OkCancelDialog before it sends email and verifyCode, then logs the app out on success. Every
 * handler reads AppGlobalData.getSigUser() with !!, so the screen needs a stored user for its
 * whole life.
 */
package com.lanlelix.sig.setting.user

import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityDeleteAccountBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import com.lanlelix.sig.user.LoginActivity
import com.lanlelix.sig.util.LogUtil
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class DeleteAccountActivity : BaseActivity<ActivityDeleteAccountBinding>() {

    override fun createViewBinding(): ActivityDeleteAccountBinding {
        return ActivityDeleteAccountBinding.inflate(layoutInflater)
    }
    override fun getLayoutId() = R.layout.activity_delete_account

    override fun onTitleText(): String = getString(R.string.HY_DeleteAccount)

    override fun initCreate() {
        // Shows the account as the Account label, a colon and the stored e-mail; the !! throws if
        // no user is stored when the screen is created.
        viewBinding.tvDeleteAccountUserName.text = "${getString(R.string.HY_Account)}: ${AppGlobalData.getSigUser()!!.email}"
    }

    override fun setListener() {

        viewBinding.icbDeleteAccountPsd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //如果选中，显示密码
                viewBinding.etDeleteAccountPsd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //否则隐藏密码
                viewBinding.etDeleteAccountPsd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Swapping the transformation method can move the cursor, so it is put back after the
            // last character and typing carries on at the end.
            viewBinding.etDeleteAccountPsd.setSelection(viewBinding.etDeleteAccountPsd.text.length)
        }


        viewBinding.tvDeleteAccountCode.setOnClickListener {

            // With an empty password field no network call is made and the user only gets a toast.
            if (TextUtils.isEmpty(viewBinding.etDeleteAccountPsd.text)) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1007))
                return@setOnClickListener
            }
            // The match is exact and untrimmed, so a stray trailing space in the field fails the
            // check.
            if (viewBinding.etDeleteAccountPsd.text.toString() != AppGlobalData.getSigUser()!!.password) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1018))
                return@setOnClickListener
            }

            // Each network that matches adds a new line and its quoted name; for networks named
            // Home and Office the text becomes a newline, "Home", a newline and "Office". It stays
            // empty when none match, which opens the request branch below.
            var meshName = ""
            for (meshNetwork in MeshNetworkDb.getSigNetworkDbTransfer().selectAll()) {
                if (meshNetwork.userType == 2) {
                    meshName += "\n\"" + meshNetwork.name + "\""
                }
            }
            if (!TextUtils.isEmpty(meshName)) {
                SimpleTipDialog(this, getString(R.string.HY_ErrorCode1061) + meshName).show()
            } else {
                // The code request goes out only when the password matched and no listed network
                // blocked it.
                HttpCall.service.userDeleteCode(HttpConfig.getBaseParamSign(mutableMapOf(Pair("email", AppGlobalData.getSigUser()!!.email), Pair("token", AppGlobalData.getSigUser()!!.token))))
                        .compose(NetTransformer.transformer())
                        .compose(DialogTransformer(this))
                        .subscribe(object : HttpObserver<BaseResponse>() {
                            override fun success(result: BaseResponse) {
                                SimpleTipDialog(this@DeleteAccountActivity, getString(R.string.HY_DeleteAccountCodeGetSuccess)).show()
                                // After a successful request the button is disabled and greyed, so
                                // this screen instance cannot ask for a second code.
                                viewBinding.tvDeleteAccountCode.isEnabled = false
                                viewBinding.tvDeleteAccountCode.setBackgroundResource(R.color.gray)
                            }
                        })
            }
        }


        viewBinding.tvDeleteAccountOk.setOnClickListener {
            // Only emptiness is checked here; the code's format is left to the server.
            if (TextUtils.isEmpty(viewBinding.etDeleteAccountCode.text)) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1059))
                return@setOnClickListener
            }
            OkCancelDialog(this, getString(R.string.HY_DeleteAccountToast), null, getString(R.string.HY_Delete), null)
                    .setOkOnClickListener {
                        // The code is read from the field when OK is pressed, not when the dialog
                        // opened, and is sent untrimmed.
                        HttpCall.service.userDelete(HttpConfig.getBaseParamSign(mutableMapOf(Pair("email", AppGlobalData.getSigUser()!!.email), Pair("verifyCode", viewBinding.etDeleteAccountCode.text.toString()))) )
                            .compose(NetTransformer.transformer())
                            .compose(DialogTransformer(this))
                            .subscribe(object : HttpObserver<BaseResponse>() {
                                override fun success(result: BaseResponse) {
                                    ToastUtils.showShort(getString(R.string.HY_DeleteAccountSuccess))
                                    // The toast is shown before the logout call; LogUtil records
                                    // the deletion afterwards.
                                    LoginActivity.loginOutApp(false)
                                    LogUtil.i("账号删除成功")
                                }
                            })
                    }
                    .show()
        }
    }
}
