/*
 * Declares the HTTP endpoints the app calls through Retrofit: device binding, reminders, profile
 * updates, C100 parameters, live location and monitoring, voice messages, push history, app
 * updates, location records, reverse geocoding and fences. Each method's path placeholders are
 * filled from its @Path arguments, so every placeholder name must match its annotation exactly.
 * All but two methods return an RxJava 1 Observable that runs the request when subscribed;
 * updatePersonInfo and rxQueryDoctors return a Call that must be executed or enqueued. Two URLs
 * are declared twice, once returning the raw ResponseBody and once returning a KmResult-wrapped
 * model.
 */
package com.km.hm_cn_hm.retrofit;

import com.km.hm_cn_hm.javabean.C100Params;
import com.km.hm_cn_hm.javabean.RPushHistory;
import com.km.hm_cn_hm.model.AlarmInfo;
import com.km.hm_cn_hm.model.DeviceInfo;
import com.km.hm_cn_hm.model.KmResult;
import com.km.hm_cn_hm.model.ServerChatMessage;
import com.km.hm_cn_hm.model.UploadMessage;
import com.km.hm_cn_hm.model.User;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit builds the implementation of this interface at runtime, and relative paths here resolve
 * against the base URL of the Retrofit instance that creates it; paths ending in ?_type=json send
 * that query on every call.
 */
public interface ApiService {
	/**
	 * get /member/getbindDeviceWithWearersInfo/{account}
	 *
	 * @param account
	 * @return ResponseBody
	 */
	@GET("member/getbindDeviceWithWearersInfo/{account}?_type=json")
	Observable<ResponseBody> originGetBindDevices(@Path("account") String account);

	/**
	 * get /member/getbindDeviceWithWearersInfo/{account}
	 *
	 * @param account
	 * @return Observable
	 */
	@GET("member/getbindDeviceWithWearersInfo/{account}?_type=json")
	Observable<KmResult<List<DeviceInfo>>> getBindDevices(@Path("account") String account);

	/**
	 * get /member/remind/{imei} 查询提醒
	 *
	 * @param imei
	 * @return Observable<KmResult<List<AlarmInfo>>>
	 */
	@GET("member/remind/{imei}?_type=json")
	Observable<KmResult<List<AlarmInfo>>> getAlarmDate(@Path("imei") String imei);

	/**
	 * post /member/accountInfo/{account} 修改个人信息
	 *
	 * @param user user
	 * @return Call
	 */
	@POST("member/accountInfo/{account}?_type=json")
	Call<ResponseBody> updatePersonInfo(@Path("account") String account, @Body User user);

	/**
	 * get /member/getRegular/{imei}/{startIndex}/{endIndex}
	 *
	 * @param imei imei
	 * @param startIndex
	 * @param endIndex
	 * @return Observable getRegular
	 */
	@GET("member/getRegular/{imei}/{startIndex}/{endIndex}?_type=json")
	Observable<ResponseBody> getRegular(@Path("imei") String imei, @Path("startIndex") String startIndex,
										@Path("endIndex") String endIndex);

	/**
	 * 获取C100参数
	 * GET /member/deviceManager/c100/getParam/{imei}
	 *
	 * @param imei
	 * @return
	 * */
	@GET("member/deviceManager/c100/getParam/{imei}")
	Observable<ResponseBody> originGetC100Setting(@Path("imei") String imei);

	/**
	 * 获取C100参数
	 * GET /member/deviceManager/c100/getParam/{imei}
	 *
	 * @param imei
	 * @return
	 */
	@GET("member/deviceManager/c100/getParam/{imei}")
	Observable<KmResult<List<C100Params>>> getC100Setting(@Path("imei") String imei);

	/**
	 * 设置C100参数
	 * POST /member/deviceManager/c100/setParam/{imei}
	 * @param imei
	 * @return
	 */
	@POST("member/deviceManager/c100/setParam/{imei}")
	Observable<ResponseBody> setC100Setting(@Path("imei") String imei,@Body C100Params c100Params);

	/**
	 * 即时-实时定位
	 *
	 * @param account
	 * @param imei
	 * @return
	 */
	@GET("immediate/address/{account}/{imei}")
	Observable<ResponseBody> getLocation(@Path("account") String account, @Path("imei") String imei);

