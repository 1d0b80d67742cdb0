/*
 * Builds and maintains a settings screen for one mesh node. It loads the node's light,
 * motion-sensor, light-sensor, push and emergency elements from MeshNetworkDb, wraps each in an
 * expandable section, and feeds the list to SVDeviceSettingAdapter. Device replies arrive on RxBus
 * as BaseReceiveMessage subclasses. Each reply updates the matching in-memory element, writes the
 * changed columns back to the database and redraws the affected row. Motion-sensor configuration
 * takes two steps: a descriptor request yields a property id whose bits give the sensor head
 * types, and then the settings are either read or written, depending on isSetMotionSensor. Results
 * from child screens and UpdateDeviceSettingEvent both end in refreshUi, which rebuilds the whole
 * list from the database.
 */
package com.lanlelix.sig.device.setting.simplesetting

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandSVDeviceEmergencyChildN
import com.lanlelix.sig.bean.ExpandSVDeviceLightChildN
import com.lanlelix.sig.bean.ExpandSVDeviceMotionChildN
import com.lanlelix.sig.bean.ExpandSVDeviceNetworkSettingChildN
import com.lanlelix.sig.bean.ExpandSVDevicePushChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.bean.event.UpdateDeviceSettingEvent
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.event.UpdatedRGBWUIEvent
import com.lanlelix.sig.databinding.ActivitySvDeviceSettingBinding
import com.lanlelix.sig.device.setting.light.LightSettingActivity
import com.lanlelix.sig.device.setting.push.PushAutoRecognizeActivity
import com.lanlelix.sig.device.setting.simplesetting.sensorfunction.SVSensorFunctionActivity
import com.lanlelix.sig.device.setting.simplesetting.socialrelations.DeviceSocialRelationsActivity
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BackOnOffReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.IsLineReceive
import com.lanlelix.sig.gateway.receive.LightCctReceive
import com.lanlelix.sig.gateway.receive.LightCtlRangeReceive
import com.lanlelix.sig.gateway.receive.LightLightnessRangeReceive
import com.lanlelix.sig.gateway.receive.LoadTypeReceive
import com.lanlelix.sig.gateway.receive.SensorDescriptorReceive
import com.lanlelix.sig.gateway.receive.SensorSettingReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.setting.onekey.sv.OneKeySVDeviceSettingActivity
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
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPushElement

/**
 * The element fields below hold the same objects that the adapter's child rows wrap, because
 * refreshUi builds the children from them. Reply handlers therefore mutate a row's element in
 * place, persist it and then redraw that row, until the next rebuild replaces the objects.
 */
class SVDeviceSettingActivity : BaseActivity<ActivitySvDeviceSettingBinding>() {
    /**
     * May already be set before initCreate runs; otherwise it is read from the "selectNode" Intent
     * extra. Nearly every method dereferences it with !!, so it must be non-null once the screen
     * is created.
     */
    var selectNode: SigNode? = null
    /**
     * Becomes true after the first refreshUi that finds a motion sensor with no advanced scene
     * set. From then on, rebuilds skip the automatic sensor query, so a rebuild triggered by a
     * reply does not start another query.
     */
    private var firstSetContent = false

    var lightElementList: MutableList<LightElement>? = null
    var lightSensorElement: LightSensorElement? = null
    var motionSensorElement: MotionSensorElement? = null
    /**
     * Sensor property id taken from the last motion-sensor descriptor reply. The value -1 means no
     * descriptor has arrived yet, and the save button then requests one before writing.
     */
    var propertyId: Int = -1
    var sVDeviceSettingAdapter: SVDeviceSettingAdapter? = null
    /**
     * Unicast and value of the last linear/log command. The IsLineReceive handler matches rows
     * against these fields rather than the reply's source, so they must be filled in before that
     * command is sent. sendLoadTypeLightUncaist and sendLoadType play the same role for
     * LoadTypeReceive.
     */
    var sendIsLineLightUncaist: Int = -1
    var sendIsLine: Int = 0
    var sendLoadTypeLightUncaist: Int = -1
    var sendLoadType: Int = 0

    override fun onTitleText() = getString(R.string.HY_SettingTitle)

    override fun createViewBinding() =
        ActivitySvDeviceSettingBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int {
        return R.layout.activity_sv_device_setting
    }

    override fun initCreate() {
        if (selectNode == null) {
            selectNode = intent.getParcelableExtra("selectNode")
        }
        // The title-bar icon opens the one-key settings page for this node. onActivityResult
        // handles that page's OK result with a full rebuild.
        setTitleText(selectNode!!.name)
        setBarContent({
            OneKeySVDeviceSettingActivity.goSVDeviceSetting(
                this,
                selectNode!!.deviceInfo,
                selectNode
            )
        }, srcId = R.mipmap.sv_go_one_key)
        // The first build runs here; later rebuilds come from device replies, bus events and
        // child-screen results.
        refreshUi()
    }

