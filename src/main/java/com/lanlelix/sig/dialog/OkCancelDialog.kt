/*
 * Shows a confirmation dialog with a tip message, an optional title and OK and cancel buttons
 * whose labels can be changed. The binding is inflated during construction. onCreate sets it as
 * the content and fills in the text. Both buttons route through onClick, which runs the listener
 * registered for that button, if there is one, and then always dismisses. The setters return the
 * dialog, so calls can be chained.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogOkCancelBinding

open class OkCancelDialog(
    var activity: Activity,
    var tipStr: String? = "",
    var titleStr: String? = "",
    var okStr: String? = "",
    var cancelStr: String? = "",
    var titleColor: Int = Color.BLACK
) : Dialog(activity, R.style.HttpRequestStyle), View.OnClickListener {

    private lateinit var viewBinding: DialogOkCancelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        init()
    }

    private fun init() {
        viewBinding.tvOkCancelCancel.setOnClickListener(this)
        viewBinding.tvOkCancelOk.setOnClickListener(this)
        // The title and its divider line become visible only for a non-empty title; a null or
        // empty title leaves both in their layout default state.
        if (titleStr?.isNotEmpty() == true) {
            viewBinding.tvOkCancelTitle.visibility = View.VISIBLE
            viewBinding.tvOkCancelTitleLine.visibility = View.VISIBLE
            viewBinding.tvOkCancelTitle.setTextColor(titleColor)
            viewBinding.tvOkCancelTitle.text = titleStr
        }

        // A null or empty label keeps the layout's default button text.
        if (okStr?.isNotEmpty() == true) {
            viewBinding.tvOkCancelOk.text = okStr
        }

        if (cancelStr?.isNotEmpty() == true) {
            viewBinding.tvOkCancelCancel.text = cancelStr
        }

        viewBinding.tvOkCancelTip.text = tipStr
    }

    var mOkOnClickListener: View.OnClickListener? = null

    /**
     * The listener is read only when a button is clicked, so it can be set before or after the
     * dialog is shown.
     */
    fun setOkOnClickListener(listener: View.OnClickListener): OkCancelDialog {
        mOkOnClickListener = listener
        return this
    }

    var mCancelOnClickListener: View.OnClickListener? = null

    fun setCancelOnClickListener(listener: View.OnClickListener): OkCancelDialog {
        mCancelOnClickListener = listener
        return this
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_ok_cancel_ok -> {
                mOkOnClickListener?.onClick(v)
                dismiss()
            }
            R.id.tv_ok_cancel_cancel -> {
                mCancelOnClickListener?.onClick(v)
                dismiss()
            }
        }
    }

    /**
     * Inflated here, not in onCreate, so viewBinding is assigned before onCreate reads it for
     * setContentView.
     */
    init {
        viewBinding = DialogOkCancelBinding.inflate(LayoutInflater.from(context))
    }

}
