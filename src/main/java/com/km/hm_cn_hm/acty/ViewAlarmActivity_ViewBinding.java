/*
 * Binds ViewAlarmActivity's title bar and alarm-list container from the inflated layout, and
 * clears them when unbound.
 */
package com.km.hm_cn_hm.acty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.MyTitleBar;

public class ViewAlarmActivity_ViewBinding<T extends ViewAlarmActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ViewAlarmActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type makes the lookup fail here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.ll_view_layout = Utils.findRequiredViewAsType(source, R.id.ll_view_layout, "field 'll_view_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ll_view_layout = null;

    this.target = null;
  }
}
