/*
 * Butter Knife binding for RemoteControlDetailActivity. The constructor finds each view by id in
 * source and casts it into the target's fields. Three of them, the wake-up and record text views
 * and the immediate-listen layout, get a debouncing listener that calls target.onClick. unbind
 * nulls the fields, detaches those three listeners and clears target.
 */
package com.km.hm_cn_hm.acty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.SwitchView;
import com.km.hm_cn_hm.view.TypeTextView;

public class RemoteControlDetailActivity_ViewBinding<T extends RemoteControlDetailActivity> implements Unbinder {
  protected T target;

  /**
   * One saved reference per clickable view, so unbind can remove exactly the listeners added here.
   */
  private View view2131493679;

  private View view2131493673;

  private View view2131493255;

  @UiThread
  public RemoteControlDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field and the click listener; a missing
    // required view makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.ttv_wackup_watch, "field 'typeTextViewWackup' and method 'onClick'");
    target.typeTextViewWackup = Utils.castView(view, R.id.ttv_wackup_watch, "field 'typeTextViewWackup'", TypeTextView.class);
    view2131493679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ttv_revord_controll, "field 'typeTextViewRecord' and method 'onClick'");
    target.typeTextViewRecord = Utils.castView(view, R.id.ttv_revord_controll, "field 'typeTextViewRecord'", TypeTextView.class);
    view2131493673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two switches are bound as fields only; no click listener is attached here.
    target.switchCallMode = Utils.findRequiredViewAsType(source, R.id.call_mode_switch, "field 'switchCallMode'", SwitchView.class);
    target.switchImmListen = Utils.findRequiredViewAsType(source, R.id.switch_imm_listen, "field 'switchImmListen'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.ll_imm_listen, "field 'llImmListen' and method 'onClick'");
    target.llImmListen = Utils.castView(view, R.id.ll_imm_listen, "field 'llImmListen'", LinearLayout.class);
    view2131493255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The relative layout is also bound without a listener.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeTextViewWackup = null;
    target.typeTextViewRecord = null;
    target.switchCallMode = null;
    target.switchImmListen = null;
    target.llImmListen = null;
    target.relativeLayout = null;

    // Clearing the listeners drops the anonymous classes' hold on target, so the activity is no
    // longer referenced after unbinding.
    view2131493679.setOnClickListener(null);
    view2131493679 = null;
    view2131493673.setOnClickListener(null);
    view2131493673 = null;
    view2131493255.setOnClickListener(null);
    view2131493255 = null;

    this.target = null;
  }
}
