/*
 * Lets the user pick motion sensors, grouped by room in an expandable list, and returns the chosen
 * sensor unicast addresses to the launching screen. The launcher passes preselected unicasts in
 * the "SelectList" extra. refreshUi loads publishers of type 1 for the current network and builds
 * one title node per publisher, with a child per sensor; children whose unicast is in that list
 * start selected. While resumed, SensorReceive messages from RxBus flash the matching row's red
 * indicator and may update its stored publish address. The done button collects the selected
 * children and finishes with RESULT_OK, or shows a toast if none are selected.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandRoomMotionSensorTitleN
import com.lanlelix.sig.bean.HomeRoomMotionSensorBean
import com.lanlelix.sig.bean.RoomMotionSensorTitleBean
import com.lanlelix.sig.databinding.ActivitySelectorMotionSensorBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.scene.create.devicelist.RoomMotionSensorChildN
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class SelectorMotionSensorActivity : BaseActivity<ActivitySelectorMotionSensorBinding>() {
    companion object {
        /**
         * Copies the preselected unicasts into an ArrayList because the intent extra takes one;
         * the result returns under REQUEST_DEFAULE_CODE.
         */
        fun goSelectorMotionSensorActivityForResult(activity: Activity, selectList: List<Int>) {
            val intent = Intent(activity, SelectorMotionSensorActivity::class.java)
            intent.putIntegerArrayListExtra("SelectList", ArrayList<Int>(selectList))
            activity.startActivityForResult(intent, BaseActivity.REQUEST_DEFAULE_CODE)
        }
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_TestMotionSensorSelectSensor)
    }

    override fun createViewBinding(): ActivitySelectorMotionSensorBinding {
        return ActivitySelectorMotionSensorBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_selector_motion_sensor
    }

    /**
     * The adapter is built over this same list, so expand toggles mutate these nodes directly and
     * then call setList.
     */
    val roomList: MutableList<BaseNode> = arrayListOf()

    override fun initCreate() {
        viewBinding.tvTestMotionSensorDone.visibility = View.VISIBLE
        mSelectList = this.intent.getIntegerArrayListExtra("SelectList")
        // The toolbar button collapses every group if at least one is expanded, otherwise it
        // expands all. It is ignored while roomList is empty; roomList is filled in the same block
        // that creates mAdapter, so the mAdapter!! in onAllTreeExpandOrCollapse has an adapter to
        // use.
        setBarContent({
            if (roomList.isNotEmpty()) {
                onAllTreeExpandOrCollapse(!checkTreeExpandStatus())
            }
        }, "", R.mipmap.tree_show)
    }

    /**
     * Null when the launcher passed no extra; then no sensor starts selected.
     */
    var mSelectList: List<Int>? = null

    override fun onResume() {
        super.onResume()
        // Registered on every resume and bound to the lifecycle, so each subscription ends at the
        // matching lifecycle event instead of stacking up.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                if (it is SensorReceive) {
                    if (!ObjectUtils.isEmpty(mAdapter?.data)) {
                        mAdapter!!.data.forEachIndexed { index, node ->
                            if (node is RoomMotionSensorChildN) {
                                // A report belongs to a row when its src equals that row's sensor
                                // unicast.
                                if (node.motionSensorElement.unicast == it.src) {
                                    // Flash the red indicator of the sensor that reported
                                    mAdapter!!.getViewByPosition(index, R.id.v_red_icon)?.apply {
                                        visibility = View.VISIBLE
                                        // Hides the indicator again after 1500 ms, unless the
                                        // lifecycle binding disposes the timer first.
                                        io.reactivex.Observable.timer(1500, TimeUnit.MILLISECONDS)
                                            .compose(bindToLifecycle())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe {
                                                visibility = View.INVISIBLE
                                            }
                                    }
                                    // The stored publish address changes only when the report's
                                    // dst differs from it and is not the phone's address for this
                                    // user, which is PHONE_ADDRESS minus userIndex. Example: with
                                    // a stored value A and dst B, where B is not that phone
                                    // address, A becomes B.
                                    if (node.motionSensorElement.publishAddress != it.dst && it.dst != AppGlobalData.PHONE_ADDRESS - AppGlobalData.getCurrentSigNetwork()!!.userIndex) {
                                        node.motionSensorElement.publishAddress = it.dst
                                        // Persists only the publishAddress column for this
                                        // element, then redraws the whole list.
                                        MeshNetworkDb.getMotionSensorElementDbTransfer()
                                            .paramsUpdate(
                                                node.motionSensorElement,
                                                hashMapOf(Pair("publishAddress", node.motionSensorElement.publishAddress))
                                            )
                                        mAdapter!!.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        // Reloads on every resume; after the first load the existing adapter is reused.
        refreshUi()
        // Pairs with onStop, which sends the white model and sets the proxy filter to an empty
        // address list.
        SendMessageUtil.sendBlackModel()
    }

    override fun onStop() {
        super.onStop()
        SendMessageUtil.sendWhiteModel()
        SendMessageUtil.proxyConfigAddAddressToFilter(arrayListOf())
    }

    var mAdapter: SelectorMotionSensorListAdapter? = null

    fun refreshUi() {
        // The database reads run inside flatMap, upstream of
        // compose(SchedulerTransformer.transformer()), so they use whatever scheduler that
        // transformer sets.
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            .toObservable()
            .flatMap {
                val mutableList = arrayListOf<ExpandRoomMotionSensorTitleN>()
                // Each publisher is treated as a room, and its publishAddress is used as the room
                // id for the sensor lookup. Publishers with no sensors are skipped and produce no
                // group.
                for (publisher in it) {
                    val list =
                        MeshNetworkDb.getMotionSensorElementDbTransfer()
                            .selectAllByNidAndRoomId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                publisher.publishAddress
                            )
                    if (null == list || list.isEmpty()) {
                        continue
                    }
                    val listNode: MutableList<BaseNode> = ArrayList()
                    var isSelect = false
                    for (sensor in list) {
                        // Reset for each sensor. The sensor is selected if its unicast appears
                        // anywhere in mSelectList.
                        isSelect = false

                        mSelectList?.apply {
                            for (i in this) {
                                if (i == sensor.unicast) {
                                    isSelect = true
                                }
                            }
                        }

                        listNode.add(
                            RoomMotionSensorChildN(
                                isSelect,
                                MeshNetworkDb.getSigNodeDbTransfer()
                                    .selectByNidAndUnicast(publisher.nid, sensor.mainUnicast)!!,
                                "${getString(R.string.HY_ControlObject)}:"+DbDataUtil.getControlName(sensor.publishAddress),
                                sensor
                            )
                        )
                    }
                    // The title is selected if any child is selected. For example, children false
                    // and true give true. The loop runs only when mSelectList is non-null, and
                    // that is also the only case in which a child can be selected.
                    isSelect = false
                    val roomBean = HomeRoomMotionSensorBean(publisher, listNode.size)
                    mSelectList?.apply {
                        for (i in listNode) {
                            isSelect = isSelect or (i as RoomMotionSensorChildN).isSelect
                        }
                    }

                    mutableList.add(
                        ExpandRoomMotionSensorTitleN(
                            listNode,
                            RoomMotionSensorTitleBean(
                                isSelect,
                                roomBean
                            )
                        )
                    )
                }
                Observable.just(mutableList)
            }
            .compose(SchedulerTransformer.transformer())
            .subscribe {
                roomList.clear()
                roomList.addAll(it)
                // The first load sets the layout manager, the adapter in mode 1 and the click
                // listener; later loads only replace the data.
                if (mAdapter == null) {
                    viewBinding.rvSelectorMotionSensor.layoutManager = LinearLayoutManager(this)
                    mAdapter = SelectorMotionSensorListAdapter(
                        roomList,
                        1
                    )
                    viewBinding.rvSelectorMotionSensor.adapter = mAdapter
                    // Tapping a title flips the expansion of the roomList group whose publisher
                    // has the same publishAddress, then refreshes the list. Passing false
                    // afterwards updates only the toolbar icon and leaves the other groups as they
                    // are.
                    mAdapter!!.setOnItemClickListener { adapter, view, position ->
                        if (adapter.getItem(position) is ExpandRoomMotionSensorTitleN) {
                            val node = adapter.getItem(position) as ExpandRoomMotionSensorTitleN
                            for (it in roomList) {
                                if (it !is ExpandRoomMotionSensorTitleN) {
                                    continue
                                }
                                if (it.titleBean.homeRoomBean.sigPublisher!!.publishAddress == node.titleBean.homeRoomBean.sigPublisher!!.publishAddress) {
                                    it.isExpanded = !it.isExpanded
                                    break
                                }
                            }

                            mAdapter!!.setList(roomList)
                            onAllTreeExpandOrCollapse(checkTreeExpandStatus(), false)
                        }
                    }

                } else {
                    mAdapter!!.setList(roomList)

                }
            }
    }

    /**
     * True as soon as one group is expanded; false for an empty list.
     */
    private fun checkTreeExpandStatus():Boolean{
        for (i in 0 until roomList.size) {
            if(roomList[i] is ExpandRoomMotionSensorTitleN){
                val scenNode = roomList[i] as ExpandRoomMotionSensorTitleN
                if(scenNode.isExpanded){
                    return true
                }
            }
        }
        return false
    }

    /**
     * The icon is tree_show when expanding and tree_shrink otherwise. With isRefreshUi true, every
     * group's expansion is set to isAllExpand, which needs mAdapter to exist.
     */
    private fun onAllTreeExpandOrCollapse(isAllExpand: Boolean, isRefreshUi: Boolean? = true) {
        if (isAllExpand) {
            setBarRightImageResource(R.mipmap.tree_show)
        } else {
            setBarRightImageResource(R.mipmap.tree_shrink)
        }
        if (isRefreshUi == true) {
            for (i in 0 until roomList.size) {
                if (roomList[i] is ExpandRoomMotionSensorTitleN) {
                    val scenNode = roomList[i] as ExpandRoomMotionSensorTitleN;
                    scenNode.isExpanded = isAllExpand
                }
            }
            mAdapter!!.setList(roomList)
        }
    }

    override fun setListener() {
        super.setListener()
        // Every BaseReceiveMessage, not only sensor reports, triggers successReceive for as long
        // as the lifecycle binding lasts.
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                successReceive()
            }

        viewBinding.tvTestMotionSensorDone.setOnClickListener {
            val list = mutableListOf<Int>()
            // Reads each item's childNode rather than the visible rows, so selected sensors in
            // collapsed groups count too. Items whose childNode is null or empty are skipped, and
            // every child is cast to RoomMotionSensorChildN.
            mAdapter!!.data.forEach {
                if(!ObjectUtils.isEmpty(it.childNode)){
                    it.childNode!!.forEach{ childNode ->
                        val sensorChild = childNode as RoomMotionSensorChildN
                        if(sensorChild.isSelect){
                            list.add(sensorChild.motionSensorElement.unicast)
                        }

                    }
                }
            }
            // At least one sensor must be selected. Otherwise the screen stays open and shows a
            // toast.
            if(list.size > 0){
                val intent = Intent()
                intent.putIntegerArrayListExtra("SelectList", ArrayList<Int>(list))
                setResult(RESULT_OK, intent)
                finish()
            }else{
                ToastUtils.showLong(getString(R.string.HY_TestMotionSensorEmptyInfo))
            }

        }
    }
}
