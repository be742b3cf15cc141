/*
 * Wires StatisticsActivity's fields to views in the inflated layout and routes the three period
 * radio buttons to checkedChanged. The constructor looks up each view by id and fails when one is
 * missing or has the wrong type. It keeps the radio buttons so unbind can detach their listeners.
 * unbind nulls every bound field and listener, and a second call throws.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.views.LineChartView;

public class StatisticsActivity_ViewBinding<T extends StatisticsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. Null here means the bindings are
   * already released.
   */
  protected T target;

  /**
   * The day, week and month buttons are kept only so unbind can remove their listeners.
   */
  private View dayView;

  private View weekView;

  private View monthView;

  @UiThread
  public StatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    // The view is fetched untyped first because it serves both as the mDay field and as the
    // listener host. The description names both the field and the method in any lookup error.
    view = Utils.findRequiredView(source, R.id.day, "field 'mDay' and method 'checkedChanged'");
    target.mDay = Utils.castView(view, R.id.day, "field 'mDay'", RadioButton.class);
    dayView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'mWeek' and method 'checkedChanged'");
    target.mWeek = Utils.castView(view, R.id.week, "field 'mWeek'", RadioButton.class);
    weekView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'mMonth' and method 'checkedChanged'");
    target.mMonth = Utils.castView(view, R.id.month, "field 'mMonth'", RadioButton.class);
    monthView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    // The radio group itself gets no listener; selection is tracked through the three buttons.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'mGroup'", RadioGroup.class);
    target.mLineChartCalories = Utils.findRequiredViewAsType(source, R.id.line_chart_calories, "field 'mLineChartCalories'", LineChartView.class);
    target.mLineChartWater = Utils.findRequiredViewAsType(source, R.id.line_chart_water, "field 'mLineChartWater'", LineChartView.class);
    target.mLineChartStep = Utils.findRequiredViewAsType(source, R.id.line_chart_step, "field 'mLineChartStep'", LineChartView.class);
    target.mLineChartSleep = Utils.findRequiredViewAsType(source, R.id.line_chart_sleep, "field 'mLineChartSleep'", LineChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the null button references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the activity's references to views of a layout that may be torn
    // down.
    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvRight = null;
    target.mTitleRoot = null;
    target.mDay = null;
    target.mWeek = null;
    target.mMonth = null;
    target.mGroup = null;
    target.mLineChartCalories = null;
    target.mLineChartWater = null;
    target.mLineChartStep = null;
    target.mLineChartSleep = null;

    ((CompoundButton) dayView).setOnCheckedChangeListener(null);
    dayView = null;
    ((CompoundButton) weekView).setOnCheckedChangeListener(null);
    weekView = null;
    ((CompoundButton) monthView).setOnCheckedChangeListener(null);
    monthView = null;

    // Cleared last, so a failure partway through unbind leaves target set.
    this.target = null;
  }
}
