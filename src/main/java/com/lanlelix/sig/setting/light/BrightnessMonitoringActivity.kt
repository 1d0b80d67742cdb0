/*
 * Samples a chosen light, lux sensor and motion sensor over the mesh network, plots each reply on
 * its own line chart and saves the run as a BrightnessMonitoringLog. The user picks a name and
 * devices through ElementSelectorActivity, and the start button moves monitoringStatus from 0
 * (idle) to 1 (sampling) to 2 (stopped), then back to 0 on clear. While sampling, sendMeshMessage
 * sends the head of the messages queue and arms a timer that resends it. The RxBus subscription
 * made in onResume pops that head only when a reply comes from the expected address with the
 * expected opcode; it then stores a record, plots it and sends the next message. When the queue
 * empties, a new round with one query per selected device is built after a delay. Stopping writes
 * the three record lists as JSON to the database, and the history screen's result reloads such a
 * log and replots it.
 */
package com.lanlelix.sig.setting.light

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.databinding.ActivityBrightnessMonitoringBinding
import com.lanlelix.sig.device.ElementSelectorActivity
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.LightCctReceive
import com.lanlelix.sig.gateway.receive.SensorReceive
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.BrightnessMonitoringLog
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.transport.MeshMessage

/**
 *光照灯亮度监测，光照传感器亮度监测等
 */
class BrightnessMonitoringActivity : BaseActivity<ActivityBrightnessMonitoringBinding>() {

    /**
     * Epoch seconds at which sampling began, or the start time of a reloaded log. Every chart's x
     * value is a record's time minus this, so it must be set before any point is plotted.
     */
    var startTime = 0L//开始采样时间
    /**
     * The start button's action and sendMeshMessage both branch on this value. sendMeshMessage
     * does nothing unless it is 1, which is what ends the send loop.
     */
    var monitoringStatus = 0//采样状态 0：采样未开始；1：采样中；2：采样停止
    /**
     * Must be non-empty for startMonitoring to go ahead, and it becomes the saved log's title.
     */
    var fileName = ""//启动采样用户输入的存储文件名称
    /**
     * A value of 0 means that device is not selected. Each of the three addresses is tested
     * against 0 before use, and at least one must be non-zero to start.
     */
    var lightUnicast = 0//光照灯地址
    var luxSensorUnicast = 0//光照传感器地址
    var motionSensorUnicast = 0//活跃传感器地址
    /**
     * Database row of the selected light. It supplies the addresses for the light query and is
     * used to match replies by main or element unicast. It is reset to null at the start of each
     * run.
     */
    var currentLightElement: LightElement? = null
    /**
     * Holds the single pending timer, which is either the resend of the queue head or the delay
     * before the next round. Both branches of sendMeshMessage dispose it before arming a new one.
     */
    var monitoringDisposable: Disposable? = null//超时没有返回结果则重新发送消息的回调

    /**
     * Works as a queue: index 0 is the request in flight. A reply is accepted only if its opCode
     * equals that message's receiveOpCode, and only then is the head removed.
     */
    var messages: MutableList<MeshMessage> = mutableListOf()//标准蓝牙mesh发送或缓存的消息

    /**
     * Per-series record lists, null until the first start or log load. Replies append here before
     * plotting, and stopMonitoring serialises these three lists into the log.
     */
    var lightCharts: MutableList<LightMonitoringChart>? = null
    var luxCharts: MutableList<LuxMonitoringChart>? = null
    var motionCharts: MutableList<MotionMonitoringChart>? = null

