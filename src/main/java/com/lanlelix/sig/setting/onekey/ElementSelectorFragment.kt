/*
 * Builds a two-level, expandable selection list of mesh elements or nodes for the current network
 * and keeps the user's picks on the list items. Each publisher entry becomes a group, and its
 * publishAddress is passed to the database as the room id. Arguments stored by newInstance are
 * read in initCreate, which calls refreshUi; the first refreshUi creates the adapter and its click
 * listeners, and later calls only swap in a rebuilt dataList. Selection and select-all flags live
 * on the ExpandObjectChildN and ExpandSelectTitleN objects, which getSelectedElementList reads
 * back. Expand changes go out over RxBus, and refreshSensorStatus updates rows of sensors that
 * report.
 */
package com.lanlelix.sig.setting.onekey

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.bean.event.BaseNodeExpandChangedEvent
import com.lanlelix.sig.bean.event.ElementSelectedEvent
import com.lanlelix.sig.databinding.FragmentElementSelectorBinding
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.protocol.DeviceInfo
import com.lanlelix.sig.protocol.DeviceManager
import com.galrabex.novel.rx.RxBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement

class ElementSelectorFragment : BaseFragment<FragmentElementSelectorBinding>() {
    /**
     * Chooses which branch of refreshUi builds the children. It defaults to SELECTOR_DEVICE_NODE
     * when the argument is missing.
     */
    var mElementType: Int = 0
    /**
     * Unicast addresses to show as already selected. It stays null if the argument is missing, and
     * hasSelectedElement then treats every child as unselected.
     */
    var mSelectedList: ArrayList<Int>? = null
    /**
     * 0 means multi-select with a select-all box per group; any other value clears every child
     * before one is toggled. With 2, select-all is turned off and a row tap sends
     * ElementSelectedEvent at once instead of toggling.
     */
    var mSingleSelector = 0
    /**
     * When true, the device-node branch of refreshUi dereferences deviceInfo with !!, so
     * deviceInfo must have been supplied through the second newInstance.
     */
    var isSVModel = false
    var deviceInfo:DeviceInfo?=null
    /**
     * Stays null until refreshUi has run once. setTreeAllExpandOrCollapse, getSelectedElementList
     * and refreshSensorStatus all use mAdapter!!, so they must not be called before then.
     */
    var mAdapter: ElementSelectorAdapter? = null
    /**
     * Top-level group nodes. refreshUi replaces this list on every call, and the click handlers
     * change selection and expansion directly on the node objects it holds.
     */
    var dataList: MutableList<BaseNode> = ArrayList()

