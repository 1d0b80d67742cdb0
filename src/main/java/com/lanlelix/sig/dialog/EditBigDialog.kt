/*
 * Shows a long-text editor dialog and hands its text to a caller-supplied callback when the
 * confirm button is pressed. The binding is inflated at construction, so show(etStr, titleStr) can
 * write into the views right after the base show() has run onCreate and init on the first display.
 * Later calls to show(etStr, titleStr) replace the text and title that init applied from the
 * constructor strings.
 */
package com.lanlelix.sig.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.DialogEditBigBinding
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.galrabex.novel.rx.SchedulerTransformer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**弹出长文本编辑器
 * */
class EditBigDialog(
    var activity: Activity,
    var etString: String = "",
    var titleStr: String = "",
    var okStr: String = "",
    var cancelStr: String = ""
)
    : Dialog(activity, R.style.HttpRequestStyle), View.OnClickListener{

    private lateinit var viewBinding: DialogEditBigBinding

    init {
        // The views are inflated here rather than in onCreate so they exist before the first show;
        // show(etStr, titleStr) relies on this.
        viewBinding = DialogEditBigBinding.inflate(LayoutInflater.from(this.context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(viewBinding.root)
        this.init()
    }

    /**
     * This runs once, from onCreate on the first show. Empty strings keep whatever title
     * visibility and button labels the layout defines.
     */
    private fun init(){
        viewBinding.tvEditBigOk.setOnClickListener(this)
        viewBinding.tvEditBigCancel.setOnClickListener(this)
        if(titleStr.isNotEmpty()){
            viewBinding.tvEditBigTitle.visibility = View.VISIBLE
            viewBinding.tvEditBigTitle.text = titleStr
        }

        if(okStr.isNotEmpty()){
            viewBinding.tvEditBigOk.text = okStr
        }

        if(cancelStr.isNotEmpty()){
            viewBinding.tvEditBigCancel.text = cancelStr
        }

        viewBinding.etEditBigTip.setText(etString)
    }

    /**
     * 动态设置okOnClickListener,用于获得出入的参数
     * */

    var okOnClickListener: ((String) ->Unit)? = null

    fun setOkOnClickListener(listener: (String) ->Unit): EditBigDialog{
        okOnClickListener = listener
        return this
    }

    fun show(etStr: String, titleStr: String = ""){
        // The base show() runs first: on the first call it triggers onCreate and init, which put
        // the old etString in the field, and the lines below then replace it with etStr.
        this.show()
        etString = etStr
        viewBinding.etEditBigTip.setText(etString)
        if(titleStr.isNotEmpty()){
            this.titleStr = titleStr
            viewBinding.tvEditBigTitle.visibility = View.VISIBLE
            viewBinding.tvEditBigTitle.text = titleStr
            // The keyboard is requested only when a non-empty title is passed and the activity is
            // an RxAppCompatActivity. The 100 ms timer is tied to the activity lifecycle through
            // bindToLifecycle.
            if(activity is RxAppCompatActivity){
                Observable.timer(100, TimeUnit.MILLISECONDS)
                    .compose((activity as RxAppCompatActivity).bindToLifecycle())
                    .compose(SchedulerTransformer.transformer<Long>())
                    .subscribe { l: Long? ->
                        val inm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inm.showSoftInput(viewBinding.etEditBigTip, 0)
                    }
            }
        }
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_edit_big_ok -> {
                //按下ok标有按钮
                okOnClickListener?.let {
                    // Blank text is not passed to the callback, but the dialog is still dismissed
                    // below in every case.
                    if(!TextUtils.isEmpty(viewBinding.etEditBigTip.text)){
                        it(viewBinding.etEditBigTip.text.toString())
                    }
                }
                dismiss()
            }
            R.id.tv_edit_big_cancel -> {
                //按下取消按钮
                dismiss()
            }
        }
    }

}
