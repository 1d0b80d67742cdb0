/*
 * Saves a subarea layout to a mesh network, one main node plus two to five zones of device nodes,
 * one message at a time. Pressing save runs checkSyncData, which hands the first pending row to
 * its step. For the main node's row, a publish group is allocated or reused, the node's
 * publication is pointed at it, the group's subscriptions are trimmed and filled, and a
 * push-function command is sent. Each zone node is then subscribed to per-switch-state groups and,
 * when isNCS is not 0, is sent the zone's group addresses. mCurrentMessage and mCurrentElement
 * describe the single outstanding message; the RxBus listener matches its reply and calls the next
 * step, a timer resends it or fails the run, and each finished row returns to checkSyncData until
 * the activity ends with RESULT_OK.
 */
package com.lanlelix.sig.setting.push.subarea

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy
import com.lanlelix.sig.bean.SubareaDeviceSyncBean
import com.lanlelix.sig.bean.SubareaParamsBean
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.databinding.ActivitySubareaDevicesSaveBinding
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ConfigModelPublicationByCustomOpCodeReceive
import com.lanlelix.sig.gateway.receive.ConfigModelSubscriptReceive
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage
import org.json.JSONObject
import java.util.Arrays
import java.util.concurrent.TimeUnit

class SubareaDevicesSaveActivity : BaseActivity<ActivitySubareaDevicesSaveBinding>() {

    /**
     * Main node whose row is synced first; it receives the publication and push-function messages,
     * and its subareaJson receives the saved layout.
     */
    var mSigNode: SigNode? = null
    /**
     * Layout read from the intent; nodeGroupPublishAddress and editTime are written back into it
     * before it is serialized onto the main node.
     */
    var mSubareaParams: SubareaParamsBean? = null
    /**
     * Unicast lists per zone, in zone order; a list's position is the zoneIndex used by
     * subZoneGroupArray and the neighbor logic, and the list count is the zone count used in the
     * ring arithmetic.
     */
    var deviceArray: MutableList<List<Int>> = mutableListOf()
    /**
     * One row per zone with 16 slots indexed by switch state; each slot starts as the Int 0
     * placeholder and is replaced in getGroupWithZoneIndex, where slots reaching the same set of
     * zones receive the same SigPublisher instance.
     */
    var subZoneGroupArray: MutableList<MutableList<Any>> = mutableListOf()

    var mAdapter: SubareaDeviceSaveAdapter? = null
    /**
     * Context of the outstanding message: the element unicast, the main unicast, and either
     * zone/slot indices as JSON or the sent address list; reply handling reads these from here,
     * not from the reply.
     */
    private var mCurrentElement: SyncElementObject? = null
    /**
     * The single outstanding message; a reply is accepted only when its opCode equals this
     * message's receiveOpCode and its source equals its uncaist, and the timeout resends this same
     * object.
     */
    private var mCurrentMessage: MeshMessage? = null
    /**
     * Group the main node publishes to and every zone node subscribes to; its subscriptions list
     * is changed in memory on each acknowledgment and then written to the database.
     */
    private var subareaGroup: SigPublisher? = null
    /**
     * Pending timeout for mCurrentMessage; a matching reply disposes it so it can neither resend
     * nor fail a step that already answered.
     */
    var sendTimeOutDisposable: Disposable? = null
    /**
     * Reset only when save is pressed, so the three retries are shared by every message of one run
     * rather than granted per message.
     */
    var retryCount = 0
    /**
     * Set once every slot of subZoneGroupArray holds a group and never cleared, so a retried run
     * in the same activity reuses the groups allocated before.
     */
    var hasGetAllGroup = false
    /**
     * Blocks a second run while one is in progress; cleared only by syncFailSetting.
     */
    var isSyncing = false
    private var syncLoading: LoadingDialog? = null

