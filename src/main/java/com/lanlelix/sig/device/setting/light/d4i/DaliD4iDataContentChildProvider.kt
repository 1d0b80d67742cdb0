/*
 * Binds one D4i content child row: its title, its value text and the value's colour. A default
 * value shows "-" in dark gray, and any other value shows contentStr in the theme colour. A failed
 * item then turns the value red in either case, and the "go" marker follows isShowGo.
 */
package com.lanlelix.sig.device.setting.light.d4i

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandDaliD4iContentChildN

class DaliD4iDataContentChildProvider: BaseNodeProvider() {
    /**
     * Must equal the 1 that DaliD4iDataContentAdapter.getItemType returns for
     * ExpandDaliD4iContentChildN.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_dali_d4i_content_child

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val e = item as ExpandDaliD4iContentChildN
        helper.apply {
            setText(R.id.tvDaliD4iContentTitle, e.title)
            if (e.isDefaultValue){
                setTextColor(R.id.tvDaliD4iContentContent, ContextCompat.getColor(context, R.color.gray_dark))
                setText(R.id.tvDaliD4iContentContent, "-")
            }else{
                setTextColor(R.id.tvDaliD4iContentContent, ContextCompat.getColor(context, R.color.theme_color))
                setText(R.id.tvDaliD4iContentContent, e.contentStr)
            }
            // This check runs after the text is set, so red overrides both colours. For example,
            // isDefaultValue true and hasFail true gives a red "-".
            if (e.hasFail){
                setTextColor(R.id.tvDaliD4iContentContent, ContextCompat.getColor(context, R.color.red))
            }else if (!e.isDefaultValue){
                setTextColor(R.id.tvDaliD4iContentContent, ContextCompat.getColor(context, R.color.theme_color))
            }
            // In this library setVisible(false) makes the view invisible rather than gone, so the
            // marker's space is kept.
            setVisible(R.id.tvDaliD4iContentGo, e.isShowGo)
        }
    }
}
