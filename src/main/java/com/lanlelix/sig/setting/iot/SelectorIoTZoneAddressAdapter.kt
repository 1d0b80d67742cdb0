/*
 * Draws each publisher as one row showing its name and its subscription count, with an icon placed
 * inside the brackets. The row is tinted with the theme colour and shows its check mark when its
 * layout position equals mSelectedPosition. The activity writes mSelectedPosition directly, so it
 * must call a notify method afterwards for rows to redraw.
 */
package com.lanlelix.sig.setting.iot

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.widget.CenteredImageSpan
import no.nordicsemi.android.meshprovisioner.table.SigPublisher

class SelectorIoTZoneAddressAdapter(data: MutableList<SigPublisher>,var mSelectedPosition:Int = -1) :
    BaseQuickAdapter<SigPublisher, BaseViewHolder>(R.layout.item_iot_zone,data) {
    override fun convert(holder: BaseViewHolder, item: SigPublisher) {
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        // A new drawable is fetched on every bind. Its bounds run from 4dp to 20dp horizontally,
        // so it draws 16dp wide and 20dp tall.
        val drawable: Drawable = ContextCompat.getDrawable(context, R.mipmap.light_on)!!
        drawable.setBounds(ConvertUtils.dp2px(4f),0,ConvertUtils.dp2px(20f),ConvertUtils.dp2px(20f))
        val centeredImageSpan = CenteredImageSpan(drawable)
        val sb = SpannableStringBuilder()
        // Example: name "Hall" with 3 subscriptions gives "Hall (3 )", which has length 9, so the
        // icon span covers index 7 only, the space.
        sb.append(item.name+" (${item.subscriptions.size} )")
        // The icon replaces the space before the closing bracket
        sb.setSpan(centeredImageSpan,sb.length -2,sb.length-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A mSelectedPosition of -1 matches no row, so every row is drawn unchecked and black.
        if(holder.layoutPosition == mSelectedPosition){
            holder.setGone(R.id.iv_checked,false)
            // The colour span covers the whole text, including the range already taken by the icon
            // span.
            sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.theme_color)),0,sb.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }else{
            holder.setGone(R.id.iv_checked,true)
            sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.black)),0,sb.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvTitle.text = sb
    }
}
