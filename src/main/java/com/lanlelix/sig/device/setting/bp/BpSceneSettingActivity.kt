/*
 * Lets the user edit the scene settings of the six keys of a SigBpElement received through the
 * intent, and save them to the device. Each key has a spinner whose index is stored as one bit of
 * sceneCtrl. Index 0 shows a row where a scene is picked in SimpleSceneSelectActivity, and the
 * result is written to scene1..scene6. All edits change sigBpElement in memory only. Save sends
 * every field at once, and only a BackDeviceReceive with dspid other than -1 writes the element to
 * the database and returns it to the caller.
 */
package com.lanlelix.sig.device.setting.bp

import android.app.Activity
import android.content.Intent
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityBpSceneSettingBinding
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.ImageSpinnerLL
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL
import com.lanlelix.sig.widget.TextContentTextLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigBpElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigScene

class BpSceneSettingActivity : BaseActivity<ActivityBpSceneSettingBinding>(), View.OnClickListener {
    /**
     * Working object for the whole screen: spinner, seek bar and scene-pick handlers all write
     * into it directly, and on success it is returned as the activity result.
     */
    var sigBpElement: SigBpElement? = null
    /**
     * Looked up from the database by nid and mainUnicast; only its deviceType is read, to hide the
     * fifth and sixth keys.
     */
    var sigNode: SigNode? = null
    /**
     * Six distinct request codes let onActivityResult tell which key's scene was picked; they must
     * not collide with each other.
     */
    val BP_SCENE_ONE_REQUEST_CODE = 2401
    val BP_SCENE_TWO_REQUEST_CODE = 2402
    val BP_SCENE_THREE_REQUEST_CODE = 2403
    val BP_SCENE_FOUR_REQUEST_CODE = 2404
    val BP_SCENE_FIVE_REQUEST_CODE = 2405
    val BP_SCENE_SIX_REQUEST_CODE = 2406

    override fun onTitleText(): String {
        return getString(R.string.HY_SceneSetting)
    }

    override fun createViewBinding() = ActivityBpSceneSettingBinding.inflate(layoutInflater)
    override fun getLayoutId(): Int {
        return R.layout.activity_bp_scene_setting
    }

    override fun initCreate() {
        // The "sigBpElement" extra is required: every later use goes through !!, so a missing
        // extra throws here.
        sigBpElement = intent.getParcelableExtra("sigBpElement")
        // If no node matches, the !! on sigNode below throws, so a matching node must exist in the
        // database.
        sigNode =
            MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(sigBpElement!!.nid, sigBpElement!!.mainUnicast)
        // Device type 30 has no fifth and sixth scene key
        if (sigNode!!.deviceType == 30) {
            // The spinner rows hidden here are never touched again, but refreshUi recomputes the
            // scene-row visibility and must hide rows five and six again for the same device type.
            viewBinding.apply {
                tctllBpSceneSelectFive.visibility = View.GONE
                tctllBpSceneSelectSix.visibility = View.GONE
                isllBpSceneSettingFive.visibility = View.GONE
                isllBpSceneSettingSix.visibility = View.GONE
            }
        }
        // Items are set on every spinner before refreshUi assigns selectedIndex, so that indexes 0
        // and 1 exist when the bits are applied.
        initSpinnerText(viewBinding.isllBpSceneSettingOne, viewBinding.tctllBpSceneSelectOne)
        initSpinnerText(viewBinding.isllBpSceneSettingTwo, viewBinding.tctllBpSceneSelectTwo)
        initSpinnerText(viewBinding.isllBpSceneSettingThree, viewBinding.tctllBpSceneSelectThree)
        initSpinnerText(viewBinding.isllBpSceneSettingFour, viewBinding.tctllBpSceneSelectFour)
        initSpinnerText(viewBinding.isllBpSceneSettingFive, viewBinding.tctllBpSceneSelectFive)
        initSpinnerText(viewBinding.isllBpSceneSettingSix, viewBinding.tctllBpSceneSelectSix)
        refreshUi()
    }

