/*
 * Binds network search results into rows. A row with a sigNetwork shows its remark, a line break
 * and the title, and colours the first case-insensitive match of searchKey pale red. Hidden
 * networks are dimmed with an eye-closed icon. A row without a sigNetwork shows only the title in
 * grey, with no edit icon. searchKey should be set before the list is refreshed.
 */
package com.lanlelix.sig.home.net

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.NetworkSearchItemBean

class MainNetworkSearchAdapter(layoutResId: Int, data: MutableList<NetworkSearchItemBean>?)
    : BaseQuickAdapter<NetworkSearchItemBean, BaseViewHolder>(layoutResId, data) {
    /**
     * Matched against the combined remark and title text; empty by default.
     */
    var searchKey = ""

    override fun convert(holder: BaseViewHolder, item: NetworkSearchItemBean) {
        if (item.sigNetwork != null) {
            val builder = SpannableStringBuilder()
            if (!StringUtils.isEmpty(item.sigNetwork!!.remark)) {
                builder.append(item.sigNetwork!!.remark + "\n")
            }
            builder.append(item.title)

            // Example: remark "Home", title "Office" and key "off" give "Home\nOffice", so start
            // is 5 and the span covers 5 to 8. An empty key gives start 0 and a zero-length span.
            var start = builder.toString().indexOf(searchKey, 0, true)
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.theme_color))
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.pale_red)), start, start + searchKey.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            holder.setText(R.id.tv_title, builder)
            holder.setGone(R.id.iv_edit, false)
            // Any isHidden value other than 0 is treated as hidden.
            if (item.sigNetwork?.isHidden == 0) {
                holder.setVisible(R.id.iv_eye_close, false)
                holder.getView<TextView>(R.id.tv_title).alpha = 1F
                holder.getView<ImageView>(R.id.iv_edit).alpha = 1F
            } else {
                holder.setVisible(R.id.iv_eye_close, true)
                holder.getView<ImageView>(R.id.iv_eye_close).alpha = 0.2F
                holder.getView<TextView>(R.id.tv_title).alpha = 0.4F
                holder.getView<ImageView>(R.id.iv_edit).alpha = 0.2F
            }
        }else{
            // Alpha and visibility are reset here because recycled rows keep the state of the row
            // they last showed.
            holder.setVisible(R.id.iv_eye_close, false)
            holder.getView<TextView>(R.id.tv_title).alpha = 1F
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.black_transparency_99))
            holder.setText(R.id.tv_title, item.title)
            holder.setGone(R.id.iv_edit, true)
        }
    }
}
