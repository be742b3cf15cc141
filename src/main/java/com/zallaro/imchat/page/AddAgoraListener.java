/*
 * Callback that takes a RelativeLayout, an orientation mode and a uid, and returns a SurfaceView.
 */
package com.zallaro.imchat.page;

import android.view.SurfaceView;
import android.widget.RelativeLayout;

public interface AddAgoraListener {
    public SurfaceView addAgora(RelativeLayout layout, int orientationMode, int uid);
}
