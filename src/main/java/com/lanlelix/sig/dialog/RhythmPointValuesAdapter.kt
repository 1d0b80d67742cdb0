/*
 * Wheel adapter that shows each integer followed by a space and the unit, so 120 with unit "x"
 * reads "120 x".
 */
package com.lanlelix.sig.dialog

import com.contrarywind.adapter.WheelAdapter

class RhythmPointValuesAdapter(val values: ArrayList<Int>, val unit: String) :
    WheelAdapter<String> {

    override fun getItemsCount(): Int {
        return values.size
    }

    override fun getItem(index: Int): String {
        return "${values[index]} $unit"
    }

    override fun indexOf(o: String?): Int {
        return -1
    }
}
