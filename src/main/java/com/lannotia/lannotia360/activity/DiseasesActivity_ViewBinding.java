/*
 * Binds DiseasesActivity's container FrameLayout from the source view when constructed and nulls
 * it on unbind; target is cleared afterward, so a second unbind throws IllegalStateException.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;

public class DiseasesActivity_ViewBinding<T extends DiseasesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DiseasesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the container view is missing or is not a FrameLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;

    this.target = null;
  }
}
