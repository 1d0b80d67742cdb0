/*
 * Fills in and handles taps on the child rows of an expandable list that describes one mesh node's
 * relations. These rows cover its zone, the target its motion sensor publishes to, the groups,
 * scenes and schedules it belongs to, and the sensor, BP and push elements bound to it. Each row
 * carries an ExpandObjectChildN whose childType picks both how convert fills the row and what
 * onClick does, and whose childObject is cast to the matching mesh table type. Most taps open
 * another screen with the object passed as an Intent extra, while scene and schedule rows first
 * show a menu dialog. Deleting or resending builds SyncMessageBean batches for the light elements
 * under selectNode and hands them to SendPatchMessageActivity, whose callbacks update the stored
 * scene and post an UpdateMainFragmentEvent through RxBus.
 */
package com.lanlelix.sig.device.setting.simplesetting.socialrelations

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.MenuItemBean
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.device.changeroom.DeviceChangeRoomActivity
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.setting.bp.BpSettingActivity
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.device.setting.push.PushSettingActivity
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.group.CreateGroupActivity
import com.lanlelix.sig.scene.create.CreateSceneActivity
import com.lanlelix.sig.scene.create.animation.CreateAnimationSceneActivity
import com.lanlelix.sig.scene.create.selectlight.SelectGroupOrRoomActivity
import com.lanlelix.sig.scene.create.time.CreateTimeSceneActivity
import com.lanlelix.sig.setting.scheduling.AddSchedulingActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.widget.InfoTextLL
import com.galrabex.novel.rx.RxBus

import java.util.ArrayList

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.SigBpElement
import no.nordicsemi.android.meshprovisioner.table.SigElement
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigPushElement
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigSchedule
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * 管理社交关系节点提供者，
 */
class SocialChildProvider(var selectNode: SigNode) : BaseNodeProvider() {

    /**
     * Every row of this provider inflates the same layout; rows differ only in the InfoTextLL
     * title and the optional content text that convert fills in.
     */
    override val layoutId: Int
        get() = R.layout.layout_text_content_text

    /**
     * The adapter routes nodes whose item type equals this value to this provider, so the
     * ExpandObjectChildN children must report the same type.
     */
    override val itemViewType: Int
        get() = 1

