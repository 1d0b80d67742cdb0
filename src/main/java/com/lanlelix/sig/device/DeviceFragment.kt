/*
 * Shows the current mesh network's devices as an expandable list grouped by room, and runs a
 * queued "clear data" sequence on one selected node. initCreate and many events call
 * updateDeviceList, which rebuilds the groups from the database, recounts devices for the title
 * and creates the adapter on first use. setDeviceClearData fills clearDataMessages and calls
 * sendClearDataMessages. That call sends the head of the queue and starts a timeout that resends
 * it. Reply handlers in setListener remove the head only when its oneKeyType and unicast match the
 * reply, then send the next message. selectNode, retryCount, clearDataDisposable and
 * clearDataDialog are shared across these steps, so each handler first checks selectNode and the
 * top activity.
 */
package com.lanlelix.sig.device

import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.BaseMainFragment
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.LightMotionSensorParamBean
import com.lanlelix.sig.bean.event.HasComplateAddDeviceEvent
import com.lanlelix.sig.databinding.FragmentDeviceBinding
import com.lanlelix.sig.device.scan.ScanActivity
import com.lanlelix.sig.device.setting.bp.BpSettingActivity
import com.lanlelix.sig.device.setting.light.DeviceSettingActivity
import com.lanlelix.sig.device.setting.simplesetting.SVDeviceSettingActivity
import com.lanlelix.sig.dfu.NeedDfuDeviceActivity
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ClearDataReceive
import com.lanlelix.sig.gateway.receive.ConfigModelPublicationByCustomOpCodeReceive
import com.lanlelix.sig.gateway.receive.ConfigNodeResetReceive
import com.lanlelix.sig.gateway.receive.IdentifyEnableReceive
import com.lanlelix.sig.gateway.receive.IdentifyReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.configfile.ConfigFileRoomListActivity
import com.lanlelix.sig.setting.gateway.bms.BMSGateway2Activity
import com.lanlelix.sig.setting.gateway.setting.GatewayMoreSettingActivity
import com.lanlelix.sig.setting.time.summer.SummerUtil
import com.lanlelix.sig.util.AnimationUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ToolUtils
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.collections.hashMapOf

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class DeviceFragment : BaseMainFragment<FragmentDeviceBinding>() {

    /**
     * Inflates with attachToParent false, so attaching the root view to the container is left to
     * the caller.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDeviceBinding {
        return FragmentDeviceBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_device
    }

    /**
     * Null until updateDeviceList first finds at least one group, so every other use goes through
     * a safe call or a null check.
     */
    var deviceAdapter: DeviceAdapter? = null
    /**
     * Inflated again on every addFooterView call.
     */
    private var footerView: View? = null
    /**
     * Reset to zero and recounted by each updateDeviceList pass. refreshGatewayTypeUi shows the
     * last counted value.
     */
    var allDeviceNum = 0
    /**
     * Keyed by the group's expand id: the room publish address as a string, or "0" for devices
     * with no room. A missing key means the group is expanded.
     */
    private var mExpandTitleStatus: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Queue of outgoing messages for the clear-data sequence. Index 0 is the message in flight,
     * and it is removed only by a matching reply handler.
     */
    var clearDataMessages: MutableList<MeshMessage> = ArrayList()
    /**
     * Created once per sequence in sendClearDataMessages and reused across resends. It is nulled
     * on failure or completion so the next sequence creates a new one.
     */
    private var clearDataDialog: LoadingDialog? = null
    /**
     * Holds the one pending timer, either a reply timeout or the five-second NCS delay. It is
     * disposed before each send so that two timers never drive the queue at once.
     */
    var clearDataDisposable: Disposable? = null
    /**
     * Counts resends of the current head. Any matching reply resets it to zero. Trace: timeouts
     * raise it from 0 to 1, 2 and 3 with a resend each time, and at the fourth timeout 3 > 2 ends
     * the sequence with a failure dialog, so a message goes out at most four times.
     */
    var retryCount = 0
    var srlDeviceRefresh: SmartRefreshLayout? = null

    /**
     * Set by a device row click or by setDeviceClearData. Reply handlers ignore replies while it
     * is null, and the clear-data steps write its database rows.
     */
    var selectNode: SigNode? = null


    /**
     * selectNode survives only while a clear-data queue is still pending, so returning to this
     * screen mid-sequence keeps the target for incoming replies.
     */
    override fun initCreate() {
        if (ObjectUtils.isEmpty(clearDataMessages)) {
            selectNode = null
        }
        // With no network the list is emptied and updateDeviceList is not run, because that method
        // dereferences the current network.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            viewBinding.btnHomeDeviceScan.visibility = View.INVISIBLE
            deviceAdapter?.setList(arrayListOf<BaseNode>())
        } else {
            // The scan button appears only when the network has addDeviceEnable == 1 and
            // isLbsPermission is true.
            viewBinding.btnHomeDeviceScan.visibility = if (AppGlobalData.getCurrentSigNetwork()!!.addDeviceEnable == 1 && AppGlobalData.isLbsPermission) View.VISIBLE else View.INVISIBLE

            updateDeviceList()
        }
        srlDeviceRefresh = viewBinding.rvMainDeviceRefresh
        refreshGatewayTypeUi()
    }

    /**
     * Returns true if any group is expanded. When the stored map has as many entries as the room
     * count from the database, it asks ToolUtils.isTreeExpandStatus. Otherwise it copies each
     * title's isExpanded from the adapter into the map while checking.
     */
    private fun checkTreeExpandStatus(): Boolean {
        var isOpen = false
        val roomCounts = MeshNetworkDb.getSigPublisherDbTransfer().selectRoomSidNodeCount(AppGlobalData.getCurrentSigNetwork()!!.nid, true)
        // A map that is empty or of a different size, for example with an extra "0" entry for
        // unassigned devices, falls through to the adapter scan below.
        if (mExpandTitleStatus.size > 0 && mExpandTitleStatus.size == roomCounts.toInt()) {
            isOpen = ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            if (!deviceAdapter?.data.isNullOrEmpty()) {
                for (item in deviceAdapter!!.data) {
                    if (item is ExpandTitleN) {
                        mExpandTitleStatus[item.expandId.toString()] = item.isExpanded
                        if (item.isExpanded) {
                            isOpen = true
                        }
                    }
                }
            }
        }
        return isOpen
    }

    /**
     * Every subscription here is tied to this fragment's lifecycle, either through observe(this)
     * or compose(bindToLifecycle()), and is delivered on the main thread.
     */
    override fun setListener() {

        // Any BLE connection change rebinds every row rather than one item.
        BleGattManager.bleConnectedLiveData.observe(this, Observer {
            deviceAdapter?.notifyDataSetChanged()
        })

        // Switches the title between the gateway-icon form and plain text when the MQTT
        // subscription state changes.
        MqttAndroidManager.mqttSubscribed.observe(this, Observer { connect ->
            refreshGatewayTypeUi()
        })

        // A SigNode posted on the bus replaces the matching row in place through updateUiNode,
        // without a database reload.
        RxBus.toObservable(SigNode::class.java).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe { sigNode ->
            updateUiNode(sigNode!!)
        }

        // jumpType 0 treats objId as a room id. If that room's publisher exists, a dialog offers
        // to open the room config list with its publish address. Any other jumpType treats objId
        // as a node unicast and opens the gateway settings for it.
        RxBus.toObservable(HasComplateAddDeviceEvent::class.java)!!.compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            if (it.jumpType == 0) {
                val publisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, it.objId)
                if (publisher != null) {
                    OkCancelDialog(requireActivity(), getString(R.string.HY_AlertGotoConfigSync), getString(R.string.HY_MainZone) + ":" + publisher.name).setOkOnClickListener {
                        val intent = Intent(requireActivity(), ConfigFileRoomListActivity::class.java)
                        intent.putExtra("RoomId", publisher.publishAddress)
                        startActivity(intent)
                    }.show()
                }
            } else {
                val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it.objId)
                jumpToGateway2SettingActivity(sigNode!!)
            }
        }

        // Mesh replies are dispatched by subtype. The clear-data branches all require MainActivity
        // on top and a non-null selectNode before touching state.
        com.galrabex.novel.rx.RxBus.toObservable(BaseReceiveMessage::class.java)!!.compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe {

            // A node reset reply restarts MainActivity's timeout and makes the child provider
            // reset the device.
            if (it is ConfigNodeResetReceive) {
                (context as MainActivity).startOrAnewTimeOut()
                if (MyApplication.getInstance().nrfMeshRepository.isConnectNet()) {
                    if (deviceAdapter != null) {
                        deviceAdapter!!.deviceChildProvider!!.deleteNode
                    }
                }
                deviceAdapter?.deviceChildProvider!!.resetDevice(true)
            } else if (it is IdentifyReceive) {
                (context as MainActivity).successReceive()
            } else if (it is ClearDataReceive) {
                // The local rows are reset on every ClearDataReceive that passes these checks,
                // even when the queue head does not match. Only the queue advance below checks the
                // match.
                if (ActivityUtils.getTopActivity() is MainActivity) {
                    if (selectNode == null) {
                        LogUtil.e(" BackDeviceReceive selectNode == null 网关模式下不用管")
                        return@subscribe
                    }
                    LogUtil.i("清除设备设置返回成功  清空数据库 再设置经纬度")
                    // The node's relay and identifyEnable are set to 1, and only those two columns
                    // are written back.
                    selectNode!!.relay = 1
                    selectNode!!.identifyEnable = 1
                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(selectNode as SigNode, hashMapOf("relay" to selectNode!!.relay, "identifyEnable" to selectNode!!.identifyEnable))
                    // Each light element of the node is reset from flags derived from itself and
                    // the node. For NCS nodes the limits then come from lightInfo, with fallbacks
                    // when a field is null. Example: maxLightness null gives 100 and minLightness
                    // null gives 1. The motion parameters are replaced by a default bean
                    // serialized to JSON.
                    if (!ObjectUtils.isEmpty(selectNode!!.deviceInfo.lightInfoList)) {
                        val lightList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
                        if (!ObjectUtils.isEmpty(lightList)) {
                            for (light in lightList) {
                                light.clearData(selectNode!!.productVersion, if (light.isLightConfigCct) 1 else 0, if (DeviceManager.getLineType(light.productType) == DeviceManager.LINE_ONLY_LINE) 1 else 0, "", light.getDaliDriverType(), light.notD4i, light.getHasRGB(), light.isNCSDevice, light.motionSensorParam)
                                if (selectNode!!.isNCS == 1) {
                                    light.setIsLinear(light.lightInfo.isLinear?.toInt() ?: 0)
                                    light.maxLightness = light.lightInfo.maxLightness?.toInt() ?: 100
                                    light.minLightness = light.lightInfo.minLightness?.toInt() ?: 1
                                    light.maxCCT = light.lightInfo.maxCct?.toInt() ?: AppGlobalData.NCS_MAX_CCT
                                    light.minCCT = light.lightInfo.minCct?.toInt() ?: AppGlobalData.NCS_MIN_CCT
                                    light.motionSensorParam = GsonUtils.toJson(LightMotionSensorParamBean())
                                }
                                // The update is started with a bare subscribe(), so this handler
                                // does not wait for it and ignores its result.
                                MeshNetworkDb.getLightElementDbTransfer().update(light).subscribe()
                            }
                            // Scenes tied to the reset lights are deleted after all lights are
                            // updated.
                            DbDataUtil.deleteScene(lightList!!)
                        }
                    }
                    DbDataUtil.deleteEnOcean(selectNode!!)
                    DbDataUtil.deleteEnOceanLux(selectNode!!)
                    // Sensor elements are cleared but keep their hardware type fields: hfType and
                    // pirType here, and pdType for the light sensor below.
                    if (selectNode!!.deviceInfo.motionSensorInfo != null) {
                        val motionSensorElement = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
                        if (motionSensorElement != null) {
                            motionSensorElement.clearData(motionSensorElement.hfType, motionSensorElement.pirType)
                            MeshNetworkDb.getMotionSensorElementDbTransfer().update(motionSensorElement).subscribe()
                        }
                    }
                    if (selectNode!!.deviceInfo.luxSensorInfo != null) {
                        val lightSensorElement = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
                        if (lightSensorElement != null) {
                            lightSensorElement.clearData(lightSensorElement.pdType)
                            MeshNetworkDb.getLightSensorElementDbTransfer().update(lightSensorElement).subscribe()
                        }
                    }

                    // Push elements are cleared with the node's room id and a type of 1. The type
                    // becomes 3 when DeviceManager.isPushHasOnOffFireEmergencyCheck is true for
                    // the node.
                    if (!ObjectUtils.isEmpty(selectNode!!.deviceInfo.pushInfoList)) {
                        var type = 1
                        if (DeviceManager.isPushHasOnOffFireEmergencyCheck(selectNode!!)) {
                            type = 3
                        }
                        val list = MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
                        if (!ObjectUtils.isEmpty(list)) {
                            for (item in list) {
                                item.clearData(selectNode!!.roomId, type)
                                MeshNetworkDb.getPushElementDbTransfer().update(item).subscribe()
                            }
                        }
                    }

                    if (selectNode!!.deviceInfo.emergencyInfo != null || selectNode!!.deviceInfo.daliEmergencyInfo != null) {
                        val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
                        if (emergencyElement != null) {
                            emergencyElement.clearData()
                            MeshNetworkDb.getEmergencyElementDbTransfer().update(emergencyElement).subscribe()
                        }
                    }
                    // A reply of this kind counts as progress even if it does not match the head,
                    // so the retry budget restarts.
                    retryCount = 0
                    // The queue advances only when the head is the clear message, which
                    // setDeviceClearData tags with oneKeyType 15, and the reply comes from that
                    // message's unicast. Otherwise the running timeout stays in charge.
                    if (clearDataMessages.size > 0) {
                        val clearDataMessage = clearDataMessages[0]
                        if (clearDataMessage.oneKeyType == 15 && clearDataMessage.uncaist == it.src) {
                            clearDataMessages.removeAt(0)
                            // For NCS nodes the pending timeout is disposed and the next send
                            // waits five seconds. Storing this delay in clearDataDisposable lets a
                            // later sendClearDataMessages cancel it.
                            if (selectNode!!.isNCS == 1) {
                                clearDataDisposable?.dispose()
                                // NCS 设备等待 5 秒后再发送下一条
                                Observable.timer(5000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : io.reactivex.Observer<Long> {

                                            override fun onSubscribe(d: Disposable) {
                                                clearDataDisposable = d
                                            }

                                            override fun onNext(t: Long) {

                                            }

                                            override fun onError(e: Throwable) {
                                                e.printStackTrace()
                                            }

                                            override fun onComplete() {
                                                sendClearDataMessages()
                                            }
                                        })
                            } else {
                                // Non-NCS nodes get the next message right away.
                                sendClearDataMessages()
                            }
                        }
                    }
                }
            } else if (it is IdentifyEnableReceive) {
                // Handles the identify-enable step, which setDeviceClearData tags with oneKeyType
                // 32. On a match the node's identifyEnable is set to the network's preset and
                // persisted before the queue advances.
                if (ActivityUtils.getTopActivity() is MainActivity) {
                    if (selectNode == null) {
                        LogUtil.e(" BackDeviceReceive selectNode == null 网关模式下不用管")
                        return@subscribe
                    }
                    retryCount = 0
                    if (clearDataMessages.size > 0) {
                        val clearDataMessage = clearDataMessages[0]
                        if (clearDataMessage.oneKeyType == 32 && clearDataMessage.uncaist == it.src) {
                            selectNode!!.identifyEnable = AppGlobalData.getCurrentSigNetwork()!!.presetIdentifyEnable
                            MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(selectNode as SigNode, hashMapOf("identifyEnable" to selectNode!!.identifyEnable))

                            clearDataMessages.removeAt(0)
                            sendClearDataMessages()
                        }
                    }
                }
            } else if (it is BackDeviceReceive) {
                // Only dspid 18 or 19 is handled. The head is matched by sender unicast alone, not
                // by oneKeyType, so any queued message for that unicast is advanced.
                if (it.dspid == 18 || it.dspid == 19) {
                    if (ActivityUtils.getTopActivity() is MainActivity) {
                        if (selectNode == null) {
                            LogUtil.e(" BackDeviceReceive selectNode == null 网关模式下不用管")
                            return@subscribe
                        }
                        retryCount = 0
                        if (clearDataMessages.size > 0) {
                            val clearDataMessage = clearDataMessages[0]
                            if (clearDataMessage.uncaist == it.src) {
                                clearDataMessages.removeAt(0)
                                sendClearDataMessages()
                            }
                        }
                    }
                }
            } else if (it is ConfigModelPublicationByCustomOpCodeReceive) {
                // The oneKeyType values 9, 28 and 29 checked here equal the last argument passed
                // to getSetPublicationAddress in setDeviceClearData. On a match the local publish
                // address is set to the node's roomId to mirror what was sent.
                if (ActivityUtils.getTopActivity() is MainActivity) {
                    if (selectNode == null) {
                        LogUtil.e(" ConfigModelPublicationReceive selectNode == null 应该是入网时候返回的不理")
                        return@subscribe
                    }
                    retryCount = 0
                    if (clearDataMessages.size > 0) {
                        val clearDataMessage = clearDataMessages[0]
                        if (clearDataMessage.oneKeyType == 9 && clearDataMessage.uncaist == it.src) {
                            //更新运动传感器
                            val motionSensorElement = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
                            if (motionSensorElement != null) {
                                motionSensorElement.publishAddress = selectNode!!.roomId
                                MeshNetworkDb.getMotionSensorElementDbTransfer().paramsUpdate(motionSensorElement, hashMapOf("publishAddress" to motionSensorElement.publishAddress))
                            }
                            clearDataMessages.removeAt(0)
                            sendClearDataMessages()
                        } else if ((clearDataMessage.oneKeyType == 28 || clearDataMessage.oneKeyType == 29) && clearDataMessage.uncaist == it.src) {
                            //更新问答面板
                            val list = MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndMainUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, selectNode!!.unicast)
                            if (list != null && list.size > 0) {
                                for (item in list) {
                                    if (clearDataMessage.oneKeyType == 28) {
                                        item.onOffPublishAddress = selectNode!!.roomId
                                        MeshNetworkDb.getPushElementDbTransfer().paramsUpdate(item, hashMapOf("onOffPublishAddress" to item.onOffPublishAddress))
                                    } else if (clearDataMessage.oneKeyType == 29) {
                                        item.levelPublishAddress = selectNode!!.roomId
                                        MeshNetworkDb.getPushElementDbTransfer().paramsUpdate(item, hashMapOf("levelPublishAddress" to item.levelPublishAddress))
                                    }
                                }
                            }
                            clearDataMessages.removeAt(0)
                            sendClearDataMessages()
                        }

                    }
                }
            }
        }

        // Toggles all groups together. If any group is open, every stored flag becomes false;
        // otherwise every flag becomes true, and the list is rebuilt. Example: three groups with
        // one expanded gives isOpen true, so all three collapse and the icon becomes tree_shrink.
        viewBinding.btnHomeDeviceExpand.setOnClickListener {
            val isOpen = checkTreeExpandStatus()
            if (isOpen) {
                viewBinding.btnHomeDeviceExpand.setImageResource(R.mipmap.tree_shrink)
            } else {
                viewBinding.btnHomeDeviceExpand.setImageResource(R.mipmap.tree_show)
            }
            for (expandId in mExpandTitleStatus.keys) {
                mExpandTitleStatus[expandId] = !isOpen
            }
            updateDeviceList()
        }
        // Clears any highlighted row (index -1) before opening the scan screen.
        viewBinding.btnHomeDeviceScan.setOnClickListener {
            deviceAdapter?.deviceChildProvider?.setShowCompleteTip(-1)
            goToActivity(ScanActivity::class.java)
        }
        // A scanned device is matched by MAC address with the colons stripped, for example
        // "AA:BB:CC:DD:EE:FF" against "AABBCCDDEEFF". The list scrolls to the first matching child
        // row, and the child provider highlights it.
        RxBus.toObservable(ScannerBluetoothDevice::class.java).toObservable()
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { scannerBluetoothDevice ->

                    if (deviceAdapter == null) {
                        return@subscribe
                    }
                    for ((index, item) in deviceAdapter!!.data.withIndex()) {

                        if (item is ExpandSigNodeChildN) {
                            var macaddress = scannerBluetoothDevice!!.scanResult!!.device.address
                            macaddress = macaddress.replace(":", "")
                            if (macaddress == item.sigNode!!.macAddress) {
                                if (viewBinding.rvMainDevice == null) {
                                    return@subscribe
                                }
                                viewBinding.rvMainDevice.scrollToPosition(index)
                                deviceAdapter!!.deviceChildProvider?.setShowCompleteTip(index)
                                break
                            }
                        }
                    }

                }

        // With a network present, the HTTP reload is requested from MainActivity and the spinner
        // stops at once, without waiting for the reload.
        viewBinding.rvMainDeviceRefresh.setOnRefreshListener {
            if (AppGlobalData.getCurrentSigNetwork() == null) {
                viewBinding.rvMainDeviceRefresh.finishRefresh()
            } else {
                (activity as MainActivity).updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), false)
                it.finishRefresh()
            }
        }
    }

    /**
     * The isAdded check matters because requireActivity and getString throw while the fragment is
     * detached. The title reads "label(count)", with the gateway icon only while MQTT is
     * subscribed.
     */
    fun refreshGatewayTypeUi() {
        if (isAdded) {
            if (MqttAndroidManager.isSubscribed()) {
                setIconTitleText(requireActivity(), getString(R.string.HY_ManagerDevices) + "(" + allDeviceNum + ")", R.mipmap.gateway_hbgw01, 0, "")

            } else {
                setTitleText(getString(R.string.HY_ManagerDevices) + "(" + allDeviceNum + ")")
            }
        }
    }

    /**
     * Rebuilds every group from the database. Each room becomes one title with its devices sorted
     * by ToolUtils.compareStringsWithNumericSearch. Devices with room id 0 follow in one extra
     * group with id "0", which is always red and unsorted. Every device found adds one to
     * allDeviceNum.
     */
    private fun updateDeviceList() {
        allDeviceNum = 0
        val roomList = MeshNetworkDb.getSigPublisherDbTransfer().selectRoomSidNode(AppGlobalData.getCurrentSigNetwork()!!.nid, true)
        val titleList = mutableListOf<ExpandTitleN>()

        for (item in roomList) {
            val node = ArrayList<BaseNode>()
            val roomDevices = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid, item.publishAddress)
            // One faulty device turns the whole room title pale red.
            var isRed = false

            val roomDevicesSort = roomDevices!!.sortedWith(Comparator
            { o1, o2 -> ToolUtils.compareStringsWithNumericSearch(o1!!, o2!!) })
            for (i in roomDevicesSort) {
                allDeviceNum++
                if(i.deviceInfo.emergencyInfo != null || i.deviceInfo.daliEmergencyInfo != null) {
                    val emergencyElement = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(i.nid, i.unicast)
                    if(emergencyElement != null) {
                        if(emergencyElement.currentEmergencyStatus != 0 || emergencyElement.currentMode != 0 || emergencyElement.driverType == 99) {
                            isRed = true
                        }
                    }
                } else {
                    // For other devices, checks run in order: D4i fault data, then an NCS health
                    // fault status above zero, then any light element whose driver does not
                    // support the light. The light scan stops at the first such element.
                    if(DeviceManager.isSigNodeHasD4i(i) && DeviceManager.hasD4iFaultDataBySigNode(i)) {
                        isRed = true
                    } else if(i.isNCS == 1 && i.ncsHealthFaultStatus > 0){
                        isRed = true
                    } else {
                        //小灯是否故障
                        val lightList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndMainUnicast(i.nid, i.unicast)
                        if (!ObjectUtils.isEmpty(lightList)) {
                            for (lightItem in lightList) {
                                if(!lightItem.isDriverSupportLight) {
                                    isRed = true
                                    break
                                }
                            }
                        }
                    }
                }
                node.add(ExpandSigNodeChildN(i))
            }
            // The restored expand state comes from mExpandTitleStatus, and a group seen for the
            // first time starts expanded.
            titleList.add(ExpandTitleN(node, item.name, item.publishAddress.toString(), if(isRed)ContextCompat.getColor(
                requireContext(),
                R.color.pale_red) else ContextCompat.getColor(
                    requireContext(),
                    R.color.black)).apply {
                if (mExpandTitleStatus[item.publishAddress.toString()] == null) {
                    isExpanded = true
                } else {
                    isExpanded = mExpandTitleStatus[item.publishAddress.toString()]!!
                }
            })
        }
        val rawDevices = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid, 0)
        if (!ObjectUtils.isEmpty(rawDevices)) {
            val node = ArrayList<BaseNode>()
            for (i in rawDevices) {
                allDeviceNum++
                node.add(ExpandSigNodeChildN(i))
            }
            titleList.add(ExpandTitleN(node, getString(R.string.HY_ErrorCode1025), "0", ContextCompat.getColor(
                requireContext(),
                R.color.pale_red)).apply {
                if (mExpandTitleStatus["0"] == null) {
                    this.isExpanded = true
                } else {
                    this.isExpanded = mExpandTitleStatus["0"]!!
                }
            })
        }

        if (MqttAndroidManager.isSubscribed()) {
            setIconTitleText(requireActivity(), getString(R.string.HY_ManagerDevices) + "(" + allDeviceNum + ")", R.mipmap.gateway_hbgw01, 0, "")
        } else {
            setTitleText(getString(R.string.HY_ManagerDevices) + "(" + allDeviceNum + ")")
        }

        // Ends any pull-to-refresh spinner, since this rebuild may have been triggered by one.
        viewBinding.rvMainDeviceRefresh.finishRefresh()
        // With no groups the list is emptied and a bouncing hint to add a device is shown in its
        // place.
        if (titleList.isNullOrEmpty()) {
            deviceAdapter?.setList(arrayListOf())
            // 没有数据了 显示提示添加灯的图片
            viewBinding.tcbtvllDeviceAddDeviceTip.visibility = View.VISIBLE
            AnimationUtil.tipBounce(viewBinding.tcbtvllDeviceAddDeviceTip)
        } else {
            // The first build sets the layout manager, adapter, footer and click handling. Later
            // builds only reattach the footer and replace the list data.
            if (deviceAdapter == null) {

                viewBinding.rvMainDevice.layoutManager = LinearLayoutManager(requireActivity())
                deviceAdapter = DeviceAdapter(titleList)
                addFooterView()
                viewBinding.rvMainDevice.adapter = deviceAdapter
                // Device rows open settings only when the network has manageDeviceEnable == 1 and
                // isLbsPermission is true. Otherwise a no-permission toast is shown.
                deviceAdapter!!.setOnItemClickListener { adapter, _, position ->
                    if (adapter.getItem(position) is ExpandSigNodeChildN) {

                        if (AppGlobalData.getCurrentSigNetwork()!!.manageDeviceEnable == 1 && AppGlobalData.isLbsPermission) {
                            val item = deviceAdapter!!.getItem(position) as ExpandSigNodeChildN
                            selectNode = item.sigNode

                            deviceAdapter!!.deviceChildProvider?.setShowCompleteTip(-1)
                            // Routing: gateway2 nodes that are not BMS open the gateway settings,
                            // and BMS gateway2 nodes open BMSGateway2Activity. Other nodes are
                            // routed by the device description that getDeviceWithDeviceType
                            // returns.
                            if (DeviceManager.isGateway2Node(selectNode!!.deviceInfo) && !DeviceManager.isBMSGateway2Node(selectNode!!.deviceInfo)) {
                                jumpToGateway2SettingActivity(selectNode!!)
                            } else if (DeviceManager.isGateway2Node(selectNode!!.deviceInfo) && DeviceManager.isBMSGateway2Node(selectNode!!.deviceInfo)) {
                                val intent = Intent(requireActivity(), BMSGateway2Activity::class.java)
                                intent.putExtra("selectNode", selectNode as Parcelable)
                                startActivity(intent)
                            } else {
                                val intent = Intent()
                                //主要根据这个确定跳转哪个配置界面
                                val device = DeviceManager.getDeviceWithDeviceType(selectNode!!)
                                // A panel goes to BpSettingActivity. In simple mode, a non-NCS
                                // node whose productVersion is below KMinVersionForSimple only
                                // gets a dialog offering the DFU page. Nodes with no lights and no
                                // motion sensor open DeviceSettingActivity, and the rest open
                                // SVDeviceSettingActivity.
                                if (device.panelInfo != null) {
                                    intent.setClass(requireActivity(), BpSettingActivity::class.java)
                                } else if (AppGlobalData.getSimpleVersion()) {
                                    if (selectNode!!.isNCS == 0 && (selectNode!!.productVersion < KMinVersion.KMinVersionForSimple)) {
                                        OkCancelDialog(requireActivity(), getString(R.string.HY_GoToUpdateOTA), getString(R.string.HY_NotSupportQuickSet)).setOkOnClickListener {
                                            startActivity(Intent(activity, NeedDfuDeviceActivity::class.java))
                                        }.show()
                                        return@setOnItemClickListener
                                    } else {
                                        if (device.lightInfoList.isNullOrEmpty() && device.motionSensorInfo == null) {
                                            intent.setClass(requireActivity(), DeviceSettingActivity::class.java)
                                        } else {
                                            intent.setClass(requireActivity(), SVDeviceSettingActivity::class.java)
                                        }
                                    }
                                } else {
                                    intent.setClass(requireActivity(), DeviceSettingActivity::class.java)
                                }
                                intent.putExtra("selectNode", selectNode as Parcelable)
                                startActivity(intent)
                            }
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.HY_NotPermission))
                        }

                    } else {
                        // Title rows flip their stored flag, where a missing entry counts as
                        // expanded and becomes false. The adapter then expands or collapses the
                        // row in place, and the toolbar icon is updated from
                        // checkTreeExpandStatus.
                        val item = deviceAdapter!!.getItem(position) as ExpandTitleN
                        val expandStatus = if (mExpandTitleStatus[item.expandId] == null) {
                            true
                        } else {
                            mExpandTitleStatus[item.expandId]!!
                        }
                        mExpandTitleStatus[item.expandId.toString()] = !expandStatus
                        deviceAdapter!!.expandOrCollapse(position)
                        val isOpen = checkTreeExpandStatus()
                        if (isOpen) {
                            viewBinding.btnHomeDeviceExpand.setImageResource(R.mipmap.tree_show)
                        } else {
                            viewBinding.btnHomeDeviceExpand.setImageResource(R.mipmap.tree_shrink)
                        }
                    }
                }
            } else {
                addFooterView()
                deviceAdapter!!.setList(titleList)

            }
            viewBinding.tcbtvllDeviceAddDeviceTip.visibility = View.GONE
        }
    }

    /**
     * Passes type 2 and the node as a Parcelable. Both the add-device event and device row clicks
     * use this path.
     */
    private fun jumpToGateway2SettingActivity(sigNode: SigNode) {
        val intent = Intent(requireActivity(), GatewayMoreSettingActivity::class.java)
        intent.putExtra("type", 2)
        intent.putExtra("sigNode", sigNode as Parcelable)
        startActivity(intent)
    }


    /**
     * Existing footers are removed first so that repeated rebuilds never stack them. The footer is
     * added only when the network allows adding devices, and its click reuses the scan button's
     * handler through performClick.
     */
    private fun addFooterView() {
        deviceAdapter?.removeAllFooterView()
        if (AppGlobalData.getCurrentSigNetwork() != null && AppGlobalData.getCurrentSigNetwork()!!.addDeviceEnable == 1) {
            footerView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_add_device_btn, null)
            footerView!!.findViewById<TextView>(R.id.tv_layout_add_device)!!.setOnClickListener {
                viewBinding.btnHomeDeviceScan.performClick()
            }
            deviceAdapter?.addFooterView(footerView!!)
        }
    }


    /**
     * Builds the whole queue, then sends the first message. Order: the clear message (oneKeyType
     * 15). If the version check passes, latitude/longitude and the daylight-saving rule. The
     * identify-enable message (32) when the preset is 0. The motion sensor publication (9) when
     * its address is not the room. For each push element, on/off (28) and level (29) publication
     * when those differ.
     */
    fun setDeviceClearData(sigNode: SigNode) {
        retryCount = 0
        selectNode = sigNode
        // Clearing the queue and retry counter here discards any sequence still running for
        // another node.
        clearDataMessages.clear()
        val pair = SendMessageUtil.getClearDeviceDataMeshMessage(sigNode.unicast)
        val clearDeviceDataMeshMessage = pair
        clearDeviceDataMeshMessage.oneKeyType = 15
        clearDeviceDataMeshMessage.uncaist = sigNode.unicast
        clearDataMessages.add(clearDeviceDataMeshMessage)
        if (KMinVersion.checkProductVersion(sigNode.productVersion, ">=", KMinVersion.KMinVersionForDaylightSavingTime, sigNode)) {
            //更新夏令时
            val newlatitude = SPUtils.getInstance().getString(AppGlobalData.SP_LATITUDE_KEY, "0")!!.toDouble()
            val newlongitude = SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_KEY, "0")!!.toDouble()
            if (newlatitude == 0.toDouble() || newlongitude == 0.toDouble()) {
                LogUtil.e("初始化node时候经纬度 = 0 不同经纬度")
            } else {
                clearDataMessages.add(SendMessageUtil.getLatitudeLongitude(sigNode.unicast, newlatitude.toFloat(), newlongitude.toFloat())!!)
            }

            // Without a stored country code the daylight-saving rule is skipped. Otherwise start
            // and end rules for that code come from SummerUtil and go into one message.
            val countryCode = SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_COUNTRY, "")
            if (TextUtils.isEmpty(countryCode)) {
                LogUtil.e("初始化node时候获取国家编码失败 不同步夏令时规则")
            } else {
                if (KMinVersion.checkProductVersion(sigNode.productVersion, ">=", KMinVersion.KMinVersionForDaylightSavingTime, sigNode)) {
                    //根据国家编码获取夏季时间  获取冬季时间
                    val startPoint = SummerUtil.getRuleStructWithCountryCode(countryCode!!, true)
                    val endPoint = SummerUtil.getRuleStructWithCountryCode(countryCode!!, false)
                    val code = SendMessageUtil.getSummerDay(sigNode.unicast, startPoint, endPoint)
                    clearDataMessages.add(code!!)
                }
            }
        }
        // The identify-enable message is queued only when the network preset is 0. Its reply
        // updates the node from that preset.
        if (AppGlobalData.getCurrentSigNetwork()!!.presetIdentifyEnable == 0) {
            val sendIdentifyEnable = SendMessageUtil.getSendIdentifyEnable(sigNode.unicast, AppGlobalData.getCurrentSigNetwork()!!.presetIdentifyEnable)
            sendIdentifyEnable.uncaist = sigNode.unicast
            sendIdentifyEnable.oneKeyType = 32
            clearDataMessages.add(sendIdentifyEnable)
        }
        //如果是运动传感器发布地址不是房间地址 做恢复出厂设置
        if (sigNode.deviceInfo.motionSensorInfo != null) {
            // Queued only when the stored motion sensor publish address differs from the node's
            // room id. Its reply handler then writes the room id locally.
            val motionSensorElement = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndMainUnicast(sigNode.nid, sigNode.unicast)
            if (motionSensorElement != null && motionSensorElement.publishAddress != selectNode!!.roomId) {
                clearDataMessages.add(SendMessageUtil.getSetPublicationAddress(motionSensorElement.mainUnicast, motionSensorElement.unicast,
                    0,
                    0,
                    sigNode.roomId,
                    4352,
                    9))
            }
        }

        //发布地址是否配置 等
        //只要是问答面板  有的话都要做
        if (!ObjectUtils.isEmpty(sigNode.deviceInfo.pushInfoList)) {
            // Each push element may add zero, one or two messages, depending on which of its two
            // publish addresses differ from the room.
            val list = MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndMainUnicast(sigNode.nid, sigNode.unicast)
            if (!ObjectUtils.isEmpty(list)) {
                for (element in list) {
                    if (element.onOffPublishAddress != selectNode!!.roomId) {
                        clearDataMessages.add(SendMessageUtil.getSetPublicationAddress(element.mainUnicast, element.unicast,
                            0,
                            0,
                            sigNode.roomId,
                            4097,
                            28))
                    }
                    if (element.levelPublishAddress != selectNode!!.roomId) {
                        clearDataMessages.add(SendMessageUtil.getSetPublicationAddress(element.mainUnicast, element.unicast,
                            0,
                            0,
                            sigNode.roomId,
                            4099,
                            29))
                    }
                }
            }
        }

        sendClearDataMessages()
    }

    /**
     * Sends the head and starts a timeout. That timeout is SEND_OUT_TIME, plus 3000 ms when MQTT
     * is subscribed but no BLE device is connected. Example: with T as SEND_OUT_TIME, a
     * gateway-only link waits T+3000 ms. On expiry the head is resent, or the sequence fails once
     * retryCount exceeds 2. An empty queue ends the sequence.
     */
    fun sendClearDataMessages() {
        // Cancels the previous timeout or NCS delay, so only the newest send can trigger a resend.
        clearDataDisposable?.dispose()
        if (clearDataMessages.size > 0) {
            // The loading dialog is shown only at the start of a sequence, so resends and later
            // messages do not reopen it.
            if (clearDataDialog == null) {
                clearDataDialog = LoadingDialog(requireActivity())
                clearDataDialog!!.setMsg(getString(R.string.HY_Initing))
                clearDataDialog!!.show()
            }
            SendMessageUtil.sendMeshMessage(clearDataMessages[0])
            val timeOut = BaseActivity.SEND_OUT_TIME
            // 超时未收到回复则重发，超过重试次数提示失败
            Observable.timer(if (MqttAndroidManager.isSubscribed() && !BleGattManager.isConnectedDevice())
                timeOut + 3000 else timeOut, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformer.transformer())
                .subscribe(object : io.reactivex.Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        clearDataDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // On failure the dialog is cleared but clearDataMessages keeps its head.
                        if (retryCount > 2) {
                            clearDataDialog?.dismiss()
                            clearDataDialog = null
                            SimpleTipDialog(requireActivity(), getString(R.string.HY_SyncFail)).show()
                        } else {
                            retryCount++
                            sendClearDataMessages()
                        }
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
        } else {
            // The finish step waits three seconds, then dismisses the dialog, shows a done toast
            // and syncs device time. Unlike the timeout, this timer is bound to the lifecycle.
            Observable.timer(3000, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).compose(SchedulerTransformer.transformer()).subscribe {
                clearDataDialog?.dismiss()
                clearDataDialog = null
                com.blankj.utilcode.util.ToastUtils.showLong(getString(R.string.HY_Done))
                SendMessageUtil.setDeviceTime()
            }

        }
    }

    /**
     * Finds the first child row with the same nid and unicast, swaps in the new SigNode and
     * rebinds only that position. When the adapter has no data, nothing happens.
     */
    private fun updateUiNode(sigNode: SigNode) {
        if (deviceAdapter?.data != null) {
            for ((index, item) in deviceAdapter!!.data.withIndex()) {
                if (item is ExpandSigNodeChildN) {
                    if (item.sigNode.nid == sigNode.nid && item.sigNode.unicast == sigNode.unicast) {
                        LogUtil.i("找到了需要更新的node：" + item.sigNode.unicast)
                        item.sigNode = sigNode
                        deviceAdapter!!.notifyItemChanged(index)
                        break
                    }
                }
            }

        }
    }

    /**
     * Hiding the fragment clears any scan highlight, so it does not show when the list is visible
     * again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden) {
            deviceAdapter?.deviceChildProvider?.setShowCompleteTip(-1)
        }
    }
}
