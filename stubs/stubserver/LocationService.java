/*
 * Replacement server, device platform: the watches' locations (under /device/member/). It keeps, for each watch,
 * its location records by kind, newest first, and its safe area (geofence); location.json beside it holds what the
 * watches start with and the places the reverse geocoding knows.
 *   GET  member/getRegular|getEMG|getCheck|getFall/{imei}/{startIndex}/{endIndex}  regular positions, SOS calls,
 *        check-in/check-out records, falls: records startIndex (0 = newest) up to endIndex (excluded) -> {list}
 *   GET  member/regeocode/{lat}/{lng}  stands in for AMap's reverse geocoding (its cloud): {address} of the nearest
 *        known place within 1 km, "" when none is that near
 *   GET  member/fence/{imei}  the safe area {lat, lng, radius (m), address}, {} when none is set
 *   POST member/fence/{imei}  {lat, lng, radius (100-2000)} sets it; answers the new safe area
 * Unknown watch: errorCode 5 "手表不存在"; bad numbers: errorCode 2 "参数错误". Envelope {errorCode, msg, content}.
 * Hooked into StubServer.handleDevice (handle) and StubServer.reset() (reset).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class LocationService {

    static final int MIN_RADIUS = 100;
    static final int MAX_RADIUS = 2000;
    /** how far (m) the reverse geocoding looks for a known place */
    static final double NEAR = 1000;
    private static final String[][] KINDS = {{"getRegular", "regular"}, {"getEMG", "sos"}, {"getCheck", "check"},
            {"getFall", "fall"}};

    /** imei -> kind (regular, sos, check, fall) -> records, newest first; and "fence" -> the safe area */
    private static final Map<String, JsonObject> sWatches = new HashMap<>();
    private static JsonArray sPlaces;

    private LocationService() {
    }

    /** Reloads location.json: the state the server starts with. */
    public static synchronized void reset() {
        InputStream in = LocationService.class.getResourceAsStream("location.json");
        JsonObject data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        sWatches.clear();
        for (Map.Entry<String, JsonElement> watch : data.getAsJsonObject("Watches").entrySet()) {
            sWatches.put(watch.getKey(), watch.getValue().getAsJsonObject());
        }
        sPlaces = data.getAsJsonArray("Places");
        for (JsonObject watch : sWatches.values()) {
            if (watch.has("fence")) {
                JsonObject fence = watch.getAsJsonObject("fence");
                fence.addProperty("address", addressNear(fence.get("lat").getAsDouble(), fence.get("lng").getAsDouble()));
            }
        }
    }

    /** The answer for a device-platform path (the part after /device/, split on "/"), or null when it is not ours. */
    public static synchronized JsonObject handle(String[] path, String body) {
        if (sPlaces == null) {
            reset();
        }
        if (path.length < 2 || !path[0].equals("member")) {
            return null;
        }
        if (path.length == 5) {
            for (String[] kind : KINDS) {
                if (kind[0].equals(path[1])) {
                    return page(path[2], kind[1], path[3], path[4]);
                }
            }
        }
        if (path.length == 4 && path[1].equals("regeocode")) {
            try {
                JsonObject content = new JsonObject();
                content.addProperty("address", addressNear(Double.parseDouble(path[2]), Double.parseDouble(path[3])));
                return reply(0, "", content);
            } catch (NumberFormatException e) {
                return reply(2, "参数错误", new JsonObject());
            }
        }
        if (path.length == 3 && path[1].equals("fence")) {
            JsonObject watch = sWatches.get(path[2]);
            if (watch == null) {
                return reply(5, "手表不存在", new JsonObject());
            }
            return body == null || body.trim().isEmpty() ? reply(0, "", fenceOf(watch)) : setFence(watch, body);
        }
        return null;
    }

    private static JsonObject page(String imei, String kind, String startIndex, String endIndex) {
        JsonObject watch = sWatches.get(imei);
        if (watch == null) {
            return reply(5, "手表不存在", new JsonObject());
        }
        int start;
        int end;
        try {
            start = Integer.parseInt(startIndex);
            end = Integer.parseInt(endIndex);
        } catch (NumberFormatException e) {
            return reply(2, "参数错误", new JsonObject());
        }
        if (start < 0 || end < start) {
            return reply(2, "参数错误", new JsonObject());
        }
        JsonArray records = watch.getAsJsonArray(kind);
        JsonArray list = new JsonArray();
        for (int i = start; i < Math.min(end, records.size()); i++) {
            list.add(records.get(i).deepCopy());
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return reply(0, "", content);
    }

    private static JsonObject fenceOf(JsonObject watch) {
        return watch.has("fence") ? watch.getAsJsonObject("fence").deepCopy() : new JsonObject();
    }

    private static JsonObject setFence(JsonObject watch, String body) {
        JsonObject change;
        try {
            change = new JsonParser().parse(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply(2, "参数错误", new JsonObject());
        }
        if (!change.has("lat") || !change.has("lng") || !change.has("radius")) {
            return reply(2, "参数错误", new JsonObject());
        }
        double lat = change.get("lat").getAsDouble();
        double lng = change.get("lng").getAsDouble();
        int radius = change.get("radius").getAsInt();
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180 || radius < MIN_RADIUS || radius > MAX_RADIUS) {
            return reply(2, "参数错误", new JsonObject());
        }
        JsonObject fence = new JsonObject();
        fence.addProperty("lat", lat);
        fence.addProperty("lng", lng);
        fence.addProperty("radius", radius);
        fence.addProperty("address", addressNear(lat, lng));
        watch.add("fence", fence);
        return reply(0, "", fence.deepCopy());
    }

    /** The address of the known place nearest to the point, "" when none is within NEAR metres. */
    static String addressNear(double lat, double lng) {
        String address = "";
        double best = NEAR;
        for (JsonElement element : sPlaces) {
            JsonObject place = element.getAsJsonObject();
            double d = distance(lat, lng, place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
            if (d <= best) {
                best = d;
                address = place.get("address").getAsString();
            }
        }
        return address;
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static JsonObject reply(int errorCode, String msg, JsonElement content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", errorCode);
        reply.addProperty("msg", msg);
        reply.add("content", content);
        return reply;
    }

    // ---- test hooks ----

    /** A copy of a watch's records of one kind (regular, sos, check, fall), newest first. */
    public static synchronized JsonArray records(String imei, String kind) {
        return sWatches.get(imei).getAsJsonArray(kind).deepCopy();
    }

    /** The watch reports a new record of one kind: it becomes the newest. */
    public static synchronized void add(String imei, String kind, JsonObject record) {
        JsonArray records = sWatches.get(imei).getAsJsonArray(kind);
        JsonArray renewed = new JsonArray();
        renewed.add(record);
        renewed.addAll(records);
        sWatches.get(imei).add(kind, renewed);
    }

    /** A copy of a watch's safe area, {} when none is set. */
    public static synchronized JsonObject fence(String imei) {
        return fenceOf(sWatches.get(imei));
    }
}
