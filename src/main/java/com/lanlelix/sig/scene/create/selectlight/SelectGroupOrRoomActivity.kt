/*
 * Lets the user pick a room, group, all-devices address or single light as the control object of a
 * sensor or switch element, then either returns the pick at once or writes the element's
 * publication address over the mesh. initCreate reads the launch extras and chooses the mode.
 * refreshTabSelect loads the list from the mesh database, and refreshRv keeps one adapter whose
 * selectAddress holds the choice. On save, refreshSendList fills sendMeshList with one or three
 * messages, and sendNoSuccessOrComplete sends them one at a time, moved on by RxBus replies or by
 * sendTimeOut. When every message has succeeded, saveFinish returns the updated bean.
 */
package com.lanlelix.sig.scene.create.selectlight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectGroupOrRoomBean
import com.lanlelix.sig.bean.SelectGroupOrRoomContentBean
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.bean.SendMeshMessageState
import com.lanlelix.sig.bean.SendSceneOrderBean
import com.lanlelix.sig.databinding.ActivitySelectGroupOrRoomBinding
import com.lanlelix.sig.dialog.CircleProgressDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ConfigModelPublicationByCustomOpCodeReceive
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

/**
 * The send queue, the message in flight and the retry count are shared fields that the reply
 * subscription, the timeout override and the save click all read and change.
 */
