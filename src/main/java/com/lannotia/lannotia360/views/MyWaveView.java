/*
 * Draws a filled sine wave that scrolls sideways. Attaching to a window starts an endless animator
 * that sweeps the phase from 0 to 2π every 2 seconds and invalidates on each frame, and onDraw
 * builds the wave path from the current width, height and phase. Detaching cancels and drops the
 * animator, so a view attached again later starts a fresh one.
 */
package com.lannotia.lannotia360.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 登录页和首页的装饰波浪：半透明白色的正弦波，挂到窗口上后一直平移
 */
public class MyWaveView extends View {

    private Paint mPaint;
    private Path mPath = new Path();
    private ValueAnimator mAnimator;
    //波浪的相位
    private float mPhase;

    public MyWaveView(Context context) {
        this(context, null);
    }

    public MyWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x66FFFFFF);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A linear, endlessly repeating sweep from 0 to 2π shifts the wave by one full period per
        // cycle with no visible jump at the restart, since the sine has the same value at both
        // ends.
        mAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // The wave swings a quarter of the height around the middle, so its crests and troughs
        // stay between height/4 and 3·height/4.
        float amplitude = height / 4f;
        float centerY = height / 2f;
        //一个宽度内画一个完整周期，下方填满
        mPath.reset();
        // Starting at the bottom-left and ending at the bottom-right lets close() seal the shape,
        // so the fill covers everything below the curve.
        mPath.moveTo(0, height);
        for (int x = 0; x <= width; x += 4) {
            mPath.lineTo(x, centerY + amplitude * (float) Math.sin(2 * Math.PI * x / width + mPhase));
        }
        // Sampling every 4 pixels can stop short of the right edge; e.g. width 10 samples x = 0, 4
        // and 8, so the last point at x = width is added explicitly.
        mPath.lineTo(width, centerY + amplitude * (float) Math.sin(2 * Math.PI + mPhase));
        mPath.lineTo(width, height);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
