package com.km.hm_cn_hm.acty;

import android.os.Handler;
import android.os.Message;

class AlarmListActyClosure extends Handler {
    final AlarmListActy owner;

    AlarmListActyClosure(AlarmListActy owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.onRefresh();
                AlarmListActy.handler.removeMessages(msg.what, msg.obj);
                break;
        }
        super.handleMessage(msg);
    }
}
