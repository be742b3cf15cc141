/*
 * Bottom popup with three text actions for changing an avatar: pick from the album, take a photo,
 * or cancel. The caller wires the first two through setSelectTxt and setTakeTxt, which pass the
 * listener straight through and don't dismiss the popup. setCancel wraps its listener so the popup
 * closes first.
 */
package com.lannotia.lannotia360.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannotia.lannotia360.R;

/**
 * 修改头像的底部弹窗：从相册选择、拍照、取消
 */
public class SelectPicPopupWindow extends PopupWindow {

    private TextView mTvSelectPic;
    private TextView mTvTakePhoto;
    private TextView mTvCancel;

    public SelectPicPopupWindow(Activity context) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null);
        mTvSelectPic = (TextView) menuView.findViewById(R.id.tv_select_pic);
        mTvTakePhoto = (TextView) menuView.findViewById(R.id.tv_take_photo);
        mTvCancel = (TextView) menuView.findViewById(R.id.tv_cancel);
        //没有设置监听时，取消也要关闭弹窗
        setCancel(null);

        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup receive key events such as Back, and outside-touchable lets a
        // tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        //设置背景后点击弹窗外部才能关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 从相册选择
     */
    public void setSelectTxt(View.OnClickListener listener) {
        mTvSelectPic.setOnClickListener(listener);
    }

    /**
     * 拍照
     */
    public void setTakeTxt(View.OnClickListener listener) {
        mTvTakePhoto.setOnClickListener(listener);
    }

    /**
     * 取消：先关闭弹窗，再回调
     */
    public void setCancel(final View.OnClickListener listener) {
        // Each call replaces the previous handler; calling with null keeps only the dismiss
        // behaviour.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }
}
