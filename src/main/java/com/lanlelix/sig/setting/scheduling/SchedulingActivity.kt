/*
 * Lists the schedules of the current mesh network and lets the user pause, activate, edit or
 * delete each one, or pick a light to inspect the schedules stored on it. setContent loads the
 * scenes and then the schedules, and fills or refreshes the adapter; it runs on every resume and
 * on every FinishAddSchedulingEvent. A pause, activate or delete choice sets goSendJump and
 * openOrCloseOrDeleteSchedule and then calls goAddActivity. goAddActivity builds one schedule
 * message per light of the bound scene and hands them to SendPatchMessageActivity. Its callbacks
 * save or delete the schedule row and post FinishAddSchedulingEvent, which makes this page reload.
 */
package com.lanlelix.sig.setting.scheduling

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.ProjectConfig
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.FinishAddSchedulingEvent
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.simplelight.SimpleSelectLightActivity
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.setting.scheduling.check.CheckSchedulingActivity
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.ArrayList

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigSchedule
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * 定时器页面
 */
class SchedulingActivity : BaseActivity<LayoutRvBinding>() {

    /**
     * The adapter is given this same list instance. setContent clears and refills it in place
     * rather than replacing it.
     */
    private var scheduleList = ArrayList<SigSchedule>()
    var adapter: SchedulingAdapter? = null
    /**
     * Holds the default scenes first and the stored scenes of the network after them. It is
     * rebuilt on each load and passed to the adapter so rows can resolve their scene.
     */
    var allScene: List<SigScene>? = null
    override fun getLayoutId() = R.layout.layout_rv

