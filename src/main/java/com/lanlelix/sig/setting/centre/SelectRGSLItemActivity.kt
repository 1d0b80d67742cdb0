/*
 * Lets the user choose which rooms, groups, scenes and lights a gateway's centre screen offers,
 * then saves that choice to the server. initCreate reads gatewayMac and calls refreshUi, which
 * fetches the saved selection into centreScreenSelectedList. It then builds a two-level tree from
 * the local mesh database: ExpandSelectTitleN headers holding RGSLSelectChildN rows, each
 * pre-ticked by inSelectedCode. Pressing OK walks that tree, turns the ticked rows into
 * (contentType, contentId) pairs and uploads them. On success it broadcasts an event and closes.
 * Both requests dereference the user, the current network and gatewayMac with !!, so any of them
 * being null throws.
 */
package com.lanlelix.sig.setting.centre

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.base.BaseActivity
import com.lanlelix.sig.base.RecycleViewDivider
import com.lanlelix.sig.base.select.BaseSelectAllAdapter
import com.lanlelix.sig.bean.ExpandSelectTitleN
import com.lanlelix.sig.bean.event.SuccessConfigGatewayEvent
import com.lanlelix.sig.bean.http.CentreScreenAppCtrlBean
import com.lanlelix.sig.bean.http.CentreScreenItemBean
import com.lanlelix.sig.bean.http.ResponseCodeMsg
import com.lanlelix.sig.databinding.LayoutRvBinding
import com.lanlelix.sig.scene.create.devicelist.RGSLSelectChildN
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.HttpConfig
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus
import com.galrabex.novel.rx.transformer.DialogTransformer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigScene

class SelectRGSLItemActivity : BaseActivity<LayoutRvBinding>() {
    /**
     * Created on the first successful load only, so it stays null until data arrives and the OK
     * handler does nothing before then.
     */
    var baseSelectAllAdapter: BaseSelectAllAdapter? = null
    /**
     * The top-level section headers; the same instance is handed to the adapter, and it is cleared
     * and refilled on every load.
     */
    val allNList: MutableList<BaseNode> = ArrayList()
    /**
     * Has two roles: during a load it holds the server's saved selection for inSelectedCode, and
     * on OK it is cleared and refilled with the user's ticked rows before upload.
     */
    var centreScreenSelectedList: MutableList<CentreScreenItemBean.CentreScreenSelectedBean> =
        ArrayList()

    /**
     * Comes only from the "gatewayMac" intent extra; both network calls use gatewayMac!!, so a
     * missing extra crashes the screen.
     */
    var gatewayMac: String? = null

    override fun onTitleText(): String {
        return getString(R.string.HY_CenterScreenShowSet)
    }

    override fun createViewBinding(): LayoutRvBinding {
        return LayoutRvBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_rv
    }


    override fun initCreate() {
        // Shows the confirm button whose click handler in setListener performs the upload.
        viewBinding.tvRvOk.visibility = View.VISIBLE
        gatewayMac = intent.getStringExtra("gatewayMac")
        // Must run after gatewayMac is assigned, because refreshUi dereferences it.
        refreshUi()
    }

