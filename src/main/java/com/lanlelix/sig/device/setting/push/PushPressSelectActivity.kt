/*
 * Lets the user choose what a push-button element does on press (nothing, lightness or CCT), its
 * direction (roll, up or down), its dim mode (set or delta) and its delta step, then applies the
 * choice and returns the edited element. initCreate loads the SigPushElement from the intent and
 * its node from MeshNetworkDb. refreshPushPressBtnOptionsUi then shows the element's press code on
 * the toggles. Each toggle click clears its group, checks one entry and calls setPushPressStatus,
 * which rewrites press and isCCT on the shared sigPushElement. Save may send a CCT-type message
 * and wait for RxBus replies, possibly followed by a publication-address message, before
 * saveSettingSuccess returns the element as the activity result.
 */
package com.lanlelix.sig.device.setting.push

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityPushPressSelectBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ConfigModelPublicationByCustomOpCodeReceive
import com.lanlelix.sig.gateway.receive.PushSettingReceive
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.TextSeekBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPushElement

class PushPressSelectActivity : BaseActivity<ActivityPushPressSelectBinding>() {

    /**
     * Edited in place by every listener and returned on save. The intent must carry a
     * "sigPushElement" extra, or the !! accesses throw.
     */
    var sigPushElement: SigPushElement? = null
    var sigNode: SigNode? = null
    /**
     * Snapshots of isCCT and isOldCCT taken on entry, so the save handler can tell whether the CCT
     * settings changed.
     */
    var initCct: Int = 0
    var initOldCCT: Int = 0
    /**
     * Divisor that links seek-bar progress to deltaLevel in both directions.
     */
    var mTimeUnitStep: Double = 0.1

    override fun createViewBinding(): ActivityPushPressSelectBinding = ActivityPushPressSelectBinding.inflate(layoutInflater)
    override fun getLayoutId(): Int = R.layout.activity_push_press_select

    override fun onTitleText(): String = getString(R.string.HY_PushPress)

