/*
 * Shows and edits one sensor record (SigOceanLux) tied to a mesh node (SigNode), and sends
 * activate, deactivate and delete commands for it. initCreate loads the record, setListener wires
 * the views and two RxBus streams, and onActivityResult stores what the control-picker and
 * NfcActivity screens return. The field mCurrentActiveEnable is set before each command is sent
 * and read again when a BackDeviceReceive reply arrives, so the reply handler knows whether to
 * delete the record or save its active flag. refreshUi redraws the readings both at start and
 * whenever a matching broadcast replaces the record.
 */
package com.lanlelix.sig.device.setting.enoceanlux

import android.content.Intent
import android.nfc.NfcAdapter
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.bean.event.SigEnOceanLuxBroadcastEvent
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityEnOceanLuxBinding
import com.lanlelix.sig.dialog.EnOceanLuxEnergyTipDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.setting.enocean.nfc.NfcActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.InfoTextLL
import com.lanlelix.sig.widget.TextSeekBarLL
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.suke.widget.SwitchButton
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.math.RoundingMode
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

/**
 * Every handler below dereferences sigOceanLux with !!, so it relies on initCreate having set it
 * before any listener or reply can run.
 */
class EnOceanLuxActivity : BaseActivity<ActivityEnOceanLuxBinding>() {
    override fun onTitleText(): String {
        return getString(R.string.HY_EnoceanLux)
    }

    override fun createViewBinding(): ActivityEnOceanLuxBinding {
        return ActivityEnOceanLuxBinding.inflate(layoutInflater)
    }

    /**
     * Non-null only when the caller passed one in; control changes are copied into it so
     * onBackPressed can hand it back as the result.
     */
    var mSelectLightSensorItemBean: SelectLightSensorItemBean? = null

    var selectNode: SigNode? = null
    var sigOceanLux: SigOceanLux? = null
    /**
     * Last command code sent through activateEnOceanLux; the reply handler tests it for 0 to
     * choose between deleting the record and saving the switch state.
     */
    var mCurrentActiveEnable = 1