    override fun setListener() {
        viewBinding.tvRvOk.setOnClickListener {
            // Nothing is uploaded while the adapter is missing or holds no rows; the walk below
            // reads allNList, not this list.
            val list = baseSelectAllAdapter?.data
            if (!list.isNullOrEmpty()) {
                // Cleared so the upload reflects only what is ticked now; if nothing is ticked, an
                // empty list is still sent.
                centreScreenSelectedList.clear()
                // Only two levels are visited: each header and its direct children; deeper nodes
                // would be ignored.
                allNList.forEach { firstItem ->
                    if (!ObjectUtils.isEmpty(firstItem.childNode)) {
                        firstItem.childNode!!.forEach { secondItem ->
                            if (secondItem is RGSLSelectChildN) {
                                // A selectCode of 1 means ticked, the same value inSelectedCode
                                // returns for a saved entry.
                                if (secondItem.selectCode == 1) {
                                    val contentUiAny = secondItem.contentUiAny
                                    // The id depends on the wrapped object: publishAddress for
                                    // rooms and groups, sceneId for scenes, unicast for lights,
                                    // and 0 for anything else. For example, a ticked SigScene with
                                    // sceneId 5 produces (SCENE_CONTENT_TYPE, 5).
                                    val contentId = when (contentUiAny) {
                                        is SigPublisher -> contentUiAny.publishAddress
                                        is SigScene -> contentUiAny.sceneId
                                        is LightElement -> contentUiAny.unicast
                                        else -> 0
                                    }
                                    centreScreenSelectedList.add(
                                        CentreScreenItemBean.CentreScreenSelectedBean(
                                            secondItem.contentType,
                                            contentId
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                HttpCall.service.uploadCentreAppCtrlList(
                    HttpConfig.getBaseParamSign(
                        mutableMapOf(
                            "uid" to AppGlobalData.getSigUser()!!.uid,
                            "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                            "gatewayMac" to gatewayMac!!,
                            "list" to centreScreenSelectedList,
                        )
                    )
                )
                    .compose(NetTransformer.transformer())
                    .compose(DialogTransformer(this))
                    .subscribe(object : HttpObserver<ResponseCodeMsg>() {
                        // On success the user sees a toast, a SuccessConfigGatewayEvent(-1) goes
                        // out on RxBus to other listeners, and the activity closes. No failure
                        // handling is written here.
                        override fun success(result: ResponseCodeMsg) {
                            ToastUtils.showShort(getString(R.string.HY_Success))
                            RxBus.send(SuccessConfigGatewayEvent(-1))
                            finish()
                        }
                    })
            }
        }
    }

    /**
     * Fetches the saved selection for this gateway and then rebuilds the tree in a fixed order:
     * Room, Group, Scene, Light. Rooms and lights get a header only when they have rows; groups
     * and scenes always have rows because of the entries added unconditionally below.
     */
    fun refreshUi() {
        HttpCall.service.getCentreAppCtrlList(
            HttpConfig.getBaseParamSign(
                mutableMapOf(
                    "uid" to AppGlobalData.getSigUser()!!.uid,
                    "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                    "gatewayMac" to gatewayMac!!,
                )
            )
        )
            .compose(NetTransformer.transformer())
            .compose(DialogTransformer(this))
            .subscribe(object : HttpObserver<CentreScreenAppCtrlBean>() {
                override fun success(result: CentreScreenAppCtrlBean) {
                    // This replaces the selection before any inSelectedCode call below reads it,
                    // so every row's tick state comes from this response.
                    centreScreenSelectedList = result.data.toMutableList()
                    // Without this clear, each reload would append a second copy of every header.
                    allNList.clear()
                    //room
                    val roomList =
                        MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidAndNotNullDeviceNoRx(
                            1,
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )

                    val nodeRoomList = ArrayList<BaseNode>()
                    if (roomList.isNullOrEmpty().not()) {
                        for (sigPublisher in roomList) {
                            nodeRoomList.add(
                                RGSLSelectChildN(
                                    CentreScreenItemBean.ROOM_CONTENT_TYPE,
                                    sigPublisher
                                ).withSelectCode(inSelectedCode(sigPublisher))
                            )
                        }
                    }
                    // The room header is skipped entirely when the network has no qualifying
                    // publishers.
                    if (nodeRoomList.isNullOrEmpty().not()) {
                        allNList.add(
                            ExpandSelectTitleN(
                                nodeRoomList,
                                getString(R.string.HY_Room),
                                false
                            )
                        )
                    }
                    //groupLight
                    val groupList =
                        MeshNetworkDb.getSigPublisherDbTransfer().selectAllByTypeAndNidAndNotNullDeviceNoRx(
                            2,
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )

                    val nodeGroupList = ArrayList<BaseNode>()

                    // A publisher built by DbDataUtil is always put first in the group section, so
                    // the group header is always shown.
                    val allLightSigPublisher =
                        DbDataUtil.getAllLightSigPublisher(2)
                    nodeGroupList.add(
                        RGSLSelectChildN(
                            CentreScreenItemBean.GROUP_CONTENT_TYPE,
                            allLightSigPublisher
                        ).withSelectCode(inSelectedCode(allLightSigPublisher))
                    )

                    // Stored type-2 publishers follow that first entry, in the order the database
                    // returns them.
                    if (groupList.isNullOrEmpty().not()) {
                        for (sigPublisher in groupList) {
                            nodeGroupList.add(
                                RGSLSelectChildN(
                                    CentreScreenItemBean.GROUP_CONTENT_TYPE,
                                    sigPublisher
                                ).withSelectCode(inSelectedCode(sigPublisher))
                            )
                        }
                    }
                    if (nodeGroupList.isNullOrEmpty().not()) {
                        allNList.add(
                            ExpandSelectTitleN(
                                nodeGroupList,
                                getString(R.string.HY_MainGroup),
                                false
                            )
                        )
                    }

                    // Seven built-in scenes are created in code rather than read from the
                    // database. They are listed in the order of the add calls below, not the order
                    // they are declared.
                    val nodeSceneList = ArrayList<BaseNode>()
                    val offScene =
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_AllOff),
                            DbDataUtil.KOffLightness_SceneID,
                            0
                        )
                    val halfScene =
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_HalfOn),
                            DbDataUtil.KHalfLightness_SceneID,
                            1
                        )
                    val allScene =
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_AllOn),
                            DbDataUtil.KAllLightness_SceneID,
                            21
                        )
                    val tenScene =
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_10On),
                            DbDataUtil.K10Lightness_SceneID,
                            11
                        )
                    val scene75 =
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_75On),
                            DbDataUtil.K75Lightness_SceneID,
                            9
                        )
                    val sceneT1 =
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_T1SceneForProfile),
                            DbDataUtil.SV_T1_SceneID,
                            0
                        )
                    val sceneT2 =
                        SigScene(
                            MyApplication.getInstance().getString(R.string.HY_T2SceneForProfile),
                            DbDataUtil.SV_T2_SceneID,
                            0
                        )
                    nodeSceneList.add(
                        RGSLSelectChildN(
                            CentreScreenItemBean.SCENE_CONTENT_TYPE,
                            offScene
                        ).withSelectCode(inSelectedCode(offScene))
                    )
                    nodeSceneList.add(
                        RGSLSelectChildN(
                            CentreScreenItemBean.SCENE_CONTENT_TYPE,
                            tenScene
                        ).withSelectCode(inSelectedCode(tenScene))
                    )
                    nodeSceneList.add(
                        RGSLSelectChildN(
                            CentreScreenItemBean.SCENE_CONTENT_TYPE,
                            halfScene
                        ).withSelectCode(inSelectedCode(halfScene))
                    )
                    nodeSceneList.add(
                        RGSLSelectChildN(
                            CentreScreenItemBean.SCENE_CONTENT_TYPE,
                            scene75
                        ).withSelectCode(inSelectedCode(scene75))
                    )
                    nodeSceneList.add(
                        RGSLSelectChildN(
                            CentreScreenItemBean.SCENE_CONTENT_TYPE,
                            allScene
                        ).withSelectCode(inSelectedCode(allScene))
                    )
                    nodeSceneList.add(
                        RGSLSelectChildN(
                            CentreScreenItemBean.SCENE_CONTENT_TYPE,
                            sceneT1
                        ).withSelectCode(inSelectedCode(sceneT1))
                    )
                    nodeSceneList.add(
                        RGSLSelectChildN(
                            CentreScreenItemBean.SCENE_CONTENT_TYPE,
                            sceneT2
                        ).withSelectCode(inSelectedCode(sceneT2))
                    )

                    //sceneList
                    val sceneList =
                        MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(AppGlobalData.getCurrentSigNetwork()!!.nid)

                    // Only scenes with sceneHide == 0 are listed. A hidden scene cannot be ticked,
                    // so it is dropped from the saved selection on the next upload.
                    if (sceneList.isNullOrEmpty().not()) {
                        for (sigScene in sceneList) {
                            if (sigScene.sceneHide == 0) {
                                nodeSceneList.add(
                                    RGSLSelectChildN(
                                        CentreScreenItemBean.SCENE_CONTENT_TYPE,
                                        sigScene
                                    ).withSelectCode(inSelectedCode(sigScene))
                                )
                            }
                        }
                    }


                    if (nodeSceneList.isNullOrEmpty().not()) {
                        allNList.add(
                            ExpandSelectTitleN(
                                nodeSceneList,
                                getString(R.string.HY_Scenes),
                                false
                            )
                        )
                    }


                    // Lights come from the LightElement table for the current network and are
                    // matched later by their unicast address.
                    val lightList =
                        MeshNetworkDb.getLightElementDbTransfer()
                            .selectAllByNidNotRx(AppGlobalData.getCurrentSigNetwork()!!.nid)
                    val nodeLightList = ArrayList<BaseNode>()

                    if (lightList.isNullOrEmpty().not()) {
                        for (lightElement in lightList) {
                            nodeLightList.add(
                                RGSLSelectChildN(
                                    CentreScreenItemBean.LIGHT_CONTENT_TYPE,
                                    lightElement
                                ).withSelectCode(inSelectedCode(lightElement))
                            )
                        }
                    }

                    // The light header is added only when the network has at least one light
                    // element.
                    if (nodeLightList.isNullOrEmpty().not()) {
                        allNList.add(
                            ExpandSelectTitleN(
                                nodeLightList,
                                getString(R.string.HY_Light),
                                false
                            )
                        )
                    }




                    // The first load sets up the layout manager, the divider and the adapter.
                    // Later loads only swap the data, so the divider is never added twice.
                    if (baseSelectAllAdapter == null) {
                        viewBinding.rvActivity.layoutManager = LinearLayoutManager(this@SelectRGSLItemActivity)
                        viewBinding.rvActivity.addItemDecoration(RecycleViewDivider(this@SelectRGSLItemActivity, 0))
                        baseSelectAllAdapter = BaseSelectAllAdapter(allNList)
                        viewBinding.rvActivity.adapter = baseSelectAllAdapter
                    } else {
                        // Hands the rebuilt allNList to the existing adapter so a reload refreshes
                        // the rows in place.
                        baseSelectAllAdapter!!.setList(allNList)
                    }


                }
            })
    }

    /**
     * Returns 1 if any saved entry matches both the content type and the id of the object,
     * otherwise 0. For example, a publisher with publishType 2 and publishAddress 7 matches a
     * saved (GROUP_CONTENT_TYPE, 7) and gives 1, but the same address saved as ROOM_CONTENT_TYPE
     * gives 0. A null or unrecognised object always gives 0.
     */
    private fun inSelectedCode(contentAny: Any?): Int {
        if (centreScreenSelectedList.isNotEmpty()) {
            centreScreenSelectedList.forEach {
                if (contentAny is SigPublisher) {
                    // Only publishType 1 is treated as a room; every other publisher type is
                    // compared as a group.
                    if (contentAny.publishType == 1) {
                        if (it.contentType == CentreScreenItemBean.ROOM_CONTENT_TYPE && contentAny.publishAddress == it.contentId) {
                            return 1
                        }
                    } else {
                        if (it.contentType == CentreScreenItemBean.GROUP_CONTENT_TYPE && contentAny.publishAddress == it.contentId) {
                            return 1
                        }
                    }
                } else if (contentAny is SigScene) {
                    if (it.contentType == CentreScreenItemBean.SCENE_CONTENT_TYPE && contentAny.sceneId == it.contentId) {
                        return 1
                    }
                } else if (contentAny is LightElement) {
                    if (it.contentType == CentreScreenItemBean.LIGHT_CONTENT_TYPE && contentAny.unicast == it.contentId) {
                        return 1
                    }
                }
            }
        }
        // Also reached straight away when nothing is saved, so every row starts unticked.
        return 0
    }


}
