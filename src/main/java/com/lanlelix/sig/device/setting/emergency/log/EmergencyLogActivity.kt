/*
 * Shows the emergency log history of one emergency element of a mesh node in four tabs: all local
 * logs, emergency-only local logs, server fault records and server self-test records. Local logs
 * are read from MeshNetworkDb at start and then topped up by sending an emergency-log query
 * through SendMessageUtil. The device's replies arrive on RxBus as GetEmergenciesOpenCodeReceive;
 * each one is parsed into FaultLog rows, checked against the table for duplicates and inserted,
 * and a full reply triggers the next query from the advanced nextLogIndex. Tabs 2 and 3 come from
 * one HTTP call whose result is cached in emergencyDeviceLogBean. getTitleDataN groups the source
 * a tab needs into month sections for EmergencyLogAdapter. refreshUi creates that adapter once and
 * reloads it afterwards, and remark edits go to the local table or to a server endpoint before the
 * view is refreshed.
 */
package com.lanlelix.sig.device.setting.emergency.log

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.gson.reflect.TypeToken
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.http.AllFault
import com.lanlelix.sig.bean.http.EmergencyDeviceLogBean
import com.lanlelix.sig.databinding.ActivityEmergencyLogBinding
import com.lanlelix.sig.dialog.EditBigDialog
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.GetEmergenciesOpenCodeReceive
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.SortUtil
import com.lanlelix.sig.util.TimeStringUtil
import com.lanlelix.sig.util.mqtt.MqttAndroidManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer

import io.reactivex.android.schedulers.AndroidSchedulers

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.EmergencyElement
import no.nordicsemi.android.meshprovisioner.table.FaultLog
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Expects the intent extras "emergencyElement" and "selectNode". Both are dereferenced with !!
 * during initCreate (selectNode at the latest when refreshUi builds the adapter), so a missing
 * extra throws. After a device query chain ends, the activity sets RESULT_OK for its caller.
 */
class EmergencyLogActivity : BaseActivity<ActivityEmergencyLogBinding>() {
    /**
     * Element whose nid and unicast select the FaultLog rows. Its nextLogIndex is advanced in
     * memory after each device reply and then saved through paramsUpdate.
     */
    var emergencyElement: EmergencyElement? = null
    /**
     * Cached server response for tabs 2 and 3. It stays null until updateLogHttpToView succeeds,
     * and while it is null, selecting either tab sends the request instead of rendering.
     */
    private var emergencyDeviceLogBean: EmergencyDeviceLogBean? = null

    /**
     * Node passed to DbDataUtil for the status name and to the adapter. Its nid and unicast (not
     * the element's unicast) are the keys of every HTTP request here.
     */
    var selectNode: SigNode? = null
    /**
     * Created lazily by the first refreshUi call. The tab listener returns early while it is null.
     */
    var emergencyLogAdapter: EmergencyLogAdapter? = null

    /**
     * Local rows for this element, in SortUtil order. The reply handler replaces this list with
     * the merged list, and it feeds tabs 0 and 1 and the lookup done by local remark edits.
     */
    var emergencyLogList: List<FaultLog>? = null
    override fun onTitleText(): String {
        return getString(R.string.HY_EmergencyLog)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_emergency_log
    }

    override fun createViewBinding(): ActivityEmergencyLogBinding {
        return ActivityEmergencyLogBinding.inflate(layoutInflater)
    }

