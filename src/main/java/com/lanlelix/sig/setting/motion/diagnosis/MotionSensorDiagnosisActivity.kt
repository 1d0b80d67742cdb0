/*
 * Runs a timed diagnosis of chosen motion sensors and shows the results as expandable groups, one
 * per room. The user picks sensors, a duration and a countdown. When the countdown ends,
 * startSensorDiagnosisTask stores a new MotionSensorTestLogs record and begins rounds. In each
 * round initSensorDiagnosisMessages queues one status query per sensor, and
 * sendSensorDiagnosisMessage sends the head of the queue with a timeout and retries. Replies reach
 * the RxBus subscription in setListener, which updates that sensor's counts, saves the log and
 * moves the queue on. A timer set at start ends the task, resets the rows and writes totals
 * through summaryTaskLogReport.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandDiagnosisSensorChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.databinding.ActivityMotionSensorDiagnosisBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.dialog.SimpleTipDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs.TestSensorBean
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs.TestSensorSelfExcitedCountBean
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 * Shares its state across callbacks on the main thread. isStartTask gates item clicks, reply
 * handling and back navigation, and mMotionSensorTestLog is the log being run or viewed.
 */
class MotionSensorDiagnosisActivity : BaseActivity<ActivityMotionSensorDiagnosisBinding>() {

