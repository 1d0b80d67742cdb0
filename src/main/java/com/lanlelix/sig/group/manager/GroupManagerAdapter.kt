/*
 * Binds one HomeRoomBean to each row of a BaseQuickAdapter list by choosing an image for the row's
 * publisher, showing the publisher name and printing the bean's node count. The image is chosen in
 * order: the publisher's own image when it is non-empty, then the AppInitUtil.sceneDefaultPic
 * entry indexed by imageType, then the other_room mipmap. When sigPublisher is null, neither image
 * nor name is set and only the count is written.
 */
package com.lanlelix.sig.group.manager

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.HomeRoomBean
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.GlideUtils

class GroupManagerAdapter(layoutResId: Int, data: MutableList<HomeRoomBean>) :
    BaseQuickAdapter<HomeRoomBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: HomeRoomBean) {
        if (item.sigPublisher != null) {
            if (!TextUtils.isEmpty(item.sigPublisher?.image)) {
                GlideUtils.load(
                    item.sigPublisher?.image,
                    helper.getView<ImageView>(R.id.iv_group_manager_item)
                )
            } else {
                // The two bounds keep imageType a valid index. For example, with 5 scene pictures,
                // imageType 0 to 4 selects a picture, while -1 or 5 falls through to other_room.
                if (item.sigPublisher!!.imageType >= 0 && item.sigPublisher!!.imageType <= AppInitUtil.sceneDefaultPic.size -1) {
                    GlideUtils.load(
                        AppInitUtil.sceneDefaultPic[item.sigPublisher!!.imageType],
                        helper.getView<ImageView>(R.id.iv_group_manager_item)
                    )
                } else {
                    GlideUtils.load(
                        R.mipmap.other_room,
                        helper.getView<ImageView>(R.id.iv_group_manager_item)
                    )
                }
            }
            helper.setText(R.id.tv_group_manager_item_name, item.sigPublisher?.name)
        }
        // The count is written even when sigPublisher is null, so every bound row gets this text.
        helper.setText(R.id.tv_group_manager_item_light_count, "${item.nodeCount}")
    }
}
