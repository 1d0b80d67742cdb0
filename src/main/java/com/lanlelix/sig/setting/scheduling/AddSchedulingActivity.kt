/*
 * Lets the user create a new mesh schedule or edit one passed in, keeping every edit in one
 * in-memory SigSchedule until it is sent to the lights of a scene and stored. initCreate builds or
 * receives that schedule, setListener wires widgets that write straight into it, and
 * refreshContent redraws every widget from it; the time and scene sub-screens return through
 * onActivityResult. Saving runs goSendActivity, which resolves the scene's lights and obtains a
 * scheduleId if it is still 0, then okGoSendActivity. That method builds one message per light and
 * hands them to SendPatchMessageActivity, whose callbacks insert or update the database row and
 * close the screen.
 */
package com.lanlelix.sig.setting.scheduling

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.FinishAddSchedulingEvent
import com.lanlelix.sig.databinding.ActivityAddSchedulingBinding
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity.Companion.OnSendPatchMessageCallback
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity.Companion.SyncIgnoredBtnEnum
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity.Companion.SyncTypeEnum
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.scene.simple.SimpleSceneSelectActivity
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.widget.SigTimeMinuteTextSeekBarLL
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import java.util.ArrayList
import java.util.Calendar
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.table.SigSchedule
import no.nordicsemi.android.meshprovisioner.table.bean.SceneLightElement
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

class AddSchedulingActivity : BaseActivity<ActivityAddSchedulingBinding>() {

    /**
     * The schedule being edited, shared by every handler below; it is set in initCreate before any
     * listener can fire, which is why the handlers dereference it with !!.
     */
    var sigSchedule: SigSchedule? = null
    /**
     * Request codes told apart in onActivityResult: this one for the time screen, the next for the
     * scene picker.
     */
    val SCHEDULING_TIME_REQUEST_CODE = 2201
    val SCHEDULING_OBJECT_REQUEST_CODE = 2202

    /**
     * Decides in the send callbacks whether the schedule row is inserted (0) or updated (1).
     */
    var jumpType = 0 // 0: 新增 , 1 : 编辑

    override fun getLayoutId() = R.layout.activity_add_scheduling
    override fun createViewBinding() = ActivityAddSchedulingBinding.inflate(
        layoutInflater
    )

    override fun onTitleText() = getString(R.string.HY_AddSchedule)


    override fun initCreate() {
        // A "sigSchedule" extra means edit mode; its absence means a fresh schedule is built here.
        val serializableExtra = intent.getSerializableExtra("sigSchedule")
        if (serializableExtra == null) {
            jumpType = 0
            val nowCalendar = Calendar.getInstance()
            // Default name is the label plus the current network's schedule count plus one, e.g.
            // with 3 stored schedules the suffix is 4.
            val name =
                getString(R.string.HY_Schedule) + " " + (MeshNetworkDb.getSigScheduleDbTransfer()
                    .selectCountByNid(AppGlobalData.getCurrentSigNetwork()!!.nid) + 1)
            // A new schedule starts at the current hour, minute and second; the other constructor
            // arguments are fixed starting values.
            sigSchedule = SigSchedule(
                name,
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                1,
                2,
                1,
                0,
                0,
                0,
                7,
                0,
                100,
                4095,
                0,
                nowCalendar.get(Calendar.HOUR_OF_DAY),
                nowCalendar.get(Calendar.MINUTE),
                nowCalendar.get(Calendar.SECOND),
                0, 1, 0, 0
            )
        } else {
            jumpType = 1
            sigSchedule = serializableExtra as SigSchedule
            setTitleText(getString(R.string.HY_EditSchedule))
        }

        // Passes the info text to show for the sensor status row.
        viewBinding.tsllAddSchedulingSensorState.initShowInfo (getString(R.string.HY_InfoScheduleSensorStatus))

        // Fills every widget from sigSchedule, for both new and edit mode.
        refreshContent()

    }

