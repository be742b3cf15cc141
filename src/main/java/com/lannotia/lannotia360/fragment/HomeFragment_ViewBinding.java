/*
 * Wires a HomeFragment to its layout. The constructor finds each required view under the source
 * view and stores it in the target's fields. It also attaches click listeners that forward to the
 * target's jump, gotoArchives and pop methods. The six clickable views are also kept in this
 * object's own fields so unbind can detach their listeners later. unbind is meant to run once
 * after construction: it clears the target's view fields and listeners, and a second call throws
 * because target is already null.
 */
package com.lannotia.lannotia360.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalong.carrousellayout.CarrouselLayout;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.views.MyWaveView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
	protected T target;

	/**
	 * Held only so unbind can remove this view's click listener; the five view fields below follow
	 * the same pattern.
	 */
	private View view2131296796;

	private View view2131296797;

	private View view2131296798;

	private View view2131296799;

	private View view2131296805;

	private View view2131297407;

	/**
	 * Must run on the UI thread. Every lookup is required, so a missing view or a view of the
	 * wrong type fails here instead of leaving a null field on the target.
	 */
	@UiThread
	public HomeFragment_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mIvTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'mIvTop'", ImageView.class);
		target.mRlTopRoot = Utils.findRequiredViewAsType(source, R.id.rl_top_root, "field 'mRlTopRoot'", RelativeLayout.class);
		target.mCarrousel = Utils.findRequiredViewAsType(source, R.id.carrousel, "field 'mCarrousel'", CarrouselLayout.class);
		// The four LinearLayouts below all route to target.jump and pass the clicked view, so jump
		// has to tell them apart by that view. The debouncing listener drops repeated clicks that
		// arrive in quick succession.
		view = Utils.findRequiredView(source, R.id.ll_kmdoctor, "field 'mLlKmdoctor' and method 'jump'");
		target.mLlKmdoctor = Utils.castView(view, R.id.ll_kmdoctor, "field 'mLlKmdoctor'", LinearLayout.class);
		view2131296796 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.jump(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_lannotia, "field 'mLlLannotia' and method 'jump'");
		target.mLlLannotia = Utils.castView(view, R.id.ll_lannotia, "field 'mLlLannotia'", LinearLayout.class);
		view2131296797 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.jump(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_kmprovide, "field 'mLlKmprovide' and method 'jump'");
		target.mLlKmprovide = Utils.castView(view, R.id.ll_kmprovide, "field 'mLlKmprovide'", LinearLayout.class);
		view2131296798 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.jump(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_kmservice, "field 'mLlKmservice' and method 'jump'");
		target.mLlKmservice = Utils.castView(view, R.id.ll_kmservice, "field 'mLlKmservice'", LinearLayout.class);
		view2131296799 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.jump(p0);
			}
		});
		// The health archives text routes to gotoArchives, not jump.
		view = Utils.findRequiredView(source, R.id.tv_health_archives, "field 'mTvHealthArchives' and method 'gotoArchives'");
		target.mTvHealthArchives = Utils.castView(view, R.id.tv_health_archives, "field 'mTvHealthArchives'", TextView.class);
		view2131297407 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.gotoArchives(p0);
			}
		});
		// Clicks on this layout go to target.pop.
		view = Utils.findRequiredView(source, R.id.ll_pop, "field 'mLlPop' and method 'pop'");
		target.mLlPop = Utils.castView(view, R.id.ll_pop, "field 'mLlPop'", LinearLayout.class);
		view2131296805 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.pop(p0);
			}
		});
		target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", MyWaveView.class);
		target.waveViewfront = Utils.findRequiredViewAsType(source, R.id.wave_view_front, "field 'waveViewfront'", MyWaveView.class);
		target.mIvMessageHome = Utils.findRequiredViewAsType(source, R.id.iv_message_home, "field 'mIvMessageHome'", ImageView.class);
	}

	/**
	 * Clears the target's fields first, then detaches the listeners, then drops target, so a
	 * repeated call hits the null check.
	 */
	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target becomes null only at the end of an earlier unbind, so a second call fails here
		// instead of calling through the already-nulled view fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvTop = null;
		target.mRlTopRoot = null;
		target.mCarrousel = null;
		target.mLlKmdoctor = null;
		target.mLlLannotia = null;
		target.mLlKmprovide = null;
		target.mLlKmservice = null;
		target.mTvHealthArchives = null;
		target.mLlPop = null;
		target.waveView = null;
		target.waveViewfront = null;
		target.mIvMessageHome = null;

		// Detaching each anonymous listener means the views no longer hold a reference to the
		// target through it.
		view2131296796.setOnClickListener(null);
		view2131296796 = null;
		view2131296797.setOnClickListener(null);
		view2131296797 = null;
		view2131296798.setOnClickListener(null);
		view2131296798 = null;
		view2131296799.setOnClickListener(null);
		view2131296799 = null;
		view2131297407.setOnClickListener(null);
		view2131297407 = null;
		view2131296805.setOnClickListener(null);
		view2131296805 = null;

		this.target = null;
	}
}
