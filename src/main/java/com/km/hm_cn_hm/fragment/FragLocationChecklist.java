/*
 * Lists records from the static data list, where each row has an in point and an out point, and
 * moves the map activity to whichever point of a row is tapped. The adapter receives this fragment
 * as its CheckLocationAdapter.Callback. In click, the tapped view's Integer tag is the row index;
 * click records the row and the chosen half in the adapter, copies the matching coordinates and
 * address into AMapLocation's static fields, and asks the activity to look up the address. Refresh
 * is allowed only from the top, and it reloads the whole list through getCheckData.
 */
package com.km.hm_cn_hm.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.AMapLocation;
import com.km.hm_cn_hm.adapter.CheckLocationAdapter;
import com.km.hm_cn_hm.application.BaseApplication;
import com.km.hm_cn_hm.javabean.CheckLocationData;
import com.km.hm_cn_hm.swipy_refresh_layout.RefreshLayout;
import com.km.hm_cn_hm.swipy_refresh_layout.RefreshLayoutDirection;
import com.km.hm_cn_hm.view.MyListView;
import com.km.hm_cn_hm.view.TypeTextView;

import edu.swu.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

public class FragLocationChecklist extends BaseFragment implements CheckLocationAdapter.Callback,IXListViewListener,RefreshLayout.OnRefreshListener{

    /**
     * Static and shared by all instances; click indexes it directly with the tapped view's tag,
     * not with a list position.
     */
    public static List<CheckLocationData.ListEntity> data = new ArrayList<>();
    public MyListView list;
    public TypeTextView emptyView;
    /**
     * Replaced on every initView and null until the first one; refreshCheckData and click both use
     * whichever adapter was built last.
     */
    public static CheckLocationAdapter adapter;
    private RefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_loacation_check_list, null);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first: it creates the adapter notified next and relies on getView(),
        // which exists only after onCreateView.
        initView();
        adapter.notifyDataSetChanged();
    }

    private void initView(){
        list = (MyListView) getView().findViewById(R.id.list);
        // The empty header takes position 0, but click does not use list positions; it reads the
        // row index from the view's tag.
        list.addHeaderView(new View(getActivity()));
        emptyView = (TypeTextView) getView().findViewById(R.id.empty);
        // Passing this hands the fragment, which implements CheckLocationAdapter.Callback, to the
        // adapter.
        adapter = new CheckLocationAdapter(BaseApplication.getContext(),data,this);

        refreshLayout = (RefreshLayout) getView()
                .findViewById(R.id.refreshLayout);
        refreshLayout.setEnabled(true);
        // TOP only, so onRefresh(RefreshLayoutDirection) handles just that case, and this class
        // has no bottom paging.
        refreshLayout.setDirection(RefreshLayoutDirection.TOP);
        refreshLayout.setDefaultColor();
        refreshLayout.setOnRefreshListener(this);

        list.setAdapter(adapter);
        list.setEmptyView(emptyView);
    }

    /**
     * Lets outside code redraw the list without a fragment reference; it does nothing while
     * adapter is null.
     */
    public static void refreshCheckData(){
        if(null != adapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void click(View v) {
        // The tag must be an Integer row index into data; a tag of another type throws
        // ClassCastException at the casts below, and a null tag fails when it is unboxed.
        switch(v.getId()){
            case R.id.in_ll://签到
                adapter.setSelectItem((Integer)v.getTag());
                // Selection id 1 marks the in point; the out case below stores 2. Both are set
                // together with setSelectItem for the same row.
                adapter.setSelectId(1);
                adapter.notifyDataSetChanged();
                AMapLocation.lat = data.get((Integer)v.getTag()).getInGpsLat();
                AMapLocation.lng = data.get((Integer)v.getTag()).getInGpsLng();
                AMapLocation.address = data.get((Integer)v.getTag()).getInAddress();
                AMapLocation.latlng = new LatLng(AMapLocation.lat,AMapLocation.lng);
                AMapLocation.latLonPoint = new LatLonPoint(AMapLocation.lat,AMapLocation.lng);
                ((AMapLocation)getActivity()).getAddress(AMapLocation.latLonPoint);
                break;
            case R.id.out_ll://签退
                adapter.setSelectItem((Integer)v.getTag());
                adapter.setSelectId(2);
                adapter.notifyDataSetChanged();
                AMapLocation.lat = data.get((Integer)v.getTag()).getOutGpsLat();
                AMapLocation.lng = data.get((Integer)v.getTag()).getOutGpsLng();
                AMapLocation.address = data.get((Integer)v.getTag()).getOutAddress();
                // TextUtils.isEmpty is true for null as well as for an empty string; either way
                // the location_checked_none text replaces the address, while the out coordinates
                // are still used as read.
                if(TextUtils.isEmpty(data.get((Integer)v.getTag()).getOutAddress())){
                    AMapLocation.address = getResources().getString(R.string.location_checked_none);
                }
                AMapLocation.latlng = new LatLng(AMapLocation.lat,AMapLocation.lng);
                AMapLocation.latLonPoint = new LatLonPoint(AMapLocation.lat,AMapLocation.lng);
                ((AMapLocation)getActivity()).getAddress(AMapLocation.latLonPoint);
                break;
        }
    }

    @Override
    public void onRefresh() {

        ((AMapLocation)getActivity()).getCheckData(new AMapLocation.RefreshSuccess(){
                @Override
                public void success() {
                    adapter.notifyDataSetChanged();

                }
            });


    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh(RefreshLayoutDirection direction) {
        switch (direction) {
            // This is the only case in the switch, so any other direction does nothing.
            case TOP:
                ((AMapLocation)getActivity()).getCheckData(new AMapLocation.RefreshSuccess() {
                    @Override
                    public void success() {
                        adapter.notifyDataSetChanged();
                        // The spinner stops only after getCheckData reports success.
                        refreshLayout.setRefreshing(false);
                    }
                });
                break;
        }
    }
}