    companion object {
        // Leaves out isSVModel and DeviceInfo, so initCreate reads isSVModel as false and never
        // looks for a DeviceInfo.
        fun newInstance(
            elementType: Int,
            selectedList: ArrayList<Int>,
            isSingleSelector: Int
        ): ElementSelectorFragment {
            val bundle = Bundle()
            val fragment = ElementSelectorFragment()
            bundle.putInt("ElementType", elementType)
            bundle.putIntegerArrayList("SelectedList", selectedList)
            bundle.putInt("SingleSelector", isSingleSelector)
            fragment.arguments = bundle
            return fragment
        }
        fun newInstance(
            elementType: Int,
            selectedList: ArrayList<Int>,
            isSingleSelector: Int,
            isSVModel: Boolean,
            deviceInfo: DeviceInfo
        ): ElementSelectorFragment {
            val bundle = Bundle()
            val fragment = ElementSelectorFragment()
            bundle.putInt("ElementType", elementType)
            bundle.putIntegerArrayList("SelectedList", selectedList)
            bundle.putInt("SingleSelector", isSingleSelector)
            bundle.putBoolean("isSVModel",isSVModel)
            // Read back only when isSVModel is true, in which case it must not be null.
            bundle.putParcelable("DeviceInfo", deviceInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentElementSelectorBinding {
        return FragmentElementSelectorBinding.inflate(inflater, container, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_element_selector
    }

    override fun initCreate() {
        // The ?: covers a null arguments bundle, and the getInt default covers a missing key; both
        // fall back to the same device-node selector.
        mElementType = arguments?.getInt("ElementType", ExpandObjectChildN.SELECTOR_DEVICE_NODE)?:ExpandObjectChildN.SELECTOR_DEVICE_NODE
        mSelectedList = arguments?.getIntegerArrayList("SelectedList")
        mSingleSelector = arguments?.getInt("SingleSelector", 0)?:0
        // getBoolean without a default returns false for a missing key, so the first newInstance
        // leaves isSVModel false.
        isSVModel = arguments?.getBoolean("isSVModel")?:false
        if (isSVModel){
            deviceInfo = arguments?.getParcelable<DeviceInfo>("DeviceInfo")
        }
        // The first refreshUi call also sets up viewBinding.rvList, the adapter and all click
        // listeners.
        refreshUi()
    }

    /**
     * Linear indexOf search over the preset list. A null or empty list means nothing is
     * preselected.
     */
    private fun hasSelectedElement(elementUnicast: Int): Boolean {
        return !ObjectUtils.isEmpty(mSelectedList) && mSelectedList!!.indexOf(elementUnicast) >= 0
    }

    /**
     * Rebuilds dataList from the database, one group per publisher. A group keeps only the
     * children that match mElementType. The !! on the current network throws if no network is set.
     */
    fun refreshUi() {
        dataList = ArrayList()
        val list = MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
        // Select-all boxes are turned off only in mode 2.
        val isSupportSelectAll = mSingleSelector != 2
        for (published in list) {
            val childList: MutableList<BaseNode> = ArrayList()
            // Begins true, and any unselected child that gets added clears it. A group whose every
            // child is in mSelectedList therefore opens with select-all checked.
            var isAllSelect = true
            if (mElementType == ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT) {
                val lightElementList = MeshNetworkDb.getLightElementDbTransfer()
                    .selectAllByNidAndRoomId(published.nid, published.publishAddress)
                if (!ObjectUtils.isEmpty(lightElementList)) {
                    for (lightElement in lightElementList) {
                        val isSelected = hasSelectedElement(lightElement.unicast)
                        if (!isSelected) {
                            isAllSelect = false
                        }
                        childList.add(
                            ExpandObjectChildN(
                                lightElement,
                                mElementType,
                                R.mipmap.main_light2,
                                isSelected,
                                isSupportSelectAll
                            )
                        )
                    }
                }
            } else if (mElementType == ExpandObjectChildN.SELECTOR_LUX_SENSOR) {
                val lightSensorElementList = MeshNetworkDb.getLightSensorElementDbTransfer()
                    .selectAllByNidAndRoomId(published.nid, published.publishAddress)
                if (!ObjectUtils.isEmpty(lightSensorElementList)) {
                    for (lightSensorElement in lightSensorElementList) {
                        val isSelected = hasSelectedElement(lightSensorElement.unicast)
                        if (!isSelected) isAllSelect = false
                        childList.add(
                            ExpandObjectChildN(
                                lightSensorElement,
                                mElementType,
                                R.mipmap.main_light_sensor,
                                isSelected,
                                isSupportSelectAll
                            )
                        )
                    }
                }
            } else if (mElementType == ExpandObjectChildN.SELECTOR_MOTION_SENSOR) {
                val motionSensorElementList = MeshNetworkDb.getMotionSensorElementDbTransfer()
                    .selectAllByNidAndRoomId(published.nid, published.publishAddress)
                if (!ObjectUtils.isEmpty(motionSensorElementList)) {
                    for (motionSensorElement in motionSensorElementList) {
                        val isSelected = hasSelectedElement(motionSensorElement.unicast)
                        if (!isSelected) isAllSelect = false
                        childList.add(
                            ExpandObjectChildN(
                                motionSensorElement,
                                mElementType,
                                R.mipmap.main_motion_sensor,
                                isSelected,
                                isSupportSelectAll
                            )
                        )
                    }
                }
            } else if (mElementType == ExpandObjectChildN.SELECTOR_EMERGENCY || mElementType == ExpandObjectChildN.SELECTOR_EMERGENCY_DALI) {
                //紧急照明器
                val emergencyElementList = MeshNetworkDb.getEmergencyElementDbTransfer()
                    .selectAllByNidAndRoomId(published.nid, published.publishAddress)
                if (!ObjectUtils.isEmpty(emergencyElementList)) {
                    for (emergencyElement in emergencyElementList) {
                        // The owning node is looked up by mainUnicast to see which kind of
                        // emergency info it carries. Elements that lack the info for the chosen
                        // selector are skipped and do not affect isAllSelect.
                        val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                            emergencyElement.nid, emergencyElement.mainUnicast
                        )
                        if (mElementType == ExpandObjectChildN.SELECTOR_EMERGENCY && node.deviceInfo.emergencyInfo!=null) {
                            val isSelected = hasSelectedElement(emergencyElement.unicast)
                            if (!isSelected) isAllSelect = false
                            childList.add(
                                ExpandObjectChildN(
                                    emergencyElement,
                                    mElementType,
                                    R.mipmap.emergency,
                                    isSelected,
                                    isSupportSelectAll
                                )
                            )
                        } else if (mElementType == ExpandObjectChildN.SELECTOR_EMERGENCY_DALI && node.deviceInfo.daliEmergencyInfo!=null) {
                            val isSelected = hasSelectedElement(emergencyElement.unicast)
                            if (!isSelected) isAllSelect = false
                            childList.add(
                                ExpandObjectChildN(
                                    emergencyElement,
                                    mElementType,
                                    R.mipmap.emergency,
                                    isSelected,
                                    isSupportSelectAll
                                )
                            )
                        }
                    }
                }
            } else if (mElementType == ExpandObjectChildN.SELECTOR_INDENTIFY_DEVICE_NODE || mElementType == ExpandObjectChildN.SELECTOR_DEVICE_NODE || mElementType == ExpandObjectChildN.SELECTOR_LIGHT_DEVICE_NODE || mElementType == ExpandObjectChildN.SELECTOR_ONEKEY_SV_DEVICE_MODEL) {
                val nodeList = MeshNetworkDb.getSigNodeDbTransfer()
                    .selectAllByNidAndRoomIdNotRx(published.nid, published.publishAddress)
                if (!ObjectUtils.isEmpty(nodeList)) {
                    for (node in nodeList) {
                        val isSelected = hasSelectedElement(node.unicast)
                        // Only an unselected node that passes the company and type filter below
                        // clears the room's select-all state.
                        if (!isSelected && (!isSVModel || (node.deviceInfo.companyId == deviceInfo!!.companyId && node.deviceInfo.deviceType == deviceInfo!!.deviceType))) isAllSelect = false
                        // The companyId and deviceType of deviceInfo act as the filter. Nodes of
                        // any other company or type are left out of the group entirely.
                        if (isSVModel){
                            // only nodes of the same company and device type as the given device
                            if (node.deviceInfo.companyId == deviceInfo!!.companyId &&
                                node.deviceInfo.deviceType == deviceInfo!!.deviceType){
                                childList.add(
                                    ExpandObjectChildN(
                                        node,
                                        mElementType,
                                        R.mipmap.dim,
                                        isSelected,
                                        isSupportSelectAll
                                    )
                                )
                            }
                        }else {
                            // In non-SV mode this flag is passed as the extra constructor
                            // argument. For light and identify selectors it is true only when the
                            // node has a non-empty lightInfoList; for the other device-node
                            // selectors it is always true.
                            var isTunable =
                                if (mElementType == ExpandObjectChildN.SELECTOR_LIGHT_DEVICE_NODE || mElementType == ExpandObjectChildN.SELECTOR_INDENTIFY_DEVICE_NODE)
                                !ObjectUtils.isEmpty(node.deviceInfo.lightInfoList) else true
                            if(mElementType == ExpandObjectChildN.SELECTOR_INDENTIFY_DEVICE_NODE) {
                                // In identify mode, BMS gateway 2 nodes get the flag even if they
                                // have no light info.
                                if (DeviceManager.isBMSGateway2Node(node.deviceInfo)) {
                                    isTunable = true
                                }
                            }

                            childList.add(
                                ExpandObjectChildN(
                                    node,
                                    mElementType,
                                    R.mipmap.dim,
                                    isSelected,
                                    isSupportSelectAll,
                                    isTunable
                                )
                            )
                        }
                    }
                }
            }
            // Groups with no matching children are left out of the list, so rooms without suitable
            // items do not appear.
            if (!ObjectUtils.isEmpty(childList)) dataList.add(
                ExpandSelectTitleN(
                    childList,
                    published.name,
                    isAllSelect,
                    published.publishAddress
                )
            )
        }
        // The adapter and its listeners are attached only once. Later calls just hand the new
        // dataList to the same adapter.
        if (mAdapter == null) {
            mAdapter = ElementSelectorAdapter(dataList, mSingleSelector)
            viewBinding.rvList.layoutManager = LinearLayoutManager(requireContext())
            viewBinding.rvList.adapter = mAdapter
            mAdapter!!.addChildClickViewIds(R.id.icb_all_select)
            mAdapter!!.addChildClickViewIds(R.id.icb_element)
            // Handles taps on the two checkbox views inside a row. This path never sends
            // ElementSelectedEvent, even in mode 2.
            mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.icb_all_select) {
                    // Select-all only acts in multi-select mode. A null flag counts as unselected,
                    // so the first tap selects the group. Children whose isEnabled is false keep
                    // their state.
                    if (mSingleSelector == 0) {
                        val item = adapter.getItem(position) as ExpandSelectTitleN
                        val isSelect = item.isAllSelect == null || !item.isAllSelect!!
                        item.isAllSelect = isSelect
                        for (childN in item.childNode!!) {
                            if (childN is ExpandObjectChildN) {
                                if(childN.isEnabled == false) {
                                    continue
                                }
                                childN.isSelected = isSelect
                            }
                        }
                    }
                }else if(view.id == R.id.icb_element) {
                    val childNode = adapter.getItem(position) as ExpandObjectChildN
                    if (childNode.childType == ExpandObjectChildN.SELECTOR_MOTION_SENSOR){
                        val motionSensorElement = childNode.childObject as MotionSensorElement
                        // A motion sensor with activeType 0 opens its settings screen instead of
                        // being toggled, and its selection is left unchanged.
                        if (motionSensorElement.activeType == 0){
                            val node = MeshNetworkDb.getSigNodeDbTransfer()
                                .selectByNidAndUnicast(motionSensorElement.nid, motionSensorElement.mainUnicast)
                            val settingIntent = Intent(requireContext(), MotionSensorSettingActivity::class.java)
                            settingIntent.putExtra("motionSensorElement", motionSensorElement)
                            settingIntent.putExtra("selectNode", node)
                            startActivity(settingIntent)
                            return@setOnItemChildClickListener
                        }
                    }
                    if(childNode.isEnabled == false) {
                        return@setOnItemChildClickListener
                    }
                    // The clearing pass includes the tapped child itself, so toggling afterwards
                    // always turns it on. For example, tapping a child that is already selected
                    // takes it from true to false to true, and it stays selected.
                    if (mSingleSelector != 0) {
                        for (iChildN in dataList.flatMap { (it as? ExpandSelectTitleN)?.childNode.orEmpty() }) {
                            if (iChildN is ExpandObjectChildN) {
                                iChildN.isSelected = false
                            }
                        }
                    }
                    childNode.isSelected = childNode.isSelected == null || !childNode.isSelected!!
                    // Only multi-select mode keeps the parent's select-all flag in step.
                    if (mSingleSelector == 0) {
                        checkAllSelected(childNode)
                    }
                }
                // Any child click redraws the whole list, since other rows may have changed.
                mAdapter!!.notifyDataSetChanged()
            }
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                if(adapter.getItem(position) is ExpandSelectTitleN) {
                    val item = adapter.getItem(position) as ExpandSelectTitleN
                    for (baseNode in dataList) {
                        if (baseNode is ExpandSelectTitleN) {
                            if (baseNode.nodeId == item.nodeId) {
                                baseNode.isExpanded = !baseNode.isExpanded
                                break
                            }
                        }
                    }
                    mAdapter!!.setList(dataList)
                    val isExpandedAll = checkTreeExpandStatus()
                    RxBus.send(BaseNodeExpandChangedEvent(isExpandedAll))
                } else {
                    val childNode = adapter.getItem(position) as ExpandObjectChildN
                    if (childNode.childType == ExpandObjectChildN.SELECTOR_MOTION_SENSOR){
                        val motionSensorElement = childNode.childObject as MotionSensorElement
                        if (motionSensorElement.activeType == 0){
                            val node = MeshNetworkDb.getSigNodeDbTransfer()
                                .selectByNidAndUnicast(motionSensorElement.nid, motionSensorElement.mainUnicast)
                            val settingIntent = Intent(requireContext(), MotionSensorSettingActivity::class.java)
                            settingIntent.putExtra("motionSensorElement", motionSensorElement)
                            settingIntent.putExtra("selectNode", node)
                            startActivity(settingIntent)
                            return@setOnItemClickListener
                        }
                    }
                    if(childNode.isEnabled == false) {
                        return@setOnItemClickListener
                    }
                    // In mode 2 the tapped child is sent at once and no selection flags change.
                    // Other single-select modes clear every child and then toggle the tapped one,
                    // which, as above, leaves it selected.
                    if (mSingleSelector != 0) {
                        if (mSingleSelector == 2){
                            RxBus.send(ElementSelectedEvent(mutableListOf(childNode)))
                        } else {
                            // Children of every room, collapsed ones included, are cleared here.
                            for (iChildN in dataList.flatMap { (it as? ExpandSelectTitleN)?.childNode.orEmpty() }) {
                                if (iChildN is ExpandObjectChildN) {
                                    iChildN.isSelected = false
                                }
                            }
                            childNode.isSelected = childNode.isSelected == null || !childNode.isSelected!!
                            mAdapter!!.notifyDataSetChanged()
                        }
                    } else{
                        // In multi-select mode only this row is redrawn. checkAllSelected then
                        // redraws everything if the group's flag flips.
                        childNode.isSelected = childNode.isSelected == null || !childNode.isSelected!!
                        mAdapter!!.notifyItemChanged(position)
                        checkAllSelected(childNode)
                    }
                }
            }
        } else {
            mAdapter!!.setList(dataList)
        }
    }

