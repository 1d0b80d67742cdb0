/*
 * Lets the user choose where a room's config file gets its lux input, then hands the result to
 * SyncFloorplanConfigActivity. The two choices are the self option (sensor priority 1) and a
 * picked light sensor (priority 0 plus that sensor's unicast). initCreate reads the room bean and
 * the non-BP node list from the intent. The sensor choice comes back from LightSensorListActivity
 * through onActivityResult and is drawn by refreshSelectUi on each onResume. A successful sync
 * makes this screen return RESULT_OK and finish, and a config file that needs no lux sensor skips
 * the choice by clicking start itself.
 */
package com.lanlelix.sig.setting.configfile

import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ConfigFileRoomBean
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.databinding.ActivityConfigFileLuxSensorBinding
import com.lanlelix.sig.scene.create.typesetting.SceneTypeSettingActivity
import com.lanlelix.sig.setting.lightsensor.LightSensorListActivity
import com.lanlelix.sig.util.DbDataUtil
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode

class ConfigFileLuxSensorActivity : BaseActivity<ActivityConfigFileLuxSensorBinding>() {

    var allLightElement: ArrayList<LightElement?>? = null
    var allMotionSensorList: ArrayList<MotionSensorElement>? = null
    var configFileRoomBean: ConfigFileRoomBean? = null
    /**
     * Read with !! in initCreate only when the config file needs a lux sensor, so the intent must
     * carry it in that case.
     */
    var nodeNotBpList: ArrayList<SigNode?>? = null //当前房间,不在BP的节点
    var selectLightSensorItemBean: SelectLightSensorItemBean? = null
    /**
     * Stays -1 until one of the two option rows is tapped.
     */
    var currentSelect = -1 // 0 代表自身 1代表使用光感，-1代表未选择
    override fun onTitleText(): String {
        return getString(R.string.HY_FloorplanLuxSensorSelect)
    }

    override fun createViewBinding(): ActivityConfigFileLuxSensorBinding{
        return ActivityConfigFileLuxSensorBinding.inflate(layoutInflater)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_config_file_lux_sensor
    }

    /**
     * The start listener is attached here, before initCreate, because initCreate may call
     * performClick on this same button when no lux sensor is needed.
     */
    override fun beforeInitCreate() {
        viewBinding.tvConfigFileLuxStart.setOnClickListener(View.OnClickListener {
            // Each choice sets the priority before syncing: 0 gives priority 1 with no address, 1
            // gives priority 0 plus the picked sensor's address, and -1 is accepted only when no
            // lux sensor is needed and then gives priority 0.
            when (currentSelect) {
                0 -> configFileRoomBean!!.configFile!!.setSensorPriority(1)
                1 -> {
                    if (selectLightSensorItemBean == null) {
                        ToastUtils.showShort(getString(R.string.HY_SelectLuxSensor))
                        return@OnClickListener
                    }
                    configFileRoomBean!!.configFile!!.setSensorPriority(0)
                    configFileRoomBean!!.configFile!!.setSensorAddress(if (selectLightSensorItemBean != null) selectLightSensorItemBean!!.elementUnicast else 0)
                }

                -1 -> if (configFileRoomBean!!.configFile!!.isNeedLuxSensor()) {
                    ToastUtils.showShort(getString(R.string.HY_SelectLuxSensor))
                    return@OnClickListener
                } else {
                    //未选择,且不需要光感配置
                    configFileRoomBean!!.configFile!!.setSensorPriority(0)
                }
            }
            // The sync screen's answer arrives in onActivityResult under
            // SYNC_FLOORPLAN_CONFIG_CODE.
            SyncFloorplanConfigActivity.goSyncFloorplanConfigActivityForResult(
                this,
                configFileRoomBean!!.configFile!!,
                configFileRoomBean!!.room,
                selectLightSensorItemBean,
                null, null, null
            )
        })
    }

    /**
     * configFileRoomBean must be in the intent; every access below uses !!, so a missing extra
     * throws.
     */
    override fun initCreate() {
        configFileRoomBean =
            intent.getParcelableExtra<Parcelable?>("configFileRoomBean") as ConfigFileRoomBean?
        nodeNotBpList = intent.getParcelableArrayListExtra<SigNode>("nodeNotBpList")
        allLightElement =
            MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(
                configFileRoomBean!!.room.nid,
                configFileRoomBean!!.room.getPublishAddress()
            ) as ArrayList<LightElement?>?
        allMotionSensorList = MeshNetworkDb.getMotionSensorElementDbTransfer()
            .selectAllByNidAndRoomId(
                configFileRoomBean!!.room.nid,
                configFileRoomBean!!.room.getPublishAddress()
            ) as ArrayList<MotionSensorElement>?
        if (configFileRoomBean!!.configFile!!.isNeedLuxSensor()) { //如果需要光感,则判断房间中是否有光感,如果房间中没有光感,同样触发提醒
            var infoTxt = getString(R.string.HY_Room) + ":" + configFileRoomBean!!.room.name
            var isShowNoSensorTips = false
            for (node in nodeNotBpList!!) {
                val lightSensorElement =
                    MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndMainUnicast(
                        node!!.nid,
                        node.unicast
                    )
                if (lightSensorElement == null) {
                    isShowNoSensorTips = true
                }
                KMinVersion.checkProductVersion(
                    node.productVersion,
                    ">=",
                    KMinVersion.KMinVersionForSimpleLuxSensor,
                    node
                )
            }
            if (isShowNoSensorTips) {
                infoTxt += "\n" + getString(R.string.HY_FloorplanNeedSelectLuxSensorInfo)
                // Intercept mode is only ever switched on here, never back off.
                viewBinding.itllConfigFileLuxSelf.setIntercept(true)
            }
            viewBinding.tvConfigFileLuxTitle.text = infoTxt
        } else {
            //自动成功
            viewBinding.tvConfigFileLuxStart.performClick()
        }
    }

