/*
 * Tests SIM real-name identification on the Member screen against the stub server. Each test
 * starts signed in, with a 320×200 JPEG in the cache dir standing in for the ID card photo. The
 * helpers answer the screen's album and scanner requests by feeding results back to it. A full
 * form is then submitted and the server's stored identification record is checked: accepted,
 * refused, or still saved after the screen is destroyed during the request.
 */
package com.km.hm_cn_hm.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.km.hm_cn_hm.R;
import com.km.hm_cn_hm.acty.Member;
import com.km.hm_cn_hm.acty.SubmitSuccessActivity;
import com.km.hm_cn_hm.dialog.WarningDialog;
import com.km.hm_cn_hm.the3rd.zxing.view.ActyCaptureZxing;
import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.cloud_test.CloudTest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FragIdentifyTest {

    private StubServer mServer;
    private ActivityController<Member> mController;
    private Member mMember;
    private Uri mPhoto;

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain host activity is enough to save the signed-in account before Member is built.
        CloudTest.saveAccountInfo(host, "13800138000", "123456");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        mPhoto = Uri.fromFile(file);
        mController = Robolectric.buildActivity(Member.class).setup();
        mMember = mController.get();
    }

    private void click(int id) throws Exception {
        mMember.findViewById(id).performClick();
        // An always-true wait lets the work the click posted run before the caller continues.
        TestServer.await(() -> true);
    }

    private void type(int id, String text) {
        ((EditText) mMember.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) mMember.findViewById(id)).getText().toString();
    }

    /** Taps a photo row, chooses the album and picks the card picture. */
    private void pickPhoto(int id) throws Exception {
        click(id);
        // The chooser dialog from the tapped row offers the album, and choosing it starts an
        // ACTION_PICK for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(mMember).getNextStartedActivityForResult();
        // The same start is also recorded among the plain started activities. Draining it here
        // means the later getNextStartedActivity checks see only the starts that come after it.
        shadowOf(mMember).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Returns the card photo's file URI as the picked image, as if the user had chosen it.
        shadowOf(mMember).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(mPhoto));
    }

    /** Scans the SIM, photographs both sides of the card and fills in the user (name as given). */
    private void fillIn(String name) throws Exception {
        click(R.id.scanner_sim_btn);
        Intent scan = shadowOf(mMember).getNextStartedActivityForResult().intent;
        shadowOf(mMember).getNextStartedActivity();
        assertEquals(ActyCaptureZxing.class.getName(), scan.getComponent().getClassName());
        // Runs the capture screen for real and types the code into it instead of scanning. Its
        // result code and intent are then passed back to Member.
        ActyCaptureZxing capture = Robolectric.buildActivity(ActyCaptureZxing.class, scan).setup().get();
        ((EditText) capture.findViewById(R.id.capture_code)).setText("13900000001");
        capture.findViewById(R.id.capture_confirm).performClick();
        shadowOf(mMember).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("13900000001", text(R.id.sim_ed));

        pickPhoto(R.id.upload_positive);
        pickPhoto(R.id.upload_opposite);

        type(R.id.nameET, name);
        click(R.id.sexRL);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_man).performClick();
        assertEquals("男", text(R.id.sexTV));
        click(R.id.birthdayRL);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(1985, 5, 15);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertEquals("1985-06-15", text(R.id.birthdayTV));
        type(R.id.addressET, "广东省深圳市福田区福华路1号");
        type(R.id.idET, "440304198506151237");
    }

    @Test
    public void identifiesTheSimUserWithTheScannedCodeAndTheCard() throws Exception {
        // the card photo is read by the OCR service
        pickPhoto(R.id.scanner_identify_btn);
        TestServer.await(() -> text(R.id.name).equals("张伟"));
        assertEquals("男", text(R.id.sex));
        assertEquals("1985-06-15", text(R.id.birthday));
        assertEquals("广东省深圳市福田区福华路1号", text(R.id.address));
        assertEquals("440304198506151237", text(R.id.identity));

        fillIn("张伟");
        click(R.id.save_btn);
        // Submitting is asynchronous, so the test waits for any started screen before it checks
        // which one it is.
        TestServer.await(() -> shadowOf(mMember).peekNextStartedActivity() != null);
        assertEquals(SubmitSuccessActivity.class.getName(),
                shadowOf(mMember).getNextStartedActivity().getComponent().getClassName());

        JsonObject record = mServer.identification("13900000001");
        assertEquals("13800138000", record.get("account").getAsString());
        assertEquals("张伟", record.get("name").getAsString());
        assertEquals("男", record.get("sex").getAsString());
        assertEquals("1985-06-15", record.get("birthday").getAsString());
        assertEquals("440304198506151237", record.get("Idnumber").getAsString());
        // Both card photos have to reach the server, so a positive byte count is required for each
        // side.
        assertTrue(record.get("uploadPositiveBytes").getAsInt() > 0);
        assertTrue(record.get("uploadOppositeBytes").getAsInt() > 0);
    }

    @Test
    public void identificationThatDoesNotMatchTheCardIsRefused() throws Exception {
        // The ID number filled in matches the name from the OCR test, so a different name must be
        // refused with a warning. No record is stored and no screen is started.
        fillIn("李四");
        click(R.id.save_btn);
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof WarningDialog);
        assertEquals("姓名与身份证号码不符", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString());
        assertNull(mServer.identification("13900000001"));
        assertNull(shadowOf(mMember).getNextStartedActivity());
    }

    @Test
    public void aSimOfANewerRangeIsAccepted() throws Exception {
        fillIn("张伟");
        // Only the SIM number changes: a number starting with 199 must pass the same checks.
        type(R.id.sim_ed, "19912345678");
        click(R.id.save_btn);
        TestServer.await(() -> shadowOf(mMember).peekNextStartedActivity() != null);
        assertEquals("张伟", mServer.identification("19912345678").get("name").getAsString());
    }

    @Test
    public void leavingWhileSubmittingDoesNotCrash() throws Exception {
        fillIn("张伟");
        try (SlowNetwork network = new SlowNetwork()) {
            click(R.id.save_btn);
            // The screen is destroyed only after SlowNetwork holds the request, so the response
            // arrives with no screen left.
            TestServer.await(() -> network.getTaskCount() > 0);
            mController.pause().stop().destroy();
            // release() lets the held request go, and its empty result is what the test requires.
            // The record is still stored on the server afterwards.
            assertEquals("[]", network.release().toString());
        }
        assertEquals("张伟", mServer.identification("13900000001").get("name").getAsString());
    }
}
