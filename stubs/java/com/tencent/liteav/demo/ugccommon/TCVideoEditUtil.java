// Plain stand-in for the Tencent UGC demo's TCVideoEditUtil (not served): the damaged-video check and the error dialog.
package com.tencent.liteav.demo.ugccommon;

import android.app.Activity;
import android.app.AlertDialog;

public class TCVideoEditUtil {
    /** A video whose length the media store could not read cannot be played. */
    public static boolean isVideoDamaged(TCVideoFileInfo info) {
        return info.getFileType() == TCVideoFileInfo.FILE_TYPE_VIDEO && info.getDuration() <= 0;
    }

    public static void showErrorDialog(Activity activity, String message) {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
