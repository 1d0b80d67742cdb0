/*
 * Leaf node with no data; only its type tells rows apart.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class ExpandSVDeviceNetworkSettingChildN() : BaseNode(){
    override val childNode: MutableList<BaseNode>? get() = null
}
