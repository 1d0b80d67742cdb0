/*
 * Leaf row carrying a list of push elements; it has no children.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.SigPushElement

class ExpandSVDevicePushChildN(
    var sigPushElementList: List<SigPushElement>
) : BaseNode(){
    override val childNode: MutableList<BaseNode>? get() = null
}
