/*
 * Inflates a layout that pairs an image with a MaterialSpinner and, when built from XML, sets the
 * image from the isll_icon attribute; callers then configure the spinner through getSpinner.
 */
package com.lanlelix.sig.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.jaredrummler.materialspinner.MaterialSpinner
import com.lanlelix.sig.R
import com.lanlelix.sig.databinding.LayoutImageSpinnerLlBinding

/**
 * Spinner 和功能图标组合
 */
class ImageSpinnerLL : LinearLayout {

    /**
     * Declared lateinit, so each constructor must inflate it before anything reads it.
     */
    lateinit var  viewBinding: LayoutImageSpinnerLlBinding
    constructor(context: Context) : super(context){
        viewBinding= LayoutImageSpinnerLlBinding.inflate(LayoutInflater.from(context), this, true)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewBinding=LayoutImageSpinnerLlBinding.inflate(LayoutInflater.from(context), this, true)

        val typedArray=context.obtainStyledAttributes(attrs, R.styleable.ImageSpinnerLL)

        // A missing attribute gives a null drawable, which leaves the image view empty.
        viewBinding.ivImageSpinner.setImageDrawable(typedArray.getDrawable(R.styleable.ImageSpinnerLL_isll_icon))


        typedArray.recycle()

    }


    /**
     * 获取Spinner
     */
     fun getSpinner(): MaterialSpinner {
        return viewBinding.msImageSpinner
    }




}
