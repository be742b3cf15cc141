/*
 * Binds VoiceActivity's record button, chat list, recording indicators, refresh layout, tip texts
 * and title bar to views in its layout. unbind nulls every field again and then drops the target.
 */
package com.km.hm_cn_hm.acty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.swipy_refresh_layout.RefreshLayout;
import com.km.hm_cn_hm.view.MyTitleBar;

public class VoiceActivity_ViewBinding<T extends VoiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a mismatched view class fails binding
    // immediately.
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btnVoice, "field 'btnVoice'", ImageButton.class);
    target.chatList = Utils.findRequiredViewAsType(source, R.id.chatList, "field 'chatList'", ListView.class);
    target.icon_record = Utils.findRequiredViewAsType(source, R.id.icon_record, "field 'icon_record'", ImageView.class);
    target.text_record_tip = Utils.findRequiredViewAsType(source, R.id.text_record_tip, "field 'text_record_tip'", TextView.class);
    target.icon_record_cancel = Utils.findRequiredViewAsType(source, R.id.icon_record_cancel, "field 'icon_record_cancel'", ImageView.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.text_tip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'text_tip'", TextView.class);
    // The titleBar field is bound from the view with id title, not titleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", MyTitleBar.class);
    target.text_click = Utils.findRequiredViewAsType(source, R.id.text_click, "field 'text_click'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnVoice = null;
    target.chatList = null;
    target.icon_record = null;
    target.text_record_tip = null;
    target.icon_record_cancel = null;
    target.ll_record = null;
    target.refreshLayout = null;
    target.text_tip = null;
    target.titleBar = null;
    target.text_click = null;

    this.target = null;
  }
}
