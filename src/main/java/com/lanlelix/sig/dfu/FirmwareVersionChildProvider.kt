/*
 * Renders a child row of an expandable firmware-version list by inflating item_firmware_version
 * and filling tv_content from the FirmwareVersion held in the node.
 */
package com.lanlelix.sig.dfu

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandVersionChildN
import com.lanlelix.sig.bean.http.FirmwareVersion

class FirmwareVersionChildProvider : BaseNodeProvider() {

    override val layoutId: Int
        get() = R.layout.item_firmware_version

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Both casts throw ClassCastException if a node of another type, or one whose obj isn't a
        // FirmwareVersion, reaches this provider.
        val item = item as ExpandVersionChildN
        val firmwareVersion: FirmwareVersion = item.obj as FirmwareVersion
        // Description is added on a new line only when non-empty, e.g. content "A" with
        // description "B" shows "A\nB".
        val content: String = if (StringUtils.isEmpty(firmwareVersion.description)) {
            firmwareVersion.content
        } else {
            firmwareVersion.content + "\n" + firmwareVersion.description
        }
        helper.setText(R.id.tv_content, content)
    }


    /**
     * Child nodes reach this provider only when the adapter assigns them view type 1.
     */
    override val itemViewType: Int
        get() = 1
}
