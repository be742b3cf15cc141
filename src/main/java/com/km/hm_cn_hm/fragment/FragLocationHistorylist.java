/*
 * Lists RegularLocationData entries from the static data list in a refresh layout that can be
 * pulled both ways, and adds an onLoadMore that fetches another page once the end of the list is
 * in view. A tap copies the row's coordinates and address into AMapLocation's static fields and
 * asks the activity to look up the address. Top pulls reload through getRegularData. Bottom pulls
 * and onLoadMore both call getRegular with the current row count and 10, and only onLoadMore uses
 * isLoad to stop requests from overlapping.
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
import com.km.hm_cn_hm.adapter.RegularLocationAdapter;
import com.km.hm_cn_hm.application.BaseApplication;
import com.km.hm_cn_hm.javabean.RegularLocationData;
import com.km.hm_cn_hm.swipy_refresh_layout.RefreshLayout;
import com.km.hm_cn_hm.swipy_refresh_layout.RefreshLayoutDirection;
import com.km.hm_cn_hm.view.MyListView;
import com.km.hm_cn_hm.view.TypeTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import edu.swu.pulltorefreshswipemenulistview.library.pulltorefresh.interfaces.IXListViewListener;

import java.util.ArrayList;
import java.util.List;

public class FragLocationHistorylist extends BaseFragment implements IXListViewListener,RefreshLayout.OnRefreshListener{

    public static List<RegularLocationData.ListEntity> data = new ArrayList<>();
    /**
     * Set to true when onLoadMore starts a getRegular request and reset only in that request's
     * success callback; while it is true, onLoadMore starts nothing.
     */
    private boolean isLoad;
    public MyListView list;
    public TypeTextView emptyView;
    /**
     * Static, rebuilt by each initView and null until the first; refreshRegularData checks for
     * that.
     */
    public static RegularLocationAdapter adapter;
    private RefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_loacation_history_list, null);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView creates the adapter notified next and needs getView(), so it has to run after
        // onCreateView and before this notify.
        initView();
        adapter.notifyDataSetChanged();
    }

    private void initView(){
        list = (MyListView) getView().findViewById(R.id.list);
        // This empty header sits at position 0, which puts data row i at list position i + 1.
        list.addHeaderView(new View(getActivity()));

        refreshLayout = (RefreshLayout) getView()
                .findViewById(R.id.refreshLayout);
        refreshLayout.setEnabled(true);
        // BOTH allows top and bottom pulls, which are told apart in
        // onRefresh(RefreshLayoutDirection).
        refreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        refreshLayout.setDefaultColor();
        refreshLayout.setOnRefreshListener(this);

        emptyView = (TypeTextView) getView().findViewById(R.id.empty);
        adapter = new RegularLocationAdapter(BaseApplication.getContext(),data);
        list.setAdapter(adapter);
        list.setEmptyView(emptyView);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The adapter gets the raw position while data is read one lower; for example,
                // position 3 stores 3 and reads data.get(2).
                adapter.setSelectItem(position);
                adapter.notifyDataSetInvalidated();
                // position is offset by one because of the header view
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

    /**
     * Redraws the list for code that has no fragment reference; it does nothing while adapter is
     * null.
     */
    public static void refreshRegularData(){
        if(null != adapter){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {


        ((AMapLocation)getActivity()).getRegularData(new AMapLocation.RefreshSuccess(){
            @Override
            public void success() {
                adapter.notifyDataSetChanged();

            }
        });


    }

    @Override
    public void onLoadMore() {
        // load the next page only when the last row is visible and no load is running
        if (list.getLastVisiblePosition() == data.size() + 1) {
            // With 10 rows loaded, this point is reached only when getLastVisiblePosition()
            // returns 11; if a request is already running, the method returns without calling
            // getRegular.
            if (!isLoad) {
                // Set before the request, so a second onLoadMore that arrives before success finds
                // it true and returns.
                isLoad = true;

                ((AMapLocation)getActivity()).getRegular(new AMapLocation.RefreshSuccess(){
                    @Override
                    public void success() {
                        adapter.notifyDataSetChanged();
                        isLoad = false;
                    }
                } , data.size() , 10);

            }
        }
    }

    @Override
    public void onRefresh(RefreshLayoutDirection direction) {
        switch (direction) {
            case TOP:
                ((AMapLocation)getActivity()).getRegularData(new AMapLocation.RefreshSuccess() {
                    @Override
                    public void success() {
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }
                });
                break;
            // Makes the same request as onLoadMore but without the isLoad guard; the spinner is
            // cleared only in the success callback.
            case BOTTOM:
                ((AMapLocation)getActivity()).getRegular(new AMapLocation.RefreshSuccess() {
                    @Override
                    public void success() {
                        adapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                    }
                } , data.size() , 10);
                break;
        }
    }
}
