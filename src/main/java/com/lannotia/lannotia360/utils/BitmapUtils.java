/*
 * Shrinks a picture file for upload and can also return it as base64. compressImageUpload first
 * reads only the image bounds and decodes at a power-of-two sample size. It then scales the image
 * down to an 800-pixel longest side and writes a JPEG to the cache directory.
 * compressImageToBase64 runs that step and encodes the bytes of the resulting file. Each failure
 * passes the input path on unchanged.
 */
package com.lannotia.lannotia360.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.lannotia.lannotia360.KM360Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片处理工具
 */
public class BitmapUtils {

    //上传图片最长边
    private static final int MAX_SIZE = 800;
    private static final int QUALITY = 80;

    /**
     * 压缩图片用于上传：最长边不超过800像素，JPEG质量80，写到应用的缓存目录
     *
     * @return 压缩后的文件路径，图片解析失败或写文件失败时返回原路径
     */
    public static String compressImageUpload(String path) {
        if (path == null || !new File(path).isFile()) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int maxSide = Math.max(options.outWidth, options.outHeight);
        // The bounds stay at zero or below when the file can't be decoded as an image, so the
        // input path is returned as is.
        if (maxSide <= 0) {
            return path;
        }

        //先用inSampleSize粗略缩小
        int sampleSize = 1;
        // The sample size doubles while the next halving would still be at least 800. Example: for
        // 4000 px, 2000 and 1000 pass but 500 does not, so sampleSize is 4 and the decode gives
        // about 1000 px.
        while (maxSide / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }

        //仍然大于800时再按比例缩放
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer > MAX_SIZE) {
            // Example: a 1000x750 decode gives scale 0.8 and an 800x600 result. Math.max(1, …)
            // keeps a very thin side from rounding to zero.
            float scale = (float) MAX_SIZE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            // The original is recycled only when a different bitmap came back, so the one still in
            // use is never freed.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        File outFile = new File(KM360Application.getInstance().getCacheDir(),
                "upload_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outFile);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                return path;
            }
            out.flush();
            return outFile.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("BitmapUtils", "压缩图片失败：" + e.getMessage());
            return path;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // This finally block frees the bitmap on every exit, including the early return when
            // compress reports failure.
            bitmap.recycle();
        }
    }

    /**
     * 压缩图片（同 {@link #compressImageUpload}）并转为 base64，用于识别食物
     *
     * @return 没有图片或读取失败时返回 ""
     */
    public static String compressImageToBase64(String path) {
        String compressed = compressImageUpload(path);
        // If compression failed, compressImageUpload returned the input path, so the original file
        // is encoded instead. A null or missing path gives "".
        if (compressed == null || !new File(compressed).isFile()) {
            return "";
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(compressed);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // NO_WRAP keeps the whole encoding on one line.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtils.e("BitmapUtils", "读取图片失败：" + e.getMessage());
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
