/* Stand-in for the Tencent IM SDK's callback with a value (which no registry serves). */
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T data);
}
