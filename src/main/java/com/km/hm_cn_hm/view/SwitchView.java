/*
 * Draws a pill-shaped toggle whose knob position and colors follow mOpened, and lets a click flip
 * it. performClick is the only path that both changes the state and calls the listener, so
 * listeners already see the new value from isOpened.
 */
package com.km.hm_cn_hm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关控件：圆角轨道 + 圆形滑块，打开为绿色，关闭为灰色。
 * 点击时自己切换状态并回调监听；setOpened 只改状态不回调。
 */
public class SwitchView extends View {

	private static final int COLOR_ON = Color.parseColor("#4CD964");
	private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mRect = new RectF();
	private boolean mOpened = false;
	private OnStateChangedListener mListener;

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setClickable(true);
	}

	public void setOpened(boolean opened) {
		mOpened = opened;
		invalidate();
	}

	public boolean isOpened() {
		return mOpened;
	}

	public void setOnStateChangedListener(OnStateChangedListener listener) {
		mListener = listener;
	}

	@Override
	public boolean performClick() {
		// 先切换自身状态，再通知监听
		setOpened(!mOpened);
		// Any OnClickListener runs after the state has flipped and before the state listener is
		// told.
		super.performClick();
		if (mListener != null) {
			if (mOpened)
				mListener.toggleToOn(this);
			else
				mListener.toggleToOff(this);
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// The default is 48x28dp rounded to pixels; resolveSize honors exact or at-most specs from
		// the parent.
		int w = resolveSize((int) (48 * density + 0.5f), widthMeasureSpec);
		int h = resolveSize((int) (28 * density + 0.5f), heightMeasureSpec);
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft(), top = getPaddingTop();
		float right = getWidth() - getPaddingRight(), bottom = getHeight() - getPaddingBottom();
		float h = bottom - top;
		if (right - left <= 0 || h <= 0) return;
		// 轨道
		mRect.set(left, top, right, bottom);
		mPaint.setColor(mOpened ? COLOR_ON : COLOR_OFF);
		// A corner radius of half the height turns the ends of the track into semicircles.
		canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
		// 滑块
		float gap = h / 14;
		float r = h / 2 - gap;
		float cx = mOpened ? right - gap - r : left + gap + r;
		mPaint.setColor(Color.WHITE);
		canvas.drawCircle(cx, top + h / 2, r, mPaint);
	}

	public interface OnStateChangedListener {
		void toggleToOn(View view);

		void toggleToOff(View view);
	}
}
