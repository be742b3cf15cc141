/*
 * Stand-in for the Tencent IM SDK (a chat service that can't be had here): it signs in by asking the replacement
 * server's IM endpoint whether the user signature is the one that server issued, keeps the signed-in user, and
 * hands out conversations whose messages the server keeps. Callbacks come on the main thread. The server is the
 * one of the system property km360.server, as for the app.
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
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String mIdentifier;
    private String mUserSig;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, final TIMCallBack callBack) {
        mIdentifier = identifier;
        mUserSig = userSig;
        request("im/login", new String[0], new Reply() {
            @Override
            public void onReply(JSONObject reply) {
                callBack.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                mIdentifier = null;
                mUserSig = null;
                callBack.onError(code, desc);
            }
        });
    }

    /** The signed-in user's identifier, or null. */
    public String getLoginUser() {
        return mIdentifier;
    }

    public TIMConversation getConversation(String peer) {
        return new TIMConversation(peer);
    }

    interface Reply {
        void onReply(JSONObject reply) throws Exception;

        void onError(int code, String desc);
    }

    /** Posts the form (name, value, ...) with the signed-in user's credentials; the reply comes on the main thread. */
    void request(final String path, final String[] form, final Reply reply) {
        new Thread(() -> {
            JSONObject result;
            try {
                StringBuilder body = new StringBuilder("identifier=" + encode(mIdentifier) + "&userSig=" + encode(mUserSig));
                for (int i = 0; i < form.length; i += 2) {
                    body.append('&').append(form[i]).append('=').append(encode(form[i + 1]));
                }
                URL url = new URL(System.getProperty("km360.server", "http://127.0.0.1:8360/") + path);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        bytes.write(buf, 0, n);
                    }
                }
                result = new JSONObject(bytes.toString("UTF-8"));
            } catch (Exception e) {
                result = new JSONObject();
                try {
                    result.put("code", 6002).put("msg", String.valueOf(e.getMessage()));
                } catch (Exception ignored) {
                    // JSONObject.put only fails on a null name
                }
            }
            final JSONObject answer = result;
            MAIN.post(() -> {
                int code = answer.optInt("code", 6002);
                if (code != 0) {
                    reply.onError(code, answer.optString("msg"));
                    return;
                }
                try {
                    reply.onReply(answer);
                } catch (Exception e) {
                    reply.onError(6002, String.valueOf(e.getMessage()));
                }
            });
        }).start();
    }

    private static String encode(String value) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
