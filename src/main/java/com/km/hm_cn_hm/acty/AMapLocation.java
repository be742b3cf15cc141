/*
 * Shows one watch's position on an AMap 2D map, with a single marker and an address line, above
 * four paged record lists that live in static lists on the fragment classes. initView picks the
 * imei, resets the shared static point and lists, and places the pushed point when the screen is
 * opened from a message. initDate calls load, which fires four requests; each RecordsObserver
 * fills one list and calls a Loaded callback, and mPending stops the spinner once every request
 * has answered. getAddress moves the marker and camera and shows a known address or asks the
 * server to look one up, and mAsked makes late answers for older points be ignored.
 */
package com.km.hm_cn_hm.acty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.astuetz.PagerSlidingTabStrip;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.fragment.FragLoactionSavelist;
import com.km.hm_cn_hm.fragment.FragLocationChecklist;
import com.km.hm_cn_hm.fragment.FragLocationFalllist;
import com.km.hm_cn_hm.fragment.FragLocationHistorylist;
import com.km.hm_cn_hm.javabean.CheckLocationData;
import com.km.hm_cn_hm.javabean.FallLocationData;
import com.km.hm_cn_hm.javabean.RegularLocationData;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.javabean.SaveLocationData;
import com.km.hm_cn_hm.retrofit.ApiService;
import com.km.hm_cn_hm.retrofit.RetrofitUtils;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.MyTitleBar;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手表位置：地图上手表的位置和地址，下面是定位历史、SOS 求救、签到签退、跌倒报警四页记录；点一条记录，地图就显示那个点。
 * 由手表主页进入（静态 imei），或由消息中心/推送进入（extras isService = SOS / FALL / LVGF，lat、lon 为 double 或 String，
 * imei、address、text）。handler（RefreshHandler）收到本手表 imei 的消息时 toRefresh() 重新取记录和最新位置。
 */
public class AMapLocation extends BaseActivity {

    /**
     * The point currently shown, kept in static fields: initView resets it, and showLatest and
     * getAddress overwrite it, so any code reading it sees the last point placed.
     */
    public static double lat;
    public static double lng;
    public static String address;
    public static LatLng latlng;
    public static LatLonPoint latLonPoint;
    /**
     * Kept between openings: initView replaces it only when the intent carries a non-empty imei,
     * and falls back to DeviceEdit.imei only when it is still empty.
     */
    public static String imei;
    /**
     * Replaced by a new RefreshHandler in every initView; onDestroy clears it only if it still
     * belongs to the activity being destroyed.
     */
    public static Handler handler;

    /** 记录取回（或失败）后回调，用来停下刷新圈、刷新列表 */
    public interface RefreshSuccess {
        void success();
    }

    /** 每次取的记录条数 */
    static final int PAGE = 10;
    /**
     * The kind codes choose both the API call in request and the list in RecordsObserver, and they
     * match the tab positions 0 to 3 in RecordPagerAdapter and the TAB_ arrays.
     */
    static final int REGULAR = 0;
    static final int SOS = 1;
    static final int CHECK = 2;
    static final int FALL = 3;

    MyTitleBar titleBar;
    MapView mapView;
    AMap aMap;
    Marker marker;
    TypeTextView addressTv;
    TypeTextView captionTv;
    ViewPager pager;
    PagerSlidingTabStrip tabs;
    /** 由消息进入时的类型（SOS / FALL / LVGF），否则为 null */
    String isService;

