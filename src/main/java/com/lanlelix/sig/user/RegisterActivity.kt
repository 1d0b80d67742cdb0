/*
 * Registration screen: it reads a name, an email, two password fields and sometimes an email code,
 * checks them in a fixed order, then posts them to one of two register endpoints. The code request
 * and both register calls use the same chain: HttpConfig.getBaseParamSign on the map,
 * NetTransformer, a DialogTransformer on this activity, bindToLifecycle, and an HttpObserver whose
 * success shows a toast. The package name and HttpConfig.baseUrl decide three things: whether the
 * code row is shown, whether the code is required and which endpoint is called. These three checks
 * must be changed together.
 */
package com.lanlelix.sig.user

import android.graphics.Paint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.gyf.immersionbar.ImmersionBar
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.databinding.ActivityRegisterBinding
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.AES256Cipher
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.StringUtil
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {

    override fun createViewBinding(): ActivityRegisterBinding =
        ActivityRegisterBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun onTitleText(): String {
        return ""
    }

    override fun initCreate() {
        viewBinding.includeBarView.tvBarTitle.text = getString(R.string.HY_SingUp)


        // Assigning flags replaces every paint flag, including anti-aliasing, so the next line has
        // to set anti-aliasing again.
        viewBinding.tvRegisterUserCondition.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        viewBinding.tvRegisterUserCondition.paint.isAntiAlias = true

        //Kenon 版本只在正式环境下显示邮箱验证码
        if (AppUtils.getAppPackageName() == DeviceManager.KENON_PACKAGE_NAME) {
            // For any other package neither branch runs, so the code row keeps the visibility set
            // in the layout.
            if (HttpConfig.baseUrl == HttpConfig.BASE_URL_RELEASE) {
                viewBinding.llRegisterCode.visibility = View.VISIBLE
                viewBinding.vRegisterCodeLine.visibility = View.VISIBLE
            } else {
                viewBinding.llRegisterCode.visibility = View.GONE
                viewBinding.vRegisterCodeLine.visibility = View.GONE
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    override fun setListener() {
        viewBinding.includeBarView.ivBarBack.setOnClickListener { finish() }

        // Tapping anywhere on the agree row flips the checkbox, so the user does not have to hit
        // the box itself.
        viewBinding.llRegisterAgree.setOnClickListener {
            viewBinding.icbRegister.isChecked = !viewBinding.icbRegister.isChecked
        }

        viewBinding.tvRegisterUserCondition.setOnClickListener {
            goToActivity(UserConditionActivity::class.java)
        }

        viewBinding.tvRegisterGetCode.setOnClickListener {
            // The email is trimmed, then checked for blank and then for format, the same way the
            // create button checks it.
            if (viewBinding.etRegisterEmail.text.toString().trim().isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1008))
                return@setOnClickListener
            }

            if (!RegexUtils.isEmail(viewBinding.etRegisterEmail.text.toString().trim())) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1044))
                return@setOnClickListener
            }

            val map = mutableMapOf<String, String>()
            map["email"] = viewBinding.etRegisterEmail.text.toString().trim()

            // Only the trimmed email goes into the map, and the map passes through
            // getBaseParamSign before the request is sent.
            HttpCall.service.getRegisterCode(HttpConfig.getBaseParamSign(map))
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(this))
                .compose(bindToLifecycle())
                .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                    override fun success(result: ResponseCodeMsg) {
                        ToastUtils.showLong(getString(R.string.HY_DeleteAccountCodeGetSuccess))
                        //禁用当前按钮
                        viewBinding.tvRegisterGetCode.isEnabled = false
                        viewBinding.tvRegisterGetCode.setBackgroundResource(R.color.gray_dark)
                    }
                })
        }

        viewBinding.tvRegisterCreate.setOnClickListener {
            // The checks stop at the first failure and show its toast, so the user sees one
            // message per tap. Terms first, then empty fields, email format, code, password rules
            // and finally the match.
            if (!viewBinding.icbRegister.isChecked) {
                ToastUtils.showShort(getString(R.string.HY_TermsNotCheckInfo))
                return@setOnClickListener
            }

            // The name is not trimmed, so a name of only spaces passes this check and is sent as
            // it is.
            if (viewBinding.etRegisterName.text.isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1006))
                return@setOnClickListener
            }

            if (viewBinding.etRegisterEmail.text.toString().trim().isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1008))
                return@setOnClickListener
            }

            if (viewBinding.etRegisterPsd.text.isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1007))
                return@setOnClickListener
            }

            if (viewBinding.etRegisterPsd2.text.isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1007))
                return@setOnClickListener
            }

            if (!RegexUtils.isEmail(viewBinding.etRegisterEmail.text.toString().trim())) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1044))
                return@setOnClickListener
            }

            // A code is required in every case except a Kenon build whose base URL is not the
            // release one. This is exactly the opposite of the test below. Examples: a Kenon build
            // on release needs a code and uses emailRegister; a Kenon build on another URL skips
            // the code and uses register; any other package needs a code whatever the URL.
            if (AppUtils.getAppPackageName() != DeviceManager.KENON_PACKAGE_NAME
                ||  AppUtils.getAppPackageName() == DeviceManager.KENON_PACKAGE_NAME&&HttpConfig.baseUrl == HttpConfig.BASE_URL_RELEASE) {
                if (viewBinding.etRegisterCode.text.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.HY_DeleteAccountCodeInfo))
                    return@setOnClickListener
                }
            }

            // Both password fields are checked with StringUtil.isOkPassword on their untrimmed
            // text.
            if (!StringUtil.isOkPassword(viewBinding.etRegisterPsd.text.toString())) {
                ToastUtils.showShort(getString(R.string.HY_PasswordRequest))
                return@setOnClickListener
            }


            if (!StringUtil.isOkPassword(viewBinding.etRegisterPsd2.text.toString())) {
                ToastUtils.showShort(getString(R.string.HY_PasswordRequest))
                return@setOnClickListener
            }

            // This match compares trimmed text, while the untrimmed first field is the one that
            // gets encrypted and sent.
            if (viewBinding.etRegisterPsd.text.toString().trim() != viewBinding.etRegisterPsd2.text.toString().trim()) {
                ToastUtils.showShort(getString(R.string.HY_PWDifferentInfo))
                return@setOnClickListener
            }

            if (AppUtils.getAppPackageName() == DeviceManager.KENON_PACKAGE_NAME
                && HttpConfig.baseUrl != HttpConfig.BASE_URL_RELEASE) {
                //Kenon 版本非正式环境：旧注册接口，不需要验证码
                val map = mutableMapOf<String, String>()
                map["name"] = viewBinding.etRegisterName.text.toString()
                // Only the first password field is sent, encoded with AES256Cipher.AES_Encode. The
                // name goes untrimmed and the email trimmed.
                map["password"] = AES256Cipher.AES_Encode(viewBinding.etRegisterPsd.text.toString())
                map["email"] = viewBinding.etRegisterEmail.text.toString().trim()

                HttpCall.service.register(HttpConfig.getBaseParamSign(map))
                    .compose(NetTransformer.transformer())
                    .compose(DialogTransformer(this))
                    .compose(bindToLifecycle())
                    .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                        // On success the screen closes and returns to the one that opened it.
                        override fun success(result: ResponseCodeMsg) {
                            ToastUtils.showShort(getString(R.string.HY_Success))
                            finish()
                        }
                    })

            }else{    //邮箱注册接口（带验证码）

                val map = mutableMapOf<String, String>()
                map["name"] = viewBinding.etRegisterName.text.toString()
                map["password"] = AES256Cipher.AES_Encode(viewBinding.etRegisterPsd.text.toString())
                map["email"] = viewBinding.etRegisterEmail.text.toString().trim()
                // This request also sends the trimmed code. Apart from that its fields match the
                // register call above.
                map["code"] = viewBinding.etRegisterCode.text.toString().trim()
                HttpCall.service.emailRegister(HttpConfig.getBaseParamSign(map))
                    .compose(NetTransformer.transformer())
                    .compose(DialogTransformer(this))
                    .compose(bindToLifecycle())
                    .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                        override fun success(result: ResponseCodeMsg) {
                            ToastUtils.showShort(getString(R.string.HY_Success))
                            finish()
                        }
                    })
            }
        }

        // When the box is checked the password shows as plain text. When it is unchecked the text
        // is masked again.
        viewBinding.icbRegisterPsdEye.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding.etRegisterPsd.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.etRegisterPsd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            viewBinding.etRegisterPsd.setSelection(viewBinding.etRegisterPsd.text.length)
        }
        viewBinding.icbRegisterPsdEye2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                viewBinding.etRegisterPsd2.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.etRegisterPsd2.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            // The second password field behaves the same way, with its own eye toggle.
            viewBinding.etRegisterPsd2.setSelection(viewBinding.etRegisterPsd2.text.length)
        }
    }
}
