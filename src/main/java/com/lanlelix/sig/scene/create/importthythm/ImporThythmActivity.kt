/*
 * Lists the rhythms the user can import for one point type and rhythm type, both read from the
 * launching intent, and returns the tapped one to the caller. refreshUi builds a two-level tree:
 * first a default group built from AppInitUtil profile lists, then one group per stored network
 * holding that network's rhythms with duplicate values removed. ImportThythmAdapter is created on
 * the first non-empty build and refilled with setList after that. mExpandTitleStatus keeps each
 * group's expanded state by its expandId so that rebuilds keep it; the toolbar button flips every
 * group and tapping a title toggles one. Choosing a rhythm sends it back as the "sigThythm" extra
 * with RESULT_OK and closes the screen.
 */
package com.lanlelix.sig.scene.create.importthythm

import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.bean.ExpandImportThythmChildN
import com.lanlelix.sig.bean.ExpandTitleN
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.ToolUtils
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigThythm

class ImporThythmActivity : BaseActivity<LayoutRvBinding>() {
    /**
     * Read from the "pointType" extra; 0 selects the office and health default profiles, and any
     * other value selects the sun time profile.
     */
    private var pointType: Int = 0
    /**
     * Read from the "type" extra; 1, 2 and 3 pick the lux, light or CCT title and defaults, while
     * any other value gives the "--" title and no default group.
     */
    private var type : Int = 0 // rhythm type
    /**
     * Null until refreshUi first has nodes to show; after that the same adapter is reused and only
     * its list is replaced.
     */
    private var importThythmAdapter: ImportThythmAdapter? = null

    private val mExpandTitleStatus = mutableMapOf<String, Boolean>()//Title 是否是展开状态,key是TitleId

    // get tree expand status
    private fun checkTreeExpandStatus(): Boolean {
        // The expected group count is what the publisher table returns for type 1 in the current
        // network, plus one. Only a non-empty map of exactly that size is handed to
        // ToolUtils.isTreeExpandStatus; otherwise the states are reread from the adapter. The !!
        // throws if there is no current network.
        val expandTitleCount = MeshNetworkDb.getSigPublisherDbTransfer().selectCountByTypeAndNid(1,AppGlobalData.getCurrentSigNetwork()!!.nid)+1
        return if (mExpandTitleStatus.size > 0 && mExpandTitleStatus.size == expandTitleCount.toInt()) {
            ToolUtils.isTreeExpandStatus(mExpandTitleStatus)
        } else {
            // record the state of every title, expanded if any title is expanded
            var treeExpandStatus = false
            // Only title nodes are recorded, and entries already in the map for other ids are
            // kept. With a null or empty adapter nothing is recorded and the result is false.
            if (!importThythmAdapter?.data.isNullOrEmpty()) {
                importThythmAdapter!!.data.forEach {
                    if (it is ExpandTitleN) {
                        mExpandTitleStatus[it.expandId.toString()] = it.isExpanded
                        if (it.isExpanded) {
                            treeExpandStatus = true
                        }
                    }
                }
            }
            treeExpandStatus
        }
    }

    /**
     * Building viewBinding
     */
    override fun createViewBinding() = LayoutRvBinding.inflate(layoutInflater)

    override fun getLayoutId() = R.layout.layout_rv

    override fun onTitleText() = "--"

    override fun initCreate() {
        // Both extras default to 0 when missing, which takes the non sun time branch with no
        // matching rhythm type, so no default group is built.
        pointType = intent.getIntExtra("pointType", 0)
        type = intent.getIntExtra("type", 0)
        setTitleText(when (type) {
            1 -> getString(R.string.HY_ImportLuxRhythm)
            2 -> getString(R.string.HY_ImportLightRhythm)
            3 -> getString(R.string.HY_ImportCCTRhythm)
            else -> "--"
        })
        // The callback reads the overall state before changing anything. If the tree is expanded,
        // the icon becomes tree_shrink and every recorded group is set to collapsed; otherwise the
        // icon becomes tree_show and every group is set to expanded. refreshUi then rebuilds the
        // tree with those states. The button starts as tree_show.
        setBarContent({
            val treeExpandStatus = checkTreeExpandStatus()
            if (treeExpandStatus) {
                setBarRightImageResource(R.mipmap.tree_shrink)
            } else {
                setBarRightImageResource(R.mipmap.tree_show)
            }
            for (expandId in mExpandTitleStatus.keys) {//全部展开或者关闭
                mExpandTitleStatus[expandId] = !treeExpandStatus
            }
            refreshUi()
        }, "", R.mipmap.tree_show)
        refreshUi()
    }

