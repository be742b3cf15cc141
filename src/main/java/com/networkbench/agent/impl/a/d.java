package com.networkbench.agent.impl.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.b.g;
import com.networkbench.agent.impl.l.t;
import com.networkbench.agent.impl.l.x;
import com.networkbench.agent.impl.l.z;
import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonObject;
import com.networkbench.com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.Deflater;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

public class d implements com.networkbench.agent.impl.b.e {
    private static d g = null;
    private static final com.networkbench.agent.impl.e.c d_3 = com.networkbench.agent.impl.e.d.a();
    private static final AtomicBoolean e = new AtomicBoolean(false);
    private String f = null;
    public static Context b = null;
    public static boolean c_3 = true;
    ExecutorService a_4 = Executors.newSingleThreadExecutor();
    //实现anr存储功能
    private g h = new e(d.b);

    public enum a {
        CMWAP, CMNET, Unknow, CTWAP, CTNET, _3GNET, _3GWAP
    }

    private class b implements Runnable {
        private String b;
        private String c = x.c().q();
        private String d_3;

        b(String payload) {
            this.b = payload;
        }

        @Override
        public void run() {
            try {
                d.this.f = z.b_3;
                d.d_3.c("NBSHttpUtils.UPLOAD_ADDRESS is " + d.this.f);
                if (TextUtils.isEmpty(d.this.f)) {
                    d.d_3.a("UPLOAD_ADDRESS is null, stop report crash");
                    return;
                }

                b();

                d.d_3.a("send to: " + this.d_3);
                d.d_3.a("send anr content:" + this.b);

                String contentEncoding = this.b.length() > 512 ? "deflate" : "identity";
                HttpPost postMethod = new HttpPost(this.d_3);
                postMethod.addHeader("Content-Type", "application/json");
                postMethod.addHeader("Content-Encoding", contentEncoding);
                postMethod.addHeader("X-License-Key", x.c().g());
                if ("deflate".equals(contentEncoding)) {
                    d.d_3.a("anr report is deflate");
                    byte[] compressed = d.this.a(this.b);

                    ByteArrayEntity entity = new ByteArrayEntity(compressed);
                    postMethod.setEntity(entity);
                } else {
                    d.d_3.a("anr report  is identity");
                    try {
                        StringEntity entity = new StringEntity(this.b, "utf-8");
                        postMethod.setEntity(entity);
                    } catch (UnsupportedEncodingException e) {
                        d.d_3.d("UTF-8 is unsupported");
                    }
                }

                HttpResponse httpresponse = a().execute(postMethod);

                d.d_3.a("anr report status code:" + httpresponse.getStatusLine().getStatusCode());
                if (httpresponse.getStatusLine().getStatusCode() < 400) {
                    try {
                        d.d_3.a("start to delete store anr");
                        d.this.h.a(d.this.b(this.b));
                        d.d_3.a("report anr success ,anr has been delete");
                    } catch (Throwable tableex) {
                        d.d_3.a("delete anr occor an Exception,delete all store anr", tableex);
                        d.this.h.e();
                    }

                    InputStream dataIn = httpresponse.getEntity().getContent();
                    try {
                        try {
                            String responseBody = t.a(dataIn);
                            d.d_3.a("responseJson is" + responseBody);
                            JSONObject json1 = new JSONObject(responseBody);
                            String status = json1.getString("status");
                            d.d_3.a("anr report status:" + status);
                            try {
                                String responseResult = json1.getString("result");
                                JSONObject json2 = new JSONObject(responseResult);
                                d.d_3.a("anr response result：" + json2.toString());
                                if ("error".equals(status)) {
                                    String errorMessage = json2.getString("errorMessage");
                                    d.d_3.a("anr errorMessage：" + errorMessage);
                                }
                            } catch (JSONException jsonex) {
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    } finally {
                        dataIn.close();
                    }
                }
            } catch (ClientProtocolException e) {
                d.d_3.d("HTTP protocol error during anr report ");
            } catch (IOException e) {
                d.d_3.d(e.toString());
                if (e.getClass() == InterruptedIOException.class) {
                    d.d_3.e("Interrupted during an I/O operation");
                }
                d.d_3.e("I/O error during anr report ");
            } catch (Throwable e) {
                //捕获所有的异常或者错误
                d.d_3.a("anr report thread occur Exception", e);
            }
        }

        private HttpClient a() {
            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, (int) TimeUnit.MILLISECONDS.convert(3L, TimeUnit.SECONDS));
            HttpConnectionParams.setSoTimeout(params, (int) TimeUnit.MILLISECONDS.convert(3L, TimeUnit.SECONDS));

            HttpConnectionParams.setTcpNoDelay(params, true);
            HttpConnectionParams.setSocketBufferSize(params, 8192);

            HttpProtocolParams.setUserAgent(params, com.networkbench.agent.impl.c.d.a);
            boolean networkAvailable = a(d.b);
            a proxyType = null;
            if ((!networkAvailable) && (proxyType != null)) {
                params.setParameter("http.route.default-proxy", null);
            }

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

            SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
            schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));

            ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);

