/*
 * Sets up the blood glucose pager with a BGPageAdapter. Swiping stays disabled while
 * FragBloodGlucose.data is empty. chartRefresh re-applies that rule, refreshes the first page if
 * it has a view, and notifies the adapter.
 */
package com.km.hm_cn_hm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.adapter.BGPageAdapter;
import com.km.hm_cn_hm.view.MyViewPage;

/**
 * 血糖页：左右滑动切换图表（FragBloodGlucose）与建议（FragBGAdvice），没有数据时不能滑动
 */
public class FragBGViewPage extends BaseFragment {

    public MyViewPage pager;
    public BGPageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_bp_viewpage, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pager = (MyViewPage) getView().findViewById(R.id.viewpager);
        pager.setNoScroll(FragBloodGlucose.data.size() == 0);
        adapter = new BGPageAdapter(getChildFragmentManager(), getActivity());
        pager.setAdapter(adapter);
    }

    /** 数据更新后：刷新图表，重建建议页 */
    public void chartRefresh() {
        // Needs onActivityCreated to have run, since pager and adapter are set there. The tag is
        // the one FragmentPagerAdapter gives page 0, and the lookup is null if that page was never
        // created.
        FragBloodGlucose chart = (FragBloodGlucose) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + 0);
        pager.setNoScroll(FragBloodGlucose.data.size() == 0);
        // A page without a live view is skipped; it is not refreshed.
        if (chart != null && chart.getView() != null) {
            chart.chartRefresh();
        }
        adapter.notifyDataSetChanged();
    }
}
