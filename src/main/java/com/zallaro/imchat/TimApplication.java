/*
 * Logs in to the IM service with the identifier and signature held by BaseApplication, reporting
 * to the callback; set the configuration before calling.
 */
package com.zallaro.imchat;

import com.tencent.TIMCallBack;
import com.tencent.TIMManager;
import com.zallaro.core.base.BaseApplication;
import com.zallaro.core.net.bean.IMConfig;

/**
 * IM 登录
 */
public class TimApplication {

    public static void loginTimchat(TIMCallBack callBack) {
        IMConfig config = BaseApplication.instance.getIMConfig();
        TIMManager.getInstance().login(config.getIdentifier(), config.getUserSig(), callBack);
    }
}
