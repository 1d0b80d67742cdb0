/*
 * Runs a repeated scene-trigger test against one chosen light and keeps per-scene counts in a JSON
 * record in the mesh database, keyed by network nid and test id. refrshUi loads or creates that
 * record and binds it to the settings fields and the count list. The start button checks the
 * settings, saves them and begins a loop. In each round startTask picks a scene, sendSceneMessage
 * triggers it, waits, queries the light and arms a timeout. A LightCctReceive reply or the timeout
 * scores the round and schedules the next one 1000 ms later, and three disposables hold whichever
 * timer is pending.
 */
package com.lanlelix.sig.test

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.BaseFragment
import com.lanlelix.sig.databinding.FragmentTestSceneClickCountBinding
import com.lanlelix.sig.device.simplelight.SimpleSelectLightActivity
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.LightCctReceive
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.suke.widget.SwitchButton
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.TestToolRecord

class TestSceneClickCountFragment:BaseFragment<FragmentTestSceneClickCountBinding>() {

    /**
     * Paired with the network nid, this id selects the single record row; the companion uses the
     * same enum id, so both paths read and write the same row.
     */
    val testId = TestToolsActivity.Companion.TestToolEnum.SCENE_CLICK_COUNT.id
    /**
     * Set by refrshUi; updateDb dereferences it, so refrshUi (called from initCreate) must have
     * run first.
     */
    var dbRecord : TestToolRecord ?=null
    /**
     * Parsed copy of the record; refrshUi re-reads it after each count change, so it matches the
     * database only after that reload.
     */
    var sceneClickBean :  TestSceneClickBean?=null
    var mAdapter : TestSceneClickItemAdapter ?=null

    /**
     * Snapshot of the scene list taken when a task starts; later edits to the settings do not
     * affect a running task.
     */
    var taskSceneList = mutableListOf<TestSceneClickTaskScene>()
    /**
     * Light queried after each scene; set in onActivityResult, and the start button refuses to run
     * while it is null.
     */
    var lightElement : LightElement ?=null
    /**
     * Gate for the loop: startTask schedules a round only while this is true and otherwise calls
     * stopAutoTask.
     */
    var isStartTasking = false

    /**
     * Scene sent most recently; a reply is scored against it. It is not cleared on stop, so a
     * restarted task continues from it.
     */
    var mCurrentScene : TestSceneClickTaskScene?=null
    var timeOutCount = 0 //查询超时次数
    /**
     * Gap between triggering a scene and querying the light; replaced from the settings field each
     * time a task starts.
     */
    var sendDelayTime:Long = 3000

