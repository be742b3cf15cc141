/*
 * Binds an AddNewPeriodActivity: it fills the activity's title bar, start and end time labels and
 * seven check boxes from the root view. It then looks up nine clickable views by raw numeric ids
 * and routes each of their clicks through a debouncing listener to the activity's single onClick.
 * Each clickable view is kept in a field named after its id, so that unbind can remove its
 * listener. unbind undoes both steps and marks the binding cleared by nulling target, and a second
 * unbind throws.
 */
package com.km.hm_cn_hm.acty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.MyTitleBar;

public class AddNewPeriodActivity_ViewBinding<T extends AddNewPeriodActivity> implements Unbinder {
  /**
   * The activity being bound; it is null once unbind has run.
   */
  protected T target;

  /**
   * Each field is named after the raw id it was looked up with, and pairs one listener set in the
   * constructor with its removal in unbind.
   */
  private View view2131493026;
  private View view2131493027;
  private View view2131493306;
  private View view2131493680;
  private View view2131493731;
  private View view2131493646;
  private View view2131493139;
  private View view2131493448;
  private View view2131493571;

  @UiThread
  public AddNewPeriodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The field views use R.id constants; a missing id or a wrong view type throws while the
    // binding is being built.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.textStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
    target.textEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
    // checkBox1 to checkBox7 are matched to the ids with the same names.
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkBox1, "field 'checkBox1'", CheckBox.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox2'", CheckBox.class);
    target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkBox3, "field 'checkBox3'", CheckBox.class);
    target.checkBox4 = Utils.findRequiredViewAsType(source, R.id.checkBox4, "field 'checkBox4'", CheckBox.class);
    target.checkBox5 = Utils.findRequiredViewAsType(source, R.id.checkBox5, "field 'checkBox5'", CheckBox.class);
    target.checkBox6 = Utils.findRequiredViewAsType(source, R.id.checkBox6, "field 'checkBox6'", CheckBox.class);
    target.checkBox7 = Utils.findRequiredViewAsType(source, R.id.checkBox7, "field 'checkBox7'", CheckBox.class);
    // The clickable views are found by raw numbers, so each one matches only a view whose id is
    // exactly that number; otherwise findRequiredView throws.
    view = Utils.findRequiredView(source, 2131493026, "method 'onClick'");
    view2131493026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view, which is the only way the activity can tell the nine
        // sources apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131493027, "method 'onClick'");
    view2131493027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131493306, "method 'onClick'");
    view2131493306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131493680, "method 'onClick'");
    view2131493680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131493731, "method 'onClick'");
    view2131493731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131493646, "method 'onClick'");
    view2131493646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131493139, "method 'onClick'");
    view2131493139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131493448, "method 'onClick'");
    view2131493448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the same raw id that AddAlarmWarnActivity_ViewBinding binds to its activity's
    // onClick.
    view = Utils.findRequiredView(source, 2131493571, "method 'onClick'");
    view2131493571 = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the bound views be released along with the layout.
    target.titleBar = null;
    target.textStartTime = null;
    target.textEndTime = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.checkBox4 = null;
    target.checkBox5 = null;
    target.checkBox6 = null;
    target.checkBox7 = null;

    // Listeners are removed in the same order they were set, and each field is nulled right after.
    view2131493026.setOnClickListener(null);
    view2131493026 = null;
    view2131493027.setOnClickListener(null);
    view2131493027 = null;
    view2131493306.setOnClickListener(null);
    view2131493306 = null;
    view2131493680.setOnClickListener(null);
    view2131493680 = null;
    view2131493731.setOnClickListener(null);
    view2131493731 = null;
    view2131493646.setOnClickListener(null);
    view2131493646 = null;
    view2131493139.setOnClickListener(null);
    view2131493139 = null;
    view2131493448.setOnClickListener(null);
    view2131493448 = null;
    view2131493571.setOnClickListener(null);
    view2131493571 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
