/* Stand-in for MPAndroidChart 2.1.x (com.github.mikephil.charting), which no registry serves: a chart with x and y axes that draws its data and highlights the touched entry. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    private static final int Y_LABELS = 5;

    protected T mData;
    /**
     * The legend keeps its settings but is never drawn, whereas MPAndroidChart draws it next to
     * the chart.
     */
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private MarkerView mMarkerView;
    private Highlight mHighlight;
    private String mDescription = "";
    private String mNoDataText = "暂无数据";
    private String mNoDataTextDescription;
    private boolean mDrawGridBackground = true;
    private int mGridBackgroundColor = Color.LTGRAY;
    private boolean mTouchEnabled = true;
    /**
     * The drag, scale and pinch-zoom flags are only stored; MPAndroidChart lets the user pan and
     * zoom, while this stub has no gesture for either.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Forgets the data and the highlight; the axes keep their settings. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarkerView(MarkerView v) {
        mMarkerView = v;
    }

    /** No animation: draws at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Where an entry is drawn, in pixels of this view. */
    public PointF getPosition(Entry e, YAxis.AxisDependency axis) {
        RectF content = contentRect();
        YAxis y = axis == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
        return new PointF(xPixel(content, e.getXIndex()), yPixel(content, y, e.getVal()));
    }

    /** Draws one series. */
    protected abstract void drawDataSet(Canvas canvas, RectF content, DataSet<? extends Entry> set, int setIndex);

    protected boolean hasData() {
        return mData != null && mData.getYValCount() > 0;
    }

    protected int xSlots() {
        if (mData == null) {
            return 1;
        }
        int slots = mData.getXValCount();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            for (Entry e : set.getYVals()) {
                slots = Math.max(slots, e.getXIndex() + 1);
            }
        }
        return Math.max(1, slots);
    }

    protected RectF contentRect() {
        float density = getResources().getDisplayMetrics().density;
        return new RectF(getPaddingLeft() + 36 * density, getPaddingTop() + 12 * density,
                getWidth() - getPaddingRight() - 12 * density, getHeight() - getPaddingBottom() - 24 * density);
    }

    /** The centre of the slot of an x index. */
    protected float xPixel(RectF content, int xIndex) {
        return content.left + (xIndex + 0.5f) * content.width() / xSlots();
    }

    protected float yMin(YAxis axis) {
        if (!Float.isNaN(axis.getAxisMinValue())) {
            return axis.getAxisMinValue();
        }
        float min = mData == null ? 0f : mData.getYMin();
        return axis.isStartAtZeroEnabled() ? Math.min(0f, min) : min;
    }

    /**
     * No margin is added above the top value, whereas MPAndroidChart leaves a share of the axis
     * range free at the top by default.
     */
    protected float yMax(YAxis axis) {
        float max = Float.isNaN(axis.getAxisMaxValue()) ? (mData == null ? 0f : mData.getYMax()) : axis.getAxisMaxValue();
        return max > yMin(axis) ? max : yMin(axis) + 1f;
    }

    protected float yPixel(RectF content, YAxis axis, float value) {
        float min = yMin(axis);
        return content.bottom - (value - min) / (yMax(axis) - min) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);
        if (!hasData()) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(12 * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            if (mNoDataTextDescription != null && !mNoDataTextDescription.isEmpty()) {
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f + 16 * density, mPaint);
            }
            return;
        }
        RectF content = contentRect();
        if (mDrawGridBackground) {
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(content, mPaint);
        }
        drawYAxis(canvas, content, mAxisLeft, content.left, Paint.Align.RIGHT);
        drawYAxis(canvas, content, mAxisRight, content.right, Paint.Align.LEFT);
        drawXAxis(canvas, content);
        // Only the left axis's limit lines and its behind-data flag are used; MPAndroidChart also
        // draws the right axis's limit lines, each axis by its own flag.
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, content);
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, content, mData.getDataSetByIndex(i), i);
        }
        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            drawLimitLines(canvas, content);
        }
        if (!mDescription.isEmpty()) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, content.right, getHeight() - 4 * density, mPaint);
        }
        drawHighlight(canvas, content);
    }

    private void drawYAxis(Canvas canvas, RectF content, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(density);
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, content.top, x, content.bottom, mPaint);
        }
        float min = yMin(axis);
        // Always five labels, evenly spaced from min to max and rounded to whole numbers;
        // MPAndroidChart picks rounded intervals and shows decimals where needed.
        float step = (yMax(axis) - min) / (Y_LABELS - 1);
        mPaint.setTextSize(axis.getTextSize() * density);
        mPaint.setTextAlign(align);
        for (int i = 0; i < Y_LABELS; i++) {
            float y = yPixel(content, axis, min + i * step);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setColor(axis.getTextColor());
                canvas.drawText(String.valueOf(Math.round(min + i * step)), align == Paint.Align.RIGHT ? x - 4 * density
                        : x + 4 * density, y + axis.getTextSize() * density / 3, mPaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(density);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
        }
        mPaint.setTextSize(mXAxis.getTextSize() * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mData.getXValCount(); i++) {
            float x = xPixel(content, i);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled() && i % (mXAxis.getLabelsToSkip() + 1) == 0) {
                mPaint.setColor(mXAxis.getTextColor());
                // X labels always sit below the content here; MPAndroidChart places them above it
                // unless the axis position is changed.
                canvas.drawText(mData.getXVals().get(i), x, content.bottom + (mXAxis.getTextSize() + 4) * density, mPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, RectF content) {
        float density = getResources().getDisplayMetrics().density;
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = yPixel(content, mAxisLeft, line.getLimit());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(line.getLineWidth() * density);
            mPaint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(content.left, y, content.right, y, mPaint);
            mPaint.setPathEffect(null);
            mPaint.setStyle(Paint.Style.FILL);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                mPaint.setColor(line.getTextColor());
                mPaint.setTextSize(line.getTextSize() * density);
                mPaint.setTextAlign(Paint.Align.RIGHT);
                boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                canvas.drawText(line.getLabel(), content.right, top ? y - 4 * density : y + (line.getTextSize() + 4) * density, mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas, RectF content) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        DataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = set.getEntryForXIndex(mHighlight.getXIndex());
        if (e == null) {
            return;
        }
        PointF point = getPosition(e, YAxis.AxisDependency.LEFT);
        mPaint.setColor(set.getHighLightColor());
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        // Both chart types get a crosshair through the entry here, whereas MPAndroidChart's bar
        // chart shades the highlighted bar instead.
        canvas.drawLine(point.x, content.top, point.x, content.bottom, mPaint);
        canvas.drawLine(content.left, point.y, content.right, point.y, mPaint);
        if (mMarkerView != null) {
            mMarkerView.draw(canvas, point.x, point.y);
        }
    }

    /** A touch highlights the entry of the touched x slot that lies nearest, and shows it in the marker. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasData()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            RectF content = contentRect();
            int xIndex = (int) Math.floor((event.getX() - content.left) * xSlots() / Math.max(1f, content.width()));
            xIndex = Math.max(0, Math.min(xSlots() - 1, xIndex));
            Highlight best = null;
            Entry bestEntry = null;
            float bestDistance = Float.MAX_VALUE;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                Entry e = mData.getDataSetByIndex(i).getEntryForXIndex(xIndex);
                if (e != null && Math.abs(yPixel(content, mAxisLeft, e.getVal()) - event.getY()) < bestDistance) {
                    bestDistance = Math.abs(yPixel(content, mAxisLeft, e.getVal()) - event.getY());
                    best = new Highlight(xIndex, i);
                    bestEntry = e;
                }
            }
            // A touch never clears the highlight: touching the same entry again keeps it, whereas
            // MPAndroidChart removes a highlight that is tapped a second time.
            if (best != null && (mHighlight == null || mHighlight.getXIndex() != best.getXIndex()
                    || mHighlight.getDataSetIndex() != best.getDataSetIndex())) {
                mHighlight = best;
                if (mMarkerView != null) {
                    mMarkerView.showEntry(bestEntry, best);
                }
                invalidate();
            }
        }
        return true;
    }
}
