/*
 * Describes one library video by uid, video id, thumbnail and URL, and defines equality on uid
 * alone, so lists and sets treat two entries with the same uid as one.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * A video of a document library; two entries are equal when they have the same uid.
 */
public class VideoLib implements Serializable {
    private String uid;
    private String video_id;
    private String video_image;
    private String video_url;

    public String getUid() {
        return uid;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoLib)) {
            return false;
        }
        // Other fields are ignored: entries with uid "7" but different video_url are equal. Two
        // null uids also count as equal, and hashCode gives both 0, keeping equals and hashCode
        // consistent.
        String otherUid = ((VideoLib) o).uid;
        return uid == null ? otherUid == null : uid.equals(otherUid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }
}
