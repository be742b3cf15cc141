/*
 * ButterKnife view binding for DeviceSetting. The constructor assigns nine required views to the
 * target's fields and attaches debouncing click listeners to six views. Every listener forwards to
 * target.bindClick, which has to tell the views apart by id. The clickable views are kept in
 * fields so that unbind can detach their listeners. unbind then clears all fields and the target,
 * and a second call throws.
 */
package com.km.hm_cn_hm.acty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.SwitchView;
import com.km.hm_cn_hm.view.TypeTextView;

public class DeviceSetting_ViewBinding<T extends DeviceSetting> implements Unbinder {
    protected T target;
    /**
     * These six references exist only so that unbind can remove the listeners that the constructor
     * attached.
     */
    private View switchRelistenView;

    private View rlWatchVolumeView;

    private View rlWatchWarningView;

    private View rlLanguageSettingView;

    private View rlWorkModeView;

    private View mutePeriodView;

    @UiThread
    public DeviceSetting_ViewBinding(final T target, View source) {
        this.target = target;
        target.childWatchSetting = Utils.findRequiredViewAsType(source, R.id.childWatchSetting,
                "field 'childWatchSetting'", LinearLayout.class);
        target.other_layout = Utils.findRequiredViewAsType(source, R.id.other_layout, "field 'other_layout'",
                LinearLayout.class);
        target.boot_frequency = Utils.findRequiredViewAsType(source, R.id.boot_frequency,
                "field 'boot_frequency'", TypeTextView.class);
        target.text_volume = Utils.findRequiredViewAsType(source, R.id.text_volume, "field 'text_volume'",
                TypeTextView.class);
        target.language_setting = Utils.findRequiredViewAsType(source, R.id.language_setting,
                "field 'language_setting'", TypeTextView.class);
        target.text_mode_tip = Utils.findRequiredViewAsType(source, R.id.text_mode_tip,
                "field 'text_mode_tip'", TypeTextView.class);
        target.text_language_tip = Utils.findRequiredViewAsType(source, R.id.text_language_tip,
                "field 'text_language_tip'", TypeTextView.class);
        target.text_warning_tip = Utils.findRequiredViewAsType(source, R.id.text_warning_tip, "field " +
                "'text_warning_tip'", TypeTextView.class);
        // switch_relisten is both a field and a click target, so it is found once as a plain View
        // and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.switch_relisten, "field 'switch_relisten' and " +
                "method 'bindClick'");
        target.switch_relisten = Utils.castView(view, R.id.switch_relisten, "field 'switch_relisten'",
                SwitchView.class);
        switchRelistenView = view;
        // The debouncing listener forwards the click to bindClick; the other five views below get
        // the same forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        // These five views are click targets only; no field of the target receives them.
        view = Utils.findRequiredView(source, R.id.rl_watch_volume, "method 'bindClick'");
        rlWatchVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_watch_warning, "method 'bindClick'");
        rlWatchWarningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_language_setting, "method 'bindClick'");
        rlLanguageSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_work_mode, "method 'bindClick'");
        rlWorkModeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mute_period, "method 'bindClick'");
        mutePeriodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bindClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the fields stops the target from holding views after unbinding.
        target.childWatchSetting = null;
        target.other_layout = null;
        target.boot_frequency = null;
        target.text_volume = null;
        target.language_setting = null;
        target.text_mode_tip = null;
        target.text_language_tip = null;
        target.text_warning_tip = null;
        target.switch_relisten = null;

        // Removing each listener drops the anonymous class that holds a reference to target, so
        // the views no longer keep the target alive.
        this.switchRelistenView.setOnClickListener(null);
        this.switchRelistenView = null;
        this.rlWatchVolumeView.setOnClickListener(null);
        this.rlWatchVolumeView = null;
        this.rlWatchWarningView.setOnClickListener(null);
        this.rlWatchWarningView = null;
        this.rlLanguageSettingView.setOnClickListener(null);
        this.rlLanguageSettingView = null;
        this.rlWorkModeView.setOnClickListener(null);
        this.rlWorkModeView = null;
        this.mutePeriodView.setOnClickListener(null);
        this.mutePeriodView = null;

        // A null target marks the binding as cleared, which makes the check at the start of unbind
        // throw on any later call.
        this.target = null;
    }
}
