/*
 * Binds centre-screen indicator tiles. Icon and text sizes are chosen from how many tiles the list
 * holds, so every tile shrinks as more are added. The icon is chosen by tagType, and empty texts
 * are hidden. An optional fixed row height set through setItemHeight overrides each item view's
 * layout height on bind.
 */
package com.lanlelix.sig.gateway.centre

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.CentreScreenTagBean

/**
 * Center-Screen指标 Adapter
 */
class CentreScreenHomeTagAdapter(layoutResId: Int, data: MutableList<CentreScreenTagBean>) : BaseQuickAdapter<CentreScreenTagBean, BaseViewHolder>(layoutResId, data) {
  /**
   * 0 or less means the item layout's own height is kept.
   */
  private var itemHeight: Int = 0

  fun setItemHeight(height: Int) {
    itemHeight = height
  }

  override fun convert(holder: BaseViewHolder, item: CentreScreenTagBean) {
    val iconTagImage: ImageView = holder.getView(R.id.iv_centre_screen_tag_icon)
    val bigTagText: TextView = holder.getView(R.id.tv_centre_screen_tag_big_text)
    val littleTagText: TextView = holder.getView(R.id.tv_centre_screen_tag_little_text)

    if (itemHeight > 0) {
      val itemView: View = holder.itemView
      val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
      layoutParams.height = itemHeight
      itemView.layoutParams = layoutParams
    }

    // These defaults apply when the count is 0 or above 10; counts 7 to 10 resolve to the same
    // values. Example: with 3 tiles the icon becomes 80 dp square and the texts 30 sp and 14 sp.
    var iconSize = 50
    var bigTextSize = 20F
    var littleTextSize = 10F
    // Sizes depend on the whole data size, not on the item, so adding or removing a tile only
    // resizes the others once they are rebound.
    when(data.size) {
      1 -> { iconSize = 130; bigTextSize = 68F; littleTextSize = 18F }
      2 -> { iconSize = 100; bigTextSize = 34F; littleTextSize = 16F }
      3, 4 -> { iconSize = 80; bigTextSize = 30F; littleTextSize = 14F }
      5, 6 -> { iconSize = 50; bigTextSize = 22F; littleTextSize = 12F }
      7, 8 -> { iconSize = 50; bigTextSize = 20F; littleTextSize = 10F }
      9, 10 -> { iconSize = 50; bigTextSize = 20F; littleTextSize = 10F }
    }

    val iconLayoutParams: ViewGroup.LayoutParams = iconTagImage.layoutParams
    iconLayoutParams.width = ConvertUtils.dp2px(iconSize.toFloat())
    iconLayoutParams.height = ConvertUtils.dp2px(iconSize.toFloat())
    iconTagImage.layoutParams = iconLayoutParams
    bigTagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize)
    littleTagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, littleTextSize)

    // A tagType outside 1..11 sets no image, leaving whatever the recycled view last showed.
    when (item.tagType) {
      1 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_temperature) }
      2 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_lightness) }
      3 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_cct) }
      4 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_used_energy) }
      5 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_saved_energy) }
      6 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_co2) }
      7 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_tag_co2) }
      8 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_co) }
      9 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_pm25) }
      10 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_tvoc) }
      11 -> { iconTagImage.setImageResource(R.mipmap.centre_screen_light_sensor) }
    }

    // Empty text is replaced with "--" but the view is also hidden, so the placeholder is not
    // visible.
    if (!TextUtils.isEmpty(item.bigText)) {
      holder.setText(R.id.tv_centre_screen_tag_big_text, item.bigText)
      holder.setGone(R.id.tv_centre_screen_tag_big_text, false)
    } else {
      holder.setText(R.id.tv_centre_screen_tag_big_text, "--")
      holder.setGone(R.id.tv_centre_screen_tag_big_text, true)
    }
    if (!TextUtils.isEmpty(item.littleText)) {
      holder.setText(R.id.tv_centre_screen_tag_little_text, item.littleText)
      holder.setGone(R.id.tv_centre_screen_tag_little_text, false)
    } else {
      holder.setText(R.id.tv_centre_screen_tag_little_text, "--")
      holder.setGone(R.id.tv_centre_screen_tag_little_text, true)
    }
    // The choose marker is shown only for items whose isHighlight is false.
    holder.setVisible(R.id.iv_centre_screen_tag_choose, !item.isHighlight)
  }
}
