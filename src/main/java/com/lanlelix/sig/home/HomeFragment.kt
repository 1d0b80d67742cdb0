/*
 * Shows the rooms of the current mesh network as a grid or a large-image list, and overlays
 * per-zone people counts and environment readings fetched from an HTTP service. updateRoomList
 * builds room beans from the local mesh database, copies in the last polled readings, and creates
 * or reuses the adapter for the layout type stored in preferences. checkTerabeeCount asks whether
 * the network has any IoT devices and, if it does, starts getTerabeePocAtZone. That repeating poll
 * writes its results into the same beans and pushes them to the adapter as partial item changes.
 * RxBus events, pull-to-refresh, the colour screen's result and uploadSol all feed these paths,
 * and the poll is disposed when it restarts and in onDestroy.
 */
package com.lanlelix.sig.home

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseMainFragment
import com.lanlelix.sig.base.GridSpacingItemDecoration
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent
import com.lanlelix.sig.bean.event.UpdateTearbeePocByZoneEvent
import com.lanlelix.sig.bean.http.GetIotDeviceInfoByZoneResp
import com.lanlelix.sig.bean.http.GetIotListBean
import com.lanlelix.sig.bean.http.IotEnvironmentByZone
import com.lanlelix.sig.bean.http.IotPocByZone
import com.lanlelix.sig.databinding.FragmentHomeBinding
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.home.room.RoomManagerActivity
import com.lanlelix.sig.util.AnimationUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class HomeFragment : BaseMainFragment<FragmentHomeBinding>() {

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?):  FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Null until the first updateRoomList with a network. It is recreated whenever the stored
     * layout type changes, so poll callbacks and uploadSol always use whichever instance is
     * current.
     */
    var roomAdapter: HomeRoomAdapter? = null
    var refreshNet: SmartRefreshLayout? = null

    /**
     * 0 网格布局  1 大图列表布局
     */
    var currentUiType: Int = 0
    /**
     * Handle of the running interval poll. It is disposed before each restart and in onDestroy.
     */
    var teraBeePocDisposable: Disposable? = null
    /**
     * Kept so the grid spacing is added only once and can be removed when switching to the list
     * layout, where it would otherwise still apply.
     */
    var gridViewItemDecoration: GridSpacingItemDecoration? = null;

    /**
     * 人流量
     */
    val teraBeePocList: MutableList<IotPocByZone> = ArrayList()
    /**
     * Latest environment readings from the poll. It is refilled on each successful response and
     * read by updateRoomList, so rebuilt beans keep the last values.
     */
    val environmentList: MutableList<IotEnvironmentByZone> = ArrayList()

    /**
     * Room beans from the last updateRoomList. The poll changes these objects in place, and the
     * same objects are the ones handed to the adapter.
     */
    private var roomDbList:MutableList<HomeRoomBean> = ArrayList();

    /**
     * 检测是否有 terabee 的设备，有则开始定时查询各区域数据
     */
    fun checkTerabeeCount() {
        // Stops any earlier poll and drops its readings before asking again, so updateRoomList
        // does not reuse them while this request is pending.
        teraBeePocDisposable?.dispose()
        teraBeePocList.clear()
        environmentList.clear()
        // Both uid and nid are read with !!, so calling this without a signed-in user and a
        // selected network throws.
        HttpCall.service
            .getIoTDeviceList(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    )
                )
            )
            .compose(NetTransformer.transformer())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                HttpObserver<GetIotListBean>() {
                override fun success(result: GetIotListBean) {
                    if (result.isSuccess()) {
                        // Polling starts only if the device list is non-empty and the fragment is
                        // not destroyed; otherwise the lists stay empty from the clear above.
                        if (!ObjectUtils.isEmpty(result.data) && result.data.size > 0
                            && lifecycle.currentState != Lifecycle.State.DESTROYED) {
                            // Disposed again here because another poll may have started while this
                            // request was in flight.
                            teraBeePocDisposable?.dispose()
                            getTerabeePocAtZone()
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        teraBeePocDisposable?.dispose()
    }


    /**
     * 定时查询各区域的人流量和环境数据
     *
     */
    fun getTerabeePocAtZone() {
        // Arguments are start 0, count Long.MAX_VALUE, initial delay 0 and a period of
        // IOT_INFO_REFRESH_TIME seconds, so the first tick fires at once and the rest follow once
        // per period with no practical end.
        Observable.intervalRange(
            0, Long.MAX_VALUE,
            0, AppGlobalData.IOT_INFO_REFRESH_TIME, TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.io()) // 异步
            .subscribe(object : Observer<Long> {

                override fun onSubscribe(d: Disposable) {
                    // Storing the disposable here is what lets checkTerabeeCount and onDestroy
                    // stop the poll.
                    teraBeePocDisposable = d
                }

                override fun onNext(number: Long) {
                    // Ticks while the fragment is detached or hidden are skipped rather than
                    // queued, so after it becomes visible the next request waits for the next
                    // tick.
                    if (isAdded && isVisible()) {
                        HttpCall.service
                            .getIoTDeviceInfoByZone(
                                HttpConfig.getBaseParamSign(
                                    mutableMapOf(
                                        "uid" to AppGlobalData.getSigUser()!!.uid,
                                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid
                                    )
                                )
                            )
                            .compose(NetTransformer.transformer())
                            .subscribe(object : HttpObserver<GetIotDeviceInfoByZoneResp>() {
                                // This chain adds no observeOn(mainThread) of its own, which is
                                // why the adapter notifications below are posted with
                                // runOnUiThread.
                                override fun success(result: GetIotDeviceInfoByZoneResp) {
                                    if (result.isSuccess()) {
                                        // Both caches are rebuilt from scratch on each response,
                                        // so a zone missing from the latest response drops out of
                                        // them.
                                        teraBeePocList.clear()
                                        environmentList.clear()
                                        if (!ObjectUtils.isEmpty(result.poc)) {
                                            for (iotPocByZone in result.poc) {
                                                // Age of the reading in seconds: current epoch
                                                // seconds minus its time field. If the limit were
                                                // 60, a reading stamped 45 s ago would be kept and
                                                // one stamped 90 s ago dropped.
                                                var timeNow = System.currentTimeMillis() / 1000 - iotPocByZone.time
                                                if (timeNow <= AppGlobalData.TERABEE_PEOPLE_VALID_TIME) {
                                                    teraBeePocList.add(iotPocByZone)
                                                }
                                            }
                                        }
                                        if (result.environment != null && result.environment.size > 0)
                                            environmentList.addAll(result.environment)

                                        // Rooms are touched only when at least one fresh people
                                        // reading or any environment reading came back; otherwise
                                        // the values already on screen stay.
                                        if ((teraBeePocList != null && teraBeePocList.size > 0)
                                            || (result.environment != null && result.environment.size > 0)
                                        ) {

                                            if (!ObjectUtils.isEmpty(roomDbList)) {
                                                // Only rooms whose publisher has publishType 1 and a
                                                // publishAddress other than 0xFEFD are matched to
                                                // zones, by publishAddress == zoneAddress. The !!
                                                // means every cached bean must have a non-null
                                                // sigPublisher here.
                                                roomDbList.forEachIndexed { index, homeRoomBean ->
                                                    if (homeRoomBean.sigPublisher!!.publishType == 1
                                                        && homeRoomBean.sigPublisher!!.publishAddress != 0xFEFD) {
                                                        // When there are no fresh people readings at all,
                                                        // the counts from the previous tick are left
                                                        // untouched.
                                                        if (teraBeePocList.size > 0) {
                                                            val iotPocByZone = teraBeePocList.find {
                                                                it.zoneAddress == homeRoomBean.sigPublisher!!.publishAddress
                                                            }
                                                            if (iotPocByZone != null) {
                                                                homeRoomBean.terabeeCount = iotPocByZone.people
                                                                homeRoomBean.terabeeTotalCount = iotPocByZone.totalPeople
                                                            } else {
                                                                // -1 marks a room whose zone had no fresh reading in
                                                                // this response.
                                                                homeRoomBean.terabeeCount = -1
                                                                homeRoomBean.terabeeTotalCount = -1
                                                            }

                                                            requireActivity().runOnUiThread {
                                                                // Passing a payload lets a payload-aware bind
                                                                // refresh just the people count instead of rebinding
                                                                // the whole row.
                                                                roomAdapter!!.notifyItemChanged(index, "Terabee")
                                                            }
                                                        }
                                                        //每次先清空 灯泡类型的
                                                        homeRoomBean.environment = null
                                                        // Environment values apply only to rooms without
                                                        // their own sigOceanLux. Because environment was
                                                        // just set to null, a room whose zone is absent from
                                                        // the response loses its reading.
                                                        if (homeRoomBean.sigOceanLux == null && result.environment != null && result.environment.size > 0) {
                                                            var environmentByZone =
                                                                result.environment.find {
                                                                    it.zoneAddress == homeRoomBean.sigPublisher!!.publishAddress
                                                                }
                                                            if (environmentByZone != null) {
                                                                homeRoomBean.environment =
                                                                    environmentByZone
                                                                requireActivity().runOnUiThread {
                                                                    roomAdapter!!.notifyItemChanged(index, "Environment")
                                                                }
                                                            }
                                                        }
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            })
                    }

                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Resets the cached rooms, then shows either the no-network state or the current network's
     * title before loading its rooms.
     */
    override fun initCreate() {
        roomDbList.clear()
        refreshNet = viewBinding.rvHomeRoomRefresh

        if (AppGlobalData.getCurrentSigNetwork() == null) {
            viewBinding.tvFragmentBarTitle.text = getString(R.string.HY_Room)
            viewBinding.ivHomeBarRight.visibility = View.INVISIBLE
            roomAdapter?.setList(ArrayList())
        } else {
            //更新网络标题和房间列表
            viewBinding.tvFragmentBarTitle.text = AppGlobalData.getCurrentSigNetwork()!!.name
            // The room-manager button is shown only when the network has roomEnable == 1 and the
            // location-permission flag is set.
            viewBinding.ivHomeBarRight.visibility=
                if ((AppGlobalData.getCurrentSigNetwork()!!.roomEnable == 1) && AppGlobalData.isLbsPermission) View.VISIBLE else View.INVISIBLE

            updateRoomList()
        }
        viewBinding.rvHomeRoomRefresh.finishRefresh()

    }

    override fun setListener() {

        // Pull-to-refresh only asks MainActivity to reload the project list, and closes the
        // indicator at once without waiting for that reload.
        viewBinding.rvHomeRoomRefresh.setOnRefreshListener {
            (activity as MainActivity).updateLeftProjectListFromHttp(
                AppGlobalData.getCurrentNidOrSp(), false
            )
            it.finishRefresh()
        }

        viewBinding.ivHomeBarLeft.setOnClickListener {
            (activity as MainActivity).openLeftDrawer()
        }

        viewBinding.ivHomeBarRight.setOnClickListener {
            goToActivity(RoomManagerActivity::class.java)
        }

        //更新房间列表数据
        RxBus.toObservable(UpdateSigPublisherEvent::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The list is rebuilt on the main thread whenever publishers change;
                // bindToLifecycle ends both bus subscriptions with the fragment's lifecycle.
                updateRoomList()
            }
            RxBus.toObservable(UpdateTearbeePocByZoneEvent::class.java)
                .bindToLifecycle(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Re-runs the device check, which clears the caches and restarts polling from
                    // scratch.
                    checkTerabeeCount()
                }


    }

    /**
     * 更新房间列表数据
     *
     */
    fun updateRoomList() {
        // A bus event can arrive before the view binding exists, so the rebuild is skipped instead
        // of touching a null binding.
        if (null == _viewBinding) {
            LogUtil.e("可能是RxBus更新时候_viewBinding 还没初始化")
            return
        }
        if (AppGlobalData.getCurrentSigNetwork()!=null) {

            val sigPublisherDao =
                MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidAndNotNullDeviceNoRx(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            //构建成 房间列表需要的数据集合

            //isShowAllLightness 是否显示所有的光效
            var isShowAllLightness=SPUtils.getInstance().getInt(AppGlobalData.SP_IS_SHOW_ALL_LIGHTNESS,0) == 0
            // isShowAllLightness is true when the stored preference is 0, which is also its
            // default. The !! assumes the DAO query returns a list rather than null.
            val roomDbListTep=DbDataUtil.getHomeRoomList(sigPublisherDao!!, false, isShowAllLightness, 1)
            // Replaces the cache with new bean objects, so earlier poll updates are lost until the
            // cached readings are copied back in below.
            roomDbList=roomDbListTep as MutableList<HomeRoomBean>

            val roomsWithPublisher = ArrayList<HomeRoomBean>()

            // Only beans with a publisher reach the adapter. Each one gets the last polled people
            // count and environment by matching publishAddress to zoneAddress, so a rebuild
            // between ticks shows the previous readings instead of blanks.
            roomDbList.forEach { bean ->
                if (bean.sigPublisher != null) {

                    if (!ObjectUtils.isEmpty(teraBeePocList) && teraBeePocList.size > 0) {
                        val iotPocByZone =
                            teraBeePocList.find { it.zoneAddress == bean.sigPublisher!!.publishAddress }
                        if (iotPocByZone != null) {
                            bean.terabeeCount = iotPocByZone.people
                            bean.terabeeTotalCount = iotPocByZone.totalPeople
                        }
                    }

                    if (!ObjectUtils.isEmpty(environmentList) && bean.sigOceanLux == null) {
                        var environmentByZone =
                            environmentList.find { it.zoneAddress == bean.sigPublisher!!.publishAddress }
                        if (environmentByZone != null) {
                            bean.environment = environmentByZone
                        }
                    }

                    roomsWithPublisher.add(bean)
                }
            }
            LogUtil.d("有灯的房间个数:${roomsWithPublisher.size}")

            // Preference value 0 means grid and 1 means large-image list. The adapter is reused
            // only if it exists and was built for the same type; otherwise the layout manager,
            // decoration and adapter are recreated. On the first call the adapter is null, so the
            // grid branch runs even though currentUiType already equals 0.
            val uiTypeCurrent= SPUtils.getInstance().getInt(AppGlobalData.SP_ROOM_IMAGE_TYPE,0)
            if (roomAdapter!=null&& currentUiType==uiTypeCurrent) {
                roomAdapter?.setList(roomsWithPublisher)
            } else {
                currentUiType=uiTypeCurrent
                //type 0 网格  1大图列表
                if (uiTypeCurrent==1) {
                    viewBinding.rvHomeRoom.layoutManager = LinearLayoutManager(requireActivity())
                    if (gridViewItemDecoration!=null) {
                        viewBinding.rvHomeRoom.removeItemDecoration(gridViewItemDecoration!!)
                        gridViewItemDecoration=null
                    }
                    roomAdapter = HomeRoomAdapter(R.layout.item_home_room_big, roomsWithPublisher)
                }
                else {
                    // A two-column grid with 10 dp spacing. The decoration is added once and then
                    // reused across rebuilds.
                    viewBinding.rvHomeRoom.layoutManager = GridLayoutManager(requireActivity(),2)
                    if (gridViewItemDecoration==null) {
                        gridViewItemDecoration= GridSpacingItemDecoration(2, ConvertUtils.dp2px(10f),ContextCompat.getColor(requireActivity(),R.color.window_gray))
                        viewBinding.rvHomeRoom.addItemDecoration(gridViewItemDecoration!!)
                    }
                    roomAdapter = HomeRoomAdapter(R.layout.item_home_room, roomsWithPublisher)
                }

                // With no item animator, the frequent notifyItemChanged calls from the poll and
                // uploadSol redraw rows without change animations.
                viewBinding.rvHomeRoom.itemAnimator = null
                roomAdapter?.setOnItemClickListener { adapter, view, position ->
                    val roomBean = adapter.getItem(position) as HomeRoomBean
                    // Tapping a room opens the right drawer for that room's publisher.
                    roomBean.sigPublisher?.let { (activity as MainActivity).openRightDrawer(it) }

                }

                // Only the RGBW area is registered for child clicks. It opens the colour screen
                // with the room's name, publishAddress and rgbType.
                roomAdapter?.addChildClickViewIds(R.id.rl_rgbw_home_room)
                roomAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.rl_rgbw_home_room) {
                        val roomBean = adapter.getItem(position) as HomeRoomBean
                        LightColorActivity.goLightRGBWActivity(
                            requireActivity() as Activity,
                            roomBean.sigPublisher!!.name,
                            1,
                            roomBean.sigPublisher!!.publishAddress,
                            roomBean.rgbType,
                            false
                        )
                    }

                }
                viewBinding.rvHomeRoom.adapter = roomAdapter

            }




        } else {
            LogUtil.d("读取网络为null")
            // Without a network the list is emptied but the adapter is kept.
            roomAdapter?.setList(ArrayList())
        }
        viewBinding.rvHomeRoomRefresh.finishRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only an OK result whose request code matches LIGHT_RGBW_RESULT_CODE rebuilds the
            // list from the database.
            when (requestCode) {
                LightColorActivity.LIGHT_RGBW_RESULT_CODE -> {
                    updateRoomList()
                }
            }
        }
    }


    /**
     * 显示创建网络提示
     */
    fun showCreateNetPopup(isShow: Boolean) {
        // Showing makes the tip visible and runs a bounce animation; hiding uses GONE so the tip
        // takes no layout space.
        if (isShow) {
            viewBinding.tcbtvllHomeCreateNetTip.visibility = View.VISIBLE
            AnimationUtil.tipBounce(viewBinding.tcbtvllHomeCreateNetTip)
        } else {
            viewBinding.tcbtvllHomeCreateNetTip.visibility = View.GONE
        }
    }

    /**
     * 更新对应房间的温湿度和光照数据
     */
    fun uploadSol(okLux: SigOceanLux) {
        // Works on the adapter's current rows, so roomAdapter must already exist. Every row whose
        // sigOceanLux has a non-zero macAddress equal to okLux's gets its temperature, humidity
        // and luxForEye copied and is redrawn.
        val roomDbList = roomAdapter!!.data
        roomDbList.forEachIndexed { index, it ->
            if ((it.sigOceanLux!=null)&&(it.sigOceanLux!!.macAddress!=0L)) {
                if (it.sigOceanLux!!.macAddress==okLux.macAddress) {
                    it.sigOceanLux!!.temperature = okLux.temperature
                    it.sigOceanLux!!.humidity=okLux.humidity
                    it.sigOceanLux!!.luxForEye=okLux.luxForEye
                    // runOnUiThread lets this be called from a background thread; on the main
                    // thread the notification runs immediately.
                    requireActivity().runOnUiThread {
                        roomAdapter!!.notifyItemChanged(index,"SigOceanLux")
                    }
                }
            }

        }
    }

}
