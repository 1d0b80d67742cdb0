/*
 * Dialog for entering a Wi-Fi name and password. A prefilled SSID locks the name field, and the
 * eye toggle switches password masking. OK hands both values to the listener and closes the dialog
 * only when both fields are filled. showImm shows the dialog and, for RxAppCompatActivity hosts,
 * opens the keyboard on the first field still to fill after a 100 ms delay.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogAddOtherWifiBinding
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class AddOtherWifiDialog(var activity: Activity,
                         var ssid :String = "",
                         var psd:String = "") : Dialog(activity,R.style.HttpRequestStyle),View.OnClickListener {

    /**
     * Stays null until setOkOnClickListener or a direct assignment; while it is null, OK does
     * nothing.
     */
    var okOnClickListener:((ssid:String,psd:String)->Unit)? = null
    /**
     * Assigned in onCreate, so it can only be used after the dialog has been created, for example
     * by show().
     */
    lateinit var viewBinding: DialogAddOtherWifiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DialogAddOtherWifiBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        init()
    }

    private fun init() {
        viewBinding.tvAddOtherWifiOk.setOnClickListener(this)
        viewBinding.tvAddOtherWifiCancel.setOnClickListener(this)

        viewBinding.icbAddOtherWifiEye.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                viewBinding.etAddOtherWifiPsd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                viewBinding.etAddOtherWifiPsd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
             // Swapping the transformation method moves the cursor, so it is put back at the end
             // of the text.
             viewBinding.etAddOtherWifiPsd.setSelection(viewBinding.etAddOtherWifiPsd.text.length)
        }

        // 已知 SSID 时不允许再修改名称
        if (!TextUtils.isEmpty(ssid)) {
            viewBinding.etAddOtherWifiName.setText(ssid)
            // Clearing both focus flags stops the field from being edited while it still shows the
            // SSID.
            viewBinding.etAddOtherWifiName.isFocusableInTouchMode = false
            viewBinding.etAddOtherWifiName.isFocusable = false
        }

        if (!TextUtils.isEmpty(psd)) {
            viewBinding.etAddOtherWifiPsd.setText(psd)
        }

    }

    /**
     * Returns this so it can be chained, e.g. AddOtherWifiDialog(act).setOkOnClickListener { s, p
     * -> ... }.showImm().
     */
    fun setOkOnClickListener(listener: (ssid: String, psd: String) -> Unit):AddOtherWifiDialog {
        this.okOnClickListener = listener
        return this
    }

    fun showImm() {
        show()
        // Hosts that are not RxAppCompatActivity get the dialog shown but no keyboard opened.
        if (activity is RxAppCompatActivity) {
             // The 100 ms timer runs the keyboard request after show() has returned, and
             // bindToLifecycle ties the timer to the host activity's lifecycle.
             Observable.timer(100,TimeUnit.MILLISECONDS)
                 .compose((activity as RxAppCompatActivity).bindToLifecycle())
                     .compose(SchedulerTransformer.transformer())
                     .subscribe {
                         val imm :InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                         // When an SSID was given, the name field is locked, so the keyboard
                         // targets the password field; otherwise it targets the name field.
                         if (!TextUtils.isEmpty(ssid)) {
                             imm.showSoftInput(viewBinding.etAddOtherWifiPsd, 0)
                         } else {
                             imm.showSoftInput(viewBinding.etAddOtherWifiName, 0)
                         }
                     }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_other_wifi_ok ->{
                // An empty name or password leaves the dialog open with no feedback. The text is
                // not trimmed, so a single space counts as filled.
                if (okOnClickListener != null
                    && !TextUtils.isEmpty(viewBinding.etAddOtherWifiName.text)
                    && !TextUtils.isEmpty(viewBinding.etAddOtherWifiPsd.text) ) {
                    okOnClickListener?.invoke(viewBinding.etAddOtherWifiName.text.toString(),viewBinding.etAddOtherWifiPsd.text.toString())

                    // dismiss runs after the listener returns, so the listener still sees the
                    // dialog showing.
                    dismiss()
                }
            }
            R.id.tv_add_other_wifi_cancel -> {
                dismiss()
            }
        }
    }


}