    override fun setListener() {
        // The time screen gets the whole schedule and sends back a replacement object, not just
        // the changed fields.
        viewBinding.tctllAddSchedulingTimeSetting.setOnClickListener {
            val intent = Intent(this, SetSchedulingTimeActivity::class.java)
            intent.putExtra("sigSchedule", this.sigSchedule)
            this.startActivityForResult(intent, SCHEDULING_TIME_REQUEST_CODE)
        }
        // The switch state is stored as 1 or 0, the same form setChecked reads back in
        // refreshContent.
        viewBinding.tecllAddSchedulingActive.setOnCheckedChangeListener { view, isChecked ->
            sigSchedule!!.isActive = if (isChecked) 1 else 0
        }
        viewBinding.tctllAddSchedulingAction.setOnClickListener {
            // The dialog is built once and reused; the clicked item's index becomes the action
            // code, in the same 0, 1, 2 order that getActionStr maps back to text.
            if (runTypeDialog == null) {
                runTypeDialog = ItemsIosStyleDialog(this)
                    .setTitle( getString(R.string.HY_RunType))
                    .setItems(
                        mutableListOf(getString(R.string.HY_AllOff), getString(R.string.HY_OnSceneLight),getString(R.string.HY_RecallScene))
                    )
                    .setOnItemClickListener { id, string ->
                        sigSchedule!!.action = id
                        refreshContent()
                    }
            }
            runTypeDialog!!.show()
        }
        viewBinding.tctllAddSchedulingObject.setOnClickListener {
            // Opens the scene picker with the current sceneNumber; the chosen scene comes back
            // under "selectScene".
            SimpleSceneSelectActivity.goSceneSelectActivity(
                this,
                SCHEDULING_OBJECT_REQUEST_CODE,
                sigSchedule!!.sceneNumber,
                false,
                false,
                false
            )
        }
        viewBinding.ttsbllAddSchedulingTransitionTime.setOnSigTimeTextSeekBarChangeListener(object :
            SigTimeMinuteTextSeekBarLL.OnSigTimeTextSeekBarChangeListener {
            // Intermediate drag positions are ignored; the transition time is only stored when the
            // touch ends.
            override fun onSeeking(seekParams: SeekParams) {

            }

            override fun onStopTrackingTouch(textSeekBarLL: SigTimeMinuteTextSeekBarLL) {
                sigSchedule!!.transitionTimeUnit = textSeekBarLL.sigTimeUnit
                sigSchedule!!.transitionTimeSteps = textSeekBarLL.sigTimeStep
            }
        })
        viewBinding.tsllAddSchedulingSensorState.setOnCheckedChangeListener { view, isChecked ->
            sigSchedule!!.sensorEnable = if (isChecked) 1 else 0
        }
        viewBinding.tvAddSchedulingSave.setOnClickListener {
            // sceneNumber 0 means no scene is bound, so saving is refused before any network work
            // starts.
            if(sigSchedule!!.sceneNumber == 0){
                ToastUtils.showShort(R.string.HY_ScheduleObjectNot)
                return@setOnClickListener
            }

            // The name is read from the field again at save time, so text that was never confirmed
            // through the OK listener is still kept.
            sigSchedule!!.name = viewBinding.tctllAddSchedulingName.getContentText()
            goSendActivity()
        }
        viewBinding.tctllAddSchedulingName.setOkOnClickListener {
            sigSchedule!!.name = it
        }
    }

