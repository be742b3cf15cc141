/*
 * Finds a resource id by type and name in the context's own package; 0 means no match.
 */
package com.zallaro.core.util;

import android.content.Context;

/**
 * 按类型和名称查找应用包内的资源id
 */
public class MResource {

    public static int getIdByName(Context context, String className, String name) {
        return context.getResources().getIdentifier(name, className, context.getPackageName());
    }
}
