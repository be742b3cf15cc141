/*
 * TextView whose glyphs are painted with a horizontal gradient between two fixed colors; the
 * gradient is rebuilt whenever the view's size changes.
 */
package com.lannotia.lannotia360.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 文字为横向渐变色的 TextView
 */
public class LinearGradientTextView extends AppCompatTextView {

    private static final int START_COLOR = Color.parseColor("#2CB8A4");
    private static final int END_COLOR = Color.parseColor("#FF9A3C");

    public LinearGradientTextView(Context context) {
        super(context);
    }

    public LinearGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            // The gradient spans x = 0 to the current width, so it covers the whole view, and
            // CLAMP extends the end colors beyond that. A zero width is skipped and keeps the
            // previous shader.
            getPaint().setShader(new LinearGradient(0, 0, w, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        }
    }
}
