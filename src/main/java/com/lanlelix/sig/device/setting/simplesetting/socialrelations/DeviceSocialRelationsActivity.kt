/*
 * Shows every relation stored in the mesh network database for one light node that arrives through
 * the intent. The relations are its zone, the sensor it controls, the groups, scenes and schedules
 * it belongs to, and the sensors, push elements and bp elements that control it.
 * goDeviceSocialRelations puts the node in the intent under "selectNode", and initCreate reads it
 * back to fill the version line, the title and the Identify button. onResume calls refreshUi,
 * which queries each database transfer by the node's nid and unicast and wraps each match in an
 * ExpandObjectChildN tagged with a relation constant. These matches are grouped under ExpandTitleN
 * headers, in the order the code adds them, and a section appears only if it has at least one
 * match. onRestart reloads the node from the database, so the next refresh works from its stored
 * state.
 */
package com.lanlelix.sig.device.setting.simplesetting.socialrelations

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.databinding.ActivityDeviceSocialRelationsBinding
import com.lanlelix.sig.dialog.LoadingDialog
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNetwork
import no.nordicsemi.android.meshprovisioner.table.SigNode
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigScene

class DeviceSocialRelationsActivity : BaseActivity<ActivityDeviceSocialRelationsBinding>() {
    /**
     * The node being shown. initCreate sets it from the intent and onRestart replaces it. Every
     * method reads it with !!, so it must be non-null before refreshUi runs.
     */
    var selectNode: SigNode? = null
    /**
     * Created on the first refreshUi call. Later refreshes keep this adapter and only hand it a
     * new list and node.
     */
    var adapter: DeviceSocialRelationsAdapter? = null

