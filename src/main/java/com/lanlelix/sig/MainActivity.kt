/*
 * Runs the main screen. It shows either five lazily created tabs or, in centre-screen mode, one
 * locked-down fragment, plus a left drawer of projects and networks with search and a right drawer
 * listing the lights of a room or group. It keeps a BLE link to a proxy node of the current
 * network: it scans, connects to the strongest result, and schedules a retry on timeout or drop. A
 * bridge request can redirect that link to one chosen node. When the phone has the gateway
 * function, RxBus messages and stored settings drive several collection jobs (light status,
 * emergency logs, D4i data, motion sensors). Those jobs pass their progress through the activity's
 * and the companion's fields, and their replies arrive through onGatewayMessage.
 */
package com.lanlelix.sig

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.reflect.TypeToken
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.DaliCollectionStatus
import com.lanlelix.sig.bean.DaliBankIndex
import com.lanlelix.sig.bean.HomeLightBean
import com.lanlelix.sig.bean.LightDali
import com.lanlelix.sig.bean.NeedGetEmergencyLogBean
import com.lanlelix.sig.bean.NetworkSearchItemBean
import com.lanlelix.sig.bean.UpdateGatewayLightStatusBean
import com.lanlelix.sig.bean.event.BridgeDeviceEvent
import com.lanlelix.sig.bean.event.MainConnectMeshEvent
import com.lanlelix.sig.bean.event.MainStartBleScanEvent
import com.lanlelix.sig.bean.event.MainSwitchFragment
import com.lanlelix.sig.bean.event.RestartGatewayFunSettingEvent
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent
import com.lanlelix.sig.bean.event.UploadCentreScreenPage
import com.lanlelix.sig.bean.event.UploadHttpFromDb4TimerEvent
import com.lanlelix.sig.databinding.ActivityMainBinding
import com.lanlelix.sig.databinding.ViewMainRightLightRoomHeadBinding
import com.lanlelix.sig.device.DeviceFragment
import com.lanlelix.sig.device.setting.emergency.log.EmergencyLogActivity
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.centre.CentreScreenRvFragment
import com.lanlelix.sig.gateway.model.GatewayGetDali4InfoCmd
import com.lanlelix.sig.gateway.model.GatewayMotionSensorQueryNumCmd
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.DaliContentListReceive
import com.lanlelix.sig.gateway.receive.DaliDetailBankReceive
import com.lanlelix.sig.gateway.receive.GetEmergenciesOpenCodeReceive
import com.lanlelix.sig.gateway.receive.HealthFaultReceive
import com.lanlelix.sig.gateway.receive.LightCctReceive
import com.lanlelix.sig.gateway.receive.LightDaliListReceive
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.group.GroupFragment
import com.lanlelix.sig.group.manager.GroupManagerActivity
import com.lanlelix.sig.home.HomeFragment
import com.lanlelix.sig.home.HomeLightListAdapter
import com.lanlelix.sig.home.net.CreateNetActivity
import com.lanlelix.sig.home.net.DeleteNetActivity
import com.lanlelix.sig.home.net.MainNetworkSearchAdapter
import com.lanlelix.sig.home.net.RecoverNetworkActivity
import com.lanlelix.sig.home.net.left.MainLeftNetworkAdapter
import com.lanlelix.sig.home.net.left.MainLeftNetworkChildN
import com.lanlelix.sig.home.net.left.MainLeftNetworkTitleBean
import com.lanlelix.sig.home.net.manager.ShareProjectActivity
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.scene.SceneFragment
import com.lanlelix.sig.setting.SettingFragment
import com.lanlelix.sig.util.BluetoothUtil
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.ble.BleGattImp
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.ble.BleScannerImp
import com.lanlelix.sig.util.ble.BleScannerManager
import com.lanlelix.sig.util.ble.GattAndConnectBean
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.lanlelix.sig.widget.SearchInputBoxLL
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import com.permissionx.guolindev.PermissionX
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.DaliBank
import no.nordicsemi.android.meshprovisioner.table.FaultLog
import no.nordicsemi.android.meshprovisioner.table.GatewayFunSettings
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigNetwork
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.UserProject

/**
 * 主界面：底部五个页签，左侧项目/网络抽屉，右侧房间灯光抽屉；负责连接当前网络的 mesh 代理，
 * 在有网关功能时执行网关的数据收集任务
 */
