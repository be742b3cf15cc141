/* Stand-in for the Tencent IM SDK's callback (com.tencent.TIMCallBack of the old IM SDK, which no registry serves). */
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
