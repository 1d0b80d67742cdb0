/*
 * Edits an animation scene, which is an ordered list of timed steps where each step points at
 * another scene and carries a time and a fade time. initCreate takes the scene from the intent or
 * builds a new one, and refreshList shows its timeScenes through an adapter that works on that
 * same list. On save, the lights of every referenced scene are merged and filtered down to nodes
 * that support animation scenes. goSendActivity and okGoSendActivity then fill syncMessages with
 * cleanup, scene-set and group-subscription messages and hand them to SendPatchMessageActivity.
 * saveSceneFinish stores the scene and its publisher only after that send reports success or an
 * ignored save.
 */
package com.lanlelix.sig.scene.create.animation

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.KMinVersion
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.NCSLevelFunc
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent
import com.lanlelix.sig.databinding.ActivityCreateAnimationSceneBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.dialog.AnimationTimeWheelViewDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.scene.create.CreateSceneActivity
import com.lanlelix.sig.scene.create.SelectScenePicActivity
import com.lanlelix.sig.scene.create.sendorder.SendSceneOrderActivity
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.GlideUtils
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.rx.RxBus
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime
import no.nordicsemi.android.meshprovisioner.table.bean.SigSubscriptions
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class CreateAnimationSceneActivity constructor() : BaseActivity<ActivityCreateAnimationSceneBinding>() {
    private val SELECT_TIME_REQUEST_CODE = 2001
    /**
     * Passed to the scene picker and matched in onActivityResult, where the chosen scene id is
     * written into the step at currentPosition.
     */
    private val SELECT_SCENE_REQUEST_CODE = 2002

    /**
     * db里的scene
     */
    var mSigScene: SigScene? = null

    //0宫格滤钟添加，1编辑滤钟，2复制添加
    var jumpType: Int = 0
    /**
     * Toggled by the title bar button and copied into the adapter, which then shows or hides the
     * drag handles.
     */
    var isDragView = false

    /**
     * Collects every SyncMessageBean for one save: goSendActivity clears it, adds per-light
     * cleanup beans and may insert a group cleanup bean at index 0, then okGoSendActivity appends
     * one set bean per light, so removals are sent before additions.
     */
    val syncMessages = ArrayList<SyncMessageBean>()

    /**
     * Only the end of a drag changes state: the adapter's current list is assigned back to
     * mSigScene.timeScenes so the reordered steps are saved in their new order.
     */
    var mDragListener: OnItemDragListener = object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            LogUtils.d(this::class.java.name, "drag start:${pos}")
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder,
            from: Int,
            target: RecyclerView.ViewHolder,
            to: Int
        ) {
            LogUtils.d(
                this::class.java.name,
                "move from: ${source.adapterPosition} to: ${target.adapterPosition}"
            )
        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            LogUtils.d(this::class.java.name, "drag end:${pos}")
            mSigScene!!.timeScenes = mAdapter!!.data
        }
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_AddAnimationScene)
    }

    override fun createViewBinding(): ActivityCreateAnimationSceneBinding {
        return ActivityCreateAnimationSceneBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_animation_scene
    }

    /**
     * Runs once at creation: chooses the scene to edit, sets up the drag toggle, fills the header
     * controls from the scene and then builds the step list.
     */
    override fun initCreate() {
        val sigScene = intent.getParcelableExtra<SigScene>("sigScene")
        val sceneTime = intent.getParcelableExtra<SceneTime>("sceneTime")
        jumpType = intent.getIntExtra("jumpType", 0)
        if (null != sigScene) {
            this.mSigScene = sigScene
        } else {
            // With no scene in the intent, a new one is built for the current network, its name is
            // the scene label plus the number of scenes already stored for that network (for
            // example 3 stored scenes gives the label followed by 3), and its step list starts
            // with the single SceneTime passed in the intent.
            mSigScene = SigScene(
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                getString(R.string.HY_Scene) + MeshNetworkDb.getSigSceneDbTransfer()
                    .selectCountByNid(AppGlobalData.getCurrentSigNetwork()!!.nid),
                "", 0, 10, 17, 0, 0, 0, 0, 0, 0, 0, 0, 100, 0L, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1, -1,
                ArrayList<SceneLightElement>(),
                mutableListOf(sceneTime),
                0, 0, 1, 0, 0, 0
            )
        }
        // The title bar button switches drag mode on and off, and its icon changes to match the
        // mode.
        setBarContent({
            val ivAdd = it as ImageView
            if (isDragView) {
                isDragView = false
                ivAdd.setImageResource(R.mipmap.icon_move)
            } else {
                isDragView = true
                ivAdd.setImageResource(R.mipmap.icon_cancel)

            }
            // mAdapter is still null until the asynchronous scene query in refreshList has
            // delivered, so the toggle only updates the list once it exists.
            mAdapter?.let {
                mAdapter!!.isDragView = isDragView
                mAdapter!!.notifyDataSetChanged()
            }
        }, "", R.mipmap.icon_move)

        var name = mSigScene!!.name

        // A copy gets a prefixed name, and its groupAddress is reset to 0 so that okGoSendActivity
        // requests a fresh publish address instead of reusing the source scene's group when
        // needBindGroup is 1.
        if (jumpType == 2) {
            name = getString(R.string.HY_Copy) + " " + name
            mSigScene!!.groupAddress = 0
        }
        // The substring keeps INPUT_MAX_LENGTH - 1 characters, so with a limit of 20, a
        // 25-character name is cut to 19 characters.
        if (name.length > AppGlobalData.INPUT_MAX_LENGTH) {
            name = name.substring(0, AppGlobalData.INPUT_MAX_LENGTH - 1)
        }
        viewBinding.tecllAnimationSceneName.setContentText(name)
        viewBinding.tsllAnimationReload.setChecked(mSigScene!!.reload)
        viewBinding.tsllAnimationRestart.setChecked(mSigScene!!.restart)
        setImage()
        viewBinding.tsllNeedBindGroup.setChecked(mSigScene!!.needBindGroup)
        // Writes the switch state straight into the scene as 1 or 0; okGoSendActivity and
        // saveSceneFinish read it later to decide on group binding.
        viewBinding.tsllNeedBindGroup.setOnCheckedChangeListener { _, isChecked ->
            run { mSigScene!!.needBindGroup = if (isChecked) 1 else 0 }
        }
        refreshList()

    }

    /**
     * Set on each child click and read in onActivityResult, because the scene picker result
     * arrives after the click handler has returned.
     */
    var currentPosition = 0
    /**
     * The delete dialog is created once and reused, so its OK handler reads this field, which is
     * refreshed before each show, rather than a position captured at creation.
     */
    var deletePosition = 0
    /**
     * The first call loads all scenes of the network asynchronously and only then creates and
     * wires the adapter around mSigScene.timeScenes. Later calls just push the current list into
     * the existing adapter. The add-button visibility is updated on every call.
     */
    fun refreshList() {
        if (mSigScene == null)
            return
        if (mAdapter == null) {
            MeshNetworkDb.getDatabase().sigSceneDao()
                .selectAllByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
                .subscribe {
                    viewBinding.rvCreateAnimationScene.layoutManager = LinearLayoutManager(this)
                    mAdapter = CreateAnimationListAdapter(
                        mSigScene!!.timeScenes,
                        it,
                        isDragView
                    )
                    viewBinding.rvCreateAnimationScene.adapter = mAdapter
                    mAdapter!!.run {
                        // Steps can only be dragged by the iv_drag handle and only up or down.
                        // Swipe and long-press drag are off, so long press stays free for the
                        // delete gesture.
                        draggableModule.isSwipeEnabled = false
                        draggableModule.isDragEnabled = true
                        draggableModule.isDragOnLongPressEnabled = false
                        draggableModule.setOnItemDragListener(mDragListener)
                        draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                        draggableModule.toggleViewId = R.id.iv_drag
                    }
                    mAdapter!!.addChildLongClickViewIds(R.id.ll_create_animation_time)
                    mAdapter!!.addChildLongClickViewIds(R.id.ll_create_animation_scene)
                    // A long press on the time or scene area offers deletion only while more than
                    // one step exists, so the list keeps at least one step through this path.
                    mAdapter!!.setOnItemChildLongClickListener { adapter, view, position ->
                        if (mSigScene!!.timeScenes.size > 1) {
                            if (null == deleteDialog) {
                                deleteDialog = OkCancelDialog(
                                    this@CreateAnimationSceneActivity,
                                    getString(R.string.HY_DeleteConfirm),
                                ).setOkOnClickListener {
                                    mSigScene!!.timeScenes.removeAt(deletePosition)
                                    refreshList()
                                }
                            }
                            deletePosition = position
                            deleteDialog!!.show()
                        }
                        true
                    }

                    // A click on the time area edits time and fadeTime in place on the step
                    // object. A click on the scene area opens the scene picker with the step's
                    // current scene id.
                    mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                        currentPosition = position
                        val sceneTime = adapter.getItem(position) as SceneTime
                        when (view.id) {
                            R.id.ll_create_animation_time -> {
                                AnimationTimeWheelViewDialog(
                                    this@CreateAnimationSceneActivity,
                                    sceneTime.time,
                                    sceneTime.fadeTime,
                                    object :
                                        AnimationTimeWheelViewDialog.AnimationTimeSelectorListener {
                                        override fun onSelectedTimeWheelView(
                                            time: Int,
                                            fadeTime: Int
                                        ) {
                                            sceneTime.time = time
                                            sceneTime.fadeTime = fadeTime
                                            mAdapter!!.notifyDataSetChanged()
                                        }
                                    }).show()
                            }
                            R.id.ll_create_animation_scene -> {
                                SimpleSceneSelectActivity.goSceneSelectActivity(
                                    this@CreateAnimationSceneActivity,
                                    SELECT_SCENE_REQUEST_CODE,
                                    sceneTime.timeSceneId,
                                    isHideTimeScene = true
                                )
                            }
                        }
                    }


                }
        } else {
            // On later calls the adapter already exists, so the same timeScenes list is passed to
            // it again to redraw after an add, delete or pick.
            mAdapter!!.setList(mSigScene!!.timeScenes)
        }
        // Caps the list at 10 steps: with 9 steps the add button stays visible, and when the 10th
        // step is added it is hidden.
        viewBinding.ivCreateAnimationAdd.visibility =
            if (mSigScene!!.timeScenes.size < 10) View.VISIBLE else View.GONE
    }

    var deleteDialog: OkCancelDialog? = null
    var mAdapter: CreateAnimationListAdapter? = null
    /**
     * Picks the scene picture in order of priority: a stored image path first, then a default
     * picture indexed by imageType, and otherwise a fixed fallback. For example, with five default
     * pictures, imageType 2 loads index 2, while -1 or 5 loads other_room.
     */
    private fun setImage() {
        if (!TextUtils.isEmpty(mSigScene!!.image)) {
            GlideUtils.load(mSigScene!!.image, viewBinding.ivTimeAnimationScenePic)
        } else {
            if (mSigScene!!.imageType >= 0 && mSigScene!!.imageType <= AppInitUtil.sceneDefaultPic.size - 1) {
                GlideUtils.load(
                    AppInitUtil.sceneDefaultPic[mSigScene!!.imageType],
                    viewBinding.ivTimeAnimationScenePic
                )
            } else {
                GlideUtils.load(R.mipmap.other_room, viewBinding.ivTimeAnimationScenePic)
            }
        }
    }

    override fun setListener() {
        super.setListener()
        viewBinding.ivCreateAnimationAdd.setOnClickListener {
            // Appends a new step built from SceneTime(30, 0, 0), then redraws so the 10-step cap
            // is checked again.
            mSigScene!!.timeScenes.add(SceneTime(30, 0,0))
            refreshList()
        }
        viewBinding.tsllAnimationRestart.setOnCheckedChangeListener { _, isChecked ->
            run {
                mSigScene!!.restart = if (isChecked) 1 else 0
            }
        }
        viewBinding.tsllAnimationReload.setOnCheckedChangeListener { button, isChecked ->
            run {
                mSigScene!!.reload = if (isChecked) 1 else 0
            }
        }
        // Only when editing (jumpType 1) does the picker start from the scene's current image. Add
        // and copy start from an empty path and type 0.
        viewBinding.llTimeAnimationScenePic.setOnClickListener {
            val patch: String
            val imageType: Int
            if (jumpType == 1) {
                patch = mSigScene!!.getImage()
                imageType = mSigScene!!.getImageType()
            } else {
                patch = ""
                imageType = 0
            }
            SelectScenePicActivity.goSelectScenePicActivity(
                this, CreateSceneActivity.SELECT_SCENE_PIC_RESULT,
                patch,
                imageType
            )
        }
        // Save first builds a merged, de-duplicated light list from all steps. It then drops
        // lights that are gone or cannot run animation scenes, and only then starts sending.
        viewBinding.tvCreateAnimationSceneSave.setOnClickListener {
            // The name is read from the input field only at save time; initCreate merely pre-fills
            // it.
            mSigScene?.let { it.name = viewBinding.tecllAnimationSceneName.getContentText() }

            val lightList: MutableList<SceneLightElement> = ArrayList()
            for (sceneTime in mSigScene!!.timeScenes) {
                // A step whose scene id is still 0 has no scene chosen, and the whole save is
                // abandoned with a toast.
                if (sceneTime.timeSceneId == 0) {
                    ToastUtils.showShort(getString(R.string.HY_NotSceneInfo))
                    return@setOnClickListener
                } else {
                    var lights: MutableList<SceneLightElement> =
                        mutableListOf<SceneLightElement>()

                    // A default scene has no stored light list, so every light element of the
                    // network is snapshotted with its current state. NCS elements also carry duv
                    // and RGBW values, each set to -1 when RGB was never set.
                    if (DbDataUtil.isDefaultScene(sceneTime.timeSceneId)) {
                        MeshNetworkDb.getLightElementDbTransfer()
                            .selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
                            .forEach {
                                if (it.isNCSDevice) {
                                    val sceneLightElement: SceneLightElement =
                                        SceneLightElement(
                                            it.unicast,
                                            it.lightness,
                                            it.cct,
                                            it.onOff,
                                            it.name,
                                            it.duv
                                            ,
                                            if (it.hasSetRGB == 1) it.red else -1,
                                            if (it.hasSetRGB == 1) it.green else -1,
                                            if (it.hasSetRGB == 1) it.blue else -1,
                                            if (it.hasSetRGB == 1) it.white else -1,
                                            )
                                    lights.add(sceneLightElement)
                                } else {
                                    val sceneLightElement: SceneLightElement =
                                        SceneLightElement(
                                            it.unicast,
                                            it.lightness,
                                            it.cct,
                                            it.onOff,
                                            it.name
                                        )
                                    lights.add(sceneLightElement)
                                }
                            }
                    } else {
                        val sceneTemp: SigScene? =
                            MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                sceneTime.timeSceneId
                            )
                        // For an ordinary scene, its stored lights are used. A scene that is no
                        // longer found contributes an empty list instead of failing.
                        lights = (sceneTemp?.lights ?: ArrayList()).toMutableList()
                    }

                    // Merges by elementId so that the first step containing an element wins. For
                    // example, steps with lights A, B and B, C give A, B, C, with B taken from the
                    // first step.
                    val lightListTemp: MutableList<SceneLightElement> =
                        mutableListOf<SceneLightElement>()
                    for (light in lights) {
                        var isAdd: Boolean = true
                        for (lightTemp in lightList) {
                            if (light.elementId == lightTemp.elementId) {
                                isAdd = false
                                break
                            }
                        }
                        if (isAdd) lightListTemp.add(light)
                    }
                    lightList.addAll(lightListTemp)
                }
            }

            // Each merged light is checked against the database: elements that no longer exist are
            // silently dropped, and the three unsupported node kinds below are dropped with the
            // flag set.
            var isContainsAnimationNotSupportLights = false
            val iterator = lightList.iterator()
            while (iterator.hasNext()) {
                val light = iterator.next()
                val check = MeshNetworkDb.getLightElementDbTransfer()
                    .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, light.elementId)
                if (null == check) {
                    iterator.remove()
                    continue
                }
                val sigNode = MeshNetworkDb.getSigNodeDbTransfer()
                    .selectByNidAndUnicast(check.nid, check.mainUnicast)
                // Non-NCS emergency nodes need a productVersion strictly above
                // KMinVersionForAnimationScene, while other non-NCS nodes only need to reach it.
                // With a minimum of N, an emergency node at version N is removed but a normal node
                // at N is kept.
                if ((null != sigNode.deviceInfo.emergencyInfo
                            || null != sigNode.deviceInfo.daliEmergencyInfo)
                    && 0 == sigNode.isNCS
                    && sigNode.productVersion < KMinVersion.KMinVersionForAnimationScene + 1
                ) {
                    // 如果是应急灯不参与动画场景
                    iterator.remove()
                    isContainsAnimationNotSupportLights = true
                } else if (0 == sigNode.isNCS
                    && sigNode.productVersion < KMinVersion.KMinVersionForAnimationScene
                ) {
                    // 版本过低不支持动画场景
                    iterator.remove()
                    isContainsAnimationNotSupportLights = true
                } else if (1 == sigNode.isNCS
                    && !NCSLevelFunc.checkNCSLevelFunc(
                        sigNode.deviceInfo.configLevel
                            ?: 0,
                        NCSLevelFunc.FuncType.FUNC_ADVANCED_SCENE,
                        NCSLevelFunc.SceneSubFuncType.ANIMATION_SCENE.subId
                    )
                ) {
                    iterator.remove()
                    isContainsAnimationNotSupportLights = true
                }
            }

            // When filtering leaves no light, nothing is sent and the scene is not saved.
            if (ObjectUtils.isEmpty(lightList)) {
                ToastUtils.showLong(getString(R.string.HY_NotSupportAnimationScene))
                return@setOnClickListener
            }

            // When some lights were dropped, the user must confirm, and continuing sends only the
            // filtered list.
            if (isContainsAnimationNotSupportLights) {
                OkCancelDialog(
                    this@CreateAnimationSceneActivity,
                    getString(R.string.HY_NotSupportAnimationSceneInfo),
                    "",
                    getString(R.string.HY_Continue),
                    getString(R.string.HY_Cancel)
                ).setOkOnClickListener {
                    goSendActivity(
                        lightList
                    )
                }.show()
                return@setOnClickListener
            }
            goSendActivity(lightList)
        }
    }


    /**
     * Prepares the messages that undo the previous state when editing, stores the new light list
     * on the scene, and makes sure the scene has an id before okGoSendActivity builds the set
     * messages.
     */
    private fun goSendActivity(lightList: List<SceneLightElement>) {
        syncMessages.clear()
        // 如果是编辑，需要先删除原来场景中已移除的灯的数据
        if (jumpType == 1) {
            // Here mSigScene.lights still holds the lights saved before this edit; any of them
            // missing from the new list gets a scene delete message and, if a group is bound, its
            // subscriptions removed.
            for (light in mSigScene!!.lights) {
                // 动画场景下移除滤钟后，需要删除原来场景下的数据
                var elementName = light.elementName
                if (elementName.isNullOrEmpty()) {
                    elementName =
                        MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            light.elementId
                        )?.name ?: getString(R.string.HY_UnknownNetworkDevice)
                }
                val bean = SyncMessageBean(elementName, 0, ArrayList(), ArrayList(), isDevice = 3)
                var isSend = true
                for (item in lightList) {
                    if (light.elementId == item.elementId) {
                        isSend = false
                        break
                    }
                }
                if (isSend) {
                    val sceneDelete: MeshMessage =
                        SendMessageUtil.getSceneDelete(light.elementId, mSigScene!!.sceneId)
                    bean.addSyncMessage(sceneDelete, light.elementId, -1)

                    // Group cleanup needs both binding enabled and an allocated address. A copy
                    // never reaches here because cleanup runs only for jumpType 1, and a copy's
                    // groupAddress is also reset to 0.
                    if (1 == mSigScene!!.needBindGroup && mSigScene!!.groupAddress > 0) {
                        val element = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            light.elementId
                        )
                        if (null != element) {
                            // 0x1002: Generic Level Server
                            val sendDeleteSubscription = SendMessageUtil.getSendDeleteSubscription(
                                element!!.mainUnicast, element.unicast, mSigScene!!.groupAddress, 0, 0x1002
                            )
                            // Every subscription removal in this method is tagged with oneKeyType
                            // 26, while the additions in okGoSendActivity use 24 and 25.
                            sendDeleteSubscription.oneKeyType = 26
                            bean.addSyncMessage(sendDeleteSubscription, element!!.unicast, element!!.mainUnicast)

                            // A CCT-configured element also has its next unicast subscribed to the
                            // next group address. For example, element 6 in group 100 also has
                            // unicast 7 removed from group 101.
                            if (element!!.isLightConfigCct) {
                                val sendDeleteSubscriptionCct = SendMessageUtil.getSendDeleteSubscription(
                                    element!!.mainUnicast,
                                        element!!.unicast + 1,
                                    mSigScene!!.groupAddress + 1, 0, 0x1002
                                )
                                sendDeleteSubscriptionCct.oneKeyType = 26
                                bean.addSyncMessage(sendDeleteSubscriptionCct, element!!.unicast, element!!.mainUnicast)
                            }
                        }
                    }
                }
                // A bean is kept only if it holds messages, so lights still in the scene add no
                // empty entry.
                if (bean.messageList.size > 0) {
                    syncMessages.add(bean)
                }
            }
            // Removes group members that the stored publisher lists but the previously saved scene
            // did not contain. The comparison still uses the old light list, because the new one
            // is assigned only further down.
            if (1 == mSigScene!!.needBindGroup && mSigScene!!.groupAddress > 0) {
                val sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(
                    mSigScene!!.getNid(), mSigScene!!.groupAddress
                )
                if (null != sigPublisher && !ObjectUtils.isEmpty(sigPublisher.subscriptions)) {
                    val bean = SyncMessageBean(getString(R.string.HY_SetGroup), 0, ArrayList(), ArrayList(), isDevice = 0)
                    for (subscriptions in sigPublisher.subscriptions) {
                        var isInScene = false
                        for (light in mSigScene!!.lights) {
                            if (light.elementId == subscriptions.elementAddress) {
                                isInScene = true
                                break
                            }
                        }
                        if (!isInScene) {
                            val element = MeshNetworkDb.getLightElementDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    subscriptions.elementAddress
                                )
                            if (null != element) {
                                val sendDeleteSubscription = SendMessageUtil.getSendDeleteSubscription(
                                    element.mainUnicast,
                                    element.unicast,
                                    mSigScene!!.groupAddress,
                                    0,
                                    0x1002
                                )
                                sendDeleteSubscription.oneKeyType = 26
                                bean.addSyncMessage(sendDeleteSubscription, element.unicast, element.mainUnicast)

                                if (element!!.isLightConfigCct) {
                                    val sendDeleteSubscriptionCct = SendMessageUtil.getSendDeleteSubscription(
                                        element!!.mainUnicast,
                                        element!!.unicast + 1,
                                        mSigScene!!.groupAddress + 1, 0, 0x1002
                                    )
                                    sendDeleteSubscriptionCct.oneKeyType = 26
                                    bean.addSyncMessage(sendDeleteSubscriptionCct, element!!.unicast, element!!.mainUnicast)
                                }
                            }
                        }
                    }
                    if ( bean.messageList.size > 0 ) {
                        // Inserted at index 0 so the group cleanup is sent before the per-light
                        // cleanup beans.
                        syncMessages.add(0, bean)
                    }
                }
            }
        }
        // From here on the scene carries the new light list, which okGoSendActivity iterates and
        // saveSceneFinish stores.
        mSigScene!!.lights = lightList
        initSendDialog(this.getString(R.string.HY_Initing))
        sendDialog?.show()
        // A sceneId of 0 means no id has been allocated yet, so one is requested asynchronously
        // and the send continues from its callback.
        if (mSigScene!!.sceneId == 0) {
            MyApplication.getInstance()
                .httpOrDbPolicy
                .getApplicationId(
                    this,
                    1,
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_SCENE,
                    false,
                ) {
                    mSigScene!!.sceneId = it
                    okGoSendActivity()
                }
        } else {
            okGoSendActivity()
        }
    }

    /**
     * Runs in two passes when a group is wanted but has no address: the first requests a publish
     * address and re-enters with it set. The next pass builds one set bean per light and launches
     * the batch send.
     */
    fun okGoSendActivity() {
        if (mSigScene!!.needBindGroup == 1 && mSigScene!!.groupAddress == 0
        ) {
            MyApplication.getInstance()
                .httpOrDbPolicy
                .getApplicationId(
                    this,
                    1,
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH,
                    false,
                ) {
                    mSigScene!!.groupAddress = it
                    okGoSendActivity()
                }
        } else {
            for (light in mSigScene!!.lights) {
                var elementName = light.elementName
                if (elementName.isNullOrEmpty()) {
                    elementName =
                        MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            light.elementId
                        )?.name ?: getString(R.string.HY_UnknownNetworkDevice)
                }
                // Each light gets a bean tagged isDevice 2 whose first message sets this scene on
                // that element.
                val bean = SyncMessageBean(elementName, 0, ArrayList(), ArrayList(), isDevice = 2)
                val setSendSetScene = SendMessageUtil.getSetSendSetScene(
                    mSigScene,
                    light.elementId,
                    0,
                    0,
                    21
                )
                bean.addSyncMessage(setSendSetScene, light.elementId, -1)

                // With group binding, the element is subscribed to the group address, and a CCT
                // element also subscribes unicast + 1 to groupAddress + 1, mirroring the removals
                // in goSendActivity.
                if (1 == mSigScene!!.needBindGroup && mSigScene!!.groupAddress > 0) {
                    val element = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        light.elementId
                    )
                    val setSubscriptionMessage = SendMessageUtil.getSetSubscriptionMessage(
                        element!!.mainUnicast,
                        element!!.unicast,
                        mSigScene!!.groupAddress,
                        0,
                        0x1002
                    )
                    setSubscriptionMessage.oneKeyType = 24
                    bean.addSyncMessage(setSubscriptionMessage, element!!.unicast, element!!.mainUnicast)

                    if (element!!.isLightConfigCct) {
                        val setSubscriptionMessageCct = SendMessageUtil.getSetSubscriptionMessage(
                            element!!.mainUnicast, element!!.unicast + 1, mSigScene!!.groupAddress + 1, 0, 0x1002
                        )
                        setSubscriptionMessageCct.oneKeyType = 25
                        bean.addSyncMessage(setSubscriptionMessageCct, element!!.unicast, element!!.mainUnicast)
                    }
                }

                syncMessages.add(bean)
            }

            // Both a successful send and an ignored-and-save result persist the scene. An error
            // returns without saving and leaves this screen open.
            SendPatchMessageActivity.sendMessagesForCallBack(
                this,
                getString(R.string.HY_SaveScene),
                syncMessages,
                object :
                    SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                    override fun onSuccess() {
                        saveSceneFinish()
                    }

                    override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
                        saveSceneFinish()
                    }

                    override fun onError() {
                    }

                    override fun onNextMessage(
                        meshMessage: MeshMessage,
                        elementObject: SyncElementObject
                    ) {
                    }
                },
                SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Save.type,
                SendPatchMessageActivity.Companion.SyncTypeEnum.SCENE.type
            )
        }
    }

    /**
     * Stores the scene, and only when the insert reports a non-zero row id does it refresh the
     * main scene list, sync the group publisher and close the screen. A zero or null result leaves
     * the screen open.
     */
    private fun saveSceneFinish() {
        MeshNetworkDb.getSigSceneDbTransfer().insert(mSigScene)
            .subscribe { t1 ->
                run {
                    if (0L != (t1 ?: 0L)) {
                        RxBus.send(
                            UpdateMainFragmentEvent(
                                UpdateMainFragmentEvent.UPDATE_SCENE_FRAGMENT
                            )
                        )
                        if (mSigScene!!.needBindGroup == 1
                            && mSigScene!!.groupAddress > 0
                        ) {
                            // The publisher's subscriptions are rebuilt from the saved lights
                            // only, replacing whatever list the stored publisher had.
                            val sigSubscriptionsList =
                                ArrayList<SigSubscriptions>()
                            for (light in mSigScene!!.lights) {
                                sigSubscriptionsList.add(
                                    SigSubscriptions(light.elementId)
                                )
                            }
                            var newPublish = MeshNetworkDb.getSigPublisherDbTransfer()
                                .selectByNidAndRoomId(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    mSigScene!!.groupAddress
                                )
                            // An existing publisher for this group address is renamed after the
                            // scene and updated; otherwise a new one is inserted with the scene's
                            // name and the current network id.
                            if (null != newPublish) {
                                newPublish.name = mSigScene!!.name
                                newPublish.subscriptions = sigSubscriptionsList
                                MeshNetworkDb.getSigPublisherDbTransfer()
                                    .update(newPublish).subscribe()
                            } else {
                                newPublish = SigPublisher(
                                    mSigScene!!.groupAddress,
                                    2,
                                    "",
                                    10,
                                    mSigScene!!.name,
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    sigSubscriptionsList
                                )
                                MeshNetworkDb.getSigPublisherDbTransfer()
                                    .insert(newPublish).subscribe()
                            }

                            RxBus.send(UpdateSigPublisherEvent())
                        }
                        // Toast and dialog dismissal are skipped once the activity is finishing or
                        // destroyed, but finish is still called.
                        if (!isFinishing && !isDestroyed) {
                            ToastUtils.showLong(getString(R.string.HY_Done))
                            sendDialog?.dismiss()
                        }
                        finish()
                    }
                }
            }
    }

    /**
     * Cancelled results are ignored. The rest are routed by request code to the picture update,
     * the scene pick for the current step, or a direct save.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == CreateSceneActivity.SELECT_SCENE_PIC_RESULT) {
            data?.let {
                mSigScene!!.image = it.getStringExtra("picPatch")
                mSigScene!!.imageType = it.getIntExtra("imageType", 0)
                setImage()
            }
        } else if (requestCode == SELECT_SCENE_REQUEST_CODE){  // 选择场景
            data?.let {
                val selectScene = it.getParcelableExtra<SigScene>("selectScene");
                // The adapter's scene list is reloaded from the database before the redraw, so the
                // newly chosen scene is present in it.
                mAdapter!!.allScene = MeshNetworkDb.getSigSceneDbTransfer()
                    .selectAllByNidNoRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
                // 更新当前位置选中的场景
                var index = 0;
                // Walks to the step at currentPosition. A null selection sets its scene id to 0,
                // which then blocks saving until another scene is picked.
                for (sceneTime in mSigScene!!.timeScenes) {
                    if (index == currentPosition) {
                        sceneTime.timeSceneId = if (null == selectScene) 0 else selectScene.sceneId
                        break
                    }
                    index += 1;
                }
                refreshList()
            }
        } else if (requestCode == SendSceneOrderActivity.SEND_ORDER_REQUEST_CODE) {
            // A result from SendSceneOrderActivity saves the scene directly, without building or
            // sending any messages here.
            saveSceneFinish()
        }
    }

}
