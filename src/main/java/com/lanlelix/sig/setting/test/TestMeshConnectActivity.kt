/*
 * Shows the current network's mesh nodes grouped under one expandable header per room, and runs a
 * per-node link test: each queued node is sent a compile-time query up to maxStateNum times, 300
 * ms apart. Replies arriving as CompileTimeReceive on RxBus count as successes, and each query
 * unanswered within 6 s counts as a failure. Nodes wait in sendObjects and are tested one at a
 * time; only the head of that queue is counted. Header expand states live in mExpandTitleStatus,
 * keyed by the room publish address string, so they survive the list rebuilds done in refreshUi.
 */
package com.lanlelix.sig.setting.test

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandTestMeshChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.databinding.ActivityTestMeshConnectBinding
import com.lanlelix.sig.gateway.receive.BaseReceiveMessage
import com.lanlelix.sig.gateway.receive.CompileTimeReceive
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ToolUtils
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
class TestMeshConnectActivity : BaseActivity<ActivityTestMeshConnectBinding>() {

    /**
     * One ExpandTitleN per room, with ExpandTestMeshChildN children; the adapter is given this
     * same list instance, so refreshUi refills it in place rather than replacing it.
     */
    val deviceMainBean = mutableListOf<ExpandTitleN>()
    var testMeshConnectAdapter: TestMeshConnectAdapter? = null
    /**
     * FIFO test queue: only index 0 is actively sending; a successNum of -1 marks an entry queued
     * but not yet started.
     */
    private val sendObjects = mutableListOf<ExpandTestMeshChildN>()
    /**
     * Attempts per node; a test ends when successNum + failNum reaches it, e.g. 7 replies + 3
     * timeouts = 10.
     */
    private val MAX_SEND_NUM = 10
    /**
     * Holds only the latest interval subscription so onDestroy can stop it.
     */
    private var sendTestDisposable: Disposable? = null
    /**
     * A missing key counts as expanded, because every lookup compares with != false.
     */
    private val mExpandTitleStatus = LinkedHashMap<String, Boolean>()

    override fun onTitleText(): String {
        return getString(R.string.HY_TestTTL)
    }

    override fun createViewBinding(): ActivityTestMeshConnectBinding {
        return ActivityTestMeshConnectBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_mesh_connect
    }

    override fun initCreate() {

        // The bar button expands or collapses all headers at once: when any header counts as
        // expanded, everything is collapsed, otherwise everything is expanded, and the icon is
        // switched accordingly.
        setBarContent({
            val checkTreeExpandStatus = checkTreeExpandStatus()
            if (checkTreeExpandStatus) {
                setBarRightImageResource(R.mipmap.tree_shrink)
            } else {
                setBarRightImageResource(R.mipmap.tree_show)
            }
            //设置一级标题全展开或者全关闭
            for (key in mExpandTitleStatus.keys) {
                // Only keys already in the map are flipped; checkTreeExpandStatus has just
                // resynced the map if its size did not match the room count.
                mExpandTitleStatus[key] = !checkTreeExpandStatus
            }
            //刷新数据
            for (expandTitleN in deviceMainBean) {
                // A room missing from the map stays expanded, since null != false.
                expandTitleN.isExpanded = mExpandTitleStatus[expandTitleN.expandId] != false
            }
            testMeshConnectAdapter?.setList(deviceMainBean)
        }, "", R.mipmap.tree_show)

        refreshUi()
    }

