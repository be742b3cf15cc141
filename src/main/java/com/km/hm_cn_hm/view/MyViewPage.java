/*
 * Lets a flag switch off a ViewPager's own swipe handling.
 */
package com.km.hm_cn_hm.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的 ViewPager（setCurrentItem 仍然有效）
 */
public class MyViewPage extends ViewPager {

	private boolean mNoScroll = false;

	public MyViewPage(Context context) {
		super(context);
	}

	public MyViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNoScroll(boolean noScroll) {
		this.mNoScroll = noScroll;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When mNoScroll is set, super.onTouchEvent is never called, so no drag or fling starts
		// and the event goes back up to the parent.
		return !mNoScroll && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return !mNoScroll && super.onInterceptTouchEvent(ev);
	}
}
