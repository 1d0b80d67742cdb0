/*
 * Shows a progress dialog with a circular progress view and a message, and touches outside it do
 * not close it. max and progress read and write the view directly, and setting max resets progress
 * to 0. show() runs on the activity's UI thread and does nothing if the activity is finishing or
 * destroyed. The back key closes the dialog and, when the host is AddDeviceActivity, calls its
 * showOutDialog.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogCircleProgressBinding
import com.lanlelix.sig.device.add.AddDeviceActivity

class CircleProgressDialog(
    activity: Activity,
    msg: String,
) : Dialog(activity, R.style.HttpRequestStyle) {
    /**
     * Inflated when the dialog is constructed, so setMessage and progress work even before
     * onCreate attaches the view.
     */
    private val viewBinding = DialogCircleProgressBinding.inflate(layoutInflater)
    private var msg: String = ""
    private var activity: Activity? = null

    init {
        this.activity = activity
        this.msg = msg
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        setCanceledOnTouchOutside(false)
        // The constructor message is applied only if it is non-empty. Otherwise the layout's own
        // text remains.
        if (!TextUtils.isEmpty(msg)) {
            setMessage(msg)
        }
    }

    var max: Int
        get() = viewBinding.cpvDfuLoad.getMaxProgress()
        set(value) {
            viewBinding.cpvDfuLoad.setMaxProgress(value)
            // Changing max always starts progress again from 0.
            progress = 0
        }

    var progress: Int
        get() = viewBinding.cpvDfuLoad.getProgress()
        set(value) {
            viewBinding.cpvDfuLoad.setProgress(value)
        }

    fun setProgressColor(colorId: Int) {
        viewBinding.cpvDfuLoad.setProgressColor(activity!!.resources.getColor(colorId))
    }

    fun setMessage(msg: String) {
        this.msg = msg
        viewBinding.tvCircleProgressInfo.text = this.msg
    }

    override fun show() {
        // The finishing and destroyed checks run inside the runnable, so they see the activity's
        // state when it actually executes.
        activity?.runOnUiThread {
            if (activity != null && !activity!!.isFinishing) {
                if (!activity!!.isDestroyed) {
                    super@CircleProgressDialog.show()
                }
            }
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isShowing) {
                dismiss()
            }
            if (activity is AddDeviceActivity) {
                (activity as AddDeviceActivity).showOutDialog()
            }
            // The back key is consumed even when the dialog is not showing, so the default
            // handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
