/*
 * A LinearLayout row that inflates an icon, a title-and-info text view and a SwitchButton into
 * itself. The attribute constructor fills them from the itisll_icon, itisll_text and itisll_info
 * XML attributes, while the one-argument constructor keeps the layout's defaults. Every public
 * method forwards directly to one of the bound child views.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutIconTextInfoSwitchBinding
import com.suke.widget.SwitchButton

class IconTextInfoSwitchLL : LinearLayout {
    private var viewBinding: LayoutIconTextInfoSwitchBinding

    constructor (context: Context ): super(context){
        viewBinding = LayoutIconTextInfoSwitchBinding.inflate(LayoutInflater.from(context),this,true)
    }

    /**
     * Only the one- and two-argument constructors exist; there is no defStyle overload.
     */
    constructor(context: Context,attrs:AttributeSet): super(context,attrs) {
        viewBinding = LayoutIconTextInfoSwitchBinding.inflate(LayoutInflater.from(context),this,true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.IconTextInfoSwitchLL)
        viewBinding.ivItisImage.setImageDrawable(a.getDrawable(R.styleable.IconTextInfoSwitchLL_itisll_icon))
        viewBinding.infoTllItisInfoText.setTitleText(a.getText(R.styleable.IconTextInfoSwitchLL_itisll_text))

        val getStr = a.getText(R.styleable.IconTextInfoSwitchLL_itisll_info)
        // An empty or missing itisll_info leaves the layout's own info text in place.
        if(!TextUtils.isEmpty(getStr)){
            viewBinding.infoTllItisInfoText.setInfoText(getStr)
        }
        // Recycled only after all attributes are read; reading from it afterwards is not allowed.
        a.recycle()
    }
    fun setTitleText(titleText:String){
        viewBinding.infoTllItisInfoText.setTitleText(titleText)
    }
    fun getTitleText():String{
        return viewBinding.infoTllItisInfoText.getTitleText()
    }

    /**
     * Unlike the XML path, this sets the info text even when it is empty.
     */
    fun initShowInfo(infoStr:String){
        viewBinding.infoTllItisInfoText.setInfoText(infoStr)
    }

    fun setCheck(isCheck: Boolean){
        viewBinding.sbItisSwitchButton.isChecked = isCheck
    }

    fun setOnCheckedChangeListener(l: SwitchButton.OnCheckedChangeListener){
        viewBinding.sbItisSwitchButton.setOnCheckedChangeListener(l)
    }
}
