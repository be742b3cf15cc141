/*
 * Binds the activity's view fields to views found under a root view, and clears them again. The
 * constructor looks up each id with Butter Knife's findRequiredViewAsType, which throws if a view
 * is absent or of another type; the quoted field name appears in that error. unbind sets every
 * field back to null and drops the target, so a second call throws IllegalStateException.
 */
package com.lannotia.lannotia360.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.views.SortCommonLayout;
import com.lannotia.lannotia360.views.map.ChinaMapView;
import com.lannotia.lannotia360.views.map.HVScaleScrollView;

public class DiseaseGraphActivity_ViewBinding<T extends DiseaseGraphActivity> implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Must run on the UI thread, after the layout holding these ids is inflated under source.
     */
    @UiThread
    public DiseaseGraphActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", ChinaMapView.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
        target.mapScrollView = Utils.findRequiredViewAsType(source, R.id.map_scrollView, "field 'mapScrollView'", HVScaleScrollView.class);
        target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", ImageView.class);
        target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", ImageView.class);
        target.illnessContent = Utils.findRequiredViewAsType(source, R.id.illness_content, "field 'illnessContent'", LinearLayout.class);
        target.provinceContent = Utils.findRequiredViewAsType(source, R.id.province_content, "field 'provinceContent'", LinearLayout.class);
        target.illnessTitle = Utils.findRequiredViewAsType(source, R.id.illness_title, "field 'illnessTitle'", TextView.class);
        target.provinceTitle = Utils.findRequiredViewAsType(source, R.id.province_title, "field 'provinceTitle'", TextView.class);
        target.sortCommonLayout = Utils.findRequiredViewAsType(source, R.id.sort_layout, "field 'sortCommonLayout'", SortCommonLayout.class);
        target.localFlag = Utils.findRequiredViewAsType(source, R.id.local_flag, "field 'localFlag'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Clearing twice is treated as a misuse and fails loudly instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mapView = null;
        target.rlMap = null;
        target.mapScrollView = null;
        target.female = null;
        target.male = null;
        target.illnessContent = null;
        target.provinceContent = null;
        target.illnessTitle = null;
        target.provinceTitle = null;
        target.sortCommonLayout = null;
        target.localFlag = null;

        this.target = null;
    }
}
