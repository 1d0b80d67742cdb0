/*
 * Lets the user choose, for one button element of a selected mesh node, which target each button
 * function publishes to: on/off, level, scene and output. The starting addresses arrive as intent
 * extras from goBpControlActivity, are shown as names through DbDataUtil.getControlName, and are
 * copied into the init fields. Each row opens SelectGroupOrRoomActivity with a value that
 * onActivityResult later matches against the returned "modelId" extra. onActivityResult updates
 * that row's text and address, then sets a result that reports only the addresses that differ from
 * their starting values.
 */
package com.lanlelix.sig.device.setting.bp

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.databinding.ActivityBpControlBinding
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.util.DbDataUtil
import no.nordicsemi.android.meshprovisioner.table.SigBpElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * 面板控制对象界面
 */
class BpControlActivity : BaseActivity<ActivityBpControlBinding>(), View.OnClickListener {
    /**
     * Read from the intent in beforeInitCreate; onClick dereferences it with !!, so a missing
     * extra crashes on the first row tap.
     */
    var sigBpElement: SigBpElement? = null
    var selectNode: SigNode? = null // 选中的面板节点 Selected panel node
    /**
     * Current publish address per button function; -2 is the default used when the intent carries
     * no value for it.
     */
    var onOffPublishAddress: Int = -2
    var levelPublishAddress: Int = -2
    var scenePublishAddress: Int = -2
    var outPublishAddress: Int = -2

    /**
     * Snapshot of the starting addresses, compared in onActivityResult to decide which addresses
     * go into the result intent.
     */
    var initOnOffPublishAddress: Int = -2
    var initLevelPublishAddress: Int = -2
    var initScenePublishAddress: Int = -2
    var initOutPublishAddress: Int = -2

    override fun createViewBinding(): ActivityBpControlBinding {
        return ActivityBpControlBinding.inflate(layoutInflater)
    }

    companion object {
        fun goBpControlActivity(
            activity: Activity,
            selectNode: SigNode,
            sigBpElement: SigBpElement,
            onOffPublishAddress: Int,
            levelPublishAddress: Int,
            scenePublishAddress: Int,
            outPublishAddress: Int,
            requestCode: Int
        ) {
            // These extra keys must match the ones read in beforeInitCreate and initCreate, or the
            // values fall back to null or -2.
            val intent = Intent(activity, BpControlActivity::class.java)
            intent.putExtra("selectNode", selectNode)
            intent.putExtra("sigBpElement", sigBpElement)
            intent.putExtra("onOffPublishAddress", onOffPublishAddress)
            intent.putExtra("levelPublishAddress", levelPublishAddress)
            intent.putExtra("scenePublishAddress", scenePublishAddress)
            intent.putExtra("outPublishAddress", outPublishAddress)
            // Started for result so the caller can receive the changed-address intent built in
            // onActivityResult.
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bp_control
    }

    override fun beforeInitCreate() {
        sigBpElement = intent.getParcelableExtra("sigBpElement")
        selectNode = intent.getParcelableExtra("selectNode")
        // 监听点击事件
        viewBinding.itllBpControlAll.setOnClickListener(this)
        viewBinding.itllBpControlOnOff.setOnClickListener(this)
        viewBinding.itllBpControlLightCct.setOnClickListener(this)
        viewBinding.itllBpControlScene.setOnClickListener(this)
        viewBinding.itllBpControlOut.setOnClickListener(this)
        // Save only finishes; any result was already set in onActivityResult, so if nothing was
        // chosen the caller gets Android's default RESULT_CANCELED.
        viewBinding.tvBpControlSave.setOnClickListener {
            finish()
        }
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_PanelControlObject)//面板控制对象
    }

