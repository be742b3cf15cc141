/*
 * Declares the main health API for Retrofit. Each method maps to one relative path under the
 * KM360_API base set in NetApiGeneratorFactory, and returns an Observable that sends the request
 * when subscribed. @FormUrlEncoded methods send their @Field values as a form body, and @GET
 * methods put @Query values in the URL. Retrofit leaves out any field or query whose value is
 * null, which is how updateHealthData skips fields. Most replies come wrapped in BaseResponseBean,
 * but getHealthReport returns Health3sReportBean directly. uploadHead needs a MultipartBody.Part
 * that carries its own form-data name. postFoodDetail sends its RequestBody unchanged, with the
 * content type the caller gave it.
 */
package com.lannotia.lannotia360.net;

import com.lannotia.lannotia360.bean.CalorieBean;
import com.lannotia.lannotia360.bean.DiseaseDetail;
import com.lannotia.lannotia360.bean.FoodDetailListBean;
import com.lannotia.lannotia360.bean.FoodListBean;
import com.lannotia.lannotia360.bean.Health3sReportBean;
import com.lannotia.lannotia360.bean.HealthDataBean;
import com.lannotia.lannotia360.bean.MessageBean;
import com.lannotia.lannotia360.bean.UpdateBean;
import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.bean.UserInfo;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 康美360 接口
 */
public interface NetApiCenter {

    /** 密码登录 */
    @FormUrlEncoded
    @POST("login")
    Observable<BaseResponseBean<UserInfo>> login(@Field("PhoneNumber") String phoneNumber, @Field("Password") String password);

    /** 发送短信验证码 */
    @FormUrlEncoded
    @POST("getCode")
    Observable<BaseResponseBean<BaseResponseBean>> getCode(@Field("PhoneNumber") String phoneNumber);

    /** 验证码登录 */
    @FormUrlEncoded
    @POST("loginByCode")
    Observable<BaseResponseBean<UserInfo>> loginByCode(@Field("PhoneNumber") String phoneNumber, @Field("Code") String code);

    /**
     * Only network and non-2xx HTTP failures reach onError; a 2xx reply with a non-zero ResultCode
     * still arrives in onNext, so callers check isSuccess() before using the UserData payload.
     */
    @GET("getUserInfo")
    Observable<BaseResponseBean<UserData>> getUserInfo();

    /**
     * All three passwords go out as given; nothing here checks that NewPassword equals
     * ConfirmPassword, so that check is left to the caller or the server.
     */
    @FormUrlEncoded
    @POST("modifyPwd")
    Observable<BaseResponseBean<BaseResponseBean>> modifyPwd(@Field("OldPassword") String oldPassword,
                                                             @Field("NewPassword") String newPassword,
                                                             @Field("ConfirmPassword") String confirmPassword);

    /**
     * Height and Weight are sent through BigDecimal.toString(), so a value with scale 2 such as
     * 170.50 goes as "170.50". Any null argument, such as an unset photo path, is dropped from the
     * form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("editUserInfo")
    Observable<BaseResponseBean<BaseResponseBean>> editUserInfo(@Field("ID") String id, @Field("UserName") String userName,
                                                                @Field("PhotoPath") String photoPath, @Field("Sex") String sex,
                                                                @Field("PhoneNumber") String phoneNumber, @Field("Birthday") String birthday,
                                                                @Field("Height") BigDecimal height, @Field("Weight") BigDecimal weight);

    /** 上传头像，返回头像地址 */
    @Multipart
    @POST("uploadHead")
    Observable<BaseResponseBean<String>> uploadHead(@Part MultipartBody.Part image);

    /** 疾病百科 */
    @GET("getDiseaseDetails")
    Observable<BaseResponseBean<DiseaseDetail>> getDiseaseDetails(@Query("id") String id);

    /** 健康3秒钟：某一天（yyyy-M-d）的健康数据 */
    @GET("getHealthData")
    Observable<BaseResponseBean<HealthDataBean>> getHealthData(@Query("date") String date);