    /**
     * Pending delay before the next round.
     */
    var startTaskDisposable : Disposable ?=null
    /**
     * Pending wait for the light's reply after the query.
     */
    var timeOutDisposable : Disposable ?=null
    /**
     * Pending gap between the scene send and the light query; at most one of these three stages is
     * meant to be live.
     */
    var sendDelayTimeDisposable : Disposable ?=null


    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTestSceneClickCountBinding {
        return FragmentTestSceneClickCountBinding.inflate(inflater,container,false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_test_scene_click_count
    }

    override fun initCreate() {
        refrshUi()
    }
    /**
     * Does nothing unless the fragment is attached and bound. Each call reloads the row from the
     * database, so counts written by the companion methods appear here.
     */
    private fun refrshUi(){
        if (isAdded && viewBinding != null){
            dbRecord = MeshNetworkDb.getTestToolRecordDbTransfer().getTestToolRecordByNidAndTestId(AppGlobalData.getCurrentSigNetwork()!!.nid,testId)
            if (dbRecord == null){
                //新增db
                val countList = mutableListOf<TestSceneClickItemBean>()
                // Defaults for a new network: counting off, no counts, start delay 1000 ms, reply
                // timeout 6000 ms, at most 10 timeouts, and two scenes (all-lightness and off).
                sceneClickBean = TestSceneClickBean(false,countList, TestSceneClickTaskSetting(1000,6000, maxTimeOutCount = 10, screnList = arrayListOf<TestSceneClickTaskScene>(TestSceneClickTaskScene(DbDataUtil.KAllLightness_SceneID,DbDataUtil.getSceneName(DbDataUtil.KAllLightness_SceneID),false),
                    TestSceneClickTaskScene(DbDataUtil.KOffLightness_SceneID,DbDataUtil.getSceneName(DbDataUtil.KOffLightness_SceneID),false))))
                dbRecord = TestToolRecord(AppGlobalData.getCurrentSigNetwork()!!.nid,testId,GsonUtils.toJson(sceneClickBean))
                // Insert is fired without waiting for or handling its result.
                MeshNetworkDb.getTestToolRecordDbTransfer().insert(dbRecord).subscribe()
            }else{
                sceneClickBean = GsonUtils.fromJson(dbRecord!!.json,TestSceneClickBean::class.java)
                // Records saved without a taskSetting parse with it null; the default is filled in
                // memory and stored on the next updateDb.
                if (sceneClickBean!!.taskSetting==null){
                    sceneClickBean!!.taskSetting = TestSceneClickTaskSetting(1000,6000, maxTimeOutCount = 10, screnList = arrayListOf<TestSceneClickTaskScene>(TestSceneClickTaskScene(DbDataUtil.KAllLightness_SceneID,DbDataUtil.getSceneName(DbDataUtil.KAllLightness_SceneID),false),
                        TestSceneClickTaskScene(DbDataUtil.KOffLightness_SceneID,DbDataUtil.getSceneName(DbDataUtil.KOffLightness_SceneID),false)))
                }
            }
            viewBinding!!.itllTestSceneClickCountOpen.setCheck(sceneClickBean!!.open)
            viewBinding!!.etTaskStartTime.setText(sceneClickBean!!.taskSetting!!.startDelayTime.toString())
            viewBinding!!.etTaskTimeOut.setText(sceneClickBean!!.taskSetting!!.meshTimeOut.toString())
            // These two fields can come back null from stored JSON, so the fallbacks keep the text
            // fields filled.
            viewBinding!!.etTaskSendDelayTime.setText((sceneClickBean!!.taskSetting!!.sendDelayTime?:3000).toString())
            viewBinding!!.etTaskTimeOutCount.setText((sceneClickBean!!.taskSetting!!.maxTimeOutCount?:10).toString())

            // Joins names with commas and drops the trailing one, e.g. "A,B," becomes "A,B"; an
            // empty list leaves the text empty.
            var sceneString = ""
            for (item in sceneClickBean!!.taskSetting!!.screnList){
                sceneString += item.scentName+","
            }
            if (sceneString.length>0){
                sceneString = sceneString.substring(0,sceneString.length-1)
            }
            viewBinding!!.tctllTaskSceneList.setContentText(sceneString)

            // The adapter is built once; later reloads hand it the new list, because each reload
            // produces a new bean.
            if (mAdapter == null){
                mAdapter = TestSceneClickItemAdapter(sceneClickBean!!.countList)
                viewBinding!!.rvSceneClickCount.layoutManager = LinearLayoutManager(context)
                viewBinding!!.rvSceneClickCount.adapter = mAdapter
            }else{
                mAdapter!!.setList(sceneClickBean!!.countList)
            }
            countAllClick()
        }
    }


    /**
     * Toggling the switch flips the flag and stores it at once; the companion counts only while
     * the flag is true.
     */
    val onCheckedChangeListener =  object : SwitchButton.OnCheckedChangeListener{
            override fun onCheckedChanged(sbv: SwitchButton?, isChecked: Boolean) {
                sceneClickBean!!.open = isChecked
                updateDb()
            }
        }

    override fun setListener() {
        super.setListener()
        // The chosen light comes back through onActivityResult with the same request code.
        viewBinding!!.tctllTaskLight.setOnClickListener {
            startActivityForResult(Intent(context,SimpleSelectLightActivity::class.java),SimpleSelectLightActivity.SIMPLE_SELECT_LIGHT_REQUEST_CODE)
        }

        viewBinding!!.itllTestSceneClickCountOpen.setOnCheckedChangeListener(onCheckedChangeListener)
        viewBinding!!.itllTestSceneClickCountClearData.setOnClickListener {
            // After confirmation the counts are emptied, stored, and the view reloaded from the
            // stored row.
            OkCancelDialog(requireActivity() as Activity,"是否清空场景应用点击的统计数据?",
                null,"清空").setOkOnClickListener {
                    sceneClickBean!!.countList.clear()
                    updateDb()
                    refrshUi()
                }.show()
        }
        //自动查询控制点击事件
        viewBinding!!.llTaskStart.setOnClickListener {
            if (isStartTasking){
                //结束控制
                stopAutoTask()
            }else{
                if (lightElement == null){
                    ToastUtils.showLong("请选择查询设备")
                    return@setOnClickListener
                }
                // Every setting field is read before anything changes. Empty or non-numeric text
                // leaves the task unstarted.
                val startDelayTimeValue = viewBinding!!.etTaskStartTime.text.toString().toLongOrNull()
                // Example: an empty timeout field gives null here, so the toast below shows and
                // nothing is saved or started.
                val meshTimeOutValue = viewBinding!!.etTaskTimeOut.text.toString().toLongOrNull()
                val sendDelayTimeValue = viewBinding!!.etTaskSendDelayTime.text.toString().toLongOrNull()
                val maxTimeOutCountValue = viewBinding!!.etTaskTimeOutCount.text.toString().toIntOrNull()
                if (startDelayTimeValue == null || meshTimeOutValue == null || sendDelayTimeValue == null || maxTimeOutCountValue == null){
                    ToastUtils.showLong("请输入有效的数值")
                    return@setOnClickListener
                }
                // A new task starts with no consecutive timeouts.
                timeOutCount = 0
                sendDelayTime = sendDelayTimeValue
                //开始控制
                viewBinding!!.tvTaskStart.text = "停止任务"
                viewBinding!!.llTaskStart.setBackgroundResource(R.drawable.btn_ripple_pale_red)
                isStartTasking = true
                // Counting is forced on so the rounds of this task are recorded by the companion.
                if (!sceneClickBean!!.open){
                    sceneClickBean!!.open = true
                }
                //保存测试配置信息
                sceneClickBean!!.taskSetting!!.startDelayTime = startDelayTimeValue
                sceneClickBean!!.taskSetting!!.meshTimeOut = meshTimeOutValue
                sceneClickBean!!.taskSetting!!.sendDelayTime = sendDelayTimeValue
                sceneClickBean!!.taskSetting!!.maxTimeOutCount = maxTimeOutCountValue
                // The validated settings are stored before the first round runs.
                updateDb()

                viewBinding!!.pbTestScene.visibility = View.VISIBLE
                //不允许修改配置
                viewBinding!!.itllTestSceneClickCountOpen.visibility = View.GONE
                viewBinding!!.itllTestSceneClickCountClearData.visibility = View.GONE

                viewBinding!!.itllTaskSettingBox.setIntercept(true)


                // The loop reads from this copy, not from the bean, for the rest of the task.
                taskSceneList.clear()
                taskSceneList.addAll(sceneClickBean!!.taskSetting!!.screnList)
                //发送开始测试命名
                if (sceneClickBean!!.taskSetting!!.startDelayTime>0){
                    (context as BaseActivity<*>).startSendTimeOut(null,false,false,"正在启动中...")
                    // Shows the host activity's wait dialog for startDelayTime ms, then calls
                    // successReceive and starts the first round; the isAdded check skips both if
                    // the fragment has left meanwhile.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (!isAdded) return@postDelayed
                        (context as BaseActivity<*>).successReceive()
                        startTask()
                    },sceneClickBean!!.taskSetting!!.startDelayTime)
                }else{
                    startTask()
                }
            }
        }

