/*
 * Supplies the two pages of the blood glucose pager: position 0 builds a FragBloodGlucose and
 * position 1 builds a FragBGAdvice.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.km.hm_cn_hm.fragment.BaseFragment;
import com.km.hm_cn_hm.fragment.FragBGAdvice;
import com.km.hm_cn_hm.fragment.FragBloodGlucose;

/**
 * 描述: 血糖.
 */
public class BGPageAdapter extends FragmentPagerAdapter {
	private Context ctx;
	public BGPageAdapter(FragmentManager fm, Context ctx) {
		super(fm);
		this.ctx = ctx;
	}

	@Override
	public Fragment getItem(int position) {
		// Any other position returns null; getCount keeps the pager from asking for one.
		BaseFragment fragment = null;
		switch (position) {
			case 0:
				fragment = new FragBloodGlucose();
				break;
			case 1:
				fragment = new FragBGAdvice();
				break;
		}
		return fragment;
	}
	@Override
	public int getItemPosition(Object object){
		return POSITION_NONE;
	}
	@Override
	public int getCount() {
		return 2;
	}
}
