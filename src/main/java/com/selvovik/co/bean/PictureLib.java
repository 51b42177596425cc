/*
 * Represents a library picture as read-only data and defines identity by uid alone. Lists and hash
 * sets therefore treat two entries with the same uid as one picture, even when their paths or
 * orientations differ.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * A picture of the officer's picture library; two entries are equal when they have the same uid.
 */
public class PictureLib implements Serializable {
    private String uid;
    private String user_id;
    private String img_path;
    private String orientation;
    private int image_source;
    private String imageLocalPath;

    public String getUid() {
        return uid;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getOrientation() {
        return orientation;
    }

    public int getImage_source() {
        return image_source;
    }

    public String getImageLocalPath() {
        return imageLocalPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PictureLib)) {
            return false;
        }
        String otherUid = ((PictureLib) o).uid;
        // A null uid on both sides counts as equal; a null uid on one side only does not match.
        return uid == null ? otherUid == null : uid.equals(otherUid);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal uids give equal hashes, and a null uid hashes to 0.
        return uid == null ? 0 : uid.hashCode();
    }
}
