/*
 * Keeps one follow-up log of a promotion as read-only strings (index, detail text, time, author
 * and position) plus its images. idx is text, so ordering logs by it sorts as strings unless it is
 * parsed.
 */
package com.selvovik.co.bean;

import java.util.List;

/**
 * A follow-up log of a promotion.
 */
public class PromotionLogBean {
    private String idx;
    private String promote_detail;
    private String create_time;
    private String user_name;
    private String user_position;
    private List<ImageListBean> image_list;

    public String getIdx() {
        return idx;
    }

    public String getPromote_detail() {
        return promote_detail;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_position() {
        return user_position;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }
}
