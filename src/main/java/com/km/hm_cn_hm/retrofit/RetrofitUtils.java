/*
 * Static entry point returning the ApiService held by RetrofitMethods.
 */
package com.km.hm_cn_hm.retrofit;

/**
 * Retrofit 工具类
 */
public class RetrofitUtils {

	public static ApiService getApiService() {
		return RetrofitMethods.getApiService();
	}
}
