/*
 * Shows and edits a watch's safety circle on an AMap 2D map. initView reads the imei and an
 * optional alert position, then sets up the map and the radius bar. initDate asks the platform for
 * the current fence, and FenceObserver applies it. A map click sets a new centre and fetches its
 * address through AddressObserver, and the bar sets the radius. The title-bar button saves both,
 * and that reply goes through FenceObserver again. show() redraws everything from center, radius,
 * watch and centerAddress.
 */
package com.km.hm_cn_hm.acty;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.retrofit.RetrofitUtils;
import com.km.hm_cn_hm.util.Utility;
import com.km.hm_cn_hm.view.MyTitleBar;
import com.km.hm_cn_hm.view.TypeTextView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 安全区域（电子围栏）：地图上手表的安全区域（中心和半径的圆），由越界推送（LVGF：imei，lat、lon 为 String 或 double）进入时
 * 还显示手表越界时的位置和离中心多远。点地图换中心，拖动条改半径（100–2000 米），“保存”发给平台。
 */
public class MapEnclosureActy extends BaseActivity implements AMap.OnMapClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Radius is in metres, in steps of 100: bar progress 0 to 19 maps to 100 to 2000.
     */
    static final int MIN_RADIUS = 100;
    static final int MAX_RADIUS = 2000;
    static final int STEP = 100;

    String imei;
    /** 手表越界时的位置（由推送进入时），否则为 null */
    LatLng watch;
    /** 安全区域的中心，未设置时为 null */
    LatLng center;
    /**
     * The default of 500 puts the bar at progress (500 - 100) / 100 = 4.
     */
    int radius = 500;
    String centerAddress;

    MapView mapView;
    AMap aMap;
    Marker centerMarker;
    Marker watchMarker;
    Circle circle;
    TypeTextView centerTv;
    TypeTextView radiusTv;
    TypeTextView stateTv;
    SeekBar radiusBar;

    private Bundle mSavedState;
    /**
     * The most recently clicked point. Address replies for earlier clicks are told apart by
     * identity and dropped.
     */
    private LatLng mAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Kept so initView can hand it to mapView.onCreate.
        mSavedState = savedInstanceState;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_map_enclosure;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        imei = intent.getStringExtra("imei");
        if (TextUtils.isEmpty(imei)) {
            // With no imei in the intent, the static imei of AMapLocation is used, or else that of
            // DeviceEdit.
            imei = AMapLocation.imei != null ? AMapLocation.imei : DeviceEdit.imei;
        }
        Bundle extras = intent.getExtras();
        if (extras != null && extras.get("lat") != null && extras.get("lon") != null) {
            double lat = toDouble(extras.get("lat"));
            double lon = toDouble(extras.get("lon"));
            // A position of 0, 0 (also what unparsable text gives) counts as no position.
            if (lat != 0 || lon != 0) {
                watch = new LatLng(lat, lon);
            }
        }
        ((MyTitleBar) findViewById(R.id.titleBar)).setFunctionClickListener(this);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(mSavedState);
        aMap = mapView.getMap();
        aMap.setOnMapClickListener(this);
        centerTv = (TypeTextView) findViewById(R.id.fence_center_tv);
        radiusTv = (TypeTextView) findViewById(R.id.fence_radius_tv);
        stateTv = (TypeTextView) findViewById(R.id.fence_state_tv);
        radiusBar = (SeekBar) findViewById(R.id.fence_radius_bar);
        // (2000 - 100) / 100 = 19 steps. The progress is set before the listener is attached.
        radiusBar.setMax((MAX_RADIUS - MIN_RADIUS) / STEP);
        radiusBar.setProgress((radius - MIN_RADIUS) / STEP);
        radiusBar.setOnSeekBarChangeListener(this);
        if (watch != null) {
            watchMarker = aMap.addMarker(new MarkerOptions().position(watch).title(getString(R.string.hm_fence_watch))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(watch, 15));
        }
        show();
    }

    /**
     * A Number is taken as is; anything else is parsed as trimmed text, so " 22.5 " gives 22.5.
     * Unparsable text gives 0.
     */
    private static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void initDate() {
        // Without an imei nothing is requested, and the screen keeps showing no fence.
        if (TextUtils.isEmpty(imei)) {
            return;
        }
        initAnimBase();
        send(RetrofitUtils.getApiService().getFence(imei), new FenceObserver(false));
    }

    private void send(Observable<ResponseBody> call, Observer<ResponseBody> observer) {
        // The request runs on the io scheduler, and replies are delivered on the main thread
        // because the observers touch views.
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /** 平台的安全区域（content 为 {lat, lng, radius, address}，未设置时为空）；保存后也是这个回答 */
    class FenceObserver implements Observer<ResponseBody> {
        /**
         * True only for the reply to a save, which adds the "saved" toast.
         */
        final boolean saved;

        FenceObserver(boolean saved) {
            this.saved = saved;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            stopAnimBase();
            new WarningDialog(MapEnclosureActy.this, getString(R.string.net_error), R.mipmap.pop_icon_warn).show();
        }

        @Override
        public void onNext(ResponseBody body) {
            stopAnimBase();
            Result result;
            try {
                // Unreadable or unparsable bodies end in the same network-error dialog as a failed
                // request.
                result = JSON.parseObject(body.string(), Result.class);
            } catch (Exception e) {
                onError(e);
                return;
            }
            // A positive error code shows the mapped message and leaves the fence as it was.
            if (result.getErrorCode() > 0) {
                new WarningDialog(MapEnclosureActy.this, Utility.getErrorInfo(MapEnclosureActy.this, result.getErrorCode()),
                        R.mipmap.pop_icon_warn).show();
                return;
            }
            JSONObject fence = result.getContent() == null ? null : JSON.parseObject(result.getContent().toString());
            // A fence counts only when the content has a radius key; otherwise the current centre
            // (null on first load) is kept.
            if (fence != null && fence.containsKey("radius")) {
                center = new LatLng(fence.getDoubleValue("lat"), fence.getDoubleValue("lng"));
                radius = fence.getIntValue("radius");
                centerAddress = fence.getString("address");
                // (radius - 100) / 100, for example 500 gives progress 4.
                radiusBar.setProgress((radius - MIN_RADIUS) / STEP);
                // The camera goes to the centre only when there is no alert position to show
                // instead.
                if (watch == null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
                }
            }
            show();
            if (saved) {
                Toast.makeText(MapEnclosureActy.this, R.string.hm_fence_saved, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /** 画出安全区域和文字：中心地址、半径、手表在区域内还是已离开 */
    private void show() {
        radiusTv.setText(getString(R.string.hm_fence_radius, radius));
        // Without a centre there is no circle, and the inside/outside text is hidden.
        if (center == null) {
            centerTv.setText(R.string.hm_fence_none);
            stateTv.setVisibility(View.GONE);
            return;
        }
        // The circle and centre marker are created on the first call and only moved after that.
        if (circle == null) {
            circle = aMap.addCircle(new CircleOptions().center(center).radius(radius).strokeWidth(2)
                    .strokeColor(Color.parseColor("#2CB8A4")).fillColor(Color.parseColor("#332CB8A4")));
            centerMarker = aMap.addMarker(new MarkerOptions().position(center).title(getString(R.string.hm_fence_center)));
        } else {
            circle.setCenter(center);
            circle.setRadius(radius);
            centerMarker.setPosition(center);
        }
        centerTv.setText(getString(R.string.hm_fence_center_address,
                TextUtils.isEmpty(centerAddress) ? getString(R.string.hm_loc_address_loading) : centerAddress));
        if (watch != null) {
            // Straight-line distance in metres. For example, 620 with a radius of 500 reads as
            // outside; a distance equal to the radius still counts as inside.
            int distance = Math.round(AMapUtils.calculateLineDistance(watch, center));
            stateTv.setText(getString(distance > radius ? R.string.hm_fence_outside : R.string.hm_fence_inside, distance));
            stateTv.setVisibility(View.VISIBLE);
        } else {
            stateTv.setVisibility(View.GONE);
        }
    }

    /** 点地图：那里作为新的中心，向平台要它的地址 */
    @Override
    public void onMapClick(LatLng point) {
        center = point;
        // Cleared so show() shows the loading text until the address arrives.
        centerAddress = null;
        mAsked = point;
        show();
        // Asks the platform to turn the point into an address, passing latitude and longitude as
        // strings.
        send(RetrofitUtils.getApiService().regeocode(String.valueOf(point.latitude), String.valueOf(point.longitude)),
                new AddressObserver(point));
    }

    class AddressObserver implements Observer<ResponseBody> {
        final LatLng point;

        AddressObserver(LatLng point) {
            this.point = point;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // A failed request is handled as a reply with no body: parsing throws, and the
            // coordinates text is used.
            onNext(null);
        }

        @Override
        public void onNext(ResponseBody body) {
            String found = null;
            try {
                Result result = JSON.parseObject(body.string(), Result.class);
                found = JSON.parseObject(result.getContent().toString()).getString("address");
            } catch (Exception e) {
                found = null;
            }
            // Compared by reference: a reply for an older click arrives after mAsked has moved on
            // and is ignored.
            if (point != mAsked) {
                return;
            }
            // Falls back to coordinates with five decimals, for example 22.54321 and 114.05432.
            centerAddress = TextUtils.isEmpty(found) ? getString(R.string.hm_loc_coordinates,
                    String.format(java.util.Locale.CHINA, "%.5f", point.latitude),
                    String.format(java.util.Locale.CHINA, "%.5f", point.longitude)) : found;
            show();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, progress 4 gives 100 + 4 * 100 = 500.
        radius = MIN_RADIUS + progress * STEP;
        show();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** 标题栏“保存” */
    @Override
    public void onClick(View v) {
        // Only the title-bar button saves, and only when an imei is known.
        if (v.getId() != R.id.text_function || TextUtils.isEmpty(imei)) {
            return;
        }
        if (center == null) {
            Toast.makeText(this, R.string.hm_fence_pick_center, Toast.LENGTH_SHORT).show();
            return;
        }
        // Sends lat, lng and radius only; the address is not part of the request.
        Map<String, Object> fence = new HashMap<>();
        fence.put("lat", center.latitude);
        fence.put("lng", center.longitude);
        fence.put("radius", radius);
        initAnimBase();
        send(RetrofitUtils.getApiService().setFence(imei, fence), new FenceObserver(true));
    }

    @Override
    protected void onResume() {
        // MapView needs each lifecycle call passed on; pause and destroy reach it before super.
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
        mapView.onDestroy();
        super.onDestroy();
    }
}
