package com.km.hm_cn_hm.acty;

import android.os.Handler;
import android.os.Message;

class AMapLocation$1 extends Handler {
    final AMapLocation outer;

    AMapLocation$1(AMapLocation outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.obj.equals(AMapLocation.imei)) {
            this.outer.toRefresh();
            AMapLocation.handler.removeMessages(msg.what, msg.obj);
        }

        super.handleMessage(msg);
    }
}
