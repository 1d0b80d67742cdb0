/*
 * Lists the brightness monitoring logs stored for the current mesh network and lets the user pick
 * one to return to the calling screen. refreshUi loads the logs by network id, builds the adapter
 * and its listeners on the first call, and on later calls only swaps the data. A tap marks exactly
 * one row selected, and the import button returns that row with RESULT_OK, or just closes when
 * nothing is selected. A long press offers sharing the log as JSON text or deleting it from both
 * the database and the list.
 */
package com.lanlelix.sig.setting.light

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.databinding.ActivityBrightnessMonitoringLogBinding
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lxj.xpopup.XPopup
import java.io.Serializable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.BrightnessMonitoringLog

class BrightnessMonitoringLogActivity : BaseActivity<ActivityBrightnessMonitoringLogBinding>() {
    /**
     * Null until refreshUi first runs; the import click handler dereferences it with !!.
     */
    var mAdapter: BrightnessMonitoringLogAdapter? = null

    override fun createViewBinding(): ActivityBrightnessMonitoringLogBinding {
        return ActivityBrightnessMonitoringLogBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_HistoryMonitoringData)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_brightness_monitoring_log
    }

    override fun initCreate() {
        refreshUi()
    }

    override fun setListener() {
        super.setListener()
        // The tap handler keeps at most one row selected, so firstOrNull finds that row or
        // nothing.
        viewBinding.tvBrightnessMonitoringLogImport.setOnClickListener { v: View? ->
            val log =
                mAdapter!!.data.firstOrNull { it.isSelected }
            // With no selection the screen closes without setResult, so the caller receives the
            // Activity default of RESULT_CANCELED and no data.
            if (log == null) {
                finish()
                return@setOnClickListener
            }
            val intent = Intent()
            // The cast throws ClassCastException at runtime unless BrightnessMonitoringLog
            // implements Serializable.
            intent.putExtra("LogBean", log as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    class BrightnessMonitoringLogAdapter(data: MutableList<BrightnessMonitoringLog>) :
        BaseQuickAdapter<BrightnessMonitoringLog, BaseViewHolder>(
            R.layout.item_element_selector,
            data
        ) {
        /**
         * Binds one log row: the leading icon is hidden, and the trailing icon shows whether the
         * row is selected.
         */
        override fun convert(holder: BaseViewHolder, item: BrightnessMonitoringLog) {
            holder.setGone(R.id.iv_icon, true)
            holder.setText(R.id.tv_title, item.title)
            // startTime is treated as seconds and scaled to milliseconds for formatting, e.g.
            // 1700000000 becomes 1700000000000 ms.
            holder.setText(
                R.id.tv_title_des, TimeUtils.millis2String(
                    (item.startTime * 1000).toLong(),
                    "yyyy-MM-dd HH:mm:ss"
                )
            )
            if (item.isSelected) {
                holder.setImageResource(R.id.iv_element_go, R.mipmap.success)
            } else {
                holder.setImageResource(R.id.iv_element_go, R.mipmap.next)
            }
        }
    }

    /**
     * Reads every log for the current network's nid; getCurrentSigNetwork()!! throws if no network
     * is set.
     */
    fun refreshUi() {
        val dao = MeshNetworkDb.getDatabase().brightnessMonitoringDao()
        val log = dao.getAllListByNid(AppGlobalData.getCurrentSigNetwork()!!.nid)
        if (mAdapter == null) {
            mAdapter = BrightnessMonitoringLogAdapter(log)
            viewBinding.rvBrightnessMonitoringLog.layoutManager = LinearLayoutManager(this)
            viewBinding.rvBrightnessMonitoringLog.adapter = mAdapter
            // Clears every row's flag before setting the tapped one, keeping a single selection;
            // notifyDataSetChanged redraws all rows so the old check icon goes away.
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                for (eachLightLog in mAdapter!!.data) {
                    eachLightLog.isSelected = false
                }
                mAdapter!!.data[position].isSelected = true
                mAdapter!!.notifyDataSetChanged()
            }
            mAdapter!!.setOnItemLongClickListener { adapter, view, position ->
                val items = arrayOf<String>(
                    getString(R.string.HY_Share),
                    getString(R.string.HY_Delete))
                // The chosen entry is matched by comparing its text with the same string
                // resources, not by index.
                XPopup.Builder(this).isViewMode(true).asCenterList(
                    "",
                    items
                ) { index, text ->
                    if (getString(R.string.HY_Share) == text) {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        // The whole log object, serialized by Gson, is sent as the plain-text
                        // body.
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            GsonUtils.toJson(mAdapter!!.data[position])
                        )
                        startActivity(
                            Intent.createChooser(
                                intent,
                                getString(R.string.HY_Share)
                            )
                        )
                    } else if (getString(R.string.HY_Delete) == text) {
                        val dialog = OkCancelDialog(
                            this,
                            getString(R.string.HY_DeleteConfirm),
                            titleStr = getString(R.string.HY_Delete)
                        )
                            .setOkOnClickListener(View.OnClickListener {
                                // The database row is deleted by id first, then the same position
                                // is removed from the list; position is the one captured at long
                                // press.
                                val dao = MeshNetworkDb.getDatabase().brightnessMonitoringDao()
                                dao.deleteLog(mAdapter!!.data[position].id)
                                mAdapter!!.data.removeAt(position)
                                mAdapter!!.notifyDataSetChanged()
                            })
                        dialog.show()
                    }
                }.show()
                // Returning true tells the adapter the long press was handled.
                true
            }
        } else {
            // Later calls keep the existing adapter and listeners and only replace its list.
            mAdapter?.setList(log)
        }
    }


}
