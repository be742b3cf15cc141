/*
 * Butter Knife binding for SubmitSuccessActivity. It assigns submitTV and titleBar from the source
 * view and sends debounced taps on submitTV to butteronClick. unbind nulls both fields and
 * detaches the listener.
 */
package com.km.hm_cn_hm.acty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.MyTitleBar;
import com.km.hm_cn_hm.view.TypeTextView;

public class SubmitSuccessActivity_ViewBinding<T extends SubmitSuccessActivity> implements Unbinder {
  protected T target;

  private View view2131493569;

  @UiThread
  public SubmitSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The one lookup serves both the submitTV field and the click handler.
    view = Utils.findRequiredView(source, R.id.submitTV, "field 'submitTV' and method 'butteronClick'");
    target.submitTV = Utils.castView(view, R.id.submitTV, "field 'submitTV'", TypeTextView.class);
    view2131493569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.butteronClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submitTV = null;
    target.titleBar = null;

    // The saved view is needed here, because the target's field was already set to null just
    // above.
    view2131493569.setOnClickListener(null);
    view2131493569 = null;

    this.target = null;
  }
}
