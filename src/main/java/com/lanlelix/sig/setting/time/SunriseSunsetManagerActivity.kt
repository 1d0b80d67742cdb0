/*
 * Shows the lights of the current mesh network grouped under room headers and pushes
 * sunrise/sunset data to them one node at a time, tracking each node's progress in a per-row state
 * shown by the adapter. A tap on a row or on "sync all" marks a row pending (state 1) and calls
 * syncSun, which gets the phone's location, and syncSunOk then sends to the first pending row
 * through syncSummerOrSun. A matching reply from RxBus or the base-class send timeout goes to
 * backOrTimeOutHandle, which settles that row. In sync-all mode it then marks the next unfinished
 * row pending and repeats, closing the screen once every node row has succeeded. roomNodeList,
 * isSyncSuccess and isRetry are the shared state that links these callbacks.
 */
package com.lanlelix.sig.setting.time

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.CountryLocation
import com.lanlelix.sig.bean.NodeListBean
import com.lanlelix.sig.bean.SunSigNodeState
import com.lanlelix.sig.bean.SunriseSunsetTime
import com.lanlelix.sig.databinding.ActivitySunriseSunsetManagerBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SunriseSunsetReceive
import com.lanlelix.sig.setting.time.summer.SummerUtil
import com.lanlelix.sig.util.LocationUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class SunriseSunsetManagerActivity : BaseActivity<ActivitySunriseSunsetManagerBinding>() {
    override fun createViewBinding(): ActivitySunriseSunsetManagerBinding =
        ActivitySunriseSunsetManagerBinding.inflate(layoutInflater);

    override fun getLayoutId(): Int {
        return R.layout.activity_sunrise_sunset_manager
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SunTimeManager)
    }

    /**
     * The only work at creation is loading the room and light rows; listeners are attached through
     * setListener.
     */
    override fun initCreate() {
        setRoomList()

    }

    /**
     * When set, this location replaces the phone's own location in syncSunOk for every send,
     * including its country code used for the summer-time rules.
     */
    private var testCountryLocation: CountryLocation? = null
    /**
     * Offers a fixed list of country codes; the chosen code appears in the title bar and becomes
     * testCountryLocation with the coordinates of the matching branch below.
     */
    private fun onSetLocationClick(view: View) {
        val list = mutableListOf(
            "PY",
            "AU",
            "FJ",
            "IR",
            "US",
            "CA",
            "UA",
            "FR",
            "GL",
            "IL",
            "JO",
            "SY",
            "MX",
            "CL",
            "NZ",
            "CN",
        )

        val itemIosStyleDialog = ItemsIosStyleDialog(this)
        itemIosStyleDialog.setItems(list)
            .setOnItemClickListener { position, str ->
                when (position) {
                    // The branch index matches the code's position in the list above, so
                    // reordering the list without reordering these branches pairs codes with the
                    // wrong coordinates.
                    0 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = -58.558249
                            latitude = -23.188292
                        }
                    }

                    1 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = 149.165630
                            latitude = -35.391685
                        }
                    }

                    2 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = 177.843947
                            latitude = -17.683777
                        }
                    }

                    3 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = 53.763647
                            latitude = 32.373278
                        }
                    }

                    4 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = -73.869139
                            latitude = 40.852640
                        }
                    }

                    5 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = -75.798843
                            latitude = 45.540928
                        }
                    }

                    6 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = 30.564359
                            latitude = 50.454444
                        }
                    }

                    7 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = 2.308258
                            latitude = 48.886532
                        }
                    }

                    8 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = -50.068000
                            latitude = 64.146559
                        }
                    }

                    9 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = 35.011151
                            latitude = 31.072283
                        }
                    }

                    10 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = 35.923615
                            latitude = 30.584122
                        }
                    }

                    11 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = 38.295131
                            latitude = 34.577448
                        }
                    }

                    12 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = -104.640174
                            latitude = 25.103867
                        }
                    }

                    13 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = -70.692209
                            latitude = -33.424564
                        }
                    }

                    14 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = 170.744306
                            latitude = -43.893605
                        }
                    }

                    15 -> {
                        this.setBarRightText(str)
                        testCountryLocation = CountryLocation(country = str).apply {
                            longitude = 114.413795
                            latitude = 23.172192
                        }
                    }
                }
            }

    }

    override fun setListener() {
        // Replies are handled on the main thread and only while the screen's lifecycle is active,
        // so rows are never touched after it ends.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { receive ->
                // Only a reply from the node of the pending row settles it, so one that comes after
                // its timeout already moved the chain on is dropped.
                if ((roomNodeList.firstOrNull { (it.t as? SunSigNodeState)?.state == 1 }?.t as? SunSigNodeState)?.sigNode?.unicast != receive.src) return@subscribe
                // Both reply types call successReceive() before settling the row.
                if (receive is SunriseSunsetReceive) {
                    successReceive()
                    backOrTimeOutHandle(receive.isSuccessful)
                } else if (receive is BackDeviceReceive) {
                    LogUtil.i("SunriseSunsetManagerActivity dspid:${receive.dspid}")
                    // Only dspid 19 counts as a reply to this screen's send; any other value is
                    // logged and left to the timeout.
                    if (receive.dspid == 19) {
                        successReceive()
                        backOrTimeOutHandle(true)
                    }
                }
            }
        // Starts sync-all mode. isRetry makes the first send go out without the 3 s delay in
        // syncSunOk.
        viewBinding.tvSunriseSunsetManagerSyncAll.setOnClickListener {
            isSyncSuccess = true
            isRetry = true
            for (nodeListBean in roomNodeList) {
                // Header rows carry no state and are skipped.
                if (nodeListBean.t == null) continue
                val sunSigNodeState = nodeListBean.t as SunSigNodeState
                // A row left pending by an earlier run is resent as it stands. Otherwise the first
                // row that has not succeeded (failed or never sent) becomes pending. If every row
                // is already in state 2, the tap does nothing.
                if (sunSigNodeState.state == 1) {
                    syncSun()
                    return@setOnClickListener
                } else if (sunSigNodeState.state != 2) {
                    sunSigNodeState.state = 1
                    syncSun()
                    break
                }
            }
        }

    }

    /**
     * Builds roomNodeList as a header row per room followed by one state row per light node in
     * that room, then binds or refreshes the adapter.
     */
    private fun setRoomList() {
        MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNid(
            1,
            AppGlobalData.getCurrentSigNetwork()!!.nid
        )
            .toObservable()
            .flatMap {
                // A publisher is kept as a room only if the database reports at least one node and
                // at least one light element for its address.
                val publisherList = arrayListOf<SigPublisher>()
                it.forEach { publisher ->
                    val nodeCount =
                        MeshNetworkDb.getSigNodeDbTransfer().selectCountByNidAndRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            publisher.publishAddress,
                        )
                    val listEle =
                        MeshNetworkDb.getLightElementDbTransfer()
                            .selectAllByNidAndRoomId(
                                publisher.nid,
                                publisher.publishAddress
                            )
                    if (nodeCount != 0L && listEle != null && listEle.size != 0) {
                        publisherList.add(publisher)
                    }
                }
                publisherList.forEach { publisher ->
                    roomNodeList.add(NodeListBean(publisher.name))
                    val noteList =
                        MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            publisher.publishAddress
                        )
                    // Nodes that have no light element under their unicast get no row, so a room
                    // header can appear with no rows beneath it.
                    noteList?.forEach { sigNode: SigNode? ->
                        sigNode?.let { node ->
                            val lightElementList =
                                MeshNetworkDb.getLightElementDbTransfer()
                                    .selectAllByNidAndMainUnicast(node.nid, node.unicast)
                            if (lightElementList != null && lightElementList.isNotEmpty()) {
                                // 只有灯才有这个设置
                                roomNodeList.add(NodeListBean(SunSigNodeState(node)))
                            }
                        }

                    }
                }
                // The emitted value is only a completion signal; the results live in roomNodeList.
                io.reactivex.Observable.just(true)
            }
            .compose(SchedulerTransformer.transformer())
            .subscribe {
                // The RecyclerView, divider and click listener are set up only the first time.
                // Later calls just hand the same list to the adapter again.
                if (adapter == null) {
                    viewBinding.rvSunriseSunsetManager.layoutManager =
                        LinearLayoutManager(this)
                    viewBinding.rvSunriseSunsetManager.addItemDecoration(
                        RecycleViewDivider(
                            this,
                            0
                        )
                    )
                    adapter = SunriseSunsetManagerAdapter(R.layout.item_sunrise_sunset_manager
                        , R.layout.item_device_main_title, roomNodeList)

                    // A single-row sync is refused while MqttAndroidManager reports a
                    // subscription.
                    adapter!!.setOnItemChildClickListener { a, view, position ->
                        if (MqttAndroidManager.isSubscribed()) {
                            ToastUtils.showLong(R.string.HY_GatewayCannotSend)
                            return@setOnItemChildClickListener
                        }
                        // isSyncSuccess false means single mode: after this row settles,
                        // backOrTimeOutHandle neither moves on to another row nor closes the
                        // screen.
                        isSyncSuccess = false
                        isRetry = true
                        // The cast assumes the clicked child belongs to a node row, not a header.
                        val itemBean = a.getItem(position) as NodeListBean
                        val sunSigNodeState = itemBean.t as SunSigNodeState
                        changeSendState(sunSigNodeState.sigNode.unicast, 1)
                        syncSun()
                    }
                    viewBinding.rvSunriseSunsetManager.adapter = adapter
                } else {
                    adapter?.setList(roomNodeList)
                }
            }
    }

    /**
     * Created once in setRoomList. It displays roomNodeList directly, so each state change below
     * only needs a notifyDataSetChanged to show.
     */
    var adapter: SunriseSunsetManagerAdapter? = null
    val roomNodeList: MutableList<NodeListBean> = arrayListOf()

    // state: 1 等待发送, 2 成功, 3 失败
    private fun changeSendState(unicast: Int, state: Int) {
        // Only the first row whose node has this unicast is changed; the return leaves the method
        // at once.
        roomNodeList.forEach { nodeListBean ->
            if (nodeListBean.t != null) {
                (nodeListBean.t as SunSigNodeState).apply {
                    if (this.sigNode.unicast == unicast) {
                        this.state = state
                        return
                    }
                }
            }
        }
    }

    /**
     * True in sync-all mode (chain through all rows, finish when all succeed), false for a single
     * row or after a location failure.
     */
    private var isSyncSuccess = false
    /**
     * True only for the first send after a user tap; syncSunOk clears it when it sends without
     * delay, so sends that are chained later wait.
     */
    private var isRetry = false
    private fun syncSun() {
        // When no location can be used, the pending row is failed and isSyncSuccess is cleared, so
        // a sync-all run stops at that row instead of moving on.
        val locationListener: (CountryLocation) -> Unit = { it ->
            if (it.resultCode == CountryLocation.NO_PERMISSION) {
                ToastUtils.showLong(getString(R.string.HY_NotOpenLocationInfo))
                isSyncSuccess = false
                backOrTimeOutHandle(false)
            } else {
                // Latitude and longitude both 0.0 are treated as no location fix.
                if (it.latitude == 0.0 && it.longitude == 0.0) {
                    ToastUtils.showLong(getString(R.string.HY_NotOpenLocationInfo))
                    isSyncSuccess = false
                    backOrTimeOutHandle(false)
                } else {
                    syncSunOk(it)
                }
            }
        }

        LocationUtil.getSyncLocation(this, true, false, l = locationListener)

    }

    /**
     * Computes the sunrise/sunset list once from the located coordinates, then sends only to the
     * first row in state 1.
     */
    private fun syncSunOk(countryLocation: CountryLocation) {
        val listSun = TimeStringUtil.getSunriseSunsetList(countryLocation.latitude, countryLocation.longitude)

        roomNodeList.forEachIndexed { index: Int, nodeListBean: NodeListBean ->
            if (nodeListBean.t != null && (nodeListBean.t as SunSigNodeState).state == 1) {
                // Chained sends wait 3 s before going to the node, except for the row at index 1.
                // Example: rows [header, A, B]. A sync-all tap sends to A at once. When A's reply
                // marks B pending, isRetry is false and B is at index 2, so B's send fires after
                // the timer.
                if (index != 1 && !isRetry) {
                    io.reactivex.Observable.timer(3000, TimeUnit.MILLISECONDS)
                        .compose(SchedulerTransformer.transformer())
                        .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                        .subscribe {
                            if (testCountryLocation != null) {
                                syncSummerOrSun(
                                    (nodeListBean.t as SunSigNodeState).sigNode,
                                    testCountryLocation!!,
                                    listSun
                                )
                            } else {
                                syncSummerOrSun(
                                    (nodeListBean.t as SunSigNodeState).sigNode,
                                    countryLocation,
                                    listSun
                                )
                            }

                        }
                    return
                }
                isRetry = false
                if (testCountryLocation != null) {
                    syncSummerOrSun(
                        (nodeListBean.t as SunSigNodeState).sigNode, testCountryLocation!!, listSun
                    )
                } else {
                    syncSummerOrSun((nodeListBean.t as SunSigNodeState).sigNode, countryLocation, listSun)
                }
                return
            }
        }

    }

    /**
     * Chooses the message by node firmware: product version 22 or higher gets coordinates plus
     * summer/winter rules; older nodes get the precomputed sunrise/sunset list.
     */
    private fun syncSummerOrSun(
        sigNode: SigNode, countryLocation: CountryLocation,
        listSun: List<SunriseSunsetTime>,
    ) {
        val isSupportSummer = KMinVersion.checkProductVersion(
            sigNode.productVersion,
            ">=",
            22,
            sigNode
        )

        if (isSupportSummer) {
            SendMessageUtil.setLatitudeLongitude(
                sigNode.unicast,
                countryLocation.latitude.toFloat(),
                countryLocation.longitude.toFloat()
            )
            // The summer/winter rules follow the coordinate message after 1.5 s. Only the second
            // message is covered by the send timeout.
            io.reactivex.Observable.timer(1500, TimeUnit.MILLISECONDS)
                .compose(SchedulerTransformer.transformer())
                .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
                .subscribe {
                    // Both rules come from the location's country code: true asks for the summer
                    // rule, false for the winter rule.
                    val summer =
                        SummerUtil.getRuleStructWithCountryCode(countryLocation.country, true)
                    val winter =
                        SummerUtil.getRuleStructWithCountryCode(countryLocation.country, false)
                    // The timeout starts before the message is sent, so a quick reply still finds
                    // it running.
                    startSendTimeOut(
                        isShowDialog = false
                    )
                    SendMessageUtil.setSummerDay(sigNode.unicast, summer, winter)
                }
        } else {
            startSendTimeOut(
                isShowDialog = false
            )
            SendMessageUtil.setSunriseSunset(sigNode.unicast, listSun)
        }
        // Refreshes the rows so the pending state appears; this runs before any delayed send has
        // fired.
        adapter?.notifyDataSetChanged()

    }

    override fun sendTimeOut() {
        super.sendTimeOut()
        // A timeout counts as a failure for the pending row, so in sync-all mode the chain still
        // moves on to the next row.
        backOrTimeOutHandle(false)
    }

    /**
     * A reply from its node or a timeout settles the first row in state 1.
     */
    private fun backOrTimeOutHandle(success: Boolean) {
        // The value stays -1 when no row is pending, for example after a late reply; the next-row
        // scan then starts from index 0.
        var currentIndex = -1
        for ((index, nodeListBean) in roomNodeList.withIndex()) {
            if (nodeListBean.t != null && (nodeListBean.t as SunSigNodeState).state == 1) {
                currentIndex = index
                (nodeListBean.t as SunSigNodeState).state = if (success) 2 else 3
                break
            }
        }
        // Rows after the settled one are searched only in sync-all mode and only if it was not the
        // last row. Example: rows [H, A, B, H2, C] with B failed and C just settled at index 4. No
        // next row is searched, and since B is 3 the screen stays open.
        if (isSyncSuccess && currentIndex != (roomNodeList.size - 1)) {
            roomNodeList.forEachIndexed { index: Int, nodeListBean: NodeListBean ->
                if (index > currentIndex && nodeListBean.t != null && (nodeListBean.t as SunSigNodeState).state != 2) {
                    // 继续请求下一个；已成功的跳过
                    (nodeListBean.t as SunSigNodeState).state = 1
                    syncSun()
                    return
                }
            }
        }
        // In sync-all mode, the screen stays open while any node row is pending or failed.
        var isFinish = true
        if (isSyncSuccess) {//全部同步的情况
            roomNodeList.forEach {
                if (it.t != null) {
                    if ((it.t as SunSigNodeState).state != 2) {
                        isFinish = false
                    }
                }
            }
            if (isFinish) {
                // The screen closes once every node row is in state 2.
                finish()
                return
            }
        }
        // Reached in single mode or when sync-all left failures, so the rows are refreshed to show
        // the final states.
        adapter?.notifyDataSetChanged()


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any location request still running, so its listener is not called after the screen
        // is destroyed.
        LocationUtil.stopLocation()
    }

}
