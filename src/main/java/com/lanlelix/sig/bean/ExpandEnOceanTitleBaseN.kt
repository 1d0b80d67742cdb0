package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.SigNode

class ExpandEnOceanTitleBaseN(private val childNode: List<BaseNode ?>?, val sigNode: SigNode) :
    BaseNode() {
    /**
     * Returns the list given to the constructor; null, or null entries, pass through unchanged.
     */
    override fun getChildNode(): List<BaseNode ?>? {
        return childNode
    }
}
