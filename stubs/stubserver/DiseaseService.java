/*
 * Replacement server, KM360 disease encyclopedia (getDiseaseDetails under /km360/, signed-in users): answers from
 * the diseases, drugs and related diseases of diseases.json beside it. Hooked into StubServer.handleSession.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DiseaseService {

    /** disease id -> disease (ID, Name, Dept, Intro, Symptoms, Complications, People, CureRate, Inspection, Treatment, Drugs, Related) */
    private static final Map<Integer, JsonObject> sDiseases = new LinkedHashMap<>();
    /** drug id -> name */
    private static final Map<Integer, String> sDrugs = new LinkedHashMap<>();
    private static JsonObject sData;

    private DiseaseService() {
    }

    /** Reloads diseases.json: the state the server starts with. */
    public static synchronized void reset() {
        InputStream in = DiseaseService.class.getResourceAsStream("diseases.json");
        sData = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        sDiseases.clear();
        for (JsonElement disease : sData.getAsJsonArray("Diseases")) {
            sDiseases.put(disease.getAsJsonObject().get("ID").getAsInt(), disease.getAsJsonObject());
        }
        sDrugs.clear();
        for (JsonElement drug : sData.getAsJsonArray("Drugs")) {
            sDrugs.put(drug.getAsJsonObject().get("Id").getAsInt(), drug.getAsJsonObject().get("Name").getAsString());
        }
    }

    /** The whole data file (the open API reads its illness counts). */
    static synchronized JsonObject data() {
        if (sData == null) {
            reset();
        }
        return sData;
    }

    /** A disease's name, or null when there is no such disease. */
    static synchronized String nameOf(String id) {
        data();
        JsonObject disease = sDiseases.get(parseId(id));
        return disease == null ? null : disease.get("Name").getAsString();
    }

    /** The KM360 answer for a signed-in user's request, or null when the path is not the encyclopedia's. */
    public static JsonObject handle(String path, JsonObject account, Map<String, String> form, String contentType, byte[] body) {
        switch (path) {
            case "getDiseaseDetails":
                return details(form.get("id"));
            default:
                return null;
        }
    }

    private static synchronized JsonObject details(String id) {
        data();
        JsonObject disease = sDiseases.get(parseId(id));
        if (disease == null) {
            return fail(1, "没有该疾病的资料");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("ID", disease.get("ID").getAsInt());
        detail.addProperty("Disease_Name", disease.get("Name").getAsString());
        detail.addProperty("Dept_Name", disease.get("Dept").getAsString());
        detail.addProperty("Briefintro_Content", disease.get("Intro").getAsString());
        detail.addProperty("Common_Symptom_Desc", disease.get("Symptoms").getAsString());
        detail.addProperty("Concurrent_Disease_Nlist", disease.get("Complications").getAsString());
        detail.addProperty("Complication_Detail", disease.get("Complications").getAsString());
        detail.addProperty("Susceptible_Population", disease.get("People").getAsString());
        detail.addProperty("Cure_Rate", disease.get("CureRate").getAsString());
        detail.addProperty("Inspection_Detail", disease.get("Inspection").getAsString());
        detail.addProperty("Treatment_Detail", disease.get("Treatment").getAsString());
        JsonArray drugs = new JsonArray();
        StringBuilder drugNames = new StringBuilder();
        for (JsonElement drugId : disease.getAsJsonArray("Drugs")) {
            String name = sDrugs.get(drugId.getAsInt());
            drugs.add(item(drugId.getAsInt(), name));
            drugNames.append(drugNames.length() == 0 ? "" : "、").append(name);
        }
        detail.add("Drugslst", drugs);
        detail.addProperty("Usual_Medicines_Nlist", drugNames.toString());
        JsonArray related = new JsonArray();
        for (JsonElement relatedId : disease.getAsJsonArray("Related")) {
            JsonObject other = sDiseases.get(relatedId.getAsInt());
            if (other != null) {
                related.add(item(relatedId.getAsInt(), other.get("Name").getAsString()));
            }
        }
        detail.add("AboutDiseaselst", related);
        detail.add("AboutSymptomlst", new JsonArray());
        return ok(detail);
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static JsonObject item(int id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("Id", id);
        item.addProperty("Name", name);
        return item;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ResultCode", 0);
        reply.addProperty("ResultMessage", "");
        reply.add("Data", data);
        reply.addProperty("RecordsCount", 0);
        return reply;
    }

    private static JsonObject fail(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("ResultCode", code);
        reply.addProperty("ResultMessage", message);
        return reply;
    }
}