    override fun createViewBinding(): ActivityBrightnessMonitoringBinding {
        return ActivityBrightnessMonitoringBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_BrightnessMonitoring)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brightness_monitoring
    }

    /**
     * Sets up the title bar history button and configures the three charts once, then hides them.
     * Each chart becomes visible only when its first point is added.
     */
    override fun initCreate() {
        // The bar button opens the log list. Its result comes back in onActivityResult under
        // REQUEST_DEFAULE_CODE and replaces the current view with the chosen log.
        setBarContent({
            startActivityForResult(
                Intent(
                    this,
                    BrightnessMonitoringLogActivity::class.java
                ), REQUEST_DEFAULE_CODE
            )
        }, "", R.mipmap.history)

        initLightChartView()
        initLuxChartView()
        initMotionChartView()

        viewBinding.lineChartLight.visibility = View.GONE
        viewBinding.lineChartLux.visibility = View.GONE
        viewBinding.lineChartMotion.visibility = View.GONE

        // Shows the current name and device rows, which at this point hold the field defaults.
        refreshUi()
    }

    /**
     * chart折线图相关数据设置初始化
     */
    fun initLightChartView() {
        // no description chart
        viewBinding.lineChartLight.description.isEnabled = false
        // The description is disabled on the line above, so this text is not drawn unless it is
        // turned back on.
        viewBinding.lineChartLight.description.text = "Light"
        // get the legend
        val l = viewBinding.lineChartLight.legend
        l.isEnabled = true//不禁用，是要显示的

        // X values are seconds since startTime. The formatter below returns an empty string for
        // every value, so the axis draws no tick labels.
        val xAxis: XAxis = viewBinding.lineChartLight.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = Color.BLACK
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.isAvoidFirstLastClipping = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f //最小间隔
        xAxis.valueFormatter = object : ValueFormatter() {
            private var lastLabel: String = ""

            override fun getFormattedValue(value: Float): String {
                return ""
            }
        }

        // The left axis carries the lightness series on a fixed 0 to 100 percent scale.
        val leftAxis: YAxis = viewBinding.lineChartLight.axisLeft
        leftAxis.textColor = ContextCompat.getColor(this, R.color.theme_color)
        leftAxis.axisMaximum = 100f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true
        viewBinding.lineChartLight.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()}%"
            }
        }

        // The right axis carries the colour temperature series on a fixed 800 to 31000 K scale;
        // addLightMonitoringChartData binds the Cct set to this axis.
        val rightAxis = viewBinding.lineChartLight.axisRight
        rightAxis.textColor = ContextCompat.getColor(this, R.color.centre_cct_color)
        rightAxis.axisMaximum = 31000f
        rightAxis.axisMinimum = 800f
        rightAxis.setDrawGridLines(true)
        rightAxis.isGranularityEnabled = true
        viewBinding.lineChartLight.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()}K"
            }
        }

    }

    /**
     * chart折线图相关数据设置初始化
     */
    fun initLuxChartView() {
        // no description chart
        viewBinding.lineChartLux.description.isEnabled = false
        viewBinding.lineChartLux.description.text = "Lux Sensor"
        // get the legend
        val l = viewBinding.lineChartLux.legend
        l.isEnabled = true//不禁用，是要显示的

        // Same x layout as the light chart: seconds since start, with no tick labels.
        val xAxis: XAxis = viewBinding.lineChartLux.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = Color.BLACK
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.isAvoidFirstLastClipping = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f //最小间隔
        xAxis.valueFormatter = object : ValueFormatter() {
            private var lastLabel: String = ""
            override fun getFormattedValue(value: Float): String {
                return ""
            }
        }
        // Both lux axes are fixed to 0 to 1000. The left one holds the Lux series and the right
        // one the IR Lux series built in addLuxSensorMonitoringChartData.
        val leftAxis: YAxis = viewBinding.lineChartLux.axisLeft
        leftAxis.textColor = ContextCompat.getColor(this, R.color.red)
        leftAxis.axisMaximum = 1000f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true
        viewBinding.lineChartLux.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()} Lux"
            }
        }

        val rightAxis = viewBinding.lineChartLux.axisRight
        rightAxis.textColor = ContextCompat.getColor(this, R.color.pale_red)
        rightAxis.axisMaximum = 1000f
        rightAxis.axisMinimum = 0f
        rightAxis.setDrawGridLines(true)
        rightAxis.isGranularityEnabled = true
        viewBinding.lineChartLux.axisRight.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()} IR Lux"
            }
        }

    }

    /**
     * chart折线图相关数据设置初始化
     */
    fun initMotionChartView() {
        // no description chart
        viewBinding.lineChartMotion.description.isEnabled = false
        viewBinding.lineChartMotion.description.text = "Motion Sensor"
        // get the legend
        val l = viewBinding.lineChartMotion.legend
        l.isEnabled = true//不禁用，是要显示的

        val xAxis: XAxis = viewBinding.lineChartMotion.xAxis
        xAxis.textSize = 11f
        xAxis.textColor = Color.BLACK
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.isAvoidFirstLastClipping = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f //最小间隔
        xAxis.valueFormatter = object : ValueFormatter() {
            private var lastLabel: String = ""

            override fun getFormattedValue(value: Float): String {
                return ""
            }
        }

        // The motion axis starts at 0 to 1. addMotionSensorMonitoringChartData raises its maximum
        // when a larger difference arrives.
        val leftAxis: YAxis = viewBinding.lineChartMotion.axisLeft
        leftAxis.textColor = ContextCompat.getColor(this, R.color.theme_color)
        leftAxis.axisMaximum = 1f
        leftAxis.axisMinimum = 0f
        leftAxis.setDrawGridLines(true)
        leftAxis.isGranularityEnabled = true
        viewBinding.lineChartMotion.axisLeft.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return "${value.toInt()}"
            }
        }

        // Motion data has a single series on the left axis, so the right axis is switched off.
        viewBinding.lineChartMotion.axisRight.isEnabled = false

    }

    override fun setListener() {
        super.setListener()
        // The name row hands back the entered text through its OK callback. It is kept in fileName
        // and echoed back into the row.
        viewBinding.itllBrightnessMonitoringName.setOkOnClickListener {
            fileName = it
            viewBinding.itllBrightnessMonitoringName.contentText = fileName
        }

        // Each of the three device rows opens ElementSelectorActivity in single-select mode for
        // its element type, passing the current address as preselected when one is set. All three
        // share one request code, and onActivityResult tells them apart by the ElementType extra
        // in the result.
        viewBinding.itllBrightnessMonitoringLight.setOnClickListener {
            val intent = Intent(this@BrightnessMonitoringActivity, ElementSelectorActivity::class.java).apply {
                putExtra("Title", getString(R.string.HY_SelectDevice))
                putExtra("ElementType", ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT)
                putExtra("IsSingleSelector", true)
                if (lightUnicast > 0) {
                    putExtra("SelectedElementIds", arrayListOf(lightUnicast))
                }
            }
            startActivityForResult(intent, ElementSelectorActivity.SELECTOR_ELEMENT_REQUEST_CODE)
        }

        viewBinding.itllBrightnessMonitoringLux.setOnClickListener {
            val intent = Intent(this@BrightnessMonitoringActivity, ElementSelectorActivity::class.java).apply {
                putExtra("Title", getString(R.string.HY_SelectLuxSensor))
                putExtra("ElementType", ExpandObjectChildN.SELECTOR_LUX_SENSOR)
                putExtra("IsSingleSelector", true)
                if (luxSensorUnicast > 0) {
                    putExtra("SelectedElementIds", arrayListOf(luxSensorUnicast))
                }
            }
            startActivityForResult(intent, ElementSelectorActivity.SELECTOR_ELEMENT_REQUEST_CODE)
        }

        viewBinding.itllBrightnessMonitoringMotion.setOnClickListener {
            val intent = Intent(this@BrightnessMonitoringActivity, ElementSelectorActivity::class.java).apply {
                putExtra("Title", getString(R.string.HY_MotionSensorLists))
                putExtra("ElementType", ExpandObjectChildN.SELECTOR_MOTION_SENSOR)
                putExtra("IsSingleSelector", true)
                if (motionSensorUnicast > 0) {
                    putExtra("SelectedElementIds", arrayListOf(motionSensorUnicast))
                }
            }
            startActivityForResult(intent, ElementSelectorActivity.SELECTOR_ELEMENT_REQUEST_CODE)
        }

        // One button drives the whole cycle. While sampling (1) it asks for confirmation before
        // stopping and saving, when stopped (2) it clears the charts, and otherwise (0) it tries
        // to start.
        viewBinding.tvBrightnessMonitoringStart.setOnClickListener {
            if (monitoringStatus == 1) {
                OkCancelDialog(
                    this@BrightnessMonitoringActivity,
                    getString(R.string.HY_Puase) + "?",
                    okStr = getString(R.string.HY_Puase)
                )
                    .setOkOnClickListener {
                        stopMonitoring()
                    }
                    .show()
            } else if (monitoringStatus == 2) {
                clearMonitoringData()
            } else {
                startMonitoring()
            }

        }
    }

    /**
     * Subscribes to replies posted on RxBus each time the screen resumes. They are observed on the
     * main thread, so queue and chart changes all happen on one thread, and bindToLifecycle ties
     * the end of the subscription to this activity's lifecycle.
     */
    override fun onResume() {
        super.onResume()

        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is LightCctReceive) {//光照灯cct,亮度
                    // A light reply counts only if it comes from the selected light's main or
                    // element address. currentLightElement is null until the first round is built,
                    // so replies before that are dropped.
                    if (currentLightElement != null && (it.src == currentLightElement!!.mainUnicast || it.src == currentLightElement!!.unicast)) {
                        if (messages.isNotEmpty()) {
                            // Only the reply type expected for the message at the head of the
                            // queue is accepted. A reply of another type leaves both the queue and
                            // the resend timer untouched.
                            if (messages[0].receiveOpCode == it.opCode) {
                                successReceive()
                                // Cancelling the resend timer before popping keeps an already
                                // answered message from being sent again.
                                monitoringDisposable?.dispose()
                                messages.removeAt(0)
                                var lightCorrect = it.light
                                // For non-NCS lights with isLinear equal to 0, the reported
                                // lightness is converted with DbDataUtil.logarithmChangeToNormal
                                // before it is stored and plotted. NCS lights and lights with any
                                // other isLinear value keep the raw value.
                                if (!currentLightElement!!.isNCSDevice) {
                                    if (currentLightElement!!.isLinear == 0) {
                                        lightCorrect = DbDataUtil.logarithmChangeToNormal(it.light.toDouble())//需要对亮度做转换并存储
                                    }
                                }
                                // Time is taken on arrival in epoch seconds, the same unit as
                                // startTime, so the chart x value is whole seconds into the run.
                                val lightMonitoringChart = LightMonitoringChart(
                                    System.currentTimeMillis() / 1000,
                                    it.lightIndex,
                                    lightCorrect,
                                    it.cct,
                                    it.manualStatus,
                                    it.driveErrorStatus,
                                    it.lightErrorStatus,
                                    it.sensorEnableStatus
                                )
                                // The record is appended before plotting, and the saved log is
                                // built from these lists.
                                lightCharts!!.add(lightMonitoringChart)
                                addLightMonitoringChartData(lightMonitoringChart)
                                // With the default 3000 ms delay, this sends the next queued
                                // message at once. If this reply emptied the queue, it instead
                                // schedules the next round 3 seconds later.
                                sendMeshMessage()
                            }
                        }
                    }
                } else if (it is SensorReceive) {//传感器
                    // Both lux values other than -1 mark a lux sensor reply, and anything else is
                    // handled as a motion sensor reply. Each kind must also come from its selected
                    // address and match the reply opcode of the queue head.
                    if (it.luxValue1 != -1 && it.luxValue2 != -1) {//光照传感器
                        if (it.src == luxSensorUnicast && messages.size > 0 && messages[0].receiveOpCode == it.opCode) {
                            successReceive()
                            monitoringDisposable?.dispose()
                            messages.removeAt(0)
                            val luxMonitoringChart = LuxMonitoringChart(
                                System.currentTimeMillis() / 1000,
                                it.propertyId,
                                it.pdType,
                                it.luxValue1,
                                it.luxValue2
                            )
                            luxCharts!!.add(luxMonitoringChart)
                            addLuxSensorMonitoringChartData(luxMonitoringChart)
                            sendMeshMessage()
                        }
                    } else {//活跃传感器
                        // Same acceptance rule as the lux branch, checked against the motion
                        // sensor's address.
                        if (it.src == motionSensorUnicast && messages.size > 0 && messages[0].receiveOpCode == it.opCode) {
                            successReceive()
                            monitoringDisposable?.dispose()
                            messages.removeAt(0)
                            val motionMonitoringChart = MotionMonitoringChart(
                                System.currentTimeMillis() / 1000,
                                it.propertyId,
                                it.marshalledSensorData
                            )
                            // The record must be in motionCharts before plotting, because
                            // addMotionSensorMonitoringChartData reads the previous record at
                            // index size minus 2.
                            motionCharts!!.add(motionMonitoringChart)
                            addMotionSensorMonitoringChartData(motionMonitoringChart)
                            sendMeshMessage()
                        }
                    }
                }
            }
    }

    /**
     * 如果图表运行数据，则添加一条数据到图表中
     */
    fun addLightMonitoringChartData(data: LightMonitoringChart) {
        // X is seconds since startTime: a record at time 1012 in a run started at 1000 plots at x
        // = 12.
        val timeValue = (data.time - startTime).toFloat()
        val light = Entry(timeValue, data.lightness.toFloat())
        val cct = Entry(timeValue, data.cct.toFloat())

        // Once the chart has data, set 0 is lightness and set 1 is cct, an order fixed by the
        // LineData built below. New points are appended, and both the data and the chart are told
        // to recalculate.
        if (viewBinding.lineChartLight.data != null &&
            (viewBinding.lineChartLight.data as LineData).dataSetCount > 0
        ) {
            (viewBinding.lineChartLight.data as LineData).getDataSetByIndex(0)!!.addEntry(
                light
            )//添加到集合中
            (viewBinding.lineChartLight.data as LineData).getDataSetByIndex(1)!!.addEntry(
                cct
            )//添加到集合中
            (viewBinding.lineChartLight.data as LineData).notifyDataChanged()
            viewBinding.lineChartLight.notifyDataSetChanged()
        } else {
            // For the first point, both series are built: lightness on the left axis with percent
            // point labels, and cct on the right axis with k labels.
            val set1 = LineDataSet(arrayListOf(light), "Lightness")
            set1.setDrawValues(true)
            set1.axisDependency = YAxis.AxisDependency.LEFT
            set1.color = ContextCompat.getColor(this, R.color.theme_color)
            set1.setCircleColor(ContextCompat.getColor(this, R.color.theme_color))
            set1.lineWidth = 2f
            set1.circleRadius = 3f
            set1.fillAlpha = 65
            set1.fillColor = ContextCompat.getColor(this, R.color.theme_color)
            set1.setHighLightColor(ContextCompat.getColor(this, R.color.white))
            set1.setDrawCircleHole(false)
            set1.valueFormatter = object : ValueFormatter() {
                override fun getPointLabel(entry: Entry?): String {
                    return "${entry!!.y.toInt()}%"
                }
            }

            // create a dataset and give it a type
            val set2 = LineDataSet(arrayListOf(cct), "Cct").apply {
                setDrawValues(true)
                axisDependency = YAxis.AxisDependency.RIGHT
                color = ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.centre_cct_color)
                setCircleColor(ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.centre_cct_color))
                lineWidth = 2f
                circleRadius = 3f
                fillAlpha = 65
                fillColor = ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.centre_cct_color)
                setDrawCircleHole(false)
                setHighLightColor(ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.white))
                valueFormatter = object : ValueFormatter() {
                    override fun getPointLabel(entry: Entry?): String {
                        return "${entry!!.y.toInt()}k"
                    }
                }
            }

            // create a data object with the data sets
            val data = LineData(set1, set2)
            data.setValueTextColor(Color.RED)
            data.setValueTextSize(9f)
            // Assigning data here is what makes later calls take the append branch.
            viewBinding.lineChartLight.data = data
        }

