/*
 * Finds a starting id for a block of count addresses or ids of one kind (unicast, publish, scene,
 * schedule or curve) in the current mesh network. It asks the server first, then checks the
 * server's number against what MeshNetworkDb already stores for the same nid. If the request
 * fails, the failure branch works out an id offline from the stored network, nodes, publishers,
 * scenes, schedules or rhythms. The chosen id goes only to the callback l, which runs once the
 * request completes, after getApplicationId has already returned.
 */
package com.lanlelix.sig.base

import android.app.Activity
import com.gt.doubledisplay.http.rxjava.observable.NetTransformer
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.bean.http.ApplicationIdBean
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.HttpConfig
import com.lanlelix.sig.util.LogUtil
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindToLifecycle
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.galrabex.novel.net.HttpCall
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.transformer.DialogTransformer
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigNode

/**
 * Puts the server first and uses the local database to correct the server's answer or to replace
 * it when the request fails.
 */
class GetDataFromHttpImpl : IGetDataHttpOrDbPolicy {
    /**
     * count is the block size, applicationType selects one of the APPLICATION_ID_* branches, and l
     * receives the chosen start id.
     */
    override fun getApplicationId(
        rxActivity: RxAppCompatActivity?,
        count: Int,
        applicationType: Int,
        isShowDilaog: Boolean,
        l: (Int) -> Unit
    ) {
        // With no current network the method returns without sending a request, so l is not
        // called.
        if (AppGlobalData.getCurrentSigNetwork() == null) {
            LogUtil.e("获取 getApplicationId 网络为空")
            return
        }
        // All three chains send the same signed parameters: uid, nid, count and applicationType.
        // With no activity, the chain uses transformerNoScheduler and has no lifecycle binding.
        // With an activity, it uses transformer and bindToLifecycle, and adds DialogTransformer
        // only when isShowDilaog is true. getSigUser()!! throws if no user is set.
        val http = if (rxActivity == null) {
            HttpCall.service.getApplicationId(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "count" to count,
                        "applicationType" to applicationType
                    )
                )
            )
                .compose(NetTransformer.transformerNoScheduler())
        } else if (isShowDilaog) {
            //存在dialog
            HttpCall.service.getApplicationId(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "count" to count,
                        "applicationType" to applicationType
                    )
                )
            )
                .compose(NetTransformer.transformer())
                .compose(DialogTransformer(rxActivity as Activity))
                .bindToLifecycle(rxActivity)
        } else {
            //不存在dialog
            HttpCall.service.getApplicationId(
                HttpConfig.getBaseParamSign(
                    mutableMapOf(
                        "uid" to AppGlobalData.getSigUser()!!.uid,
                        "nid" to AppGlobalData.getCurrentSigNetwork()!!.nid,
                        "count" to count,
                        "applicationType" to applicationType
                    )
                )
            )
                .compose(NetTransformer.transformer())
                .bindToLifecycle(rxActivity)
        }
        // success and failure both branch on applicationType in the same way: success adjusts the
        // server's number, and failure generates an id locally.
        val httpObserver = object : HttpObserver<ApplicationIdBean>() {
            override fun success(result: ApplicationIdBean) {
                LogUtil.d("result.data.applicationId:" + result.data.applicationId)
                val startNum = result.data.applicationId
                // finalId is start plus count, e.g. 10 and 3 give 13, one past the block's last
                // address.
                val finalId = result.data.applicationId + count
                // This when has no else branch, so an applicationType it does not list never
                // reaches l.
                when (applicationType) {
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_UNICAST -> {
                        //判断地址区域是否有重合
                        val sigDevices = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                        // Example: start 10 and count 3 cover 10..12. A node at 11 with 1 element
                        // overlaps that block, so the code takes the branch that searches for the
                        // highest node.
                        if (isNotInNodeIntervals(startNum, finalId, sigDevices)) {
                            LogUtil.i("请求回来的Application没有重叠 可以使用")
                            l.invoke(result.data.applicationId)
                        } else {
                            //如果重叠 找到最大的id
                            var maxSigNode: SigNode? = null
                            // Keeps the node with the highest unicast. Because the comparison is
                            // strict, the first node wins a tie.
                            sigDevices.forEach { node ->
                                if (maxSigNode == null) {
                                    maxSigNode = node
                                } else {
                                    if (node.unicast > maxSigNode!!.unicast) {
                                        maxSigNode = node
                                    }
                                }
                            }
                            if (maxSigNode == null) {
                                l.invoke(result.data.applicationId)
                            } else {
                                LogUtil.i("请求回来的Application有重叠 使用数据库最大的节点值 +elementCount + 1" + (maxSigNode!!.unicast + maxSigNode!!.elementCount + 1))
                                // The new start is the top node's unicast plus its elementCount
                                // plus 1. Example: a node at 20 with 3 elements gives 24.
                                l.invoke(maxSigNode!!.unicast + maxSigNode!!.elementCount + 1)
                            }
                        }
                    }
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH -> {
                        // storedMax is the highest publish address already stored for this nid.
                        val storedMax = MeshNetworkDb.getSigPublisherDbTransfer().selectMaxPublishAddressByNid(
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                        // If both the stored maximum and the server's number are below
                        // MIN_PUBLISHER, the floor value is used. The return only ends success().
                        if (storedMax < AppGlobalData.MIN_PUBLISHER &&
                            result.data.applicationId < AppGlobalData.MIN_PUBLISHER
                        ){
                            l.invoke(AppGlobalData.MIN_PUBLISHER)
                            return
                        }
                        // The server's number is used when it is above the stored maximum.
                        // Otherwise the code steps past the stored maximum by twice count.
                        // Example: 100 with count 3 gives 106.
                        if (result.data.applicationId > storedMax) {
                            l.invoke(result.data.applicationId)
                        }else{
                            l.invoke(storedMax + count * 2)
                        }
                    }
                    // Scene ids follow the same rule as publish addresses, except that the step
                    // past storedMax is count. Example: 50 with count 3 gives 53.
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_SCENE -> {
                        val storedMax = MeshNetworkDb.getSigSceneDbTransfer().selectMaxSceneIdByNid(
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                        if (storedMax < IGetDataHttpOrDbPolicy.MIN_SCENE_ID &&
                            result.data.applicationId < IGetDataHttpOrDbPolicy.MIN_SCENE_ID
                        ){
                            l.invoke(IGetDataHttpOrDbPolicy.MIN_SCENE_ID)
                            return
                        }
                        if (result.data.applicationId > storedMax) {
                            l.invoke(result.data.applicationId)
                        }else{
                            l.invoke(storedMax + count)
                        }
                    }
                    // Schedule ids apply the same floor, server and step rule with
                    // MIN_SCHEDULE_ID.
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_SCHEDULE -> {
                        val storedMax = MeshNetworkDb.getSigScheduleDbTransfer().selectMaxScheduleIdByNid(
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                        if (storedMax < IGetDataHttpOrDbPolicy.MIN_SCHEDULE_ID &&
                            result.data.applicationId < IGetDataHttpOrDbPolicy.MIN_SCHEDULE_ID
                        ){
                            l.invoke(IGetDataHttpOrDbPolicy.MIN_SCHEDULE_ID)
                            return
                        }
                        if (result.data.applicationId > storedMax) {
                            l.invoke(result.data.applicationId)
                        }else{
                            l.invoke(storedMax + count)
                        }
                    }
                    // Curve ids apply the same rule to the highest stored rhythm id, with
                    // MIN_CURVE_ID as the floor.
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_CURVE -> {
                        val storedMax = MeshNetworkDb.getSigThythmDbTransfer().selectMaxRhythmIdByNid(
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                        if (storedMax < IGetDataHttpOrDbPolicy.MIN_CURVE_ID &&
                            result.data.applicationId < IGetDataHttpOrDbPolicy.MIN_CURVE_ID
                        ){
                            l.invoke(IGetDataHttpOrDbPolicy.MIN_CURVE_ID)
                            return
                        }
                        if (result.data.applicationId > storedMax) {
                            l.invoke(result.data.applicationId)
                        }else{
                            l.invoke(storedMax + count)
                        }
                    }

                }
            }
            // The code, msg and bean arguments are only received here. The fallback depends on
            // applicationType alone.
            override fun failure(
                code: Int,
                msg: String,
                bean: BaseResponse?
            ) {
                LogUtil.i("请求applicationId失败 使用离线模式本地生成")
                when (applicationType) {
                    // originUnicast on the current network serves as an offline cursor. If the
                    // cursor plus count stays below MAX_UNICAST, the cursor value is handed out
                    // and then advanced. Example: cursor 100 with count 4 gives 100 to l and
                    // leaves the cursor at 104.
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_UNICAST -> {
                        //unicast本地生成
                        if (AppGlobalData.getCurrentSigNetwork()!!.originUnicast + count < IGetDataHttpOrDbPolicy.MAX_UNICAST) {
                            LogUtil.i("合法返回短地址：" + AppGlobalData.getCurrentSigNetwork()!!.originUnicast)
                            LogUtil.i("请求的count：" + count)
                            l.invoke(AppGlobalData.getCurrentSigNetwork()!!.originUnicast)
                            // The cursor advances after l has been invoked, so the caller receives
                            // the value from before the increment. The network row is then saved,
                            // and the update's result is not observed.
                            AppGlobalData.getCurrentSigNetwork()!!.originUnicast += count
                            //更新到数据库
                            MeshNetworkDb.getSigNetworkDbTransfer().update(AppGlobalData.getCurrentSigNetwork()!!)
                                .subscribe()

                        } else {
                            // When the cursor would run past MAX_UNICAST, the code searches for a
                            // free gap between nodes instead.
                            var index = 0
                            //遍历节点，超过最大地址时，查找相邻节点之间足够大的间隔
                            val sigDevices = MeshNetworkDb.getSigNodeDbTransfer().selectAllByNidNotRx(
                                AppGlobalData.getCurrentSigNetwork()!!.nid
                            )
                            // Each node is compared with the next one in the list, in list order.
                            // A gap fits when next.unicast - (unicast + elementCount) >= count.
                            // Example: a node at 5 with 2 elements and the next node at 10 with
                            // count 3 gives 10 - 7 = 3, so 7 is returned. The return leaves
                            // failure() at once.
                            sigDevices.forEach {
                                index++
                                if (index < sigDevices.size && sigDevices[index].unicast - (it.unicast + it.elementCount) >= count) {
                                    LogUtil.i("找到了可用 unicast ：" + it.unicast + it.elementCount)
                                    l.invoke(it.unicast + it.elementCount)
                                    return
                                }
                            }
                        }
                    }
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_PUBLISH -> {
                        val storedMax = MeshNetworkDb.getSigPublisherDbTransfer().selectMaxPublishAddressByNid(
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                        // Offline, the publish address is MIN_PUBLISHER when nothing higher is
                        // stored, and otherwise storedMax + 2.
                        if (storedMax < AppGlobalData.MIN_PUBLISHER){
                            l.invoke(AppGlobalData.MIN_PUBLISHER)
                        }else{
                            l.invoke(storedMax + 2)
                        }
                    }
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_SCENE -> {
                        val allScenes = MeshNetworkDb.getSigSceneDbTransfer().selectAllByNidNoRx(
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                        // A null or empty scene list falls through to MIN_SCENE_ID.
                        if (!allScenes.isNullOrEmpty()) {
                            // This local count hides the parameter. It is the loop position, so
                            // the requested count is kept first and a gap must hold that many ids.
                            val requestedCount = count
                            var count = 0
                            // Neighbours are scanned in list order, and a gap must be strictly
                            // larger than the requested count. The test count < size - 1 means the
                            // last pair is never compared. Example: ids 10, 15, 20 with count 3
                            // first compare 15 - 10 = 5 > 3 and return 11.
                            allScenes.forEach {
                                count ++
                                if (count < allScenes.size- 1 && allScenes[count].sceneId - it.sceneId > requestedCount){
                                    LogUtil.i("找到了可用 sceneId ：" +(it.sceneId+1) )
                                    l.invoke(it.sceneId+1)
                                    return
                                }
                            }
                            // If no gap qualifies, the result is the last listed sceneId plus 1.
                            l.invoke(allScenes[allScenes.size-1].sceneId+1)
                        }else{
                            l.invoke(IGetDataHttpOrDbPolicy.MIN_SCENE_ID)
                        }
                    }
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_SCHEDULE -> {
                        val allSchedule = MeshNetworkDb.getSigScheduleDbTransfer().selectAllByNid(
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                        // Schedules run the same gap search on scheduleId, and the last schedule's
                        // id plus 1 is the fallback.
                        if (!allSchedule.isNullOrEmpty()) {
                            val requestedCount = count
                            var count = 0
                            allSchedule.forEach {
                                count ++
                                if (count < allSchedule.size- 1 && allSchedule[count].scheduleId - it.scheduleId > requestedCount){
                                    LogUtil.i("找到了可用 scheduleId ：" +(it.scheduleId+1) )
                                    l.invoke(it.scheduleId+1)
                                    return
                                }
                            }
                            l.invoke(allSchedule[allSchedule.size-1].scheduleId+1)
                        }else{
                            //如果数据库内木有一个节点数据，说明已经是第一次增加了
                            l.invoke(IGetDataHttpOrDbPolicy.MIN_SCHEDULE_ID)
                        }
                    }
                    IGetDataHttpOrDbPolicy.APPLICATION_ID_CURVE -> {
                        val allData = MeshNetworkDb.getSigThythmDbTransfer().selectAllByNid(
                            AppGlobalData.getCurrentSigNetwork()!!.nid
                        )
                        // The curve gap test only needs a difference above 1, so it finds one free
                        // id, for example 5 between 4 and 6.
                        if (!allData.isNullOrEmpty()) {
                            // Gap search for a single free id, applied to rhythmId.
                            var count = 0
                            allData.forEach {
                                count ++
                                if (count < allData.size- 1 && allData[count].rhythmId - it.rhythmId > 1){
                                    LogUtil.i("找到了可用 scheduleId ：" +(it.rhythmId+1) )
                                    l.invoke(it.rhythmId+1)
                                    return
                                }
                            }
                            l.invoke(allData[allData.size-1].rhythmId+1)
                        }else{
                            //如果数据库内木有一个节点数据，说明已经是第一次增加了
                            l.invoke(IGetDataHttpOrDbPolicy.MIN_CURVE_ID)
                        }

                    }
                }
            }
        }
        // Subscribing starts the request, so l runs only after the request completes or fails.
        http.subscribe(httpObserver)
    }

    //判断地址是否有重叠
    fun isNotInNodeIntervals(
        startNum: Int,
        endNum: Int, nodeList: List<SigNode>
    ): Boolean {
        // Both ranges end one past their last address. Example: a node at 5 with 2 elements
        // holds 5 and 6, so a block 7..9 fits and a block 6..8 is rejected.
        nodeList.forEach {
            // A single overlapping node is enough to reject the whole block.
            if (startNum < it.unicast + it.elementCount && endNum > it.unicast) {
                return false
            }
        }
        // An empty node list reaches this return, so the whole block counts as free.
        return true
    }

}
