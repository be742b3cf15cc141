/*
 * Rx map step that unwraps a BaseResponseBean to its data field without checking the result;
 * ResponseFun does that check.
 */
package com.lannotia.lannotia360.net.rx;

import com.lannotia.lannotia360.net.BaseResponseBean;

import io.reactivex.functions.Function;

public class ResponseFilterFun<T> implements Function<BaseResponseBean<T>, T> {
    @Override
    public T apply(BaseResponseBean<T> tBaseResponseBean) throws Exception {
        return tBaseResponseBean.data;
    }
}