    /**
     * Recomputes one group's select-all flag from its children, counting a null isSelected as
     * unselected. A negative position means no parent was found, and the method does nothing. The
     * list is redrawn only when the flag actually changes.
     */
    private fun checkAllSelected(childN: BaseNode) {
        val position = mAdapter!!.findParentNode(childN)
        if (position < 0) return
        val pNode = mAdapter!!.getItem( position) as ExpandSelectTitleN
        var isAllSelect = true
        for (iChildN in pNode.childNode!!) {
            iChildN as ExpandObjectChildN
            if (iChildN.isSelected == null || !iChildN.isSelected!!) {
                isAllSelect = false
                break
            }
        }
        if ((pNode.isAllSelect ?: false) != isAllSelect) {
            pNode.isAllSelect = isAllSelect
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Returns true if any group is expanded, not only when all of them are.
     */
    private fun checkTreeExpandStatus(): Boolean {
        for (baseNode in dataList) {
            if (baseNode is ExpandSelectTitleN) {
                if (baseNode.isExpanded) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * If any group is open, all groups collapse; otherwise all expand. For example, three groups
     * with one open all collapse, and the event sent is false.
     */
    fun setTreeAllExpandOrCollapse() {
        val isExpandedAll = checkTreeExpandStatus()
        for (baseNode in dataList) {
            if (baseNode is ExpandSelectTitleN) {
                baseNode.isExpanded = !isExpandedAll
            }
        }
        mAdapter!!.setList(dataList)
        RxBus.send(BaseNodeExpandChangedEvent(!isExpandedAll))
    }

    /**
     * Walks only the group nodes and reads each group's childNode list. Children of collapsed
     * groups are therefore included, and each selected child is counted once.
     */
    fun getSelectedElementList(): List<ExpandObjectChildN> {
        val selectedNodeList: MutableList<ExpandObjectChildN> = ArrayList()
        for (baseNode in mAdapter!!.data) {
            if (baseNode is ExpandSelectTitleN) {
                for (childN in baseNode.childNode!!) {
                    val expandChildN = childN as ExpandObjectChildN
                    if (expandChildN.isSelected == true) {
                        selectedNodeList.add(expandChildN)
                    }
                }
            }
        }
        return selectedNodeList
    }

    /**
     * 更新传感器状态
     */
    fun refreshSensorStatus(receive: SensorReceive) {
        // Position is increased for every entry, groups included, so it follows adapter positions
        // for getViewByPosition and notifyItemChanged.
        if (!ObjectUtils.isEmpty(mAdapter!!.data)) {
            var position = 0
            for (baseNode in mAdapter!!.data) {
                if (baseNode is ExpandObjectChildN) {
                    if (baseNode.childType == ExpandObjectChildN.SELECTOR_MOTION_SENSOR) {
                        val motionSensorElement = baseNode.childObject as MotionSensorElement
                        if (motionSensorElement.unicast == receive.src) {
                            //刷新传感器状态
                            val redIcon: View? = mAdapter!!.getViewByPosition(position, R.id.v_red_icon)
                            if (redIcon != null) {
                                redIcon.visibility = View.VISIBLE
                                // The dot is hidden after 1500 ms. The timer is bound to the
                                // lifecycle, so it ends with the fragment.
                                Observable.timer(1500, TimeUnit.MILLISECONDS)
                                    .compose(bindToLifecycle<Long>())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe { it: Long? ->
                                        redIcon.visibility = View.INVISIBLE
                                    }
                            }
                            // The reported destination becomes the new publish address, in memory
                            // and in the database, unless it equals the phone address for this
                            // user (PHONE_ADDRESS minus the user index).
                            if (motionSensorElement.publishAddress != receive.dst &&
                                receive.dst != AppGlobalData.PHONE_ADDRESS - AppGlobalData.getCurrentSigNetwork()!!.getUserIndex()
                            ) {
                                motionSensorElement.publishAddress = receive.dst
                                MeshNetworkDb.getMotionSensorElementDbTransfer().paramsUpdate(
                                    motionSensorElement, hashMapOf(
                                        Pair<String, Any>(
                                            "publishAddress",
                                            motionSensorElement.publishAddress
                                        )
                                    )
                                )
                                mAdapter!!.notifyItemChanged(position)
                            }
                        }
                    } else if (baseNode.childType == ExpandObjectChildN.SELECTOR_LUX_SENSOR) {
                        val lightSensorElement = baseNode.childObject as LightSensorElement
                        if (receive.src == lightSensorElement.unicast) {
                            val redIcon: View? = mAdapter!!.getViewByPosition(position, R.id.v_red_icon)
                            if (redIcon != null) {
                                redIcon.visibility = View.VISIBLE
                                Observable.timer(1500, TimeUnit.MILLISECONDS)
                                    .compose(bindToLifecycle<Long>())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe { it: Long? ->
                                        redIcon.visibility = View.INVISIBLE
                                    }
                            }
                            // The text is built only when at least one reading is non-negative.
                            // For example, luxValue1 120, pdType 2 and luxValue2 80 give "120Lux,
                            // Photocell Advance 80Lux".
                            if (receive.luxValue1 >= 0 || receive.luxValue2 >= 0) {
                                var value = receive.luxValue1.toString() + "Lux"
                                if (receive.pdType == 2 && receive.luxValue2 != -1){ //有2个光照数据
                                    value += ",  Photocell Advance ${receive.luxValue2}Lux"
                                }
                                // Stored on the element so a later rebind of this row shows the
                                // same text.
                                lightSensorElement.luxValue = value
                                //刷新光照
                                val luxView: View? =
                                    mAdapter!!.getViewByPosition(position, R.id.tv_light_sensor_lux)
                                if (luxView != null && luxView is TextView) {
                                    luxView.text = value
                                }
                                // Because this check sits inside the lux branch, a report with
                                // both readings negative never updates the publish address.
                                if (lightSensorElement.publishAddress != receive.dst &&
                                    receive.dst != AppGlobalData.PHONE_ADDRESS - AppGlobalData.getCurrentSigNetwork()!!.getUserIndex()
                                ) {
                                    lightSensorElement.publishAddress = receive.dst
                                    MeshNetworkDb.getLightSensorElementDbTransfer().paramsUpdate(
                                        lightSensorElement, hashMapOf(
                                            Pair<String, Any>(
                                                "publishAddress",
                                                lightSensorElement.publishAddress
                                            )
                                        )
                                    )
                                    mAdapter!!.notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }
                position++
            }
        }
    }
}
