/* Stand-in for the Gson copy inside the Tingyun APM agent (com.networkbench.com.google.gson): it hands on to com.google.gson. */
package com.networkbench.com.google.gson;

public class JsonElement {
    final com.google.gson.JsonElement element;

    JsonElement(com.google.gson.JsonElement element) {
        this.element = element;
    }

    static JsonElement wrap(com.google.gson.JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonArray()) {
            return new JsonArray(element.getAsJsonArray());
        }
        if (element.isJsonObject()) {
            return new JsonObject(element.getAsJsonObject());
        }
        return new JsonElement(element);
    }

    public JsonArray getAsJsonArray() {
        // A value that is not an array throws ClassCastException here, where Gson throws
        // IllegalStateException.
        return (JsonArray) this;
    }

    public JsonObject getAsJsonObject() {
        return (JsonObject) this;
    }

    public String getAsString() {
        return element.getAsString();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
