/*
 * Connects a ChoosePictureDialog to its layout. It finds the gallery, camera, enter and cancel
 * views, stores the first three as Button fields on the dialog, and routes clicks on all four to
 * the dialog's onClick. unbind() reverses this by clearing the fields and listeners, and it may be
 * called only once.
 */
package com.lannotia.lannotia360.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;

public class ChoosePictureDialog_ViewBinding<T extends ChoosePictureDialog> implements Unbinder {
  /**
   * Becomes null after unbind(), which is how a second unbind() call is detected.
   */
  protected T target;

  /**
   * The view references are kept only so that unbind() can remove their click listeners.
   */
  private View galleryView;

  private View cameraView;

  private View enterView;

  private View cancelView;

  @UiThread
  public ChoosePictureDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the description names the field and method for that
    // error. The other three views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.gallery, "field 'btnFirst' and method 'onClick'");
    target.btnFirst = Utils.castView(view, R.id.gallery, "field 'btnFirst'", Button.class);
    galleryView = view;
    // The debouncing listener ignores rapid repeat taps before passing the click to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "field 'btnSecond' and method 'onClick'");
    target.btnSecond = Utils.castView(view, R.id.camera, "field 'btnSecond'", Button.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "field 'btnEnter' and method 'onClick'");
    target.btnEnter = Utils.castView(view, R.id.enter, "field 'btnEnter'", Button.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails at once on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnFirst = null;
    target.btnSecond = null;
    target.btnEnter = null;

    galleryView.setOnClickListener(null);
    galleryView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
