/*
 * Draws view type 1 rows (publisher child nodes) for NewGroupManagerAdapter, which routes
 * ExpandSigPublisherChildN nodes here. convert casts the node and picks its image through a
 * fallback chain. The chain tries the publisher image URL, then AppInitUtil.roomDefaultPic by
 * imageType, then, only for publishType 3, a zone icon list stored as JSON in SPUtils under
 * SP_SYSTEM_ICON_ZONE, and finally other_room. It then writes the name and subscription count and
 * sets a status icon from hide and publishType.
 */
package com.lanlelix.sig.group.manager

import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandSigPublisherChildN
import com.lanlelix.sig.bean.http.IconData
import com.lanlelix.sig.util.AppInitUtil
import com.lanlelix.sig.util.GlideUtils

class GroupManagerChildProvider : BaseNodeProvider() {
    /**
     * Must equal the value NewGroupManagerAdapter.getItemType returns for
     * ExpandSigPublisherChildN, or these nodes are not sent to this provider.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_group_manager

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Unchecked cast: it throws ClassCastException if a node of another type is routed to view
        // type 1.
        val sigPublisherChildN = item as ExpandSigPublisherChildN

        if (!TextUtils.isEmpty(sigPublisherChildN.sigPublisher.image)) {
            GlideUtils.load(
                sigPublisherChildN.sigPublisher.image,
                helper.getView<ImageView>(R.id.iv_group_manager_item)
            )
        } else {
            // Uses roomDefaultPic, not the sceneDefaultPic list that GroupManagerAdapter uses. The
            // bounds check rejects negative or too-large imageType values before indexing.
            if (sigPublisherChildN.sigPublisher.imageType >= 0 && sigPublisherChildN.sigPublisher.imageType <= AppInitUtil.roomDefaultPic.size - 1) {
                GlideUtils.load(
                    AppInitUtil.roomDefaultPic[sigPublisherChildN.sigPublisher.imageType],
                    helper.getView<ImageView>(R.id.iv_group_manager_item)
                )
            } else if (sigPublisherChildN.sigPublisher.publishType == 3) {
                // Reached only when imageType is outside roomDefaultPic and publishType is 3. The
                // stored JSON is read and parsed again on every bind.
                val zoneIconSP = SPUtils.getInstance().getString(AppGlobalData.SP_SYSTEM_ICON_ZONE)
                if (!TextUtils.isEmpty(zoneIconSP)) {
                    // The TypeToken keeps the full generic list type, which Gson needs because
                    // List<IconData> is erased at runtime.
                    val listType = object : TypeToken<List<IconData?>?>() {
                    }.getType()
                    val iconsData = GsonUtils.fromJson<MutableList<IconData>>(zoneIconSP, listType)
                    // indices covers both ends of the range. With 3 stored icons, imageType 0 to 2
                    // loads that icon's url, and anything else loads other_room.
                    if (sigPublisherChildN.sigPublisher.imageType in iconsData.indices) {
                        GlideUtils.load(
                            iconsData[sigPublisherChildN.sigPublisher.imageType].url,
                            helper.getView<ImageView>(R.id.iv_group_manager_item)
                        )
                    } else {
                        GlideUtils.load(
                            R.mipmap.other_room,
                            helper.getView<ImageView>(R.id.iv_group_manager_item)
                        )
                    }
                } else {
                    GlideUtils.load(
                        R.mipmap.other_room,
                        helper.getView<ImageView>(R.id.iv_group_manager_item)
                    )
                }
            } else {
                GlideUtils.load(
                    R.mipmap.other_room,
                    helper.getView<ImageView>(R.id.iv_group_manager_item)
                )
            }
        }
        helper.setText(R.id.tv_group_manager_item_name, sigPublisherChildN.sigPublisher.name)
        // Shows how many subscriptions the publisher has, as text.
        helper.setText(
            R.id.tv_group_manager_item_light_count,
            "" + sigPublisherChildN.sigPublisher.subscriptions.size
        )

        // When hide is 0, publishType 2 shows light_on and any other publishType shows
        // emergency_mode. Any nonzero hide shows the eye-hide icon instead.
        if (sigPublisherChildN.sigPublisher.hide == 0) {
            helper.setImageResource(
                R.id.iv_group_manager_item_light,
                if (sigPublisherChildN.sigPublisher.publishType == 2) R.mipmap.light_on else R.mipmap.emergency_mode
            ) // 常规
        } else {
            helper.setImageResource(R.id.iv_group_manager_item_light, R.mipmap.icon_eye_hide)
        }
    }
}
