/*
 * Loads a gateway's function settings from the server into GatewayMoreSettingActivity. For gateway
 * types 3 and 4 it also decides whether the MQTT link must be set up or only queried. success
 * copies status fields onto gatewayDeviceB, fills in or defaults the function settings, binds the
 * views for function types 3 to 5 and refreshes the MQTT status, then makes that decision. onError
 * makes the same decision without any data, and onComplete reports the end of a refresh when
 * isRefreshGatewayFunction is true.
 */
package com.lanlelix.sig.setting.gateway.setting

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.bean.http.FuncSettings
import com.lanlelix.sig.bean.http.HttpGatewayFunBean
import com.lanlelix.sig.protocol.GatewayDeviceManager
import com.galrabex.novel.rx.HttpObserver

/**
 * When isRefreshGatewayFunction is true, only successReceive is called on completion; false lets a
 * subscribed gateway have its MQTT description queried; null does neither.
 */
class GatewayFunctionsObserver(private val isRefreshGatewayFunction: Boolean?, private val activity: GatewayMoreSettingActivity) :HttpObserver<HttpGatewayFunBean>() {
    /**
     * Rx calls onComplete after success and not after onError, so an error never reaches
     * successReceive, while an early return on null data still does.
     */
    override fun onComplete() {
        super.onComplete()
        if (isRefreshGatewayFunction == true){
            activity.successReceive()
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // This is the same three-way choice as at the end of success.
        if (activity.gatewayDeviceB!!.gatewayType == 3 || activity.gatewayDeviceB!!.gatewayType == 4){
            // A topicPublish of exactly 4 characters meets neither length test, so it falls
            // through to the query branch.
            if (activity.gatewayDeviceB!!.topicPublish.length < 4 && activity.gatewayDeviceB!!.status != GatewayDeviceManager.GatewayState.Gateway_Subscribed){
                activity.initGateway2MQTTSetting()
            }else if (activity.gatewayDeviceB!!.topicPublish.length > 4 && activity.gatewayDeviceB!!.status != GatewayDeviceManager.GatewayState.Gateway_Subscribed && activity.netStatus > 0 && activity.netStatus != 255){
                // netStatus must lie in 1..254 here; 0, 255 or a negative value skips setup.
                activity.initGateway2MQTTSetting()
            } else if (isRefreshGatewayFunction == false) {
                activity.queryGateway2MQTTDescription()
            }
        }else {
            ToastUtils.showLong(e.message)
        }
    }

    override fun success(result: HttpGatewayFunBean) {
        // A missing data object leaves the activity unchanged and skips the isFristStart reset at
        // the end.
        if (result.data == null) return
        activity.gatewaySettings = result.data
        // gatewayDeviceB takes the server's status, meshStatus and offlineNotify, so the checks
        // further down see these values.
        activity.gatewayDeviceB!!.status = activity.gatewaySettings!!.status
        activity.gatewayDeviceB!!.meshStatus = activity.gatewaySettings!!.meshStatus
        activity.gatewayDeviceB!!.offlineNotify = activity.gatewaySettings!!.offlineNotify
        activity.viewBinding.tsllGatewayMoreSettingOfflineNotify.setChecked(activity.gatewaySettings!!.offlineNotify)
        if (!ObjectUtils.isEmpty(activity.gatewaySettings!!.funcSettings)){
            // Only the first entry's groupList is parsed, as a JSON array of publish addresses.
            activity.groupList = GsonUtils.fromJson(activity.gatewaySettings!!.funcSettings[0].groupList,object : TypeToken<MutableList<Int>>() {}.type) as MutableList<Int>?
        }else {
            // No function settings yet: add defaults for function types 3, 4 and 5
            activity.gatewaySettings!!.funcSettings.add(FuncSettings(3,"",60,0,activity.gatewayDeviceB!!.mac,activity.gatewayDeviceB!!.nid,0,0,activity.gatewayDeviceB!!.gatewayType,0,"",0))
            activity.gatewaySettings!!.funcSettings.add(FuncSettings(4,"",60,0,activity.gatewayDeviceB!!.mac,activity.gatewayDeviceB!!.nid,0,0,activity.gatewayDeviceB!!.gatewayType,0,"",0))
            activity.gatewaySettings!!.funcSettings.add(FuncSettings(5,"",60,0,activity.gatewayDeviceB!!.mac,activity.gatewayDeviceB!!.nid,0,0,activity.gatewayDeviceB!!.gatewayType,0,"",0))
        }
        // Runs after groupList is parsed or the defaults are added.
        activity.setFuncGroupList()
        for (funcSettings in activity.gatewaySettings!!.funcSettings) {
            // Entries with other funTypes are kept but bind no view.
            when(funcSettings.funType){
                3 -> activity.dataBindingFuncSettingsView(
                    funcSettings,
                    activity.viewBinding.tsllGatewayMoreSettingActivateFunType3,
                    activity.viewBinding.itllGatewayMoreSettingIntervalTimeFunType3
                )
                4 -> activity.dataBindingFuncSettingsView(
                    funcSettings,
                    activity.viewBinding.tsllGatewayMoreSettingActivateFunType4,
                    activity.viewBinding.itllGatewayMoreSettingIntervalTimeFunType4
                )
                5 -> activity.dataBindingFuncSettingsView(
                    funcSettings,
                    activity.viewBinding.tsllGatewayMoreSettingActivateFunType5,
                    activity.viewBinding.itllGatewayMoreSettingIntervalTimeFunType5
                )
            }
        }
        activity.refreshGatewayMQTTStatus(activity.gatewaySettings!!.status)
        // Take type 3 with an empty topicPublish that is not subscribed: setup starts and the
        // method returns before isFristStart is reset. With a long topic, a subscribed gateway and
        // a false flag, only the description is queried and the reset still runs.
        if (activity.gatewayDeviceB!!.gatewayType == 3 || activity.gatewayDeviceB!!.gatewayType == 4){
            if (activity.gatewayDeviceB!!.topicPublish.length < 4 && activity.gatewayDeviceB!!.status != GatewayDeviceManager.GatewayState.Gateway_Subscribed){
                activity.initGateway2MQTTSetting()
                return
            }else if (activity.gatewayDeviceB!!.topicPublish.length > 4 && activity.gatewayDeviceB!!.status != GatewayDeviceManager.GatewayState.Gateway_Subscribed && activity.netStatus > 0 && activity.netStatus != 255){
                activity.initGateway2MQTTSetting()
                return
            } else if (isRefreshGatewayFunction == false) {
                activity.queryGateway2MQTTDescription()
            }
        }
        // isFristStart stays true for 500 ms, so it is still set while the switches and fields above
        // are being filled in.
        activity.viewBinding.tvGatewaySettingMoreSave.postDelayed({ activity.isFristStart = false }, 500)
    }
}
