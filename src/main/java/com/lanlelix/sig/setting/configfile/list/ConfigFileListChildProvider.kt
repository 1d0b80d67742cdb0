/*
 * Binds one config file child row with a corridor or floorplan icon, a name and detail line, a
 * lock indicator and a ViewSwitcher that marks the selected row. Non-template files (isTemplate 0)
 * show their own name and a detail made of an owner prefix plus type text, while other files hide
 * the detail and use the type name as the row name. ConfigFileListAdapter sets selectConfigId, and
 * the row whose configId equals it shows child 1 of the switcher.
 */
package com.lanlelix.sig.setting.configfile.list

import android.widget.ViewSwitcher
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.ExpandConfigFileListChildN
import com.lanlelix.sig.util.DbDataUtil

class ConfigFileListChildProvider :
    BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.item_config_file_list_child


    /**
     * -1 stands for no selection, the same value ConfigFileListAdapter checks for.
     */
    var selectConfigId: Long = -1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val conChildN = item as ExpandConfigFileListChildN
        helper.setImageResource(R.id.iv_item_config_file_list_image, if(conChildN.configFile.isCorridorType) R.mipmap.corridor else R.mipmap.floorplan)
        if (conChildN.configFile.isTemplate == 0) {
            helper.setVisible(R.id.tv_item_config_file_list_detail, true)

            // 设置floor list detail内容
            var fldtStringValue =
                if (conChildN.configFile.uid.equals(
                        AppGlobalData.getSigUser()!!.getUid()
                    )
                ) {
                    ""
                } else {
                    conChildN.configFile.userName + ":"
                }
            if(conChildN.configFile.isCorridorType) {
                // Only scene types 2 and 3 add text. Any other corridor scene type leaves just the
                // owner prefix, which is empty for the user's own files.
                when (conChildN.configFile.sceneType) {
                    2 -> {
                        fldtStringValue += context.getString(R.string.HY_FloorplanCorridorTriLevel)
                    }
                    3 -> {
                        fldtStringValue += context.getString(R.string.HY_FloorplanCorridorDaylight)
                    }
                }
                helper.setText(
                    R.id.tv_item_config_file_list_detail, "" +
                            fldtStringValue
                )
            } else {
                // Non-corridor files take their type text from DbDataUtil.
                fldtStringValue += DbDataUtil.getConfigFileTypeName(conChildN.configFile)
                helper.setText(
                    R.id.tv_item_config_file_list_detail, "" +
                            fldtStringValue
                )
            }

            helper.setText(R.id.tv_item_config_file_list_name, conChildN.configFile.name)


        }
        else {
            helper.setVisible(R.id.tv_item_config_file_list_detail, false)

            helper.setText(R.id.tv_item_config_file_list_name, DbDataUtil.getConfigFileTypeName(conChildN.configFile))
        }

        // The lock view is hidden for the current user's own files and shown for files owned by
        // anyone else.
        helper.setGone(
            R.id.vs_item_config_file_list_lock,
            conChildN.configFile.uid.equals(AppGlobalData.getSigUser()!!.getUid())
        )

        val viewSwitcher = helper.getView<ViewSwitcher>(R.id.vs_item_config_file_list_go)

        // Both branches set the switcher, so a recycled view never keeps another row's selection
        // state.
        if (conChildN.configFile.configId == selectConfigId) {
            viewSwitcher.setDisplayedChild(1)
        }
        else {
            viewSwitcher.setDisplayedChild(0)
        }
    }

}
