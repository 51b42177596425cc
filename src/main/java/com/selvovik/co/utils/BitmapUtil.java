package com.selvovik.co.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.selvovik.co.common.Constants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Bitmap helpers for uploads and video covers.
 */
public class BitmapUtil {
    private static final String TAG = "BitmapUtil";
    /**
     * Longest side, in pixels, that an image is scaled down to before upload.
     */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image scaled down by powers of two until its longest side is at most MAX_SIDE,
     * then turns it by the orientation in degrees ("0", "90", "180", "270"). Null if the file
     * cannot be decoded.
     */
    public static Bitmap bitmapZoom(String path, String orientation) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        int degrees = 0;
        try {
            degrees = TextUtils.isEmpty(orientation) ? 0 : Integer.parseInt(orientation.trim());
        } catch (NumberFormatException e) {
            Logger.e(TAG, "bad orientation " + orientation);
        }
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap as JPEG bytes.
     */
    public static InputStream bitmapToIn(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    public static Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static File getCoverFile() {
        return new File(Constants.CACHE_IMAGE, "video_cover.jpg");
    }

    /**
     * Saves the video's first frame as the cover image and returns its path, or null when no
     * frame can be read or written.
     */
    public static String saveCoverImage(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File file = getCoverFile();
            file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.e(TAG, "save cover failed: " + e.getMessage());
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Logger.e(TAG, "release retriever failed: " + e.getMessage());
            }
        }
    }

    public static void deleteCoverImage() {
        File file = getCoverFile();
        if (file.exists()) {
            file.delete();
        }
    }
}
