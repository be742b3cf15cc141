/*
 * Stand-in for dalong's CarrouselLayout (com.dalong:carrousellayout, served only by jcenter): a RelativeLayout whose
 * children stand on a ring seen from the front, the first one in front and largest; a tap on a child calls the
 * item click listener with its position; startAnimationR(false) folds the ring to its centre and
 * startAnimationR(true) opens it again (without animation).
 */
package com.dalong.carrousellayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CarrouselLayout extends RelativeLayout {

    private static final float RADIUS = 200;
    private float mRadius = RADIUS;
    private OnCarrouselItemClickListener mOnCarrouselItemClickListener;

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

    /** Places the children on the ring: the first one in front, the others around it. */
    private void refreshLayout() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            double angle = Math.toRadians(360.0 * i / count);
            float depth = (float) (1 + Math.cos(angle)) / 2;
            View child = getChildAt(i);
            child.setTranslationX((float) Math.sin(angle) * mRadius);
            child.setScaleX(0.6f + 0.4f * depth);
            child.setScaleY(0.6f + 0.4f * depth);
            child.setAlpha(0.5f + 0.5f * depth);
        }
        invalidate();
    }

    /** Opens the ring to its radius, or folds it to its centre. */
    public void startAnimationR(boolean isOpen) {
        mRadius = isOpen ? RADIUS : 0;
        refreshLayout();
    }

    public void setOnCarrouselItemClickListener(OnCarrouselItemClickListener listener) {
        mOnCarrouselItemClickListener = listener;
    }
}
