/*
 * Hosts an ElementSelectorFragment set up for light elements and returns the unicast of the first
 * chosen element to the caller as the "elementId" extra with RESULT_OK. Intent extras supply an
 * optional title, an optional description and the "SingleSelector" mode, which defaults to 1. Mode
 * 2 hides the Next button, which leaves the RxBus ElementSelectedEvent as the only path that
 * finishes the screen. Both paths cast the chosen childObject to LightElement and show a toast
 * when nothing is selected.
 */
package com.lanlelix.sig.device.simplelight

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.event.ElementSelectedEvent
import com.lanlelix.sig.databinding.LayoutFragmentNextBinding
import com.lanlelix.sig.setting.onekey.ElementSelectorFragment
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import no.nordicsemi.android.meshprovisioner.table.LightElement

class SimpleSelectLightActivity : BaseActivity<LayoutFragmentNextBinding>() {
    companion object {
        val SIMPLE_SELECT_LIGHT_REQUEST_CODE = 0x60b
    }

    var simpleSelectLightFragment: ElementSelectorFragment? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_CheckScheduleForLight)
    }

    override fun createViewBinding(): LayoutFragmentNextBinding {
        return LayoutFragmentNextBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_next
    }

    override fun initCreate() {
        // Missing extras become empty strings, so the default title stays and the description view
        // stays in its layout state.
        val titleText = intent.getStringExtra("titleStr") ?: ""
        val selectedType = intent.getIntExtra("SingleSelector", 1)
        if (!TextUtils.isEmpty(titleText)) {
            setTitleText(titleText)
        }
        val desStr = intent.getStringExtra("desStr") ?: ""
        if (!TextUtils.isEmpty(desStr)) {
            viewBinding.tvFragmentNextDes.visibility = View.VISIBLE
            viewBinding.tvFragmentNextDes.text = desStr
        }

        viewBinding.tvFragmentNextNext.visibility = if (selectedType == 2) View.GONE else View.VISIBLE
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The fragment is kept in a field so the Next button can read its selection later.
        simpleSelectLightFragment = ElementSelectorFragment.newInstance(ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT, ArrayList(), selectedType)
        transaction.replace(R.id.fl_fragment_next, simpleSelectLightFragment!!)
        transaction.commit()
    }

    override fun setListener() {
        // bindToLifecycle ends the subscription with this activity's lifecycle. setResult and
        // finish run through runOnUiThread so they happen on the main thread whichever thread
        // posts the event. Only the first element of the list is returned.
        RxBus.toObservable(ElementSelectedEvent::class.java).bindToLifecycle(this).subscribe {
            val selectedElementList = it.elements
            if (!selectedElementList.isNullOrEmpty()) {
                runOnUiThread {
                    val element = selectedElementList[0].childObject
                    val result = Intent()
                    result.putExtra("elementId", (element as LightElement).unicast)
                    setResult(Activity.RESULT_OK, result)
                    finish()
                }
            } else {
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
            }
        }

        // Gives the same result as the event path, but it pulls the selection from the fragment
        // directly. With an empty selection the screen stays open and shows the toast.
        viewBinding.tvFragmentNextNext.setOnClickListener {
            val selectedElementList = simpleSelectLightFragment!!.getSelectedElementList()
            if (!selectedElementList.isNullOrEmpty()) {
                val element = selectedElementList[0].childObject
                val result = Intent()
                result.putExtra("elementId", (element as LightElement).unicast)
                setResult(Activity.RESULT_OK, result)
                finish()
            } else {
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
            }
        }
    }
}
