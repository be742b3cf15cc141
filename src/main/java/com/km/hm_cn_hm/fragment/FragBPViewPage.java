/*
 * Hosts a MyViewPage whose pages come from a BPPageAdapter built on the child fragment manager,
 * set up once the activity is created. chartRefresh lets a caller redraw the chart on page 0 and
 * then notify the adapter.
 */
package com.km.hm_cn_hm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.adapter.BPPageAdapter;
import com.lannotia.lannotia360.utils.LogUtils;
import com.km.hm_cn_hm.view.MyViewPage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class FragBPViewPage extends BaseFragment {

    public MyViewPage pager;
    public BPPageAdapter adapter;;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_bp_viewpage, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        pager=(MyViewPage)getView().findViewById(R.id.viewpager);
        pager.setNoScroll(false);
        LogUtils.d("121","--------------initView()");
        // While FragBloodPressure's static data list is empty, the pager is held on page 0 and
        // cannot be swiped; otherwise the unlock above stays in force.
        if (FragBloodPressure.data.size() == 0) {
            pager.setNoScroll(true);
            pager.setCurrentItem(0);
            LogUtils.d("121","--------------initView()zhong");
        }
        adapter=new BPPageAdapter(getChildFragmentManager(),getActivity());
        pager.removeAllViews();
        pager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    public void chartRefresh() {
        // Finds page 0 by the tag "android:switcher:<pager id>:0" in the child fragment manager;
        // page 0 must already be added, otherwise bpFrag is null and the next call throws.
        FragBloodPressure bpFrag = (FragBloodPressure) getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + 0);
        bpFrag.chartRefresh();
        // The adapter is notified only after page 0 has redrawn its chart.
        adapter.notifyDataSetChanged();
    }
}
