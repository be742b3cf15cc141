/*
 * Launches camera capture, album picking and uCrop cropping from an Activity or a Fragment, and
 * resolves the resulting images to Files. Camera and crop output go to JPEG files named by
 * timestamp in an images folder under the cache directory, and those files are remembered in
 * static fields. getCaptureImageFile and getCropImageFile each hand their file out once and then
 * clear it. A caller should start a capture or crop, wait for its result and read the file once,
 * because starting again before reading replaces the remembered file. When no camera or album app
 * can be found, a toast is shown instead of an exception.
 */
package com.km.hm_cn_hm.util;

import com.lannotia.lannotia360.utils.ToastUtil;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.km.hm_cn_hm.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;

public class ImageUtils {

    private static final String TEMP_DIR_NAME = "images";
    /**
     * Set by newCameraIntent just before the camera launches, and read and cleared by
     * getCaptureImageFile. It is null if the images folder could not be created.
     */
    private static File cameraFile;
    /**
     * Set by buildUCrop to the crop output file, and read and cleared by getCropImageFile.
     */
    private static File cropFile;

    public static void captureImageByCamera(Activity activity, int requestCode) throws ActivityNotFoundException {
        // The exception is caught here and shown as a toast, so it does not reach the caller
        // despite the throws clause.
        try {
            activity.startActivityForResult(newCameraIntent(activity), requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("无法打开相机");
        }
    }

    public static void captureImageByCamera(Fragment fragment, int requestCode) throws ActivityNotFoundException {
        try {
            fragment.startActivityForResult(newCameraIntent(fragment.getActivity()), requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("无法打开相机");
        }
    }

    public static File getCaptureImageFile() {
        // The finally block runs after the return value is taken, so the caller gets the file and
        // the field is reset to null. A second call returns null until another capture starts.
        try {
            return cameraFile;
        } finally {
            cameraFile = null;
        }
    }

    public static void pickImageFromAlbum(Activity activity, int requestCode) throws ActivityNotFoundException {
        try {
            activity.startActivityForResult(newPickIntent(), requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
        }
    }

    public static void pickImageFromAlbum(Fragment fragment, int requestCode) throws ActivityNotFoundException {
        try {
            fragment.startActivityForResult(newPickIntent(), requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("很抱歉，当前您的手机不支持相册选择功能，请安装相册软件");
        }
    }

    public static void cropImage(Activity activity, int requestCode, File file, boolean showCircleDimmedLayer) {
        UCrop uCrop = buildUCrop(activity, file, showCircleDimmedLayer);
        // Starts the uCrop screen; its result comes back to the activity's onActivityResult with
        // requestCode.
        uCrop.start(activity, requestCode);
    }

    public static void cropImage(Fragment fragment, int requestCode, File file, boolean showCircleDimmedLayer) {
        UCrop uCrop = buildUCrop(fragment.getActivity(), file, showCircleDimmedLayer);
        // Passing the fragment sends the crop result to the fragment's onActivityResult.
        uCrop.start(fragment.getActivity(), fragment, requestCode);
    }

    public static File getCropImageFile() {
        try {
            return cropFile;
        } finally {
            cropFile = null;
        }
    }

    public static File getAlbumFile(Context context, Intent data) {
        ContentResolver resolver = context.getContentResolver();
        // 照片的原始资源地址
        Uri originalUri = data.getData();
        // data must not be null; the Uri from the album result is queried for its file-path
        // column.
        String[] proj = {MediaStore.Images.Media.DATA};
        // 查询选择图片
        Cursor cursor = resolver.query(originalUri,proj, null, null, null);
        try {
            // Null is returned when there is no cursor, no row or a null path.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                File file = new File(cursor.getString(0));
                return file;
            }
        } finally {
            // Closing in finally releases the cursor both when a file is returned and when the
            // method falls through to null.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    private static File createTempImageFile(Context context) {
        // External cache is preferred; internal cache is used when getExternalCacheDir returns
        // null.
        File file = context.getExternalCacheDir();
        if (file == null) {
            file = context.getCacheDir();
        }
        File dir = new File(file, TEMP_DIR_NAME);
        // Returns null if the images folder neither exists nor can be created. Otherwise the file
        // is named from the current millisecond count, such as 12345.jpg.
        if (dir.exists() || dir.mkdir()) {
            return new File(dir, System.currentTimeMillis() + ".jpg");
        }
        return null;
    }

    // Returns the intent to launch the camera app.
    private static Intent newCameraIntent(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Replaces any earlier capture file that was not yet read; the camera app writes its photo
        // to this file Uri.
        cameraFile = createTempImageFile(context);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        return intent;
    }

    // Return the intent to pick image from photo album.
    private static Intent newPickIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    private static UCrop buildUCrop(Context context, File sourceFile, boolean showCircleDimmedLayer) {
        // The toolbar, status bar and active widgets all use this one color.
        int primaryColor = context.getResources().getColor(R.color.title_orange1);

        UCrop.Options options = new UCrop.Options();
        // Styling options.
        options.setToolbarColor(primaryColor);
        options.setStatusBarColor(primaryColor);
        options.setActiveWidgetColor(primaryColor);
        // Gesture options.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.SCALE);
        // Format options.
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        // Aspect ration options.
        if (showCircleDimmedLayer) {
            options.withAspectRatio(1.0f, 1.0f);
            options.setCircleDimmedLayer(true);
        } else {
            options.setAspectRatioOptions(0,
                new AspectRatio("原始比例", 0.0f, 1.0f),
                new AspectRatio("2:1", 2.0f, 1.0f));
        }

        // The output file is created on each build, so cropFile always refers to the latest crop
        // request.
        cropFile = createTempImageFile(context);
        UCrop uCrop = UCrop.of(Uri.fromFile(sourceFile), Uri.fromFile(cropFile)).withOptions(options);
        return uCrop;
    }
}
