/*
 * Raw-typed HashMap for request parameters; put just delegates to HashMap.
 */
package com.km.hm_cn_hm.retrofit;

import java.util.HashMap;

/**
 * 请求参数集合
 */
public class RequestParams extends HashMap {

	@Override
	public Object put(Object key, Object value) {
		return super.put(key, value);
	}

}
