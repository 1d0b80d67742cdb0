/*
 * Applies one light profile to a batch of mesh light elements that the user picks in an embedded
 * selector fragment. initCreate reads the ProfileInfo extra and parses its JSON into lightProfile,
 * which must be set before the "next" button is tapped. On tap, each selected element gets one
 * SyncMessageBean, filled with configuration messages chosen by the element's product type, its
 * node's firmware version, CCT support, emergency info and NCS flag. The beans go to
 * SendPatchMessageActivity, and for each message its onNextMessage callback reports, the matching
 * fields of the element are written to the local database by oneKeyType. The activity finishes
 * when the batch reports success.
 */
package com.lanlelix.sig.setting.onekey.light

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.bean.http.LightProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivitySimpleSelectLightBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.onekey.ElementSelectorFragment
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.max
import kotlin.math.min
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class OneKeySelectLightActivity : BaseActivity<ActivitySimpleSelectLightBinding>() {


    /**
     * Created in initCreate and read with !! in the click handler, so it must be set before any
     * tap; the bar button reaches it with ?. instead.
     */
    var simpleSelectLightFragment: ElementSelectorFragment? = null
    /**
     * Kept only to supply the profile JSON that lightProfile is parsed from.
     */
    private var profileInfo: ProfileInfo? = null

    override fun getLayoutId() = R.layout.activity_simple_select_light

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectDevice)
    }

    /**
     * Parses the profile first, then mounts a light-element selector (empty preselection list,
     * last argument 0) in the frame container, then wires the bar's right button to expand or
     * collapse the selector's tree.
     */
    override fun initCreate() {
        // The cast is not nullable, so a missing or differently typed "profileInfo" extra throws
        // here and the activity never finishes setting up.
        profileInfo = intent.getSerializableExtra("profileInfo") as ProfileInfo
        // Every later lightProfile!! relies on this parse having produced an object from the
        // profile string.
        lightProfile = GsonUtils.fromJson(profileInfo!!.profile, LightProfile::class.java)
        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        simpleSelectLightFragment =
            ElementSelectorFragment
                .newInstance(ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT, ArrayList(), 0)
        ft.replace(
            R.id.fl_simple_select_light_activity,
            simpleSelectLightFragment!!
        )
        ft.commit()
        // The button starts with the tree_show icon; onResume swaps it as the tree's expand state
        // changes.
        setBarContent(
            { v -> simpleSelectLightFragment?.setTreeAllExpandOrCollapse() },
            "",
            R.mipmap.tree_show
        )
    }

    /**
     * Subscribes again on every resume; bindToLifecycle ends each subscription at the matching
     * lifecycle event, so resumes do not pile up listeners.
     */
    override fun onResume() {
        super.onResume()
        // Keeps the bar icon in step with the tree: tree_show when every node is expanded,
        // tree_shrink otherwise, observed on the main thread because it touches views.
        RxBus.toObservable(BaseNodeExpandChangedEvent::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.isAllExpand) {
                    setBarRightImageResource(R.mipmap.tree_show)
                } else {
                    setBarRightImageResource(R.mipmap.tree_shrink)
                }
            }
    }

    override fun createViewBinding() = ActivitySimpleSelectLightBinding.inflate(layoutInflater)

    /**
     * Builds the whole batch in memory before sending anything, so an exception in one element's
     * setup (a failed cast or a !! on a null) stops the batch before any message goes out.
     */
    override fun setListener() {
        viewBinding.tvSimpleSelectLightActivityNext.setOnClickListener { v ->
            val bottomDataBeanList: List<ExpandObjectChildN> =
                simpleSelectLightFragment!!.getSelectedElementList()
            // With no selection only a toast is shown and nothing is written or sent.
            if (!ObjectUtils.isEmpty(bottomDataBeanList)) {
                val selectDeviceNodeList: java.util.ArrayList<SyncMessageBean> =
                    java.util.ArrayList<SyncMessageBean>()
                for (bottomDataBean in bottomDataBeanList) {
                    // The selector was created with SELECTOR_LIGHT_ELEMENT, so each childObject is
                    // cast straight to LightElement; any other type would throw
                    // ClassCastException.
                    val lightElement: LightElement = bottomDataBean.childObject as LightElement
                    // Finds the node that owns the element by network id and the element's main
                    // unicast; its productVersion and deviceInfo gate several messages below.
                    val sigNode = MeshNetworkDb.getSigNodeDbTransfer()
                        .selectByNidAndUnicast(
                            lightElement.nid, lightElement.mainUnicast
                        )
                    // One bean per element, named after the element; the messages go into it in
                    // the order they are added below.
                    val mSyncMessageBean = SyncMessageBean(
                        lightElement.name, 0,
                        arrayListOf(), arrayListOf()
                    )
                    // rgbType is saved locally right away, not in the send callback, so it is
                    // stored even if the later send fails.
                    lightElement.rgbType = lightProfile!!.rgbType
                    MeshNetworkDb.getLightElementDbTransfer()
                        .paramsUpdate(
                            lightElement,
                            hashMapOf(
                                Pair("rgbType", lightElement.rgbType)
                            )
                        )
                    // The linear/log setting is only sent to product types that sort below the
                    // 0-1-10V constant. It goes to the node's main unicast plus the element's
                    // offset, e.g. main 0x0010 and unicast 0x0012 give offset 2.
                    if (lightElement.productType < DeviceManager.HYLightProductType_0_1_10V) {
                        val sendGroupMessage = SendMessageUtil.getSetIsLineMessage(
                            lightElement.mainUnicast,
                            lightProfile!!.isLinear,
                            lightElement.unicast - lightElement.mainUnicast
                        )
                        mSyncMessageBean.addSyncMessage(
                            sendGroupMessage, lightElement.unicast,
                            lightElement.mainUnicast
                        )
                        LogUtil.i("添加 IsLinear")
                    }
                    // Load type is sent to every type up to the emergency dim-and-CCT constant
                    // (DALI branch) and to 0-1-10V exactly (10V branch); other types get none.
                    if (lightElement.productType <= DeviceManager.HYLightProductType_Emergency_DimAndCCT || lightElement.productType == DeviceManager.HYLightProductType_0_1_10V) {
                        // The profile's relay type is used only when the element reports relayType
                        // 1; for example lightInfo.relayType 0 sends 0 whatever the profile says.
                        val relayType = if (lightElement.lightInfo.relayType == 1) {
                            lightProfile!!.relayType
                        } else {
                            0
                        }
                        // The DALI branch sends loadTypeDali and standardDaliDim with a trailing
                        // 3, and the callback handles oneKeyType 3 as the DALI case. The version
                        // argument is KMinVersionForSendDaliData when the node is below it and
                        // that value plus one otherwise.
                        if (lightElement.productType <= DeviceManager.HYLightProductType_Emergency_DimAndCCT) {
                            // relayType.toString() is also passed to addSyncMessage, and
                            // onNextMessage later parses elementJson with toInt() for the relay
                            // type it saves.
                            val meshMessage: MeshMessage = SendMessageUtil.getSetLoadTypeMessage(
                                lightElement.mainUnicast,
                                if (KMinVersion.checkProductVersion(
                                        sigNode.productVersion,
                                        "<",
                                        KMinVersion.KMinVersionForSendDaliData,
                                        sigNode
                                    )
                                )KMinVersion.KMinVersionForSendDaliData
                                else KMinVersion.KMinVersionForSendDaliData + 1,
                                lightElement.productType,
                                lightProfile!!.loadTypeDali,
                                lightProfile!!.standardDaliDim,
                                relayType,
                                lightElement.unicast - lightElement.mainUnicast,
                                3
                            )
                            LogUtil.i("添加dali LoadType")
                            mSyncMessageBean.addSyncMessage(
                                meshMessage,
                                lightElement.unicast, lightElement.mainUnicast,
                                relayType.toString()
                            )
                        } else {
                            // The 0-1-10V branch differs only in sending loadType10V, a fixed 0
                            // for standardDaliDim and a trailing 2, which the callback's
                            // oneKeyType 2 case mirrors by storing standardDaliDim as 0.
                            val meshMessage: MeshMessage = SendMessageUtil.getSetLoadTypeMessage(
                                lightElement.mainUnicast,
                                if (KMinVersion.checkProductVersion(
                                        sigNode.productVersion,
                                        "<",
                                        KMinVersion.KMinVersionForSendDaliData,
                                        sigNode
                                    )) KMinVersion.KMinVersionForSendDaliData
                                else KMinVersion.KMinVersionForSendDaliData + 1,
                                lightElement.productType,
                                lightProfile!!.loadType10V,
                                0,
                                relayType,
                                lightElement.unicast - lightElement.mainUnicast,
                                2
                            )
                            LogUtil.i("添加0-10 1-10 LoadType")
                            mSyncMessageBean.addSyncMessage(
                                meshMessage,
                                lightElement.unicast, lightElement.mainUnicast,
                                relayType.toString()
                            )
                        }
                    }
                    // Dimming limits are only for types up to the 1-10V constant. The profile
                    // range is narrowed to fit the element's own range, so the result never
                    // exceeds the limits the element reports.
                    if (lightElement.productType <= DeviceManager.HYLightProductType_1_10V) {
                        // Missing element maximum counts as 100; e.g. profile 90 with element null
                        // sends 90, and profile 90 with element 80 sends 80.
                        val maxLightness = min(
                            lightProfile!!.maxLightness,
                            lightElement.lightInfo.maxLightness ?: 100
                        )
                        // Missing element minimum counts as 1; e.g. profile 5 with element 10
                        // sends 10. If the two ranges do not overlap, the minimum can end up above
                        // the maximum.
                        val minLightness = max(
                            lightProfile!!.minLightness,
                            lightElement.lightInfo.minLightness ?: 1
                        )
                        val message =
                            SendMessageUtil.getSetMinMaxLightnessMessage(
                                lightElement.unicast,
                                maxLightness,
                                minLightness
                            )
                        LogUtil.i("配置文件：最大最小亮度")
                        mSyncMessageBean.addSyncMessage(
                            message, lightElement.unicast,
                            lightElement.mainUnicast
                        )
                    }
                    // CCT limits go only to elements that DeviceManager reports as CCT-capable,
                    // and only when the profile's DALI load type is not 0.
                    if (DeviceManager.isDeviceHasCct(lightElement)) {
                        if (lightProfile!!.loadTypeDali != 0) {
                            val message =
                                SendMessageUtil.getSetMinMaxCct(
                                    lightElement.unicast,
                                    lightProfile!!.maxCCT,
                                    lightProfile!!.minCCT
                                )
                            LogUtil.i("配置文件：最大最小色温")
                            mSyncMessageBean.addSyncMessage(
                                message, lightElement.unicast,
                                lightElement.mainUnicast
                            )
                        }
                    }
                    // Power-on behaviour is configured only for nodes without emergencyInfo;
                    // emergency nodes get neither the power-on status nor the default
                    // lightness/CCT.
                    if (sigNode.deviceInfo.emergencyInfo == null) {
                        // Version argument: a node at or above KMinVersionForPowerOnAndSensorOn
                        // gets that constant, an older node gets the constant minus one.
                        val powerOnMessage = SendMessageUtil.getSetPowerOnStatus(
                            lightElement.unicast,
                            lightProfile!!.powerOnStatus,
                            lightProfile!!.powerOnSceneId,
                            if (KMinVersion.checkProductVersion(sigNode.productVersion,
                                    ">=",
                            KMinVersion.KMinVersionForPowerOnAndSensorOn,
                                    sigNode
                            )) KMinVersion.KMinVersionForPowerOnAndSensorOn
                            else KMinVersion.KMinVersionForPowerOnAndSensorOn - 1
                        )
                        mSyncMessageBean.addSyncMessage(
                            powerOnMessage, lightElement.unicast,
                            lightElement.mainUnicast
                        )
                        // The default lightness/CCT is only added when powerOnStatus is 1; any
                        // other status sends just the status message.
                        if (lightProfile!!.powerOnStatus == 1) {
                            var lightness = lightProfile!!.powerOnLightness
                            // For a non-linear profile sent to a node older than
                            // KMinVersionForRepowerDim, the lightness is converted with
                            // DbDataUtil.normalChangeToLogarithm before sending. Linear profiles
                            // and newer nodes get the raw profile value.
                            if (lightProfile!!.isLinear == 0 && KMinVersion.checkProductVersion(
                                    sigNode.productVersion,"<",
                                    KMinVersion.KMinVersionForRepowerDim,
                                    sigNode
                                )
                            ) {
                                lightness = DbDataUtil.normalChangeToLogarithm(lightness.toDouble())
                            }
                            val defaultLightMessage =
                                SendMessageUtil.getSetDefaultLightCct(
                                    lightElement.unicast,
                                    lightness,
                                    lightProfile!!.powerOnCCT
                                )
                            mSyncMessageBean.addSyncMessage(
                                defaultLightMessage,
                                lightElement.unicast, lightElement.mainUnicast
                            )
                        }
                    }
                    // The clear-manual settings are added for every selected element, with no
                    // product-type or version check.
                    val setOutManualMessage = SendMessageUtil.getSetOutManualMode(
                        lightElement.unicast,
                        lightProfile!!.clearManualType,
                        lightProfile!!.clearManualEndAction,
                        lightProfile!!.clearManualEndTime,
                        lightProfile!!.clearManualEndSceneId
                    )
                    mSyncMessageBean.addSyncMessage(
                        setOutManualMessage,
                        lightElement.unicast, lightElement.mainUnicast
                    )
                    // Motion sensor parameters need all three conditions: the element is NCS, the
                    // profile flag is exactly 1, and the parameter JSON is non-empty. The parsed
                    // bean is serialized back to JSON and passed along with the message.
                    if (lightElement.isNCSDevice) {
                        if (lightProfile!!.hasMotionSensorParams == 1) {
                            if (!TextUtils.isEmpty(lightProfile!!.motionSensorParam)) {
                                val paramBean: LightMotionSensorParamBean =
                                    GsonUtils.fromJson(
                                        lightProfile!!.motionSensorParam,
                                        LightMotionSensorParamBean::class.java
                                    )
                                val motionSensorParamMessage =
                                    SendMessageUtil.getSetLightMotionSensorParam(
                                        lightElement.mainUnicast,
                                        lightElement.unicast - lightElement.mainUnicast, paramBean
                                    )
                                mSyncMessageBean.addSyncMessage(
                                    motionSensorParamMessage,
                                    lightElement.unicast,
                                    lightElement.mainUnicast,
                                    GsonUtils.toJson(paramBean)
                                )
                            }
                        }
                    }
                    // Each element adds exactly one bean, even if it received only the messages
                    // that are always added.
                    selectDeviceNodeList.add(mSyncMessageBean)
                }
                // The send runs elsewhere; this activity only reacts through the callback. It
                // closes on success and stays open otherwise so the user can retry.
                SendPatchMessageActivity.sendMessagesForCallBack(this,
                    getString(R.string.HY_BatchSetLight), selectDeviceNodeList,
                    object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                        override fun onSuccess() {
                            finish()
                        }

                        override fun onError() {
                        }

                        // Called per message; oneKeyType picks which profile fields are copied
                        // onto the element and which database columns paramsUpdate writes. Types
                        // not listed in the when leave the database unchanged.
                        override fun onNextMessage(
                            meshMessage: MeshMessage,
                            syncElementMessage: SyncElementObject
                        ) {
                            // The element is fetched fresh by the current network's nid and the
                            // message's unicast, so the update applies to the stored row rather
                            // than the object used to build the batch. The !! throws if no current
                            // network is set.
                            val lightElement =
                                MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    syncElementMessage.unicast
                                )
                            // Only the local copy is updated here, and the values come from
                            // lightProfile, not from the device's reply.
                            when (meshMessage.oneKeyType) {
                                1 -> {//IsLine
                                    lightElement.isLinear = lightProfile!!.isLinear
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .paramsUpdate(
                                            lightElement,
                                            hashMapOf(
                                                Pair("isLinear", lightElement.isLinear)
                                            )
                                        )
                                }
                                // Both load-type cases read the relay type from elementJson; a
                                // null throws on !! and a non-numeric string throws
                                // NumberFormatException from toInt().
                                2,3 -> {//LoadType
                                    if (meshMessage.oneKeyType == 2) {
                                        lightElement.loadType = lightProfile!!.loadType10V
                                        lightElement.standardDaliDim = 0
                                        lightElement.relayType =
                                            syncElementMessage.elementJson!!.toInt()
                                    }

                                    if (meshMessage.oneKeyType == 3) {
                                        lightElement.loadType = lightProfile!!.loadTypeDali
                                        lightElement.standardDaliDim = lightProfile!!.standardDaliDim
                                        lightElement.relayType =
                                            syncElementMessage.elementJson!!.toInt()
                                    }
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .paramsUpdate(
                                            lightElement,
                                            hashMapOf(
                                                Pair("loadType", lightElement.loadType),
                                                Pair(
                                                    "standardDaliDim",
                                                    lightElement.standardDaliDim
                                                ),
                                                Pair("relayType", lightElement.relayType)
                                            )
                                        )
                                }
                                6 -> { //PowerOnStatus
                                    lightElement.powerOnStatus =
                                        lightProfile!!.powerOnStatus
                                    lightElement.powerOnSceneId =
                                        lightProfile!!.powerOnSceneId
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .paramsUpdate(
                                            lightElement,
                                            hashMapOf(
                                                Pair(
                                                    "powerOnStatus",
                                                    lightElement.powerOnStatus
                                                ),
                                                Pair(
                                                    "powerOnSceneId",
                                                    lightElement.powerOnSceneId
                                                )
                                            )
                                        )
                                }
                                7 -> { //PowerOnTemp
                                    lightElement.powerOnLightness =
                                        lightProfile!!.powerOnLightness
                                    lightElement.powerOnCCT =
                                        lightProfile!!.powerOnCCT
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .paramsUpdate(
                                            lightElement,
                                            hashMapOf(
                                                Pair(
                                                    "powerOnLightness",
                                                    lightElement.powerOnLightness
                                                ),
                                                Pair(
                                                    "powerOnCCT",
                                                    lightElement.powerOnCCT
                                                )
                                            )
                                        )
                                }
                                8 -> { //ClearManual
                                    lightElement.clearManualType =
                                        lightProfile!!.clearManualType
                                    lightElement.clearManualEndAction =
                                        lightProfile!!.clearManualEndAction
                                    lightElement.clearManualEndTime =
                                        lightProfile!!.clearManualEndTime
                                    lightElement.clearManualEndSceneId =
                                        lightProfile!!.clearManualEndSceneId
                                    LogUtil.i("更新灯元素:" + lightElement.unicast)
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .paramsUpdate(
                                            lightElement,
                                            hashMapOf(
                                                Pair(
                                                    "clearManualType",
                                                    lightElement.clearManualType
                                                ),
                                                Pair(
                                                    "clearManualEndAction",
                                                    lightElement.clearManualEndAction
                                                ),
                                                Pair(
                                                    "clearManualEndTime",
                                                    lightElement.clearManualEndTime
                                                ),
                                                Pair(
                                                    "clearManualEndSceneId",
                                                    lightElement.clearManualEndSceneId
                                                )
                                            )
                                        )
                                }
                                33 -> {//OccupancySensorParam
                                    // The raw JSON text is kept on the element, while the database
                                    // update gets it parsed into a JsonObject.
                                    lightElement.motionSensorParam =
                                        syncElementMessage.elementJson ?: ""
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .paramsUpdate(
                                            lightElement,
                                            hashMapOf(
                                                Pair(
                                                    "motionSensorParam",
                                                    GsonUtils.fromJson(
                                                        lightElement.motionSensorParam,
                                                        JsonObject::class.java
                                                    )
                                                )
                                            )
                                        )
                                }
                            }
                        }


                        override fun onIgnoredSave(saveMessageData: java.util.ArrayList<SyncMessageBean>) {}
                    })
            } else {
                // Shown when the selector returns an empty list; the activity stays open.
                ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
            }
        }
    }

    /**
     * Parsed from profileInfo in initCreate and read with !! everywhere, so it must be set before
     * setListener's handler or the callbacks run.
     */
    var lightProfile: LightProfile? = null
}
