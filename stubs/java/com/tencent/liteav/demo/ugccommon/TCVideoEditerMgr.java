// Plain stand-in for the Tencent UGC demo's TCVideoEditerMgr (not served): lists the device's videos and pictures from MediaStore, newest first.
package com.tencent.liteav.demo.ugccommon;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

public class TCVideoEditerMgr {
    public static ArrayList<TCVideoFileInfo> getAllVideo(Context context) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DURATION, TCVideoFileInfo.FILE_TYPE_VIDEO);
    }

    public static ArrayList<TCVideoFileInfo> getAllPictrue(Context context) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, TCVideoFileInfo.FILE_TYPE_PICTURE);
    }

    private static ArrayList<TCVideoFileInfo> query(Context context, Uri uri, String durationColumn, int type) {
        ArrayList<TCVideoFileInfo> list = new ArrayList<>();
        String[] columns = durationColumn == null ? new String[]{MediaStore.MediaColumns.DATA}
                : new String[]{MediaStore.MediaColumns.DATA, durationColumn};
        try (Cursor c = context.getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) {
                    list.add(new TCVideoFileInfo(path, durationColumn == null ? 0 : c.getLong(1), type));
                }
            }
        } catch (RuntimeException e) {
            // No media provider: nothing to list.
        }
        return list;
    }
}
