/*
 * Binds one child row of the selection list, showing the name of the node's payload and mirroring
 * its selectCode in a checkbox. The node's contentType decides which payload class is expected.
 * The checkbox listener writes the user's choice back into the node, so the title row and any code
 * reading selectCode see it.
 */
package com.lanlelix.sig.base.select

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.CentreScreenItemBean
import com.lanlelix.sig.scene.create.devicelist.RGSLSelectChildN
import com.lanlelix.sig.widget.ImageCheckBox
import no.nordicsemi.android.meshprovisioner.table.LightElement
import no.nordicsemi.android.meshprovisioner.table.SigPublisher
import no.nordicsemi.android.meshprovisioner.table.SigScene

class BaseSelectChildProvider: BaseNodeProvider() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_base_select_child

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        val view = helper.getView<ImageCheckBox>(R.id.icb_select_expand_child_select)
        val n = baseNode as RGSLSelectChildN
        // Room and group share the SigPublisher name. If the payload is not the expected class, or
        // the type matches no branch, this call leaves the title text as it was.
        when(n.contentType){
            CentreScreenItemBean.ROOM_CONTENT_TYPE,CentreScreenItemBean.GROUP_CONTENT_TYPE->{
                if (n.contentUiAny is SigPublisher){
                    helper.setText(R.id.tv_select_expand_child_title,(n.contentUiAny as SigPublisher).name)
                }
            }
            CentreScreenItemBean.SCENE_CONTENT_TYPE->{
                if (n.contentUiAny is SigScene){
                    helper.setText(R.id.tv_select_expand_child_title,(n.contentUiAny as SigScene).name)
                }
            }
            CentreScreenItemBean.LIGHT_CONTENT_TYPE->{
                if (n.contentUiAny is LightElement){
                    helper.setText(R.id.tv_select_expand_child_title,(n.contentUiAny as LightElement).name)
                }
            }

        }
        // Only selectCode 1 shows as checked, so 0 and -1 both look unchecked. A toggle always
        // stores 1 or 0.
        view.isChecked = n.selectCode == 1
        view.setOnCheckedChangeListener { _, isChecked ->
            n.selectCode = if(isChecked) 1 else 0
        }
    }

}
