/*
 * Edits the corridor setting of one room in a config file and hands the result to the floorplan
 * sync screen. The setting is read from the room's JSON, or built with defaults when that is
 * empty. Each entry of nodesArray is one floor, shown as one list row, and the scenesArray entry
 * at the same index holds that floor's scene id. Adding, deleting, dragging and node selection all
 * change these two lists together and then call refreshUi, which rebuilds every row from them.
 * Save checks the floors for motion sensors, prunes the data, builds one scene per floor plus a
 * leading scene, and starts SyncFloorplanConfigActivity; when that returns RESULT_OK, this screen
 * also finishes with RESULT_OK.
 */
package com.lanlelix.sig.setting.configfile.corridor

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.ConfigFileRoomBean
import com.lanlelix.sig.bean.CorridorElement
import com.lanlelix.sig.bean.CorridorListBean
import com.lanlelix.sig.bean.CorridorSettingDetailBean
import com.lanlelix.sig.databinding.ActivityConfigFileCorridorSettingBinding
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeActivity
import com.lanlelix.sig.device.simplesignode.SimpleSelectSigNodeFragment
import com.lanlelix.sig.dialog.InfoCustomAttachPopup
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.setting.configfile.SyncFloorplanConfigActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigScene

class ConfigFileCorridorSettingActivity :
    BaseActivity<ActivityConfigFileCorridorSettingBinding>() {

    /**
     * Holds the setting being edited. nodesArray holds unicast addresses per floor, and
     * scenesArray the scene id at the same index. Every edit in this class keeps the two lists
     * aligned by index.
     */
    var corridorSettingDetailBean:
        CorridorSettingDetailBean? = null
    /**
     * Created on the first click and reused afterwards, so its callback is built only once.
     */
    private var startCorridorDialog: OptionsPickerView<String>? = null
    var configFileCorridorSettingAdapter: ConfigFileCorridorSettingAdapter? = null
    var configFileRoomBean: ConfigFileRoomBean? = null

    /**
     * Toggled by the title bar button and copied into the adapter. While it is true, item clicks
     * are ignored and a finished drag is applied to the data.
     */
    var isDragView = false
    /**
     * Starts as every node of the room, then is narrowed in initCreate. Its size is the cap on the
     * number of floors in isShowAddBtn.
     */
    var allSigNodeBySceneList: List<SigNode> = mutableListOf()
    /**
     * Comes from the intent. Each save resets it from allNodeNotBpList and then prunes it before
     * it is passed to the sync screen.
     */
    var nodeNotBpList: ArrayList<SigNode>? = null
    /**
     * A separate copy of the intent list, so that each save starts again from the full list and
     * not from an earlier save's pruned one.
     */
    private var allNodeNotBpList: ArrayList<SigNode>? = null
    /**
     * Reloaded from the database on each save and narrowed to the nodes that are assigned to some
     * floor.
     */
    var allLightElement: ArrayList<LightElement>? = null
    var allMotionSensorList: ArrayList<MotionSensorElement>? = null
    /**
     * Rebuilt by setCorridorSceneList. Index 0 is the leading scene and each floor scene follows
     * it in floor order.
     */
    val corridorSceneList: ArrayList<SigScene> = ArrayList()

    override fun onTitleText(): String {
        return getString(R.string.HY_CorridorFloorSet)
    }

    override fun createViewBinding(): ActivityConfigFileCorridorSettingBinding {
        return ActivityConfigFileCorridorSettingBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_config_file_corridor_setting
    }

    /**
     * The order matters here: the extras and the setting must be loaded before refreshUi, which
     * dereferences both with !!.
     */
    override fun initCreate() {
        configFileRoomBean = intent.getParcelableExtra("configFileRoomBean")
        nodeNotBpList = intent.getParcelableArrayListExtra("nodeNotBpList")
        // Copied so that later removals from nodeNotBpList do not change this saved list.
        allNodeNotBpList = nodeNotBpList?.let { ArrayList(it) }
        // The bar button flips isDragView, swaps the icon between move and cancel, and makes the
        // adapter redraw in the new mode.
        setBarContent({
            if (isDragView) {
                isDragView = false
                (it as ImageView).setImageResource(R.mipmap.icon_move)
            } else {
                isDragView = true
                (it as ImageView).setImageResource(R.mipmap.icon_cancel)
            }
            configFileCorridorSettingAdapter?.apply {
                isDragView = this@ConfigFileCorridorSettingActivity.isDragView
                notifyDataSetChanged()
            }
        }, "", R.mipmap.icon_move)
        val jsonStr = configFileRoomBean?.room?.corridorSetting
        // A null or empty JSON string takes the default branch, so a room with no saved setting
        // still gets an editable bean.
        if (!TextUtils.isEmpty(jsonStr)) {
            corridorSettingDetailBean = GsonUtils.fromJson(configFileRoomBean?.room?.corridorSetting, CorridorSettingDetailBean::class.java)
            corridorSettingDetailBean!!.apply {
                // A t2SceneID that also appears as a floor scene id is cleared to 0, so that save
                // asks for a fresh id. For example, scenesArray [5, 6] with t2SceneID 6 gives
                // t2SceneID 0.
                if (scenesArray.contains(t2SceneID)) {
                    t2SceneID = 0
                }
            }
        } else {
            LogUtil.i("configFileRoomBean?.room?.corridorSetting == null")
            // The default is built from the config file's configId, two empty lists and fixed
            // values, so a new setting starts with no floors.
            corridorSettingDetailBean = CorridorSettingDetailBean(
                configFileRoomBean!!.configFile!!.configId.toInt(),
                false,
                ArrayList(),
                ArrayList(),
                1,
                0,
                false
            )
        }

        // Loads the room's nodes by network nid and by the room's publishAddress, which serves as
        // the room id.
        allSigNodeBySceneList = MeshNetworkDb.getSigNodeDbTransfer()
                .selectAllByNidAndRoomIdNotRx(configFileRoomBean!!.room!!.nid, configFileRoomBean!!.room!!.publishAddress)
        if (allSigNodeBySceneList.isNotEmpty()) {
            val list: MutableList<SigNode> = ArrayList()
            // Skips nodes that have panelInfo and nodes that DeviceManager.isTimeCheck accepts.
            // Only the remaining nodes count toward the floor cap.
            for (sigNode in allSigNodeBySceneList) {
                if (sigNode.deviceInfo.panelInfo != null) {
                    continue
                }
                if (DeviceManager.isTimeCheck(sigNode.deviceInfo)) {
                    continue
                }
                list.add(sigNode)
            }
            allSigNodeBySceneList = list
        }

        viewBinding.itllConfigFileLightInSafe.apply {
            setTitleText(getString(R.string.HY_LightInSafe))
            setInfoText(getString(R.string.HY_LightInSafeInfo))
        }
        // Option index 0 is the neighbour choice and index 1 is the all choice. The selected index
        // is stored as-is in allLightInSafe.
        viewBinding.btsllConfigFileLightInSafe.setArrStr(
            arrayListOf(
                getString(R.string.HY_NeighbourLightInSafe),
                getString(R.string.HY_AllLightInSafe)
            )
        )
        refreshUi()
    }

    override fun setListener() {
        viewBinding.btsllConfigFileLightInSafe.setOnItemSelectedListener { position, _ ->
            corridorSettingDetailBean!!.allLightInSafe = position
        }
        viewBinding.tctllConfigFileCorridorSettingStart.setOnClickListener {
            val oneStringList = ArrayList<String>()
            // Offers floors 1 to 300. The picker index is the floor minus one, so index 4 sets
            // startFloor 5, and setSelectOptions(startFloor - 1) preselects the current floor.
            for (i in 1..300) {
                oneStringList.add(i.toString())
            }
            if (startCorridorDialog == null) {
                startCorridorDialog = TimePickerUtil.getOneStringListSelectPicker(this, oneStringList, getString(R.string.HY_FloorStartFloor), { options1, _, _, _ ->
                    corridorSettingDetailBean!!.startFloor = options1 + 1
                    refreshUi()
                })
            }
            startCorridorDialog!!.apply {
                setSelectOptions(corridorSettingDetailBean!!.startFloor - 1)
                show()
            }
        }
        viewBinding.tsllConfigFileCorridorSettingCloseLoop.setOnCheckedChangeListener { _, isChecked ->
            corridorSettingDetailBean!!.closedLoop = isChecked
        }
        // Adding a floor first asks asynchronously for one scene application id. Only inside the
        // callback are an empty node list and that id appended, which keeps both lists the same
        // length.
        viewBinding.ivConfigFileCorridorSettingAdd.setOnClickListener {
            MyApplication.getInstance().httpOrDbPolicy.getApplicationId(
                this,
                1,
                IGetDataHttpOrDbPolicy.APPLICATION_ID_SCENE,
                true
            ) { applicationId ->
                corridorSettingDetailBean!!.nodesArray.add(mutableListOf())
                corridorSettingDetailBean!!.scenesArray.add(applicationId)
                LogUtil.i("新增场景ID:$applicationId")
                refreshUi()

            }
        }

        // Save runs these steps in order: the sensor check, pruning, getting t2SceneID, building
        // the scenes, and finally the sync screen.
        viewBinding.tvConfigFileCorridorSettingSave.setOnClickListener {
            var hasSensor = true
            corridorSettingDetailBean!!.apply {
                // For each floor, hasNodeSensor ends true once any node found in the database has
                // a motion sensor element. Each node before that sets it false. With floor [a, b]
                // where only b has a sensor, a sets false and b sets true. A floor with no
                // addresses keeps true.
                for ((index, nodes) in nodesArray.withIndex()) {
                    var hasNodeSensor = true
                    for (addr in nodes) {
                        val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(configFileRoomBean!!.room!!.nid, addr)
                        if (sigNode != null) {
                            val sensorList = MeshNetworkDb.getMotionSensorElementDbTransfer().selectAllByNidAndMainUnicast(sigNode.nid, sigNode.unicast)
                            if (sensorList != null && sensorList.isNotEmpty()) {
                                hasNodeSensor = true
                                break
                            }
                        }
                        hasNodeSensor = false
                    }
                    if (!hasNodeSensor) {
                        hasSensor = false
                        // Only the first failing floor is flagged. The popup is anchored under
                        // that row's content text, and the loop breaks after it.
                        val itemView = configFileCorridorSettingAdapter!!.getViewByPosition(index, R.id.tv_text_content_content)
                        if (itemView != null) {
                            XPopup.Builder(this@ConfigFileCorridorSettingActivity)
                                .atView(itemView)
                                .hasShadowBg(false)
                                .popupPosition(PopupPosition.Bottom) //手动指定弹窗的位置
                                .isDestroyOnDismiss(true).asCustom(
                                InfoCustomAttachPopup(this@ConfigFileCorridorSettingActivity,getString(R.string.HY_CorridorNeedMotionSensor))
                            ).show()
                        }
                        break
                    }
                }
            }
            // Save stops here without pruning or creating any scene when a floor lacks a sensor.
            if (!hasSensor) {
                return@setOnClickListener
            }
            // Lights and sensors are reloaded for the whole room, so removals from an earlier save
            // do not carry over.
            allLightElement = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndRoomId(configFileRoomBean!!.room!!.nid, configFileRoomBean!!.room!!.publishAddress) as ArrayList<LightElement>
            allMotionSensorList = MeshNetworkDb.getMotionSensorElementDbTransfer().selectAllByNidAndRoomId(configFileRoomBean!!.room!!.nid, configFileRoomBean!!.room!!.publishAddress) as ArrayList<MotionSensorElement>
            // Restores the full list before pruning, so that repeated saves prune against the
            // original data.
            nodeNotBpList = allNodeNotBpList?.let { ArrayList(it) }

            // This drops addresses that are not in nodeNotBpList, then drops floors left with no
            // nodes, together with their scene ids in scenesArray.
            corridorSettingDetailBean!!.apply {
                val iterator = nodesArray.iterator() // 获取迭代器
                // floorIndex is the position of the current floor in scenesArray. It advances only
                // for kept floors because removeAt shifts the later ids down. Example: nodes [[1],
                // [], [3]] with scenes [10, 11, 12] becomes nodes [[1], [3]] with scenes [10, 12].
                var floorIndex = 0
                while (iterator.hasNext()) {
                    val nodes = iterator.next()
                    val nodeIterator = nodes.iterator()
                    while (nodeIterator.hasNext()) {
                        val nodeAddr = nodeIterator.next()
                        if (nodeNotBpList!!.none { it.unicast == nodeAddr }) {
                            nodeIterator.remove() // 使用迭代器删除元素
                        }
                    }
                    if (nodes.size <= 0) {
                        iterator.remove() // 使用迭代器删除元素
                        if (floorIndex < scenesArray.size) {
                            scenesArray.removeAt(floorIndex)
                        }
                    } else {
                        floorIndex++
                    }
                }
                // Any node from nodeNotBpList that no floor contains is dropped from that list,
                // along with its light and sensor elements. Later steps then see only assigned
                // nodes.
                val sigNodeIterator = nodeNotBpList!!.iterator()
                while(sigNodeIterator.hasNext()){
                    val sigNode = sigNodeIterator.next()
                    val hasNode = nodesArray.any { it.any { it == sigNode.unicast } }
                    if (!hasNode) {
                        var lightElementIterator = allLightElement!!.iterator()
                        while (lightElementIterator.hasNext()) {
                            val element = lightElementIterator.next()
                            if (element.mainUnicast == sigNode.unicast) {
                                LogUtil.i("楼道功能 没选到的灯：" + element.name)
                                lightElementIterator.remove()
                            }
                        }
                        var motionSensorElementIterator = allMotionSensorList!!.iterator()
                        while (motionSensorElementIterator.hasNext()) {
                            val element = motionSensorElementIterator.next()
                            if (element.mainUnicast == sigNode.unicast) {
                                LogUtil.i("楼道功能 没选到的感应器：" + element.name)
                                motionSensorElementIterator.remove()
                            }
                        }
                        sigNodeIterator.remove()
                    }
                }
            }
            // The leading scene id is reused when positive. Otherwise one is requested first. In
            // both paths setCorridorSceneList must run before okT2SceneId, because the scene list
            // it fills is passed to the sync screen.
            if (corridorSettingDetailBean!!.t2SceneID > 0) {
                // 已有安全场景id，直接使用
                setCorridorSceneList()
                okT2SceneId()
            } else {
                MyApplication.getInstance().httpOrDbPolicy.getApplicationId(
                    this,
                    1,
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_SCENE,
                    true
                ) { applicationId ->
                    LogUtil.i("新增场景ID:$applicationId")
                    // Stored on the bean, so a later save in the same session reuses this id
                    // instead of requesting another.
                    corridorSettingDetailBean?.t2SceneID = applicationId
                    setCorridorSceneList()
                    okT2SceneId()
                }

            }
        }

    }

    /**
     * Passes the config file, the room, null, the pruned setting, the pruned node list and the
     * built scenes. The result comes back in onActivityResult.
     */
    private fun okT2SceneId() {
        SyncFloorplanConfigActivity.goSyncFloorplanConfigActivityForResult(
            this,
            configFileRoomBean!!.configFile!!,
            configFileRoomBean!!.room,
            null,
            corridorSettingDetailBean,
            nodeNotBpList,
            corridorSceneList
        )
    }

    /**
     * Rebuilds every row from the bean and updates the start floor and closed-loop controls. Row
     * labels are startFloor + index, so startFloor 3 gives rows 3, 4 and 5.
     */
    fun refreshUi() {
        viewBinding.tctllConfigFileCorridorSettingStart.setContentText(corridorSettingDetailBean!!.startFloor.toString())
        viewBinding.tsllConfigFileCorridorSettingCloseLoop.setChecked(corridorSettingDetailBean!!.closedLoop)
        val corridorListBeanList = ArrayList<CorridorListBean>()
        corridorSettingDetailBean!!.nodesArray.forEachIndexed { index, intList ->
            val corridorListBean =
                CorridorListBean(corridorSettingDetailBean!!.startFloor + index, null)
            val corridorElementArrayList = ArrayList<CorridorElement>()
            intList.forEach {
                val sigNode = MeshNetworkDb.getSigNodeDbTransfer()
                    .selectByNidAndUnicast(configFileRoomBean!!.room!!.nid, it)
                // An address whose node is missing or sits in another room is left out of the row
                // but stays in nodesArray.
                if (sigNode != null && sigNode.roomId == configFileRoomBean!!.room!!.publishAddress) {
                    val lightElementList = MeshNetworkDb.getLightElementDbTransfer()
                        .selectAllByNidAndMainUnicast(sigNode.nid, sigNode.unicast)
                    val motionSensorList = MeshNetworkDb.getMotionSensorElementDbTransfer()
                        .selectAllByNidAndMainUnicast(sigNode.nid, sigNode.unicast)
                    corridorElementArrayList.add(
                        CorridorElement(
                            sigNode,
                            lightElementList,
                            motionSensorList
                        )
                    )
                }
            }
            corridorListBean.corridorSigNodeList = corridorElementArrayList
            corridorListBeanList.add(corridorListBean)
        }
        // The first call creates the adapter, divider and listeners. Later calls only replace the
        // rows, so the listeners are attached once.
        if (configFileCorridorSettingAdapter == null) {
            viewBinding.rvConfigFileCorridorSetting.layoutManager =
                LinearLayoutManager(this@ConfigFileCorridorSettingActivity)
            viewBinding.rvConfigFileCorridorSetting.addItemDecoration(
                RecycleViewDivider(
                    this@ConfigFileCorridorSettingActivity,
                    LinearLayoutManager.HORIZONTAL
                )
            )
            configFileCorridorSettingAdapter =
                ConfigFileCorridorSettingAdapter(corridorListBeanList, isDragView)

            configFileCorridorSettingAdapter?.apply {
                // Drag starts only from the rl_right_move view, only moves up or down, and swipe
                // is off.
                draggableModule.isSwipeEnabled = false
                draggableModule.isDragEnabled = true // 设置是否可以拖拽
                draggableModule.isDragOnLongPressEnabled = false // 设置是否是长按拖拽
                draggableModule.setOnItemDragListener(mDragListener)
                draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                draggableModule.toggleViewId = R.id.rl_right_move

                // While dragging is on, clicks do nothing. Otherwise the clicked row's nodes and
                // every other row's nodes are passed to the selection screen as two separate
                // lists.
                setOnItemClickListener { _, _, position ->
                    if (this@ConfigFileCorridorSettingActivity.isDragView) {
                        return@setOnItemClickListener
                    }
                    val corridorElementList = data[position]
                    val selectSigNodeList = ArrayList<SigNode>()
                    corridorElementList.corridorSigNodeList!!.forEach {
                        selectSigNodeList.add(it.sigNode)
                    }
                    val notSelectSigNodeList = ArrayList<SigNode>()
                    for ((index, corridorListBean) in data.withIndex()) {
                        if (position == index) {
                            continue
                        }
                        val notSelectCorridorElementList = corridorListBean.corridorSigNodeList
                        if (notSelectCorridorElementList != null && notSelectCorridorElementList.isNotEmpty()) {
                            notSelectCorridorElementList.forEach {
                                notSelectSigNodeList.add(it.sigNode)
                            }
                        }
                    }
                    var title = getString(R.string.HY_CorridorNodeForFloor)
                    // The count in the title covers nodes across all rows. For example, 2 in this
                    // row and 3 elsewhere gives a title ending in "(5)".
                    val selectSize = selectSigNodeList.size + notSelectSigNodeList.size
                    title =
                        if (selectSize > 0) title + "(" + selectSize + ")" else title
                    SimpleSelectSigNodeActivity.goSimpleSelectSigNode(
                        this@ConfigFileCorridorSettingActivity,
                        title,
                        selectSigNodeList,
                        notSelectSigNodeList,
                        1,
                        true,
                        object : SimpleSelectSigNodeFragment.OnSigNodeListListener {
                            override fun onSignNodeListSelected(
                                sigNodeList: java.util.ArrayList<SigNode>
                            ) {
                                // Only this floor's address list is replaced with the selected
                                // unicasts. Its scene id stays unchanged.
                                corridorSettingDetailBean!!.nodesArray[position] =
                                    ArrayList<Int>().apply {
                                        sigNodeList.forEach {
                                            add(it.unicast)
                                        }
                                    }
                                refreshUi()
                            }

                        },
                        configFileRoomBean!!.room!!.publishAddress
                    )
                }
                // With one row, a long press only re-syncs the adapter's drag flag and redraws, so
                // the last floor cannot be deleted. With more rows, confirming removes the same
                // index from both lists.
                setOnItemLongClickListener { _, _, position ->
                    if (data.size <= 1) {
                        isDragView = this@ConfigFileCorridorSettingActivity.isDragView
                        notifyDataSetChanged()
                    } else {
                        OkCancelDialog(
                            this@ConfigFileCorridorSettingActivity,
                            getString(R.string.HY_DeleteConfirm),
                        )
                            .setOkOnClickListener {
                                corridorSettingDetailBean!!.nodesArray.removeAt(position)
                                corridorSettingDetailBean!!.scenesArray.removeAt(position)
                                refreshUi()
                            }.show()
                    }
                    true
                }
            }
            viewBinding.rvConfigFileCorridorSetting.adapter = configFileCorridorSettingAdapter
        } else {
            // setList swaps in the rebuilt rows on the existing adapter, which keeps the listeners
            // and the decoration.
            configFileCorridorSettingAdapter!!.setList(corridorListBeanList)
        }
        // The button states and the lighting option are re-derived from the bean after every
        // rebuild.
        isShowAddBtn()
        isShowSaveBtn()
        viewBinding.btsllConfigFileLightInSafe.setSelectPosition(corridorSettingDetailBean!!.allLightInSafe)
    }

    /**
     * 设置楼道场景列表：一个楼层一个场景，第一个是安全场景
     */
    private fun setCorridorSceneList() {
        // The list is cleared first and filled only for corridor-type config files. Each floor's
        // scene contains the lights of that floor and of its neighbouring floors.
        corridorSceneList.clear()
        if (configFileRoomBean!!.configFile!!.isCorridorType) {
            if (corridorSettingDetailBean != null) {
                corridorSettingDetailBean!!.nodesArray.forEachIndexed { index, intList ->
                    val floorAndNeighbourNodes = ArrayList<Int>()
                    val nodesArray = corridorSettingDetailBean!!.nodesArray
                    // The closed loop wraps only when there are more than two floors. With 4
                    // floors, index 0 takes floors 3, 0, 1 and index 3 takes floors 2, 3, 0.
                    // Without wrapping, index 0 takes only floors 0 and 1.
                    if (corridorSettingDetailBean!!.closedLoop && nodesArray.size > 2) {
                        if (index > 0) {
                            floorAndNeighbourNodes.addAll(nodesArray[index - 1])
                        } else {
                            floorAndNeighbourNodes.addAll(nodesArray[nodesArray.size - 1])
                        }
                        floorAndNeighbourNodes.addAll(intList)
                        if (index != nodesArray.size - 1) {
                            floorAndNeighbourNodes.addAll(nodesArray[index + 1])
                        } else {
                            floorAndNeighbourNodes.addAll(nodesArray[0])
                        }
                    } else {
                        if (index > 0) {
                            floorAndNeighbourNodes.addAll(nodesArray[index - 1])
                        }
                        floorAndNeighbourNodes.addAll(intList)
                        if (index != nodesArray.size - 1) {
                            floorAndNeighbourNodes.addAll(nodesArray[index + 1])
                        }
                    }
                    val lightList = ArrayList<LightElement>()
                    floorAndNeighbourNodes.forEach {
                        lightList.addAll(
                            MeshNetworkDb.getLightElementDbTransfer()
                                .selectAllByNidAndMainUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it)
                        )
                    }
                    // Lights on the floor itself get the t1 values. Neighbour lights get t2 only
                    // when safeLightingEnable is 1 and sceneType is 2, and t1 otherwise. onOff is
                    // 0 exactly when the chosen lightness is 0.
                    lightList.forEach {
                        if (intList.any { address -> address == it.mainUnicast }) {
                            it.lightness = configFileRoomBean!!.configFile!!.t1Lightness
                            it.cct = configFileRoomBean!!.configFile!!.t1CCT
                            it.onOff = if (configFileRoomBean!!.configFile!!.t1Lightness == 0) 0 else 1
                        } else {
                            if (configFileRoomBean!!.configFile!!.safeLightingEnable == 1 && configFileRoomBean!!.configFile!!.sceneType == 2) {
                                it.lightness = configFileRoomBean!!.configFile!!.t2Lightness
                                it.cct = configFileRoomBean!!.configFile!!.t2CCT
                                it.onOff =
                                    if (configFileRoomBean!!.configFile!!.t2Lightness == 0) 0 else 1
                            } else {
                                it.lightness = configFileRoomBean!!.configFile!!.t1Lightness
                                it.cct = configFileRoomBean!!.configFile!!.t1CCT
                                it.onOff = if (configFileRoomBean!!.configFile!!.t1Lightness == 0) 0 else 1
                            }
                        }
                    }
                    // If scenesArray is shorter than nodesArray, the index lookup throws. The
                    // error is logged and the scene falls back to DbDataUtil.SV_T1_SceneID.
                    var sceneId = DbDataUtil.SV_T1_SceneID
                    try {
                        sceneId = corridorSettingDetailBean!!.scenesArray[index]
                    } catch (e: Exception) {
                        LogUtil.e("楼道功能数据格式对不上")
                        e.printStackTrace()
                    }
                    // index + 1 is passed as the floor's position, so the first floor is 1. Each
                    // floor scene is then marked with allLighting 1.
                    val configSigScene =
                        configFileRoomBean!!.configFile!!.getConfigSigScene(
                            sceneId,  configFileRoomBean!!.configFile!!.name,
                            DbDataUtil.SV_CURVE_1,
                            DbDataUtil.SV_CURVE_2,
                            lightList,
                            configFileRoomBean!!.configFile!!.t1Lightness,
                            configFileRoomBean!!.configFile!!.t1CCT,
                            false,
                            index + 1,
                        )
                    configSigScene.allLighting = 1
                    corridorSceneList.add(configSigScene)
                }

                // Built from t2SceneID and allLightElement, which the save step has already
                // pruned, using the t2 lightness and CCT. It is inserted at index 0, giving
                // [leading, floor 1, floor 2, ...].
                val safeSigScene =
                    configFileRoomBean!!.configFile!!.getConfigSigSceneNotIndex(
                        corridorSettingDetailBean!!.t2SceneID, configFileRoomBean!!.configFile!!.name,
                        -1,-1,
                        allLightElement,
                        configFileRoomBean!!.configFile!!.t2Lightness,
                        configFileRoomBean!!.configFile!!.t2CCT,
                        true
                    )
                safeSigScene.allLighting = 0
                corridorSceneList.add(0, safeSigScene)
            }
        }
    }

    /**
     * The button shows when there are no floors. Otherwise it shows only when the last floor has
     * nodes and the room has more filtered nodes than floors. For example, 3 nodes with 2 filled
     * floors shows it, and 3 floors hides it.
     */
    private fun isShowAddBtn() {
        // 最后一行已选设备且还有可选设备时才显示添加按钮
        if (corridorSettingDetailBean!!.nodesArray.isNotEmpty()) {
            if (allSigNodeBySceneList.size > corridorSettingDetailBean!!.nodesArray.size && corridorSettingDetailBean!!.nodesArray.last().isNotEmpty()) {
                viewBinding.ivConfigFileCorridorSettingAdd.visibility = View.VISIBLE
            } else {
                viewBinding.ivConfigFileCorridorSettingAdd.visibility = View.GONE
            }
        } else {
            viewBinding.ivConfigFileCorridorSettingAdd.visibility = View.VISIBLE
        }
    }

    /**
     * Save is hidden when there are no floors or when any floor is empty. Each non-empty floor
     * sets it visible, and the first empty floor hides it and stops the loop.
     */
    private fun isShowSaveBtn() {
        if (corridorSettingDetailBean!!.nodesArray.isNotEmpty()) {
            loop@ for (nodes in corridorSettingDetailBean!!.nodesArray) {
                when (nodes.isEmpty()) {
                    true -> {
                        viewBinding.tvConfigFileCorridorSettingSave.visibility = View.GONE
                        break@loop
                    }
                    else -> {
                        viewBinding.tvConfigFileCorridorSettingSave.visibility = View.VISIBLE
                    }
                }
            }

        } else {
            viewBinding.tvConfigFileCorridorSettingSave.visibility = View.GONE
        }

    }

    /**
     * The start position is recorded when a drag begins. On drag end, while in drag mode, the
     * entry moves from there to the final position in both lists.
     */
    var mDragListener: OnItemDragListener = object : OnItemDragListener {
        private var startPos = 0
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            LogUtils.d(javaClass.name, "drag start:$pos")
            startPos = pos
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder,
            from: Int,
            target: RecyclerView.ViewHolder,
            to: Int
        ) {
            LogUtils.d(
                javaClass.name,
                "move from: " + source.adapterPosition + " to: " + target.adapterPosition
            )
        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            LogUtils.d(javaClass.name, "drag end:$pos")
            if (isDragView) {
                val element =
                    corridorSettingDetailBean!!.nodesArray[startPos]
                corridorSettingDetailBean!!.nodesArray.removeAt(startPos)
                // Remove-then-insert moves the entry. With [A, B, C], startPos 0 and pos 2,
                // removal gives [B, C] and insertion gives [B, C, A]. The scene ids move the same
                // way, and refreshUi then relabels the floors.
                corridorSettingDetailBean!!.nodesArray.add(pos, element)

                val sceneId: Int = corridorSettingDetailBean!!.scenesArray[startPos]
                corridorSettingDetailBean!!.scenesArray.removeAt(startPos)
                corridorSettingDetailBean!!.scenesArray.add(pos, sceneId)
                refreshUi()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled sync, leaves this screen open for
        // further edits.
        if (resultCode!= Activity.RESULT_OK) return
        when (requestCode) {
            // A successful sync closes this screen and passes RESULT_OK on to its caller.
            SyncFloorplanConfigActivity.SYNC_FLOORPLAN_CONFIG_CODE -> {
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
