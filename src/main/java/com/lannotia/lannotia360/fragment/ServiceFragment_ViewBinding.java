/*
 * Binds ServiceFragment's views from its inflated layout and wires their clicks. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it to the fragment.
 * For clickable views it also sets a listener that forwards to backTohome or gotoItem. Those views
 * are kept in private fields so unbind can detach their listeners, null the fragment's fields and
 * clear the target. A second call to unbind throws.
 */
package com.lannotia.lannotia360.fragment;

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

public class ServiceFragment_ViewBinding<T extends ServiceFragment> implements Unbinder {
  protected T target;

  private View backView;

  private View headIconView;

  private View healthArchivesView;

  private View equipmentManagmentView;

  private View settingsView;

  private View customerServiceView;

  private View feedBackView;

  @UiThread
  public ServiceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'backTohome'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTohome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head_icon, "field 'mIvHeadIcon' and method 'gotoItem'");
    target.mIvHeadIcon = Utils.castView(view, R.id.iv_head_icon, "field 'mIvHeadIcon'", ImageView.class);
    headIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoItem(p0);
      }
    });
    // Name text and top bar take no clicks, so they are only fetched and cast, not kept for
    // unbinding.
    target.mTvUsrname = Utils.findRequiredViewAsType(source, R.id.tv_usrname, "field 'mTvUsrname'", TextView.class);
    target.mRlTopRoot = Utils.findRequiredViewAsType(source, R.id.rl_top_root, "field 'mRlTopRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_health_archives, "field 'mRlHealthArchives' and method 'gotoItem'");
    target.mRlHealthArchives = Utils.castView(view, R.id.rl_health_archives, "field 'mRlHealthArchives'", RelativeLayout.class);
    healthArchivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_equipment_managment, "field 'mRlEquipmentManagment' and method 'gotoItem'");
    target.mRlEquipmentManagment = Utils.castView(view, R.id.rl_equipment_managment, "field 'mRlEquipmentManagment'", RelativeLayout.class);
    equipmentManagmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "field 'mRlSettings' and method 'gotoItem'");
    target.mRlSettings = Utils.castView(view, R.id.rl_settings, "field 'mRlSettings'", RelativeLayout.class);
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_service, "field 'mRlCustomerService' and method 'gotoItem'");
    target.mRlCustomerService = Utils.castView(view, R.id.rl_customer_service, "field 'mRlCustomerService'", RelativeLayout.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feed_back, "field 'mRlFeedBack' and method 'gotoItem'");
    target.mRlFeedBack = Utils.castView(view, R.id.rl_feed_back, "field 'mRlFeedBack'", RelativeLayout.class);
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoItem(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBack = null;
    target.mIvHeadIcon = null;
    target.mTvUsrname = null;
    target.mRlTopRoot = null;
    target.mRlHealthArchives = null;
    target.mRlEquipmentManagment = null;
    target.mRlSettings = null;
    target.mRlCustomerService = null;
    target.mRlFeedBack = null;

    // Each listener holds the fragment, so clearing it keeps the views from holding on to the
    // fragment after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    healthArchivesView.setOnClickListener(null);
    healthArchivesView = null;
    equipmentManagmentView.setOnClickListener(null);
    equipmentManagmentView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    feedBackView.setOnClickListener(null);
    feedBackView = null;

    this.target = null;
  }
}
