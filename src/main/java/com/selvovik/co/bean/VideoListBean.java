/*
 * Holds one video attached to a record, with its server uid, video id, thumbnail, URL and source,
 * all read and written through plain getters and setters; it is Serializable so it can be passed
 * whole by Java serialization.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/**
 * A video attached to a record; uid "-1" until the server has it. video_source: 0 recorded, 1 from the library or album.
 */
public class VideoListBean implements Serializable {
    private String uid;
    private String video_id;
    private String video_image;
    private String video_url;
    /**
     * video_source is an int, so an unset source reads as 0, the same as the recorded value.
     */
    private int video_source;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public int getVideo_source() {
        return video_source;
    }

    public void setVideo_source(int video_source) {
        this.video_source = video_source;
    }
}