    //动态显示ui
    private fun refreshUi() {
        //运动传感器
        motionSensorElement = MeshNetworkDb.getMotionSensorElementDbTransfer()
            .selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
        //照度传感器
        lightSensorElement = MeshNetworkDb.getLightSensorElementDbTransfer()
            .selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)

        // Every call rebuilds the full section list from the database. The order is one section
        // per light, then the motion sensor, pushes, emergency and network level. The sensor and
        // light elements are kept in fields because the reply handlers and the dialog work on them
        // later.
        val listT = ArrayList<ExpandTitleN>()

        //选择灯元素列表
        //单灯 判断有多少个灯
        lightElementList =
            MeshNetworkDb.getLightElementDbTransfer()
                .selectAllByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
        // Section title rules: an on/off element uses the channel string instead of the
        // general-settings string, and a non-empty suffixName is appended in parentheses. With no
        // suffix and more than one light, the 1-based index is appended, so the second of two
        // unnamed lights gets the base title followed by "(" plus the channel string plus " 2)".
        for ((lightIndex, light) in lightElementList!!.withIndex()) {
            //通用设置
            var titleStr = getString(R.string.HY_GeneralSetting)
            if (light.isOnOffDevice){
                titleStr = getString(R.string.HY_Channel)
            }
            if (light.lightInfo != null && !TextUtils.isEmpty(light.lightInfo.suffixName)) {
                titleStr += " (" + light.lightInfo.suffixName + ")"
            } else {
                if (lightElementList!!.size > 1) {
                    if (light.lightInfo == null ||
                        light.lightInfo != null && TextUtils.isEmpty(
                            light.lightInfo.suffixName)) {
                        titleStr = "$titleStr(${getString(R.string.HY_Channel)} ${lightIndex + 1})"
                    }
                }
            }
            val expandSVDeviceLightChildN = ExpandSVDeviceLightChildN(light,  motionSensorElement, lightSensorElement)
            val titleN = ExpandTitleN(mutableListOf(*arrayOf(expandSVDeviceLightChildN)),titleStr)
            // In Kotlin && binds tighter than ||. With a single light, its section is shown only
            // when it is not an on/off device and its driver supports lighting. With two or more
            // lights, every light gets a section.
            if (!light.isOnOffDevice && light.isDriverSupportLight || lightElementList!!.size > 1) {
                listT.add(titleN)
            }
        }

        //有运动传感器
        if (motionSensorElement != null) {
            val controlName = DbDataUtil.getControlName(
                motionSensorElement!!.publishAddress,
                getString(R.string.HY_MotionSensorControlSelf)
            )
            // The bean pairs the node with the sensor's publish address and a display name for
            // that address. onActivityResult swaps it for the bean returned by the group/room
            // picker.
            val selectLightSensorItemBean = SelectLightSensorItemBean(
                selectNode,
                motionSensorElement!!.mainUnicast,
                controlName,
                motionSensorElement!!.publishAddress
            )
            // lightSensorElement is dereferenced with !!, so a node that has a motion sensor must
            // also have a light sensor element.
            val expandSVDeviceMotionChildN = ExpandSVDeviceMotionChildN(
                motionSensorElement!!,
                lightSensorElement!!,
                lightElementList,
                selectLightSensorItemBean
            )
            val titleN = ExpandTitleN(mutableListOf(*arrayOf(expandSVDeviceMotionChildN)), getString(R.string.HY_SensorSetting))

            //未设置高级场景
            if (motionSensorElement!!.t1Scene1 == 0
                && motionSensorElement!!.t1Scene2 == 0
                && motionSensorElement!!.t2Scene1 == 0
                && motionSensorElement!!.t2Scene2 == 0
            ) {
                if ((motionSensorElement!!.hfType !=0 || motionSensorElement!!.pirType != 0)
                    && !firstSetContent) {
                    querySensorSetting()
                } else {
                    if (motionSensorElement!!.hfType == 0 && motionSensorElement!!.pirType == 0) {
                        if (!firstSetContent) {
                            titleN.isExpanded = false
                            querySensorSetting()
                        }
                    }
                }
                firstSetContent = true
            } else {
                // Any non-zero scene slot collapses the section and opens showChangeSvDialog,
                // which asks whether to clear the scenes before the simple settings are used.
                titleN.isExpanded = false
                showChangeSvDialog(motionSensorElement!!.dspid)
            }
            listT.add(titleN)
        }

