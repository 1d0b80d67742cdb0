/*
 * Lists the current mesh network's group publishers in a two-column expandable list and lets the
 * user hide, show, edit or remove groups, or purge groups that have no subscriptions.
 * refreshFromDb queries publishers of types 2, 3 and 4, wraps each one in an
 * ExpandSigPublisherChildN and puts the sections into groupTitleNList, which the adapter and
 * clearEmptyGroup share. Tapping a child stores it in expandSigPublisherChildN and opens a dialog
 * that depends on its type. Removing a group that has devices goes through getDeleteDevices, then
 * goRemoveSendActivity, then SendPatchMessageActivity. Those callbacks trim the subscriptions and
 * end in okDeleteAndRefreshUi, which deletes the publisher held in expandSigPublisherChildN, so a
 * removal must start from a tapped item.
 */
package com.lanlelix.sig.group.manager

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandSigPublisherChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.SendGroupLightElementBean
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivityGroupManagerBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.group.CreateGroupActivity
import com.lanlelix.sig.group.createemergency.CreateEmergencyGroupActivity
import com.lanlelix.sig.room.CreateRoomActivity
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer

import java.util.ArrayList

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Screen for managing the group publishers of the network returned by
 * AppGlobalData.getCurrentSigNetwork; every query and delete here is scoped to that network's nid.
 */
class GroupManagerActivity : BaseActivity<ActivityGroupManagerBinding>() {
    override fun createViewBinding(): ActivityGroupManagerBinding =
        ActivityGroupManagerBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.activity_group_manager

    override fun onTitleText() = getString(R.string.HY_GroupManager)

    /**
     * Stays null until the first refreshFromDb that finds at least one publisher. Before that, the
     * setList call on the empty path does nothing.
     */
    var newGroupManagerAdapter: NewGroupManagerAdapter? = null
    /**
     * The child most recently tapped in the list. The dialogs read it later, and
     * okDeleteAndRefreshUi reads it too, so it must still point to the group being removed when
     * the send callbacks fire.
     */
    var expandSigPublisherChildN: ExpandSigPublisherChildN? = null
    /**
     * Section list passed to the adapter when it is built. refreshFromDb clears and refills this
     * same object, and clearEmptyGroup walks it, so it always reflects the last refresh rather
     * than the database.
     */
    val groupTitleNList: MutableList<ExpandTitleN> = ArrayList()

    override fun initCreate() {
        // Uses nid 0 when no network is selected. The emergency-group button is hidden when the
        // network has no emergency elements to put in such a group.
        if (ObjectUtils.isEmpty(MeshNetworkDb.getEmergencyElementDbTransfer().selectAllByNid(AppGlobalData.getCurrentSigNetwork()?.nid ?: 0))) {
            viewBinding.tvGroupManagerAddEmergency.visibility = View.GONE
        }
        // The right bar button asks for confirmation and then purges empty groups. refreshFromDb
        // shows the button only when some group has no subscriptions.
        setBarContent({
            OkCancelDialog(
                this@GroupManagerActivity,
                getString(R.string.HY_CleanEmptyGroup),
                null,
                getString(R.string.HY_Delete)
            ).setOkOnClickListener { clearEmptyGroup() }.show()
        }, "", R.mipmap.delete)
        refreshFromDb()
    }

    /**
     * Reloads the list on return from the create or edit screens, so changes made there appear
     * without handling activity results here.
     */
    override fun onRestart() {
        super.onRestart()
        refreshFromDb()
    }

    override fun setListener() {
        viewBinding.tvGroupManagerAdd.setOnClickListener {
            val intent =
                Intent(this@GroupManagerActivity, CreateGroupActivity::class.java)
            // jumpType 0 opens the create screen in create mode; goEditGroupActivity passes 1 for
            // edit mode.
            intent.putExtra("jumpType", 0)
            startActivityForResult(
                intent,
                0
            )
        }
        viewBinding.tvGroupManagerAddEmergency.setOnClickListener {
            val intent =
                Intent(this@GroupManagerActivity, CreateEmergencyGroupActivity::class.java)
            intent.putExtra("jumpType", 0)
            startActivityForResult(
                intent,
                0
            )
        }
    }

