/*
 * Lists the stored motion sensor test logs grouped by mesh network, and lets the user pick one to
 * return to the caller, share one as a file, or delete one. refreshUi reads every log from the
 * database and puts each one after the header of the network whose nid matches it. Logs that match
 * no network go under an unknown-network header, and the flat header-plus-row list goes to
 * MotionSensorTaskLogListAdapter. The adapter and its click handlers are built on the first
 * refreshUi call, which comes from onResume; later calls only replace the list.
 * mSelectMotionSensorLog holds the one selected log, and the import button hands it back as a
 * result.
 */
package com.lanlelix.sig.setting.motion.diagnosis

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ObjectUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.MotionSensorTestLogListBean
import com.lanlelix.sig.databinding.ActivityMotionSensorTaskLogListBinding
import com.lanlelix.sig.dialog.ItemsIosStyleDialog
import com.lanlelix.sig.dialog.OkCancelDialog
import com.lanlelix.sig.setting.kmfiles.ImportKMFileActivity
import java.io.File
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.MotionSensorTestLogs

class MotionSensorTaskLogListActivity : BaseActivity<ActivityMotionSensorTaskLogListBinding>() {

    /**
     * Created once, on the first refreshUi call; while it is null the RecyclerView and its
     * listeners have not been set up yet.
     */
    var mAdapter: MotionSensorTaskLogListAdapter? = null
    /**
     * The log currently chosen in the list; it is set or cleared by the item click handler and
     * cleared when that same log is deleted.
     */
    var mSelectMotionSensorLog: MotionSensorTestLogs? = null

