/*
 * Expandable header item that receives its child items at construction and keeps a SigNode.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.SigNode

class ExpandEnOceanTitleBaseN(override val childNode: MutableList<BaseNode>?, val sigNode: SigNode) :
    BaseNode()
