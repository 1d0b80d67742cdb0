package com.lanlelix.linechart

import android.content.Context

object DensityUtils {
    /**
     * dp to whole pixels, rounded to the nearest: 10 dp at density 2.75 gives 28 px.
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
