/* Stand-in for MPAndroidChart 2.1.x (com.github.mikephil.charting), which no registry serves: a y axis with its range and limit lines. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private float mCustomAxisMin = Float.NaN;
    private float mCustomAxisMax = Float.NaN;
    private boolean mStartAtZero = true;

    public void setAxisMaxValue(float max) {
        mCustomAxisMax = max;
    }

    /** The maximum set, NaN when the data decides. */
    public float getAxisMaxValue() {
        return mCustomAxisMax;
    }

    public void setAxisMinValue(float min) {
        mCustomAxisMin = min;
    }

    /** The minimum set, NaN when the data decides. */
    public float getAxisMinValue() {
        return mCustomAxisMin;
    }

    public void setStartAtZero(boolean enabled) {
        mStartAtZero = enabled;
    }

    public boolean isStartAtZeroEnabled() {
        return mStartAtZero;
    }
}
