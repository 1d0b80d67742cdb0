/*
 * Builds or edits a time scene: a SigScene whose timeScenes list pairs times with other scenes,
 * and whose lights are gathered from those scenes when saved. initCreate loads or creates
 * mSigScene and refreshList binds its timeScenes to the list. Row clicks open pickers, and
 * onActivityResult writes their answers into the row at currentPosition. On save, the handler
 * collects and filters the lights and queues removal batches into syncMessages. goSendActivity and
 * okGoSendActivity then get a scene id and group address, append set-scene and subscription
 * batches, and hand everything to SendPatchMessageActivity. saveSceneFinish then stores the scene
 * and its group publisher.
 */
package com.lanlelix.sig.scene.create.time

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.NCSLevelFunc
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent
import com.lanlelix.sig.databinding.ActivityCreateTimeSceneBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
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

/**
 * Suppresses the unchecked-result lint warning, because the Rx subscribe calls in refreshList and
 * saveSceneFinish discard the disposables they return.
 */
@SuppressLint("CheckResult")
class CreateTimeSceneActivity : BaseActivity<ActivityCreateTimeSceneBinding>() {

    /**
     * Inflates the generated binding that viewBinding exposes to every view lookup below.
     */
    override fun createViewBinding(): ActivityCreateTimeSceneBinding {
        return ActivityCreateTimeSceneBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily inside refreshList when the scene query first emits, so it is null until
     * then. Later refreshes only hand it the current timeScenes list.
     */
    var adapter: CreateTimeSceneAdapter? = null
    /**
     * The scene being built. It is set once in initCreate, mutated in place by every listener and
     * result handler, and persisted by saveSceneFinish. Nearly every use dereferences it with !!,
     * so it must be assigned before any listener or callback runs.
     */
    var mSigScene: SigScene? = null
    /**
     * Built once and reused. Its OK action reads deletePosition when clicked, so deletePosition
     * must be updated before each show.
     */
    var deleteDialog: OkCancelDialog? = null
    var deletePosition = 0
    /**
     * Row index of the last item-child click. onActivityResult uses it to choose which SceneTime
     * receives the returned time or scene.
     */
    var currentPosition = 0
    /**
     * Read from the intent, defaulting to 0. The value 1 is the edit case: the picker gets the
     * current image and old lights get removal messages. The value 2 is the copy case: the name
     * gets a prefix and groupAddress is cleared.
     */
    var jumpType = 0

    /**
     * Request codes that let onActivityResult tell the scene picker result from the time picker
     * result.
     */
    private val SELECT_SCENE_REQUEST_CODE = 2002
    private val SELECT_TIME_REQUEST_CODE = 2001

    override fun getLayoutId(): Int {
        return R.layout.activity_create_time_scene
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_CreateTimesScene)
    }

