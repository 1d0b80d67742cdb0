/*
 * Attached popup that inflates a fixed tip layout and fills its text view with the solar-cell info
 * string when created; it takes no text from the caller.
 */
package com.lanlelix.sig.dialog

import android.content.Context
import android.widget.TextView
import com.lanlelix.sig.R
import com.lxj.xpopup.core.AttachPopupView

class EnOceanLuxEnergyTipDialog(context: Context) :
    AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_en_ocean_energy_tip
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_en_ocean_lux_energy_tip)!!.text = context.getString(R.string.HY_EnOceanSolarCellInfo)
    }
}
