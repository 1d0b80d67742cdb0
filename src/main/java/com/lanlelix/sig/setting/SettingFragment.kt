/*
 * Builds the settings tab of the main screen, a long list of entries that each open another
 * screen, and keeps each entry's enabled state, grey or ripple background, visibility and red-dot
 * badge in step with the current mesh network, its permission flags and the local database.
 * beforeInitCreate sends every entry's click to the single onClick dispatcher. initCreate sets the
 * full initial state and is rerun after a quick/advanced mode switch. setListener and onStart then
 * recompute individual parts: pull-to-refresh, gateway subscription changes, RxBus network-refresh
 * and device-added events, and the badges each time the fragment starts. Within initCreate, all
 * entries are enabled first when a network exists, and checkSubUserPermission must run after that
 * to disable what the user's flags do not allow.
 */
package com.lanlelix.sig.setting

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.NCSLevelFunc
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.BaseMainFragment
import com.lanlelix.sig.bean.event.CompleteAddDeviceEvent
import com.lanlelix.sig.bean.event.CompleteRefreshNetworkEvent
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.http.OtaListBean
import com.lanlelix.sig.databinding.FragmentSettingBinding
import com.lanlelix.sig.device.scan.ScanActivity
import com.lanlelix.sig.device.setting.push.PushAutoRecognizeActivity
import com.lanlelix.sig.device.setting.simplesetting.socialrelations.DeviceSocialRelationsActivity
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeActivity
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeFragment
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.home.net.manager.ManagerNetActivity
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.authoritytime.AuthorityTimeSettingActivity
import com.lanlelix.sig.setting.bp.BpListActivity
import com.lanlelix.sig.setting.configfile.ConfigFileRoomListActivity
import com.lanlelix.sig.setting.emergency.EmergencyBulkActivity
import com.lanlelix.sig.setting.emergency.EmergencyListActivity
import com.lanlelix.sig.setting.enocean.EnOceanListActivity
import com.lanlelix.sig.setting.faq.HelpCenterActivity
import com.lanlelix.sig.setting.gateway.AddGateSettingActivity
import com.lanlelix.sig.setting.gateway.automation.HasAutomationStrategyGateway2ListActivity
import com.lanlelix.sig.setting.gateway.remote.RemoteControlActivity
import com.lanlelix.sig.setting.iot.IoTManagerActivity
import com.lanlelix.sig.setting.light.BrightnessMonitoringActivity
import com.lanlelix.sig.setting.light.LightListActivity
import com.lanlelix.sig.setting.lightsensor.LightSensorListActivity
import com.lanlelix.sig.setting.motion.MotionListActivity
import com.lanlelix.sig.setting.motion.diagnosis.MotionSensorDiagnosisActivity
import com.lanlelix.sig.setting.ncs.NCSConfigListActivity
import com.lanlelix.sig.setting.onekey.OneKeyModuleListActivity
import com.lanlelix.sig.setting.onekey.OneKeyProfileListActivity
import com.lanlelix.sig.setting.onekey.sv.OneKeySVDeviceListActivity
import com.lanlelix.sig.setting.push.subarea.SubareaListActivity
import com.lanlelix.sig.setting.scene.DaylightSceneActivity
import com.lanlelix.sig.setting.scene.RhythmSceneActivity
import com.lanlelix.sig.setting.scheduling.SchedulingActivity
import com.lanlelix.sig.setting.shelly.ShellyListActivity
import com.lanlelix.sig.setting.test.TestMeshConnectActivity
import com.lanlelix.sig.setting.time.TimeManagerActivity
import com.lanlelix.sig.setting.user.UserSettingActivity
import com.lanlelix.sig.setting.virtual.VirtualDeviceManagerActivity
import com.lanlelix.sig.setting.walking.WalkingTestActivity
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import java.util.ArrayList

/**
 * The fragment is its own View.OnClickListener, so every entry routes into one when on the view
 * id. Adding an entry takes a setOnClickListener call in beforeInitCreate and a matching branch in
 * onClick.
 */
class SettingFragment : BaseMainFragment<FragmentSettingBinding>(), View.OnClickListener {
    /**
     * Set by checkEmergencyItems: true when the current network has at least one emergency element
     * whose emergencyType is anything other than 2. It drives the visibility of the all-emergency
     * entry and, together with the next flag, the bulk entry.
     */
    private var hasEmergency = false
    /**
     * Set by checkEmergencyItems: true when at least one emergency element has emergencyType 2. It
     * drives the DALI emergency list entry.
     */
    private var hasDaliEmergency = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentSettingBinding {
        // Inflates through the fragment's own layoutInflater with no parent view, so the returned
        // root is not attached to any container by this call.
        return FragmentSettingBinding.inflate(layoutInflater)
    }

