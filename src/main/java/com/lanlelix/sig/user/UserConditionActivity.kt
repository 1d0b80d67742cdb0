/*
 * Terms screen: it sets its title from R.string.HY_Terms and shows the raw HTML resource
 * user_conditions in an HtmlTextView.
 */
package com.lanlelix.sig.user

import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityUserConditionBinding
import org.sufficientlysecure.htmltextview.HtmlResImageGetter

class UserConditionActivity : BaseActivity<ActivityUserConditionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_user_condition
    }

    override fun createViewBinding(): ActivityUserConditionBinding =
        ActivityUserConditionBinding.inflate(layoutInflater)

    override fun onTitleText(): String {
        return getString(R.string.HY_Terms)
    }

    override fun initCreate() {
        // HtmlResImageGetter lets images referenced in that HTML be loaded from the app's own
        // resources.
        viewBinding.htvUserCondition.setHtml(
            R.raw.user_conditions,
            HtmlResImageGetter(this)
        )
    }
}
