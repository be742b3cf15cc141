/*
 * Lays out one content child over the padded area plus a ProgressBar it creates itself, and turns
 * vertical drags beyond the content's scroll ends into refresh requests. onInterceptTouchEvent and
 * onTouchEvent share mInitialY and mBeingDragged, and checkDrag decides when a drag starts and in
 * which direction. The content follows the finger at a reduced rate, and releasing past mThreshold
 * calls startRefresh. mRefreshDirection then places the spinner at the top or bottom in onLayout,
 * and no new drag can start until setRefreshing(false).
 */
package com.km.hm_cn_hm.swipy_refresh_layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * 上下均可刷新的下拉刷新容器（仿 SwipyRefreshLayout）。
 * 只包含一个内容子 View（列表），进度圈在代码中添加。
 * 内容不能再向上滚动时下拉 -> onRefresh(TOP)；不能再向下滚动时上拉 -> onRefresh(BOTTOM)。
 */
public class RefreshLayout extends ViewGroup {

	/**
	 * Ratio of content movement to finger movement, applied in dragOffset.
	 */
	private static final float DRAG_RATE = .5f;
	private static final int DEFAULT_COLOR = Color.parseColor("#33B5E5");

	private final ProgressBar mProgress;
	private final int mTouchSlop;
	/**
	 * 64dp in pixels. At density 2 this is 128px of content offset, which means 256px of finger
	 * travel past the touch slop.
	 */
	private final int mThreshold;      // 触发刷新的拖动距离
	private final int mProgressSize;
	private final int mProgressMargin;

	private RefreshLayoutDirection mDirection = RefreshLayoutDirection.BOTH;
	private RefreshLayoutDirection mRefreshDirection = RefreshLayoutDirection.TOP; // 本次刷新来自哪一端
	/**
	 * Set only by checkDrag; dragOffset uses it to keep the offset to one sign.
	 */
	private RefreshLayoutDirection mDragDirection;
	private OnRefreshListener mListener;
	private boolean mRefreshing;
	private boolean mBeingDragged;
	private float mInitialY;

