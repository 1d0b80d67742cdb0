/*
 * Lets the user manage the EnOcean switch buttons of one mesh node passed in the intent. From this
 * screen the user picks a switch layout, lists, renames, activates or deletes the paired EnOcean
 * entries, and maps each key (A0, A1, B0, B1) to a push element plus a single-click and a press
 * action. On every resume the node is re-read from the database, the style picker is built or
 * updated, the EnOcean list is reloaded and the node's push elements are read on an IO thread.
 * Picker choices edit selectNode in memory and reveal the save button; commands go out through
 * SendMessageUtil and the BackDeviceReceive replies on RxBus (dspid 15 after saving, 14 after
 * activate or delete) persist the result and redraw. mCtrl and mCtrlNodeIndex must be set before
 * an activate or delete command so the dspid 14 reply is applied to the right entry.
 */
package com.lanlelix.sig.setting.enocean

import android.annotation.SuppressLint
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.HYSwitchButtonType
import com.lanlelix.sig.bean.SwitchButtonStyleBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityAddSetEnOceanBinding
import com.lanlelix.sig.device.setting.enoceanlux.EnOceanLuxActivity
import com.lanlelix.sig.device.setting.push.PushSettingActivity
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.dialog.IMsgPopupWindow
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BackDeviceReceive
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.lanlelix.sig.widget.TextContentTextLL
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EnOcean
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigOceanLux
import no.nordicsemi.android.meshprovisioner.table.SigPushElement

class AddSetEnOceanActivity : BaseActivity<ActivityAddSetEnOceanBinding>(), View.OnClickListener {

    /**
     * Node being edited. It must arrive in the intent as "selectNode" because most methods
     * dereference it with !!. refreshUi and the add callback replace it with a fresh database
     * read, so key edits not yet saved are replaced by the stored values on resume.
     */
    var selectNode: SigNode? = null
    /**
     * MAC of the EnOcean device to highlight in the list. It comes from the intent (0 when absent)
     * or from a device just added, and is handed to the list adapter when that adapter is created.
     */
    var selectMacAddress: Long = 0
    var macArray: ByteArray? = null
    var enOceanAdapter: AddSetEnOceanAdapter? = null
    /**
     * Command code of the last activate or delete request: 0 for delete, 3 when the entry was
     * inactive, 1 when it was active, -1 before any request. saveEnOceanState reads it to choose
     * how to apply the dspid 14 reply.
     */
    var mCtrl = -1
    /**
     * nodeIndex of the entry targeted by that request; saveEnOceanState matches it against the
     * values 1, 2, 4 and 8.
     */
    var mCtrlNodeIndex = -1

    /**
     * Horizontal picker of switch layouts, built once in refreshUi and afterwards only
     * re-highlighted.
     */
    var buttonStyleAdapter: SwitchButtonStyleAdapter? = null
    /**
     * Layout choices in display order; refreshSwitchBtn scrolls to the position of the matching
     * type, so this order is the order shown.
     */
    var buttonStyleList = mutableListOf(
        SwitchButtonStyleBean(HYSwitchButtonType.LinPuOneButton.type, R.mipmap.switch1_lp),
        SwitchButtonStyleBean(HYSwitchButtonType.LinPuTwoButton.type, R.mipmap.switch2_lp),
        SwitchButtonStyleBean(HYSwitchButtonType.LinPuThreeButton.type, R.mipmap.switch3_lp),
        SwitchButtonStyleBean(HYSwitchButtonType.TwoButtonA.type, R.mipmap.switch2a),
        SwitchButtonStyleBean(HYSwitchButtonType.TwoButtonB.type, R.mipmap.switch2),
        SwitchButtonStyleBean(HYSwitchButtonType.FourButton.type, R.mipmap.switch4),
    )

    var macStr: String = ""
    var keyStr: String = ""

    override fun onTitleText(): String {
        return getString(R.string.HY_SettingEnOcean)
    }

    override fun createViewBinding(): ActivityAddSetEnOceanBinding {
        return ActivityAddSetEnOceanBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_set_en_ocean
    }

    override fun initCreate() {
        // A missing "selectNode" extra makes setTitleText below throw; selectMacAddress defaults
        // to 0.
        selectNode = intent.getParcelableExtra("selectNode")
        selectMacAddress = intent.getLongExtra("selectMacAddress", 0L)
        setTitleText(selectNode!!.name)

        // The title bar's right icon opens a help popup anchored to the tapped view.
        setBarContent({
            IMsgPopupWindow(
                this@AddSetEnOceanActivity, getString(R.string.HY_EditEnOceanInfo), it
            ).onClick(it)
        }, "", R.mipmap.help_right)
    }

    override fun onResume() {
        // Reloads everything on each resume, so changes made in screens opened from here appear on
        // return.
        super.onResume()
        refreshUi()
    }

    @SuppressLint("CheckResult")
    fun refreshUi() {
        //更新数据
        selectNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
            selectNode!!.nid, selectNode!!.unicast
        )

