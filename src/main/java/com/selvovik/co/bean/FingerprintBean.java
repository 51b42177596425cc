package com.selvovik.co.bean;

import java.util.List;

/**
 * Read-only fingerprint record with its creator, its time and a list of image URLs.
 */
public class FingerprintBean {
    private String creator_name;
    private String create_time;
    /**
     * Inside this class the name ImageListBean resolves to the nested class below, so each element
     * only carries image_url.
     */
    private List<ImageListBean> image_list;

    public String getCreator_name() { return creator_name; }
    public String getCreate_time() { return create_time; }
    public List<ImageListBean> getImage_list() { return image_list; }

    public static class ImageListBean {
        private String image_url;

        public String getImage_url() { return image_url; }
    }
}
