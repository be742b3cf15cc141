/*
 * Connects MedicalFragment's annotated fields and click handlers to views in an inflated layout,
 * and undoes that on unbind. The constructor looks up each required view by id, assigns it to the
 * fragment's field, and for the back arrow and the two buttons installs a
 * DebouncingOnClickListener that forwards to back, openDoctor or openHosptialH5. It keeps its own
 * references to those three clickable views so unbind can detach their listeners after clearing
 * the target's fields. unbind may succeed only once per instance.
 */
package com.lannotia.lannotia360.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;

public class MedicalFragment_ViewBinding<T extends MedicalFragment> implements Unbinder {
  /**
   * Kept until unbind, which nulls it so a second unbind can be detected.
   */
  protected T target;

  /**
   * These three fields hold the back arrow, the home-doctor button and the hospital button in that
   * order, kept only so unbind can remove their listeners.
   */
  private View view2131296735;

  private View view2131296399;

  private View view2131296397;

  @UiThread
  public MedicalFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is absent from source; the description string names
    // the field, and any method, in that error.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'back'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    view2131296735 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap normally
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open_home_doctor, "field 'mBtnOpenHomeDoctor' and method 'openDoctor'");
    target.mBtnOpenHomeDoctor = view;
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDoctor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_net_hosptial, "field 'mBtnNetHosptial' and method 'openHosptialH5'");
    target.mBtnNetHosptial = view;
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openHosptialH5(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same instance throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlContent = null;
    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvRight = null;
    target.mTitleRoot = null;
    target.mBtnOpenHomeDoctor = null;
    target.mBtnNetHosptial = null;

    // Removing the listeners drops the anonymous classes that still reference target.
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;

    this.target = null;
  }
}
