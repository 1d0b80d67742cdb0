/*
 * Shows the current mesh network's scenes as a three-column grid grouped under one heading per
 * scene type, and lets the user run, edit, copy, rename, hide, delete or stop lux learning on
 * them. updateSceneList rebuilds the shared sceneList from the scene table, adding rhythm and
 * light sensor data, and attaches the tap, double-tap and long-press handlers the first time it
 * runs. Long presses and edit-mode taps open showEditDialog, whose choices lead to editor screens
 * or to the stop, hide and delete helpers. A delete that must reach devices first stores the scene
 * in sendDeleteScene, and saveDeleteScene later reads it to remove the local records. Any step
 * that needs the current network assumes AppGlobalData.getCurrentSigNetwork() is not null.
 */
package com.lanlelix.sig.scene

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MainActivity
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseMainFragment
import com.lanlelix.sig.bean.SceneMainBean
import com.lanlelix.sig.bean.SelectLightSensorItemBean
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.bean.event.UpdateSigPublisherEvent
import com.lanlelix.sig.databinding.FragmentSceneBinding
import com.lanlelix.sig.device.sendorder.SendOrderActivity
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.setting.light.color.GroupSceneBottomPopupView
import com.lanlelix.sig.dialog.EditTextDialog
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.scene.create.CreateSceneActivity
import com.lanlelix.sig.scene.create.animation.CreateAnimationSceneActivity
import com.lanlelix.sig.scene.create.devicelist.RoomDeviceChildN
import com.lanlelix.sig.scene.create.sendorder.SendSceneOrderActivity
import com.lanlelix.sig.scene.create.time.CreateTimeSceneActivity
import com.lanlelix.sig.scene.luxstudy.SceneLuxStudyActivity
import com.lanlelix.sig.test.TestToolsActivity
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ToolUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.galrabex.novel.rx.RxBus

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.bean.SceneTime
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class SceneFragment : BaseMainFragment<FragmentSceneBinding>() {
    /**
     * Header and scene rows in display order; the adapter is built on this same list and is later
     * handed it again through setList, so each rebuild refills it in place.
     */
    private val sceneList = mutableListOf<SceneMainBean>()
    private var adapter: SceneAdapter? = null
    /**
     * Scene whose delete messages were sent to devices; saveDeleteScene reads it after the send
     * succeeds, is skipped, or the send-order screen returns OK.
     */
    private var sendDeleteScene: SigScene? = null
    /**
     * Set false when a lux-learning stop request starts and true in that request's success
     * callback.
     */
    private var isHasSuccess = false
    /**
     * Edit mode: when true, hidden scenes are listed, Hide/Show entries appear in the dialog, and
     * a single tap opens the edit dialog instead of running the scene.
     */
    private var isEdit = false
    /**
     * Last dialog built by showEditDialog.
     */
    private var longEditDialog: ItemsIosStyleDialog? = null
    /**
     * Pending 100 ms timer that opens the group popup after a double tap; disposed before a new
     * timer starts and in onDestroyView.
     */
    var doubleTapDisposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.fragment_scene

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSceneBinding {
        return FragmentSceneBinding.inflate(inflater, container, false)
    }

    /**
     * Resets the screen for the current network: with no network the add button is hidden and the
     * adapter, if it exists, gets an empty list; otherwise the list is rebuilt. The
     * pull-to-refresh spinner is stopped in both cases.
     */
    override fun initCreate() {
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            viewBinding.ivMainAddScene.visibility = View.INVISIBLE
            adapter?.setList(mutableListOf())
        } else {
            // The add button is shown only when the network has scenesEnable == 1 and
            // AppGlobalData.isLbsPermission is set; either flag missing leaves it invisible,
            // though the list still loads.
            viewBinding.ivMainAddScene.visibility = if (AppGlobalData.getCurrentSigNetwork()!!.scenesEnable == 1 && AppGlobalData.isLbsPermission) View.VISIBLE else View.INVISIBLE
            updateSceneList()
        }
        viewBinding.srlSceneRefresh.finishRefresh()
    }

    /**
     * Wires the edit toggle, pull-to-refresh and the add-scene menu; list item touches are wired
     * separately in updateSceneList.
     */
    override fun setListener() {
        viewBinding.ivSceneBarLeft.setOnClickListener {
            // Entering edit mode needs scenesEnable == 1; the icon is swapped for the text button,
            // and the list is rebuilt so hidden scenes appear.
            if (AppGlobalData.getCurrentSigNetwork()?.scenesEnable == 1) {
                this.isEdit = true
                viewBinding.ivSceneBarLeft.visibility = View.GONE
                viewBinding.tvSceneBarLeft.visibility = View.VISIBLE
                updateSceneList()
            } else {
                ToastUtils.showShort(MyApplication.getInstance().getString(R.string.HY_NotPermission))
            }

        }
        // Leaving edit mode restores the icon and rebuilds the list, which filters hidden scenes
        // out again.
        viewBinding.tvSceneBarLeft.setOnClickListener {
            isEdit = false
            viewBinding.ivSceneBarLeft.visibility = View.VISIBLE
            viewBinding.tvSceneBarLeft.visibility = View.GONE
            updateSceneList()
        }
        // Asks MainActivity to reload the project list from the server for the current nid or sp,
        // passing false, then stops the spinner straight away rather than waiting for the reload.
        viewBinding.srlSceneRefresh.setOnRefreshListener { refreshLayout ->
            (activity as MainActivity).updateLeftProjectListFromHttp(AppGlobalData.getCurrentNidOrSp(), false)
            refreshLayout.finishRefresh()
        }
        // The menu choice is matched by its displayed text, so each branch compares against the
        // same string resource used to build the items.
        viewBinding.ivMainAddScene.setOnClickListener {
            //新建场景 新建任务 新建动画
            ItemsIosStyleDialog(requireActivity() as Activity)
                .setItems(mutableListOf(getString(R.string.HY_CreateScene), getString(R.string.HY_CreateTimesScene), getString(R.string.HY_AddAnimationScene)))
                .setOnItemClickListener { i, str ->
                    if (str == getString(R.string.HY_CreateScene)) {
                        goToActivity(CreateSceneActivity::class.java)
                    } else if (str == getString(R.string.HY_CreateTimesScene)) {
                        val intent = Intent(requireActivity() as Context, CreateTimeSceneActivity::class.java)
                        // A new timed scene gets SceneTime(0, 0); the animation branch below
                        // passes a three-argument SceneTime(30, 0, 0) instead.
                        intent.putExtra("sceneTime", SceneTime(0, 0) as Parcelable)
                        startActivity(intent)
                    } else if (str == getString(R.string.HY_AddAnimationScene)) {
                        val intent = Intent(requireActivity() as Context, CreateAnimationSceneActivity::class.java)
                        intent.putExtra("sceneTime", SceneTime(30, 0, 0) as Parcelable)
                        startActivity(intent)
                    }
                }
                .show()
        }
    }

    /**
     * Rebuilds sceneList from the database: loads the network's scenes, drops hidden ones unless
     * in edit mode, sorts by sceneId, fills rhythm and sensor details, then groups the scenes by
     * type, each group under its own header row. It creates the adapter and touch handlers on the
     * first call and only pushes new data and the edit flag on later calls.
     */
    private fun updateSceneList() {
        // The shared list goes through AppInitUtil.initSceneListMainBean before any header or
        // scene row is appended.
        AppInitUtil.initSceneListMainBean(sceneList)
        // Scenes with sceneHide == 1 are kept only in edit mode; sorting here fixes the order
        // within every type group, because the buckets below keep this order.
        val sceneAll = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(AppGlobalData.getCurrentSigNetwork()!!.nid).run {
            if (isEdit) this
            else this.filter { it.sceneHide != 1 }
        }.sortedBy { it.sceneId }
        sceneAll.forEach { sigScene ->
            if (sigScene.rhythmId > 0) {
                if (sigScene.sceneType == 5 || sigScene.sceneType == 9) {
                    sigScene.rhythmPoints2 = MeshNetworkDb.getSigThythmDbTransfer().selectThythmByNidThythmId(sigScene.nid, sigScene.rhythmId)
                } else {
                    sigScene.rhythmPoints1 = MeshNetworkDb.getSigThythmDbTransfer().selectThythmByNidThythmId(sigScene.nid, sigScene.rhythmId)
                }
            }
            if (sigScene.rhythmId2 > 0) {
                sigScene.rhythmPoints3 = MeshNetworkDb.getSigThythmDbTransfer().selectThythmByNidThythmId(sigScene.nid, sigScene.rhythmId2)
            }
            //光感器
            if (sigScene.sensorAddress != 0) {
                val sensor = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, sigScene.sensorAddress)
                sensor?.let { sensorElement ->
                    val controlName = DbDataUtil.getControlName(sensorElement.publishAddress)
                    // If the sensor's publish address maps to a control name, the bean is attached
                    // only when its node is found by device key. Otherwise a bean with no node and
                    // the "not set" label is attached.
                    if (!TextUtils.isEmpty(controlName)) {
                        MeshNetworkDb.getSigNodeDbTransfer().selectByDevKey(sensorElement.deviceKey)?.let { sigNode ->
                            sigScene.selectLightSensorItemBean = SelectLightSensorItemBean(sigNode, sigScene.sensorAddress, controlName, sensorElement.publishAddress)
                        }

                    } else {
                        sigScene.selectLightSensorItemBean = SelectLightSensorItemBean(null, sigScene.sensorAddress, getString(R.string.HY_NotSet), sensorElement.publishAddress)
                    }
                }
            }
        }
        val sceneGeneralList = mutableListOf<SceneMainBean>()
        val sceneOnOffList = mutableListOf<SceneMainBean>()
        val sceneSunList = mutableListOf<SceneMainBean>()
        val sceneLightList = mutableListOf<SceneMainBean>()
        val sceneLightRhythmList = mutableListOf<SceneMainBean>()
        val sceneLuxRhythmList = mutableListOf<SceneMainBean>()
        val sceneTimeList = mutableListOf<SceneMainBean>()
        val sceneSunTime = mutableListOf<SceneMainBean>()
        val sceneSunTimeLight = mutableListOf<SceneMainBean>()
        val sceneAnimationList = mutableListOf<SceneMainBean>()
        // Scene types 1 to 10 each go into their own bucket; any other type is left out of the
        // list.
        sceneAll.forEach { sigScene: SigScene ->
            when (sigScene.sceneType) {
                1 -> {
                    sceneGeneralList.add(SceneMainBean(sigScene))
                }

                2 -> {
                    sceneOnOffList.add(SceneMainBean(sigScene))
                }

                3 -> {
                    sceneSunList.add(SceneMainBean(sigScene))
                }

                4 -> {
                    sceneLightList.add(SceneMainBean(sigScene))
                }

                5 -> {
                    sceneLightRhythmList.add(SceneMainBean(sigScene))
                }

                6 -> {
                    sceneLuxRhythmList.add(SceneMainBean(sigScene))
                }

                7 -> {
                    sceneTimeList.add(SceneMainBean(sigScene))
                }

                8 -> {
                    sceneSunTime.add(SceneMainBean(sigScene))
                }

                9 -> {
                    sceneSunTimeLight.add(SceneMainBean(sigScene))
                }

                10 -> {
                    sceneAnimationList.add(SceneMainBean(sigScene))
                }

                else -> {}
            }
        }
        // Each non-empty bucket adds a header row with the type's title, then its scenes, in this
        // fixed order. Example: scenes (type 7, id 3), (type 1, id 5), (type 1, id 2) give:
        // Generic header, id 2, id 5, Times header, id 3.
        if (sceneGeneralList.isNotEmpty()) {
            sceneList.add(SceneMainBean(getString(R.string.HY_GenericScene)))
            sceneList.addAll(sceneGeneralList)
        }
        if (sceneOnOffList.isNotEmpty()) {
            sceneList.add(SceneMainBean(getString(R.string.HY_OnOffScene)))
            sceneList.addAll(sceneOnOffList)
        }
        if (sceneSunList.isNotEmpty()) {
            sceneList.add(SceneMainBean(getString(R.string.HY_DaylightHarvestScene)))
            sceneList.addAll(sceneSunList)
        }
        if (sceneLightList.isNotEmpty()) {
            sceneList.add(SceneMainBean(getString(R.string.HY_PhotocellScene)))
            sceneList.addAll(sceneLightList)
        }
        if (sceneLightRhythmList.isNotEmpty()) {
            sceneList.add(SceneMainBean(getString(R.string.HY_LightRhythm)))
            sceneList.addAll(sceneLightRhythmList)
        }
        if (sceneLuxRhythmList.isNotEmpty()) {
            sceneList.add(SceneMainBean(getString(R.string.HY_LuxRhythm)))
            sceneList.addAll(sceneLuxRhythmList)
        }
        if (sceneTimeList.isNotEmpty()) {
            sceneList.add(SceneMainBean(getString(R.string.HY_TimesScene)))
            sceneList.addAll(sceneTimeList)
        }
        if (sceneSunTime.isNotEmpty()) {
            sceneList.add(SceneMainBean(getString(R.string.HY_SunTimeScene)))
            sceneList.addAll(sceneSunTime)
        }
        if (sceneSunTimeLight.isNotEmpty()) {
            sceneList.add(SceneMainBean(getString(R.string.HY_SunTimeLightScene)))
            sceneList.addAll(sceneSunTimeLight)
        }
        if (sceneAnimationList.isNotEmpty()) {
            sceneList.add(SceneMainBean(getString(R.string.HY_AnimationScene)))
            sceneList.addAll(sceneAnimationList)
        }
        // The adapter and its listeners are created only once. The handlers read isEdit and
        // adapter from the fragment when they run, so later calls only need to push the new list
        // and flag.
        if (adapter == null) {
            viewBinding.rvMainScene.layoutManager = GridLayoutManager(getActivity(), 3)
            adapter = SceneAdapter(R.layout.item_scene_fragment, R.layout.item_device_main_title_not_line, sceneList, isEdit)
            viewBinding.rvMainScene.adapter = adapter
            // A long press does nothing on header rows, which have no scene or sceneType 0. It
            // needs scenesEnable == 1 and location permission. Types 7 and 10 get the short dialog
            // (type 1), every other type the full dialog (type 2).
            adapter!!.setOnItemChildLongClickListener { adapter, view, position ->
                if (AppGlobalData.getCurrentSigNetwork()!!.scenesEnable == 1 && AppGlobalData.isLbsPermission) {
                    val item = adapter.getItem(position) as SceneMainBean
                    val data = item.t
                    if (data != null && data.sceneType != 0) {
                        if (data.sceneType == 7 || data.sceneType == 10) {
                            showEditDialog(1, position, data)
                        } else {
                            showEditDialog(2, position, data)
                        }
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.HY_NotPermission))
                }
                true
            }
            // Taps are decoded with a GestureDetector so single and double taps can be told apart;
            // onSingleTapConfirmed fires only once the double-tap timeout has passed without a
            // second tap.
            val gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
                // A tap counts only when it lands inside the item's ll_item_create_room view. In
                // edit mode it opens the edit dialog, the same way a long press chooses; otherwise
                // it runs the scene through SendMessageUtil.callScene.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // 返回true表示已经处理了点击事件，阻止事件继续传播
                    val childView = viewBinding.rvMainScene.findChildViewUnder(e.x, e.y)
                    if (childView != null) {
                        val childPosition = viewBinding.rvMainScene.getChildAdapterPosition(childView)
                        if (childPosition != RecyclerView.NO_POSITION) {
                            // 获取特定View，例如itemView中的某个按钮
                            childView.findViewById<View>(R.id.ll_item_create_room)?.let { targetView ->
                                if (ToolUtils.isTouchInsideView(e, targetView)) {
                                    val item = adapter!!.getItem(childPosition)
                                    val data = item.t
                                    if (isEdit) {
                                        // The sceneType check routes scene rows to the edit
                                        // dialog; a row with sceneType 0 falls through to
                                        // callScene instead.
                                        if (data!!.sceneType != 0) {
                                            if (data.sceneType == 7 || data.sceneType == 10) {
                                                showEditDialog(1, childPosition, data)
                                            } else {
                                                showEditDialog(2, childPosition, data)
                                            }
                                            return true
                                        }
                                    }
                                    SendMessageUtil.callScene(data!!.sceneId)
                                    return true

                                }
                            }
                        }
                    }
                    return true
                }

                // Double tap works only outside edit mode and inside ll_item_create_room. For a
                // scene that needs a bound group with a positive groupAddress, it looks up the
                // publisher whose room id equals that address, runs the scene, and opens that
                // group's bottom popup.
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    if (!isEdit) {
                        val childView = viewBinding.rvMainScene.findChildViewUnder(e.x, e.y)
                        if (childView != null) {
                            val childPosition = viewBinding.rvMainScene.getChildAdapterPosition(childView)
                            if (childPosition != RecyclerView.NO_POSITION) {
                                // 获取特定View，例如itemView中的某个按钮
                                childView.findViewById<View>(R.id.ll_item_create_room)?.let { targetView ->
                                    if (ToolUtils.isTouchInsideView(e, targetView)) {
                                        //需要绑定组
                                        if (adapter!!.data[childPosition].t!!.needBindGroup == 1) {
                                            if (adapter!!.data[childPosition].t!!.groupAddress > 0) {
                                                val activity = requireActivity()
                                                if (activity is MainActivity) {
                                                    val sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, adapter!!.data[childPosition].t!!.groupAddress)
                                                    if (sigPublisher != null) {
                                                        SendMessageUtil.callScene(adapter!!.data[childPosition].t!!.sceneId)
                                                        // A pending popup timer from an earlier double tap
                                                        // is disposed first, so quick repeats open only one
                                                        // popup.
                                                        doubleTapDisposable?.dispose()
                                                        // 延时后显示群组底部弹窗
                                                        Observable.timer(100, TimeUnit.MILLISECONDS)
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(object : Observer<Long> {
                                                                override fun onSubscribe(d: Disposable) {
                                                                    doubleTapDisposable = d
                                                                }

                                                                override fun onNext(t: Long) {
                                                                    showSceneGroupBottomPopup(sigPublisher.name, sigPublisher.publishAddress)
                                                                }

                                                                override fun onError(e: Throwable) {
                                                                }

                                                                override fun onComplete() {
                                                                }
                                                            })
                                                    } else {
                                                        // A bound scene with no matching publisher record
                                                        // shows the missing-group toast instead of running.
                                                        ToastUtils.showLong(getString(R.string.HY_NoDimGroupInfo))
                                                    }
                                                }
                                            }
                                        }
                                        return true
                                    }
                                }
                            }
                        }
                    }
                    return true
                }
            })
            // The detector sees every touch through onInterceptTouchEvent, and the RecyclerView
            // takes over the gesture whenever the detector's result is true.
            viewBinding.rvMainScene.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return gestureDetector.onTouchEvent(e)
                }
            })
        } else {
            adapter!!.isEdit = isEdit
            adapter!!.setList(sceneList)
        }
    }

    /**
     * Opens the test tools screen on the scene click count tool, from the given fragment's
     * activity.
     */
    private fun openTestTools(fragment: SceneFragment) {
        TestToolsActivity.open(fragment.requireActivity(), TestToolsActivity.Companion.TestToolEnum.SCENE_CLICK_COUNT)
    }

    //打开群组底部弹窗
    internal fun showSceneGroupBottomPopup(title: String, roomOrUnicast: Int) {
        // Builds a bottom popup that slides and fades in and is destroyed on dismiss. It shows
        // GroupSceneBottomPopupView for the given title and room or unicast address, with the
        // constant 1 as its third argument.
        XPopup.Builder(requireContext()).isViewMode(true)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .asCustom(GroupSceneBottomPopupView(requireActivity(), title, 1, roomOrUnicast))
            .show()
    }

    @SuppressLint("CheckResult")
    private fun showEditDialog(type: Int, index: Int, mSigScene: SigScene) {
        var isStudying = false
        // A type 4 scene is still learning while luxConfigEndTime, in seconds, is later than now.
        // Example: end 1000, current time 900 s, so isStudying is true and the menu shows only Set
        // and Stop lux config.
        if (mSigScene.sceneType == 4 && mSigScene.luxConfigEndTime > 0 && mSigScene.luxConfigEndTime > System.currentTimeMillis() / 1000) {
            isStudying = true
        }

        val operateList = when (type) {
            1 -> {
                if (AppUtils.getAppPackageName() == "com.purelighting.sig") {
                    mutableListOf(getString(R.string.HY_EditScene))
                } else {
                    mutableListOf<String>().apply {
                        add(getString(R.string.HY_AddNewDeviceToScene))
                        add(getString(R.string.HY_CopyScene))
                        add(getString(R.string.HY_EditScene))
                        add(getString(R.string.HY_ChangeName))
                        if (isEdit) {
                            add(if (mSigScene.sceneHide == 0) getString(R.string.HY_HideScene) else getString(R.string.HY_ShowScene))
                        }
                        add(getString(R.string.HY_DeleteScene))
                    }
                }
            }

            2 -> {
                mutableListOf<String>().apply {
                    if (isStudying) {
                        add(getString(R.string.HY_SetLuxConfig))
                        add(getString(R.string.HY_StopLuxConfig))
                    } else {
                        add(getString(R.string.HY_AddNewDeviceToScene))
                        add(getString(R.string.HY_CopyScene))
                        add(getString(R.string.HY_EditScene))
                        add(getString(R.string.HY_ChangeName))
                        // Hide/Show appears only in edit mode, and its label follows sceneHide: 0
                        // offers Hide, anything else offers Show.
                        if (isEdit) {
                            add(if (mSigScene.sceneHide == 0) getString(R.string.HY_HideScene) else getString(R.string.HY_ShowScene))
                        }
                        add(getString(R.string.HY_DeleteScene))
                        // For a type 4 scene that is not learning, the lux items go in after the
                        // first entry, giving: Add devices, Set lux, Stop lux, Copy, Edit, Rename,
                        // [Hide/Show], Delete.
                        if (mSigScene.sceneType == 4) {
                            add(1, getString(R.string.HY_SetLuxConfig))
                            add(2, getString(R.string.HY_StopLuxConfig))
                        }
                    }
                }
            }

            else -> {
                null
            }
        }

        longEditDialog = operateList?.let {
            ItemsIosStyleDialog(requireActivity() as Activity)
                .setTitle(mSigScene.name)
                .setItems(operateList)
                .setOnItemClickListener { i, str ->
                    when (str) {
                        getString(R.string.HY_AddNewDeviceToScene) -> {
                            // Reopens the scene editor with the existing scene, jumpType 1 and
                            // onlyEditorDevice set, so only the devices of the scene are edited.
                            val intent = Intent(requireActivity() as Context, CreateSceneActivity::class.java)
                            intent.putExtra("sigScene", mSigScene as Parcelable)
                            intent.putExtra("jumpType", 1)
                            intent.putExtra("onlyEditorDevice", true)
                            startActivity(intent)
                        }

                        getString(R.string.HY_ChangeName) -> {
                            // The new name is written with insert on the scene table, and only
                            // that row is redrawn rather than the whole list rebuilt.
                            EditTextDialog(requireActivity() as Activity, mSigScene.name, getString(R.string.HY_ChangeName))
                                .setOkOnClickListener { resultStr, remarkStr ->
                                    mSigScene.name = resultStr
                                    MeshNetworkDb.getSigSceneDbTransfer().insert(mSigScene).subscribe()
                                    adapter!!.notifyItemChanged(index)
                                }
                                .show()
                        }

                        getString(R.string.HY_CreateTimesScene) -> {
                            val intent = Intent(requireActivity() as Context, CreateTimeSceneActivity::class.java)
                            intent.putExtra("sceneTime", SceneTime(0, mSigScene.sceneId) as Parcelable)
                            startActivity(intent)
                        }

                        getString(R.string.HY_AddAnimationScene) -> {
                            val intent = Intent(requireActivity() as Context, CreateAnimationSceneActivity::class.java)
                            intent.putExtra("sceneTime", SceneTime(30, mSigScene.sceneId, 0) as Parcelable)
                            startActivity(intent)
                        }

                        getString(R.string.HY_CopyScene) -> {
                            // The editor is chosen by scene type: 7 opens the timed-scene screen,
                            // 10 the animation screen, and anything else the general scene screen;
                            // Edit below uses the same mapping.
                            val intent = when (mSigScene.sceneType) {
                                7 -> {
                                    Intent(getActivity() as Context, CreateTimeSceneActivity::class.java)
                                }

                                10 -> {
                                    Intent(getActivity() as Context, CreateAnimationSceneActivity::class.java)
                                }

                                else -> {
                                    Intent(getActivity() as Context, CreateSceneActivity::class.java)
                                }
                            }
                            //复制场景
                            val copySigScene = GsonUtils.fromJson(GsonUtils.toJson(mSigScene), SigScene::class.java)
                            copySigScene.id = 0
                            copySigScene.sceneId = 0
                            intent.putExtra("jumpType", 2)
                            intent.putExtra("copySceneId", mSigScene.sceneId)
                            intent.putExtra("sigScene", copySigScene as Parcelable)
                            startActivity(intent)
                        }

                        getString(R.string.HY_EditScene) -> {
                            val intent = when (mSigScene.sceneType) {
                                7 -> {
                                    Intent(getActivity() as Context, CreateTimeSceneActivity::class.java)
                                }

                                10 -> {
                                    Intent(getActivity() as Context, CreateAnimationSceneActivity::class.java)
                                }

                                else -> {
                                    Intent(getActivity() as Context, CreateSceneActivity::class.java)
                                }
                            }
                            intent.putExtra("jumpType", 1)
                            intent.putExtra("sigScene", mSigScene as Parcelable)
                            startActivity(intent)
                        }

                        // Opens the lux learning screen with the scene passed as the "scene"
                        // extra.
                        getString(R.string.HY_SetLuxConfig) -> {
                            //跳转场景夜模中页面
                            val intent = Intent(requireActivity() as Context, SceneLuxStudyActivity::class.java)
                            intent.putExtra("scene", mSigScene as Parcelable)
                            startActivity(intent)
                        }

                        getString(R.string.HY_StopLuxConfig) -> {
                            stopStudy(mSigScene)
                        }

                        // Saves the new sceneHide value; the update callback rebuilds the list,
                        // and the row at index is also redrawn at once.
                        getString(R.string.HY_HideScene) -> {
                            hiddenScene(mSigScene, 1)
                            adapter!!.notifyItemChanged(index)
                        }

                        getString(R.string.HY_ShowScene) -> {
                            hiddenScene(mSigScene, 0)
                            adapter!!.notifyItemChanged(index)
                        }

                        // After confirmation: a scene with no lights is deleted locally. If any of
                        // its lights is found as a light element in this network's database,
                        // delete messages are sent to devices first, with the scene stored for the
                        // later cleanup. If none is found, it is deleted locally right away.
                        getString(R.string.HY_DeleteScene) -> {
                            // 有灯在本地数据库中时需要下发消息进行删除
                            OkCancelDialog(requireActivity() as Activity, requireActivity().getString(R.string.HY_DeleteConfirm))
                                .setOkOnClickListener {
                                    if (mSigScene.lights == null || mSigScene.lights.size == 0) {
                                        deleteOther(mSigScene)
                                    } else {
                                        var sendMessage = false
                                        mSigScene.lights.forEach {
                                            if (MeshNetworkDb.getLightElementDbTransfer().selectNameByUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it.elementId) != null) {
                                                sendMessage = true
                                            }
                                        }
                                        if (sendMessage) {
                                            this.sendDeleteScene = mSigScene
                                            goSendDeleteActivity(mSigScene)
                                        } else {
                                            deleteOther(mSigScene)
                                        }
                                    }
                                }
                                .show()
                        }
                    }
                }
        }
        longEditDialog!!.show()
    }

    @SuppressLint("CheckResult")
    private fun stopStudy(mSigScene: SigScene) {
        if (mSigScene.lights.isNullOrEmpty()) {
            ToastUtils.showShort(getString(R.string.HY_NoneDeviceInfo))
            return
        }
        isHasSuccess = false
        val deviceList = mutableListOf<RoomDeviceChildN>()
        mSigScene.lights.forEach {
            val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(mSigScene.nid, it.elementId)
            if (lightElement != null) {
                val sigNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(lightElement.nid, lightElement.mainUnicast)
                if (sigNode != null) {
                    deviceList.add(RoomDeviceChildN(1, sigNode, lightElement))
                }
            }
        }
        if (deviceList.isEmpty()) {
            ToastUtils.showShort(getString(R.string.HY_NoneDeviceInfo))
            LogUtil.e("场景错误 没有设备")
            return
        }
        val sendMessageList = arrayListOf<SyncMessageBean>()
        deviceList.forEach {
            val syncMessageBean = SyncMessageBean(it.sigNode.name, 0, ArrayList(), ArrayList(), isDevice = 0)
            // The last argument is the element's offset from its node's main unicast; for example
            // element 258 on main unicast 257 gives offset 1. It also passes the element's current
            // lightness and the scene number.
            val mSetLuxStudyMessage = SendMessageUtil.getSetLuxStudyMessage(it.sigNode.unicast, mSigScene.sceneId, it.lightElement.lightness, 0, 0, it.lightElement.unicast - it.lightElement.mainUnicast)
            syncMessageBean.addSyncMessage(message = mSetLuxStudyMessage, elementUnicast = it.lightElement.unicast, elementMainUnicast = it.lightElement.mainUnicast)
            sendMessageList.add(syncMessageBean)
        }
        SendPatchMessageActivity.sendMessagesForCallBack(requireActivity(), getString(R.string.HY_StopLuxConfig), sendMessageList, object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
            // Setting luxConfigEndTime to 0 makes the isStudying check false next time; initCreate
            // then reloads the list from the database.
            override fun onSuccess() {
                isHasSuccess = true
                //停止成功后需要在本地数据库里面设置夜模学习结束时间
                mSigScene.luxConfigEndTime = 0
                //需要保存更新MeshNetworkDb数据库信息
                MeshNetworkDb.getSigSceneDbTransfer().update(mSigScene).subscribe()
                SendOrderActivity.finishCallBack = null
                initCreate()
            }

            override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
            }

            override fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject) {
            }

            override fun onError() {
            }
        }, syncType = SendPatchMessageActivity.Companion.SyncTypeEnum.SCENE.type)
    }

    @SuppressLint("CheckResult")
    private fun hiddenScene(mSigScene: SigScene, hidden: Int) {
        mSigScene.sceneHide = hidden
        //需要保存更新MeshNetworkDb数据库信息
        MeshNetworkDb.getSigSceneDbTransfer().update(mSigScene).subscribe {
            updateSceneList()
        }
    }

    /**
     * Sends a batch of device messages to delete the scene. Each light gets one SyncMessageBean
     * holding a scene delete for its element, plus removal of its group subscription when the
     * scene is bound to a group. Local records are removed in saveDeleteScene once the batch
     * succeeds or the user chooses to skip.
     */
    private fun goSendDeleteActivity(mSigScene: SigScene) {
        val result = arrayListOf<SyncMessageBean>()
        mSigScene.lights.forEach {
            var elementName = it.elementName
            // A light with no saved name takes the element name from the database, or the
            // unknown-device label if the element is missing.
            if (TextUtils.isEmpty(elementName)) {
                val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it.elementId)
                elementName = lightElement?.name ?: getString(R.string.HY_UnknownNetworkDevice)
            }
            val syncMessageBean = SyncMessageBean(elementName, 0, ArrayList(), ArrayList(), isDevice = 3)
            val message: MeshMessage = SendMessageUtil.getSceneDelete(it.elementId, mSigScene.sceneId)
            syncMessageBean.addSyncMessage(message = message, elementUnicast = it.elementId, elementMainUnicast = -1)
            // For a group-bound scene, each light found locally also drops its subscription to
            // groupAddress. A CCT light drops a second one for element unicast + 1 to groupAddress
            // + 1; for example, element 20 with group 100 also removes element 21 from group 101.
            if (mSigScene.needBindGroup == 1 && mSigScene.groupAddress > 0) {
                val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, it.elementId)
                if (lightElement != null) {
                    var meshMessage = SendMessageUtil.getSendDeleteSubscription(lightElement.mainUnicast, lightElement.unicast, mSigScene.groupAddress, 0, 4098)
                    meshMessage.oneKeyType = 26
                    syncMessageBean.addSyncMessage(message = meshMessage, elementUnicast = lightElement.unicast, elementMainUnicast = lightElement.mainUnicast)
                    if (lightElement.isLightConfigCct) {
                        meshMessage = SendMessageUtil.getSendDeleteSubscription(lightElement.mainUnicast, lightElement.unicast + 1, mSigScene.groupAddress + 1, 0, 4098)
                        meshMessage.oneKeyType = 26
                        syncMessageBean.addSyncMessage(message = meshMessage, elementUnicast = lightElement.unicast, elementMainUnicast = lightElement.mainUnicast)
                    }
                }
            }
            result.add(syncMessageBean)
        }
        // Both success and the skip-and-save path run saveDeleteScene; errors leave the local
        // scene in place.
        SendPatchMessageActivity.sendMessagesForCallBack(requireActivity(), getString(R.string.HY_DeleteScene), result, object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback {
            override fun onSuccess() {
                saveDeleteScene()
            }

            override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
                saveDeleteScene()
            }

            override fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject) {
            }

            override fun onError() {
            }
        }, SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Delete.type, SendPatchMessageActivity.Companion.SyncTypeEnum.SCENE.type)
    }

    @SuppressLint("CheckResult")
    private fun deleteOther(mSigScene: SigScene) {
        if (mSigScene.needBindGroup == 1 && mSigScene.groupAddress > 0) {
            val sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(mSigScene.nid, mSigScene.groupAddress)
            if (sigPublisher != null && ObjectUtils.isEmpty(sigPublisher.subscriptions)) {
                MeshNetworkDb.getSigPublisherDbTransfer().delete(sigPublisher).subscribe()
            }
        }
        MeshNetworkDb.getSigSceneDbTransfer().delete(mSigScene).subscribe()
        // Schedules are matched by the scene's nid and sceneId. Each match gets sceneNumber 0 so
        // it no longer points at the deleted scene.
        val sigScheduleList = MeshNetworkDb.getSigScheduleDbTransfer().selectByNidAndSceneNumber(mSigScene.nid, mSigScene.sceneId)
        sigScheduleList?.forEach { sigSchedule ->
            //只要是有关联的场景定时器，定时器里面的关联场景都需要清空一下
            sigSchedule.sceneNumber = 0
            MeshNetworkDb.getSigScheduleDbTransfer().update(sigSchedule).subscribe()
        }
        AppGlobalData.uploadHttpFromDb {
            ToastUtils.showShort(getString(R.string.HY_Success))
            updateSceneList()
        }
    }

    /**
     * Runs after devices have been told to delete sendDeleteScene; it returns at once when none is
     * stored. Unlike deleteOther, a bound publisher is deleted whatever its subscriptions, and
     * publisher and main-screen refresh events are posted instead of rebuilding the list here.
     */
    private fun saveDeleteScene() {
        if (sendDeleteScene == null) return
        if (sendDeleteScene!!.needBindGroup == 1 && sendDeleteScene!!.groupAddress > 0) {
            val sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(sendDeleteScene!!.nid, sendDeleteScene!!.groupAddress)
            if (sigPublisher != null) {
                MeshNetworkDb.getSigPublisherDbTransfer().delete(sigPublisher).subscribe()
            }
            // Posted for any group-bound scene, even when no publisher record was found.
            RxBus.send(UpdateSigPublisherEvent())
        }
        MeshNetworkDb.getSigSceneDbTransfer().delete(sendDeleteScene).subscribe()
        val sigScheduleList = MeshNetworkDb.getSigScheduleDbTransfer().selectByNidAndSceneNumber(sendDeleteScene!!.nid, sendDeleteScene!!.sceneId)
        sigScheduleList?.forEach { sigSchedule ->
            //只要是有关联的场景定时器，定时器里面的关联场景都需要清空一下
            sigSchedule.sceneNumber = 0
            MeshNetworkDb.getSigScheduleDbTransfer().update(sigSchedule).subscribe()
        }
        ToastUtils.showShort(getString(R.string.HY_Done))
        // Asks the main screen to refresh the scene fragment; the upload below is started with an
        // empty callback.
        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_SCENE_FRAGMENT))
        AppGlobalData.uploadHttpFromDb {
        }
    }

    /**
     * Only an OK result from the send-order screen, identified by its request code, leads to the
     * local delete cleanup for sendDeleteScene.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == SendSceneOrderActivity.SEND_ORDER_REQUEST_CODE) {
            saveDeleteScene()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending double-tap timer so it cannot try to open a popup after the view is
        // gone.
        doubleTapDisposable?.dispose()
    }
}
