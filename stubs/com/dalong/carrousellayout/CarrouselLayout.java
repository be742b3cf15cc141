/*
 * Stand-in for dalong's CarrouselLayout (com.dalong:carrousellayout, served only by jcenter): a RelativeLayout whose
 * children stand on a ring seen from the front, the selected one in front and largest; a tap on a child calls the
 * item click listener with its position; auto rotation brings the next child to the front every rotation time;
 * startAnimationR(false) folds the ring to its centre and startAnimationR(true) opens it again (without animation).
 */
package com.dalong.carrousellayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CarrouselLayout extends RelativeLayout {

    private float mR = 200;
    private float mRadius = mR;
    private int mSelectItem;
    private boolean mAutoRotation;
    private long mAutoRotationTime = 2000;
    private OnCarrouselItemClickListener mOnCarrouselItemClickListener;

    private final Runnable mRotate = new Runnable() {
        @Override
        public void run() {
            if (mAutoRotation && getChildCount() > 0) {
                setSelectItem((mSelectItem + 1) % getChildCount());
                postDelayed(this, mAutoRotationTime);
            }
        }
    };

    public CarrouselLayout(Context context) {
        super(context);
    }

    public CarrouselLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarrouselLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCarrouselItemClickListener != null) {
                    mOnCarrouselItemClickListener.onItemClick(v, indexOfChild(v));
                }
            }
        });
        refreshLayout();
    }

    /** Places the children on the ring: the selected one in front, the others around it. */
    public void refreshLayout() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            double angle = Math.toRadians(360.0 * (i - mSelectItem) / count);
            float depth = (float) (1 + Math.cos(angle)) / 2;
            View child = getChildAt(i);
            child.setTranslationX((float) Math.sin(angle) * mRadius);
            child.setScaleX(0.6f + 0.4f * depth);
            child.setScaleY(0.6f + 0.4f * depth);
            child.setAlpha(0.5f + 0.5f * depth);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeAutoRotation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoRotation();
        super.onDetachedFromWindow();
    }

    public CarrouselLayout setR(float r) {
        mR = r;
        mRadius = r;
        refreshLayout();
        return this;
    }

    public float getR() {
        return mR;
    }

    public void startAnimationR() {
        startAnimationR(true);
    }

    /** Opens the ring to its radius, or folds it to its centre. */
    public void startAnimationR(boolean isOpen) {
        mRadius = isOpen ? mR : 0;
        refreshLayout();
    }

    public int getSelectItem() {
        return mSelectItem;
    }

    public void setSelectItem(int selectItem) {
        if (selectItem >= 0 && selectItem < getChildCount()) {
            mSelectItem = selectItem;
            refreshLayout();
        }
    }

    public void setOnCarrouselItemClickListener(OnCarrouselItemClickListener listener) {
        mOnCarrouselItemClickListener = listener;
    }

    public CarrouselLayout setAutoRotation(boolean autoRotation) {
        mAutoRotation = autoRotation;
        stopAutoRotation();
        resumeAutoRotation();
        return this;
    }

    public boolean isAutoRotation() {
        return mAutoRotation;
    }

    public CarrouselLayout setAutoRotationTime(long autoRotationTime) {
        mAutoRotationTime = autoRotationTime;
        return this;
    }

    public long getAutoRotationTime() {
        return mAutoRotationTime;
    }

    public void stopAutoRotation() {
        removeCallbacks(mRotate);
    }

    public void resumeAutoRotation() {
        if (mAutoRotation) {
            postDelayed(mRotate, mAutoRotationTime);
        }
    }
}
