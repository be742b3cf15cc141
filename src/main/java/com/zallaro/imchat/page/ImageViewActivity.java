/*
 * A full-screen image viewer. Glide loads whatever string is in the "filename" extra into the
 * image view, and a tap on the image finishes the activity.
 */
package com.zallaro.imchat.page;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zallaro.imchat.R;

/**
 * 全屏看图，点一下关闭
 */
public class ImageViewActivity extends Activity {

    /**
     * The intent extra key read in onCreate. It is package-private so code in this package can use
     * the same key when it starts the screen.
     */
    static final String FILENAME = "filename";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ImageView image = (ImageView) findViewById(R.id.image);
        Glide.with(this).load(getIntent().getStringExtra(FILENAME)).into(image);
        image.setOnClickListener(new CloseClickListener(this));
    }

    static class CloseClickListener implements View.OnClickListener {
        final ImageViewActivity activity;

        CloseClickListener(ImageViewActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
