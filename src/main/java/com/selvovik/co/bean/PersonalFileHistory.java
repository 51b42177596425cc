/*
 * Holds one earlier upload of a certificate as read-only data: its time, its verify state as an
 * int and its pictures. Its ImageListBean is the nested class below, not the package-level type of
 * the same name, so code using both must qualify one.
 */
package com.selvovik.co.bean;

import java.util.List;

/**
 * An earlier upload of a personal file certificate; verify_state as member_cert_result.
 */
public class PersonalFileHistory {
    private String create_time;
    private int verify_state;
    private List<ImageListBean> image_list;

    public String getCreate_time() {
        return create_time;
    }

    public int getVerify_state() {
        return verify_state;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public static class ImageListBean {
        private String image_key;
        private String image_url;
        private int image_source;

        public String getImage_key() {
            return image_key;
        }

        public String getImage_url() {
            return image_url;
        }

        public int getImage_source() {
            return image_source;
        }
    }
}
