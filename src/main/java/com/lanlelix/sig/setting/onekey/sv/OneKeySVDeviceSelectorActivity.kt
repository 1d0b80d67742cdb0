/*
 * Hosts a device picker and returns the chosen mesh nodes to the caller. initCreate reads a
 * DeviceInfo extra and, when one is present, places an ElementSelectorFragment in selector mode in
 * the container. The Next button reads that fragment's selection and keeps only the entries of the
 * one-key SV device-model type. It returns their SigNode objects as "selectedSigNodes" with
 * RESULT_OK. An empty selection shows a toast and keeps the screen open.
 */
package com.lanlelix.sig.setting.onekey.sv

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.databinding.ActivityOneKeySvDeviceSelectorBinding
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.setting.onekey.ElementSelectorFragment
import java.io.Serializable
import java.util.ArrayList
import no.nordicsemi.android.meshprovisioner.table.SigNode

class OneKeySVDeviceSelectorActivity : BaseActivity<ActivityOneKeySvDeviceSelectorBinding>() {
    companion object {
        val ONE_KEY_SV_DEVICE_SELECTOR_REESULT_CODE =    3001 // 选择设备的结果code

    }



    /**
     * Set only in initCreate, and only when a DeviceInfo extra exists; the Next handler
     * dereferences it with !!.
     */
    var simpleSelectLightFragment: ElementSelectorFragment? = null
    override fun createViewBinding(): ActivityOneKeySvDeviceSelectorBinding {
        return ActivityOneKeySvDeviceSelectorBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectDeviceForSetting)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_key_sv_device_selector
    }

    override fun initCreate() {
        // Without this extra there is nothing to select from, so the activity closes at once and
        // adds no fragment.
        val deviceInfo:DeviceInfo? = intent.getParcelableExtra("deviceInfo")
        if(null ==  deviceInfo){
            finish()
        }else{

            var ft = supportFragmentManager.beginTransaction()
            // The selector starts with an empty preselection list; the same DeviceInfo is handed
            // on so the fragment can build its choices from it.
            simpleSelectLightFragment = ElementSelectorFragment.newInstance(ExpandObjectChildN.SELECTOR_ONEKEY_SV_DEVICE_MODEL,ArrayList(),0,true,deviceInfo)
            ft.replace(R.id.fl_one_key_sv_device_model,simpleSelectLightFragment!!)
            ft.commit()
        }

    }

    override fun setListener() {
        viewBinding.tvOneKeySvDeviceModelNext.setOnClickListener {
            val  result = simpleSelectLightFragment!!.getSelectedElementList()
            // A non-empty selection can still give an empty result list, because entries of any
            // other child type are dropped below.
            if(!ObjectUtils.isEmpty(result)){
                var list:ArrayList<SigNode> = ArrayList()
                result.forEach { expandObjectChildN ->
                    if(expandObjectChildN.childType == ExpandObjectChildN.SELECTOR_ONEKEY_SV_DEVICE_MODEL){
                        list.add(expandObjectChildN.childObject as SigNode)
                    }
                }

                val intent = Intent()
                // The explicit Serializable cast selects the putExtra(String, Serializable)
                // overload, so the ArrayList travels as one serialized extra.
                intent.putExtra("selectedSigNodes", list as Serializable)
                setResult(Activity.RESULT_OK, intent)
                finish()

            }else{
                ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
            }

        }
    }


}
