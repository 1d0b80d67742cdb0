/*
 * Turns a cell's content type and id, as given by the server, into the object a grid cell shows,
 * either by looking it up in the mesh database of the current network or by building one of the
 * fixed scenes in place. All the work happens in the constructor, which stores the three values
 * and then picks a branch by contentType to fill contentUiAny. When a lookup finds nothing or the
 * type is unknown, the cell is changed in place to NOT_VIEW_CONTENT_TYPE with contentId -1, so
 * callers must read the corrected type instead of the one they passed.
 */
package com.lanlelix.sig.bean.http

import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.MyApplication
import com.lanlelix.sig.R
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.util.SendMessageUtil
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb
import no.nordicsemi.android.meshprovisioner.table.SigScene

class CentreScreenItemBean {
    /**
     * These are the type codes the constructor compares contentType against; any other value ends
     * up as NOT_VIEW_CONTENT_TYPE.
     */
    companion object{
        val NOT_VIEW_CONTENT_TYPE=-1//不显示什么
        val ROOM_CONTENT_TYPE=1//房间
        val GROUP_CONTENT_TYPE=2//群组
        val SCENE_CONTENT_TYPE=3//场景
        val LIGHT_CONTENT_TYPE=4//照明分类|开关
        val TIME_CONTENT_TYPE = 5//时间
    }
    ///服务器给的内容
    var contentType=-1
    /**
     * This is the slot index of the cell within its page grid; CentreScreenPagerBean places cells
     * by it and may renumber it.
     */
    var itemPosition=0
    var contentId=0
    var isDragItem=false

    /**
     * The constructor does not set this, so it keeps its empty default unless it is assigned
     * later.
     */
    var contentJson: String? =""
   ///按contentType和contentId在数据库中查询到的显示数据 -1:什么也不显示
   //,1=房间， 2=群组, 3=场景, 4=照明分类 |开关
   var contentUiAny: Any =Any()



