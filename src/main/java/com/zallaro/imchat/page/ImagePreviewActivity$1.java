package com.zallaro.imchat.page;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ImagePreviewActivity$1 implements View.OnClickListener {
    final ImagePreviewActivity activity;

    ImagePreviewActivity$1(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        Intent intent = new Intent();
        intent.putExtra("path", this.activity.path);
        intent.putExtra("isOri", this.activity.isOri.isChecked());
        this.activity.setResult(-1, intent);
        this.activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
