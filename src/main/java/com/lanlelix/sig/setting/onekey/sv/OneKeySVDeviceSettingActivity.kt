/*
 * Lets the user set the light and motion-sensor parameters of one device and then copy them to
 * other mesh nodes. initCreate reads the device from the intent, and refreshUi builds one
 * expandable section per dimmable light plus a sensor section. These sections start from defaults
 * and, for an existing node, from its stored elements. Sub-screens write the user's choices back
 * into the adapter's nodes through onActivityResult. When target nodes come back from the
 * selector, goSendSyncMessagesActivity turns the edited nodes into one message batch per target.
 * The send callback then writes each delivered setting back to the local database, chosen by the
 * message's oneKeyType.
 */
package com.lanlelix.sig.setting.onekey.sv

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.EXpandOneKeySVDeviceLightChildN
import com.lanlelix.sig.bean.EXpandOneKeySVDeviceMotionSensorChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.SVSimpleJsonBean
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.http.LightProfile
import com.lanlelix.sig.bean.http.MotionSensorProfile
import com.lanlelix.sig.databinding.ActivityOneKeySvdeviceSettingBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * The adapter's nodes are the only store of the user's edits. Nothing is sent to any device until
 * the device selector returns a non-empty list of targets.
 */
class OneKeySVDeviceSettingActivity : BaseActivity<ActivityOneKeySvdeviceSettingBinding>() {
    /**
     * With 0 the title shows one-key commissioning and the node name. With 1 it shows parameter
     * setting and the device name, and refreshUi also loads the node's stored element settings
     * when a node is present.
     */
    var jumpType = 1
    /**
     * The source node. It may be null when the screen is launched with only deviceInfo; then no
     * database values are loaded and the sensor section keeps its defaults.
     */
    var sigNode: SigNode? = null
    var deviceInfo: DeviceInfo? = null
    /**
     * Created on the first refreshUi call and reused afterwards, so later refreshes only replace
     * its list.
     */
    var mAdapter: OneKeySVDeviceSettingAdapter? = null
    override fun createViewBinding(): ActivityOneKeySvdeviceSettingBinding {
        return ActivityOneKeySvdeviceSettingBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_ParamsSetting)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_one_key_svdevice_setting
    }

    override fun initCreate() {
        // A missing extra falls back to 1, the parameter-setting mode.
        jumpType = intent.getIntExtra("jumpType", 1)
        sigNode = intent.getParcelableExtra("sigNode")
        deviceInfo = intent.getParcelableExtra("deviceInfo")
        // At least one of the two extras is needed. With neither there is nothing to show, so the
        // screen closes before any UI is built.
        if (sigNode == null && deviceInfo == null) {
            finish()
            return
        }
        if (jumpType == 0) {
            setTitleText(getString(R.string.HY_OneKeyCommissioning) + "(${sigNode!!.name})")
        } else {
            setTitleText(getString(R.string.HY_ParamsSetting) + "(${deviceInfo!!.deviceName})")
        }
        // Called last, because it reads jumpType, sigNode and deviceInfo, which are set above.
        refreshUi()
    }

    override fun setListener() {
        super.setListener()
        val activity = this
        // Opens the target picker with the source deviceInfo. Its result arrives in
        // onActivityResult under the selector request code, and that branch builds and sends the
        // sync batches.
        viewBinding.tvOneKeySvNext.setOnClickListener { view ->
            val intent = Intent(activity, OneKeySVDeviceSelectorActivity::class.java)
            intent.putExtra("deviceInfo", deviceInfo)
            activity.startActivityForResult(
                intent,
                OneKeySVDeviceSelectorActivity.ONE_KEY_SV_DEVICE_SELECTOR_REESULT_CODE
            )
        }
    }

    /**
     * Rebuilds the whole section list in three passes. The first pass builds defaults from
     * deviceInfo.lightInfoList. The second, only for an existing node in mode 1, overlays stored
     * element settings. The third adds the sensor section when the device has a motion sensor. The
     * result either creates the adapter or replaces its list.
     */
    fun refreshUi() {
        val list: MutableList<ExpandTitleN> = ArrayList()
        val motionSensorTriggerOperationList =
            ArrayList<OneKeySVMotionSensorTriggerOperation>()
        // Counts lights for the section titles only.
        var i = 0
        for (info in deviceInfo!!.lightInfoList!!) {
            var title = getString(R.string.HY_GeneralSetting)
            // Titles are numbered only when there are several lights; two lights give "(1)" and
            // "(2)". The counter also advances for on/off lights, which get no section, so the
            // visible titles can skip a number.
            if (deviceInfo!!.lightInfoList!!.size > 1) {
                i++
                title += "($i)"
            }
            val profile = LightProfile()
            val simpleBean: SVSimpleJsonBean
            // Rhythm types keep their own scene type, and other constant types collapse to scene
            // type 2. All remaining types also keep their own value, so only the middle case
            // changes anything.
            if (SigScene.isRhythmType(info.sensorSceneType)) {
                simpleBean = SVSimpleJsonBean(info.sensorSceneType)
            } else if (SigScene.isConstantTypeNotRhyThm(info.sensorSceneType)) {
                simpleBean = SVSimpleJsonBean(2)
            } else {
                simpleBean = SVSimpleJsonBean(info.sensorSceneType)
            }
            val hasCct: Boolean = DeviceManager.isLightProductTypeHasCct(info.lightProductType)
            /* 1:dali 0:appDaliDim */
            profile.standardDaliDim =
                if (sigNode != null && sigNode!!.isNCS == 0 && sigNode!!.productVersion < KMinVersion.KMinVersionForDaliDimType) {
                    0
                } else if (info.lightProductType <= DeviceManager.HYLightProductType_Emergency_DimAndCCT) {
                    1
                } else {
                    0
                }
            // A trigger operation is added for every light, including on/off lights, while
            // sections are added only for lights that are not on/off. The trigger list can
            // therefore be longer than the number of light sections.
            if (deviceInfo!!.motionSensorInfo != null) {
                motionSensorTriggerOperationList.add(
                    OneKeySVMotionSensorTriggerOperation(
                        info,
                        hasCct,
                        GsonUtils.toJson(simpleBean)
                    )
                )
            }
            // Each light section holds exactly one child node. It gets the lux sensor head type,
            // or 0 when the device has no lux sensor.
            val lightChildNodes: MutableList<BaseNode> = mutableListOf(
                EXpandOneKeySVDeviceLightChildN(
                    deviceInfo!!, info, profile, hasCct,
                    GsonUtils.toJson(simpleBean),
                    if (deviceInfo!!.luxSensorInfo != null) deviceInfo!!.luxSensorInfo!!.sensorHeadType else 0
                )
            )
            val expandTitleN = ExpandTitleN(lightChildNodes, title)
            if (!LightElement.isOnOffDevice(info)) {
                list.add(expandTitleN)
            }
        }
        // For an existing node in parameter mode, stored settings replace the defaults above. With
        // a motion sensor, the trigger list is rebuilt from the database. Without one, the light
        // sections are patched in place.
        if (sigNode != null && jumpType == 1) {
            motionSensorTriggerOperationList.clear()
            val deviceElementList =
                MeshNetworkDb.getLightElementDbTransfer()
                    .selectAllByNidAndMainUnicast(sigNode!!.nid, sigNode!!.unicast)
            val lightSensorElementDb = MeshNetworkDb.getLightSensorElementDbTransfer()
                .selectByNidAndMainUnicast(sigNode!!.nid, sigNode!!.unicast)
            // Points at the section in list that the current element patches. It advances only for
            // elements that are not on/off, matching the sections the first pass skipped.
            var index = 0
            for (element in deviceElementList) {
                val isHasCct = element.isLightConfigCct
                val simpleJsonBean: SVSimpleJsonBean?
                if (!TextUtils.isEmpty(element.simpleJson)) {
                    simpleJsonBean = GsonUtils.fromJson(
                        element.simpleJson,
                        SVSimpleJsonBean::class.java
                    )
                } else {
                    if (SigScene.isRhythmType(element.lightInfo.sensorSceneType)) {
                        simpleJsonBean = SVSimpleJsonBean(element.lightInfo.sensorSceneType)
                    } else if (SigScene.isConstantTypeNotRhyThm(element.lightInfo.sensorSceneType)) {
                        simpleJsonBean = SVSimpleJsonBean(2)
                    } else {
                        simpleJsonBean = SVSimpleJsonBean(element.lightInfo.sensorSceneType)
                    }
                    // NCS elements without stored JSON start both T1 and T2 CCT at the light's
                    // maxCct, or at NCS_MAX_CCT when that is null.
                    if (element.isNCSDevice) {
                        simpleJsonBean.t1CCT = element.lightInfo.maxCct ?: AppGlobalData.NCS_MAX_CCT
                        simpleJsonBean.t2CCT = element.lightInfo.maxCct ?: AppGlobalData.NCS_MAX_CCT
                    }
                }
                /*场景类型3/4取决于光感的pdType*/
                if (lightSensorElementDb != null) {
                    // With a lux sensor, pdType 2 forces scene type 3 and any other pdType forces
                    // 4. A stored 4 with pdType 2 becomes 3, and a stored 3 with pdType 0 becomes
                    // 4. Without a lux sensor, 4 always becomes 3.
                    if (simpleJsonBean!!.sceneType == 4 && lightSensorElementDb.pdType == 2) {
                        simpleJsonBean.sceneType = 3
                    }
                    if (simpleJsonBean.sceneType == 3 && lightSensorElementDb.pdType != 2) {
                        simpleJsonBean.sceneType = 4
                    }
                } else if (simpleJsonBean != null && simpleJsonBean.sceneType == 4) {
                    simpleJsonBean.sceneType = 3
                }
                // With a motion sensor, the light sections keep their first-pass profiles, and
                // only the trigger operations carry the stored scene JSON.
                if (deviceInfo!!.motionSensorInfo != null) {
                    motionSensorTriggerOperationList.add(
                        OneKeySVMotionSensorTriggerOperation(
                            element.lightInfo,
                            isHasCct,
                            GsonUtils.toJson(simpleJsonBean)
                        )
                    )
                } else {
                    if (!element.isOnOffDevice) {
                        // Elements are paired with sections by position. This only holds if the
                        // database returns elements in the same order as deviceInfo.lightInfoList,
                        // with the same on/off lights.
                        val childNode =
                            (list[index].childNode?.get(0) as EXpandOneKeySVDeviceLightChildN)
                        childNode.lightProfile.isLinear = element.isLinear
                        // The stored loadType goes to the 0-10V field when standardDaliDim is 0
                        // and to the DALI field otherwise. This mirrors how the send callback
                        // saves the two load-type cases.
                        if (element.standardDaliDim == 0) {
                            /*appDali*/
                            childNode.lightProfile.loadType10V = element.loadType
                        } else {
                            childNode.lightProfile.loadTypeDali = element.loadType
                        }
                        childNode.lightProfile.standardDaliDim = element.standardDaliDim
                        childNode.lightProfile.relayType = element.relayType
                        childNode.lightProfile.minLightness = element.minLightness
                        childNode.lightProfile.maxLightness = element.maxLightness
                        childNode.lightProfile.minCCT = element.minCCT
                        childNode.lightProfile.maxCCT = element.maxCCT
                        childNode.simpleJsonStr = GsonUtils.toJson(simpleJsonBean)
                        childNode.isHasCct = isHasCct
                        // Falls back to 0 when the node has no stored lux sensor element.
                        childNode.pdTypeByLuxSensor = lightSensorElementDb?.pdType ?: 0
                    }
                    if (!LightElement.isOnOffDevice(element.lightInfo)) index++
                }
            }
        }
        // The sensor section is built whether or not a node is present; only the overlay from the
        // database needs sigNode.
        if (deviceInfo!!.motionSensorInfo != null) {
            val title = getString(R.string.HY_SensorSetting)
            val sensorProfile = MotionSensorProfile()
            // Defaults used when there is no node or no stored sensor element. Scene 1 of T1 and
            // T2 points at the fixed SV scene IDs, and scene 2 and the publish address are 0.
            sensorProfile.t1Scene1=DbDataUtil.SV_T1_SceneID
            sensorProfile.t1Scene2=0
            sensorProfile.t2Scene1=DbDataUtil.SV_T2_SceneID
            sensorProfile.t2Scene2=0
            sensorProfile.publishAddress=0
            if (sigNode !=null){
                val sensorElementDbOrig =
                    MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndMainUnicast(sigNode!!.nid,sigNode!!.unicast)
                if (sensorElementDbOrig!=null){
                    sensorProfile.publishAddress=sensorElementDbOrig.publishAddress
                    sensorProfile.activeType=sensorElementDbOrig.activeType
                    sensorProfile.autoType=sensorElementDbOrig.autoType
                    sensorProfile.corridorEnable=sensorElementDbOrig.corridorEnable
                    sensorProfile.ledEnable=sensorElementDbOrig.ledEnable
                    sensorProfile.powerOnAutoSend=sensorElementDbOrig.powerOnAutoSend
                    // hfRange is kept only when the sensor reports an HF type. With hfType 0 it is
                    // reset to 0.
                    sensorProfile.hfRange=if (sensorElementDbOrig.hfType!=0) sensorElementDbOrig.hfRange else 0
                    sensorProfile.manualClear=sensorElementDbOrig.manualClear
                    sensorProfile.sensorLockTimeSteps=sensorElementDbOrig.sensorLockTimeSteps
                    sensorProfile.sensorLockTimeUnit=sensorElementDbOrig.sensorLockTimeUnit
                    sensorProfile.t1FadeOffTimeSteps=sensorElementDbOrig.t1FadeOffTimeSteps
                    sensorProfile.t1FadeOffTimeUnit=sensorElementDbOrig.t1FadeOffTimeUnit
                    sensorProfile.t1FadeOnTimeSteps=sensorElementDbOrig.t1FadeOnTimeSteps
                    sensorProfile.t1FadeOnTimeUnit=sensorElementDbOrig.t1FadeOnTimeUnit
                    sensorProfile.t2Scene1=sensorElementDbOrig.t2Scene1
                    sensorProfile.t2Scene2=sensorElementDbOrig.t2Scene2
                    sensorProfile.t1Scene1=sensorElementDbOrig.t1Scene1
                    sensorProfile.t1Scene2=sensorElementDbOrig.t1Scene2

                    sensorProfile.t1TimeUnit=sensorElementDbOrig.t1TimeUnit
                    sensorProfile.t1TimeSteps=sensorElementDbOrig.t1TimeSteps
                    sensorProfile.t2TimeUnit=sensorElementDbOrig.t2TimeUnit
                    sensorProfile.t2TimeSteps=sensorElementDbOrig.t2TimeSteps
                    sensorProfile.pirRange=sensorElementDbOrig.pirRange
                    sensorProfile.invalidRange=sensorElementDbOrig.invalidRange
                }
            }
            val sensorChildNodes: MutableList<BaseNode> = mutableListOf(
                EXpandOneKeySVDeviceMotionSensorChildN(
                    deviceInfo!!,
                    sensorProfile, motionSensorTriggerOperationList
                )
            )
            // Added after every light section, so the sensor section is always the last entry in
            // list.
            list.add(ExpandTitleN(sensorChildNodes, title))
        }
        // The layout manager and adapter are attached only once; later calls only swap the data.
        if (mAdapter == null) {
            mAdapter = OneKeySVDeviceSettingAdapter(sigNode, list)
            viewBinding.rvOneKeySvDeviceSetting.layoutManager = LinearLayoutManager(this)
            viewBinding.rvOneKeySvDeviceSetting.adapter = mAdapter
        } else {
            mAdapter!!.setList(list)
        }
    }

    /**
     * Handles three sub-screen results, all of which update the adapter's nodes or send. The
     * control-object picker sets the sensor's publish address. The sensor-function screen sets one
     * scene JSON. The device selector starts the sync.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled sub-screen changes nothing.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE) {
            /*控制对象地址*/
            val controlObjectAddress: Int? = data?.getIntExtra("controlObjectAddress", 0)
            if (mAdapter == null) {
                return
            }
            if (mAdapter!!.data.size > 0) {
                // Only the first motion-sensor node in the adapter data is updated, and the loop
                // stops after it.
                for (node in mAdapter!!.data) {
                    if (node is EXpandOneKeySVDeviceMotionSensorChildN) {
                        node.sensorProfile.publishAddress = controlObjectAddress ?: 0
                        mAdapter!!.notifyDataSetChanged()
                        break
                    }
                }
            }
        } else if (requestCode == OneKeySVSensorFunctionActivity.ONE_KEY_SV_SENSOR_FUNCTION_RESULT_CODE) {
            val simpleJsonStr: String? = data?.getStringExtra("simpleJsonStr")
            // Defaults to 0 when the extra or the intent is missing.
            val jumpIndex: Int = data?.getIntExtra("jumpIndex", 0) ?: 0
            if (mAdapter == null) {
                return
            }
            val simpleJsonBean: SVSimpleJsonBean? =
                GsonUtils.fromJson(simpleJsonStr, SVSimpleJsonBean::class.java)
            var i = 0
            for (node in mAdapter!!.data) {
                // With a motion sensor, jumpIndex addresses that sensor's trigger operations and
                // the loop stops there. Without one, it is matched against i, which counts the
                // light nodes in adapter data.
                if (deviceInfo!!.motionSensorInfo != null && node is EXpandOneKeySVDeviceMotionSensorChildN) {
                    // jumpIndex must fall within triggerOperations, which refreshUi fills with one
                    // entry per light, on/off lights included.
                    node.triggerOperations!![jumpIndex].simpleJsonStr = GsonUtils.toJson(simpleJsonBean)
                    break
                }
                // A matching light node does not stop the loop, so the counter keeps running over
                // the rest of the data without further effect.
                if (node is EXpandOneKeySVDeviceLightChildN && i == jumpIndex) {
                    node.simpleJsonStr = GsonUtils.toJson(simpleJsonBean)
                }
                if (node is EXpandOneKeySVDeviceLightChildN) i++
            }
            // One full refresh after the loop covers both branches.
            mAdapter!!.notifyDataSetChanged()
        } else if (requestCode == OneKeySVDeviceSelectorActivity.ONE_KEY_SV_DEVICE_SELECTOR_REESULT_CODE) {
            var sigNodes: ArrayList<SigNode>? =
                data?.getParcelableArrayListExtra("selectedSigNodes")
            // A null result list is treated as empty, and an empty list sends nothing.
            if (sigNodes == null) {
                sigNodes = ArrayList()
            }
            if (!ObjectUtils.isEmpty(sigNodes)) {
                goSendSyncMessagesActivity(sigNodes)
            }
        }
    }

    /**
     * Reads the edited adapter nodes and sends the source settings to each target node. The
     * batches are handed to SendPatchMessageActivity, and its callback saves every delivered
     * setting locally. The screen closes with RESULT_OK on success or when saving is skipped.
     */
    fun goSendSyncMessagesActivity(sigNodes: ArrayList<SigNode>) {
        // The result handler already filters empty lists; this guard covers other callers.
        if (ObjectUtils.isEmpty(sigNodes)) {
            ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
            return
        }
        var sigSensorInfo: MotionSensorProfile? = null
        val lightProfileList = ArrayList<LightProfile>()
        val simpleBeanList = mutableListOf<SVSimpleJsonBean>()
        // Flattens the adapter into two lists that are read by position. Every light node adds its
        // LightProfile. Scene JSON comes from the light nodes when there is no motion sensor, and
        // from the sensor's trigger operations when there is one. Blank JSON becomes
        // SVSimpleJsonBean(1).
        if (mAdapter != null) {
            for (node in mAdapter!!.data) {
                if (node is EXpandOneKeySVDeviceLightChildN) {
                    lightProfileList.add(node.lightProfile)
                    if (deviceInfo!!.motionSensorInfo == null) {
                        if (TextUtils.isEmpty(node.simpleJsonStr)) {
                            simpleBeanList.add(SVSimpleJsonBean(1))
                        } else {
                            simpleBeanList.add(
                                GsonUtils.fromJson(
                                    node.simpleJsonStr,
                                    SVSimpleJsonBean::class.java
                                )
                            )
                        }
                    }
                } else if (node is EXpandOneKeySVDeviceMotionSensorChildN) {
                    // The last motion-sensor node found wins. sigSensorInfo stays null without
                    // one, and then every sensor message below is skipped.
                    sigSensorInfo = node.sensorProfile
                    if (!ObjectUtils.isEmpty(node.triggerOperations)) {
                        for (sensorTriggerOperation in node.triggerOperations!!) {
                            if (TextUtils.isEmpty(sensorTriggerOperation.simpleJsonStr)) {
                                simpleBeanList.add(SVSimpleJsonBean(1))
                            } else {
                                simpleBeanList.add(
                                    GsonUtils.fromJson(
                                        sensorTriggerOperation.simpleJsonStr,
                                        SVSimpleJsonBean::class.java
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        val syncMessageBeanList = ArrayList<SyncMessageBean>()
        // Each selected node gets its own SyncMessageBean. The shared index pairs the source's
        // n-th entry in lightProfileList and simpleBeanList with the target's n-th light element,
        // so the target is expected to have no more light elements than the source has entries.
        // Without a motion sensor, on/off elements have no entry and are skipped.
        for (sigNode in sigNodes) {
            // Starts with the target's name, 0 and two empty lists. Each addSyncMessage call
            // appends a message with the element unicasts and, where given, the JSON that the
            // callback saves once the message is delivered.
            val messageBean = SyncMessageBean(sigNode.name, 0, ArrayList(), ArrayList())
            // Target elements come from the local database for the target node, not from the
            // source device.
            val lightElements = MeshNetworkDb.getLightElementDbTransfer()
                .selectAllByNidAndMainUnicast(sigNode.nid, sigNode.unicast)
            var index = 0
            for (element in lightElements) {
                if (deviceInfo!!.motionSensorInfo == null && LightElement.isOnOffDevice(element.lightInfo)) continue
                // Light messages are built only when the source produced at least one profile.
                if (lightProfileList.size > 0) {
                    // Linearity is sent only for product types below HYLightProductType_0_1_10V.
                    // The last argument is the element's offset from the node's main unicast;
                    // unicast 0x0013 on main 0x0011 gives 2.
                    if (element.productType < DeviceManager.HYLightProductType_0_1_10V) {
                        val linearMessage = SendMessageUtil.getSetIsLineMessage(
                            element.mainUnicast,
                            lightProfileList[index].isLinear,
                            element.unicast - element.mainUnicast
                        )
                        messageBean.addSyncMessage(
                            linearMessage, element.unicast, element.mainUnicast,
                            GsonUtils.toJson(lightProfileList[index])
                        )
                    }

                    // Load type, lightness range and CCT range are sent only for types up to
                    // HYLightProductType_Emergency_DimAndCCT or equal to
                    // HYLightProductType_0_1_10V. They are also sent only when DeviceManager
                    // allows the type change.
                    if ((element.productType <= DeviceManager.HYLightProductType_Emergency_DimAndCCT || element.productType == DeviceManager.HYLightProductType_0_1_10V)
                        && DeviceManager.isCanChangeDeviceType(element)
                    ) {
                        // The profile's relayType is sent only when the target element already
                        // reports relayType 1; otherwise 0 is sent.
                        val groupId =
                            if (element.lightInfo.relayType == 1) lightProfileList[index].relayType else 0
                        /*设置灯类型*/if (element.productType <= DeviceManager.HYLightProductType_Emergency_DimAndCCT) {
                            // Nodes older than KMinVersionForSendDaliData get that version
                            // constant, and newer ones get the constant plus 1. This path sends
                            // loadTypeDali and standardDaliDim. Its trailing 3 matches the
                            // callback's DALI load-type case.
                            val loadTypeMessage = SendMessageUtil.getSetLoadTypeMessage(
                                element.mainUnicast,
                                if (KMinVersion.checkProductVersion(
                                        sigNode.productVersion, "<",
                                        KMinVersion.KMinVersionForSendDaliData, sigNode
                                    )
                                ) KMinVersion.KMinVersionForSendDaliData else KMinVersion.KMinVersionForSendDaliData + 1,
                                element.productType,
                                lightProfileList[index].loadTypeDali,
                                lightProfileList[index].standardDaliDim,
                                groupId,
                                element.unicast - element.mainUnicast,
                                3
                            )
                            LogUtil.i("添加dali LoadType")
                            // The profile JSON goes with the message so the callback can save
                            // loadType, standardDaliDim and relayType.
                            messageBean.addSyncMessage(
                                loadTypeMessage!!, element.unicast, element.mainUnicast,
                                GsonUtils.toJson(lightProfileList[index])
                            )
                        } else {
                            // The 0-1-10V path uses the same version choice. It sends loadType10V
                            // with standardDaliDim fixed at 0 and a trailing 2, matching the
                            // callback case that saves standardDaliDim 0.
                            val loadTypeMessage = SendMessageUtil.getSetLoadTypeMessage(
                                element.mainUnicast,
                                if (KMinVersion.checkProductVersion(
                                        sigNode.productVersion, "<",
                                        KMinVersion.KMinVersionForSendDaliData, sigNode
                                    )
                                ) KMinVersion.KMinVersionForSendDaliData else KMinVersion.KMinVersionForSendDaliData + 1,
                                element.productType,
                                lightProfileList[index].loadType10V,
                                0,
                                groupId,
                                element.unicast - element.mainUnicast,
                                2
                            )

                            LogUtil.i("添加0-10 1-10 LoadType")
                            messageBean.addSyncMessage(
                                loadTypeMessage!!, element.unicast, element.mainUnicast,
                                GsonUtils.toJson(lightProfileList[index])
                            )
                        }
                        // The lightness range is limited to types up to HYLightProductType_1_10V.
                        // The maximum is passed before the minimum.
                        if (element.productType <= DeviceManager.HYLightProductType_1_10V) {
                            /*设置亮度范围*/
                            val minMaxLightnessMessage = SendMessageUtil.getSetMinMaxLightnessMessage(
                                    element.unicast,
                                    lightProfileList[index].maxLightness,
                                    lightProfileList[index].minLightness
                                )
                            messageBean.addSyncMessage(
                                minMaxLightnessMessage!!, element.unicast, element.mainUnicast,
                                GsonUtils.toJson(lightProfileList[index])
                            )
                        }
                        // The CCT range goes only to elements that DeviceManager reports as having
                        // CCT; the maximum is again passed before the minimum.
                        if (DeviceManager.isDeviceHasCct(element)) {
                            /*设置色温范围*/
                            val minMaxCCTMessage = SendMessageUtil.getSetMinMaxCct(
                                element.unicast,
                                lightProfileList[index].maxCCT,
                                lightProfileList[index].minCCT
                            )
                            messageBean.addSyncMessage(
                                minMaxCCTMessage!!, element.unicast, element.mainUnicast,
                                GsonUtils.toJson(lightProfileList[index])
                            )
                        }
                    }
                }
                // Scene messages do not depend on the profile check above, so a source with scene
                // JSON but no profiles still sends scenes.
                if (simpleBeanList.size > 0) {
                    val simpleBean = simpleBeanList[index]
                    /*设置T1场景*/
                    val setScene1Message = SendMessageUtil.getSetSendSetScene(
                        DbDataUtil.svSimpleBeanToSigScene(
                            element,
                            simpleBean,
                            DbDataUtil.SV_T1_SceneID,
                            1,
                            simpleBean.t1Lightness,
                            simpleBean.t1CCT
                        ),
                        element.unicast,
                        0,
                        0,
                        17
                    )
                    // The T1 scene uses SV_T1_SceneID with the T1 lightness and CCT. Its 17,
                    // together with 18 for T2, is handled by the callback case that saves the
                    // scene JSON as simpleJson.
                    messageBean.addSyncMessage(
                        setScene1Message, element.unicast, element.mainUnicast,
                        GsonUtils.toJson(simpleBean)
                    )
                    val nodeDeviceInfo: DeviceInfo = sigNode.deviceInfo
                    // T2 is skipped for targets whose own deviceInfo makes checkDeviceNotStdbyTime
                    // return true.
                    if (!DeviceManager.checkDeviceNotStdbyTime(nodeDeviceInfo)) {
                        /*设置T2场景*/
                        val setScene2Message = SendMessageUtil.getSetSendSetScene(
                            DbDataUtil.svSimpleBeanToSigScene(
                                element,
                                simpleBean,
                                DbDataUtil.SV_T2_SceneID,
                                0,
                                simpleBean.t2Lightness,
                                simpleBean.t2CCT
                            ),
                            element.unicast,
                            0,
                            0,
                            18
                        )
                        messageBean.addSyncMessage(
                            setScene2Message, element.unicast, element.mainUnicast,
                            GsonUtils.toJson(simpleBean)
                        )
                    }
                    // Scene types 5, 6, 8 and 9 also get a lux curve and a CCT curve. Both are
                    // added without JSON.
                    if (simpleBean.sceneType == 5 || simpleBean.sceneType == 6 || simpleBean.sceneType == 8 || simpleBean.sceneType == 9) {
                        val luxRhythms =
                            DbDataUtil.svThythmToSigThythm(simpleBean.luxRhythm)
                        val luxMessage = SendMessageUtil.getSetCurve(element.unicast, luxRhythms)
                        messageBean.addSyncMessage(luxMessage, element.unicast, element.mainUnicast)
                        /*CCT*/
                        val cctRhythms =
                            DbDataUtil.svThythmToSigThythm(simpleBean.CCTRhythm)
                        val cctMessage = SendMessageUtil.getSetCurve(element.unicast, cctRhythms)
                        messageBean.addSyncMessage(cctMessage, element.unicast, element.mainUnicast)
                    }
                }
                // Advances once for each element that is not skipped, keeping both source lists
                // aligned with the target's elements.
                index++
            }


            // Sensor messages need a stored motion-sensor element on the target. They read its
            // descriptor, set its publication and then apply its settings, in that order.
            if (sigSensorInfo != null) {
                val sensorElementDb = MeshNetworkDb.getMotionSensorElementDbTransfer()
                    .selectByNidAndMainUnicast(sigNode.nid, sigNode.unicast)
                val sensorDescriptorMessage =
                    SendMessageUtil.getGetSensorDescriptor(sensorElementDb.unicast)
                messageBean.addSyncMessage(
                    sensorDescriptorMessage!!,
                    sensorElementDb.unicast,
                    sensorElementDb.mainUnicast
                )
                // Sets the sensor element's publication to the chosen control address. The address
                // is also passed as a decimal string, which the callback's case 9 parses back into
                // publishAddress.
                val setPublishMessage = SendMessageUtil.getSetPublicationAddress(
                    sensorElementDb.mainUnicast,
                    sensorElementDb.unicast,
                    0,
                    0,
                    sigSensorInfo.publishAddress,
                    0x1100,
                    9
                )
                messageBean.addSyncMessage(
                    setPublishMessage,
                    sensorElementDb.unicast,
                    sensorElementDb.mainUnicast,
                    java.lang.String.valueOf(sigSensorInfo.publishAddress)
                )
                /*修改msens  setting pir or hf*/
                val hfPirType: Int =
                    (sensorElementDb.hfType shl 0) or (sensorElementDb.pirType shl 2)
                // hfPirType puts hfType in the low bits and pirType from bit 2; hfType 1 and
                // pirType 1 give 1 | 4 = 5. Timing and option values come from the source sensor
                // profile, while the version and NCS flag come from the target node.
                val setMessage = SendMessageUtil.getSetMotionSensorSetting(
                    sensorElementDb.unicast,
                    hfPirType,
                    sigSensorInfo.t1FadeOnTimeUnit,
                    sigSensorInfo.t1FadeOnTimeSteps,
                    sigSensorInfo.t1TimeUnit,
                    sigSensorInfo.t1TimeSteps,
                    sigSensorInfo.t1FadeOffTimeUnit,
                    sigSensorInfo.t1FadeOffTimeSteps,
                    sigSensorInfo.t2TimeUnit,
                    sigSensorInfo.t2TimeSteps,
                    0,
                    0,
                    0,
                    0,
                    sigSensorInfo.autoType,
                    sigSensorInfo.manualClear,
                    sigSensorInfo.activeType,
                    sigSensorInfo.hfRange,
                    sigSensorInfo.corridorEnable,
                    sigSensorInfo.ledEnable,
                    sigSensorInfo.powerOnAutoSend,
                    sigSensorInfo.sensorLockTimeUnit,
                    sigSensorInfo.sensorLockTimeSteps,
                    sigSensorInfo.pirRange,
                    sigSensorInfo.invalidRange,
                    sigNode.productVersion,
                    sigNode.isNCS == 1
                )
                messageBean.addSyncMessage(setMessage!!, sensorElementDb.unicast, sensorElementDb.mainUnicast)
            }
            // Every target gets a batch, even when no message was added to it.
            syncMessageBeanList.add(messageBean)
        }
        // Sends all batches in SIMPLE_SYNC mode. The callback below runs for each delivered
        // message, and the final callbacks decide whether the screen closes.
        SendPatchMessageActivity.sendMessagesForCallBack(
            this,
            getString(R.string.HY_OneKeyCommissioning),
            syncMessageBeanList,
            object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                @SuppressLint("CheckResult")
                override fun onNextMessage(
                    meshMessage: MeshMessage,
                    elementObject: SyncElementObject
                ) {
                    // Each branch reloads the element by the current network's nid and the
                    // message's unicast, then saves only the fields that message changed.
                    when (meshMessage.oneKeyType) {
                        /*线性*/
                        1 -> {
                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    elementObject.unicast
                                )
                            val lightProfile = GsonUtils.fromJson(
                                elementObject.elementJson,
                                LightProfile::class.java
                            )
                            // The linearity comes from the profile JSON attached when the message
                            // was queued.
                            element.isLinear = lightProfile!!.isLinear
                            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(element,
                                hashMapOf("isLinear" to element.isLinear))
                        }
                        /*灯类型: 2 0-10V, 3 dali*/
                        2, 3 -> {
                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    elementObject.unicast
                                )
                            val lightProfile = GsonUtils.fromJson(
                                elementObject.elementJson,
                                LightProfile::class.java
                            )
                            // Case 2 saves loadType10V with standardDaliDim 0, and case 3 then
                            // overrides both with the DALI values. relayType is saved in both
                            // cases.
                            element.loadType = lightProfile!!.loadType10V
                            element.standardDaliDim = 0
                            element.relayType = lightProfile.relayType
                            if (meshMessage.oneKeyType == 3) {
                                element.loadType = (lightProfile.loadTypeDali)
                                element.standardDaliDim = (lightProfile.standardDaliDim)
                            }
                            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(element,
                                hashMapOf("loadType" to element.loadType,
                                    "standardDaliDim" to element.standardDaliDim,
                                    "relayType" to element.relayType))
                        }
                        /*控制对象*/
                        9 -> {
                            val element = MeshNetworkDb.getMotionSensorElementDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    elementObject.unicast
                                )
                            LogUtils.i("ONE_KEY_MOTION_SENSOR_CONTROL_OBJECT:" + elementObject.unicast)
                            // elementJson holds the decimal publish address added with the
                            // publication message.
                            element.publishAddress = Integer.parseInt(elementObject.elementJson!!)
                            MeshNetworkDb.getMotionSensorElementDbTransfer().paramsUpdate(element,
                                hashMapOf("publishAddress" to element.publishAddress))
                        }
                        /*感应器设置*/
                        11 -> {
                            val element = MeshNetworkDb.getMotionSensorElementDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    elementObject.unicast
                                )
                            LogUtils.i("ONE_KEY_MOTION_SENSOR_SETTING:" + elementObject.unicast)
                            // Values come from the captured sigSensorInfo rather than from
                            // elementJson, and the stored sensor scene IDs are all cleared to 0.
                            element.t1FadeOnTimeUnit = (sigSensorInfo!!.t1FadeOnTimeUnit)
                            element.t1FadeOnTimeSteps = (sigSensorInfo.t1FadeOnTimeSteps)
                            element.t1TimeUnit = (sigSensorInfo.t1TimeUnit)
                            element.t1TimeSteps = (sigSensorInfo.t1TimeSteps)
                            element.t1FadeOffTimeUnit = (sigSensorInfo.t1FadeOffTimeUnit)
                            element.t1FadeOffTimeSteps = (sigSensorInfo.t1FadeOffTimeSteps)
                            element.t2TimeUnit = (sigSensorInfo.t2TimeUnit)
                            element.t2TimeSteps = (sigSensorInfo.t2TimeSteps)
                            element.autoType = (sigSensorInfo.autoType)
                            element.manualClear = (sigSensorInfo.manualClear)
                            element.activeType = (sigSensorInfo.activeType)
                            element.hfRange = (sigSensorInfo.hfRange)
                            element.corridorEnable = (sigSensorInfo.corridorEnable)
                            element.ledEnable = (sigSensorInfo.ledEnable)
                            element.powerOnAutoSend = (sigSensorInfo.powerOnAutoSend)
                            element.t1Scene1 = (0x0000)
                            element.t1Scene2 = (0x0000)
                            element.t2Scene1 = (0x0000)
                            element.t2Scene2 = (0x0000)
                            element.sensorLockTimeUnit = (sigSensorInfo.sensorLockTimeUnit)
                            element.sensorLockTimeSteps = (sigSensorInfo.sensorLockTimeSteps)
                            element.invalidRange = (sigSensorInfo.invalidRange)
                            element.pirRange = (sigSensorInfo.pirRange)
                            // Saved through a full update whose result is subscribed to without
                            // handlers.
                            MeshNetworkDb.getMotionSensorElementDbTransfer().update(element)
                                .subscribe()
                        }
                        /*T1/T2场景*/
                        17, 18 -> {
                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    elementObject.unicast
                                )
                            // Stores the whole scene JSON, which refreshUi reads back as
                            // simpleJson on the next visit.
                            element.simpleJson = elementObject.elementJson
                            MeshNetworkDb.getLightElementDbTransfer().paramsUpdate(element,
                                hashMapOf("simpleJson" to element.simpleJson))
                        }
                    }
                }

                // Success and a skipped save both close the screen and report RESULT_OK to the
                // caller.
                override fun onSuccess() {
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
                    setResult(RESULT_OK)
                    finish()
                }

                // On error the screen stays open and nothing is reported.
                override fun onError() {

                }
            }, null, SendPatchMessageActivity.Companion.SyncTypeEnum.SIMPLE_SYNC.type
        )


    }


    companion object {
        /**
         * Request code used when this screen is started for a result.
         */
        val ONE_KEY_SV_DEVICE_SETTING_RESULT_CODE = 3005
        /**
         * Starts this screen for a result. sigNode is added only when present, deviceInfo is
         * always added, and jumpType defaults to 1.
         */
        fun goSVDeviceSetting(
            activity: Activity,
            deviceInfo: DeviceInfo,
            sigNode: SigNode?,
            jumpType: Int? = 1
        ) {
            val intent = Intent(activity, OneKeySVDeviceSettingActivity::class.java)
            if (sigNode != null) {
                intent.putExtra("sigNode", sigNode as Parcelable)
            }
            intent.putExtra("deviceInfo", deviceInfo as Parcelable)
            intent.putExtra("jumpType", jumpType)
            activity.startActivityForResult(intent, ONE_KEY_SV_DEVICE_SETTING_RESULT_CODE)
        }
    }
}
