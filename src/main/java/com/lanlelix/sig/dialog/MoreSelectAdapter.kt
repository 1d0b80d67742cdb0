package com.lanlelix.sig.dialog

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.sig.R
import com.lanlelix.sig.util.TimeStringUtil

/**
 * A grid of values with multiple choice. select holds the chosen positions (not values). A list
 * of seven is taken as the week from Monday (value 1) to Sunday (value 7) and shows the day
 * names; any other list shows its numbers.
 */
class MoreSelectAdapter(layoutResId: Int, data: List<Int>, selectedItem: Set<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data.toMutableList()) {

    val select: MutableSet<Int> = LinkedHashSet(selectedItem)

    override fun convert(holder: BaseViewHolder, item: Int) {
        val textView = holder.itemView as TextView
        textView.text = if (data.size == 7) TimeStringUtil.weekDays[item % 7] else item.toString()
        val isSelected = select.contains(holder.layoutPosition - headerLayoutCount)
        textView.setBackgroundColor(
            if (isSelected) ContextCompat.getColor(context, R.color.theme_color) else 0
        )
        textView.setTextColor(
            ContextCompat.getColor(context, if (isSelected) R.color.white else R.color.black)
        )
    }

    fun addOrClearSelect(position: Int) {
        if (!select.remove(position)) select.add(position)
        notifyItemChanged(position + headerLayoutCount)
    }

    fun selectAll() {
        select.clear()
        select.addAll(data.indices)
        notifyDataSetChanged()
    }

    fun clearSelect() {
        select.clear()
        notifyDataSetChanged()
    }

    /**
     * Monday to Friday, positions 0 to 4.
     */
    fun selectWorkDay() {
        select.clear()
        select.addAll(0..4)
        notifyDataSetChanged()
    }
}
