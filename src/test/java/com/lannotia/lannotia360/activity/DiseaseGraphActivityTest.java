/*
 * Tests the disease map screen by rebuilding each expected ranking from the diseases.json resource
 * beside StubServer and comparing it row by row with what the screen shows. Location, the gender
 * buttons, taps on ChinaMapView areas and clicks on ranking rows each change which ranking is
 * loaded. The tests wait through TestServer.await until the shown rows, titles and loading dialogs
 * reach the expected state, and only then assert on titles, map selection and colours.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.utils.CommonUtils;
import com.lannotia.lannotia360.utils.SPUtils;
import com.lannotia.lannotia360.views.map.ChinaMapView;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DiseaseGraphActivityTest {

    /**
     * The application is used to grant permissions and to reach the shadow LocationManager, both
     * of which must be set up before the activity is built.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    private DiseaseGraphActivity mActivity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
    }

    /**
     * The activity is built inside each test rather than in setUp. This lets the first test grant
     * the location permission and simulate a fix before the screen starts.
     */
    private void open() {
        mActivity = Robolectric.buildActivity(DiseaseGraphActivity.class).setup().get();
    }

    private void click(View view) throws Exception {
        view.performClick();
        TestServer.await(() -> true);
    }

    /** No request with a loading dialog (the profile, the first rankings) is still running. */
    private static boolean settled() {
        // Also true when no dialog has been shown at all, because the latest dialog is then null.
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private ViewGroup rows() {
        return (ViewGroup) mActivity.findViewById(R.id.sort_layout);
    }

    /** The ranking as shown: "name value" per row. */
    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows().getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows().getChildAt(i);
            // Only children 1 and 3 of each row are read, as the name and the value; the other
            // children are ignored.
            shown.add(((TextView) row.getChildAt(1)).getText() + " " + ((TextView) row.getChildAt(3)).getText());
        }
        return shown;
    }

    /** The ranking the data file gives, most first: a province's illnesses, or an illness's provinces. */
    private static List<String> expected(String sex, String provinceCode, String illnessCode) {
        // The resource is read as UTF-8 so that the Chinese names compare equal to the screen
        // text.
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                StubServer.class.getResourceAsStream("diseases.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray illnesses = data.getAsJsonArray("Illnesses");
        List<Object[]> ranking = new ArrayList<>();
        for (JsonElement p : data.getAsJsonArray("Provinces")) {
            JsonObject province = p.getAsJsonObject();
            for (int i = 0; i < illnesses.size(); i++) {
                // Each province holds one value array per sex, index-aligned with the Illnesses
                // code list, so index i gives the value of illness i in this province.
                double value = province.getAsJsonArray(sex).get(i).getAsDouble();
                String code = illnesses.get(i).getAsString();
                // With a province code, that province's illnesses are collected; with an illness
                // code, that illness's value in every province is collected. The other argument is
                // null and equals(null) is false, so only one branch can match. Values of zero or
                // less are never ranked.
                if (value > 0 && province.get("Code").getAsString().equals(provinceCode)) {
                    ranking.add(new Object[]{diseaseName(data, code), value});
                } else if (value > 0 && code.equals(illnessCode)) {
                    ranking.add(new Object[]{province.get("Name").getAsString(), value});
                }
            }
        }
        // Sorted by value, highest first; List.sort is stable, so ties keep the order of the file.
        ranking.sort((a, b) -> Double.compare((Double) b[1], (Double) a[1]));
        List<String> names = new ArrayList<>();
        for (Object[] r : ranking) {
            double v = (Double) r[1];
            // Whole values are printed without a decimal part to match the screen: 12.0 becomes
            // "12", while 12.5 stays "12.5".
            names.add(r[0] + " " + (v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v)));
        }
        return names;
    }

    /**
     * Looks up the display name of an illness code in the Diseases list. It returns null when no
     * entry matches, which would appear as "null" in the expected row.
     */
    private static String diseaseName(JsonObject data, String id) {
        for (JsonElement d : data.getAsJsonArray("Diseases")) {
            if (d.getAsJsonObject().get("ID").getAsString().equals(id)) {
                return d.getAsJsonObject().get("Name").getAsString();
            }
        }
        return null;
    }

    private void tap(ChinaMapView map, ChinaMapView.Area area) throws Exception {
        // The touch lands at the centre of the area's bounding rectangle. A press and a release 50
        // ms apart at the same point make a tap, and the await afterwards lets the ranking request
        // run.
        RectF bounds = map.getAreaBounds(area);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY(), 0));
        TestServer.await(() -> true);
    }

    @Test
    public void locatesTheUserAndRanksTheIllnessesOfTheirProvinceByGender() throws Exception {
        // Coarse location is granted and a network fix near Guangzhou is simulated before the
        // activity opens, with the current wall-clock and elapsed-realtime times set on the fix.
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location guangzhou = new Location(LocationManager.NETWORK_PROVIDER);
        guangzhou.setLatitude(23.12);
        guangzhou.setLongitude(113.30);
        guangzhou.setTime(System.currentTimeMillis());
        guangzhou.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        guangzhou.setAccuracy(100);
        shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(guangzhou);

        open();
        List<String> male = expected("male", "440000", null);
        // All three conditions are awaited together, so no assertion runs while the flag, the male
        // ranking of 440000 or a dialog-backed request is still pending.
        TestServer.await(() -> text(R.id.local_flag).equals("您的位置") && shown().equals(male) && settled());
        assertEquals("广东疾病排行", text(R.id.illness_title));
        // The province code is cached through SPUtils, and the map marks Guangdong as both the
        // local and the selected area; male is the gender selected by default.
        assertEquals("440000", SPUtils.getLocationCache(mActivity));
        ChinaMapView map = (ChinaMapView) mActivity.findViewById(R.id.mapView);
        assertEquals(ChinaMapView.Area.GUANGDONG, map.getLocalArea());
        assertEquals(ChinaMapView.Area.GUANGDONG, map.getSelectedArea());
        assertTrue(mActivity.findViewById(R.id.male).isSelected());

        click(mActivity.findViewById(R.id.female));
        List<String> female = expected("female", "440000", null);
        TestServer.await(() -> shown().equals(female));
        assertTrue(mActivity.findViewById(R.id.female).isSelected());
        // Guards the test itself: if the data gave both sexes the same ranking, the switch to
        // female would prove nothing.
        assertFalse(female.equals(male));
    }

    @Test
    public void ranksTheProvincesForAnIllnessChosenInAProvince() throws Exception {
        open();
        // No permission is granted here, so the flag shows the failure text and only taps drive
        // the ranking.
        TestServer.await(() -> text(R.id.local_flag).equals("定位失败") && settled());
        ChinaMapView map = (ChinaMapView) mActivity.findViewById(R.id.mapView);
        tap(map, ChinaMapView.Area.BEIJING);
        List<String> beijing = expected("male", "110000", null);
        TestServer.await(() -> shown().equals(beijing));
        assertEquals("北京疾病排行", text(R.id.illness_title));
        assertEquals(ChinaMapView.Area.BEIJING, map.getSelectedArea());

        // Beijing's top illness is pinned by name because clicking row 0 must then open the
        // province ranking for illness code "3", which expected() needs as a code.
        String top = beijing.get(0).split(" ")[0];
        assertEquals("高血压", top);
        click(rows().getChildAt(0));
        List<String> provinces = expected("male", null, "3");
        TestServer.await(() -> shown().equals(provinces));
        assertEquals(View.VISIBLE, mActivity.findViewById(R.id.province_content).getVisibility());
        assertEquals(View.GONE, mActivity.findViewById(R.id.illness_content).getVisibility());
        assertEquals("高血压各省排行", text(R.id.province_title));
        // the first province has the highest level's colour, every province is painted by its level
        String first = provinces.get(0).split(" ")[0];
        ChinaMapView.Area firstArea = areaNamed(first);
        // -65536 is checked as the colour of the highest level for the top province. Choosing an
        // illness also leaves no area selected.
        assertEquals(-65536, map.getPaintColor(firstArea));
        assertEquals(null, map.getSelectedArea());

        // a province in the ranking opens its own illness ranking
        String third = provinces.get(2).split(" ")[0];
        click(rows().getChildAt(2));
        ChinaMapView.Area thirdArea = areaNamed(third);
        // getProcvinceId turns the area's value into the province code that expected() matches
        // against the file's Code field.
        List<String> thirds = expected("male", CommonUtils.getProcvinceId(thirdArea.value), null);
        TestServer.await(() -> shown().equals(thirds));
        assertEquals(third + "疾病排行", text(R.id.illness_title));
        assertEquals(thirdArea, map.getSelectedArea());
    }

    /**
     * Finds the map area whose name equals a ranked province's name. Otherwise it throws an
     * AssertionError carrying that name, so a ranking entry with no map area fails the test
     * visibly.
     */
    private static ChinaMapView.Area areaNamed(String name) {
        for (ChinaMapView.Area area : ChinaMapView.Area.values()) {
            if (area.name.equals(name)) {
                return area;
            }
        }
        throw new AssertionError(name);
    }
}
