/*
 * Tests PermissionUtils on a plain Activity. checkAndRequestMorePermissions must request only the
 * permissions still missing, under the caller's request code, and must call the callback only when
 * all of them are granted. isPermissionRequestSuccess must return true only for a non-empty array
 * in which every result is granted.
 */
package com.lannotia.lannotia360.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void asksOnlyForTheUngrantedPermissions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadowActivity = shadowOf(activity);
        // Counts callback calls so the test can tell zero calls from one.
        final AtomicInteger granted = new AtomicInteger();
        PermissionUtils.PermissionRequestSuccessCallBack callBack = new PermissionUtils.PermissionRequestSuccessCallBack() {
            @Override
            public void onHasPermission() {
                granted.incrementAndGet();
            }
        };

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With write granted and read not, the call must ask for read alone under code 3 and must
        // not call back.
        PermissionUtils.checkAndRequestMorePermissions(activity, STORAGE, 3, callBack);
        assertEquals(0, granted.get());
        ShadowActivity.PermissionsRequest request = shadowActivity.getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Once both permissions are granted, the callback runs once and no new request is made, so
        // the last request is still the same object.
        PermissionUtils.checkAndRequestMorePermissions(activity, STORAGE, 3, callBack);
        assertEquals(1, granted.get());
        assertSame(request, shadowActivity.getLastRequestedPermission());
    }

    @Test
    public void requestSucceedsOnlyWhenEveryPermissionIsGranted() {
        // An empty result array must count as failure, as must a mix of granted and denied.
        assertFalse(PermissionUtils.isPermissionRequestSuccess(new int[0]));
        assertFalse(PermissionUtils.isPermissionRequestSuccess(
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
        assertTrue(PermissionUtils.isPermissionRequestSuccess(
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}));
    }
}
