/* Stand-in for the Gson copy inside the Tingyun APM agent (com.networkbench.com.google.gson): it hands on to com.google.gson. */
package com.networkbench.com.google.gson;

public final class JsonObject extends JsonElement {
    public JsonObject() {
        this(new com.google.gson.JsonObject());
    }

    JsonObject(com.google.gson.JsonObject object) {
        super(object);
    }

    public void addProperty(String name, String value) {
        ((com.google.gson.JsonObject) element).addProperty(name, value);
    }

    public void add(String name, JsonElement value) {
        ((com.google.gson.JsonObject) element).add(name, value.element);
    }

    public JsonElement get(String name) {
        return wrap(((com.google.gson.JsonObject) element).get(name));
    }
}
