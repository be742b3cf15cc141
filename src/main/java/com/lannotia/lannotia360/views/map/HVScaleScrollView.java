/*
 * Container that pans its first child with one finger and zooms it with two. It measures the child
 * at its natural size, so the child can be larger than the container. Panning moves this view's
 * scroll position and zooming sets the child's scaleX and scaleY around its pivot; both paths end
 * in scrollToSave, which keeps the viewport inside the scaled child. onInterceptTouchEvent leaves
 * taps to the child and takes the gesture once a second finger lands or a move passes the touch
 * slop; onTouchEvent then turns moves into scrolls.
 */
package com.lannotia.lannotia360.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可横竖拖动、双指缩放的容器，内含一个子控件（子控件按其中心缩放）。
 * 缩放在 minScale 与 minScale * MAX_ZOOM 之间；拖动不超出缩放后内容的边。
 */
public class HVScaleScrollView extends FrameLayout {

    private static final float MAX_ZOOM = 3f;

    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private float mMinScale = 1f;
    private float mLastX;
    private float mLastY;
    private boolean mDragging;

    public HVScaleScrollView(Context context) {
        this(context, null);
    }

    public HVScaleScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HVScaleScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                View child = getChild();
                if (child == null) {
                    return false;
                }
                float scale = child.getScaleX() * detector.getScaleFactor();
                // The current scale is multiplied by this frame's factor and kept between minScale
                // and three times minScale; e.g. minScale 0.5 allows 0.5 to 1.5.
                scale = Math.max(mMinScale, Math.min(mMinScale * MAX_ZOOM, scale));
                child.setScaleX(scale);
                child.setScaleY(scale);
                // The content bounds change with the scale, so the current scroll is clamped
                // again.
                scrollToSave(getScrollX(), getScrollY());
                return true;
            }
        });
    }

    /** 最小缩放（通常为内容恰好铺满宽度的比例） */
    public void setMinScale(float minScale) {
        // Takes effect on the next pinch; the child's current scale is not changed here.
        mMinScale = minScale;
    }

    public float getMinScale() {
        return mMinScale;
    }

    /** 滚到 (x, y)，限制在缩放后内容的范围内 */
    public void scrollToSave(int x, int y) {
        View child = getChild();
        if (child == null) {
            scrollTo(0, 0);
            return;
        }
        // Each axis is clamped separately against the child's position, size and scale.
        scrollTo(clamp(x, child.getLeft(), child.getWidth(), child.getScaleX(), getWidth()),
                clamp(y, child.getTop(), child.getHeight(), child.getScaleY(), getHeight()));
    }

    /** 子控件按中心缩放后，在 [起点, 终点 - 视口] 内取值；内容小于视口时居中 */
    private static int clamp(int value, int start, int size, float scale, int viewport) {
        // With the pivot at the child's center, scaling shrinks both sides by size·(1 - scale)/2.
        // Example with start 0, size 1000 and viewport 400: scale 0.5 puts the content at
        // 250..750, so scroll is held within 250..350. Scale 0.3 gives 300-wide content at
        // 350..650, which fits, so scroll is fixed at 300 to center it.
        float contentStart = start + size * (1 - scale) / 2;
        float contentSize = size * scale;
        if (contentSize <= viewport) {
            return Math.round(contentStart - (viewport - contentSize) / 2);
        }
        return Math.round(Math.max(contentStart, Math.min(contentStart + contentSize - viewport, value)));
    }

    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // Both dimensions are unspecified, so the child takes its own preferred size and may
        // exceed this container, which is what gives panning room to move.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        // FrameLayout measures children through this method; sending it to measureChild gives the
        // child the same unconstrained size and ignores margins.
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                mDragging = false;
                // The detector needs this DOWN to track a later pinch, and onTouchEvent won't see
                // it when a child handles the press.
                mScaleDetector.onTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger means a pinch, so the gesture is taken from the child.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mLastX) > mTouchSlop || Math.abs(ev.getY() - mLastY) > mTouchSlop) {
                    mDragging = true;
                    // Resets the reference point to where the drag starts, so the first scroll
                    // step doesn't jump by the slop distance.
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Every event reaches the detector first, so it can track a pinch from start to end.
        mScaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Panning pauses while a pinch is in progress or more than one finger is down. The
                // last position is still updated below, so the drag resumes without a jump.
                if (!mScaleDetector.isInProgress() && ev.getPointerCount() == 1) {
                    float dx = ev.getX() - mLastX;
                    float dy = ev.getY() - mLastY;
                    if (mDragging || Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                        mDragging = true;
                        // The content follows the finger, so the scroll moves the opposite way: a
                        // 20-pixel move to the right lowers scrollX by 20 before clamping.
                        scrollToSave(Math.round(getScrollX() - dx), Math.round(getScrollY() - dy));
                    }
                }
                mLastX = ev.getX();
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // When one of two fingers lifts, tracking switches to the other: lifting index 0
                // continues with index 1, otherwise with index 0.
                int index = ev.getActionIndex() == 0 ? 1 : 0;
                mLastX = ev.getX(index);
                mLastY = ev.getY(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the drag flag, so the next gesture must pass the touch slop again.
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
