/*
 * Shows the picture named by the "path" extra. On send it returns RESULT_OK with that path and
 * whether the original-image box is checked, then closes.
 */
package com.zallaro.imchat.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zallaro.imchat.R;

import java.io.File;

/**
 * 发送前预览图片，可选发原图
 */
public class ImagePreviewActivity extends Activity {

    String path;
    CheckBox isOri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        path = getIntent().getStringExtra("path");
        isOri = (CheckBox) findViewById(R.id.isOri);
        // The "path" extra must be present, because new File(null) throws.
        Glide.with(this).load(new File(path)).into((ImageView) findViewById(R.id.image));
        findViewById(R.id.btn_send).setOnClickListener(new SendClickListener(this));
    }

    /**
     * A static listener that holds the activity explicitly. It reads the checkbox at click time,
     * so the result carries the current state.
     */
    static class SendClickListener implements View.OnClickListener {
        final ImagePreviewActivity activity;

        SendClickListener(ImagePreviewActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            // The tracing enter and exit calls wrap the whole click body, including finish.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            Intent intent = new Intent();
            intent.putExtra("path", this.activity.path);
            intent.putExtra("isOri", this.activity.isOri.isChecked());
            this.activity.setResult(RESULT_OK, intent);
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
