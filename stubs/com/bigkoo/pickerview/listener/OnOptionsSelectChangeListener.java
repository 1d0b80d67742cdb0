// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the positions each time a column settles.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
