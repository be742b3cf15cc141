/*
 * Replacement server, the KM360 app shell: the app-update check (updateApp under /km360/, no session needed) and the
 * installation packages under /download/, from the release it keeps (shell.json beside it: the latest version, the
 * lowest version still allowed, the notes, the package size); and the device platform's registration of a KM360
 * account (member/regist360Member under /device/), which creates or updates the platform account of that phone with
 * that password once the request's token checks out (signed with the app's secret, which the server keeps by app id).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;

public final class ShellService {

    /** the latest release: VersionId, MinVersion (older versions must update), Size of the package, Notes */
    private static JsonObject sRelease;
    /** app id -> the secret that app signs its device-platform registrations with */
    private static JsonObject sApps;

    private ShellService() {
    }

    /** Reloads shell.json: the release the server starts with. */
    public static synchronized void reset() {
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                ShellService.class.getResourceAsStream("shell.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        sRelease = data.getAsJsonObject("Release");
        sApps = data.getAsJsonObject("Apps");
    }

    private static synchronized JsonObject release() {
        if (sRelease == null) {
            reset();
        }
        return sRelease;
    }

    /** Publishes a new release: versions below minVersion must update; the notes are what the update dialog lists. */
    public static synchronized void publish(String version, String minVersion, String... notes) {
        JsonObject release = release().deepCopy();
        release.addProperty("VersionId", version);
        release.addProperty("MinVersion", minVersion);
        JsonArray list = new JsonArray();
        for (String note : notes) {
            list.add(note);
        }
        release.add("Notes", list);
        sRelease = release;
    }

    /** The KM360 answer, or null when the path is not the shell's. The update check needs no session (account may be null). */
    public static JsonObject handle(String path, JsonObject account, Map<String, String> form, String contentType, byte[] body) {
        if (!path.equals("updateApp")) {
            return null;
        }
        String current = form.get("VersionName");
        if (!"Android".equals(form.get("Equipment")) || current == null || !current.matches("\\d+(\\.\\d+)*")) {
            return fail(1, "参数错误");
        }
        JsonObject release = release();
        String latest = release.get("VersionId").getAsString();
        boolean update = compare(latest, current) > 0;
        JsonObject data = new JsonObject();
        data.addProperty("IsUpdate", update);
        data.addProperty("IsForceUpdate", update && compare(current, release.get("MinVersion").getAsString()) < 0);
        data.addProperty("VersionId", latest);
        data.addProperty("UpAddress", update ? serverUrl() + "download/" + packageName(latest) : "");
        JsonArray notes = new JsonArray();
        for (JsonElement note : release.getAsJsonArray("Notes")) {
            JsonObject keyword = new JsonObject();
            keyword.add("Keyword", note);
            notes.add(keyword);
        }
        data.add("UpdateMessageList", notes);
        JsonObject reply = new JsonObject();
        reply.addProperty("ResultCode", 0);
        reply.addProperty("ResultMessage", "");
        reply.add("Data", data);
        reply.addProperty("RecordsCount", 0);
        return reply;
    }

    /** GET /download/km360-{version}.apk: the latest release's package (Size bytes). */
    public static void handleFile(HttpExchange exchange) throws IOException {
        JsonObject release = release();
        String version = release.get("VersionId").getAsString();
        byte[] reply;
        int status;
        String type;
        if (exchange.getRequestURI().getPath().equals("/download/" + packageName(version))) {
            byte[] stamp = ("KM360 " + version + "\n").getBytes(StandardCharsets.UTF_8);
            reply = new byte[release.get("Size").getAsInt()];
            for (int i = 0; i < reply.length; i++) {
                reply[i] = stamp[i % stamp.length];
            }
            status = 200;
            type = "application/vnd.android.package-archive";
        } else {
            reply = "no such file".getBytes(StandardCharsets.UTF_8);
            status = 404;
            type = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * The device platform's answer, or null when the path is not the shell's: member/regist360Member creates the
     * platform account of the body's phone (account) with its password (passWord), or gives an existing one that
     * password. The token must be the SHA-1 of the app's secret and the body's timeStamp and nonce (sorted, joined).
     */
    public static JsonObject handleDevice(String[] path, String body, Map<String, String> passwords,
                                          Map<String, JsonArray> accounts) {
        if (path.length != 2 || !path[1].equals("regist360Member")) {
            return null;
        }
        JsonObject member;
        try {
            member = new JsonParser().parse(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return deviceReply(2, "资料不完整", new JsonObject());
        }
        release(); // shell.json holds the apps' secrets beside the release
        String secret = text(sApps, text(member, "appId"));
        String timeStamp = text(member, "timeStamp");
        String nonce = text(member, "nonce");
        String[] parts = {secret, timeStamp, nonce};
        Arrays.sort(parts);
        if (secret.isEmpty() || timeStamp.isEmpty() || nonce.isEmpty()
                || !sha1(parts[0] + parts[1] + parts[2]).equals(text(member, "token"))) {
            return deviceReply(1, "签名错误", new JsonObject());
        }
        String account = text(member, "account");
        String password = text(member, "passWord");
        if (!account.matches("1\\d{10}") || password.length() < 6) {
            return deviceReply(2, "资料不完整", new JsonObject());
        }
        passwords.put(account, password);
        accounts.putIfAbsent(account, new JsonArray());
        JsonObject content = new JsonObject();
        content.addProperty("account", account);
        return deviceReply(0, "", content);
    }

    private static String serverUrl() {
        return System.getProperty("km360.server", "http://127.0.0.1:8360/");
    }

    private static String packageName(String version) {
        return "km360-" + version + ".apk";
    }

    /** <0, 0 or >0 as version a is lower than, equal to or higher than version b ("3.0.10" > "3.0.9") */
    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ResultCode", code);
        reply.addProperty("ResultMessage", message);
        return reply;
    }

    private static JsonObject deviceReply(int errorCode, String msg, JsonElement content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("errorCode", errorCode);
        reply.addProperty("msg", msg);
        reply.add("content", content);
        return reply;
    }
}