    /**
     * Stored before super.onCreate, so the field is already set before any setup the base class
     * runs; initView hands it to mapView.onCreate.
     */
    private Bundle mSavedState;
    /**
     * Count of record requests not yet answered. Overlapping loads add up: a toRefresh during the
     * first load raises it to 8, and the spinner stops only after the eighth callback.
     */
    private int mPending;
    /** 最近一次要地址的点：较早的回答不再显示 */
    private LatLonPoint mAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mSavedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_amap_location;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // A non-empty extra always wins. Otherwise the imei left from an earlier opening is kept,
        // and DeviceEdit.imei is used only when none is left.
        if (!TextUtils.isEmpty(intent.getStringExtra("imei"))) {
            imei = intent.getStringExtra("imei");
        } else if (TextUtils.isEmpty(imei)) {
            imei = DeviceEdit.imei;
        }
        isService = intent.getStringExtra("isService");
        handler = new RefreshHandler(this);
        // The lists are static and outlive this screen, so they are emptied to keep another
        // watch's records from showing before the new ones arrive.
        FragLocationHistorylist.data.clear();
        FragLoactionSavelist.data.clear();
        FragLocationChecklist.data.clear();
        FragLocationFalllist.data.clear();
        lat = 0;
        lng = 0;
        address = null;
        latlng = null;
        latLonPoint = null;

        titleBar = (MyTitleBar) findViewById(R.id.titleBar);
        titleBar.setFunctionClickListener(this);
        ((TextView) titleBar.findViewById(R.id.text_function)).setText(R.string.hm_loc_fence);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must get onCreate before getMap; onResume, onPause, onSaveInstanceState and
        // onDestroy below forward the rest of its lifecycle.
        mapView.onCreate(mSavedState);
        aMap = mapView.getMap();
        addressTv = (TypeTextView) findViewById(R.id.address_tv);
        captionTv = (TypeTextView) findViewById(R.id.caption_tv);
        pager = (ViewPager) findViewById(R.id.pager);
        // With four pages, a limit of 3 keeps every page's fragment attached once it has been
        // created.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new RecordPagerAdapter(getSupportFragmentManager()));
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabs.setViewPager(pager);

