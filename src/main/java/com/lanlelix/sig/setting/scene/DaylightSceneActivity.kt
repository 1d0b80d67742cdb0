/*
 * Shows a titled daylight screen whose only action, a tap on the next view, starts
 * CreateSceneActivity with an integer jumpCreateType extra.
 */
package com.lanlelix.sig.setting.scene

import android.content.Intent
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityDaylightSceneBinding
import com.lanlelix.sig.scene.create.CreateSceneActivity

class DaylightSceneActivity : BaseActivity<ActivityDaylightSceneBinding>() {
    override fun createViewBinding(): ActivityDaylightSceneBinding {
        return ActivityDaylightSceneBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_daylight_scene
    }

    override fun onTitleText(): String {
        // The title is read from string resources on each call, so it follows the current locale.
        return getString(R.string.HY_DaylightHarvest)
    }

    override fun initCreate() {

    }

    override fun setListener() {
        viewBinding.tvDaylightSceneNext.setOnClickListener {
            // Sends 3 as jumpCreateType, where the rhythm screen sends 6; no other extras are set.
            startActivity(
                Intent(
                    this,
                    CreateSceneActivity::class.java
                ).putExtra("jumpCreateType", 3)
            )
        }
    }
}
