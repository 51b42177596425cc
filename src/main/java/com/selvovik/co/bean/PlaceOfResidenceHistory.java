/*
 * Keeps one earlier residence as read-only data: address text, coordinates as strings, creation
 * time, and image and video lists. Being Serializable, it can be written out whole only if the
 * items in both lists are Serializable too.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An earlier place of residence of a member, with its pictures and videos.
 */
public class PlaceOfResidenceHistory implements Serializable {
    private String full_text;
    private String coord_x;
    private String coord_y;
    private String create_time;
    private List<ImageListBean> image_list;
    private List<VideoListBean> videos;

    public String getFull_text() {
        return full_text;
    }

    public String getCoord_x() {
        return coord_x;
    }

    public String getCoord_y() {
        return coord_y;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<VideoListBean> getVideos() {
        return videos;
    }
}
