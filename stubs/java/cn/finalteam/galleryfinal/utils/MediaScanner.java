// Stand-in for GalleryFinal's MediaScanner (not served): hands a saved file to the system media scanner.
package cn.finalteam.galleryfinal.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaScanner {
    private Context mContext;

    public MediaScanner(Context context) {
        mContext = context.getApplicationContext();
    }

    public void scanFile(String filePath, String mimeType) {
        MediaScannerConnection.scanFile(mContext, new String[]{filePath}, new String[]{mimeType}, null);
    }
}
