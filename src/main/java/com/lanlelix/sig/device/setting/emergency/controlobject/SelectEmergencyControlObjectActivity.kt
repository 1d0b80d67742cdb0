/*
 * Lets the user pick where a push element sends its emergency publications. The choices are a
 * group publisher's address, one emergency element's main unicast, or 0xffff for all. A two-tab
 * switch picks which list `refreshUi` rebuilds from the mesh database, and `refreshAllSelect`
 * keeps the "all" row in step. Row taps change `sigPushElement.emergencyPublishAddress` only in
 * memory. Next sends a publication-setting mesh message and sets `awaitingPublication`. When a
 * matching reply arrives on `RxBus`, the element is written to the database, returned as the
 * activity result, and the screen closes.
 */
package com.lanlelix.sig.device.setting.emergency.controlobject

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.ExpandSigPublisherChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.databinding.ActivitySelectEmergencyControlObjectBinding
import com.lanlelix.sig.device.setting.emergency.controlobject.group.SimpleSelectEmergencyGroupAdapter
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.ConfigModelPublicationByCustomOpCodeReceive
import com.lanlelix.sig.group.createemergency.CreateEmergencyGroupActivity
import com.lanlelix.sig.scene.create.devicelist.RoomEmergencyChildN
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPushElement

class SelectEmergencyControlObjectActivity :
    BaseActivity<ActivitySelectEmergencyControlObjectBinding>() {

    companion object {
        val SELECT_EMERGENCY_CONTROL_REQUEST_CODE = 2584
    }

    /**
     * Both objects come from the launching intent. `sigPushElement` is edited in place and handed
     * back in the result.
     */
    var sigNode: SigNode? = null
    var sigPushElement: SigPushElement? = null
    private var simpleSelectEmergencyAdapter: SimpleSelectEmergencyAdapter? = null
    private var simpleSelectEmergencyGroupAdapter: SimpleSelectEmergencyGroupAdapter? = null
    /**
     * Counted once in `initCreate` for the current network and only used in the "all" row label.
     * Creating a group later does not recount it.
     */
    private var allEmergencyNum: Long = 0
    /**
     * Set when Next sends the message, and cleared by the first publication reply. Replies that
     * arrive while it is false are ignored, so stray replies neither save nor close the screen.
     */
    private var awaitingPublication = false


    override fun createViewBinding(): ActivitySelectEmergencyControlObjectBinding =
        ActivitySelectEmergencyControlObjectBinding.inflate(layoutInflater)

    override fun onTitleText(): String = "--"

    override fun getLayoutId(): Int = R.layout.activity_select_emergency_control_object

    override fun initCreate() {
        // `sigPushElement` must be present in the intent: the `!!` below throws otherwise, and so
        // does every later use.
        sigNode = intent.getParcelableExtra("sigNode")
        sigPushElement = intent.getParcelableExtra("sigPushElement")
        setTitleText("Push:" + sigPushElement!!.name)

        // The tab order must match the `when` branches in `refreshUi` and `refreshAllSelect`: 0 is
        // groups, 1 is emergency elements.
        viewBinding.btsllSelectEmergencyControl.setArrStr(
            arrayOf(
                getString(R.string.HY_GroupList),
                getString(R.string.HY_Emergency)
            )
        )

        val emergencyElementDbTransfer = MeshNetworkDb.getEmergencyElementDbTransfer()
        val currentSigNetwork = AppGlobalData.getCurrentSigNetwork()!!
        // This counts by the current network's nid, while the lists in `refreshUi` filter by
        // `sigPushElement.nid`.
        allEmergencyNum = emergencyElementDbTransfer.selectCountAllByNid(currentSigNetwork.nid)

        viewBinding.rvSelectEmergencyControl.layoutManager = LinearLayoutManager(this)
        viewBinding.rvSelectEmergencyControl.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL
            )
        )

        refreshUi()
    }

    override fun setListener() {
        // `bindToLifecycle` ends the subscription with the activity. `successReceive` runs for
        // every received message of any subtype, whether or not a reply is awaited.
        RxBus.toObservable(BaseReceiveMessage::class.java).compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread()).subscribe {
                successReceive()
                when (it) {
                    is ConfigModelPublicationByCustomOpCodeReceive -> if (awaitingPublication) {
                        awaitingPublication = false
                        // The database write is started with no result handling, so the result is
                        // set and the activity finishes without waiting for it to complete.
                        MeshNetworkDb.getPushElementDbTransfer().update(sigPushElement!!)
                            .subscribe()
                        val data = Intent()
                        data.putExtra(
                            "sigPushElement",
                            sigPushElement!! as Parcelable
                        )
                        setResult(Activity.RESULT_OK, data)
                        finish()
                    }
                }
            }

        viewBinding.includeSelectAllEmergencyControl.llSelectEmergencyControlAll.setOnClickListener {
            // Toggles between 0xffff (all) and 0x0000 (none). Any other value, such as a chosen
            // group's address, becomes 0xffff.
            if (sigPushElement!!.emergencyPublishAddress == 0xffff) {
                sigPushElement!!.emergencyPublishAddress = 0x0000
            } else {
                sigPushElement!!.emergencyPublishAddress = 0xffff
            }
            refreshUi()
        }
        // Switching tabs only rebuilds the list. The current selection is kept, so a group chosen
        // in one tab stays chosen in the other.
        viewBinding.btsllSelectEmergencyControl.setOnItemSelectedListener { _, _ ->
            refreshUi()
        }
        viewBinding.tvSelectEmergencyNewGroup.setOnClickListener {
            val intent = Intent(this, CreateEmergencyGroupActivity::class.java)
            intent.putExtra("jumpType", 0)
            // `onActivityResult` refreshes on this request code whatever the result code, so a
            // newly created group shows up in the list.
            startActivityForResult(
                intent, CreateEmergencyGroupActivity.CREATE_EMERGENCY_GROUP_REQUEST_CODE
            )
        }
        viewBinding.tvSelectEmergencyNext.setOnClickListener {
            startSendTimeOut()
            // The flag is set before sending, so the next publication reply is the one accepted as
            // confirmation.
            awaitingPublication = true

            // Publishes the chosen `emergencyPublishAddress` for the element at `unicast` under
            // `mainUnicast`. The argument that is 19 or 4 depends on `sigNode.isNCS`, so `sigNode`
            // must also have been passed in the intent.
            SendMessageUtil.sendMeshMessage(
                SendMessageUtil.getSetPublicationAddressCompanyId(
                    sigPushElement!!.mainUnicast,
                    sigPushElement!!.unicast,
                    0,
                    0,
                    sigPushElement!!.emergencyPublishAddress,
                    89,
                    if (sigNode!!.isNCS == 1) 19 else 4,
                    -1
                )
            )
        }
    }

    private fun refreshUi() {
        // Updates the "all" row first so it matches the tab that is about to be rebuilt.
        refreshAllSelect()
        when (viewBinding.btsllSelectEmergencyControl.getSelectPosition()) {
            //组别
            0 -> {
                val publishList =
                    MeshNetworkDb.getSigPublisherDbTransfer()
                        .selectAllByTypeAndNidNotRx(3, sigPushElement!!.nid)
                // With no publishers, the list is emptied and the adapter is detached, which
                // leaves the view blank.
                if (publishList == null || publishList.isEmpty()) {
                    simpleSelectEmergencyGroupAdapter?.setList(mutableListOf<ExpandTitleN>())
                    viewBinding.rvSelectEmergencyControl.adapter = null
                } else {
                    // All publishers go under one expandable header as its children.
                    val groupList = mutableListOf<ExpandTitleN>()
                    val childList = mutableListOf<BaseNode>()
                    for (p in publishList) {
                        childList.add(ExpandSigPublisherChildN(p))
                    }

                    val groupN = ExpandTitleN(
                        childList,
                        getString(R.string.HY_GroupList)
                    )
                    groupList.add(groupN)
                    // Each adapter is created once and reused, and its click listener is attached
                    // only here. Later refreshes just replace the data with `setList`.
                    if (simpleSelectEmergencyGroupAdapter == null) {
                        simpleSelectEmergencyGroupAdapter =
                            SimpleSelectEmergencyGroupAdapter(groupList)

                        simpleSelectEmergencyGroupAdapter?.setOnItemClickListener { adapter, _, position ->
                            val item = adapter.getItem(position)
                            // A header tap expands or collapses it. A child tap selects that
                            // publisher's address, replacing anything else, 0xffff included.
                            // Tapping the already selected child clears the address to 0.
                            if (item is ExpandTitleN) {
                                simpleSelectEmergencyGroupAdapter!!.expandOrCollapse(position)
                            } else {
                                val publishAddress = (item as ExpandSigPublisherChildN).sigPublisher.publishAddress
                                if (sigPushElement!!.emergencyPublishAddress == publishAddress) {
                                    sigPushElement!!.emergencyPublishAddress = 0
                                } else {
                                    sigPushElement!!.emergencyPublishAddress = publishAddress
                                }
                                // Redraws the rows' selection marks, and `refreshAllSelect` takes
                                // the highlight off "all" once a single group replaces 0xffff.
                                simpleSelectEmergencyGroupAdapter!!.notifyDataSetChanged()
                                refreshAllSelect()
                            }
                        }
                    }
                    else if (simpleSelectEmergencyGroupAdapter != null) {
                        simpleSelectEmergencyGroupAdapter?.setList(groupList)
                    }
                    viewBinding.rvSelectEmergencyControl.adapter =
                        simpleSelectEmergencyGroupAdapter
                }
            }
            //紧急
            1 -> {
                // Emergency elements are filtered by the push element's nid, and each one becomes
                // a child row under one header.
                val emergencyElementDbTransfer = MeshNetworkDb.getEmergencyElementDbTransfer()
                val elementList =
                    emergencyElementDbTransfer.selectAllByNid(sigPushElement!!.nid)
                if (elementList == null || elementList.isEmpty()) {
                    simpleSelectEmergencyAdapter?.setList(mutableListOf<ExpandTitleN>())
                    viewBinding.rvSelectEmergencyControl.adapter = null
                } else {
                    val groupList = mutableListOf<ExpandTitleN>()
                    val childList = mutableListOf<BaseNode>()
                    for (p in elementList) {
                        childList.add(RoomEmergencyChildN(false, null, p))
                    }

                    val groupN = ExpandTitleN(
                        childList,
                        getString(R.string.HY_Emergencys)
                    )
                    groupList.add(groupN)
                    if (simpleSelectEmergencyAdapter == null) {
                        simpleSelectEmergencyAdapter =
                            SimpleSelectEmergencyAdapter(groupList)

                        simpleSelectEmergencyAdapter?.setOnItemClickListener { adapter, _, position ->
                            val item = adapter.getItem(position)
                            if (item is ExpandTitleN) {
                                simpleSelectEmergencyAdapter!!.expandOrCollapse(position)
                            } else {

                                // Here the selected value is the element's `mainUnicast`, with the
                                // same toggle-to-0 rule as group rows.
                                val mainUnicast = (item as RoomEmergencyChildN).emergencyElement.mainUnicast
                                if (sigPushElement!!.emergencyPublishAddress == mainUnicast) {
                                    sigPushElement!!.emergencyPublishAddress = 0
                                } else {
                                    sigPushElement!!.emergencyPublishAddress = mainUnicast
                                }
                                simpleSelectEmergencyAdapter!!.notifyDataSetChanged()
                                refreshAllSelect()
                            }
                        }
                    }
                    else if (simpleSelectEmergencyAdapter != null) {
                        simpleSelectEmergencyAdapter?.setList(groupList)
                    }
                    viewBinding.rvSelectEmergencyControl.adapter = simpleSelectEmergencyAdapter
                }
            }
        }
    }

    /**
     * Shows the "all" row only on the group tab, highlighted with a tick when the address is
     * 0xffff. For example, with 5 emergency elements its label ends in "(5)".
     */
    private fun refreshAllSelect() {
        when (viewBinding.btsllSelectEmergencyControl.getSelectPosition()) {
            //组别
            0 -> {
                viewBinding.includeSelectAllEmergencyControl.llSelectEmergencyControlAll.visibility =
                    View.VISIBLE
                if (sigPushElement!!.emergencyPublishAddress == 0xffff) {
                    viewBinding.includeSelectAllEmergencyControl.tvSelectEmergencyControlAllName.setTextColor(
                        resources.getColor(R.color.theme_color)
                    )
                    viewBinding.includeSelectAllEmergencyControl.ivSelectEmergencyControlAllSuccess.visibility =
                        View.VISIBLE
                } else {
                    viewBinding.includeSelectAllEmergencyControl.tvSelectEmergencyControlAllName.setTextColor(
                        resources.getColor(R.color.black)
                    )
                    viewBinding.includeSelectAllEmergencyControl.ivSelectEmergencyControlAllSuccess.visibility =
                        View.INVISIBLE
                }
                viewBinding.includeSelectAllEmergencyControl.tvSelectEmergencyControlAllName.text =
                    getString(R.string.HY_EmergencAllManual) + "(" + allEmergencyNum + ")"
            }
            //紧急
            1 -> {
                // Only hides the row: a 0xffff selection made on the group tab stays in effect
                // while this tab is shown.
                viewBinding.includeSelectAllEmergencyControl.llSelectEmergencyControlAll.visibility =
                    View.GONE
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CreateEmergencyGroupActivity.CREATE_EMERGENCY_GROUP_REQUEST_CODE) {
            refreshUi()
        }
    }

}
