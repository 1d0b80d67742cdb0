/*
 * Full-screen, bottom-anchored dialog that shows itself during construction and closes through its
 * dismiss text view. Key events go to the owning activity rather than being handled by the dialog.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogGatewayLogoBinding

class GatewayLogoDialog(private val activity: Activity) : Dialog(activity, R.style.BaseDialog) {


    private lateinit var viewBinding: DialogGatewayLogoBinding

    init {
        // Shown as soon as it is created
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DialogGatewayLogoBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)


        val lp: WindowManager.LayoutParams = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        // Width and height are taken from the activity's display metrics, so the dialog spans the
        // whole screen.
        lp.width = activity.resources.displayMetrics.widthPixels
        lp.height = activity.resources.displayMetrics.heightPixels
        viewBinding.tvGatewayLogoDismiss.setOnClickListener {
            dismiss()
        }
    }


    //    <------------------主要逻辑控制区域------------------>
    override fun show() {
        // Prevents a second show after the constructor has already displayed it.
        if (!isShowing) {
            super.show()
        }
    }

    /**
     * super.onKeyDown is never called and true is returned, so the dialog's own key handling, such
     * as back-to-cancel, does not run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        activity.onKeyDown(keyCode, event)
        return true
    }
}
