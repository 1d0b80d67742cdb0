/*
 * Shows a modal dialog with a text field, an optional remark field and a row of buttons, and
 * returns what the user typed through lambdas set by chained setters. The view binding is created
 * in the constructor, attached in onCreate, and init() then shows or hides parts from the
 * constructor values. show(...) refills the text and title each time it opens. onClick sends each
 * tap to its listener or to SendMessageUtil, and closes the dialog for ok and cancel.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ToastUtils
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogEdittextBinding
import com.lanlelix.sig.util.SendMessageUtil
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import no.nordicsemi.android.meshprovisioner.table.NodeRemark

/**
 * mainUicast -1 hides the identify button. isDaliEmergencyIdentify 0 hides the emergency row, and
 * any other value shows it, null included. nodeRemark decides whether the remark field appears.
 */
class EditTextDialog(var activity: Activity, var etString: String = "", var titleStr: String = "", var mainUicast: Int = -1, var lightIndex:Int = -1, var addr:Int = -1, var okStr: String = "", var cancelStr: String = "",var deleteClickListener: (() -> Unit)? = null,var isDaliEmergencyIdentify:Int? = 0,var nodeRemark: NodeRemark? = null) : Dialog(activity, R.style.HttpRequestStyle), View.OnClickListener {
    private lateinit var viewBinding:DialogEdittextBinding
    var okOnClickListener:((String,String) -> Unit)? = null
    var cancelOnClickListener:(() -> Unit)? = null
    var identifyClickListener:(() -> Unit)? = null
    var isAllowReturnEmpty = false
    var onDaliEmergencyIdentityListener:OnDaliEmergencyIdentityListener? = null
    init {
        // Inflating here rather than in onCreate lets show(...), setEditTextHint and
        // isOnlyNumberInput reach the views before the dialog has been created.
        viewBinding = DialogEdittextBinding.inflate(LayoutInflater.from(context))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Dialog runs onCreate on its first show, so the constructor values are applied at that
        // moment, not at construction.
        init()
    }

    private fun init() {
        viewBinding.tvEditTextOk.setOnClickListener(this)
        viewBinding.tvEditTextCancel.setOnClickListener(this)
        viewBinding.tvEditTextIdentify.setOnClickListener(this)
        viewBinding.tvEditTextDaliStartMonth.setOnClickListener(this)
        viewBinding.tvEditTextDaliEnterBanModel.setOnClickListener(this)
        viewBinding.tvEditTextIdentify.visibility = if (mainUicast != -1) View.VISIBLE else View.GONE
        if (titleStr.isNotEmpty()) {
            viewBinding.tvEditTextTitle.visibility = View.VISIBLE
            viewBinding.tvEditTextTitle.text = titleStr
        }
        if (okStr.isNotEmpty()) viewBinding.tvEditTextOk.text = okStr
        if (cancelStr.isNotEmpty()) viewBinding.tvEditTextCancel.text = cancelStr
        // On first open this writes the old etString, which show(etStr, ...) replaces right after.
        viewBinding.ycetEditTextTip.setEtText(etString)
        refreshRemark()
        // The delete button only calls the lambda and does not close the dialog.
        if(deleteClickListener == null) viewBinding.tvEditTextDelete.visibility = View.GONE else {
            viewBinding.tvEditTextDelete.visibility = View.VISIBLE
            viewBinding.tvEditTextDelete.setOnClickListener {
                deleteClickListener!!.invoke()
            }
        }
        if(isDaliEmergencyIdentify == 0){
            viewBinding.llDaliEmergencyIdentify.visibility = View.GONE
        }else{
            viewBinding.llDaliEmergencyIdentify.visibility = View.VISIBLE
            // Mode 2 hides the input, the ok button and its divider, so only the emergency
            // buttons, cancel and delete can act.
            if (isDaliEmergencyIdentify  == 2) {
                viewBinding.ycetEditTextTip.visibility = View.GONE
                viewBinding.tvEditTextOk.visibility = View.GONE
                viewBinding.vLineOk.visibility = View.GONE
            }
        }

    }

    /**
     * Called from both init and show, so a nodeRemark assigned after construction appears the next
     * time the dialog is shown.
     */
    private fun refreshRemark() {
        if(nodeRemark != null){
            viewBinding.ycetEditTextRemark.visibility = View.VISIBLE
            viewBinding.ycetEditTextRemark.setEtText(nodeRemark!!.remark)
        }else{
            viewBinding.ycetEditTextRemark.visibility = View.GONE
        }
    }

    /**
     * This setter and the ones below return this so that they can be chained.
     */
    fun setOkOnClickListener(okOnClickListener: (String,String) -> Unit):EditTextDialog{
        this.okOnClickListener = okOnClickListener
        return this
    }

    fun setCancelOnClickListener(cancelOnClickListener: () -> Unit):EditTextDialog{
        this.cancelOnClickListener = cancelOnClickListener
        return this
    }
    fun setIdentifyClickListener(identifyClickListener: () -> Unit):EditTextDialog{
        this.identifyClickListener = identifyClickListener
        return this
    }

    fun setDaliEmergencyIdentifyListener(onDaliEmergencyIdentityListener: OnDaliEmergencyIdentityListener):EditTextDialog{
        this.onDaliEmergencyIdentityListener = onDaliEmergencyIdentityListener
        return this
    }

    /**
     * This overload passes false, so it overwrites any earlier setIsAllowReturnEmpty(true).
     */
    fun show(etStr: String, titleStr: String = "") {
        show(etStr,titleStr,false)
    }

