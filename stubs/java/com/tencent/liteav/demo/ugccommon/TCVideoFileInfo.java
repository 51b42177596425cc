// Plain stand-in for the Tencent UGC demo's TCVideoFileInfo (not served): a video or picture on the device.
package com.tencent.liteav.demo.ugccommon;

import java.io.Serializable;

public class TCVideoFileInfo implements Serializable {
    static final int FILE_TYPE_VIDEO = 0;
    static final int FILE_TYPE_PICTURE = 1;

    private final String mFilePath;
    private final long mDuration;
    private final int mFileType;

    TCVideoFileInfo(String filePath, long duration, int fileType) {
        mFilePath = filePath;
        mDuration = duration;
        mFileType = fileType;
    }

    public String getFilePath() {
        return mFilePath;
    }

    /** Pictures and videos are both thumbnailed from the file itself. */
    public String getThumbPath() {
        return mFilePath;
    }

    public long getDuration() {
        return mDuration;
    }

    int getFileType() {
        return mFileType;
    }
}