// limit the number of visible entries
        viewBinding.lineChartLight.setVisibleXRangeMaximum(40f)
// move to the latest entry
        viewBinding.lineChartLight.moveViewToX(timeValue)
        // The chart stays hidden until its first point arrives. The two calls above show at most
        // 40 x units, that is 40 seconds, and scroll to the newest point.
        viewBinding.lineChartLight.visibility = View.VISIBLE
    }

    /**
     * Same pattern as the light chart: set 0 is LuxValue1 on the left axis and set 1 is LuxValue2
     * on the right axis, both labelled as whole numbers.
     */
    fun addLuxSensorMonitoringChartData(data: LuxMonitoringChart) {
        val timeValue = (data.time - startTime).toFloat()
        val lux = Entry(timeValue, data.LuxValue1.toFloat())
        val irLux = Entry(timeValue, data.LuxValue2.toFloat())

        if (viewBinding.lineChartLux.data != null &&
            (viewBinding.lineChartLux.data as LineData).dataSetCount > 0
        ) {
            (viewBinding.lineChartLux.data as LineData).getDataSetByIndex(0)!!.addEntry(
                lux
            )//添加到集合中
            (viewBinding.lineChartLux.data as LineData).getDataSetByIndex(1)!!.addEntry(
                irLux
            )//添加到集合中
            (viewBinding.lineChartLux.data as LineData).notifyDataChanged()
            viewBinding.lineChartLux.notifyDataSetChanged()
        } else {
            val set1 = LineDataSet(arrayListOf(lux), "Lux").apply {
                setDrawValues(true)
                axisDependency = YAxis.AxisDependency.LEFT
                color = ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.red)
                setCircleColor(ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.red))
                lineWidth = 2f
                circleRadius = 3f
                fillAlpha = 65
                fillColor = ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.red)
                setHighLightColor(ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.white))
                setDrawCircleHole(false)
                valueFormatter = object : ValueFormatter() {
                    override fun getPointLabel(entry: Entry?): String {
                        return entry!!.y.toInt().toString()
                    }
                }
            }

            val set2 = LineDataSet(arrayListOf(irLux), "IR Lux").apply {
                setDrawValues(true)
                axisDependency = YAxis.AxisDependency.RIGHT
                color = ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.pale_red)
                setCircleColor(ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.pale_red))
                lineWidth = 2f
                circleRadius = 3f
                fillAlpha = 65
                fillColor = ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.pale_red)
                setDrawCircleHole(false)
                setHighLightColor(ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.white))
                valueFormatter = object : ValueFormatter() {
                    override fun getPointLabel(entry: Entry?): String {
                        return entry!!.y.toInt().toString()
                    }
                }
            }

            // create a data object with the data sets
            val data = LineData(set1, set2).apply {
                setValueTextColor(Color.RED)
                setValueTextSize(9f)
            }
            viewBinding.lineChartLux.data = data
        }

