/*
 * Binds a sectioned list of NodeListBean rows, where header rows show their header text and normal
 * rows show a node name plus a sync button whose look follows that node's SunSigNodeState. The
 * sync button and the row container are registered with the base adapter, so the hosting screen
 * receives their clicks and long clicks through the adapter's listeners rather than through
 * listeners set here.
 */
package com.lanlelix.sig.setting.time

import android.widget.TextView
import android.widget.ViewSwitcher

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.NodeListBean
import com.lanlelix.sig.bean.SunSigNodeState

class SunriseSunsetManagerAdapter(
    layoutId: Int,
    headResId: Int,
    listData: MutableList<NodeListBean>
) : BaseSectionQuickAdapter<NodeListBean, BaseViewHolder>(headResId, listData) {

    init {
        // Normal rows use layoutId, while header rows use the headResId layout passed to the base
        // class.
        setNormalLayout(layoutId)
        // Taps on the sync button reach the adapter's child click listener, which lets the screen
        // start a sync for that row.
        addChildClickViewIds(R.id.tv_sunrise_sunset_manager_sync)
        addChildLongClickViewIds(R.id.ll_item_create_room)
    }

    protected override fun convertHeader(helper: BaseViewHolder, item: NodeListBean) {
        helper.setText(R.id.tv_device_main_title, item.header)
    }

    /**
     * Casts the row payload to SunSigNodeState, so every non-header item must carry one or the
     * cast throws.
     */
    protected override fun convert(helper: BaseViewHolder, item: NodeListBean) {
        val vsSunriseSunsetManager = helper.getView(R.id.vs_sunrise_sunset_manager) as ViewSwitcher
        val tvSunriseSunsetManagerSync =
            helper.getView(R.id.tv_sunrise_sunset_manager_sync) as TextView

        // 0: not synced, 1: sending, 2: success, 3: failure
        when ((item.t as SunSigNodeState).state) {
            // Not synced shows the enabled sync button on the themed background.
            0 -> {
                vsSunriseSunsetManager.displayedChild = 0
                tvSunriseSunsetManagerSync.setBackgroundResource(R.drawable.btn_ripple_theme)
                tvSunriseSunsetManagerSync.text = context.getString(R.string.HY_Sync)
                tvSunriseSunsetManagerSync.isEnabled = true
            }

            // Sending only flips the switcher to its second child and leaves the button's last
            // appearance unchanged.
            1 -> {
                vsSunriseSunsetManager.displayedChild = 1
            }

            // Failure keeps the sync label and the enabled button, but on a red background, so the
            // user can retry.
            3 -> {
                vsSunriseSunsetManager.displayedChild = 0
                tvSunriseSunsetManagerSync.setBackgroundResource(R.drawable.btn_ripple_red)
                tvSunriseSunsetManagerSync.text = context.getString(R.string.HY_Sync)
                tvSunriseSunsetManagerSync.isEnabled = true
            }

            // Success swaps the label and disables the button, so a synced node cannot be sent
            // again from this row.
            2 -> {
                vsSunriseSunsetManager.displayedChild = 0
                tvSunriseSunsetManagerSync.setBackgroundResource(R.color.theme_color)
                tvSunriseSunsetManagerSync.text = context.getString(R.string.HY_Success)
                tvSunriseSunsetManagerSync.isEnabled = false
            }
        }
        helper.setText(
            R.id.tv_sunrise_sunset_manager_light_name,
            (item.t as SunSigNodeState).sigNode.name
        )
    }
}
