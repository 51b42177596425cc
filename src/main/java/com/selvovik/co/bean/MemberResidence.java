/*
 * Read-only residence record with uid, id1_text to id4_text, street, address_group, house_number,
 * address_detail and two image lists; getAllImages joins the two lists into one. Being
 * Serializable, the record serializes only if both lists and their ImageListBean items do too.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A member's place of residence with its house pictures.
 */
public class MemberResidence implements Serializable {
    private int uid;
    private String id1_text;
    private String id2_text;
    private String id3_text;
    private String id4_text;
    private String street;
    private String address_group;
    private String house_number;
    private String address_detail;
    private List<ImageListBean> image_list;
    private List<ImageListBean> field_image_list;

    public int getUid() {
        return uid;
    }

    public String getId1_text() {
        return id1_text;
    }

    public String getId2_text() {
        return id2_text;
    }

    public String getId3_text() {
        return id3_text;
    }

    public String getId4_text() {
        return id4_text;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress_group() {
        return address_group;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<ImageListBean> getField_image_list() {
        return field_image_list;
    }

    /**
     * The sample-slot pictures (field_image_list) followed by the other pictures (image_list).
     */
    public List<ImageListBean> getAllImages() {
        // A new list is built on each call, so callers may add to or remove from it without
        // touching either source list; the image objects themselves are shared, not copied.
        List<ImageListBean> all = new ArrayList<>();
        // Either list may be null and then adds nothing, so when both are null the result is an
        // empty list, not null.
        if (field_image_list != null) {
            all.addAll(field_image_list);
        }
        if (image_list != null) {
            all.addAll(image_list);
        }
        return all;
    }
}
