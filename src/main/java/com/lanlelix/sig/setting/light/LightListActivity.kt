/*
 * Shows the current network's type-1 publishers as a collapsible tree, each a title node whose
 * children are the light elements found for its publish address, and opens the light settings
 * screen for a tapped element. setRoomList filters out publishers without subscriptions, builds
 * the nodes inside an RxJava chain passed through SchedulerTransformer, and creates or refills the
 * adapter in the subscriber. Expansion state per title is kept in mExpandTitleStatus, keyed by the
 * publish address as a string, so it carries over when onResume rebuilds the list. The toolbar
 * button uses checkTreeExpandStatus to decide whether to collapse or expand all titles at once.
 */
package com.lanlelix.sig.setting.light

import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.bean.ExpandObjectChildN
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.device.setting.light.LightSettingActivity
import com.lanlelix.sig.setting.onekey.ElementSelectorAdapter
import com.lanlelix.sig.util.ToolUtils
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class LightListActivity : BaseActivity<LayoutRvBinding>() {
    override fun createViewBinding(): LayoutRvBinding {
        return LayoutRvBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv
    }

    override fun onTitleText(): String {
        return getString(R.string.HY_LightLists)
    }

    override fun initCreate() {
        // If any title counts as expanded, every recorded title is set to collapsed; otherwise
        // every recorded title is set to expanded, and the tree is rebuilt from the map.
        setBarContent({
            val flag = checkTreeExpandStatus();
            if (flag) {
                setBarRightImageResource(R.mipmap.tree_shrink)
            } else {
                setBarRightImageResource(R.mipmap.tree_show)
            }
            // Only keys already in the map are flipped; titles not yet recorded still default to
            // expanded in setRoomList.
            for (key in mExpandTitleStatus.keys) {
                mExpandTitleStatus[key] = !flag
            }
            setRoomList()
        }, "", R.mipmap.tree_show)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the tree from the database every time the screen resumes, keeping expansion
        // states from the map.
        setRoomList()
    }

    /**
     * Created on the first emission of setRoomList, then reused with setList.
     */
    var adapter: ElementSelectorAdapter? = null

    private fun setRoomList() {
        val rooms = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectAllByTypeAndNid(
                1,
                AppGlobalData.getCurrentSigNetwork()!!.nid
            )
            .toObservable()
            .flatMap<MutableList<ExpandSelectTitleN>> {
                val devices = mutableListOf<SigPublisher>()
                it.forEach {
                    // Publishers with null or empty subscriptions get no title node at all.
                    if (it.subscriptions != null && it.subscriptions.size > 0) {
                        devices.add(it)
                    }
                }
                val roomTitleNodes: MutableList<ExpandSelectTitleN> =
                    mutableListOf()
                for (i in devices.indices) {
                    val children: MutableList<BaseNode> = mutableListOf()
                    // The publisher's publishAddress is passed as the room id argument for the
                    // element lookup.
                    val elementAddresses = MeshNetworkDb.getLightElementDbTransfer()
                        .selectAllByNidAndRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            devices[i].publishAddress
                        )
                    for (z in elementAddresses.indices) {
                        children.add(
                            ExpandObjectChildN(
                                elementAddresses[z],
                                ExpandObjectChildN.SELECTOR_LIGHT_ELEMENT,
                                R.mipmap.main_light2,
                                isSelected = false
                            )
                        )
                    }
                    roomTitleNodes.add(
                        (ExpandSelectTitleN(
                            children,
                            devices[i].name,
                            false,
                            devices[i].publishAddress
                        )).apply {
                            // An address with no recorded state defaults to expanded, so a new
                            // title appears open.
                            isExpanded = mExpandTitleStatus[devices[i].publishAddress.toString()] ?: true
                        }
                    )
                }
                // The complete node list is emitted once as a single item.
                Observable.just(roomTitleNodes)
            }
            .compose(SchedulerTransformer.transformer())

        rooms.subscribe {
            if (adapter == null) {
                viewBinding.rvActivity.layoutManager = LinearLayoutManager(this)
                adapter = ElementSelectorAdapter(it.toMutableList<BaseNode>(), 1)
                adapter!!.setOnItemClickListener { adapter, view, position ->
                    val item = adapter.getItem(position)
                    if (item is ExpandObjectChildN) {
                        val intent = Intent(this, LightSettingActivity::class.java)
                        // The child's object is cast to LightElement and passed as a Parcelable
                        // under "lightElement".
                        intent.putExtra("lightElement", item.childObject as LightElement as Parcelable)
                        startActivity(intent)
                    } else if (item is ExpandSelectTitleN) {
                        // The recorded state is flipped to match expandOrCollapse, treating a
                        // missing key as expanded, so the first tap on an unrecorded title records
                        // it as collapsed.
                        mExpandTitleStatus[item.nodeId.toString()] =
                            !(mExpandTitleStatus[item.nodeId.toString()] ?: true)
                        (adapter as BaseNodeAdapter).expandOrCollapse(position)
                        // Recomputed after the toggle so the toolbar icon follows the new state of
                        // the tree.
                        val flag = checkTreeExpandStatus();
                        if (flag) {
                            setBarRightImageResource(R.mipmap.tree_show)
                        } else {
                            setBarRightImageResource(R.mipmap.tree_shrink)
                        }
                    }
                }
                viewBinding.rvActivity.adapter = adapter
            } else {
                adapter?.setList(it)
            }
        }
    }

    /**
     * Maps a publish address string to whether its title is expanded; written by the toolbar
     * handler, item clicks and checkTreeExpandStatus, and read by setRoomList.
     */
    private var mExpandTitleStatus = mutableMapOf<String, Boolean>()

    /**
     * When the map holds as many entries as the publisher count from the database, ToolUtils
     * judges the map; otherwise the map is rebuilt from the adapter's title nodes and the result
     * is true if any is expanded. Title nodes exist only for publishers with subscriptions, so if
     * the count is larger than the number of titles, the sizes never match and the fallback runs
     * every time.
     */
    private fun checkTreeExpandStatus(): Boolean {
        val size = MeshNetworkDb.getSigPublisherDbTransfer()
            .selectCountByTypeAndNid(1, AppGlobalData.getCurrentSigNetwork()!!.nid)
        if (mExpandTitleStatus.size > 0 && mExpandTitleStatus.size == size.toInt()) {
            return ToolUtils.isTreeExpandStatus(mExpandTitleStatus)

        } else {
            var isTreeExpand = false
            // A missing adapter or an empty list leaves the map unchanged and yields false.
            if (!adapter?.data.isNullOrEmpty() && adapter?.data!!.isNotEmpty()) {
                for (node in adapter!!.data) {
                    if (node is ExpandSelectTitleN) {
                        // Copies each title's current expansion into the map so later checks and
                        // rebuilds use it.
                        mExpandTitleStatus[node.nodeId.toString()] = node.isExpanded
                        if (node.isExpanded) {
                            isTreeExpand = true
                        }
                    }
                }
            }
            return isTreeExpand
        }
    }
}
