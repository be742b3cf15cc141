package com.zallaro.imchat.page;

import android.view.MotionEvent;
import android.view.View;

import com.zallaro.imchat.view.ChatInput;

class ChatActivity$1 implements View.OnTouchListener {
    final ChatActivity activity;

    ChatActivity$1(ChatActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()) {
            case 0:
                this.activity.input.setInputMode(ChatInput.InputMode.NONE);
            default:
                return false;
        }
    }
}
