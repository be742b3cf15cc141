/*
 * Talks to the IM conversation with one peer, fetched once by identifier in the constructor;
 * getMessage pages history backwards and sendMessage sends, both answering the ChatView from the
 * SDK's callbacks.
 */
package com.zallaro.imchat.presenter;

import com.tencent.TIMConversation;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.List;

/**
 * 和一个用户的会话：发消息，取更早的消息
 */
public class ChatPresenter {

    /**
     * Messages per page of history.
     */
    private static final int PAGE_SIZE = 20;

    private final ChatView mView;
    private final TIMConversation mConversation;

    public ChatPresenter(ChatView view, String identify) {
        mView = view;
        mConversation = TIMManager.getInstance().getConversation(identify);
    }

    /**
     * 取 message 之前的一页消息；message 为 null 时取最新的一页
     */
    public void getMessage(TIMMessage message) {
        mConversation.getMessage(PAGE_SIZE, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                // The page goes to the list overload, which puts it above what is shown.
                mView.showMessage(messages);
            }
        });
    }

    public void sendMessage(TIMMessage message) {
        mConversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                mView.onSendMessageFail(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                // Shown only after the SDK confirms it, through the single overload that appends
                // and scrolls to it.
                mView.showMessage(sent);
            }
        });
    }
}
