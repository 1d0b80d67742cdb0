/*
 * Lets the user pick mesh elements of a single type and returns their unicast addresses to the
 * caller. initCreate reads the type, preselected ids and selection mode from the launching intent
 * and puts an ElementSelectorFragment in the container. The confirm click reads the fragment's
 * selection, turns each item into a unicast by its childType, and finishes with RESULT_OK. For lux
 * and motion sensor types, sensor messages from RxBus are forwarded to the fragment, and onResume
 * and onStop send the mode messages.
 */
package com.lanlelix.sig.device

import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.databinding.ActivityElementSelectorBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.setting.onekey.ElementSelectorFragment
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigBpElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class ElementSelectorActivity : BaseActivity<ActivityElementSelectorBinding>() {

    /**
     * Read again from the intent in initCreate. setListener, onResume and onStop all branch on it,
     * so it must be set before they run.
     */
    var elementType = ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT
    var elementSelectorFragment: ElementSelectorFragment? = null

    /**
     * A null extra is replaced by an empty list, so the fragment always gets a non-null list.
     */
    var selectedElementIds: ArrayList<Int>? = null

    var isSingleSelector = true

    override fun createViewBinding(): ActivityElementSelectorBinding {
        return ActivityElementSelectorBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectDevice)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_element_selector
    }

    override fun initCreate() {
        val title = intent.getStringExtra("Title")
        elementType = intent.getIntExtra("ElementType", ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT)
        selectedElementIds = intent.getIntegerArrayListExtra("SelectedElementIds")

        isSingleSelector = intent.getBooleanExtra("IsSingleSelector", true)

        // The intent title replaces the default from onTitleText only when it is non-empty.
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title!!)
        }
        if (null == selectedElementIds) {
            selectedElementIds = ArrayList()
        }
        val fragmentManager = supportFragmentManager
        val beginTransaction = fragmentManager.beginTransaction()
        // The fragment takes the selection mode as an int: 1 for single select, 0 for
        // multi-select.
        elementSelectorFragment = ElementSelectorFragment.newInstance(elementType, selectedElementIds!!, if (isSingleSelector) 1 else 0)
        // commit() is asynchronous, so the fragment may not be attached yet when this method
        // returns.
        beginTransaction.replace(R.id.fl_element_fragment, elementSelectorFragment!!)
        beginTransaction.commit()
    }


    override fun setListener() {
        super.setListener()
        if (elementType == ExpandObjectChildN.SELECTOR_LUX_SENSOR || elementType == ExpandObjectChildN.SELECTOR_MOTION_SENSOR) {
            // The subscription ends with the activity's lifecycle. It is observed on the main
            // thread because the fragment updates its views.
            RxBus.toFlowableByLatestMode(BaseReceiveMessage::class.java)
                .bindToLifecycle(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event is SensorReceive) {
                        elementSelectorFragment?.refreshSensorStatus(event)
                    }
                }
        }
        viewBinding.tvElementSelected.setOnClickListener {
            // If the fragment or its selection is null, the click does nothing.
            elementSelectorFragment?.getSelectedElementList()?.also { selectEls ->
                if (ObjectUtils.isEmpty(selectEls)) {
                    ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
                    // Returns without setting a result, so the activity stays open for another
                    // try.
                    return@setOnClickListener
                }
                val unicastList = ArrayList<Int>()
                selectEls.forEach { element ->
                    when (element.childType) {
                        ExpandObjectChildN.SELECTOR_DEVICE_NODE, ExpandObjectChildN.SELECTOR_LIGHT_DEVICE_NODE, ExpandObjectChildN.SELECTOR_ONEKEY_SV_DEVICE_MODEL -> {
                            val node : SigNode = element.childObject as SigNode
                            unicastList.add(node.unicast)
                        }
                        ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT -> {
                            val light = element.childObject as LightElement
                            unicastList.add(light.unicast)
                        }
                        ExpandObjectChildN.SELECTOR_LUX_SENSOR -> {
                            val luxSensor = element.childObject as LightSensorElement
                            unicastList.add(luxSensor.unicast)
                        }
                        ExpandObjectChildN.SELECTOR_MOTION_SENSOR -> {
                            val motionSensor = element.childObject as MotionSensorElement
                            unicastList.add(motionSensor.unicast)
                        }
                        ExpandObjectChildN.SELECTOR_EMERGENCY, ExpandObjectChildN.SELECTOR_EMERGENCY_DALI -> {
                            val emergency = element.childObject as EmergencyElement
                            unicastList.add(emergency.unicast)
                        }
                        ExpandObjectChildN.SELECTOR_BP_ELEMENT -> {
                            val bp = element.childObject as SigBpElement
                            unicastList.add(bp.unicast)
                        }
                    }
                }
                // The caller gets the element type back with the ids, so one result handler can
                // tell the types apart.
                val result = Intent()
                result.putExtra("ElementType", elementType)
                result.putExtra("SelectedIds", unicastList)
                setResult(RESULT_OK, result)
                finish()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        //传感器类型,加上black mode
        if (elementType == ExpandObjectChildN.SELECTOR_LUX_SENSOR || elementType == ExpandObjectChildN.SELECTOR_MOTION_SENSOR) {
            // Runs on every return to the foreground. It is paired with the white mode sent in
            // onStop.
            SendMessageUtil.sendBlackModel()
        }
    }

    override fun onStop() {
        super.onStop()
        if (elementType == ExpandObjectChildN.SELECTOR_LUX_SENSOR || elementType == ExpandObjectChildN.SELECTOR_MOTION_SENSOR) {
            SendMessageUtil.sendWhiteModel()
            // An empty address list is passed when leaving sensor selection.
            SendMessageUtil.proxyConfigAddAddressToFilter(ArrayList())
        }
    }

    companion object {
        /**
         * A fixed request code kept in the companion object so it can be read without an instance.
         */
        val SELECTOR_ELEMENT_REQUEST_CODE: Int = 2547
    }

}
