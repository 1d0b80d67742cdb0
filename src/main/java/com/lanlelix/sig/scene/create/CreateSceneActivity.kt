/*
 * Creates, copies or edits a mesh lighting scene. It reads an optional SigScene and mode flags
 * from the intent, then builds a two-level tree of rooms and their lights from the publisher and
 * light element tables so the user can pick the scene's devices. On save it fills syncMessages:
 * when editing, it first adds delete and unsubscribe batches, then per-light batches with
 * store-scene, curve and group subscription messages. Scene, curve and group ids are fetched first
 * when missing, through a chain of asynchronous callbacks. The batches go to
 * SendPatchMessageActivity, and on success or ignored save the scene, its rhythm points and its
 * group publisher are written to the database before the page finishes. mSigScene, roomList,
 * selectedDeviceList and syncMessages are the state shared by all these steps.
 */
package com.lanlelix.sig.scene.create

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.NCSLevelFunc
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy
import com.lanlelix.sig.bean.ExpandRoomDeviceTitleN
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.bean.RoomDeviceTitleBean
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent
import com.lanlelix.sig.databinding.ActivityCreateSceneBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.setting.light.color.LightColorActivity
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.scene.create.devicelist.RoomDeviceAdapter
import com.lanlelix.sig.scene.create.devicelist.RoomDeviceChildN
import com.lanlelix.sig.scene.create.sendorder.SendSceneOrderActivity
import com.lanlelix.sig.scene.create.typesetting.SceneTypeSettingActivity
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 *     desc   : 创建场景页面
 */
class CreateSceneActivity : BaseActivity<ActivityCreateSceneBinding>(), View.OnClickListener {

