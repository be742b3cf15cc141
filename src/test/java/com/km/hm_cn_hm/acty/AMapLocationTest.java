/*
 * Robolectric tests for the watch location map screen, run against the test server. setUp starts
 * TestServer and sets the static DeviceEdit.imei, so each screen asks for this device's records.
 * open waits for the loading dialog to close, and the checks compare the marker and address text
 * with records read back from LocationService. page switches tabs by clicking them, and pull and
 * drag fake finger gestures to trigger load-more and reload on the record pages.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps2d.model.LatLng;
import com.google.gson.JsonObject;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.fragment.FragLoactionSavelist;
import com.km.hm_cn_hm.fragment.FragLocationChecklist;
import com.km.hm_cn_hm.fragment.FragLocationFalllist;
import com.km.hm_cn_hm.fragment.FragLocationHistorylist;
import com.lannotia.lannotia360.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.LocationService;

/** The watch's locations: the map (AMapLocation) and its four record pages; the safe area (MapEnclosureActy). */
@RunWith(RobolectricTestRunner.class)
public class AMapLocationTest {

    /**
     * One device id, used both in DeviceEdit.imei and in message extras, so messages match the
     * screen's device.
     */
    private static final String IMEI = "860000000000001";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        DeviceEdit.imei = IMEI;
    }

    private static AMapLocation open(Intent intent) throws Exception {
        AMapLocation screen = Robolectric.buildActivity(AMapLocation.class, intent).setup().get();
        // Returns only after the loading dialog closes, so callers see loaded data.
        TestServer.await(() -> !screen.dlg.isShowing());
        return screen;
    }

    /**
     * Builds an intent like a pushed alert: the type goes in "isService", the device in "imei",
     * and the point in lat and lon. The point goes in as double or string extras depending on the
     * type of lat, so lon must have the same type.
     */
    private static Intent message(String type, Object lat, Object lon) {
        Intent intent = new Intent().putExtra("isService", type).putExtra("imei", IMEI);
        if (lat instanceof Double) {
            intent.putExtra("lat", (Double) lat).putExtra("lon", (Double) lon);
        } else {
            intent.putExtra("lat", (String) lat).putExtra("lon", (String) lon);
        }
        return intent;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void assertAt(AMapLocation screen, double lat, double lng, String address) {
        LatLng at = screen.marker.getPosition();
        assertEquals(lat, at.latitude, 1e-6);
        assertEquals(lng, at.longitude, 1e-6);
        assertEquals(address, text(screen, R.id.address_tv));
    }

    private static String text(AMapLocation screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads record i of the given kind from the test server and uses it as the expected value.
     */
    private static JsonObject record(String imei, String kind, int i) {
        return LocationService.records(imei, kind).get(i).getAsJsonObject();
    }

    /**
     * Clicks the tab at index tab and runs pending main-thread work so its fragment is attached.
     * It then returns the first attached fragment of the class; isInstance guarantees the
     * unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(AMapLocation screen, int tab, Class<T> type) {
        ((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** A finger dragged from y0 to y1 over the view, then lifted. */
    private static void drag(View view, float y0, float y1) {
        // Example: with y0 400 and y1 20 the moves land at 305, 210, 115 and 20, ten milliseconds
        // apart, and the lift comes at 50 ms. x stays at 50.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 50, y0 + (y1 - y0) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls a RefreshLayout page up at its end (load more) or down at its top (reload). */
    private static void pull(Fragment page, boolean up) {
        View refresh = page.getView().findViewById(R.id.refreshLayout);
        // The scroll view is the refresh layout's second child. It is scrolled to its end or its
        // top first, so the drag starts at the edge the layout reacts to.
        ScrollView scroll = (ScrollView) ((ViewGroup) refresh).getChildAt(1);
        scroll.scrollTo(0, up ? Integer.MAX_VALUE : 0);
        drag(refresh, up ? 400 : 20, up ? 20 : 400);
    }

    @Test
    public void hubOpensTheMapAtTheLatestPositionAndANewPositionMovesIt() throws Exception {
        DeviceEdit hub = Robolectric.buildActivity(DeviceEdit.class).setup().get();
        hub.findViewById(R.id.rl_watch_location).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(AMapLocation.class.getName(), intent.getComponent().getClassName());
        AMapLocation screen = open(intent);
        JsonObject latest = record(IMEI, "regular", 0);
        assertAt(screen, latest.get("gpsLat").getAsDouble(), latest.get("gpsLng").getAsDouble(),
                latest.get("address").getAsString());

        JsonObject now = latest.deepCopy();
        // The new record is 1800000 ms (thirty minutes) after the latest one, at a new point.
        now.addProperty("locDate", String.valueOf(Long.parseLong(latest.get("locDate").getAsString()) + 1800000));
        now.addProperty("gpsLat", 22.5477);
        now.addProperty("gpsLng", 114.0656);
        now.addProperty("address", "广东省深圳市福田区莲花山公园");
        LocationService.add(IMEI, "regular", now);
        // A what-1 message for another device must not start a load, so the dialog is still hidden
        // after the queue drains.
        AMapLocation.handler.sendMessage(Message.obtain(AMapLocation.handler, 1, "860000000000002"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.dlg.isShowing());
        // The same message for this device reloads. The wait ends when the marker reaches the new
        // latitude and the dialog is gone, and the new record then heads the history list.
        AMapLocation.handler.sendMessage(Message.obtain(AMapLocation.handler, 1, IMEI));
        TestServer.await(() -> screen.marker.getPosition().latitude == 22.5477 && !screen.dlg.isShowing());
        assertAt(screen, 22.5477, 114.0656, "广东省深圳市福田区莲花山公园");
        assertEquals("广东省深圳市福田区莲花山公园", FragLocationHistorylist.data.get(0).getAddress());
    }

    @Test
    public void sosMessageShowsItsPointWithDoubleExtras() throws Exception {
        // In an SOS intent with double extras, the text extra becomes the caption and the point
        // and address come straight from the extras. The history list still loads its first ten
        // records.
        AMapLocation screen = open(message("SOS", 22.5290, 114.0470).putExtra("address", "福强路3030号").putExtra("text", "救援"));
        assertEquals("救援", text(screen, R.id.caption_tv));
        assertAt(screen, 22.5290, 114.0470, "福强路3030号");
        assertEquals(10, FragLocationHistorylist.data.size());
    }

    @Test
    public void geofenceMessageReadsStringExtrasAndLooksUpTheAddress() throws Exception {
        // A geofence intent with string extras carries no address, so the screen looks one up. The
        // wait ends when the placeholder text is replaced.
        AMapLocation screen = open(message("LVGF", "22.5483", "114.0384"));
        TestServer.await(() -> !text(screen, R.id.address_tv).equals("正在获取地址…"));
        assertEquals("离开安全区域", text(screen, R.id.caption_tv));
        assertAt(screen, 22.5483, 114.0384, "广东省深圳市福田区侨香路");

        // The function button opens MapEnclosureActy with this device and the alert's latitude.
        screen.findViewById(R.id.text_function).performClick();
        Intent fence = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapEnclosureActy.class.getName(), fence.getComponent().getClassName());
        assertEquals(IMEI, fence.getStringExtra("imei"));
        assertEquals(22.5483, fence.getDoubleExtra("lat", 0), 1e-9);
    }

    @Test
    public void historyPagesTenAtATimeAndATapShowsThePoint() throws Exception {
        AMapLocation screen = open(new Intent());
        FragLocationHistorylist history = page(screen, 0, FragLocationHistorylist.class);
        // The adapter has one row more than the ten records, and position 3 shows record 2, so one
        // row ahead of the records shifts positions by one.
        assertEquals(10, history.list.getAdapter().getCount() - 1);
        history.list.performItemClick(null, 3, 3);
        JsonObject third = record(IMEI, "regular", 2);
        assertAt(screen, third.get("gpsLat").getAsDouble(), third.get("gpsLng").getAsDouble(), third.get("address").getAsString());

        // Each load-more pull adds up to ten records: 10, then 20, then 23. After that a pull only
        // shows the no-more toast and the list stays at 23. A pull down reloads the first ten.
        pull(history, true);
        TestServer.await(() -> FragLocationHistorylist.data.size() == 20);
        pull(history, true);
        TestServer.await(() -> FragLocationHistorylist.data.size() == 23);
        assertEquals(record(IMEI, "regular", 22).get("address").getAsString(), FragLocationHistorylist.data.get(22).getAddress());
        pull(history, true);
        TestServer.await(() -> "没有更多记录了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(23, FragLocationHistorylist.data.size());
        pull(history, false);
        TestServer.await(() -> FragLocationHistorylist.data.size() == 10);
    }

    @Test
    public void sosPageListsTheCallsAndATapShowsOne() throws Exception {
        AMapLocation screen = open(new Intent());
        FragLoactionSavelist sos = page(screen, 1, FragLoactionSavelist.class);
        ListView list = (ListView) sos.getView().findViewById(R.id.list);
        // There are three SOS records, and position 2 maps to record 1. The first load-more pull
        // finds nothing more.
        assertEquals(3, list.getAdapter().getCount() - 1);
        list.performItemClick(null, 2, 2);
        JsonObject second = record(IMEI, "sos", 1);
        assertAt(screen, second.get("gpsLat").getAsDouble(), second.get("gpsLng").getAsDouble(), second.get("address").getAsString());
        pull(sos, true);
        TestServer.await(() -> "没有更多记录了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, FragLoactionSavelist.data.size());
    }

    @Test
    public void checkPageShowsTheCheckInOrCheckOutPoint() throws Exception {
        AMapLocation screen = open(new Intent());
        FragLocationChecklist check = page(screen, 2, FragLocationChecklist.class);
        ListView list = check.list;
        // Rows are built straight from the adapter. Row 2 holds record 1, and row 1 holds record
        // 0, which has no check-out.
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("未签退", text(list.getAdapter().getView(1, null, list), R.id.out_time));
        // Tapping the check-out part of row 2 moves the marker to its out coordinates, and the
        // check-in part moves it to its in coordinates.
        row.findViewById(R.id.out_ll).performClick();
        JsonObject second = record(IMEI, "check", 1);
        assertAt(screen, second.get("outGpsLat").getAsDouble(), second.get("outGpsLng").getAsDouble(),
                second.get("outAddress").getAsString());
        row.findViewById(R.id.in_ll).performClick();
        assertAt(screen, second.get("inGpsLat").getAsDouble(), second.get("inGpsLng").getAsDouble(),
                second.get("inAddress").getAsString());

        // Tapping the missing check-out of row 1 shows the placeholder as the address and leaves
        // the marker at the last check-in point.
        list.getAdapter().getView(1, null, list).findViewById(R.id.out_ll).performClick();
        assertEquals("未签退", text(screen, R.id.address_tv));
        assertEquals(second.get("inGpsLat").getAsDouble(), screen.marker.getPosition().latitude, 1e-6);
    }

    @Test
    public void fallPageListsTheFallsAndPullingReloadsThem() throws Exception {
        AMapLocation screen = open(new Intent());
        FragLocationFalllist falls = page(screen, 3, FragLocationFalllist.class);
        // There are two fall records, and position 1 maps to record 0.
        assertEquals(2, FragLocationFalllist.data.size());
        falls.list.performItemClick(null, 1, 1);
        JsonObject newest = record(IMEI, "fall", 0);
        assertAt(screen, newest.get("gpsLat").getAsDouble(), newest.get("gpsLng").getAsDouble(), newest.get("address").getAsString());

        JsonObject fall = newest.deepCopy();
        // A copy with a different emgKey is added as a third fall, then a downward drag on the
        // list itself reloads it.
        fall.addProperty("emgKey", 4003);
        LocationService.add(IMEI, "fall", fall);
        drag(falls.list, 10, 400);
        TestServer.await(() -> FragLocationFalllist.data.size() == 3);
    }
}
