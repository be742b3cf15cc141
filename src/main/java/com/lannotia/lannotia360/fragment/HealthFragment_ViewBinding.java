/*
 * Writes the fragment's WebView and HHEmptyView, found in its inflated layout, straight into its
 * fields, and unbind() sets them back to null; each binding can be unbound only once.
 */
package com.lannotia.lannotia360.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.views.HHEmptyView;
import com.tencent.smtt.sdk.WebView;

public class HealthFragment_ViewBinding<T extends HealthFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HealthFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mHhEmptyView = Utils.findRequiredViewAsType(source, R.id.hh_empty_view, "field 'mHhEmptyView'", HHEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null after the first unbind(), so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebview = null;
    target.mHhEmptyView = null;

    this.target = null;
  }
}