    /**
     * 清空空群组
     */
    fun clearEmptyGroup() {
        // Shows the deleting indicator before the background work starts. The delayed
        // successReceive call below is what ends this step.
        startSendTimeOut(null, false, false, getString(R.string.HY_Deleting)) {}
        // The deletes run off the main thread. They use the sections from the last refresh, so a
        // group added since then is not checked.
        SchedulerTransformer.runIoThread().subscribe {
            groupTitleNList.forEach {
                // refreshFromDb always builds sections with a non-null child list, so the non-null
                // assertion holds for lists it produced.
                val childNode = it.childNode!!
                for (node in childNode) {
                    if (node is ExpandSigPublisherChildN) {
                        if (ObjectUtils.isEmpty(node.sigPublisher.subscriptions)) {
                            //清空空群组
                            MeshNetworkDb.getSigPublisherDbTransfer().delete(node.sigPublisher).subscribe()
                        }
                    }
                }
            }
            // UI updates must run on the main looper. The 500 ms delay gives the fire-and-forget
            // deletes time to land before the reload, but it is not tied to their completion.
            Handler(Looper.getMainLooper()).postDelayed({
                successReceive()
                refreshFromDb()
            }, 500)
        }
    }

    /**
     * Three separate queries, one per publish type: 2 becomes the Group section, 3 the Emergency
     * group section and 4 the Subarea control section. A section is added only when its query
     * returns rows, and always in that order.
     */
    private fun refreshFromDb() {
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            return
        }
        val roomSigPublisherList = MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(
            2,
            AppGlobalData.getCurrentSigNetwork()!!.nid
        )
        val emergencySigPublisherList =
            MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(
                3,
                AppGlobalData.getCurrentSigNetwork()!!.nid
            )
        val swnSigPublisherList =
            MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(
                4,
                AppGlobalData.getCurrentSigNetwork()!!.nid
            )
        // When all three types are empty, only the adapter is cleared. groupTitleNList and the bar
        // button keep their previous state.
        if (ObjectUtils.isEmpty(roomSigPublisherList) && ObjectUtils.isEmpty(
                emergencySigPublisherList
            ) && ObjectUtils.isEmpty(
                swnSigPublisherList
            )
        ) {
            newGroupManagerAdapter?.setList(ArrayList())
            return
        }
        // Becomes true if any publisher in any section has an empty subscription list. For
        // example, one type-3 group with zero subscriptions is enough to show the purge button.
        var showClearBtn = false
        // The list is cleared in place rather than replaced, because the adapter was built with
        // this exact list object.
        groupTitleNList.clear()
        if (ObjectUtils.isNotEmpty(roomSigPublisherList)) {
            val roomSigPublisherChildNList: MutableList<BaseNode> = ArrayList()
            roomSigPublisherList?.forEach { sigPublisher ->
                if (ObjectUtils.isEmpty(sigPublisher.subscriptions)) {
                    //无订阅地址
                    showClearBtn = true
                }
                roomSigPublisherChildNList.add(ExpandSigPublisherChildN(sigPublisher))
            }
            val roomTitleN = ExpandTitleN(
                roomSigPublisherChildNList, getString(R.string.HY_Group)
            )
            groupTitleNList.add(roomTitleN)
        }
        if (ObjectUtils.isNotEmpty(emergencySigPublisherList)) {
            val sosSigPublisherChildNList: MutableList<BaseNode> = ArrayList()
            emergencySigPublisherList?.forEach { sigPublisher ->
                if (ObjectUtils.isEmpty(sigPublisher.subscriptions)) {
                    //无订阅地址
                    showClearBtn = true
                }
                sosSigPublisherChildNList.add(ExpandSigPublisherChildN(sigPublisher))
            }
            val sosTitleN = ExpandTitleN(
                sosSigPublisherChildNList,
                getString(R.string.HY_EmergencyGroup)
            )
            groupTitleNList.add(sosTitleN)
        }
        if (ObjectUtils.isNotEmpty(swnSigPublisherList)) {
            val swnSigPublisherChildNList: MutableList<BaseNode> = ArrayList()
            swnSigPublisherList?.forEach { sigPublisher ->
                if (ObjectUtils.isEmpty(sigPublisher.subscriptions)) {
                    //无订阅地址
                    showClearBtn = true
                }
                swnSigPublisherChildNList.add(ExpandSigPublisherChildN(sigPublisher))
            }
            val swnTitleN = ExpandTitleN(
                swnSigPublisherChildNList,
                getString(R.string.HY_SubareaControl)
            )
            groupTitleNList.add(swnTitleN)
        }
        if (showClearBtn) {
            setBarRightVisibility(View.VISIBLE)
        } else {
            setBarRightVisibility(View.GONE)
        }
        // On first use this creates the two-column grid and the adapter with its click handler.
        // Later calls just push the rebuilt sections.
        if (newGroupManagerAdapter == null) {
            viewBinding.rvGroupManager.layoutManager = GridLayoutManager(this@GroupManagerActivity, 2)
            newGroupManagerAdapter =
                NewGroupManagerAdapter(groupTitleNList).apply {
                    // Items that are not group children are section headers, so a tap on one only
                    // expands or collapses that section.
                    setOnItemClickListener { adapter, view, position ->
                        if (adapter.getItem(position) !is ExpandSigPublisherChildN) {
                            newGroupManagerAdapter!!.expandOrCollapse(position)
                            return@setOnItemClickListener
                        }
                        expandSigPublisherChildN =
                            newGroupManagerAdapter!!.getItem(position) as ExpandSigPublisherChildN
                        // A subarea-control group (type 4) that any node of this network uses as
                        // its subarea publish address cannot be edited, so only a tip is shown. An
                        // unused one goes straight to removal, with no edit or hide option.
                        if (expandSigPublisherChildN!!.sigPublisher.publishType == 4) {
                            //区域控制组已用不能编辑
                            if (MeshNetworkDb.getSigNodeDbTransfer().selectSubareaPublishAddressCount(AppGlobalData.getCurrentSigNetwork()!!.nid, expandSigPublisherChildN!!.sigPublisher.publishAddress) > 0L) {
                                SimpleTipDialog(this@GroupManagerActivity, getString(R.string.HY_UsedNotEdit), false, expandSigPublisherChildN!!.sigPublisher.name).show()
                            } else {
                                showRemoveDialog(expandSigPublisherChildN!!.sigPublisher)
                            }
                            return@setOnItemClickListener
                        }
                        //弹出列表弹窗
                        if (expandSigPublisherChildN!!.sigPublisher.publishType == 2 && expandSigPublisherChildN!!.sigPublisher.hasBindScene()) {
                            //普通灯展示隐藏
                            OkCancelDialog(this@GroupManagerActivity, expandSigPublisherChildN!!.sigPublisher.name + "\n" + getString(R.string.HY_IsSceneGroup), "", getString(if (expandSigPublisherChildN!!.sigPublisher.hide == 0) R.string.HY_HideGroup else R.string.HY_ShowGroup), getString(R.string.HY_Cancel)).setOkOnClickListener {
                                // Toggles hide between 0 and 1, stores it, redraws the row and
                                // tells the main fragment to reload its groups. A scene-bound
                                // type-2 group gets only this dialog, never edit or remove.
                                if (expandSigPublisherChildN!!.sigPublisher.hide == 0) {
                                    expandSigPublisherChildN!!.sigPublisher.hide = 1
                                } else {
                                    expandSigPublisherChildN!!.sigPublisher.hide = 0
                                }
                                MeshNetworkDb.getSigPublisherDbTransfer().update(expandSigPublisherChildN!!.sigPublisher).subscribe()
                                newGroupManagerAdapter!!.notifyItemChanged(position)
                                RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT))
                            }.show()
                            return@setOnItemClickListener
                        }

                        // Builds the menu labels. Hide/Show is offered only for type-2 groups with
                        // at least one subscription, so a type-3 group gets just Edit and Remove.
                        // The handler below matches on the label text, so these strings must stay
                        // distinct.
                        val strings: MutableList<String> = ArrayList()
                        if (expandSigPublisherChildN!!.sigPublisher.publishType == 2 && expandSigPublisherChildN!!.sigPublisher.subscriptions.size > 0) {
                            strings.add(getString(if (expandSigPublisherChildN!!.sigPublisher.hide == 0) R.string.HY_HideGroup else R.string.HY_ShowGroup))
                        }
                        strings.add(getString(R.string.HY_Edit))
                        strings.add(getString(R.string.HY_Remove))
                        ItemsIosStyleDialog(this@GroupManagerActivity).setTitle(expandSigPublisherChildN!!.sigPublisher.name)
                            .setItems(strings).setOnItemClickListener { posit, str ->
                                if (str == getString(R.string.HY_HideGroup)) {
                                    //隐藏群组到首页显示
                                    expandSigPublisherChildN!!.sigPublisher.hide = 1
                                    // hide = 1 keeps the group off the main page. The update is
                                    // stored before the main fragment is told to reload.
                                    MeshNetworkDb.getSigPublisherDbTransfer().update(expandSigPublisherChildN!!.sigPublisher).subscribe()
                                    RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT))
                                    //刷新当前列表
                                    newGroupManagerAdapter!!.notifyItemChanged(position)
                                } else if (str == getString(R.string.HY_ShowGroup)) {
                                    //将群组展示到首页
                                    expandSigPublisherChildN!!.sigPublisher.hide = 0
                                    // hide = 0 puts the group back on the main page, using the
                                    // same store-then-broadcast order as hiding.
                                    MeshNetworkDb.getSigPublisherDbTransfer()
                                        .update(expandSigPublisherChildN!!.sigPublisher)
                                        .subscribe()
                                    RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT))
                                    //刷新当前列表
                                    newGroupManagerAdapter!!.notifyItemChanged(position)
                                } else if (str == getString(R.string.HY_Edit)) {
                                    // Opens the editor that matches the group's type; the list is
                                    // refreshed in onRestart when the user comes back.
                                    goEditGroupActivity(this@GroupManagerActivity, expandSigPublisherChildN!!.sigPublisher)
                                } else if (str == getString(R.string.HY_Remove)) {
                                    //删除
                                    showRemoveDialog(expandSigPublisherChildN!!.sigPublisher)
                                }
                            }
                    }
                }
            // The adapter is attached after its click handler is set, so the first tap is already
            // handled.
            viewBinding.rvGroupManager.adapter = newGroupManagerAdapter
        } else {
            // Passes the same groupTitleNList object the adapter was built with, now refilled.
            newGroupManagerAdapter!!.setList(groupTitleNList)
        }
    }

    /**
     * Confirms removal, then picks a path. With no subscriptions, the record is deleted directly.
     * With subscriptions, the devices are resolved first. If none resolve (always the case for
     * type 4, which getDeleteDevices does not handle), the record is also deleted directly.
     * Otherwise unsubscribe messages are sent first.
     */
    private fun showRemoveDialog(sigPublisher: SigPublisher) {
        OkCancelDialog(
            this@GroupManagerActivity,
            getString(R.string.HY_DeleteConfirm),
            sigPublisher.name
        ).setOkOnClickListener {
            // Declared ahead and assigned only in the branch that has devices.
            var canDeleteLightNodeDeviceList: ArrayList<SendGroupLightElementBean>?
            if (sigPublisher.subscriptions.size == 0) {
                //群组没有设备
                MeshNetworkDb.getSigPublisherDbTransfer().deleteByNidPublishAddressHttp(
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    sigPublisher
                )
                // The main fragment reloads its groups through this event before this screen
                // refreshes itself.
                RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT))

                refreshFromDb()
            } else {
                //有设备
                canDeleteLightNodeDeviceList = getDeleteDevices(sigPublisher)
                if (canDeleteLightNodeDeviceList.isNotEmpty()) {
                    //需要删除群组和发送消息
                    goRemoveSendActivity(canDeleteLightNodeDeviceList, sigPublisher)
                } else {
                    //不需要发消息
                    MeshNetworkDb.getSigPublisherDbTransfer().deleteByNidPublishAddressHttp(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        sigPublisher
                    )
                    RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT))

                    refreshFromDb()
                }
            }
        }.show()
    }

    /**
     * Builds one SyncMessageBean per device holding subscription-delete messages, then hands them
     * to SendPatchMessageActivity. For type 2 each element gets a delete for the group address. If
     * it is a CCT light, it also gets one for unicast + 1 and publishAddress + 1: unicast 0x0005
     * in group 0xC001 adds a delete of 0xC002 on 0x0006.
     */
    private fun goRemoveSendActivity(canDeleteLightNodeDevices: ArrayList<SendGroupLightElementBean>, sigPublisher: SigPublisher) {
        val syncMessageBeans: ArrayList<SyncMessageBean> = ArrayList()
        for (deleteLightElement in canDeleteLightNodeDevices) {
            val element = SyncMessageBean(deleteLightElement.nodeName, 0, ArrayList(), ArrayList(), null, 3)
            if (sigPublisher.publishType == 2) {
                // Tagged with the plain delete type, so the callback below removes the matching
                // stored subscription once this message is sent.
                val deleteGroupRP = SendMessageUtil.getSendDeleteSubscription(deleteLightElement.mainUnicast, deleteLightElement.unicast, sigPublisher.publishAddress, 4098)
                deleteGroupRP.oneKeyType = SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_DELETE_SETTING
                element.addSyncMessage(deleteGroupRP, deleteLightElement.unicast, deleteLightElement.mainUnicast)
                if (deleteLightElement.isHasCCt == 1) {
                    val deleteGroupCCt = SendMessageUtil.getSendDeleteSubscription(
                        deleteLightElement.mainUnicast,
                        deleteLightElement.unicast.plus(1),
                        sigPublisher.publishAddress.plus(1),
                        4098
                    )
                    // Uses a separate tag so the callback does not remove a stored subscription a
                    // second time for the CCT element.
                    deleteGroupCCt.oneKeyType = SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_DELETE_CCT_SETTING
                    element.addSyncMessage(deleteGroupCCt, deleteLightElement.unicast, deleteLightElement.mainUnicast)
                }
            } else if (sigPublisher.publishType == 3) {
                // The node is looked up by main unicast. If it is missing or isNCS is not 1, 3 is
                // passed instead of 16.
                val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, deleteLightElement.mainUnicast)
                val deleteGroupRP = SendMessageUtil.getSendDeleteSubscription(deleteLightElement.mainUnicast, deleteLightElement.unicast, sigPublisher.publishAddress, if (sigNode != null && sigNode.isNCS == 1) 16 else 3)
                deleteGroupRP.oneKeyType = SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_DELETE_SETTING
                element.addSyncMessage(deleteGroupRP, deleteLightElement.unicast, deleteLightElement.mainUnicast)
            }
            syncMessageBeans.add(element)
        }
        SendPatchMessageActivity.sendMessagesForCallBack(
            this,
            sigPublisher.name,
            syncMessageBeans,
            object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                // Called per sent message. Only plain-delete messages remove a subscription: the
                // first one whose element address equals the message's unicast. The break is
                // needed because removing during a for-each would fail on the next iteration. The
                // publisher is saved after each removal.
                override fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject) {
                    if (meshMessage.oneKeyType == SendMessageUtil.ONE_KEY_GROUP_SUBSCRIPTION_DELETE_SETTING) {
                        for (subscription in sigPublisher.subscriptions) {
                            if (subscription.elementAddress == elementObject.unicast) {
                                sigPublisher.subscriptions.remove(subscription)
                                break
                            }
                        }
                        MeshNetworkDb.getSigPublisherDbTransfer().update(sigPublisher).subscribe()
                    }
                }

                // Once all messages are sent, the publisher record is deleted and the UI
                // refreshed.
                override fun onSuccess() {
                    okDeleteAndRefreshUi()
                }

                // When the user chooses to ignore unsent messages, the group is still deleted
                // locally after a done toast. onError leaves the group in place.
                override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
                    ToastUtils.showLong(getString(R.string.HY_Done))
                    okDeleteAndRefreshUi()
                }

                override fun onError() {}
            },
            SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Delete.type,
            SendPatchMessageActivity.Companion.SyncTypeEnum.DeleteGroup.type
        )
    }

    /**
     * Deletes the publisher held in expandSigPublisherChildN, not the one passed to
     * goRemoveSendActivity. The list reload is issued before the delete call.
     */
    private fun okDeleteAndRefreshUi() {
        refreshFromDb()
        MeshNetworkDb.getSigPublisherDbTransfer().deleteByNidPublishAddressHttp(
            AppGlobalData.getCurrentSigNetwork()!!.nid,
            expandSigPublisherChildN!!.sigPublisher
        )
        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_GROUP_FRAGMENT))
    }

    /**
     * Resolves each subscription's element address to a device. For type 2 it looks up a light
     * element, with the CCT flag set to 1 or 0. For type 3 it looks up an emergency element by
     * main unicast. Addresses with no match are logged and skipped, and other types return an
     * empty list.
     */
    private fun getDeleteDevices(sigPublisher: SigPublisher): ArrayList<SendGroupLightElementBean> {
        val canDeleteLightNodeDeviceList: ArrayList<SendGroupLightElementBean> = ArrayList()
        // The safe calls treat a null subscription list like an empty one, which gives an empty
        // result.
        if (sigPublisher.subscriptions?.isNotEmpty() == true) {
            sigPublisher.subscriptions?.forEach { subscriptions ->
                if (sigPublisher.publishType == 2) {
                    MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(sigPublisher.nid, subscriptions.elementAddress)?.apply {
                        canDeleteLightNodeDeviceList.add(
                            SendGroupLightElementBean(
                                this.name,
                                this.mainUnicast,
                                this.unicast,
                                if (this.isLightConfigCct) 1 else 0,
                                0
                            )
                        )
                    } ?: LogUtil.e("删除灯群组找不到设备：" + subscriptions.elementAddress)
                } else if (sigPublisher.publishType == 3) {
                    MeshNetworkDb.getEmergencyElementDbTransfer().selectByNidAndMainUnicast(sigPublisher.nid, subscriptions.elementAddress)?.apply {
                        canDeleteLightNodeDeviceList.add(
                            SendGroupLightElementBean(
                                this.name,
                                this.mainUnicast,
                                this.unicast,
                                0,
                                0
                            )
                        )
                    } ?: LogUtil.e("删除应急群组找不到设备：" + subscriptions.elementAddress)
                }
            }
        }
        return canDeleteLightNodeDeviceList
    }

    companion object {
        /**
         * Type 2 opens CreateGroupActivity. Every other type, including 3, opens
         * CreateEmergencyGroupActivity. Each is started in edit mode (jumpType 1) with the
         * publisher as an extra, using the create-room request code.
         */
        fun goEditGroupActivity(activity: Activity, sigPublisher: SigPublisher) {
            val intent = Intent()
            if (sigPublisher.publishType == 2) {
                intent.setClass(activity, CreateGroupActivity::class.java)
            } else {
                intent.setClass(activity, CreateEmergencyGroupActivity::class.java)
            }
            intent.putExtra("sigPublisher", sigPublisher)
            intent.putExtra("jumpType", 1)
            activity.startActivityForResult(intent, CreateRoomActivity.REQUEST_CREATE_ROOM_KEY)
        }
    }
}
