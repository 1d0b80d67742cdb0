/*
 * Lets the user set power figures for a batch of mesh lights at once. initCreate fills the form
 * from Intent extras and builds a room-to-light tree from the local mesh database. The tree is
 * kept in roomDeviceList, which the adapter, the expand toggle and getSelectedLights all share. On
 * save, the selected lights' unicast addresses and the typed values are sent to the server. On
 * success the screen returns RESULT_OK and closes; on failure it stays open and shows a toast.
 */
package com.lanlelix.sig.device.setting.light

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.databinding.ActivityLightBatchPowerBinding
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.setting.onekey.ElementSelectorAdapter
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import java.math.RoundingMode
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement

class LightBatchPowerActivity : BaseActivity<ActivityLightBatchPowerBinding>() {


    /**
     * Created on the first tree load only; later loads reuse it through setList.
     */
    private var roomDeviceAdapter: ElementSelectorAdapter? = null
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val roomDeviceList = arrayListOf<BaseNode>()

    /**
     *  日常使用时间
     */
    private var dailyUseTime = 16.0

    /**
     * 是否所有房间都展开
     */
    private var isAllExpand = true
    private val mExpandTitleStatus: MutableMap<String, Boolean> = mutableMapOf()
    private var oldPower: Int? = null
    private var devicePower: Int? = null
    /**
     * Daily use in seconds, as received; refreshUi turns it into hours for the form.
     */
    private var deviceDailyUsing: Int? = null
    private var lightNum: Int? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_BatchSetPower)
    }

    override fun createViewBinding(): ActivityLightBatchPowerBinding {
        return ActivityLightBatchPowerBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_light_batch_power
    }

    override fun initCreate() {
        // Defaults apply when the caller omits an extra; 57600 seconds is 16 hours, matching the
        // initial dailyUseTime.
        oldPower = intent.getIntExtra("oldPower", 100)
        devicePower = intent.getIntExtra("devicePower", 100)
        deviceDailyUsing = intent.getIntExtra("deviceDailyUsing", 57600)
        lightNum = intent.getIntExtra("lightNum", 1)
        refreshUi()
        refreshLightList()
        // Each tap flips isAllExpand before the icon is chosen, so tree_shrink shows when every
        // room is now expanded and tree_show otherwise; since the flag starts true, the first tap
        // collapses all rooms.
        setBarContent({
            if (checkTreeExpandStatus()) {
                setBarRightImageResource(R.mipmap.tree_shrink)
            } else {
                setBarRightImageResource(R.mipmap.tree_show)
            }
        }, "", R.mipmap.tree_show)
    }

    override fun setListener() {
        viewBinding.etPowerConsumeFcstTimeValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Writing "24.0" runs this watcher again, but 24.0 is not above 24, so it stops there;
            // setSelection(4) puts the cursor after the four characters. Empty text is left alone
            // so the field can be cleared while typing; "25" or "-" both become "24.0".
            override fun afterTextChanged(s: Editable) {
                // 日均使用时长最多 24 小时，无法解析时也重置为 24.0
                val text = s.toString()
                if (text.isNotEmpty()) {
                    try {
                        val v = text.toDouble()
                        if (v > 24) {
                            viewBinding.etPowerConsumeFcstTimeValue.setText("24.0")
                            viewBinding.etPowerConsumeFcstTimeValue.setSelection(4)
                        }
                    } catch (e: NumberFormatException) {
                        viewBinding.etPowerConsumeFcstTimeValue.setText("24.0")
                        viewBinding.etPowerConsumeFcstTimeValue.setSelection(4)
                    }
                }
            }

        })
        // Fields are checked in order; if any field fails to parse, the click ends silently with
        // no toast and no request.
        viewBinding.tvLightBatchSave.setOnClickListener {
            val selectedLights = getSelectedLights()
            if (selectedLights.isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
                return@setOnClickListener
            }
            // These locals shadow the class fields; HALF_UP turns "12.5" into 13 and "12.4" into
            // 12.
            val oldPower = viewBinding.etPowerConsumeDeviceValueOld.text.toString()
                .toBigDecimalOrNull()?.setScale(0, RoundingMode.HALF_UP)?.toInt() ?: return@setOnClickListener
            val devicePower = viewBinding.etPowerConsumeDeviceValue.text.toString()
                .toBigDecimalOrNull()?.setScale(0, RoundingMode.HALF_UP)?.toInt() ?: return@setOnClickListener
            val dailyUseTime = viewBinding.etPowerConsumeFcstTimeValue.text.toString().toDoubleOrNull() ?: return@setOnClickListener
            // The server takes seconds: 16.0 hours becomes 57600.0, sent as a Double.
            val fcs_timeService: Double = dailyUseTime * 3600
            // toInt() drops any fraction without rounding, so "2.7" is sent as 2.
            val lightNum = viewBinding.etPowerConsumeLightNumValue.text.toString()
                .toBigDecimalOrNull()?.toInt() ?: return@setOnClickListener
             // Sent as a JSON array string built from the addresses, in tree order.
             val unicastList = selectedLights.map {
                 it.unicast
             }
            // The !! calls throw if no user or current network is set when saving.
            HttpCall.service.batchUploadLightPower(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "oldPower" to oldPower,
                        "power" to devicePower,
                        "deviceDailyUsing" to fcs_timeService,
                        "lightNum" to lightNum,
                        "unicastList" to GsonUtils.toJson(unicastList),
                    )
                ))
                .compose(NetTransformer.transformer())
                .subscribe(object : HttpObserver<BaseResponse>() {
                    override fun success(baseGson: BaseResponse) {
                        ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                        // RESULT_OK tells the opening screen that the upload went through.
                        setResult(RESULT_OK, Intent())
                        finish()
                    }

                    override fun failure(what: Int, message: String, gson: BaseResponse?) {
                        // The base handling runs before the local failure toast.
                        super.failure(what, message, gson)
                        ToastUtils.showShort(getString(R.string.HY_SyncFail))

                    }
                })
        }
    }

    /**
     * 检测树的展开状态，变更，改变状态并返回
     */
    private fun checkTreeExpandStatus(): Boolean {
        // Flips first and then applies the new flag to every room node; light nodes are left as
        // they are.
        isAllExpand = !isAllExpand
        for (node in roomDeviceList) {
            if (node is ExpandSelectTitleN) {
                node.isExpanded = isAllExpand
            }
        }
        // Resubmitting the list makes the adapter redraw the rows with the new expand flags.
        roomDeviceAdapter?.setList(roomDeviceList)
        return isAllExpand
    }

    /**
     * 获取选中的灯元素
     */
    private fun getSelectedLights(): MutableList<LightElement> {
        val selectedLights = mutableListOf<LightElement>()
        if (roomDeviceList.isEmpty()) {
            return selectedLights
        }
        // Only children of room nodes are read; every child is cast to ExpandObjectChildN holding
        // a LightElement. A null isSelected counts as not selected. The result keeps room order,
        // then light order.
        for (node in roomDeviceList) {
            if (node is ExpandSelectTitleN) {

                for (child in node.childNode!!) {
                    val objectChild = (child as ExpandObjectChildN)
                    if (objectChild.isSelected == true) {
                        selectedLights.add(objectChild.childObject as LightElement)
                    }
                }
            }
        }
        return selectedLights
    }

    private fun refreshUi() {
        // The unit is appended to each localized title.
        viewBinding.tvPowerConsumeDeviceTitleOld.text = "${getString(R.string.HY_OldPowerTitle)}(W)"
        viewBinding.etPowerConsumeDeviceValueOld.setText(oldPower.toString())
        viewBinding.tvPowerConsumeDeviceTitle.text = "${getString(R.string.HY_PowerOfLight)}(W)"
        viewBinding.etPowerConsumeDeviceValue.setText(devicePower.toString())
        // Seconds to hours: 57600 gives 16.0 and 5400 gives 1.5, shown as "16.0" and "1.5".
        dailyUseTime = deviceDailyUsing!! / 3600.0
        viewBinding.tvPowerConsumeFcstTimeValue.text = "${getString(R.string.HY_PowerEstimateAverageUseTime)}(h)"
        viewBinding.etPowerConsumeFcstTimeValue.setText(dailyUseTime.toString())
        viewBinding.etPowerConsumeLightNumValue.setText(lightNum.toString())


    }

    /**
     * Builds one title node per group returned for type 1 on the current network, with that
     * group's lights as children. The query runs inside the observable chain, and the result
     * replaces the list in the subscriber.
     */
    private fun refreshLightList() {
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(
                1,
                AppGlobalData.getCurrentSigNetwork()!!.nid
            )
            .toObservable().flatMap {
                val nodeList = mutableListOf<BaseNode>()

                for (sigGroup12 in it) {
                    // Groups with no subscriptions get no node at all.
                    if (sigGroup12.subscriptions.size == 0) {
                        continue
                    }
                    val lightElementList = mutableListOf<LightElement>()
                    val meshRoomNoCustomIdList =
                        MeshNetworkDb.getLightElementDbTransfer()
                            .selectAllByNidAndRoomId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                sigGroup12.publishAddress
                            )
                    // Lights filed under this room keep their place only when customRoomId is 0 or
                    // less. A light with a custom room is dropped here and shows up under the room
                    // whose publishAddress matches its customRoomId.
                    if (meshRoomNoCustomIdList != null && !ObjectUtils.isEmpty(meshRoomNoCustomIdList)) {
                        for (element in meshRoomNoCustomIdList) {
                            if (element.customRoomId > 0) {
                                continue
                            }
                            lightElementList.add(element)
                        }
                    }
                    val meshRoomWithCustomIdList =
                        MeshNetworkDb.getLightElementDbTransfer()
                            .selectAllByNidAndCustomRoomId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                sigGroup12.publishAddress
                            )

                    // Lights assigned to this group as their custom room are added after the
                    // room's own lights.
                    if (meshRoomWithCustomIdList != null)
                        lightElementList.addAll(meshRoomWithCustomIdList)

                    val meshRoomElementList: MutableList<BaseNode> = ArrayList()
                    // Every light starts unselected.
                    lightElementList.forEach {
                        meshRoomElementList.add(
                            ExpandObjectChildN(
                                it,
                                ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT,
                                R.mipmap.main_light2,
                                false
                            )
                        )
                    }
                    //转一下树形结构
                    nodeList.add(
                        ExpandSelectTitleN(
                            meshRoomElementList,
                            sigGroup12.name,
                            false,
                            sigGroup12.publishAddress
                        )
                    )
                }
                // The whole tree is emitted once, as a single list.
                Observable.just(nodeList)

            }.compose(SchedulerTransformer.transformer()).subscribe {
                // The list is refilled in place, so the adapter, which holds the same instance,
                // sees the new rows.
                roomDeviceList.clear()
                roomDeviceList.addAll(it)
                // On the first load only, the layout manager, adapter and click listeners are set
                // up; later loads just resubmit the list.
                if (roomDeviceAdapter == null) {
                    viewBinding.rvLightBatchRoom.layoutManager =
                        LinearLayoutManager(this)
                    roomDeviceAdapter = ElementSelectorAdapter(roomDeviceList, 0)
                    viewBinding.rvLightBatchRoom.adapter = roomDeviceAdapter

                    roomDeviceAdapter!!.addChildClickViewIds(R.id.icb_all_select)
                    roomDeviceAdapter!!.addChildClickViewIds(R.id.icb_element)
                    roomDeviceAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                        if (view.id == R.id.icb_all_select) {
                            // A null room flag counts as false. The room flag flips and every
                            // child is forced to the new value, so a partly selected room becomes
                            // fully selected or fully cleared depending on the room flag, not on
                            // its children.
                            val item = adapter.getItem(position) as ExpandSelectTitleN?
                            val isAllSelect = item!!.isAllSelect?:false
                            item.isAllSelect = !isAllSelect
                            if (!ObjectUtils.isEmpty(item.childNode)) {
                                for (child in item.childNode!!) {
                                    val meshNode = (child as ExpandObjectChildN)
                                    meshNode.isSelected = !isAllSelect
                                    meshNode.childObject as LightElement
                                }
                            }
                        } else if (view.id == R.id.icb_element) {
                            // Only this light's own flag flips; the room's isAllSelect stays as it
                            // was.
                            val item = adapter.getItem(position) as ExpandObjectChildN?
                            val isSelected = item!!.isSelected ?: false
                            item.isSelected = !isSelected

                        }
                        // A room toggle can change many rows, so the whole list is redrawn.
                        adapter.notifyDataSetChanged()
                    }

                    //点击房间标题展开或收起
                    roomDeviceAdapter!!.setOnItemClickListener { adapter, view, position ->
                        val baseNode = adapter.getItem(position)
                        // Only room title rows expand or collapse on a plain tap; light rows
                        // change selection through their checkbox instead.
                        if (baseNode is ExpandSelectTitleN) {
                            roomDeviceAdapter!!.expandOrCollapse(position)
                        }
                    }
                } else {
                    roomDeviceAdapter!!.setList(roomDeviceList)
                }
            }
    }
}
