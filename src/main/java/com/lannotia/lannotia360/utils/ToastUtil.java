/*
 * Shows short toasts through the application context so that no activity is held; the one-argument
 * form uses the application instance.
 */
package com.lannotia.lannotia360.utils;

import android.content.Context;
import android.widget.Toast;

import com.lannotia.lannotia360.KM360Application;

public class ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(String msg) {
        show(KM360Application.getInstance(), msg);
    }
}
