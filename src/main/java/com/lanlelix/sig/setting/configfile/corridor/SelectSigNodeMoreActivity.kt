/*
 * Screen built on BaseActivity with the shared list layout and an empty title; initCreate makes
 * the OK button visible and setListener attaches a click listener to it.
 */
package com.lanlelix.sig.setting.configfile.corridor

import android.view.View
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.LayoutRvBinding

class SelectSigNodeMoreActivity: BaseActivity<LayoutRvBinding>() {

    override fun onTitleText(): String {
        return ""
    }

    override fun createViewBinding(): LayoutRvBinding {
        return LayoutRvBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv
    }

    override fun initCreate() {
        viewBinding.tvRvOk.visibility = View.VISIBLE
    }

    override fun setListener() {
        viewBinding.tvRvOk.setOnClickListener{
        }
    }


}
