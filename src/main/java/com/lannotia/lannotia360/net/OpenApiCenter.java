package com.lannotia.lannotia360.net;

import com.lannotia.lannotia360.bean.Illness;
import com.lannotia.lannotia360.bean.Province;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 康美360 开放接口
 */
public interface OpenApiCenter {

    /** 一个省份患病最多的疾病 */
    @GET("getIllnessList")
    Observable<BaseOpenApiBean<List<Illness>>> getIllnesList(@Query("sex") String sex, @Query("provinceId") String provinceId,
                                                            @Query("key") String key, @Query("ts") String ts,
                                                            @Query("sign") String sign);

    /** 一种疾病按省份排序 */
    @GET("getProvinceList")
    Observable<BaseOpenApiBean<List<Province>>> getProviceList(@Query("sex") String sex, @Query("illnessCode") String illnessCode,
                                                              @Query("key") String key, @Query("ts") String ts,
                                                              @Query("sign") String sign);
}
