/*
 * Screen for editing a name that returns its result through a callback kept in the companion
 * object, not through an activity result. goChangeNameActivity stores the callback and request
 * code, then starts the screen with the old name as an extra. initCreate puts that name in the
 * edit field. On Done, a non-empty text is passed to changeName along with the stored code, the
 * callback is cleared and the screen closes.
 */
package com.lanlelix.sig.home

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityChangeNameBinding

@Deprecated(
    "改用TextContentTextLL tctll_is_input_dialog",
)
class ChangeNameActivity : BaseActivity<ActivityChangeNameBinding>() {
    override fun createViewBinding(): ActivityChangeNameBinding {
        return ActivityChangeNameBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_name
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_ChangeName)
    }

    override fun initCreate() {
        // A missing oldName extra gives an empty field.
        viewBinding.yvetChangeName.setEtText(intent.getStringExtra("oldName") ?: "")
    }

    override fun setListener() {
        viewBinding.tvChangeNameDone.setOnClickListener {
            // An empty name shows an error toast and keeps the screen open.
            if (viewBinding.yvetChangeName.getEtText().isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_ErrorCode1028))
                return@setOnClickListener
            }
            // Without a stored callback, Done does nothing and the screen stays open.
            if (mChangeNameCallBack != null) {
                mChangeNameCallBack!!.changeName(
                    code,
                    viewBinding.yvetChangeName.getEtText()
                )
                // The callback is cleared before finish, so the companion stops holding the caller
                // once the result is delivered.
                mChangeNameCallBack = null
                finish()
            }
        }
    }

    override fun onDestroy() {
        // The callback is cleared only when the activity is really leaving. A destroy for
        // recreation keeps it, so the new instance can still deliver the result.
        if (isFinishing) {
            mChangeNameCallBack = null
        }
        super.onDestroy()
    }

    /**
     * 回调接口
     */
    interface ChangeNameCallBack {
        fun changeName(requestCode: Int, name: String)
    }

    /**
     * 普通字符串输入
     */
    companion object {
        /**
         * Companion state is shared by every instance, so only one request is pending at a time. A
         * second call overwrites the first callback and code.
         */
        var code: Int = -1
        var mChangeNameCallBack: ChangeNameCallBack? = null
        fun goChangeNameActivity(
            callBack: ChangeNameCallBack,
            oldName: String = "",
            rCode: Int = -1,
        ) {
            mChangeNameCallBack = callBack
            code = rCode
            // The callback and code are stored even when callBack is neither a Context nor a
            // Fragment, but then no screen is started.
            if (callBack is Context) {
                val intent = Intent(callBack, ChangeNameActivity::class.java)
                intent.putExtra("oldName", oldName)
                callBack.startActivity(intent)
            } else if (callBack is Fragment) {
                val intent = Intent(callBack.activity, ChangeNameActivity::class.java)
                intent.putExtra("oldName", oldName)
                // requireActivity throws if the fragment is not attached to an activity.
                callBack.requireActivity().startActivity(intent)
            }
        }
    }
}
