/*
 * Runs the lux-learning setup for one scene. It loads the scene from the intent and looks up each
 * scene light's stored element. It copies the scene's lightness, cct and onOff onto that element
 * and lists them. The user picks a learning length in minutes, held in sendTime: quick, 24 h, or a
 * custom hour/minute value. Start builds one lux-study message per listed element and passes them
 * to SendPatchMessageActivity; the first success stores the scene's end time, refreshes the main
 * fragment and closes. An RxBus subscription keeps list rows in step with UpdatedRGBWUIEvent
 * updates while the screen lives.
 */
package com.lanlelix.sig.scene.luxstudy

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.jaredrummler.materialspinner.MaterialSpinner
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.SyncElementObject
import com.lanlelix.sig.bean.SyncMessageBean
import com.lanlelix.sig.bean.event.UpdatedRGBWUIEvent
import com.lanlelix.sig.bean.event.UpdateMainFragmentEvent
import com.lanlelix.sig.databinding.ActivitySceneLuxStudyBinding
import com.lanlelix.sig.device.sendorder.SendOrderActivity
import com.lanlelix.sig.device.sendorder.SendPatchMessageActivity
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimePickerUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.galrabex.novel.rx.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigScene
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * The scene is required: refreshUi, the Start handler and onSuccess all dereference it with !!.
 */
class SceneLuxStudyActivity : BaseActivity<ActivitySceneLuxStudyBinding>() {

    /**
     * Stays null when the scene has no lights, which the Start guard treats as an empty scene.
     */
    var mAdapter: SceneLuxStudyLightsAdapter? = null

    var scene: SigScene? =null
    override fun onTitleText(): String {
        return getString(R.string.HY_LuxConfigSetting)
    }

    override fun createViewBinding(): ActivitySceneLuxStudyBinding {
        return ActivitySceneLuxStudyBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scene_lux_study
    }

    override fun initCreate() {
        // With no "scene" extra this is null and refreshUi throws on scene!!.
        scene =intent.getParcelableExtra("scene")
        viewBinding.tsllLuxStudyTime.getSpinner().setItems(getString(R.string.HY_LuxLearnQuick),getString(R.string.HY_LuxLearn24H),getString(R.string.HY_CustomTime))
        viewBinding.tctllLuxStudyTimeOk.initShowInfo(getString(R.string.HY_LuxLearnTimeInfo))

        // Positions follow the setItems order: 0 sets 1 minute, 1 sets 1440 minutes (24 × 60), and
        // 2 defers to setCustomTime.
        viewBinding.tsllLuxStudyTime.getSpinner().setOnItemSelectedListener { view: MaterialSpinner?, position: Int, id: Long, item: Any? ->
            when(position){
                0->{
                    viewBinding.nstvLuxStudyExplain.setStyleText(getString(R.string.HY_LuxLearnLightnessInfo)+String.format(getString(R.string.HY_LuxLearnInfoQuick),"1min"))
                    viewBinding.tctllLuxStudyTimeOk.visibility= View.GONE
                    sendTime=1
                }
                1->{
                    viewBinding.nstvLuxStudyExplain.setStyleText(String.format(getString(R.string.HY_LuxLearnInfo24H),"24h 0min"))
                    viewBinding.tctllLuxStudyTimeOk.visibility= View.GONE
                    sendTime=1440
                }

                2->{
                    setCustomTime()
                }
            }
        }
        // The list is built before the spinner is set, so the duration text is independent of it.
        refreshUi()
        viewBinding.tsllLuxStudyTime.getSpinner().selectedIndex=2
        // Called explicitly so the custom row and text show the initial sendTime of 60 as "1h
        // 0min".
        setCustomTime()
    }

