/*
 * Stand-in for the Tencent IM sign-in (a sign-in service that can't be had here): it asks the replacement server's
 * IM endpoint whether the user signature is the one that server issued, and calls back on the main thread.
 * The server is the one of the system property km360.server, as for the app.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(final String identifier, final String userSig, final TIMCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int code;
            String desc;
            try {
                URL url = new URL(System.getProperty("km360.server", "http://127.0.0.1:8360/") + "im/login");
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(("identifier=" + URLEncoder.encode(String.valueOf(identifier), "UTF-8")
                            + "&userSig=" + URLEncoder.encode(String.valueOf(userSig), "UTF-8")).getBytes("UTF-8"));
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buf = new byte[1024];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        body.write(buf, 0, n);
                    }
                }
                JSONObject reply = new JSONObject(body.toString("UTF-8"));
                code = reply.getInt("code");
                desc = reply.optString("msg");
            } catch (Exception e) {
                code = 6002;
                desc = String.valueOf(e.getMessage());
            }
            final int resultCode = code;
            final String resultDesc = desc;
            main.post(() -> {
                if (resultCode == 0) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(resultCode, resultDesc);
                }
            });
        }).start();
    }
}
