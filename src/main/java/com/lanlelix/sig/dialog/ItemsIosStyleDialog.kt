package com.lanlelix.sig.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.MenuItemBean
import com.lanlelix.sig.databinding.DialogItemsIosStyleBinding

/**
 * A bottom action sheet: an optional title, one row per item and a cancel row. Setting the item
 * listener shows the sheet. Tapping a row closes the sheet and then hands the row's position and
 * text to the listener. The setters return this so the calls chain; the sheet can be shown again
 * with show() after new items are set.
 */
class ItemsIosStyleDialog(private val context: Context) {

    private val viewBinding = DialogItemsIosStyleBinding.inflate(LayoutInflater.from(context))
    private val dialog = Dialog(context, R.style.BaseDialog)
    private var onItemClickListener: ((position: Int, value: String) -> Unit)? = null

    init {
        dialog.setContentView(viewBinding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(context.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        viewBinding.tvItemsIosStyleTitle.visibility = View.GONE
        viewBinding.llItemsIosDialogContent.setBackgroundColor(Color.WHITE)
        viewBinding.tvItemsIosStyleCancel.setOnClickListener { dismiss() }
    }

    /**
     * A null or empty title hides the title row.
     */
    fun setTitle(title: CharSequence?): ItemsIosStyleDialog {
        viewBinding.tvItemsIosStyleTitle.text = title
        viewBinding.tvItemsIosStyleTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        return this
    }

    /**
     * null gives no rows.
     */
    fun setItems(bindData: List<String?>?): ItemsIosStyleDialog {
        return setMenuItems(bindData.orEmpty().map { MenuItemBean(it ?: "") })
    }

    /**
     * Replaces the rows. A colorInt of -1 draws the row in black.
     */
    fun setMenuItems(items: List<MenuItemBean>): ItemsIosStyleDialog {
        val content = viewBinding.llItemsIosDialogContent
        content.removeAllViews()
        items.forEachIndexed { index, item ->
            if (index > 0) {
                content.addView(View(context).apply {
                    setBackgroundColor(ContextCompat.getColor(context, R.color.window_gray))
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            }
            val row = TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(if (item.colorInt == -1) Color.BLACK else item.colorInt)
                setOnClickListener {
                    dismiss()
                    onItemClickListener?.invoke(index, item.title)
                }
            }
            content.addView(
                row,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50f))
            )
        }
        return this
    }

    fun setOnItemClickListener(listener: (position: Int, value: String) -> Unit): ItemsIosStyleDialog {
        onItemClickListener = listener
        show()
        return this
    }

    fun hiddenCancelBtn(): ItemsIosStyleDialog {
        viewBinding.tvItemsIosStyleCancel.visibility = View.GONE
        return this
    }

    fun show() {
        if (!dialog.isShowing) dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
