/*
 * Shows the current network's type-1 publishers that own at least one BP element as an expandable
 * tree, with each room as a title node and its elements as child rows. Each load queries the
 * database again and either creates the adapter or swaps its data. Each room's expanded state is
 * kept in mExpandTitleStatus, keyed by the room's publish address, so it survives reloads. The bar
 * button expands or collapses all rooms at once. Tapping a child opens BpSettingActivity for the
 * mesh node behind that element.
 */
package com.lanlelix.sig.setting.bp

import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.device.setting.bp.BpSettingActivity
import com.lanlelix.sig.setting.onekey.ElementSelectorAdapter
import com.lanlelix.sig.util.ToolUtils
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigBpElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class BpListActivity : BaseActivity<LayoutRvBinding>(){
    var adapter: ElementSelectorAdapter? = null
    /**
     * Room expanded state keyed by publishAddress (equal to the title node's nodeId) as a string.
     * A LinkedHashMap keeps insertion order; a room with no entry is shown expanded.
     */
    private val mExpandTitleStatus: MutableMap<String, Boolean> = LinkedHashMap()
    override fun getLayoutId(): Int {
       return R.layout.layout_rv
    }

    override fun createViewBinding(): LayoutRvBinding {
        return LayoutRvBinding.inflate(layoutInflater)
    }


    override fun onTitleText(): String {
        return getString(R.string.HY_BlePanelList)
    }

    override fun initCreate() {
        // The bar button reads the current overall state, then writes the opposite value into
        // every stored entry before reloading. For example, if any room is open, all entries
        // become false and the tree reloads fully collapsed.
        setBarContent({
            run {
                val flagExpand = checkTreeExpandStatus()
                if(flagExpand){
                    setBarRightImageResource(R.mipmap.tree_shrink)
                }else{
                    setBarRightImageResource(R.mipmap.tree_show)
                }
                // Only keys already in the map are flipped, so a room with no entry still falls
                // back to expanded on reload.
                for(key in mExpandTitleStatus.keys){
                    mExpandTitleStatus[key]=!flagExpand
                }
                setRoomList()
            }
        }, "", R.mipmap.tree_show)
    }
    private fun checkTreeExpandStatus(): Boolean {
        // The count covers every type-1 publisher in the network, including rooms that the list
        // leaves out because they have no BP elements.
        var count=MeshNetworkDb.getSigPublisherDbTransfer().selectCountByTypeAndNid(
            1,
            AppGlobalData.getCurrentSigNetwork()!!.nid
        )
        // Trust the map only when it has exactly one entry per counted publisher; otherwise
        // rebuild it from the adapter's current title nodes.
        return if(mExpandTitleStatus.size>0 && mExpandTitleStatus.size==count.toInt()){
            return ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        }else{
            var nodes=adapter?.data
            // With no adapter or no rows yet, the tree counts as collapsed.
            if(nodes.isNullOrEmpty()){
                false
            }else{
                var isExpand=false
                // Side effect: each title's live isExpanded is copied into the map, and the result
                // is true if any single title is expanded.
                for(node in adapter!!.data){
                    if(node is ExpandSelectTitleN){
                        mExpandTitleStatus[node.nodeId.toString()]=node.isExpanded
                        if(node.isExpanded){
                            isExpand=true;
                        }
                    }
                }
                isExpand
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setRoomList()
    }

    /**
     * Called from onResume and from the bar button, so every return to this screen and every
     * toggle reloads from the database.
     */
    private fun setRoomList() {
        MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(1,
                AppGlobalData.getCurrentSigNetwork()!!.nid).toObservable()
            .flatMap{ datas->
                val filterRoomList=ArrayList<SigPublisher>()
                datas.forEach {
                    // A publisher is kept only when some BP element's room id equals its
                    // publishAddress; empty rooms never get a title node.
                    if(MeshNetworkDb.getSigBpElementDbTransfer().selectCountByNidAndRoomId(it.nid,it.publishAddress!!)>0){
                        filterRoomList.add(it)
                    }
                }
                val roomNodes = ArrayList<BaseNode>()
                for (room in filterRoomList) {
                    val childNodes = ArrayList<BaseNode>()
                    val roomElements=MeshNetworkDb.getSigBpElementDbTransfer().selectAllByNidAndRoomId(room.nid,room.publishAddress!!)
                   for(element in roomElements){
                       childNodes.add( ExpandObjectChildN(
                           element,
                           ExpandObjectChildN.Companion.SELECTOR_BP_ELEMENT,
                           R.mipmap.bp, null, false, null
                       ))
                   }
                    val expand = ExpandSelectTitleN(childNodes, room!!.name, false, room!!.publishAddress)
                    // Missing key gives true, so rooms seen for the first time appear expanded.
                    expand.isExpanded= mExpandTitleStatus[room!!.publishAddress.toString()] ?: true
                    roomNodes.add(expand)
                }
                Observable.just(roomNodes)
            }
            .compose(SchedulerTransformer.transformer())
            .subscribe {data->
                run {
                    if (adapter == null) {
                        viewBinding.rvActivity!!.layoutManager = LinearLayoutManager(this@BpListActivity)
                        adapter = ElementSelectorAdapter(data, 1)
                        viewBinding.rvActivity!!.adapter = adapter
                        adapter!!.setOnItemClickListener { adapter1, view, position ->
                            val node = adapter1.getItem(position)
                            if (node is ExpandObjectChildN) {
                                val intent= Intent(this@BpListActivity,BpSettingActivity::class.java)
                                val element = node.childObject as SigBpElement
                                // The element is mapped back to its node through nid and
                                // mainUnicast, and that node is passed as the "selectNode" extra.
                                intent.putExtra("selectNode",MeshNetworkDb.getSigNodeDbTransfer().selectByNidAndUnicast(element.nid,element.mainUnicast) as Parcelable)
                                startActivity(intent)
                            } else if (node is ExpandSelectTitleN) {

                                // The stored flag is flipped before expandOrCollapse, using the
                                // same default of true, so a first tap on an unseen room stores
                                // false.
                                mExpandTitleStatus.put(node!!.nodeId.toString(), !(mExpandTitleStatus[node!!.nodeId.toString()] ?: true))
                                (adapter1 as ElementSelectorAdapter?)!!.expandOrCollapse(position)
                                if(checkTreeExpandStatus()){
                                    setBarRightImageResource(R.mipmap.tree_show)
                                }else{
                                    setBarRightImageResource(R.mipmap.tree_shrink)
                                }
                            }
                        }
                    } else {
                        adapter!!.setList(data)
                    }
                }
            }
    }
}
