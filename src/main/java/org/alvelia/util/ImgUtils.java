/*
 * Loads images into ImageViews through Glide, either plain, circle-cropped or with rounded
 * corners, reads a file into a Base64 string, and asks for storage permission. Glide.with ties
 * each request to the given context, so a load follows that context's lifecycle.
 */
package org.alvelia.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片工具类 (Glide). A source may be an http URL, a local file path or a data: URI.
 */
public class ImgUtils {

    /**
     * Request code that the activity's onRequestPermissionsResult receives for the storage
     * request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Corner radius passed to RoundedCorners, in pixels.
     */
    private static final int ROUND_RADIUS = 10;

    public static void showImg(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public static void showImg(String path, ImageView imageView) {
        // Takes the context from the view itself, so the load follows the view's host.
        showImg(imageView.getContext(), path, imageView);
    }

    /**
     * 圆形图片
     */
    public static void LoadCircleImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * 圆角图片
     */
    public static void LoadCircleRoundImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ROUND_RADIUS)))
                .into(imageView);
    }

    /**
     * The file's bytes as Base64 with no line breaks and no "data:" prefix; "" if it can't be
     * read.
     */
    public static String imgToBase64(String path) {
        // Declared outside the try so that finally can close the stream on every path.
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks. The whole file is held in memory before encoding, and Base64
            // makes it about a third larger.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            LogUtil.logD("imgToBase64 failed: " + e.getMessage());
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

    /**
     * 申请存储读写权限
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Only write permission is checked, but both read and write are requested when it is
        // missing; the answer arrives later, through the activity's callback.
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }
}
