/*
 * Runs a two-step password reset screen: the user first requests a verification code for an email
 * address, then submits that code with a new password typed twice. Both requests build a string
 * map, sign it through HttpConfig.getBaseParamSign, and send it through the same transformer chain
 * ending in bindToLifecycle before subscribing with an HttpObserver. initCreate prefills the email
 * field from the launching intent, and setListener wires every control. The screen calls finish
 * only from the back button or after a successful reset.
 */
package com.lanlelix.sig.user

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.gyf.immersionbar.ImmersionBar
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.databinding.ActivityForgotPsdBinding
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.StringUtil
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer

class ForgotPsdActivity : BaseActivity<ActivityForgotPsdBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_forgot_psd
    }

    override fun createViewBinding(): ActivityForgotPsdBinding {
        return ActivityForgotPsdBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return ""
    }

    override fun initCreate() {
        // getStringExtra returns null when the launching intent carries no "email" extra.
        viewBinding!!.etForgotPsdEmail.setText(intent.getStringExtra("email"))
        viewBinding!!.etForgotPsdEmail.setSelection(
            viewBinding!!.etForgotPsdEmail
                .getText()
                .toString()
                .trim { it <= ' ' }
                .length
        )
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true,0.2f)
            .init()
    }

    override fun setListener() {
        viewBinding!!.includeBarView.ivBarBack.setOnClickListener { finish() }
        viewBinding!!.tvForgotPsdGetCode.setOnClickListener {
            // The trim predicate strips every leading and trailing char whose code is at most a
            // space, so control characters count as blank too.
            if (viewBinding!!.etForgotPsdEmail
                    .getText()
                    .toString()
                    .trim { it <= ' ' }
                    .length == 0
            ) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1008))
                return@setOnClickListener
            }
            // Validation runs on the same trimmed text that is sent, so surrounding spaces never
            // make a valid address fail.
            if (!RegexUtils.isEmail(
                    viewBinding!!.etForgotPsdEmail
                        .getText()
                        .toString()
                        .trim { it <= ' ' })
            ) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1044))
                return@setOnClickListener
            }
            // Only the email goes into the map; getBaseParamSign adds whatever signing parameters
            // the request needs.
            val map = mutableMapOf<String, String>()
            map["email"] = viewBinding!!.etForgotPsdEmail
                .getText()
                .toString()
                .trim { it <= ' ' }
            HttpCall.service.getPasswordCode(HttpConfig.getBaseParamSign(map))
                .compose(NetTransformer.transformer<ResponseCodeMsg>())
                .compose(DialogTransformer<ResponseCodeMsg>(this))
                .compose(bindToLifecycle<ResponseCodeMsg>())
                .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                    // The button is disabled only here, so a failed request leaves it usable for
                    // another try.
                    override fun success(result: ResponseCodeMsg) {
                        ToastUtils.showLong(getString(R.string.HY_DeleteAccountCodeGetSuccess))
                        // The code was sent; the button stays disabled from now on
                        viewBinding!!.tvForgotPsdGetCode.setEnabled(false)
                        viewBinding!!.tvForgotPsdGetCode.setBackgroundResource(R.color.gray_dark)
                    }
                })
        }
        // Checked shows the password as plain text and unchecked masks it again; the cursor is
        // then moved back to the end of the text.
        viewBinding!!.icbForgotPsdPsdEye.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding!!.etForgotPsdPsd.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance()
                )
            } else {
                viewBinding!!.etForgotPsdPsd.setTransformationMethod(
                    PasswordTransformationMethod.getInstance()
                )
            }
            // Uses the untrimmed length, which is the true end of the text.
            viewBinding!!.etForgotPsdPsd.setSelection(viewBinding!!.etForgotPsdPsd.getText().length)
        }
        // Same toggle as above, applied to the confirmation field.
        viewBinding!!.icbForgotPsdPsdEye2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding!!.etForgotPsdPsd2.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance()
                )
            } else {
                viewBinding!!.etForgotPsdPsd2.setTransformationMethod(
                    PasswordTransformationMethod.getInstance()
                )
            }
            viewBinding!!.etForgotPsdPsd2.setSelection(viewBinding!!.etForgotPsdPsd2.getText().length)
        }
        viewBinding!!.tvForgotPsdDone.setOnClickListener {
            // Emptiness is checked on the raw text, so a password of only spaces gets past these
            // two checks and is left to isOkPassword.
            if (viewBinding!!.etForgotPsdPsd.getText().length == 0) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1007))
                return@setOnClickListener
            }
            if (viewBinding!!.etForgotPsdPsd2.getText().length == 0) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1007))
                return@setOnClickListener
            }
            // The email is checked again because it can be edited after the code was requested; an
            // empty field fails here with the invalid-email message instead of the empty-email
            // one.
            if (!RegexUtils.isEmail(
                    viewBinding!!.etForgotPsdEmail
                        .getText()
                        .toString()
                        .trim { it <= ' ' })
            ) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1044))
                return@setOnClickListener
            }
            if (viewBinding!!.etForgotPsdCode.getText().length == 0) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1059))
                return@setOnClickListener
            }
            // Both passwords are validated untrimmed, exactly as typed.
            if (!StringUtil.isOkPassword(viewBinding!!.etForgotPsdPsd.getText().toString())) {
                ToastUtils.showShort(getString(R.string.HY_PasswordRequest))
                return@setOnClickListener
            }
            if (!StringUtil.isOkPassword(viewBinding!!.etForgotPsdPsd2.getText().toString())) {
                ToastUtils.showShort(getString(R.string.HY_PasswordRequest))
                return@setOnClickListener
            }
            // The comparison trims both sides, so "pass1 " and "pass1" count as equal here.
            if (viewBinding!!.etForgotPsdPsd.getText().toString().trim { it <= ' ' } != viewBinding!!.etForgotPsdPsd2.getText().toString().trim { it <= ' ' }) {
                ToastUtils.showShort(getString(R.string.HY_PWDifferentInfo))
                return@setOnClickListener
            }
            val map = mutableMapOf<String, String>()
            // Only the first password field is sent, encrypted from its untrimmed text, while
            // email and code are trimmed.
            map["password"] = AES256Cipher.AES_Encode(viewBinding!!.etForgotPsdPsd.getText().toString())
            map["email"] = viewBinding!!.etForgotPsdEmail
                .getText()
                .toString()
                .trim { it <= ' ' }
            map["code"] = viewBinding!!.etForgotPsdCode
                .getText()
                .toString()
                .trim { it <= ' ' }
            // On success the user sees a short confirmation toast and the activity closes itself.
            HttpCall.service.passwordReset(HttpConfig.getBaseParamSign(map))
                .compose(NetTransformer.transformer<ResponseCodeMsg>())
                .compose(DialogTransformer<ResponseCodeMsg>(this))
                .compose(bindToLifecycle<ResponseCodeMsg>())
                .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                    override fun success(result: ResponseCodeMsg) {
                        ToastUtils.showShort(getString(R.string.HY_Success))
                        finish()
                    }
                })
        }
    }
}