        // When opened from a message, initDate calls load with showLatest false, so the newest
        // history record does not replace the pushed point until toRefresh runs.
        if (isService != null) {
            // 消息里的位置：SOS/跌倒的 lat、lon 是 double，越界（LVGF）的是 String
            lat = doubleExtra(intent, "lat");
            lng = doubleExtra(intent, "lon");
            address = intent.getStringExtra("address");
            String text = intent.getStringExtra("text");
            if (TextUtils.isEmpty(text)) {
                // A missing caption is chosen by type: LVGF gives the fence text, FALL the fall
                // text, and any other value the SOS text.
                text = getString("LVGF".equals(isService) ? R.string.hm_loc_caption_fence
                        : "FALL".equals(isService) ? R.string.hm_loc_caption_fall : R.string.hm_loc_caption_sos);
            }
            captionTv.setText(text);
            captionTv.setVisibility(View.VISIBLE);
            latlng = new LatLng(lat, lng);
            latLonPoint = new LatLonPoint(lat, lng);
            // The address extra, if non-empty, is shown as is; otherwise the server is asked. A
            // point of 0,0 (missing or unreadable extras) shows only text and leaves the map
            // alone.
            getAddress(latLonPoint);
        }
    }

    @Override
    protected void initDate() {
        // Opened from the watch's home page (isService null), the map moves to the first history
        // record once it arrives.
        load(isService == null);
    }

    /** 手表报了新位置（handler 收到本手表的消息）：重新取各类记录，地图移到最新的位置 */
    public void toRefresh() {
        // Always moves to the newest record, even when the screen was opened from a message.
        load(true);
    }

    /**
     * Reads the raw extra whatever its type. A Number is converted, and a String is trimmed and
     * parsed, so " 22.5 " gives 22.5. Bad text, a missing key, no extras or any other type give 0.
     */
    private static double doubleExtra(Intent intent, String key) {
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    private void load(boolean showLatest) {
        // With no imei nothing is requested and mPending is not raised, so no callback will ever
        // stop a spinner.
        if (TextUtils.isEmpty(imei)) {
            addressTv.setText(R.string.hm_loc_none);
            return;
        }
        // Raised before any request is sent, so an early answer cannot bring the count to zero
        // while other requests are still outstanding.
        mPending += 4;
        initAnimBase();
        // Only the history result may move the map; the other three kinds just refresh their
        // pages.
        getRegularData(new Loaded(REGULAR, showLatest));
        getEMGData(new Loaded(SOS, false));
        getCheckData(new Loaded(CHECK, false));
        getFallData(new Loaded(FALL, false));
    }

    /** 初次（或 toRefresh）取回一类记录后：刷新那一页，需要时把地图移到最新的定时定位 */
    class Loaded implements RefreshSuccess {
        final int kind;
        final boolean showLatest;

        Loaded(int kind, boolean showLatest) {
            this.kind = kind;
            this.showLatest = showLatest;
        }

        @Override
        public void success() {
            if (kind == REGULAR) {
                FragLocationHistorylist.refreshRegularData();
                if (showLatest) {
                    showLatest();
                }
            } else if (kind == SOS) {
                FragLoactionSavelist.refreshSaveData();
            } else if (kind == CHECK) {
                FragLocationChecklist.refreshCheckData();
            } else {
                FragLocationFalllist.refreshFallData();
            }
            // RecordsObserver calls success on the error paths too, so the spinner stops even when
            // some of the requests fail.
            if (--mPending <= 0) {
                stopAnimBase();
            }
        }
    }

    private void showLatest() {
        // With no history the pushed point, if there is one, stays on screen; only when there is
        // no point at all does the line read "none".
        if (FragLocationHistorylist.data.isEmpty()) {
            if (latLonPoint == null) {
                addressTv.setText(R.string.hm_loc_none);
            }
            return;
        }
        // The first entry of the list is taken as the latest. Its own address is set first, so
        // getAddress asks the server only when the record has no address.
        RegularLocationData.ListEntity latest = FragLocationHistorylist.data.get(0);
        lat = latest.getGpsLat();
        lng = latest.getGpsLng();
        address = latest.getAddress();
        latlng = new LatLng(lat, lng);
        latLonPoint = new LatLonPoint(lat, lng);
        getAddress(latLonPoint);
    }

    /**
     * The ...Data variants fetch the first page and replace the list; getRegular and getEMG append
     * a page that starts at start.
     */
    public void getRegularData(RefreshSuccess success) {
        request(REGULAR, 0, PAGE, true, success);
    }

    public void getRegular(RefreshSuccess success, int start, int count) {
        request(REGULAR, start, count, false, success);
    }

    public void getEMGData(RefreshSuccess success) {
        request(SOS, 0, PAGE, true, success);
    }

    public void getEMG(RefreshSuccess success, int start, int count) {
        request(SOS, start, count, false, success);
    }

    public void getCheckData(RefreshSuccess success) {
        request(CHECK, 0, PAGE, true, success);
    }

    public void getFallData(RefreshSuccess success) {
        request(FALL, 0, PAGE, true, success);
    }

    /**
     * The range is sent as from and to strings: start 10 and count 10 give "10" and "20". The call
     * runs on an io thread and the answer comes back on the main thread, so the observers may
     * touch views and the static lists.
     */
    private void request(int kind, int start, int count, boolean replace, RefreshSuccess success) {
        ApiService api = RetrofitUtils.getApiService();
        String from = String.valueOf(start);
        String to = String.valueOf(start + count);
        Observable<ResponseBody> call;
        if (kind == REGULAR) {
            call = api.getRegular(imei, from, to);
        } else if (kind == SOS) {
            call = api.getEMG(imei, from, to);
        } else if (kind == CHECK) {
            call = api.getCheck(imei, from, to);
        } else {
            call = api.getFall(imei, from, to);
        }
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecordsObserver(kind, replace, success));
    }

    /** 一页记录：第一页换掉列表，后面的页接在后面；后面没有了就提示 */
    class RecordsObserver implements Observer<ResponseBody> {
        final int kind;
        final boolean replace;
        final RefreshSuccess success;

        RecordsObserver(int kind, boolean replace, RefreshSuccess success) {
            this.kind = kind;
            this.replace = replace;
            this.success = success;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // The dialog is skipped while the activity is finishing, but the callback still runs
            // so mPending drops.
            if (!isFinishing()) {
                new WarningDialog(AMapLocation.this, getString(R.string.net_error), R.mipmap.pop_icon_warn).show();
            }
            success.success();
        }

        @Override
        public void onNext(ResponseBody body) {
            Result result;
            try {
                // A body that cannot be read or parsed is handled like a network error.
                result = JSON.parseObject(body.string(), Result.class);
            } catch (Exception e) {
                onError(e);
                return;
            }
            // An errorCode above 0 is a failure; 0 or below counts as success.
            if (result.getErrorCode() > 0) {
                if (!isFinishing()) {
                    new WarningDialog(AMapLocation.this, Utility.getErrorInfo(AMapLocation.this, result.getErrorCode()),
                            R.mipmap.pop_icon_warn).show();
                }
                success.success();
                return;
            }
            // Content is turned back into JSON text and parsed into the bean for this kind.
            String content = String.valueOf(result.getContent());
            int got;
            if (kind == REGULAR) {
                got = put(FragLocationHistorylist.data, JSON.parseObject(content, RegularLocationData.class).getList());
            } else if (kind == SOS) {
                got = put(FragLoactionSavelist.data, JSON.parseObject(content, SaveLocationData.class).getList());
            } else if (kind == CHECK) {
                got = put(FragLocationChecklist.data, JSON.parseObject(content, CheckLocationData.class).getList());
            } else {
                got = put(FragLocationFalllist.data, JSON.parseObject(content, FallLocationData.class).getList());
            }
            // Only appended pages that bring nothing show "no more"; an empty first page shows
            // just an empty list.
            if (!replace && got == 0) {
                Toast.makeText(AMapLocation.this, R.string.hm_loc_no_more, Toast.LENGTH_SHORT).show();
            }
            success.success();
        }

        /**
         * In replace mode the list is cleared even when the page is null, so a null first page
         * leaves an empty list. Returns the number of entries added.
         */
        private <T> int put(List<T> data, List<T> page) {
            if (replace) {
                data.clear();
            }
            if (page == null) {
                return 0;
            }
            data.addAll(page);
            return page.size();
        }
    }

    /**
     * 地图移到这个点，显示它的地址：调用方给了地址（记录里带的）就用它，否则问平台（AMap 的逆地理编码要它的云服务，这里由平台代答）。
     * 没有坐标的点（还没签退）只显示地址一栏的文字。
     */
    public void getAddress(LatLonPoint point) {
        // mAsked holds this exact object; lookup answers are matched by identity, so only the
        // reply for the newest call is shown.
        latLonPoint = point;
        mAsked = point;
        // A point of 0,0 counts as having no coordinates: the marker and camera stay where they
        // are, and the line shows the address or "none".
        if (point.getLatitude() == 0 && point.getLongitude() == 0) {
            addressTv.setText(TextUtils.isEmpty(address) ? getString(R.string.hm_loc_none) : address);
            return;
        }
        latlng = new LatLng(point.getLatitude(), point.getLongitude());
        // One marker is reused for every point after the first.
        if (marker == null) {
            marker = aMap.addMarker(new MarkerOptions().position(latlng));
        } else {
            marker.setPosition(latlng);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 16));
        // This uses the static address, not anything taken from the point, so callers set address
        // first (initView, showLatest); leaving it empty makes a lookup happen.
        if (!TextUtils.isEmpty(address)) {
            showAddress(address);
            return;
        }
        addressTv.setText(R.string.hm_loc_address_loading);
        // The coordinates are sent as the decimal strings of the doubles.
        RetrofitUtils.getApiService().regeocode(String.valueOf(point.getLatitude()), String.valueOf(point.getLongitude()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressObserver(point));
    }

    private void showAddress(String text) {
        addressTv.setText(text);
        // marker is never null here: both paths to this method pass the marker setup in getAddress
        // for a point that is not 0,0.
        marker.setTitle(text);
    }

    /**
     * Formats latitude and longitude to five decimals with a dot separator: 22.543096 becomes
     * "22.54310".
     */
    static String coordinates(AMapLocation screen, LatLonPoint point) {
        return screen.getString(R.string.hm_loc_coordinates,
                String.format(Locale.CHINA, "%.5f", point.getLatitude()),
                String.format(Locale.CHINA, "%.5f", point.getLongitude()));
    }

    /** 平台的逆地理编码回答；没有地址时显示坐标 */
    class AddressObserver implements Observer<ResponseBody> {
        final LatLonPoint point;

        AddressObserver(LatLonPoint point) {
            this.point = point;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // A failed lookup falls back to coordinates only if no newer point has been asked for
            // since.
            if (point == mAsked) {
                showAddress(coordinates(AMapLocation.this, point));
            }
        }

        @Override
        public void onNext(ResponseBody body) {
            String found = null;
            try {
                Result result = JSON.parseObject(body.string(), Result.class);
                // Counts as found only when errorCode is 0 or below and the content has a
                // non-empty "address" field.
                if (result.getErrorCode() <= 0 && result.getContent() != null) {
                    found = JSON.parseObject(result.getContent().toString()).getString("address");
                }
            } catch (Exception e) {
                // Any read or parse failure means no address, which falls back to coordinates
                // below.
                found = null;
            }
            if (point != mAsked) {
                return;
            }
            if (TextUtils.isEmpty(found)) {
                showAddress(coordinates(AMapLocation.this, point));
            } else {
                // Stored in the static address, so a later getAddress call that leaves it
                // unchanged skips the lookup.
                address = found;
                showAddress(found);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the fence screen for this watch; for a fence (LVGF) message it also passes the
        // pushed point, with string extras turned into doubles.
        if (v.getId() == R.id.text_function) {
            Intent intent = new Intent(this, MapEnclosureActy.class).putExtra("imei", imei);
            if ("LVGF".equals(isService)) {
                intent.putExtra("lat", doubleExtra(getIntent(), "lat"));
                intent.putExtra("lon", doubleExtra(getIntent(), "lon"));
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Another AMapLocation may have replaced the static handler since; clearing it only when
        // it is this one's keeps the newer screen's refreshes working.
        if (handler instanceof RefreshHandler && ((RefreshHandler) handler).outer == this) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * The three arrays are index-aligned with getItem's positions, and getCount uses TAB_TITLES,
     * so all of them must have four entries.
     */
    static final int[] TAB_TITLES = {R.string.record2, R.string.hm_loc_tab_sos, R.string.hm_loc_tab_check,
            R.string.hm_loc_tab_fall};
    static final int[] TAB_ICONS = {R.mipmap.position_button_history_normal, R.mipmap.position_button_sos_normal,
            R.mipmap.position_button_check_normal, R.mipmap.position_button_fall_normal};
    static final int[] TAB_SELECT_ICONS = {R.mipmap.position_button_history_sel, R.mipmap.position_button_sos_sel,
            R.mipmap.position_button_check_sel, R.mipmap.position_button_fall_sel};

    /** 四页记录：定位历史、SOS 求救、签到签退、跌倒报警，每页一个标题和图标 */
    class RecordPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TitleIconTabProvider {

        RecordPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return new FragLocationHistorylist();
            } else if (position == 1) {
                return new FragLoactionSavelist();
            } else if (position == 2) {
                return new FragLocationChecklist();
            }
            return new FragLocationFalllist();
        }

        @Override
        public int getCount() {
            return TAB_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(TAB_TITLES[position]);
        }

        @Override
        public int getPageIconResId(int position) {
            return TAB_ICONS[position];
        }

        @Override
        public int getPageSelectIconResId(int position) {
            return TAB_SELECT_ICONS[position];
        }
    }

    /** 收到本手表 imei 的消息时重新取记录和最新位置 */
    static class RefreshHandler extends Handler {
        final AMapLocation outer;

        RefreshHandler(AMapLocation outer) {
            super();
            this.outer = outer;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages for other watches are ignored, but every message is still passed to super.
            if(msg.obj.equals(AMapLocation.imei)) {
                this.outer.toRefresh();
                // Drops queued messages with the same what and obj, so a burst of reports for this
                // watch leads to one refresh.
                AMapLocation.handler.removeMessages(msg.what, msg.obj);
            }

            super.handleMessage(msg);
        }
    }
}
