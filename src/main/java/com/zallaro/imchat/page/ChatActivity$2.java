package com.zallaro.imchat.page;

import android.widget.AbsListView;

import com.zallaro.imchat.message.Message;

class ChatActivity$2 implements AbsListView.OnScrollListener {
    private int firstItem;
    final ChatActivity activity;

    ChatActivity$2(ChatActivity activity) {
        this.activity = activity;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == 0 && this.firstItem == 0) {
            this.activity.presenter.getMessage(this.activity.messageList.size()>0?((Message)this.activity.messageList.get(0)).getMessage():null);
        }

    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstItem = firstVisibleItem;
    }
}