    fun show(etStr: String, titleStr: String = "",isAllowReturnEmpty:Boolean) {
        this.isAllowReturnEmpty = isAllowReturnEmpty
        // Showing first runs onCreate/init on the first call, and only then is the new text
        // written, so etStr is not overwritten by the old value.
        this.show()
        etString = etStr
        viewBinding.ycetEditTextTip.setEtText(etString)
        refreshRemark()
        // An empty titleStr keeps the previous title and also skips opening the keyboard.
        if (titleStr.isNotEmpty()) {
            this.titleStr = titleStr
            viewBinding.tvEditTextTitle.visibility = View.VISIBLE
            viewBinding.tvEditTextTitle.text = titleStr
            if (activity is RxAppCompatActivity) {
                // The soft keyboard is requested 150 ms after show(), only when activity is an
                // RxAppCompatActivity; bindToLifecycle ends the timer along with that activity.
                Observable.timer(150, TimeUnit.MILLISECONDS)
                        .compose((activity as RxAppCompatActivity).bindToLifecycle<Long>())
                        .compose(SchedulerTransformer.transformer<Long>())
                        .subscribe {
                            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            manager.showSoftInput(viewBinding.ycetEditTextTip.etView, 0)
                        }
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_edit_text_ok ->{
                okOnClickListener?.let {
                    // With empty text and isAllowReturnEmpty false, the toast shows and return@let
                    // skips only the callback; dismiss() below still closes the dialog.
                    if (!isAllowReturnEmpty) {
                        if (TextUtils.isEmpty(viewBinding.ycetEditTextTip.getEtText())) {
                            ToastUtils.showShort(context.getString(R.string.HY_EmergencyLogContentEmptyInfo))
                            return@let
                        }
                    }
                    // The main text comes first and the remark text second, even when the remark
                    // field is hidden.
                    it.invoke(viewBinding.ycetEditTextTip.getEtText(),viewBinding.ycetEditTextRemark.getEtText())
                }
                dismiss()
            }
            R.id.tv_edit_text_cancel ->{
                cancelOnClickListener?.invoke()
                dismiss()
            }
            R.id.tv_edit_text_identify ->{
                // A value of 0 hands identify to the caller. Any other value sends a DALI identify
                // when both lightIndex and addr are set, or a plain identify otherwise. The dialog
                // stays open in every case.
                if (mainUicast == 0){
                    identifyClickListener?.invoke()
                }else{
                    if (lightIndex != -1 && addr != -1){
                        SendMessageUtil.setDaliIdentify(mainUicast,lightIndex,addr)
                    }else{
                        SendMessageUtil.sendIdentify(mainUicast)
                    }
                }
            }
            R.id.tv_edit_text_dali_start_month ->{
                // Without a listener, the two emergency buttons only close the dialog.
                if(onDaliEmergencyIdentityListener != null){
                    onDaliEmergencyIdentityListener!!.onStartMonthClick()
                }else{
                    dismiss()
                }
            }
            R.id.tv_edit_text_dali_enter_ban_model ->{
                if(onDaliEmergencyIdentityListener != null){
                    onDaliEmergencyIdentityListener!!.onStopMonthClick()
                }else{
                    dismiss()
                }
            }
        }

    }

    /**
     * Setting maxLength replaces every existing input filter with a single length filter. Each
     * call adds one more watcher.
     */
    fun isOnlyNumberInput(maxLength: Int? = null) {
        if (maxLength != null) {
            viewBinding.ycetEditTextTip.etView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength.toInt()))
        }
        viewBinding.ycetEditTextTip.etView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        viewBinding.ycetEditTextTip.etView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                var s = text
                // 去掉所有不是数字和小数点的字符
                s = s.replace("[^\\d.]".toRegex(), "")
                // 第一个非‘0’数字不能为‘.’
                if (s.startsWith(".") || s.startsWith("0") && s.length.let {
                            it > 1
                        } && s[1] == '.') {
                    s = s.substring(1)
                    s = "0" + s
                }
                //保证只有一个小数点
                val position = s.indexOf('.')
                // Keeps the first dot and removes the rest, so "1.2.3" becomes "1.23".
                if (position != -1) {
                    s = s.substring(0, position + 1) + s.substring(position + 1).replace(".", "")
                }
                // setText fires this watcher again. Writing only when the text changed stops that
                // loop, because the second pass yields the same string. setSelection puts the
                // cursor back at the end.
                if (text != s) {
                    viewBinding.ycetEditTextTip.etView.setText(s)
                    viewBinding.ycetEditTextTip.etView.setSelection(s.length)
                }
            }
        })
    }

    /**
     * Affects only the empty-text check in the ok handler. Later show(etStr, title) calls reset
     * it.
     */
    fun setIsAllowReturnEmpty(boolean: Boolean):EditTextDialog{
        this.isAllowReturnEmpty = boolean
        return this
    }

    /**
     * Sets the hint on the main field only, not on the remark.
     */
    fun setEditTextHint(editTextHint: String):EditTextDialog{
        viewBinding.ycetEditTextTip.setEtHint(editTextHint)
        return this
    }
    /**
     * Handles the two emergency-row buttons. When a listener is set, the dialog leaves closing to
     * the caller.
     */
    interface OnDaliEmergencyIdentityListener{
        fun onStartMonthClick();
        fun onStopMonthClick()
    }
}
