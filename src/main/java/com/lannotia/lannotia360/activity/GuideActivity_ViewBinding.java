/*
 * Binds GuideActivity's pager and go-home text from a source view and wires clicks on the text to
 * goToHome. The clicked view is kept in view2131297404 so unbind can remove its listener after
 * nulling the target's fields; a second unbind throws IllegalStateException.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View view2131297404;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so the description names both;
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_gotohome, "field 'mTvGotohome' and method 'goToHome'");
    target.mTvGotohome = Utils.castView(view, R.id.tv_gotohome, "field 'mTvGotohome'", TextView.class);
    view2131297404 = view;
    // target is final so this anonymous listener can capture it; DebouncingOnClickListener passes
    // each accepted click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHome(p0);
      }
    });
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvGotohome = null;
    target.mViewpager = null;

    view2131297404.setOnClickListener(null);
    view2131297404 = null;

    this.target = null;
  }
}