    override fun initCreate() {
        // A passed-in scene is used as is. Otherwise a new SigScene for the current network is
        // built, named with the default scene label plus the count of that network's scenes; with
        // 3 existing scenes the name ends in 3. Its timeScenes list holds only the 'sceneTime'
        // extra, which may be null.
        val receiverScene: SigScene? = intent.getParcelableExtra("sigScene")
        val receiverTime: SceneTime? = intent.getParcelableExtra("sceneTime")
        jumpType = intent.getIntExtra("jumpType", 0)
        mSigScene = if (receiverScene != null) {
            receiverScene
        } else {
            SigScene(
                AppGlobalData.getCurrentSigNetwork()!!.nid, getString(R.string.HY_Scene)
                        + MeshNetworkDb.getSigSceneDbTransfer().selectCountByNid(AppGlobalData.getCurrentSigNetwork()!!.nid),
                "", 0,
                7, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                100, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, -1,
                -1, ArrayList(), mutableListOf(receiverTime), 0, 0,
                1, 0, 0, 0
            )
        }
        // In the copy case, groupAddress is set to 0. If binding is on, okGoSendActivity then
        // requests a fresh group address, so the copy does not reuse the source scene's group.
        var sceneName = mSigScene!!.name
        if (jumpType == 2) {
            sceneName = getString(R.string.HY_Copy) + " " + sceneName
            mSigScene!!.groupAddress = 0// 复制情况下 groupAddress置为0
        }
        //名称显示最大数量限制
        if (sceneName.length > AppGlobalData.INPUT_MAX_LENGTH) {
            // Keeps the first INPUT_MAX_LENGTH - 1 characters; with a limit of 20, a 25-character
            // name is shown as 19 characters.
            sceneName = sceneName.substring(0, AppGlobalData.INPUT_MAX_LENGTH - 1)
        }
        // Only the displayed text is shortened. The save handler reads the name back from this
        // field, so the stored name is whatever the field holds at save time.
        viewBinding.tecllTimeSceneName.setContentText(sceneName)
        setImage()
        // The switch writes needBindGroup as 1 or 0 directly into the scene. The save handler,
        // okGoSendActivity and saveSceneFinish read it to decide whether group subscription
        // messages and a SigPublisher are needed.
        viewBinding.tsllNeedBindGroup.setChecked(mSigScene!!.needBindGroup)
        viewBinding.tsllNeedBindGroup.setOnCheckedChangeListener { buttonView, isChecked ->
            mSigScene!!.needBindGroup = if (isChecked) 1 else 0
        }

        // The adapter is created in an asynchronous callback, so the list may still be empty when
        // initCreate returns.
        refreshList()
    }

    /**
     * A stored image path takes priority. Otherwise imageType indexes AppInitUtil.sceneDefaultPic,
     * and any index outside 0..size-1, such as -1 or size, falls back to R.mipmap.other_room.
     */
    private fun setImage() {
        if (!TextUtils.isEmpty(mSigScene!!.image)) {
            viewBinding.ivTimeCreateScenePic.let {
                GlideUtils.load(mSigScene!!.image!!, it)
            }
        } else {
            if (mSigScene!!.imageType < 0 || mSigScene!!.imageType > AppInitUtil.sceneDefaultPic.size - 1) {
                viewBinding.ivTimeCreateScenePic.let {
                    GlideUtils.load(R.mipmap.other_room, it)
                }
            } else {
                viewBinding.ivTimeCreateScenePic.let {
                    GlideUtils.load(AppInitUtil.sceneDefaultPic[mSigScene!!.imageType], it)
                }
            }
        }
    }

