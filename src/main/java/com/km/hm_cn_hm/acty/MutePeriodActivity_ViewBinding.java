/*
 * Butter Knife binding for MutePeriodActivity. The constructor looks up the two layouts and the
 * switch in the inflated source. It sends taps on image_add to bindOnClick through a debouncing
 * listener. unbind reverses this.
 */
package com.km.hm_cn_hm.acty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.SwitchView;

public class MutePeriodActivity_ViewBinding<T extends MutePeriodActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener from the add button.
   */
  private View view2131493185;

  @UiThread
  public MutePeriodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_item_layout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'll_item_layout'", LinearLayout.class);
    target.ll_view_layout = Utils.findRequiredViewAsType(source, R.id.ll_view_layout, "field 'll_view_layout'", LinearLayout.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.image_add, "method 'bindOnClick'");
    view2131493185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_item_layout = null;
    target.ll_view_layout = null;
    target.switchBtn = null;

    view2131493185.setOnClickListener(null);
    view2131493185 = null;

    this.target = null;
  }
}
