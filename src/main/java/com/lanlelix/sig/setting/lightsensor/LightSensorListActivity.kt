/*
 * Shows the light sensors of the current mesh network as an expandable list: one EnOceanLux group
 * if any SigOceanLux rows exist, then one group for each room publisher that has
 * LightSensorElements. The activity runs in one of two modes. In plain list mode (jumpType 0),
 * tapping a sensor opens its control or settings screen. In selection mode (jumpType 1, started
 * with intent_action), tapping marks one sensor and Done returns a SelectLightSensorItemBean as
 * the result. setRoomList rebuilds the list from the database on each resume and on each tree
 * toggle, and reapplies the expand state kept in mExpandTitleStatus. RxBus subscriptions bound to
 * the lifecycle patch live lux readings into the shown rows.
 */
package com.lanlelix.sig.setting.lightsensor

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.bean.event.SigEnOceanLuxBroadcastEvent
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityLightSensorListBinding
import com.lanlelix.sig.device.setting.enoceanlux.EnOceanLuxActivity
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeActivity
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeFragment
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.selectlight.SelectControlObjectActivity
import com.lanlelix.sig.scene.create.selectlight.SelectLightSensorActivity
import com.lanlelix.sig.setting.enocean.AddEnOceanByQrAndNfcDialogActivity
import com.lanlelix.sig.setting.enocean.AddSetEnOceanActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ToolUtils
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EnOcean
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class LightSensorListActivity : BaseActivity<ActivityLightSensorListBinding>() {

    /**
     * Created on the first setRoomList call, together with its click handler; later rebuilds only
     * hand it the refilled dataList.
     */
    var mAdapter: LightSensorListAdapter? = null
    /**
     * Holds the top-level ExpandTitleN group nodes, cleared and refilled by setRoomList. Click
     * handlers, Done and the SensorReceive handler reach the sensor rows through each group's
     * childNode list.
     */
    var dataList: MutableList<BaseNode> = ArrayList()
    /**
     * In selection mode this is seeded from the intent extra, and its elementUnicast decides which
     * row starts out marked. It is replaced on each selecting tap and again on Done, and it is
     * passed to EnOceanLuxActivity.
     */
    var mSelectLightSensorItemBean: SelectLightSensorItemBean? = null

    /**
     * 0 means plain list mode and 1 means selection mode; initCreate sets 1 only when the intent
     * action matches intent_action.
     */
    var jumpType = 0
    /**
     * Cache of simple devices for the add picker; it is rebuilt whenever it is null or empty.
     */
    var unSelectList: ArrayList<SigNode>? = null
    /**
     * Maps a group's expandId to its expanded flag: "EnoceanLux" for the EnOceanLux group and the
     * publish address as a string for rooms. A missing key counts as expanded, because setRoomList
     * falls back to true.
     */
    private var mExpandTitleStatus: MutableMap<String, Boolean> = LinkedHashMap()

    companion object {
        // The intent action that callers use to open this screen in selection mode.
        var intent_action = "ACTION_SELECT_LIGHT_SENSOR"
    }

    /**
     * Reports whether the tree counts as expanded and, as a side effect, fills mExpandTitleStatus
     * when it does not yet match the database. dataSize is the room count plus the number of
     * SigOceanLux rows. With 2 rooms and no lux rows, dataSize is 2: a map holding exactly 2
     * entries is handed to ToolUtils, and any other size is reseeded from the adapter.
     */
    private fun checkTreeExpandStatus(): Boolean {
        val roomCount = MeshNetworkDb.getSigPublisherDbTransfer().selectRoomSidNodeCount(AppGlobalData.getCurrentSigNetwork()!!.nid, true)
        val dataSize = roomCount + MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNid(AppGlobalData.getCurrentSigNetwork()!!.nid).size
        var isTreeExpand = false
        // An empty map, or one whose size differs from dataSize, falls through to the else branch,
        // which rebuilds the entries.
        if (mExpandTitleStatus.size > 0 && mExpandTitleStatus.size == dataSize.toInt()) {
            isTreeExpand = ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            // Copies every header's current isExpanded value from the adapter into the map and
            // returns true if at least one header is open. When the adapter is not yet built or
            // has no rows, the result is false.
            if (!mAdapter?.data.isNullOrEmpty()) {
                for (node in mAdapter!!.data) {
                    if (node is ExpandTitleN) {
                        mExpandTitleStatus[node.expandId.toString()] = node.isExpanded
                        if (node.isExpanded) {
                            isTreeExpand = true
                        }
                    }
                }
            }
        }
        return isTreeExpand
    }

    override fun createViewBinding(): ActivityLightSensorListBinding {
        return ActivityLightSensorListBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_light_sensor_list
    }


    public override fun onTitleText(): String {
        return getString(R.string.HY_LuxSensorLists)
    }

    override fun initCreate() {
        // The action check alone picks the mode, the title and whether the Done button is shown.
        if (intent.action == intent_action) {
            setTitleText(getString(R.string.HY_SelectLuxSensor))
            // This extra key must match what the caller puts in; if it is absent, the bean stays
            // null and no row is pre-marked.
            mSelectLightSensorItemBean = intent.getParcelableExtra("mSelectLightSensorItemBean")
            jumpType = 1
            viewBinding.tvSelectLightSensorDone.setVisibility(View.VISIBLE)
        } else {
            setTitleText(getString(R.string.HY_LuxSensorLists))
            viewBinding.tvSelectLightSensorDone.setVisibility(View.GONE)
        }

        // Tree toggle on the bar: it reads the current state, sets the icon, writes the opposite
        // flag to every stored key and rebuilds the list. For example, if the fallback finds one
        // room open, every key becomes false and the rebuild collapses all groups. Headers without
        // a key stay expanded by default.
        setBarContent({ _ ->
                    val isTreeExpand = checkTreeExpandStatus()
                    if (isTreeExpand) {
                        setBarRightImageResource(R.mipmap.tree_shrink)
                    } else {
                        setBarRightImageResource(R.mipmap.tree_show)
                    }

                    for (key in mExpandTitleStatus.keys) {
                        mExpandTitleStatus[key] = !isTreeExpand
                    }
                    setRoomList()
                }
                , "", R.mipmap.tree_show)

    }

    override fun onResume() {
        super.onResume()
        // The rebuild on every resume picks up database changes made in screens opened from here,
        // such as EnOceanLuxActivity.
        setRoomList()
        // Called on each resume; onStop makes the matching sendWhiteModel call.
        SendMessageUtil.sendBlackModel()
    }

    override fun onStop() {
        super.onStop()
        SendMessageUtil.sendWhiteModel()
        // Passes an empty address list to the proxy filter call when the screen stops.
        SendMessageUtil.proxyConfigAddAddressToFilter(ArrayList())
    }

    /**
     * Builds the EnOceanLux group first, then the room groups in the order the publisher query
     * returns them. A row is marked selected only in selection mode with a bean present, when the
     * bean's elementUnicast equals the lux nodeUnicast or the element unicast.
     */
    private fun setRoomList() {
        dataList.clear()
        val sigOceanLuxList: List<SigOceanLux> = MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
        if (!ObjectUtils.isEmpty(sigOceanLuxList)) {
            val childDataList: MutableList<BaseNode> = ArrayList()
            for (sigOceanLux in sigOceanLuxList) {
                if (jumpType == 1 && mSelectLightSensorItemBean != null) {
                    if (mSelectLightSensorItemBean!!.elementUnicast == sigOceanLux.nodeUnicast) {
                        childDataList.add(ExpandObjectChildN(sigOceanLux, ExpandObjectChildN.SETTING_LIGHT_SENSOR_MULTI_METER, isSelected = true))
                    } else {
                        childDataList.add(ExpandObjectChildN(sigOceanLux, ExpandObjectChildN.SETTING_LIGHT_SENSOR_MULTI_METER))
                    }
                } else {
                    childDataList.add(ExpandObjectChildN(sigOceanLux, ExpandObjectChildN.SETTING_LIGHT_SENSOR_MULTI_METER))
                }
            }
            // "EnoceanLux" is the expandId here and the key used for this group in
            // mExpandTitleStatus.
            val expandTitleN = ExpandTitleN(childDataList, getString(R.string.HY_EnoceanLux), "EnoceanLux")
            val isExpended = mExpandTitleStatus["EnoceanLux"]
            // A group with no stored flag opens expanded.
            expandTitleN.isExpanded = isExpended ?: true
            dataList.add(expandTitleN)
        }
        val roomList: List<SigPublisher> = MeshNetworkDb.getSigPublisherDbTransfer().selectRoomSidNode(AppGlobalData.getCurrentSigNetwork()!!.nid, false)
        if (!ObjectUtils.isEmpty(roomList)) {
            for (publisher in roomList) {
                // Rooms whose element query returns null or an empty list are skipped, so no empty
                // group headers appear.
                val sigDeviceList: List<LightSensorElement>? = MeshNetworkDb.getLightSensorElementDbTransfer().selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, publisher.publishAddress)
                if (sigDeviceList == null || sigDeviceList.isEmpty()) {
                    continue
                }
                val childList: MutableList<BaseNode> = ArrayList()
                for (sigDevice in sigDeviceList) {
                    if (jumpType == 1 && mSelectLightSensorItemBean != null) {
                        if (mSelectLightSensorItemBean!!.elementUnicast == sigDevice.unicast) {
                            childList.add(ExpandObjectChildN(sigDevice, ExpandObjectChildN.SETTING_LIGHT_SENSOR, isSelected = true))
                        } else {
                            childList.add(ExpandObjectChildN(sigDevice, ExpandObjectChildN.SETTING_LIGHT_SENSOR))
                        }
                    } else {
                        childList.add(ExpandObjectChildN(sigDevice, ExpandObjectChildN.SETTING_LIGHT_SENSOR))
                    }
                }
                // The publish address, as a string, becomes the group's expandId and its key for
                // the expand state.
                val expandTitleN = ExpandTitleN(childList, publisher.name, publisher.publishAddress.toString())

                val isExpended = mExpandTitleStatus[publisher.publishAddress.toString()]
                expandTitleN.isExpanded = isExpended ?: true
                dataList.add(expandTitleN)

            }
        }

        if (mAdapter == null) {
            viewBinding.rvActivity.setLayoutManager(LinearLayoutManager(this))
            mAdapter = LightSensorListAdapter(dataList)
            // One handler serves all rows: sensor rows open or select depending on mode, and
            // header rows toggle expansion.
            mAdapter!!.setOnItemClickListener { adapter, _, position ->
                if (adapter.getItem(position) is ExpandObjectChildN) {
                    val expandObjectChildN = adapter.getItem(position) as ExpandObjectChildN
                    if (expandObjectChildN.childType == ExpandObjectChildN.SETTING_LIGHT_SENSOR) {
                        val groupNode = expandObjectChildN.childObject as LightSensorElement

                        // Finds the owning SigNode through the element's mainUnicast, because the
                        // element row itself is not a node.
                        val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(groupNode.nid, groupNode.mainUnicast)
                        // 重复的
                        val isRepeated = jumpType == 1 && mSelectLightSensorItemBean != null && !mSelectLightSensorItemBean!!.isEnOceanLux && mSelectLightSensorItemBean!!.elementUnicast == groupNode.unicast
                        // In list mode every tap opens the control screen. In selection mode, a
                        // tap on the already chosen element also opens it. For example, with the
                        // bean at unicast 0x0005 and isEnOceanLux false, tapping element 0x0005
                        // opens control, while tapping 0x0006 makes 0x0006 the new selection.
                        if (jumpType == 0 || isRepeated) {
                            SelectControlObjectActivity.goControlActivity(this,
                                    SelectLightSensorItemBean(sigNode, groupNode.unicast, DbDataUtil.getControlName(groupNode.publishAddress), groupNode.publishAddress))
                        } else {
                            // The control name falls back to HY_MotionSensorControlSelf, using the
                            // same arguments that Done uses to rebuild this bean.
                            mSelectLightSensorItemBean = SelectLightSensorItemBean(sigNode, groupNode.unicast, DbDataUtil.getControlName(groupNode.publishAddress, getString(R.string.HY_MotionSensorControlSelf)), groupNode.publishAddress, true, false)
                            // Clears the mark on every sensor row in every group and then marks
                            // the tapped one, so at most one row is selected. A full notify is
                            // used because the previously marked row can be in any group.
                            for (baseNode in dataList) {
                                if (baseNode.childNode != null) {
                                    for (childBaseNode in baseNode.childNode!!) {
                                        if (childBaseNode is ExpandObjectChildN) {
                                            childBaseNode.isSelected = false
                                        }
                                    }
                                }
                            }
                            expandObjectChildN.isSelected = true
                            mAdapter!!.notifyDataSetChanged()
                        }

                    } else if (expandObjectChildN.childType == ExpandObjectChildN.SETTING_LIGHT_SENSOR_MULTI_METER) {
                        // EnOceanLux rows follow the same open-or-select rule, but the repeat
                        // check requires isEnOceanLux to be true.
                        val groupNode = expandObjectChildN.childObject as SigOceanLux
                        val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(groupNode.nid, groupNode.nodeUnicast)

                        // 重复的
                        val isRepeated = jumpType == 1 && mSelectLightSensorItemBean != null && mSelectLightSensorItemBean!!.isEnOceanLux && mSelectLightSensorItemBean!!.elementUnicast == groupNode.nodeUnicast
                        if (jumpType == 0 || isRepeated) {
                            // Opens the lux settings with the SELECT_CONTROL_OBJECT request code;
                            // in list mode the bean passed along may be null.
                            val intent = Intent(this, EnOceanLuxActivity::class.java)
                            intent.putExtra("selectNode", sigNode)
                            intent.putExtra("sigOceanLux", groupNode)
                            intent.putExtra("selectLightSensorItemBean", mSelectLightSensorItemBean)
                            startActivityForResult(intent, SelectLightSensorActivity.SELECT_CONTROL_OBJECT)
                        } else {
                            // The control name falls back to HY_NotSet for lux sensors.
                            mSelectLightSensorItemBean = SelectLightSensorItemBean(sigNode, groupNode.nodeUnicast, DbDataUtil.getControlName(groupNode.publishAddress, getString(R.string.HY_NotSet)), groupNode.publishAddress, true, true)
                            for (baseNode in dataList) {
                                if (baseNode.childNode != null) {
                                    for (childBaseNode in baseNode.childNode!!) {
                                        if (childBaseNode is ExpandObjectChildN) {
                                            childBaseNode.isSelected = false
                                        }
                                    }
                                }
                            }
                            expandObjectChildN.isSelected = true
                            mAdapter!!.notifyDataSetChanged()
                        }
                    }
                } else if (adapter.getItem(position) is ExpandTitleN) {
                    // Flips the stored flag for this header. Because a missing flag means
                    // expanded, the first tap stores false, which matches the collapse the adapter
                    // performs next.
                    val expandTitleN = adapter.getItem(position) as ExpandTitleN
                    val isExpended = mExpandTitleStatus[expandTitleN.expandId]
                    mExpandTitleStatus[expandTitleN.expandId.toString()] = !(isExpended ?: true)
                    mAdapter!!.expandOrCollapse(position)
                    // Updates the bar icon from the recomputed tree state after the toggle.
                    if (checkTreeExpandStatus()) {
                        setBarRightImageResource(R.mipmap.tree_show)
                    } else {
                        setBarRightImageResource(R.mipmap.tree_shrink)
                    }
                }
            }

            viewBinding.rvActivity.setAdapter(mAdapter)
            // With no item animator, the full and single-row refreshes from live readings redraw
            // in place.
            viewBinding.rvActivity.setItemAnimator(null)
        } else {
            // Later rebuilds give the refilled dataList to the adapter instead of creating a new
            // one.
            mAdapter!!.setList(dataList)
        }


    }

    override fun setListener() {
        super.setListener()
        // Done rebuilds the bean from the first marked row in group order, using the database node
        // for that row. If no row is marked, it returns the bean as it stands, which may be the
        // intent's bean or null. The result code is always RESULT_OK.
        viewBinding.tvSelectLightSensorDone.setOnClickListener {
            outerloop@ for (node in dataList) {
                if (!ObjectUtils.isEmpty(node.childNode)) {
                    for (childNode in node.childNode!!) {
                        if (childNode is ExpandObjectChildN) {
                            val expandObjectChildN = childNode
                            if (expandObjectChildN.isSelected == true) {
                                if (expandObjectChildN.childType == ExpandObjectChildN.SETTING_LIGHT_SENSOR) {
                                    val element = expandObjectChildN.childObject as LightSensorElement
                                    val selectNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(element.nid, element.mainUnicast)
                                    mSelectLightSensorItemBean = SelectLightSensorItemBean(selectNode, element.unicast, DbDataUtil.getControlName(element.publishAddress, getString(R.string.HY_MotionSensorControlSelf)), element.publishAddress, true, false)
                                } else {
                                    val sigOceanLux = expandObjectChildN.childObject as SigOceanLux
                                    val selectNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(sigOceanLux.nid, sigOceanLux.nodeUnicast)
                                    mSelectLightSensorItemBean = SelectLightSensorItemBean(selectNode, sigOceanLux.nodeUnicast, DbDataUtil.getControlName(sigOceanLux.publishAddress, getString(R.string.HY_NotSet)), sigOceanLux.publishAddress, true, true)
                                }
                                // Leaves both loops at the first marked row.
                                break@outerloop
                            }
                        }
                    }
                }
            }

            val intent = Intent()
            intent.putExtra("selectLightSensorItemBean", mSelectLightSensorItemBean)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }


        // Matches broadcast readings by nid, nodeUnicast and macAddress against lux rows in the
        // adapter's flat data, which holds both headers and child rows. position counts every row,
        // so notifyItemChanged refreshes the row whose object was just updated in place.
        RxBus.toFlowableByLatestMode(SigEnOceanLuxBroadcastEvent::class.java).bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread()).subscribe { sigEnOceanLuxBroadcastEvent ->
            if (!ObjectUtils.isEmpty(mAdapter!!.data)) {
                var position = 0
                for (baseNode in mAdapter!!.data) {
                    if (baseNode is ExpandObjectChildN) {
                        val expandObjectChildN = baseNode
                        if (expandObjectChildN.childType == ExpandObjectChildN.SETTING_LIGHT_SENSOR_MULTI_METER) {
                            if (sigEnOceanLuxBroadcastEvent.sigOceanLux.nid == (expandObjectChildN.childObject as SigOceanLux).nid
                                    && sigEnOceanLuxBroadcastEvent.sigOceanLux.nodeUnicast == (expandObjectChildN.childObject as SigOceanLux).nodeUnicast
                                    && sigEnOceanLuxBroadcastEvent.sigOceanLux.macAddress == (expandObjectChildN.childObject as SigOceanLux).macAddress) {
                                (expandObjectChildN.childObject as SigOceanLux).luxForEye = sigEnOceanLuxBroadcastEvent.sigOceanLux.luxForEye
                                (expandObjectChildN.childObject as SigOceanLux).luxForEnergy = sigEnOceanLuxBroadcastEvent.sigOceanLux.luxForEnergy
                                (expandObjectChildN.childObject as SigOceanLux).temperature = sigEnOceanLuxBroadcastEvent.sigOceanLux.temperature
                                (expandObjectChildN.childObject as SigOceanLux).humidity = sigEnOceanLuxBroadcastEvent.sigOceanLux.humidity
                                (expandObjectChildN.childObject as SigOceanLux).deviceRSSI = sigEnOceanLuxBroadcastEvent.sigOceanLux.deviceRSSI
                                mAdapter!!.notifyItemChanged(position)
                            }
                        }
                    }
                    position++
                }
            }
        }


        // For a SensorReceive, the handler finds the first element whose unicast equals src and
        // that has at least one non-negative lux value, then updates only that element. For
        // example, luxValue1=120 with pdType 2 and luxValue2=300 gives the text "120Lux,
        // Photocell Advance 300Lux".
        RxBus.toFlowableByLatestMode(BaseReceiveMessage::class.java).bindToLifecycle(this).observeOn(AndroidSchedulers.mainThread()).subscribe { baseReceiveMessage ->
            if (baseReceiveMessage is SensorReceive && !ObjectUtils.isEmpty(dataList)) {
                loop@ for (node in dataList) {
                    if (node.childNode != null) {
                        for (childNode in node.childNode!!) {
                            if (childNode is ExpandObjectChildN) {
                                val expandObjectChildN = childNode
                                if (expandObjectChildN.childType == ExpandObjectChildN.SETTING_LIGHT_SENSOR) {
                                    val groupNode = expandObjectChildN.childObject as LightSensorElement
                                    if (baseReceiveMessage.src == groupNode.unicast && (baseReceiveMessage.luxValue1 >= 0 || baseReceiveMessage.luxValue2 >= 0)) {
                                        var luxValue = "${baseReceiveMessage.luxValue1}Lux"
                                        if (baseReceiveMessage.pdType == 2 && baseReceiveMessage.luxValue2 != -1) {
                                            luxValue += "," + "  Photocell Advance" + " " + baseReceiveMessage.luxValue2 + "Lux"
                                        }
                                        groupNode.luxValue = luxValue

                                        // A dst that differs from the stored publish address and
                                        // is not the phone address (PHONE_ADDRESS minus the
                                        // network's userIndex) is taken as the new publish
                                        // address. For example, if 0xC001 is stored and dst is
                                        // 0xC002, the selected bean, the element object and its
                                        // database row all switch to 0xC002. Only the
                                        // publishAddress column is written.
                                        if (groupNode.publishAddress != baseReceiveMessage.dst && baseReceiveMessage.dst != AppGlobalData.PHONE_ADDRESS - AppGlobalData.getCurrentSigNetwork()!!.userIndex) {
                                            if (expandObjectChildN.isSelected == true) {
                                                mSelectLightSensorItemBean!!.setControl(baseReceiveMessage.dst)
                                            }
                                            groupNode.publishAddress = baseReceiveMessage.dst
                                            MeshNetworkDb.getLightSensorElementDbTransfer().paramsUpdate(groupNode, hashMapOf("publishAddress" to groupNode.publishAddress))

                                        }

                                        // The full notify covers the changed row wherever it sits.
                                        if (mAdapter != null) {
                                            mAdapter!!.notifyDataSetChanged()
                                        }
                                        break@loop
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Builds the cache of simple devices from the network's nodes on first use, then opens a
        // single-node picker.
        viewBinding.tvAddMultiMeter.setOnClickListener {
            if (ObjectUtils.isEmpty(unSelectList)) {
                unSelectList = ArrayList()
                val networkList: List<SigNode>? = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
                if (!ObjectUtils.isEmpty(networkList)) {
                    for (sigNode1 in networkList!!) {
                        if (DeviceManager.isSimpleDevice(sigNode1)) {
                            unSelectList!!.add(sigNode1)
                        }
                    }
                }
            }
            SimpleSelectSigNodeActivity.goSimpleSelectSigNode(this, ArrayList(), unSelectList, 0, true, object : SimpleSelectSigNodeFragment.OnSigNodeListListener {
                override fun onSignNodeListSelected(sigNodeList: ArrayList<SigNode>) {
                    if (!ObjectUtils.isEmpty(sigNodeList)) {
                        // Only the first picked node is used.
                        val node = sigNodeList[0]
                        val sigOceanLux = MeshNetworkDb.getSigOceanLuxDbTransfer().selectByNidAndUnicast(node.nid, node.unicast)
                        // An existing lux record goes straight to its settings; otherwise the
                        // sensor must first be added through the dialog.
                        if (sigOceanLux != null) {
                            val intent = Intent(this@LightSensorListActivity, EnOceanLuxActivity::class.java)
                            intent.putExtra("selectNode", node)
                            intent.putExtra("sigOceanLux", sigOceanLux)
                            intent.putExtra("selectLightSensorItemBean", mSelectLightSensorItemBean)
                            startActivityForResult(intent, SelectLightSensorActivity.SELECT_CONTROL_OBJECT)
                        } else {
                            // Adding needs either a mesh connection or an MQTT subscription.
                            // Without both, a toast is shown and the return leaves only this
                            // callback.
                            if (!MyApplication.getInstance().nrfMeshRepository.isConnectNet() && !MqttAndroidManager.isSubscribed()) {
                                ToastUtils.showLong(getString(R.string.HY_ConnectFail))
                                return
                            }

                            AddEnOceanByQrAndNfcDialogActivity.showAddEnOceanMenuDialog(this@LightSensorListActivity, 1, node, object : AddEnOceanByQrAndNfcDialogActivity.OnAddEnOceanByQrAndNfcDialogActivityCallBack {

                                override fun success(obj: Any) {
                                    if (obj is SigOceanLux) {
                                        val sigOceanLux = obj
                                        // Registers the new lux record with the network and posts
                                        // UpdateMainFragmentEvent before opening the settings
                                        // screen.
                                        AppGlobalData.addSigOceanLux4SigNetwork(sigOceanLux)
                                        RxBus.send(UpdateMainFragmentEvent())

                                        val intent = Intent(this@LightSensorListActivity, EnOceanLuxActivity::class.java)
                                        intent.putExtra("selectNode", node)
                                        intent.putExtra("sigOceanLux", sigOceanLux)
                                        intent.putExtra("selectLightSensorItemBean", mSelectLightSensorItemBean)
                                        startActivityForResult(intent, SelectLightSensorActivity.SELECT_CONTROL_OBJECT)

                                    } else if (obj is EnOcean) {
                                        // When the dialog returns a plain EnOcean, the EnOcean
                                        // setup screen opens for the same node and no result is
                                        // requested.
                                        val intent = Intent(this@LightSensorListActivity, AddSetEnOceanActivity::class.java)
                                        intent.putExtra("selectNode", node)
                                        startActivity(intent)
                                    }
                                }
                            })


                        }

                    }

                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }



}