        //所有推送
        val listPush: MutableList<SigPushElement>? = MeshNetworkDb.getPushElementDbTransfer()
            .selectAllByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
        // The push section appears only when the node has at least one push element. For a
        // non-simple device, a blank SigPushElement built from empty strings and zeros is appended
        // to that list as an extra entry.
        if (!listPush.isNullOrEmpty()) {
            if (!DeviceManager.isSimpleDevice(selectNode)) {
                listPush.add(SigPushElement("", 0, 0, 0, 0, "", "", 0))
            }
            val sVDevicePushChild = ExpandSVDevicePushChildN(listPush)
            val titleN = ExpandTitleN(mutableListOf(*arrayOf(sVDevicePushChild)), getString(R.string.HY_PushsSetting))
            listT.add(titleN)
        }

        //紧急情况
        if (selectNode!!.deviceInfo.emergencyInfo != null || selectNode!!.deviceInfo.daliEmergencyInfo != null) {
            val emergencyElement =
                MeshNetworkDb.getEmergencyElementDbTransfer()
                    .selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
            val emergencyChildExpandN = ExpandSVDeviceEmergencyChildN(emergencyElement!!)
            val titleN = ExpandTitleN(mutableListOf(*arrayOf(emergencyChildExpandN)), getString(R.string.HY_Emergency))
            listT.add(titleN)
        }

        //网络层级设置
        val expandSVDeviceNetworkSettingChildN = ExpandSVDeviceNetworkSettingChildN()
        val titleN = ExpandTitleN(mutableListOf(*arrayOf(expandSVDeviceNetworkSettingChildN)), getString(
            R.string.HY_NetworkLevelSetup
        ))
        listT.add(titleN)

