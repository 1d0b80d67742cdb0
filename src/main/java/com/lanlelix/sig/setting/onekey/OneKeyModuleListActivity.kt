/*
 * Shows the one-key commissioning menu and sends each tapped row to its next screen. The
 * light-power row opens the batch power screen and the clear-data row opens the clear-data screen.
 * The four other rows all open OneKeyProfileListActivity, and its "profileType" extra tells that
 * list which kind of profile to show: 2 for the light row, 3 for the motion sensor row, 14 for the
 * emergency row and 15 for the DALI emergency row.
 */
package com.lanlelix.sig.setting.onekey

import android.content.Intent
import android.view.View

import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityOneKeyModuleListBinding
import com.lanlelix.sig.device.setting.light.LightBatchPowerActivity
import com.lanlelix.sig.setting.onekey.cleardata.OneKeyClearDataDerviceActivity

class OneKeyModuleListActivity : BaseActivity<ActivityOneKeyModuleListBinding>(), View.OnClickListener {

    override fun onTitleText(): String = getString(R.string.HY_OneKeyCommissioning)

    override fun createViewBinding(): ActivityOneKeyModuleListBinding = ActivityOneKeyModuleListBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = R.layout.activity_one_key_module_list


    override fun initCreate() {}

    /**
     * All six rows share this activity as their click listener, so onClick must tell them apart by
     * view id.
     */
    override fun setListener() {

        viewBinding.itllOneKeyModuleLight.setOnClickListener(this)
        viewBinding.itllOneKeyModuleLightPower.setOnClickListener(this)

        viewBinding.itllOneKeyModuleMotionSensor.setOnClickListener(this)

        viewBinding.itllOneKeyModuleEmergency.setOnClickListener(this)

        viewBinding.itllOneKeyModuleDaliEmergency.setOnClickListener(this)

        viewBinding.itllOneKeyModuleClearData.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        if (v.id == R.id.itll_one_key_module_light_power) {
            startActivity(Intent(this,LightBatchPowerActivity::class.java))
        }else if (v.id == R.id.itll_one_key_module_clear_data){
            goToActivity(OneKeyClearDataDerviceActivity::class.java)
        }else {
            // Any id that matches none of the branches below still starts the list, but with no
            // "profileType" extra, so the list reads type 0.
            val intent = Intent(this, OneKeyProfileListActivity::class.java)
            when (v.id) {
                R.id.itll_one_key_module_light -> {
                    intent.putExtra("profileType", 2)
                }

                R.id.itll_one_key_module_motion_sensor -> {
                    intent.putExtra("profileType", 3)
                }

                R.id.itll_one_key_module_emergency -> {
                    intent.putExtra("profileType", 14)
                }

                R.id.itll_one_key_module_dali_emergency -> {
                    intent.putExtra("profileType", 15)
                }
            }
            startActivity(intent)
        }
    }
}
