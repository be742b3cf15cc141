/*
 * Links ChatPresenter and ChatInput to the chat screen: the presenter reports messages and send
 * failures, the input bar asks to send.
 */
package com.zallaro.imchat.presenter;

import com.tencent.TIMMessage;

import java.util.List;

/**
 * 聊天界面
 */
public interface ChatView {

    /** 发送成功的一条消息 */
    void showMessage(TIMMessage message);

    /** 更早的一页消息，从旧到新 */
    void showMessage(List<TIMMessage> messages);

    void onSendMessageFail(int code, String desc);

    void sendText();

    void sendImage();
}
