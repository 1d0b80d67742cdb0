/*
 * Shows the current network's type-1 publishers (rooms) as collapsible headers, each listing its
 * nodes with a switch for the node's timeRole, and lets the user flip that role over the mesh.
 * updateDeviceList rebuilds the whole list from the database at start, after any header or bar
 * toggle, after a reply and after a timeout, and keeps each header's open state in
 * mExpandTitleStatus across rebuilds. A switch tap flips timeRole in memory, records the item in
 * sendExpandAuthorityTimeChildN and sends it. A TimeRoleReceive on RxBus then writes that role to
 * the database, and after a timeout sends are refused for one second through isClickUse.
 */
package com.lanlelix.sig.setting.authoritytime

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandAuthorityTimeChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.TimeRoleReceive
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class AuthorityTimeSettingActivity : BaseActivity<LayoutRvBinding>() {
    var authorityTimeAdapter: AuthorityTimeAdapter? = null
    /**
     * The item whose timeRole change is awaiting a reply; setListener persists from it, so
     * sendChangeTimeRole must set it before a TimeRoleReceive is handled.
     */
    var sendExpandAuthorityTimeChildN: ExpandAuthorityTimeChildN? = null
    val roomList: MutableList<ExpandTitleN> = ArrayList()
    /**
     * Open state per header; a missing key is read as expanded, so new rooms start open.
     */
    private var mExpandTitleStatus: MutableMap<String, Boolean> =
        mutableMapOf()
    /**
     * False for one second after a send timeout; while false, switch taps trigger a reload instead
     * of a send.
     */
    var isClickUse = true

    override fun onTitleText(): String {
        return getString(R.string.HY_YESAuthorityTime)
    }

    override fun createViewBinding(): LayoutRvBinding {
        return LayoutRvBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv
    }

    override fun initCreate() {
        // The bar button toggles all headers at once: if any header is open, all are closed,
        // otherwise all are opened.
        setBarContent(View.OnClickListener {
            if (roomList.isNullOrEmpty()) return@OnClickListener
            val isCanTreeExpand = checkTreeExpandStatus()
            if (isCanTreeExpand) setBarRightImageResource(R.mipmap.tree_shrink) else setBarRightImageResource(
                R.mipmap.tree_show
            )
            // When the map has no more keys than there are rooms, it is rebuilt from the current
            // rooms so stale keys are dropped; for example, 3 rooms and 2 keys give 3 fresh keys.
            // Otherwise only the existing keys are overwritten.
            if (mExpandTitleStatus.keys.size <= roomList.size) {
                mExpandTitleStatus.clear()
                for (item in roomList) {
                    mExpandTitleStatus[item.expandId.toString()] = !isCanTreeExpand
                }
            } else {
                for (key in mExpandTitleStatus.keys) {
                    mExpandTitleStatus[key] = !isCanTreeExpand
                }
            }
            updateDeviceList()
        }, "", R.mipmap.tree_show)

        viewBinding.rvActivity.layoutManager = LinearLayoutManager(this)
        authorityTimeAdapter = AuthorityTimeAdapter(roomList).apply {
            viewBinding.rvActivity.adapter = this
            setOnItemClickListener { adapter, _, position ->
                if (adapter.getItem(position) is ExpandTitleN) {
                    val expandTitleN = adapter.getItem(position) as ExpandTitleN
                    // A header that was never toggled counts as open, so its first tap stores
                    // false.
                    val expandValue = !(mExpandTitleStatus[expandTitleN.expandId.toString()] ?: true) //状态取反
                    mExpandTitleStatus[expandTitleN.expandId.toString()] = expandValue
                    // Toggles the adapter's own visible state; the map only carries that state
                    // across list rebuilds.
                    authorityTimeAdapter!!.expandOrCollapse(position)

                    val isCanTreeExpand = checkTreeExpandStatus()
                    if (isCanTreeExpand) {
                        setBarRightImageResource(R.mipmap.tree_show)
                    } else {
                        setBarRightImageResource(R.mipmap.tree_shrink)
                    }
                }
            }
        }
        authorityTimeAdapter!!.addChildClickViewIds(R.id.v_authority_time)
        authorityTimeAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (adapter.getItem(position) is ExpandAuthorityTimeChildN) {
                val item = adapter.getItem(position) as ExpandAuthorityTimeChildN
                // Taps are honoured only on children whose switch was enabled during the last
                // rebuild.
                if (item.enableSwitch == true) {
                    if (view.id == R.id.v_authority_time) {
                        // Any non-zero role becomes 0 and 0 becomes 2, so 1 becomes 0; the change
                        // stays in memory until a reply arrives.
                        item.sigNode.timeRole =
                            if (item.sigNode.timeRole == 0) 2 else 0
                        sendChangeTimeRole(item)
                    }
                }
            }
        }
        updateDeviceList()
    }

    /**
     * Returns true as soon as one header in roomList is expanded; an empty list gives false.
     */
    private fun checkTreeExpandStatus(): Boolean {
        var isCanTreeExpand = false
        for (node in roomList) {
            if (node is ExpandTitleN && node.isExpanded) {
                isCanTreeExpand = true
                break
            }
        }
        return isCanTreeExpand
    }

    override fun getTitleHelpTip(): String {
        return getString(R.string.HY_InfoAuthoritativeTime)
    }

    override fun setListener() {
        val d: Flowable<BaseReceiveMessage> = RxBus.toObservable(
            BaseReceiveMessage::class.java
        ).bindToLifecycle(this).observeOn(
            AndroidSchedulers.mainThread()
        )
        // The subscription ends with the activity lifecycle and runs on the main thread, so the
        // adapter updates here happen on the UI thread.
        d.subscribe {
            if (it is TimeRoleReceive) {
                // Saves only the timeRole field of the pending node, then redraws so title colours
                // and switch states follow the new role.
                MeshNetworkDb.getSigNodeDbTransfer()
                    .paramsUpdate(
                        sendExpandAuthorityTimeChildN!!.sigNode,
                        hashMapOf(Pair("timeRole", sendExpandAuthorityTimeChildN!!.sigNode.timeRole))
                    )
                successReceive()
                updateDeviceList()
            }
        }
    }

    /**
     * Loads the type-1 publishers of the current network and builds a header for each one that has
     * nodes; publishers with no nodes produce no header. Requires a current network to be set.
     */
    private fun updateDeviceList() {
        var hasSetTime = false
        val sigPublisherList = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNidNotRx(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
        val roomNList = ArrayList<ExpandTitleN>()
        for (sigPublisher in sigPublisherList) {
            val sigNodes = MeshNetworkDb.getSigNodeDbTransfer()
                .selectAllByNidAndRoomIdNotRx(
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    sigPublisher.publishAddress
                )
            if (!ObjectUtils.isEmpty(sigNodes)) {
                val childAuthorityList =
                    ArrayList<BaseNode>()
                var hasTime = false
                for (sigNode in sigNodes) {
                    // Any non-zero timeRole counts as holding the time role.
                    val typeValue = if (sigNode.timeRole == 0) false else true
                    val deviceInfo = DeviceManager.getDeviceWithDeviceType(
                        sigNode.companyId,
                        sigNode.hardwareVersion,
                        sigNode.deviceType
                    )
                    childAuthorityList.add(
                        ExpandAuthorityTimeChildN(
                            sigNode,
                            deviceInfo,
                            sigPublisher,
                            typeValue
                        )
                    )
                    if (typeValue) {
                        hasTime = true
                    }
                }
                // A room is coloured with the theme colour when at least one of its nodes holds
                // the role, and black otherwise.
                if (hasTime) hasSetTime = true
                val expandTitleN = ExpandTitleN(
                    childAuthorityList,
                    sigPublisher.name,
                    sigPublisher.publishAddress.toString(),
                    ContextCompat.getColor(
                        this,
                        if (hasTime) R.color.theme_color else R.color.black
                    )
                )
                // Restores the open state keyed by publish address, defaulting to open.
                expandTitleN.isExpanded =
                    mExpandTitleStatus[sigPublisher.publishAddress.toString()] ?: true
                roomNList.add(expandTitleN)
            }
        }
        // No device holds the time role yet: let every switch be toggled
        if (!hasSetTime) {
            for (expandTitle in roomNList) {
                for (node in expandTitle.childNode!!) {
                    val time = node as ExpandAuthorityTimeChildN
                    time.enableSwitch = true
                }
            }
        }
        // roomList is the list the adapter was built on, so it is refilled in place before
        // setList.
        roomList.clear()
        roomList.addAll(roomNList)
        authorityTimeAdapter!!.setList(roomList)
    }

    /**
     * 发送修改当前时间授权者指令
     */
    fun sendChangeTimeRole(expandAuthorityTimeChildN: ExpandAuthorityTimeChildN) {
        // During the one-second lock after a timeout, the send is skipped and the list is reloaded
        // from the database.
        if (!isClickUse) {
            updateDeviceList()
            return
        }
        // The timeout is started before the pending item is recorded and the message is sent with
        // the node's unicast address and new role.
        startSendTimeOut()
        sendExpandAuthorityTimeChildN = expandAuthorityTimeChildN
        SendMessageUtil.setTimeRole(
            expandAuthorityTimeChildN.sigNode!!.unicast,
            expandAuthorityTimeChildN.sigNode.timeRole
        )
    }

    override fun sendTimeOut() {
        super.sendTimeOut()
        // Reloads the list only if a send has happened.
        if (sendExpandAuthorityTimeChildN != null) {
            updateDeviceList()
        }
        // Blocks further switch sends for 1000 ms; the timer is bound to the lifecycle, so it is
        // dropped if the activity ends.
        isClickUse = false
        Observable.timer(
            1000L,
            TimeUnit.MILLISECONDS
        ).compose(bindToLifecycle())
            .subscribe { isClickUse = true }
    }

}
