/*
 * Finds the user's province from the device location and reports its code to a listener on the
 * main thread. refresh() starts resolving the newest cached fix from any enabled provider. It also
 * asks the network and GPS providers for a fresh fix, and further updates stop when that fix
 * arrives. Each fix becomes a province code on a background thread: from the geocoder's area name
 * when it matches NAMES, otherwise from the nearest entry in CAPITALS. destory() unregisters
 * updates and drops results not yet delivered.
 */
package com.lannotia.lannotia360.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * 用设备的定位找出用户所在的省份。
 * 先取系统已有的位置，同时请求一次新位置；位置由系统的地理编码（有时）或最近的省会（没有时）换成省份编码。
 */
public class MapUtils {

    /** 各省省会的纬度、经度，下标 + 1 为省份编号（见 CommonUtils.getProcvinceId） */
    private static final double[][] CAPITALS = {
            {39.90, 116.41}, {39.13, 117.20}, {38.04, 114.51}, {37.87, 112.55}, {40.84, 111.75},
            {41.80, 123.43}, {43.82, 125.32}, {45.80, 126.53}, {31.23, 121.47}, {32.06, 118.80},
            {30.27, 120.16}, {31.82, 117.23}, {26.07, 119.30}, {28.68, 115.86}, {36.65, 117.12},
            {34.75, 113.63}, {30.59, 114.31}, {28.23, 112.94}, {23.13, 113.26}, {22.82, 108.37},
            {20.04, 110.32}, {29.56, 106.55}, {30.57, 104.07}, {26.65, 106.63}, {25.04, 102.71},
            {29.65, 91.14}, {34.34, 108.94}, {36.06, 103.83}, {36.62, 101.78}, {38.49, 106.23},
            {43.83, 87.62}, {25.03, 121.57}, {22.32, 114.17}, {22.20, 113.54}};

    /** 地理编码给出的省级名称的开头，顺序同上 */
    private static final String[] NAMES = {
            "北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "上海", "江苏",
            "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西",
            "海南", "重庆", "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏",
            "新疆", "台湾", "香港", "澳门"};

    /**
     * Shares its simple name with the platform LocationListener, which is why mUpdates is declared
     * with the full name. One refresh() can call it twice: once for the cached fix, then once for
     * the fresh one.
     */
    public interface LocationListener {
        /**
         * @param success    是否定位成功
         * @param provinceId 所在省份的编码，失败时为 null
         */
        void onLocation(boolean success, String provinceId);
    }

    private final Activity mActivity;
    private final LocationListener mListener;
    /**
     * Main-looper handler, so results posted from geocoding threads run on the UI thread and
     * destory() can clear those still pending.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final LocationManager mLocationManager;
    private boolean mDestroyed;
    /**
     * True only while mUpdates is registered, so removeUpdates runs once per registration.
     */
    private boolean mRequesting;

    /**
     * The first fresh fix from either provider unregisters mUpdates from every provider before
     * that fix is resolved.
     */
    private final android.location.LocationListener mUpdates = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            stopUpdates();
            resolve(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public MapUtils(Activity activity, LocationListener listener) {
        mActivity = activity;
        mListener = listener;
        mLocationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 重新定位；没有定位权限或没有可用的定位方式时回调失败
     */
    public void refresh() {
        if (mDestroyed) {
            return;
        }
        // Either coarse or fine permission is enough. Without one, or without a LocationManager,
        // failure is reported synchronously.
        if (!hasPermission() || mLocationManager == null) {
            mListener.onLocation(false, null);
            return;
        }
        Location last = null;
        List<String> providers = mLocationManager.getProviders(true);
        for (String provider : providers) {
            try {
                Location location = mLocationManager.getLastKnownLocation(provider);
                // Keeps the most recent fix across providers; for example, a network fix 10
                // seconds old beats a GPS fix an hour old.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // 这个定位方式要别的权限：跳过
            }
        }
        // The cached fix is resolved even though a fresh fix is requested next, giving the caller
        // a quick first answer.
        if (last != null) {
            resolve(last);
        }
        boolean requested = false;
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            if (providers.contains(provider)) {
                try {
                    mLocationManager.requestLocationUpdates(provider, 0, 0, mUpdates, Looper.getMainLooper());
                    requested = true;
                } catch (SecurityException | IllegalArgumentException e) {
                    // 同上
                }
            }
        }
        mRequesting = requested;
        // Failure is reported only when there is neither a cached fix to resolve nor a pending
        // request.
        if (last == null && !requested) {
            mListener.onLocation(false, null);
        }
    }

    /**
     * 停止定位，不再回调
     */
    public void destory() {
        mDestroyed = true;
        stopUpdates();
        // Clears results already posted. A geocoding thread that is still running will post later,
        // and that post is dropped by the mDestroyed check.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void stopUpdates() {
        if (mRequesting && mLocationManager != null) {
            mLocationManager.removeUpdates(mUpdates);
            mRequesting = false;
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** 在后台把位置换成省份（地理编码可能要联网），再回到主线程回调 */
    private void resolve(final Location location) {
        final Context context = mActivity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String provinceId = provinceOf(context, location.getLatitude(), location.getLongitude());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!mDestroyed) {
                            mListener.onLocation(provinceId != null, provinceId);
                        }
                    }
                });
            }
        }, "MapUtils-geocode").start();
    }

    /**
     * 纬度、经度所在省份的编码；在中国以外时为 null
     */
    static String provinceOf(Context context, double latitude, double longitude) {
        // The geocoder is tried first. The first address's administrative area is matched by
        // prefix against NAMES, and the match index plus 1 is the province number.
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
                // No address, no area, or an area that matches no name falls through to the
                // capital search, and so does any exception.
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getAdminArea() != null) {
                    String adminArea = addresses.get(0).getAdminArea();
                    for (int i = 0; i < NAMES.length; i++) {
                        if (adminArea.startsWith(NAMES[i])) {
                            return CommonUtils.getProcvinceId(i + 1);
                        }
                    }
                }
            } catch (Exception ignored) {
                // 地理编码不可用：用最近的省会
            }
        }
        // Rough bounding box in degrees. A point outside it gives null; any point inside it always
        // gets its nearest capital.
        if (latitude < 18 || latitude > 54 || longitude < 73 || longitude > 135) {
            return null;
        }
        int nearest = 0;
        double best = Double.MAX_VALUE;
        // Longitude differences are scaled by cos(latitude) because a degree of longitude spans
        // less ground further north; at 40° the factor is about 0.77.
        double cos = Math.cos(Math.toRadians(latitude));
        for (int i = 0; i < CAPITALS.length; i++) {
            double dLat = latitude - CAPITALS[i][0];
            double dLon = (longitude - CAPITALS[i][1]) * cos;
            // Squared distance is enough because only the comparison matters. Example: (31.0,
            // 121.0) scores about 0.21 against index 8 and about 1.05 against index 10, so index 8
            // wins and 9 is passed on.
            double d = dLat * dLat + dLon * dLon;
            if (d < best) {
                best = d;
                nearest = i;
            }
        }
        return CommonUtils.getProcvinceId(nearest + 1);
    }
}