    private fun refreshUi(){
        // A null or empty light list leaves the adapter unset and the list blank.
        if (!ObjectUtils.isEmpty(scene!!.lights)){
            val list = ArrayList<LightElement>()
            scene!!.lights.forEach {
                // Lights with no stored element in the current network are dropped from the list
                // and from Start.
                val element = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.getNid(), it.getElementId())
                if (element!=null){
                    // The scene's values override the stored ones, so Start sends the scene's
                    // lightness, not the light's current one.
                    element.lightness = it.lightness
                    element.cct = it.cct
                    element.onOff = it.onOff
                    list.add(element)
                }
            }

            if (mAdapter==null){
                mAdapter=SceneLuxStudyLightsAdapter(list)
                viewBinding.rvSceneLuxStudyLight.layoutManager=LinearLayoutManager(this)
                viewBinding.rvSceneLuxStudyLight.adapter=mAdapter
                // Without an animator, notifyItemChanged from bus events redraws the row with no
                // change animation.
                viewBinding.rvSceneLuxStudyLight.itemAnimator = null
            }else{
                mAdapter!!.setList(list)
            }
        }
    }


    // learning duration in minutes
     var sendTime=60L

    /**
     * Does nothing unless the custom option is selected; for example, a sendTime of 90 formats as
     * "1h 30min".
     */
    private fun setCustomTime(){
        if (viewBinding.tsllLuxStudyTime.getSpinner().selectedIndex==2){
            viewBinding.tctllLuxStudyTimeOk.visibility=View.VISIBLE
            val text=""+(sendTime/60L)+"h "+(sendTime%60L)+"min"
            viewBinding.tctllLuxStudyTimeOk.setContentText(text)
            viewBinding.nstvLuxStudyExplain.setStyleText(getString(R.string.HY_LuxLearnLightnessInfo)+String.format(getString(R.string.HY_LuxLearnInfoQuick),text))

        }
    }


    override fun setListener() {
        // Only the first row whose unicast matches the event is refreshed, because the loop breaks
        // after it.
        busDisposable = RxBus.toFlowableByLatestMode(UpdatedRGBWUIEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t ->
                mAdapter?.let {
                    if (!ObjectUtils.isEmpty(it.data)){
                        for (n in 0 until it.data.size){
                            val element = it.data[n]
                            if (element.unicast==t.unicast){
                                // The matching element must exist in the database; a missing one
                                // throws here.
                                val meshElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.getNid(), t.unicast)!!
                                element.hasSetRGB =meshElement.hasSetRGB
                                element.red =meshElement.red
                                element.green =meshElement.green
                                element.blue =meshElement.blue
                                element.white =meshElement.white
                                element.onOff =meshElement.onOff
                                element.duv =meshElement.duv
                                element.cct =meshElement.cct
                                element.lightness =meshElement.lightness
                                it.notifyItemChanged(n)
                                break
                            }
                        }
                    }
                }
            }

        viewBinding.tctllLuxStudyTimeOk.setOnClickListener {
            // The picker is reused, so only its preselected values change between shows.
            getTimeSelectPicker().show()
        }

        viewBinding.tvLuxStudyStart.setOnClickListener {
            // Guards against an unset adapter or an empty list before any message is built.
            if (ObjectUtils.isEmpty(mAdapter?.data)){
                ToastUtils.showLong(getString(R.string.HY_SceneIsEmpty))
                return@setOnClickListener
            }
            // Reset on each press so that press's first success can save and finish.
            isHasSuccess=false
            val list = ArrayList<SyncMessageBean>()
            for (element in mAdapter!!.data){
                // The node is looked up by the element's main unicast, and a missing node throws
                // at node!!.
                val node = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(element.getNid(), element.mainUnicast)
                val messageBean = SyncMessageBean(node!!.name, 0, ArrayList<MeshMessage>(), ArrayList<SyncElementObject>(), null, 0)
                val unicast=node.unicast
                // The message is addressed to the node's unicast. The last argument is the
                // element's offset within the node; for example, element 0x0005 on main 0x0003
                // gives 2. The duration is sent in minutes.
                val msg = SendMessageUtil.getSetLuxStudyMessage(unicast,scene!!.sceneId,element.lightness,1,sendTime.toInt(),element.unicast-element.mainUnicast)
                messageBean.addSyncMessage(msg,element.unicast,element.mainUnicast)
                list.add(messageBean)
            }
            SendPatchMessageActivity.sendMessagesForCallBack(this@SceneLuxStudyActivity,getString(R.string.HY_SaveLuxConfig),list, object :SendPatchMessageActivity.Companion.OnSendPatchMessageCallback{
                override fun onNextMessage(meshMessage: MeshMessage, elementObject: SyncElementObject) {

                }

                override fun onIgnoredSave(messageList: java.util.ArrayList<SyncMessageBean>) {

                }

                override fun onSuccess() {
                    // Makes the save, notify and finish run at most once per Start press.
                    if (!isHasSuccess){
                        isHasSuccess=true
                        // The end time is in epoch seconds; for example, a sendTime of 90 gives
                        // now + 5400.
                        scene!!.luxConfigEndTime=System.currentTimeMillis()/1000+sendTime*60
                        // Persists the new end time before the main fragment is told to refresh.
                        MeshNetworkDb.getSigSceneDbTransfer().update(scene!!).subscribe()
                        SendOrderActivity.finishCallBack = null
                        RxBus.send(UpdateMainFragmentEvent(UpdateMainFragmentEvent.UPDATE_SCENE_FRAGMENT))
                        finish()
                    }
                }

                override fun onError() {
                }


            })
        }
    }
    /**
     * Created lazily once, then kept for the activity's lifetime.
     */
    private var timeSelectDialog: OptionsPickerView<String>? = null
    private fun getTimeSelectPicker():OptionsPickerView<String>{
        if (timeSelectDialog == null){
            // Option 1 is hours and option 2 is minutes; together they set sendTime in minutes.
            timeSelectDialog = TimePickerUtil.getScheduleTimeSelectPicker(this@SceneLuxStudyActivity,TimeStringUtil.getHourListOriginal(23),TimeStringUtil.getMinuteListOriginal(),null,getString(R.string.HY_EmergencyExtendTime), { option1: Int, option2: Int, option3: Int, v: View? ->
                sendTime =((option1*60)+option2).toLong()
                // A 0h 0min choice is raised to 1 minute, so the duration sent is never zero.
                if (sendTime==0L){
                    sendTime++
                }
                setCustomTime()
            })
        }
        // Preselects the current sendTime; for example, 90 selects hour 1 and minute 30.
        timeSelectDialog!!.setSelectOptions((sendTime/60L).toInt(),(sendTime%60L).toInt())
        return timeSelectDialog!!
    }

    /**
     * Cleared by Start and set by the first onSuccess.
     */
    var isHasSuccess=false

    private var busDisposable: Disposable? = null

    override fun onDestroy() {
        // Stops bus updates from touching the adapter after the activity is destroyed.
        busDisposable?.dispose()
        super.onDestroy()
    }

}
