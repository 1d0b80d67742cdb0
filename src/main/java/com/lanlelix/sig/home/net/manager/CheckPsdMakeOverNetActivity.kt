/*
 * Asks for the account password before a network transfer, then opens the transfer QR screen for
 * that network. It reuses the delete-network layout, retitling the button and first tip and hiding
 * the extra title and the second tip. The network id arrives as the nid intent extra, which the
 * companion launcher sets. The page is started for a result and finishes once the password
 * matches.
 */
package com.lanlelix.sig.home.net.manager

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityDeleteNetBinding
import com.lanlelix.sig.widget.ImageCheckBox

class CheckPsdMakeOverNetActivity : BaseActivity<ActivityDeleteNetBinding>() {
    var nid = 0

    override fun createViewBinding(): ActivityDeleteNetBinding = ActivityDeleteNetBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = R.layout.activity_delete_net

    override fun onTitleText(): String = getString(R.string.HY_Transfer)

    override fun initCreate() {
        // Falls back to the field's initial 0 when the extra is absent.
        nid = intent.getIntExtra("nid", this@CheckPsdMakeOverNetActivity.nid)
        viewBinding.tvDeleteNet.text = getString(R.string.HY_Transfer)
        viewBinding.tvDeleteNetTitle.visibility = View.GONE
        viewBinding.tvDeleteNetTip2.visibility = View.GONE
        viewBinding.tvDeleteNetTip1.text = getString(R.string.HY_TransferNetworkInfo)
    }

    override fun setListener() {
        viewBinding.icbDeleteNetPsd.setOnCheckedChangeListener { _: ImageCheckBox?, isChecked: Boolean ->
            if (isChecked) {
                viewBinding.etDeleteNetPsd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.etDeleteNetPsd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor back to the end after switching between plain and masked text.
            viewBinding.etDeleteNetPsd.setSelection(viewBinding.etDeleteNetPsd.text.length)
        }
        //校验密码后跳转到转让二维码页面
        viewBinding.tvDeleteNet.setOnClickListener {
            // The input is compared exactly as entered, with no trimming, so a trailing space
            // fails the match.
            val pwd = viewBinding.etDeleteNetPsd.text.toString()
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort(R.string.HY_ErrorCode1007)
                return@setOnClickListener
            }
            val appSigUser = AppGlobalData.getSigUser()!!
            if (pwd == appSigUser.password) {
                // Passes the network id on with a second argument of 0, then closes this page so
                // that going back does not return to the password prompt.
                QrMakeOverActivity.goQrMakeOverActivity(this@CheckPsdMakeOverNetActivity, nid, 0)
                finish()
            } else {
                ToastUtils.showShort(R.string.HY_ErrorCode1018)
            }
        }
    }

    companion object {
        fun goCheckPsdMakeOverNetActivity(context: Activity, nid: Int) {
            val intent = Intent(context, CheckPsdMakeOverNetActivity::class.java)
            intent.putExtra("nid", nid)
            context.startActivityForResult(intent, REQUEST_DEFAULE_CODE)
        }
    }
}
