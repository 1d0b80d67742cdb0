/*
 * Runs Bluetooth mesh provisioning for a batch of scanned devices that are being added to one
 * room, one device at a time, and shows each device's progress in a list. The list is built from
 * the launching intent, each entry is wrapped as an UnprovisionedMeshNode, and the start button
 * begins the run. After that, the repository's provisioning callback drives each node through
 * steps 1 to 4 and moves on to the next node whose step is 0. Nodes that fail are later resumed
 * one by one from their recorded step. The text on the start button doubles as state, because its
 * click handler compares that text to decide between a first run and a retry pass.
 */
package com.lanlelix.sig.device.add

import android.view.KeyEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.event.CompleteAddDeviceEvent
import com.lanlelix.sig.bean.event.HasComplateAddDeviceEvent
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.bean.event.MainSwitchFragment
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityAddDeviceBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.provisionerstates.UnprovisionedMeshNode
import no.nordicsemi.android.meshprovisioner.table.NodeRemark
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class AddDeviceActivity : BaseActivity<ActivityAddDeviceBinding>() {

    /**
     * Holds the nodes in the order shown in the list. Index positions here are used for the title
     * counter, adapter refreshes and retryPosition, so the list must not be reordered while
     * provisioning runs.
     */
    private val unprovisionedList = ArrayList<UnprovisionedMeshNode>()
    var adapter: AddDeviceAdapter? = null
    /**
     * Counts consecutive failure reports from the callback and resets on any success report. It
     * drives when the timeout tip dialog appears.
     */
    private var tipNum = 0
    private var diaLogTip: SimpleTipDialog? = null
    private var outOkCancelDialog: OkCancelDialog? = null
    /**
     * Set once the first automatic retry has been fired. Later failures show the retry button
     * instead of clicking it automatically.
     */
    private var defaultRetry = false

    /**
     * Index of the node that the current retry pass is working on. A value of -1 means no retry
     * pass is active, which makes proNextOrShowFailBtn show the retry button instead of moving on
     * to the next failed node.
     */
    private var retryPosition = -1

    /**
     * Becomes true on the first start click. From then on, back navigation is intercepted by the
     * exit confirmation dialog.
     */
    private var isClickAdd = false

    //默认可以改名
    var canChangeName = true

    var room: SigPublisher? = null
    private var lastProStep: Int = 0
    /**
     * Set when any node reaches step 4. onDestroy only posts completion events when this is true.
     */
    private var hasAddSuccess: Boolean = false

    override fun createViewBinding(): ActivityAddDeviceBinding {
        return ActivityAddDeviceBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_device
    }

    override fun onTitleText() = getString(R.string.HY_AddDevice)

    override fun initCreate() {
        // Both extras are required and are force-unwrapped, so launching without "devices" or
        // "room" throws here.
        val devices = intent.getParcelableArrayListExtra<ScannerBluetoothDevice>("devices")!!
        room = intent.getParcelableExtra("room")
        AppGlobalData.ADD_DEVICE_ROOM_ID = room!!.publishAddress

        viewBinding.rvAddDevice.layoutManager = LinearLayoutManager(this)
        viewBinding.rvAddDevice.addItemDecoration(RecycleViewDivider(this, 0))
        // Numbering continues from the count of nodes already stored for this network and room.
        // For example, two existing nodes give a first index of 3.
        var realIndex = MeshNetworkDb.getSigNodeDbTransfer().selectCountByNidAndRoomId(room!!.nid, room!!.publishAddress) + 1L
        devices.forEach {
            // Only devices without a remark name get a generated one. With room "Kitchen", device
            // name "Lamp" and index 3, the generated name is "Kitchen (Lamp) 3".
            if (it.scannerNode?.nodeRemark?.name.isNullOrEmpty()) {
                var name = room!!.name + " (" + it.scannerNode?.deviceInfo?.deviceName + ") " + realIndex
                realIndex++
                // 名称超过最大长度时截断房间名
                if (name.length > AppGlobalData.INPUT_MAX_LENGTH){
                    name = " (" + it.scannerNode?.deviceInfo?.deviceName + ") " + realIndex
                    realIndex++
                    name = room!!.name.substring(0, AppGlobalData.INPUT_MAX_LENGTH - name.length) + name
                }
                // A remark is created only when none exists, so that setName below has an object
                // to write into. It takes its network id from the current global network, which
                // must not be null.
                if (it.scannerNode?.nodeRemark == null){
                    it.scannerNode?.nodeRemark = NodeRemark(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        it.scannerNode?.deviceInfo?.deviceName, "",
                        it.scannerNode?.mac, it.scannerNode?.deviceInfo?.companyId ?: 0,
                        it.scannerNode?.deviceInfo?.deviceType ?: 0, it.scannerNode?.hardwareVersion
                            ?: 0, it.scannerNode?.version ?: 0, 0L
                    )
                }
                it.scannerNode?.nodeRemark?.setName(name)
            }
            unprovisionedList.add(UnprovisionedMeshNode(it))
        }

        var layout = R.layout.item_add_device
        // With more than one device, a different item layout is used and renaming is turned off.
        if (unprovisionedList.size > 1) {
            layout = R.layout.item_add_device_many
            canChangeName = false
        }
        adapter = AddDeviceAdapter(layout, unprovisionedList)
        viewBinding.rvAddDevice.adapter = adapter
    }

    override fun setListener() {
        setProCallBack()

        // The branch is chosen by the button's current text. The original add label starts the
        // first run, and any other text, such as the retry label set after a failure, starts a
        // retry pass from the beginning of the list.
        viewBinding.tvAddDeviceStartAdd.setOnClickListener {
            isClickAdd = true // 点击了 显示拦截dialog
            RxBus.send(MainSwitchFragment(R.id.navigation_device))
            if (viewBinding.tvAddDeviceStartAdd.text == this.getString(R.string.HY_AddDevice)) {
                canChangeName = false
                adapter?.notifyDataSetChanged()

                // 第一次执行点击操作
                firstClickStartProvision()
            } else {
                viewBinding.tvAddDeviceStartAdd.visibility = View.GONE
                LogUtil.i("放在里面了 这样不知道好不好 之前放外面 重连后不会回调连接成功的回调")
                retryFailure(-1)
            }
        }

        getLeftBackIv()!!.setOnClickListener {
            onBackPressed()
        }

        checkOfflineHint()
    }

    override fun onBackPressed() {
        if (isClickAdd) {
            showOutDialog() // 拦截
            return
        }
        super.onBackPressed()
    }

    /**
     * If the app is not connected to the service, it offers offline add, online add or exit.
     * Choosing online calls this check again, exit closes the screen, and offline add just
     * continues.
     */
    private fun checkOfflineHint() {
        AppGlobalData.isConnectedService {
            if (!it && !isFinishing && !isDestroyed) {
                ItemsIosStyleDialog(this@AddDeviceActivity)
                    .setTitle("${getString(R.string.HY_OffLineTitle)}\n${getString(R.string.HY_OffLineAddAlert)}")
                    .setItems(
                        mutableListOf(getString(R.string.HY_OffLineAdd),
                            getString(R.string.HY_OnLineAdd),
                            getString(R.string.HY_CancelAndExit))
                    )
                    .setOnItemClickListener { position, _ ->
                        when (position) {
                            1 -> checkOfflineHint()
                            2 -> finish()
                        }
                    }
                    .hiddenCancelBtn()
                    .show()
            }
        }
    }

    private fun setProCallBack() {

        // A single callback serves every node. Each report carries the node's step and state; the
        // code treats state 2 as success and state 3 as failure of that step.
        MyApplication.getInstance().nrfMeshRepository.setProvisioningCallBack {
            lastProStep = it.provisionStepRecord.provisionStep
            showCurrentProgress()
            runOnUiThread {

                refreshCurrentDeviceUiAndTextBtn(it)

                // Matches by reference to find the row for the refreshed tip. The labelled return
                // only ends the current lambda call, so the remaining entries are still visited.
                unprovisionedList.forEachIndexed { position, meshNode ->
                    if (meshNode === it){
                        adapter?.refreshInitTip(position)
                        return@forEachIndexed
                    }
                }
                isNeedShowTipDialog(it.provisionStepRecord.state)
            }
            // This dispatch runs on the callback's own thread, not inside runOnUiThread. Any UI
            // work further down has to be wrapped separately.
            when (it.provisionStepRecord.provisionStep) {
                1 -> {
                    when (it.provisionStepRecord.state) {
                        // A successful step 1 chains straight into AppKey configuration. A failed
                        // step 1 moves on to other nodes, and the node stays at step 1 so a retry
                        // can resume it there.
                        2 -> {
                            // 配置AppKey
                            MyApplication.getInstance().nrfMeshRepository.configAppKey()
                        }

                        3 -> {
                            proNextOrShowFailBtn()
                        }
                    }
                }

                2 -> {
                    when (it.provisionStepRecord.state) {
                        2 -> {
                            MyApplication.getInstance()
                                .nrfMeshRepository.startConfigInitSettings()
                        }

                        3 -> {
                            proNextOrShowFailBtn()
                        }
                    }
                }

                3 -> {
                    when (it.provisionStepRecord.state) {
                        // For step 3 only failure is handled here. The init-config subscription is
                        // disposed before moving on so it does not keep running for the failed
                        // node.
                        3 -> {
                            MyApplication.getInstance()
                                .nrfMeshRepository.disInitConfigDisposable()
                            proNextOrShowFailBtn()
                        }
                    }
                }

                4 -> {
                    LogUtil.i("${it.scannerBluetoothDevice.scannerNode?.mac} 设备配网成功 并且初始化完成")
                    hasAddSuccess = true

                    var isFinish = true
                    // All nodes must be at step 4. Any node still at another step, including a
                    // failed one, sends control back to proNextOrShowFailBtn.
                    unprovisionedList.forEach { item ->
                        if (item.provisionStepRecord.provisionStep != 4) {
                            isFinish = false
                        }
                    }
                    if (isFinish) {
                        RxBus.send(CompleteAddDeviceEvent())
                        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT or UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                        runOnUiThread {
                            LogUtil.i("全部配网成功")
                            // Waits 500 ms before setting device time and closing. doOnTerminate
                            // runs when the timer completes, and bindToLifecycle ties the timer to
                            // this activity's lifecycle.
                            Observable.timer(500, TimeUnit.MILLISECONDS)
                                .compose(bindToLifecycle())
                                .compose(SchedulerTransformer.transformer())
                                .doOnTerminate {
                                    SendMessageUtil.setDeviceTime()
                                    finish()
                                }.subscribe {
                                }
                        }
                    } else {
                        // 继续
                        proNextOrShowFailBtn()
                    }
                }

                else -> {
                }
            }
        }
    }

    private fun showCurrentProgress(){
    }

    /**
     * Decides what happens after a node finishes or fails. The order is: first start any node at
     * step 0; then continue an active retry pass with the next index; otherwise switch the button
     * to retry mode.
     */
    private fun proNextOrShowFailBtn() {
        LogUtil.i("调用proNextOrShowFailBtn")
        val item = getFirstNormal()
        if (item != null) {
            // 继续
            startProvisionDevice(item, true)
        } else {
            // 如果有正在重试的 跳过当前的不成功寻找下一个不成功的
            if (retryPosition != -1) {
                LogUtil.i("如果有正在重试的 跳过当前的不成功寻找下一个不成功的")
                retryFailure(retryPosition + 1)
            } else {
                LogUtil.e("没有normal 又不是全部成功 又不是重试 显示重试按钮:$defaultRetry")
                runOnUiThread {
                    viewBinding.tvAddDeviceStartAdd.text = getString(R.string.HY_SyncFailRetry)
                    // 第一次失败时自动重试一次
                    if (!defaultRetry) {
                        defaultRetry = true
                        // Because the text was just changed to the retry label, this programmatic
                        // click takes the retry branch and calls retryFailure(-1). This happens
                        // only once per screen.
                        viewBinding.tvAddDeviceStartAdd.performClick()
                    } else {
                        viewBinding.tvAddDeviceStartAdd.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Resumes the first node at or after position that is past retryPosition and not at step 4,
     * picking up at the step it stopped in. For example, with failed nodes at 0 and 2, the call
     * with -1 resumes 0; the next call with 1 skips the successful node 1 and resumes 2; the call
     * with 3 finds nothing and ends the pass.
     */
    private fun retryFailure(position: Int) {
        LogUtil.i("retryFailure")
        unprovisionedList.forEachIndexed { index, unprovisionedMeshNode ->
            if (position == -1 || position <= index) {
                // 只有当前配网不是 成功的 并且 正序不是上次的 才进行配网操作
                if ((this.retryPosition == -1 || index > this.retryPosition) && unprovisionedMeshNode.provisionStepRecord.provisionStep != 4) {
                    LogUtil.i("找到了下一个不是配网成功的 mac:${unprovisionedMeshNode.scannerBluetoothDevice.scanResult?.device?.address}")
                    // 记录当前重试的位置
                    this.retryPosition = index
                    // The repository must hold this node before configAppKey or
                    // startConfigInitSettings runs, because both are called without an argument
                    // and the step is read back from the repository.
                    MyApplication.getInstance()
                        .nrfMeshRepository.setUnprovisionedMeshNode(unprovisionedMeshNode)
                    showCurrentProgress()
                    LogUtil.i("当前重试步骤：${MyApplication.getInstance().nrfMeshRepository.unprovisionedMeshNode.provisionStepRecord.provisionStep}")
                    when (MyApplication.getInstance()
                        .nrfMeshRepository.unprovisionedMeshNode.provisionStepRecord.provisionStep) {
                        1 -> startProvisionDevice(
                            MyApplication.getInstance()
                                .nrfMeshRepository.unprovisionedMeshNode, true)

                        2 -> {
                            MyApplication.getInstance()
                                .nrfMeshRepository.configAppKey()
                        }

                        3 -> {
                            LogUtil.i("重试初始化步骤需要断开连接")
                            MyApplication.getInstance()
                                .nrfMeshRepository.startConfigInitSettings()
                        }

                        else -> LogUtil.e("代码错误步骤是：${MyApplication.getInstance().nrfMeshRepository.unprovisionedMeshNode.provisionStepRecord.provisionStep}")
                    }
                    return
                }
            }
        }
        // No node qualified, so the pass is over. Resetting retryPosition lets the next button
        // click begin a fresh pass from index 0.
        runOnUiThread {
            this.retryPosition = -1
            viewBinding.tvAddDeviceStartAdd.text = getString(R.string.HY_SyncFailRetry)
            viewBinding.tvAddDeviceStartAdd.visibility = View.VISIBLE
        }
    }

    private fun isNeedShowTipDialog(status:Int){
        when (status){
            2 ->{
                tipNum = 0
            }

            // Shows the timeout tip on the third consecutive failure. Resetting to 1 means it then
            // reappears after every two further failures in a row.
            3 -> {
                tipNum++
                if (tipNum >= 3 ) {
                    // The dialog is created once and reused for every later show.
                    if (diaLogTip == null){
                        diaLogTip = SimpleTipDialog(this, getString(R.string.HY_BleConnectTimeoutInfo))
                    }
                    tipNum = 1
                    diaLogTip?.show()
                }
            }
        }

    }
    /**
     * Stops scanning and cancels reconnect UI before any GATT work. Any device without a virtual
     * name and without a remark name aborts the start with a toast and turns renaming back on.
     */
    private fun firstClickStartProvision() {
        MainActivity.isAddDevice = true
        // 开始配网的时候停止扫描
        BleScannerManager.stopScan()

        // 如果有重连中的 先取消重连
        dismissReConnectView()

        unprovisionedList.forEach {
            if (it.scannerBluetoothDevice.virtualName.isNullOrEmpty()) {
                if (it.scannerBluetoothDevice.scannerNode?.nodeRemark?.name.isNullOrEmpty()) {
                    canChangeName = true
                    ToastUtils.showShort(this.getString(R.string.HY_ErrorCode1030))
                    return
                }
            }
        }

        val item = getFirstNormal()
        if (item != null) {
            // 第一个
            viewBinding.tvAddDeviceStartAdd.visibility = View.GONE
            startProvisionDevice(item, false)
        } else {
            LogUtil.e("代码出错没有需要配网的")
            finish()
        }

    }

    // 获取第一个还没有配网的
    private fun getFirstNormal(): UnprovisionedMeshNode? {
        // Step 0 marks a node that has never been started. Nodes that have started, whether they
        // failed or succeeded, are never returned here.
        unprovisionedList.forEach {
            if (it.provisionStepRecord.provisionStep == 0) {
                return it
            }
        }
        return null
    }

    private fun startProvisionDevice(unprovisionedMeshNode: UnprovisionedMeshNode,needTime:Boolean) {
        LogUtil.i("准备开始配网 断开连接")
        // The current GATT connection is closed first. The step record is set to (1, 1) and the
        // connection for the new node is opened only from the disconnect callback.
        BleGattManager.disconnect {
            unprovisionedMeshNode.setProvisionStepRecord(1,1)
            LogUtil.i("开始配网：${unprovisionedMeshNode.scannerBluetoothDevice.scanResult?.device?.address}")
            runOnUiThread {
                // Puts a position counter in the title. For example, the second of three nodes
                // gives "(2/3)".
                unprovisionedList.forEachIndexed { index, unprovisionedMeshNode_ ->
                    if (unprovisionedMeshNode == unprovisionedMeshNode_) {
                        setTitleText(this.getString(R.string.HY_AddDevice) + " (${index + 1}/${unprovisionedList.size})")
                        return@forEachIndexed
                    }
                }
                // Relies on the node having a scan result; if it does not, this force unwrap
                // throws on the UI thread.
                viewBinding.tvAddDeviceProvisioner.text = unprovisionedMeshNode.scannerBluetoothDevice.scanResult!!.device.address
                LogUtil.d("正在配网设备：${unprovisionedMeshNode.scannerBluetoothDevice.scanResult!!.device.address}")
            }

            MyApplication.getInstance().nrfMeshRepository.connectAndStartProvision(unprovisionedMeshNode)
        }
    }

    private fun refreshCurrentState() {
        unprovisionedList.forEachIndexed { index, unprovisionedMeshNode ->
            if (unprovisionedMeshNode == MyApplication.getInstance()
                    .nrfMeshRepository.unprovisionedMeshNode) {
                if (viewBinding.rvAddDevice.isComputingLayout) {
                    viewBinding.rvAddDevice.post {
                        adapter!!.notifyItemChanged(index)
                        viewBinding.rvAddDevice.scrollToPosition(index)
                    }
                } else {
                    adapter!!.notifyItemChanged(index)
                    viewBinding.rvAddDevice.scrollToPosition(index)
                }
                return
            }
        }
    }

    /**
     * Refreshes the reporting node's row, deferring to post() while the RecyclerView is computing
     * layout, because a change notification during layout is rejected by RecyclerView.
     */
    private fun refreshCurrentDeviceUiAndTextBtn(unprovisionedMeshNode: UnprovisionedMeshNode) {
        var hasFail = false
        unprovisionedList.forEachIndexed { index, unprovisionedMeshNode_ ->

            if (unprovisionedMeshNode_ == unprovisionedMeshNode) {
                if (viewBinding.rvAddDevice.isComputingLayout) {
                    viewBinding.rvAddDevice.post {
                        adapter!!.notifyItemChanged(index)
                        viewBinding.rvAddDevice.scrollToPosition(index)
                    }
                } else {
                    adapter!!.notifyItemChanged(index)
                    viewBinding.rvAddDevice.scrollToPosition(index)
                }
            }

            if (unprovisionedMeshNode_.provisionStepRecord.state == 3) hasFail = true
        }
        // Once any node is in the failed state, the button text switches to the retry label. That
        // is what routes the next click to retryFailure.
        if (hasFail) viewBinding.tvAddDeviceStartAdd.text = this.getString(R.string.HY_SyncFailRetry)
    }


    fun showOutDialog() {
        // Built lazily and kept, so repeated back presses reuse one dialog. Confirming refreshes
        // the home, device and setting fragments before closing.
        if (outOkCancelDialog == null) {
            outOkCancelDialog = OkCancelDialog(this, getString(R.string.HY_ReplaceExitInfo))
                .setOkOnClickListener {
                    RxBus.send(UpdateMainFragmentEvent(
                        UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT or
                                UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT or
                                UpdateMainFragmentEvent.UPDATE_SETTING_FRAGMENT
                    ))
                    finish()
                }
        }
        outOkCancelDialog?.show()
    }

    /**
     * Clears the global adding flag on every finish path, whether exit confirmation, completion or
     * the offline exit.
     */
    override fun finish() {
        MainActivity.isAddDevice = false
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the screen on only while this screen is in the foreground, and clears the flag in
        // onPause.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        MainActivity.isAddDevice = false
        // Detaches this activity from the repository so later provisioning reports no longer reach
        // a destroyed screen.
        MyApplication.getInstance().nrfMeshRepository.setProvisioningCallBack(null)
        RxBus.send(MainConnectMeshEvent())

        // 只有有配网成功的才去发
        if (hasAddSuccess) {
            // The first successful gateway node takes precedence. A matching non-BMS gateway sends
            // its unicast event, and either kind of gateway returns early, which skips the room
            // event below.
            for (node in unprovisionedList) {
                if (node.provisionStepRecord.provisionStep == 4 && DeviceManager.isGateway2Node(node.sigNode.deviceInfo)) {
                    if (!DeviceManager.isBMSGateway2Node(node.sigNode.deviceInfo)) {
                        RxBus.send(HasComplateAddDeviceEvent(1, node.sigNode.unicast))
                    }
                    super.onDestroy()
                    return
                }
            }
            // Otherwise the room event is sent only when the room has a config id greater than 0.
            if (room!!.configId > 0L) {
                RxBus.send(HasComplateAddDeviceEvent(0, room!!.publishAddress))
            }
        }
        LogUtil.i("AddDeviceActivity : onDestroy")
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key while the device list is hidden. In every other case the key goes
        // through normal handling, including the onBackPressed intercept.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewBinding.rvAddDevice.visibility == View.GONE) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
