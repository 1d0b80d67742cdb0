/*
 * Group header node holding a UserProject and the child list passed in, which may be null; that
 * list is what the adapter shows under the header.
 */
package com.lanlelix.sig.home.net.left

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.UserProject

class MainLeftNetworkTitleBean(childNode: MutableList<BaseNode>?, val titleBean: UserProject) : BaseExpandNode() {


    override val childNode: MutableList<BaseNode>? = childNode

}
