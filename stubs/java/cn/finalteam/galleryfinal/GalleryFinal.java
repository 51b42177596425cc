// Stand-in for GalleryFinal (not served): camera, album and offline-album picks run through GalleryRequestActivity and answer with PhotoInfo files.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import java.util.List;

import cn.finalteam.galleryfinal.bean.WatermarkBean;
import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    /** Upload source reported to the callback: taken with the camera (or the offline album of camera photos), or picked from the phone's album. */
    static final int SOURCE_CAMERA = 0;
    static final int SOURCE_ALBUM = 1;

    static final int MODE_CAMERA = 1;
    static final int MODE_ALBUM = 2;
    static final int MODE_GALLERY = 3;
    static final int MODE_CROP = 4;

    static OnHanlderResultCallback sCallback;
    private static final ThemeConfig THEME = new ThemeConfig();

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static class ThemeConfig {
        public int getCheckNornalColor() {
            // Always gives the same grey in this stub, while GalleryFinal's ThemeConfig returns
            // whatever check colour was set through its Builder.
            return Color.parseColor("#d2d2d7");
        }
    }

    public static ThemeConfig getGalleryTheme() {
        return THEME;
    }

    public static void openCamera(int requestCode, WatermarkBean bean, OnHanlderResultCallback callback) {
        start(requestCode, MODE_CAMERA, callback, new Intent().putExtra("watermark", bean));
    }

    public static void openAlbum(int requestCode, OnHanlderResultCallback callback) {
        start(requestCode, MODE_ALBUM, callback, new Intent().putExtra("max", 1));
    }

    public static void openAlbumMulti(int requestCode, OnHanlderResultCallback callback, int maxSize) {
        start(requestCode, MODE_ALBUM, callback, new Intent().putExtra("max", maxSize));
    }

    public static void openGallerySingle(int requestCode, String uid, String memberId, String libId, OnHanlderResultCallback callback) {
        openGalleryMuti(requestCode, uid, memberId, libId, 1, callback);
    }

    public static void openGalleryMuti(int requestCode, String uid, String memberId, String libId, int maxSize, OnHanlderResultCallback callback) {
        start(requestCode, MODE_GALLERY, callback, new Intent().putExtra("max", maxSize)
                .putExtra("uid", uid).putExtra("memberId", memberId).putExtra("libId", libId));
    }

    public static void openCrop(int requestCode, String photoPath, OnHanlderResultCallback callback) {
        start(requestCode, MODE_CROP, callback, new Intent().putExtra("path", photoPath));
    }

    private static void start(int requestCode, int mode, OnHanlderResultCallback callback, Intent intent) {
        // The context is looked up from the running application here, whereas GalleryFinal takes
        // it from the CoreConfig passed to its init call.
        Context context = appContext();
        if (context == null) {
            if (callback != null) callback.onHanlderFailure(requestCode, "no application");
            return;
        }
        sCallback = callback;
        intent.setClass(context, GalleryRequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("requestCode", requestCode).putExtra("mode", mode);
        context.startActivity(intent);
    }

    /** The library is called without a context, so the running application is looked up. */
    static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
