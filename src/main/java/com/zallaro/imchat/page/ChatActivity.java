/*
 * Chat screen with one peer, whose identifier comes in the intent extra set by navToChat. onCreate
 * wires input bar, list and ChatPresenter, then asks for the newest page; the presenter answers
 * through the two showMessage methods, which keep messageList and the adapter in step. Images go
 * picker, then preview, then are sent.
 */
package com.zallaro.imchat.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lannotia.lannotia360.utils.BitmapUtils;
import com.tencent.TIMMessage;
import com.zallaro.imchat.R;
import com.zallaro.imchat.adapters.ChatAdapter;
import com.zallaro.imchat.message.Message;
import com.zallaro.imchat.presenter.ChatPresenter;
import com.zallaro.imchat.presenter.ChatView;
import com.zallaro.imchat.view.ChatInput;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 和医生聊天
 */
public class ChatActivity extends Activity implements ChatView, AdapterView.OnItemClickListener {

    private static final String IDENTIFY = "identify";
    /**
     * Request codes that tell the picker's result from the preview's in onActivityResult.
     */
    private static final int IMAGE_STORE = 200;
    private static final int IMAGE_PREVIEW = 400;

    ChatInput input;
    ChatPresenter presenter;
    /**
     * Oldest message first; the adapter reads this same list, and LoadOlderScrollListener pages
     * back from its first entry.
     */
    List<Message> messageList = new ArrayList<>();
    private ChatAdapter mAdapter;
    private ListView mListView;

    public static void navToChat(Context context, String identify) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(IDENTIFY, identify);
        // A context that is not an activity, such as the application, needs a new task to start
        // one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String identify = getIntent().getStringExtra(IDENTIFY);
        ((TextView) findViewById(R.id.chat_title)).setText(identify);
        input = (ChatInput) findViewById(R.id.input_panel);
        input.setChatView(this);
        mAdapter = new ChatAdapter(this, messageList);
        mListView = (ListView) findViewById(R.id.list);
        mListView.setAdapter(mAdapter);
        mListView.setOnTouchListener(new HideInputTouchListener(this));
        mListView.setOnScrollListener(new LoadOlderScrollListener(this));
        mListView.setOnItemClickListener(this);
        presenter = new ChatPresenter(this, identify);
        // null asks for the newest page; it reaches showMessage(List) while messageList is empty,
        // so the list scrolls to the bottom.
        presenter.getMessage(null);
    }

    @Override
    public void showMessage(TIMMessage message) {
        // A sent message is the newest, so it goes at the end and is selected: with 5 shown it
        // lands at index 5.
        messageList.add(new Message(message));
        mAdapter.notifyDataSetChanged();
        mListView.setSelection(messageList.size() - 1);
    }

    @Override
    public void showMessage(List<TIMMessage> messages) {
        // Read before inserting: an empty list means this is the first page.
        boolean first = messageList.isEmpty();
        List<Message> older = new ArrayList<>();
        for (TIMMessage message : messages) {
            older.add(new Message(message));
        }
        messageList.addAll(0, older);
        mAdapter.notifyDataSetChanged();
        // First page: select the newest message. Older page: select the message that was on top
        // before, so the view stays put; 20 older ones above 20 shown select index 20.
        mListView.setSelection(first ? messageList.size() - 1 : older.size());
    }

    @Override
    public void onSendMessageFail(int code, String desc) {
        Toast.makeText(this, "发送失败：" + desc, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendText() {
        // Trimmed, so blank input sends nothing and the field is left as it is.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        presenter.sendMessage(TIMMessage.text(text));
        input.setText("");
    }

    @Override
    public void sendImage() {
        // One image from storage, no camera; its path comes back under IMAGE_STORE.
        MultiImageSelector.create(this).showCamera(false).count(1).multi().start(this, IMAGE_STORE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == IMAGE_STORE) {
            ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            if (paths != null && !paths.isEmpty()) {
                Intent preview = new Intent(this, ImagePreviewActivity.class);
                preview.putExtra("path", paths.get(0));
                startActivityForResult(preview, IMAGE_PREVIEW);
            }
        } else if (requestCode == IMAGE_PREVIEW) {
            String path = data.getStringExtra("path");
            // Unless the preview returns isOri as true, the path from
            // BitmapUtils.compressImageUpload is sent instead of the picked one.
            if (!data.getBooleanExtra("isOri", false)) {
                path = BitmapUtils.compressImageUpload(path);
            }
            presenter.sendMessage(TIMMessage.image(path));
        }
    }

    /**
     * 点图片看大图，点网址打开网页
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Message message = messageList.get(position);
        if (message.isImage()) {
            Intent intent = new Intent(this, ImageViewActivity.class);
            intent.putExtra(ImageViewActivity.FILENAME, message.getContent());
            startActivity(intent);
        } else if (message.getContent().startsWith("http://") || message.getContent().startsWith("https://")) {
            WebViewActivity.navToWeb(this, message.getContent());
        }
    }

    /**
     * Closes the keyboard and the more panel on a press on the list, and returns false so the list
     * still scrolls and gets item clicks.
     */
    static class HideInputTouchListener implements View.OnTouchListener {
        final ChatActivity activity;

        HideInputTouchListener(ChatActivity activity) {
            this.activity = activity;
        }

        public boolean onTouch(View view, MotionEvent event) {
            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.activity.input.setInputMode(ChatInput.InputMode.NONE);
                default:
                    return false;
            }
        }
    }

    static class LoadOlderScrollListener implements AbsListView.OnScrollListener {
        private int firstItem;
        final ChatActivity activity;

        LoadOlderScrollListener(ChatActivity activity) {
            this.activity = activity;
        }

        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Each stop at the top asks for one more page before the current oldest message;
            // showMessage(List) then selects the old first row, so the list is no longer at the
            // top.
            if(scrollState == SCROLL_STATE_IDLE && this.firstItem == 0) {
                this.activity.presenter.getMessage(this.activity.messageList.size()>0?this.activity.messageList.get(0).getMessage():null);
            }

        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            this.firstItem = firstVisibleItem;
        }
    }
}