class SelectGroupOrRoomActivity :
    BaseActivity<ActivitySelectGroupOrRoomBinding>() {
    private var progressDialog: CircleProgressDialog? = null
    /**
     * Points at the sendMeshList entry now awaiting a reply. It is null before the first send and
     * after a timeout, and changeCurrentDeviceStatus then matches nothing.
     */
    private var currentSendBean: SendMeshMessageState? = null
    /**
     * Counts automatic resends after timeouts. Only clickSendOrderFromSendMeshList resets it to 0,
     * so a resend from the retry dialog does not restore the automatic attempts.
     */
    private var autoRetryNum: Int = 0
    /**
     * Required in setting mode, where several lines dereference it with !!. The only-selector
     * launcher never puts it in the intent.
     */
    var selectLightSensorItemBean: SelectLightSensorItemBean? = null
    /**
     * Passed unchanged to the database update calls once a publication reply reports status 0.
     */
    private var sigElement: SigElement? = null
    /**
     * Created lazily by refreshRv on the first non-empty list and reused afterwards. Its
     * selectAddress is the value saved or returned.
     */
    var adapter: SelectGroupOrRoomAdapter? = null
    var elementAddress = 0//当前需要设置的设备地址
    var modelId = 0
    /**
     * True when launched by goSelectControlObjectAndNotSetting. In that mode Save returns the
     * address without sending any mesh message.
     */
    private var onlySelector: Boolean = false
    private var onlySelectorPublishAddress: Int = 0
    /**
     * Rebuilt on each save. Each entry's stateCode moves from SEND_DEFAULT_CODE to
     * SEND_SENDING_CODE, then to SEND_SUCCESS_CODE or SEND_FAILURE_CODE.
     */
    private var sendMeshList: MutableList<SendMeshMessageState> = arrayListOf()
    var jumpType: Int = 0 //0为LightSensor 1为MotionSensor 2为Push 3为SigBp 4为OceanLux
    var isStartFinish = false
    /**
     * Makes the three database writes for modelId -1 happen only once, although each of the three
     * queued messages gets its own reply.
     */
    private var isUpdateDb = false
    /**
     * Stays 0 unless refreshSendList takes the jumpType 4 branch, which sets it to 89 before the
     * message bytes are built.
     */
    var companyId = 0
    /**
     * When true, only the 4099 message publishes to controlObjectAddress + 1.
     */
    private var isCct = false//是否是色温灯

    override fun createViewBinding(): ActivitySelectGroupOrRoomBinding {
        return ActivitySelectGroupOrRoomBinding.inflate(layoutInflater)
    }

    override fun getLayoutId() = R.layout.activity_select_group_or_room

    override fun onTitleText(): String = getString(R.string.HY_SelectControlObject)


    override fun initCreate() {
        // The mode decides which extras are expected, so the two init paths read different keys.
        onlySelector = intent.getBooleanExtra("onlySelector", false)
        if (onlySelector) {
            initOnlySelectorControlObjectAndNotSetting()
        } else {
            initSelectorControlObject()
        }
    }

    private fun initOnlySelectorControlObjectAndNotSetting() {
        jumpType = intent.getIntExtra("jumpType", 0)
        onlySelectorPublishAddress = intent.getIntExtra("publishAddress", 0)
        viewBinding.tvSelectGroupOrRoomSave.text = getString(R.string.HY_Next)
        viewBinding.btsllSelectGroupOrRoomDevices.setArrStr(arrayOf(
            getString(R.string.HY_RoomOrGroup),
            getString(R.string.HY_SingleDevice)
        ))
        // Address 0 and any address at or above MIN_PUBLISHER open the room/group tab. Only a
        // nonzero address below it opens the single-device tab.
        if (onlySelectorPublishAddress < AppGlobalData.MIN_PUBLISHER && onlySelectorPublishAddress != 0) {//为单灯address
            viewBinding.btsllSelectGroupOrRoomDevices.setSelectPosition(1)
        } else {
            viewBinding.btsllSelectGroupOrRoomDevices.setSelectPosition(0)
        }
        // Called after the tab position is set so the list loaded matches the preselected tab.
        refreshTabSelect()
    }

    private fun initSelectorControlObject() {
        selectLightSensorItemBean =
            intent.getParcelableExtra(
                "selectLightSensorItemBean"
            ) as SelectLightSensorItemBean?
        jumpType = intent.getIntExtra("jumpType", 0)
        // Nullable, because goSelectControlActivity accepts a null SigElement.
        sigElement = intent.getParcelableExtra("sigElement") as SigElement?
        modelId = intent.getIntExtra("modelId", 0)
        elementAddress = intent.getIntExtra("elementAddress", 0)
        isCct = intent.getBooleanExtra("isCct", false)

        viewBinding.btsllSelectGroupOrRoomDevices.setArrStr(arrayOf(
            getString(R.string.HY_RoomOrGroup),
            getString(R.string.HY_SingleDevice)
        ))
        // The same tab rule as the only-selector path, but the address comes from the incoming
        // bean.
        if (selectLightSensorItemBean!!.controlObjectAddress < AppGlobalData.MIN_PUBLISHER && selectLightSensorItemBean!!.controlObjectAddress != 0) {//为单灯address
            viewBinding.btsllSelectGroupOrRoomDevices.setSelectPosition(1)
        } else {//为部分灯address
            viewBinding.btsllSelectGroupOrRoomDevices.setSelectPosition(0)
        }
        refreshTabSelect()
    }


    @SuppressLint("CheckResult")
    override fun setListener() {
        //全选按钮
        viewBinding.includeSelectGroupOrRoom.icbSelectGroupOrRoomAll.isClickable = false//仅用于样式显示，所以无法点击
        //监听设置发布地址的回复
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only publication status replies matter here. Other BaseReceiveMessage types
                // arriving on the bus are ignored.
                if (it is ConfigModelPublicationByCustomOpCodeReceive) {
                    // Status 0 counts as success. The reply is applied to whichever message is
                    // currently in flight.
                    if (it.status == 0) {
                        // jumpType picks which element table stores the new publish address, using
                        // the adapter's current selection or 0 when no adapter exists.
                        when (jumpType) {
                            0 -> {
                                MeshNetworkDb.getLightSensorElementDbTransfer()
                                    .updatePublishAddressByIdHttp(
                                        adapter?.selectAddress ?: 0,
                                        sigElement
                                    )
                            }
                            1 -> {
                                MeshNetworkDb.getMotionSensorElementDbTransfer()
                                    .updatePublishAddressByIdHttp(
                                        adapter?.selectAddress ?: 0,
                                        sigElement
                                    )
                            }
                            2 -> {
                                // modelId -1 means three messages were queued, so the first
                                // successful reply writes all three columns at once.
                                when (modelId) {
                                    -1 -> {
                                        // Guarded so that the second and third replies do not
                                        // repeat these writes.
                                        if (!isUpdateDb) {
                                            MeshNetworkDb.getPushElementDbTransfer()
                                                .updateOnOffPublishAddressByIdHttp(
                                                    adapter?.selectAddress ?: 0,
                                                    sigElement
                                                )
                                            MeshNetworkDb.getPushElementDbTransfer()
                                                .updateLevelPublishAddressByIdHttp(
                                                    adapter?.selectAddress ?: 0,
                                                    sigElement
                                                )
                                            MeshNetworkDb.getPushElementDbTransfer()
                                                .updateScenePublishAddressByIdHttp(
                                                    adapter?.selectAddress ?: 0,
                                                    sigElement
                                                )
                                            isUpdateDb = true
                                        }
                                    }
                                    // A single-model edit updates only the column for that model
                                    // id.
                                    4097 -> {
                                        MeshNetworkDb.getPushElementDbTransfer()
                                            .updateOnOffPublishAddressByIdHttp(
                                                adapter?.selectAddress ?: 0,
                                                sigElement
                                            )
                                    }
                                    4099 -> {
                                        MeshNetworkDb.getPushElementDbTransfer()
                                            .updateLevelPublishAddressByIdHttp(
                                                adapter?.selectAddress ?: 0,
                                                sigElement
                                            )
                                    }
                                    4613 -> {
                                        MeshNetworkDb.getPushElementDbTransfer()
                                            .updateScenePublishAddressByIdHttp(
                                                adapter?.selectAddress ?: 0,
                                                sigElement
                                            )
                                    }
                                    4352 -> {
                                        MeshNetworkDb.getPushElementDbTransfer()
                                            .updateSensorPublishAddressByIdHttp(
                                                adapter?.selectAddress ?: 0,
                                                sigElement
                                            )
                                    }
                                }
                            }
                            // Same scheme as jumpType 2, but -1 writes the OnOff, Level and Manual
                            // columns, and 4881 maps to the Manual column.
                            3 -> {
                                when (modelId) {
                                    -1 -> {
                                        if (!isUpdateDb) {
                                            MeshNetworkDb.getSigBpElementDbTransfer()
                                                .updateOnOffPublishAddressByIdHttp(
                                                    adapter?.selectAddress ?: 0,
                                                    sigElement
                                                )
                                            MeshNetworkDb.getSigBpElementDbTransfer()
                                                .updateLevelPublishAddressByIdHttp(
                                                    adapter?.selectAddress ?: 0,
                                                    sigElement
                                                )
                                            MeshNetworkDb.getSigBpElementDbTransfer()
                                                .updateManualPublishAddressByIdHttp(
                                                    adapter?.selectAddress ?: 0,
                                                    sigElement
                                                )
                                            isUpdateDb = true
                                        }
                                    }
                                    4097 -> {
                                        MeshNetworkDb.getSigBpElementDbTransfer()
                                            .updateOnOffPublishAddressByIdHttp(
                                                adapter?.selectAddress ?: 0,
                                                sigElement
                                            )
                                    }
                                    4099 -> {
                                        MeshNetworkDb.getSigBpElementDbTransfer()
                                            .updateLevelPublishAddressByIdHttp(
                                                adapter?.selectAddress ?: 0,
                                                sigElement
                                            )
                                    }
                                    4613 -> {
                                        MeshNetworkDb.getSigBpElementDbTransfer()
                                            .updateScenePublishAddressByIdHttp(
                                                adapter?.selectAddress ?: 0,
                                                sigElement
                                            )
                                    }
                                    4881 -> {
                                        MeshNetworkDb.getSigBpElementDbTransfer()
                                            .updateManualPublishAddressByIdHttp(
                                                adapter?.selectAddress ?: 0,
                                                sigElement
                                            )
                                    }
                                }
                            }
                            // Loads the stored row by network nid and element unicast, overwrites
                            // its publishAddress, and writes it back. The Maybe is subscribed only
                            // to run the update.
                            4 -> {
                                MeshNetworkDb.getSigOceanLuxDbTransfer().update(
                                    MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndUnicast(
                                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                                        elementAddress
                                    ).apply {
                                        publishAddress = adapter!!.selectAddress
                                    }
                                ).subscribe()
                            }
                        }

                        // Marks the in-flight entry as done and updates the progress bar before
                        // the next unsent entry is chosen.
                        changeCurrentDeviceStatus(SendSceneOrderBean.SEND_SUCCESS_CODE)
                        // Sends the next entry that is not yet successful, or calls saveFinish
                        // when none is left.
                        sendNoSuccessOrComplete()
                    } else {
                        // On a failed status the entry stays in SEND_SENDING_CODE, so only
                        // sendTimeOut moves the queue on afterwards.
                        ToastUtils.showShort(getString(R.string.HY_SetFail))
                    }
                }
            }
        //全部设备点击事件
        viewBinding.includeSelectGroupOrRoom.llSelectGroupOrRoomItem.setOnClickListener {
            // The row can be tapped before any list has loaded. With no adapter, there is nowhere
            // to store the choice.
            if (adapter == null) {
                return@setOnClickListener
            }
            // Save appears only after the user makes or clears a choice.
            viewBinding.tvSelectGroupOrRoomSave.visibility = View.VISIBLE
            if (adapter!!.selectAddress == SendMessageUtil.ALL_LIGHTNESS_ADDRESS) {
                //虽然点击的是当前地址，但是要对控制对象不进行选择，所以更新地址为0
                adapter!!.selectAddress = 0
            } else {//否则，正常逻辑
                // Example: selection 0 becomes ALL_LIGHTNESS_ADDRESS, and tapping again returns it
                // to 0.
                adapter!!.selectAddress = SendMessageUtil.ALL_LIGHTNESS_ADDRESS
            }
            adapter!!.clearSelectNameNotify()

        }
        //保存修改
        viewBinding.tvSelectGroupOrRoomSave.setOnClickListener {
            // In only-selector mode the picked address, or 0, goes back under
            // "controlObjectAddress" without any mesh traffic.
            if (onlySelector) {
                val intent = Intent()
                intent.putExtra("controlObjectAddress", adapter?.selectAddress ?: 0)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                // In setting mode the result is sent only after every publication message has been
                // confirmed.
                clickSendOrderFromSendMeshList()
            }
        }
        //选择灯光方式
        viewBinding.btsllSelectGroupOrRoomDevices.setOnItemSelectedListener { _, _ ->
            adapter?.clearSelectNameNotify(0, true)
            // Switching tabs reloads the list for the new tab. refreshRv then re-applies the
            // address the screen was opened with.
            refreshTabSelect()
        }
    }

    override fun sendTimeOut() {
        super.sendTimeOut()
        // Does nothing when no send is running, for example after a reply already cleared the
        // queue.
        if (sendMeshList.isNullOrEmpty() || currentSendBean == null) {
            return
        }
        for (sendMessage in sendMeshList) {
            // Only the entry still marked as sending is failed. A reply that arrived first has
            // already moved it to success.
            if (currentSendBean != null && sendMessage.onlyId == currentSendBean!!.onlyId && sendMessage.stateCode == SendSceneOrderBean.SEND_SENDING_CODE) {//通讯码为超时时，开启二次协商
                sendMessage.stateCode = SendSceneOrderBean.SEND_FAILURE_CODE
                // Cleared so that a late reply is not credited to this failed entry.
                currentSendBean = null
                // autoRetryNum values 0, 1 and 2 each allow one automatic resend, so the fourth
                // timeout in a row opens the dialog.
                if (autoRetryNum <= 2) {
                    LogUtil.i("sendTimeOut -> autoRetryNum:${autoRetryNum}")
                    autoRetryNum++
                    sendNoSuccessOrComplete()
                } else {
                    // successReceive is called before the dialog is shown.
                    successReceive()
                    OkCancelDialog(
                        this,
                        getString(R.string.HY_SyncFailRetry), "", getString(R.string.HY_TryAgain)
                    )
                        .setOkOnClickListener {
                            // Retrying resends the first unfinished entry without resetting
                            // autoRetryNum, so its next timeout opens this dialog again.
                            sendNoSuccessOrComplete()
                        }
                        .setCancelOnClickListener {
                            progressDialog?.dismiss()
                        }
                        .show()
                }
                // At most one entry can be in flight, so the scan stops at the first match.
                return
            }
        }
    }

    private fun refreshTabSelect() {
        // Position 0 lists rooms and groups plus the all-devices row. Position 1 lists single
        // lights grouped under rooms and hides that row.
        when (viewBinding.btsllSelectGroupOrRoomDevices.getSelectPosition()) {
            0 -> {
                setZoneOrGroupToRv()
                viewBinding.includeSelectGroupOrRoom.llSelectGroupOrRoomItem.visibility = View.VISIBLE
            }
            1 -> {
                setLightToRv()
                viewBinding.includeSelectGroupOrRoom.llSelectGroupOrRoomItem.visibility = View.GONE
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun setZoneOrGroupToRv() {
        // The node count of the current network only labels the all-devices row. The publisher
        // query runs after it in the chain.
        MeshNetworkDb.getSigNodeDbTransfer()
            .selectCountByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
            .compose(SchedulerTransformer.transformerMayBe())
            .flatMap {
                viewBinding.includeSelectGroupOrRoom.tvSelectGroupOrRoomNameCount.text =
                    getString(R.string.HY_AllDevice) + "(" + it + ")"
                MeshNetworkDb.getSigPublisherDbTransfer()
                    .selectAllByNidLightOrderByType(AppGlobalData.getCurrentSigNetwork()!!.nid)
            }
            .compose(SchedulerTransformer.transformerMayBe())
            .subscribe {
                // Publishers arrive ordered by type, so each header is inserted just before the
                // first item of its type.
                val listPublishers = it
                var isZone = false
                var isGroup = false
                val listBean = mutableListOf<SelectGroupOrRoomBean>()
                listPublishers.forEach {
                    // The number of subscriptions is shown as the member count of the room or
                    // group.
                    val countMin = it.subscriptions.size
                    // Example: types [1, 1, 2] give Room header, room, room, Group header, group.
                    // Other types get no header but still add a row.
                    when (it.publishType) {
                        1 -> {//选择分区
                            if (!isZone) {
                                isZone = true
                                listBean.add(SelectGroupOrRoomBean(getString(R.string.HY_Room)))
                            }
                        }
                        2 -> {//选择分组
                            if (!isGroup) {
                                isGroup = true
                                listBean.add(SelectGroupOrRoomBean(getString(R.string.HY_Group)))
                            }
                        }
                    }
                    listBean.add(
                        SelectGroupOrRoomBean(
                            SelectGroupOrRoomContentBean(
                                it.name, it.publishAddress, countMin
                            )
                        )
                    )
                }
                // refreshRv also handles an empty result by clearing the adapter.
                refreshRv(listBean)
            }
    }

    @SuppressLint("CheckResult")
    private fun setLightToRv() {
        // Type 1 publishers are used here as the rooms that lights are grouped under.
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(
                1,
                AppGlobalData.getCurrentSigNetwork()!!.nid
            )
            .flatMap { rooms ->
                val showRooms = mutableListOf<SigPublisher>()
                rooms.forEach {
                    // Rooms whose node count is 0 get no header, so empty rooms are not listed.
                    if (MeshNetworkDb.getSigNodeDbTransfer()
                            .selectCountByNidAndRoomId(it.nid, it.publishAddress) > 0
                    ) {
                        showRooms.add(it)
                    }
                }
                // Each kept room adds a header with its name, then one row per light. The row
                // address is the light's unicast and the count is -1.
                val listBean = mutableListOf<SelectGroupOrRoomBean>()
                showRooms.forEach { room ->
                    listBean.add(SelectGroupOrRoomBean(room.name))
                    // The ?.forEach skips a room whose light query returns null, but its header
                    // has already been added.
                    MeshNetworkDb.getLightElementDbTransfer()
                        .selectAllByNidAndRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            room.publishAddress
                        )?.forEach { light ->
                            listBean.add(
                                SelectGroupOrRoomBean(
                                    SelectGroupOrRoomContentBean(
                                        light.name, light.unicast, -1
                                    )
                                )
                            )
                        }
                }

                // The list is wrapped back into a Maybe to fit the flatMap chain.
                Maybe.just(listBean)
            }
            .subscribe {
                // refreshRv also clears on an empty list, so this check skips only the null case.
                if (it.isNullOrEmpty()) {
                    adapter?.setList(arrayListOf())
                } else {
                    refreshRv(it)
                }
            }
    }

    /**
     * Builds the adapter on the first non-empty list and replaces its data on later calls. The
     * incoming address is re-applied each time.
     */
    private fun refreshRv(listBean: MutableList<SelectGroupOrRoomBean>) {
        // When no adapter exists yet, an empty list leaves the RecyclerView without an adapter.
        if (listBean.isEmpty()) {
            adapter?.setList(arrayListOf())
        } else {
            if (adapter == null) {
                viewBinding.rvSelectGroupOrRoom.layoutManager = LinearLayoutManager(this)
                // The starting selection is the launch address: publishAddress in only-selector
                // mode, otherwise the bean's controlObjectAddress, or 0 when the bean is missing.
                adapter = SelectGroupOrRoomAdapter(
                    R.layout.item_select_group_or_room,
                    R.layout.item_device_main_title,
                    listBean,
                    if (onlySelector) onlySelectorPublishAddress else selectLightSensorItemBean?.controlObjectAddress
                        ?: 0
                )
                viewBinding.rvSelectGroupOrRoom.adapter = adapter
                // Uses child clicks with item positions, so getItem(position).t is expected on
                // content rows, not headers.
                adapter!!.setOnItemChildClickListener { _, _, position ->
                    viewBinding.tvSelectGroupOrRoomSave.visibility = View.VISIBLE
                    // Tapping the selected row again deselects it. Any other row replaces the
                    // selection.
                    if (adapter!!.getItem(position).t!!.address == adapter!!.selectAddress) {//再次点击取消选择
                        adapter!!.clearSelectNameNotify(0)
                    } else {
                        adapter!!.selectAddress =
                            adapter!!.getItem(position).t!!.address
                        adapter!!.clearSelectNameNotify()
                    }
                }
            } else {
                adapter?.setList(listBean)
            }
        }
        // Runs after every reload, so a selection made before a tab switch is replaced by the
        // launch address.
        if (onlySelector) {
            adapter?.clearSelectNameNotify(onlySelectorPublishAddress)
        } else {
            adapter?.clearSelectNameNotify(selectLightSensorItemBean?.controlObjectAddress ?: 0)
        }

    }

    /**
     * Public so other code can drive the all-select indicator, which users cannot tap.
     */
    fun setAllIsCheck(isChecked: Boolean) {
        viewBinding.includeSelectGroupOrRoom.icbSelectGroupOrRoomAll.isChecked = isChecked
    }

    /**
     * Rebuilds the queue from the current selection. Each entry has opcode 32793, starts at
     * SEND_DEFAULT_CODE and keeps its model id as its last argument.
     */
    private fun refreshSendList() {
        sendMeshList.clear()
        // The adapter's selection goes to the bean first, and the messages below then read the
        // bean's controlObjectAddress.
        selectLightSensorItemBean!!.setControl(
            adapter?.selectAddress ?: 0)
        // modelId -1 queues three messages for models 4097, 4099 and 4613. Example: control
        // address 100 with isCct true publishes 4099 to 101 and the others to 100.
        if (modelId == -1) {
            sendMeshList.add(
                SendMeshMessageState(
                    SendMessageUtil.getPublicationAddressBytes(
                        elementAddress,
                        selectLightSensorItemBean!!.controlObjectAddress,
                        4097,
                        0,
                        0,
                        companyId
                    ),
                    32793,
                    SendSceneOrderBean.SEND_DEFAULT_CODE,
                    4097
                )
            )
            sendMeshList.add(
                SendMeshMessageState(
                    SendMessageUtil.getPublicationAddressBytes(
                        elementAddress,
                        selectLightSensorItemBean!!.controlObjectAddress + (if (isCct) 1 else 0),
                        4099,
                        0,
                        0,
                        companyId
                    ),
                    32793,
                    SendSceneOrderBean.SEND_DEFAULT_CODE,
                    4099
                )
            )
            sendMeshList.add(
                SendMeshMessageState(
                    SendMessageUtil.getPublicationAddressBytes(
                        elementAddress,
                        selectLightSensorItemBean!!.controlObjectAddress,
                        4613,
                        0,
                        0,
                        companyId
                    ),
                    32793,
                    SendSceneOrderBean.SEND_DEFAULT_CODE,
                    4613
                )
            )
        } else {
            // Any other modelId queues a single message whose model depends on jumpType.
            var publicationModelId = 0
            // Light and motion sensors always publish model 4352. Push and SigBp publish the
            // modelId they were launched with. An unmatched jumpType keeps 0.
            when (jumpType) {
                0, 1 -> {
                    publicationModelId = 4352
                }
                2, 3 -> {
                    publicationModelId = modelId
                }
                // The node is taken from the bean when present. Otherwise it is looked up by
                // network nid and elementAddress, and a missing node counts as isNCS 0, giving
                // model 5.
                4 -> {
                    //NCS设备使用模型21，否则使用模型5
                    publicationModelId =
                        if (selectLightSensorItemBean!!.sigNode == null && (MeshNetworkDb.getSigNodeDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    elementAddress
                                )?.isNCS ?: 0) == 1
                        ) 21
                        else if (selectLightSensorItemBean!!.sigNode != null && selectLightSensorItemBean!!.sigNode!!.isNCS == 1)
                            21
                        else
                            5
                    // Set here so the getPublicationAddressBytes call below, which reads
                    // companyId, gets 89.
                    companyId = 89
                }
            }
            sendMeshList.add(
                SendMeshMessageState(
                    SendMessageUtil.getPublicationAddressBytes(
                        elementAddress,
                        selectLightSensorItemBean!!.controlObjectAddress,
                        publicationModelId,
                        0,
                        0,
                        companyId
                    ),
                    32793,
                    SendSceneOrderBean.SEND_DEFAULT_CODE,
                    publicationModelId
                )
            )
        }
    }

    /**
     * Each Save starts a fresh run: new queue, retry count 0, and a progress dialog sized to the
     * queue length, 1 or 3.
     */
    private fun clickSendOrderFromSendMeshList() {
        refreshSendList()
        autoRetryNum = 0
        // One dialog is kept and reused across saves. Only its max is updated on later saves.
        if (progressDialog == null) {
            progressDialog =
                CircleProgressDialog(this, getString(R.string.HY_Setting))
            progressDialog!!.show()
            progressDialog!!.max = sendMeshList.size
        } else {
            progressDialog!!.show()
            progressDialog!!.max = sendMeshList.size
        }
        // Shows 0 of max before the first send, because every fresh entry is SEND_DEFAULT_CODE.
        refreshProgressDialog()
        sendNoSuccessOrComplete()
    }

    /**
     * Progress counts successful entries. Example: 3 queued and 1 confirmed shows 1 of 3.
     */
    private fun refreshProgressDialog() {
        if (sendMeshList.isNullOrEmpty()) {
            return
        }
        var i = 0
        sendMeshList.forEach {
            if (it.stateCode == SendSceneOrderBean.SEND_SUCCESS_CODE) {
                i++
            }
        }
        progressDialog?.progress = i
    }

    /**
     * Picks the first entry in list order that is not yet successful, so failed entries are resent
     * in order.
     */
    private fun sendNoSuccessOrComplete() {
        var isAllSuccess = true
        var nextSendBean: SendMeshMessageState? = null
        sendMeshList.forEach {
            if (it.stateCode != SendSceneOrderBean.SEND_SUCCESS_CODE) {
                isAllSuccess = false
            }
            // Entries in the failed and sending states are both eligible, which is how the timeout
            // and retry paths resend.
            if (nextSendBean == null && it.stateCode != SendSceneOrderBean.SEND_SUCCESS_CODE) {
                nextSendBean = it
            }
        }
        // An empty queue also counts as all successful and leads straight to saveFinish.
        if (isAllSuccess) {
            saveFinish()
            return
        }
        if (nextSendBean != null) {
            currentSendBean = nextSendBean
            // The timeout is started before the state change and send, so a reply arriving during
            // the send finds a running timer.
            startSendTimeOut()
            currentSendBean!!.stateCode = SendSceneOrderBean.SEND_SENDING_CODE
            LogUtil.i("SendMessageUtil.setPublicationAddress")
            // Every message is addressed to the bean's elementUnicast. elementAddress only goes
            // into the message bytes.
            SendMessageUtil.setPublicationAddress(
                selectLightSensorItemBean!!.elementUnicast, currentSendBean!!.meshMessage
            )
        }
    }

    /**
     * Updates the entry whose onlyId matches the message in flight, then refreshes the progress
     * bar. Nothing changes when currentSendBean is null.
     */
    private fun changeCurrentDeviceStatus(State: Int) {
        for (state in sendMeshList) {
            if (currentSendBean != null && state.onlyId == currentSendBean!!.onlyId) {
                state.stateCode = State
                // currentSendBean normally points at that same list entry, so this keeps both
                // views in step.
                currentSendBean!!.stateCode = State
                break
            }
        }
        refreshProgressDialog()
    }

    /**
     * Reached only after every queued message has succeeded. The result carries the bean and the
     * modelId it was launched with.
     */
    private fun saveFinish() {
        // Writes the final selection back to the bean so the caller receives the chosen control
        // object.
        selectLightSensorItemBean?.let {
            it.setControl(adapter?.selectAddress ?: 0)
        }
        val intent = Intent()
        intent.putExtra("selectLightSensorItemBean", selectLightSensorItemBean)
        intent.putExtra("modelId", modelId)
        setResult(RESULT_OK, intent)
        // The dialog is dismissed before finish so it is not left attached to the closing
        // activity.
        progressDialog?.dismiss()
        successReceive()
        LogUtil.i("saveFinish")
        finish()
    }

    companion object {
        /**
         * Both launchers use this request code, so callers tell the modes apart by the result
         * extras: "controlObjectAddress" or "selectLightSensorItemBean".
         */
        const val REQUEST_SELECT_CONTROL_CODE = 1587

        /**
         * Opens setting mode. modelId -1 queues three publication messages, and isCct shifts only
         * the 4099 address.
         */
        fun goSelectControlActivity(
            activity: Activity,
            selectLightSensorItemBean: SelectLightSensorItemBean,
            sigElement: SigElement?,
            jumpType: Int,
            elementAddress: Int,
            modelId: Int = 0,
            isCct: Boolean = false
        ) {
            val intent = Intent(activity, SelectGroupOrRoomActivity::class.java)
            intent.putExtra("selectLightSensorItemBean", selectLightSensorItemBean)
            intent.putExtra("jumpType", jumpType)
            intent.putExtra("sigElement", sigElement)
            intent.putExtra("elementAddress", elementAddress)
            intent.putExtra("modelId", modelId)
            intent.putExtra("isCct", isCct)
            activity.startActivityForResult(intent, REQUEST_SELECT_CONTROL_CODE)
        }

        /**
         * Opens picker-only mode. No bean, element or model is passed, so this mode never sends
         * mesh messages.
         */
        fun goSelectControlObjectAndNotSetting(
            activity: Activity,
            publishAddress: Int,
            jumpType: Int
        ) {
            val intent = Intent(activity, SelectGroupOrRoomActivity::class.java)
            intent.putExtra("publishAddress", publishAddress)
            intent.putExtra("jumpType", jumpType)
            // This flag makes initCreate skip the extras that only setting mode reads.
            intent.putExtra("onlySelector", true)
            activity.startActivityForResult(intent, REQUEST_SELECT_CONTROL_CODE)
        }
    }
}
