/*
 * Shows the centre screen's status bar and a grid of tiles. The status bar holds Bluetooth,
 * network and Wi-Fi signal icons, a lock icon and a period selector, and the tiles show energy,
 * climate and air readings. refreshTag builds the tiles from a server list. refreshEnergyInfo and
 * the local and sensor update methods then write values into them through setRvItemText, which
 * drops writes until the adapter exists. Attaching to a window registers a Bluetooth/RSSI
 * broadcast receiver, a network callback and an RxBus subscription, and detaching releases each of
 * them so a later attach registers them again. Several click handlers and the refresh subscription
 * cast the context to MainActivity, so the view expects to be hosted there.
 */
package com.lanlelix.sig.widget

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.bean.CentreScreenTagBean
import com.lanlelix.sig.bean.event.CompleteRefreshNetworkEvent
import com.lanlelix.sig.bean.http.CentreScreenEnergyInfoBean
import com.lanlelix.sig.bean.http.CentreScreenHomeIconScreen
import com.lanlelix.sig.bean.http.CentreScreenHomeTag
import com.lanlelix.sig.databinding.ViewCentreScreenMainEnergyInfoBinding
import com.lanlelix.sig.gateway.centre.CentreScreenHomeTagAdapter
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.SortUtil
import com.lanlelix.sig.util.StringUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux

class CentreScreenMainEnergyInfoView : RelativeLayout {
    /**
     * Inflated in a property initializer with attachToRoot true, so it runs before either
     * constructor body and the binding is ready when initView runs.
     */
    private val viewBinding =
        ViewCentreScreenMainEnergyInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created only by refreshTag once the tag list arrives; while it is null, setRvItemText logs
     * and discards every value.
     */
    private var centreScreenHomeTagAdapter: CentreScreenHomeTagAdapter? = null
    /**
     * Server tag list in sorted order, set in refreshTag and read by uploadSigEnOceanLux and
     * refreshEnergyInfo to decide which source feeds the temperature and humidity tiles.
     */
    var centreScreenTagList: List<CentreScreenHomeTag>? = null
    /**
     * Non-null exactly while the receiver registered in onAttachedToWindow is live;
     * onDetachedFromWindow unregisters it and clears it.
     */
    private var mDeviceConnectedStatusReceiver: BroadcastReceiver? = null

    /**
     * Set by the refresh button and cleared by the CompleteRefreshNetworkEvent handler, so only a
     * refresh started here reinitialises the fragment.
     */
    private var isNeedRefreshInit = false
    /**
     * Together with connectivityManager, non-null only while the callback is registered; both are
     * cleared on detach so the next attach registers a new one.
     */
    var networkCallback: NetworkCallback? = null
    var connectivityManager: ConnectivityManager? = null

    /**
     * Maps the Bluetooth connection LiveData to icon status 2 (connected) or 1 (not connected);
     * created once in initView and reused each time observeBleConnected runs.
     */
    private var bleObserver: Observer<Boolean>? = null
    /**
     * Non-null while subscribed to CompleteRefreshNetworkEvent; subscribeRefreshEvent uses it as a
     * guard against a second subscription.
     */
    private var refreshEventDisposable: Disposable? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * False when the device has no adapter as well as when the adapter is off; initView uses it to
     * choose between observing the connection and showing the not-open icon.
     */
    fun isBluetoothEnabled(): Boolean {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled
    }

