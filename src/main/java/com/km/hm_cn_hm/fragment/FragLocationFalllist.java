/*
 * Lists FallLocationData entries from the static data list in a PullToRefreshSwipeMenuListView,
 * and moves the map activity to a row when it is tapped. initView connects the list to a new
 * adapter and registers this fragment as its listener. Pulling down calls getFallData, and the
 * success callback redraws the rows and ends the refresh animation. A tap copies the row's
 * coordinates and address into AMapLocation's static fields and asks the activity to look up that
 * address.
 */
package com.km.hm_cn_hm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.AMapLocation;
import com.km.hm_cn_hm.adapter.FallLocationAdapter;
import com.km.hm_cn_hm.application.BaseApplication;
import com.km.hm_cn_hm.javabean.FallLocationData;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import edu.swu.pulltorefreshswipemenulistview.library.PullToRefreshSwipeMenuListView;
import edu.swu.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

public class FragLocationFalllist extends BaseFragment implements IXListViewListener{

    /**
     * Static and shared by every instance; a tap reads it at position - 1.
     */
    public static List<FallLocationData.ListEntity> data = new ArrayList<>();
    public PullToRefreshSwipeMenuListView list;
    public TypeTextView emptyView;
    /**
     * Static, replaced on every initView and null until the first; refreshFallData depends on that
     * null check.
     */
    public static FallLocationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_loacation_fall_list, null);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before the notify, because initView creates the adapter from views that exist
        // only after onCreateView.
        initView();
        adapter.notifyDataSetChanged();
    }

    private void initView(){
        list = (PullToRefreshSwipeMenuListView) getView().findViewById(R.id.list);
        emptyView = (TypeTextView) getView().findViewById(R.id.empty);
        adapter = new FallLocationAdapter(BaseApplication.getContext(),data);
        list.setAdapter(adapter);
        list.setEmptyView(emptyView);
        list.setPullRefreshEnable(true);
        list.setPullLoadEnable(false);
        // Pull-down refresh is on and pull-up loading is off; this registration connects the
        // list's refresh to onRefresh below.
        list.setXListViewListener(this);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The adapter gets the raw position while data is read one lower: tapping position
                // 1 stores 1 and shows data.get(0).
                adapter.setSelectItem(position);
                adapter.notifyDataSetInvalidated();
                // position is offset by one because of the pull-to-refresh header
                AMapLocation.lat = data.get(position-1).getGpsLat();
                AMapLocation.lng = data.get(position-1).getGpsLng();
                AMapLocation.address = data.get(position-1).getAddress();
                AMapLocation.latlng = new LatLng(AMapLocation.lat,AMapLocation.lng);
                AMapLocation.latLonPoint = new LatLonPoint(AMapLocation.lat,AMapLocation.lng);
                ((AMapLocation)getActivity()).getAddress(AMapLocation.latLonPoint);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Static hook that redraws the list after the data changes elsewhere; it does nothing before
     * initView has built an adapter.
     */
    public static void refreshFallData(){
        if(null != adapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {

        ((AMapLocation)getActivity()).getFallData(new AMapLocation.RefreshSuccess(){
            @Override
            public void success() {
                adapter.notifyDataSetChanged();
                // Ends the pull-down animation, and only when the request succeeds.
                list.stopRefresh();
            }
        });

    }

    @Override
    public void onLoadMore() {
    }
}
