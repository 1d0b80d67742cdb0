/*
 * Shows the current mesh network's scenes as a list and returns the user's choice to the calling
 * screen as an activity result. goSceneSelectActivity packs the options into Intent extras and
 * initCreate reads them back. Each onResume rebuilds sceneList: it is cleared or refilled by
 * AppInitUtil.initSceneList, then database scenes with lights are added by name, then those
 * without lights. The first load creates SimpleSceneSelectAdapter over that same list and wires
 * tap handling, and later loads hand the rebuilt list to it and reapply earlier selections by ID.
 * The done button reads the selection back from the adapter.
 */
package com.lanlelix.sig.scene.simple

import android.app.Activity
import android.content.Intent
import android.os.Parcelable

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.databinding.ActivitySimpleSceneSelectBinding
import com.lanlelix.sig.scene.create.CreateSceneActivity
import com.lanlelix.sig.util.AppInitUtil
import com.galrabex.novel.rx.SchedulerTransformer

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigScene

class SimpleSceneSelectActivity : BaseActivity<ActivitySimpleSceneSelectBinding>() {

    private var canSelectNotLight = false
    private var isHideBaseScene = false
    private var isHideTimeScene = false
    private var isMultiSceneSelector = false
    /**
     * ID of the scene to preselect on the first load, or -1 when the caller passes none.
     */
    private var activitySelectSceneId = -1
    /**
     * When true, tapping a selected scene deselects it; when false, a tap only ever selects.
     */
    private var isReverseSelect = true
    private var hasSVSceneID = true
    /**
     * Limit on how many scenes may be selected at once in multi-select mode.
     */
    private var multiSceneMaxCount = 6
    /**
     * The same list object is given to the adapter, so refilling it in onResume changes the
     * adapter's data.
     */
    private var sceneList: MutableList<SigScene> = mutableListOf()
    private var adapter: SimpleSceneSelectAdapter? = null
    override fun createViewBinding(): ActivitySimpleSceneSelectBinding {
        return ActivitySimpleSceneSelectBinding.inflate(layoutInflater)
    }

    override fun getLayoutId() = R.layout.activity_simple_scene_select

    override fun onTitleText(): String {
        return getString(
            R.string.HY_SelectScene
        )
    }

    override fun initCreate() {
        // Keys must match those written in goSceneSelectActivity, and these defaults mirror that
        // method's parameter defaults.
        activitySelectSceneId = intent.getIntExtra("activitySelectSceneId", -1)
        isHideTimeScene = intent.getBooleanExtra("isHideTimeScene", false)
        isHideBaseScene = intent.getBooleanExtra("isHideBaseScene", false)
        canSelectNotLight = intent.getBooleanExtra("canSelectNotLight", false)
        isReverseSelect = intent.getBooleanExtra("isReverseSelect", true)
        hasSVSceneID = intent.getBooleanExtra("hasSVSceneID", true)
        isMultiSceneSelector = intent.getBooleanExtra("isMultiSceneSelector",false)
        multiSceneMaxCount = intent.getIntExtra("multiSceneMaxCount",6)
        // The title bar action opens CreateSceneActivity, and a newly created scene appears on
        // return because onResume reloads the list.
        setBarContent({
            goToActivity(CreateSceneActivity::class.java)
        }, "", R.mipmap.add)
        
    }

