/*
 * Binds a layout's views onto a HealthThreeSecondActivity. The constructor looks up each view by
 * id, casts it to the field's type, and gives each clickable view a debouncing listener. That
 * listener forwards the click to the target's report, onclick or onRadioButtonClick method. Every
 * view that gets a listener is also kept in its own private field so unbind can detach the
 * listener later. unbind clears the target's fields, the listeners and the target itself, so
 * calling it twice throws.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.views.LinearGradientTextView;

public class HealthThreeSecondActivity_ViewBinding<T extends HealthThreeSecondActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, and that null is what unbind's guard tests.
   */
  protected T target;

  /**
   * Each view field like this holds one clickable view found in the constructor, kept only so
   * unbind can remove its listener and then drop the reference.
   */
  private View view2131296629;

  private View view2131296415;

  private View view2131296748;

  private View view2131296568;

  private View view2131297499;

  private View view2131297500;

  private View view2131297498;

  private View view2131296752;

  private View view2131296751;

  private View view2131296905;

  private View view2131296906;

  private View view2131296907;

  private View view2131296908;

  private View view2131296909;

  private View view2131297470;

  @UiThread
  public HealthThreeSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable lookup before the view is cast and cached.
    View view;
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    // This view is wired to two methods: every click calls report and then onclick with the same
    // view, in that order.
    view = Utils.findRequiredView(source, R.id.health_report, "field 'mHealthReport', method 'report', and method 'onclick'");
    target.mHealthReport = Utils.castView(view, R.id.health_report, "field 'mHealthReport'", TextView.class);
    view2131296629 = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread has moved
    // on, so a fast double tap reaches the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report(p0);
        target.onclick(p0);
      }
    });
    // Views that only show data, such as this one, are found and cast in one call and get no
    // listener.
    target.mBeforeDay = Utils.findRequiredViewAsType(source, R.id.before_day, "field 'mBeforeDay'", ImageView.class);
    // Several views share the single onclick handler; it receives the clicked view as its
    // argument.
    view = Utils.findRequiredView(source, R.id.calendar, "field 'mCalendar' and method 'onclick'");
    target.mCalendar = Utils.castView(view, R.id.calendar, "field 'mCalendar'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mAfterDay = Utils.findRequiredViewAsType(source, R.id.after_day, "field 'mAfterDay'", ImageView.class);
    // The food detail and food entry layouts below are also wired to onclick through their own
    // debouncing listeners.
    view = Utils.findRequiredView(source, R.id.layout_food_detail, "field 'mLayoutFoodDetail' and method 'onclick'");
    target.mLayoutFoodDetail = Utils.castView(view, R.id.layout_food_detail, "field 'mLayoutFoodDetail'", LinearLayout.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Calorie text is display only and gets no listener.
    target.mCalories = Utils.findRequiredViewAsType(source, R.id.calories, "field 'mCalories'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_food, "field 'mEnterFood' and method 'onclick'");
    target.mEnterFood = Utils.castView(view, R.id.enter_food, "field 'mEnterFood'", LinearLayout.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The water hint, less and add buttons all route to onclick; the mWater text between them is
    // bound without a listener.
    view = Utils.findRequiredView(source, R.id.water_hint, "field 'mWaterHint' and method 'onclick'");
    target.mWaterHint = Utils.castView(view, R.id.water_hint, "field 'mWaterHint'", ImageView.class);
    view2131297499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.water_less, "field 'mWaterLess' and method 'onclick'");
    target.mWaterLess = Utils.castView(view, R.id.water_less, "field 'mWaterLess'", ImageView.class);
    view2131297500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mWater = Utils.findRequiredViewAsType(source, R.id.water, "field 'mWater'", TextView.class);
    view = Utils.findRequiredView(source, R.id.water_add, "field 'mWaterAdd' and method 'onclick'");
    target.mWaterAdd = Utils.castView(view, R.id.water_add, "field 'mWaterAdd'", ImageView.class);
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The step and sleep layouts are clickable containers, while the step, distance, consume and
    // sleep texts inside are display only.
    view = Utils.findRequiredView(source, R.id.layout_step, "field 'mLayoutStep' and method 'onclick'");
    target.mLayoutStep = Utils.castView(view, R.id.layout_step, "field 'mLayoutStep'", RelativeLayout.class);
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mStep = Utils.findRequiredViewAsType(source, R.id.step, "field 'mStep'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    target.mConsume = Utils.findRequiredViewAsType(source, R.id.consume, "field 'mConsume'", TextView.class);
    target.mSleep = Utils.findRequiredViewAsType(source, R.id.sleep, "field 'mSleep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_sleep, "field 'mLayoutSleep' and method 'onclick'");
    target.mLayoutSleep = Utils.castView(view, R.id.layout_sleep, "field 'mLayoutSleep'", RelativeLayout.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The five mood buttons go to onRadioButtonClick rather than onclick; their group mGruopMood
    // is bound below without any listener.
    view = Utils.findRequiredView(source, R.id.mood1, "field 'mMood1' and method 'onRadioButtonClick'");
    target.mMood1 = Utils.castView(view, R.id.mood1, "field 'mMood1'", RadioButton.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mood2, "field 'mMood2' and method 'onRadioButtonClick'");
    target.mMood2 = Utils.castView(view, R.id.mood2, "field 'mMood2'", RadioButton.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mood3, "field 'mMood3' and method 'onRadioButtonClick'");
    target.mMood3 = Utils.castView(view, R.id.mood3, "field 'mMood3'", RadioButton.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mood4, "field 'mMood4' and method 'onRadioButtonClick'");
    target.mMood4 = Utils.castView(view, R.id.mood4, "field 'mMood4'", RadioButton.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mood5, "field 'mMood5' and method 'onRadioButtonClick'");
    target.mMood5 = Utils.castView(view, R.id.mood5, "field 'mMood5'", RadioButton.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioButtonClick(p0);
      }
    });
    target.mGruopMood = Utils.findRequiredViewAsType(source, R.id.gruopMood, "field 'mGruopMood'", RadioGroup.class);
    // Cast to the app's LinearGradientTextView, so the layout has to use that class for this id or
    // castView fails.
    view = Utils.findRequiredView(source, R.id.updata_user, "field 'mUpdataUser' and method 'onclick'");
    target.mUpdataUser = Utils.castView(view, R.id.updata_user, "field 'mUpdataUser'", LinearGradientTextView.class);
    view2131297470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Last lookup; the scroll view is bound for the activity's own use and gets no listener.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read once so the guard and the clearing work on the same reference.
    T target = this.target;
    // A second unbind finds target already null and throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvRight = null;
    target.mHealthReport = null;
    target.mBeforeDay = null;
    target.mCalendar = null;
    target.mAfterDay = null;
    target.mLayoutFoodDetail = null;
    target.mCalories = null;
    target.mEnterFood = null;
    target.mWaterHint = null;
    target.mWaterLess = null;
    target.mWater = null;
    target.mWaterAdd = null;
    target.mLayoutStep = null;
    target.mStep = null;
    target.mDistance = null;
    target.mConsume = null;
    target.mSleep = null;
    target.mLayoutSleep = null;
    target.mMood1 = null;
    target.mMood2 = null;
    target.mMood3 = null;
    target.mMood4 = null;
    target.mMood5 = null;
    target.mGruopMood = null;
    target.mUpdataUser = null;
    target.mScrollView = null;

    // Listeners are removed before the view references are dropped, because each listener captures
    // target and would otherwise keep the activity reachable from the view tree.
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    view2131297499.setOnClickListener(null);
    view2131297499 = null;
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131297470.setOnClickListener(null);
    view2131297470 = null;

    // Cleared last, which is the state the guard above checks on a later call.
    this.target = null;
  }
}
