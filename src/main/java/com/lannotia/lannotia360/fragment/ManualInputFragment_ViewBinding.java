/*
 * Binds a ManualInputFragment's title bar, list, pull-to-refresh frame, search row, footer hint
 * and title root from its layout into its fields. Clicks on the back icon are routed to the
 * fragment's back(View). unbind() nulls every field and removes that click listener, and it can
 * run only once.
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

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.lannotia.lannotia360.R;

public class ManualInputFragment_ViewBinding<T extends ManualInputFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the click listener from the back icon.
   */
  private View ivTitleBackView;

  @UiThread
  public ManualInputFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. castView then checks that the view is an
    // ImageView, and the same view object receives the listener below.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'mIvTitleBack' and method 'back'");
    target.mIvTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    ivTitleBackView = view;
    // The debouncing listener ignores repeat clicks until its re-enable step has run on the main
    // thread, so a fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mListViewFrame = Utils.findRequiredViewAsType(source, R.id.listView_frame, "field 'mListViewFrame'", PtrClassicFrameLayout.class);
    target.mRlSearchHealth3s = Utils.findRequiredViewAsType(source, R.id.rl_search_health3s, "field 'mRlSearchHealth3s'", RelativeLayout.class);
    target.mTvFootHint = Utils.findRequiredViewAsType(source, R.id.tv_foot_hint, "field 'mTvFootHint'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so a repeat call fails here before touching
    // any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvRight = null;
    target.mListView = null;
    target.mListViewFrame = null;
    target.mRlSearchHealth3s = null;
    target.mTvFootHint = null;
    target.mTitleRoot = null;

    // The anonymous listener captures target, so removing it keeps the view from holding the
    // fragment after unbinding.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;

    this.target = null;
  }
}
