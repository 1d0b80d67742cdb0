/*
 * Shows a tip message with an optional title and a single OK button. The button only dismisses the
 * dialog. The dismiss listener registered in init then runs mOkOnClicklistener, so the callback
 * follows any dismissal, not just the button.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogDismissTipBinding

open class SimpleTipDialog(
    var activity: Activity,
    var tipStr: String = "",
    var isTextLeft: Boolean = false,
    var titleStr: String = "",
    var okString: String = ""
) : Dialog(activity, R.style.HttpRequestStyle), View.OnClickListener {

    /**
     * Defaults to a no-op so the dismiss listener can call it without a null check. The field is
     * read at dismiss time, so a listener set after show still applies.
     */
    var mOkOnClicklistener: () -> Unit = {}

    private lateinit var viewbinding: DialogDismissTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewbinding = DialogDismissTipBinding.inflate(LayoutInflater.from(context))
        setContentView(viewbinding.root)
        init()
    }

    private fun init() {
        viewbinding.tvDismissOk.setOnClickListener(this)
        if (!TextUtils.isEmpty(okString)) {
            viewbinding.tvDismissOk.text = okString
        }
        // Only left alignment is applied; when the flag is false, the layout's own gravity stays.
        if (isTextLeft) viewbinding.tvOkCancelTip.gravity = Gravity.LEFT
        viewbinding.tvOkCancelTip.text = tipStr
        // An empty or null title hides the title view entirely instead of leaving a blank row.
        if (TextUtils.isEmpty(titleStr)) {
            viewbinding.tvOkCancelTitle.visibility = View.GONE
        } else {
            viewbinding.tvOkCancelTitle.visibility = View.VISIBLE
            viewbinding.tvOkCancelTitle.text = titleStr
        }
        // The ok callback runs on every dismissal of the dialog
        setOnDismissListener { mOkOnClicklistener() }
    }

    /**
     * Returns this for chaining before show().
     */
    fun setOkOnClickListener(l: () -> Unit): SimpleTipDialog {
        mOkOnClicklistener = l
        return this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The callback is not called here; it runs through the dismiss listener.
            R.id.tv_dismiss_ok -> {
                dismiss()
            }
        }
    }
}
