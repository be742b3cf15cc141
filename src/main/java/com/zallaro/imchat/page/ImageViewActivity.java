package com.zallaro.imchat.page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zallaro.imchat.R;

/**
 * 全屏看图，点一下关闭
 */
public class ImageViewActivity extends Activity {

    static final String FILENAME = "filename";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        ImageView image = (ImageView) findViewById(R.id.image);
        Glide.with(this).load(getIntent().getStringExtra(FILENAME)).into(image);
        image.setOnClickListener(new ImageViewActivity$1(this));
    }
}
