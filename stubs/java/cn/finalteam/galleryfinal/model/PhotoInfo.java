// Stand-in for GalleryFinal's PhotoInfo (not served): a picked or taken picture file and its EXIF rotation.
package cn.finalteam.galleryfinal.model;

import android.media.ExifInterface;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String mPhotoPath;
    private String mOrientation = "0";

    public PhotoInfo(String photoPath) {
        mPhotoPath = photoPath;
        try {
            int o = new ExifInterface(photoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            mOrientation = o == ExifInterface.ORIENTATION_ROTATE_90 ? "90" : o == ExifInterface.ORIENTATION_ROTATE_180 ? "180"
                    : o == ExifInterface.ORIENTATION_ROTATE_270 ? "270" : "0";
        } catch (Exception e) {
            mOrientation = "0";
        }
    }

    public String getPhotoPath() {
        return mPhotoPath;
    }

    public String getOrientation() {
        return mOrientation;
    }
}
