/*
 * Shows and edits the settings of one mesh node, the SigNode passed in the intent under
 * "selectNode". initCreate fills the static parts: the time-role spinner, the version line, the
 * bridge icon and which rows are visible. onResume rebuilds every element section (emergency,
 * motion, light sensor, lights, push, EnOcean lux) from MeshNetworkDb each time the screen
 * returns. setListener wires the controls. Most of them start a send timeout and send a mesh
 * message through SendMessageUtil; the RxBus BaseReceiveMessage handler then takes the reply,
 * calls successReceive, writes the reported values back with paramsUpdate and broadcasts
 * UpdateMainFragmentEvent, which makes this screen reload selectNode from the database. Nearly
 * every method dereferences selectNode with !!, so initCreate must have filled it before they run.
 */
package com.lanlelix.sig.device.setting.light

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.NCSLevelFunc
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.bean.event.BridgeDeviceEvent
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityDeviceSettingBinding
import com.lanlelix.sig.device.changeroom.DeviceChangeRoomActivity
import com.lanlelix.sig.device.setting.emergency.EmergencyActivity
import com.lanlelix.sig.device.setting.emergency.dali.DaliEmergencyActivity
import com.lanlelix.sig.device.setting.enoceanlux.EnOceanLuxActivity
import com.lanlelix.sig.device.setting.light.changedriver.ChangeDriverActivity
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.device.setting.push.PushAutoRecognizeActivity
import com.lanlelix.sig.device.setting.push.PushSettingActivity
import com.lanlelix.sig.device.setting.simplesetting.socialrelations.DeviceSocialRelationsActivity
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.CompileTimeReceive
import com.lanlelix.sig.gateway.receive.ConfigRelayStatusReceive
import com.lanlelix.sig.gateway.receive.DefaultTransitionReceive
import com.lanlelix.sig.gateway.receive.DevicePowerOnCountReceive
import com.lanlelix.sig.gateway.receive.GetEmergenciesOpenCodeReceive
import com.lanlelix.sig.gateway.receive.HealthFaultReceive
import com.lanlelix.sig.gateway.receive.IdentifyEnableReceive
import com.lanlelix.sig.gateway.receive.IdentifyReceive
import com.lanlelix.sig.gateway.receive.SearchDaliStatusReceive
import com.lanlelix.sig.gateway.receive.SetBusPowerReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.selectlight.SelectControlObjectActivity
import com.lanlelix.sig.setting.enocean.AddEnOceanByQrAndNfcDialogActivity
import com.lanlelix.sig.setting.enocean.AddSetEnOceanActivity
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.PermissionsCheckerUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.lanlelix.sig.widget.InfoTextLL
import com.lanlelix.sig.widget.TextSeekScaleBarLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.table.SigPushElement

class DeviceSettingActivity : BaseActivity<ActivityDeviceSettingBinding>() {
    /**
     * Menu for the DALI address search, built on the first tap of the address row and reused after
     * that.
     */
    private var daliAddressDialog: ItemsIosStyleDialog? = null
    /**
     * Node being configured. The UpdateMainFragmentEvent subscriber replaces it with a fresh copy
     * from the database whenever the device-fragment flag is set.
     */
    var selectNode: SigNode? = null
    /**
     * EnOcean lux record for this node, looked up by nid and unicast in setOnEnOceanLux. Whether
     * it is null picks both the row title and what a tap on that row opens.
     */
    var oceanLux: SigOceanLux? = null // 当前的环境灯
    /**
     * Upper-cased BLE form of the node's MAC. Locale.ROOT keeps the case conversion independent of
     * the phone's language.
     */
    private var sigNodeBleMac = ""
    /**
     * Created once by setLightList; later calls only hand it a new list.
     */
    private var deviceLightAdapter: DeviceLightAdapter? = null
    /**
     * Set after the location-settings screen has been opened once, so later bridge taps with GPS
     * still off only show the reconnect view instead of opening settings again.
     */
    private var isGoGpsOpen = false
    /**
     * Emergency element under this node's main unicast. setIsShowEmergency reloads it and
     * setLightList loads it if still null; pull-to-refresh and the driver-type reply both depend
     * on it being present.
     */
    var emergencyElement: EmergencyElement? = null
    /**
     * Created once by setPushList; later calls only replace its list.
     */
    private var devicePushAdapter: DevicePushAdapter? = null
    /**
     * Built by setLuxControlBean from the node's light sensor element; it stays null when no such
     * element has ever been found.
     */
    private var lightSelectLightSensorItemBean: SelectLightSensorItemBean? = null
    /**
     * Request code for ChangeDriverActivity; a RESULT_OK under this code makes onActivityResult
     * redraw the emergency row.
     */
    private val REQUEST_CHANGE_DRIVER = 10005

