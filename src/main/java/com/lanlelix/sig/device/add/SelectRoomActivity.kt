/*
 * Lets the user pick a room for the scanned Bluetooth devices, then passes the devices and that
 * room's SigPublisher to AddDeviceActivity. On each resume it fetches the virtual device list from
 * the server only until one fetch succeeds, then calls updateRoom. updateRoom loads type 1
 * publishers of the current network from the mesh database, builds the adapter the first time and
 * only swaps its list after that. Picking a room shows the underlined tip when that room has a
 * virtual device with nodeId 0. The tip opens BindVirtualDeviceActivity, whose result replaces
 * devices, and a CompleteAddDeviceEvent on RxBus closes the screen.
 */
package com.lanlelix.sig.device.add

import android.content.Intent
import android.graphics.Paint
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.event.CompleteAddDeviceEvent
import com.lanlelix.sig.bean.http.VirtualDeviceBean
import com.lanlelix.sig.bean.http.VirtualDeviceListBean
import com.lanlelix.sig.databinding.ActivitySelectRoomBinding
import com.lanlelix.sig.device.virtual.BindVirtualDeviceActivity
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.ble.ScannerBluetoothDevice
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import com.galrabex.novel.rx.transformer.DialogTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class SelectRoomActivity : BaseActivity<ActivitySelectRoomBinding>() {
    var adapter: SelectRoomAdapter? = null
    var devices: ArrayList<ScannerBluetoothDevice>? = null
    override fun createViewBinding(): ActivitySelectRoomBinding {
        return ActivitySelectRoomBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_room
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectRoom)
    }

    override fun initCreate() {
        // The launching intent must carry a "devices" list, because a missing extra throws here.
        devices = intent.getParcelableArrayListExtra("devices")!!
        // OR-ing the flag adds the underline and keeps the paint flags the text view already has.
        viewBinding.tvVirtualDeviceTip.paintFlags = viewBinding.tvVirtualDeviceTip.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onResume() {
        super.onResume()
        // The list stays null until a fetch succeeds, so after a failed fetch the request runs
        // again on the next resume.
        if (virtualDeviceList == null) {
            HttpCall.service.getVirtualDeviceList(
                HttpConfig.getBaseParamSign(mutableMapOf(*arrayOf<Pair<String, Any?>>(
                    Pair("uid", AppGlobalData.getSigUser()!!.uid),
                    Pair("nid", AppGlobalData.getCurrentSigNetwork()!!.nid)
                )))
            )
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(this@SelectRoomActivity, getString(R.string.HY_Loading)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<VirtualDeviceListBean>() {
                    // Null or empty data becomes an empty list, so the request is not repeated
                    // even when the server has no virtual devices.
                    override fun success(result: VirtualDeviceListBean) {
                        // 更新列表
                        if (!ObjectUtils.isEmpty(result.data)) {
                            virtualDeviceList = result.data
                        } else {
                            virtualDeviceList = ArrayList()
                        }
                        updateRoom()
                    }

                    // Rooms still load after a failure, and because virtualDeviceList stays null,
                    // every tip check treats it as empty and hides the tip.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        updateRoom()
                    }
                })
        } else {
            // Later resumes, such as a return from CreateRoomActivity, only reload the rooms so
            // that new rooms show up.
            updateRoom()
        }
    }

    private var completeAddDeviceDisposable: Disposable? = null

    override fun onDestroy() {
        completeAddDeviceDisposable?.dispose()
        super.onDestroy()
    }

    override fun setListener() {
        // Disposing first means repeated calls to setListener never leave two bus subscriptions
        // active.
        completeAddDeviceDisposable?.dispose()
        // Any CompleteAddDeviceEvent ends this screen, whichever screen posted it.
        completeAddDeviceDisposable = RxBus.toObservable(CompleteAddDeviceEvent::class.java).subscribe { finish() }
        viewBinding.tvSelectRoomCreateRoom.setOnClickListener { view: View? ->
            CreateRoomActivity.goCreateRoomActivity(
                this, 0
            )
        }
        // A selectPosition of -1 means no room is chosen, so the user gets a toast and stays here.
        viewBinding.tvSelectRoomNext.setOnClickListener { view: View? ->
            if (adapter!!.selectPosition == -1) {
                ToastUtils.showShort(getString(R.string.HY_NotSelectRoomInfo))
                return@setOnClickListener
            }
            isCloseGatewayAddDeviceActivity()
        }
        // Passes the current devices and the chosen room's virtual devices with nodeId 0, the same
        // filter that decides whether the tip is visible.
        viewBinding.tvVirtualDeviceTip.setOnClickListener { view: View? ->
            val i = Intent(this@SelectRoomActivity, BindVirtualDeviceActivity::class.java)
            i.putExtra("deviceList", devices as Serializable?)
            // This reads the selected row, so it only works after a room has been selected.
            val bean = adapter!!.data[adapter!!.selectPosition]
            val list: MutableList<VirtualDeviceBean> = ArrayList()
            for (b in virtualDeviceList!!) {
                if (b.nodeId == 0 && b.roomId == bean.sigPublisher!!.publishId) {
                    list.add(b)
                }
            }
            i.putExtra("virtualDeviceList", list as Serializable)
            // The result comes back in onActivityResult, which replaces devices.
            startActivityForResult(i, BindVirtualDeviceActivity.BIND_VIRTUAL_DEVICE_REQUEST_CODE)
        }
    }

    private fun isCloseGatewayAddDeviceActivity() {
        // With an MQTT subscription active, the user must confirm, and OK continues only inside
        // the disconnect callback. Cancelling leaves the user on this screen.
        if (MqttAndroidManager.isSubscribed()) {
            OkCancelDialog(
                this@SelectRoomActivity,
                getString(R.string.HY_GatwayNotAddDeviceInfo)
            )
                .setOkOnClickListener { view: View? ->
                    MqttAndroidManager.disconnect {
                        goAddDeviceActivity()
                    }
                }
                .show()
        } else {
            goAddDeviceActivity()
        }
    }

    private fun goAddDeviceActivity() {
        // The room sent on is the SigPublisher of the selected row.
        val itemBean = adapter!!.getItem(adapter!!.selectPosition)!!.sigPublisher
        val intent = Intent(this@SelectRoomActivity, AddDeviceActivity::class.java)
        intent.putParcelableArrayListExtra("devices", devices)
        intent.putExtra("room", itemBean as Parcelable?)
        startActivity(intent)
    }

    fun updateRoom() {
        // Without a current network there are no rooms to query, so the screen closes.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            ToastUtils.showShort(getString(R.string.HY_AddNetworkInfo))
            finish()
            return
        }
        // Loads the publishers of type 1 for the current nid, and the subscribe callback fills the
        // list.
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            .compose(SchedulerTransformer.transformerMayBe())
            .subscribe { sigPublishers: List<SigPublisher> ->
                if (adapter == null) {
                    val list: List<HomeRoomBean> = getHomeRoomList(sigPublishers)
                    adapter = SelectRoomAdapter(R.layout.item_select_room, list)
                    viewBinding.rvSelectRoom.layoutManager = LinearLayoutManager(this@SelectRoomActivity)
                    viewBinding.rvSelectRoom.addItemDecoration(
                        RecycleViewDivider(
                            this@SelectRoomActivity, LinearLayoutManager.HORIZONTAL
                        )
                    )
                    viewBinding.rvSelectRoom.adapter = adapter
                    // Tapping a row marks it as selected, then shows the tip only if
                    // virtualDeviceList has an entry for this room's publishId with nodeId 0.
                    adapter!!.setOnItemClickListener { ap: BaseQuickAdapter<*, *>, view: View, position: Int ->
                        adapter!!.setSelect(position)
                        val bean = ap.getItem(position) as HomeRoomBean
                        if (!ObjectUtils.isEmpty(virtualDeviceList)) {
                            val unboundVirtualDevice =
                                virtualDeviceList!!.firstOrNull { it -> it.roomId == bean.sigPublisher!!.publishId && it.nodeId == 0 }
                            if (unboundVirtualDevice != null) {
                                viewBinding.tvVirtualDeviceTip.visibility = View.VISIBLE
                            } else {
                                viewBinding.tvVirtualDeviceTip.visibility = View.GONE
                            }
                        } else {
                            viewBinding.tvVirtualDeviceTip.visibility = View.GONE
                        }
                    }
                    // 默认只有一个房间, 选中
                    if (list.size == 1) {
                        adapter!!.setSelect(0)
                        if (!ObjectUtils.isEmpty(virtualDeviceList)) {
                            val unboundVirtualDevice =
                                virtualDeviceList!!.firstOrNull { it -> it.roomId == list[0].sigPublisher!!.publishId && it.nodeId == 0 }
                            if (unboundVirtualDevice != null) {
                                viewBinding.tvVirtualDeviceTip.visibility = View.VISIBLE
                            } else {
                                viewBinding.tvVirtualDeviceTip.visibility = View.GONE
                            }
                        } else {
                            viewBinding.tvVirtualDeviceTip.visibility = View.GONE
                        }
                    }
                } else {
                    val list: List<HomeRoomBean> = getHomeRoomList(sigPublishers)
                    // setList replaces the rows but does not change selectPosition.
                    adapter!!.setList(list)
                }
            }
    }

    /**
     * Wraps each publisher in an unselected HomeRoomBean along with its node count. The count is
     * queried by the publisher's nid, with its publishAddress used as the room id.
     */
    private fun getHomeRoomList(publishers: List<SigPublisher>): List<HomeRoomBean> {
        val list: MutableList<HomeRoomBean> = ArrayList()
        for (bean in publishers) {
            val count = MeshNetworkDb.getSigNodeDbTransfer().selectCountByNidAndRoomId(
                bean.nid,
                bean.publishAddress
            )
            list.add(HomeRoomBean(bean, false, count.toInt(), 50, 4000))
        }
        return list
    }


    /**
     * A value of null means no successful fetch has happened yet, while an empty list means the
     * server returned none.
     */
    var virtualDeviceList: List<VirtualDeviceBean>? = null
    var userDefaultDialog: ItemsIosStyleDialog? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Only an OK result from the binding screen replaces devices, so the next step
                // sends the list that screen returned. The result intent must not be null.
                BindVirtualDeviceActivity.BIND_VIRTUAL_DEVICE_REQUEST_CODE -> {
                    devices = data!!.getParcelableArrayListExtra("deviceList")
                }
            }
        }
    }

}