    override fun setListener() {
        viewBinding.llConfigFileLuxSelf.setOnClickListener(View.OnClickListener {
            currentSelect = 0
            refreshSelectUi()
        })
        viewBinding.llConfigFileLuxUnify.setOnClickListener(View.OnClickListener {
            currentSelect = 1
            refreshSelectUi()
        })
        // Passes the current pick so the list can preselect it; the new pick returns under
        // SELECT_LIGHT_SENSOR.
        viewBinding.llSelectorLightSonser.setOnClickListener(View.OnClickListener { v: View? ->
            val intent = Intent(this@ConfigFileLuxSensorActivity, LightSensorListActivity::class.java)
            intent.setAction(LightSensorListActivity.intent_action)
            if (selectLightSensorItemBean != null) {
                intent.putExtra("mSelectLightSensorItemBean", selectLightSensorItemBean)
            }
            startActivityForResult(intent, SceneTypeSettingActivity.SELECT_LIGHT_SENSOR)
        })
    }

    /**
     * Highlights the chosen row and grays the other. The sensor row is shown only for choice 1 and
     * hidden for choice 0. With -1, its visibility is left as it was.
     */
    private fun refreshSelectUi() {
        if (currentSelect == 0) {
            viewBinding.llConfigFileLuxSelf.setBackgroundResource(R.drawable.shape_yellow_theme_border)
            viewBinding.llSelectorLightSonser.visibility = View.GONE
        } else {
            viewBinding.llConfigFileLuxSelf.setBackgroundResource(R.drawable.shape_gray_white_border)
        }
        if (currentSelect == 1) {
            viewBinding.llConfigFileLuxUnify.setBackgroundResource(R.drawable.shape_yellow_theme_border)
            viewBinding.llSelectorLightSonser.visibility = View.VISIBLE
            if (selectLightSensorItemBean == null) {
                viewBinding.tvSelectorLightSonserObject.text = ""
            } else {
                selectLightSensorItemBean!!.controlObjectName
                var nameAddress = ""
                // The EnOcean and mesh branches read different tables, but both use the current
                // network's nid and the picked unicast. Each builds "name (control name)", passing
                // "N/A" to getControlName. Each also copies the sensor's publish address into
                // controlObjectAddress, which then travels with the bean to the sync screen.
                if (selectLightSensorItemBean!!.isEnOceanLux) {
                    val sigOceanLux = MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndUnicast(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        selectLightSensorItemBean!!.elementUnicast
                    )!!
                    nameAddress =
                        sigOceanLux.name + " (" + DbDataUtil.getControlName(
                            sigOceanLux.publishAddress,
                            "N/A"
                        ) + ")"
                    selectLightSensorItemBean!!.controlObjectAddress = sigOceanLux.publishAddress
                } else {
                    val lightSensorElement = MeshNetworkDb.getLightSensorElementDbTransfer()
                        .selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            selectLightSensorItemBean!!.elementUnicast
                        )
                    nameAddress =
                        lightSensorElement.name + " (" + DbDataUtil.getControlName(
                            lightSensorElement.publishAddress,
                            "N/A"
                        ) + ")"
                    selectLightSensorItemBean!!.controlObjectAddress = lightSensorElement.publishAddress
                }
                viewBinding.tvSelectorLightSonserObject.text = nameAddress
            }
        } else {
            viewBinding.llConfigFileLuxUnify.setBackgroundResource(R.drawable.shape_gray_white_border)
        }
        // The start button is only ever made visible, never hidden again.
        if (currentSelect != -1) {
            viewBinding.tvConfigFileLuxStart.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // onActivityResult runs before onResume, so a sensor just returned from the list is shown
        // here.
        refreshSelectUi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SceneTypeSettingActivity.SELECT_LIGHT_SENSOR) {
            if (resultCode == RESULT_OK) {
                // A cancel or a null intent keeps the previous pick.
                if (data != null) selectLightSensorItemBean =
                    data.getParcelableExtra("selectLightSensorItemBean")
            }
        } else if (requestCode == SyncFloorplanConfigActivity.SYNC_FLOORPLAN_CONFIG_CODE) {
            // Passes success up to the caller and closes; any other sync result leaves this screen
            // open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