// limit the number of visible entries
        viewBinding.lineChartLux.setVisibleXRangeMaximum(40f)
// move to the latest entry
        viewBinding.lineChartLux.moveViewToX(timeValue)
        viewBinding.lineChartLux.visibility = View.VISIBLE
    }

    /**
     * Plots the change in marshalledSensorData between this record and the one before it, not the
     * raw value, so the caller must already have appended data to motionCharts.
     */
    fun addMotionSensorMonitoringChartData(data: MotionMonitoringChart) {
        // X is seconds since startTime. Y is this record's marshalledSensorData minus the previous
        // record's, found at index size minus 2: 135 after 120 plots 15. With one record or none,
        // y is 0.
        val timeValue = (data.time - startTime).toFloat()

        // 与上一条数据的差值
        val motionValue = if (motionCharts!!.size > 1) {
            (data.marshalledSensorData - motionCharts!![motionCharts!!.size - 2].marshalledSensorData)
        } else {
            0L
        }.toFloat()

        // Raises the axis maximum to fit a larger difference so the point stays on the scale.
        // Nothing here lowers it again.
        if (motionValue > viewBinding.lineChartMotion.axisLeft.axisMaximum) {
            viewBinding.lineChartMotion.axisLeft.axisMaximum = motionValue
        }

        val motion = Entry(timeValue, motionValue)

        // Single series at index 0, created with the first point.
        if (viewBinding.lineChartMotion.data != null &&
            (viewBinding.lineChartMotion.data as LineData).dataSetCount > 0
        ) {
            (viewBinding.lineChartMotion.data as LineData).getDataSetByIndex(0)!!.addEntry(
                motion
            )//添加到集合中
            (viewBinding.lineChartMotion.data as LineData).notifyDataChanged()
            viewBinding.lineChartMotion.notifyDataSetChanged()
        } else {
            val set1 = LineDataSet(arrayListOf(motion), "Activite").apply {
                setDrawValues(true)
                axisDependency = YAxis.AxisDependency.LEFT
                color = ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.theme_color)
                setCircleColor(ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.theme_color))
                lineWidth = 2f
                circleRadius = 3f
                fillAlpha = 65
                fillColor = ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.theme_color)
                setHighLightColor(ContextCompat.getColor(this@BrightnessMonitoringActivity, R.color.white))
                setDrawCircleHole(false)
                valueFormatter = object : ValueFormatter() {
                    override fun getPointLabel(entry: Entry?): String {
                        return entry!!.y.toInt().toString()
                    }
                }
            }
            // create a data object with the data sets
            val data = LineData(set1).apply {
                setValueTextColor(Color.RED)
                setValueTextSize(9f)
            }
            viewBinding.lineChartMotion.data = data
        }

