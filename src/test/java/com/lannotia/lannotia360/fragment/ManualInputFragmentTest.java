/*
 * Tests the photo path of the food entry dialog on the health card. A plate photo is drawn onto
 * the emulated SD card and the camera result is fed back, after which the card must start
 * HomeContainerActivity with fragment 1 and the image path. setUp signs in, points external
 * storage at a temp folder, opens the card and grants the camera and storage permissions; tearDown
 * closes every opened screen through closeAll. photograph holds the shared steps, and the tests
 * check what the food screen shows for a green plate, a blue plate and a missing file, plus what
 * the gallery button opens.
 */
package com.lannotia.lannotia360.fragment;

import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.click;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.closeAll;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.open;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.openCard;
import static com.lannotia.lannotia360.activity.HealthThreeSecondActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.lannotia.lannotia360.R;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.activity.HealthThreeSecondActivity;
import com.lannotia.lannotia360.activity.HomeContainerActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ManualInputFragmentTest {

    /**
     * A fixed folder below java.io.tmpdir, so every test and every run writes its photos under the
     * same root.
     */
    private static final File SD_CARD = new File(System.getProperty("java.io.tmpdir"), "km360-sdcard");

    private HealthThreeSecondActivity mCard;

    @After
    public void tearDown() {
        closeAll();
    }

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.login();
        // one card for the whole run: FileProvider keeps the root it found first
        ShadowEnvironment.setExternalStorageDirectory(SD_CARD.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mCard = openCard();
        // The permissions are granted on the card's application after the card opens. Any camera
        // or storage check made from the dialog then finds them already granted.
        shadowOf(mCard.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps 记录饮食 and one button of the dialog. */
    private void choose(int button) throws Exception {
        // Each call opens the food dialog, clicks one button id in it and asserts that the dialog
        // closed, so every later step starts with no dialog showing.
        click(mCard.findViewById(R.id.enter_food));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(button));
        assertTrue(!dialog.isShowing());
    }

    /** Takes a photo of a plate of one colour (null: the camera saves none) and opens the screen the card sends it to. */
    private HomeContainerActivity photograph(Color colour) throws Exception {
        choose(R.id.camera);
        // The camera intent is read from the activities started for a result. The last segment of
        // its EXTRA_OUTPUT uri is the file name, and joining it to the external storage root gives
        // the path the card is expected to report back.
        Intent camera = shadowOf(mCard).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment());
        if (colour != null) {
            // A flat 640 by 480 JPEG of one colour. Recognition is steered only by the colour: the
            // green in the first test gets a match and pure blue gets none.
            BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(colour);
            graphics.fillRect(0, 0, 640, 480);
            ImageIO.write(image, "jpg", photo);
        } else {
            // photo names go by the (fixed) test clock: remove what an earlier photo left
            photo.delete();
        }
        // RESULT_OK with an empty intent is delivered as the camera's answer. The card must then
        // start HomeContainerActivity with fragment 1, passing the same file path as imagePath.
        shadowOf(mCard).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent next = shadowOf(mCard).getNextStartedActivity();
        assertEquals(HomeContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("fragment", 0));
        assertEquals(photo.getPath(), next.getStringExtra("imagePath"));
        return open(HomeContainerActivity.class, next);
    }

    private static ListView list(Activity screen) {
        return (ListView) screen.findViewById(R.id.listView);
    }

    @Test
    public void aPhotoOfBroccoliIsRecognisedAndSavedAsAMeal() throws Exception {
        HomeContainerActivity screen = photograph(new Color(0x3E, 0x8E, 0x41));
        assertEquals("添加食物", text(screen, R.id.tv_titleBar_title));
        ListView list = list(screen);
        // Waits until the list has exactly one header and at least one row beyond it, and only
        // then reads the header views.
        TestServer.await(() -> list.getHeaderViewsCount() == 1 && list.getAdapter().getCount() > 1);
        View header = screen.findViewById(R.id.rl_food_base);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("西兰花", text(screen, R.id.tv_food_name));
        assertEquals("55卡路里", text(screen, R.id.tv_food_calory));
        assertEquals("推荐食物列表", text(screen, R.id.tv_foodlist));
        // the foods whose name holds the recognised one
        assertEquals("西兰花", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_food_item_name)).getText().toString());

        // Position 1 is the first food after the header. Clicking it opens the confirm dialog, and
        // submitting that dialog must finish this screen and start fragment 3.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("西兰花", ((TextView) confirm.findViewById(R.id.tv_food_name)).getText().toString());
        click(confirm.findViewById(R.id.tv_submit_ok));
        TestServer.await(() -> screen.isFinishing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(3, details.getIntExtra("fragment", 0));
        // the card hears of the meal and shows the day's calories
        TestServer.await(() -> "55".equals(text(mCard, R.id.calories)));
    }

    @Test
    public void anUnknownPictureListsAllFoodsPageByPage() throws Exception {
        HomeContainerActivity screen = photograph(new Color(0, 0, 255));
        ListView list = list(screen);
        TestServer.await(() -> list.getHeaderViewsCount() == 1 && list.getAdapter().getCount() > 1);
        // With no match, the food header is hidden, the failure text is shown, and the list title
        // switches from the recommended list to the matched list.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_food_base).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_fail_content).getVisibility());
        assertEquals("匹配食物列表", text(screen, R.id.tv_foodlist));
        // header + 10 foods + the load-more footer
        assertEquals(12, list.getAdapter().getCount());
        // Index 11 is the load-more footer, after the header and ten foods. One click on it must
        // bring the count to 22, which is ten more foods.
        TextView footer = (TextView) list.getAdapter().getView(11, null, list);
        assertEquals(PtrFrameLayout.TEXT_NORMAL, footer.getText().toString());
        click(footer);
        TestServer.await(() -> list.getAdapter().getCount() == 22);
    }

    @Test
    public void aPhotoThatWasNotSavedIsRefusedWithoutACrash() throws Exception {
        // With no colour the file is deleted instead of written, so the card still passes a path
        // but the screen finds no image there. The screen must then toast, keep an empty list and
        // stay open.
        HomeContainerActivity screen = photograph(null);
        TestServer.await(() -> "图片无法识别，请重新拍照".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(screen).getAdapter().getCount());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void theGalleryButtonOpensTheGallery() throws Exception {
        choose(R.id.gallery);
        // Choosing the gallery starts the image selector for a result, instead of the camera.
        Intent gallery = shadowOf(mCard).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), gallery.getComponent().getClassName());
    }
}