    private var identifyDialog: LoadingDialog? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_Ownership)
    }

    protected override fun createViewBinding(): ActivityDeviceSocialRelationsBinding {
        return ActivityDeviceSocialRelationsBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int = R.layout.activity_device_social_relations

    override fun initCreate() {
        // Reads the node under the same "selectNode" key that goDeviceSocialRelations writes. If
        // the extra is missing, the !! on the next line throws.
        selectNode = intent.getParcelableExtra("selectNode")
        val companyId: Int = selectNode!!.companyId
        val deviceType: Int = selectNode!!.deviceType
        val hardwareVersion: Int = selectNode!!.getHardwareVersion()
        var s: String =
            "V：" + companyId.toString() + "." + deviceType.toString() + "." + hardwareVersion + "." + selectNode!!.getProductVersion()
        s += " (" + selectNode!!.getMacAddress() + ")"
        viewBinding.tvSvDeviceSettingVersion.text = s
        setTitleText(selectNode!!.getName())
        // The node is read when the button is tapped, not when the listener is built, so the
        // identify message goes to the unicast of whatever node onRestart last loaded.
        val listener: View.OnClickListener = View.OnClickListener {
            SendMessageUtil.sendIdentify(selectNode!!.getUnicast())
        }
        setBarContent(listener, getString(R.string.HY_Identify))
    }

    /**
     * 刷新ui，展示与该灯相关的区域/组/场景/定时器/感应器/推送/控制面板
     */
    private fun refreshUi() {
        // Section headers for the adapter, shown in the order they are appended below. Empty
        // sections are never added.
        val list: MutableList<BaseNode> = ArrayList()
        val mSigPublisherTransfer = MeshNetworkDb.getSigPublisherDbTransfer()
        // The zone publisher found by the node's nid and room id. It may be null: then no zone
        // section is shown, and the later checks against its publish address compare with null,
        // which no non-null address equals.
        val oneSigPublisher: SigPublisher? = mSigPublisherTransfer.selectByNidAndRoomId(
            selectNode!!.getNid(), selectNode!!.getRoomId()
        )
        val mMotionSensorElementDbTransfer = MeshNetworkDb.getMotionSensorElementDbTransfer()
        // The motion sensor element whose main unicast is this node's unicast, if any. It becomes
        // the only child of the sensor-control-object section.
        val sensorElement = mMotionSensorElementDbTransfer.selectByNidAndMainUnicast(
            selectNode!!.getNid(), selectNode!!.getUnicast()
        )
        val mLightElementDbTransfer = MeshNetworkDb.getLightElementDbTransfer()
        // All light elements whose main unicast is this node's unicast. Their unicasts are the key
        // that links the node to groups, scenes, schedules and the elements that control it.
        val lightElements = mLightElementDbTransfer.selectAllByNidAndMainUnicast(
            selectNode!!.getNid(), selectNode!!.getUnicast()
        )
        // Declared outside the callback because the sensor, push and bp checks further down read
        // it. Those checks only see the groups that the callback has added by the time they run.
        val groups = ArrayList<BaseNode>()
        if (oneSigPublisher != null) {
            val zone = ArrayList<BaseNode>()
            zone.add(ExpandObjectChildN(oneSigPublisher, ExpandObjectChildN.ZONE_OF_THIS_DEVICE))
            list.add(ExpandTitleN(zone, getString(R.string.HY_ZoneOfTheDevice)))
        }
        if (sensorElement != null) {
            val sensorControl = ArrayList<BaseNode>()
            sensorControl.add(
                ExpandObjectChildN(
                    sensorElement,
                    ExpandObjectChildN.CONTROLS_FLLOWIONG_OBJECT
                )
            )
            list.add(ExpandTitleN(sensorControl, getString(R.string.HY_SensorControlObject)))
        }
        //获取该灯所属组
        val allGroupPublishers = mSigPublisherTransfer.selectAllByTypeAndNid(
            2,
            selectNode!!.getNid()
        )
        // Any null or empty result, for either the publishers or this node's light elements,
        // leaves the group section out.
        allGroupPublishers.subscribe { groupPublishers ->
            if (groupPublishers != null && !groupPublishers.isEmpty()) {
                if (lightElements != null && !lightElements.isEmpty()) {
                    // A group is kept when any of its subscriptions names any of this node's light
                    // element unicasts. The LinkedHashSet keeps each group once, in first-match
                    // order. For example, a group subscribed by two of the node's lights matches
                    // twice but is listed once.
                    val groupPublishersTemp: MutableSet<SigPublisher> = LinkedHashSet()
                    for (groupPublisher in groupPublishers) {
                        val groupSubscriptions = groupPublisher.subscriptions
                        for (groupSubscription in groupSubscriptions) {
                            for (lightElement in lightElements) {
                                if (groupSubscription.elementAddress == lightElement.unicast) {
                                    groupPublishersTemp.add(groupPublisher)
                                }
                            }
                        }
                    }
                    if (!groupPublishersTemp.isEmpty()) {
                        for (sigPublisher in groupPublishersTemp) {
                            groups.add(
                                ExpandObjectChildN(
                                    sigPublisher,
                                    ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_GROUP
                                )
                            )
                        }
                        // Added from inside the callback, so the group header takes its place in
                        // the list at the moment the callback runs.
                        list.add(ExpandTitleN(groups, getString(R.string.HY_GroupOfTheDevice)))
                    }
                }
            }
        }
        //插入设备所属场景
        val mSigSceneTransfer = MeshNetworkDb.getSigSceneDbTransfer()
        val sigScenes = mSigSceneTransfer.selectAllByNid(selectNode!!.getNid())
        // Same matching as for groups, but on the element id of each light stored in a scene. With
        // no light elements, the callback returns before building anything.
        sigScenes.subscribe { sigScenes ->
            if (sigScenes != null && !sigScenes.isEmpty()) {
                if (lightElements == null || lightElements.isEmpty()) return@subscribe
                // The set collapses a scene that contains several of this node's lights into a
                // single entry.
                val sigScenesTemp: MutableSet<SigScene> = LinkedHashSet()
                for (sigScene in sigScenes) {
                    for (sceneLightDTO in sigScene.getLights()) {
                        for (lightElement in lightElements) {
                            if (sceneLightDTO.elementId == lightElement.unicast) {
                                sigScenesTemp.add(sigScene)
                            }
                        }
                    }
                }
                if (!sigScenesTemp.isEmpty()) {
                    val scenes = ArrayList<BaseNode>()
                    for (sigScene in sigScenesTemp) {
                        scenes.add(
                            ExpandObjectChildN(
                                sigScene,
                                ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_SCENE
                            )
                        )
                    }
                    list.add(ExpandTitleN(scenes, getString(R.string.HY_SceneOfTheDevice)))
                }
            }
        }
        //插入设备所属的定时器
        if (!ObjectUtils.isEmpty(lightElements)) {
            val transfer = MeshNetworkDb.getSigScheduleDbTransfer()
            // The current network comes from AppGlobalData, not from the node's nid. The !! throws
            // if no current network is set.
            val mCurrentNetwork: SigNetwork = AppGlobalData.getCurrentSigNetwork()!!
            val scheduleList = transfer.selectAllByNid(mCurrentNetwork.getNid())
            //默认场景的定时器直接添加，其他场景需包含该设备的灯才添加
            if (!ObjectUtils.isEmpty(scheduleList)) {
                val tempList = ArrayList<BaseNode>()
                for (i in scheduleList.indices) {
                    // A schedule on a default scene is listed as is. Any other schedule is listed
                    // only if its scene is found and at least one of that scene's lights is one of
                    // this node's light elements.
                    if (!DbDataUtil.isDefaultScene(scheduleList[i].getSceneNumber())) {
                        // Looks up each schedule's scene by that schedule's own nid and scene
                        // number.
                        val mSigSceneTransfer = MeshNetworkDb.getSigSceneDbTransfer()
                        val mSigScene =
                            mSigSceneTransfer.selectSceneByNidAndScene(
                                scheduleList[i].getNid(),
                                scheduleList[i].getSceneNumber()
                            )
                        if (mSigScene != null) {
                            sceneLoop@ for (sceneLight in mSigScene.getLights()) {
                                for (lightElement in lightElements) {
                                    if (sceneLight.elementId == lightElement.unicast) {
                                        tempList.add(
                                            ExpandObjectChildN(
                                                scheduleList[i],
                                                ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_SCHEDULE
                                            )
                                        )
                                        // This leaves both the light loop and the loop over the
                                        // scene's lights, so the schedule is added once.
                                        break@sceneLoop
                                    }
                                }
                            }
                        }
                    } else {
                        tempList.add(
                            ExpandObjectChildN(
                                scheduleList[i],
                                ExpandObjectChildN.MEMBERSHIP_INTHE_FOLLOWING_SCHEDULE
                            )
                        )
                    }
                }
                if (tempList.size > 0) {
                    list.add(ExpandTitleN(tempList, getString(R.string.HY_ScheduleOfTheDevice)))
                }
            }
        }

        val mSigSensorElementDbTransfer = MeshNetworkDb.getMotionSensorElementDbTransfer()
        // Every motion sensor element in the network is tested against this node. A sensor counts
        // as controlling the node when its publish address is 0xFEFD, the zone publisher's
        // address, one of the found groups' addresses, or a light element's unicast.
        val sensorElements = mSigSensorElementDbTransfer.selectAllByNid(selectNode!!.getNid())
        if (sensorElements != null && !sensorElements.isEmpty()) {
            val sensor = ArrayList<BaseNode>()
            for (sensorElement in sensorElements) {
                if (sensorElement.publishAddress == 0xFEFD) {
                    sensor.add(
                        ExpandObjectChildN(
                            sensorElement,
                            ExpandObjectChildN.CONTROLLED_BY_THESE_SENSOR
                        )
                    )
                } else if (sensorElement.publishAddress == oneSigPublisher?.publishAddress) {
                    sensor.add(
                        ExpandObjectChildN(
                            sensorElement,
                            ExpandObjectChildN.CONTROLLED_BY_THESE_SENSOR
                        )
                    )
                } else {
                    for (p in groups) {
                        // The cast holds because only ExpandObjectChildN items wrapping a
                        // SigPublisher are ever added to groups.
                        if (sensorElement.publishAddress == ((p as ExpandObjectChildN).childObject as SigPublisher).publishAddress) {
                            sensor.add(
                                ExpandObjectChildN(
                                    sensorElement,
                                    ExpandObjectChildN.CONTROLLED_BY_THESE_SENSOR
                                )
                            )
                        }
                    }
                    for (lightElement in lightElements) {
                        if (sensorElement.publishAddress == lightElement.unicast) {
                            sensor.add(
                                ExpandObjectChildN(
                                    sensorElement,
                                    ExpandObjectChildN.CONTROLLED_BY_THESE_SENSOR
                                )
                            )
                        }
                    }
                }
            }
            if (sensor.size != 0) {
                list.add(ExpandTitleN(sensor, getString(R.string.HY_SensorControlOfTheDevice)))
            }
        }

        val dao = MeshNetworkDb.getPushElementDbTransfer()
        // Push elements carry four publish addresses: on/off, level, scene and sensor. If any of
        // them equals the zone publisher's address or 0xFEFD, the element is listed straight away.
        val pushElements = dao.selectAllByNid(selectNode!!.getNid())
        if (pushElements != null && !pushElements.isEmpty()) {
            val push = ArrayList<BaseNode>()
            pushLoop@ for (pushElement in pushElements) {
                if ((pushElement.onOffPublishAddress == oneSigPublisher?.publishAddress) || (pushElement.levelPublishAddress == oneSigPublisher?.publishAddress) || (pushElement.scenePublishAddress == oneSigPublisher?.publishAddress) || (pushElement.sensorPublishAddress == oneSigPublisher?.publishAddress) || (pushElement.onOffPublishAddress == 0xFEFD) || (pushElement.levelPublishAddress == 0xFEFD) || (pushElement.scenePublishAddress == 0xFEFD) || (pushElement.sensorPublishAddress == 0xFEFD)) {
                    push.add(
                        ExpandObjectChildN(
                            pushElement,
                            ExpandObjectChildN.CONTROLLED_BY_THESE_PUSH
                        )
                    )
                } else {
                    // Otherwise the found groups are checked first and the light elements second.
                    // continue@pushLoop moves to the next push element after the first match, so
                    // each push element is listed at most once.
                    for (p in groups) {
                        if ((pushElement.onOffPublishAddress == ((p as ExpandObjectChildN).childObject as SigPublisher).publishAddress) || (pushElement.levelPublishAddress == (p.childObject as SigPublisher).publishAddress) || (pushElement.scenePublishAddress == (p.childObject as SigPublisher).publishAddress) || (pushElement.sensorPublishAddress == (p.childObject as SigPublisher).publishAddress)) {
                            push.add(
                                ExpandObjectChildN(
                                    pushElement,
                                    ExpandObjectChildN.CONTROLLED_BY_THESE_PUSH
                                )
                            )
                            continue@pushLoop
                        }
                    }
                    for (lightElement in lightElements) {
                        if ((pushElement.onOffPublishAddress == lightElement.unicast) || (pushElement.levelPublishAddress == lightElement.unicast) || (pushElement.scenePublishAddress == lightElement.unicast) || (pushElement.sensorPublishAddress == lightElement.unicast)) {
                            push.add(
                                ExpandObjectChildN(
                                    pushElement,
                                    ExpandObjectChildN.CONTROLLED_BY_THESE_PUSH
                                )
                            )
                            continue@pushLoop
                        }
                    }
                }
            }
            if (push.size != 0) {
                list.add(ExpandTitleN(push, getString(R.string.HY_PushControlOfTheDevice)))
            }
        }

        val sigBpElementDbTransfer =
            MeshNetworkDb.getSigBpElementDbTransfer() //根据nid查询当前网络下的bpElement数据
        // bp elements are matched the same way as push elements, but only on their on/off, level
        // and scene publish addresses, since they have no sensor address here.
        val bpElements = sigBpElementDbTransfer.selectAllByNid(selectNode!!.getNid())
        if (bpElements != null && !bpElements.isEmpty()) {
            val bp = ArrayList<BaseNode>()
            bpLoop@ for (bpElement in bpElements) {
                if ((bpElement.onOffPublishAddress == 0xFEFD) || (bpElement.levelPublishAddress == 0xFEFD) || (bpElement.scenePublishAddress == 0xFEFD) || (bpElement.onOffPublishAddress == oneSigPublisher?.publishAddress) || (bpElement.levelPublishAddress == oneSigPublisher?.publishAddress) || (bpElement.scenePublishAddress == oneSigPublisher?.publishAddress)) {
                    bp.add(
                        ExpandObjectChildN(
                            bpElement,
                            ExpandObjectChildN.CONTROLLED_BY_THESE_BP
                        )
                    )
                } else {
                    for (p in groups) {
                        if ((bpElement.onOffPublishAddress == ((p as ExpandObjectChildN).childObject as SigPublisher).publishAddress) || (bpElement.levelPublishAddress == (p.childObject as SigPublisher).publishAddress) || (bpElement.scenePublishAddress == (p.childObject as SigPublisher).publishAddress)) {
                            bp.add(
                                ExpandObjectChildN(
                                    bpElement,
                                    ExpandObjectChildN.CONTROLLED_BY_THESE_BP
                                )
                            )
                            // As with push elements, the labelled continue stops after the first
                            // matching group or light, so no bp element is listed twice.
                            continue@bpLoop
                        }
                    }
                    for (lightElement in lightElements) {
                        if ((bpElement.onOffPublishAddress == lightElement.unicast) || (bpElement.levelPublishAddress == lightElement.unicast) || (bpElement.scenePublishAddress == lightElement.unicast)) {
                            bp.add(
                                ExpandObjectChildN(
                                    bpElement,
                                    ExpandObjectChildN.CONTROLLED_BY_THESE_BP
                                )
                            )
                            continue@bpLoop
                        }
                    }
                }
            }
            if (bp.size != 0) {
                list.add(ExpandTitleN(bp, getString(R.string.HY_PanelControlOfTheDevice)))
            }
        }

        // The first call attaches a vertical LinearLayoutManager and a new adapter built with the
        // current node.
        if (adapter == null) {
            adapter = DeviceSocialRelationsAdapter(list, selectNode!!)
            viewBinding.rvSvSocialRelations.layoutManager = LinearLayoutManager(this)
            viewBinding.rvSvSocialRelations.adapter = adapter
        } else {
            (adapter!!.socialChildProvider!!)
                .selectNode = selectNode!!
            adapter!!.setList(list)
        }
    }


    override fun onRestart() {
        super.onRestart()
        // Runs when the activity returns from the stopped state, before onResume. The refresh that
        // follows therefore works from the node as now stored, found again by its nid and unicast.
        val transfer = MeshNetworkDb.getSigNodeDbTransfer()
        selectNode = transfer.selectByNidAndUnicast(
            selectNode!!.getNid(),
            selectNode!!.getUnicast()
        )
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds every section each time the screen resumes, so changes made in screens opened
        // from here show up on return.
        refreshUi()
    }

    companion object {
        /**
         * Request code for startActivityForResult, by which the caller can recognise this screen's
         * result.
         */
        val DEVICE_SOCIAL_RELATIONS_REQUEST_CODE = 2028

        /**
         * Opens this screen for the given node, placing it under "selectNode", the key that
         * initCreate reads.
         */
        fun goDeviceSocialRelations(activity: Activity, selectNode: SigNode) {
            val intent = Intent(activity, DeviceSocialRelationsActivity::class.java)
            intent.putExtra("selectNode", selectNode)
            activity.startActivityForResult(
                intent,
                DEVICE_SOCIAL_RELATIONS_REQUEST_CODE
            )
        }
    }
}
