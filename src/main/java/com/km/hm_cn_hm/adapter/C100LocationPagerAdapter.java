/*
 * Backs a tab pager with a single history tab, titled from R.string.record2, whose page is a
 * FragLocationHistorylist. As a TitleIconTabProvider it gives the tab strip a normal icon and a
 * selected icon for each position.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.fragment.FragLocationHistorylist;

public class C100LocationPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TitleIconTabProvider {
	private Context ctx;
	public C100LocationPagerAdapter(FragmentManager fm, Context ctx) {
		super(fm);
		this.ctx = ctx;
	}
	/**
	 * The length of this array sets getCount, so icons and seicons must grow together with the
	 * switches in getPageTitle and getItem. These initializers run before the constructor body, so
	 * the arrays exist before any call.
	 */
	private final int[] icons = {R.mipmap.position_button_history_normal};
	private final int[] seicons = {R.mipmap.position_button_history_sel};

	@Override
	public CharSequence getPageTitle(int position) {
		String str = null;
		switch (position) {
			case 0:
				str = ctx.getResources().getString(R.string.record2);
				break;
		}
		return str;
	}

	@Override
	public int getCount() {
		return icons.length;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
			case 0:
				fragment = new FragLocationHistorylist();
				break;
		}
		return fragment;
	}
	@Override
	public int getPageIconResId(int position) {
		// Indexes both icon arrays directly, so a position at or past their length throws.
		return icons[position];
	}

	@Override
	public int getPageSelectIconResId(int position) {
		return seicons[position];
	}

}
