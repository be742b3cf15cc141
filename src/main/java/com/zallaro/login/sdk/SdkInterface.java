/*
 * Two ways to start a consultation, with only a context or with identity details, both reporting
 * through the callback.
 */
package com.zallaro.login.sdk;

import android.content.Context;

public interface SdkInterface {
    void startConsult(Context context, SdkCallBack sdkCallBack);

    void startConsult(Context context, String number, String name, String mobile, String idNumber, String headUrl, String orgId, SdkCallBack sdkCallBack);
}