    /**
     * Start index given to the most recent queryLog call.
     */
    private var currentQueryIndex = 0
    /**
     * Order matters here: emergencyLogList must be loaded before refreshUi, because getTitleDataN
     * dereferences it with !! while building the first adapter.
     */
    override fun initCreate() {
        emergencyElement = intent.getParcelableExtra("emergencyElement")
        selectNode = intent.getParcelableExtra("selectNode")
        // The title carries the element name so that logs of different elements on one node can be
        // told apart.
        setTitleText(getString(R.string.HY_EmergencyLog) + "(" + emergencyElement!!.name + ")")
        // The label order fixes the tab indices 0..3 that the selection listener, the refresh
        // listener, refreshUi and getTitleDataN all switch on.
        viewBinding.btsllEmergencyLog.setArrStr(
            arrayOf(
                getString(R.string.HY_All),
                getString(R.string.HY_Emergency),
                getString(R.string.HY_EmergencyFault),
                getString(R.string.HY_EmergencyCheckSelfList)
            )
        )
        // Reads only the rows stored for this element's nid and unicast pair.
        emergencyLogList = MeshNetworkDb.getFaultLogDbTransfer().selectByNidAndUnicast(
            emergencyElement!!.nid, emergencyElement!!.unicast
        )
        // A null result is replaced by an empty list, so the sort and the !! in getTitleDataN
        // still work when nothing is stored.
        if (emergencyLogList == null) {
            emergencyLogList = ArrayList()
        }
        // Called for its effect on the list, since no return value is used; month sections are
        // later built in this order.
        SortUtil.sortEmergencyLog(emergencyLogList)

        // A non-zero currentEmergencyStatus shows a banner with the status name that DbDataUtil
        // derives from the node and the status value.
        if (emergencyElement!!.currentEmergencyStatus != 0) {
            viewBinding.tvEmergencyError.visibility = View.VISIBLE
            viewBinding.tvEmergencyError.text = getString(R.string.HY_EmergencyUnresolvedFault) +
                    ":" + DbDataUtil.getEmergencyStatusName(
                selectNode!!, emergencyElement!!.currentEmergencyStatus
            )
        } else {
            // With status 0 the banner is removed from the layout entirely rather than left blank.
            viewBinding.tvEmergencyError.visibility = View.GONE
        }

        // The first call builds the RecyclerView and adapter with tab 0 data from the table, so
        // stored logs appear before any device reply.
        refreshUi()
        //刷新，查询紧急日志
        setBarContent(View.OnClickListener { queryLog(0) }, "", R.mipmap.refresh)

        //首次打开查询
        when (viewBinding.btsllEmergencyLog.getSelectPosition()) {
            // On first open with a local tab selected, the query continues from the stored
            // nextLogIndex. Each reply advances that index past the entries it returned.
            0, 1 ->
                //先查询数据,再刷新界面
                queryLog(emergencyElement!!.nextLogIndex)

            else -> {}
        }
    }

