/*
 * Replacement server, device platform health data (health/... under /device/, acty.Health): keeps each watch's
 * readings (health.json beside it, then what watches upload) and answers the health queries from them, newest first.
 * Hooked into StubServer.handleDevice (before its 404) and StubServer.reset().
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HealthDataService {

    /** the kinds of reading a watch keeps */
    private static final String[] KINDS = {"bloodPressure", "bloodGlucose", "heartRate", "bloodOxygen", "step", "sleep"};
    /** the platform writes sleep slot times in its own time zone */
    private static final DateTimeFormatter SLOT_TIME = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.of("Asia/Shanghai"));

    /** imei -> the watch's readings by kind (and strideCm) */
    private static final Map<String, JsonObject> sWatches = new LinkedHashMap<>();

    private HealthDataService() {
    }

    /** Reloads health.json: the state the server starts with. */
    public static synchronized void reset() {
        InputStream in = HealthDataService.class.getResourceAsStream("health.json");
        JsonObject data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        sWatches.clear();
        for (Map.Entry<String, JsonElement> watch : data.getAsJsonObject("Watches").entrySet()) {
            sWatches.put(watch.getKey(), watch.getValue().getAsJsonObject());
        }
    }

    /**
     * The answer for a device platform request, null when the path is not a health one:
     * GET health/{kind}/{imei}[/{count}] (sleep: the latest night), POST health/upload/{imei}/{kind} (a watch's reading).
     */
    public static synchronized JsonObject handle(String[] path, String body) {
        if (path.length < 3 || !path[0].equals("health")) {
            return null;
        }
        if (sWatches.isEmpty()) {
            reset();
        }
        if (path[1].equals("upload") && path.length == 4) {
            if (!sWatches.containsKey(path[2])) {
                return reply(5, "手表不存在", new JsonObject());
            }
            if (!isKind(path[3])) {
                return reply(2, "参数错误", new JsonObject());
            }
            addReading(path[2], path[3], new JsonParser().parse(body).getAsJsonObject());
            return reply(0, "", new JsonObject());
        }
        if (!isKind(path[1])) {
            return null;
        }
        JsonObject watch = sWatches.get(path[2]);
        if (watch == null) {
            return reply(5, "手表不存在", new JsonObject());
        }
        int count;
        try {
            count = path.length > 3 ? Integer.parseInt(path[3]) : Integer.MAX_VALUE;
        } catch (NumberFormatException e) {
            return reply(2, "参数错误", new JsonObject());
        }
        List<JsonObject> readings = newestFirst(watch.getAsJsonArray(path[1]), path[1].equals("sleep") ? "start" : "time");
        if (path[1].equals("sleep")) {
            return reply(0, "", readings.isEmpty() ? new JsonObject() : sleep(readings.get(0)));
        }
        JsonArray list = new JsonArray();
        for (JsonObject reading : readings.subList(0, Math.min(count, readings.size()))) {
            list.add(entry(path[2], path[1], reading, watch));
        }
        JsonObject content = new JsonObject();
        content.add("list", list);
        return reply(0, "", content);
    }

    /** A reading the watch sends, in the form of health.json (time in milliseconds). */
    public static synchronized void addReading(String imei, String kind, JsonObject reading) {
        if (sWatches.isEmpty()) {
            reset();
        }
        sWatches.get(imei).getAsJsonArray(kind).add(reading);
    }

    private static boolean isKind(String kind) {
        for (String k : KINDS) {
            if (k.equals(kind)) {
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> newestFirst(JsonArray readings, String timeKey) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement reading : readings) {
            list.add(reading.getAsJsonObject());
        }
        list.sort((a, b) -> Long.compare(b.get(timeKey).getAsLong(), a.get(timeKey).getAsLong()));
        return list;
    }

    /** One row of a list, with the names the app's beans (BPData, BGData, HRData, BOData, StepData) read. */
    private static JsonObject entry(String imei, String kind, JsonObject reading, JsonObject watch) {
        String time = reading.get("time").getAsString();
        JsonObject row = new JsonObject();
        switch (kind) {
            case "bloodPressure":
                row.addProperty("bpTime", time);
                row.addProperty("createDate", time);
                row.addProperty("imei", Long.parseLong(imei));
                row.addProperty("hPressure", reading.get("high").getAsInt());
                row.addProperty("lPressure", reading.get("low").getAsInt());
                row.addProperty("puls", reading.get("pulse").getAsInt());
                break;
            case "bloodGlucose":
                row.addProperty("bsTime", time);
                row.addProperty("createDate", time);
                row.addProperty("imei", Long.parseLong(imei));
                row.addProperty("glu", reading.get("glu").getAsInt());
                break;
            case "heartRate":
                row.addProperty("bsTime", time);
                row.addProperty("createDate", time);
                row.addProperty("imei", Long.parseLong(imei));
                row.addProperty("heartRate", reading.get("rate").getAsInt());
                break;
            case "bloodOxygen":
                row.addProperty("imei", imei);
                row.addProperty("oxyTime", time);
                row.addProperty("createDate", reading.get("time").getAsLong());
                row.addProperty("spo2", reading.get("spo2").getAsInt());
                row.addProperty("puls", reading.get("pulse").getAsInt());
                break;
            default:
                // steps of a day: kilocalories at 0.04 a step, kilometres from the watch's stride, one decimal
                int steps = reading.get("steps").getAsInt();
                row.addProperty("steps", steps);
                row.addProperty("cal", Math.round(steps * 0.04f));
                row.addProperty("distance", Math.round(steps * watch.get("strideCm").getAsInt() / 10000.0) / 10.0);
                row.addProperty("eTime", time);
                break;
        }
        return row;
    }

    /**
     * A night's summary, as SleepData reads it: the slots' states (0 deep, 1 light, 2 awake) give the duration, the
     * deep (heartPercent) and light (quietPercent) shares, the wakings (runs of awake slots) and their time, and the
     * quality (the share of time asleep); the heart rates give min, max and mean.
     */
    private static JsonObject sleep(JsonObject night) {
        String states = night.get("states").getAsString();
        int slotMinutes = night.get("slotMinutes").getAsInt();
        long start = night.get("start").getAsLong();
        int deep = 0;
        int light = 0;
        int awake = 0;
        int wakings = 0;
        JsonArray slots = new JsonArray();
        for (int i = 0; i < states.length(); i++) {
            int state = states.charAt(i) - '0';
            deep += state == 0 ? 1 : 0;
            light += state == 1 ? 1 : 0;
            awake += state == 2 ? 1 : 0;
            wakings += state == 2 && (i == 0 || states.charAt(i - 1) != '2') ? 1 : 0;
            JsonObject slot = new JsonObject();
            slot.addProperty("time", SLOT_TIME.format(Instant.ofEpochMilli(start + (long) i * slotMinutes * 60000)));
            slot.addProperty("type", state);
            slots.add(slot);
        }
        int total = states.length();
        int min = Integer.MAX_VALUE;
        int max = 0;
        int sum = 0;
        JsonArray heart = night.getAsJsonArray("heart");
        for (JsonElement rate : heart) {
            min = Math.min(min, rate.getAsInt());
            max = Math.max(max, rate.getAsInt());
            sum += rate.getAsInt();
        }
        JsonObject sleep = new JsonObject();
        sleep.addProperty("duration", hoursMinutes(total * slotMinutes));
        sleep.addProperty("heartPercent", Math.round(deep * 100f / total));
        sleep.addProperty("quietPercent", Math.round(light * 100f / total));
        sleep.addProperty("activeCount", wakings);
        sleep.addProperty("activeTime", hoursMinutes(awake * slotMinutes));
        sleep.addProperty("minHeart", heart.size() == 0 ? 0 : min);
        sleep.addProperty("maxHeart", max);
        sleep.addProperty("meanHeart", heart.size() == 0 ? 0 : Math.round((float) sum / heart.size()));
        sleep.addProperty("qualityPercent", Math.round((deep + light) * 100f / total));
        sleep.addProperty("timen", start + (long) total * slotMinutes * 60000);
        sleep.add("sleepQulityPercentList", slots);
        return sleep;
    }

    private static String hoursMinutes(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private static JsonObject reply(int errorCode, String msg, JsonElement content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", errorCode);
        reply.addProperty("msg", msg);
        reply.add("content", content);
        return reply;
    }
}
