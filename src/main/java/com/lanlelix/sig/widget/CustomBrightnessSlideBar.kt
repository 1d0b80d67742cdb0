package com.lanlelix.sig.widget

import android.content.Context
import android.util.AttributeSet
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar

/**
 * The brightness slider the colour pickers attach with attachBrightnessSlider. Its callers only add
 * a touch listener that keeps scrolling parents from taking the drag.
 */
class CustomBrightnessSlideBar : BrightnessSlideBar {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
