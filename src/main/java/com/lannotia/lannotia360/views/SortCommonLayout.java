/*
 * Builds a vertical ranking list in code, one horizontal row per Data entry: a colored rank badge,
 * the name, a bar whose length is the entry's value relative to the largest value, and the
 * formatted value. setData copies the entries, finds that maximum by parsing the string values,
 * and recreates every row, so each update is a full rebuild. Rows report taps through the listener
 * field.
 */
package com.lannotia.lannotia360.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜：每行为名次、名称、按数值比例的横条和数值，点击一行回调 OnItemClickListener
 */
public class SortCommonLayout extends LinearLayout {

    /**
     * Badge colors for the first three positions; lower positions use gray.
     */
    private static final int[] RANK_COLORS = {0xFFFF5A5A, 0xFFFF8C3C, 0xFFFFB400};
    private static final int BAR_COLOR = 0xFF2CB8A4;

    private final List<Data> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    public SortCommonLayout(Context context) {
        this(context, null);
    }

    public SortCommonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortCommonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 按给出的顺序显示排行
     */
    public void setData(List<Data> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        removeAllViews();
        // Because the maximum starts at 0 it is never negative; when no value parses above 0,
        // every bar is empty.
        double max = 0;
        for (Data d : mData) {
            max = Math.max(max, parse(d.value));
        }
        for (int i = 0; i < mData.size(); i++) {
            addView(createRow(i, mData.get(i), max));
        }
    }

    private View createRow(final int position, final Data data, double max) {
        Context context = getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(12), dp(8), dp(12), dp(8));
        row.setClickable(true);

        TextView rank = new TextView(context);
        rank.setText(String.valueOf(position + 1));
        rank.setGravity(Gravity.CENTER);
        rank.setTextColor(Color.WHITE);
        rank.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        // The badge color depends only on the position in the given order, not on the value.
        circle.setColor(position < RANK_COLORS.length ? RANK_COLORS[position] : 0xFFBBBBBB);
        rank.setBackgroundDrawable(circle);
        row.addView(rank, new LayoutParams(dp(20), dp(20)));

        TextView name = new TextView(context);
        name.setText(data.content);
        name.setTextColor(0xFF333333);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        name.setSingleLine(true);
        LayoutParams nameParams = new LayoutParams(dp(80), LayoutParams.WRAP_CONTENT);
        nameParams.leftMargin = dp(10);
        row.addView(name, nameParams);

        LinearLayout track = new LinearLayout(context);
        track.setOrientation(HORIZONTAL);
        // The bar and an empty spacer share the track by weight: a value of 30 against a maximum
        // of 120 gives weights 0.25 and 0.75, so the bar fills a quarter of the track.
        float ratio = max > 0 ? (float) (parse(data.value) / max) : 0f;
        View bar = new View(context);
        bar.setBackgroundColor(BAR_COLOR);
        track.addView(bar, new LayoutParams(0, dp(8), ratio));
        track.addView(new View(context), new LayoutParams(0, dp(8), 1f - ratio));
        // The track takes all the width left over after the fixed-width badge, name and value.
        row.addView(track, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView value = new TextView(context);
        value.setText(formatValue(data.value));
        value.setTextColor(0xFF666666);
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        value.setGravity(Gravity.RIGHT);
        row.addView(value, new LayoutParams(dp(56), LayoutParams.WRAP_CONTENT));

        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read at tap time, so a listener set after setData still applies;
                // with none set, the tap is ignored.
                if (mListener != null) {
                    mListener.onItemClick(position, data);
                }
            }
        });
        return row;
    }

    /** "1234.0" → "1234"，"12.5" 不变 */
    private static String formatValue(String value) {
        // An unparseable value prints as "0", because parse falls back to 0.
        double v = parse(value);
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static double parse(String value) {
        try {
            // Any runtime failure, including NumberFormatException for bad text and
            // NullPointerException for a null value, yields 0, so such entries show 0 with an
            // empty bar.
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private int dp(int dp) {
        // Converts dp to pixels, rounding to the nearest pixel: 10dp at density 1.75 is 17.5,
        // which becomes 18.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Data data);
    }

    /**
     * 一行排行：编码、名称、数值
     */
    public static class Data {
        public String id;
        public String content;
        public String value;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getValue() {
            return value;
        }
    }
}
