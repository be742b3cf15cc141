/*
 * Connects ModifyPwdActivity to its layout. The constructor finds each bound view by id inside the
 * given root view, stores it in the matching activity field, and attaches debounced click
 * listeners that forward taps on the back icon and the submit view to back and confirm. unbind
 * reverses this by clearing the fields and listeners, so the activity no longer references the
 * views. A binding can be released only once.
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

public class ModifyPwdActivity_ViewBinding<T extends ModifyPwdActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. A null value marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View ivBackView;

  private View tvBindView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup is required: ButterKnife's Utils throws if the id is absent from source, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'back'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call. A wrong widget type
    // throws here instead of failing later.
    target.mRlLoginRoot = Utils.findRequiredViewAsType(source, R.id.rl_login_root, "field 'mRlLoginRoot'", RelativeLayout.class);
    target.mIvOldPassword = Utils.findRequiredViewAsType(source, R.id.iv_old_password, "field 'mIvOldPassword'", ImageView.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", EditText.class);
    target.mOldSeeIv = Utils.findRequiredViewAsType(source, R.id.old_seeIv, "field 'mOldSeeIv'", ImageView.class);
    target.mRlOldPwd = Utils.findRequiredViewAsType(source, R.id.rl_old_pwd, "field 'mRlOldPwd'", RelativeLayout.class);
    target.mIvNewPwd = Utils.findRequiredViewAsType(source, R.id.iv_new_pwd, "field 'mIvNewPwd'", ImageView.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mNewSeeIv = Utils.findRequiredViewAsType(source, R.id.new_seeIv, "field 'mNewSeeIv'", ImageView.class);
    target.mRlNewPwd = Utils.findRequiredViewAsType(source, R.id.rl_new_pwd, "field 'mRlNewPwd'", RelativeLayout.class);
    target.mIvConfirmPwd = Utils.findRequiredViewAsType(source, R.id.iv_confirm_pwd, "field 'mIvConfirmPwd'", ImageView.class);
    target.mConfirmSeeIv = Utils.findRequiredViewAsType(source, R.id.confirm_seeIv, "field 'mConfirmSeeIv'", ImageView.class);
    target.mRlConfirmPwd = Utils.findRequiredViewAsType(source, R.id.rl_confirm_pwd, "field 'mRlConfirmPwd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'mTvBind' and method 'confirm'");
    target.mTvBind = Utils.castView(view, R.id.tv_bind, "field 'mTvBind'", TextView.class);
    tvBindView = view;
    // Debounced in the same way, so rapid taps on the submit view do not start several modify
    // requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled listener
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mRlLoginRoot = null;
    target.mIvOldPassword = null;
    target.mEtOldPwd = null;
    target.mOldSeeIv = null;
    target.mRlOldPwd = null;
    target.mIvNewPwd = null;
    target.mEtNewPwd = null;
    target.mNewSeeIv = null;
    target.mRlNewPwd = null;
    target.mIvConfirmPwd = null;
    target.mConfirmSeeIv = null;
    target.mRlConfirmPwd = null;
    target.mTvBind = null;
    target.mEtConfirmPwd = null;

    // Listeners are detached before the references are dropped, so the views keep no handlers that
    // call back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;

    // Cleared last, so any later unbind call stops at the guard above.
    this.target = null;
  }
}
