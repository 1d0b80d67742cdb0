/*
 * Handles the centre-screen pages HTTP response by caching it as JSON and checking that each room,
 * group, scene and light item on the pages exists in the local mesh database for the current
 * network. If every item is found, it broadcasts UploadCentreScreenPage at once. At the first
 * missing item it asks for a project list refresh and subscribes a CompleteRefreshObserver, which
 * sends the upload only after CompleteRefreshNetworkEvent arrives. The activity's
 * centreRefreshPagesDisposable is shared with that observer and is disposed before each new wait,
 * so any earlier wait is dropped.
 */
package com.lanlelix.sig

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.lanlelix.sig.bean.event.CompleteRefreshNetworkEvent
import com.lanlelix.sig.bean.event.UpdateProjectListEvent
import com.lanlelix.sig.bean.event.UploadCentreScreenPage
import com.lanlelix.sig.bean.http.CentreScreenItemBean
import com.lanlelix.sig.bean.http.CentreScreenPagesBean
import com.galrabex.novel.rx.HttpObserver
import com.galrabex.novel.rx.RxBus

import io.reactivex.android.schedulers.AndroidSchedulers

import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class CentreScreenPagesObserver(val activity:SplashActivity) : HttpObserver<CentreScreenPagesBean>() {
    override fun success(result: CentreScreenPagesBean) {
        // The response is cached before validation, so the stored list is the server's data even
        // when a refresh is then started.
        SPUtils.getInstance().put(AppGlobalData.SP_CENTRE_SCREEN_PAGE_LIST, GsonUtils.toJson(result))
        // Items with any other content type are not checked, and an empty data or items list skips
        // straight to the upload.
        for (pages in result.data) {
            for (bean in pages.items) {
                if (bean.contentType == CentreScreenItemBean.ROOM_CONTENT_TYPE || bean.contentType == CentreScreenItemBean.GROUP_CONTENT_TYPE) {

                    // Rooms and groups both count as present when a publisher record exists for
                    // their contentId; the !! on the current network throws if none is set.
                    val createPublish =
                        MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(
                            AppGlobalData.getCurrentSigNetwork()!!.nid,
                            bean.contentId
                        )
                    // A missing record means local data is stale, so a refresh starts and the
                    // method returns without checking later items, leaving the upload to the
                    // refresh observer.
                    if (createPublish==null){
                        RxBus.send(UpdateProjectListEvent(true, 0, false))
                        // Disposing first drops any earlier wait;
                        // CompleteRefreshObserver.onSubscribe then stores the new subscription in
                        // this same field.
                        activity.centreRefreshPagesDisposable?.dispose()
                        RxBus.toObservable(CompleteRefreshNetworkEvent::class.java).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(
                            CompleteRefreshObserver(activity,result)
                        )
                        return
                    }

                } else if (bean.contentType == CentreScreenItemBean.SCENE_CONTENT_TYPE) {
                    // A scene is looked up by network nid and scene number taken from contentId.
                    val mDbScene = MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        bean.contentId
                    )
                    if (mDbScene == null){
                        RxBus.send(UpdateProjectListEvent(true, 0, false))
                        activity.centreRefreshPagesDisposable?.dispose()
                        RxBus.toObservable(CompleteRefreshNetworkEvent::class.java).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(
                            CompleteRefreshObserver(activity,result)
                        )
                        return
                    }
                } else if (bean.contentType == CentreScreenItemBean.LIGHT_CONTENT_TYPE) {
                    // For lights, contentId is used as the element's unicast address.
                    val mDbLightElement = MeshNetworkDb.getLightElementDbTransfer().selectByNidAndUnicast(
                        AppGlobalData.getCurrentSigNetwork()!!.nid,
                        bean.contentId
                    )

                    if (mDbLightElement == null){
                        RxBus.send(UpdateProjectListEvent(true, 0, false))
                        activity.centreRefreshPagesDisposable?.dispose()
                        RxBus.toObservable(CompleteRefreshNetworkEvent::class.java).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(
                            CompleteRefreshObserver(activity,result)
                        )
                        return
                    }

                }
            }
        }
        // Reached only when no checked item was missing, so the upload is sent without waiting for
        // a refresh.
        RxBus.send(UploadCentreScreenPage(result))
    }
}
