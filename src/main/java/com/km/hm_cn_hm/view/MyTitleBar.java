/*
 * Builds a title bar from an inflated layout and shows a title, an optional text action and an
 * optional add icon. The three-argument constructor inflates and binds the child views first, then
 * reads the custom XML attributes, because the attribute handling touches the bound views. Callers
 * attach listeners for the two optional controls. The left control finishes the hosting activity.
 */
package com.km.hm_cn_hm.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.km.hm_cn_hm.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class MyTitleBar extends RelativeLayout {
    @BindView(R.id.tb_tv)
    TextView tb_tv;
    @BindView(R.id.text_function)
    TextView text_function;
    @BindView(R.id.imageAdd)
    ImageView addImage;
    private Context context;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before the attribute code below, since text_function, addImage and tb_tv are
        // null until bound.
        initView(context);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
        String titleName = a.getString(R.styleable.MyTitleBar_text_title);
        boolean show_function_text = a.getBoolean(R.styleable.MyTitleBar_show_function_text, false);
        boolean show_add = a.getBoolean(R.styleable.MyTitleBar_show_add_icon, false);
        // Both flags default to false, so the optional controls stay at the visibility set in the
        // layout unless enabled in XML.
        if (show_function_text) {
            text_function.setVisibility(View.VISIBLE);
        }
        if (show_add) {
            addImage.setVisibility(View.VISIBLE);
        }
        tb_tv.setText(titleName);
        // The TypedArray is released after use, as the styled-attributes API requires.
        a.recycle();
    }

    public void setFunctionClickListener(OnClickListener listener) {
        text_function.setOnClickListener(listener);
    }

    public void setAddIconListener(OnClickListener listener) {
        addImage.setOnClickListener(listener);
    }

    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.titlebar, null);
        this.addView(view);
        ButterKnife.bind(this, view);
    }

    public void setTextTitle(String name) {
        tb_tv.setText(name);
    }

    /**
     * Casts the context to Activity, so this bar only works when created with an Activity context.
     */
    @OnClick(R.id.tb_left)
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ((Activity) context).finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
