/* Stand-in for MPAndroidChart 2.1.x (com.github.mikephil.charting), which no registry serves: a bar chart (one bar per entry, in the entry's colour). */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawDataSet(Canvas canvas, RectF content, DataSet<? extends Entry> dataSet, int setIndex) {
        BarDataSet set = (BarDataSet) dataSet;
        float slot = content.width() / xSlots();
        float half = slot * (1f - set.getBarSpace()) / 2f;
        float zero = yPixel(content, getAxisLeft(), Math.max(yMin(getAxisLeft()), 0f));
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Every set is placed on the left axis whatever its axis dependency, and no value
            // labels or stacked bars are drawn, unlike MPAndroidChart.
            PointF point = getPosition(set.getYVals().get(i), YAxis.AxisDependency.LEFT);
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(point.x - half, Math.min(point.y, zero), point.x + half, Math.max(point.y, zero), mPaint);
        }
    }
}