        // The first call builds the picker and routes item clicks to refreshSwitchBtn; later calls
        // only move the highlight to the stored switch type.
        if (buttonStyleAdapter == null) {
            buttonStyleAdapter = SwitchButtonStyleAdapter(
                buttonStyleList, selectNode!!.switchType
            )
            viewBinding.rvSwitchStyle.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false
            )
            viewBinding.rvSwitchStyle.adapter = buttonStyleAdapter
            buttonStyleAdapter!!.setOnItemClickListener { _, _, position ->
                refreshSwitchBtn(
                    (buttonStyleAdapter!!.getItem(position) as SwitchButtonStyleBean).type
                )
            }
        } else {
            buttonStyleAdapter!!.currentStyle = selectNode!!.switchType
            buttonStyleAdapter!!.notifyDataSetChanged()
        }

        refreshEnOceanList()

        // The push element query is synchronous, so it runs on the IO scheduler; readPushList
        // posts its own UI update back to the main thread.
        SchedulerTransformer.runIoThread().subscribe {
            readPushList()
        }
    }

    /**
     * Push elements of the node, null until the first read. Keys refer to them by position through
     * pushIndexA0..pushIndexB1.
     */
    private var pushList: List<SigPushElement>? = null
    /**
     * Labels for the binding dialog; holds at most the first four push element names, in pushList
     * order.
     */
    private val pushListName = ArrayList<String>()
    /**
     * Queries on the calling thread: the IO scheduler when reached from refreshUi, the main thread
     * when reached from showBindPush.
     */
    private fun readPushList() {
        pushList = MeshNetworkDb.getDatabase().pushElementDao()
            .selectAllByNidAndMainUnicast(selectNode!!.nid, selectNode!!.unicast)
        if (pushList == null) {
            return
        }
        pushListName.clear()
        var index = 0
        for (element in pushList!!) {
            // index counts names already added, so the loop stops after four and positions 0 to 3
            // are the only bindings the dialog offers.
            if (index > 3) {
                break
            }
            pushListName.add(element.name)
            index++
        }

        // Views may only be touched on the main thread, so the label refresh is posted there.
        runOnUiThread {
            refreshBindPush()
        }
    }

    @SuppressLint("CheckResult")
    override fun setListener() {
        // Bound to the activity lifecycle so the subscription is disposed with it; observed on the
        // main thread because every branch updates views.
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Runs for every gateway message, before the type check.
                successReceive()
                if (it is BackDeviceReceive) {
                    when (it.dspid) {
                        // Save reply: hide the save button, persist all in-memory key settings of
                        // selectNode, tell the main device list to refresh, then reload this list
                        // and its key texts.
                        15 -> {
                            viewBinding.tvAddSetEnOceanSave.visibility = View.GONE
                            MeshNetworkDb.getSigNodeDbTransfer()
                                .update(selectNode!!).subscribe()
                            RxBus.send(
                                UpdateMainFragmentEvent(
                                    UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT
                                )
                            )
                            refreshEnOceanList()
                            ToastUtils.showShort(getString(R.string.HY_SyncSuccess))
                        }

                        14 -> {
                            // Activate or delete reply; the third parameter carries the per-key
                            // status bits decoded in saveEnOceanState.
                            saveEnOceanState(it.parameters[2].toInt())
                        }
                    }
                }
            }

        viewBinding.llAddSetEnOceanAdd.setOnClickListener {
            // Adding needs either a live mesh connection or an MQTT subscription; otherwise only a
            // toast is shown.
            if (!MyApplication.getInstance()
                    .getNrfMeshRepository().isConnectNet() && !MqttAndroidManager.isSubscribed()
            ) {
                ToastUtils.showLong(getString(R.string.HY_ConnectFail))
                return@setOnClickListener
            }
            // The callback receives whatever device the add flow created.
            AddEnOceanByQrAndNfcDialogActivity.showAddEnOceanMenuDialog(
                this@AddSetEnOceanActivity,
                1,
                selectNode!!,
                object :
                    AddEnOceanByQrAndNfcDialogActivity.OnAddEnOceanByQrAndNfcDialogActivityCallBack {
                    override fun success(any: Any) {
                        //刷新selectNode
                        selectNode = MeshNetworkDb.getSigNodeDbTransfer()
                            .selectByNidAndUnicast(selectNode!!.nid, selectNode!!.unicast)
                        if (any is SigOceanLux) {
                            // A lux sensor is registered in the global network data and opened in
                            // its own screen with CLEAR_TOP.
                            AppGlobalData.addSigOceanLux4SigNetwork(any)
                            val intentSigOceanLux =
                                Intent(this@AddSetEnOceanActivity, EnOceanLuxActivity::class.java)
                            intentSigOceanLux.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            intentSigOceanLux.putExtra("selectNode", selectNode)
                            intentSigOceanLux.putExtra("sigOceanLux", any)
                            startActivity(intentSigOceanLux)
                        } else if (any is EnOcean) {
                            // A switch becomes the highlighted MAC and the list reloads to show
                            // it.
                            selectMacAddress = any.macAddress
                            refreshEnOceanList()
                        }
                    }
                })
        }
        viewBinding.tvAddSetEnOceanSave.setOnClickListener {
            // Sends the in-memory A0..B1 settings; they reach the database only when the dspid 15
            // reply arrives.
            sendSaveOrder()
        }
        viewBinding.tvAddSetEnOceanA0.setOnClickListener(this)
        viewBinding.llAddSetEnOceanA0Item.setOnClickListener(this)
        viewBinding.tvAddSetEnOceanA1.setOnClickListener(this)
        viewBinding.llAddSetEnOceanA1Item.setOnClickListener(this)
        viewBinding.tvAddSetEnOceanB0.setOnClickListener(this)
        viewBinding.llAddSetEnOceanB0Item.setOnClickListener(this)
        viewBinding.tvAddSetEnOceanB1.setOnClickListener(this)
        viewBinding.llAddSetEnOceanB1Item.setOnClickListener(this)

        viewBinding.tctllAddSetEnOceanOneA0.setOnClickListener(this)
        viewBinding.tctllAddSetEnOceanPressA0.setOnClickListener(this)
        viewBinding.tctllAddSetEnOceanOneA1.setOnClickListener(this)
        viewBinding.tctllAddSetEnOceanPressA1.setOnClickListener(this)
        viewBinding.tctllAddSetEnOceanOneB0.setOnClickListener(this)
        viewBinding.tctllAddSetEnOceanPressB0.setOnClickListener(this)
        viewBinding.tctllAddSetEnOceanOneB1.setOnClickListener(this)
        viewBinding.tctllAddSetEnOceanPressB1.setOnClickListener(this)
    }

    @SuppressLint("CheckResult")
    private fun saveEnOceanState(result: Int) {
        MeshNetworkDb.getEnOceanDbTransfer()
            .selectAllByNidAndNodeUnicast(selectNode!!.nid, selectNode!!.unicast)
            .compose(SchedulerTransformer.transformerMayBe()).subscribe {
                if (it == null) {
                    return@subscribe
                }
                // Delete: find the entry with the targeted nodeIndex, zero the node's MAC slot for
                // it (1 to enOceanMac0, 2 to enOceanMac1, 4 to enOceanMac2, 8 to enOceanMac3),
                // save just that column, then delete the row. Only the first match is handled.
                if (mCtrl == 0) {
                    for (enOcean in it) {
                        if (enOcean.nodeIndex == mCtrlNodeIndex) {
                            when (enOcean.nodeIndex) {
                                1 -> {
                                    selectNode!!.enOceanMac0 = 0L
                                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                                        selectNode, hashMapOf("enOceanMac0" to selectNode!!.enOceanMac0)
                                    )
                                }

                                2 -> {
                                    selectNode!!.enOceanMac1 = 0L
                                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                                        selectNode, hashMapOf("enOceanMac1" to selectNode!!.enOceanMac1)
                                    )
                                }

                                4 -> {
                                    selectNode!!.enOceanMac2 = 0L
                                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                                        selectNode, hashMapOf("enOceanMac2" to selectNode!!.enOceanMac2)
                                    )
                                }

                                8 -> {
                                    selectNode!!.enOceanMac3 = 0L
                                    MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
                                        selectNode, hashMapOf("enOceanMac3" to selectNode!!.enOceanMac3)
                                    )
                                }
                            }
                            MeshNetworkDb.getEnOceanDbTransfer().delete(enOcean).subscribe()
                            break
                        }
                    }
                } else {
                    // 每个按键占两位：低位表示是否更新，高位为激活状态
                    val isUpdated1: Boolean = result and 0x01 != 0
                    val active1: Boolean = result and 0x02 != 0
                    val isUpdated2: Boolean = result and 0x04 != 0
                    val active2: Boolean = result and 0x08 != 0
                    val isUpdated3: Boolean = result and 0x10 != 0
                    val active3: Boolean = result and 0x20 != 0
                    val isUpdated4: Boolean = result and 0x40 != 0
                    val active4: Boolean = result and 0x80 != 0
                    for (enOcean in it) {
                        // nodeIndex 1, 2, 4 and 8 pair with bit pairs 0-1, 2-3, 4-5 and 6-7;
                        // entries with other values are left as they are.
                        when (enOcean.nodeIndex) {
                            1 -> {
                                if (isUpdated1) {
                                    enOcean.active = if (active1) 1 else 0
                                }
                            }

                            2 -> {
                                if (isUpdated2) {
                                    enOcean.active = if (active2) 1 else 0
                                }
                            }

                            4 -> {
                                if (isUpdated3) {
                                    enOcean.active = if (active3) 1 else 0
                                }
                            }

                            8 -> {
                                if (isUpdated4) {
                                    enOcean.active = if (active4) 1 else 0
                                }
                            }
                        }
                    }
                    // Every entry is written back, changed or not.
                    for (enOcean in it) {
                        MeshNetworkDb.getEnOceanDbTransfer().insert(enOcean).subscribe()
                    }
                }
                // Both branches end by notifying the main device list and reloading this list.
                RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))
                refreshEnOceanList()
            }
    }

    @SuppressLint("CheckResult")
    fun refreshEnOceanList() {
        // Loads the node's EnOcean entries and drives most of the visible layout from them. With
        // none, the adapter is cleared and the style picker, title and all four key rows are
        // hidden, while the add row keeps its current visibility.
        MeshNetworkDb.getEnOceanDbTransfer()
            .selectAllByNidAndNodeUnicast(selectNode!!.nid, selectNode!!.unicast)
            .compose(SchedulerTransformer.transformerMayBe()).subscribe {
                if (it == null || it.isEmpty()) {
                    if (enOceanAdapter != null) {
                        enOceanAdapter!!.setList(ArrayList())
                    }
                    viewBinding.rvSwitchStyle.visibility = View.GONE
                    viewBinding.tvAddSetEnOceanTitle.visibility = View.GONE
                    viewBinding.llAddSetEnOceanA0.visibility = View.GONE
                    viewBinding.llAddSetEnOceanA1.visibility = View.GONE
                    viewBinding.llAddSetEnOceanB0.visibility = View.GONE
                    viewBinding.llAddSetEnOceanB1.visibility = View.GONE
                    return@subscribe
                }
                //刷新样式
                buttonStyleAdapter!!.currentStyle = selectNode!!.switchType
                buttonStyleAdapter!!.notifyDataSetChanged()
                // Re-applies the stored switch type, which also writes switchType back and
                // notifies the main screen on every reload.
                refreshSwitchBtn(selectNode!!.switchType)
                viewBinding.rvSwitchStyle.visibility = View.VISIBLE
                viewBinding.tvAddSetEnOceanTitle.visibility = View.VISIBLE

                // The add row hides once there are four or more entries: 3 entries keep it, 4 hide
                // it.
                if (it.size >= 4) {
                    viewBinding.llAddSetEnOceanAdd.visibility = View.GONE
                } else {
                    viewBinding.llAddSetEnOceanAdd.visibility = View.VISIBLE
                }

                // Adapter and click handler are created once; later loads replace the adapter's
                // list, and the handler reads the item at click time.
                if (enOceanAdapter == null) {
                    viewBinding.rvAddSetEnOcean.layoutManager = LinearLayoutManager(this)
                    enOceanAdapter = AddSetEnOceanAdapter(
                        R.layout.layout_text_content_text, it
                    )
                    enOceanAdapter!!.selectMacAddress = selectMacAddress
                    viewBinding.rvAddSetEnOcean.adapter = enOceanAdapter
                    enOceanAdapter!!.setOnItemClickListener { _, _, position ->
                        val enOcean = enOceanAdapter!!.getItem(position)
                        // The first option reads Active when active is 0 and Inactive otherwise;
                        // positions 0, 1 and 2 map to toggle, rename and delete.
                        ItemsIosStyleDialog(this@AddSetEnOceanActivity)
                            .setTitle(enOcean.name)
                            .setItems(
                                mutableListOf(
                                    getString(
                                        if (enOcean.active == 0) R.string.HY_Active else R.string.HY_Inactive
                                    ),
                                    getString(R.string.HY_ChangeName),
                                    getString(R.string.HY_Delete)
                                )
                            )
                            .setOnItemClickListener { index, _ ->
                                when (index) {
                                    0 -> {
                                        // Toggle sends command 3 to an inactive entry and 1 to an
                                        // active one. The target and command are stored before
                                        // sending so the dspid 14 reply can be matched, and the
                                        // reply timeout starts before the send.
                                        mCtrlNodeIndex = enOcean.nodeIndex
                                        mCtrl = if (enOcean.active == 0) {
                                            3
                                        } else {
                                            1
                                        }
                                        startSendTimeOut()
                                        SendMessageUtil.activateEnOcean(
                                            selectNode!!.unicast, mCtrlNodeIndex, mCtrl
                                        )
                                    }

                                    1 -> {
                                        EditTextDialog(
                                            this@AddSetEnOceanActivity,
                                            enOcean.name,
                                            getString(R.string.HY_ChangeName)
                                        ).setOkOnClickListener { nameInput, _ ->
                                            if (nameInput == enOcean.name) {
                                                return@setOkOnClickListener
                                            }
                                            enOcean.name = nameInput
                                            MeshNetworkDb.getEnOceanDbTransfer().paramsUpdate(
                                                enOcean, hashMapOf("name" to enOcean.name)
                                            )
                                            refreshEnOceanList()
                                        }.show()
                                    }

                                    2 -> {
                                        OkCancelDialog(
                                            this@AddSetEnOceanActivity,
                                            getString(R.string.HY_DeleteConfirm)
                                        ).setOkOnClickListener {
                                            // Delete is confirmed first, then sent as command 0;
                                            // the local row is removed only when the dspid 14
                                            // reply arrives.
                                            startSendTimeOut()
                                            mCtrlNodeIndex = enOcean.nodeIndex
                                            mCtrl = 0
                                            SendMessageUtil.activateEnOcean(
                                                selectNode!!.unicast, mCtrlNodeIndex, mCtrl
                                            )
                                        }.show()
                                    }
                                }
                            }
                    }
                } else {
                    enOceanAdapter!!.setList(it)
                }

                // Key texts depend on both the node and pushList, so they are redrawn after each
                // list load.
                refreshSingleClick()
                refreshPressClick()
            }

    }

    private fun refreshBindPush() {
        // Each key label shows its bound push number one-based, so pushIndexA0 = 0 displays 1. The
        // whole text is underlined, and tapping it opens that push element's settings through
        // onClick.
        viewBinding.tvAddSetEnOceanA0.text =
            (getString(R.string.HY_HasBindPush) + " " + (selectNode!!.pushIndexA0 + 1)).let {
                val spannableString = SpannableString(it)
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                spannableString
            }
        viewBinding.tvAddSetEnOceanA1.text =
            (getString(R.string.HY_HasBindPush) + " " + (selectNode!!.pushIndexA1 + 1)).let {
                val spannableString = SpannableString(it)
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                spannableString
            }
        viewBinding.tvAddSetEnOceanB0.text =
            (getString(R.string.HY_HasBindPush) + " " + (selectNode!!.pushIndexB0 + 1)).let {
                val spannableString = SpannableString(it)
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                spannableString
            }
        viewBinding.tvAddSetEnOceanB1.text =
            (getString(R.string.HY_HasBindPush) + " " + (selectNode!!.pushIndexB1 + 1)).let {
                val spannableString = SpannableString(it)
                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                spannableString
            }
        // A new binding changes which push element the action texts describe, so both action
        // columns redraw.
        refreshSingleClick()
        refreshPressClick()
    }

    /**
     * 刷新Single Click
     */
    private fun refreshSingleClick() {
        // Each key pairs its single-click code with its own push index.
        setSingleClickText(
            viewBinding.tctllAddSetEnOceanOneA0,
            selectNode!!.singleA0,
            selectNode!!.pushIndexA0
        )
        setSingleClickText(
            viewBinding.tctllAddSetEnOceanOneA1,
            selectNode!!.singleA1,
            selectNode!!.pushIndexA1
        )
        setSingleClickText(
            viewBinding.tctllAddSetEnOceanOneB0,
            selectNode!!.singleB0,
            selectNode!!.pushIndexB0
        )
        setSingleClickText(
            viewBinding.tctllAddSetEnOceanOneB1,
            selectNode!!.singleB1,
            selectNode!!.pushIndexB1
        )
    }

    /**
     * 刷新Press Click
     */
    private fun refreshPressClick() {
        // Same pairing as refreshSingleClick, using the press codes.
        setPressClickText(
            viewBinding.tctllAddSetEnOceanPressA0,
            selectNode!!.pressA0,
            selectNode!!.pushIndexA0
        )
        setPressClickText(
            viewBinding.tctllAddSetEnOceanPressA1,
            selectNode!!.pressA1,
            selectNode!!.pushIndexA1
        )
        setPressClickText(
            viewBinding.tctllAddSetEnOceanPressB0,
            selectNode!!.pressB0,
            selectNode!!.pushIndexB0
        )
        setPressClickText(
            viewBinding.tctllAddSetEnOceanPressB1,
            selectNode!!.pressB1,
            selectNode!!.pushIndexB1
        )
    }

    /**
     * Sets the switch layout. It stores the type on the node, moves the picker highlight and
     * scroll, saves switchType to the database, notifies the main device list, then shows only the
     * key rows that layout has. A type not in buttonStyleList leaves the scroll and rows
     * unchanged.
     */
    @SuppressLint("CheckResult")
    private fun refreshSwitchBtn(type: Int) {
        selectNode!!.switchType = type
        buttonStyleAdapter!!.currentStyle = type
        buttonStyleAdapter!!.notifyDataSetChanged()
        // Scrolls to the first bean with this type; its position in buttonStyleList is the scroll
        // target.
        for ((index, bean) in buttonStyleList.withIndex()) {
            if (bean.type == type) {
                viewBinding.rvSwitchStyle.scrollToPosition(index)
                break
            }
        }
        MeshNetworkDb.getSigNodeDbTransfer().paramsUpdate(
            selectNode, hashMapOf("switchType" to selectNode!!.switchType)
        )
        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_DEVICE_FRAGMENT))

        // Rows per layout: four-button shows A0 to B1; two-button B shows B0 and B1; two-button A
        // and LinPu two show A0 and A1; LinPu three shows A0, A1 and B0; LinPu one shows A0 only.
        if (type == HYSwitchButtonType.FourButton.type) {
            //四按键
            viewBinding.llAddSetEnOceanA0.visibility = View.VISIBLE
            viewBinding.llAddSetEnOceanA1.visibility = View.VISIBLE
            viewBinding.llAddSetEnOceanB0.visibility = View.VISIBLE
            viewBinding.llAddSetEnOceanB1.visibility = View.VISIBLE
        } else if (type == HYSwitchButtonType.TwoButtonB.type) {
            //B两按键
            viewBinding.llAddSetEnOceanA0.visibility = View.GONE
            viewBinding.llAddSetEnOceanA1.visibility = View.GONE
            viewBinding.llAddSetEnOceanB0.visibility = View.VISIBLE
            viewBinding.llAddSetEnOceanB1.visibility = View.VISIBLE
        } else if (type == HYSwitchButtonType.TwoButtonA.type
            || type == HYSwitchButtonType.LinPuTwoButton.type
        ) {
            //A两按键 或者 LinPu two按键
            viewBinding.llAddSetEnOceanA0.visibility = View.VISIBLE
            viewBinding.llAddSetEnOceanA1.visibility = View.VISIBLE
            viewBinding.llAddSetEnOceanB0.visibility = View.GONE
            viewBinding.llAddSetEnOceanB1.visibility = View.GONE
        } else if (type == HYSwitchButtonType.LinPuThreeButton.type) {
            //LinPu three按键
            viewBinding.llAddSetEnOceanA0.visibility = View.VISIBLE
            viewBinding.llAddSetEnOceanA1.visibility = View.VISIBLE
            viewBinding.llAddSetEnOceanB0.visibility = View.VISIBLE
            viewBinding.llAddSetEnOceanB1.visibility = View.GONE
        } else if (type == HYSwitchButtonType.LinPuOneButton.type) {
            //LinPu one按键
            viewBinding.llAddSetEnOceanA0.visibility = View.VISIBLE
            viewBinding.llAddSetEnOceanA1.visibility = View.GONE
            viewBinding.llAddSetEnOceanB0.visibility = View.GONE
            viewBinding.llAddSetEnOceanB1.visibility = View.GONE
        }
    }

    /**
     * Builds one key's single-click text and colour. single is the code picked in showSelectSingle
     * (0 to 12), and index is the key's push index into pushList. The second line names the target
     * of the bound push element: its on/off address for 1 to 3, its click or double-click scene
     * for 4 and 5 when clickFunction is 3, its level address for 6 to 8, and its emergency address
     * for 10 to 12. Codes 0 and 9 get no target.
     */
    private fun setSingleClickText(tctll: TextContentTextLL, single: Int, index: Int) {
        var pushStr = ""
        if (!ObjectUtils.isEmpty(pushList) && single > 0) {
            val push = pushList!![index]
            if (single >= 1 && single <= 3) {
                if (push.onOffPublishAddress > 0) {
                    pushStr = DbDataUtil.getControlName(push.onOffPublishAddress)
                }
            } else if (single == 4) {
                if (push.clickFunction == 3 && push.click > 0) {
                    pushStr =
                        getString(R.string.HY_Scenes) + " : " + DbDataUtil.getSceneName(push.click)
                }
            } else if (single == 5) {
                if (push.clickFunction == 3 && push.doubleClick > 0) {
                    pushStr =
                        getString(R.string.HY_Scenes) + " : " + DbDataUtil.getSceneName(push.doubleClick)
                }
            } else if (single in 6..8) {
                if (push.levelPublishAddress > 0) {
                    pushStr =
                        DbDataUtil.getControlName(push.levelPublishAddress) + "(" + getString(R.string.HY_Dim) + ")"
                }
            } else if (single in 10..12) {
                if (push.emergencyPublishAddress > 0) {
                    // 65535 is labelled as the all-devices group. Other addresses are looked up
                    // first as a group, then as an emergency element, and stay blank if neither
                    // matches.
                    if(push.emergencyPublishAddress == 65535){
                        pushStr = getString(R.string.HY_Groups) + " : " + getString(R.string.HY_AllDevice)
                    } else {
                        val sigPublisher =
                            MeshNetworkDb.getSigPublisherDbTransfer()
                                .selectByNidAndRoomId(push.nid, push.emergencyPublishAddress)
                        if (sigPublisher != null) {
                            pushStr = getString(R.string.HY_Groups) + " : " + sigPublisher.name
                        } else {
                            val sigEmergencyElement =
                                MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(push.nid,push.emergencyPublishAddress)
                            if (sigEmergencyElement != null) {
                                pushStr = getString(R.string.HY_Emergency) + " : " + sigEmergencyElement.name
                            }
                        }
                    }
                }
            }
            // The leading newline puts the target on a second line under the action name.
            if (pushStr.isNotEmpty()) {
                pushStr = "\n$pushStr"
            }
        }

        // Theme colour marks a resolved target and also code 9, which never has one; unresolved
        // codes use the primary text colour.
        if (TextUtils.isEmpty(pushStr) && single != 9) {
            tctll.setContentColor(ContextCompat.getColor(this, R.color.textColorPrimary))
        } else {
            tctll.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        }

        // For NCS nodes this runs after the colour above and can set it back to primary. That
        // happens for code 9 when the push element's function is 4 and its emergency address is
        // non-zero, and for any push element whose function is not 0, 1, 4 or 6. The index is
        // bounds-checked here.
        if (selectNode!!.isNCS == 1 && index in pushList.orEmpty().indices) {
            if (single == 9
                && pushList!![index].function == 4
                && pushList!![index].emergencyPublishAddress != 0
            ) {
                tctll.setContentColor(ContextCompat.getColor(this, R.color.textColorPrimary))
            } else if (pushList!![index].function != 4
                && pushList!![index].function != 1
                && pushList!![index].function != 6
                && pushList!![index].function != 0
            ) {
                tctll.setContentColor(ContextCompat.getColor(this, R.color.textColorPrimary))
            }
        }

        // Codes outside 0 to 12 leave the previous text in place.
        when (single) {
            0 -> {
                tctll.setContentText(getString(R.string.HY_Invalid))
            }

            1 -> {
                tctll.setContentText(getString(R.string.HY_OnlyOFF) + pushStr)
            }

            2 -> {
                tctll.setContentText(getString(R.string.HY_OnlyON) + pushStr)
            }

            3 -> {
                tctll.setContentText(getString(R.string.HY_DefaultSwitch) + pushStr)
            }

            4 -> {
                tctll.setContentText(getString(R.string.HY_RacallSingleScene) + pushStr)
            }

            5 -> {
                tctll.setContentText(getString(R.string.HY_RecallDoubleScene) + pushStr)
            }

            6 -> {
                tctll.setContentText(getString(R.string.HY_ClickAddClickStop) + pushStr)
            }

            7 -> {
                tctll.setContentText(getString(R.string.HY_ClickReduceClickStop) + pushStr)
            }

            8 -> {
                tctll.setContentText(getString(R.string.HY_ClickAddOrReduceSwitchClickStop) + pushStr)
            }

            9 -> {
                tctll.setContentText(
                    (getString(R.string.HY_QuitMaual) + "(" + getString(R.string.HY_AllLights) + ")"))
            }

            10 -> {
                tctll.setContentText(getString(R.string.HY_EmergencyManualMonthCheck) + pushStr)
            }

            11 -> {
                tctll.setContentText(getString(R.string.HY_EmergencyManualYearCheck) + pushStr)
            }

            12 -> {
                tctll.setContentText(getString(R.string.HY_EmergencyTerminatedTest) + pushStr)
            }
        }
    }

    /**
     * Builds one key's press text. Any code above 0 takes its target from the push element's level
     * address, tagged CCT when isCCT is 1 and Dim otherwise. The NCS colour override is the same
     * as in setSingleClickText, and codes above 3 set no text.
     */
    private fun setPressClickText(tctll: TextContentTextLL, single: Int, index: Int) {
        var pushStr = ""
        if (!ObjectUtils.isEmpty(pushList) && single > 0) {
            val push = pushList!![index]
            // An empty control name leaves the suffix blank.
            pushStr = DbDataUtil.getControlName(push.levelPublishAddress)
            if (pushStr.isNotEmpty()) {
                pushStr = if (push.isCCT == 1) {
                    "\n$pushStr(${getString(R.string.HY_CCT)})"
                } else {
                    "\n$pushStr(${getString(R.string.HY_Dim)})"
                }
            }
        }

        // Unlike single clicks, there is no special colour for code 9; only a resolved target gets
        // the theme colour.
        if (!TextUtils.isEmpty(pushStr)) {
            tctll.setContentColor(ContextCompat.getColor(this, R.color.theme_color))
        } else {
            tctll.setContentColor(ContextCompat.getColor(this, R.color.textColorPrimary))
        }

        if (selectNode!!.isNCS == 1 && index in pushList.orEmpty().indices) {
            if (single == 9
                && pushList!![index].function == 4
                && pushList!![index].emergencyPublishAddress != 0
            ) {
                tctll.setContentColor(ContextCompat.getColor(this, R.color.textColorPrimary))
            } else if (pushList!![index].function != 4
                && pushList!![index].function != 1
                && pushList!![index].function != 6
                && pushList!![index].function != 0
            ) {
                tctll.setContentColor(ContextCompat.getColor(this, R.color.textColorPrimary))
            }
        }

        when (single) {
            0 -> {
                tctll.setContentText(getString(R.string.HY_Invalid))
            }

            1 -> {
                tctll.setContentText(getString(R.string.HY_OnlyAdd) + pushStr)
            }

            2 -> {
                tctll.setContentText(getString(R.string.HY_OnlyReduce) + pushStr)
            }

            3 -> {
                tctll.setContentText(getString(R.string.HY_AddOrReduceSwitch) + pushStr)
            }
        }
    }

    /**
     * Opens the push picker for key 0 to 3 (A0, A1, B0, B1). If pushList was never loaded, it is
     * read here on the calling thread; with no push elements a toast replaces the dialog. The
     * chosen position is kept in the key's pushIndex field in memory until saved.
     */
    private fun showBindPush(enOceanIndex: Int) {
        if (pushList == null) {
            readPushList()
        }
        if (pushList == null || pushList!!.isEmpty()) {
            ToastUtils.showShort(getString(R.string.HY_ErrorCode1032))
            return
        }
        // The save button appears as soon as the picker opens, even if nothing is chosen.
        viewBinding.tvAddSetEnOceanSave.visibility = View.VISIBLE
        ItemsIosStyleDialog(this)
            .setTitle(getEnOceanName(enOceanIndex))
            .setItems(pushListName)
            .setOnItemClickListener { indexValue, str ->
                val index = indexValue.toInt()
                viewBinding.tvAddSetEnOceanSave.visibility = View.VISIBLE
                // Key index 0 to 3 selects which of the node's four push index fields changes.
                when (enOceanIndex) {
                    0 -> {
                        selectNode!!.pushIndexA0 = index
                    }

                    1 -> {
                        selectNode!!.pushIndexA1 = index
                    }

                    2 -> {
                        selectNode!!.pushIndexB0 = index
                    }

                    3 -> {
                        selectNode!!.pushIndexB1 = index
                    }
                }
                refreshBindPush()
            }
    }

    /**
     * The dialog position becomes the single-click code stored for the key. The item order must
     * therefore match the when branches in setSingleClickText, from 0 (Invalid) to 12 (terminated
     * test).
     */
    private fun showSelectSingle(enOceanIndex: Int) {

        ItemsIosStyleDialog(this)
            .setTitle(getEnOceanName(enOceanIndex))
            .setItems(
                mutableListOf(
                    getString(R.string.HY_Invalid),
                    getString(R.string.HY_OnlyOFF),
                    getString(R.string.HY_OnlyON),
                    getString(R.string.HY_DefaultSwitch),
                    getString(R.string.HY_RacallSingleScene),
                    getString(R.string.HY_RecallDoubleScene),
                    getString(R.string.HY_ClickAddClickStop),
                    getString(R.string.HY_ClickReduceClickStop),
                    getString(R.string.HY_ClickAddOrReduceSwitchClickStop),
                    getString(R.string.HY_QuitMaual) + "(" + getString(R.string.HY_AllLights) + ")",
                    getString(R.string.HY_EmergencyManualMonthCheck),
                    getString(R.string.HY_EmergencyManualYearCheck),
                    getString(R.string.HY_EmergencyTerminatedTest)
                )
            )
            .setOnItemClickListener { indexValue, str ->
                val single = indexValue.toInt()
                viewBinding.tvAddSetEnOceanSave.visibility = View.VISIBLE
                // Only the picked key's single field changes; the value reaches the gateway only
                // through sendSaveOrder.
                when (enOceanIndex) {
                    0 -> {
                        selectNode!!.singleA0 = single
                    }

                    1 -> {
                        selectNode!!.singleA1 = single
                    }

                    2 -> {
                        selectNode!!.singleB0 = single
                    }

                    3 -> {
                        selectNode!!.singleB1 = single
                    }
                }
                refreshSingleClick()
            }
    }

    /**
     * Works like showSelectSingle but for press codes 0 to 3, whose order matches
     * setPressClickText.
     */
    private fun showSelectPress(enOceanIndex: Int) {
        ItemsIosStyleDialog(this)
            .setTitle(getEnOceanName(enOceanIndex))
            .setItems(
                mutableListOf(
                    getString(R.string.HY_Invalid),
                    getString(R.string.HY_OnlyAdd),
                    getString(R.string.HY_OnlyReduce),
                    getString(R.string.HY_AddOrReduceSwitch)
                )
            )
            .setOnItemClickListener { indexValue, str ->
                val press = indexValue.toInt()
                viewBinding.tvAddSetEnOceanSave.visibility = View.VISIBLE
                when (enOceanIndex) {
                    0 -> {
                        selectNode!!.pressA0 = press
                    }

                    1 -> {
                        selectNode!!.pressA1 = press
                    }

                    2 -> {
                        selectNode!!.pressB0 = press
                    }

                    3 -> {
                        selectNode!!.pressB1 = press
                    }
                }
                refreshPressClick()
            }
    }

    /**
     * Maps a key index to the label used as the dialog title; any other value gives an empty
     * title.
     */
    private fun getEnOceanName(enOceanIndex: Int): String {
        return when (enOceanIndex) {
            0 -> "A0"
            1 -> "A1"
            2 -> "B0"
            3 -> "B1"
            else -> ""
        }
    }

    /**
     * Starts the reply timeout, then sends all twelve values in A0, A1, B0, B1 order, each as
     * single, press and push index.
     */
    private fun sendSaveOrder() {
        startSendTimeOut()
        SendMessageUtil.setEnOceanSinglePress(
            selectNode!!.unicast,
            selectNode!!.singleA0,
            selectNode!!.pressA0,
            selectNode!!.pushIndexA0,
            selectNode!!.singleA1,
            selectNode!!.pressA1,
            selectNode!!.pushIndexA1,
            selectNode!!.singleB0,
            selectNode!!.pressB0,
            selectNode!!.pushIndexB0,
            selectNode!!.singleB1,
            selectNode!!.pressB1,
            selectNode!!.pushIndexB1
        )
    }

    /**
     * Row containers open push binding, the underlined push labels open that push element's
     * settings, and the action rows open the single or press pickers, each with key index 0 to 3.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_add_set_en_ocean_a0_item -> {
                showBindPush(0)
            }

            R.id.ll_add_set_en_ocean_a1_item -> {
                showBindPush(1)
            }

            R.id.ll_add_set_en_ocean_b0_item -> {
                showBindPush(2)
            }

            R.id.ll_add_set_en_ocean_b1_item -> {
                showBindPush(3)
            }

            R.id.tctll_add_set_en_ocean_one_a0 -> {
                showSelectSingle(0)
            }

            R.id.tctll_add_set_en_ocean_press_a0 -> {
                showSelectPress(0)
            }

            R.id.tctll_add_set_en_ocean_one_a1 -> {
                showSelectSingle(1)
            }

            R.id.tctll_add_set_en_ocean_press_a1 -> {
                showSelectPress(1)
            }

            R.id.tctll_add_set_en_ocean_one_b0 -> {
                showSelectSingle(2)
            }

            R.id.tctll_add_set_en_ocean_press_b0 -> {
                showSelectPress(2)
            }

            R.id.tctll_add_set_en_ocean_one_b1 -> {
                showSelectSingle(3)
            }

            R.id.tctll_add_set_en_ocean_press_b1 -> {
                showSelectPress(3)
            }

            R.id.tv_add_set_en_ocean_a0->{
                // Uses the stored push index, so the opened element matches the number shown in
                // the label minus one.
                showPushSetting(selectNode!!.pushIndexA0)
            }

            R.id.tv_add_set_en_ocean_a1->{
                showPushSetting(selectNode!!.pushIndexA1)
            }

            R.id.tv_add_set_en_ocean_b0->{
                showPushSetting(selectNode!!.pushIndexB0)
            }

            R.id.tv_add_set_en_ocean_b1->{
                showPushSetting(selectNode!!.pushIndexB1)
            }
        }
    }

    /**
     * Returns without doing anything when push elements are not loaded or the index has no
     * element.
     */
    fun showPushSetting(index:Int){
        val push = pushList?.getOrNull(index) ?: return
        PushSettingActivity.goPushSettingActivity(this,push)
    }
}
