/*
 * Binds an AddLocationPeriodActivity's title bar and its start and end time labels, and forwards
 * clicks on the start and end time rows through debouncing listeners to the activity's onClick.
 * unbind clears the fields and removes the listeners, and it throws if called a second time.
 */
package com.km.hm_cn_hm.acty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.MyTitleBar;

public class AddLocationPeriodActivity_ViewBinding<T extends AddLocationPeriodActivity> implements Unbinder {
  protected T target;

  private View viewLinearStartTime;
  private View viewLinearEndTime;

  @UiThread
  public AddLocationPeriodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.qt_titleBar, "field 'mTitleBar'", MyTitleBar.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    // Both rows send their clicks to the same onClick, which must tell them apart by the passed
    // view.
    view = Utils.findRequiredView(source, R.id.linear_start_time, "method 'onClick'");
    viewLinearStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_end_time, "method 'onClick'");
    viewLinearEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.textStartTime = null;
    target.textEndTime = null;

    // Removing the listeners stops the anonymous listeners from keeping the activity reachable
    // through these views.
    viewLinearStartTime.setOnClickListener(null);
    viewLinearStartTime = null;
    viewLinearEndTime.setOnClickListener(null);
    viewLinearEndTime = null;

    // Cleared last so that a repeated call hits the null check.
    this.target = null;
  }
}
