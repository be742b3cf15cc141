package com.zallaro.imchat.page;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ImageViewActivity$1 implements View.OnClickListener {
    final ImageViewActivity activity;

    ImageViewActivity$1(ImageViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
