/*
 * Lets the user pick one of two app modes and saves the pick before moving on to MainActivity.
 * initCreate loads the stored choice and paints it through refreshChoose. Each row's click sets
 * chooseNum and repaints. The next button writes the choice to preferences through SPUtils and
 * AppGlobalData, starts MainActivity and finishes this screen. The back key is consumed, so it
 * does not close the screen.
 */
package com.lanlelix.sig

import android.view.KeyEvent

import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityChooseSimpleVersionBinding

class ChooseSimpleVersionActivity : BaseActivity<ActivityChooseSimpleVersionBinding>() {
    // 1 = quick (simple) version, 2 = advanced version
    private var chooseNum = 0
    override fun onTitleText() = ""

    override fun createViewBinding() = ActivityChooseSimpleVersionBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.activity_choose_simple_version

    /**
     * The default of 2 applies when no value has been stored yet, so the advanced row is
     * highlighted on first launch.
     */
    override fun initCreate() {
        chooseNum = SPUtils.getInstance()
            .getInt(AppGlobalData.SP_SIMPLE_VERSION_NUM, 2)
        refreshChoose()
    }

    override fun setListener() {
        viewBinding.llChooseSimpleVersionQuick.setOnClickListener {
            chooseNum = 1
            refreshChoose()
        }
        viewBinding.llChooseSimpleVersionAdvanced.setOnClickListener {
            chooseNum = 2
            refreshChoose()
        }
        viewBinding.tvChooseSimpleVersionNext.setOnClickListener {
            // SP_IS_SHOW_FINGER is stored as true only when quick (1) is chosen. Both writes
            // happen before MainActivity is started.
            SPUtils.getInstance().put(AppGlobalData.SP_IS_SHOW_FINGER, chooseNum == 1)
            AppGlobalData.setSimpleVersion(chooseNum == 1, true)
            goToActivity(MainActivity::class.java)
            // Finishing here keeps this screen off the back stack.
            finish()
        }
    }

    /**
     * Exactly one row gets the yellow border. Any value other than 1 or 2 leaves both backgrounds
     * unchanged.
     */
    private fun refreshChoose() {
        when (chooseNum) {
            1 -> {
                viewBinding.llChooseSimpleVersionQuick
                    .setBackgroundResource(R.drawable.shape_yellow_theme_border)
                viewBinding.llChooseSimpleVersionAdvanced
                    .setBackgroundResource(R.drawable.shape_gray_white_border)
            }

            2 -> {
                viewBinding.llChooseSimpleVersionQuick
                    .setBackgroundResource(R.drawable.shape_gray_white_border)
                viewBinding.llChooseSimpleVersionAdvanced
                    .setBackgroundResource(R.drawable.shape_yellow_theme_border)
            }

            else -> {
            }
        }
    }

    /**
     * Returning true marks the back key as handled. Every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键禁用
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
