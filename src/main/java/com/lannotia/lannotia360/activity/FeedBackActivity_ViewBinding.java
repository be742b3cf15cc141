/*
 * Binds FeedBackActivity's view fields from a source view and later clears them. The constructor
 * looks up each id in source and assigns the view, cast to its declared type, to the matching
 * field on the target. unbind nulls those same fields and drops the target reference. The two
 * calls pair up in order, once each: a second unbind throws IllegalStateException because target
 * is already null.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedBackActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field from the description string, if the id is
    // absent from source or the view is not of the given class, so layout changes must keep these
    // ids and types in step with the fields.
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    target.mEtEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'mEtEmailAddress'", EditText.class);
    target.mTvDivide = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'mTvDivide'", TextView.class);
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    target.mTvTotalWords = Utils.findRequiredViewAsType(source, R.id.tv_total_words, "field 'mTvTotalWords'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlAddImageHint = Utils.findRequiredViewAsType(source, R.id.ll_add_image_hint, "field 'mLlAddImageHint'", LinearLayout.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local lets the null check and all the clearing below work on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvRight = null;
    target.mTitleRoot = null;
    target.mEtEmailAddress = null;
    target.mTvDivide = null;
    target.mEtFeedback = null;
    target.mTvTotalWords = null;
    target.mRecyclerView = null;
    target.mLlAddImageHint = null;
    target.mBtnSubmit = null;

    // Clearing target last is what makes a repeated unbind hit the check above instead of touching
    // the activity again.
    this.target = null;
  }
}