    override fun createViewBinding(): ActivityDeviceSettingBinding =
        ActivityDeviceSettingBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int {
        return R.layout.activity_device_setting
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SettingTitle)
    }

    /**
     * The intent is read only while selectNode is still null, so a node already assigned to the
     * public field is kept, and the BLE MAC is derived only in that case.
     */
    override fun initCreate() {
        if (selectNode == null) {
            selectNode = intent.getParcelableExtra("selectNode")
            sigNodeBleMac = StringUtil.addressToBleMac(selectNode!!.macAddress).uppercase(Locale.ROOT)
        }

        //初始化显示Spinner
        val spNotMessage = viewBinding.tspllDeviceSettingAuthorityTime.getSpinner()
        // Index 0 means no time authority and index 1 means time authority; the spinner position
        // doubles as the timeRole value sent and stored by the listener in setListener.
        val itemSp = arrayOf(
            getString(R.string.HY_NOAuthorityTime),
            getString(R.string.HY_YESAuthorityTime)
        )
        // Any non-zero timeRole selects index 1, so a stored value of 2 would display as "yes".
        spNotMessage.setItems(*itemSp)
        viewBinding.tspllDeviceSettingAuthorityTime.initShowInfo(getString(R.string.HY_InfoAuthoritativeTime))

        setTitleText(selectNode!!.name)
        viewBinding.tspllDeviceSettingAuthorityTime.getSpinner().selectedIndex =
            if (selectNode!!.timeRole == 0) 0 else 1
        val v =
            "V：" + selectNode!!.companyId + "." + selectNode!!.deviceType + "." + selectNode!!.hardwareVersion + "." + selectNode!!.productVersion + " (" + selectNode!!.macAddress + ") " + if (selectNode!!.addTime > 0) "(" + TimeUtils.millis2String(
                selectNode!!.addTime * 1000,
                "yyyy-MM-dd"
            ) + ")" else ""
        viewBinding.tvDeviceSettingVersion.setText(v)
        setBridge()
        setSigNodeSetting()


        // The owner/social-relations row is hidden for simple devices, gateway-2 nodes and nodes
        // without any lightInfoList. Otherwise NCS nodes (isNCS == 1) show it only if their
        // configLevel grants FUNC_SOCIAL_RELATIONS, with a null configLevel treated as level 0.
        if (DeviceManager.isSimpleDevice(selectNode) || DeviceManager.isGateway2Node(selectNode!!.deviceInfo) || ObjectUtils.isEmpty(
                selectNode!!.deviceInfo.lightInfoList
            )
        ) {
            viewBinding.tctllLightSettingOwenr.visibility = View.GONE
        } else {
            if (selectNode!!.isNCS == 1 && !NCSLevelFunc.checkNCSLevelFunc(
                    selectNode!!.deviceInfo.configLevel?.toInt() ?: 0,
                    NCSLevelFunc.FuncType.FUNC_SOCIAL_RELATIONS
                )
            ) {
                viewBinding.tctllLightSettingOwenr.visibility = View.GONE
            } else {
                viewBinding.tctllLightSettingOwenr.visibility = View.VISIBLE
            }
        }

        viewBinding.tctlllDeviceSettingDaliAddress.visibility =
            if (DeviceManager.isSigNodeHasDaliAddress(selectNode!!)) View.VISIBLE else View.GONE
        // The power-on count row starts hidden; the DevicePowerOnCountReceive handler writes text
        // into it but does not change its visibility.
        viewBinding.tctllPowerOnCountInfo.visibility = View.GONE
        viewBinding.tctllSubareaAddress.visibility = View.GONE

    }

    /**
     * Runs on every return to the screen, so changes made in child settings screens appear here.
     * The section builders read the database, not the intent copy of the node.
     */
    override fun onResume() {
        super.onResume()
        setIsShowEmergency()
        setIsShowMotion()
        setIsShowLux()
        setLightList()
        setPushList()
        setOnEnOceanLux()
        // Pull-to-refresh is switched on only for nodes with DALI emergency info or a DALI
        // address. This method only enables it and never disables it.
        if (selectNode!!.deviceInfo.daliEmergencyInfo != null || DeviceManager.isSigNodeHasDaliAddress(
                selectNode!!
            )
        ) {
            viewBinding.srlDeviceSetting.setEnableRefresh(true)
        }

        // The DALI bus-power switch needs both a product version at or above
        // KMinVersionForDaliBusSwitch and daliBusType == 1; its checked state comes from the
        // stored busPower.
        if (KMinVersion.checkProductVersion(
                selectNode!!.productVersion,
                ">=",
                KMinVersion.KMinVersionForDaliBusSwitch,
                selectNode!!
            ) && selectNode!!.deviceInfo.daliBusType == 1
        ) {
            viewBinding.tsllDaliBusType.visibility = View.VISIBLE
            viewBinding.tsllDaliBusType.setChecked(selectNode!!.busPower)
        } else {
            viewBinding.tsllDaliBusType.visibility = View.GONE
        }

    }

    /**
     * 设置EnOcean光感入口
     */
    fun setOnEnOceanLux() {

        // The EnOcean lux row exists only for nodes with a desk multi-meter. Its title reads as an
        // existing lux sensor or as an "add" entry, depending on whether a lux record is stored
        // for this node.
        if (DeviceManager.checkHasDeskMultiMeter(selectNode!!)) {
            viewBinding.itllDeviceSettingEnOceanLux.visibility = View.VISIBLE
            oceanLux = MeshNetworkDb.getSigOceanLuxDbTransfer()
                .selectByNidAndUnicast(selectNode!!.nid, selectNode!!.unicast)
            if (oceanLux != null) {
                viewBinding.itllDeviceSettingEnOceanLux.setTitleText(getString(R.string.HY_EnoceanLux))
            } else {
                viewBinding.itllDeviceSettingEnOceanLux.setTitleText(getString(R.string.HY_EnoceanLuxAddTitle))
            }
        } else {
            viewBinding.itllDeviceSettingEnOceanLux.visibility = View.GONE
        }
    }


    /**
     * Shows the success icon when this node's MAC is the one currently connected, otherwise the
     * "next" arrow that invites a tap to bridge through it.
     */
    private fun setBridge() {
        viewBinding.ivDeviceSettingBridge.setImageResource(
            if (AppGlobalData.isConnectMacAddress(
                    selectNode!!.macAddress
                )
            ) R.mipmap.success else R.mipmap.next
        )
    }

    override fun setListener() {
        // The timeout's callback stops the refresh spinner if no reply arrives. A reply stops it
        // earlier, through either the driver-type branch of GetEmergenciesOpenCodeReceive or
        // SearchDaliStatusReceive.
        viewBinding.srlDeviceSetting.setOnRefreshListener {
            startSendTimeOut(null, false, false, getString(R.string.HY_D4i_Searching)) {
                viewBinding.srlDeviceSetting.finishRefresh()
            }
            if ((selectNode!!.deviceInfo.emergencyInfo != null || selectNode!!.deviceInfo.daliEmergencyInfo != null) && emergencyElement != null) {
                // Nodes with emergency use query the driver type against emergencyElement's
                // address. onResume sets it through setIsShowEmergency before refresh can be
                // pulled; without a stored element the DALI search status is queried instead.
                SendMessageUtil.sendMeshMessage(
                    SendMessageUtil.getGetOrSetEmergenciesOpenCode(
                        emergencyElement!!.unicast,
                        244,
                        SendMessageUtil.EMERGENCY_DRIVER_TYPE,
                        null,
                        -1
                    )
                )
            } else {
                SendMessageUtil.sendMeshMessage(SendMessageUtil.getSendLightDaliSearchStatus(selectNode!!.unicast))
            }
        }
        // On a true value the search dialog opened by the bridge tap is dismissed, and the
        // "connected" toast appears only if that dialog existed. The bridge icon is redrawn for
        // every value, true or not.
        BleGattManager.bleConnectedLiveData.observe(this) {
            LogUtil.i("回调 bleConnectedLiveData：" + it)
            if (it == true) {
                sendDialog?.dismiss()
                if (sendDialog != null) ToastUtils.showShort(getString(R.string.HY_Connected))
            }
            setBridge()
        }
        // One stream carries every gateway reply type. bindToLifecycle ends the subscription with
        // the activity, and observeOn(mainThread) lets each branch touch views directly. Reply
        // types not listed in the when are ignored.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is BackDeviceReceive -> {
                        // Only a BackDeviceReceive whose dspid is 0x25 is acted on; other dspid
                        // values fall through silently.
                        if (it.dspid == 0x25) {
                            successReceive()
                            ToastUtils.showShort("同步成功")
                            //同步成功后，把设备的push元素的function设为8
                            val pushListByDeviceMainAddress =
                                MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndMainUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    selectNode!!.unicast
                                )
                            // Each push element of this node is written one field at a time.
                            // setPushList then rebinds the list so the new function value shows.
                            if (!ObjectUtils.isEmpty(pushListByDeviceMainAddress)) {
                                pushListByDeviceMainAddress.forEach {
                                    it.function = 8
                                    MeshNetworkDb.getPushElementDbTransfer()
                                        .paramsUpdate(it, hashMapOf("function" to it.function))
                                }
                                runOnUiThread {
                                    setPushList()
                                }
                            }
                        }
                    }
                    is CompileTimeReceive -> {
                        successReceive()
                        // A valid reply carries exactly 6 parameter bytes. Bytes 2 to 5 are joined
                        // by ByteUtil.fourByteToIntReversal and stored as a decimal string;
                        // showDeviceProductInfo later multiplies that value by 1000, so it is
                        // treated as seconds.
                        if (it.parameters.size == 6) {
                            val intTime = ByteUtil.fourByteToIntReversal(
                                it.parameters[2],
                                it.parameters[3],
                                it.parameters[4],
                                it.parameters[5]
                            )
                            selectNode!!.compileTime = intTime.toString()
                            MeshNetworkDb.getSigNodeDbTransfer()
                                .paramsUpdate(
                                    selectNode,
                                    hashMapOf("compileTime" to (selectNode!!.compileTime))
                                )
                            // Re-renders the detail panel with the new compile time and opens it
                            // if it was closed.
                            showDeviceProductInfo(true)
                        } else {
                            LogUtil.e("查询编译时间失败 长度")
                        }
                    }
                    is IdentifyReceive -> {
                        successReceive()
                    }

                    is IdentifyEnableReceive -> {
                        successReceive()
                        // The reply's payload is not read. The stored value is taken from the
                        // switch's current state, so the switch the user flipped becomes the
                        // persisted value once the device answers.
                        selectNode!!.identifyEnable =
                            if (viewBinding.tsllLightSettingIdentifyEnable.isChecked()) 1 else 0
                        MeshNetworkDb.getSigNodeDbTransfer()
                            .paramsUpdate(
                                selectNode,
                                hashMapOf("identifyEnable" to (selectNode!!.identifyEnable))
                            )

                        // This activity's own UpdateMainFragmentEvent subscriber also receives
                        // this event and reloads selectNode from the database.
                        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                    }

                    is ConfigRelayStatusReceive -> {
                        successReceive()
                        selectNode!!.relay = it.relay
                        MeshNetworkDb.getSigNodeDbTransfer()
                            .paramsUpdate(
                                selectNode,
                                hashMapOf("relay" to (selectNode!!.relay))
                            )
                        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                    }
                    is GetEmergenciesOpenCodeReceive -> {
                        // RxBus delivers to every subscriber, so this reply is acted on only while
                        // this screen is in front.
                        if (ActivityUtils.getTopActivity() is DeviceSettingActivity) {
                            if (it.secondOpenCode == SendMessageUtil.EMERGENCY_DRIVER_TYPE) {
                                successReceive()
                                viewBinding.srlDeviceSetting.finishRefresh()
                                val driverType = it.emergenciesDriverType
                                if (emergencyElement != null) {
                                    emergencyElement!!.driverType = driverType
                                    MeshNetworkDb.getEmergencyElementDbTransfer()
                                        .paramsUpdate(
                                            emergencyElement,
                                            hashMapOf("driverType" to emergencyElement!!.driverType)
                                        )
                                    // Maps the reported driver code to the app's DALI driver type:
                                    // 0x01 and 0x63 give None, 0x02 and 0x04 give Dim, 0x05 gives
                                    // OnOff, and any other code (e.g. 0x03) keeps DimAndCCT. The
                                    // codes 0x01 and 0x63 (99) are the same two that setLightList
                                    // tests when deciding isDimEmergency.
                                    var hyDaliDriverType = DeviceManager.HYDALIDriverType_DimAndCCT
                                    when (driverType) {
                                        0x01 -> {
                                            hyDaliDriverType = DeviceManager.HYDALIDriverType_None
                                        }

                                        0x02, 0x04 -> {
                                            hyDaliDriverType = DeviceManager.HYDALIDriverType_Dim
                                        }

                                        0x05 -> {
                                            hyDaliDriverType = DeviceManager.HYDALIDriverType_OnOff
                                        }

                                        0x63 -> {
                                            hyDaliDriverType = DeviceManager.HYDALIDriverType_None
                                        }
                                    }
                                    // The mapped type is written to every light element sharing
                                    // the emergency element's main unicast, not only to one
                                    // channel.
                                    val lightList = MeshNetworkDb.getLightElementDbTransfer()
                                        .selectAllByNidAndMainUnicast(
                                            emergencyElement!!.nid,
                                            emergencyElement!!.mainUnicast
                                        )
                                    if (lightList != null && lightList.size > 0) {
                                        lightList.forEach { light ->
                                            light.daliDriverType = hyDaliDriverType
                                            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(
                                                light,
                                                hashMapOf("daliDriverType" to (light.daliDriverType))
                                            )
                                        }
                                    }

                                    // Both the emergency row and the light section (driver hint
                                    // and fade slider) depend on the updated driverType, so both
                                    // are redrawn. If emergencyElement is null, the refresh still
                                    // stops but nothing is stored.
                                    setIsShowEmergency()
                                    setLightList()
                                }
                            } else if (it.secondOpenCode == SendMessageUtil.EMERGENCY_SECOND_EMERGENCY_STATUS_BACK) {
                                LogUtil.i("GetEmergenciesOpenCodeReceive", this::class.java.simpleName)
                                val emergencyData =
                                    MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(
                                        selectNode!!.nid,
                                        selectNode!!.unicast
                                    )
                                if (emergencyData != null) {
                                    emergencyData.currentEmergencyStatus = it.currentEmergencyStatus
                                    emergencyData.currentPowerStatus = it.currentPowerStatus
                                    emergencyData.currentMode = it.currentMode
                                    emergencyData.extendEmergencyTime = it.extendEmergencyTime
                                    MeshNetworkDb.getEmergencyElementDbTransfer()
                                        .paramsUpdate(
                                            emergencyData,
                                            hashMapOf(
                                                "currentEmergencyStatus" to emergencyData.currentEmergencyStatus,
                                                "currentPowerStatus" to emergencyData.currentPowerStatus,
                                                "currentMode" to emergencyData.currentMode,
                                                "extendEmergencyTime" to emergencyData.extendEmergencyTime
                                            )
                                        )
                                    RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                                    // The row redraw is posted 100 ms later on the main looper
                                    // rather than run inline after the broadcast.
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        setIsShowEmergency()
                                    }, 100)
                                }
                            }
                        }


                    }

                    is HealthFaultReceive -> {
                        // The element is found by the reply's src used as main unicast in the
                        // current network, so a fault report from any node with a stored emergency
                        // element updates that node's row, not only this one.
                        if (ActivityUtils.getTopActivity() is DeviceSettingActivity) {
                            val emergencyData =
                                MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    it.src
                                )
                            if (emergencyData != null) {
                                // The fault bytes, as a hex string, are turned into an emergency
                                // status by DbDataUtil. update(...).subscribe() runs the database
                                // write with no result or error handling.
                                emergencyData.currentEmergencyStatus =
                                    DbDataUtil.getEmergencyHealthFaultStatusToEmergencyStatus(it.faultToHexStr)
                                MeshNetworkDb.getEmergencyElementDbTransfer()
                                    .update(emergencyData).subscribe()
                                RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                                Handler(Looper.getMainLooper()).postDelayed({
                                    setIsShowEmergency()
                                }, 100)
                            }
                        }

                    }

                    is DefaultTransitionReceive -> {
                        successReceive()
                        // The reported transition time is split into a DALI fade unit and a step
                        // count; the save button is hidden again because the device now holds the
                        // slider's value.
                        selectNode!!.daliFadeTimeUnit = TimeStringUtil.getTimeUnit(it.time)
                        selectNode!!.daliFadeTimeSteps = TimeStringUtil.getTimeStep(it.time)
                        MeshNetworkDb.getSigNodeDbTransfer()
                            .paramsUpdate(
                                selectNode,
                                hashMapOf(
                                    "daliFadeTimeUnit" to (selectNode!!.daliFadeTimeUnit),
                                    "daliFadeTimeSteps" to (selectNode!!.daliFadeTimeSteps)
                                )
                            )
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                        viewBinding.tvDeviceSettingSave.visibility = View.GONE

                        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                    }
                    is SearchDaliStatusReceive -> {
                        // For NCS devices the overall status is rebuilt from the three channels:
                        // 0x01 if any channel reports 0x01, otherwise 0x00. A status of 0x01 means
                        // the address search is still running.
                        var daliStatus = it.daliStatus
                        if (it.isNCSDevice) {
                            daliStatus = if (it.channel0 == 0x1 || it.channel1 == 0x1 || it.channel2 == 0x1) {
                                0x01
                            } else {
                                0x00
                            }
                        }

                        if (daliStatus != 0x01) {
                            val lightList = MeshNetworkDb.getLightElementDbTransfer()
                                .selectAllByNidAndMainUnicast(
                                    selectNode!!.nid,
                                    selectNode!!.unicast
                                )
                            // The loop index i is the light's position in the list the database
                            // returned; the else branch below uses it as a bit number.
                            for (i in lightList.indices) {
                                val lightNodeData = lightList[i]
                                // Only lights whose productType is Dali_DimAndCCT are
                                // re-evaluated. All others are written back with their existing
                                // values.
                                if (lightNodeData.productType == DeviceManager.HYLightProductType_Dali_DimAndCCT) {
                                    if (it.isNCSDevice) {
                                        // NCS lights pick their channel from the offset unicast −
                                        // mainUnicast − 1: 1 → channel0, 3 → channel1, 5 →
                                        // channel2. For example mainUnicast 0x100 and unicast
                                        // 0x102 give offset 1, so channel0 applies. Other offsets
                                        // leave daliStatus as it stood.
                                        when (lightNodeData.unicast - lightNodeData.mainUnicast - 1) {
                                            1 -> {
                                                daliStatus = it.channel0
                                            }

                                            3 -> {
                                                daliStatus = it.channel1
                                            }

                                            5 -> {
                                                daliStatus = it.channel2
                                            }
                                        }
                                    }
                                    // 0x02 gives no driver and 0x05 gives DimAndCCT, both marked
                                    // notD4i = 1. Any other status reads bit i of statusContent: 0
                                    // means Dim and 1 means DimAndCCT, with notD4i = 0. For
                                    // example statusContent 0b10 makes light 0 Dim and light 1
                                    // DimAndCCT.
                                    when (daliStatus) {
                                        0x02 -> {
                                            lightNodeData.daliDriverType = DeviceManager.HYDALIDriverType_None
                                            lightNodeData.notD4i = 1
                                        }

                                        0x05 -> {
                                            lightNodeData.daliDriverType = DeviceManager.HYDALIDriverType_DimAndCCT
                                            lightNodeData.notD4i = 1
                                        }

                                        else -> {
                                            val setDaliDriverType = (it.statusContent shr i) and 0x01
                                            LogUtil.i("设置setDaliDriverType：$setDaliDriverType")
                                            if (setDaliDriverType == 0) {
                                                lightNodeData.daliDriverType = DeviceManager.HYDALIDriverType_Dim
                                            } else {
                                                lightNodeData.daliDriverType =
                                                    DeviceManager.HYDALIDriverType_DimAndCCT
                                            }
                                            lightNodeData.notD4i = 0
                                        }
                                    }
                                }
                                MeshNetworkDb.getLightElementDbTransfer()
                                    .paramsUpdate(
                                        lightNodeData,
                                        hashMapOf(
                                            "daliDriverType" to (lightNodeData.daliDriverType),
                                            "notD4i" to (lightNodeData.notD4i)
                                        )
                                    )
                                // These run once per light inside the loop. With an empty light
                                // list they never run, and only the refresh timeout stops the
                                // spinner.
                                successReceive()
                                viewBinding.srlDeviceSetting.finishRefresh()
                                viewBinding.tctlllDeviceSettingDaliAddress.setContentText(getString(R.string.HY_EmergencyCompleted))
                                setLightList()
                            }
                        } else {
                            // 地址搜索仍在进行，2秒后再次查询状态
                            viewBinding.tctlllDeviceSettingDaliAddress.setContentText(getString(R.string.HY_Setting))
                            // Restarts the send timeout before the next poll, so a long search
                            // keeps getting a fresh waiting window.
                            startOrAnewTimeOut(0, true, null, null, null)
                            // Polls the search status again after 2 s and loops through this
                            // branch until the device stops reporting 0x01.
                            Observable.timer(2000, TimeUnit.MILLISECONDS)
                                .compose(SchedulerTransformer.transformer())
                                .subscribe(object : Observer<Long> {
                                    override fun onSubscribe(d: Disposable) {}
                                    override fun onNext(t: Long) {
                                        SendMessageUtil.sendMeshMessage(
                                            SendMessageUtil.getSendLightDaliSearchStatus(selectNode!!.unicast)
                                        )
                                    }

                                    override fun onError(e: Throwable) {}
                                    override fun onComplete() {}
                                })

                        }
                    }

                    is SetBusPowerReceive -> {
                        successReceive()
                        // The reply is not read. busPower is stored from the switch's state, the
                        // same way identifyEnable is handled.
                        selectNode!!.busPower = if (viewBinding.tsllDaliBusType.isChecked()) 1 else 0
                        MeshNetworkDb.getSigNodeDbTransfer()
                            .paramsUpdate(
                                selectNode!!,
                                hashMapOf("busPower" to (selectNode!!.busPower))
                            )
                    }

                    is DevicePowerOnCountReceive -> {
                        successReceive()
                        // If any of the three fields is null the reply is dropped and the row text
                        // stays as it was; upTime is in seconds and is formatted as HH:mm:ss.
                        if (it.count == null || it.reset_remark == null || it.upTime == null) return@subscribe
                        viewBinding.tctllPowerOnCountInfo.setContentText(
                            "上电次数:" + it.count + ";原因:" + it.reset_remark + ";上电时间:" + TimeStringUtil.second2HHmmssStr(
                                it.upTime!!.toInt()
                            )
                        )

                    }
                }
            }

        // With a stored lux record the tap opens its settings. Otherwise adding one needs either a
        // live mesh connection or an MQTT subscription, and without both only a toast appears.
        viewBinding.itllDeviceSettingEnOceanLux.setOnClickListener {
            if (oceanLux != null) {
                val intent = Intent(this, EnOceanLuxActivity::class.java)
                intent.putExtra("selectNode", selectNode)
                intent.putExtra("sigOceanLux", oceanLux)
                startActivity(intent)
            } else {
                if (!MyApplication.getInstance().nrfMeshRepository.isConnectNet() && !MqttAndroidManager.isSubscribed()) {
                    ToastUtils.showLong(getString(R.string.HY_ConnectFail))
                    return@setOnClickListener
                }
                AddEnOceanByQrAndNfcDialogActivity.showAddEnOceanMenuDialog(
                    this,
                    1,
                    selectNode!!,
                    DeviceSettingEnOceanCallback(this)
                )
            }
        }

        // Keeps selectNode in step with the database whenever any screen, this one included,
        // broadcasts the device-fragment flag (a bitmask test). Only the object is replaced; the
        // views are not redrawn until something else does it, such as onResume.
        RxBus.toObservable(UpdateMainFragmentEvent::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .toObservable()
            .subscribe(object : Observer<UpdateMainFragmentEvent> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(event: UpdateMainFragmentEvent) {
                    if (event.updateFlag and UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT != 0) {
                        if (selectNode != null) {
                            selectNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                                selectNode!!.nid,
                                selectNode!!.unicast
                            )
                        }
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        viewBinding.itllDeviceSettingMotion.setOnClickListener {
            val intent = Intent(this, MotionSensorSettingActivity::class.java)
            intent.putExtra("selectNode", selectNode)
            startActivity(intent)
        }
        // Nodes with DALI emergency info open the DALI emergency screen; all others open the
        // generic emergency screen.
        viewBinding.itllDeviceSettingEmergency.setOnClickListener {

            val intent = Intent()
            if (selectNode?.deviceInfo?.daliEmergencyInfo != null) {
                intent.setClass(this, DaliEmergencyActivity::class.java)
            } else {
                intent.setClass(this, EmergencyActivity::class.java)
            }
            intent.putExtra("selectNode", selectNode)
            startActivity(intent)
        }
        // The bean is rebuilt on every tap so it reflects the sensor's current publish address. A
        // null bean means no light sensor element was found.
        viewBinding.itllDeviceSettingLux.setOnClickListener {
            setLuxControlBean()
            if (lightSelectLightSensorItemBean == null) {
                ToastUtils.showShort("The query is wrong")
                return@setOnClickListener
            }
            SelectControlObjectActivity.goControlActivity(
                this,
                lightSelectLightSensorItemBean!!
            )
        }

        // The spinner position (0 or 1) is sent, stored and broadcast at once, without a timeout
        // or waiting for any reply.
        viewBinding.tspllDeviceSettingAuthorityTime.getSpinner().setOnItemSelectedListener { _, position, _, _ ->
            SendMessageUtil.setTimeRole(selectNode!!.unicast, position)
            selectNode!!.timeRole = position
            MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                selectNode,
                hashMapOf("timeRole" to (selectNode!!.timeRole))
            )
            RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
        }

        viewBinding.itllDeviceSettingEnOcean.setOnClickListener {
            val intent = Intent(this, AddSetEnOceanActivity::class.java)
            intent.putExtra("selectNode", selectNode)
            startActivity(intent)
        }

        // The guards run in order: no network, already connected through this node, Bluetooth off,
        // no location permission, GPS off. Only when all pass is the search dialog shown and
        // BridgeDeviceEvent posted; bleConnectedLiveData later dismisses that dialog.
        viewBinding.llDeviceSettingBridge.setOnClickListener {
            if (AppGlobalData.getCurrentSigNetwork() == null) return@setOnClickListener
            if (AppGlobalData.isConnectMacAddress(selectNode!!.macAddress)) return@setOnClickListener
            if (!BluetoothUtil.isEnable()) {
                showReConnectView(getString(R.string.HY_BleOff))
                // After the enable-Bluetooth prompt, onActivityResult repeats this click on
                // RESULT_OK, so the remaining guards are checked again.
                BluetoothUtil.enableBle(this)
                return@setOnClickListener
            }
            if (!PermissionsCheckerUtil.isHasLocationPermission()) {
                showReConnectView(getString(R.string.HY_NotOpenLocationInfo))
                return@setOnClickListener
            }
            if (!LocationUtil.isGpsLocationOpen()) {
                showReConnectView("GPS" + getString(R.string.HY_NotOpenLocation))
                if (!isGoGpsOpen) {
                    ToastUtils.showShort("GPS" + getString(R.string.HY_NotOpenLocationInfo))
                    val intent = Intent()
                    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    startActivityForResult(intent, LOCATION_REQUEST_CODE)
                    isGoGpsOpen = true
                }
                return@setOnClickListener
            }
            initSendDialog(getString(R.string.HY_BleSearching))
            sendDialog?.show()
            RxBus.send(BridgeDeviceEvent(selectNode!!))
        }


        viewBinding.llDeviceSettingVersionTitle.setOnClickListener {
            // The panel's visibility acts as the toggle state. Opening it also asks the device for
            // its compile time, and the CompileTimeReceive branch fills that in later.
            if (viewBinding.cvDeviceSettingVersionMore.visibility == View.GONE) {
                //获取编译时间
                SendMessageUtil.getDeviceCompileTime(selectNode!!.unicast)
                //获取了马上展示，到时候连接了再查询回来赋值
                showDeviceProductInfo(true)
            } else {
                showDeviceProductInfo(false)
            }
        }

        viewBinding.tctllLightSettingOwenr.setOnClickListener {
            DeviceSocialRelationsActivity.goDeviceSocialRelations(this, selectNode!!)
        }

        // If no reply arrives, the timeout puts the switch back to the stored busPower; a reply
        // instead stores the switch's state through SetBusPowerReceive.
        viewBinding.tsllDaliBusType.setOnCheckedChangeListener { _, isChecked ->
            startSendTimeOut(null, false, false, getString(R.string.HY_Setting)) {
                viewBinding.tsllDaliBusType.setChecked(selectNode!!.busPower == 1)
            }
            SendMessageUtil.setDaliBusPower(selectNode!!.unicast, if (isChecked) 1 else 0)
        }

        // The reply is handled by IdentifyEnableReceive, which persists the switch's state.
        viewBinding.tsllLightSettingIdentifyEnable.setOnCheckedChangeListener { _, isChecked ->
            startSendTimeOut()
            SendMessageUtil.sendIdentifyEnable(selectNode!!.unicast, if (isChecked) 1 else 0)
        }

        // ConfigRelayStatusReceive stores the relay value reported by the device, not the switch
        // state.
        viewBinding.tsllLightSettingRelay.setOnCheckedChangeListener { _, isChecked ->
            startSendTimeOut()
            SendMessageUtil.setSendRelayConfig(selectNode!!.unicast, if (isChecked) 1 else 0)
        }

        viewBinding.itllDeviceSettingRecognizePush.setOnClickListener {
            startActivity(Intent(this, PushAutoRecognizeActivity::class.java))
        }
        // Only releasing the slider matters: it shows the save button, and the value is sent only
        // when save is tapped.
        viewBinding.ttsbllDeviceSettingDaliFadeTime.setOnTextSeekBarChangeListener(object :
            TextSeekScaleBarLL.OnTextSeekBarChangeListener {
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: TextSeekScaleBarLL) {
                viewBinding.tvDeviceSettingSave.visibility = View.VISIBLE
            }

            override fun onSeekingInterval(seekParams: SeekParams) {

            }
        })

        viewBinding.tctlllDeviceSettingDaliAddress.setOnClickListener {
            if (daliAddressDialog == null) {
                // The first menu item sends 0x01 and the second sends 0x00. Replies come back as
                // SearchDaliStatusReceive, which keeps polling every 2 s while the search is
                // running.
                daliAddressDialog = ItemsIosStyleDialog(this)
                    .setTitle(getString(R.string.HY_DALIAddressSetSearchInfo))
                    .setItems(
                        mutableListOf(
                            getString(R.string.HY_DALIAddressSetResetSearch),
                            getString(R.string.HY_DALIAddressSetOnlySearch)
                        )
                    )
                    .setOnItemClickListener { index, item ->
                        val operateDali = when (index) {
                            0 -> {
                                0x01
                            }

                            1 -> {
                                0x00
                            }

                            else -> -1
                        }
                        startOrAnewTimeOut(0, true, null, null, null)
                        SendMessageUtil.setLightDaliSearchStatus(selectNode!!.unicast, operateDali)
                    }
            }
            daliAddressDialog!!.show()
        }

        viewBinding.tvDeviceSettingSave.setOnClickListener {
            var defaultTransition: Byte? = null
            try {
                // The slider shows 12 as 11.3 (see setLightList), so 11.3 is turned back into 12
                // before conversion. A parse error leaves defaultTransition null.
                val time = viewBinding.ttsbllDeviceSettingDaliFadeTime.getProgressStr().toFloat()
                defaultTransition = TimeStringUtil.intTimeTransitionSigTime(if (time == 11.3F) 12F else time)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Null (unparseable) and 0xFF are both treated as failures: a toast is shown and the
            // save button is hidden without sending anything.
            if (defaultTransition == null || defaultTransition == 0xFF.toByte()) {
                ToastUtils.showShort(getString(R.string.HY_SetFail))
                viewBinding.tvDeviceSettingSave.visibility = View.GONE
                return@setOnClickListener
            }
            startOrAnewTimeOut(0, true, null, null) {
                ToastUtils.showShort(getString(R.string.HY_SetFail))
            }
            SendMessageUtil.setDefaultTransitionTime(selectNode!!.unicast, defaultTransition.toInt())
        }
    }

    /**
     * Rebuilds the driver hint, the fade-time slider and the light list from the database. It also
     * fills emergencyElement when that field is still null.
     */
    private fun setLightList() {

        val lightList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(
            selectNode!!.nid,
            selectNode!!.unicast
        )
        var isCanDaliDim = false
        var isHasNotHyLighType = false
        // isHasNotHyLighType becomes true if any light is not driver-supported. For NCS nodes
        // isCanDaliDim becomes true as soon as there is at least one light. For other nodes
        // DeviceManager.isCanDaliDim is asked per light until one says yes, after which the else
        // branch keeps it true. An empty list leaves both flags false.
        lightList.forEach { lightElement ->
            if (!lightElement.isDriverSupportLight) {
                isHasNotHyLighType = true
            }
            if (selectNode!!.isNCS != 1 && !isCanDaliDim) {
                isCanDaliDim = DeviceManager.isCanDaliDim(
                    selectNode!!.productVersion,
                    selectNode!!.deviceInfo.daliEmergencyInfo != null,
                    lightElement
                )
            } else {
                isCanDaliDim = true
            }
        }
        var isDimEmergency = false
        if (selectNode!!.deviceInfo.emergencyInfo != null || selectNode!!.deviceInfo.daliEmergencyInfo != null) {
            if (emergencyElement == null) {
                emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer()
                    .selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
            }
            // Only for emergency nodes: true when there is no emergency element, its type is not
            // Emergency_DimAndCCT, or its driverType is neither 0x01 nor 99. So the hint below
            // shows for non-emergency nodes and for DimAndCCT emergency elements with driverType
            // 0x01 or 99.
            isDimEmergency = emergencyElement == null ||
                    emergencyElement!!.emergencyType != DeviceManager.HYLightProductType_Emergency_DimAndCCT ||
                    (emergencyElement!!.driverType != 0x01 && emergencyElement!!.driverType != 99)
        }

        if (isHasNotHyLighType && !isDimEmergency) {
            viewBinding.txDeviceDriverHint.visibility = View.VISIBLE
            viewBinding.txDeviceDriverHint.text =
                Html.fromHtml("<u>" + getString(R.string.HY_NotDaliDriverInfo) + "</u>")
            viewBinding.txDeviceDriverHint.setOnClickListener {
                // When ChangeDriverActivity returns RESULT_OK, onActivityResult redraws the
                // emergency row; onResume, which follows, rebuilds this list.
                goToActivityForResult(
                    ChangeDriverActivity::class.java,
                    REQUEST_CHANGE_DRIVER
                )
            }
        } else {
            viewBinding.txDeviceDriverHint.visibility = View.GONE
        }
        // Non-NCS nodes that can dim always show the fade slider. NCS nodes show it only when they
        // have D4i, and only that branch sets the slider's title and info text.
        if (isCanDaliDim) {
            if (selectNode!!.isNCS == 1) {
                if (DeviceManager.isSigNodeHasD4i(selectNode!!)) {
                    viewBinding.ttsbllDeviceSettingDaliFadeTime.setTitleText(getString(R.string.HY_DaliFadeTime))
                    viewBinding.ttsbllDeviceSettingDaliFadeTime.setInfoText(
                        getString(R.string.HY_DaliFadeTimeInfo)
                    )
                    viewBinding.ttsbllDeviceSettingDaliFadeTime.visibility = View.VISIBLE
                } else {
                    viewBinding.ttsbllDeviceSettingDaliFadeTime.visibility = View.GONE
                }
            } else {
                viewBinding.ttsbllDeviceSettingDaliFadeTime.visibility = View.VISIBLE
            }
            val daliFadeTime = TimeStringUtil.getTimeUnitStep(
                selectNode!!.daliFadeTimeUnit,
                selectNode!!.daliFadeTimeSteps
            )

            // A stored fade time of 12 is shown as 11.3, and the save handler maps 11.3 back to
            // 12.
            viewBinding.ttsbllDeviceSettingDaliFadeTime.setProgressStr(
                (if (daliFadeTime == 12F) 11.3F else daliFadeTime).toString())
        } else {
            viewBinding.ttsbllDeviceSettingDaliFadeTime.visibility = View.GONE
        }

        if (deviceLightAdapter == null) {
            deviceLightAdapter =
                DeviceLightAdapter(R.layout.layout_icon_text_ll, selectNode!!, lightList)
            // The per-row "more" menu is wired only if the list has more than one light when the
            // adapter is first built; later setList calls do not revisit this.
            if (lightList.size > 1) {
                deviceLightAdapter!!.addChildClickViewIds(R.id.rl_icon_right_more)
                deviceLightAdapter!!.setOnItemChildClickListener { adapter, _, position ->
                    val lightElement = adapter.getItem(position) as LightElement
                    val itll =
                        adapter.getViewByPosition(position, R.id.itll_icon_text_ll) as InfoTextLL
                    val dialog = ItemsIosStyleDialog(this)
                        .setTitle(itll.getTitleText() + "\n" + getString(R.string.HY_ChangeRoom))
                        .setItems(
                            mutableListOf(
                                getString(R.string.HY_Identify),
                                getString(R.string.HY_ChangeRoom)
                            )
                        )
                        .setOnItemClickListener { _, item ->
                            if (item == getString(R.string.HY_Identify)) {
                                SendMessageUtil.customIdentifyLight(
                                    lightElement.unicast,
                                    lightElement.onOff == 1
                                )
                            } else if (item == getString(R.string.HY_ChangeRoom)) {
                                val intent = Intent(this, DeviceChangeRoomActivity::class.java)
                                intent.action = DeviceChangeRoomActivity.ACTION_LIGHT_ELEMENT_CHANGE_ROOM
                                intent.putExtra("selectNode", selectNode)
                                intent.putExtra("LightElement", lightElement)
                                intent.putExtra("Title", getString(R.string.HY_ChangeRoom) + ":" + lightElement.name + "(" + (position + 1) + ")")
                                startActivity(intent)
                            }
                        }
                    dialog.show()
                }
            }
            deviceLightAdapter!!.setOnItemClickListener { adapter, view, position ->
                val lightElement = adapter.getItem(position) as LightElement
                // Lights the driver does not support have no detail screen, so taps on them are
                // ignored.
                if (!lightElement.isDriverSupportLight) {
                    return@setOnItemClickListener
                }
                val intent = Intent(this, LightSettingActivity::class.java)
                intent.putExtra("lightElement", lightElement)
                intent.putExtra("selectNode", selectNode)
                startActivity(intent)
            }
            viewBinding.rvDeviceSettingLight.layoutManager = LinearLayoutManager(this)
            viewBinding.rvDeviceSettingLight.adapter = deviceLightAdapter
        } else {
            deviceLightAdapter!!.setList(lightList)
        }
        // For more than one light the list gets a fixed height of (60 dp in px + 1) per row, e.g.
        // 3 lights at 3× density give (180 + 1) × 3 = 543 px. With a single light the existing
        // layout params stay.
        if (lightList.size > 1) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ((ConvertUtils.dp2px(60F) + 1) * lightList.size)
            )
            viewBinding.rvDeviceSettingLight.layoutParams = params
        }
    }

    /**
     * 是否显示人体感应设备
     */
    private fun setIsShowMotion() {
        // Only the first motion element is checked. It is shown disabled when both hfType and
        // pirType are 0 or when activeType is 0; activeType 0 picks the "closed" icon, otherwise
        // the "no sensor" icon.
        val motionSensorList =
            MeshNetworkDb.getMotionSensorElementDbTransfer().selectAllByNidAndMainUnicast(
                selectNode!!.nid,
                selectNode!!.unicast
            )
        if (motionSensorList == null || motionSensorList.size == 0) {
            viewBinding.itllDeviceSettingMotion.visibility = View.GONE
        } else {
            if ((motionSensorList[0].hfType == 0x00 && motionSensorList[0].pirType == 0x00) || motionSensorList[0].activeType == 0) {
                if (motionSensorList[0].activeType == 0) {
                    viewBinding.itllDeviceSettingMotion.setImageResource(R.mipmap.icon_close_motion_sensor)
                } else {
                    viewBinding.itllDeviceSettingMotion.setImageResource(R.mipmap.icon_not_motion_sensor)
                }
                viewBinding.itllDeviceSettingMotion.setEnableState(false)
            } else {
                viewBinding.itllDeviceSettingMotion.setImageResource(R.mipmap.main_motion_sensor)
                viewBinding.itllDeviceSettingMotion.setEnableState(true)
            }
        }
    }

    /**
     * 是否显示应急设备
     */
    private fun setIsShowEmergency() {
        // Reloads emergencyElement from the database on every call, overwriting any cached copy.
        // Nodes without either kind of emergency info hide the row and return early.
        if (selectNode!!.deviceInfo.emergencyInfo == null && selectNode!!.deviceInfo.daliEmergencyInfo == null) {
            viewBinding.itllDeviceSettingEmergency.visibility = View.GONE
            return
        }
        emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer()
            .selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
        // The title starts as "Emergency" in black. A non-zero status replaces it with the status
        // name in red; otherwise a non-zero mode does the same with the mode name.
        if (emergencyElement != null) {
            viewBinding.itllDeviceSettingEmergency.visibility = View.VISIBLE
            viewBinding.itllDeviceSettingEmergency.setTitleText(getString(R.string.HY_Emergency))
            viewBinding.itllDeviceSettingEmergency.setTitleColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            if (emergencyElement!!.currentEmergencyStatus != 0) {
                viewBinding.itllDeviceSettingEmergency.setTitleText(
                    DbDataUtil.getEmergencyStatusName(
                        selectNode!!, emergencyElement!!.currentEmergencyStatus
                    )
                )
                viewBinding.itllDeviceSettingEmergency.setTitleColor(
                    ContextCompat.getColor(
                        this,
                        R.color.pale_red
                    )
                )
            } else if (emergencyElement!!.currentMode != 0) {
                viewBinding.itllDeviceSettingEmergency.setTitleText(
                    DbDataUtil.getEmergencyModeName(
                        emergencyElement!!.currentMode
                    )
                )
                viewBinding.itllDeviceSettingEmergency.setTitleColor(
                    ContextCompat.getColor(
                        this,
                        R.color.pale_red
                    )
                )
            }
            // This check runs last, so for an unsupported element its disabled look and "driver
            // not supported" title win over the status or mode text set above.
            if (emergencyElement!!.isSupportEmergency) {
                viewBinding.itllDeviceSettingEmergency.isEnabled = true
                viewBinding.itllDeviceSettingEmergency.setBackgroundResource(R.drawable.btn_ripple_white)
            } else {
                viewBinding.itllDeviceSettingEmergency.isEnabled = false
                viewBinding.itllDeviceSettingEmergency.setBackgroundResource(R.color.gray_tint)
                viewBinding.itllDeviceSettingEmergency.setTitleColor(
                    ContextCompat.getColor(
                        this,
                        R.color.pale_red
                    )
                )
                viewBinding.itllDeviceSettingEmergency.setTitleText(getString(R.string.HY_DaliEmergencyDriverNot))
            }
        } else {
            viewBinding.itllDeviceSettingEmergency.visibility = View.GONE
        }
    }


    /**
     * 是否显示光感设备
     */
    private fun setIsShowLux() {
        // Only the first light sensor element counts. The row is disabled when its publishAddress
        // is 0 or below or its pdType is 0.
        val sigLightSensorList =
            MeshNetworkDb.getLightSensorElementDbTransfer().selectAllByNidAndMainUnicast(
                selectNode!!.nid,
                selectNode!!.unicast
            )
        if (sigLightSensorList == null || sigLightSensorList.size == 0) {
            viewBinding.itllDeviceSettingLux.visibility = View.GONE
        } else {
            if (sigLightSensorList[0].publishAddress <= 0 || sigLightSensorList[0].pdType == 0) {
                viewBinding.itllDeviceSettingLux.setEnableState(false)
            } else {
                viewBinding.itllDeviceSettingLux.setEnableState(true)
            }
        }
    }

    /**
     * 设置开关灵列表
     */
    private fun setPushList() {
        val sigPushList = MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndMainUnicast(
            selectNode!!.nid,
            selectNode!!.unicast
        )
        // Simple devices never show the push section, even if push elements are stored. The
        // EnOcean-add and auto-recognize rows follow the push section's visibility.
        if (!DeviceManager.isSimpleDevice(selectNode) && sigPushList != null
            && !sigPushList.isEmpty()
        ) {
            viewBinding.llPushSetting.visibility = View.VISIBLE
            if (devicePushAdapter == null) {
                devicePushAdapter =
                    DevicePushAdapter(R.layout.layout_icon_text_ll, sigPushList, false, selectNode!!)
                devicePushAdapter!!.setOnItemClickListener { adapter, view, position ->
                    val sigPush = adapter.getItem(position) as SigPushElement
                    PushSettingActivity.goPushSettingActivity(this, sigPush)
                }
                viewBinding.rvDeviceSettingPush.layoutManager = LinearLayoutManager(this)
                viewBinding.rvDeviceSettingPush.adapter = devicePushAdapter
            } else {
                devicePushAdapter!!.setList(sigPushList)
            }
            viewBinding.itllDeviceSettingEnOcean.visibility = View.VISIBLE
            viewBinding.itllDeviceSettingRecognizePush.visibility = View.VISIBLE
        } else {
            viewBinding.llPushSetting.visibility = View.GONE
            viewBinding.itllDeviceSettingEnOcean.visibility = View.GONE
            viewBinding.itllDeviceSettingRecognizePush.visibility = View.GONE
        }
    }

    /**
     * 设置显示外部光感设备
     */
    private fun setLuxControlBean() {
        // With no sensor element this returns without touching the field, so a bean built earlier
        // is kept.
        val sensorElementData =
            MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndMainUnicast(
                selectNode!!.nid,
                selectNode!!.unicast
            ) ?: return

        // The label comes from the sensor's publish address, with the "control self" string passed
        // as the fallback name.
        val controlName = DbDataUtil.getControlName(
            sensorElementData.publishAddress, getString(R.string.HY_MotionSensorControlSelf)
        )

        lightSelectLightSensorItemBean = SelectLightSensorItemBean(
            selectNode,
            sensorElementData.unicast,
            controlName,
            sensorElementData.publishAddress
        )
    }

    private fun setSigNodeSetting() {
        viewBinding.tsllLightSettingRelay.setChecked(selectNode!!.relay)

        // The identify-enable switch needs both at least one entry in lightInfoList and a product
        // version at or above KMinVersionForIdentifyEnable.
        if (!ObjectUtils.isEmpty(selectNode!!.deviceInfo.lightInfoList) && KMinVersion.checkProductVersion(
                selectNode!!.productVersion,
                ">=",
                KMinVersion.KMinVersionForIdentifyEnable,
                selectNode!!
            )
        ) {
            viewBinding.tsllLightSettingIdentifyEnable.visibility = View.VISIBLE
            viewBinding.tsllLightSettingIdentifyEnable.setChecked(selectNode!!.identifyEnable)
        } else {
            viewBinding.tsllLightSettingIdentifyEnable.visibility = View.GONE
        }

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BluetoothUtil.OPEN_BLE_REQUEST_CODE) {
            when (resultCode) {
                // RESULT_OK re-runs the bridge click so its remaining guards are checked again;
                // cancelling only shows the "Bluetooth off" toast.
                Activity.RESULT_OK -> viewBinding.llDeviceSettingBridge.performClick()

                Activity.RESULT_CANCELED -> ToastUtils.showShort(getString(R.string.HY_BleOff))
            }
        } else if (requestCode == REQUEST_CHANGE_DRIVER && resultCode == Activity.RESULT_OK) {
            setIsShowEmergency()
        }
    }


    /**
     * Opens the version detail panel when the argument is true and closes it otherwise, switching
     * the arrow icon and the bold style of the version line with it.
     */
    private fun showDeviceProductInfo(boolean: Boolean) {
        if (boolean) {
            viewBinding.cvDeviceSettingVersionMore.visibility = View.VISIBLE
            viewBinding.ivDeviceSettingVersionArrow.setImageResource(R.mipmap.tree_show)
            // Product code = (companyId shl 16) + deviceType, e.g. companyId 1 and deviceType 2
            // give 65538.
            var deviceMoreInfo = getString(R.string.HY_ProductCode) + "：" + ((selectNode!!.deviceInfo.companyId shl 16) + selectNode!!.deviceInfo.deviceType)
                .toString() + "\n"

            deviceMoreInfo += getString(R.string.HY_CompanyID) + "：" + selectNode!!.deviceInfo.companyId.toString() + "\n"
            deviceMoreInfo += getString(R.string.HY_ProductID) + "：" + selectNode!!.deviceInfo.deviceType.toString() + "\n"
            deviceMoreInfo += (if (selectNode!!.isNCS == 1) getString(R.string.HY_ConfigVersion) else getString(
                R.string.HY_HardVersion
            )) + "：" + selectNode?.hardwareVersion + "\n"
            deviceMoreInfo += getString(R.string.HY_SoftVersion) + "：" + selectNode?.productVersion + "\n\n"
            deviceMoreInfo += "MAC" + "：" + selectNode?.macAddress + "\n"
            // addTime is in seconds; a null node counts as 0, which prints the epoch.
            deviceMoreInfo += getString(R.string.HY_PowerAddTimeTotal) + "：" + TimeUtils.millis2String(
                (selectNode?.addTime ?: 0) * 1000L, "yyyy-MM-dd HH:mm:ss"
            ) + "\n"
            // compileTime is a decimal string of seconds, filled in by the CompileTimeReceive
            // branch. While it is empty "--" is shown.
            if (TextUtils.isEmpty(selectNode?.compileTime)) {
                deviceMoreInfo += getString(R.string.HY_CompileTime) + "：--"
            } else {
                deviceMoreInfo += getString(R.string.HY_CompileTime) + "：" + TimeUtils.millis2String(
                    selectNode!!.compileTime.toLong() * 1000L, "yyyy-MM-dd HH:mm:ss"
                )
            }

            if (selectNode!!.isNCS == 1) {
                deviceMoreInfo += "\n" + "\n" + getString(R.string.HY_ProductLevel) + "：" + selectNode!!.deviceInfo.configLevel
                // For NCS nodes, when both the company name and the OEM are set, a case-sensitive
                // difference shows the OEM alone and equal values show both. When only one of them
                // is set, only that one is shown.
                if (!TextUtils.isEmpty(selectNode!!.deviceInfo.companyName) && !TextUtils.isEmpty(
                        selectNode!!.deviceInfo.oem
                    )
                ) {
                    if (!selectNode!!.deviceInfo.companyName.equals(
                            selectNode!!.deviceInfo.oem,
                            false
                        )
                    ) {
                        deviceMoreInfo += "\n" + "OEM：" + selectNode!!.deviceInfo.oem
                    } else {
                        deviceMoreInfo += "\n" + getString(R.string.HY_CompanyName) + "：" + selectNode!!.deviceInfo.companyName
                        deviceMoreInfo += "\n" + "OEM：" + selectNode!!.deviceInfo.oem
                    }
                } else if (!TextUtils.isEmpty(selectNode!!.deviceInfo.companyName) && TextUtils.isEmpty(
                        selectNode!!.deviceInfo.oem
                    )
                ) {
                    deviceMoreInfo += "\n" + getString(R.string.HY_CompanyName) + "：" + selectNode!!.deviceInfo.companyName
                } else if (TextUtils.isEmpty(selectNode!!.deviceInfo.companyName) && !TextUtils.isEmpty(
                        selectNode!!.deviceInfo.oem
                    )
                ) {
                    deviceMoreInfo += "\n" + "OEM：" + selectNode!!.deviceInfo.oem
                }

            }

            viewBinding.tvDeviceSettingVersionMore.text = deviceMoreInfo

            viewBinding.tvDeviceSettingVersion.setTypeface(null, Typeface.BOLD)
        } else {
            viewBinding.cvDeviceSettingVersionMore.visibility = View.GONE
            viewBinding.ivDeviceSettingVersionArrow.setImageResource(R.mipmap.tree_shrink)
            viewBinding.tvDeviceSettingVersion.setTypeface(null, Typeface.NORMAL)
        }
    }

}
