/*
 * Lets the user choose what a control sends to: a room, group or other publisher address, the
 * all-devices row, or one light's unicast address. goSelectObjectActivity stores the caller's
 * callback in the companion object and starts the screen with the current publish address.
 * initCreate turns that address into the starting tab, and refreshTabSelect loads that tab's list
 * from MeshNetworkDb through Rx and passes it to refreshRv. The adapter's selectAddress holds the
 * pending choice until Save. saveFinish writes it into selectLightSensorItemBean, finishes, and
 * calls the shared callback once before clearing it.
 */
package com.lanlelix.sig.scene.create.selectlight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SelectGroupOrRoomBean
import com.lanlelix.sig.bean.SelectGroupOrRoomContentBean
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.databinding.ActivitySelectGroupOrRoomBinding
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Maybe
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class SimpleSelectObjectActivity : BaseActivity<ActivitySelectGroupOrRoomBinding>() {

    companion object {
        val REQUEST_SIMPLE_SELECT_OBJECT_CODE = 4006
        /**
         * Static, so it outlives any one activity instance; it is cleared after it is called in
         * saveFinish, or in onDestroy when the activity is finishing.
         */
        var selectObjectCallBack: ((control: Int) -> Unit)? = null
        fun goSelectObjectActivity(
            activity: Activity,
            publishAddress: Int,
            callBack: (control: Int) -> Unit
        ) {
            // Stored before the activity starts, so it is already set whenever Save is pressed.
            selectObjectCallBack = callBack
            val intent = Intent(activity, SimpleSelectObjectActivity::class.java)
            intent.putExtra("publishAddress", publishAddress)
            activity.startActivityForResult(intent, REQUEST_SIMPLE_SELECT_OBJECT_CODE)
        }
    }

    var selectLightSensorItemBean: SelectLightSensorItemBean? = null
    var adapter: SelectGroupOrRoomAdapter? = null

    override fun createViewBinding(): ActivitySelectGroupOrRoomBinding {
        return ActivitySelectGroupOrRoomBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SelectControlObject)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_group_or_room
    }

    override fun initCreate() {
        // If the extra is missing, the screen starts as if the all-lightness address had been
        // passed.
        val publishAddress = intent.getIntExtra(
            "publishAddress",
            SendMessageUtil.ALL_LIGHTNESS_ADDRESS
        )
        selectLightSensorItemBean = SelectLightSensorItemBean()
        selectLightSensorItemBean!!.setControl(publishAddress)
        viewBinding.btsllSelectGroupOrRoomDevices.setArrStr(
            arrayOf(
                getString(R.string.HY_RoomOrGroup),
                getString(R.string.HY_SingleDevice)
            )
        )
        // Uses the address read back from the bean after setControl. A nonzero address below
        // MIN_PUBLISHER opens the single-device tab; zero, or any address at or above
        // MIN_PUBLISHER, opens the room-or-group tab.
        if (selectLightSensorItemBean!!.controlObjectAddress < AppGlobalData.MIN_PUBLISHER) {
            if (selectLightSensorItemBean!!.controlObjectAddress != 0) {
                viewBinding.btsllSelectGroupOrRoomDevices.setSelectPosition(1)
            } else {
                viewBinding.btsllSelectGroupOrRoomDevices.setSelectPosition(0)
            }
        } else {
            viewBinding.btsllSelectGroupOrRoomDevices.setSelectPosition(0)
        }
        refreshTabSelect()
    }

    @SuppressLint("CheckResult")
    override fun setListener() {
        // The all-devices checkbox does not take taps itself; its row's click listener below does
        // the toggling instead.
        viewBinding.includeSelectGroupOrRoom.icbSelectGroupOrRoomAll.isClickable = false
        viewBinding.includeSelectGroupOrRoom.llSelectGroupOrRoomItem.setOnClickListener { view: View? ->
            if (adapter == null) {
                return@setOnClickListener
            }
            // Save appears only after the user has changed something.
            viewBinding.tvSelectGroupOrRoomSave.visibility = View.VISIBLE
            // toggle between "all devices" (65277) and nothing selected
            if (adapter!!.selectAddress == SendMessageUtil.ALL_LIGHTNESS_ADDRESS) {
                adapter!!.selectAddress = 0
            } else {
                adapter!!.selectAddress = SendMessageUtil.ALL_LIGHTNESS_ADDRESS
            }
            adapter!!.clearSelectNameNotify()
        }
        viewBinding.tvSelectGroupOrRoomSave.setOnClickListener { view: View? ->
            saveFinish()
        }

        // On a tab switch, the existing adapter is reset with address 0 before the other tab's
        // list is loaded into it.
        viewBinding.btsllSelectGroupOrRoomDevices.setOnItemSelectedListener { i: Int, s: String ->
            if (adapter != null) {
                adapter!!.clearSelectNameNotify(0, true)
            }
            refreshTabSelect()
        }
    }

    private fun refreshTabSelect() {
        // Positions other than 0 and 1 leave the list unchanged.
        when (viewBinding.btsllSelectGroupOrRoomDevices.getSelectPosition()) {
            0 -> {
                setZoneOrGroupToRv()
                // The all-devices row belongs only to the room-or-group tab and is hidden on the
                // device tab.
                viewBinding.includeSelectGroupOrRoom.llSelectGroupOrRoomItem.visibility =
                    View.VISIBLE
            }
            1 -> {
                setLightToRv()
                viewBinding.includeSelectGroupOrRoom.llSelectGroupOrRoomItem.visibility =
                    View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * 添加group和View
     */
    @SuppressLint("CheckResult")
    private fun setZoneOrGroupToRv() {
        // Two chained queries: the node count for the current network fills the all-devices label,
        // for example a count of 7 gives the HY_AllDevice text followed by "(7)", and then the
        // network's publishers are fetched.
        MeshNetworkDb.getSigNodeDbTransfer()
            .selectCountByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
            .compose(SchedulerTransformer.transformerMayBe())
            .flatMap { it: Long ->
                viewBinding.includeSelectGroupOrRoom.tvSelectGroupOrRoomNameCount.text =
                    getString(R.string.HY_AllDevice) + "(" + it + ")"
                MeshNetworkDb.getSigPublisherDbTransfer().selectAllByNidLightOrderByType(
                    AppGlobalData.getCurrentSigNetwork()!!
                        .nid
                )
            }
            .compose(SchedulerTransformer.transformerMayBe())
            .subscribe { it: List<SigPublisher> ->
                val listBean: MutableList<SelectGroupOrRoomBean> = ArrayList()
                // Each flag makes sure a header is added only once, just before the first
                // publisher of its type. For types 1, 1, 2 the result is Room header, publisher,
                // publisher, Group header, publisher. If one type showed up again later, it would
                // get no second header.
                var isAddZone = false
                var isAddGroup = false
                var isAddView = false
                for (publisher in it) {
                    // The subscription count becomes the content row's third value; rows on the
                    // device tab use -1 there instead.
                    val addressSize = publisher.subscriptions.size
                    when (publisher.publishType) {
                        1 -> //title
                            if (!isAddZone) {
                                listBean.add(
                                    SelectGroupOrRoomBean(
                                        getString(R.string.HY_Room)
                                    )
                                )
                                isAddZone = true
                            }
                        2 -> if (!isAddGroup) {
                            listBean.add(
                                SelectGroupOrRoomBean(getString(R.string.HY_Group))
                            )
                            isAddGroup = true
                        }
                        3 -> if (!isAddView) {
                            listBean.add(
                                SelectGroupOrRoomBean(
                                    getString(R.string.HY_GenericPush)
                                )
                            )
                            isAddView = true
                        }
                        else -> {
                        }
                    }
                    //content
                    listBean.add(
                        SelectGroupOrRoomBean(
                            SelectGroupOrRoomContentBean(
                                publisher!!.name,
                                publisher.publishAddress,
                                addressSize
                            )
                        )
                    )
                }
                refreshRv(listBean)
            }
    }

    /**
     * Builds the device tab. It takes the type-1 publishers, keeps only those whose own address
     * has at least one node in this network, and gives each kept one a header row with its name,
     * followed by one row per light (name and unicast). All the lookups inside flatMap are
     * synchronous calls made in sequence.
     */
    @SuppressLint("CheckResult")
    private fun setLightToRv() {
        //1.获取zone
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(
                1, AppGlobalData.getCurrentSigNetwork()!!
                    .nid
            )
            .flatMap<MutableList<SelectGroupOrRoomBean>> { rooms ->
                val listRooms: MutableList<SigPublisher?> = ArrayList()
                for (i in rooms.indices) {
                    val count = MeshNetworkDb.getSigNodeDbTransfer().selectCountByNidAndRoomId(
                        rooms[i].nid,
                        rooms[i].publishAddress
                    )
                    // A room with no nodes is left out, so no header appears with nothing under
                    // it.
                    if (count > 0) {
                        listRooms.add(rooms[i])
                    }
                }
                //2.遍历看是否有灯，eg：唯一标识
                val listBean: MutableList<SelectGroupOrRoomBean> = ArrayList()
                for (rr in listRooms) {
                    listBean.add(
                        SelectGroupOrRoomBean(
                            rr!!.name
                        )
                    )
                    //3.获取灯
                    val lights =
                        MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!
                                .nid, rr.publishAddress
                        )
                    // A room whose light query returns null still keeps its header row.
                    if (lights != null) {
                        for (l in lights.indices) {
                            listBean.add(
                                SelectGroupOrRoomBean(
                                    SelectGroupOrRoomContentBean(
                                        lights[l].name!!, lights[l].unicast, -1
                                    )
                                )
                            )
                        }
                    }
                }
                Maybe.just(listBean)
            }
            .compose(SchedulerTransformer.transformerMayBe())
            .subscribe { listBean ->
                //4.显示list
                if (listBean != null && listBean.isNotEmpty()) {
                    // An empty result clears an existing adapter. If no adapter exists yet, the
                    // list simply stays empty.
                    refreshRv(listBean)
                } else {
                    if (adapter != null) {
                        adapter!!.setList(java.util.ArrayList())
                    }
                }
            }
    }

    /**
     * The first non-empty list creates the adapter and layout manager together, starting from the
     * bean's saved address. Later lists only replace the adapter's items.
     */
    private fun refreshRv(listBean: MutableList<SelectGroupOrRoomBean>) {
        if (listBean.isNotEmpty()) {
            if (adapter == null) {
                viewBinding.rvSelectGroupOrRoom.setLayoutManager(LinearLayoutManager(this))
                adapter = SelectGroupOrRoomAdapter(
                    R.layout.item_select_group_or_room, R.layout.item_device_main_title,
                    listBean, selectLightSensorItemBean?.controlObjectAddress ?: 0
                )
                viewBinding.rvSelectGroupOrRoom.setAdapter(adapter)
                // Tapping the row that is already selected calls clearSelectNameNotify(0); tapping
                // any other row makes its address the new selectAddress.
                adapter!!.setOnItemChildClickListener { ad, view, i ->
                    viewBinding.tvSelectGroupOrRoomSave.visibility = View.VISIBLE
                    val selectBean = adapter!!.getItem(i)
                    if (selectBean.t!!.address == adapter!!.selectAddress) {
                        adapter!!.clearSelectNameNotify(0)
                    } else {
                        adapter!!.selectAddress = selectBean.t!!.address
                        adapter!!.clearSelectNameNotify()
                    }
                }
            } else {
                adapter!!.setList(listBean)
            }

        } else {
            if (adapter != null) {
                adapter!!.setList(java.util.ArrayList())
            }
        }
        if (adapter != null) {
            // After each load, the bean's address is applied again. The bean only changes in
            // saveFinish, so a reload before Save brings back the address the screen opened with.
            adapter!!.clearSelectNameNotify(selectLightSensorItemBean?.controlObjectAddress ?: 0)
        }
    }

    override fun onDestroy() {
        // Only a real exit clears the callback. A destroy without finishing leaves it in place for
        // the next instance.
        if (isFinishing) {
            selectObjectCallBack = null
        }
        super.onDestroy()
    }

    /**
     * The row's checkbox cannot be clicked, so this is the way its checked state gets set from
     * code.
     */
    fun setAllIsCheck(isChecked: Boolean) {
        viewBinding.includeSelectGroupOrRoom.icbSelectGroupOrRoomAll.isChecked = isChecked
    }

    private fun saveFinish() {
        if (selectLightSensorItemBean != null) {
            // With no adapter, nothing was ever loaded, so 0 is saved.
            val control = if (adapter == null) 0 else adapter!!.selectAddress
            selectLightSensorItemBean!!.setControl(control)
        }
        // finish() only schedules the close, so the callback below still runs, reading the value
        // just written into the bean.
        finish()
        if (selectObjectCallBack != null) {
            selectObjectCallBack!!.invoke(selectLightSensorItemBean!!.controlObjectAddress)
            // Cleared right after the call, so each save delivers the result exactly once.
            selectObjectCallBack = null
        }
    }
}
