/*
 * Sends a JSON body to a formatted URL on the given thread pool and parses the reply as a Result.
 * It then calls runSuccsess, runfail or serverfail, followed by netfinal, all on the pool thread
 * and only while the activity is not finishing. Subclasses must switch to the UI thread themselves
 * before touching views.
 */
package com.km.hm_cn_hm.net;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.javabean.Result;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * POST 一个 JSON，结果同 NetGetMethod：errorCode <= 0 成功
 */
public abstract class NetPostMethod extends NetGetMethod {

  public NetPostMethod(final Activity ac, String url, ThreadPoolExecutor cachedThreadPool,
                       final JSONObject postData, Object... args) {
    super(ac);
    try {
      // The URL is built with String.format; if it is malformed, only a stack trace is printed and
      // no request or callback happens.
      final URL uri = new URL(String.format(url, args));
      cachedThreadPool.execute(
          new Runnable() {
            @Override
            public void run() {
              try {
                // If httpMethod returns null, toString throws a NullPointerException, which the
                // catch below reports as serverfail.
                String resultStr = Net.httpMethod(uri, postData).toString();
                Log.e("NetPostMethod", "result:" + resultStr);
                Result result = JSON.parseObject(resultStr, Result.class);
                // When the activity is null or finishing, the result is dropped without any
                // callback.
                if (ac != null && !ac.isFinishing()) {
                  if (result.getErrorCode() <= 0) {
                    runSuccsess(result);
                  } else {
                    runfail(ac, result.getErrorCode(), result.getMsg());
                  }
                }
              } catch (NullPointerException e) {
                e.printStackTrace();
                if (ac != null && !ac.isFinishing()) {
                  serverfail();
                }
              } finally {
                // netfinal follows success, failure or a NullPointerException alike, but is
                // skipped once the activity is finishing.
                if (ac != null && !ac.isFinishing()) {
                  netfinal();
                }
              }
            }
          });
    } catch (MalformedURLException e) {
      e.printStackTrace();
    }
  }

  /**
   * By default the server's message is dropped and the two-argument runfail runs; override this
   * method to use the message.
   */
  public void runfail(Context context, int errorCode, String errorMsg) {
    runfail(context, errorCode);
  }

  // 显示服务器返回的错误信息
  public static void showFailWarinning(final Context context, final int errorCode, final String errorMsg) {
    // An empty or null message falls back to the warning chosen by errorCode. The context must be
    // an Activity because of the cast below.
    if (errorMsg == null || errorMsg.isEmpty()) {
      showFailWarinning(context, errorCode);
      return;
    }
    final Activity activity = (Activity) context;
    activity.runOnUiThread(
        new Runnable() {
          public void run() {
            new WarningDialog(activity, errorMsg, R.mipmap.pop_icon_warn).show();
          }
        });
  }
}
