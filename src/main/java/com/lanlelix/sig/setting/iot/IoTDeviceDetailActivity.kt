/*
 * Shows and edits one IoT device, which arrives as the intent extra "IoTInfoBean" and is kept in
 * iotInfo. initCreate reads that bean, puts a delete action in the title bar, sets row colors and
 * draws the screen with refreshUi. setListener hooks up pull-to-refresh, which calls getIotDetail
 * to replace iotInfo with the server copy, and then starts a refresh at once. Name and
 * people-total edits go to the server first and change iotInfo only after a successful reply,
 * while a zone picked in SelectorIoTZoneAddressActivity is stored locally and sent only when the
 * save button is pressed. Every handler that changes iotInfo ends in refreshUi, which sets all
 * text, visibility and status from it.
 */
package com.lanlelix.sig.setting.iot

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.UpdateTearbeePocByZoneEvent
import com.lanlelix.sig.bean.http.GetIotInfoBean
import com.lanlelix.sig.bean.http.IoTInfoBean
import com.lanlelix.sig.databinding.ActivityIotDeviceDetailBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.BigDecimal
import java.math.RoundingMode

class IoTDeviceDetailActivity : BaseActivity<ActivityIotDeviceDetailBinding>() {

    /**
     * Current device record. Every request and every refreshUi call reads it with !!, so it must
     * be set before any of them runs, and initCreate sets it first. getIotDetail replaces it
     * wholesale, while the edit handlers patch single fields.
     */
    var iotInfo: IoTInfoBean? = null

    override fun createViewBinding(): ActivityIotDeviceDetailBinding {
        return ActivityIotDeviceDetailBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return "Terabee"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_iot_device_detail
    }

