/*
 * Lets the user edit the dimming settings of one SigBpElement received through the launching
 * Intent and push them to the device. initCreate loads the element's values into the widgets, and
 * every listener writes the user's changes straight back into that same element while showing the
 * save button. Saving sends the merged values with SendMessageUtil and starts a send timeout. The
 * RxBus reply then decides the outcome: on success the element is written to the mesh database and
 * returned to the caller as the activity result.
 */
package com.lanlelix.sig.device.setting.bp

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityBpDimmingBinding
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL
import com.lanlelix.sig.widget.TextSeekBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigBpElement

class BpDimmingActivity : BaseActivity<ActivityBpDimmingBinding>(), View.OnClickListener {
    /**
     * Working copy that every listener mutates and that is sent, stored and returned; it must be
     * set before any listener fires, since all uses unwrap it with !!.
     */
    var sigBpElement: SigBpElement? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_DimSetting)
    }

    override fun createViewBinding(): ActivityBpDimmingBinding {
        return ActivityBpDimmingBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_bp_dimming
    }


    override fun initCreate() {
        viewBinding.ttsbllBpDimmingOn.visibility = View.GONE
        viewBinding.ttsbllBpDimmingOff.visibility = View.GONE
        // The caller must put a SigBpElement under "sigBpElement"; if it is missing, the !! below
        // throws while the activity is being created.
        sigBpElement = intent.getParcelableExtra<SigBpElement>("sigBpElement")
        viewBinding.ttsbllBpDimmingOn.setProgressTime(
            sigBpElement!!.onFadeTimeUnit,
            sigBpElement!!.onFadeTimeSteps
        )
        viewBinding.ttsbllBpDimmingOff.setProgressTime(
            sigBpElement!!.offFadeTimeUnit,
            sigBpElement!!.offFadeTimeSteps
        )
        viewBinding.tsllBpDimmingPressSet.initShowInfo(getString(R.string.HY_InfoSetDimType))
        viewBinding.tsllBpDimmingPressDelta.initShowInfo(getString(R.string.HY_InfoDeltaDimType))
        viewBinding.tsllBpDimmingPressSet.setOnClickListener(this)
        viewBinding.tsllBpDimmingPressDelta.setOnClickListener(this)
        // performClick goes through onClick, so it checks the matching option and also reveals the
        // save button straight away; any other levelType leaves both options unchecked.
        when (sigBpElement!!.levelType) {
            1 -> viewBinding.tsllBpDimmingPressSet.performClick()
            2 -> viewBinding.tsllBpDimmingPressDelta.performClick()
        }
        // Inverse of the formula in the press-select listener: progress = 65535 / deltaLevel ×
        // step duration. For example, deltaLevel 655 with a 0.1 step gives 65535 / 655 × 0.1 ≈
        // 10.005, which truncates to 10. A deltaLevel of 0 makes the double division Infinity, and
        // toInt turns that into Int.MAX_VALUE.
        viewBinding.tsbllBpSettingPressSelect.setProgress(
            (65535.0 / sigBpElement!!.deltaLevel * TimeStringUtil.getTimeUnitStep(
                sigBpElement!!.deltaLevelTimeUnit,
                sigBpElement!!.deltaLevelTimeSteps
            )).toInt())

    }

    override fun setListener() {
        // successReceive runs for every BaseReceiveMessage, but only a BackDeviceReceive decides
        // success or failure; the subscription is bound to this activity's lifecycle and handled
        // on the main thread.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                successReceive()
                if (response is BackDeviceReceive) {
                    val dspid = response.dspid
                    // A dspid of -1 marks a failed setting: the user sees a toast and the screen
                    // stays open so they can retry.
                    if (dspid != -1) {
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                        // The database update is subscribed without waiting, so finish() and the
                        // activity result do not depend on it completing.
                        MeshNetworkDb.getSigBpElementDbTransfer().update(sigBpElement).subscribe()
                        val intent = Intent()
                        intent.putExtra("sigBpElement", sigBpElement!!)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_SetFail))

                    }
                }
            }
        viewBinding.ttsbllBpDimmingOn.setOnSigTimeTextSeekBarChangeListener(object :
            SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
            }

            override fun onStopTrackingTouch(textSeekBarLL: SigTimeMinuteTextSeekBarLL) {
                viewBinding.tvBpDimmingSave.visibility = View.VISIBLE
                sigBpElement!!.onFadeTimeUnit = textSeekBarLL.sigTimeUnit
                sigBpElement!!.onFadeTimeSteps = textSeekBarLL.sigTimeStep
            }
        })
        viewBinding.ttsbllBpDimmingOff.setOnSigTimeTextSeekBarChangeListener(object :
            SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
            override fun onStopTrackingTouch(textSeekBarLL: SigTimeMinuteTextSeekBarLL) {
                viewBinding.tvBpDimmingSave.visibility = View.VISIBLE
                sigBpElement!!.offFadeTimeUnit = textSeekBarLL.sigTimeUnit;
                sigBpElement!!.offFadeTimeSteps = textSeekBarLL.sigTimeStep;
            }

            override fun onSeeking(seekParams: SeekParams) {
            }
        })

        viewBinding.tsbllBpSettingPressSelect
            .setOnTextSeekBarChangeListener(object : TextSeekBarLL.OnTextSeekBarChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                }

                override fun onSeekingInterval(seekParams: SeekParams) {
                }

                override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                    viewBinding.tvBpDimmingSave.visibility = View.VISIBLE
                    // The delta step time is converted to whole milliseconds, so any fraction
                    // below 1 ms is dropped. Example: progress 10 and a 0.1 step give time = 100,
                    // so deltaLevel = 65535 / 10000 × 100 = 655.35, which truncates to 655. A
                    // progress of 0 divides by 0.0 and yields Int.MAX_VALUE.
                    val time = (TimeStringUtil.getTimeUnitStep(
                        sigBpElement!!.deltaLevelTimeUnit,
                        sigBpElement!!.deltaLevelTimeSteps
                    ) * 1000.0).toInt();
                    // Level change per step so that the full 0..65535 range takes the selected number of seconds
                    sigBpElement!!.deltaLevel =
                        (65535.0 / (viewBinding.tsbllBpSettingPressSelect.progress * 1000.0) * time).toInt()
                }
            })
        // startSendTimeOut runs before the send, so the timeout is already armed when the reply
        // arrives on the RxBus subscription above. Each unit and step pair is merged into one byte
        // value and passed as an Int.
        viewBinding.tvBpDimmingSave.setOnClickListener {
            startSendTimeOut()
            SendMessageUtil.setBpDimmingSetting(
                sigBpElement!!.mainUnicast,
                TimeStringUtil.mergeTimeUnitStepByte(
                    sigBpElement!!.onFadeTimeUnit, sigBpElement!!.onFadeTimeSteps
                ).toInt(),
                TimeStringUtil.mergeTimeUnitStepByte(
                    sigBpElement!!.offFadeTimeUnit, sigBpElement!!.offFadeTimeSteps
                ).toInt(), sigBpElement!!.levelType, sigBpElement!!.deltaLevel,
                TimeStringUtil.mergeTimeUnitStepByte(
                    sigBpElement!!.deltaLevelTimeUnit, sigBpElement!!.deltaLevelTimeSteps
                ).toInt()
            )
        }

    }

    /**
     * Acts as a two-way radio choice: clearSetSelect unchecks both options, then only the clicked
     * one is checked and its levelType (1 set, 2 delta) is stored.
     */
    override fun onClick(v: View) {
        viewBinding.tvBpDimmingSave.visibility = View.VISIBLE
        when (v.id) {
            R.id.tsll_bp_dimming_press_set -> {
                clearSetSelect()
                viewBinding.tsllBpDimmingPressSet.setCheck(true)
                sigBpElement!!.levelType = 1;
            }
            R.id.tsll_bp_dimming_press_delta -> {
                clearSetSelect()
                viewBinding.tsllBpDimmingPressDelta.setCheck(true)
                sigBpElement!!.levelType = 2;
            }

        }
    }

    private fun clearSetSelect() {
        viewBinding.tsllBpDimmingPressSet.setCheck(false)
        viewBinding.tsllBpDimmingPressDelta.setCheck(false)

    }
}
