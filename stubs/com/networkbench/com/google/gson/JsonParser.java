/* Stand-in for the Gson copy inside the Tingyun APM agent (com.networkbench.com.google.gson): it hands on to com.google.gson. */
package com.networkbench.com.google.gson;

public final class JsonParser {
    public JsonElement parse(String json) {
        return JsonElement.wrap(new com.google.gson.JsonParser().parse(json));
    }
}
