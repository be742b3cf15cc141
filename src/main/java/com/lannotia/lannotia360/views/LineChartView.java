/*
 * Draws a line chart: horizontal grid lines every unit from 0 up to maxY with value labels on the
 * left, one evenly spaced X label per axis entry, and a polyline through the values, optionally
 * with a dot on each point. Callers set state through setAxisMode, setAxisData and setLineData.
 * Each stores a copy or a corrected value and calls invalidate, so onDraw recomputes the whole
 * layout from the current view size on every frame. Axis labels and values are matched by index,
 * and the shorter list decides how many points are plotted.
 */
package com.lannotia.lannotia360.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 折线图：Y 轴从 0 到 maxY，每 unit 一格；X 轴为标签，每个标签一个点
 */
public class LineChartView extends View {

    /** 折线并在每个点画圆点 */
    public static final int MODE_LINE_WITH_DOTS = 1;
    /** 只画折线 */
    public static final int MODE_LINE = 0;

    /**
     * Until setAxisMode is called, the axis runs from 0 to 5 with a line every 1.
     */
    private double mMaxY = 5;
    private double mUnit = 1;
    private int mMode = MODE_LINE_WITH_DOTS;
    private List<String> mAxisData = new ArrayList<>();
    private List<Double> mLineData = new ArrayList<>();

    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to turn every dp size in this view into pixels.
     */
    private final float mDensity;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mAxisPaint.setColor(Color.parseColor("#999999"));
        mAxisPaint.setStrokeWidth(mDensity);
        mGridPaint.setColor(Color.parseColor("#E5E5E5"));
        mGridPaint.setStrokeWidth(mDensity / 2);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(10 * mDensity);
        mLinePaint.setColor(Color.parseColor("#2CB8A4"));
        mLinePaint.setStrokeWidth(2 * mDensity);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mDotPaint.setColor(Color.parseColor("#2CB8A4"));
        mDotPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param maxY Y 轴的最大值
     * @param unit 每格的增量
     * @param mode {@link #MODE_LINE_WITH_DOTS} 或 {@link #MODE_LINE}
     */
    public void setAxisMode(double maxY, double unit, int mode) {
        // A non-positive maxY falls back to 1, and a non-positive unit falls back to maxY, which
        // gives a single grid step; for example setAxisMode(0, -2, m) yields maxY 1 and unit 1.
        // Both stay positive, so onDraw never divides by zero.
        mMaxY = maxY > 0 ? maxY : 1;
        mUnit = unit > 0 ? unit : mMaxY;
        mMode = mode;
        invalidate();
    }

    /** X 轴的标签 */
    public void setAxisData(List<String> axisData) {
        // Stores a copy, so later changes to the caller's list don't reach the chart; null becomes
        // an empty list.
        mAxisData = axisData == null ? new ArrayList<String>() : new ArrayList<>(axisData);
        invalidate();
    }

    /** 各点的值，与 X 轴标签一一对应 */
    public void setLineData(List<Double> lineData) {
        mLineData = lineData == null ? new ArrayList<Double>() : new ArrayList<>(lineData);
        invalidate();
    }

    public double getMaxY() {
        return mMaxY;
    }

    public double getUnit() {
        return mUnit;
    }

    public List<String> getAxisData() {
        // Read-only views of the stored copies; writing through them throws instead of changing
        // the chart without an invalidate.
        return Collections.unmodifiableList(mAxisData);
    }

    public List<Double> getLineData() {
        return Collections.unmodifiableList(mLineData);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Plot area in pixels: 36dp on the left for Y labels, 24dp at the bottom for X labels, and
        // 12dp at the top and right. When the view is too small to leave a positive area, nothing
        // is drawn.
        float left = 36 * mDensity;
        float right = getWidth() - 12 * mDensity;
        float top = 12 * mDensity;
        float bottom = getHeight() - 24 * mDensity;
        if (right <= left || bottom <= top) {
            return;
        }
        // 横向网格和 Y 轴刻度
        int rows = (int) Math.floor(mMaxY / mUnit + 1e-6);
        for (int i = 0; i <= rows; i++) {
            float y = (float) (bottom - (bottom - top) * (i * mUnit) / mMaxY);
            canvas.drawLine(left, y, right, y, i == 0 ? mAxisPaint : mGridPaint);
            String label = formatValue(i * mUnit);
            // Each label is right-aligned 4dp left of the Y axis and shifted down 4dp so it sits
            // roughly centered on its line.
            canvas.drawText(label, left - mTextPaint.measureText(label) - 4 * mDensity, y + 4 * mDensity, mTextPaint);
        }
        canvas.drawLine(left, top, left, bottom, mAxisPaint);

        int count = mAxisData.size();
        if (count == 0) {
            return;
        }
        // With several labels, points run from 8dp inside the left edge to 8dp inside the right
        // edge; e.g. a 216dp wide plot area with 5 labels gives a step of 50dp. A single label
        // gets step 0 and sits at the horizontal center.
        float step = count > 1 ? (right - left - 16 * mDensity) / (count - 1) : 0;
        float startX = count > 1 ? left + 8 * mDensity : (left + right) / 2;
        for (int i = 0; i < count; i++) {
            String label = mAxisData.get(i);
            float x = startX + step * i;
            // Each X label is centered under its point, 16dp below the axis.
            canvas.drawText(label, x - mTextPaint.measureText(label) / 2, bottom + 16 * mDensity, mTextPaint);
        }
        Path path = new Path();
        int points = Math.min(count, mLineData.size());
        for (int i = 0; i < points; i++) {
            // Values are clamped to [0, maxY], so out-of-range points are pinned to the axis or to
            // the top instead of leaving the plot area.
            double value = Math.max(0, Math.min(mMaxY, mLineData.get(i)));
            float x = startX + step * i;
            float y = (float) (bottom - (bottom - top) * value / mMaxY);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            if (mMode == MODE_LINE_WITH_DOTS) {
                // Dots are drawn inside the loop and the path after it, so the line is painted on
                // top of the dots.
                canvas.drawCircle(x, y, 3 * mDensity, mDotPaint);
            }
        }
        canvas.drawPath(path, mLinePaint);
    }

    private static String formatValue(double value) {
        // Whole numbers print without decimals and others with one decimal place: 2.0 gives "2"
        // and 0.5 gives "0.5".
        if (value == Math.floor(value)) {
            return String.valueOf((long) value);
        }
        return String.format("%.1f", value);
    }
}