    override fun initCreate() {
        // The caller must put a serializable IoTInfoBean under the key "IoTInfoBean".
        iotInfo = intent.getSerializableExtra("IoTInfoBean") as IoTInfoBean
        if (iotInfo == null) {
            finish()
            return
        }

        // Title bar action: a confirmation dialog whose OK button asks the server to unbind this
        // device, by its mac and type, for the current user and network.
        setBarContent({
            OkCancelDialog(
                this,
                getString(R.string.HY_DeleteConfirm), "",
                getString(R.string.HY_Delete),
                getString(R.string.HY_Cancel)
            )
                .setOkOnClickListener {
                    HttpCall.service.unbindIoTDevice(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "uid" to AppGlobalData.getSigUser()!!.uid,
                                "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                "deviceMac" to iotInfo!!.mac,
                                "iotType" to iotInfo!!.type,
                            )
                        )
                    )
                        .compose(NetTransformer.transformer())
                        .compose(DialogTransformer(this, getString(R.string.HY_Deleting)))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : HttpObserver<BaseResponse>() {
                            override fun success(result: BaseResponse) {
                                // On success an UpdateTearbeePocByZoneEvent goes out on RxBus so
                                // listeners elsewhere can react before this screen closes. On a
                                // failed reply the screen stays open and only a toast is shown.
                                if (result.isSuccess()) {
                                    RxBus.send(UpdateTearbeePocByZoneEvent())
                                    finish()
                                } else {
                                    ToastUtils.showLong(getString(R.string.HY_DeleteFail))
                                }
                            }
                        })
                }.show()
        }, "", R.mipmap.delete)
        // Content colors are set once here. refreshUi changes only text and visibility on these
        // rows, and it sets a color only on the status row.
        viewBinding.tctllIotDeviceMqttUrl.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceClientId.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceTopPathPrefix.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceUsername.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDevicePassword.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceWebGuiUrl.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceWebGuiUrlUsername.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceWebGuiUrlPassword.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceWifi.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceWifiPassword.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )

        // These six sensor rows are filled with values only for type 10 in refreshUi.
        viewBinding.tctllIotDevicePm25.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceTvoc.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceCo.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceCo2.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceTemperature.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )
        viewBinding.tctllIotDeviceRh.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.textColorPrimary
            )
        )

        // Only the out-count row uses pale_red.
        viewBinding.tctllIotDeviceOutNumber.setContentColor(
            ContextCompat.getColor(
                this,
                R.color.pale_red
            )
        )

        // First draw comes from the intent bean, before any server data has arrived.
        refreshUi()
    }

    /**
     * Fetches the server copy of this device with the same uid, nid, mac and type keys that the
     * unbind call uses.
     */
    fun getIotDetail() {
        HttpCall.service.getIoTDeviceDetail(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "deviceMac" to iotInfo!!.mac,
                    "iotType" to iotInfo!!.type,
                )
            )
        )
            .compose(NetTransformer.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally ends the pull-to-refresh spinner on success, error or disposal, so the
                // spinner does not stay running.
                viewBinding.srlIotDetail.finishRefresh()
            }
            .subscribe(object : HttpObserver<GetIotInfoBean>() {
                override fun success(result: GetIotInfoBean) {
                    // An unsuccessful or empty reply leaves iotInfo and the screen unchanged.
                    if (result.isSuccess() && !ObjectUtils.isEmpty(result.data)) {
                        // A reply for a different mac is ignored, so iotInfo keeps describing this
                        // device.
                        if (iotInfo!!.mac.equals(result.data.mac)) {
                            // A picked zone that is not saved yet is kept over the server's zone.
                            if (viewBinding.tvIotDeviceSave.visibility == View.VISIBLE) {
                                result.data.zoneAddress = iotInfo!!.zoneAddress
                            }
                            // The server bean replaces the local one completely. Any local change
                            // not carried over by the check above is lost here.
                            iotInfo = result.data
                            refreshUi()
                        }
                    }
                }
            })
    }

    override fun setListener() {
        super.setListener()
        // Each pull, including the one started by autoRefresh at the end of this method, reloads
        // the device through getIotDetail.
        viewBinding.srlIotDetail.setOnRefreshListener {
            getIotDetail()
        }
        // The OK handler receives the entered text as it. The text is parsed with toInt for the
        // request and, after success, again for the local copy.
        viewBinding.tctllIotDeviceBindZoneTotalPeople.setOkOnClickListener {
            HttpCall.service.updateIoTDeviceZoneTotalPoc(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "deviceMac" to iotInfo!!.mac,
                        "totalPeople" to it.toInt(),
                    )
                )
            )
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(this, getString(R.string.HY_Saving)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<BaseResponse>() {
                    override fun success(result: BaseResponse) {
                        if (result.isSuccess()) {
                            // iotInfo changes only after the server accepts. On a failed save the
                            // old total stays on screen.
                            iotInfo!!.totalPeople=it.toInt()
                            refreshUi()
                        } else {
                            ToastUtils.showLong(getString(R.string.HY_SaveFail))
                        }
                    }
                })
        }
        // Renames the device in the same way: the request goes first, and the local name and title
        // change only after a successful reply.
        viewBinding.tctllIotDeviceName.setOkOnClickListener {
            HttpCall.service.updateIoTDevice(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "iotType" to iotInfo!!.type,
                        "deviceMac" to iotInfo!!.mac,
                        "deviceName" to it
                    )
                )
            )
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(this, getString(R.string.HY_Saving)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<BaseResponse>() {
                    override fun success(result: BaseResponse) {
                        if (result.isSuccess()) {
                            iotInfo!!.name = it
                            refreshUi()
                        } else {
                            ToastUtils.showLong(getString(R.string.HY_SaveFail))
                        }
                    }
                })
        }

        // Opens the zone picker with the current zoneAddress preselected. Its answer comes back in
        // onActivityResult under REQUEST_DEFAULE_CODE.
        viewBinding.tctllIotDeviceBindZone.setOnClickListener {
            val intent = Intent(this, SelectorIoTZoneAddressActivity::class.java)
            intent.putExtra("ZoneAddress", iotInfo!!.zoneAddress)
            startActivityForResult(intent, REQUEST_DEFAULE_CODE)
        }

        // Sends the zoneAddress now held in iotInfo, which onActivityResult may have changed
        // locally without telling the server.
        viewBinding.tvIotDeviceSave.setOnClickListener {
            HttpCall.service.bindIoTDeviceToZone(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "iotType" to iotInfo!!.type,
                        "deviceMac" to iotInfo!!.mac,
                        "zoneAddress" to iotInfo!!.zoneAddress
                    )
                )
            )
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(this, getString(R.string.HY_Saving)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<BaseResponse>() {
                    override fun success(result: BaseResponse) {
                        if (result.isSuccess()) {
                            ToastUtils.showLong(getString(R.string.HY_Success))
                            // Hiding the button marks the zone as saved. getIotDetail checks this
                            // visibility to decide whether to keep the locally picked zone.
                            viewBinding.tvIotDeviceSave.visibility = View.GONE
                        } else {
                            ToastUtils.showLong(getString(R.string.HY_SaveFail))
                        }
                    }
                })
        }
        viewBinding.tctllIotDeviceMqttUrl.setOnClickListener {
            ClipboardUtils.copyText("mqtt://" + iotInfo!!.host + ":" + iotInfo!!.port)
        }
        viewBinding.tctllIotDeviceClientId.setOnClickListener {
            ClipboardUtils.copyText(iotInfo!!.clientId)
        }
        viewBinding.tctllIotDeviceTopPathPrefix.setOnClickListener {
            ClipboardUtils.copyText(iotInfo!!.topicPublishSystem)
        }

        viewBinding.tctllIotDeviceUsername.setOnClickListener {
            ClipboardUtils.copyText(iotInfo!!.user)
        }

        viewBinding.tctllIotDevicePassword.setOnClickListener {
            ClipboardUtils.copyText(iotInfo!!.password)

        }

        viewBinding.tctllIotDeviceWebGuiUrl.setOnClickListener {
            // These rows have no matching field in iotInfo, because refreshUi fills them from
            // fixed strings or from the mac. For that reason the displayed text itself is copied.
            ClipboardUtils.copyText(viewBinding.tctllIotDeviceWebGuiUrl.getContentText())
        }

        viewBinding.tctllIotDeviceWebGuiUrlUsername.setOnClickListener {
            ClipboardUtils.copyText(viewBinding.tctllIotDeviceWebGuiUrlUsername.getContentText())
        }

        viewBinding.tctllIotDeviceWebGuiUrlPassword.setOnClickListener {
            ClipboardUtils.copyText(viewBinding.tctllIotDeviceWebGuiUrlPassword.getContentText())
        }

        viewBinding.tctllIotDeviceWifi.setOnClickListener {
            ClipboardUtils.copyText(viewBinding.tctllIotDeviceWifi.getContentText())
        }

        viewBinding.tctllIotDeviceWifiPassword.setOnClickListener {
            ClipboardUtils.copyText(viewBinding.tctllIotDeviceWifiPassword.getContentText())
        }

        // Called after the refresh listener is set, so the automatic refresh reaches getIotDetail.
        viewBinding.srlIotDetail.autoRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the zone picker counts. A cancelled pick leaves the zone and the
        // save button unchanged.
        if (requestCode == REQUEST_DEFAULE_CODE) {
            if (resultCode == RESULT_OK) {
                // A missing ZoneAddress extra yields 0. For type 7, refreshUi treats that as no
                // zone, because the people-total row needs zoneAddress above 0.
                val zoneAddress = data!!.getIntExtra("ZoneAddress", 0)
                iotInfo!!.zoneAddress = zoneAddress
                refreshUi()
                // Showing the save button marks the new zone as unsaved. It stays shown until a
                // successful save, and meanwhile it stops a pull-to-refresh from overwriting the
                // picked zone.
                viewBinding.tvIotDeviceSave.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rebuilds the screen from iotInfo in three steps: it hides rows by device type, fills text,
     * then sets the status row. The status step can show people rows that the type step hid, so
     * the two steps must stay in this order.
     */
    fun refreshUi() {
        viewBinding.tvIotDeviceMac.text = "Mac:" + iotInfo!!.mac
        setTitleText(iotInfo!!.name)
        viewBinding.tctllIotDeviceName.setContentText(iotInfo!!.name)

        // The zone name is looked up locally from zoneAddress through DbDataUtil, so a newly
        // picked zone shows its name before it is saved.
        viewBinding.tctllIotDeviceBindZone.setContentText(
            DbDataUtil.getControlName(
                iotInfo!!.zoneAddress
            )
        )

        // Type 7 hides the sensor, wifi and three counting rows. Only the status step below can
        // bring the counting rows back.
        if (iotInfo!!.type == 7) {
            viewBinding.tctllIotDevicePm25.visibility = View.GONE
            viewBinding.tctllIotDeviceTvoc.visibility = View.GONE
            viewBinding.tctllIotDeviceCo.visibility = View.GONE
            viewBinding.tctllIotDeviceCo2.visibility = View.GONE
            viewBinding.tctllIotDeviceTemperature.visibility = View.GONE
            viewBinding.tctllIotDeviceRh.visibility = View.GONE

            viewBinding.tctllIotDeviceWifi.visibility = View.GONE
            viewBinding.tctllIotDeviceWifiPassword.visibility = View.GONE

            if (iotInfo!!.zoneAddress > 0) {
                viewBinding.tctllIotDeviceBindZoneTotalPeople.visibility = View.VISIBLE
                // A totalPeople of -1 is shown as 0, and any other value is shown as it is, so 25
                // shows 25.
                viewBinding.tctllIotDeviceBindZoneTotalPeople.setContentText((if (iotInfo!!.totalPeople == -1) 0 else iotInfo!!.totalPeople).toString())

            } else {
                viewBinding.tctllIotDeviceBindZoneTotalPeople.visibility = View.GONE
            }

            viewBinding.tctllIotDevicePeople.visibility = View.GONE
            viewBinding.tctllIotDeviceInNumber.visibility = View.GONE
            viewBinding.tctllIotDeviceOutNumber.visibility = View.GONE
        } else if (iotInfo!!.type == 10) {
            viewBinding.tctllIotDeviceBindZoneTotalPeople.visibility = View.GONE
            viewBinding.tctllIotDevicePeople.visibility = View.GONE
            viewBinding.tctllIotDeviceInNumber.visibility = View.GONE
            viewBinding.tctllIotDeviceOutNumber.visibility = View.GONE
            viewBinding.tctllIotDeviceWebGuiUrlUsername.visibility = View.GONE
            // Each reading goes through its string form into BigDecimal and is rounded with
            // HALF_DOWN, where an exact tie goes toward zero. PM2.5, CO and CO2 also drop trailing
            // zeros: 12.345 becomes 12.34, 12.50 becomes 12.5, and 10.00 becomes 10, since
            // toPlainString avoids the 1E+1 form.
            viewBinding.tctllIotDevicePm25.setContentText(
                BigDecimal(iotInfo!!.pm25.toString()).setScale(
                    2, RoundingMode.HALF_DOWN
                ).stripTrailingZeros().toPlainString() + " ug/m³"
            )
            // TVOC keeps both decimals, so 3 shows as 3.00 ug/m³.
            viewBinding.tctllIotDeviceTvoc.setContentText(
                BigDecimal(iotInfo!!.tvoc.toString()).setScale(
                    2, RoundingMode.HALF_DOWN
                ).toString() + " ug/m³"
            )
            viewBinding.tctllIotDeviceCo.setContentText(
                BigDecimal(iotInfo!!.co.toString()).setScale(
                    2, RoundingMode.HALF_DOWN
                ).stripTrailingZeros().toPlainString() + " PPM"
            )
            viewBinding.tctllIotDeviceCo2.setContentText(
                BigDecimal(iotInfo!!.co2.toString()).setScale(
                    2,
                    RoundingMode.HALF_DOWN
                ).stripTrailingZeros().toPlainString() + " PPM"
            )
            // Temperature and humidity keep one decimal: 23.45 gives 23.4 and 23.46 gives 23.5.
            viewBinding.tctllIotDeviceTemperature.setContentText(
                BigDecimal(iotInfo!!.temperature.toString()).setScale(
                    1, RoundingMode.HALF_DOWN
                ).toString() + " °C"
            )
            viewBinding.tctllIotDeviceRh.setContentText(
                BigDecimal(iotInfo!!.humidity.toString()).setScale(
                    1,
                    RoundingMode.HALF_DOWN
                ).toString() + " %RH"
            )
        }

        // Starts from the common bind text and appends menu paths by type, each after a \r\n line
        // break.
        var remarkString = getString(R.string.HY_IoTBindInfo)
        if (iotInfo!!.type == 7) {
            if (iotInfo!!.mac.startsWith("terabee")) {
                viewBinding.tctllIotDeviceWebGuiUrlUsername.setContentText("people_counting_admin")
                // The web GUI password is the mac without its first eight characters (the
                // seven-letter prefix checked above plus one more), followed by --admin. A mac
                // made of that prefix, a dash and abc123 gives abc123--admin.
                viewBinding.tctllIotDeviceWebGuiUrlPassword.setContentText(iotInfo!!.mac.substring(8) + "--admin")
                remarkString += "\r\nAdvanced Parameters -> Data Push Parameters -> MQTT Pusher"
            }else{
                viewBinding.tctllIotDeviceWebGuiUrlUsername.setContentText("Username")
                viewBinding.tctllIotDeviceWebGuiUrlPassword.setContentText("Password")
                remarkString += "\r\nNetwork Parameters -> PUSH -> MQTT enabled"
            }
            // The title of this row depends on the type. Its content is topicPublishSystem in both
            // cases, set further below.
            viewBinding.tctllIotDeviceTopPathPrefix.setTitleText("Topic path/prefix")
            viewBinding.tctllIotDeviceWebGuiUrl.setContentText("https://" + iotInfo!!.mac + ".local")
        } else if (iotInfo!!.type == 10) {
            remarkString += "\r\nNetwork Settings -> Server set -> MQTT Mode"
            remarkString += "\r\nMQTT set"
            viewBinding.tctllIotDeviceTopPathPrefix.setTitleText("PUB_TOPIC")
            // For type 10 these rows show fixed text, not values from iotInfo.
            viewBinding.tctllIotDeviceWifi.setContentText("LT_xxxxxx")
            viewBinding.tctllIotDeviceWifiPassword.setContentText("88888888")
            viewBinding.tctllIotDeviceWebGuiUrl.setContentText("192.168.4.1")
            viewBinding.tctllIotDeviceWebGuiUrlPassword.setContentText("admin")
        }
        viewBinding.tvIotDeviceRemark.text = remarkString


        // These five rows are filled from the server record for every device type.
        viewBinding.tctllIotDeviceMqttUrl.setContentText("mqtt://" + iotInfo!!.host + ":" + iotInfo!!.port)
        viewBinding.tctllIotDeviceClientId.setContentText(iotInfo!!.clientId)
        viewBinding.tctllIotDeviceTopPathPrefix.setContentText(iotInfo!!.topicPublishSystem)
        viewBinding.tctllIotDeviceUsername.setContentText(iotInfo!!.user)
        viewBinding.tctllIotDevicePassword.setContentText(iotInfo!!.password)


        // Status 0 shows gray, 2 shows the theme color, 1 shows red with an MQTT: prefix, and any
        // other value shows red without the prefix.
        if (iotInfo!!.status == 0) {
            viewBinding.tctllIotDeviceStatus.setContentText(getString(R.string.HY_NotInit))
            viewBinding.tctllIotDeviceStatus.setContentColor(ContextCompat.getColor(this, R.color.gray))
        } else if (iotInfo!!.status == 2) {
            viewBinding.tctllIotDeviceStatus.setContentText(getString(R.string.HY_GatwayOnline))
            viewBinding.tctllIotDeviceStatus.setContentColor(ContextCompat.getColor(this,R.color.theme_color))

            // People counts appear only for type 7 with status 2. The in and out rows appear only
            // when their count is above zero, so a count of 0 leaves them hidden by the type step.
            if (iotInfo!!.type == 7) {
                viewBinding.tctllIotDevicePeople.visibility = View.VISIBLE
                viewBinding.tctllIotDevicePeople.setContentText(iotInfo!!.people.toString())
                if (iotInfo!!.inNum>0){
                    viewBinding.tctllIotDeviceInNumber.visibility = View.VISIBLE
                    viewBinding.tctllIotDeviceInNumber.setContentText(iotInfo!!.inNum.toString())
                }
                if (iotInfo!!.outNum>0){
                    viewBinding.tctllIotDeviceOutNumber.visibility = View.VISIBLE
                    viewBinding.tctllIotDeviceOutNumber.setContentText(iotInfo!!.outNum.toString())
                }
            }
        } else if (iotInfo!!.status == 1) {
            viewBinding.tctllIotDeviceStatus.setContentText("MQTT:" + getString(R.string.HY_GatwayOffline))
            viewBinding.tctllIotDeviceStatus.setContentColor(ContextCompat.getColor(this,R.color.red))
        } else {
            viewBinding.tctllIotDeviceStatus.setContentText(getString(R.string.HY_GatwayOffline))
            viewBinding.tctllIotDeviceStatus.setContentColor(ContextCompat.getColor(this,R.color.red))
        }

    }


}