    override fun setListener() {

        viewBinding.tvSimpleSceneDone.setOnClickListener {
            // If done is tapped before the first query has emitted, the screen closes without
            // setResult, so the caller gets the default cancelled result.
            if (adapter == null) {
                finish()
                return@setOnClickListener
            }
            val intent = Intent()
            if (isMultiSceneSelector) {
                // Multi-select returns the IDs of every selected scene in list order, and the list
                // may be empty.
                intent.putIntegerArrayListExtra("selectSceneList", adapter!!.getMultiSelectScene())
            }else{
                val selectedScene = adapter!!.getSelectScene()
                // With nothing selected the result is still RESULT_OK, but without a "selectScene"
                // extra.
                if (selectedScene != null) {
                    intent.putExtra("selectScene", selectedScene as Parcelable)
                }
            }

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Saves selected IDs before the list is rebuilt, so the selection can be reapplied by ID
        // afterwards.
        val selectedIds = sceneList.filter { it.isSelected }.map { it.sceneId }.toMutableSet()
        if (isHideBaseScene){
            sceneList.clear()
        }else{
            AppInitUtil.initSceneList(sceneList, hasSVSceneID)
        }

        // The list is filled only in the subscribe callback, so the screen stays empty until the
        // query emits; a current network must exist for the !! to pass.
        MeshNetworkDb.getSigSceneDbTransfer()
            .selectAllByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
            .compose(SchedulerTransformer.transformerMayBe())
            .subscribe {
                val onLightList = ArrayList<SigScene>()
                val noLightList = ArrayList<SigScene>()
                for (item in it) {
                    // scene types 7 and 10 are time scenes
                    if ((item.sceneHide==0)&&!(isHideTimeScene && (item.sceneType == 7 || item.sceneType == 10))) {
                        if (item.lights.isNotEmpty()) {
                            onLightList.add(item)
                        }else{
                            noLightList.add(item)
                        }
                    }
                }
                // The result is scenes with lights sorted by name, followed by scenes without
                // lights sorted by name.
                if (onLightList.size > 1) {
                    onLightList.sortBy { it.name }
                }
                sceneList.addAll(onLightList)

                if (noLightList.size > 1) {
                    noLightList.sortBy { it.name }
                }
                sceneList.addAll(noLightList)
                // On first load only the first scene whose ID matches the caller's selection is
                // preselected. Later resumes restore the selections made on this screen.
                if (adapter == null) {
                    // Only the first scene with the caller's ID is marked, even if several share
                    // it.
                    for (scene in sceneList) {
                        if (scene.sceneId == activitySelectSceneId) {
                            scene.isSelected = true
                            break
                        }
                    }
                } else {
                    for (scene in sceneList) {
                        // Removing each ID as it matches marks at most one scene per saved ID;
                        // with two scenes of ID 5 and one saved 5, only the first is reselected.
                        if (selectedIds.remove(scene.sceneId)) {
                            scene.isSelected = true
                        }
                    }
                }
                // The recycler, divider and click listener are set up once, when the adapter does
                // not yet exist.
                if (adapter == null) {
                    viewBinding.rvSimpleSceneSelect.layoutManager = LinearLayoutManager(this)
                    viewBinding.rvSimpleSceneSelect.addItemDecoration(
                        RecycleViewDivider(
                            this,
                            LinearLayoutManager.HORIZONTAL
                        )
                    )
                    adapter = SimpleSceneSelectAdapter(
                        R.layout.item_simple_scene_select,
                        sceneList,
                        isHideBaseScene,
                        canSelectNotLight
                    )
                    viewBinding.rvSimpleSceneSelect.adapter = adapter
                    adapter?.setOnItemClickListener { _, _, position ->
                        val item = adapter!!.getItem(position)
                        // Same rule the adapter uses for the white background: taps on greyed
                        // scenes without lights, which are not base scenes, are ignored unless
                        // canSelectNotLight.
                        if (canSelectNotLight || item.sceneType == 0 || (item.lights?.isNotEmpty() == true)) {
                            if (isMultiSceneSelector) {
                                // Counts selected scenes other than the tapped one; with a limit
                                // of 6, five others allow the tap and six show the limit toast.
                                var selectCount = 0
                                adapter!!.data.forEach {
                                    if (it.isSelected && (it.sceneId != item.sceneId)) {
                                        selectCount++
                                    }
                                }
                                if (selectCount >= multiSceneMaxCount) {
                                    ToastUtils.showLong(getString(R.string.HY_PushSceneCountLimitInfo))
                                    return@setOnItemClickListener
                                }
                            }else{
                                // Single-select mode clears every other scene first, so at most
                                // one stays selected.
                                adapter!!.data.forEach {
                                    if (it.sceneId != item.sceneId) {
                                        it.isSelected = false
                                    }
                                }
                            }


                            if (isReverseSelect) {
                                item.isSelected = !item.isSelected
                            } else {
                                item.isSelected = true
                            }
                            // A full refresh is needed because rows other than the tapped one may
                            // have changed state.
                            adapter!!.notifyDataSetChanged()

                        }
                    }

                } else {
                    // Later resumes give the adapter the rebuilt list, with selections already
                    // reapplied.
                    adapter!!.setList(sceneList)
                }

            }
    }

    companion object {
        /**
         * @param activitySelectSceneId 上个界面传递的已经选中的场景的id
         * @param isHideTimeScene 是否隐藏时间场景
         * @param isHideBaseScene 是否隐藏基础场景
         * @param canSelectNotLight 是否能选择没有灯的场景
         */
        fun goSceneSelectActivity(
            activity: Activity,
            requestCode: Int,
            activitySelectSceneId: Int,
            isHideTimeScene : Boolean = false,
            isHideBaseScene: Boolean = false,
            canSelectNotLight: Boolean = false,
            isReverseSelect: Boolean = true,
            hasSVSceneID:Boolean = true,
            isMultiSceneSelector:Boolean = false,
            multiSceneMaxCount:Int = 6) {

            val intent = Intent(activity, SimpleSceneSelectActivity::class.java)
            intent.putExtra("activitySelectSceneId", activitySelectSceneId)
            intent.putExtra("isHideTimeScene", isHideTimeScene)
            intent.putExtra("isHideBaseScene", isHideBaseScene)
            intent.putExtra("canSelectNotLight", canSelectNotLight)
            intent.putExtra("isReverseSelect", isReverseSelect)
            intent.putExtra("hasSVSceneID", hasSVSceneID)
            intent.putExtra("isMultiSceneSelector", isMultiSceneSelector)
            intent.putExtra("multiSceneMaxCount", multiSceneMaxCount)
            // The result comes back to the caller's onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