    /**
     * When the caller supplied a bean, back returns it under "selectLightSensorItemBean" with
     * RESULT_OK, carrying any control address and name picked in onActivityResult; otherwise the
     * default back handling runs.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (mSelectLightSensorItemBean != null) {
            val intent = Intent()
            intent.putExtra("selectLightSensorItemBean", mSelectLightSensorItemBean)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_en_ocean_lux

    public override fun initCreate() {
        selectNode = intent.getParcelableExtra("selectNode")
        sigOceanLux = intent.getParcelableExtra("sigOceanLux")
        mSelectLightSensorItemBean =
            intent.getParcelableExtra("selectLightSensorItemBean")
        // Without a node there is nothing to show or address commands to, so the screen closes
        // before any view is filled.
        if (selectNode == null) {
            finish()
            return
        }

        // A record passed in the intent is used as is; otherwise it is looked up by the node's nid
        // and unicast.
        if (sigOceanLux == null) {
            val sigOceanLuxDbTransfer = MeshNetworkDb.getSigOceanLuxDbTransfer()
            sigOceanLux = sigOceanLuxDbTransfer.selectByNidAndUnicast(
                selectNode!!.nid,
                selectNode!!.unicast
            )
        }
        setTitleText(selectNode!!.name)
        // The bar's delete action asks for confirmation first; nothing is sent until OK is
        // pressed.
        setBarContent({ v: View? ->
            OkCancelDialog(
                this,
                getString(R.string.HY_EnOceanDelete),
                "",
                getString(R.string.HY_Delete),
                getString(R.string.HY_Cancel)
            )
                .setOkOnClickListener {
                    changeSendDialogMsg(getString(R.string.HY_Deleting))
                    // 0 removes the sensor
                    mCurrentActiveEnable = 0
                    // The timeout is started before the command is sent, so a reply that arrives
                    // quickly still finds it running.
                    startSendTimeOut()
                    SendMessageUtil.activateEnOceanLux(sigOceanLux!!.nodeUnicast, mCurrentActiveEnable)
                }
                .show()
        }, getString(R.string.HY_Delete), R.mipmap.icon_delete)

        viewBinding.apply {
            itllEnOceanLuxName.setContentText(sigOceanLux!!.name)

            // The label is resolved from publishAddress, with the "not set" string as the
            // fallback; the same colour rule is repeated in onActivityResult after a new control
            // is picked.
            itllEnOceanLuxControl.setContentText(
                DbDataUtil.getControlName(
                    sigOceanLux!!.publishAddress,
                    getString(R.string.HY_NotSet)
                )
            )
            // A positive address is drawn in the theme colour and zero or below in the primary
            // text colour.
            if (sigOceanLux!!.publishAddress > 0) {
                itllEnOceanLuxControl.setContentColor(
                    ContextCompat.getColor(
                        this@EnOceanLuxActivity,
                        R.color.theme_color
                    )
                )
            } else {
                itllEnOceanLuxControl.setContentColor(
                    ContextCompat.getColor(
                        this@EnOceanLuxActivity,
                        R.color.textColorPrimary
                    )
                )
            }

            // The switch is on only when active equals 1; any other stored value shows it off.
            itllEnOceanLuxActive.setChecked(sigOceanLux!!.active == 1)

            tsbllEnOceanLuxSendInterval.setProgress(sigOceanLux!!.sendInterval)

            tsbllEnOceanLuxSendLedInterval.setProgress(sigOceanLux!!.ledInterval)

            if (sigOceanLux!!.privateKey == "00000000000000000000000000000000") {
                tsbllEnOceanLuxSendLedInterval.visibility = View.VISIBLE
            } else {
                tsbllEnOceanLuxSendLedInterval.visibility = View.GONE
            }

            // Interval changes are written through NfcActivity, so on a device with no NFC adapter
            // both interval bars are disabled.
            if (NfcAdapter.getDefaultAdapter(this@EnOceanLuxActivity) == null) {
                tsbllEnOceanLuxSendInterval.isEnabled = false
                tsbllEnOceanLuxSendLedInterval.isEnabled=false
            } else {
                tsbllEnOceanLuxSendInterval.isEnabled = true
                tsbllEnOceanLuxSendLedInterval.isEnabled=true
            }
        }
        // Fills the reading rows from the record loaded above.
        refreshUi()
    }

    override fun setListener() {
        super.setListener()
        viewBinding.apply {


            // Save opens NfcActivity with the two bar positions as whole numbers; the record
            // itself is updated only when that screen returns RESULT_OK.
            tvEnOceanLuxSave.setOnClickListener {
                val intent = Intent(this@EnOceanLuxActivity, NfcActivity::class.java)
                intent.setAction(NfcActivity.INTENT_ACTION_SAVE_NFC_CONFIGURATION)
                intent.putExtra("JumpType", 1)
                intent.putExtra(
                    NfcActivity.INTENT_SENSOR_REPORTING_INTERVAL,
                    tsbllEnOceanLuxSendInterval.progress.toInt()
                )
                intent.putExtra(
                    NfcActivity.INTENT_SENSOR_REPORTING_LED_INTERVAL,
                    tsbllEnOceanLuxSendLedInterval.progress.toInt()
                )

                startActivityForResult(intent, NfcActivity.REQUEST_NFC_CODE)
            }


            // Both bars only reveal the save button when a drag ends; values are not stored until
            // the NFC round trip succeeds.
            tsbllEnOceanLuxSendInterval.setOnTextSeekBarChangeListener(object :
                TextSeekBarLL.OnTextSeekBarChangeListener {
                override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                    tvEnOceanLuxSave.visibility = View.VISIBLE
                }

                override fun onSeeking(seekParams: SeekParams) {
                }

                override fun onSeekingInterval(seekParams: SeekParams) {
                }
            })

            tsbllEnOceanLuxSendLedInterval.setOnTextSeekBarChangeListener(object :
                TextSeekBarLL.OnTextSeekBarChangeListener {
                override fun onStopTrackingTouch(textSeekBarLL: TextSeekBarLL) {
                    tvEnOceanLuxSave.visibility = View.VISIBLE
                }

                override fun onSeeking(seekParams: SeekParams) {
                }

                override fun onSeekingInterval(seekParams: SeekParams) {
                }
            })

            // Tapping the energy info row opens a tip popup anchored above the tapped view and
            // destroyed when dismissed.
            itllEnOceanLuxLux4energy.listener = object :
                InfoTextLL.onInfoTextViewListener {
                override fun onClickListener(view: View) {
                    XPopup.Builder(this@EnOceanLuxActivity)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(true)
                        .popupPosition(PopupPosition.Top)
                        .atView(view)
                        .asCustom(
                            EnOceanLuxEnergyTipDialog(this@EnOceanLuxActivity)
                        )
                        .show()
                }
            }

            // Empty input is ignored; subscribe() is what starts the database update, and its
            // result is not observed.
            itllEnOceanLuxName.setOkOnClickListener { text: String ->
                if (!TextUtils.isEmpty(text)) {
                    sigOceanLux!!.name = text
                    MeshNetworkDb.getSigOceanLuxDbTransfer()
                        .update(sigOceanLux)
                        .subscribe()
                }
            }

            // The block given to startSendTimeOut puts the switch back to the value stored in
            // sigOceanLux.active, so the stored flag stays unchanged until a reply confirms the
            // command.
            itllEnOceanLuxActive.setOnCheckedChangeListener { switchButton: SwitchButton, isChecked: Boolean ->
                startSendTimeOut(null, true) {
                    itllEnOceanLuxActive.setChecked(
                        sigOceanLux!!.active == 1
                    )
                }
                // 3 activates, 1 deactivates
                mCurrentActiveEnable =
                    if (isChecked) 3 else 1
                SendMessageUtil.activateEnOceanLux(
                    sigOceanLux!!.nodeUnicast,
                    mCurrentActiveEnable
                )
            }

            // Passes the current node, its unicast, the shown control name and publishAddress to
            // the picker, whose result comes back in onActivityResult under
            // REQUEST_SELECT_CONTROL_CODE.
            itllEnOceanLuxControl.setOnClickListener {
                val selectLightSensorItemBean = SelectLightSensorItemBean(
                    selectNode!!, selectNode!!.unicast,
                    itllEnOceanLuxControl.getContentText(), sigOceanLux!!.publishAddress
                )
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    this@EnOceanLuxActivity,
                    selectLightSensorItemBean, null, 4, selectNode!!.unicast, 5,
                    false
                )
            }
        }

        // Bound to the activity lifecycle and observed on the main thread, so the UI and finish()
        // can be touched directly; only BackDeviceReceive replies with dspid 21 are handled.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(this.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message: BaseReceiveMessage? ->
                if (message is BackDeviceReceive) {
                    if (message.dspid == 21) {
                        successReceive()
                        // Code 0 was set by the delete action: the record is removed from
                        // AppGlobalData by bleMac and from the database by nid, key and MAC, the
                        // main fragment is told to refresh, and the screen closes.
                        if (mCurrentActiveEnable == 0) {
                            AppGlobalData.removeSigOceanLux4SigNetwork(
                                sigOceanLux!!.bleMac
                            )
                            MeshNetworkDb.getSigOceanLuxDbTransfer()
                                .deleteByNidAndKeyAndMac(
                                    sigOceanLux!!.nid, sigOceanLux!!.privateKey,
                                    sigOceanLux!!.macAddress
                                )
                            RxBus.send(UpdateMainFragmentEvent())
                            finish()
                        } else {
                            // For activate or deactivate, the saved flag is taken from the switch
                            // as it stands now (1 if on, 0 if off), not from the code that was
                            // sent.
                            sigOceanLux!!.active =
                                if (viewBinding.itllEnOceanLuxActive.isChecked()) 1 else 0
                            // The map carries only the "active" value under its field name, so
                            // only that change is handed to paramsUpdate.
                            MeshNetworkDb.getSigOceanLuxDbTransfer()
                                .paramsUpdate(
                                    0, sigOceanLux, HashMap<String?, Any?>()
                                        .apply {
                                            put(
                                                "active",
                                                sigOceanLux!!.active
                                            )
                                        })
                        }
                    }
                }
            }


        // A broadcast replaces the shown record only when nid, nodeUnicast and macAddress all
        // equal the current record's; events for any other sensor are ignored.
        RxBus.toObservable(SigEnOceanLuxBroadcastEvent::class.java)
            .compose(this.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sigEnOceanLuxBroadcastEvent: SigEnOceanLuxBroadcastEvent ->
                if (sigEnOceanLuxBroadcastEvent.sigOceanLux.nid
                    == sigOceanLux!!.nid
                ) {
                    if (sigEnOceanLuxBroadcastEvent.sigOceanLux.nodeUnicast
                        == sigOceanLux!!.nodeUnicast
                    ) {
                        if (sigEnOceanLuxBroadcastEvent.sigOceanLux.macAddress
                            == sigOceanLux!!.macAddress
                        ) {
                            // The whole object is swapped for the broadcast one, so later edits
                            // and commands use its values.
                            sigOceanLux =
                                sigEnOceanLuxBroadcastEvent.sigOceanLux
                            refreshUi()
                        }
                    }
                }
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            // result of the control object selection
            if (requestCode == SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE) {
                // A null intent or a missing bean leaves the control setting unchanged.
                val selectLightSensorItemBean = data?.getParcelableExtra<SelectLightSensorItemBean>("selectLightSensorItemBean")
                if (selectLightSensorItemBean != null) {
                    // Keeps the bean that onBackPressed returns in step with the new control.
                    if (mSelectLightSensorItemBean != null) {
                        mSelectLightSensorItemBean!!.controlObjectAddress =
                            selectLightSensorItemBean.controlObjectAddress
                        mSelectLightSensorItemBean!!.controlObjectName =
                            selectLightSensorItemBean.controlObjectName
                    }

                    // The new address is saved on the record and in the database before the label
                    // is redrawn from it.
                    sigOceanLux!!.publishAddress =
                        selectLightSensorItemBean.controlObjectAddress
                    MeshNetworkDb.getSigOceanLuxDbTransfer()
                        .paramsUpdate(0, sigOceanLux,
                            HashMap<String?, Any?>()
                                .apply {
                                put(
                                    "publishAddress",
                                    sigOceanLux!!.publishAddress
                                )
                            })

                    viewBinding.itllEnOceanLuxControl.setContentText(
                        DbDataUtil.getControlName(
                            sigOceanLux!!.publishAddress,
                            getString(R.string.HY_NotSet)
                        )
                    )
                    if (sigOceanLux!!.publishAddress > 0) {
                        viewBinding. itllEnOceanLuxControl.setContentColor(
                            ContextCompat.getColor(
                                this@EnOceanLuxActivity,
                                R.color.theme_color
                            )
                        )
                    } else {
                        viewBinding.itllEnOceanLuxControl.setContentColor(
                            ContextCompat.getColor(
                                this@EnOceanLuxActivity,
                                R.color.textColorPrimary
                            )
                        )
                    }
                }
            } else if (requestCode == NfcActivity.REQUEST_NFC_CODE) {
                // The saved values are read back from the bars, not from the returned intent, and
                // the save button is hidden again once they are stored.
                sigOceanLux!!.sendInterval = viewBinding.tsbllEnOceanLuxSendInterval.progress.toInt()
                sigOceanLux!!.ledInterval = viewBinding.tsbllEnOceanLuxSendLedInterval.progress.toInt()
                MeshNetworkDb.getSigOceanLuxDbTransfer()
                    .paramsUpdate(
                        0, sigOceanLux, HashMap<String?, Any?>()
                            .apply {
                                put("sendInterval", sigOceanLux!!.sendInterval)
                                put("ledInterval", sigOceanLux!!.ledInterval)
                            })
                viewBinding.tvEnOceanLuxSave.visibility = View.GONE
            }
        }
    }

    /**
     * Turns each reading into display text. A reading of -1 or lower (128 or higher for
     * temperature, 3 for magnetContact) counts as missing and shows "--"; the battery, magnet and
     * energy rows are then hidden, while the eye-lux, temperature and humidity rows stay visible.
     */
    fun refreshUi() {
        viewBinding.apply {
            if (sigOceanLux!!.luxForEye <=-1) {
                itllEnOceanLuxLux4eye.setContentText( "-- Lux")
            } else {
                itllEnOceanLuxLux4eye.setContentText( sigOceanLux!!.luxForEye.toString() + " Lux")
            }

            // Values are rounded half up to two places and trailing zeros stripped, so a value
            // whose string form is "21.456" shows "21.46" and one of "50" shows "50".
            if (sigOceanLux!!.temperature >=128) {
                itllEnOceanLuxTemperature.setContentText( "-- °C")
            } else {
                // Building the BigDecimal from the value's string form rounds the printed digits
                // rather than the binary value.
                val temperatureValue = BigDecimal(sigOceanLux!!.temperature.toString())
                val temperatureValue2Decimal =
                    temperatureValue.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
                            .toPlainString()
                itllEnOceanLuxTemperature.setContentText(  "$temperatureValue2Decimal °C")
            }

            if (sigOceanLux!!.humidity<=-1) {
                itllEnOceanLuxHumidity.setContentText( "-- %rh")
            } else {
                val humidityValue = BigDecimal(sigOceanLux!!.humidity.toString())
                val humidityValue2Decimal =
                    humidityValue.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
                            .toPlainString()
                itllEnOceanLuxHumidity.setContentText(  "$humidityValue2Decimal %rh")
            }

            // The placeholder text is set even while the row is hidden, so the row never keeps an
            // old value.
            if (sigOceanLux!!.batteryLevel <=-1) {
                itllEnOceanLuxBatteryLevel.visibility = View.GONE
                itllEnOceanLuxBatteryLevel.setContentText( "-- %")
            } else {
                itllEnOceanLuxBatteryLevel.visibility = View.VISIBLE
                val batteryLevelValue = BigDecimal(sigOceanLux!!.batteryLevel.toString())
                val batteryLevelValue2Decimal =
                    batteryLevelValue.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
                            .toPlainString()
                itllEnOceanLuxBatteryLevel.setContentText(  "$batteryLevelValue2Decimal %")
            }

            if (sigOceanLux!!.batteryVoltage <= -1) {
                itllEnOceanLuxBatteryVoltage.visibility = View.GONE
                itllEnOceanLuxBatteryVoltage.setContentText( "-- V")
            } else {
                itllEnOceanLuxBatteryVoltage.visibility = View.VISIBLE
                val batteryVoltageValue = BigDecimal(sigOceanLux!!.batteryVoltage.toString())
                val batteryVoltageValue2Decimal =
                    batteryVoltageValue.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
                        .toPlainString()
                itllEnOceanLuxBatteryVoltage.setContentText(
                    "$batteryVoltageValue2Decimal V"
                )
            }

            // A value of 1 shows "open" and every other value except 3 shows "closed".
            if (sigOceanLux!!.magnetContact == 3) {
                itllEnOceanLuxMagnetContact.visibility = View.GONE
                itllEnOceanLuxMagnetContact.setContentText(  "--")
            } else {
                itllEnOceanLuxMagnetContact.visibility = View.VISIBLE
                itllEnOceanLuxMagnetContact.setContentText(
                    if (sigOceanLux!!.magnetContact == 1) "open" else "closed"
                )
            }

            // The energy value is written to a separate text view inside rlEnOceanLuxLux4energy,
            // and that whole layout is hidden when the value is missing.
            if (sigOceanLux!!.luxForEnergy <=-1) {
                rlEnOceanLuxLux4energy.visibility = View.GONE
                tvEnOceanLuxLux4energyValue.text =  "-- Lux"
            } else {
                rlEnOceanLuxLux4energy.visibility = View.VISIBLE
                tvEnOceanLuxLux4energyValue.text = "${sigOceanLux!!.luxForEnergy} Lux"
            }

            // Zero or a negative time keeps the "---" text; otherwise the time is multiplied by
            // 1000 because TimeUtils.millis2String expects milliseconds, and the RSSI is appended
            // in brackets.
            var timeString = getString(R.string.HY_EnOceanLuxLatestUpdateTime) + " ---"
            if (sigOceanLux!!.latestUpdateTime >0) {
                timeString =
                    getString(R.string.HY_EnOceanLuxLatestUpdateTime) + " " + TimeUtils.millis2String(
                        sigOceanLux!!.latestUpdateTime * 1000 ) +
                                " (" + sigOceanLux!!.deviceRSSI + " dB)"
            }
            tvEnOceanLuxUpdateTime.text = timeString
        }
    }
}
