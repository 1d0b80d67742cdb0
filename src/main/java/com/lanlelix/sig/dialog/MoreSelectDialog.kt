/*
 * Shows a bottom-anchored dialog spanning the screen width, where the user toggles integer entries
 * laid out in a grid, and reports the chosen set through a callback. Constructing the dialog shows
 * it at once. That runs onCreate, which binds the views and builds a MoreSelectAdapter. The clear,
 * select-all and work-day buttons act on that adapter, and Done hands the adapter's selection to
 * the listener before dismissing.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogMoreSelectBinding

class MoreSelectDialog(
    activity: Activity,
    contentList: List<Int>,//显示内容
    itemCount: Int, //横行的数量
    selectedItem: Set<Int>,//已经选择
    listener: (Set<Int>) -> Unit,
    title: String = ""
) : Dialog(activity, R.style.BaseDialog) {

    var listener: ((Set<Int>) -> Unit)? = listener
    var activity: Activity? = activity
    var title: String = title
    var contentList: List<Int>? = contentList
    var itemCount: Int = itemCount
    var selectedItem: Set<Int>? = selectedItem

    private lateinit var viewBinding: DialogMoreSelectBinding

    var adapter: MoreSelectAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogMoreSelectBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        val window = window!!
        val attributes = window.attributes
        attributes.gravity = Gravity.BOTTOM
        attributes.width = activity!!.resources.displayMetrics.widthPixels
        setCanceledOnTouchOutside(true)

        viewBinding.tvMoreSelectTitle.text = title

        // With no entries no adapter is created, so clear, select-all and work-day do nothing, and
        // Done passes the original selectedItem back unchanged.
        if (!contentList.isNullOrEmpty()) {
            // itemCount is the grid's span count, so with 10 entries and itemCount 4 the grid has
            // rows of 4, 4 and 2.
            viewBinding.rvMoreSelect.layoutManager = GridLayoutManager(activity, itemCount)
            adapter = MoreSelectAdapter(R.layout.item_more_select, contentList!!, selectedItem!!)
            adapter!!.setOnItemClickListener { adapter, view, position ->
                (adapter as MoreSelectAdapter).addOrClearSelect(position)
            }
            viewBinding.rvMoreSelect.adapter = adapter

            // The work-day control is shown only when there are exactly seven entries; in every
            // other case it keeps its layout visibility.
            if (contentList!!.size == 7) {
                viewBinding.rvMoreSelectWorkDay.visibility = View.VISIBLE
            }
        }

        viewBinding.tvMoreSelectCancel.setOnClickListener {
            dismiss()
        }
        viewBinding.rvMoreSelectWorkDay.setOnClickListener {
            adapter?.selectWorkDay()
        }

        viewBinding.tvMoreSelectDone.setOnClickListener { //确认
            // The adapter is read back from the RecyclerView; if it is absent, the Elvis operator
            // falls back to the set given at construction.
            listener?.invoke((viewBinding.rvMoreSelect.adapter as MoreSelectAdapter?)?.select ?: selectedItem!!)
            dismiss()
        }
        viewBinding.rvMoreSelectClear.setOnClickListener {
            adapter?.clearSelect()
        }
        viewBinding.rvMoreSelectAll.setOnClickListener {
            adapter?.selectAll()
        }
    }


    /**
     * Skips a second super.show() while the dialog is showing, because the init block has already
     * shown it.
     */
    override fun show() {
        if (!isShowing) {
            super.show()
        }
    }

    /**
     * Runs after the property initializers above, so the onCreate that the first super.show()
     * triggers already sees the constructor's values.
     */
    init {
        super.show()
    }

}
