/*
 * Binds the settings screen's views into the activity and sends taps on six of them to its single
 * click(View) method. Each clickable view is also kept in a field of this binding, because unbind
 * needs it to remove the listener after the activity's own fields are nulled. Views are looked up
 * once in the constructor. unbind may run once; after that target is null and a repeat call
 * throws.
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

public class SettingActvity_ViewBinding<T extends SettingActvity> implements Unbinder {
  protected T target;

  /**
   * The six view fields below exist only for unbind; they hold the same objects as the matching
   * activity fields but stay reachable after those are cleared.
   */
  private View ivTitleBackView;

  private View rlPointView;

  private View rlClearCacheView;

  private View rlModifyPwdView;

  private View rlFeedBackView;

  private View tvLogoutView;

  @UiThread
  public SettingActvity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are split: the plain view is needed for the
    // listener and the field, while castView checks the type and throws if the layout holds
    // another class.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'click'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // A debouncing listener ignores taps that come in before the main thread has finished with the
    // previous one, so a quick double tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the tapped view, so click has to tell the
        // views apart itself.
        target.click(p0);
      }
    });
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_point, "field 'mRlPoint' and method 'click'");
    target.mRlPoint = Utils.castView(view, R.id.rl_point, "field 'mRlPoint'", RelativeLayout.class);
    rlPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'mRlClearCache' and method 'click'");
    target.mRlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'mRlClearCache'", RelativeLayout.class);
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "field 'mRlModifyPwd' and method 'click'");
    target.mRlModifyPwd = Utils.castView(view, R.id.rl_modify_pwd, "field 'mRlModifyPwd'", RelativeLayout.class);
    rlModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "field 'mRlFeedBack' and method 'click'");
    target.mRlFeedBack = Utils.castView(view, R.id.rl_feed_back, "field 'mRlFeedBack'", RelativeLayout.class);
    rlFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'click'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The version row and its text are bound without a listener, so taps on them reach nothing
    // through this binding.
    target.mRlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'mRlVersion'", RelativeLayout.class);
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, since the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTitleRoot = null;
    target.mRlPoint = null;
    target.mRlClearCache = null;
    target.mRlModifyPwd = null;
    target.mRlFeedBack = null;
    target.mTvLogout = null;
    target.mRlVersion = null;
    target.mTvVersionName = null;

    // Each listener captured the activity as target, so it is removed from its view before the
    // binding lets go of that view.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
    rlPointView.setOnClickListener(null);
    rlPointView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlModifyPwdView.setOnClickListener(null);
    rlModifyPwdView = null;
    rlFeedBackView.setOnClickListener(null);
    rlFeedBackView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;

    this.target = null;
  }
}
