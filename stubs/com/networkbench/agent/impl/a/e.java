/* Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a plain stand-in that lets the app run; it traces nothing. */
package com.networkbench.agent.impl.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.networkbench.agent.impl.b.g;

import java.util.Collections;
import java.util.Map;

/** Keeps the ANRs not yet reported in the app's preferences. */
public class e implements g {
    private final SharedPreferences mStore;

    public e(Context context) {
        mStore = context == null ? null : context.getSharedPreferences("nbs_anr_store", Context.MODE_PRIVATE);
    }

    @Override
    public void a(c anr) {
        if (mStore != null) {
            mStore.edit().putString(anr.d(), anr.toJsonString()).apply();
        }
    }

    @Override
    public void a(String timeStamp) {
        if (mStore != null) {
            mStore.edit().remove(timeStamp).apply();
        }
    }

    @Override
    public Map<String, ?> c() {
        return mStore == null ? Collections.<String, Object>emptyMap() : mStore.getAll();
    }

    @Override
    public void e() {
        if (mStore != null) {
            mStore.edit().clear().apply();
        }
    }
}
