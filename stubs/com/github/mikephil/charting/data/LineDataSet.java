/* Stand-in for MPAndroidChart 2.1.x (com.github.mikephil.charting), which no registry serves: a line series with its circles. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    private int[] mCircleColors = {Color.BLUE};
    private float mCircleSize = 8f;
    private float mLineWidth = 2.5f;
    private boolean mDrawCircleHole = true;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setCircleColor(int color) {
        mCircleColors = new int[]{color};
    }

    public void setCircleColors(int[] colors) {
        mCircleColors = colors;
    }

    /** The colour of the circle of the entry at this position (the colours repeat). */
    public int getCircleColor(int index) {
        return mCircleColors[index % mCircleColors.length];
    }

    public void setCircleSize(float size) {
        mCircleSize = size;
    }

    public float getCircleSize() {
        return mCircleSize;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }
}
