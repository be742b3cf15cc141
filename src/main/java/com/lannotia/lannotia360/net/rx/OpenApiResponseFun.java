/*
 * Rx function that passes an open-API envelope through unchanged when IsSuccess is set, and
 * otherwise throws OpenApiResponseException with ReturnMessage, turning a server failure into a
 * stream error.
 */
package com.lannotia.lannotia360.net.rx;

import com.lannotia.lannotia360.net.BaseOpenApiBean;
import com.lannotia.lannotia360.net.exception.OpenApiResponseException;

import io.reactivex.functions.Function;

public class OpenApiResponseFun<T> implements Function<BaseOpenApiBean<T>, BaseOpenApiBean<T>> {

	@Override
	public BaseOpenApiBean<T> apply( BaseOpenApiBean<T> response ) throws Exception {
		if (!response.IsSuccess){
			throw new OpenApiResponseException(response.ReturnMessage);
		}
		return response;
	}
}