    /**
     * Works out which lights receive the schedule, makes sure it has a scheduleId, then continues
     * in okGoSendActivity.
     */
    private fun goSendActivity(){
        //场景编号
        val sceneNumber = sigSchedule!!.sceneNumber
        var objectSigScene: SigScene? = null
        //场景号是默认场景号
        if (DbDataUtil.isDefaultScene(sigSchedule!!.sceneNumber)) {
            val sceneName = DbDataUtil.getSceneName(sigSchedule!!.sceneNumber)
            objectSigScene =
                SigScene(sceneName, sigSchedule!!.sceneNumber, 0)
            val lightElementList = mutableListOf<SceneLightElement>()
            val nodeList = MeshNetworkDb.getLightElementDbTransfer().selectAllByNidNotRx(AppGlobalData!!.getCurrentSigNetwork()!!.nid)
            for (element in nodeList) {
                // NCS devices also carry duv and RGBW values; each colour channel is passed as -1
                // unless hasSetRGB is 1.
                if(element.isNCSDevice){
                    lightElementList.add(
                        SceneLightElement(
                            element.unicast,
                            element.lightness,
                            element.cct,
                            element.onOff,
                            element.name,
                            element.duv,
                            if(element.hasSetRGB == 1) element.red else -1,
                            if(element.hasSetRGB == 1) element.green else -1,
                            if(element.hasSetRGB == 1) element.blue else -1,
                            if(element.hasSetRGB == 1) element.white else -1,
                        )
                    )
                    continue
                }
                lightElementList.add(
                    SceneLightElement(
                        element.unicast,
                        element.lightness,
                        element.cct,
                        element.onOff,
                        element.name,
                    )
                )
            }

            // With no light elements in the network the save stops here, before the progress
            // dialog is shown.
            if (lightElementList.size < 1) {
                ToastUtils.showShort(R.string.HY_SceneIsEmpty)
                return
            }
            objectSigScene.lights = lightElementList
        } else {
            objectSigScene =
                MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(AppGlobalData!!.getCurrentSigNetwork()!!.nid, sceneNumber)
            // A non-default scene number with no stored scene deletes this schedule's row and
            // closes the screen.
            if(objectSigScene == null){
                LogUtil.e("定时器绑定的场景查询 = null 直接删除该定时器")
                MeshNetworkDb.getSigScheduleDbTransfer().delete(sigSchedule!!).subscribe()
                ToastUtils.showShort(R.string.HY_SceneIsEmpty)
                finish()
                return
            }
        }
        // The dialog is shown before the possibly asynchronous id lookup; it is dismissed in the
        // save callbacks or in onActivityResult.
        initSendDialog(getString(R.string.HY_Initing))
        sendDialog?.show()

        // scheduleId 0 means none has been assigned yet, so one is fetched first and sending
        // continues inside that callback.
        if (sigSchedule!!.scheduleId == 0) {
            //需要获取applicationID
            MyApplication.getInstance().getHttpOrDbPolicy().getApplicationId(
                this,
                1,
                IGetDataHttpOrDbPolicy.APPLICATION_ID_SCHEDULE,
                false
            ) { applicationId ->
                sigSchedule!!.scheduleId = applicationId
                okGoSendActivity(objectSigScene!!)
            }

        }else{
            okGoSendActivity(objectSigScene!!)
        }
    }



