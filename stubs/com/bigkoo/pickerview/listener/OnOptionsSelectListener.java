// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the positions confirmed in an OptionsPickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** One position per column; 0 for a column that is not shown. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