    /**
     * Created once in initCreate and then used with !!, so later methods rely on initCreate having
     * run first.
     */
    var mAdapter: DiagnosisSensorListAdapter? = null
    /**
     * Groups shown in the list. Each group's children are ExpandDiagnosisSensorChildN rows, and
     * the task code casts every child to that type.
     */
    var mDataList: MutableList<ExpandTitleN> = mutableListOf()
    /**
     * Unicast addresses of the chosen sensors. refreshRvList matches them against each room's
     * elements, and its size becomes triggerDeviceCount.
     */
    var mSelectList: MutableList<Int> = mutableListOf()
    /**
     * Request code for the history list. Any other RESULT_OK result with data is read as a sensor
     * selection.
     */
    val GET_TASK_LOG_REQUEST_CODE = 103
    /**
     * Null while a new test is being set up. Otherwise it is the running log or one loaded from
     * history; child-row clicks and name edits only act when it is set.
     */
    var mMotionSensorTestLog: MotionSensorTestLogs? = null
    /**
     * Handle of the timer that ends the whole task; onDestroy disposes it to stop an unfinished
     * task.
     */
    var mDiagnosiTaskDisposable: Disposable? = null
        private set
    /**
     * Time the current round began; sendSensorDiagnosisMessage measures the 30-second round
     * spacing from it.
     */
    var mCurrentTaskStartTime: Long = 0
    /**
     * Minutes per step of the duration seek bar.
     */
    val DEFAULT_TEST_TIME_STEP_VALUE = 5
    /**
     * 60 * 24 / 5 - 1 = 287. Progress p maps to (p + 1) * 5 minutes, so 0 gives 5 minutes and 287
     * gives 1440 minutes (24 hours).
     */
    val DEFAULT_TEST_TIME_MAX = 60 * 24 / DEFAULT_TEST_TIME_STEP_VALUE - 1
    /**
     * Set when the countdown starts, not when the task itself begins. It is cleared by the end
     * timer, a countdown error or onDestroy.
     */
    var isStartTask: Boolean = false
    /**
     * FIFO of status queries for the current round. Index 0 is the query in flight, and it is
     * removed on a matching reply or after its last retry.
     */
    val diagnosisMessageList: MutableList<MeshMessage> = mutableListOf()
    /**
     * Resends already made for the head query: 0 and 1 trigger another send, and 2 marks the
     * sensor as failed.
     */
    var retryMessageCount: Int = 0
    /**
     * Timeout timer for the query in flight. It is disposed before each new send, so only one
     * timeout runs at a time.
     */
    var sendTimeoutDisposable: Disposable? = null
    var sendTaskDisposable: Disposable? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_TestMotionSensor)
    }

    override fun createViewBinding(): ActivityMotionSensorDiagnosisBinding {
        return ActivityMotionSensorDiagnosisBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_motion_sensor_diagnosis
    }

    override fun initCreate() {
        setIconTitleText(
            this,
            getString(R.string.HY_TestMotionSensor),
            R.mipmap.i,
            1,
            getString(R.string.HY_TestMotionSensorInfo),
            ConvertUtils.dp2px(10F),
            ConvertUtils.dp2px(20F)
        )
        // The history icon opens the saved-log list only when no task is running; the pick comes
        // back through onActivityResult.
        setBarContent({ _ ->
                      if (!isStartTask) {
                          goToActivityForResult(
                              MotionSensorTaskLogListActivity::class.java,
                              GET_TASK_LOG_REQUEST_CODE
                          )
                      }
        }, "", R.mipmap.history)
        initTaskName()
        viewBinding.rvTestMotionSensorDevice.apply {
            layoutManager = LinearLayoutManager(this@MotionSensorDiagnosisActivity)
        }
        mAdapter = DiagnosisSensorListAdapter(mDataList)
        viewBinding.rvTestMotionSensorDevice.adapter = mAdapter
        // Group rows toggle open or closed. Sensor rows open the detail screen only for an
        // existing log and only while no task runs.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            if (item !is ExpandDiagnosisSensorChildN) {
                mAdapter!!.expandOrCollapse(position)
                return@setOnItemClickListener
            }
            if (mMotionSensorTestLog == null || isStartTask) {
                return@setOnItemClickListener
            }
            val n = adapter.getItem(position) as ExpandDiagnosisSensorChildN
            val intent = Intent(this, MotionSensorTaskLogDetailActivity::class.java)
            // Passes the whole log, the row's own sensor bean and a formatted start time; the
            // detail screen reads them by these keys.
            intent.putExtra("DiagnosisLogBean", mMotionSensorTestLog as Serializable)
            intent.putExtra("TestSensorBean", n.motionSensorLog as Serializable?)
            intent.putExtra(
                "StartTime",
                TimeUtils.millis2String(mMotionSensorTestLog!!.startTime, "yyyy-MM-dd HH:mm:ss")
            )
            startActivity(intent)
        }
        // Range 0..287 as computed for DEFAULT_TEST_TIME_MAX. The starting progress of 1 shows 10
        // minutes.
        viewBinding.isbTestMotionSensorTestTime.setMax(DEFAULT_TEST_TIME_MAX.toFloat())
        viewBinding.isbTestMotionSensorTestTime.setMin(0F)
        viewBinding.isbTestMotionSensorTestTime.setProgress(1F)
        getMotionSensorTestTimeContent()
    }

    /**
     * Proposes a name such as "Test-" followed by the current time as yyyyMMddHHmm, and makes the
     * field editable again.
     */
    fun initTaskName() {
        viewBinding.tctllTestMotionSensorName.setContentText("Test-" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMddHHmm")));
        viewBinding.tctllTestMotionSensorName.setEnabled(true)
        viewBinding.tctllTestMotionSensorName.setRightImageSrc(R.mipmap.next)
    }

    /**
     * Turns seek progress into minutes with the same (progress + 1) * 5 formula the end timer
     * uses, so the label matches the real duration.
     */
    fun getMotionSensorTestTimeContent() {
        val testMotionSensorTimeStringFormMinute =
            TimeStringUtil.getTestMotionSensorTimeStringFormMinute(
                (viewBinding.isbTestMotionSensorTestTime.progress.toInt() + 1) * DEFAULT_TEST_TIME_STEP_VALUE
            )
        viewBinding.tvTestMotionSensorTestTimeContent.text = testMotionSensorTimeStringFormMinute
    }

    override fun setListener() {
        super.setListener()
        // Sends the back arrow through onBackPressed so a running task asks for confirmation
        // first.
        getLeftBackIv()!!.setOnClickListener { onBackPressed() }
        // Bound to the activity lifecycle. It handles only SensorReceive messages, and only while
        // a task runs with a log present.
        RxBus.toObservable(BaseReceiveMessage::class.java).compose(
            this.bindToLifecycle()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe { message ->
            if (message !is SensorReceive) {
                return@subscribe
            }
            if (mMotionSensorTestLog == null || !isStartTask) {
                return@subscribe
            }
            // Finds the bean whose unicast equals the reply source. Replies from sensors not in
            // the log change nothing.
            mMotionSensorTestLog!!.sensorsArray.forEach { bean ->
                if (bean.unicast != message.src) {
                    return@forEach
                }
                LogUtil.d(
                    "mDiagnosiTaskDisposable",
                    "SensorReceive",
                    message.src,
                    message.marshalledSensorData,
                    System.currentTimeMillis()
                )
                // With no earlier reading above zero, this reply only sets the baseline. Otherwise
                // the counter change is turned into triggers: last 10 and new 13 give count 3 and
                // add 3 / 2 = 1; a change of 1 is raised to 2 and adds 1; a change of 4 adds 2.
                if (bean.lastQueryCount!! > 0) {
                    val count = (message.marshalledSensorData - bean.lastQueryCount!!).toInt()
                    // The raw change is kept on the latest round entry, while the bean total gets
                    // the halved value.
                    val realCount = if (count == 1) 2 else count
                    bean.triggerCount += realCount / 2
                    (bean.countBeanList[bean.countBeanList.size - 1]).triggerCount = count
                }
                (bean.countBeanList[bean.countBeanList.size - 1]).count = message.marshalledSensorData
                // The new reading becomes the reference for the next round's change and is also
                // the round entry's count.
                bean.lastQueryCount = (message.marshalledSensorData)
                // Every reply rewrites the whole log row. The fire-and-forget update discards the
                // result.
                MeshNetworkDb.getDatabase().motionSensorTestLogsDao().update(mMotionSensorTestLog).subscribe()
                mAdapter?.notifyDataSetChanged()
                // A reply from the sensor at the head of the queue drops the head, and the next
                // query goes out at once. The return leaves the whole handler, so at most
                // one bean is updated per reply.
                if (diagnosisMessageList.isNotEmpty() && diagnosisMessageList[0].uncaist == bean.unicast) {
                    diagnosisMessageList.removeAt(0)
                    retryMessageCount = 0
                    sendSensorDiagnosisMessage()
                }
                return@subscribe
            }
        }
        viewBinding.isbTestMotionSensorTestTime.setOnSeekChangeListener(object :
            OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams?) {
                getMotionSensorTestTimeContent()
            }

            override fun onSeekingInterval(seekParams: SeekParams?) {}

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {}
        })
        // Opens the sensor picker with the current selection; the chosen unicasts come back
        // through onActivityResult.
        viewBinding.ivTestMotionSensorAddDevice.setOnClickListener {
            SelectorMotionSensorActivity.goSelectorMotionSensorActivityForResult(
                this@MotionSensorDiagnosisActivity,
                mSelectList
            )
        }

        // The button has two roles, told apart by its text. After a finished or loaded test it
        // reads "start new" and resets the screen for a fresh setup; otherwise it starts the
        // countdown.
        viewBinding.tvTestMotionSensorStart.setOnClickListener {
            if (viewBinding.tvTestMotionSensorStart.text.toString() == getString(R.string.HY_TestMotionSensorStartNew)) {
                initTaskName()
                mMotionSensorTestLog = null
                viewBinding.llTestSetting.visibility = View.VISIBLE
                mSelectList.clear()
                mAdapter!!.setList(null)
                viewBinding.tvTestMotionSensorStart.visibility = View.GONE
                viewBinding.tvTestMotionSensorStart.text = getString(R.string.HY_Start)
                return@setOnClickListener
            }
            // A test needs at least one chosen sensor.
            if (mSelectList.isEmpty()) {
                ToastUtils.showLong(getString(R.string.HY_TestMotionSensorEmptyInfo))
                return@setOnClickListener
            }
            // Keeps the screen on for the whole run; summaryTaskLogReport clears the flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            isStartTask = true
            // Countdown length in seconds, taken from the second seek bar.
            val progress = viewBinding.tsbllTestMotionSensorReadyTime.progress
            // Emits 1..progress once a second, starting at once. With progress 5 the dialog shows
            // 4s, 3s, 2s, 1s and 0s, then onComplete starts the task. With progress 0 nothing is
            // emitted and the task starts at once.
            Observable.intervalRange(
                1,
                progress.toLong(),
                0,
                1,
                TimeUnit.SECONDS
            ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Long) {
                        runOnUiThread {
                            // The first tick creates the dialog and makes it impossible to
                            // dismiss, so the countdown cannot be skipped; later ticks only change
                            // its text.
                            if (t.toInt() == 1) {
                                initSendDialog(
                                    "${(progress - t).toInt()}s" + "\n" + getString(R.string.HY_TestMotionSensorCountDownInfo)
                                )
                                sendDialog!!.setCanceledOnTouchOutside(false)
                                sendDialog!!.setCancelable(false)
                                sendDialog!!.show()
                            } else {
                                sendDialog!!.setMsg("${(progress - t).toInt()}s" + "\n" + getString(R.string.HY_TestMotionSensorCountDownInfo))
                            }
                        }
                    }

                    // Restores the setup controls and clears the running flag so the user can try
                    // again.
                    override fun onError(e: Throwable) {
                        viewBinding.llTestSetting.visibility = View.VISIBLE
                        viewBinding.tctllTestMotionSensorName.setEnabled(true)
                        isStartTask = false
                    }

                    // sendDialog stays null when the countdown had no ticks, hence the check.
                    override fun onComplete() {
                        if (sendDialog != null)
                            sendDialog!!.dismiss()
                        startSensorDiagnosisTask()
                    }
                })
        }
        // Renaming saves at once, but only when a log exists; before a test starts the text is
        // simply read at start.
        viewBinding.tctllTestMotionSensorName.setOkOnClickListener { it ->
            if (mMotionSensorTestLog!=null) {
                mMotionSensorTestLog!!.name = it
                MeshNetworkDb.getDatabase().motionSensorTestLogsDao().update(mMotionSensorTestLog).subscribe()
            }
        }
    }

    /**
     * Everything runs inside runOnUiThread because it changes views and the adapter's rows.
     */
    fun startSensorDiagnosisTask() {
        runOnUiThread {
            viewBinding.llTestSetting.visibility = View.GONE
            viewBinding.tctllTestMotionSensorName.isEnabled = false
            viewBinding.tctllTestMotionSensorName.setRightImageSrc(0)
            viewBinding.tvTestMotionSensorStart.visibility = View.GONE

            // A new log row is built from the current network, the start time, the edited name and
            // the selection size.
            mMotionSensorTestLog = MotionSensorTestLogs()
            mMotionSensorTestLog!!.nid = AppGlobalData.getCurrentSigNetwork()!!.nid
            mMotionSensorTestLog!!.startTime = System.currentTimeMillis()
            mMotionSensorTestLog!!.name = viewBinding.tctllTestMotionSensorName.getContentText()
            mMotionSensorTestLog!!.triggerDeviceCount = mSelectList.size
            val sensorsArray: MutableList<TestSensorBean> = ArrayList<TestSensorBean>()
            // row is the group index in mDataList and col the child index inside it. Empty groups
            // still advance row, so the stored indices match list positions.
            var row: Int = -1
            var col: Int
            for (parent in mDataList) {
                row++
                if (ObjectUtils.isEmpty(parent.childNode)) {
                    continue
                }
                col = -1
                for (node in parent.childNode!!) {
                    col++
                    val n = node as ExpandDiagnosisSensorChildN
                    // State 2 marks every listed sensor as under test until the end timer sets it
                    // back to 0.
                    n.diagnosisState = 2
                    val bean = TestSensorBean(
                        n.motionSensor!!.roomId,
                        n.motionSensor!!.unicast,
                        n.motionSensor!!.mainUnicast,
                        n.motionSensor!!.name,
                        0,
                        0,
                        0,
                        0,
                        mutableListOf<TestSensorSelfExcitedCountBean>()
                    )
                    bean.row = row
                    bean.col = col
                    // The row and the log share the same bean object, so reply updates show in the
                    // list after notifyDataSetChanged.
                    n.motionSensorLog = bean
                    sensorsArray.add(bean)
                }
            }
            mMotionSensorTestLog!!.sensorsArray = sensorsArray
            // The database id is set only when the insert completes. Updates made before that
            // carry the log without its id.
            MeshNetworkDb.getDatabase().motionSensorTestLogsDao().insert(mMotionSensorTestLog)
                .subscribe {
                    mMotionSensorTestLog!!.id = it.toInt()
                }
            mAdapter?.notifyDataSetChanged()
            // Starts the first round before the end timer is set up.
            initSensorDiagnosisMessages()

            // Delay is start time plus (progress + 1) * 5 minutes, minus now. With progress 1 that
            // is 600000 ms after start, less the time already spent building the log.
            Observable.timer(
                TimeUtils.getMillis(
                    mMotionSensorTestLog!!.startTime,
                    (viewBinding.isbTestMotionSensorTestTime.progress.toInt() + 1) * DEFAULT_TEST_TIME_STEP_VALUE.toLong(),
                    60000
                ) - System.currentTimeMillis(), TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        mDiagnosiTaskDisposable = d
                    }

                    override fun onNext(t: Long) {}
                    override fun onError(e: Throwable) {}

                    // Ends the task in order: stop sending, clear the queue and both timers, reset
                    // row states to 0, switch the button to "start new", save totals, then play
                    // the ringtone and show the finish dialog.
                    override fun onComplete() {
                        LogUtil.d("mDiagnosiTaskDisposable", "onComplete", "诊断结束了")
                        successReceive()
                        isStartTask = false
                        // Clearing the queue after isStartTask is false means any reply still
                        // arriving is ignored by the RxBus handler.
                        diagnosisMessageList.clear()
                        retryMessageCount = 0
                        if (sendTimeoutDisposable != null) sendTimeoutDisposable!!.dispose()
                        if (sendTaskDisposable != null) sendTaskDisposable!!.dispose()
                        for (parent in mDataList) {
                            if (ObjectUtils.isEmpty(parent.childNode)) {
                                continue
                            }
                            for (node in parent.childNode!!) {
                                val n = node as ExpandDiagnosisSensorChildN
                                n.diagnosisState = 0
                            }
                        }
                        mAdapter?.notifyDataSetChanged()
                        viewBinding.tvTestMotionSensorStart.text =
                            getString(R.string.HY_TestMotionSensorStartNew)
                        viewBinding.tvTestMotionSensorStart.visibility = View.VISIBLE
                        summaryTaskLogReport()
                        val ringtoneUri: Uri =
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                        val ringtone: Ringtone? = RingtoneManager.getRingtone(
                            this@MotionSensorDiagnosisActivity,
                            ringtoneUri
                        )
                        // The ringtone plays only if the end-sound switch is on, and the dialog's
                        // OK button stops it under the same check.
                        if (viewBinding.tsllTestMotionSensorEndVoice.isChecked()) {
                            ringtone?.play()
                        }
                        val dialog = SimpleTipDialog(
                            this@MotionSensorDiagnosisActivity,
                            getString(R.string.HY_TestMotionSensorComplete)
                        )
                        dialog.setOkOnClickListener {
                            if (viewBinding.tsllTestMotionSensorEndVoice.isChecked()) {
                                ringtone?.stop()
                            }
                        }.show()
                    }
                })
        }
    }

    /**
     * Begins a round. Each bean's round count goes up by one, a new count entry stamped with the
     * current time is added (its count is then filled by a reply or set to -1 on failure), and a
     * status query is queued. Sending then starts from the head.
     */
    fun initSensorDiagnosisMessages() {
        mMotionSensorTestLog!!.sensorsArray.forEach { bean ->
            bean.totalCount = bean.totalCount + 1

            bean.countBeanList.add(
                TestSensorSelfExcitedCountBean(
                    0,
                    System.currentTimeMillis()
                )
            )
            diagnosisMessageList.add(
                SendMessageUtil.getSensorStatusMessage(
                    bean.unicast,
                    false
                )
            )
        }
        // The round's start time is taken after queueing, so the 30-second spacing runs from here.
        mCurrentTaskStartTime = System.currentTimeMillis()
        sendSensorDiagnosisMessage()
    }

    /**
     * Sends the head query and arms a timeout; a reply in setListener or the timeout calls this
     * again. With an empty queue the round is over and the next one is scheduled.
     */
    fun sendSensorDiagnosisMessage() {
        // Disposing first stops an old timeout from firing after a reply has already moved the
        // queue on.
        if (sendTimeoutDisposable != null) sendTimeoutDisposable!!.dispose()
        if (diagnosisMessageList.size > 0) {
            startSendTimeOut(
                null,
                false,
                false,
                getString(R.string.HY_Loading),
                null
            )
            SendMessageUtil.sendMeshMessage(
                diagnosisMessageList[0]
            )
            // Allows 3000 ms more when the message goes only through MQTT, with a subscription and
            // no BLE device connected.
            val millis = if (MqttAndroidManager.isSubscribed() && !BleGattManager.isConnectedDevice()){
                SEND_OUT_TIME + 3000
            }else SEND_OUT_TIME

            Observable.timer(
                millis, TimeUnit.MILLISECONDS
            ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        sendTimeoutDisposable = d
                    }

                    override fun onNext(t: Long) {
                        // Each query is sent up to three times: the first send and two resends.
                        // After the third timeout the sensor gets a failure, its round entry count
                        // is set to -1, and the queue moves to the next sensor.
                        if (retryMessageCount >= 2) {
                            retryMessageCount = 0
                            for (bean in mMotionSensorTestLog!!.sensorsArray) {
                                if (bean.unicast == diagnosisMessageList[0].uncaist) {
                                    bean.failCount = (bean.failCount + 1)
                                    (bean.countBeanList[bean.countBeanList.size - 1]).count = -1
                                    LogUtil.d(
                                        "mDiagnosiTaskDisposable",
                                        "sendSensorDiagnosisMessage",
                                        bean.unicast,
                                        bean.name + " - 查询失败"
                                    )
                                    break
                                }
                            }
                            diagnosisMessageList.removeAt(0)
                            sendSensorDiagnosisMessage()
                        } else {
                            LogUtil.d(
                                "mDiagnosiTaskDisposable",
                                "sendSensorDiagnosisMessage",
                                "补发一次查询"
                            )
                            // Resends the same head query. The message stays at index 0 until a
                            // reply or the last timeout removes it.
                            retryMessageCount++
                            sendSensorDiagnosisMessage()
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
        } else {
            // Rounds start at least 30 seconds apart. A round that took 12 s waits 18000 ms before
            // the next one; one that took 35 s starts the next at once.
            successReceive()
            val currentTime = System.currentTimeMillis()
            val offsetMillis = currentTime - mCurrentTaskStartTime
            if (offsetMillis >= 30 * 1000) {
                LogUtil.d(
                    "mDiagnosiTaskDisposable",
                    "sendSensorDiagnosisMessage",
                    "直接下一轮",
                    offsetMillis
                )
                initSensorDiagnosisMessages()
            } else {
                LogUtil.d(
                    "mDiagnosiTaskDisposable",
                    "sendSensorDiagnosisMessage",
                    "等${30 * 1000 - offsetMillis}ms后,再执行下一轮"
                )
                // The wait is kept in sendTaskDisposable so the end timer and onDestroy can cancel
                // a pending round.
                val delay = 30 * 1000 - offsetMillis
                Observable.timer(
                    delay, TimeUnit.MILLISECONDS
                ).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(object : Observer<Long> {
                        override fun onSubscribe(d: Disposable) {
                            // sendTaskDisposable refers to this wait timer; the task-end timer
                            // is kept in mDiagnosiTaskDisposable.
                            sendTaskDisposable = d
                        }

                        override fun onNext(t: Long) {
                        }

                        override fun onError(e: Throwable) {
                        }

                        override fun onComplete() {
                            LogUtil.d(
                                "mDiagnosiTaskDisposable",
                                "sendSensorDiagnosisMessage",
                                "等待了${delay}ms,立即执行下一轮"
                            )
                            initSensorDiagnosisMessages()
                        }
                    })
            }
        }
    }

    /**
     * While a task runs, leaving needs confirmation. finish then leads to onDestroy, which stops
     * the timers and saves the totals.
     */
    override
    fun onBackPressed() {
        if (isStartTask) {
            OkCancelDialog(
                this,
                getString(R.string.HY_LogoutInfo),
                getString(R.string.HY_TestMotionSensor),
                getString(R.string.HY_Confirm),
                getString(R.string.HY_Cancel)
            ).setOkOnClickListener {
                finish()
            }.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only a task still running is stopped here. A finished task already saved its summary when
     * its end timer completed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isStartTask) {
            if (mDiagnosiTaskDisposable != null) mDiagnosiTaskDisposable!!.dispose()
            if (sendTimeoutDisposable != null) sendTimeoutDisposable!!.dispose()
            if (sendTaskDisposable != null) sendTaskDisposable!!.dispose()
            isStartTask = false
            summaryTaskLogReport()
        }
    }

    /**
     * Sets the end time and stores two totals: the sum of rounds over all sensors and the sum of
     * triggers. The keep-screen-on flag is cleared even when no log exists.
     */
    fun summaryTaskLogReport() {
        if (mMotionSensorTestLog != null) {
            mMotionSensorTestLog!!.endTime = System.currentTimeMillis()
            var totalCount = 0
            var totalTriggerCount = 0
            if (!ObjectUtils.isEmpty(mMotionSensorTestLog!!.sensorsArray)) {
                for (bean in mMotionSensorTestLog!!.sensorsArray) {
                    totalCount += bean.totalCount
                    totalTriggerCount += bean.triggerCount
                }
            }
            mMotionSensorTestLog!!.testTotalCount = totalCount
            mMotionSensorTestLog!!.triggerCount = totalTriggerCount
            MeshNetworkDb.getDatabase().motionSensorTestLogsDao().update(mMotionSensorTestLog)
                .subscribe()
        }
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Results are handled only for RESULT_OK. The history request loads a saved log; any other
     * request code is read as the sensor picker's "SelectList".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_TASK_LOG_REQUEST_CODE) {
                if (data == null) {
                    return
                }
                // A loaded log hides the setup area but leaves the name editable, so renaming it
                // saves through the name listener.
                mMotionSensorTestLog = data.getSerializableExtra("SelectMotionSensorLog") as MotionSensorTestLogs
                viewBinding.tctllTestMotionSensorName.setContentText(mMotionSensorTestLog!!.name)
                viewBinding.llTestSetting.visibility = View.GONE
                viewBinding.tctllTestMotionSensorName.isEnabled = true
                viewBinding.tctllTestMotionSensorName.setRightImageSrc(R.mipmap.next)
                viewBinding.tvTestMotionSensorStart.visibility = View.GONE
                refreshRvLogList()
                return
            }
            if (data == null) {
                return
            }
            mSelectList.clear()
            // Replaces the whole selection with the returned unicasts, then rebuilds the list.
            mSelectList.addAll(data.getIntegerArrayListExtra("SelectList")!!.toTypedArray().map {
                it.toInt()
            })
            refreshRvList()
        }
    }

    /**
     * Builds groups for a loaded log. On the current network its sensors go under the rooms that
     * hold them, with leftovers under an error-code title. On another network they all go under
     * that network's name, or an unknown-network title.
     */
    fun refreshRvLogList() {
        mDataList.clear()
        if (AppGlobalData.getCurrentSigNetwork()!!.nid == mMotionSensorTestLog!!.nid) {
            val unclaimed = mMotionSensorTestLog!!.sensorsArray.toMutableList()
            // Rooms are publishers of type 1 on the log's network; each room's elements are
            // fetched and matched to log beans by unicast.
            MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNid(1, mMotionSensorTestLog!!.nid)
                .toObservable().subscribe {
                    for (publisher in it) {
                        var list: List<MotionSensorElement>? = MeshNetworkDb.getMotionSensorElementDbTransfer()
                            .selectAllByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, publisher.publishAddress)
                        if (list == null || list.isEmpty()) {
                            continue
                        }
                        val childNodeList: MutableList<BaseNode> = arrayListOf()
                        val iterator = unclaimed.iterator()
                        while (iterator.hasNext()) {
                            val bean = iterator.next()
                            val element = list.find {
                                it.unicast == bean.unicast
                            }
                            if (element != null) {
                                childNodeList.add(
                                    ExpandDiagnosisSensorChildN(
                                        element.name,
                                        element,
                                        bean
                                    )
                                )
                                // Matched beans are removed from a copy, so afterwards it holds
                                // only beans that no room claimed; the log keeps all of them.
                                iterator.remove()
                            }
                        }
                        if (childNodeList.size > 0) {
                            mDataList.add(ExpandTitleN(childNodeList, publisher.name))
                        }
                    }
                }

            // Beans left in the copy become a separate group with no element attached.
            if (unclaimed.size > 0) {
                val childNodeList: MutableList<BaseNode> = arrayListOf()
                for (bean in unclaimed) {
                    childNodeList.add(ExpandDiagnosisSensorChildN(bean.name, null, bean))
                }
                mDataList.add(ExpandTitleN(childNodeList, getString(R.string.HY_ErrorCode1025)))
            }
        } else {
            val network =
                MeshNetworkDb.getSigNetworkDbTransfer().selectByNid(mMotionSensorTestLog!!.nid)
            val pubName: String = if (network == null) {
                getString(R.string.HY_UnknownNetwork)
            } else {
                network!!.name
            }
            if (mMotionSensorTestLog!!.sensorsArray != null) {
                val childNodeList: MutableList<BaseNode> = arrayListOf()
                for (bean in mMotionSensorTestLog!!.sensorsArray) {
                    childNodeList.add(ExpandDiagnosisSensorChildN(bean.name, null, bean))
                }
                if (childNodeList.size > 0) {
                    mDataList.add(ExpandTitleN(childNodeList, pubName))
                }
            }
        }
        // Ends in the "start new" state, so the button resets to a fresh setup instead of
        // rerunning this log.
        mAdapter!!.setList(mDataList)
        viewBinding.tvTestMotionSensorStart.text =
            getString(R.string.HY_TestMotionSensorStartNew)
        viewBinding.tvTestMotionSensorStart.visibility = View.VISIBLE
    }

    /**
     * Rebuilds groups for the current selection on the current network, with rows in state 1. A
     * room appears only if it holds a chosen sensor, and chosen unicasts not found in any room are
     * not shown.
     */
    fun refreshRvList() {
        if (mSelectList.isEmpty()) return
        MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNid(
            1,
            AppGlobalData.getCurrentSigNetwork()!!.nid
        ).toObservable().subscribe {
            mDataList.clear()
            for (publisher in it) {
                var list: List<MotionSensorElement>? = MeshNetworkDb.getMotionSensorElementDbTransfer()
                    .selectAllByNidAndRoomId(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        publisher.publishAddress
                    )
                if (list == null || list.isEmpty()) continue
                val childNodeList: MutableList<BaseNode> = arrayListOf()
                // Rows follow the order of mSelectList within each room, not the order of the
                // room's elements.
                for (unicast in mSelectList) {
                    val element = list.find {
                        it.unicast == unicast
                    }
                    if (element != null) {
                        childNodeList.add(ExpandDiagnosisSensorChildN(element!!.name, motionSensor = element,diagnosisState = 1))
                    }
                }
                if (childNodeList.size > 0) {
                    mDataList.add(ExpandTitleN(childNodeList, publisher.name!!))
                }
            }
            mAdapter!!.setList(mDataList)
            viewBinding.tvTestMotionSensorStart.visibility = View.VISIBLE
        }
    }

}
