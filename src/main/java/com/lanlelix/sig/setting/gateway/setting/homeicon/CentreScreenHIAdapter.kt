/*
 * Binds each CentreScreenHomeIconTag row of a draggable list: a title looked up through the host
 * activity, a select icon driven by item.choose, a tap-blocking overlay, an "invalid" content hint
 * and a spinner of the item's options. The spinner's listener writes the user's pick straight back
 * into item.options by setting choose, so whatever reads the same list later sees the choice.
 * Option names for types 2 and 3 come from the local mesh database of the current network.
 */
package com.lanlelix.sig.setting.gateway.setting.homeicon

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.AppGlobalData
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.http.CentreScreenHomeIconTag
import com.lanlelix.sig.bean.http.Option
import com.lanlelix.sig.util.ByteUtil
import com.lanlelix.sig.util.LogUtil
import com.lanlelix.sig.widget.TextContentTextLL
import com.lanlelix.sig.widget.TextSpinnerLL
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb

class CentreScreenHIAdapter(layoutResId: Int, data: MutableList<CentreScreenHomeIconTag>) :
    BaseQuickAdapter<CentreScreenHomeIconTag, BaseViewHolder>(layoutResId, data), DraggableModule {

    override fun convert(holder: BaseViewHolder, item: CentreScreenHomeIconTag) {
        val itemCentreScreenAppOptionTSLL =
            holder.getView<TextSpinnerLL>(R.id.tsll_item_centre_screen_app_options)
        val tctllItemCentreScreenAppName =
            holder.getView<TextContentTextLL>(R.id.tctll_item_centre_screen_app_name)
        val vItemCentreScreenAppView = holder.getView<View>(R.id.v_item_centre_screen_app_view)
        try {
            // If the adapter's context is not a CentreScreenHomeIconActivity, the cast throws and
            // the catch below only prints the trace, so no title is set in this bind.
            val typeNames =
                (this.context as CentreScreenHomeIconActivity).CSHI_TYPE_NAME
            val s: String = if (null != typeNames) {
                // A null lookup result, like a null map, shows "--".
                typeNames[item.type] ?: "--"
            } else {
                "--"
            }
            tctllItemCentreScreenAppName.setTitleText(s)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.setImageResource(
            R.id.iv_item_centre_screen_app_select, if (item.choose == 0) {
                R.mipmap.select_f
            } else {
                R.mipmap.select_t
            }
        )
        // The overlay appears only when the item has no options and its type is not 4, 5, 6 or 11.
        // For example, type 3 with an empty list shows it, but type 5 with an empty list does not.
        // Its empty click listener consumes taps so the row underneath gets none.
        if (item.options.isNullOrEmpty() && item.type != 4 && item.type != 5 && item.type != 6 && item.type != 11) {
            // 拦截点击事件
            vItemCentreScreenAppView.setOnClickListener { v: View? -> }
            vItemCentreScreenAppView.visibility = View.VISIBLE
        } else {
            vItemCentreScreenAppView.visibility = View.GONE
        }
        // Types 3, 7, 8, 9 and 10 show the invalid text unless some option has choose == 1. All
        // other types get empty content text.
        if (item.type == 3 || item.type == 7 || item.type == 8 || item.type == 9 || item.type == 10) {
            if (!item.options.isNullOrEmpty()) {
                val iterator: Iterator<Option> = item.options.iterator()
                // The scan stops at the first option whose choose is 1.
                var anyOptionChosenShow = false
                while (iterator.hasNext()) {
                    val option: Option = iterator.next()
                    if (option.choose == 1) {
                        anyOptionChosenShow = true
                        break
                    }
                }
                if (anyOptionChosenShow) {
                    tctllItemCentreScreenAppName.setContentText("")
                } else {
                    tctllItemCentreScreenAppName.setContentText(context.getString(R.string.HY_Invalid))
                }
            } else {
                tctllItemCentreScreenAppName.setContentText(context.getString(R.string.HY_Invalid))
            }
        } else {
            tctllItemCentreScreenAppName.setContentText("")
        }
        // The spinner appears only when the item itself is selected and has at least one option.
        if (item.choose == 1 && !item.options.isNullOrEmpty()) {
            itemCentreScreenAppOptionTSLL.setVisibility(View.VISIBLE)
            val options: MutableList<String?> = ArrayList()
            val iterator: Iterator<Option> = item.options.iterator()
            var tempSize = 0
            // Index of the first option with choose == 1. It stays -1 if none is chosen, and that
            // -1 is passed to setSelectedIndex. tempSize keeps it aligned with positions in
            // item.options.
            var initChooseIndex = -1
            while (iterator.hasNext()) {
                val option: Option = iterator.next()
                if (initChooseIndex == -1) {
                    if (option.choose == 1) {
                        initChooseIndex = tempSize
                    }
                }
                // This default stays for types other than 1 to 4, and for types 2 and 3 when the
                // database has no match.
                var optionName = context.getString(R.string.HY_UnknownType)
                when (option.type) {
                    1 -> {
                        optionName = context.getString(R.string.HY_CenterScreenSelfSensor)
                    }
                    // The lookup uses the current network's nid and option.mac parsed from hex to
                    // a long. The !! throws a NullPointerException if there is no current network.
                    2,3 -> {
                        // 本地数据库查找
                        val sigOceanLux =
                            MeshNetworkDb.getDatabase().sigOceanLuxDao().selectByNidAndAndMac(
                                AppGlobalData.getCurrentSigNetwork()!!.nid,
                                ByteUtil.hexStrToLong(option.mac)
                            )
                        if (null != sigOceanLux) {
                            optionName = sigOceanLux.name
                        } else {
                            LogUtil.e("服务器配置的 sigOceanLux 地址在本地数据库找不到")
                        }
                    }
                    4 -> {
                        optionName = option.name
                    }
                }
                // Options are added one per entry in iteration order, so spinner position i
                // matches the i-th entry of item.options.
                options.add(optionName)
                tempSize++
            }
            itemCentreScreenAppOptionTSLL.getSpinner().setItems(options)
            itemCentreScreenAppOptionTSLL.getSpinner().setSelectedIndex(initChooseIndex)
            // Clears choose on every option, then sets it to 1 at the picked position. For
            // example, picking position 2 of four options gives 0,0,1,0. The data changes in place
            // and the adapter is not notified.
            itemCentreScreenAppOptionTSLL.getSpinner().setOnItemSelectedListener { view, position, id, item1 ->
                var signSize = 0
                val iterator1: Iterator<Option> = item.options.iterator()
                while (iterator1.hasNext()) {
                    val option: Option = iterator1.next()
                    option.choose = 0
                    if (signSize == position) {
                        option.choose = 1
                    }
                    signSize++
                }
            }
        } else {
            itemCentreScreenAppOptionTSLL.setVisibility(View.GONE)
        }
    }

}
