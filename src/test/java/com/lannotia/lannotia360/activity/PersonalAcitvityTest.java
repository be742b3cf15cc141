/*
 * Tests the profile screen end to end. It loads the signed-in user's profile, edits name, gender,
 * birthday and avatar through a dialog, pickers and the image selector, and saves on back press.
 * The find and pick helpers reach views inside dialogs by walking the view tree. mRefreshed is set
 * by an event-bus subscriber registered only around the save, so it proves the screen posted
 * UserInfoRefresh. The last two tests reset the server to show that a failed profile request ends
 * the session and that the screen can still be closed.
 */
package com.lannotia.lannotia360.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.event.UserInfoRefresh;
import com.lannotia.lannotia360.manager.UserManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalAcitvityTest {

    private StubServer mServer;
    /**
     * Set only while this test object is registered with the event bus in editsAndSavesTheProfile.
     */
    private boolean mRefreshed;

    @Subscribe
    public void onUserInfoRefresh(UserInfoRefresh event) {
        mRefreshed = true;
    }

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        TestServer.login();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(View view) throws Exception {
        view.performClick();
        TestServer.await(() -> true);
    }

    /**
     * Walks the tree depth first, adding a view before its children, so matches come in layout
     * order; pick relies on that order to pair values with wheels.
     */
    private static <T extends View> List<T> find(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                find(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Turns the picker's wheels to the values and presses 确定. */
    private static void pick(int... values) throws Exception {
        // The picker is whichever dialog was shown last, so pick must follow the click that opened
        // it.
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        List<NumberPicker> wheels = find(root, NumberPicker.class, new ArrayList<NumberPicker>());
        for (int i = 0; i < values.length; i++) {
            // Values pair with wheels by index; passing more values than there are wheels makes
            // get throw IndexOutOfBoundsException.
            wheels.get(i).setValue(values[i]);
        }
        for (Button button : find(root, Button.class, new ArrayList<Button>())) {
            // Every button labelled 确定 is clicked; other buttons are left alone.
            if ("确定".equals(button.getText().toString())) {
                click(button);
            }
        }
    }

    @Test
    public void editsAndSavesTheProfile() throws Exception {
        PersonalAcitvity activity = Robolectric.buildActivity(PersonalAcitvity.class).setup().get();
        TestServer.await(() -> "康美用户".equals(text(activity, R.id.tv_user_name)));
        assertEquals("男", text(activity, R.id.tv_user_gender));
        assertEquals("1985-06-15", text(activity, R.id.tv_user_birth));

        click(activity.findViewById(R.id.rl_user_name));
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(nameDialog.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>()).get(0).setText("小康");
        click(nameDialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("小康", text(activity, R.id.tv_user_name));

        click(activity.findViewById(R.id.rl_user_gender));
        // The gender wheel at value 1 shows 女, which the server later stores as Sex 0.
        pick(1);
        assertEquals("女", text(activity, R.id.tv_user_gender));

        click(activity.findViewById(R.id.rl_user_birth));
        // The month wheel is one-based: the value 2 appears as 02 in 1990-02-03.
        pick(1990, 2, 3);
        assertEquals("1990-02-03", text(activity, R.id.tv_user_birth));

        // the avatar: from the gallery, through the image selector, then uploaded
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With the storage permission already granted, choosing the gallery goes straight to the
        // image selector.
        click(activity.findViewById(R.id.rl_user_head));
        click(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_select_pic));
        Intent selector = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // A real 1200 x 900 JPEG is written so the screen has an actual file to read and upload.
        ImageIO.write(new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // Feeding the selector's result back plays the part of the user choosing the photo; the
        // upload starts, and its progress dialog is awaited until it closes.
        shadowOf(activity).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, chosen));
        Dialog uploading = ShadowDialog.getLatestDialog();
        TestServer.await(() -> !uploading.isShowing());

        // Registered only around the save; unregistering in finally keeps a failed step from
        // leaving this object subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            activity.onBackPressed();
            // Back press asks whether to save; confirming sends the edits and finishes the screen.
            click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            TestServer.await(() -> activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(mRefreshed);
        JsonObject account = mServer.account("13800138000");
        assertEquals("小康", account.get("UserName").getAsString());
        assertEquals(0, account.get("Sex").getAsInt());
        assertEquals("1990-02-03", account.get("Birthday").getAsString());
        String photoPath = account.get("PhotoPath").getAsString();
        // The uploaded photo is served by the test server under files/, and fetching it answers
        // 200.
        assertTrue(photoPath.startsWith(mServer.getUrl() + "files/"));
        assertEquals(200, ((HttpURLConnection) new URL(photoPath).openConnection()).getResponseCode());
    }

    @Test
    public void savingAProfileThatNeverLoadedClosesTheScreen() throws Exception {
        mServer.reset(); // the profile request fails
        PersonalAcitvity activity = Robolectric.buildActivity(PersonalAcitvity.class).setup().get();
        // Waiting for the session to end shows the failed load has been handled before back is
        // pressed.
        TestServer.await(() -> !UserManager.getInstance().isLogin());
        activity.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the prompt finishes the screen even though no profile was ever loaded.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void expiredTokenEndsTheSession() throws Exception {
        mServer.reset(); // the server forgets the session, as after a restart
        assertTrue(UserManager.getInstance().isLogin());
        // Building the screen is enough: its profile request meets a server that no longer knows
        // the token, and the session is ended.
        Robolectric.buildActivity(PersonalAcitvity.class).setup();
        TestServer.await(() -> !UserManager.getInstance().isLogin());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
