/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl.e;

import android.util.Log;

/** The agent's logger. */
public class c {
    private static final String TAG = "NBSAgent";

    public void a(String msg) {
        Log.d(TAG, msg);
    }

    public void a(String msg, Throwable tr) {
        Log.d(TAG, msg, tr);
    }

    public void c(String msg) {
        Log.i(TAG, msg);
    }

    public void d(String msg) {
        Log.w(TAG, msg);
    }

    public void e(String msg) {
        Log.e(TAG, msg);
    }
}
