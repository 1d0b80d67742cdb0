/*
 * Lets the user pick one of two one-key commissioning rows and opens OneKeyProfileListActivity for
 * the chosen row. Both registered rows share onClick. The only difference between them is the
 * profileType extra (14 or 15) added before the list screen starts.
 */
package com.lanlelix.sig.setting.emergency

import android.content.Intent
import android.view.View
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityEmergencyBulkBinding
import com.lanlelix.sig.setting.onekey.OneKeyProfileListActivity

class EmergencyBulkActivity : BaseActivity<ActivityEmergencyBulkBinding>(), View.OnClickListener {
    override fun createViewBinding(): ActivityEmergencyBulkBinding {
        return ActivityEmergencyBulkBinding.inflate(layoutInflater)
    }

    override fun getLayoutId() = R.layout.activity_emergency_bulk
    override fun initCreate() {
    }

    override fun onTitleText() = getString(R.string.HY_OneKeyCommissioning)

    override fun setListener() {
        viewBinding.itllOneKeyModuleEmergency.setOnClickListener(this)
        viewBinding.itllOneKeyModuleDaliEmergency.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val intent = Intent(this, OneKeyProfileListActivity::class.java)
        // A view other than these two rows would still start the list, but without a profileType
        // extra.
        when(v.id){
            R.id.itll_one_key_module_emergency ->{
                intent.putExtra("profileType", 14)
            }
            R.id.itll_one_key_module_dali_emergency ->{
                intent.putExtra("profileType", 15)
            }
        }
        startActivity(intent)
    }

}
