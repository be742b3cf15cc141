/*
 * Binds the views of an AddAlarmWarnActivity: the constructor looks up a time label, a title bar
 * and seven check boxes in the given root view and writes them into the activity's fields. It then
 * attaches a debouncing click listener to each of nine clickable views, and every one of them
 * forwards to the activity's single onClick. The clickable views are kept in this object's own
 * fields so that unbind can remove their listeners later. The constructor must run before unbind,
 * and unbind may run only once, because a second call throws.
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

public class AddAlarmWarnActivity_ViewBinding<T extends AddAlarmWarnActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View viewLinearTime;
  /**
   * Holds the view looked up by the raw id 2131493571 rather than an R.id constant; unbind needs
   * it set.
   */
  private View view2131493571;
  private View viewLinearMonday;
  private View viewLinearTuesday;
  private View viewLinearWednesday;
  private View viewLinearThursday;
  private View viewLinearFriday;
  private View viewLinearSunday;
  private View viewTextFunction;

  @UiThread
  public AddAlarmWarnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout without the matching id fails at bind time, not later.
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.qt_titleBar, "field 'mTitleBar'", MyTitleBar.class);
    // The seven check boxes map in order to checkbox_1 through checkbox_7.
    target.checkBox1 = Utils.findRequiredViewAsType(source, R.id.checkbox_1, "field 'checkBox1'", CheckBox.class);
    target.checkBox2 = Utils.findRequiredViewAsType(source, R.id.checkbox_2, "field 'checkBox2'", CheckBox.class);
    target.checkBox3 = Utils.findRequiredViewAsType(source, R.id.checkbox_3, "field 'checkBox3'", CheckBox.class);
    target.checkBox4 = Utils.findRequiredViewAsType(source, R.id.checkbox_4, "field 'checkBox4'", CheckBox.class);
    target.checkBox5 = Utils.findRequiredViewAsType(source, R.id.checkbox_5, "field 'checkBox5'", CheckBox.class);
    target.checkBox6 = Utils.findRequiredViewAsType(source, R.id.checkbox_6, "field 'checkBox6'", CheckBox.class);
    target.checkBox7 = Utils.findRequiredViewAsType(source, R.id.checkbox_7, "field 'checkBox7'", CheckBox.class);
    // Each clickable view goes through the same three steps: look it up, keep it in a field for
    // unbind, then attach a DebouncingOnClickListener so taps in quick succession are collapsed to
    // one.
    view = Utils.findRequiredView(source, R.id.linear_time, "method 'onClick'");
    viewLinearTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine views share one onClick, so the activity has to tell them apart by the view it
        // receives, for example by its id.
        target.onClick(p0);
      }
    });
    // The raw number matches only a view carrying exactly this id; otherwise findRequiredView
    // throws.
    view = Utils.findRequiredView(source, 2131493571, "method 'onClick'");
    view2131493571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_monday, "method 'onClick'");
    viewLinearMonday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_tuesday, "method 'onClick'");
    viewLinearTuesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wednesday, "method 'onClick'");
    viewLinearWednesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_thursday, "method 'onClick'");
    viewLinearThursday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_friday, "method 'onClick'");
    viewLinearFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_sunday, "method 'onClick'");
    viewLinearSunday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_function, "method 'onClick'");
    viewTextFunction = view;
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
    // Calling unbind again after the bindings are cleared throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be released even if the activity object lives
    // on.
    target.mTextTime = null;
    target.mTitleBar = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.checkBox3 = null;
    target.checkBox4 = null;
    target.checkBox5 = null;
    target.checkBox6 = null;
    target.checkBox7 = null;

    // Each listener is removed before its field is cleared, so no anonymous listener still refers
    // to target after unbind.
    viewLinearTime.setOnClickListener(null);
    viewLinearTime = null;
    view2131493571.setOnClickListener(null);
    view2131493571 = null;
    viewLinearMonday.setOnClickListener(null);
    viewLinearMonday = null;
    viewLinearTuesday.setOnClickListener(null);
    viewLinearTuesday = null;
    viewLinearWednesday.setOnClickListener(null);
    viewLinearWednesday = null;
    viewLinearThursday.setOnClickListener(null);
    viewLinearThursday = null;
    viewLinearFriday.setOnClickListener(null);
    viewLinearFriday = null;
    viewLinearSunday.setOnClickListener(null);
    viewLinearSunday = null;
    viewTextFunction.setOnClickListener(null);
    viewTextFunction = null;

    // Cleared last; this is the value the null check at the top of unbind tests.
    this.target = null;
  }
}
