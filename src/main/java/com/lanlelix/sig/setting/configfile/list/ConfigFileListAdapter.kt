/*
 * Drives an expandable list of config files, where a full-span provider draws title nodes and
 * ConfigFileListChildProvider draws config file children. The selected config id lives in that
 * child provider, and this adapter stores and reads it through the provider, so the row highlight
 * and the lookup here always use the same value. The lookup walks top-level nodes in order and
 * also the children of each title node, returning the first node whose config id matches the
 * selection.
 */
package com.lanlelix.sig.setting.configfile.list

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.base.BaseTitleProvider
import com.lanlelix.sig.bean.ExpandConfigFileListChildN
import com.lanlelix.sig.bean.ExpandTitleN

class ConfigFileListAdapter(nList: MutableList<ExpandTitleN>) :
    BaseNodeAdapter(nList as MutableList<BaseNode>) {

    var configFileListChildProvider: ConfigFileListChildProvider? = null

    init {
        addFullSpanNodeProvider(BaseTitleProvider())
        configFileListChildProvider = ConfigFileListChildProvider()
        addNodeProvider(configFileListChildProvider!!)
    }

    /**
     * Type 1 matches ConfigFileListChildProvider's itemViewType; a node of any other class gets
     * -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return if (node is ExpandTitleN) {
            TYPE_LEVEL_0
        } else if (node is ExpandConfigFileListChildN) {
            TYPE_LEVEL_1
        } else -1
    }

    companion object {
        private const val TYPE_LEVEL_0 = 0
        private const val TYPE_LEVEL_1 = 1
    }

    fun setSelectedConfig(configId: Long){
        configFileListChildProvider?.selectConfigId = configId
    }
    fun getSelectedConfig(): Long {
        // -1 means no selection, and it is also returned if the provider is null.
        return configFileListChildProvider?.selectConfigId ?: -1
    }

    fun  getSelectExpandConfigFileListChildN(): ExpandConfigFileListChildN? {
        // A selection of -1 returns null at once, before any search.
        if(getSelectedConfig() == -1L){
            return null
        }
        if (!ObjectUtils.isEmpty(data)) {
            for (i in data.indices) {
                if (data[i] is ExpandTitleN) {
                    val titleN = data[i] as ExpandTitleN
                    if (titleN.childNode != null) {
                        // Every child of a title node is cast to ExpandConfigFileListChildN, so a
                        // title must hold only that type or the cast throws.
                        for (j in titleN.childNode!!.indices) {
                            val conChildN = titleN.childNode!![j] as ExpandConfigFileListChildN
                            if (conChildN.configFile.configId == getSelectedConfig()) {
                                return conChildN
                            }
                        }
                    }
                } else if (data[i] is ExpandConfigFileListChildN) {
                    val conChildN = data[i] as ExpandConfigFileListChildN
                    if (conChildN.configFile.configId == getSelectedConfig()) {
                        return conChildN
                    }
                }
            }
        }

        return null
    }
}