    /**
     * Registers this fragment for every entry, including the FAQ entry, the user-settings icon and
     * the mode-switch text. Those three are never disabled in initCreate, so they stay tappable
     * even without a network.
     */
    override fun beforeInitCreate() {
        super.beforeInitCreate()
        viewBinding.itllMoreTestMesh.setOnClickListener(this)
        viewBinding.itllMoreAddDevice.setOnClickListener(this)
        viewBinding.itllMoreScheduling.setOnClickListener(this)
        viewBinding.itllMoreTimeManager.setOnClickListener(this)
        viewBinding.itllMoreAuthorityTime.setOnClickListener(this)
        viewBinding.itllMoreLightSetting.setOnClickListener(this)
        viewBinding.itllMorePushSetting.setOnClickListener(this)
        viewBinding.itllMoreBpSetting.setOnClickListener(this)
        viewBinding.itllMoreLightSensor.setOnClickListener(this)
        viewBinding.itllMoreActionSensor.setOnClickListener(this)
        viewBinding.itllMoreTestMotionSensor.setOnClickListener(this)
        viewBinding.itllMoreRoomManager.setOnClickListener(this)
        viewBinding.itllMoreOta.setOnClickListener(this)
        viewBinding.ivSettingSetting.setOnClickListener(this)
        viewBinding.itllMoreGatewaySetting.setOnClickListener(this)
        viewBinding.itllMoreOneKeySetting.setOnClickListener(this)
        viewBinding.itllMoreConfigFile.setOnClickListener(this)
        viewBinding.itllMoreEnOcean.setOnClickListener(this)
        viewBinding.itllMoreShelly.setOnClickListener(this)
        viewBinding.tvSettingChangeSvMode.setOnClickListener(this)
        viewBinding.itllSettingPermissionManager.setOnClickListener(this)
        viewBinding.itllMoreDaylightHarvest.setOnClickListener(this)
        viewBinding.itllMoreCircadianRhythm.setOnClickListener(this)
        viewBinding.itllMoreSocial.setOnClickListener(this)
        viewBinding.itllMoreOneKeyEmergency.setOnClickListener(this)
        viewBinding.itllMoreConstantInteraction.setOnClickListener(this)
        viewBinding.itllMoreConstantRhythm.setOnClickListener(this)
        viewBinding.itllMoreAllEmergencyList.setOnClickListener(this)
        viewBinding.itllMoreDaliEmergencyList.setOnClickListener(this)
        viewBinding.itllMoreBulkDaliEmergencyList.setOnClickListener(this)
        viewBinding.itllMoreBleMode.setOnClickListener(this)
        viewBinding.itllMoreRemoteControl.setOnClickListener(this)
        viewBinding.itllMoreFaq.setOnClickListener(this)
        viewBinding.itllBindVirtualDevice.setOnClickListener(this)
        viewBinding.itllNcsConfig.setOnClickListener(this)
        viewBinding.itllIotManager.setOnClickListener(this)
        viewBinding.itllWalkingTest.setOnClickListener(this)
        viewBinding.itllBrightnessMonitoring.setOnClickListener(this)
        viewBinding.itllPushZoneSetting.setOnClickListener(this)
        viewBinding.itllMoreAutomationStrategy.setOnClickListener(this)
    }

