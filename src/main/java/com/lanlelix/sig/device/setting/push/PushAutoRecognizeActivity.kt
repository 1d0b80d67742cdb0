/*
 * Screen for picking a push element to configure, either from incoming mesh messages (auto tab) or
 * from a list (manual tab). refreshUi builds the manual list from the database as a two-level
 * tree: one ExpandTitleN for each type-1 publisher in the current network that has push elements,
 * with those elements as its children. Clicking a child opens PushSettingActivity, clicking a
 * title toggles it, and the bar button expands or collapses all titles. While resumed, the screen
 * sends the black model and opens settings for the first push element whose unicast matches the
 * source of a listed opcode. onStop restores the white model.
 */
package com.lanlelix.sig.device.setting.push

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.bean.event.ReceiveUnkownMessageEvent
import com.lanlelix.sig.databinding.ActivityPushAutoRecognizeBinding
import com.lanlelix.sig.util.SendMessageUtil
import com.lanlelix.sig.util.ble.BleGattManager
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.galrabex.novel.rx.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigPushElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class PushAutoRecognizeActivity : BaseActivity<ActivityPushAutoRecognizeBinding>() {

    var mAdapter: PushListAdapter? = null
    val dataList: MutableList<BaseNode> = ArrayList()

    override fun createViewBinding(): ActivityPushAutoRecognizeBinding {
        return ActivityPushAutoRecognizeBinding.inflate(layoutInflater)
    }

    override fun onTitleText() = getString(R.string.HY_PushLists)

    override fun getLayoutId() = R.layout.activity_push_auto_recognize


    override fun initCreate() {
        viewBinding.btsllTabSelector.setArrStr(
            arrayOf<String>(
                getString(R.string.HY_AutoIdentify) ,
                getString(R.string.HY_ManualSelect) )
        )
        this.refreshUi()

        // If any title is expanded, the bar button collapses all of them; otherwise it expands all
        // of them.
        setBarContent({ onAllTreeExpandOrCollapse(!checkTreeExpandStatus()) }, "", R.mipmap.tree_show)
    }

    /**
     * Returns true as soon as one title node is expanded. Child nodes are skipped.
     */
    private fun checkTreeExpandStatus():Boolean {
        for (expandNode in dataList) {
            if (expandNode is ExpandTitleN && (expandNode as ExpandTitleN?)!!.isExpanded) {
                return true
            }
        }
        return false
    }
    /**
     * Always sets the bar icon from isAllExpand. When isRefreshUi is false only the icon changes;
     * the title click uses this after it has toggled one node itself.
     */
    private fun onAllTreeExpandOrCollapse(isAllExpand: Boolean, isRefreshUi: Boolean? =true) {
        if (isAllExpand) {
            setBarRightImageResource(R.mipmap.tree_show)
        } else {
            setBarRightImageResource(R.mipmap.tree_shrink)
        }
        if (isRefreshUi == true) {
            for (baseNode in dataList) {
                if (baseNode is ExpandTitleN)
                    baseNode.isExpanded = isAllExpand
            }
            // Needs mAdapter, so it only works after refreshUi has run.
            mAdapter!!.setList(dataList)
        }
    }

    fun refreshUi() {
        // Loads the type-1 publishers of the current network. A null current network throws here.
        val list: List<SigPublisher>? = MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidNotRx(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
        if (!ObjectUtils.isEmpty(list)) {
            for (sigPublisher in list!!) {
                // Each publisher's publishAddress serves as the room id for looking up its push
                // elements.
                val pushElements: List<SigPushElement?>? = MeshNetworkDb.getPushElementDbTransfer().selectAllByNidAndRoomId(sigPublisher.nid, sigPublisher.publishAddress)
                // A publisher with no push elements gets no title node, so it does not appear in
                // the list.
                if (ObjectUtils.isEmpty(pushElements)) {
                    // 未添加任何元素
                } else {


                    val childNodes: MutableList<BaseNode> = ArrayList()
                    for(pushElement in pushElements!!) {

                        childNodes.add(ExpandObjectChildN(pushElement!!, ExpandObjectChildN.SELECTOR_PUSH))
                    }
                    if(!ObjectUtils.isEmpty(childNodes)) {
                        val expandTitleN: ExpandTitleN =
                            ExpandTitleN(childNodes, sigPublisher.name, sigPublisher.publishAddress.toString())
                        dataList.add(expandTitleN)
                    }


                }

            }
        }
        // The adapter, layout manager and click handler are created only on the first call.
        if (mAdapter == null) {
            mAdapter = PushListAdapter(dataList)
            viewBinding!!.rvPushList.layoutManager = LinearLayoutManager(this)
            viewBinding!!.rvPushList.setAdapter(mAdapter)
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (adapter.getItem(position) is ExpandObjectChildN) {
                    val expandObjectChildN: ExpandObjectChildN = adapter.getItem(position) as ExpandObjectChildN

                    PushSettingActivity.goPushSettingActivity(this@PushAutoRecognizeActivity,expandObjectChildN.childObject as SigPushElement)
                } else if (adapter.getItem(position) is ExpandTitleN) {
                    val expandTitleN: ExpandTitleN = adapter.getItem(position) as ExpandTitleN
                    // Flips isExpanded on the title in dataList whose expandId matches the clicked
                    // one, then sends the whole list to the adapter again.
                    for (expandNode in dataList) {
                        if (expandNode !is ExpandTitleN) continue
                        val sonExpandTitleN: ExpandTitleN = expandNode
                        if (sonExpandTitleN.expandId == expandTitleN.expandId) {

                            sonExpandTitleN.isExpanded = !sonExpandTitleN.isExpanded
                            break
                        }
                    }
                    mAdapter!!.setList(dataList)
                    // Updates only the icon. If any title is still expanded, the icon shows
                    // tree_show.
                    onAllTreeExpandOrCollapse(checkTreeExpandStatus(), false)
                }
            }

        }

    }

    override fun setListener() {
        // Tab 0 shows the auto-recognize panel and hides the tree and the bar button. Any other
        // tab shows the tree and the button.
        viewBinding!!.btsllTabSelector.setOnItemSelectedListener { position, str ->
                if(position==0){//自动识别

                    viewBinding.rlAutoRecognize.visibility=View.VISIBLE
                    viewBinding.rvPushList.visibility=View.GONE
                    setBarRightVisibility(View.GONE)
                }else{
                    viewBinding.rlAutoRecognize.visibility=View.GONE
                    viewBinding.rvPushList.visibility=View.VISIBLE
                    setBarRightVisibility(View.VISIBLE)
                }

        }
    }

    /**
     * Makes sure only the first matching message after each resume opens PushSettingActivity;
     * onResume resets it.
     */
    var isHasReceivePushMessage=false
    override fun onResume() {
        super.onResume()
        // onStop reverses this through resetWhiteModel.
        SendMessageUtil.sendBlackModel()
        isHasReceivePushMessage=false
        // A new subscription is made on every resume and is bound to this activity's lifecycle.
        RxBus.toObservable(ReceiveUnkownMessageEvent::class.java)
            .bindToLifecycle(this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                // 收到这些消息时，按消息来源地址查找对应的推送元素
                if(event.opCode == 33284 || event.opCode == 33283
                    || event.opCode == 33288 || event.opCode == 33287
                    || event.opCode == 33290 || event.opCode == 82
                    || event.opCode == 33347 || event.opCode == 197 || event.opCode == 33382
                        || event.opCode == 33362 || event.opCode == 246){
                    // Messages are acted on only while the auto-recognize panel is visible.
                    if(viewBinding.rlAutoRecognize.visibility==View.VISIBLE) {

                        if (!isHasReceivePushMessage) {
                            val pushElementDbTransfer =
                                MeshNetworkDb.getPushElementDbTransfer()
                            val element =
                                pushElementDbTransfer.selectByNidAndUnicast(
                                    AppGlobalData.getCurrentSigNetwork()!!.nid,
                                    event.src
                                )
                            // A sender with no push element in the current network is ignored and
                            // the guard stays false, so later messages are still checked.
                            if (element != null) {
                                isHasReceivePushMessage = true
                                PushSettingActivity.goPushSettingActivity(
                                    this@PushAutoRecognizeActivity,
                                    element
                                )
                            }
                        }

                    }
                }
            }

        // The views are set here directly to match the tab that is selected: manual when no BLE
        // device is connected, auto otherwise.
        if (!BleGattManager.isConnectedDevice()){

            //未连接设备则跳转到手动添加
            viewBinding.btsllTabSelector.setSelectPosition(1)
            viewBinding.rlAutoRecognize.visibility=View.GONE
            viewBinding.rvPushList.visibility=View.VISIBLE
            setBarRightVisibility(View.VISIBLE)
        }else{
            viewBinding.btsllTabSelector.setSelectPosition(0)
            viewBinding.rlAutoRecognize.visibility=View.VISIBLE
            viewBinding.rvPushList.visibility=View.GONE
            setBarRightVisibility(View.GONE)
        }

    }
    /**
     * Undoes the black model sent in onResume and gives the proxy filter an empty address list.
     * onStop runs it each time the screen leaves the foreground.
     */
    fun resetWhiteModel() {
        // 先恢复手机白名单
        SendMessageUtil.sendWhiteModel()
        SendMessageUtil.proxyConfigAddAddressToFilter(ArrayList())
    }
    override fun onStop() {
        super.onStop()
        resetWhiteModel()
    }

}
