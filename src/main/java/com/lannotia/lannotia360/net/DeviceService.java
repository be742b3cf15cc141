package com.lannotia.lannotia360.net;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 手表设备平台的接口
 */
public interface DeviceService {

    /** 用康美360的账号注册（已有则更新密码）设备平台的账号：JSON {appId, secret, timeStamp, nonce, account, passWord, realName, gender, email, token} */
    @POST("member/regist360Member")
    Observable<BaseDeviceBean> regist360Member(@Body RequestBody member);
}