        // Lifecycle-bound listener on the main thread; only the message type is checked, so any
        // LightCctReceive cancels the pending timers and is scored, whichever device sent it.
        RxBus.toObservable(BaseReceiveMessage::class.java).bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {item->
                if (item is LightCctReceive){
                    startTaskDisposable?.dispose()
                    timeOutDisposable?.dispose()
                    sendDelayTimeDisposable?.dispose()
                    // A non-zero light value counts as on.
                    val light = item.light!=0
                    // With no scene sent yet there is nothing to score, so it only schedules a
                    // round; startTask stops instead if no task is running.
                    if (mCurrentScene==null){
                        startTask(1000)
                        return@subscribe
                    }
                    updateStatus(mCurrentScene!!,light)
                }
            }
    }

    @Synchronized
    fun updateStatus(scene: TestSceneClickTaskScene,isOnOff : Boolean){
            if (scene.sceneId >= DbDataUtil.K10Lightness_SceneID){
                //关灯场景查询结果为灯亮则失败,其余场景查询结果为灯亮则成功
                if (scene.sceneId== DbDataUtil.KOffLightness_SceneID){
                    if (isOnOff) updateSceneClickCount(scene.sceneId,scene.scentName,2) else updateSceneClickCount(scene.sceneId,scene.scentName,1)
                }else{
                    if (isOnOff) updateSceneClickCount(scene.sceneId,scene.scentName,1) else updateSceneClickCount(scene.sceneId,scene.scentName,2)
                }
            }
        // Any reply ends the run of consecutive timeouts.
        timeOutCount = 0
        if (isAdded && viewBinding != null){
            Handler(Looper.getMainLooper()).post {
                refrshUi()
            }
            // The next round follows 1000 ms after a reply, only while a task is running.
            if (isStartTasking) startTask(1000)
        }
    }

    /**
     * Clears the flag and cancels the send-gap and reply timers; the view reset is posted to the
     * main thread.
     */
    fun stopAutoTask(){
        isStartTasking = false
        sendDelayTimeDisposable?.dispose()
        timeOutDisposable?.dispose()
        Handler(Looper.getMainLooper()).post{
            viewBinding!!.tvTaskStart.text = "开始任务"
            viewBinding!!.pbTestScene.visibility = View.GONE
            viewBinding!!.llTaskStart.setBackgroundResource(R.drawable.btn_ripple_theme)
            viewBinding!!.itllTestSceneClickCountOpen.visibility = View.VISIBLE
            viewBinding!!.itllTestSceneClickCountClearData.visibility = View.VISIBLE
            viewBinding!!.itllTaskSettingBox.setIntercept(false)
        }
    }
    @Synchronized
    fun startTask(delay:Long?=0){
        if (isStartTasking){
            startTaskDisposable?.dispose()
            timeOutDisposable?.dispose()
            sendDelayTimeDisposable?.dispose()
            Observable.timer(if (delay==null) 0 else delay,TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        startTaskDisposable = d
                    }
                    override fun onNext(t: Any) {
                        // The first round takes entry 0, so the list must not be empty. After that
                        // it takes the first entry whose id differs from the current one, e.g.
                        // with [All, Off] it alternates All, Off, All.
                        if (mCurrentScene==null){
                            mCurrentScene = taskSceneList.get(0)
                        }else{
                            for (scene in taskSceneList){
                                if (mCurrentScene!!.sceneId==scene.sceneId){
                                    continue
                                }else{
                                    mCurrentScene = scene
                                    break
                                }
                            }
                        }
                        sendSceneMessage(mCurrentScene!!)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                })
        }else{
            stopAutoTask()
        }
    }

    @Synchronized
    fun sendSceneMessage(scene: TestSceneClickTaskScene){
        SendMessageUtil.callScene(scene.sceneId)
        updateSceneClickCount(scene.sceneId,scene.scentName)
        if (isAdded && viewBinding != null){
            Handler(Looper.getMainLooper()).post {
                refrshUi()
            }
        }
        Observable.timer(sendDelayTime,TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    sendDelayTimeDisposable = d
                }
                override fun onNext(t: Any) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                    // The query targets the element's main unicast with the element's offset from
                    // it, e.g. unicast 6 and main unicast 5 give offset 1.
                    SendMessageUtil.sendMeshMessage(SendMessageUtil.getLightCctMessage(lightElement!!.mainUnicast,lightElement!!.unicast-lightElement!!.mainUnicast))
                    // This timer is cancelled by the RxBus listener when a reply arrives; if it
                    // fires, the round counts as a timeout.
                    Observable.timer(sceneClickBean!!.taskSetting!!.meshTimeOut,TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Any> {
                            override fun onSubscribe(d: Disposable) {
                                timeOutDisposable = d
                            }

                            override fun onNext(t: Any) {
                                // The timeout is counted and the next round scheduled before the
                                // streak check, so the loop keeps running after an alarm.
                                updateSceneClickCount(scene.sceneId,scene.scentName,3)
                                startTask(1000)
                                timeOutCount +=1
                                // The alarm fires only when the streak equals the field value
                                // exactly, e.g. with 10 it fires on the 10th timeout in a row and
                                // not again until a reply resets the streak.
                                if (timeOutCount == viewBinding!!.etTaskTimeOutCount.text.toString().toInt()){
                                    Handler(Looper.getMainLooper()).post {
                                        // The default ringtone plays until the dialog's OK button
                                        // stops it.
                                        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                                        val ringtone = RingtoneManager.getRingtone(context, notification)
                                        ringtone.play()
                                        SimpleTipDialog(requireActivity() as Activity,"${lightElement!!.name}连续${viewBinding!!.etTaskTimeOutCount.text}次查询超时！！！").setOkOnClickListener {
                                            ringtone.stop()
                                        }.show()
                                    }
                                }
                            }

                            override fun onError(e: Throwable) {
                            }

                            override fun onComplete() {
                            }

                        })
                }

            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == SimpleSelectLightActivity.SIMPLE_SELECT_LIGHT_REQUEST_CODE){
            // A missing extra reads as 0 and is ignored, like any id not above 0; otherwise the
            // element is looked up in the current network.
            val elementId = data!!.getIntExtra("elementId",0)
            if (elementId>0){
                lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid,elementId)
                viewBinding!!.tctllTaskLight.setContentText(lightElement!!.name)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // All three timers are cancelled so no pending callback touches the view after destroy.
        startTaskDisposable?.dispose()
        sendDelayTimeDisposable?.dispose()
        timeOutDisposable?.dispose()
    }

    /**
     * Sums click counts only; success, fail and timeout counts are not included. Example: clicks 3
     * and 5 give a total of 8.
     */
    fun countAllClick(){
        var allCount = 0
        for (bean in sceneClickBean!!.countList){
            allCount += bean.clickCount
        }
        viewBinding!!.tvTestSceneClickAllCount.text = "场景点击计数列表 总次数:"+allCount
    }

    fun updateDb(){
        // Writes the whole in-memory bean over the row; the update is fired without waiting for
        // its result.
        dbRecord!!.json = GsonUtils.toJson(sceneClickBean)
        MeshNetworkDb.getTestToolRecordDbTransfer().update(dbRecord).subscribe()
    }

    /**
     * Works without a fragment instance: each call reads, changes and writes the record on its
     * own.
     */
    companion object{
        /**
         * Records a plain send (type 0).
         */
        fun updateSceneClickCount(sceneId:Int,sceneName:String){
            updateSceneClickCount(sceneId,sceneName,0)
        }
        //sceneId 更新计数场景id
        //sceneName 更新计数场景名称
        //updateType 更新计数类型  0默认点击发送   1成功计数  2失败计数  3超时计数
        fun updateSceneClickCount(sceneId:Int,sceneName:String,updateType:Int){
            // Re-reads and reparses the row each time; nothing happens if the row is missing or
            // counting is off.
            val dbRecord = MeshNetworkDb.getTestToolRecordDbTransfer().getTestToolRecordByNidAndTestId(AppGlobalData.getCurrentSigNetwork()!!.nid,
                TestToolsActivity.Companion.TestToolEnum.SCENE_CLICK_COUNT.id)
            if (dbRecord != null){
                val bean = GsonUtils.fromJson(dbRecord!!.json,TestSceneClickBean::class.java)
                if (bean.open){
                    var isNew = true
                    // Entries are matched by scene id and only the first match is changed.
                    for (item in bean.countList){
                        if (item.sceneId == sceneId){
                            when(updateType){
                                1 -> item.successCount = (item.successCount?:0) + 1
                                2 -> item.failCount = (item.failCount?:0) + 1
                                3 -> item.timeOutCount = (item.timeOutCount?:0) + 1
                                else -> item.clickCount+=1
                            }
                            isNew = false
                            break
                        }
                    }
                    if (isNew){
                        // A new entry starts with one click and zero results whatever updateType
                        // was, e.g. a first type-3 call on an unknown scene gives click 1 and
                        // timeout 0.
                        bean.countList.add(TestSceneClickItemBean(sceneId,sceneName,1, firstTime = System.currentTimeMillis()))
                    }
                    dbRecord!!.json = GsonUtils.toJson(bean)
                    MeshNetworkDb.getTestToolRecordDbTransfer().update(dbRecord).subscribe()
                }
            }
        }
    }

    /**
     * Serialized with Gson into the record's json column; taskSetting is nullable because older
     * records parse without it.
     */
    data class TestSceneClickBean(
        var open:Boolean,
        var countList:MutableList<TestSceneClickItemBean>,
        var taskSetting : TestSceneClickTaskSetting?=null
    ): Serializable

    /**
     * Result counts are nullable, and code reading them treats null as 0.
     */
    data class TestSceneClickItemBean(
        val sceneId:Int,
        var sceneName:String,
        var clickCount:Int,  //点击次数
        var successCount : Int? = 0, //成功响应次数
        var failCount : Int? = 0, //响应失败次数
        var timeOutCount : Int? = 0, //响应超时次数
        val firstTime : Long? = null, //第一次点击发送时间
        var lastTime : Long?=null //最后一次状态变化时间
    ): Serializable

    /**
     * The start delay and reply timeout are in milliseconds, used directly as timer delays.
     */
    data class TestSceneClickTaskSetting(
        var startDelayTime : Long, //启动等待时间
        var meshTimeOut : Long, //蓝牙发送超时时间
        var sendDelayTime : Long? = 3000,//发送间隔时间
        var maxTimeOutCount : Int? = 10, //最大响应超时次数
        var screnList : MutableList<TestSceneClickTaskScene>
    ): Serializable



    /**
     * Scenes are compared by sceneId alone when choosing the next round.
     */
    data class TestSceneClickTaskScene(
        val sceneId:Int,
        val scentName:String,
        var isRuning:Boolean
    )

    /**
     * Renders each entry as one text block, showing null counts as 0.
     */
    data class TestSceneClickItemAdapter (var itemBeans:MutableList<TestSceneClickItemBean>) : BaseQuickAdapter<TestSceneClickItemBean, BaseViewHolder>(R.layout.item_test_scene_click_count,itemBeans) {
        override fun convert(holder: BaseViewHolder, item: TestSceneClickItemBean) {
            var titleName = "场景ID："+item.sceneId+" 场景名称："+item.sceneName+"\r\n"
            titleName += "点击次数："+item.clickCount+"   成功："+(if (item.successCount==null) 0 else item.successCount)+"   失败："+(if (item.failCount==null) 0 else item.failCount)+"   超时："+(if (item.timeOutCount==null) 0 else item.timeOutCount)
            holder.setText(R.id.tv_test_scene_click_text,titleName)
        }
    }

}