    /**
     * Rebuilds the whole tree on each call, reading the defaults and the database again. It
     * applies the saved expanded states so that a rebuild keeps what the user opened or closed.
     */
    private fun refreshUi() {
        val nodes:MutableList<ExpandTitleN> = ArrayList<ExpandTitleN>()
        val defaultRhythmN : MutableList<BaseNode> = ArrayList<BaseNode>()

        //Default light/lux/cct rhythm
        if (pointType == 0) {
            // Each default SigThythm is built in memory for the current network from an
            // AppInitUtil list and is not read from the database. For pointType 0, each known type
            // adds two profiles: office and health.
            when (type) {
                1 -> {
                    defaultRhythmN.add(
                        ExpandImportThythmChildN(
                            SigThythm(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                getString(R.string.HY_DefaultLuxOfficeProfile),
                                0,
                                0,
                                1,
                                pointType,
                                type,
                                AppInitUtil.getDefaultGeneralLuxWorkThythmList()
                            )
                        )
                    )
                    defaultRhythmN.add(
                        ExpandImportThythmChildN(
                            SigThythm(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                getString(R.string.HY_DefaultLuxHealthProfile),
                                0,
                                0,
                                1,
                                pointType,
                                type,
                                AppInitUtil.getDefaultGeneralLuxHealthThythmList()
                            )
                        )
                    )
                }

                2 -> {
                    defaultRhythmN.add(
                        ExpandImportThythmChildN(
                            SigThythm(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                getString(R.string.HY_DefaultLightOfficeProfile),
                                0,
                                0,
                                1,
                                pointType,
                                type,
                                AppInitUtil.getDefaultGeneralLightWorkThythmList()
                            )
                        )
                    )
                    defaultRhythmN.add(
                        ExpandImportThythmChildN(
                            SigThythm(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                getString(R.string.HY_DefaultLightHealthProfile),
                                0,
                                0,
                                1,
                                pointType,
                                type,
                                AppInitUtil.getDefaultGeneralLightHealthThythmList()
                            )
                        )
                    )
                }

                3 -> {
                    defaultRhythmN.add(
                        ExpandImportThythmChildN(
                            SigThythm(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                getString(R.string.HY_DefaultCCTOfficeProfile),
                                0,
                                0,
                                1,
                                pointType,
                                type,
                                AppInitUtil.getDefaultGeneralCctWorkThythmList()
                            )
                        )
                    )
                    defaultRhythmN.add(
                        ExpandImportThythmChildN(
                            SigThythm(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                getString(R.string.HY_DefaultCCTHealthProfile),
                                0,
                                0,
                                1,
                                pointType,
                                type,
                                AppInitUtil.getDefaultGeneraCctHealthThythmList()
                            )
                        )
                    )
                }
            }
        } else { // sun time rhythm
            // Each sun time type adds a single profile; any other type leaves the default list
            // empty, so no default group is shown.
            when (type) {
                1 -> {
                    defaultRhythmN.add(
                        ExpandImportThythmChildN(
                            SigThythm(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                getString(R.string.HY_DefaultSunTimeLuxProfile),
                                0,
                                0,
                                1,
                                pointType,
                                type,
                                AppInitUtil.getDefaultSunLuxThythmList()
                            )
                        )
                    )
                }

                2 -> {
                    defaultRhythmN.add(
                        ExpandImportThythmChildN(
                            SigThythm(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                getString(R.string.HY_DefaultSunTimeLightProfile),
                                0,
                                0,
                                1,
                                pointType,
                                type,
                                AppInitUtil.getDefaultSunLightThythmList()
                            )
                        )
                    )
                }

                3 -> {
                    defaultRhythmN.add(
                        ExpandImportThythmChildN(
                            SigThythm(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                getString(R.string.HY_DefaultSunTimeCCTProfile),
                                0,
                                0,
                                1,
                                pointType,
                                type,
                                AppInitUtil.getDefaultSunCctThythmList()
                            )
                        )
                    )
                }
            }
        }
        // The group uses the fixed key "DEFAULE_RHYTHM" as its expandId, and it starts expanded
        // when no state has been saved for it.
        if (defaultRhythmN.isNotEmpty()) {
            val titleN = ExpandTitleN(
                defaultRhythmN,
                getString(R.string.HY_DefaultRhythm),
                "DEFAULE_RHYTHM"
            )
            titleN.isExpanded = mExpandTitleStatus["DEFAULE_RHYTHM"] ?: true
            nodes.add(titleN)
        }

        //Local rhythm of every network
        val expandTitleNLocal: ArrayList<ExpandTitleN> = ArrayList()

        // Every stored network is scanned, not only the current one. A network with no rhythm
        // matching pointType and type gets no group.
        val networkList = MeshNetworkDb.getSigNetworkDbTransfer().selectAll()
        if (!ObjectUtils.isEmpty(networkList)){
            for (sigNetwork in networkList) {
                //get thypm list
                val sigThypmList : List<SigThythm>? = MeshNetworkDb.getSigThythmDbTransfer().selectAllByNidAndPointTypeAndType(sigNetwork.nid,pointType,type)

                if (sigThypmList != null && sigThypmList.isNotEmpty()){

                    //跳过数值相同的节律
                    val miniList = ArrayList<BaseNode>()
                    // Keeps the first rhythm for each distinct values content and drops later ones
                    // whose values compare equal, checking each rhythm against all kept ones. For
                    // example, rhythms A, B and C, where C has the same values as A, give children
                    // A and B.
                    sigThypmList.forEach{ thythm ->
                        var isAdd = true
                        for (i in miniList.indices){
                            val node = miniList[i]
                            if (node is ExpandImportThythmChildN && node.sigThythm.values == thythm.values) {
                                isAdd = false
                                break
                            }
                        }
                        if (isAdd) miniList.add(ExpandImportThythmChildN(thythm))
                    }

                    // The network nid as a string is the expandId, so the saved state follows that
                    // network across rebuilds. The title is the local rhythm label, a colon, then
                    // the network name.
                    val nodeTitle = ExpandTitleN(miniList, getString(R.string.HY_LocalRhthm)+":"+sigNetwork.name,sigNetwork.nid.toString())
                    nodeTitle.isExpanded = mExpandTitleStatus[sigNetwork.nid.toString()] ?: true
                    expandTitleNLocal.add(nodeTitle)
                }
            }
        }

        if (expandTitleNLocal.isNotEmpty()){
            nodes.addAll(expandTitleNLocal)
        }

        // When there are no groups at all, nothing changes: on the first call no adapter is
        // attached, and on later calls the previous list stays on screen.
        if (nodes.isNotEmpty()) {
            if (importThythmAdapter == null) {
                importThythmAdapter = ImportThythmAdapter(nodes)
                importThythmAdapter?.setOnItemClickListener { adapter, view, position ->
                    if (adapter.getItem(position) is ExpandImportThythmChildN) {
                        val thythmChild = adapter.getItem(position) as ExpandImportThythmChildN
                        val intent = Intent()
                        // rhythmId is set to 0 on the node's own object before it is returned, so
                        // the caller receives the rhythm with id 0.
                        thythmChild.sigThythm.rhythmId = 0
                        // The Parcelable cast selects the Parcelable overload of putExtra.
                        intent.putExtra("sigThythm", thythmChild.sigThythm as Parcelable)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        // Any item that is not a rhythm child is taken to be a title.
                        val baseNodeTitle = adapter.getItem(position) as ExpandTitleN
                        importThythmAdapter!!.expandOrCollapse(position)
                        // Toggles the saved state using the same default of true that refreshUi
                        // uses, which keeps the map in step with expandOrCollapse. The icon then
                        // shows tree_show while the tree still counts as expanded, and tree_shrink
                        // otherwise.
                        val isExpand = mExpandTitleStatus[baseNodeTitle.expandId.toString()] ?: true
                        mExpandTitleStatus[baseNodeTitle.expandId.toString()] = !isExpand
                        if (checkTreeExpandStatus()) {
                            setBarRightImageResource(R.mipmap.tree_show)
                        } else {
                            setBarRightImageResource(R.mipmap.tree_shrink)
                        }
                    }
                }
                // The layout manager, divider and adapter are set up only once, on the call that
                // creates the adapter.
                viewBinding.rvActivity.layoutManager = LinearLayoutManager(this)
                viewBinding.rvActivity.addItemDecoration(RecycleViewDivider(this, 0))
                viewBinding.rvActivity.adapter = importThythmAdapter
            } else {
                // Later calls replace the adapter's list with the rebuilt nodes.
                importThythmAdapter?.setList(nodes)
            }
        }
    }

    companion object {
        //启动的请求码
        val IMPORT_THYTHM_REQUEST_CODE = 0x0c68
    }
}
