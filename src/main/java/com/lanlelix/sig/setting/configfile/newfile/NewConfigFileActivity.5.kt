package com.lanlelix.sig.setting.configfile.newfile

import android.view.View
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityNewConfigFileBinding
import com.lanlelix.sig.widget.TimeTextSeekBarLL

class NewConfigFileActivity : BaseActivity<ActivityNewConfigFileBinding>() {

    /**
     * Starts at 0, so a first call to refreshOkBtn with null applies the mode-0 layout: save only,
     * section unlocked.
     */
    private var editType = 0

    // Edit types 1 and 3 lock the general settings section against touches.
    private fun refreshOkBtn(eType: Int?) {
        // A null argument keeps the current editType, so the layout can be re-applied without
        // passing the mode again.
        eType?.let { editType = it }

        viewBinding.itllGeneralSettingsSetting.setIntercept(editType == 1 || editType == 3)
        // Any value other than 0 to 4 leaves both buttons as they were, since there is no else
        // branch.
        when (editType) {
            // Modes 0 and 4 show only the save button and hide the change-file button.
            0, 4 -> {
                viewBinding.tvConfigFileChangeFile.visibility = View.GONE
                viewBinding.tvConfigFileChangeEditOrSave.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.text = getString(R.string.HY_Save)
            }
            // Mode 1 shows Edit instead of Save, together with the locked general settings
            // section.
            1 -> {
                viewBinding.tvConfigFileChangeFile.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.text = getString(R.string.HY_Edit)
            }
            2 -> {
                viewBinding.tvConfigFileChangeFile.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.text = getString(R.string.HY_Save)
            }
            // Mode 3 keeps the section locked and hides the edit/save button entirely, so only
            // change-file remains visible.
            3 -> {
                viewBinding.tvConfigFileChangeFile.visibility = View.VISIBLE
                viewBinding.tvConfigFileChangeEditOrSave.visibility = View.GONE
            }
        }
    }

    fun getOnOnTimeTextSeekBarChangeListener(): TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
        return onOnTimeTextSeekBarChangeListener
    }

    fun getOnOffTimeTextSeekBarChangeListener(): TimeTextSeekBarLL.OnTimeTextSeekBarChangeListener {
        return onOffTimeTextSeekBarChangeListener
    }

    private fun initGeneralSettingsUi() {
        with(viewBinding.tsllGeneralSettingsLine) {
            spinner.setItems(arrayOf(getString(R.string.HY_LogarithmDim), getString(R.string.HY_LineDim)))
            initShowInfo(getString(R.string.HY_OnlyUseForSomeDevice))
        }
        with(viewBinding.tsllGeneralSettingsOneTen) {
            spinner.setItems(arrayOf("0-10v", "1-10v"))
            initShowInfo(getString(R.string.HY_OnlyUse10V))
        }
        with(viewBinding.tsllGeneralSettingsLoadType) {
            spinner.setItems(arrayOf(getString(R.string.HY_OnlyDim), getString(R.string.HY_DimAndCCT)))
            initShowInfo(getString(R.string.HY_OnlyUseDaliDevice))
        }
        with(viewBinding.tsllGeneralSettingsDaliFunction) {
            spinner.setItems(
                arrayOf(
                    getString(R.string.HY_DaliDimNO),
                    getString(R.string.HY_DaliDimYES)
                )
            )
            initShowInfo(getString(R.string.HY_DaliDimInfo))
        }
        with(viewBinding.tsllGeneralSettingsReElectrify) {
            spinner.setItems(
                arrayOf(
                    getString(R.string.HY_StayOFF),
                    getString(R.string.HY_CustomDimAndCCT),
                    getString(R.string.HY_BeforeNoPowerStatus)
                )
            )
        }
        with(viewBinding.tsllGeneralSettingsOutAutoWay) {
            spinner.setItems(
                arrayOf(
                    getString(R.string.HY_NotAutoExitManual),
                    getString(R.string.HY_CountDown),
                    getString(R.string.HY_AfterT1Exit),
                    getString(R.string.HY_AfterT2Exit),
                    getString(R.string.HY_DetailTime)
                )
            )
        }

        // The minimum and maximum CCT bars both get the same range from AppGlobalData, so each can
        // be set anywhere in that range.
        viewBinding.stallMaxMinCctNewConfigMin.max = AppGlobalData.getNCS_MAX_CCT()
        viewBinding.stallMaxMinCctNewConfigMin.min = AppGlobalData.getNCS_MIN_CCT()
        viewBinding.stallMaxMinCctNewConfigMax.max = AppGlobalData.getNCS_MAX_CCT()
        viewBinding.stallMaxMinCctNewConfigMax.min = AppGlobalData.getNCS_MIN_CCT()
    }

    private fun initMotionUi() {
        with(viewBinding.tspllNewConfigMotionAuto) {
            spinner.setItems(arrayOf(getString(R.string.HY_SemiAuto), getString(R.string.HY_Auto)))
        }

        with(viewBinding.tspllNewConfigMotionManualClear) {
            spinner.setItems(
                arrayOf(
                    getString(R.string.HY_ManualPriority),
                    getString(R.string.HY_SensorPriority)
                )
            )
        }

        with(viewBinding.tsllConfigFileSafeLight) {
            spinner.setItems(
                arrayOf(
                    getString(R.string.HY_FloorplanCorridorSafeDimT1),
                    getString(R.string.HY_FloorplanCorridorSafeDimT2)
                )
            )
            initShowInfo(getString(R.string.HY_FloorplanCorridorSafeDimInfo))
        }
    }
}
