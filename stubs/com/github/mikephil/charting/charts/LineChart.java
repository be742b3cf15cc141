/* Stand-in for MPAndroidChart 2.1.x (com.github.mikephil.charting), which no registry serves: a line chart (lines through the entries, a circle on each). */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawDataSet(Canvas canvas, RectF content, DataSet<? extends Entry> dataSet, int setIndex) {
        LineDataSet set = (LineDataSet) dataSet;
        float density = getResources().getDisplayMetrics().density;
        PointF previous = null;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth() * density);
        mPaint.setColor(set.getColor(0));
        for (Entry e : set.getYVals()) {
            // Every set is placed on the left axis and drawn as straight segments, without value
            // labels, cubic curves or fill, unlike MPAndroidChart.
            PointF point = getPosition(e, YAxis.AxisDependency.LEFT);
            if (previous != null) {
                canvas.drawLine(previous.x, previous.y, point.x, point.y, mPaint);
            }
            previous = point;
        }
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PointF point = getPosition(set.getYVals().get(i), YAxis.AxisDependency.LEFT);
            mPaint.setColor(set.getCircleColor(i));
            canvas.drawCircle(point.x, point.y, set.getCircleSize() * density / 2, mPaint);
            if (set.isDrawCircleHoleEnabled()) {
                mPaint.setColor(Color.WHITE);
                canvas.drawCircle(point.x, point.y, set.getCircleSize() * density / 4, mPaint);
            }
        }
    }
}
