/*
 * Binds the login screen's views from a root view onto fields of a LoginActivity and routes six
 * views' clicks to that activity's handler methods. The constructor looks up every view by id, and
 * each lookup fails at once if the view is missing or of the wrong type. Views that get click
 * handlers are also stored in this object, so that unbind can later detach their listeners. unbind
 * must be called at most once, after which the activity's view fields are null again.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.views.MyWaveView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value means the bindings are
   * already gone.
   */
  protected T target;

  /**
   * Each of these six fields holds a view whose click listener was set in the constructor, so
   * unbind can remove that listener.
   */
  private View view2131296709;

  private View view2131296461;

  private View view2131297402;

  private View view2131297427;

  private View view2131297366;

  private View view2131297370;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    // Every Utils lookup below throws if the id is absent from source, so a layout without one of
    // these views fails here rather than leaving a null field.
    this.target = target;

    View view;
    target.mRLroot = Utils.findRequiredViewAsType(source, R.id.rl_login_root, "field 'mRLroot'", RelativeLayout.class);
    // The view is fetched untyped first so the same reference serves both the cast field and the
    // listener; castView requires it to be a RelativeLayout or a subclass, otherwise it throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'back'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", RelativeLayout.class);
    view2131296709 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.mIvUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'mIvUser'", ImageView.class);
    target.mUserEt = Utils.findRequiredViewAsType(source, R.id.userEt, "field 'mUserEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearIv, "field 'mClearIv' and method 'clearPhone'");
    target.mClearIv = Utils.castView(view, R.id.clearIv, "field 'mClearIv'", ImageView.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhone(p0);
      }
    });
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'mCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'getCode'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    // No type is given here, so mCodeView only needs to be a View of any kind.
    target.mCodeView = Utils.findRequiredView(source, R.id.code_view, "field 'mCodeView'");
    target.mIvPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'mIvPassword'", ImageView.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.pwdEt, "field 'mPwdEt'", EditText.class);
    target.mSeeIv = Utils.findRequiredViewAsType(source, R.id.seeIv, "field 'mSeeIv'", ImageView.class);
    target.mRlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'mRlPassword'", RelativeLayout.class);
    target.mPasswordView = Utils.findRequiredView(source, R.id.password_view, "field 'mPasswordView'");
    view = Utils.findRequiredView(source, R.id.tv_retrieve_pwd, "field 'mTvRetrievePwd' and method 'retrievePwdClicked'");
    target.mTvRetrievePwd = Utils.castView(view, R.id.tv_retrieve_pwd, "field 'mTvRetrievePwd'", TextView.class);
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retrievePwdClicked(p0);
      }
    });
    // A tap on the tv_bind view runs login, not a method named after bind.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'login'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_bottom, "field 'mTvBtnBottom' and method 'btnBottomOnClicked'");
    target.mTvBtnBottom = Utils.castView(view, R.id.tv_btn_bottom, "field 'mTvBtnBottom'", TextView.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBottomOnClicked(p0);
      }
    });
    // Both wave views must be MyWaveView instances in the layout, or the lookup throws.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", MyWaveView.class);
    target.waveViewfront = Utils.findRequiredViewAsType(source, R.id.wave_view_front, "field 'waveViewfront'", MyWaveView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A local copy lets the check and the field clearing work on one reference.
    T target = this.target;
    // Calling unbind a second time fails here instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from keeping references to views after they are
    // released.
    target.mRLroot = null;
    target.mIvBack = null;
    target.mIvUser = null;
    target.mUserEt = null;
    target.mClearIv = null;
    target.mIvCode = null;
    target.mCodeEt = null;
    target.mTvGetCode = null;
    target.mRlCode = null;
    target.mCodeView = null;
    target.mIvPassword = null;
    target.mPwdEt = null;
    target.mSeeIv = null;
    target.mRlPassword = null;
    target.mPasswordView = null;
    target.mTvRetrievePwd = null;
    target.mTvBind = null;
    target.mTvBtnBottom = null;
    target.waveView = null;
    target.waveViewfront = null;

    // The anonymous listeners capture target, so each view's listener is removed before its
    // reference is dropped, to cut the link from the views back to the activity.
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;

    // Marks this binding as cleared, which makes any later unbind throw.
    this.target = null;
  }
}
