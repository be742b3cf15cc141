/*
 * Supplies the tabs and pages of the health screen: blood pressure, blood glucose, heart rate,
 * blood oxygen and step pages, plus a sleep page only when the static Health.type equals 20.
 * getCount, getPageTitle and getItem each read Health.type on every call. It therefore has to be
 * set before the pager is attached, and the adapter has to be notified after it changes.
 */
package com.km.hm_cn_hm.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.Health;
import com.km.hm_cn_hm.fragment.BaseFragment;
import com.km.hm_cn_hm.fragment.FragBGViewPage;
import com.km.hm_cn_hm.fragment.FragBOViewPage;
import com.km.hm_cn_hm.fragment.FragBPViewPage;
import com.km.hm_cn_hm.fragment.FragHRViewPage;
import com.km.hm_cn_hm.fragment.FragSleep;
import com.km.hm_cn_hm.fragment.FragStep;

/**
 * 描述: 健康页面的viewpage适配器.
 */
public class HealthPageAdapter extends FragmentPagerAdapter {
    private Context ctx;
    public HealthPageAdapter(FragmentManager fm, Context ctx) {
        super(fm);
        this.ctx = ctx;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String str = null;
        switch (position) {
            case 0:
                str = ctx.getResources().getString(R.string.blood_pressure);
                break;
            case 1:
                str = ctx.getResources().getString(R.string.boold_glucose);
                break;
            case 2:
                str = ctx.getResources().getString(R.string.heart_rate);
                break;
            case 3:
                str = ctx.getResources().getString(R.string.blood_oxygen);
                break;
            case 4:
                str = ctx.getResources().getString(R.string.step);
                break;
            case 5:
               // This guard mirrors getCount, so a sixth title exists only when that tab does.
               if (Health.type == 20)
               {str = ctx.getResources().getString(R.string.sleep);}
                break;
        }
        return str;
    }

    @Override
    public int getCount() {
        // For example, type 20 gives 6 tabs with sleep at position 5; any other type gives 5, and
        // position 5 is never requested.
        return Health.type == 20 ? 6 :5;
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new FragBPViewPage();
                break;
            case 1:
                fragment = new FragBGViewPage();
                break;
            case 2:
                fragment = new FragHRViewPage();
                break;
            case 3:
                fragment = new FragBOViewPage();
                break;
            case 4:
                fragment = new FragStep();
                break;
            case 5:
                // The same check as in getCount, so FragSleep is built only when six pages are
                // reported.
                if (Health.type == 20) {
                    fragment = new FragSleep();
                }
                break;
        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object){
        return POSITION_NONE;
    }

}
