/*
 * Shows the history of one tested sensor passed in intent extras: total self-activations, a start
 * time from the caller, an end time from the last count record, and the per-query records in
 * MotionSensorCountLogAdapter. It looks up the mesh node and sensor element in MeshNetworkDb by
 * nid and unicast, and shows the sensor controls only when the node exists. The identify and edit
 * handlers in setListener use mSelectNode and mSensorElement. Identify starts the timeout before
 * sending, and any BaseReceiveMessage on RxBus then calls successReceive while the activity lives.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityMotionSensorTaskLogDetailBinding
import com.lanlelix.sig.device.setting.motion.MotionSensorSettingActivity
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.util.SendMessageUtil
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorElement
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs.TestSensorBean
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Motion Sensor Diagnosis Logs
 */
class MotionSensorTaskLogDetailActivity : BaseActivity<ActivityMotionSensorTaskLogDetailBinding>() {

    /**
     * Comes from the "TestSensorBean" extra; its countBeanList is modified in place below.
     */
    var mTestSensor: TestSensorBean? = null
    var mDiagnosisLogBean: MotionSensorTestLogs? = null
    /**
     * Stays null when no node matches, and the sensor controls are then hidden.
     */
    var mSelectNode: SigNode? = null
    var mSensorElement: MotionSensorElement? = null

    override fun getLayoutId(): Int = R.layout.activity_motion_sensor_task_log_detail

    override fun onTitleText(): String = resources.getString(R.string.HY_TestMotionSensorHistory)

    override fun createViewBinding() = ActivityMotionSensorTaskLogDetailBinding.inflate(layoutInflater)

    override fun initCreate() {
        // The caller passes "DiagnosisLogBean", "TestSensorBean" and "StartTime".
        mDiagnosisLogBean = intent.getSerializableExtra("DiagnosisLogBean") as MotionSensorTestLogs
        mTestSensor = intent.getSerializableExtra("TestSensorBean") as TestSensorBean

        val startTime: String? = intent.getStringExtra("StartTime")
        // "--" remains when the count list is empty.
        var endTime = "--"
        if (!ObjectUtils.isEmpty(mTestSensor!!.countBeanList)) {
            // The end time is read before the first record is removed, so it comes from the full
            // list. With a single record it still shows that record's time while the list becomes
            // empty.
            endTime = TimeUtils.millis2String(mTestSensor!!.countBeanList!!.last().queryTime, "yyyy-MM-dd HH:mm:ss")
        }
        if (mTestSensor == null) {
            finish()
            return
        }
        setTitleText(mTestSensor!!.name)

        // Total self-activation count
        val prodCountTotal = resources.getString(R.string.HY_TestMotionSensorSelfActiveCountAll) + ":" + mTestSensor!!.triggerCount
        viewBinding.tvTaskLogTotal.text = prodCountTotal

        // Log time
        viewBinding.tvTaskLogTotalStartTime.text =
            resources.getString(R.string.HY_TestMotionSensorStartTime) + ":" + startTime + "\n" +
                    resources.getString(R.string.HY_TestMotionSensorEndTime) + ":" + endTime

        // Remove the first record
        if (!ObjectUtils.isEmpty(mTestSensor!!.countBeanList)) {
            // The adapter receives this same list, so it shows records from the second onward;
            // five records give four rows.
            mTestSensor!!.countBeanList!!.removeAt(0)
        }
        val mAdapter = MotionSensorCountLogAdapter(mTestSensor!!.countBeanList!!)
        viewBinding.rvTaskLogCount.layoutManager = LinearLayoutManager(this)
        viewBinding.rvTaskLogCount.adapter = mAdapter

        // Device selected
        mSelectNode = MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(mDiagnosisLogBean!!.nid, mTestSensor!!.mainUnicast)
        if (null != mSelectNode) {
            // Sensor element
            mSensorElement = MeshNetworkDb.getMotionSensorElementDbTransfer()
                .selectByNidAndUnicast(mDiagnosisLogBean!!.nid, mTestSensor!!.unicast)
            viewBinding.llTaskLogSensor.visibility = View.VISIBLE
        } else {
            // No device, hidden
            viewBinding.llTaskLogSensor.visibility = View.GONE
        }
    }

    override fun setListener() {
        super.setListener()
        viewBinding.tvTaskLogSensorIdentify.setOnClickListener {

            // Start timer
            startSendTimeOut()

            // Identify device
            SendMessageUtil.sendIdentify(mSelectNode!!.unicast)
        }

        // Sensor element editing
        viewBinding.tvTaskLogSensorEdit.setOnClickListener {
            // mSensorElement may be null here if its lookup found nothing; it is passed as the
            // extra "motionSensorElement" with the node as "selectNode".
            val intent = Intent(this@MotionSensorTaskLogDetailActivity, MotionSensorSettingActivity::class.java)
            intent.putExtra("motionSensorElement", mSensorElement)
            intent.putExtra("selectNode", mSelectNode)
            startActivity(intent)
        }

        // Any received message counts as a reply
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Send successfully
                successReceive()
            }
    }

}
