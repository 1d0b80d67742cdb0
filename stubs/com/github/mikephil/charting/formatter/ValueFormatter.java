// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): turns axis values and points into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {

    /** Axis labels; the plain number by default. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The label drawn at a point; the formatted y value by default. */
    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
