// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): the row of data set labels under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