    /**
     * Database branches call AppGlobalData.getCurrentSigNetwork()!!, so a current network must be
     * set before this runs or those branches throw NullPointerException; the all-lightness address
     * and the fixed scene ids do not make that call here.
     */
    constructor(contentType:Int,itemPosition:Int,contentId:Int) {
        this.contentType=contentType
        this.itemPosition=itemPosition
        this.contentId=contentId

        if(contentType==NOT_VIEW_CONTENT_TYPE){
            contentUiAny=Any()
        }else if(contentType==ROOM_CONTENT_TYPE|| contentType==GROUP_CONTENT_TYPE){
            // The all-lightness address is not looked up by id; its display object is built from
            // DbDataUtil.getAllLightSigPublisher(2).
            if(contentId==SendMessageUtil.ALL_LIGHTNESS_ADDRESS){
                contentUiAny=DbDataUtil.getHomeRoom(DbDataUtil.getAllLightSigPublisher(2))
            }else{
                // Rooms and groups share one lookup keyed by network nid with contentId as the
                // room id, and the row is wrapped by DbDataUtil.getHomeRoom for display.
                val sigPublisher = MeshNetworkDb.getSigPublisherDbTransfer().selectByNidAndRoomId(AppGlobalData.getCurrentSigNetwork()!!.nid, contentId)
                if(sigPublisher!=null){
                    contentUiAny=DbDataUtil.getHomeRoom(sigPublisher)
                }else{
                    LogUtil.i("数据库找不到房间、群组去掉这个数据 contentId:"+contentId)
                    // Changing the type here makes a missing room show as an empty cell instead of
                    // failing; the scene and light branches follow the same pattern.
                    this.contentType= NOT_VIEW_CONTENT_TYPE
                    this.contentId=-1
                    contentUiAny=Any()
                }
            }
        }else if(contentType== SCENE_CONTENT_TYPE){
            // Fixed scene ids are built on the spot from a localized name, the id and a number,
            // without touching the database; only the remaining ids are looked up.
            if(contentId==DbDataUtil.K10Lightness_SceneID){
                contentUiAny=SigScene(MyApplication.getInstance().getString(R.string.HY_10On), DbDataUtil.K10Lightness_SceneID, 11)
            }else if(contentId==DbDataUtil.K75Lightness_SceneID){
                contentUiAny=SigScene(MyApplication.getInstance().getString(R.string.HY_75On), DbDataUtil.K75Lightness_SceneID, 9)
            }else if(contentId==DbDataUtil.KHalfLightness_SceneID){
                contentUiAny=SigScene(MyApplication.getInstance().getString(R.string.HY_HalfOn), DbDataUtil.KHalfLightness_SceneID, 1)
            }else if(contentId==DbDataUtil.KAllLightness_SceneID){
                contentUiAny=SigScene(MyApplication.getInstance().getString(R.string.HY_AllOn), DbDataUtil.KAllLightness_SceneID, 21)
            }else if(contentId==DbDataUtil.KOffLightness_SceneID){
                contentUiAny=SigScene(MyApplication.getInstance().getString(R.string.HY_AllOff), DbDataUtil.KOffLightness_SceneID, 20)
            }else if(contentId==DbDataUtil.SV_T1_SceneID){
                contentUiAny=SigScene(MyApplication.getInstance().getString(R.string.HY_T1SceneForProfile), DbDataUtil.SV_T1_SceneID, 22)
            }else if(contentId==DbDataUtil.SV_T2_SceneID){
                contentUiAny=SigScene(MyApplication.getInstance().getString(R.string.HY_T2SceneForProfile), DbDataUtil.SV_T2_SceneID, 22)
            }else{
                val sigScene =
                    MeshNetworkDb.getSigSceneDbTransfer().selectSceneByNidAndScene(AppGlobalData.getCurrentSigNetwork()!!.nid, contentId)
                if(sigScene!=null){
                    contentUiAny=sigScene
                }else{
                    LogUtil.i("数据库找不到场景 去掉这个数据 contentId:"+contentId)
                    this.contentType= NOT_VIEW_CONTENT_TYPE
                    this.contentId=-1
                    contentUiAny=Any()
                }
            }

        }else if(contentType== LIGHT_CONTENT_TYPE){
            // For lights, contentId is used as the unicast address in the lookup.
            val lightElementExtVo =
                MeshNetworkDb.getLightElementDbTransfer().selectExtVoByNidAndUnicast(AppGlobalData.getCurrentSigNetwork()!!.nid, contentId)
            if(lightElementExtVo!=null){
                contentUiAny=lightElementExtVo
            }else{
                LogUtil.i("数据库找不到灯 去掉这个数据 contentId:"+contentId)
                this.contentType= NOT_VIEW_CONTENT_TYPE
                this.contentId=-1
                contentUiAny=Any()
            }
        }else if(contentType== TIME_CONTENT_TYPE){
            // Time cells keep their type and need no data object, unlike the unknown-type case
            // below, which is changed to NOT_VIEW_CONTENT_TYPE.
            contentUiAny=Any()
        }
        else{
            //其他类型都不显示
            this.contentType= NOT_VIEW_CONTENT_TYPE
            this.contentId=-1
            contentUiAny=Any()
        }


    }
    /**
     * This pairs a type with an id, with no position or display data.
     */
    data class CentreScreenSelectedBean(
        var contentType:Int,
        var contentId:Int
    )
    /**
     * This is a page as plain values: a numberX by numberY grid, the page position, and its cells
     * as UploadPagesItem, which also carries contentJson and does no database lookup.
     */
    data class UploadPages(
        val numberX: Int,
        val numberY: Int,
        var position: Int,
        val items: List<UploadPagesItem>
    )

    data class UploadPagesItem(
        val contentId: Int,
        val contentJson: String?,
        val contentType: Int,
        val itemPosition: Int
    )


}