	/**
	 * 即时-实时监护
	 *
	 * @param account
	 * @param imei
	 * @return
	 */
	@GET("immediate/record/100/{account}/{imei}")
	Observable<ResponseBody> getRecordMonitor(@Path("account") String account, @Path("imei") String imei);

	/**
	 * Sends params as a form-encoded body, one field per map entry with the value's toString; a
	 * null key or value makes Retrofit throw when the request is built.
	 */
	@FormUrlEncoded
	@POST("PreTreatment/QueryDoctors")
	Call<ResponseBody> rxQueryDoctors(@FieldMap Map<String, Object> params);

	/***
	 * 获取语音消息列表
	 */
	@GET("voice/getVoiceList/{account}/{imei}/{timestamp}")
	Observable<KmResult<List<ServerChatMessage>>> getVoiceList(@Path("account") String account,@Path("imei") String serialNumber,
															   @Path("timestamp") long timestamp
	);

	/**
	 * The UploadMessage becomes the request body through the converter registered on the Retrofit
	 * instance; the response comes back as an unparsed ResponseBody.
	 */
	@POST("voice/upload")
	Observable<ResponseBody> rxUploadVoiceMsg(@Body UploadMessage uploadMessage);

	/**
	 * 删除提醒
	 * @param imei
	 * @param steam
	 * @param stype
	 * @return
	 */
	@GET("member/removeRemind/t9/{imei}/{steam}/{stype}")
	Observable<ResponseBody> deleteAlarm(@Path("imei") String imei,@Path("steam") String steam,@Path("stype") String stype);

	/**
	 * 获取推送历史记录
	 * @param account
	 * @param index
	 * @param count
	 * @return
	 */
	@GET("member/push/history/{account}/{tocken}/{index}/{count}?_type=json")
	Observable<KmResult<List<RPushHistory>>> getPushHistory(@Path("account")String account, @Path("tocken")String tocket, @Path("index") int index, @Path("count") int count);

	//更新版本
	@Streaming
	@GET
	Observable<ResponseBody> update(@Url String url);

	// ---- 手表位置（AMapLocation、MapEnclosureActy）：各类定位记录与 getRegular 同样分页（新的在前，第 startIndex 条起、endIndex 条前），
	// ---- 逆地理编码（点 -> 地址），安全区域（电子围栏）
	@GET("member/getEMG/{imei}/{startIndex}/{endIndex}?_type=json")
	Observable<ResponseBody> getEMG(@Path("imei") String imei, @Path("startIndex") String startIndex,
									@Path("endIndex") String endIndex);

	/**
	 * Same paging as getEMG, for check records: the indexes go into the path as strings, e.g. "0"
	 * and "10" request member/getCheck/{imei}/0/10.
	 */
	@GET("member/getCheck/{imei}/{startIndex}/{endIndex}?_type=json")
	Observable<ResponseBody> getCheck(@Path("imei") String imei, @Path("startIndex") String startIndex,
									  @Path("endIndex") String endIndex);

	/**
	 * Fall records, with the same startIndex and endIndex paging as getEMG and getCheck.
	 */
	@GET("member/getFall/{imei}/{startIndex}/{endIndex}?_type=json")
	Observable<ResponseBody> getFall(@Path("imei") String imei, @Path("startIndex") String startIndex,
									 @Path("endIndex") String endIndex);

	/**
	 * Latitude and longitude are passed as strings, so their text format reaches the server as
	 * written, apart from path encoding.
	 */
	@GET("member/regeocode/{lat}/{lng}?_type=json")
	Observable<ResponseBody> regeocode(@Path("lat") String lat, @Path("lng") String lng);

	/**
	 * Reads one device's fence; setFence below writes to the same path with POST.
	 */
	@GET("member/fence/{imei}?_type=json")
	Observable<ResponseBody> getFence(@Path("imei") String imei);

	/** body: lat, lng, radius（米） */
	@POST("member/fence/{imei}?_type=json")
	Observable<ResponseBody> setFence(@Path("imei") String imei, @Body Map<String, Object> fence);
}
