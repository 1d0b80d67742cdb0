/*
 * Leaf list item that holds a SigSchedule and an existType status code; the companion names the
 * four code values.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.SigSchedule

class ExpandCheckSchedulingChildN(
    var sigSchedule: SigSchedule,
    var existType: Int//0 在group不存在 1不一致 2没有保存  3 一致
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() = null

    /**
     * These are the named codes for existType, from 0 (NOT_EXIST) to 3 (NORMAL); the constructor
     * accepts any Int.
     */
    companion object {
        //0 在group不存在 1不一致 2没有保存  3 一致
        val NOT_EXIST = 0
        val NOT_SAME = 1
        val NOT_SAVED = 2
        val NORMAL = 3
    }
}
