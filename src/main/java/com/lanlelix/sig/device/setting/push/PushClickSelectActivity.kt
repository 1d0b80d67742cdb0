/*
 * Lets the user pick what one push-button click does: on/off toggle, off, on, scene, out or
 * invalid, stored as clickType 0 to 5. The choice is returned to the caller when the user taps
 * save. initCreate reads the launch extras and builds dataList. setListener and onClick change
 * clickType, and refreshSelect (always after clearSelect) redraws the rows from that state. For
 * NCS devices with clickFunction 1 or 6, the scene row can hold one scene or an ordered list of up
 * to six. The list is edited through a drag-enabled adapter, scene pickers and onActivityResult,
 * and is serialized into multiScene by setMultiSceneValue.
 */
package com.lanlelix.sig.device.setting.push

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityPushClickSelectBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.util.DbDataUtil
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigScene

class PushClickSelectActivity : BaseActivity<ActivityPushClickSelectBinding>(), View.OnClickListener {
    /**
     * Current click action, matching the onClick rows: 0 on/off, 1 off, 2 on, 3 scene, 4 out, 5
     * invalid; any other value is drawn as invalid.
     */
    var clickType = 5

    /**
     * Only values 1, 3 and 6 change behavior: 3 disables the on/off row and forces the plain scene
     * picker, while 1 and 6 enable the multi-scene panel on NCS devices.
     */
    var clickFunction = 0

    /**
     * Any nonzero value hides the on/off row, and a clickType of 0 is then shown on the invalid
     * row instead.
     */
    var jumpType = 0

    /**
     * Scene id passed in by the caller; used as the fallback whenever mScene is null, and replaced
     * by the single-scene picker result.
     */
    var initSceneId = 0

    var titleStr: String? = null

    /**
     * 0 = single scene, 1 = cycle through several scenes; equals the index of the two labels set
     * on the selector in initCreate.
     */
    var isMultiScene = 0

    /**
     * Scene ids in list order as text like "[3,7]", parsed back with Gson when the list is rebuilt
     * and returned as-is on save.
     */
    var multiScene = ""

    var isNCSDevice = false

    /**
     * Scene chosen in single mode or by the plain picker; only sent back on save when non-null.
     */
    var mScene: SigScene? = null

    /**
     * Rows of the multi-scene list; a bean with a null sigScene is the "add" slot, kept last and
     * present only while fewer than six rows exist.
     */
    var dataList: MutableList<PushClickMultiSceneBean> = mutableListOf()

    var mAdapter: PushClickMultiSceneAdapter? = null

    // Multi Scene drag start
    var mDragStatus = false

    /**
     * Request codes that let onActivityResult tell the single-scene picker (2025) from the
     * multi-scene picker (2026) apart from REQUEST_DEFAULE_CODE.
     */
    val PUSH_CLICK_SELECTOR_SCENE_REQUEST_CODE_SINGLE = 2025

    val PUSH_CLICK_SELECTOR_SCENE_REQUEST_CODE_MULTI = 2026

    // Multi Scene drag
    var mDragListener: OnItemDragListener = object : OnItemDragListener {
        var startPos = 0
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            LogUtils.d(this::class.java.name, "drag start:$pos")
            startPos = pos
        }

        override fun onItemDragMoving(
            source: RecyclerView.ViewHolder,
            from: Int,
            target: RecyclerView.ViewHolder,
            to: Int
        ) {
            LogUtils.d(this::class.java.name,"move from: ${source.adapterPosition} to: ${target.adapterPosition}")
        }

