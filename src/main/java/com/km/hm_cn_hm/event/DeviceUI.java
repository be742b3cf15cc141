/*
 * Wraps one KM360OpenApiBean, reachable through the public field or the getter and setter, so it
 * travels as a single object.
 */
package com.km.hm_cn_hm.event;

import com.km.hm_cn_hm.model.KM360OpenApiBean;

public class DeviceUI {
    public KM360OpenApiBean bean;


    public DeviceUI(KM360OpenApiBean bean){
        this.bean=bean;
    }

    public KM360OpenApiBean getBean() {
        return bean;
    }

    public void setBean(KM360OpenApiBean bean) {
        this.bean = bean;
    }
}