	public RefreshLayout(Context context) {
		this(context, null);
	}

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mThreshold = (int) (64 * density);
		mProgressSize = (int) (36 * density);
		mProgressMargin = (int) (8 * density);
		mProgress = new ProgressBar(context);
		mProgress.setIndeterminate(true);
		mProgress.setVisibility(GONE);
		// Added in the constructor, so the progress bar comes before the content view that
		// inflation adds later.
		addView(mProgress);
		// 进度圈总是画在列表上面
		setChildrenDrawingOrderEnabled(true);
	}

	public void setDirection(RefreshLayoutDirection direction) {
		// A null direction is stored as NULL, which makes canStart refuse every drag.
		mDirection = direction == null ? RefreshLayoutDirection.NULL : direction;
	}

	public void setDefaultColor() {
		mProgress.setIndeterminateTintList(ColorStateList.valueOf(DEFAULT_COLOR));
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	public boolean isRefreshing() {
		return mRefreshing;
	}

	/** 只改变显示状态，不回调监听 */
	public void setRefreshing(boolean refreshing) {
		// The direction is chosen only on a change from false to true, so repeated calls to
		// setRefreshing(true) leave the spinner where it is. BOTH and TOP both place it at the
		// top.
		if (refreshing && !mRefreshing)
			mRefreshDirection = mDirection == RefreshLayoutDirection.BOTTOM ? RefreshLayoutDirection.BOTTOM : RefreshLayoutDirection.TOP;
		mRefreshing = refreshing;
		mProgress.setVisibility(refreshing ? VISIBLE : GONE);
		// Layout is requested because onLayout positions the spinner from mRefreshDirection.
		requestLayout();
	}

	private View getTarget() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Returns the first child that is not the progress bar. Measuring, layout and touch
			// handling ignore any further children.
			if (child != mProgress) return child;
		}
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int hPad = getPaddingLeft() + getPaddingRight(), vPad = getPaddingTop() + getPaddingBottom();
		View target = getTarget();
		int w = 0, h = 0;
		if (target != null) {
			// The first pass measures the content with the parent's specs to find a wrap-content
			// size for this container.
			measureChild(target, widthMeasureSpec, heightMeasureSpec);
			w = target.getMeasuredWidth();
			h = target.getMeasuredHeight();
		}
		setMeasuredDimension(resolveSize(w + hPad, widthMeasureSpec), resolveSize(h + vPad, heightMeasureSpec));
		// 内容铺满整个容器
		if (target != null)
			target.measure(MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - hPad), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredHeight() - vPad), MeasureSpec.EXACTLY));
		int ps = MeasureSpec.makeMeasureSpec(mProgressSize, MeasureSpec.EXACTLY);
		mProgress.measure(ps, ps);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View target = getTarget();
		if (target != null)
			target.layout(getPaddingLeft(), getPaddingTop(),
					getPaddingLeft() + target.getMeasuredWidth(), getPaddingTop() + target.getMeasuredHeight());
		int pw = mProgress.getMeasuredWidth(), ph = mProgress.getMeasuredHeight();
		int left = (getWidth() - pw) / 2;
		// A bottom refresh puts the spinner mProgressMargin above the bottom padding; every other
		// case puts it mProgressMargin below the top padding.
		int top = mRefreshDirection == RefreshLayoutDirection.BOTTOM
				? getHeight() - getPaddingBottom() - mProgressMargin - ph : getPaddingTop() + mProgressMargin;
		mProgress.layout(left, top, left + pw, top + ph);
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// Remaps drawing order so the progress bar is drawn last. With two children and p = 0, i =
		// 0 returns 1 (the content) and i = 1 returns 0 (the progress bar).
		int p = indexOfChild(mProgress);
		if (p < 0) return i;
		if (i == childCount - 1) return p;
		return i >= p ? i + 1 : i;
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallow) {
		// 列表到顶/底时仍要拦截拖动，这里只向上传递
		if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(disallow);
	}

	private boolean canStart() {
		// Blocks drags while the view is disabled, while a refresh is running, when the direction
		// is NULL, or when there is no content.
		return isEnabled() && !mRefreshing && mDirection != RefreshLayoutDirection.NULL && getTarget() != null;
	}

	private boolean allow(RefreshLayoutDirection dir) {
		return mDirection == dir || mDirection == RefreshLayoutDirection.BOTH;
	}

	private void checkDrag(float y) {
		float dy = y - mInitialY;
		View target = getTarget();
		// A downward drag starts only once it exceeds the touch slop and the content cannot scroll
		// up any further. mInitialY is shifted by the slop so the offset starts at zero instead of
		// jumping.
		if (dy > mTouchSlop && allow(RefreshLayoutDirection.TOP) && !target.canScrollVertically(-1)) {
			mBeingDragged = true;
			mDragDirection = RefreshLayoutDirection.TOP;
			mInitialY += mTouchSlop;
		} else if (dy < -mTouchSlop && allow(RefreshLayoutDirection.BOTTOM) && !target.canScrollVertically(1)) {
			mBeingDragged = true;
			mDragDirection = RefreshLayoutDirection.BOTTOM;
			mInitialY -= mTouchSlop;
		}
	}

	private float dragOffset(float y) {
		float d = (y - mInitialY) * DRAG_RATE;
		// Clamped so that moving the finger back past the start point leaves the content at zero
		// instead of pulling it the other way.
		return mDragDirection == RefreshLayoutDirection.TOP ? Math.max(d, 0) : Math.min(d, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false leaves every event with the content while a drag cannot start.
		if (!canStart()) return false;
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mInitialY = ev.getY();
				mBeingDragged = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!mBeingDragged) checkDrag(ev.getY());
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mBeingDragged = false;
				break;
		}
		// Once this is true, later events of the gesture come to onTouchEvent and the content
		// receives a cancel.
		return mBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!canStart()) return false;
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mInitialY = ev.getY();
				mBeingDragged = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!mBeingDragged) checkDrag(ev.getY());
				// 拖动时内容跟随手指移动
				if (mBeingDragged) getTarget().setTranslationY(dragOffset(ev.getY()));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mBeingDragged) {
					mBeingDragged = false;
					float d = dragOffset(ev.getY());
					// The content always animates back to rest. The spinner, not the content
					// offset, shows that a refresh is running.
					getTarget().animate().translationY(0).setDuration(200).start();
					// CANCEL never refreshes. Example: at density 2, d must reach 128px, so the
					// finger has to move at least 256px past the slop point.
					if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(d) >= mThreshold)
						startRefresh(mDragDirection);
				}
				break;
		}
		// Consumes the whole gesture so that MOVE and UP keep arriving even when the content did
		// not handle the DOWN.
		return true;
	}

	private void startRefresh(RefreshLayoutDirection direction) {
		// Unlike setRefreshing, this path calls the listener, after the spinner is shown and
		// layout is requested.
		mRefreshDirection = direction;
		mRefreshing = true;
		mProgress.setVisibility(VISIBLE);
		requestLayout();
		if (mListener != null) mListener.onRefresh(direction);
	}

	public interface OnRefreshListener {
		void onRefresh(RefreshLayoutDirection direction);
	}
}
