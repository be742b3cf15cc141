/*
 * Connects MainActivity's view fields to the inflated layout. The constructor looks up each id in
 * source and assigns it to the target, and unbind clears those fields and drops the target.
 * Construction and unbind pair one to one, because a second unbind throws.
 */
package com.lannotia.lannotia360;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.views.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type, so layout ids and field types must match.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mBtnHome = Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'mBtnHome'", RadioButton.class);
    target.mBtnMedical = Utils.findRequiredViewAsType(source, R.id.btn_medical, "field 'mBtnMedical'", RadioButton.class);
    target.mBtnHealth = Utils.findRequiredViewAsType(source, R.id.btn_health, "field 'mBtnHealth'", RadioButton.class);
    target.mBtnProvide = Utils.findRequiredViewAsType(source, R.id.btn_provide, "field 'mBtnProvide'", RadioButton.class);
    target.mBtnService = Utils.findRequiredViewAsType(source, R.id.btn_service, "field 'mBtnService'", RadioButton.class);
    target.mRadiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'mRadiogroup'", RadioGroup.class);
    target.mRelNavigation = Utils.findRequiredViewAsType(source, R.id.rel_navigation, "field 'mRelNavigation'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewpager = null;
    target.mBtnHome = null;
    target.mBtnMedical = null;
    target.mBtnHealth = null;
    target.mBtnProvide = null;
    target.mBtnService = null;
    target.mRadiogroup = null;
    target.mRelNavigation = null;

    // Dropping the target last lets the null check above detect a repeat call.
    this.target = null;
  }
}
