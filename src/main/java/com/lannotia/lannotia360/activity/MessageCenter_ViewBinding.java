/*
 * Binds the message center screen's title bar, list, select-all check box and delete count onto
 * fields of a MessageCenter. It sets no click listeners, so unbind only has to null the fields it
 * filled. unbind must be called at most once.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;

import edu.swu.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;

public class MessageCenter_ViewBinding<T extends MessageCenter> implements Unbinder {
  protected T target;

  @UiThread
  public MessageCenter_ViewBinding(T target, View source) {
    // Kept until unbind, whose null check uses it to detect a repeated call.
    this.target = target;

    target.mIvTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'mIvTitleBack'", ImageView.class);
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titleBar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTitleRoot = Utils.findRequiredViewAsType(source, R.id.title_root, "field 'mTitleRoot'", RelativeLayout.class);
    // The list must be a PullToRefreshSwipeMenuListView in the layout, otherwise the lookup
    // throws.
    target.mListview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListview'", PullToRefreshSwipeMenuListView.class);
    target.mCbSlectAll = Utils.findRequiredViewAsType(source, R.id.cb_slect_all, "field 'mCbSlectAll'", CheckBox.class);
    target.mTvDelCount = Utils.findRequiredViewAsType(source, R.id.tv_del_count, "field 'mTvDelCount'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the seven fields the constructor set.
    target.mIvTitleBack = null;
    target.mTvTitleBarTitle = null;
    target.mTvRight = null;
    target.mTitleRoot = null;
    target.mListview = null;
    target.mCbSlectAll = null;
    target.mTvDelCount = null;

    // Marks this binding as cleared.
    this.target = null;
  }
}