    override fun createViewBinding(): LayoutRvBinding {
        return LayoutRvBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_Schedule)
    }

    override fun initCreate() {
        // The bar's add button opens AddSchedulingActivity with no extra, which is the path for
        // creating a new schedule.
        setBarContent({ goToActivity(AddSchedulingActivity::class.java) }, "", R.mipmap.add)
    }

    override fun onResume() {
        super.onResume()
        setContent()
    }

    override fun setListener() {
        // The subscription is bound to this activity's lifecycle. A save, pause, activate or
        // delete finished anywhere re-runs setContent while the page lives.
        RxBus.toObservable(FinishAddSchedulingEvent::class.java).bindToLifecycle(this).subscribe {
            setContent()
        }
    }

    @SuppressLint("CheckResult")
    private fun setContent() {
        // The scene query runs first on the io scheduler. flatMap then switches to the schedule
        // query, so allScene is already set when the schedules reach the main thread.
        MeshNetworkDb.getDatabase().sigSceneDao()
            .selectAllByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
            .subscribeOn(Schedulers.io())
            .flatMap { sigScenes ->
                val sigSceneList = mutableListOf<SigScene>()
                // initSceneList fills the empty list before the stored scenes are appended, so its
                // entries come before the database rows in allScene.
                AppInitUtil.initSceneList(sigSceneList, true)
                sigSceneList.addAll(sigScenes)
                allScene = sigSceneList.toList()
                MeshNetworkDb.getSigScheduleDbTransfer()
                    .selectRxAllByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe { it ->
                setTitleText(getString(R.string.HY_Schedule) + "(${it.size})")
                if (it == null) {
                    adapter?.setList(ArrayList())
                } else {
                    scheduleList.clear()
                    scheduleList.addAll(it)
                    // The RecyclerView, divider, footer and click listener are set up only once,
                    // on the first load. Later loads take the else branch and just push the new
                    // scenes and list.
                    if (adapter == null) {
                        val context = this
                        viewBinding.rvActivity.layoutManager = LinearLayoutManager(context)
                        adapter = SchedulingAdapter(R.layout.item_scheduling, scheduleList, allScene)
                        viewBinding.rvActivity.adapter = adapter
                        viewBinding.rvActivity.addItemDecoration(RecycleViewDivider(context, 0))
                        val footerView = LayoutInflater.from(context).inflate(R.layout.layout_footer_tv, null)
                        footerView.findViewById<TextView>(R.id.tv_footer_tv)!!.setOnClickListener {
                            // pick one light to check the schedules stored on it
                            startActivityForResult(Intent(this@SchedulingActivity, SimpleSelectLightActivity::class.java).apply {
                                putExtra("titleStr", getString(R.string.HY_CheckScheduleForLight))
                                putExtra("desStr", getString(R.string.HY_CheckScheduleInfo))
                                // The picker returns the chosen light in the "elementId" extra,
                                // which onActivityResult reads.
                                putExtra("SingleSelector", 2)
                            }, SimpleSelectLightActivity.SIMPLE_SELECT_LIGHT_REQUEST_CODE)
                        }
                        adapter!!.addFooterView(footerView)
                        adapter!!.setOnItemClickListener { adapter, _, position ->
                            var sigSchedule = (adapter.getItem(position) as SigSchedule)
                            // For that package and that one schedule id, the menu has only two
                            // entries. Index 2 (delete) can then never be chosen for it.
                            var optionsArray: MutableList<String> = if(AppUtils.getAppPackageName() == "com.purelighting.sig" && sigSchedule.scheduleId == ProjectConfig.PURE_SCHEDULE_OPEN_ID){
                                mutableListOf(
                                    if (sigSchedule.isActive == 1) getString(R.string.HY_Puase) else getString(R.string.HY_Active),
                                    getString(R.string.HY_Edit)
                                )
                            }else{
                                mutableListOf(
                                    if (sigSchedule.isActive == 1) getString(R.string.HY_Puase) else getString(R.string.HY_Active),
                                    getString(R.string.HY_Edit),
                                    getString(R.string.HY_Delete)
                                )
                            }
                            ItemsIosStyleDialog(this).setTitle(sigSchedule.name)
                                .setItems(optionsArray).setOnItemClickListener { i, str ->
                                    when (i) {
                                        0 -> {
                                            // The flag is flipped on the in-memory object before
                                            // sending. Example: a paused schedule (0) becomes 1,
                                            // so the messages built from it carry the active
                                            // state. The database row is written only later, by
                                            // goAddActivity or its callbacks.
                                            sigSchedule.setIsActive(if (sigSchedule.isActive == 1) 0 else 1)
                                            goSendJump = 0
                                            openOrCloseOrDeleteSchedule = sigSchedule
                                            goAddActivity(sigSchedule)
                                        }
                                        1 -> {
                                            val intent = Intent(this, AddSchedulingActivity::class.java)
                                            // The editor receives the schedule as a Serializable
                                            // extra, which tells it to edit this schedule rather
                                            // than create one.
                                            intent.putExtra("sigSchedule", sigSchedule as Serializable)
                                            startActivity(intent)
                                        }
                                        2 -> {
                                            OkCancelDialog(
                                                this,
                                                getString(R.string.HY_DeleteConfirm)
                                            )
                                                .setOkOnClickListener {
                                                    // A schedule being deleted is first marked inactive.
                                                    // The messages built from it in goAddActivity then
                                                    // carry that state.
                                                    sigSchedule.setIsActive(0)
                                                    goSendJump = 1
                                                    openOrCloseOrDeleteSchedule = sigSchedule
                                                    goAddActivity(sigSchedule)
                                                }.show()
                                        }
                                    }
                                }
                        }
                    } else {
                        adapter!!.setAllScene(allScene)
                        adapter!!.setList(scheduleList)
                    }
                }
            }


    }

    private fun goAddActivity(sigSchedule: SigSchedule) {
        var scene: SigScene? = null
        // A default scene number has no stored row. Its scene is built here from every light
        // element of the current network, using the lights' present state.
        if (DbDataUtil.isDefaultScene(sigSchedule.getSceneNumber())) {
            scene = SigScene(DbDataUtil.getSceneName(sigSchedule.getSceneNumber()), sigSchedule.getSceneNumber(), 0)
            val defaultSceneLightElements: MutableList<SceneLightElement> = ArrayList()
            val lightElementDbTransfer = MeshNetworkDb.getLightElementDbTransfer()
            // This query is synchronous and returns the list directly, so it runs on the calling
            // (UI) thread.
            val lightElements = lightElementDbTransfer.selectAllByNidNotRx(
                AppGlobalData.getCurrentSigNetwork()!!.nid
            )
            for (element in lightElements) {
                // NCS devices also carry duv and RGBW values. Each colour channel is -1 when
                // hasSetRGB is not 1, for example hasSetRGB 0 gives red, green, blue and white all
                // -1.
                if (element.isNCSDevice()) {
                    val sceneLightElement = SceneLightElement(
                        element.unicast, element.lightness, element.cct,
                        element.onOff, element.name, element.duv,
                        if (element.hasSetRGB == 1) element.red else -1,
                        if (element.hasSetRGB == 1) element.green else -1,
                        if (element.hasSetRGB == 1) element.blue else -1,
                        if (element.hasSetRGB == 1) element.white else -1
                    )
                    defaultSceneLightElements.add(sceneLightElement)
                } else {
                    defaultSceneLightElements.add(SceneLightElement(element.unicast, element.lightness, element.cct, element.onOff, element.name))
                }
            }
            scene.setLights(defaultSceneLightElements)
        } else {
            val sigSceneDbTransfer = MeshNetworkDb.getSigSceneDbTransfer()
            scene = sigSceneDbTransfer.selectSceneByNidAndScene(
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                sigSchedule.getSceneNumber()
            )
        }
        // A stored scene number with no matching row leaves the schedule without a target. The
        // schedule row is deleted and the whole page is closed, not just the dialog.
        if (scene == null) {
            LogUtil.e("定时器绑定的场景查询 = null 直接删除该定时器")
            MeshNetworkDb.getSigScheduleDbTransfer().delete(sigSchedule)
                .subscribe()
            ToastUtils.showShort(R.string.HY_SceneIsEmpty)
            this.finish()
            return
        }

        val dataList = ArrayList<SyncMessageBean>()
        for (element in scene.getLights()) {
            // Each scene light is looked up again in the light table to get its name, unicast and
            // mainUnicast for the sync entry.
            val lightDbElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(scene.nid, element.elementId)
            val data = SyncMessageBean(
                if (TextUtils.isEmpty(element.elementName)) lightDbElement.name else element.elementName,
                0, arrayListOf(), arrayListOf(), null,
                // 3: delete on the device, 2: edit on the device
                if (goSendJump == 1) 3 else 2
            )
            val meshMessage = SendMessageUtil.getSchedulingSendMeshMessage(element.elementId, sigSchedule)
            // A delete uses one-key type 23 and a pause or activate uses 22, matching the 3/2 sync
            // type chosen above.
            if (goSendJump == 1) {
                meshMessage.setOneKeyType(23)
            } else {
                meshMessage.setOneKeyType(22)
            }
            data.addSyncMessage(meshMessage, lightDbElement.unicast, lightDbElement.mainUnicast)
            dataList.add(data)
        }
        // When the scene has no lights there is nothing to send. The row is updated or deleted at
        // once and the delete broadcast is sent even for a pause or activate.
        if (dataList.size <= 0) {
            if (goSendJump == 0) {
                MeshNetworkDb.getSigScheduleDbTransfer().update(openOrCloseOrDeleteSchedule)
                    .subscribe()
            } else {
                MeshNetworkDb.getSigScheduleDbTransfer().delete(openOrCloseOrDeleteSchedule)
                    .subscribe()
            }
            SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
            SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
            RxBus.send(FinishAddSchedulingEvent())
            return

        }
        // The title is read after the flag was flipped. Example: goSendJump 0 with isActive now 1
        // means the schedule was paused and is being activated, so the activate title wins.
        // isActive 0 keeps the pause title.
        var title = if (goSendJump == 1) getString(R.string.HY_DeleteSchedule) else getString(R.string.HY_PauseSchedule)
        if(goSendJump == 0 && sigSchedule.isActive == 1){
            title = getString(R.string.HY_ActiveSchedule)
        }

        // The callbacks read goSendJump and openOrCloseOrDeleteSchedule when they run, not when
        // the send starts. The ignored-button argument is Save for pause or activate and Delete
        // for delete.
        SendPatchMessageActivity.sendMessagesForCallBack(this, title, dataList, object : SendPatchMessageActivity.Companion.OnSendPatchMessageCallback{
            override fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject) {
            }

            // On full success, a pause or activate stores the already-flipped flag. A delete
            // removes the row and also broadcasts the delete by schedule id.
            override fun onSuccess() {
                if (goSendJump == 0) {
                    MeshNetworkDb.getSigScheduleDbTransfer()
                        .update(openOrCloseOrDeleteSchedule)
                        .subscribe()
                } else {
                    MeshNetworkDb.getSigScheduleDbTransfer()
                        .delete(openOrCloseOrDeleteSchedule)
                        .subscribe()
                    SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
                    SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
                }
                RxBus.send(FinishAddSchedulingEvent())
            }


            // Nothing is written on error, so the database keeps its old state. The in-memory flag
            // flipped before sending is not reverted here.
            override fun onError() {

            }


            //pause/activate or delete schedule, ignored save button click
            override fun onIgnoredSave(
                messageList: ArrayList<SyncMessageBean>
            ) {
                if (goSendJump == 0) {
                    //if a light reports its schedule limit is reached, broadcast delete
                    var isLimit = false
                    // Only a failed entry whose error text equals the schedule-limit string
                    // counts. One such light is enough to set isLimit.
                    for (syncMessageBean in messageList) if (!syncMessageBean.isAllSuccess() && syncMessageBean.err.orEmpty() == getString(R.string.HY_ScheduleCountLimitInfo)) {
                        isLimit = true
                        break
                    }
                    // Whatever the user asked for, an ignored pause or activate is stored as
                    // paused (0).
                    openOrCloseOrDeleteSchedule!!.setIsActive(0) //set status is pause
                    if (isLimit) {
                        //send delete schedule
                        SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
                        SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
                    }
                    MeshNetworkDb.getSigScheduleDbTransfer()
                        .update(openOrCloseOrDeleteSchedule)
                        .subscribe()
                } else {
                    MeshNetworkDb.getSigScheduleDbTransfer()
                        .delete(openOrCloseOrDeleteSchedule)
                        .subscribe()
                    SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
                    SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule.scheduleId)
                }
                RxBus.send(FinishAddSchedulingEvent())
            }
        }
                , if (goSendJump == 0) SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Save.type else SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum.Delete.type,
            SendPatchMessageActivity.Companion.SyncTypeEnum.SCHEDULE.type)
    }
    /**
     * 0 means pause or activate and 1 means delete. It is set just before each goAddActivity call
     * and decides the message types, the title, the ignored button and how the row is written.
     */
    private var goSendJump = 0
    /**
     * Refers to the same object passed to goAddActivity. The send callbacks use it to update or
     * delete the database row.
     */
    private var openOrCloseOrDeleteSchedule: SigSchedule? = null
    //open the schedules of the light picked from the footer
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the light picker is handled. Other request codes and cancelled
        // results fall through after the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == SimpleSelectLightActivity.SIMPLE_SELECT_LIGHT_REQUEST_CODE) {
            val elementId = data!!.getIntExtra("elementId", 0)
            // A missing extra reads as 0, so only a positive element id opens
            // CheckSchedulingActivity.
            if (elementId > 0) {
                var intent = Intent(this, CheckSchedulingActivity::class.java)
                intent.putExtra("elementId", elementId)
                startActivity(intent)
            }
        }
    }
}
