/*
 * Drives the safe-area map screen against the stub server in two ways. Opened from a geofence push
 * that carries the watch's coordinates, it must show the stored circle, its address and the
 * watch's distance from the centre. Opened for a watch with no fence, a map tap, the radius bar
 * and the save action must write a new circle to the server. Each test waits for the loading
 * dialog to close before it checks anything.
 */
package com.km.hm_cn_hm.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.JsonObject;
import com.km.hm_cn_hm.R;
import com.lannotia.lannotia360.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.LocationService;

/** The watch's safe area: shown with the watch's point from a geofence push, and set by a tap and the radius bar. */
@RunWith(RobolectricTestRunner.class)
public class MapEnclosureActyTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts the stub server first, because the screen reads the fence while it is
        // being set up.
        TestServer.start();
    }

    private static MapEnclosureActy open(Intent intent) throws Exception {
        MapEnclosureActy screen = Robolectric.buildActivity(MapEnclosureActy.class, intent).setup().get();
        // setup() runs create through resume, which starts the fence read; checking before the
        // progress dialog closes would see the screen's empty initial state.
        TestServer.await(() -> !screen.dlg.isShowing());
        return screen;
    }

    private static String text(MapEnclosureActy screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void geofencePushShowsTheSafeAreaAndHowFarTheWatchIs() throws Exception {
        // The extras are strings; isService set to LVGF selects the push path tested here, and
        // lat/lon are the watch's position, not the fence centre.
        MapEnclosureActy screen = open(new Intent().putExtra("isService", "LVGF").putExtra("imei", "860000000000001")
                .putExtra("lat", "22.5480").putExtra("lon", "114.0380"));
        // The centre and radius come from the fence stored for this IMEI on the stub server, not
        // from the intent extras.
        assertEquals(22.5431, screen.circle.getCenter().latitude, 1e-9);
        assertEquals(500, screen.circle.getRadius(), 1e-9);
        assertEquals("中心：广东省深圳市福田区福中三路市民中心", text(screen, R.id.fence_center_tv));
        assertEquals("半径：500米", text(screen, R.id.fence_radius_tv));
        // The expected distance uses the same AMap helper and rounding, from the watch point to
        // the fence centre, so no metre value is hard-coded.
        int distance = Math.round(AMapUtils.calculateLineDistance(new LatLng(22.548, 114.038), new LatLng(22.5431, 114.0579)));
        assertEquals("手表已离开安全区域，距中心约" + distance + "米", text(screen, R.id.fence_state_tv));
        assertEquals(22.548, screen.watchMarker.getPosition().latitude, 1e-9);
    }

    @Test
    public void aTapAndTheRadiusBarSetANewSafeArea() throws Exception {
        MapEnclosureActy screen = open(new Intent().putExtra("imei", "860000000000002"));
        assertEquals("尚未设置安全区域，点击地图选择中心", text(screen, R.id.fence_center_tv));
        // Saving before any tap must only warn: the toast appears, and the server's fence for this
        // IMEI still has no lat.
        screen.findViewById(R.id.text_function).performClick();
        assertEquals("请先点击地图选择安全区域的中心", ShadowToast.getTextOfLatestToast());
        assertNull(LocationService.fence("860000000000002").get("lat"));

        // onMapClick is called directly, as a map tap would call it; the centre label changes only
        // once the address lookup returns, so the test waits for it.
        screen.onMapClick(new LatLng(22.5405, 114.065));
        TestServer.await(() -> text(screen, R.id.fence_center_tv).equals("中心：广东省深圳市福田区深南大道6008号"));
        ((SeekBar) screen.findViewById(R.id.fence_radius_bar)).setProgress(9);
        assertEquals("半径：1000米", text(screen, R.id.fence_radius_tv));
        screen.findViewById(R.id.text_function).performClick();
        // The save is asynchronous, so the test waits for the success toast before reading the
        // stored fence back.
        TestServer.await(() -> "安全区域已保存".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject fence = LocationService.fence("860000000000002");
        assertEquals(22.5405, fence.get("lat").getAsDouble(), 1e-9);
        assertEquals(1000, fence.get("radius").getAsInt());
        assertEquals("广东省深圳市福田区深南大道6008号", fence.get("address").getAsString());
    }
}
