/*
 * Replacement server, the KM360 H5 pages (the maker's H5 front end can't be had; plain pages stand in for it):
 * /H5/dist/index.html, the health tab (#/health/{phone}) and the health suggestions
 * (#/suggest/suggest/{sex}/{birthday}/{diseases}//7), told apart by a few lines of script that read location.hash;
 * /provide/index.html?phone= (the provide tab) and /selftreatment/WebApp/humanbody (self-diagnosis). The links call
 * the screens' HealthBAT bridge; the disease names come from diseases.json (DiseaseService).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class H5Service {

    private H5Service() {
    }

    public static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.equals("/H5/dist/index.html")) {
            body = index();
        } else if (path.equals("/provide/index.html")) {
            String phone = StubServer.parseQuery(exchange.getRequestURI().getRawQuery()).get("phone");
            body = "<h1>康美服务</h1><p>" + phone + "</p>" + link("goToBatHome()", "返回首页");
        } else if (path.equals("/selftreatment/WebApp/humanbody")) {
            StringBuilder list = new StringBuilder("<h1>部位自诊</h1><ul>");
            for (JsonElement disease : DiseaseService.data().getAsJsonArray("Diseases")) {
                JsonObject item = disease.getAsJsonObject();
                list.append("<li>").append(item.get("Name").getAsString()).append("（")
                        .append(item.get("Dept").getAsString()).append("）</li>");
            }
            body = list.append("</ul>").toString();
        } else {
            StubServer.send(exchange, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String page = "<html><head><meta charset=\"utf-8\"><title>康美360</title></head><body>" + body + "</body></html>";
        StubServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The health tab and the suggestions: the script builds the page from the part after '#'. */
    private static String index() {
        JsonObject names = new JsonObject();
        for (JsonElement disease : DiseaseService.data().getAsJsonArray("Diseases")) {
            names.add(disease.getAsJsonObject().get("ID").getAsString(), disease.getAsJsonObject().get("Name"));
        }
        return "<div id=\"page\"></div><script>\n"
                + "var names = " + names + ";\n"
                + "var hash = location.hash.split('/');\n"
                + "var html = '';\n"
                + "if (hash[1] == 'health') {\n"
                + "  html = '<h1>健康</h1><p>' + hash[2] + '</p>'\n"
                + "    + '" + link("goToHealthThreeSecond()", "健康3秒钟") + link("goToDiseaseGraph()", "疾病分布图")
                + link("goToSelfTreatment()", "部位自诊") + link("goToHealthSuggest()", "健康建议") + "';\n"
                + "} else if (hash[1] == 'suggest') {\n"
                + "  html = '<h1>健康建议</h1>';\n"
                + "  var ids = decodeURIComponent(hash[5] || '').split(',');\n"
                + "  for (var i = 0; i < ids.length; i++) {\n"
                + "    if (names[ids[i]]) html += '<p><a href=\"javascript:HealthBAT.goToDiseases(\\'' + ids[i] + '\\')\">'"
                + " + names[ids[i]] + '</a></p>';\n"
                + "  }\n"
                + "  html += '" + link("goToHealthConsultation()", "健康咨询") + "';\n"
                + "}\n"
                + "document.getElementById('page').innerHTML = html + '" + link("goToBatHome()", "返回首页") + "';\n"
                + "</script>";
    }

    private static String link(String call, String text) {
        return "<p><a href=\"javascript:HealthBAT." + call + "\">" + text + "</a></p>";
    }
}
