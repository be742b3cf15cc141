/*
 * ButterKnife view binding for DeviceEdit: the constructor looks up five required views in the
 * source view and assigns them to the target's fields, and unbind clears those fields.
 */
package com.km.hm_cn_hm.acty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.view.TypeTextView;

public class DeviceEdit_ViewBinding<T extends DeviceEdit> implements Unbinder {
    protected T target;

    @UiThread
    public DeviceEdit_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has another type, so the layout must contain all five ids.
        target.remote_control = Utils.findRequiredViewAsType(source, R.id.remote_control, "field 'remote_control'",
                RelativeLayout.class);
        target.ttvDeviceSettingTip = Utils.findRequiredViewAsType(source, R.id.ttv_setting_tip1, "field 'ttvDeviceSettingTip'", TypeTextView.class);
        target.ttvRemoteSettingTip = Utils.findRequiredViewAsType(source, R.id.ttv_setting_tip2, "field 'ttvRemoteSettingTip'", TypeTextView.class);
        target.ttvDialSettingTip = Utils.findRequiredViewAsType(source, R.id.ttv_setting_tip3, "field 'ttvDialSettingTip'", TypeTextView.class);
        target.ttvRemindSettingTip = Utils.findRequiredViewAsType(source, R.id.ttv_setting_tip4, "field 'ttvRemindSettingTip'", TypeTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.remote_control = null;
        target.ttvDeviceSettingTip = null;
        target.ttvRemoteSettingTip = null;
        target.ttvDialSettingTip = null;
        target.ttvRemindSettingTip = null;
        this.target = null;
    }
}
