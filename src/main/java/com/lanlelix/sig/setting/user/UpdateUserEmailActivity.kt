/*
 * Changes the signed-in user's e-mail after checking the new address and the current password. The
 * done button needs a new address that is non-empty after trimming and passes RegexUtils.isEmail,
 * and a typed password equal to the stored one. Only then does it post uid, the AES_Encode form of
 * the password, the current e-mail and the new one. The request is bound to the activity's
 * lifecycle. On success the user's stored row is rewritten under the new e-mail, RESULT_OK goes
 * back to the caller and the screen closes.
 */
package com.lanlelix.sig.setting.user

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.databinding.ActivityUserEmailBinding
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class UpdateUserEmailActivity : BaseActivity<ActivityUserEmailBinding>() {
    override fun getLayoutId() = R.layout.activity_user_email
    override fun createViewBinding(): ActivityUserEmailBinding {
        return ActivityUserEmailBinding.inflate(layoutInflater)
    }
    override fun onTitleText(): String  = getString(R.string.HY_ChangeEmail)
    override fun initCreate() {

    }

    override fun setListener() {
        viewBinding.etUpdateUserEmailDone.setOnClickListener {

            // The value is trimmed, so input made only of spaces counts as empty; the same trimmed
            // text is what gets validated and sent.
            if (viewBinding.etUpdateUserEmailNew.text.toString().trim().isEmpty()) {
                ToastUtils.showShort(R.string.HY_ErrorCode1008)
                return@setOnClickListener
            }

            if (!RegexUtils.isEmail(viewBinding.etUpdateUserEmailNew.text.toString().trim())) {
                ToastUtils.showShort(R.string.HY_ErrorCode1044)
                return@setOnClickListener
            }
            // The password is compared untrimmed and must match exactly.
            if (AppGlobalData.getSigUser()!!.password != viewBinding.etUpdateUserEmailPsd.text.toString()) {
                ToastUtils.showShort(R.string.HY_ErrorCode1018)
                return@setOnClickListener
            }

            // The current e-mail comes from the stored user, which still holds the old address at
            // this point.
            HttpCall.service.updateEmail(HttpConfig.getBaseParamSign(mutableMapOf(Pair("uid", AppGlobalData.getSigUser()!!.uid),
                    Pair("password", AES256Cipher.AES_Encode(viewBinding.etUpdateUserEmailPsd.text.toString())),
                    Pair("email", AppGlobalData.getSigUser()!!.email),
                    Pair("newEmail", viewBinding.etUpdateUserEmailNew.text.toString().trim()))))
                    .compose(NetTransformer.transformer()).compose(DialogTransformer(this))
                    .compose(this.bindToLifecycle()).subscribe(object : HttpObserver<ResponseCodeMsg>() {
                        override fun success(result: ResponseCodeMsg) {
                            // The new e-mail is set on the object getSigUser returns, and that
                            // object is what gets stored below.
                            val user = AppGlobalData.getSigUser()!!

                            user.email = viewBinding.etUpdateUserEmailNew.text.toString().trim()
                            // sig_user is keyed by the e-mail, so an update by the new one finds no
                            // row: the user's one row is stored again under the new e-mail.
                            MeshNetworkDb.getDatabase().sigUserDao().deleteAll()
                            // subscribe() with no arguments starts the insert, and no callback
                            // handles its outcome.
                            MeshNetworkDb.getDatabase().sigUserDao().insert(user).subscribe()
                            // RESULT_OK tells the screen that started this one that the e-mail has
                            // changed.
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    })
        }


        viewBinding.icbUpdateUserEmailPsd.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                //如果选中，显示密码
                viewBinding.etUpdateUserEmailPsd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                //否则隐藏密码
                viewBinding.etUpdateUserEmailPsd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // The cursor is moved back to the end after the visibility toggle, as on the
            // delete-account screen.
            viewBinding.etUpdateUserEmailPsd.setSelection(viewBinding.etUpdateUserEmailPsd.text.length)
        }
    }

}
