/*
 * Lets the user choose what a Shelly channel controls (all devices, a set of zones, or a set of
 * individual nodes) and returns the edited channel to the caller as JSON. The channel arrives as a
 * JSON string extra, and its type picks the starting tab. Each tab load rebuilds shellyCtrlBeans
 * from the mesh database before refreshRv pushes the list into the adapter. Row clicks and the
 * all-devices row set the channel type (1 for all, 2 for zones, 3 for nodes) and the selection
 * flags. The done button later reads those flags to fill zones or nodes.
 */
package com.lanlelix.sig.setting.shelly

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ShellyChannel
import com.lanlelix.sig.bean.ShellyCtrlBean
import com.lanlelix.sig.bean.ShellyCtrlItem
import com.lanlelix.sig.databinding.ActivityShellyCtrlObjectBinding
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Maybe
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class ShellyCtrlObjectActivity :BaseActivity<ActivityShellyCtrlObjectBinding>(){
    override fun onTitleText(): String =getString(R.string.HY_SelectControlObject)

    override fun getLayoutId(): Int {
        return R.layout.activity_shelly_ctrl_object
    }

    /**
     * Created on the first non-empty refreshRv and reused afterwards; later loads only swap its
     * list through setList.
     */
    var adapter: ShellyCtrlObjectAdapter? = null
    /**
     * True while the all-devices row is checked; it is set when the zone tab opens for a type 1
     * channel and cleared by any item click.
     */
    var selectAllDevice = false// 选择所有设备
    var shellyChannel: ShellyChannel? = null

    override fun createViewBinding():ActivityShellyCtrlObjectBinding = ActivityShellyCtrlObjectBinding.inflate(layoutInflater)

    override fun initCreate(){
        // Both extras are read with getSerializableExtra and cast to String, so the caller must
        // pass plain strings; the channel extra is required, because the type check below
        // dereferences it with !!.
        val shellyChannelJson = intent.getSerializableExtra("shellyChannel") as String?
        if (shellyChannelJson != null) {
            shellyChannel = Gson().fromJson(shellyChannelJson, ShellyChannel::class.java)
        }
        setTitleText(intent.getSerializableExtra("title") as String?)
        viewBinding.tabShellyCtrlObject.setArrStr(arrayOf(getString(R.string.HY_ZoneList),getString(R.string.HY_ShellyNodeList)))

        // Types 1 and 2 open on the zone tab with the all-devices row shown; any other type, such
        // as 3, opens on the node tab, where that row is hidden.
        if (shellyChannel!!.type == 1 || shellyChannel!!.type == 2) {
            setZoneToRv()
            viewBinding.includeSelectZone.llSelectGroupOrRoomItem.visibility = View.VISIBLE
            viewBinding.tabShellyCtrlObject.setSelectPosition(0)
        } else {
            setDeviceToRv()
            viewBinding.includeSelectZone.llSelectGroupOrRoomItem.visibility = View.GONE
            viewBinding.tabShellyCtrlObject.setSelectPosition(1)
        }
        viewBinding.tvShellyCtrlObject.visibility = View.VISIBLE
    }

    override fun setListener(){
        // The checkbox itself ignores taps, so clicks reach the row and the box only mirrors
        // selectAllDevice.
        viewBinding.includeSelectZone.icbSelectGroupOrRoomAll.isClickable = false
        viewBinding.includeSelectZone.llSelectGroupOrRoomItem.setOnClickListener {
            // Turning all-devices on sets type 1 and clears every item flag, so no zone stays
            // chosen alongside it; turning it off only unchecks the box and leaves the type as it
            // was.
            selectAllDevice = !selectAllDevice
            viewBinding.includeSelectZone.icbSelectGroupOrRoomAll.isChecked = selectAllDevice
            if (selectAllDevice) {
                shellyChannel?.type = 1
                for (shellyCtrlBean in shellyCtrlBeans!!) {
                    if (shellyCtrlBean.t != null) {
                        shellyCtrlBean.t!!.selected = false
                    }
                }
            }
            refreshRv()
        }
        viewBinding.tvShellyCtrlObject.setOnClickListener{
            val intent = Intent()
            val list: MutableList<Int> = ArrayList()
            // Header entries have a null t and are skipped, so list holds only the addresses of
            // checked items; for example, checked zones 4 and 7 give [4,7].
            for (shellyCtrlBean in shellyCtrlBeans!!) {
                if (shellyCtrlBean.t != null && shellyCtrlBean.t!!.selected) {
                    list.add(shellyCtrlBean.t!!.address)
                }
            }
            // The list is stored only when the type matches the visible tab; a type 1 channel, or
            // a type that does not match the tab, is returned with zones and nodes unchanged.
            if (shellyChannel != null && shellyChannel!!.type == 2 && viewBinding.tabShellyCtrlObject.getSelectPosition() == 0) {
                shellyChannel!!.zones = GsonUtils.toJson(list)
            } else if (shellyChannel != null && shellyChannel!!.type == 3 && viewBinding.tabShellyCtrlObject.getSelectPosition() == 1) {
                shellyChannel!!.nodes = GsonUtils.toJson(list)
            }
            intent.putExtra("shellyChannel", GsonUtils.toJson(shellyChannel))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        // Each load assigns a new shellyCtrlBeans, so flags set on the other tab are dropped and
        // are rebuilt only from the channel's saved zones or nodes.
        viewBinding.tabShellyCtrlObject.setOnItemSelectedListener { _, _ ->
            adapter?.notifyChanged()

            when(viewBinding.tabShellyCtrlObject.getSelectPosition()){
                0 ->{ // zones
                    setZoneToRv()
                    viewBinding.includeSelectZone.llSelectGroupOrRoomItem.visibility = View.VISIBLE
                }
                1->{ // nodes
                    setDeviceToRv()
                    viewBinding.includeSelectZone.llSelectGroupOrRoomItem.visibility = View.GONE

                }
            }
        }
    }
    /**
     * List currently shown, with headers and items mixed; every load replaces it with a fresh
     * list, and the async callbacks compare identity against that list before writing to it.
     */
    var shellyCtrlBeans: MutableList<ShellyCtrlBean>? = null
    /**
     * Builds the zone list: one header, then every publisher with publishType 1 and at least one
     * subscription, labelled with its subscription count. The node count query only gates the
     * chain and sets the all-devices label; its value is not used. If the tab changes before the
     * query returns, shellyCtrlBeans no longer refers to beans, and the result is dropped.
     */
    private fun setZoneToRv() {
        val beans: MutableList<ShellyCtrlBean> = ArrayList()
        shellyCtrlBeans = beans
        shellyCtrlBeans!!.add(ShellyCtrlBean(getString(R.string.HY_ZoneList)))
        if (shellyChannel!!.type == 1) {
            selectAllDevice = true
            viewBinding.includeSelectZone.icbSelectGroupOrRoomAll.isChecked = selectAllDevice
        }
        MeshNetworkDb.getSigNodeDbTransfer().
        selectCountByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
            .compose(SchedulerTransformer.transformerMayBe())
            .flatMap {
                viewBinding.includeSelectZone.tvSelectGroupOrRoomNameCount.text = getString(R.string.HY_AllDevice)
                MeshNetworkDb.getSigPublisherDbTransfer().selectAllByNidLightOrderByType(AppGlobalData.getCurrentSigNetwork()!!.nid)
            }
            .compose(SchedulerTransformer.transformerMayBe())
            .subscribe { sigPublisherList ->
                if (shellyCtrlBeans !== beans) return@subscribe
                for (groupOrRoomItem in sigPublisherList) {
                    if (groupOrRoomItem.publishType == 1 && groupOrRoomItem.subscriptions.size > 0) {
                        var selected = false
                        if (shellyChannel!!.type == 2) {
                            // zones holds a JSON int array; a zone is marked when its
                            // publishAddress appears in it, so zones "[4,7]" marks the publisher
                            // at address 7.
                            val zones = Gson().fromJson(shellyChannel!!.zones, IntArray::class.java)
                            if (zones != null) {
                                for (zn in zones) {
                                    if (zn == groupOrRoomItem.publishAddress) {
                                        selected = true
                                        break
                                    }
                                }
                            }
                        }
                        shellyCtrlBeans!!.add(
                            ShellyCtrlBean(
                                ShellyCtrlItem(
                                    groupOrRoomItem.name,
                                    groupOrRoomItem.publishAddress,
                                    groupOrRoomItem.subscriptions.size,
                                    selected
                                )
                            )
                        )
                    }
                }
                refreshRv()
            }
    }


    /**
     * Builds the node list grouped by room. Rooms are the type 1 publishers of the current
     * network, kept only if at least one node belongs to them. Each kept room gives a header
     * followed by its nodes. Nodes get nodeCount -1, so the adapter shows no count. For a type 3
     * channel, a node is marked when its unicast address is in the channel's nodes array.
     */
    private fun setDeviceToRv() {
        val beans: MutableList<ShellyCtrlBean> = ArrayList()
        shellyCtrlBeans = beans
        MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNid(1,AppGlobalData.getCurrentSigNetwork()!!.nid)
            .flatMap { rooms ->
                //只保留有节点的房间
                val items: MutableList<ShellyCtrlBean> = ArrayList()
                val roomList: MutableList<SigPublisher> = ArrayList()
                for (publisher in rooms) {
                    if (MeshNetworkDb.getSigNodeDbTransfer().
                        selectCountByNidAndRoomId(publisher.nid, publisher.publishAddress) > 0) {
                        roomList.add(publisher)
                    }
                }
                for (room in roomList) {
                    items.add(ShellyCtrlBean(room.name))
                    val sigNodes = MeshNetworkDb.getSigNodeDbTransfer()
                        .selectAllByNidAndRoomIdNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid, room.publishAddress)
                    if (sigNodes != null) {
                        for (sigNode in sigNodes) {
                            var selected = false
                            if (shellyChannel!!.type == 3) {
                                val nodes = Gson().fromJson(shellyChannel!!.nodes, IntArray::class.java)
                                if (nodes != null) {
                                    for (nd in nodes) {
                                        if (nd == sigNode.unicast) {
                                            selected = true
                                            break
                                        }
                                    }
                                }
                            }
                            items.add(
                                ShellyCtrlBean(
                                    ShellyCtrlItem(
                                        sigNode.name,
                                        sigNode.unicast,
                                        -1,
                                        selected
                                    )
                                )
                            )
                        }
                    }
                }
                Maybe.just(items)
            }
            .compose(SchedulerTransformer.transformerMayBe())
            .subscribe {
                // Same staleness check as the zone load; an empty result clears the adapter
                // instead of calling refreshRv.
                if (shellyCtrlBeans !== beans) return@subscribe
                beans.addAll(it)
                if (it != null && it.isNotEmpty()) {
                    refreshRv()
                } else {
                    adapter?.setList(ArrayList())
                }
            }
    }


    /**
     * Shows shellyCtrlBeans: the first non-empty list creates the adapter and its click handler,
     * later lists go through setList, and a null or empty list clears an existing adapter.
     */
    private fun refreshRv() {
        if (shellyCtrlBeans != null && shellyCtrlBeans!!.isNotEmpty()) {
            if (adapter == null) {
                viewBinding.rvSelectGroupOrRoom.layoutManager = LinearLayoutManager(this)
                adapter = shellyCtrlBeans?.let { ShellyCtrlObjectAdapter(R.layout.item_select_group_or_room, R.layout.item_device_main_title, it) }
                viewBinding.rvSelectGroupOrRoom.adapter = adapter
                // An item click sets the channel type from the visible tab (2 on zones, 3 on
                // nodes), flips that entry's flag, and unchecks all-devices; an entry with a null
                // t keeps no flag.
                adapter?.setOnItemChildClickListener { _, _, position ->
                    if (viewBinding.tabShellyCtrlObject.getSelectPosition() == 0) {
                        shellyChannel?.type = 2
                    } else if (viewBinding.tabShellyCtrlObject.getSelectPosition() == 1) {
                        shellyChannel?.type = 3
                    }
                    val item = adapter!!.getItem(position) as ShellyCtrlBean
                    val selected = item.t?.selected ?: false
                    item.t?.selected = !selected

                    selectAllDevice = false
                    viewBinding.includeSelectZone.icbSelectGroupOrRoomAll.isChecked = selectAllDevice
                    // A full redraw so the row checkbox shows the flipped flag.
                    adapter!!.notifyChanged()

                }
            } else {
                adapter?.setList(shellyCtrlBeans)
            }
        } else {
            adapter?.setList(ArrayList())
        }
    }

}
