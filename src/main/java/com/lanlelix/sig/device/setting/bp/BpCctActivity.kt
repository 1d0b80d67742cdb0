/*
 * Edits the CCT settings of a SigBpElement passed in through the intent. Two exclusive checkable
 * rows pick cctType 1 or 2, and a seek bar sets deltaCCT. Save sends both, with the merged time
 * setting, to the element's main unicast address. Replies come over RxBus: a BackDeviceReceive
 * with dspid other than -1 stores the element and returns it to the caller with RESULT_OK. Every
 * handler dereferences sigBpElement with !!, so it must be read from the intent before any of them
 * runs.
 */
package com.lanlelix.sig.device.setting.bp

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityBpCctBinding
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.TextSeekBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigBpElement

class BpCctActivity : BaseActivity<ActivityBpCctBinding>(), View.OnClickListener {

    var sigBpElement: SigBpElement? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_CCTSetting)
    }


    override fun createViewBinding(): ActivityBpCctBinding {
        return ActivityBpCctBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int = R.layout.activity_bp_cct

    override fun initCreate() {
        // Uses the same extra key as the result intent built in the reply handler.
        sigBpElement = intent.getParcelableExtra("sigBpElement");
        viewBinding.tsllBpCctPressSet.initShowInfo(getString(R.string.HY_InfoSetDimType))
        viewBinding.tsllBpCctPressDelta.initShowInfo(getString(R.string.HY_InfoDeltaDimType))
        viewBinding.tsllBpCctPressSet.setOnClickListener(this)
        viewBinding.tsllBpCctPressDelta.setOnClickListener(this)
        // performClick goes through onClick, which checks the row, sets cctType and shows Save;
        // any other cctType leaves both rows unchecked.
        when (sigBpElement!!.cctType) {
            1 -> {
                viewBinding.tsllBpCctPressSet.performClick()
            }
            2 -> {
                viewBinding.tsllBpCctPressDelta.performClick()
            }
        }
        // Progress is 65535 / deltaCCT × time step, truncated. Example: deltaCCT 13107 and step
        // 2.0 give 5.0 × 2 = 10. A deltaCCT of 0 gives infinity, which toInt turns into
        // Int.MAX_VALUE.
        viewBinding.tsbllBpSettingPressSelect.setProgress(
            (65535.0 / sigBpElement!!.deltaCCT *
                    TimeStringUtil.getTimeUnitStep(
                        sigBpElement!!.deltaCCTTimeUnit,
                        sigBpElement!!.deltaCCTTimeSteps
                    )).toInt())
    }

    override fun setListener() {
        // The subscription ends with the activity's lifecycle and is delivered on the main thread,
        // since it shows toasts and finishes the activity.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { baseReceiveMessage: BaseReceiveMessage? ->
                successReceive()
                // successReceive runs for every received message, before this type check.
                if (baseReceiveMessage is BackDeviceReceive) {
                    if (baseReceiveMessage.dspid != -1) {
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                        // The update is only subscribed, not awaited, so the result is set and the
                        // activity finishes whatever the database outcome.
                        MeshNetworkDb.getSigBpElementDbTransfer().update(sigBpElement).subscribe()
                        val intent = Intent()
                        intent.putExtra("sigBpElement", sigBpElement!!)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else ToastUtils.showShort(getString(R.string.HY_SetFail))
                }
            }
        viewBinding.tsbllBpSettingPressSelect.setOnTextSeekBarChangeListener(object :
            TextSeekBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {}
            override fun onSeekingInterval(seekParams: SeekParams) {}
            override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                //区分渐变时间，delta是差值部分
                viewBinding.tvBpCctSave.visibility = View.VISIBLE
                // The time step is scaled to thousandths and truncated to an Int.
                val step =
                    (TimeStringUtil.getTimeUnitStep(
                        sigBpElement!!.deltaCCTTimeUnit,
                        sigBpElement!!.deltaCCTTimeSteps
                    ) * 1000.0).toInt()
                // This inverts the conversion in initCreate. Example: progress 10 and step 2000
                // give 65535 / 10000 × 2000 = 13107. Progress 0 gives infinity, which becomes
                // Int.MAX_VALUE.
                sigBpElement!!.deltaCCT = ((65535.0 / (viewBinding.tsbllBpSettingPressSelect.progress * 1000.0)) * step).toInt()
            }
        })
        viewBinding.tvBpCctSave.setOnClickListener {
            startSendTimeOut()
            // The time unit and step count are merged into one value, then sent as an Int along
            // with cctType and deltaCCT.
            val timeSet = TimeStringUtil.mergeTimeUnitStepByte(
                sigBpElement!!.deltaCCTTimeUnit,
                sigBpElement!!.deltaCCTTimeSteps
            )
            SendMessageUtil.setBpCctSetting(
                sigBpElement!!.mainUnicast,
                sigBpElement!!.cctType, sigBpElement!!.deltaCCT, timeSet.toInt()
            )
        }
    }

    override fun onClick(v: View) {
        // Any click on either row shows Save, since the type has changed but is not yet sent.
        viewBinding.tvBpCctSave.visibility = View.VISIBLE
        when (v.id) {
            R.id.tsll_bp_cct_press_set -> {
                // Both rows are unchecked first, so exactly one ends up checked.
                clearSetSelect()
                viewBinding.tsllBpCctPressSet.setCheck(true)
                sigBpElement!!.cctType = 1
            }
            R.id.tsll_bp_cct_press_delta -> {
                clearSetSelect()
                viewBinding.tsllBpCctPressDelta.setCheck(true)
                sigBpElement!!.cctType = 2
            }
        }
    }

    private fun clearSetSelect() {
        viewBinding.tsllBpCctPressSet.setCheck(false)
        viewBinding.tsllBpCctPressDelta.setCheck(false)
    }
}