    override fun initCreate() {
        // A missing extra yields -2, which also disables reporting that address back (see
        // onActivityResult).
        onOffPublishAddress = intent.getIntExtra("onOffPublishAddress", -2)
        levelPublishAddress = intent.getIntExtra("levelPublishAddress", -2)
        scenePublishAddress = intent.getIntExtra("scenePublishAddress", -2)
        outPublishAddress = intent.getIntExtra("outPublishAddress", -2)

        // Taken once here; later selections change only the non-init fields.
        initOnOffPublishAddress = onOffPublishAddress
        initLevelPublishAddress = levelPublishAddress
        initScenePublishAddress = scenePublishAddress
        initOutPublishAddress = outPublishAddress

        // Each row shows the stored name for its current address.
        viewBinding.itllBpControlOnOff.contentText = DbDataUtil.getControlName(onOffPublishAddress)
        viewBinding.itllBpControlLightCct.contentText = DbDataUtil.getControlName(levelPublishAddress)
        viewBinding.itllBpControlScene.contentText = DbDataUtil.getControlName(scenePublishAddress)
        viewBinding.itllBpControlOut.contentText = DbDataUtil.getControlName(outPublishAddress)

        // 根据选中对象显示对应的控制按纽项
        if (selectNode!!.deviceType == 2) {
            // 该类型面板不显示输出按纽项
            viewBinding.itllBpControlAll.setImageResource(R.mipmap.panel_button)
            viewBinding.itllBpControlOnOff.setImageResource(R.mipmap.on_off_button)
            viewBinding.itllBpControlLightCct.setImageResource(R.mipmap.up_down_button)
            viewBinding.itllBpControlScene.setImageResource(R.mipmap.scene_button)
            // Only deviceType 2 hides the output row; the else branch keeps the output row as laid
            // out and only swaps in the alternate icon set.
            viewBinding.itllBpControlOut.visibility = View.GONE
        } else {
            viewBinding.itllBpControlAll.setImageResource(R.mipmap.panel_button2)
            viewBinding.itllBpControlOnOff.setImageResource(R.mipmap.on_off_button2)
            viewBinding.itllBpControlLightCct.setImageResource(R.mipmap.up_down_button2)
            viewBinding.itllBpControlScene.setImageResource(R.mipmap.scene_button2)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 跳转独立选择界面，全部使用同一个地址
            R.id.itll_bp_control_all -> {
                // The "all" row seeds the picker with the on/off address and the all row's text,
                // and uses -1 so the result is applied to all four functions.
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this, SelectLightSensorItemBean(
                        null,
                        sigBpElement!!.mainUnicast,
                        viewBinding.itllBpControlAll.contentText,
                        onOffPublishAddress
                    ), sigBpElement!!, 0x03, sigBpElement!!.unicast, -1
                )
            }
            // 跳转独立选择界面，设置开关对象
            R.id.itll_bp_control_on_off -> {
                // Each single-function row passes its own current address and text, with a value
                // (0x1001, 0x1003, 0x1205, 0x1311) that selects the matching branch in
                // onActivityResult.
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this, SelectLightSensorItemBean(
                        null,
                        sigBpElement!!.mainUnicast,
                        viewBinding.itllBpControlOnOff.contentText,
                        onOffPublishAddress
                    ), sigBpElement!!, 0x03, sigBpElement!!.unicast, 0x1001
                )
            }
            // 跳转独立选择界面，设置双色温对象
            R.id.itll_bp_control_light_cct -> {
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this, SelectLightSensorItemBean(
                        null,
                        sigBpElement!!.mainUnicast,
                        viewBinding.itllBpControlLightCct.contentText,
                        levelPublishAddress
                    ), sigBpElement!!, 0x03, sigBpElement!!.unicast, 0x1003
                )
            }
            // 跳转独立选择界面，设置场景对象
            R.id.itll_bp_control_scene -> {
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this, SelectLightSensorItemBean(
                        null,
                        sigBpElement!!.mainUnicast,
                        viewBinding.itllBpControlScene.contentText,
                        scenePublishAddress
                    ), sigBpElement!!, 0x03, sigBpElement!!.unicast, 0x1205
                )
            }
            // 跳转独立选择界面，设置输出对象
            R.id.itll_bp_control_out -> {
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this, SelectLightSensorItemBean(
                        null,
                        sigBpElement!!.mainUnicast,
                        viewBinding.itllBpControlOut.contentText,
                        outPublishAddress
                    ), sigBpElement!!, 0x03, sigBpElement!!.unicast, 0x1311
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty returns change nothing and leave any earlier result in place.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        // A null bean is ignored entirely. An unmatched modelId still falls through to rebuilding
        // and setting the result below.
        val selectLightSensorItemBean = data.getParcelableExtra<SelectLightSensorItemBean>("selectLightSensorItemBean")
        if (selectLightSensorItemBean != null) {
            when (data.getIntExtra("modelId", 0)) {
                // 所有对象
                -1 -> {
                    // The all row has no address of its own, so choosing it writes the same name
                    // and address into every row, including the output row even when it is hidden.
                    viewBinding.itllBpControlAll.contentText = selectLightSensorItemBean.controlObjectName
                    viewBinding.itllBpControlOnOff.contentText = selectLightSensorItemBean.controlObjectName
                    viewBinding.itllBpControlLightCct.contentText = selectLightSensorItemBean.controlObjectName
                    viewBinding.itllBpControlScene.contentText = selectLightSensorItemBean.controlObjectName
                    viewBinding.itllBpControlOut.contentText = selectLightSensorItemBean.controlObjectName

                    onOffPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    levelPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    scenePublishAddress = selectLightSensorItemBean.controlObjectAddress
                    outPublishAddress = selectLightSensorItemBean.controlObjectAddress
                }
                0x1001 -> {
                    viewBinding.itllBpControlOnOff.contentText = selectLightSensorItemBean.controlObjectName
                    onOffPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    // After a single function is changed, the addresses may no longer be equal, so
                    // the all row is relabelled as independent control. Each single-function
                    // branch repeats this.
                    viewBinding.itllBpControlAll.contentText = getString(R.string.HY_IndependentControl)//独立控制
                }
                0x1003 -> {
                    viewBinding.itllBpControlLightCct.contentText = selectLightSensorItemBean.controlObjectName
                    levelPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    viewBinding.itllBpControlAll.contentText = getString(R.string.HY_IndependentControl)
                }
                0x1205 -> {
                    viewBinding.itllBpControlScene.contentText = selectLightSensorItemBean.controlObjectName
                    scenePublishAddress = selectLightSensorItemBean.controlObjectAddress
                    viewBinding.itllBpControlAll.contentText = getString(R.string.HY_IndependentControl)
                }
                0x1311 -> {
                    viewBinding.itllBpControlOut.contentText = selectLightSensorItemBean.controlObjectName
                    outPublishAddress = selectLightSensorItemBean.controlObjectAddress
                    viewBinding.itllBpControlAll.contentText = getString(R.string.HY_IndependentControl)
                }
            }
            // The result is rebuilt from scratch on each return by comparing against the snapshot,
            // so earlier changes are kept. Example: on/off starts at 5; choosing 7 adds
            // onOffPublishAddress=7, and choosing 5 again later drops it. An address that started
            // at -2 is never reported, even after a new selection.
            val intent = Intent()
            if (initOnOffPublishAddress != onOffPublishAddress && initOnOffPublishAddress != -2) {
                intent.putExtra("onOffPublishAddress", onOffPublishAddress)
            }
            if (initLevelPublishAddress != levelPublishAddress && initLevelPublishAddress != -2) {
                intent.putExtra("levelPublishAddress", levelPublishAddress)
            }
            if (initScenePublishAddress != scenePublishAddress && initScenePublishAddress != -2) {
                intent.putExtra("scenePublishAddress", scenePublishAddress)
            }
            if (initOutPublishAddress != outPublishAddress && initOutPublishAddress != -2) {
                intent.putExtra("outPublishAddress", outPublishAddress)
            }
            // Set to RESULT_OK even when no extras were added; each later call replaces the
            // previous result.
            setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Left empty because the click listeners are attached in beforeInitCreate.
     */
    override fun setListener() {

    }
}
