/*
 * Lets the user pick motion sensor elements from a tree and pushes one shared motion sensor
 * profile to all of them as a batch of mesh messages. The profile arrives as JSON inside a
 * ProfileInfo intent extra and is parsed in initCreate; the Next click handler dereferences both
 * with !!. For each selected element the handler builds a set-publication message, a sensor
 * descriptor get and a motion sensor setting message, then hands the list to
 * SendPatchMessageActivity. Its callback writes each reported result back to the local mesh
 * database and closes the screen on success.
 */
package com.lanlelix.sig.setting.onekey.motion

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.bean.http.MotionSensorProfile
import com.lanlelix.sig.bean.http.ProfileInfo
import com.lanlelix.sig.databinding.ActivitySimpleSelectLightBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.setting.onekey.ElementSelectorFragment
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class OneKeySelectMotionSensorActivity : BaseActivity<ActivitySimpleSelectLightBinding>() {

    /**
     * Parsed form of profileInfo.profile; null until initCreate has run.
     */
    private var motionSensorProfile: MotionSensorProfile? = null
    private var profileInfo: ProfileInfo? = null

    /**
     * Created in initCreate and shared by the toolbar button and the Next handler, which reads its
     * current selection.
     */
    var simpleSelectMotionSensorFragment: ElementSelectorFragment? = null
    override fun onTitleText(): String {
        return getString(R.string.HY_SelectDevice)
    }

    override fun createViewBinding(): ActivitySimpleSelectLightBinding {
        return ActivitySimpleSelectLightBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_select_light
    }

    override fun initCreate() {
        // A missing extra makes this cast throw, since the target type is non-null.
        profileInfo = intent.getSerializableExtra("profileInfo") as ProfileInfo
        motionSensorProfile = GsonUtils.fromJson(profileInfo!!.profile, MotionSensorProfile::class.java)
        val supportFragmentManager = supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Opens the tree in motion-sensor selector mode with an empty list as its second argument.
        simpleSelectMotionSensorFragment = ElementSelectorFragment.newInstance(
            ExpandObjectChildN.SELECTOR_MOTION_SENSOR,
            java.util.ArrayList(),
            0
        )
        beginTransaction.replace(R.id.fl_simple_select_light_activity, simpleSelectMotionSensorFragment!!)
        beginTransaction.commit()
        // The toolbar's right button toggles the whole tree between expanded and collapsed. It
        // starts with the tree_show icon, which the event subscription in onResume later swaps.
        setBarContent({
            simpleSelectMotionSensorFragment?.setTreeAllExpandOrCollapse()
        }, "", R.mipmap.tree_show)
    }

    override fun onResume() {
        super.onResume()
        // bindToLifecycle ends this subscription at the matching lifecycle event, which for
        // onResume is onPause, so subscribing again on each resume does not stack listeners.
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

    override fun setListener() {
        viewBinding.tvSimpleSelectLightActivityNext
            .setOnClickListener {
                // 返回所有当前已选中的感应器元素
                val mSelectedObjectList = simpleSelectMotionSensorFragment!!.getSelectedElementList()

                // An empty selection sends nothing and only shows the toast in the else branch.
                if (!ObjectUtils.isEmpty(mSelectedObjectList)) {
                    val messageResultList = ArrayList<SyncMessageBean>()
                    for (nParent in mSelectedObjectList) {
                        // Each selected tree node is expected to carry a MotionSensorElement as
                        // its child object; any other type makes this cast throw.
                        val motionSensorElement = nParent.childObject as MotionSensorElement
                        // The owning node is found by network id plus main unicast and is needed
                        // later for deviceInfo and productVersion. The !! throws if the node is
                        // not in the database.
                        val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                            motionSensorElement!!.nid,
                            motionSensorElement.getMainUnicast()
                        )!!
                        // One bean per element, named after it; the messages below are appended to
                        // it in send order.
                        val syncMessageBean = SyncMessageBean(motionSensorElement.getName(), 0,
                            java.util.ArrayList(),
                            java.util.ArrayList())
                        var controlAddress = 0
                        // controlType picks the publish target. With 0 it is the first light
                        // element sharing this sensor's main unicast, or 0 if there is none. With
                        // 1 it is the element's roomId, and with 2 it is the profile's fixed
                        // publishAddress. Any other value leaves it at 0.
                        when (motionSensorProfile!!.controlType) {
                            0 -> {
                                val lightElementList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(
                                    motionSensorElement!!.nid,
                                    motionSensorElement.getMainUnicast()
                                )
                                controlAddress = when {
                                    lightElementList.isNullOrEmpty() -> {
                                        0
                                    }
                                    else -> {
                                        lightElementList[0].unicast
                                    }
                                }
                            }
                            1 -> {
                                controlAddress = motionSensorElement?.roomId!!
                            }
                            2 -> {
                                controlAddress = motionSensorProfile!!.publishAddress
                            }
                        }

                        // Stored on the element so the publication message and the bean text below
                        // use the same value.
                        motionSensorElement!!.publishAddress = controlAddress
                        // The trailing 9 equals the oneKeyType that onNextMessage handles as the
                        // publication case.
                        val setPublishMessage = SendMessageUtil.getSetPublicationAddress(
                            motionSensorElement.mainUnicast,
                            motionSensorElement.unicast,
                            0,
                            0,
                            motionSensorElement.publishAddress, 0x1100, 9
                        )
                        // The address is passed as text. Case 9 in onNextMessage parses
                        // elementJson with toInt, so that text must be a plain decimal number such
                        // as "49153".
                        syncMessageBean.addSyncMessage(
                            setPublishMessage,
                            motionSensorElement.unicast, motionSensorElement.mainUnicast,
                            motionSensorElement.publishAddress.toString()
                        )

                        val sensorDescriptorMessage =
                            SendMessageUtil.getGetSensorDescriptor(motionSensorElement.unicast)
                        syncMessageBean.addSyncMessage(
                            sensorDescriptorMessage,
                            motionSensorElement.unicast,
                            motionSensorElement.mainUnicast
                        )

                        // shl and or are infix functions of equal precedence and evaluate left to
                        // right. This packs the two types as (pirType shl 2) or hfType, so pirType
                        // 1 and hfType 2 give 4 or 2 = 6.
                        val motionSensorType = motionSensorElement.pirType shl 2 or motionSensorElement.hfType
                        val sigNodeDeviceInfo = sigNode!!.deviceInfo
                        // Sensor head type 2 uses valid/invalid range and sensitivity
                        if ((sigNodeDeviceInfo.motionSensorInfo != null
                                    && (sigNodeDeviceInfo.motionSensorInfo.sensorHeadType == 2))
                        ) {
                            // Sensor head type 2 takes validRange, invalidRange and sensitivity,
                            // with sensitivity written into hfRange. Other heads take hfRange and
                            // pirRange and keep their stored invalidRange.
                            motionSensorElement.pirRange = motionSensorProfile!!.validRange
                            motionSensorElement.invalidRange = motionSensorProfile!!.invalidRange
                            motionSensorElement.hfRange = motionSensorProfile!!.sensitivity
                        } else {
                            motionSensorElement.hfRange = motionSensorProfile!!.hfRange
                            motionSensorElement.pirRange = motionSensorProfile!!.pirRange
                        }

                        // Light property params
                        motionSensorElement.t1FadeOnTimeUnit = motionSensorProfile!!.t1FadeOnTimeUnit
                        // These timing fields are copied onto the element so that the JSON
                        // snapshot sent with the setting message carries them.
                        motionSensorElement.t1FadeOnTimeSteps = motionSensorProfile!!.t1FadeOnTimeSteps
                        motionSensorElement.t1TimeUnit = motionSensorProfile!!.t1TimeUnit
                        motionSensorElement.t1TimeSteps = motionSensorProfile!!.t1TimeSteps
                        motionSensorElement.t1FadeOffTimeUnit = motionSensorProfile!!.t1FadeOffTimeUnit
                        motionSensorElement.t1FadeOffTimeSteps = motionSensorProfile!!.t1FadeOffTimeSteps
                        motionSensorElement.t2TimeUnit = motionSensorProfile!!.t2TimeUnit
                        motionSensorElement.t2TimeSteps = motionSensorProfile!!.t2TimeSteps

                        motionSensorElement.t1Scene1 = motionSensorProfile!!.t1Scene1
                        motionSensorElement.t1Scene2 = motionSensorProfile!!.t1Scene2
                        motionSensorElement.t2Scene1 = motionSensorProfile!!.t2Scene1
                        motionSensorElement.t2Scene2 = motionSensorProfile!!.t2Scene2

                        // Behaviour flags and the sensor lock time are copied the same way. The
                        // setting message and its JSON snapshot both read them from this element.
                        motionSensorElement.autoType = motionSensorProfile!!.autoType
                        motionSensorElement.manualClear = motionSensorProfile!!.manualClear
                        motionSensorElement.activeType = motionSensorProfile!!.activeType
                        motionSensorElement.corridorEnable = motionSensorProfile!!.corridorEnable
                        motionSensorElement.ledEnable = motionSensorProfile!!.ledEnable
                        motionSensorElement.powerOnAutoSend = motionSensorProfile!!.powerOnAutoSend
                        motionSensorElement.sensorLockTimeUnit = motionSensorProfile!!.sensorLockTimeUnit
                        motionSensorElement.sensorLockTimeSteps = motionSensorProfile!!.sensorLockTimeSteps

                        // Built from the packed type, the fully updated element and the node's
                        // productVersion.
                        val motionSensorSettingMessage =
                            SendMessageUtil.getSetMotionSensorSetting(motionSensorType, motionSensorElement,
                                sigNode.productVersion)
                        // The whole element is serialized here; case 11 in onNextMessage
                        // deserializes this JSON and saves it.
                        syncMessageBean.addSyncMessage(
                            motionSensorSettingMessage, motionSensorElement.unicast,
                            motionSensorElement.mainUnicast,
                            GsonUtils.toJson(motionSensorElement))
                        messageResultList.add(syncMessageBean)
                    }
                    // Sends every bean in order under the batch title and reports progress through
                    // the callback object.
                    SendPatchMessageActivity.sendMessagesForCallBack(
                        this,
                        getString(R.string.HY_BatchSetMotionSensor), messageResultList,
                        object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                            override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {

                            }

                            // Called per message result. The element is re-read from the database
                            // using the current network's nid and the reported unicast, not taken
                            // from the instances edited above.
                            override fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject) {
                                val motionSensorElementDbTransfer = MeshNetworkDb.getMotionSensorElementDbTransfer()
                                val mesh = AppGlobalData.getCurrentSigNetwork()!!
                                val motionSensorElement =
                                    motionSensorElementDbTransfer.selectByNidAndUnicast(
                                        mesh.nid, elementObject.unicast)

                                // Only oneKeyType 9 (publication) and 11 (sensor setting) change
                                // stored data. Other results, such as the descriptor get, are
                                // ignored here.
                                when (meshMessage.oneKeyType) {
                                    // Control object (publication address)
                                    9 -> {
                                        LogUtils.i("ONE_KEY_MOTION_SENSOR_CONTROL_OBJECT:" + elementObject.unicast,
                                            motionSensorElement.name, elementObject.elementJson)
                                        // Only the publishAddress column is written through
                                        // paramsUpdate; the other stored fields are left as they
                                        // are.
                                        motionSensorElement.publishAddress = elementObject!!.elementJson!!.toInt()
                                        MeshNetworkDb.getMotionSensorElementDbTransfer()
                                            .paramsUpdate(motionSensorElement,
                                                hashMapOf(Pair("publishAddress",
                                                    motionSensorElement.publishAddress)))
                                    }
                                    // Motion sensor setting
                                    11 -> {
                                        LogUtils.i("ONE_KEY_MOTION_SENSOR_SETTING:" + elementObject.unicast)
                                        // Unlike case 9, the full element rebuilt from the JSON
                                        // snapshot replaces the stored record, so every profile
                                        // field copied above is saved.
                                        val element = GsonUtils.fromJson(elementObject.elementJson,
                                            MotionSensorElement::class.java)
                                        MeshNetworkDb.getMotionSensorElementDbTransfer().update(element).subscribe()
                                    }
                                }
                            }

                            override fun onSuccess() {
                                // Closes the selector once the batch reports success.
                                finish()
                            }

                            override fun onError() {
                            }
                        })
                } else {
                    // Shown when Next is pressed without any sensor selected.
                    ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
                }
            }
    }
}
