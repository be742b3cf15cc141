/*
 * Writes a ProvideFragment's WebView, HHEmptyView and content LinearLayout from its layout into
 * its fields; unbind() nulls all three and can run only once per binding.
 */
package com.lannotia.lannotia360.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.views.HHEmptyView;
import com.tencent.smtt.sdk.WebView;

public class ProvideFragment_ViewBinding<T extends ProvideFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ProvideFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw, and the quoted text names the field
    // in the error.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mHhEmptyView = Utils.findRequiredViewAsType(source, R.id.hh_empty_view, "field 'mHhEmptyView'", HHEmptyView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;
    target.mHhEmptyView = null;
    target.mLlContent = null;

    this.target = null;
  }
}
