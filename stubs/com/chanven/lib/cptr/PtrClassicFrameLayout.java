/* Stand-in for chanven CommonPullToRefresh (com.chanven.lib:cptr), which no registry serves. */
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

/** The library's frame with the classic header; the stand-in has no header of its own. */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
