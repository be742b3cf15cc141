/*
 * Finds the views of a DietDetailsFragment layout, stores them in the fragment's fields, and
 * connects six of them to fragment methods through click listeners. The constructor must be given
 * the inflated layout root as source and runs on the UI thread. A later call to unbind reverses
 * everything: it clears the fragment's view fields, removes the listener from each stored
 * clickable view, and drops the target. Because of that last step, a second call to unbind throws.
 */
package com.lannotia.lannotia360.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.views.HHEmptyView;

/**
 * T may be DietDetailsFragment or any subclass, so one binding class serves both.
 */
public class DietDetailsFragment_ViewBinding<T extends DietDetailsFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. Null means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * This and the five view fields below keep each view that has a click listener, so unbind can
   * detach the listeners without searching the layout again.
   */
  private View view2131296735;

  private View view2131296320;

  private View view2131296415;

  private View view2131296302;

  private View view2131297390;

  private View view2131297364;

  @UiThread
  public DietDetailsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string only names
    // the field and methods for that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack', method 'back', and method 'back'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    view2131296735 = view;
    // A DebouncingOnClickListener ignores further clicks until the main thread runs its posted
    // reset, so a fast double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both overloads run on every click, in this order: first the no-argument back, then back
        // with the clicked view.
        target.back();
        target.back(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so a missing id or a view of
    // another type fails here, while the fragment is being bound.
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.before_day, "field 'mBeforeDay' and method 'beforeDay'");
    target.mBeforeDay = Utils.castView(view, R.id.before_day, "field 'mBeforeDay'", ImageView.class);
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beforeDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar, "field 'mCalendar' and method 'toCalendar'");
    target.mCalendar = Utils.castView(view, R.id.calendar, "field 'mCalendar'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.after_day, "field 'mAfterDay' and method 'afterDay'");
    target.mAfterDay = Utils.castView(view, R.id.after_day, "field 'mAfterDay'", ImageView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.afterDay();
      }
    });
    target.mTvCaloryNum = Utils.findRequiredViewAsType(source, R.id.tv_calory_num, "field 'mTvCaloryNum'", TextView.class);
    target.mTvHealthInfo = Utils.findRequiredViewAsType(source, R.id.tv_health_info, "field 'mTvHealthInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fill_all, "field 'mTvFillAll' and method 'toInfo'");
    target.mTvFillAll = Utils.castView(view, R.id.tv_fill_all, "field 'mTvFillAll'", TextView.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_food, "field 'mTvAddFood' and method 'showItems'");
    target.mTvAddFood = Utils.castView(view, R.id.tv_add_food, "field 'mTvAddFood'", TextView.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showItems();
      }
    });
    target.mLvFood = Utils.findRequiredViewAsType(source, R.id.lv_food, "field 'mLvFood'", ListView.class);
    target.mLlLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'mLlLayout1'", RelativeLayout.class);
    target.mRlNodataLayout = Utils.findRequiredViewAsType(source, R.id.rl_nodata_layout, "field 'mRlNodataLayout'", RelativeLayout.class);
    target.mRlNoResult = Utils.findRequiredViewAsType(source, R.id.rl_no_result, "field 'mRlNoResult'", HHEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read once into a local and checked, so calling unbind after bindings are
    // cleared fails right away instead of dereferencing null below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's fields are cleared so it keeps no references to views after they are
    // released.
    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvRight = null;
    target.mTitleRoot = null;
    target.mBeforeDay = null;
    target.mCalendar = null;
    target.mAfterDay = null;
    target.mTvCaloryNum = null;
    target.mTvHealthInfo = null;
    target.mTvFillAll = null;
    target.mTvAddFood = null;
    target.mLvFood = null;
    target.mLlLayout1 = null;
    target.mRlNodataLayout = null;
    target.mRlNoResult = null;

    // Each listener is removed because it captures target; a view that outlived the fragment would
    // otherwise keep the fragment reachable.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;

    // Clearing target last is what makes any later unbind call throw at the check above.
    this.target = null;
  }
}
