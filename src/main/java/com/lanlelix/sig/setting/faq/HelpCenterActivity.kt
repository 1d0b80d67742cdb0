package com.lanlelix.sig.setting.faq

import android.webkit.WebViewClient
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityHelpCenterBinding
import com.lanlelix.sig.util.HttpConfig

/**
 * Shows the help pages that the selected server publishes under "faq", in the app's own WebView.
 */
class HelpCenterActivity : BaseActivity<ActivityHelpCenterBinding>() {

    override fun onTitleText(): String = getString(R.string.HY_HelpCenter)

    override fun createViewBinding(): ActivityHelpCenterBinding =
        ActivityHelpCenterBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = R.layout.activity_help_center

    override fun initCreate() {
        viewBinding.wvHelpCenter.webViewClient = WebViewClient()
        viewBinding.wvHelpCenter.loadUrl(HttpConfig.baseUrl + "faq")
    }
}
