/*
 * Applies the server's project list to the local mesh database, and only one refresh is processed
 * at a time. A result is first used to delete stored networks and projects the server no longer
 * has. It then replaces the user project table, inserts every returned network and chooses the
 * network to show. dbNid carries the selected network id, with -1 meaning none. A failed request
 * falls back to the local database.
 */
package com.lanlelix.sig

import com.lanlelix.sig.bean.event.CompleteRefreshNetworkEvent
import com.lanlelix.sig.bean.http.NetInfo
import com.lanlelix.sig.bean.http.ProjectsInfo
import com.lanlelix.sig.http.BaseResponse
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus

import kotlin.jvm.internal.Ref

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class ProjectsInfoObserver(
    private val activity: MainActivity,
    private val needDisconnect: Boolean,
    private val dbNid: Ref.IntRef
) : HttpObserver<ProjectsInfo>() {

    override fun success(projectsInfo: ProjectsInfo) {
        // Guards against overlapping refreshes. The flag is set just below and cleared in each
        // branch of the insert callback. A second result arriving meanwhile is dropped after the
        // optional reconnect and UI finish.
        if (activity.isRefreshNetwork) {
            LogUtil.e("正在获取网络数据 返回这次处理结果")
            if (needDisconnect) activity.scanAndConnectMesh()
            activity.refreshUiFinish()
            return
        }
        activity.isRefreshNetwork = true

        //这里要删除服务器上已不存在的旧网络
        val userProjectList = MeshNetworkDb.getDatabase().userProjectDao().selectAllByUid(AppGlobalData.getSigUser()!!.uid)
        // If the server still has a stored project, stored networks of every server project whose
        // nid is missing from that project's list are deleted. If the project is gone, all of its
        // networks are deleted by project id.
        userProjectList.forEach { oldProject ->
            val first = projectsInfo.projects.firstOrNull { it.id == oldProject.id }
            if (first != null) {
                projectsInfo.projects.forEach {
                    val disConnectNetworks = MeshNetworkDb.getSigNetworkDbTransfer().selectAllByPid(it.id)
                    disConnectNetworks.forEach { disConnectNetwork ->
                        val firstOrNull = it.networks.firstOrNull { net -> net.nid == disConnectNetwork.nid }
                        if (firstOrNull == null) {
                            MeshNetworkDb.getSigNetworkDbTransfer().delete(disConnectNetwork).subscribe()
                        }
                    }
                }
            } else {
                //这个项目已经被删除了
                MeshNetworkDb.getSigNetworkDbTransfer().deleteNetByPid(oldProject.id)
            }
        }

        //把这个网络信息刷新数据库
        MeshNetworkDb.getDatabase().userProjectDao().deleteAll()
        val dbList = DbDataUtil.httpProjectToDbProject(projectsInfo.projects)
        MeshNetworkDb.getDatabase().userProjectDao().insertList(dbList).subscribe()

        val netInfoList = ArrayList<NetInfo>()
        projectsInfo.projects.forEach {
            it.networks.forEach { netInfo ->
                netInfoList.add(netInfo)
                // Only logs that the selected nid exists on the server; the selection itself is
                // not changed here.
                if (dbNid.element == netInfo.nid) {
                    LogUtil.i("selectNid 在服务器数据库:" + netInfo.nid)
                }
            }
        }
        DbDataUtil.insertSigNetwork(activity, netInfoList, dbNid.element) { insertSuccess ->
            if (insertSuccess) {
                activity.refreshNetworkTime = System.currentTimeMillis()
                // When -1 is given and networks exist, the first returned nid is shown, e.g. 12
                // from [12, 30]. The early return then skips the refresh event, the Terabee check
                // and refreshUiFinish.
                if (dbNid.element == -1) {
                    if (netInfoList != null && !netInfoList.isEmpty()) {
                        activity.updateLeftProjectListFromHttp(netInfoList[0].nid, needDisconnect)
                        activity.isRefreshNetwork = false
                        return@insertSigNetwork
                    }
                    LogUtil.i("网络全部被删除了")
                }
                RxBus.send(CompleteRefreshNetworkEvent())
                activity.updateCreateNetworkFromDb(dbNid.element)
                activity.isRefreshNetwork = false
                activity.fetchEditTime()
            } else {
                LogUtil.e("请求网络后插入数据库失败 大概率是数据格式错误")
                activity.isRefreshNetwork = false
            }

            // Runs only with a current network. The home fragment is used when reconnecting in a
            // non-gateway app, otherwise the centre screen fragment is used.
            if (AppGlobalData.getCurrentSigNetwork() != null) {
                if (needDisconnect && !AppGlobalData.isGatewayApp()) {
                    activity.mHomeFragment?.checkTerabeeCount()
                } else if (AppGlobalData.isCentreScreenApp()) {
                    activity.mCentreScreenFragment?.checkTerabeeCount()
                }
            }
            activity.refreshUiFinish()
        }
    }

    override fun failure(code: Int, msg: String, baseResponse: BaseResponse?) {
        super.failure(code, msg, baseResponse)
        activity.updateCreateNetworkFromDb(dbNid.element)
        if (needDisconnect) activity.scanAndConnectMesh()
        activity.refreshUiFinish()
    }
}