    /**
     * Applies the full state of the list and can safely run more than once. The mode switch in
     * onClick calls it again to reapply titles, visibility and enabled state. The OTA fetch inside
     * is guarded so it only happens on the first run.
     */
    override fun initCreate() {
        // Joins two string resources with a slash into a single title, so one entry covers both
        // kinds of target device.
        viewBinding.itllMoreGatewaySetting.setTitleText(
            getString(R.string.HY_GatwaySetting)
                    + "/" + getString(R.string.HY_CenterScreen)
        )
        viewBinding.itllMoreLightSensor.setTitleText(
            getString(
                R.string.HY_LuxSensorsSetting
            ) + "/" + getString(R.string.HY_EnoceanLux)
        )

        // With no current network, every network-dependent entry is disabled and tinted grey. Many
        // onClick branches dereference getCurrentSigNetwork() with !!, and they rely on this step
        // so that a click cannot reach them while the network is null.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            viewBinding.itllMoreTestMesh.setEnabled(false)
            viewBinding.itllMoreAddDevice.setEnabled(false)
            viewBinding.itllMoreScheduling.setEnabled(false)
            viewBinding.itllMoreTimeManager.setEnabled(false)
            viewBinding.itllMoreAuthorityTime.setEnabled(false)
            viewBinding.itllMoreLightSetting.setEnabled(false)
            viewBinding.itllMorePushSetting.setEnabled(false)
            viewBinding.itllMoreBpSetting.setEnabled(false)
            viewBinding.itllMoreLightSensor.setEnabled(false)
            viewBinding.itllMoreActionSensor.setEnabled(false)
            viewBinding.itllMoreTestMotionSensor.setEnabled(false)
            viewBinding.itllMoreGatewaySetting.setEnabled(false)
            viewBinding.itllMoreRoomManager.setEnabled(false)
            viewBinding.itllMoreOta.setEnabled(false)
            viewBinding.itllMoreOneKeySetting.setEnabled(false)
            viewBinding.itllMoreConfigFile.setEnabled(false)
            viewBinding.itllMoreEnOcean.setEnabled(false)
            viewBinding.itllMoreShelly.setEnabled(false)
            viewBinding.itllSettingPermissionManager.setEnabled(false)
            viewBinding.itllMoreDaylightHarvest.setEnabled(false)
            viewBinding.itllMoreCircadianRhythm.setEnabled(false)
            viewBinding.itllMoreSocial.setEnabled(false)
            viewBinding.itllMoreOneKeyEmergency.setEnabled(false)
            viewBinding.itllMoreConstantInteraction.setEnabled(false)
            viewBinding.itllMoreConstantRhythm.setEnabled(false)
            viewBinding.itllMoreAllEmergencyList.setEnabled(false)
            viewBinding.itllMoreDaliEmergencyList.setEnabled(false)
            viewBinding.itllMoreBulkDaliEmergencyList.setEnabled(false)
            viewBinding.itllMoreBleMode.setEnabled(false)
            viewBinding.itllMoreRemoteControl.setEnabled(false)
            viewBinding.itllBindVirtualDevice.setEnabled(false)
            viewBinding.itllNcsConfig.setEnabled(false)
            viewBinding.itllIotManager.setEnabled(false)
            viewBinding.itllWalkingTest.setEnabled(false)
            viewBinding.itllBrightnessMonitoring.setEnabled(false)
            viewBinding.itllPushZoneSetting.setEnabled(false)
            viewBinding.itllMoreAutomationStrategy.setEnabled(false)

            viewBinding.itllMoreTestMesh.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreAddDevice.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreScheduling.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreTimeManager.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreAuthorityTime.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreLightSetting.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMorePushSetting.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreBpSetting.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreLightSensor.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreActionSensor.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreTestMotionSensor.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreGatewaySetting.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreRoomManager.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreOta.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreOneKeySetting.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreConfigFile.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreEnOcean.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreShelly.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllSettingPermissionManager.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreDaylightHarvest.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreCircadianRhythm.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreSocial.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreOneKeyEmergency.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreConstantInteraction.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreConstantRhythm.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreAllEmergencyList.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreDaliEmergencyList.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreBulkDaliEmergencyList.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreBleMode.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreRemoteControl.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllBindVirtualDevice.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllNcsConfig.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllIotManager.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllWalkingTest.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllBrightnessMonitoring.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllPushZoneSetting.setBackgroundResource(R.color.gray_tint)
            viewBinding.itllMoreAutomationStrategy.setBackgroundResource(R.color.gray_tint)

        } else {
            // With a network present, every entry is first enabled with the ripple background.
            // checkSubUserPermission, called further down, then disables and greys the subset the
            // user's flags do not allow. Without that later call, a sub-user would see every entry
            // enabled.
            viewBinding.itllMoreTestMesh.setEnabled(true)
            viewBinding.itllMoreAddDevice.setEnabled(true)
            viewBinding.itllMoreScheduling.setEnabled(true)
            viewBinding.itllMoreTimeManager.setEnabled(true)
            viewBinding.itllMoreAuthorityTime.setEnabled(true)
            viewBinding.itllMoreLightSetting.setEnabled(true)
            viewBinding.itllMorePushSetting.setEnabled(true)
            viewBinding.itllMoreBpSetting.setEnabled(true)
            viewBinding.itllMoreLightSensor.setEnabled(true)
            viewBinding.itllMoreActionSensor.setEnabled(true)
            viewBinding.itllMoreTestMotionSensor.setEnabled(true)
            viewBinding.itllMoreGatewaySetting.setEnabled(true)
            viewBinding.itllMoreRoomManager.setEnabled(true)
            viewBinding.itllMoreOta.setEnabled(true)
            viewBinding.itllMoreOneKeySetting.setEnabled(true)
            viewBinding.itllMoreConfigFile.setEnabled(true)
            viewBinding.itllMoreEnOcean.setEnabled(true)
            viewBinding.itllMoreShelly.setEnabled(true)
            viewBinding.itllSettingPermissionManager.setEnabled(true)
            viewBinding.itllMoreDaylightHarvest.setEnabled(true)
            viewBinding.itllMoreCircadianRhythm.setEnabled(true)
            viewBinding.itllMoreSocial.setEnabled(true)
            viewBinding.itllMoreOneKeyEmergency.setEnabled(true)
            viewBinding.itllMoreConstantInteraction.setEnabled(true)
            viewBinding.itllMoreConstantRhythm.setEnabled(true)
            viewBinding.itllMoreAllEmergencyList.setEnabled(true)
            viewBinding.itllMoreDaliEmergencyList.setEnabled(true)
            viewBinding.itllMoreBulkDaliEmergencyList.setEnabled(true)
            viewBinding.itllMoreBleMode.setEnabled(true)
            viewBinding.itllMoreRemoteControl.setEnabled(true)
            viewBinding.itllBindVirtualDevice.setEnabled(true)
            viewBinding.itllNcsConfig.setEnabled(true)
            viewBinding.itllIotManager.setEnabled(true)
            viewBinding.itllWalkingTest.setEnabled(true)
            viewBinding.itllBrightnessMonitoring.setEnabled(true)
            viewBinding.itllPushZoneSetting.setEnabled(true)
            viewBinding.itllMoreAutomationStrategy.setEnabled(true)


            viewBinding.itllMoreTestMesh.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreAddDevice.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreScheduling.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreTimeManager.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreAuthorityTime.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreLightSetting.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMorePushSetting.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreBpSetting.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreLightSensor.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreActionSensor.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreTestMotionSensor.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreGatewaySetting.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreRoomManager.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreOta.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreOneKeySetting.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreConfigFile.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreEnOcean.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreShelly.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllSettingPermissionManager.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreDaylightHarvest.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreCircadianRhythm.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreSocial.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreOneKeyEmergency.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreConstantInteraction.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreConstantRhythm.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreAllEmergencyList.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreDaliEmergencyList.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreBulkDaliEmergencyList.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreBleMode.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreRemoteControl.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllBindVirtualDevice.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllNcsConfig.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllIotManager.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllWalkingTest.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllBrightnessMonitoring.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllPushZoneSetting.setBackgroundResource(R.drawable.btn_ripple_white)
            viewBinding.itllMoreAutomationStrategy.setBackgroundResource(R.drawable.btn_ripple_white)
        }

        // 首次进入时请求一次OTA数据
        if (!isRequestOta) {
            refreshOtaData()
            isRequestOta = true
        }

        // refreshSimpleVersion decides what the current mode shows. isUseSimpleVersion() only
        // decides whether the switch text is offered at all, and getSimpleVersion() holds which
        // mode is active. These are two separate flags.
        refreshSimpleVersion()
        if (AppGlobalData.isUseSimpleVersion()) {
            viewBinding.tvSettingChangeSvMode.visibility = View.VISIBLE
        } else {
            viewBinding.tvSettingChangeSvMode.visibility = View.GONE
        }
        // The OTA entry is hidden entirely when OTA is not in use. refreshOtaData also returns
        // early in that case, so its badge is never updated.
        if (AppGlobalData.isUseOta()) {
            viewBinding.itllMoreOta.visibility = View.VISIBLE
        } else {
            viewBinding.itllMoreOta.visibility = View.GONE
        }

        // Order matters here. checkEmergencyItems decides which emergency entries are visible,
        // then checkSubUserPermission overrides the enabled state and background set above. The
        // BLE mode label is read back from shared preferences.
        refreshBleMode()
        checkEmergencyItems()
        checkSubUserPermission()

        // The FAQ entry is only hidden here and is never made visible again, so after the
        // AppGlobalData app-variant check fails once, it stays hidden for this view.
        if (!AppGlobalData.isLanleLixApp()) {
            viewBinding.itllMoreFaq.visibility = View.GONE
        }

