/*
 * Requests the IM login configuration: posts to im/config with no extra fields, parsing data as
 * IMConfig.
 */
package com.zallaro.core.net.event;

import com.zallaro.core.net.HttpEvent;
import com.zallaro.core.net.HttpListener;
import com.zallaro.core.net.bean.IMConfig;

/**
 * 取当前用户的 IM 登录配置
 */
public class HttpIMConfig extends HttpEvent<IMConfig> {
    public HttpIMConfig(HttpListener<IMConfig> listener) {
        super("im/config", IMConfig.class, listener);
    }
}
