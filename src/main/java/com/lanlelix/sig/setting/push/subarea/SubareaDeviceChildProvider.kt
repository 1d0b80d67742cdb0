/*
 * Binds one device child node, view type 1, in a node-tree list of subarea devices. The icon comes
 * from the device definition that DeviceManager picks by companyId, hardwareVersion and
 * deviceType. The title and edit time come from the node's subareaJson, parsed with Gson into
 * SubareaParamsBean.
 */
package com.lanlelix.sig.setting.push.subarea

import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandSigNodeChildN
import com.lanlelix.sig.bean.SubareaParamsBean
import com.lanlelix.sig.protocol.DeviceManager
import com.lanlelix.sig.util.GlideUtils

class SubareaDeviceChildProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_subarea_node

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws if a node of another class is routed to view type 1.
        val node = item as ExpandSigNodeChildN
        val icon = helper.getView<ImageView>(R.id.iv_icon)
        GlideUtils.loadDeviceInfo(
            DeviceManager.getDeviceWithDeviceType(
                node.sigNode.companyId,
                node.sigNode.hardwareVersion,
                node.sigNode.deviceType
            ).icon, icon
        )
        // subareaJson is parsed again on every bind and is not cached on the node.
        val subareaParamsBean: SubareaParamsBean = GsonUtils.fromJson(
            node.sigNode.subareaJson,
            SubareaParamsBean::class.java
        )
        helper.setText(R.id.tv_title, subareaParamsBean.name)
        // editTime is read as seconds and multiplied by 1000 for millis2String, so an editTime of
        // 60 becomes 60000 ms, one minute after the epoch.
        val deviceType =
            node.sigNode.name + " (" + node.sigNode.deviceInfo.deviceName + ")\n" + context.getString(
                R.string.HY_EditTime
            ) + ":" + TimeUtils.millis2String(subareaParamsBean.editTime * 1000)
        helper.setText(R.id.tv_title_des, deviceType)
    }

}