        // The adapter and its click wiring are created only on the first build. Later builds just
        // hand the new list to setList, so the listeners registered here stay attached.
        if (sVDeviceSettingAdapter == null) {
            sVDeviceSettingAdapter =
                SVDeviceSettingAdapter(viewBinding.tvSvDeviceSave, selectNode!!,lightSensorElement, listT)
            viewBinding.rvSvDeviceSettings.layoutManager = LinearLayoutManager(this)
            viewBinding.rvSvDeviceSettings.adapter = sVDeviceSettingAdapter
            viewBinding.rvSvDeviceSettings.animation = null
            sVDeviceSettingAdapter!!.addChildClickViewIds(R.id.llExpandTextAll)
            sVDeviceSettingAdapter!!.addChildClickViewIds(R.id.tv_expand_str_click)

            // Tapping a section header expands or collapses it, with one exception: the sensor
            // section. If any scene is set, it shows the clear-scenes dialog and stops. If no head
            // type is known yet, it queries the sensor instead of expanding.
            sVDeviceSettingAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.llExpandTextAll) {
                    val model = adapter.getItem(position) as ExpandTitleN
                    if (model.title == getString(R.string.HY_SensorSetting)) {
                        val sensorChild = model.childNode!![0] as ExpandSVDeviceMotionChildN

                        //已设置高级场景时先提示
                        if (sensorChild.motionSensorElement.t1Scene1 == 0
                            && sensorChild.motionSensorElement.t1Scene2 == 0
                            && sensorChild.motionSensorElement.t2Scene1 == 0
                            && sensorChild.motionSensorElement.t2Scene2 == 0) {
                        } else {
                            // The dialog reads the activity's motionSensorElement and its dspid,
                            // not the row's child. refreshUi builds the child from that field, so
                            // both refer to the same element.
                            showChangeSvDialog(motionSensorElement!!.dspid)
                            return@setOnItemChildClickListener
                        }

                        if (sensorChild.motionSensorElement.hfType ==0
                            && sensorChild.motionSensorElement.pirType ==0
                        ) {
                            querySensorSetting()
                            return@setOnItemChildClickListener
                        }

                    }
                    sVDeviceSettingAdapter!!.expandOrCollapse(position)
                } else if (view.id == R.id.tv_expand_str_click) {
                    // The secondary text link opens the push recognition page for the push
                    // section. For the sensor section it repeats the scene and head-type checks
                    // but never expands.
                    val model = sVDeviceSettingAdapter!!.getItem(position)
                    if (model is ExpandTitleN) {
                        //跳转推送管理页面
                        if (model!!.title == getString(R.string.HY_PushsSetting)) {
                            startActivity(
                                Intent(
                                    this,
                                    PushAutoRecognizeActivity::class.java
                                )
                            )
                        } else if (model.title == getString(R.string.HY_SensorSetting)) {
                            val sensorChild = model.childNode!![0] as ExpandSVDeviceMotionChildN
                            if (sensorChild.motionSensorElement.t1Scene1 == 0
                                && sensorChild.motionSensorElement.t1Scene2 == 0
                                && sensorChild.motionSensorElement.t2Scene1 == 0
                                && sensorChild.motionSensorElement.t2Scene2 == 0) {
                            } else {
                                showChangeSvDialog(motionSensorElement!!.dspid)
                                return@setOnItemChildClickListener
                            }
                            if (sensorChild.motionSensorElement.hfType ==0
                                && sensorChild.motionSensorElement.pirType ==0
                            ) {
                                querySensorSetting()
                            }
                        }
                    }
                }
            }
        } else {
            sVDeviceSettingAdapter!!.setList(listT)
        }

        //简单灯，隐藏绑定关系， 其它灯，显示绑定关系
        if (DeviceManager.isSimpleDevice(selectNode)) {
            viewBinding.tctllSvDeviceSocialRelations.visibility = View.GONE
            //文案隐藏
            viewBinding.tctllSvDeviceSocialRelationsTip.visibility = View.GONE
        } else {
            viewBinding.tctllSvDeviceSocialRelations.visibility = View.VISIBLE
            //文案显示
            viewBinding.tctllSvDeviceSocialRelationsTip.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Listens for every device reply while the screen is in the foreground. The subscription
        // is bound to the activity lifecycle through both lifecycle operators. Results are
        // observed on the main thread because the handlers touch the adapter and views.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(this.bindToLifecycle())
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is BackOnOffReceive) {
                    successReceive()
                    // Finds the first row holding a light whose unicast equals the reply's source.
                    // Only the source is taken from the reply; the onOff value saved is the one
                    // the element already holds.
                    for ((index, value) in sVDeviceSettingAdapter!!.data.withIndex()) {
                        if (value is ExpandSVDeviceLightChildN) {
                            val light = value
                            if (light.lightElement.unicast == it.src) {
                                MeshNetworkDb.getLightElementDbTransfer()
                                    .paramsUpdate(
                                        light.lightElement,
                                        hashMapOf(
                                            Pair(
                                                "onOff",
                                                light.lightElement.onOff
                                            )
                                        )
                                    )
                                sVDeviceSettingAdapter?.notifyItemChanged(index)
                                // Each handler stops at the first matching row, so at most one row
                                // is updated per reply.
                                break
                            }
                        }
                    }
                }
                // Cct
                else if (it is LightCctReceive) {
                    successReceive()
                    for ((index, value) in sVDeviceSettingAdapter!!.data.withIndex()) {
                        if (value is ExpandSVDeviceLightChildN) {
                            val light = value
                            if (light.lightElement.unicast == it.src) {
                                // Brightness 0 is stored as off and any other level as on. For
                                // example, lightness 0 gives onOff 0 and lightness 35 gives onOff
                                // 1. All three columns are written in a single paramsUpdate.
                                light.lightElement.lightness = it.light
                                light.lightElement.cct = it.cct
                                if (light.lightElement.lightness == 0) {
                                    light.lightElement.onOff = 0
                                } else {
                                    light.lightElement.onOff = 1
                                }
                                MeshNetworkDb.getLightElementDbTransfer()
                                    .paramsUpdate(
                                        light.lightElement,
                                        hashMapOf(
                                            Pair(
                                                "lightness",
                                                light.lightElement.lightness
                                            ),
                                            Pair("cct", light.lightElement.cct),
                                            Pair("onOff", light.lightElement.onOff)
                                        )
                                    )
                                sVDeviceSettingAdapter?.notifyItemChanged(index)
                                break
                            }
                        }
                    }
                } else if (it is IsLineReceive) {
                    // The timer for this reply type is stopped even if the list is still empty.
                    // Status 0 counts as success: the recorded value is saved, and a single event
                    // with the home and group flags OR-ed together tells both pages to refresh.
                    // Any other status only shows the failure toast.
                    successReceiveTimerBack(IsLineReceive::class.java)
                    if (sVDeviceSettingAdapter?.data.isNullOrEmpty()) {
                        return@subscribe
                    }
                    if (it.status == 0) {
                        for ((index, value) in sVDeviceSettingAdapter!!.data.withIndex()) {
                            if (value is ExpandSVDeviceLightChildN) {
                                val light = value
                                if (light.lightElement.unicast == sendIsLineLightUncaist) {
                                    light.lightElement.isLinear = sendIsLine
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .paramsUpdate(
                                            light.lightElement,
                                            hashMapOf(
                                                Pair(
                                                    "isLinear",
                                                    light.lightElement.isLinear
                                                )
                                            )
                                        )
                                    LogUtil.i("最大最小找到了灯元素更新 线性对数 unicast：" + light.lightElement.unicast)
                                    sVDeviceSettingAdapter?.notifyItemChanged(index)
                                    break
                                }
                            }
                        }
                        RxBus.send(
                            UpdateMainFragmentEvent(
                                UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT or UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT
                            )
                        )
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_SetFail))
                    }
                } else if (it is LoadTypeReceive) {
                    // Follows the same steps as the linear/log reply, but uses
                    // sendLoadTypeLightUncaist and sendLoadType.
                    successReceiveTimerBack(LoadTypeReceive::class.java)
                    if (sVDeviceSettingAdapter?.data.isNullOrEmpty()) {
                        return@subscribe
                    }
                    if (it.status == 0) {
                        for ((index, value) in sVDeviceSettingAdapter!!.data.withIndex()) {
                            if (value is ExpandSVDeviceLightChildN) {
                                val light = value
                                if (light.lightElement.unicast == sendLoadTypeLightUncaist) {
                                    light.lightElement.loadType = sendLoadType
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .paramsUpdate(
                                            light.lightElement,
                                            hashMapOf(
                                                Pair(
                                                    "loadType",
                                                    light.lightElement.loadType
                                                )
                                            )
                                        )
                                    LogUtil.i("最大最小找到了灯元素更新 负载类型 unicast：" + light.lightElement.unicast)
                                    sVDeviceSettingAdapter?.notifyItemChanged(index)
                                    break
                                }
                            }
                        }
                        RxBus.send(
                            UpdateMainFragmentEvent(
                                UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT or UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT
                            )
                        )
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                    } else {
                        ToastUtils.showShort(getString(R.string.HY_SetFail))
                    }
                } else if (it is LightLightnessRangeReceive) {
                    successReceiveTimerBack(LightLightnessRangeReceive::class.java)
                    if (it.status == 0) {
                        if (sVDeviceSettingAdapter?.data.isNullOrEmpty()) {
                            return@subscribe
                        }
                        for ((index, value) in sVDeviceSettingAdapter!!.data.withIndex()) {
                            if (value is ExpandSVDeviceLightChildN) {
                                val light = value
                                if (light.lightElement.unicast == it.src) {
                                    // For an NCS light, the device's range is narrowed to the
                                    // limits in its lightInfo. A reply of 5..100 with lightInfo
                                    // 10..90 is stored as 10..90. Both lightInfo limits are
                                    // dereferenced with !!, so NCS lights must carry them.
                                    light.lightElement.maxLightness = it.maxLightness
                                    light.lightElement.minLightness = it.minLightness
                                    if (light.lightElement.isNCSDevice) {
                                        light.lightElement.minLightness =
                                            max(
                                                light.lightElement.minLightness,
                                                light.lightElement.lightInfo.minLightness!!
                                            )
                                        light.lightElement.maxLightness =
                                            min(
                                                light.lightElement.maxLightness,
                                                light.lightElement.lightInfo.maxLightness!!
                                            )
                                    }
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .paramsUpdate(
                                            light.lightElement,
                                            hashMapOf(
                                                Pair(
                                                    "minLightness",
                                                    light.lightElement.minLightness
                                                ),
                                                Pair(
                                                    "maxLightness",
                                                    light.lightElement.maxLightness
                                                )
                                            )
                                        )
                                    LogUtil.i("最大最小找到了灯元素更新 unicast：" + light.lightElement.unicast)
                                    sVDeviceSettingAdapter?.notifyItemChanged(index)
                                    break
                                }
                            }
                        }
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                    } else {
                        ToastUtils.showShort(R.string.HY_SetFail)
                    }
                } else if (it is LightCtlRangeReceive) {
                    successReceiveTimerBack(LightCtlRangeReceive::class.java)
                    if (it.status == 0) {
                        if (sVDeviceSettingAdapter?.data.isNullOrEmpty()) {
                            return@subscribe
                        }
                        for ((index, value) in sVDeviceSettingAdapter!!.data.withIndex()) {
                            if (value is ExpandSVDeviceLightChildN) {
                                val light = value
                                if (light.lightElement.unicast == it.src) {
                                    // The CCT range is stored exactly as the device reports it,
                                    // with no clamping.
                                    light.lightElement.maxCCT = it.maxCct
                                    light.lightElement.minCCT = it.minCct
                                    MeshNetworkDb.getLightElementDbTransfer()
                                        .paramsUpdate(
                                            light.lightElement,
                                            hashMapOf(
                                                Pair("maxCCT", light.lightElement.maxCCT),
                                                Pair("minCCT", light.lightElement.minCCT)
                                            )
                                        )
                                    LogUtil.i("最大最小找到了灯元素更新 色温 unicast：" + light.lightElement.unicast)
                                    sVDeviceSettingAdapter?.notifyItemChanged(index)
                                    break
                                }
                            }
                        }
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                    } else {
                        ToastUtils.showShort(R.string.HY_SetFail)
                    }
                } else if (it is SensorDescriptorReceive) {
                    // A descriptor reply is routed by its source: the motion sensor's unicast
                    // decodes the head types, and the light sensor's unicast decodes pdType. For
                    // example, property id 13 (binary 1101) gives hfType 1 and pirType 3, since
                    // the infix calls run left to right.
                    if (it.src == motionSensorElement?.unicast) {
                        propertyId = it.sensorPropertyId
                        //低两位为 hf 类型
                        motionSensorElement!!.hfType = propertyId and 0x03
                        //bit2-bit3 为 pir 类型
                        motionSensorElement!!.pirType = propertyId shr 2 and 0x03
                        // Property id 0 ends the exchange: the cleared head types are saved and
                        // the list is rebuilt. Once firstSetContent is true, that rebuild sends no
                        // further query.
                        if (propertyId == 0) {
                            successReceive()
                            ToastUtils.showShort(getString(R.string.HY_NotSensorHead))
                            MeshNetworkDb.getMotionSensorElementDbTransfer()
                                .update(motionSensorElement!!).subscribe()
                            refreshUi()
                            return@subscribe
                        }
                        // isSetMotionSensor selects the next step. When it is set, the save button
                        // asked for this descriptor, so the settings are written with the new
                        // property id. Otherwise the current settings for that property are
                        // requested. The flag is cleared first, so a later reply takes the read
                        // path.
                        if (isSetMotionSensor) {
                            isSetMotionSensor = false
                            startOrAnewTimeOut()
                            SendMessageUtil.setMotionSensorSetting(
                                propertyId,
                                motionSensorElement,
                                selectNode!!.productVersion
                            )
                        } else {
                            startOrAnewTimeOut()
                            SendMessageUtil.getSensorSetting(
                                motionSensorElement!!.unicast,
                                it.sensorPropertyId,
                                1
                            )
                        }
                    } else if (it.src == lightSensorElement?.unicast) {
                        //照度类型位于 bit4-bit5
                        val pdType = it.sensorPropertyId and 0xFF shr 4 and 0x03
                        lightSensorElement!!.pdType = pdType
                        MeshNetworkDb.getLightSensorElementDbTransfer()
                            .update(lightSensorElement)
                            .subscribe()
                    }
                } else if (it is SensorSettingReceive) {
                    // Replaces motionSensorElement with the object derived from the reply and
                    // saves it. It then hides the save button and rebuilds the list so the sensor
                    // row shows the device's values.
                    successReceive()
                    motionSensorElement =
                        it.getMotionSensorElement(motionSensorElement)
                    MeshNetworkDb.getMotionSensorElementDbTransfer()
                        .update(motionSensorElement!!).subscribe()
                    viewBinding.tvSvDeviceSave.visibility = View.GONE
                    if (isSetMotionSensor) {
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                    }

                    //刷新ui
                    refreshUi()
                }
            }
    }

    /**
     * Set only by the save button when it must request a descriptor first. querySensorSetting,
     * refreshMotionSensorSetting and the motion descriptor handler all clear it.
     */
    var isSetMotionSensor = false
    /**
     * Requests descriptors from whichever sensors exist. The motion sensor goes through
     * refreshMotionSensorSetting, and the light sensor is asked directly. The replies are handled
     * in the onResume subscription.
     */
    private fun querySensorSetting() {
        if (motionSensorElement != null) refreshMotionSensorSetting()
        if (lightSensorElement != null) {
            isSetMotionSensor = false
            SendMessageUtil.getSensorDescriptor(lightSensorElement!!.unicast)
        }
    }

    override fun setListener() {
        // Only an NCS node listing more than one lightInfo listens for RGBW UI updates. The
        // handler reloads the matching light element from the database into its child row, redraws
        // the whole list and stops at the first match.
        if (selectNode!!.isNCS == 1 && !ObjectUtils.isEmpty(selectNode!!.deviceInfo.lightInfoList)) {
            if (selectNode!!.deviceInfo.lightInfoList!!.size > 1) {
                RxBus.toFlowableByLatestMode(UpdatedRGBWUIEvent::class.java)
                    .compose(this.bindToLifecycle())
                    .bindToLifecycle(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (sVDeviceSettingAdapter != null) {
                            if (!ObjectUtils.isEmpty(sVDeviceSettingAdapter!!.data)) {
                                for (bean in sVDeviceSettingAdapter!!.data) {
                                    if (!ObjectUtils.isEmpty(bean.childNode)) {
                                        for (node in bean.childNode!!) {
                                            if (node is ExpandSVDeviceLightChildN) {
                                                if (node.lightElement.unicast == it.unicast) {
                                                    node.lightElement =
                                                        MeshNetworkDb.getLightElementDbTransfer()
                                                            .selectByNidAndUnicast(
                                                                selectNode!!.nid,
                                                                it.unicast
                                                            )
                                                    sVDeviceSettingAdapter!!.notifyDataSetChanged()
                                                    return@subscribe
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }

        // Every UpdateDeviceSettingEvent triggers a full rebuild from the database.
        RxBus.toObservable(UpdateDeviceSettingEvent::class.java)
            .compose(this.bindToLifecycle())
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshUi()
            }

        // With a known propertyId, the settings are sent at once under a timeout that shows a
        // dialog. With -1, isSetMotionSensor is set and a descriptor is requested first, and the
        // descriptor handler then sends the settings. That path dereferences motionSensorElement
        // with !!.
        viewBinding.tvSvDeviceSave.setOnClickListener {
            //设置高级
            if (propertyId != -1) {
                startSendTimeOut(isShowDialog = true)
                SendMessageUtil.setMotionSensorSetting(
                    propertyId,
                    motionSensorElement,
                    selectNode!!.productVersion
                )
            } else {
                //先查询描述，再设置
                isSetMotionSensor = true
                startOrAnewTimeOut(isShowDialog = true)
                SendMessageUtil.getSensorDescriptor(motionSensorElement!!.unicast)
            }
        }
        viewBinding.tctllSvDeviceSocialRelations.setOnClickListener {
            DeviceSocialRelationsActivity.goDeviceSocialRelations(this, selectNode!!)
        }


    }

    /**
     * Offers to clear the four advanced scene slots. It returns at once when there is no motion
     * sensor or no slot is set. The parameter shadows the propertyId field, and callers pass the
     * sensor's dspid. On OK, the slots are zeroed in memory only; the device reply and refreshUi
     * persist the new state later. Cancel does nothing.
     */
    private fun showChangeSvDialog(propertyId: Int) {
        if (motionSensorElement == null) return
        //未设置高级场景时无需提示
        if (motionSensorElement!!.t1Scene1 == 0
            && motionSensorElement!!.t1Scene2 == 0
            && motionSensorElement!!.t2Scene1 == 0
            && motionSensorElement!!.t2Scene2 == 0) {
            return
        }
        OkCancelDialog(this, getString(R.string.HY_InAdvanceNeedToSimple))
            .setOkOnClickListener {
                //这里初始化置默认值
                motionSensorElement!!.t1Scene1 = 0
                motionSensorElement!!.t1Scene2 = 0
                motionSensorElement!!.t2Scene1 = 0
                motionSensorElement!!.t2Scene2 = 0

                // The branch is empty on purpose: when a head type is known or the first query has
                // already run, control falls through to the write below. Otherwise it marks the
                // first query as done, queries the sensor and skips the write.
                if ((motionSensorElement!!.hfType != 0 || motionSensorElement!!.pirType != 0)
                    || firstSetContent) {
                } else {
                    firstSetContent = true
                    querySensorSetting()
                    return@setOkOnClickListener
                }
                SendMessageUtil.setMotionSensorSetting(
                    propertyId,
                    motionSensorElement,
                    selectNode!!.productVersion
                )
            }.setCancelOnClickListener {

            }.show()
    }

    //刷新运动传感器设置
    private fun refreshMotionSensorSetting() {
        if (motionSensorElement != null) {
            // The descriptor is requested unless a head type is already known and the head cannot
            // change; a missing motionSensorInfo counts as not changeable. For example, hfType 1
            // with motionSensorInfo null skips the request, while hfType 0 and pirType 0 always
            // request. Clearing isSetMotionSensor sends the reply down the read path.
            if ((motionSensorElement!!.hfType != 0 || motionSensorElement!!.pirType != 0)
            && (selectNode!!.deviceInfo.motionSensorInfo == null || selectNode!!.deviceInfo.motionSensorInfo!!.sensorHeadType != DeviceManager.HYSensorHeadType_CanChange)) {
            } else {
                isSetMotionSensor = false
                startOrAnewTimeOut(isShowDialog = true)
                SendMessageUtil.getSensorDescriptor(motionSensorElement!!.unicast)
            }
        }
    }

    /**
     * Reloads the node row from the database by nid and unicast. It replaces only selectNode and
     * leaves the section list as it is.
     */
    private fun refreshSelectNode() {
        if (selectNode == null) {
            return
        }
        selectNode =
            MeshNetworkDb.getSigNodeDbTransfer()
                .selectByNidAndUnicast(selectNode!!.nid, selectNode!!.unicast)
    }

    /**
     * Dispatches results from child screens. Every branch except the last one needs RESULT_OK and
     * a non-null Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (requestCode == LightSettingActivity.REQUEST_MAX_MIN_LIGHT_CODE) {
                // A missing unicast extra reads as 0 and aborts before anything is sent, while
                // missing range extras default to 100 and 0. The timeout waits for
                // LightLightnessRangeReceive and falls back to the base sendTimeOut. The reply
                // handler in onResume finishes the update.
                val lightUnicast = data.getIntExtra("lightElementUnicast", 0)
                val maxLightness =
                    data.getIntExtra("maxValue", 100)
                val minLightness = data.getIntExtra("minValue", 0)
                if (lightUnicast == 0) return
                startSendTimeOutCallBack(backClass = LightLightnessRangeReceive::class.java) {
                    super.sendTimeOut()
                }
                SendMessageUtil.setMinMaxLightness(
                    lightUnicast,
                    maxLightness,
                    minLightness
                )
            } else if (requestCode == LightSettingActivity.REQUEST_MAX_MIN_CCT_CODE) {
                // Follows the same steps for the CCT range. AppGlobalData's default limits fill in
                // for missing extras, and the LightCtlRangeReceive handler finishes the update.
                val lightUnicast = data.getIntExtra("lightElementUnicast", 0)
                val maxCct = data.getIntExtra(
                    "maxValue",
                    AppGlobalData.DEFAULT_MAX_CCT
                )
                val minCct = data.getIntExtra(
                    "minValue",
                    AppGlobalData.DEFAULT_MIN_CCT
                )
                if (lightUnicast == 0) return
                startSendTimeOutCallBack(backClass = LightCtlRangeReceive::class.java) {
                    super.sendTimeOut()
                }
                SendMessageUtil.setMinMaxCct(
                    lightUnicast,
                    maxCct,
                    minCct
                )
            } else if (requestCode == SelectGroupOrRoomActivity.REQUEST_SELECT_CONTROL_CODE) {
                // Only the in-memory publish address and the motion row's bean change here;
                // nothing is written to the database. The bean extra is dereferenced with !!, so
                // the picker must return it.
                val selectLightSensorItemBean =
                    data.getParcelableExtra<SelectLightSensorItemBean>("selectLightSensorItemBean")
                motionSensorElement?.publishAddress =
                    selectLightSensorItemBean!!.controlObjectAddress
                for ((index, value) in sVDeviceSettingAdapter!!.data.withIndex()) {
                    if (value is ExpandSVDeviceMotionChildN) {
                        val motion = value
                        if (motion.motionSensorElement.unicast == motionSensorElement!!.unicast) {
                            motion.selectLightSensorItemBean = selectLightSensorItemBean
                            sVDeviceSettingAdapter?.notifyItemChanged(index)
                            break
                        }
                    }
                }
            }else if (requestCode == SVSensorFunctionActivity.REQUEST_SV_TRI_LEVEL_CODE) {//三段式 回调
                // Of the returned sensor element, only t1Scene1 and t2Scene1 are persisted; of the
                // returned light element, only simpleJson is, and that extra is required. The
                // rebuild and the device-page event then show the new values here and on the
                // device page.
                data.getParcelableExtra<MotionSensorElement>("motionSensorElement")?.let {
                    motionSensorElement = it
                    //更新motion的 t1Scene1，t2Scene1
                    MeshNetworkDb.getMotionSensorElementDbTransfer()
                        .paramsUpdate(
                            motionSensorElement,
                            hashMapOf(
                                Pair("t1Scene1", motionSensorElement!!.t1Scene1),
                                Pair("t2Scene1", motionSensorElement!!.t2Scene1),
                            )
                        )
                }

                //lightElement 只更新简单数据
                val lightElement = data.getParcelableExtra<LightElement>("lightElement")
                MeshNetworkDb.getLightElementDbTransfer()
                    .paramsUpdate(
                        lightElement!!,
                        hashMapOf(
                            Pair("simpleJson", lightElement.simpleJson),
                        )
                    )
                //刷新当前页面
                refreshUi()

                RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
            }

        } else if (Activity.RESULT_OK == resultCode && requestCode == OneKeySVDeviceSettingActivity.ONE_KEY_SV_DEVICE_SETTING_RESULT_CODE) {
            // Reached only for an OK result that comes without an Intent, because any OK result
            // with data takes the branch above. The one-key page's result then triggers a rebuild.
            refreshUi()
        }
    }

    /**
     * Runs when the activity returns from the stopped state, so selectNode is fresh from the
     * database before onResume subscribes again.
     */
    override fun onRestart() {
        super.onRestart()
        refreshSelectNode()
    }
}
