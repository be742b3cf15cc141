/*
 * Stacks its children and shows only the one at mSelected, switching between them with a slide. A
 * fling feeds startUsingVelocity, which wraps the index around the child count, slides the old
 * child out and the new one in, and uses the FlingRunnable itself as the end action that resets
 * every child through showSelected.
 */
package com.km.hm_cn_hm.view.carouse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 设备型号图片选择器：子 View（布局中给出的图片）叠放，只显示选中的一项；
 * 左右滑动或 mFlingRunnable.startUsingVelocity 切换到上一项/下一项（循环）。
 */
public class Carousel extends FrameLayout {

	private static final int DURATION = 250;

	public final FlingRunnable mFlingRunnable = new FlingRunnable();
	private int mSelected = 0;
	private final GestureDetector mDetector;

	public Carousel(Context context, AttributeSet attrs) {
		super(context, attrs);
		mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event is what lets the detector receive the rest of the
				// gesture and report a fling.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// 向左滑显示下一项，向右滑显示上一项
				mFlingRunnable.startUsingVelocity((int) -velocityX);
				return true;
			}
		});
	}

	public void setSelection(int position) {
		int count = getChildCount();
		// Wraps negative positions too: with 3 children, -1 becomes 2. With no children the raw
		// position is kept.
		mSelected = count > 0 ? ((position % count) + count) % count : position;
		showSelected();
	}

	public long getcurrentSelectedItemId() {
		return mSelected;
	}

	@Override
	public void onViewAdded(View child) {
		super.onViewAdded(child);
		// Each added child is hidden unless its index matches the current selection.
		showSelected();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

	// 停止动画，只显示选中项
	private void showSelected() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.animate().cancel();
			child.setTranslationX(0);
			child.setVisibility(i == mSelected ? VISIBLE : INVISIBLE);
		}
	}

	public class FlingRunnable implements Runnable {

		/** velocity < 0 移到上一项，> 0 移到下一项 */
		public void startUsingVelocity(int velocity) {
			int count = getChildCount();
			if (count < 2 || velocity == 0) return;
			// Normalizes an index that setSelection stored before any children existed.
			mSelected = ((mSelected % count) + count) % count;
			showSelected();
			int dir = velocity > 0 ? 1 : -1;
			View old = getChildAt(mSelected);
			// Example with 3 children: moving forward from 2 gives 0, and moving backward from 0
			// gives 2.
			mSelected = (mSelected + dir + count) % count;
			View cur = getChildAt(mSelected);
			int width = getWidth();
			cur.setVisibility(VISIBLE);
			// Before layout there is no width to slide across, so the switch happens at once.
			if (width == 0) {
				run();
				return;
			}
			// 旧项滑出，新项从另一侧滑入
			old.animate().translationX(-dir * width).setDuration(DURATION).withEndAction(this).start();
			cur.setTranslationX(dir * width);
			cur.animate().translationX(0).setDuration(DURATION).start();
		}

		@Override
		public void run() {
			showSelected();
		}
	}
}
