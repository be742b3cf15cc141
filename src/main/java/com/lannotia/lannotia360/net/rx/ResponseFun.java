/*
 * Rx function that validates a BaseResponseBean. BaseResponseBean.checkResultCode runs first, then
 * a response whose isSuccess is false becomes a ResponseException carrying the result message, and
 * a successful one passes through unchanged.
 */
package com.lannotia.lannotia360.net.rx;

import com.lannotia.lannotia360.net.BaseResponseBean;
import com.lannotia.lannotia360.net.exception.ResponseException;

import io.reactivex.functions.Function;

public class ResponseFun<T> implements Function<BaseResponseBean<T>, BaseResponseBean<T>> {

    @Override
    public BaseResponseBean<T> apply(BaseResponseBean<T> response) throws Exception {
        BaseResponseBean.checkResultCode(response);
        if (!response.isSuccess()){
            throw new ResponseException(response.getResultMessage());
        }
        return response;
    }
}
