/*
 * Runs a GET request on a supplied thread pool and reports the outcome through callbacks a
 * subclass implements: a parsed Result whose error code is zero or below goes to runSuccsess,
 * other outcomes go to runfail or serverfail, then netfinal runs. The Activity from the
 * constructors is kept in a static field shared by all instances, which the static show helpers
 * use to post warning dialogs on the UI thread. The callbacks themselves run on the pool thread,
 * not the UI thread.
 */
package com.km.hm_cn_hm.net;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.javabean.Result;
import com.km.hm_cn_hm.util.Utility;
import com.lannotia.lannotia360.utils.LogUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class NetGetMethod {
  /**
   * Overwritten by each constructor given a non-null Activity, so the show helpers use the most
   * recently supplied one; they throw NullPointerException if none was ever stored.
   */
  private static Activity ac;

  public NetGetMethod(
      Activity ac, String url, ThreadPoolExecutor cachedThreadPool, Object... args) {

    if (ac != null) {
      NetGetMethod.ac = ac;
    }
    try {
      Log.e("get:args", Arrays.toString(args));
      // The url is a format pattern filled with args, e.g. a pattern ending in id=%s with arg 5
      // ends in id=5; only MalformedURLException is caught, so a format error reaches the caller.
      final URL uri = new URL(String.format(url, args));
      final String uriStr = uri.toString();
      Log.e("get:uri", uri.toString());
      cachedThreadPool.execute(
          new Runnable() {
            @Override
            public void run() {
              try {
                // A null JSONObject from Net.httpGetString makes toString throw
                // NullPointerException, which the catch below turns into serverfail; a
                // NullPointerException thrown inside runSuccsess lands there too.
                String resultStr = Net.httpGetString(uri).toString();
                Result result = JSON.parseObject(resultStr, Result.class);
                Log.e("NetGetMethod", "uri:" + uriStr);
                Log.e("NetGetMethod", "result:" + resultStr);
                Log.e("NetGetMethod", String.valueOf(result.getContent()));
                // ac here is the constructor parameter captured by the Runnable, which shadows the
                // static field, so passing null suppresses every callback including netfinal.
                if (ac != null && !ac.isFinishing()) {
                  if (result.getErrorCode() <= 0) {
                    runSuccsess(result);
                  } else {
                    runfail(ac, result.getErrorCode());
                    LogUtils.d("runError", "---->" + result.getErrorCode());
                  }
                }
              } catch (NullPointerException e) {
                e.printStackTrace();
                if (ac != null && !ac.isFinishing()) {
                  LogUtils.d("serverError", "---->" + e.getMessage());
                  serverfail();
                }
              } finally {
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

  /** 子类自己发请求时用（NetPostMethod） */
  protected NetGetMethod(Activity ac) {
    if (ac != null) {
      NetGetMethod.ac = ac;
    }
  }

  public abstract void runSuccsess(Result result);

  public void runfail(Context context, int errorCode) {}

  public abstract void serverfail();

  public void netfinal() {}

  /**
   * Variant without an Activity: callbacks fire whatever the UI state, a positive error code goes
   * to serverfail instead of runfail, and any exception while building the URL is printed and
   * swallowed.
   */
  public NetGetMethod(String url, ThreadPoolExecutor cachedThreadPool, Object... args) {
    try {
      final URL uri = new URL(String.format(url, args));

      cachedThreadPool.execute(
          new Runnable() {
            @Override
            public void run() {
              Result result = null;
              try {
                result = JSON.parseObject(Net.httpGetString(uri).toString(), Result.class);
                Log.e("result", String.valueOf(result.getContent()));
                if (result.getErrorCode() <= 0) {
                  runSuccsess(result);
                } else {
                  serverfail();
                }
              } catch (NullPointerException e) {
                serverfail();
              } finally {
                netfinal();
              }
            }
          });

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 处理服务器请求错误时执行的内容
  public static void showServerWarinning() {
    ac.runOnUiThread(
        new Runnable() {
          public void run() {
            new WarningDialog(
                    ac, ac.getString(R.string.net_error), R.mipmap.pop_icon_warn)
                .show();
          }
        });
  }

  // 处理服务器请求错误时执行的内容
  public static void showFailWarinning(final Context context, final int errorCode) {
    ac.runOnUiThread(
        new Runnable() {
          public void run() {
            new WarningDialog(
                    ac,
                    Utility.getErrorInfo(context, errorCode),
                    R.mipmap.pop_icon_warn)
                .show();
          }
        });
  }

  // 处理服务器删除成功执行的内容
  public static void showSuccessDelete() {
    ac.runOnUiThread(
        new Runnable() {
          public void run() {
            new WarningDialog(
                    ac, ac.getString(R.string.success_delete), R.mipmap.pop_icon_warn)
                .show();
          }
        });
  }
}