    override fun createViewBinding(): ActivitySubareaDevicesSaveBinding {
        return ActivitySubareaDevicesSaveBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_Save)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_subarea_devices_save
    }

    val MAX_RETRY_COUNT = 3
    /**
     * Rows shown in the list; syncType 0 marks the main node and 1 a zone node, and isSuccess is 0
     * while pending, 1 after a failure and 2 when done.
     */
    val subareaDevices: MutableList<SubareaDeviceSyncBean> = mutableListOf()
    /**
     * Builds deviceArray, the rows and the placeholder group table from the intent extras, then
     * wires the list and its retry action.
     */
    override fun initCreate() {
        mSigNode = intent.getParcelableExtra("SigNode")
        mSubareaParams = intent.getSerializableExtra("SubareaParams") as SubareaParamsBean
        deviceArray.let { array ->
            array.add(mSubareaParams!!.zone1Nodes)
            array.add(mSubareaParams!!.zone2Nodes)
            // Zones 1 and 2 are always added, zones 3 to 5 only when non-empty, so deviceArray
            // holds two to five lists with contiguous indexes.
            if (!ObjectUtils.isEmpty(mSubareaParams!!.zone3Nodes)) {
                array.add(mSubareaParams!!.zone3Nodes)
            }
            if (!ObjectUtils.isEmpty(mSubareaParams!!.zone4Nodes)) {
                array.add(mSubareaParams!!.zone4Nodes)
            }
            if (!ObjectUtils.isEmpty(mSubareaParams!!.zone5Nodes)) {
                array.add(mSubareaParams!!.zone5Nodes)
            }
        }
        // The main node's row comes first, so checkSyncData runs the group setup before any zone
        // node is handled.
        subareaDevices.add(SubareaDeviceSyncBean(getString(R.string.HY_FloorplanSaveInitData), mSigNode!!, 0, -1, ""))
        deviceArray.forEach { devices ->
            devices.forEach {
                // An address with no stored node in the current network gets no row, but it stays
                // in deviceArray and is still used when the group's subscriptions are synced.
                val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it)
                node?.let { pushNode ->
                    subareaDevices.add(SubareaDeviceSyncBean(pushNode.name, pushNode, 1, -1, ""))
                }
            }
            // Sixteen slots per zone, one for each switch state from 0 to 15, a 4-bit mask over
            // screen positions.
            subZoneGroupArray.add(mutableListOf(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0))
        }
        mAdapter = SubareaDeviceSaveAdapter(subareaDevices)
        viewBinding.rvSubareaDevices.layoutManager = LinearLayoutManager(this)
        viewBinding.rvSubareaDevices.adapter= mAdapter
        // The retry view inside a row behaves exactly like the save button.
        mAdapter!!.addChildClickViewIds(R.id.tv_item_send_retry)
        mAdapter!!.setOnItemChildClickListener { adapter, _, _ ->
            viewBinding.tvSubareaDeviceSave.performClick()
        }
    }

    @SuppressLint("CheckResult")
    override fun setListener() {
        super.setListener()
        // Every bus message is compared with the outstanding message; a mismatch is ignored and
        // that message's timer keeps running. bindToLifecycle ends the subscription with the
        // activity, and handling happens on the main thread like the rest of the state.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(bindToLifecycle<BaseReceiveMessage>())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                mCurrentMessage?.also { sendMessage ->
                    if (sendMessage.receiveOpCode == event.opCode && event.src == sendMessage.uncaist) {
                        // The timer is stopped as soon as a reply matches, whatever its status, so
                        // a non-zero status ends the run through syncFailSetting without a resend.
                        sendTimeOutDisposable?.dispose()
                        // Publication reply: on success the main node takes the group's publish
                        // address, so the next call passes the publication step and goes on to the
                        // subscription cleanup.
                        if (event is ConfigModelPublicationByCustomOpCodeReceive) {
                            if (event.status != 0) {
                                syncFailSetting()
                                return@also
                            }
                            mSigNode!!.subareaPublishAddress = subareaGroup!!.publishAddress
                            MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(mSigNode, hashMapOf(Pair("subareaPublishAddress", mSigNode!!.subareaPublishAddress)))
                            syncNodeGroupPublishAddressMeshMessage(false)
                        } else if (event is ConfigModelSubscriptReceive) {
                            if (event.status != 0) {
                                syncFailSetting()
                                return@also
                            }
                            // oneKeyType tags the step that sent the message and selects how its
                            // acknowledgment is applied.
                            if (sendMessage.oneKeyType == 26) { // delete need sync
                                // Acknowledged deletion: the first subscription equal to the
                                // deleted address is dropped, the group is saved, and the cleanup
                                // scan runs again.
                                subareaGroup!!.subscriptions.iterator().let {
                                    while (it.hasNext()) {
                                        val address = it.next().elementAddress
                                        if (address == sendMessage.uncaist) {
                                            it.remove()
                                            break
                                        }
                                    }
                                }
                                MeshNetworkDb.getSigPublisherDbTransfer().update(subareaGroup).subscribe()
                                syncNodeGroupPublishAddressMeshMessage(false)
                            } else if (sendMessage.oneKeyType == 24) { // setting need sync
                                // Acknowledged zone-node subscription: the node is found by the
                                // message's target unicast, added to the group, and the search for
                                // the next missing node resumes.
                                MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    sendMessage.uncaist
                                )?.let { node ->
                                    subareaGroup!!.subscriptions.add(SigSubscriptions(node.unicast))
                                    MeshNetworkDb.getSigPublisherDbTransfer().update(subareaGroup).subscribe()
                                    syncNodeGroupSubscriptions()
                                }
                            } else if (sendMessage.oneKeyType == 37) {
                                // Element subscription acknowledged. For a CCT-configured element
                                // a second subscription follows before anything is recorded, e.g.
                                // element 258 on group 49157 leads to element 259 on 49158; any
                                // other element is recorded at once and sendDataWithNode continues
                                // with the same node and zone.
                                MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    mCurrentElement!!.unicast
                                ).let { element ->
                                    val elementObject = JSONObject(mCurrentElement!!.elementJson!!)
                                    (subZoneGroupArray[elementObject.getInt("zoneIndex")][elementObject.getInt("groupIndex")] as SigPublisher).let { group ->
                                        if (element.isLightConfigCct) {
                                            val mSendMessage = SendMessageUtil.getSetSubscriptionMessage(
                                                element.mainUnicast,
                                                element.unicast + 1,
                                                group.publishAddress + 1,
                                                0,
                                                4098
                                            )
                                            // the reply to the second element's subscription is matched against the current message
                                            mSendMessage!!.oneKeyType = 38
                                            mCurrentMessage = mSendMessage
                                            sendSyncMeshMessage(mSendMessage)
                                        } else {
                                            // Adding to the shared instance marks every slot
                                            // holding this group as done for the element, so
                                            // sendDataWithNode skips them on the next pass.
                                            group.subscriptions.add(SigSubscriptions(element.unicast))
                                            MeshNetworkDb.getSigPublisherDbTransfer().update(group).subscribe()
                                            MeshNetworkDb.getSigNodeDbTransfer()
                                                .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, element.mainUnicast)!!.let { node ->
                                                    sendDataWithNode(node, elementObject.getInt("zoneIndex"))
                                                }
                                        }
                                    }
                                }
                            } else if (sendMessage.oneKeyType == 38) {
                                // Second-element acknowledgment: only the first element's unicast
                                // is recorded in the group, which is the address sendDataWithNode
                                // checks, so the pair then counts as subscribed.
                                MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    mCurrentElement!!.unicast
                                ).let { element ->
                                    val elementObject = JSONObject(mCurrentElement!!.elementJson!!)
                                    (subZoneGroupArray[elementObject.getInt("zoneIndex")][elementObject.getInt("groupIndex")] as SigPublisher).let { group ->
                                        group.subscriptions.add(SigSubscriptions(element.unicast))
                                        MeshNetworkDb.getSigPublisherDbTransfer().update(group).subscribe()
                                        MeshNetworkDb.getSigNodeDbTransfer()
                                            .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, element.mainUnicast)!!.let { node ->
                                                sendDataWithNode(node, elementObject.getInt("zoneIndex"))
                                            }
                                    }
                                }
                            }
                        } else if (event is BackDeviceReceive) {
                            // Push-function reply from the main node: every push element under it
                            // is stored with function 8, the value that was sent, and the main
                            // node's row is marked done.
                            if (event.dspid == 37) {
                                MeshNetworkDb.getPushElementDbTransfer()
                                    .selectAllByNidAndMainUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, mCurrentElement!!.mainUnicast)?.let { elements ->
                                        elements.forEach { element ->
                                            element.function = 8
                                            MeshNetworkDb.getPushElementDbTransfer().paramsUpdate(element, hashMapOf(Pair("function", element.function)))
                                        }
                                    }
                                // Only the first type-0 row, the main node's, is updated.
                                for (it in subareaDevices) {
                                    if (it.syncType == 0) {
                                        it.isSuccess = 2
                                        it.msg = ""
                                        break
                                    }
                                }
                                mAdapter?.notifyDataSetChanged()
                                checkSyncData()
                            } else if (event.dspid == 34) {
                                // Group-address reply: the row of the node that was sent the list
                                // stores that list as its subareaJson and is marked done.
                                for (it in subareaDevices) {
                                    if (it.syncType != 1) {
                                        continue
                                    }
                                    if (it.node.unicast != mCurrentElement!!.mainUnicast) {
                                        continue
                                    }
                                    it.node.subareaJson = mCurrentElement!!.elementJson
                                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(it.node, hashMapOf(Pair("subareaJson", mCurrentElement!!.elementJson)))
                                    it.isSuccess = 2
                                    it.msg = ""
                                    break
                                }
                                mAdapter?.notifyDataSetChanged()
                                checkSyncData()
                            }
                        }
                    }
                }
            }
        // Starts or restarts a run: done rows stay done and every other row becomes pending, so a
        // retry resumes where the last run stopped.
        viewBinding.tvSubareaDeviceSave.setOnClickListener { buttonView ->
            if (isSyncing) {
                return@setOnClickListener
            }
            isSyncing = true
            retryCount = 0
            buttonView.visibility = View.VISIBLE
            subareaDevices.forEach {
                if (it.isSuccess != 2) {
                    it.isSuccess = 0
                    it.msg = ""
                }
            }
            mAdapter?.notifyDataSetChanged()
            // The dialog is created once and reused across runs.
            if (syncLoading == null) {
                syncLoading = LoadingDialog(this)
            }
            syncLoading?.setMsg(getString(R.string.HY_Syncing))
            if (syncLoading?.isShowing == false) {
                syncLoading?.show()
            }
            checkSyncData()
        }
    }

    /**
     * Drives the run: the first pending row in list order goes to its step, and every step returns
     * here once its row is finished. With nothing pending, the run ends in success only if every
     * row is done; otherwise the retry label is shown.
     */
    fun checkSyncData() {
        run out@{
            subareaDevices.forEach {
                if (it.isSuccess == 0) {
                    if (it.syncType == 0) {
                        syncNodeGroupPublishAddress()
                    } else {
                        syncSubNodeSubareaControl()
                    }
                    // return@out leaves the whole run block, so at most one step is started per
                    // call.
                    return@out
                }
            }
            syncLoading?.dismiss()
            // Reached only when no row is pending; any row not done, such as a failed one, shows
            // the retry label and the return leaves checkSyncData.
            for (element in subareaDevices) {
                run {
                    if (element.isSuccess != 2) {
                        viewBinding.tvSubareaDeviceSave.visibility = View.VISIBLE
                        viewBinding.tvSubareaDeviceSave.text = getString(R.string.HY_TrySetting)
                        return
                    }
                }
            }
            // Seconds since the epoch; the whole layout, including this time and
            // nodeGroupPublishAddress, is then set on the main node in memory and stored in the
            // database as a parsed JsonObject.
            mSubareaParams!!.editTime = System.currentTimeMillis() / 1000
            mSigNode!!.subareaJson = GsonUtils.toJson(mSubareaParams)
            MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                mSigNode,
                hashMapOf(Pair("subareaJson", GsonUtils.fromJson(mSigNode!!.subareaJson, JsonObject::class.java)))
            )
            ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Makes subareaGroup ready. With no stored address, a new address is obtained from
     * httpOrDbPolicy and a group of publish type 4 is inserted and read back; otherwise the stored
     * group is reused, renamed and updated. Both paths then resend the main node's publication
     * with cleanup.
     */
    fun syncNodeGroupPublishAddress() {
        syncLoading?.setMsg(getString(R.string.HY_Initing))
        if (mSubareaParams!!.nodeGroupPublishAddress == 0) {
            MyApplication.getInstance().httpOrDbPolicy.getApplicationId(
                this@SubareaDevicesSaveActivity,
                1,
                IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH,
                false
            ) {
                // The allocated id becomes the group's publish address.
                val nodeGroupPublishAddress = it.toInt()
                val group =
                    SigPublisher(
                        nodeGroupPublishAddress,
                        4,
                        14,
                        mSubareaParams!!.name,
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        1
                    )

                MeshNetworkDb.getSigPublisherDbTransfer().insert(group).subscribe()
                // Read back after the insert so subareaGroup is the stored row; the params keep
                // the address for later runs.
                subareaGroup = MeshNetworkDb.getSigPublisherDbTransfer()
                    .selectByNidAndRoomId(
                        group.nid,
                        group.publishAddress
                    )
                mSubareaParams!!.nodeGroupPublishAddress =
                    nodeGroupPublishAddress
                syncNodeGroupPublishAddressMeshMessage(true)
            }
        } else {
            // A missing stored group is rebuilt from the params and then written by the update
            // below.
            var group = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, mSubareaParams!!.nodeGroupPublishAddress)
            if (group == null) {
                group = SigPublisher(
                    mSubareaParams!!.nodeGroupPublishAddress,
                    4,
                    14,
                    mSubareaParams!!.name,
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    1
                )
            }
            // A stored address whose group has another publish type is discarded; the recursive
            // call takes the allocation branch, which ends the recursion.
            if (group.publishType != 4) {
                mSubareaParams!!.nodeGroupPublishAddress = 0
                syncNodeGroupPublishAddress()
                return
            }
            group.name = mSubareaParams!!.name
            group.hide = 1
            subareaGroup = group
            MeshNetworkDb.getSigPublisherDbTransfer().update(subareaGroup).subscribe()
            syncNodeGroupPublishAddressMeshMessage(true)
        }
    }

    /**
     * Steps through the main node's group: publication, then deletion of subscriptions outside the
     * zones, then subscriptions for missing zone nodes. needClean forgets the publication and zone
     * subscriptions in memory so all are sent again; every acknowledged step calls back here with
     * false.
     */
    fun syncNodeGroupPublishAddressMeshMessage (needClean: Boolean) {
        if (needClean) {
            mSigNode!!.subareaPublishAddress = 0
            // Only zone addresses are removed here; any other subscription is left for the
            // deletion scan below.
            deviceArray.forEach { devices ->
                devices.forEach {
                    subareaGroup!!.subscriptions.removeAll { subscription -> subscription.elementAddress == it }
                }
            }
        }
        // A zero address means the publication has not yet been acknowledged in this run.
        if (mSigNode!!.subareaPublishAddress == 0) {
            syncLoading?.setMsg(getString(R.string.HY_Initing) + "\n" + mSigNode!!.name)
            mCurrentMessage = SendMessageUtil.getSetPublicationAddressCompanyId(
                mSigNode!!.unicast,
                mSigNode!!.unicast,
                0,
                0,
                subareaGroup!!.publishAddress,
                0x59,
                0,
                24
            )
            mCurrentElement = SyncElementObject(mSigNode!!.unicast, mSigNode!!.unicast)
            sendSyncMeshMessage(mCurrentMessage!!)
            return
        }
        // the scan stops at the first subscription that still belongs to a zone
        var removeAddress = 0
        // removeAddress ends non-zero only when no subscription belongs to a zone, and then holds
        // the last one scanned: for subscriptions 5 and 9 with neither in a zone, 9 is deleted
        // first; if a zone contains 5, the scan stops with 0 and no deletion is sent.
        for (addressData in subareaGroup!!.subscriptions) {
            val address = addressData.elementAddress
            removeAddress = address
            var needBreak = false
            deviceArray.forEach { devices ->
                if (devices.indexOf(address) >= 0) {
                    needBreak = true
                }
            }
            if (needBreak) {
                removeAddress = 0
                break
            }
        }
        // Each acknowledged deletion removes that address and reruns the scan, so deletions repeat
        // until it yields 0.
        if (removeAddress != 0) {
            mCurrentMessage = SendMessageUtil.getSendDeleteSubscription(removeAddress, removeAddress, subareaGroup!!.publishAddress, 0x59, 0x10)
            mCurrentMessage!!.oneKeyType = 26
            mCurrentElement = SyncElementObject(removeAddress, removeAddress)
            sendSyncMeshMessage(mCurrentMessage!!)
        } else {
            syncNodeGroupSubscriptions()
        }
    }

    /**
     * Subscribes to subareaGroup the first zone address, in zone order, not yet in its
     * subscriptions, one per round trip; when none is missing, sends the push-function command to
     * the main node instead.
     */
    fun syncNodeGroupSubscriptions() {
        var needSubscriptionsNode: SigNode? = null
        run out@{
            deviceArray.forEach { devices ->
                devices.forEach { address ->
                    if (subareaGroup!!.subscriptions.firstOrNull { it.elementAddress == address } == null) {
                        needSubscriptionsNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            address
                        )
                        return@out
                    }
                }
            }
        }
        if (needSubscriptionsNode != null) {
            syncLoading?.setMsg(getString(R.string.HY_Initing) + "\n" + needSubscriptionsNode!!.name)
            mCurrentMessage = SendMessageUtil.getSetSubscriptionMessage(
                needSubscriptionsNode!!.unicast,
                needSubscriptionsNode!!.unicast,
                subareaGroup!!.publishAddress,
                0x59,
                0x10
            )
            mCurrentMessage!!.oneKeyType = 24
            // The context names the main node; the reply to this message is resolved from the
            // message's target, not from here.
            mCurrentElement = SyncElementObject(mSigNode!!.unicast, mSigNode!!.unicast)
            sendSyncMeshMessage(mCurrentMessage!!)
            return
        }
        syncLoading?.setMsg(getString(R.string.HY_Initing) + "\n" + mSigNode!!.name)
        mCurrentMessage = SendMessageUtil.getDevicePushFunctionBatchSetMessage(8)
        // uncaist is set explicitly so the main node's reply matches; the listener's dspid 37
        // branch completes this step.
        mCurrentMessage!!.uncaist = mSigNode!!.unicast
        mCurrentMessage!!.oneKeyType = 36
        mCurrentElement = SyncElementObject(mSigNode!!.unicast, mSigNode!!.unicast)
        sendSyncMeshMessage(mCurrentMessage!!)
    }

    /**
     * Handles the zone rows: first fills every group slot, then syncs the first unfinished zone
     * node in zone order with its zone index. When all are done, it stores the layout on the main
     * node and returns to checkSyncData.
     */
    fun syncSubNodeSubareaControl() {
        if (!hasGetAllGroup) {
            syncLoading?.setMsg(getString(R.string.HY_Groups) + "\n" + getString(R.string.HY_Initing))
            getAllGroups()
            return
        }
        // zoneIndex is counted from 1 inside the loop, so zoneIndex - 1 is the position in
        // deviceArray.
        var zoneIndex = 0
        deviceArray.forEach { devices ->
            ++zoneIndex
            devices.forEach { address ->
                subareaDevices.firstOrNull {
                    it.node.unicast == address
                }?.let {
                    if (it.isSuccess != 2) {
                        sendDataWithNode(it.node, zoneIndex - 1)
                        // Leaves the whole method; the acknowledgment chain later resumes the
                        // search through checkSyncData.
                        return
                    }
                }
            }
        }
        mSigNode!!.subareaJson = GsonUtils.toJson(mSubareaParams)
        MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
            mSigNode,
            hashMapOf(Pair("subareaJson", GsonUtils.fromJson(mSigNode!!.subareaJson, JsonObject::class.java)))
        )
        checkSyncData()
    }

    /**
     * Subscribes each light element of node to every distinct group in its zone's row, one message
     * per round trip, returning after each send while replies call back here with the same
     * arguments. When nothing is missing, a node with isNCS 0 is marked done, and any other node
     * is sent the zone's group addresses.
     */
    fun sendDataWithNode (node: SigNode, zoneIndex: Int) {
        syncLoading?.setMsg(node.name + "\n" + getString(R.string.HY_Setting))
        val needSubscriptionsElements = MeshNetworkDb.getLightElementDbTransfer()
            .selectAllByNidAndMainUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, node.unicast)
        if (!needSubscriptionsElements.isNullOrEmpty()) {
            for (element in needSubscriptionsElements) {
                for (groupIndex in subZoneGroupArray[zoneIndex].indices) {
                    val group = subZoneGroupArray[zoneIndex][groupIndex]
                    if (group is SigPublisher) {
                        // Slots sharing a group hold the same instance, so once an element is
                        // added to it, the other slots of that group pass this check.
                        val has = group.subscriptions.any {
                            it.elementAddress == element.unicast
                        }
                        if (!has) {
                            mCurrentMessage = SendMessageUtil.getSetSubscriptionMessage(
                                element.mainUnicast,
                                element.unicast,
                                group.publishAddress,
                                0,
                                4098
                            )
                            mCurrentMessage!!.oneKeyType = 37
                            // Zone and slot travel in mCurrentElement so the reply handler finds
                            // the same group.
                            val elementJsonObject = JSONObject()
                            elementJsonObject.put("zoneIndex", zoneIndex)
                            elementJsonObject.put("groupIndex", groupIndex)
                            mCurrentElement = SyncElementObject(
                                element.unicast,
                                element.mainUnicast,
                                elementJsonObject.toString()
                            )
                            sendSyncMeshMessage(mCurrentMessage!!)
                            return
                        }
                    }
                }
            }
        }
        if (node.isNCS == 0) {
            for (it in subareaDevices) {
                if (it.syncType != 1) {
                    continue
                }
                if (it.node.unicast != node.unicast) {
                    continue
                }
                it.isSuccess = 2
                it.msg = ""
                break
            }
            mAdapter?.notifyDataSetChanged()
            checkSyncData()
        } else {
            // With every slot filled, this gives 16 addresses in switch-state order, duplicates
            // kept, so entry i is the group for switch state i.
            val subZoneAddressList = mutableListOf<Int>()
            subZoneGroupArray[zoneIndex].forEach {
                if (it is SigPublisher) {
                    subZoneAddressList.add(it.publishAddress)
                }
            }
            mCurrentMessage = SendMessageUtil.getDeviceStatusSetGroupDynamicAddressMessage(subZoneAddressList.toIntArray())
            mCurrentMessage!!.uncaist = node.unicast
            // The address list is kept as text, and the dspid 34 reply stores it as the node's
            // subareaJson.
            mCurrentElement = SyncElementObject(node.unicast, node.unicast, Arrays.toString(subZoneAddressList.toIntArray()))
            sendSyncMeshMessage(mCurrentMessage!!)
        }
    }

    /**
     * Finds the first empty slot, row by row, and allocates a group for it; the allocation
     * callback calls back here, so the table fills one allocation at a time. Once no slot is
     * empty, it sets hasGetAllGroup and returns to syncSubNodeSubareaControl.
     */
    fun getAllGroups() {
        var zoneIndex = 0
        subZoneGroupArray.forEach {
            var groupIndex = 0
            it.forEach { group ->
                if (group !is SigPublisher) {
                    getGroupWithZoneIndex(zoneIndex, groupIndex)
                    // Leaves getAllGroups itself, since the forEach lambdas are inline.
                    return
                }
                ++groupIndex
            }
            ++zoneIndex
        }
        hasGetAllGroup = true
        syncSubNodeSubareaControl()
    }

    /**
     * Allocates an address, stores a new group of publish type 2 named after the zone and slot,
     * and places the stored copy in every empty slot whose connected set of zones matches this
     * one.
     */
    fun getGroupWithZoneIndex (zoneIndex: Int, groupIndex: Int)  {
        syncLoading?.setMsg(getString(R.string.HY_Groups) + "\n" + getString(R.string.HY_Initing))
        MyApplication.getInstance().httpOrDbPolicy.getApplicationId(
            this@SubareaDevicesSaveActivity,
            1,
            IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH,
            false
        ) {
            val address = it.toInt()
            val group = SigPublisher(address, 2, 10, mSubareaParams!!.name + "(${zoneIndex},${groupIndex})", AppGlobalData.getCurrentSigNetwork()!!.nid, 1)
            MeshNetworkDb.getSigPublisherDbTransfer().insert(group).subscribe()
            val groupObj = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(
                group.nid,
                group.publishAddress
            )
            subZoneGroupArray[zoneIndex][groupIndex] = groupObj!!
            // Slots are matched by zone mask. With three zones in a line, state 1 opens screen 0,
            // so slot 1 of zones 0 and 1 both give mask 0b011 and share this group, while slot 1
            // of zone 2 gives 0b100 and gets its own.
            val screenGroup = getConnectedComponentForZone(zoneIndex, groupIndex)
            val zoneCount = subZoneGroupArray.size
            // every still unassigned switch state with the same connected zones shares this group
            for (zoneStart in 0..zoneCount - 1) {
                for (groupStart in 0..15) {
                    val newGroup = subZoneGroupArray[zoneStart][groupStart]
                    if (newGroup !is SigPublisher) {
                        val newScreenGroup = getConnectedComponentForZone(zoneStart, groupStart)
                        if (screenGroup == newScreenGroup) {
                            subZoneGroupArray[zoneStart][groupStart] = groupObj
                        }
                    }
                }
            }

            // Resumes the scan, skipping the slots filled here.
            getAllGroups()
        }
    }

    /**
     * Breadth-first search over zones from zoneIndex, crossing only screens open in switchState;
     * it returns a bitmask with bit i set for each zone reached, so an isolated zone 2 gives
     * 0b100.
     */
    fun getConnectedComponentForZone (zoneIndex: Int, switchState: Int): Int {
        val subzoneCount = subZoneGroupArray.size
        val visited = mutableListOf<Boolean>()
        // One flag per zone; zoneIndex must be below the zone count.
        for (start in 0..subzoneCount -1) {
            visited.add(false)
        }
        var mask = 0
        val queue = ArrayDeque<Int>()
        queue.add(zoneIndex)
        visited[zoneIndex] = true
        while (queue.isNotEmpty()) {
            val current = queue.removeFirst()
            mask = mask or (1 shl current)
            val neighbors = getConnectedNeighborsForZone(current, switchState)
            for (neighbor in neighbors) {
                if (!visited[neighbor]) {
                    visited[neighbor] = true
                    queue.add(neighbor)
                }
            }
        }
        return mask
    }

    /**
     * Screen i sits between zone i and zone i + 1. Types from HYSubareaType_3_3 up treat zones as
     * a ring: with four zones, zone 0's left screen is 3 and zone 3's right neighbor is zone 0.
     * Lower types form a line with no wrap at the ends.
     */
    fun getConnectedNeighborsForZone (zoneIndex: Int, switchState: Int): MutableList<Int> {
        val zoneCount = subZoneGroupArray.size
        val neighbors = mutableListOf<Int>()
        if (mSubareaParams!!.type >= SubareaListActivity.HYSubareaType_3_3) {
            val leftIndex = (zoneIndex - 1 + zoneCount) % zoneCount
            val rightIndex = (zoneIndex + 1) % zoneCount
            if (isScreenOpenForSwitchIndex(leftIndex, switchState)) {
                neighbors.add(leftIndex)
            }
            if (isScreenOpenForSwitchIndex(zoneIndex, switchState)) {
                neighbors.add(rightIndex)
            }
        } else {
            if (zoneIndex > 0 && isScreenOpenForSwitchIndex(zoneIndex - 1, switchState)) {
                neighbors.add(zoneIndex - 1)
            }
            if (zoneIndex < zoneCount - 1 && isScreenOpenForSwitchIndex(zoneIndex, switchState)) {
                neighbors.add(zoneIndex + 1)
            }
        }
        return neighbors
    }

    /**
     * Bit switchIndex of switchState gives the screen's state; openIsOff == 1 inverts it, so state
     * 0 then means every screen is open.
     */
    fun isScreenOpenForSwitchIndex(switchIndex: Int, switchState: Int): Boolean {
        val isOn = switchIndex >= 0 && (switchState and (1 shl switchIndex)) > 0
        return if (mSubareaParams!!.openIsOff == 1) {
            !isOn
        } else {
            isOn
        }
    }

    /**
     * Every send, retries included, restarts the timeout.
     */
    fun sendSyncMeshMessage (message: MeshMessage) {
        LogUtils.d("sendMeshMessage", message.uncaist, message.opCode, message.receiveOpCode, ConvertUtils.bytes2HexString(message.mParameters))
        SendMessageUtil.sendMeshMessage(message)
        startSendMessageTimeOutTask()
    }

    /**
     * Arms one timer for the outstanding message; on expiry it resends mCurrentMessage while
     * retries remain, and otherwise fails the run. The delay is the base timeout plus 3000 ms when
     * MQTT is subscribed and no BLE device is connected.
     */
    fun startSendMessageTimeOutTask() {
        sendTimeOutDisposable?.dispose()
        var delay = SEND_OUT_TIME.toLong()
        if (MqttAndroidManager.isSubscribed() && !BleGattManager.isConnectedDevice()) {
            delay += 3000
        }
        Observable.timer(
            delay,
            TimeUnit.MILLISECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Kept so a new send, a matching reply or onDestroy can cancel this timer.
                    this@SubareaDevicesSaveActivity.sendTimeOutDisposable = d
                }

                override fun onNext(t: Long) {
                    // Example: with the counter already at 3 from earlier timeouts in this run,
                    // the next timeout fails the run instead of resending.
                    if (retryCount < MAX_RETRY_COUNT) {
                        ++retryCount
                        sendSyncMeshMessage(mCurrentMessage!!)
                    } else {
                        syncFailSetting()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Ends the run: every row not done is marked failed with the retry message, and isSyncing is
     * cleared so save can start again; done rows keep their state.
     */
    fun syncFailSetting() {
        syncLoading?.dismiss()
        subareaDevices.forEach {
            if (it.isSuccess != 2) {
                it.isSuccess = 1
                it.msg = getString(R.string.HY_SyncFailRetry)
            }
        }
        mAdapter?.notifyDataSetChanged()
        isSyncing = false
        viewBinding.tvSubareaDeviceSave.text = getString(R.string.HY_TrySetting)
        viewBinding.tvSubareaDeviceSave.visibility = View.VISIBLE
    }

    /**
     * Leaving needs confirmation; the pending timer is disposed later in onDestroy.
     */
    override fun onBackPressed() {
        OkCancelDialog(
            this,
            getString(R.string.HY_QutiOneKeySettingInfo),
            getString(R.string.HY_QutiSetting),
            getString(R.string.HY_Exit)
        )
            .setOkOnClickListener {
                syncLoading?.dismiss()
                super.onBackPressed()
            }.show();
    }

    override fun onDestroy() {
        super.onDestroy()
        sendTimeOutDisposable?.dispose()
    }

}
