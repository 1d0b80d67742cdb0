/*
 * Lets the user pick exactly one motion sensor element and copies its settings into a new motion
 * sensor profile. The fragment setup, the tree expand button and the RxBus expand-state listener
 * work as on the light copy screen. On Next, the element's fields are combined with delay, hold
 * and range values derived from its node's sensor head type and active sensor types. Together they
 * form a MotionSensorProfile, which is turned into JSON inside a ProfileInfo and passed to
 * OneKeyMotionSettingActivity as a new editable profile before this screen finishes.
 */
package com.lanlelix.sig.setting.onekey.motion

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.bean.http.MotionSensorProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivityOneKeyCopyNowDeviceBinding
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.onekey.ElementSelectorFragment
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement

/**
 * Reuses the light copy screen's layout and view binding, so both screens share the same container
 * id and Next button.
 */
class OneKeyCopyNowMotionSensorActivity : BaseActivity<ActivityOneKeyCopyNowDeviceBinding>() {

    /**
     * Set in initCreate; the Next handler forces it with !!, so a click before initCreate would
     * throw.
     */
    var simpleSelectMotionSensorFragment: ElementSelectorFragment? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectCopyDevice)
    }

    override fun createViewBinding(): ActivityOneKeyCopyNowDeviceBinding {
        return ActivityOneKeyCopyNowDeviceBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_key_copy_now_device
    }

    override fun initCreate() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The motion sensor selector kind is what makes the MotionSensorElement cast in the click
        // handler hold.
        simpleSelectMotionSensorFragment = ElementSelectorFragment.newInstance(
            ExpandObjectChildN.SELECTOR_MOTION_SENSOR, java.util.ArrayList<Int>(), 1
        )
        fragmentTransaction.replace(R.id.fl_one_key_copy_now_device, simpleSelectMotionSensorFragment!!)
        fragmentTransaction.commit()
        setBarContent( { simpleSelectMotionSensorFragment?.setTreeAllExpandOrCollapse() }, "", R.mipmap.tree_show)
    }

    /**
     * Bound to the activity lifecycle through bindToLifecycle, so the icon listener needs no
     * manual dispose.
     */
    override fun onResume() {
        super.onResume()
        //Subpage tree folding status callback page
        RxBus.toObservable(BaseNodeExpandChangedEvent::class.java)
            //与Activity生命周期绑定
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { expandChangedEvent ->
                if (expandChangedEvent.isAllExpand) {
                    this.setBarRightImageResource(R.mipmap.tree_show)
                } else {
                    this.setBarRightImageResource(R.mipmap.tree_shrink)
                }
            }
    }


    override fun setListener() {
        // viewBinding is read with ?. but the result is forced with !!, so a null binding still
        // throws here.
        viewBinding?.tvOneKeyCopyNowDeviceNext!!.setOnClickListener {
            val selectedList = simpleSelectMotionSensorFragment!!.getSelectedElementList()
            // Both an empty selection and several selected elements stop here with a short toast.
            if (selectedList.size != 1) {
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
                return@setOnClickListener
            }

            val selectedObject = selectedList[0]
            val motionSensorElement = selectedObject.childObject as MotionSensorElement

            // The node's deviceInfo.motionSensorInfo decides below how the times and ranges are
            // filled; it may be null and is checked before each use.
            val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(motionSensorElement.nid, motionSensorElement.mainUnicast)
            // Defaults are delay and hold 5, first range 5 and second range 7; each branch
            // overwrites only some of them, and the rest reach the profile unchanged.
            var delayTime = 5
            var holdTime = 5
            var actualMaxRangeOneSensor = 5
            var actualMaxRangeTwoSensor = 7
            // Left unassigned here and set exactly once in each branch, which Kotlin requires
            // before the value is read.
            val invalidMaxRange: Int
            // sensor head type 2: ranges are copied directly from the element
            if (node.deviceInfo.motionSensorInfo != null && node.deviceInfo.motionSensorInfo!!.sensorHeadType == 2) {
                // In this branch delayTime and holdTime keep their default of 5.
                actualMaxRangeOneSensor = motionSensorElement.pirRange
                invalidMaxRange = motionSensorElement.invalidRange
                actualMaxRangeTwoSensor = motionSensorElement.hfRange
            } else {
                //是否使用一号传感器（PIR）
                val hasOneSensorType = if (motionSensorElement.pirType != 0x00 && node.deviceInfo.motionSensorInfo != null &&
                    node.deviceInfo.motionSensorInfo!!.motionSensorPirRangeType == DeviceManager.HYMotionSensorPirRangeType_Has
                ) {
                    true
                } else {
                    false
                }

                //是否使用二号传感器（HF）
                val hasTwoSensorType = if (motionSensorElement.hfType != 0x00) {
                    true
                } else {
                    false
                }

                // PIR counts only when pirType is non-zero and motionSensorInfo reports
                // HYMotionSensorPirRangeType_Has. With only HF, both times take hfRange. With only
                // PIR, both take pirRange. With both, delay takes hfRange and hold takes pirRange.
                // With neither, both stay 5. For example, hfType 1, pirType 0 and hfRange 8 give
                // delay 8 and hold 8, while the range fields stay 5 and 7.
                if (hasTwoSensorType && !hasOneSensorType) {
                    delayTime = motionSensorElement.hfRange
                    holdTime = delayTime
                } else if (!hasTwoSensorType && hasOneSensorType) {
                    delayTime = motionSensorElement.pirRange
                    holdTime = delayTime
                } else if (hasTwoSensorType && hasOneSensorType) {
                    delayTime = motionSensorElement.hfRange
                    holdTime = motionSensorElement.pirRange
                }
                // invalidRange is copied the same way in both branches.
                invalidMaxRange = motionSensorElement.invalidRange
            }
            //Convert to json
            val motionSensorProfile = MotionSensorProfile(
                motionSensorElement.activeType,
                motionSensorElement.autoType, 2,
                motionSensorElement.corridorEnable, motionSensorElement.ledEnable,
                motionSensorElement.powerOnAutoSend, motionSensorElement.manualClear,
                motionSensorElement.publishAddress, motionSensorElement.sensorLockTimeSteps,
                motionSensorElement.sensorLockTimeUnit, motionSensorElement.t1FadeOffTimeSteps,
                motionSensorElement.t1FadeOffTimeUnit,motionSensorElement.t1FadeOnTimeSteps,motionSensorElement.t1FadeOnTimeUnit,
                motionSensorElement.t1Scene1, motionSensorElement.t1Scene2, motionSensorElement.t1TimeSteps, motionSensorElement.t1TimeUnit,
                motionSensorElement.t2Scene1, motionSensorElement.t2Scene2, motionSensorElement.t2TimeSteps, motionSensorElement.t2TimeUnit,
                delayTime, holdTime, invalidMaxRange, actualMaxRangeOneSensor, actualMaxRangeTwoSensor
            )
            // The profile's third argument is fixed at 2 rather than read from the element.
            val motionSensorProfileJson = GsonUtils.toJson(motionSensorProfile)
            // This screen passes 3 where the light copy screen passes 2; nid and uid come from
            // global state and are forced with !!.
            val profileInfo =
                ProfileInfo(
                    motionSensorElement.name,
                    AppGlobalData.getCurrentSigNetwork()!!.nid, motionSensorProfileJson,
                    0, 3, AppGlobalData.getSigUser()!!.uid
                )

            val intent = Intent()
            // Calling finish() after startActivity keeps this picker off the back stack.
            intent.setClass(this, OneKeyMotionSettingActivity::class.java)
            intent.putExtra("profileInfo", profileInfo)
            intent.putExtra("canEdit", true)
            intent.putExtra("isAddProfile", true)
            startActivity(intent)
            finish()
        }


    }


}
