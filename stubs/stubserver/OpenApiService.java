/*
 * Replacement server, KM360 open API under /openapi/ (the disease map): the illnesses ranked in a province and the
 * provinces ranked for an illness, by gender, computed from the illness counts of diseases.json. Every request
 * carries key, ts and sign: the key must be the system property km360.openapi.key (the app reads the same one),
 * ts (seconds) within five minutes of now, and sign = lower-hex MD5(key + "&" + ts).
 * Envelope: {"IsSuccess", "ReturnMessage", "ReturnData"}. Hooked into StubServer with createContext("/openapi/").
 * It keeps no state of its own (the counts are DiseaseService's, reset there).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OpenApiService {

    static final long MAX_SKEW_SECONDS = 300;

    private OpenApiService() {
    }

    public static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/openapi/".length());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        JsonObject reply;
        if (!"getIllnessList".equals(path) && !"getProvinceList".equals(path)) {
            reply = null;
        } else {
            String refusal = checkSign(query.get("key"), query.get("ts"), query.get("sign"));
            if (refusal != null) {
                reply = fail(refusal);
            } else if (!"male".equals(query.get("sex")) && !"female".equals(query.get("sex"))) {
                reply = fail("性别参数错误");
            } else if ("getIllnessList".equals(path)) {
                reply = illnessList(query.get("sex"), query.get("provinceId"));
            } else {
                reply = provinceList(query.get("sex"), query.get("illnessCode"));
            }
        }
        byte[] bytes = (reply == null ? "no such service" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Why the request is refused, or null when key, time stamp and sign are right. */
    static String checkSign(String key, String ts, String sign) {
        String expected = System.getProperty("km360.openapi.key", "");
        if (expected.isEmpty() || !expected.equals(key)) {
            return "key 无效";
        }
        long seconds;
        try {
            seconds = Long.parseLong(ts);
        } catch (NumberFormatException e) {
            return "时间戳无效";
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - seconds) > MAX_SKEW_SECONDS) {
            return "请求已过期";
        }
        if (sign == null || !sign.equalsIgnoreCase(md5(key + "&" + ts))) {
            return "签名错误";
        }
        return null;
    }

    /** A province's illnesses (all provinces' average when provinceId is empty), most frequent first. */
    private static JsonObject illnessList(String sex, String provinceId) {
        JsonObject data = DiseaseService.data();
        JsonArray illnesses = data.getAsJsonArray("Illnesses");
        double[] values = new double[illnesses.size()];
        int provinces = 0;
        for (JsonElement province : data.getAsJsonArray("Provinces")) {
            JsonObject p = province.getAsJsonObject();
            if (provinceId == null || provinceId.isEmpty() || provinceId.equals(p.get("Code").getAsString())) {
                JsonArray counts = p.getAsJsonArray(sex);
                for (int i = 0; i < values.length; i++) {
                    values[i] += counts.get(i).getAsDouble();
                }
                provinces++;
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < values.length && provinces > 0; i++) {
            double value = Math.round(values[i] / provinces * 10) / 10.0;
            if (value > 0) {
                String code = illnesses.get(i).getAsString();
                JsonObject illness = new JsonObject();
                illness.addProperty("Code", code);
                illness.addProperty("Name", DiseaseService.nameOf(code));
                illness.addProperty("Value", value);
                list.add(illness);
            }
        }
        list.sort((a, b) -> Double.compare(b.get("Value").getAsDouble(), a.get("Value").getAsDouble()));
        return ok(list);
    }

    /** The provinces where an illness is counted, most first, with a level 1-5 relative to the first. */
    private static JsonObject provinceList(String sex, String illnessCode) {
        JsonObject data = DiseaseService.data();
        JsonArray illnesses = data.getAsJsonArray("Illnesses");
        int index = -1;
        for (int i = 0; i < illnesses.size(); i++) {
            if (illnesses.get(i).getAsString().equals(illnessCode)) {
                index = i;
            }
        }
        if (index < 0) {
            return fail("没有该疾病的数据");
        }
        List<JsonObject> list = new ArrayList<>();
        double max = 0;
        for (JsonElement province : data.getAsJsonArray("Provinces")) {
            JsonObject p = province.getAsJsonObject();
            double value = p.getAsJsonArray(sex).get(index).getAsDouble();
            if (value > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("Code", p.get("Code").getAsString());
                item.addProperty("Name", p.get("Name").getAsString());
                item.addProperty("Data", value);
                list.add(item);
                max = Math.max(max, value);
            }
        }
        for (JsonObject item : list) {
            item.addProperty("Level", Math.max(1, (int) Math.ceil(5 * item.get("Data").getAsDouble() / max)));
        }
        list.sort((a, b) -> Double.compare(b.get("Data").getAsDouble(), a.get("Data").getAsDouble()));
        return ok(list);
    }

    private static JsonObject ok(List<JsonObject> data) {
        JsonArray array = new JsonArray();
        for (JsonObject item : data) {
            array.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("IsSuccess", true);
        reply.addProperty("ReturnMessage", "");
        reply.add("ReturnData", array);
        return reply;
    }

    private static JsonObject fail(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("IsSuccess", false);
        reply.addProperty("ReturnMessage", message);
        return reply;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }
}
