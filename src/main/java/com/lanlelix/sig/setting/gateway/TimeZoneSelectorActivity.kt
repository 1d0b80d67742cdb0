/*
 * Shows every time zone known to the JVM in a searchable list, sorted by standard offset, and
 * sends the chosen zone to the gateway passed in through the intent. initCreate reads the gateway,
 * fills both lists, wires the adapter and hooks the search box. Tapping a row opens a confirm
 * dialog, and confirming posts a signed set-time request. On success the activity returns
 * RESULT_OK and closes.
 */
package com.lanlelix.sig.setting.gateway

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.http.GatewayDeviceB
import com.lanlelix.sig.databinding.ActivityTimeZoneSelectorBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.getBaseParamSign
import com.lanlelix.sig.widget.SearchInputBoxLL
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import java.time.ZoneId
import java.util.TimeZone

class TimeZoneSelectorActivity : BaseActivity<ActivityTimeZoneSelectorBinding>() {

    /**
     * Read from the "gatewayDeviceB" extra. Its zoneId and timeZone feed the title, and its
     * gatewayType and mac feed the request.
     */
    var gatewayDeviceB: GatewayDeviceB? = null
    /**
     * The full sorted id list, filled once; searches filter from it and never change it.
     */
    val allTimeZoneIds = mutableListOf<String>()
    /**
     * The list the adapter shows, refilled on each search.
     */
    val dataList = mutableListOf<String>()
    var mAdapter: TimeZoneAdapter? = null

    companion object {
        val TIMEZONE_SELECTOR_RESULT_CODE = 0x1A69
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_time_zone_selector
    }

    override fun createViewBinding(): ActivityTimeZoneSelectorBinding {
        return ActivityTimeZoneSelectorBinding.inflate(layoutInflater)
    }

    override fun onTitleText() = getString(R.string.HY_SetTime)

    override fun initCreate() {
        gatewayDeviceB = intent.getSerializableExtra("gatewayDeviceB") as GatewayDeviceB
        if (gatewayDeviceB == null)
            finish()
        // Positive offsets need an explicit "+", while negatives already carry "-", so 8 gives
        // "UTC+8" and -5 gives "UTC-5".
        setTitleText("${getString(R.string.HY_Current)}: ${gatewayDeviceB!!.zoneId} " +
                if (gatewayDeviceB!!.timeZone >= 0)"UTC+${gatewayDeviceB!!.timeZone}" else "UTC${gatewayDeviceB!!.timeZone}")

        // Sorts by rawOffset, the standard offset without daylight saving, then by id so zones
        // with the same offset are alphabetical.
        allTimeZoneIds.addAll(TimeZone.getAvailableIDs()
            .map { TimeZone.getTimeZone(it) }
            .sortedWith(compareBy<TimeZone> { it.rawOffset }.thenBy { it.id })
            .map { it.id })
        // Built as a separate list so that clearing it during a search leaves allTimeZoneIds
        // intact.
        dataList.addAll(
            TimeZone.getAvailableIDs()
                .map { TimeZone.getTimeZone(it) }
                .sortedWith(compareBy<TimeZone> { it.rawOffset }.thenBy { it.id })  // 先按 rawOffset 排序，再按 id 排序
                .map { it.id })

        mAdapter = TimeZoneAdapter(dataList)
        viewBinding.rvTimezone.layoutManager = LinearLayoutManager(this)
        viewBinding.rvTimezone.adapter = mAdapter
        mAdapter?.setOnItemClickListener { adapter, view, i ->
            adapter.getItem(i).let {
                it as String
                // Unlike the list labels, this offset is taken for the current instant, so it
                // includes daylight saving.
                val localDateTime = ZoneId.of(it).rules.getOffset(java.time.Instant.now())
                // Integer division truncates toward zero, so +05:30 (19800 s) gives 5 and -03:30
                // gives -3.
                val hour = localDateTime.totalSeconds / 3600
                val timezoneConfirmDialog = OkCancelDialog(this,
                    getString(R.string.HY_GatewayChangeTimeZoneInfo),
                    "$it " + if (hour >= 0) "UTC+$hour" else "UTC$hour",
                    getString(R.string.HY_Confirm),
                    getString(R.string.HY_Cancel))
                timezoneConfirmDialog.setOkOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The parameters are signed before sending. time is in epoch seconds, and
                        // timeZoneStr carries the id, for example "Asia/Shanghai". Only success is
                        // overridden; it toasts, sets RESULT_OK and finishes.
                        HttpCall.service.gatewaySetTime(
                            mutableMapOf(
                                "uid" to AppGlobalData.getSigUser()!!.uid,
                                "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                                "type" to gatewayDeviceB!!.gatewayType,
                                "gatewayMac" to gatewayDeviceB!!.mac,
                                "time" to System.currentTimeMillis() / 1000,
                                "timeZoneNum" to hour,
                                "timeZoneStr" to it
                            ).getBaseParamSign()
                        ).compose( NetTransformer.transformer())
                            .compose(DialogTransformer(this@TimeZoneSelectorActivity,
                                getString(R.string.HY_TimeSync)))
                            .subscribe(object : HttpObserver<BaseResponse>(){
                                override fun success(result: BaseResponse) {
                                    ToastUtils.showShort(getString(R.string.HY_Success))
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            })
                    }
                }).show()
            }
        }
        viewBinding.sibllTimezone.setListener(object : SearchInputBoxLL.SearchInputBoxListener{
            override fun onSearchBoxState(state: Int) {

            }

            // Matching is a case-insensitive substring test on the id, so "york" finds
            // "America/New_York". An empty query restores the full list.
            override fun onSearchTextChanges(str: String) {
                dataList.clear()
                if (TextUtils.isEmpty(str))
                    dataList.addAll(allTimeZoneIds)
                else
                    allTimeZoneIds.filter { it.contains(str, true) }.forEach {
                        dataList.add(it)
                    }
                // Passes the same dataList the adapter was built with.
                mAdapter!!.setList(dataList)
            }

            override fun onSearchAction(str: String) {

            }
        })
    }

    /**
     * Binds each zone id to a row labelled with its id and standard GMT offset.
     */
    class TimeZoneAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_time_zone, data)
    {
        override fun convert(holder: BaseViewHolder, item: String) {
            val timeZone = TimeZone.getTimeZone(item)
            // 获取带有 GMT 信息的格式化时区名称
            holder.setText(R.id.tv_item_tv, "${timeZone.id} (GMT${formatOffset(timeZone.rawOffset)})")
        }

        /**
         * Hours are truncated toward zero, and the minutes use the absolute remainder. For
         * example, -12600000 ms gives -3 and |-210 % 60| = 30, which prints "-3:30". "%+02d"
         * always shows the sign, so zero prints "+0:00".
         */
        fun formatOffset(offset: Int): String {
            val hours = offset / (1000 * 60 * 60)  // 时区小时数（包含负数和正数）
            return String.format("%+02d:%02d", hours, Math.abs(offset / (1000 * 60) % 60))
        }
    }

}
