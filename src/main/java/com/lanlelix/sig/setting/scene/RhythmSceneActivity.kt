/*
 * Shows a titled circadian rhythm screen whose next view, when tapped, starts CreateSceneActivity
 * carrying jumpCreateType 6.
 */
package com.lanlelix.sig.setting.scene

import android.content.Intent
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityRhythmSceneBinding
import com.lanlelix.sig.scene.create.CreateSceneActivity

class RhythmSceneActivity : BaseActivity<ActivityRhythmSceneBinding>() {
    override fun createViewBinding(): ActivityRhythmSceneBinding {
        return ActivityRhythmSceneBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rhythm_scene
    }

    override fun onTitleText(): String {
        // The title comes from string resources, so translations apply without code changes.
        return getString(R.string.HY_CircadianRhythm)
    }

    override fun initCreate() {

    }

    override fun setListener() {
        viewBinding.tvRhythmSceneNext.setOnClickListener {
            // Sends 6 as jumpCreateType, where the daylight screen sends 3; the intent carries no
            // other extras.
            startActivity(
                Intent(
                    this,
                    CreateSceneActivity::class.java
                ).putExtra("jumpCreateType", 6)
            )
        }
    }
}