// limit the number of visible entries
        viewBinding.lineChartMotion.setVisibleXRangeMaximum(40f)
// move to the latest entry
        viewBinding.lineChartMotion.moveViewToX(timeValue)
        viewBinding.lineChartMotion.visibility = View.VISIBLE
    }

    /**
     * 开始采样
     */
    fun startMonitoring() {
        // Starting needs a name and at least one selected device. If either check fails, a toast
        // is shown and the state does not change.
        if (TextUtils.isEmpty(fileName)) {
            ToastUtils.showLong(getString(R.string.HY_NameNotSet))
            return
        }
        if (lightUnicast == 0 && luxSensorUnicast == 0 && motionSensorUnicast == 0) {
            ToastUtils.showLong(getString(R.string.HY_DeviceEmptyInfo))
            return
        }
        startSendTimeOut()
        // Each run gets fresh record lists and an empty queue. Clearing currentLightElement makes
        // the first round reload the light from the database, so a changed selection takes effect.
        lightCharts = mutableListOf()
        luxCharts = mutableListOf()
        motionCharts = mutableListOf()
        messages.clear()
        currentLightElement = null
        // All x values of this run are measured from this second.
        startTime = System.currentTimeMillis() / 1000
        monitoringStatus = 1
        viewBinding.tvBrightnessMonitoringStart.text = getString(R.string.HY_Puase)
        viewBinding.tvBrightnessMonitoringStart.setBackgroundResource(R.drawable.btn_ripple_pale_red)

        // The queue is empty here, so this schedules the first round of queries 200 ms from now
        // instead of after the default 3 seconds.
        sendMeshMessage(200)//200毫秒之后开始发消息
    }

    /**
     * 停止采样
     */
    fun stopMonitoring() {
        // Cancelling the pending timer and leaving status 1 together end the send loop, since
        // sendMeshMessage does nothing in any other status.
        monitoringDisposable?.dispose()
        monitoringStatus = 2
        viewBinding.tvBrightnessMonitoringStart.text = getString(R.string.HY_ClearData)
        viewBinding.tvBrightnessMonitoringStart.setBackgroundResource(R.drawable.btn_ripple_theme_d)
        //暂停时需要将采样数据 存储到本地数据库

        val monitoringLog = BrightnessMonitoringLog().apply {
            nid = AppGlobalData.getCurrentSigNetwork()!!.nid
            startTime = this@BrightnessMonitoringActivity.startTime
            endTime = System.currentTimeMillis() / 1000
            title = this@BrightnessMonitoringActivity.fileName
            lightUnicast = this@BrightnessMonitoringActivity.lightUnicast
            luxSensorUnicast = this@BrightnessMonitoringActivity.luxSensorUnicast
            monitorSensorUnicast = this@BrightnessMonitoringActivity.motionSensorUnicast
            dimCharts = GsonUtils.toJson(this@BrightnessMonitoringActivity.lightCharts)
            luxCharts = GsonUtils.toJson(this@BrightnessMonitoringActivity.luxCharts)
            motionCharts = GsonUtils.toJson(this@BrightnessMonitoringActivity.motionCharts)
        }
        MeshNetworkDb.getDatabase().brightnessMonitoringDao()
            .insert(monitoringLog)
            .subscribe()//订阅，才会执行添加到数据库的操作
    }

    /**
     * 清除采样数据
     */
    fun clearMonitoringData() {
        // Resets to idle and clears the name and charts, but keeps the selected device addresses
        // and the old record lists; startMonitoring replaces the lists on the next run.
        startTime = 0
        monitoringStatus = 0
        viewBinding.tvBrightnessMonitoringStart.text = getString(R.string.HY_Start)
        viewBinding.tvBrightnessMonitoringStart.setBackgroundResource(R.drawable.btn_ripple_theme)
        fileName = ""
        viewBinding.itllBrightnessMonitoringName.contentText = ""
        viewBinding.lineChartLight.clear()
        viewBinding.lineChartLight.visibility = View.GONE
        viewBinding.lineChartLux.clear()
        viewBinding.lineChartLux.visibility = View.GONE
        viewBinding.lineChartMotion.clear()
        viewBinding.lineChartMotion.visibility = View.GONE
    }

    /**
     * 采样中依次发送队列中的消息，队列为空时延时后重新生成一轮查询消息
     */
    fun sendMeshMessage(delay: Long? = 3000) {
        // Sends the queue head and arms a timer of delay ms, 3000 by default or when null. If no
        // accepted reply removes the head first, the timer calls this method again and the same
        // message is resent, repeating until it is answered or sampling stops.
        if (monitoringStatus == 1 && messages.isNotEmpty()) {
            monitoringDisposable?.dispose()
            SendMessageUtil.sendMeshMessage(messages[0])//发送当前指令
            //超时未收到回复则继续发送
            Observable.timer(delay ?: 3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())//在子线程里面处理数据
                .observeOn(AndroidSchedulers.mainThread())//在主线程里面处理结果
                .subscribe(object : Observer<Long> {
                    // Storing the disposable lets the reply handler and stopMonitoring cancel the
                    // pending resend.
                    override fun onSubscribe(d: Disposable) {
                        monitoringDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        sendMeshMessage()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        } else if (monitoringStatus == 1 && messages.isEmpty()) {
            // Empty queue: wait delay ms, then queue one query per selected device in the fixed
            // order light, lux sensor, motion sensor, and send the first. Replies are taken in
            // that order, since each one must match the head.
            monitoringDisposable?.dispose()
            //延时后按已选设备生成查询消息
            Observable.timer(delay ?: 3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())//在子线程里面处理数据
                .observeOn(AndroidSchedulers.mainThread())//在主线程里面处理结果
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        monitoringDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        if (lightUnicast > 0) {
                            // Loaded once per run and then reused for every later round and for
                            // reply matching.
                            if (currentLightElement == null) {
                                currentLightElement = MeshNetworkDb.getLightElementDbTransfer()
                                    .selectByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, lightUnicast)
                            }
                            // The light query uses the main unicast and, as its second argument,
                            // the element's offset from it: a main address of 16 and an element
                            // address of 18 give 2.
                            val message = SendMessageUtil.getLightCctMessage(
                                currentLightElement!!.mainUnicast,
                                currentLightElement!!.unicast - currentLightElement!!.mainUnicast
                            )
                            messages.add(message)
                        }
                        if (luxSensorUnicast > 0) {
                            // The lux and motion queries differ only in this boolean argument,
                            // true here and false below.
                            val message = SendMessageUtil.getSensorStatusMessage(luxSensorUnicast, true)
                            messages.add(message)
                        }
                        if (motionSensorUnicast > 0) {
                            val message = SendMessageUtil.getSensorStatusMessage(motionSensorUnicast, false)
                            messages.add(message)
                        }
                        // Sends the first new message immediately, since the queue is now
                        // non-empty.
                        sendMeshMessage()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; a cancelled selector or log screen leaves
        // everything as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ElementSelectorActivity.SELECTOR_ELEMENT_REQUEST_CODE) {
                // The selector reports which kind of element was chosen, and a missing extra
                // counts as a light. Only the first returned id is used, and an empty result keeps
                // the previous address.
                val elementType = data!!.getIntExtra("ElementType", ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT)
                val selectedIds = data.getIntegerArrayListExtra("SelectedIds")
                if (!ObjectUtils.isEmpty(selectedIds)) {
                    when (elementType) {
                        ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT -> {
                            lightUnicast = selectedIds!![0]
                        }
                        ExpandObjectChildN.SELECTOR_LUX_SENSOR -> {
                            luxSensorUnicast = selectedIds!![0]
                        }
                        ExpandObjectChildN.SELECTOR_MOTION_SENSOR -> {
                            motionSensorUnicast = selectedIds!![0]
                        }
                    }
                    // Relabels the rows with the names of the newly selected devices.
                    refreshUi()
                }
            } else if (requestCode == REQUEST_DEFAULE_CODE) {//查看日志
                if (monitoringStatus == 1) {//采样中不加载日志
                    return
                }
                // The current name, selection and charts are wiped before loading, so nothing from
                // the previous run mixes with the log.
                fileName = ""
                lightUnicast = 0
                luxSensorUnicast = 0
                motionSensorUnicast = 0
                viewBinding.itllBrightnessMonitoringName.contentText = ""
                viewBinding.lineChartLight.clear()
                viewBinding.lineChartLight.visibility = View.GONE
                viewBinding.lineChartLux.clear()
                viewBinding.lineChartLux.visibility = View.GONE
                viewBinding.lineChartMotion.clear()
                viewBinding.lineChartMotion.visibility = View.GONE

                // The chosen log comes back as a serialised BrightnessMonitoringLog under LogBean,
                // and data is asserted non-null.
                val log = data!!.getSerializableExtra("LogBean")
                        as BrightnessMonitoringLog

                // startTime must be restored before replotting, because every x value is computed
                // against it; this gives the same offsets as in the original run.
                startTime = log.startTime
                fileName = log.title
                lightUnicast = log.lightUnicast
                luxSensorUnicast = log.luxSensorUnicast
                motionSensorUnicast = log.monitorSensorUnicast

                // A series saved as empty or as the empty JSON array stays hidden with an empty
                // list. Otherwise it is parsed back with a TypeToken and replotted point by point.
                if (TextUtils.isEmpty(log.dimCharts) || log.dimCharts.equals("[]")) {
                    viewBinding.lineChartLight.visibility = View.GONE
                    lightCharts = mutableListOf()
                } else {
                    val lightChartType = object : TypeToken<MutableList<LightMonitoringChart>>() {}.type
                    lightCharts = GsonUtils.fromJson(log.dimCharts, lightChartType)
                    for (light in lightCharts!!) {
                        addLightMonitoringChartData(light)
                    }
                }

                if (TextUtils.isEmpty(log.luxCharts) || log.luxCharts.equals("[]")) {
                    viewBinding.lineChartLux.visibility = View.GONE
                    luxCharts = mutableListOf()
                } else {
                    val luxChartType = object : TypeToken<MutableList<LuxMonitoringChart>>() {}.type
                    luxCharts = GsonUtils.fromJson(log.luxCharts, luxChartType)
                    for (lux in luxCharts!!) {
                        addLuxSensorMonitoringChartData(lux)
                    }
                }

                if (TextUtils.isEmpty(log.motionCharts) || log.motionCharts.equals("[]")) {
                    viewBinding.lineChartMotion.visibility = View.GONE
                    motionCharts = mutableListOf()
                } else {
                    val motionChartType = object : TypeToken<MutableList<MotionMonitoringChart>>() {}.type
                    val loadedMotionCharts: MutableList<MotionMonitoringChart> = GsonUtils.fromJson(log.motionCharts, motionChartType)
                    // Motion records are appended one at a time before each plot rather than
                    // assigned as a whole list. Each plot takes its difference from the record at
                    // size minus 2, which must be the previously loaded record.
                    motionCharts = mutableListOf()

                    for (motion in loadedMotionCharts) {
                        motionCharts!!.add(motion)
                        addMotionSensorMonitoringChartData(motion)
                    }
                }

                // The loaded log is shown in the stopped state, so the start button now clears it
                // before a new run can begin.
                monitoringDisposable?.dispose()
                monitoringStatus = 2
                viewBinding.tvBrightnessMonitoringStart.text = getString(R.string.HY_ClearData)
                viewBinding.tvBrightnessMonitoringStart.setBackgroundResource(R.drawable.btn_ripple_theme_d)

                refreshUi()
            }
        }
    }

    /**
     * Shows the file name and, for each of the three device rows, the device's name in the theme
     * colour when its address is found in the current network's table. When the address is 0 or
     * has no row, the row shows the not-set text in pale red. The address fields themselves are
     * not changed.
     */
    fun refreshUi() {
        viewBinding.itllBrightnessMonitoringName.contentText = fileName

        //光照灯
        if (lightUnicast == 0) {
            viewBinding.itllBrightnessMonitoringLight.setContentTextColor(
                ContextCompat.getColor(
                    this@BrightnessMonitoringActivity,
                    R.color.pale_red
                )
            )
            viewBinding.itllBrightnessMonitoringLight.contentText = getString(R.string.HY_NotSet)
        } else {
            // The lookup uses the current network's nid, asserted non-null, runs synchronously on
            // the calling thread and gives null when no row matches.
            val lightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                lightUnicast
            )
            if (lightElement != null) {
                viewBinding.itllBrightnessMonitoringLight.setContentTextColor(
                    ContextCompat.getColor(
                        this@BrightnessMonitoringActivity,
                        R.color.theme_color
                    )
                )
                viewBinding.itllBrightnessMonitoringLight.contentText = lightElement.name
            } else {
                viewBinding.itllBrightnessMonitoringLight.setContentTextColor(
                    ContextCompat.getColor(
                        this@BrightnessMonitoringActivity,
                        R.color.pale_red
                    )
                )
                viewBinding.itllBrightnessMonitoringLight.contentText = getString(R.string.HY_NotSet)
            }
        }

        //光照传感器
        if (luxSensorUnicast == 0) {
            viewBinding.itllBrightnessMonitoringLux.setContentTextColor(
                ContextCompat.getColor(
                    this@BrightnessMonitoringActivity,
                    R.color.pale_red
                )
            )
            viewBinding.itllBrightnessMonitoringLux.contentText = getString(R.string.HY_NotSet)
        } else {
            val luxSensor = MeshNetworkDb.getLightSensorElementDbTransfer().selectByNidAndUnicast(
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                luxSensorUnicast
            )
            if (luxSensor != null) {
                viewBinding.itllBrightnessMonitoringLux.setContentTextColor(
                    ContextCompat.getColor(
                        this@BrightnessMonitoringActivity,
                        R.color.theme_color
                    )
                )
                viewBinding.itllBrightnessMonitoringLux.contentText = luxSensor.name
            } else {
                viewBinding.itllBrightnessMonitoringLux.setContentTextColor(
                    ContextCompat.getColor(
                        this@BrightnessMonitoringActivity,
                        R.color.pale_red
                    )
                )
                viewBinding.itllBrightnessMonitoringLux.contentText = getString(R.string.HY_NotSet)
            }
        }

        //活跃传感器
        if (motionSensorUnicast == 0) {
            viewBinding.itllBrightnessMonitoringMotion.setContentTextColor(
                ContextCompat.getColor(
                    this@BrightnessMonitoringActivity,
                    R.color.pale_red
                )
            )
            viewBinding.itllBrightnessMonitoringMotion.contentText = getString(R.string.HY_NotSet)
        } else {
            // The motion row is looked up in the motion sensor table.
            val luxSensor = MeshNetworkDb.getMotionSensorElementDbTransfer().selectByNidAndUnicast(
                AppGlobalData.getCurrentSigNetwork()!!.nid,
                motionSensorUnicast
            )
            if (luxSensor != null) {
                viewBinding.itllBrightnessMonitoringMotion.setContentTextColor(
                    ContextCompat.getColor(
                        this@BrightnessMonitoringActivity,
                        R.color.theme_color
                    )
                )
                viewBinding.itllBrightnessMonitoringMotion.contentText = luxSensor.name
            } else {
                viewBinding.itllBrightnessMonitoringMotion.setContentTextColor(
                    ContextCompat.getColor(
                        this@BrightnessMonitoringActivity,
                        R.color.pale_red
                    )
                )
                viewBinding.itllBrightnessMonitoringMotion.contentText = getString(R.string.HY_NotSet)
            }
        }
    }

    /**
     * Leaving during sampling saves the run through stopMonitoring, which also disposes the timer;
     * the final dispose covers the other states.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (monitoringStatus == 1) {
            stopMonitoring()
        }
        monitoringDisposable?.dispose()
    }

    /**
     * One light reply, kept in lightCharts and saved as JSON. time is epoch seconds, and lightness
     * is the value after any conversion in the reply handler. Gson maps JSON keys to these
     * property names, so renaming one stops saved logs from restoring that value.
     */
    data class LightMonitoringChart(
        val time: Long,
        val lightIndex: Int,
        val lightness: Int,//亮度
        val cct: Int,//色温
        val manualStatus: Int,//是否手动控制
        val driveErrorStatus: Int,//Driver Error Status
        val lightErrorStatus: Int,//Light Error Status
        val sensorEnableStatus: Int,//Sensor Enable Status
    )

    /**
     * One lux sensor reply: LuxValue1 is plotted on the Lux series and LuxValue2 on the IR Lux
     * series. The property names are the JSON keys in saved logs.
     */
    data class LuxMonitoringChart(
        val time: Long,
        val propertyId: Int,
        val pdType: Int,
        val LuxValue1: Int,
        val LuxValue2: Int,
    )

    /**
     * One motion sensor reply. marshalledSensorData is kept raw and the chart shows its difference
     * from the previous record, so the stored list order matters when a log is reloaded.
     */
    data class MotionMonitoringChart(
        val time: Long,
        val propertyId: Int,
        val marshalledSensorData: Long,
    )

}
