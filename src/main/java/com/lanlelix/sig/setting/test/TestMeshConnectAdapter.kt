/*
 * A tree adapter for the mesh test screen, in which title nodes expand into device child nodes and
 * each kind is drawn by its own provider. Taps on the test button and the result icon are reported
 * through the child-click listener.
 */
package com.lanlelix.sig.setting.test

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandTestMeshChildN
import com.lanlelix.sig.bean.ExpandTitleN

class TestMeshConnectAdapter(nList: MutableList<ExpandTitleN>): BaseNodeAdapter(nList as MutableList<BaseNode>) {
    /**
     * Type 1 matches TestMeshChildProvider.itemViewType, and any node that is neither a title nor
     * a child gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node: BaseNode = data[position]
        if (node is ExpandTitleN) {
            return 0
        } else if (node is ExpandTestMeshChildN) {
            return 1
        }
        return -1
    }

    /**
     * Holds the same provider instance that is registered below, so other code can reach it after
     * construction.
     */
    var testMeshChildProvider: TestMeshChildProvider? = null

    init {
        addFullSpanNodeProvider(TestMeshTitleProvider())
        testMeshChildProvider = TestMeshChildProvider()
        addNodeProvider(testMeshChildProvider!!)
        addChildClickViewIds(R.id.tv_test_mesh_connect_test)
        addChildClickViewIds(R.id.iv_test_mesh_connect_result)
    }
}
