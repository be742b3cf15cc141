/*
 * Exercises the chat screen against the stub server once signed in. setUp runs
 * WLYYSDK.startConsult for a fixed number and waits for its success callback, so each test has an
 * IM account whose identifier is ME. Messages are placed on the server with sendIm. open then
 * starts ChatActivity from the intent navToChat records and waits until messageList reaches an
 * exact count. The tests cover sending text, the more-panel, paging older history on scroll,
 * picking, previewing and sending a picture, and opening a link in a web page.
 */
package com.zallaro.imchat.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.lannotia.lannotia360.TestServer;
import com.zallaro.imchat.R;
import com.zallaro.login.sdk.SdkCallBack;
import com.zallaro.login.sdk.WLYYSDK;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * The identifier WLYYSDKTest shows startConsult assigning for this number; messages addressed
     * to it land in the conversations under test.
     */
    private static final String ME = "km360_13800138000";

    private StubServer mServer;
    /**
     * Set only by the success callback; setUp waits on it.
     */
    private boolean mSignedIn;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        WLYYSDK.getInstance().startConsult(RuntimeEnvironment.getApplication(), "13800138000", "", "", "", "", "",
                new SdkCallBack() {
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onSuccess() {
                        mSignedIn = true;
                    }
                });
        TestServer.await(() -> mSignedIn);
    }

    /**
     * navToChat starts the activity on the application. The recorded intent is built into a real
     * ChatActivity, and setup() takes it through create, start and resume. expected must be the
     * exact final count, since the wait checks equality: for example, 25 stored messages with
     * expected 25 would never match a first page of 20.
     */
    private ChatActivity open(String doctor, int expected) throws Exception {
        ChatActivity.navToChat(RuntimeEnvironment.getApplication(), doctor);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestServer.await(() -> chat.messageList.size() == expected);
        return chat;
    }

    private static void click(View view) throws Exception {
        view.performClick();
        TestServer.await(() -> true);
    }

    @Test
    public void chatShowsTheConversationAndSendsText() throws Exception {
        mServer.sendIm("doctor_1", ME, "text", "您好，哪里不舒服？");
        ChatActivity chat = open("doctor_1", 1);
        // A message from the doctor is not marked as the user's own.
        assertFalse(chat.messageList.get(0).isSelf());

        ((EditText) chat.findViewById(R.id.input)).setText("头疼");
        click(chat.findViewById(R.id.btn_send));
        TestServer.await(() -> chat.messageList.size() == 2);
        assertTrue(chat.messageList.get(1).isSelf());
        assertEquals("头疼", chat.messageList.get(1).getContent());
        // what was sent is what the conversation now holds
        assertEquals("头疼", open("doctor_1", 2).messageList.get(1).getContent());

        click(chat.findViewById(R.id.btn_more));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.morePanel).getVisibility());
        // Down-time and event time are both now, and the point (1,1) lies inside the list; a
        // touch-down there must hide the open more-panel.
        long now = SystemClock.uptimeMillis();
        chat.findViewById(R.id.list).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, chat.findViewById(R.id.morePanel).getVisibility());
    }

    @Test
    public void olderMessagesLoadOnlyAtTheTopWhenIdle() throws Exception {
        // 25 messages is more than one page, so opening shows only the newest 20.
        for (int i = 1; i <= 25; i++) {
            mServer.sendIm("doctor_1", ME, "text", "消息" + i);
        }
        ChatActivity chat = open("doctor_1", 20);
        ListView list = (ListView) chat.findViewById(R.id.list);
        AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();

        // First visible item 3 of 20 is not the top, so going idle must fetch nothing.
        scroll.onScroll(list, 3, 10, 20);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Gives a wrongly started fetch 300 ms to show up before the count is checked again.
        Thread.sleep(300);
        TestServer.await(() -> true);
        assertEquals(20, chat.messageList.size());

        // First visible item 0 is the top; going idle there fetches the 5 older messages, giving
        // 25 with the oldest first.
        scroll.onScroll(list, 0, 10, 20);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestServer.await(() -> chat.messageList.size() == 25);
        assertEquals("消息1", chat.messageList.get(0).getContent());

        // an empty conversation asks again from the newest
        ChatActivity empty = open("doctor_2", 0);
        mServer.sendIm("doctor_2", ME, "text", "新消息");
        ListView emptyList = (ListView) empty.findViewById(R.id.list);
        // All zeros: an empty list at the top. The fetch must start from the newest and so find
        // the message sent after opening.
        shadowOf(emptyList).getOnScrollListener().onScroll(emptyList, 0, 0, 0);
        shadowOf(emptyList).getOnScrollListener().onScrollStateChanged(emptyList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        TestServer.await(() -> empty.messageList.size() == 1);
    }

    @Test
    public void pictureIsPreviewedSentAndViewed() throws Exception {
        ChatActivity chat = open("doctor_1", 0);
        ShadowActivity shadowChat = shadowOf(chat);
        click(chat.findViewById(R.id.btn_more));
        click(chat.findViewById(R.id.btn_image));
        Intent selector = shadowChat.getNextStartedActivityForResult().intent;
        File photo = new File(chat.getCacheDir(), "photo.jpg");
        // A real 40x30 JPEG in the cache directory, so preview and upload have an actual file to
        // read.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // Answers the picker as the multi-image selector would, with a list holding the one chosen
        // path.
        shadowChat.receiveResult(selector, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, chosen));

        // A chosen picture opens the preview for a result instead of being sent at once.
        Intent previewIntent = shadowChat.getNextStartedActivityForResult().intent;
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, previewIntent).setup().get();
        // Checking the original-size box comes back as isOri=true in the preview's result.
        preview.isOri.setChecked(true);
        click(preview.findViewById(R.id.btn_send));
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        Intent result = shadowOf(preview).getResultIntent();
        assertEquals(photo.getPath(), result.getStringExtra("path"));
        assertTrue(result.getBooleanExtra("isOri", false));

        // Feeding the preview's own result back to the chat is what sends the picture.
        shadowChat.receiveResult(previewIntent, Activity.RESULT_OK, result);
        TestServer.await(() -> chat.messageList.size() == 1);
        String address = chat.messageList.get(0).getContent();
        assertTrue(chat.messageList.get(0).isImage());
        // The message content is the uploaded picture's address; its Content-Length equals the
        // local file's size, so the whole file went up.
        assertEquals(photo.length(), new java.net.URL(address).openConnection().getContentLengthLong());

        ListView list = (ListView) chat.findViewById(R.id.list);
        // Tapping the picture message opens the viewer with the same address, and tapping the
        // image there closes it.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent viewIntent = shadowChat.getNextStartedActivity();
        assertEquals(address, viewIntent.getStringExtra(ImageViewActivity.FILENAME));
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, viewIntent).setup().get();
        click(viewer.findViewById(R.id.image));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void linkInTheChatOpensTheWebPage() throws Exception {
        // The address is never fetched, because the shadow WebView only records loaded URLs.
        mServer.sendIm("doctor_1", ME, "text", "http://127.0.0.1:1/recipe.html");
        ChatActivity chat = open("doctor_1", 1);
        ListView list = (ListView) chat.findViewById(R.id.list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = (WebView) page.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:1/recipe.html", shadowOf(webView).getLastLoadedUrl());
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) page.findViewById(R.id.swipeRefresh);
        // The page shows refreshing while loading, and onPageFinished from its WebViewClient ends
        // that.
        assertTrue(refresh.isRefreshing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1:1/recipe.html");
        assertFalse(refresh.isRefreshing());
        click(page.findViewById(R.id.web_back));
        assertTrue(page.isFinishing());
    }
}