    /**
     * Builds one SyncMessageBean per scene light, each holding a single scheduling message, and
     * hands the batch to the patch-send screen.
     */
    private fun okGoSendActivity(objectSigScene:SigScene){
        val messageList = ArrayList<SyncMessageBean>()

        for (element in objectSigScene!!.lights) {
            // Each scene light is looked up by network id and unicast; its stored name is used
            // when the scene entry has no name.
            val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(objectSigScene.nid, element.elementId)
            var elementName = if(TextUtils.isEmpty(element.elementName)) lightElement.name else element.elementName
            val message = SyncMessageBean(
                elementName,
                0,
                ArrayList<MeshMessage>(),
                ArrayList<SyncElementObject>(),
                null,
                2,
            )
            val eleNum = element.elementId
            val schedulingSendMeshMessage = SendMessageUtil.getSchedulingSendMeshMessage(eleNum,sigSchedule)
            schedulingSendMeshMessage.oneKeyType = 22
            // The message is addressed using the stored element's unicast and mainUnicast.
            message.addSyncMessage(
                schedulingSendMeshMessage,
                lightElement.unicast,
                lightElement.mainUnicast
            )
            messageList.add(message)
        }
        successReceive()
        // An empty light list sends the delete-schedule broadcast for this scheduleId and returns
        // without saving the row.
        if (ObjectUtils.isEmpty(objectSigScene!!.lights)) {
            ToastUtils.showLong(R.string.HY_SceneIsEmpty)
            SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule!!.scheduleId)
            SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule!!.scheduleId)
            return
        }

        // The Save ignore-button type and the SCHEDULE sync type are passed on to
        // SendPatchMessageActivity.
        SendPatchMessageActivity.sendMessagesForCallBack(
            this,
            getString(R.string.HY_SaveSchedule),
            messageList,
            object : OnSendPatchMessageCallback {
                override fun onNextMessage(
                    meshMessage: MeshMessage,
                    elementObject: SyncElementObject
                ) {

                }

                // Every message was delivered: the row is inserted or updated according to
                // jumpType, FinishAddSchedulingEvent is posted on RxBus, and the screen closes.
                override fun onSuccess() {
                    if(jumpType == 0){
                        MeshNetworkDb.getSigScheduleDbTransfer().insert(sigSchedule!!).subscribe()
                    }else{
                        MeshNetworkDb.getSigScheduleDbTransfer().update(sigSchedule!!).subscribe()
                    }
                    sendDialog?.dismiss()
                    RxBus.send(FinishAddSchedulingEvent())
                    finish()
                }

                // Runs when some messages failed and the user saves anyway; the row is still
                // stored, but may first be marked inactive.
                override fun onIgnoredSave(messageList: ArrayList<SyncMessageBean>) {
                    for (bean in messageList) {
                        if(!bean.isAllSuccess()){
                            // Elvis binds tighter than ==, so a null err compares as an empty
                            // string; a match with the count-limit text marks the schedule
                            // inactive, sends the delete broadcast and stops at the first such
                            // bean.
                            if(bean.err ?: "" == getString(R.string.HY_ScheduleCountLimitInfo)){
                                //需要在发送一个删除。
                                sigSchedule!!.isActive = 0
                                SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule!!.scheduleId)
                                SendMessageUtil.sendDeleteSchedulingBroadcast(sigSchedule!!.scheduleId)
                                break
                            }
                        }
                    }

                    if(jumpType == 0){
                        MeshNetworkDb.getSigScheduleDbTransfer().insert(sigSchedule!!).subscribe()
                    }else{
                        MeshNetworkDb.getSigScheduleDbTransfer().update(sigSchedule!!).subscribe()
                    }
                    sendDialog?.dismiss()
                    RxBus.send(FinishAddSchedulingEvent())
                    finish()
                }

                override fun onError() {

                }

            },
            SyncIgnoredBtnEnum.Save.type,
            SyncTypeEnum.SCHEDULE.type
        )
    }

    /**
     * Redraws every widget from sigSchedule; it is called after each change that may touch several
     * fields at once, such as a replaced schedule.
     */
    private fun refreshContent() {
        viewBinding.tctllAddSchedulingName.setContentText(sigSchedule!!.name)
        viewBinding.tecllAddSchedulingActive.setChecked(sigSchedule!!.isActive)
        viewBinding.tctllAddSchedulingTimeSetting.setContentText(
            TimeStringUtil.getTimeSettingStr(sigSchedule!!)!!)


        viewBinding.tctllAddSchedulingAction.setContentText(getActionStr())
        freshUISchedulingObject()
        viewBinding.ttsbllAddSchedulingTransitionTime.setProgressTime(
            sigSchedule!!.transitionTimeUnit, sigSchedule!!.transitionTimeSteps
        )
        viewBinding.tsllAddSchedulingSensorState.setChecked(sigSchedule!!.sensorEnable)
    }

    /**
     * Maps action codes 0 to 2 to the same strings used in the run-type dialog; any other value
     * gives an empty string.
     */
    private fun getActionStr(): String {
        return when (sigSchedule!!.action) {
            0 -> {
                getString(R.string.HY_AllOff)
            }
            1 -> {
                getString(R.string.HY_OnSceneLight)
            }
            2 -> {
                getString(R.string.HY_RecallScene)
            }
            else -> {
                ""
            }
        }
    }

    private fun freshUISchedulingObject(){
        // Unbound (0) is shown as "not set" in red; otherwise the scene name is shown in the theme
        // colour.
        if (sigSchedule!!.sceneNumber == 0) {
            viewBinding.tctllAddSchedulingObject.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
            viewBinding.tctllAddSchedulingObject.setContentText(getString(R.string.HY_NotSet))
        } else {
            viewBinding.tctllAddSchedulingObject.setContentColor(
                ContextCompat.getColor(
                    this,
                    R.color.theme_color
                )
            )
            viewBinding.tctllAddSchedulingObject.setContentText(
                DbDataUtil.getSceneName(sigSchedule!!.sceneNumber))
        }


    }
    /**
     * Created on the first tap of the action row and kept for later taps.
     */
    var runTypeDialog: ItemsIosStyleDialog? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On RESULT_OK the time screen's schedule replaces sigSchedule, while the scene picker
        // only sets sceneNumber, to 0 when no scene is returned.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SCHEDULING_TIME_REQUEST_CODE) {

                sigSchedule = data!!.getSerializableExtra("sigSchedule") as SigSchedule
                refreshContent()
            } else if (requestCode == SCHEDULING_OBJECT_REQUEST_CODE) {

                val parcelableExtra = data!!.getParcelableExtra<SigScene>("selectScene")

                sigSchedule!!.sceneNumber = if (parcelableExtra == null) 0 else parcelableExtra.sceneId
                refreshContent()
            }
        }
        // The send dialog is dismissed after every result, including cancelled ones.
        sendDialog?.dismiss()
    }


}