    override fun createViewBinding(): ActivityCreateSceneBinding {
        return ActivityCreateSceneBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int = R.layout.activity_create_scene

    override fun onTitleText(): String = getString(R.string.HY_CreateScene)

    /**
     * Mode of the page as the code reads it: 2 copies a scene (group address cleared, name
     * prefixed), 1 edits it (stored lights preselected, dropped lights deleted on save), and 0 is
     * used for new scenes, whose rhythm points get the new sceneId stamped in okInitSendActivity.
     */
    var jumpType = 0
    /**
     * Null only until initCreate finishes; from then on every method dereferences it with !!, and
     * onActivityResult can replace it with the copy returned by the type setting page.
     */
    var mSigScene: SigScene? = null
    /**
     * When true, the name, picture and type rows are locked in setListener, and getSceneType keeps
     * the stored sceneType instead of reading the label.
     */
    var onlyEditorDevice = false
    /**
     * Created on the first database result, not in initCreate; while it is null,
     * getBasicsDevicesArray returns an empty list, so pressing save shows the empty-device toast.
     */
    var roomDeviceAdapter: RoomDeviceAdapter? = null
    /**
     * Filled in beforeInitCreate in a fixed order; getSceneType and getSceneTypeStr convert
     * between an index in this list and a sceneType, so the order must not change.
     */
    val sceneTypeStrArr = mutableListOf<String>()
    /**
     * Holds one ExpandRoomDeviceTitleN per room, with RoomDeviceChildN children; the adapter is
     * given this same list, so refreshes replace its contents in place.
     */
    val roomList = mutableListOf<BaseNode>()

    /**
     * Unicasts of the lights picked by the user. It survives list reloads, so
     * refreshLightList(false) can restore the selection after the tree is rebuilt.
     */
    var selectedDeviceList = mutableSetOf<Int>()
    /**
     * Scene type used when no scene arrives in the intent; initCreate defaults it to 1.
     */
    var jumpCreateType = -1
    /**
     * The labels are added so that index 0..5 maps to sceneType 1..6 and index 6..7 maps to
     * sceneType 8..9; sceneType 7 has no entry here.
     */
    override fun beforeInitCreate() {
        super.beforeInitCreate()
        sceneTypeStrArr.add(getString(R.string.HY_GenericScene))
        sceneTypeStrArr.add(getString(R.string.HY_OnOffScene))
        sceneTypeStrArr.add(getString(R.string.HY_DaylightHarvestScene))
        sceneTypeStrArr.add(getString(R.string.HY_PhotocellScene))
        sceneTypeStrArr.add(getString(R.string.HY_LightRhythm))
        sceneTypeStrArr.add(getString(R.string.HY_LuxRhythm))
        sceneTypeStrArr.add(getString(R.string.HY_SunTimeScene))
        sceneTypeStrArr.add(getString(R.string.HY_SunTimeLightScene))
    }

    override fun initCreate() {
        // The three extras decide the mode: a scene present means edit or copy, depending on
        // jumpType; no scene means a new one of type jumpCreateType.
        mSigScene = intent.getParcelableExtra("sigScene")
        jumpCreateType = intent.getIntExtra("jumpCreateType", 1)
        jumpType = intent.getIntExtra("jumpType", 0)
        mSigScene?.run {
            // Copy mode clears groupAddress so that, if group binding is on,
            // initCompleteGoSendActivity fetches a fresh group address instead of sharing the
            // source scene's group.
            if (jumpType == 2) {
                groupAddress = 0
                // Calls the source scene so its devices show the state being copied; the default
                // of 0 skips the call.
                val copySceneId = intent.getIntExtra("copySceneId", 0)
                if (copySceneId > 0) {
                    SendMessageUtil.callScene(copySceneId)
                }
            } else {
                //编辑情况下主动发送触发场景指令
                val copySceneId = sceneId
                // In edit mode the scene's own id is called, so the lights show the stored state
                // while the user edits.
                SendMessageUtil.callScene(copySceneId)
            }
            // Read only when a scene was passed in, so a brand new scene always has the full
            // editor.
            onlyEditorDevice = intent.getBooleanExtra("onlyEditorDevice", false)
            if (onlyEditorDevice) {
                setIconTitleText(this@CreateSceneActivity, getString(R.string.HY_AddNewDeviceToScene),
                    R.mipmap.help_right, 1, getString(R.string.HY_AddNewDeviceToSceneInfo))
            } else {
                setTitleText(getString(R.string.HY_EditScene))
            }

            // Inside run, properties such as image, imageType, sceneType and sensorAddress resolve
            // against the passed SigScene.
            viewBinding.tctllCreateSceneTypeSetting.setContentText(getSceneTypeStr())

            // Picture precedence: a custom image path, then the default picture at imageType when
            // it is a valid index, then the other_room fallback; for example imageType -1 falls
            // through to other_room.
            if (!TextUtils.isEmpty(image)) {
                GlideUtils.load(image, viewBinding.ivCreateScenePic)
            } else {
                if (imageType >= 0 && imageType <= AppInitUtil.sceneDefaultPic.size - 1) {
                    GlideUtils.load(AppInitUtil.sceneDefaultPic[imageType], viewBinding.ivCreateScenePic)
                } else {
                    GlideUtils.load(R.mipmap.other_room, viewBinding.ivCreateScenePic)
                }
            }
            // Only these sensor-driven types resolve sensorAddress to a sensor item; all other
            // types leave selectLightSensorItemBean untouched.
            if (sceneType == 2 || sceneType == 3 || sceneType == 4 || sceneType == 6 || sceneType == 8) {
                //photoceller && rhythm photoceller:
                MeshNetworkDb.getLightSensorElementDbTransfer()
                    .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, sensorAddress)?.let {
                        // Both lookups use the current network's nid, and the owning node is found
                        // by the sensor's main unicast.
                        val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid, it.mainUnicast)
                        selectLightSensorItemBean = SelectLightSensorItemBean(node,
                            it.unicast, DbDataUtil.getControlName(it.publishAddress), it.publishAddress, true, false)
                    }
                // Runs after the light sensor lookup, so if both tables hold sensorAddress the lux
                // entry overwrites the item; its last flag is true, while the light sensor item's
                // is false.
                MeshNetworkDb.getSigOceanLuxDbTransfer()
                    .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, sensorAddress)?.let {
                        val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid, it.nodeUnicast)
                        selectLightSensorItemBean = SelectLightSensorItemBean(
                            node, it.nodeUnicast, DbDataUtil.getControlName(it.publishAddress),
                            it.publishAddress, true, true)
                    }
            }
        } ?: kotlin.run {
            var sceneName = getString(R.string.HY_Scenes)
            // The default name is the scene label plus the current scene count plus one; with 3
            // scenes in the network, the new scene gets the label followed by 4.
            sceneName += (MeshNetworkDb.getSigSceneDbTransfer().selectCountByNid(AppGlobalData.getCurrentSigNetwork()!!.nid) + 1)

            // The second argument becomes the new scene's type, so a caller can open the page
            // preset to a given scene type.
            mSigScene = SigScene(sceneName, jumpCreateType)
        }
        // Repeated after the branch so new scenes, which skip the run block, also get their type
        // label.
        viewBinding.tctllCreateSceneTypeSetting.setContentText(getSceneTypeStr())
        var name = mSigScene!!.name
        if (jumpType == 2) {
            // Only copy mode adds the prefix; the truncation below applies to the prefixed name.
            name = getString(R.string.HY_Copy) + " " + name
        }
        //场景名称超过输入长度上限时截断
        if (name.length > AppGlobalData.INPUT_MAX_LENGTH) {
            // Keeps the first INPUT_MAX_LENGTH - 1 characters; with a limit of 20, a 25 character
            // name becomes 19 characters.
            name = name.substring(0, AppGlobalData.INPUT_MAX_LENGTH - 1)
        }
        viewBinding.tctllCreateSceneName.setContentText(name)
        // needBindGroup is stored as an Int, 1 for on and 0 for off, and the switch writes it back
        // straight into mSigScene.
        viewBinding.tsllNeedBindGroup.setChecked(mSigScene!!.needBindGroup)
        viewBinding.tsllNeedBindGroup.setOnCheckedChangeListener { _, isChecked ->
            mSigScene!!.needBindGroup = if (isChecked) 1 else 0
        }
        // The first load runs with isInit true, which copies the stored scene values into the
        // lights and selects them in edit and copy modes.
        refreshLightList()

        // The bar button collapses every room if any is expanded, and expands all otherwise; it
        // does nothing before the tree has rooms.
        setBarContent({
            if (roomList.isNotEmpty()) {
                val isExpand = checkTreeExpandStatus()
                onAllTreeExpandOrCollapse(!isExpand)
            }
        }, "", R.mipmap.tree_show)
    }

    /**
     * 检测缩放按钮的状态
     * 任何一个Tree展开了就算展开，都是收缩才算收缩
     * @return true 展开，false 收缩
     */
    private fun checkTreeExpandStatus(): Boolean {
        // Only room title nodes have an expansion state; an empty list reports collapsed.
        for (node in roomList) {
            if (node is ExpandRoomDeviceTitleN) {
                if (node.isExpanded) {
                    return true
                }
            }
        }
        return false
    }

    /**
     *按钮点击后主动切换全部Tree的展开或者收缩
     */
    private fun onAllTreeExpandOrCollapse(isAllExpand: Boolean, isRefreshUi: Boolean? = true) {
        //按钮图标状态需要切换为当前按钮的下一个，所以看起来代码逻辑是反的
        if (isAllExpand) {
            setBarRightImageResource(R.mipmap.tree_show)
        } else {
            setBarRightImageResource(R.mipmap.tree_shrink)
        }
        // Item clicks pass false because that handler has already toggled the node and reset the
        // list; in that case only the icon is updated here.
        if (isRefreshUi == true) {
            for (node in roomList) {
                if (node is ExpandRoomDeviceTitleN) {
                    node.isExpanded = isAllExpand
                }
            }
            // Submitting roomList again makes the node adapter rebuild its rows with the new
            // expansion states.
            roomDeviceAdapter!!.setList(roomList)
        }
    }

    /**
     * isInit true loads the stored scene values into the lights and picks the selection from the
     * scene. False is used by the publisher event and the colour page result; there the selection
     * comes from selectedDeviceList and room brightness from the existing title nodes.
     */
    private fun refreshLightList(isInit: Boolean = true) {
        // Takes every type 1 publisher of the current network; each one becomes a room title, with
        // its lights as children.
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
            .toObservable().flatMap {
                val groupList = mutableListOf<BaseNode>()
                for (sigPublisher in it) {
                    val size = sigPublisher.subscriptions.size
                    // Rooms with no subscriptions are left out of the tree entirely.
                    if (size != 0) {
                        val roomLightList = mutableListOf<LightElement>()
                        // Stays true only while every light added so far is NCS; a mixed room
                        // switches on the log conversion of NCS lightness and the CCT clamping
                        // below.
                        var isNcs = true
                        val roomLights = MeshNetworkDb.getLightElementDbTransfer()
                            .selectAllByNidAndRoomId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid, sigPublisher.publishAddress)
                        if (!ObjectUtils.isEmpty(roomLights)) {
                            for (lightElement in roomLights) {
                                // Lights with a custom room are skipped here; they are added
                                // through the custom room query of the publisher whose address
                                // equals their customRoomId.
                                if (lightElement.customRoomId > 0) {
                                    continue
                                }
                                if (!lightElement.isNCSDevice) {
                                    isNcs = false
                                }
                                roomLightList.add(lightElement)
                            }
                        }
                        // Lights assigned to this publisher as their custom room are appended. The
                        // loop only checks for a non-NCS light and stops at the first one; addAll
                        // still adds every light.
                        val customRoomLights =
                            MeshNetworkDb.getLightElementDbTransfer().selectAllByNidAndCustomRoomId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid, sigPublisher.publishAddress)
                        if (customRoomLights != null) {
                            for (lightElement in customRoomLights) {
                                if (!lightElement.isNCSDevice) {
                                    isNcs = false
                                    break
                                }
                            }
                            roomLightList.addAll(customRoomLights)
                        }
                        val sonList = mutableListOf<BaseNode>()
                        // The range aggregates start at -1, meaning no value yet; brightness and
                        // cctTemperature start at 0 and only grow through max comparisons.
                        var brightness = 0
                        var isCtlOpen = false
                        var hasDimDevice = false
                        var hasCctDevice = false
                        var cctTemperature = 0
                        var isLinear = true
                        var maxMinProgress = -1
                        var maxMaxProgress = -1
                        var maxMinCct = -1
                        var maxMaxCct = -1
                        var maxRgbType = 0
                        var maxR = -1
                        var maxG = -1
                        var maxB = -1
                        var maxW = -1
                        var maxMinLogProgress = -1
                        var maxMaxLogProgress = -1
                        for (lightElement in roomLightList) {
                            // The room counts as on if any of its lights is on.
                            isCtlOpen = isCtlOpen or (lightElement.onOff == 1)
                            val ncsDevice = lightElement.isNCSDevice
                            var normalLightness = lightElement.lightness
                            // Lights with getIsLinear() == 0 take part in the log range through
                            // normalChangeToLogarithm. Any other value sets the room's isLinear to
                            // false, which later widens the range with the log values.
                            if (lightElement.getIsLinear() == 0) {
                                // In a mixed room the NCS lights' current lightness is converted
                                // too, so all lights compare on the same scale for brightness.
                                if (!isNcs && ncsDevice) {
                                    normalLightness = DbDataUtil.normalChangeToLogarithm(lightElement.lightness.toDouble())
                                }
                                val normalMinLightness = DbDataUtil.normalChangeToLogarithm(lightElement.minLightness.toDouble())
                                val normalMaxLightness = DbDataUtil.normalChangeToLogarithm(lightElement.maxLightness.toDouble())
                                // Running minimum of the converted minimums, seeded by the first
                                // value while still -1.
                                maxMinLogProgress = if (maxMinLogProgress != -1 && normalMinLightness >= maxMinLogProgress) {
                                    maxMinLogProgress
                                } else {
                                    normalMinLightness
                                }
                                if (maxMaxLogProgress == -1 || normalMaxLightness > maxMaxLogProgress) {
                                    maxMaxLogProgress = normalMaxLightness
                                }
                            } else {
                                isLinear = false
                            }
                            // Room brightness is the highest lightness among its lights, after any
                            // conversion above.
                            brightness = if (brightness < normalLightness) {
                                normalLightness
                            } else {
                                brightness
                            }
                            // Running minimum of minLightness and, below, running maximum of
                            // maxLightness; each is seeded by the first light.
                            maxMinProgress = if (maxMinProgress == -1) {
                                lightElement.minLightness
                            } else {
                                if (lightElement.minLightness < maxMinProgress) {
                                    lightElement.minLightness
                                } else {
                                    maxMinProgress
                                }
                            }
                            maxMaxProgress = if (maxMaxProgress == -1) {
                                lightElement.maxLightness
                            } else {
                                if (lightElement.maxLightness > maxMaxProgress) {
                                    lightElement.maxLightness
                                } else {
                                    maxMaxProgress
                                }
                            }
                            //如果组里面的一个灯是logarithmic/ Exponent那么组的最大值和最小值就用logarithmic/ Exponent的规则
                            if (!isLinear) {
                                maxMinProgress = if (maxMinLogProgress < maxMinProgress) {
                                    maxMinLogProgress
                                } else {
                                    maxMinProgress
                                }
                                maxMaxProgress = if (maxMaxLogProgress > maxMaxProgress) {
                                    maxMaxLogProgress
                                } else {
                                    maxMaxProgress
                                }
                            }

                            // CCT values and the RGB fields are only gathered from lights
                            // configured for CCT; the room temperature is the highest cct among
                            // them.
                            if (lightElement.isLightConfigCct) {
                                cctTemperature = if (cctTemperature < lightElement.cct) {
                                    lightElement.cct
                                } else {
                                    cctTemperature
                                }
                                if (!isNcs && ncsDevice) {
                                    //混合组里的ncs灯，色温范围限制在默认范围内
                                    val maxCct = if (lightElement.maxCCT > AppGlobalData.DEFAULT_MAX_CCT) {
                                        AppGlobalData.DEFAULT_MAX_CCT
                                    } else {
                                        lightElement.maxCCT
                                    }
                                    val minCct = if (lightElement.minCCT < AppGlobalData.DEFAULT_MIN_CCT) {
                                        AppGlobalData.DEFAULT_MIN_CCT
                                    } else {
                                        lightElement.minCCT
                                    }
                                    if (maxMaxCct == -1 || maxMaxCct < maxCct) {
                                        maxMaxCct = maxCct
                                    }
                                    if (maxMinCct == -1 || maxMinCct > minCct) {
                                        maxMinCct = minCct
                                    }
                                } else {
                                    // For uniform rooms the plain widest range is kept: the
                                    // smallest minCCT and the largest maxCCT.
                                    maxMaxCct = if (maxMaxCct == -1) {
                                        lightElement.maxCCT
                                    } else {
                                        if (lightElement.maxCCT > maxMaxCct) {
                                            lightElement.maxCCT
                                        } else {
                                            maxMaxCct
                                        }
                                    }
                                    maxMinCct = if (maxMinCct == -1) {
                                        lightElement.minCCT
                                    } else {
                                        if (lightElement.minCCT < maxMinCct) {
                                            lightElement.minCCT
                                        } else {
                                            maxMinCct
                                        }
                                    }
                                }
                                if (lightElement.hasRGB > 0) {
                                    // Once any RGB light sets maxRgbType to 1 it stays 1.
                                    // Otherwise it becomes 2 for rgbType 0 and 1 for any other;
                                    // for example rgbType 0 then 3 gives 2 then 1.
                                    if (maxRgbType != 1) {
                                        maxRgbType = if (lightElement.rgbType == 0) 2 else 1
                                    }
                                    //rgb值初始化
                                    if (lightElement.hasSetRGB == 1) {
                                        //已经设置过rgb
                                        maxR = lightElement.red
                                        maxG = lightElement.green
                                        maxB = lightElement.blue
                                        maxW = lightElement.white
                                    }
                                }
                            }
                            // hasDimDevice is set by any light that is not on/off only;
                            // hasCctDevice is set only when that light is also CCT configured.
                            if (!lightElement.isOnOffDevice) {
                                if (lightElement.isLightConfigCct) {
                                    hasCctDevice = true
                                }
                                hasDimDevice = true
                            }
                            var selectCode = 0
                            // First load in edit or copy mode: a light found among the scene's
                            // lights is marked selected. The stored values are written into the
                            // LightElement and override the room values; the last matching light
                            // wins, and isCtlOpen is assigned rather than combined.
                            if (isInit && (jumpType == 1 || jumpType == 2)) {
                                for (sceneLightElement in mSigScene!!.lights) {
                                    if (sceneLightElement.elementId == lightElement.unicast) {
                                        selectedDeviceList.add(sceneLightElement.elementId)
                                        isCtlOpen = sceneLightElement.onOff == 1
                                        brightness = if (sceneLightElement.lightness > 0) {
                                            sceneLightElement.lightness
                                        } else {
                                            0
                                        }
                                        cctTemperature = if (lightElement.isLightConfigCct && sceneLightElement.cct > 0) {
                                            sceneLightElement.cct
                                        } else {
                                            0
                                        }
                                        // A stored lightness of 0 or less forces the light off.
                                        // For example, an entry with lightness 0 and onOff 1 gives
                                        // onOff 0 and brightness 0.
                                        lightElement.setOnOff(if(sceneLightElement.lightness<=0) 0 else sceneLightElement.onOff)
                                        lightElement.setLightness(sceneLightElement.lightness)
                                        lightElement.cct = sceneLightElement.cct
                                        if (lightElement.hasRGB > 0) {
                                            lightElement.red = sceneLightElement.red
                                            lightElement.green = sceneLightElement.green
                                            lightElement.blue = sceneLightElement.blue
                                            lightElement.white = sceneLightElement.white
                                            maxR = sceneLightElement.red
                                            maxG = sceneLightElement.green
                                            maxB = sceneLightElement.blue
                                            maxW = sceneLightElement.white
                                        }
                                        selectCode = 1
                                        break
                                    }
                                }
                            } else {
                                // On later loads, and for new scenes, a light is selected only if
                                // its unicast was already chosen.
                                if (!ObjectUtils.isEmpty(selectedDeviceList) && selectedDeviceList.size > 0 && selectedDeviceList.indexOf(
                                        lightElement.unicast) >= 0) {
                                    selectCode = 1
                                }
                            }
                            val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(
                                lightElement.nid, lightElement.mainUnicast)
                            // Rhythm types 5, 6, 8 and 9 disable lights whose rhythmType is none
                            // with -1. refreshRhythmSelect runs after each load and can reclassify
                            // these codes.
                            val currentSceneType = mSigScene!!.sceneType
                            if ((currentSceneType == 6 || currentSceneType == 5 || currentSceneType == 8 || currentSceneType == 9)
                                && lightElement.lightInfo.rhythmType == DeviceManager.HYRhythmType_None) {
                                selectCode = -1
                            }
                            sonList.add(RoomDeviceChildN(selectCode, sigNode, lightElement))
                        }
                        // On reloads, the brightness already held by the matching title node,
                        // found by publish address, replaces the value computed from the lights.
                        if (!isInit) {
                            if (roomList.isNotEmpty()) {
                                for (roomNode in roomList) {
                                    if (roomNode is ExpandRoomDeviceTitleN
                                        && roomNode.titleBean.homeRoomBean.sigPublisher?.publishAddress == sigPublisher.publishAddress) {
                                        brightness = roomNode.titleBean.homeRoomBean.light
                                        break
                                    }
                                }
                            }
                        }
                        // The aggregated values go into the room bean positionally, and the title
                        // and the colour page read them from there.
                        val homeRoomBean = HomeRoomBean(sigPublisher, isCtlOpen,
                            size, brightness, cctTemperature,
                            0, null, false, maxMinProgress, maxMaxProgress, maxMinCct, maxMaxCct, isNcs, isLinear, 0,
                            0, maxRgbType, 0, maxR, maxG, maxB, maxW)
                        //组内设备全部选中时标题才选中
                        var titleSelect = true
                        // A room with no child lights keeps its title selected, since nothing
                        // disproves it.
                        for (titleItem in sonList) {
                            // Disabled children (-1) count as unselected here, so a room that
                            // holds one never starts with its title selected.
                            if (titleItem is RoomDeviceChildN && titleItem.selectCode != 1) {
                                titleSelect = false
                                break
                            }
                        }
                        val roomDeviceTitleBean =
                            RoomDeviceTitleBean(titleSelect, homeRoomBean, hasDimDevice, hasCctDevice)
                        groupList.add(ExpandRoomDeviceTitleN(sonList, roomDeviceTitleBean))
                    }
                }
                // The finished list is emitted once, as a single item.
                Observable.just(groupList)
            }.compose(SchedulerTransformer.transformer<MutableList<BaseNode>>())
                .subscribe { groupList ->
                    roomList.clear()
                    roomList.addAll(groupList)
                    // After the first load the existing adapter is reused; only the first result
                    // creates it and wires the click listeners.
                    roomDeviceAdapter?.run {
                        setList(roomList)
                        notifyDataSetChanged()
                    } ?: kotlin.run {
                        viewBinding.rvCreateSceneRoom.layoutManager = LinearLayoutManager(this)
                        roomDeviceAdapter = RoomDeviceAdapter(roomList)
                        viewBinding.rvCreateSceneRoom.adapter = roomDeviceAdapter
                        // A title click toggles the matching room in roomList by publish address,
                        // resubmits the list, then updates only the bar icon from the new overall
                        // state.
                        roomDeviceAdapter?.setOnItemClickListener { adapter, _, position ->
                            if (adapter.getItem(position) is ExpandRoomDeviceTitleN) {
                                val clickNode = adapter.getItem(position) as ExpandRoomDeviceTitleN

                                for (roomNode in roomList) {
                                    if (roomNode is ExpandRoomDeviceTitleN && roomNode.titleBean.homeRoomBean.sigPublisher!!.publishAddress
                                        == clickNode.titleBean.homeRoomBean.sigPublisher!!.publishAddress) {
                                        roomNode.isExpanded = !roomNode.isExpanded
                                        break
                                    }
                                }
                                roomDeviceAdapter!!.setList(roomList)
                                val isExpand: Boolean = checkTreeExpandStatus()
                                onAllTreeExpandOrCollapse(isExpand, false)
                            }
                        }

                        // Each view id has to be registered here, or the child click listener
                        // below never fires for it.
                        roomDeviceAdapter?.addChildClickViewIds(R.id.iv_room_light_rgb)
                        roomDeviceAdapter?.addChildClickViewIds(R.id.rgbw_room_device_title)
                        roomDeviceAdapter?.addChildClickViewIds(R.id.icb_room_device_title_select) //mutiselect
                        roomDeviceAdapter?.addChildClickViewIds(R.id.icb_room_device_child_select) //mutiselect
                        roomDeviceAdapter?.setOnItemChildClickListener { adapter, view, position ->
                            val item = adapter.getItem(position)
                            // The colour page opens for a room with mode 1 and its publish
                            // address, or for a single light with mode 0 and its unicast. When it
                            // returns RESULT_OK with LIGHT_RGBW_RESULT_CODE, onActivityResult
                            // reloads the list.
                            if (view.id == R.id.iv_room_light_rgb || view.id == R.id.rgbw_room_device_title) {
                                //弹起RGB/CTL/dim色轮
                                if (item is ExpandRoomDeviceTitleN) {
                                    LightColorActivity.goLightRGBWActivity(this@CreateSceneActivity,
                                        item.titleBean.homeRoomBean.sigPublisher!!.name,
                                        1,
                                        item.titleBean.homeRoomBean.sigPublisher!!.publishAddress,
                                        item.titleBean.homeRoomBean.rgbType, false)
                                } else if (item is RoomDeviceChildN) {
                                    LightColorActivity.goLightRGBWActivity(this@CreateSceneActivity,
                                        item.lightElement.name,
                                        0,
                                        item.lightElement.unicast,
                                        item.lightElement.rgbType, false)
                                }
                            } else if (view.id == R.id.icb_room_device_title_select) {
                                //mutiselect title
                                if (item is ExpandRoomDeviceTitleN) {
                                    val nodeBean = item
                                    // The title's new state is the inverse of its current one, and
                                    // it is applied to every child not disabled. Disabled children
                                    // keep -1, and the title ends up selected only if it was
                                    // selecting and no child was disabled.
                                    var titleSelect = !item.titleBean.isSelect
                                    var hasDisabledChild = false
                                    if (!ObjectUtils.isEmpty(roomList)) {
                                        for (roomData in roomList) {
                                            if (roomData is ExpandRoomDeviceTitleN && roomData.titleBean.homeRoomBean.sigPublisher!!.publishAddress
                                                == nodeBean.titleBean.homeRoomBean.sigPublisher!!.publishAddress) {
                                                if (!ObjectUtils.isEmpty(roomData.childNode)) {
                                                    for (deviceData in roomData.childNode!!) {
                                                        if (deviceData is RoomDeviceChildN) {
                                                            if (deviceData.selectCode == -1) {
                                                                hasDisabledChild = true
                                                                continue
                                                            }
                                                            if (titleSelect) {
                                                                if (deviceData.selectCode != 1) {
                                                                    // Only newly selected children are added; since the
                                                                    // list is a set, repeated unicasts would be ignored
                                                                    // anyway.
                                                                    selectedDeviceList.add(deviceData.lightElement.unicast)
                                                                }
                                                            } else {
                                                                selectedDeviceList.remove(deviceData.lightElement.unicast)
                                                            }
                                                            deviceData.selectCode = if (titleSelect) 1 else 0
                                                        }
                                                    }
                                                    roomData.titleBean.isSelect = titleSelect && !hasDisabledChild
                                                }
                                                break
                                            }
                                        }
                                    }
                                    roomDeviceAdapter!!.setList(roomList)
                                }
                            } else if (view.id == R.id.icb_room_device_child_select) {
                                //mutiselect child
                                if (item is RoomDeviceChildN) {
                                    val nodeBean = item
                                    // A selected child is cleared and removed from the set; any
                                    // other child becomes selected and is added.
                                    if (nodeBean.selectCode >= 0 && nodeBean.selectCode == 1) {
                                        nodeBean.selectCode = 0
                                        selectedDeviceList.remove(nodeBean.lightElement.unicast)
                                    } else {
                                        nodeBean.selectCode = 1
                                        selectedDeviceList.add(nodeBean.lightElement.unicast)
                                    }
                                    if (!ObjectUtils.isEmpty(roomList)) {
                                        for (roomData in roomList) {
                                            // Every room title is recomputed: only a child with
                                            // code 0 clears it here, so disabled children do not
                                            // hold a title back, unlike in refreshLightList.
                                            var isAllSelect = true
                                            if (!ObjectUtils.isEmpty(roomData.childNode)) {
                                                for (childData in roomData.childNode!!) {
                                                    if (childData is RoomDeviceChildN
                                                        && childData.selectCode == 0) {
                                                        isAllSelect = false
                                                        break
                                                    }
                                                }
                                            }
                                            if (roomData is ExpandRoomDeviceTitleN) {
                                                roomData.titleBean.isSelect = isAllSelect
                                            }
                                        }
                                    }
                                }
                                roomDeviceAdapter!!.setList(roomList)
                            }
                        }
                    }
                    // Runs after every load, so rhythm eligibility for the current type is
                    // reapplied on top of the codes just built.
                    refreshRhythmSelect(mSigScene!!.sceneType)
                }
    }

    /**
     * Held so onDestroy can stop the publisher event subscription.
     */
    private var publisherEventDisposable: Disposable? = null

    override fun setListener() {
        // Any publisher change, including the one saveSceneFinish sends itself, reloads the tree
        // while keeping the user's selection.
        publisherEventDisposable = RxBus.toFlowableByLatestMode(UpdateSigPublisherEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                refreshLightList(false)
            }
        // Locked mode turns off the name dialog, removes the picture and type click handlers and
        // dims the section; onlyEditorDevice is already set, since initCreate runs first.
        if (onlyEditorDevice) {
            viewBinding.tctllCreateSceneName.setInputDialogEnable(false)
            viewBinding.llCreateScenePic.setOnClickListener(null)
            viewBinding.tctllCreateSceneTypeSetting.setOnClickListener(null)

            viewBinding.llCreateSceneBaseSetting.alpha = 0.5f
        } else {
            viewBinding.tctllCreateSceneName.setInputDialogEnable(true)
            viewBinding.llCreateScenePic.setOnClickListener(this)
            viewBinding.tctllCreateSceneTypeSetting.setOnClickListener(this)

            viewBinding.llCreateSceneBaseSetting.alpha = 1.0f
        }

        viewBinding.tvCreateSceneSave.setOnClickListener {
            // The selection is read from the tree, not from selectedDeviceList, so only children
            // with selectCode 1 count.
            val basicsDevicesArray = getBasicsDevicesArray()
            if (basicsDevicesArray.isEmpty()) {
                ToastUtils.showShort(getString(R.string.HY_DeviceEmptyInfo))
            } else {
                // Cleared on each save so a retried save does not send the previous attempt's
                // messages again.
                syncMessages.clear()
                // Edit mode only: each stored light that is no longer selected gets a type 3 batch
                // that deletes the scene from it. Stored lights still selected are simply
                // rewritten by the later store-scene messages.
                if (jumpType == 1) {
                    //编辑场景，需要同步删除旧的数据;
                    mSigScene!!.run {
                        for (sceneLightElement in lights) {
                            var lightName = sceneLightElement.elementName
                            // Batch names fall back to the light's database name, and then to the
                            // unknown device label when the light no longer exists.
                            if (TextUtils.isEmpty(lightName)) {
                                val dbLightElement =
                                    MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                                        AppGlobalData.getCurrentSigNetwork()!!.nid, sceneLightElement.elementId)
                                lightName = if (dbLightElement != null) {
                                    dbLightElement.name
                                } else {
                                    getString(R.string.HY_UnknownNetworkDevice)
                                }
                            }
                            val syncBean = SyncMessageBean(lightName, 0, ArrayList(), ArrayList(), null, 3)
                            var isDeleteSceneData = true
                            for (sceneElementData in basicsDevicesArray) {
                                if (sceneLightElement.elementId == sceneElementData.elementId) {
                                    //相同的数据不需要删除，更新就是了
                                    isDeleteSceneData = false
                                    break
                                }
                            }
                            if (isDeleteSceneData) {
                                val sceneDelete =
                                    SendMessageUtil.getSceneDelete(sceneLightElement.elementId, sceneId)
                                syncBean.addSyncMessage(sceneDelete, sceneLightElement.elementId, -1)

                                // A removed light also leaves the scene's group; CCT lights are
                                // unsubscribed for their second element (unicast + 1) from
                                // groupAddress + 1 as well.
                                if (needBindGroup == 1 && groupAddress > 0) {
                                    val dbLightElement =
                                        MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                                            AppGlobalData.getCurrentSigNetwork()!!.nid, sceneLightElement.elementId)
                                    if (dbLightElement != null) {
                                        val sendDeleteSubscription = SendMessageUtil.getSendDeleteSubscription(
                                            dbLightElement.mainUnicast, dbLightElement.unicast, groupAddress, 0, 0x1002)
                                        sendDeleteSubscription.oneKeyType = 26
                                        syncBean.addSyncMessage(sendDeleteSubscription, dbLightElement.unicast,
                                            dbLightElement.mainUnicast)
                                        if (dbLightElement.isLightConfigCct) {
                                            val sendDeleteCctSubscription = SendMessageUtil.getSendDeleteSubscription(
                                                dbLightElement.mainUnicast, dbLightElement.unicast + 1,
                                                groupAddress + 1, 0, 0x1002)
                                            sendDeleteCctSubscription.oneKeyType = 26
                                            syncBean.addSyncMessage(sendDeleteCctSubscription, dbLightElement.unicast,
                                                dbLightElement.mainUnicast)
                                        }
                                    }
                                }
                            }

                            // Batches that gained no messages are dropped, so lights still in the
                            // scene produce nothing here.
                            if (syncBean.messageList.isNotEmpty()) {
                                syncMessages.add(syncBean)
                            }
                        }

                        // Also clears group subscriptions whose element is not among the stored
                        // lights. Its batch is put at index 0, so it is sent before the per-light
                        // batches.
                        if (needBindGroup == 1 && groupAddress > 0) {
                            val publisher =
                                MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(nid, groupAddress)
                            if (publisher != null && !ObjectUtils.isEmpty(publisher.subscriptions)) {
                                val syncBean = SyncMessageBean(getString(R.string.HY_SetGroup), 0, ArrayList(),
                                    ArrayList(), null, 0)
                                for (sigSubscriptions in publisher.subscriptions) {
                                    var isDeleteSceneData = true
                                    // lights here is still the stored list, because setBasicScene,
                                    // which replaces it with the new selection, runs only after
                                    // this block.
                                    for (sceneElementData in lights) {
                                        if (sceneElementData.elementId == sigSubscriptions.elementAddress) {
                                            //相同的数据不需要删除，更新就是了
                                            isDeleteSceneData = false
                                            break
                                        }
                                    }
                                    if (isDeleteSceneData) {
                                        val dbLightElement =
                                            MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                                                AppGlobalData.getCurrentSigNetwork()!!.nid, sigSubscriptions.elementAddress)
                                        if (dbLightElement != null) {
                                            val sendDeleteSubscription =
                                                SendMessageUtil.getSendDeleteSubscription(dbLightElement.mainUnicast,
                                                    dbLightElement.unicast, groupAddress, 0, 0x1002)
                                            sendDeleteSubscription.oneKeyType = 26
                                            syncBean.addSyncMessage(sendDeleteSubscription, dbLightElement.unicast,
                                                dbLightElement.mainUnicast)
                                            if (dbLightElement.isLightConfigCct) {
                                                val sendDeleteCctSubscription =
                                                    SendMessageUtil.getSendDeleteSubscription(dbLightElement.mainUnicast,
                                                        dbLightElement.unicast + 1, groupAddress + 1, 0, 0x1002)
                                                sendDeleteCctSubscription.oneKeyType = 26
                                                syncBean.addSyncMessage(sendDeleteCctSubscription, dbLightElement.unicast,
                                                    dbLightElement.mainUnicast)
                                            }
                                        }
                                    }
                                }
                                if (syncBean.messageList.isNotEmpty()) {
                                    syncMessages.add(0, syncBean)
                                }
                            }
                        }
                    }
                }
                // The order matters: the delete messages above need the old lights, and the send
                // chain needs the new name, type and lights.
                setBasicScene()
                initSendActivity()
            }
        }

    }

    /**
     * Sends each scene light's stored on/off state as a plain on/off message.
     */
    private fun sendEditLightnessCct(editScene: SigScene) {
        for (sceneLightElement in editScene.lights) {
            SendMessageUtil.sendOnOff(sceneLightElement.elementId,sceneLightElement.onOff==1)
        }
    }

    /**
     * Start of the save chain: initSendActivity, then okInitSendActivity, then okInitLightRhythm
     * when needed, then okInitCctRhythm, then initCompleteGoSendActivity. Each id request
     * continues the chain from its callback.
     */
    private fun initSendActivity() {
        initSendDialog(getString(R.string.HY_Initing))
        sendDialog?.show()
        // A sceneId of 0 marks a scene that has never been stored, so a scene id is requested
        // before anything else.
        if (mSigScene!!.sceneId == 0) {
            MyApplication.getInstance()
                .getHttpOrDbPolicy()
                .getApplicationId(this,
                    1, IGetDataHttpOrDbPolicy.APPLICATION_ID_SCENE,
                    false) { applicationId ->
                mSigScene!!.sceneId = applicationId
                okInitSendActivity()
            }
        } else {
            okInitSendActivity()
        }
    }

    private fun okInitSendActivity() {
        // Only new scenes stamp the scene id into their rhythm points here; saveRhythmPoints fills
        // in any sceneId still 0 later.
        if (mSigScene!!.rhythmPoints1 != null && jumpType == 0) {
            mSigScene!!.rhythmPoints1.sceneId = mSigScene!!.sceneId
        }
        if (mSigScene!!.rhythmPoints2 != null && jumpType == 0) {
            mSigScene!!.rhythmPoints2.sceneId = mSigScene!!.sceneId
        }
        if (mSigScene!!.rhythmPoints3 != null && jumpType == 0) {
            mSigScene!!.rhythmPoints3.sceneId = mSigScene!!.sceneId
        }
        // The first curve gets an id only for types 6 and 8, and the second only for types 5 and
        // 9. A rhythmId below 1 means no id yet; otherwise the chain moves on to the third curve.
        if (mSigScene!!.rhythmPoints1 != null && mSigScene!!.rhythmPoints1.rhythmId < 1) {
            if (mSigScene!!.sceneType == 6) {
                okInitLightRhythm()
                return
            } else if (mSigScene!!.sceneType == 8) {
                okInitLightRhythm()
                return
            }
        }
        if (mSigScene!!.rhythmPoints2 != null &&
            (mSigScene!!.rhythmPoints2.rhythmId < 1
                    && (mSigScene!!.sceneType == 5 || mSigScene!!.sceneType == 9))) {
            okInitLightRhythm()
            return
        } else {
            okInitCctRhythm()
        }
    }


    /**
     * Stores the fetched curve id as the scene's rhythmId and copies it into points1 for types 6
     * and 8, or into points2 for any other type.
     */
    private fun okInitLightRhythm() {
        MyApplication.getInstance().getHttpOrDbPolicy().getApplicationId(this,
            1, IGetDataHttpOrDbPolicy.APPLICATION_ID_CURVE,
            false) { applicationId ->
            mSigScene!!.rhythmId = applicationId
            if (mSigScene!!.sceneType == 6 || mSigScene!!.sceneType == 8) {
                if (mSigScene!!.rhythmPoints1 != null) {
                    mSigScene!!.rhythmPoints1.rhythmId = mSigScene!!.rhythmId
                }
            } else {
                if (mSigScene!!.rhythmPoints2 != null) {
                    mSigScene!!.rhythmPoints2.rhythmId = mSigScene!!.rhythmId
                }
            }
            okInitCctRhythm()
        }
    }

    private fun okInitCctRhythm() {
        // The third curve gets its own id in rhythmId2. The progress dialog is dismissed on both
        // paths before the message batches are built.
        if (mSigScene!!.rhythmPoints3 != null && mSigScene!!.rhythmPoints3.rhythmId < 1) {
            MyApplication.getInstance().getHttpOrDbPolicy().getApplicationId(this,
                1, IGetDataHttpOrDbPolicy.APPLICATION_ID_CURVE,
                false) { applicationId ->
                mSigScene!!.rhythmId2 = applicationId
                mSigScene!!.rhythmPoints3.rhythmId = applicationId
                sendDialog?.dismiss()

                initCompleteGoSendActivity()
            }
        } else {
            sendDialog?.dismiss()

            initCompleteGoSendActivity()
        }
    }

    /**
     * Filled in two stages: delete batches when save is pressed, then per-light setup batches
     * appended in initCompleteGoSendActivity.
     */
    val syncMessages = ArrayList<SyncMessageBean>()

    private fun initCompleteGoSendActivity() {
        // When group binding is on and no group exists yet, a publish address is fetched and this
        // method calls itself. The second call sees a non-zero groupAddress and builds the
        // messages.
        if (mSigScene!!.needBindGroup == 1 && mSigScene!!.groupAddress == 0) {
            MyApplication.getInstance().getHttpOrDbPolicy().getApplicationId(this,
                1, IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH,
                false) { applicationId ->
                mSigScene!!.groupAddress = applicationId
                initCompleteGoSendActivity()
            }
        } else {
            // Each selected light gets a type 2 batch: the store-scene message first, then its
            // curves for rhythm types, then its group subscriptions.
            for (sceneLightElement in mSigScene!!.lights) {
                val syncBean =
                    SyncMessageBean(sceneLightElement.elementName, 0, ArrayList(), ArrayList(), null, 2)
                val setSendSetScene = SendMessageUtil.getSetSendSetScene(mSigScene,
                    sceneLightElement.elementId, 0, 0, 21)
                syncBean.addSyncMessage(setSendSetScene, sceneLightElement.elementId, -1)
                if (mSigScene!!.sceneType == 5 || mSigScene!!.sceneType == 6
                    || mSigScene!!.sceneType == 9 || mSigScene!!.sceneType == 8) {
                    LogUtil.i("添加第一条曲线")
                    // Types 6 and 8 send the first curve and types 5 and 9 send the second,
                    // matching which curve okInitLightRhythm gave an id to.
                    if (mSigScene!!.sceneType == 6 || mSigScene!!.sceneType == 8) {
                        if (mSigScene!!.rhythmPoints1 != null) {
                            val setCurve = SendMessageUtil.getSetCurve(
                                sceneLightElement.elementId, mSigScene!!.rhythmPoints1)
                            setCurve.oneKeyType = 19
                            syncBean.addSyncMessage(setCurve, sceneLightElement.elementId, -1)
                        }
                    } else {
                        if (mSigScene!!.rhythmPoints2 != null) {
                            val setCurve = SendMessageUtil.getSetCurve(
                                sceneLightElement.elementId, mSigScene!!.rhythmPoints2)
                            setCurve.oneKeyType = 19
                            syncBean.addSyncMessage(setCurve, sceneLightElement.elementId, -1)
                        }
                    }
                    // The third curve is only sent when rhythmId2 is set, either by
                    // okInitCctRhythm or by the scene as loaded.
                    if (mSigScene!!.rhythmId2 > 0) {
                        if (mSigScene!!.rhythmPoints3 != null) {
                            val setCurve = SendMessageUtil.getSetCurve(
                                sceneLightElement.elementId, mSigScene!!.rhythmPoints3)
                            setCurve.oneKeyType = 19
                            syncBean.addSyncMessage(setCurve, sceneLightElement.elementId, -1)
                        }
                    }
                }
                if (mSigScene!!.needBindGroup == 1 && mSigScene!!.groupAddress > 0) {
                    // Both unicasts come from the stored light; CCT lights also subscribe their
                    // second element, unicast + 1, to groupAddress + 1, matching the deletes sent
                    // when editing.
                    val lightElement =
                        MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid, sceneLightElement.elementId)
                    val mainUnicast: Int = lightElement.mainUnicast
                    val unicast: Int = lightElement.unicast
                    val setSubscriptionMessage =
                        SendMessageUtil.getSetSubscriptionMessage(mainUnicast, unicast,
                            mSigScene!!.groupAddress, 0, 0x1002)
                    setSubscriptionMessage.oneKeyType = 24
                    syncBean.addSyncMessage(setSubscriptionMessage, unicast, mainUnicast)
                    if (lightElement.isLightConfigCct) {
                        val setSubscriptionMessage =
                            SendMessageUtil.getSetSubscriptionMessage(mainUnicast, unicast + 1,
                                mSigScene!!.groupAddress + 1, 0, 0x1002)
                        setSubscriptionMessage.oneKeyType = 25
                        syncBean.addSyncMessage(setSubscriptionMessage, unicast, mainUnicast)
                    }
                }
                syncMessages.add(syncBean)
            }
            // Every batch is handed over at once. Both a full success and an ignored save persist
            // the scene; onError and onNextMessage do nothing, so after an error the page stays
            // open.
            SendPatchMessageActivity.sendMessagesForCallBack(this,
                getString(R.string.HY_SaveScene),
                syncMessages,
                object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                    override fun onSuccess() {
                        saveSceneFinish()
                    }

                    override fun onError() {

                    }

                    override fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject) {

                    }

                    override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
                        saveSceneFinish()
                    }
                }, SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Save.type,
                SendPatchMessageActivity.Companion.SyncTypeEnum.SCENE.type)
        }
    }

    private fun setBasicScene() {
        // Copies the edited name, the type from the label and the current selection into mSigScene
        // just before sending.
        mSigScene!!.name = viewBinding.tctllCreateSceneName.getContentText()
        mSigScene!!.sceneType = getSceneType()
        mSigScene!!.lights = getBasicsDevicesArray()
    }

    /**
     * Builds one SceneLightElement for each child with selectCode 1, in tree order. NCS nodes also
     * carry duv and RGBW values, with -1 for each channel when RGB was never set.
     */
    private fun getBasicsDevicesArray(): MutableList<SceneLightElement> {
        val lightElementList = mutableListOf<SceneLightElement>()
        // Before the first load has created the adapter, an empty list is returned, which the save
        // handler reports as no devices.
        if (roomDeviceAdapter == null) {
            return lightElementList
        }
        for (roomData in roomList) {
            if (roomData is ExpandRoomDeviceTitleN) {
                if (!ObjectUtils.isEmpty(roomData.childNode)) {
                    for (device in roomData.childNode!!) {
                        if (device is RoomDeviceChildN) {
                            if (device.selectCode == 1) {
                                if (device.sigNode.isNCS == 1) {
                                    //ncs
                                    val sceneLightElement =
                                        SceneLightElement(device.lightElement.unicast,
                                            device.lightElement.lightness,
                                            device.lightElement.cct,
                                            device.lightElement.onOff,
                                            device.lightElement.name,
                                            device.lightElement.duv,
                                            if (device.lightElement.hasSetRGB == 1) device.lightElement.red else -1,
                                            if (device.lightElement.hasSetRGB == 1) device.lightElement.green else -1,
                                            if (device.lightElement.hasSetRGB == 1) device.lightElement.blue else -1,
                                            if (device.lightElement.hasSetRGB == 1) device.lightElement.white else -1
                                        )
                                    lightElementList.add(sceneLightElement)
                                } else {
                                    val sceneLightElement = SceneLightElement(device.lightElement.unicast,
                                        device.lightElement.lightness, device.lightElement.cct,
                                        device.lightElement.onOff, device.lightElement.name)
                                    lightElementList.add(sceneLightElement)
                                }
                            }
                        }
                    }
                }
            }
        }
        return lightElementList
    }

    /**
     * Maps the selected label back to a type. For example, index 4 (the light rhythm label) gives
     * 5, and index 6 (the sun time label) gives 8.
     */
    private fun getSceneType(): Int {
        var sceneType: Int
        if (onlyEditorDevice) {
            sceneType = mSigScene!!.sceneType
        } else {
            sceneType = sceneTypeStrArr.indexOf(viewBinding.tctllCreateSceneTypeSetting.getContentText())
            //Kotlin数组添加的顺序从0开始，对应制定规则理论要在前面加上1,所以可以直接加1,除了后面的日出日落，所以这里统一加2
            if (sceneType <= 5) {
                sceneType += 1
            } else {
                sceneType += 2
            }
        }
        return sceneType
    }

    /**
     * Request codes for the picture page and the type setting page, matched in onActivityResult.
     */
    companion object {
        val SELECT_SCENE_PIC_RESULT = 0X068D
        val SCENE_TYPE_SETTING = 0X4AE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tctll_create_scene_type_setting -> {
                // The type page gets the whole current scene and returns an edited SigScene, which
                // onActivityResult puts in place of mSigScene.
                val intent = Intent(this, SceneTypeSettingActivity::class.java)
                intent.putExtra("mSigScene", mSigScene)
                intent.putExtra("jumpType", jumpType)
                startActivityForResult(intent, SCENE_TYPE_SETTING)
            }
            R.id.ll_create_scene_pic -> {
                // The current picture path and imageType are passed so the picture page can show
                // the existing choice.
                var picPath = ""
                var imageType = 0
                mSigScene?.run {
                    picPath = image
                    imageType = mSigScene!!.imageType
                }
                SelectScenePicActivity.goSelectScenePicActivity(this,
                    SELECT_SCENE_PIC_RESULT, picPath, imageType)
            }
        }
    }

    private fun getSceneTypeStr(): String {
        var typeContent: String
        // Types 7 and 10 have no label in sceneTypeStrArr, so a fixed string is used for them;
        // this only happens in locked mode.
        if (onlyEditorDevice) {
            if (mSigScene!!.sceneType == 7) {
                return getString(R.string.HY_TimesScene)
            } else if (mSigScene!!.sceneType == 10) {
                return getString(R.string.HY_AnimationScene)
            }
        }
        // Inverse of getSceneType. For example, sceneType 3 gives index 2, and sceneType 9 gives
        // index 7, the sun time light label.
        val index = mSigScene!!.sceneType.let { sceneType ->
            if (sceneType <= 7) {
                sceneType - 1
            } else {
                //Kotlin数组添加的顺序从0开始，对应制定规则理论要在前面加上1,所以可以直接加1,除了后面的日出日落，所以这里统一加2
                sceneType - 2
            }
        }
        typeContent = sceneTypeStrArr[index]
        return typeContent
    }

    private fun saveSceneFinish() {
        // Stores the scene; only a non-null, non-zero result goes on to the rhythm points, the
        // group publisher and finishing. Any other result leaves the page open.
        MeshNetworkDb.getSigSceneDbTransfer().insert(mSigScene).subscribe { result ->
            if (result != null && result != 0L) {

                if (mSigScene!!.sceneType == 5 || mSigScene!!.sceneType == 6
                    || mSigScene!!.sceneType == 8 || mSigScene!!.sceneType == 9) {
                    LogUtil.i("saveRhythmPoints:$result")
                    saveRhythmPoints()
                }
                // The scene's group publisher is created or updated so that its subscriptions are
                // exactly the scene's lights and its name follows the scene name.
                if (mSigScene!!.needBindGroup == 1) {
                    if (mSigScene!!.groupAddress > 0) {
                        val sigSubscriptionsList = mutableListOf<SigSubscriptions>()
                        for (bean in mSigScene!!.lights) {
                            sigSubscriptionsList.add(SigSubscriptions(bean.elementId))
                        }
                        val sigPublisher =
                            MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(
                                AppGlobalData.getCurrentSigNetwork()!!.nid, mSigScene!!.groupAddress)
                        if (sigPublisher != null) {
                            sigPublisher.name = mSigScene!!.name
                            sigPublisher.subscriptions = sigSubscriptionsList
                            MeshNetworkDb.getSigPublisherDbTransfer().update(sigPublisher).subscribe()
                        } else {
                            MeshNetworkDb.getSigPublisherDbTransfer().insert(
                                SigPublisher(mSigScene!!.groupAddress, 2, "", 10, mSigScene!!.name,
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    sigSubscriptionsList)).subscribe()
                        }
                        // This event also reaches this page's own listener in setListener, which
                        // reloads the tree before the page finishes.
                        RxBus.send(UpdateSigPublisherEvent())
                    }
                }
                // The scene fragment is told to refresh and the saved scene is called on the
                // devices. The toast is skipped if the page is already closing; the page finishes
                // either way.
                runOnUiThread {
                    RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_SCENE_FRAGMENT))
                    SendMessageUtil.callScene(mSigScene!!.sceneId)
                    if (!isFinishing && !isDestroyed) {
                        ToastUtils.showLong(getString(R.string.HY_Done))
                    }
                    finish()
                }
            }
        }
    }

    /**
     * points1 is stored for types 6 and 8, points2 for types 5 and 9, and points3 whenever it
     * exists. A sceneId still 0, as in copy or edit mode, gets the scene's id first.
     */
    private fun saveRhythmPoints() {
        if (mSigScene!!.rhythmPoints1 != null && (mSigScene!!.sceneType == 6 || mSigScene!!.sceneType == 8)) {
            if (mSigScene!!.rhythmPoints1.sceneId == 0) {
                mSigScene!!.rhythmPoints1.sceneId = mSigScene!!.sceneId
            }
            MeshNetworkDb.getSigThythmDbTransfer()
                .insert(mSigScene!!.rhythmPoints1)
                .subscribe()
        }
        if (mSigScene!!.rhythmPoints2 != null && (mSigScene!!.sceneType == 5 || mSigScene!!.sceneType == 9)) {
            if (mSigScene!!.rhythmPoints2.sceneId == 0) {
                mSigScene!!.rhythmPoints2.sceneId = mSigScene!!.sceneId
            }
            MeshNetworkDb.getSigThythmDbTransfer()
                .insert(mSigScene!!.rhythmPoints2)
                .subscribe()
        }
        if (mSigScene!!.rhythmPoints3 != null) {
            if (mSigScene!!.rhythmPoints3.sceneId == 0) {
                mSigScene!!.rhythmPoints3.sceneId = mSigScene!!.sceneId
            }
            MeshNetworkDb.getSigThythmDbTransfer()
                .insert(mSigScene!!.rhythmPoints3)
                .subscribe()
        }
    }

    /**
     * Recomputes which lights may be chosen for a scene type: -1 disables a row, and a disabled
     * row becomes 0 when it turns eligible, so earlier selections (1) are kept. Setting -1 does
     * not change selectedDeviceList; getBasicsDevicesArray only takes code 1.
     */
    private fun refreshRhythmSelect(selectedType: Int) {
        if (mSigScene == null || roomDeviceAdapter == null) return
        for (node in roomDeviceAdapter!!.data) {
            if (node !is RoomDeviceChildN) continue
            // Lights whose driver lacks support stay disabled for every scene type.
            if (!node.lightElement.isDriverSupportLight) {
                node.selectCode = -1
                continue
            }
            if (selectedType == 5 || selectedType == 6 || selectedType == 8 || selectedType == 9) {
                //default mesh cct rhythm
                if (node.lightElement.isNCSDevice && (selectedType == 8 || selectedType == 9)) {
                    if (selectedType == 8 && NCSLevelFunc.checkNCSLevelFunc(node.sigNode.deviceInfo!!.configLevel ?: 0,
                            NCSLevelFunc.FuncType.FUNC_ADVANCED_SCENE,
                            NCSLevelFunc.SceneSubFuncType.SUN_RHYTHM.subId)) {
                        if (node.selectCode == -1) {
                            node.selectCode = 0
                        }
                    } else if (selectedType == 9 && NCSLevelFunc.checkNCSLevelFunc(node.sigNode.deviceInfo!!.configLevel ?: 0,
                            NCSLevelFunc.FuncType.FUNC_ADVANCED_SCENE,
                            NCSLevelFunc.SceneSubFuncType.SUN_NOT_CONSTANT_RHYTHM.subId)) {
                        if (node.selectCode == -1) {
                            node.selectCode = 0
                        }
                    } else {
                        node.selectCode = -1
                    }
                } else {
                    //default mesh rhythm
                    if (node.lightElement.lightInfo.rhythmType == DeviceManager.HYRhythmType_Has) {
                        //support rhythm
                        if (node.selectCode == -1) {
                            node.selectCode = 0
                        }
                    } else {
                        node.selectCode = -1
                    }
                }
            } else {
                //default mesh cct rhythm normal scene resetting;
                if (node.selectCode == -1) {
                    node.selectCode = 0
                }
            }
        }

        roomDeviceAdapter!!.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // Asks the home fragment to refresh whenever this page closes, whether or not a scene was
        // saved, and stops the publisher listener.
        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_HOME_FRAGMENT))
        publisherEventDisposable?.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == LightColorActivity.LIGHT_RGBW_RESULT_CODE) {
            refreshLightList(false)
        } else if (requestCode == SELECT_SCENE_PIC_RESULT) {
            if (data != null) {
                // The key is read exactly as spelled, so it must match what the picture page puts
                // in its result.
                val picPath = data.getStringExtra("picPatch")
                val imageType = data.getIntExtra("imageType", 0)
                mSigScene?.apply {
                    image = picPath
                    this.imageType = imageType
                }
                // An empty path means a default picture was chosen, so the picture at imageType in
                // the default list is shown.
                if (!TextUtils.isEmpty(picPath)) {
                    GlideUtils.load(picPath, viewBinding.ivCreateScenePic)
                } else {
                    GlideUtils.load(AppInitUtil.sceneDefaultPic[imageType], viewBinding.ivCreateScenePic)
                }
            }
        } else if (requestCode == SCENE_TYPE_SETTING) {
            if (data != null) {
                val sigScene = data.getParcelableExtra<SigScene>("mSigScene")!!
                // Eligibility is recomputed with the new type before mSigScene is replaced, and
                // only when the type actually changed.
                if (sigScene.sceneType != mSigScene!!.sceneType) {
                    refreshRhythmSelect(sigScene.sceneType)
                }
                mSigScene = sigScene
                viewBinding.tctllCreateSceneTypeSetting.setContentText(getSceneTypeStr())
            }
        } else if (requestCode == SendSceneOrderActivity.SEND_ORDER_REQUEST_CODE) {
            // A result from the scene order page goes straight to storing the scene, without
            // building or sending messages here.
            saveSceneFinish()
        }
    }

}
