package com.lanlelix.sig.setting.configfile.newfile

import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ConfigFileRoomBean
import com.lanlelix.sig.databinding.ActivityNewConfigFileBinding
import com.lanlelix.sig.util.DbDataUtil
import no.nordicsemi.android.meshprovisioner.table.ConfigFile

// This file shows part 2 of 9 of the NewConfigFileActivity class. This part covers
// the start-up of the screen: it reads the room config from the intent, fills in
// the config name and type fields, and sets up the settings sections.
// Members used here and declared in other parts:
//   fun getConfigFile(): ConfigFile?
//   fun setConfigFile(configFile: ConfigFile?)
//   private fun refreshOkBtn(eType: Int?)
//   private fun initGeneralSettingsUi()
//   private fun initMotionUi()
//   private fun refreshMotionUi()
//   private fun initEmergencyUi()
//   private fun refreshEmergencySelfCheckDateUi()
//   private fun refreshEmergencyUi()
//   private fun refreshDaliEmergencyUi()
//   private fun refreshGeneralSettingsUi()
//   private fun initAllSettingView()
class NewConfigFileActivity : BaseActivity<ActivityNewConfigFileBinding>() {

    private var configFileRoomBean: ConfigFileRoomBean? = null

    private var configFile: ConfigFile? = null

    var editType = 0

    override fun initCreate() {
        // This must run first: every init and refresh call below reads configFile, which is only
        // set here.
        initData()

        initAllSettingView()

        initGeneralSettingsUi()
        refreshGeneralSettingsUi()

        initMotionUi()
        refreshMotionUi()

        initEmergencyUi()
        refreshEmergencyUi()
        refreshDaliEmergencyUi()
        refreshEmergencySelfCheckDateUi()

        // Run last, after every section has been filled in.
        refreshOkBtn(null)
    }

    private fun initData() {
        // The intent must carry this extra, or the !! checks below throw.
        configFileRoomBean = intent.getParcelableExtra("configFileRoomBean")
        // editType is 0 when the intent has no such extra.
        editType = intent.getIntExtra("editType", 0)

        // A room without a config gets a new non-template one, named from the room name plus the
        // config-file label.
        if (configFileRoomBean!!.configFile == null) {
            configFileRoomBean!!.configFile = ConfigFile()
            configFileRoomBean!!.configFile!!.name = configFileRoomBean!!.room.name + "-" + getString(R.string.HY_ConfigFile)
            configFileRoomBean!!.configFile!!.isTemplate = 0
        }
        // configFile is the same object as configFileRoomBean.configFile, so name edits below also
        // change the bean.
        configFile = configFileRoomBean!!.configFile

        setTitleText(configFileRoomBean!!.room.name)

        viewBinding.tctllGeneralSettingsConfigType.setContentText(DbDataUtil.getSceneTypeName(configFile!!.sceneType, configFile!!.isCorridorType))
        if (configFile!!.isTemplate == 1) {
            // Templates are always named after their scene type
            val sceneTypeName = DbDataUtil.getSceneTypeName(configFile!!.sceneType, configFile!!.isCorridorType)
            viewBinding.tctllGeneralSettingsConfigName.setContentText(sceneTypeName)
            configFile!!.name = sceneTypeName
        } else {
            viewBinding.tctllGeneralSettingsConfigName.setContentText(configFile!!.name)
        }
        viewBinding.tctllGeneralSettingsConfigName.setOkOnClickListener {
            configFile!!.name = it
        }
    }
}
