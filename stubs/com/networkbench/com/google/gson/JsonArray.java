/* Stand-in for the Gson copy inside the Tingyun APM agent (com.networkbench.com.google.gson): it hands on to com.google.gson. */
package com.networkbench.com.google.gson;

public final class JsonArray extends JsonElement {
    public JsonArray() {
        this(new com.google.gson.JsonArray());
    }

    JsonArray(com.google.gson.JsonArray array) {
        super(array);
    }

    public void add(JsonElement value) {
        ((com.google.gson.JsonArray) element).add(value.element);
    }

    public JsonElement get(int i) {
        return wrap(((com.google.gson.JsonArray) element).get(i));
    }
}
