package com.selvovik.co.utils;

import android.graphics.Bitmap;

import com.selvovik.co.common.Constants;

import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {

    public interface saveImageListener {
        void saveSuccess(String savePath);

        void saveFailure();
    }

    /**
     * Writes the bitmap as a JPEG into Constants.PHOTO_SAVE_PATH on a worker thread; the listener
     * is called on that thread.
     */
    public static void saveBitmap(final Bitmap bitmap, final saveImageListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = new File(Constants.PHOTO_SAVE_PATH);
                    dir.mkdirs();
                    File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                    if (written) {
                        listener.saveSuccess(file.getAbsolutePath());
                    } else {
                        listener.saveFailure();
                    }
                } catch (Exception e) {
                    Logger.e("ImageUtil", "save image failed: " + e.getMessage());
                    listener.saveFailure();
                }
            }
        }).start();
    }
}