    override fun setListener() {
        RxBus.toObservable(BaseReceiveMessage::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only compile-time replies are counted; it.src is the replying node's unicast
                // address and is matched against the queue head in updateTestMessageStatus.
                if (it is CompileTimeReceive) {
                    updateTestMessageStatus(it.src, true, it.meshMessage.message.ttl)
                }
            }

        viewBinding.tvTestMeshConnectSend.setOnClickListener {
            if (testMeshConnectAdapter != null) {
                for (data in deviceMainBean) {
                    // refreshUi gives every header a child list (possibly empty), so the !! holds
                    // for lists it built.
                    for (child in data.childNode!!) {
                        val childData = child as ExpandTestMeshChildN
                        // Nodes already under test are skipped so they are not queued twice; idle
                        // nodes are queued in display order.
                        if (!childData.isSending) {
                            childData.isSending = true
                            childData.successNum = -1
                            childData.failNum = 0
                            childData.maxStateNum = MAX_SEND_NUM
                            childData.ttls = mutableListOf()
                            childData.sendDisposables = mutableListOf()
                            sendObjects.add(childData)
                        }
                    }
                }
            }
            // The send button stays hidden until the queue drains; if the head is already running
            // from a single-node test, the newly queued nodes wait behind it.
            if (!sendObjects.isEmpty()) {
                viewBinding.tvTestMeshConnectSend.visibility = View.GONE
                sendTestMessage()
                testMeshConnectAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns whether any header counts as expanded. When the map already holds one entry per room
     * (room count from the database), the answer comes from ToolUtils.isTreeExpandStatus on the
     * map; otherwise the map is resynced from the headers' current isExpanded values and true is
     * returned if at least one is expanded.
     */
    private fun checkTreeExpandStatus(): Boolean {
        var currentTreeExpandStatus: Boolean
        val tempList =
            MeshNetworkDb.getSigPublisherDbTransfer().selectRoomSidNodeCount(AppGlobalData.getCurrentSigNetwork()!!.nid,
                true)
        // E.g. 3 rooms and 3 map entries uses the map; 3 rooms and 2 entries rebuilds it from the
        // headers.
        if (mExpandTitleStatus.size > 0 && mExpandTitleStatus.size == tempList.toInt()) {
            currentTreeExpandStatus = ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            var flag = false
            for (expandTitleN in deviceMainBean) {
                mExpandTitleStatus[expandTitleN.expandId.toString()] = expandTitleN.isExpanded
                if (expandTitleN.isExpanded) {
                    flag = true
                }
            }
            currentTreeExpandStatus = flag
        }
        return currentTreeExpandStatus
    }

    private fun refreshUi() {
        // Rebuilds every room header from the database, with children sorted by
        // ToolUtils.compareStringsWithNumericSearch; getCurrentSigNetwork()!! throws when no
        // network is current.
        val rooms =
            MeshNetworkDb.getSigPublisherDbTransfer().selectRoomSidNode(AppGlobalData.getCurrentSigNetwork()!!.nid,
                true)
        deviceMainBean.clear()
        for (room in rooms) {
            val nodes = mutableListOf<BaseNode>()
            val currentNodes =
                MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidAndRoomIdNotRx(
                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                    room.publishAddress)!!
            val sortedNodes = currentNodes.sortedWith(Comparator { node1, node2 ->
                ToolUtils.compareStringsWithNumericSearch(node1,
                    node2)
            })
            for (node in sortedNodes) {
                nodes.add(ExpandTestMeshChildN(node))
            }
            val expandTitleN = ExpandTitleN(nodes, room.name, room.publishAddress.toString())
            // Restores the previous expand state; rooms not seen before start expanded.
            expandTitleN.isExpanded =
                mExpandTitleStatus[room.publishAddress.toString()] != false//设置默认展开或关闭状态
            deviceMainBean.add(expandTitleN)
        }
        // The adapter and its listeners are created once; later calls only push the refilled list.
        if (testMeshConnectAdapter == null) {
            viewBinding.rvTestMeshConnect.layoutManager = LinearLayoutManager(this)
            testMeshConnectAdapter = TestMeshConnectAdapter(deviceMainBean)
            viewBinding.rvTestMeshConnect.adapter = testMeshConnectAdapter
            // Clicking a child row does nothing; clicking a header flips its stored state, expands
            // or collapses it, then picks the bar icon from the updated map.
            testMeshConnectAdapter!!.setOnItemClickListener { adapter, _, position ->
                if (adapter.getItem(position) is ExpandTestMeshChildN) {
                } else {
                    val expandTitleN = adapter.getItem(position) as ExpandTitleN
                    //todo 点击一级展开或者关闭的时候需要做的额外操作
                    val isExpand = mExpandTitleStatus[expandTitleN.expandId] != false
                    mExpandTitleStatus[expandTitleN.expandId.toString()] = !isExpand//同时改变关闭和展开的状态
                    //ps:必须展开或者关闭，不然切换的动画会有问题
                    testMeshConnectAdapter!!.expandOrCollapse(position)

                    if (checkTreeExpandStatus()) {//判断目前是关闭还是展开状态来切换图标
                        setBarRightImageResource(R.mipmap.tree_show)
                    } else {
                        setBarRightImageResource(R.mipmap.tree_shrink)
                    }
                }
            }
            // The test label or result icon of a child queues just that node if it is idle and
            // tries to start it; if another node heads the queue, this one waits.
            testMeshConnectAdapter!!.setOnItemChildClickListener { adapter, view, position ->
                if (adapter.getItem(position) is ExpandTestMeshChildN) {
                    val item = testMeshConnectAdapter!!.getItem(position) as ExpandTestMeshChildN
                    when (view.id) {
                        R.id.tv_test_mesh_connect_test,
                        R.id.iv_test_mesh_connect_result -> {
                            if (!item.isSending) {
                                item.isSending = true
                                item.successNum = -1
                                item.failNum = 0
                                item.maxStateNum = MAX_SEND_NUM
                                item.ttls = mutableListOf()
                                item.sendDisposables = mutableListOf()
                                sendObjects.add(item)
                                sendTestMessage()
                                testMeshConnectAdapter!!.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
            viewBinding.rvTestMeshConnect.itemAnimator=null
        } else {
            testMeshConnectAdapter!!.setList(deviceMainBean)
        }
    }

    /**
     * Counts one result for the queue head only, and only when unicast matches it. Every result,
     * reply or timeout, cancels and removes the oldest pending timeout. Once the total reaches
     * maxStateNum, the node goes idle, is dequeued and the next one is started.
     */
    private fun updateTestMessageStatus(unicast: Int, isSuccess: Boolean, ttl: Int? = null) {
        if (testMeshConnectAdapter == null || sendObjects.isEmpty()) return
        for (data in deviceMainBean) {
            if (ObjectUtils.isEmpty(data.childNode)) {
                continue
            }
            for (childData in data.childNode!!) {
                if (childData !is ExpandTestMeshChildN) continue
                if (!childData.isSending) continue
                if (childData.sigNode.unicast == unicast && childData === sendObjects[0]) {
                    //成功
                    if (isSuccess) {
                        // -1 means not started, so a first success there becomes 1 rather than 0.
                        if (childData.successNum == -1) {
                            childData.successNum = 1
                        } else {
                            childData.successNum += 1
                        }
                        // Only replies carry a ttl; timeouts pass null and add nothing.
                        ttl?.let {
                            childData.ttls?.add(it)
                        }
                    }
                    //失败
                    else {
                        childData.failNum += 1
                    }
                    //停止延时操作
                    val data0 = sendObjects[0]
                    // A reply is matched to the oldest outstanding query: e.g. after 3 sends and
                    // one reply, the timers of queries 2 and 3 remain.
                    val sendDisposable =
                        if (ObjectUtils.isEmpty(data0.sendDisposables)) null else data0.sendDisposables!![0]
                    if (sendDisposable != null && !sendDisposable.isDisposed) {
                        sendDisposable.dispose()
                    }
                    // Precondition: at least one timer is still pending, since removeAt(0) throws
                    // on an empty list.
                    data0.sendDisposables!!.removeAt(0)

                    LogUtil.d("$unicast:定时器发送获取编译时间,success:${childData.successNum} fail:${childData.failNum} max:${childData.maxStateNum}",
                        data0.sendDisposables!!.size)
                    // The payload lets the child provider rebind only the changed parts of the
                    // row.
                    runOnUiThread {
                        testMeshConnectAdapter!!.notifyItemChanged(testMeshConnectAdapter!!.getItemPosition(
                            childData),
                            arrayListOf(TestMeshChildProvider.TEST_MESH_PAYLOAD))
                    }
                    // E.g. maxStateNum 10 with 8 successes and 2 failures finishes the node.
                    if (childData.successNum + childData.failNum >= childData.maxStateNum) {
                        childData.isSending = false
                        sendObjects.remove(data0)
                        sendTestMessage()
                    } else {
                        testMeshConnectAdapter!!.findParentNode(childData)
                    }
                    break
                }
            }
        }
    }

    /**
     * Colors a room title red when any child failed every attempt (failNum == maxStateNum) and
     * black otherwise, using the room's index in deviceMainBean as the adapter position.
     */
    private fun checkTestMsshFail() {
        for ((i, data) in deviceMainBean.withIndex()) {
            if (!ObjectUtils.isEmpty(data.childNode)) {
                var hasFail = false
                for (child in data.childNode!!) {
                    val childData = child as ExpandTestMeshChildN
                    if (childData.failNum == childData.maxStateNum) {
                        hasFail = true
                        break
                    }
                }
                if (hasFail) {
                    val textView =
                        testMeshConnectAdapter!!.getViewByPosition(i, R.id.tv_expand_text_title)
                    if (textView is TextView) {
                        textView.setTextColor(ContextCompat.getColor(this, R.color.red))
                    }
                    continue
                }
            }
            val textView = testMeshConnectAdapter!!.getViewByPosition(i, R.id.tv_expand_text_title)
            if (textView is TextView) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
        }
    }

    /**
     * With an empty queue, shows the send button again and re-sets the list. Otherwise, it starts
     * the head only if it has not started yet (successNum -1); a head already running is left
     * alone, since updateTestMessageStatus drives its progress.
     */
    private fun sendTestMessage() {
        if (sendObjects.isEmpty()) {
            runOnUiThread {
                viewBinding.tvTestMeshConnectSend.visibility = View.VISIBLE
                testMeshConnectAdapter!!.setList(deviceMainBean)
            }
            return
        }
        val data0 = sendObjects[0]
        if (data0.successNum == -1) {
            data0.successNum = 0
            // maxStateNum ticks with no initial delay, 300 ms apart: for 10 sends at 0 to 2700 ms,
            // the last timeout fires at 8700 ms.
            Observable.intervalRange(0,
                data0.maxStateNum.toLong(),
                0,
                300,
                TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        sendTestDisposable = d
                    }

                    override fun onNext(t: Long) {
                        LogUtil.i("定时器发送获取编译时间" + t + "：" + data0.sigNode.unicast)
                        // Each tick sends one query and arms its own 6 s timeout.
                        SendMessageUtil.getDeviceCompileTime(data0.sigNode.unicast)
                        // a reply that does not arrive within 6 s counts as a failure
                        Observable.timer(6000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<Long> {
                                override fun onSubscribe(d: Disposable) {
                                    // Disposables are appended in send order, which the
                                    // removeAt(0) in updateTestMessageStatus relies on.
                                    data0.sendDisposables!!.add(d)
                                }

                                override fun onNext(t: Long) {
                                    updateTestMessageStatus(data0.sigNode.unicast, false)
                                }

                                override fun onError(e: Throwable) {
                                    updateTestMessageStatus(data0.sigNode.unicast, false)
                                }

                                override fun onComplete() {
                                }
                            })
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
        }

    }

    /**
     * Stops the interval and the head's pending timeouts; queued nodes that have not started have
     * no timers yet.
     */
    override fun onDestroy() {
        if (sendTestDisposable != null) {
            if (!sendTestDisposable!!.isDisposed) {
                sendTestDisposable!!.dispose()
            }
        }
        if (!sendObjects.isEmpty()) {
            for (sendDisposable in sendObjects[0].sendDisposables!!) {
                if (!sendDisposable.isDisposed) {
                    sendDisposable.dispose()
                }
            }
        }
        super.onDestroy()
    }
}
