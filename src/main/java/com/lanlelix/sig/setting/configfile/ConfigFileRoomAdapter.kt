/*
 * Binds each ConfigFileRoomBean to one room row. The row shows a status dot colored by the room's
 * config flag, the room image, the room name, a corridor icon, and the config file's name with its
 * modify time. Because RecyclerView reuses rows, every optional view is first reset and then set
 * again for the current item.
 */
package com.lanlelix.sig.setting.configfile

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ConfigFileRoomBean
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.DbDataUtil
import com.lanlelix.sig.util.GlideUtils

class ConfigFileRoomAdapter(data: MutableList<ConfigFileRoomBean>) : // 布局文件
    BaseQuickAdapter<ConfigFileRoomBean, BaseViewHolder>(
        R.layout.item_config_file_room,
        data
    ) {
    protected override fun convert(holder: BaseViewHolder, item: ConfigFileRoomBean) {
        // The dot shows only when configId > 0 and a config file exists. Flag 1 gives red, flag 2
        // gives pale red, and any other flag gives the theme color.
        holder.setVisible(R.id.v_red_item_config_file,false)
        if(item.room.getConfigId() > 0&&item.configFile!=null){
            holder.setVisible(R.id.v_red_item_config_file,true)
            if (item.room.getConfigFlag() == 1) {
                holder.getView<View>(R.id.v_red_item_config_file).background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_red_circle
                    )
            } else if (item.room.getConfigFlag() == 2) {
                holder.getView<View>(R.id.v_red_item_config_file).background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_pale_red_circle
                    )
            } else {
                holder.getView<View>(R.id.v_red_item_config_file).background =
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.shape_theme_circle
                    )
            }
        }
        // Publish type 1 takes room default pictures, and any other type takes scene defaults.
        // imageType indexes that array when in range: with 5 entries, 0..4 are used, while -1 or 5
        // fall back to other_room.
        var roomDefaultPic: Array<Int>
        if (item.room.getPublishType() == 1) roomDefaultPic =
            AppInitUtil.roomDefaultPic else roomDefaultPic = AppInitUtil.sceneDefaultPic
        // A non-empty image path always wins over imageType.
        if (!TextUtils.isEmpty(item.room.getImage())) {
            GlideUtils.load(
                item.room.getImage(),
                holder.getView<ImageView>(R.id.iv_item_config_file_image)
            )
        } else if (item.room.getImageType() >= 0 && item.room
                .getImageType() <= roomDefaultPic.size - 1
        ) {
            //默认图片
            GlideUtils.load(
                roomDefaultPic[item.room.getImageType()],
                holder.getView<ImageView>(R.id.iv_item_config_file_image)
            )
        } else {
            //没有选择图片,使用其他图
            GlideUtils.load(R.mipmap.other_room, holder.getView<ImageView>(R.id.iv_item_config_file_image))
        }
        holder.setText(R.id.tv_item_config_file_room_name, item.room.getName())

        // The corridor icon is hidden first and shown only for a corridor config file.
        holder.setVisible(R.id.iv_item_config_file_room_corridor, false)
        if (item.configFile != null) {
            holder.setVisible(
                R.id.iv_item_config_file_room_corridor,
                item.configFile!!.isCorridorType
            )
        }
        if (item.configFile == null) {
            holder.setText(
                R.id.tv_item_config_file_detail,
                context.getString(R.string.HY_FloorplanNotConfigFile)
            ) // 修改文本
        } else {
            var name = item.configFile!!.name
            // Template files (isTemplate == 1) show the scene type name from getSceneTypeName
            // instead of their stored name.
            if (item.configFile!!.isTemplate == 1) {
                name = DbDataUtil.getSceneTypeName(
                    item.configFile!!.getSceneType(),
                    item.configFile!!.isCorridorType
                )
            }
            // The modify time is read from getDate as milliseconds and formatted as "yyyy-MM-dd
            // HH:mm" on a second line.
            holder.setText(
                R.id.tv_item_config_file_detail,
                name + "\n" + context.getString(R.string.HY_ConfigFileModifyTime) + ":" + TimeUtils.millis2String(
                    item.configFile!!.getDate(),
                    "yyyy-MM-dd HH:mm"
                )
            ) // 修改文本
        }
    }
}
