/*
 * Expandable header node that holds an emergency title bean and the child nodes listed under it.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class ExpandRoomEmergencyTitleN(
    override val childNode: MutableList<BaseNode>?,
    val titleBean: RoomEmergencyTitleBean
) : BaseExpandNode()