        // The push-zone entry appears only when the database counts at least one NCS device under
        // the current network's nid. With no network, nid 0 is counted instead.
        if (MeshNetworkDb.getSigNodeDbTransfer().selectNCSDeviceCountByNid(AppGlobalData.getCurrentSigNetwork()?.nid ?: 0) > 0) {
            viewBinding.itllPushZoneSetting.visibility = View.VISIBLE
        } else {
            viewBinding.itllPushZoneSetting.visibility = View.GONE
        }
        // These three entries are hidden on every initCreate, whatever the network or permissions.
        // Their click branches in onClick are still wired.
        viewBinding.itllBindVirtualDevice.visibility = View.GONE
        viewBinding.itllWalkingTest.visibility = View.GONE
        viewBinding.itllBrightnessMonitoring.visibility = View.GONE
    }

    /**
     * Hooks every source that changes part of the list. The RxBus subscriptions are bound to the
     * fragment lifecycle, and the LiveData observer uses the fragment as its owner, so all of them
     * stop with it.
     */
    override fun setListener() {
        // 刷新
        viewBinding.rvMainSettingRefresh.setOnRefreshListener {
            // With no network there is nothing to reload, so the spinner is closed at once.
            if (AppGlobalData.getCurrentSigNetwork() == null) {
                viewBinding.rvMainSettingRefresh.finishRefresh()
                return@setOnRefreshListener
            }
            (activity as MainActivity).updateLeftProjectListFromHttp(
                AppGlobalData.getCurrentNidOrSp(),
                false
            )
            // The spinner is closed right after the update call returns, without waiting for any
            // later result.
            it.finishRefresh()
        }

        // 网关连接情况监听
        MqttAndroidManager.mqttSubscribed.observe(this, Observer {
            refreshGatewayTypeUi()
        })

        // 监听网络刷新完成
        RxBus.toObservable(CompleteRefreshNetworkEvent::class.java)
            .bindToLifecycle(this)
            .subscribe {
                checkEmergencyItems()
                checkSubUserPermission()
                Handler(Looper.getMainLooper()).postDelayed({
                    refreshGateway2AutomationStrategyUi()
                }, 800)
            }

        // 监听添加设备完成
        RxBus.toObservable(CompleteAddDeviceEvent::class.java)
            .bindToLifecycle(this)
            .subscribe {
                checkEmergencyItems()
                refreshGateway2AutomationStrategyUi()
            }
    }

    // 刷新配置文件红点
    private fun refreshConfigFileRed() {
        // Shows the config-file badge only when a network exists and one of its publishers needs
        // attention. Every path sets the badge explicitly, so a stale dot never survives.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            viewBinding.itllMoreConfigFile.setRedCircleVisibility(false)
        } else {
            // Publishers of type 1 for the current nid whose device number is not null are read
            // synchronously on the calling thread.
            val list = MeshNetworkDb.getSigPublisherDbTransfer()
                .selectAllByTypeAndNidAndNotNullDeviceNoRx(
                    1,
                    AppGlobalData.getCurrentSigNetwork()!!.nid
                )
            if (list.isNullOrEmpty()) {
                viewBinding.itllMoreConfigFile.setRedCircleVisibility(false)
            } else {
                viewBinding.itllMoreConfigFile.apply {
                    for (value in list) {
                        // The first publisher with configId >= 0 and configFlag 1 or 2 turns the
                        // dot on and returns from the whole method. For example, entries (configId
                        // -1, flag 1) and (configId 3, flag 0) leave it off, while (configId 0,
                        // flag 2) turns it on.
                        if (value.configId >= 0 && (value.configFlag == 1 || value.configFlag == 2)) {
                            setRedCircleVisibility(true)
                            return
                        }
                    }
                }
                // Reached only when no publisher matched, so the dot is cleared.
                viewBinding.itllMoreConfigFile.setRedCircleVisibility(false)
            }
        }
    }

    /**
     * Dispatches by view id. Most guarded branches show the no-permission toast unless the
     * network's relevant flag equals 1 and AppGlobalData.isLbsPermission is true. isLbsPermission
     * is checked only here, not when the entries are enabled.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.itll_more_automation_strategy -> { // 自动化策略
                goToActivity(HasAutomationStrategyGateway2ListActivity::class.java)
            }

            R.id.itll_push_zone_setting -> goToActivity(SubareaListActivity::class.java)
            R.id.itll_brightness_monitoring -> goToActivity(BrightnessMonitoringActivity::class.java)
            R.id.itll_walking_test -> goToActivity(WalkingTestActivity::class.java)
            R.id.itll_iot_manager -> goToActivity(IoTManagerActivity::class.java)
            R.id.itll_bind_virtual_device -> goToActivity(VirtualDeviceManagerActivity::class.java)
            R.id.itll_ncs_config -> goToActivity(NCSConfigListActivity::class.java)

            R.id.itll_more_scheduling -> {
                // Scheduling is gated on schedulingEnable. The !! relies on initCreate disabling
                // this entry when there is no network.
                if (AppGlobalData.getCurrentSigNetwork()!!.schedulingEnable != 1
                    || !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                } else {
                    goToActivity(SchedulingActivity::class.java)
                }
            }

            R.id.itll_more_add_device -> {
                // Adding a device requires addDeviceEnable == 1 plus the LBS permission flag.
                if (AppGlobalData.getCurrentSigNetwork()!!.addDeviceEnable != 1
                    || !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                } else {
                    goToActivity(ScanActivity::class.java)
                }
            }

            R.id.itll_more_test_mesh -> {
                // The mesh connection test is gated on the same addDeviceEnable flag as adding a
                // device, not on manageDeviceEnable.
                if (AppGlobalData.getCurrentSigNetwork()!!.addDeviceEnable != 1
                    || !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                } else {
                    goToActivity(TestMeshConnectActivity::class.java)
                }
            }

            R.id.itll_more_time_manager -> goToActivity(TimeManagerActivity::class.java)
            R.id.itll_more_authority_time -> goToActivity(AuthorityTimeSettingActivity::class.java)
            R.id.itll_more_light_setting -> {
                // This and the next four device-management branches share the same
                // manageDeviceEnable and isLbsPermission gate, and differ only in the screen they
                // open.
                if (AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1
                    || !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                } else {
                    goToActivity(LightListActivity::class.java)
                }
            }

            R.id.itll_more_push_setting -> {
                if (AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1
                    || !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                } else {
                    goToActivity(PushAutoRecognizeActivity::class.java)
                }
            }

            R.id.itll_more_bp_setting -> {
                if (AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1
                    || !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                } else {
                    goToActivity(BpListActivity::class.java)
                }
            }

            R.id.itll_more_light_sensor -> {
                if (AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1
                    || !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                } else {
                    goToActivity(LightSensorListActivity::class.java)
                }
            }

            R.id.itll_more_action_sensor -> {
                if (AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1
                    || !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                } else {
                    // Opens the motion list through its own static launcher instead of
                    // goToActivity, passing 0 as its second argument.
                    MotionListActivity.goMotionListActivity(requireActivity() as Activity, 0)
                }
            }

            R.id.itll_more_test_motion_sensor -> goToActivity(MotionSensorDiagnosisActivity::class.java)
            R.id.itll_more_gateway_setting -> {
                // Unlike most branches, this one returns silently with no toast when there is no
                // network.
                if (AppGlobalData.getCurrentSigNetwork() == null) {
                    return
                }
                goToActivity(AddGateSettingActivity::class.java)
            }

            R.id.itll_more_remote_control -> goToActivity(RemoteControlActivity::class.java)

            R.id.itll_more_ota -> {
                // While the gateway MQTT subscription is active, the user must confirm first. OK
                // disconnects MQTT and opens the OTA screen only from inside the disconnect
                // callback. Cancel leaves both the connection and the screen as they were.
                if (MqttAndroidManager.isSubscribed()) {
                    OkCancelDialog(
                        requireActivity() as Activity,
                        getString(R.string.HY_GatwayNotOTAInfo)
                    ).also {
                        it.setOkOnClickListener {
                            MqttAndroidManager.disconnect { goOtaActivity() }
                        }
                    }.show()
                } else {
                    goOtaActivity()
                }
            }

            R.id.iv_setting_setting -> goToActivity(UserSettingActivity::class.java)
            R.id.itll_more_one_key_setting -> {
                // The same entry opens a different screen depending on which mode is active.
                if (AppGlobalData.getSimpleVersion()) {
                    goToActivity(OneKeySVDeviceListActivity::class.java)
                } else {
                    goToActivity(OneKeyModuleListActivity::class.java)
                }
            }

            R.id.itll_more_config_file -> goToActivity(ConfigFileRoomListActivity::class.java)
            R.id.itll_more_en_ocean -> goToActivity(EnOceanListActivity::class.java)
            R.id.itll_more_shelly -> goToActivity(ShellyListActivity::class.java)


            // The dialog texts are chosen from the current mode. OK flips the mode, reruns
            // initCreate to repaint this list, asks the host BaseActivity to run setFingerView,
            // and posts UpdateMainFragmentEvent so the device fragment updates too. initCreate
            // will not refetch OTA data here because isRequestOta is already true.
            R.id.tv_setting_change_sv_mode -> {
                OkCancelDialog(
                    requireActivity() as Activity,
                    getString(
                        if (AppGlobalData.getSimpleVersion()) R.string.HY_ChangeToAdvanceInfo else R.string.HY_ChangeToQuickInfo
                    ), getString(
                        if (AppGlobalData.getSimpleVersion()) R.string.HY_ChangeToAdvance else R.string.HY_ChangeToQuick
                    )
                ).also {
                    it.setOkOnClickListener {
                        AppGlobalData.setSimpleVersion(
                            !AppGlobalData.getSimpleVersion(),
                            true,
                            false
                        )
                        initCreate()
                        (activity as BaseActivity<*>).setFingerView()
                        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                    }
                }.show()
            }

            // Passes the current network object to the manager screen under the "sigNetwork"
            // extra. The entry is disabled when there is no network.
            R.id.itll_setting_permission_manager -> { // 子用户权限管理
                val intent = Intent(requireActivity(), ManagerNetActivity::class.java)
                intent.putExtra("sigNetwork", AppGlobalData.getCurrentSigNetwork())
                requireActivity().startActivity(intent)
            }

            R.id.itll_more_faq -> {
                val intent = Intent(requireActivity(), HelpCenterActivity::class.java)
                requireActivity().startActivity(intent)
            }

            // Daylight harvest is gated on scenesEnable rather than manageDeviceEnable.
            R.id.itll_more_daylight_harvest -> {
                if (AppGlobalData.getCurrentSigNetwork() == null ||
                    AppGlobalData.getCurrentSigNetwork()!!.scenesEnable != 1 ||
                    !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    return
                }

                // Three explanation strings are joined, each followed by a newline. The dialog
                // title is the entry's own contentText, and the confirm button uses the Next
                // label.
                val message =
                    getString(R.string.HY_DaylightHarvestSceneExplain1) + "\n" +
                            getString(R.string.HY_DaylightHarvestSceneExplain2) + "\n" +
                            getString(R.string.HY_DaylightHarvestSceneExplain3) + "\n"
                OkCancelDialog(
                    requireActivity() as Activity, message,
                    viewBinding.itllMoreDaylightHarvest.contentText, getString(R.string.HY_Next)
                ).also {
                    it.setOkOnClickListener {
                    }
                }.show()
            }

            // Opens the same RhythmSceneActivity as the constant-rhythm entry, but this path is
            // gated on scenesEnable while the constant-rhythm path checks manageDeviceEnable.
            R.id.itll_more_circadian_rhythm -> {
                if (AppGlobalData.getCurrentSigNetwork() == null ||
                    AppGlobalData.getCurrentSigNetwork()!!.scenesEnable != 1 ||
                    !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    return
                }
                goToActivity(RhythmSceneActivity::class.java)
            }

            R.id.itll_more_social -> {
                if (AppGlobalData.getCurrentSigNetwork() == null ||
                    AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1 ||
                    !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    return
                }

                // Builds the list the user can pick from. A node is left out only when it is not a
                // simple device, has a non-empty lightInfoList, and is either not NCS or passes
                // the social-relations level check. Every other node is added.
                val list = ArrayList<SigNode>()
                val nodes = MeshNetworkDb.getSigNodeDbTransfer()
                    .selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
                if (!ObjectUtils.isEmpty(nodes)) {
                    for (data in nodes) {
                        // Worked cases for this filter. A simple device is kept. A non-simple node
                        // with no light info is kept. A non-simple light with isNCS 0 is skipped.
                        // A non-simple NCS light is skipped if checkNCSLevelFunc returns true for
                        // FUNC_SOCIAL_RELATIONS and kept if it returns false. configLevel falls
                        // back to 0 when null.
                        if (!DeviceManager.isSimpleDevice(data) &&
                            !ObjectUtils.isEmpty(data.deviceInfo.lightInfoList)
                        ) {
                            if (data.isNCS != 1) {
                                continue
                            }
                            if (NCSLevelFunc.checkNCSLevelFunc(
                                    data.deviceInfo.configLevel ?: 0,
                                    NCSLevelFunc.FuncType.FUNC_SOCIAL_RELATIONS
                                )
                            ) {
                                continue
                            }
                        }
                        list.add(data)
                    }
                }
                // Opens the single-node selector titled with the ownership string. The callback
                // below receives the chosen nodes.
                SimpleSelectSigNodeActivity.goSimpleSelectSigNode(
                    requireActivity(),
                    getString(R.string.HY_Ownership),
                    null,
                    list,
                    -1,
                    false,
                    object : SimpleSelectSigNodeFragment.OnSigNodeListListener {
                        override fun onSignNodeListSelected(sigNodeList: ArrayList<SigNode>) {
                            // Only the first selected node is used. An empty selection just logs
                            // an error and opens nothing.
                            if(sigNodeList.isEmpty()){
                                LogUtil.e("代码选择错误")
                            }else{
                                DeviceSocialRelationsActivity.goDeviceSocialRelations(requireActivity(),sigNodeList[0])
                            }

                        }

                    })
            }

            // The gateway check comes before the permission check, so while MQTT is subscribed the
            // user sees the gateway toast even without permission.
            R.id.itll_more_one_key_emergency -> {
                if (MqttAndroidManager.isSubscribed()) {
                    ToastUtils.showShort(getString(R.string.HY_GatewayCannotSend))
                    return
                }

                if (AppGlobalData.getCurrentSigNetwork() == null ||
                    AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1 ||
                    !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    return
                }

                val intent = Intent(activity, OneKeyProfileListActivity::class.java)
                // The profile list screen reads profileType from this extra, and this entry passes
                // 14.
                intent.putExtra("profileType", 14)
                startActivity(intent)
            }

            // The scene entries are enabled from scenesEnable in checkSubUserPermission, but this
            // click gate checks manageDeviceEnable. Both flags must be 1 to reach the screen.
            R.id.itll_more_constant_interaction -> { // 恒定互动场景设置
                if (AppGlobalData.getCurrentSigNetwork() == null ||
                    AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1 ||
                    !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    return
                }
                goToActivity(DaylightSceneActivity::class.java)
            }

            R.id.itll_more_constant_rhythm -> { // 恒定节律场景设置
                if (AppGlobalData.getCurrentSigNetwork() == null ||
                    AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1 ||
                    !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    return
                }
                goToActivity(RhythmSceneActivity::class.java)
            }

            R.id.itll_more_all_emergency_list -> { // 全部紧急照明列表
                if (AppGlobalData.getCurrentSigNetwork() == null ||
                    AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1 ||
                    !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    return
                }
                // Both emergency list entries open EmergencyListActivity and differ only in
                // jumpType: 1 here, 2 for the DALI list below.
                val intent = Intent(requireActivity(), EmergencyListActivity::class.java)
                intent.putExtra("jumpType", 1)
                startActivity(intent)
            }

            R.id.itll_more_dali_emergency_list -> { // dali紧急照明列表
                if (AppGlobalData.getCurrentSigNetwork() == null ||
                    AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1 ||
                    !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    return
                }
                val intent = Intent(requireActivity(), EmergencyListActivity::class.java)
                intent.putExtra("jumpType", 2)
                startActivity(intent)
            }

            R.id.itll_more_bulk_dali_emergency_list -> { // 批量dali紧急照明设置
                if (AppGlobalData.getCurrentSigNetwork() == null ||
                    AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable != 1 ||
                    !AppGlobalData.isLbsPermission
                ) {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                    return
                }
                startActivity(Intent(requireActivity(), EmergencyBulkActivity::class.java))
            }

            // The stored MTU is read once, when the dialog is built, and that captured value
            // decides both the dialog text and what OK does. A stored 0 or a missing key counts as
            // normal mode.
            R.id.itll_more_ble_mode -> { // 安卓BLE模式切换，未保存MTU时为默认模式
                val mtu = SPUtils.getInstance().getInt(AppGlobalData.SP_BLE_MTU, 0)
                OkCancelDialog(
                    requireActivity() as Activity,
                    getString(
                        if (mtu == 0) R.string.HY_AndroidChangeToBothMode else R.string.HY_AndroidChangeToNormalMode
                    ), getString(
                        R.string.HY_AndroidChangeToBothModeInfo
                    )
                ).also {
                    it.setOkOnClickListener {
                        // Normal to both mode: the minimum MTU is saved to preferences and set as
                        // the requested size. Both to normal mode: the preference key is removed
                        // and the maximum MTU is requested. The BLE connection is then dropped and
                        // the label is reread from preferences.
                        if (mtu == 0) {
                            BleGattManager.QUEST_MTU_SIZE = BleGattManager.MIN_MTU
                            SPUtils.getInstance()
                                .put(AppGlobalData.SP_BLE_MTU, BleGattManager.QUEST_MTU_SIZE)
                        } else {
                            SPUtils.getInstance().remove(AppGlobalData.SP_BLE_MTU)
                            BleGattManager.QUEST_MTU_SIZE = BleGattManager.MAX_MTU
                        }
                        BleGattManager.disconnect {}
                        refreshBleMode()
                    }
                }.show()
            }

        }
    }

    //设置当前是否有紧急照明相关的元素
    private fun checkEmergencyItems() {
        // Both flags are reset first, so a network with no emergency elements, or a switch to
        // another network, cannot keep a stale true.
        hasDaliEmergency = false
        hasEmergency = false

        // Elements are read for getCurrentNidOrSp(), the same key the pull-to-refresh request
        // uses.
        val list = MeshNetworkDb.getEmergencyElementDbTransfer().selectAllByNid(
            AppGlobalData.getCurrentNidOrSp()
        )
        for (data in list) {
            // Type 2 counts as DALI, and every other type counts as general emergency. For
            // example, types [1, 2] show all three entries, [2] alone shows the DALI list and bulk
            // entries but hides the all-emergency list, and an empty result hides all three plus
            // the divider.
            if (data.emergencyType == 2) {
                hasDaliEmergency = true
            } else {
                hasEmergency = true
            }
        }
        if (hasEmergency) {
            viewBinding.itllMoreAllEmergencyList.visibility = View.VISIBLE
        } else {
            viewBinding.itllMoreAllEmergencyList.visibility = View.GONE
        }
        if (hasDaliEmergency) { viewBinding.itllMoreDaliEmergencyList.visibility = View.VISIBLE } else {
            viewBinding.itllMoreDaliEmergencyList.visibility = View.GONE
        }
        // The bulk entry and its divider appear when either kind exists. Visibility only is set
        // here, and enabled state comes from checkSubUserPermission.
        if (hasDaliEmergency || hasEmergency) {
            viewBinding.itllMoreBulkDaliEmergencyList.visibility = View.VISIBLE
            viewBinding.vDaliDiv.visibility = View.VISIBLE
        } else {
            viewBinding.itllMoreBulkDaliEmergencyList.visibility = View.GONE
            viewBinding.vDaliDiv.visibility = View.GONE
        }
    }

    /**
     * 检查子用户权限,只有管理权限的可以用显示的内容
     */
    private fun checkSubUserPermission() {
        // False when there is no network, so everything below turns disabled and grey in that
        // case. Only the listed entries are touched. Others, such as add device, time manager or
        // BLE mode, keep the state initCreate gave them.
        val hasManageDevicePermission = (AppGlobalData.getCurrentSigNetwork() != null &&
                AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable == 1)
        viewBinding.itllIotManager.isEnabled = hasManageDevicePermission
        viewBinding.itllNcsConfig.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreOta.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreGatewaySetting.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreRemoteControl.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreAuthorityTime.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreAllEmergencyList.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreDaliEmergencyList.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreBulkDaliEmergencyList.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreConfigFile.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreOneKeySetting.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreSocial.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreLightSetting.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreActionSensor.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreLightSensor.isEnabled = hasManageDevicePermission
        viewBinding.itllMorePushSetting.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreBpSetting.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreEnOcean.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreShelly.isEnabled = hasManageDevicePermission
        viewBinding.itllBrightnessMonitoring.isEnabled = hasManageDevicePermission
        viewBinding.itllMoreAutomationStrategy.isEnabled = hasManageDevicePermission // 自动化策略

        // Each background mirrors the enabled flag set just above, ripple when allowed and grey
        // tint otherwise, so the look and the clickability never disagree.
        viewBinding.itllIotManager.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllNcsConfig.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreOta.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreGatewaySetting.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreRemoteControl.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreAuthorityTime.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreAllEmergencyList.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreDaliEmergencyList.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreBulkDaliEmergencyList.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreConfigFile.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreOneKeySetting.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreSocial.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreLightSetting.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreActionSensor.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreLightSensor.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMorePushSetting.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreBpSetting.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreEnOcean.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreShelly.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllBrightnessMonitoring.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreAutomationStrategy.setBackgroundResource(if (hasManageDevicePermission) R.drawable.btn_ripple_white else R.color.gray_tint)


        // Only the scheduling entry follows schedulingEnable.
        val hasManageLbsPermission = (AppGlobalData.getCurrentSigNetwork() != null &&
                AppGlobalData.getCurrentSigNetwork()!!.schedulingEnable == 1)
        viewBinding.itllMoreScheduling.isEnabled = hasManageLbsPermission
        viewBinding.itllMoreScheduling.setBackgroundResource(if (hasManageLbsPermission) R.drawable.btn_ripple_white else R.color.gray_tint)

        // The two constant-scene entries follow scenesEnable here, which differs from the
        // manageDeviceEnable check their click handlers use.
        val hasManageScenePermission = (AppGlobalData.getCurrentSigNetwork() != null &&
                AppGlobalData.getCurrentSigNetwork()!!.scenesEnable == 1)
        viewBinding.itllMoreConstantInteraction.isEnabled = hasManageScenePermission
        viewBinding.itllMoreConstantInteraction.setBackgroundResource(if (hasManageScenePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
        viewBinding.itllMoreConstantRhythm.isEnabled = hasManageScenePermission
        viewBinding.itllMoreConstantRhythm.setBackgroundResource(if (hasManageScenePermission) R.drawable.btn_ripple_white else R.color.gray_tint)
    }

    // 刷新简单版与普通版
    private fun refreshSimpleVersion() {
        // Simple mode renames the motion entry, hides the light and two constant-scene entries,
        // and labels the switch text with the target mode. The other branch restores all four.
        // Visibility only is changed, and enabled state is left alone.
        if (AppGlobalData.getSimpleVersion()) {
            viewBinding.itllMoreActionSensor.setTitleText(getString(R.string.HY_SensorBind))
            viewBinding.itllMoreLightSetting.visibility = View.GONE
            viewBinding.itllMoreConstantInteraction.visibility = View.GONE
            viewBinding.itllMoreConstantRhythm.visibility = View.GONE
            viewBinding.tvSettingChangeSvMode.text = getString(R.string.HY_ChangeToAdvance)
        } else {
            viewBinding.itllMoreActionSensor.setTitleText(getString(R.string.HY_MotionSensor))
            viewBinding.itllMoreLightSetting.visibility = View.VISIBLE
            viewBinding.itllMoreConstantInteraction.visibility = View.VISIBLE
            viewBinding.itllMoreConstantRhythm.visibility = View.VISIBLE
            viewBinding.tvSettingChangeSvMode.text = getString(R.string.HY_ChangeToQuick)
        }
    }

    private fun goOtaActivity() {
        startActivity(Intent(activity, NeedDfuDeviceActivity::class.java))
    }

    /**
     * Set after the first initCreate run. It is public and is not reset by this class.
     */
    var isRequestOta = false
    /**
     * Replaced with the stored OTA list on every refreshOtaData call that gets past the early
     * return.
     */
    var otaListBean: OtaListBean? = null
    private fun refreshOtaData() {
        // Without a current network, or when isUseOta is false, the red dot keeps its
        // previous state because nothing is emitted.
        if (AppGlobalData.getCurrentSigNetwork() == null || !AppGlobalData.isUseOta()) {
            return
        }
        // The stored OTA list is read before the stream runs, and the flatMap lambda reads it
        // through the field.
        otaListBean = AppGlobalData.getStoreOtaFile()
        // Reads the current network's nodes as a stream and reduces them to one boolean, true if
        // any node has newer firmware in the stored list. The result goes through
        // SchedulerTransformer and then sets the OTA badge.
        MeshNetworkDb.getSigNodeDbTransfer()
            .selectAllByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
            .toObservable()
            .flatMap { it ->
                if (it.isNullOrEmpty() || otaListBean?.otaFiles.isNullOrEmpty()) {
                    return@flatMap Observable.just(false)
                }

                // 有任意设备存在可升级的固件时显示红点
                for (data in it) {
                    // A non-NCS node matches a file when deviceType equals productType, the file's
                    // test value equals the saved test setting (default 0), the company string
                    // equals companyId, and hardwareVersion equals productVersion, and its
                    // productVersion is lower than softwareVersion. For example, a node with type
                    // 5, company 7, hardware 2 and version 3 matches a file with "5", "7", "2",
                    // "4" and test 0. The same file with softwareVersion "3" does not match. These
                    // string fields go through toInt, so they must hold decimal integers.
                    if (data.isNCS == 0) {
                        for (value in otaListBean!!.otaFiles) {
                            if (data.deviceType == value.productType.toInt() &&
                                value.test == SPUtils.getInstance()
                                    .getInt(AppGlobalData.SP_OTA_FILE_IS_TEST, 0)
                            ) {
                                if (data.companyId.toString() == value.company &&
                                    data.hardwareVersion == value.productVersion.toInt() &&
                                    data.productVersion < value.softwareVersion.toInt()
                                ) {
                                    return@flatMap Observable.just(true)
                                }
                            }
                        }
                    } else {
                        // An NCS node matches an app entry on configType equal to modelType, a
                        // lower productVersion, and the same test value. Company and hardware
                        // version are not compared for NCS nodes.
                        if (otaListBean!!.ncs != null && !ObjectUtils.isEmpty(otaListBean!!.ncs.app)) {
                            for (value in otaListBean!!.ncs.app) {
                                val configType = data.deviceInfo.configType
                                val modelType = value.modelType
                                if (configType == modelType &&
                                    data.productVersion < value.softwareVersion.toInt() &&
                                    value.test == SPUtils.getInstance()
                                        .getInt(AppGlobalData.SP_OTA_FILE_IS_TEST, 0)
                                ) {
                                    return@flatMap Observable.just(true)
                                }
                            }
                        }
                    }
                }
                Observable.just(false)
            }
            .compose(SchedulerTransformer.transformer())
            .subscribe {
                // Shows or clears the OTA badge with the stream's result.
                viewBinding.itllMoreOta.setRedCircleVisibility(it)
            }
    }

    override fun onStart() {
        super.onStart()
        // The isAdded guard keeps these view updates from running when the fragment is not
        // attached. Every start repaints the gateway badge, the automation entry, the config-file
        // badge and the OTA badge.
        if (isAdded) {
            refreshGatewayTypeUi()

            // 自动化策略
            refreshGateway2AutomationStrategyUi()

            // 配置文件红点
            refreshConfigFileRed()
            refreshOtaData()
        }
    }

    /**
     * The red circle here shows that the gateway MQTT subscription is active, not a pending alert.
     * It is off when there is no network or no subscription. The second argument is passed as true
     * in every case.
     */
    fun refreshGatewayTypeUi() {
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            viewBinding.itllMoreGatewaySetting.setRedCircleVisibility(false, true)
        } else {
            if (MqttAndroidManager.isSubscribed()) {
                viewBinding.itllMoreGatewaySetting.setRedCircleVisibility(true, true)
            } else {
                viewBinding.itllMoreGatewaySetting.setRedCircleVisibility(false, true)
            }
        }
    }

    /**
     * 刷新自动化策略显示
     */
    fun refreshGateway2AutomationStrategyUi() {
        // The entry is hidden first, so it only stays visible when at least one node of the
        // current network, or of nid 0 when there is none, has a gateway-2 automation strategy.
        // The scan stops at the first match.
        viewBinding.itllMoreAutomationStrategy.visibility = View.GONE
        val list = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(
            AppGlobalData.getCurrentSigNetwork()?.nid ?: 0
        )
        if (!ObjectUtils.isEmpty(list)) {
            for (node in list) {
                if (DeviceManager.hasGateway2AutomationStrategy(node)) {
                    viewBinding.itllMoreAutomationStrategy.visibility = View.VISIBLE
                    break
                }
            }
        }
    }

    /**
     * A saved MTU of 0, or no saved value, shows the normal-mode label. Any other stored value
     * shows the both-mode label. The BLE mode branch in onClick calls this after changing the
     * preference.
     */
    fun refreshBleMode() {
        if (SPUtils.getInstance().getInt(AppGlobalData.SP_BLE_MTU, 0) == 0) {
            viewBinding.itllMoreBleMode.contentText = getString(R.string.HY_AndroidNormalMode)
        } else {
            viewBinding.itllMoreBleMode.contentText = getString(R.string.HY_AndroidBothMode)
        }
    }
}
