/*
 * Part of the replacement of KM360's servers (see StubServer): the message centre. It keeps each account's messages
 * (the ones it starts with are in messages.json) and answers the pages and deletions from them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageService {

    /** account ID -> its messages, newest first */
    private static final Map<String, JsonArray> MESSAGES = new ConcurrentHashMap<>();

    private MessageService() {
    }

    static void reset() {
        MESSAGES.clear();
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                MessageService.class.getResourceAsStream("messages.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            MESSAGES.put(entry.getKey(), entry.getValue().getAsJsonArray());
        }
    }

    /** getMessage (a page, newest first; RecordsCount = the messages on this page) and delMessage. */
    static JsonObject handle(String path, JsonObject account, Map<String, String> form) {
        JsonArray messages = MESSAGES.computeIfAbsent(account.get("ID").getAsString(), k -> new JsonArray());
        JsonObject reply = new JsonObject();
        reply.addProperty("ResultCode", 0);
        reply.addProperty("ResultMessage", "");
        if (path.equals("getMessage")) {
            int size = Integer.parseInt(form.get("PageSize"));
            int from = (Integer.parseInt(form.get("PageNum")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + size, messages.size()); i++) {
                page.add(messages.get(i));
            }
            reply.add("Data", page);
            reply.addProperty("RecordsCount", page.size());
            return reply;
        }
        if (path.equals("delMessage")) {
            List<String> ids = Arrays.asList(String.valueOf(form.get("IDs")).split(","));
            JsonArray kept = new JsonArray();
            for (JsonElement message : messages) {
                if (!ids.contains(message.getAsJsonObject().get("ID").getAsString())) {
                    kept.add(message);
                }
            }
            MESSAGES.put(account.get("ID").getAsString(), kept);
            reply.add("Data", null);
            return reply;
        }
        return null;
    }

    /** A copy of an account's messages, for tests. */
    public static JsonArray messages(String accountId) {
        return MESSAGES.get(accountId).deepCopy();
    }
}
