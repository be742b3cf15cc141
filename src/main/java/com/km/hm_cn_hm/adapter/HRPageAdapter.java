/*
 * Supplies the two pages of the heart rate pager: a FragHeartRate at position 0 and a FragHRAdvice
 * at position 1.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.km.hm_cn_hm.fragment.BaseFragment;
import com.km.hm_cn_hm.fragment.FragHRAdvice;
import com.km.hm_cn_hm.fragment.FragHeartRate;

/**
 * 描述: 心率.
 */
public class HRPageAdapter extends FragmentPagerAdapter {
	private Context ctx;
	public HRPageAdapter(FragmentManager fm, Context ctx) {
		super(fm);
		this.ctx = ctx;
	}

	@Override
	public Fragment getItem(int position) {
		// Only positions 0 and 1 produce a fragment, matching the fixed count of 2.
		BaseFragment fragment = null;
		switch (position) {
			case 0:
				fragment = new FragHeartRate();
				break;
			case 1:
				fragment = new FragHRAdvice();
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
