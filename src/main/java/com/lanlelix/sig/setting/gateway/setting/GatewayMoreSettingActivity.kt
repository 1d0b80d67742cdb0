/*
 * Shows and edits the settings of one gateway, opened either with a GatewayDeviceB passed in the
 * intent (type 1) or with a SigNode whose gateway record is looked up on the server by MAC (type
 * 2). Once gatewayDeviceB is set, refreshUi picks which rows to show from gatewayType and version
 * and loads the function settings. Each user action calls an HTTP service or opens another screen,
 * and the results come back through observers or onActivityResult and update gatewayDeviceB and
 * the views. For gatewayType 3 and 4, mesh commands 0x89 and then 0x81 are sent to the node, and
 * their replies arrive on RxBus in the handler registered in setListener, which updates netStatus,
 * the version and the status dialogs. gatewayDeviceB, sigNode, netStatus, isFristStart and the
 * initMQTTSettingMessages queue are the state these paths share.
 */
package com.lanlelix.sig.setting.gateway.setting

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.event.Gateway2OtaStatus
import com.lanlelix.sig.bean.event.SuccessConfigGatewayEvent
import com.lanlelix.sig.bean.http.DataGateway
import com.lanlelix.sig.bean.http.FuncSettings
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.bean.http.GatewayListBean
import com.lanlelix.sig.bean.http.Gateway2InfoResponse
import com.lanlelix.sig.bean.http.Gateway2OtaInfoResponse
import com.lanlelix.sig.bean.http.HttpGatewayFunBean
import com.lanlelix.sig.bean.http.HttpGatewayFunSettings
import com.lanlelix.sig.databinding.ActivityGatewayMoreSettingBinding
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.dialog.InfoCustomAttachPopup
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.CompileTimeReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetDescriptionReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseGetSystemPublishAddressReceive
import com.lanlelix.sig.gateway.receive.gateway2.Gateway2BaseStatusReceive
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.protocol.GatewayDeviceManager
import com.lanlelix.sig.setting.centre.SelectRGSLItemActivity
import com.lanlelix.sig.setting.gateway.CentreScreenBindLuxActivity
import com.lanlelix.sig.setting.gateway.automation.Gateway2AutomationListActivity
import com.lanlelix.sig.setting.gateway.gateway2.Gateway2TcpActivity
import com.lanlelix.sig.setting.gateway.gateway2.Gateway2WifiActivity
import com.lanlelix.sig.setting.gateway.setting.btnsetting.CentreScreenBtnSettingActivity
import com.lanlelix.sig.setting.gateway.setting.homeicon.CentreScreenHomeIconActivity
import com.lanlelix.sig.setting.gateway.wifi.GatewayChangeWifiActivity
import com.lanlelix.sig.setting.language.LanguageActivity
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.lanlelix.sig.widget.IconTextLinearLayout
import com.lanlelix.sig.widget.TextSwitchLL
import com.lxj.xpopup.XPopup
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class GatewayMoreSettingActivity : BaseActivity<ActivityGatewayMoreSettingBinding>() {
    /**
     * Built in initCreate only when gatewayType is 5. The lock-password listeners reach it with
     * !!, so they depend on that branch having run.
     */
    var setScreenLockPwdDialog: EditTextDialog? = null
    /**
     * Read from the "type" intent extra. A value of 1 means the gateway object came in the intent,
     * and 2 means only a SigNode came and the gateway record must be fetched.
     */
    var type: Int? = 1
    /**
     * Copied from the SigNode. setGatewayVersion puts it between the company id and the hardware
     * version in the version text.
     */
    var deviceType: Int? = 0
    /**
     * Seconds since the epoch, taken from the SigNode. setGatewayVersion multiplies it by 1000
     * before formatting it as a date, and it stays 0 when no local node was found.
     */
    var addTime: Long? = 0
    var sigNode: SigNode? = null
    /**
     * The gateway this screen shows and edits. Most handlers read it with !!, so they rely on
     * initCreate (type 1) or fetchData (type 2) having filled it before the user acts.
     */
    var gatewayDeviceB: GatewayDeviceB? = null
    /**
     * Function settings whose funcSettings list the save button sends as JSON. initGateway2DeviceB
     * sets it to an empty list, and onActivityResult and dataBindingFuncSettingsView edit its
     * entries in place.
     */
    var gatewaySettings: HttpGatewayFunSettings? = null
    /**
     * Publish addresses chosen for the function settings. When the list is empty, setFuncGroupList
     * shows the "all zones" text instead of names.
     */
    var groupList: MutableList<Int>? = mutableListOf()
    /**
     * While this is true, the offline-notify and function-activate switch listeners return at
     * once, so states set while the views are being filled send nothing. refreshUi also shows the
     * automation row only while it is true.
     */
    var isFristStart = true
    /**
     * Reply from the gateway list request. connectCurrentGatewayDeviceB reads the MQTT host, port
     * and client id from it, so a list request must have succeeded before a connect.
     */
    var dataGatewayResult: DataGateway? = null
    /**
     * Built on first use by getTimeSelectPicker and reused afterwards, together with the three
     * option lists below.
     */
    private var timeSelectDialog: OptionsPickerView<String>? = null
    var hourList: List<String>? = null
    var minuteList: List<String>? = null
    var secondList: List<String>? = null
    /**
     * MAC of the node. fetchData uses it to find the gateway in the server list, and
     * initGateway2MQTTSetting sends it as gatewayMac.
     */
    var macAddress: String? = null
    var versionCode = 0
    /**
     * Timer of the pending delayed 0x89 query. It is disposed before a new one starts and in
     * onDestroy, so at most one query waits at a time.
     */
    var queryMQTTStatusDisposable: Disposable? = null
    /**
     * Runs the 4000 ms follow-up query after the 0x0D setting is acknowledged. onDestroy clears
     * its callbacks.
     */
    private val queryDelayHandler = Handler(Looper.getMainLooper())
    /**
     * Request code for Gateway2WifiActivity. A RESULT_OK answer sets netStatus to 0xFF and
     * schedules a new status query.
     */
    val GATEWAY2_START_ACTIVITY_RESULT_CODE = 300
    /**
     * Network state taken from the 0x89 reply, where 0 to 3 are mapped to texts in
     * refreshGateway2NetworkStatus. It is set to 0xFF locally after the Wi-Fi screen returns, and
     * while it is 0xFF the network and TCP rows query again instead of opening their screens.
     */
    var netStatus = 0
    /**
     * Queue of setting messages. sendGateway2MQTTSettingMessage sends the head, and a status reply
     * whose dspid equals a message's first parameter byte removes that message from the queue.
     */
    val initMQTTSettingMessages = mutableListOf<MeshMessage>()

    override fun onTitleText(): String = getString(R.string.HY_MoreSetting)

    override fun createViewBinding(): ActivityGatewayMoreSettingBinding =
        ActivityGatewayMoreSettingBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = R.layout.activity_gateway_more_setting

    override fun initCreate() {
        // If the extra is missing, type becomes null and neither branch below runs, so only the
        // compile-time popup builder is set up.
        type = intent.getSerializableExtra("type") as Int?
        //初始化界面显示
        viewBinding.tvGatewayMoreSettingCentreTitle.visibility = View.GONE
        viewBinding.itllGatewayMoreSettingCentreShowSetting.visibility = View.GONE
        viewBinding.itllGatewayMoreSettingCentreHome.visibility = View.GONE
        viewBinding.itllGatewayMoreSettingCentreEnergySetting.visibility = View.GONE
        viewBinding.itllGatewayMoreSettingCentreSaverTime.visibility = View.GONE
        viewBinding.itllGatewayMoreSettingCentreLanguage.visibility = View.GONE
        viewBinding.tsllCentreScreenLockPassword.visibility = View.GONE
        viewBinding.itllGatewayMoreSettingAutomationStrategy.visibility = View.GONE
        viewBinding.itllGateway2NetStatus.visibility = View.GONE
        // The network row starts red, and refreshGateway2NetworkStatus or onActivityResult later
        // sets its colour from netStatus.
        viewBinding.itllGateway2NetStatus.setContentTextColor(
            ContextCompat.getColor(
                this,
                R.color.red
            )
        )
        viewBinding.itllGateway2TcpTp.visibility = View.GONE

        if (type == 1) {
            gatewayDeviceB = intent.getSerializableExtra("GatewayDeviceB") as GatewayDeviceB
            // Only gatewayType 3 or 4 look up the local SigNode, by current network id and MAC. If
            // none matches, sigNode stays null and addTime keeps 0.
            if (gatewayDeviceB!!.gatewayType == 3 || gatewayDeviceB!!.gatewayType == 4) {
                val sigNodes = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndMacAddress(
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    gatewayDeviceB!!.mac
                )
                if (sigNodes.size > 0) {
                    sigNode = sigNodes[0]
                    addTime = sigNode!!.addTime
                    deviceType = sigNode!!.deviceType
                    macAddress = sigNode!!.macAddress
                }
            }
            if (gatewayDeviceB!!.gatewayType == 5) {
                // Only gatewayType 5 gets the lock-password dialog. OK sends the entered password,
                // and cancel puts the switch back to the saved state.
                setScreenLockPwdDialog = EditTextDialog(
                    this, "",
                    this.getString(R.string.HY_CenterControlPassword) +
                            "\n" + this.getString(R.string.HY_CenterControlPasswordInfo)
                ).setOkOnClickListener { resultStr, remarkStr ->
                    var result = resultStr
                    // The password is forced to exactly six characters. For example, "12" becomes
                    // "120000" and "1234567" becomes "123456".
                    if (result.length < 6) {
                        result = result.padEnd(6, padChar = '0')
                    } else if (result.length > 6) {
                        result = result.substring(0, 6)
                    }
                    setScreenLockPassword(1, result)
                }.setCancelOnClickListener {
                    // The switch is flipped back when it no longer matches lockScreenEnabled. For
                    // example, with a saved value of 0, a user who turned the switch on and then
                    // cancels gets it turned off again.
                    if (gatewayDeviceB!!.lockScreenEnabled != if (viewBinding.tsllCentreScreenLockPassword.isChecked()) 1 else 0) {
                        viewBinding.tsllCentreScreenLockPassword.setChecked(viewBinding.tsllCentreScreenLockPassword.isChecked() == false)
                    }
                }
                // With back and outside taps disabled, the dialog closes only through OK or
                // cancel, and both paths keep the switch consistent with the saved state.
                setScreenLockPwdDialog!!.setCancelable(false)
                setScreenLockPwdDialog!!.setCanceledOnTouchOutside(false)
                setScreenLockPwdDialog!!.isOnlyNumberInput(6)
            }
            // The gateway object came with the intent, so the views can be filled right away.
            refreshUi()

        } else if (type == 2) {
            // In this branch, the gateway record is not in the intent and the SigNode is required.
            // Without it the screen closes.
            sigNode = intent.getParcelableExtra("sigNode")
            if (sigNode == null) {
                finish()
                return
            }
            deviceType = sigNode!!.deviceType
            macAddress = sigNode!!.macAddress
            addTime = sigNode!!.addTime
            // The request is asynchronous. fetchData sets gatewayDeviceB and calls refreshUi when
            // it finishes.
            fetchData()
        }
        // Popup anchored under the version text. The CompileTimeReceive handler uses it to show
        // the compile time.
        compilerTimeBuilder = XPopup.Builder(this)
            .isViewMode(true)
            .atView(viewBinding.tvGatewayMoreSettingVersion)
            .hasShadowBg(false)
    }

    /**
     * Loads the network's gateway list to get MQTT credentials and then connects to this gateway.
     * When isUpgradeOTA is true, the connection is followed by a forced OTA call.
     */
    private fun getGatewayList(isUpgradeOTA: Boolean = false) {
        HttpCall.service
            .gatewayList(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        Pair("uid", AppGlobalData.getSigUser()!!.uid),
                        Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid)
                    )
                )
            )
            .compose(NetTransformer.transformer<GatewayListBean>())
            .subscribe(object : HttpObserver<GatewayListBean>() {
                override fun success(gatewayListBean: GatewayListBean) {
                    dataGatewayResult = gatewayListBean.data
                    //判断当前要连接网关是否在网关列表中
                    var isContainCurrent = false
                    // Checks whether the currently used MQTT publish topic belongs to any gateway
                    // of this network.
                    gatewayListBean.data.gatewayDevices.forEach {
                        MqttAndroidManager.isSubscribed()
                        if (it.topicPublish == MqttAndroidManager.topicPublish) {
                            isContainCurrent = true
                        }
                    }
                    if (isContainCurrent) {
                        // When still subscribed, the app disconnects first and waits 500 ms on the
                        // main thread before connecting to this gateway. Otherwise it connects
                        // directly.
                        if (MqttAndroidManager.isSubscribed()) {//先断开网关再连接网关
                            this@GatewayMoreSettingActivity.initSendDialog(
                                this@GatewayMoreSettingActivity.getString(
                                    R.string.HY_GatewaySimulationDisconnecting
                                )
                            );
                            this@GatewayMoreSettingActivity.sendDialog?.show();
                            MqttAndroidManager.disconnect {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    this@GatewayMoreSettingActivity.connectCurrentGatewayDeviceB(
                                        isUpgradeOTA
                                    )
                                }, 500)
                            }
                        } else {//直接连接网关
                            this@GatewayMoreSettingActivity.connectCurrentGatewayDeviceB(isUpgradeOTA)
                        }
                    } else {//不在列表中直接连接
                        this@GatewayMoreSettingActivity.connectCurrentGatewayDeviceB(isUpgradeOTA)
                    }
                }
            })
    }

    /**
     * Connects and subscribes over MQTT using the list reply and this gateway's topics, time zone
     * and type. The callback decides whether to start an OTA or close the screen.
     */
    fun connectCurrentGatewayDeviceB(isUpgradeOTA: Boolean = false) {
        this@GatewayMoreSettingActivity.initSendDialog(
            this@GatewayMoreSettingActivity.getString(
                R.string.HY_Connecting
            )
        );
        this@GatewayMoreSettingActivity.sendDialog?.show();
        val host = dataGatewayResult!!.mqttHost + ":" + dataGatewayResult!!.mqttPort
        MqttAndroidManager.appInitConnectAndSub(
            "tcp://" + host,
            dataGatewayResult!!.clientId,
            gatewayDeviceB!!.topicSubscribe,
            gatewayDeviceB!!.topicPublish,
            gatewayDeviceB!!.timeZone,
            gatewayDeviceB!!.gatewayType,
        ) { isSuccess ->
            if (isUpgradeOTA) {//升级网关OTA
                // In the OTA path, waiting states are cleared first. Only a successful connect
                // leads to callGateway2Ota with force set, which skips its subscription check and
                // does not come back here.
                this@GatewayMoreSettingActivity.runOnUiThread {
                    successReceive()
                    dismissReConnectView()
                    if (isSuccess) {
                        callGateway2Ota(isForcedUpgrade = true)
                    }
                }
            } else {//跳入网关列表
                // In the normal path, a successful connect closes this screen. A failure shows a
                // toast and hides the sending dialog.
                if (isSuccess) {
                    this@GatewayMoreSettingActivity.runOnUiThread {
                        this@GatewayMoreSettingActivity.dismissReConnectView()
                        this@GatewayMoreSettingActivity.sendDialog?.dismiss();
                        this@GatewayMoreSettingActivity.finish()
                    }
                } else {
                    ToastUtils.showShort(R.string.HY_ConnectFail)
                    this@GatewayMoreSettingActivity.runOnUiThread { this@GatewayMoreSettingActivity.sendDialog?.dismiss() }
                }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        //更新版本进度
        RxBus.toObservable(Gateway2OtaStatus::class.java)
            .compose(this.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Progress events for other gateways are ignored by comparing MACs.
                if (it.gatewayMac == gatewayDeviceB!!.mac) {
                    // Status 0 with result 1, or status 2 with any result other than 2, count as
                    // failure and reset the title. In status 1, result is the percentage, so 45
                    // shows "name (45%)", and 100 reloads the data through fetchData.
                    if ((it.status == 0 && it.result == 1) || (it.status == 2 && it.result != 2)) {
                        ToastUtils.showLong(this.getString(R.string.HY_UpdateOTAFail))
                        setTitleText(gatewayDeviceB!!.name)
                    } else if (it.status == 1) {
                        setTitleText(gatewayDeviceB!!.name + " (" + it.result + "%)")
                        if (it.result == 100) {
                            ToastUtils.showLong(this.getString(R.string.HY_CompletedOTA))
                            fetchData()
                        }
                    }
                }
            }
        //连接网关
        viewBinding.itllGatewayMoreSettingConnect.setOnClickListener {
            if (gatewayDeviceB == null) return@setOnClickListener
            // When the app is already subscribed to this gateway's topic there is nothing to
            // connect, so the screen just closes.
            if (MqttAndroidManager.isSubscribed() && MqttAndroidManager.topicPublish == gatewayDeviceB!!.topicPublish) {
                finish()
                return@setOnClickListener
            }
            getGatewayList()
        }
        //中控屏首页图标
        viewBinding.itllGatewayMoreSettingCentreHomeIcon.setOnClickListener {
            if (gatewayDeviceB == null) return@setOnClickListener
            startActivity(
                Intent(
                    this,
                    CentreScreenHomeIconActivity::class.java
                ).putExtra("GatewayDeviceB", gatewayDeviceB!!)
            )
        }
        viewBinding.ibtnGatewayMoreSettingRefresh.setOnClickListener {
            refreshUi()
        }
        // zoneAddress holds a JSON array of ints, so "[3,5]" becomes [3, 5] and is preselected in
        // the selector. The answer comes back in onActivityResult under
        // FUNC_CENTER_SCREEN_MAIN_ENERGY_CONTROL_SELECTOR.
        viewBinding.itllGatewayMoreSettingCentreEnergySetting.setOnClickListener {
            var selectedLists: MutableList<Int> = mutableListOf()
            if (!gatewayDeviceB!!.zoneAddress.isNullOrEmpty()) {
                val listType = object : TypeToken<MutableList<Int>>() {}.type
                selectedLists = GsonUtils.fromJson(
                    gatewayDeviceB!!.zoneAddress,
                    listType
                )
            }
            GatewayFuncGroupListSelectorActivity.goFuncGroupListSelectorActivityForResult(
                this, gatewayDeviceB!!.nid, selectedLists,
                GatewayFuncGroupListSelectorActivity.FUNC_CENTER_SCREEN_MAIN_ENERGY_CONTROL_SELECTOR
            )
        }
        // The current groupList is preselected. The choice returns under FUNC_GROUP_LIST_SELECTOR
        // and is only sent when the user presses save.
        viewBinding.itllGatewayMoreSettingGroupList.setOnClickListener {
            GatewayFuncGroupListSelectorActivity.goFuncGroupListSelectorActivityForResult(
                this, gatewayDeviceB!!.nid, groupList!!,
                GatewayFuncGroupListSelectorActivity.FUNC_GROUP_LIST_SELECTOR
            )
        }
        // Sends every function setting at once, with the local edits from the switches, time
        // pickers and group selector. SaveFunctionsObserver handles the reply.
        viewBinding.tvGatewaySettingMoreSave.setOnClickListener {
            HttpCall.service
                .updateGatewayFunctions(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            Pair("type", gatewayDeviceB!!.gatewayType),
                            Pair("gatewayMac", gatewayDeviceB!!.mac),
                            Pair("nid", gatewayDeviceB!!.nid),
                            Pair("functions", GsonUtils.toJson(gatewaySettings!!.funcSettings)),
                        )
                    )
                )
                .compose(NetTransformer.transformer<BaseResponse>())
                .compose(
                    DialogTransformer(
                        this,
                        getString(R.string.HY_Saving)
                    )
                )
                .subscribe(SaveFunctionsObserver(this))

        }
        // Sends enable as 1 or 0. The observer also receives isChecked so it can react to the
        // requested state.
        viewBinding.tsllGatewayMoreSettingOfflineNotify.setOnCheckedChangeListener { _, isChecked ->
            if (isFristStart) {
                return@setOnCheckedChangeListener
            }
            HttpCall.service
                .updateGatewayOfflineNotify(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            Pair("uid", AppGlobalData.getSigUser()!!.uid),
                            Pair("nid", gatewayDeviceB!!.nid),
                            Pair("type", gatewayDeviceB!!.gatewayType),
                            Pair("gatewayMac", gatewayDeviceB!!.mac),
                            Pair("enable", if (isChecked) 1 else 0),
                        )
                    )
                )
                .compose(NetTransformer.transformer<BaseResponse>())
                .compose(DialogTransformer(this))
                .subscribe(OfflineNotifyObserver(this, isChecked))
        }

        //中控屏绑定光敏设备
        viewBinding.itllGatewayMoreSettingCentreHome.setOnClickListener {
            try {
                val intent = Intent(this, CentreScreenBindLuxActivity::class.java)
                // sensorAddress holds the lux sensor MAC as a decimal string, so toLong turns it
                // back into the number used to look up the stored sensor. If the lookup finds one,
                // it is preselected.
                if (!TextUtils.isEmpty(gatewayDeviceB!!.sensorAddress)) {
                    val sigOceanLux = MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndKeyAndMac(
                        gatewayDeviceB!!.nid,
                        gatewayDeviceB!!.privateKey,
                        gatewayDeviceB!!.sensorAddress.toLong()
                    )
                    if (sigOceanLux != null)
                        intent.putExtra("selectedSigOceanLux", sigOceanLux)
                }
                intent.putExtra("gatewayDeviceB", gatewayDeviceB!!)
                // The chosen sensor returns under CENTRE_SCREEN_BIND_REQUEST_CODE. Any exception
                // while preparing the intent is caught, and the screen is not opened.
                startActivityForResult(intent, CentreScreenBindLuxActivity.CENTRE_SCREEN_BIND_REQUEST_CODE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        //中控屏背光显示设备
        viewBinding.itllGatewayMoreSettingCentreShowSetting.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SelectRGSLItemActivity::class.java
                ).putExtra("gatewayMac", gatewayDeviceB!!.mac)
            )
        }
        //中控屏屏保时间
        viewBinding.itllGatewayMoreSettingCentreSaverTime.setOnClickListener {
            // The picker is built once and preset with the current screenTime each time it is
            // shown.
            getTimeSelectPicker().show()
        }
        //中控屏语言设置
        viewBinding.itllGatewayMoreSettingCentreLanguage.setOnClickListener {
            // The dialog lists showName in the order of LanguageActivity.languageList, so the
            // clicked index picks the settingCode from the same list. Country is sent empty.
            val contents = mutableListOf<String>()
            LanguageActivity.languageList.forEach {
                contents.add(it.showName)
            }
            ItemsIosStyleDialog(this).setItems(contents)
                .setOnItemClickListener { index, text ->
                    HttpCall.service
                        .centreScreenSetLanguage(
                            HttpConfig.getBaseParamSign(
                                mutableMapOf(
                                    Pair("uid", AppGlobalData.getSigUser()!!.uid),
                                    Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                                    Pair("gatewayMac", gatewayDeviceB!!.mac),
                                    Pair("language", LanguageActivity.languageList[index].settingCode),
                                    Pair("country", ""),
                                )
                            )
                        )
                        .compose(NetTransformer.transformer<BaseResponse>())
                        .compose(DialogTransformer(this))
                        .subscribe(LanguageSetObserver(this, text))
                }
                .show()
        }
        //中控屏右侧按钮
        viewBinding.itllGatewayMoreSettingRightBtn.setOnClickListener {
            // The edited gateway comes back in the result and replaces gatewayDeviceB in
            // onActivityResult.
            startActivityForResult(
                Intent(
                    this,
                    CentreScreenBtnSettingActivity::class.java
                ).putExtra("gatewayDeviceB", gatewayDeviceB!!),
                CentreScreenBtnSettingActivity.CENTRE_SCREEN_BTN_SETTING_REQUEST_CODE
            )
        }
        //中控屏锁屏密码
        viewBinding.tsllCentreScreenLockPassword.setOnCheckedChangeListener { buttonView, isChecked ->
            if (gatewayDeviceB!!.lockScreenEnabled == 0 && isChecked) {
                // The switch only acts when it moves away from the saved state. Turning it on
                // while saved as 0 asks for a password first.
                setScreenLockPwdDialog!!.show("", "", true)
            } else if (gatewayDeviceB!!.lockScreenEnabled == 1 && !isChecked) {
                // Turning it off while saved as 1 disables the lock with an empty password.
                setScreenLockPassword(0, "")
            }
        }
        viewBinding.tsllCentreScreenLockPassword.setOnClickListener {
            // A tap while the lock is already enabled reopens the dialog so the password can be
            // changed.
            if (gatewayDeviceB!!.lockScreenEnabled == 1) {
                setScreenLockPwdDialog!!.show("", "", true)
            }
        }
        //网关状态
        viewBinding.itllGatewayMoreSettingStatus.setOnClickListener {
            // For types other than 3 and 4, only type 1 with a version of at least
            // KMinVersionGatewayChangeWifi opens the Wi-Fi change screen. Other types do nothing
            // here.
            if (gatewayDeviceB!!.gatewayType != 3 && gatewayDeviceB!!.gatewayType != 4) {
                if (gatewayDeviceB!!.version >= KMinVersion.KMinVersionGatewayChangeWifi && gatewayDeviceB!!.gatewayType == 1) {
                    startActivity(
                        Intent(this, GatewayChangeWifiActivity::class.java).putExtra(
                            "gatewayDeviceB",
                            gatewayDeviceB!!
                        )
                    )
                }
                return@setOnClickListener
            }
            // For types 3 and 4, the subscribed and unsubscribed states need no action. Any other
            // state offers MQTT setup through initGateway2MQTTSetting.
            if (gatewayDeviceB!!.status == GatewayDeviceManager.GatewayState.Gateway_Subscribed ||
                gatewayDeviceB!!.status == GatewayDeviceManager.GatewayState.Gateway_Unsubscribed
            ) {
                return@setOnClickListener
            }
            initGateway2MQTTSetting()
        }

        //开始升级OTA
        viewBinding.tvGateway2Update.setOnClickListener {
            // The type parameter is 2 for a 5G-module node and 1 otherwise, the same rule
            // callGateway2Ota uses. Gateway2OtaInfoObserver handles the reply.
            HttpCall.service
                .getGateway2OtaInfo(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                            Pair("test", 0),
                            Pair(
                                "type",
                                if (DeviceManager.isGateway2NodeOf5GModule(sigNode!!.getDeviceInfo())) 2 else 1
                            ),
                        )
                    )
                )
                .compose(NetTransformer.transformer<Gateway2OtaInfoResponse>())
                .compose(DialogTransformer(this))
                .compose(bindToLifecycle<Gateway2OtaInfoResponse>())
                .subscribe(Gateway2OtaInfoObserver(this))
        }

        //更换网络
        viewBinding.itllGateway2NetStatus.setOnClickListener {
            // 0xFF means the Wi-Fi screen just returned and the state is not known yet, so the
            // status is queried again instead of opening the screen.
            if (netStatus == 0xFF) {
                queryGateway2MQTTDescription()
            } else {
                jumpToSettingWifi()
            }
        }
        viewBinding.itllGateway2TcpTp.setOnClickListener {
            if (netStatus == 0xFF) {
                queryGateway2MQTTDescription()
            } else {
                startActivity(Intent(this, Gateway2TcpActivity::class.java).putExtra("gatewayDeviceB", gatewayDeviceB as Serializable?).putExtra("sigNode", sigNode as Parcelable?))
            }
        }

        //接收到设备返回
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(this.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Replies to mesh commands arrive here on the main thread, and only for as long as
                // the activity lifecycle allows.
                when (it) {
                    is CompileTimeReceive -> {
                        // Only six-byte replies are used. Bytes 2 to 5 form the compile time in
                        // seconds, which becomes milliseconds for the date text.
                        if (it.parameters.size == 6) {
                            // The four bytes are combined with ByteUtil.fourByteToIntReversal
                            // before the value is scaled to milliseconds.
                            val compileTime = ByteUtil.fourByteToIntReversal(
                                it.parameters[2],
                                it.parameters[3],
                                it.parameters[4],
                                it.parameters[5]
                            )
                            compilerTimeBuilder!!.asCustom(
                                InfoCustomAttachPopup(
                                    this,
                                    TimeUtils.millis2String(compileTime * 1000L, "yyyy-MM-dd HH:mm:ss")
                                )
                            ).show()
                        }
                    }

                    is Gateway2BaseStatusReceive -> {
                        // These dspid values are replies to the queued setting messages. When byte
                        // 2 of the parameters is 0x01 the queue moves on, and any other value ends
                        // waiting with the sync-fail toast.
                        if (it.dspid == 0x0D || it.dspid == 0x09 || it.dspid == 0x08 || it.dspid == 0x06
                            || it.dspid == 0x07 || it.dspid == 0x05 || it.dspid == 0x04
                        ) {
                            if ((it.parameters.get(2).toInt() and 0xFF) == 0x01) {
                                // An iterator is used so matched messages can be removed while the
                                // queue is being walked.
                                val iterator = initMQTTSettingMessages.iterator()
                                while (iterator.hasNext()) {
                                    val meshMessage = iterator.next()
                                    if (it.dspid == (meshMessage.mParameters.get(0).toInt() and 0xFF)) {
                                        iterator.remove()
                                        val statusCode = meshMessage.mParameters.get(0).toInt() and 0xFF
                                        // After the 0x0D message is acknowledged, the app waits
                                        // 4000 ms and then queries 0x89. Any other acknowledged
                                        // message sends the next queued one.
                                        if (statusCode == 0x0D) {
                                            startSendTimeOut(tipMsg = getString(R.string.HY_D4i_Waiting))
                                            queryDelayHandler.postDelayed({
                                                queryGateway2MQTTDescription()
                                            }, 4000)
                                        } else {
                                            sendGateway2MQTTSettingMessage()
                                        }
                                    }
                                }
                            } else {
                                successReceive()
                                ToastUtils.showLong(getString(R.string.HY_SyncFailRetry))
                            }
                        } else if (it.dspid == 0x81) {
                            successReceive()
                            // The 0x81 reply carries the version. It is stored in gatewayDeviceB,
                            // in sigNode and in the local database before the network status is
                            // checked with dialogs.
                            versionCode = (it as Gateway2BaseGetDescriptionReceive).gatewayVersion
                            gatewayDeviceB!!.version = it.gatewayVersion
                            setGatewayVersion()
                            sigNode!!.productVersion = versionCode
                            MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                                sigNode,
                                hashMapOf(
                                    "productVersion" to sigNode!!.productVersion
                                )
                            )
                            refreshGateway2NetworkStatus()
                        } else if (it.dspid == 0x89) {
                            netStatus =
                                (it as Gateway2BaseGetSystemPublishAddressReceive).netStatus
                            refreshGateway2NetworkStatus(false)
                            queryGateway2Description()
                        }
                    }
                }
            }

        // The node is passed as a Parcelable and may be null for gateways found without a local
        // node.
        viewBinding.itllGatewayMoreSettingAutomationStrategy.setOnClickListener {
            startActivity(
                Intent(this, Gateway2AutomationListActivity::class.java).putExtra(
                    "SigNode",
                    sigNode as Parcelable?
                )
            )
        }
    }

    /**
     * Sends the lock state and password. On success the local copy and the switch are updated; on
     * failure or error the switch is reverted.
     */
    private fun setScreenLockPassword(lockScreenEnabled: Int, lockScreenPsd: String) {
        HttpCall.service
            .setCentreScreenLockPassword(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        Pair("uid", AppGlobalData.getSigUser()!!.uid),
                        Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                        Pair("gatewayMac", gatewayDeviceB!!.mac),
                        Pair("lockScreenEnabled", lockScreenEnabled),
                        Pair("lockScreenPsd", lockScreenPsd),
                    )

                )
            )
            .compose(NetTransformer.transformer<BaseResponse>())
            .compose(
                DialogTransformer(this)
            )
            .subscribe(object : HttpObserver<BaseResponse>() {
                override fun success(baseResponse: BaseResponse) {
                    if (baseResponse.isSuccess()) {
                        gatewayDeviceB!!.lockScreenEnabled = lockScreenEnabled
                        gatewayDeviceB!!.lockScreenPsd = lockScreenPsd
                        // The switch shows the password as its checked text.
                        viewBinding.tsllCentreScreenLockPassword.checkText = lockScreenPsd
                        viewBinding.tsllCentreScreenLockPassword.setChecked(lockScreenEnabled == 1)
                    } else {
                        ToastUtils.showLong(getString(R.string.HY_SetFail))
                        // A change that did not go through is undone. For example, asking for 1
                        // while the saved value is 0 turns the switch back off.
                        if (gatewayDeviceB!!.lockScreenEnabled != lockScreenEnabled) {
                            viewBinding.tsllCentreScreenLockPassword.setChecked(lockScreenEnabled != 1)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtils.showLong(getString(R.string.HY_SetFail))
                    if (gatewayDeviceB!!.lockScreenEnabled != lockScreenEnabled) {
                        viewBinding.tsllCentreScreenLockPassword.setChecked(lockScreenEnabled != 1)
                    }
                }
            })
    }

    /**
     * Without force and without a subscription, the app connects first through
     * getGatewayList(true), which calls back here with force set.
     */
    fun callGateway2Ota(isForcedUpgrade: Boolean = false) {//调起网关OTA
        if (!isForcedUpgrade && !MqttAndroidManager.isSubscribed()) {
            getGatewayList(true)
        } else {
            HttpCall.service
                .callGateway2Ota(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                            Pair("test", 0),
                            Pair("gatewayMac", gatewayDeviceB!!.mac),
                            Pair(
                                "type",
                                if (DeviceManager.isGateway2NodeOf5GModule(sigNode!!.getDeviceInfo())) 2 else 1
                            ),
                        )
                    )
                )
                .compose(NetTransformer.transformer<BaseResponse>())
                .compose(DialogTransformer(this))
                .compose(bindToLifecycle<BaseResponse>())
                .subscribe(object : HttpObserver<BaseResponse>() {
                    override fun success(baseResponse: BaseResponse) {
                        // Any parsed reply shows the "updating" tip dialog.
                        SimpleTipDialog(this@GatewayMoreSettingActivity, getString(R.string.HY_GatewayUpdateingInfo)).show()
                    }
                })
        }
    }

    private fun fetchData() {
        HttpCall.service
            .gatewayList(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        Pair("uid", AppGlobalData.getSigUser()!!.uid),
                        Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid)
                    )
                )
            )
            .compose(NetTransformer.transformer<GatewayListBean>())
            .subscribe(object : HttpObserver<GatewayListBean>() {
                // The gateway is matched by MAC. Because forEach is inline, the return leaves
                // success itself, so initGateway2DeviceB runs only when no MAC matches.
                override fun success(gatewayListBean: GatewayListBean) {
                    dataGatewayResult = gatewayListBean.data
                    //在网关列表中查找当前网关
                    gatewayListBean.data.gatewayDevices.forEach {
                        if (it.mac == macAddress) {
                            this@GatewayMoreSettingActivity.gatewayDeviceB = it
                            this@GatewayMoreSettingActivity.refreshUi()
                            return
                        }
                    }
                    initGateway2DeviceB()
                }

                // A failed request also falls back to a locally built gateway, so the screen still
                // fills from the SigNode.
                override fun onError(e: Throwable) {
                    initGateway2DeviceB()
                }
            })
    }

    /**
     * Builds a gateway record for a node the server did not return, using the SigNode's company
     * id, MAC, name, network id and product version, the current user, the phone's time zone and
     * the stored country. The other fields are zeros and empty strings, and the function settings
     * list is empty.
     */
    private fun initGateway2DeviceB() {
        val functionsList = arrayListOf<FuncSettings>()
        gatewaySettings = HttpGatewayFunSettings(
            functionsList,
            meshStatus = 0,
            status = 0,
            offlineNotify = 0
        )

        gatewayDeviceB = GatewayDeviceB(
            sigNode!!.companyId, "",
            3, 0, sigNode!!.macAddress, 0, sigNode!!.name, sigNode!!.nid, AppGlobalData.getSigUser()!!.uid, 0, "", "",
            TimeStringUtil.getTimeZoneHour(), TimeZone.getDefault().id, sigNode!!.productVersion, 0, "",
            "", 0, 0, SPUtils.getInstance()
                .getString(AppGlobalData.SP_LONGITUDE_COUNTRY, ""), 0, 0,
            "", 0,
            3, 3, 0, 0,
            0, 0, 0, "", 0, 0,
            "", 0,  "", "", "", ""
        )
        refreshUi()
    }

    private fun setGatewayVersion() {
        // For types 3 and 4 the text is "V:company.deviceType.hardware.version (mac) (date)" plus
        // a second line with the zone id and hour offset. A positive offset gets a plus sign, so 8
        // shows "+8", while -5 and 0 show as they are.
        if (gatewayDeviceB!!.gatewayType == 3 || gatewayDeviceB!!.gatewayType == 4) {
            var version = "V:" + gatewayDeviceB!!.companyId + "." + deviceType + "." +
                    gatewayDeviceB!!.hardwareVersion + "." + gatewayDeviceB!!.version
            gatewayDeviceB!!.mac.let {
                version = version + " (" + it + ")"
            }
            version = "$version (${TimeUtils.millis2String(
                addTime!! * 1000,
                "yyyy-MM-dd"
            )})"
            version = "$version\n" + " (${gatewayDeviceB!!.zoneId} ${
                if (gatewayDeviceB!!.timeZone > 0) {
                    "+" + gatewayDeviceB!!.timeZone
                } else {
                    gatewayDeviceB!!.timeZone
                }
            })"
            versionCode = gatewayDeviceB!!.version
            viewBinding.tvGatewayMoreSettingVersion.text = version
            // A tap asks the node for its compile time. The CompileTimeReceive branch in
            // setListener shows the answer in a popup.
            viewBinding.tvGatewayMoreSettingVersion.setOnClickListener {
                SendMessageUtil.getDeviceCompileTime(sigNode!!.unicast)
            }
        } else {
            // For other types the text is "V:type.company.version", followed by the zone id and
            // the signed hour offset.
            viewBinding.tvGatewayMoreSettingVersion.text =
                "V:" + gatewayDeviceB!!.gatewayType + "." + gatewayDeviceB!!.companyId + "." + gatewayDeviceB!!.version + " (${gatewayDeviceB!!.zoneId} ${
                    if (gatewayDeviceB!!.timeZone > 0) {
                        "+" + gatewayDeviceB!!.timeZone
                    } else {
                        gatewayDeviceB!!.timeZone
                    }
                })"
        }
    }

    /**
     * Redraws the screen from gatewayDeviceB. Types 3 and 4 get the OTA, network and TCP rows, and
     * other types get the centre-screen rows when type is 5. Both paths end by loading function
     * settings.
     */
    fun refreshUi() {
        setTitleText(gatewayDeviceB!!.name)
        refreshGatewayMQTTStatus(gatewayDeviceB!!.status)
        setGatewayVersion()
        if (gatewayDeviceB!!.gatewayType == 3 || gatewayDeviceB!!.gatewayType == 4) {
            viewBinding.llGateway2Update.visibility = View.VISIBLE
            viewBinding.itllGateway2NetStatus.visibility = View.VISIBLE
            viewBinding.itllGateway2TcpTp.visibility = View.VISIBLE
            viewBinding.itllGatewayMoreSettingStatus.setTitleText(getString(R.string.HY_GatewayMQTTStatus))
            // For types 3 and 4 the function settings load with the default flag false, and
            // non-3/4 types pass true at the end.
            getGatewayFunction()
            // The automation row only appears during the first fill, for type 3 at or above
            // KMinVersionGateway2AutomationStrategy.
            if (isFristStart && gatewayDeviceB!!.gatewayType == 3 && gatewayDeviceB!!.version >= KMinVersion.KMinVersionGateway2AutomationStrategy) {
                viewBinding.itllGatewayMoreSettingAutomationStrategy.visibility = View.VISIBLE
            }
        } else {
            viewBinding.llGateway2Update.visibility = View.GONE
            viewBinding.itllGateway2NetStatus.visibility = View.GONE
            viewBinding.itllGateway2TcpTp.visibility = View.GONE

            //中控屏
            if (gatewayDeviceB!!.gatewayType == 5) {
                viewBinding.tvGatewayMoreSettingCentreTitle.visibility = View.VISIBLE
                viewBinding.itllGatewayMoreSettingCentreShowSetting.visibility = View.VISIBLE
                viewBinding.itllGatewayMoreSettingCentreEnergySetting.visibility = View.VISIBLE
                // Version 37 or higher shows the home-icon row instead of the lux-binding row, so
                // exactly one of the two is visible.
                if (gatewayDeviceB!!.version >= 37) {
                    viewBinding.itllGatewayMoreSettingCentreHomeIcon.visibility = View.VISIBLE
                    viewBinding.itllGatewayMoreSettingCentreHome.visibility = View.GONE
                } else {
                    viewBinding.itllGatewayMoreSettingCentreHomeIcon.visibility = View.GONE
                    viewBinding.itllGatewayMoreSettingCentreHome.visibility = View.VISIBLE
                }
                viewBinding.itllGatewayMoreSettingCentreSaverTime.visibility = View.VISIBLE
                viewBinding.itllGatewayMoreSettingCentreLanguage.visibility = View.VISIBLE
                viewBinding.tsllCentreScreenLockPassword.visibility = View.VISIBLE
                viewBinding.tsllCentreScreenLockPassword.checkText = gatewayDeviceB!!.lockScreenPsd
                viewBinding.tsllCentreScreenLockPassword.unCheckText = ""
                viewBinding.tsllCentreScreenLockPassword.setChecked(gatewayDeviceB!!.lockScreenEnabled)

                // A gatewayFunction of 0 hides the function data, the offline notify switch and
                // the connect row.
                if (gatewayDeviceB!!.gatewayFunction == 0) {
                    viewBinding.llGatewayMoreSettingData.visibility = View.GONE
                    viewBinding.tsllGatewayMoreSettingOfflineNotify.visibility = View.GONE
                    viewBinding.itllGatewayMoreSettingConnect.visibility = View.GONE
                }
                if (AppGlobalData.isCentreScreenRK3566(gatewayDeviceB!!.screenType)) {
                    viewBinding.itllGatewayMoreSettingRightBtn.visibility = View.VISIBLE
                }
            }
            // The saver-time text is set for every non-3/4 type, but its row is only made visible
            // for type 5.
            viewBinding.itllGatewayMoreSettingCentreSaverTime.contentText =
                TimeStringUtil.second2HHmmssStr(
                    gatewayDeviceB!!.screenTime
                )
            //语言设置
            try {
                // If no language matches the gateway's code, the row keeps its previous text.
                for (language in LanguageActivity.languageList) {
                    if (language.settingCode == gatewayDeviceB!!.language) {
                        viewBinding.itllGatewayMoreSettingCentreLanguage.contentText = language.showName
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                viewBinding.itllGatewayMoreSettingCentreLanguage.contentText = ""
            }
            //网关状态
            viewBinding.itllGatewayMoreSettingStatus.setTitleText(
                if (gatewayDeviceB!!.version >= KMinVersion.KMinVersionGatewayChangeWifi) if (gatewayDeviceB!!.gatewayType == 5) getString(
                    R.string.HY_GatewayMQTTStatus
                ) else getString(R.string.HY_GatewayNetStatus) + "/" + getString(R.string.HY_GatewayResetWifi) else getString(
                    R.string.HY_GatewayMQTTStatus
                )
            )
            getGatewayFunction(true)
        }
    }

    private fun getGatewayFunction(isRefreshGatewayFunction: Boolean? = false) {
        // A waiting tip starts before the request and is expected to be ended by the observer.
        this.startSendTimeOut(tipMsg = getString(R.string.HY_GatewayStautsSearching))
        HttpCall.service
            .getGatewayFunctions(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        Pair("nid", gatewayDeviceB!!.nid),
                        Pair("type", gatewayDeviceB!!.gatewayType),
                        Pair("gatewayMac", gatewayDeviceB!!.mac),
                    )
                )
            )
            .compose(NetTransformer.transformer<HttpGatewayFunBean>())
            .subscribe(
                GatewayFunctionsObserver(
                    isRefreshGatewayFunction,
                    this
                )
            )
    }


    /**
     * Binds one FuncSettings entry to its switch and time row. Edits change the entry in place and
     * show the save button, and nothing is sent until save is pressed.
     */
    fun dataBindingFuncSettingsView(
        item: FuncSettings,
        activateSwitchLL: TextSwitchLL,
        timeTextLL: IconTextLinearLayout
    ) {
        timeTextLL.contentText = TimeStringUtil.second2HHmmssStr(item.intervalTime)
        timeTextLL.visibility = if (item.isActivate == 0) View.GONE else View.VISIBLE
        val hourList: MutableList<String> = ArrayList()
        val minuteList: MutableList<String> = ArrayList()
        val secondList: MutableList<String> = ArrayList()
        // Hours go from 0 to 17 and minutes and seconds from 0 to 59, so the longest selectable
        // interval is 17:59:59, or 64799 seconds.
        for (i in 0 until 18) {
            hourList.add("$i h")
        }
        for (i in 0..59) {
            minuteList.add("$i min")
            secondList.add("$i s")
        }
        timeTextLL.setOnClickListener {
            var afterPickerView: OptionsPickerView<String>? = null
            // The first callback handles confirm and the second handles every option change. Both
            // send the picker back to the stored interval when the selection is under 60 seconds.
            afterPickerView = TimePickerUtil.getScheduleTimeSelectPicker(
                this,
                hourList,
                minuteList,
                secondList,
                this.getString(R.string.HY_TimeSetting),
                { hour: Int, minute: Int, second: Int, view: View? ->
                    val time = hour * 3600 + minute * 60 + second
                    // 间隔不足一分钟时恢复原来的选择
                    if (time < 60) {
                        // The stored seconds are split into picker positions. For example, 3725
                        // becomes 1 hour, 2 minutes and 5 seconds.
                        afterPickerView?.setSelectOptions(
                            item.intervalTime / 3600,
                            (item.intervalTime % 3600) / 60,
                            item.intervalTime % 60
                        )
                    } else {
                        // A valid interval, such as 0 h 2 min 0 s, stores 120 and makes the save
                        // button visible.
                        item.intervalTime = time
                        timeTextLL.contentText =
                            TimeStringUtil.second2HHmmssStr(
                                item.intervalTime
                            )
                        viewBinding.tvGatewaySettingMoreSave.visibility = View.VISIBLE
                    }
                },
                true,
                { hour, minute, second ->
                    val time = hour * 3600 + minute * 60 + second
                    // The check also runs while scrolling, so a selection such as 0:00:45 moves
                    // back to the stored value before confirm.
                    if (time < 60) {
                        afterPickerView?.setSelectOptions(
                            item.intervalTime / 3600,
                            (item.intervalTime % 3600) / 60,
                            item.intervalTime % 60
                        )
                    }
                    LogUtil.d("$hour $minute $second")
                    LogUtil.d(TimeStringUtil.second2HHmmssStr(time))
                }
            )
            // The picker opens at the stored interval.
            afterPickerView.setSelectOptions(
                item.intervalTime / 3600,
                (item.intervalTime % 3600) / 60,
                item.intervalTime % 60
            )
            (afterPickerView.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams).leftMargin =
                0
            (afterPickerView.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams).rightMargin =
                0
            // The side margins are cleared and the dialog is aligned to the bottom of the window.
            afterPickerView.dialog?.window?.setGravity(Gravity.BOTTOM)
            afterPickerView.show()
        }
        // Setting the initial state can go through the listener below, which the isFristStart
        // check turns into a no-op during the first fill.
        activateSwitchLL.setChecked(item.isActivate)
        activateSwitchLL.setOnCheckedChangeListener { _, isChecked ->
            if (isFristStart) {
                return@setOnCheckedChangeListener
            }
            // Turning the function off hides its interval row, and turning it on shows it again.
            item.isActivate = if (isChecked) 1 else 0
            timeTextLL.visibility = if (item.isActivate == 0) View.GONE else View.VISIBLE
            viewBinding.tvGatewaySettingMoreSave.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the chosen groups as names joined by commas, or the "all zones" text when none are
     * chosen.
     */
    fun setFuncGroupList() {
        if (ObjectUtils.isEmpty(groupList)) {
            viewBinding.itllGatewayMoreSettingGroupList.contentText = this.getString(R.string.HY_GatewayFuncControlAllZones)
        } else {
            var groupNames = ""
            // Each address is followed by a comma and the last comma is cut. For example, names
            // "A" and "B" give "A,B,", which becomes "A,B".
            groupList!!.forEach {
                groupNames += MeshNetworkDb.getSigPublisherDbTransfer().selectNameByPublishAddress(
                    it,
                    gatewayDeviceB!!.nid
                ) + ","
            }
            if (!TextUtils.isEmpty(groupNames))
                groupNames = groupNames.substring(0, groupNames.length - 1)
            viewBinding.itllGatewayMoreSettingGroupList.contentText = groupNames
        }
        viewBinding.itllGatewayMoreSettingGroupList.setContentTextColor(
            ContextCompat.getColor(
                this,
                R.color.theme_color
            )
        )
    }

    /**
     * Builds the screen-saver picker once and reuses it. Each call presets the picker from
     * screenTime and sets its layout before returning it.
     */
    private fun getTimeSelectPicker(): OptionsPickerView<String> {
        if (timeSelectDialog == null) {
            hourList = TimeStringUtil.getHourListOriginal()
            minuteList = TimeStringUtil.getMinuteListOriginal()
            secondList = TimeStringUtil.getSecondListOriginal()
            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(
                this,
                hourList!!,
                minuteList!!,
                secondList,
                this.getString(R.string.HY_CenterScreenProtectScreenTime),
                { hour: Int, minute: Int, second: Int, _: View? ->
                    gatewayDeviceB!!.screenTime = hour * 3600 + minute * 60 + second
                    HttpCall.service
                        .centreScreenSetScreenTime(
                            HttpConfig.getBaseParamSign(
                                mutableMapOf(
                                    Pair("uid", AppGlobalData.getSigUser()!!.uid),
                                    Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                                    Pair("gatewayMac", gatewayDeviceB!!.mac),
                                    Pair("time", gatewayDeviceB!!.screenTime),
                                )
                            )
                        )
                        .compose(NetTransformer.transformer<BaseResponse>())
                        .compose(DialogTransformer(this))
                        .subscribe(ScreenTimeObserver(this))

                },
                true
            )
        }
        // screenTime is split the same way as the function intervals, so 90 opens the picker at 0,
        // 1 and 30.
        timeSelectDialog!!.setSelectOptions(
            gatewayDeviceB!!.screenTime / 3600,
            (gatewayDeviceB!!.screenTime % 3600) / 60,
            gatewayDeviceB!!.screenTime % 60
        )
        (timeSelectDialog!!.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams).leftMargin =
            0
        (timeSelectDialog!!.dialogContainerLayout.layoutParams as FrameLayout.LayoutParams).rightMargin =
            0
        timeSelectDialog?.dialog?.window?.setGravity(Gravity.BOTTOM)
        return timeSelectDialog!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, so a cancelled screen leaves state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GATEWAY2_START_ACTIVITY_RESULT_CODE) {
                // After the Wi-Fi screen, the network state is unknown, so netStatus is set to
                // 0xFF, the row shows "connecting", and the 0x89 query runs after 4000 ms.
                netStatus = 0xFF
                viewBinding.itllGateway2NetStatus.setContentTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.theme_color
                    )
                )
                viewBinding.itllGateway2NetStatus.contentText = this.getString(R.string.HY_GatewayNetWifiConnecting)
                queryGateway2MQTTDescription(4000)
            } else if (requestCode == GatewayFuncGroupListSelectorActivity.FUNC_GROUP_LIST_SELECTOR) {
                // The chosen addresses are copied as JSON into every function setting. For
                // example, [3, 5] becomes "[3,5]", and the change waits for save.
                groupList = data!!.getIntegerArrayListExtra("groupList")
                gatewaySettings!!.funcSettings.forEach {
                    it.groupList = GsonUtils.toJson(groupList)
                }
                setFuncGroupList()
                viewBinding.tvGatewaySettingMoreSave.visibility = View.VISIBLE
            } else if (requestCode == GatewayFuncGroupListSelectorActivity.FUNC_CENTER_SCREEN_MAIN_ENERGY_CONTROL_SELECTOR) {
                val groupList = data!!.getIntegerArrayListExtra("groupList")
                // An empty choice sends zoneAddress "[]" with energyType 0. Otherwise the
                // addresses go out as JSON with energyType 1. Unlike the group list, this is sent
                // at once.
                gatewayDeviceB!!.zoneAddress = "[]"
                if (ObjectUtils.isEmpty(groupList)) {
                    gatewayDeviceB!!.energyType = 0
                } else {
                    gatewayDeviceB!!.zoneAddress = GsonUtils.toJson(groupList)
                    gatewayDeviceB!!.energyType = 1
                }
                HttpCall.service
                    .centreScreenEnergySetup(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                Pair("uid", AppGlobalData.getSigUser()!!.uid),
                                Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                                Pair("gatewayMac", gatewayDeviceB!!.mac),
                                Pair("energyType", gatewayDeviceB!!.energyType),
                                Pair("zoneAddress", gatewayDeviceB!!.zoneAddress),
                            )
                        )
                    )
                    .compose(NetTransformer.transformer<BaseResponse>())
                    .compose(DialogTransformer(this))
                    .subscribe(object : HttpObserver<BaseResponse>() {
                        override fun success(t: BaseResponse) {
                            if (!t.isSuccess()) {
                                ToastUtils.showLong(getString(R.string.HY_SetFail))
                            }
                        }
                    })
            } else if (requestCode == CentreScreenBindLuxActivity.CENTRE_SCREEN_BIND_REQUEST_CODE) {
                if (data != null) {
                    val sigOceanLux: SigOceanLux? = data.getParcelableExtra("selectedSigOceanLux")
                    // A result with data must carry the "selectedSigOceanLux" parcel. The lux sensor's MAC is
                    // stored as a decimal string, which the bind screen later reads back with
                    // toLong.
                    gatewayDeviceB!!.privateKey = sigOceanLux!!.privateKey
                    gatewayDeviceB!!.sensorAddress = "" + sigOceanLux.macAddress
                }
                // The event carrying the gateway uid is sent after any bind result, with or
                // without data.
                RxBus.send(SuccessConfigGatewayEvent(gatewayDeviceB!!.uid))
            }else if (requestCode == CentreScreenBtnSettingActivity.CENTRE_SCREEN_BTN_SETTING_REQUEST_CODE) {
                if (data != null) {
                    // The returned gateway replaces the local one. The views are not redrawn here.
                    gatewayDeviceB  = data.getSerializableExtra("gatewayDeviceB") as GatewayDeviceB
                }
            }
        }
    }

    /**
     * Created at the end of initCreate and used only to show the compile-time popup.
     */
    private var compilerTimeBuilder: XPopup.Builder? = null

    /**
     * Sets the status and mesh rows from an MQTT state. When subscribed, it also marks the network
     * row online if netStatus is 0.
     */
    fun refreshGatewayMQTTStatus(status: Int) {
        if (status == GatewayDeviceManager.GatewayState.Gateway_Subscribed) {
            viewBinding.itllGatewayMoreSettingStatus.contentText = this.getString(R.string.HY_GatwayOnline)
            viewBinding.itllGatewayMoreSettingStatus.setContentTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.theme_color
                )
            )
            // Only types other than 3 and 4 report mesh state. For them a meshStatus other than
            // MESH_CONNECTED shows red, while types 3 and 4 always show connected when subscribed.
            if (gatewayDeviceB!!.gatewayType != 3 && gatewayDeviceB!!.gatewayType != 4 &&
                gatewayDeviceB!!.meshStatus != GatewayDeviceManager.GatewayMeshState.MESH_CONNECTED
            ) {
                viewBinding.itllGatewayMoreSettingMeshStatus.contentText = this.getString(R.string.HY_GatewayDisconnectMesh)
                viewBinding.itllGatewayMoreSettingMeshStatus.setContentTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.red
                    )
                )
            } else {
                viewBinding.itllGatewayMoreSettingMeshStatus.contentText = this.getString(R.string.HY_GatewayConnectMesh)
                viewBinding.itllGatewayMoreSettingMeshStatus.setContentTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.theme_color
                    )
                )
                if (netStatus == 0) {
                    viewBinding.itllGateway2NetStatus.contentText = this.getString(R.string.HY_GatwayOnline)
                    viewBinding.itllGateway2NetStatus.setContentTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.theme_color
                        )
                    )
                }
            }
        } else {
            if (gatewayDeviceB!!.gatewayType == 3 || gatewayDeviceB!!.gatewayType == 4) {
                // For types 3 and 4, "not configured" is shown when the state is not Unsubscribed
                // and the publish topic is shorter than 4 characters, or when the topic is longer
                // than 4 characters and netStatus is between 1 and 0xFE. For example, topic "ab"
                // in another state gives "not configured", and a topic of exactly 4 characters
                // shows offline.
                if ((status != GatewayDeviceManager.GatewayState.Gateway_Unsubscribed && gatewayDeviceB!!.topicPublish.length < 4) || (
                            gatewayDeviceB!!.topicPublish.length > 4 && (netStatus > 0) && netStatus != 0xFF
                            )
                ) {
                    viewBinding.itllGatewayMoreSettingStatus.contentText = this.getString(R.string.HY_GatewayMQTTNotConfig)
                } else {
                    viewBinding.itllGatewayMoreSettingStatus.contentText = this.getString(R.string.HY_GatwayOffline)
                }
            } else {
                viewBinding.itllGatewayMoreSettingStatus.contentText = this.getString(R.string.HY_GatwayOffline)
            }
            viewBinding.itllGatewayMoreSettingStatus.setContentTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
            // Any state other than subscribed shows the mesh as disconnected in red.
            viewBinding.itllGatewayMoreSettingMeshStatus.contentText = this.getString(R.string.HY_GatewayDisconnectMesh)
            viewBinding.itllGatewayMoreSettingMeshStatus.setContentTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
        }
    }

    //查询
    fun queryGateway2Description(){
        // Sends command 0x81 to the node's unicast address under a waiting tip. The 0x81 branch in
        // setListener ends the wait and handles the reply.
        this.startSendTimeOut(tipMsg = this.getString(R.string.HY_GatewayStautsSearching))
        SendMessageUtil.sendMeshMessage(
            SendMessageUtil.getGateway2CommandMessage(sigNode!!.unicast,0x81)
        )
    }

    override fun onDestroy() {
        // Pending 4000 ms follow-ups and delayed 0x89 queries are dropped, so none of them send
        // after the screen is gone.
        queryDelayHandler.removeCallbacksAndMessages(null)
        queryMQTTStatusDisposable?.let { it.dispose() }
        super.onDestroy()
    }

    /**
     * Sends command 0x89 after delayTime milliseconds, where null counts as 0. Disposing the
     * previous timer first means only the latest request sends, and errors from the timer are
     * ignored.
     */
    fun queryGateway2MQTTDescription(delayTime: Long? = 0) {
        queryMQTTStatusDisposable?.let { it.dispose() }
        startSendTimeOut(tipMsg = this.getString(R.string.HY_GatewayStautsSearching))
        Observable.timer(delayTime ?: 0L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The handle is kept so a newer query or onDestroy can cancel this one.
                    queryMQTTStatusDisposable = d
                }

                override fun onNext(t: Long) {
                    SendMessageUtil.sendMeshMessage(
                        SendMessageUtil.getGateway2CommandMessage(sigNode!!.unicast, 0x89)
                    )
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }

            })
    }

    /**
     * Maps netStatus to the network row. 0 is "not connected" in red, 1 wired, 2 Wi-Fi and 3 both,
     * and any other value, including 0xFF, keeps the "connecting" text. When checkStatus is false
     * it stops after the text.
     */
    private fun refreshGateway2NetworkStatus(checkStatus: Boolean? = true) {
        var statusValue = this.getString(R.string.HY_GatewayNetWifiConnecting)
        viewBinding.itllGateway2NetStatus.setContentTextColor(
            ContextCompat.getColor(
                this,
                R.color.theme_color
            )
        )
        when (netStatus) {
            0 -> {
                statusValue = this.getString(R.string.HY_GatewayNetNot)
                viewBinding.itllGateway2NetStatus.setContentTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.red
                    )
                )
            }
            1 -> {
                statusValue = this.getString(R.string.HY_GatewayNetWired)
            }
            2 -> {
                statusValue = this.getString(R.string.HY_GatewayNetWifi)
            }
            3 -> {
                statusValue = this.getString(R.string.HY_GatewayNetWiredAndWifi)
            }
        }
        viewBinding.itllGateway2NetStatus.contentText = statusValue
        if (checkStatus == false) return
        // 0 ends waiting and offers the Wi-Fi screen. 0xFF offers reset or a retry after 5000 ms.
        // Any other value loads the function settings.
        if (netStatus == 0) {//网络未连接
            successReceive()
            OkCancelDialog(
                this,
                this.getString(R.string.HY_GatewayNetNotInfo),
                this.getString(R.string.HY_GatewayNetNot),
                this.getString(R.string.HY_GatewayNetNotStart),
                this.getString(R.string.HY_Cancel)
            )
                .setOkOnClickListener {
                    jumpToSettingWifi()
                }
                .show()
        } else if (netStatus == 0xFF) {//去启动
            successReceive()
            ItemsIosStyleDialog(this)
                .setTitle(
                    this.getString(
                        R.string.HY_GatewayNetWifiConnecting,
                    )
                )
                .setItems(arrayListOf(this.getString(R.string.HY_GatewayResetWifi), this.getString(R.string.HY_TrySetting)))
                .setOnItemClickListener { position, text ->
                    if (text == this.getString(R.string.HY_GatewayResetWifi)){
                        jumpToSettingWifi()
                    }else if (text == this.getString(R.string.HY_TrySetting)){
                        queryGateway2MQTTDescription(5000)
                    }
                }
                .show()
        } else {
            getGatewayFunction(true)
        }
    }

    /**
     * The result returns under GATEWAY2_START_ACTIVITY_RESULT_CODE, where netStatus is set to 0xFF
     * and polling restarts.
     */
    private fun jumpToSettingWifi() {
        startActivityForResult(Intent(this, Gateway2WifiActivity::class.java)
            .putExtra("gatewayDeviceB", gatewayDeviceB as Serializable?)
            .putExtra("sigNode", sigNode as Parcelable?), GATEWAY2_START_ACTIVITY_RESULT_CODE)
    }

    fun initGateway2MQTTSetting() {
        // No dialog is shown on a closing activity. Any waiting tip is ended first so the choice
        // dialog is not hidden behind it.
        if (isFinishing || isDestroyed) return
        successReceive()
        ItemsIosStyleDialog(this)
            .setTitle(
                this.getString(
                    R.string.HY_GatewayMQTTConnectFail
                )
            )
            .setItems(
                arrayListOf(
                    this.getString(R.string.HY_GatewayMQTTTryConfig),
                    this.getString(R.string.HY_GatewayMQTTTryConnect)
                )
            )//tryConfigure
            .setOnItemClickListener { position, text ->
                if (text!!.equals(this.getString(R.string.HY_GatewayMQTTTryConfig))) { // initialize
                    HttpCall.service
                        .getGateway2Info(
                            HttpConfig.getBaseParamSign(
                                mutableMapOf(
                                    Pair("uid", AppGlobalData.getSigUser()!!.uid),
                                    Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                                    Pair("gatewayMac", macAddress!!),
                                    Pair("timeZone", TimeStringUtil.getTimeZoneHour()),
                                    Pair("zoneId", TimeZone.getDefault().id),
                                    Pair(
                                        "countryCode",
                                        SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_COUNTRY, ""),
                                    )
                                ), HttpConfig.getKey(), true
                            )
                        )
                        .compose(NetTransformer.transformer<Gateway2InfoResponse>())
                        .compose(
                            DialogTransformer(
                                this,
                                this.getString(R.string.HY_GatewayConnectNetOk)
                            )
                        )
                        .subscribe(Gateway2InfoObserver(this))
                } else {//try to connect
                    queryGateway2MQTTDescription()
                }
            }.show()

    }

    /**
     * Sends the next setting message while the queue is not empty. The status reply handler
     * removes acknowledged messages and calls this again, so the queue drains one message per
     * reply until the 0x0D step.
     */
    fun sendGateway2MQTTSettingMessage() {
        if (!ObjectUtils.isEmpty(initMQTTSettingMessages)) {
            // The flag is set when at least one queued message has a successSendNum other than 1.
            var isSend = false
            initMQTTSettingMessages.forEach {
                if (!isSend && it.successSendNum != 1) {
                    isSend = true
                }
            }
            // 还有未成功发送的设置消息时发送第一条
            if (isSend) {
                this@GatewayMoreSettingActivity.startSendTimeOut(tipMsg = this@GatewayMoreSettingActivity.getString(R.string.HY_GatewayConnectNetOk))
                // The head of the queue is the message sent, and a matching status reply removes
                // it.
                SendMessageUtil.sendMeshMessage(initMQTTSettingMessages[0])
            }
        }
    }
}
