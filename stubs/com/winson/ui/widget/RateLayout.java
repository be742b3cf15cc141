/* Stand-in for RateLayout of the Winson UI widget library (com.winson.ui.widget), which no registry serves: a plain FrameLayout. */
package com.winson.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RateLayout extends FrameLayout {

    public RateLayout(Context context) {
        super(context);
    }

    public RateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
