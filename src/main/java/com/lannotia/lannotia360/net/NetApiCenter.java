package com.lannotia.lannotia360.net;

import com.lannotia.lannotia360.bean.UserData;
import com.lannotia.lannotia360.bean.UserInfo;

import java.math.BigDecimal;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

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

    @GET("getUserInfo")
    Observable<BaseResponseBean<UserData>> getUserInfo();

    @FormUrlEncoded
    @POST("modifyPwd")
    Observable<BaseResponseBean<BaseResponseBean>> modifyPwd(@Field("OldPassword") String oldPassword,
                                                             @Field("NewPassword") String newPassword,
                                                             @Field("ConfirmPassword") String confirmPassword);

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
}