    override fun setListener() {
        // Every BaseReceiveMessage of any subtype calls successReceive first; only a
        // BackDeviceReceive decides success or failure. bindToLifecycle ends the subscription with
        // the activity, and observeOn keeps toasts and finish on the main thread.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                successReceive()
                if (it is BackDeviceReceive) {
                    // dspid -1 marks a failed set; the screen stays open with all edits kept so
                    // Save can be pressed again.
                    if (it.dspid != -1) {
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                        // The update is started without waiting for it, so the activity finishes
                        // whether or not the write has completed.
                        MeshNetworkDb.getSigBpElementDbTransfer().update(sigBpElement).subscribe()
                        var returnIntent = Intent()
                        // The edited element goes back to the caller, which receives the same
                        // values that were just sent.
                        returnIntent.putExtra("sigBpElement", sigBpElement!!)
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_SetFail))
                    }
                }
            }

        viewBinding.tctllBpSceneSelectOne.setOnClickListener(this)
        viewBinding.tctllBpSceneSelectTwo.setOnClickListener(this)
        viewBinding.tctllBpSceneSelectThree.setOnClickListener(this)
        viewBinding.tctllBpSceneSelectFour.setOnClickListener(this)
        viewBinding.tctllBpSceneSelectFive.setOnClickListener(this)
        viewBinding.tctllBpSceneSelectSix.setOnClickListener(this)
        // Only onStopTrackingTouch copies the seek bar's unit and step into the element, so values
        // passed while dragging are ignored.
        viewBinding.stmtsbllBpSceneSettingTime.setOnSigTimeTextSeekBarChangeListener(object :
            SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onStopTrackingTouch(seekBarSimpleTimeTextLL: SigTimeMinuteTextSeekBarLL) {
                // The Save button appears after any change, here and in the spinner and scene-pick
                // handlers.
                viewBinding.tvBpSceneSave.visibility = View.VISIBLE
                sigBpElement!!.sceneFadeTimeUnit = seekBarSimpleTimeTextLL.sigTimeUnit
                sigBpElement!!.sceneFadeTimeSteps = seekBarSimpleTimeTextLL.sigTimeStep
            }
        })
        // startSendTimeOut runs before the send so the wait for the reply is already timed. All
        // six scene ids and sceneCtrl are sent even when keys five and six are hidden, and the
        // fade unit and steps are packed into one byte by mergeTimeUnitStepByte and passed as an
        // Int.
        viewBinding.tvBpSceneSave.setOnClickListener {
            startSendTimeOut()
            SendMessageUtil.setBpSceneSetting(
                sigBpElement!!.mainUnicast,
                TimeStringUtil.mergeTimeUnitStepByte(
                    sigBpElement!!.sceneFadeTimeUnit,
                    sigBpElement!!.sceneFadeTimeSteps
                ).toInt(),
                sigBpElement!!.scene1,
                sigBpElement!!.scene2,
                sigBpElement!!.scene3,
                sigBpElement!!.scene4,
                sigBpElement!!.scene5,
                sigBpElement!!.scene6,
                sigBpElement!!.sceneCtrl
            )

        }
    }

    /**
     * Maps the clicked scene row to its request code and to that key's current scene id, both
     * handed to the scene chooser.
     */
    override fun onClick(v: View) {
        var requestCode = 0
        var selectSceneId = -1
        val id = v.id
        if (id == R.id.tctll_bp_scene_select_one) {
            requestCode = BP_SCENE_ONE_REQUEST_CODE
            selectSceneId = sigBpElement!!.scene1
        } else if (id == R.id.tctll_bp_scene_select_two) {
            requestCode = BP_SCENE_TWO_REQUEST_CODE
            selectSceneId = sigBpElement!!.scene2
        } else if (id == R.id.tctll_bp_scene_select_three) {
            requestCode = BP_SCENE_THREE_REQUEST_CODE
            selectSceneId = sigBpElement!!.scene3
        } else if (id == R.id.tctll_bp_scene_select_four) {
            requestCode = BP_SCENE_FOUR_REQUEST_CODE
            selectSceneId = sigBpElement!!.scene4
        } else if (id == R.id.tctll_bp_scene_select_five) {
            requestCode = BP_SCENE_FIVE_REQUEST_CODE
            selectSceneId = sigBpElement!!.scene5
        } else if (id == R.id.tctll_bp_scene_select_six) {
            requestCode = BP_SCENE_SIX_REQUEST_CODE
            selectSceneId = sigBpElement!!.scene6
        }
        SimpleSceneSelectActivity.goSceneSelectActivity(this, requestCode, selectSceneId)
    }

    /**
     * Fills one spinner with the recall-scene item at index 0 and a second item at index 1, and
     * keeps sceneCtrl in step with the choice. Index 0 shows the scene row and clears the key's
     * bit; index 1 hides the row and sets the bit. Example: sceneCtrl 0x05, key two set to index 1
     * gives 0x05 or 0x02 = 0x07; key one then set to index 0 gives 0x07 and 0xFE = 0x06. The
     * clearing masks are 8-bit, so any bit above bit 7 is dropped on that branch.
     */
    private fun initSpinnerText(
        isll: ImageSpinnerLL,
        tctll: TextContentTextLL
    ) {
        isll.getSpinner().setItems(*arrayOf(getString(R.string.HY_RecallScene), getString(R.string.HY_QuitMaual)))
        isll.getSpinner().setOnItemSelectedListener { view, position, id, item ->
            viewBinding.tvBpSceneSave.visibility = View.VISIBLE
            tctll.visibility = if (position == 0) View.VISIBLE else View.GONE
            // One bit of sceneCtrl per key: set when the second spinner item is chosen
            when (isll.id) {
                R.id.isll_bp_scene_setting_one -> {
                    sigBpElement!!.sceneCtrl =
                        if (position == 1) sigBpElement!!.sceneCtrl or 0x01 else sigBpElement!!.sceneCtrl and 0xFE
                }
                R.id.isll_bp_scene_setting_two -> {
                    sigBpElement!!.sceneCtrl =
                        if (position == 1) sigBpElement!!.sceneCtrl or 0x02 else sigBpElement!!.sceneCtrl and 0xFD
                }
                R.id.isll_bp_scene_setting_three -> {
                    sigBpElement!!.sceneCtrl =
                        if (position == 1) sigBpElement!!.sceneCtrl or 0x04 else sigBpElement!!.sceneCtrl and 0xFB
                }
                R.id.isll_bp_scene_setting_four -> {
                    sigBpElement!!.sceneCtrl =
                        if (position == 1) sigBpElement!!.sceneCtrl or 0x08 else sigBpElement!!.sceneCtrl and 0xF7
                }
                R.id.isll_bp_scene_setting_five -> {
                    sigBpElement!!.sceneCtrl =
                        if (position == 1) sigBpElement!!.sceneCtrl or 0x10 else sigBpElement!!.sceneCtrl and 0xEF
                }
                R.id.isll_bp_scene_setting_six -> {
                    sigBpElement!!.sceneCtrl =
                        if (position == 1) sigBpElement!!.sceneCtrl or 0x20 else sigBpElement!!.sceneCtrl and 0xDF
                }
                else -> {}
            }
        }
    }

    /**
     * Rebuilds the whole screen from sigBpElement. It sets the fade time, gives each spinner the
     * matching bit of sceneCtrl, shows a scene row only when its spinner is at index 0, and fills
     * in every scene name.
     */
    private fun refreshUi() {
        viewBinding.apply {
            stmtsbllBpSceneSettingTime.setProgressTime(
                sigBpElement!!.sceneFadeTimeUnit,
                sigBpElement!!.sceneFadeTimeSteps
            )
            // Bit n of sceneCtrl becomes the index of key n+1. Example: sceneCtrl 0x06 gives key
            // one 0x06 and 1 = 0, key two (0x06 shr 1) and 1 = 1, and key three (0x06 shr 2) and 1
            // = 1, so only rows two and three are hidden.
            isllBpSceneSettingOne.getSpinner().selectedIndex = sigBpElement!!.sceneCtrl and 0x01
            isllBpSceneSettingTwo.getSpinner().selectedIndex = sigBpElement!!.sceneCtrl shr 1 and 0x01
            isllBpSceneSettingThree.getSpinner().selectedIndex = sigBpElement!!.sceneCtrl shr 2 and 0x01
            isllBpSceneSettingFour.getSpinner().selectedIndex = sigBpElement!!.sceneCtrl shr 3 and 0x01
            isllBpSceneSettingFive.getSpinner().selectedIndex = sigBpElement!!.sceneCtrl shr 4 and 0x01
            isllBpSceneSettingSix.getSpinner().selectedIndex = sigBpElement!!.sceneCtrl shr 5 and 0x01
            tctllBpSceneSelectOne.visibility =
                if (isllBpSceneSettingOne.getSpinner().selectedIndex == 0) View.VISIBLE else View.GONE
            tctllBpSceneSelectTwo.visibility =
                if (isllBpSceneSettingTwo.getSpinner().selectedIndex == 0) View.VISIBLE else View.GONE
            tctllBpSceneSelectThree.visibility =
                if (isllBpSceneSettingThree.getSpinner().selectedIndex == 0) View.VISIBLE else View.GONE
            tctllBpSceneSelectFour.visibility =
                if (isllBpSceneSettingFour.getSpinner().selectedIndex == 0) View.VISIBLE else View.GONE
            tctllBpSceneSelectFive.visibility =
                if (isllBpSceneSettingFive.getSpinner().selectedIndex == 0) View.VISIBLE else View.GONE
            tctllBpSceneSelectSix.visibility =
                if (isllBpSceneSettingSix.getSpinner().selectedIndex == 0) View.VISIBLE else View.GONE
            // The lines above may have made rows five and six visible again, so this device type
            // is checked after them.
            if (sigNode!!.deviceType == 30) {
                tctllBpSceneSelectFive.visibility = View.GONE
                tctllBpSceneSelectSix.visibility = View.GONE
            }
            // Names are filled in for hidden rows too, so a row shows the right scene as soon as
            // its spinner returns to index 0.
            tctllBpSceneSelectOne.setContentText(DbDataUtil.getSceneName(sigBpElement!!.scene1))
            tctllBpSceneSelectTwo.setContentText(DbDataUtil.getSceneName(sigBpElement!!.scene2))
            tctllBpSceneSelectThree.setContentText(DbDataUtil.getSceneName(sigBpElement!!.scene3))
            tctllBpSceneSelectFour.setContentText(DbDataUtil.getSceneName(sigBpElement!!.scene4))
            tctllBpSceneSelectFive.setContentText(DbDataUtil.getSceneName(sigBpElement!!.scene5))
            tctllBpSceneSelectSix.setContentText(DbDataUtil.getSceneName(sigBpElement!!.scene6))

        }

    }


    /**
     * Only RESULT_OK with data is handled; a cancelled pick changes nothing. An unknown request
     * code changes no scene but still reveals the Save button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            viewBinding.tvBpSceneSave.visibility = View.VISIBLE
            // Holds the picked SigScene rather than an id; if the "selectScene" extra is absent,
            // the key's scene is set to 0.
            val sceneId = data.getParcelableExtra<SigScene>("selectScene")
            when (requestCode) {
                BP_SCENE_ONE_REQUEST_CODE -> {
                    sigBpElement!!.scene1 = sceneId?.sceneId ?: 0
                    refreshUi()
                }
                BP_SCENE_TWO_REQUEST_CODE -> {
                    sigBpElement!!.scene2 = sceneId?.sceneId ?: 0
                    refreshUi()
                }
                BP_SCENE_THREE_REQUEST_CODE -> {
                    sigBpElement!!.scene3 = sceneId?.sceneId ?: 0
                    refreshUi()
                }
                BP_SCENE_FOUR_REQUEST_CODE -> {
                    sigBpElement!!.scene4 = sceneId?.sceneId ?: 0
                    refreshUi()
                }
                BP_SCENE_FIVE_REQUEST_CODE -> {
                    sigBpElement!!.scene5 = sceneId?.sceneId ?: 0
                    refreshUi()
                }
                BP_SCENE_SIX_REQUEST_CODE -> {
                    sigBpElement!!.scene6 = sceneId?.sceneId ?: 0
                    refreshUi()
                }
            }
        }
    }
}
