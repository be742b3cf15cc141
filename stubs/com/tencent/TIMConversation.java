/* Stand-in for the Tencent IM SDK's one-to-one conversation (which no registry serves): the replacement server keeps its messages. */
package com.tencent;

import android.util.Base64;

import org.json.JSONArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final String mPeer;

    TIMConversation(String peer) {
        mPeer = peer;
    }

    /** Sends a message; a picture is uploaded from its local path. The sent message comes back from the server. */
    public void sendMessage(TIMMessage message, final TIMValueCallBack<TIMMessage> callBack) {
        String content = message.getContent();
        if (TIMMessage.IMAGE.equals(message.getType())) {
            // The picture is read whole into memory and sent to the server as Base64 text in the
            // form, and any failure ends in error 6005; the IM SDK sends pictures through its own
            // image upload instead.
            try (InputStream in = new FileInputStream(new File(content))) {
                byte[] bytes = new byte[(int) new File(content).length()];
                int read = 0;
                while (read < bytes.length) {
                    read += in.read(bytes, read, bytes.length - read);
                }
                content = Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (Exception e) {
                callBack.onError(6005, "图片读取失败");
                return;
            }
        }
        TIMManager.getInstance().request("im/send", new String[]{"peer", mPeer, "type", message.getType(), "content", content},
                new TIMManager.Reply() {
                    @Override
                    public void onReply(org.json.JSONObject reply) throws Exception {
                        callBack.onSuccess(TIMMessage.fromJson(reply.getJSONObject("data")));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError(code, desc);
                    }
                });
    }

    /** The count messages before lastMsg (the newest ones when lastMsg is null), oldest first. */
    public void getMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        TIMManager.getInstance().request("im/messages", new String[]{"peer", mPeer, "count", String.valueOf(count),
                "before", lastMsg == null ? "" : String.valueOf(lastMsg.getSeq())}, new TIMManager.Reply() {
            @Override
            public void onReply(org.json.JSONObject reply) throws Exception {
                JSONArray data = reply.getJSONArray("data");
                List<TIMMessage> messages = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    messages.add(TIMMessage.fromJson(data.getJSONObject(i)));
                }
                callBack.onSuccess(messages);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }
        });
    }
}