    /**
     * Registers three listeners: device replies, tab changes and pull-to-refresh. The RxBus stream
     * is bound to the activity lifecycle and observed on the main thread, because its handler
     * touches views.
     */
    override fun setListener() {
        //刷新时查询应急记录回调
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { receiver: BaseReceiveMessage ->
                if (receiver is GetEmergenciesOpenCodeReceive) {
                    // Only emergency-log replies are handled; other second open codes on the same
                    // message type are ignored.
                    if (receiver.getSecondOpenCode() == SendMessageUtil.EMERGENCY_LOG) {
                        // Reply layout: byte 1 is the start index and 6-byte entries begin at byte
                        // 2. With fewer than 2 bytes there is no start index, so the chain is
                        // closed just as a final short reply would close it.
                        if (receiver.getParameters().size < 2) {
                            LogUtil.e("返回数据有误")
                            successReceive()
                            setResult(RESULT_OK)
                            refreshUi()
                            return@subscribe
                        }
                        // Masking with 255 reads the byte as unsigned, so a byte of -16 becomes
                        // 240.
                        val uint8StartIndex =
                            receiver.getParameters()
                                .get(1)
                                .toInt() and 255
                        LogUtil.i("Uint8起始序号:$uint8StartIndex")
                        // The next start equals the start plus the number of whole entries.
                        // Example: start 238 with 26 parameter bytes gives 238 + 24/6 = 242, which
                        // wraps below to 2.
                        var resultIndex = uint8StartIndex + (receiver.getParameters().size - 2) / 6
                        // Only values above 240 wrap; 240 itself is kept. The same rule is applied
                        // to each entry's index below.
                        if (resultIndex > 240) {
                            resultIndex -= 240
                        }
                        LogUtil.i("下一个起始点 resultIndex:$resultIndex")
                        // Updated in memory first so that the follow-up queryLog and the
                        // paramsUpdate below both use the new value.
                        emergencyElement!!.nextLogIndex = resultIndex

                        // Each reply reloads the stored rows, and the duplicate check compares
                        // against those rows.
                        var faultLogList: MutableList<FaultLog>? =
                            MeshNetworkDb.getFaultLogDbTransfer().selectByNidAndUnicast(
                                emergencyElement!!.nid, emergencyElement!!.unicast
                            )
                        // An empty table yields an empty list, so every entry in the reply counts
                        // as new.
                        if (faultLogList == null) {
                            faultLogList = java.util.ArrayList<FaultLog>()
                        }
                        // Collects only the entries that have no matching stored row; only these
                        // are inserted.
                        val newFaultLogList: MutableList<FaultLog> =
                            ArrayList<FaultLog>()
                        var faultLog: FaultLog
                        // Integer division drops any trailing partial entry; 27 bytes give
                        // (27-2)/6 = 4 entries, and the last byte is ignored.
                        for (i in 0 until (receiver.getParameters().size - 2) / 6) {
                            //每条6个字节：前两个字节是log id（低字节在前），后四个字节是时间

                            val faultId = receiver.getParameters()
                                .get(i * 6 + 2).toLong() and 0xFF

                            // Builds the 16-bit log id with the byte at offset 3 as the high byte
                            // and the byte at offset 2 (held in faultId) as the low byte. Bytes
                            // 0x04 and 0x80 give 0x8004: bit 15 is set and the low byte is 4,
                            // which tab 1 keeps.
                            val logId = (receiver.getParameters()
                                .get(i * 6 + 3).toLong() and 0xFF) shl 8 or (faultId and 0xFF)

                            // Reads the four bytes at entry offsets 4..7 through
                            // ByteUtil.fourByteToIntReversal as the device time in seconds.
                            val timeSecond = ByteUtil.fourByteToIntReversal(
                                receiver.getParameters()
                                    .get(i * 6 + 4), receiver.getParameters()
                                    .get(i * 6 + 5), receiver.getParameters()
                                    .get(i * 6 + 6), receiver.getParameters().get(i * 6 + 7)
                            )
                            // The device seconds are converted through
                            // TimeStringUtil.getTimeSubTimeZone in milliseconds and back to
                            // seconds; the result is stored as logTime. The id below packs the
                            // time into bits 0-31, the log id into bits 32-47 and the unicast into
                            // bits 48-63, so unicast 0x0012 with log id 0x8004 gives 0x00128004 in
                            // the top 32 bits.
                            val utcTime =
                                TimeStringUtil.getTimeSubTimeZone(timeSecond * 1000L) / 1000
                            //id由时间、log id和unicast拼接而成
                            val id =
                                timeSecond and 0xFFFFFFFFL or ((logId and 65535L) shl 32) or (
                                        (emergencyElement!!.unicast.toLong() and 65535L) shl 48
                                        )
                            // Position of this entry in the device log: the start plus its offset.
                            // Start 239 with i = 2 gives 241, which is stored and compared as 1.
                            val index: Int = uint8StartIndex + i
                            // An entry is skipped when a stored row has the same log id, unicast
                            // and wrapped index, and its time matches in either of the two forms
                            // checked below.
                            var isFind = false
                            for (log in faultLogList) {
                                // The index is wrapped the same way as in the FaultLog constructed
                                // below, so the stored logIndex values and this comparison agree.
                                if (log.logId.toLong() == logId && log.unicast == emergencyElement!!.unicast && log.logIndex == if (index > 240) index - 240 else index) {
                                    if (log.logTime == utcTime || log.logTime + log.timeZone == timeSecond
                                    ) {
                                        isFind = true
                                        LogUtil.i("查出来的日志数据库已经存在 不再新增 $logId $utcTime")
                                        break
                                    }
                                }
                            }
                            // The time zone defaults to the phone's hour offset. When MQTT is
                            // subscribed, the gateway's zone replaces it, unless the gateway value
                            // is -100, which is only logged as an error.
                            if (!isFind) {
                                var timeZoneHour = TimeStringUtil.getTimeZoneHour()
                                if (MqttAndroidManager.isSubscribed()) {
                                    LogUtil.i("连接的网关时区：" + MqttAndroidManager.timeZone)
                                    if (MqttAndroidManager.timeZone != -100) {
                                        timeZoneHour = MqttAndroidManager.timeZone
                                    } else {
                                        LogUtil.e("连接MQTT时候时区有问题")
                                    }
                                }
                                // Builds the new row with the packed id, this element's unicast
                                // and nid, the converted time, the log id, the wrapped index and
                                // the chosen time zone hour.
                                faultLog = FaultLog(
                                    id,
                                    emergencyElement!!.unicast,
                                    emergencyElement!!.nid,
                                    utcTime,
                                    logId.toInt(),
                                    0,
                                    if (index > 240) index - 240 else index,
                                    "",
                                    timeZoneHour,
                                    1
                                )
                                newFaultLogList.add(faultLog)
                            }
                        }

                        LogUtil.i("新增查出来的应急日志size:" + newFaultLogList.size)
                        // The insert is started without waiting for it; the merged list below is
                        // used at once, so the screen does not depend on the write finishing.
                        MeshNetworkDb.getFaultLogDbTransfer().insertList(newFaultLogList)
                            .subscribe()
                        // The new entries are merged into the reloaded rows and re-sorted, and the
                        // result becomes the source for tabs 0 and 1.
                        faultLogList.addAll(newFaultLogList)
                        SortUtil.sortEmergencyLog(faultLogList)
                        emergencyLogList = faultLogList
                        // After sorting, the first row's logTime is saved as recentFaultTime
                        // together with the new index. With no rows at all, only the index is
                        // saved.
                        if (!faultLogList.isEmpty()) {
                            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                                emergencyElement, hashMapOf(
                                    "nextLogIndex" to emergencyElement!!.nextLogIndex,
                                    "recentFaultTime" to faultLogList[0].logTime
                                )
                            )
                        } else {
                            //更新下标
                            MeshNetworkDb.getEmergencyElementDbTransfer().paramsUpdate(
                                emergencyElement, hashMapOf(
                                    "nextLogIndex" to emergencyElement!!.nextLogIndex
                                )
                            )
                        }
                        // A full reply is QUERY_NUM * 6 + 2 = 26 bytes and triggers the next
                        // query. Any other size, such as 14 bytes for 2 entries, ends the chain,
                        // marks the result and redraws.
                        if (receiver.getParameters().size != QUERY_NUM * 6 + 2) {
                            LogUtil.i("返回数据不足" + QUERY_NUM + "条 说明这次日志已经查询完成")
                            successReceive()
                            setResult(RESULT_OK)
                            refreshUi()
                        } else {
                            queryLog(emergencyElement!!.nextLogIndex)
                        }
                    }
                }
            }
        //BT栏选项改变
        viewBinding.btsllEmergencyLog.setOnItemSelectedListener { index: Int, item: String ->
            if (emergencyLogAdapter == null) {
                // Tab changes before the adapter exists are ignored.
                return@setOnItemSelectedListener
            }
            // Tabs 0 and 1 are rebuilt from the local list every time. Tabs 2 and 3 fetch from the
            // server once and reuse the cached response afterwards.
            when (index) {
                0 ->                    //0是所有
                    emergencyLogAdapter!!.setList(getTitleDataN(0))

                1 ->                    //1是应急
                    emergencyLogAdapter!!.setList(getTitleDataN(1))

                2 ->                    //2是应急故障
                    if (emergencyDeviceLogBean == null) {
                        // Nothing is rendered here; the success callback of updateLogHttpToView
                        // renders whichever tab is selected at that moment.
                        updateLogHttpToView()
                    } else {
                        emergencyLogAdapter!!.setList(getTitleDataN(viewBinding.btsllEmergencyLog.getSelectPosition()))
                    }

                3 ->                    //3是应急自检
                    if (emergencyDeviceLogBean == null) {
                        updateLogHttpToView()
                    } else {
                        emergencyLogAdapter!!.setList(getTitleDataN(viewBinding.btsllEmergencyLog.getSelectPosition()))
                    }

                else -> {}
            }
        }

