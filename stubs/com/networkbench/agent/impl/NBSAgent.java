/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl;

import android.os.Build;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonParser;

public class NBSAgent {
    private static final NBSAgent IMPL = new NBSAgent();

    public static String getDataVersion() {
        return "1";
    }

    public static NBSAgent getImpl() {
        return IMPL;
    }

    /** The device id the agent reports under. */
    public String s() {
        return Build.SERIAL;
    }

    public static Information getDeviceInformation() {
        return new Information("[\"" + Build.MANUFACTURER + "\",\"" + Build.MODEL + "\"," + Build.VERSION.SDK_INT + "]");
    }

    public static Information getApplicationInformation() {
        return new Information("[\"com.lannotia.lannotia360\"]");
    }

    public static class Information {
        private final String mJson;

        Information(String json) {
            mJson = json;
        }

        public JsonArray asJsonArray() {
            return new JsonParser().parse(mJson).getAsJsonArray();
        }
    }
}
