/*
 * Leaf list item that wraps one ConfigFile; its null childNode means it never expands.
 */
package com.lanlelix.sig.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import no.nordicsemi.android.meshprovisioner.table.ConfigFile

class ExpandConfigFileListChildN(
    var configFile: ConfigFile
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() = null
}
