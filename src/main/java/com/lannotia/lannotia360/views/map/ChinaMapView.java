/*
 * Draws a tile map of 34 provinces, each a square cell at a fixed column and row of a 9 by 8 grid,
 * and turns taps into province selection. Fill colors live in an array indexed by each Area's
 * ordinal. onDraw paints every tile with its own color or the selection color, its name, and a dot
 * on the local province. Cell size is recomputed from the current view size for both drawing and
 * hit testing, so getAreaBounds, areaAt and onDraw stay consistent. A tap sets the selection and
 * notifies the listener; selectAProvince changes the selection silently.
 */
package com.lannotia.lannotia360.views.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 中国地图（方块地图）：每个省份为一块，按地理方位排成网格。
 * 各省可单独着色，选中的省份用选中色，所在省份标一个圆点；点击省份回调 OnProvinceSelectedListener。
 */
public class ChinaMapView extends View {

    /** 网格的列数和行数 */
    private static final int COLUMNS = 9;
    private static final int ROWS = 8;

    /**
     * 省份：编号 value（1-34，与 CommonUtils 的省份编码一一对应）、名称和在网格中的位置
     */
    public enum Area {
        BEIJING(1, "北京", 6, 1),
        TIANJIN(2, "天津", 7, 2),
        HEBEI(3, "河北", 6, 2),
        SHANXI(4, "山西", 5, 2),
        NEIMENGGU(5, "内蒙古", 5, 1),
        LIAONING(6, "辽宁", 7, 1),
        JILIN(7, "吉林", 8, 1),
        HEILONGJIANG(8, "黑龙江", 8, 0),
        SHANGHAI(9, "上海", 8, 5),
        JIANGSU(10, "江苏", 7, 4),
        ZHEJIANG(11, "浙江", 7, 5),
        ANHUI(12, "安徽", 6, 4),
        FUJIAN(13, "福建", 6, 6),
        JIANGXI(14, "江西", 6, 5),
        SHANDONG(15, "山东", 6, 3),
        HENAN(16, "河南", 5, 3),
        HUBEI(17, "湖北", 5, 4),
        HUNAN(18, "湖南", 5, 5),
        GUANGDONG(19, "广东", 5, 6),
        GUANGXI(20, "广西", 4, 6),
        HAINAN(21, "海南", 4, 7),
        CHONGQING(22, "重庆", 4, 4),
        SICHUAN(23, "四川", 3, 4),
        GUIZHOU(24, "贵州", 4, 5),
        YUNNAN(25, "云南", 3, 5),
        XIZANG(26, "西藏", 1, 3),
        SHAANXI(27, "陕西", 4, 3),
        GANSU(28, "甘肃", 3, 2),
        QINGHAI(29, "青海", 2, 3),
        NINGXIA(30, "宁夏", 4, 2),
        XINJIANG(31, "新疆", 1, 2),
        TAIWAN(32, "台湾", 7, 6),
        XIANGGANG(33, "香港", 6, 7),
        AOMEN(34, "澳门", 5, 7);

        public final int value;
        public final String name;
        /**
         * Zero-based grid cell: column runs left to right up to 8, row runs top to bottom up to 7.
         */
        final int column;
        final int row;

        Area(int value, String name, int column, int row) {
            this.value = value;
            this.name = name;
            this.column = column;
            this.row = row;
        }

        /** 编号对应的省份，没有时为 null */
        public static Area valueOf(int value) {
            // Linear scan over all areas; values outside 1 to 34 return null.
            for (Area area : values()) {
                if (area.value == value) {
                    return area;
                }
            }
            return null;
        }
    }

    public interface OnProvinceSelectedListener {
        void onProvinceSelected(Area area, boolean isLocal);
    }

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One color per Area, indexed by ordinal, so there is exactly one slot per enum constant.
     */
    private final int[] mColors = new int[Area.values().length];
    private final RectF mRect = new RectF();
    private int mSelectedColor = 0xFFA5D4FF;
    private Area mSelected;
    private Area mLocal;
    private OnProvinceSelectedListener mListener;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public ChinaMapView(Context context) {
        this(context, null);
    }

