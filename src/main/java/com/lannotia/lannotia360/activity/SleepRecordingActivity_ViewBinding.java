/*
 * Binds SleepRecordingActivity's six view fields from a source view and clears them again on
 * unbind.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;

public class SleepRecordingActivity_ViewBinding<T extends SleepRecordingActivity> implements Unbinder {
  /**
   * The activity whose fields are set; it becomes null once unbind has run.
   */
  protected T target;

  @UiThread
  public SleepRecordingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // field name goes into that error message.
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    target.mTimePickerBedTime = Utils.findRequiredViewAsType(source, R.id.time_picker_bed_time, "field 'mTimePickerBedTime'", TimePicker.class);
    target.mTimePickerGetUpTime = Utils.findRequiredViewAsType(source, R.id.time_picker_get_up_time, "field 'mTimePickerGetUpTime'", TimePicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvRight = null;
    target.mTitleRoot = null;
    target.mTimePickerBedTime = null;
    target.mTimePickerGetUpTime = null;

    // Clearing the target reference last marks the binding as cleared for the check above.
    this.target = null;
  }
}