            if (d.c_3) {
                return new DefaultHttpClient(cm, params);
            }
            return z.b();
        }

        public boolean a(Context context) {
            boolean result = true;
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    result = activeNetworkInfo.isConnectedOrConnecting();
                } else {
                    result = false;
                }
            } catch (SecurityException e) {
            }

            return result;
        }

        private a b(Context context) {
            a localProxyType = null;
            ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = connManager.getActiveNetworkInfo();
            if ((netInfo != null) && ("MOBILE".equalsIgnoreCase(netInfo.getTypeName())) && (netInfo.getExtraInfo() != null)) {
                if ((netInfo.getExtraInfo().contains("cmwap")) || (netInfo.getExtraInfo().contains("CMWAP")))
                    localProxyType = a.CMWAP;
                else if ((netInfo.getExtraInfo().contains("ctwap")) || (netInfo.getExtraInfo().contains("CTWAP")))
                    localProxyType = a.CTWAP;
            }
            return localProxyType;
        }

        private void b() {
            JsonObject jsonToAppend = new JsonObject();
            JsonArray jsonArray;
            JsonParser jsonParser = new JsonParser();

            jsonArray = jsonParser.parse(this.b).getAsJsonArray();
            if (TextUtils.isEmpty(this.c)) {
                d.d_3.a("during report anr token is null");
                this.d_3 = MessageFormat.format("{0}/{1}?version={2}", new Object[]{d.this.f, "reportAnr", NBSAgent.getDataVersion()});
                jsonToAppend.addProperty("did", NBSAgent.getImpl().s());
                jsonToAppend.add("dev", NBSAgent.getDeviceInformation().asJsonArray());
                jsonToAppend.add("app", NBSAgent.getApplicationInformation().asJsonArray());
            } else {
                d.d_3.a("during report anr token is not null,it is " + this.c);
                this.d_3 = MessageFormat.format("{0}/{1}?version={2}&token={3}", new Object[]{d.this.f, "reportAnr", NBSAgent.getDataVersion(), this.c});
            }

            JsonArray wrapper = new JsonArray();
            wrapper.add(jsonArray);
            jsonToAppend.add("data", wrapper);
            this.b = jsonToAppend.toString();
        }
    }

    public static d a() {
        if (g == null) {
            g = new d();
        }
        return g;
    }

    private d() {
    }

    public void b() {
        try {
            if (b == null){
                d_3.a("user close anr report ");
                return;
            }

            if (!x.c().B()) {
                d_3.e("Crash_enabled() is " + x.c().B() + ",stop report crash");
                return;
            }

            if (e.compareAndSet(false, true)) {
                Map<String, ?> anrStoreMap = h.c();
                int count = 0;
                if (anrStoreMap == null){
                    return;
                }
                d_3.a("report all stored anr ,anrStore size is " + anrStoreMap.size());
                for (Map.Entry<String, ?> key : anrStoreMap.entrySet()) {
                    if (com.networkbench.agent.impl.b.d.a(key.getKey())) {
                        d_3.a("Anr has reported, timestamp is " + key.getKey());
                        break;
                    }

                    String payload = (String) key.getValue();
                    if (payload != null){
                        Runnable task = new b(payload);
                        a_4.execute(task);

                        com.networkbench.agent.impl.b.d.b(key.getKey());
                        count++;
                        d_3.a("ThreadPool submit store Anr report Runnable ,Anr num is " + count);
                    }
                }
                a_4.shutdown();
            }
        } catch (Throwable throwable) {
            d_3.a("Exception occur while send stored anr", throwable);
        }
    }

    public void a(c anr) {
        if (anr != null) {
            h.a(anr);
        }
    }

    private void a(c anr, boolean waitForResponse) {
        com.networkbench.agent.impl.b.d.b(anr.d());
        a(anr.toJsonString(), waitForResponse);
    }

    private void a(String payload, boolean waitForResponse) {
        Thread thread = new Thread(new b(payload));
        thread.start();
        if (waitForResponse) {
            try {
                thread.join(4000L);
            } catch (InterruptedException interruptEx) {
                d_3.a("Exception occur while waiting to send anr", interruptEx);
            }
        }
    }

    private byte[] a(String content) {
        Deflater compressor = new Deflater();
        compressor.setInput(content.getBytes());
        compressor.finish();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] temporaryBuf = new byte[8192];
        while (!compressor.finished()) {
            int len = compressor.deflate(temporaryBuf);
            bos.write(temporaryBuf, 0, len);
        }
        compressor.end();

        return bos.toByteArray();
    }

    @Override
    public void a(Thread thread, Throwable ex, long time) {
        try {
            if (x.c().B()) {
                if (!com.networkbench.agent.impl.b.d.a) {
                    d_3.e("stop report anr beacause NBSAgent disabled");
                } else {
                    g.a(c.a(), true);
                }
            } else {
                d_3.e("anr_enabled() is " + x.c().B() + ",stop report anr. ");
            }
        } catch (Exception excep) {
            d_3.a("catch an ant during reporting an anr ", excep);
        }
    }

    public static void a(Context context) {
        b = context;
    }

    //对字符串进行解析，取出anrTimeStamp
    private String b(String json) {
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();

        JsonArray array = jsonObject.get("data").getAsJsonArray();
        JsonArray array2 = array.get(0).getAsJsonArray();
        String anrTimeStamp = array2.get(0).getAsString();
        d_3.a("delete anr timeStamp is :" + anrTimeStamp);
        return anrTimeStamp;
    }
}