        // For local tabs, the refresh indicator stops right after the query is sent, because
        // results arrive later on RxBus. For server tabs the data is always fetched again, and the
        // HTTP callbacks stop the indicator.
        viewBinding.srlEmergencyLog.setOnRefreshListener { refreshLayout: RefreshLayout ->
            when (viewBinding.btsllEmergencyLog.getSelectPosition()) {
                0, 1 -> {
                    queryLog(emergencyElement!!.nextLogIndex)
                    viewBinding.srlEmergencyLog.finishRefresh()
                }

                2, 3 ->                    //查询平台数据
                    updateLogHttpToView()

                else -> {}
            }
        }
    }

    /**
     * Requests the server's fault and self-test records for the node, signed with uid, nid and
     * unicast, and passes them through NetTransformer and a loading dialog. Both outcomes stop the
     * refresh indicator. Success needs the adapter to exist, which initCreate ensures by calling
     * refreshUi first.
     */
    fun updateLogHttpToView() {
        HttpCall.service.emergencyDeviceLog(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to selectNode!!.nid,
                    "unicast" to selectNode!!.unicast
                )
            )
        ).compose(
            NetTransformer.transformer<EmergencyDeviceLogBean>()
        ).compose(DialogTransformer(this@EmergencyLogActivity)).subscribe(object :
            HttpObserver<EmergencyDeviceLogBean>() {
            // Caches the response and re-renders the tab selected when the response arrives, so a
            // tab switch during the request still shows the right data.
            public override fun success(result: EmergencyDeviceLogBean) {
                emergencyDeviceLogBean = result
                emergencyLogAdapter!!.setList(getTitleDataN(viewBinding.btsllEmergencyLog.getSelectPosition()))
                viewBinding.srlEmergencyLog.finishRefresh()
            }

            // Stops the indicator after the base failure handling; the previous cache is kept.
            public override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
                super.failure(code, msg, baseResponse)
                viewBinding.srlEmergencyLog.finishRefresh()
            }
        })
    }

    /**
     * Sends one emergency-log query with the payload [start index, QUERY_NUM]. An index above 127
     * becomes a negative byte with the same bits, matching the unsigned read of byte 1 in the
     * reply handler.
     */
    private fun queryLog(index: Int) {
        //nrf连接 mqtt连接都为false 不再请求
        if (!MyApplication.getInstance().nrfMeshRepository.isConnectNet() && !MqttAndroidManager.isSubscribed()
        ) {
            // With neither a mesh connection nor an MQTT subscription, no query is sent and only
            // the refresh indicator is stopped.
            viewBinding.srlEmergencyLog.finishRefresh()
            return
        }

        // Starts or restarts the reply timeout with its dialog. sendDialog may still be null,
        // which is why the text is set only when it exists.
        startOrAnewTimeOut(isShowDialog = true)
        if (sendDialog != null) {
            sendDialog!!.setMsg(getString(R.string.HY_D4i_Searching))
        }
        LogUtil.i("查询应急日志的下标：$index")
        currentQueryIndex = index
        SendMessageUtil.getEmergenciesOpenCode(
            emergencyElement!!.unicast,
            SendMessageUtil.EMERGENCY_LOG,
            byteArrayOf(index.toByte(), QUERY_NUM.toByte())
        )
    }

    /**
     * The first call sets up the list and the adapter with tab 0 data. Later calls reload the
     * selected tab and, after a local remark edit, scroll to and expand the edited log.
     */
    private fun refreshUi() {
        if (emergencyLogAdapter == null) {
            // The layout manager and the divider are added only inside the first-call branch;
            // adding the divider on every refresh would stack decorations.
            viewBinding.rvEmergencyLog.layoutManager = LinearLayoutManager(this@EmergencyLogActivity)
            viewBinding.rvEmergencyLog.addItemDecoration(
                RecycleViewDivider(
                    this@EmergencyLogActivity,
                    LinearLayoutManager.HORIZONTAL
                )
            )
            emergencyLogAdapter = EmergencyLogAdapter(
                getTitleDataN(0),
                selectNode!!
            )
            // Handles taps on a row's remark area. The dialog title combines the row's mode text
            // and time text, both read from the row's parent layout.
            emergencyLogAdapter!!.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>,
                                                                view: View,
                                                                position: Int ->
                //第一个按钮的点击事件
                if (view.id == R.id.ll_emergency_log_fault_remark) { //编辑
                    //将views强制转换,并一级一级寻找到第一个主界面的父容器,此处为第一个LinearLayout
                    val viewGroup = view.getParent() as LinearLayout
                    var title: String = (viewGroup.findViewById<View?>(R.id.tv_emergency_log_fault_item_mode) as TextView).text.toString()
                    title = title + "\n" + (viewGroup.findViewById<View?>(R.id.tv_emergency_log_fault_item_time) as TextView).text
                    // The node type of the tapped row decides the action: a local log gets a JSON
                    // remark, a server fault gets one of three record types, and a server
                    // self-test gets a remark.
                    val data = adapter.getItem(position)
                    if (data is EmergencyLogFaultN) {
                        EditBigDialog(this, "", title).setOkOnClickListener {
                            // Local remarks are stored as a JSON array of LogRemark. When parsing
                            // gives null, a new list is started, and the entry holds the user
                            // name, uid, current time in seconds and the entered text.
                            var fromJson:MutableList<LogRemark?>?= GsonUtils.fromJson<MutableList<LogRemark?>?>(data.emergencyLog!!.remark,
                                object : TypeToken<MutableList<LogRemark?>?>() {}.type
                            )
                            if (fromJson == null) {
                                fromJson = ArrayList<LogRemark?>()
                            }
                            fromJson!!.add(
                                LogRemark(
                                    AppGlobalData.getSigUser()!!.name,
                                    AppGlobalData.getSigUser()!!.uid,
                                    System.currentTimeMillis() / 1000,
                                    it
                                )
                            )
                            // Finds the row in emergencyLogList by id, saves the new remark and
                            // starts the table update. It then records editId so that refreshUi
                            // can scroll to and expand that row.
                            for (log in emergencyLogList!!) {
                                if (log.id == data.emergencyLog!!.id) {
                                    log.setRemark(GsonUtils.toJson(fromJson))
                                    MeshNetworkDb.getFaultLogDbTransfer().update(log).subscribe()
                                    editId = log.id
                                    refreshUi()
                                    break
                                }
                            }
                        }.show("", title)
                    } else if (data is EmergencyHttpFaultLogFaultN) {
                        // The option order maps through index + 1 to editFaultType 1, 2 and 3,
                        // which selects the endpoint below.
                        val dialog =
                            ItemsIosStyleDialog(this)
                                .setItems(
                                    arrayListOf<String?>(
                                        getString(R.string.HY_EmergencyLogSafeguards),
                                        getString(R.string.HY_EmergencyLogRectifies),
                                        getString(R.string.HY_EmergencyLogVerifies)
                                    )
                                )
                        dialog.setOnItemClickListener{
                            index: Int, item: String ->
                            editFaultType = index + 1
                            EditBigDialog(this, "", title).setOkOnClickListener {
                                // Each choice posts the fault id and text to its own endpoint. On
                                // success the server data is fetched again, so the new record
                                // appears under the fault.
                                when (editFaultType) {
                                    1 -> HttpCall.service
                                        .emergencySafeguardAdd(
                                            HttpConfig.getBaseParamSign(
                                                mutableMapOf(
                                                    "uid" to AppGlobalData.getSigUser()!!.uid,
                                                    "nid" to selectNode!!.nid,
                                                    "faultId" to data
                                                        .fault!!.id,
                                                    "content" to it
                                                )
                                            )
                                        ).compose(
                                            NetTransformer.transformer<BaseResponse>()
                                        ).compose(
                                            DialogTransformer(
                                                this
                                            )
                                        ).subscribe(object :
                                            HttpObserver<BaseResponse>() {
                                            public override fun success(result: BaseResponse) {
                                                updateLogHttpToView()
                                            }
                                        })

                                    2 -> HttpCall.service
                                        .emergencyFaultRectifyAdd(
                                            HttpConfig.getBaseParamSign(
                                                mutableMapOf(
                                                    "uid" to AppGlobalData.getSigUser()!!.uid,
                                                    "nid" to selectNode!!.nid,
                                                    "faultId" to data
                                                        .fault!!.id,
                                                    "content" to it
                                                )
                                            )
                                        ).compose(
                                            NetTransformer.transformer<BaseResponse>()
                                        ).compose(
                                            DialogTransformer(
                                                this
                                            )
                                        ).subscribe(object :
                                            HttpObserver<BaseResponse>() {
                                            public override fun success(result: BaseResponse) {
                                                updateLogHttpToView()
                                            }
                                        })

                                    3 -> HttpCall.service
                                        .emergencyFaultVerify(
                                            HttpConfig.getBaseParamSign(
                                                mutableMapOf(
                                                    "uid" to AppGlobalData.getSigUser()!!.uid,
                                                    "nid" to selectNode!!.nid,
                                                    "faultId" to data
                                                        .fault!!.id,
                                                    "content" to it
                                                )
                                            )
                                        ).compose(
                                            NetTransformer.transformer<BaseResponse>()
                                        ).compose(
                                            DialogTransformer(
                                                this
                                            )
                                        ).subscribe(object :
                                            HttpObserver<BaseResponse>() {
                                            public override fun success(result: BaseResponse) {
                                                updateLogHttpToView()
                                            }
                                        })
                                }
                            }.show("", title)
                        }

                        // The title is set after show() is called.
                        dialog.show()
                        dialog.setTitle(title)
                    } else if (data is EmergencyHttpSelfTestLogFaultN) {
                        // Self-test remarks are keyed by the self-test id rather than a fault id.
                        EditBigDialog(this, "", title).setOkOnClickListener {
                            HttpCall.service
                                .emergencySelfTestRemarkAdd(
                                    HttpConfig.getBaseParamSign(
                                        mutableMapOf(
                                            "uid" to AppGlobalData.getSigUser()!!.uid,
                                            "nid" to selectNode!!.nid,
                                            "selfTestId" to data
                                                .selfTest!!.id,
                                            "content" to it
                                        )
                                    )
                                ).compose(
                                    NetTransformer.transformer<BaseResponse>()
                                ).compose(
                                    DialogTransformer(
                                        this
                                    )
                                ).subscribe(object :
                                    HttpObserver<BaseResponse>() {
                                    public override fun success(result: BaseResponse) {
                                        updateLogHttpToView()
                                    }
                                })
                        }.show("", title)
                    }
                }
            }
            // The adapter is attached only once, inside the creation branch; later refreshes only
            // replace its list.
            viewBinding.rvEmergencyLog.adapter = emergencyLogAdapter
        } else {
            // Indices outside 0..3 leave the current list unchanged.
            val selectPosition = viewBinding.btsllEmergencyLog.getSelectPosition()
            if (selectPosition in 0..3) {
                emergencyLogAdapter!!.setList(
                    getTitleDataN(selectPosition)
                )
            }
            // i counts every entry of adapter.data, so it is the position passed to
            // scrollToPosition and expand.
            if (editId != -1L) {
                var i = 0
                for (node in emergencyLogAdapter!!.data) {
                    if (node is EmergencyLogFaultN) {
                        if (node.emergencyLog!!.id == editId) {
                            viewBinding.rvEmergencyLog.scrollToPosition(i)
                            emergencyLogAdapter!!.expand(i, true, false)
                            break
                        }
                    }
                    i++
                }
            }
        }
    }

    /**
     * Groups the source of a tab into month sections. Each item joins the first section whose time
     * falls in the same month and raises that section's count; otherwise it starts a new section
     * with count 1. Sections follow the order in which each month first appears, so logs dated
     * March, March, February give two sections counting 2 and 1. Any other tab value returns an
     * empty list.
     */
    private fun getTitleDataN(tab: Int): MutableList<EmergencyLogTitleDataN> {
        val emergencyLogTitleDataArr: MutableList<EmergencyLogTitleDataN> =
            ArrayList<EmergencyLogTitleDataN>()
        var bit15: Int
        var titleN: EmergencyLogTitleDataN
        when (tab) {
            0, 1 -> for (emergencyLog in emergencyLogList!!) {
                // Tab 1 keeps only logs with bit 15 set and a low byte of 1 or 4. So 0x8001 is
                // kept, while 0x0001 (bit clear) and 0x8002 (wrong low byte) are dropped.
                bit15 = (emergencyLog.logId shr 15) and 1
                if (tab == 1) {
                    if (bit15 == 0) {
                        continue
                    }
                    if ((emergencyLog.logId and 0xFF) != 1 && (emergencyLog.logId and 0xFF) != 4) {
                        continue
                    }
                }

                // The remark JSON becomes child nodes of the log; a null parse gives a log without
                // children.
                val logRemarks: List<LogRemark?>? = GsonUtils.fromJson<List<LogRemark?>>(
                    emergencyLog!!.remark,
                    object : TypeToken<MutableList<LogRemark?>?>() {}.type
                )
                val emergencyLogRemarkNS: MutableList<BaseNode> =
                    ArrayList<BaseNode>()
                if (logRemarks != null) {
                    for (logRemark in logRemarks) {
                        emergencyLogRemarkNS.add(EmergencyLogRemarkN(logRemark!!))
                    }
                }
                val emergencyLogFaultN =
                    EmergencyLogFaultN(emergencyLogRemarkNS, emergencyLog)
                var isFind = false
                // Linear search over the existing sections; logTime is in seconds, so it is
                // multiplied by 1000 for the month comparison.
                for (section in emergencyLogTitleDataArr) {
                    if (TimeStringUtil.isSameMonth(
                            section.titleBean.time,
                            emergencyLogFaultN.emergencyLog!!.logTime * 1000
                        )
                    ) {
                        section.titleBean.number = section.titleBean.number + 1
                        if (section.childNode == null) {
                            section.childNode = ArrayList<BaseNode>()
                        }
                        section.childNode!!.add(emergencyLogFaultN)
                        isFind = true
                        break
                    }
                }
                if (!isFind) {
                    val sectionTitle = EmergencyLogTitleDataBean(
                        emergencyLog.logTime * 1000, 1
                    )
                    val nodes: MutableList<BaseNode> =
                        ArrayList<BaseNode>()
                    nodes.add(emergencyLogFaultN)
                    titleN = EmergencyLogTitleDataN(nodes, sectionTitle)
                    emergencyLogTitleDataArr.add(titleN)
                }
            }

            // Tab 2 turns each server fault into a node whose children are its safeguards,
            // rectifies and verifies, in that order. The children are tagged 1, 2 and 3, the same
            // numbering as editFaultType.
            2 -> if (emergencyDeviceLogBean != null) {
                if (emergencyDeviceLogBean!!.faults != null && !emergencyDeviceLogBean!!
                        .faults.isEmpty()
                ) {
                    for (fault in emergencyDeviceLogBean!!.faults) {
                        val emergencyLogRemarkNS: MutableList<BaseNode> =
                            ArrayList<BaseNode>()
                        if (fault.safeguards != null && !fault.safeguards.isEmpty()) {
                            for (safeguard in fault.safeguards) {
                                val allFault = AllFault(
                                    1,
                                    safeguard.content,
                                    safeguard.date,
                                    safeguard.faultId,
                                    safeguard.faultId,
                                    safeguard.nid,
                                    safeguard.time,
                                    safeguard.uid,
                                    safeguard.userName
                                )
                                emergencyLogRemarkNS.add(EmergencyHttpFaultRemarkN(allFault))
                            }
                        }
                        if (fault.rectifies != null && !fault.rectifies.isEmpty()) {
                            for (rectify in fault.rectifies) {
                                val allFault = AllFault(
                                    2,
                                    rectify.content,
                                    rectify.date,
                                    rectify.faultId,
                                    rectify.faultId,
                                    rectify.nid,
                                    rectify.time,
                                    rectify.uid,
                                    rectify.userName
                                )
                                emergencyLogRemarkNS.add(EmergencyHttpFaultRemarkN(allFault))
                            }
                        }
                        if (fault.faultVerifies != null && !fault.faultVerifies.isEmpty()) {
                            for (verify in fault.faultVerifies) {
                                val allFault = AllFault(
                                    3,
                                    verify.content,
                                    verify.date,
                                    verify.faultId,
                                    verify.faultId,
                                    verify.nid,
                                    verify.time,
                                    verify.uid,
                                    verify.userName
                                )
                                emergencyLogRemarkNS.add(EmergencyHttpFaultRemarkN(allFault))
                            }
                        }
                        val faultN =
                            EmergencyHttpFaultLogFaultN(emergencyLogRemarkNS, fault)
                        var isFind = false
                        for (section in emergencyLogTitleDataArr) {
                            if (TimeStringUtil.isSameMonth(
                                    section.titleBean.time,
                                    faultN.fault!!.logTime * 1000
                                )
                            ) {
                                section.titleBean.number = section.titleBean.number + 1
                                if (section.childNode == null) {
                                    section.childNode = ArrayList<BaseNode>()
                                }
                                section.childNode!!.add(faultN)
                                isFind = true
                                break
                            }
                        }
                        if (!isFind) {
                            val sectionTitle = EmergencyLogTitleDataBean(
                                faultN.fault!!.logTime * 1000, 1
                            )
                            val nodes: MutableList<BaseNode> =
                                ArrayList<BaseNode>()
                            nodes.add(faultN)
                            titleN = EmergencyLogTitleDataN(nodes, sectionTitle)
                            emergencyLogTitleDataArr.add(titleN)
                        }
                    }
                }
            }

            // Tab 3 uses each self-test's date as given for both the month check and the section
            // time, whereas the other tabs multiply logTime by 1000.
            3 -> if (emergencyDeviceLogBean != null) {
                if (emergencyDeviceLogBean!!.selfTests != null && !emergencyDeviceLogBean!!
                        .selfTests.isEmpty()
                ) {
                    for (selfTest in emergencyDeviceLogBean!!.selfTests) {
                        val emergencyLogRemarkNS: MutableList<BaseNode> =
                            ArrayList<BaseNode>()
                        if (selfTest.remarks != null && !selfTest.remarks.isEmpty()) {
                            for (remark in selfTest.remarks) {
                                emergencyLogRemarkNS.add(EmergencyHttpLogRemarkN(remark))
                            }
                        }
                        val selfTestN =
                            EmergencyHttpSelfTestLogFaultN(emergencyLogRemarkNS, selfTest)
                        var isFind = false
                        for (section in emergencyLogTitleDataArr) {
                            if (TimeStringUtil.isSameMonth(
                                    section.titleBean.time,
                                    selfTestN.selfTest!!.date
                                )
                            ) {
                                section.titleBean.number = section.titleBean.number + 1
                                if (section.childNode == null) {
                                    section.childNode = ArrayList<BaseNode>()
                                }
                                section.childNode!!.add(selfTestN)
                                isFind = true
                                break
                            }
                        }
                        if (!isFind) {
                            val sectionTitle = EmergencyLogTitleDataBean(
                                selfTestN.selfTest!!.date, 1
                            )
                            val nodes: MutableList<BaseNode> =
                                ArrayList<BaseNode>()
                            nodes.add(selfTestN)
                            titleN = EmergencyLogTitleDataN(nodes, sectionTitle)
                            emergencyLogTitleDataArr.add(titleN)
                        }
                    }
                }
            }
        }
        return emergencyLogTitleDataArr
    }

    /**
     * -1 means no edited row to reveal; a local remark edit sets it to that log's id.
     */
    private var editId: Long = -1

    //修复 检测 的类型   1：维护 2：报修 3：验证
    private var editFaultType: Int = 1

    companion object {
        /**
         * Number of entries asked for in each query. Together with the 2-byte header, it also sets
         * the full-reply size of 26 bytes that keeps the query chain going.
         */
        val QUERY_NUM: Int = 4
    }
}
