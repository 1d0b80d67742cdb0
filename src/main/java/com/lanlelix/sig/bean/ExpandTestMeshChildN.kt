/*
 * Leaf row for one mesh node carrying mutable send state: a sending flag, counts, a limit of 10 by
 * default, TTL values and send subscriptions.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import io.reactivex.disposables.Disposable
import no.nordicsemi.android.meshprovisioner.table.SigNode

class ExpandTestMeshChildN(
    var sigNode: SigNode,
    var isSending: Boolean = false,
    var successNum: Int = -1,
    var failNum: Int = 0,
    var maxStateNum: Int = 10,
    var ttls: MutableList<Int>? = null,
    var sendDisposables: MutableList<Disposable>? = mutableListOf()
) : BaseNode(){
    override val childNode: MutableList<BaseNode>? get() = null
}