        // After a drag the "add" slot may have been moved, so the first null row is removed,
        // multiScene is rebuilt from the new order, and the slot is appended again at the end.
        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            LogUtils.d(this::class.java.name,"drag end:$pos")
            if (mDragStatus){
                for ((index, item) in dataList.withIndex()){
                    if (item.sigScene == null){
                        dataList.removeAt(index)
                        break
                    }
                }
                setMultiSceneValue()
                // Re-adds the slot only below six rows; for example, five scenes plus the slot
                // come back as the same five in new order plus one slot.
                if (dataList.size < 6) {
                    dataList.add(PushClickMultiSceneBean(null))
                }
                mAdapter!!.setList(dataList)
            }
        }
    }

    override fun createViewBinding() = ActivityPushClickSelectBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int {
        return R.layout.activity_push_click_select
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_SingleClick)
    }

    /**
     * Defaults apply when an extra is missing: clickType 5 selects invalid and clickFunction 1
     * enables the multi-scene panel for NCS devices.
     */
    override fun initCreate() {
        clickType = intent.getIntExtra("clickType", 5)
        clickFunction = intent.getIntExtra("clickFunction", 1)
        jumpType = intent.getIntExtra("jumpType", 0)
        initSceneId = intent.getIntExtra("initSceneId", 0)
        titleStr = intent.getStringExtra("titleStr")
        isMultiScene = intent.getIntExtra("isMultiScene", 0)
        multiScene = intent.getStringExtra("multiScene") ?: ""
        isNCSDevice = intent.getBooleanExtra("isNCSDevice", false)
        if (jumpType != 0) {
            viewBinding.llPushClickSelectOnOff.visibility = View.GONE
        }
        setTitleText(titleStr)
        // Only NCS devices with clickFunction other than 3 get a scene list; every other case
        // hides the multi-scene panel.
        if (isNCSDevice) {
            if (clickFunction != 3) {
                // The title bar's right icon toggles drag mode; it shows the cancel icon while
                // dragging and the move icon otherwise, and the adapter is redrawn so rows show or
                // hide their drag handles.
                if (clickFunction == 1 || clickFunction == 6) {
                    setBarContent ({
                        if (isMultiScene != 0) {
                            mDragStatus = if (mDragStatus){
                                setBarRightImageResource(R.mipmap.icon_move)
                                false
                            } else {
                                setBarRightImageResource(R.mipmap.icon_cancel)
                                true
                            }
                            mAdapter?.isMultiScene = isMultiScene
                            mAdapter?.isDragView = mDragStatus
                            mAdapter?.notifyDataSetChanged()
                        } else {
                            mDragStatus = false
                            mAdapter?.isMultiScene = isMultiScene
                            mAdapter?.isDragView = mDragStatus
                            mAdapter?.notifyDataSetChanged()
                            setBarRightImageResource(R.mipmap.icon_move)
                        }
                    },"", R.mipmap.icon_move)
                }
                // Label order fixes the mapping: position 0 is single scene and position 1 is
                // cycle scene, the same values isMultiScene holds.
                viewBinding.btsllPushClickMultiScene.setArrStr(arrayListOf(getString(R.string.HY_PushCallSingleScene), getString(R.string.HY_PushCallCycleScene)))
                dataList.clear()
                // Rebuilds the list from the saved id string. Ids at or above
                // K10Lightness_SceneID, or equal to either SV_T id, are built locally with a name
                // from DbDataUtil. Other ids are looked up in the current network's database, and
                // ids not found there are silently dropped.
                if (isMultiScene == 1) {
                    if (!TextUtils.isEmpty(multiScene)) {
                        //上次的场景id集合
                        val sceneIds = GsonUtils.fromJson<List<Int>>(multiScene, object : TypeToken<List<Int>?>() {}.type)
                        for (sceneId in sceneIds) {
                            val scene: SigScene?
                            if (DbDataUtil.K10Lightness_SceneID <= sceneId
                                || sceneId == DbDataUtil.SV_T1_SceneID
                                || sceneId == DbDataUtil.SV_T2_SceneID
                            ) {
                                //特殊场景
                                scene = SigScene(DbDataUtil.getSceneName(sceneId), sceneId, 0)
                                dataList.add(PushClickMultiSceneBean(scene))
                            } else {
                                scene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid, sceneId
                                )
                                scene?.let {
                                    dataList.add(PushClickMultiSceneBean(it))
                                }
                            }
                        }
                    }
                    // Appends the "add" slot only while there is room, so six saved scenes produce
                    // six rows and no slot.
                    if (dataList.size < 6) {
                        dataList.add(PushClickMultiSceneBean(null))
                    }
                } else {
                    // Single mode holds exactly one row: the scene for initSceneId when it
                    // resolves, else a lone empty slot added below.
                    if (initSceneId > 0) {
                        if (DbDataUtil.K10Lightness_SceneID <= initSceneId
                            || initSceneId == DbDataUtil.SV_T1_SceneID
                            || initSceneId == DbDataUtil.SV_T2_SceneID
                        ) {
                            //特殊场景
                            mScene = SigScene(DbDataUtil.getSceneName(initSceneId), initSceneId, 0)
                            dataList.add(PushClickMultiSceneBean(mScene))
                        } else {
                            mScene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(
                                AppGlobalData.getCurrentSigNetwork()!!.nid, initSceneId
                            )
                            mScene?.let {
                                dataList.add(PushClickMultiSceneBean(it))
                            }
                        }

                    }
                    if (dataList.size <= 0) {
                        dataList.add(PushClickMultiSceneBean(null))
                    }
                }
            } else {
                viewBinding.llPushClickPushClickMultiCsene.visibility = View.GONE
            }
        } else {
            viewBinding.llPushClickPushClickMultiCsene.visibility = View.GONE
        }
        refreshSelect()
    }

    override fun setListener() {
        // With jumpType 0 and clickFunction 3 the on/off row gets no listener, so that action
        // cannot be chosen; its background is grayed in clearSelect.
        if (!(jumpType == 0 && clickFunction == 3)) { // 此条件不显示关
            viewBinding.llPushClickSelectOnOff.setOnClickListener(this)
        }
        viewBinding.llPushClickSelectOff.setOnClickListener(this)
        viewBinding.llPushClickSelectOn.setOnClickListener(this)
        viewBinding.llPushClickSelectScene.setOnClickListener(this)
        viewBinding.llPushClickSelectOut.setOnClickListener(this)
        viewBinding.llPushClickSelectInvalid.setOnClickListener(this)

        // Returns the whole selection to the caller, including isMultiScene and multiScene even
        // when the list was not touched.
        viewBinding.tvPushClickSelectSave.setOnClickListener {
            //保存数据
            val intent = Intent()
            mScene?.let {
                intent.putExtra("selectScene", it)
            }
            intent.putExtra("jumpType", jumpType)
            intent.putExtra("isMultiScene", isMultiScene)
            intent.putExtra("multiScene", multiScene)
            //不支持此类型，自动转化为invalid
            if (jumpType != 0 && clickType == 5) {
                // With a nonzero jumpType a clickType of 5 is sent as 0; refreshSelect draws 0 on
                // the invalid row in that case, so the display is unchanged.
                clickType = 0
            }
            intent.putExtra("clickType", clickType)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Switching between single and cycle mode rebuilds dataList from multiScene or initSceneId
        // using the same rules as initCreate. Because multiScene keeps the last edited list,
        // switching away and back restores those edits. It relies on mAdapter already existing.
        viewBinding.btsllPushClickMultiScene.setOnItemSelectedListener { newPos, label ->
            if (isMultiScene != newPos) {
                isMultiScene = newPos
                // Leaving cycle mode also leaves drag mode and resets the bar icon.
                if (isMultiScene == 0){
                    mDragStatus = false
                    setBarRightImageResource(R.mipmap.icon_move)
                    mAdapter!!.isDragView = mDragStatus
                }
                mAdapter!!.isMultiScene = isMultiScene
                dataList.clear()
                if (isMultiScene == 1) {
                    if (!TextUtils.isEmpty(multiScene)) {
                        //上次的场景id集合
                        val sceneIds = GsonUtils.fromJson<List<Int>>(multiScene, object : TypeToken<List<Int>?>() {}.type)
                        for (sceneId in sceneIds) {
                            val scene: SigScene?
                            if (DbDataUtil.K10Lightness_SceneID <= sceneId
                                || sceneId == DbDataUtil.SV_T1_SceneID
                                || sceneId == DbDataUtil.SV_T2_SceneID
                            ) {
                                //特殊场景
                                scene = SigScene(DbDataUtil.getSceneName(sceneId), sceneId, 0)
                                dataList.add(PushClickMultiSceneBean(scene))

                            } else {
                                scene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid, sceneId
                                )
                                scene?.let {
                                    dataList.add(PushClickMultiSceneBean(it))
                                }
                            }
                        }
                    }

                    // Same capacity rule as initCreate: the empty slot is only added below six
                    // rows.
                    if (dataList.size < 6) {
                        dataList.add(PushClickMultiSceneBean(null))
                    }
                } else {
                    if (initSceneId > 0) {
                        if (DbDataUtil.K10Lightness_SceneID <= initSceneId
                            || initSceneId == DbDataUtil.SV_T1_SceneID
                            || initSceneId == DbDataUtil.SV_T2_SceneID
                        ) {
                            //特殊场景
                            mScene = SigScene(DbDataUtil.getSceneName(initSceneId), initSceneId, 0)
                            dataList.add(PushClickMultiSceneBean(mScene))
                        } else {
                            mScene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(
                                AppGlobalData.getCurrentSigNetwork()!!.nid, initSceneId
                            )
                            mScene?.let {
                                dataList.add(PushClickMultiSceneBean(it))
                            }
                        }
                    }
                    // An unresolved or missing initSceneId still leaves one empty slot so the user
                    // has a row to tap.
                    if (dataList.size <= 0) {
                        dataList.add(PushClickMultiSceneBean(null))
                    }
                }
                refreshSelect()
            }
        }
    }

    /**
     * Collects the scene ids of every non-empty row in list order and writes them as a bracketed,
     * comma-separated list; ids 3 and 7 give "[3,7]", and an empty list gives "[]".
     */
    private fun setMultiSceneValue() {
        val clickTypeList: MutableList<Int?> = mutableListOf()
        for (sceneBean in dataList) {
            val scene = sceneBean.sigScene
            if (scene?.sceneId != null) {
                clickTypeList.add(scene.sceneId)
            }
        }
        multiScene = "[" + clickTypeList.joinToString(",") + "]"
    }

    // 清除选中
    private fun clearSelect() {
        // Resets every row to unselected so refreshSelect only has to highlight the current
        // clickType.
        viewBinding.tvPushClickSelectOnOff.setTextColor(resources.getColor(R.color.black))
        viewBinding.tvPushClickSelectOn.setTextColor(resources.getColor(R.color.black))
        viewBinding.tvPushClickSelectOff.setTextColor(resources.getColor(R.color.black))
        viewBinding.tvPushClickSelectScene.setTextColor(resources.getColor(R.color.black))
        viewBinding.tvPushClickSelectOut.setTextColor(resources.getColor(R.color.black))
        viewBinding.tvPushClickSelectInvalid.setTextColor(resources.getColor(R.color.black))
        viewBinding.ivPushClickSelectOnOff.visibility = View.INVISIBLE
        viewBinding.ivPushClickSelectOn.visibility = View.INVISIBLE
        viewBinding.ivPushClickSelectOff.visibility = View.INVISIBLE
        viewBinding.ivPushClickSelectOut.visibility = View.INVISIBLE
        viewBinding.ivPushClickSelectInvalid.visibility = View.INVISIBLE
        // With no scene at all the scene row shows an untinted arrow as a hint to open the scene
        // list; otherwise it shows the scene's name.
        if (mScene == null && initSceneId <= 0) {
            //跳转场景列表
            viewBinding.tvPushClickSelectSceneContent.visibility = View.INVISIBLE
            viewBinding.ivPushClickSelectSceneContent.visibility = View.VISIBLE
            viewBinding.ivPushClickSelectSceneContent.setImageResource(R.mipmap.next)
            viewBinding.ivPushClickSelectSceneContent.imageTintList = null
        } else {
            viewBinding.ivPushClickSelectSceneContent.visibility = View.GONE
            // mScene wins over initSceneId, so a picker result is shown even before save.
            var sceneId: Int? = initSceneId
            if (mScene != null) {
                sceneId = mScene?.getSceneId()
            }
            viewBinding.tvPushClickSelectSceneContent.text = DbDataUtil.getSceneName(sceneId!!)
            // In NCS cycle mode the name is hidden because the scenes are listed in the panel
            // below instead.
            if (isNCSDevice && isMultiScene == 1) {
                viewBinding.tvPushClickSelectSceneContent.visibility = View.INVISIBLE
            } else {
                viewBinding.tvPushClickSelectSceneContent.visibility = View.VISIBLE
            }
        }
        // The multi-scene panel is hidden on every redraw and only re-shown by the scene case of
        // refreshSelect.
        viewBinding.llPushClickPushClickMultiCsene.visibility = View.GONE
        if (clickFunction == 3){
            viewBinding.llPushClickSelectOnOff.background = ContextCompat.getDrawable(this, R.color.gray_ripple)
        }
    }

    /**
     * Redraws the whole selection from clickType; callers change state first and then call this,
     * so it must stay free of side effects other than lazily creating mAdapter.
     */
    private fun refreshSelect() {
        clearSelect()
        when (clickType) {
            0 -> {
                // The on/off row is hidden when jumpType is nonzero, so clickType 0 highlights the
                // invalid row there.
                if (jumpType == 0) {
                    viewBinding.ivPushClickSelectOnOff.visibility = View.VISIBLE
                    viewBinding.tvPushClickSelectOnOff.setTextColor(resources.getColor(R.color.theme_color))
                } else {
                    viewBinding.ivPushClickSelectInvalid.visibility = View.VISIBLE
                    viewBinding.tvPushClickSelectInvalid.setTextColor(resources.getColor(R.color.theme_color))
                }
            }
            1 -> {
                viewBinding.ivPushClickSelectOff.visibility = View.VISIBLE
                viewBinding.tvPushClickSelectOff.setTextColor(resources.getColor(R.color.theme_color))
            }
            2 -> {
                viewBinding.ivPushClickSelectOn.visibility = View.VISIBLE
                viewBinding.tvPushClickSelectOn.setTextColor(resources.getColor(R.color.theme_color))
            }
            // Selected scene: the row turns theme-colored and its icon becomes a tinted check
            // mark. The visible check mark is what makes the next tap on this row open the picker
            // in onClick.
            3 -> {
                viewBinding.tvPushClickSelectScene.setTextColor(resources.getColor(R.color.theme_color))
                var sceneId: Int? = initSceneId
                if (mScene != null) {
                    sceneId = mScene?.getSceneId()
                }
                viewBinding.tvPushClickSelectSceneContent.text = DbDataUtil.getSceneName(sceneId!!)
                viewBinding.ivPushClickSelectSceneContent.setImageResource(R.mipmap.success)
                viewBinding.ivPushClickSelectSceneContent.visibility = View.VISIBLE
                viewBinding.ivPushClickSelectSceneContent.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        R.color.theme_color
                    )
                )
                //多场景推送
                if (isNCSDevice && (clickFunction == 1 || clickFunction == 6)) {
                    viewBinding.llPushClickPushClickMultiCsene.visibility = View.VISIBLE
                    viewBinding.btsllPushClickMultiScene.setSelectPosition(isMultiScene)
                    // The adapter is created only the first time the scene case is drawn; later
                    // redraws just push dataList into it.
                    if (mAdapter == null){
                        mAdapter = PushClickMultiSceneAdapter(isMultiScene, mDragStatus, dataList)
                        viewBinding.rvPushClickMultiScene.layoutManager = LinearLayoutManager(this)
                        viewBinding.rvPushClickMultiScene.adapter = mAdapter
                        // Add draggable
                        mAdapter!!.draggableModule.isSwipeEnabled = false
                        mAdapter!!.draggableModule.isDragEnabled = true
                        mAdapter!!.draggableModule.isDragOnLongPressEnabled = false

                        // The drag listener rewrites multiScene at drag end, so order changes
                        // survive to save.
                        mAdapter!!.draggableModule.setOnItemDragListener(mDragListener)
                        // 只允许上下拖动，不允许左右拖动
                        mAdapter!!.draggableModule.itemTouchHelperCallback.setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                        // 设置拖动开关的id
                        mAdapter!!.draggableModule.toggleViewId = R.id.rl_push_click_multi_scene_drag
                        // In cycle mode taps are ignored while dragging, and only the empty slot
                        // opens the multi-picker. The picker is limited to 6 minus the scenes
                        // already listed; for example, four scenes leave room for two more.
                        mAdapter!!.setOnItemClickListener { adapter, view, position ->
                            val item = adapter.getItem(position) as PushClickMultiSceneBean
                            if (isMultiScene == 1) {
                                if (mDragStatus) {
                                    return@setOnItemClickListener
                                }
                                // Counting non-empty rows rather than using dataList.size keeps
                                // the empty slot out of the remaining-capacity figure.
                                if (item.sigScene == null) {
                                    var sceneNum = 0
                                    for (sceneBean in dataList) {
                                        if (sceneBean.sigScene != null) {
                                            sceneNum++
                                        }
                                    }
                                    SimpleSceneSelectActivity.goSceneSelectActivity(
                                        this@PushClickSelectActivity,
                                        PUSH_CLICK_SELECTOR_SCENE_REQUEST_CODE_MULTI,
                                        0, //单个场景时才使用.
                                        false,
                                        false,
                                        false,
                                        true,
                                        true,
                                        true,
                                        6 - sceneNum
                                    )
                                }
                            } else {
                                //单个场景
                                SimpleSceneSelectActivity.goSceneSelectActivity(
                                    this@PushClickSelectActivity,
                                    PUSH_CLICK_SELECTOR_SCENE_REQUEST_CODE_SINGLE,
                                    activitySelectSceneId = item.sigScene?.sceneId ?: initSceneId //单个场景时才使用.
                                )
                            }
                        }
                        // Long press on a listed scene in cycle mode asks before deleting it;
                        // empty slots and drag mode ignore long press, and the event is always
                        // consumed.
                        mAdapter!!.setOnItemLongClickListener { adapter, view, position ->
                            val item = adapter.getItem(position) as PushClickMultiSceneBean
                            //多场景
                            if (isMultiScene == 1) {
                                if (mDragStatus) {
                                    return@setOnItemLongClickListener true
                                }
                                if (item.sigScene != null) {
                                    OkCancelDialog(this@PushClickSelectActivity, getString(R.string.HY_DeleteConfirm))
                                        .setOkOnClickListener {
                                            // Removes the scene, then the old slot, rebuilds
                                            // multiScene, and re-adds the slot at the end, so six
                                            // scenes minus one gives five scenes plus a slot.
                                            dataList.remove(item)
                                            for ((index, sceneBean) in dataList.withIndex()) {
                                                if (sceneBean.sigScene == null) {
                                                    dataList.removeAt(index)
                                                    break
                                                }
                                            }
                                            setMultiSceneValue()
                                            if (dataList.size < 6) {
                                                dataList.add(PushClickMultiSceneBean(null))
                                            }
                                            mAdapter!!.notifyDataSetChanged()
                                        }
                                        .show()
                                }
                            }
                            true
                        }
                    }else{
                        // Reuses the existing adapter with the current list.
                        mAdapter?.setList(dataList)
                    }
                }
            }
            4 -> {
                viewBinding.ivPushClickSelectOut.visibility = View.VISIBLE
                viewBinding.tvPushClickSelectOut.setTextColor(resources.getColor(R.color.theme_color))
            }
            5 -> {
                viewBinding.ivPushClickSelectInvalid.visibility = View.VISIBLE
                viewBinding.tvPushClickSelectInvalid.setTextColor(resources.getColor(R.color.theme_color))
            }
            else -> {
                viewBinding.ivPushClickSelectInvalid.visibility = View.VISIBLE
                viewBinding.tvPushClickSelectInvalid.setTextColor(resources.getColor(R.color.theme_color))
            }
        }
    }

    /**
     * Any row tap shows the save button, sets clickType for that row, and redraws.
     */
    override fun onClick(v: View) {
        //显示保存按钮
        viewBinding.tvPushClickSelectSave.visibility = View.VISIBLE
        when (v.id) {
            R.id.ll_push_click_select_on_off -> {
                clickType = 0
            }
            R.id.ll_push_click_select_off -> {
                clickType = 1
            }
            R.id.ll_push_click_select_on -> {
                clickType = 2
            }
            R.id.ll_push_click_select_scene -> {
                clickType = 3
                // Non-NCS devices and clickFunction 3 use the plain scene picker, opened only
                // while the scene icon is visible. That is the case when no scene is set (arrow)
                // or when scene was already selected (check mark). Picking scene for the first
                // time with a known scene just selects it.
                if (!isNCSDevice || clickFunction == 3) {
                    //未配置场景，跳转场景列表
                    if (viewBinding.ivPushClickSelectSceneContent.visibility == View.VISIBLE) {
                        SimpleSceneSelectActivity.goSceneSelectActivity(
                            this@PushClickSelectActivity,
                            REQUEST_DEFAULE_CODE,
                            mScene?.sceneId ?: initSceneId
                        )
                    }
                }
            }
            R.id.ll_push_click_select_out -> {
                clickType = 4
            }
            R.id.ll_push_click_select_invalid -> {
                clickType = 5
            }
        }
        refreshSelect()
    }

    /**
     * Every branch ends in refreshSelect, so the screen redraws even when the picker is cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_DEFAULE_CODE -> {
                // A cancelled plain picker clears mScene; clearSelect then falls back to
                // initSceneId, or shows the arrow when that is not positive.
                if (resultCode == RESULT_OK && data != null) {
                    mScene = data.getParcelableExtra("selectScene")
                } else {
                    mScene = null
                }
            }
            // Single-picker result replaces the list with that one scene and makes it the new
            // initSceneId, so later mode switches rebuild from it.
            PUSH_CLICK_SELECTOR_SCENE_REQUEST_CODE_SINGLE -> {
                if (resultCode == RESULT_OK && requestCode == PUSH_CLICK_SELECTOR_SCENE_REQUEST_CODE_SINGLE) {
                    mScene = data!!.getParcelableExtra("selectScene")
                    initSceneId = mScene!!.sceneId
                    isMultiScene = 0
                    dataList.clear()
                    dataList.add(PushClickMultiSceneBean(mScene))
                }
            }
            // Multi-picker result is appended after the existing scenes; the slot is removed first
            // so new ids land before it, and unresolved database ids are skipped.
            PUSH_CLICK_SELECTOR_SCENE_REQUEST_CODE_MULTI -> {
                if (resultCode == RESULT_OK && requestCode == PUSH_CLICK_SELECTOR_SCENE_REQUEST_CODE_MULTI) {
                    val sceneList = data!!.getIntegerArrayListExtra("selectSceneList")
                    // Cycle mode is set even if the returned list is empty, in which case the rows
                    // stay as they were.
                    isMultiScene = 1
                    if (!ObjectUtils.isEmpty(sceneList)) {
                        if (sceneList!!.size > 0) {
                            for ((index, sceneBean) in dataList.withIndex()) {
                                if (sceneBean.sigScene == null) {
                                    dataList.removeAt(index)
                                    break
                                }
                            }
                            for (sceneId in sceneList) {
                                val sceneBean: PushClickMultiSceneBean
                                val scene: SigScene?
                                if (DbDataUtil.K10Lightness_SceneID <= sceneId
                                    || sceneId == DbDataUtil.SV_T1_SceneID
                                    || sceneId == DbDataUtil.SV_T2_SceneID
                                ) {
                                    //特殊场景
                                    scene = SigScene(DbDataUtil.getSceneName(sceneId), sceneId, 0)
                                    sceneBean = PushClickMultiSceneBean(scene)
                                    dataList.add(sceneBean)
                                } else {
                                    scene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(
                                        AppGlobalData.getCurrentSigNetwork()!!.nid, sceneId
                                    )
                                    if (scene != null) {
                                        sceneBean = PushClickMultiSceneBean(scene)
                                        dataList.add(sceneBean)
                                    }
                                }
                            }
                            // multiScene is rebuilt only after all new rows are in, keeping its
                            // order equal to the list's.
                            setMultiSceneValue()
                            if (dataList.size < 6) {
                                dataList.add(PushClickMultiSceneBean(null))
                            }
                        }
                    }
                }
            }
        }
        refreshSelect()
    }

    companion object {
        /**
         * Starts this screen for a result; the caller reads back selectScene, jumpType,
         * isMultiScene, multiScene and clickType from the save intent.
         */
        fun goPushClickActivity(
            activity: Activity,
            requestCode: Int,
            clickFunction: Int,
            clickType: Int,
            jumpType: Int,
            initSceneId: Int,
            titleStr: String,
            isMultiScene: Int,
            multiScene: String,
            isNCSDevice : Boolean = false
        ) {
            val intent = Intent(activity, PushClickSelectActivity::class.java)
            intent.putExtra("clickFunction", clickFunction)
            intent.putExtra("clickType", clickType)
            intent.putExtra("jumpType", jumpType)
            intent.putExtra("initSceneId", initSceneId)
            intent.putExtra("titleStr", titleStr)
            intent.putExtra("isMultiScene", isMultiScene)
            intent.putExtra("multiScene", multiScene)
            intent.putExtra("isNCSDevice", isNCSDevice)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
