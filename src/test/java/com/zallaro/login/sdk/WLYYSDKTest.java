/*
 * Checks WLYYSDK.startConsult against the stub server. A first consult signs in to the service and
 * to IM and stores the number and push state. A later consult given only a context reuses the
 * stored account and gets a new IM signature. Bad app credentials or an unavailable IM end in
 * onError with no token kept. The signed-in consultation page loads and opens chat. setUp replaces
 * the user and IM data on BaseApplication.instance with fresh objects so each test starts signed
 * out.
 */
package com.zallaro.login.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.lannotia.lannotia360.TestServer;
import com.lannotia.lannotia360.utils.SPUtils;
import com.zallaro.core.base.BaseApplication;
import com.zallaro.core.net.HttpCode;
import com.zallaro.core.net.bean.IMConfig;
import com.zallaro.core.net.bean.UserData;
import com.zallaro.imchat.page.ChatActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WLYYSDKTest {

    private StubServer mServer;
    private Application mContext;
    /**
     * Set by the callback to "ok" on success or to "code:message" on error, for example
     * "401:应用认证失败".
     */
    private String mResult;

    private final SdkCallBack mCallBack = new SdkCallBack() {
        @Override
        public void onError(int code, String msg) {
            mResult = code + ":" + msg;
        }

        @Override
        public void onSuccess() {
            mResult = "ok";
        }
    };

    @Before
    public void setUp() throws Exception {
        mServer = TestServer.start();
        mContext = RuntimeEnvironment.getApplication();
        BaseApplication.instance.setUserData(new UserData());
        BaseApplication.instance.setIMConfig(new IMConfig());
    }

    private void consult() throws Exception {
        // Reset first so the wait is for this call's callback, not an earlier test step's.
        mResult = null;
        WLYYSDK.getInstance().startConsult(mContext, "13800138000", "", "", "", "", "", mCallBack);
        TestServer.await(() -> mResult != null);
    }

    @Test
    public void consultationWithoutAccountSignsInToTheServiceAndIm() throws Exception {
        consult();
        assertEquals("ok", mResult);
        assertNotNull(BaseApplication.instance.getUserData().getToken());
        assertEquals("km360_13800138000", BaseApplication.instance.getIMConfig().getIdentifier());
        assertEquals(true, SPUtils.get(mContext, "JPUSH_STATE", false));
        assertEquals("13800138000", SPUtils.get(mContext, "WLYY_NUMBER", ""));
    }

    @Test
    public void consultationWithTheStoredAccountSignsInToImAgain() throws Exception {
        consult();
        String firstSig = BaseApplication.instance.getIMConfig().getUserSig();
        mResult = null;
        WLYYSDK.getInstance().startConsult(mContext, mCallBack);
        TestServer.await(() -> mResult != null);
        assertEquals("ok", mResult);
        // The second IM sign-in receives a user signature different from the first.
        assertTrue(!firstSig.equals(BaseApplication.instance.getIMConfig().getUserSig()));
    }

    @Test
    public void invalidOrRefusedAppCredentialsEndInOnError() throws Exception {
        String secret = HttpCode.APP_SECRET;
        try {
            // No await follows: with an empty secret the error callback has already run when
            // startConsult returns.
            HttpCode.APP_SECRET = "";
            WLYYSDK.getInstance().startConsult(mContext, "13800138000", "", "", "", "", "", mCallBack);
            assertEquals("0:HttpCode is invalid", mResult);

            // A non-empty wrong secret gets past that check and ends in the server's 401.
            HttpCode.APP_SECRET = "not-the-secret";
            consult();
            assertEquals("401:应用认证失败", mResult);
            assertNull(BaseApplication.instance.getUserData().getToken());
        } finally {
            // Restored in finally because APP_SECRET is static and later tests need the real
            // value.
            HttpCode.APP_SECRET = secret;
        }
    }

    @Test
    public void failedImSignInLeavesNoUserData() throws Exception {
        // With IM unavailable, the service sign-in is not kept either: token and user signature
        // both stay null.
        mServer.setImAvailable(false);
        consult();
        assertEquals("0:loginTimchat onError", mResult);
        assertNull(BaseApplication.instance.getUserData().getToken());
        assertNull(BaseApplication.instance.getIMConfig().getUserSig());
    }

    @Test
    public void consultationPageOpensForTheSignedInUser() throws Exception {
        consult();
        H5WebViewActivity.startH5WebViewActivity(mContext, "13800138000", "", "", "", "", "");
        Intent intent = shadowOf(mContext).getNextStartedActivity();
        NewH5WebViewActivity page = Robolectric.buildActivity(NewH5WebViewActivity.class, intent).setup().get();

        String url = shadowOf(page.mWebView).getLastLoadedUrl();
        // Fetches the loaded page from the stub server; it must name the number and carry the
        // startChat call for doctor_1.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(html.contains("13800138000"));
            assertTrue(html.contains("WLYY.startChat('doctor_1')"));
        }
        // Called directly, in place of the page script's WLYY.startChat('doctor_1').
        page.startChat("doctor_1");
        assertEquals(ChatActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // The loading dialog stays up until the chrome client reports progress 100.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        WebView webView = page.mWebView;
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertTrue(!loading.isShowing());
    }
}
