/* Stand-in for MPAndroidChart 2.1.x (com.github.mikephil.charting), which no registry serves: one bar's value. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
