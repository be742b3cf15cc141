/*
 * Two blocking HTTP helpers that open a connection through NBSInstrumentation, apply the timeouts
 * below, and parse a 200 response body into a fastjson JSONObject. httpMethod sends a JSON body by
 * POST when one is given, while httpGetString only reads. Both print and swallow the exceptions
 * they catch, and they return null for any non-200 status or failure, so callers must handle null.
 */
package com.km.hm_cn_hm.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.lannotia.lannotia360.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class Net {
    /**
     * Milliseconds; connect waits up to 15000 and reads up to TIMEOUT + 5000 = 20000.
     */
    private static final int TIMEOUT = 15 * 1000;

    public static JSONObject httpMethod(URL uri, JSONObject postData) {
        HttpURLConnection urlConnection = null;

        JSONObject recvData = null;

        try {
            urlConnection = (HttpURLConnection) NBSInstrumentation
                    .openConnection(uri.openConnection());

            urlConnection.setDoInput(true);

            urlConnection.setConnectTimeout(TIMEOUT);
            urlConnection.setReadTimeout(TIMEOUT + 5000);

            // Without a body the request keeps the default GET method; only a non-null postData
            // switches to POST and enables output.
            if (postData != null) {
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Accept", "application/json");
            }
            // Set for both GET and POST, since it sits outside the postData check.
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setUseCaches(false);
            urlConnection.connect();

            // The body is written after connect(), and closing the writer flushes the UTF-8 bytes
            // before the response code is requested, which completes the send.
            if (postData != null) {
                OutputStream out = urlConnection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out,
                        "UTF-8"));
                writer.write(postData.toString());
                writer.close();

                out.close();
            }

            // Any status other than 200, including other 2xx codes, leaves recvData null.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = urlConnection.getInputStream();
                System.out.println(is + "hagqg");
                if (is != null) {
                    String line;
                    // No charset is given, so the body is decoded with the platform default; each
                    // line gets a newline back, so lines a and b become a, newline, b, newline,
                    // and the JSON parser treats the newlines as whitespace.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                    StringBuilder sb = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    recvData = JSON.parseObject(sb.toString());
                }
            }
        } catch (ProtocolException e) {
            // ProtocolException and UnsupportedEncodingException are IOException subclasses, so
            // Java requires them to be caught before the IOException clause; every catch path
            // prints and returns null.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return recvData;
    }

    /**
     * Same read path as httpMethod without a body: no method is set, so the request is a GET, and
     * no Content-Type header is sent.
     */
    public static JSONObject httpGetString(URL uri) {
        HttpURLConnection urlConnection = null;

        JSONObject recvData = null;
        try {
            urlConnection = (HttpURLConnection) NBSInstrumentation
                    .openConnection(uri.openConnection());

            urlConnection.setDoInput(true);

            urlConnection.setConnectTimeout(TIMEOUT);
            urlConnection.setReadTimeout(TIMEOUT + 5000);
            urlConnection.setUseCaches(false);
            urlConnection.connect();

            int HttpResult = urlConnection.getResponseCode();
            LogUtils.d("reposeCode", "----->" + HttpResult);
            if (HttpResult == HttpURLConnection.HTTP_OK) {
                InputStream is = urlConnection.getInputStream();
                if (is != null) {
                    String line;
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));

                    StringBuilder sb = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + "\n");
                    }
                    recvData = JSON.parseObject(sb.toString());
                }
            }
        } catch (ProtocolException e) {
            e.printStackTrace();
            LogUtils.d("reposeCode", "ProtocolException" + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            LogUtils.d("reposeCode", "UnsupportedEncodingException" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d("reposeCode", "IOException" + e.getMessage());
        } catch (JSONException e) {
            // JSONException does not extend IOException, so it may follow that clause; malformed
            // JSON in a 200 body yields null.
            e.printStackTrace();
            LogUtils.d("reposeCode", "JSONException" + e.getMessage());
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return recvData;
    }

}
