/*
 * Preloads a fixed list of bundled CSS and JavaScript library files from the app's assets into
 * memory. It hands them back as WebResourceResponse objects from Tencent's smtt web view package.
 * loadResources reads each asset fully into a byte array, wraps it in a ByteArrayInputStream
 * inside a response with a CSS or JavaScript MIME type, and stores it in a map keyed by the asset
 * path. getWebResourceResponse looks a path up and rewinds its stream so the same cached bytes can
 * be served again. loadResources must run before any lookup, or every lookup returns null.
 */
package com.lannotia.lannotia360.manager;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class WebResourceResponseManager {

    /**
     * Log tag, equal to the simple class name.
     */
    private static final String TAG = WebResourceResponseManager.class.getSimpleName();

    /**
     * Used only to reach the AssetManager in loadResources.
     */
    Context context;
    /**
     * Maps each asset path to its prebuilt response. Every stored response wraps a
     * ByteArrayInputStream, which is what lets getWebResourceResponse cast its data.
     */
    HashMap<String, WebResourceResponse> resources;

    WebResourceResponse test;

    /**
     * Only stores the context and creates an empty map. No asset is read until loadResources is
     * called.
     */
    public WebResourceResponseManager(Context context) {
        this.context = context;
        resources = new HashMap<>();
    }

    /**
     * Each asset is loaded in its own try block. An IOException on one asset, such as a path not
     * present in assets, is printed, and that path gets no map entry while the rest still load.
     * All files are read wholly into memory up front, so time and memory grow with the total asset
     * size.
     */
    public void loadResources () {

        InputStream inputStream;
        ByteArrayOutputStream outputStream;
        // Start time in milliseconds for the duration logged at the end.
        long start = System.currentTimeMillis ();

        try {
            // Paths are relative to the assets folder and are the same strings used as map keys.
            // Callers must look up with this exact form, with no leading slash or scheme.
            inputStream = context.getAssets().open("lib/ionic/css/ionic.min.css");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            // read returns up to 1024 bytes per call and -1 at end of stream. For example, a
            // 2500-byte file is copied in chunks of 1024, 1024 and 452 bytes before the loop
            // stops.
            while ((i = inputStream.read(bb)) != -1) {

                // Only the i bytes actually read are written, because the tail of bb can still
                // hold bytes from an earlier, fuller read.
                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            // toByteArray copies the collected bytes. The new ByteArrayInputStream starts at
            // position 0 with its mark there too, and that mark is where reset later returns.
            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            // The text/css MIME type and UTF-8 encoding tell the web view how to interpret these
            // bytes.
            WebResourceResponse testRes = new WebResourceResponse("text/css", "UTF-8", msgStream);
            test = testRes;
            // Keyed by the same path that was opened above, so a lookup needs the asset path
            // exactly as written here.
            resources.put("lib/ionic/css/ionic.min.css", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // This block and the ones after it repeat the same read, wrap and store steps, differing
        // only in asset path and MIME type.
        try {
            inputStream = context.getAssets().open("lib/mobiscroll/css/mobiscroll.custom-3.0.0-beta6.min.css");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("text/css", "UTF-8", msgStream);
            resources.put("lib/mobiscroll/css/mobiscroll.custom-3.0.0-beta6.min.css", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/ion-datetime-picker/release/ion-datetime-picker.min.css");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("text/css", "UTF-8", msgStream);
            resources.put("lib/ion-datetime-picker/release/ion-datetime-picker.min.css", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/ionic/js/ionic.bundle.min.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            // Script files are labelled application/x-javascript instead of text/css, also with
            // UTF-8 encoding.
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/ionic/js/ionic.bundle.min.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/ionic/js/ionic.bundle.min.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/ionic/js/ionic.bundle.min.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/ionic/js/angular/angular-resource.min.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/ionic/js/angular/angular-resource.min.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/echarts/echarts.all.min.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/echarts/echarts.all.min.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/echarts/ng-echarts.min.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/echarts/ng-echarts.min.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/ion-datetime-picker/release/ion-datetime-picker.min.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/ion-datetime-picker/release/ion-datetime-picker.min.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/mobiscroll/js/mobiscroll.min.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/mobiscroll/js/mobiscroll.min.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // Files without the .min suffix go through the same steps. Only the path and key
            // differ.
            inputStream = context.getAssets().open("lib/xdate/xdate.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/xdate/xdate.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/ng-file-upload/ng-file-upload.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/ng-file-upload/ng-file-upload.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/iosselect/src/iosSelect.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/iosselect/src/iosSelect.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/iosselect/src/areaData_v2.js");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            WebResourceResponse testRes = new WebResourceResponse("application/x-javascript", "UTF-8", msgStream);
            resources.put("lib/iosselect/src/areaData_v2.js", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            inputStream = context.getAssets().open("lib/iosselect/src/iosSelect.css");
            outputStream = new ByteArrayOutputStream();

            int i = -1;
            byte[] bb = new byte[1024];

            while ((i = inputStream.read(bb)) != -1) {

                outputStream.write(bb, 0, i);
            }
            inputStream.close();

            ByteArrayInputStream msgStream = new ByteArrayInputStream(outputStream.toByteArray());
            // This stylesheet goes back to text/css, like the other .css entries.
            WebResourceResponse testRes = new WebResourceResponse("text/css", "UTF-8", msgStream);
            resources.put("lib/iosselect/src/iosSelect.css", testRes);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Logs the elapsed milliseconds of the whole load. For example, a start of 1000 and an end
        // of 1350 logs 350.
        long end = System.currentTimeMillis();
        Log.d(TAG, "load resources duration : " + (end - start));
    }

    /**
     * Returns null for a path that was never loaded or whose load failed, and for every path if
     * loadResources has not run.
     */
    public WebResourceResponse getWebResourceResponse (String key) {

        WebResourceResponse response = resources.get(key);
        // reset moves the stream back to position 0, so a response whose bytes an earlier request
        // has read can be served again in full. The same response object is returned on every
        // call, not a new one.
        if (response != null) {
            ((ByteArrayInputStream) response.getData()).reset();
        }
        return response;
    }
}
