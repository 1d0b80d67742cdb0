/*
 * Draws each rhythm child for view type 1, the type ImportThythmAdapter returns for
 * ExpandImportThythmChildN, by writing the rhythm's name as the title of an InfoTextLL in the item
 * layout.
 */
package com.lanlelix.sig.scene.create.importthythm

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandImportThythmChildN
import com.lanlelix.sig.widget.InfoTextLL

class ImportThythmChildProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.layout_text_content_text

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws on any other node type, so this provider must only receive items of view
        // type 1.
        val thythmChild = item as ExpandImportThythmChildN
        helper.getView<InfoTextLL>(R.id.info_tll_text_content_text).setTitleText(thythmChild.sigThythm.name)
    }
}