    override fun initCreate() {
        sigPushElement = intent.getParcelableExtra("sigPushElement")
        // The node is found by the element's nid and mainUnicast; later code assumes it exists.
        sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
            sigPushElement!!.nid,
            sigPushElement!!.mainUnicast
        )
        initCct = sigPushElement!!.isCCT
        initOldCCT = sigPushElement!!.isOldCCT
        viewBinding.btsllPushPressType.setArrStr(
            arrayOf(
                getString(R.string.HY_PushPressDirectionRoll),
                getString(R.string.HY_PushPressDirectionUp),
                getString(R.string.HY_PushPressDirectionDown)
            )
        )
        // Both groups are cleared first because the refresh only ever checks entries and never
        // unchecks them.
        clearSetSelect()
        clearTypeSelect()
        viewBinding.tsPushPressSet.initShowImage(getString(R.string.HY_InfoSetDimType), R.mipmap.set_dim)
        viewBinding.tsPushPressDelta.initShowImage(getString(R.string.HY_InfoDeltaDimType), R.mipmap.delta_dim)
        // Inverse of the conversion in the seek-bar listener. For example, deltaLevel 3276 gives
        // 6553/3276 = 2.0003, truncated to progress 2.
        viewBinding.tsbllPushPressSelect.setProgress((6553.0 / sigPushElement!!.deltaLevel).toInt())
        // Only nodes with isNCS == 1 get the new/compatible CCT-type choices.
        if (sigNode!!.isNCS == 1) {
            viewBinding.btsllPushPressCctType.setArrStr(
                arrayListOf(
                    getString(R.string.HY_CCTTypeNew),
                    getString(R.string.HY_CCTTypeCompatible)
                )
            )
        }
        refreshPushPressBtnOptionsUi()
    }

    /**
     * Decodes press: 0 is invalid; 1, 4 and 5 are set-dim; 2, 6 and 7 are delta-dim; within each
     * triple the order is roll, up, down (positions 0, 1, 2). Any other code leaves the direction
     * and mode untouched.
     */
    fun refreshPushPressBtnOptionsUi() {
        // Hidden first, then shown again only for a CCT element on an NCS node.
        viewBinding.llPushPressCctType.visibility = View.GONE
        if (sigPushElement!!.press == 0) {
            viewBinding.tsPushPressInvalid.setCheck(true)
            viewBinding.llPushPressSetting.visibility = View.GONE
        } else {
            viewBinding.llPushPressSetting.visibility = View.VISIBLE
            if (sigPushElement!!.isCCT == 1) {
                viewBinding.tsPushPressCct.setCheck(true)
                if (sigNode!!.isNCS == 1) {
                    viewBinding.llPushPressCctType.visibility = View.VISIBLE
                    // isOldCCT is used directly as the index: 0 is the new type and 1 the
                    // compatible type, following the order the array was built in.
                    viewBinding.btsllPushPressCctType.setSelectPosition(sigPushElement!!.isOldCCT)
                }
            } else {
                viewBinding.tsPushPressLightness.setCheck(true)
            }
            when (sigPushElement!!.press) {
                1 -> {
                    viewBinding.btsllPushPressType.setSelectPosition(0)
                    viewBinding.tsPushPressSet.setCheck(true)
                }

                4 -> {
                    viewBinding.btsllPushPressType.setSelectPosition(1)
                    viewBinding.tsPushPressSet.setCheck(true)
                }

                5 -> {
                    viewBinding.btsllPushPressType.setSelectPosition(2)
                    viewBinding.tsPushPressSet.setCheck(true)
                }

                2 -> {
                    viewBinding.btsllPushPressType.setSelectPosition(0)
                    viewBinding.tsPushPressDelta.setCheck(true)
                }

                6 -> {
                    viewBinding.btsllPushPressType.setSelectPosition(1)
                    viewBinding.tsPushPressDelta.setCheck(true)
                }

                7 -> {
                    viewBinding.btsllPushPressType.setSelectPosition(2)
                    viewBinding.tsPushPressDelta.setCheck(true)
                }
            }
        }
    }

    /**
     * Encodes the current toggles back into press and isCCT, reversing
     * refreshPushPressBtnOptionsUi. It also reveals the save button, so any change makes saving
     * possible.
     */
    fun setPushPressStatus() {
        viewBinding.tvPushPressSelectSave.visibility = View.VISIBLE
        viewBinding.llPushPressCctType.visibility = View.GONE
        if (viewBinding.tsPushPressInvalid.isCheck()) {
            sigPushElement!!.press = 0
            viewBinding.llPushPressSetting.visibility = View.GONE
        } else {
            viewBinding.llPushPressSetting.visibility = View.VISIBLE
            if (viewBinding.tsPushPressCct.isCheck()) {
                sigPushElement!!.isCCT = 1
                if (sigNode!!.isNCS == 1) {
                    viewBinding.llPushPressCctType.visibility = View.VISIBLE
                }
            } else {
                sigPushElement!!.isCCT = 0
            }

            // Here press still holds its previous value. A 0 means the user just left "invalid",
            // so the default is roll + set (press 1).
            when (sigPushElement!!.press) {
                0 -> {
                    viewBinding.btsllPushPressType.setSelectPosition(0)
                    clearSetSelect()
                    viewBinding.tsPushPressSet.setCheck(true)
                    sigPushElement!!.press = 1
                }

                else -> {
                    // Direction and mode map to press codes: roll 1/2, up 4/6, down 5/7
                    // (set/delta). For example, up with delta checked gives 6.
                    when (viewBinding.btsllPushPressType.getSelectPosition()) {
                        //roll
                        0 -> {
                            if (viewBinding.tsPushPressSet.isCheck()) {
                                sigPushElement!!.press = 1
                            } else {
                                sigPushElement!!.press = 2
                            }
                        }

                        //up
                        1 -> {
                            if (viewBinding.tsPushPressSet.isCheck()) {
                                sigPushElement!!.press = 4
                            } else {
                                sigPushElement!!.press = 6
                            }
                        }

                        //down
                        2 -> {
                            if (viewBinding.tsPushPressSet.isCheck()) {
                                sigPushElement!!.press = 5
                            } else {
                                sigPushElement!!.press = 7
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setListener() {

        // Each selector below funnels into setPushPressStatus, except the CCT-type selector and
        // the seek bar, which edit their own fields.
        viewBinding.btsllPushPressType.setOnItemSelectedListener { position, data ->
            setPushPressStatus()
        }

        viewBinding.tsPushPressInvalid.setOnClickListener {
            clearTypeSelect()
            viewBinding.tsPushPressInvalid.setCheck(true)
            setPushPressStatus()
        }

        viewBinding.tsPushPressLightness.setOnClickListener {
            clearTypeSelect()
            viewBinding.tsPushPressLightness.setCheck(true)
            setPushPressStatus()
        }

        viewBinding.tsPushPressCct.setOnClickListener {
            clearTypeSelect()
            viewBinding.tsPushPressCct.setCheck(true)
            setPushPressStatus()
        }

        // Only isOldCCT changes here; press and isCCT stay as they are.
        viewBinding.btsllPushPressCctType.setOnItemSelectedListener { position, data ->
            viewBinding.tvPushPressSelectSave.visibility = View.VISIBLE
            sigPushElement!!.isOldCCT = position
        }

        viewBinding.tsPushPressSet.setOnClickListener {
            clearSetSelect()
            viewBinding.tsPushPressSet.setCheck(true)
            setPushPressStatus()
        }

        viewBinding.tsPushPressDelta.setOnClickListener {
            clearSetSelect()
            viewBinding.tsPushPressDelta.setCheck(true)
            setPushPressStatus()
        }

        viewBinding.tsbllPushPressSelect.setOnTextSeekBarChangeListener(object : TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                viewBinding.tvPushPressSelectSave.visibility = View.VISIBLE
                // With step 0.1, progress 2 gives 65535 / 20 = 3276. A higher progress means a
                // smaller deltaLevel.
                sigPushElement!!.deltaLevel = (65535.0 / (textSeekBarLL.progress / mTimeUnitStep)).toInt()
            }

            override fun onSeeking(seekParams: SeekParams) {}

            override fun onSeekingInterval(seekParams: SeekParams) {}
        })

        viewBinding.tvPushPressSelectSave.setOnClickListener {
            when {
                //cct类型改变了
                sigNode!!.isNCS == 1 && (initCct != sigPushElement!!.isCCT || initCct == sigPushElement!!.isCCT && initOldCCT != sigPushElement!!.isOldCCT) -> {
                    startSendTimeOut(tipMsg = getString(R.string.HY_Setting))
                    SendMessageUtil.setPushPressCCTTypeMessage(sigPushElement!!.unicast, sigPushElement!!.isCCT, sigPushElement!!.isOldCCT)
                }
                // Non-NCS nodes skip the CCT-type message. A changed isCCT still needs a new
                // publication address unless press is invalid.
                sigPushElement!!.press != 0 && initCct != sigPushElement!!.isCCT -> {
                    startSendTimeOut(tipMsg = getString(R.string.HY_Setting))
                    setPushPublicationAddress()
                }
                else -> {
                    // Nothing needs sending, so the result is returned at once.
                    saveSettingSuccess()
                }
            }
        }

        // Replies arrive on the main thread, and the subscription ends with the activity's
        // lifecycle.
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread()).subscribe {
            when (it) {
                is PushSettingReceive -> {
                    when (it.dspid) {
                        //set cct
                        10 -> {
                            // The CCT fields are written to the database only after the node
                            // confirms them.
                            MeshNetworkDb.getPushElementDbTransfer().paramsUpdate(sigPushElement, hashMapOf("isCCT" to sigPushElement!!.isCCT, "isOldCCT" to sigPushElement!!.isOldCCT))
                            when {
                                sigPushElement!!.press != 0 && initCct != sigPushElement!!.isCCT -> {
                                    // Restarts the wait for the second message rather than opening
                                    // a new one with startSendTimeOut.
                                    startOrAnewTimeOut()
                                    setPushPublicationAddress()
                                }
                                else -> {
                                    successReceive()
                                    saveSettingSuccess()
                                }
                            }
                        }
                    }
                }

                is ConfigModelPublicationByCustomOpCodeReceive -> {
                    // The publication-address reply is the last step of either save path.
                    successReceive()
                    saveSettingSuccess()
                }
            }
        }
    }

    /**
     * The target address is levelPublishAddress plus isCCT, so lightness publishes to the base
     * address and CCT to base + 1.
     */
    private fun setPushPublicationAddress() {
        SendMessageUtil.setPublicationAddress(
            sigPushElement!!.mainUnicast,
            sigPushElement!!.unicast,
            sigPushElement!!.levelPublishAddress + sigPushElement!!.isCCT, 0x1003
        )
    }

    /**
     * Transition steps and unit are reset to 1 and 0 on every save. Apart from the CCT fields
     * written above, the edits to press and deltaLevel reach the caller only through the returned
     * extra.
     */
    private fun saveSettingSuccess() {
        sigPushElement!!.deltaTransitionTimeSteps = 1
        sigPushElement!!.deltaTransitionTimeUnit = 0
        val intent = Intent()
        intent.putExtra("sigPushElement", sigPushElement)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Makes the invalid/lightness/CCT toggles behave as a single-choice group.
     */
    private fun clearTypeSelect() {
        viewBinding.tsPushPressInvalid.setCheck(false)
        viewBinding.tsPushPressLightness.setCheck(false)
        viewBinding.tsPushPressCct.setCheck(false)
    }

    /**
     * Makes the set/delta toggles behave as a single-choice group.
     */
    private fun clearSetSelect() {
        viewBinding.tsPushPressSet.setCheck(false)
        viewBinding.tsPushPressDelta.setCheck(false)
    }
}