    override fun setListener() {
        viewBinding.llTimeCreateScenePic.setOnClickListener {
            val image: String?
            val imageType: Int
            // Only the edit case passes the current image and imageType to the picker as its
            // preselection. The create and copy cases start it with an empty path and type 0. The
            // answer returns under SELECT_SCENE_PIC_RESULT.
            if (jumpType == 1) {
                image = mSigScene!!.image
                imageType = mSigScene!!.imageType
            } else {
                image = ""
                imageType = 0
            }
            SelectScenePicActivity.goSelectScenePicActivity(
                this,
                CreateSceneActivity.SELECT_SCENE_PIC_RESULT,
                image ?: "", imageType
            )
        }

        viewBinding.ivCreateTimeAdd.setOnClickListener {
            // Appends a blank SceneTime(0, 0). Its timeSceneId of 0 blocks saving until a scene is
            // picked for it. refreshList hides this button once there are 10 entries.
            mSigScene!!.timeScenes.add(SceneTime(0, 0));
            refreshList()
        }
        viewBinding.tvCreateTimeSceneSave.setOnClickListener {
            // Cleared first because goSendActivity and okGoSendActivity only append to it. Without
            // the clear, a repeated or cancelled save would resend the earlier batches.
            syncMessages.clear()
            mSigScene?.name = viewBinding.tecllTimeSceneName.getContentText()
            //获取所有时间场景中使用的元素的集合
            val lights = ArrayList<SceneLightElement>()
            // Each entry contributes the lights of the scene it references. An entry still at
            // timeSceneId 0 aborts the whole save with a toast before anything is queued.
            mSigScene!!.timeScenes.forEach {
                if (it.timeSceneId == 0) {
                    ToastUtils.showShort(getString(R.string.HY_NotSceneInfo))
                    return@setOnClickListener
                }
                // For a default scene, the lights come from the current state of every light
                // element in the network. NCS devices also carry duv, plus their red, green, blue
                // and white values only when hasSetRGB is 1, otherwise -1 for each channel. Any
                // other scene uses its stored lights, or an empty list when no scene row matches.
                val list: List<SceneLightElement> =
                    if (DbDataUtil.isDefaultScene(it.timeSceneId)) {
                        val list = java.util.ArrayList<SceneLightElement>()
                        MeshNetworkDb.getLightElementDbTransfer()
                            .selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
                            .forEach { item ->
                                if (item.isNCSDevice) {
                                    list.add(
                                        SceneLightElement(
                                            item.unicast,
                                            item.lightness,
                                            item.cct,
                                            item.onOff,
                                            item.name,
                                            item.duv,
                                            if (item.hasSetRGB == 1) item.red else -1,
                                            if (item.hasSetRGB == 1) item.green else -1,
                                            if (item.hasSetRGB == 1) item.blue else -1,
                                            if (item.hasSetRGB == 1) item.white else -1
                                        )
                                    )
                                } else {
                                    list.add(
                                        SceneLightElement(
                                            item.unicast,
                                            item.lightness,
                                            item.cct,
                                            item.onOff,
                                            item.name
                                        )
                                    )
                                }
                            }
                        list
                    } else {
                        MeshNetworkDb.getSigSceneDbTransfer()
                            .selectSceneByNidAndScene(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                it.timeSceneId
                            )?.lights ?: java.util.ArrayList()
                    }
                //去掉重复的元素
                val filterList = arrayListOf<SceneLightElement>()
                // Adds only elements whose elementId is not yet in lights. When two referenced
                // scenes share a light, the earlier entry's settings win.
                for (light in list) {
                    if (lights.find { it.elementId == light.elementId } == null) {
                        filterList.add(light)
                    }
                }
                lights.addAll(filterList)
            }
            //动画场景权限判断
            var showDelDialog = false
            // Uses an explicit iterator so items can be removed while walking. Lights whose
            // element is no longer in the database are dropped silently. Lights on NCS nodes whose
            // configLevel (0 when absent) fails the timer-scene level check are dropped and flag
            // the confirmation dialog.
            val iterator = lights.iterator()
            while (iterator.hasNext()) {
                val light = iterator.next()
                val element = MeshNetworkDb.getLightElementDbTransfer()
                    .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, light.elementId)
                if (element == null) {
                    iterator.remove()
                    continue
                }
                val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(element.nid, element.mainUnicast)
                if (node.isNCS == 1) {
                    if (!NCSLevelFunc.checkNCSLevelFunc(
                            node.deviceInfo.configLevel?.toInt() ?: 0,
                            NCSLevelFunc.FuncType.FUNC_ADVANCED_SCENE,
                            NCSLevelFunc.SceneSubFuncType.TIMER_SCENE.subId
                        )
                    ) {
                        iterator.remove() // 去除配置权限不足的元素
                        showDelDialog = true
                    }
                }
            }
            // If every light was removed, the save stops here, so a scene with no lights is never
            // sent.
            if (ObjectUtils.isEmpty(lights)) {
                ToastUtils.showLong(getString(R.string.HY_NotSupportAnimationScene))
                return@setOnClickListener
            }
            //编辑情况
            if (jumpType == 1) {
                // Each previously stored light that is missing from the new set gets a scene
                // delete message. When the scene is group-bound, it also gets a subscription
                // removal for its element. For CCT-configured elements, a second removal covers
                // unicast + 1 in groupAddress + 1; element 5 in group 49153 also leaves 6 in
                // 49154.
                mSigScene!!.lights.forEach { //删除多余的
                    var name = it.elementName
                    if (TextUtils.isEmpty(name)) {
                        val lightElement = MeshNetworkDb.getLightElementDbTransfer()
                            .selectByNidAndUnicast(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                it.elementId
                            )
                        // The batch title falls back to the element's database name, then to the
                        // unknown-device label.
                        name = lightElement?.let { lightElement.name }
                            ?: getString(R.string.HY_UnknownNetworkDevice)
                    }
                    // One batch of type 3 per old light. It is queued only if a message was added
                    // to it, so lights kept in the new set produce nothing.
                    val oldOneKeySyncMessages = SyncMessageBean(
                        name, 0, ArrayList(), ArrayList(), null, 3
                    )
                    if (lights.find { light -> it.elementId == light.elementId } == null) {
                        val sendMessage = SendMessageUtil.getSceneDelete(
                            it.elementId,
                            mSigScene!!.sceneId
                        )
                        oldOneKeySyncMessages.addSyncMessage(sendMessage, it.elementId, -1)
                        //删除旧场景的订阅
                        if (mSigScene!!.needBindGroup == 1 && mSigScene!!.groupAddress > 0) {
                            MeshNetworkDb.getLightElementDbTransfer()
                                .selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    it.elementId
                                )
                                ?.let { element ->
                                    val message =
                                        SendMessageUtil.getSendDeleteSubscription(
                                            element.mainUnicast,
                                            element.unicast,
                                            mSigScene!!.groupAddress,
                                            0,
                                            4098
                                        )
                                    message.oneKeyType = 26
                                    oldOneKeySyncMessages.addSyncMessage(
                                        message,
                                        element.unicast,
                                        element.mainUnicast
                                    )
                                    if (element.isLightConfigCct) {
                                        val message = SendMessageUtil.getSendDeleteSubscription(
                                            element.mainUnicast,
                                            element.unicast + 1,
                                            mSigScene!!.groupAddress + 1,
                                            0,
                                            4098
                                        )
                                        message.oneKeyType = 26
                                        // Both removals, including the one for unicast + 1, are
                                        // recorded under element.unicast and element.mainUnicast.
                                        oldOneKeySyncMessages.addSyncMessage(
                                            message,
                                            element.unicast,
                                            element.mainUnicast
                                        )
                                    }
                                }
                        }
                    }
                    if (oldOneKeySyncMessages.messageList.size > 0)
                        syncMessages.add(oldOneKeySyncMessages)
                }
                //编辑保存 删除多余的订阅
                if (mSigScene!!.needBindGroup == 1 && mSigScene!!.groupAddress > 0) {
                    var sigPublisher =
                        MeshNetworkDb.getSigPublisherDbTransfer()
                            .selectByNidAndRoomId(
                                mSigScene!!.nid,
                                mSigScene!!.groupAddress
                            )
                    if (sigPublisher != null) {
                        if (!ObjectUtils.isEmpty(sigPublisher.subscriptions)) {
                            val name = getString(R.string.HY_SetGroup)
                            val message = SyncMessageBean(
                                name, 0, ArrayList(), ArrayList(), null, 0
                            )
                            // As soon as a subscription's elementAddress matches a stored light,
                            // continue@label skips to the next subscription without queuing
                            // anything.
                            label@ for (subscription in sigPublisher.subscriptions) {
                                for (light in mSigScene!!.lights) {
                                    if (light.elementId == subscription.elementAddress) {
                                        continue@label
                                    }
                                }
                                MeshNetworkDb.getLightElementDbTransfer()
                                    .selectByNidAndUnicast(
                                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                                        subscription.elementAddress
                                    )
                                    ?.let { element ->
                                        val sendMessage =
                                            SendMessageUtil.getSendDeleteSubscription(
                                                element.mainUnicast,
                                                element.unicast,
                                                mSigScene!!.groupAddress,
                                                0,
                                                4098
                                            )
                                        sendMessage.oneKeyType = 26
                                        message.addSyncMessage(
                                            sendMessage,
                                            element.unicast,
                                            element.mainUnicast
                                        )
                                        if (element.isLightConfigCct) {
                                            val sendMessage =
                                                SendMessageUtil.getSendDeleteSubscription(
                                                    element.mainUnicast,
                                                    element.unicast + 1,
                                                    mSigScene!!.groupAddress + 1,
                                                    0,
                                                    4098
                                                )
                                            sendMessage.oneKeyType = 26
                                            message.addSyncMessage(
                                                sendMessage,
                                                element.unicast,
                                                element.mainUnicast
                                            )
                                        }
                                    }
                            }
                            if (message.messageList.size > 0) {
                                // Inserted at index 0 so this group cleanup batch comes before the
                                // per-light removal batches already queued.
                                syncMessages.add(0, message)
                            }
                        }
                    }
                }
            }
            // When lights were dropped for permission, the user must confirm before the lights are
            // stored and sending starts. Cancelling leaves mSigScene.lights unchanged and the
            // removal batches in syncMessages, which the next save clears.
            if (showDelDialog) {
                OkCancelDialog(this,
                    getString(R.string.HY_NotSupportAnimationSceneInfo),
                    "",
                    getString(R.string.HY_Continue),
                    getString(R.string.HY_Cancel)
                ).setOkOnClickListener {
                    mSigScene!!.lights = lights
                    goSendActivity()
                }
                    .show()
                return@setOnClickListener
            }
            // mSigScene.lights is replaced only now, so the edit-case comparisons above saw the
            // old set.
            mSigScene!!.lights = lights
            goSendActivity()
        }
    }

    /**
     * Shows the progress dialog, then makes sure the scene has an id. A sceneId of 0 marks a new
     * scene, so an id is requested through the app's id policy and okGoSendActivity continues from
     * the callback; otherwise it continues directly.
     */
    private fun goSendActivity() {
        initSendDialog(getString(R.string.HY_Initing))
        sendDialog?.show()
        if (mSigScene!!.sceneId == 0) {
            MyApplication.getInstance().httpOrDbPolicy.getApplicationId(
                this,
                1,
                IGetDataHttpOrDbPolicy.APPLICATION_ID_SCENE,
                false
            ) { result ->
                mSigScene!!.sceneId = result
                okGoSendActivity()
            }
        } else {
            okGoSendActivity()
        }
    }

    /**
     * Batches handed to SendPatchMessageActivity. They are filled first by the save handler with
     * removals and group cleanup, then by okGoSendActivity with set-scene and subscription
     * batches, in that order.
     */
    val syncMessages = arrayListOf<SyncMessageBean>()

    private fun okGoSendActivity() {
        // Re-entrant. When binding is on but no group address exists yet, it requests one and
        // calls itself again from the callback. A non-zero result then passes this check and the
        // method continues to build messages.
        if (mSigScene!!.needBindGroup == 1 && mSigScene!!.groupAddress == 0) {
            MyApplication.getInstance().httpOrDbPolicy.getApplicationId(
                this,
                1,
                IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH,
                false
            ) { result ->
                mSigScene!!.groupAddress = result
                okGoSendActivity()
            }
            return
        }
        // For each final light, builds one batch of type 2. The batch holds the scene set message
        // and, when group-bound, a subscription to groupAddress with oneKeyType 24. For
        // CCT-configured elements, a second subscription adds unicast + 1 to groupAddress + 1 with
        // oneKeyType 25.
        mSigScene!!.lights.forEach {
            var name = it.elementName
            if (TextUtils.isEmpty(name)) {
                val lightElement = MeshNetworkDb.getLightElementDbTransfer()
                    .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it.elementId)
                name = lightElement?.let { lightElement.name }
                    ?: getString(R.string.HY_UnknownNetworkDevice)
            }

            val oneKeySyncMessages = SyncMessageBean(
                name, 0, ArrayList(), ArrayList(), null, 2
            )
            // 发送场景设置指令
            val setSendSetScene =
                SendMessageUtil.getSetSendSetScene(mSigScene, it.elementId, 0, 0, 21)
            oneKeySyncMessages.addSyncMessage(setSendSetScene, it.elementId, -1)
            // 绑定群组
            if (mSigScene!!.needBindGroup == 1 && mSigScene!!.groupAddress > 0) {
                val light = MeshNetworkDb.getLightElementDbTransfer()
                    .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it.elementId)
                // The element is looked up again by unicast to obtain mainUnicast and
                // isLightConfigCct, which the subscription messages are addressed with.
                val element = light
                val sendMessage =
                    SendMessageUtil.getSetSubscriptionMessage(
                        element.mainUnicast,
                        element.unicast,
                        mSigScene!!.groupAddress,
                        0,
                        4098
                    )
                sendMessage.oneKeyType = 24
                oneKeySyncMessages.addSyncMessage(
                    sendMessage,
                    element.unicast,
                    element.mainUnicast
                )
                if (element.isLightConfigCct) {
                    val sendMessage =
                        SendMessageUtil.getSetSubscriptionMessage(
                            element.mainUnicast,
                            element.unicast + 1,
                            mSigScene!!.groupAddress + 1,
                            0,
                            4098
                        )
                    sendMessage.oneKeyType = 25
                    oneKeySyncMessages.addSyncMessage(
                        sendMessage,
                        element.unicast,
                        element.mainUnicast
                    )
                }
            }
            syncMessages.add(oneKeySyncMessages)
        }

        val name = getString(R.string.HY_SaveScene)
        // Both a full success and the Save option for ignored failures lead to saveSceneFinish.
        // onError does nothing, so the activity stays open with the scene unsaved.
        SendPatchMessageActivity.sendMessagesForCallBack(
            this,
            name,
            syncMessages,
            object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
                override fun onSuccess() {
                    saveSceneFinish()
                }

                override fun onError() {}

                override fun onNextMessage(
                    message: MeshMessage,
                    syncElementObject: SyncElementObject
                ) {

                }

                override fun onIgnoredSave(list: ArrayList<SyncMessageBean>) {
                    saveSceneFinish()
                }
            },
            SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Save.type,
            SendPatchMessageActivity.Companion.SyncTypeEnum.SCENE.type
        )
    }

    /**
     * Returns early without a scene. The first call queries the network's scenes and builds the
     * adapter inside the subscription, passing that list as the third argument. Later calls only
     * reset the adapter's list to timeScenes. Add-button visibility is updated on every call.
     */
    private fun refreshList() {
        if (mSigScene == null)
            return
        if (adapter == null) {
            MeshNetworkDb.getDatabase().sigSceneDao()
                .selectAllByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
                .subscribe { list ->
                    viewBinding.rvCreateTimeScene.layoutManager = LinearLayoutManager(this)
                    adapter =
                        CreateTimeSceneAdapter(R.layout.item_create_time_scene, mSigScene!!.timeScenes, list)
                    // Long-press deletes an entry only while more than one remains, so a time
                    // scene always keeps at least one entry. The press is reported as handled
                    // either way.
                    adapter!!.setOnItemChildLongClickListener { adapter, view, position ->
                        if (mSigScene!!.timeScenes.size > 1) {
                            if (deleteDialog == null) {
                                deleteDialog =
                                    OkCancelDialog(this, getString(R.string.HY_DeleteConfirm))
                                        .setOkOnClickListener {
                                            mSigScene!!.timeScenes.removeAt(deletePosition)
                                            refreshList()
                                        }
                            }
                            deletePosition = position
                            deleteDialog!!.show()
                        }
                        return@setOnItemChildLongClickListener true
                    }
                    adapter!!.setOnItemChildClickListener { adapter, view, position ->
                        currentPosition = position
                        val sceneTime = adapter.getItem(position) as SceneTime
                        when (view.id) {
                            R.id.tctll_item_time_scene_time -> {
                                val intent = Intent(
                                    this,
                                    CreateTimeSceneTimeSettingActivity::class.java
                                )
                                intent.putExtra("time", sceneTime.time)
                                startActivityForResult(intent, SELECT_TIME_REQUEST_CODE)
                            }
                            R.id.tctll_item_time_scene_scene -> SimpleSceneSelectActivity.goSceneSelectActivity(
                                this,
                                SELECT_SCENE_REQUEST_CODE,
                                sceneTime.timeSceneId,
                                true
                            )
                        }
                    }
                    viewBinding.rvCreateTimeScene.adapter = adapter
                }
        } else {
            adapter!!.setList(mSigScene!!.timeScenes)
        }
        // The add button is hidden once there are 10 entries and shown again after a deletion
        // brings the count below 10.
        viewBinding.ivCreateTimeAdd.visibility =
            if (mSigScene!!.timeScenes.size < 10) View.VISIBLE else View.GONE
    }

    /**
     * Inserts the scene; only a non-null, non-zero insert result counts as success. When
     * group-bound, it then rewrites the group's SigPublisher so its subscriptions are exactly the
     * scene's lights and its name matches the scene. If no publisher exists, it creates one, then
     * notifies listeners.
     */
    private fun saveSceneFinish() {
        MeshNetworkDb.getSigSceneDbTransfer().insert(mSigScene)
            .subscribe {
                if (it != null && it != 0L) {
                    RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_SCENE_FRAGMENT))
                    // 添加订阅
                    if (mSigScene!!.needBindGroup == 1 && mSigScene!!.groupAddress > 0) {
                        val subscriptions = java.util.ArrayList<SigSubscriptions>()
                        mSigScene!!.lights.forEach {
                            val sigSubscriptions = SigSubscriptions(it.elementId)
                            subscriptions.add(sigSubscriptions)
                        }
                        var sigPublisher =
                            MeshNetworkDb.getSigPublisherDbTransfer()
                                .selectByNidAndRoomId(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    mSigScene!!.groupAddress
                                )
                        if (sigPublisher != null) {
                            sigPublisher.name = mSigScene!!.name
                            sigPublisher.subscriptions = subscriptions
                            MeshNetworkDb.getSigPublisherDbTransfer().update(sigPublisher)
                                .subscribe()
                        } else {
                            val sigPublisher =
                                SigPublisher(
                                    mSigScene!!.groupAddress,
                                    2,
                                    "",
                                    10,
                                    mSigScene!!.name,
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    subscriptions
                                )
                            MeshNetworkDb.getSigPublisherDbTransfer().insert(sigPublisher)
                                .subscribe()
                        }
                        RxBus.send(UpdateSigPublisherEvent())
                    }
                    // The toast and dialog dismissal are skipped when the activity is already
                    // going away. finish is called either way.
                    if (!isFinishing && !isDestroyed) {
                        ToastUtils.showLong(getString(R.string.HY_Done))
                        sendDialog?.dismiss()
                    }
                    finish()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Anything other than RESULT_OK is ignored, so a cancelled picker leaves the scene
        // unchanged.
        if (resultCode != RESULT_OK) return
        if (requestCode == CreateSceneActivity.SELECT_SCENE_PIC_RESULT) {
            if (data != null) {
                mSigScene!!.image = data.getStringExtra("picPatch")
                mSigScene!!.imageType = data.getIntExtra("imageType", 0)
                setImage()
            }
        } else if (requestCode == SELECT_TIME_REQUEST_CODE) {
            if (data != null) {
                val time = data.getIntExtra("time", 0)
                var i = 0
                // Walks to the entry at currentPosition and stores the returned time there. A
                // missing 'time' extra stores 0.
                for (sceneTime in mSigScene!!.timeScenes) {
                    if (i == currentPosition) {
                        sceneTime.time = time
                        break
                    }
                    i++
                }
                refreshList()
            }
        } else if (requestCode == SELECT_SCENE_REQUEST_CODE) {
            if (data != null) {
                val selectScene: SigScene? = data.getParcelableExtra("selectScene")
                // Reloads the network's scenes into the adapter before updating the row. A missing
                // selectScene sets the entry back to 0, which blocks saving until another scene is
                // picked.
                adapter!!.allScene =
                    MeshNetworkDb.getSigSceneDbTransfer()
                        .selectAllByNidNoRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
                var i = 0
                for (sceneTime in mSigScene!!.timeScenes) {
                    if (i == currentPosition) {
                        sceneTime.timeSceneId = selectScene?.sceneId ?: 0
                        break
                    }
                    i++
                }
                refreshList()
            }
        } else if (requestCode == SendSceneOrderActivity.SEND_ORDER_REQUEST_CODE) {
            saveSceneFinish()
        }

    }
}