    /** 健康3秒钟：保存某一天的健康数据，空字段不修改，返回保存后的数据 */
    @FormUrlEncoded
    @POST("updateHealthData")
    Observable<BaseResponseBean<HealthDataBean>> updateHealthData(@Field("DataDate") String date, @Field("DrinkingWater") String drinkingWater,
                                                                  @Field("WalkingDistance") String walkingDistance,
                                                                  @Field("CaloriesConsume") String caloriesConsume,
                                                                  @Field("WalkSteps") String walkSteps, @Field("SleepHours") String sleepHours,
                                                                  @Field("BedTime") String bedTime, @Field("GetUpTime") String getUpTime,
                                                                  @Field("Mood") String mood);

    /** 统计：0 日、1 周、2 月；Data 为 {DietData, DrinkData, StepsData, SleepData}，各为 {横轴标签: 数值} */
    @GET("getStatistics")
    Observable<BaseResponseBean<Object>> getStatistics(@Query("type") String type);

    /** 拍照识别食物的热量：图片为 base64 */
    @FormUrlEncoded
    @POST("getPicCalories")
    Observable<BaseResponseBean<CalorieBean>> getPicCalories(@Field("image") String imageBase64);

    /** 按名称查食物热量，分页（pageIndex 从 0 开始）；没有匹配时返回推荐食物并在 ResultMessage 中说明 */
    @GET("getFoosCalor")
    Observable<BaseResponseBean<List<FoodListBean.DataEntity>>> getFoosCalor(@Query("name") String name,
                                                                             @Query("pageIndex") String pageIndex,
                                                                             @Query("pageSize") String pageSize);

    /** 输入时的联想搜索：第一页匹配的食物 */
    @GET("getFoodSearch")
    Observable<BaseResponseBean<List<FoodListBean.DataEntity>>> getFoodSearch(@Query("key") String key);

    /** 添加饮食记录：JSON FoodDietBean */
    @POST("postFoodDetail")
    Observable<BaseResponseBean<BaseResponseBean>> postFoodDetail(@Body RequestBody foodDiet);

    /** 某一天（yyyy-MM-dd）的饮食记录 */
    @GET("getDitetDetails")
    Observable<BaseResponseBean<List<FoodDetailListBean>>> getDitetDetails(@Query("date") String date);

    /** 某一天（yyyy-MM-dd）摄入的热量（CaloriesIntake） */
    @GET("getCurrentdayCalories")
    Observable<BaseResponseBean<HealthDataBean>> getCurrentdayCalories(@Query("date") String date);

    /** 删除一条饮食记录 */
    @FormUrlEncoded
    @POST("removeDietDetails")
    Observable<BaseResponseBean<BaseResponseBean>> removeDietDetails(@Field("ID") String id);

    /** 健康评估报告：按当天的饮食、饮水、睡眠、步数、心情和用户的身高体重评估 */
    @FormUrlEncoded
    @POST("getHealthReport")
    Observable<Health3sReportBean> getHealthReport(@Field("DataDate") String date, @Field("CaloriesIntake") String caloriesIntake,
                                                   @Field("DrinkingWater") String drinkingWater, @Field("SleepHours") String sleepHours,
                                                   @Field("WalkSteps") String walkSteps, @Field("Mood") String mood);

    /** 版本更新：账号类型、设备类型（Android）和当前版本号，返回最新版本、是否强制更新、更新说明和安装包地址 */
    @GET("updateApp")
    Observable<BaseResponseBean<UpdateBean>> updateApp(@Query("AccountType") String accountType, @Query("Equipment") String equipment,
                                                       @Query("VersionName") String versionName);

    /** 消息中心：type 0 为全部，pageNum 从 1 开始 */
    @GET("getMessage")
    Observable<BaseResponseBean<List<MessageBean>>> getMessage(@Query("Type") int type, @Query("PageNum") int pageNum,
                                                              @Query("PageSize") int pageSize);

    /** 删除消息：ids 以逗号分隔 */
    @FormUrlEncoded
    @POST("delMessage")
    Observable<BaseResponseBean<BaseResponseBean>> delMessage(@Field("IDs") String ids);
}
