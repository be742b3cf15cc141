package com.zallaro.imchat.page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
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
        Glide.with(this).load(new File(path)).into((ImageView) findViewById(R.id.image));
        findViewById(R.id.btn_send).setOnClickListener(new ImagePreviewActivity$1(this));
    }
}
