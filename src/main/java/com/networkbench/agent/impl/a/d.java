/*
 * Uploads ANR reports to a configured server over HTTP, both ones kept in anrStore and a live one.
 * Stored reports go through b(), which acts only once per loaded class because of the reporting
 * flag. It queues one ReportTask per stored entry on a single-thread executor. A live report goes
 * through a(Thread, Throwable, long), then report and send, on its own thread. Each ReportTask
 * wraps its JSON array payload in an object, builds the URL, compresses large bodies and posts
 * with a license header; on a status below 400 it passes the report's timestamp to anrStore.a.
 */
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
    /**
     * Created by a() on its first call; the private constructor makes a() the only source of
     * instances.
     */
    private static d instance = null;
    private static final com.networkbench.agent.impl.e.c log = com.networkbench.agent.impl.e.d.a();
    /**
     * Static flag set by b() with compareAndSet and not cleared anywhere in this class, so only
     * the first b() call that gets past its checks submits stored reports.
     */
    private static final AtomicBoolean reporting = new AtomicBoolean(false);
    /**
     * Written by every ReportTask when it runs, from z.b_3, and read by preparePayload to build
     * the URL; tasks on the executor and on send threads share this one field.
     */
    private String uploadAddress = null;
    /**
     * Application context set through a(Context); b() returns early while it is null, and
     * createHttpClient reads it for the connectivity check.
     */
    public static Context b = null;
    /**
     * When true, createHttpClient builds its own DefaultHttpClient; when false it returns z.b(),
     * and the params built there are not passed to it.
     */
    public static boolean useOwnHttpClient = true;
    /**
     * One worker thread, so stored reports upload one at a time in submission order; b() shuts it
     * down after queuing.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    //实现anr存储功能
    private g anrStore = new e(d.b);

    /**
     * Network access-point types; getProxyType only ever yields CMWAP, CTWAP or null.
     */
    public enum a {
        CMWAP, CMNET, Unknow, CTWAP, CTNET, _3GNET, _3GWAP
    }

    /**
     * Uploads one ANR payload, which must be a JSON array string whose first element is read back
     * later as the report timestamp.
     */
    private class ReportTask implements Runnable {
        private String payload;
        /**
         * Read once when the task is constructed, not when it runs; an empty value makes
         * preparePayload use the token-less URL and add device and app info.
         */
        private String token = x.c().q();
        private String url;

        ReportTask(String payload) {
            this.payload = payload;
        }

        @Override
        public void run() {
            try {
                // Read again on every run; an empty address ends the task before any parsing or
                // network work.
                uploadAddress = z.b_3;
                log.c("NBSHttpUtils.UPLOAD_ADDRESS is " + uploadAddress);
                if (TextUtils.isEmpty(uploadAddress)) {
                    log.a("UPLOAD_ADDRESS is null, stop report crash");
                    return;
                }

                // Must run before the encoding choice and the posting below, because it sets url
                // and replaces payload with the wrapped object.
                preparePayload();

                log.a("send to: " + this.url);
                log.a("send anr content:" + this.payload);

                // Length is counted in chars on the wrapped payload: 600 chars gives deflate,
                // while exactly 512 gives identity.
                String contentEncoding = this.payload.length() > 512 ? "deflate" : "identity";
                HttpPost postMethod = new HttpPost(this.url);
                postMethod.addHeader("Content-Type", "application/json");
                postMethod.addHeader("Content-Encoding", contentEncoding);
                postMethod.addHeader("X-License-Key", x.c().g());
                // Deflate bodies are the zlib bytes from deflate(); identity bodies are UTF-8
                // text, and if UTF-8 were unsupported the post would carry no entity.
                if ("deflate".equals(contentEncoding)) {
                    log.a("anr report is deflate");
                    byte[] compressed = deflate(this.payload);

                    ByteArrayEntity entity = new ByteArrayEntity(compressed);
                    postMethod.setEntity(entity);
                } else {
                    log.a("anr report  is identity");
                    try {
                        StringEntity entity = new StringEntity(this.payload, "utf-8");
                        postMethod.setEntity(entity);
                    } catch (UnsupportedEncodingException e) {
                        log.d("UTF-8 is unsupported");
                    }
                }

                // A fresh client is built for every task, with the 3 second timeouts from
                // createHttpClient when its own client is used.
                HttpResponse httpresponse = createHttpClient().execute(postMethod);

                log.a("anr report status code:" + httpresponse.getStatusLine().getStatusCode());
                // Only statuses below 400 touch the store or read the body; for a 4xx or 5xx
                // nothing here changes the store.
                if (httpresponse.getStatusLine().getStatusCode() < 400) {
                    try {
                        log.a("start to delete store anr");
                        // The timestamp is data[0][0] of the wrapped payload, which is the first
                        // element of the original array; if extracting it or the store call
                        // throws, anrStore.e() runs instead.
                        anrStore.a(getAnrTimeStamp(this.payload));
                        log.a("report anr success ,anr has been delete");
                    } catch (Throwable tableex) {
                        log.a("delete anr occor an Exception,delete all store anr", tableex);
                        anrStore.e();
                    }

                    // The body is read only for logging, because the outcome was already decided
                    // by the HTTP status above.
                    InputStream dataIn = httpresponse.getEntity().getContent();
                    try {
                        try {
                            String responseBody = t.a(dataIn);
                            log.a("responseJson is" + responseBody);
                            JSONObject json1 = new JSONObject(responseBody);
                            String status = json1.getString("status");
                            log.a("anr report status:" + status);
                            // A missing or non-JSON result is swallowed here, a missing status
                            // falls to the outer catch, and in both cases the finally still closes
                            // the stream.
                            try {
                                String responseResult = json1.getString("result");
                                JSONObject json2 = new JSONObject(responseResult);
                                log.a("anr response result：" + json2.toString());
                                if ("error".equals(status)) {
                                    String errorMessage = json2.getString("errorMessage");
                                    log.a("anr errorMessage：" + errorMessage);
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
                // ClientProtocolException extends IOException, so its catch must come first to get
                // this separate message.
                log.d("HTTP protocol error during anr report ");
            } catch (IOException e) {
                log.d(e.toString());
                // This is an exact class match, so subclasses such as SocketTimeoutException do
                // not log the interrupt line.
                if (e.getClass() == InterruptedIOException.class) {
                    log.e("Interrupted during an I/O operation");
                }
                log.e("I/O error during anr report ");
            } catch (Throwable e) {
                //捕获所有的异常或者错误
                log.a("anr report thread occur Exception", e);
            }
        }

        /**
         * Builds a client with 3 second connect and read timeouts, no Nagle delay, an 8 KB socket
         * buffer and the agent user agent. It registers plain http on port 80 and TLS on 443 under
         * a thread-safe connection manager.
         */
        private HttpClient createHttpClient() {
            BasicHttpParams params = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(params, (int) TimeUnit.MILLISECONDS.convert(3L, TimeUnit.SECONDS));
            HttpConnectionParams.setSoTimeout(params, (int) TimeUnit.MILLISECONDS.convert(3L, TimeUnit.SECONDS));

            HttpConnectionParams.setTcpNoDelay(params, true);
            HttpConnectionParams.setSocketBufferSize(params, 8192);

            HttpProtocolParams.setUserAgent(params, com.networkbench.agent.impl.c.d.a);
            boolean networkAvailable = isNetworkAvailable(d.b);
            a proxyType = null;
            if ((!networkAvailable) && (proxyType != null)) {
                params.setParameter("http.route.default-proxy", null);
            }

            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));

            SSLSocketFactory sslSocketFactory = SSLSocketFactory.getSocketFactory();
            schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));

            ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);

            if (d.useOwnHttpClient) {
                return new DefaultHttpClient(cm, params);
            }
            return z.b();
        }

        /**
         * Returns false when there is no active network and the connected-or-connecting state
         * otherwise; it returns true if reading that state throws SecurityException.
         */
        public boolean isNetworkAvailable(Context context) {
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

        /**
         * Only a mobile network with extra info can map to a type: extra info containing cmwap or
         * CMWAP gives CMWAP, ctwap or CTWAP gives CTWAP, and anything else gives null.
         */
        private a getProxyType(Context context) {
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

        /**
         * Turns the array payload into the upload body and sets url. For example, ["123",...] with
         * a token becomes {"data":[["123",...]]}, posted to the upload address plus
         * /reportAnr?version=V&token=T; without a token the object also carries did, dev and app.
         */
        private void preparePayload() {
            JsonObject jsonToAppend = new JsonObject();
            JsonArray jsonArray;
            JsonParser jsonParser = new JsonParser();

            // Throws if the payload is not a JSON array, and run's catch-all then ends the task
            // without posting.
            jsonArray = jsonParser.parse(this.payload).getAsJsonArray();
            if (TextUtils.isEmpty(this.token)) {
                log.a("during report anr token is null");
                this.url = MessageFormat.format("{0}/{1}?version={2}", uploadAddress, "reportAnr", NBSAgent.getDataVersion());
                jsonToAppend.addProperty("did", NBSAgent.getImpl().s());
                jsonToAppend.add("dev", NBSAgent.getDeviceInformation().asJsonArray());
                jsonToAppend.add("app", NBSAgent.getApplicationInformation().asJsonArray());
            } else {
                log.a("during report anr token is not null,it is " + this.token);
                this.url = MessageFormat.format("{0}/{1}?version={2}&token={3}", uploadAddress, "reportAnr", NBSAgent.getDataVersion(), this.token);
            }

            JsonArray wrapper = new JsonArray();
            wrapper.add(jsonArray);
            jsonToAppend.add("data", wrapper);
            this.payload = jsonToAppend.toString();
        }
    }

    public static d a() {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    private d() {
    }

    /**
     * Queues stored reports for upload. It returns early without a context or when x.c().B() is
     * false, before the flag is touched, so a later call can still try.
     */
    public void b() {
        try {
            if (b == null){
                log.a("user close anr report ");
                return;
            }

            if (!x.c().B()) {
                log.e("Crash_enabled() is " + x.c().B() + ",stop report crash");
                return;
            }

            // Only the first caller past the checks gets here, and the flag stays true even after
            // the null-map return.
            if (reporting.compareAndSet(false, true)) {
                Map<String, ?> anrStoreMap = anrStore.c();
                int count = 0;
                if (anrStoreMap == null){
                    return;
                }
                log.a("report all stored anr ,anrStore size is " + anrStoreMap.size());
                for (Map.Entry<String, ?> key : anrStoreMap.entrySet()) {
                    // The first key for which b.d.a returns true ends the whole loop, so entries
                    // after it in the map's iteration order are not queued in this pass.
                    if (com.networkbench.agent.impl.b.d.a(key.getKey())) {
                        log.a("Anr has reported, timestamp is " + key.getKey());
                        break;
                    }

                    String payload = (String) key.getValue();
                    if (payload != null){
                        Runnable task = new ReportTask(payload);
                        executor.execute(task);

                        // Called with the key right after queuing, before that upload has run.
                        com.networkbench.agent.impl.b.d.b(key.getKey());
                        count++;
                        log.a("ThreadPool submit store Anr report Runnable ,Anr num is " + count);
                    }
                }
                // Tasks already queued still run after shutdown, but any later execute on this
                // executor is rejected.
                executor.shutdown();
            }
        } catch (Throwable throwable) {
            log.a("Exception occur while send stored anr", throwable);
        }
    }

    /**
     * Hands a non-null report to anrStore.a; null is ignored.
     */
    public void a(c anr) {
        if (anr != null) {
            anrStore.a(anr);
        }
    }

    /**
     * Passes anr.d() to b.d.b first, then sends the string from toJsonString.
     */
    private void report(c anr, boolean waitForResponse) {
        com.networkbench.agent.impl.b.d.b(anr.d());
        send(anr.toJsonString(), waitForResponse);
    }

    /**
     * Uses a new thread rather than the executor, so it does not depend on the executor b() may
     * already have shut down. With waitForResponse the caller blocks for up to 4000 ms, and a
     * slower upload keeps running after the join returns.
     */
    private void send(String payload, boolean waitForResponse) {
        Thread thread = new Thread(new ReportTask(payload));
        thread.start();
        if (waitForResponse) {
            try {
                thread.join(4000L);
            } catch (InterruptedException interruptEx) {
                log.a("Exception occur while waiting to send anr", interruptEx);
            }
        }
    }

    /**
     * Uses default Deflater settings, which give zlib-wrapped output, and takes the string bytes
     * in the platform default charset. It loops in 8 KB chunks until finished, then end() frees
     * the native state.
     */
    private byte[] deflate(String content) {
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
                    log.e("stop report anr beacause NBSAgent disabled");
                } else {
                    // Needs instance to exist already from a(); if it does not, the
                    // NullPointerException is caught below and nothing is sent.
                    instance.report(c.a(), true);
                }
            } else {
                log.e("anr_enabled() is " + x.c().B() + ",stop report anr. ");
            }
        } catch (Exception excep) {
            log.a("catch an ant during reporting an anr ", excep);
        }
    }

    /**
     * Must be called before b() can report, and before a() first runs, because anrStore is built
     * from b when the singleton is constructed.
     */
    public static void a(Context context) {
        b = context;
    }

    //对字符串进行解析，取出anrTimeStamp
    private String getAnrTimeStamp(String json) {
        // Expects the wrapped shape made by preparePayload: for {"data":[["123",...]]} it returns
        // "123", and a missing data key or a non-array element throws to the caller.
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(json).getAsJsonObject();

        JsonArray array = jsonObject.get("data").getAsJsonArray();
        JsonArray array2 = array.get(0).getAsJsonArray();
        String anrTimeStamp = array2.get(0).getAsString();
        log.a("delete anr timeStamp is :" + anrTimeStamp);
        return anrTimeStamp;
    }
}
