/*
 * Lets the user choose which control object each of four publish targets of a mesh element points
 * at: on/off, level, sensor and scene. The launcher passes the element and its current addresses.
 * initCreate copies them into working fields and into a snapshot, then draws each row from
 * DbDataUtil.getControlName. Tapping a row opens SelectGroupOrRoomActivity with a row code, and
 * onActivityResult uses that code to update the matching working address and row. Each selection
 * rebuilds the result intent with only the addresses that now differ from the snapshot, and the
 * save button just finishes.
 */
package com.lanlelix.sig.device.setting.push

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.databinding.ActivityPushControlBinding
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.widget.TextContentTextLL
import no.nordicsemi.android.meshprovisioner.table.SigElement
import no.nordicsemi.android.meshprovisioner.table.SigPushElement

class PushOrBpControlActivity : BaseActivity<ActivityPushControlBinding>(), View.OnClickListener {

    companion object {
        /**
         * Starts this screen for a result under requestCode. The extra keys must match the ones
         * initCreate reads. A sensor address of -2 hides the sensor row.
         */
        fun goPushOrBpControlActivity(
            activity: Activity,
            activityType: Int,
            sigElement: SigElement,
            onOffPublishAddress: Int,
            levelPublishAddress: Int,
            sensorPublishAddress: Int,
            scenePublishAddress: Int,
            requestCode: Int
        ) {
            val intent = Intent(activity, PushOrBpControlActivity::class.java)
            intent.putExtra("activityType", activityType)
            intent.putExtra("sigElement", sigElement)
            intent.putExtra("onOffPublishAddress", onOffPublishAddress)
            intent.putExtra("levelPublishAddress", levelPublishAddress)
            intent.putExtra("sensorPublishAddress", sensorPublishAddress)
            intent.putExtra("scenePublishAddress", scenePublishAddress)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Read from the intent in beforeInitCreate. onClick dereferences it with !!, and when
     * activityType is 2 it also casts it to SigPushElement.
     */
    var sigElement: SigElement? = null


    /**
     * 2 matches the default initCreate uses when the extra is missing. Only value 2 changes
     * behaviour: shortFlag in onClick and the sensor update for the all-row choice.
     */
    var activityType = 2
    /**
     * Working addresses, replaced by selections in onActivityResult. -2 is the value read when the
     * caller supplied none.
     */
    var onOffPublishAddress = -2
    var levelPublishAddress = -2
    var sensorPublishAddress = -2
    var scenePublishAddress = -2
    /**
     * Addresses as received at launch. onActivityResult compares the working fields against these
     * to decide which extras go into the result. A snapshot of -2 keeps that address out of the
     * result for good.
     */
    var initOnOffPublishAddress = -2
    var initLevelPublishAddress = -2
    var initSensorPublishAddress = -2
    var initScenePublishAddress = -2

    override fun getLayoutId() = R.layout.activity_push_control

    override fun createViewBinding() = ActivityPushControlBinding.inflate(layoutInflater)

    /**
     * Reads the element and routes all five rows to onClick.
     */
    override fun beforeInitCreate() {
        sigElement = intent.getParcelableExtra<SigElement>("sigElement")
        viewBinding.tctllPushControlAll.setOnClickListener(this)
        viewBinding.tctllPushControlOnOff.setOnClickListener(this)
        viewBinding.tctllPushControlLightCct.setOnClickListener(this)
        viewBinding.tctllPushControlSensor.setOnClickListener(this)
        viewBinding.tctllPushControlScene.setOnClickListener(this)
        // Save sets no result itself. Whatever onActivityResult last passed to setResult is what
        // the caller receives.
        viewBinding.tvPushControlSave.setOnClickListener {
            finish()
        }
    }

    override fun onTitleText() = getString(R.string.HY_PushControlObject)

    override fun setListener() {

    }

    override fun initCreate() {
        activityType = intent.getIntExtra("activityType", 2)
        onOffPublishAddress = intent.getIntExtra("onOffPublishAddress", -2)
        levelPublishAddress = intent.getIntExtra("levelPublishAddress", -2)
        sensorPublishAddress = intent.getIntExtra("sensorPublishAddress", -2)
        scenePublishAddress = intent.getIntExtra("scenePublishAddress", -2)
        // The snapshot has to be taken here, before any selection arrives, so later comparisons
        // are made against the launch values.
        initOnOffPublishAddress = onOffPublishAddress
        initLevelPublishAddress = levelPublishAddress
        initSensorPublishAddress = sensorPublishAddress
        initScenePublishAddress = scenePublishAddress
        // The on/off, level and scene rows are drawn even when their address is -2. Their fresh
        // functions then colour them red.
        freshUiOnOff(DbDataUtil.getControlName(onOffPublishAddress))
        freshUILightCct(DbDataUtil.getControlName(levelPublishAddress))
        // A sensor address of -2 hides the sensor row and its divider, and retitles the screen as
        // a panel control object. The other rows stay visible.
        if (sensorPublishAddress != -2) {
            freshUiSensor(DbDataUtil.getControlName(sensorPublishAddress))
        } else {
            viewBinding.tctllPushControlSensor.visibility = View.GONE
            viewBinding.vPushControlSensor.visibility = View.GONE
            setTitleText(getString(R.string.HY_PanelControlObject))
        }
        freshUIControlScene(DbDataUtil.getControlName(scenePublishAddress))
    }


    /**
     * shortFlag is true only when activityType is 2 and the element's isCCT is 1. It is passed
     * only for the all row and the level row. It is computed before the branch, so the cast runs
     * on every tap when activityType is 2.
     */
    override fun onClick(v: View) {
        val shortFlag = activityType == 2 && (sigElement as SigPushElement).isCCT == 1
        when (v.id) {
            // The all row sends -1 as its code and preselects the on/off address. onActivityResult
            // treats -1 as "set every target at once".
            R.id.tctll_push_control_all -> {
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this,
                    SelectLightSensorItemBean(
                        null,
                        sigElement!!.mainUnicast,
                        viewBinding.tctllPushControlAll.getContentText(),
                        onOffPublishAddress
                    ),
                    sigElement!!,
                    activityType,
                    sigElement!!.unicast,
                    -1,
                    shortFlag
                )
            }
            // Each single row sends its own code (0x1001 here) and preselects its own working
            // address. onActivityResult matches the same code to write back only that field.
            R.id.tctll_push_control_on_off -> {
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this,
                    SelectLightSensorItemBean(
                        null,
                        sigElement!!.mainUnicast,
                        viewBinding.tctllPushControlOnOff.getContentText(),
                        onOffPublishAddress
                    ),
                    sigElement!!,
                    activityType,
                    sigElement!!.unicast,
                    0x1001
                )
            }
            // Level row, code 0x1003. Like the all row, it also forwards shortFlag.
            R.id.tctll_push_control_light_cct -> {
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this,
                    SelectLightSensorItemBean(
                        null,
                        sigElement!!.mainUnicast,
                        viewBinding.tctllPushControlLightCct.getContentText(),
                        levelPublishAddress
                    ),
                    sigElement!!,
                    activityType,
                    sigElement!!.unicast,
                    0x1003,
                    shortFlag
                )
            }
            // Sensor row, code 0x1100. It can only be tapped when the row was not hidden in
            // initCreate.
            R.id.tctll_push_control_sensor -> {
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this,
                    SelectLightSensorItemBean(
                        null,
                        sigElement!!.mainUnicast,
                        viewBinding.tctllPushControlSensor.getContentText(),
                        sensorPublishAddress
                    ),
                    sigElement!!,
                    activityType,
                    sigElement!!.unicast,
                    0x1100
                )
            }
            // Scene row, code 0x1205.
            R.id.tctll_push_control_scene -> {
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this,
                    SelectLightSensorItemBean(
                        null,
                        sigElement!!.mainUnicast,
                        viewBinding.tctllPushControlScene.getContentText(),
                        scenePublishAddress
                    ),
                    sigElement!!,
                    activityType,
                    sigElement!!.unicast,
                    0x1205
                )
            }
        }
    }


    /**
     * Sets the theme colour first, then switches to red for any address below 1, so -2, -1 and 0
     * all show red. A positive address such as 5 keeps the theme colour. The same pattern repeats
     * in the three functions below.
     */
    private fun freshUiSensor(objectName: String) {
        viewBinding.tctllPushControlSensor.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.theme_color
            )
        )
        if (sensorPublishAddress < 1) {
            viewBinding.tctllPushControlSensor.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
        }
        viewBinding.tctllPushControlSensor.setContentText(objectName)
    }

    private fun freshUILightCct(objectName: String) {
        viewBinding.tctllPushControlLightCct.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.theme_color
            )
        )
        if (levelPublishAddress < 1) {
            viewBinding.tctllPushControlLightCct.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
        }
        viewBinding.tctllPushControlLightCct.setContentText(objectName)
    }

    private fun freshUiOnOff(objectName: String) {
        viewBinding.tctllPushControlOnOff.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.theme_color
            )
        )
        if (onOffPublishAddress < 1) {
            viewBinding.tctllPushControlOnOff.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
        }
        viewBinding.tctllPushControlOnOff.setContentText(objectName)
    }

    private fun freshUIControlScene(objectName: String) {
        viewBinding.tctllPushControlScene.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.theme_color
            )
        )
        if (scenePublishAddress < 1) {
            viewBinding.tctllPushControlScene.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
        }
        viewBinding.tctllPushControlScene.setContentText(objectName)
    }

    /**
     * Handles the selector's reply. The working address is updated before the result is rebuilt,
     * so the result reflects this choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            // If there is no bean, it returns before anything changes, so the previously set
            // result is left in place.
            val selectLightSensorItemBean = data.getParcelableExtra<SelectLightSensorItemBean>("selectLightSensorItemBean") ?: return

            // A missing modelId reads as 0. That matches no branch, yet the result intent is still
            // rebuilt below.
            when (data.getIntExtra("modelId", 0)) {
                -1 -> {
                    // The all row shows the chosen object's name. On/off, level and scene all take
                    // the same address.
                    viewBinding.tctllPushControlAll.setContentText(DbDataUtil.getControlName(selectLightSensorItemBean.controlObjectAddress))
                    onOffPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    levelPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    // The sensor address is overwritten only when activityType is 2. Otherwise it
                    // keeps its own value.
                    if (activityType == 2) {
                        sensorPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    }
                    scenePublishAddress = selectLightSensorItemBean.controlObjectAddress
                    // The sensor row is refreshed from sensorPublishAddress rather than from the
                    // bean. This way a non-type-2 screen redraws its unchanged sensor value.
                    freshUiSensor(DbDataUtil.getControlName(sensorPublishAddress))
                    freshUILightCct(DbDataUtil.getControlName(selectLightSensorItemBean.controlObjectAddress))
                    freshUiOnOff(DbDataUtil.getControlName(selectLightSensorItemBean.controlObjectAddress))
                    freshUIControlScene(DbDataUtil.getControlName(selectLightSensorItemBean.controlObjectAddress))
                }
                0x1001 -> {
                    // Changing one target alone relabels the all row as independent control. This
                    // also happens when the new address equals the others.
                    viewBinding.tctllPushControlAll.setContentText(getString(R.string.HY_IndependentControl))
                    onOffPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    freshUiOnOff(DbDataUtil.getControlName(selectLightSensorItemBean.controlObjectAddress))
                }
                0x1003 -> {
                    viewBinding.tctllPushControlAll.setContentText(getString(R.string.HY_IndependentControl))
                    levelPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    freshUILightCct(DbDataUtil.getControlName(selectLightSensorItemBean.controlObjectAddress))
                }
                0x1100 -> {
                    viewBinding.tctllPushControlAll.setContentText(getString(R.string.HY_IndependentControl))
                    sensorPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    freshUiSensor(DbDataUtil.getControlName(selectLightSensorItemBean.controlObjectAddress))
                }
                0x1205 -> {
                    viewBinding.tctllPushControlAll.setContentText(getString(R.string.HY_IndependentControl))
                    scenePublishAddress = selectLightSensorItemBean.controlObjectAddress
                    freshUIControlScene(DbDataUtil.getControlName(selectLightSensorItemBean.controlObjectAddress))
                }
            }

            // Rebuilt from all four fields on every selection, so it holds the total change since
            // launch, not just this one. Example: on/off launched at 5; choosing 9 adds
            // onOffPublishAddress=9. Choosing 5 again drops the extra.
            val intent = Intent()

            // A -2 snapshot is never reported, even if the all-row choice gave that field a real
            // address.
            if (initOnOffPublishAddress != onOffPublishAddress && initOnOffPublishAddress != -2) {
                intent.putExtra("onOffPublishAddress", onOffPublishAddress)
            }
            if (initLevelPublishAddress != levelPublishAddress && initLevelPublishAddress != -2) {
                intent.putExtra("levelPublishAddress", levelPublishAddress)
            }
            if (initSensorPublishAddress != sensorPublishAddress && initSensorPublishAddress != -2) {
                intent.putExtra("sensorPublishAddress", sensorPublishAddress)
            }
            if (initScenePublishAddress != scenePublishAddress && initScenePublishAddress != -2) {
                intent.putExtra("scenePublishAddress", scenePublishAddress)
            }

            // RESULT_OK is set even when no extra was added, so the caller must check which keys
            // are present.
            setResult(Activity.RESULT_OK, intent)
        }
    }
}
