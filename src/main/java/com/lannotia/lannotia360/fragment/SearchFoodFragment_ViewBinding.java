/*
 * Binds SearchFoodFragment's annotated view fields to views in an inflated layout, and clears them
 * again. The constructor looks up each id in source with a required-view check and a type cast.
 * unbind nulls the same fields and drops the target, so one binding can be released only once.
 */
package com.lannotia.lannotia360.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.lannotia.lannotia360.R;

public class SearchFoodFragment_ViewBinding<T extends SearchFoodFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public SearchFoodFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with a message naming the field if the id is absent or has
    // another view type, so a layout mismatch fails here at bind time.
    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    target.mEtHealthFoodSearch = Utils.findRequiredViewAsType(source, R.id.et_health_food_search, "field 'mEtHealthFoodSearch'", EditText.class);
    target.mTvFootHint = Utils.findRequiredViewAsType(source, R.id.tv_foot_hint, "field 'mTvFootHint'", TextView.class);
    target.mTvNoFood = Utils.findRequiredViewAsType(source, R.id.tv_no_food, "field 'mTvNoFood'", TextView.class);
    target.mTvFoodlist = Utils.findRequiredViewAsType(source, R.id.tv_foodlist, "field 'mTvFoodlist'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mListViewFrame = Utils.findRequiredViewAsType(source, R.id.listView_frame, "field 'mListViewFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvRight = null;
    target.mTitleRoot = null;
    target.mEtHealthFoodSearch = null;
    target.mTvFootHint = null;
    target.mTvNoFood = null;
    target.mTvFoodlist = null;
    target.mListView = null;
    target.mListViewFrame = null;

    // Dropping the reference lets the fragment be collected after unbind.
    this.target = null;
  }
}
