/*
 * Shows a dialog whose spinner lists the titleStr of each bean in anyList. OK passes the bean at
 * the spinner's selected index to mOkOnClickListener and then dismisses, and Cancel just
 * dismisses. onCreate inflates viewBinding before init wires the listeners and labels, so the
 * binding is usable only after onCreate. Empty label strings keep whatever text the layout
 * defines.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.lanlelix.sig.R
import com.lanlelix.sig.bean.TitleStringAnyBean
import com.lanlelix.sig.databinding.DialogSelectSpinnerAnyBinding

class SelectSpinnerAnyDialog<T>(
    var activity: Activity,
    val anyList: List<TitleStringAnyBean<T>>,
    var titleStr: String = "",
    var spinnerStr: String = "",
    var okStr: String = "",
    var cancelStr: String = ""
) : Dialog(activity, R.style.HttpRequestStyle), View.OnClickListener {

    private lateinit var viewBinding: DialogSelectSpinnerAnyBinding

    var mOkOnClickListener: ((TitleStringAnyBean<T>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogSelectSpinnerAnyBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)

        init()
    }

    private fun init() {
        viewBinding.tvSelectSpinnerCancel.setOnClickListener(this)
        viewBinding.tvSelectSpinnerOk.setOnClickListener(this)

        // The title and its divider line are made visible only when a title is given; otherwise
        // they stay as the layout sets them.
        if (titleStr.isNotEmpty()) {
            viewBinding.tvSelectSpinnerTitle.visibility = View.VISIBLE
            viewBinding.tvSelectSpinnerTitleLine.visibility = View.VISIBLE
            viewBinding.tvSelectSpinnerTitle.text = titleStr
        }

        if (okStr.isNotEmpty()) {
            viewBinding.tvSelectSpinnerOk.text = okStr
        }
        if (cancelStr.isNotEmpty()) {
            viewBinding.tvSelectSpinnerCancel.text = cancelStr
        }

        // Titles are added in anyList order, so spinner position i maps to anyList[i]; with three
        // beans and index 2 selected, the third bean is passed.
        val list: MutableList<String> = mutableListOf()
        for (any in anyList) {
            list.add(any.titleStr)
        }

        viewBinding.tsllSelectSpinnerAny.setTitleText(spinnerStr)
        viewBinding.tsllSelectSpinnerAny.getSpinner().setItems(list)

    }

    /**
     * Returns the dialog itself so the call can be chained, as in
     * SelectSpinnerAnyDialog(...).setOkOnClickListener { }.show().
     */
    fun setOkOnClickListener(okListener: (TitleStringAnyBean<T>) -> Unit): SelectSpinnerAnyDialog<T> {
        this.mOkOnClickListener = okListener
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_select_spinner_ok -> {
                // The empty-list check runs only when a callback is set; with no callback, OK
                // dismisses even when the list is empty.
                this.mOkOnClickListener?.let {
                    if (anyList.isEmpty()) {
                        // Nothing to pick: keep the dialog open
                        return
                    } else {
                        // The spinner index is used directly on anyList, relying on the one-to-one
                        // order built in init.
                        val index =viewBinding.tsllSelectSpinnerAny.getSpinner().selectedIndex
                        it(anyList[index])
                    }
                }
                dismiss()
            }

            R.id.tv_select_spinner_cancel -> {
                dismiss()
            }
        }
    }
}
