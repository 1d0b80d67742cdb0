/*
 * Lists the current mesh network's rooms in a switchable grid or list and lets the user create,
 * edit or delete them. initCreate restores the saved layout choice into the two-option selector
 * and then calls refreshUi. refreshUi loads the room records, builds a fresh RoomManagerAdapter
 * each time, and chooses between showing the rooms and showing the create-room or add-device tip.
 * The imageType flag is shared by the selector listener and refreshUi, so it must be set before
 * refreshUi runs. Actions that change the rooms or the layout send UpdateMainFragmentEvent on
 * RxBus and reload the list, while finishing an add-device flow closes this screen.
 */
package com.lanlelix.sig.home.room

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.event.CompleteAddDeviceEvent
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityRoomManagerBinding
import com.lanlelix.sig.device.scan.ScanActivity
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.util.AnimationUtil
import com.lanlelix.sig.util.DbDataUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class RoomManagerActivity :
    BaseActivity<ActivityRoomManagerBinding>() {
    /**
     * Replaced by a new instance on each non-empty load and null until the first one, which is why
     * the empty branch uses a safe call.
     */
    var adapter: RoomManagerAdapter? = null
    /**
     * Persisted under SP_ROOM_IMAGE_TYPE. The selector's positions run the other way: position 0
     * is Large (imageType 1) and position 1 is Small (imageType 0).
     */
    var imageType = 0 //0小图1大图
    override fun createViewBinding(): ActivityRoomManagerBinding =
        ActivityRoomManagerBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int =R.layout.activity_room_manager

    override fun onTitleText(): String =getString(R.string.HY_RoomManager)

    override fun initCreate() {
        viewBinding.btsllRoomManager.setArrStr(
            arrayOf(
                getString(R.string.HY_Large),
                getString(R.string.HY_Small)
            )
        )
        // Defaults to 0, the grid layout, when nothing has been saved. A stored value other than 0
        // or 1 leaves the selector at its initial position.
        imageType = SPUtils.getInstance().getInt(AppGlobalData.SP_ROOM_IMAGE_TYPE, 0)
        when (imageType) {
            0 -> {
                viewBinding.btsllRoomManager.setSelectPosition(1)
            }
            1 -> {
                viewBinding.btsllRoomManager.setSelectPosition(0)
            }
        }
        refreshUi()
    }

    override fun setListener() {
        // Bound to this activity's lifecycle so the subscription ends with the screen; any
        // completed device addition closes the room manager.
        RxBus.toObservable(CompleteAddDeviceEvent::class.java).bindToLifecycle(this)
            .subscribe { event: CompleteAddDeviceEvent? -> finish() }
        // Updates the flag and the stored preference before refreshUi, so the reload uses the new
        // layout; the event lets the home fragment follow the same setting.
        viewBinding.btsllRoomManager.setOnItemSelectedListener { position, title ->
            when (position) {
                0 -> {
                    imageType = 1
                    SPUtils.getInstance().put(AppGlobalData.SP_ROOM_IMAGE_TYPE, 1)
                }
                1 -> {
                    imageType = 0
                    SPUtils.getInstance().put(AppGlobalData.SP_ROOM_IMAGE_TYPE, 0)
                }
            }
            RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT))
            refreshUi()
        }
        viewBinding.tvRoomManagerAdd.setOnClickListener {
            // Launched for a result so that onActivityResult can reload the list after a room is
            // created.
            startActivityForResult(
                Intent(this@RoomManagerActivity, CreateRoomActivity::class.java),
                REQUEST_DEFAULE_CODE
            )
        }
        viewBinding.tvRoomManagerAddDevice.setOnClickListener {
            goToActivity(ScanActivity::class.java)
        }
    }

    private fun refreshUi() {
        // Throws if there is no current network, because of the !! on getCurrentSigNetwork. The
        // query arguments and the true flag are passed through as they stand, and the mapped list
        // is copied to a mutable list for the adapter.
        MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            .toObservable().flatMap { sigPublishers ->
                Observable.just(DbDataUtil.getHomeRoomList(sigPublishers, true))
            }
            .compose(SchedulerTransformer.transformer())
            .subscribe { list: List<HomeRoomBean> ->
                val lis = list.toMutableList()
                if (lis.isNotEmpty()) {
                    viewBinding.btsllRoomManager.visibility = View.VISIBLE
                    viewBinding.tcbtvllRoomManagerCreateZone.visibility = View.GONE
                    // The add-device tip is shown only when exactly one room exists and it has no
                    // nodes; with two or more rooms this branch does not show it.
                    if (lis.size == 1) {
                        if (lis[0].nodeCount <= 0)
                            showAddDevicesTip()
                    }
                    // imageType 0 gives a two-column grid with the small item layout; any other
                    // value gives a single-column list with item_room_manager_big.
                    if (imageType == 0) {
                        viewBinding.rvRoomManager.layoutManager = GridLayoutManager(this@RoomManagerActivity, 2)
                        adapter =
                            RoomManagerAdapter(R.layout.item_room_manager, lis)

                    } else {
                        viewBinding.rvRoomManager.layoutManager = LinearLayoutManager(this)
                        adapter =
                            RoomManagerAdapter(R.layout.item_room_manager_big, lis)
                    }
                    adapter!!.setOnItemClickListener { adapter, view, position ->
                        val bean = adapter.getItem(position) as HomeRoomBean
                        // Only a room with exactly zero nodes offers Delete. A count of 3, or -1,
                        // which the adapter shows as All, goes to the else branch, where only
                        // editing is offered.
                        if (bean.nodeCount == 0) {
                            ItemsIosStyleDialog(this@RoomManagerActivity)
                                .setTitle(bean.sigPublisher!!.name)
                                .setItems(
                                    mutableListOf<String>(
                                        getString(R.string.HY_EditRoom),
                                        getString(R.string.HY_Delete)
                                    )
                                )
                                .setOnItemClickListener { position, itemString ->
                                    when (position) {
                                        0 -> {
                                            CreateRoomActivity.goCreateRoomActivity(
                                                this@RoomManagerActivity,
                                                1,
                                                bean.sigPublisher!!
                                            )
                                        }
                                        1 -> {
                                            // Checks the database again by the room's publish
                                            // address instead of relying on nodeCount, so a room
                                            // that gained nodes after the list was built is
                                            // refused with a toast.
                                            val nodeList =
                                                MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(
                                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                    bean.sigPublisher!!.publishAddress
                                                )
                                            if (nodeList!=null&&nodeList.isNotEmpty()){
                                                ToastUtils.showShort(getString(R.string.HY_DeleteFail))
                                            }else{
                                                MeshNetworkDb.getSigPublisherDbTransfer().deleteByNidPublishAddressHttp(
                                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                                    bean.sigPublisher!!
                                                )
                                                // After a delete, the home fragment is told to
                                                // update and this list reloads, which switches to
                                                // the create-zone tip when no rooms remain.
                                                RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT))
                                                refreshUi()
                                            }
                                        }
                                    }
                                }
                        } else {
                            OkCancelDialog(
                                this@RoomManagerActivity,
                                getString(R.string.HY_NotDeleteZoneInfo),
                                bean.sigPublisher!!.name,
                                getString(R.string.HY_Edit)
                            ).setOkOnClickListener {  //编辑
                                CreateRoomActivity.goCreateRoomActivity(
                                    this@RoomManagerActivity,
                                    1,
                                    bean.sigPublisher!!
                                )
                            }.show()
                        }
                    }
                    viewBinding.rvRoomManager.adapter = adapter
                } else {
                    // Empties the old adapter so stale rooms do not stay visible; the RecyclerView
                    // keeps this emptied adapter.
                    adapter?.setList(arrayListOf())
                    viewBinding.btsllRoomManager.visibility = View.GONE
                    showCreateZoneTip()
                }
            }
    }

    /**
     * This tip and the add-device tip exclude each other: each one shows its own view, hides the
     * other and starts the bounce animation on its view.
     */
    private fun showCreateZoneTip() {
        viewBinding.tcbtvllRoomManagerCreateZone.visibility = View.VISIBLE
        viewBinding.tcbtvllRoomManagerAddDevice.visibility = View.GONE
        AnimationUtil.tipBounce(viewBinding.tcbtvllRoomManagerCreateZone)
    }

    private fun showAddDevicesTip() {
        viewBinding.tcbtvllRoomManagerCreateZone.visibility = View.GONE
        viewBinding.tcbtvllRoomManagerAddDevice.visibility = View.VISIBLE
        AnimationUtil.tipBounce(viewBinding.tcbtvllRoomManagerAddDevice)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code that returns RESULT_OK triggers a reload, not only
        // REQUEST_DEFAULE_CODE.
        if (resultCode == Activity.RESULT_OK) {
            refreshUi()
        }
    }
}
