/*
 * A titled spinner row whose layout is picked once, at construction, from XML attributes. Long or
 * explicitly vertical titles get a vertical layout, and all others get a horizontal one. The title
 * and info texts go to an InfoTextLL, and getSpinner exposes the MaterialSpinner for callers to
 * fill.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.jaredrummler.materialspinner.MaterialSpinner
import com.lanlelix.sig.R

class TextSpinnerLL : LinearLayout {

    /**
     * Both views stay null under the one-argument constructor, which inflates nothing. In that
     * case every method here throws on its !! access.
     */
    private var info_tll_text_spinner_ll: InfoTextLL? = null
    private var ms_text_spinner: MaterialSpinner? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSpinnerLL)
        val text: CharSequence? = typedArray.getText(R.styleable.TextSpinnerLL_tsll_text)
        val info: CharSequence? = typedArray.getText(R.styleable.TextSpinnerLL_tsll_info)
        val useVertical = typedArray.getBoolean(R.styleable.TextSpinnerLL_tsll_use_vertical, false)
        val view: View

        //标题长度大于20或指定vertical时，使用vertical布局
        if (text != null && (text.length > 20 || useVertical)) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_text_spinner_ll_vertical, this)
        } else {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_text_spinner_ll, this)
        }
        info_tll_text_spinner_ll = view.findViewById<InfoTextLL>(R.id.info_tll_text_spinner_ll)
        ms_text_spinner = view.findViewById<MaterialSpinner>(R.id.ms_text_spinner)
        if (text != null) {
            info_tll_text_spinner_ll!!.setTitleText(text)
        }
        if (!TextUtils.isEmpty(info)) {
            info_tll_text_spinner_ll!!.setInfoText(info)
        }
        typedArray.recycle()
    }

    fun getSpinner(): MaterialSpinner {
        return ms_text_spinner!!
    }

    fun initShowInfo(infoStr: String) {
        info_tll_text_spinner_ll!!.setInfoText(infoStr)
    }

    fun setTitleText(titleText:String){
        info_tll_text_spinner_ll!!.setTitleText((titleText))
    }
}
