/*
 * Renders the list built by PushListActivity with two row types. Header rows show a publisher
 * name, and normal rows show a push element's name with a fixed push icon.
 */
package com.lanlelix.sig.setting.push

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.PushListBean
import com.lanlelix.sig.widget.InfoTextLL

class PushListAdapter : BaseSectionQuickAdapter<PushListBean, BaseViewHolder> {

    constructor(layoutId: Int, headResId: Int, listData: MutableList<PushListBean>) : super(
        headResId,
        listData
    ) {
        // The header layout goes to the super constructor and the normal row layout is set here.
        setNormalLayout(layoutId)
        addChildClickViewIds(R.id.ll_layout_icon_text)
    }


    override fun convertHeader(helper: BaseViewHolder, item: PushListBean) {
        helper.setText(R.id.tv_device_main_title, item.header)
    }

    override fun convert(helper: BaseViewHolder, item: PushListBean) {
        val groupLayout = helper.getView<InfoTextLL>(R.id.itll_icon_text_ll)
        // Normal rows need t, so the !! throws if one arrives without it.
        groupLayout.setTitleText(item.t!!.name)
        helper.setImageResource(R.id.iv_icon_text_ll, R.mipmap.main_push)

    }
}
