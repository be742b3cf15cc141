/*
 * Binds MyTitleBar's annotated fields to views found in the inflated title layout and wires the
 * left control to its onClick method. The constructor does all the lookups, and unbind clears
 * them. A binding can be cleared only once.
 */
package com.km.hm_cn_hm.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.km.hm_cn_hm.R;

public class MyTitleBar_ViewBinding<T extends MyTitleBar> implements Unbinder {
    protected T target;

    private View tbLeftView;

    @UiThread
    public MyTitleBar_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or wrong view type fails at bind time, and the
        // quoted string names the field in the error.
        target.tb_tv = Utils.findRequiredViewAsType(source, R.id.tb_tv, "field 'tb_tv'", TextView.class);
        target.text_function = Utils.findRequiredViewAsType(source, R.id.text_function, "field 'text_function'", TextView.class);
        target.addImage = Utils.findRequiredViewAsType(source, R.id.imageAdd, "field 'addImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tb_left, "method 'onClick'");
        tbLeftView = view;
        // The debouncing listener ignores a click that arrives too soon after the previous one, so
        // rapid taps do not call finish repeatedly.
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
        // A second unbind throws, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tb_tv = null;
        target.text_function = null;
        target.addImage = null;

        // The listener is removed so the detached view no longer references the bound title bar.
        tbLeftView.setOnClickListener(null);
        tbLeftView = null;

        this.target = null;
    }
}