    public ChinaMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChinaMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mFillPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * density);
        mBorderPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setColor(Color.BLACK);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Default fill for every area; refresh is false because nothing has been drawn yet.
        setAllPaintColor(0xFFD6D6D6, false);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    public void setSelectdColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /** 所有省份着同一颜色 */
    public void setAllPaintColor(int color, boolean refresh) {
        for (int i = 0; i < mColors.length; i++) {
            mColors[i] = color;
        }
        if (refresh) {
            invalidate();
        }
    }

    /** 编号为 provinceValue 的省份着色，未知编号忽略 */
    public void setPaintColor(int provinceValue, int color, boolean refresh) {
        Area area = Area.valueOf(provinceValue);
        if (area == null) {
            return;
        }
        mColors[area.ordinal()] = color;
        // Passing refresh false lets callers color many provinces and invalidate once at the end.
        if (refresh) {
            invalidate();
        }
    }

    /** 省份的颜色（不计选中） */
    public int getPaintColor(Area area) {
        return mColors[area.ordinal()];
    }

    /** 用户所在的省份，null 为未知 */
    public void setLocalArea(Area area) {
        mLocal = area;
        invalidate();
    }

    public Area getLocalArea() {
        return mLocal;
    }

    /** 选中一个省份（null 为不选），不回调监听 */
    public void selectAProvince(Area area) {
        mSelected = area;
        invalidate();
    }

    public Area getSelectedArea() {
        return mSelected;
    }

    public void setOnProvinceSelectedListener(OnProvinceSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The preferred width is 48dp per column (432dp at density 1), and the height is 8/9 of
        // the resolved width, so cells come out square when the parent allows it.
        int width = resolveSize((int) (COLUMNS * 48 * density), widthMeasureSpec);
        int height = resolveSize(width * ROWS / COLUMNS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /** 省份在本控件中的区域 */
    public RectF getAreaBounds(Area area) {
        float cell = cellSize();
        // Bounds are the full cell before the drawing inset, so a tap in the gap around a tile
        // still counts for that cell.
        float left = getPaddingLeft() + area.column * cell;
        float top = getPaddingTop() + area.row * cell;
        return new RectF(left, top, left + cell, top + cell);
    }

    /** (x, y) 处的省份，没有时为 null */
    public Area areaAt(float x, float y) {
        // RectF.contains excludes the right and bottom edges, so a point on a shared edge maps to
        // one area only; empty grid cells return null.
        for (Area area : Area.values()) {
            if (getAreaBounds(area).contains(x, y)) {
                return area;
            }
        }
        return null;
    }

    private float cellSize() {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COLUMNS;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS;
        // Square cells use the smaller of column width and row height, so any extra space stays on
        // the right or at the bottom: a 432×400 content area gives 48 and 50, so cells are 48. A
        // negative content size gives 0.
        return Math.max(0, Math.min(w, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        if (cell <= 0) {
            return;
        }
        // A 4% inset leaves a gap between tiles, and corners are rounded at 12% of the cell.
        float inset = cell * 0.04f;
        float corner = cell * 0.12f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (Area area : Area.values()) {
            mRect.set(getAreaBounds(area));
            mRect.inset(inset, inset);
            // The selection color overrides the province's own color without changing mColors, so
            // getPaintColor still returns the stored color.
            mFillPaint.setColor(area == mSelected ? mSelectedColor : mColors[area.ordinal()]);
            canvas.drawRoundRect(mRect, corner, corner, mFillPaint);
            canvas.drawRoundRect(mRect, corner, corner, mBorderPaint);
            // Centers the text vertically; ascent is negative, so with ascent -11 and descent 3
            // the baseline lands 4 pixels below the center.
            float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(area.name, mRect.centerX(), baseline, mTextPaint);
            if (area == mLocal) {
                // The fill paint is reused for the dot near the top-right corner; the next tile
                // sets its color again before filling.
                mFillPaint.setColor(0xFFFF4040);
                canvas.drawCircle(mRect.right - cell * 0.15f, mRect.top + cell * 0.15f, cell * 0.07f, mFillPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // The view claims the gesture only when the press lands on a tile, so touches on
                // empty grid cells go to the parent: a view that returns false on ACTION_DOWN gets
                // no further events of that gesture.
                return areaAt(mDownX, mDownY) != null;
            case MotionEvent.ACTION_UP:
                // A tap is a release within touch slop of the press on both axes. The area is
                // taken from the release point, and drags longer than the slop select nothing.
                if (Math.abs(event.getX() - mDownX) <= mTouchSlop && Math.abs(event.getY() - mDownY) <= mTouchSlop) {
                    Area area = areaAt(event.getX(), event.getY());
                    if (area != null) {
                        performClick();
                        mSelected = area;
                        invalidate();
                        if (mListener != null) {
                            // isLocal is true when the tapped area equals the local area; tapping
                            // the already selected province notifies the listener again.
                            mListener.onProvinceSelected(area, area == mLocal);
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        // Only delegates; onTouchEvent calls it for each tap, so click listeners and accessibility
        // events fire.
        return super.performClick();
    }
}
