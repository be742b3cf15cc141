/*
 * Lazily creates one shared SDKManager behind SdkInterface, using double-checked locking on a
 * volatile field so concurrent first calls build only one.
 */
package com.zallaro.login.sdk;

public class WLYYSDK {
    private static volatile SdkInterface wlyyinstance = null;

    public static SdkInterface getInstance() {
        if (wlyyinstance == null) {
            synchronized (SdkInterface.class) {
                if (wlyyinstance == null) {
                    wlyyinstance = new SDKManager();
                }
            }
        }
        return wlyyinstance;
    }
}
