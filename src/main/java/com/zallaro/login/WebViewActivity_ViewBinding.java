/*
 * Binds four views of a WebViewActivity by resource id when constructed and clears them on unbind.
 * Every lookup is required, so a missing view or one of the wrong type fails the constructor.
 */
package com.zallaro.login;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.winson.ui.widget.RateLayout;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
    protected T target;

    public WebViewActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mNavigationIcon = (ImageView) finder.findRequiredViewAsType(source, R.id.navigation_icon, "field 'mNavigationIcon'", ImageView.class);
        target.mNavigationBtn = (RateLayout) finder.findRequiredViewAsType(source, R.id.navigation_btn, "field 'mNavigationBtn'", RateLayout.class);
        target.mToolbarTitle = (TextView) finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mProtocolsWebView = (WebView) finder.findRequiredViewAsType(source, R.id.wv_protocols, "field 'mProtocolsWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null after clearing the
        // fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mNavigationIcon = null;
        target.mNavigationBtn = null;
        target.mToolbarTitle = null;
        target.mProtocolsWebView = null;
        this.target = null;
    }
}
