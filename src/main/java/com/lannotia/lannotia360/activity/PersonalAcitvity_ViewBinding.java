/*
 * Connects PersonalAcitvity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each id under source, and a missing id or a wrong view type fails there
 * through Utils. It stores the views in the target's fields and attaches debouncing click
 * listeners that call back, headIcon, setName, setGender, setBirth and logout. unbind reverses
 * this by clearing the fields, detaching the listeners and dropping the target, and it may run
 * only once.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;

/**
 * T is bound by PersonalAcitvity, so an instance of a subclass can be bound through the same
 * fields.
 */
public class PersonalAcitvity_ViewBinding<T extends PersonalAcitvity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * The six clickable views are kept so that unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ivTitleBackView;

  private View rlUserHeadView;

  private View rlUserNameView;

  private View rlUserGenderView;

  private View rlUserBirthView;

  private View tvLogoutView;

  /**
   * source is the root view under which every id is looked up.
   */
  @UiThread
  public PersonalAcitvity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    // The description names both the field and the method, so the error for a missing id says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'back'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener suppresses further clicks until the main thread re-enables it, so a
    // quick double tap calls the method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_user_head, "field 'mRlUserHead' and method 'headIcon'");
    target.mRlUserHead = Utils.castView(view, R.id.rl_user_head, "field 'mRlUserHead'", RelativeLayout.class);
    rlUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.headIcon(p0);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_name, "field 'mRlUserName' and method 'setName'");
    target.mRlUserName = Utils.castView(view, R.id.rl_user_name, "field 'mRlUserName'", RelativeLayout.class);
    rlUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setName(p0);
      }
    });
    target.mTvUserGender = Utils.findRequiredViewAsType(source, R.id.tv_user_gender, "field 'mTvUserGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_gender, "field 'mRlUserGender' and method 'setGender'");
    target.mRlUserGender = Utils.castView(view, R.id.rl_user_gender, "field 'mRlUserGender'", RelativeLayout.class);
    rlUserGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setGender(p0);
      }
    });
    target.mTvUserBirth = Utils.findRequiredViewAsType(source, R.id.tv_user_birth, "field 'mTvUserBirth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_birth, "field 'mRlUserBirth' and method 'setBirth'");
    target.mRlUserBirth = Utils.castView(view, R.id.rl_user_birth, "field 'mRlUserBirth'", RelativeLayout.class);
    rlUserBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBirth(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'logout'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout(p0);
      }
    });
    // mIvHead has no click handler, so it is only found and cast in one step.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the activity cannot reach a view after unbinding.
    target.mTvTitleBarTitle = null;
    target.mIvTitleBack = null;
    target.mTitleRoot = null;
    target.mRlUserHead = null;
    target.mTvUserName = null;
    target.mRlUserName = null;
    target.mTvUserGender = null;
    target.mRlUserGender = null;
    target.mTvUserBirth = null;
    target.mRlUserBirth = null;
    target.mTvLogout = null;
    target.mIvHead = null;

    // Detaching the listeners removes the views' references to the target through the anonymous
    // classes.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlUserHeadView.setOnClickListener(null);
    rlUserHeadView = null;
    rlUserNameView.setOnClickListener(null);
    rlUserNameView = null;
    rlUserGenderView.setOnClickListener(null);
    rlUserGenderView = null;
    rlUserBirthView.setOnClickListener(null);
    rlUserBirthView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;

    // Marks this binder as used up for the check at the top of unbind.
    this.target = null;
  }
}