    /**
     * Checks only the active network's transport, so a Wi-Fi link that is not the active network
     * reports false; refreshNetworkIcon checks ethernet first anyway.
     */
    fun isWifiConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = connectivityManager.activeNetwork
        val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    fun isEthernetConnected(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network: Network? = connectivityManager.activeNetwork
        val networkCapabilities: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
        return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    /**
     * Releases what onAttachedToWindow acquires and nulls the fields, so a re-attach registers
     * again instead of skipping registration.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refreshEventDisposable?.dispose()
        refreshEventDisposable = null
        if (mDeviceConnectedStatusReceiver != null) {
            context.unregisterReceiver(mDeviceConnectedStatusReceiver)
            mDeviceConnectedStatusReceiver = null
        }
        // Local copies let the null checks smart-cast the mutable properties.
        val connectivityManager = connectivityManager
        val networkCallback = networkCallback
        if (connectivityManager != null && networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            this.networkCallback = null
            this.connectivityManager = null
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Also called from initView; the disposable guard keeps it to one subscription, and this
        // call restores it after a detach disposed it.
        subscribeRefreshEvent()
        // The receiver is created and registered only when none is live, so repeated attaches
        // without a detach do not register twice.
        if (mDeviceConnectedStatusReceiver == null) {
            mDeviceConnectedStatusReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent != null) {
                        if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                            val state = intent.getIntExtra(
                                BluetoothAdapter.EXTRA_STATE,
                                BluetoothAdapter.ERROR
                            )
                            when (state) {
                                // Turning Bluetooth on shows not-connected and starts observing
                                // the connection LiveData, which then moves the icon to 2 when a
                                // link exists.
                                BluetoothAdapter.STATE_ON -> Handler(Looper.getMainLooper()).post { refreshBleStatus(1); observeBleConnected() }
                                BluetoothAdapter.STATE_OFF -> Handler(Looper.getMainLooper()).post {
                                    refreshBleStatus(
                                        0
                                    )
                                }
                            }
                        } else if (intent.action == WifiManager.RSSI_CHANGED_ACTION) {
                            // The signal level is derived from the current connection info rather
                            // than from the intent's extras.
                            val manager = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            val numberOfLevels = 4
                            val wifiInfo = manager.connectionInfo
                            // With 4 levels the result is 0 to 3, matching the four cases in
                            // refreshWifiStatus; a strong RSSI gives 3 and the fullest Wi-Fi icon.
                            val level = WifiManager.calculateSignalLevel(wifiInfo.rssi, numberOfLevels)
                            Handler(Looper.getMainLooper()).post { refreshWifiStatus(level) }
                        }
                    }
                }
            }


            val filter = IntentFilter()
            // 添加所有想要监听的广播事件
            filter.addAction(WifiManager.RSSI_CHANGED_ACTION)     // WiFi 信号强度变化
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            context.registerReceiver(mDeviceConnectedStatusReceiver, filter)
        }

        // connectivityManager serves as the marker of a registered callback; the request limits
        // onAvailable and onLost to networks with internet capability.
        if (connectivityManager == null) {
            val intentBuilder = NetworkRequest.Builder()
            intentBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val request = intentBuilder.build()
            connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            networkCallback = object : NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Network callbacks arrive off the main thread, so the icon update is posted
                    // to the main looper.
                    Handler(Looper.getMainLooper()).post { refreshNetworkIcon() }
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    // onLost, like onAvailable, re-derives the icon from the active network.
                    Handler(Looper.getMainLooper()).post { refreshNetworkIcon() }
                }
            }
            connectivityManager!!.registerNetworkCallback(request, networkCallback!!)
        }

    }

    /**
     * Called from both constructors; it sets up listeners and issues the first tag and energy
     * requests, so AppGlobalData must already hold a user and a current network or the !! reads
     * throw.
     */
    fun initView() {
        if (bleObserver == null) {
            bleObserver = Observer {
                refreshBleStatus(if (it) 2 else 1) //2：已连接  1：未连接
            }
        }
        viewBinding.apply {
            // Item order defines the position sent as periodType: 0 all time, 1 year, 2 month, 3
            // week, 4 day; refreshEnergyInfo maps the server's periodType back to the same index.
            msCentreScreenHomeInfoType.setItems(
                context.getString(R.string.HY_CenterScreenStatisticAllTime),
                context.getString(R.string.HY_CenterScreenStatisticYear),
                context.getString(R.string.HY_CenterScreenStatisticMonth),
                context.getString(R.string.HY_CenterScreenStatisticWeek),
                context.getString(R.string.HY_CenterScreenStatisticDay))
            // Sends the chosen period to the server behind a dialog tied to the host Activity,
            // then reloads the energy values so tiles show that period's totals.
            msCentreScreenHomeInfoType.setOnItemSelectedListener { view, position, id, item ->
                HttpCall.service.centreScreenPeriodUpdate(
                    HttpConfig.getBaseParamSign(
                        hashMapOf(
                            Pair("uid", AppGlobalData.getSigUser()!!.uid),
                            Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                            Pair("periodType", position)
                        )
                    )
                ).compose(NetTransformer.transformer())
                    .compose(DialogTransformer(context as Activity))
                    .subscribe(object : HttpObserver<BaseResponse>() {
                        override fun success(t: BaseResponse) {
                            refreshEnergyInfo()
                        }

                    })
            }
            // The energy reply may arrive before the tile adapter exists; in that case
            // refreshTag's post-layout refreshEnergyInfo fills the values.
            refreshUi()
            refreshNetworkIcon() //刷新网络图标


            // Subscribes early so a refresh event is seen even before attach; the guard prevents a
            // duplicate when onAttachedToWindow calls it again.
            subscribeRefreshEvent()

            ivCentreScreenMainAutoClear.setOnClickListener {
                // Refuses the action with a toast when the mesh repository reports no network
                // connection.
                if (!MyApplication.getInstance().nrfMeshRepository.isConnectNet) {
                    ToastUtils.showLong(context.getString(R.string.HY_ConnectFail))
                    return@setOnClickListener
                }
                (context as MainActivity).startSendTimeOut(null, false, false)
                // After the host's send timeout starts, the auto-clear command goes out with a
                // fixed argument; one second later the timer, scheduled on io, calls
                // successReceive on the main thread.
                SendMessageUtil.setAutoClear(0xFEFD)
                Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe {
                    (context as BaseActivity<*>).successReceive()
                }
            }

            // Both settings shortcuts add NEW_TASK and MULTIPLE_TASK so the system screen opens in
            // its own task.
            ivCentreScreenMainNetwork.setOnClickListener {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                context.startActivity(intent)
            }

            llCentreScreenHomeTimeSettings .setOnClickListener {
                val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                context.startActivity(intent)
            }

            ivCentreScreenMainRefresh.setOnClickListener {
                // The flag must be set before the project list reload starts, because its
                // completion event is only acted on while the flag is true.
                isNeedRefreshInit = true
                (context as MainActivity).updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), false)
                refreshEnergyInfo()
            }


            if (isBluetoothEnabled()) {
                // LiveData needs a LifecycleOwner, so the context is cast to BaseActivity or
                // BaseFragment. If Bluetooth is off when the view is created, the icon shows
                // "not open" and the observer is attached once Bluetooth turns on.
                observeBleConnected()
            } else {
                // The receiver calls observeBleConnected later, when Bluetooth switches on.
                refreshBleStatus(0) //蓝牙没开启
            }
            //点击显示屏保
            ivCentreScreenMainLock.setOnClickListener {
                (context as MainActivity).mCentreScreenFragment?.viewBinding?.ssflCentreScreen4rv?.showScreenSaver()
            }
        }
        // Runs outside the binding block and posts to the UI thread of the MainActivity host.
        refreshLockVisible()    //刷新锁屏图标显示
    }

    private fun observeBleConnected() {
        // The lifecycle owner is the context cast to BaseActivity when it is an Activity,
        // otherwise to BaseFragment; LiveData stops delivering to the observer once that owner is
        // destroyed.
        BleGattManager.bleConnectedLiveData.observe(if (context is Activity) context as BaseActivity<*> else context as BaseFragment<*>, bleObserver!!)
    }

    private fun subscribeRefreshEvent() {
        // Returns while a subscription is live, so repeated calls are harmless.
        if (refreshEventDisposable != null) return
        refreshEventDisposable = RxBus.toObservableMain(CompleteRefreshNetworkEvent::class.java)
            .subscribe {
                if (isNeedRefreshInit) { //是否进行了左下角换项目了
                    (context as MainActivity).mCentreScreenFragment?.initCreate()

                    // Cleared after the reinit so later refresh events from elsewhere do nothing
                    // here.
                    isNeedRefreshInit = false
                }
            }
    }

    /**
     * refreshTag(false) skips its request when tiles already exist, while the energy request runs
     * either way.
     */
    fun refreshUi() {
        refreshTag(false)
        refreshEnergyInfo()
    }

    /**
     * isNeedNew true forces a new request and a new adapter even when tiles exist; false loads
     * only the first time.
     */
    fun refreshTag(isNeedNew : Boolean) {
        if (centreScreenHomeTagAdapter == null || isNeedNew) {
            HttpCall.service.centreScreenTagShowIcon(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        Pair("uid", AppGlobalData.getSigUser()!!.uid),
                        Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                        Pair("mac", AppGlobalData.getDeviceMacOrAndroidId())
                    )
                )
            ).compose(NetTransformer.transformer()).subscribe(object : HttpObserver<CentreScreenHomeIconScreen>() {
                override fun success(t: CentreScreenHomeIconScreen) {
                    val list = ArrayList<CentreScreenTagBean>()
                    // A null or empty list is logged and leaves the current tiles and tag list
                    // unchanged.
                    if (t.data.isNullOrEmpty()) {
                        LogUtil.e("服务器数据有误")
                        return
                    }
                    // Sorted in place before being stored, so tile order and centreScreenTagList
                    // order match.
                    SortUtil.sortScHomeTagIcon(t.data)
                    LogUtils.i("选择显示的个数：" + t.data.size)
                    centreScreenTagList = t.data
                    // Every tile starts with dash placeholders keyed by tag type; setRvItemText
                    // later finds tiles by that type.
                    t.data.forEachIndexed { index, centreScreenHomeTag ->
                        list.add(CentreScreenTagBean(centreScreenHomeTag.type, "-", "-"))
                    }

                    // Columns are chosen so the tiles fit in one or two rows. Example: 5 tags give
                    // 3 columns, that is rows of 3 and 2. With 7 or more tags the columns are half
                    // the tag count, rounded up.
                    val spanCount: Int = when(list.size) {
                        1 -> 1
                        2 -> 2
                        3 -> 2
                        4 -> 2
                        5 -> 3
                        6 -> 3
                        else -> (list.size + 1) / 2
                    }

                    // A fresh adapter replaces any earlier one, so values written into the old
                    // adapter are lost until refreshEnergyInfo runs again below.
                    centreScreenHomeTagAdapter = CentreScreenHomeTagAdapter(R.layout.item_centre_screen_home_tag, list)
                    viewBinding.apply {
                        rvCentreScreenHomeTag.layoutManager = GridLayoutManager(context, spanCount)
                        // Zero change duration keeps per-tile notifyItemChanged updates from
                        // animating.
                        rvCentreScreenHomeTag.itemAnimator?.changeDuration = 0
                        rvCentreScreenHomeTag.adapter = centreScreenHomeTagAdapter
                    }

                    // Posted so the RecyclerView has its laid-out height; a 400 px grid with 5
                    // tags gives 200 px per tile, while 1 or 2 tags use the full 400 px in one
                    // row.
                    viewBinding.rvCentreScreenHomeTag.post {
                        val height: Int = viewBinding.rvCentreScreenHomeTag.height / if (t.data.size == 1 || t.data.size == 2) 1 else 2
                        centreScreenHomeTagAdapter?.setItemHeight(height)
                        centreScreenHomeTagAdapter?.notifyDataSetChanged()

                        // Needed because energy replies that came before the adapter existed were
                        // dropped by setRvItemText.
                        refreshEnergyInfo()//加载列表完成记得重新刷一遍数据
                    }
                }
            })

        }
    }

    /**
     * Updates only the first tile whose tagType matches and notifies just that position; a type
     * with no tile is ignored silently.
     */
    private fun setRvItemText(type: Int, bigText: String, littleText: String = "", isHighlight : Boolean = true) {
        if (centreScreenHomeTagAdapter == null) {
            LogUtil.e("更新数据时候 centreScreenHomeTagAdapter 还没初始化")
            return
        }
        centreScreenHomeTagAdapter!!.data.forEachIndexed { index, centreScreenTagBean ->
            if (centreScreenTagBean.tagType == type) {
                centreScreenTagBean.bigText = bigText
                centreScreenTagBean.littleText = littleText
                centreScreenTagBean.isHighlight = isHighlight
                centreScreenHomeTagAdapter!!.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Writes a reading only into tiles whose tag has choose 1, sensorType 2 or 3, and a sensorMac
     * that ByteUtil.hexStrToLong turns into the reading's macAddress; type 1 gets temperature, 2
     * humidity, 3 luxForEye.
     */
    fun uploadSigEnOceanLux(sigOceanLux: SigOceanLux) {
        if (centreScreenTagList.isNullOrEmpty()) {
            return
        }
        centreScreenTagList!!.forEach {
            if (it.type == 1 && it.choose == 1 && (it.sensorType == 2 || it.sensorType == 3) && sigOceanLux.macAddress == ByteUtil.hexStrToLong(it.sensorMac)) {
                setRvItemText(1, sigOceanLux.temperature.toString() + "℃")
            }
            if (it.type == 2 && it.choose == 1 && (it.sensorType == 2 || it.sensorType == 3) && sigOceanLux.macAddress == ByteUtil.hexStrToLong(it.sensorMac)) {
                setRvItemText(2, sigOceanLux.humidity.toString() + "%")
            }
            if (it.type == 3 && it.choose == 1 && (it.sensorType == 2 || it.sensorType == 3) && sigOceanLux.macAddress == ByteUtil.hexStrToLong(it.sensorMac)) {
                setRvItemText(3, sigOceanLux.luxForEye.toString() + "Lux")
            }
        }
    }

    //本机的温度和湿度 可能本机有多个,上面的是外接的
    //温度精确到 0.1度
    fun updateLocalTemp(temp: Int) {
        // The raw value is divided by 1000, so 23456 becomes 23.456 before
        // StringUtil.saveOnePoint; any exception shows a dash with the unit instead.
        try {
            setRvItemText(1, StringUtil.saveOnePoint(temp / 1000f).toString() + "℃")
        } catch (e: Exception) {
            e.printStackTrace()
            setRvItemText(1, "-℃")
        }
    }

    //湿度，精确到 0.1
    fun uploadLocalHumidity(humidity: Int) {
        // Same scaling as updateLocalTemp: 55000 becomes 55.0 before formatting, and a failure
        // shows a dash with the percent sign.
        try {
            setRvItemText(2, StringUtil.saveOnePoint(humidity / 1000f).toString() + "%")
        } catch (e: Exception) {
            e.printStackTrace()
            setRvItemText(2, "-%")
        }
    }

    /**
     * Fetches totals and readings for the current user, network and device MAC or Android ID, and
     * fills tiles by type: 6 CO2 saved, 4 and 5 energy used and saved, 7 to 10 air readings, 11
     * the daylight-harvest highlight.
     */
    fun refreshEnergyInfo() {
        HttpCall.service.getCentreScreenEnergyInfo(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    Pair("uid", AppGlobalData.getSigUser()!!.uid),
                    Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid),
                    Pair("mac", AppGlobalData.getDeviceMacOrAndroidId())
                )
            )
        ).compose(NetTransformer.transformer()).subscribe(object : HttpObserver<CentreScreenEnergyInfoBean>() {
            override fun success(bean: CentreScreenEnergyInfoBean) {
                // Missing numbers default to the string 0.0 before parsing, so a null field shows
                // as zero in the smallest unit.
                setRvItemText(6, convertWeightUnit((bean.data.savedCo2 ?: "0.0").toDouble()), context.getString(R.string.HY_CO2Saved))
                setRvItemText(4, convertEnergyUnit((bean.data.usedEnergy ?: "0.0").toDouble()), context.getString(R.string.HY_TotalElectricUsed))
                setRvItemText(5, convertEnergyUnit((bean.data.savedEnergy ?: "0.0").toDouble()), context.getString(R.string.HY_TotalElectricSaved))

                if (!centreScreenTagList.isNullOrEmpty()) {
                    // Server temperature and humidity go into tiles 1 and 2 only for tags with
                    // sensorType 4; tags with sensorType 2 or 3 are fed by uploadSigEnOceanLux
                    // instead.
                    synchronized(centreScreenTagList!!) {
                        centreScreenTagList!!.forEach {
                            //没有默认使用open 远程读取的信息的
                            if (it.type == 1 && it.choose == 1 && it.sensorType == 4) {
                                setRvItemText(1, getConvertOtherStr(bean.data.temperature) + "℃")
                            }
                            if (it.type == 2 && it.choose == 1 && it.sensorType == 4) {
                                setRvItemText(2, getConvertOtherStr(bean.data.humidity) + "%")
                            }
                        }
                    }
                }

                // getConvertOtherStr turns a missing value into a dash, so an absent CO2 reading
                // shows a dash followed by ppm.
                setRvItemText(7, getConvertOtherStr(bean.data.co2) + "ppm")
                setRvItemText(8, getConvertOtherStr(bean.data.co) + "ppm")
                setRvItemText(9, getConvertOtherStr(bean.data.pm25) + "ug/m³")
                setRvItemText(10, getConvertOtherStr(bean.data.tvoc) + "ug/m³")
                // A null luxCount counts as 0; tile 11 has no big text, and only its highlight
                // changes, on when luxCount is above zero.
                if ((bean.data.luxCount ?: "0").toInt() > 0) {
                    setRvItemText(11, "", "DaylightHarvest", true)
                } else {
                    setRvItemText(11, "", "DaylightHarvest", false)
                }
                try {
                    // Mirrors the server's period into the selector; a null or non-integer
                    // periodType lands in the catch and selects index 0, all time.
                    viewBinding.msCentreScreenHomeInfoType.selectedIndex = bean.data.periodType!!.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.e("接口返回数据有问题 periodType 使用  0 ")
                    viewBinding.msCentreScreenHomeInfoType.selectedIndex = 0
                }
            }
        })
    }

    /**
     * Returns a dash for null, empty or the literal text null; the !! is reached only after
     * TextUtils.isEmpty has ruled out null.
     */
    private fun getConvertOtherStr(str: String?): String{
        if (TextUtils.isEmpty(str)) {
            return "-"
        }
        if (str == "null") {
            return "-"
        }
        return str!!
    }

    //刷新蓝牙状态
    //0：未开启   1： 未连接     2：已连接
    fun refreshBleStatus(status: Int) {
        // Values outside 0 to 2 match no branch and leave the current icon.
        viewBinding.apply {
            when (status) {
                0 -> ivCentreScreenMainBp.setImageResource(R.mipmap.bp_not_open)
                1 -> ivCentreScreenMainBp.setImageResource(R.mipmap.bp_not_connected)
                2 -> ivCentreScreenMainBp.setImageResource(R.mipmap.bp_connected)
            }
        }
    }

    //刷新网络状态
    //0：无网络   1： rj45     2：WiFi
    fun refreshNetworkIcon() {
        // Ethernet takes precedence over Wi-Fi; Wi-Fi first shows the fullest bars, and later RSSI
        // broadcasts refine the level.
        if (isEthernetConnected()) {
            refreshNetworkStatus(1)
        } else if (isWifiConnected()) {
            refreshNetworkStatus(2)
        } else {
            refreshNetworkStatus(0)
        }
    }

    //0：无网络   1： rj45     2：WiFi
    fun refreshNetworkStatus(status: Int) {
        // Status 2 uses the same fullest-signal Wi-Fi icon as RSSI level 3 in refreshWifiStatus;
        // other values leave the icon unchanged.
        viewBinding.apply {
            when (status) {
                0 -> ivCentreScreenMainNetwork.setImageResource(R.mipmap.network_no_work)
                1 -> ivCentreScreenMainNetwork.setImageResource(R.mipmap.network_rj45_connected)
                2 -> ivCentreScreenMainNetwork.setImageResource(R.mipmap.network_wifi_connected_4)
            }
        }
    }

    //刷新wifi图标
    fun refreshWifiStatus(status: Int) {
        // Skipped on ethernet so an RSSI broadcast cannot replace the wired icon; levels 0 to 3
        // pick the four bar icons.
        if (isEthernetConnected()) return  //如果是有线，不刷新
        viewBinding.apply {
            when (status) {
                0 -> ivCentreScreenMainNetwork.setImageResource(R.mipmap.network_wifi_connected_1)
                1 -> ivCentreScreenMainNetwork.setImageResource(R.mipmap.network_wifi_connected_2)
                2 -> ivCentreScreenMainNetwork.setImageResource(R.mipmap.network_wifi_connected_3)
                3 -> ivCentreScreenMainNetwork.setImageResource(R.mipmap.network_wifi_connected_4)
            }
        }
    }

    //刷新 锁屏图标
    fun refreshLockVisible() {
        (context as MainActivity).runOnUiThread {
            // Visible only when the setting equals 1; a null settings object also hides the icon.
            viewBinding.apply {
                ivCentreScreenMainLock.visibility =
                    if (AppGlobalData.centreScreenSettings?.lockScreenEnabled == 1)
                        View.VISIBLE
                    else
                        View.GONE
            }
        }
    }


    // kWh
    fun convertEnergyUnit(kWh: Double) : String {
        // The unit is chosen before rounding, with thresholds of 1e3, 1e6 and 1e9 kWh; the value
        // is rounded to 2 decimals HALF_DOWN and trailing zeros are dropped, so 1500 kWh gives
        // 1.5MWh and 42.0 kWh gives 42kWh.
        val result = if (kWh >= 1_000_000_000) { // 1 TWh
            val value = BigDecimal((kWh / 1_000_000_000).toString())
            value.setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "TWh"
        } else if (kWh >= 1_000_000) { // 1 GWh
            val value = BigDecimal((kWh / 1_000_000).toString())
            value.setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "GWh"
        } else if (kWh >= 1_000) { // 1 MWh
            val value = BigDecimal((kWh / 1_000).toString())
            value.setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "MWh"
        } else {
            val value = BigDecimal(kWh.toString())
            value.setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() + "kWh"
        }
        return result
    }

    //千克
    fun convertWeightUnit(kg: Double): String {
        // Uses the same rounding as convertEnergyUnit, with thresholds of 1e3 and 1e6 kg; because
        // the unit is picked before rounding, 999.999 kg rounds to 1000.00 and prints as 1000kg,
        // while 2500 kg prints 2.5t.
        val result = if ( kg >= 1_000_000) { // 1 kt
            val value = BigDecimal((kg / 1_000_000).toString())
            value.setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() +"kt"
        } else if (kg >= 1_000) { // 1 t
            val value = BigDecimal((kg / 1_000).toString())
            value.setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() +"t"
        } else {
            val value = BigDecimal((kg).toString())
            value.setScale(2, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString() +"kg"
        }

        return  result
    }

}
