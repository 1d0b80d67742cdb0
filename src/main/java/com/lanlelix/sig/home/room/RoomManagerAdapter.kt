/*
 * Binds each HomeRoomBean to one room row or tile: it loads the room's picture through GlideUtils
 * and shows the room's name and device count, using whichever layout resource the caller passes
 * in.
 */
package com.lanlelix.sig.home.room

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.GlideUtils

class RoomManagerAdapter(layoutResId: Int, data: MutableList<HomeRoomBean>) :
    BaseQuickAdapter<HomeRoomBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: HomeRoomBean) {
        val room = item.sigPublisher
        if (room != null) {
            // A non-empty custom image takes priority. Otherwise imageType indexes
            // AppInitUtil.roomDefaultPic: with five default pictures, imageType 0 to 4 loads a
            // default, while 5 or -1 falls back to other_room.
            if (!TextUtils.isEmpty(room.image))
                GlideUtils.load(
                    room.image,
                    helper.getView<ImageView>(R.id.iv_room_manager_item)
                )
            else{
                if (room.imageType >=0) {
                    if (room.imageType <= AppInitUtil.roomDefaultPic.size - 1)
                        GlideUtils.load(
                            AppInitUtil.roomDefaultPic.get(room.imageType),
                            helper.getView<ImageView>(R.id.iv_room_manager_item)
                        )
                    else
                        GlideUtils.load(
                            R.mipmap.other_room,
                            helper.getView<ImageView>(R.id.iv_room_manager_item)
                        )
                }else
                    GlideUtils.load(
                        R.mipmap.other_room,
                        helper.getView<ImageView>(R.id.iv_room_manager_item)
                    )
            }
            helper.setText(
                R.id.tv_room_manager_name,
                room.name

            )
        }
        // Set even when sigPublisher is null, in which case the image and name keep whatever the
        // recycled view last showed. A nodeCount of -1 is displayed as All.
        helper.setText(
            R.id.tv_room_manager_count,
            if (item.nodeCount == -1) "All" else item.nodeCount.toString()
        )
    }
}
