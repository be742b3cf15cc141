/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl.a;

/** One ANR: its time stamp, as the first field of its JSON array. */
public class c {
    private final String mTimeStamp;

    private c(String timeStamp) {
        mTimeStamp = timeStamp;
    }

    public static c a() {
        return new c(String.valueOf(System.currentTimeMillis()));
    }

    public String d() {
        return mTimeStamp;
    }

    public String toJsonString() {
        return "[\"" + mTimeStamp + "\"]";
    }
}
