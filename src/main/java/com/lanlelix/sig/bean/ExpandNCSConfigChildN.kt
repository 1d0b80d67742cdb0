/*
 * Expandable list node holding one app config bean and a mutable selection flag.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.bean.http.ncs.NCSMngAppConfigListBean

/**
 * Because childNode follows the defaulted isSelected, callers can skip isSelected only by passing
 * childNode as a named argument.
 */
class ExpandNCSConfigChildN(
    val configBean: NCSMngAppConfigListBean,
    var isSelected: Boolean = false,
    override val childNode: MutableList<BaseNode>?
) : BaseExpandNode()
