/*
 * Rx map step that unwraps an open-API envelope to its data field; it makes no success check
 * itself, which OpenApiResponseFun performs.
 */
package com.lannotia.lannotia360.net.rx;

import com.lannotia.lannotia360.net.BaseOpenApiBean;

import io.reactivex.functions.Function;

public class OpenApiResponseFilterFun<T> implements Function<BaseOpenApiBean<T>, T> {
	@Override
	public T apply( BaseOpenApiBean<T> baseOpenApiBean ) throws Exception {
		return baseOpenApiBean.data;
	}
}
