/*
 * Connects WorkModeActivity to its layout: the constructor finds the title bar, two text views and
 * three mode images, and fails if a required id is missing. Clicks on all three images go to
 * target.onClick through a debouncing listener. The image views are also kept in private fields so
 * unbind can detach their listeners. unbind nulls every bound field and the target, and a second
 * call throws.
 */
package com.km.hm_cn_hm.acty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.MyTitleBar;

public class WorkModeActivity_ViewBinding<T extends WorkModeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener even after the target's field is cleared.
   */
  private View viewSavePowerImage;

  private View viewTrackImage;

  private View viewExperienceImage;

  @UiThread
  public WorkModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One lookup serves both the field and the click listener of each image.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_power_image, "field 'savePowerImage' and method 'onClick'");
    target.savePowerImage = Utils.castView(view, R.id.save_power_image, "field 'savePowerImage'", ImageView.class);
    viewSavePowerImage = view;
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // first, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.track_image, "field 'trackImage' and method 'onClick'");
    target.trackImage = Utils.castView(view, R.id.track_image, "field 'trackImage'", ImageView.class);
    viewTrackImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.experience_image, "field 'experienceImage' and method 'onClick'");
    target.experienceImage = Utils.castView(view, R.id.experience_image, "field 'experienceImage'", ImageView.class);
    viewExperienceImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textDescribe = Utils.findRequiredViewAsType(source, R.id.text_describe, "field 'textDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.textTitle = null;
    target.savePowerImage = null;
    target.trackImage = null;
    target.experienceImage = null;
    target.textDescribe = null;

    // Listeners are removed so the views no longer reach the activity through them.
    viewSavePowerImage.setOnClickListener(null);
    viewSavePowerImage = null;
    viewTrackImage.setOnClickListener(null);
    viewTrackImage = null;
    viewExperienceImage.setOnClickListener(null);
    viewExperienceImage = null;

    this.target = null;
  }
}