    override fun createViewBinding(): ActivityMotionSensorTaskLogListBinding {
        return ActivityMotionSensorTaskLogListBinding.inflate(layoutInflater)
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_TestMotionSensorHistory)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_motion_sensor_task_log_list
    }

    override fun initCreate() {
    }

    /**
     * Reloading on every resume rebuilds the list from the database after returning from other
     * screens, such as the share chooser.
     */
    override fun onResume() {
        super.onResume()
        refreshUi()
    }

    override fun setListener() {
        super.setListener()

        // Does nothing while no log is selected; otherwise it returns the selected log under the
        // key "SelectMotionSensorLog" with RESULT_OK and closes the screen.
        viewBinding.tvMotionSensorTestLogImport.setOnClickListener {
            if (mSelectMotionSensorLog != null) {
                val data = Intent()
                data.putExtra("SelectMotionSensorLog", mSelectMotionSensorLog)
                setResult(
                    Activity.RESULT_OK,
                    data
                )
                finish()
            }
        }
    }

    /**
     * Builds the display list as a header bean followed by its log beans. Example: networks A (nid
     * 1) and B (nid 2) and logs with nids 1, 3, 1 give [A header, log, log, unknown header, log].
     * B gets no header because no log matches it.
     */
    fun refreshUi() {
        // A mutable copy is needed because matched logs are removed as networks claim them;
        // whatever remains afterwards forms the unknown-network group.
        val logsList = mutableListOf<MotionSensorTestLogs>()
        logsList.addAll(
            MeshNetworkDb.getDatabase().motionSensorTestLogsDao().getAllList() ?: emptyList()
        )
        val displayMotionSensorLogs = mutableListOf<MotionSensorTestLogListBean>()
        if (!ObjectUtils.isEmpty(logsList)) {
            val normalHistoryLogsList = mutableListOf<MotionSensorTestLogListBean>()
            // Group logs under their network header; logs without a known network are listed last
            var netList = MeshNetworkDb.getSigNetworkDbTransfer().selectAll()
            if (!ObjectUtils.isEmpty(netList)) {
                for (net in netList!!) {
                    val netItem =
                        MotionSensorTestLogListBean(net.name)
                    val needImportChecklist = mutableListOf<MotionSensorTestLogs>()
                    val sListIterator = logsList.iterator()
                    // Iterator.remove allows removal during the loop without a
                    // ConcurrentModificationException; each log goes to the first network, in
                    // selectAll order, whose nid matches.
                    while (sListIterator.hasNext()) {
                        val logs = sListIterator.next()
                        if (logs.nid == net.nid) {
                            needImportChecklist.add(logs)
                            sListIterator.remove()
                        }
                    }
                    // A network with no matching logs gets no header.
                    if (needImportChecklist.size > 0) {
                        normalHistoryLogsList.add(netItem)
                        val netItemList =
                            mutableListOf<MotionSensorTestLogListBean>()
                        for (checkItem in needImportChecklist) {
                            netItemList.add(MotionSensorTestLogListBean(checkItem))
                        }
                        normalHistoryLogsList.addAll(netItemList)
                    }
                }
            }
            // Holds the logs whose nid matched no network, or every log when no networks are
            // stored.
            if (logsList.size > 0) {
                val netItem =
                    MotionSensorTestLogListBean(getString(R.string.HY_UnknownNetwork))
                normalHistoryLogsList.add(netItem)
                val netItemList =
                    mutableListOf<MotionSensorTestLogListBean>()
                for (checkItem in logsList) {
                    netItemList.add(
                        MotionSensorTestLogListBean(
                            checkItem
                        )
                    )
                }
                normalHistoryLogsList.addAll(netItemList)
            }
            displayMotionSensorLogs.addAll(normalHistoryLogsList)
        }
        if (mAdapter == null) {
            mAdapter =
                MotionSensorTaskLogListAdapter(
                    R.layout.item_motion_sensor_task_log,
                    R.layout.item_device_main_title,
                    displayMotionSensorLogs
                )
            viewBinding.rvMotionSensorTestLog.layoutManager = LinearLayoutManager(
                this@MotionSensorTaskLogListActivity
            )
            viewBinding.rvMotionSensorTestLog.adapter = mAdapter
            // A tap on a log row toggles that row after clearing all other rows, so at most one
            // log is selected; taps on headers are ignored.
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                val item =
                    adapter.getItem(position) as MotionSensorTestLogListBean

                if (!item.isHeader) {
                    // The old state is read before the reset, so tapping the already selected row
                    // deselects it instead of selecting it again.
                    val needChangeSelectStatus = (item.t as MotionSensorTestLogs).isSelected
                    displayMotionSensorLogs.forEach {
                        if (!it.isHeader) {
                            (it.t as MotionSensorTestLogs).isSelected = false
                        }
                    }
                    (item.t as MotionSensorTestLogs).isSelected = !needChangeSelectStatus
                    if ((item.t as MotionSensorTestLogs).isSelected) {
                        mSelectMotionSensorLog = item.t as MotionSensorTestLogs
                        viewBinding.tvMotionSensorTestLogImport.visibility =
                            View.VISIBLE
                    } else {
                        mSelectMotionSensorLog = null
                        viewBinding.tvMotionSensorTestLogImport.visibility =
                            View.GONE
                    }
                    // Rebinds every row so that the previously selected row's icon returns to its
                    // unselected look.
                    mAdapter?.notifyDataSetChanged()
                }
            }

            // A long press on a log row offers Share or Delete. Returning true consumes the event,
            // for headers as well.
            mAdapter!!.setOnItemLongClickListener { adapter, view, position ->
                val item =
                    adapter.getItem(position) as MotionSensorTestLogListBean
                if (item.isHeader) {
                    return@setOnItemLongClickListener true
                }
                ItemsIosStyleDialog(this@MotionSensorTaskLogListActivity)
                    .setItems(
                        mutableListOf(
                            getString(R.string.HY_Share),
                            getString(R.string.HY_Delete)
                        )
                    ).setOnItemClickListener { _, title ->
                        if (title == getString(R.string.HY_Share)) {
                            val json =
                                ImportKMFileActivity.convertMotionSensorTestLogToIOSJSON(
                                    item.t as MotionSensorTestLogs
                                )
                            // The file sits in the app's private files directory and is named
                            // after the log's start time, so sharing logs with the same start time
                            // reuses and overwrites one file.
                            val file =
                                File(
                                    filesDir,
                                    (item.t as MotionSensorTestLogs).startTime.toString() + ".km"
                                )
                            // The share is skipped if the file cannot be created; writeText
                            // replaces any previous contents.
                            if (FileUtils.createOrExistsFile(file)) {
                                file.writeText(
                                    json.toString()
                                )
                                // The authority has to match the FileProvider authority declared
                                // for this app, or getUriForFile throws.
                                val path = FileProvider.getUriForFile(
                                    this@MotionSensorTaskLogListActivity,
                                    packageName + ".fileProvider",
                                    file
                                )
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.type = "text/plain"
                                intent.putExtra(
                                    Intent.EXTRA_STREAM,
                                    path
                                )
                                // Lets the app receiving the share read the content URI without
                                // its own storage permission.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                startActivity(
                                    Intent.createChooser(
                                        intent,
                                        getString(R.string.HY_Share)
                                    )
                                )
                            }
                        } else if (title == getString(R.string.HY_Delete)) {
                            OkCancelDialog(
                                this@MotionSensorTaskLogListActivity,
                                getString(R.string.HY_DeleteConfirm),
                                "",
                                getString(R.string.HY_Delete),
                                getString(R.string.HY_Cancel)
                            ).setOkOnClickListener {
                                // Deletes the row by id. If the deleted log was the selected one,
                                // the selection is cleared and the import button hidden, so a
                                // removed log cannot be returned. The list is then rebuilt.
                                MeshNetworkDb.getDatabase().motionSensorTestLogsDao()
                                    .deleteById((item.t as MotionSensorTestLogs).id)
                                if (mSelectMotionSensorLog?.id == (item.t as MotionSensorTestLogs).id) {
                                    mSelectMotionSensorLog = null
                                    viewBinding.tvMotionSensorTestLogImport.visibility =
                                        View.GONE
                                }
                                refreshUi()
                            }.show()
                        }
                    }.show()

                true
            }
        } else {
            mAdapter!!.setList(displayMotionSensorLogs)
        }
    }
}
