/*
 * Lets the signed-in user change their password through three text fields (old, new and
 * confirmation), each with a checkbox that switches masking on and off. The done button runs local
 * checks in a fixed order and stops with a toast at the first failure. Only then does it send a
 * signed request with the uid and the AES-encoded old and new passwords. On success, the user
 * object held by AppGlobalData gets the new password, that user is written back through the mesh
 * database's user DAO, and the screen closes.
 */
package com.lanlelix.sig.setting.user

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.databinding.ActivityUpdateUserPsdBinding
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.StringUtil
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class UpdateUserPsdActivity : BaseActivity<ActivityUpdateUserPsdBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_update_user_psd
    }

    override fun createViewBinding(): ActivityUpdateUserPsdBinding {
        return ActivityUpdateUserPsdBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_ChangePW)
    }

    override fun initCreate() {

    }

    /**
     * Registers the submit handler and the three independent masking toggles; all of them read the
     * fields through viewBinding.
     */
    override fun setListener() {
        viewBinding.etUpdateUserPsdDone.setOnClickListener {
            // Empty checks run before the rule checks, so a blank new or confirmation field gets
            // its own toast instead of the password-rule message; a blank confirmation is reported
            // as a mismatch.
            if (viewBinding.etUpdateUserPsdNewPsd.text.isEmpty()) {
                ToastUtils.showShort(R.string.HY_ErrorCode1007)
                return@setOnClickListener
            }
            if (viewBinding.etUpdateUserPsdNewPsdAffirm.text.isEmpty()) {
                ToastUtils.showShort(R.string.HY_PWDifferentInfo)
                return@setOnClickListener
            }
            // The typed old password is compared as plain text with the locally held user's
            // password; if getSigUser() returns null, the !! throws here.
            if (AppGlobalData.getSigUser()!!.password != viewBinding.etUpdateUserPsdOldPsd.text.toString()) {
                ToastUtils.showShort(R.string.HY_ErrorCode1018)
                return@setOnClickListener
            }
            // New and confirmation values are rule-checked separately, so if both pass
            // isOkPassword but differ, only the following comparison stops them and no request is
            // sent.
            if (!StringUtil.isOkPassword(viewBinding.etUpdateUserPsdNewPsd.text.toString())) {
                ToastUtils.showShort(getString(R.string.HY_PasswordRequest))
                return@setOnClickListener
            }
            if (!StringUtil.isOkPassword(viewBinding.etUpdateUserPsdNewPsdAffirm.text.toString())) {
                ToastUtils.showShort(getString(R.string.HY_PasswordRequest))
                return@setOnClickListener
            }
            if (viewBinding.etUpdateUserPsdNewPsdAffirm.text.toString() != viewBinding.etUpdateUserPsdNewPsd.text.toString()) {
                ToastUtils.showShort(R.string.HY_PWDifferentInfo)
                return@setOnClickListener
            }
            // The "password" value is the stored password, which the earlier check proved equal to
            // the typed old one; "newPassword" is taken from the confirmation field, which by now
            // equals the new field.
            HttpCall.service.updatePassword(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        Pair("uid", AppGlobalData.getSigUser()!!.uid),
                        Pair(
                            "password",
                            AES256Cipher.AES_Encode(AppGlobalData.getSigUser()!!.password)
                        ),
                        Pair(
                            "newPassword",
                            AES256Cipher.AES_Encode(viewBinding.etUpdateUserPsdNewPsdAffirm.text.toString())
                        )
                    )
                )
            ).compose(NetTransformer.transformer())
                .compose(DialogTransformer(this))
                .compose(bindToLifecycle())
                .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                    override fun success(result: ResponseCodeMsg) {
                        // Keep the locally stored user in sync with the server-side change
                        AppGlobalData.getSigUser()!!.password =
                            viewBinding.etUpdateUserPsdNewPsdAffirm.text.toString()
                        // The in-memory user is changed first so the row written by update()
                        // carries the new password; the update is subscribed with no callbacks, so
                        // finish() does not wait for it.
                        MeshNetworkDb.getDatabase().sigUserDao().update(AppGlobalData.getSigUser()).subscribe()
                        finish()
                    }

                })
        }
        // Checked shows the old password as plain text; unchecked masks it again.
        viewBinding.icbUpdateUserPsdOldPsd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding.etUpdateUserPsdOldPsd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.etUpdateUserPsdOldPsd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            viewBinding.etUpdateUserPsdOldPsd.setSelection(viewBinding.etUpdateUserPsdOldPsd.text.length)
        }
        // Same show/hide behaviour for the new-password field, including restoring the cursor to
        // the end.
        viewBinding.icbUpdateUserPsdNewPsd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding.etUpdateUserPsdNewPsd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.etUpdateUserPsdNewPsd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            viewBinding.etUpdateUserPsdNewPsd.setSelection(viewBinding.etUpdateUserPsdNewPsd.text.length)
        }
        // Same show/hide behaviour for the confirmation field, including restoring the cursor to
        // the end.
        viewBinding.icbUpdateUserPsdNewPsdAffirm.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding.etUpdateUserPsdNewPsdAffirm.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.etUpdateUserPsdNewPsdAffirm.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            viewBinding.etUpdateUserPsdNewPsdAffirm.setSelection(viewBinding.etUpdateUserPsdNewPsdAffirm.text.length)
        }
    }
}
