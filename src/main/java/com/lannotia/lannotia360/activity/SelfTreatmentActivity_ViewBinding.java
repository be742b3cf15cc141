/*
 * Puts the self-treatment screen's views into the activity's fields and takes them out again. The
 * constructor looks up all seven views in the given root view. unbind then nulls the same seven
 * fields and lets go of the activity, so calling it a second time throws because target is already
 * null.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.views.HHEmptyView;
import com.tencent.smtt.sdk.WebView;

public class SelfTreatmentActivity_ViewBinding<T extends SelfTreatmentActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public SelfTreatmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at once, and the
    // quoted text names the field in that error message.
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mHhEmptyView = Utils.findRequiredViewAsType(source, R.id.hh_empty_view, "field 'mHhEmptyView'", HHEmptyView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views, the WebView included, while the activity
    // object itself may live on.
    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvRight = null;
    target.mTitleRoot = null;
    target.mWebview = null;
    target.mHhEmptyView = null;
    target.mFlContainer = null;

    this.target = null;
  }
}