    /**
     * The node must be an ExpandObjectChildN, and its childObject must be the type its childType
     * expects, or the cast throws ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Smart cast: from here on item is treated as ExpandObjectChildN, and a node of another
        // class throws at this line.
        item as ExpandObjectChildN
        val childType = item.childType
        val childObject = item.childObject
        val tvTextContentText: TextView =
            helper.getView(R.id.tv_text_content_content)
        // Views are recycled, so the content text is hidden on every bind and only the schedule
        // branch shows it again; without this, a reused schedule row would leave its scene text on
        // other row types.
        tvTextContentText.visibility = View.GONE

        // A childType not listed here sets no title, so a recycled view keeps the title from its
        // previous binding.
        when (childType) {
            ExpandObjectChildN.ZONE_OF_THIS_DEVICE -> {
                val infoTextLL: InfoTextLL = helper.getView(R.id.info_tll_text_content_text)
                // Zone rows and group rows both hold a SigPublisher and show its name.
                infoTextLL.setTitleText((childObject as SigPublisher).name)
            }
            ExpandObjectChildN.CONTROLS_FLLOWIONG_OBJECT -> {
                val infoTextLL: InfoTextLL = helper.getView(R.id.info_tll_text_content_text)
                // The title is not the sensor's own name but the name DbDataUtil resolves for the
                // address the sensor publishes to.
                infoTextLL.setTitleText(DbDataUtil.getControlName((childObject as MotionSensorElement).publishAddress))
            }
            ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_GROUP -> {
                val infoTextLL: InfoTextLL = helper.getView(R.id.info_tll_text_content_text)
                infoTextLL.setTitleText((childObject as SigPublisher).name)
            }
            ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_SCENE -> {
                val infoTextLL: InfoTextLL = helper.getView(R.id.info_tll_text_content_text)
                infoTextLL.setTitleText((childObject as SigScene).name)
            }
            ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_SCHEDULE -> {
                val infoTextLL: InfoTextLL = helper.getView(R.id.info_tll_text_content_text)
                val schedule = childObject as SigSchedule
                infoTextLL.setTitleText(schedule.name)
                tvTextContentText.visibility = View.VISIBLE
                // Shows which scene the schedule recalls as a localized label, a colon, then the
                // scene name looked up by schedule.sceneNumber, for example "Recall
                // scene:Evening".
                tvTextContentText.text =
                    context.getString(R.string.HY_RecallScene) + ":" + DbDataUtil.getSceneName(
                        schedule.sceneNumber
                    )
            }
            ExpandObjectChildN.CONTROLLED_BY_THESE_SENSOR -> {//绑定的多传感器menu
                val infoTextLL: InfoTextLL = helper.getView(R.id.info_tll_text_content_text)
                infoTextLL.setTitleText((childObject as MotionSensorElement).name)
            }
            ExpandObjectChildN.CONTROLLED_BY_THESE_BP -> {//绑定的按钮menu
                val infoTextLL: InfoTextLL = helper.getView(R.id.info_tll_text_content_text)
                infoTextLL.setTitleText((childObject as SigBpElement).name)
            }
            ExpandObjectChildN.CONTROLLED_BY_THESE_PUSH -> {
                val infoTextLL: InfoTextLL = helper.getView(R.id.info_tll_text_content_text)
                infoTextLL.setTitleText((childObject as SigPushElement).name)
            }
        }
    }

    /**
     * Uses the same casts as convert; the CONTROLS and PUSH branches also cast context to
     * Activity, so the adapter's context must be an Activity when those rows are tapped.
     */
    override fun onClick(helper: BaseViewHolder, view: View, item: BaseNode, position: Int) {
        item as ExpandObjectChildN
        val childType = item.childType
        val childObject = item.childObject

        when (childType) {
            ExpandObjectChildN.ZONE_OF_THIS_DEVICE -> {
                // Passes selectNode itself rather than the row's SigPublisher, so the room-change
                // screen receives the device, not the zone shown in the title.
                val intent = Intent(context, DeviceChangeRoomActivity::class.java)
                intent.putExtra("selectNode", selectNode)
                context.startActivity(intent)
            }
            ExpandObjectChildN.CONTROLS_FLLOWIONG_OBJECT -> {
                val sensorElement = childObject as MotionSensorElement
                // Opens target selection prefilled with the current binding: the node, the
                // sensor's main unicast, the resolved control name and publish address, the
                // element, and its unicast. The literal 1 is passed through as given.
                SelectGroupOrRoomActivity.goSelectControlActivity(
                    (context as Activity),
                    SelectLightSensorItemBean(
                        selectNode, sensorElement.mainUnicast,
                        DbDataUtil.getControlName(sensorElement.publishAddress), sensorElement.publishAddress
                    ), sensorElement as SigElement,
                    1, sensorElement.unicast
                )
            }
            ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_GROUP -> {
                val intent = Intent(context, CreateGroupActivity::class.java)
                // CreateGroupActivity reads both the publisher and jumpType 1; the scene editors
                // below receive the same jumpType value.
                intent.putExtra("sigPublisher", childObject as SigPublisher)
                intent.putExtra("jumpType", 1)
                context.startActivity(intent)
            }
            ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_SCENE -> {
                val scene = childObject as SigScene
                // The dialog is owned by the top activity rather than the provider's context. Menu
                // choices are matched in the listener by label text, not by position.
                ItemsIosStyleDialog(ActivityUtils.getTopActivity())
                    .setTitle(scene.name)
                    .setMenuItems(
                        mutableListOf(
                            MenuItemBean(context.getString(R.string.HY_EditScene), -1),
                            MenuItemBean(context.getString(R.string.HY_DeleteScene), -1)
                        )
                    )
                    .setOnItemClickListener { pos, str ->
                        when (str) {
                            // str is compared with freshly resolved localized strings, so this
                            // branch fires only when the tapped label equals the edit-scene text.
                            context.getString(R.string.HY_EditScene) -> {
                                val intent: Intent
                                // sceneType chooses the editor: 7 and 10 each have their own
                                // screen, and any other value goes to CreateSceneActivity. Every
                                // editor gets the same two extras afterwards.
                                when {
                                    //但场景类型为定时场景时，需要进入定时场景编辑界面
                                    scene.sceneType == 7 -> {
                                        intent = Intent(
                                            context,
                                            CreateTimeSceneActivity::class.java
                                        )
                                    }
                                    //当场景类型为动画场景时，需要进入动画场景编辑界面
                                    scene.sceneType == 10 -> {
                                        intent = Intent(
                                            context,
                                            CreateAnimationSceneActivity::class.java
                                        )
                                    }
                                    else -> {
                                        intent = Intent(context, CreateSceneActivity::class.java)
                                    }
                                }
                                intent.putExtra("jumpType", 1)
                                intent.putExtra("sigScene", scene)
                                context.startActivity(intent)
                            }
                            context.getString(R.string.HY_DeleteScene) -> {
                                // Nothing is sent until the user confirms; cancelling leaves the
                                // devices and the database unchanged.
                                OkCancelDialog(
                                    ActivityUtils.getTopActivity(),
                                    context.getString(R.string.HY_Scene) + ":" + scene.name,
                                    context.getString(R.string.HY_DeleteSceneFromDevice),
                                    context.getString(R.string.HY_Delete),
                                    context.getString(R.string.HY_Cancel)
                                )
                                    .setOkOnClickListener {
                                        //获取当前网络节点
                                        val lightElements = MeshNetworkDb.getLightElementDbTransfer()
                                            .selectAllByNidAndMainUnicast(
                                                selectNode.nid,
                                                selectNode.unicast
                                            )
                                        // If the node has no light elements stored, confirming
                                        // does nothing: no message is sent and the scene keeps its
                                        // lights.
                                        if (!ObjectUtils.isEmpty(lightElements)) {
                                            //创建需要下发的数据
                                            val messageList = arrayListOf<SyncMessageBean>()
                                            // A single batch, named after the device, collects one
                                            // delete message for each of its light elements; the
                                            // remaining constructor arguments are passed as given.
                                            val patchBean =
                                                SyncMessageBean(selectNode.name, 0, ArrayList(), ArrayList(), null, 3)
                                            for (lightElement in lightElements) {
                                                // Each light element gets its own scene-delete
                                                // message for this scene's sceneId, addressed to the
                                                // element's unicast.
                                                val message = SendMessageUtil.getSceneDelete(
                                                    lightElement.unicast,
                                                    scene.sceneId
                                                )
                                                // This tag is read back in onNextMessage to
                                                // recognise these delete messages among the
                                                // callbacks.
                                                message.oneKeyType = 20
                                                patchBean.addSyncMessage(
                                                    message,
                                                    lightElement.unicast,
                                                    lightElement.mainUnicast
                                                )

                                            }
                                            messageList.add(patchBean)
                                            // SendPatchMessageActivity sends the batch and reports
                                            // back through the object below; Save is passed as the
                                            // ignore option and SCENE as the sync type.
                                            SendPatchMessageActivity.sendMessagesForCallBack(
                                                ActivityUtils.getTopActivity(),
                                                context.getString(R.string.HY_DeleteScene),
                                                messageList,
                                                object :
                                                    SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                                                    override fun onNextMessage(
                                                        meshMessage: MeshMessage,
                                                        elementObject: SyncElementObject
                                                    ) {
                                                        // Only messages tagged 20 change the scene; the
                                                        // scene captured from the row is edited in memory
                                                        // and written back on each such callback.
                                                        if (meshMessage.oneKeyType == 20) {
                                                            val iterator =
                                                                scene.lights.iterator()
                                                            // Removes only the first light whose elementId
                                                            // equals the reported element's unicast. For
                                                            // example, with lights for elements 0x0005 and
                                                            // 0x0006, a callback for 0x0006 leaves only 0x0005.
                                                            // The update below runs even if no light matched.
                                                            while (iterator.hasNext()) {
                                                                val light = iterator.next()
                                                                if (light.elementId == elementObject.unicast) {
                                                                    iterator.remove()
                                                                    break
                                                                }
                                                            }
                                                            // The returned stream is subscribed with no
                                                            // handlers, so the outcome of the write is not
                                                            // reported back here.
                                                            MeshNetworkDb.getSigSceneDbTransfer().update(scene).subscribe()
                                                        }
                                                    }

                                                    // onSuccess and onIgnoredSave post the same
                                                    // UPDATE_SCENE_FRAGMENT event, so both ways of
                                                    // finishing lead to the same refresh; onError posts
                                                    // nothing.
                                                    override fun onSuccess() {
                                                        //删除完后，需要刷新SceneFragment数据
                                                        RxBus.send(
                                                            UpdateMainFragmentEvent(
                                                                UpdateMainFragmentEvent.UPDATE_SCENE_FRAGMENT
                                                            )
                                                        )
                                                    }

                                                    override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
                                                        //删除完后，需要刷新SceneFragment数据
                                                        RxBus.send(
                                                            UpdateMainFragmentEvent(
                                                                UpdateMainFragmentEvent.UPDATE_SCENE_FRAGMENT
                                                            )
                                                        )

                                                    }

                                                    override fun onError() {

                                                    }
                                                },
                                                SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Save.type,
                                                SendPatchMessageActivity.Companion.SyncTypeEnum.SCENE.type
                                            )
                                        }


                                    }.show()
                            }
                        }
                    }.show()
            }
            // The resend and edit entries are always offered. Delete is added, in pale red, only
            // when DbDataUtil says the schedule's scene is not a default scene.
            ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_SCHEDULE -> {
                val schedule = childObject as SigSchedule
                val items = mutableListOf(
                    MenuItemBean(context.getString(R.string.HY_ResaveSchedule), -1),
                    MenuItemBean(context.getString(R.string.HY_Edit), -1)
                )
                if (!DbDataUtil.isDefaultScene(schedule.sceneNumber)) {
                    items.add(
                        MenuItemBean(
                            context.getString(R.string.HY_Delete),
                            ContextCompat.getColor(context, R.color.pale_red)
                        )
                    )
                }
                // Labels are again matched as strings, and the delete branch can only fire when
                // that item was added above.
                ItemsIosStyleDialog(ActivityUtils.getTopActivity())
                    .setTitle(schedule.name)
                    .setMenuItems(items)
                    .setOnItemClickListener { pos, str ->
                        //极致重发定时
                        if (str == context.getString(R.string.HY_ResaveSchedule)) {
                            // Unlike scene deletion, resending builds one batch per light, each
                            // named after that light and holding a single schedule message.
                            val patchList = ArrayList<SyncMessageBean>()
                            val lightList = MeshNetworkDb.getLightElementDbTransfer()
                                .selectAllByNidAndMainUnicast(
                                    selectNode.nid,
                                    selectNode.unicast
                                )
                            //获取网络最新的所有灯信息
                            if (!ObjectUtils.isEmpty(lightList)) {
                                // If the node has no light elements, patchList stays empty and is
                                // still handed to SendPatchMessageActivity.
                                lightList.forEach { light ->
                                    val patchBean =
                                        SyncMessageBean(light.name, 0, ArrayList(), ArrayList(), null, 2)
                                    // The message is built from the whole schedule for that
                                    // light's unicast. Tag 22 keeps it apart from the delete
                                    // messages tagged 20.
                                    val message =
                                        SendMessageUtil.getSchedulingSendMeshMessage(
                                            light.unicast, schedule
                                        )
                                    message.oneKeyType = 22
                                    patchBean.addSyncMessage(
                                        message, light.unicast, light.mainUnicast
                                    )
                                    patchList.add(patchBean)
                                }
                            }

                            // Passes Save as the ignore option and the SCHEDULE sync type, where
                            // the deletion branches pass SCENE.
                            SendPatchMessageActivity.sendMessagesForCallBack(
                                ActivityUtils.getTopActivity(),
                                context.getString(R.string.HY_SaveSchedule),
                                patchList,
                                object :
                                    SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                                    override fun onNextMessage(
                                        meshMessage: MeshMessage,
                                        elementObject: SyncElementObject
                                    ) {

                                    }

                                    override fun onSuccess() {

                                    }

                                    override fun onIgnoredSave(messageList: java.util.ArrayList<com.lanlelix.sig.bean.SyncMessageBean>) {

                                    }

                                    override fun onError() {

                                    }
                                },
                                SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Save.type,
                                SendPatchMessageActivity.Companion.SyncTypeEnum.SCHEDULE.type
                            )


                        } else if (str == context.getString(R.string.HY_Edit)) {
                            // Opens the schedule editor with the schedule as the sigSchedule
                            // extra; no jumpType is set here, unlike the group and scene editors.
                            val intent = Intent(context, AddSchedulingActivity::class.java)
                            intent.putExtra("sigSchedule", schedule)
                            context.startActivity(intent)
                        } else if (str == context.getString(R.string.HY_Delete)) {
                            // All the wording goes into the second argument: schedule name,
                            // delete-from-device notice, a line break, then the recalled scene
                            // name. The following text argument is left empty.
                            OkCancelDialog(
                                ActivityUtils.getTopActivity(),
                                (("(" + context.getString(R.string.HY_Schedule) + ":"
                                        + schedule.name + ")" + context.getString(R.string.HY_DeleteScheduleFromDevice))
                                        + "\n" + context.getString(R.string.HY_Scene)) + ":" + DbDataUtil.getSceneName(
                                    schedule.sceneNumber
                                ),
                                "",
                                context.getString(R.string.HY_Delete),
                                context.getString(R.string.HY_Cancel)
                            )
                                .setOkOnClickListener {
                                        //获取当前网络节点
                                        val lightElements = MeshNetworkDb.getLightElementDbTransfer()
                                            .selectAllByNidAndMainUnicast(
                                                selectNode.nid,
                                                selectNode.unicast
                                            )
                                        // The same rule as scene deletion applies: with no light
                                        // elements stored, nothing is sent.
                                        if (!ObjectUtils.isEmpty(lightElements)) {
                                            //创建需要下发的数据
                                            val messageList = arrayListOf<SyncMessageBean>()
                                            val patchBean =
                                                SyncMessageBean(selectNode.name, 0, ArrayList(), ArrayList(), null, 3)
                                            for (lightElement in lightElements) {
                                                // The delete message uses schedule.sceneNumber, the
                                                // scene this schedule recalls, with the same helper,
                                                // tag, batch shape and SCENE sync type as the scene
                                                // deletion above.
                                                val message = SendMessageUtil.getSceneDelete(
                                                    lightElement.unicast,
                                                    schedule.sceneNumber
                                                )
                                                message.oneKeyType = 20
                                                patchBean.addSyncMessage(
                                                    message,
                                                    lightElement.unicast,
                                                    lightElement.mainUnicast
                                                )

                                            }
                                            messageList.add(patchBean)
                                            SendPatchMessageActivity.sendMessagesForCallBack(
                                                ActivityUtils.getTopActivity(),
                                                context.getString(R.string.HY_DeleteScene),
                                                messageList,
                                                object :
                                                    SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                                                    override fun onNextMessage(
                                                        meshMessage: MeshMessage,
                                                        elementObject: SyncElementObject
                                                    ) {
                                                        // The row holds a schedule, not a scene, so each
                                                        // tagged callback looks the scene up again by the
                                                        // schedule's nid and sceneNumber. When the lookup
                                                        // yields null, nothing is written.
                                                        if (meshMessage.oneKeyType == 20) {
                                                            val scene =
                                                                MeshNetworkDb.getSigSceneDbTransfer()
                                                                    .selectSceneByNidAndScene(schedule.nid,schedule.sceneNumber)
                                                            scene?.let {
                                                                val iterator =
                                                                    scene.lights.iterator()
                                                                // This is the same first-match removal by elementId
                                                                // as in the scene branch, followed by one update per
                                                                // callback.
                                                                while (iterator.hasNext()) {
                                                                    val light = iterator.next()
                                                                    if (light.elementId == elementObject.unicast) {
                                                                        iterator.remove()
                                                                        break
                                                                    }
                                                                }
                                                                MeshNetworkDb.getSigSceneDbTransfer()
                                                                    .update(scene).subscribe()
                                                            }

                                                        }
                                                    }

                                                    // As in the scene branch, success and ignored-save
                                                    // both post the scene refresh event.
                                                    override fun onSuccess() {
                                                        //删除完后，需要刷新SceneFragment数据
                                                        RxBus.send(
                                                            UpdateMainFragmentEvent(
                                                                UpdateMainFragmentEvent.UPDATE_SCENE_FRAGMENT
                                                            )
                                                        )
                                                    }

                                                    override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
                                                        //删除完后，需要刷新SceneFragment数据
                                                        RxBus.send(
                                                            UpdateMainFragmentEvent(
                                                                UpdateMainFragmentEvent.UPDATE_SCENE_FRAGMENT
                                                            )
                                                        )

                                                    }

                                                    override fun onError() {

                                                    }
                                                },
                                                SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Save.type,
                                                SendPatchMessageActivity.Companion.SyncTypeEnum.SCENE.type
                                            )
                                        }
                                }.show()

                        }
                    }
                    .show()
            }
            //跳转绑定传感器界面
            ExpandObjectChildN.CONTROLLED_BY_THESE_SENSOR -> {
                val sensorElement = childObject as MotionSensorElement
                // The sensor's own node is looked up by the element's nid and mainUnicast, so the
                // settings screen receives the sensor's node, not selectNode.
                val sensorNode = MeshNetworkDb.getSigNodeDbTransfer()
                    .selectByNidAndUnicast(
                        sensorElement.nid,
                        sensorElement.mainUnicast
                    )
                val intent = Intent(context, MotionSensorSettingActivity::class.java)
                intent.putExtra("motionSensorElement", sensorElement)
                intent.putExtra("selectNode", sensorNode)
                context.startActivity(intent)
            }
            //跳转button列表
            ExpandObjectChildN.CONTROLLED_BY_THESE_PUSH -> {
                // Building the Intent is left to PushSettingActivity's helper, which needs context
                // to be an Activity.
                PushSettingActivity.goPushSettingActivity(
                    (context as Activity),
                    childObject as SigPushElement
                )
            }
            //跳转BP按钮设置
            ExpandObjectChildN.CONTROLLED_BY_THESE_BP -> {
                val bpElement = childObject as SigBpElement
                // As with sensors, the BP's owning node is found by nid and mainUnicast. Only that
                // node is passed on, not the BP element itself.
                val bpNode = MeshNetworkDb.getSigNodeDbTransfer()
                    .selectByNidAndUnicast(
                        bpElement.nid,
                        bpElement.mainUnicast
                    )
                val intent = Intent(context, BpSettingActivity::class.java)
                intent.putExtra("selectNode", bpNode)
                context.startActivity(intent)
            }
        }
    }
}