@SuppressLint("CheckResult")
class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Delay before a new proxy scan after a scan times out or a connection fails or drops.
         */
        private const val SCAN_MESH_RETRY_SECONDS = 5L
        /**
         * Limit for one bridge attempt; it is also passed as the scan time of the MAC-filtered
         * scan in bridgeDevice.
         */
        private const val BRIDGE_TIME_OUT_SECONDS = 20L
        /**
         * Timer handed to DaliIntervalObserver when a light's D4i read starts in startDaliC.
         */
        private const val DALI_LIGHT_TIME_OUT_SECONDS = 120L
        /**
         * Shorter timer handed to the same observer once a light has no driver left to read.
         */
        private const val DALI_LIGHT_INTERVAL_SECONDS = 5L
        /**
         * Extra ticks after the last light request in startLightCollection, so replies can arrive
         * before the upload. With 4 lights the range emits 10 ticks at 0 to 9 s, requests go out
         * at ticks 0 to 3, and the upload follows tick 9.
         */
        private const val LIGHT_COLLECTION_UPLOAD_DELAY_SECONDS = 6L
        /**
         * The stored search history keeps at most this many keys, newest first.
         */
        private const val SEARCH_HISTORY_MAX = 10

        /**
         * Last main screen created; onDestroy clears it only while it still points at that
         * instance, so a newer screen is not lost.
         */
        private var mainActivity: MainActivity? = null

        fun getMainActivity(): MainActivity? = mainActivity

        fun setMainActivity(activity: MainActivity?) {
            mainActivity = activity
        }

        /**
         * While a device is added, reset or updated the main screen leaves the BLE link alone.
         * Java reads it as Companion.isAddDevice(); Kotlin writes isAddDevice, addDevice or
         * setAddDevice().
         */
        @set:JvmName("setIsAddDevice")
        var isAddDevice = false

        var addDevice: Boolean
            get() = isAddDevice
            /**
             * The property's default JVM setter would be setAddDevice(boolean) and clash with the
             * function below; the flag itself is renamed setIsAddDevice for the same reason.
             */
            @JvmName("setAddDeviceValue") set(value) {
                isAddDevice = value
            }

        /**
         * A third way to set the same flag; scanAndConnectMesh returns early while it is true.
         */
        fun setAddDevice(addDevice: Boolean) {
            isAddDevice = addDevice
        }

        // 网关查询感应器次数：轮询、轮询间隔、总时长
        @JvmField
        var motionSensorQueryDisposable: Disposable? = null
        /**
         * Disposed before each new polling round in queryMotionNumber and when a new query starts.
         */
        @JvmField
        var motionSensorQueryIntervalTimeDisposable: Disposable? = null
        /**
         * onGatewayMessage uploads sensor data only while this one is set and not disposed.
         */
        @JvmField
        var motionSensorQueryTotalTimeDisposable: Disposable? = null

        fun getMotionSensorQueryDisposable(): Disposable? = motionSensorQueryDisposable

        fun getMotionSensorQueryIntervalTimeDisposable(): Disposable? = motionSensorQueryIntervalTimeDisposable

        fun getMotionSensorQueryTotalTimeDisposable(): Disposable? = motionSensorQueryTotalTimeDisposable

        // DALI D4i 收集的重试计时
        var dali17Disposable: Disposable? = null
        /**
         * Disposed before every D4i retry decision and whenever startDaliC moves to another light.
         */
        var dali1BDisposable: Disposable? = null
        var dali17CollectionDisposable: Disposable? = null

        // 网关应急日志收集
        var gatewayEmergencyFaultList: MutableList<NeedGetEmergencyLogBean>? = mutableListOf()
        /**
         * Disposed in onEmergencyLog when an element's log read ends.
         */
        var getEmergencyLogDisposable: Disposable? = null
        /**
         * Disposed before each new one-second start timer in sendIsNoSuccessEmergencyLog.
         */
        var startFirstEmergencyLogDisposable: Disposable? = null

        // 网关收集到、等待批量上传的灯状态
        val updateGatewayLightStatusBeanList = mutableListOf<UpdateGatewayLightStatusBean>()

        /**
         * Reports the state of the server's motion sensor query (SplashActivity's command) to the
         * server.
         */
        fun uploadQueryMotionStatus(status: Int) {
            // Nothing is reported unless a query command is held and a network is current.
            val cmd = SplashActivity.gatewayMotionSensorQueryNumCmd ?: return
            val network = AppGlobalData.getCurrentSigNetwork() ?: return
            HttpCall.service.gatewayDiagnosisStatus(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "nid" to network.nid,
                        "mac" to gatewayMac(),
                        "cmdId" to cmd.cmdId,
                        "status" to status
                    )
                )
            ).compose(NetTransformer.transformer()).subscribe(UploadQueryMotionStatusObserver())
        }

        /**
         * Used in every gateway request here (function fetch, diagnosis status, light status
         * upload), so all of them carry the same identity.
         */
        private fun gatewayMac(): String {
            return if (AppGlobalData.isGatewayApp()) AppGlobalData.getDeviceMacOrAndroidId() else AppGlobalData.getSimulationMac()
        }
    }

    /**
     * The tab fragments are created on first selection in showFragment and then kept for reuse.
     */
    var mHomeFragment: HomeFragment? = null
    var mGroupFragment: GroupFragment? = null
    var mSceneFragment: SceneFragment? = null
    var mDeviceFragment: DeviceFragment? = null
    var mSettingFragment: SettingFragment? = null
    /**
     * Set only in centre-screen mode; the explicit getter serves callers that use a method.
     */
    @JvmField
    var mCentreScreenFragment: CentreScreenRvFragment? = null
    /**
     * Fragment now shown; showFragment hides it before it shows another.
     */
    private var currentFragment: Fragment? = null

    fun getMCentreScreenFragment(): CentreScreenRvFragment? = mCentreScreenFragment

    // 项目列表刷新
    var isRefreshNetwork = false
    var refreshNetworkTime = 0L
    /**
     * Asks for a reconnect even when the current network stays the same; updateCreateNetworkFromDb
     * reads it and clears it.
     */
    private var needReconnectMesh = false
    /**
     * Network whose gateway functions were fetched last; it starts at -1, so the first network
     * load triggers a fetch.
     */
    private var gatewayFunNid = -1

    // mesh 连接
    private var reconnectDisposable: Disposable? = null
    /**
     * Non-null while a bridge is in progress; it blocks normal scanning and retries, and a
     * successful connect clears it.
     */
    var bridgeDeviceEvent: BridgeDeviceEvent? = null
    /**
     * Disposed on connect, on a new bridge and on destroy.
     */
    var bridgeDeviceDisposable: Disposable? = null

    // 左侧抽屉
    private var leftNetworkAdapter: MainLeftNetworkAdapter? = null
    private var searchAdapter: MainNetworkSearchAdapter? = null
    /**
     * Toggled from the drawer; it decides whether hidden projects and networks are listed.
     */
    private var isShowHiddenNetwork = false
    /**
     * Fold state applied to every project row when the list is rebuilt.
     */
    private var isNetworkListExpanded = true

    // 右侧抽屉
    private var rightLightAdapter: HomeLightListAdapter? = null
    private var rightHeadBinding: ViewMainRightLightRoomHeadBinding? = null
    /**
     * Room or group last shown on the right; the edit button and refreshUiFinish use it.
     */
    private var rightPublisher: SigPublisher? = null

    /**
     * Only reconnection is handled; a disconnect needs no action here.
     */
    private val networkStatusListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {}

        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            // The server may be unreachable although the phone is online; refresh only when it answers.
            HttpCall.service.getSystemUtc(HttpConfig.getBaseParamSign(mutableMapOf()))
                .compose(NetTransformer.transformer())
                .subscribe(IsConnectedServiceObserver { isConnected ->
                    if (isConnected) updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), false)
                })
        }
    }

    override fun onTitleText() = ""

    override fun getLayoutId() = R.layout.activity_main

    override fun createViewBinding() = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Fragments and drawers come first because showNetworkFromDb fills the left list and tells the
     * home fragment. The stored data is shown before the HTTP refresh, so the screen has content
     * even offline.
     */
    override fun initCreate() {
        setMainActivity(this)
        initFragments()
        initLeftDrawer()
        initRightDrawer()
        showNetworkFromDb(AppGlobalData.getCurrentNidOrSp())
        // The first scan starts only from the permission result, so it never runs before the
        // permissions are granted.
        requestBlePermission()
        // needDisconnect true sets needReconnectMesh, so once the list returns the mesh is
        // connected or reconnected even if the network did not change.
        updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), true)
        requestLbs()
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusListener)
    }

    override fun setListener() {
        RxBus.toObservable(UpdateProjectListEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this).subscribe {
                // 0 means the current network.
                val nid = if (it.updateNid == 0) AppGlobalData.getCurrentNidOrSp() else it.updateNid
                // With HTTP the flag travels through updateLeftProjectListFromHttp; without it,
                // the flag is set here and read by updateCreateNetworkFromDb.
                if (it.isNeedRequestHttp) {
                    updateLeftProjectListFromHttp(nid, it.needDisconnect)
                } else {
                    if (it.needDisconnect) needReconnectMesh = true
                    updateCreateNetworkFromDb(nid)
                }
            }
        // Both events only request a scan; scanAndConnectMesh itself ignores the request while
        // connected, scanning, adding a device or bridging.
        RxBus.toObservable(MainConnectMeshEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this).subscribe { scanAndConnectMesh() }
        RxBus.toObservable(MainStartBleScanEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this).subscribe { scanAndConnectMesh() }
        RxBus.toObservable(MainSwitchFragment::class.java).observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this).subscribe { viewBinding.navMainTabContainer.selectedItemId = it.switchId }
        RxBus.toObservable(BridgeDeviceEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this).subscribe { bridgeDevice(it) }
        RxBus.toObservable(RestartGatewayFunSettingEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this).subscribe { restartGatewayFun() }
        RxBus.toObservable(UploadCentreScreenPage::class.java).observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this).subscribe { event -> event.result?.let { mCentreScreenFragment?.refreshUi(it) } }
        // A server query command restarts motion-sensor polling from scratch.
        RxBus.toObservable(GatewayMotionSensorQueryNumCmd::class.java).observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this).subscribe { startMotionSensorQuery(it) }
        // The command's unicast list narrows the read; a null or empty list means every D4i light
        // of the network.
        RxBus.toObservable(GatewayGetDali4InfoCmd::class.java).observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this).subscribe { cmd ->
                startDaliC(false, d4iLights(cmd.lightUnicastList))
            }
        // Every gateway reply goes here, and onGatewayMessage returns at once unless the phone has
        // the gateway function.
        RxBus.toObservable(BaseReceiveMessage::class.java).observeOn(AndroidSchedulers.mainThread())
            .bindToLifecycle(this).subscribe { onGatewayMessage(it) }
        // A local edit was queued for upload: the timer sends the queue until it is empty. Taken on
        // the sender's thread, so a burst of queued rows cannot overflow a hand-over buffer.
        RxBus.toObservable(UploadHttpFromDb4TimerEvent::class.java)
            .bindToLifecycle(this).subscribe { AppGlobalData.startUploadHttpFromDb4Timer() }

        // Returning true keeps the tapped item shown as selected.
        viewBinding.navMainTabContainer.setOnItemSelectedListener {
            showFragment(it.itemId)
            true
        }
        viewBinding.dlMain.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // Closing the left drawer sends nothing; only the right one affects the room tiles.
            override fun onDrawerClosed(drawerView: View) {
                // The room tiles show the state of their lights, which the right drawer may have changed.
                if (drawerView == viewBinding.layoutMainRightDrawer.root) RxBus.send(UpdateSigPublisherEvent())
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // A newer MainActivity may already have registered itself, so the static reference is
        // cleared only if it is still this one.
        if (getMainActivity() == this) setMainActivity(null)
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusListener)
        reconnectDisposable?.dispose()
        bridgeDeviceDisposable?.dispose()
        // Disposes the gateway jobs held in fields and clears dataFunSettings, which stops the
        // emergency handling.
        stopGatewayFun()
        AppGlobalData.stopUploadHttpFromDb4Timer()
    }

    override fun onBackPressed() {
        // Back closes an open drawer first and leaves the activity only when both drawers are
        // closed.
        if (viewBinding.dlMain.isDrawerOpen(GravityCompat.START) || viewBinding.dlMain.isDrawerOpen(GravityCompat.END)) {
            viewBinding.dlMain.closeDrawers()
            return
        }
        super.onBackPressed()
    }

    // ============================== 页签 ==============================

    private fun initFragments() {
        // Centre-screen mode has no tabs and keeps both drawers locked closed. It returns before
        // showFragment, so currentFragment stays null.
        if (AppGlobalData.isCentreScreenApp()) {
            viewBinding.container.visibility = View.GONE
            viewBinding.flMainCentreScreen.visibility = View.VISIBLE
            viewBinding.dlMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            mCentreScreenFragment = CentreScreenRvFragment()
            // commitNow attaches the fragment before this method returns, so RxBus page results
            // can reach it right away.
            supportFragmentManager.beginTransaction().replace(R.id.fl_main_centre_screen, mCentreScreenFragment!!).commitNow()
            return
        }
        viewBinding.flMainCentreScreen.visibility = View.GONE
        // The home tab is the first one shown.
        showFragment(R.id.navigation_home)
    }

    private fun showFragment(itemId: Int) {
        // Any id not listed falls back to the home tab.
        val fragment: Fragment = when (itemId) {
            R.id.navigation_group -> mGroupFragment ?: GroupFragment().also { mGroupFragment = it }
            R.id.navigation_scene -> mSceneFragment ?: SceneFragment().also { mSceneFragment = it }
            R.id.navigation_device -> mDeviceFragment ?: DeviceFragment().also { mDeviceFragment = it }
            R.id.navigation_setting -> mSettingFragment ?: SettingFragment().also { mSettingFragment = it }
            else -> mHomeFragment ?: HomeFragment().also { mHomeFragment = it }
        }
        // Selecting the tab already shown does nothing.
        if (fragment == currentFragment) return
        val transaction = supportFragmentManager.beginTransaction()
        // Hide and show, rather than replace, keep each tab's fragment and its view alive between
        // switches.
        currentFragment?.let { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.fl_container, fragment)
        // commitNow makes currentFragment match what is on screen as soon as the method returns.
        transaction.commitNow()
        currentFragment = fragment
    }

    // ============================== 左侧抽屉：项目与网络 ==============================

    fun openLeftDrawer() {
        // The list is rebuilt from the database on each open, so edits made on other screens
        // appear.
        updateLeftNetworkList()
        viewBinding.dlMain.openDrawer(GravityCompat.START)
    }

    private fun initLeftDrawer() {
        val left = viewBinding.layoutMainLeftDrawer
        left.tvMainLeftTitle.text = getString(R.string.HY_MyNetworks)
        leftNetworkAdapter = MainLeftNetworkAdapter(mutableListOf())
        left.rvMainLeftNetwork.layoutManager = LinearLayoutManager(this)
        left.rvMainLeftNetwork.adapter = leftNetworkAdapter
        // Taps on these edit views go to the child-click listener, which opens a menu; taps
        // elsewhere on a row go to the item listener.
        leftNetworkAdapter!!.addChildClickViewIds(R.id.iv_expand_edit, R.id.tv_main_network_edit)
        // Project title rows fold or unfold; network rows switch the current network.
        leftNetworkAdapter!!.setOnItemClickListener { adapter, _, position ->
            when (val node = adapter.getItem(position)) {
                is MainLeftNetworkTitleBean -> leftNetworkAdapter!!.expandOrCollapse(position)
                is MainLeftNetworkChildN -> switchNetwork(node.sigNetwork)
            }
        }
        leftNetworkAdapter!!.setOnItemChildClickListener { adapter, _, position ->
            when (val node = adapter.getItem(position)) {
                is MainLeftNetworkTitleBean -> showProjectMenu(node.titleBean)
                is MainLeftNetworkChildN -> showNetworkMenu(node.sigNetwork)
            }
        }

        searchAdapter = MainNetworkSearchAdapter(R.layout.item_network_search, mutableListOf())
        left.rvMainLeftSearchHistory.layoutManager = LinearLayoutManager(this)
        left.rvMainLeftSearchHistory.adapter = searchAdapter
        searchAdapter!!.addChildClickViewIds(R.id.iv_edit)
        // History entries carry no network, so tapping one reruns its text as a search; result
        // entries switch to their network.
        searchAdapter!!.setOnItemClickListener { _, _, position ->
            val item = searchAdapter!!.getItem(position)
            if (item.sigNetwork != null) switchNetwork(item.sigNetwork!!) else showSearchResult(item.title)
        }
        searchAdapter!!.setOnItemChildClickListener { _, _, position ->
            searchAdapter!!.getItem(position).sigNetwork?.let { showNetworkMenu(it) }
        }
        left.llSearchInputBox.setListener(object : SearchInputBoxLL.SearchInputBoxListener {
            override fun onSearchBoxState(state: Int) {
                // The search list replaces the network list while the box is in its searching
                // state.
                showSearchList(state == SearchInputBoxLL.STATE_SEARCHING)
            }

            override fun onSearchTextChanges(str: String) {
                showSearchResult(str)
            }

            // Submitted searches are saved to history; typed text only filters.
            override fun onSearchAction(str: String) {
                saveSearchHistory(str)
                showSearchResult(str)
            }
        })
        // Clears the stored history and shows the now empty list.
        left.ivMainLeftSearchHistoryDel.setOnClickListener {
            SPUtils.getInstance().remove(AppGlobalData.SP_NETWORK_SEARCH_HISTORY)
            showSearchResult("")
        }
        // A pull refresh keeps the current network and asks for no reconnect; refreshUiFinish ends
        // the refresh animation.
        left.srlMainLeftRefresh.setOnRefreshListener { updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), false) }
        left.llMainAddNet.setOnClickListener { goToActivity(CreateNetActivity::class.java) }
        left.llMainNetBin.setOnClickListener { goToActivity(RecoverNetworkActivity::class.java) }
        // Toggling either state rebuilds the list so the new filter or fold takes effect.
        left.llMainHideNet.setOnClickListener {
            isShowHiddenNetwork = !isShowHiddenNetwork
            updateLeftNetworkList()
        }
        left.ivMainLeftNetworkListFold.setOnClickListener {
            isNetworkListExpanded = !isNetworkListExpanded
            updateLeftNetworkList()
        }
    }

    private fun updateLeftNetworkList() {
        val left = viewBinding.layoutMainLeftDrawer
        // Without a signed-in user the list is left as it was.
        val uid = AppGlobalData.getSigUser()?.uid ?: return
        val nodes = mutableListOf<BaseNode>()
        var networkCount = 0
        MeshNetworkDb.getDatabase().userProjectDao().selectAllByUid(uid).forEach { project ->
            if (!isShowHiddenNetwork && project.isHidden != 0) return@forEach
            val children = MeshNetworkDb.getSigNetworkDbTransfer().selectAllByPid(project.id)
                .filter { isShowHiddenNetwork || it.isHidden == 0 }
                .map { MainLeftNetworkChildN(it) as BaseNode }.toMutableList()
            // Counts only the networks listed. For example, a project whose two networks are both
            // hidden, with hidden items off, adds 0; its title row still appears with no children.
            networkCount += children.size
            // Every title row takes the same expand state from the fold toggle.
            nodes.add(MainLeftNetworkTitleBean(children, project).also { it.isExpanded = isNetworkListExpanded })
        }
        leftNetworkAdapter?.setList(nodes)
        left.ivMainHideNet.isSelected = isShowHiddenNetwork
        // The fold arrow turns -90 degrees while the list is folded.
        left.ivMainLeftNetworkListFold.rotation = if (isNetworkListExpanded) 0f else -90f
        // The create-network tip shows whenever no network is listed, including when every network
        // is hidden.
        left.tcbtvllNetListCreateNetTip.visibility = if (networkCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * Includes hidden projects and networks, unlike the drawer list; search and the fallbacks in
     * showNetworkFromDb use it.
     */
    private fun allNetworks(): List<SigNetwork> {
        val uid = AppGlobalData.getSigUser()?.uid ?: return listOf()
        return MeshNetworkDb.getDatabase().userProjectDao().selectAllByUid(uid)
            .flatMap { MeshNetworkDb.getSigNetworkDbTransfer().selectAllByPid(it.id) }
    }

    private fun showSearchList(isShow: Boolean) {
        val left = viewBinding.layoutMainLeftDrawer
        left.llMainLeftSearchHistory.visibility = if (isShow) View.VISIBLE else View.GONE
        left.llMainLeftNetwork.visibility = if (isShow) View.GONE else View.VISIBLE
        // Opening the search shows the history first.
        if (isShow) showSearchResult("")
    }

    /**
     * An empty key lists the search history, anything else the networks whose name or remark
     * contains it.
     */
    private fun showSearchResult(key: String) {
        val left = viewBinding.layoutMainLeftDrawer
        searchAdapter?.searchKey = key
        // An empty key shows the history with its title row; any other key lists matching networks
        // without that title.
        if (key.isEmpty()) {
            left.rlMainLeftSearchHistoryTitle.visibility = View.VISIBLE
            searchAdapter?.setList(getSearchHistory().map { NetworkSearchItemBean(it) })
        } else {
            left.rlMainLeftSearchHistoryTitle.visibility = View.GONE
            searchAdapter?.setList(allNetworks()
                .filter { it.name.contains(key, true) || (it.remark ?: "").contains(key, true) }
                .map { NetworkSearchItemBean(it.name, it) })
        }
    }

    private fun getSearchHistory(): MutableList<String> {
        val json = SPUtils.getInstance().getString(AppGlobalData.SP_NETWORK_SEARCH_HISTORY)
        // A missing or empty stored value gives an empty history.
        if (json.isNullOrEmpty()) return mutableListOf()
        return GsonUtils.fromJson(json, object : TypeToken<MutableList<String>>() {}.type)
    }

    private fun saveSearchHistory(key: String) {
        // Blank keys are not saved.
        if (key.isBlank()) return
        val history = getSearchHistory()
        // A repeated key moves to the front instead of being listed twice. With history [a, b, e],
        // saving "e" gives [e, a, b].
        history.remove(key)
        history.add(0, key)
        // take() drops the oldest keys: an eleventh distinct key pushes out the last one.
        SPUtils.getInstance().put(AppGlobalData.SP_NETWORK_SEARCH_HISTORY, GsonUtils.toJson(history.take(SEARCH_HISTORY_MAX)))
    }

    private fun switchNetwork(sigNetwork: SigNetwork) {
        viewBinding.dlMain.closeDrawers()
        // Tapping the current network only closes the drawers.
        if (sigNetwork.nid == AppGlobalData.getCurrentNidOrSp()) return
        // Edits of the network being left are uploaded before the switch.
        AppGlobalData.uploadHttpFromDb {
            // The upload callback may run off the main thread. needDisconnect true makes the
            // reload end with a reconnect to the new network.
            runOnUiThread { updateLeftProjectListFromHttp(sigNetwork.nid, true) }
        }
    }

    private fun showProjectMenu(project: UserProject) {
        val uid = AppGlobalData.getSigUser()?.uid ?: return
        // The third menu item reads Hide or Show according to the project's current state; the
        // when below matches it by that text.
        val hideStr = getString(if (project.isHidden == 0) R.string.HY_Hide else R.string.HY_Show)
        ItemsIosStyleDialog(this).setTitle(project.name)
            .setItems(mutableListOf(getString(R.string.HY_ProjectSetName), getString(R.string.HY_ProjectShare), hideStr, getString(R.string.HY_Delete)))
            .setOnItemClickListener { _, str ->
                when (str) {
                    getString(R.string.HY_ProjectSetName) -> EditTextDialog(this, project.name, getString(R.string.HY_ProjectSetName))
                        .setOkOnClickListener { name, _ ->
                            HttpCall.service.updateProjectName(HttpConfig.getBaseParamSign(mutableMapOf("uid" to uid, "pid" to project.id, "name" to name)))
                                .compose(NetTransformer.transformer()).compose(bindToLifecycle())
                                .subscribe(UpdateLeftProjectAddObserver(this))
                        }.show(project.name, getString(R.string.HY_ProjectSetName))
                    getString(R.string.HY_ProjectShare) -> {
                        val intent = Intent(this, ShareProjectActivity::class.java)
                        intent.putExtra("ProjectId", project.id)
                        intent.putExtra("ProjectName", project.name)
                        startActivity(intent)
                    }
                    hideStr -> HttpCall.service.updateProjectIsHidden(
                        HttpConfig.getBaseParamSign(mutableMapOf("uid" to uid, "pid" to project.id, "isHidden" to if (project.isHidden == 0) 1 else 0))
                    ).compose(NetTransformer.transformer()).compose(bindToLifecycle())
                        .subscribe(UpdateLeftProjectResponseObserver(this))
                    getString(R.string.HY_Delete) -> OkCancelDialog(this, getString(R.string.HY_DeleteConfirm), project.name)
                        .setOkOnClickListener {
                            // The current network may go with the project, so the list is reloaded with a reconnect.
                            HttpCall.service.deleteProject(HttpConfig.getBaseParamSign(mutableMapOf("uid" to uid, "pid" to project.id)))
                                .compose(NetTransformer.transformer()).compose(bindToLifecycle())
                                .subscribe(UpdateLeftProjectAddDisconnectObserver(this))
                        }.show()
                }
            }.show()
    }

    private fun showNetworkMenu(sigNetwork: SigNetwork) {
        val uid = AppGlobalData.getSigUser()?.uid ?: return
        val hideStr = getString(if (sigNetwork.isHidden == 0) R.string.HY_Hide else R.string.HY_Show)
        ItemsIosStyleDialog(this).setTitle(sigNetwork.name)
            .setItems(mutableListOf(getString(R.string.HY_Remark), hideStr, getString(R.string.HY_DeleteNetwork)))
            .setOnItemClickListener { _, str ->
                when (str) {
                    // Empty input is allowed, so a remark can be cleared.
                    getString(R.string.HY_Remark) -> EditTextDialog(this, sigNetwork.remark ?: "", getString(R.string.HY_Remark))
                        .setIsAllowReturnEmpty(true)
                        .setOkOnClickListener { remark, _ ->
                            HttpCall.service.updateNetworkRemark(HttpConfig.getBaseParamSign(mutableMapOf("uid" to uid, "nid" to sigNetwork.nid, "remark" to remark)))
                                .compose(NetTransformer.transformer()).compose(bindToLifecycle())
                                .subscribe(NetworkEditDialogRefreshObserver(this))
                        }.show(sigNetwork.remark ?: "", getString(R.string.HY_Remark), true)
                    hideStr -> HttpCall.service.updateNetworkIsHidden(
                        HttpConfig.getBaseParamSign(mutableMapOf("uid" to uid, "nid" to sigNetwork.nid, "isHidden" to if (sigNetwork.isHidden == 0) 1 else 0))
                    ).compose(NetTransformer.transformer()).compose(bindToLifecycle())
                        .subscribe(NetworkEditDialogRefreshObserver(this))
                    getString(R.string.HY_DeleteNetwork) -> {
                        val intent = Intent(this, DeleteNetActivity::class.java)
                        // The cast selects the Parcelable overload of putExtra.
                        intent.putExtra("sigNetwork", sigNetwork as Parcelable)
                        startActivity(intent)
                    }
                }
            }.show()
    }

    // ============================== 右侧抽屉：房间或群组的灯 ==============================

    private fun initRightDrawer() {
        val right = viewBinding.layoutMainRightDrawer
        rightLightAdapter = HomeLightListAdapter(R.layout.item_home_light_list, mutableListOf())
        // The head's layout params come from the list, which needs its layout manager for them.
        right.rvMainRightLightList.layoutManager = LinearLayoutManager(this)
        rightHeadBinding = ViewMainRightLightRoomHeadBinding.inflate(layoutInflater, right.rvMainRightLightList, false)
        rightLightAdapter!!.addHeaderView(rightHeadBinding!!.root)
        right.rvMainRightLightList.itemAnimator = null
        right.rvMainRightLightList.adapter = rightLightAdapter
        // The list icon in the head has no use in this drawer and is hidden.
        rightHeadBinding!!.ivMainRightLightList.visibility = View.GONE
        rightHeadBinding!!.ivMainRightLightEdit.setOnClickListener {
            val publisher = rightPublisher ?: return@setOnClickListener
            viewBinding.dlMain.closeDrawers()
            // publishType 1 is a room and opens the room editor; any other type opens the group
            // editor.
            if (publisher.publishType == 1) {
                CreateRoomActivity.goCreateRoomActivity(this, 1, publisher)
            } else {
                GroupManagerActivity.goEditGroupActivity(this, publisher)
            }
        }
    }

    fun openRightDrawer(sigPublisher: SigPublisher) {
        // Set before the network check, so the edit button and refreshUiFinish still refer to the
        // latest room or group.
        rightPublisher = sigPublisher
        val nid = AppGlobalData.getCurrentSigNetwork()?.nid ?: return
        // Lights are filtered by membership, and any light whose node is not stored is dropped by
        // mapNotNull.
        val lights = MeshNetworkDb.getLightElementDbTransfer().selectAllExtVoByNid(nid)
            .filter { isLightOfPublisher(it.lightElement, sigPublisher) }
            .mapNotNull { vo ->
                MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(nid, vo.lightElement.mainUnicast)?.let { HomeLightBean(vo, it) }
            }
        rightHeadBinding?.tvMainRightLightListRoomName?.text = sigPublisher.name
        // The all-lights group (0xFEFD) has nothing to edit.
        rightHeadBinding?.ivMainRightLightEdit?.visibility = if (sigPublisher.publishAddress == 0xFEFD) View.GONE else View.VISIBLE
        rightLightAdapter?.setList(lights)
        viewBinding.dlMain.openDrawer(GravityCompat.END)
    }

    /**
     * Rooms (publishType 1) hold the lights placed in them, a light moved to a custom room counting
     * only there; groups hold their subscribed elements.
     */
    private fun isLightOfPublisher(light: LightElement, publisher: SigPublisher): Boolean {
        // Example: a light with roomId 3 and customRoomId 5 belongs to room 5 but not room 3. With
        // customRoomId 0 it belongs to room 3.
        return when {
            publisher.publishAddress == 0xFEFD -> true
            publisher.publishType == 1 -> if (light.customRoomId > 0) light.customRoomId == publisher.publishAddress else light.roomId == publisher.publishAddress
            else -> publisher.subscriptions?.any { it.elementAddress == light.unicast } == true
        }
    }

    // ============================== 网络数据刷新 ==============================

    /**
     * Pulls the account's projects and networks (ProjectsInfoObserver stores them and calls back
     * updateCreateNetworkFromDb); needDisconnect reconnects the mesh to the resulting network.
     */
    fun updateLeftProjectListFromHttp(nid: Int, needDisconnect: Boolean) {
        // Without a user nothing is requested, and needReconnectMesh is not set either.
        val sigUser = AppGlobalData.getSigUser() ?: return
        // The flag is set before the request, so it stays set even if the response arrives later
        // through another path.
        if (needDisconnect) needReconnectMesh = true
        // Mutable holder of the requested nid, passed to ProjectsInfoObserver.
        val dbNid = Ref.IntRef()
        dbNid.element = nid
        HttpCall.service.getProjectList(HttpConfig.getBaseParamSign(mutableMapOf("uid" to sigUser.uid, "nid" to nid)))
            .compose(NetTransformer.transformer())
            .compose(bindToLifecycle())
            .subscribe(ProjectsInfoObserver(this, needDisconnect, dbNid))
    }

    /**
     * Makes the stored network nid current (the last used one, else the first, when it is gone)
     * and refreshes the drawers and tabs; reconnects the mesh when the network changed or a
     * reconnect is pending.
     */
    fun updateCreateNetworkFromDb(nid: Int) {
        // Callers may be on any thread; the views and needReconnectMesh are touched only on the
        // main thread.
        runOnUiThread {
            val changed = showNetworkFromDb(nid)
            // Example: the same nid with no pending flag gives no reconnect; a changed network, or
            // a pending flag, reconnects once and clears the flag.
            if (changed || needReconnectMesh) {
                needReconnectMesh = false
                reconnectMesh()
            }
            // The gateway functions are fetched again only when the current network differs from
            // the one fetched last.
            if (AppGlobalData.isPhoneHasGatewayFun() && AppGlobalData.getCurrentNidOrSp() != gatewayFunNid) {
                fetchGatewayFun()
            }
        }
    }

    /**
     * Returns whether the current network changed.
     */
    private fun showNetworkFromDb(nid: Int): Boolean {
        // -1 stands for no current network.
        val oldNid = AppGlobalData.getCurrentSigNetwork()?.nid ?: -1
        val networks = allNetworks()
        // Fallback order: the requested network, then the previous current network if it still
        // exists, then the first visible network, then the first hidden one, then null.
        val network = MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(nid)
            ?: networks.firstOrNull { it.nid == oldNid }
            ?: networks.firstOrNull { it.isHidden == 0 }
            ?: networks.firstOrNull()
        // A null network clears the current network.
        AppGlobalData.setCurrentSigNetwork(network)
        updateLeftNetworkList()
        // Only a home fragment with a view gets the popup; it shows when no network exists at all.
        mHomeFragment?.takeIf { it.view != null }?.showCreateNetPopup(network == null)
        RxBus.send(UpdateMainFragmentEvent())
        // Example: no network before and none after gives -1 both times, so nothing changed and no
        // reconnect follows.
        return (network?.nid ?: -1) != oldNid
    }

    fun refreshUiFinish() {
        runOnUiThread {
            viewBinding.layoutMainLeftDrawer.srlMainLeftRefresh.finishRefresh()
            // An open right drawer is rebuilt from the refreshed database.
            rightPublisher?.takeIf { viewBinding.dlMain.isDrawerOpen(GravityCompat.END) }?.let { openRightDrawer(it) }
        }
    }

    fun fetchEditTime() {
        // Nothing is requested without a user and a current network.
        val sigUser = AppGlobalData.getSigUser() ?: return
        val network = AppGlobalData.getCurrentSigNetwork() ?: return
        HttpCall.service.editTime(HttpConfig.getBaseParamSign(mutableMapOf("uid" to sigUser.uid, "nid" to network.nid)))
            .compose(NetTransformer.transformer())
            .subscribe(FetchEditTimeObserver())
    }

    private fun requestLbs() {
        val sigUser = AppGlobalData.getSigUser() ?: return
        val latitude = SPUtils.getInstance().getString(AppGlobalData.SP_LATITUDE_KEY)
        val longitude = SPUtils.getInstance().getString(AppGlobalData.SP_LONGITUDE_KEY)
        // Location is sent only when both coordinates were stored earlier.
        if (latitude.isNullOrEmpty() || longitude.isNullOrEmpty()) return
        HttpCall.service.lbs(HttpConfig.getBaseParamSign(mutableMapOf("uid" to sigUser.uid, "latitude" to latitude, "longitude" to longitude)))
            .compose(NetTransformer.transformer())
            .subscribe(RequestLbsObserver())
    }

    // ============================== mesh 连接 ==============================

    private fun requestBlePermission() {
        // From Android 12 (API S) scanning and connecting need their own runtime permissions;
        // older versions ask only for location.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // A partial grant starts no scan; a later scan event or reconnect can start one.
        PermissionX.init(this).permissions(permissions).request { allGranted, _, _ ->
            if (allGranted) scanAndConnectMesh()
        }
    }

    /**
     * Scans for a proxy node of the current network and connects to it; does nothing while
     * connected, scanning, adding a device or bridging.
     */
    fun scanAndConnectMesh() {
        // The network check comes first; adding a device and bridging both leave the link alone.
        if (AppGlobalData.getCurrentSigNetwork() == null || isAddDevice || bridgeDeviceEvent != null) return
        if (MyApplication.getInstance().nrfMeshRepository.isConnectNet || BleScannerManager.isScanning()) return
        if (!BluetoothUtil.isEnable()) return
        // A pending retry is dropped because this scan replaces it.
        reconnectDisposable?.dispose()
        showReConnectView(getString(R.string.HY_Connecting))
        BleScannerManager.startScanCurrentNetwork(object : BleScannerImp.BleScannerCallBack {
            override fun scannerResult(results: List<ScannerBluetoothDevice>) {
                // Picks the strongest result that has a scan record: between -60 and -80 dBm it
                // takes -60. With no such result the scan goes on.
                val device = results.filter { it.scanResult != null }.maxByOrNull { it.scanResult!!.rssi } ?: return
                // The scan stops before connecting.
                BleScannerManager.stopScan()
                connectMeshProxy(device)
            }

            override fun timeOutStopScan() {
                // No proxy was found in time, so a retry runs after SCAN_MESH_RETRY_SECONDS.
                reconnectLater()
            }
        })
    }

    /**
     * Stops scanning and disconnects, and drops the pending retry with no new scan scheduled; the
     * disconnect callback is empty.
     */
    fun allStopScanAndDisConnect() {
        reconnectDisposable?.dispose()
        BleScannerManager.stopScan()
        BleGattManager.disconnect {}
    }

    private fun reconnectMesh() {
        reconnectDisposable?.dispose()
        BleScannerManager.stopScan()
        // scanAndConnectMesh returns while connected, so an existing link is closed first and the
        // scan starts from the disconnect callback.
        if (MyApplication.getInstance().nrfMeshRepository.isConnectNet) {
            BleGattManager.disconnect { runOnUiThread { scanAndConnectMesh() } }
        } else {
            scanAndConnectMesh()
        }
    }

    private fun reconnectLater() {
        // Called from BLE callbacks; the timer is set up on the main thread, and the previous
        // timer is disposed so only one waits.
        runOnUiThread {
            reconnectDisposable?.dispose()
            Observable.timer(SCAN_MESH_RETRY_SECONDS, TimeUnit.SECONDS)
                .compose(SchedulerTransformer.transformer())
                .compose(bindToLifecycle())
                .subscribe({ scanAndConnectMesh() }, {}, {}, { reconnectDisposable = it })
        }
    }

    /**
     * Serves both normal scanning and bridging; the callbacks decide which path follows.
     */
    private fun connectMeshProxy(device: ScannerBluetoothDevice) {
        BleGattManager.connectDevice(GattAndConnectBean(device, BleGattManager.MESH_PROXY_DATA_OUT, object : BleGattImp.ConnectDeviceCallBack {
            override fun connectedAndServicesSuccess(gatt: BluetoothGatt) {
                // UI and mesh setup move to the main thread.
                runOnUiThread { onMeshConnected() }
            }

            override fun connectFail(extendedDevice: ScannerBluetoothDevice, mac: String) {
                LogUtil.e("mesh 代理连接失败:$mac")
                // During a bridge no retry is scheduled; the bridge timeout decides what happens
                // next.
                if (bridgeDeviceEvent == null) reconnectLater()
            }

            override fun disConnected(isUserDisconnect: Boolean, status: Int) {
                runOnUiThread {
                    showReConnectView(getString(R.string.HY_Disconnected))
                    // Disconnects marked as the user's own get no retry; every other drop is
                    // retried after 5 seconds.
                    if (!isUserDisconnect) reconnectLater()
                }
            }

            override fun receiveData(gatt: BluetoothGatt, data: ByteArray) {
                val repository = MyApplication.getInstance().nrfMeshRepository
                // Raw notifications go to the mesh manager, which needs the negotiated MTU to
                // reassemble them.
                repository.meshManagerApi.handleNotifications(repository.mtu, data)
            }
        }))
    }

    private fun onMeshConnected() {
        dismissReConnectView()
        // Accept-list filter with the provisioner and emergency addresses, as after provisioning.
        SendMessageUtil.sendWhiteModel()
        SendMessageUtil.proxyConfigAddAddressToFilter(arrayListOf())
        // A connect during a bridge ends the bridge: the timeout is disposed, the dialog closes,
        // and normal scanning is unblocked.
        if (bridgeDeviceEvent != null) {
            bridgeDeviceDisposable?.dispose()
            bridgeDeviceEvent = null
            sendDialog?.dismiss()
            ToastUtils.showShort(R.string.HY_Connected)
        }
    }

    /**
     * Connects through the chosen node; BridgeDeviceTimeoutObserver gives up after the timeout.
     */
    private fun bridgeDevice(event: BridgeDeviceEvent) {
        // Set first, so scanAndConnectMesh and the connect-failure path hold back from now on.
        bridgeDeviceEvent = event
        initSendDialog(getString(R.string.HY_Connecting))
        sendDialog?.show()
        bridgeDeviceDisposable?.dispose()
        // The timeout starts before the scan, so the whole attempt, disconnect included, counts
        // against BRIDGE_TIME_OUT_SECONDS.
        Observable.timer(BRIDGE_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .compose(SchedulerTransformer.transformer())
            .subscribe(BridgeDeviceTimeoutObserver(this))
        reconnectDisposable?.dispose()
        BleScannerManager.stopScan()
        // Held in a lambda so both branches below run the same scan.
        val scanNode = {
            BleScannerManager.startScanWidthMac(StringUtil.addressToBleMac(event.sigNode.macAddress).uppercase(), object : BleScannerImp.BleScannerCallBack {
                override fun scannerResult(results: List<ScannerBluetoothDevice>) {
                    val device = results.firstOrNull { it.scanResult != null } ?: return
                    BleScannerManager.stopScan()
                    // The bridge may have ended while scanning; in that case nothing is connected.
                    if (bridgeDeviceEvent != null) connectMeshProxy(device)
                }

                // A scan timeout is ignored, because the bridge timeout handles giving up.
                override fun timeOutStopScan() {}
            }, BRIDGE_TIME_OUT_SECONDS)
        }
        // As in reconnectMesh, an existing link is closed before the node scan starts.
        if (MyApplication.getInstance().nrfMeshRepository.isConnectNet) {
            BleGattManager.disconnect { runOnUiThread { scanNode() } }
        } else {
            scanNode()
        }
    }

    // ============================== 网关功能（网关 app 或手机模拟网关） ==============================

    var waitLightInfoCDisposable: Disposable? = null
    /**
     * The active emergency function; while it is set, HealthFaultReceive feeds the log queue and
     * startDataCollection keeps rescheduling.
     */
    var dataFunSettings: GatewayFunSettings? = null
    /**
     * Light whose D4i data is being read; while it is null, DALI replies are ignored.
     */
    var currentDaliCollection: DaliCollectionStatus? = null
    /**
     * Driver being read on that light; it is null between drivers.
     */
    var currentLightDali: LightDali? = null
    /**
     * Bank index waiting for its detail reply; nextDaliBank sets it to 3 (done) or skips it.
     */
    var currentDaliBankIndex: DaliBankIndex? = null
    var cancelDali4Disposable: Disposable? = null

    private var lightCollectionDisposable: Disposable? = null
    /**
     * Only light-status replies from these unicasts are collected.
     */
    private var lightCollectionUnicasts = setOf<Int>()
    private var dataCollectionDisposable: Disposable? = null
    private var d4iStartDisposable: Disposable? = null
    /**
     * Element whose log is being read; -1 means none, and log replies from other elements are
     * ignored.
     */
    private var emergencyLogUnicast = -1
    private var daliLightList: List<LightElement> = listOf()
    /**
     * Position in daliLightList; startDaliC either advances it or resets it.
     */
    private var daliLightIndex = 0

    private fun fetchGatewayFun() {
        val network = AppGlobalData.getCurrentSigNetwork() ?: return
        // The nid is recorded before the request, so further updates for this network do not fetch
        // again.
        gatewayFunNid = network.nid
        HttpCall.service.getGatewayFunctions(HttpConfig.getBaseParamSign(mutableMapOf("nid" to network.nid, "type" to 1, "gatewayMac" to gatewayMac())))
            .compose(NetTransformer.transformer())
            .subscribe(GatewayFunSettingsObserver())
    }

    private fun stopGatewayFun() {
        // Clears the jobs held in fields; timers subscribed straight to observers are not held
        // here.
        waitLightInfoCDisposable?.dispose()
        lightCollectionDisposable?.dispose()
        dataCollectionDisposable?.dispose()
        d4iStartDisposable?.dispose()
        cancelDali4Disposable?.dispose()
        dataFunSettings = null
    }

    /**
     * Starts the active functions of the current network from the stored settings.
     */
    private fun restartGatewayFun() {
        // Stops first, so a restart never runs two copies of a job.
        stopGatewayFun()
        if (!AppGlobalData.isPhoneHasGatewayFun()) return
        val nid = AppGlobalData.getCurrentSigNetwork()?.nid ?: return
        // Only this network's activated settings are started.
        MeshNetworkDb.getDatabase().gatewayFunSettingsDao().select().filter { it.nid == nid && it.isActivate == 1 }.forEach { funSettings ->
            when (funSettings.funType) {
                // Light-status collection starts at the function's start minute.
                GatewayFunSettings.FUN_TYPE_LIGHT_STATUS -> Observable.timer(secondsToStart(funSettings), TimeUnit.SECONDS)
                    .subscribe(StartLightCollectionObserver(this, funSettings))
                GatewayFunSettings.FUN_TYPE_EMERGENCY -> {
                    // Emergency collection starts at once and then runs at the function's
                    // interval.
                    dataFunSettings = funSettings
                    startDataCollection()
                }
                // D4i collection of the function's D4i lights starts at its start minute;
                // stopGatewayFun can cancel it.
                GatewayFunSettings.FUN_TYPE_D4I -> d4iStartDisposable = Observable.timer(secondsToStart(funSettings), TimeUnit.SECONDS)
                    .compose(SchedulerTransformer.transformer())
                    .subscribe { startDaliC(false, d4iLights(null, funSettings)) }
            }
        }
    }

    /**
     * Seconds until the function's start minute of the day comes next.
     */
    private fun secondsToStart(funSettings: GatewayFunSettings): Long {
        val now = Calendar.getInstance()
        // Example: start minute 480 (08:00) at 07:30:20 gives (480 - 420 - 30) * 60 - 20 = 1780
        // seconds.
        val seconds = (funSettings.startMinute - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE)) * 60L - now.get(Calendar.SECOND)
        // A time already past moves to tomorrow: 08:00 seen at 08:10:00 gives -600 + 86400 =
        // 85800. Exactly at the start minute the result is 0, so the job starts now.
        return if (seconds < 0) seconds + 24 * 3600 else seconds
    }

    /**
     * The lights the function governs: those of the rooms and groups in its groupList, or all.
     */
    private fun lightsOf(funSettings: GatewayFunSettings?): List<LightElement> {
        val nid = AppGlobalData.getCurrentSigNetwork()?.nid ?: return listOf()
        val lights = MeshNetworkDb.getLightElementDbTransfer().selectAllByNid(nid) ?: return listOf()
        val groups = funSettings?.groupList
        // A null or empty group list means every light of the network.
        if (groups.isNullOrEmpty()) return lights
        // Each group id is looked up with selectByNidAndRoomId; ids with no match are dropped. If
        // none match, no light is returned.
        val publishers = groups.mapNotNull { MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(nid, it) }
        return lights.filter { light -> publishers.any { isLightOfPublisher(light, it) } }
    }

    private fun d4iLights(unicastList: List<Int>?, funSettings: GatewayFunSettings? = null): List<LightElement> {
        // A null or empty unicast list keeps every light; a light also needs a stored node that
        // DeviceManager.isHasD4i accepts.
        return lightsOf(funSettings).filter { light ->
            (unicastList.isNullOrEmpty() || unicastList.contains(light.unicast)) &&
                    MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(light.nid, light.mainUnicast)?.let { DeviceManager.isHasD4i(it, light) } == true
        }
    }

    /**
     * Reads every governed light's status (one request a second), uploads what came back, and
     * runs again after the function's interval.
     */
    fun startLightCollection(funSettings: GatewayFunSettings) {
        val lights = lightsOf(funSettings)
        lightCollectionUnicasts = lights.map { it.unicast }.toSet()
        // Earlier results are cleared under the list's lock, because replies are added from
        // onGatewayMessage.
        synchronized(updateGatewayLightStatusBeanList) { updateGatewayLightStatusBeanList.clear() }
        // A collection still running is stopped before the new one starts.
        lightCollectionDisposable?.dispose()
        Observable.intervalRange(0, lights.size + LIGHT_COLLECTION_UPLOAD_DELAY_SECONDS, 0, 1, TimeUnit.SECONDS)
            .compose(SchedulerTransformer.transformer())
            .subscribe({ i ->
                if (i < lights.size) {
                    val light = lights[i.toInt()]
                    // The second argument is the light's offset from its node's main unicast; the
                    // reply is matched back by src + lightIndex.
                    SendMessageUtil.getLightCct(light.mainUnicast, light.unicast - light.mainUnicast)
                }
            }, {}, { uploadGatewayLightStatus() }, { lightCollectionDisposable = it })
        // An interval of 0 or less makes the collection run only once.
        if (funSettings.intervalTime > 0) {
            Observable.timer(funSettings.intervalTime.toLong(), TimeUnit.MINUTES).subscribe(StartLightCollectionObserver(this, funSettings))
        }
    }

    private fun uploadGatewayLightStatus() {
        val network = AppGlobalData.getCurrentSigNetwork() ?: return
        val data = synchronized(updateGatewayLightStatusBeanList) { GsonUtils.toJson(updateGatewayLightStatusBeanList) }
        // Nothing is uploaded when no light replied.
        if (updateGatewayLightStatusBeanList.isEmpty()) return
        HttpCall.service.updateGatewayLightListStatus(HttpConfig.getBaseParamSign(mutableMapOf("nid" to network.nid, "mac" to gatewayMac(), "data" to data)))
            .compose(NetTransformer.transformer())
            .subscribe(UploadLightStatusObserver())
    }

    /**
     * After the function's interval, queues a log read of every governed emergency element.
     */
    fun startDataCollection() {
        val funSettings = dataFunSettings ?: return
        dataCollectionDisposable?.dispose()
        // The wait lasts at least one minute: an interval of 0 still waits 1 minute.
        Observable.timer(funSettings.intervalTime.coerceAtLeast(1).toLong(), TimeUnit.MINUTES)
            .compose(SchedulerTransformer.transformer())
            .subscribe({
                val nid = AppGlobalData.getCurrentSigNetwork()?.nid ?: return@subscribe
                val unicasts = lightsOf(funSettings).map { it.mainUnicast }.toSet()
                val list = gatewayEmergencyFaultList ?: return@subscribe
                synchronized(list) {
                    // Without a group list every emergency element of the network is queued;
                    // otherwise only those whose main unicast belongs to a governed light.
                    MeshNetworkDb.getEmergencyElementDbTransfer().selectAllByNid(nid)
                        ?.filter { funSettings.groupList.isNullOrEmpty() || unicasts.contains(it.mainUnicast) }
                        ?.forEach { list.add(NeedGetEmergencyLogBean(it.unicast, it.unicast, ByteArray(0))) }
                }
                // Starts reading the queue.
                sendIsNoSuccessEmergencyLog()
            }, {}, {}, { dataCollectionDisposable = it })
    }

    /**
     * Reads the log of the next element still waiting (sendStatus 0); with none left the periodic
     * collection goes on.
     */
    fun sendIsNoSuccessEmergencyLog() {
        val list = gatewayEmergencyFaultList ?: return
        val next = synchronized(list) {
            // Entries marked finished are removed before the next waiting entry is picked.
            list.removeAll { it.sendStatus == 2 || it.sendStatus == 3 }
            list.firstOrNull { it.sendStatus == 0 }
        }
        // With the queue drained, the next periodic collection is scheduled while the function
        // stays active.
        if (next == null) {
            if (dataFunSettings?.isActivate == 1) startDataCollection()
            return
        }
        // Marked as being read before the timer starts, so a HealthFaultReceive arriving meanwhile
        // sees a busy queue and starts no second read.
        next.sendStatus = 1
        startFirstEmergencyLogDisposable?.dispose()
        Observable.timer(1, TimeUnit.SECONDS).subscribe(EmergencyLogRetryObserver(next, this))
    }

    fun sendEmergencyLog(unicast: Int, logIndex: Int) {
        // Remembered so onGatewayMessage can ignore log replies from other elements.
        emergencyLogUnicast = unicast
        SendMessageUtil.getEmergenciesOpenCode(unicast, SendMessageUtil.EMERGENCY_LOG, byteArrayOf(logIndex.toByte(), EmergencyLogActivity.QUERY_NUM.toByte()))
    }

    /**
     * Stores one page of an element's emergency log (6 bytes a record after the 2-byte header) and
     * reads the next page while pages come back full.
     */
    private fun onEmergencyLog(message: GetEmergenciesOpenCodeReceive) {
        val nid = AppGlobalData.getCurrentSigNetwork()?.nid ?: return
        val element = MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndUnicast(nid, message.src) ?: return
        val parameters = message.parameters
        // Example: 20 bytes hold (20 - 2) / 6 = 3 records; fewer than 2 bytes give 0.
        val count = if (parameters.size < 2) 0 else (parameters.size - 2) / 6
        if (count > 0) {
            // The second header byte is the index of the first record, read unsigned.
            val startIndex = parameters[1].toInt() and 255
            val stored = MeshNetworkDb.getFaultLogDbTransfer().selectByNidAndUnicast(nid, element.unicast)?.map { it.objectId }?.toSet() ?: setOf()
            val newLogs = mutableListOf<FaultLog>()
            for (i in 0 until count) {
                // Bytes 2 and 3 of each record form the log id, low byte first.
                val logId = ((parameters[i * 6 + 3].toLong() and 0xFF) shl 8) or (parameters[i * 6 + 2].toLong() and 0xFF)
                val timeSecond = ByteUtil.fourByteToIntReversal(parameters[i * 6 + 4], parameters[i * 6 + 5], parameters[i * 6 + 6], parameters[i * 6 + 7])
                // The key packs the unicast into bits 48 to 63, the log id into 32 to 47 and the
                // time into 0 to 31. Example: unicast 0x10, log 5 and time 0x100 give
                // 0x0010000500000100.
                val id = (timeSecond and 0xFFFFFFFFL) or ((logId and 65535L) shl 32) or ((element.unicast.toLong() and 65535L) shl 48)
                // Records already stored under the same key are skipped, so reading a page again
                // adds no duplicates.
                if (stored.contains(id)) continue
                val index = startIndex + i
                // Indexes past 240 wrap: 241 is stored as 1.
                newLogs.add(FaultLog(id, element.unicast, nid, TimeStringUtil.getTimeSubTimeZone(timeSecond * 1000L) / 1000, logId.toInt(), 0,
                    if (index > 240) index - 240 else index, "", TimeStringUtil.getTimeZoneHour(), 1))
            }
            if (newLogs.isNotEmpty()) MeshNetworkDb.getFaultLogDbTransfer().insertList(newLogs).subscribe()
            val nextIndex = startIndex + count
            // The same wrap applies here: start 238 with 4 records gives 242, stored as 2.
            element.nextLogIndex = if (nextIndex > 240) nextIndex - 240 else nextIndex
            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(element, hashMapOf("nextLogIndex" to element.nextLogIndex))
        }
        // A full page means more records may follow, so the next page is read right away.
        if (count == EmergencyLogActivity.QUERY_NUM) {
            sendEmergencyLog(element.unicast, element.nextLogIndex)
            return
        }
        // The element is done: its timer is disposed, its queue entries are marked finished, and
        // the next waiting element starts.
        getEmergencyLogDisposable?.dispose()
        gatewayEmergencyFaultList?.let { list ->
            synchronized(list) { list.filter { it.sendStatus == 1 }.forEach { it.sendStatus = 2 } }
        }
        emergencyLogUnicast = -1
        sendIsNoSuccessEmergencyLog()
    }

    /**
     * Reads the D4i data of the lights one after another; isNextLight moves on to the light after
     * the current one, otherwise the list starts from the first light.
     */
    fun startDaliC(isNextLight: Boolean, lightElementList: List<LightElement>) {
        daliLightList = lightElementList
        // Example: reading index 2 of 5 lights with isNextLight true moves to index 3; false
        // starts again at 0.
        daliLightIndex = if (isNextLight) daliLightIndex + 1 else 0
        dali1BDisposable?.dispose()
        dali17Disposable?.dispose()
        currentLightDali = null
        currentDaliBankIndex = null
        // Past the last light the D4i collection ends and no timer remains.
        if (daliLightIndex >= lightElementList.size) {
            currentDaliCollection = null
            cancelDali4Disposable?.dispose()
            return
        }
        val light = lightElementList[daliLightIndex]
        currentDaliCollection = DaliCollectionStatus(light)
        // A light that does not finish in time is skipped.
        cancelDali4Disposable?.dispose()
        Observable.timer(DALI_LIGHT_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .compose(SchedulerTransformer.transformer())
            .subscribe(DaliIntervalObserver(this, lightElementList))
        // The read starts with the light's DALI driver list; the reply arrives in onDaliMessage.
        SendMessageUtil.getLightDaliList(light.mainUnicast, light.unicast - light.mainUnicast)
    }

    private fun nextDaliDriver() {
        val collection = currentDaliCollection ?: return
        val light = collection.lightElement
        // Drivers still at status 0 have not been read yet.
        val next = collection.lightDaliList.firstOrNull { it.daliGeneralStatus == 0 }
        currentLightDali = next
        if (next == null) {
            // The light is marked done, and DaliIntervalObserver receives the next timer after
            // DALI_LIGHT_INTERVAL_SECONDS.
            collection.lightDaliStatus = 3
            cancelDali4Disposable?.dispose()
            Observable.timer(DALI_LIGHT_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .compose(SchedulerTransformer.transformer())
                .subscribe(DaliIntervalObserver(this, daliLightList))
            return
        }
        // Marked as being read before the request goes out.
        next.daliGeneralStatus = 1
        SendMessageUtil.getDaliContentList(light.mainUnicast, light.unicast - light.mainUnicast, next.daliBank!!.d4iAddress, true)
    }

    private fun nextDaliBank() {
        val collection = currentDaliCollection ?: return
        val lightDali = currentLightDali ?: return
        val light = collection.lightElement
        val daliBank = lightDali.daliBank!!
        // Walks every type's bank indexes in order and requests the first unread one; each reply
        // calls this again for the next.
        for (daliType in daliBank.daliTypeList) {
            for (daliBankIndex in daliType.daliBankIndexList) {
                if (daliBankIndex.bankIndexStatus == 0) {
                    daliBankIndex.bankIndexStatus = 1
                    currentDaliBankIndex = daliBankIndex
                    SendMessageUtil.getLightDaliDetailBank(light.mainUnicast, light.unicast - light.mainUnicast, daliBank.d4iAddress, daliBankIndex.bankIndex, 0x03, true)
                    return
                }
            }
        }
        // With no unread index left, the driver's bank is saved.
        finishDaliDriver()
    }

    private fun finishDaliDriver() {
        // The driver is marked done, and its bank gets the current time in seconds before it is
        // saved.
        currentLightDali?.let { lightDali ->
            lightDali.daliGeneralStatus = 3
            lightDali.daliBank?.let { daliBank ->
                daliBank.updateTime = System.currentTimeMillis() / 1000
                if (daliBank.id == 0) {
                    // A bank with id 0 is new: it is inserted and takes the returned row id, so
                    // the next save updates it.
                    MeshNetworkDb.getDaliBankDbTransfer().insert(daliBank).subscribe { daliBank.id = it.toInt() }
                } else {
                    MeshNetworkDb.getDaliBankDbTransfer().update(daliBank).subscribe()
                }
            }
        }
        currentDaliBankIndex = null
        // Goes on to the next unread driver of the same light.
        nextDaliDriver()
    }

    private fun onDaliMessage(message: BaseReceiveMessage) {
        val collection = currentDaliCollection ?: return
        val light = collection.lightElement
        // Replies from any node other than the current light's are ignored.
        if (message.src != light.mainUnicast) return
        when (message) {
            is LightDaliListReceive -> {
                collection.lightDaliList.clear()
                // Each set bit i of the 64-bit mask marks a driver at address i: a mask of 0b101
                // gives drivers 0 and 2.
                for (i in 0 until 64) {
                    if ((message.addr shr i) and 1L == 1L) {
                        // A stored bank for that address is reused; otherwise a new one is
                        // created, with id 0 until it is saved.
                        val daliBank = MeshNetworkDb.getDaliBankDbTransfer().selectByNidAndUnicastAndD4iAddress(light.nid, light.unicast, i)
                            ?: DaliBank(light.name, light.nid, light.unicast, i, true)
                        collection.lightDaliList.add(LightDali(0, daliBank))
                    }
                }
                collection.lightDaliStatus = 1
                nextDaliDriver()
            }
            is DaliContentListReceive -> {
                val lightDali = currentLightDali ?: return
                // An addr of 255, or a short reply whose addr is not 254, is asked again.
                if (message.addr == 255 || (message.addr != 254 && message.parameters.size <= 4)) {
                    // Busy: ask again in 2 seconds.
                    dali1BDisposable?.dispose()
                    Observable.timer(2, TimeUnit.SECONDS).subscribe(Dali1BObserver(this))
                } else if (message.addr == lightDali.daliBank!!.d4iAddress) {
                    dali1BDisposable?.dispose()
                    message.refreshDaliBank(lightDali.daliBank)
                    nextDaliBank()
                } else {
                    // Any other reply marks the driver done without saving and moves on to the
                    // next driver.
                    dali1BDisposable?.dispose()
                    lightDali.daliGeneralStatus = 3
                    nextDaliDriver()
                }
            }
            is DaliDetailBankReceive -> {
                val lightDali = currentLightDali ?: return
                dali17Disposable?.dispose()
                when (message.addr) {
                    // 255 asks again after 2 seconds; 254 and 253 end the driver and save its
                    // bank; 252 skips the current index.
                    255 -> Observable.timer(2, TimeUnit.SECONDS).subscribe(DaliDetailBankObserver(this, message))
                    254, 253 -> finishDaliDriver()
                    252 -> {
                        currentDaliBankIndex?.bankIndexStatus = 3
                        nextDaliBank()
                    }
                    // A reply for this driver stores its detail and moves on to the next index;
                    // any other addr is ignored.
                    lightDali.daliBank!!.d4iAddress -> {
                        message.refreshDaliBank(lightDali.daliBank)
                        currentDaliBankIndex?.bankIndexStatus = 3
                        nextDaliBank()
                    }
                }
            }
        }
    }

    /**
     * Polls the queried motion sensors until the command's total time is over.
     */
    private fun startMotionSensorQuery(cmd: GatewayMotionSensorQueryNumCmd) {
        if (!AppGlobalData.isPhoneHasGatewayFun()) return
        // All three earlier polls are disposed, so a new command replaces the running one.
        motionSensorQueryTotalTimeDisposable?.dispose()
        motionSensorQueryIntervalTimeDisposable?.dispose()
        motionSensorQueryDisposable?.dispose()
        // Total time limit of the command.
        Observable.timer(cmd.totalTime, TimeUnit.SECONDS).subscribe(MotionSensorTimeoutObserver())
        queryMotionNumber(cmd)
    }

    fun queryMotionNumber(cmd: GatewayMotionSensorQueryNumCmd) {
        val nid = AppGlobalData.getCurrentSigNetwork()?.nid ?: return
        // An empty unicast list means every motion sensor; otherwise a sensor matches by its own
        // unicast or its node's main unicast.
        val motionSensorList = MeshNetworkDb.getMotionSensorElementDbTransfer().selectAllByNid(nid)
            ?.filter { cmd.unicastList.isEmpty() || cmd.unicastList.contains(it.unicast) || cmd.unicastList.contains(it.mainUnicast) }
            ?.toMutableList()
        // With no sensor to poll nothing starts, though the total-time timer from
        // startMotionSensorQuery keeps running.
        if (motionSensorList.isNullOrEmpty()) return
        motionSensorQueryDisposable?.dispose()
        // One sensor every 6 seconds.
        Observable.intervalRange(0, motionSensorList.size.toLong(), 0, 6, TimeUnit.SECONDS)
            .subscribe(QueryMotionNumberObserver(motionSensorList, cmd, this))
    }

    private fun onGatewayMessage(message: BaseReceiveMessage) {
        // Without the gateway function every reply is ignored, including the DALI ones.
        if (!AppGlobalData.isPhoneHasGatewayFun()) return
        val network = AppGlobalData.getCurrentSigNetwork() ?: return
        when (message) {
            is LightCctReceive -> if (lightCollectionDisposable?.isDisposed == false && lightCollectionUnicasts.contains(message.src + message.lightIndex)) {
                // A light not in the database is reported with room 0.
                val roomId = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(network.nid, message.src + message.lightIndex)?.roomId ?: 0
                synchronized(updateGatewayLightStatusBeanList) {
                    updateGatewayLightStatusBeanList.add(
                        UpdateGatewayLightStatusBean(message.cct, message.driveErrorStatus, message.lightErrorStatus, message.light, message.src,
                            message.manualStatus, System.currentTimeMillis() / 1000, message.src + message.lightIndex, roomId)
                    )
                }
            }
            is SensorReceive -> {
                val cmd = SplashActivity.gatewayMotionSensorQueryNumCmd
                // Sensor data is uploaded only while the query command's total-time disposable is
                // set and not disposed.
                if (cmd != null && motionSensorQueryTotalTimeDisposable?.isDisposed == false) {
                    HttpCall.service.updateThermodynamics(
                        HttpConfig.getBaseParamSign(
                            mutableMapOf(
                                "nid" to network.nid, "unicast" to message.src, "thermodynamics" to message.marshalledSensorData,
                                "timeZone" to TimeStringUtil.getTimeZoneHour(), "time" to System.currentTimeMillis() / 1000, "diagnosisId" to cmd.cmdId
                            )
                        )
                    ).compose(NetTransformer.transformer()).subscribe(UploadHeatMapObserver())
                }
            }
            is HealthFaultReceive -> if (dataFunSettings != null) {
                val list = gatewayEmergencyFaultList ?: return
                val isIdle = synchronized(list) {
                    list.add(NeedGetEmergencyLogBean(message.dst, message.src, message.parameters))
                    // The idle check happens under the same lock as the add, so the first fault of
                    // a quiet queue starts the reads.
                    list.none { it.sendStatus == 1 }
                }
                if (isIdle) sendIsNoSuccessEmergencyLog()
            }
            is GetEmergenciesOpenCodeReceive -> if (message.secondOpenCode == SendMessageUtil.EMERGENCY_LOG && message.src == emergencyLogUnicast) {
                onEmergencyLog(message)
            }
            else -> onDaliMessage(message)
        }
    }
}
